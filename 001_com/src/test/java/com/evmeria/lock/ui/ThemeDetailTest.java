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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Message;
import android.widget.TextView;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.util.FileNameUtil;
import com.ralvavex.common.crypto.Md5Utils;
import com.ralvavex.main.diy.LockDiyActivity;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;
import stubs.ThemeStore;

/** Jobs 2 and 4: a theme's detail screen, and the theme manager behind its button. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	private static final String AURORA = "com.ralvavex.theme.aurora";

	@Before
	public void setUp() throws Exception {
		network(ConnectivityManager.TYPE_WIFI);
	}

	private static ThemeDetailActivity detail(String packageName) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class);
		ThemeDetailActivity detail = open(ThemeDetailActivity.class, intent.putExtra("pkg_name", packageName));
		settle(2000);
		return detail;
	}

	private static String button(ThemeDetailActivity detail) {
		return ((TextView) detail.findViewById(R.id.tv_progress)).getText().toString();
	}

	private static Intent nextService() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	@Test
	public void aThemeIsDownloadedInstalledAndApplied() throws Exception {
		ThemeDetailActivity detail = detail(AURORA);
		List<String> shown = texts(detail.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("Aurora"));
		assertTrue(shown.toString(), shown.contains("Green northern lights over a quiet lake."));
		assertEquals("Download", button(detail));

		detail.findViewById(R.id.rl_download).performClick();
		settle(3000);
		// the store's package, whole, under the name the manager gives it
		File apk = new File(FilePaths.appDir, FileNameUtil.getFileName(ThemeRepository.getTheme(AURORA).downloadUrl));
		assertEquals(ThemeStore.themes.getJSONArray("themes").getJSONObject(0).getString("md5"), Md5Utils.getFileMd5(apk));
		assertEquals("Install", button(detail));
		Intent install = next();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());

		installTheme(AURORA, 3, "Aurora", 1001);
		assertEquals("Apply", button(detail));
		while (nextService() != null) {
		}
		detail.findViewById(R.id.rl_download).performClick();
		settle(300);
		assertEquals("Applied successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("Applied", button(detail));
		Intent command = nextService();
		assertEquals("com.ralvavex.start.controler", command.getAction());
		assertEquals("com.ralvavex.screen.apply.theme", command.getStringExtra("data"));
	}

	@Test
	public void anInstalledThemeIsSharedDeletedAndEditedAsDiy() throws Exception {
		ThemeDetailActivity detail = detail(AURORA);
		installTheme(AURORA, 3, "Aurora", 1001);
		ThemeRepository.getTheme(AURORA).diyEnabled = true;
		report(90119, AURORA);

		detail.findViewById(R.id.img_share).performClick();
		Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=" + AURORA));

		detail.findViewById(R.id.theme_detail_bottom_btn_diy).performClick();
		Intent diy = next();
		assertStarted(LockDiyActivity.class, diy);
		assertEquals(AURORA, diy.getStringExtra("default_package"));

		detail.findViewById(R.id.img_delete).performClick();
		Intent delete = next();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals("package:" + AURORA, delete.getDataString());
	}

	@Test
	public void anInstalledThemeNotYetListedOpensFromItsPackageWithTheStoreDown() throws Exception {
		installTheme(AURORA, 3, "Aurora", 1001);
		ThemeRepository.themeCache.remove(AURORA);
		StubServer.stop();
		assertEquals("Apply", button(detail(AURORA)));
	}

	@Test
	public void aThemeForANewerAppAsksForTheUpdateInsteadOfApplying() throws Exception {
		installTheme(AURORA, 3, "Aurora", 1001);
		ThemeRepository.getTheme(AURORA).minMainPkgVerCode = 99;
		ThemeDetailActivity detail = detail(AURORA);
		ShadowDialog.reset();
		while (nextService() != null) {
		}
		detail.findViewById(R.id.rl_download).performClick();
		settle(300);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.contains("This theme needs a newer version of the app. Update now?"));
		assertEquals("Apply", button(detail));
		assertNull(nextService());
	}

	private static void report(int what, String packageName) {
		Message message = new Message();
		message.what = what;
		message.obj = packageName;
		ThemeManager.getInstance().handleMessage(message);
		settle0();
	}

	/** A download progress of 300 of 1200 bytes (25%) for the package. */
	private static void progress(String packageName) {
		Message progress = new Message();
		progress.what = 90114;
		progress.arg1 = 300;
		progress.arg2 = 1200;
		progress.obj = packageName;
		ThemeManager.getInstance().handleMessage(progress);
		settle0();
	}

	private static void settle0() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void anotherThemesFailedDownloadOrProgressLeavesTheButton() throws Exception {
		ThemeDetailActivity midnight = detail("com.ralvavex.theme.midnight");
		// another theme the shop knows (another detail shows it)
		ThemeInfo aurora = new ThemeInfo();
		aurora.packageName = AURORA;
		ThemeRepository.saveTheme(aurora, true);
		report(90116, AURORA);
		assertEquals("Download", button(midnight));
		progress(AURORA);
		assertEquals("Download", button(midnight));
	}

	/** The bottom button follows the download's messages and the installed state. */
	@Test
	public void theButtonFollowsTheThemesState() throws Exception {
		ThemeDetailActivity detail = detail("com.ralvavex.theme.midnight");
		assertEquals("Download", button(detail));
		report(90113, "com.ralvavex.theme.midnight");
		assertEquals("Waiting", button(detail));
		progress("com.ralvavex.theme.midnight");
		assertEquals("25%", button(detail));
		report(90115, "com.ralvavex.theme.midnight");
		assertEquals("Continue", button(detail));
		assertEquals("Paused", ShadowToast.getTextOfLatestToast());
		report(90116, "com.ralvavex.theme.midnight");
		assertEquals("Retry", button(detail));
		detail.findViewById(R.id.rl_download).performClick();
		settle(2500);
		assertEquals("Install", button(detail));
		report(90117, "com.ralvavex.theme.midnight");
		assertEquals("Download", button(detail));

		// An installed theme older than the store's offers the update; an app offers to open.
		installTheme("com.ralvavex.theme.midnight", 1, "Midnight City", 1002);
		ThemeDetailActivity older = detail("com.ralvavex.theme.midnight");
		assertEquals("Update", button(older));
		ThemeRepository.getTheme("com.ralvavex.theme.midnight").hasUpdate = false;
		ThemeRepository.getTheme("com.ralvavex.theme.midnight").isApp = true;
		report(90121, "com.ralvavex.theme.midnight");
		assertEquals("Open", button(older));
	}
}
