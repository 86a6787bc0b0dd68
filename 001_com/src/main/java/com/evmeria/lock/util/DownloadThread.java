/*
 * Thread that starts the resumable download of updateInfo.downUrl into FilePaths.updateDir,
 * passing a DownloadCallback that reports to this thread's updater.
 */
package com.evmeria.lock.util;

import com.evmeria.lock.path.FilePaths;
import com.ralvavex.common.download.ResumableDownloadManager;

class DownloadThread extends Thread{
	final VersionUpdater updater;
	DownloadThread(VersionUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void run() {
		ResumableDownloadManager.getInstance(updater.context).download(updater.updateInfo.downUrl, FilePaths.updateDir, new DownloadCallback(this));
	}
}
