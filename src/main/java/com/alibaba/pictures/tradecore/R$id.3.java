package com.alibaba.pictures.tradecore;

/**
 * Holds the view resource ids for this package as plain ints, one per id name. Every value shown
 * lies between 2131361945 and 2131371713, which is 0x7F0A0099 to 0x7F0A26C1. So all of them share
 * package byte 0x7F and type byte 0x0A, and differ only in the low 16-bit entry index. A value
 * outside 0x7F0A0000..0x7F0AFFFF would not belong to this same id type.
 */
public final class R$id {
  /**
   * Worked split of the packed id: 2131361945 - 0x7F000000 (2130706432) = 655513 = 0x0A0099,
   * giving type 0x0A and entry 0x0099 (153). The next names take 2131361946..2131361950, one entry
   * each.
   */
  public static final int action_sheet_cancel_item=2131361945;
  public static final int action_sheet_card=2131361946;
  public static final int action_sheet_container=2131361947;
  public static final int action_sheet_item=2131361948;
  public static final int action_sheet_title=2131361949;
  public static final int action_sheet_title_text=2131361950;

  /**
   * Values rise with the name order but skip numbers, as in the jump from 2131361950 to 2131362341
   * just above. Never compute one id from another by adding an offset; always refer to the field
   * by name.
   */
  public static final int art_subscribe_add_icon=2131362341;
  public static final int art_subscribe_icon_layout=2131362342;
  public static final int art_subscribe_progress=2131362343;
  public static final int art_subscribe_text=2131362344;

  public static final int artist_image=2131362409;
  public static final int attent_view_ipbrand=2131362441;

  public static final int back_btn=2131362485;
  public static final int banner_pic=2131362517;

  public static final int bg_big_promotion_click=2131362566;

  public static final int blank_black=2131362602;
  public static final int block_want_see_guide_tips=2131362649;

  public static final int book_header_show_time_ui=2131362659;
  public static final int brandip_top_imgbg_cover=2131362744;

  public static final int cert_btn=2131363064;

  /**
   * Neighbouring names need not have neighbouring numbers: close is 2131363327 and
   * close_more_recommend is 2131363334, seven apart.
   */
  public static final int close=2131363327;
  public static final int close_more_recommend=2131363334;

  public static final int concert_discounts_layout=2131363606;
  public static final int concert_price_tv=2131363608;
  public static final int concert_show_tags_fl=2131363609;
  public static final int concert_title_ll=2131363612;

  public static final int confirm_button=2131363630;
  public static final int content=2131363655;
  public static final int content_detail_banner=2131363663;
  public static final int content_detail_banner_count=2131363664;

  public static final int damai_theme_dialog_bottom_space=2131363795;
  public static final int damai_theme_dialog_confirm_btn=2131363799;
  public static final int damai_theme_dialog_content_layout=2131363802;
  public static final int damai_theme_dialog_img_btn=2131363805;
  public static final int damai_theme_dialog_layout=2131363806;
  public static final int damai_theme_dialog_tip_content=2131363808;
  public static final int damai_theme_dialog_title=2131363810;

  public static final int dash_fee_layout=2131363831;
  public static final int detail_screenshot_conent=2131363900;
  public static final int detail_screenshot_conent_top=2131363902;
  public static final int detail_screenshot_content_save1=2131363903;
  public static final int detail_screenshot_content_save2=2131363904;

  /**
   * dfp_price is 2131363912 and dfp_price_pending is 2131363914, so no field here holds
   * 2131363913. Any code that loops over a numeric range of ids would hit values with no field
   * behind them.
   */
  public static final int dfp_price=2131363912;

  public static final int dfp_price_pending=2131363914;
  public static final int dfp_price_postfix=2131363915;
  public static final int dfp_price_prefix=2131363916;

  public static final int discover_video_icon=2131364018;

  public static final int divider_line=2131364043;

  public static final int evaluate_label_layout=2131364221;
  public static final int extra_ui=2131364260;

  public static final int fl_first_discount=2131364616;

  public static final int fl_marketing_interaction_ge=2131364626;

  public static final int fl_second_discount=2131364642;
  public static final int fl_state_container=2131364649;
  public static final int fl_sub_tags_container=2131364650;

  public static final int fragment_container=2131364777;

  public static final int goto_setinfo_btn=2131364829;
  public static final int goto_setinfo_btn_text=2131364830;

