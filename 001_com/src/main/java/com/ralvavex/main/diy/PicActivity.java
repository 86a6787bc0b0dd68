/*
 * Screen for picking and cropping a background image for the DIY editor. onCreate takes the
 * DiyManager from SceneManager, shows a source dialog and hides the crop layout. The dialog's
 * choice comes back through launchSourceIntent, which starts the camera (request 888) or a gallery
 * chooser (request 998). onActivityResult decodes the returned image at about screen size, shows
 * it in the CropImageView and, a second later, fixes the crop frame to the screen's aspect ratio.
 * The OK button hands the crop to SaveCropTask, which reads the crop view, manager and screen-size
 * fields left package-visible here.
 */
package com.ralvavex.main.diy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.edmodo.cropper.CropImageView;
import com.ralvavex.main.diy.core.SceneManager;
import com.ralvavex.main.diy.view.SelectBgDialog;
import com.ralvavex.res.Anims;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Strings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PicActivity extends Activity {
	/**
	 * Holds the picture-source dialog while it is open. Listeners set it to null once a source is
	 * chosen or the dialog is cancelled, and onActivityResult dismisses it if it is still set.
	 */
	SelectBgDialog loadingDialog;
	/**
	 * Target file of a pending camera shot. When this field is empty, as after the activity has
	 * been recreated, onActivityResult reads the path back from preferences.
	 */
	private String photoPath;

	private Button okButton;

	com.ralvavex.main.diy.editor.DiyManager manager;

	/**
	 * Real display size in pixels, read in onCreate. It is the decode target and sets the crop and
	 * save aspect ratio.
	 */
	int screenWidth, screenHeight;

	private Button rotateButton;

	private View contentView;

	private Bitmap bitmap;

	CropImageView cropImageView;

	/**
	 * Doubles the sample size while half the image, divided by it, still exceeds the request on
	 * both sides. For a 4000x3000 image and a 1000x750 request, the halves are 2000x1500: 1500>750
	 * and 2000>1000 give 2, then 750>750 fails, so the result is 2. An image that already fits
	 * returns 1.
	 */
	public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	/**
	 * Reads the image twice. A bounds-only pass fills outWidth and outHeight without allocating
	 * pixels, then a fresh stream is opened, because the first was consumed and closed, and
	 * decoded with the computed sample size. An unopenable uri throws FileNotFoundException.
	 */
	public static Bitmap decodeSampledBitmap(ContentResolver contentResolver, Uri data, int reqWidth, int reqHeight) throws FileNotFoundException {
		final Options options = new Options();
		options.inJustDecodeBounds = true;
		InputStream in = contentResolver.openInputStream(data);
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			closeQuietly(in);
		}
		int sampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		in = contentResolver.openInputStream(data);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			closeQuietly(in);
		}
	}

	/**
	 * Closes a stream, skipping null and printing any close error instead of rethrowing it, so the
	 * decode result still returns.
	 */
	private static void closeQuietly(InputStream in) {
		if (in == null) {
			return;
		}
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * File-path counterpart of decodeSampledBitmap, with the same bounds pass, sample size and
	 * full decode.
	 */
	public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
		final Options options = new Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Source 1 is the camera and source 2 is a document picker for images. Any other value closes
	 * the activity.
	 */
	final void launchSourceIntent(int intentId) {
		switch (intentId) {
		case 1: {
			File dir = new File(manager.getDataDir(), 1 + "");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The path is written to preferences before the camera starts, so onActivityResult can
			// still find it if this instance's field is lost.
			File photo = new File(dir, System.currentTimeMillis() + ".png");
			photoPath = photo.getPath();
			getSharedPreferences("PicActivity", MODE_PRIVATE).edit().putString("photoPath", photoPath).commit();

			// EXTRA_OUTPUT makes the camera write the full image to the given file.
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
			startActivityForResult(intent, 888);
			break;
		}
		case 2: {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
			// Request code 998 marks the gallery result in onActivityResult. The chooser gets an
			// empty title.
			startActivityForResult(Intent.createChooser(intent, ""), 998);
			break;
		}
		default:
			finish();
		}

	}

	@Override
	public void finish() {
		super.finish();
		// The fade pair is applied on every finish, matching the start overrides below.
		overridePendingTransition(Anims.activity_fade_in, Anims.activity_fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any exception while handling the result closes the activity instead of leaving a
		// half-loaded crop screen.
		try {
			try {
				// The source dialog may still be up when a result arrives. A dismiss failure is
				// only printed, so the result is still handled.
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (resultCode == RESULT_OK) {

				// The crop layout, hidden since onCreate, is shown only on RESULT_OK.
				contentView.setVisibility(View.VISIBLE);
				if (requestCode == 998) {
					Uri uri = data.getData();
					ContentResolver contentResolver = getContentResolver();
					try {
						// The previous image is recycled before a new one is decoded, so its pixel
						// memory is freed first.
						if (bitmap != null) {
							bitmap.recycle();
							System.gc();
						}
						// The image is decoded at about screen size so a large gallery image does
						// not load at full resolution.
						bitmap = decodeSampledBitmap(contentResolver, uri, screenWidth, screenHeight);

						cropImageView.setImageBitmap(bitmap);
						ProgressDialog dialog;
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
							dialog = new ProgressDialog(this);
						} else {
							dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
						}
						dialog.setMessage(getString(Strings.diy_wait_for_loading));
						dialog.show();
						// The aspect is width*100/height with integer division. A 1080x1920 screen
						// gives 56, so the crop frame is held at 56:100.
						int ap = screenWidth * 100 / screenHeight;
						new Handler().postDelayed(new GalleryCropAspectTask(this, dialog, ap), 1000);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						onBackPressed();
					}

				} else if (requestCode == 888) {

					if (bitmap != null) {
						bitmap.recycle();
						System.gc();
					}

					// A recreated activity has lost the field, so the path is read from
					// preferences and the stored copy is cleared so a later result cannot reuse
					// it.
					if (TextUtils.isEmpty(photoPath)) {
						photoPath = getSharedPreferences("PicActivity", MODE_PRIVATE).getString("photoPath", "");
						getSharedPreferences("PicActivity", MODE_PRIVATE).edit().putString("photoPath", "").commit();
					}
					if (!TextUtils.isEmpty(photoPath)) {
						bitmap = decodeSampledFile(photoPath, screenWidth, screenHeight);
						cropImageView.setImageBitmap(bitmap);
						ProgressDialog dialog = new ProgressDialog(this);
						dialog.show();
						int ap = screenWidth * 100 / screenHeight;
						new Handler().postDelayed(new PhotoCropAspectTask(this, dialog, ap), 1000);
						photoPath = null;
					} else {
						// Without a path there is no file to show, so the screen is left.
						onBackPressed();
					}
				}
			} else {
				// A cancelled or failed result from the camera or picker leaves the screen.
				onBackPressed();
			}

		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			// Without a SceneManager there is no DiyManager to save into, so the activity closes
			// at once.
			if (SceneManager.getInstance() == null) {
				finish();
				return;
			}

			manager = (com.ralvavex.main.diy.editor.DiyManager) SceneManager.getInstance()
					.getManager(com.ralvavex.main.diy.editor.DiyManager.class);

			loadingDialog = new SelectBgDialog(this);
			loadingDialog.setOnCancelListener(new CancelListener(this));
			loadingDialog.show();
			loadingDialog.setSelectListener(new PicSourceListener(this));

			contentView = getLayoutInflater().inflate(Layouts.diy_crop_pic, null);
			// Hidden until onActivityResult receives an image, so the user first sees only the
			// source dialog.
			contentView.setVisibility(View.GONE);
			setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			cropImageView = (CropImageView) findViewById(Ids.crop_image_view);
			okButton = (Button) findViewById(Ids.diy_crop_img_ok);
			// getRealSize exists from API 17. The NoSuchMethodError catch covers API 13 to 16,
			// where getMetrics is used instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point size = new Point();
				try {
					Display display = getWindowManager().getDefaultDisplay();
					display.getRealSize(size);
					screenWidth = size.x;
					screenHeight = size.y;
				} catch (NoSuchMethodError e) {
					// getRealSize 不可用时改用 DisplayMetrics
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					screenWidth = metrics.widthPixels;
					screenHeight = metrics.heightPixels;
				}
			} else {
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				screenWidth = metrics.widthPixels;
				screenHeight = metrics.heightPixels;
			}
			okButton.setOnClickListener(new SaveCropClickListener(this));
			rotateButton = (Button) findViewById(Ids.diy_crop_img_rotate);

			rotateButton.setOnClickListener(new RotateClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the DiyManager taken in onCreate and drops the reference.
		if (manager != null) {
			manager.release();
			manager = null;
		}
		// The view lets go of the bitmap before it is recycled, so it never draws a recycled
		// bitmap.
		// Null when onCreate closed at once (no editor open).
		if (cropImageView != null)
		cropImageView.setImageBitmap(null);
		// The decoded bitmap is recycled here to free its pixels without waiting for garbage
		// collection.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(Anims.activity_fade_in, Anims.activity_fade_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		// The camera and chooser launches in launchSourceIntent go through here and so get the
		// fade pair.
		overridePendingTransition(Anims.activity_fade_in, Anims.activity_fade_out);
	}

}
