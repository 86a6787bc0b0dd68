package com.ralvavex.screen.lock.desktop.main;

public final class R {

	public static final class id {

		public static final int ArrowLink = 2131361792;

		public static final int CropOverlayView = 2131362249;

		public static final int DIYToast = 2131361793;

		public static final int FeedBackArrow = 2131361794;

		public static final int FeedBackContent = 2131361795;

		public static final int FeedBackTime = 2131361796;

		public static final int ImageView_image = 2131362248;

		public static final int RemoveAppIcon = 2131361797;

		public static final int RemoveAppName = 2131361798;

		public static final int ReplyAll = 2131361799;

		public static final int ReplyContent = 2131361800;

		public static final int ReplyTime = 2131361801;

		public static final int SingleFullButton = 2131361802;

		public static final int SysMessageContent = 2131361803;

		public static final int SysMessageTitle = 2131361804;

		public static final int ToastText = 2131361805;

		public static final int accept = 2131362354;

		public static final int action = 2131362342;

		public static final int action_settings = 2131362392;

		public static final int ad_layout = 2131362329;

		public static final int add_diy_sence_item = 2131362239;

		public static final int adjust_height = 2131362197;

		public static final int adjust_width = 2131362198;

		public static final int agreement_content = 2131362390;

		public static final int androidlogo = 2131361806;

		public static final int appsetting_appname = 2131361807;

		public static final int appsetting_gridview = 2131361808;

		public static final int appsetting_image = 2131361809;

		public static final int appsetting_name = 2131361810;

		public static final int appsetting_pullrefresh = 2131361811;

		public static final int appsetting_scrollLayout = 2131361812;

		public static final int appsetting_select = 2131361813;

		public static final int appsetting_selectnumber = 2131361814;

		public static final int appsetting_showview = 2131361815;

		public static final int appsetting_textpage = 2131361816;

		public static final int appwidget = 2131361817;

		public static final int book_now = 2131362230;

		public static final int both = 2131362208;

		public static final int bottom = 2131362219;

		public static final int bottom_layout = 2131362268;

		public static final int btn_cancel = 2131361818;

		public static final int btn_confirm = 2131361819;

		public static final int btn_down = 2131361820;

		public static final int btn_name = 2131361821;

		public static final int btn_update = 2131361822;

		public static final int buyButton = 2131362226;

		public static final int buy_now = 2131362231;

		public static final int buy_with_google = 2131362232;

		public static final int checkBox = 2131361823;

		public static final int classic = 2131362234;

		public static final int click_back = 2131362204;

		public static final int click_setting = 2131362205;

		public static final int close_tip = 2131362315;

		public static final int codesetting_headtitle_emeryunlock = 2131361824;

		public static final int codesetting_headtitle_emeryunlock_layout = 2131361825;

		public static final int codesetting_headtitle_enter_layout = 2131361826;

		public static final int codesetting_headtitle_private = 2131361827;

		public static final int codesetting_headtitle_private_layout = 2131361828;

		public static final int codesetting_headtitle_setting_layout = 2131361829;

		public static final int content = 2131361830;

		public static final int crop_image_view = 2131362271;

		public static final int designer_avatar = 2131362253;

		public static final int designer_bg = 2131362252;

		public static final int designer_btn_feedback = 2131362254;

		public static final int designer_item_author_name = 2131362258;

		public static final int designer_item_avatar = 2131362257;

		public static final int designer_item_bg = 2131362256;

		public static final int designer_item_btn_digg = 2131362259;

		public static final int designer_item_btn_lookup = 2131362260;

		public static final int designer_item_container = 2131362255;

		public static final int designer_item_first_theme = 2131362262;

		public static final int designer_item_more_icon = 2131362261;

		public static final int detailscene_bar = 2131361831;

		public static final int detailscene_guide = 2131361832;

		public static final int detailscene_title = 2131361833;

		public static final int detailscene_view_layout = 2131361834;

		public static final int detailscene_viewpager = 2131361835;

