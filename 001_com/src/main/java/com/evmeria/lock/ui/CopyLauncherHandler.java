/*
 * On the handler's thread, message 1 calls goNext only while the activity is not destroyed and
 * configLoaded is true; other codes do nothing.
 */
package com.evmeria.lock.ui;

import android.os.Handler;
import android.os.Message;

class CopyLauncherHandler extends Handler {
	CopyLauncherHandler(CopyOfLauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!activity.destroyed && activity.configLoaded.get())
				activity.goNext();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	private final CopyOfLauncherActivity activity;
}
