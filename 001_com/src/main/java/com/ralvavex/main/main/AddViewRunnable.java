package com.ralvavex.main.main;

import android.view.View;

/**
 * Shows a view (the share panel) on the lock's dialog layer, and puts that layer on the screen when
 * it is not there yet. No view (nothing to share with): nothing shows.
 */
class AddViewRunnable implements Runnable {
	final LockViewManager manager;
	final View view;

	AddViewRunnable(LockViewManager lvm, View view) {
		manager = lvm;
		this.view = view;
	}

	@Override
	public void run() {
		if (view == null || manager.backRoot == null) {
			return;
		}
		if (!manager.backRoot.attachedToWindow) {
			try {
				manager.windowManager.addView(manager.backRoot, manager.backParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		manager.backRoot.setVisibility(View.VISIBLE);
		manager.dialogContainer.addView(view);
		view.bringToFront();
	}
}