		public static final int detailscreen_author = 2131361836;

		public static final int detailscreen_content = 2131361837;

		public static final int detailscreen_downpeople = 2131361838;

		public static final int detailscreen_endline = 2131361839;

		public static final int detailscreen_image = 2131361840;

		public static final int detailscreen_imageview03 = 2131361841;

		public static final int detailscreen_size = 2131361842;

		public static final int detailscreen_text = 2131361843;

		public static final int detailscreen_textview01 = 2131361844;

		public static final int detailscreen_textview02 = 2131361845;

		public static final int detailscreen_textview03 = 2131361846;

		public static final int detailscreen_textview04 = 2131361847;

		public static final int detailscreen_textview05 = 2131361848;

		public static final int detailscreen_updatetime = 2131361849;

		public static final int detailscreen_warning = 2131361850;

		public static final int dialog_btn_close = 2131362241;

		public static final int dialog_content = 2131361851;

		public static final int dialog_list = 2131361852;

		public static final int digg_img = 2131362250;

		public static final int digg_number_text = 2131362251;

		public static final int disabled = 2131362209;

		public static final int diy_anim_layout = 2131362295;

		public static final int diy_bg_sorce_img = 2131362273;

		public static final int diy_bg_sorce_item_main_container = 2131362290;

		public static final int diy_bg_sorce_item_more_container = 2131362291;

		public static final int diy_bg_sorce_row1 = 2131362272;

		public static final int diy_bg_sorce_row2 = 2131362275;

		public static final int diy_bottom_menu_layout = 2131362297;

		public static final int diy_categorys_sorce_list = 2131362294;

		public static final int diy_control_layout = 2131362296;

		public static final int diy_crop_img_ok = 2131362270;

		public static final int diy_crop_img_rotate = 2131362269;

		public static final int diy_delete_img = 2131362274;

		public static final int diy_delete_sorce_container = 2131362277;

		public static final int diy_delete_type_container = 2131362278;

		public static final int diy_dialog_btn_abandon = 2131362283;

		public static final int diy_dialog_btn_cam = 2131362287;

		public static final int diy_dialog_btn_cancel = 2131362282;

		public static final int diy_dialog_btn_dcmi = 2131362288;

		public static final int diy_dialog_btn_new = 2131362285;

		public static final int diy_dialog_btn_save = 2131362284;

		public static final int diy_dialog_download_img = 2131362281;

		public static final int diy_edit_guide = 2131362289;

		public static final int diy_edit_sence_name = 2131362286;

		public static final int diy_fast_category_text = 2131362292;

		public static final int diy_fast_select_layout = 2131362293;

		public static final int diy_flip_left = 2131362299;

		public static final int diy_flip_right = 2131362300;

		public static final int diy_fragment_container = 2131362298;

		public static final int diy_largefragment_container = 2131362301;

		public static final int diy_popup_tip_text_container = 2131362310;

		public static final int diy_popupwindow_category_list = 2131362302;

		public static final int diy_popupwindow_category_list_item_title = 2131362303;

		public static final int diy_progress_dialog_content = 2131362304;

		public static final int diy_sorce_bg_new_tag = 2131362266;

		public static final int diy_sorce_bg_tag_img = 2131362265;

		public static final int diy_sorce_download_tag_img = 2131362267;

		public static final int diy_sorce_grid = 2131362307;

		public static final int diy_sorce_grid_container = 2131362306;

		public static final int diy_sorce_img = 2131362263;

		public static final int diy_sorce_item_progress = 2131362264;

		public static final int diy_sorce_list_section_indicator = 2131362308;

		public static final int diy_sorce_list_section_title = 2131362309;

		public static final int diy_spinner_top_bar = 2131362305;

		public static final int diy_top_back_btn = 2131362311;

		public static final int diy_top_bar = 2131362276;

		public static final int diy_top_component_list_btn = 2131362313;

		public static final int diy_top_save_btn = 2131362314;

