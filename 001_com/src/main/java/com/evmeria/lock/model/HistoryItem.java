package com.evmeria.lock.model;

import org.json.JSONObject;

/**
 * 底部推荐应用记录 (服务器 bottom_apps)
 * 
 */
public class HistoryItem {

	public int id;
	public String name;
	public String packageName;
	public String iconUrl;
	public String url;
	public int type;

	public HistoryItem(JSONObject json, int type) {
		this.id = json.optInt("id", -1);
		this.name = json.optString("name", null);
		this.packageName = json.optString("pkg_name", null);
		this.iconUrl = json.optString("icon_url", null);
		this.url = json.optString("url", null);
		this.type = type;
	}
}
