/*
 * Runs on the handler's looper and, for message code 100, starts an update through the shared
 * VersionUpdater, while other message codes are ignored.
 */
package com.evmeria.lock;

import android.os.Handler;
import android.os.Message;

import com.evmeria.lock.util.VersionUpdater;

class RefreshHandler extends Handler {
	final  MainActivity activity;

	RefreshHandler(MainActivity mainActivity)
	{
		this.activity = mainActivity;
	}

	@Override
	public void handleMessage(Message message)
	{
		switch (message.what)
		{
			case 100:
				VersionUpdater.getInstance(this.activity.context).startUpdate(this.activity, true);
				break;
		}
	}
}
