package com.ralvavex.main.homelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.ralvavex.main.main.LockTests;
import com.ralvavex.main.main.LockViewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeKeyTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		LockTests.newProcess();
		app = RuntimeEnvironment.getApplication();
		HomeLockActivity.setHomePackage(null);
	}

	/** Another home app, as the package manager lists it. */
	private void installLauncher(String packageName) {
		ComponentName home = new ComponentName(packageName, packageName + ".Home");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, homeFilter());
	}

	private static IntentFilter homeFilter() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		return filter;
	}

	/** The home app the user chose to always go to. */
	private void setDefaultHome(ComponentName home) {
		app.getPackageManager().addPreferredActivity(homeFilter(), IntentFilter.MATCH_CATEGORY_EMPTY, null, home);
	}

	private AlertDialog homeSetting() {
		Robolectric.buildActivity(HomeSettingActivity.class).setup();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void homeWhileUnlockedGoesOnToTheSavedLauncherAndWhileLockedShowsTheLock() throws Exception {
		LockTests.startService();
		HomeSettingActivity.saveHomePackage(app, "com.other.launcher");
		ActivityController<HomeLockActivity> home = Robolectric.buildActivity(HomeLockActivity.class).setup();
		Intent forwarded = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, forwarded.getAction());
		assertTrue(forwarded.hasCategory(Intent.CATEGORY_HOME));
		assertEquals("com.other.launcher", forwarded.getPackage());

		LockTests.broadcast(Intent.ACTION_SCREEN_OFF);
		assertEquals(2, LockViewManager.getState());
		home.pause().resume();
		assertEquals(1, LockViewManager.getState());
	}

	@Test
	public void homeWithNoLauncherSavedOpensTheHomeSetting() throws Exception {
		Robolectric.buildActivity(HomeLockActivity.class).setup();
		assertEquals("com.ralvavex.screen.homelock.HOME_SETTING", shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void whenThisAppIsTheHomeTheOnlyOtherLauncherIsTakenAndOfSeveralTheUserPicksOne() throws Exception {
		setDefaultHome(new ComponentName(app, HomeLockActivity.class));
		installLauncher("com.other.launcher");
		HomeSettingActivity setting = Robolectric.buildActivity(HomeSettingActivity.class).setup().get();
		assertTrue(setting.isFinishing());
		assertEquals("com.other.launcher", HomeSettingActivity.loadHomePackage(app));

		installLauncher("com.second.launcher");
		AlertDialog list = homeSetting();
		assertEquals(2, list.getListView().getAdapter().getCount());
		shadowOf(list).clickOnItem(1);
		assertEquals("com.second.launcher", HomeSettingActivity.loadHomePackage(app));
	}

	@Test
	public void whenThisAppIsTheOnlyHomeTheSettingClosesWithoutAnEmptyList() throws Exception {
		setDefaultHome(new ComponentName(app, HomeLockActivity.class));
		HomeSettingActivity setting = Robolectric.buildActivity(HomeSettingActivity.class).setup().get();
		assertTrue(setting.isFinishing());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void anotherDefaultHomeIsClearedFirst() throws Exception {
		installLauncher("com.other.launcher");
		setDefaultHome(new ComponentName("com.other.launcher", "com.other.launcher.Home"));
		AlertDialog clean = homeSetting();
		clean.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		LockTests.settle();
		Intent details = shadowOf(app).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("com.other.launcher", details.getData().getSchemeSpecificPart());
	}
}
