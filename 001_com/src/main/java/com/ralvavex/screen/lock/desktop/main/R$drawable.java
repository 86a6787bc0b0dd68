package com.ralvavex.screen.lock.desktop.main;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE. 0x7f is the package byte, 02 is
 * the type byte these entries share, and the low 16 bits are the entry index. The indexes run from
 * 0x0000 to 0x01df without gaps, so there are 480 entries. Every value must match the entry with
 * the same name in the app's packaged resource table. A mismatch loads a different image or throws
 * Resources.NotFoundException at runtime.
 */
public final class R$drawable {
    /**
     * Entry indexes follow the names in character order, not any grouping by meaning. Adding or
     * removing a name shifts the index of every entry that sorts after it. Code that reads the raw
     * numbers instead of these names would then point at different images.
     */
    public static final int ad_button_corner = 0x7f020000;
    public static final int add_able = 0x7f020001;
    public static final int add_diy_button_bg = 0x7f020002;
    public static final int add_diy_sence = 0x7f020003;
    public static final int apply_btn_bg = 0x7f020004;
    public static final int appnoselect = 0x7f020005;
    public static final int appselected = 0x7f020006;
    public static final int arrow = 0x7f020007;
    public static final int arrow_back_clicked = 0x7f020008;
    public static final int arrow_back_normal = 0x7f020009;
    public static final int avatar_default = 0x7f02000a;
    public static final int background_checkbox = 0x7f02000b;
    public static final int background_switch_ball_uncheck = 0x7f02000c;
    public static final int background_transparent = 0x7f02000d;
    public static final int banner_bg = 0x7f02000e;
    public static final int banner_default_icon = 0x7f02000f;
    public static final int bg_set_back = 0x7f020010;
    /**
     * The four brightness entries sort as atuo, high, low, mid. Their IDs (0x11 to 0x14) therefore
     * do not rise with brightness. Comparing IDs cannot rank the levels.
     */
    public static final int bright_atuo = 0x7f020011;
    public static final int bright_high = 0x7f020012;
    public static final int bright_low = 0x7f020013;
    public static final int bright_mid = 0x7f020014;
    public static final int btn_actioin_done_clicked = 0x7f020015;
    public static final int btn_actioin_done_normal = 0x7f020016;
    public static final int btn_default_disabled_holo_light = 0x7f020017;
    public static final int btn_default_normal_holo_light = 0x7f020018;
    public static final int btn_default_pressed_holo_light = 0x7f020019;
    public static final int btn_download_center_gray = 0x7f02001a;
    public static final int btn_download_center_green = 0x7f02001b;
    public static final int btn_download_center_magenta = 0x7f02001c;
    public static final int btn_download_divider = 0x7f02001d;
    public static final int btn_download_left_gray = 0x7f02001e;
    public static final int btn_download_left_green = 0x7f02001f;
    public static final int btn_download_right_gray = 0x7f020020;
    public static final int btn_download_right_green = 0x7f020021;
    public static final int btn_send_disable = 0x7f020022;
    public static final int btn_send_normal = 0x7f020023;
    public static final int btn_send_pressed = 0x7f020024;
    public static final int button_diy_category_selector = 0x7f020025;
    public static final int button_selector2 = 0x7f020026;
    public static final int button_shape_corner_selector_ck = 0x7f020027;
    public static final int button_shape_corner_selector_disable = 0x7f020028;
    public static final int button_shape_corner_selector_normal = 0x7f020029;
    public static final int button_shape_no_corner_selector_ck = 0x7f02002a;
    public static final int button_shape_no_corner_selector_normal = 0x7f02002b;
    /**
     * cilun_1 to cilun_3 are consecutive (0x2c to 0x2e), so cilun_1 + (n - 1) reaches cilun_n for
     * n from 1 to 3. This holds only while no new name sorts between them.
     */
    public static final int cilun_1 = 0x7f02002c;
    public static final int cilun_2 = 0x7f02002d;
    public static final int cilun_3 = 0x7f02002e;
    public static final int coin = 0x7f02002f;
    public static final int coin_bg = 0x7f020030;
    public static final int coin_flag_bg = 0x7f020031;
    public static final int common_full_open_on_phone = 0x7f020032;
    public static final int common_ic_googleplayservices = 0x7f020033;
    public static final int common_signin_btn_icon_dark = 0x7f020034;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020035;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020036;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020037;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020038;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020039;
    public static final int common_signin_btn_icon_focus_light = 0x7f02003a;
    public static final int common_signin_btn_icon_light = 0x7f02003b;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02003c;
    public static final int common_signin_btn_icon_normal_light = 0x7f02003d;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02003e;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02003f;
    public static final int common_signin_btn_text_dark = 0x7f020040;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020041;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020042;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020043;
    public static final int common_signin_btn_text_disabled_light = 0x7f020044;
    public static final int common_signin_btn_text_focus_dark = 0x7f020045;
    public static final int common_signin_btn_text_focus_light = 0x7f020046;
    public static final int common_signin_btn_text_light = 0x7f020047;
    public static final int common_signin_btn_text_normal_dark = 0x7f020048;
    public static final int common_signin_btn_text_normal_light = 0x7f020049;
    public static final int common_signin_btn_text_pressed_dark = 0x7f02004a;
    public static final int common_signin_btn_text_pressed_light = 0x7f02004b;
    public static final int consume_coin_bg = 0x7f02004c;
    public static final int consume_item_bg = 0x7f02004d;
    public static final int consume_item_line = 0x7f02004e;
    public static final int count_bg = 0x7f02004f;
    public static final int cus_progress_style = 0x7f020050;
    public static final int custom_cbutton_nopress = 0x7f020051;
    public static final int custom_cbutton_pressed = 0x7f020052;
    public static final int custom_dialog_cbutton_selector = 0x7f020053;
    public static final int custom_dialog_checkbox_selector = 0x7f020054;
    public static final int custom_dialog_fbutton_selector = 0x7f020055;
    public static final int custom_dialog_lbutton_normal = 0x7f020056;
    public static final int custom_dialog_lbutton_pressed = 0x7f020057;
    public static final int custom_dialog_lbutton_selector = 0x7f020058;
    public static final int custom_dialog_rbutton_disable = 0x7f020059;
    public static final int custom_dialog_rbutton_normal = 0x7f02005a;
    public static final int custom_dialog_rbutton_pressed = 0x7f02005b;
    public static final int custom_dialog_rbutton_selector = 0x7f02005c;
    public static final int custom_fbutton_nopress = 0x7f02005d;
    public static final int custom_fbutton_pressed = 0x7f02005e;
    public static final int custom_foot = 0x7f02005f;
    public static final int custom_head = 0x7f020060;
    public static final int custom_lbutton_nopress = 0x7f020061;
    public static final int custom_lbutton_pressed = 0x7f020062;
    public static final int custom_rbutton_nopress = 0x7f020063;
    public static final int custom_rbutton_pressed = 0x7f020064;
    public static final int date_bg = 0x7f020065;
    public static final int default_ad = 0x7f020066;
    public static final int default_icon_small = 0x7f020067;
    public static final int default_ptr_flip = 0x7f020068;
    public static final int default_ptr_rotate = 0x7f020069;
    public static final int defaultsceneimage = 0x7f02006a;
    public static final int delete = 0x7f02006b;
    public static final int design_digg_button_corner = 0x7f02006c;
    /**
     * designer_avatar_1 to designer_avatar_5 are consecutive (0x6d to 0x71). For example,
     * designer_avatar_1 + 3 = 0x70 = designer_avatar_4.
     */
    public static final int designer_avatar_1 = 0x7f02006d;
    public static final int designer_avatar_2 = 0x7f02006e;
    public static final int designer_avatar_3 = 0x7f02006f;
    public static final int designer_avatar_4 = 0x7f020070;
    public static final int designer_avatar_5 = 0x7f020071;
    /**
     * designer_bg has no suffix and sits just before designer_bg_1. So designer_bg_1 - 1 is
     * designer_bg, not a sixth numbered background. designer_bg_1 + 4 = 0x77 = designer_bg_5.
     */
    public static final int designer_bg = 0x7f020072;
    public static final int designer_bg_1 = 0x7f020073;
    public static final int designer_bg_2 = 0x7f020074;
    public static final int designer_bg_3 = 0x7f020075;
    public static final int designer_bg_4 = 0x7f020076;
    public static final int designer_bg_5 = 0x7f020077;
    public static final int designer_btn_feedback_normal = 0x7f020078;
    public static final int designer_btn_feedback_pressed = 0x7f020079;
    public static final int designer_btn_feedback_selector = 0x7f02007a;
    public static final int designer_btn_selector = 0x7f02007b;
    public static final int designer_digg = 0x7f02007c;
    public static final int designer_digg_pressed = 0x7f02007d;
    public static final int designer_item_more_icon = 0x7f02007e;
    public static final int designer_layout_shadow = 0x7f02007f;
    /**
     * designer_name_1 to designer_name_5 run from 0x80 to 0x84. They keep the same 1-to-5 order as
     * the avatar and background groups, but each group starts at a different base.
     */
    public static final int designer_name_1 = 0x7f020080;
    public static final int designer_name_2 = 0x7f020081;
    public static final int designer_name_3 = 0x7f020082;
    public static final int designer_name_4 = 0x7f020083;
    public static final int designer_name_5 = 0x7f020084;
    public static final int detail_bottom_bg = 0x7f020085;
    public static final int dialog_bg = 0x7f020086;
    public static final int dialog_btn_close = 0x7f020087;
    public static final int dialog_dismiss_ck = 0x7f020088;
    public static final int dialog_dismiss_normal = 0x7f020089;
    public static final int dialog_progress_round = 0x7f02008a;
    public static final int dialog_top_bg = 0x7f02008b;
    public static final int digg_btn_bg_normal = 0x7f02008c;
    public static final int digg_btn_bg_pressed = 0x7f02008d;
    public static final int digg_btn_bg_selector = 0x7f02008e;
    /**
     * Only digital_1 and digital_2 exist here, at 0x8f and 0x90. An offset of 2 or more from
     * digital_1 lands in the diy_ entries.
     */
    public static final int digital_1 = 0x7f02008f;
    public static final int digital_2 = 0x7f020090;
    public static final int diy_add_img = 0x7f020091;
    public static final int diy_add_img_pressed = 0x7f020092;
    public static final int diy_bg_sorce_default = 0x7f020093;
    public static final int diy_bg_sorce_more = 0x7f020094;
    public static final int diy_bg_sorce_more_plus = 0x7f020095;
    public static final int diy_btn_default_bg = 0x7f020096;
    public static final int diy_btn_default_bg_white = 0x7f020097;
    public static final int diy_category_title_bg = 0x7f020098;
    public static final int diy_category_title_bg_selected = 0x7f020099;
    public static final int diy_dialog_abandon = 0x7f02009a;
    public static final int diy_dialog_bottom_bg = 0x7f02009b;
    public static final int diy_dialog_bottom_bg_pressed = 0x7f02009c;
    public static final int diy_dialog_bottom_item_press = 0x7f02009d;
    public static final int diy_dialog_bottom_left_bg = 0x7f02009e;
    public static final int diy_dialog_bottom_left_bg_pressed = 0x7f02009f;
    public static final int diy_dialog_bottom_left_press = 0x7f0200a0;
    public static final int diy_dialog_bottom_right_bg = 0x7f0200a1;
    public static final int diy_dialog_bottom_right_bg_pressed = 0x7f0200a2;
    public static final int diy_dialog_bottom_right_press = 0x7f0200a3;
    public static final int diy_dialog_button_shap_corner = 0x7f0200a4;
    public static final int diy_dialog_cancel = 0x7f0200a5;
    public static final int diy_dialog_item_bg = 0x7f0200a6;
    public static final int diy_dialog_item_bg_pressed = 0x7f0200a7;
    public static final int diy_dialog_item_press = 0x7f0200a8;
    public static final int diy_dialog_new = 0x7f0200a9;
    public static final int diy_dialog_save = 0x7f0200aa;
    public static final int diy_dialog_title_bg = 0x7f0200ab;
    public static final int diy_download_clock = 0x7f0200ac;
    public static final int diy_download_effect = 0x7f0200ad;
    public static final int diy_download_img = 0x7f0200ae;
    public static final int diy_download_unlock = 0x7f0200af;
    public static final int diy_download_weather = 0x7f0200b0;
    public static final int diy_edit_guide = 0x7f0200b1;
    public static final int diy_fast_select_category_bg_selector = 0x7f0200b2;
    public static final int diy_flip_add_press = 0x7f0200b3;
    public static final int diy_flip_left_img = 0x7f0200b4;
    public static final int diy_flip_left_img_pressed = 0x7f0200b5;
    public static final int diy_flip_left_press = 0x7f0200b6;
    public static final int diy_flip_right_img = 0x7f0200b7;
    public static final int diy_flip_right_img_pressed = 0x7f0200b8;
    public static final int diy_flip_right_press = 0x7f0200b9;
    public static final int diy_flip_right_selector = 0x7f0200ba;
    public static final int diy_menu_btn_selector = 0x7f0200bb;
    public static final int diy_online_sorce_download = 0x7f0200bc;
    public static final int diy_pic_select_cam = 0x7f0200bd;
    public static final int diy_pic_select_file = 0x7f0200be;
    public static final int diy_popup_tip_arrow = 0x7f0200bf;
    public static final int diy_popup_tip_text_bg = 0x7f0200c0;
    public static final int diy_popupwindow_category_list_bg = 0x7f0200c1;
    public static final int diy_popupwindow_category_list_bg_border = 0x7f0200c2;
    public static final int diy_popupwindow_category_list_item_selector = 0x7f0200c3;
    public static final int diy_shap_corner = 0x7f0200c4;
    public static final int diy_sorce_bg = 0x7f0200c5;
    public static final int diy_sorce_bg_tag = 0x7f0200c6;
    public static final int diy_sorce_bg_tag_selected = 0x7f0200c7;
    public static final int diy_sorce_bg_tag_selector = 0x7f0200c8;
    public static final int diy_sorce_default = 0x7f0200c9;
    public static final int diy_sorce_delete = 0x7f0200ca;
    public static final int diy_sorce_more = 0x7f0200cb;
    public static final int diy_sorce_new_tag = 0x7f0200cc;
    public static final int diy_sorce_tag_selected = 0x7f0200cd;
    public static final int diy_sorce_tag_selector = 0x7f0200ce;
    public static final int diy_sorce_tag_unselected = 0x7f0200cf;
    public static final int diy_spinner_arrow_down = 0x7f0200d0;
    public static final int diy_spinner_arrow_up = 0x7f0200d1;
    public static final int diy_tip_close = 0x7f0200d2;
    public static final int diy_title_save_bg_selector = 0x7f0200d3;
    public static final int diy_top_bar_back = 0x7f0200d4;
    public static final int diy_top_bar_back_black = 0x7f0200d5;
    public static final int diy_top_bar_component_list = 0x7f0200d6;
    public static final int diy_top_bar_save = 0x7f0200d7;
    public static final int diy_top_bar_save_black = 0x7f0200d8;
    public static final int diy_type_bg = 0x7f0200d9;
    public static final int diy_type_bg_selected = 0x7f0200da;
    public static final int diy_type_bg_selector = 0x7f0200db;
    public static final int diy_type_clock = 0x7f0200dc;
    public static final int diy_type_clock_selected = 0x7f0200dd;
    public static final int diy_type_clock_selector = 0x7f0200de;
    public static final int diy_type_effect = 0x7f0200df;
    public static final int diy_type_effect_selected = 0x7f0200e0;
    public static final int diy_type_effect_selector = 0x7f0200e1;
    public static final int diy_type_unlock = 0x7f0200e2;
    public static final int diy_type_unlock_selected = 0x7f0200e3;
    public static final int diy_type_unlock_selector = 0x7f0200e4;
    public static final int diy_type_weather = 0x7f0200e5;
    public static final int diy_type_weather_selected = 0x7f0200e6;
    public static final int diy_type_weather_selector = 0x7f0200e7;
    public static final int diy_user_create_bg = 0x7f0200e8;
    public static final int diziu = 0x7f0200e9;
    public static final int draw_action_done = 0x7f0200ea;
    public static final int draw_arrow_selector = 0x7f0200eb;
    public static final int draw_back_selector = 0x7f0200ec;
    public static final int draw_button_corner_shape_selector = 0x7f0200ed;
    public static final int draw_button_no_corner_shape_selector = 0x7f0200ee;
    public static final int draw_cancel_small = 0x7f0200ef;
    public static final int draw_dialog_dismiss = 0x7f0200f0;
    public static final int draw_diy_selector = 0x7f0200f1;
    public static final int draw_input = 0x7f0200f2;
    public static final int draw_num_bg = 0x7f0200f3;
    public static final int draw_protocol_button_selector = 0x7f0200f4;
    public static final int draw_setting_selector = 0x7f0200f5;
    public static final int draw_share_selector = 0x7f0200f6;
    public static final int draw_tag_button_selector = 0x7f0200f7;
    public static final int edit = 0x7f0200f8;
    /**
     * The digit images are named as words, so they are spread across the table in name order.
     * eight is 0xf9, five 0x108, four 0x10f, nine 0x181, one 0x182, seven 0x1ab, six 0x1c2, three
     * 0x1cb, two 0x1ce and zero 0x1df. Mapping a digit to its image needs an explicit lookup, not
     * arithmetic on one of these IDs.
     */
    public static final int eight = 0x7f0200f9;
    public static final int empty = 0x7f0200fa;
    public static final int empty_view_retry = 0x7f0200fb;
    public static final int et_pwd_content_bg = 0x7f0200fc;
    public static final int et_pwd_num_bg = 0x7f0200fd;
    public static final int fast_change = 0x7f0200fe;
    public static final int fast_setting_bottom = 0x7f0200ff;
    public static final int fast_setting_center = 0x7f020100;
    public static final int fast_setting_top = 0x7f020101;
    public static final int feedback_dialog_tag_item_selected_indicator = 0x7f020102;
    public static final int feedback_tag_dialog_btn_facebook = 0x7f020103;
    public static final int feedback_tag_dialog_btn_rate = 0x7f020104;
    public static final int feedback_tag_dialog_btn_send_email = 0x7f020105;
    public static final int feedback_tag_item_bg_normal = 0x7f020106;
    public static final int feedback_tag_item_bg_selected = 0x7f020107;
    public static final int five = 0x7f020108;
    public static final int flag_diy = 0x7f020109;
    public static final int flag_hot = 0x7f02010a;
    public static final int flag_new = 0x7f02010b;
    public static final int float_progress = 0x7f02010c;
    public static final int float_window_bottom_bg = 0x7f02010d;
    public static final int float_window_title_bg = 0x7f02010e;
    public static final int four = 0x7f02010f;
    public static final int full = 0x7f020110;
    public static final int google_play = 0x7f020111;
    public static final int google_plus = 0x7f020112;
    public static final int gprs_off = 0x7f020113;
    public static final int gprs_on = 0x7f020114;
    public static final int home_page_top = 0x7f020115;
    public static final int ic_ball = 0x7f020116;
    public static final int ic_launcher = 0x7f020117;
    public static final int ic_plusone_medium_off_client = 0x7f020118;
    public static final int ic_plusone_small_off_client = 0x7f020119;
    public static final int ic_plusone_standard_off_client = 0x7f02011a;
    public static final int ic_plusone_tall_off_client = 0x7f02011b;
    public static final int ic_pref_about_us = 0x7f02011c;
    public static final int ic_pref_advance = 0x7f02011d;
    public static final int ic_pref_check_update = 0x7f02011e;
    public static final int ic_pref_close_system_lock = 0x7f02011f;
    public static final int ic_pref_feedback = 0x7f020120;
    public static final int ic_pref_lock_switch = 0x7f020121;
    public static final int ic_pref_notify = 0x7f020122;
    public static final int ic_pref_rate = 0x7f020123;
    public static final int ic_pref_security = 0x7f020124;
    public static final int ic_pref_share = 0x7f020125;
    public static final int ic_pref_voice_vibrate = 0x7f020126;
    public static final int ic_pref_weather = 0x7f020127;
    public static final int img_applied = 0x7f020128;
    public static final int img_apply = 0x7f020129;
    public static final int img_back = 0x7f02012a;
    public static final int img_back_bg_selector = 0x7f02012b;
    public static final int img_back_clicked = 0x7f02012c;
    public static final int img_back_normal = 0x7f02012d;
    public static final int img_cancel_small_focused = 0x7f02012e;
    public static final int img_cancel_small_normal = 0x7f02012f;
    public static final int img_divider = 0x7f020130;
    public static final int img_diy = 0x7f020131;
    public static final int img_diy_pressed = 0x7f020132;
    public static final int img_download = 0x7f020133;
    public static final int img_download_blue = 0x7f020134;
    public static final int img_download_pause = 0x7f020135;
    public static final int img_install = 0x7f020136;
    public static final int img_install_blue = 0x7f020137;
    public static final int img_installed = 0x7f020138;
    public static final int img_manager_delete = 0x7f020139;
    public static final int img_menu = 0x7f02013a;
    public static final int img_menu_arrow = 0x7f02013b;
    public static final int img_menu_content_focused = 0x7f02013c;
    public static final int img_menu_delete = 0x7f02013d;
    public static final int img_menu_feedback_focused = 0x7f02013e;
    public static final int img_menu_flag_focused = 0x7f02013f;
    public static final int img_menu_flag_normal = 0x7f020140;
    public static final int img_menu_install_focused = 0x7f020141;
    public static final int img_menu_install_normal = 0x7f020142;
    public static final int img_menu_installed_focused = 0x7f020143;
    public static final int img_menu_installed_normal = 0x7f020144;
    public static final int img_menu_mark_focused = 0x7f020145;
    public static final int img_menu_setting_focused = 0x7f020146;
    public static final int img_menu_share = 0x7f020147;
    public static final int img_menu_share_focused = 0x7f020148;
    public static final int img_menu_share_normal = 0x7f020149;
    public static final int img_menu_syslocker_focused = 0x7f02014a;
    public static final int img_menu_uninstall_focused = 0x7f02014b;
    public static final int img_menu_uninstall_normal = 0x7f02014c;
    public static final int img_menu_update_focused = 0x7f02014d;
    public static final int img_notice_bg = 0x7f02014e;
    public static final int img_pause = 0x7f02014f;
    public static final int img_setting_clicked = 0x7f020150;
    public static final int img_setting_normal = 0x7f020151;
    public static final int img_title = 0x7f020152;
    public static final int img_uninstall_theme = 0x7f020153;
    public static final int img_update = 0x7f020154;
    public static final int img_update_blue = 0x7f020155;
    public static final int indicator_arrow = 0x7f020156;
    public static final int indicator_lock_area = 0x7f020157;
    public static final int input_ck = 0x7f020158;
    public static final int input_normal = 0x7f020159;
    public static final int installed_flag = 0x7f02015a;
    public static final int lab_flag = 0x7f02015b;
    public static final int lab_flag_large = 0x7f02015c;
    public static final int launcher = 0x7f02015d;
    public static final int launcher_bg1 = 0x7f02015e;
    public static final int launcher_bg2 = 0x7f02015f;
    public static final int launcher_icon = 0x7f020160;
    public static final int launcher_name = 0x7f020161;
    public static final int launcher_net = 0x7f020162;
    public static final int leba_bg_mid_selector = 0x7f020163;
    public static final int leba_bg_top_selector = 0x7f020164;
    public static final int leftarrow = 0x7f020165;
    /**
     * light_1 to light_5 are consecutive (0x166 to 0x16a). For example, light_1 + 4 = light_5.
     */
    public static final int light_1 = 0x7f020166;
    public static final int light_2 = 0x7f020167;
    public static final int light_3 = 0x7f020168;
    public static final int light_4 = 0x7f020169;
    public static final int light_5 = 0x7f02016a;
    public static final int list_focused_holo = 0x7f02016b;
    public static final int list_longpressed_holo = 0x7f02016c;
    public static final int list_selector_disabled_holo_dark = 0x7f02016d;
    public static final int list_selector_disabled_holo_light = 0x7f02016e;
    public static final int listbg_bottom = 0x7f02016f;
    public static final int listbg_mid_nopress = 0x7f020170;
    public static final int listbg_mid_pressed = 0x7f020171;
    public static final int listbg_top_nopress = 0x7f020172;
    public static final int listbg_top_pressed = 0x7f020173;
    public static final int loading = 0x7f020174;
    public static final int loading_bg = 0x7f020175;
    public static final int loading_circle = 0x7f020176;
    public static final int loading_rect_dim = 0x7f020177;
    public static final int loading_rect_light = 0x7f020178;
    public static final int lock = 0x7f020179;
    public static final int mail = 0x7f02017a;
    /**
     * The volume entries sort as high, low, mid, zero. Their IDs (0x17b to 0x17e) do not follow
     * the loudness order.
     */
    public static final int music_v_high = 0x7f02017b;
    public static final int music_v_low = 0x7f02017c;
    public static final int music_v_mid = 0x7f02017d;
    public static final int music_v_zero = 0x7f02017e;
    public static final int new_theme_list_group_indicator_down = 0x7f02017f;
    public static final int new_theme_list_group_indicator_up = 0x7f020180;
    public static final int nine = 0x7f020181;
    /**
     * one + 7 = 0x189, which is popmenu_bg, not seven (0x1ab). Offsets from one do not reach the
     * other digits.
     */
    public static final int one = 0x7f020182;
    public static final int page_top = 0x7f020183;
    public static final int password_button_selector = 0x7f020184;
    public static final int pen = 0x7f020185;
    public static final int pen_first_show = 0x7f020186;
    public static final int point_normal = 0x7f020187;
    public static final int point_selected = 0x7f020188;
    public static final int popmenu_bg = 0x7f020189;
    public static final int popopmeun_item_check_update = 0x7f02018a;
    public static final int popopmeun_item_close = 0x7f02018b;
    public static final int popopmeun_item_feedback = 0x7f02018c;
    public static final int popopmeun_item_rate = 0x7f02018d;
    public static final int popopmeun_item_settings = 0x7f02018e;
    public static final int powered_by_google_dark = 0x7f02018f;
    public static final int powered_by_google_light = 0x7f020190;
    public static final int preference_section_container_bg = 0x7f020191;
    public static final int protocol_flag = 0x7f020192;
    public static final int psts_background_tab = 0x7f020193;
    public static final int pwd_back = 0x7f020194;
    /**
     * The rating entries occupy 0x195 to 0x19f but in character order 0, 1, 10, 2, ..., 9. So
     * rating_0 + 2 = 0x197 is rating_10, and rating_0 + n matches rating_n only for n equal to 0
     * or 1. For n from 2 to 9 the result is rating_(n - 1); for example, rating_0 + 3 = 0x198 =
     * rating_2. rating_10 is also not at the top of the range; rating_9 is (0x19f).
     */
    public static final int rating_0 = 0x7f020195;
    public static final int rating_1 = 0x7f020196;
    public static final int rating_10 = 0x7f020197;
    public static final int rating_2 = 0x7f020198;
    public static final int rating_3 = 0x7f020199;
    public static final int rating_4 = 0x7f02019a;
    public static final int rating_5 = 0x7f02019b;
    public static final int rating_6 = 0x7f02019c;
    public static final int rating_7 = 0x7f02019d;
    public static final int rating_8 = 0x7f02019e;
    public static final int rating_9 = 0x7f02019f;
    public static final int recommend_page_divider = 0x7f0201a0;
    public static final int repeat_line = 0x7f0201a1;
    public static final int reset = 0x7f0201a2;
    public static final int rightarrow = 0x7f0201a3;
    /**
     * The four ringer entries sort as call, call_vib, silent, vib (0x1a4 to 0x1a7). They are not
     * ordered by loudness.
     */
    public static final int ring_call = 0x7f0201a4;
    public static final int ring_call_vib = 0x7f0201a5;
    public static final int ring_silent = 0x7f0201a6;
    public static final int ring_vib = 0x7f0201a7;
    public static final int save = 0x7f0201a8;
    public static final int screen_shot_bg = 0x7f0201a9;
    public static final int setting_item_arrow = 0x7f0201aa;
    public static final int seven = 0x7f0201ab;
    public static final int shadow = 0x7f0201ac;
    public static final int shap_corner_1 = 0x7f0201ad;
    public static final int shap_corner_2 = 0x7f0201ae;
    public static final int shap_corner_3 = 0x7f0201af;
    public static final int shape_diy_sorce_category_bg = 0x7f0201b0;
    public static final int shape_diy_sorce_category_bg_pressed = 0x7f0201b1;
    public static final int shape_window_dim = 0x7f0201b2;
    public static final int share_body = 0x7f0201b3;
    public static final int share_bottom = 0x7f0201b4;
    public static final int share_clicked = 0x7f0201b5;
    public static final int share_normal = 0x7f0201b6;
    public static final int share_title = 0x7f0201b7;
    public static final int shop_btn_skip = 0x7f0201b8;
    public static final int shop_btn_skip_normal = 0x7f0201b9;
    public static final int shop_btn_skip_pressed = 0x7f0201ba;
    public static final int shop_guide_btn_close_system_lock = 0x7f0201bb;
    public static final int shop_guide_new_look = 0x7f0201bc;
    public static final int shop_guide_set_psw1 = 0x7f0201bd;
    public static final int shop_guide_set_psw2 = 0x7f0201be;
    public static final int shop_main_popmenu_divider = 0x7f0201bf;
    public static final int singlechoice_noselect = 0x7f0201c0;
    public static final int singlechoice_selected = 0x7f0201c1;
    public static final int six = 0x7f0201c2;
    public static final int sos = 0x7f0201c3;
    public static final int switch_close = 0x7f0201c4;
    public static final int switch_open = 0x7f0201c5;
    public static final int tag_title_text_indicator = 0x7f0201c6;
    public static final int theme_detail_screenshot_edit = 0x7f0201c7;
    public static final int theme_item_bg = 0x7f0201c8;
    public static final int theme_list_indicator_hot = 0x7f0201c9;
    public static final int theme_list_indicator_new = 0x7f0201ca;
    public static final int three = 0x7f0201cb;
    public static final int transparent = 0x7f0201cc;
    public static final int tubiaodiandi = 0x7f0201cd;
    public static final int two = 0x7f0201ce;
    /**
     * voice_1 to voice_4 are consecutive (0x1cf to 0x1d2), so voice_1 + (n - 1) gives voice_n for
     * n from 1 to 4.
     */
    public static final int voice_1 = 0x7f0201cf;
    public static final int voice_2 = 0x7f0201d0;
    public static final int voice_3 = 0x7f0201d1;
    public static final int voice_4 = 0x7f0201d2;
    /**
     * These names contain a double underscore and sort after voice_ because 'p' follows 'o'.
     * Together the seven entries fill 0x1d3 to 0x1d9.
     */
    public static final int vpi__tab_indicator = 0x7f0201d3;
    public static final int vpi__tab_selected_focused_holo = 0x7f0201d4;
    public static final int vpi__tab_selected_holo = 0x7f0201d5;
    public static final int vpi__tab_selected_pressed_holo = 0x7f0201d6;
    public static final int vpi__tab_unselected_focused_holo = 0x7f0201d7;
    public static final int vpi__tab_unselected_holo = 0x7f0201d8;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f0201d9;
    /**
     * '_' sorts before 'o', so wifi_1 and wifi_2 (0x1da and 0x1db) come before wifioff and wifion
     * (0x1dc and 0x1dd).
     */
    public static final int wifi_1 = 0x7f0201da;
    public static final int wifi_2 = 0x7f0201db;
    public static final int wifioff = 0x7f0201dc;
    public static final int wifion = 0x7f0201dd;
    public static final int wrong = 0x7f0201de;
    /**
     * zero has the highest entry index, 0x1df. Any name that sorts after it would get 0x1e0.
     */
    public static final int zero = 0x7f0201df;
}
