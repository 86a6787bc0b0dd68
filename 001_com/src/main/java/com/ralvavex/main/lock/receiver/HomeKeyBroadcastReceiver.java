/*
 * Watches close-system-dialogs broadcasts and acts on their reason extra: for both the home key
 * and the recent apps key, it shows the lock view again when the state is 2. It also sets
 * LockViewManager's need-back-activity flag, false for home and true for recent apps.
 */
package com.ralvavex.main.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvavex.main.main.LockViewManager;

public class HomeKeyBroadcastReceiver extends BroadcastReceiver {

	private final String reasonKey = "reason";

	private final String homeKeyReason = "homekey";

	private final String recentAppsReason = "recentapps";

	public HomeKeyBroadcastReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {

				String reason = intent.getStringExtra(reasonKey);

				if (reason != null) {

					if (reason.equals(homeKeyReason)) {

						// home
						LockViewManager.setNeedBackActivity(false);
						int status = LockViewManager.getState();

						if (status == 2) {
							LockViewManager.getInstance(context).showLockView(true, false);
						}
					} else if (reason.equals(recentAppsReason)) {
						// recent apps
						System.out.println("按下RECENT_APPS键");

						LockViewManager.setNeedBackActivity(true);
						int status = LockViewManager.getState();

						// In state 1 this sends a close-dialogs broadcast of its own; that
						// broadcast has no reason extra, so when it arrives back here it is
						// ignored.
						if (status == 1) {
							context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
						} else if (status == 2) {
							// The flag is cleared again before the lock view is reshown in state
							// 2.
							LockViewManager.setNeedBackActivity(false);
							LockViewManager.getInstance(context).showLockView(true, false);
						}
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