		public static final int diy_top_sence_name_spinner_indicator = 2131362319;

		public static final int diy_top_sence_name_text = 2131362312;

		public static final int diy_type_btn_img = 2131362316;

		public static final int diy_type_btn_tag = 2131362318;

		public static final int diy_type_btn_title = 2131362317;

		public static final int diy_type_num_text = 2131362280;

		public static final int diy_type_title_text = 2131362279;

		public static final int donate_with_google = 2131362233;

		public static final int downpull_image = 2131361853;

		public static final int downpull_progress = 2131361854;

		public static final int downpull_text = 2131361855;

		public static final int downpull_time = 2131361856;

		public static final int empty_flag = 2131361857;

		public static final int empty_msg = 2131361858;

		public static final int et_email = 2131361859;

		public static final int et_info = 2131361860;

		public static final int et_nickname = 2131361861;

		public static final int et_password = 2131361862;

		public static final int faq_webview = 2131361863;

		public static final int fastappsetting_headtitle_applist = 2131361864;

		public static final int fastappsetting_headtitle_applist_layout = 2131361865;

		public static final int fastappsetting_headtitle_sprite = 2131361866;

		public static final int fastappsetting_headtitle_sprite_layout = 2131361867;

		public static final int feedback_list = 2131361868;

		public static final int feedback_tag_dialog_btn_facebook = 2131362243;

		public static final int feedback_tag_dialog_btn_rate = 2131362245;

		public static final int feedback_tag_dialog_btn_rate_containter = 2131362244;

		public static final int feedback_tag_dialog_btn_send_email = 2131362242;

		public static final int feedback_tel = 2131361869;

		public static final int feedback_text = 2131361870;

		public static final int figure_code_lock = 2131361871;

		public static final int fileName = 2131361872;

		public static final int fl_inner = 2131362355;

		public static final int fl_progress = 2131362359;

		public static final int flip = 2131362215;

		public static final int float_digital = 2131362326;

		public static final int float_light = 2131362328;

		public static final int float_memory_num = 2131362324;

		public static final int float_memory_progress = 2131362323;

		public static final int float_voice = 2131362327;

		public static final int float_wifi = 2131362325;

		public static final int frameLayout1 = 2131362345;

		public static final int glock = 2131361873;

		public static final int grayscale = 2131362235;

		public static final int grid_interview = 2131361874;

		public static final int grid_localview = 2131361875;

		public static final int gridscene_ad_barlayout = 2131361876;

		public static final int gridscene_ad_content = 2131361877;

		public static final int gridscene_ad_image = 2131361878;

		public static final int gridscene_ad_left_button = 2131361879;

		public static final int gridscene_ad_right_button = 2131361880;

		public static final int gridscene_ad_title = 2131361881;

		public static final int gridscene_ad_view_layout = 2131361882;

		public static final int gridscene_classiftyimage = 2131361883;

		public static final int gridscene_image = 2131361884;

		public static final int gridscene_maintitle = 2131361885;

		public static final int gridscene_name = 2131361886;

		public static final int gridscene_notcnon_regetbutton = 2131361887;

		public static final int gridscene_notconn_layout = 2131361888;

		public static final int gridscene_pullrefresh = 2131361889;

		public static final int gridscene_recommand_button = 2131361890;

		public static final int gridscene_recommand_image = 2131361891;

		public static final int gridscene_recommand_scenecontent = 2131361892;

		public static final int gridscene_recommand_scenename = 2131361893;

		public static final int gridscene_recommand_view_layout = 2131361894;

		public static final int gridscene_recommandindex = 2131361895;

		public static final int gridscene_select = 2131361896;

		public static final int gridscene_text = 2131361897;

		public static final int gridscene_viewpager = 2131361898;

		public static final int gridview = 2131361899;

		public static final int group_app_update = 2131362351;

		public static final int group_close_system_lock = 2131362350;

		public static final int group_common = 2131361900;

		public static final int group_common_content = 2131361901;

