package com.taobao.movie.damai;

/**
 * String resource identifiers.
 */
public final class R$string {
    /**
     * Every field is an Android resource ID of the form 0xPPTTEEEE: PP is the package (0x7f for
     * the app's own resources), TT the resource type and EEEE the entry index within that type.
     * For change_city, 0x7f120181 splits into package 0x7f, type 0x12 and entry 0x0181, which is
     * 385. Every field in this class shares the 0x7f12 prefix, so a value with different high 16
     * bits is not one of these strings. The fields are static final, so javac copies each value
     * into the calling code at compile time. Changing a number here without rebuilding every
     * caller leaves those callers holding the old ID. An ID is turned into text at run time by
     * Resources.getString(int), which throws Resources.NotFoundException if the resource table has
     * no entry for it.
     */
    public static final int change_city=0x7f120181;
    public static final int change_sort=0x7f120182;
    public static final int character_counter_content_description=0x7f120183;
    public static final int character_counter_overflowed_content_description=0x7f120184;
    public static final int character_counter_pattern=0x7f120185;
    /**
     * IDs rise with the field names but are not contiguous. character_counter_pattern is
     * 0x7f120185 and this field is 0x7f120187, so adding 1 to an ID does not reach the next field
     * listed here.
     */
    public static final int charge_card_use_tip=0x7f120187;
    public static final int check_goods=0x7f12018e;
    public static final int check_order_status=0x7f12018f;
    public static final int check_orders=0x7f120190;
    public static final int chip_text=0x7f120192;
    public static final int choose_privilege_code=0x7f120193;
    /**
     * A field name must match its resource name character for character, spelling included; this
     * holds for every entry here. Renaming the field alone does not rename the resource and breaks
     * the link between them.
     */
    public static final int cineam_reply_title=0x7f120194;
    public static final int cineam_search_tip=0x7f120195;
    public static final int cinema_can_not_buy_toast=0x7f120196;
    public static final int cinema_detail_3d_glass=0x7f120198;
    public static final int cinema_detail_4d=0x7f120199;
    public static final int cinema_detail_4dx=0x7f12019a;
    public static final int cinema_detail_4k=0x7f12019b;
    public static final int cinema_detail_busline=0x7f12019c;
    public static final int cinema_detail_child=0x7f12019d;
    public static final int cinema_detail_cinema_card=0x7f12019e;
    public static final int cinema_detail_commodity=0x7f12019f;
    public static final int cinema_detail_dmax=0x7f1201a0;
    public static final int cinema_detail_dolby=0x7f1201a1;
    public static final int cinema_detail_double_d=0x7f1201a2;
    public static final int cinema_detail_facility=0x7f1201a3;
    public static final int cinema_detail_food=0x7f1201a4;
    public static final int cinema_detail_gaiqian=0x7f1201a5;
    public static final int cinema_detail_glassfee=0x7f1201a6;
    public static final int cinema_detail_imax=0x7f1201a7;
    public static final int cinema_detail_love_seat=0x7f1201a8;
    public static final int cinema_detail_park=0x7f1201a9;
    public static final int cinema_detail_reald=0x7f1201aa;
    public static final int cinema_detail_refund=0x7f1201ab;
    public static final int cinema_detail_reset=0x7f1201ac;
    public static final int cinema_detail_slot_card=0x7f1201ad;
    public static final int cinema_detail_vip=0x7f1201ae;
    public static final int cinema_detail_wifi=0x7f1201af;
    public static final int cinema_dont_support_member_filter=0x7f1201b0;
    public static final int cinema_evaluate_people_num=0x7f1201b1;
    public static final int cinema_evaluate_title=0x7f1201b2;
    public static final int cinema_exchange_show_end=0x7f1201b3;
    public static final int cinema_favorite_fail=0x7f1201b4;
    public static final int cinema_favorite_success=0x7f1201b5;
    public static final int cinema_favorite_tips=0x7f1201b6;
    public static final int cinema_no_exchange_schedule=0x7f1201b7;
    public static final int cinema_no_schedule=0x7f1201b8;
    public static final int cinema_presale_seat=0x7f1201b9;
    public static final int cinema_schedule_intro=0x7f1201ba;
    public static final int cinema_schedule_intro_today=0x7f1201bb;
    public static final int cinema_screeen=0x7f1201bc;
    public static final int cinema_show_end=0x7f1201bd;
    public static final int cinema_sort_filter_tips=0x7f1201be;
    public static final int cinema_un_favorite_fail=0x7f1201bf;
    public static final int cinema_un_favorite_success=0x7f1201c0;
    public static final int city_pass_discount_desc=0x7f1201c1;
    public static final int clear_filter=0x7f1201c2;
    public static final int clear_search_histroy=0x7f1201c3;
    public static final int clear_text_end_icon_content_description=0x7f1201c4;
    public static final int close=0x7f1201c5;
    public static final int close_drawer=0x7f1201c6;
    public static final int close_gesture=0x7f1201c7;
    public static final int close_loading=0x7f1201c8;
    public static final int close_schedule=0x7f1201c9;
    public static final int close_sheet=0x7f1201ca;
    public static final int close_success=0x7f1201cb;
    public static final int close_voice_hint=0x7f1201cc;
    public static final int close_window=0x7f1201cd;
    public static final int code_page_index_num=0x7f1201ce;
    public static final int comment_delete=0x7f1201d4;
    public static final int comment_edit_content_hint_high=0x7f1201dc;
    public static final int comment_edit_content_hint_low=0x7f1201dd;
    public static final int comment_reply_success=0x7f1201e1;
    public static final int common_business_str_cancel=0x7f1201e3;
    public static final int common_business_str_completed=0x7f1201e4;
    public static final int common_business_str_consignee=0x7f1201e5;
    public static final int common_business_str_detail_address=0x7f1201e6;
    public static final int common_business_str_hint_address_upper_limited=0x7f1201e7;
    public static final int common_business_str_hint_detail_address=0x7f1201e8;
    public static final int common_business_str_hint_input_consignee_name=0x7f1201e9;
    public static final int common_business_str_hint_input_division=0x7f1201ea;
    public static final int common_business_str_hint_input_phone_num=0x7f1201eb;
    public static final int common_business_str_hint_input_right_phone=0x7f1201ec;
    public static final int common_business_str_phone_num=0x7f1201ed;
    public static final int common_business_str_region=0x7f1201ee;
    public static final int common_business_str_save=0x7f1201ef;
    public static final int common_business_str_street=0x7f1201f0;
    public static final int common_cancel=0x7f1201f1;
    public static final int common_city_wish_text=0x7f1201f2;
    public static final int common_confirm=0x7f1201f3;
    public static final int common_net_error_tip=0x7f1201f4;
    public static final int common_project_no_exist_tip=0x7f1201f5;
    public static final int common_share_status_error=0x7f1201f6;
    public static final int common_ticket_empty_tip=0x7f1201f7;
    public static final int common_tips_read_agree_service_terms=0x7f1201f8;
    public static final int common_yuan=0x7f1201f9;
    public static final int commonui_comment=0x7f1201fa;
    public static final int commonui_copied=0x7f1201fb;
    public static final int commonui_data_empty=0x7f1201fc;
    public static final int commonui_exception=0x7f1201fd;
    public static final int commonui_expand=0x7f1201fe;
    public static final int commonui_favor=0x7f1201ff;
    public static final int commonui_label_creator_comment_block=0x7f120200;
    public static final int commonui_middle_dot=0x7f120201;
    public static final int commonui_nodata=0x7f120202;
    public static final int commonui_refresh=0x7f120203;
    public static final int commonui_unexpand=0x7f120204;
    public static final int community_search_tip=0x7f120210;
    public static final int con_ali_multi_account_change=0x7f120212;
    public static final int confirm=0x7f120213;
    public static final int confirm_forceupdate_cancel=0x7f120215;
    public static final int confirm_forceupdate_install=0x7f120216;
    public static final int confirm_install_hint=0x7f120217;
    public static final int confirm_install_hint1=0x7f120218;
    public static final int conpon_type_text=0x7f12021a;
    public static final int corner=0x7f12021b;
    public static final int coupon_add_title=0x7f12021d;
    public static final int coupon_batch_to_be_activated=0x7f120221;
    public static final int coupon_bind_errer_retry=0x7f120222;
    public static final int coupon_call_app_alert=0x7f120223;
    public static final int coupon_code_errer_invalid=0x7f120224;
    public static final int coupon_dm_item_title=0x7f120225;
    public static final int coupon_expire_date=0x7f120226;
    public static final int coupon_get_title=0x7f120227;
    public static final int coupon_input_code=0x7f120228;
    public static final int coupon_input_hint=0x7f120229;
    public static final int coupon_item_title=0x7f12022a;
    public static final int coupon_select_type=0x7f12022c;
    public static final int coupon_success=0x7f12022d;
    public static final int coupon_timer_text=0x7f12022e;
    /**
     * Sorting the cube_ptr_* IDs orders the group alphabetically (hours_ago, last_update,
     * minutes_ago, ... seconds_ago), not by time unit or by the steps of a refresh. Pick each
     * string by its field.
     */
    public static final int cube_ptr_hours_ago=0x7f12022f;
    public static final int cube_ptr_last_update=0x7f120230;
    public static final int cube_ptr_minutes_ago=0x7f120231;
    public static final int cube_ptr_pull_down=0x7f120232;
    public static final int cube_ptr_pull_down_to_refresh=0x7f120233;
    public static final int cube_ptr_refresh_complete=0x7f120234;
    public static final int cube_ptr_refreshing=0x7f120235;
    public static final int cube_ptr_release_to_refresh=0x7f120236;
    public static final int cube_ptr_seconds_ago=0x7f120237;
    public static final int customer_delete_tips=0x7f120238;
    public static final int damai_addreceipt_beijing=0x7f120239;
    public static final int damai_addreceipt_keep=0x7f12023a;
    public static final int damai_addreceipt_name=0x7f12023b;
    public static final int damai_addreceiptaddress_title=0x7f12023c;
    public static final int damai_address_select_receiving_address=0x7f12023d;
    public static final int damai_addresslist_del=0x7f12023e;
    public static final int damai_addresslist_del_failure_toast=0x7f12023f;
    public static final int damai_addresslist_del_success_toast=0x7f120240;
    public static final int damai_addresslist_operation=0x7f120241;
    public static final int damai_base_net_toast=0x7f120242;
    public static final int damai_channel_search_title=0x7f120243;
    public static final int damai_citylist_whole_country=0x7f120244;
    public static final int damai_detail_wantsee_click_message=0x7f120245;
    public static final int damai_detail_wantsee_dialog_message=0x7f120246;
    public static final int damai_filmdetail_share_text=0x7f120247;
    public static final int damai_goodregesiter_out_stock_fail=0x7f120248;
    public static final int damai_homepage_commented_tips=0x7f120249;
    public static final int damai_kaishoudengji_fail=0x7f12024a;
    public static final int damai_main_subscribed_02=0x7f12024b;
    public static final int damai_project_wantsee=0x7f12024c;
    public static final int damai_projectdetail_tbd=0x7f12024d;
    public static final int damai_search_prize=0x7f12024e;
    public static final int damai_share_circle_friends=0x7f12024f;
    public static final int damai_share_circle_load_toast=0x7f120250;
    public static final int damai_share_dingding=0x7f120251;
    public static final int damai_share_micro_channel_friends=0x7f120252;
    public static final int damai_share_qq_friends=0x7f120253;
    public static final int damai_sharesina_parameter_error_toast=0x7f120254;
    public static final int damai_sharesina_share_sina_weibo=0x7f120255;
    public static final int damai_webviewkefu_activity_introduction_title=0x7f120256;
    public static final int damai_yuyuexiangkan_fail=0x7f120257;
    /**
     * The data_string_* suffixes are zero-padded to three digits, and the field name must keep
     * that padding. data_string_7 would name a different resource from data_string_007.
     */
    public static final int data_string_007=0x7f120258;
    public static final int data_string_008=0x7f120259;
    public static final int data_string_009=0x7f12025a;
    public static final int data_string_010=0x7f12025b;
    public static final int data_string_011=0x7f12025c;
    public static final int data_string_012=0x7f12025d;
    /**
     * Numbers in these names do not follow the IDs. data_string_012 is 0x7f12025d and
     * data_string_016 is 0x7f12025e, one apart although the suffixes differ by four. Look up each
     * string through its field, never by arithmetic on the suffix.
     */
    public static final int data_string_016=0x7f12025e;
    public static final int data_string_017=0x7f12025f;
    public static final int data_string_018=0x7f120260;
    public static final int data_string_019=0x7f120261;
    public static final int data_string_020=0x7f120262;
    public static final int data_string_021=0x7f120263;
    public static final int data_string_022=0x7f120264;
    public static final int data_string_045=0x7f120265;
    public static final int dd_not_install=0x7f120266;
    public static final int dd_not_support_api=0x7f120267;
    public static final int default_error_message=0x7f120268;
    public static final int default_popup_window_title=0x7f120269;
    public static final int delete=0x7f12026a;
    /**
     * The scheme, host and path-prefix values for the detail page are string resources like any
     * label. Each is read with Resources.getString(int), and its text changes through the resource
     * files, not in this class.
     */
    public static final int detail_page_http2_host=0x7f12026b;
    public static final int detail_page_http_host=0x7f12026c;
    public static final int detail_page_http_pathPrefix=0x7f12026d;
    public static final int detail_page_http_pathPrefix2=0x7f12026e;
    public static final int detail_page_http_pathPrefix3=0x7f12026f;
    public static final int detail_page_http_scheme=0x7f120270;
    public static final int detail_page_https_scheme=0x7f120271;
    public static final int diagnosis_btn_cancel=0x7f120273;
    public static final int diagnosis_btn_start=0x7f120274;
    public static final int diagnosis_error_connection_btn=0x7f120275;
    public static final int diagnosis_error_connection_content_1=0x7f120276;
    public static final int diagnosis_error_connection_content_2=0x7f120277;
    public static final int diagnosis_error_connection_subtitle_1=0x7f120278;
    public static final int diagnosis_error_connection_subtitle_2=0x7f120279;
    public static final int diagnosis_error_connection_title=0x7f12027a;
    public static final int diagnosis_no_network_tips=0x7f12027b;
    public static final int diagnosis_no_network_title=0x7f12027c;
    public static final int diagnosis_ok_btn=0x7f12027d;
    public static final int diagnosis_ok_content=0x7f12027e;
    public static final int diagnosis_ok_subtitle=0x7f12027f;
    public static final int diagnosis_ok_title=0x7f120280;
    public static final int diagnosis_permission_btn=0x7f120281;
    public static final int diagnosis_permission_content=0x7f120282;
    public static final int diagnosis_permission_subtitle=0x7f120283;
    public static final int diagnosis_permission_title=0x7f120284;
    public static final int diagnosis_proxy_btn=0x7f120285;
    public static final int diagnosis_proxy_content=0x7f120286;
    public static final int diagnosis_proxy_subtitle=0x7f120287;
    public static final int diagnosis_proxy_title=0x7f120288;
    public static final int diagnosis_server_btn=0x7f120289;
    public static final int diagnosis_server_content=0x7f12028a;
    public static final int diagnosis_server_subtitle=0x7f12028b;
    public static final int diagnosis_server_title=0x7f12028c;
    public static final int diagnosis_signal_btn=0x7f12028d;
    /**
     * The numbered diagnosis_signal_content entries hold consecutive IDs, 0x7f12028e to 0x7f120291
     * for content_1 to content_4. Nothing here ties the suffix to the offset, so refer to each one
     * by its field rather than computing content_n from content_1.
     */
    public static final int diagnosis_signal_content_1=0x7f12028e;
    public static final int diagnosis_signal_content_2=0x7f12028f;
    public static final int diagnosis_signal_content_3=0x7f120290;
    public static final int diagnosis_signal_content_4=0x7f120291;
    public static final int diagnosis_signal_subtitle_1=0x7f120292;
    public static final int diagnosis_signal_subtitle_2=0x7f120293;
    public static final int diagnosis_signal_subtitle_3=0x7f120294;
    public static final int diagnosis_signal_subtitle_4=0x7f120295;
    public static final int diagnosis_signal_title=0x7f120296;
    public static final int diagnosis_title_default=0x7f120297;
    public static final int diagnosis_title_ing=0x7f120298;
    public static final int dialog_festival_title=0x7f120299;
    public static final int dialog_message_update_newversion=0x7f12029a;
    public static final int dialog_title_update_progress=0x7f12029b;
    /**
     * The weekday entries are ordered and numbered by how their names are spelled (fri, mon, sat,
     * sun, thu, tue, wed), not by day of week. Code that needs calendar order must map each day to
     * its field explicitly rather than step through the IDs.
     */
    public static final int dinamic_calendar_fri=0x7f12029c;
    public static final int dinamic_calendar_mon=0x7f12029d;
    public static final int dinamic_calendar_sat=0x7f12029e;
    public static final int dinamic_calendar_sun=0x7f12029f;
    public static final int dinamic_calendar_thu=0x7f1202a0;
    public static final int dinamic_calendar_tue=0x7f1202a1;
    public static final int dinamic_calendar_wed=0x7f1202a2;
    public static final int dinamic_string=0x7f1202a3;
    public static final int director_prefix=0x7f1202a4;
    public static final int discount_button_coupon_exchange_rightnow=0x7f1202a6;
    public static final int discount_button_coupon_getuse=0x7f1202a7;
    public static final int discount_button_coupon_use=0x7f1202a9;
    public static final int discount_button_coupon_use_rightnow=0x7f1202aa;
    public static final int discount_button_text1=0x7f1202ab;
    public static final int discount_button_text2=0x7f1202ac;
    public static final int discovery_selected=0x7f1202ad;
    public static final int discuss_count_text=0x7f1202ae;
    public static final int discuss_load_error=0x7f1202b0;
    public static final int discuss_load_error_reload=0x7f1202b1;
    public static final int dm_privilege_empty_hint=0x7f1202b4;
    public static final int dm_privilege_invalid_btn=0x7f1202b5;
    public static final int dm_privilege_invalid_hint=0x7f1202b6;
    public static final int dm_rank_project_ipuv=0x7f1202b7;
    public static final int dm_rank_project_score=0x7f1202b8;
    public static final int dm_rank_project_want_see=0x7f1202b9;
    public static final int dontremind=0x7f1202ba;
    public static final int double_layer=0x7f1202bb;
    public static final int dropdown_menu=0x7f1202bc;
    public static final int dummy_tip=0x7f1202bd;
    public static final int during_special=0x7f1202be;
    public static final int easter_egg_default_label=0x7f1202bf;
    public static final int easter_egg_format_label=0x7f1202c0;
    public static final int easter_egg_format_label_long=0x7f1202c1;
    public static final int ebank_errormsg_informal_version=0x7f1202c2;
    public static final int ebank_errormsg_low_version=0x7f1202c3;
    public static final int ebank_errormsg_not_install=0x7f1202c4;
    public static final int edit_contacts_title_text=0x7f1202c5;
    public static final int empty_filmcomment_by_want=0x7f1202c6;
    public static final int empty_filmcomment_by_watched=0x7f1202c7;
    public static final int empty_user_phone_tip=0x7f1202c9;
    public static final int endorse_ticket=0x7f1202ca;
    public static final int endorsing=0x7f1202cb;
    public static final int errcode_cancel=0x7f1202cc;
    public static final int errcode_deny=0x7f1202cd;
    public static final int errcode_send_fail=0x7f1202ce;
    public static final int errcode_success=0x7f1202cf;
    public static final int errcode_unknown=0x7f1202d0;
    public static final int error_city_not_support_seat=0x7f1202d1;
    public static final int error_icon_content_description=0x7f1202d2;
    public static final int error_login_cancel=0x7f1202d3;
    /**
     * The number in this name is only part of an identifier. It is neither the ID value nor
     * derivable from it; this entry is 0x7f1202d4.
     */
    public static final int error_message_70003=0x7f1202d4;
    public static final int error_network_btn=0x7f1202d5;
    public static final int error_no_ranking=0x7f1202d7;
    /**
     * As with error_message_70003, the number in the name is not the ID; this entry is 0x7f1202d8.
     */
    public static final int error_system_cinema_51000=0x7f1202d8;
    public static final int error_system_failure=0x7f1202d9;
    public static final int evaluate_list_title_num=0x7f1202da;
    public static final int evaluate_my_entry=0x7f1202db;
    public static final int exception=0x7f1202dc;
    public static final int exception_item=0x7f1202dd;
    public static final int exchange_ticket=0x7f1202de;
    public static final int exit=0x7f1202df;
    public static final int expire_date=0x7f1202e2;
    public static final int exposed_dropdown_menu_content_description=0x7f1202e4;
    public static final int ext_ver=0x7f1202e8;
    public static final int fab_transformation_scrim_behavior=0x7f1202e9;
    public static final int fab_transformation_sheet_behavior=0x7f1202ea;
    public static final int face_2D_closed_title=0x7f1202eb;
    public static final int face_auth_announce=0x7f1202ec;
    public static final int face_auth_default_text=0x7f1202ed;
    public static final int face_auth_fail=0x7f1202ee;
    public static final int face_auth_failure=0x7f1202ef;
    public static final int face_auth_not_match=0x7f1202f0;
    public static final int face_auth_over_count=0x7f1202f1;
    public static final int face_auth_processing=0x7f1202f2;
    public static final int face_auth_success=0x7f1202f3;
    public static final int face_bottomContent=0x7f1202f4;
    public static final int face_cancel=0x7f1202f5;
    public static final int face_close=0x7f1202f6;
    public static final int face_closed_dialog_title=0x7f1202f7;
    public static final int face_confirm=0x7f1202f8;
    public static final int face_confirm_context=0x7f1202f9;
    public static final int face_detect_abuse_security_photo=0x7f1202fa;
    public static final int face_detect_action_blink=0x7f1202fb;
    public static final int face_detect_action_face_in_screen=0x7f1202fc;
    public static final int face_detect_action_mirror=0x7f1202fd;
    public static final int face_detect_action_mounth=0x7f1202fe;
    public static final int face_detect_action_movein_circle=0x7f1202ff;
    public static final int face_detect_action_pitch_down_head=0x7f120300;
    public static final int face_detect_action_raise_head=0x7f120301;
    public static final int face_detect_action_turn_left=0x7f120302;
    public static final int face_detect_action_turn_right=0x7f120303;
    public static final int face_detect_action_turn_right_or_left=0x7f120304;
    public static final int face_detect_alert_dialog_msg_cancle_text=0x7f120305;
    public static final int face_detect_alert_dialog_msg_exit_text=0x7f120306;
    public static final int face_detect_alert_dialog_msg_light_enough=0x7f120307;
    public static final int face_detect_alert_dialog_msg_not_too_fast=0x7f120308;
    public static final int face_detect_alert_dialog_msg_ok_text=0x7f120309;
    public static final int face_detect_alert_dialog_msg_right_pose=0x7f12030a;
    public static final int face_detect_alert_dialog_msg_timeout=0x7f12030b;
    public static final int face_detect_auth_begin_cancel=0x7f12030c;
    public static final int face_detect_auth_begin_ok=0x7f12030d;
    public static final int face_detect_auth_begin_text=0x7f12030e;
    public static final int face_detect_auth_begin_title=0x7f12030f;
    public static final int face_detect_auth_pass=0x7f120310;
    public static final int face_detect_blink=0x7f120311;
    public static final int face_detect_btn_text=0x7f120312;
    public static final int face_detect_camera_configuration_cpu_low_title=0x7f120313;
    public static final int face_detect_camera_configuration_nofront_text=0x7f120314;
    public static final int face_detect_camera_configuration_nofront_title=0x7f120315;
    public static final int face_detect_camera_is_huawei_magic_window_text=0x7f120316;
    public static final int face_detect_camera_is_huawei_magic_window_title=0x7f120317;
    public static final int face_detect_camera_no_permission_text=0x7f120318;
    public static final int face_detect_camera_no_permission_title=0x7f120319;
    public static final int face_detect_camera_open_permission_text=0x7f12031a;
    public static final int face_detect_camera_unconnect_cancle_text=0x7f12031b;
    public static final int face_detect_camera_unconnect_ok_text=0x7f12031c;
    public static final int face_detect_camera_unconnect_text=0x7f12031d;
    public static final int face_detect_camera_unconnect_title=0x7f12031e;
    public static final int face_detect_circle_process_dialog_success=0x7f12031f;
    public static final int face_detect_circle_process_dialog_upload=0x7f120320;
    public static final int face_detect_device_not_support=0x7f120321;
    public static final int face_detect_dialog_algorithm_init_error=0x7f120322;
    public static final int face_detect_dialog_btn_cancel=0x7f120323;
    public static final int face_detect_dialog_btn_ok=0x7f120324;
    public static final int face_detect_dialog_btn_retry=0x7f120325;
    public static final int face_detect_dialog_btn_reupload=0x7f120326;
    public static final int face_detect_dialog_btn_sure=0x7f120327;
    public static final int face_detect_dialog_interrupt_error=0x7f120328;
    public static final int face_detect_dialog_network_error=0x7f120329;
    public static final int face_detect_dialog_preview_frame_error=0x7f12032a;
    public static final int face_detect_dialog_quality_not_enough_error=0x7f12032b;
    public static final int face_detect_dialog_too_much_error=0x7f12032c;
    public static final int face_detect_error_upload_retry_text=0x7f12032d;
    public static final int face_detect_face_id_inconsistent=0x7f12032e;
    public static final int face_detect_face_inconsistent_with_security=0x7f12032f;
    public static final int face_detect_id_blur=0x7f120330;
    public static final int face_detect_id_expired=0x7f120331;
    public static final int face_detect_id_illegal=0x7f120332;
    public static final int face_detect_identify=0x7f120333;
    public static final int face_detect_identity_not_exist=0x7f120334;
    public static final int face_detect_invalid_id_photo=0x7f120335;
    public static final int face_detect_mine=0x7f120336;
    public static final int face_detect_not_account_self=0x7f120337;
    public static final int face_detect_not_same_person=0x7f120338;
    public static final int face_detect_not_yourself=0x7f120339;
    public static final int face_detect_out_of_identity=0x7f12033a;
    public static final int face_detect_recap_fail=0x7f12033b;
    public static final int face_detect_reflect_fail=0x7f12033c;
    public static final int face_detect_result_login=0x7f12033d;
    public static final int face_detect_sample=0x7f12033e;
    public static final int face_detect_security_abnormal=0x7f12033f;
    public static final int face_detect_security_not_exist_or_need_update=0x7f120340;
    public static final int face_detect_self_action=0x7f120341;
}
