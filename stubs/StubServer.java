package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's servers (stubs/hosts points their names at 127.0.0.1): one HTTP server on
 * port 80 that answers their paths from the data in stubs/data and keeps what it receives.
 * - ad.upload.example /stats/put: the Telrelix SDK's event upload (form: device fields,
 *   firstStartTime, preStartTime, data = JSON array of events); answers status, msg, period
 *   (hours) and closeday.
 * - data.example /talrerio_v300.php: the Talrerio SDK's batches (form: content = JSON array of
 *   stats); keeps each batch and answers send_delay (minutes).
 * - the theme store (data2.app.example, data2.themes.example), the DIY category servers
 *   (lockdata.cn-host.example, data.global-host.example) and the store's images
 *   (img.themes.example) and its packages: see ThemeStore.
 * - the weather and IP-location services (ip-api.com, query.yahooapis.com, weather.yahooapis.com):
 *   see WeatherServer.
 * - the ROM activation server (api.vendor.example): see ActivationServer.
 * Parameters come from the query and from a form body. Any other path answers 404.
 * The start and the tests start it and stop it.
 */
public class StubServer {

	private static HttpServer server;
	/** The server's settings, read from stubs/data/stats.json; a test may change them. */
	public static JSONObject settings;
	private static final Map<String, List<JSONObject>> received = new HashMap<String, List<JSONObject>>();

	public static synchronized void start() throws Exception {
		reset();
		if (server != null) {
			return;
		}
		// the address the hosts file gives the app's hosts (jdk.net.hosts.file), 127.0.0.1 in stubs/hosts
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("data.example"), 80), 0);
		server.createContext("/", StubServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Reloads the settings and the store's data and forgets what was received. */
	public static synchronized void reset() throws Exception {
		settings = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/stats.json")), StandardCharsets.UTF_8));
		ThemeStore.load("stubs/data");
		received.clear();
	}

	/** What the server stored for a path, in arrival order. */
	public static synchronized List<JSONObject> received(String path) {
		List<JSONObject> list = received.get(path);
		return list == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(list);
	}

	static synchronized void store(String path, JSONObject item) {
		List<JSONObject> list = received.get(path);
		if (list == null) {
			list = new ArrayList<JSONObject>();
			received.put(path, list);
		}
		list.add(item);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "")
				.toLowerCase();
		int code = 200;
		String type = "application/json; charset=utf-8";
		byte[] bytes;
		try {
			String query = exchange.getRequestURI().getRawQuery();
			Map<String, String> form = parseForm(query == null ? "" : query);
			form.putAll(parseForm(readAll(exchange.getRequestBody())));
			JSONObject shop;
			byte[] image;
			if ("/stats/put".equals(path)) {
				bytes = statsPut(path, form).toString().getBytes(StandardCharsets.UTF_8);
			} else if ("/talrerio_v300.php".equals(path)) {
				bytes = talrerio(path, form).toString().getBytes(StandardCharsets.UTF_8);
			} else if (SlidToolConfig.HOST.equals(host) && SlidToolConfig.PATH.equals(path)) {
				bytes = SlidToolConfig.answer(form).toString().getBytes(StandardCharsets.UTF_8);
			} else if ((image = ThemeStore.image(host, path)) != null) {
				type = "image/png";
				bytes = image;
			} else if ((image = ThemeStore.pkg(host, path)) != null) {
				type = "application/vnd.android.package-archive";
				bytes = image;
			} else if ((shop = ThemeStore.answer(host, path, form)) != null) {
				bytes = shop.toString().getBytes(StandardCharsets.UTF_8);
			} else if ((image = PluginStore.answer(host, path, form)) != null) {
				type = PluginStore.type(path);
				bytes = image;
			} else if ((image = WeatherServer.answer(host, path, form)) != null) {
				type = WeatherServer.type(host);
				bytes = image;
			} else if ((shop = NewsFeed.answer(host, path, form)) != null) {
				bytes = shop.toString().getBytes(StandardCharsets.UTF_8);
			} else if ((shop = ActivationServer.answer(host, path, form)) != null) {
				bytes = shop.toString().getBytes(StandardCharsets.UTF_8);
			} else {
				code = 404;
				type = "text/plain; charset=utf-8";
				bytes = "not found".getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			code = 400;
			type = "text/plain; charset=utf-8";
			bytes = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static JSONObject statsPut(String path, Map<String, String> form) throws Exception {
		JSONObject reply = new JSONObject();
		String data = form.get("data");
		if (data == null || !data.trim().startsWith("[")) {
			return reply.put("status", "2").put("msg", "no data");
		}
		JSONArray events = new JSONArray(data);
		JSONObject upload = new JSONObject();
		for (Map.Entry<String, String> field : form.entrySet()) {
			upload.put(field.getKey(), field.getValue());
		}
		upload.put("data", events);
		store(path, upload);
		return reply.put("status", "1").put("msg", "stored " + events.length() + " events")
				.put("period", settings.getLong("period")).put("closeday", settings.getInt("closeday"));
	}

	private static JSONObject talrerio(String path, Map<String, String> form) throws Exception {
		JSONArray rows = new JSONArray(form.get("content"));
		JSONArray batch = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			batch.put(new JSONObject(rows.getString(i)));
		}
		store(path, new JSONObject().put("content", batch));
		return new JSONObject().put("send_delay", settings.getInt("send_delay")).put("count", rows.length());
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	private static Map<String, String> parseForm(String body) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
