/*
 * A posted task that calls showDiyTipOnce on the lock main activity.
 */
package com.evmeria.lock.ui;

class LockMainRunnable implements Runnable {
	LockMainRunnable(LockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showDiyTipOnce();
	}

	private final LockMainActivity activity;
}
