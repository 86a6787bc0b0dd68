/*
 * On the handler's thread, message 1 calls goNext only while the launcher is not destroyed and
 * eventHandled is true; other codes do nothing.
 */
package com.evmeria.lock.ui;

import android.os.Handler;
import android.os.Message;

class LauncherHandler extends Handler {
	LauncherHandler(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!activity.destroyed && activity.eventHandled.get())
				activity.goNext();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	private final LauncherActivity activity;
}
