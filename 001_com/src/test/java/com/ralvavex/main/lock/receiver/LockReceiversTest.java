package com.ralvavex.main.lock.receiver;

import static com.ralvavex.main.main.LockTests.drawn;
import static com.ralvavex.main.main.LockTests.theme;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.DownloadManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evmeria.lock.data.WeatherTest;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.main.data.PackageChangeEvent;
import com.ralvavex.main.diy.download.DiyUtils;
import com.ralvavex.main.main.ActionActivity;
import com.ralvavex.main.main.LockTests;
import com.ralvavex.main.main.LockViewManager;
import com.ralvavex.main.lock.screenlock.LockUtils;
import com.telrelix.service.UploadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class LockReceiversTest {

	private Application app;
	private final List<Object> events = new ArrayList<Object>();

	@Before
	public void setUp() throws Exception {
		LockTests.newProcess();
		app = RuntimeEnvironment.getApplication();
	}

	public void onEvent(PackageChangeEvent event) {
		events.add(event);
	}

	/** Lets the main looper run until the work the receiver left to a thread has shown, for 5 s at most. */
	private static boolean eventually(Callable<Boolean> shown) throws Exception {
		for (int i = 0; i < 50; i++) {
			if (shown.call()) {
				return true;
			}
			Thread.sleep(100);
			LockTests.settle();
		}
		return false;
	}

	@Test
	public void anotherLockerComingUpTurnsThisOneOff() throws Exception {
		LockTests.showLock();
		assertTrue(LockPrefs.isLockerEnabled());
		app.sendBroadcast(new Intent("com.ralvavex.main.CLOSE_LOCKER").putExtra("sender_package", "com.other.locker"));
		LockTests.settle();
		assertFalse(LockPrefs.isLockerEnabled());
		assertEquals(3, LockViewManager.getState());
	}

	@Test
	public void aDownloadDoneWhileLockedOpensOnceTheLockIsOpen() throws Exception {
		LockTests.showLock();
		DiyUtils.startDownload(app, "Clock", "http://lockdata.cn-host.example/sorce/clock.apk");
		DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		long id = app.getSharedPreferences("diy_url_to_id", 0).getLong("http://lockdata.cn-host.example/sorce/clock.apk", -1);
		DownloadManager.Request request = shadowOf(downloads).getRequest(id);
		shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		File file = new File(shadowOf(request).getDestination().getPath());
		file.getParentFile().mkdirs();
		file.createNewFile();

		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		LockTests.settle();
		Intent gate = LockTests.started(ActionActivity.class);
		assertNotNull(gate);
		Robolectric.buildActivity(ActionActivity.class, gate).setup();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.fromFile(file), open.getData());
		assertEquals(3, LockViewManager.getState());
	}

	@Test
	public void anAddedPackageIsToldAndTheStatsStart() throws Exception {
		setStaticField(MyReceiver.class, "lastReportTime", 0L);
		setStaticField(Class.forName("com.telrelix.agent.TelrelixAgent"), "isInitialized", false);
		EventBus.getDefault().register(this);
		try {
			LockTests.deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.theme.night")));
			assertEquals(1, events.size());
		} finally {
			EventBus.getDefault().unregister(this);
		}
		assertTrue(eventually(() -> {
			Intent started;
			while ((started = shadowOf(app).getNextStartedService()) != null) {
				if (UploadService.class.getName().equals(started.getComponent().getClassName())) {
					return true;
				}
			}
			return false;
		}));
	}

	@Test
	public void aThemesSettingReachesItOnTheLockOrWaitsForItsTurn() throws Exception {
		LockUtils.setCurrentThemePack(app, app.getPackageName());
		LockViewManager lock = LockTests.showLock();
		String action = ThemePackMessageReceiver.ACTION_THEME_POST_SETTING;
		app.sendBroadcast(new Intent(action).putExtra("packageName", app.getPackageName()).putExtra("message", "{\"type\":8}"));
		app.sendBroadcast(new Intent(action).putExtra("packageName", "com.theme.night").putExtra("message", "{\"type\":9}"));
		LockTests.settle();
		String shown = drawn(theme(lock));
		assertTrue(shown, shown.contains("{\"type\":8}"));
		assertFalse(shown, shown.contains("{\"type\":9}"));
		assertEquals("{\"type\":9}", app.getSharedPreferences("package_message", 0).getString("com.theme.night", null));
	}

	@Test
	public void enteringTheShopGivesTheThemeTheWeatherInTheSettingsNowInForce() throws Exception {
		LockViewManager lock = LockTests.showLock();
		assertTrue(drawn(theme(lock)).contains("\"format\":\"F\""));
		AppSettings.saveTemperatureUnit(1);
		// the refresh's thread is the first to make the weather manager (its location helper too)
		WeatherTest.newWeatherManager();
		app.sendBroadcast(new Intent(ShopStatusReceiver.ACTION_ENTER_SHOP).setPackage(app.getPackageName()));
		assertTrue(eventually(() -> drawn(theme(lock)).contains("{\"type\":5,\"status\":0,\"format\":\"C\"")));
	}
}
