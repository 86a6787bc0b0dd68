package com.evmeria.lock.util;

import static com.evmeria.lock.ui.Screens.deliver;
import static com.evmeria.lock.ui.Screens.installTheme;
import static com.evmeria.lock.ui.Screens.network;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.NotificationActivity;
import com.evmeria.lock.ui.Screens;
import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import stubs.ThemeStore;

/** Job 6: the app's own update, the themes' update check and the alarms behind them. */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	private static final Signature OURS = new Signature("0a0b0c0d");
	private Application app;
	private File update;
	/** The app's own entry on the server. */
	private JSONObject self;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		network(ConnectivityManager.TYPE_WIFI);
		// version 2 of the app on the server
		for (int i = 0; i < ThemeStore.themes.getJSONArray("apps").length(); i++) {
			JSONObject item = ThemeStore.themes.getJSONArray("apps").getJSONObject(i);
			if (item.getString("pkg_name").equals(app.getPackageName())) {
				self = item.put("ver_code", 2).put("desc", "Faster and lighter.");
			}
		}
		update = new File(FilePaths.updateDir, FileNameUtil.getFileName(self.getString("down_url")));
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { OURS };
		signed(OURS);
	}

	@After
	public void tearDown() {
		RomConfig.updateFromGoogle = false;
	}

	/** What the system reads from the downloaded package: ours, signed by the key given. */
	private void signed(Signature signer) {
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.versionCode = 2;
		archive.signatures = new Signature[] { signer };
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(update.getAbsolutePath(), archive);
	}

	private Intent installer() {
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
			if (Intent.ACTION_VIEW.equals(next.getAction()) && update.getAbsolutePath().equals(next.getData().getPath())) {
				return next;
			}
		}
		return null;
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void theAppAsksThenDownloadsItsNewVersionAndHandsItToTheInstaller() throws Exception {
		Intent intent = new Intent(app, LockMainActivity.class).putExtra("action", "action_update");
		open(LockMainActivity.class, intent);
		settle(1500);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(texts(ask.getWindow().getDecorView()).contains("Faster and lighter."));
		ask.findViewById(R.id.positiveButton).performClick();
		settle(2500);
		assertTrue(update.isFile());
		assertNotNull(installer());
		assertNotNull(shadowOf(notifications()).getNotification(5000));
	}

	@Test
	public void anUpdateWithNoNotesStillAsks() throws Exception {
		self.remove("desc");
		open(LockMainActivity.class, new Intent(app, LockMainActivity.class).putExtra("action", "action_update"));
		settle(1500);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask instanceof com.evmeria.lock.ui.dialog.MessageDialog && ask.isShowing());
	}

	@Test
	public void theVersionAlarmOnlyTellsWhenTheUpdateComesFromTheMarketElseDownloadsQuietly() throws Exception {
		// the ROM's default: updates come from the market
		deliver(new Intent("com.hjoy.lock.check_new_version"));
		settle(1500);
		assertFalse(update.isFile());
		Intent shop = shadowOf(shadowOf(notifications()).getNotification(73730).contentIntent).getSavedIntent();
		assertEquals("action_update", shop.getStringExtra("action"));

		Screens.sameProcess();
		RomConfig.updateFromGoogle = false;
		deliver(new Intent("com.hjoy.lock.check_new_version"));
		settle(2500);
		assertTrue(update.isFile());
		assertNull(installer());
		// The quiet download ends in a notification that hands the package to the installer.
		Intent tap = shadowOf(shadowOf(notifications()).getNotification(5000).contentIntent).getSavedIntent();
		assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("com.lock.install_app", tap.getStringExtra("action"));
		assertEquals(update.getAbsolutePath(), new File(tap.getStringExtra("pkg_path")).getAbsolutePath());

		// The user's yes to the update installs that package, its md5 being the server's (with
		// the server gone, nothing could be downloaded again).
		StubServer.stop();
		open(LockMainActivity.class, new Intent(app, LockMainActivity.class).putExtra("action", "action_update"));
		settle(1500);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		settle(300);
		assertNotNull(installer());
	}

	@Test
	public void aPackageFromAnotherSignerIsRefused() throws Exception {
		signed(new Signature("0e0e0e0e"));
		VersionUpdater updater = VersionUpdater.getInstance(app);
		updater.checkNewVersion();
		updater.doUpdate(false);
		settle(2500);
		assertNull(installer());
		assertFalse(update.isFile());
	}

	@Test
	public void theThemeUpdateAlarmNotifiesTheNewerThemesAndArmsTheNextCheck() throws Exception {
		installTheme("com.ralvavex.theme.aurora", 2, "Aurora", 1001);
		installTheme("com.ralvavex.theme.slate", 2, "Simple Slate", 1005);
		deliver(new Intent("com.hjoy.lock.checkupdate"));
		settle(1500);
		// Aurora is 3 on the server, Simple Slate 2 as installed.
		assertEquals("[com.ralvavex.theme.aurora]", ThemeRepository.updateList.toString());
		assertNotNull(shadowOf(notifications()).getNotification(73729));
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		Intent next = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals("com.hjoy.lock.checkupdate", next.getAction());
	}

	@Test
	public void bootArmsTheThemeAndVersionChecks() throws Exception {
		deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
		List<String> armed = new ArrayList<String>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			armed.add(shadowOf(alarm.operation).getSavedIntent().getAction());
		}
		assertTrue(armed.toString(), armed.containsAll(Arrays.asList("com.hjoy.lock.checkupdate", "com.hjoy.lock.check_new_version")));
	}

	private static long at(int hour, int minute) {
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, hour);
		day.set(Calendar.MINUTE, minute);
		return day.getTimeInMillis();
	}

	/** The theme check runs between 06:00 and 22:59, and once a day unless forced. */
	@Test
	public void theThemeCheckKeepsItsHoursAndItsDay() throws Exception {
		UpdateChecker checker = UpdateChecker.getInstance();
		assertFalse(checker.isActiveHour(at(5, 59)));
		assertTrue(checker.isActiveHour(at(6, 0)));
		assertTrue(checker.isActiveHour(at(22, 59)));
		assertFalse(checker.isActiveHour(at(23, 0)));

		AppSettings.setLastCheckTime(System.currentTimeMillis() - 3600000L);
		assertFalse(checker.isCheckIntervalElapsed());
		AppSettings.setLastCheckTime(System.currentTimeMillis() - 86400000L + 300000L);
		assertTrue(checker.isCheckIntervalElapsed());
	}
}
