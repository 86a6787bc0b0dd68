package com.ralvavex.main.lock.screenlock;

import android.content.Intent;

/**
 * Starts the intent from the service once the lock lets it through.
 */
class StartActivityTask implements Runnable {
	final LockControllerService service;
	final Intent intent;

	StartActivityTask(LockControllerService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}

	@Override
	public void run() {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(intent);
	}
}
