/*
 * Runnable that resets the weather configuration and then asks LockViewManager to send the weather
 * for the given type; any exception is printed and swallowed, so the thread ends quietly.
 */
package com.ralvavex.main.lock.receiver;

import android.content.Context;

import com.evmeria.lock.data.WeatherManager;
import com.ralvavex.main.main.LockViewManager;

class ShopRefreshTask implements Runnable {
	
	final ShopStatusReceiver receiver;
	final Context context;
	final int type;
	
	ShopRefreshTask(ShopStatusReceiver receiver, Context context, int type) {
		this.receiver = receiver;
		this.context = context;
		this.type = type;
	}
	
	@Override
	public void run() {
		try {
			WeatherManager.getInstance(context).resetConfig();
			LockViewManager.getInstance(context).sendWeather(type);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
