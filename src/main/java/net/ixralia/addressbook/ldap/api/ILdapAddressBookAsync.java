/*
 * Callback form of the connection test: the answer goes to the handler, not to a return value.
 */
package net.ixralia.addressbook.ldap.api;

import net.ixralia.core.api.AsyncHandler;

public interface ILdapAddressBookAsync {
	void testConnection(LdapParameters ldap, AsyncHandler<ConnectionStatus> handler);
}
