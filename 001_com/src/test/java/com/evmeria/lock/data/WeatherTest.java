package com.evmeria.lock.data;

import static com.evmeria.lock.ui.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evmeria.lock.model.LocationInfo;
import com.evmeria.lock.model.WeatherInfo;
import com.evmeria.lock.util.AppSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The manager keeps its first context and settings in a static: each test gets it anew. */
	public static void newWeatherManager() throws Exception {
		Field instance = WeatherManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		newWeatherManager();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** The "what" of each weather broadcast sent so far. */
	private List<Integer> broadcasts() {
		List<Integer> out = new ArrayList<Integer>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (WeatherManager.weatherAction.equals(intent.getAction())) {
				out.add(intent.getIntExtra(WeatherManager.extraKey, -1));
			}
		}
		return out;
	}

	/** Waits up to 8 s for a weather broadcast of that status. */
	private List<Integer> awaitStatus(int what) throws Exception {
		for (int i = 0; i < 80 && !broadcasts().contains(what); i++) {
			settle(100);
		}
		return broadcasts();
	}

	@Test
	public void locatesTheCityThenFetchesTheForecastAndBroadcastsIt() throws Exception {
		AppSettings.saveCity("");
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		WeatherManager manager = WeatherManager.getInstance(app);
		manager.refresh();
		settle(100);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.85);
		fix.setLongitude(2.35);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).simulateLocation(fix);
		// Robolectric's geocoder finds no address there, so the city comes from the IP lookup.
		assertTrue(awaitStatus(1).contains(1));
		assertEquals("Paris", manager.getCity());
		WeatherInfo weather = manager.readWeather();
		assertEquals("Paris", weather.getCity());
		assertEquals("72", weather.getTempHigh());
		assertEquals("55", weather.getTempLow());
	}

	@Test
	public void forecastFollowsTheUnitAndComesAgainAfterTheInterval() throws Exception {
		AppSettings.saveCity("Berlin");
		AppSettings.saveTemperatureUnit(1);
		AppSettings.saveIntervalHours(2);
		WeatherManager manager = WeatherManager.getInstance(app);
		manager.refresh();
		assertEquals(1, awaitStatus(1).size());
		assertEquals("16", manager.readWeather().getTempHigh());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(110));
		settle(500);
		assertEquals(1, broadcasts().size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		settle(1000);
		assertTrue(broadcasts().size() > 1);
	}

	@Test
	public void anUnknownCityIsReportedAsInvalidAndNotFetched() throws Exception {
		AppSettings.saveCity("Atlantis");
		WeatherManager.getInstance(app).refresh();
		settle(1500);
		assertEquals(5, (int) awaitStatus(5).get(0));
		assertEquals(1, broadcasts().size());
	}

	@Test
	public void aForecastThatCannotBeCachedIsReportedAsAFailure() throws Exception {
		AppSettings.saveCity("Berlin");
		WeatherManager manager = WeatherManager.getInstance(app);
		String cacheDir = manager.currentSettings.cacheDir; // the settings outlive the manager
		File notAFolder = new File(app.getCacheDir(), "weather");
		notAFolder.createNewFile();
		manager.currentSettings.cacheDir = new File(notAFolder, "cache").getPath();
		try {
			manager.refresh();
			assertEquals(Arrays.asList(2), awaitStatus(2));
		} finally {
			manager.currentSettings.cacheDir = cacheDir;
		}
	}

	@Test
	public void oneHelperLocatesAgainAfterItsRunTimedOut() throws Exception {
		// WeatherManager keeps one helper and starts it again on each refresh without a city.
		final List<String> found = new ArrayList<String>();
		LocationCallback callback = new LocationCallback() {
			public boolean onLocationUpdate(Location location) { return false; }
			public void onLocated(LocationInfo info) { found.add(info.city); }
			public void onLocateFailed(Location location) { found.add("failed"); }
		};
		LocationHelper helper = new LocationHelper(app);
		for (int run = 0; run < 2; run++) {
			helper.startLocating(callback, 1);
			for (int i = 0; i < 80 && !helper.ipLookupDone; i++) {
				settle(100);
			}
			// no fix comes: the 15 s timeout ends the run with the IP lookup's city
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		}
		assertEquals(Arrays.asList("Paris", "Paris"), found);
	}
}
