package com.ralvavex.main.main;

import android.os.Build;

class RestoreSystemUiRunnable implements Runnable {
	final KeyInterceptFrameLayout layout;

	RestoreSystemUiRunnable(KeyInterceptFrameLayout keyInterceptFrameLayout) {
		layout = keyInterceptFrameLayout;
	}

	@Override
	public void run() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			layout.setSystemUiVisibility(layout.manager.modernVisibility);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			layout.setSystemUiVisibility(layout.manager.lockRootVisibility);
		}
	}
}
