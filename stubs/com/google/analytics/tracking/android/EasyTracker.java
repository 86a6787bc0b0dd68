// Stand-in for Google Analytics SDK v3 com.google.analytics.tracking.android.EasyTracker (the SDK
// is not on the registry): the app-wide tracker; hits go to the default tracker when there is
// one, and are kept here otherwise.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Map;

public class EasyTracker extends Tracker {
	private static EasyTracker instance;

	private final Context context;

	EasyTracker(Context context) {
		super(null);
		this.context = context;
	}

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	@Override
	public void send(Map<String, String> params) {
		Tracker tracker = GoogleAnalytics.getInstance(context).getDefaultTracker();
		if (tracker != null) {
			tracker.send(params);
		}
		super.send(params);
	}
}
