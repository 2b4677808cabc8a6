package com.taobao.movie.android.home;

/**
 * Generated resource class holding string resource identifiers.
 */
public final class R$string {
    /**
     * Each value packs three parts as 0xPPTTEEEE: package, resource type and entry index. Here
     * 2131888947 is 0x7F120B33, so package 0x7F, type 0x12 and entry 0xB33 (2867). Every valued
     * field in this class shares the 0x7F12 prefix. Because the top byte is below 0x80, the int is
     * always positive, and no two valued fields share a number.
     */
    public static final int pic_count_unit = 2131888947;

    /**
     * A field declared without an initializer is not a compile-time constant. Java does not inline
     * reads of it into callers, and it cannot be used as a case label in a switch. The valued
     * fields are constants, so their numbers are copied into every class that reads them when that
     * class is compiled.
     */
    public static final int pic_index_num;

    /**
     * Entry indices follow the sorted order of the resource names, not the order of this file.
     * photo_new_image sorts before pic_count_unit ('h' comes before 'i'), so it gets 2131888946,
     * one below it. Adding or removing any string shifts the index of every name after it, so
     * these numbers must not be stored or compared across builds.
     */
    public static final int photo_new_image = 2131888946;

    /**
     * Names are compared character by character, and '_' sorts before every lowercase letter. That
     * puts every pic_ name ahead of pick_photo, which sits at 2131888949, two above
     * pic_count_unit.
     */
    public static final int pick_photo = 2131888949;

    public static final int picture_number;

    public static final int pictureviewpage_release_goto_commentdetail = 2131888951;

    public static final int pictureviewpage_scroll_to_commentdetail = 2131888952;

    public static final int play_count_suffix;

    public static final int plugin_fp_tips = 2131888955;

    public static final int poplayer_version = 2131888956;

    /**
     * This class is generated from the resource names, so each field name matches its resource
     * exactly. Spellings such as errer, sucess, commet, unknow, formater, schdule, attendess,
     * aliapy and wantend stay as they are here and in every caller. Renaming only the field breaks
     * the R$string references to it.
     */
    public static final int presale_bind_errer_common;

    public static final int presale_bind_errer_large_number;

    public static final int presale_bind_errer_not_exist;

    public static final int presale_bind_title_approved;

    public static final int presale_bind_title_double;

    public static final int presale_bind_title_expire;

    public static final int presale_bind_title_invalid;

    public static final int presale_bind_title_locked;

    public static final int presale_canceled;

    public static final int presale_detail_delete_confirm;

    public static final int presale_detail_delete_fail;

    public static final int presale_detail_delete_sucess;

    public static final int presale_detail_unbind_confirm;

    public static final int presale_detail_unbind_fail;

    public static final int presale_detail_unbind_sucess;

    /**
     * presale_exchange_des through presale_exchange_hint run from 2131888972 to 2131888975 in
     * steps of one, in name order: des, help_des, help_title, hint.
     */
    public static final int presale_exchange_des = 2131888972;

    public static final int presale_exchange_help_des = 2131888973;

    public static final int presale_exchange_help_title = 2131888974;

    public static final int presale_exchange_hint = 2131888975;

    public static final int presale_exchange_title;

    public static final int presale_has_no_schedule = 2131888977;

    public static final int presale_has_no_schedule_for_show = 2131888978;

    public static final int presale_hint_msg = 2131888979;

    public static final int presale_hint_title = 2131888980;

    public static final int presale_locking;

    public static final int presale_noopen;

    public static final int presale_noschedule;

    public static final int presale_overdue;

    public static final int presale_success;

    public static final int presale_used;

    public static final int previ_long_video = 2131888987;

    public static final int privacy_dialog_bottom_des;

    public static final int privacy_interactive_ad_des = 2131888989;

    public static final int privacy_interactive_ad_title = 2131888990;

    public static final int privacy_sms_push_enable_des;

    /**
     * The privileged_audience_ strings take 2131888992 to 2131888997 in alphabetical order:
     * already_set_text_first, already_set_text_second, change_set_button, not_set_button,
     * not_set_text_first, not_set_text_second. The _first/_second pairs land next to each other
     * only because of how they sort.
     */
    public static final int privileged_audience_already_set_text_first = 2131888992;

    public static final int privileged_audience_already_set_text_second = 2131888993;

    public static final int privileged_audience_change_set_button = 2131888994;

    public static final int privileged_audience_not_set_button = 2131888995;

