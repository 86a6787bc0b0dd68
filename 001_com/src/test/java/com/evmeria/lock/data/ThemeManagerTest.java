package com.evmeria.lock.data;

import static com.evmeria.lock.ui.Screens.deliver;
import static com.evmeria.lock.ui.Screens.network;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.evmeria.lock.ui.Screens;
import com.evmeria.lock.ui.ThemeDetailActivity;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4's rules: the network policy of a download and the status fan-out. */
@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	private ThemeDetailActivity detail;

	@Before
	public void setUp() throws Exception {
		LockPrefs.setRequestDataUnderWifi(false);
		LockPrefs.setCloseNetInLowBattery(false);
	}

	/** Opens the theme's detail (on wifi, so that it loads) and then taps its button on the network given. */
	private String download(String packageName, Integer network) throws Exception {
		network(ConnectivityManager.TYPE_WIFI);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("pkg_name", packageName);
		detail = open(ThemeDetailActivity.class, intent);
		settle(1500);
		network(network);
		ShadowDialog.reset();
		detail.findViewById(R.id.rl_download).performClick();
		settle(2500);
		return button();
	}

	private String button() {
		return ((TextView) detail.findViewById(R.id.tv_progress)).getText().toString();
	}

	private static List<String> dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
	}

	@Test
	public void onWifiADownloadStartsAtOnce() throws Exception {
		assertEquals("Install", download("com.ralvavex.theme.midnight", ConnectivityManager.TYPE_WIFI));
		assertTrue(dialog().isEmpty());
	}

	@Test
	public void onMobileTheUserChoosesBetweenNowAndWifi() throws Exception {
		assertEquals("Download", download("com.ralvavex.theme.forestdew", ConnectivityManager.TYPE_MOBILE));
		assertTrue(dialog().toString(), dialog().contains("You are not on Wi-Fi. Downloading uses mobile data."));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		settle(2500);
		assertEquals("Install", button());

		assertEquals("Download", download("com.ralvavex.theme.papernotes", ConnectivityManager.TYPE_MOBILE));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		settle(500);
		assertEquals("Added to the queue; it will download when Wi-Fi is connected.", ShadowToast.getTextOfLatestToast());
		assertEquals("Download", button());
	}

	@Test
	public void aDownloadHeldForWifiStartsWhenWifiComes() throws Exception {
		LockPrefs.setRequestDataUnderWifi(true);
		assertEquals("Download", download("com.ralvavex.theme.sunsetgrid", ConnectivityManager.TYPE_MOBILE));
		assertTrue(dialog().isEmpty());
		assertEquals("Added to the queue; it will download when Wi-Fi is connected.", ShadowToast.getTextOfLatestToast());

		network(ConnectivityManager.TYPE_WIFI);
		deliver(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		settle(2500);
		assertEquals("Install", button());
	}

	@Test
	public void withoutNetworkOrWithALowBatteryADialogTellsWhy() throws Exception {
		assertEquals("Download", download("com.ralvavex.theme.slate", null));
		assertTrue(dialog().toString(), dialog().containsAll(java.util.Arrays.asList("No network connection.", "Network settings")));

		LockPrefs.setCloseNetInLowBattery(true);
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 5).putExtra(BatteryManager.EXTRA_SCALE, 100));
		assertEquals("Download", download("com.ralvavex.theme.slate", ConnectivityManager.TYPE_WIFI));
		assertTrue(dialog().toString(), dialog().contains("The battery is low, so network use has been turned off."));
	}

	@Test
	public void eachRegisteredHandlerGetsTheDownloadsStatusUntilRemoved() throws Exception {
		final List<Integer> got = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if ("com.ralvavex.theme.oceancalm".equals(msg.obj)) {
					got.add(msg.what);
				}
			}
		};
		ThemeManager.getInstance().addListener(handler);
		download("com.ralvavex.theme.oceancalm", ConnectivityManager.TYPE_WIFI);
		assertEquals(90113, (int) got.get(0));
		assertEquals(90118, (int) got.get(got.size() - 1));

		ThemeManager.getInstance().removeListener(handler);
		got.clear();
		ThemeManager.getInstance().notifyThemeChanged("com.ralvavex.theme.oceancalm");
		settle(200);
		assertTrue(got.isEmpty());
	}
}
