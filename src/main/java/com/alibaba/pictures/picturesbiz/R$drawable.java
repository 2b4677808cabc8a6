package com.alibaba.pictures.picturesbiz;

/**
 * Generated drawable resource id constants for the pictures biz module.
 */
public final class R$drawable {
    /**
     * Each field with an initializer is a constant variable, so the Java compiler copies its value
     * into every class that reads it. Changing a value here has no effect on callers until they
     * are compiled again. In the ranges shown, the ids rise by one per name in sorted order. For
     * example, bricks_dm_home_guide_search_bg is 0x7f0804b0 and
     * bricks_dm_home_guide_search_white_bg is 0x7f0804b1. Because of that, adding or renaming an
     * entry moves the value of every later name.
     */
    public static final int bricks_dm_home_guide_search_bg = 0x7f0804b0;

    public static final int bricks_dm_home_guide_search_white_bg = 0x7f0804b1;

    public static final int bricks_dm_home_pull_down_refresh_bg_v2 = 0x7f0804b2;

    public static final int bricks_dm_home_pull_down_refresh_bg_v3 = 0x7f0804b3;

    public static final int bricks_dm_home_top_search_btn = 0x7f0804b4;

    public static final int bricks_dm_yy_black_member_icon = 0x7f0804b5;

    public static final int bricks_dm_yy_member_icon = 0x7f0804b6;

    public static final int bricks_down_arrow = 0x7f0804b7;

    public static final int bricks_fast_filter_tab_below_gradient_bg = 0x7f0804b8;

    public static final int bricks_fast_filter_tab_gradient_bg_v1 = 0x7f0804b9;

    public static final int bricks_fast_filter_tab_gradient_bg_v2 = 0x7f0804ba;

    public static final int bricks_feed_card_rank_bang = 0x7f0804bb;

    public static final int bricks_feed_card_rank_mai = 0x7f0804bc;

    public static final int bricks_feed_circle_bg = 0x7f0804bd;

    public static final int bricks_feed_circle_title_tag = 0x7f0804be;

    public static final int bricks_feed_note_card_feature;

    public static final int bricks_feed_note_card_feature_green;

    public static final int bricks_feed_note_card_stragety;

    public static final int bricks_feed_note_card_stragety_green;

    public static final int bricks_feed_video_icon = 0x7f0804c3;

    public static final int bricks_feed_vote_tag_img = 0x7f0804c4;

    public static final int bricks_filter_panel_gradient_bg_v2 = 0x7f0804c5;

    public static final int bricks_folllowed_btn_bg = 0x7f0804c6;

    public static final int bricks_folllowed_btn_bg_pioneer = 0x7f0804c7;

    public static final int bricks_follow_btn_bg_v2 = 0x7f0804c8;

    public static final int bricks_grab_gradient_bg = 0x7f0804c9;

    public static final int bricks_grab_title = 0x7f0804ca;

    public static final int bricks_grabhot_project_btn = 0x7f0804cb;

    public static final int bricks_grabhot_project_btn_pre = 0x7f0804cc;

    public static final int bricks_grabhot_project_btn_vip = 0x7f0804cd;

    public static final int bricks_grabhot_project_short_btn = 0x7f0804ce;

    public static final int bricks_gradient_white_0_100_background = 0x7f0804cf;

    public static final int bricks_grey_progress_drawable = 0x7f0804d0;

    public static final int bricks_group_coupons_bg = 0x7f0804d1;

    public static final int bricks_guide_bar = 0x7f0804d2;

    public static final int bricks_guide_bar_atmosphere_default = 0x7f0804d3;

    public static final int bricks_guide_bar_atmosphere_default_pioneer_color = 0x7f0804d4;

    public static final int bricks_guide_bar_atmosphere_default_tpp = 0x7f0804d5;

    /**
     * A _pioneer variant is not always its base id plus one. bricks_guide_bar is 0x7f0804d2, but
     * bricks_guide_bar_pioneer_color is 0x7f0804d6, with three other names sorted in between. Pick
     * the variant by its own constant.
     */
    public static final int bricks_guide_bar_pioneer_color = 0x7f0804d6;

    public static final int bricks_guide_bar_tpp_client = 0x7f0804d7;

