package com.ralvavex.main.main;

import android.view.View;

/**
 * The system bars came back over the lock: they are hidden again.
 */
class SystemUiRestoreListener implements View.OnSystemUiVisibilityChangeListener {
	final LockViewManager manager;

	SystemUiRestoreListener(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		if (visibility != manager.modernVisibility) {
			manager.lockRoot.setSystemUiVisibility(manager.modernVisibility);
		}
	}
}
