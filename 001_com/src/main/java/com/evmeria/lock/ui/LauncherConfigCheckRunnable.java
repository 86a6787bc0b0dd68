/*
 * If the stored ConfigLoadOk flag says configuration loaded before, this marks the launcher's
 * event as handled and sends message 1 so the handler can advance.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.util.PrefUtils;

class LauncherConfigCheckRunnable implements Runnable {
	LauncherConfigCheckRunnable(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (PrefUtils.getBoolean(activity, "LauncherActivity", "ConfigLoadOk",
				false)) {
			activity.eventHandled.set(true);
			
			activity.handler.sendEmptyMessage(1);
		}
	}

	private final LauncherActivity activity;
}
