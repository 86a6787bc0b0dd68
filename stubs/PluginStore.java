package stubs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the module manager's plug-ins server (data.plugins.example, ModuleManagerListActivity
 * and ModuleLogicManager), part of StubServer. From stubs/data/module/plugins.json (the modules,
 * each with its texts and, under a language code, their translations) and icon.png it answers:
 * - /Lockscreen/getPluginData (type, page, pagesize, language): {offset: page, data: the page of
 *   that type's modules in that language, each with its module_icon, download_url and the md5 of
 *   its archive};
 * - /Lockscreen/plugin/ID.zip: the module's archive, built here: module_info (its entry),
 *   module_info_LANG for each translation, and icon.png;
 * - /Lockscreen/plugin/ID/icon.png: its icon.
 */
public class PluginStore {

	static final String HOST = "data.plugins.example";
	private static final String BASE = "http://" + HOST + "/Lockscreen/plugin/";
	private static final File DIR = new File("stubs/data/module");

	/** The answer's bytes, or null when host and path are not one of its routes. */
	static byte[] answer(String host, String path, Map<String, String> form) throws Exception {
		if (!HOST.equals(host)) {
			return null;
		}
		if ("/Lockscreen/getPluginData".equals(path)) {
			return page(form).toString().getBytes(StandardCharsets.UTF_8);
		}
		String name = path.startsWith("/Lockscreen/plugin/") ? path.substring("/Lockscreen/plugin/".length()) : "";
		JSONObject module = find(name.replaceFirst("(\\.zip|/icon\\.png)$", ""));
		if (module == null) {
			return null;
		}
		return name.endsWith(".zip") ? archive(module) : name.endsWith("/icon.png") ? icon() : null;
	}

	static String type(String path) {
		return path.endsWith(".zip") ? "application/zip" : path.endsWith(".png") ? "image/png"
				: "application/json; charset=utf-8";
	}

	private static JSONArray modules() throws Exception {
		return ThemeStore.read(DIR.getPath(), "plugins.json").getJSONArray("modules");
	}

	private static JSONObject find(String id) throws Exception {
		JSONArray modules = modules();
		for (int i = 0; i < modules.length(); i++) {
			if (modules.getJSONObject(i).getString("module_id").equals(id)) {
				return modules.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject page(Map<String, String> form) throws Exception {
		int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
		int size = Integer.parseInt(form.getOrDefault("pagesize", "20"));
		JSONArray modules = modules();
		JSONArray data = new JSONArray();
		int index = 0;
		for (int i = 0; i < modules.length(); i++) {
			JSONObject module = modules.getJSONObject(i);
			if (module.getString("module_type_id").equals(form.get("type")) && index++ >= (page - 1) * size
					&& data.length() < size) {
				data.put(info(module, form.get("language")).put("download_url", BASE + module.getString("module_id") + ".zip")
						.put("md5", md5(archive(module))));
			}
		}
		return new JSONObject().put("offset", page).put("data", data);
	}

	/** The module's entry in a language (its translation, else its own texts) with its icon URL. */
	private static JSONObject info(JSONObject module, String language) throws Exception {
		JSONObject info = new JSONObject();
		for (Iterator<String> keys = module.keys(); keys.hasNext();) {
			String key = keys.next();
			if (!(module.get(key) instanceof JSONObject)) {
				info.put(key, module.get(key));
			}
		}
		JSONObject translation = language == null ? null : module.optJSONObject(language);
		if (translation != null) {
			for (Iterator<String> keys = translation.keys(); keys.hasNext();) {
				String key = keys.next();
				info.put(key, translation.get(key));
			}
		}
		return info.put("module_icon", BASE + module.getString("module_id") + "/icon.png");
	}

	private static byte[] archive(JSONObject module) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		add(zip, "module_info", info(module, null).toString().getBytes(StandardCharsets.UTF_8));
		for (Iterator<String> keys = module.keys(); keys.hasNext();) {
			String key = keys.next();
			if (module.get(key) instanceof JSONObject) {
				add(zip, "module_info_" + key, info(module, key).toString().getBytes(StandardCharsets.UTF_8));
			}
		}
		add(zip, "icon.png", icon());
		zip.close();
		return bytes.toByteArray();
	}

	private static void add(ZipOutputStream zip, String name, byte[] content) throws Exception {
		ZipEntry entry = new ZipEntry(name);
		entry.setTime(0); // the same archive, and MD5, for every request
		zip.putNextEntry(entry);
		zip.write(content);
		zip.closeEntry();
	}

	private static byte[] icon() throws Exception {
		return Files.readAllBytes(new File(DIR, "icon.png").toPath());
	}

	private static String md5(byte[] bytes) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
