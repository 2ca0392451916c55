/*
 * Lets a typed AsyncHandler take raw JSON: success converts the JSON first, while failure passes
 * straight through.
 */
package net.ixralia.restbus.api.gwt;

import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.AsyncHandler;

/**
 * Hands what handleResponse makes of a reply body to the handler.
 */
public abstract class AsyncHandlerAdapter<T> implements AsyncHandler<JSONValue> {

	private final AsyncHandler<T> handler;

	public AsyncHandlerAdapter(AsyncHandler<T> handler) {
		this.handler = handler;
	}

	protected abstract T handleResponse(JSONValue response);

	@Override
	public void success(JSONValue value) {
		// handleResponse runs before the handler; if it throws, the exception goes up to the
		// caller and no handler method is called.
		handler.success(handleResponse(value));
	}

	@Override
	public void failure(Throwable e) {
		handler.failure(e);
	}
}
