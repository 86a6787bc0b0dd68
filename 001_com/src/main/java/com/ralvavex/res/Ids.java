/*
 * View ID constants for finding widgets inside inflated layouts, kept as literal ints. Each one is
 * correct only while it equals the ID the build assigns to that view name. Because they are
 * compile-time constants, any change needs the reading classes recompiled. Several names repeat in
 * Layouts or Drawables with different values, so the class prefix is what picks the resource.
 */
package com.ralvavex.res;

/**
 * 控件 ID
 */
public final class Ids {

	/**
	 * The crop screen's views occupy 2131362248 to 2131362271. Note that diy_crop_img_rotate and
	 * diy_crop_img_ok sit above bottom_layout even though they are declared first.
	 */
	public static final int CropOverlayView = 2131362249;
	public static final int ImageView_image = 2131362248;
	public static final int diy_crop_img_rotate = 2131362269;
	public static final int diy_crop_img_ok = 2131362270;
	public static final int bottom_layout = 2131362268;

	/**
	 * crop_image_view is also a constant in Layouts (2130903051). Passing this one where a layout
	 * is expected would name a different resource.
	 */
	public static final int crop_image_view = 2131362271;
	public static final int diy_sorce_bg_new_tag = 2131362266;
	public static final int diy_sorce_download_tag_img = 2131362267;
	public static final int diy_sorce_bg_tag_img = 2131362265;
	
	public static final int diy_sorce_item_progress = 2131362264;
	public static final int diy_sorce_img = 2131362263;
	public static final int diy_delete_img = 2131362274;
	public static final int diy_bg_sorce_row1 = 2131362272;
	public static final int diy_bg_sorce_img = 2131362273;

	public static final int diy_top_bar = 2131362276;
	public static final int diy_delete_sorce_container = 2131362277;
	public static final int diy_bg_sorce_row2 = 2131362275;
	public static final int diy_delete_type_container = 2131362278;
	
	public static final int diy_type_title_text = 2131362279;
	public static final int diy_type_num_text = 2131362280;
	public static final int diy_dialog_btn_cancel = 2131362282;
	public static final int diy_dialog_download_img = 2131362281;
	
	public static final int diy_dialog_btn_abandon = 2131362283;
	public static final int diy_dialog_btn_save = 2131362284;
	
	public static final int diy_dialog_btn_new = 2131362285;
	public static final int diy_edit_sence_name = 2131362286;
	
	public static final int diy_dialog_btn_cam = 2131362287;
	public static final int diy_dialog_btn_dcmi = 2131362288;
	
	public static final int diy_edit_guide = 2131362289;
	public static final int diy_bg_sorce_item_main_container = 2131362290;
	public static final int diy_bg_sorce_item_more_container = 2131362291;
	
	public static final int diy_fast_select_layout = 2131362293;
	public static final int diy_fast_category_text = 2131362292;
	public static final int diy_progress_dialog_content = 2131362304;
	public static final int diy_spinner_top_bar = 2131362305;
	
	public static final int diy_popupwindow_category_list = 2131362302;
	public static final int diy_popupwindow_category_list_item_title = 2131362303;
	public static final int diy_largefragment_container = 2131362301;
	public static final int diy_flip_left = 2131362299;
	
	public static final int diy_flip_right = 2131362300;
	public static final int diy_fragment_container = 2131362298;
	
	public static final int diy_bottom_menu_layout = 2131362297;
	public static final int diy_control_layout = 2131362296;
	public static final int diy_anim_layout = 2131362295;
	
	public static final int diy_categorys_sorce_list = 2131362294;

	public static final int diy_sorce_grid_container = 2131362306;
	public static final int diy_sorce_grid = 2131362307;
	public static final int diy_sorce_list_section_indicator = 2131362308;
	public static final int diy_sorce_list_section_title = 2131362309;
	public static final int diy_top_back_btn = 2131362311;
	public static final int diy_top_sence_name_text = 2131362312;
	public static final int diy_top_component_list_btn = 2131362313;
	
	public static final int diy_top_save_btn = 2131362314;
	/**
	 * Declared beside the top bar buttons but numbered 2131362319, after the diy_type_btn_* block
	 * that follows it.
	 */
	public static final int diy_top_sence_name_spinner_indicator = 2131362319;
	
	public static final int diy_type_btn_img = 2131362316;
	public static final int diy_type_btn_title = 2131362317;
	public static final int diy_type_btn_tag = 2131362318;
	/**
	 * loading_rect_container and loading_progress_text (2131362343, 2131362344) stand well apart
	 * from the diy block. loading_progress_text also exists in Colors with another value.
	 */
	public static final int loading_rect_container = 2131362343;
	public static final int loading_progress_text = 2131362344;
	/**
	 * off, on and onTouch carry the lowest values in the class (2131362194 to 2131362196), below
	 * every diy entry.
	 */
	public static final int off = 2131362194;
	public static final int on = 2131362195;
	public static final int onTouch = 2131362196;
}
