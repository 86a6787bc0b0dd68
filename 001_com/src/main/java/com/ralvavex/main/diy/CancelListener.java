/*
 * When the picture-source dialog is cancelled, clears the activity's reference to it and closes
 * the crop screen, because no image source was chosen.
 */
package com.ralvavex.main.diy;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final PicActivity activity;

	CancelListener(PicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loadingDialog = null;
		activity.finish();
	}
}