		public static final int group_fast_enter = 2131361902;

		public static final int group_lock_switch = 2131361903;

		public static final int group_night_mode = 2131361904;

		public static final int group_personal = 2131361905;

		public static final int group_sound_lock = 2131361906;

		public static final int group_support = 2131361907;

		public static final int guide_imageview = 2131361908;

		public static final int guide_setting = 2131361909;

		public static final int guide_start = 2131361910;

		public static final int guide_view_layout = 2131361911;

		public static final int guide_viewpager = 2131361912;

		public static final int headtitle_lockswitch = 2131361913;

		public static final int headtitle_suggestion = 2131361914;

		public static final int holo_dark = 2131362221;

		public static final int holo_light = 2131362222;

		public static final int home_app_icon = 2131362331;

		public static final int home_app_name = 2131362332;

		public static final int homesetting_headtitle_lock_layout = 2131361915;

		public static final int horizontal = 2131362237;

		public static final int hybrid = 2131362200;

		public static final int icon_image = 2131362337;

		public static final int id_about_us = 2131361916;

		public static final int id_advance = 2131361917;

		public static final int id_app_wigdet = 2131361918;

		public static final int id_arrow = 2131361919;

		public static final int id_attention = 2131361920;

		public static final int id_autodownload_update_in_wifi = 2131361921;

		public static final int id_avatar_graph_view = 2131361922;

		public static final int id_change_bg_in_wifi = 2131361923;

		public static final int id_check_version = 2131361924;

		public static final int id_choice_tag = 2131361925;

		public static final int id_close_music_vib_in_low_battery = 2131361926;

		public static final int id_close_net_in_low_battery = 2131361927;

		public static final int id_close_sleep_time_set = 2131361928;

		public static final int id_close_sys_locker = 2131361929;

		public static final int id_emergency_lock = 2131361930;

		public static final int id_fast_setting_light = 2131361931;

		public static final int id_fast_setting_model = 2131361932;

		public static final int id_fast_setting_phone_net = 2131361933;

		public static final int id_fast_setting_set = 2131361934;

		public static final int id_fast_setting_sound = 2131361935;

		public static final int id_fast_setting_wifi = 2131361936;

		public static final int id_feed_back = 2131361937;

		public static final int id_good_comment = 2131361938;

		public static final int id_graph_view = 2131361939;

		public static final int id_grid_view = 2131361940;

		public static final int id_header_content = 2131361941;

		public static final int id_home_or_destop = 2131361942;

		public static final int id_icon = 2131361943;

		public static final int id_listview = 2131361944;

		public static final int id_lock_menu = 2131361945;

		public static final int id_lock_sound_set = 2131361946;

		public static final int id_name = 2131361947;

		public static final int id_notice = 2131361948;

		public static final int id_notify_setting = 2131361949;

		public static final int id_open_sleep_time_set = 2131361950;

		public static final int id_open_sprite = 2131361951;

		public static final int id_plug_in = 2131361952;

		public static final int id_progress = 2131361953;

		public static final int id_pwd_digital = 2131361954;

		public static final int id_pwd_graph = 2131361955;

		public static final int id_pwd_path = 2131361956;

		public static final int id_ques = 2131361957;

		public static final int id_quick_app = 2131361958;

		public static final int id_quick_camera = 2131361959;

		public static final int id_quick_music = 2131361960;

		public static final int id_quick_sms = 2131361961;

		public static final int id_quick_tel = 2131361962;

		public static final int id_quick_torch = 2131361963;

		public static final int id_receive_notification = 2131361964;

		public static final int id_recommend = 2131361965;

		public static final int id_request_data_in_wifi = 2131361966;

		public static final int id_sel_add_app = 2131361967;

		public static final int id_select_channel = 2131361968;

		public static final int id_set_music_app = 2131361969;

		public static final int id_set_pwd_secret = 2131361970;

		public static final int id_set_quick_app = 2131361971;

		public static final int id_set_vib_mic = 2131361972;

