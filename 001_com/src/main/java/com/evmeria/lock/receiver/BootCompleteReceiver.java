/*
 * Starts UpdateChecker's periodic check and schedules VersionUpdater's version check on every
 * broadcast it receives, whatever the action; the action is only logged.
 */
package com.evmeria.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.UpdateChecker;
import com.evmeria.lock.util.VersionUpdater;

public class BootCompleteReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception is swallowed so that a failure cannot propagate out of onReceive.
		try {
			String action = intent.getAction();
			Logger.log("BootCompleteReceiver : " + action);
			UpdateChecker.getInstance().startPeriodicCheck();
			VersionUpdater.getInstance(context).scheduleVersionCheck();
		} catch (Exception e) {
		}
	}
}