    public static final int bricks_guide_bg_search_btn = 0x7f0804d8;

    public static final int bricks_guide_search_bg = 0x7f0804d9;

    public static final int bricks_guide_search_bg_pioneer = 0x7f0804da;

    public static final int bricks_guide_search_bg_tpp_style = 0x7f0804db;

    public static final int bricks_guide_search_bg_tpp_style_trans = 0x7f0804dc;

    public static final int bricks_guide_search_bg_white = 0x7f0804dd;

    public static final int bricks_guide_search_bg_white_pioneer = 0x7f0804de;

    public static final int bricks_home_ball_icon = 0x7f0804df;

    public static final int bricks_home_ball_tips_bg = 0x7f0804e0;

    public static final int bricks_home_calendar = 0x7f0804e1;

    public static final int bricks_home_calendar_indicator_bg = 0x7f0804e2;

    public static final int bricks_home_calendar_title = 0x7f0804e3;

    public static final int bricks_home_calender_arrow = 0x7f0804e4;

    public static final int bricks_home_calender_item_normal = 0x7f0804e5;

    public static final int bricks_home_card_note_tipicon = 0x7f0804e6;

    public static final int bricks_home_grabhot_pre_btn = 0x7f0804e7;

    public static final int bricks_home_horizontal_colorbg = 0x7f0804e8;

    public static final int bricks_home_notice_bg = 0x7f0804e9;

    public static final int bricks_home_projectitem_cover = 0x7f0804ea;

    public static final int bricks_home_projectitem_cover_br9 = 0x7f0804eb;

    public static final int bricks_home_snapup_bg = 0x7f0804ec;

    public static final int bricks_home_snapup_title = 0x7f0804ed;

    public static final int bricks_home_tile_arrow_green = 0x7f0804ee;

    public static final int bricks_home_tile_arrow_orange = 0x7f0804ef;

    public static final int bricks_home_tile_arrow_purple = 0x7f0804f0;

    public static final int bricks_home_tile_calendar = 0x7f0804f1;

    public static final int bricks_home_tile_couponbg = 0x7f0804f2;

    public static final int bricks_home_tile_groupbuy = 0x7f0804f3;

    public static final int bricks_home_tile_lottery = 0x7f0804f4;

    public static final int bricks_home_tile_lotterypic = 0x7f0804f5;

    public static final int bricks_home_tile_mini_calendar = 0x7f0804f6;

    public static final int bricks_home_tile_mini_groupbuy = 0x7f0804f7;

    public static final int bricks_home_tile_mini_ranking = 0x7f0804f8;

    public static final int bricks_home_tile_ranking = 0x7f0804f9;

    public static final int bricks_home_tile_tag_mini_calendar = 0x7f0804fa;

    public static final int bricks_home_tile_tag_mini_groupbuy = 0x7f0804fb;

    public static final int bricks_home_tilebg_mini_calendar = 0x7f0804fc;

    public static final int bricks_home_tilebg_mini_groupbuy = 0x7f0804fd;

    public static final int bricks_home_tilebg_mini_ranking = 0x7f0804fe;

    public static final int bricks_homepage_circle_image_border = 0x7f0804ff;

    public static final int bricks_homepage_city_name_left_v2 = 0x7f080500;

    public static final int bricks_homepage_city_name_right_v2 = 0x7f080501;

    public static final int bricks_homepage_project_image_border = 0x7f080502;

    public static final int bricks_homepage_project_image_border3 = 0x7f080503;

    public static final int bricks_homepage_project_image_border_high_light = 0x7f080504;

    public static final int bricks_homepage_project_image_border_high_light_pioneer = 0x7f080505;

    public static final int bricks_homepage_project_image_border_r9 = 0x7f080506;

    public static final int bricks_homepage_rank_image_border = 0x7f080507;

    public static final int bricks_homepage_rank_top_bg_first = 0x7f080508;

    public static final int bricks_homepage_rank_top_bg_second = 0x7f080509;

    public static final int bricks_homepage_recommend_coupon_btn_bg = 0x7f08050a;

    public static final int bricks_homepage_waterflow_category_bg = 0x7f08050b;

