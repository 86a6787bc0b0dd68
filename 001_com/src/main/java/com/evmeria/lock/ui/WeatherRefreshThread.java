/*
 * Background thread that records a launch, clamps a negative enterChannel to 0, cleans the cache,
 * and queues an analytics extra event for that channel.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;

class WeatherRefreshThread extends Thread {

	final LockMainActivity activity;
	
	WeatherRefreshThread(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.recordLaunch();
		if(activity.enterChannel < 0) {
			activity.enterChannel = 0;
		}
		activity.cleanupCache();
		
		OfflineEventQueue.getInstance().add(AnalyticsAgent.forExtra(activity.enterChannel));
	}

}
