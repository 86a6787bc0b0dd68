package com.ralvavex.main.main;

import android.content.Context;

/**
 * The theme's observer on the first build of the lock: once the theme has loaded, the loading view
 * goes and the theme starts (with the weather again when asked).
 */
class BooleanLoadCallback extends LockScreenObserver {
	final LockViewManager manager;
	final boolean canWeather;

	BooleanLoadCallback(LockViewManager lvm, Context context, boolean canWeather) {
		super(context);
		this.manager = lvm;
		this.canWeather = canWeather;
	}

	@Override
	public void onLoadFinish(boolean success) {
		manager.finishLoad(success);
		if (canWeather) {
			manager.sendWeather(0);
		}
	}

	@Override
	public void onResumeFinish() {
		manager.onFinishResume();
	}
}