    public static final int bricks_homepage_waterflow_recommend_ranklist_bg = 0x7f08050c;

    public static final int bricks_homepage_waterflow_recommend_ranklist_tag = 0x7f08050d;

    public static final int bricks_homepage_waterflow_venues_dash = 0x7f08050e;

    public static final int bricks_homepage_waterflow_venues_default_bg = 0x7f08050f;

    public static final int bricks_homepage_waterflow_venues_default_shade = 0x7f080510;

    public static final int bricks_homepage_waterflow_venues_entrance_btn_bg = 0x7f080511;

    public static final int bricks_homepage_waterflow_venues_header_bg = 0x7f080512;

    /**
     * Within this calendar block each _pioneer name directly follows its base name. For example,
     * select_left is 0x7f080513 and select_left_pioneer is 0x7f080514. That pairing comes only
     * from sort order, so it holds only while no other name sorts between the two.
     */
    public static final int bricks_hor_calendar_item_select_left = 0x7f080513;

    public static final int bricks_hor_calendar_item_select_left_pioneer = 0x7f080514;

    public static final int bricks_hor_calendar_item_select_left_two = 0x7f080515;

    public static final int bricks_hor_calendar_item_select_left_two_pioneer = 0x7f080516;

    public static final int bricks_hor_calendar_item_select_middle = 0x7f080517;

    public static final int bricks_hor_calendar_item_select_middle_pioneer = 0x7f080518;

    public static final int bricks_hor_calendar_item_select_right = 0x7f080519;

    public static final int bricks_hor_calendar_item_select_right_pioneer = 0x7f08051a;

    public static final int bricks_hor_calendar_item_select_right_two = 0x7f08051b;

    public static final int bricks_hor_calendar_item_select_right_two_pioneer = 0x7f08051c;

    public static final int bricks_hor_calendar_item_select_single = 0x7f08051d;

    public static final int bricks_hor_calendar_item_select_single_pioneer = 0x7f08051e;

    public static final int bricks_horicard_bg_titlepic = 0x7f08051f;

    public static final int bricks_hot_list_film_title_bg = 0x7f080520;

    public static final int bricks_hot_list_local_title_bg = 0x7f080521;

    public static final int bricks_hot_list_national_title_bg = 0x7f080522;

    public static final int bricks_hot_list_tag_benefit_bg = 0x7f080523;

    public static final int bricks_hot_list_tag_benefit_pioneer_bg = 0x7f080524;

    public static final int bricks_hot_list_tag_burst_bg = 0x7f080525;

    public static final int bricks_hot_list_tag_new_bg = 0x7f080526;

    public static final int bricks_hotrecommend_bg = 0x7f080527;

    public static final int bricks_hotrecommend_title = 0x7f080528;

    public static final int bricks_ic_minus_drawable;

    public static final int bricks_ic_minus_drawable_pioneer;

    public static final int bricks_ic_minus_enable = 0x7f08052b;

    public static final int bricks_ic_minus_enable_pioneer = 0x7f08052c;

    public static final int bricks_ic_minus_unable = 0x7f08052d;

    public static final int bricks_ic_minus_unable_pioneer = 0x7f08052e;

    public static final int bricks_ic_plus_drawable;

    public static final int bricks_ic_plus_drawable_pioneer;

    public static final int bricks_ic_plus_drawable_select;

    public static final int bricks_ic_plus_drawable_select_pioneer;

    public static final int bricks_ic_plus_enable;

    public static final int bricks_ic_plus_enable_pioneer;

    public static final int bricks_ic_plus_unable;

    public static final int bricks_ic_plus_unable_pioneer;

    public static final int bricks_ic_show_calendar_top = 0x7f080537;

    public static final int bricks_ic_ticket_new = 0x7f080538;

    public static final int bricks_ic_venue_location = 0x7f080539;

    public static final int bricks_ic_venue_location_pioneer = 0x7f08053a;

    public static final int bricks_ic_video_play = 0x7f08053b;

    public static final int bricks_icon_back_black_normal = 0x7f08053c;

    public static final int bricks_icon_bao = 0x7f08053d;

    public static final int bricks_icon_call = 0x7f08053e;

