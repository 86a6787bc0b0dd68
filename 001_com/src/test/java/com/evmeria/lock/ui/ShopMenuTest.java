package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.find;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;

import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.VersionUpdater;
import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ThemeStore;

/** Job 8: each item of the shop's menu does what its label says. */
@RunWith(RobolectricTestRunner.class)
public class ShopMenuTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	private LockMainActivity shop;

	@Before
	public void setUp() throws Exception {
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
		RomConfig.hasRate = true;
		LockPrefs.setLockerEnabled(true);
		// a newer version of the app on the server, as the update check finds it
		for (int i = 0, n = ThemeStore.themes.getJSONArray("apps").length(); i < n; i++) {
			JSONObject app = ThemeStore.themes.getJSONArray("apps").getJSONObject(i);
			if (app.getString("pkg_name").equals(RuntimeEnvironment.getApplication().getPackageName())) {
				app.put("ver_code", 2).put("desc", "Faster and lighter.");
			}
		}
		VersionUpdater.getInstance(RuntimeEnvironment.getApplication()).checkNewVersion();
		shop = open(LockMainActivity.class, null);
		settle(1500);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		// the update the shop offered on entering is put off
		for (android.app.Dialog prompt : ShadowDialog.getShownDialogs()) {
			prompt.dismiss();
		}
		ShadowDialog.reset();
	}

	@After
	public void tearDown() {
		RomConfig.hasRate = false;
	}

	private void choose(String label) throws Exception {
		shop.findViewById(R.id.item_mainset).performClick();
		settle(300);
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View item = find(menu.getContentView(), label);
		while (!item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		item.performClick();
		settle(500);
		assertFalse(menu.isShowing());
	}

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void eachItemDoesItsOwnWork() throws Exception {
		choose("Rate us");
		Intent market = started();
		assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), market.getDataString());
		assertEquals("com.android.vending", market.getPackage());

		choose("Settings");
		assertEquals("com.evmeria.lock.MainActivity", started().getComponent().getClassName());

		choose("Turn off lock screen");
		assertFalse(LockPrefs.isLockerEnabled());
		assertEquals("The lock screen is off. You can turn it on again in the settings.", ShadowToast.getTextOfLatestToast());
		choose("Turn on lock screen");
		assertTrue(LockPrefs.isLockerEnabled());

		choose("Update");
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Faster and lighter."));

		// Feedback (message 1288) shows the feedback dialog with the shop's advice tags (type 2);
		// it no longer turns the lock screen off.
		choose("Feedback");
		android.app.Dialog feedback = ShadowDialog.getLatestDialog();
		assertTrue(feedback.isShowing());
		List<String> shown = texts(feedback.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("What can we do better?", "More themes", "Send")));
		assertTrue(LockPrefs.isLockerEnabled());
	}
}
