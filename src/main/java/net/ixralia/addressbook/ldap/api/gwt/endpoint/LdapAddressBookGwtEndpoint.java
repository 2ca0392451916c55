/*
 * Client endpoint for the LDAP address book service that speaks plain HTTP through GWT's
 * RequestBuilder. testConnection serializes the LDAP parameters to JSON and POSTs them to root +
 * "/addressbookldap/_testConnection?", with the session id in an API-key header. The response
 * callback deserializes the reply into a ConnectionStatus for the caller's handler. withRoot
 * changes the URL prefix and affects only calls made after it, and promiseApi wraps this same
 * instance in a future-based view.
 */
package net.ixralia.addressbook.ldap.api.gwt.endpoint;

import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.addressbook.ldap.api.ConnectionStatus;
import net.ixralia.addressbook.ldap.api.ILdapAddressBookAsync;
import net.ixralia.addressbook.ldap.api.ILdapAddressBookPromise;
import net.ixralia.addressbook.ldap.api.LdapParameters;
import net.ixralia.addressbook.ldap.api.gwt.serder.ConnectionStatusGwtSerDer;
import net.ixralia.addressbook.ldap.api.gwt.serder.LdapParametersGwtSerDer;
import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.EndpointRequestCallback;

public class LdapAddressBookGwtEndpoint implements ILdapAddressBookAsync {

	/**
	 * Fixed service path placed after root; it is set in the constructor.
	 */
	private String baseUri;

	private String sessionId;
	/**
	 * Prefix placed before every request URL; with the default, the target is
	 * "/api/addressbookldap/_testConnection?".
	 */
	private String root = "/api";

	public LdapAddressBookGwtEndpoint(String sessionId, String... repeatedUid) {
		this.sessionId = sessionId;

		this.baseUri = "/addressbookldap";
	}

	public LdapAddressBookGwtEndpoint withRoot(String root) {
		this.root = root;
		return this;
	}

	@Override
	public void testConnection(LdapParameters ldap, final AsyncHandler<ConnectionStatus> handler) {
		String uri = baseUri + "/_testConnection";
		String requestUrl = uri + "?";

		RequestBuilder rb = new RequestBuilder(RequestBuilder.POST, root + requestUrl);
		rb.setHeader("X-BM-ApiKey", sessionId);

		final EndpointRequestCallback<ConnectionStatus> reqCallback = new EndpointRequestCallback<ConnectionStatus>(
				handler) {

			@Override
			protected ConnectionStatus handleResponse(JSONValue response) {
				return new ConnectionStatusGwtSerDer().deserialize(response);
			}
		};

		// If serialization yields null, the request is sent with a null body.
		String body = null;
		JSONValue jsonRequestBody = new LdapParametersGwtSerDer().serialize(ldap);
		if (jsonRequestBody != null) {
			body = jsonRequestBody.toString();
		}
		rb.setHeader("Accept", "application/json");

		rb.setRequestData(body);
		rb.setCallback(reqCallback);

		// A failure to send is reported straight to the handler, while outcomes after sending
		// reach it through the request callback.
		try {
			rb.send();
		} catch (RequestException e) {
			handler.failure(e);
		}

	}

	public ILdapAddressBookPromise promiseApi() {
		return new LdapAddressBookEndpointPromise(this);
	}
}