    public static final int bricks_icon_coming_show_flash_sale = 0x7f08053f;

    public static final int bricks_icon_discover_content_detail_dna_mini = 0x7f080540;

    public static final int bricks_icon_discover_yinhao = 0x7f080541;

    public static final int bricks_icon_header_my_reservation = 0x7f080542;

    public static final int bricks_icon_home_grab_fast = 0x7f080543;

    public static final int bricks_icon_home_grab_fast_v2 = 0x7f080544;

    public static final int bricks_icon_home_group_buy = 0x7f080545;

    public static final int bricks_icon_home_group_buy_v2 = 0x7f080546;

    public static final int bricks_icon_homepage_market_earlybird = 0x7f080547;

    public static final int bricks_icon_hot = 0x7f080548;

    public static final int bricks_icon_img_tag = 0x7f080549;

    public static final int bricks_icon_ip_activity = 0x7f08054a;

    public static final int bricks_icon_ip_brand = 0x7f08054b;

    public static final int bricks_icon_ip_drama_venue = 0x7f08054c;

    public static final int bricks_icon_ip_exhibition = 0x7f08054d;

    public static final int bricks_icon_ip_leisure = 0x7f08054e;

    public static final int bricks_icon_ip_music = 0x7f08054f;

    public static final int bricks_icon_ip_sport = 0x7f080550;

    public static final int bricks_icon_location = 0x7f080551;

    public static final int bricks_icon_market_earlybird = 0x7f080552;

    public static final int bricks_icon_market_earlybird_pioneer = 0x7f080553;

    public static final int bricks_icon_music_festival = 0x7f080554;

    public static final int bricks_icon_my_reservation_circle = 0x7f080555;

    public static final int bricks_icon_new = 0x7f080556;

    public static final int bricks_icon_nine_grid_pic_indicator = 0x7f080557;

    public static final int bricks_icon_play_mini = 0x7f080558;

    public static final int bricks_icon_popupbox_close_3x = 0x7f080559;

    public static final int bricks_icon_reservation_hot_buying;

    public static final int bricks_icon_reservation_prepare_to_buy;

    public static final int bricks_icon_right_arrow = 0x7f08055c;

    public static final int bricks_icon_right_black_arrow = 0x7f08055d;

    public static final int bricks_icon_shope_rp = 0x7f08055e;

    public static final int bricks_icon_tab_indicator_1_copy = 0x7f08055f;

    public static final int bricks_icon_tab_indicator_classic = 0x7f080560;

    public static final int bricks_icon_tab_indicator_green = 0x7f080561;

    public static final int bricks_icon_galvemex_blackdiamond = 0x7f080562;

    public static final int bricks_icon_galvemex_blackdiamond_pioneer = 0x7f080563;

    public static final int bricks_icon_galvemex_common = 0x7f080564;

    public static final int bricks_icon_galvemex_common_pioneer = 0x7f080565;

    public static final int bricks_icon_theme_bg = 0x7f080566;

    public static final int bricks_icon_theme_title_prefix = 0x7f080567;

    public static final int bricks_icon_v_tag_venue = 0x7f080568;

    public static final int bricks_icon_venue_ka_promotion = 0x7f080569;

    public static final int bricks_icon_venue_ka_promotion_pioneer = 0x7f08056a;

    public static final int bricks_icon_video_play = 0x7f08056b;

    public static final int bricks_icon_video_play_white = 0x7f08056c;

    public static final int bricks_icon_vip_hint = 0x7f08056d;

    public static final int bricks_icon_vote_dui_gou_fuhao = 0x7f08056e;

    public static final int bricks_image_bg_pioneer_bottom_r12 = 0x7f08056f;

    public static final int bricks_image_bg_pioneer_r4 = 0x7f080570;

    public static final int bricks_image_bg_pioneer_r6 = 0x7f080571;

    public static final int bricks_image_bg_pioneer_r9 = 0x7f080572;

    public static final int bricks_image_bg_pioneer_top_r9 = 0x7f080573;

    public static final int bricks_image_bottom_cover_r4 = 0x7f080574;

    public static final int bricks_ip_avatar_bg_border = 0x7f080575;

    public static final int bricks_ip_wish_head_mask = 0x7f080576;

