package com.ralvavex.main.main;

import android.os.Build;

class RestoreSystemUiRunnable implements Runnable {
	final KeyInterceptFrameLayout layout;

	RestoreSystemUiRunnable(KeyInterceptFrameLayout keyInterceptFrameLayout) {
		layout = keyInterceptFrameLayout;
	}

	@Override
	public void run() {
		if (Build.VERSION.SDK_INT >= 19) {
			layout.setSystemUiVisibility(layout.manager.modernVisibility);
		} else if (Build.VERSION.SDK_INT >= 16) {
			layout.setSystemUiVisibility(layout.manager.lockRootVisibility);
		}
	}
}
