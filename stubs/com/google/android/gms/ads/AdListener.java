// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdListener (an ad service, not
// rebuilt): the ad events.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}
}