    public static final int privileged_audience_not_set_text_first = 2131888996;

    public static final int privileged_audience_not_set_text_second = 2131888997;

    public static final int product_buyone_giveone;

    public static final int product_coupon_check_invalid_coupon = 2131888999;

    public static final int product_coupon_check_invalid_privilege;

    public static final int product_coupon_first_subtitle = 2131889001;

    public static final int product_coupon_first_title = 2131889002;

    public static final int product_coupon_first_title2 = 2131889003;

    public static final int product_coupon_get_coupon;

    public static final int product_detail_delete_confirm;

    public static final int product_detail_delete_confirm2;

    public static final int product_detail_delete_confirm3;

    public static final int product_detail_delete_confirm4 = 2131889008;

    public static final int product_detail_delete_confirm_subtitle;

    public static final int product_detail_endorse_dialog_title = 2131889010;

    public static final int product_detail_gp_count = 2131889011;

    public static final int product_detail_gp_pay_success = 2131889012;

    public static final int product_detail_gp_seller = 2131889013;

    public static final int product_detail_gp_title = 2131889014;

    public static final int product_detail_introduction;

    public static final int product_detail_no_endorse = 2131889016;

    public static final int product_detail_no_refund = 2131889017;

    public static final int product_detail_no_refund_or_no_endorse = 2131889018;

    public static final int product_detail_phone = 2131889019;

    public static final int product_detail_play_timer_text = 2131889020;

    public static final int product_detail_ps_count = 2131889021;

    public static final int product_detail_ps_locking;

    public static final int product_detail_ps_pay_success = 2131889023;

    public static final int product_detail_ps_title;

    public static final int product_detail_refund_disable_alert;

    public static final int product_detail_refund_failed_text;

    public static final int product_detail_refund_toast = 2131889027;

    public static final int product_detail_refunding_text;

    public static final int product_detail_refunding_toast = 2131889029;

    public static final int product_detail_reward_detail = 2131889030;

    public static final int product_detail_sale_goods_unpay_text;

    public static final int product_detail_sg_title;

    public static final int product_detail_suit_cinemas;

    public static final int product_detail_suit_films;

    public static final int product_detail_suit_mcard;

    public static final int product_detail_tk_add_cinema_comment = 2131889036;

    public static final int product_detail_tk_add_comment = 2131889037;

    public static final int product_detail_tk_cinema_comment = 2131889038;

    public static final int product_detail_tk_comment_detail = 2131889039;

    public static final int product_detail_tk_endorse_unpay;

    public static final int product_detail_tk_endorsed;

    public static final int product_detail_tk_endorsing;

    public static final int product_detail_tk_pay_success;

    public static final int product_detail_tk_pay_success_endorse_toast;

    public static final int product_detail_tk_pay_success_toast;

    public static final int product_detail_tk_play_end;

    public static final int product_detail_tk_playing;

    public static final int product_detail_tk_refund_success = 2131889048;

    public static final int product_detail_tk_refunded;

    public static final int product_detail_tk_request_endorsing = 2131889050;

    public static final int product_detail_tk_seller;

    public static final int product_detail_tk_title;

    public static final int product_detail_tk_two_day_timer;

    public static final int product_detail_tk_unpay;

    public static final int product_detail_tk_unplay = 2131889055;

    public static final int product_detail_unpay_text;

    public static final int product_exchange_coupon;

    public static final int product_ext_discount_qrcode_tips = 2131889058;

    public static final int product_message_unknow_dialog_cancel;

    public static final int product_message_unknow_dialog_ok;

    public static final int product_message_unknow_dialog_title;

    public static final int product_sale_goods_number;

    public static final int product_salegoods_coupon_belong2you_des = 2131889063;

    public static final int product_select_seat = 2131889064;

    public static final int product_ticket_festival;

    public static final int production;

    public static final int profile_check_afterlogin;

    public static final int profile_comment_title;

    public static final int profile_mine_record = 2131889069;

    public static final int profile_mine_server = 2131889070;

    public static final int profile_more_server = 2131889071;

    public static final int profile_movie_time_commet_like;

    public static final int profile_movie_time_commet_score;

    public static final int profile_movie_time_commet_score_pre;

    public static final int profile_movie_time_commet_title_want_see;

    public static final int profile_movie_time_commet_title_watched;

    public static final int profile_movie_time_header_subtitle;

    public static final int profile_show_time_commet_title_want_see;

