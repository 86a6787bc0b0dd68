package com.ralvavex.module.ui.list;

import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.ralvavex.module.bitmapfun.util.DiskLruCache;
import com.ralvavex.module.main.ModuleLogicManager;
import com.ralvavex.module.ui.ModuleUIManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ModuleManagerListActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		ModuleUIManager.getInstance().init(app);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private ModuleManagerListActivity openList() throws Exception {
		Intent intent = new Intent().putExtra("typeId", "1").putExtra("typeName", "Spirit pet");
		ModuleManagerListActivity list = open(ModuleManagerListActivity.class, intent);
		settle(2000);
		return list;
	}

	private static List<String> shown(ModuleManagerListActivity list) {
		return texts(list.getWindow().getDecorView());
	}

	@Test
	public void showsTheCataloguesFirstPageThenTheNextAtTheEnd() throws Exception {
		ModuleManagerListActivity list = openList();
		assertTrue(shown(list).toString(), shown(list).containsAll(List.of("Spirit pet", "Installed", "More", "Cat", "Cat on your lock screen")));
		assertEquals(20, list.onlineModuleUIObjs.size());

		scrollToTheEnd(list);
		assertEquals(22, list.onlineModuleUIObjs.size());
		assertTrue(shown(list).toString(), shown(list).contains("Puppy"));
		scrollToTheEnd(list);
		assertEquals(22, list.onlineModuleUIObjs.size());
		assertEquals(View.GONE, list.loadingBar.getVisibility());
	}

	private static void scrollToTheEnd(ModuleManagerListActivity list) throws Exception {
		list.pinnedHeaderListView.setSelection(list.pinnedHeaderListView.getCount() - 1);
		settle(200);
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list.pinnedHeaderListView, "mOnScrollListener");
		scroll.onScrollStateChanged(list.pinnedHeaderListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle(2000);
	}

	@Test
	public void showsTheCachedCatalogueWithoutTheServer() throws Exception {
		openList().finish();
		StubServer.stop();
		assertTrue(shown(openList()).contains("Cat"));
	}

	@Test
	public void showsInstalledModulesInTheirLanguage() throws Exception {
		File dir = new File(app.getFilesDir(), "modules/1/999");
		dir.mkdirs();
		String icon = "http://data.plugins.example/Lockscreen/plugin/999/ghost.png";
		write(new File(dir, "module_info"), "{\"module_id\":\"999\",\"module_name\":\"Ghost\",\"module_icon\":\"" + icon + "\"}");
		write(new File(dir, "module_info_en"), "{\"module_id\":\"999\",\"module_name\":\"Friendly ghost\",\"module_icon\":\"" + icon + "\"}");
		Files.copy(Paths.get("stubs/data/module/icon.png"), new File(dir, "ghost.png").toPath());

		ModuleManagerListActivity list = openList();
		assertEquals("Friendly ghost", list.localModuleUIObjs.get(0).getModule_name());
		assertTrue(shown(list).contains("Friendly ghost"));
		assertTrue(DiskLruCache.openCache(app, DiskLruCache.getDiskCacheDir(app, "my_module"), 1024).containsKey(icon));
	}

	@Test
	public void showsAnInstalledModuleWhoseIconHasNoPath() throws Exception {
		File dir = new File(app.getFilesDir(), "modules/1/998");
		dir.mkdirs();
		write(new File(dir, "module_info"), "{\"module_id\":\"998\",\"module_name\":\"Plain\",\"module_icon\":\"plain.png\"}");
		ModuleManagerListActivity list = openList();
		assertTrue(shown(list).toString(), shown(list).contains("Plain"));
		assertEquals(View.GONE, list.loadingBar.getVisibility());
	}

	@Test
	public void downloadMovesTheModuleToTheInstalledOnes() throws Exception {
		ModuleManagerListActivity list = openList();
		list.pinnedHeaderListView.findViewWithTag("101").findViewById(2).performClick();
		settle(2000);
		assertEquals("101", list.localModuleUIObjs.get(0).getModule_id());
		assertFalse(list.onlineModuleUIObjs.contains(list.localModuleUIObjs.get(0)));
		assertTrue(new File(app.getFilesDir(), "modules/1/101/module_info").isFile());
	}

	@Test
	public void usingAModuleOfATypeThatIsOffAsksToTurnItOn() throws Exception {
		ModuleManagerListActivity list = openList();
		list.pinnedHeaderListView.findViewWithTag("101").findViewById(2).performClick();
		settle(2000);
		list.pinnedHeaderListView.findViewWithTag("101").findViewById(2).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("Spirit pet is off. Turn it on?", shadowOf(dialog).getMessage().toString());
		assertEquals("101", ModuleLogicManager.getInstance().getAppliedModule(app, "1"));

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(100);
		assertTrue(ModuleLogicManager.getInstance().isModuleTypeEnabled("1"));
		Intent run = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.global.cartoon.module.EXECUTE".equals(i.getAction())).findFirst().get();
		assertEquals(new File(app.getFilesDir(), "modules/1/101").getPath(), run.getStringExtra("resPath"));

		list.isCloseImageView.performClick();
		assertFalse(ModuleLogicManager.getInstance().isModuleTypeEnabled("1"));
		list.isCloseImageView.performClick();
		assertTrue(ModuleLogicManager.getInstance().isModuleTypeEnabled("1"));
	}

	private static void write(File file, String text) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}
}
