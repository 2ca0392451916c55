package net.ixralia.addressbook.ldap.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay over a plain JavaScript object whose field names must match the JSON sent to the server.
 */
public class JsLdapParameters extends JavaScriptObject {

	protected JsLdapParameters() {
	}

	/**
	 * The type is held as its string form, "ldap" or "ad".
	 */
	public final native JsLdapParametersDirectoryType getType() /*-{
		return this.type;
	}-*/;

	public final native void setType(JsLdapParametersDirectoryType value) /*-{
		this.type = value;
	}-*/;

	public final native String getHostname() /*-{
		return this.hostname;
	}-*/;

	public final native void setHostname(String value) /*-{
		this.hostname = value;
	}-*/;

	public final native String getProtocol() /*-{
		return this.protocol;
	}-*/;

	public final native void setProtocol(String value) /*-{
		this.protocol = value;
	}-*/;

	public final native String getBaseDn() /*-{
		return this.baseDn;
	}-*/;

	public final native void setBaseDn(String value) /*-{
		this.baseDn = value;
	}-*/;

	public final native String getLoginDn() /*-{
		return this.loginDn;
	}-*/;

	public final native void setLoginDn(String value) /*-{
		this.loginDn = value;
	}-*/;

	/**
	 * Stores the password in clear text on the object, and it is sent with the request.
	 */
	public final native String getLoginPw() /*-{
		return this.loginPw;
	}-*/;

	public final native void setLoginPw(String value) /*-{
		this.loginPw = value;
	}-*/;

	public final native String getFilter() /*-{
		return this.filter;
	}-*/;

	public final native void setFilter(String value) /*-{
		this.filter = value;
	}-*/;

	/**
	 * Boolean field; what the flag controls is decided by the server.
	 */
	public final native boolean getAllCertificate() /*-{
		return this.allCertificate;
	}-*/;

	public final native void setAllCertificate(boolean value) /*-{
		this.allCertificate = value;
	}-*/;

	public final native String getEntryUUID() /*-{
		return this.entryUUID;
	}-*/;

	public final native void setEntryUUID(String value) /*-{
		this.entryUUID = value;
	}-*/;

	public final native String getModifyTimeStampAttr() /*-{
		return this.modifyTimeStampAttr;
	}-*/;

	public final native void setModifyTimeStampAttr(String value) /*-{
		this.modifyTimeStampAttr = value;
	}-*/;

	/**
	 * Creates an empty object; unset fields stay undefined and are not given defaults here.
	 */
	public static native JsLdapParameters create() /*-{
		return new Object();
	}-*/;

}
