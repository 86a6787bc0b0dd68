/*
 * Runnable that checks for a newer app version and, when one exists, either starts a silent update
 * with doUpdate(true) if auto-install is allowed, or posts notification 73730, which opens
 * LockMainActivity with the action_update extra.
 */
package com.evmeria.lock.util;

import android.content.Intent;

import com.evmeria.lock.ui.LockMainActivity;
import com.ralvavex.screen.lock.screenlock.R;

class CheckNewVersionTask implements Runnable{
	final VersionUpdater updater;
	
	CheckNewVersionTask(VersionUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void run() {
		boolean hasNewVersion = updater.checkNewVersion();
		if(hasNewVersion){
			// canAutoInstall needs Google-based updates off, the auto-update preference on and a
			// network.
			if (updater.canAutoInstall()) {
				updater.doUpdate(true);
			} else {
				Intent intent = new Intent(updater.context, LockMainActivity.class);
				intent.putExtra("action", "action_update");
				
				NotificationHelper.showNotification(
						updater.context, R.drawable.ic_launcher,
						73730,
						updater.context.getString(R.string.new_version_message),
						updater.context.getApplicationInfo().loadLabel(updater.context.getPackageManager()).toString(),
						updater.context.getString(R.string.new_version_message),
						intent);
			}
		}
	}
}
