/*
 * Runnable that opens the weather settings activity through an implicit action with the default
 * category, using the observer's context; if no activity matches, the error is caught and logged.
 */
package com.ralvavex.main.main;

import android.content.Intent;

class WeatherSettingTask implements Runnable{
	
	final LockScreenObserver owner;
	
	WeatherSettingTask(LockScreenObserver owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent("com.ralvavex.screen.weathersetting");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			owner.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
