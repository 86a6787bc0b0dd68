/*
 * OK button on the crop screen: shows a modal saving dialog and starts SaveCropTask on a new
 * thread, so cropping, scaling and PNG writing stay off the main thread.
 */
package com.ralvavex.main.diy;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;

import com.ralvavex.res.Strings;

class SaveCropClickListener implements View.OnClickListener {
	final PicActivity activity;

	SaveCropClickListener(PicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ProgressDialog dialog;
		// THEME_HOLO_LIGHT exists only from API 11, so older versions get the default dialog
		// theme.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			dialog = new ProgressDialog(activity);
		} else {
			dialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
		}
		// Not cancellable: the save runs on another thread; SaveCropDone, or SaveCropTask on an
		// error, dismisses it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMessage(activity.getString(Strings.diy_on_saving));
		dialog.show();
		new Thread(new SaveCropTask(this, dialog)).start();
	}
}
