package com.evmeria.lock;

import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.data.WeatherTest;
import com.evmeria.lock.data.WidgetIdStore;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.Screens;
import com.evmeria.lock.ui.dialog.AvatarPwdDialog;
import com.evmeria.lock.ui.dialog.FigurePwdDialog;
import com.evmeria.lock.util.AppSettings;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class APIDemoTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		WeatherTest.newWeatherManager();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private static Intent tap(Activity demo, int id) throws Exception {
		demo.findViewById(id).performClick();
		return next();
	}

	@Test
	public void demoButtonsCallTheirFeatures() throws Exception {
		APIDemoActivity demo = open(APIDemoActivity.class, null);
		assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, tap(demo, 1).getAction());
		assertEquals(Intent.ACTION_DIAL, tap(demo, 2).getAction());
		assertTrue(tap(demo, 4).hasCategory(Intent.CATEGORY_APP_MESSAGING));
		assertTrue(tap(demo, 13).hasCategory(Intent.CATEGORY_APP_CALCULATOR));
		assertEquals(AlarmClock.ACTION_SHOW_ALARMS, tap(demo, 14).getAction());
		assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, tap(demo, 15).getAction());
		Intent download = tap(demo, 18);
		assertEquals(LockMainActivity.class.getName(), download.getComponent().getClassName());
		assertEquals("action_update", download.getStringExtra("action"));

		demo.findViewById(5).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		demo.findViewById(10).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof AvatarPwdDialog);
		demo.findViewById(11).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof FigurePwdDialog);
		AppSettings.clearSecretMode();
		demo.findViewById(12).performClick();
		assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unlockAsksForTheDigitPasswordThatReplacedThePattern() throws Exception {
		AppSettings.saveSecretPassword("01258");
		AppSettings.saveSecretPasswordInput("2580");
		open(APIDemoActivity.class, null).findViewById(12).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FigurePwdDialog);
		for (String key : asList("2", "5", "8", "0")) {
			Screens.find(dialog.getWindow().getDecorView(), key).performClick();
		}
		assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theFlashlightGoesOnThenOff() throws Exception {
		CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
		shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
		APIDemoActivity demo = open(APIDemoActivity.class, null);
		demo.findViewById(3).performClick();
		assertTrue(shadowOf(cameras).getTorchMode("0"));
		demo.findViewById(3).performClick();
		assertFalse(shadowOf(cameras).getTorchMode("0"));
	}

	@Test
	public void aPickedWidgetIsKeptAndACancelledPickIsNot() throws Exception {
		APIDemoActivity demo = open(APIDemoActivity.class, null);
		Intent pick = tap(demo, 7);
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.getAction());
		shadowOf(demo).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(0, new WidgetIdStore(app).getWidgetId());
		int widgetId = 7;
		shadowOf(demo).receiveResult(tap(demo, 9), Activity.RESULT_OK,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
		assertEquals(widgetId, new WidgetIdStore(app).getWidgetId());
		// Now the music button hosts the kept widget, in the container below the download button.
		demo.findViewById(7).performClick();
		ViewGroup pane = (ViewGroup) demo.findViewById(18).getParent();
		ViewGroup container = (ViewGroup) pane.getChildAt(pane.indexOfChild(demo.findViewById(18)) + 1);
		assertEquals(widgetId, ((AppWidgetHostView) container.getChildAt(0)).getAppWidgetId());
	}

	@Test
	public void theWeatherButtonShowsTheKeptForecast() throws Exception {
		AppSettings.saveCity("Tokyo");
		WeatherManager manager = WeatherManager.getInstance(app);
		new File(manager.getCachePath()).delete();
		APIDemoActivity demo = open(APIDemoActivity.class, null);
		demo.findViewById(6).performClick();
		settle(300);
		assertEquals("获取天气失败", ShadowToast.getTextOfLatestToast());
		manager.refresh();
		for (int i = 0; i < 50 && manager.readWeather() == null; i++) {
			settle(100);
		}
		demo.findViewById(6).performClick();
		settle(300);
		assertEquals("Tokyo Fair 最高温度: 82 最低温度：70", ShadowToast.getTextOfLatestToast());
	}
}
