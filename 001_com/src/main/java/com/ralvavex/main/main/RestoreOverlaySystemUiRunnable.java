package com.ralvavex.main.main;

import android.os.Build;

class RestoreOverlaySystemUiRunnable implements Runnable {
	final TouchForwardFrameLayout layout;

	RestoreOverlaySystemUiRunnable(TouchForwardFrameLayout touchForwardFrameLayout) {
		layout = touchForwardFrameLayout;
	}

	@Override
	public void run() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			layout.setSystemUiVisibility(layout.manager.modernVisibility);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			layout.setSystemUiVisibility(layout.manager.backRootVisibility);
		}
	}
}
