/*
 * Holds one app-update record read from a JSON object; the no-argument constructor leaves every
 * field at its Java default.
 */
package com.evmeria.lock.model;

import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Logger;

import org.json.JSONObject;

public class AppUpdateInfo {

	public int id;
	public String name;
	public String pkgName;
	public int verCode;
	public int versionCode;
	public String verName;
	public String desc;
	public String downUrl;
	public String marketUrl;
	public int downType;
	public String md5;
	public int pkgSize;
	public long updateTime;

	public AppUpdateInfo() {
	}

	/**
	 * Reads each key only when it is present, so absent keys keep their defaults (0 or null).
	 * getInt and getString throw on a value of the wrong type; the catch then logs the error and
	 * every later key is skipped, leaving a partly filled object.
	 */
	public AppUpdateInfo(JSONObject json) {
		try {
			if (json.has("id")) {
				id = json.getInt("id");
			}
			if (json.has("ver_code")) {
				verCode = json.getInt("ver_code");
			}
			if (json.has("name")) {
				name = json.getString("name");
			}
			if (json.has("pkg_name")) {
				pkgName = json.getString("pkg_name");
			}
			if (json.has("ver_code")) {
				// The same ver_code value is stored in both verCode and versionCode.
				versionCode = json.getInt("ver_code");
			}
			if (json.has("ver_name")) {
				verName = json.getString("ver_name");
			}
			if (json.has("desc")) {
				desc = json.getString("desc");
			}
			if (json.has("down_url")) {
				downUrl = json.getString("down_url");
			}
			if (json.has("update_time")) {
				updateTime = AppUtils.parseDateYmd(json.getString("update_time"));
			}
			if (json.has("pkg_size")) {
				pkgSize = json.getInt("pkg_size");
			}
			if (json.has("md5")) {
				md5 = json.getString("md5");
			}

			if (json.has("down_type")) {
				downType = json.getInt("down_type");
			}

			if (json.has("market_url")) {
				marketUrl = json.getString("market_url");
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
