package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.find;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

	private static List<String> shown(Activity screen) {
		return texts(screen.getWindow().getDecorView());
	}

	/** Draws the dots (0 to 8, row by row, in the bottom square of the view) on the pattern view. */
	private static void draw(SetSecretActivity screen, int... dots) throws Exception {
		settle(100);
		View view = screen.findViewById(R.id.id_graph_view);
		int w = view.getWidth();
		int h = view.getHeight();
		float half = w / 10f;
		float gap = (w - 6 * half) / 4;
		long t = SystemClock.uptimeMillis();
		float x = 0;
		float y = 0;
		for (int i = 0; i < dots.length; i++) {
			x = gap + half + (dots[i] % 3) * (2 * half + gap);
			y = h - w + gap + half + (dots[i] / 3) * (2 * half + gap);
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		settle(100);
	}

	/** Taps the digit keys of the shown password pad. */
	private static void type(String digits) {
		View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		for (char digit : digits.toCharArray()) {
			find(pad, String.valueOf(digit)).performClick();
		}
	}

	private static void choose(int position) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		list.performItemClick(null, position, position);
	}

	@Test
	public void aPatternIsSetThenVerifiedToRemoveIt() throws Exception {
		SetSecretActivity screen = open(SetSecretActivity.class, null);
		screen.findViewById(R.id.id_pwd_graph).performClick();
		assertTrue(screen.loadingView.isShown());
		draw(screen, 0, 1, 2, 5);
		draw(screen, 0, 1, 2, 5);
		assertEquals("0125", AppSettings.getPassword());
		assertTrue(AppSettings.hasSecureUnlock());
		assertTrue(screen.patternSwitch.isChecked());
		assertFalse(screen.loadingView.isShown());

		screen.findViewById(R.id.id_pwd_graph).performClick();
		draw(screen, 0, 1, 2, 5);
		assertFalse(AppSettings.hasSecureUnlock());
		assertFalse(screen.patternSwitch.isChecked());
		assertEquals("The password has been removed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPatternNeedsFourDotsTheSameTwiceAndTheRightOneToRemove() throws Exception {
		SetSecretActivity screen = open(SetSecretActivity.class, null);
		screen.findViewById(R.id.id_pwd_graph).performClick();
		draw(screen, 0, 1, 2);
		assertEquals("Connect at least 4 dots.", ShadowToast.getTextOfLatestToast());
		draw(screen, 0, 1, 2, 5);
		draw(screen, 0, 4, 8, 7);
		assertFalse(AppSettings.hasSecureUnlock());
		assertTrue(screen.loadingView.isShown());
		draw(screen, 3, 4, 5, 8);
		draw(screen, 3, 4, 5, 8);
		assertEquals("3458", AppSettings.getPassword());

		screen.findViewById(R.id.id_pwd_graph).performClick();
		draw(screen, 0, 1, 2, 5);
		assertTrue(AppSettings.hasSecureUnlock());
		assertTrue(screen.loadingView.isShown());
	}

	@Test
	public void aDigitPasswordTakesOverFromThePatternAfterItsCheck() throws Exception {
		AppSettings.saveSecretPassword("0125");
		SetSecretActivity screen = open(SetSecretActivity.class, null);
		screen.findViewById(R.id.id_pwd_digital).performClick();
		draw(screen, 0, 1, 2, 5);
		type("1234");
		type("1234");
		assertTrue(AppSettings.hasSimpleUnlock());
		assertTrue(screen.passwordSwitch.isChecked());
		assertFalse(screen.patternSwitch.isChecked());

		screen.findViewById(R.id.id_secret_mode).performClick();
		choose(0);
		assertTrue(LockPrefs.secretMode());
		assertTrue(shown(screen).contains("On"));
		screen.findViewById(R.id.id_pwd_path).performClick();
		assertFalse(screen.secretSwitch.isChecked());
		assertFalse(LockPrefs.isShowPattern());
	}

	@Test
	public void quietHoursAndOneSwitchForSoundAndVibration() throws Exception {
		SetSoundActivity screen = open(SetSoundActivity.class, null);
		screen.findViewById(R.id.id_open_sleep_time_set).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(22, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		screen.findViewById(R.id.id_close_sleep_time_set).performClick();
		picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(7, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(AppSettings.getSoundStart());
		assertEquals(22, start.get(Calendar.HOUR_OF_DAY));
		assertTrue(shown(screen).contains("22:30"));
		assertTrue(shown(screen).contains("07:05"));

		screen.findViewById(R.id.id_lock_sound_set).performClick();
		assertFalse(LockPrefs.isSoundEnabled());
		assertFalse(LockPrefs.isVibrateEnabled());
		assertFalse(screen.vibrateSwitch.isChecked());
	}

	@Test
	public void theSpriteIsSwitchedThroughItsService() throws Exception {
		SetQuickAppActivity screen = open(SetQuickAppActivity.class, null);
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the lock's own service, started with the app
		screen.findViewById(R.id.id_open_sprite).performClick();
		choose(1);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("com.evmeria.sprite_off", service.getAction());
		assertTrue(LockPrefs.isSpriteOff());
		assertTrue(shown(screen).contains("Off"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		screen.findViewById(R.id.id_open_sprite).performClick();
		choose(0);
		assertEquals("com.evmeria.sprite_on", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
		assertFalse(LockPrefs.isSpriteOff());
	}
}
