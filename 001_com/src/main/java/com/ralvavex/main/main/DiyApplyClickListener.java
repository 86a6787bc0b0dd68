package com.ralvavex.main.main;

import android.view.View;

import com.ralvavex.main.diy.DiySenceUtil;

/**
 * A tap on the guide: the guide goes and, through the unlock gate, the DIY editor opens on the
 * current scene.
 */
class DiyApplyClickListener extends RemoveViewClickListener implements Runnable {

	DiyApplyClickListener(LockViewManager lvm, View view) {
		super(lvm, view);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		manager.post(this);
	}

	@Override
	public void run() {
		DiySenceUtil.openSence(manager.context, DiySenceUtil.getCurrentSence(manager.context));
	}
}
