package com.taobao.movie.android.component;

/**
 * Each field is a public static final int set to a constant, so javac copies the value into every
 * class that reads it; changing a value here has no effect on callers until they are recompiled
 * too. Each field is a numeric id, not the text it names. The '$' is a legal identifier character,
 * and this top-level class is referred to by the name R$string.
 */
public final class R$string {
    /**
     * The values rise with the field order and start at 2131886080; neighbours usually differ by
     * one, so Cancel below is 2131886080 + 1 = 2131886081.
     */
    public final static int COMMENT_SHARE_URL = 2131886080;
    /**
     * Java names are case-sensitive, so Cancel and the lowercase cancel further down are separate
     * fields with different values (2131886081 and 2131886453). Swapping one name for the other
     * compiles without complaint but selects the other entry.
     */
    public final static int Cancel = 2131886081;
    public final static int Ensure = 2131886082;
    /**
     * Fields are ordered by character code, so uppercase names come first: 'E' (0x45) sorts before
     * 'O' (0x4F), which puts Ensure ahead of OK.
     */
    public final static int OK = 2131886083;
    /**
     * Every lowercase name follows the uppercase ones because 'a' (0x61) is greater than any
     * uppercase letter. That is why abc_ starts only after OK.
     */
    public final static int abc_action_bar_home_description = 2131886084;
    public final static int abc_action_bar_up_description = 2131886085;
    public final static int abc_action_menu_overflow_description = 2131886086;
    public final static int abc_action_mode_done = 2131886087;
    public final static int abc_activity_chooser_view_see_all = 2131886088;
    public final static int abc_activitychooserview_choose_application = 2131886089;
    public final static int abc_capital_off = 2131886090;
    public final static int abc_capital_on = 2131886091;
    public final static int abc_menu_alt_shortcut_label = 2131886092;
    public final static int abc_menu_ctrl_shortcut_label = 2131886093;
    public final static int abc_menu_delete_shortcut_label = 2131886094;
    public final static int abc_menu_enter_shortcut_label = 2131886095;
    public final static int abc_menu_function_shortcut_label = 2131886096;
    public final static int abc_menu_meta_shortcut_label = 2131886097;
    public final static int abc_menu_shift_shortcut_label = 2131886098;
    public final static int abc_menu_space_shortcut_label = 2131886099;
    public final static int abc_menu_sym_shortcut_label = 2131886100;
    public final static int abc_prepend_shortcut_label = 2131886101;
    public final static int abc_search_hint = 2131886102;
    public final static int abc_searchview_description_clear = 2131886103;
    public final static int abc_searchview_description_query = 2131886104;
    public final static int abc_searchview_description_search = 2131886105;
    public final static int abc_searchview_description_submit = 2131886106;
    public final static int abc_searchview_description_voice = 2131886107;
    public final static int abc_shareactionprovider_share_with = 2131886108;
    public final static int abc_shareactionprovider_share_with_application = 2131886109;
    public final static int abc_toolbar_collapse_description = 2131886110;
    public final static int accessibilty_back_button = 2131886111;
    public final static int accessibilty_move_down = 2131886112;
    public final static int accessibilty_move_up = 2131886113;
    public final static int accumulative_boxoffice = 2131886114;
    public final static int action_can_not_call = 2131886115;
    public final static int action_can_not_handle = 2131886116;
    public final static int action_can_not_handle_confirm = 2131886117;
    /**
     * The values are not contiguous. action_can_not_handle_confirm is 2131886117 and this field is
     * 2131886119, a step of two. An id therefore must not be computed by adding an offset to a
     * neighbouring field; always use the field itself.
     */
    public final static int activity_detail_title = 2131886119;
    public final static int activity_joined = 2131886120;
    public final static int add_contacts_hint_input_id_card_number = 2131886121;
    public final static int add_contacts_hint_input_id_card_number_second = 2131886122;
    public final static int add_contacts_hint_input_id_renewal_num = 2131886123;
    public final static int add_contacts_hint_input_user_name = 2131886124;
    public final static int add_contacts_id_card_num_tetxt = 2131886125;
    public final static int add_contacts_id_card_number = 2131886126;
    public final static int add_contacts_id_card_renewal_num_text = 2131886127;
    public final static int add_contacts_id_card_type_tetxt = 2131886128;
    public final static int add_contacts_id_nationality = 2131886129;
    public final static int add_contacts_placeofissue = 2131886130;
    public final static int add_contacts_save_text = 2131886131;
    public final static int add_contacts_tip = 2131886132;
    public final static int add_contacts_title_text = 2131886133;
    public final static int add_contacts_user_name = 2131886134;
    public final static int add_favor_cinema_fail = 2131886135;
    public final static int add_image = 2131886136;
    public final static int add_to_always_go = 2131886137;
    /**
     * Underscore (0x5F) sorts before 'c' (0x63), so the add_contacts_ fields come before
     * addcustomer_limit_tips even though "addc" looks shorter.
     */
    public final static int addcustomer_limit_tips = 2131886138;
    public final static int address_protocol_content = 2131886139;
    public final static int address_protocol_title = 2131886140;
    public final static int alert_activity_seat_count = 2131886142;
    public final static int alert_activity_seat_count_activity = 2131886143;
    public final static int ali_fingerprint_iv = 2131886144;
    public final static int ali_fingerprint_other_iv = 2131886145;
    public final static int ali_user_alipay_login = 2131886146;
    public final static int ali_user_alipay_quick_login = 2131886147;
    public final static int ali_user_wc_login = 2131886148;
    public final static int alipay_account_stat_1 = 2131886149;
    public final static int alipay_account_stat_2 = 2131886150;
    public final static int alipay_account_tip_verify = 2131886151;
    public final static int alipay_assets_miss_confirm = 2131886152;
    public final static int alipay_assets_miss_message = 2131886153;
    public final static int alipay_cancel = 2131886154;
    public final static int alipay_confirm_title = 2131886155;
    public final static int alipay_data_error = 2131886156;
    public final static int alipay_ensure = 2131886157;
    public final static int alipay_keyboard = 2131886158;
    public final static int alipay_msp_bl_bt_shutdown = 2131886159;
    public final static int alipay_msp_bl_timeout = 2131886160;
    public final static int alipay_msp_bl_verify_error = 2131886161;
    public final static int alipay_msp_tag_view_holder = 2131886162;
    public final static int alipay_msp_view_wrapper = 2131886163;
    public final static int alipay_net_error = 2131886164;
    public final static int alipay_not_install = 2131886165;
    public final static int alipay_not_support_api = 2131886166;
    public final static int alipay_processing = 2131886167;
    public final static int alipay_processing_with_point = 2131886168;
    public final static int alipay_redo = 2131886169;
    public final static int alipay_template_month_dialog_cancel = 2131886170;
    public final static int alipay_template_month_dialog_confirm = 2131886171;
    public final static int alipay_template_month_dialog_title = 2131886172;
    public final static int alipay_verify_btn = 2131886173;
    /**
     * The uppercase 'S' (0x53) sorts before 'a' (0x61), so this field comes ahead of
     * aliuser_account_login. Its value is still one more than alipay_verify_btn, as the order
     * requires.
     */
    public final static int aliuser_SNS_platform_auth_cancel = 2131886174;
    public final static int aliuser_account_login = 2131886175;
    public final static int aliuser_account_remove_cancel = 2131886176;
    public final static int aliuser_account_remove_delete = 2131886177;
    public final static int aliuser_account_remove_info = 2131886178;
    public final static int aliuser_account_remove_title = 2131886179;
    public final static int aliuser_agree = 2131886180;
    public final static int aliuser_agree_and_onekey_login = 2131886181;
    public final static int aliuser_agree_and_onekey_reg = 2131886182;
    public final static int aliuser_agree_and_reg = 2131886183;
    public final static int aliuser_alert_findpwd = 2131886184;
    public final static int aliuser_alipay_findpwd = 2131886185;
    public final static int aliuser_alipay_protocal = 2131886186;
    /**
     * Fields ending in _url, like this one and aliuser_tb_protocal_url, hold only the int id. The
     * address text they name is not stored in this class.
     */
    public final static int aliuser_alipay_protocal_url = 2131886187;
    public final static int aliuser_allow = 2131886188;
    public final static int aliuser_assist_clear = 2131886189;
    public final static int aliuser_assist_password_hide = 2131886190;
    public final static int aliuser_assist_password_show = 2131886191;
    public final static int aliuser_bind_and_login_title = 2131886192;
    public final static int aliuser_bind_other_phone = 2131886193;
    public final static int aliuser_cancel = 2131886194;
    public final static int aliuser_change_account = 2131886195;
    public final static int aliuser_change_login_method = 2131886196;
    public final static int aliuser_choose_region = 2131886197;
    public final static int aliuser_code_input_hint = 2131886198;
    public final static int aliuser_common_ok = 2131886199;
    public final static int aliuser_common_region = 2131886200;
    public final static int aliuser_confirm = 2131886201;
    public final static int aliuser_confirm_cancel = 2131886202;
    public final static int aliuser_confirm_to_delete = 2131886203;
    public final static int aliuser_continue_login = 2131886204;
    public final static int aliuser_damai_book_policy_protocol_url = 2131886205;
    public final static int aliuser_damai_book_protocal = 2131886206;
    public final static int aliuser_damai_community_protocol_url = 2131886207;
    public final static int aliuser_damai_policy_protocal = 2131886208;
    public final static int aliuser_damai_policy_protocol_url_new = 2131886209;
    public final static int aliuser_damai_protocal = 2131886210;
    public final static int aliuser_damai_protocol_explain = 2131886211;
    public final static int aliuser_damai_protocol_text = 2131886212;
    public final static int aliuser_damai_protocol_url_new = 2131886213;
    public final static int aliuser_debug_param_invalid = 2131886214;
    public final static int aliuser_direct_logout = 2131886215;
    public final static int aliuser_disallow = 2131886216;
    public final static int aliuser_email_format_error = 2131886217;
    public final static int aliuser_error_scan_site = 2131886218;
    public final static int aliuser_exit = 2131886219;
    public final static int aliuser_exit_smscode_hint = 2131886220;
    public final static int aliuser_find_account = 2131886221;
    public final static int aliuser_find_pwd_phone_hint = 2131886222;
    public final static int aliuser_finger_button_text = 2131886223;
    public final static int aliuser_finger_fail = 2131886224;
    public final static int aliuser_finger_go_set = 2131886225;
    public final static int aliuser_finger_iv_changed = 2131886226;
    public final static int aliuser_finger_login_changed = 2131886227;
    public final static int aliuser_finger_login_failed = 2131886228;
    public final static int aliuser_finger_not_roll = 2131886229;
    public final static int aliuser_fingerprint_check = 2131886230;
    public final static int aliuser_fingerprint_enable = 2131886231;
    public final static int aliuser_fingerprint_enable_tips = 2131886232;
    public final static int aliuser_fingerprint_iv_try_other = 2131886233;
    public final static int aliuser_fingerprint_logging_in = 2131886234;
    public final static int aliuser_fingerprint_login_tips = 2131886235;
    public final static int aliuser_fingerprint_not_match = 2131886236;
    public final static int aliuser_fingerprint_not_now = 2131886237;
    public final static int aliuser_fingerprint_open_error = 2131886238;
    public final static int aliuser_fingerprint_title = 2131886239;
    public final static int aliuser_fingerprint_try_later = 2131886240;
    public final static int aliuser_fingerprint_try_other = 2131886241;
    public final static int aliuser_get_voice_code = 2131886242;
    public final static int aliuser_help = 2131886243;
    public final static int aliuser_hot_region_list = 2131886244;
    public final static int aliuser_i_know = 2131886245;
    public final static int aliuser_login2reg_protocal_text = 2131886246;
    public final static int aliuser_login2reg_protocol = 2131886247;
    public final static int aliuser_login_exception = 2131886248;
    public final static int aliuser_login_mobile_verify_hint = 2131886249;
    public final static int aliuser_login_more_func = 2131886250;
    public final static int aliuser_login_more_login = 2131886251;
    public final static int aliuser_login_pwd_login = 2131886252;
    public final static int aliuser_login_sms_code_hint = 2131886253;
    public final static int aliuser_login_sms_login = 2131886254;
    public final static int aliuser_login_sms_login2 = 2131886255;
    public final static int aliuser_login_welcome = 2131886256;
    public final static int aliuser_login_welcome_back = 2131886257;
    public final static int aliuser_logout_message = 2131886258;
    public final static int aliuser_logout_title = 2131886259;
    public final static int aliuser_mobile_hint = 2131886260;
    public final static int aliuser_mobile_register = 2131886261;
    public final static int aliuser_mobile_register_tips = 2131886262;
    public final static int aliuser_more = 2131886263;
    public final static int aliuser_more_login_mode_title = 2131886264;
    public final static int aliuser_multi_account_add = 2131886265;
    public final static int aliuser_multi_account_choose_logout = 2131886266;
    public final static int aliuser_multi_account_current_user = 2131886267;
    public final static int aliuser_multi_account_delete_account_title = 2131886268;
    public final static int aliuser_multi_account_delete_account_title_secondary = 2131886269;
    public final static int aliuser_multi_account_delete_confirm = 2131886270;
    public final static int aliuser_multi_account_delete_confirm_title = 2131886271;
    public final static int aliuser_multi_account_delete_manager = 2131886272;
    public final static int aliuser_multi_account_logout_all = 2131886273;
    public final static int aliuser_multi_account_logout_current_user = 2131886274;
    public final static int aliuser_multi_add = 2131886275;
    public final static int aliuser_multi_change_account = 2131886276;
    public final static int aliuser_multi_change_account_secondary_tip = 2131886277;
    public final static int aliuser_network_error = 2131886278;
    public final static int aliuser_nick_welcome = 2131886279;
    public final static int aliuser_onekey_login_fail = 2131886280;
    public final static int aliuser_onekey_login_fail_tip = 2131886281;
    public final static int aliuser_onekey_reg_fail_tip = 2131886282;
    public final static int aliuser_onekey_reg_retain_title = 2131886283;
    public final static int aliuser_other_account = 2131886284;
    public final static int aliuser_other_account_login = 2131886285;
    public final static int aliuser_other_login_type = 2131886286;
    public final static int aliuser_password_format_error = 2131886287;
    public final static int aliuser_phone_number_invalidate = 2131886288;
    public final static int aliuser_policy_protocal = 2131886289;
    public final static int aliuser_policy_protocal_url = 2131886290;
    public final static int aliuser_protocal_text = 2131886291;
    public final static int aliuser_protocol_disagree = 2131886292;
    public final static int aliuser_protocol_title = 2131886293;
    public final static int aliuser_protocol_welcome = 2131886294;
    public final static int aliuser_qrlogin = 2131886295;
    public final static int aliuser_re_enter = 2131886296;
    public final static int aliuser_recommend_login_hint = 2131886297;
    public final static int aliuser_reg = 2131886298;
    public final static int aliuser_reg_continue = 2131886299;
    public final static int aliuser_reg_email_hint = 2131886300;
    public final static int aliuser_reg_instant = 2131886301;
    public final static int aliuser_reg_mobile_exist = 2131886302;
    public final static int aliuser_reg_now = 2131886303;
    public final static int aliuser_reg_potocol_content = 2131886304;
    public final static int aliuser_reg_protocol_autoreg = 2131886305;
    public final static int aliuser_reg_protocol_title = 2131886306;
    public final static int aliuser_reg_retain_title = 2131886307;
    public final static int aliuser_reg_tip_can_login = 2131886308;
    public final static int aliuser_region = 2131886309;
    public final static int aliuser_registNew = 2131886310;
    public final static int aliuser_register_enterprise = 2131886311;
    public final static int aliuser_register_password_hint = 2131886312;
    public final static int aliuser_register_person = 2131886313;
    public final static int aliuser_scan_alibaba_hint_info = 2131886314;
    public final static int aliuser_scan_confirm = 2131886315;
    public final static int aliuser_scan_hint_string = 2131886316;
    public final static int aliuser_scan_login_fail = 2131886317;
    public final static int aliuser_scan_login_text = 2131886318;
    public final static int aliuser_scan_login_title = 2131886319;
    public final static int aliuser_scan_success_tip = 2131886320;
    public final static int aliuser_send_sms_first = 2131886321;
    public final static int aliuser_sever_error = 2131886322;
    public final static int aliuser_sign_in_account_hint = 2131886323;
    public final static int aliuser_sign_in_forget_password = 2131886324;
    public final static int aliuser_sign_in_input_password = 2131886325;
    public final static int aliuser_sign_in_please_enter_password = 2131886326;
    public final static int aliuser_sign_in_title = 2131886327;
    public final static int aliuser_signup_page_title = 2131886328;
    public final static int aliuser_signup_verification_getCode = 2131886329;
    public final static int aliuser_signup_verification_reGetCode = 2131886330;
    public final static int aliuser_signup_verification_reGetCode2 = 2131886331;
    public final static int aliuser_skip = 2131886332;
    public final static int aliuser_sms_check_protocol_hint = 2131886333;
    public final static int aliuser_sms_code_hint = 2131886334;
    public final static int aliuser_sms_code_secondary_title = 2131886335;
    public final static int aliuser_sms_code_success_hint = 2131886336;
    public final static int aliuser_sms_code_success_hint2 = 2131886337;
    public final static int aliuser_sms_code_title = 2131886338;
    public final static int aliuser_sms_need_help = 2131886339;
    public final static int aliuser_sms_nick_login_tips = 2131886340;
    public final static int aliuser_sns_add_email_hint = 2131886341;
    public final static int aliuser_sns_add_email_title = 2131886342;
    public final static int aliuser_sns_already = 2131886343;
    public final static int aliuser_sns_email_already_reg = 2131886344;
    public final static int aliuser_sns_email_invalid = 2131886345;
    public final static int aliuser_sns_input_email = 2131886346;
    public final static int aliuser_sns_login_with_tb = 2131886347;
    public final static int aliuser_sns_reg_hint = 2131886348;
    public final static int aliuser_sns_welcome_title = 2131886349;
    public final static int aliuser_ssl_error_info = 2131886350;
    public final static int aliuser_ssl_error_title = 2131886351;
    public final static int aliuser_suggesst_bind_mobile_content = 2131886352;
    public final static int aliuser_suggest_bind_mobile = 2131886353;
    public final static int aliuser_switch_mobile_reg = 2131886354;
    public final static int aliuser_taobao_recommend_login_hint = 2131886355;
    public final static int aliuser_taobao_reg_tip = 2131886356;
    public final static int aliuser_tb_login_exception = 2131886357;
    public final static int aliuser_tb_protocal = 2131886358;
    public final static int aliuser_tb_protocal_url = 2131886359;
    public final static int aliuser_text_back = 2131886360;
    public final static int aliuser_title_back = 2131886361;
    public final static int aliuser_to_other_account = 2131886362;
    public final static int aliuser_video_title = 2131886363;
    public final static int aliuser_voice_code_hint = 2131886364;
    public final static int aliuser_voice_code_success_hint = 2131886365;
    public final static int aliuser_voice_text = 2131886366;
    public final static int aliuser_wait_a_moment = 2131886367;
    public final static int aliuser_yuyingshang = 2131886368;
    /**
     * Here the step is three: aliuser_yuyingshang is 2131886368 and already_connect is 2131886371.
     * Any code that assumes the ids are dense, for example by indexing an array with value minus
     * 2131886080, reads the wrong entry after such a gap.
     */
    public final static int already_connect = 2131886371;
    public final static int already_download = 2131886372;
    public final static int amap_map3d_app_name = 2131886373;
    public final static int androidx_startup = 2131886374;
    public final static int app_bar_license = 2131886375;
    public final static int app_name = 2131886376;
    public final static int app_name_movie = 2131886377;
    public final static int appbar_background_behavior = 2131886380;
    public final static int appbar_layout_behavior = 2131886381;
    public final static int appbar_scrolling_view_behavior = 2131886382;
    public final static int appbar_under_behavior = 2131886383;
    /**
     * appkey_debug and appkey_release are separate ids with different values (2131886384 and
     * 2131886385). Choosing between them is a matter of which field is referenced; this class does
     * no build-time selection.
     */
    public final static int appkey_debug = 2131886384;
    public final static int appkey_release = 2131886385;
    public final static int appstore_desc = 2131886386;
    public final static int artiste_blank = 2131886387;
    public final static int artiste_relevant_cooperate_num = 2131886388;
    public final static int artiste_relevant_title = 2131886389;
    public final static int atlasdd_deploy_sucess_tip = 2131886390;
    public final static int bank_reduce_time = 2131886393;
    public final static int bind_another_yk_account = 2131886395;
    public final static int bind_coupon_success = 2131886396;
    public final static int bind_yk_and_buy = 2131886397;
    public final static int bio_open = 2131886398;
    public final static int birthday_dialog_close = 2131886399;
    public final static int bl_open_failed = 2131886400;
    public final static int bl_open_failed_exit = 2131886401;
    public final static int bl_validate_failed_change_pwd = 2131886402;
    public final static int black_diamond_line_content = 2131886403;
    public final static int black_diamond_show_name = 2131886404;
    public final static int bluetooth_open_ok = 2131886405;
    public final static int bottom_sheet_behavior = 2131886407;
    public final static int bottomsheet_action_expand_halfway = 2131886408;
    public final static int bought_tickets = 2131886409;
    public final static int bricks_artist_select_city_str = 2131886410;
    public final static int bricks_coupon_comment = 2131886411;
    public final static int bricks_coupon_comment_des = 2131886412;
    public final static int bricks_coupon_order_cancel = 2131886413;
    public final static int bricks_coupon_pay = 2131886414;
    public final static int bricks_coupon_use = 2131886415;
    public final static int bricks_damai_search_input_hint = 2131886416;
    public final static int bricks_group_coupons_title = 2131886417;
    public final static int bricks_home_notice = 2131886418;
    public final static int bricks_home_top_search_btn = 2131886419;
    public final static int bricks_loading_text = 2131886420;
    public final static int bricks_normal_select_city_str = 2131886421;
    public final static int bricks_pull_to_refresh_text = 2131886422;
    public final static int bricks_release_to_refresh_text = 2131886423;
    public final static int bricks_search_sale_performance_unit = 2131886424;
    public final static int bricks_top_search_btn = 2131886425;
    public final static int btn_add_copon_fcode = 2131886426;
    public final static int btn_add_presale_fcode = 2131886427;
    public final static int btn_buy = 2131886428;
    public final static int btn_buy_pre = 2131886429;
    public final static int btn_continue_buy = 2131886430;
    public final static int btn_copy = 2131886431;
    public final static int btn_go_recharge = 2131886432;
    public final static int btn_goto_video_list_text = 2131886433;
    public final static int btn_open_link = 2131886434;
    public final static int btn_reselect_seat = 2131886435;
    public final static int btn_watch_film = 2131886438;
    public final static int buildid = 2131886440;
    public final static int buy_ticket = 2131886442;
    public final static int calendar_tips_go_my_calendar = 2131886446;
    public final static int calendar_tips_title1 = 2131886447;
    public final static int calendar_tips_title2 = 2131886448;
    public final static int calendar_tips_title2_first = 2131886449;
    public final static int camera_app_not_found_prompt = 2131886450;
    /**
     * Lowercase cancel is a field distinct from Cancel, alipay_cancel and aliuser_cancel. All four
     * have different values, so they are not interchangeable even where their names suggest the
     * same meaning.
     */
    public final static int cancel = 2131886453;
    public final static int cancel_confirm = 2131886454;
    public final static int cancel_pay_card_result_info = 2131886455;
    public final static int candidate_refund_des = 2131886456;
    public final static int candidate_refund_title = 2131886457;
    public final static int cannot_get_download_url = 2131886458;
    /**
     * Every value from 2131886080 to this last one, 2131886459, is positive and below
     * Integer.MAX_VALUE (2147483647). They can be stored and compared as plain int without sign
     * problems. Because they are compile-time constants, they can also serve as switch case
     * labels, provided no two of them are equal.
     */
    public final static int canused_mcard_num = 2131886459;
}
