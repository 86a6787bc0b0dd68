/*
 * Maps a theme or app listing between JSON and public fields, adding to the name, id, package and
 * download fields it inherits. fromJson reads keys only when they are present and turns
 * comma-separated strings into lists. toJson writes most fields back under the same keys, so a
 * record can be stored as JSON and rebuilt. Key spellings such as intall_time and down_url are
 * shared by both directions, and the round trip depends on them matching.
 */
package com.evmeria.lock.model;

import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Logger;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 应用信息
 * 
 */
public class ThemeInfo extends BaseModel {

	public long pkgSize;
	public String thumbnailUrl;
	public String iconUrl;
	public String author;
	public String desc;
	public String verName;
	public int verCode; // 版本
	public int downloadNum;
	public double difficulty;
	public double ratingNum;
	public String md5;
	public boolean isApp;
	public long updateTime;
	public ArrayList screenShots;
	public long installTime;
	public boolean featured;
	public int status;
	public boolean disable = false;
	public boolean visible;
	public int sortOrder;
	public boolean checked = false;

	public boolean autoUpdate = false;
	public boolean pinned = false;
	public ArrayList flags = new ArrayList();
	public ArrayList appCategories = new ArrayList();

	public boolean needSet = false;
	public int minMainPkgVerCode;

	public int themeId;
	public boolean installed;
	public boolean current;
	public boolean diyEnabled;
	public boolean hasUpdate;
	public int updateState;
	public boolean queued;
	public int queuedStatus;
	public int sourceType;
	public String apkPath;

