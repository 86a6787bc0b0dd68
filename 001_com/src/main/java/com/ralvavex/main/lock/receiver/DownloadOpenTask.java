/*
 * Runnable that opens a downloaded file with AppUtil.openFile; DownloadStatusReceiver queues it on
 * LockViewManager to run once the lock view is ready.
 */
package com.ralvavex.main.lock.receiver;

import android.content.Context;

import com.evmeria.lock.util.AppUtil;

import java.io.File;

class DownloadOpenTask implements Runnable {

	final File file;
	final DownloadStatusReceiver receiver;
	final Context context;

	DownloadOpenTask(DownloadStatusReceiver receiver, Context context, File file) {
		this.receiver = receiver;
		this.context = context;
		this.file = file;
	}

	@Override
	public void run() {
		AppUtil.openFile(context, file);
	}
}
