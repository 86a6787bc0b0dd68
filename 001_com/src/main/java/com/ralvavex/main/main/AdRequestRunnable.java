package com.ralvavex.main.main;

class AdRequestRunnable implements Runnable {
	final AdEventListener listener;

	AdRequestRunnable(AdEventListener adEventListener) {
		listener = adEventListener;
	}

	@Override
	public void run() {
		listener.manager.adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}
}
