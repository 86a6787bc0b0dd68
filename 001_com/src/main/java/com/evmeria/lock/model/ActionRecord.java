package com.evmeria.lock.model;

import org.json.JSONObject;

/**
 * 广告配置 (服务器 ad): 广告包地址和有效期
 * 
 */
public class ActionRecord {

	public int id;
	/** 广告包 (zip, 含 index.html) 的下载地址 */
	public String url;
	public String md5;
	/** 过期时间 (毫秒) */
	public long expireTime;
	public String json;

	public ActionRecord(JSONObject object) {
		id = object.optInt("id", -1);
		url = object.optString("url", null);
		md5 = object.optString("md5", null);
		expireTime = object.optLong("expire_time", 0);
		json = object.toString();
	}
}
