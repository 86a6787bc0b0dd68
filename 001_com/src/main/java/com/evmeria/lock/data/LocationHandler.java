/*
 * Runs on the main thread and turns the codes sent by the locating threads into callbacks: 1
 * reports the city, 2 reports failure, 3 ends locating.
 */
package com.evmeria.lock.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LocationHandler extends Handler {

	LocationHelper owner;

	LocationHandler(LocationHelper mowner) {
		// The helper may be made on a thread without a looper (the shop's weather refresh).
		super(Looper.getMainLooper());
		this.owner = mowner;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (owner.callback != null && !owner.stopped) {
				owner.callback.onLocated(owner.locationInfo);
			}
			// The timeout is cancelled even when stopped suppresses the callback.
			owner.handler.removeCallbacks(owner.timeoutTask);
			break;
		case 2:
			if (owner.callback != null && !owner.stopped) {
				owner.callback.onLocateFailed(owner.locationInfo.location);
			}
			owner.handler.removeCallbacks(owner.timeoutTask);
			break;
		case 3:
			owner.finishLocating();
			break;

		}
	}

}
