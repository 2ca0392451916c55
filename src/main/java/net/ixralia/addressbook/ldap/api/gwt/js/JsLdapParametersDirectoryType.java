/*
 * Represents the directory type enum as the JavaScript strings "ldap" or "ad"; create maps an enum
 * constant to its string, and value reads it back.
 */
package net.ixralia.addressbook.ldap.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.addressbook.ldap.api.LdapParameters;

public class JsLdapParametersDirectoryType extends JavaScriptObject {
	protected JsLdapParametersDirectoryType() {

	}

	public final native String value()/*-{
		return this;
	}-*/;

	public final static native JsLdapParametersDirectoryType ldap()/*-{
		return "ldap";
	}-*/;

	public final static native JsLdapParametersDirectoryType ad()/*-{
		return "ad";
	}-*/;

	/**
	 * Null yields null, and any constant outside the two cases also ends at the final return null.
	 */
	public static final JsLdapParametersDirectoryType create(LdapParameters.DirectoryType v) {
		if (v == null) {
			return null;
		}
		switch (v) {
		case ldap:
			return ldap();
		case ad:
			return ad();
		}
		return null;
	}
}
