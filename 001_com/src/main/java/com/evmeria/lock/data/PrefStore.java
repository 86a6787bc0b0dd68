package com.evmeria.lock.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的字符串键值 (SharedPreferences "pref_store")
 * 
 */
public class PrefStore {

	private final SharedPreferences prefs;

	public PrefStore(Context context) {
		prefs = context.getSharedPreferences("pref_store", Context.MODE_PRIVATE);
	}

	public String get(String key) {
		return prefs.getString(key, null);
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
