/*
 * Fetches all configuration on a background thread, then sends message 1 once loadAll returns so
 * the loading screen can move on.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.net.ConfigRequest;
import com.evmeria.lock.util.Logger;

class LoadingConfigThread extends Thread {
	LoadingConfigThread(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new ConfigRequest(activity.context).loadAll();
		Logger.log("fetch config finish");

		activity.handler.sendEmptyMessage(1);
	}

	private final LoadingActivity activity;
}
