package com.ralvavex.main.diy;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveCropTask implements Runnable {
	final SaveCropClickListener listener;
	final ProgressDialog dialog;

	SaveCropTask(SaveCropClickListener listener, ProgressDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			Bitmap bitmap = listener.activity.cropImageView.getCroppedImage();

			File dir = new File(listener.activity.manager.getDataDir(), 1 + "");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			long time = System.currentTimeMillis();
			final String resName = "local_" + time + ".png";
			File photo = new File(dir, resName);
			try {
				FileOutputStream stream;
				float sw = bitmap.getWidth();
				float sh = bitmap.getHeight();
				Matrix matrix = new Matrix();
				// Separate x and y scales make the result exactly screen-sized. A 540x960 crop on
				// a 1080x1920 screen gives 2.0 both ways, but a crop of another shape is stretched
				// unevenly.
				float scaleRateW = listener.activity.screenWidth / sw;
				float scaleRateH = listener.activity.screenHeight / sh;
				matrix.postScale(scaleRateW, scaleRateH);
				Bitmap croped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				// createBitmap can return the source itself when nothing changes, so the source is
				// recycled only when a new bitmap was made.
				if (croped != bitmap) {
					bitmap.recycle();
					System.gc();
				}
				photo.createNewFile();
				stream = new FileOutputStream(photo);
				croped.compress(Bitmap.CompressFormat.PNG, 100, stream);
				stream.close();

				matrix = new Matrix();
				// The preview is a third of the full image on each side, so 1080x1920 becomes
				// 360x640.
				scaleRateW = scaleRateH = 1 / 3f;
				matrix.postScale(scaleRateW, scaleRateH);

				Bitmap preCroped = Bitmap.createBitmap(croped, 0, 0, croped.getWidth(), croped.getHeight(), matrix, true);
				croped.recycle();
				System.gc();
				// Both files share the timestamp: local_<time>.png and local_<time>pre.png.
				File preFile = new File(dir, "local_" + time + "pre.png");
				preFile.createNewFile();
				stream = new FileOutputStream(preFile);
				preCroped.compress(Bitmap.CompressFormat.PNG, 100, stream);
				stream.close();
				preCroped.recycle();
				System.gc();

				String bigImgPath = "file://" + photo.getAbsolutePath();
				String preImgPath = "file://" + preFile.getAbsolutePath();
				listener.activity.manager.addLocalImage("local_" + time, preImgPath, bigImgPath);
				// The UI thread dismisses the dialog and finishes only after the manager has the
				// image.
				listener.activity.runOnUiThread(new SaveCropDone(this));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				dismissDialog();
			} catch (IOException e) {
				e.printStackTrace();
				dismissDialog();
			}

		} catch (Exception e) {
			e.printStackTrace();
			dismissDialog();
		}

	}

	/**
	 * Dialog calls must run on the UI thread, so the worker posts the dismissal there.
	 */
	private void dismissDialog() {
		listener.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		});
	}
}
