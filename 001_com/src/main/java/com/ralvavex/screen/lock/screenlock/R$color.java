/*
 * Assigns each named color resource a fixed int ID, which the Android resource APIs turn into an
 * actual color; the ID is not used as a color directly. Most fields have a constant initializer
 * and are inlined into referencing code. The 23 fields set in the static block are blank finals
 * that readers fetch from this class at run time, which also triggers its initialization. Fields
 * are declared alphabetically, so a field's position says nothing about its value, and look-alike
 * names such as white and color_white hold different IDs.
 */
package com.ralvavex.screen.lock.screenlock;

public final class R$color
{

    /**
     * An ID like 0x7f080000 is not an ARGB value: passing it straight to a method that expects a
     * color would use that bit pattern as the color, so resolve it first with a call such as
     * ContextCompat.getColor.
     */
    public static final int activity_titlebg = 0x7f080000;
    /**
     * This field is listed second by name, but its value 0x7f0800d7 is above window_bg's
     * 0x7f0800d6 at the end of the list. It is one of nine fields whose values lie above
     * window_bg's.
     */
    public static final int add_diy_button_color = 0x7f0800d7;
    /**
     * Blank final, set to 0x7f080001 in the static block, which places it between activity_titlebg
     * (0x7f080000) and background_tab_pressed (0x7f080002) by value as well as by name.
     */
    public static final int app_set_page_title_ck;
    public static final int background_tab_pressed = 0x7f080002;
    /**
     * The three banner_page_indicator fields are blank finals taking 0x7f080003 through
     * 0x7f080005. Because they are not constant expressions, none of them can label a case in a
     * switch over color IDs, whereas black_translucent can.
     */
    public static final int banner_page_indicator_fill;
    public static final int banner_page_indicator_pager;
    public static final int banner_page_indicator_stroke;
    public static final int black_translucent = 0x7f080006;
    public static final int btn_download = 0x7f080007;
    public static final int button_clicked = 0x7f080008;
    public static final int button_long_text = 0x7f080009;
    public static final int button_normal = 0x7f08000a;
    public static final int category_item_title_bg = 0x7f08000b;
    public static final int category_item_title_text = 0x7f08000c;
    /**
     * color_black is a constant (0x7f08000d), while its neighbour color_white is a blank final set
     * to 0x7f08000e in the static block, so only color_black is inlined where it is read.
     */
    public static final int color_black = 0x7f08000d;
    public static final int color_white;
    /**
     * The circle-indicator defaults are the blank finals 0x7f080019 to 0x7f08001b. The
     * line-indicator defaults that follow continue the sequence as constants from 0x7f08001c.
     */
    public static final int default_circle_indicator_fill_color;
    public static final int default_circle_indicator_page_color;
    public static final int default_circle_indicator_stroke_color;
    public static final int default_line_indicator_selected_color = 0x7f08001c;
    public static final int default_line_indicator_unselected_color = 0x7f08001d;
    public static final int default_title_indicator_footer_color = 0x7f08001e;
    public static final int default_title_indicator_selected_color = 0x7f08001f;
    public static final int default_title_indicator_text_color = 0x7f080020;
    public static final int default_underline_indicator_selected_color = 0x7f080021;
    public static final int designer_btn_feedback_normal_bg = 0x7f080022;
    public static final int designer_btn_feedback_press_bg = 0x7f080023;
    public static final int designer_btn_feedback_text = 0x7f080024;
    /**
     * Its value 0x7f0800da lies outside the 0x7f080022 to 0x7f08002a run held by the designer
     * fields around it, so a range check over those values would not include it.
     */
    public static final int designer_digg_btn_num = 0x7f0800da;
    public static final int designer_item_author_name = 0x7f080025;
    public static final int designer_item_btn_digg_normal_bg = 0x7f080026;
    public static final int designer_item_btn_digg_num_text_color_normal = 0x7f080027;
    public static final int designer_item_btn_digg_num_text_color_selected = 0x7f080028;
    public static final int designer_item_btn_digg_press_bg = 0x7f080029;
    public static final int designer_item_first_theme_stroke = 0x7f08002a;
    public static final int detail_page_info = 0x7f08002b;
    public static final int detail_page_lab = 0x7f08002c;
    public static final int detail_theme_title = 0x7f08002d;
    public static final int dialog_bg = 0x7f08002e;
    public static final int dialog_btn_cancel_normal = 0x7f08002f;
    public static final int dialog_btn_cancel_pressed = 0x7f080030;
    public static final int dialog_btn_cancel_stroke = 0x7f080031;
    public static final int dialog_btn_cancel_text = 0x7f080032;
    public static final int dialog_btn_ok_disable = 0x7f080033;
    public static final int dialog_btn_ok_normal = 0x7f080034;
    public static final int dialog_btn_ok_pressed = 0x7f080035;
    public static final int dialog_btn_ok_text = 0x7f080036;
    public static final int dialog_content_bg = 0x7f080037;
    public static final int dialog_content_text = 0x7f080038;
    public static final int dialog_query_button_color = 0x7f080039;
    public static final int dialog_query_content = 0x7f08003a;
    public static final int dialog_title = 0x7f08003b;
    public static final int dialog_title_bar_bg = 0x7f08003c;
    public static final int diy_add_btn_bg = 0x7f08003d;
    public static final int diy_add_btn_text = 0x7f08003e;
    public static final int diy_button_save = 0x7f08003f;
    public static final int diy_button_save_pressed = 0x7f080040;
    /**
     * diy_dialog_button (0x7f0800db) and diy_dialog_text (0x7f0800dc) likewise sit above window_bg
     * rather than among the 0x7f08003d to 0x7f08004b values of the nearby diy fields.
     */
    public static final int diy_dialog_button = 0x7f0800db;
    public static final int diy_dialog_text = 0x7f0800dc;
    public static final int diy_fast_select_item_bg = 0x7f080041;
    public static final int diy_fast_select_item_more_text = 0x7f080042;
    public static final int diy_popupwindow_category_list_divider = 0x7f080043;
    public static final int diy_popupwindow_category_list_item_selector_pressed = 0x7f080044;
    public static final int diy_popupwindow_category_list_item_title_selected = 0x7f080045;
    public static final int diy_popupwindow_category_list_item_title_unselected = 0x7f080046;
    public static final int diy_sorce_list_section_indicator_normal = 0x7f080047;
    public static final int diy_sorce_list_section_indicator_user = 0x7f080048;
    public static final int diy_tip_text = 0x7f080049;
    /**
     * diy_type_btn_title (0x7f0800dd) and its _normal and _selected neighbours (0x7f08004a,
     * 0x7f08004b) are three separate IDs; reading one never yields another.
     */
    public static final int diy_type_btn_title = 0x7f0800dd;
    public static final int diy_type_btn_title_normal = 0x7f08004a;
    public static final int diy_type_btn_title_selected = 0x7f08004b;
    /**
     * Blank final, 0x7f08004c, the value between diy_type_btn_title_selected (0x7f08004b) and
     * feedback_tag_dialog_bottom_btn_text (0x7f08004d).
     */
    public static final int fast_setting_item_bg;
    public static final int feedback_tag_dialog_bottom_btn_text = 0x7f08004d;
    public static final int feedback_tag_dialog_btn_send_disable = 0x7f08004e;
    public static final int feedback_tag_dialog_btn_send_normal = 0x7f08004f;
    public static final int feedback_tag_dialog_btn_send_pressed = 0x7f080050;
    /**
     * The two send-text fields are blank finals (0x7f080051, 0x7f080052), while the send-button
     * fields just above them are constants. Both pairs are still plain IDs that must be resolved
     * before use.
     */
    public static final int feedback_tag_dialog_btn_send_text_disable;
    public static final int feedback_tag_dialog_btn_send_text_normal;
    public static final int feedback_tag_item_bg_normal = 0x7f080053;
    public static final int feedback_tag_item_bg_selected = 0x7f080054;
    public static final int feedback_tag_item_stroke = 0x7f080055;
    public static final int fingure_pwd_content = 0x7f080056;
    public static final int forgot_password = 0x7f080057;
    public static final int fotter_text = 0x7f080058;
    public static final int guide_page_button_color = 0x7f080059;
    public static final int guide_page_text_color = 0x7f08005a;
    public static final int guide_pager_divier = 0x7f08005b;
    /**
     * home_page_bg and home_page_divider are blank finals set to 0x7f08005c and 0x7f08005d.
     * Reading either one initializes this class if that has not already happened.
     */
    public static final int home_page_bg;
    public static final int home_page_divider;
    /**
     * The two ics_text_button fields hold 0x7f0800de and 0x7f0800df, above window_bg, even though
     * they are declared in the middle of the list.
     */
    public static final int ics_text_button_dark_theme = 0x7f0800de;
    public static final int ics_text_button_light_theme = 0x7f0800df;
    public static final int input_user_info_content = 0x7f08005e;
    public static final int lega_page_bg = 0x7f08005f;
    public static final int loading_progress_text = 0x7f080060;
    public static final int loading_rect_dim = 0x7f080061;
    public static final int loading_rect_light = 0x7f080062;
    public static final int main_title_bar_bg = 0x7f080063;
    public static final int new_itemTitle = 0x7f080064;
    public static final int new_theme_list_group_bg = 0x7f080065;
    public static final int new_theme_list_group_title = 0x7f080066;
    public static final int notice_bg = 0x7f080067;
    public static final int notice_content = 0x7f080068;
    public static final int page_title = 0x7f080069;
    public static final int pb_dialog_text = 0x7f08006a;
    public static final int preference_section_container_border = 0x7f08006b;
    public static final int protocol_bg = 0x7f08006c;
    public static final int protocol_button = 0x7f08006d;
    public static final int protocol_text = 0x7f08006e;
    /**
     * push_header_sub_text (0x7f08006f) and push_header_text (0x7f080070) are blank finals. Their
     * order by value follows their alphabetical order, as it does for each other block-assigned
     * pair here.
     */
    public static final int push_header_sub_text;
    public static final int push_header_text;
    public static final int qigame_detail_scene = 0x7f080071;
    public static final int qigame_lock_menubg = 0x7f080072;
    public static final int qigame_lock_menukuang = 0x7f080073;
    public static final int recomand_noselect = 0x7f080074;
    public static final int recomand_selected = 0x7f080075;
    public static final int recommend_page_bg = 0x7f080076;
    public static final int recommend_page_title = 0x7f080077;
    public static final int scenestatus_ui_black = 0x7f080078;
    public static final int scenestatus_ui_red = 0x7f080079;
    public static final int scenestatus_ui_warning = 0x7f08007a;
    public static final int setting_group_title = 0x7f08007b;
    public static final int setting_itemsubtitle = 0x7f08007c;
    /**
     * setting_itemtitle and setting_itemtitle_disable are the blank finals 0x7f08007d and
     * 0x7f08007e. They sit between the constants setting_itemsubtitle (0x7f08007c) and
     * setting_title_bar_bg (0x7f08007f).
     */
    public static final int setting_itemtitle;
    public static final int setting_itemtitle_disable;
    public static final int setting_title_bar_bg = 0x7f08007f;
    public static final int setting_title_bar_bottom_line = 0x7f080080;
    public static final int settings_bg = 0x7f080081;
    public static final int settings_item_bg_normal = 0x7f080082;
    public static final int settings_item_bg_pressed = 0x7f080083;
    public static final int settings_switch_bg = 0x7f080084;
    public static final int shape_button_clicked = 0x7f080085;
    public static final int shape_button_disable = 0x7f080086;
    public static final int shape_button_normal = 0x7f080087;
    public static final int shape_line = 0x7f080088;
    public static final int shop_action_mode_bg = 0x7f080089;
    public static final int shop_guide_btn_close_system_lock_text = 0x7f08008a;
    public static final int shop_guide_btn_skip_normal = 0x7f08008b;
    public static final int shop_guide_btn_skip_pressed = 0x7f08008c;
    public static final int shop_main_popmenu_divider = 0x7f08008d;
    public static final int subject_item_bg = 0x7f08008e;
    public static final int subject_item_desc = 0x7f08008f;
    public static final int subject_item_name = 0x7f080090;
    public static final int subject_item_time = 0x7f080091;
    public static final int system_color = 0x7f080092;
    public static final int tab_bg = 0x7f080093;
    public static final int tab_check_bg = 0x7f080094;
    public static final int tab_divider = 0x7f080095;
    public static final int tab_indicator = 0x7f080096;
    public static final int tab_normal_bg = 0x7f080097;
    /**
     * tab_title_normal and tab_title_selected are blank finals (0x7f080098, 0x7f080099). Code that
     * switches on a color ID can use tab_underline as a case label, but neither of these.
     */
    public static final int tab_title_normal;
    public static final int tab_title_selected;
    public static final int tab_underline = 0x7f08009a;
    public static final int tag_page_button = 0x7f08009b;
    public static final int tag_page_content = 0x7f08009c;
    public static final int tag_page_et = 0x7f08009d;
    public static final int tag_page_line = 0x7f08009e;
    public static final int tag_page_tag_bg_normal = 0x7f08009f;
    public static final int tag_page_tag_bg_selected = 0x7f0800a0;
    /**
     * Blank finals 0x7f0800a1 and 0x7f0800a2, assigned in the static block along with the rest.
     */
    public static final int tag_page_tag_text_normal;
    public static final int tag_page_tag_text_selected;
    public static final int tag_page_title = 0x7f0800a3;
    public static final int theme_detail_title_bar_bg = 0x7f0800a4;
    public static final int theme_detail_title_bar_bottom_line = 0x7f0800a5;
    public static final int theme_detail_title_bar_menu_item_bg = 0x7f0800a6;
    public static final int theme_grid_item_name = 0x7f0800a7;
    public static final int theme_item_download_progress = 0x7f0800a8;
    /**
     * Blank final 0x7f0800a9, the only block-assigned field among the theme_ colors.
     */
    public static final int theme_list_item_glowing_color;
    public static final int theme_list_item_theme_name = 0x7f0800aa;
    public static final int theme_mamager_title = 0x7f0800ab;
    public static final int theme_name = 0x7f0800ac;
    public static final int themes_page_name = 0x7f0800ad;
    public static final int title_bar_btn_press_bg = 0x7f0800ae;
    public static final int top_list_section_indicator = 0x7f0800af;
    public static final int top_list_section_more = 0x7f0800b0;
    public static final int top_list_section_title_text = 0x7f0800b1;
    /**
     * Blank final 0x7f0800b2. As a resource ID it is nonzero, so it is not the same thing as a
     * fully transparent ARGB color, which is 0.
     */
    public static final int transparent;
    public static final int tv_recommend_page_empty = 0x7f0800b3;
    public static final int user_consumer_coin = 0x7f0800b4;
    public static final int user_consumer_desc = 0x7f0800b5;
    public static final int user_consumer_name = 0x7f0800b6;
    public static final int user_consumer_time = 0x7f0800b7;
    public static final int user_info_btn_text = 0x7f0800b8;
    public static final int user_info_coin = 0x7f0800b9;
    public static final int user_info_dialog_lab = 0x7f0800ba;
    public static final int user_info_dialog_top_divider = 0x7f0800bb;
    public static final int user_info_email = 0x7f0800bc;
    public static final int user_info_nickname = 0x7f0800bd;
    public static final int user_info_notice_bind_email_bg = 0x7f0800be;
    public static final int user_info_notice_bind_email_content = 0x7f0800bf;
    /**
     * The eight vpi__ holo fields hold the consecutive constants 0x7f0800c0 through 0x7f0800c7 in
     * declaration order.
     */
    public static final int vpi__background_holo_dark = 0x7f0800c0;
    public static final int vpi__background_holo_light = 0x7f0800c1;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0800c2;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0800c3;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0800c4;
    public static final int vpi__bright_foreground_holo_light = 0x7f0800c5;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0800c6;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0800c7;
    /**
     * vpi__dark_theme and vpi__light_theme jump to 0x7f0800e0 and 0x7f0800e1, the highest values
     * in this class.
     */
    public static final int vpi__dark_theme = 0x7f0800e0;
    public static final int vpi__light_theme = 0x7f0800e1;
    /**
     * white (0x7f0800d5) is a different ID from color_white (0x7f08000e), so code that compares
     * IDs finds them unequal; neither field refers to the other.
     */
    public static final int white = 0x7f0800d5;
    public static final int window_bg = 0x7f0800d6;

