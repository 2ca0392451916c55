/*
 * Adapts the callback-style async LDAP address book service to a CompletableFuture API. Each call
 * creates an uncompleted future and passes the wrapped service a handler that completes the future
 * on success, or completes it exceptionally on failure. The future is then returned right away.
 */
package net.ixralia.addressbook.ldap.api.gwt.endpoint;

import java.util.concurrent.CompletableFuture;

import net.ixralia.addressbook.ldap.api.ConnectionStatus;
import net.ixralia.addressbook.ldap.api.ILdapAddressBookAsync;
import net.ixralia.addressbook.ldap.api.ILdapAddressBookPromise;
import net.ixralia.addressbook.ldap.api.LdapParameters;
import net.ixralia.core.api.AsyncHandler;

/**
 * AddressBookLdap Promise API
 */

public class LdapAddressBookEndpointPromise implements ILdapAddressBookPromise {

	/**
	 * Service that does the real work; it is set once by the constructor.
	 */
	private ILdapAddressBookAsync impl;

	public LdapAddressBookEndpointPromise(ILdapAddressBookAsync service) {
		this.impl = service;
	}

	public CompletableFuture<ConnectionStatus> testConnection(LdapParameters parameters) {
		final CompletableFuture<ConnectionStatus> ret = new CompletableFuture<ConnectionStatus>();
		AsyncHandler<ConnectionStatus> ash = new AsyncHandler<ConnectionStatus>() {
			@Override
			public void success(ConnectionStatus value) {
				ret.complete(value);

			}

			@Override
			public void failure(Throwable e) {
				ret.completeExceptionally(e);
			}
		};
		// The future may still be pending when it is returned, so callers must chain on it rather
		// than read a value at once.
		impl.testConnection(parameters, ash);
		return ret;
	}

}
