package com.taobao.movie.android.presenter;

/**
 * Holds only static final int constants, one per view id name, and no state or behaviour. The
 * values are compile-time constants, so any class that reads them gets the number copied into its
 * own bytecode. Editing a value here therefore changes nothing for a class that was not recompiled
 * against the new one.
 */
public final class R$id {

    /**
     * The private constructor keeps anyone from creating an instance; the class serves only as a
     * namespace for the id constants below.
     */
    private R$id() {
    }
    /**
     * Names are listed alphabetically and the values rise in the same order, and every value in
     * this list is distinct. Callers should treat each id as an opaque token and match it only by
     * name. They should not compare ids or rely on their order.
     */
    public static final int tv_settings_multi_path_title = 2131370942;
    public static final int tv_settings_multi_quic_title = 2131370943;
    public static final int tv_settings_title = 2131370944;
    public static final int tv_shenhua = 2131370945;
    public static final int tv_show_all = 2131370946;
    /**
     * The numbering has gaps, so no id can be derived from a neighbouring one. For example,
     * tv_show_all is 2131370946 and this one is 2131370954, a jump of 8. Adding 1 to tv_show_all
     * gives a value that matches no constant in this list.
     */
    public static final int tv_show_open_time = 2131370954;
    public static final int tv_skip = 2131370958;
    public static final int tv_sku_price_prefix = 2131370959;
    public static final int tv_sku_state_view_base_info_des = 2131370960;
    public static final int tv_sku_state_view_base_info_title = 2131370961;
    public static final int tv_socre_desc = 2131370964;
    public static final int tv_special_buyer_tag = 2131370965;
    public static final int tv_special_tag = 2131370966;
    public static final int tv_spring_dialog_button_bottom_desc = 2131370968;
    public static final int tv_spring_dialog_button_desc = 2131370969;
    public static final int tv_spring_dialog_button_origin_price = 2131370970;
    public static final int tv_spring_dialog_subtitle = 2131370971;
    public static final int tv_spring_open_card_cancel = 2131370972;
    public static final int tv_spring_open_card_dialog_tag = 2131370973;
    public static final int tv_spring_open_card_dialog_tip = 2131370974;
    public static final int tv_spring_open_card_title = 2131370975;
    public static final int tv_status = 2131370979;
    public static final int tv_stock = 2131370980;
    public static final int tv_strong_guide = 2131370981;
    public static final int tv_sub_title = 2131370987;
    public static final int tv_subhint = 2131370990;
    public static final int tv_subtitle = 2131370992;
    public static final int tv_switch_gesture = 2131370994;
    public static final int tv_tab = 2131370995;
    public static final int tv_tag = 2131370996;
    public static final int tv_tag_name = 2131370997;
    public static final int tv_tag_name_prefix = 2131370998;
    public static final int tv_take_photo_hint = 2131371000;
    public static final int tv_ticket_info = 2131371002;
    public static final int tv_ticket_price = 2131371007;
    public static final int tv_time = 2131371011;
    /**
     * tv_time1 to tv_time4 happen to be consecutive here (2131371012 to 2131371015). Indexing them
     * as tv_time1 + n would still break as soon as any id is added or removed between them, so
     * refer to each by name.
     */
    public static final int tv_time1 = 2131371012;
    public static final int tv_time2 = 2131371013;
    public static final int tv_time3 = 2131371014;
    public static final int tv_time4 = 2131371015;
    public static final int tv_time_suffix = 2131371017;
    public static final int tv_timer_day = 2131371018;
    public static final int tv_timer_day_mark = 2131371019;
    public static final int tv_timer_hour = 2131371020;
    public static final int tv_timer_hour_label = 2131371021;
    public static final int tv_timer_min = 2131371022;
    public static final int tv_timer_min_label = 2131371023;
    public static final int tv_timer_sec = 2131371024;
    public static final int tv_timer_suffix = 2131371025;
    public static final int tv_tip = 2131371027;
    public static final int tv_tip_container = 2131371028;
    public static final int tv_tips = 2131371029;
    public static final int tv_tips_content = 2131371030;
    public static final int tv_tips_title = 2131371031;
    public static final int tv_title = 2131371032;
    public static final int tv_title_coupon_package = 2131371035;
    public static final int tv_title_name = 2131371036;
    public static final int tv_title_pioneer = 2131371037;
    public static final int tv_tm_right_profit_action = 2131371039;
    public static final int tv_tm_right_profit_desc = 2131371040;
    public static final int tv_tm_right_profit_icon = 2131371041;
    public static final int tv_top_notice = 2131371049;
    public static final int tv_top_notice2 = 2131371050;
    public static final int tv_top_tag = 2131371051;
    public static final int tv_top_tips = 2131371052;
    public static final int tv_total = 2131371054;
    public static final int tv_total_coin = 2131371055;
    public static final int tv_union_desc = 2131371061;
    public static final int tv_union_receive = 2131371062;
    public static final int tv_union_title = 2131371063;
    public static final int tv_union_use_tip = 2131371064;
    public static final int tv_unit = 2131371065;
    public static final int tv_unit2 = 2131371066;
    public static final int tv_use_action = 2131371070;
    public static final int tv_use_integral = 2131371071;
    public static final int tv_use_tip = 2131371072;
    public static final int tv_user_date = 2131371073;
    public static final int tv_valid_timer = 2131371075;
    public static final int tv_venue = 2131371076;
    public static final int tv_venue_dis = 2131371077;
    public static final int tv_video_remind_text = 2131371089;
    public static final int tv_video_showing_hot = 2131371091;
    public static final int tv_vip_desc = 2131371097;
    public static final int tv_vip_promotion_label = 2131371098;
    public static final int tv_vip_promotion_sub_label = 2131371099;
    public static final int tv_vip_tag = 2131371100;
    public static final int tv_voice_duration = 2131371101;
    public static final int tv_want_count = 2131371102;
    public static final int tv_want_count_index = 2131371104;
    public static final int tv_want_count_title = 2131371105;
    public static final int tv_want_see_btn = 2131371108;
    public static final int tv_weak_guide = 2131371114;
    public static final int tv_week = 2131371115;
    public static final int tv_word = 2131371116;
    public static final int tv_yixiajia = 2131371119;
    public static final int tv_youku_right = 2131371121;
    public static final int tv_youku_right2 = 2131371122;
    public static final int tx_feed_error_msg = 2131371126;
    public static final int txt = 2131371127;
    public static final int txtSumPic = 2131371145;
    public static final int txtTitle = 2131371148;
    public static final int txt_hall_tip = 2131371150;
    public static final int txt_icon = 2131371151;
    public static final int txt_info = 2131371152;
    public static final int txt_sub = 2131371153;
    /**
     * Very short names such as type, view, up and txt are still distinct constants. Each has its
     * own value, for example type = 2131371154 and txt = 2131371127, so similar-looking names are
     * never aliases of one another.
     */
    public static final int type = 2131371154;
    public static final int type_container = 2131371155;
    public static final int type_divider = 2131371157;
    public static final int uik_load_more_footer_progress = 2131371161;
    public static final int uik_load_more_footer_text = 2131371162;
    public static final int uik_refresh_header = 2131371163;
    public static final int uik_refresh_header_fl = 2131371164;
    public static final int uik_refresh_header_progress1 = 2131371165;
    public static final int uik_refresh_header_progress2 = 2131371166;
    public static final int uik_refresh_header_progress3 = 2131371167;
    public static final int uik_refresh_header_second_floor = 2131371168;
    public static final int uik_refresh_header_view = 2131371169;
    public static final int uikit_damai_avatar = 2131371170;
    public static final int uikit_damai_avatar_border = 2131371171;
    public static final int uikit_damai_avatar_crown = 2131371172;
    public static final int uikit_damai_avatar_image = 2131371173;
    public static final int uikit_damai_avatar_inner_border = 2131371174;
    public static final int uikit_damai_avatar_layout = 2131371175;
    public static final int uikit_damai_avatar_placeholder = 2131371176;
    public static final int uikit_damai_avatar_v_tag = 2131371177;
    public static final int uikit_damai_avatar_yymember_tag = 2131371178;
    public static final int uikit_first = 2131371179;
    public static final int uikit_live_icon = 2131371180;
    public static final int uikit_load_more_loading_icon = 2131371181;
    public static final int uikit_load_more_loading_tip = 2131371182;
    public static final int uikit_loading_icon = 2131371183;
    public static final int uikit_tag_view_name = 2131371184;
    public static final int unchecked = 2131371190;
    public static final int uniform = 2131371192;
    public static final int union_card_item = 2131371193;
    public static final int union_check = 2131371194;
    public static final int union_desc = 2131371195;
    public static final int union_dvd = 2131371196;
    public static final int union_tip = 2131371197;
    public static final int union_title = 2131371198;
    public static final int unit = 2131371199;
    public static final int unit_text = 2131371200;
    public static final int unlabeled = 2131371201;
    public static final int unregisterBiz = 2131371207;
    public static final int unregisterBizCallBack = 2131371208;
    public static final int up = 2131371209;
    public static final int up_arrow = 2131371210;
    public static final int upcoming_btn_zone = 2131371211;
    public static final int update_button_accept = 2131371212;
    public static final int update_button_cancel = 2131371213;
    public static final int update_contentDialog = 2131371214;
    public static final int update_dialog_content = 2131371215;
    public static final int update_dialog_rootView = 2131371216;
    public static final int update_message = 2131371217;
    public static final int update_rootDialog = 2131371219;
    public static final int update_title = 2131371220;
    public static final int useConfig = 2131371223;
    public static final int useLogo = 2131371224;
    public static final int use_citypass_desc = 2131371225;
    public static final int use_citypass_title = 2131371226;
    public static final int use_guide_desc = 2131371227;
    public static final int used_phone = 2131371228;
    public static final int user_add_comment_location = 2131371229;
    public static final int user_add_comment_time = 2131371230;
    public static final int user_feature = 2131371235;
    public static final int user_head = 2131371240;
    public static final int user_head_single = 2131371241;
    public static final int user_head_single_name = 2131371242;
    public static final int user_head_tag = 2131371243;
    public static final int user_icon = 2131371246;
    public static final int user_icon_container = 2131371252;
    public static final int user_icon_dmavatar = 2131371253;
    public static final int user_level = 2131371259;
    public static final int user_name = 2131371261;
    public static final int user_nick = 2131371262;
    public static final int user_nick_layout = 2131371263;
    public static final int user_nick_line = 2131371264;
    public static final int user_nickname = 2131371266;
    public static final int user_prefix1 = 2131371268;
    public static final int user_prefix2 = 2131371269;
    public static final int user_ratingbar = 2131371271;
    public static final int user_role = 2131371272;
    public static final int user_score = 2131371273;
    public static final int user_tag = 2131371276;
    public static final int user_tag_view = 2131371277;
    public static final int ut_feature_id = 2131371302;
    public static final int v_dm_tag_line = 2131371305;
    public static final int v_home_remind_no_code_deliver = 2131371307;
    public static final int v_left_location = 2131371311;
    public static final int v_luck_poster_top_pic = 2131371312;
    public static final int v_outside = 2131371313;
    public static final int v_point_one = 2131371314;
    public static final int v_point_three = 2131371315;
    public static final int v_point_two = 2131371316;
    public static final int v_schedule_tip_line = 2131371318;
    public static final int v_select_seat_contain_item_icon = 2131371319;
    public static final int v_spring_open_card_dialog_tip_bottom = 2131371320;
    public static final int v_ticket_remind_birthday = 2131371322;
    public static final int v_ticket_remind_birthday_ballon = 2131371323;
    public static final int valid_date = 2131371324;
    public static final int valid_date_tag = 2131371325;
    public static final int value_text = 2131371327;
    public static final int vd_bottom_line = 2131371328;
    public static final int vd_top_line = 2131371329;
    public static final int venue = 2131371330;
    public static final int venue_basic_info_gradient_downline = 2131371332;
    public static final int venue_basic_info_gradient_upline = 2131371333;
    public static final int venue_cell_address = 2131371334;
    public static final int venue_cell_address_div = 2131371335;
    public static final int venue_cell_avatar_avatar = 2131371336;
    public static final int venue_cell_avatar_layout_child = 2131371337;
    public static final int venue_cell_center_layout = 2131371338;
    public static final int venue_cell_coupon_item = 2131371339;
    public static final int venue_cell_dis = 2131371340;
    public static final int venue_cell_empty_tv = 2131371341;
    public static final int venue_cell_fans_and_show = 2131371342;
    public static final int venue_cell_icon = 2131371343;
    public static final int venue_cell_list = 2131371344;
    public static final int venue_cell_name = 2131371345;
    public static final int venue_cell_right_attention = 2131371346;
    public static final int venue_cell_right_attention_tv = 2131371347;
    public static final int venue_cell_right_attentionll = 2131371348;
    public static final int venue_cell_sellitem = 2131371349;
    public static final int venue_cell_top_layout = 2131371350;
    public static final int venue_cell_top_layout_ll = 2131371351;
    public static final int venue_distance = 2131371352;
    public static final int venue_distance_icon = 2131371353;
    public static final int venue_follow_tips_image = 2131371355;
    public static final int venue_info_block = 2131371356;
    public static final int venue_info_block_lay = 2131371357;
    public static final int venue_ka_card_banner = 2131371358;
    public static final int venue_ka_card_banner_layout = 2131371359;
    public static final int venue_ka_card_type_tag = 2131371360;
    public static final int venue_ka_count_info_lay = 2131371361;
    public static final int venue_ka_divider = 2131371362;
    public static final int venue_ka_fans = 2131371363;
    public static final int venue_ka_fans_count = 2131371364;
    public static final int venue_ka_go_to_home = 2131371365;
    public static final int venue_ka_performance = 2131371366;
    public static final int venue_ka_performance_count = 2131371367;
    public static final int venue_ka_promotion_desc = 2131371368;
    public static final int venue_ka_promotion_float_icon = 2131371369;
    public static final int venue_ka_promotion_lay = 2131371370;
    public static final int venue_ka_vip_tag = 2131371371;
    public static final int venue_location = 2131371372;
    public static final int venue_name = 2131371375;
    public static final int venue_tag_base_info_bg = 2131371376;
    public static final int venue_tag_image = 2131371377;
    public static final int version = 2131371381;
    public static final int version_arrow = 2131371382;
    public static final int version_line = 2131371383;
    public static final int version_more_txt = 2131371384;
    public static final int vertical = 2131371385;
    public static final int vertical_down = 2131371386;
    public static final int vertical_only = 2131371389;
    public static final int vertical_up = 2131371390;
    public static final int viDialogButtonDivider = 2131371394;
    public static final int viDialogDivider = 2131371395;
    public static final int viDialogOperation = 2131371396;
    public static final int vi_pay_progress_layout = 2131371397;
    public static final int video_duration = 2131371419;
    public static final int video_duration_lay = 2131371420;
    public static final int video_icon = 2131371423;
    public static final int video_icon_old = 2131371424;
    public static final int video_image = 2131371425;
    public static final int video_tag = 2131371479;
    public static final int video_tag_bg = 2131371480;
    public static final int video_tag_view = 2131371481;
    public static final int video_title = 2131371483;
    public static final int video_view = 2131371485;
    public static final int view = 2131371486;
    public static final int view3 = 2131371489;
    public static final int viewMask = 2131371491;
    public static final int view_bg = 2131371492;
    public static final int view_bottom = 2131371494;
    public static final int view_bottom_down = 2131371495;
    public static final int view_bottom_up = 2131371496;
    public static final int view_calendar = 2131371497;
    public static final int view_container = 2131371499;
    public static final int view_cover = 2131371500;
    public static final int view_homepage_show_container_combine_divider = 2131371506;
    public static final int view_id_fast_click = 2131371507;
    public static final int view_jiantou = 2131371508;
    public static final int view_line = 2131371509;
    public static final int view_long_select = 2131371510;
    public static final int view_long_select_inner = 2131371511;
    public static final int view_manual_calculate = 2131371512;
    public static final int view_mask = 2131371513;
    public static final int view_offset_helper = 2131371515;
    public static final int view_order_bg = 2131371516;
    public static final int view_pager = 2131371517;
    public static final int view_pager2_album = 2131371518;
    public static final int view_part = 2131371519;
    public static final int view_profile_stroke = 2131371520;
    public static final int view_scroll_location = 2131371521;
    public static final int view_shedule_item_time = 2131371523;
    public static final int view_stub_time_filter = 2131371524;
    public static final int view_title_id = 2131371525;
    public static final int view_title_line = 2131371526;
    public static final int view_top = 2131371527;
    public static final int view_transition = 2131371528;
    public static final int view_translucent = 2131371529;
    /**
     * These four constants only name ids like the others in this class. Their values are plain
     * ints that follow the same ascending order as their neighbours, 2131371530 to 2131371533.
     */
    public static final int view_tree_lifecycle_owner = 2131371530;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131371531;
    public static final int view_tree_saved_state_registry_owner = 2131371532;
    public static final int view_tree_view_model_store_owner = 2131371533;
    public static final int viewfinder_ray = 2131371534;
    public static final int viewpager = 2131371535;
    public static final int vip_exchange_entrance_view = 2131371536;
    public static final int vip_first_buy_tag = 2131371539;
    public static final int vip_new_tips = 2131371540;
    public static final int vip_origin_price = 2131371541;
    public static final int vip_promotion_tag_view = 2131371542;
    public static final int vip_tag = 2131371544;
    public static final int visible = 2131371546;
    public static final int visible_removing_fragment_view_tag = 2131371547;
    public static final int vo_desc = 2131371548;
    public static final int vo_ex_desc = 2131371549;
    public static final int vo_icon = 2131371550;
    public static final int vo_name = 2131371551;
    public static final int voice_thinking = 2131371552;
    public static final int vote_select_count = 2131371556;
    public static final int vote_select_item_container = 2131371557;
    public static final int vote_select_title = 2131371558;
    public static final int wanna_2_see_icon = 2131371566;
    public static final int want_card_container = 2131371571;
    public static final int want_card_tour_city_view = 2131371572;
    public static final int want_container = 2131371579;
    public static final int want_lottie_icon = 2131371583;
    public static final int want_see__bottombar_tip_subtitle = 2131371585;
    public static final int want_see__bottombar_tip_texttop = 2131371586;
    public static final int want_see_animate_icon = 2131371587;
    public static final int want_see_bottombar_tip_arrow = 2131371589;
    public static final int want_see_bottombar_tip_bg = 2131371590;
    public static final int want_see_bottombar_tip_close = 2131371591;
    public static final int want_see_fairy_lottie = 2131371594;
    public static final int want_see_guide_close = 2131371595;
    public static final int want_see_guide_subtitle = 2131371596;
    public static final int want_see_guide_title = 2131371598;
    public static final int want_see_normal_content_root_view = 2131371600;
    public static final int want_see_poster_arrow = 2131371605;
    public static final int want_see_poster_bg = 2131371606;
    public static final int want_see_poster_close = 2131371607;
    public static final int want_see_poster_img = 2131371608;
    public static final int want_see_poster_subtitle = 2131371609;
    public static final int want_see_poster_tips = 2131371610;
    public static final int want_see_poster_title = 2131371611;
    public static final int want_see_poster_title_suffix = 2131371612;
    public static final int want_see_tips = 2131371622;
    public static final int want_see_with_gift = 2131371625;
    public static final int want_see_with_gift_flash_view = 2131371626;
    public static final int want_see_with_gift_guide_fullscreen_lottie = 2131371627;
    public static final int want_see_with_gift_img = 2131371628;
    public static final int wantcount = 2131371630;
    public static final int wantcount_suffix = 2131371631;
    public static final int wanted_dialog_card = 2131371635;
    public static final int wanted_film_btn_line = 2131371636;
    public static final int wanted_film_buy_btn = 2131371637;
    public static final int wanted_film_comment_count_title = 2131371638;
    public static final int wanted_film_director = 2131371639;
    public static final int wanted_film_horizontal_line = 2131371640;
    public static final int wanted_film_name = 2131371641;
    public static final int wanted_film_play_date = 2131371644;
    public static final int wanted_film_rating_container = 2131371645;
    public static final int wanted_film_remark_title = 2131371646;
    public static final int wanted_film_tv_remark = 2131371647;
    public static final int wanted_film_tv_tips = 2131371648;
    public static final int wanted_film_vertical_line = 2131371649;
    public static final int wanted_film_want_container = 2131371650;
    public static final int wanted_film_want_count = 2131371651;
    public static final int wanted_film_want_count_title = 2131371652;
    public static final int wanted_list_root = 2131371653;
    public static final int wanted_pic_poster = 2131371654;
    public static final int warning_tips = 2131371655;
    public static final int watch_count = 2131371656;
    public static final int watch_count_icon = 2131371657;
    public static final int watch_count_ui = 2131371658;
    public static final int water_mark_view_id = 2131371682;
    public static final int web_container = 2131371683;
    public static final int web_container_root = 2131371684;
    public static final int web_view = 2131371685;
    public static final int web_view_snapshot = 2131371686;
    public static final int webview = 2131371687;
    public static final int webview_container = 2131371688;
    public static final int welfare_desc = 2131371691;
    public static final int welfare_desc_parent = 2131371692;
    public static final int welfare_desc_right_icon = 2131371693;
    public static final int welfare_img = 2131371694;
    public static final int welfare_lottie = 2131371695;
    public static final int west = 2131371696;
    public static final int white = 2131371697;
    public static final int white_mask_view = 2131371698;
    public static final int widget_abfl_detectaction = 2131371699;
    public static final int widget_abfl_detectactionresult = 2131371700;
    public static final int widget_abfl_guide = 2131371701;
    public static final int widget_abfl_privacy = 2131371702;
    public static final int widget_da_self_name = 2131371703;
    public static final int widget_da_self_name_parent = 2131371704;
    public static final int widget_title_bar = 2131371706;
    public static final int width = 2131371707;
    public static final int width_1 = 2131371708;
    public static final int width_2 = 2131371709;
    public static final int window_icon = 2131371710;
    public static final int withText = 2131371711;
    public static final int withinBounds = 2131371714;
    public static final int wrap = 2131371715;
    /**
     * Constants such as wrap_content, visible, vertical and width are also view ids held as ints.
     * They are not layout or visibility values, so one must never be passed where a size, a
     * visibility flag or an orientation is expected.
     */
    public static final int wrap_content = 2131371716;
    public static final int wrap_content_constrained = 2131371717;
    public static final int wrap_reverse = 2131371718;
    public static final int wrapped_composition_tag = 2131371719;
    public static final int x_left = 2131371720;
    public static final int x_right = 2131371721;
    public static final int year_area = 2131371722;
    public static final int year_down_btn = 2131371723;
    public static final int year_text = 2131371724;
    public static final int year_up_btn = 2131371725;
    public static final int yellow = 2131371726;
    public static final int ykadmotion_icon_container = 2131371727;
    public static final int ykadmotion_immersive_txt = 2131371728;
    public static final int ykadmotion_txt_subtitle = 2131371729;
    public static final int ykadmotion_txt_title = 2131371730;
    public static final int youku_benefit_view = 2131371732;
    public static final int zero_corner_chip = 2131371745;
    public static final int zoom_big_imageview = 2131371746;
    /**
     * This is the last and largest value in the class, 2131371747, which stays well below
     * Integer.MAX_VALUE. Every id here therefore fits a signed int with room to spare.
     */
    public static final int zoom_imageview = 2131371747;

}
