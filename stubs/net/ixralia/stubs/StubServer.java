package net.ixralia.stubs;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.*;

/**
 * Serves the stand-ins on localhost:8080 beside the compiled example.
 */
public class StubServer {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new InetSocketAddress("localhost", 8080));
		ServletContextHandler context = new ServletContextHandler();
		context.setResourceBase("target/www/example");
		context.addServlet(LdapAddressBookServlet.class, "/api/addressbookldap/_testConnection");
		context.addServlet(EventBusServlet.class, "/eventbus");
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
	}
}
