package com.ralvavex.slidtoolv2.common;

import android.content.Context;

/**
 * The slide tool's settings: the mode its preferences ("slid_global_config") are opened with,
 * the server's switch for its ads, and when each kind of ad was last shown.
 */
public class AdConfig {

	public static final int sharedPrefsMode = Context.MODE_PRIVATE;
	/** Set from the server's config ("enabled"); off, no image ad is loaded or shown. */
	public static volatile boolean enabled = true;
	/** When the image ad (ApngDialog) was last shown, in ms. */
	public static volatile long lastShowTime = 0;
	/** When the recommended apps (AgridAdLayout) were last shown, in ms. */
	public static volatile long lastShownTime = 0;
}
