/*
 * Makes the same service call as the HTTP endpoint but sends it over the application's REST bus.
 * testConnection builds a GwtRestRequest with the session id, the POST method, the path rootUri +
 * "/addressbookldap/_testConnection", an empty query map and the serialized parameters as a
 * JavaScript object. It then hands the request to the shared RestBusImpl instance, whose adapter
 * converts the JSON reply into a ConnectionStatus before it reaches the caller's handler. withRoot
 * swaps the prefix for later calls, and promiseApi offers a future-based view.
 */
package net.ixralia.addressbook.ldap.api.gwt.endpoint;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ixralia.addressbook.ldap.api.ConnectionStatus;
import net.ixralia.addressbook.ldap.api.ILdapAddressBookAsync;
import net.ixralia.addressbook.ldap.api.ILdapAddressBookPromise;
import net.ixralia.addressbook.ldap.api.LdapParameters;
import net.ixralia.addressbook.ldap.api.gwt.serder.ConnectionStatusGwtSerDer;
import net.ixralia.addressbook.ldap.api.gwt.serder.LdapParametersGwtSerDer;
import net.ixralia.core.api.AsyncHandler;
import net.ixralia.restbus.api.gwt.AsyncHandlerAdapter;
import net.ixralia.restbus.api.gwt.GwtRestRequest;
import net.ixralia.restbus.api.gwt.RestBusImpl;

public class LdapAddressBookSockJsEndpoint implements ILdapAddressBookAsync {

	private String baseUri;
	private String rootUri = "/api";
	private String sessionId;

	public LdapAddressBookSockJsEndpoint(String sessionId, String... repeatedUid) {
		this.sessionId = sessionId;

		this.baseUri = "/addressbookldap";
	}

	public LdapAddressBookSockJsEndpoint withRoot(String root) {
		this.rootUri = root;
		return this;
	}

	@Override
	public void testConnection(LdapParameters ldap, AsyncHandler<ConnectionStatus> handler) {

		String uri = baseUri + "/_testConnection";
		// Stays empty because this operation sends no query parameters.
		Map<String, List<String>> query = new HashMap<String, List<String>>();
		JavaScriptObject body = null;

		JSONValue jsonRequestBody = new LdapParametersGwtSerDer().serialize(ldap);
		if (jsonRequestBody != null) {
			// The serialized parameters must be a JSON object, since isObject() returns null for
			// any other JSON kind.
			body = jsonRequestBody.isObject().getJavaScriptObject();
		}

		GwtRestRequest rr = GwtRestRequest.create(sessionId, "POST", rootUri + uri, query, body);
		// Accept is added by changing the request's own header map after creation, so the reply is
		// asked for as JSON.
		rr.getHeaders().put("Accept", "application/json");

		RestBusImpl.get().sendMessage(rr, new AsyncHandlerAdapter<ConnectionStatus>(handler) {

			@Override
			protected ConnectionStatus handleResponse(JSONValue response) {
				return new ConnectionStatusGwtSerDer().deserialize(response);
			}
		});
	}

	public ILdapAddressBookPromise promiseApi() {
		return new LdapAddressBookEndpointPromise(this);
	}
}
