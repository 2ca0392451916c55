/*
 * Plain result of one connection test: whether it worked, plus an error code and message.
 */
package net.ixralia.addressbook.ldap.api;

import net.ixralia.addressbook.ldap.api.fault.LdapAddressBookErrorCode;

public class ConnectionStatus {
	public boolean status;
	public LdapAddressBookErrorCode errorCode;
	public String errorMsg;
}