		public static final int id_show_float_view = 2131361973;

		public static final int id_show_sms_content = 2131361974;

		public static final int id_sleep_lock_set = 2131361975;

		public static final int id_sprite_lock = 2131361976;

		public static final int id_sprite_pic_sel = 2131361977;

		public static final int id_sprite_show_type = 2131361978;

		public static final int id_unlock_vib_set = 2131361979;

		public static final int id_weather_location_auto = 2131361980;

		public static final int id_weather_set_city = 2131361981;

		public static final int id_weather_setting = 2131361982;

		public static final int id_weather_show_type = 2131361983;

		public static final int id_weather_update_delay = 2131361984;

		public static final int imageView = 2131361985;

		public static final int imageView1 = 2131361986;

		public static final int img_apply_flag = 2131361987;

		public static final int img_back = 2131361988;

		public static final int img_delete = 2131362381;

		public static final int img_delete_flag = 2131361989;

		public static final int img_download_status = 2131361990;

		public static final int img_flag = 2131361991;

		public static final int img_icon = 2131361992;

		public static final int img_intalled_status = 2131361993;

		public static final int img_new_flag = 2131361994;

		public static final int img_person_info = 2131361995;

		public static final int img_rating = 2131361996;

		public static final int img_shader = 2131361997;

		public static final int img_share = 2131361998;

		public static final int img_tag_flag = 2131361999;

		public static final int img_update_flag = 2131362000;

		public static final int imgloading = 2131362001;

		public static final int indicator = 2131362339;

		public static final int inter_gridscene_gridview = 2131362002;

		public static final int item_addmove = 2131362003;

		public static final int item_arrow = 2131362004;

		public static final int item_back = 2131362005;

		public static final int item_check_result = 2131362006;

		public static final int item_clear_destop = 2131362007;

		public static final int item_comit = 2131362008;

		public static final int item_icon = 2131362334;

		public static final int item_interapp = 2131362009;

		public static final int item_interscene = 2131362010;

		public static final int item_interscene_all = 2131362011;

		public static final int item_interscene_all_top = 2131362012;

		public static final int item_interscene_channel = 2131362013;

		public static final int item_interscene_channel_top = 2131362014;

		public static final int item_interscene_classify = 2131362015;

		public static final int item_interscene_classify_top = 2131362016;

		public static final int item_interscene_moreapp = 2131362017;

		public static final int item_interscene_moreapp_top = 2131362018;

		public static final int item_interscene_recomand = 2131362019;

		public static final int item_interscene_recomand_top = 2131362020;

		public static final int item_localapp = 2131362021;

		public static final int item_localscene = 2131362022;

		public static final int item_mainset = 2131362023;

		public static final int item_menu_arrow = 2131362341;

		public static final int item_officialbbs = 2131362024;

		public static final int item_officialweb = 2131362025;

		public static final int item_seeguide = 2131362026;

		public static final int item_seek = 2131362027;

		public static final int item_set_current_destop = 2131362028;

		public static final int item_set_default_destop = 2131362029;

		public static final int item_sinaweibo = 2131362030;

		public static final int item_subtext = 2131362031;

		public static final int item_switch = 2131362032;

		public static final int item_sysmessage = 2131362033;

		public static final int item_tencentweibo = 2131362034;

		public static final int item_text = 2131362035;

		public static final int item_user_info = 2131362036;

		public static final int item_weixinaccount = 2131362037;

		public static final int iv_coin = 2131362038;

		public static final int iv_edit = 2131362039;

		public static final int iv_level = 2131362040;

		public static final int iv_name = 2131362336;

		public static final int iv_net = 2131362338;

		public static final int iv_rating = 2131362041;

		public static final int launcher_bg2_img = 2131362335;

		public static final int linearLayout1 = 2131362321;

		public static final int linearlayoutapp = 2131362042;

		public static final int listview = 2131362043;

		public static final int ll = 2131362044;

		public static final int loading_circle_view = 2131362346;

