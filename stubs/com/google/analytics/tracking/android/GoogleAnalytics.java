// Stand-in for Google Analytics SDK v3 com.google.analytics.tracking.android.GoogleAnalytics (the
// SDK is not on the registry): hands out one Tracker per tracking id.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
	private Tracker defaultTracker;

	GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/** The first tracker made becomes the default one, which EasyTracker uses. */
	public synchronized Tracker getTracker(String trackingId) {
		Tracker tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(trackingId);
			trackers.put(trackingId, tracker);
			if (defaultTracker == null) {
				defaultTracker = tracker;
			}
		}
		return tracker;
	}

	public synchronized Tracker getDefaultTracker() {
		return defaultTracker;
	}
}
