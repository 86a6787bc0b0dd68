package com.ralvavex.main.main;

import android.view.View;

/**
 * The share panel's cancel button, the guide's close button: the panel goes, the lock stays.
 */
class RemoveViewClickListener implements View.OnClickListener {
	final LockViewManager manager;
	final View view;

	RemoveViewClickListener(LockViewManager lvm, View view) {
		manager = lvm;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.clearAnimation();
		manager.dialogContainer.removeView(view);
	}
}
