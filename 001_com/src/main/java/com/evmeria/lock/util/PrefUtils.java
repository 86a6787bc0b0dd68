package com.evmeria.lock.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences helpers: each call names the preference file and the key.
 */
public class PrefUtils {

	public static SharedPreferences getPrefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String file, String key, int defValue) {
		return getPrefs(context, file).getInt(key, defValue);
	}

	public static void putInt(Context context, String file, String key, int value) {
		getPrefs(context, file).edit().putInt(key, value).commit();
	}

	public static String getString(Context context, String file, String key, String defValue) {
		return getPrefs(context, file).getString(key, defValue);
	}

	public static void putString(Context context, String file, String key, String value) {
		getPrefs(context, file).edit().putString(key, value).commit();
	}

	public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
		return getPrefs(context, file).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String file, String key, boolean value) {
		getPrefs(context, file).edit().putBoolean(key, value).commit();
	}

	/**
	 * Replaces the whole file with the entries of the map.
	 */
	public static void saveMap(Context context, String file, Map<String, ?> map) {
		SharedPreferences.Editor editor = getPrefs(context, file).edit();
		editor.clear();
		for (Map.Entry<String, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Integer) {
				editor.putInt(entry.getKey(), (Integer) value);
			} else if (value instanceof Long) {
				editor.putLong(entry.getKey(), (Long) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(entry.getKey(), (Boolean) value);
			} else if (value instanceof Float) {
				editor.putFloat(entry.getKey(), (Float) value);
			} else if (value != null) {
				editor.putString(entry.getKey(), value.toString());
			}
		}
		editor.commit();
	}

	/**
	 * Keeps one event record (for example an exception log keyed by its time) in the file.
	 */
	public static void recordEvent(Context context, String file, String key, String value) {
		putString(context, file, key, value);
	}
}
