/*
 * Delivers a theme message to the animation view when the sending package is the current theme
 * pack. Otherwise it stores the message in the package_message preferences under the package name,
 * replacing any earlier message for that package. A missing packageName throws on equals and is
 * caught, so the message is dropped.
 */
package com.ralvavex.main.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralvavex.main.lock.screenlock.LockUtils;
import com.ralvavex.main.main.AnimViewManager;

public class ThemePackMessageReceiver extends BroadcastReceiver {
	public static String ACTION_THEME_POST_SETTING = "com.ralvavex.screen.start.theme.postsetting";
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String packageName = intent.getStringExtra("packageName");
			Log.i("LOCK_ACTIVITY_ACTION_THEME_POST_SETTING", "packageName ==> " + packageName);
			String message = intent.getStringExtra("message");
			if(packageName.equals(LockUtils.getCurrentThemePack(context))){
				Log.i("LOCK_ACTIVITY_ACTION_THEME_POST_SETTING", "message ==> " + message);
				AnimViewManager.postMessage(message);
					
			}else{
				Log.i("LOCK_ACTIVITY_ACTION_THEME_POST_SETTING", "save message ==> " + message);
				SharedPreferences sp = context.getSharedPreferences("package_message",Context.MODE_PRIVATE);
				sp.edit().putString(packageName, message).commit();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
