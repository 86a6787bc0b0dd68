package com.evmeria.lock.util;

import android.os.Message;

import com.evmeria.lock.model.AppUpdateInfo;
import com.evmeria.lock.net.SelfUpdateChecker;

/**
 * Update check asked for by the user (startUpdate), run through HandlerUtil.execute. A newer
 * version posts 12001 (update dialog); none posts 12006 with arg1 1 when the "newest version"
 * toast is wanted; a failed request only ends the progress (12007).
 */
class ManualUpdateTask implements Runnable {
	final VersionUpdater updater;
	final boolean showMessage;

	ManualUpdateTask(VersionUpdater updater, boolean showMessage) {
		this.updater = updater;
		this.showMessage = showMessage;
	}

	@Override
	public void run() {
		AppUpdateInfo info = new SelfUpdateChecker(updater.context).readVersionCode();
		if (info != null) {
			updater.updateInfo = info;
		}
		if (updater.updateInfo == null) {
			updater.handler.sendEmptyMessage(12007);
		} else if (updater.hasNewVersion()) {
			updater.handler.sendEmptyMessage(12001);
		} else {
			Message msg = new Message();
			msg.what = 12006;
			msg.arg1 = showMessage ? 1 : 0;
			updater.handler.sendMessage(msg);
		}
	}
}
