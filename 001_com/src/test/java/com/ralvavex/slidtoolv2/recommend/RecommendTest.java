package com.ralvavex.slidtoolv2.recommend;

import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.Overlay;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.common.AdConfig;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

	private SlidToolMainView overlay;
	private AgridAdLayout grid;
	private ApngDialog dialog;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		Overlay.installApp("com.android.vending", "Market");
		overlay = Overlay.startLoaded();
		Overlay.openWindow(overlay);
		grid = overlay.slidToolView.adLayout;
		dialog = overlay.slidToolView.recommendDialog;
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void theServersRecommendedAppsShowThreeAtATimeAndOpenInTheMarket() throws Exception {
		// the server leaves out the app meant for another lock screen
		assertEquals(5, grid.items.size());
		assertEquals("[Recommended apps, Next, Cleaner, hot, Weather, App Lock]", texts(grid).toString());
		grid.findViewById(2338).performClick();
		settle(100);
		assertEquals("[Recommended apps, Next, Notes, Music, hot]", texts(grid).toString());
		grid.secondItem.performClick();
		Intent market = next();
		assertEquals("market://details?id=com.example.music", market.getDataString());
		assertEquals("com.android.vending", market.getPackage());
		settle(100);
		assertEquals("[Recommended apps, Next, Notes, Music]", texts(grid).toString());
	}

	@Test
	public void theFiveMinuteAlarmFetchesTheConfigForTheLockScreenShown() throws Exception {
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertEquals(300000L, alarm.interval);
		SlidToolMainView.setLockPackageName("com.example.otherlock");
		alarm.operation.send();
		Overlay.until("the other lock screen's app loaded", () -> grid.items.size() == 6);
	}

	@Test
	public void theImageAdShowsAsTheWindowOpensAndATapMovesToTheNextAd() throws Exception {
		assertTrue(dialog.isShown());
		assertEquals("Games week", dialog.currentBean.getName());
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(dialog.isShown());
		assertEquals("New themes", dialog.currentBean.getName());
		settle(500);
		overlay.slidToolView.dismissRecommend();
		assertTrue(dialog.isShown());
	}

	/** Runs the recommended apps' gates with a time rule (probability 0) and tells whether they show. */
	private boolean gridShows(String timeQuantum) throws Exception {
		grid.probability = 0;
		grid.timeQuantum = timeQuantum;
		grid.setVisibility(View.GONE);
		grid.checkAndLoad();
		settle(100);
		return grid.isShown();
	}

	@Test
	public void theRecommendedAppsShowOnlyInTheirDateRangeTimeOfDayAndIntervalSinceLastShown() throws Exception {
		assertFalse(gridShows("2000-01-01_2000-12-31"));
		assertTrue(gridShows("2000-01-01_2999-12-31"));
		long now = System.currentTimeMillis();
		String later = AppUtils.timeFormat.format(new Date(now + 3600000L));
		String later2 = AppUtils.timeFormat.format(new Date(now + 7200000L));
		assertFalse(gridShows(later + "_" + later2));
		assertTrue(gridShows("00:00_23:59"));
		AdConfig.lastShownTime = System.currentTimeMillis();
		assertFalse(gridShows("60"));
		AdConfig.lastShownTime = System.currentTimeMillis() - 61000L;
		assertTrue(gridShows("60"));
	}

	@Test
	public void theImageAdShowsOnlyInItsDateRangeAndOnceInItsInterval() throws Exception {
		dialog.currentBean.setProbability(0);
		dialog.currentBean.setTime_quantum("2000-01-01_2000-12-31");
		dialog.setVisibility(View.GONE);
		dialog.showAd();
		assertFalse(dialog.isShown());
		dialog.currentBean.setTime_quantum("30");
		AdConfig.lastShowTime = 0;
		dialog.showAd();
		assertTrue(dialog.isShown());
		dialog.setVisibility(View.GONE);
		dialog.showAd();
		assertFalse(dialog.isShown());
	}
}
