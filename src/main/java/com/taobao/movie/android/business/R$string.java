package com.taobao.movie.android.business;

/**
 * String resource ids for this package, one int per name. Each field with a constant initializer
 * is a compile-time constant, so Java copies its value into every class that reads it when that
 * class is compiled. A changed value here reaches a caller only after the caller is recompiled.
 * Treat the ids as identities, not positions: field order here does not follow numeric order, and
 * the numbering has gaps.
 */
public final class R$string {
    /**
     * The icon_font block at the head of the class carries on numerically from
     * icon_content_description at the end. That field is 2131887363, and this one is 2131887364,
     * one past it.
     */
    public static final int icon_font_add = 2131887364;

    public static final int icon_font_add_fill = 2131887365;

    public static final int icon_font_arrow_back = 2131887366;

    public static final int icon_font_arrow_down = 2131887367;

    public static final int icon_font_arrow_normal_down = 2131887368;

    public static final int icon_font_arrow_right = 2131887369;

    public static final int icon_font_arrow_right_fill = 2131887370;

    public static final int icon_font_arrow_up = 2131887371;

    public static final int icon_font_bank_special_offer = 2131887372;

    public static final int icon_font_billboard_down;

    public static final int icon_font_billboard_new;

    public static final int icon_font_billboard_not_change;

    public static final int icon_font_billboard_up;

    public static final int icon_font_block_more = 2131887377;

    public static final int icon_font_box_office = 2131887378;

    public static final int icon_font_calendar = 2131887379;

    public static final int icon_font_check_icon;

    public static final int icon_font_check_icon_fill = 2131887381;

    public static final int icon_font_checked = 2131887382;

    public static final int icon_font_cinema_card = 2131887383;

    public static final int icon_font_close = 2131887384;

    public static final int icon_font_close_bold = 2131887385;

    /**
     * Numbering restarts lower here. face_guide_self_operation is 2131886943, well below the
     * icon_font values above it. No lookup should assume that a later field holds a larger id.
     */
    public static final int face_guide_self_operation = 2131886943;

    public static final int face_init_activating = 2131886944;

    public static final int face_init_activating_warning = 2131886945;

    public static final int face_init_net_connecting_error = 2131886946;

    public static final int face_init_progress = 2131886947;

    public static final int face_liveness_action_fail = 2131886948;

    public static final int face_liveness_action_fail_msg = 2131886949;

    public static final int face_liveness_action_fail_msg_timeout = 2131886950;

    public static final int face_liveness_action_fail_tip_action_wrong = 2131886951;

    public static final int face_liveness_action_fail_tip_common = 2131886952;

    public static final int face_liveness_action_fail_tip_face_error = 2131886953;

    public static final int face_liveness_action_fail_tip_occlusion = 2131886954;

    public static final int face_liveness_adjust_fail = 2131886955;

    public static final int face_liveness_adjust_fail_msg = 2131886956;

    public static final int face_liveness_business_reach_retry_threshold_1 = 2131886957;

    public static final int face_liveness_env_too_bright = 2131886958;

    public static final int face_liveness_file_upload_fail = 2131886959;

    public static final int face_liveness_nav_button_text = 2131886960;

    public static final int face_liveness_nav_hint_text = 2131886961;

    public static final int face_liveness_nav_tip_text = 2131886962;

    public static final int face_liveness_nav_title = 2131886963;

    public static final int face_liveness_ok = 2131886964;

    public static final int face_liveness_reach_retry_threshold = 2131886965;

    public static final int face_liveness_recognize_fail = 2131886966;

    public static final int face_liveness_recognize_fail_hint = 2131886967;

    public static final int face_liveness_recognize_fail_msg = 2131886968;

    public static final int face_liveness_recognize_fail_once_submitted = 2131886969;

    public static final int face_liveness_remote_loading_fail = 2131886970;

    public static final int face_liveness_retry = 2131886971;

    public static final int face_liveness_success = 2131886972;

    public static final int face_liveness_upload_fail = 2131886973;

    public static final int face_liveness_upload_fail_msg = 2131886974;

    public static final int face_login_open = 2131886975;

    public static final int face_nav_btn_video = 2131886976;

    public static final int face_no_permission_pwd_tip = 2131886977;

    public static final int face_password = 2131886978;

    public static final int face_proto = 2131886979;

    public static final int face_really_wanna_leave = 2131886980;

