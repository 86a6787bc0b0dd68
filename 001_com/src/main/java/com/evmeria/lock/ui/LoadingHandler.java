/*
 * Message 1, sent after the configuration fetch, opens the guide unless the loading activity is
 * already destroyed; other codes do nothing.
 */
package com.evmeria.lock.ui;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
	LoadingHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!activity.destroyed)
				activity.goToGuide();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	private final LoadingActivity activity;
}
