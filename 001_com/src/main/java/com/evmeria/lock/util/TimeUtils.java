package com.evmeria.lock.util;

import android.content.Context;

import com.evmeria.lock.cache.ThemeRepository;

/**
 * Expiry time of the push apps of the bottom tool panel: once it has passed, the panel loads them
 * again. 0 (never loaded) means expired.
 */
public class TimeUtils {
	private static final String FILE = "time_utils";
	private static final String KEY_EXPIRE_TIME = "push_apps_expire_time";

	public static long getExpireTime() {
		return ThemeRepository.context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
				.getLong(KEY_EXPIRE_TIME, 0);
	}

	public static void setExpireTime(long time) {
		ThemeRepository.context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
				.putLong(KEY_EXPIRE_TIME, time).commit();
	}
}
