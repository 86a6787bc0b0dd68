package com.evmeria.lock.model;

import org.json.JSONObject;

/**
 * 每日通知
 * 
 */
public class DailyItem {

	public int id;
	public String iconUrl;
	public String content;
	/** 1 打开主题; 2 打开链接; 3 打开应用; 4 打开主题 (不可下载) */
	public int actionType;
	/** 主题 id 或应用包名 */
	public String targetId;
	public String targetUrl;
	public long startTime;
	public long endTime;

	/**
	 * 缺少 id 时返回 null
	 */
	public static DailyItem fromJson(JSONObject json) {
		if (json == null || !json.has("id")) {
			return null;
		}
		DailyItem item = new DailyItem();
		item.id = json.optInt("id");
		item.iconUrl = json.optString("icon_url", null);
		item.content = json.optString("content", null);
		item.actionType = json.optInt("action_type", 0);
		item.targetId = json.optString("target_id", null);
		item.targetUrl = json.optString("target_url", null);
		item.startTime = json.optLong("start_time", 0);
		item.endTime = json.optLong("end_time", Long.MAX_VALUE);
		return item;
	}
}
