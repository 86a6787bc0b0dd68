package com.evmeria.lock.ui;

import java.util.ArrayList;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.SpecialThemeLoader;
import com.evmeria.lock.model.ThemeInfo;

/**
 * Receives the special themes SpecialThemeLoader loaded on the first launch: each one goes into
 * the theme cache, then the new-theme count is refreshed (message 1284).
 */
public class SpecialThemesCallback {
	final LockMainActivity activity;
	final SpecialThemeLoader loader;

	SpecialThemesCallback(LockMainActivity activity, SpecialThemeLoader loader) {
		this.activity = activity;
		this.loader = loader;
	}

	/**
	 * A null or empty list changes nothing.
	 */
	public void onLoaded(ArrayList<ThemeInfo> themes) {
		if (themes == null || themes.isEmpty()) {
			return;
		}
		for (ThemeInfo info : themes) {
			ThemeRepository.cacheTheme(info, true);
		}
		activity.loadListAndNotify();
	}
}
