// Stand-in for the "Joy" lock-script engine's static settings com.ralvavex.screen.JoyConfig.
package com.ralvavex.screen;

import android.content.res.AssetManager;

public class JoyConfig {
	/** Theme written for the old script format. */
	public static boolean isOld = false;
	/** Resources come from a pack file in androidAsset instead of resPath. */
	public static boolean readFromPack = false;
	public static String resPath = "";
	public static String resPack = null;
	public static AssetManager androidAsset = null;
}
