/*
 * Runnable that MyReceiver runs on a background thread: it starts the stats upload, then has the
 * receiver report its channel.
 */
package com.ralvavex.main.lock.receiver;

import android.content.Context;

import com.sdk.core.util.StatsUploader;

class ChannelInitTask implements Runnable {
	
	final MyReceiver receiver;
	final Context context;
	
	ChannelInitTask(MyReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
			
	@Override
	public void run() {
		StatsUploader.startUpload(context);
		receiver.reportChannel(context);
	}

}
