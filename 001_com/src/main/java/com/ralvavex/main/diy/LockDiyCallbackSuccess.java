package com.ralvavex.main.diy;

class LockDiyCallbackSuccess implements Runnable {
	final LockDiyCallback lockDiyCallback;

	LockDiyCallbackSuccess(LockDiyCallback lockDiyCallback) {
		this.lockDiyCallback = lockDiyCallback;
	}

	@Override
	public void run() {
		// On success the editor closes.
		lockDiyCallback.activity.dismissProgressDialog();
		lockDiyCallback.activity.finish();
	}
}
