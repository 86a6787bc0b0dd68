package com.ralvavex.main.main;

import android.util.Log;
import android.view.View;

class AdEventListener extends com.google.android.gms.ads.AdListener {
	final LockViewManager manager;

	AdEventListener(LockViewManager lvm) {
		super();
		manager = lvm;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		LockViewManager.mainHandler.postDelayed(
				new AdRequestRunnable(this), 10000L);
	}

	@Override
	public void onAdOpened() {
		Log.i("LockViewManager", "onAdOpened");
		manager.floatWindow.setVisibility(View.GONE);
		manager.floatView.clearAnimation();
		manager.floatView.startAnimation(manager.fadeAnimation);
		manager.floatContainer.setVisibility(View.VISIBLE);
		manager.dismiss(null);
	}
}
