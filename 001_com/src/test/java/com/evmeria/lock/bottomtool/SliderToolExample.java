package com.evmeria.lock.bottomtool;

import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralvavex.screen.lock.screenlock.R;
import com.ralvavex.slidtoollib.SlidToolLayout;
import com.ralvavex.slidtoollib.view.SystemSettingView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.StubServer;

/**
 * The slide tool panel as another program uses it (README): a plain activity inflates its layout
 * (R.layout.slider_tool), opens the left panel, searches a word, turns the sound off, then prints
 * what the panel shows and what it started, and writes target/slider_tool.png. Not a test: run it
 * with -Dtest=SliderToolExample.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class SliderToolExample {

	@Test
	public void show() throws Exception {
		StubServer.start();
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			activity.setContentView(R.layout.slider_tool);
			SliderToolView tool = (SliderToolView) activity.findViewById(R.id.slider_tool);
			settle(3000);
			SlidToolLayout layout = tool.getSlideLayout();
			layout.openDrawer(Gravity.LEFT, false);
			View panel = layout.getChildAt(1);

			EditText box = (EditText) panel.findViewById(361);
			box.setText("lock screen themes");
			box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			System.out.println("search started: " + started.getComponent().getShortClassName() + " " + started.getStringExtra("url"));
			SystemSettingView settings = SliderToolViewTest.find(panel, SystemSettingView.class).get(0);
			((ViewGroup) settings.getChildAt(0)).getChildAt(0).performClick();
			settle(300);

			System.out.println("left panel: " + texts(panel));
			Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
			layout.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/slider_tool.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("picture: target/slider_tool.png");
		} finally {
			StubServer.stop();
		}
	}
}
