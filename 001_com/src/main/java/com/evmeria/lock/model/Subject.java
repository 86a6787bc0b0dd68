package com.evmeria.lock.model;

import org.json.JSONObject;

/**
 * 专题 / 设计师
 * 
 */
public class Subject {

	public int id;
	public String name;
	public String title;
	public String url;
	public String detail;
	public String imageUrl;
	/** 0 banner; 1 打开专题; 2 打开 item */
	public int type;
	/** type 为 2 时打开的主题或应用 */
	public ThemeInfo item;
	/** 设计师的第一个主题 */
	public ThemeInfo firstTheme;

	public Subject() {
	}

	public Subject(JSONObject json) {
		id = json.optInt("id", -1);
		name = json.optString("name", null);
		title = json.optString("title", null);
		url = json.optString("url", null);
		detail = json.optString("detail", null);
		imageUrl = json.optString("image_url", null);
		type = json.optInt("type", 0);
		item = ThemeInfo.fromJson(json.optJSONObject("item"));
		firstTheme = ThemeInfo.fromJson(json.optJSONObject("first_theme"));
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof Subject) && ((Subject) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