	/**
	 * Returns null for a null object. Keys are read in two guarded groups: an exception in the
	 * first group drops the whole record and returns null, while one in the second is logged and
	 * the object is returned with the fields set so far.
	 */
	public static ThemeInfo fromJson(JSONObject json) {
		ThemeInfo appInfo = null;
		if (json != null) {
			appInfo = new ThemeInfo();
			try {
				if (json.has("name")) {
					appInfo.name = json.optString("name");
				}

				if (json.has("thumbnail_url")) {
					appInfo.thumbnailUrl = json.optString("thumbnail_url");
				}
				if (json.has("down_url")) {
					appInfo.downloadUrl = json.optString("down_url");
				}
				if (json.has("market_url")) {
					appInfo.marketUrl = json.optString("market_url");
				}
				// A missing down_type defaults to 1; a present but non-numeric one becomes -1
				// through optInt's fallback.
				if (json.has("down_type")) {
					appInfo.downloadType = json.optInt("down_type", -1);
				} else {
					appInfo.downloadType = 1;
				}
				if (json.has("pkg_name")) {
					appInfo.packageName = json.optString("pkg_name");
				}
				if (json.has("pkg_size")) {
					appInfo.pkgSize = json.optLong("pkg_size");
				}
				if (json.has("author")) {
					appInfo.author = json.optString("author");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			try {
				if (json.has("disable")) {
					appInfo.disable = json.optBoolean("disable");
				}
				if (json.has("id")) {
					appInfo.id = json.optInt("id", -1);
				}
				if (json.has("is_app")) {
					// is_app is stored as an integer and only the value 1 counts as true;
					// autoUpdate follows the same rule.
					appInfo.isApp = json.optInt("is_app", -1) == 1;
				}
				if (json.has("intall_time")) {
					appInfo.installTime = json.optLong("intall_time");
				}

				if (json.has("icon_url")) {
					appInfo.iconUrl = json.optString("icon_url");
				}

				if (json.has("rating_num")) {
					appInfo.ratingNum = json.optDouble("rating_num");
				}

				if (json.has("ver_code")) {
					appInfo.verCode = json.optInt("ver_code", -1);
				}

				if (json.has("ver_name")) {
					appInfo.verName = json.optString("ver_name");
				}

				if (json.has("download_num")) {
					appInfo.downloadNum = json.optInt("download_num", -1);
				}

				if (json.has("update_time")) {
					appInfo.updateTime = AppUtils.parseDateYmd(json.optString("update_time"));
				}

				if (json.has("md5")) {
					appInfo.md5 = json.optString("md5");
				}

				if (json.has("auto_update")) {
					appInfo.autoUpdate = json.optInt("auto_update", -1) == 1;
				}

				if (json.has("difficulty")) {
					appInfo.difficulty = json.optDouble("difficulty");
				}

				if (json.has("min_main_pkg_ver_code")) {
					appInfo.minMainPkgVerCode = json.optInt("min_main_pkg_ver_code", -1);
				}

				if (json.has("is_need_set")) {
					appInfo.needSet = json.optBoolean("is_need_set");
				}

				// Screenshots arrive as one comma-separated string; each piece is trimmed and
				// empty pieces are dropped, so " a.png , ,b.png," yields two entries. screenShots
				// stays null when the key is absent, unlike flags and appCategories, which start
				// as empty lists.
				if (json.has("screen_shots")) {
					appInfo.screenShots = new ArrayList();
					String temp = json.optString("screen_shots");
					if (temp != null && !"".equals(temp.trim())) {
						String[] ary = temp.split("[,]");
						for (String str : ary) {
							try {
								String result = str.trim();
								if (result != null && !"".equals(result)) {
									appInfo.screenShots.add(result);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				if (json.has("desc")) {
					appInfo.desc = json.optString("desc");
				}

				// Flag pieces are lowercased with the default locale but not trimmed, so "Hot,
				// New" gives "hot" and " new"; categories below are handled the same way.
				if (json.has("flag")) {
					try {
						String str = json.optString("flag");
						if (str != null) {
							String[] flags = str.split(",");
							if (flags != null) {
								for (String flag : flags) {
									appInfo.flags.add(flag.toLowerCase(Locale.getDefault()));
								}
							}
						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				if (json.has("app_category")) {
					try {
						String str = json.optString("app_category");
						if (str != null) {
							String[] categories = str.split(",");
							if (categories != null) {
								for (String category : categories) {
									appInfo.appCategories.add(category.toLowerCase(Locale.getDefault()));
								}
							}
						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			} catch (Exception ex) {
				Logger.error(ex);
			}
		}
		return appInfo;
	}

	/**
	 * Calls put unconditionally for id, disable, is_app, down_type, rating_num, pkg_size,
	 * is_need_set, ver_code, author, download_num and update_time, and for most other strings only
	 * when they are non-null. Errors are printed and the object built so far is still returned.
	 */
	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			object.put("id", id);
			object.put("disable", disable);
			if (name != null) {
				object.put("name", name);
			}
			if (iconUrl != null) {
				object.put("icon_url", iconUrl);
			}
			if (thumbnailUrl != null) {
				object.put("thumbnail_url", thumbnailUrl);
			}
			if (downloadUrl != null) {
				object.put("down_url", downloadUrl);
			}
			if (marketUrl != null) {
				object.put("market_url", marketUrl);
			}
			// Written as 1 or 0 to match the integer test in fromJson.
			object.put("is_app", isApp ? 1 : 0);
			object.put("down_type", downloadType);
			object.put("rating_num", ratingNum);
			if (packageName != null) {
				object.put("pkg_name", packageName);
			}
			// installTime is written only when positive, so a zero time leaves the key out and
			// reads back as 0.
			if (installTime > 0) {
				object.put("intall_time", installTime);
			}
			object.put("pkg_size", pkgSize);
			object.put("is_need_set", needSet);
			object.put("ver_code", verCode);
			object.put("author", author);

			if (verName != null) {
				object.put("ver_name", verName);
			}
			object.put("download_num", downloadNum);
			object.put("update_time", AppUtils.formatDateYmd(updateTime));
			if (md5 != null) {
				object.put("md5", md5);
			}
			// Each screenshot is followed by a comma, including the last, so [a, b] becomes
			// "a,b,"; fromJson discards the empty final piece.
			if (screenShots != null && screenShots.size() > 0) {
				String shots = "";
				for (int i = 0; i < screenShots.size(); i++) {
					shots += (String) screenShots.get(i);
					shots += ",";
				}
				object.put("screen_shots", shots);
			}

			if (desc != null) {
				object.put("desc", desc);
			}

			// Flags and categories are joined with a comma only between items, so [hot, new]
			// becomes "hot,new".
			if (!flags.isEmpty()) {
				String flagStr = "";
				for (int i = 0; i < flags.size(); i++) {
					flagStr += (i > 0 ? "," : "") + flags.get(i);
				}
				object.put("flag", flagStr);
			}

			if (!appCategories.isEmpty()) {
				String categoryStr = "";
				for (int i = 0; i < appCategories.size(); i++) {
					categoryStr += (i > 0 ? "," : "") + appCategories.get(i);
				}
				object.put("app_category", categoryStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