  public static final int goto_setinfo_imgtitle=2131364832;
  public static final int goto_setinfo_tv1=2131364833;
  public static final int goto_setinfo_tv2=2131364834;

  public static final int header_base_info_ui=2131364956;
  public static final int header_base_uill=2131364957;

  public static final int header_comment_ui=2131364958;

  public static final int header_line_divider=2131364963;
  public static final int header_market_ui=2131364964;

  public static final int header_notice_ui_flipper=2131364966;
  public static final int header_notice_ui_root=2131364967;

  public static final int header_project_right_view_flipper=2131364968;
  public static final int header_promotion_newll=2131364969;
  public static final int header_rank_rating_ui=2131364970;
  public static final int header_rank_ui=2131364971;
  public static final int header_score_devide_line=2131364972;

  public static final int header_service_etc_ui=2131364979;

  public static final int header_show_time_ui=2131364980;
  public static final int header_socre_ui=2131364981;

  public static final int header_venue_ui=2131364989;

  public static final int header_want_see_ui=2131364991;
  public static final int high_lights_content_tv=2131365000;
  public static final int ic_wantsee_tips_arrow=2131365196;

  public static final int icon_friend=2131365213;

  public static final int icon_help=2131365216;
  public static final int icon_mute=2131365217;

  public static final int icon_reserve=2131365223;

  public static final int icon_wx=2131365235;
  /**
   * The id_bricks_ names keep ascending entries from 2131365313 to 2131365408, with gaps inside
   * the run. A shared prefix does not mean contiguous numbers.
   */
  public static final int id_bricks_base_layout=2131365313;

  public static final int id_bricks_scenic_one_tab_layout=2131365366;

  public static final int id_bricks_scenic_one_tab_right_jing=2131365367;

  public static final int id_bricks_scenic_one_tab_right_tag=2131365368;

  public static final int id_bricks_scenic_one_tab_title=2131365369;
  public static final int id_bricks_scenic_site_address_tv=2131365370;
  public static final int id_bricks_scenic_site_distance_tv=2131365371;

  public static final int id_bricks_scenic_site_hot_tag_layout=2131365372;

  public static final int id_bricks_scenic_site_hot_tag_tv=2131365373;

  public static final int id_bricks_scenic_site_map=2131365374;
  public static final int id_bricks_scenic_site_name_tv=2131365375;
  public static final int id_bricks_scenic_site_tag_container=2131365376;
  public static final int id_bricks_scenic_site_tel=2131365377;
  public static final int id_bricks_scenic_site_time_tv=2131365378;
  public static final int id_bricks_scenic_space_view=2131365379;
  public static final int id_bricks_service_container=2131365380;
  public static final int id_bricks_service_layout=2131365381;
  public static final int id_bricks_service_notification_ui=2131365382;

  public static final int id_bricks_tour_container=2131365393;

  public static final int id_bricks_venue_container=2131365394;

  public static final int id_bricks_venue_name_container=2131365408;

  public static final int id_new_project_atmospheric_banner_container=2131365537;

  public static final int id_new_project_atmospheric_banner_img=2131365538;

  public static final int id_new_project_item_expand_fold_action=2131365539;

  public static final int id_new_project_item_expand_fold_mask=2131365540;

  public static final int id_new_project_item_high_light_container=2131365541;

  public static final int id_new_project_item_high_light_layout=2131365542;

  public static final int id_new_project_item_high_light_title=2131365543;
  public static final int id_new_project_item_hl_prefix=2131365544;
  public static final int id_new_project_item_hl_text=2131365545;
  public static final int id_new_project_item_hw_ratio_layout=2131365546;