    public static final int profile_show_time_commet_title_watched;

    public static final int profile_show_time_uncommet_title_watched;

    public static final int profile_sumnum_des;

    public static final int profile_wanted_hot_show_numdes;

    public static final int profile_wantend_title;

    public static final int profile_watched_title;

    public static final int profile_watched_unrecommend_numdes;

    public static final int project_item_title_evaluate = 2131889087;

    public static final int project_item_title_moments = 2131889088;

    public static final int project_item_title_show_lineup = 2131889089;

    public static final int project_perform_choose_price = 2131889090;

    public static final int project_perform_choose_time = 2131889091;

    public static final int project_title_brand = 2131889092;

    public static final int project_title_brand_and_artist = 2131889093;

    public static final int project_title_common_problems = 2131889094;

    public static final int project_title_discussion_area = 2131889095;

    public static final int project_title_introduce = 2131889096;

    public static final int project_title_recommend = 2131889097;

    public static final int project_total_image_num = 2131889098;

    public static final int promotion_ticket = 2131889099;

    public static final int promotion_vip_coupon_tag = 2131889100;

    public static final int publish = 2131889101;

    public static final int publish_comment_success_toast;

    /**
     * The pull_to_refresh_ labels run from 2131889103 to 2131889108. The three from_bottom_ names
     * come first because 'f' sorts before 'p' and 'r', followed by pull, refreshing and release.
     * pull_to_refresh_text then takes 2131889109.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131889103;

    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131889104;

    public static final int pull_to_refresh_from_bottom_release_label = 2131889105;

    public static final int pull_to_refresh_pull_label = 2131889106;

    public static final int pull_to_refresh_refreshing_label = 2131889107;

    public static final int pull_to_refresh_release_label = 2131889108;

    public static final int pull_to_refresh_text = 2131889109;

    public static final int purchased_video_want_title = 2131889110;

    public static final int push_cat_body = 2131889111;

    public static final int push_cat_head = 2131889112;

    public static final int push_des = 2131889113;

    public static final int pwd_add_ppw = 2131889114;

    public static final int pwd_back_text = 2131889115;

    public static final int pwd_default_title = 2131889116;

    public static final int pwd_error_retry = 2131889117;

    public static final int pwd_find_later = 2131889118;

    public static final int pwd_find_now = 2131889119;

    public static final int pwd_forget = 2131889120;

    public static final int pwd_forget_in_layout = 2131889121;

    public static final int pwd_input_again = 2131889122;

    public static final int pwd_input_alert_please = 2131889123;

    public static final int pwd_install = 2131889124;

    public static final int pwd_is_paying = 2131889125;

    public static final int pwd_other_way = 2131889126;

    public static final int pwd_page_confirm = 2131889127;

    public static final int pwd_quit_alert_cancel = 2131889128;

    public static final int pwd_quit_confirm = 2131889129;

    public static final int pwd_verify_ing = 2131889130;

    public static final int pwd_verify_success = 2131889131;

    public static final int qq_not_install = 2131889132;

    public static final int qrcode_check_info = 2131889133;

    public static final int qrcode_desc_prefix = 2131889134;

    public static final int qrcode_desc_suffix = 2131889135;

    public static final int query_current_phone_number = 2131889136;

    /**
     * range_end (2131889137) sorts before range_start (2131889138). Adjacent ids say nothing about
     * what the strings mean, so never reach one id by adding to or subtracting from another.
     */
    public static final int range_end = 2131889137;

    public static final int range_start = 2131889138;

    public static final int rank_it = 2131889139;

    public static final int rank_list_left_right_wheat;

    public static final int ranking_box_title;

    public static final int ranking_remark_title;

    public static final int ranking_want_title;

    /**
     * A name that is a prefix of another always sorts first. That is why rationale_ask is
     * 2131889144 and rationale_ask_again is 2131889145.
     */
    public static final int rationale_ask = 2131889144;

    public static final int rationale_ask_again = 2131889145;

    public static final int real_price = 2131889146;

    public static final int realname_error_reason = 2131889147;

    public static final int realname_error_reason_detail = 2131889148;

    public static final int receive_sum;

    public static final int recharge_card = 2131889150;

    public static final int recharge_card_guide = 2131889151;

    public static final int recharge_card_result_info_error = 2131889152;

    public static final int recommend_for_you;

    public static final int recommend_num = 2131889154;

    public static final int recommend_seat = 2131889155;

    public static final int recommend_seat_btn = 2131889156;

