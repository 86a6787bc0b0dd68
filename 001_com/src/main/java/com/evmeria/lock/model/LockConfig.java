package com.evmeria.lock.model;

import org.json.JSONObject;

/**
 * 锁屏配置 (服务器 xml): 字符串资源包的版本和地址
 * 
 */
public class LockConfig {

	public int verCode;
	/** 加密的字符串资源下载地址 */
	public String url;
	public String md5;
	public JSONObject json;

	public LockConfig(JSONObject object) {
		json = object;
		verCode = object.optInt("ver_code", -1);
		url = object.optString("url", null);
		md5 = object.optString("md5", null);
	}
}
