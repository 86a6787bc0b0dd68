package com.ralvavex.slidtoolv2;

import android.content.SharedPreferences;

import com.ralvavex.slidtoolv2.common.AdConfig;

/**
 * Whether the slide tool has anything to show, kept in its preferences for the host
 * ("key_items_visible"); it is checked again at most once an hour.
 */
public class PrefsStore {

	private static final long CHECK_INTERVAL = 3600 * 1000L;

	private SharedPreferences prefs() {
		return AppUtils.getContext().getSharedPreferences("slid_global_config", AdConfig.sharedPrefsMode);
	}

	public boolean shouldCheck() {
		return System.currentTimeMillis() - prefs().getLong("key_items_check_time", 0) > CHECK_INTERVAL;
	}

	public void setVisible(boolean visible) {
		prefs().edit().putBoolean("key_items_visible", visible)
				.putLong("key_items_check_time", System.currentTimeMillis()).commit();
	}
}
