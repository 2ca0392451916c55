/*
 * Adapts a GWT HTTP RequestCallback to an AsyncHandler. The reply text is parsed as JSON and
 * passed through AsyncHandlerAdapter, where the subclass's handleResponse turns it into T.
 */
package net.ixralia.core.commons.gwt;

import com.google.gwt.http.client.*;
import com.google.gwt.json.client.JSONParser;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.restbus.api.gwt.AsyncHandlerAdapter;

/**
 * A 2xx reply goes to success through handleResponse; any other status to failure.
 */
public abstract class EndpointRequestCallback<T> extends AsyncHandlerAdapter<T> implements RequestCallback {

	public EndpointRequestCallback(AsyncHandler<T> handler) {
		super(handler);
	}

	@Override
	public void onResponseReceived(Request request, Response response) {
		// Integer division keeps the hundreds digit: 204 / 100 is 2, and 302 / 100 is 3, which
		// goes to failure.
		if (response.getStatusCode() / 100 == 2) {
			// parseStrict accepts only valid JSON text, so a 2xx reply must carry a JSON body.
			success(JSONParser.parseStrict(response.getText()));
		} else {
			// The message joins the status and the body text; status 500 with the body "oops"
			// gives "500 oops".
			failure(new RequestException(response.getStatusCode() + " " + response.getText()));
		}
	}

	@Override
	public void onError(Request request, Throwable exception) {
		// Transport errors, where no status arrived, reach the handler unchanged.
		failure(exception);
	}
}
