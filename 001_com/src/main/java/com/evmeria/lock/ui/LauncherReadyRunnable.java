/*
 * Sets eventHandled and then calls goNext directly, without going through the handler.
 */
package com.evmeria.lock.ui;

class LauncherReadyRunnable implements Runnable {
	LauncherReadyRunnable(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.eventHandled.set(true);
		activity.goNext();
	}

	private final LauncherActivity activity;
}
