/*
 * Declares a flat table of named int identifier constants, with no methods, no logic and no
 * instance state. Every field is public static final and set from an int literal, so each is a
 * compile-time constant that javac copies into every class that reads it; changing a value here
 * has no effect on those classes until they are compiled again. No two fields share a value. Most
 * fields form one run of consecutive values in case-sensitive name order, while the later fields
 * keep their own ranges and appear out of numeric order. Readers depend only on each field's
 * value, never on where it sits in the file.
 */
package com.ralvavex.screen.lock.screenlock;

/**
 * Final and made only of static constants, so it is never subclassed and an instance would carry
 * nothing; every member is reached through the class name.
 */
public final class R$id
{
    /**
     * Opens the main run, which climbs by exactly one per name from 2131361792 here to 2131362193
     * at webview, which is 402 values in all; for example, DIYToast is this value plus one.
     */
    public static final int ArrowLink = 2131361792;
    /**
     * Placed by name among the uppercase entries, but its value 2131362249 belongs to the later
     * range, one above ImageView_image; the main run skips it, so DIYToast still follows ArrowLink
     * directly.
     */
    public static final int CropOverlayView = 2131362249;
    public static final int DIYToast = 2131361793;
    public static final int FeedBackArrow = 2131361794;
    public static final int FeedBackContent = 2131361795;
    public static final int FeedBackTime = 2131361796;
    /**
     * Also out of the main run: 2131362248 sits just below CropOverlayView, and FeedBackTime
     * before it and RemoveAppIcon after it stay consecutive (2131361796, 2131361797).
     */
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
    /**
     * Lowercase names start here because the order is case-sensitive, with every uppercase name
     * first; the values run on without a gap from ToastText at 2131361805 to this one at
     * 2131361806.
     */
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
    public static final int btn_cancel = 2131361818;
    public static final int btn_confirm = 2131361819;
    public static final int btn_down = 2131361820;
    public static final int btn_name = 2131361821;
    public static final int btn_update = 2131361822;
    public static final int checkBox = 2131361823;
    public static final int codesetting_headtitle_emeryunlock = 2131361824;
    public static final int codesetting_headtitle_emeryunlock_layout = 2131361825;
    public static final int codesetting_headtitle_enter_layout = 2131361826;
    public static final int codesetting_headtitle_private = 2131361827;
    public static final int codesetting_headtitle_private_layout = 2131361828;
    public static final int codesetting_headtitle_setting_layout = 2131361829;
    public static final int content = 2131361830;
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
    public static final int dialog_content = 2131361851;
    public static final int dialog_list = 2131361852;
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
    public static final int feedback_tel = 2131361869;
    public static final int feedback_text = 2131361870;
    public static final int figure_code_lock = 2131361871;
    public static final int fileName = 2131361872;
    public static final int glock = 2131361873;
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
    public static final int homesetting_headtitle_lock_layout = 2131361915;
    /**
     * The id_ names form a consecutive block from 2131361916 here to 2131361984 at
     * id_weather_update_delay, 69 values, since no name outside the prefix falls between them in
     * sort order.
     */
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
    /**
     * Case-sensitive order puts imageView and imageView1 after every id_ name, because 'm' sorts
     * after 'd'; the run continues from 2131361984 to 2131361985.
     */
    public static final int imageView = 2131361985;
    public static final int imageView1 = 2131361986;
    public static final int img_apply_flag = 2131361987;
    public static final int img_back = 2131361988;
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
    /**
     * imgloading comes after all img_ names because '_' sorts before 'l'; its value 2131362001
     * follows img_update_flag at 2131362000.
     */
    public static final int imgloading = 2131362001;
    public static final int inter_gridscene_gridview = 2131362002;
    public static final int item_addmove = 2131362003;
    public static final int item_arrow = 2131362004;
    public static final int item_back = 2131362005;
    public static final int item_check_result = 2131362006;
    public static final int item_clear_destop = 2131362007;
    public static final int item_comit = 2131362008;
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
    public static final int iv_rating = 2131362041;
    public static final int linearlayoutapp = 2131362042;
    public static final int listview = 2131362043;
    public static final int ll = 2131362044;
    public static final int local_gridscene_gridview = 2131362045;
    public static final int local_page = 2131362046;
    public static final int lock = 2131362047;
    public static final int logo_image = 2131362048;
    public static final int mainsetting_channel = 2131362049;
    public static final int mainsetting_channel_layout = 2131362050;
    public static final int mainsetting_maintitle = 2131362051;
    public static final int mainsetting_recommandindex = 2131362052;
    public static final int mainsetting_singletitle = 2131362053;
    public static final int mainsetting_supportus_layout = 2131362054;
    public static final int mainsetting_test = 2131362055;
    public static final int mainsetting_test_layout = 2131362056;
    public static final int mainsetting_viewpager = 2131362057;
    public static final int menu_content = 2131362058;
    public static final int menu_content_content = 2131362059;
    public static final int menu_flag = 2131362060;
    public static final int menu_flag_content = 2131362061;
    public static final int message = 2131362062;
    public static final int morescene_gridview = 2131362063;
    public static final int morescene_pullrefresh = 2131362064;
    public static final int morescene_title = 2131362065;
    public static final int myscroll = 2131362066;
    public static final int negativeButton = 2131362067;
    public static final int neutralButton = 2131362068;
    public static final int notice_night_mode = 2131362069;
    public static final int notice_sound_lock = 2131362070;
    public static final int number_code_lock = 2131362071;
    public static final int online_page = 2131362072;
    public static final int oppo_supportus = 2131362073;
    public static final int page_action = 2131362074;
    /**
     * The ten digit keys are consecutive: password_btn_0 is 2131362075 and password_btn_9 is
     * 2131362084, so key N has the value of key 0 plus N (for example key 5 is 2131362080); cancel
     * and del follow at plus 10 and plus 11.
     */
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
    public static final int positiveButton = 2131362092;
    public static final int progress = 2131362093;
    public static final int pull_refresh_grid = 2131362094;
    public static final int pull_to_refresh_header = 2131362095;
    public static final int qigame_detailscene_viewitem_layout = 2131362096;
    public static final int qigame_gridscene_inter_screen_layout = 2131362097;
    public static final int qigame_hard_num = 2131362098;
    public static final int rate = 2131362099;
    public static final int removeapp_list = 2131362100;
    public static final int removeapp_tip = 2131362101;
    /**
     * rl_1 to rl_5 take 2131362102 to 2131362106 in numeric order, so the digit suffix and the
     * value rise together.
     */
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
    public static final int scrollview = 2131362128;
    public static final int seniorsetting_headtitle_appnetsetting_layout = 2131362129;
    public static final int seniorsetting_headtitle_delaylock = 2131362130;
    public static final int seniorsetting_headtitle_delaylock_layout = 2131362131;
    public static final int seniorsetting_headtitle_energysaving_layout = 2131362132;
    public static final int seniorsetting_headtitle_lowbattery = 2131362133;
    public static final int seniorsetting_headtitle_morelock_layout = 2131362134;
    public static final int seniorsetting_headtitle_userexperience = 2131362135;
    public static final int seniorsetting_headtitle_userexperience_layout = 2131362136;
    public static final int setting_headtitle_functionsetting = 2131362137;
    public static final int setting_headtitle_functionsetting_layout = 2131362138;
    public static final int setting_headtitle_lockswitch_layout = 2131362139;
    public static final int setting_headtitle_set_pwd = 2131362140;
    public static final int setting_headtitle_suggestion_layout = 2131362141;
    public static final int setting_headtitle_weathersetting_layout = 2131362142;
    public static final int share_btn = 2131362143;
    public static final int shop_guide_container = 2131362144;
    public static final int showimage = 2131362145;
    public static final int soundsetting_headtitle_nightmode_layout = 2131362146;
    public static final int soundsetting_headtitle_soundvibrateswitch_layout = 2131362147;
    public static final int subject_banner = 2131362148;
    public static final int subject_desc = 2131362149;
    public static final int subject_name = 2131362150;
    public static final int sysmessage_list = 2131362151;
    /**
     * tab1_flag to tab3_flag are consecutive at 2131362152, 2131362153 and 2131362154, and they
     * are followed at once by tab_content, since digits sort before '_'.
     */
    public static final int tab1_flag = 2131362152;
    public static final int tab2_flag = 2131362153;
    public static final int tab3_flag = 2131362154;
    public static final int tab_content = 2131362155;
    public static final int tab_line = 2131362156;
    public static final int textView = 2131362157;
    public static final int textViewMsg = 2131362158;
    public static final int textViewMsgTitle = 2131362159;
    public static final int theme_list_item_name = 2131362160;
    public static final int title = 2131362161;
    public static final int toptitle_netsetting = 2131362162;
    public static final int tsc_aListView = 2131362163;
    /**
     * tv_1 to tv_4 run 2131362164 to 2131362167 ahead of the other tv_ names, again because digits
     * sort before letters.
     */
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
    public static final int update_time = 2131362188;
    public static final int uppull_image = 2131362189;
    public static final int uppull_progress = 2131362190;
    public static final int uppull_text = 2131362191;
    public static final int viewpager = 2131362192;
    /**
     * Last member of the main run at 2131362193; every field after this point holds a value above
     * it, and source order no longer follows value order.
     */
    public static final int webview = 2131362193;
    /**
     * Listed first in the later group but holds 2131362199, above off, on and onTouch that follow
     * it at 2131362194 to 2131362196; no field here takes 2131362197 or 2131362198.
     */
    public static final int none = 2131362199;
    public static final int off = 2131362194;
    public static final int on = 2131362195;
    public static final int onTouch = 2131362196;
    /**
     * Listed before click_back and click_setting (2131362204, 2131362205) although its value
     * 2131362206 is higher; no field takes 2131362200 to 2131362203.
     */
    public static final int no_click = 2131362206;
    public static final int click_back = 2131362204;
    public static final int click_setting = 2131362205;
    public static final int system = 2131362207;
    /**
     * disabled, manualOnly and the four pull names that follow form one block from 2131362209 to
     * 2131362214, with flip at 2131362215 continuing it.
     */
    public static final int disabled = 2131362209;
    public static final int manualOnly = 2131362210;
    public static final int pullDownFromTop = 2131362211;
    public static final int pullFromEnd = 2131362212;
    public static final int pullFromStart = 2131362213;
    public static final int pullUpFromBottom = 2131362214;
    public static final int flip = 2131362215;
    public static final int rotate = 2131362216;
    public static final int triangle = 2131362217;
    public static final int underline = 2131362218;
    /**
     * bottom and top end a consecutive stretch at 2131362219 and 2131362220, and both, listed
     * after them, holds the lower 2131362208 that fills the slot between system and disabled.
     */
    public static final int bottom = 2131362219;
    public static final int top = 2131362220;
    public static final int both = 2131362208;
    /**
     * Jumps from top at 2131362220 to 2131362237; no field in the class holds a value from
     * 2131362221 to 2131362236.
     */
    public static final int horizontal = 2131362237;
    public static final int vertical = 2131362238;
    /**
     * Starts a rising stretch from 2131362239 that runs, with small reorderings, through the
     * designer and diy_ names; ImageView_image and CropOverlayView fill 2131362248 and 2131362249
     * within it.
     */
    public static final int add_diy_sence_item = 2131362239;
    /**
     * Listed before theme_detail_screenshot_img yet one above it: this is 2131362241 and that is
     * 2131362240.
     */
    public static final int dialog_btn_close = 2131362241;
    public static final int theme_detail_screenshot_img = 2131362240;
    public static final int feedback_tag_dialog_btn_send_email = 2131362242;
    public static final int feedback_tag_dialog_btn_facebook = 2131362243;
    public static final int feedback_tag_dialog_btn_rate_containter = 2131362244;
    public static final int feedback_tag_dialog_btn_rate = 2131362245;
    public static final int seniorsetting_headtitle_weather = 2131362246;
    public static final int seniorsetting_headtitle_weather_layout = 2131362247;
    /**
     * The designer_ names take 2131362252 to 2131362262 in listed order; digg_img and
     * digg_number_text, listed after them, hold the lower 2131362250 and 2131362251.
     */
    public static final int designer_bg = 2131362252;
    public static final int designer_avatar = 2131362253;
    public static final int designer_btn_feedback = 2131362254;
    public static final int designer_item_container = 2131362255;
    public static final int designer_item_bg = 2131362256;
    public static final int designer_item_avatar = 2131362257;
    public static final int designer_item_author_name = 2131362258;
    public static final int designer_item_btn_digg = 2131362259;
    public static final int designer_item_btn_lookup = 2131362260;
    public static final int designer_item_more_icon = 2131362261;
    public static final int designer_item_first_theme = 2131362262;
    public static final int digg_img = 2131362250;
    public static final int digg_number_text = 2131362251;
    /**
     * The diy_sorce names continue the stretch at 2131362263 to 2131362267, and bottom_layout
     * follows at 2131362268.
     */
    public static final int diy_sorce_img = 2131362263;
    public static final int diy_sorce_item_progress = 2131362264;
    public static final int diy_sorce_bg_tag_img = 2131362265;
    public static final int diy_sorce_bg_new_tag = 2131362266;
    public static final int diy_sorce_download_tag_img = 2131362267;
    public static final int bottom_layout = 2131362268;
    public static final int diy_crop_img_rotate = 2131362269;
    public static final int diy_crop_img_ok = 2131362270;
    public static final int crop_image_view = 2131362271;
    public static final int diy_bg_sorce_row1 = 2131362272;
    public static final int diy_bg_sorce_img = 2131362273;
    public static final int diy_delete_img = 2131362274;
    public static final int diy_bg_sorce_row2 = 2131362275;
    public static final int diy_top_bar = 2131362276;
    public static final int diy_delete_sorce_container = 2131362277;
    public static final int diy_delete_type_container = 2131362278;
    public static final int diy_type_title_text = 2131362279;
    public static final int diy_type_num_text = 2131362280;
    public static final int diy_dialog_download_img = 2131362281;
    public static final int diy_dialog_btn_cancel = 2131362282;
    public static final int diy_dialog_btn_abandon = 2131362283;
    public static final int diy_dialog_btn_save = 2131362284;
    public static final int diy_dialog_btn_new = 2131362285;
    public static final int diy_edit_sence_name = 2131362286;
    public static final int diy_dialog_btn_cam = 2131362287;
    public static final int diy_dialog_btn_dcmi = 2131362288;
    public static final int diy_edit_guide = 2131362289;
    public static final int diy_bg_sorce_item_main_container = 2131362290;
    public static final int diy_bg_sorce_item_more_container = 2131362291;
    public static final int diy_fast_category_text = 2131362292;
    public static final int diy_fast_select_layout = 2131362293;
    public static final int diy_categorys_sorce_list = 2131362294;
    public static final int diy_anim_layout = 2131362295;
    public static final int diy_control_layout = 2131362296;
    public static final int diy_bottom_menu_layout = 2131362297;
    public static final int diy_fragment_container = 2131362298;
    public static final int diy_flip_left = 2131362299;
    public static final int diy_flip_right = 2131362300;
    public static final int diy_largefragment_container = 2131362301;
    public static final int diy_popupwindow_category_list = 2131362302;
    public static final int diy_popupwindow_category_list_item_title = 2131362303;
    public static final int diy_progress_dialog_content = 2131362304;
    public static final int diy_spinner_top_bar = 2131362305;
    public static final int diy_sorce_grid_container = 2131362306;
    public static final int diy_sorce_grid = 2131362307;
    public static final int diy_sorce_list_section_indicator = 2131362308;
    public static final int diy_sorce_list_section_title = 2131362309;
    public static final int diy_popup_tip_text_container = 2131362310;
    public static final int diy_top_back_btn = 2131362311;
    public static final int diy_top_sence_name_text = 2131362312;
    public static final int diy_top_component_list_btn = 2131362313;
    public static final int diy_top_save_btn = 2131362314;
    /**
     * Skips one value: diy_top_save_btn above holds 2131362314 and this holds 2131362316, and no
     * field holds 2131362315; the stretch ends at 2131362319 with
     * diy_top_sence_name_spinner_indicator.
     */
    public static final int diy_type_btn_img = 2131362316;
    public static final int diy_type_btn_title = 2131362317;
    public static final int diy_type_btn_tag = 2131362318;
    public static final int diy_top_sence_name_spinner_indicator = 2131362319;
    /**
     * Starts the final group, whose values lie between 2131362330 and 2131362391 and appear in no
     * numeric order; pager takes 2131362380.
     */
    public static final int pager = 2131362380;
    /**
     * 2131362391 is the highest value in the class.
     */
    public static final int shape_bacground = 2131362391;
    /**
     * Listed before shop_guide_pager but one above it (2131362372 against 2131362371); the other
     * shop_guide_ names that follow run on from 2131362373 to 2131362379.
     */
    public static final int shop_guide_indicator = 2131362372;
    public static final int shop_guide_pager = 2131362371;
    public static final int shop_guide_btn_skip = 2131362373;
    public static final int shop_guide_pager_item_image = 2131362374;
    public static final int shop_guide_pager_item_title = 2131362375;
    public static final int shop_guide_pager_item_desc = 2131362376;
    public static final int shop_guide_last_container = 2131362377;
    public static final int shop_guide_setting_title = 2131362378;
    public static final int shop_guide_btn_close_system_lock = 2131362379;
    /**
     * tag_title_text to agreement_content climb by one from 2131362382 to 2131362390; img_delete,
     * listed later, holds 2131362381, the value between pager and this one.
     */
    public static final int tag_title_text = 2131362382;
    public static final int tag_title_text_indicator = 2131362383;
    public static final int top_list_section_indicator = 2131362384;
    public static final int top_list_section_title = 2131362385;
    public static final int top_list_section_type_icon = 2131362386;
    public static final int top_list_section_more = 2131362387;
    public static final int new_theme_list_item_group_title = 2131362388;
    public static final int new_theme_list_item_group_indicator = 2131362389;
    public static final int agreement_content = 2131362390;
    public static final int img_delete = 2131362381;
    /**
     * new_themes_fragment_container, pmt_fragment_choice_app_container, accept and fl_inner run
     * 2131362352 to 2131362355 in order.
     */
    public static final int new_themes_fragment_container = 2131362352;
    public static final int pmt_fragment_choice_app_container = 2131362353;
    public static final int accept = 2131362354;
    public static final int fl_inner = 2131362355;
    /**
     * From here to pref_item_icon the values are shuffled within 2131362333 to 2131362344; for
     * example iv_net is 2131362338 and the next name, iv_name, is 2131362336.
     */
    public static final int iv_net = 2131362338;
    public static final int iv_name = 2131362336;
    public static final int launcher_bg2_img = 2131362335;
    public static final int icon_image = 2131362337;
    public static final int loading_rect_container = 2131362343;
    public static final int loading_progress_text = 2131362344;
    public static final int item_menu_arrow = 2131362341;
    public static final int item_icon = 2131362334;
    public static final int indicator = 2131362339;
    /**
     * fl_progress holds 2131362359, which lies between pull_to_refresh_custom_loading at
     * 2131362358 and pull_to_refresh_text at 2131362360, though it is listed well before both.
     */
    public static final int fl_progress = 2131362359;
    public static final int pref_item_icon = 2131362333;
    /**
     * 2131362330 is the lowest value in the final group; no field takes 2131362331 or 2131362332.
     */
    public static final int pull_refresh_list = 2131362330;
    public static final int main_notice = 2131362340;
    public static final int action = 2131362342;
    /**
     * notice_icon, notice_content and notice_cancel take 2131362347 to 2131362349; no field holds
     * 2131362345 or 2131362346, which lie between loading_progress_text and notice_icon.
     */
    public static final int notice_icon = 2131362347;
    public static final int notice_content = 2131362348;
    public static final int notice_cancel = 2131362349;
    public static final int group_close_system_lock = 2131362350;
    public static final int group_app_update = 2131362351;
    /**
     * pull_to_refresh_image, pull_to_refresh_progress and pull_to_refresh_custom_loading run
     * 2131362356 to 2131362358; the two text names below continue at 2131362360 after
     * fl_progress's slot.
     */
    public static final int pull_to_refresh_image = 2131362356;
    public static final int pull_to_refresh_progress = 2131362357;
    public static final int pull_to_refresh_custom_loading = 2131362358;
    public static final int pull_to_refresh_text = 2131362360;
    public static final int pull_to_refresh_sub_text = 2131362361;
    /**
     * The last three fields hold 2131362362 to 2131362364; no field takes 2131362365 to
     * 2131362370, the values between these and shop_guide_pager.
     */
    public static final int theme_detail_bottom_btn_diy_container = 2131362362;
    public static final int theme_detail_bottom_btn_diy = 2131362363;
    public static final int theme_list_item_img_container = 2131362364;
}
