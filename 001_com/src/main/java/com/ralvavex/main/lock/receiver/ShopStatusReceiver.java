package com.ralvavex.main.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The shop was entered (LockMainActivity's broadcast), from where the settings are changed: in the
 * background, the weather settings are read again and the theme on the lock gets the weather anew
 * (status 0, as when the lock is built).
 */
public class ShopStatusReceiver extends BroadcastReceiver {

	public static final String ACTION_ENTER_SHOP = "com.lockscreen.enterShop";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_ENTER_SHOP.equals(intent.getAction())) {
			new Thread(new ShopRefreshTask(this, context, 0)).start();
		}
	}
}
