package com.evmeria.lock;

import static com.evmeria.lock.ui.Screens.assertStarted;
import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.ui.AboutActivity;
import com.evmeria.lock.ui.SetAdvancedActivity;
import com.evmeria.lock.ui.SetSecretActivity;
import com.evmeria.lock.ui.SetSoundActivity;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** The settings as the lock screen's "open settings" action starts them. */
	private MainActivity openSettings() {
		Intent intent = new Intent("com.ralvavex.activity.app.setting").putExtra("enter_channel", 3);
		assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return open(MainActivity.class, intent);
	}

	private static Intent tap(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		return next();
	}

	@Test
	public void rowsOpenTheirScreens() throws Exception {
		ConfigManager.openSettings(app, true);
		assertStarted(MainActivity.class, next());
		MainActivity settings = openSettings();
		assertStarted(SetSecretActivity.class, tap(settings, R.id.id_set_pwd_secret));
		assertStarted(SetSoundActivity.class, tap(settings, R.id.id_set_vib_mic));
		assertStarted(SetAdvancedActivity.class, tap(settings, R.id.id_advance));
		assertStarted(AboutActivity.class, tap(settings, R.id.id_about_us));
		assertEquals("android.app.action.SET_NEW_PASSWORD", tap(settings, R.id.id_close_sys_locker).getAction());
		Intent mail = tap(settings, R.id.id_feed_back);
		assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		Intent share = tap(settings, R.id.id_recommend).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=" + app.getPackageName()));
	}

	@Test
	public void turningTheLockOffGoesThroughTheUnlockCheck() throws Exception {
		LockPrefs.setLockerEnabled(true);
		AppSettings.saveSecretPassword("0125");
		MainActivity settings = openSettings();
		settings.findViewById(R.id.id_sprite_lock).performClick();
		settle(200);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(LockPrefs.isLockerEnabled());
		assertTrue(settings.spriteLockSwitch.isChecked());

		AppSettings.clearSecretMode();
		settings.findViewById(R.id.id_sprite_lock).performClick();
		assertFalse(LockPrefs.isLockerEnabled());
		assertFalse(settings.spriteLockSwitch.isChecked());
		settings.findViewById(R.id.id_sprite_lock).performClick();
		assertTrue(LockPrefs.isLockerEnabled());
		assertTrue(settings.spriteLockSwitch.isChecked());
	}

	@Test
	public void romFlagsPlaceTheRows() throws Exception {
		RomConfig.showCloseMenu = false;
		RomConfig.hasKeyguardJoy = true;
		RomConfig.hasPassword = false;
		MainActivity settings = openSettings();
		assertEquals(View.GONE, settings.findViewById(R.id.group_lock_switch).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.group_close_system_lock).getVisibility());
		assertNull(settings.findViewById(R.id.id_set_pwd_secret));
		assertNull(settings.findViewById(R.id.id_good_comment));

		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(app.getPackageManager()).installPackage(market);
		RomConfig.showCloseMenu = true;
		RomConfig.hasKeyguardJoy = false;
		RomConfig.hasPassword = true;
		settings = openSettings();
		assertEquals(View.VISIBLE, settings.findViewById(R.id.group_lock_switch).getVisibility());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.group_close_system_lock).getVisibility());
		assertTrue(settings.findViewById(R.id.id_set_pwd_secret).isShown());
		assertEquals("market://details?id=" + app.getPackageName(), tap(settings, R.id.id_good_comment).getDataString());
		RomConfig.hasRate = false;
		assertNull(openSettings().findViewById(R.id.id_good_comment));
	}

	@Test
	public void checkForUpdateAsksForANetworkFirst() throws Exception {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity settings = openSettings();
		settings.findViewById(R.id.id_check_version).performClick();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(texts(prompt.getWindow().getDecorView()).contains("No network connection."));
		prompt.findViewById(R.id.btn_confirm).performClick();
		assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, next().getAction());
	}

	@Test
	public void checkForUpdateOnlineRunsTheUpdateCheck() throws Exception {
		MainActivity settings = openSettings();
		settings.findViewById(R.id.id_check_version).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		settle(1500);
		// The store's update check answers that this version is the newest.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("You already have the newest version.", ShadowToast.getTextOfLatestToast());
	}
}
