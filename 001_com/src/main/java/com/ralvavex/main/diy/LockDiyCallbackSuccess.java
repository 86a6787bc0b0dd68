package com.ralvavex.main.diy;

class LockDiyCallbackSuccess implements Runnable {
	final LockDiyCallback lockDiyCallback;

	LockDiyCallbackSuccess(LockDiyCallback lockDiyCallback) {
		this.lockDiyCallback = lockDiyCallback;
	}

	@Override
	public void run() {
		// With the engine's config in the scene, the quit dialog offers to discard, save or save as
		// new.
		lockDiyCallback.activity.dismissProgressDialog();
		lockDiyCallback.activity.showQuitDialog();
	}
}
