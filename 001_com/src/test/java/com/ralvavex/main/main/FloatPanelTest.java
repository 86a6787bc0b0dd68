package com.ralvavex.main.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.model.LockMode;
import com.evmeria.lock.util.AppLauncher;
import com.ralvavex.main.R;
import com.ralvavex.main.lock.screenlock.LockControllerService;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** The memory bubble and the booster panel the theme opens (command float view). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FloatPanelTest.ProcessMemory.class)
public class FloatPanelTest {

	/**
	 * The system's answer for the memory a process holds, which Robolectric's ActivityManager
	 * lacks: each process holds a tenth of the phone's memory.
	 */
	@Implements(ActivityManager.class)
	public static class ProcessMemory extends ShadowActivityManager {
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			Debug.MemoryInfo info = new Debug.MemoryInfo();
			info.dalvikPrivateDirty = (int) (LockViewManager.totalMemory / 10);
			return new Debug.MemoryInfo[] { info };
		}
	}

	private Application app;
	private ActivityManager activityManager;
	private LockViewManager lock;

	@Before
	public void setUp() throws Exception {
		LockTests.newProcess();
		app = RuntimeEnvironment.getApplication();
		activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// Half the memory is in use; another app runs in the background with a service.
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.availMem = LockViewManager.totalMemory * 1024 / 2;
		shadowOf(activityManager).setMemoryInfo(memory);
		PackageInfo other = new PackageInfo();
		other.packageName = "com.other.app";
		other.applicationInfo = new ApplicationInfo();
		other.applicationInfo.packageName = other.packageName;
		shadowOf(app.getPackageManager()).installPackage(other);
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.other.app", 4242,
				new String[] { "com.other.app" });
		shadowOf(activityManager).setProcesses(Arrays.asList(process));
		ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
		service.service = new ComponentName("com.other.app", "com.other.app.Sync");
		shadowOf(activityManager).setServices(Arrays.asList(service));
		lock = LockTests.showLock();
		LockTests.command(LockControllerService.CMD_FLOAT_VIEW);
		background();
	}

	/** Lets the lock's background work end, then the main looper run. */
	private void background() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		lock.executor.execute(done::countDown);
		done.await();
		LockTests.settle();
	}

	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	private String bubble() {
		return ((TextView) lock.floatView.findViewById(R.id.float_text)).getText().toString();
	}

	private int icon(int id) {
		return shadowOf(((ImageView) lock.floatWindow.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theBubbleShowsTheMemoryInUseAndThePanelFreesTheOtherAppsMemory() throws Exception {
		assertEquals("50%", bubble());
		tap(lock.floatContainer);
		assertEquals(View.GONE, lock.floatContainer.getVisibility());
		assertEquals(View.VISIBLE, lock.floatWindow.getVisibility());

		lock.floatWindow.getProgressBar().performClick();
		background();
		LockTests.settle();
		assertEquals("com.other.app", shadowOf(activityManager).getBackgroundPackage());
		assertEquals("com.other.app.Sync", shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals("40%", bubble());
		assertEquals(40, lock.floatWindow.getProgressBar().getProgress());

		lock.floatWindow.performClick();
		assertEquals(View.GONE, lock.floatWindow.getVisibility());
		assertEquals(View.VISIBLE, lock.floatContainer.getVisibility());
	}

	@Test
	public void theRingModeGoesRoundVibrateAndRingRingVibrateSilentAndTheTogglesSwitchRingAndVibration() throws Exception {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		View mode = lock.floatWindow.findViewById(R.id.float_ringmode);
		assertEquals(LockMode.MODEL_RING, AppLauncher.getRingMode(app));
		mode.performClick();
		assertEquals(LockMode.MODEL_VIB, AppLauncher.getRingMode(app));
		assertEquals(R.drawable.mode_vibrate, icon(R.id.float_ringmode));
		mode.performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertEquals(R.drawable.mode_silent, icon(R.id.float_ringmode));
		mode.performClick();
		assertEquals(LockMode.MODEL_VIB_RING, AppLauncher.getRingMode(app));
		assertEquals(R.drawable.mode_vib_ring, icon(R.id.float_ringmode));
		mode.performClick();
		assertEquals(LockMode.MODEL_RING, AppLauncher.getRingMode(app));

		lock.floatWindow.findViewById(R.id.float_toggle_ring).performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertEquals(R.drawable.ring_off, icon(R.id.float_toggle_ring));
		lock.floatWindow.findViewById(R.id.float_toggle_vibrate).performClick();
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertEquals(R.drawable.vibrate_on, icon(R.id.float_toggle_vibrate));
	}

	@Test
	public void theScreenTimeoutGoesRoundWithTheIconOfEachValue() throws Exception {
		View timeout = lock.floatWindow.findViewById(R.id.float_ringtimeout);
		assertEquals(R.drawable.s2_nvs_time_auto, icon(R.id.float_ringtimeout));
		int[] seconds = { 30, 60, 120, 240 };
		int[] icons = { R.drawable.s2_nvs_time_30s, R.drawable.s2_nvs_time_60s, R.drawable.s2_nvs_time_120s,
				R.drawable.s2_nvs_time_240s };
		for (int i = 0; i < seconds.length; i++) {
			timeout.performClick();
			assertEquals(seconds[i] * 1000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
			assertEquals(icons[i], icon(R.id.float_ringtimeout));
			// The panel opened again shows the timeout in force.
			lock.floatWindow.setVisibility(View.GONE);
			lock.floatWindow.setVisibility(View.VISIBLE);
			assertEquals(icons[i], icon(R.id.float_ringtimeout));
		}
		timeout.performClick();
		assertEquals(R.drawable.s2_nvs_time_auto, icon(R.id.float_ringtimeout));
	}
}
