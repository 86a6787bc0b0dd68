/*
 * Drawable resource IDs exposed as int constants so callers can name an image, selector or shape
 * without touching the build's own tables. Most entries are literal numbers, which stay right only
 * while they equal the IDs the build assigns. The last three instead read com.ralvavex.R.drawable
 * at compile time, so they follow whatever the build gives those names. Every field is a
 * compile-time constant, so readers get the value inlined and must be rebuilt after any change
 * here. The class keeps no state and has no methods.
 */
package com.ralvavex.res;

/**
 * 图片资源 ID
 */
public final class Drawables {

	/**
	 * diy_bg_sorce_default (2130837651) and diy_sorce_default (2130837705) are separate entries
	 * despite the similar names. The same goes for diy_bg_sorce_more and diy_sorce_more, so check
	 * the full name before use.
	 */
	public static final int diy_bg_sorce_default = 2130837651;
	public static final int diy_bg_sorce_more = 2130837652;

	public static final int diy_bg_sorce_more_plus = 2130837653;
	public static final int diy_add_img = 2130837649;
	public static final int diy_add_img_pressed = 2130837650;
	public static final int diy_dialog_item_bg = 2130837670;
	public static final int diy_dialog_item_bg_pressed = 2130837671;
	public static final int diy_dialog_item_press = 2130837672;

	/**
	 * Values in this group are not in declaration order: diy_dialog_abandon (2130837658) sits
	 * between diy_dialog_save (2130837674) and diy_dialog_new (2130837673).
	 */
	public static final int diy_dialog_save = 2130837674;
	public static final int diy_dialog_abandon = 2130837658;
	public static final int diy_dialog_new = 2130837673;
	public static final int diy_dialog_cancel = 2130837669;
	
	public static final int diy_download_weather = 2130837680;
	public static final int diy_download_effect = 2130837677;
	public static final int diy_download_unlock = 2130837679;
	public static final int diy_download_clock = 2130837676;
	public static final int diy_download_img = 2130837678;
	
	public static final int diy_popupwindow_category_list_bg = 2130837697;
	public static final int diy_sorce_more = 2130837707;
	public static final int diy_sorce_default = 2130837705;
	public static final int diy_spinner_arrow_up = 2130837713;
	
	public static final int diy_spinner_arrow_down = 2130837712;

	/**
	 * The *_selector entries here are distinct IDs from the plain and *_selected images listed
	 * further down. For example, diy_type_bg_selector is 2130837723, between diy_type_bg_selected
	 * (2130837722) and diy_type_clock (2130837724).
	 */
	public static final int diy_type_bg_selector = 2130837723;
	public static final int diy_type_weather_selector = 2130837735;
	
	public static final int diy_type_clock_selector = 2130837726;
	
	public static final int diy_type_effect_selector = 2130837729;
	public static final int diy_type_unlock_selector = 2130837732;
	public static final int diy_user_create_bg = 2130837736;
	
	/**
	 * These share their names with the two Colors constants but hold different numbers, so
	 * Drawables.loading_rect_dim and Colors.loading_rect_dim cannot stand in for each other.
	 */
	public static final int loading_rect_dim = 2130837879;
	public static final int loading_rect_light = 2130837880;
	
	
	/**
	 * The two category background shapes are listed out of order: the pressed one (2130837937)
	 * comes before the plain one (2130837936).
	 */
	public static final int button_diy_category_selector = 2130837541;
	public static final int shape_diy_sorce_category_bg_pressed = 2130837937;
	
	public static final int shape_diy_sorce_category_bg = 2130837936;

	public static final int diy_btn_default_bg = 2130837654;
	public static final int diy_btn_default_bg_white = 2130837655;
	public static final int diy_category_title_bg = 2130837656;
	public static final int diy_category_title_bg_selected = 2130837657;

	public static final int diy_dialog_bottom_bg = 2130837659;
	public static final int diy_dialog_bottom_bg_pressed = 2130837660;
	public static final int diy_dialog_bottom_item_press = 2130837661;
	public static final int diy_dialog_bottom_left_bg = 2130837662;
	public static final int diy_dialog_bottom_left_bg_pressed = 2130837663;
	public static final int diy_dialog_bottom_left_press = 2130837664;
	public static final int diy_dialog_bottom_right_bg = 2130837665;
	public static final int diy_dialog_bottom_right_bg_pressed = 2130837666;
	public static final int diy_dialog_bottom_right_press = 2130837667;
	public static final int diy_dialog_title_bg = 2130837675;

	/**
	 * diy_edit_guide also exists in Ids and Layouts with other values, so the name alone does not
	 * say which resource type is meant.
	 */
	public static final int diy_edit_guide = 2130837681;
	public static final int diy_fast_select_category_bg_selector = 2130837682;

	public static final int diy_flip_add_press = 2130837683;
	public static final int diy_flip_left_img = 2130837684;
	public static final int diy_flip_left_img_pressed = 2130837685;
	public static final int diy_flip_left_press = 2130837686;
	public static final int diy_flip_right_img = 2130837687;
	public static final int diy_flip_right_img_pressed = 2130837688;
	public static final int diy_flip_right_press = 2130837689;
	public static final int diy_flip_right_selector = 2130837690;

	public static final int diy_menu_btn_selector = 2130837691;
	public static final int diy_online_sorce_download = 2130837692;
	public static final int diy_pic_select_cam = 2130837693;
	public static final int diy_pic_select_file = 2130837694;

	public static final int diy_popupwindow_category_list_bg_border = 2130837698;
	public static final int diy_popupwindow_category_list_item_selector = 2130837699;

	public static final int diy_sorce_bg = 2130837701;
	public static final int diy_sorce_bg_tag = 2130837702;
	public static final int diy_sorce_bg_tag_selected = 2130837703;
	public static final int diy_sorce_bg_tag_selector = 2130837704;
	public static final int diy_sorce_delete = 2130837706;
	public static final int diy_sorce_new_tag = 2130837708;
	public static final int diy_sorce_tag_selected = 2130837709;
	public static final int diy_sorce_tag_selector = 2130837710;
	public static final int diy_sorce_tag_unselected = 2130837711;

	public static final int diy_top_bar_back = 2130837716;
	public static final int diy_top_bar_back_black = 2130837717;
	public static final int diy_top_bar_component_list = 2130837718;
	public static final int diy_top_bar_save = 2130837719;
	public static final int diy_top_bar_save_black = 2130837720;

	/**
	 * Each type has a plain and a *_selected image with consecutive values, for example
	 * diy_type_clock 2130837724 and diy_type_clock_selected 2130837725.
	 */
	public static final int diy_type_bg = 2130837721;
	public static final int diy_type_bg_selected = 2130837722;
	public static final int diy_type_clock = 2130837724;
	public static final int diy_type_clock_selected = 2130837725;
	public static final int diy_type_effect = 2130837727;
	public static final int diy_type_effect_selected = 2130837728;
	public static final int diy_type_unlock = 2130837730;
	public static final int diy_type_unlock_selected = 2130837731;
	public static final int diy_type_weather = 2130837733;
	public static final int diy_type_weather_selected = 2130837734;

	/** The slide tool's message badge (no numbers of their own in the first tables: aapt's). */
	public static final int slid_message_last = com.ralvavex.R.drawable.slid_message_last;
	/**
	 * Like slid_message_last, this takes its value from the generated R class instead of a typed
	 * number, so it cannot drift from the build.
	 */
	public static final int slid_tool_red = com.ralvavex.R.drawable.slid_tool_red;
	public static final int slid_message_arrow_right = com.ralvavex.R.drawable.slid_message_arrow_right;
}
