package com.evmeria.lock.receiver;

import static com.evmeria.lock.ui.Screens.deliver;
import static com.evmeria.lock.ui.Screens.installTheme;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.database.AppInfoDao;
import com.evmeria.lock.ui.Screens;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the broadcasts the app takes from the system and from other apps. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	private static final String AURORA = "com.ralvavex.theme.aurora";
	private Application app;
	private final List<Integer> messages = new ArrayList<Integer>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (AURORA.equals(msg.obj)) {
				messages.add(msg.what);
			}
		}
	};

	@Before
	public void setUp() throws Exception {
		Screens.sameProcess();
		app = RuntimeEnvironment.getApplication();
		ThemeManager.getInstance().addListener(handler);
	}

	@After
	public void tearDown() {
		ThemeManager.getInstance().removeListener(handler);
	}

	/** The command the lock got since the last look (analytics uploads aside), or null. */
	private String lockCommand() {
		String command = null;
		for (Intent next; (next = shadowOf(app).getNextStartedService()) != null;) {
			if (next.getAction() != null) {
				command = next.getAction();
			}
		}
		return command;
	}

	@Test
	public void aThemePackageAddedOrRemovedReachesTheRepositoryTheDatabaseAndTheCurrentTheme() throws Exception {
		installTheme(AURORA, 3, "Aurora", 1001);
		assertEquals(24, ThemeRepository.getTheme(AURORA).status);
		assertTrue(new AppInfoDao(app).contains(AURORA));
		assertTrue(messages.toString(), messages.contains(90119));

		lockCommand();
		// another app applies it in a process whose memory holds no theme yet
		ThemeRepository.clear();
		deliver(new Intent("com.ralvavex.main.APPLY_THEME").putExtra("package_name", AURORA));
		assertEquals(AURORA, AppSettings.getCurrentPackage());
		assertEquals("com.ralvavex.start.controler", lockCommand());

		// Removing the current theme puts the app's own theme back.
		shadowOf(app.getPackageManager()).deletePackage(AURORA);
		deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + AURORA)));
		assertEquals(app.getPackageName(), AppSettings.getCurrentPackage());
		assertEquals("com.ralvavex.start.controler", lockCommand());
		assertFalse(new AppInfoDao(app).contains(AURORA));
		assertEquals(90120, (int) messages.get(messages.size() - 1));
		assertEquals(16, ThemeRepository.getTheme(AURORA).status);
	}

	@Test
	public void theShopsChangeNoticesSwitchWithoutCommandingTheLock() throws Exception {
		installTheme(AURORA, 3, "Aurora", 1001);
		lockCommand();
		deliver(new Intent("com.ralvavex.main.shop.THEME_CHANGED").putExtra("senceId", AURORA));
		assertEquals(AURORA, AppSettings.getCurrentPackage());
		assertEquals(25, ThemeRepository.getTheme(AURORA).status);

		int scene = saveScene();
		deliver(new Intent("com.ralvavex.main.shop.SENCE_CHANGED").putExtra("extra_sence_id", scene));
		assertEquals(scene, DiySenceUtil.getSavedSenceId(app));
		assertEquals(app.getPackageName(), AppSettings.getCurrentPackage());
		assertNull(lockCommand());
	}

	@Test
	public void aSceneIsAppliedAndTheDeletedCurrentSceneGivesWayToTheAppsTheme() throws Exception {
		int scene = saveScene();
		lockCommand();
		deliver(new Intent("com.ralvavex.main.diy.APPLY_SENCE").putExtra("senceId", scene));
		assertTrue(LockPrefs.isSenceMode());
		assertEquals(scene, DiySenceUtil.getSavedSenceId(app));
		assertEquals("com.ralvavex.start.controler", lockCommand());

		deliver(new Intent("com.ralvavex.main.diy.DELETE_SENCE").putExtra("is_delete_cur_sence", true));
		assertEquals(-1, DiySenceUtil.getSavedSenceId(app));
		assertEquals(app.getPackageName(), AppSettings.getCurrentPackage());
		assertEquals("com.ralvavex.start.controler", lockCommand());
	}

	private int saveScene() {
		DIYSence scene = new DIYSence();
		scene.setSenceName("My scene");
		FinalDb.create(app).save(scene);
		return ((DIYSence) DiySenceUtil.listSences(app).get(0)).getId();
	}
}
