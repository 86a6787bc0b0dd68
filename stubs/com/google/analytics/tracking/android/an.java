// Stand-in for the app-obfuscated name "an" of Google Analytics SDK v3 GoogleAnalytics (the SDK is
// not on the registry): an.a(context) is getInstance, a(trackingId) is getTracker.
package com.google.analytics.tracking.android;

import android.content.Context;

public class an {
	private final GoogleAnalytics analytics;

	private an(GoogleAnalytics analytics) {
		this.analytics = analytics;
	}

	public static an a(Context context) {
		return new an(GoogleAnalytics.getInstance(context));
	}

	public Tracker a(String trackingId) {
		return analytics.getTracker(trackingId);
	}
}
