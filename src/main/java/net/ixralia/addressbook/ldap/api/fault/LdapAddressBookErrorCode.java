/*
 * Reasons a failed connection test can give; in JSON each travels as its name, as the test checks.
 */
package net.ixralia.addressbook.ldap.api.fault;

public enum LdapAddressBookErrorCode {
	UNKNOWN, INVALID_LDAP_BASEDN, INVALID_LDAP_HOSTNAME, INVALID_LDAP_CREDENTIAL
}
