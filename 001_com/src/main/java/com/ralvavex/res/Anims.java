package com.ralvavex.res;

/**
 * 动画资源 ID (the values of the screenlock R$anim table)
 */
public final class Anims {

	public static final int activity_fade_in = 0x7f040000;
	public static final int activity_fade_out = 0x7f040001;
	public static final int control_bottom_hide = 0x7f040002;
	public static final int control_bottom_show = 0x7f040003;
	public static final int control_left_hide = 0x7f040004;
	public static final int control_left_show = 0x7f040005;
	public static final int control_right_hide = 0x7f040006;
	public static final int control_right_show = 0x7f040007;
	public static final int control_top_hide = 0x7f040008;
	public static final int control_top_show = 0x7f040009;

	/** The slide tool's message badge (no number of its own in the first tables: aapt's). */
	public static final int slid_message_enter = com.ralvavex.R.anim.slid_message_enter;
	public static final int slid_message_exit = com.ralvavex.R.anim.slid_message_exit;
}
