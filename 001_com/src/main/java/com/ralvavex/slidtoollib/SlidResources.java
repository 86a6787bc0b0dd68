package com.ralvavex.slidtoollib;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * Drawables of a panel: its background, the shade at its inner edge and the call and SMS buttons.
 */
public class SlidResources {
	public static final int slid_background = R.drawable.slid_background;
	public static final int frame_mask = R.drawable.frame_mask;
	public static final int frame_mask_right = R.drawable.frame_mask_right;
	public static final int sys_phone_pressed = R.drawable.sys_phone_pressed;
	public static final int sys_sms_pressed = R.drawable.sys_sms_pressed;
}
