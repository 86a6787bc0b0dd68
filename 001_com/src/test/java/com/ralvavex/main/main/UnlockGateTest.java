package com.ralvavex.main.main;

import static com.ralvavex.main.main.LockTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.KeyEvent;
import android.view.View;

import com.evmeria.lock.ui.Screens;
import com.evmeria.lock.ui.dialog.AvatarPwdDialog;
import com.evmeria.lock.ui.widget.CusFigurePwdView;
import com.evmeria.lock.util.AppSettings;
import com.ralvavex.config.RomConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnlockGateTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		LockTests.newProcess();
		app = RuntimeEnvironment.getApplication();
	}

	private static void type(View keys, String digits) {
		for (char c : digits.toCharArray()) {
			keys.findViewWithTag(Integer.valueOf(c - '0')).performClick();
		}
		LockTests.settle();
	}

	/** The lock's password screen for a launch: the activity that holds it, and its keys. */
	private View askedForThePassword() {
		LockTests.settle();
		Robolectric.buildActivity(ActionActivity.class, started(ActionActivity.class)).setup();
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	@Test
	public void aLaunchFromTheLockWaitsForTheRightPasswordThenRuns() throws Exception {
		AppSettings.saveSecretPasswordInput("1234");
		LockViewManager lock = LockTests.showLock();
		lock.contentCallback.Calculator();
		View keys = askedForThePassword();

		type(keys, "1111");
		assertEquals(1, LockViewManager.getState());
		assertNull(shadowOf(app).getNextStartedActivity());

		type(keys, "1234");
		assertEquals(3, LockViewManager.getState());
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALCULATOR));
	}

	@Test
	public void cancellingThePasswordLeavesTheLockUp() throws Exception {
		AppSettings.saveSecretPasswordInput("1234");
		LockViewManager lock = LockTests.showLock();
		lock.contentCallback.Message();
		type(askedForThePassword(), "1");
		askedForThePassword();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(Integer.valueOf(-1)).performClick();
		LockTests.settle();
		assertEquals(1, LockViewManager.getState());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aPatternAsksForThePattern() throws Exception {
		AppSettings.saveSecretPassword("0124");
		LockViewManager lock = LockTests.showLock();
		lock.contentCallback.PhoneCall();
		askedForThePassword();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AvatarPwdDialog);
		assertTrue(dialog.isShowing());
		assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("点击设置个性签名"));
	}

	@Test
	public void onARomKeyguardThePasswordShowsOnTheLockItself() throws Exception {
		AppSettings.saveSecretPasswordInput("1234");
		LockViewManager lock = LockTests.showLock();
		RomConfig.hasKeyguardJoy = true;
		lock.contentCallback.Clock();
		LockTests.settle();
		View keys = lock.dialogView;
		assertTrue(keys instanceof CusFigurePwdView);
		assertEquals(lock.dialogContainer, keys.getParent());
		type(keys, "4321");
		assertEquals(1, LockViewManager.getState());
		type(keys, "1234");
		assertEquals(3, LockViewManager.getState());
		assertNull(keys.getParent());
		assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void backWithVolumeUpIsTheWayOutAndBackAloneOnlyClosesAPanel() throws Exception {
		LockViewManager lock = LockTests.showLock();
		lock.dialogContainer.addView(new View(app));
		lock.lockRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		lock.lockRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(0, lock.dialogContainer.getChildCount());
		assertEquals(1, LockViewManager.getState());

		lock.lockRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		lock.lockRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(3, LockViewManager.getState());
	}
}
