// Stand-in for the app-obfuscated name "p" of Google Analytics SDK v3 EasyTracker (the SDK is not
// on the registry): p.a(context) is getInstance, a(map) is send.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Map;

public class p {
	private final EasyTracker tracker;

	private p(EasyTracker tracker) {
		this.tracker = tracker;
	}

	public static p a(Context context) {
		return new p(EasyTracker.getInstance(context));
	}

	public void a(Map<String, String> params) {
		tracker.send(params);
	}
}