    public static final int red_packet_result = 2131889157;

    public static final int refresh = 2131889158;

    public static final int refund_advice_count_left;

    public static final int refund_advice_number_over_tip;

    public static final int refund_amount;

    public static final int refund_amount_zero = 2131889162;

    public static final int refund_apply_go_refund_result = 2131889163;

    public static final int refund_apply_tips = 2131889164;

    public static final int refund_apply_title;

    public static final int refund_change_notice = 2131889166;

    public static final int refund_change_title = 2131889167;

    public static final int refund_commit_request;

    public static final int refund_endorse_alert_not_checked = 2131889169;

    public static final int refund_endorse_detail = 2131889170;

    public static final int refund_endorse_tips = 2131889171;

    public static final int refund_endorse_title = 2131889172;

    public static final int refund_error_zero;

    public static final int refund_has_selected;

    public static final int refund_offer_return_description;

    public static final int refund_offer_return_description_tip = 2131889176;

    public static final int refund_please_select_one_reason;

    public static final int refund_please_select_reason;

    public static final int refund_reason_none = 2131889179;

    public static final int refund_reason_research = 2131889180;

    public static final int refund_reasons;

    public static final int refund_request;

    public static final int refund_result_go_refund_detail = 2131889183;

    public static final int refund_result_text_failed = 2131889184;

    public static final int refund_result_text_success = 2131889185;

    public static final int refund_result_text_success2 = 2131889186;

    public static final int refund_result_title = 2131889187;

    public static final int refund_return_rule;

    public static final int refund_return_rule_tip;

    public static final int refund_rules;

    public static final int refund_status_fail;

    public static final int refund_status_success;

    public static final int refund_this_time_reason;

    public static final int refund_this_time_reason_must_select = 2131889194;

    public static final int refund_this_time_reason_tip;

    public static final int refund_user_right_result_text = 2131889196;

    public static final int refund_user_right_result_title = 2131889197;

    public static final int refund_user_right_used = 2131889198;

    public static final int refund_user_right_will_use = 2131889199;

    public static final int refunding = 2131889200;

    public static final int region_list_load_fail;

    public static final int region_select_tips = 2131889202;

    public static final int release_to_refresh_text = 2131889203;

    public static final int remark_title;

    public static final int remark_title_lite = 2131889205;

    public static final int reply_more_text = 2131889206;

    public static final int report_toast_memotolong = 2131889207;

    public static final int report_toast_noselect = 2131889208;

    public static final int reset = 2131889209;

    public static final int reset_attendees_des_start = 2131889210;

    public static final int reset_attendees_end = 2131889211;

    public static final int reset_attendess_mid = 2131889212;

    public static final int retry = 2131889213;

    public static final int role_intro = 2131889214;

    public static final int rp_ctid_app_data_error_title = 2131889215;

    public static final int rp_ctid_app_sys_error_title = 2131889216;

    public static final int rp_ctid_no_binding_title = 2131889217;

    public static final int rp_ctid_no_cert_title = 2131889218;

    public static final int rp_ctid_not_install_btn = 2131889219;

    public static final int rp_ctid_not_install_msg = 2131889220;

    public static final int rp_ctid_not_install_title = 2131889221;

    public static final int rp_ctid_not_login_title = 2131889222;

    public static final int rp_ctid_sys_error_title = 2131889223;

    public static final int rp_ctid_unregister_title = 2131889224;

    public static final int rp_ctid_verify_retry = 2131889225;

    public static final int rp_guide_title = 2131889226;

    public static final int rp_privacy_title = 2131889227;

    public static final int rp_thanks_for_your_use = 2131889228;

    public static final int rpsdk_activating = 2131889229;

    public static final int rpsdk_activating_hint = 2131889230;

    public static final int rule = 2131889231;

    public static final int safe_watch_text = 2131889232;

    public static final int safepay_fp_cancel = 2131889233;

    public static final int safepay_fp_open = 2131889234;

    public static final int safepay_fp_retry_tips = 2131889235;

    public static final int safepay_fp_to_pwd = 2131889236;

    public static final int safepay_fp_to_pwd_pay = 2131889237;

    public static final int safepay_fp_val_failed = 2131889238;

    public static final int safepay_fp_val_ok = 2131889239;

    public static final int safepay_fp_validate_too_often = 2131889240;

    public static final int safepay_fp_validating = 2131889241;

    public static final int safepay_fp_verify = 2131889242;

