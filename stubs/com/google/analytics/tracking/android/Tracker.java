// Stand-in for Google Analytics SDK v3 com.google.analytics.tracking.android.Tracker (the SDK is
// not on the registry): keeps the fields set on it and the hits sent through it, sends nothing.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final String trackingId;
	private final Map<String, String> fields = new HashMap<String, String>();
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public String getTrackingId() {
		return trackingId;
	}

	public synchronized void set(String key, String value) {
		fields.put(key, value);
	}

	public synchronized String get(String key) {
		return fields.get(key);
	}

	/** The hit is the tracker's fields overlaid with the given parameters. */
	public synchronized void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(fields);
		if (params != null) {
			hit.putAll(params);
		}
		hits.add(hit);
	}

	public synchronized List<Map<String, String>> getSentHits() {
		return new ArrayList<Map<String, String>>(hits);
	}
}