    public static final int face_res_error_confirm = 2131886981;

    public static final int face_res_net_error = 2131886982;

    public static final int face_skip = 2131886983;

    public static final int face_system_block = 2131886984;

    public static final int face_try_again_title = 2131886985;

    public static final int faceverify_realname_auth_cardid_hint = 2131886986;

    public static final int faceverify_realname_auth_name_hint = 2131886987;

    public static final int faceverify_realname_title = 2131886988;

    public static final int fail_liveness_exception = 2131886989;

    public static final int fail_liveness_failed = 2131886990;

    public static final int fail_liveness_limited = 2131886991;

    public static final int fail_upload_error_msg = 2131886992;

    public static final int fans_list_empty = 2131886993;

    /**
     * The sequence jumps here from 2131886993 (fans_list_empty) to 2131886996. Adding one to the
     * previous field does not give this id.
     */
    public static final int feed_film_card_total_film = 2131886996;

    /**
     * feed_film_comment_evaluation_1 through _5 are consecutive, 2131886997 to 2131887001. So base
     * + (n - 1) gives the _n field for n from 1 to 5. This holds only inside this group.
     */
    public static final int feed_film_comment_evaluation_1 = 2131886997;

    public static final int feed_film_comment_evaluation_2 = 2131886998;

    public static final int feed_film_comment_evaluation_3 = 2131886999;

    public static final int feed_film_comment_evaluation_4 = 2131887000;

    public static final int feed_film_comment_evaluation_5 = 2131887001;

    public static final int feedback_cancel = 2131887002;

    public static final int feedback_hint_msg = 2131887003;

    public static final int feedback_ok = 2131887004;

    public static final int feedback_pop_default_title = 2131887005;

    public static final int feedback_submit_boring = 2131887006;

    public static final int feedback_submit_comfirm = 2131887007;

    public static final int feedback_submit_response_fail = 2131887008;

    public static final int feedback_submit_response_success = 2131887009;

    public static final int feedback_tip_msg = 2131887010;

    public static final int festival_coupon = 2131887011;

    public static final int film_comment_block_num = 2131887012;

    public static final int film_comment_dialog_guide_tip = 2131887018;

    public static final int film_comment_dialog_score = 2131887019;

    public static final int film_comment_dialog_title = 2131887020;

    /**
     * In film_comment_evaluation the plain and _v2 entries interleave: _1 is 2131887021, _1_v2 is
     * 2131887022, _2 is 2131887023, and so on. Arithmetic from _1 to the plain entries must step
     * by 2. _5_text (2131887030) sits between _5 (2131887029) and _5_v2, which pushes _5_v2 to
     * 2131887031 and breaks the pattern on the last step.
     */
    public static final int film_comment_evaluation_1 = 2131887021;

    public static final int film_comment_evaluation_1_v2 = 2131887022;

    public static final int film_comment_evaluation_2 = 2131887023;

    public static final int film_comment_evaluation_2_v2 = 2131887024;

    public static final int film_comment_evaluation_3 = 2131887025;

    public static final int film_comment_evaluation_3_v2 = 2131887026;

    public static final int film_comment_evaluation_4 = 2131887027;

    public static final int film_comment_evaluation_4_v2 = 2131887028;

    public static final int film_comment_evaluation_5 = 2131887029;

    public static final int film_comment_evaluation_5_text = 2131887030;

    public static final int film_comment_evaluation_5_v2 = 2131887031;

    /**
     * film_comment_num, num3 and num_zore are consecutive (2131887034 to 2131887036). They follow
     * a gap after film_comment_evaluation_5_v2 at 2131887031.
     */
    public static final int film_comment_num = 2131887034;

    public static final int film_comment_num3 = 2131887035;

    public static final int film_comment_num_zore = 2131887036;

    public static final int film_detail_all_photo = 2131887039;

    public static final int film_detail_all_tag = 2131887040;

    public static final int film_detail_all_video = 2131887041;

    public static final int film_detail_article_list_title = 2131887042;

    public static final int film_detail_article_num = 2131887043;

    public static final int film_detail_article_title = 2131887044;

    public static final int film_detail_background_title = 2131887045;

    public static final int film_detail_boxoffice_more = 2131887046;

    public static final int film_detail_boxoffice_title = 2131887047;

    public static final int film_detail_comment_add = 2131887048;

