package com.ralvavex.main.main;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Sends a lock-screen event (for example "解锁", unlock) off the main thread; path is its label.
 */
class AnalyticsEventRunnable implements Runnable {
	final LockViewManager manager;
	final String name;
	final String path;

	AnalyticsEventRunnable(LockViewManager lvm, String name, String path) {
		manager = lvm;
		this.name = name;
		this.path = path;
	}

	@Override
	public void run() {
		EasyTracker.getInstance(manager.context).send(MapBuilder.createEvent("锁屏界面", name, path, 0L).build());
	}
}
