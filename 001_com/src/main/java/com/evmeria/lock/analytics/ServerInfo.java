/*
 * Holds the server's analytics settings and converts them to and from JSON. parse returns null
 * when interval, length or conf is missing or invalid, and sets enabled only when conf is
 * positive.
 */
package com.evmeria.lock.analytics;

import com.evmeria.lock.util.Logger;

import org.json.JSONObject;

public class ServerInfo {
	public boolean enabled = true;
	public long interval;
	public int length;
	public long conf;
	
	public static ServerInfo parse(JSONObject json){
		ServerInfo info = null;
		try{
			info = new ServerInfo();
			info.interval = json.getLong("interval");
			info.length = json.getInt("length");
			info.conf = json.getLong("conf");
			info.enabled = info.conf > 0;
		}catch(Exception ex){
			Logger.logException(ex);
			info = null;
		}
		return info;
	}
	
	/**
	 * enabled is not written out because parse derives it again from conf.
	 */
	public static JSONObject toJson(ServerInfo info){
		JSONObject json = null;
		try{
			json = new JSONObject();
			json.put("interval", info.interval);
			json.put("length", info.length);
			json.put("conf", info.conf);
		}catch(Exception ex){
			Logger.logException(ex);
			json = null;
		}
		return json;
	}
}