    public static final int film_detail_comment_block_left = 2131887049;

    public static final int film_detail_comment_done = 2131887050;

    public static final int film_detail_comment_empty = 2131887051;

    public static final int film_detail_comment_mine = 2131887052;

    public static final int film_detail_comment_tip = 2131887053;

    public static final int film_detail_comment_user = 2131887054;

    public static final int film_detail_comment_want = 2131887055;

    public static final int film_detail_coupon_timer_text = 2131887056;

    public static final int film_detail_deep_article_num = 2131887057;

    public static final int film_detail_deep_article_title = 2131887058;

    public static final int film_detail_discuss_zone = 2131887059;

    public static final int film_detail_dynamic_article_title = 2131887060;

    /**
     * There is one unused id before this field. film_detail_dynamic_article_title is 2131887060
     * and this one is 2131887062.
     */
    public static final int film_detail_friend_comment_block_left = 2131887062;

    public static final int film_detail_friend_list_title = 2131887063;

    public static final int film_detail_friend_marker_desc = 2131887064;

    public static final int film_detail_friend_remark_1 = 2131887065;

    public static final int film_detail_friend_remark_n = 2131887066;

    public static final int film_detail_info_roles_num = 2131887067;

    public static final int film_detail_info_title = 2131887068;

    public static final int film_detail_info_trailers_num = 2131887069;

    public static final int film_detail_info_video_num = 2131887070;

    public static final int film_detail_intro_title = 2131887071;

    public static final int film_detail_marker_desc = 2131887072;

    public static final int film_detail_no_comment_tip = 2131887073;

    public static final int film_detail_no_preschedule_remark = 2131887074;

    public static final int film_detail_preschedule_remark_desc = 2131887075;

    public static final int film_detail_preschedule_remark_desc_new = 2131887076;

    public static final int film_detail_prize_title = 2131887077;

    public static final int film_detail_pro_comment = 2131887078;

    public static final int film_detail_pro_comment_num = 2131887079;

    public static final int film_detail_profession_comment_title = 2131887080;

    public static final int film_detail_profession_remark_desc = 2131887081;

    public static final int film_detail_remark_count = 2131887082;

    /**
     * The sequence skips three ids here, from 2131887082 to 2131887086. Another single gap follows
     * before film_detail_topic_list_title at 2131887088.
     */
    public static final int film_detail_tip_title = 2131887086;

    public static final int film_detail_topic_list_title = 2131887088;

    public static final int film_detail_topic_num = 2131887089;

    public static final int film_detail_topic_title = 2131887090;

    public static final int film_detail_trailers = 2131887091;

    /**
     * Twelve ids lie between film_detail_trailers (2131887091) and this field (2131887104). A loop
     * stepping by one from the trailers id would pass through values that no field here names.
     */
    public static final int film_detail_video = 2131887104;

    public static final int film_detail_want_desc = 2131887105;

    public static final int film_detail_wow_subtitle = 2131887106;

    public static final int film_detail_wow_title = 2131887107;

    public static final int film_detail_youku_block_title = 2131887108;

    public static final int film_detail_youku_desc = 2131887109;

    public static final int film_detail_youku_dialog_button = 2131887110;

    public static final int film_detail_youku_dialog_desc1 = 2131887111;

    public static final int film_detail_youku_dialog_desc2 = 2131887112;

    public static final int film_detail_youku_dialog_title = 2131887113;

    public static final int film_detail_youku_title = 2131887114;

    public static final int film_detaler_error = 2131887115;

    public static final int film_detaler_error_def = 2131887116;

    public static final int film_duration_minute_postfix = 2131887117;

    public static final int film_friend_comment_num1 = 2131887118;

    public static final int film_friend_comment_num2 = 2131887119;

    /**
     * This single id serves names for two codes, while each code keeps its own message field
     * below. Dropping either message field leaves this shared one in place.
     */
    public static final int film_list_error_btn_52000_56003 = 2131887120;

    public static final int film_list_error_message_250009 = 2131887121;

    public static final int film_list_error_message_52000 = 2131887122;

    public static final int film_list_error_message_56003 = 2131887123;

    public static final int film_mark_zhoubian = 2131887124;

    public static final int film_mark_zixun = 2131887125;

    public static final int film_open_day_list_title = 2131887127;

