package com.ralvavex.main.main;

/**
 * The theme has loaded: the loading view goes and, when the lock is on the screen, the theme
 * starts with the state messages kept for it.
 */
class FinishLoadRunnable implements Runnable {
	final LockViewManager manager;

	FinishLoadRunnable(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void run() {
		if (manager.loadingView != null) {
			manager.loadingView.hide();
		}
		if (!manager.keepHidden && LockViewManager.getState() == 1) {
			AnimViewManager.resume();
			manager.flushPending();
		}
	}
}
