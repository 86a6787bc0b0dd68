package com.talrerio.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StatManagerTest {

	private static final String PATH = "/talrerio_v300.php";
	private Application app;
	private StatManager manager;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// The SDK keeps its database and context in statics: each test gets them anew.
		for (Class<?> type : new Class<?>[] { StatManager.class, StatDatabase.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		SocketUtil.appContext = null;
		app = RuntimeEnvironment.getApplication();
		manager = StatManager.getInstance(app);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}

	private static int rows() {
		Cursor cursor = StatManager.mDatabase.queryRows("talrerio", null, null, null, null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	private static List<JSONObject> batches() {
		return StubServer.received(PATH);
	}

	@Test
	public void messageOnTheLoopbackSocketReachesTheServer() throws Exception {
		SocketUtil.init(app);
		SocketUtil.start();
		SocketUtil.send(new JSONObject().put("talrerio_type", "custom").put("event", "open_theme"));
		await(() -> batches().size() == 1);
		assertEquals("open_theme", batches().get(0).getJSONArray("content").getJSONObject(0).getString("event"));
		await(() -> rows() == 0);
	}

	@Test
	public void landingIsCountedOncePerDay() throws Exception {
		StubServer.settings.put("send_delay", 5);
		manager.handleMessage("{\"talrerio_type\":\"landing\"}");
		await(() -> rows() == 0 && StatManager.sendDelay == 5);
		JSONObject landing = batches().get(0).getJSONArray("content").getJSONObject(0);
		assertEquals(landing.getLong("reg_time"), landing.getLong("login_time"));
		manager.handleMessage("{\"talrerio_type\":\"landing\"}");
		manager.handleMessage("{\"talrerio_type\":\"other\"}");
		assertEquals(0, rows());
		assertEquals(1, batches().size());
	}

	@Test
	public void sendDelayHoldsRowsThenBatchesOfThirtyGo() throws Exception {
		StubServer.settings.put("send_delay", 7);
		StatManager.sendDelay = 5;
		StatManager.mPrefs.edit().putLong("send_server_time", System.currentTimeMillis()).commit();
		for (int i = 0; i < 31; i++) {
			manager.handleMessage("{\"talrerio_type\":\"custom\",\"n\":" + i + "}");
		}
		assertEquals(31, rows());

		StatManager.mPrefs.edit().putLong("send_server_time", System.currentTimeMillis() - 5 * 60 * 1000).commit();
		manager.handleMessage("{\"talrerio_type\":\"custom\",\"n\":31}");
		await(() -> rows() == 0);
		assertEquals(2, batches().size());
		assertEquals(30, batches().get(0).getJSONArray("content").length());
		assertEquals(2, batches().get(1).getJSONArray("content").length());
		assertEquals(7, StatManager.mPrefs.getInt("send_delay", 0));
	}

	@Test
	public void aClientResetWhileReadDoesNotStopTheSocketServer() throws Exception {
		SocketUtil.init(app);
		SocketUtil.start();
		java.net.Socket broken = new java.net.Socket("127.0.0.1", 32621);
		broken.getOutputStream().write("{\"talrerio_type\"".getBytes());
		broken.setSoLinger(true, 0);
		broken.close(); // a reset: the server's read fails with "Connection reset"
		SocketUtil.send(new JSONObject().put("talrerio_type", "custom").put("event", "open_theme"));
		await(() -> batches().size() == 1);
	}
}
