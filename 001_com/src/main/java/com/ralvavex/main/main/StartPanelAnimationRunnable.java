package com.ralvavex.main.main;

/**
 * The theme runs again on the screen: a theme pack shown for the first time (not yet unlocked
 * from) gets the guide, on the lock view's dialog layer. The engine may run again while no lock
 * view was built (its build failed), and then there is nowhere to show the guide.
 */
class StartPanelAnimationRunnable implements Runnable {
	final LockViewManager manager;

	StartPanelAnimationRunnable(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void run() {
		if (LockViewManager.getState() == 1 && manager.dialogContainer != null && manager.contentCallback != null
				&& manager.contentCallback.isFirstUsed()) {
			manager.showGuide();
		}
	}
}
