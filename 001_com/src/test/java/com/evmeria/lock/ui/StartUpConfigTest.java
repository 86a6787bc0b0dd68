package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.assertStarted;
import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.database.HistoryTable;
import com.evmeria.lock.database.ThemeListStore;
import com.evmeria.lock.model.ThemeData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 10 and 7: the second splash loads the start-up config, whose sections reach their stores. */
@RunWith(RobolectricTestRunner.class)
public class StartUpConfigTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	@Test
	public void theSecondSplashFillsTheStoresFromTheConfigThenGuides() throws Exception {
		Screens.installTheme("com.ralvavex.theme.aurora", 2, "Aurora", 1001);
		open(LoadingActivity.class, null);
		assertStarted(GuideActivity.class, next());
		Application app = RuntimeEnvironment.getApplication();

		List<String> tabs = new ArrayList<String>();
		for (ThemeData tab : new ThemeListStore(app).getTabs()) {
			tabs.add(tab.title);
		}
		assertEquals("[Hot, Tags, Designers, Local]", tabs.toString());
		assertEquals("1", ConfigManager.getConfig("min_version"));
		assertEquals(65535, ThemeRepository.serverInfo.conf);
		assertEquals("[com.ralvavex.theme.aurora]", ThemeRepository.updateList.toString());
		assertTrue(ThemeRepository.getNewCount("table2") > 0);
		Cursor bottom = new HistoryTable(app).getReadableDatabase().query("history", null, null, null, null, null, null);
		assertTrue(bottom.getCount() > 0);
		bottom.close();
	}
}
