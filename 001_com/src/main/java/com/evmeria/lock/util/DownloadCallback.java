/*
 * Receives download events for the update package and routes them to the VersionUpdater held by
 * the DownloadThread. Unless the download is silent, start shows the download notification and
 * completion sends message 12004. Progress is forwarded at most once per second, and error, pause
 * and cancel are only logged.
 */
package com.evmeria.lock.util;

import android.os.Handler;

import com.ralvavex.common.download.DownloadListener;
import com.ralvavex.common.download.ResumableDownloadManager;
import com.ralvavex.common.download.DownloadProgress;
import com.ralvavex.config.RomConfig;

class DownloadCallback implements DownloadListener{
	final DownloadThread downloadThread;
	
	DownloadCallback(DownloadThread downloadThread) {
		this.downloadThread = downloadThread;
	}
	
	@Override
	public void onStart() {
		Logger.printWithTag(VersionUpdater.TAG, "下载开始");
		if (!downloadThread.updater.silent){
			downloadThread.updater.showDownloadNotification();
		}
	}

	@Override
	public void onProgress(DownloadProgress progress) {
		// lastProgressTime lives on the updater and starts at 0, so the first event passes; after
		// one forwarded at t=0, events at 400, 800 and 1200 ms forward only the one at 1200.
		if (System.currentTimeMillis() - downloadThread.updater.lastProgressTime > 1000) {
			downloadThread.updater.updateProgress(progress);
			downloadThread.updater.lastProgressTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onError(String message) {
		Logger.printWithTag(VersionUpdater.TAG, "下载出错");
	}

	@Override
	public void onPause() {
		Logger.printWithTag(VersionUpdater.TAG, "下载暂停");
	}

	@Override
	public void onComplete() {
		Logger.printWithTag(VersionUpdater.TAG, "下载完成");

		// Marks the task complete in the download manager before the install or the notification.
		ResumableDownloadManager.getInstance(downloadThread.updater.context).completeTask(downloadThread.updater.updateInfo.downUrl);
		
		if (!downloadThread.updater.silent){
			Handler handler = downloadThread.updater.handler;
			handler.sendEmptyMessage(12004);
		}
		
		Logger.printWithTag(VersionUpdater.TAG, "download finish->silent:" + downloadThread.updater.silent + ",isUpdateSilent:" + RomConfig.updateSilent);
		if (!downloadThread.updater.silent || RomConfig.updateSilent) {
			//非静默的时候，直接安装，静默的时候，如果支持静默安装，也直接安装
			downloadThread.updater.installPackage();
		} else {
			downloadThread.updater.showInstallNotification();
		}
	}

	@Override
	public void onCancel() {
		Logger.printWithTag(VersionUpdater.TAG, "下载取消");
	}
}