		public static final int loading_progress_text = 2131362344;

		public static final int loading_rect_container = 2131362343;

		public static final int local_gridscene_gridview = 2131362045;

		public static final int local_page = 2131362046;

		public static final int lock = 2131362047;

		public static final int logo_image = 2131362048;

		public static final int main_notice = 2131362340;

		public static final int mainsetting_channel = 2131362049;

		public static final int mainsetting_channel_layout = 2131362050;

		public static final int mainsetting_maintitle = 2131362051;

		public static final int mainsetting_recommandindex = 2131362052;

		public static final int mainsetting_singletitle = 2131362053;

		public static final int mainsetting_supportus_layout = 2131362054;

		public static final int mainsetting_test = 2131362055;

		public static final int mainsetting_test_layout = 2131362056;

		public static final int mainsetting_viewpager = 2131362057;

		public static final int manualOnly = 2131362210;

		public static final int match_parent = 2131362228;

		public static final int menu_content = 2131362058;

		public static final int menu_content_content = 2131362059;

		public static final int menu_flag = 2131362060;

		public static final int menu_flag_content = 2131362061;

		public static final int message = 2131362062;

		public static final int monochrome = 2131362236;

		public static final int morescene_gridview = 2131362063;

		public static final int morescene_pullrefresh = 2131362064;

		public static final int morescene_title = 2131362065;

		public static final int myscroll = 2131362066;

		public static final int negativeButton = 2131362067;

		public static final int neutralButton = 2131362068;

		public static final int new_theme_list_item_group_indicator = 2131362389;

		public static final int new_theme_list_item_group_title = 2131362388;

		public static final int new_themes_fragment_container = 2131362352;

		public static final int no_click = 2131362206;

		public static final int none = 2131362199;

		public static final int normal = 2131362201;

		public static final int notice_cancel = 2131362349;

		public static final int notice_content = 2131362348;

		public static final int notice_icon = 2131362347;

		public static final int notice_night_mode = 2131362069;

		public static final int notice_sound_lock = 2131362070;

		public static final int number_code_lock = 2131362071;

		public static final int off = 2131362194;

		public static final int on = 2131362195;

		public static final int onTouch = 2131362196;

		public static final int online_page = 2131362072;

		public static final int oppo_supportus = 2131362073;

		public static final int page_action = 2131362074;

		public static final int pager = 2131362380;

		public static final int password_btn_0 = 2131362075;

		public static final int password_btn_1 = 2131362076;

		public static final int password_btn_2 = 2131362077;

		public static final int password_btn_3 = 2131362078;

		public static final int password_btn_4 = 2131362079;

		public static final int password_btn_5 = 2131362080;

		public static final int password_btn_6 = 2131362081;

		public static final int password_btn_7 = 2131362082;

		public static final int password_btn_8 = 2131362083;

		public static final int password_btn_9 = 2131362084;

		public static final int password_btn_cancel = 2131362085;

		public static final int password_btn_del = 2131362086;

		public static final int password_edit = 2131362087;

		public static final int pb_progress = 2131362088;

		public static final int pb_wait = 2131362089;

		public static final int picture_button = 2131362090;

		public static final int picture_view = 2131362091;

		public static final int pmt_fragment_choice_app_container = 2131362353;

		public static final int positiveButton = 2131362092;

		public static final int pref_item_icon = 2131362333;

		public static final int production = 2131362223;

		public static final int progress = 2131362093;

		public static final int pullDownFromTop = 2131362211;

		public static final int pullFromEnd = 2131362212;

		public static final int pullFromStart = 2131362213;

		public static final int pullUpFromBottom = 2131362214;

		public static final int pull_refresh_grid = 2131362094;

		public static final int pull_refresh_list = 2131362330;

		public static final int pull_to_refresh_custom_loading = 2131362358;

		public static final int pull_to_refresh_header = 2131362095;

		public static final int pull_to_refresh_image = 2131362356;

