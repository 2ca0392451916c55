package net.ixralia.stubs;

import java.io.IOException;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.annotations.*;
import org.eclipse.jetty.websocket.servlet.*;

import com.google.gson.*;

import net.ixralia.addressbook.ldap.api.LdapParameters;

/**
 * Stand-in for the server's rest bus: answers each request frame with {"requestId", "statusCode",
 * "body"}. It knows the one call of LdapAddressBookServlet.
 */
public class EventBusServlet extends WebSocketServlet {

	@Override
	public void configure(WebSocketServletFactory factory) {
		factory.register(Socket.class);
	}

	@WebSocket
	public static class Socket {

		@OnWebSocketMessage
		public void onMessage(Session session, String text) throws IOException {
			JsonObject request = JsonParser.parseString(text).getAsJsonObject();
			String call = request.get("method").getAsString() + " " + request.get("path").getAsString();
			LdapParameters parameters = LdapAddressBookServlet.GSON.fromJson(request.get("body"), LdapParameters.class);
			int statusCode = !call.equals("POST /api/addressbookldap/_testConnection") ? 404
					: parameters == null ? 400 : 200;
			JsonObject body = new JsonObject();
			body.addProperty("message", statusCode == 404 ? "no such call: " + call : "missing body");
			JsonObject reply = new JsonObject();
			reply.add("requestId", request.get("requestId"));
			reply.addProperty("statusCode", statusCode);
			reply.add("body", statusCode == 200
					? LdapAddressBookServlet.GSON.toJsonTree(LdapAddressBookServiceStub.testConnection(parameters))
					: body);
			session.getRemote().sendString(reply.toString());
		}
	}
}
