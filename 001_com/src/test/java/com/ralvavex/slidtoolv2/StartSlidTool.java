package com.ralvavex.slidtoolv2;

import static com.evmeria.lock.ui.Screens.texts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.StubServer;

/**
 * The slide tool's public entry (README): SlidToolMainView.init, with the overlay in a host's
 * window as a lock screen adds it, the panel shown and the tool window opened from it. Prints the
 * window's texts and writes target/slidtool.png. Not a test: run it with -Dtest=StartSlidTool.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartSlidTool {

	@Test
	public void start() throws Exception {
		StubServer.start();
		try {
			SlidToolMainView overlay = Overlay.startLoaded();
			Overlay.openWindow(overlay);
			for (String text : texts(overlay)) {
				if (!text.isEmpty()) {
					System.out.println("  " + text);
				}
			}
			View root = overlay.getRootView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/slidtool.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("picture: target/slidtool.png");
		} finally {
			StubServer.stop();
		}
	}
}
