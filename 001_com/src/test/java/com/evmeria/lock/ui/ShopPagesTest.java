package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.evmeria.lock.ui.diy.DesignPage;
import com.evmeria.lock.ui.diy.DiySenceFragment;
import com.evmeria.lock.ui.diy.LocalThemeFragment;
import com.evmeria.lock.ui.diy.ThemeTagFragment;
import com.evmeria.lock.ui.diy.ThemesListFragment;
import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.StubServer;
import stubs.ThemeStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopPagesTest {

	private LockMainActivity shop;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private void openShop() throws Exception {
		shop = open(LockMainActivity.class, null);
		settle(2000);
	}

	/** Brings the page of this class to the front and returns its view once it has loaded. */
	private View page(Class<? extends Fragment> type) throws Exception {
		if (shop == null) {
			openShop();
		}
		ViewPager pager = (ViewPager) shop.findViewById(R.id.viewpager);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			pager.setCurrentItem(i);
			settle(100);
			for (Fragment fragment : shop.getSupportFragmentManager().getFragments()) {
				if (type.isInstance(fragment) && fragment.getUserVisibleHint()) {
					settle(2000);
					return fragment.getView();
				}
			}
		}
		throw new AssertionError("no page " + type.getSimpleName());
	}

	private static int items(View view) {
		if (view instanceof AdapterView && view.isShown()) {
			return ((AdapterView<?>) view).getAdapter().getCount();
		}
		int count = 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				count += items(((ViewGroup) view).getChildAt(i));
			}
		}
		return count;
	}

	@Test
	public void featuredShowsSubjectsAndThemes() throws Exception {
		List<String> texts = texts(page(ThemesListFragment.class));
		assertTrue(texts.toString(), texts.contains("Night lights"));
		assertTrue(texts.toString(), texts.contains("Aurora"));
	}

	@Test
	public void categoriesShowTheServersTags() throws Exception {
		List<String> texts = texts(page(ThemeTagFragment.class));
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Nature", "City", "Colorful", "Dark")));
	}

	@Test
	public void designersShowTheirCards() throws Exception {
		assertEquals(2, items(page(DesignPage.class)));
	}

	@Test
	public void diyShowsTheCreateTileAndTheServersDiyThemes() throws Exception {
		List<String> texts = texts(page(DiySenceFragment.class));
		assertTrue(texts.toString(), texts.contains("+"));
		assertTrue(texts.toString(), texts.contains("Ocean Calm"));
	}

	@Test
	public void localShowsTheCurrentTheme() throws Exception {
		List<String> texts = texts(page(LocalThemeFragment.class));
		assertTrue(texts.toString(), texts.contains("Lock Screen"));
	}

	@Test
	public void aLoadedListIsShownFromTheCacheWhenTheServerIsDown() throws Exception {
		page(ThemesListFragment.class);
		shop.finish();
		StubServer.stop();
		shop = null;
		List<String> texts = texts(page(ThemesListFragment.class));
		assertTrue(texts.toString(), texts.contains("Aurora"));
	}

	/** A finger put down at fromY on the view (its own coordinates), moved to toY in ten steps and lifted. */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, toY, 0));
	}

	@Test
	public void pullingTheFeaturedListDownReloadsItFromTheServer() throws Exception {
		View page = page(ThemesListFragment.class);
		ThemeStore.themes.getJSONArray("themes").getJSONObject(0).put("name", "Aurora Borealis");
		View list = page.findViewById(R.id.pull_refresh_list);
		// From the list's middle: a pull started on the banner above stays the banner's.
		drag(list, list.getHeight() / 2, list.getHeight());
		settle(2000);
		assertTrue(texts(page).toString(), texts(page).contains("Aurora Borealis"));
	}

	@Test
	public void theFeaturedListsAreChangedByTheirLoadOnlyOnTheMainThread() throws Exception {
		page(ThemesListFragment.class);
		Fragment featured = shop.getSupportFragmentManager().getFragments().stream()
				.filter(fragment -> fragment instanceof ThemesListFragment).findFirst().get();
		List<?> top = ReflectionHelpers.getField(featured, "topThemes");
		List<?> themes = ReflectionHelpers.getField(featured, "themes");
		top.clear();
		themes.clear();
		// loadData(true)'s load (page 1, the cache shown first), run here on the main thread
		ReflectionHelpers.setField(featured, "page", 1);
		Thread load = ReflectionHelpers.callConstructor(Class.forName("com.evmeria.lock.ui.diy.ThemeLoadDataThread").asSubclass(Thread.class),
				ClassParameter.from(ThemesListFragment.class, featured), ClassParameter.from(boolean.class, true));
		load.run();
		assertEquals(0, top.size() + themes.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, top.size());
		assertFalse(themes.isEmpty());
	}

	@Test
	public void reachingTheEndOfTheFeaturedListLoadsTheNextPage() throws Exception {
		JSONArray themes = ThemeStore.themes.getJSONArray("themes");
		for (int i = 1; i <= 20; i++) {
			// Fewer downloads than the data's 4 hot themes: page 1 (18) ends at Copy 14, page 2 holds 15..20.
			themes.put(new JSONObject(themes.getJSONObject(0).toString()).put("id", 2000 + i).put("name", "Copy " + i)
					.put("pkg_name", "com.ralvavex.theme.copy" + i).put("download_num", 100 - i));
		}
		// A finger puts the window in touch mode; Robolectric starts it outside, where the list keeps
		// its first row selected and jumps back to it on each layout (the tab strip hiding).
		new Instrumentation().setInTouchMode(true);
		View page = page(ThemesListFragment.class);
		View list = page.findViewById(R.id.pull_refresh_list);
		for (int i = 0; i < 8; i++) {
			drag(list, list.getHeight() * 3 / 4, list.getHeight() / 4);
			settle(300);
		}
		List<String> texts = texts(page);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Copy 19", "Copy 20")));
	}

	private List<String> menu() throws Exception {
		shop.findViewById(R.id.item_mainset).performClick();
		settle(300);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return texts(popup.getContentView());
	}

	@Test
	public void menuOffersRatingOnlyWithAMarketAndTheRomsConsent() throws Exception {
		openShop();
		List<String> items = menu();
		assertTrue(items.toString(), items.contains("Settings"));
		assertFalse(items.toString(), items.contains("Rate us"));

		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
		RomConfig.hasRate = true;
		openShop();
		assertTrue(menu().contains("Rate us"));

		RomConfig.hasRate = false;
		openShop();
		assertFalse(menu().contains("Rate us"));
	}
}
