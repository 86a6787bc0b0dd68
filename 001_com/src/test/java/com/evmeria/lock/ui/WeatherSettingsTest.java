package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.evmeria.lock.data.LockType;
import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.data.WeatherTest;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.screen.lock.screenlock.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherSettingsTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		WeatherTest.newWeatherManager();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private static List<String> shown(Activity screen) {
		return texts(screen.getWindow().getDecorView());
	}

	/** Types the text into the shown input dialog and confirms it; returns the dialog. */
	private static Dialog enter(String text) {
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.et_info)).setText(text);
		input.findViewById(R.id.btn_confirm).performClick();
		return input;
	}

	@Test
	public void advancedSwitchesKeepTheirSettings() throws Exception {
		SetAdvancedActivity screen = open(SetAdvancedActivity.class, null);
		assertTrue(shown(screen).contains("When the battery is below 15%"));
		boolean wifiOnly = LockPrefs.isRequestDataUnderWifi();
		boolean closeNet = LockPrefs.isCloseNetInLowBattery();
		boolean closeSound = LockPrefs.isCloseSoundInLowBattery();
		boolean changeBg = LockPrefs.isAutoChangeSceneUnderWifi();
		screen.findViewById(R.id.id_request_data_in_wifi).performClick();
		screen.findViewById(R.id.id_change_bg_in_wifi).performClick();
		screen.findViewById(R.id.id_close_net_in_low_battery).performClick();
		screen.findViewById(R.id.id_close_music_vib_in_low_battery).performClick();
		assertEquals(!wifiOnly, LockPrefs.isRequestDataUnderWifi());
		assertEquals(!closeNet, LockPrefs.isCloseNetInLowBattery());
		assertEquals(!closeSound, LockPrefs.isCloseSoundInLowBattery());
		assertEquals(!changeBg, LockPrefs.isAutoChangeSceneUnderWifi());
		// The update switch shows only when updates do not come from the market.
		assertNull(screen.findViewById(R.id.id_autodownload_update_in_wifi));
	}

	@Test
	public void weatherSettingsTakeTheUnitTheIntervalAndTheCity() throws Exception {
		WeatherSettingActivity screen = open(WeatherSettingActivity.class, null);
		screen.findViewById(R.id.id_weather_show_type).performClick();
		ListView units = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		units.performItemClick(null, 1, 1);
		assertEquals(1, AppSettings.getTemperatureType());
		assertEquals(LockType.C, WeatherManager.getInstance(screen).getUnit());
		assertTrue(shown(screen).contains("Shown in °C"));

		screen.findViewById(R.id.id_weather_update_delay).performClick();
		assertFalse(enter("6").isShowing());
		assertEquals(6, AppSettings.getUpdateDelay());
		assertTrue(shown(screen).contains("Every 6 hours"));

		screen.findViewById(R.id.id_weather_set_city).performClick();
		enter("Berlin");
		assertEquals("Berlin", AppSettings.getCity());
		assertEquals("Berlin", WeatherManager.getInstance(screen).getCity());
		assertTrue(shown(screen).contains("Current city: Berlin"));
	}

	@Test
	public void aBadIntervalOrAnEmptyCityIsRefused() throws Exception {
		WeatherSettingActivity screen = open(WeatherSettingActivity.class, null);
		int interval = AppSettings.getUpdateDelay();
		screen.findViewById(R.id.id_weather_update_delay).performClick();
		assertTrue(enter("2h").isShowing());
		assertEquals("Please enter a number.", ShadowToast.getTextOfLatestToast());
		assertEquals(interval, AppSettings.getUpdateDelay());

		screen.findViewById(R.id.id_weather_set_city).performClick();
		Dialog city = ShadowDialog.getLatestDialog();
		assertFalse(city.findViewById(R.id.btn_confirm).isEnabled());
		((EditText) city.findViewById(R.id.et_info)).setText("Tokyo");
		assertTrue(city.findViewById(R.id.btn_confirm).isEnabled());
	}

	@Test
	public void autoLocateTakesTheCityOfTheIpLookup() throws Exception {
		WeatherSettingActivity screen = open(WeatherSettingActivity.class, null);
		screen.findViewById(R.id.id_weather_location_auto).performClick();
		assertEquals(Arrays.asList("Loading…", "Please wait…"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		settle(1000);
		// No location fix comes, so the helper's 15 s timeout settles on the IP lookup's city.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals("Paris", AppSettings.getCity());
		assertTrue(LockPrefs.isAutoLocation());
		assertTrue(screen.autoLocationItem.isChecked());
		assertFalse(screen.findViewById(R.id.id_weather_set_city).isEnabled());
		assertTrue(shown(screen).contains("Current city: Paris"));
	}
}
