package stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the slide tools' news-feed server (data.newsfeed.example), part of StubServer:
 * /Lockscreen/getGoogleNews (language, country) answers {status, data: {news, nav}}, the hot words
 * and nav titles of slidtool/news.json meant for that language and country. An item that names
 * "languages" or "countries" is meant only for those; the others are meant for all.
 */
public class NewsFeed {

	static final String HOST = "data.newsfeed.example";

	/** The data, read from stubs/data/slidtool/news.json at the first request; a test may change it. */
	public static JSONObject news;

	/** The answer to a request, or null when host and path are not the feed's. */
	static JSONObject answer(String host, String path, Map<String, String> form) throws Exception {
		if (!HOST.equals(host) || !"/Lockscreen/getGoogleNews".equals(path)) {
			return null;
		}
		if (news == null) {
			news = ThemeStore.read("stubs/data/slidtool", "news.json");
		}
		JSONObject data = new JSONObject();
		data.put("news", meantFor(news.getJSONArray("news"), form.get("language"), form.get("country")));
		data.put("nav", meantFor(news.getJSONArray("nav"), form.get("language"), form.get("country")));
		return new JSONObject().put("status", 1).put("data", data);
	}

	private static JSONArray meantFor(JSONArray items, String language, String country) throws Exception {
		JSONArray result = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = new JSONObject(items.getJSONObject(i).toString());
			JSONArray languages = (JSONArray) item.remove("languages");
			JSONArray countries = (JSONArray) item.remove("countries");
			if (names(languages, language) && names(countries, country)) {
				result.put(item);
			}
		}
		return result;
	}

	/** True when there is no list, or when it holds the value. */
	private static boolean names(JSONArray list, String value) throws Exception {
		if (list == null) {
			return true;
		}
		for (int i = 0; i < list.length(); i++) {
			if (list.getString(i).equalsIgnoreCase(String.valueOf(value))) {
				return true;
			}
		}
		return false;
	}
}
