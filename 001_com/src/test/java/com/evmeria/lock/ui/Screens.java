package com.evmeria.lock.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: runs the app's screens as the system would and reads what they show. */
public final class Screens {

	/**
	 * For a test of the app on the stub server: starts the server (stopped after the test) and
	 * makes the app one process with the earlier tests' (sameProcess).
	 */
	public static org.junit.rules.ExternalResource onTheStubServer() {
		return new org.junit.rules.ExternalResource() {
			@Override
			protected void before() throws Throwable {
				stubs.StubServer.start();
				sameProcess();
			}

			@Override
			protected void after() {
				stubs.StubServer.stop();
			}
		};
	}

	/** The app's classes that keep a context in a static field, themselves or in their single instance. */
	private static final Class<?>[] HOLDERS = { com.evmeria.lock.data.ThemeManager.class,
			com.evmeria.lock.util.VersionUpdater.class, com.ralvavex.common.download.ResumableDownloadManager.class,
			com.evmeria.lock.data.DesignerStore.class, com.evmeria.lock.util.ToastUtil.class,
			com.evmeria.lock.util.AppUtils.class, com.evmeria.lock.net.ThemeListLoader.class,
			com.evmeria.lock.analytics.OfflineEventQueue.class, com.evmeria.lock.data.ConfigStore.class,
			com.evmeria.lock.data.RecordStore.class };

	/**
	 * The app keeps its Application in static fields, as one process does, while Robolectric makes
	 * a new Application for each test: the Application an earlier test left there is made to stand
	 * for this test's (what the app starts or stores through it reaches this test); the themes an
	 * earlier test cached, the packages it downloaded and some single instances are forgotten.
	 */
	public static void sameProcess() throws Exception {
		android.app.Application now = RuntimeEnvironment.getApplication();
		for (Class<?> holder : HOLDERS) {
			for (java.lang.reflect.Field field : holder.getDeclaredFields()) {
				if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
					field.setAccessible(true);
					Object value = field.get(null);
					rebase(value, now);
					for (Class<?> type = value == null ? null : value.getClass(); type != null
							&& type.getName().startsWith("com."); type = type.getSuperclass()) {
						for (java.lang.reflect.Field inner : type.getDeclaredFields()) {
							if (!java.lang.reflect.Modifier.isStatic(inner.getModifiers()) && android.content.Context.class.isAssignableFrom(inner.getType())) {
								inner.setAccessible(true);
								rebase(inner.get(value), now);
							}
						}
					}
				}
			}
		}
		com.evmeria.lock.cache.ThemeRepository.clear();
		for (String dir : new String[] { com.evmeria.lock.path.FilePaths.appDir, com.evmeria.lock.path.FilePaths.updateDir }) {
			java.io.File[] files = new java.io.File(dir).listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				files[i].delete();
			}
		}
		// single instances that a new process builds again (ThemeManager, which the event bus
		// holds, stays)
		for (Class<?> holder : new Class<?>[] { com.evmeria.lock.data.DesignerStore.class,
				com.evmeria.lock.util.VersionUpdater.class, com.evmeria.lock.util.UpdateChecker.class,
				com.evmeria.lock.analytics.OfflineEventQueue.class, com.evmeria.lock.data.ThemeApplier.class }) {
			org.robolectric.util.ReflectionHelpers.setStaticField(holder, "instance", null);
		}
	}

	private static void rebase(Object context, android.app.Application now) {
		if (context instanceof android.app.Application && context != now) {
			org.robolectric.util.ReflectionHelpers.setField(android.content.ContextWrapper.class, context, "mBase", now.getBaseContext());
		}
	}

	/** Lets the main looper and the app's background threads run for about this long. */
	public static void settle(long millis) throws Exception {
		for (long t = 0; t < millis; t += 100) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** The next screen the app started (waiting up to 8 s for it), or null. */
	public static Intent next() throws Exception {
		Intent intent = null;
		for (int i = 0; i < 80 && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
			settle(100);
		}
		return intent;
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static void assertStarted(Class<?> type, Intent intent) {
		org.junit.Assert.assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
	}

	/** Texts of the shown TextViews under a view. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	/** Brings the shop's page of this class to the front (no scrolling) and returns its view once it has loaded. */
	public static View page(LockMainActivity shop, Class<? extends android.support.v4.app.Fragment> type) throws Exception {
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) shop
				.findViewById(com.ralvavex.screen.lock.screenlock.R.id.viewpager);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			pager.setCurrentItem(i, false);
			settle(100);
			for (android.support.v4.app.Fragment fragment : shop.getSupportFragmentManager().getFragments()) {
				if (type.isInstance(fragment) && fragment.getUserVisibleHint()) {
					settle(2000);
					return fragment.getView();
				}
			}
		}
		throw new AssertionError("no page " + type.getSimpleName());
	}

	/**
	 * Installs a theme package as the system would (meta-data lock_theme, show_name, theme_id: the
	 * store's id; its file is the
	 * stub's package) and tells the app's receivers, as the host does on PACKAGE_ADDED.
	 */
	public static void installTheme(String packageName, int versionCode, String name, int themeId) throws Exception {
		android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = "stubs/data/apk/" + packageName + ".apk";
		info.applicationInfo.metaData = new android.os.Bundle();
		info.applicationInfo.metaData.putString("lock_theme", "true");
		info.applicationInfo.metaData.putString("show_name", name);
		info.applicationInfo.metaData.putString("theme_id", String.valueOf(themeId));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + packageName)));
	}

	/**
	 * Hands a broadcast to the receivers the manifest declares for its action, as the host does
	 * (Robolectric's own delivery leaves out an intent with data, such as package:NAME).
	 */
	public static void deliver(Intent intent) throws Exception {
		for (org.robolectric.shadows.ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication())
				.getRegisteredReceivers()) {
			if (receiver.intentFilter.hasAction(intent.getAction())) {
				receiver.broadcastReceiver.onReceive(RuntimeEnvironment.getApplication(), intent);
			}
		}
		settle(1500);
	}

	/** Makes the active network wifi (8209), mobile (8208) or none (null, 8210). */
	public static void network(Integer type) {
		android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(type == null ? null
				: org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, type, 0,
						true, android.net.NetworkInfo.State.CONNECTED));
	}

	/** A finger put down on the middle of the view and lifted there. */
	public static void tap(View view) throws Exception {
		press(view, 50);
	}

	/** A finger held on the middle of the view for a second, then lifted. */
	public static void longPress(View view) throws Exception {
		press(view, 1000);
		settle(100);
	}

	private static void press(View view, long millis) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		View root = view.getRootView();
		long t = android.os.SystemClock.uptimeMillis();
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + millis, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The shown view whose text is this, or null. */
	public static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void collect(View view, List<String> out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
