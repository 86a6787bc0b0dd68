package com.ralvavex.main.diy;

import static com.evmeria.lock.ui.Screens.texts;
import static com.ralvavex.main.diy.Editors.app;
import static com.ralvavex.main.diy.Editors.ids;
import static com.ralvavex.main.diy.Editors.open;
import static com.ralvavex.main.diy.Editors.pick;
import static com.ralvavex.main.diy.Editors.scene;
import static com.ralvavex.main.diy.Editors.strip;
import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.bean.DiySorceUtil;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DiyRulesTest {

	@Rule
	public final TestRule session = Editors.session();

	@Test
	public void aSingleChoiceTypeSwapsItsSorce() throws Exception {
		LockDiyActivity editor = open(Editors.newScene());
		pick(strip(editor, 2), "unlock_ring");
		assertEquals(asList("unlock_ring"), scene(editor, 2));
		pick(strip(editor, 3), "clock_digital");
		// Picked again, a sorce of a type that may be empty is taken out.
		pick(strip(editor, 3), "clock_digital");
		assertEquals(asList(), scene(editor, 3));
	}

	@Test
	public void theBackgroundStripLeadsWithTheUsersOwnThenOnlineThenTheRestCappedAtFifteen() throws Exception {
		DiySorceUtil sorces = new DiySorceUtil(app());
		for (int i = 0; i < 10; i++) {
			sorces.saveUserSorce("local_" + i, null, "Mine " + i);
		}
		List<String> ids = ids(strip(open(Editors.newScene()), 1));
		assertEquals(17, ids.size());
		assertEquals("sorce_create_id", ids.get(0));
		for (int i = 1; i <= 10; i++) {
			assertTrue(ids.toString(), ids.get(i).startsWith("local_"));
		}
		for (int i = 11; i <= 14; i++) {
			assertTrue(ids.toString(), ids.get(i).startsWith("online_sorce_"));
		}
		assertTrue(ids.toString(), ids.get(15).startsWith("bg_"));
		assertEquals("sorce_more_id", ids.get(16));
	}

	@Test
	public void theServersCategoriesServeFromTheCacheForADay() throws Exception {
		DiyDataUtil data = DiyDataUtil.getInstance();
		List<DIYCategory> online = data.checkCategoryOnServer(app(), 1);
		assertEquals(2, online.size());
		assertEquals(2, data.getCategoriesCache(app(), 1).size());

		// Within the day the editor offers them without asking the server.
		StubServer.stop();
		assertTrue(ids(strip(open(Editors.newScene()), 1)).contains("online_sorce_1101"));

		SharedPreferences cache = app().getSharedPreferences("category_cache", Context.MODE_PRIVATE);
		JSONObject json = new JSONObject(cache.getString("diy_type_data_1", null));
		json.put("cache_time", System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
		cache.edit().putString("diy_type_data_1", json.toString()).commit();
		assertNull(data.getCategoriesCache(app(), 1));
	}

	@Test
	public void onlineSorcesAreNewUntilTheirStripIsSeenAndAgainWhenTheServerAnswers() throws Exception {
		LockDiyActivity editor = open(Editors.newScene());
		// The first showing asks the server, whose answer makes them new.
		assertEquals(4, frequency(texts(strip(editor, 1)), "NEW"));
		assertFalse(DiyDataUtil.getInstance().hasReadOnlineScorceInFastPage(app(), 1));
		editor.typeButtons[0].performClick();
		strip(editor, 1);
		assertTrue(DiyDataUtil.getInstance().hasReadOnlineScorceInFastPage(app(), 1));

		Editors.release();
		assertFalse(texts(strip(open(Editors.newScene()), 1)).contains("NEW"));

		DiyDataUtil.getInstance().checkCategoryOnServer(app(), 1);
		assertFalse(DiyDataUtil.getInstance().hasReadOnlineScorceInFastPage(app(), 1));
	}
}
