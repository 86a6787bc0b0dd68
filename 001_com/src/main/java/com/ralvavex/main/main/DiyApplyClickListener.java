package com.ralvavex.main.main;

import android.view.View;

import com.ralvavex.main.diy.DiySenceUtil;

/**
 * A tap on the guide: the guide goes and, through the unlock gate, the DIY editor opens on the
 * current scene.
 */
class DiyApplyClickListener implements View.OnClickListener, Runnable {
	final LockViewManager manager;
	final View view;

	DiyApplyClickListener(LockViewManager lvm, View view) {
		manager = lvm;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.clearAnimation();
		manager.dialogContainer.removeView(view);
		manager.post(this);
	}

	@Override
	public void run() {
		DiySenceUtil.openSence(manager.context, DiySenceUtil.getCurrentSence(manager.context));
	}
}
