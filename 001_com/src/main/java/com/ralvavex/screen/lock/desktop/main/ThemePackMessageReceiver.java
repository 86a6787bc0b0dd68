/*
 * Handles a broadcast that carries packageName and message extras, and passes the message to a_2.a
 * only when packageName equals n.b(context).
 */
package com.ralvavex.screen.lock.desktop.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralvavex.main.lock.screenlock.n;
import com.ralvavex.main.main.a_2;

public class ThemePackMessageReceiver extends BroadcastReceiver {
	public static String LOCK_ACTIVITY_ACTION_THEME_POST_SETTING = "com.ralvavex.screen.start.theme.postsetting";

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// A missing packageName extra makes the equals call throw; this catch prints the stack
		// trace for that or any other failure and drops the broadcast.
		try {
			String packagename = intent.getStringExtra("packageName");
			Log.i("LOCK_ACTIVITY_ACTION_THEME_POST_SETTING", "packageName ==> " + packagename);
			String message = intent.getStringExtra("message");
			if (packagename.equals(n.b(context))) {
				Log.i("LOCK_ACTIVITY_ACTION_THEME_POST_SETTING", "message ==> " + message);
				a_2.a(message);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