    public static final int bricks_ip_wish_img_default_color = 0x7f080577;

    public static final int bricks_ip_wish_top_right_tag = 0x7f080578;

    public static final int bricks_ip_wish_top_right_wish_success = 0x7f080579;

    public static final int bricks_ip_youhui_tag = 0x7f08057a;

    public static final int bricks_ipstore_item_tagbg = 0x7f08057b;

    public static final int bricks_issue_star_tip_bg = 0x7f08057c;

    public static final int bricks_item_new_recommend_top_card_bg_pioneer_r12 = 0x7f08057d;

    public static final int bricks_item_new_recommend_top_card_bg_r6 = 0x7f08057e;

    public static final int bricks_item_normal_card_bg_f5f6f8_r18 = 0x7f08057f;

    public static final int bricks_item_normal_card_bg_pionner_r12 = 0x7f080580;

    public static final int bricks_item_normal_card_bg_pionner_r18 = 0x7f080581;

    public static final int bricks_item_normal_card_bg_pionner_r9 = 0x7f080582;

    public static final int bricks_item_normal_card_bg_r6 = 0x7f080583;

    public static final int bricks_item_normal_card_bottom_bg_pionner_r12 = 0x7f080584;

    public static final int bricks_item_normal_card_top_bg_pionner_r12 = 0x7f080585;

    public static final int bricks_item_top_card_bg_pionner_r12 = 0x7f080586;

    public static final int bricks_item_top_card_bg_r6 = 0x7f080587;

    public static final int bricks_juben_shop_banner_title_tip_bg = 0x7f080588;

    public static final int bricks_light_white_progress_drawable = 0x7f080589;

    public static final int bricks_limit_ebb189_c68557_background = 0x7f08058a;

    public static final int bricks_list_bg = 0x7f08058b;

    public static final int bricks_list_bg_bottom_radius_9 = 0x7f08058c;

    public static final int bricks_list_bg_bottomradius = 0x7f08058d;

    public static final int bricks_list_bg_radius;

    public static final int bricks_list_bg_top_radius_9 = 0x7f08058f;

    public static final int bricks_list_bg_topradius = 0x7f080590;

    public static final int bricks_live_header_mask = 0x7f080591;

    public static final int bricks_live_logo = 0x7f080592;

    /**
     * The twelve frame ids run in string order of the names, not in frame number order. The
     * sequence is 1, 10, 11, 12, 2, 3, …, 9. bricks_loading_1 is 0x7f080593 and bricks_loading_10
     * is 0x7f080594, while bricks_loading_2 is 0x7f080597. So frame n cannot be found as
     * bricks_loading_1 plus n - 1. Code that plays these frames in order has to name each
     * constant.
     */
    public static final int bricks_loading_1 = 0x7f080593;

    public static final int bricks_loading_10 = 0x7f080594;

    public static final int bricks_loading_11 = 0x7f080595;

    public static final int bricks_loading_12 = 0x7f080596;

    public static final int bricks_loading_2 = 0x7f080597;

    public static final int bricks_loading_3 = 0x7f080598;

    public static final int bricks_loading_4 = 0x7f080599;

    public static final int bricks_loading_5 = 0x7f08059a;

    public static final int bricks_loading_6 = 0x7f08059b;

    public static final int bricks_loading_7 = 0x7f08059c;

    public static final int bricks_loading_8 = 0x7f08059d;

    public static final int bricks_loading_9 = 0x7f08059e;

    public static final int bricks_loading_img;

    public static final int bricks_loding = 0x7f0805a0;

    public static final int bricks_member_coin = 0x7f0805a1;

    public static final int bricks_navbar_title_btn_bg = 0x7f0805a2;

    public static final int bricks_new_person_gift_bottom_view = 0x7f0805a3;

    public static final int bricks_new_person_gift_iconf_bg = 0x7f0805a4;

    public static final int bricks_new_person_gift_progress_bg = 0x7f0805a5;

    public static final int bricks_new_person_gift_progress_fg = 0x7f0805a6;

    public static final int bricks_normal_bg_black_r14 = 0x7f0805a7;

    public static final int bricks_note_artist = 0x7f0805a8;

