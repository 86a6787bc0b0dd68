package org.apache.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evmeria.lock.ui.Screens;

import org.apache.cordova.api.CallbackContext;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: the Cordova plug-in's actions and page hooks. */
@RunWith(RobolectricTestRunner.class)
public class LockUnityTest {

	private static final String AURORA = "com.ralvavex.theme.aurora";

	private static String call(LockUnity plugin, String action) throws Exception {
		CallbackContext callback = new CallbackContext();
		plugin.execute(action, new JSONArray().put(AURORA), callback);
		assertTrue(callback.isFinished());
		return callback.getMessage();
	}

	@Test
	public void thePageAppliesAsksAndUninstallsThemes() throws Exception {
		Activity page = Robolectric.buildActivity(Activity.class).setup().get();
		LockUnity plugin = LockUnityExample.plugin(page);
		plugin.onMessage("onPageStarted", null);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		plugin.onMessage("onPageFinished", null);
		assertFalse(loading.isShowing());

		assertEquals("false", call(plugin, "get_theme_state"));
		Screens.installTheme(AURORA, 3, "Aurora", 1001);
		assertEquals("true", call(plugin, "GET_THEME_STATE"));

		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
		}
		assertEquals("success", call(plugin, "apply_theme"));
		assertEquals(AURORA, page.getSharedPreferences("joys", 0).getString("curThemePack", null));
		Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("com.ralvavex.start.controler", command.getAction());
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), command.getPackage());
		assertEquals("com.ralvavex.screen.apply.theme", command.getStringExtra("data"));

		assertEquals("success", call(plugin, "uninstall_theme"));
		Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + AURORA, uninstall.getDataString());
	}

	@Test
	public void aRedirectLeavesNoLoadingDialog() throws Exception {
		LockUnity plugin = LockUnityExample.plugin(Robolectric.buildActivity(Activity.class).setup().get());
		plugin.onMessage("onPageStarted", null);
		Dialog first = ShadowDialog.getLatestDialog();
		plugin.onMessage("onPageStarted", null); // a redirect
		plugin.onMessage("onPageFinished", null);
		assertFalse(first.isShowing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
