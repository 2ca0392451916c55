/*
 * Overlay over a plain JavaScript object that holds a connection test result: a boolean status, an
 * error-code string overlay and an error message. Each is read and written as a JS property of the
 * same name, and create returns an empty object whose properties stay undefined until set.
 */
package net.ixralia.addressbook.ldap.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.addressbook.ldap.api.fault.gwt.js.JsLdapAddressBookErrorCode;

public class JsConnectionStatus extends JavaScriptObject {

	protected JsConnectionStatus() {
	}

	public final native boolean getStatus() /*-{
		return this.status;
	}-*/;

	public final native void setStatus(boolean value) /*-{
		this.status = value;
	}-*/;

	/**
	 * Returns whatever the errorCode property holds; values built by
	 * JsLdapAddressBookErrorCode.create are plain strings.
	 */
	public final native JsLdapAddressBookErrorCode getErrorCode() /*-{
		return this.errorCode;
	}-*/;

	public final native void setErrorCode(JsLdapAddressBookErrorCode value) /*-{
		this.errorCode = value;
	}-*/;

	public final native String getErrorMsg() /*-{
		return this.errorMsg;
	}-*/;

	public final native void setErrorMsg(String value) /*-{
		this.errorMsg = value;
	}-*/;

	public static native JsConnectionStatus create() /*-{
		return new Object();
	}-*/;

}
