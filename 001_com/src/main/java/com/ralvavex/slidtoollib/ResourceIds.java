package com.ralvavex.slidtoollib;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * Background of the quick settings bar.
 */
public class ResourceIds {
	public static final int system_setting_bg = R.drawable.system_setting_bg;
}