  // Ids declared in the other parts of this class
  static {
    // These fields are final, yet they get their value in this static block and not in a
    // declaration. That makes them blank finals, not constant variables. A read of them goes
    // through this class at run time, after this block has run, and is not folded into the reader.
    // They also cannot serve as case labels in a switch statement, because those need constant
    // expressions. In contrast, the literal-initialized fields above can.
    id_new_project_item_image=2131365547;
    id_new_project_item_image_bottom=2131365548;
    id_new_project_item_shape_title=2131365549;
    id_new_project_item_text=2131365550;
    id_new_project_normal_count_down_layout=2131365551;
    id_new_project_not_exist_stub=2131365552;
    id_new_project_popup_layer_container=2131365553;
    id_new_project_recycler=2131365554;
    id_new_project_refresh=2131365555;
    id_new_project_tabs=2131365556;
    id_new_project_title_layout=2131365557;
    // The jump from 2131365557 to 2131365574 is another gap in the entry indexes, not a new id
    // type. The type byte is still 0x0A.
    id_new_skeleton=2131365574;
    id_new_tab_tag=2131365575;
    id_new_tab_tag_layout=2131365576;
    id_new_tab_text=2131365577;
    id_project_count_down_bg=2131365597;
    id_project_count_down_buy_now_title=2131365598;
    id_project_count_down_day=2131365599;
    id_project_count_down_day_v2=2131365600;
    id_project_count_down_hour=2131365601;
    id_project_count_down_hour_v2=2131365602;
    id_project_count_down_min=2131365604;
    id_project_count_down_min_v2=2131365605;
    id_project_count_down_second=2131365606;
    id_project_count_down_second_v2=2131365607;
    id_project_count_sell_time=2131365608;
    id_project_ticket_remind_me=2131365612;
    id_scenic_count_down_layout=2131365615;
    id_scenic_item_desc_layout=2131365616;
    id_scenic_item_desc_tv=2131365617;
    id_scenic_item_desc_tv_postfix=2131365618;
    id_scenic_item_name_tv=2131365619;
    id_scenic_item_price_common=2131365620;
    id_scenic_item_service_flex=2131365621;
    id_scenic_item_status_tv=2131365622;
    id_scenic_item_tag_flex=2131365623;
    id_scenic_prefix_line=2131365624;
    id_scenic_vertical_check_more_arrow=2131365625;
    id_scenic_vertical_check_more_tv=2131365626;
    id_scenic_vertical_content_container=2131365627;
    id_scenic_vertical_left_fixed_tab_layout=2131365628;
    id_scenic_vertical_real_tab_container=2131365629;
    id_scenic_vertical_tab_container=2131365630;
    id_scenic_vertical_tab_out_layout=2131365631;
    id_scenic_vertical_tab_root=2131365632;
    id_scenic_vertical_tab_scroll_layout=2131365633;
    id_venue_divider=2131365760;
    image_head=2131365798;
    image_head_layout=2131365799;
    image_pic=2131365811;
    image_video=2131365815;
    img_bg=2131365823;
    indicator=2131365877;
    ip_brand_title=2131365953;
    // irc is 2131365963 and irc_tour is 2131365964. Short names such as irc stand as they are; the
    // number alone does not say what view they mark.
    irc=2131365963;
    irc_tour=2131365964;
    item_seat_promotion_tag=2131366023;
    iv_artist=2131366045;
    iv_artist_image=2131366046;
    iv_line=2131366112;
    iv_marketing_interaction_bg=2131366119;
    iv_notice=2131366142;
    iv_project_price_promotion=2131366156;
    iv_project_price_promotion_inner=2131366157;
    iv_right_guide_enter=2131366173;
    iv_ticket_tip=2131366198;
    label_icon=2131366247;
    label_item=2131366248;
    layer_close=2131366259;
    layer_title=2131366262;
    layout_comment_container=2131366305;
    layout_score_content=2131366366;
    layout_score_tip=2131366369;
    layout_video_and_pic=2131366416;
    left_view=2131366439;
    line=2131366449;
    ll_banner_count=2131366528;
    ll_bottom_container=2131366534;
    ll_cert_layout=2131366549;
    ll_content=2131366558;
    ll_group_coupon_container=2131366589;
    ll_highlight=2131366591;
    ll_notice_expand=2131366623;
    ll_price=2131366647;
    ll_reserve=2131366658;
    ll_show_time=2131366675;
    ll_subscibe_bg=2131366685;
    ll_tour=2131366709;
    margin_left=2131366790;
    market_icon=2131366792;
    market_tip=2131366794;
    market_tv=2131366795;
    mask_layer=2131366807;
    member_hs_layout=2131366899;
    member_lottie_strategy=2131366905;
    member_lottie_strategy_holder=2131366906;
    member_normal_start_sale_layout=2131366907;
    member_special_buy_layout=2131366909;
    nav_bar=2131367144;
    nav_bar_immersive=2131367145;
    navbar_back_layout=2131367154;
    navbar_share_layout=2131367159;
    navbar_title=2131367160;
    need_add_desc=2131367178;
    new_project_banner=2131367205;
    normal_start_sale_desc=2131367229;
    normal_start_sale_down=2131367230;
    normal_start_sale_time=2131367231;
    notification_ui=2131367262;
    old_project_block_want_see_guide_tips=2131367273;
    price_layout=2131367926;
    price_promotion_bg=2131367928;
    prj_score_star_view=2131367964;
    problem_name_tv=2131367965;
    project_artists_info_artists_poster=2131368063;
    project_artists_info_block_multi=2131368064;
    project_artists_info_block_single=2131368065;
    project_artists_info_block_title=2131368066;
    project_artists_info_btn=2131368067;
    project_artists_info_btn_block=2131368068;
    project_artists_info_btn_des=2131368069;
    project_artists_info_btn_des_icon=2131368070;
    project_artists_info_digit_divider=2131368072;
    project_artists_info_fans_num=2131368073;
    project_artists_info_fans_num_suffix1=2131368074;
    project_artists_info_fans_num_suffix2=2131368075;
    project_artists_info_name=2131368076;
    project_artists_info_recycler_view=2131368077;
    project_artists_info_tour_city_num=2131368078;
    project_artists_info_tour_city_num_suffix1=2131368079;
    project_artists_info_tour_city_num_suffix2=2131368080;
    project_artists_list_item_gap=2131368081;
    project_artists_list_item_layout=2131368082;
    project_artists_list_item_name=2131368083;
    project_artists_list_item_poster=2131368084;
    project_atmospheric_banner_iv=2131368085;
    project_banners_indicator_container=2131368086;
    project_banners_view_pager=2131368087;
    project_book_header=2131368089;
    project_book_title=2131368090;
    project_booking_register_bottom_bar_lv=2131368091;
    project_booking_register_error_page_container=2131368092;
    project_booking_register_pull_to_refresh_view=2131368093;
    project_booking_register_recycler_view=2131368094;
    project_bottom_block_want_to_see_view=2131368095;
    project_bottom_customer_block_follow_container_lv=2131368097;
    project_bottom_customer_follow_container_lv=2131368098;
    project_bottom_customer_follow_container_lv_concert_type=2131368099;
    project_bottom_prompt_content_tv=2131368101;
    project_bottom_un_want_tips=2131368102;
    project_bottom_un_want_tips_arrow_icon=2131368103;
    project_bottom_un_want_tips_close_fl=2131368104;
    project_bottom_want_to_see_view=2131368105;
    project_bottom_want_to_see_view_concert_type=2131368106;
    project_brand_info_brand_icon=2131368107;
    project_brand_info_btn=2131368108;
    project_brand_info_btn_activity=2131368109;
    project_brand_info_btn_block=2131368110;
    project_brand_info_btn_des=2131368111;
    project_brand_info_btn_des_icon=2131368112;
    project_brand_info_content_block=2131368113;
    project_brand_info_fans_block=2131368114;
    project_brand_info_fans_num=2131368115;
    project_brand_info_fans_num_suffix=2131368116;
    project_brand_info_fans_num_unit=2131368117;
    project_brand_info_icon=2131368118;
    project_brand_info_title=2131368119;
    project_buy_now_label=2131368120;
    project_common_problems_fl=2131368121;
    // project_dash_price_tv and project_dash_price_tv_2 are separate ids, 2131368124 and
    // 2131368125. A view carrying one is not found by looking up the other.
    project_dash_price_tv=2131368124;
    project_dash_price_tv_2=2131368125;
    project_detail_agency_tag_fv=2131368126;
    project_detail_countdown_layout=2131368127;
    project_detail_countdown_tv=2131368128;
    project_detail_image_num_tv=2131368129;
    project_detail_my_want_icon=2131368130;
    project_detail_my_want_lottie=2131368131;
    project_detail_my_want_share_block=2131368132;
    project_detail_perform_duration_tv=2131368133;
    // project_detail_perform_duration_tv is 2131368133 and project_detail_perform_time_tv is
    // 2131368136. Two entry indexes between them have no field here.
    project_detail_perform_time_tv=2131368136;
    project_detail_price_layout=2131368137;
    project_detail_surrounding_layout=2131368138;
    project_detail_title_bar=2131368139;
    project_detail_title_bar_back_btn=2131368140;
    project_detail_title_bar_cert_btn=2131368141;
    project_detail_title_bar_divider=2131368142;
    project_detail_title_bar_info_block=2131368143;
    project_detail_title_bar_num=2131368144;
    project_detail_title_bar_num_suf=2131368145;
    project_detail_title_bar_poster=2131368146;
    project_detail_title_bar_rating_score=2131368147;
    project_detail_title_bar_share_block=2131368148;
    project_detail_title_bar_share_btn=2131368149;
    project_detail_title_bar_share_btn_lottie=2131368150;
    project_detail_title_bar_status_space=2131368151;
    project_detail_title_bar_title=2131368152;
    project_details_root_layout=2131368153;
    project_discount_countdown_layout=2131368154;
    project_discussion_content_tv=2131368155;
    project_discussion_indicator_lv=2131368156;
    project_discussion_tips_tv=2131368157;
    project_header=2131368159;
    project_header_bg=2131368160;
    project_header_grab_tip=2131368161;
    project_header_notice_content=2131368162;
    project_header_video=2131368163;
    project_info_container=2131368164;
    project_info_container_bg=2131368165;
    project_info_container_bg_default=2131368166;
    project_info_container_fl=2131368167;
    project_info_container_info=2131368168;
    project_info_container_ll=2131368169;
    project_info_notice_flipper=2131368170;
    project_info_notice_flipper_ll=2131368171;
    project_item_anchor_indicator=2131368172;
    project_item_anchor_indicator_fixed=2131368173;
    project_item_bottom_bar_lv=2131368174;
    project_item_bottom_block_want_to_see_fl=2131368175;
    project_item_bottom_block_want_to_see_fl_concert_type=2131368176;
    project_item_bottom_content_rv=2131368177;
    project_item_bottom_customer_service_iconf=2131368178;
    project_item_bottom_customer_service_lv=2131368179;
    project_item_bottom_follow_text_tv=2131368180;
    project_item_bottom_follow_text_tv_concert_type=2131368181;
    project_item_bottom_prompt_rv=2131368182;
    project_item_bottom_time_stagory=2131368183;
    project_item_bottom_want_tips_fl=2131368184;
    project_item_bottom_want_to_see_fl=2131368185;
    project_item_detail_intro_image_iv=2131368186;
    project_item_detail_intro_text_tv=2131368187;
    project_item_detail_recycler_view=2131368188;
    project_item_more_text_tv=2131368191;
    project_item_my_evaluate_rating_level=2131368194;
    project_item_my_evaluate_rv=2131368195;
    project_item_my_evaluate_time_tv=2131368196;
    project_item_not_exist_view_stub=2131368197;
    project_item_notice=2131368198;
    project_item_poster_image_iv=2131368200;
    project_item_prompt_tag_desc_ll=2131368201;
    project_item_prompt_tag_desc_tv=2131368202;
    project_item_prompt_tag_desc_tv2=2131368203;
    project_item_prompt_tag_name_tv=2131368204;
    project_item_prompt_tag_name_tv2=2131368205;
    project_item_pull_to_refresh_view=2131368206;
    project_item_section_title_tv=2131368207;
    project_middle_line=2131368209;
    project_middle_line_mask=2131368210;
    project_more_recommend_flv=2131368211;
    project_new_title=2131368213;
    project_notice_block_title=2131368214;
    project_notice_block_title_right_arrow=2131368215;
    project_notice_block_title_right_des=2131368216;
    project_notice_item_des=2131368218;
    project_notice_item_icon=2131368219;
    project_notice_item_name=2131368220;
    project_notice_item_right_arrow=2131368221;
    project_notice_layout_block=2131368222;
    project_notice_matter_complete_btn_tv=2131368223;
    project_notice_matter_view_pager=2131368224;
    project_notification_content_img=2131368226;
    project_notification_content_tv=2131368227;
    project_poster=2131368228;
    project_poster_mask_iv=2131368230;
    project_poster_tv=2131368231;
    project_poster_tv_pioneer=2131368232;
    project_prefix_tag_view=2131368233;
    project_price_char=2131368235;
    project_price_dash=2131368236;
    project_price_middle_line=2131368237;
    project_price_pre=2131368238;
    project_price_promotion=2131368239;
    project_price_suffix=2131368240;
    project_price_tv=2131368241;
    project_price_tv_inner=2131368242;
    project_privilege_code_input_ex=2131368243;
    project_privilege_complete_btn_tv=2131368244;
    project_privilege_title_tv=2131368245;
    project_privilege_verify_bottom_fl=2131368246;
    project_privilege_verify_shadow_view=2131368247;
    project_privilege_verify_tv=2131368248;
    project_score_bg=2131368249;
    project_score_ui=2131368250;
    project_service_flow_layout=2131368252;
    project_show_tags_fl=2131368260;
    project_support_content_tv=2131368269;
    project_support_indicator_iv=2131368270;
    project_tag_view=2131368273;
    project_time_tips_info=2131368275;
    project_timer_day_div=2131368276;
    project_timer_day_end=2131368277;
    project_timer_day_star=2131368278;
    project_timer_layout=2131368279;
    project_title_iconfont=2131368280;
    project_title_ll=2131368283;
    project_title_tv1=2131368284;
    project_title_tv2=2131368285;
    project_v2_notice_content=2131368287;
    project_vip_middle_line=2131368289;
    project_vip_tag_view=2131368290;
    project_want_see_and_score_container=2131368291;
    project_want_see_bg=2131368292;
    project_want_see_recommend=2131368293;
    project_want_see_ui=2131368294;
    prompt_desc=2131368300;
    prompt_exchange_action=2131368301;
    prompt_exchange_desc_icon=2131368302;
    prompt_layout=2131368303;
    prompt_timer_day=2131368304;
    prompt_timer_day_hours=2131368305;
    prompt_timer_day_text=2131368306;
    prompt_timer_desc=2131368307;
    prompt_timer_exchange_type=2131368308;
    prompt_timer_reminder=2131368309;
    prompt_vip_icon=2131368310;
    rank_line=2131368396;
    rank_line_1dp=2131368397;
    rank_num_tv=2131368401;
    rank_tv=2131368403;
    recommend_desc=2131368451;
    recommend_list_container=2131368452;
    recommend_refresh=2131368457;
    recyclerview=2131368473;
    rich_image_text_ll=2131368602;
    rich_info_container_lv=2131368603;
    rich_more_container_lv=2131368604;
    rich_text_image_ll=2131368611;
    rich_text_tv=2131368612;
    right_view=2131368644;
    rl_buy_ticket=2131368659;
    rl_member_timer_strategy=2131368687;
    rl_project_detail_brand_area=2131368697;
    rv_notice_container=2131368791;
    scenic_spec_title=2131368879;
    scheme_project_detail_flyt=2131368929;
    score_bottom_ui=2131368934;
    score_bottom_wanna_see_count=2131368935;
    score_bottom_wanna_see_ui=2131368936;
    screenshot_feedback_action=2131368952;
    screenshot_share_action=2131368953;
    screenshot_share_content_gap=2131368954;
    screenshot_share_content_img=2131368955;
    screenshot_share_content_img_artisit=2131368956;
    screenshot_share_content_imgbrand=2131368957;
    screenshot_share_content_info=2131368958;
    screenshot_share_content_ll=2131368959;
    screenshot_share_content_qrcode_img=2131368960;
    screenshot_share_content_scroll=2131368961;
    screenshot_share_content_scroll_parent=2131368962;
    screenshot_share_content_title_artisit=2131368963;
    screenshot_share_content_title_brand=2131368964;
    screenshot_share_content_title_info=2131368965;
    seat_icon=2131369119;
    service_arrow=2131369185;
    service_support=2131369187;
    service_tv=2131369189;
    services_fee_layout=2131369190;
    // services_fee_layout (2131369190) and services_fee_layout_2 (2131369191) are two distinct
    // ids. Code that finds one does not reach the view tagged with the other.
    services_fee_layout_2=2131369191;
    sfpt_container=2131369227;
    sfpt_container_inner=2131369228;
    sfpt_prefix_tv=2131369229;
    sfpt_prefix_tv_inner=2131369230;
    sfpt_suffix_tv=2131369231;
    sfpt_suffix_tv_inner=2131369232;
    sfpt_tv=2131369233;
    sfpt_tv_inner=2131369234;
    share_activity=2131369239;
    share_btn=2131369240;
    share_gif=2131369271;
    share_gif_new=2131369272;
    share_layout=2131369293;
    share_ll=2131369297;
    sheet_content=2131369318;
    sheet_title=2131369319;
    show_count_icon=2131369331;
    show_count_tv=2131369332;
    show_count_tv_grap=2131369333;
    show_time_arrow=2131369342;
    sku_ticket_num_clear_tips=2131369376;
    // sku_ticket_num_clear_tips and its _arrow variant take consecutive entries, 2131369376 and
    // 2131369377. Arrows, suffixes and inner variants throughout this class each get their own id.
    sku_ticket_num_clear_tips_arrow=2131369377;
    space=2131369411;
    status_bar_bg_immersive=2131369550;
    status_bar_space=2131369553;
    sticky_header=2131369566;
    sticky_header_new=2131369567;
    sub_marketing_item_container=2131369581;
    sub_tag_ll=2131369584;
    tab_text=2131369693;
    tag_layout=2131369708;
    task_list_button=2131369750;
    task_list_gap=2131369751;
    task_list_sub_title=2131369753;
    task_list_title=2131369754;
    text=2131369766;
    third_tab=2131369834;
    title=2131369959;
    title_bar_space=2131369990;
    title_bar_ui=2131369999;
    title_container=2131370004;
    title_layout=2131370008;
    title_left_icon=2131370009;
    title_navbar_share=2131370015;
    title_tv=2131370022;
    tm_prompt_timer_exchange_action_text=2131370043;
    tm_prompt_timer_exchange_action_text_icon=2131370044;
    tm_prompt_timer_exchange_desc=2131370045;
    tm_prompt_timer_exchange_desc_icon=2131370046;
    tm_prompt_timer_exchange_down=2131370047;
    tm_prompt_timer_exchange_layout=2131370048;
    tm_prompt_timer_exchange_type=2131370050;
    tm_prompt_vip_icon=2131370051;
    top_status_bar_space=2131370094;
    tour_city_name=2131370126;
    tour_city_name_show_time=2131370127;
    tour_city_name_state_desc=2131370128;
    tour_city_normal_bg=2131370129;
    tour_city_select_bg=2131370130;
    trade_project_detail_not_exist_page_fl=2131370199;
    trade_project_detail_popup_layer_container_flv=2131370200;
    trade_project_detail_purchase_status_bar_container_fl=2131370201;
    trade_project_detail_venue_map=2131370202;
    trade_project_venue_title_left_icon=2131370203;
    trade_project_venue_title_lv=2131370204;
    trade_project_venue_title_main_tv=2131370205;
    trade_venue_map_navigate_tv=2131370208;
    trade_venue_map_venue_detail_address_tv=2131370209;
    trade_venue_map_venue_name_tv=2131370210;
    tradecore_discounts_layout=2131370212;
    tradecore_price_discount_layout=2131370214;
    tv_artist_desc=2131370275;
    tv_artist_name=2131370276;
    tv_bottom_icon=2131370295;
    tv_bottom_text=2131370297;
    tv_buy_ticket=2131370304;
    tv_company_name=2131370346;
    tv_company_type=2131370347;
    tv_content=2131370349;
    tv_content_shadow=2131370350;
    tv_countdown_day_desc=2131370362;
    tv_countdown_day_time=2131370363;
    tv_countdown_hour_desc=2131370364;
    tv_countdown_hour_time=2131370365;
    tv_countdown_minute_desc=2131370366;
    tv_countdown_minute_time=2131370367;
    tv_countdown_prefix=2131370368;
    tv_countdown_second_desc=2131370369;
    tv_countdown_second_time=2131370370;
    tv_countdown_suffix_desc=2131370371;
    tv_coupon_price=2131370388;
    tv_coupon_tip_des=2131370395;
    tv_coupon_title=2131370397;
    tv_credit_code=2131370399;
    tv_desc=2131370410;
    tv_detail_address=2131370418;
    tv_discount_tag=2131370432;
    tv_left_main_text=2131370636;
    tv_left_sub_text=2131370637;
    tv_legal_detail_capital=2131370638;
    tv_legal_person_name=2131370639;
    tv_legal_term=2131370640;
    tv_marketing_interaction_button=2131370664;
    tv_marketing_interaction_subtitle=2131370665;
    tv_marketing_interaction_title=2131370666;
    tv_member_timer_exchange_action=2131370672;
    tv_member_timer_exchange_remind_me=2131370673;
    tv_name=2131370707;
    tv_normal_start_sale_remind_me=2131370717;
    tv_notice_content=2131370721;
    tv_notice_expand=2131370722;
    tv_notice_title=2131370723;
    tv_page_num=2131370750;
    tv_people_comment=2131370765;
    tv_pic_list_title=2131370780;
    tv_preferential_tip=2131370793;
    tv_price_num=2131370802;
    tv_price_prefix=2131370806;
    tv_price_suffix=2131370810;
    tv_project_coupon_mark=2131370820;
    tv_rating_num_desc=2131370854;
    tv_reserve_day=2131370880;
    tv_reserve_day_unit=2131370881;
    tv_reserve_hour=2131370882;
    tv_reserve_minute=2131370883;
    tv_reserve_second=2131370884;
    tv_reserve_tips=2131370885;
    tv_scenic_evaluate_footer=2131370907;
    tv_score=2131370911;
    tv_score_extra_tip=2131370913;
    tv_score_icon_tip=2131370914;
    tv_score_to_comment=2131370917;
    tv_scribe_price=2131370919;
    tv_service_info=2131370941;
    tv_show_duration=2131370948;
    tv_show_tag=2131370955;
    tv_show_time=2131370956;
    tv_socre_desc=2131370964;
    tv_splice_order_avatars=2131370967;
    tv_sub_price=2131370983;
    tv_sub_price_line_1=2131370984;
    tv_sub_range=2131370985;
    tv_sub_service=2131370986;
    tv_tag=2131370996;
    tv_title=2131371032;
    tv_tour_city=2131371057;
    tv_tour_time=2131371058;
    tv_user_name=2131371074;
    user_icon_iv=2131371254;
    // user_scoreStar_view keeps its mixed-case spelling. Java field names are case-sensitive, so
    // callers must use this exact spelling.
    user_scoreStar_view=2131371274;
    user_task_dialog_bottom_submit=2131371278;
    user_task_dialog_cost_price=2131371279;
    user_task_dialog_count_down_day=2131371281;
    user_task_dialog_count_down_hour=2131371282;
    user_task_dialog_count_down_min=2131371284;
    user_task_dialog_count_down_second=2131371285;
    user_task_dialog_coupon_sub_title=2131371286;
    user_task_dialog_coupon_title=2131371287;
    user_task_dialog_prize_not_win=2131371289;
    user_task_dialog_prize_win_result=2131371290;
    user_task_dialog_start_fee=2131371291;
    user_task_dialog_task_list=2131371293;
    user_task_dialog_top_container=2131371294;
    v_left=2131371310;
    v_right=2131371317;
    venue_address=2131371331;
    venue_distance_tv=2131371354;
    venue_location_icon=2131371373;
    venue_map_ui=2131371374;
    venue_name=2131371375;
    venue_ui=2131371378;
    venue_ui_bg=2131371379;
    video_container=2131371411;
    view_bg_concert_top=2131371493;
    view_bottom=2131371494;
    view_line=2131371509;
    view_notice_cover=2131371514;
    viewpager=2131371535;
    wanna_see_btn=2131371567;
    wanna_see_tag_2=2131371568;
    wanna_see_text=2131371569;
    want_group=2131371582;
    want_see_bottom_bar_tips_html_view_below=2131371588;
    want_see_bottombar_tip_bg=2131371590;
    want_see_bottombar_tip_close=2131371591;
    want_see_btn=2131371592;
    want_see_desc_tv=2131371593;
    want_see_guide_tips=2131371597;
    want_see_number_dtv=2131371601;
    want_see_number_ll=2131371602;
    want_see_number_suffix_dtv=2131371603;
    want_see_poster=2131371604;
    want_see_poster_tips=2131371610;
    want_see_rank_list_ll=2131371614;
    want_see_rank_list_text=2131371615;
    want_see_rank_ll=2131371616;
    want_see_rank_num=2131371617;
    want_see_rank_space_after=2131371619;
    want_see_rank_space_before=2131371620;
    want_see_recommend_title=2131371621;
    want_see_tips_project_detail=2131371623;
    want_see_view_flipper=2131371624;
    wedhalf_icon=2131371689;
    with_seat_pic_tv=2131371712;
    // This is the highest value in the class, 2131371713 = 0x7F0A26C1, entry index 0x26C1 (9921).
    // It is still below 0x7F0B0000 (2131427328), so it stays within type 0x0A.
    with_seat_pic_ui=2131371713;
  }

  /**
   * The constructor is private and the class is final, so no instance or subclass can exist. The
   * class serves only as a holder of static ids.
   */
  private R$id() {}
}
