/*
 * Layout resource IDs as literal int constants for inflating screens, dialogs and list items by
 * name. They hold no state and stay right only while they match the IDs the build assigns.
 */
package com.ralvavex.res;

/**
 * 布局资源 ID
 */
public final class Layouts {

	/**
	 * The same name exists in Ids, where it labels a view rather than a whole layout file.
	 */
	public static final int crop_image_view = 2130903051;
	public static final int diy_bg_sorce_item_layout = 2130903060;
	public static final int diy_delete_bg_sorce_layout = 2130903062;
	public static final int diy_delete_layout = 2130903063;

	public static final int diy_delete_sorce_layout = 2130903064;
	public static final int diy_delete_type_container = 2130903065;
	public static final int diy_crop_pic = 2130903061;
	public static final int diy_dialog_download = 2130903066;
	
	public static final int diy_dialog_save_layout = 2130903068;
	public static final int diy_dialog_quit_layout = 2130903067;
	
	public static final int diy_dialog_select_bg_layout = 2130903069;
	/**
	 * loading_rect (2130903120) and loading_progress (2130903119) lie far above the diy block,
	 * which runs from 2130903051 to 2130903089.
	 */
	public static final int loading_rect = 2130903120;
	public static final int diy_edit_guide = 2130903070;
	public static final int diy_fast_select_bg_item_layout = 2130903071;
	
	public static final int diy_fast_select_category_item_layout = 2130903072;
	public static final int diy_fast_select_item_layout = 2130903073;
	public static final int diy_fast_select_type_bg_layout = 2130903074;
	public static final int diy_fast_select_type_layout = 2130903075;
	
	/**
	 * Numbering skips 2130903084 and 2130903087 between here and diy_type_title_bar_white, so
	 * consecutive names do not imply consecutive values.
	 */
	public static final int diy_main = 2130903076;
	public static final int diy_popupwindow_category_list = 2130903077;
	public static final int diy_popupwindow_category_list_item = 2130903078;
	public static final int diy_progress_dialog = 2130903079;
	
	public static final int diy_sorce_bg_select_layout = 2130903080;
	public static final int diy_sorce_item_layout = 2130903081;
	public static final int diy_sorce_list_section_header = 2130903082;
	public static final int diy_sorce_select_layout = 2130903083;
	
	public static final int diy_title_bar = 2130903085;
	public static final int diy_title_bar_white = 2130903086;
	public static final int diy_type_button = 2130903088;
	public static final int diy_type_title_bar_white = 2130903089;
	public static final int loading_progress = 2130903119;
}
