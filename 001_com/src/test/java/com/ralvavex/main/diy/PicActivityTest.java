package com.ralvavex.main.diy;

import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static com.ralvavex.main.diy.Editors.app;
import static com.ralvavex.main.diy.Editors.open;
import static com.ralvavex.main.diy.Editors.pick;
import static com.ralvavex.main.diy.Editors.scene;
import static com.ralvavex.main.diy.Editors.strip;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvavex.res.Ids;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PicActivityTest {

	@Rule
	public final TestRule session = Editors.session();

	/** The background strip's "create", then the picture source's button. */
	private static PicActivity choose(LockDiyActivity editor, int button) throws Exception {
		pick(strip(editor, 1), "sorce_create_id");
		PicActivity pic = Robolectric.buildActivity(PicActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
		Dialog source = ShadowDialog.getLatestDialog();
		assertEquals(asList("Choose a background", "Take a photo", "Pick from gallery", "Cancel"), texts(source.getWindow().getDecorView()));
		source.findViewById(button).performClick();
		return pic;
	}

	private static void writePicture(File file) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** Crops, rotates and saves; the new background is the editor's current one. */
	private static void cropAndSave(PicActivity pic, LockDiyActivity editor) throws Exception {
		settle(1500);
		pic.findViewById(Ids.diy_crop_img_rotate).performClick();
		pic.findViewById(Ids.diy_crop_img_ok).performClick();
		settle(2000);
		assertTrue(pic.isFinishing());
		List<String> backgrounds = scene(editor, 1);
		assertEquals(2, backgrounds.size());
		String id = backgrounds.get(1);
		assertTrue(id, id.startsWith("local_"));
		File dir = new File(pic.manager.getDataDir(), "1");
		assertTrue(new File(dir, id + ".png").length() > 0);
		assertTrue(new File(dir, id + "pre.png").length() > 0);
		assertTrue(editor.flipRight.isSelected());
	}

	@Test
	public void aGalleryPictureIsCroppedToTheScreenAndAddedAsABackground() throws Exception {
		LockDiyActivity editor = open(Editors.newScene());
		PicActivity pic = choose(editor, Ids.diy_dialog_btn_dcmi);
		IntentForResult request = shadowOf(pic).getNextStartedActivityForResult();
		Intent get = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());

		// The gallery hands back a picture.
		File picture = new File(app().getCacheDir(), "gallery.png");
		writePicture(picture);
		shadowOf(pic).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		cropAndSave(pic, editor);
	}

	@Test
	public void aPhotoIsTakenIntoTheSorceFolderThenCropped() throws Exception {
		LockDiyActivity editor = open(Editors.newScene());
		PicActivity pic = choose(editor, Ids.diy_dialog_btn_cam);
		IntentForResult request = shadowOf(pic).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());

		// The camera writes the photo where it was asked to.
		Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(new File(output.getPath()));
		shadowOf(pic).receiveResult(request.intent, Activity.RESULT_OK, null);
		cropAndSave(pic, editor);
	}
}
