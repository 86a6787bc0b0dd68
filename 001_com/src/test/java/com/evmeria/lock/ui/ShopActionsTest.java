package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.assertStarted;
import static com.evmeria.lock.ui.Screens.find;
import static com.evmeria.lock.ui.Screens.installTheme;
import static com.evmeria.lock.ui.Screens.longPress;
import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.page;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.tap;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.diy.DesignPage;
import com.evmeria.lock.ui.diy.DiySenceFragment;
import com.evmeria.lock.ui.diy.LocalThemeFragment;
import com.evmeria.lock.ui.diy.ThemeTagFragment;
import com.evmeria.lock.ui.diy.ThemesListFragment;
import com.evmeria.lock.util.AppSettings;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.LockDiyActivity;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** Job 1: the actions of the shop's pages, tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopActionsTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	private LockMainActivity shop;

	private View page(Class<? extends android.support.v4.app.Fragment> type) throws Exception {
		if (shop == null) {
			shop = open(LockMainActivity.class, null);
			settle(2000);
		}
		return Screens.page(shop, type);
	}

	/** The screen the intent starts, once it has loaded. */
	private static List<String> screen(Class<? extends android.app.Activity> type, Intent intent) throws Exception {
		assertStarted(type, intent);
		android.app.Activity activity = open(type, intent);
		settle(2500);
		return texts(activity.getWindow().getDecorView());
	}

	private static View banner(View view) {
		if (view instanceof com.evmeria.lock.ui.view.BannerAdView) {
			return view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			View found = banner(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void featuredThemesBannersSubjectsAndTheNewestOpenTheirScreens() throws Exception {
		View featured = page(ThemesListFragment.class);
		tap(find(featured, "Midnight City"));
		Intent detail = next();
		assertStarted(ThemeDetailActivity.class, detail);
		assertEquals("com.ralvavex.theme.midnight", detail.getStringExtra("pkg_name"));

		tap(find(featured, "Night lights"));
		List<String> subject = screen(ThemesActivity.class, next());
		assertTrue(subject.toString(), subject.containsAll(Arrays.asList("Midnight City", "Neon Pulse")));
		assertFalse(subject.toString(), subject.contains("Aurora"));

		tap(banner(featured));
		Intent winter = next();
		assertStarted(ThemesActivity.class, winter);
		assertEquals(101, winter.getIntExtra("connect_id", 0));

		featured.findViewById(R.id.top_list_section_more).performClick();
		List<String> newest = screen(NewThemesActivity.class, next());
		// grouped by day, the newest day first
		assertEquals(newest.toString(), 1, newest.indexOf("Ocean Calm") - newest.indexOf("2026-12-10"));
		assertTrue(newest.toString(), newest.indexOf("Ocean Calm") < newest.indexOf("Neon Pulse"));
	}

	@Test
	public void aCategoryOpensItsThemes() throws Exception {
		tap(find(page(ThemeTagFragment.class), "Nature"));
		List<String> tag = screen(TagThemesActivity.class, next());
		assertTrue(tag.toString(), tag.containsAll(Arrays.asList("Nature", "Aurora", "Forest Dew", "Ocean Calm")));
		assertFalse(tag.toString(), tag.contains("Midnight City"));
	}

	@Test
	public void aSubjectsAndACategorysThemesChangeTheShownListOnlyOnTheMainThread() throws Exception {
		ThemesActivity subject = open(ThemesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThemesActivity.class)
				.putExtra("type", 1).putExtra("connect_id", 102));
		TagThemesActivity tag = open(TagThemesActivity.class, new Intent(RuntimeEnvironment.getApplication(), TagThemesActivity.class)
				.putExtra("tag_name", "Nature"));
		settle(2500);
		subject.themes.clear();
		tag.themes.clear();
		// a pull's load (page 1, no forced refresh), run here on the main thread
		subject.page = tag.page = 1;
		new ThemesListThread(subject, false).run();
		new TagThemesLoadThread(tag, false).run();
		assertEquals(0, subject.themes.size() + tag.themes.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(subject.themes.isEmpty());
		assertFalse(tag.themes.isEmpty());
	}

	@Test
	public void designersAreLikedOnTheServerAndOpenTheirThemes() throws Exception {
		View designers = page(DesignPage.class);
		settle(1000);
		List<String> counts = texts(designers);
		assertTrue(counts.toString(), counts.containsAll(Arrays.asList("128  ", "96  ")));

		View like = designers.findViewById(R.id.designer_item_btn_digg);
		like.performClick();
		settle(1500);
		assertTrue(texts(designers).toString(), texts(designers).contains("129  "));
		assertTrue(like.isSelected());
		like.performClick();
		settle(1500);
		assertTrue(texts(designers).toString(), texts(designers).contains("128  "));
		assertFalse(like.isSelected());
		List<org.json.JSONObject> votes = StubServer.received("/Lockscreen/digg");
		assertTrue(votes.toString(), votes.toString().contains("{\"201\":1}"));
		assertTrue(votes.toString(), votes.toString().contains("{\"201\":-1}"));

		tap(find(designers, "View"));
		List<String> themes = screen(DesignerThemesActivity.class, next());
		assertTrue(themes.toString(), themes.containsAll(Arrays.asList("Lina Park", "Aurora", "Sunset Grid")));
		assertFalse(themes.toString(), themes.contains("Midnight City"));
	}

	@Test
	public void theSubjectAndDesignerListsOpenWithoutASubject() throws Exception {
		List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			open(ThemesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThemesActivity.class).putExtra("type", 2));
			open(DesignerThemesActivity.class, new Intent(RuntimeEnvironment.getApplication(), DesignerThemesActivity.class).putExtra("type", 2));
			settle(1500);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertEquals(crashes.toString(), 0, crashes.size());
	}

	@Test
	public void theDiyTabCreatesOpensAndDeletesScenes() throws Exception {
		DIYSence scene = new DIYSence();
		scene.setSenceName("My scene");
		FinalDb.create(RuntimeEnvironment.getApplication()).save(scene);
		int id = ((DIYSence) DiySenceUtil.listSences(RuntimeEnvironment.getApplication()).get(0)).getId();
		View diy = page(DiySenceFragment.class);

		tap(find(diy, "+"));
		assertStarted(LockDiyActivity.class, next());
		tap(find(diy, "My scene"));
		Intent detail = next();
		assertStarted(SenceDetailActivity.class, detail);
		assertEquals(id, detail.getIntExtra("sence_id", -1));

		longPress(find(diy, "My scene"));
		View deleteFlag = ((View) find(diy, "My scene").getParent()).findViewById(R.id.img_delete_flag);
		assertTrue(deleteFlag.isShown());
		ShadowDialog.reset();
		tap(deleteFlag);
		settle(300);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(texts(confirm.getWindow().getDecorView()).contains("Delete this scene?"));
		confirm.findViewById(R.id.positiveButton).performClick();
		settle(1500);
		assertEquals(0, DiySenceUtil.listSences(RuntimeEnvironment.getApplication()).size());
		assertFalse(texts(diy).contains("My scene"));
	}

	@Test
	public void theLocalTabShowsAnAppliedThemeUnderItsOwnName() throws Exception {
		page(LocalThemeFragment.class);
		page(ThemesListFragment.class);
		installTheme("com.ralvavex.theme.aurora", 3, "Aurora", 1001);
		ThemeManager.getInstance().applyTheme(ThemeRepository.getTheme("com.ralvavex.theme.aurora"));
		View local = page(LocalThemeFragment.class);
		// Its row is rebound to the store's entry (no theme_id of its own) and still shows it.
		assertEquals(new HashSet<String>(Arrays.asList("Pull to refresh", "Lock Screen", "Aurora")), new HashSet<String>(texts(local)));
	}

	@Test
	public void theAppliedThemeKeepsAllItsFlagsAndCategories() throws Exception {
		ThemeInfo theme = ThemeInfo.fromJson(new org.json.JSONObject(
				"{\"pkg_name\":\"com.ralvavex.theme.aurora\",\"flag\":\"new,diy\",\"app_category\":\"nature,night\"}"));
		AppSettings.saveAppliedTheme(theme);
		assertEquals(Arrays.asList("new", "diy"), AppSettings.getAppliedTheme().flags);
		assertEquals(Arrays.asList("nature", "night"), AppSettings.getAppliedTheme().appCategories);
	}

	@Test
	public void theLocalTabOpensSelectsAndRemovesThemes() throws Exception {
		// Aurora 2 is older than the store's 3: its cell shows the update flag.
		installTheme("com.ralvavex.theme.aurora", 2, "Aurora", 1001);
		installTheme("com.ralvavex.theme.slate", 2, "Simple Slate", 1005);
		View local = page(LocalThemeFragment.class);
		settle(1500);
		assertTrue(texts(local).toString(), texts(local).containsAll(Arrays.asList("Lock Screen", "Aurora", "Simple Slate")));
		View aurora = (View) find(local, "Aurora").getParent();
		assertEquals(R.drawable.img_update_blue,
				org.robolectric.Shadows.shadowOf(((android.widget.ImageView) aurora.findViewById(R.id.img_download_status)).getDrawable())
						.getCreatedFromResId());

		tap(find(local, "Aurora"));
		Intent detail = next();
		assertStarted(ThemeDetailActivity.class, detail);
		assertEquals("com.ralvavex.theme.aurora", detail.getStringExtra("pkg_name"));

		longPress(find(local, "Aurora"));
		assertFalse(((View) find(local, "Lock Screen").getParent()).findViewById(R.id.img_delete_flag).isShown());
		View remove = aurora.findViewById(R.id.img_delete_flag);
		assertTrue(remove.isShown());
		tap(remove);
		Intent uninstall = next();
		assertNotNull(uninstall);
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.ralvavex.theme.aurora", uninstall.getDataString());
	}
}
