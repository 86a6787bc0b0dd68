package com.ralvavex.main.diy;

import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static com.ralvavex.main.diy.Editors.app;
import static com.ralvavex.main.diy.Editors.ids;
import static com.ralvavex.main.diy.Editors.open;
import static com.ralvavex.main.diy.Editors.pick;
import static com.ralvavex.main.diy.Editors.scene;
import static com.ralvavex.main.diy.Editors.strip;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.Screens;
import com.evmeria.lock.ui.SenceDetailActivity;
import com.evmeria.lock.ui.diy.DiySenceFragment;
import com.evmeria.lock.ui.refreshlist.PullToRefreshGridView;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DiySorceUtil;
import com.ralvavex.main.diy.picker.DeleteSorceFragment;
import com.ralvavex.main.diy.picker.DiyLargeBgSorceFragment;
import com.ralvavex.res.Ids;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LockDiyActivityTest {

	@Rule
	public final TestRule session = Editors.session();

	/** The shop's DIY page, loaded. */
	private static View diyPage() throws Exception {
		LockMainActivity shop = Screens.open(LockMainActivity.class, null);
		settle(2000);
		return Screens.page(shop, DiySenceFragment.class);
	}

	private static void tap(View view, int x, int y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void theShopsNewDiyOpensTheEditorOnTheAppsSceneWithItsGuide() throws Exception {
		AdapterView<?> grid = ((PullToRefreshGridView) diyPage().findViewById(R.id.pull_refresh_grid)).getRefreshableView();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (grid.getAdapter().getItemId(i) == -2) {
				grid.performItemClick(null, i, -2);
			}
		}
		Intent intent = next();
		assertEquals(app().getPackageName(), intent.getStringExtra("default_package"));
		LockDiyActivity editor = open(intent);

		View guide = editor.getWindow().getDecorView().findViewById(Ids.diy_edit_guide);
		assertTrue(guide.isShown());
		guide.performClick();
		assertNull(editor.getWindow().getDecorView().findViewById(Ids.diy_edit_guide));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(editor).getBoolean("has_shown_diy_guide_layer", false));

		// The engine's preview plays the app's default scene under the five type tabs.
		assertTrue(editor.screenPreview.getPreviewView().isShown());
		assertEquals(asList("bg_blue"), scene(editor, 1));
		assertEquals(asList("unlock_slide"), scene(editor, 2));
		assertEquals(asList("Lock Screen", "Background", "Clock", "Unlock", "Effect", "Weather"), texts(editor.getWindow().getDecorView()));
	}

	@Test
	public void aPickFromATabsStripChangesTheSceneAndTheArrowsMoveAlongItsBackgrounds() throws Exception {
		LockDiyActivity editor = open(Editors.newScene());
		AdapterView<?> backgrounds = strip(editor, 1);
		// "create", then the server's sorces of packs not installed, then the app's own.
		List<String> ids = ids(backgrounds);
		assertEquals("sorce_create_id", ids.get(0));
		assertTrue(ids.toString(), ids.containsAll(asList("online_sorce_1101", "bg_blue", "bg_green", "bg_orange")));
		pick(backgrounds, "bg_green");
		assertEquals(asList("bg_blue", "bg_green"), scene(editor, 1));
		// The new background is shown: back to the first one, then on to the last.
		assertEquals(View.VISIBLE, editor.flipLeft.getVisibility());
		assertTrue(editor.flipRight.isSelected());
		editor.flipLeft.performClick();
		settle(500);
		assertEquals(View.GONE, editor.flipLeft.getVisibility());
		assertFalse(editor.flipRight.isSelected());
		editor.flipRight.performClick();
		settle(500);
		assertTrue(editor.flipRight.isSelected());

		pick(strip(editor, 3), "clock_digital");
		assertEquals(asList("clock_digital"), scene(editor, 3));
		assertFalse(editor.fragments.get(3).isHidden());
		assertTrue(editor.fragments.get(1).isHidden());
	}

	@Test
	public void moreOpensTheLargePickersWhoseCategoryPopupNarrowsTheirGrid() throws Exception {
		DiySorceUtil sorces = new DiySorceUtil(app());
		for (int i = 0; i < 13; i++) {
			sorces.saveUserSorce("local_" + i, null, "Mine " + i);
		}
		LockDiyActivity editor = open(Editors.newScene());
		AdapterView<?> backgrounds = strip(editor, 1);
		assertEquals(17, backgrounds.getAdapter().getCount());
		pick(backgrounds, "sorce_more_id");
		DiyLargeBgSorceFragment large = (DiyLargeBgSorceFragment) editor.getSupportFragmentManager().findFragmentByTag("DiyLargeBgSorceFragment");
		View title = large.getView().findViewById(Ids.diy_top_sence_name_text);
		assertEquals("All categories", texts(title).get(0));
		AdapterView<?> grid = (AdapterView<?>) large.getView().findViewById(Ids.diy_sorce_grid);
		int all = grid.getAdapter().getCount();

		title.performClick();
		settle(500);
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		assertEquals(asList("All categories", "Colours", "Landscapes", "Sea"), texts(popup.getContentView()));
		AdapterView<?> categories = (AdapterView<?>) popup.getContentView().findViewById(Ids.diy_popupwindow_category_list);
		categories.performItemClick(categories.getChildAt(1), 1, 0);
		settle(500);
		assertFalse(popup.isShowing());
		assertEquals("Colours", texts(title).get(0));
		assertTrue(grid.getAdapter().getCount() < all);

		// An unused background of the page is added and the page closes.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			Object item = grid.getAdapter().getItem(i);
			if (item != null && "bg_orange".equals(((DIYSorceNew) item).getSrc_id())) {
				grid.setSelection(i);
				settle(300);
				grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
				break;
			}
		}
		settle(1000);
		assertEquals(asList("bg_blue", "bg_orange"), scene(editor, 1));
		assertNull(editor.getSupportFragmentManager().findFragmentByTag("DiyLargeBgSorceFragment"));

		// The other types' large picker, likewise.
		DiySorceUtil more = new DiySorceUtil(app());
		for (int i = 0; i < 15; i++) {
			more.saveDiySorce(new DIYSorceNew("clock_" + i, 3, 3, "Clock " + i, "clock", null, null, app().getPackageName()));
		}
		Editors.release();
		editor = open(Editors.newScene());
		pick(strip(editor, 3), "sorce_more_id");
		Fragment clocks = editor.getSupportFragmentManager().findFragmentByTag("LargeSorceFragment");
		grid = (AdapterView<?>) clocks.getView().findViewById(Ids.diy_sorce_grid);
		assertEquals(18, grid.getAdapter().getCount());
		clocks.getView().findViewById(Ids.diy_top_sence_name_text).performClick();
		settle(500);
		popup = shadowOf(app()).getLatestPopupWindow();
		assertEquals(asList("All categories", "Clocks", "Digital clocks"), texts(popup.getContentView()));
		categories = (AdapterView<?>) popup.getContentView().findViewById(Ids.diy_popupwindow_category_list);
		categories.performItemClick(categories.getChildAt(1), 1, 0);
		settle(500);
		assertEquals(16, grid.getAdapter().getCount());
	}

	@Test
	public void theComponentListDeletesAPartAndAPartTappedInThePreviewOpensItsType() throws Exception {
		LockDiyActivity editor = open(Editors.newScene());
		pick(strip(editor, 1), "bg_green");
		editor.titleBar.getComponentListBtn().performClick();
		settle(1000);
		View used = editor.findViewById(Ids.diy_largefragment_container);
		assertEquals(asList("Used", "Background", "(2/10)", "Unlock", "(1/1)"), texts(used));
		DeleteSorceFragment page = (DeleteSorceFragment) editor.getSupportFragmentManager().getFragments().get(5);
		page.getView().findViewById(Ids.diy_delete_img).performClick();
		settle(1000);
		assertEquals(asList("bg_green"), scene(editor, 1));
		assertTrue(texts(used).contains("(1/10)"));
		editor.onBackPressed();
		settle(500);

		// The tools hidden, a tap on the unlock part (under the clock, mid-screen) opens its tab.
		editor.typeButtons[0].performClick();
		tap(editor.controlLayout, 180, 180);
		settle(1500);
		assertEquals(2, editor.state);
		// The screen draws a frame of the preview (the engine places its parts as it draws).
		View preview = editor.screenPreview.getPreviewView();
		preview.draw(new Canvas(Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888)));
		tap(editor.controlLayout, 180, 315);
		settle(1500);
		assertTrue(editor.bottomMenu.findViewById(2).isSelected());
		assertFalse(editor.fragments.get(2).isHidden());
		assertTrue(editor.fragments.get(2).getView().isShown());
	}

	@Test
	public void theRulesAreToldInToasts() throws Exception {
		DiySorceUtil sorces = new DiySorceUtil(app());
		for (int i = 0; i < 8; i++) {
			sorces.saveUserSorce("local_" + i, null, "Mine " + i);
		}
		sorces.saveUserSorce("local_gone", "file:///gone.png", "Gone");
		// Without the server's sorces the strip holds all of these.
		StubServer.stop();
		LockDiyActivity editor = open(Editors.newScene());

		// The only unlock stays.
		pick(strip(editor, 2), "unlock_slide");
		assertEquals("A scene must have an unlock item", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("unlock_slide"), scene(editor, 2));

		// A background whose picture is gone is not added.
		AdapterView<?> backgrounds = strip(editor, 1);
		pick(backgrounds, "local_gone");
		assertEquals("Could not add the item", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("bg_blue"), scene(editor, 1));

		// At most 10 backgrounds.
		for (String id : asList("bg_green", "bg_orange", "local_0", "local_1", "local_2", "local_3", "local_4", "local_5", "local_6")) {
			pick(backgrounds, id);
		}
		assertEquals(10, scene(editor, 1).size());
		pick(backgrounds, "local_7");
		assertEquals("You cannot add more items of this kind", ShadowToast.getTextOfLatestToast());
		assertEquals(10, scene(editor, 1).size());
	}

	@Test
	public void backAsksToQuitAndSavingANewSceneAppliesItToTheLockAndTheShopsDiyPage() throws Exception {
		LockDiyActivity editor = open(Editors.newScene());
		pick(strip(editor, 1), "bg_green");
		// The first back closes the tab's strip.
		editor.onBackPressed();
		settle(500);
		assertTrue(editor.fragments.get(1).isHidden());
		editor.onBackPressed();
		settle(1000);
		Dialog quit = ShadowDialog.getLatestDialog();
		assertEquals(asList("Leave the editor?", "Save", "Discard changes", "Cancel"), texts(quit.getWindow().getDecorView()));
		quit.findViewById(Ids.diy_dialog_btn_save).performClick();
		settle(500);
		// A new scene is named first.
		Dialog name = ShadowDialog.getLatestDialog();
		((EditText) name.findViewById(Ids.diy_edit_sence_name)).setText("Green evening");
		name.findViewById(Ids.diy_dialog_btn_save).performClick();
		settle(2000);

		// (The shop's process may toast after it: a theme detail left open there answers the apply.)
		assertTrue(ShadowToast.showedToast("Scene saved"));
		assertTrue(editor.isFinishing());
		List<DIYSence> saved = DiySenceUtil.listSences(app());
		assertEquals(1, saved.size());
		DIYSence sence = saved.get(0);
		assertEquals("Green evening", sence.getSenceName());
		assertTrue(sence.getConfig(), sence.getConfig().contains("bg_green"));
		assertTrue(new File(sence.getThumbnailImgPath()).length() > 0);
		// It is applied (the broadcast the lock's SenceChangeReceiver takes in the shop's process;
		// the editor's own process ends with it), and the shop's DIY page lists it once.
		int applied = -1;
		for (Intent broadcast : shadowOf(app()).getBroadcastIntents()) {
			if ("com.ralvavex.main.diy.APPLY_SENCE".equals(broadcast.getAction())) {
				applied = broadcast.getIntExtra("senceId", -1);
			}
		}
		assertEquals(sence.getId(), applied);
		assertEquals(app().getPackageName() + ":diy", app().getPackageManager().getActivityInfo(editor.getComponentName(), 0).processName);
		assertEquals(1, Collections.frequency(texts(diyPage()), "Green evening"));
	}

	@Test
	public void theSceneDetailEditsASceneThatSaveKeepsUnderItsId() throws Exception {
		DIYSence sence = DiySenceUtil.createDefaultSence(app());
		sence.setSenceName("Blue morning");
		FinalDb.create(app()).saveBindId(sence);
		Intent detail = new Intent(app(), SenceDetailActivity.class).putExtra("sence_id", sence.getId());
		Screens.open(SenceDetailActivity.class, detail).findViewById(R.id.theme_detail_bottom_btn_diy).performClick();
		LockDiyActivity editor = open(next());
		assertEquals("Blue morning", texts(editor.titleBar).get(0));

		pick(strip(editor, 3), "clock_digital");
		editor.titleBar.getSaveBtn().performClick();
		settle(2000);
		assertTrue(ShadowToast.showedToast("Scene saved"));
		List<DIYSence> saved = DiySenceUtil.listSences(app());
		assertEquals(1, saved.size());
		assertEquals(sence.getId(), saved.get(0).getId());
		assertTrue(saved.get(0).getConfig().contains("clock_digital"));
	}
}
