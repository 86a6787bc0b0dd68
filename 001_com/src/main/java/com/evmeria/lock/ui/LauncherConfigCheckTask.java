/*
 * If the stored ConfigLoadOk flag says configuration loaded before, this sets configLoaded on the
 * copy launcher and sends message 1 so its handler can advance.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.util.PrefUtils;

class LauncherConfigCheckTask implements Runnable {
	LauncherConfigCheckTask(CopyOfLauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (PrefUtils.getBoolean(activity, "LauncherActivity", "ConfigLoadOk",
				false)) {
			activity.configLoaded.set(true);

			activity.handler.sendEmptyMessage(1);
		}
	}

	private final CopyOfLauncherActivity activity;
}
