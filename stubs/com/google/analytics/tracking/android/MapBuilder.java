// Stand-in for Google Analytics SDK v3 com.google.analytics.tracking.android.MapBuilder (the SDK
// is not on the registry): builds the parameter map of one hit, with the SDK's parameter names.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> map = new HashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.set("&t", "event");
		builder.set("&ec", category);
		builder.set("&ea", action);
		builder.set("&el", label);
		builder.set("&ev", value == null ? null : Long.toString(value));
		return builder;
	}

	public static MapBuilder createTiming(String category, Long intervalInMilliseconds, String name, String label) {
		MapBuilder builder = new MapBuilder();
		builder.set("&t", "timing");
		builder.set("&utc", category);
		builder.set("&utt", intervalInMilliseconds == null ? null : Long.toString(intervalInMilliseconds));
		builder.set("&utv", name);
		builder.set("&utl", label);
		return builder;
	}

	public static MapBuilder createAppView() {
		return new MapBuilder().set("&t", "appview");
	}

	public static MapBuilder createException(String description, Boolean fatal) {
		MapBuilder builder = new MapBuilder();
		builder.set("&t", "exception");
		builder.set("&exd", description);
		builder.set("&exf", fatal == null ? null : (fatal ? "1" : "0"));
		return builder;
	}

	public MapBuilder set(String key, String value) {
		if (value != null) {
			map.put(key, value);
		} else {
			map.remove(key);
		}
		return this;
	}

	public String get(String key) {
		return map.get(key);
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(map);
	}
}
