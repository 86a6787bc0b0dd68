// Stand-in for the app-obfuscated name "at" of Google Analytics SDK v3 MapBuilder (the SDK is not
// on the registry): at.a(category, action, label, value) is createEvent, at.a(category, interval, name, label) is
// createTiming, a() is build.
package com.google.analytics.tracking.android;

import java.util.Map;

public class at {
	private final MapBuilder builder;

	private at(MapBuilder builder) {
		this.builder = builder;
	}

	public static at a(String category, String action, String label, Long value) {
		return new at(MapBuilder.createEvent(category, action, label, value));
	}

	/** createTiming: category, interval in ms, name, label */
	public static at a(String category, Long intervalInMilliseconds, String name, String label) {
		return new at(MapBuilder.createTiming(category, intervalInMilliseconds, name, label));
	}

	public Map<String, String> a() {
		return builder.build();
	}
}
