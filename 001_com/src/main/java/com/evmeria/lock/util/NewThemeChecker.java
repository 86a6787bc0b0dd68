package com.evmeria.lock.util;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.net.ConfigRequest;

/**
 * Alarm "com.hjoy.lock.check_new_themes": asks the config server for the has_new section on a
 * worker thread; HasNewHandler turns the answer into the tab badges.
 */
public class NewThemeChecker {
	/** ConfigRequest flag of the has_new section */
	private static final int FLAG_HAS_NEW = 0x40;

	private static NewThemeChecker instance = null;

	private NewThemeChecker() {
	}

	public static synchronized NewThemeChecker getInstance() {
		if (instance == null) {
			instance = new NewThemeChecker();
		}
		return instance;
	}

	public void checkNewThemes() {
		if (HasNewHandler.getInstance().isLoading()) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				new ConfigRequest(ThemeRepository.appContext).fetchConfig(FLAG_HAS_NEW);
			}
		}).start();
	}
}
