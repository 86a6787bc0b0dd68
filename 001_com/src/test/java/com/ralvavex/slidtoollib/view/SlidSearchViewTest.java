package com.ralvavex.slidtoollib.view;

import static com.evmeria.lock.ui.Screens.find;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.EditText;

import com.evmeria.lock.bottomtool.SliderToolView;
import com.evmeria.lock.bottomtool.SliderToolViewTest;
import com.ralvavex.screen.lock.screenlock.R;
import com.ralvavex.slidtoollib.SlidToolLayout;
import com.ralvavex.slidtoollib.bean.SearchDataManagerTest;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SlidSearchViewTest {

	private ActivityController<Activity> controller;
	private Application app;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		SearchDataManagerTest.newProcess();
		SlidSearchView.historyItems = null;
		SlidSearchView.hotItems = null;
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.destroy();
		}
		StubServer.stop();
	}

	@Test
	public void typedWordsAreSearchedInTheBrowserAndTheServersWordsOpenTheirTargets() throws Exception {
		controller = Robolectric.buildActivity(Activity.class).setup();
		controller.get().setContentView(R.layout.slider_tool);
		SlidToolLayout layout = ((SliderToolView) controller.get().findViewById(R.id.slider_tool)).getSlideLayout();
		layout.openDrawer(android.view.Gravity.LEFT, false);
		settle(2000);
		SlidSearchView search = SliderToolViewTest.find(layout, SlidSearchView.class).get(0);

		// the news feed's hot words for this language and country (en, us), then its nav titles
		assertEquals(Arrays.asList("Football final", "New lock themes", "Weather Plus", "Election results", "News", "Mail"),
				texts(search).subList(1, 7));

		EditText box = (EditText) search.findViewById(361);
		box.setText("lock screen");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		Intent browser = shadowOf(app).getNextStartedActivity();
		assertEquals(StartBrowserActivity.class.getName(), browser.getComponent().getClassName());
		assertEquals("https://www.google.com/search?q=lock%20screen", browser.getStringExtra("url"));
		assertEquals("lock screen", texts(search).get(0));

		// StartBrowserActivity opens the page and closes
		Activity starter = Robolectric.buildActivity(StartBrowserActivity.class, browser).setup().get();
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://www.google.com/search?q=lock%20screen", page.getDataString());
		assertTrue(starter.isFinishing());

		find(search, "Football final").performClick();
		assertEquals("https://news.example/football-final", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void aTargetOpensByItsType() throws Exception {
		String own = app.getPackageName();
		SlidSearchView.openTarget(app, "browser", "https://news.example/", null);
		assertEquals("https://news.example/", shadowOf(app).getNextStartedActivity().getStringExtra("url"));

		// this app (main_pack), by the action the data gives
		SlidSearchView.openTarget(app, "main_pack", "", "{\"action\": \"com.ralvavex.screen.lockmain\"}");
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(own, main.getPackage());
		assertEquals("com.ralvavex.screen.lockmain", main.getAction());

		// an app from the JSON intent when installed, with its typed extras
		String weather = "{\"package_name\": \"com.example.weatherplus\", \"class_name\": \"com.example.weatherplus.Today\","
				+ " \"action\": \"android.intent.action.VIEW\", \"data\": \"weather://today\", \"category\": \"android.intent.category.DEFAULT\","
				+ " \"extras\": [{\"name\": \"days\", \"type\": \"int\", \"value\": \"3\"}, {\"name\": \"cities\", \"type\": \"Strings\", \"value\": \"Oslo,Rome\"}],"
				+ " \"is_need_download\": true, \"download_data\": {\"downloadType\": 2, \"downUrl\": \"\","
				+ " \"googlePlayDownloadUrl\": \"market://details?id=com.example.weatherplus\", \"id\": 5001, \"name\": \"Weather Plus\","
				+ " \"pkgname\": \"com.example.weatherplus\"}}";
		SlidSearchView.openTarget(app, "other", "", weather);
		Intent market = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=com.example.weatherplus", market.getDataString());
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.weatherplus";
		shadowOf(app.getPackageManager()).installPackage(installed);
		SlidSearchView.openTarget(app, "other", "", weather);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals("com.example.weatherplus.Today", opened.getComponent().getClassName());
		assertEquals("weather://today", opened.getDataString());
		assertTrue(opened.hasCategory(Intent.CATEGORY_DEFAULT));
		assertEquals(3, opened.getIntExtra("days", 0));
		assertEquals(Arrays.asList("Oslo", "Rome"), Arrays.asList(opened.getStringArrayExtra("cities")));

		// a theme pack that is not installed and gives nothing to download: the user is told
		SlidSearchView.openTarget(app, "theme_pack", "", "{\"package_name\": \"com.example.theme.sea\", \"is_need_download\": false}");
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		assertEquals(app.getString(R.string.slid_open_failed), ShadowToast.getTextOfLatestToast());
	}
}
