package com.ralvavex.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.ralvavex.config.RomConfig;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/** A ROM build that ships with the lock closed asks the vendor's server to activate it. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

	private static final String ASKED = "/custom/active";
	private Application app;
	private boolean defaultClosed;
	private boolean autoActive;
	private int activeCallNum;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		LockTests.newProcess();
		setStaticField(ActiveUtil.class, "instance", null);
		app = RuntimeEnvironment.getApplication();
		defaultClosed = RomConfig.defaultClosed;
		autoActive = RomConfig.autoActive;
		activeCallNum = RomConfig.activeCallNum;
		RomConfig.defaultClosed = true;
		RomConfig.autoActive = true;
		RomConfig.activeCallNum = 2;
	}

	@After
	public void tearDown() {
		RomConfig.defaultClosed = defaultClosed;
		RomConfig.autoActive = autoActive;
		RomConfig.activeCallNum = activeCallNum;
		StubServer.stop();
	}

	private void call() {
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
		LockTests.settle();
	}

	/** A package is installed: the app's receiver tries to activate; waits till the try is over. */
	private int packageAdded() throws Exception {
		LockTests.deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.theme.night")));
		CountDownLatch done = new CountDownLatch(1);
		ActiveUtil.getInstance(app).executor.execute(done::countDown);
		done.await();
		return StubServer.received(ASKED).size();
	}

	@Test
	public void theServerIsAskedOnceTheCallsAreMadeAndItsRefusalKeepsTheLockClosed() throws Exception {
		call();
		assertEquals(0, packageAdded());
		call();
		assertEquals(1, packageAdded());
		assertFalse(RomConfig.isActivated(app));
		assertEquals(3, LockViewManager.getState());
		// Not again within six hours.
		assertEquals(1, packageAdded());
	}

	@Test
	public void noAskOfflineNorForABuildThatIsOpenOrActivated() throws Exception {
		call();
		call();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(0, packageAdded());
		shadowOf(connectivity).setActiveNetworkInfo(online);
		RomConfig.defaultClosed = false;
		assertEquals(0, packageAdded());
		RomConfig.defaultClosed = true;
		app.getSharedPreferences("AppState", 0).edit().putBoolean("isActived", true).commit();
		assertEquals(0, packageAdded());
	}
}
