package com.evmeria.lock.model;

import org.json.JSONObject;

/**
 * 主题标签
 * 
 */
public class Tag {

	private int id;
	private String name;
	private String imageUrl;
	private String iconUrl;

	public Tag(JSONObject json) {
		id = json.optInt("id", -1);
		name = json.optString("name", null);
		imageUrl = json.optString("image_url", null);
		iconUrl = json.optString("icon_url", null);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}
}
