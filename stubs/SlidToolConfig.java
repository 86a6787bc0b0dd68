package stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the slide tool's config server (data.slidtool.example /slidtool/config, asked by
 * com.ralvavex.slidtoolv2.core.ServerUpdater): answers the config in stubs/data/slidtool/config.json
 * with the recommended apps ("grid") and image ads ("dialog") meant for the lock screen the request
 * names ("lock"): an item whose lock_package_name is set is kept only for that lock screen.
 */
public class SlidToolConfig {

	static final String HOST = "data.slidtool.example";
	static final String PATH = "/slidtool/config";

	static JSONObject answer(Map<String, String> form) throws Exception {
		JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/slidtool/config.json")),
				StandardCharsets.UTF_8));
		String lock = form.get("lock");
		for (String name : new String[] { "grid", "dialog" }) {
			JSONArray items = config.getJSONArray(name);
			JSONArray kept = new JSONArray();
			for (int i = 0; i < items.length(); i++) {
				String forLock = items.getJSONObject(i).optString("lock_package_name");
				if (forLock.isEmpty() || forLock.equals(lock)) {
					kept.put(items.getJSONObject(i));
				}
			}
			config.put(name, kept);
		}
		return config;
	}
}
