package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;

import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShopPromptsTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Opens the shop and returns the texts of the dialogs it showed. */
	private static List<String> enterShop() throws Exception {
		ShadowDialog.reset();
		open(LockMainActivity.class, null);
		settle(1500);
		List<String> shown = new ArrayList<String>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			shown.addAll(texts(dialog.getWindow().getDecorView()));
		}
		return shown;
	}

	@Test
	public void openLockerPromptShowsWhileTheLockerIsOff() throws Exception {
		LockPrefs.setLockerEnabled(false);
		assertTrue(enterShop().contains("The lock screen is off. Turn it on now?"));
		LockPrefs.setLockerEnabled(true);
		assertEquals(false, enterShop().contains("The lock screen is off. Turn it on now?"));
	}

	@Test
	public void ratingPromptComesOnTheFourthVisitWithAMarket() throws Exception {
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
		LockPrefs.setLockerEnabled(true);
		for (int visit = 1; visit <= 3; visit++) {
			assertEquals(false, enterShop().contains("Rate us"));
		}
		assertTrue(enterShop().contains("Rate us"));
		assertEquals(false, enterShop().contains("Rate us"));
	}

	@Test
	public void aStoredMarkFlagOfOneSkipsTheRatingPromptAndVisitsKeepCounting() throws Exception {
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
		LockPrefs.setLockerEnabled(true);
		new PreferenceStore(RuntimeEnvironment.getApplication()).save("mark_flag", "1", "1");
		for (int visit = 1; visit <= 5; visit++) {
			assertEquals(false, enterShop().contains("Rate us"));
		}
		assertEquals(5, AppSettings.getEnterCount());
	}
}
