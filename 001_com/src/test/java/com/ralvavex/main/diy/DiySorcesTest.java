package com.ralvavex.main.diy;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.res.Ids;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DiySorcesTest {

	private static final String CLOCKS = "com.ralvavex.diyres.clocks";

	@Rule
	public final TestRule session = Editors.session();

	/** A resource pack as its maker builds it: its sorces in assets/sorce.json, their thumbnails. */
	private static void writePack(File apk) throws Exception {
		apk.getParentFile().mkdirs();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("assets/sorce.json"));
		zip.write(("[{\"diy_type_id\":3,\"category_data\":[{\"category_id\":31,\"category_name\":\"Digital clocks\","
				+ "\"category_img\":\"clocks\",\"sorce_data\":["
				+ "{\"src_id\":\"3101\",\"type_id\":3,\"category_id\":31,\"src_name\":\"Orchid digits\",\"src_class\":\"clock\"},"
				+ "{\"src_id\":\"3102\",\"type_id\":3,\"category_id\":31,\"src_name\":\"Violet digits\",\"src_class\":\"clock\"}]}]}]").getBytes("UTF-8"));
		zip.putNextEntry(new ZipEntry("assets/3/thumbnail_3101.jpg"));
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(48, 80, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		zip.write(jpeg.toByteArray());
		zip.close();
	}

	/** The package installer's part: the pack installed, with its DIY resource entry. */
	private static void install(File apk) {
		PackageInfo info = new PackageInfo();
		info.packageName = CLOCKS;
		info.versionCode = 1;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = CLOCKS;
		info.applicationInfo.sourceDir = apk.getPath();
		info.applicationInfo.publicSourceDir = apk.getPath();
		shadowOf(app().getPackageManager()).installPackage(info);
		ComponentName entry = new ComponentName(CLOCKS, CLOCKS + ".Main");
		IntentFilter filter = new IntentFilter(DiyDataUtil.ACTION_DIY_RES_PACKAGE);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(entry);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(entry, filter);
		app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + CLOCKS)));
	}

	@Test
	public void anOnlineSorcesPackIsDownloadedAndOnceInstalledItsOwnSorcesAreOffered() throws Exception {
		LockDiyActivity editor = open(Editors.newScene());
		AdapterView<?> clocks = strip(editor, 3);
		assertTrue(ids(clocks).toString(), ids(clocks).containsAll(asList("online_sorce_3101", "online_sorce_3102", "clock_digital")));

		// An online sorce asks for its pack; without a market app the download manager fetches it.
		pick(clocks, "online_sorce_3101");
		Dialog download = ShadowDialog.getLatestDialog();
		assertEquals(asList("Download"), texts(download.getWindow().getDecorView()));
		download.findViewById(Ids.diy_dialog_btn_cancel).performClick();
		assertEquals("Downloading resources…", ShadowToast.getTextOfLatestToast());
		DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager downloads = shadowOf(manager);
		assertEquals(1, downloads.getRequestCount());
		String url = "http://data2.themes.example/Lockscreen/apk/" + CLOCKS + ".apk";
		long id = app().getSharedPreferences("diy_url_to_id", Context.MODE_PRIVATE).getLong(url, -1);
		DownloadManager.Request request = downloads.getRequest(id);
		assertEquals(url, shadowOf(request).getUri().toString());

		// The download completes: the receiver hands the file to the package installer.
		File apk = new File(shadowOf(request).getDestination().getPath());
		writePack(apk);
		shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		settle(200);
		Intent installer = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(apk.getPath(), installer.getData().getPath());

		// Installed, the pack's own sorces replace its online ones, with their thumbnails.
		install(apk);
		settle(1500);
		List<String> ids = ids(clocks);
		assertTrue(ids.toString(), ids.containsAll(asList("3101", "3102", "clock_digital")));
		assertFalse(ids.toString(), ids.contains("online_sorce_3101"));
		DIYSorceNew orchid = new DIYSorceNew();
		orchid.setSrc_id("3101");
		ImageView thumbnail = (ImageView) clocks.findViewWithTag(orchid).findViewById(Ids.diy_sorce_img);
		assertEquals(80, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getHeight());
		pick(clocks, "3101");
		assertEquals(asList("3101"), scene(editor, 3));

		// Removed, the pack's sorces go and its online ones come back.
		shadowOf(app().getPackageManager()).deletePackage(CLOCKS);
		app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + CLOCKS)));
		settle(1000);
		ids = ids(clocks);
		assertTrue(ids.toString(), ids.contains("online_sorce_3101"));
		assertFalse(ids.toString(), ids.contains("3102"));
	}

	@Test
	public void withAMarketAppAnOnlineSorcesPackIsOpenedThere() throws Exception {
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(app().getPackageManager()).installPackage(market);
		LockDiyActivity editor = open(Editors.newScene());
		pick(strip(editor, 1), "online_sorce_1201");
		ShadowDialog.getLatestDialog().findViewById(Ids.diy_dialog_btn_cancel).performClick();
		Intent page = shadowOf(app()).getNextStartedActivity();
		assertEquals("market://details?id=com.ralvavex.diyres.sea", page.getDataString());
		assertEquals("com.android.vending", page.getPackage());
	}
}
