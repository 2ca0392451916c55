/*
 * Maps the server's error-code enum onto JavaScript string values for GWT client code. Each static
 * native factory returns a plain string literal typed as this overlay, create picks the factory
 * that matches an enum constant, and value reads the string back.
 */
package net.ixralia.addressbook.ldap.api.fault.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.addressbook.ldap.api.fault.LdapAddressBookErrorCode;

public class JsLdapAddressBookErrorCode extends JavaScriptObject {
	protected JsLdapAddressBookErrorCode() {

	}

	/**
	 * Inside the overlay, this is the string itself, so the same object comes back as a Java
	 * String.
	 */
	public final native String value()/*-{
		return this;
	}-*/;

	public final static native JsLdapAddressBookErrorCode UNKNOWN()/*-{
		return "UNKNOWN";
	}-*/;

	public final static native JsLdapAddressBookErrorCode INVALID_LDAP_BASEDN()/*-{
		return "INVALID_LDAP_BASEDN";
	}-*/;

	public final static native JsLdapAddressBookErrorCode INVALID_LDAP_HOSTNAME()/*-{
		return "INVALID_LDAP_HOSTNAME";
	}-*/;

	public final static native JsLdapAddressBookErrorCode INVALID_LDAP_CREDENTIAL()/*-{
		return "INVALID_LDAP_CREDENTIAL";
	}-*/;

	/**
	 * Null in gives null out, and any constant the switch does not handle also falls through to
	 * null.
	 */
	public static final JsLdapAddressBookErrorCode create(LdapAddressBookErrorCode v) {
		if (v == null) {
			return null;
		}
		switch (v) {
		case UNKNOWN:
			return UNKNOWN();
		case INVALID_LDAP_BASEDN:
			return INVALID_LDAP_BASEDN();
		case INVALID_LDAP_HOSTNAME:
			return INVALID_LDAP_HOSTNAME();
		case INVALID_LDAP_CREDENTIAL:
			return INVALID_LDAP_CREDENTIAL();
		}
		return null;
	}
}
