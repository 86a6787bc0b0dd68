package com.ralvavex.screen.lock.desktop.main;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010004;
        public static final int adSizes = 0x7f010005;
        public static final int adUnitId = 0x7f010006;
        public static final int fillColor = 0x7f010007;
        public static final int pageColor = 0x7f010008;
        public static final int radius = 0x7f010009;
        public static final int snap = 0x7f01000a;
        public static final int strokeColor = 0x7f01000b;
        public static final int strokeWidth = 0x7f010002;
        public static final int ptrDrawable = 0x7f010041;
        public static final int ptrDrawableStart = 0x7f010042;
        public static final int ptrDrawableEnd = 0x7f010043;
        public static final int ptrMode = 0x7f01003f;
        public static final int ptrShowIndicator = 0x7f010040;
        public static final int ptrDrawableBottom = 0x7f01004d;
        public static final int ptrDrawableTop = 0x7f01004c;
        public static final int ptrAdapterViewBackground = 0x7f01004b;
        public static final int ptrListViewExtrasEnabled = 0x7f010049;
        public static final int ptrRotateDrawableWhilePulling = 0x7f01004a;
        public static final int ptrOverScroll = 0x7f010044;
        public static final int ptrHeaderTextAppearance = 0x7f010045;
        public static final int ptrSubHeaderTextAppearance = 0x7f010046;
        public static final int ptrAnimationStyle = 0x7f010047;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010048;
        public static final int ptrHeaderBackground = 0x7f01003c;
        public static final int ptrHeaderTextColor = 0x7f01003d;
        public static final int ptrHeaderSubTextColor = 0x7f01003e;
        public static final int ptrRefreshableViewBackground = 0x7f01003b;
        public static final int pstsShouldExpand = 0x7f010038;
        public static final int pstsTextAllCaps = 0x7f010039;
        public static final int pstsIndicatorColor = 0x7f01002f;
        public static final int pstsUnderlineColor = 0x7f010030;
        public static final int pstsDividerColor = 0x7f010031;
        public static final int pstsIndicatorHeight = 0x7f010032;
        public static final int pstsUnderlineHeight = 0x7f010033;
        public static final int pstsDividerPadding = 0x7f010034;
        public static final int pstsTabPaddingLeftRight = 0x7f010035;
        public static final int pstsScrollOffset = 0x7f010036;
        public static final int pstsTabBackground = 0x7f010037;
        public static final int pstsTabTextSize = 0x7f01003a;
        public static final int fades = 0x7f010059;
        public static final int fadeDelay = 0x7f01005a;
        public static final int fadeLength = 0x7f01005b;
        public static final int vpiCirclePageIndicatorStyle = 0x7f01005c;
        public static final int vpiIconPageIndicatorStyle = 0x7f01005d;
        public static final int vpiLinePageIndicatorStyle = 0x7f01005e;
        public static final int vpiTitlePageIndicatorStyle = 0x7f01005f;
        public static final int vpiTabPageIndicatorStyle = 0x7f010060;
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f010061;
        public static final int footerColor = 0x7f01004f;
        public static final int footerLineHeight = 0x7f010050;
        public static final int footerIndicatorStyle = 0x7f010051;
        public static final int footerIndicatorHeight = 0x7f010052;
        public static final int footerIndicatorUnderlinePadding = 0x7f010053;
        public static final int footerPadding = 0x7f010054;
        public static final int linePosition = 0x7f010055;
        public static final int selectedBold = 0x7f010056;
        public static final int titlePadding = 0x7f010057;
        public static final int topPadding = 0x7f010058;
        public static final int type = 0x7f010029;
        public static final int deal_clickevent_self = 0x7f01002a;
        public static final int clickable = 0x7f01002b;
        public static final int focusable = 0x7f01002c;
        public static final int pstsTabTextColor = 0x7f01002e;
        public static final int pstsTabTextSelectedColor = 0x7f01002d;
        public static final int uiMapToolbar = 0x7f010028;
        public static final int zOrderOnTop = 0x7f010027;
        public static final int useViewLifecycle = 0x7f010026;
        public static final int uiZoomGestures = 0x7f010025;
        public static final int uiZoomControls = 0x7f010024;
        public static final int uiTiltGestures = 0x7f010023;
        public static final int uiScrollGestures = 0x7f010022;
        public static final int uiRotateGestures = 0x7f010021;
        public static final int uiCompass = 0x7f010020;
        public static final int liteMode = 0x7f01001f;
        public static final int cameraZoom = 0x7f01001e;
        public static final int cameraTargetLng = 0x7f01001c;
        public static final int cameraTargetLat = 0x7f01001b;
        public static final int cameraTilt = 0x7f01001d;
        public static final int cameraBearing = 0x7f01001a;
        public static final int mapType = 0x7f010019;
        public static final int number = 0x7f010075;
        public static final int dash_orientation = 0x7f010076;
        public static final int default_page = 0x7f010078;
        public static final int background_normal = 0x7f010079;
        public static final int background_selected = 0x7f01007a;
        public static final int centered = 0x7f010000;
        public static final int circleCrop = 0x7f010018;
        public static final int imageAspectRatio = 0x7f010017;
        public static final int imageAspectRatioAdjust = 0x7f010016;
        public static final int gapWidth = 0x7f010015;
        public static final int lineWidth = 0x7f010014;
        public static final int dividerWidth = 0x7f010013;
        public static final int showToastMsg = 0x7f010012;
        public static final int clipPadding = 0x7f01004e;
        public static final int selectedColor = 0x7f010001;

        public static final int unselectedColor = 0x7f010003;
        public static final int fixAspectRatio = 0x7f01000d;
        public static final int guidelines = 0x7f01000c;
        public static final int aspectRatioX = 0x7f01000e;
        public static final int aspectRatioY = 0x7f01000f;
        public static final int imageResource = 0x7f010010;
        public static final int clickTimeBewteen = 0x7f010011;

        public static final int buyButtonText = 0x7f010068;
        public static final int buyButtonWidth = 0x7f010067;
        public static final int buyButtonHeight = 0x7f010066;
        public static final int fragmentMode = 0x7f010065;
        public static final int fragmentStyle = 0x7f010064;
        public static final int environment = 0x7f010063;
        public static final int appTheme = 0x7f010062;
        public static final int buyButtonAppearance = 0x7f010069;
        public static final int maskedWalletDetailsTextAppearance = 0x7f01006a;
        public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f01006b;
        public static final int maskedWalletDetailsBackground = 0x7f01006c;
        public static final int maskedWalletDetailsButtonTextAppearance = 0x7f01006d;
        public static final int maskedWalletDetailsButtonBackground = 0x7f01006e;
        public static final int maskedWalletDetailsLogoTextColor = 0x7f01006f;
        public static final int maskedWalletDetailsLogoImageType = 0x7f010070;

        public static final int normal = 0x7f010071;
        public static final int selected = 0x7f010072;
        public static final int hide = 0x7f010073;
        public static final int show = 0x7f010074;
        public static final int count = 0x7f010077;
    }
    public static final class anim {
        
        public static final int activity_fade_in = 0x7f040000;
        public static final int activity_fade_out = 0x7f040001;
        
        public static final int control_top_hide = 0x7f040008;
        
        public static final int control_top_show = 0x7f040009;
        
        public static final int control_bottom_hide = 0x7f040002;
        
        public static final int control_bottom_show = 0x7f040003;
        
        public static final int control_left_hide = 0x7f040004;
        
        public static final int control_left_show = 0x7f040005;
        
        public static final int control_right_hide = 0x7f040006;
        
        public static final int control_right_show = 0x7f040007;
        
        public static final int pop_menu_hide = 0x7f040015;
        
        public static final int pop_menu_show = 0x7f040016;
        
        public static final int diy_pop_tip_arrow_hide = 0x7f04000d;
        
        public static final int diy_pop_tip_arrow_show = 0x7f04000e;
        
        public static final int diy_pop_tip_text_hide = 0x7f04000f;
        
        public static final int diy_pop_tip_text_show = 0x7f040010;
        
        public static final int dialog_transalate_in = 0x7f04000b;
        
        public static final int dialog_transalate_out = 0x7f04000c;
        
        public static final int pop_enter = 0x7f040013;
        
        public static final int pop_exit = 0x7f040014;
        
        public static final int rotate_anim = 0x7f040017;
        
        public static final int translate_anim = 0x7f04001d;
        
        public static final int fragment_exit = 0x7f040012;
        
        public static final int fragment_enter = 0x7f040011;
        
        public static final int shake = 0x7f040018;
        
        public static final int decelerate_quint = 0x7f04000a;
        
        public static final int slide_in_from_top = 0x7f04001a;
        
        public static final int slide_out_to_top = 0x7f04001c;
        
        public static final int slide_in_from_bottom = 0x7f040019;
        
        public static final int slide_out_to_bottom = 0x7f04001b;
        
        public static final int translate_in_anim = 0x7f04001e;
        
        public static final int translate_out_anim = 0x7f04001f;
    }
    public static final class array {

        public static final int channel_names=0x7f060001;
        public static final int diy_type_array=0x7f060006;
        public static final int advices=0x7f060000;
        
        public static final int designer_names=0x7f060005;

        public static final int designer_advices = 0x7f060002;
        public static final int designer_bgs = 0x7f060004;

        public static final int designer_avatars = 0x7f060003;

        public static final int tags = 0x7f060007;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered = 0x7f070000;
        public static final int default_circle_indicator_snap = 0x7f070001;
        public static final int default_line_indicator_centered = 0x7f070002;
        public static final int default_title_indicator_selected_bold = 0x7f070003;
        public static final int default_underline_indicator_fades = 0x7f070004;
        public static final int ga_autoActivityTracking = 0x7f070005;
        public static final int tab_title_text_selected_bold = 0x7f070006;
    }
    public static final class color {
        public static final int banner_page_indicator_fill = 0x7f080003;
        public static final int banner_page_indicator_pager = 0x7f080004;
        public static final int banner_page_indicator_stroke = 0x7f080005;
        public static final int black_translucent = 0x7f080006;
        
        public static final int common_action_bar_splitter = 0x7f08000f;
        public static final int common_signin_btn_dark_text_default = 0x7f080010;
        public static final int common_signin_btn_dark_text_disabled = 0x7f080011;
        public static final int common_signin_btn_dark_text_focused = 0x7f080012;
        public static final int common_signin_btn_dark_text_pressed = 0x7f080013;
        public static final int common_signin_btn_default_background = 0x7f080014;
        public static final int common_signin_btn_light_text_default = 0x7f080015;
        public static final int common_signin_btn_light_text_disabled = 0x7f080016;
        public static final int common_signin_btn_light_text_focused = 0x7f080017;
        public static final int common_signin_btn_light_text_pressed = 0x7f080018;

        public static final int category_item_title_bg = 0x7f08000b;
        public static final int category_item_title_text = 0x7f08000c;
        public static final int default_circle_indicator_fill_color = 0x7f080019;
        public static final int default_circle_indicator_page_color = 0x7f08001a;
        public static final int default_circle_indicator_stroke_color = 0x7f08001b;
        public static final int default_line_indicator_selected_color = 0x7f08001c;
        public static final int default_line_indicator_unselected_color = 0x7f08001d;
        public static final int default_title_indicator_footer_color = 0x7f08001e;
        public static final int default_title_indicator_selected_color = 0x7f08001f;
        public static final int default_title_indicator_text_color = 0x7f080020;
        public static final int default_underline_indicator_selected_color = 0x7f080021;
        
        public static final int color_black = 0x7f08000d;
        
        public static final int scenestatus_ui_red = 0x7f080079;
        
        public static final int scenestatus_ui_warning = 0x7f08007a;
        public static final int qigame_lock_menukuang = 0x7f080073;
        
        public static final int setting_itemtitle_disable = 0x7f08007e;
        public static final int scenestatus_ui_black = 0x7f080078;
        public static final int shop_action_mode_bg = 0x7f080089;

        public static final int qigame_lock_menubg = 0x7f080072;
        public static final int notice_content = 0x7f080068;
        public static final int window_bg = 0x7f0800d6;
        public static final int color_white = 0x7f08000e;
        public static final int dialog_bg = 0x7f08002e;
        public static final int dialog_title = 0x7f08003b;
        public static final int dialog_content_text = 0x7f080038;
        public static final int dialog_btn_cancel_text = 0x7f080032;
        public static final int dialog_btn_ok_text = 0x7f080036;
        
        public static final int activity_titlebg = 0x7f080000;
        public static final int app_set_page_title_ck = 0x7f080001;
        public static final int background_tab_pressed = 0x7f080002;

        public static final int button_normal = 0x7f08000a;
        public static final int button_clicked = 0x7f080008;
        public static final int button_long_text = 0x7f080009;
        public static final int shape_button_normal = 0x7f080087;
        public static final int shape_button_clicked = 0x7f080085;
        public static final int shape_button_disable = 0x7f080086;
        public static final int shape_line = 0x7f080088;
        public static final int theme_list_item_glowing_color = 0x7f0800a9;
        public static final int designer_item_first_theme_stroke = 0x7f08002a;

        public static final int theme_list_item_theme_name = 0x7f0800aa;
        public static final int page_title = 0x7f080069;
        public static final int main_title_bar_bg = 0x7f080063;
        public static final int theme_detail_title_bar_bg = 0x7f0800a4;
        public static final int theme_detail_title_bar_bottom_line = 0x7f0800a5;
        public static final int theme_detail_title_bar_menu_item_bg = 0x7f0800a6;

        public static final int home_page_bg = 0x7f08005c;
        public static final int lega_page_bg = 0x7f08005f;
        public static final int settings_bg = 0x7f080081;
        public static final int setting_title_bar_bg = 0x7f08007f;
        public static final int settings_item_bg_normal = 0x7f080082;
        public static final int settings_item_bg_pressed = 0x7f080083;
        public static final int home_page_divider = 0x7f08005d;
        public static final int tv_recommend_page_empty = 0x7f0800b3;

        public static final int designer_digg_btn_num = 0x7f0800da;
        
        public static final int theme_grid_item_name = 0x7f0800a7;
        
        public static final int ics_text_button_light_theme = 0x7f0800df;
        public static final int ics_text_button_dark_theme = 0x7f0800de;
        public static final int add_diy_button_color = 0x7f0800d7;
        public static final int designer_item_btn_digg_normal_bg = 0x7f080026;
        public static final int designer_item_btn_digg_press_bg = 0x7f080029;
        
        public static final int dialog_query_content = 0x7f08003a;
        
        public static final int dialog_query_button_color = 0x7f080039;
        
        public static final int diy_dialog_button = 0x7f0800db;
        public static final int diy_dialog_text = 0x7f0800dc;
        
        public static final int common_signin_btn_text_dark = 0x7f0800d8;
        
        public static final int common_signin_btn_text_light = 0x7f0800d9;
        
        public static final int vpi__dark_theme = 0x7f0800e0;
        
        public static final int vpi__light_theme = 0x7f0800e1;
        public static final int diy_type_btn_title = 0x7f0800dd;

        public static final int designer_item_btn_digg_num_text_color_normal = 0x7f080027;

        public static final int designer_item_btn_digg_num_text_color_selected = 0x7f080028;
        public static final int designer_item_author_name  = 0x7f080025;
        public static final int input_user_info_content  = 0x7f08005e;
        
        public static final int diy_fast_select_item_more_text = 0x7f080042;

        public static final int diy_add_btn_bg = 0x7f08003d;

        
        public static final int diy_add_btn_text = 0x7f08003e;

        public static final int diy_button_save = 0x7f08003f;

        public static final int diy_button_save_pressed = 0x7f080040;

        public static final int guide_page_button_color = 0x7f080059;

        public static final int guide_page_text_color = 0x7f08005a;

        public static final int guide_pager_divier = 0x7f08005b;
        
        public static final int diy_tip_text = 0x7f080049;

        public static final int diy_fast_select_item_bg = 0x7f080041;
         
        public static final int top_list_section_more  = 0x7f0800b0;
        public static final int top_list_section_title_text  = 0x7f0800b1;

        public static final int btn_download = 0x7f080007;
        public static final int designer_btn_feedback_normal_bg = 0x7f080022;
        public static final int designer_btn_feedback_press_bg = 0x7f080023;
        public static final int designer_btn_feedback_text = 0x7f080024;
        public static final int detail_page_info = 0x7f08002b;
        public static final int detail_page_lab = 0x7f08002c;
        public static final int detail_theme_title = 0x7f08002d;
        public static final int dialog_btn_cancel_normal = 0x7f08002f;
        public static final int dialog_btn_cancel_pressed = 0x7f080030;
        public static final int dialog_btn_cancel_stroke = 0x7f080031;
        public static final int dialog_btn_ok_disable = 0x7f080033;
        public static final int dialog_btn_ok_normal = 0x7f080034;
        public static final int dialog_btn_ok_pressed = 0x7f080035;
        public static final int dialog_content_bg = 0x7f080037;
        public static final int dialog_title_bar_bg = 0x7f08003c;
        public static final int diy_popupwindow_category_list_divider = 0x7f080043;
        public static final int diy_popupwindow_category_list_item_selector_pressed = 0x7f080044;
        public static final int diy_popupwindow_category_list_item_title_selected = 0x7f080045;
        public static final int diy_popupwindow_category_list_item_title_unselected = 0x7f080046;
        public static final int diy_sorce_list_section_indicator_normal = 0x7f080047;
        public static final int diy_sorce_list_section_indicator_user = 0x7f080048;
        public static final int diy_type_btn_title_normal = 0x7f08004a;
        public static final int diy_type_btn_title_selected = 0x7f08004b;
        public static final int fast_setting_item_bg = 0x7f08004c;
        public static final int feedback_tag_dialog_bottom_btn_text = 0x7f08004d;
        public static final int feedback_tag_dialog_btn_send_disable = 0x7f08004e;
        public static final int feedback_tag_dialog_btn_send_normal = 0x7f08004f;
        public static final int feedback_tag_dialog_btn_send_pressed = 0x7f080050;
        public static final int feedback_tag_dialog_btn_send_text_disable = 0x7f080051;
        public static final int feedback_tag_dialog_btn_send_text_normal = 0x7f080052;
        public static final int feedback_tag_item_bg_normal = 0x7f080053;
        public static final int feedback_tag_item_bg_selected = 0x7f080054;
        public static final int feedback_tag_item_stroke = 0x7f080055;
        public static final int fingure_pwd_content = 0x7f080056;
        public static final int forgot_password = 0x7f080057;
        public static final int fotter_text = 0x7f080058;
        public static final int loading_progress_text = 0x7f080060;
        public static final int loading_rect_dim = 0x7f080061;
        public static final int loading_rect_light = 0x7f080062;
        public static final int new_itemTitle = 0x7f080064;
        public static final int new_theme_list_group_bg = 0x7f080065;
        public static final int new_theme_list_group_title = 0x7f080066;
        public static final int notice_bg = 0x7f080067;
        public static final int pb_dialog_text = 0x7f08006a;
        public static final int preference_section_container_border = 0x7f08006b;
        public static final int protocol_bg = 0x7f08006c;
        public static final int protocol_button = 0x7f08006d;
        public static final int protocol_text = 0x7f08006e;
        public static final int push_header_sub_text = 0x7f08006f;
        public static final int push_header_text = 0x7f080070;
        public static final int qigame_detail_scene = 0x7f080071;
        public static final int recomand_noselect = 0x7f080074;
        public static final int recomand_selected = 0x7f080075;
        public static final int recommend_page_bg = 0x7f080076;
        public static final int recommend_page_title = 0x7f080077;
        public static final int setting_group_title = 0x7f08007b;
        public static final int setting_itemsubtitle = 0x7f08007c;
        public static final int setting_itemtitle = 0x7f08007d;
        public static final int setting_title_bar_bottom_line = 0x7f080080;
        public static final int settings_switch_bg = 0x7f080084;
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
        public static final int tab_title_normal = 0x7f080098;
        public static final int tab_title_selected = 0x7f080099;
        public static final int tab_underline = 0x7f08009a;
        public static final int tag_page_button = 0x7f08009b;
        public static final int tag_page_content = 0x7f08009c;
        public static final int tag_page_et = 0x7f08009d;
        public static final int tag_page_line = 0x7f08009e;
        public static final int tag_page_tag_bg_normal = 0x7f08009f;
        public static final int tag_page_tag_bg_selected = 0x7f0800a0;
        public static final int tag_page_tag_text_normal = 0x7f0800a1;
        public static final int tag_page_tag_text_selected = 0x7f0800a2;
        public static final int tag_page_title = 0x7f0800a3;
        public static final int theme_item_download_progress = 0x7f0800a8;
        public static final int theme_mamager_title = 0x7f0800ab;
        public static final int theme_name = 0x7f0800ac;
        public static final int themes_page_name = 0x7f0800ad;
        public static final int title_bar_btn_press_bg = 0x7f0800ae;
        public static final int top_list_section_indicator = 0x7f0800af;
        public static final int transparent = 0x7f0800b2;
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
        public static final int vpi__background_holo_dark = 0x7f0800c0;
        public static final int vpi__background_holo_light = 0x7f0800c1;
        public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0800c2;
        public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0800c3;
        public static final int vpi__bright_foreground_holo_dark = 0x7f0800c4;
        public static final int vpi__bright_foreground_holo_light = 0x7f0800c5;
        public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0800c6;
        public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0800c7;
        public static final int wallet_bright_foreground_disabled_holo_light = 0x7f0800c8;
        public static final int wallet_bright_foreground_holo_dark = 0x7f0800c9;
        public static final int wallet_bright_foreground_holo_light = 0x7f0800ca;
        public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f0800cb;
        public static final int wallet_dim_foreground_holo_dark = 0x7f0800cc;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f0800cd;
        public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f0800ce;
        public static final int wallet_highlighted_text_holo_dark = 0x7f0800cf;
        public static final int wallet_highlighted_text_holo_light = 0x7f0800d0;
        public static final int wallet_hint_foreground_holo_dark = 0x7f0800d1;
        public static final int wallet_hint_foreground_holo_light = 0x7f0800d2;
        public static final int wallet_holo_blue_light = 0x7f0800d3;
        public static final int wallet_link_text_light = 0x7f0800d4;
        public static final int wallet_primary_text_holo_light = 0x7f0800e2;
        public static final int wallet_secondary_text_holo_dark = 0x7f0800e3;
        public static final int white = 0x7f0800d5;
    }
}
