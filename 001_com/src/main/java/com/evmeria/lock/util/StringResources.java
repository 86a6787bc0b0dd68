package com.evmeria.lock.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;

/**
 * 字符串资源
 * Strings looked up by their key name (the name of the string resource).
 */
public class StringResources {
	private static StringResources instance = null;

	private final Context context;
	private final HashMap<String, String> cache = new HashMap<String, String>();

	private StringResources(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized StringResources getInstance(Context context) {
		if (instance == null) {
			instance = new StringResources(context);
		}
		return instance;
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * The string resource of that name; a key that names no resource comes back as itself.
	 */
	public synchronized String getString(String key) {
		String value = cache.get(key);
		if (value == null) {
			int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
			value = id != 0 ? context.getString(id) : key;
			cache.put(key, value);
		}
		return value;
	}
}
