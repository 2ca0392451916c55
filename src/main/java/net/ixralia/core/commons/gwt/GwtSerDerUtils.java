/*
 * Null-tolerant helpers shared by the SerDers: missing or wrongly typed JSON reads as null for
 * strings and enums, and as false for booleans.
 */
package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.*;

public class GwtSerDerUtils {

	/**
	 * Null gives null, so that a JSONObject leaves the field out.
	 */
	public static JSONValue serialize(String value) {
		return value == null ? null : new JSONString(value);
	}

	public static String deserializeString(JSONValue json) {
		// isString gives null for any non-string, such as the number 5, so that also reads as
		// null.
		JSONString s = json == null ? null : json.isString();
		return s == null ? null : s.stringValue();
	}

	public static boolean deserializeBoolean(JSONValue json) {
		JSONBoolean b = json == null ? null : json.isBoolean();
		return b != null && b.booleanValue();
	}

	public static <T extends Enum<T>> T deserializeEnum(Class<T> type, JSONValue json) {
		String name = deserializeString(json);
		// The name must match a constant exactly, or Enum.valueOf throws.
		return name == null ? null : Enum.valueOf(type, name);
	}
}
