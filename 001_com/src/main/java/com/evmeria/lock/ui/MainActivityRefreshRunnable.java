/*
 * Runnable that, when run, asks the main activity to show its DIY tip.
 */
package com.evmeria.lock.ui;

class MainActivityRefreshRunnable implements Runnable {

	final LockMainActivity activity;
	
	MainActivityRefreshRunnable(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showDiyTip();
	}

}
