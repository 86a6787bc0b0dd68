package com.ralvavex.module;

import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.ralvavex.module.ui.ModuleUIManager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.StubServer;

/**
 * Example (README): nothing in the app opens the module manager, so this starts it as a host
 * program would, with ModuleUIManager's init and start, taps the type on the first screen, prints
 * the texts of the module list and writes target/modules.png. Not a test: run it with
 * -Dtest=StartModules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartModules {

	@Test
	public void start() throws Exception {
		StubServer.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			ModuleUIManager.getInstance().init(app);
			ModuleUIManager.getInstance().start(app);
			Intent intent = next();
			Activity types = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			System.out.println("screen: " + types.getClass().getSimpleName() + " " + texts(types.getWindow().getDecorView()));
			((ViewGroup) ((ViewGroup) types.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
			intent = next();
			Activity list = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			settle(3000);
			View root = list.getWindow().getDecorView();
			System.out.println("screen: " + list.getClass().getSimpleName() + " " + texts(root));
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/modules.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("picture: target/modules.png");
		} finally {
			StubServer.stop();
		}
	}
}
