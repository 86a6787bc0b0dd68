/*
 * Posted to the UI thread after a crop is saved: dismisses the saving dialog and closes the crop
 * screen.
 */
package com.ralvavex.main.diy;

class SaveCropDone implements Runnable {
	final SaveCropTask task;

	SaveCropDone(SaveCropTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			task.dialog.dismiss();
			task.listener.activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
