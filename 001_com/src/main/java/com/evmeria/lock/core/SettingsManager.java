package com.evmeria.lock.core;

import android.content.Context;

/**
 * The app's settings, one object for the process, which views keep (SliderToolView).
 */
public class SettingsManager {

	private static SettingsManager instance;

	private final Context context;

	private SettingsManager(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized SettingsManager getInstance(Context context) {
		if (instance == null) {
			instance = new SettingsManager(context);
		}
		return instance;
	}
}
