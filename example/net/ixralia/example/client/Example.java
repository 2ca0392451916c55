/*
 * Reads the page's query parameters into LdapParameters and runs one connection test by each of
 * three routes: the HTTP endpoint, the rest bus and the promise API. Each answer or failure is
 * added to the page as a label that starts with the name of its route.
 */
package net.ixralia.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.json.client.*;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.*;

import net.ixralia.addressbook.ldap.api.*;
import net.ixralia.addressbook.ldap.api.gwt.endpoint.*;
import net.ixralia.addressbook.ldap.api.gwt.serder.LdapParametersGwtSerDer;
import net.ixralia.core.api.AsyncHandler;

/**
 * Tests the connection that the query string gives through both endpoints and the promise API.
 */
public class Example implements EntryPoint {

	@Override
	public void onModuleLoad() {
		JSONObject json = new JSONObject();
		// Only the first value of each parameter is kept, and every value goes in as a JSON
		// string.
		Window.Location.getParameterMap().forEach((name, values) -> json.put(name, new JSONString(values.get(0))));
		// A JSON string would read as false through deserializeBoolean, so allCertificate is put
		// again as a boolean: true only for the exact text "true", and false for a missing value
		// or for "yes".
		json.put("allCertificate", JSONBoolean.getInstance("true".equals(Window.Location.getParameter("allCertificate"))));
		LdapParameters parameters = new LdapParametersGwtSerDer().deserialize(json);

		new LdapAddressBookGwtEndpoint("example").testConnection(parameters, show("HTTP"));
		new LdapAddressBookSockJsEndpoint("example").testConnection(parameters, show("rest bus"));
		AsyncHandler<ConnectionStatus> promise = show("promise");
		// The future's outcome is split back into success or failure, so the promise route shows
		// the same way as the other two.
		new LdapAddressBookGwtEndpoint("example").promiseApi().testConnection(parameters).whenComplete((status, e) -> {
			if (e == null) {
				promise.success(status);
			} else {
				promise.failure(e);
			}
		});
	}

	/**
	 * Builds the handler for one route, e.g. with via "HTTP", a status true with a null code and
	 * message gives the label "HTTP: status true null null".
	 */
	private static AsyncHandler<ConnectionStatus> show(String via) {
		return new AsyncHandler<ConnectionStatus>() {
			@Override
			public void success(ConnectionStatus value) {
				RootPanel.get().add(new Label(via + ": status " + value.status + " " + value.errorCode + " " + value.errorMsg));
			}

			@Override
			public void failure(Throwable e) {
				RootPanel.get().add(new Label(via + ": failed " + e.getMessage()));
			}
		};
	}
}
