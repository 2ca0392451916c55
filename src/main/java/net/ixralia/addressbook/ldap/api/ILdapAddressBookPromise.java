/*
 * Future form of the connection test: the answer or the failure completes the returned future.
 */
package net.ixralia.addressbook.ldap.api;

import java.util.concurrent.CompletableFuture;

public interface ILdapAddressBookPromise {
	CompletableFuture<ConnectionStatus> testConnection(LdapParameters parameters);
}
