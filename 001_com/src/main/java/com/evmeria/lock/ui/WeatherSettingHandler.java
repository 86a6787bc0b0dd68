/*
 * Only message 1 does anything: it shows the location-failed dialog from the handler's thread.
 */
package com.evmeria.lock.ui;

import android.os.Handler;
import android.os.Message;

class WeatherSettingHandler extends Handler {

	WeatherSettingHandler(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.showLocationFailedDialog();
			break;
		default:
			break;
		}
	}

	private final WeatherSettingActivity activity;
}
