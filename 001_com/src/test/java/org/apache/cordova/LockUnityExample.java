package org.apache.cordova;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evmeria.lock.ui.Screens;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaInterface;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An example, not a test (run it with -Dtest=LockUnityExample): plays the part of a Cordova page
 * that uses the LockUnity plug-in. It creates the plug-in in the host stand-in (stubs/org/apache/
 * cordova/api) with the page's activity, calls execute with JSON arguments as the page's script
 * does, and prints each callback's result and what the plug-in asked of the system.
 */
@RunWith(RobolectricTestRunner.class)
public class LockUnityExample {

	@Test
	public void page() throws Exception {
		LockUnity plugin = plugin(Robolectric.buildActivity(Activity.class).setup().get());
		plugin.onMessage("onPageStarted", null);
		plugin.onMessage("onPageFinished", null);
		call(plugin, "get_theme_state", "com.ralvavex.theme.aurora");
		Screens.installTheme("com.ralvavex.theme.aurora", 3, "Aurora", 1001);
		call(plugin, "get_theme_state", "com.ralvavex.theme.aurora");
		call(plugin, "apply_theme", "com.ralvavex.theme.aurora");
		call(plugin, "uninstall_theme", "com.ralvavex.theme.aurora");
	}

	/** The plug-in as the host creates it for a page shown in this activity. */
	static LockUnity plugin(final Activity page) {
		LockUnity plugin = new LockUnity();
		plugin.initialize(new CordovaInterface() {
			@Override
			public Activity getActivity() {
				return page;
			}
		});
		return plugin;
	}

	private static void call(LockUnity plugin, String action, String argument) throws Exception {
		CallbackContext callback = new CallbackContext();
		plugin.execute(action, new JSONArray().put(argument), callback);
		System.out.println(action + "(\"" + argument + "\") -> " + callback.getMessage());
		for (Intent sent; (sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			System.out.println("  service: " + sent.getAction() + " " + sent.getExtras());
		}
		for (Intent sent; (sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			System.out.println("  screen: " + sent.getAction() + " " + sent.getDataString());
		}
	}
}