    public static final int safepay_page_next = 2131889243;

    public static final int safepay_str_null = 2131889244;

    public static final int safepay_wear_bt_shutdown = 2131889245;

    public static final int safepay_wear_bt_timeout = 2131889246;

    public static final int safepay_wear_verify_failed = 2131889247;

    public static final int safepay_wear_verify_success = 2131889248;

    public static final int safepay_wear_verifying = 2131889249;

    public static final int sale_foods;

    public static final int sale_goods = 2131889251;

    public static final int sale_goods_amount_express = 2131889252;

    public static final int sale_goods_combo_type_title;

    /**
     * sale_goods_count and sale_goods_count2 take 2131889254 and 2131889255 by the same prefix
     * rule.
     */
    public static final int sale_goods_count = 2131889254;

    public static final int sale_goods_count2 = 2131889255;

    public static final int sale_goods_detail_pay_success_alert;

    public static final int sale_goods_exchange_time_formater;

    public static final int sale_goods_exchange_time_formater_scene = 2131889258;

    public static final int sale_goods_exchange_time_formater_v1 = 2131889259;

    public static final int sale_goods_exchange_time_prefix = 2131889260;

    public static final int sale_goods_num;

    public static final int sale_goods_stub = 2131889262;

    public static final int sale_goods_tip2;

    public static final int sale_goods_tip3 = 2131889264;

    public static final int sale_goods_tip4;

    public static final int sale_goods_tips_new2 = 2131889266;

    public static final int sale_goods_tips_new3 = 2131889267;

    public static final int sale_list_activity_tip = 2131889268;

    public static final int sale_list_tip = 2131889269;

    public static final int sale_order_min_limit_prompt = 2131889270;

    public static final int sale_price = 2131889271;

    public static final int salegoods_detail_delete_confirm;

    public static final int salegoods_detail_delete_confirm2 = 2131889273;

    public static final int salegoods_detail_delete_confirm3;

    public static final int salegoods_detail_delete_confirm4 = 2131889275;

    public static final int salegoods_detail_delete_confirm_subtitle;

    public static final int save_image_fail = 2131889277;

    public static final int save_image_success = 2131889278;

    public static final int scan_result_no_code = 2131889279;

    public static final int scan_result_not_support = 2131889280;

    public static final int scan_title = 2131889281;

    public static final int schdule_list_activity_coupon = 2131889282;

    public static final int schdule_list_activity_mcard = 2131889283;

    /**
     * The digits in the schedule_error_ names are compared as text, which matches numeric order
     * only while they are the same length. Here they sort 40003, 40004, 52000, 52002, 53000, 53001
     * and take 2131889284 to 2131889289.
     */
    public static final int schedule_error_40003 = 2131889284;

    public static final int schedule_error_40004 = 2131889285;

    public static final int schedule_error_52000 = 2131889286;

    public static final int schedule_error_52002 = 2131889287;

    public static final int schedule_error_53000 = 2131889288;

    public static final int schedule_error_53001 = 2131889289;

    public static final int schedule_stop_selling_tip = 2131889290;

    public static final int screen_shot = 2131889291;

    public static final int scrolling_behavior = 2131889292;

    public static final int search_btn_text = 2131889293;

    public static final int search_hint = 2131889294;

    public static final int search_history_title = 2131889295;

    public static final int search_hot_title = 2131889296;

    public static final int search_menu_title = 2131889297;

    public static final int search_more_artiste = 2131889298;

    public static final int search_more_cinema = 2131889299;

    public static final int search_more_content = 2131889300;

    public static final int search_more_show = 2131889301;

    public static final int search_result_empty;

    public static final int search_title_all_artiste;

    public static final int search_title_all_cinema;

    public static final int search_title_all_default;

    public static final int search_title_all_film;

    public static final int search_title_all_performance;

    public static final int seat_best_area = 2131889308;

    public static final int seat_buy_confirm = 2131889309;

    public static final int seat_can_select = 2131889310;

    public static final int seat_indicator_price_ext = 2131889311;

    public static final int seat_lock_failed = 2131889312;

    public static final int seat_selected = 2131889313;

    public static final int seat_sold = 2131889314;

    public static final int seat_tip_endorse = 2131889315;

    public static final int seat_total_price = 2131889316;

    public static final int second = 2131889317;

    public static final int see = 2131889318;

    public static final int see_all_rank_list;

    public static final int see_discuss_zone = 2131889320;

