package com.taobao.movie.flutter;

/**
 * Holds the integer id of each view resource, one public static final int per name. The values
 * must agree with the compiled resource table that the runtime looks ids up in. Changing a number
 * here without rebuilding that table makes findViewById and similar lookups return the wrong view
 * or none.
 */
public final class R$id {

    /**
     * These fields are compile-time constants. Java copies their values into every class that
     * reads them, so a changed value takes effect in a caller only after that caller is
     * recompiled.
     */
    public static final int max_window = 2131366846;
    public static final int mcard_container = 2131366847;
    public static final int mcard_header_icon = 2131366848;
    public static final int mcard_header_title = 2131366849;
    public static final int mcard_save_bogo_number = 2131366850;
    public static final int mcard_save_number = 2131366851;
    /**
     * The values are not contiguous: this one jumps from 2131366851 to 2131366856. Ids must
     * therefore be read by name and never computed by adding an offset to a neighbouring id.
     */
    public static final int mcard_top_divider = 2131366856;
    public static final int mcard_top_divider_use_tips = 2131366857;
    public static final int mcard_vip_benefit_container = 2131366858;
    public static final int mcard_vip_tag = 2131366859;
    public static final int mcard_vip_title = 2131366860;
    public static final int media_actions = 2131366861;
    public static final int media_image = 2131366863;
    public static final int media_name = 2131366864;
    public static final int media_name_container = 2131366865;
    public static final int media_next = 2131366867;
    public static final int media_pause = 2131366868;
    public static final int media_time = 2131366870;
    public static final int media_v_tag = 2131366871;
    public static final int media_vod_container = 2131366872;
    public static final int media_want_container = 2131366874;
    public static final int mediaaccount_item_accountdes = 2131366875;
    public static final int mediaaccount_item_accountname = 2131366876;
    public static final int mediaaccount_item_addfavor_area = 2131366877;
    public static final int mediaaccount_item_addfavor_des = 2131366879;
    public static final int mediaaccount_item_addfavor_icon = 2131366880;
    public static final int mediaaccount_item_header = 2131366881;
    public static final int mediaaccount_item_loading_icon = 2131366882;
    public static final int mediaaccount_item_startenjoy_des = 2131366883;
    public static final int mediaaccount_recommendlist_recyclerview = 2131366884;
    public static final int mediaaccount_refreshitem_title = 2131366885;
    public static final int member_auth_right_close = 2131366887;
    public static final int member_auth_tip = 2131366888;
    public static final int member_damai_auth = 2131366894;
    public static final int member_level_bg = 2131366900;
    public static final int member_level_img = 2131366901;
    public static final int member_level_tag = 2131366903;
    public static final int member_taopiaopiao_auth = 2131366910;
    /**
     * Declaration order does not follow numeric order. The match_* and material_* entries start at
     * 2131366825, below every mcard_* and member_* value above them. Nothing may assume the fields
     * are sorted, and a lookup that needs order must sort the values itself.
     */
    public static final int match_header = 2131366825;
    /**
     * No two fields here share a value. A duplicate would make two distinct names resolve to the
     * same view, so any added entry must take a number not yet used.
     */
    public static final int match_parent = 2131366826;
    public static final int material_clock_display = 2131366827;
    public static final int material_clock_face = 2131366828;
    public static final int material_clock_hand = 2131366829;
    public static final int material_clock_period_am_button = 2131366830;
    public static final int material_clock_period_pm_button = 2131366831;
    public static final int material_clock_period_toggle = 2131366832;
    public static final int material_hour_text_input = 2131366833;
    public static final int material_hour_tv = 2131366834;
    public static final int material_label = 2131366835;
    public static final int material_minute_text_input = 2131366836;
    public static final int material_minute_tv = 2131366837;
    public static final int material_textinput_timepicker = 2131366838;
    public static final int material_timepicker_cancel_button = 2131366839;
    public static final int material_timepicker_container = 2131366840;
    public static final int material_timepicker_edit_text = 2131366841;
    public static final int material_timepicker_mode_button = 2131366842;
    public static final int material_timepicker_ok_button = 2131366843;
    public static final int material_timepicker_view = 2131366844;
    public static final int material_value_index = 2131366845;
    /**
     * Spelled as it stands, with the capital letter. Java field names are case-sensitive, so
     * menuList and a lowercase spelling would be different fields.
     */
    public static final int menuList = 2131366920;
    public static final int menu_action1 = 2131366921;
    public static final int menu_action2 = 2131366922;
    public static final int menu_action2_container = 2131366923;
    public static final int menu_action2_text = 2131366924;
    public static final int menu_click_icon = 2131366925;
    public static final int menu_splitter = 2131366926;
    public static final int message = 2131366927;
    public static final int message_scrollView = 2131366931;
    public static final int message_text = 2131366932;
    public static final int middle = 2131366936;
    public static final int min_window = 2131366941;
    public static final int mine_add_address_title_left_icon = 2131366942;
    public static final int mine_address_invalid_close_prompt_tv = 2131366943;
    public static final int mine_address_invalid_prompt_content_tv = 2131366944;
    public static final int mine_address_invalid_prompt_rv = 2131366945;
    public static final int mine_address_item_default_indicator_tv = 2131366946;
    public static final int mine_address_item_default_text_tv = 2131366947;
    public static final int mine_address_item_detail_address_tv = 2131366948;
    public static final int mine_address_item_invalid_indicator_tv = 2131366949;
    public static final int mine_address_item_receiver_basic_ll = 2131366950;
    public static final int mine_address_item_right_indicator_tv = 2131366951;
    public static final int mine_address_item_set_default_ll = 2131366952;
    public static final int mine_address_list_header = 2131366953;
    public static final int mine_address_list_recycler_view = 2131366954;
    public static final int mine_brand_project_1 = 2131366956;
    public static final int mine_brand_project_2 = 2131366957;
    public static final int mine_brand_project_3 = 2131366958;
    public static final int mine_title_left_icon_font_tv = 2131366962;
    public static final int mine_title_right_tv = 2131366963;
    public static final int mine_title_tv = 2131366964;
    public static final int mini = 2131366965;
    public static final int mini_fp_tips = 2131366966;
    public static final int mini_linSimplePwdComponent = 2131366967;
    public static final int mini_spwd_input = 2131366968;
    /**
     * The six *_iv_ ids run 2131366969 to 2131366974, one apart, and the six *_rl_ ids follow at
     * 2131366975 to 2131366980. That adjacency is only how these values happen to fall. Code that
     * walks the series should list each id by name rather than loop from the first value.
     */
    public static final int mini_spwd_iv_1 = 2131366969;
    public static final int mini_spwd_iv_2 = 2131366970;
    public static final int mini_spwd_iv_3 = 2131366971;
    public static final int mini_spwd_iv_4 = 2131366972;
    public static final int mini_spwd_iv_5 = 2131366973;
    public static final int mini_spwd_iv_6 = 2131366974;
    public static final int mini_spwd_rl_1 = 2131366975;
    public static final int mini_spwd_rl_2 = 2131366976;
    public static final int mini_spwd_rl_3 = 2131366977;
    public static final int mini_spwd_rl_4 = 2131366978;
    public static final int mini_spwd_rl_5 = 2131366979;
    public static final int mini_spwd_rl_6 = 2131366980;
    public static final int mini_webView_frame = 2131366981;
    public static final int mini_web_help = 2131366982;
    public static final int mini_web_progressbar = 2131366983;
    public static final int mini_web_refresh = 2131366984;
    public static final int mini_web_title = 2131366985;
    public static final int mini_web_title_layout = 2131366986;
    public static final int mini_webview_root = 2131366987;
    public static final int minus_container = 2131366989;
    public static final int minus_dialog_confirm = 2131366991;
    public static final int minus_dialog_img = 2131366992;
    public static final int minus_dialog_lottie_view = 2131366993;
    public static final int mirror = 2131366995;
    public static final int mix_appbar_layout = 2131366996;
    public static final int mo_alertdialog_body_bottom_divider = 2131366997;
    public static final int mo_alertdialog_bottom = 2131366998;
    public static final int mo_alertdialog_bottom_close_btn = 2131366999;
    public static final int mo_alertdialog_content = 2131367000;
    public static final int mo_alertdialog_content_body = 2131367001;
    public static final int mo_alertdialog_head_wrapper = 2131367002;
    public static final int mo_alertdialog_rootview = 2131367003;
    public static final int mo_alertdialog_top_body_divider = 2131367004;
    public static final int mo_itemview_desimg_layout_des = 2131367005;
    public static final int mo_itemview_desimg_layout_img = 2131367006;
    public static final int mo_itemview_icondes_layout_des = 2131367007;
    public static final int mo_itemview_icondes_layout_icon = 2131367008;
    public static final int mo_itemview_normal_text = 2131367009;
    public static final int mo_recyclerview_fragment_content = 2131367010;
    public static final int mo_tip_pop_content = 2131367011;
    public static final int mo_tip_pop_content_block = 2131367012;
    public static final int mo_tip_pop_content_close_btn = 2131367013;
    public static final int mo_tip_pop_img_arrow = 2131367014;
    public static final int mo_tip_pop_img_down = 2131367015;
    public static final int modify_tv = 2131367019;
    public static final int moduleMenuName = 2131367021;
    public static final int module_menu_arrow = 2131367022;
    public static final int moimage_target_uri = 2131367023;
    public static final int monospace = 2131367025;
    public static final int month_area = 2131367026;
    public static final int month_down_btn = 2131367027;
    public static final int month_grid = 2131367028;
    public static final int month_navigation_bar = 2131367029;
    public static final int month_navigation_fragment_toggle = 2131367030;
    public static final int month_navigation_next = 2131367031;
    public static final int month_navigation_previous = 2131367032;
    public static final int month_text = 2131367033;
    public static final int month_title = 2131367034;
    public static final int month_up_btn = 2131367035;
    public static final int more = 2131367036;
    public static final int more_arrow = 2131367037;
    public static final int more_text = 2131367039;
    public static final int more_txt = 2131367041;
    public static final int motion_base = 2131367045;
    public static final int moveableTexture = 2131367046;
    public static final int movie_container = 2131367048;
    public static final int movie_detail_container = 2131367049;
    public static final int movie_name = 2131367053;
    public static final int movie_no_remark = 2131367054;
    public static final int movie_remark = 2131367059;
    public static final int movie_show_mark = 2131367060;
    public static final int movie_spm_page_apm_b = 2131367061;
    public static final int movie_spm_value = 2131367062;
    /**
     * The double underscore is part of the resource name and must be kept when referring to this
     * id.
     */
    public static final int movie_time__comment_content_imglist_viewstub = 2131367067;
    public static final int movie_user_guide_protocol_block = 2131367080;
    public static final int movie_user_guide_protocol_checkbox = 2131367081;
    public static final int movie_user_guide_protocol_content = 2131367082;
    public static final int movie_user_register_protocol_block = 2131367083;
    public static final int movie_user_register_protocol_checkbox = 2131367084;
    public static final int msgText = 2131367086;
    public static final int msg_text = 2131367087;
    public static final int mtrl_anchor_parent = 2131367088;
    public static final int mtrl_calendar_day_selector_frame = 2131367089;
    public static final int mtrl_calendar_days_of_week = 2131367090;
    public static final int mtrl_calendar_frame = 2131367091;
    public static final int mtrl_calendar_main_pane = 2131367092;
    public static final int mtrl_calendar_months = 2131367093;
    public static final int mtrl_calendar_selection_frame = 2131367094;
    public static final int mtrl_calendar_text_input_frame = 2131367095;
    public static final int mtrl_calendar_year_selector_frame = 2131367096;
    public static final int mtrl_card_checked_layer_id = 2131367097;
    public static final int mtrl_child_content_container = 2131367098;
    public static final int mtrl_internal_children_alpha_tag = 2131367099;
    public static final int mtrl_motion_snapshot_view = 2131367100;
    public static final int mtrl_picker_fullscreen = 2131367101;
    public static final int mtrl_picker_header = 2131367102;
    public static final int mtrl_picker_header_selection_text = 2131367103;
    public static final int mtrl_picker_header_title_and_selection = 2131367104;
    public static final int mtrl_picker_header_toggle = 2131367105;
    public static final int mtrl_picker_text_input_date = 2131367106;
    public static final int mtrl_picker_text_input_range_end = 2131367107;
    public static final int mtrl_picker_text_input_range_start = 2131367108;
    public static final int mtrl_picker_title_text = 2131367109;
    public static final int mtrl_view_tag_bottom_padding = 2131367110;
    public static final int multiply = 2131367112;
    public static final int my_benefit_youku_actionbtn = 2131367116;
    public static final int my_benefit_youku_bg = 2131367117;
    public static final int my_benefit_youku_des = 2131367118;
    public static final int my_benefit_youku_timer = 2131367119;
    public static final int my_benefit_youku_title = 2131367120;
    public static final int my_happy_coin_txt = 2131367121;
    public static final int my_surfaceView = 2131367131;
    public static final int name = 2131367134;
    public static final int name_and_balance = 2131367135;
    public static final int name_container = 2131367136;
    public static final int name_layout = 2131367137;
    public static final int name_mark1 = 2131367138;
    public static final int name_mark2 = 2131367139;
    public static final int name_mark3 = 2131367140;
    public static final int name_title = 2131367142;
    public static final int name_tv = 2131367143;
    public static final int nav_bar = 2131367144;
    public static final int nav_bar_immersive = 2131367145;
    public static final int nav_center_imageview = 2131367146;
    public static final int nav_center_textview = 2131367147;
    public static final int nav_left_imageview = 2131367148;
    public static final int nav_left_textview = 2131367149;
    public static final int nav_right_textview = 2131367150;
    public static final int navbar_back = 2131367151;
    public static final int navbar_back_bg = 2131367152;
    public static final int navbar_back_icon = 2131367153;
    public static final int navbar_back_layout = 2131367154;
    public static final int navbar_follow = 2131367155;
    public static final int navbar_img = 2131367156;
    public static final int navbar_share_bg = 2131367157;
    public static final int navbar_share_icon = 2131367158;
    public static final int navbar_share_layout = 2131367159;
    public static final int navbar_title = 2131367160;
    public static final int navbar_title_layout = 2131367161;
    public static final int navigate_tab = 2131367162;
    public static final int navigation = 2131367163;
    public static final int navigation_bar_item_icon_view = 2131367164;
    public static final int navigation_bar_item_labels_group = 2131367165;
    public static final int navigation_bar_item_large_label_view = 2131367166;
    public static final int navigation_bar_item_small_label_view = 2131367167;
    public static final int navigation_header_container = 2131367168;
    public static final int nd_close_button_in_check = 2131367169;
    public static final int nd_close_button_in_result = 2131367170;
    public static final int nd_progress = 2131367171;
    public static final int nd_result_content = 2131367172;
    public static final int nd_result_title = 2131367173;
    public static final int nd_title = 2131367174;
    /**
     * The four need_int_* image ids take consecutive values. Each one still names a separate view,
     * and none of them is derived from another.
     */
    public static final int need_int_check_img = 2131367180;
    public static final int need_int_dis_check_img = 2131367181;
    public static final int need_int_dis_uncheck_img = 2131367182;
    public static final int need_int_uncheck_img = 2131367183;
    public static final int need_integral = 2131367184;
    public static final int never = 2131367197;
    public static final int neverCompleteToEnd = 2131367198;
    public static final int neverCompleteToStart = 2131367199;
    public static final int new_common_text = 2131367200;
    public static final int new_person_gift_view = 2131367203;
    public static final int new_person_gift_view_stub = 2131367204;
    public static final int next_button = 2131367207;
    public static final int next_video = 2131367208;
    public static final int nickname_line = 2131367215;
    public static final int nine_image_layout = 2131367216;
    /**
     * Ids such as none, normal, never, nowrap, off and on are short, generic names. Each still has
     * its own distinct value in this class and is looked up only by that value.
     */
    public static final int noState = 2131367220;
    public static final int no_code = 2131367221;
    public static final int no_name = 2131367223;
    public static final int no_prize = 2131367224;
    public static final int no_score_zone = 2131367225;
    public static final int none = 2131367226;
    public static final int normal = 2131367227;
    public static final int normal_tag_zone = 2131367232;
    public static final int north = 2131367233;
    public static final int not_cancel_vote = 2131367234;
    public static final int note_card_bottom_desc = 2131367236;
    public static final int note_card_bottom_icon = 2131367237;
    public static final int note_card_bottom_ll = 2131367238;
    public static final int note_s1_hw_layout = 2131367239;
    public static final int note_s1_img = 2131367240;
    public static final int note_s1_title = 2131367241;
    public static final int note_s2_text = 2131367242;
    public static final int note_s2_ui = 2131367243;
    public static final int note_si_feature = 2131367244;
    public static final int note_stroke_layout = 2131367245;
    public static final int note_tag_lb_category = 2131367246;
    public static final int note_tag_lb_category_avatar = 2131367247;
    public static final int note_tag_lb_category_blurbg = 2131367248;
    public static final int note_tag_lb_category_pro = 2131367249;
    public static final int notice_card_container = 2131367252;
    public static final int notice_list_content = 2131367253;
    public static final int notice_list_divline = 2131367254;
    public static final int notice_list_imgcontent = 2131367255;
    public static final int notice_list_time = 2131367256;
    public static final int notice_list_title = 2131367257;
    public static final int notification_background = 2131367259;
    public static final int notification_main_column = 2131367260;
    public static final int notification_main_column_container = 2131367261;
    public static final int nowplaying_btn_zone = 2131367264;
    public static final int nowrap = 2131367265;
    public static final int number = 2131367267;
    public static final int number_text = 2131367269;
    public static final int off = 2131367270;
    /**
     * ok and ok_btn are separate resources with different values, 2131367271 and 2131367272. Code
     * that refers to one cannot use the other in its place.
     */
    public static final int ok = 2131367271;
    public static final int ok_btn = 2131367272;
    public static final int on = 2131367274;
    public static final int onDown = 2131367275;
    public static final int onLongPress = 2131367277;
    public static final int onMove = 2131367278;
    public static final int one_arch_footer = 2131367279;
    public static final int one_arch_header = 2131367280;
    public static final int one_arch_recyclerView = 2131367281;
    public static final int one_arch_recyclerView_container = 2131367282;
    public static final int one_arch_refresh_layout = 2131367283;
    public static final int onearch_lazy_load_fragment = 2131367286;
    public static final int open_action_container = 2131367287;
    public static final int open_card = 2131367288;
    public static final int open_card_container = 2131367289;
    public static final int open_mcard_desc = 2131367290;
    public static final int open_mcard_title = 2131367291;
    public static final int openday = 2131367293;
    public static final int opt_group = 2131367295;
    public static final int order_address_indicator_iv = 2131367297;
    public static final int order_bottom_panel = 2131367298;
    public static final int order_bottom_panel_btn_sub = 2131367299;
    public static final int order_bottom_panel_btn_title = 2131367300;
    public static final int order_bottom_panel_detail_info_zone = 2131367301;
    public static final int order_bottom_panel_left = 2131367302;
    public static final int order_bottom_panel_left_arrow = 2131367303;
    public static final int order_bottom_panel_left_price = 2131367304;
    public static final int order_bottom_panel_left_price_yuan = 2131367305;
    public static final int order_bottom_panel_left_subtitle = 2131367306;
    public static final int order_bottom_panel_left_title = 2131367307;
    public static final int order_bottom_panel_left_title_detail = 2131367308;
    public static final int order_bottom_panel_price_tip = 2131367309;
    public static final int order_bottom_panel_right = 2131367310;
    public static final int order_bottom_panel_up_title = 2131367311;
    /**
     * The counter ids (_minus, _plus, _text) follow their container at 2131367312 with the next
     * three values. The layout that binds them must still fetch each by its own name.
     */
    public static final int order_buy_amount_counter = 2131367312;
    public static final int order_buy_amount_counter_minus = 2131367313;
    public static final int order_buy_amount_counter_plus = 2131367314;
    public static final int order_buy_amount_counter_text = 2131367315;
    public static final int order_buy_amount_limit_desc = 2131367316;
    public static final int order_buy_amount_price_block = 2131367317;
    public static final int order_buy_amount_title = 2131367318;
    public static final int order_buy_amount_total_price = 2131367319;
    public static final int order_citypass_open_desc = 2131367330;
    public static final int order_citypass_open_price_desc = 2131367331;
    public static final int order_citypass_open_price_tip = 2131367332;
    public static final int order_citypass_open_title = 2131367333;
    public static final int order_coupon_detail = 2131367334;
    public static final int order_coupon_view = 2131367335;
    public static final int order_detail_address_tv = 2131367336;
    public static final int order_detail_bottom = 2131367337;
    public static final int order_detail_pop = 2131367343;
    public static final int order_film_festival = 2131367345;
    public static final int order_header_bottom_container = 2131367349;
    public static final int order_header_container = 2131367350;
    public static final int order_header_down_container = 2131367354;
    public static final int order_header_info1 = 2131367355;
    public static final int order_header_info2 = 2131367356;
    public static final int order_header_info3 = 2131367357;
    public static final int order_header_info_address = 2131367358;
    public static final int order_header_info_container = 2131367359;
    public static final int order_header_info_hall = 2131367360;
    public static final int order_header_info_seat = 2131367361;
    public static final int order_header_info_time = 2131367362;
    public static final int order_header_name = 2131367364;
    public static final int order_header_piao = 2131367365;
    public static final int order_header_special = 2131367369;
    public static final int order_header_time_count = 2131367373;
    public static final int order_header_up_container = 2131367375;
    public static final int order_mcard_open_desc = 2131367380;
    public static final int order_mcard_open_origin_price_tip = 2131367381;
    public static final int order_mcard_open_price_tip = 2131367382;
    public static final int order_mcard_open_switch_zone = 2131367383;
    public static final int order_mcard_open_title = 2131367384;
    public static final int order_movie_festival = 2131367385;
    public static final int order_name_tv = 2131367386;
    public static final int order_ordering_common_sale_amount = 2131367389;
    public static final int order_ordering_common_sale_btn = 2131367390;
    public static final int order_phone_tv = 2131367391;
    public static final int order_refund_tag_new = 2131367392;
    public static final int order_render_bottom = 2131367393;
    public static final int order_result_dialog_top_msg = 2131367394;
    public static final int order_result_festival_item_btn = 2131367395;
    public static final int order_result_festival_item_poster = 2131367396;
    public static final int order_result_festival_item_subtitle = 2131367397;
    public static final int order_result_festival_item_title = 2131367398;
    public static final int order_result_happy_coin_contain = 2131367399;
    public static final int order_result_happy_coin_contain_desc = 2131367400;
    public static final int order_result_happy_coin_contain_subtitle = 2131367401;
    public static final int order_result_happy_coin_contain_title = 2131367402;
    public static final int order_result_happy_coin_contain_unit = 2131367403;
    public static final int order_result_happy_coin_wheel_contain = 2131367404;
    public static final int order_result_popwindow_down_arrow = 2131367405;
    public static final int order_result_popwindow_msg = 2131367406;
    public static final int order_result_popwindow_up_arrow = 2131367407;
    public static final int order_result_received_happy_coin_tip = 2131367408;
    public static final int order_result_tip_container = 2131367409;
    public static final int order_sale_item_bought = 2131367410;
    public static final int order_sale_item_detail = 2131367411;
    public static final int order_sale_item_gift_container = 2131367412;
    public static final int order_sale_item_gift_value = 2131367413;
    public static final int order_sale_item_image = 2131367414;
    public static final int order_sale_item_image_buy = 2131367415;
    public static final int order_sale_item_image_container = 2131367416;
    public static final int order_sale_item_image_hot = 2131367417;
    public static final int order_sale_item_image_new = 2131367418;
    /**
     * This is the largest value in the class. A new entry may take any value that is free in the
     * resource table; it need not be greater than this one.
     */
    public static final int order_sale_item_mcard_price = 2131367419;
}
