/*
 * Starts the version updater only when the activity's decor view has a window token whose binder
 * is still alive; otherwise it logs binder die and does nothing.
 */
package com.evmeria.lock.ui;

import android.os.IBinder;

import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.VersionUpdater;

class WindowTokenRunnable implements Runnable {

	final LockMainActivity activity;
	
	WindowTokenRunnable(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		IBinder token = activity.getWindow().getDecorView().getWindowToken();
		if(token != null && token.isBinderAlive()) {
			VersionUpdater updater = VersionUpdater.getInstance(activity.context);
			updater.startUpdate(activity, false);
		} else {
			Logger.log("binder die");
		}
	}

}
