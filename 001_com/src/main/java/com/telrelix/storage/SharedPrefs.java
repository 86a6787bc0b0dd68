/*
 * Stores and reads single values in the private "share_data" preferences file, choosing the typed
 * method from the runtime type of the value or of the default.
 */
package com.telrelix.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

	public static void remove(Context context, String key) {
		SharedPreferences.Editor local = context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
		local.remove(key);
		// Saved through EditorCommitter, so the write may finish after this method returns.
		EditorCommitter.apply(local);
	}

	public static void put(Context context, String key, Object object) {
		SharedPreferences.Editor local = context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
		if (object instanceof String) {
			local.putString(key, (String) object);
		} else if (object instanceof Integer) {
			local.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			local.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			local.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			local.putLong(key, (Long) object);
		} else {
			// Any other type is stored as its text, so a Double 2.5 becomes the string "2.5".
			local.putString(key, object.toString());
		}

		EditorCommitter.apply(local);
	}

	public static Object get(Context context, String key, Object object) {
		SharedPreferences prefs = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
		// The default's type picks the getter, so it must match how the key was stored; get(ctx,
		// k, 0.0) returns null because Double is not handled.
		if (object instanceof String) {
			return prefs.getString(key, (String) object);
		} else if (object instanceof Integer) {
			return prefs.getInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			return prefs.getBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			return prefs.getFloat(key, (Float) object);
		} else if (object instanceof Long) {
			return prefs.getLong(key, (Long) object);
		} else {
			return null;
		}
	}
}
