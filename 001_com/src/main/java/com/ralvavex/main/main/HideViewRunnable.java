package com.ralvavex.main.main;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fades the guide out; RemoveViewRunnable then takes it away.
 */
class HideViewRunnable implements Runnable {
	final LockViewManager manager;
	final View view;

	HideViewRunnable(LockViewManager lvm, View view) {
		manager = lvm;
		this.view = view;
	}

	@Override
	public void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(2000);
		fadeOut.setFillAfter(true);
		view.startAnimation(fadeOut);
	}
}
