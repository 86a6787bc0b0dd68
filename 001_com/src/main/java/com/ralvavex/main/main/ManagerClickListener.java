package com.ralvavex.main.main;

import android.view.View;

class ManagerClickListener implements View.OnClickListener {
	final LockViewManager manager;

	ManagerClickListener(LockViewManager dismissRunnable) {
		manager = dismissRunnable;
	}

	@Override
	public void onClick(View v) {
		manager.requestAd();
	}
}
