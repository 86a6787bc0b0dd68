package com.ralvavex.main.main;

import static com.ralvavex.main.main.LockTests.broadcast;
import static com.ralvavex.main.main.LockTests.drawn;
import static com.ralvavex.main.main.LockTests.theme;
import static com.ralvavex.main.main.LockTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.main.lock.screenlock.LockControllerService;
import com.ralvavex.main.lock.screenlock.LockUtils;
import com.ralvavex.slidtoolv2.Overlay;
import com.ralvavex.view.ViewProxy;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.tsz.afinal.FinalDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeCallbackTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		LockTests.newProcess();
		app = RuntimeEnvironment.getApplication();
	}

	/** What the lock launches once it lets the action through (no password set). */
	private Intent launchedThroughTheLock() {
		LockTests.settle();
		Robolectric.buildActivity(ActionActivity.class, started(ActionActivity.class)).setup();
		assertEquals(3, LockViewManager.getState());
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void theThemeOpensTheCameraThroughTheLock() throws Exception {
		LockViewManager lock = LockTests.showLock();
		lock.contentCallback.Camera();
		assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, launchedThroughTheLock().getAction());
	}

	@Test
	public void theThemesCommandsReachTheServiceEachUnderItsOwnName() throws Exception {
		LockViewManager lock = LockTests.showLock();
		LockScreenObserver theme = lock.contentCallback;
		theme.CallSprite();
		theme.Music();
		theme.ShowDeskFloatView();
		theme.SwitchFlashLight();
		theme.SwitchMobileNet();
		theme.SwitchWifi();
		Set<String> commands = new HashSet<String>();
		Intent sent;
		while ((sent = shadowOf(app).getNextStartedService()) != null) {
			assertEquals(LockControllerService.class.getName(), sent.getComponent().getClassName());
			commands.add(sent.getStringExtra("data"));
		}
		assertEquals(6, commands.size());
		assertTrue(commands.contains(LockControllerService.CMD_WIFI));
	}

	@Test
	public void unlockLaunchesWhatTheThemeNamesOnlyWithTheScreenOn() throws Exception {
		LockViewManager lock = LockTests.showLock();
		String json = "{\"action\":\"android.intent.action.VIEW\",\"package\":\"com.example.browser\",\"type\":\"text/html\"}";
		broadcast(Intent.ACTION_SCREEN_OFF);
		lock.contentCallback.Unlock(json);
		LockTests.settle();
		assertNull(started(ActionActivity.class));

		broadcast(Intent.ACTION_SCREEN_ON);
		lock.contentCallback.Unlock(json);
		Intent launched = launchedThroughTheLock();
		assertEquals("com.example.browser", launched.getPackage());
		assertEquals("text/html", launched.getType());
	}

	@Test
	public void unlockOpensAnAppTheThemeNamesOnlyByItsPackage() throws Exception {
		Overlay.installApp("com.example.browser", "Browser");
		LockViewManager lock = LockTests.showLock();
		lock.contentCallback.Unlock("{\"package\":\"com.example.browser\"}");
		assertEquals("com.example.browser.Main", launchedThroughTheLock().getComponent().getClassName());
	}

	@Test
	public void theAppsOwnThemePlaysTheCurrentDiyScene() throws Exception {
		DIYSence sence = new DIYSence();
		sence.setSenceName("Mine");
		sence.setConfig("{\"sorces\":[{\"src_id\":\"c1\",\"type_id\":2,\"src_name\":\"Clock One\"}]}");
		FinalDb.create(app).saveBindId(sence);
		DiySenceUtil.saveSenceId(app, sence.getId());
		LockViewManager lock = LockTests.showLock();
		assertTrue(drawn(theme(lock)).contains("Clock One"));
	}

	@Test
	public void eachThemeKeepsItsOwnValues() throws Exception {
		LockViewManager lock = LockTests.showLock();
		lock.contentCallback.setValue("best", "12\\\\3");
		assertEquals("123", lock.contentCallback.getValue("best"));
		LockUtils.setCurrentThemePack(app, "com.theme.night");
		assertNull(lock.contentCallback.getValue("best"));
	}

	@Test
	public void themeSettingsOpenTheWeatherSettingsOrTheThemesOwnPage() throws Exception {
		LockViewManager lock = LockTests.showLock();
		lock.contentCallback.openThemeSetting("{\"action\":\"weather\"}");
		assertEquals("com.ralvavex.screen.weathersetting", launchedThroughTheLock().getAction());

		LockUtils.setCurrentThemePack(app, "com.theme.night");
		broadcast(Intent.ACTION_SCREEN_OFF);
		broadcast(Intent.ACTION_SCREEN_ON);
		lock.contentCallback.openThemeSetting("{\"page\":2}");
		Intent page = launchedThroughTheLock();
		assertEquals(LockControllerService.ACTION_DETAIL, page.getAction());
		assertEquals("com.theme.night", page.getPackage());
		assertEquals("{\"page\":2}", page.getStringExtra("detail"));
		assertEquals(app.getPackageName(), page.getStringExtra("main_pack"));
	}

	@Test
	public void theStoreOpensFromTheLockOnItsMainPage() throws Exception {
		LockViewManager lock = LockTests.showLock();
		lock.contentCallback.OpenStore();
		Intent store = launchedThroughTheLock();
		assertEquals(3, store.getIntExtra("enter_channel", 0));
		ResolveInfo target = app.getPackageManager().resolveActivity(store, 0);
		assertEquals("com.evmeria.lock.MainActivity", target.activityInfo.name);
	}

	@Test
	public void aScreenshotIsSharedWithItsWatermarkToTheAppPicked() throws Exception {
		app.getSharedPreferences("lock_config", 0).edit().putString("config", "{\"share_message\":\"Score {0}\"}").commit();
		Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpg");
		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		mail.activityInfo.packageName = "com.example.mail";
		mail.activityInfo.name = "com.example.mail.Compose";
		mail.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
		mail.activityInfo.applicationInfo.packageName = "com.example.mail";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(share, mail);
		LockViewManager lock = LockTests.showLock();

		lock.contentCallback.share(ViewProxy.getScreenshot(), "{\"message\":[\"42\"]}");
		LockTests.settle();
		File[] shots = new File(Environment.getExternalStorageDirectory(), "screenlock").listFiles();
		assertEquals(1, shots.length);
		GridView targets = (GridView) lock.dialogContainer.findViewById(com.ralvavex.main.R.id.gv);
		assertEquals(1, targets.getAdapter().getCount());

		targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
		Intent sent = launchedThroughTheLock();
		assertEquals("com.example.mail.Compose", sent.getComponent().getClassName());
		assertEquals("Score 42", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertNotEquals(0, shots[0].length());
	}
}