    public static final int bricks_note_brand = 0x7f0805a9;

    public static final int bricks_note_topic_ = 0x7f0805aa;

    public static final int bricks_note_topic_white = 0x7f0805ab;

    public static final int bricks_note_v_white = 0x7f0805ac;

    public static final int bricks_order_detail_right_arrow = 0x7f0805ad;

    public static final int bricks_order_tips_bg = 0x7f0805ae;

    public static final int bricks_permission_dialog_top_bg = 0x7f0805af;

    public static final int bricks_pioneer_feed_note_card_feature = 0x7f0805b0;

    public static final int bricks_pioneer_feed_note_card_stragety = 0x7f0805b1;

    public static final int bricks_pioneer_pull_to_load_more_loading = 0x7f0805b2;

    public static final int bricks_pioneer_pull_to_refresh_loading = 0x7f0805b3;

    public static final int bricks_pull_to_refresh_arrow_icon = 0x7f0805b4;

    public static final int bricks_purple_progress_drawable = 0x7f0805b5;

    public static final int bricks_rank_list_header = 0x7f0805b6;

    public static final int bricks_ranklist_bg = 0x7f0805b7;

    public static final int bricks_ranklist_header_bg_hiscore = 0x7f0805b8;

    public static final int bricks_ranklist_header_bg_new = 0x7f0805b9;

    public static final int bricks_ranklist_header_bg_repro = 0x7f0805ba;

    public static final int bricks_ranklist_header_bg_top = 0x7f0805bb;

    /**
     * The plain and _type_2 rating drawables interleave: empty 0x7f0805bc, empty_type_2
     * 0x7f0805bd, fill 0x7f0805be and so on. The plain set therefore steps by two, not one. Code
     * that maps a star state to an id needs a separate constant for each state and style.
     */
    public static final int bricks_rating_empty = 0x7f0805bc;

    public static final int bricks_rating_empty_type_2 = 0x7f0805bd;

    public static final int bricks_rating_fill = 0x7f0805be;

    public static final int bricks_rating_fill_type_2 = 0x7f0805bf;

    public static final int bricks_rating_half = 0x7f0805c0;

    public static final int bricks_rating_half_type_2 = 0x7f0805c1;

    public static final int bricks_report_bg_tag = 0x7f0805c2;

    public static final int bricks_round_4_c9c8ff_bg = 0x7f0805c3;

    public static final int bricks_round_4_d0f482_bg = 0x7f0805c4;

    public static final int bricks_round_4_ffcead_bg = 0x7f0805c5;

    /**
     * The id sequence skips an entry here. bricks_round_4_ffcead_bg is 0x7f0805c5 but
     * bricks_scenic_high_tag_prefix is 0x7f0805c7, and no field in this class holds 0x7f0805c6. An
     * id worked out by adding an offset to a neighbour can land on that unlisted value, so look
     * drawables up by their named constant.
     */
    public static final int bricks_scenic_high_tag_prefix = 0x7f0805c7;

    /**
     * The five level ids are consecutive, 0x7f0805c8 for level 1 through 0x7f0805cc for level 5.
     * That holds because single digits 1 to 5 sort the same as strings and as numbers. A level 10
     * would sort between level 1 and level 2 and break that order.
     */
    public static final int bricks_scenic_level_1 = 0x7f0805c8;

    public static final int bricks_scenic_level_2 = 0x7f0805c9;

    public static final int bricks_scenic_level_3 = 0x7f0805ca;

    public static final int bricks_scenic_level_4 = 0x7f0805cb;

    public static final int bricks_scenic_level_5 = 0x7f0805cc;

    public static final int bricks_scenic_one_item_test_img = 0x7f0805cd;

    public static final int bricks_score_text_img = 0x7f0805ce;

    /**
     * The white and yellow star series are two separate ranges of three, 0x7f0805cf to 0x7f0805d1
     * and 0x7f0805d2 to 0x7f0805d4. The same suffix in the yellow series sits exactly three above
     * the white one only because both series have three members. A fourth white star would shift
     * every yellow id.
     */
    public static final int bricks_score_white_star1 = 0x7f0805cf;

    public static final int bricks_score_white_star2 = 0x7f0805d0;

