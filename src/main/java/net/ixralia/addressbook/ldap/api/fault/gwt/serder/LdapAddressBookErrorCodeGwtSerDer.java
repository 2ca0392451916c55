/*
 * Converts the error-code enum to and from JSON, using the constant's name as a JSON string; for
 * example, INVALID_LDAP_HOSTNAME becomes "INVALID_LDAP_HOSTNAME".
 */
package net.ixralia.addressbook.ldap.api.fault.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.addressbook.ldap.api.fault.LdapAddressBookErrorCode;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;

public class LdapAddressBookErrorCodeGwtSerDer implements GwtSerDer<LdapAddressBookErrorCode> {

	public void serializeTo(LdapAddressBookErrorCode instance, JSONObject jsonCodec) {
	}

	public void deserializeTo(LdapAddressBookErrorCode instance, JSONObject jsonCodec) {
	}

	@Override
	public JSONValue serialize(LdapAddressBookErrorCode instance) {
		if (instance == null) {
			return null;
		}
		return new JSONString(instance.name());
	}

	/**
	 * A null JSON value returns null before the enum lookup is reached, and matching the string
	 * back to a constant is left to GwtSerDerUtils.deserializeEnum.
	 */
	@Override
	public LdapAddressBookErrorCode deserialize(JSONValue jsonCodec) {
		if (jsonCodec == null) {
			return null;
		}
		return GwtSerDerUtils.deserializeEnum(LdapAddressBookErrorCode.class, jsonCodec);
	}

}
