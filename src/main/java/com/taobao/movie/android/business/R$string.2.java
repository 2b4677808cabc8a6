package com.taobao.movie.android.business;

/**
 * Holds the integer IDs of string resources used by this module. Each field is only a handle for
 * looking text up through the platform's Resources API, not the text itself. All fields are
 * compile-time constants, so javac copies their values into every class that reads them. If an ID
 * here changes, callers compiled against the old value keep the stale number until they are
 * rebuilt. A stale ID then either resolves to a different string or makes the lookup throw
 * Resources.NotFoundException.
 */
public final class R$string {
    /**
     * Every value in this class is distinct, so the constants can be compared with == or used as
     * case labels in a switch. A duplicated value would make two names indistinguishable, and a
     * switch listing both would not compile.
     */
    public static final int action_can_not_call = 2131886115;
    public static final int action_can_not_handle = 2131886116;
    public static final int action_can_not_handle_confirm = 2131886117;
    /**
     * IDs are not contiguous. The step from action_can_not_handle_confirm (2131886117) to
     * all_image (2131886370) skips 253 values. Never derive one ID from another by adding an
     * offset, and never loop over a range expecting every number in between to be a field of this
     * class.
     */
    public static final int all_image = 2131886370;
    public static final int atmost_3_prompt = 2131886391;
    public static final int camera_app_not_found_prompt = 2131886450;
    public static final int comment_reply_success = 2131886561;
    public static final int coupon_bind_errer_retry = 2131886626;
    public static final int error_system_failure = 2131886809;
    public static final int follow = 2131887257;
    public static final int followed = 2131887258;
    public static final int icon_font_billboard_down = 2131887373;
    public static final int icon_font_billboard_new = 2131887374;
    public static final int icon_font_billboard_not_change = 2131887375;
    public static final int icon_font_billboard_up = 2131887376;
    public static final int icon_font_check_icon = 2131887380;
    public static final int icon_font_failed = 2131887400;
    public static final int icon_font_mark_fill = 2131887428;
    public static final int icon_font_mark_line = 2131887429;
    public static final int icon_font_success = 2131887479;
    public static final int icon_font_titlebar_back = 2131887490;
    public static final int iconf_add = 2131887507;
    public static final int iconf_add_favor = 2131887508;
    public static final int iconf_down_arrow_73 = 2131887548;
    public static final int iconf_genghuanjuzhao = 2131887570;
    public static final int iconf_gif_icon = 2131887571;
    public static final int iconf_have_done = 2131887574;
    public static final int iconf_is_add_favor = 2131887588;
    public static final int iconf_muted = 2131887618;
    public static final int iconf_off_muted = 2131887628;
    public static final int iconf_up_arrow_73 = 2131887704;
    public static final int image_display_name_prompt = 2131888225;
    public static final int known = 2131888279;
    public static final int list_card = 2131888290;
    public static final int movie_network_error = 2131888485;
    public static final int new_comment_success = 2131888629;
    public static final int no_pic_has_selected = 2131888644;
    public static final int oscar_article_film_express_title = 2131888884;
    public static final int permission_request_choose_pic_qrcode = 2131888919;
    public static final int permission_request_des_calender_add_remind_festal = 2131888921;
    public static final int permission_request_des_calender_cancel_remind_festal = 2131888922;
    public static final int permission_request_des_camera_default = 2131888923;
    public static final int permission_request_des_camera_scan = 2131888924;
    public static final int pic_count_unit = 2131888947;
    public static final int pic_index_num = 2131888948;
    public static final int save_image_fail = 2131889277;
    public static final int save_image_success = 2131889278;
    public static final int scan_result_no_code = 2131889279;
    public static final int scan_result_not_support = 2131889280;
    public static final int screen_shot = 2131889291;
    public static final int share_capture_not_support = 2131889355;
    public static final int statemanager_network_error = 2131889414;
    /**
     * Declaration order does not follow value order. These three (2131889444 to 2131889446) are
     * written before suitable_film_list_empty (2131889434). The surprise_red_coupon and switch
     * entries that follow fill 2131889435 to 2131889443. Anything that needs ascending IDs must
     * sort by value rather than take the order written here.
     */
    public static final int sys_notify_setting_guide_tip_normal = 2131889444;
    public static final int sys_notify_setting_guide_tip_reply = 2131889445;
    public static final int sys_notify_setting_guide_tip_wanted = 2131889446;
    public static final int suitable_film_list_empty = 2131889434;
    public static final int surprise_red_coupon_black_prefix = 2131889435;
    public static final int surprise_red_coupon_exchange_left_time = 2131889436;
    public static final int surprise_red_coupon_gold_prefix = 2131889437;
    public static final int surprise_red_coupon_platinum_prefix = 2131889438;
    public static final int surprise_red_coupon_silver_prefix = 2131889439;
    public static final int surprise_red_coupon_star_prefix = 2131889440;
    public static final int switch_gesture = 2131889441;
    public static final int switch_gesture_hint = 2131889442;
    public static final int switch_schedule = 2131889443;
    public static final int system_default_channel = 2131889447;
    public static final int tab = 2131889448;
    public static final int tab_title_article = 2131889449;
    public static final int tab_title_cinema = 2131889450;
    public static final int tab_title_community = 2131889451;
    public static final int tab_title_community_b = 2131889452;
    public static final int tab_title_damai = 2131889453;
    public static final int tab_title_film = 2131889454;
    public static final int tab_title_home = 2131889455;
    public static final int tab_title_member = 2131889456;
    public static final int tab_title_profile = 2131889457;
    public static final int tab_title_video = 2131889458;
    public static final int tag_film_detail_page_recyclerview = 2131889459;
    public static final int tag_film_detail_top_block = 2131889460;
    public static final int tag_film_detail_top_video = 2131889461;
    public static final int taiwan_id_tips_hint = 2131889462;
    public static final int taiwan_id_tips_title = 2131889463;
    /**
     * This series runs without gaps from 2131889466 to 2131889504, but the number at the end of
     * each name is not an offset into it. The suffix 14038 is followed by 16075 and then 18633,
     * yet their IDs are 2131889498, 2131889499 and 2131889500. Pick each string by its field,
     * never by computing an ID from the name's suffix.
     */
    public static final int taobao_app_1012_1_14006 = 2131889466;
    public static final int taobao_app_1012_1_14007 = 2131889467;
    public static final int taobao_app_1012_1_14008 = 2131889468;
    public static final int taobao_app_1012_1_14009 = 2131889469;
    public static final int taobao_app_1012_1_14010 = 2131889470;
    public static final int taobao_app_1012_1_14011 = 2131889471;
    public static final int taobao_app_1012_1_14012 = 2131889472;
    public static final int taobao_app_1012_1_14013 = 2131889473;
    public static final int taobao_app_1012_1_14014 = 2131889474;
    public static final int taobao_app_1012_1_14015 = 2131889475;
    public static final int taobao_app_1012_1_14016 = 2131889476;
    public static final int taobao_app_1012_1_14017 = 2131889477;
    public static final int taobao_app_1012_1_14018 = 2131889478;
    public static final int taobao_app_1012_1_14019 = 2131889479;
    public static final int taobao_app_1012_1_14020 = 2131889480;
    public static final int taobao_app_1012_1_14021 = 2131889481;
    public static final int taobao_app_1012_1_14022 = 2131889482;
    public static final int taobao_app_1012_1_14023 = 2131889483;
    public static final int taobao_app_1012_1_14024 = 2131889484;
    public static final int taobao_app_1012_1_14025 = 2131889485;
    public static final int taobao_app_1012_1_14026 = 2131889486;
    public static final int taobao_app_1012_1_14027 = 2131889487;
    public static final int taobao_app_1012_1_14028 = 2131889488;
    public static final int taobao_app_1012_1_14029 = 2131889489;
    public static final int taobao_app_1012_1_14030 = 2131889490;
    public static final int taobao_app_1012_1_14031 = 2131889491;
    public static final int taobao_app_1012_1_14032 = 2131889492;
    public static final int taobao_app_1012_1_14033 = 2131889493;
    public static final int taobao_app_1012_1_14034 = 2131889494;
    public static final int taobao_app_1012_1_14035 = 2131889495;
    public static final int taobao_app_1012_1_14036 = 2131889496;
    public static final int taobao_app_1012_1_14037 = 2131889497;
    public static final int taobao_app_1012_1_14038 = 2131889498;
    public static final int taobao_app_1012_1_16075 = 2131889499;
    public static final int taobao_app_1012_1_18633 = 2131889500;
    public static final int taobao_app_1012_1_18634 = 2131889501;
    public static final int taobao_app_1012_1_18635 = 2131889502;
    public static final int taobao_app_1012_1_18636 = 2131889503;
    public static final int taobao_app_1012_1_18637 = 2131889504;
    public static final int temp_support_xiaomi = 2131889505;
    public static final int template_download_fail_line1 = 2131889506;
    public static final int template_download_fail_line2 = 2131889507;
    public static final int template_download_mobile_tips = 2131889508;
    public static final int template_percent = 2131889509;
    public static final int third_party_comment = 2131889511;
    public static final int thumb_no = 2131889512;
    /**
     * Gaps also appear inside groups of related names. ticket_amount is 2131889514, but
     * ticket_count is 2131889516, with ticket_count2 and ticket_count3 following as 2131889517 and
     * 2131889518. The three count strings are separate resources, so changing the text behind one
     * leaves the other two untouched.
     */
    public static final int ticket_amount = 2131889514;
    public static final int ticket_count = 2131889516;
    public static final int ticket_count2 = 2131889517;
    public static final int ticket_count3 = 2131889518;
    public static final int ticket_detail_alipay = 2131889519;
    public static final int ticket_detail_pay_success_alert = 2131889526;
    public static final int ticket_detail_rights_tip = 2131889530;
    public static final int ticket_detail_rights_warming = 2131889531;
    public static final int ticket_nft_share_des = 2131889534;
    public static final int ticket_nft_share_des_sub = 2131889535;
    public static final int ticket_nft_user_title = 2131889536;
    public static final int ticket_nft_yc_code_title = 2131889537;
    public static final int ticket_remind_left_text = 2131889538;
    public static final int ticket_remind_right_text = 2131889539;
    public static final int ticket_see_refund_amount = 2131889540;
    public static final int ticket_see_refund_statu_amount = 2131889541;
    public static final int ticket_setting_machine_tip = 2131889542;
    public static final int ticket_setting_ticket_tip = 2131889543;
    public static final int ticket_share_count = 2131889544;
    public static final int ticket_timer_text = 2131889546;
    public static final int ticket_timer_youku = 2131889547;
    public static final int ticket_tip_desc = 2131889548;
    public static final int tickets_confirm = 2131889550;
    public static final int ticklet_share_title = 2131889551;
    public static final int time_line_top = 2131889554;
    public static final int time_update = 2131889555;
    public static final int tip_give_up_btn = 2131889556;
    public static final int tip_give_up_not = 2131889557;
    public static final int tip_sure_give_up_pay = 2131889558;
    public static final int title_cinema = 2131889559;
    public static final int title_film = 2131889560;
    public static final int title_film_btn_nowplaying = 2131889561;
    public static final int title_film_btn_nowplaying_new = 2131889562;
    public static final int title_film_btn_online_video = 2131889563;
    public static final int title_film_btn_ranking = 2131889564;
    public static final int title_film_btn_upcoming = 2131889565;
    public static final int title_film_btn_video = 2131889566;
    public static final int title_rp_h5 = 2131889567;
    public static final int title_rp_preview_photo = 2131889568;
    public static final int title_selectable_film_list = 2131889569;
    public static final int title_settings_dialog = 2131889570;
    public static final int title_suitable_cinema_list = 2131889571;
    public static final int title_suitable_film_list = 2131889572;
    public static final int titlebar_back_text = 2131889573;
    public static final int to_pay_pwd = 2131889574;
    public static final int toast_opening_third_h5 = 2131889575;
    public static final int today_boxoffice_ranking = 2131889576;
    public static final int total_photo_count = 2131889577;
    public static final int tpp_appstore_comment = 2131889578;
    public static final int tpp_appstore_feedback = 2131889579;
    public static final int tpp_cancel = 2131889580;
    public static final int tpp_confirm = 2131889582;
    public static final int tpp_h5_back = 2131889584;
    public static final int tpp_h5_close = 2131889585;
    public static final int tpp_h5_disclaimer = 2131889586;
    public static final int tpp_h5_more = 2131889587;
    public static final int trailers_number = 2131889601;
    public static final int ttid = 2131889603;
    public static final int txt_scan_hint = 2131889604;
    public static final int txt_ticket_scan_hint = 2131889605;
    /**
     * uckey_debug and uckey_release both exist with their own IDs (2131889607 and 2131889608).
     * Nothing in this class chooses between them; whichever code reads them decides which one
     * applies.
     */
    public static final int uckey_debug = 2131889607;
    public static final int uckey_release = 2131889608;
    public static final int uik_load_more = 2131889609;
    public static final int uik_load_more_finished = 2131889610;
    public static final int uik_loading = 2131889611;
    public static final int uik_pull_to_refresh = 2131889612;
    public static final int uik_refresh_arrow = 2131889613;
    public static final int uik_refresh_finished = 2131889614;
    public static final int uik_refreshing = 2131889615;
    public static final int uik_release_to_load = 2131889616;
    public static final int uik_release_to_refresh = 2131889617;
    public static final int uik_save_image = 2131889618;
    public static final int uik_save_image_fail = 2131889619;
    public static final int uik_save_image_fail_full = 2131889620;
    public static final int uik_save_image_fail_get = 2131889621;
    public static final int uik_save_image_success = 2131889622;
    public static final int uik_see_origin = 2131889623;
    public static final int unpaid_orders = 2131889626;
    public static final int updata_lephone_text = 2131889628;
    public static final int updata_shakira_text = 2131889629;
    public static final int update_no_network = 2131889630;
    public static final int update_no_sdcard = 2131889631;
    public static final int update_no_sdcard_space = 2131889632;
    public static final int update_notification_downloading = 2131889633;
    public static final int update_notification_error = 2131889634;
    public static final int update_notification_fail = 2131889635;
    public static final int update_notification_finish = 2131889636;
    public static final int update_notification_start = 2131889637;
    public static final int user_no_remark = 2131889638;
    public static final int user_phone_notip = 2131889639;
    public static final int valid_period = 2131889646;
    public static final int venue_release_goto_commentdetail = 2131889647;
    public static final int venue_scroll_to_commentdetail = 2131889648;
    public static final int verify_choose_others = 2131889650;
    public static final int verify_id_authentication = 2131889651;
    public static final int verify_menu_choose = 2131889652;
    public static final int verify_nextstep = 2131889653;
    public static final int verifyidentity_confirm = 2131889654;
    public static final int verifyidentity_wrong_data = 2131889655;
    public static final int vertical_point_text = 2131889660;
    public static final int vi_a_fail = 2131889665;
    public static final int vi_alipay_keyboard = 2131889666;
    public static final int vi_alipay_title = 2131889667;
    public static final int vi_camera_for_face = 2131889668;
    public static final int vi_camera_for_faceid = 2131889669;
    public static final int vi_cancel = 2131889670;
    public static final int vi_cancel_alert = 2131889671;
    public static final int vi_cancel_ok = 2131889672;
    public static final int vi_cancel_quit = 2131889673;
    public static final int vi_choose_other = 2131889674;
    public static final int vi_confirm = 2131889675;
    public static final int vi_fp_tip_sys_faceid_error_retry = 2131889676;
    public static final int vi_fp_tip_sys_fingerprint_error_retry = 2131889677;
    public static final int vi_fp_tip_sys_fingerprint_error_setting = 2131889678;
    public static final int vi_imagetimeout_failure = 2131889679;
    public static final int vi_imagetimeout_retry = 2131889680;
    public static final int vi_keyboard_alipay = 2131889681;
    public static final int vi_keyboard_more_abc = 2131889682;
    public static final int vi_keyboard_more_num = 2131889683;
    public static final int vi_keyboard_ok = 2131889684;
    public static final int vi_keyboard_space = 2131889685;
    public static final int vi_network_error = 2131889686;
    public static final int vi_network_unavailable = 2131889687;
    public static final int vi_no_camera_premission = 2131889688;
    public static final int vi_ok = 2131889689;
    public static final int vi_other_product = 2131889690;
    public static final int vi_product_faceid = 2131889691;
    public static final int vi_product_fp = 2131889692;
    public static final int vi_product_pwd = 2131889693;
    public static final int vi_product_zface = 2131889694;
    public static final int vi_safepay_page_next = 2131889695;
    public static final int vi_secure_key_and = 2131889696;
    public static final int vi_secure_key_apostrophe = 2131889697;
    public static final int vi_secure_key_ask = 2131889698;
    public static final int vi_secure_key_at = 2131889699;
    public static final int vi_secure_key_backslash = 2131889700;
    public static final int vi_secure_key_colon = 2131889701;
    public static final int vi_secure_key_comma = 2131889702;
    public static final int vi_secure_key_divide = 2131889703;
    public static final int vi_secure_key_dollar = 2131889704;
    public static final int vi_secure_key_dot = 2131889705;
    public static final int vi_secure_key_equal = 2131889706;
    public static final int vi_secure_key_exclamation_point = 2131889707;
    public static final int vi_secure_key_hat = 2131889708;
    public static final int vi_secure_key_left_brace = 2131889709;
    public static final int vi_secure_key_left_bracket = 2131889710;
    public static final int vi_secure_key_left_square = 2131889711;
    public static final int vi_secure_key_less = 2131889712;
    public static final int vi_secure_key_minus = 2131889713;
    public static final int vi_secure_key_money = 2131889714;
    public static final int vi_secure_key_more = 2131889715;
    public static final int vi_secure_key_percent = 2131889716;
    public static final int vi_secure_key_plus = 2131889717;
    public static final int vi_secure_key_quotedouble = 2131889718;
    public static final int vi_secure_key_quotesingle = 2131889719;
    public static final int vi_secure_key_right_brace = 2131889720;
    public static final int vi_secure_key_right_bracket = 2131889721;
    public static final int vi_secure_key_right_square = 2131889722;
    public static final int vi_secure_key_semiconlon = 2131889723;
    public static final int vi_secure_key_sharp = 2131889724;
    public static final int vi_secure_key_slash = 2131889725;
    public static final int vi_secure_key_star = 2131889726;
    public static final int vi_secure_key_tilde = 2131889727;
    public static final int vi_secure_key_underscore = 2131889728;
    public static final int vi_secure_key_vertical = 2131889729;
    public static final int vi_secure_keyboard_already_del = 2131889730;
    public static final int vi_secure_keyboard_compelete = 2131889731;
    public static final int vi_secure_keyboard_del = 2131889732;
    public static final int vi_secure_keyboard_shift = 2131889733;
    public static final int vi_secure_keyboard_space = 2131889734;
    public static final int vi_secure_keyboard_type_digital_sign = 2131889735;
    public static final int vi_secure_keyboard_type_lowercase_letter = 2131889736;
    public static final int vi_secure_keyboard_type_special_sign = 2131889737;
    public static final int vi_secure_keyboard_type_uppercase_letter = 2131889738;
    public static final int vi_server_wrong_data = 2131889739;
    public static final int vi_system_error = 2131889740;
    public static final int vi_to_faceid_intelligent = 2131889741;
    public static final int vi_to_faceid_product = 2131889742;
    public static final int vi_to_fp_intelligent = 2131889743;
    public static final int vi_to_fp_product = 2131889744;
    public static final int vi_to_zface_intelligent = 2131889745;
    public static final int vi_to_zface_product = 2131889746;
    public static final int vi_verify_fp_please = 2131889747;
    public static final int vi_zface_detect_camera_unconnect_title = 2131889748;
    public static final int vi_zface_detect_close_title = 2131889749;
    public static final int vi_zface_detect_operation_error_text = 2131889750;
    public static final int vi_zface_detect_over_max_time = 2131889751;
    public static final int vi_zface_detect_timeout_error_title_payscene = 2131889752;
    public static final int video_billboard = 2131889753;
    public static final int video_blank = 2131889754;
    public static final int video_num = 2131889759;
    public static final int view_all_instructions_text = 2131889764;
    public static final int view_height_behavior = 2131889765;
    public static final int vip_coupon_hm_timer_text = 2131889766;
    public static final int vip_coupon_ms_timer_text = 2131889767;
    public static final int waiting = 2131889770;
    public static final int want_count_desc = 2131889771;
    public static final int want_delete_alert_comment = 2131889772;
    public static final int want_delete_alert_no_comment = 2131889773;
    public static final int want_dialog_btn = 2131889774;
    public static final int want_dialog_btn_go_detail = 2131889775;
    public static final int want_film_delete = 2131889776;
    public static final int want_list_title_film = 2131889777;
    public static final int want_list_title_performance = 2131889778;
    public static final int want_see_tips_open_notification = 2131889779;
    public static final int want_title = 2131889780;
    public static final int wanted_dialog_btn_txt = 2131889783;
    public static final int wanted_tip = 2131889784;
    public static final int wanted_tip_already = 2131889785;
    public static final int wanted_tip_msg = 2131889786;
    public static final int wanted_tip_msg2 = 2131889787;
    public static final int wanted_tip_push = 2131889788;
    public static final int watch_all_discuss = 2131889790;
    public static final int watch_done = 2131889791;
    public static final int watched_tips = 2131889794;
    public static final int web_cfca_cert_error = 2131889795;
    public static final int weibo_tips_bind = 2131889797;
    public static final int weibo_tips_first = 2131889798;
    public static final int weixin_not_install = 2131889799;
    public static final int weixin_not_support_api = 2131889800;
    public static final int window_icon = 2131889804;
    public static final int write_comment = 2131889805;
    public static final int write_discuss = 2131889806;
    public static final int yk_deal_fail = 2131889807;
    public static final int yk_deal_ongoing = 2131889808;
    public static final int youku_gaia_x_name = 2131889810;
    public static final int youku_gaia_x_view_search = 2131889811;
    public static final int youku_gaia_x_view_search_dosearch = 2131889812;
    public static final int youku_gaia_x_view_search_input = 2131889813;
    public static final int youku_timer_text = 2131889814;
    public static final int zface_failed_pwd_tip = 2131889816;
    public static final int zface_no_permission_pwd_tip = 2131889817;

    /**
     * The private constructor stops anyone from creating an instance. The class only serves as a
     * namespace for the constants above, and because it is final it cannot be subclassed to get
     * around that.
     */
    private R$string() {
    }
}
