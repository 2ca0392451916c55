/*
 * create fills the frame in one pass, and callers may add entries to the header map until
 * RestBusImpl sends the request.
 */
package net.ixralia.restbus.api.gwt;

import java.util.*;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.*;

import net.ixralia.core.commons.gwt.GwtSerDerUtils;

/**
 * One REST call as the JSON frame that RestBusImpl sends, but for its requestId and headers.
 */
public class GwtRestRequest {

	/**
	 * Package-private, so that RestBusImpl in the same package can add requestId and headers to
	 * it.
	 */
	final JSONObject frame = new JSONObject();
	/**
	 * Returned as is by getHeaders, so callers add headers by putting entries into that map.
	 */
	private final Map<String, String> headers = new HashMap<>();

	public static GwtRestRequest create(String apiKey, String method, String path, Map<String, List<String>> params,
			JavaScriptObject body) {
		GwtRestRequest request = new GwtRestRequest();
		request.frame.put("method", new JSONString(method));
		request.frame.put("path", new JSONString(path));
		// A null apiKey gives a null value through GwtSerDerUtils.serialize.
		request.frame.put("apiKey", GwtSerDerUtils.serialize(apiKey));
		JSONObject query = new JSONObject();
		// params must not be null; each name keeps all its values in order, so q mapped to [a, b]
		// gives "q": ["a","b"].
		params.forEach((name, values) -> {
			JSONArray array = new JSONArray();
			// Using the current size as the index appends at the end.
			values.forEach(value -> array.set(array.size(), new JSONString(value)));
			query.put(name, array);
		});
		request.frame.put("params", query);
		// Wraps the given JavaScript object instead of copying its fields; a null body gives a
		// null value.
		request.frame.put("body", body == null ? null : new JSONObject(body));
		return request;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}
}
