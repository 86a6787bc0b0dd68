/*
 * Holds a message so that a progress dialog showing it can be opened whenever the runnable is run.
 */
package com.ralvavex.main.diy;

class MessageRunnable implements Runnable {
	final LockDiyActivity activity;
	final String message;
	
	MessageRunnable(LockDiyActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
    public void run() {
        activity.showProgressDialog(this.message);
    }
}