    public static final int select_cinema = 2131889321;

    public static final int select_page_tips_num = 2131889322;

    public static final int selected = 2131889323;

    public static final int send = 2131889324;

    public static final int send_again_left_time;

    public static final int send_discuss_text = 2131889326;

    public static final int send_phone_verify_code;

    public static final int setting_account_certify_status_no = 2131889328;

    public static final int setting_account_certify_status_suc = 2131889329;

    public static final int setting_account_certify_title = 2131889330;

    public static final int setting_account_unsubscribe_title = 2131889331;

    public static final int setting_alipay_biota_verify = 2131889332;

    public static final int setting_alipay_setting_title;

    public static final int setting_privacy_feed_recommond_switch_subtitle_tips = 2131889334;

    public static final int settings_version_title;

    public static final int sg_app_store_not_exist = 2131889336;

    public static final int sg_app_store_select = 2131889337;

    public static final int sg_dialog_ok = 2131889338;

    public static final int sg_no_pwd = 2131889339;

    public static final int sg_permission_failed = 2131889340;

    public static final int sg_please_input_user_pwd = 2131889341;

    public static final int sg_pwd_add_ppw = 2131889342;

    public static final int sg_pwd_alert_ok = 2131889343;

    public static final int sg_pwd_alert_tip = 2131889344;

    public static final int sg_pwd_default_title = 2131889345;

    public static final int sg_pwd_find_now = 2131889346;

    public static final int sg_pwd_forget = 2131889347;

    public static final int sg_pwd_forget_in_layout = 2131889348;

    public static final int sg_pwd_input_again = 2131889349;

    public static final int sg_pwd_page_confirm = 2131889350;

    public static final int sg_pwd_verify_success = 2131889351;

    public static final int share = 2131889352;

    public static final int share_aliapy_contact_content = 2131889353;

    public static final int share_aliapy_friend_content = 2131889354;

    public static final int share_capture_not_support = 2131889355;

    public static final int share_code_content = 2131889356;

    public static final int share_comment_change_btn_text = 2131889357;

    public static final int share_comment_icon_desc_text = 2131889358;

    public static final int share_comment_qr_desc1_text = 2131889359;

    public static final int share_comment_qr_desc2_text = 2131889360;

    public static final int share_comment_share_error_desc1 = 2131889361;

    public static final int share_comment_share_template_film_name = 2131889362;

    public static final int share_comment_share_template_film_name_desc = 2131889363;

    public static final int share_comment_share_template_letter_name = 2131889364;

    public static final int share_comment_share_template_letter_name_desc = 2131889365;

    public static final int share_delete_comment_des = 2131889366;

    public static final int share_delete_des = 2131889367;

    public static final int share_evaluate_rank_prefix = 2131889368;

    public static final int share_fail = 2131889369;

    public static final int share_merchant_dialog_back = 2131889370;

    public static final int share_merchant_dialog_stay = 2131889371;

    public static final int share_merchant_dialog_title = 2131889372;

    public static final int share_name_alipay = 2131889373;

    public static final int share_schedule_tips = 2131889374;

    public static final int share_seat_tips = 2131889375;

    public static final int share_text = 2131889376;

    public static final int show_festival_empty = 2131889377;

    public static final int show_id_key = 2131889378;

    public static final int show_remark_title = 2131889379;

    public static final int single_layer = 2131889380;

    public static final int size_too_big = 2131889381;

    public static final int sku_goodregesiter_prompt = 2131889382;

    public static final int small_food_tickets;

    public static final int smartvideo_category_recommend;

    public static final int snacks_go_to_use = 2131889385;

    public static final int some_body;

    public static final int some_one_join_discuss = 2131889387;

    public static final int soon_guide_film_count = 2131889388;

    public static final int sorry_no_body = 2131889389;

    public static final int sort_confirm = 2131889390;

    public static final int souvenir_ticket_album = 2131889391;

    public static final int spb_default_speed = 2131889392;

    public static final int special_price_time = 2131889393;

    public static final int splash_shake_lottie_url = 2131889394;

    public static final int spring_open_card_info_error = 2131889395;

    /**
     * Around this point the sequence reaches 2131889396 and 2131889397, entries 0xD34 and 0xD35.
     * Counting from photo_new_image at 2131888946, the valued fields span 452 consecutive entries
     * of the 0x12 type.
     */
    public static final int srl_component_falsify = 2131889396;

    public static final int srl_content_empty = 2131889397;
}
