package com.ralvavex.main.main;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fades the guide in on the lock's dialog layer.
 */
class ShowViewRunnable implements Runnable {
	final LockViewManager manager;
	final View view;

	ShowViewRunnable(LockViewManager lvm, View view) {
		manager = lvm;
		this.view = view;
	}

	@Override
	public void run() {
		manager.dialogContainer.addView(view);
		AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(1000);
		view.startAnimation(fadeIn);
	}
}
