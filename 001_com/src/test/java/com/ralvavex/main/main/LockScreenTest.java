package com.ralvavex.main.main;

import static com.ralvavex.main.main.LockTests.broadcast;
import static com.ralvavex.main.main.LockTests.drawn;
import static com.ralvavex.main.main.LockTests.started;
import static com.ralvavex.main.main.LockTests.theme;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.evmeria.lock.data.ThemeLauncher;
import com.ralvavex.main.R;
import com.ralvavex.main.lock.screenlock.LockControllerService;
import com.ralvavex.main.lock.screenlock.LockUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		LockTests.newProcess();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void theLockComesUpAtScreenOffShowsAtScreenOnAndGoesOnUnlock() throws Exception {
		LockViewManager lock = LockTests.startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(lock.lockRoot));
		assertEquals(2, LockViewManager.getState());
		assertEquals(View.GONE, lock.lockRoot.getVisibility());

		broadcast(Intent.ACTION_SCREEN_ON);
		assertEquals(1, LockViewManager.getState());
		assertEquals(View.VISIBLE, lock.lockRoot.getVisibility());
		assertTrue(drawn(theme(lock)).contains(app.getPackageName()));

		LockTests.swipeUp(theme(lock));
		Robolectric.buildActivity(ActionActivity.class, started(ActionActivity.class)).setup();
		assertEquals(3, LockViewManager.getState());
		assertEquals(View.GONE, lock.lockRoot.getVisibility());
	}

	@Test
	public void anAppliedThemeComesUpOnTheLock() throws Exception {
		PackageInfo night = new PackageInfo();
		night.packageName = "com.theme.night";
		night.applicationInfo = new ApplicationInfo();
		night.applicationInfo.packageName = night.packageName;
		shadowOf(app.getPackageManager()).installPackage(night);
		LockViewManager lock = LockTests.startService();
		broadcast(Intent.ACTION_SCREEN_OFF);

		LockUtils.setCurrentThemePack(app, "com.theme.night");
		LockTests.command(LockControllerService.CMD_APPLY_THEME);
		assertEquals(1, LockViewManager.getState());
		assertTrue(drawn(theme(lock)).contains("com.theme.night"));
	}

	@Test
	public void aNewThemeGetsTheGuideOnTheLock() throws Exception {
		LockViewManager lock = LockTests.showLock();
		LockTests.settle();
		assertNotNull(lock.dialogContainer.findViewById(R.id.closeImage));
	}

	@Test
	public void theEngineRunningWhileNoLockViewCouldBeBuiltShowsNoGuide() throws Exception {
		// The engine's one view is held elsewhere (the DIY editor's preview, in the same process
		// before it had its own), so building the lock view fails.
		new FrameLayout(app).addView(AnimViewManager.createView(app, app, new LockScreenObserver(app) {}));
		LockViewManager lock = LockTests.showLock();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(lock.dialogContainer);
		assertEquals(1, LockViewManager.getState());
	}

	@Test
	public void aThemeWhosePackageIsGoneGivesWayToTheAppsOwnAndTheStoreOpensThroughTheLock() throws Exception {
		LockViewManager lock = LockTests.showLock();
		LockUtils.setCurrentThemePack(app, "com.theme.gone");
		LockTests.command(LockControllerService.CMD_CHECK_THEME);
		assertEquals(app.getPackageName(), LockUtils.getCurrentThemePack(app));
		assertTrue(drawn(theme(lock)).contains(app.getPackageName()));

		LockTests.command(LockControllerService.CMD_STORE);
		Robolectric.buildActivity(ActionActivity.class, started(ActionActivity.class)).setup();
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(LockControllerService.ACTION_STORE, store.getAction());
		assertEquals(3, store.getIntExtra("enter_channel", 0));
	}

	@Test
	public void aRingingCallHidesTheLockAndAMissedOneBringsItBackCounted() throws Exception {
		LockViewManager lock = LockTests.showLock();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
		LockTests.settle();
		assertEquals(2, LockViewManager.getState());
		assertEquals(View.GONE, lock.lockRoot.getVisibility());

		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
		LockTests.settle();
		assertEquals(1, LockViewManager.getState());
		assertEquals(1, lock.contentCallback.getUnReadCall());
	}

	@Test
	public void homeBringsBackALockThatWasLeft() throws Exception {
		LockTests.startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertEquals(2, LockViewManager.getState());
		app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		LockTests.settle();
		assertEquals(1, LockViewManager.getState());
	}

	@Test
	public void aLockerTurnedOffTakesTheLockAwayAndScreenOffNoLongerBringsIt() throws Exception {
		LockViewManager lock = LockTests.showLock();
		ThemeLauncher.setLockState(app, ThemeLauncher.LOCK_OFF);
		LockTests.settle();
		assertEquals(3, LockViewManager.getState());
		assertEquals(View.GONE, lock.lockRoot.getVisibility());
		broadcast(Intent.ACTION_SCREEN_OFF);
		broadcast(Intent.ACTION_SCREEN_ON);
		assertEquals(3, LockViewManager.getState());

		ThemeLauncher.setLockState(app, ThemeLauncher.LOCK_ON);
		LockTests.startCommand();
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertEquals(2, LockViewManager.getState());
	}
}
