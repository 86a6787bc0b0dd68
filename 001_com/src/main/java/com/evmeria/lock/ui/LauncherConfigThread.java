/*
 * Fetches all configuration off the main thread, then sends message 1 only if eventHandled is
 * already set, so the launcher advances once both conditions hold.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.net.ConfigRequest;
import com.evmeria.lock.util.Logger;

class LauncherConfigThread extends Thread {
	LauncherConfigThread(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new ConfigRequest(activity.context).loadAll();
		Logger.log("fetch config finish");

		if (activity.eventHandled.get())
			activity.handler.sendEmptyMessage(1);
	}

	private final LauncherActivity activity;
}
