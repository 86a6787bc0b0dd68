/*
 * Closes the progress dialog, then shows the edit panels again.
 */
package com.ralvavex.main.diy;

class TaskRunnable implements Runnable {
	
	final LockDiyActivity activity;

	TaskRunnable(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        activity.dismissProgressDialog();
        activity.showControls();  
	}
	
}
