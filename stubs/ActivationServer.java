package stubs;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the vendor's activation server (api.vendor.example /custom/active, asked by
 * main/main/ActivationTask on a ROM build that ships with the lock closed), part of StubServer.
 * It is a licence check and is not rebuilt: it always refuses (isActive false), and it keeps each
 * ask with its parameters.
 */
public class ActivationServer {

	static final String HOST = "api.vendor.example";

	/** The answer to the request, or null when it is not one of this server's. */
	static JSONObject answer(String host, String path, Map<String, String> form) throws Exception {
		if (!HOST.equals(host) || !"/custom/active".equals(path)) {
			return null;
		}
		StubServer.store(path, new JSONObject(form));
		return new JSONObject().put("isActive", false);
	}
}