    /**
     * Executes once, when this class is first initialized, after all constant-initialized fields
     * already hold their values. The 23 assignments follow declaration order, and each blank final
     * is assigned exactly once here, as Java requires.
     */
    static 
    {
        app_set_page_title_ck = 0x7f080001;
        banner_page_indicator_fill = 0x7f080003;
        banner_page_indicator_pager = 0x7f080004;
        banner_page_indicator_stroke = 0x7f080005;
        color_white = 0x7f08000e;
        default_circle_indicator_fill_color = 0x7f080019;
        default_circle_indicator_page_color = 0x7f08001a;
        default_circle_indicator_stroke_color = 0x7f08001b;
        fast_setting_item_bg = 0x7f08004c;
        feedback_tag_dialog_btn_send_text_disable = 0x7f080051;
        feedback_tag_dialog_btn_send_text_normal = 0x7f080052;
        home_page_bg = 0x7f08005c;
        home_page_divider = 0x7f08005d;
        push_header_sub_text = 0x7f08006f;
        push_header_text = 0x7f080070;
        setting_itemtitle = 0x7f08007d;
        setting_itemtitle_disable = 0x7f08007e;
        tab_title_normal = 0x7f080098;
        tab_title_selected = 0x7f080099;
        tag_page_tag_text_normal = 0x7f0800a1;
        tag_page_tag_text_selected = 0x7f0800a2;
        theme_list_item_glowing_color = 0x7f0800a9;
        // This is the last assignment; once it completes, every field of the class holds its final
        // ID.
        transparent = 0x7f0800b2;
    }
}
