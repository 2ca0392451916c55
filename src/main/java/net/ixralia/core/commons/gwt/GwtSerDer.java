/*
 * Two-way mapping between a type and GWT JSON; the implementations shown here map null to null.
 */
package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONValue;

public interface GwtSerDer<T> {
	JSONValue serialize(T instance);

	T deserialize(JSONValue jsonCodec);
}