		public static final int pull_to_refresh_progress = 2131362357;

		public static final int pull_to_refresh_sub_text = 2131362361;

		public static final int pull_to_refresh_text = 2131362360;

		public static final int qigame_detailscene_viewitem_layout = 2131362096;

		public static final int qigame_gridscene_inter_screen_layout = 2131362097;

		public static final int qigame_hard_num = 2131362098;

		public static final int ram_text = 2131362320;

		public static final int rate = 2131362099;

		public static final int removeapp_list = 2131362100;

		public static final int removeapp_tip = 2131362101;

		public static final int rl_1 = 2131362102;

		public static final int rl_2 = 2131362103;

		public static final int rl_3 = 2131362104;

		public static final int rl_4 = 2131362105;

		public static final int rl_5 = 2131362106;

		public static final int rl_agree = 2131362107;

		public static final int rl_auto_login = 2131362108;

		public static final int rl_back = 2131362109;

		public static final int rl_banner = 2131362110;

		public static final int rl_bottom = 2131362111;

		public static final int rl_btn = 2131362112;

		public static final int rl_center = 2131362113;

		public static final int rl_content = 2131362114;

		public static final int rl_divider = 2131362115;

		public static final int rl_download = 2131362116;

		public static final int rl_empty = 2131362117;

		public static final int rl_flag = 2131362118;

		public static final int rl_icon = 2131362119;

		public static final int rl_info = 2131362120;

		public static final int rl_lab = 2131362121;

		public static final int rl_left = 2131362122;

		public static final int rl_notice_bind_email = 2131362123;

		public static final int rl_pager_num = 2131362124;

		public static final int rl_right = 2131362125;

		public static final int rl_setting = 2131362126;

		public static final int rl_top = 2131362127;

		public static final int rotate = 2131362216;

		public static final int sandbox = 2131362224;

		public static final int satellite = 2131362202;

		public static final int scrollview = 2131362128;

		public static final int selectionDetails = 2131362227;

		public static final int seniorsetting_headtitle_appnetsetting_layout = 2131362129;

		public static final int seniorsetting_headtitle_delaylock = 2131362130;

		public static final int seniorsetting_headtitle_delaylock_layout = 2131362131;

		public static final int seniorsetting_headtitle_energysaving_layout = 2131362132;

		public static final int seniorsetting_headtitle_lowbattery = 2131362133;

		public static final int seniorsetting_headtitle_morelock_layout = 2131362134;

		public static final int seniorsetting_headtitle_userexperience = 2131362135;

		public static final int seniorsetting_headtitle_userexperience_layout = 2131362136;

		public static final int seniorsetting_headtitle_weather = 2131362246;

		public static final int seniorsetting_headtitle_weather_layout = 2131362247;

		public static final int setting_headtitle_functionsetting = 2131362137;

		public static final int setting_headtitle_functionsetting_layout = 2131362138;

		public static final int setting_headtitle_lockswitch_layout = 2131362139;

		public static final int setting_headtitle_set_pwd = 2131362140;

		public static final int setting_headtitle_suggestion_layout = 2131362141;

		public static final int setting_headtitle_weathersetting_layout = 2131362142;

		public static final int shape_bacground = 2131362391;

		public static final int share_btn = 2131362143;

		public static final int share_dialog_bottom_layout = 2131362367;

		public static final int share_dialog_cancel = 2131362368;

		public static final int share_dialog_middle_layout = 2131362369;

		public static final int share_dialog_middle_list = 2131362370;

		public static final int share_dialog_title_layout = 2131362365;

		public static final int share_dialog_title_text = 2131362366;

		public static final int shop_guide_btn_close_system_lock = 2131362379;

		public static final int shop_guide_btn_skip = 2131362373;

		public static final int shop_guide_container = 2131362144;

		public static final int shop_guide_indicator = 2131362372;

		public static final int shop_guide_last_container = 2131362377;

		public static final int shop_guide_pager = 2131362371;

