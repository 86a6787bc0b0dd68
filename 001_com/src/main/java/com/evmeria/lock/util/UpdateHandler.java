/*
 * Runs the update UI steps that VersionUpdater and DownloadCallback post as message codes. 12001
 * shows the update dialog, 12002 the install dialog, 12003 applies progress and 12004 shows the
 * finished notification. 12005 shows the in-progress toast, 12006 handles up-to-date, and 12007 or
 * 12008 only dismiss the progress dialog.
 */
package com.evmeria.lock.util;

import android.os.Handler;
import android.os.Message;

import com.ralvavex.screen.lock.screenlock.R;

class UpdateHandler extends Handler{
	final VersionUpdater updater;
	
	UpdateHandler(VersionUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int id = msg.what;
		switch (id) {
		case 12001: {
			updater.showUpdateDialog();
		}
			break;
		case 12006: {
			 DialogUtil.dismissProgress();
			 
			 // arg1 is 1 only when startUpdate was asked to show messages, so background checks
			 // close the progress dialog without a toast.
			 if (msg.arg1 == 1){
				 updater.showMessage(updater.lookupString("lab_is_newest_pkg"));
			 }
		}
			break;
		case 12003: {
			int progressValue = msg.getData().getInt("progressValue");
			Logger.printWithTag(VersionUpdater.TAG, String.valueOf("MSG_DOWNLOAD_UPDATE:" + progressValue));
			if (updater.notification != null){
				// At 100 the views keep their last value, but the notification is still reposted.
				if (progressValue != 100) {
					updater.notification.contentView.setProgressBar(R.id.progress, 100, progressValue, false);
					updater.notification.contentView.setTextViewText(R.id.rate, progressValue + "%");
				}
				updater.notificationManager.notify(updater.updateInfo.id, updater.notification);
			}
		}
			break;
		case 12004: {
			updater.showDownloadFinishNotification();
		}
			break;
		case 12002: {
			updater.showInstallDialog();
		}
			break;
		case 12007:
		case 12008: {
			DialogUtil.dismissProgress();
		}
			break;
		case 12005: {
			updater.showMessage(updater.updatingText);
		}
			break;
		}
	}
}
