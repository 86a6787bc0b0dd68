/*
 * Color resource IDs held as literal int constants that other code reads by name; the class has no
 * state or methods. Each value stays correct only while it equals the ID the build gives that
 * color.
 */
package com.ralvavex.res;

/**
 * 颜色资源 ID
 */
public final class Colors {

	public static final int diy_type_btn_title_normal = 2131230794;
	public static final int diy_type_btn_title_selected = 2131230795;
	
	public static final int diy_sorce_list_section_indicator_user = 2131230792;
	public static final int diy_sorce_list_section_indicator_normal = 2131230791;
	
	public static final int diy_popupwindow_category_list_item_title_selected = 2131230789;
	public static final int diy_popupwindow_category_list_item_title_unselected = 2131230790;
	
	
	/**
	 * loading_rect_dim and loading_rect_light also appear in Drawables with other values, so the
	 * class you pick decides which resource is meant.
	 */
	public static final int loading_rect_dim = 2131230817;
	public static final int loading_rect_light = 2131230818;
	public static final int loading_progress_text = 2131230816;
	public static final int black_translucent = 2131230726;
	
	public static final int diy_type_btn_title = 2131230941;
	public static final int diy_fast_select_item_more_text = 2131230786;
	public static final int diy_fast_select_item_bg = 2131230785;
	public static final int diy_popupwindow_category_list_divider = 2131230787;
	public static final int diy_popupwindow_category_list_item_selector_pressed = 2131230788;
}
