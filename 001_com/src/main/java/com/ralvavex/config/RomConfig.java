/*
 * Loads default behaviour flags from the JSON asset "rom_default_config" into static fields that
 * other code reads, so init must run first; before that every flag is false and activeCallNum is
 * 0. Each private reader returns its own fixed default when the config failed to parse or the key
 * is missing or of the wrong type. The silent update and install flags are forced off unless the
 * INSTALL_PACKAGES permission is granted. isActivated and markActivated share the "AppState"
 * preferences flag, which is used only when defaultClosed is set.
 */
package com.ralvavex.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class RomConfig {
	public static boolean hasRate;
	
	public static int activeCallNum;
	
	public static boolean updateFromGoogle;
	
	public static boolean updateSilent;
	public static boolean installSilent;
	
	public static boolean hasPassword;
	
	public static boolean defaultClosed;
	
	public static boolean autoActive;
	
	public static boolean showCloseMenu;
	
	public static boolean hasKeyguardJoy;
	
	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; any
	 * failure is printed and yields null.
	 */
	private static String readAsset(Context context, String fileName) {
		String result = null;
		InputStream in = null;
		try{
			in = context.getAssets().open(fileName);
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			String s = EncodingUtils.getString(buffer, "utf-8");
			result = s;
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(in != null) {
				try {
					in.close();
				} catch(Exception e) {
				}
			}
		}
		return result;
	}
	
	public static void init(Context context) {
		// If the asset is missing or is not valid JSON, config stays null and every reader below
		// falls back to its default.
		String configString = RomConfig.readAsset(context, "rom_default_config");
		JSONObject config = null;
		try {
			config = new JSONObject(configString);
		} catch (Exception e1) {
		}
		hasRate = RomConfig.readHasRate(config);
		hasPassword = RomConfig.readHasPassword(config);
		defaultClosed = RomConfig.readDefaultClosed(config);
		updateFromGoogle = RomConfig.readUpdateFromGoogle(config);
		autoActive = RomConfig.readAutoActive(config);
		activeCallNum = RomConfig.readActiveCallNum(config);
		showCloseMenu = RomConfig.readShowCloseMenu(config);
		
		// The stored silent flags are only read when this process or its caller holds
		// INSTALL_PACKAGES.
		if(context.checkCallingOrSelfPermission(android.Manifest.permission.INSTALL_PACKAGES) == PackageManager.PERMISSION_DENIED) {
			updateSilent = false;
			installSilent = false;
		} else {
			updateSilent = RomConfig.readUpdateSilent(config);
			installSilent = RomConfig.readInstallSilent(config);
		}
		hasKeyguardJoy = checkKeyguardClass();
	}
	
	/**
	 * Returns true only when the class loads by name, so the flag reflects the running system
	 * image rather than the config.
	 */
	private static boolean checkKeyguardClass() {
		boolean value = false;
		try{
			Class.forName("android.view.IKeyguardJoyManager");
			value = true;
		} catch(Exception e) {
			
		}
		return value;
	}

	
	/**
	 * Return if need rate operation.
	 */
	private static boolean readHasRate(JSONObject config) {
		// The default is true, so rating stays on unless the config sets "has_rate" to false.
		boolean hasRate = true;
		try{
			if(config != null) {
				hasRate = config.getBoolean("has_rate");
			}
		} catch(Exception e) {
			
		}
		return hasRate;
	}
	
	/**
	 * When the config leaves the feature open, this returns true without touching storage;
	 * otherwise it returns the stored flag, which is false until markActivated runs.
	 * MODE_MULTI_PROCESS is used only above SDK 10, so other processes see the change.
	 */
	public static boolean isActivated(Context context) {
		boolean isActivated = false;

		if(!defaultClosed) {
			isActivated = true;
		} else {
			SharedPreferences settings = context.getSharedPreferences("AppState",
					Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : 0);
			isActivated = settings.getBoolean("isActived", false);
		}
		return isActivated;
	}
	
	private static boolean readAutoActive(JSONObject config) {
		boolean value = false;
		try{
			if(config != null) {
				value = config.getBoolean("is_auto_active");
			}
		} catch(Exception e) {
		}
		return value;
	}
	
	/**
	 * Writes the flag only when defaultClosed is set, because isActivated ignores it otherwise;
	 * commit writes synchronously.
	 */
	public static void markActivated(Context context) {
		if(defaultClosed) {
			SharedPreferences settings = context.getSharedPreferences("AppState",
					Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : 0);
			settings.edit().putBoolean("isActived", true).commit();
		}
	}
	
	private static boolean readHasPassword(JSONObject config) {
		boolean hasPassword = true;
		try{
			if(config != null) {
				hasPassword = config.getBoolean("has_password");
			}
		} catch(Exception e) {
			
		}
		return hasPassword;
	}
	
	private static boolean readShowCloseMenu(JSONObject config) {
		boolean showCloseMenu = true;
		try{
			if(config != null) {
				showCloseMenu = config.getBoolean("show_close_menu");
			}
		} catch(Exception e) {
			
		}
		return showCloseMenu;
	}
	
	/**
	 * Inverts the stored key: {"is_default_open": false} gives closed = true, and a missing key
	 * gives false.
	 */
	private static boolean readDefaultClosed(JSONObject config) {
		boolean closed = false;
		try{
			if(config != null) {
				closed = !config.getBoolean("is_default_open");
			}
		} catch(Exception e){
			
		}
		
		return closed;
	}
	
	private static boolean readUpdateFromGoogle(JSONObject config) {
		boolean value = true;
		try{
			if(config != null) {
				value = config.getBoolean("is_update_from_google");
			}
		} catch(Exception e){
			
		}
		
		return value;
	}
	
	private static boolean readUpdateSilent(JSONObject config) {
		boolean value = false;
		try{
			if(config != null) {
				value = config.getBoolean("is_update_silent");
			}
		} catch(Exception e) {
			
		}
		return value;
	}
	
	private static boolean readInstallSilent(JSONObject config) {
		boolean value = false;
		try {
			if(config != null) {
				value = config.getBoolean("is_install_silent");
			}
		} catch (Exception e) {
			
		}
		return value;
	}
	
	/**
	 * Falls back to 0 when there is no config or the key is absent.
	 */
	private static int readActiveCallNum(JSONObject config) {
		int value = 0;
		try{
			if(config != null) {
				value = config.getInt("active_call_num");
			}
		} catch(Exception e) {
			
		}
		return value;
	}
}
