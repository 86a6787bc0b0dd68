package com.ralvavex.main.main;

import android.view.ViewTreeObserver;

class RequestLayoutOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
	final LockViewManager manager;

	RequestLayoutOnPreDraw(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public boolean onPreDraw() {
		manager.dialogView.getViewTreeObserver().removeOnPreDrawListener(this);
		manager.backRoot.requestLayout();
		return true;
	}
}
