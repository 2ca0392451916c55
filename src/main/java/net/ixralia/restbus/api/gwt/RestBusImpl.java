package net.ixralia.restbus.api.gwt;

import java.util.*;

import com.google.gwt.core.client.*;
import com.google.gwt.json.client.*;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;

/**
 * One WebSocket to the page's "eventbus", opened on first use; each reply goes to the handler of its
 * requestId.
 */
public class RestBusImpl {

	/**
	 * One per page; GWT client code runs on the browser's single thread, so the lazy check needs
	 * no lock.
	 */
	private static RestBusImpl instance;

	private final Map<String, AsyncHandler<JSONValue>> pending = new HashMap<>();
	private JavaScriptObject socket;
	private int lastRequestId;

	public static RestBusImpl get() {
		if (instance == null) {
			instance = new RestBusImpl();
		}
		return instance;
	}

	public void sendMessage(GwtRestRequest request, AsyncHandler<JSONValue> handler) {
		// Ids start at 1 and keep growing across reconnects, so each names one handler.
		String requestId = String.valueOf(++lastRequestId);
		request.frame.put("requestId", new JSONString(requestId));
		JSONObject headers = new JSONObject();
		request.getHeaders().forEach((name, value) -> headers.put(name, new JSONString(value)));
		request.frame.put("headers", headers);
		// Registered before sending so that a quick reply finds its handler.
		pending.put(requestId, handler);
		if (socket == null) {
			socket = connect(GWT.getHostPageBaseURL().replaceFirst("^http", "ws") + "eventbus");
		}
		send(socket, request.frame.toString());
	}

	/**
	 * $entry runs the callbacks under GWT's exception handling. A socket that fails to connect
	 * also fires close, which fails what is pending.
	 */
	private native JavaScriptObject connect(String url) /*-{
		var self = this;
		var socket = new $wnd.WebSocket(url);
		socket.onmessage = $entry(function(event) {
			self.@net.ixralia.restbus.api.gwt.RestBusImpl::onMessage(Ljava/lang/String;)(event.data);
		});
		socket.onclose = $entry(function() {
			self.@net.ixralia.restbus.api.gwt.RestBusImpl::onClose()();
		});
		return socket;
	}-*/;

	/**
	 * Sends at once on an open socket; while it connects, on its open event, in the order sent.
	 */
	private static native void send(JavaScriptObject socket, String text) /*-{
		if (socket.readyState) {
			socket.send(text);
		} else {
			socket.addEventListener("open", function() {
				socket.send(text);
			});
		}
	}-*/;

	private void onMessage(String text) {
		JSONObject reply = JSONParser.parseStrict(text).isObject();
		// remove lets each id be answered once; an unknown id gives a null handler.
		AsyncHandler<JSONValue> handler = pending.remove(GwtSerDerUtils.deserializeString(reply.get("requestId")));
		JSONValue body = reply.get("body");
		// Only exactly 200 counts as success here, not the whole 2xx range; any other code needs a
		// body object with "message".
		if (reply.get("statusCode").isNumber().doubleValue() == 200) {
			handler.success(body);
		} else {
			handler.failure(new Exception(GwtSerDerUtils.deserializeString(body.isObject().get("message"))));
		}
	}

	private void onClose() {
		// Cleared first so that the next sendMessage opens a new socket.
		socket = null;
		// Copied and cleared before the calls, so a request a handler sends again is not failed by
		// this close.
		List<AsyncHandler<JSONValue>> failed = new ArrayList<>(pending.values());
		pending.clear();
		failed.forEach(handler -> handler.failure(new Exception("event bus closed")));
	}
}
