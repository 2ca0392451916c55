/*
 * Maps LdapParameters to and from a GWT JSONObject whose keys match the field names. The type enum
 * travels as its name (ad as "ad"), allCertificate travels as a JSON boolean, and every other
 * field as a string. A null input gives null in both directions.
 */
package net.ixralia.addressbook.ldap.api.gwt.serder;

import com.google.gwt.json.client.*;

import net.ixralia.addressbook.ldap.api.LdapParameters;
import net.ixralia.core.commons.gwt.*;

public class LdapParametersGwtSerDer implements GwtSerDer<LdapParameters> {

	@Override
	public JSONValue serialize(LdapParameters instance) {
		if (instance == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		// A null type maps to a null value instead of calling name() on null.
		json.put("type", GwtSerDerUtils.serialize(instance.type == null ? null : instance.type.name()));
		json.put("hostname", GwtSerDerUtils.serialize(instance.hostname));
		json.put("protocol", GwtSerDerUtils.serialize(instance.protocol));
		json.put("baseDn", GwtSerDerUtils.serialize(instance.baseDn));
		json.put("loginDn", GwtSerDerUtils.serialize(instance.loginDn));
		json.put("loginPw", GwtSerDerUtils.serialize(instance.loginPw));
		json.put("filter", GwtSerDerUtils.serialize(instance.filter));
		// allCertificate is always written, false included, because a boolean field cannot be
		// null.
		json.put("allCertificate", JSONBoolean.getInstance(instance.allCertificate));
		json.put("entryUUID", GwtSerDerUtils.serialize(instance.entryUUID));
		json.put("modifyTimeStampAttr", GwtSerDerUtils.serialize(instance.modifyTimeStampAttr));
		return json;
	}

	@Override
	public LdapParameters deserialize(JSONValue jsonCodec) {
		if (jsonCodec == null) {
			return null;
		}
		// A non-object input makes isObject give null, so the first get below throws; pass an
		// object or null.
		JSONObject json = jsonCodec.isObject();
		LdapParameters instance = new LdapParameters();
		// A missing or non-string type gives null; a string that is not a DirectoryType constant,
		// such as "AD" in upper case, makes Enum.valueOf throw IllegalArgumentException.
		instance.type = GwtSerDerUtils.deserializeEnum(LdapParameters.DirectoryType.class, json.get("type"));
		instance.hostname = GwtSerDerUtils.deserializeString(json.get("hostname"));
		instance.protocol = GwtSerDerUtils.deserializeString(json.get("protocol"));
		instance.baseDn = GwtSerDerUtils.deserializeString(json.get("baseDn"));
		instance.loginDn = GwtSerDerUtils.deserializeString(json.get("loginDn"));
		instance.loginPw = GwtSerDerUtils.deserializeString(json.get("loginPw"));
		instance.filter = GwtSerDerUtils.deserializeString(json.get("filter"));
		// A missing or non-boolean value reads as false, so the string "true" would give false
		// here.
		instance.allCertificate = GwtSerDerUtils.deserializeBoolean(json.get("allCertificate"));
		instance.entryUUID = GwtSerDerUtils.deserializeString(json.get("entryUUID"));
		instance.modifyTimeStampAttr = GwtSerDerUtils.deserializeString(json.get("modifyTimeStampAttr"));
		return instance;
	}
}
