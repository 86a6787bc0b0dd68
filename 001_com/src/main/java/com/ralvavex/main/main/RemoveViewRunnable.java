package com.ralvavex.main.main;

import android.view.View;

/**
 * Takes the guide off the lock's dialog layer (if it is still there).
 */
class RemoveViewRunnable implements Runnable {
	final LockViewManager manager;
	final View view;

	RemoveViewRunnable(LockViewManager lvm, View view) {
		manager = lvm;
		this.view = view;
	}

	@Override
	public void run() {
		view.clearAnimation();
		manager.dialogContainer.removeView(view);
	}
}