		public static final int shop_guide_pager_item_desc = 2131362376;

		public static final int shop_guide_pager_item_image = 2131362374;

		public static final int shop_guide_pager_item_title = 2131362375;

		public static final int shop_guide_setting_title = 2131362378;

		public static final int showimage = 2131362145;

		public static final int soundsetting_headtitle_nightmode_layout = 2131362146;

		public static final int soundsetting_headtitle_soundvibrateswitch_layout = 2131362147;

		public static final int strict_sandbox = 2131362225;

		public static final int subject_banner = 2131362148;

		public static final int subject_desc = 2131362149;

		public static final int subject_name = 2131362150;

		public static final int sysmessage_list = 2131362151;

		public static final int system = 2131362207;

		public static final int tab1_flag = 2131362152;

		public static final int tab2_flag = 2131362153;

		public static final int tab3_flag = 2131362154;

		public static final int tab_content = 2131362155;

		public static final int tab_line = 2131362156;

		public static final int tag_title_text = 2131362382;

		public static final int tag_title_text_indicator = 2131362383;

		public static final int terrain = 2131362203;

		public static final int textView = 2131362157;

		public static final int textView1 = 2131362322;

		public static final int textViewMsg = 2131362158;

		public static final int textViewMsgTitle = 2131362159;

		public static final int theme_detail_bottom_btn_diy = 2131362363;

		public static final int theme_detail_bottom_btn_diy_container = 2131362362;

		public static final int theme_detail_screenshot_img = 2131362240;

		public static final int theme_list_item_img_container = 2131362364;

		public static final int theme_list_item_name = 2131362160;

		public static final int title = 2131362161;

		public static final int top = 2131362220;

		public static final int top_list_section_indicator = 2131362384;

		public static final int top_list_section_more = 2131362387;

		public static final int top_list_section_title = 2131362385;

		public static final int top_list_section_type_icon = 2131362386;

		public static final int toptitle_netsetting = 2131362162;

		public static final int triangle = 2131362217;

		public static final int tsc_aListView = 2131362163;

		public static final int tv_1 = 2131362164;

		public static final int tv_2 = 2131362165;

		public static final int tv_3 = 2131362166;

		public static final int tv_4 = 2131362167;

		public static final int tv_author = 2131362168;

		public static final int tv_coin = 2131362169;

		public static final int tv_desc = 2131362170;

		public static final int tv_download_num = 2131362171;

		public static final int tv_email = 2131362172;

		public static final int tv_forgot_password = 2131362173;

		public static final int tv_lab = 2131362174;

		public static final int tv_lab_desc = 2131362175;

		public static final int tv_lab_hard_level = 2131362176;

		public static final int tv_lab_rating = 2131362177;

		public static final int tv_lab_recommend = 2131362178;

		public static final int tv_name = 2131362179;

		public static final int tv_nickname = 2131362180;

		public static final int tv_notice_bind_email = 2131362181;

		public static final int tv_progress = 2131362182;

		public static final int tv_size = 2131362183;

		public static final int tv_theme_name = 2131362184;

		public static final int tv_time = 2131362185;

		public static final int tv_update_time = 2131362186;

		public static final int tv_version = 2131362187;

		public static final int underline = 2131362218;

		public static final int update_time = 2131362188;

		public static final int uppull_image = 2131362189;

		public static final int uppull_progress = 2131362190;

		public static final int uppull_text = 2131362191;

		public static final int vertical = 2131362238;

		public static final int viewpager = 2131362192;

		public static final int webview = 2131362193;

		public static final int wrap_content = 2131362229;

	}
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
/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE. 0x7f is the package byte, 02 is
 * the type byte these entries share, and the low 16 bits are the entry index. The indexes run from
 * 0x0000 to 0x01df without gaps, so there are 480 entries. Every value must match the entry with
 * the same name in the app's packaged resource table. A mismatch loads a different image or throws
 * Resources.NotFoundException at runtime.
 */
    public static final class drawable {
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
}
