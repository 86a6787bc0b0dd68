package com.ralvavex.main.main;

import static com.ralvavex.main.main.LockTests.broadcast;
import static com.ralvavex.main.main.LockTests.drawn;
import static com.ralvavex.main.main.LockTests.theme;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.data.WeatherTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockFeedTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		LockTests.newProcess();
		WeatherTest.newWeatherManager();
		app = RuntimeEnvironment.getApplication();
	}

	private void battery(int level) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING)
				.putExtra("level", level).putExtra("scale", 50));
		LockTests.settle();
	}

	private void inService() {
		ServiceState state = new ServiceState();
		state.setState(ServiceState.STATE_IN_SERVICE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setServiceState(state);
		LockTests.settle();
	}

	@Test
	public void theThemeShowsTheTimeAndGetsBatteryWifiPhoneStateAndWeather() throws Exception {
		LockViewManager lock = LockTests.showLock();
		String shown = drawn(theme(lock));
		assertTrue(shown, shown.contains(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
		assertTrue(shown, shown.contains("{\"type\":5,\"status\":0,\"format\":\"F\",\"city\":"));

		battery(40);
		app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		inService();
		shown = drawn(theme(lock));
		assertTrue(shown, shown.contains("{\"type\":1,\"statu\":2,\"battery\":80}"));
		assertTrue(shown, shown.contains("{\"type\":2,\"statu\":"));
		assertTrue(shown, shown.contains("{\"type\":3,\"state\":0}"));
	}

	@Test
	public void theCachedWeatherReachesTheThemeInItsOwnLetters() throws Exception {
		File cache = new File(WeatherManager.getInstance(app).getCachePath());
		cache.getParentFile().mkdirs();
		Files.write(cache.toPath(), "<yweather:location city=\"Zürich\"/>".getBytes(StandardCharsets.UTF_8));
		String shown = drawn(theme(LockTests.showLock()));
		assertTrue(shown, shown.contains("Zürich"));
	}

	@Test
	public void whatComesWhileTheScreenIsOffWaitsForTheLockToShow() throws Exception {
		app.getSharedPreferences("package_message", 0).edit().putString(app.getPackageName(), "{\"type\":7}").commit();
		LockViewManager lock = LockTests.startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		battery(10);
		inService();
		String shown = drawn(theme(lock));
		assertTrue(shown, shown.contains("{\"type\":7}"));
		assertFalse(shown, shown.contains("\"battery\":20"));
		assertFalse(shown, shown.contains("{\"type\":3"));

		broadcast(Intent.ACTION_SCREEN_ON);
		shown = drawn(theme(lock));
		assertTrue(shown, shown.contains("{\"type\":1,\"statu\":2,\"battery\":20}"));
		assertTrue(shown, shown.contains("{\"type\":3,\"state\":0}"));
	}
}
