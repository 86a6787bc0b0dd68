package com.ralvavex.main.main;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralvavex.config.RomConfig;
import com.ralvavex.main.lock.receiver.ScreenStateReceiver;
import com.ralvavex.main.lock.screenlock.LockApplication;
import com.ralvavex.main.lock.screenlock.LockControllerService;
import com.ralvavex.main.lock.screenlock.LockUtils;
import com.ralvavex.view.ViewProxy;

import java.time.Duration;
import java.util.Timer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import de.greenrobot.event.EventBus;

/**
 * Test helper: one process per test as on a phone (the lock's statics live as long as the
 * process, and Robolectric keeps them between tests), the lock's service started as the system
 * would, and what the lock shows.
 */
public final class LockTests {

	/** Forgets the lock of an earlier test: its manager, the engine, the flags. */
	public static void newProcess() throws Exception {
		Object old = getStaticField(LockViewManager.class, "instance");
		if (old != null && EventBus.getDefault().isRegistered(old)) {
			EventBus.getDefault().unregister(old);
		}
		setStaticField(LockViewManager.class, "instance", null);
		setStaticField(LockViewManager.class, "lockState", 3);
		setStaticField(LockViewManager.class, "needBackActivity", false);
		Timer timer = getStaticField(ViewProxy.class, "refreshTimer");
		if (timer != null) {
			timer.cancel();
		}
		setStaticField(ViewProxy.class, "context", null);
		setStaticField(AnimViewManager.class, "resumed", false);
		LockUtils.setLockShowing(false);
		LockUtils.setInCall(false);
		ScreenStateReceiver.isScreenOn = false;
		LockApplication.newCallCount = 0;
		RomConfig.hasKeyguardJoy = false;
	}

	/** Runs the lock's service that the application started, and brings the lock up on the screen. */
	public static LockViewManager showLock() {
		LockViewManager lock = startService();
		broadcast(Intent.ACTION_SCREEN_OFF);
		broadcast(Intent.ACTION_SCREEN_ON);
		return lock;
	}

	/** The theme's view on the lock. */
	public static View theme(LockViewManager lock) {
		return ((ViewGroup) lock.lockRoot.getChildAt(0)).getChildAt(0);
	}

	private static ServiceController<LockControllerService> service;

	/** Runs the lock's service that the application started. */
	public static LockViewManager startService() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = shadowOf(app).getNextStartedService();
		org.junit.Assert.assertEquals(LockControllerService.class.getName(), intent.getComponent().getClassName());
		service = Robolectric.buildService(LockControllerService.class, intent).create().startCommand(0, 1);
		return LockViewManager.getInstance(app);
	}

	/** Sends the running service a command, as the app and the theme do. */
	public static void command(String data) {
		Application app = RuntimeEnvironment.getApplication();
		LockUtils.startServiceWithExtra(app, LockControllerService.CONTROL_SERVICE, "data", data);
		startCommand();
	}

	/** The running service gets the start the app asked for last. */
	public static void startCommand() {
		service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
		settle();
	}

	public static void broadcast(String action) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
		settle();
	}

	/**
	 * Sends an intent with data as the system does: Robolectric gives a manifest receiver only the
	 * actions of its filters, so the intent goes to the receivers the package manager finds for it.
	 */
	public static void deliver(Intent intent) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
		}
		settle();
	}

	/** Lets the main looper run for a second. */
	public static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The texts the view draws. */
	public static String drawn(View view) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
		}
		return texts.toString();
	}

	/** A finger moves up over most of the view. */
	public static void swipeUp(View view) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.getHeight() * 0.9f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, view.getHeight() * 0.1f, 0));
		settle();
	}

	/** The last activity of that type that the app started; the ones started before go too. */
	public static Intent started(Class<?> type) {
		Application app = RuntimeEnvironment.getApplication();
		Intent found = null;
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			if (found == null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
				found = intent;
			}
		}
		return found;
	}
}