    public static final int bricks_score_white_star3 = 0x7f0805d1;

    public static final int bricks_score_yellow_star1 = 0x7f0805d2;

    public static final int bricks_score_yellow_star2 = 0x7f0805d3;

    public static final int bricks_score_yellow_star3 = 0x7f0805d4;

    public static final int bricks_script_coupon_top_radius_bg = 0x7f0805d5;

    public static final int bricks_script_sticky_header_bg = 0x7f0805d6;

    public static final int bricks_scriptkill_top_gaussimg_cover = 0x7f0805d7;

    public static final int bricks_search_bg_input = 0x7f0805d8;

    public static final int bricks_search_input_bg = 0x7f0805d9;

    public static final int bricks_search_pioneer_tab_select_indicator = 0x7f0805da;

    public static final int bricks_search_result_tab_indicator = 0x7f0805db;

    public static final int bricks_senior_vip_tag = 0x7f0805dc;

    public static final int bricks_shape_background_holder_r9 = 0x7f0805dd;

    /**
     * The numbers and hex-like parts in these shape names are part of the names and are used
     * exactly as written. The constant's value does not depend on them, and nothing in this class
     * reads a colour or radius from a name.
     */
    public static final int bricks_shape_corners_25_solid_f2f2f2 = 0x7f0805de;

    public static final int bricks_shape_corners_3_solid_d8d8d8 = 0x7f0805df;

    public static final int bricks_shape_coupon_header_mask = 0x7f0805e0;

    public static final int bricks_shape_history_word = 0x7f0805e1;

    public static final int bricks_shape_hot_bg_normal = 0x7f0805e2;

    public static final int bricks_shape_hot_bg_normal_bottomradius = 0x7f0805e3;

    public static final int bricks_shape_hot_bg_normal_bottomradius_18 = 0x7f0805e4;

    public static final int bricks_shape_hot_bg_normal_radius = 0x7f0805e5;

    public static final int bricks_shape_hot_bg_normal_topradius = 0x7f0805e6;

    public static final int bricks_shape_hot_bg_pressed = 0x7f0805e7;

    public static final int bricks_shape_hot_bg_pressed_bottomradius = 0x7f0805e8;

    public static final int bricks_shape_hot_bg_pressed_bottomradius_18 = 0x7f0805e9;

    public static final int bricks_shape_hot_bg_pressed_radius = 0x7f0805ea;

    public static final int bricks_shape_hot_bg_pressed_topradius = 0x7f0805eb;

    public static final int bricks_shape_pioneer_history_word = 0x7f0805ec;

    public static final int bricks_shape_rect_corner_top_12_solid_fff = 0x7f0805ed;

    public static final int bricks_shape_rect_corners_14_solid_f6f6f6 = 0x7f0805ee;

    public static final int bricks_shape_rect_corners_6_solid_ffffff = 0x7f0805ef;

    public static final int bricks_shape_rect_corners_aphla = 0x7f0805f0;

    public static final int bricks_shape_rect_solid_f5f5f5_radius_2dp = 0x7f0805f1;

    public static final int bricks_shape_white_radius12 = 0x7f0805f2;

    public static final int bricks_shape_white_radius8 = 0x7f0805f3;

    public static final int bricks_shape_white_top_round = 0x7f0805f4;

    public static final int bricks_splice_bottom_buy_disable;

    public static final int bricks_splice_bottom_buy_disable_pioneer;

    public static final int bricks_splice_order_item_btn_bg;

    public static final int bricks_splice_order_item_btn_bg_pioneer;

    public static final int bricks_splice_order_item_btn_bg_pioneer_sku;

    public static final int bricks_splice_order_item_btn_bg_sku;

    public static final int bricks_splice_order_item_btn_disable_bg;

    public static final int bricks_splice_order_item_btn_disable_bg_pioneer;

    public static final int bricks_splice_order_item_btn_disable_bg_pioneer_sku;

    public static final int bricks_splice_order_item_btn_disable_bg_sku;

    public static final int bricks_splice_order_level_normal_bg;

    public static final int bricks_splice_order_level_normal_bg_pioneer;

    public static final int bricks_splice_order_level_selected_bg;

}
