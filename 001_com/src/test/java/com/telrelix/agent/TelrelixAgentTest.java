package com.telrelix.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telrelix.service.UploadService;
import com.telrelix.storage.CrashHandler;
import com.telrelix.storage.ReportUtil;
import com.telrelix.storage.SharedPrefs;
import com.telrelix.storage.StatsDatabase;

import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TelrelixAgentTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		TelrelixAgent.isInitialized = false;
	}

	@After
	public void tearDown() {
		Thread.setDefaultUncaughtExceptionHandler(null);
		StubServer.stop();
	}

	/** Runs each service start that the SDK asked for, as the system would. */
	private void runServices() {
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
		}
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}

	private int rows() {
		return new StatsDatabase(app).queryAll().size();
	}

	private void write(String type) throws Exception {
		int before = rows();
		TelrelixAgent.writeEvent(app, "theme", type, "classic", "extra");
		runServices();
		await(() -> rows() == before + 1);
	}

	private void check(boolean force) {
		Intent intent = new Intent(app, UploadService.class).putExtra("isforce", force);
		Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
	}

	private void lastUpload(long minutesAgo) {
		SharedPrefs.put(app, "LAST_UPLOAD_TIME",
				ReportUtil.dateTimeFormat.format(new Date(System.currentTimeMillis() - minutesAgo * 60000)));
	}

	@Test
	public void initStoresEventsAndForcedUploadSendsThem() throws Exception {
		TelrelixAgent.init(app);
		runServices();
		assertEquals(360L, SharedPrefs.get(app, "upload_period", 0L));
		assertFalse(((String) SharedPrefs.get(app, "firstStartTime", "")).isEmpty());
		assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm() != null);

		write("apply");
		check(true); // the first check only records when uploads start
		check(true);
		await(() -> rows() == 0);

		JSONObject upload = StubServer.received("/stats/put").get(0);
		assertEquals("apply", upload.getJSONArray("data").getJSONObject(0).getString("action"));
		assertEquals(app.getPackageName(), upload.getString("package"));
		assertEquals(upload.getString("firstStartTime"), SharedPrefs.get(app, "firstStartTime", ""));
	}

	@Test
	public void uploadWaitsForThePeriodAndTheServerSetsTheNext() throws Exception {
		StubServer.settings.put("period", 2);
		SharedPrefs.put(app, "upload_period", 360L);
		write("open");
		lastUpload(359);
		check(false);
		assertEquals(1, rows());

		lastUpload(360);
		check(false);
		await(() -> rows() == 0);
		assertEquals(1, StubServer.received("/stats/put").size());
		assertEquals(120L, SharedPrefs.get(app, "upload_period", 0L));
	}

	@Test
	public void rowsStayWhenTheUploadFails() throws Exception {
		SharedPrefs.put(app, "upload_period", 360L);
		write("open");
		lastUpload(600);
		Object last = SharedPrefs.get(app, "LAST_UPLOAD_TIME", "");
		StubServer.stop();
		check(true);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rows());
		assertEquals(last, SharedPrefs.get(app, "LAST_UPLOAD_TIME", ""));
	}

	@Test
	public void anEventWrittenWhileTheUploadIsInFlightStaysAfterItSucceeds() throws Exception {
		SharedPrefs.put(app, "upload_period", 360L);
		write("open");
		lastUpload(600);
		check(true); // reads the rows and sends them; the answer is handled on the main looper
		com.telrelix.model.EventInfo event = new com.telrelix.model.EventInfo();
		event.action = "close";
		new StatsDatabase(app).insert(event);
		await(() -> rows() < 2);
		assertEquals(1, rows());
		assertEquals("close", ((com.telrelix.model.EventInfo) new StatsDatabase(app).queryAll().get(0)).action);
	}

	@Test
	public void closeDayStopsEventsUntilItEnds() throws Exception {
		StubServer.settings.put("closeday", 3);
		SharedPrefs.put(app, "upload_period", 360L);
		write("open");
		lastUpload(600);
		check(false);
		await(() -> rows() == 0);
		String end = (String) SharedPrefs.get(app, "close_endtime", "");
		double hours = (ReportUtil.dateTimeFormat.parse(end).getTime() - System.currentTimeMillis()) / 3600000.0;
		assertEquals(72, Math.round(hours));

		TelrelixAgent.writeEvent(app, "theme", "open", "closed", "");
		runServices();
		Thread.sleep(300);
		assertEquals(0, rows());

		SharedPrefs.put(app, "close_endtime", ReportUtil.dateTimeFormat.format(new Date(System.currentTimeMillis() - 1000)));
		write("open");
	}

	@Test
	public void uncaughtExceptionBecomesAnErrorEvent() throws Exception {
		TelrelixAgent.init(app);
		runServices();
		// the stats database is made here, as in write(): made by the writer thread while await
		// reads it, its table would be created twice
		assertEquals(0, rows());
		Error crash = new Error("boom");
		crash.setStackTrace(new StackTraceElement[0]);
		CrashHandler.getInstance().uncaughtException(Thread.currentThread(), crash);
		runServices();
		await(() -> rows() == 1);
		com.telrelix.model.EventInfo event = (com.telrelix.model.EventInfo) new StatsDatabase(app).queryAll().get(0);
		assertEquals("error", event.action);
		assertTrue(event.label.startsWith("java.lang.Error: boom"));
		assertTrue(event.additional.startsWith(app.getPackageName() + ","));
	}

	@Test
	public void aStickyRestartWithNoIntentStopsQuietly() {
		UploadService service = Robolectric.buildService(UploadService.class).create().get();
		service.onStartCommand(null, android.app.Service.START_FLAG_RETRY, 2); // the system's restart
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
