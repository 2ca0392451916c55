package net.ixralia.stubs;

import java.io.IOException;

import javax.servlet.http.*;

import com.google.gson.Gson;

import net.ixralia.addressbook.ldap.api.LdapParameters;

/**
 * Stand-in for the server's HTTP endpoint; no sign-in is rebuilt: any X-BM-ApiKey passes.
 */
public class LdapAddressBookServlet extends HttpServlet {

	static final Gson GSON = new Gson();

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		LdapParameters parameters = GSON.fromJson(req.getReader(), LdapParameters.class);
		if (parameters == null) {
			resp.sendError(400, "missing body");
			return;
		}
		resp.setContentType("application/json");
		resp.getWriter().write(GSON.toJson(LdapAddressBookServiceStub.testConnection(parameters)));
	}
}
