package stubs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the theme-store servers of the app (com.evmeria.lock.net, ApiUrls, and the DIY
 * category servers of com.ralvavex.main.diy), part of StubServer. It answers from the data files in
 * stubs/data and does the server's work on them:
 * - data2.app.example /Lockscreen/: config (the start-up sections named in "type"), list (themes by
 *   ident, subjectid; paged by page and pagesize), recommend (count), tag_list (id, page), tags,
 *   subjects and subject (id, type = channel, or the home channel), detail (appid or package),
 *   update (data = [{pkg_name, ver_code}]), package (pkg_name), daily (date yyyyMMdd), digg (data =
 *   {"subject": {id: +1|-1}}), log_config, event (value).
 * - data2.themes.example /Lockscreen/: _list/ and detail, as above (the app's second server).
 * - lockdata.cn-host.example and data.global-host.example /Lockscreen/diyCategory (id = DIY type).
 * - img.themes.example /Lockscreen/img/NAME.png: the placeholder images the data names.
 * - data2.themes.example /Lockscreen/apk/PACKAGE.apk: the packages of the themes and of the app
 *   itself (down_url; their md5 is in the data), small packages that aapt built from the data.
 * Lists answer status 2 and page_next true while another page follows, else status 1.
 * The data: themes.json (themes and apps in the app's keys, plus the server's own: types, tags,
 * subjects, recommend, bottom), subjects.json (subjects and designers; channels, digg), tags.json,
 * config.json (default_pagesize, home_channel and the start-up sections), notices.json (shown from
 * start_date to end_date), diy.json (online DIY categories by type_id), img/ and apk/.
 */
public class ThemeStore {

	static final String APP_HOST = "data2.app.example";
	static final String THEMES_HOST = "data2.themes.example";
	static final String IMAGE_HOST = "img.themes.example";
	static final String CN_DIY_HOST = "lockdata.cn-host.example";
	static final String DIY_HOST = "data.global-host.example";

	/** Keys of the data files that only the server uses; they are not sent. */
	private static final String[] SERVER_KEYS = { "types", "tags", "subjects", "recommend", "bottom", "channels",
			"digg", "type_id", "valid_days" };

	/** The data, read from stubs/data by load; a test may change it. */
	public static JSONObject themes, subjects, tags, config, notices, diy;
	private static File imageDir;
	private static File packageDir;
	/** Digg totals per subject id, starting from the designers' "digg" and changed by the digg route. */
	private static final Map<String, Integer> diggs = new HashMap<String, Integer>();

	static void load(String dir) throws Exception {
		themes = read(dir, "themes.json");
		subjects = read(dir, "subjects.json");
		tags = read(dir, "tags.json");
		config = read(dir, "config.json");
		notices = read(dir, "notices.json");
		diy = read(dir, "diy.json");
		imageDir = new File(dir, "img");
		packageDir = new File(dir, "apk");
		synchronized (diggs) {
			diggs.clear();
			JSONArray designers = subjects.getJSONArray("designers");
			for (int i = 0; i < designers.length(); i++) {
				JSONObject designer = designers.getJSONObject(i);
				diggs.put(String.valueOf(designer.getInt("id")), designer.optInt("digg", 0));
			}
		}
	}

	static JSONObject read(String dir, String name) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
	}

	/** The bytes of an image the data names, or null when host and path name none. */
	static byte[] image(String host, String path) throws Exception {
		return file(IMAGE_HOST.equals(host), path, "/Lockscreen/img/", imageDir, ".png");
	}

	/** The bytes of a package the data names, or null when host and path name none. */
	static byte[] pkg(String host, String path) throws Exception {
		return file(THEMES_HOST.equals(host), path, "/Lockscreen/apk/", packageDir, ".apk");
	}

	private static byte[] file(boolean onHost, String path, String prefix, File dir, String extension) throws Exception {
		if (!onHost || !path.startsWith(prefix)) {
			return null;
		}
		String name = path.substring(prefix.length());
		File file = new File(dir, name);
		if (!name.matches("[A-Za-z0-9_.-]+") || !name.endsWith(extension) || !file.isFile()) {
			return null;
		}
		return Files.readAllBytes(file.toPath());
	}

	/** The answer to a request of the shop, or null when host and path are not one of its routes. */
	static JSONObject answer(String host, String path, Map<String, String> form) throws Exception {
		if (APP_HOST.equals(host)) {
			switch (path) {
			case "/Lockscreen/config":
				return startConfig(form);
			case "/Lockscreen/list":
				return themeList(form);
			case "/Lockscreen/recommend":
				return recommend(form);
			case "/Lockscreen/tag_list":
				return tagList(form);
			case "/Lockscreen/tags":
				return tagSections(form);
			case "/Lockscreen/subjects":
			case "/Lockscreen/subject":
				return subjectList(form);
			case "/Lockscreen/detail":
				return detail(form);
			case "/Lockscreen/update":
				return update(form);
			case "/Lockscreen/package":
				return packageInfo(form);
			case "/Lockscreen/daily":
				return daily(form);
			case "/Lockscreen/digg":
				return digg(path, form);
			case "/Lockscreen/log_config":
				return ok().put("data", logConfig());
			case "/Lockscreen/event":
				return event(path, form);
			default:
				return null;
			}
		}
		if (THEMES_HOST.equals(host)) {
			if ("/Lockscreen/_list/".equals(path)) {
				return themeList(form);
			}
			if ("/Lockscreen/detail".equals(path)) {
				return detail(form);
			}
		}
		if ((CN_DIY_HOST.equals(host) || DIY_HOST.equals(host)) && "/Lockscreen/diyCategory".equals(path)) {
			return diyCategories(form);
		}
		return null;
	}

	private static JSONObject ok() throws Exception {
		return new JSONObject().put("status", 1).put("msg", "ok");
	}

	private static JSONObject failed(String msg) throws Exception {
		return new JSONObject().put("status", 0).put("msg", msg);
	}

	private static int intParam(Map<String, String> form, String name, int fallback) {
		try {
			return Integer.parseInt(form.get(name).trim());
		} catch (Exception e) {
			return fallback;
		}
	}

	private static long longParam(Map<String, String> form, String name, long fallback) {
		try {
			return Long.parseLong(form.get(name).trim());
		} catch (Exception e) {
			return fallback;
		}
	}

	/** A copy without the keys only the server uses. */
	private static JSONObject view(JSONObject item) throws Exception {
		JSONObject copy = new JSONObject(item.toString());
		for (String key : SERVER_KEYS) {
			copy.remove(key);
		}
		return copy;
	}

	private static boolean contains(JSONArray array, int value) {
		for (int i = 0; array != null && i < array.length(); i++) {
			if (array.optInt(i, Integer.MIN_VALUE) == value) {
				return true;
			}
		}
		return false;
	}

	private static List<JSONObject> list(JSONObject data, String key) throws Exception {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray array = data.getJSONArray(key);
		for (int i = 0; i < array.length(); i++) {
			items.add(array.getJSONObject(i));
		}
		return items;
	}

	private static JSONObject byId(List<JSONObject> items, int id) {
		for (JSONObject item : items) {
			if (item.optInt("id", Integer.MIN_VALUE) == id) {
				return item;
			}
		}
		return null;
	}

	/** A theme or an app with that package name, or null. */
	private static JSONObject byPackage(String packageName) throws Exception {
		List<JSONObject> items = list(themes, "themes");
		items.addAll(list(themes, "apps"));
		for (JSONObject item : items) {
			if (item.optString("pkg_name").equals(packageName)) {
				return item;
			}
		}
		return null;
	}

	private static boolean isDesigner(int id) throws Exception {
		return byId(list(subjects, "designers"), id) != null;
	}

	/**
	 * Whether a theme belongs to the list an ident names: NEW holds every theme; otherwise a type of
	 * the theme (HOT …), TAG (any tag), DESIGN (any designer) or the name of one of its tags.
	 */
	private static boolean matches(JSONObject theme, String ident) throws Exception {
		if ("NEW".equalsIgnoreCase(ident)) {
			return true;
		}
		JSONArray types = theme.optJSONArray("types");
		for (int i = 0; types != null && i < types.length(); i++) {
			if (ident.equalsIgnoreCase(types.getString(i))) {
				return true;
			}
		}
		JSONArray tagIds = theme.optJSONArray("tags");
		if ("TAG".equalsIgnoreCase(ident)) {
			return tagIds != null && tagIds.length() > 0;
		}
		if ("DESIGN".equalsIgnoreCase(ident)) {
			JSONArray owners = theme.optJSONArray("subjects");
			for (int i = 0; owners != null && i < owners.length(); i++) {
				if (isDesigner(owners.getInt(i))) {
					return true;
				}
			}
			return false;
		}
		for (int i = 0; tagIds != null && i < tagIds.length(); i++) {
			JSONObject tag = byId(list(tags, "tags"), tagIds.getInt(i));
			if (tag != null && ident.equalsIgnoreCase(tag.optString("name"))) {
				return true;
			}
		}
		return false;
	}

	/** NEW lists the newest first, the others the most downloaded first. */
	private static void sort(List<JSONObject> items, final boolean newest) {
		Collections.sort(items, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				int order = newest ? b.optString("update_time").compareTo(a.optString("update_time"))
						: Integer.compare(b.optInt("download_num"), a.optInt("download_num"));
				return order != 0 ? order : Integer.compare(a.optInt("id"), b.optInt("id"));
			}
		});
	}

	/** One page (page from 1, pagesize or the data's default) of the items. */
	private static JSONObject page(List<JSONObject> items, Map<String, String> form) throws Exception {
		int page = Math.max(1, intParam(form, "page", 1));
		int size = intParam(form, "pagesize", 0);
		if (size < 1) {
			size = config.getInt("default_pagesize");
		}
		int from = Math.min(items.size(), (page - 1) * size);
		int to = Math.min(items.size(), from + size);
		JSONArray data = new JSONArray();
		for (int i = from; i < to; i++) {
			data.put(view(items.get(i)));
		}
		boolean next = to < items.size();
		return ok().put("status", next ? 2 : 1).put("page_next", next).put("page", page).put("total", items.size())
				.put("data", data);
	}

	/** Themes by ident (a type or a tag name) and subject (subjectid), paged. */
	private static JSONObject themeList(Map<String, String> form) throws Exception {
		String ident = form.get("ident");
		int subjectId = intParam(form, "subjectid", Integer.MIN_VALUE);
		if (form.containsKey("subjectid") && byId(list(subjects, "subjects"), subjectId) == null
				&& !isDesigner(subjectId)) {
			return failed("no subject " + form.get("subjectid")).put("data", new JSONArray());
		}
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject theme : list(themes, "themes")) {
			if (form.containsKey("subjectid") && !contains(theme.optJSONArray("subjects"), subjectId)) {
				continue;
			}
			if (ident != null && ident.length() > 0 && !matches(theme, ident)) {
				continue;
			}
			items.add(theme);
		}
		sort(items, ident == null || "NEW".equalsIgnoreCase(ident));
		return page(items, form);
	}

	/** Themes of one tag (id), paged. */
	private static JSONObject tagList(Map<String, String> form) throws Exception {
		int tagId = intParam(form, "id", Integer.MIN_VALUE);
		if (byId(list(tags, "tags"), tagId) == null) {
			return failed("no tag " + form.get("id")).put("data", new JSONArray());
		}
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject theme : list(themes, "themes")) {
			if (contains(theme.optJSONArray("tags"), tagId)) {
				items.add(theme);
			}
		}
		sort(items, false);
		return page(items, form);
	}

	/** The recommended themes (at most count, when given) and the recommended apps. */
	private static JSONObject recommend(Map<String, String> form) throws Exception {
		int count = intParam(form, "count", 0);
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject theme : list(themes, "themes")) {
			if (theme.optBoolean("recommend")) {
				items.add(theme);
			}
		}
		sort(items, false);
		JSONArray data = new JSONArray();
		for (int i = 0; i < items.size() && (count <= 0 || i < count); i++) {
			data.put(view(items.get(i)));
		}
		JSONArray apps = new JSONArray();
		for (JSONObject app : list(themes, "apps")) {
			if (app.optBoolean("recommend")) {
				apps.put(view(app));
			}
		}
		return ok().put("data", data).put("apps", apps);
	}

	private static JSONArray allTags() throws Exception {
		JSONArray array = new JSONArray();
		for (JSONObject tag : list(tags, "tags")) {
			array.put(view(tag));
		}
		return array;
	}

	/** The sections named in type (a JSON array); this route knows "tag". */
	private static JSONObject tagSections(Map<String, String> form) throws Exception {
		JSONArray types = new JSONArray(form.containsKey("type") ? form.get("type") : "[]");
		JSONObject data = new JSONObject();
		for (int i = 0; i < types.length(); i++) {
			if ("tag".equals(types.optString(i))) {
				data.put("tag", allTags());
			}
		}
		return ok().put("data", data);
	}

	/** A subject or designer as sent, with its newest theme as first_theme. */
	private static JSONObject subjectView(JSONObject subject) throws Exception {
		JSONObject out = view(subject);
		List<JSONObject> owned = new ArrayList<JSONObject>();
		for (JSONObject theme : list(themes, "themes")) {
			if (contains(theme.optJSONArray("subjects"), subject.getInt("id"))) {
				owned.add(theme);
			}
		}
		sort(owned, true);
		if (!owned.isEmpty()) {
			out.put("first_theme", view(owned.get(0)));
		}
		return out;
	}

	/** The subjects and designers of a channel. */
	private static JSONArray channel(int channel) throws Exception {
		List<JSONObject> all = list(subjects, "subjects");
		all.addAll(list(subjects, "designers"));
		JSONArray array = new JSONArray();
		for (JSONObject subject : all) {
			if (contains(subject.optJSONArray("channels"), channel)) {
				array.put(subjectView(subject));
			}
		}
		return array;
	}

	/** One subject (id), the subjects of a channel (type), or those of the home channel. */
	private static JSONObject subjectList(Map<String, String> form) throws Exception {
		if (form.containsKey("id")) {
			int id = intParam(form, "id", Integer.MIN_VALUE);
			JSONObject subject = byId(list(subjects, "subjects"), id);
			if (subject == null) {
				subject = byId(list(subjects, "designers"), id);
			}
			JSONArray data = new JSONArray();
			if (subject != null) {
				data.put(subjectView(subject));
			}
			return ok().put("data", data);
		}
		return ok().put("data", channel(intParam(form, "type", config.getInt("home_channel"))));
	}

	/** A theme or app by id (appid) or package name (package). */
	private static JSONObject detail(Map<String, String> form) throws Exception {
		JSONObject item = null;
		if (form.containsKey("appid")) {
			int id = intParam(form, "appid", Integer.MIN_VALUE);
			item = byId(list(themes, "themes"), id);
			if (item == null) {
				item = byId(list(themes, "apps"), id);
			}
		} else if (form.containsKey("package")) {
			item = byPackage(form.get("package"));
		}
		if (item == null) {
			return failed("not found");
		}
		return ok().put("data", view(item));
	}

	/** The themes and apps of a [{pkg_name, ver_code}] list that have a higher ver_code here. */
	private static JSONArray newer(String packages) throws Exception {
		JSONArray result = new JSONArray();
		JSONArray asked = new JSONArray(packages == null ? "[]" : packages);
		for (int i = 0; i < asked.length(); i++) {
			JSONObject entry = asked.getJSONObject(i);
			JSONObject item = byPackage(entry.optString("pkg_name"));
			if (item != null && item.optInt("ver_code") > entry.optInt("ver_code")) {
				result.put(view(item));
			}
		}
		return result;
	}

	private static JSONObject update(Map<String, String> form) throws Exception {
		if (!form.containsKey("data")) {
			return failed("no data");
		}
		return ok().put("data", newer(form.get("data")));
	}

	/** Version and download of one package (pkg_name). */
	private static JSONObject packageInfo(Map<String, String> form) throws Exception {
		JSONObject item = byPackage(String.valueOf(form.get("pkg_name")));
		if (item == null) {
			return failed("no package " + form.get("pkg_name"));
		}
		JSONObject data = new JSONObject().put("pkg_name", item.getString("pkg_name"))
				.put("ver_code", item.optInt("ver_code")).put("ver_name", item.optString("ver_name"))
				.put("url", item.optString("down_url"));
		if (item.has("md5")) {
			data.put("md5", item.getString("md5"));
		}
		return ok().put("data", data);
	}

	private static long startOfDay(LocalDate day) {
		return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** The notices shown on date (yyyyMMdd, today when absent), with their times in ms. */
	private static JSONObject daily(Map<String, String> form) throws Exception {
		LocalDate day = form.containsKey("date") ? LocalDate.parse(form.get("date"), DateTimeFormatter.BASIC_ISO_DATE)
				: LocalDate.now();
		JSONArray data = new JSONArray();
		for (JSONObject notice : list(notices, "notices")) {
			LocalDate start = LocalDate.parse(notice.getString("start_date"));
			LocalDate end = LocalDate.parse(notice.getString("end_date"));
			if (day.isBefore(start) || day.isAfter(end)) {
				continue;
			}
			JSONObject item = view(notice);
			item.remove("start_date");
			item.remove("end_date");
			item.put("start_time", startOfDay(start)).put("end_time", startOfDay(end.plusDays(1)) - 1);
			data.put(item);
		}
		return ok().put("data", data);
	}

	/** Adds the votes ({"subject": {id: +1 or -1}}) and answers every total. */
	private static JSONObject digg(String path, Map<String, String> form) throws Exception {
		if (!form.containsKey("data")) {
			return failed("no data");
		}
		JSONObject votes = new JSONObject(form.get("data")).optJSONObject("subject");
		JSONObject totals = new JSONObject();
		synchronized (diggs) {
			Iterator<String> keys = votes == null ? Collections.<String>emptyIterator() : votes.keys();
			while (keys.hasNext()) {
				String id = keys.next();
				if (diggs.containsKey(id)) {
					diggs.put(id, diggs.get(id) + votes.getInt(id));
				}
			}
			for (Map.Entry<String, Integer> total : diggs.entrySet()) {
				totals.put(total.getKey(), total.getValue());
			}
		}
		StubServer.store(path, new JSONObject().put("data", new JSONObject(form.get("data"))));
		return ok().put("data", new JSONObject().put("subject", totals));
	}

	private static JSONObject logConfig() throws Exception {
		return new JSONObject(config.getJSONObject("log").toString());
	}

	/** Keeps an uploaded event (value) with the request's fields. */
	private static JSONObject event(String path, Map<String, String> form) throws Exception {
		String value = form.get("value");
		if (value == null || value.length() == 0) {
			return failed("no value");
		}
		JSONObject upload = new JSONObject();
		for (Map.Entry<String, String> field : form.entrySet()) {
			upload.put(field.getKey(), field.getValue());
		}
		StubServer.store(path, upload);
		return ok();
	}

	/** Per tab key of show_type, how many of its themes changed after since (ms). */
	private static JSONObject hasNew(long since) throws Exception {
		JSONObject counts = new JSONObject();
		JSONArray tabs = config.getJSONArray("show_type");
		for (int i = 0; i < tabs.length(); i++) {
			JSONObject tab = tabs.getJSONObject(i);
			if (tab.optInt("type") != 1) {
				continue;
			}
			int count = 0;
			for (JSONObject theme : list(themes, "themes")) {
				long changed = startOfDay(LocalDate.parse(theme.getString("update_time")));
				if (changed > since && matches(theme, tab.getString("theme_type"))) {
					count++;
				}
			}
			counts.put(tab.getString("key"), count);
		}
		return counts;
	}

	/** The apps for the bottom bar that are not among the installed packages (pkgs). */
	private static JSONArray bottomApps(String packages) throws Exception {
		JSONArray installed = new JSONArray(packages == null ? "[]" : packages);
		JSONArray result = new JSONArray();
		for (JSONObject app : list(themes, "apps")) {
			boolean present = false;
			for (int i = 0; i < installed.length(); i++) {
				present |= app.getString("pkg_name").equals(installed.getJSONObject(i).optString("pkg_name"));
			}
			if (app.optBoolean("bottom") && !present) {
				result.put(new JSONObject().put("id", app.getInt("id")).put("name", app.getString("name"))
						.put("pkg_name", app.getString("pkg_name")).put("icon_url", app.optString("icon_url"))
						.put("url", app.optString("market_url")));
			}
		}
		return result;
	}

	/**
	 * The start-up config: each section named in type (a JSON array). There is no account on this
	 * server, so "login" is left out.
	 */
	private static JSONObject startConfig(Map<String, String> form) throws Exception {
		if (!form.containsKey("type")) {
			return failed("no type");
		}
		JSONArray types = new JSONArray(form.get("type"));
		JSONObject data = new JSONObject();
		for (int i = 0; i < types.length(); i++) {
			String type = types.optString(i);
			if ("ad".equals(type)) {
				JSONObject ad = view(config.getJSONObject("ad"));
				ad.put("expire_time", System.currentTimeMillis()
						+ config.getJSONObject("ad").optLong("valid_days") * 24L * 3600L * 1000L);
				data.put("ad", ad);
			} else if ("has_new".equals(type)) {
				data.put("has_new", hasNew(longParam(form, "update_time", 0L)));
			} else if ("log".equals(type)) {
				data.put("log", logConfig());
			} else if ("pkgs".equals(type)) {
				data.put("pkgs", newer(form.get("pkgs")));
			} else if ("show_type".equals(type)) {
				data.put("show_type", new JSONArray(config.getJSONArray("show_type").toString()));
			} else if ("xml".equals(type)) {
				data.put("xml", new JSONObject(config.getJSONObject("xml").toString()));
			} else if ("bottom_apps".equals(type)) {
				data.put("bottom_apps", bottomApps(form.get("pkgs")));
			} else if ("subject".equals(type)) {
				data.put("subject", channel(config.getInt("home_channel")));
			} else if ("tag".equals(type)) {
				data.put("tag", allTags());
			}
		}
		return ok().put("data", data);
	}

	/** The online DIY categories of one DIY type (id), each with its sources of that type. */
	private static JSONObject diyCategories(Map<String, String> form) throws Exception {
		int typeId = intParam(form, "id", Integer.MIN_VALUE);
		if (typeId == Integer.MIN_VALUE) {
			return failed("no id");
		}
		JSONArray categories = new JSONArray();
		for (JSONObject category : list(diy, "categories")) {
			if (category.getInt("type_id") == typeId) {
				categories.put(view(category));
			}
		}
		return ok().put("data", new JSONObject().put("data", categories));
	}
}
