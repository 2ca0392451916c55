/*
 * Settings for one directory connection, carried as JSON by LdapParametersGwtSerDer; each field
 * stays null, or false, until it is set.
 */
package net.ixralia.addressbook.ldap.api;

public class LdapParameters {

	public enum DirectoryType {
		ldap, ad
	}

	public DirectoryType type;
	public String hostname;
	public String protocol;
	public String baseDn;
	public String loginDn;
	public String loginPw;
	public String filter;
	public boolean allCertificate;
	public String entryUUID;
	public String modifyTimeStampAttr;
}
