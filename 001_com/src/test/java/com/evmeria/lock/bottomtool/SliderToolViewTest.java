package com.evmeria.lock.bottomtool;

import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.evmeria.lock.data.FastAppDao;
import com.evmeria.lock.data.PrefStore;
import com.evmeria.lock.model.AppItem;
import com.ralvavex.screen.lock.screenlock.R;
import com.ralvavex.slidtoollib.SlidToolLayout;
import com.ralvavex.slidtoollib.bean.SearchDataManagerTest;
import com.ralvavex.slidtoollib.view.AppsGridView;
import com.ralvavex.slidtoollib.view.PushLayout;
import com.ralvavex.slidtoollib.view.SlidToolView;
import com.ralvavex.slidtoollib.view.SystemCallerView;
import com.ralvavex.slidtoollib.view.SystemChecker;
import com.ralvavex.slidtoollib.view.TopTimeView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SliderToolViewTest {

	private ActivityController<Activity> controller;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// the fast-app defaults are saved when the class loads, once a process; each test has its
		// own app and database, so it saves them again as a new process would
		seedFastApps();
		SearchDataManagerTest.newProcess();
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.destroy();
		}
		StubServer.stop();
	}

	private static void seedFastApps() throws Exception {
		Method init = SliderToolView.class.getDeclaredMethod("initFastApps");
		init.setAccessible(true);
		init.invoke(null);
	}

	/** The panel as another program shows it: its layout in a plain activity. */
	private SliderToolView show() throws Exception {
		controller = Robolectric.buildActivity(Activity.class).setup();
		controller.get().setContentView(R.layout.slider_tool);
		SliderToolView view = (SliderToolView) controller.get().findViewById(R.id.slider_tool);
		settle(3000);
		return view;
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> List<T> find(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view)) {
			found.add((T) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) view).getChildAt(i), type));
			}
		}
		return found;
	}

	private static boolean clockRegistered() {
		for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (wrapper.getBroadcastReceiver().getClass().getSimpleName().equals("TimeTickReceiver")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void panelsHostTheDrawersTheClockAndTheAlert() throws Exception {
		SlidToolLayout layout = show().getSlideLayout();
		assertEquals(2, find(layout, SlidToolView.class).size());
		layout.openDrawer(Gravity.LEFT, false);
		settle(500);
		assertTrue(layout.isDrawerOpen(Gravity.LEFT));

		// the clock runs while the screen is on, and stops while it is off
		Calendar now = Calendar.getInstance();
		String date = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
		assertTrue(texts(find(layout, TopTimeView.class).get(0)).contains(date));
		assertTrue(clockRegistered());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		settle(200);
		assertFalse(clockRegistered());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		settle(200);
		assertTrue(clockRegistered());

		// the alert strips blink at both edges until they are turned off
		View strip = ((ViewGroup) layout.getChildAt(0)).getChildAt(1);
		View right = ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
		SlidToolLayout.setAlert(true);
		layout.updateAlertFrame();
		assertEquals(View.VISIBLE, strip.getVisibility());
		assertNotNull(strip.getAnimation());
		assertEquals(View.VISIBLE, right.getVisibility());
		assertNotNull(right.getAnimation());
		SlidToolLayout.setAlert(false);
		layout.updateAlertFrame();
		assertEquals(View.GONE, strip.getVisibility());
		assertNull(strip.getAnimation());
		assertEquals(View.GONE, right.getVisibility());
		assertNull(right.getAnimation());
	}

	@Test
	public void callsAndAppsRunThroughTheHostsCheck() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// an app the user has, there when the defaults are saved (as on a first run)
		android.content.pm.ResolveInfo notes = new android.content.pm.ResolveInfo();
		notes.activityInfo = new android.content.pm.ActivityInfo();
		notes.activityInfo.packageName = "com.example.notes";
		notes.activityInfo.name = "com.example.notes.Main";
		notes.nonLocalizedLabel = "Notes";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), notes);
		android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
		installed.packageName = "com.example.notes";
		shadowOf(app.getPackageManager()).installPackage(installed);
		new FastAppDao(app).saveAll(new ArrayList<AppItem>());
		new PrefStore(app).put("is_init_fast_app", "0");
		seedFastApps();
		SlidToolLayout layout = show().getSlideLayout();
		layout.openDrawer(Gravity.LEFT, false);
		View panel = find(layout, SlidToolView.class).get(0);

		// pushed apps: this app, then the server's bottom apps that are not installed
		PushLayout pushed = find(panel, PushLayout.class).get(0);
		assertEquals(Arrays.asList("Lock Screen", "Weather Plus", "Phone Cleaner"), texts(pushed));
		pushed.getChildAt(1).performClick();
		assertEquals("market://details?id=com.example.weatherplus", shadowOf(app).getNextStartedActivity().getDataString());

		// the quick-launch grid: the saved fast apps, the defaults and the user's top apps; one not
		// installed opens its market page
		AppsGridView grid = find(panel, AppsGridView.class).get(0);
		assertEquals(Arrays.asList("GoogleSearch", "GooglePlay", "Notes"), texts(grid));
		grid.getChildAt(1).performClick();
		assertEquals("market://details?id=com.android.vending", shadowOf(app).getNextStartedActivity().getDataString());

		// the bottom row (no dialer or messaging app here: their fallbacks), through the host's check
		final List<Integer> checked = new ArrayList<Integer>();
		layout.setSystemChecker(new SystemChecker() {
			@Override
			public void checkAndRun(Runnable action, int type) {
				checked.add(type);
				action.run();
			}
		});
		ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
		task.baseIntent = new Intent().setClassName("com.example.reader", "com.example.reader.Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setRecentTasks(Arrays.asList(task));
		ViewGroup row = find(panel, SystemCallerView.class).get(0);
		List<String> started = new ArrayList<String>();
		for (int i = 0; i < row.getChildCount(); i++) {
			row.getChildAt(i).performClick();
			Intent intent = shadowOf(app).getNextStartedActivity();
			started.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData());
		}
		assertEquals(Arrays.asList(SystemChecker.TYPE_FALLBACK_CALL, SystemChecker.TYPE_FALLBACK_MAIL, SystemChecker.TYPE_MAIN,
				SystemChecker.TYPE_LAST), checked);
		assertEquals(Arrays.asList(Intent.ACTION_DIAL + " null", Intent.ACTION_SENDTO + " mailto:",
				"com.evmeria.lock.ui.LauncherActivity", "com.example.reader.Main"), started);
	}

	@Test
	public void whereNoMarketAppAnswersANotInstalledAppOpensItsWebPage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).checkActivities(true); // no Play Store and nothing else takes market://
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.weatherplus"));
		android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "com.example.browser.Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
		PushItemClickListener.open(app, new AppItem("com.example.weatherplus", null, 0, 2));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(web.getDataString(), started.getDataString());
	}

	@Test
	public void theRowCallsAndTextsWhereADialerAndAMessagingAppAnswer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent sms = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_DEFAULT).setType("vnd.android-dir/mms-sms");
		for (Intent intent : Arrays.asList(new Intent(Intent.ACTION_CALL_BUTTON), sms)) {
			android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
			info.activityInfo = new android.content.pm.ActivityInfo();
			info.activityInfo.packageName = "com.example.phone";
			info.activityInfo.name = "com.example.phone.Screen";
			shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
		}
		ViewGroup row = new SystemCallerView(app, 720, 1280, com.ralvavex.slidtoollib.view.PanelFactory.getUiStyle(0));
		((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(Intent.ACTION_CALL_BUTTON, shadowOf(app).getNextStartedActivity().getAction());
		((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
		assertEquals("vnd.android-dir/mms-sms", shadowOf(app).getNextStartedActivity().getType());
	}

	@Test
	public void fastAppDefaultsAreSavedOnce() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		FastAppDao dao = new FastAppDao(app);
		List<String> packages = new ArrayList<String>();
		for (AppItem item : dao.queryAll()) {
			packages.add(item.packageName);
		}
		assertEquals(Arrays.asList("com.google.android.apps.plus", "com.android.vending"), packages);
		assertEquals("1", new PrefStore(app).get("is_init_fast_app"));

		// the user's own choice (here none) stays when the class loads again
		dao.saveAll(new ArrayList<AppItem>());
		seedFastApps();
		assertTrue(dao.queryAll().isEmpty());
	}
}