    /**
     * film_open_day_postfix through postfix5 are consecutive, 2131887128 to 2131887132. The
     * unnumbered field acts as the first entry, so postfixN is base + (N - 1) for N from 2 to 5.
     * For example, postfix4 is 2131887128 + 3 = 2131887131.
     */
    public static final int film_open_day_postfix = 2131887128;

    public static final int film_open_day_postfix2 = 2131887129;

    public static final int film_open_day_postfix3 = 2131887130;

    public static final int film_open_day_postfix4 = 2131887131;

    public static final int film_open_day_postfix5 = 2131887132;

    public static final int film_poster_all_photo = 2131887133;

    public static final int film_search_empty = 2131887135;

    public static final int film_search_empty_desc = 2131887136;

    public static final int film_search_empty_desc_format = 2131887137;

    public static final int finger_cancel = 2131887139;

    public static final int finger_close = 2131887140;

    public static final int finger_closed_cancel = 2131887141;

    public static final int finger_closed_confirm = 2131887142;

    public static final int finger_closed_dialog_msg = 2131887143;

    public static final int finger_closed_dialog_title = 2131887144;

    public static final int finger_guide_not_install = 2131887145;

    public static final int finger_guide_print = 2131887146;

    public static final int finger_install = 2131887147;

    public static final int finger_open_title = 2131887148;

    public static final int finger_open_warning_one = 2131887149;

    public static final int finger_open_warning_two = 2131887150;

    public static final int finger_proto = 2131887151;

    public static final int finger_register = 2131887152;

    public static final int first_weekend_boxoffice = 2131887153;

    /**
     * This field and flash_packet_tag_lottie_url are ordinary string ids like the rest. Their
     * names alone say nothing about the resource text they point to.
     */
    public static final int flash_packet_atmosphere_lottie_url = 2131887154;

    public static final int flash_packet_tag_lottie_url = 2131887155;

    public static final int braletro_auto_switch_channel = 2131887156;

    public static final int braletro_baoxian_close_text = 2131887157;

    public static final int braletro_baoxian_open_text = 2131887158;

    public static final int braletro_baoxian_open_title = 2131887159;

    public static final int braletro_baoxian_open_webview_title = 2131887160;

    public static final int braletro_baoxian_webview_title = 2131887161;

    public static final int braletro_bl_tips = 2131887162;

    public static final int braletro_bl_val_failed = 2131887163;

    public static final int braletro_bl_val_ok = 2131887164;

    public static final int braletro_call_phone_no_permission = 2131887165;

    public static final int braletro_cancel = 2131887166;

    public static final int braletro_channel = 2131887167;

    public static final int braletro_channel_label = 2131887168;

    public static final int braletro_channel_list_label = 2131887169;

    public static final int braletro_close = 2131887170;

    public static final int braletro_closed_deduct = 2131887171;

    public static final int braletro_default_channel = 2131887172;

    public static final int braletro_default_channel_main = 2131887173;

    public static final int braletro_down = 2131887174;

    public static final int braletro_download_now = 2131887175;

    public static final int braletro_exit = 2131887176;

    public static final int braletro_faceid_open_failed = 2131887177;

    public static final int braletro_faceid_opening = 2131887178;

    public static final int braletro_feedback_advice = 2131887179;

    public static final int braletro_feedback_ok = 2131887180;

    public static final int braletro_feedback_title = 2131887181;

    public static final int braletro_fingerprint_agreement_prefix = 2131887182;

    public static final int braletro_fingerprint_agreement_suffix = 2131887183;

    public static final int braletro_fingerprint_label = 2131887184;

    public static final int braletro_fingerprint_setup_prefix = 2131887185;

    public static final int braletro_fingerprint_setup_suffix = 2131887186;

    public static final int braletro_fingerprint_update_prefix = 2131887187;

    public static final int braletro_fingerprint_update_suffix = 2131887188;

    public static final int braletro_fp_confirm_to_close_fingerprint = 2131887189;

    public static final int braletro_fp_download_service_failed_tip = 2131887190;

    public static final int braletro_fp_init_error_not_support_area = 2131887191;

    public static final int braletro_fp_init_error_not_support_rom = 2131887192;

    public static final int braletro_fp_init_error_not_support_rom_newer = 2131887193;

    public static final int braletro_fp_init_error_service_disabled = 2131887194;

    public static final int braletro_fp_init_error_service_intercept = 2131887195;

    public static final int braletro_fp_init_failed = 2131887196;

