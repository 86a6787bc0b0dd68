/*
 * Rotates the image in the crop view by 90 degrees per tap. Any exception is printed and the tap
 * is otherwise ignored.
 */
package com.ralvavex.main.diy;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
	final PicActivity activity;

	RotateClickListener(PicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.cropImageView.rotateImage(90);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
