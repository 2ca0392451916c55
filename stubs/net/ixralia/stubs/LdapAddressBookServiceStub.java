package net.ixralia.stubs;

import static net.ixralia.addressbook.ldap.api.fault.LdapAddressBookErrorCode.*;

import java.net.InetAddress;

import javax.net.SocketFactory;

import com.unboundid.ldap.listener.*;
import com.unboundid.ldap.sdk.*;
import com.unboundid.ldap.sdk.extensions.StartTLSExtendedRequest;
import com.unboundid.util.ssl.*;

import net.ixralia.addressbook.ldap.api.*;

/**
 * Stand-in for the server's LDAP address book service: checks a connection for real with the
 * UnboundID SDK. For want of a directory here, it first starts an in-memory one on localhost:1389.
 */
public class LdapAddressBookServiceStub {

	static {
		try {
			InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
			config.addAdditionalBindCredentials("cn=admin,dc=example,dc=com", "secret");
			config.setListenerConfigs(
					InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 1389, null));
			InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
			directory.importFromLDIF(true, "stubs/directory.ldif");
			directory.startListening();
		} catch (LDAPException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static ConnectionStatus testConnection(LdapParameters parameters) {
		ConnectionStatus status = new ConnectionStatus();
		// Each step first sets the code that an LDAP error in it reports.
		status.errorCode = INVALID_LDAP_HOSTNAME;
		try {
			String[] host = parameters.hostname.split(":");
			boolean ssl = "ssl".equals(parameters.protocol);
			SSLUtil sslUtil = new SSLUtil(parameters.allCertificate ? new TrustAllTrustManager() : null);
			try (LDAPConnection connection = new LDAPConnection(
					ssl ? sslUtil.createSSLSocketFactory() : SocketFactory.getDefault(), host[0],
					host.length > 1 ? Integer.parseInt(host[1]) : ssl ? 636 : 389)) {
				if ("tls".equals(parameters.protocol)) {
					ExtendedResult tls = connection
							.processExtendedOperation(new StartTLSExtendedRequest(sslUtil.createSSLContext()));
					if (tls.getResultCode() != ResultCode.SUCCESS) {
						throw new LDAPException(tls);
					}
				}
				status.errorCode = INVALID_LDAP_CREDENTIAL;
				if (parameters.loginDn != null && !parameters.loginDn.isEmpty()) {
					connection.bind(parameters.loginDn, parameters.loginPw);
				}
				status.errorCode = INVALID_LDAP_BASEDN;
				if (connection.getEntry(parameters.baseDn) == null) {
					throw new LDAPException(ResultCode.NO_SUCH_OBJECT, "No entry " + parameters.baseDn);
				}
			}
			status.status = true;
			status.errorCode = null;
		} catch (Exception e) {
			if (!(e instanceof LDAPException)) {
				status.errorCode = UNKNOWN;
			}
			status.errorMsg = e.getMessage();
		}
		return status;
	}
}
