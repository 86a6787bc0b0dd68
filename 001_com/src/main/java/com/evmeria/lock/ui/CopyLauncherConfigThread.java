/*
 * Fetches all configuration off the main thread, then sends message 1 to the activity's handler
 * only if configLoaded is already set, so leaving the screen waits for both.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.net.ConfigRequest;
import com.evmeria.lock.util.Logger;

class CopyLauncherConfigThread extends Thread {
	CopyLauncherConfigThread(CopyOfLauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new ConfigRequest(activity.context).loadAll();
		Logger.log("fetch config finish");

		if (activity.configLoaded.get())
			activity.handler.sendEmptyMessage(1);
	}

	private final CopyOfLauncherActivity activity;
}