    public static final int braletro_fp_local_data_changed = 2131887197;

    public static final int braletro_fp_local_data_not_matched = 2131887198;

    public static final int braletro_fp_oem_need_upgrade = 2131887199;

    public static final int braletro_fp_open = 2131887200;

    public static final int braletro_fp_retry_tips = 2131887201;

    public static final int braletro_fp_service_need_update = 2131887202;

    public static final int braletro_fp_service_not_ready = 2131887203;

    public static final int braletro_fp_tips = 2131887204;

    public static final int braletro_fp_unavailable = 2131887205;

    public static final int braletro_fp_val_failed = 2131887206;

    public static final int braletro_fp_val_ok = 2131887207;

    public static final int braletro_fp_validate_too_often = 2131887208;

    public static final int braletro_fp_validating = 2131887209;

    public static final int braletro_go_on = 2131887210;

    public static final int braletro_go_to_password = 2131887211;

    public static final int braletro_h5_message = 2131887212;

    public static final int braletro_hava_problem = 2131887213;

    public static final int braletro_mobilegwerror_tips = 2131887214;

    public static final int braletro_no_pwd_check_item = 2131887215;

    public static final int braletro_nopwd_and_deduct = 2131887216;

    public static final int braletro_nopwd_check_label = 2131887217;

    public static final int braletro_nopwd_hint = 2131887218;

    public static final int braletro_nopwd_label = 2131887219;

    public static final int braletro_nopwd_value_label = 2131887220;

    public static final int braletro_other_deduct = 2131887221;

    public static final int braletro_paycode_hint = 2131887222;

    public static final int braletro_red_envelope_first = 2131887223;

    public static final int braletro_save_setting = 2131887224;

    public static final int braletro_save_setting_label = 2131887225;

    public static final int braletro_save_setting_title = 2131887226;

    public static final int braletro_sd_val_success = 2131887227;

    public static final int braletro_setting_ali_nopwd_label = 2131887228;

    public static final int braletro_setting_channel_auto_label = 2131887229;

    public static final int braletro_setting_channel_hint = 2131887230;

    public static final int braletro_setting_channel_label = 2131887231;

    public static final int braletro_setting_close = 2131887232;

    public static final int braletro_setting_find_pwd = 2131887233;

    public static final int braletro_setting_label = 2131887234;

    public static final int braletro_setting_nopwdcheck_label = 2131887235;

    public static final int braletro_setting_nopwduncheck_label = 2131887236;

    public static final int braletro_setting_paycode_label = 2131887237;

    public static final int braletro_setting_paycode_management = 2131887238;

    public static final int braletro_setting_thirdpard_nopwd_label = 2131887239;

    public static final int braletro_setting_thirdpart_label = 2131887240;

    public static final int braletro_setting_use_default = 2131887241;

    public static final int braletro_smart_device_label = 2131887242;

    public static final int braletro_smart_device_text = 2131887243;

    public static final int braletro_status_close = 2131887244;

    public static final int braletro_status_open = 2131887245;

    public static final int braletro_status_sign = 2131887246;

    public static final int braletro_sure = 2131887247;

    public static final int braletro_system_error = 2131887248;

    public static final int braletro_thirdwap_text = 2131887249;

    public static final int braletro_thirdwap_tips = 2131887250;

    public static final int braletro_up = 2131887251;

    public static final int braletro_update_now = 2131887252;

    public static final int braletro_use_hongbao = 2131887253;

    public static final int braletro_use_jfb = 2131887254;

    public static final int braletro_verifying = 2131887255;

    public static final int braletro_yuan_bi = 2131887256;

    public static final int follow;

    public static final int followed;

    /**
     * fp_auth_cancel starts at 2131887260, three past braletro_verifying's neighbour
     * braletro_yuan_bi at 2131887256.
     */
    public static final int fp_auth_cancel = 2131887260;

    public static final int fp_auth_default_text = 2131887261;

    public static final int fp_auth_failure = 2131887262;

    public static final int fp_auth_input_pwd = 2131887263;

    public static final int fp_auth_not_match = 2131887264;

    public static final int fp_auth_over_count = 2131887265;

    public static final int fp_auth_processing = 2131887266;

    public static final int fp_auth_start_title = 2131887267;

    public static final int fp_auth_succ_uploading = 2131887268;

    public static final int fp_auth_success = 2131887269;

