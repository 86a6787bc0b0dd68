package com.ralvavex.main.main;

import android.view.View;

class ToggleBarClickListener implements View.OnClickListener {
	final LockViewManager manager;

	ToggleBarClickListener(LockViewManager lockViewManager) {
		manager = lockViewManager;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
		manager.floatView.clearAnimation();
		manager.floatView.startAnimation(manager.fadeAnimation);
		manager.floatContainer.setVisibility(View.VISIBLE);
	}
}
