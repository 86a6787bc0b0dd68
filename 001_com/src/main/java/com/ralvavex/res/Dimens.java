/*
 * Dimension resource IDs stored as literal int constants for lookups elsewhere; the class holds no
 * state and does nothing at run time.
 */
package com.ralvavex.res;

/**
 * 尺寸资源 ID
 */
public final class Dimens {

	/**
	 * Declaration order follows neither name nor value; for example, diy_top_sence_name_textsize
	 * (2131296353) comes just before a run that starts at 2131296357 and counts down.
	 */
	public static final int diy_spinner_top_bar_height = 2131296348;
	public static final int diy_top_sence_name_textsize = 2131296353;
	
	public static final int diy_type_btn_title_textsize = 2131296357;
	public static final int diy_type_btn_title_margin_top = 2131296356;
	public static final int diy_type_btn_title_margin_bottom = 2131296355;
	public static final int diy_type_btn_container_padding_top = 2131296354;
	
	public static final int diy_popupwindow_category_list_item_height = 2131296341;
	public static final int diy_popupwindow_category_list_item_textsize = 2131296342;
	public static final int diy_popupwindow_category_list_width = 2131296343;
	
	public static final int diy_sorce_fast_list_item_h_padding = 2131296344;
	public static final int diy_sorce_fast_list_item_v_padding = 2131296345;
	
	public static final int diy_sorce_grid_h_space = 2131296346;
	public static final int diy_sorce_grid_v_space = 2131296347;

	/**
	 * These are static final ints with constant initializers, so Java copies each value into every
	 * class that reads it. Changing a number here only takes effect once those classes are
	 * rebuilt.
	 */
	public static final int loading_rect_width = 2131296393;
	public static final int loading_rect_height = 2131296391;
	public static final int loading_rect_margin = 2131296392;
	public static final int loading_progress_text_margin_top = 2131296389;
	public static final int loading_progress_text_size = 2131296390;
	
	public static final int loading_progress_padding = 2131296388;
}
