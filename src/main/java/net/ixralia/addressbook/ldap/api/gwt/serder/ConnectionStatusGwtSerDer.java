/*
 * Maps ConnectionStatus to and from a GWT JSONObject with the keys status, errorCode and errorMsg.
 * A null input gives null in both directions, and the error code is handed to its own SerDer.
 */
package net.ixralia.addressbook.ldap.api.gwt.serder;

import com.google.gwt.json.client.*;

import net.ixralia.addressbook.ldap.api.ConnectionStatus;
import net.ixralia.addressbook.ldap.api.fault.gwt.serder.LdapAddressBookErrorCodeGwtSerDer;
import net.ixralia.core.commons.gwt.*;

public class ConnectionStatusGwtSerDer implements GwtSerDer<ConnectionStatus> {

	@Override
	public JSONValue serialize(ConnectionStatus instance) {
		if (instance == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		json.put("status", JSONBoolean.getInstance(instance.status));
		json.put("errorCode", new LdapAddressBookErrorCodeGwtSerDer().serialize(instance.errorCode));
		json.put("errorMsg", GwtSerDerUtils.serialize(instance.errorMsg));
		return json;
	}

	@Override
	public ConnectionStatus deserialize(JSONValue jsonCodec) {
		if (jsonCodec == null) {
			return null;
		}
		// isObject gives null for any value that is not an object, such as a JSON string, and the
		// first get then throws a NullPointerException; callers must pass an object or null.
		JSONObject json = jsonCodec.isObject();
		ConnectionStatus instance = new ConnectionStatus();
		// A missing or non-boolean status reads as false.
		instance.status = GwtSerDerUtils.deserializeBoolean(json.get("status"));
		instance.errorCode = new LdapAddressBookErrorCodeGwtSerDer().deserialize(json.get("errorCode"));
		instance.errorMsg = GwtSerDerUtils.deserializeString(json.get("errorMsg"));
		return instance;
	}
}
