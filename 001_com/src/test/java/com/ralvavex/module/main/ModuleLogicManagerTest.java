package com.ralvavex.module.main;

import static com.evmeria.lock.ui.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.tsz.afinal.FinalHttp;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModuleLogicManagerTest {

	private static final String PLUGINS = "http://data.plugins.example/Lockscreen/";
	private final Application app = RuntimeEnvironment.getApplication();
	private final ModuleLogicManager modules = ModuleLogicManager.getInstance();

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		modules.init(app);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** The catalogue's MD5 of the Cat module's archive. */
	private static String catMd5() throws Exception {
		String page = (String) new FinalHttp().getSync(PLUGINS + "getPluginData?type=1&page=1&pagesize=1", null);
		return new JSONObject(page).getJSONArray("data").getJSONObject(0).getString("md5");
	}

	/** The steps broadcast by a download of the Cat module from this URL with this MD5. */
	private List<String> download(String url, String md5) throws Exception {
		modules.downloadModule(app, "101", "1", "1", url, md5, true, false);
		settle(2000);
		List<String> steps = new ArrayList<String>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			assertEquals("101", intent.getStringExtra("moduleId"));
			steps.add(intent.getAction().replace("com.global.cartoon.module.", "")
					+ (intent.hasExtra("percent") ? intent.getIntExtra("percent", 0) : ""));
		}
		return steps;
	}

	@Test
	public void downloadsVerifiesAndUnzipsAModule() throws Exception {
		List<String> steps = download(PLUGINS + "plugin/101.zip", catMd5());
		assertEquals("DOWNLOAD_START", steps.get(0));
		assertTrue(steps.toString(), steps.contains("DOWNLOADING100"));
		assertEquals(List.of("DOWNLOAD_VERIFING", "DOWNLOAD_UNZIPING", "DOWNLOAD_SUCCESS"), steps.subList(steps.size() - 3, steps.size()));
		File dir = new File(modules.getModuleListByTypeId(app, "1").get(0).getResPath());
		assertEquals("101", dir.getName());
		assertTrue(new File(dir, "module_info_zh").isFile() && new File(dir, "icon.png").isFile());
	}

	@Test
	public void anArchiveWithAnotherMd5IsRefused() throws Exception {
		List<String> steps = download(PLUGINS + "plugin/101.zip", "0123456789abcdef0123456789abcdef");
		assertEquals("DOWNLOAD_VERIFY_FAILED", steps.get(steps.size() - 1));
		assertTrue(modules.getModuleListByTypeId(app, "1").isEmpty());
	}

	@Test
	public void aMissingArchiveFailsTheDownload() throws Exception {
		assertEquals(List.of("DOWNLOAD_START", "DOWNLOAD_FAILED"), download(PLUGINS + "plugin/999.zip", catMd5()));
	}

	@Test
	public void aModuleRunsOnlyWhileItsTypeIsOn() throws Exception {
		download(PLUGINS + "plugin/101.zip", catMd5());
		shadowOf(app).clearBroadcastIntents();
		modules.applyModule(app, "1", "101");
		modules.executeModule(app, "1", "101", "7", null);
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		modules.setModuleTypeEnabled(app, "1", true);
		Intent run = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.global.cartoon.module.EXECUTE", run.getAction());
		assertEquals("101", run.getStringExtra("moduleId"));
		assertEquals("7", run.getStringExtra("reserve1"));
		modules.setModuleTypeEnabled(app, "1", false);
		assertEquals("com.global.cartoon.module.STOP", shadowOf(app).getBroadcastIntents().get(1).getAction());
		assertFalse(modules.isModuleTypeEnabled("1"));
	}
}
