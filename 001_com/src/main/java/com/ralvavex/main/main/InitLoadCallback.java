package com.ralvavex.main.main;

import android.content.Context;

/**
 * The theme's observer after a reload of the lock (refreshLockView), whose loading view starts the
 * theme itself when it has played.
 */
class InitLoadCallback extends LockScreenObserver {
	final LockViewManager manager;

	InitLoadCallback(LockViewManager lvm, Context context) {
		super(context);
		this.manager = lvm;
	}

	@Override
	public void onResumeFinish() {
		manager.onFinishResume();
	}
}
