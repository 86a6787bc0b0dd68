/*
 * Turns the locker off when the CLOSE_LOCKER action arrives from another package: it clears the
 * enabled preference and the showing flag, then tells LockViewManager that the lock changed.
 */
package com.ralvavex.main.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.main.lock.screenlock.LockUtils;
import com.ralvavex.main.main.LockViewManager;

public class CloseLockReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing action throws on equals and is caught below, so the broadcast is dropped.
		try {
			String action = intent.getAction();
			if (action.equals("com.ralvavex.main.CLOSE_LOCKER")) {
				String sender = intent.getStringExtra("sender_package");
				// A broadcast with no sender, or one sent by this same package, is ignored.
				if (!TextUtils.isEmpty(sender) && !sender.equals(context.getPackageName())) {
					LockPrefs.setLockerEnabled(false);
					LockUtils.setLockShowing(false);
					LockViewManager.getInstance(context).onLockChanged(LockUtils.isLockShowing(), false);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
