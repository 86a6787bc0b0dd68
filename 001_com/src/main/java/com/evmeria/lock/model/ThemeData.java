package com.evmeria.lock.model;

import org.json.JSONObject;

/**
 * 首页标签 (服务器 show_type)
 * 
 */
public class ThemeData {

	public String title;
	public String key;
	/** NEW, HOT, TAG, DESIGN, DIY */
	public String themeType;
	/** 1 在线列表; 3 本地 */
	public int type;
	public int position;

	public ThemeData() {
	}

	public ThemeData(JSONObject json) {
		title = json.optString("title", null);
		key = json.optString("key", null);
		themeType = json.optString("theme_type", null);
		type = json.optInt("type", 1);
		position = json.optInt("position", 0);
	}
}
