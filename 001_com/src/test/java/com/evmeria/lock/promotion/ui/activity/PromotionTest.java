package com.evmeria.lock.promotion.ui.activity;

import static com.evmeria.lock.ui.Screens.find;
import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.view.View;

import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static List<String> prompt() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null ? null : texts(dialog.getWindow().getDecorView());
	}

	@Test
	public void promotionListsTheThemesToChoose() throws Exception {
		StubServer.start();
		try {
			PromotionMainActivity screen = open(PromotionMainActivity.class, null);
			settle(2000);
			List<String> shown = texts(screen.getWindow().getDecorView());
			assertTrue(shown.contains("Recommended apps"));
			assertTrue(shown.contains("Aurora"));
		} finally {
			StubServer.stop();
		}
	}

	/** Opens the screen with no theme server and taps the empty list to load it again. */
	private static void reloadWithoutServer() throws Exception {
		PromotionMainActivity screen = open(PromotionMainActivity.class, null);
		settle(1000);
		((View) find(screen.getWindow().getDecorView(), "Nothing here yet. Tap to reload.").getParent()).performClick();
		settle(1000);
	}

	@Test
	public void offlineTheListOffersTheNetworkSettings() throws Exception {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		reloadWithoutServer();
		assertTrue(prompt().contains("No network connection."));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, next().getAction());
	}

	@Test
	public void onLowBatteryTheListOffersToKeepTheNetworkOn() throws Exception {
		LockPrefs.setCloseNetInLowBattery(true);
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 5)
				.putExtra(BatteryManager.EXTRA_SCALE, 100));
		reloadWithoutServer();
		assertTrue(prompt().contains("The battery is low, so network use has been turned off."));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		assertFalse(LockPrefs.isCloseNetInLowBattery());
	}
}
