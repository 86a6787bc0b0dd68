/*
 * On an empty config, removes the progress dialog and shows the editor controls again, leaving the
 * user in the editor.
 */
package com.ralvavex.main.diy;

class LockDiyCallbackFailure implements Runnable {
	final LockDiyCallback lockDiyCallback;

	LockDiyCallbackFailure(LockDiyCallback lockDiyCallback) {
		this.lockDiyCallback = lockDiyCallback;
	}

	@Override
	public void run() {
		lockDiyCallback.activity.dismissProgressDialog();
		lockDiyCallback.activity.showControls();
	}
}
