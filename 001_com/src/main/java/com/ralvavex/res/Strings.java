/*
 * String resource IDs as int constants for looking up text by name. Most are literal numbers that
 * must equal the build's IDs for those names; slid_right_message instead takes its value from
 * com.ralvavex.R.string at compile time. Since all are compile-time constants, reading classes
 * need a rebuild after any change.
 */
package com.ralvavex.res;

/**
 * 字符串资源 ID
 */
public final class Strings {

	/**
	 * The diy_type_*, diy_sorce_type_* and diy_dead_type_* families are separate entries with
	 * separate values. For example, diy_type_bg is 2131492954 while diy_sorce_type_bg is
	 * 2131492945, so pick the family the caller's text needs.
	 */
	public static final int diy_type_other = 2131492957;

	public static final int diy_type_unlock = 2131492958;
	public static final int diy_type_effect = 2131492956;
	public static final int diy_type_clock = 2131492955;
	public static final int diy_type_weather = 2131492959;
	public static final int diy_type_bg = 2131492954;
	public static final int diy_all_categories = 2131492903;
	public static final int diy_add_failed = 2131492902;
	public static final int diy_category_custom = 2131492906;
	public static final int diy_bg_img_not_null = 2131492905;
	public static final int diy_apply_success = 2131492904;
	public static final int diy_count_over_max = 2131492908;
	
	/**
	 * The diy_dead_type_* entries run consecutively from 2131492910 (bg) to 2131492914 (weather),
	 * in the same type order as the other families.
	 */
	public static final int diy_create_sence_name = 2131492909;
	public static final int diy_dead_type_bg = 2131492910;
	public static final int diy_dead_type_clock = 2131492911;
	public static final int diy_dead_type_effect = 2131492912;
	public static final int diy_dead_type_unlock = 2131492913;
	
	public static final int diy_dead_type_weather = 2131492914;
	/**
	 * diy_res_downloading (2131492938) is declared here but numbered between diy_replace_success
	 * and diy_save_dialog_title.
	 */
	public static final int diy_res_downloading = 2131492938;
	public static final int diy_has_no_unlock = 2131492918;
	public static final int diy_loading = 2131492919;
	public static final int diy_local_bg_dialog_title = 2131492920;
	
	public static final int diy_local_bg_from_cam = 2131492921;
	public static final int diy_local_bg_from_dcmi = 2131492922;
	public static final int diy_local_downloaded = 2131492923;
	public static final int diy_local_used = 2131492924;
	public static final int diy_menu_apply = 2131492925;
	
	public static final int diy_menu_preview = 2131492926;
	public static final int diy_menu_quit = 2131492927;
	public static final int diy_menu_save = 2131492928;
	public static final int diy_must_have_unlock = 2131492929;
	public static final int diy_no = 2131492930;
	
	public static final int diy_on_saving = 2131492931;
	public static final int diy_pic_rotate = 2131492932;
	public static final int diy_quit_dialog_abandon = 2131492933;
	public static final int diy_quit_dialog_message = 2131492934;
	public static final int diy_quit_dialog_new = 2131492935;
	
	public static final int diy_quit_dialog_title = 2131492936;
	public static final int diy_replace_success = 2131492937;
	public static final int diy_save_dialog_title = 2131492939;
	public static final int diy_save_failed = 2131492940;
	public static final int diy_save_success = 2131492941;
	
	public static final int diy_sorce_category = 2131492942;
	public static final int diy_sorce_local = 2131492943;
	public static final int diy_sorce_online = 2131492944;
	public static final int diy_sorce_type_other = 2131492948;
	public static final int diy_sorce_type_bg = 2131492945;
	
	public static final int diy_sorce_type_clock = 2131492946;
	public static final int diy_sorce_type_effect = 2131492947;
	public static final int diy_sorce_type_unlock = 2131492949;
	
	/**
	 * The home_title_* entries (2131492968, 2131492969) lie above the diy range, which ends at
	 * diy_yes (2131492962).
	 */
	public static final int home_title_hot = 2131492968;
	public static final int home_title_new = 2131492969;
	public static final int diy_use_default_sence_name = 2131492960;
	public static final int diy_sorce_type_weather = 2131492950;
	
	public static final int diy_change_sence_name = 2131492907;
	public static final int diy_fast_select_item_more = 2131492917;
	public static final int diy_dialog_download_title = 2131492916;
	public static final int diy_dialog_download = 2131492915;
	public static final int diy_wait_for_loading = 2131492961;
	
	/**
	 * app_name holds the lowest value in this class, 2131492867.
	 */
	public static final int app_name = 2131492867;
	public static final int diy_yes = 2131492962;

	/** The slide tool's expand hint (no number of its own in the first tables: aapt's). */
	public static final int slid_right_message = com.ralvavex.R.string.slid_right_message;
}
