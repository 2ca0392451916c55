/*
 * Runs the connection test over HTTP, over the rest bus and through the promise API against live
 * endpoints, and checks that the SerDers write what the JS overlay types read. Each asynchronous
 * test counts its expected answers through expect, which also puts the test in asynchronous mode.
 * The test ends when answered brings that count to zero. Every case logs in as admin under the
 * shared base DN.
 */
package net.ixralia.addressbook.ldap.api;

import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

import net.ixralia.addressbook.ldap.api.fault.LdapAddressBookErrorCode;
import net.ixralia.addressbook.ldap.api.fault.gwt.js.JsLdapAddressBookErrorCode;
import net.ixralia.addressbook.ldap.api.gwt.endpoint.*;
import net.ixralia.addressbook.ldap.api.gwt.js.*;
import net.ixralia.addressbook.ldap.api.gwt.serder.*;
import net.ixralia.core.api.AsyncHandler;

/**
 * One class, as GWT compiles the test module for the test classes it has seen.
 */
public class LdapAddressBookGwtTest extends GWTTestCase {

	private static final String BASE_DN = "dc=example,dc=com";

	/**
	 * The number of answers still outstanding in the running test; finishTest runs when it reaches
	 * zero, so each expect must get exactly one answer.
	 */
	private int pending;

	@Override
	public String getModuleName() {
		return "net.ixralia.AddressBookLdapApiTest";
	}

	/**
	 * Targets localhost:1389 with the admin login; type, protocol and the other fields stay null
	 * or false.
	 */
	private static LdapParameters parameters(String baseDn, String loginPw) {
		LdapParameters parameters = new LdapParameters();
		parameters.hostname = "localhost:1389";
		parameters.baseDn = baseDn;
		parameters.loginDn = "cn=admin," + BASE_DN;
		parameters.loginPw = loginPw;
		return parameters;
	}

	private LdapAddressBookGwtEndpoint http() {
		// Sends the HTTP calls under the module base URL plus "api".
		return new LdapAddressBookGwtEndpoint("key").withRoot(GWT.getModuleBaseURL() + "api");
	}

	private void answered() {
		// Pre-decrement: with three answers expected, the third call takes pending from 1 to 0 and
		// ends the test.
		if (--pending == 0) {
			finishTest();
		}
	}

	/**
	 * One more answer to wait for: this status and code or, for a null status, a failure.
	 */
	private AsyncHandler<ConnectionStatus> expect(Boolean status, LdapAddressBookErrorCode errorCode) {
		// Puts the test in asynchronous mode with a 30-second limit; the test then passes only
		// through finishTest.
		delayTestFinish(30000);
		pending++;
		return new AsyncHandler<ConnectionStatus>() {
			@Override
			public void success(ConnectionStatus value) {
				// Boxing the primitive means a success for a case that expects failure, where
				// status is null, fails here.
				assertEquals(status, Boolean.valueOf(value.status));
				assertEquals(errorCode, value.errorCode);
				// A status of true must come with a null message, and false with a message.
				assertEquals(value.status, value.errorMsg == null);
				answered();
			}

			@Override
			public void failure(Throwable e) {
				// Only a case built with a null status may end in failure.
				assertNull(status);
				assertNotNull(e);
				answered();
			}
		};
	}

	public void testHttpEndpoint() {
		http().testConnection(parameters(BASE_DN, "secret"), expect(true, null));
		// A base DN one level below the directory root must give false with INVALID_LDAP_BASEDN.
		http().testConnection(parameters("dc=no," + BASE_DN, "secret"),
				expect(false, LdapAddressBookErrorCode.INVALID_LDAP_BASEDN));
		// Null parameters must end in failure, not in a status.
		http().testConnection(null, expect(null, null));
	}

	public void testPromiseApi() {
		// Both handlers are made before either call, so pending is 2 and the first answer cannot
		// finish the test.
		AsyncHandler<ConnectionStatus> good = expect(true, null);
		AsyncHandler<ConnectionStatus> failed = expect(null, null);
		// Only the value is passed on, so this case counts on the future completing normally.
		http().promiseApi().testConnection(parameters(BASE_DN, "secret")).whenComplete((value, e) -> good.success(value));
		// Only the error is passed on, so this case counts on the future completing exceptionally.
		http().promiseApi().testConnection(null).whenComplete((value, e) -> failed.failure(e));
	}

	public void testSockJsEndpoint() {
		// All three are in flight at once on the one socket.
		LdapAddressBookSockJsEndpoint bus = new LdapAddressBookSockJsEndpoint("key");
		bus.testConnection(parameters(BASE_DN, "secret"), expect(true, null));
		// A wrong password must give false with INVALID_LDAP_CREDENTIAL.
		bus.testConnection(parameters(BASE_DN, "wrong"), expect(false, LdapAddressBookErrorCode.INVALID_LDAP_CREDENTIAL));
		// A root with no such call is expected to end in failure on the same socket.
		bus.withRoot("/nowhere").testConnection(parameters(BASE_DN, "secret"), expect(null, null));
	}

	public void testSerDersWriteWhatOverlaysRead() {
		LdapParameters parameters = parameters(BASE_DN, null);
		parameters.type = LdapParameters.DirectoryType.ad;
		// Views the serialized object through the JS overlay type, which checks that key names and
		// value forms agree on both sides.
		JsLdapParameters js = new LdapParametersGwtSerDer().serialize(parameters).isObject().getJavaScriptObject()
				.cast();
		assertEquals("ad", js.getType().value());
		assertEquals(BASE_DN, js.getBaseDn());
		// A null password must read back as null through the overlay.
		assertNull(js.getLoginPw());

		ConnectionStatus status = new ConnectionStatus();
		// status stays false and errorMsg null; only the code is checked, and it must arrive as
		// its name.
		status.errorCode = LdapAddressBookErrorCode.INVALID_LDAP_BASEDN;
		JsConnectionStatus jsStatus = new ConnectionStatusGwtSerDer().serialize(status).isObject()
				.getJavaScriptObject().cast();
		assertEquals("INVALID_LDAP_BASEDN", jsStatus.getErrorCode().value());

		// Every constant must map to an overlay value equal to its name.
		for (LdapAddressBookErrorCode code : LdapAddressBookErrorCode.values()) {
			assertEquals(code.name(), JsLdapAddressBookErrorCode.create(code).value());
		}
		for (LdapParameters.DirectoryType type : LdapParameters.DirectoryType.values()) {
			assertEquals(type.name(), JsLdapParametersDirectoryType.create(type).value());
		}
		// A null enum must map to a null overlay.
		assertNull(JsLdapAddressBookErrorCode.create(null));
		assertNull(JsLdapParametersDirectoryType.create(null));
	}
}
