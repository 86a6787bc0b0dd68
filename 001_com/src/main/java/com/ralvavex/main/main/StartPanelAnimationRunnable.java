package com.ralvavex.main.main;

/**
 * The theme runs again on the screen: a theme pack shown for the first time (not yet unlocked
 * from) gets the guide.
 */
class StartPanelAnimationRunnable implements Runnable {
	final LockViewManager manager;

	StartPanelAnimationRunnable(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void run() {
		if (LockViewManager.getState() == 1 && manager.contentCallback != null
				&& manager.contentCallback.isFirstUsed()) {
			manager.showGuide();
		}
	}
}