    public static final int fp_auth_switch_other = 2131887270;

    public static final int fp_auth_timeout = 2131887271;

    public static final int fp_check_security_service_update = 2131887272;

    public static final int fp_inputting = 2131887273;

    public static final int fp_retry_text = 2131887274;

    public static final int fp_security_service = 2131887275;

    public static final int fp_server_verifying = 2131887276;

    public static final int fp_service_downloading = 2131887277;

    public static final int fp_tips_app_text = 2131887278;

    public static final int fp_to_pwd_intelligent = 2131887279;

    public static final int framework_on_refresh_release = 2131887280;

    public static final int framework_pull_refresh = 2131887281;

    public static final int framework_release_refresh = 2131887282;

    public static final int framework_second = 2131887283;

    public static final int framework_second_guide_tip = 2131887284;

    public static final int framework_second_tip = 2131887285;

    public static final int friend_comment_empty = 2131887286;

    public static final int friend_watch_num1 = 2131887287;

    public static final int friend_watch_num2 = 2131887288;

    /**
     * gen_text_all (2131887291) follows friend_watch_num2 (2131887288) after a gap of two. give_up
     * (2131887295) likewise skips 2131887294 after gesture_tips_title.
     */
    public static final int gen_text_all = 2131887291;

    public static final int gesture_tips_hint = 2131887292;

    public static final int gesture_tips_title = 2131887293;

    public static final int give_up = 2131887295;

    public static final int go_face_pay = 2131887296;

    public static final int go_faceid_pay = 2131887297;

    public static final int go_fp_pay = 2131887298;

    public static final int go_login = 2131887299;

    public static final int go_pwd_pay = 2131887300;

    public static final int goods_pay_result_paying_desc = 2131887302;

    public static final int goods_pay_result_title = 2131887303;

    public static final int goto_buy_tip = 2131887304;

    public static final int group_booking_timer_text = 2131887305;

    public static final int group_movie_people_num = 2131887307;

    public static final int guide_button_default = 2131887308;

    public static final int guide_change_other = 2131887309;

    public static final int guide_subtitle_default = 2131887310;

    public static final int guide_title_bar_text = 2131887311;

    public static final int guide_title_default = 2131887312;

    public static final int h5_ic_arrow_back = 2131887313;

    public static final int h5_ic_settings = 2131887314;

    public static final int h5_ic_share = 2131887315;

    public static final int h5_invalidparam = 2131887316;

    public static final int half_length_portrait_hint = 2131887317;

    public static final int half_length_portrait_title = 2131887318;

    public static final int hall_tip_behavior = 2131887319;

    public static final int happy_icon_need = 2131887320;

    public static final int has_no_schedule = 2131887321;

    public static final int has_no_schedule_for_show = 2131887322;

    public static final int header_behavior = 2131887323;

    public static final int header_tip_ing_close = 2131887324;

    public static final int header_tip_ing_enable = 2131887325;

    public static final int help = 2131887327;

    public static final int hide_bottom_view_on_scroll_behavior = 2131887328;

    public static final int hk_id_tips_hint = 2131887329;

    public static final int hk_id_tips_title = 2131887330;

    public static final int hms_apk_not_installed_hints = 2131887331;

    public static final int hms_bindfaildlg_message = 2131887332;

    public static final int hms_bindfaildlg_title = 2131887333;

    public static final int hms_confirm = 2131887334;

    public static final int hms_is_spoof = 2131887335;

    public static final int hms_push_channel = 2131887336;

    public static final int hms_push_google = 2131887337;

    public static final int hms_push_vmall = 2131887338;

    public static final int hms_spoof_hints = 2131887339;

    /**
     * The numbering jumps by eight here, from hms_spoof_hints at 2131887339 to 2131887347.
     */
    public static final int home_item_see_all = 2131887347;

    public static final int home_recommend_feed_want_film = 2131887349;

    public static final int home_search_tip = 2131887350;

    public static final int homepage_buy = 2131887353;

    public static final int homepage_eva_grade_tip = 2131887354;

    public static final int homepage_pre = 2131887355;

    public static final int homepage_watch_film = 2131887356;

    /**
     * i_know (2131887360) and icon_content_description (2131887363) are not adjacent, even though
     * no field between them appears in this class.
     */
    public static final int i_know = 2131887360;

    public static final int icon_content_description = 2131887363;
}
