package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.assertStarted;
import static com.evmeria.lock.ui.Screens.installTheme;
import static com.evmeria.lock.ui.Screens.network;
import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.ui.diy.LocalThemeFragment;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the screens other apps and notifications open. */
@RunWith(RobolectricTestRunner.class)
public class OutsideEntriesTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	@Before
	public void setUp() throws Exception {
		network(ConnectivityManager.TYPE_WIFI);
	}

	private static Intent download() {
		return new Intent("com.ralvavex.screen.download");
	}

	@Test
	public void aDownloadRequestOpensTheDetailOrGetsAndAppliesTheTheme() throws Exception {
		open(EventActivity.class, download().putExtra("app_id", 1002).putExtra("need_view", true));
		Intent byId = next();
		assertStarted(ThemeDetailActivity.class, byId);
		assertEquals(1002, byId.getIntExtra("theme_id", 0));
		ThemeDetailActivity detail = open(ThemeDetailActivity.class, byId);
		settle(1500);
		assertTrue(texts(detail.getWindow().getDecorView()).contains("Midnight City"));

		// without the detail, a theme not installed is downloaded and handed to the installer
		open(EventActivity.class, download().putExtra("package", "com.ralvavex.theme.forestdew"));
		Intent install = next();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// and an installed one is applied
		installTheme("com.ralvavex.theme.forestdew", 1, "Forest Dew", 1003);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
		}
		open(EventActivity.class, download().putExtra("app_id", 1003));
		settle(1500);
		assertEquals(25, ThemeRepository.getTheme("com.ralvavex.theme.forestdew").status);
		assertEquals("com.ralvavex.start.controler", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
	}

	@Test
	public void notificationsOpenTheShopsPagesOrTheInstaller() throws Exception {
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notifications.notify(73729, new android.app.Notification());
		Intent newTheme = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class);
		open(NotificationActivity.class, newTheme.putExtra("action", "com.lock.new_theme").putExtra("id", 73729));
		Intent shop = next();
		assertEquals("com.ralvavex.screen.lockmain", shop.getAction());
		assertEquals(LockTab.TAB_CHOICE.tableName, shop.getStringExtra("tab"));
		assertEquals(0, shadowOf(notifications).size());

		Intent manager = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class);
		open(NotificationActivity.class, manager.putExtra("action", "com.lock.go_manager_page"));
		Intent managerPage = next();
		assertEquals(LockTab.TAB_MANAMGER.tableName, managerPage.getStringExtra("tab"));
		// the shop opens on that tab's page
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) open(LockMainActivity.class, managerPage)
				.findViewById(R.id.viewpager);
		assertEquals(LocalThemeFragment.class, ((TabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());

		String apk = new File("stubs/data/apk/com.ralvavex.theme.aurora.apk").getAbsolutePath();
		Intent install = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class);
		open(NotificationActivity.class, install.putExtra("action", "com.lock.install_app").putExtra("pkg_path", apk));
		Intent installer = next();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(apk, installer.getData().getPath());

		// a file that is no package goes nowhere
		File junk = File.createTempFile("junk", ".apk");
		Intent broken = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class);
		open(NotificationActivity.class, broken.putExtra("action", "com.lock.install_app").putExtra("pkg_path", junk.getPath()));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
	}
}
