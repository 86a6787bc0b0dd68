package stubs;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the weather and IP-location services the app calls (data/WeatherFetchTask,
 * IpLookupTask, GeocodeThread), part of StubServer. It answers from stubs/data/weather/places.json
 * (the places with their woeid, position, current condition and forecast in Fahrenheit, and
 * ip_city, the place this machine's address is in):
 * - ip-api.com /json: the JSON of ip_city (status, city, country, lat, lon);
 * - query.yahooapis.com /v1/public/yql, q = select * from geo.places where text="CITY": the YQL
 *   result (XML) with the woeid of the place of that name, or no place;
 * - weather.yahooapis.com /forecastrss, w = woeid, u = f or c: the forecast RSS of that place, with
 *   the temperatures converted to the unit asked for; an unknown woeid is refused.
 */
public class WeatherServer {

	static final String IP_HOST = "ip-api.com";
	static final String YQL_HOST = "query.yahooapis.com";
	static final String WEATHER_HOST = "weather.yahooapis.com";

	/** The content type of the host's answers. */
	static String type(String host) {
		return IP_HOST.equals(host) ? "application/json; charset=utf-8" : "text/xml; charset=utf-8";
	}

	/** The answer to the request, or null when it is not one of this service's. */
	static byte[] answer(String host, String path, Map<String, String> form) throws Exception {
		String text = null;
		if (IP_HOST.equals(host) && "/json".equals(path)) {
			text = ipLookup();
		} else if (YQL_HOST.equals(host) && "/v1/public/yql".equals(path)) {
			text = places(form.get("q"));
		} else if (WEATHER_HOST.equals(host) && "/forecastrss".equals(path)) {
			text = forecast(form.get("w"), "c".equalsIgnoreCase(form.get("u")));
			if (text == null) {
				throw new IllegalArgumentException("no place with woeid " + form.get("w"));
			}
		}
		return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
	}

	private static JSONObject data() throws Exception {
		return ThemeStore.read("stubs/data/weather", "places.json");
	}

	private static JSONObject find(String key, String value) throws Exception {
		JSONArray places = data().getJSONArray("places");
		for (int i = 0; i < places.length(); i++) {
			if (places.getJSONObject(i).getString(key).equalsIgnoreCase(value)) {
				return places.getJSONObject(i);
			}
		}
		return null;
	}

	private static String ipLookup() throws Exception {
		JSONObject place = find("name", data().getString("ip_city"));
		return new JSONObject().put("status", "success").put("city", place.getString("name"))
				.put("country", place.getString("country")).put("lat", place.getDouble("lat"))
				.put("lon", place.getDouble("lon")).toString();
	}

	private static String places(String query) throws Exception {
		Matcher m = Pattern.compile("text\\s*=\\s*\"([^\"]*)\"").matcher(String.valueOf(query));
		JSONObject place = m.find() ? find("name", m.group(1)) : null;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append("<query xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\" yahoo:count=\"").append(place == null ? 0 : 1)
				.append("\"><results>");
		if (place != null) {
			xml.append("<place><woeid>").append(place.getString("woeid")).append("</woeid><name>")
					.append(place.getString("name")).append("</name><country>").append(place.getString("country"))
					.append("</country></place>");
		}
		return xml.append("</results></query>").toString();
	}

	private static long temp(JSONObject item, String key, boolean celsius) throws Exception {
		double f = item.getDouble(key);
		return Math.round(celsius ? (f - 32) * 5 / 9 : f);
	}

	private static String forecast(String woeid, boolean celsius) throws Exception {
		JSONObject place = find("woeid", String.valueOf(woeid));
		if (place == null) {
			return null;
		}
		String name = place.getString("name") + ", " + place.getString("country");
		JSONObject now = place.getJSONObject("condition");
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append("<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\"><channel>");
		xml.append("<title>Yahoo! Weather - ").append(name).append("</title>");
		xml.append("<yweather:location city=\"").append(place.getString("name")).append("\" region=\"\" country=\"")
				.append(place.getString("country")).append("\"/>");
		xml.append("<yweather:units temperature=\"").append(celsius ? "C" : "F").append("\"/>");
		xml.append("<item><title>Conditions for ").append(name).append("</title>");
		xml.append("<yweather:condition text=\"").append(now.getString("text")).append("\" code=\"")
				.append(now.getInt("code")).append("\" temp=\"").append(temp(now, "temp", celsius)).append("\"/>");
		JSONArray days = place.getJSONArray("forecast");
		for (int i = 0; i < days.length(); i++) {
			JSONObject day = days.getJSONObject(i);
			xml.append("<yweather:forecast day=\"").append(day.getString("day")).append("\" low=\"")
					.append(temp(day, "low", celsius)).append("\" high=\"").append(temp(day, "high", celsius))
					.append("\" text=\"").append(day.getString("text")).append("\" code=\"").append(day.getInt("code"))
					.append("\"/>");
		}
		return xml.append("</item></channel></rss>").toString();
	}
}
