/*
 * Runs on the main thread one second after a gallery image is shown. It dismisses the wait dialog
 * and locks the crop frame to ratio:100, the screen's width-to-height ratio times 100.
 */
package com.ralvavex.main.diy;

import android.app.ProgressDialog;

class GalleryCropAspectTask implements Runnable {
	final PicActivity activity;
	final ProgressDialog dialog;
	final int ratio;

	GalleryCropAspectTask(PicActivity activity, ProgressDialog dialog, int ratio) {
		this.activity = activity;
		this.dialog = dialog;
		this.ratio = ratio;
	}

	@Override
	public void run() {
		dialog.dismiss();
		activity.cropImageView.setAspectRatio(ratio, 100);
		activity.cropImageView.setFixedAspectRatio(true);
	}
}
