package com.ralvavex.slidtoollib.bean;

import static com.evmeria.lock.ui.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.util.LruCache;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchDataManagerTest {

	private Application app;
	private final List<String> heard = new ArrayList<String>();
	private final SearchDataManager.SearchDataRefreshListener listener = new SearchDataManager.SearchDataRefreshListener() {
		public void onLabelRefreshSuccessed(List labels) {
			heard.add(labels.size() + " labels");
		}

		public void onLabelRefreshFailed() {
			heard.add("labels failed");
		}

		public void onTitleRefreshSuccessed(List titles) {
			heard.add(titles.size() + " titles");
		}

		public void onTitleRefreshFailed() {
			heard.add("titles failed");
		}
	};

	/**
	 * The search data is the process's, kept in static fields; each test runs a new process with
	 * its own app and files, so the tests that show the panels start it anew with this.
	 */
	public static void newProcess() throws Exception {
		com.evmeria.lock.ui.Screens.sameProcess();
		SearchDataManager.finalDb = null;
		SearchDataManager.labels = null;
		SearchDataManager.titles = null;
		SearchDataManager.refreshTime = 0;
		SearchDataManager.isWorking = false;
		SearchDataManager.DOWNLOADING_ICON.clear();
		Field cache = SearchDataManager.class.getDeclaredField("cache");
		cache.setAccessible(true);
		cache.set(null, new LruCache(1024 * 1024 * 3));
	}

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		newProcess();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void theDataIsStoredAndAskedForAtMostHourly() throws Exception {
		SearchDataManager.refreshSearchData(app, listener);
		assertTrue(SearchDataManager.isWorking);
		settle(1500);
		assertFalse(SearchDataManager.isWorking);
		assertEquals("[4 labels, 2 titles]", heard.toString());
		assertEquals(4, FinalDb.create(app).findAll(Label.class).size());
		assertEquals(2, FinalDb.create(app).findAll(Title.class).size());

		// within the hour the stored data is shown and the server is not asked
		heard.clear();
		SearchDataManager.refreshSearchData(app, listener);
		assertFalse(SearchDataManager.isWorking);
		assertEquals("[4 labels, 2 titles]", heard.toString());

		// the time of the last answer is kept, so a new process waits for the hour as well
		SearchDataManager.refreshTime = 0;
		SearchDataManager.refreshSearchData(app, listener);
		assertFalse(SearchDataManager.isWorking);
		SearchDataManager.refreshTime = System.currentTimeMillis() - 61 * 60 * 1000;
		SearchDataManager.refreshSearchData(app, listener);
		assertTrue(SearchDataManager.isWorking);
		settle(1500);
	}

	@Test
	public void anIconComesByNameThenFromTheCacheThenItsFileThenItsDownload() throws Exception {
		Title named = new Title();
		named.setTitle_icon("ic_launcher");
		assertNotNull(SearchDataManager.getDrawable(app, named));

		Title nav = new Title();
		nav.setTitle_icon("nav_news");
		nav.setUrl("https://news.example/");
		nav.setTitle_icon_url("http://img.themes.example/Lockscreen/img/tag_1.png");
		assertNull(SearchDataManager.getDrawable(app, nav));
		settle(1500);
		File file = new File(app.getFilesDir(), "icon/nav_news");
		assertTrue(file.isFile());
		assertNotNull(SearchDataManager.getDrawable(app, nav));
		file.delete();
		assertNotNull(SearchDataManager.getDrawable(app, nav));
	}
}
