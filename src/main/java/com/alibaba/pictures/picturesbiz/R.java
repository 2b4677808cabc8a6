package com.alibaba.pictures.picturesbiz;

public final class R {
    /**
     * Generated drawable resource id constants for the pictures biz module.
     */
    public static final class drawable {
        public static final int abg_b_blue_4 = 2131230806;
        public static final int abg_b_greed_4 = 2131230807;
        public static final int abg_b_purple_default_4 = 2131230808;
        public static final int abg_b_red_4 = 2131230809;
        public static final int abg_b_yellow_4 = 2131230810;
        public static final int bg_b_card_red_3 = 2131231173;
        public static final int bg_border_corner_pioneer_9 = 2131231218;
        public static final int bg_border_corner_red_24 = 2131231219;
        public static final int bg_conditional_current_tag = 2131231302;
        public static final int bg_conditional_current_tag_green = 2131231303;
        public static final int bg_evaluate_like_lay = 2131231333;
        public static final int bg_evaluate_like_lay_pressed = 2131231334;
        public static final int bg_grablist_item_pink = 2131231363;
        public static final int bg_grablist_item_white = 2131231364;
        public static final int bg_pioneer_submit_button_waiting_left = 2131231456;
        public static final int bg_pioneer_submit_button_waiting_right_gray = 2131231457;
        public static final int bg_shape_rect_radius_10_solid_fff2de = 2131231537;
        public static final int bg_shape_rect_radius_10_solid_fff36f_pioneer = 2131231538;
        public static final int bg_shape_rect_top_radius_10_solid_fff2de = 2131231543;
        public static final int bg_shape_rect_top_radius_10_solid_fff36f_pioneer = 2131231544;
        public static final int bg_splice_buy_btn_enable = 2131231565;
        public static final int bg_splice_price_top_right_tag = 2131231566;
        public static final int bg_splice_price_top_right_tag_pioneer = 2131231567;
        public static final int bg_submit_bottom_splice_disable = 2131231569;
        public static final int bg_submit_bottom_splice_disable_pioneer = 2131231570;
        public static final int bg_submit_button_selector = 2131231575;
        public static final int bg_submit_button_splice = 2131231576;
        public static final int bg_submit_button_splice_pioneer = 2131231577;
        public static final int bg_submit_button_waiting_left = 2131231578;
        public static final int bg_submit_button_waiting_right = 2131231579;
        public static final int bg_submit_button_waiting_right_gray = 2131231580;
        public static final int bg_vip_exchange_dialog_cancel_v2 = 2131231618;
        public static final int bg_vip_exchange_dialog_confirm_v2 = 2131231619;
        public static final int bricks_common_promotion_tagview_wednesday_discount = 2131231877;
        public static final int bricks_splice_order_level_selected_bg_pioneer = 2131232258;
        public static final int common_rank_bg_channel = 2131232660;
        public static final int common_rank_btn_bg = 2131232661;
        public static final int common_rank_grey_bg = 2131232662;
        public static final int icon_coupon_sku_promotion = 2131233390;
        public static final int icon_coupon_sku_promotion_pioneer = 2131233391;
        public static final int ncov_sku_calendar_day_select_bg_pioneer_orange = 2131233744;
        public static final int ncov_sku_calendar_day_select_bg_red = 2131233745;
        public static final int ncov_sku_perform_bg = 2131233747;
        public static final int ncov_sku_perform_bg_pioneer = 2131233748;
        public static final int ncov_sku_perform_select_bg = 2131233749;
        public static final int ncov_sku_perform_select_bg_pioneer = 2131233750;
        public static final int ncov_sku_perform_select_pioneer_bg = 2131233751;
        public static final int ncov_sku_tag_normal_bg = 2131233753;
        public static final int ncov_sku_tag_positive_bg = 2131233754;
        public static final int ncov_sku_tag_positive_pioneer_bg = 2131233755;
        public static final int webp_dm_order_create_failed_top_big_classic = 2131235210;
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

        // This file is an excerpt of the R.drawable resource ID class. It declares
        // drawable resource ID constants for the names from common_white_radius4_item_bg
        // through ic_keyboard_black_24dp.

        /**
         * Each value uses the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte, then a
         * 16-bit entry index. For 0x7f0807cc that is package 0x7f, type 0x08 and entry 0x07cc, which is
         * 1996. Every initialized constant in this class shares the 0x7f08 prefix, so only the low 16
         * bits tell two drawables apart.
         */
        public static final int common_white_radius4_item_bg = 0x7f0807cc;

        /**
         * The initializer is a constant expression, so javac copies the number into every class that
         * reads this field. If the value changes here, classes compiled against the old value keep using
         * the old ID until they are recompiled.
         */
        public static final int common_white_round_btn_default = 0x7f0807cd;

        /**
         * As compile-time constants, these values can be used as case labels in a switch over a drawable
         * ID. A switch like that also fails to match silently if the number changes and its class is not
         * rebuilt.
         */
        public static final int common_white_round_radius_small_btn = 0x7f0807ce;

        public static final int common_white_small_btn = 0x7f0807cf;

        public static final int common_yellow_round_radius_small_btn = 0x7f0807d0;

        public static final int common_yellow_small_btn_7_3 = 0x7f0807d1;

        public static final int commonbusiness_evaluate_share_top_bg = 0x7f0807d2;

        public static final int commonbusiness_help_gray_icon = 0x7f0807d3;

        public static final int commonbusiness_help_icon;

        public static final int commonbusinss_member_auth_bg = 0x7f0807d5;

        public static final int commonbusinss_member_auth_bg_new = 0x7f0807d6;

        /**
         * The entry index jumps here from 0x07d6 to 0x07de, so the IDs in this class are not contiguous.
         * Never compute one drawable's ID by adding an offset to another's. Look each one up by its own
         * field.
         */
        public static final int community_add_discuss_poi_bg = 0x7f0807de;

        public static final int community_add_discuss_subject_bg = 0x7f0807df;

        public static final int community_show_festival_entrance_default = 0x7f0807f2;

        public static final int component_tag_tab_normal_bg = 0x7f0807f5;

        public static final int component_tag_tab_normal_pioneer_bg = 0x7f0807f6;

        public static final int component_tag_tab_selected_bg = 0x7f0807f7;

        public static final int content_default_logo = 0x7f0807f8;

        public static final int copy_bg_filter_fast_btn_selector = 0x7f0807f9;

        public static final int copy_bg_filter_fast_btn_selector_orange_pioneer = 0x7f0807fa;

        public static final int copy_bg_filter_fast_btn_selector_pioneer = 0x7f0807fb;

        public static final int copy_bg_filter_fast_btn_selector_pioneer_white = 0x7f0807fc;

        public static final int copy_bg_filter_fast_btn_selector_white = 0x7f0807fd;

        public static final int copy_calendar_icon_holiday = 0x7f0807fe;

        public static final int copy_calendar_icon_workday = 0x7f0807ff;

        public static final int copy_calendar_top_gradient_bg = 0x7f080800;

        public static final int copy_calendar_top_gradient_bg_reverse = 0x7f080801;

        public static final int copy_category_galley_rank_bg = 0x7f080802;

        public static final int copy_city_select_hot_city_border_normal = 0x7f080803;

        public static final int copy_city_select_hot_city_border_select = 0x7f080804;

        public static final int copy_common_calendar_angle_ic = 0x7f080805;

        public static final int copy_common_calendar_bubble_bg = 0x7f080806;

        public static final int copy_common_calendar_day_long_select_bg = 0x7f080807;

        public static final int copy_common_calendar_day_long_select_bg_all = 0x7f080808;

        public static final int copy_common_calendar_day_long_select_bg_left = 0x7f080809;

        public static final int copy_common_calendar_day_long_select_bg_right = 0x7f08080a;

        public static final int copy_common_calendar_day_long_select_pioneer_bg = 0x7f08080b;

        public static final int copy_common_calendar_day_long_select_pioneer_bg_all = 0x7f08080c;

        public static final int copy_common_calendar_day_long_select_pioneer_bg_left = 0x7f08080d;

        public static final int copy_common_calendar_day_long_select_pioneer_bg_right = 0x7f08080e;

        public static final int copy_common_calendar_day_select_bg = 0x7f08080f;

        public static final int copy_common_calendar_day_select_pioneer_bg = 0x7f080810;

        public static final int copy_common_calendar_day_tip_bg = 0x7f080811;

        public static final int copy_common_date_normal_bg = 0x7f080812;

        public static final int copy_common_date_normal_pioneer_bg = 0x7f080813;

        public static final int copy_common_date_select_bg = 0x7f080814;

        public static final int copy_common_date_select_pioneer_bg = 0x7f080815;

        public static final int copy_filter_panel_gradient_bg = 0x7f080816;

        public static final int copy_shape_rect_bottom_cor_15_solid_white = 0x7f080817;

        public static final int copy_shape_rect_cor_9_solid_35bd00 = 0x7f080818;

        public static final int copy_shape_rect_cor_9_solid_ff2869 = 0x7f080819;

        public static final int copy_shape_rect_corners_24_ = 0x7f08081a;

        public static final int copy_shape_rect_corners_24_stroke_b2b2b2_solid_white = 0x7f08081b;

        public static final int copy_shape_round_cor_9_solid_35bd00 = 0x7f08081c;

        /**
         * This is another jump, from 0x081c to 0x0821. Any loop or range check that walks entry indices
         * by one would land on numbers that no field here declares.
         */
        public static final int coupon_background = 0x7f080821;

        public static final int coupon_exchange_price_bg = 0x7f080823;

        public static final int coupon_mask_invaild = 0x7f080824;

        public static final int coupon_vip_tag_bg = 0x7f080825;

        public static final int creator_default_image = 0x7f080826;

        public static final int credit_exchange_btn_action_v2 = 0x7f080828;

        public static final int credit_exchange_btn_full_v2 = 0x7f080829;

        public static final int credit_exchange_btn_status_v2 = 0x7f08082a;

        public static final int credit_exchange_card_bg_v2 = 0x7f08082b;

        public static final int credit_exchange_hero_fade_v2 = 0x7f08082c;

        public static final int credit_exchange_item_bg = 0x7f08082d;

        public static final int credit_exchange_item_bg_half = 0x7f08082e;

        public static final int credit_exchange_member_black_v2;

        public static final int credit_exchange_member_crown_v2 = 0x7f080830;

        public static final int credit_exchange_member_gold_v2;

        public static final int credit_exchange_member_platinum_v2;

        public static final int credit_exchange_member_star_v2;

        public static final int credit_exchange_pop_bg = 0x7f080834;

        public static final int credit_exchange_stock_bg_v2 = 0x7f080835;

        public static final int credit_exchange_strip_bg_v2 = 0x7f080836;

        public static final int cursor_color = 0x7f080837;

        /**
         * Java callers refer to this field by its exact name. Keep the spelling as it stands so the
         * field still matches the resource it names. Renaming only the Java field breaks every caller
         * that uses the current name.
         */
        public static final int custorm_button = 0x7f080839;

        public static final int damai_btn_bottom_white_bg_218;

        public static final int damai_btn_rightbottom_sharp_corner_bg = 0x7f08083b;

        public static final int damai_dialog_bg = 0x7f08083c;

        public static final int damai_dialog_close_btn = 0x7f08083d;

        public static final int damai_dna_explain = 0x7f08083e;

        public static final int damai_list_bg = 0x7f08083f;

        public static final int damai_loading = 0x7f080840;

        public static final int damai_logo = 0x7f080841;

        public static final int damai_pioneer_theme_dialog_image_bg;

        public static final int damai_pioneer_theme_dialog_image_support;

        public static final int damai_protocol_dialog_dna = 0x7f080844;

        public static final int damai_small_logo = 0x7f080845;

        public static final int damai_theme_dialog_bg = 0x7f080846;

        public static final int damai_theme_dialog_bg_top;

        public static final int damai_theme_dialog_image_album;

        public static final int damai_theme_dialog_image_award;

        public static final int damai_theme_dialog_image_award_bg;

        public static final int damai_theme_dialog_image_calendar;

        public static final int damai_theme_dialog_image_calendar_pioneer;

        public static final int damai_theme_dialog_image_camera;

        public static final int damai_theme_dialog_image_comment;

        public static final int damai_theme_dialog_image_comment_bg;

        public static final int damai_theme_dialog_image_contacts;

        public static final int damai_theme_dialog_image_guard;

        public static final int damai_theme_dialog_image_location;

        public static final int damai_theme_dialog_image_location_bg;

        public static final int damai_theme_dialog_image_notification;

        public static final int damai_theme_dialog_image_notification_bg;

        public static final int damai_theme_dialog_image_order_failure;

        public static final int damai_theme_dialog_image_order_failure_bg;

        public static final int damai_theme_dialog_image_real_name;

        public static final int damai_theme_dialog_image_support;

        public static final int damai_theme_dialog_image_sys_update;

        public static final int damai_theme_dialog_image_sys_update_bg;

        public static final int damai_theme_dialog_image_taobao_login_bg;

        public static final int damai_theme_dialog_youku_bg;

        public static final int dash_line_bm = 0x7f080862;

        public static final int dash_line_one = 0x7f080863;

        public static final int debug_category_selector = 0x7f080864;

        public static final int def_btn_next = 0x7f080865;

        public static final int def_btn_next_default = 0x7f080866;

        public static final int def_btn_next_pressed = 0x7f080867;

        public static final int default_color_f0f0f0 = 0x7f080868;

        public static final int default_disscu_avater = 0x7f080869;

        public static final int default_give_a_like = 0x7f08086a;

        public static final int default_picked_bg = 0x7f08086b;

        public static final int delete_customer_bg = 0x7f08086d;

        public static final int design_fab_background = 0x7f08086e;

        public static final int design_ic_visibility = 0x7f08086f;

        public static final int design_ic_visibility_off = 0x7f080870;

        public static final int design_password_eye = 0x7f080871;

        public static final int design_snackbar_background = 0x7f080872;

        public static final int detail_item_line = 0x7f080873;

        /**
         * This field is read by name like every other field here. Keep the spelling exactly as it stands
         * rather than changing it to a more common word.
         */
        public static final int devider_line = 0x7f080877;

        public static final int dialog_background = 0x7f080878;

        public static final int dialog_btn_bg_click_pioneer;

        public static final int dialog_button_bg_allblack = 0x7f08087b;

        public static final int dialog_button_bg_allblack14;

        public static final int dialog_button_bg_allyellow12;

        public static final int dialog_button_bg_red25;

        public static final int dialog_button_bg_white_blackline;

        public static final int dialog_close = 0x7f080880;

        public static final int dialog_coupon_arc_img = 0x7f080881;

        public static final int dialog_coupon_bg = 0x7f080882;

        public static final int dialog_coupon_button_bg = 0x7f080883;

        public static final int dialog_coupon_header_img = 0x7f080884;

        public static final int dialog_coupon_list_item_dash = 0x7f080885;

        public static final int dialog_coupon_list_item_left_bg = 0x7f080886;

        public static final int dialog_coupon_list_item_right_bg = 0x7f080887;

        public static final int dialog_modify_personal_btn_bg_border = 0x7f080888;

        public static final int dialog_modify_personal_btn_bg_disable = 0x7f080889;

        public static final int dialog_modify_personal_btn_bg_normal = 0x7f08088a;

        public static final int dialog_modify_personal_info_bg = 0x7f08088b;

        public static final int dian_ying_bg = 0x7f08088c;

        public static final int dian_ying_koubei_bg = 0x7f08088d;

        public static final int dian_ying_koubei_dark_bg = 0x7f08088e;

        public static final int dinamicx_checked = 0x7f080893;

        public static final int dinamicx_discheck = 0x7f080894;

        public static final int dinamicx_disunchk = 0x7f080895;

        public static final int dinamicx_uncheck = 0x7f080898;

        public static final int discount_info_error_view = 0x7f08089a;

        public static final int discuss_cell_pic_bg = 0x7f08089b;

        public static final int divider_film_poster_tag = 0x7f0808a0;

        public static final int dm_btn_submit_33fffff_28 = 0x7f0808a1;

        public static final int dm_common_neterror_waiting = 0x7f0808a3;

        public static final int dm_common_red_round_radius_small_btn = 0x7f0808a4;

        public static final int dm_common_yellow_round_radius_small_btn = 0x7f0808a5;

        public static final int dm_icon_like_select;

        public static final int dm_icon_like_unselect;

        public static final int dm_icon_reply = 0x7f0808a8;

        public static final int dm_img_city_yulejia = 0x7f0808a9;

        public static final int dm_pioneer_search_bg = 0x7f0808ae;

        public static final int dm_pioneer_search_bg_v2 = 0x7f0808af;

        public static final int dm_project_broadcast_upcoming_icon = 0x7f0808b0;

        public static final int dm_project_broadcast_upcoming_icon_pioneer = 0x7f0808b1;

        public static final int dm_project_v2_score = 0x7f0808b2;

        public static final int dm_project_v2_want_see = 0x7f0808b4;

        public static final int dm_tag_f2f2f2_bg = 0x7f0808bc;

        public static final int dm_tag_header_bg = 0x7f0808bd;

        public static final int dm_ultron_sell_bg = 0x7f0808be;

        public static final int dm_user_v_tag_brand_v2 = 0x7f0808bf;

        public static final int dm_yy_black_member_icon;

        public static final int dm_yy_member_icon;

        public static final int done_empty_img = 0x7f0808c2;

        public static final int double_feed_pic_item_bg = 0x7f0808c3;

        public static final int dt_bg_gradient_primary_alpha_normal = 0x7f0808cb;

        public static final int dt_button_normal_bg_cdred_r6 = 0x7f0808cc;

        public static final int dt_button_normal_bg_disable_r6 = 0x7f0808cd;

        public static final int dt_button_normal_bg_primary_r6 = 0x7f0808ce;

        public static final int easter_egg_new_v2 = 0x7f0808d3;

        public static final int emoji_cover_face = 0x7f0808d6;

        public static final int emoji_cry = 0x7f0808d7;

        public static final int emoji_good = 0x7f0808d8;

        public static final int emoji_laugh = 0x7f0808d9;

        public static final int emoji_love = 0x7f0808da;

        public static final int emoji_popcorn = 0x7f0808db;

        public static final int emoji_statue = 0x7f0808dc;

        public static final int emoji_surprise = 0x7f0808dd;

        public static final int emoji_taopiaopiao = 0x7f0808de;

        public static final int endorse_arrow = 0x7f0808df;

        public static final int endorse_change = 0x7f0808e0;

        public static final int energy_toast_btn_default = 0x7f0808e1;

        public static final int evaluate_label_grayborder = 0x7f0808e2;

        public static final int evaluate_label_grayborder_pioneer = 0x7f0808e3;

        public static final int evaluate_label_press_pink_v2;

        public static final int evaluate_label_press_v2;

        public static final int evaluate_label_unpress_v2;

        public static final int evaluate_label_unpress_white_v2;

        public static final int evaluate_progress_first_bg = 0x7f0808e8;

        public static final int evaluate_progress_first_radius_bg = 0x7f0808e9;

        public static final int evaluate_progress_full_gb;

        public static final int evaluate_progress_gb;

        public static final int evaluate_reply_edittext_bg = 0x7f0808ec;

        public static final int evaluate_reply_line = 0x7f0808ed;

        public static final int evaluate_score_distribute_progress_v2 = 0x7f0808ee;

        public static final int exchange_coupon_lucky_bg = 0x7f0808ef;

        public static final int exchange_dialog_bg = 0x7f0808f0;

        public static final int exchange_dialog_header_bg = 0x7f0808f1;

        public static final int exchangeable_entrance_bg = 0x7f0808f3;

        public static final int exchanged_entrance_bg = 0x7f0808f4;

        public static final int fail_super_week_pic = 0x7f0808ff;

        public static final int fassion_share_bg = 0x7f080900;

        public static final int fast_schedule_select = 0x7f080901;

        public static final int feed_note_card_feature = 0x7f080909;

        public static final int feed_note_card_stragety = 0x7f08090a;

        public static final int feed_note_card_stragety_new = 0x7f08090b;

        public static final int feed_pioneer_node_card_feature = 0x7f08090c;

        public static final int feed_tpp_logo = 0x7f08090d;

        public static final int feed_video_icon;

        public static final int feedback_dialog_bg = 0x7f080910;

        public static final int fenxiang24 = 0x7f080911;

        public static final int festival_card_cancel_bg = 0x7f080913;

        public static final int festival_card_confirm_bg = 0x7f080914;

        public static final int fg_text_alph_musk = 0x7f080915;

        public static final int film_common_bg = 0x7f08091d;

        public static final int film_detail_anchor_bubble = 0x7f080922;

        public static final int film_detail_anchor_bubble_new = 0x7f080923;

        /**
         * Here the name and the value move together. Changing the name's spelling without changing the
         * resource it names breaks that match.
         */
        public static final int film_detail_anchor_bubble_pionner = 0x7f080924;

        public static final int film_detail_bottom_btn_presell_bg = 0x7f080926;

        public static final int film_detail_bottom_btn_unwantsee_bg = 0x7f080927;

        public static final int film_detail_bottom_btn_wantsee_bg = 0x7f080928;

        public static final int film_detail_bottom_btn_wantsee_bg_pioneer = 0x7f080929;

        public static final int film_detail_comment_banner_bg_v2 = 0x7f08092a;

        public static final int film_detail_comment_banner_left = 0x7f08092b;

        public static final int film_detail_comment_banner_right_picture_bg_v2 = 0x7f08092c;

        public static final int film_detail_comment_edit_bg_v2 = 0x7f08092f;

        public static final int film_detail_expand_more_bg = 0x7f080930;

        public static final int film_detail_header_bg = 0x7f080932;

        public static final int film_detail_is_helped = 0x7f080935;

        public static final int film_detail_is_not_helped = 0x7f080936;

        public static final int film_detail_muti_tag = 0x7f08093a;

        public static final int film_detail_mycomment_block_bg = 0x7f08093c;

        public static final int film_detail_no_comment = 0x7f08093e;

        public static final int film_detail_page_top_indicate = 0x7f08093f;

        public static final int film_detail_play_icon = 0x7f080940;

        public static final int film_detail_role_voice_bg = 0x7f080941;

        public static final int film_detail_role_voice_bg_pioneer = 0x7f080942;

        public static final int film_detail_star_empty = 0x7f080943;

        public static final int film_detail_tab_layout_indicator = 0x7f080944;

        public static final int film_detail_tab_layout_indicator_new = 0x7f080945;

        public static final int film_detail_tab_layout_indicator_pioneer = 0x7f080946;

        public static final int film_detail_video_play_950 = 0x7f080949;

        public static final int film_detail_wantbtn_bg = 0x7f08094a;

        public static final int film_item_bottom_round_bg = 0x7f080953;

        public static final int film_item_bottom_round_bg_pioneer = 0x7f080954;

        public static final int film_item_top_round_bg = 0x7f080955;

        public static final int film_item_top_round_bg_pioneer = 0x7f080956;

        public static final int film_poster_all_photo_bg = 0x7f08095b;

        public static final int film_showing_hot_bg = 0x7f08095c;

        public static final int film_video_list_more_bg = 0x7f08095d;

        public static final int film_want_btn_uncheck_bg = 0x7f080964;

        public static final int film_wanted_btn = 0x7f080965;

        public static final int filmdetail_bottom_atmosphere_icon = 0x7f080968;

        public static final int filmdetail_bottom_btn_atmosphere_onshow = 0x7f080969;

        public static final int filmdetail_bottom_btn_atmosphere_onshow_pioneer = 0x7f08096a;

        public static final int filmdetail_bottom_btn_atmosphere_presale = 0x7f08096b;

        public static final int filter_floatlayer_bottom_confirm_bg_pioneer = 0x7f08096f;

        public static final int filter_floatlayer_bottom_reset_bg_pioneer = 0x7f080970;

        public static final int filter_pop_container_bg = 0x7f080971;

        public static final int filter_pop_container_bl_bg = 0x7f080972;

        public static final int filter_pop_container_br_bg = 0x7f080973;

        public static final int filter_thumb = 0x7f080974;

        public static final int find_quotation = 0x7f080976;

        public static final int flash_red_packet_default_bg = 0x7f080978;

        public static final int flash_red_packet_half_text = 0x7f08097a;

        public static final int flash_red_packet_item_aura = 0x7f08097d;

        public static final int flash_red_packet_text = 0x7f08097f;

        public static final int flash_view = 0x7f080980;

        public static final int flex_divider = 0x7f080981;

        public static final int flex_divider_68 = 0x7f080982;

        public static final int flex_divider_70 = 0x7f080983;

        public static final int flexbox_middle_divider_9 = 0x7f080984;

        public static final int follow_bg_pioneer = 0x7f080990;

        public static final int follow_gift_bottom = 0x7f080991;

        public static final int follow_gift_top = 0x7f080992;

        public static final int full_video_default_bg = 0x7f08099a;

        public static final int fullscreen = 0x7f08099b;

        public static final int gaiax_fastpreview_border = 0x7f08099c;

        public static final int girl_border = 0x7f08099e;

        public static final int girl_header = 0x7f08099f;

        public static final int give_a_like_bg = 0x7f0809a0;

        public static final int grab_common_bg = 0x7f0809a6;

        public static final int grab_common_bg_pioneer = 0x7f0809a7;

        public static final int grab_common_bg_pioneer_film_pre = 0x7f0809a8;

        public static final int grab_common_bg_pioneer_soldout = 0x7f0809a9;

        public static final int grab_common_bg_pioneer_soldout_classic = 0x7f0809aa;

        public static final int grab_common_has_want_bg_pioneer = 0x7f0809ab;

        public static final int grab_common_want_bg_pioneer = 0x7f0809ac;

        public static final int grab_item_bg_normal = 0x7f0809ad;

        public static final int gradient_gray_small_l2r_btn = 0x7f0809ae;

        public static final int gradient_red_small_btn = 0x7f0809af;

        public static final int gradient_red_small_btn_default = 0x7f0809b0;

        public static final int gradient_red_small_btn_disable = 0x7f0809b1;

        public static final int gradient_red_small_btn_pressed = 0x7f0809b2;

        public static final int gradient_red_small_l2r_btn = 0x7f0809b3;

        public static final int gray_hollow_circle = 0x7f0809b4;

        public static final int gray_ticket_item_bg = 0x7f0809b5;

        public static final int group_booking_add = 0x7f0809b6;

        public static final int group_booking_owner_bg = 0x7f0809b7;

        public static final int group_booking_right_fill_add = 0x7f0809b9;

        public static final int group_booking_time_block_left = 0x7f0809ba;

        public static final int group_booking_time_block_right = 0x7f0809bb;

        public static final int group_booking_timer_bg = 0x7f0809bc;

        public static final int gua_jiang_bg = 0x7f0809bf;

        public static final int gua_jiang_layer = 0x7f0809c0;

        public static final int gua_jiang_ticket_bg = 0x7f0809c1;

        public static final int h5_button_bg_for_main = 0x7f0809c3;

        public static final int h5_container_icon_bg_title_button = 0x7f0809c4;

        public static final int h5_cursor_drawable = 0x7f0809c5;

        public static final int h5_dialog_bg = 0x7f0809c6;

        public static final int h5_dialog_bg_footer = 0x7f0809c7;

        public static final int h5_dialog_bg_header = 0x7f0809c8;

        public static final int h5_dialog_bottom_button_bg = 0x7f0809c9;

        public static final int h5_dialog_left_button_bg = 0x7f0809ca;

        public static final int h5_dialog_normal_button_bg = 0x7f0809cb;

        public static final int h5_dialog_right_button_bg = 0x7f0809cc;

        public static final int half_transparent_cover = 0x7f0809d1;

        public static final int happy_coin_dialog_close = 0x7f0809d2;

        public static final int happy_coin_double = 0x7f0809d3;

        public static final int happy_coin_icon = 0x7f0809d4;

        public static final int happy_coin_right = 0x7f0809d5;

        public static final int header_icon = 0x7f0809d6;

        public static final int header_place_holder = 0x7f0809d7;

        public static final int header_place_holder_2 = 0x7f0809d8;

        public static final int high_leve_player;

        public static final int hoilday_tag_bg = 0x7f0809de;

        public static final int home_card_note_tipicon = 0x7f0809e5;

        public static final int home_default_image_bg_gradient_pioneer = 0x7f0809e7;

        public static final int home_default_place_bg = 0x7f0809e8;

        public static final int home_default_place_round_bg;

        public static final int home_entrance_item_flex_divider = 0x7f0809ea;

        public static final int home_feed_rank_default_r4 = 0x7f0809eb;

        public static final int home_head_image_bg = 0x7f0809ec;

        public static final int home_nowshowing_discount_bg = 0x7f0809ed;

        public static final int home_refresh_bg = 0x7f0809f4;

        public static final int home_search_light_background = 0x7f0809f5;

        public static final int home_second_bg = 0x7f0809f6;

        public static final int home_select_seat_white_point = 0x7f0809ff;

        public static final int home_ticket_remind_bg = 0x7f080a01;

        public static final int home_ticket_remind_footer_bg = 0x7f080a02;

        public static final int home_ticket_remind_head = 0x7f080a03;

        public static final int home_top_appbar_light_shadow = 0x7f080a04;

        public static final int homepage_show_bottom_bg = 0x7f080a07;

        public static final int homepage_to_eva_bg = 0x7f080a08;

        /**
         * Names and values rise together in alphabetical order, from 0x7f0807cc at the top to 0x7f080a21
         * at the bottom. That makes a value placed out of sequence easy to spot when editing this list.
         */
        public static final int ic_black_diamond = 0x7f080a0e;

        public static final int ic_black_diamond_exchange = 0x7f080a0f;

        public static final int ic_black_diamond_exchange_v2 = 0x7f080a10;

        public static final int ic_cinemas_popup_close = 0x7f080a11;

        public static final int ic_clock_black_24dp = 0x7f080a12;

        public static final int ic_common_dialog_close_v2 = 0x7f080a13;

        public static final int ic_daily_mark_intro = 0x7f080a14;

        public static final int ic_dialog_close = 0x7f080a15;

        public static final int ic_evaluate_ai = 0x7f080a16;

        public static final int ic_evaluate_excerpt_dislike;

        public static final int ic_evaluate_excerpt_dislike_pressed;

        public static final int ic_evaluate_excerpt_like;

        public static final int ic_evaluate_excerpt_like_pressed;

        public static final int ic_evaluate_excerpt_summary_ai = 0x7f080a1b;

        public static final int ic_evaluate_excerpt_video = 0x7f080a1c;

        public static final int ic_evaluate_help = 0x7f080a1d;

        public static final int ic_evaluate_logo_v2 = 0x7f080a1e;

        public static final int ic_evaluate_recommend_reason_prefix = 0x7f080a1f;

        public static final int ic_kankan_play = 0x7f080a20;

        /**
         * This is the highest entry index here: 0x0a21, which is 2593. The span from 0x07cc is 597 index
         * positions, which is more than the number of fields declared, because of the gaps noted above.
         */
        public static final int ic_keyboard_black_24dp = 0x7f080a21;

        /*
         * Drawable resource IDs for this package, one int constant per drawable name. Each initialized
         * field is a compile-time constant, so javac copies the number into every class that reads it.
         * Changing a value here does nothing for callers until they are recompiled. Each ID must match the
         * resource table packaged with the app. An ID with no entry there makes a Resources lookup throw
         * Resources.NotFoundException, and an ID that points at another entry silently loads the wrong
         * drawable.
         */

        /**
         * Android resource IDs have the form 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
         * index. Every initialized ID here starts with 0x7f08, so all of them share one package and
         * one type. Worked example: 0x7f080c80 gives package 0x7f, type 0x08 and entry 0x0c80, which
         * is 3200 (12 * 256 + 128). Each value is below 0x80000000, so it stays a positive int, and
         * none of the shown values is 0.
         */
        public static final int oscar_common_tag_pink_bg_pioneer=0x7f080c80;
        public static final int oscar_common_tag_pink_bg_v2=0x7f080c81;
        public static final int oscar_common_tag_selected_default=0x7f080c82;
        public static final int oscar_common_tag_selected_pioneer_default=0x7f080c83;
        public static final int oscar_common_tag_white_bg_pioneer=0x7f080c84;
        public static final int oscar_common_tag_white_bg_v2=0x7f080c85;
        public static final int oscar_default_image=0x7f080c86;
        public static final int oscar_default_image_small=0x7f080c87;
        public static final int oscar_feed_close_bg=0x7f080c88;
        /**
         * Entry indexes in this class are not contiguous. oscar_feed_close_bg is 0x7f080c88 and this
         * one is 0x7f080c8a, with 0x7f080c89 not declared here. Never derive an ID by adding an offset
         * to a neighbouring field. Always reference the named field.
         */
        public static final int oscar_file_comment_evaluate_question_item=0x7f080c8a;
        public static final int oscar_file_comment_evaluate_question_item_selected=0x7f080c8b;
        public static final int oscar_film_detail_comment_unfocused_bg_v2=0x7f080c8c;
        public static final int oscar_film_detail_info_block_bg_v2=0x7f080c8e;
        public static final int oscar_film_detail_info_block_not_has_egg_bg_v2=0x7f080c8f;
        public static final int oscar_film_detail_profile_item_bg_v2=0x7f080c90;
        /**
         * Another gap: 0x7f080c90 is followed by 0x7f080c94. Missing numbers in this class do not mark
         * free slots that can be reused by hand.
         */
        public static final int oscar_film_lottery_rights=0x7f080c94;
        public static final int oscar_region_current=0x7f080c98;
        public static final int oscar_schedule_can_buy_tag_bg=0x7f080c99;
        /**
         * The fields are in name order, and their IDs rise with that order ("oscar_..." before
         * "page_...", "pause" before "payment_..."). A new or renamed drawable therefore lands at its
         * alphabetical position, which can shift the entry index of every later name. That is one more
         * reason callers must be rebuilt along with this class.
         */
        public static final int page_state_normal_lottery=0x7f080c9e;
        public static final int page_state_normal_no_lottery=0x7f080c9f;
        public static final int page_state_pioneer_lottery=0x7f080ca0;
        public static final int page_state_pioneer_no_lottery=0x7f080ca1;
        public static final int pause=0x7f080ca3;
        public static final int payment_result_rights_bg=0x7f080cac;
        public static final int payvideo_tip_bg_yk_vip=0x7f080cad;
        /**
         * The name is used as it stands, next to permission_default_icon. It sorts before
         * "perform_empty" and gets the lower ID 0x7f080caf. Renaming it would move it after
         * perform_empty and change the numbering around it.
         */
        public static final int pemission_calendar_icon=0x7f080caf;
        public static final int perform_empty=0x7f080cb0;
        public static final int permission_default_icon=0x7f080cb1;
        public static final int permission_location=0x7f080cb2;
        public static final int permission_location_icon=0x7f080cb3;
        public static final int permission_store_pic=0x7f080cb4;
        public static final int personal_none_comment=0x7f080cb8;
        public static final int phone_information_icon=0x7f080cbb;
        public static final int pic_default=0x7f080cbc;
        public static final int pic_discount_vip_characters_icon=0x7f080cbd;
        public static final int pic_discount_vip_entry_icon=0x7f080cbe;
        public static final int pic_discount_vip_no_characters_bg=0x7f080cbf;
        public static final int pic_kit_dialog_bottom_bg=0x7f080cc0;
        public static final int pic_kit_dialog_cancel_btn_normal_bg=0x7f080cc1;
        public static final int pic_kit_dialog_confirm_btn_normal_bg=0x7f080cc2;
        public static final int pic_promotion_discount_excel_bottom_item_bg1;
        public static final int pic_promotion_discount_excel_bottom_item_bg2;
        public static final int pic_promotion_discount_excel_header_bg1;
        public static final int pic_promotion_discount_excel_header_bg2;
        public static final int pic_promotion_discount_excel_header_bg3;
        public static final int pic_promotion_discount_excel_item_bg;
        public static final int pic_promotion_discount_excel_title_bg;
        public static final int pic_tamiao_vip_icon=0x7f080cca;
        public static final int pic_tamiao_vip_icon_new=0x7f080ccb;
        public static final int picture_theme_album_icon=0x7f080cd0;
        public static final int picture_theme_album_pioneer_icon=0x7f080cd1;
        public static final int picture_theme_calendar_icon=0x7f080cd2;
        public static final int picture_theme_calendar_pioneer_icon=0x7f080cd3;
        public static final int picture_theme_camera_icon=0x7f080cd4;
        public static final int picture_theme_camera_pioneer_icon=0x7f080cd5;
        public static final int picture_theme_dialog_mask_bg=0x7f080cd6;
        public static final int picture_theme_dialog_top_bg=0x7f080cd7;
        public static final int picture_theme_location_icon=0x7f080cd8;
        public static final int picture_theme_location_pioneer_icon=0x7f080cd9;
        public static final int picture_theme_microphone_icon=0x7f080cda;
        public static final int picture_theme_microphone_pioneer_icon=0x7f080cdb;
        public static final int picture_theme_notification_icon=0x7f080cdc;
        public static final int picture_theme_notification_pioneer_icon=0x7f080cdd;
        public static final int picture_theme_phones_icon=0x7f080cde;
        public static final int picture_theme_phones_pioneer_icon=0x7f080cdf;
        /**
         * The name sorts before "pioneer_bricks_..." because "pioneee" < "pioneer". That is why its ID
         * 0x7f080ce2 is lower than the next field's 0x7f080ce3.
         */
        public static final int pioneeer_bricks_icon_header_my_reservation=0x7f080ce2;
        public static final int pioneer_bricks_icon_reservation_hot_buying=0x7f080ce3;
        public static final int pioneer_bricks_icon_reservation_prepare_to_buy=0x7f080ce4;
        public static final int pioneer_btn_default_r2;
        public static final int pioneer_btn_default_r4;
        public static final int pioneer_buy_button_bg=0x7f080ce7;
        public static final int pioneer_channel_item_cover=0x7f080ce8;
        public static final int pioneer_common_promotion_tagview_wednesday_discount=0x7f080ce9;
        public static final int pioneer_common_promotion_tagview_wednesday_discount_home=0x7f080cea;
        public static final int pioneer_flash_red_packet_text=0x7f080ceb;
        public static final int pioneer_home_grab_action_btn_bg_level_1=0x7f080cec;
        public static final int pioneer_home_grab_action_btn_bg_level_2=0x7f080ced;
        public static final int pioneer_home_page_grab_bg_v5=0x7f080cee;
        public static final int pioneer_home_rob_ticket_left_icon_profit_v2=0x7f080cef;
        public static final int pioneer_home_rob_ticket_left_icon_v2=0x7f080cf0;
        public static final int pioneer_home_rob_ticket_right_icon=0x7f080cf1;
        public static final int pioneer_home_rob_ticket_right_icon_pre=0x7f080cf2;
        public static final int pioneer_home_rob_ticket_right_icon_profit=0x7f080cf3;
        /**
         * pioneer_home_rob_ticket_right_icon_profitv3, right_icon_v3 and right_iconv3 are three
         * separate constants with three separate IDs (0x7f080cf4, 0x7f080cf6, 0x7f080cf7). Switching a
         * caller from one to another picks a different drawable even though the names differ only by
         * an underscore.
         */
        public static final int pioneer_home_rob_ticket_right_icon_profitv3=0x7f080cf4;
        public static final int pioneer_home_rob_ticket_right_icon_v2=0x7f080cf5;
        public static final int pioneer_home_rob_ticket_right_icon_v3=0x7f080cf6;
        /**
         * right_iconv3 (0x7f080cf7) and right_icon_v3 (0x7f080cf6) differ only by an underscore but
         * are distinct entries.
         */
        public static final int pioneer_home_rob_ticket_right_iconv3=0x7f080cf7;
        public static final int pioneer_home_rob_ticket_right_pre_iconv3=0x7f080cf8;
        public static final int pioneer_homepage_grabhot_project_btn_degrad=0x7f080cf9;
        public static final int pioneer_homepage_grabhot_project_btn_degrad_profit=0x7f080cfa;
        public static final int pioneer_homepage_hotrecommend_bg=0x7f080cfb;
        public static final int pioneer_hotrecommend_title_default=0x7f080cfc;
        public static final int pioneer_hotrecommend_title_flash=0x7f080cfd;
        public static final int pioneer_item_cover=0x7f080cfe;
        public static final int pioneer_item_cover_v2=0x7f080cff;
        public static final int pioneer_page_common_error;
        public static final int pioneer_page_common_no_data=0x7f080d01;
        public static final int pioneer_page_common_no_order=0x7f080d02;
        public static final int pioneer_permission_top_bg=0x7f080d03;
        public static final int pioneer_project_card_video=0x7f080d04;
        public static final int pioneer_right_arrow_bg_r4=0x7f080d05;
        public static final int pioneer_right_arrow_black=0x7f080d06;
        public static final int pioneer_search_ball_list_default_bg=0x7f080d07;
        public static final int pioneer_search_ball_tips_bg=0x7f080d08;
        public static final int pioneer_search_input_cursor_bg=0x7f080d09;
        public static final int pioneer_tag_bg=0x7f080d0a;
        public static final int pioneer_tag_bg_tpp=0x7f080d0b;
        public static final int pioneer_tag_bg_yellow=0x7f080d0c;
        public static final int pioneer_tag_bg_yellow_tpp=0x7f080d0d;
        public static final int pioneer_title_bar_btn_bg=0x7f080d0e;
        /**
         * "pionner" sorts after every "pioneer_..." name ('n' > 'e' at the fifth letter). So this ID,
         * 0x7f080d0f, follows pioneer_title_bar_btn_bg's 0x7f080d0e rather than sitting among the
         * other pioneer IDs.
         */
        public static final int pionner_icon_video_play_scene=0x7f080d0f;
        public static final int play=0x7f080d10;
        public static final int play_btn_bg_circle_90_white=0x7f080d11;
        public static final int play_btn_bg_circle_90_white_pioneer=0x7f080d12;
        public static final int play_icon=0x7f080d13;
        public static final int play_icon_big=0x7f080d14;
        public static final int play_icon_pioneer=0x7f080d15;
        public static final int play_white_icon=0x7f080d16;
        public static final int poplayer_close_btn=0x7f080d19;
        public static final int poplayer_console_bar_icon=0x7f080d1a;
        public static final int poplayer_console_drop_corner=0x7f080d1b;
        public static final int popwindow_location_tip_bg=0x7f080d1e;
        public static final int popwindow_mo_tip_c9_bg=0x7f080d1f;
        public static final int popwindow_mo_tip_default_bg=0x7f080d20;
        public static final int popwindow_up_arrow=0x7f080d21;
        public static final int poster_checked=0x7f080d26;
        public static final int poster_default_bg=0x7f080d27;
        public static final int poster_default_bg_4dp_radius=0x7f080d28;
        public static final int price_bg=0x7f080d29;
        public static final int price_bg_drawable=0x7f080d2a;
        public static final int price_bg_press=0x7f080d2b;
        public static final int price_down_arrow=0x7f080d2c;
        public static final int price_popup_bg=0x7f080d2d;
        public static final int price_up_arrow=0x7f080d2e;
        public static final int price_vip_bg_drawable=0x7f080d2f;
        public static final int price_vip_normal_bg=0x7f080d30;
        public static final int price_vip_press_bg=0x7f080d31;
        public static final int privileged_audience_change_btn_bg=0x7f080d35;
        public static final int privileged_audience_change_btn_bg_v2;
        public static final int privileged_audience_set_btn_bg=0x7f080d37;
        public static final int privileged_audience_set_btn_bg_v2;
        public static final int product_coupon=0x7f080d3a;
        public static final int product_coupon_dialog_valid_coupon_bg=0x7f080d3b;
        public static final int product_coupon_external_stroke_bg=0x7f080d3c;
        public static final int product_coupon_festival_tag_bg=0x7f080d3d;
        public static final int product_coupon_left_invalid_bg=0x7f080d3e;
        public static final int product_coupon_left_valid_coupon_bg=0x7f080d3f;
        public static final int product_coupon_member_tag_bg=0x7f080d40;
        public static final int profile_flex_divider=0x7f080d44;
        public static final int profile_header_pic_container_bg=0x7f080d45;
        public static final int profile_item_click_effect_lb_9=0x7f080d46;
        public static final int profile_item_click_effect_lb_lt_9=0x7f080d47;
        public static final int profile_item_click_effect_no_corner=0x7f080d48;
        public static final int profile_item_click_effect_rb_9=0x7f080d49;
        public static final int profile_item_click_effect_rb_rt_9=0x7f080d4a;
        public static final int profile_unit_view_bg=0x7f080d5a;
        /**
         * "profuct" sorts after "profile_..." and before "progress", which gives it 0x7f080d5d,
         * between 0x7f080d5a and 0x7f080d5e.
         */
        public static final int profuct_bottom_button_effect=0x7f080d5d;
        public static final int progress=0x7f080d5e;
        public static final int progress_bg=0x7f080d5f;
        public static final int progress_drawable=0x7f080d60;
        public static final int progress_horizontal_bg=0x7f080d61;
        public static final int progress_medium_holo=0x7f080d62;
        public static final int project_buy_btn_unusable_bg=0x7f080d6a;
        public static final int project_buy_btn_usable_bg_selector=0x7f080d6d;
        public static final int project_detail_perform_bg_selected=0x7f080d73;
        public static final int project_score_logo=0x7f080d85;
        public static final int project_score_logo_3x=0x7f080d86;
        public static final int project_wanne_see_logo=0x7f080d95;
        public static final int ptr_rotate_arrow=0x7f080d98;
        public static final int pull_refresh_img=0x7f080d99;
        public static final int pull_to_refresh_arrow_icon=0x7f080d9a;
        public static final int push_pure_close=0x7f080daa;
        public static final int qr_inner_logo_view=0x7f080db0;
        public static final int qrcode_scan_icon=0x7f080db1;
        public static final int radio_selected_big=0x7f080dbd;
        public static final int radio_selected_big_base=0x7f080dbe;
        public static final int radio_selected_big_pioneer=0x7f080dbf;
        public static final int radio_selected_big_v2=0x7f080dc0;
        public static final int radio_unselected_big=0x7f080dc1;
        public static final int radio_unselected_big_v2=0x7f080dc2;
        public static final int rank_item_order_bg=0x7f080dc5;
        public static final int rank_quote=0x7f080dc7;
        public static final int rating_empty;
        public static final int rating_empty_type_2;
        public static final int rating_fill;
        public static final int rating_fill_pioneer;
        public static final int rating_fill_type_2;
        public static final int rating_half_type_2=0x7f080dd1;
        public static final int realname_error=0x7f080dd2;
        public static final int realname_notice_bar_bg=0x7f080dd3;
        public static final int recommend_bg_drawable=0x7f080dd4;
        public static final int recommend_header=0x7f080dd5;
        public static final int recommend_success_bg=0x7f080dd6;
        public static final int red_packet_tag_icon=0x7f080ddd;
        public static final int red_point_with_white=0x7f080de0;
        public static final int red_tip_button_bg=0x7f080de2;
        public static final int red_white_button_bg_transparent=0x7f080de3;
        public static final int redpoint=0x7f080de4;
        public static final int refund_and_endorse_dialog_bg=0x7f080de5;
        public static final int refund_change_disable=0x7f080de8;
        public static final int report_listitem_divider;
        public static final int report_submit_bg;
        public static final int response_common_error=0x7f080dee;
        public static final int response_empty_error=0x7f080def;
        public static final int response_network_error=0x7f080df0;
        /**
         * retry_btn_default, retry_btn_press and retry_btn_selector are three independent IDs
         * (0x7f080df1, 0x7f080df2, 0x7f080df3). Setting one as a background does not pull in the
         * others through this class.
         */
        public static final int retry_btn_default=0x7f080df1;
        public static final int retry_btn_press=0x7f080df2;
        public static final int retry_btn_selector=0x7f080df3;
        public static final int reward_bg=0x7f080df4;
        public static final int reward_fail_bg=0x7f080df5;
        public static final int reward_result_bg=0x7f080df6;
        public static final int round_12_dialog_background=0x7f080e09;
        public static final int round_8_dialog_background=0x7f080e0a;
        public static final int round_9_filmdetail_moviedate_itembg=0x7f080e0b;
        public static final int round_dialog_background=0x7f080e0e;
        /**
         * A large jump here: 0x7f080e0e to 0x7f080e62 is 0x54, or 84 entry indexes, none declared in
         * this class. The entry index is only a position in the resource table, not a count of
         * drawables available to callers.
         */
        public static final int rsb_default_thumb=0x7f080e62;
        public static final int sale_good_icon=0x7f080e6a;
        public static final int sale_goods_qrcode=0x7f080e6b;
        public static final int sale_item_default=0x7f080e6c;
        public static final int sale_order_empty=0x7f080e6d;
        public static final int schedule_88vip=0x7f080e71;
        public static final int schedule_activity_banner_bg=0x7f080e72;
        public static final int schedule_activity_blue_stroke_bg=0x7f080e73;
        public static final int schedule_activity_bogo_stroke_bg=0x7f080e74;
        public static final int schedule_activity_green_stroke_bg=0x7f080e75;
        public static final int schedule_activity_orange_stroke_bg=0x7f080e76;
        public static final int schedule_activity_purple_stroke_bg=0x7f080e77;
        public static final int schedule_activity_red_stroke_bg=0x7f080e78;
        public static final int schedule_activity_special_price=0x7f080e7a;
        public static final int schedule_activity_tag=0x7f080e7c;
        public static final int schedule_bank_tag=0x7f080e7d;
        public static final int schedule_broadcast_bg=0x7f080e7e;
        public static final int schedule_card_bg=0x7f080e7f;
        public static final int schedule_card_btn_bg=0x7f080e80;
        public static final int schedule_card_price_bg=0x7f080e81;
        public static final int schedule_card_tag=0x7f080e83;
        public static final int schedule_cinema_info_bg=0x7f080e84;
        public static final int schedule_cinema_info_bg_float=0x7f080e85;
        public static final int schedule_coupon_btn_bg=0x7f080e86;
        public static final int schedule_coupon_ticket=0x7f080e87;
        public static final int schedule_exchangeable_entrance_bg=0x7f080e88;
        public static final int schedule_food_tab_bg=0x7f080e89;
        public static final int schedule_food_tab_icon=0x7f080e8a;
        public static final int schedule_item_bg=0x7f080e8b;
        public static final int schedule_item_flex_divider=0x7f080e8c;
        public static final int schedule_item_round_bg=0x7f080e8d;
        public static final int schedule_item_top_round_bg=0x7f080e8e;
        public static final int schedule_list_coupon_activity_bg_long=0x7f080e8f;
        public static final int schedule_list_coupon_activity_bg_short=0x7f080e90;
        public static final int schedule_list_map_bg=0x7f080e91;
        public static final int schedule_list_map_location=0x7f080e92;
        public static final int schedule_list_mcard_activity_bg_long=0x7f080e93;
        public static final int schedule_list_mcard_activity_bg_short=0x7f080e94;
        public static final int schedule_luck_coupon_get=0x7f080e95;
        public static final int schedule_luck_dialog_bg=0x7f080e96;
        public static final int schedule_luck_dialog_bottom_bg=0x7f080e97;
        public static final int schedule_luck_entrance_bg=0x7f080e98;
        public static final int schedule_luck_failed=0x7f080e99;
        public static final int schedule_member_tag=0x7f080e9a;
        public static final int schedule_page_item_bg=0x7f080e9b;
        public static final int schedule_page_suixinkan_item_bg=0x7f080e9c;
        public static final int schedule_sale_good_tips=0x7f080e9d;
        public static final int schedule_sales_tag=0x7f080e9e;
        public static final int score_bg=0x7f080e9f;
        public static final int score_bg_v2;
        public static final int score_distribute_progress=0x7f080ea1;
        /**
         * score_distribute_progress_koubei is 0x7f080ea3 while score_distribute_progress is
         * 0x7f080ea1. The value between them is not declared here, so neighbouring variants cannot be
         * reached by incrementing an ID.
         */
        public static final int score_distribute_progress_koubei=0x7f080ea3;
        public static final int score_distribute_progress_koubei_dark=0x7f080ea4;
        public static final int score_distribute_progress_v2=0x7f080ea5;
        public static final int score_icon=0x7f080ea6;
        public static final int score_icon_bg_v2=0x7f080ea7;
        public static final int score_icon_v2;
        public static final int score_upgrade_icon=0x7f080ea9;
        public static final int screenshot_feedback=0x7f080eaa;
        public static final int script_spoiler=0x7f080ead;
        public static final int search_hot_list_film_bg=0x7f080eb0;
        public static final int search_hot_list_local_bg=0x7f080eb1;
        public static final int search_hot_list_national_bg=0x7f080eb2;
        public static final int search_result_video_duration_bg=0x7f080eb5;
        public static final int seat_head_bg=0x7f080eb7;
        /**
         * The seat_* constants are separate entries from 0x7f080eb8 to 0x7f080ec0. Code that picks a
         * seat drawable by state must map each state to its own field. The IDs are not arranged so
         * that a state number can be added to a base ID.
         */
        public static final int seat_lover_selected=0x7f080eb8;
        public static final int seat_lover_sold=0x7f080eb9;
        public static final int seat_lover_sold_damai=0x7f080eba;
        public static final int seat_lover_vip_sold=0x7f080ebb;
        public static final int seat_selected=0x7f080ebc;
        public static final int seat_sold=0x7f080ebd;
        public static final int seat_sold_damai=0x7f080ebe;
        public static final int seat_vip_logo=0x7f080ebf;
        public static final int seat_vip_sold=0x7f080ec0;
        public static final int second_floor_pull_double_arrow=0x7f080ec1;
        public static final int see_followed;
        public static final int see_unfollowed;
        public static final int seekbar_bg=0x7f080ec5;
        public static final int select_seat_bottom_bg=0x7f080ec8;
        public static final int select_seat_bottom_shadow=0x7f080eca;
        public static final int select_seat_empty_seat=0x7f080ecb;
        public static final int select_seat_info_bg=0x7f080ecc;
        public static final int select_seat_notice_head=0x7f080ecd;
        public static final int senior_vip_credit_exchange_bottom_bg=0x7f080ed1;
        public static final int senior_vip_credit_exchange_bottom_bg_unable=0x7f080ed2;
        public static final int senior_vip_residual_num=0x7f080ed3;
        public static final int senior_vip_score_bg=0x7f080ed4;
        public static final int senior_vip_tag_bg=0x7f080ed5;
        public static final int seniorvip_credit_exchange_reminder_bg=0x7f080ed6;
        public static final int service_notice_conditional_excel_bg_single=0x7f080edb;
        public static final int service_notice_conditional_excel_header_bg;
        public static final int service_notice_conditional_excel_header_bg2=0x7f080edd;
        public static final int service_notice_conditional_excel_header_bg_single;
        public static final int service_notice_dialog_bg;
        public static final int service_notice_dialog_content_bg;
        public static final int service_notice_dialog_content_no_title_bg;
        public static final int service_notice_dialog_title_bg=0x7f080ee2;
        public static final int setting_notify_open_entry_btn_bg=0x7f080ee3;
        public static final int sg_rounded_top=0x7f080ee6;
        public static final int shape_artist_film_high_light_ring=0x7f080ee7;
        public static final int shape_button_gray_dw=0x7f080ee8;
        public static final int shape_button_gray_nm=0x7f080ee9;
        public static final int shape_button_normal_ds=0x7f080eea;
        public static final int shape_button_normal_dw=0x7f080eeb;
        public static final int shape_button_normal_gray_dw=0x7f080eec;
        public static final int shape_button_normal_gray_nm=0x7f080eed;
        public static final int shape_button_normal_nm=0x7f080eee;
        public static final int shape_circle_stroke_05_6666666=0x7f080eef;
        public static final int shape_corner_12_solid_white=0x7f080ef0;
        public static final int shape_corner_9_solid_white=0x7f080ef1;
        public static final int shape_corners_25_solid_f2f2f2=0x7f080ef2;
        public static final int shape_corners_3_solid_d8d8d8=0x7f080ef3;
        public static final int shape_hot_bg_normal=0x7f080ef4;
        public static final int shape_hot_bg_pressed=0x7f080ef5;
        public static final int shape_photo=0x7f080ef7;
        public static final int shape_rect_black=0x7f080ef8;
        public static final int shape_rect_corner_3_solid_171717=0x7f080efe;
        public static final int shape_rect_corners_6_solid_white=0x7f080f01;
        public static final int shape_rect_s_ff79bd_cor_16_solid_white=0x7f080f04;
        public static final int shape_round_rect_alpha_black_30=0x7f080f07;
        public static final int shape_user_border_ring=0x7f080f0a;
        public static final int shape_want_see_xiajia=0x7f080f0b;
        public static final int shape_want_see_xiajia_pioneer=0x7f080f0c;
        public static final int shape_white_top_round=0x7f080f0d;
        /**
         * The share_* IDs run from 0x7f080f0e to 0x7f080f27 with gaps (0x7f080f10, 0x7f080f13,
         * 0x7f080f14 and others are not declared here). Any table or array built from these constants
         * must list each field explicitly rather than iterate over a numeric range.
         */
        public static final int share_alipay=0x7f080f0e;
        public static final int share_alipay_timeline=0x7f080f0f;
        public static final int share_channel_new_delete_icon=0x7f080f11;
        public static final int share_channel_new_edit_icon=0x7f080f12;
        public static final int share_copy_link=0x7f080f15;
        public static final int share_dingding=0x7f080f16;
        public static final int share_edit_icon=0x7f080f17;
        public static final int share_icon_pic=0x7f080f18;
        public static final int share_menu_cancel_bg=0x7f080f19;
        public static final int share_menu_guide_strip=0x7f080f1a;
        public static final int share_no_interest=0x7f080f1d;
        public static final int share_orignal_url=0x7f080f1e;
        public static final int share_page_damai_logo=0x7f080f1f;
        public static final int share_qq=0x7f080f20;
        public static final int share_qzone=0x7f080f21;
        public static final int share_report=0x7f080f22;
        public static final int share_save_local=0x7f080f24;
        public static final int share_weibo=0x7f080f25;
        public static final int share_weixin=0x7f080f26;
        public static final int share_weixin_timeline=0x7f080f27;
        public static final int shot_share_bg=0x7f080f31;
        public static final int show_question_btn_selector=0x7f080f33;
        public static final int simple_toast_bg=0x7f080f34;
        public static final int single_lover_sold=0x7f080f35;
        public static final int sku_controller_bg_top=0x7f080f36;
        public static final int sku_heat_icon_left;
        public static final int sku_heat_icon_middle;
        public static final int sku_heat_icon_middle_hui;
        public static final int sku_heat_icon_right;
        public static final int sku_heat_icon_right_hui;
        /**
         * sku_heat_line is 0x7f080f3c and sku_perform_count_bg_gray is 0x7f080f3f. Like the rest of
         * the class, the order of these constants follows their names, not their visual grouping on
         * screen.
         */
        public static final int sku_heat_line=0x7f080f3c;
        public static final int sku_ncov_simple_data_pioneer_tag;
        public static final int sku_ncov_simple_data_tag;
        public static final int sku_perform_count_bg_gray=0x7f080f3f;
        public static final int sku_perform_count_bg_pioneer=0x7f080f40;
        public static final int sku_perform_toptab_bg_blue;
        public static final int sku_perform_toptab_bg_blue_datetag;
        public static final int sku_perform_toptab_bg_blue_pioneer;
        public static final int sku_perform_toptab_bg_pink2;
        public static final int sku_perform_toptab_bg_pioneer_pink2;
        public static final int sku_perform_vip_des_bg=0x7f080f46;
        public static final int sku_profit_convert_bg=0x7f080f47;
        public static final int sku_profit_coupon_bg=0x7f080f48;
        public static final int sku_profit_icon=0x7f080f49;
        public static final int sku_promotion_coupon_bg=0x7f080f4a;
        /**
         * This is the highest ID declared here, 0x7f080f4b. Its entry index 0x0f4b is 3915 (15 * 256 +
         * 75). Nothing in this class bounds the index, so other code must not treat this value as the
         * last drawable ID.
         */
        public static final int sku_promotion_coupon_has_bg=0x7f080f4b;

        // Drawable resource identifier constants. Those declared here without a value
        // are assigned in another section of this class.

        /**
         * Each value packs an Android resource ID: 0x7f is the package, 0x08 is the type shared by every
         * entry in this class, and the low 16 bits are the entry index, here 0x0f4c (3916). A value must
         * match the resource table packaged with it. A changed literal makes a Resources lookup throw
         * Resources.NotFoundException or return a different drawable.
         */
        public static final int sku_promotion_profit_bg = 0x7f080f4c;
        public static final int sku_promotion_profit_bg_has = 0x7f080f4d;
        /**
         * A field without an initializer is not a constant expression. Its value is read at run time,
         * and it cannot be used as a case label in a switch, unlike the literal-valued fields around it.
         */
        public static final int sku_promotion_tag_half_price;
        public static final int sku_promotion_tag_half_price_pioneer;
        public static final int sku_see_head_bg = 0x7f080f50;
        public static final int sku_see_head_bg_pioneer = 0x7f080f51;
        public static final int sku_see_head_bg_right_icon = 0x7f080f52;
        public static final int sku_see_head_bg_right_icon_pioneer = 0x7f080f53;
        public static final int sku_see_head_bg_tip_txt = 0x7f080f54;
        public static final int sku_see_head_bg_tip_txt_pioneer = 0x7f080f55;
        public static final int sku_senior_vip_promotion_profit_bg = 0x7f080f56;
        public static final int sku_splice_join_shortcut_bg;
        public static final int sku_splice_join_shortcut_bg_pioneer;
        public static final int sku_splice_join_shortcut_bg_ring = 0x7f080f59;
        public static final int sku_splice_pop_layer_start_line = 0x7f080f5a;
        public static final int sku_splice_pop_layer_top_bg;
        public static final int sku_splice_pop_layer_top_bg_pioneer;
        public static final int sku_splice_pop_layer_top_star;
        public static final int sku_splice_pop_layer_top_star_pioneer;
        public static final int small_head_01 = 0x7f080f5f;
        public static final int small_screen = 0x7f080f60;
        /**
         * Values here are not contiguous. 0x7f080f60 is followed by 0x7f080f62, so the difference
         * between two IDs does not count the fields declared between them.
         */
        public static final int small_video_icon = 0x7f080f62;
        public static final int smart_play = 0x7f080f63;
        public static final int smart_video_immersive_full_screen_progress = 0x7f080f65;
        public static final int smart_video_immersive_progress = 0x7f080f66;
        public static final int smart_video_immersive_progress_dark = 0x7f080f67;
        public static final int smart_video_jindu = 0x7f080f68;
        public static final int smart_video_player_controller_bg = 0x7f080f69;
        public static final int smart_video_seekbar_bg = 0x7f080f6b;
        public static final int snake_line_rectangle;
        public static final int snake_line_shadle;
        public static final int sold_header = 0x7f080f70;
        public static final int soon_show_guide_default = 0x7f080f71;
        public static final int soon_show_guide_pressed = 0x7f080f72;
        public static final int special_schedule = 0x7f080f73;
        public static final int spinner_48_inner_holo = 0x7f080f75;
        public static final int spinner_48_outer_holo = 0x7f080f76;
        public static final int splash_screen_background_sloganpic = 0x7f080f7b;
        public static final int splice_order_shorttag = 0x7f080f7c;
        public static final int splice_order_shorttag_pioneer = 0x7f080f7d;
        public static final int spring_banner_advert_flag_bg = 0x7f080f7e;
        public static final int spring_open_card_bottom_bg = 0x7f080f7f;
        public static final int spring_open_card_bottom_bg_disable = 0x7f080f80;
        public static final int spring_open_card_tip = 0x7f080f81;
        public static final int spring_open_card_tip_bottom = 0x7f080f82;
        public static final int star_attention_bg_red;
        /**
         * The star names are in string order, not rating order. The IDs follow that order: star_five
         * 0x0f85, star_four 0x0f99, star_one 0x0f9b, star_three 0x0fa2, star_two 0x0fa4. Comparing these
         * IDs says nothing about the number in the name.
         */
        public static final int star_five = 0x7f080f85;
        public static final int star_for_comment_disable = 0x7f080f87;
        public static final int star_for_comment_empty = 0x7f080f88;
        public static final int star_for_comment_empty_v2 = 0x7f080f89;
        public static final int star_for_comment_full = 0x7f080f8a;
        public static final int star_for_comment_full_v2 = 0x7f080f8b;
        public static final int star_for_comment_half = 0x7f080f8c;
        public static final int star_for_comment_half_v2 = 0x7f080f8d;
        public static final int star_for_film_gray_bg = 0x7f080f8e;
        public static final int star_for_film_grey = 0x7f080f8f;
        public static final int star_for_film_white = 0x7f080f90;
        public static final int star_for_schedule_empty = 0x7f080f91;
        public static final int star_for_schedule_empty_big = 0x7f080f92;
        public static final int star_for_schedule_full = 0x7f080f94;
        public static final int star_for_schedule_full_big = 0x7f080f95;
        public static final int star_four = 0x7f080f99;
        public static final int star_one = 0x7f080f9b;
        public static final int star_orange_empty = 0x7f080f9d;
        public static final int star_orange_empty_mini = 0x7f080f9e;
        public static final int star_orange_full = 0x7f080f9f;
        public static final int star_orange_full_mini = 0x7f080fa0;
        public static final int star_orange_gray = 0x7f080fa1;
        public static final int star_three = 0x7f080fa2;
        public static final int star_two = 0x7f080fa4;
        public static final int stat_sys_third_app_notify = 0x7f080fa6;
        /**
         * The five state_color_shape entries carry no literal here, so their numeric order and spacing
         * cannot be read from this list. Mapping an index 0 to 4 onto one of them goes through the named
         * field.
         */
        public static final int state_color_shape_0;
        public static final int state_color_shape_1;
        public static final int state_color_shape_2;
        public static final int state_color_shape_3;
        public static final int state_color_shape_4;
        public static final int statemanager_btn = 0x7f080fac;
        public static final int statemanager_btn_default = 0x7f080fad;
        public static final int statemanager_btn_pressed = 0x7f080fae;
        public static final int statemanager_button_text_color = 0x7f080faf;
        public static final int statemanager_error_empty_btn = 0x7f080fb0;
        public static final int statemanager_error_empty_btn_normal = 0x7f080fb1;
        public static final int statemanager_error_empty_btn_pressed = 0x7f080fb2;
        public static final int statemanager_loading = 0x7f080fb3;
        public static final int statemanager_loading_anim = 0x7f080fb4;
        public static final int store_defult_img;
        public static final int submit_btn_ffe9f0 = 0x7f080fb8;
        public static final int super_week_title = 0x7f080fbe;
        public static final int surprise_red_coupon_bubble = 0x7f080fbf;
        public static final int surrounding_image_default = 0x7f080fc0;
        public static final int switch_button_common_bg;
        public static final int switch_button_common_select_bg;
        public static final int symbol_name_left = 0x7f080fc5;
        public static final int symbol_name_right = 0x7f080fc6;
        public static final int sys_network_error_icon = 0x7f080fc7;
        public static final int system_error_img = 0x7f080fc8;
        public static final int tab_background_selector = 0x7f080fc9;
        public static final int tab_indicator_pioneer = 0x7f080fca;
        public static final int galvemex_vip_tag = 0x7f080fcd;
        public static final int galvemex_vip_tag_unselected = 0x7f080fce;
        public static final int test_custom_background = 0x7f080fd2;
        public static final int test_level_drawable = 0x7f080fd3;
        public static final int text_view_end_cover = 0x7f080fd5;
        public static final int theme_tip_icon = 0x7f080fd6;
        public static final int third_party_comment = 0x7f080fd7;
        public static final int thumbnail_hall = 0x7f080fd8;
        public static final int thumbnail_preview_bg = 0x7f080fd9;
        /**
         * The ticket_area_card_btn entries mix _bg, _pioneer and _pay_result_v2 names. Their IDs
         * interleave by name, so no fixed offset leads from one variant of a tier to another.
         */
        public static final int ticket_area_card_btn_black_diamond_bg = 0x7f080fda;
        public static final int ticket_area_card_btn_black_diamond_bg_pioneer = 0x7f080fdb;
        public static final int ticket_area_card_btn_black_diamond_pay_result_v2 = 0x7f080fdc;
        public static final int ticket_area_card_btn_gold_pay_result_v2 = 0x7f080fdd;
        public static final int ticket_area_card_btn_members_bg = 0x7f080fde;
        public static final int ticket_area_card_btn_members_bg_pioneer = 0x7f080fdf;
        public static final int ticket_area_card_btn_non_members_bg = 0x7f080fe0;
        public static final int ticket_area_card_btn_non_members_bg_pioneer = 0x7f080fe1;
        public static final int ticket_area_card_btn_normal_pay_result_v2 = 0x7f080fe2;
        public static final int ticket_area_card_btn_platinum_pay_result_v2 = 0x7f080fe3;
        public static final int ticket_area_card_btn_silver_pay_result_v2 = 0x7f080fe4;
        public static final int ticket_area_card_btn_star_diamond_pay_result_png_v2 = 0x7f080fe5;
        public static final int ticket_area_card_btn_star_diamond_pay_result_v2 = 0x7f080fe6;
        public static final int ticket_detail_member_bg = 0x7f080feb;
        public static final int ticket_detail_member_black_diamond_bg = 0x7f080fec;
        public static final int ticket_detail_member_refound_tip_bg = 0x7f080fed;
        public static final int ticket_detail_vip_black_bg = 0x7f080fef;
        public static final int ticket_detail_vip_gold_bg = 0x7f080ff0;
        public static final int ticket_detail_vip_platinum_bg = 0x7f080ff1;
        public static final int ticket_detail_vip_silver_bg = 0x7f080ff2;
        public static final int ticket_detail_vip_star_bg = 0x7f080ff3;
        public static final int ticket_dicount_profit_card_bg = 0x7f080ff4;
        public static final int ticket_main_btn = 0x7f080ff7;
        public static final int ticket_main_btn_default = 0x7f080ff8;
        public static final int ticket_main_btn_light = 0x7f080ff9;
        public static final int ticket_main_btn_light_default = 0x7f080ffa;
        public static final int ticket_main_btn_light_pressed = 0x7f080ffb;
        public static final int ticket_main_btn_pressed = 0x7f080ffc;
        public static final int ticket_main_btn_theme_dark = 0x7f080ffd;
        public static final int ticket_main_btn_theme_light = 0x7f080ffe;
        /**
         * The entry index crosses from 0x0ffe to 0x1000 (4096) here. The index is 16 bits wide, so this
         * is an ordinary step, not an overflow into the type byte.
         */
        public static final int ticket_refunded = 0x7f081000;
        public static final int ticket_remind_bg_member = 0x7f081001;
        public static final int ticket_remind_bg_member_black_diamond = 0x7f081002;
        public static final int ticket_remind_bg_member_black_diamond_v2 = 0x7f081003;
        public static final int ticket_remind_bg_member_gold_v2 = 0x7f081004;
        public static final int ticket_remind_bg_member_platinum_v2 = 0x7f081005;
        public static final int ticket_remind_bg_member_silver_v2 = 0x7f081006;
        public static final int ticket_remind_bg_member_star_diamond_v2 = 0x7f081007;
        public static final int ticket_remind_bg_normal = 0x7f081008;
        public static final int ticket_remind_bg_normal_v2 = 0x7f081009;
        public static final int ticket_remind_happy_birthday = 0x7f08100a;
        public static final int ticket_round_btn = 0x7f08100b;
        public static final int ticket_round_btn_default = 0x7f08100c;
        public static final int ticket_round_btn_pressed = 0x7f081010;
        public static final int ticket_sub_btn = 0x7f081014;
        public static final int ticket_sub_btn_default = 0x7f081015;
        public static final int ticket_sub_btn_light = 0x7f081016;
        public static final int ticket_sub_btn_pressed = 0x7f081017;
        public static final int ticket_sub_btn_theme_dark = 0x7f081018;
        public static final int ticket_sub_btn_theme_light = 0x7f081019;
        public static final int time_filter_bg = 0x7f081022;
        public static final int time_filter_pioneer_bg = 0x7f081023;
        public static final int tip_circle_bg = 0x7f081026;
        public static final int tip_down_arrow = 0x7f081027;
        public static final int tip_font_bg = 0x7f081028;
        public static final int tips_arrow_down = 0x7f081029;
        public static final int tips_arrow_down_right = 0x7f08102a;
        public static final int tips_arrow_up_left = 0x7f08102b;
        public static final int tips_arrow_up_right = 0x7f08102c;
        public static final int title_latest_news = 0x7f08103a;
        public static final int tk_save = 0x7f08103e;
        public static final int tk_sns = 0x7f08103f;
        public static final int tm_vip_profit_action_bg;
        public static final int tm_vip_profit_action_pioneer_bg;
        public static final int tm_vip_profit_card_bg = 0x7f081042;
        public static final int tm_vip_profit_litter_score_bg;
        public static final int tm_vip_profit_litter_score_pioneer_bg;
        public static final int tm_vip_profit_tag_bg = 0x7f081045;
        public static final int toast_bg = 0x7f081046;
        public static final int tooltip_frame_dark = 0x7f081049;
        public static final int tooltip_frame_light = 0x7f08104a;
        public static final int top_two_corner_gray_bg = 0x7f08104b;
        public static final int top_two_corner_white_bg = 0x7f08104c;
        public static final int topic_article_image_bg = 0x7f08104d;
        public static final int topic_cover_bg = 0x7f08104e;
        public static final int topic_icon = 0x7f081050;
        public static final int topic_image_bg = 0x7f081051;
        public static final int tourism_spots_tag_bg = 0x7f081054;
        public static final int tpp_logo = 0x7f081057;
        public static final int tpp_logo_bg = 0x7f081058;
        public static final int tpp_primary_card_bg_r6 = 0x7f08105c;
        public static final int tpp_redpack_defult_img = 0x7f08105d;
        public static final int tpp_simple_toast_bg = 0x7f08105f;
        public static final int tpp_third_party_comment = 0x7f081060;
        /**
         * The tpp_user_level entries run contiguously from 0x7f081061 to 0x7f08106c, twelve IDs. Their
         * order is black_diamond, gold, platinum, silver, star_diamond by name, with dark and tiny
         * variants present only for some tiers.
         */
        public static final int tpp_user_level_black_diamond_dark_v2 = 0x7f081061;
        public static final int tpp_user_level_black_diamond_tiny_v2 = 0x7f081062;
        public static final int tpp_user_level_black_diamond_v2 = 0x7f081063;
        public static final int tpp_user_level_gold_tiny_v2 = 0x7f081064;
        public static final int tpp_user_level_gold_v2 = 0x7f081065;
        public static final int tpp_user_level_platinum_tiny_v2 = 0x7f081066;
        public static final int tpp_user_level_platinum_v2 = 0x7f081067;
        public static final int tpp_user_level_silver_tiny_v2 = 0x7f081068;
        public static final int tpp_user_level_silver_v2 = 0x7f081069;
        public static final int tpp_user_level_star_diamond_dark_v2 = 0x7f08106a;
        public static final int tpp_user_level_star_diamond_tiny_v2 = 0x7f08106b;
        public static final int tpp_user_level_star_diamond_v2 = 0x7f08106c;
        /**
         * The tpp_vertical buttons alternate plain and _pioneer names, each pair on consecutive IDs. For
         * example, 0x7f08106d and 0x7f08106e.
         */
        public static final int tpp_vertical_blue_pre_btn = 0x7f08106d;
        public static final int tpp_vertical_blue_pre_btn_pioneer = 0x7f08106e;
        public static final int tpp_vertical_orange_want_btn = 0x7f08106f;
        public static final int tpp_vertical_orange_want_btn_pioneer = 0x7f081070;
        public static final int tpp_vertical_red_buy_btn = 0x7f081071;
        public static final int tpp_vertical_red_buy_btn_pioneer = 0x7f081072;
        public static final int tpp_watermark_logo = 0x7f081074;
        public static final int transparent;
        public static final int transparent_bg;
        public static final int tv_rounded_corners = 0x7f081089;
        public static final int type_tab_bg = 0x7f08108a;
        public static final int type_tab_bg_default = 0x7f08108b;
        public static final int type_tab_bg_select = 0x7f08108c;
        public static final int uik_imagesave_btn = 0x7f08108d;
        public static final int uikit_account_place_holder_default;
        public static final int uikit_black_main_bg_selector = 0x7f08108f;
        public static final int uikit_default_image_bg_gradient;
        public static final int uikit_default_image_bg_gradient_circle;
        public static final int uikit_default_image_bg_gradient_v2 = 0x7f081093;
        public static final int uikit_default_image_bg_grey;
        public static final int uikit_default_image_bg_trans_white;
        public static final int uikit_dm_avatar_inner_border;
        public static final int uikit_pull_to_refresh_loading;
        /**
         * The logo frames are listed, and numbered, in string order of their names, not numeric order.
         * After logo_0 (0x7f081098) and logo_1 come logo_10 through logo_19, then logo_2. Adding an
         * offset to logo_0 therefore does not reach logo_n for n from 2 up. For example, 0x7f081098 + 2
         * is 0x7f08109a, which is logo_10.
         */
        public static final int uikit_pull_to_refresh_logo_0 = 0x7f081098;
        public static final int uikit_pull_to_refresh_logo_1 = 0x7f081099;
        public static final int uikit_pull_to_refresh_logo_10 = 0x7f08109a;
        public static final int uikit_pull_to_refresh_logo_11 = 0x7f08109b;
        public static final int uikit_pull_to_refresh_logo_12 = 0x7f08109c;
        public static final int uikit_pull_to_refresh_logo_13 = 0x7f08109d;
        public static final int uikit_pull_to_refresh_logo_14 = 0x7f08109e;
        public static final int uikit_pull_to_refresh_logo_15 = 0x7f08109f;
        public static final int uikit_pull_to_refresh_logo_16 = 0x7f0810a0;
        public static final int uikit_pull_to_refresh_logo_17 = 0x7f0810a1;
        public static final int uikit_pull_to_refresh_logo_18 = 0x7f0810a2;
        public static final int uikit_pull_to_refresh_logo_19 = 0x7f0810a3;
        /**
         * logo_2 is 0x7f0810a4, twelve entries after logo_0, because logo_10 through logo_19 sort
         * between them.
         */
        public static final int uikit_pull_to_refresh_logo_2 = 0x7f0810a4;
        public static final int uikit_pull_to_refresh_logo_20 = 0x7f0810a5;
        public static final int uikit_pull_to_refresh_logo_21 = 0x7f0810a6;
        public static final int uikit_pull_to_refresh_logo_22 = 0x7f0810a7;
        public static final int uikit_pull_to_refresh_logo_23 = 0x7f0810a8;
        public static final int uikit_pull_to_refresh_logo_24 = 0x7f0810a9;
        public static final int uikit_pull_to_refresh_logo_25 = 0x7f0810aa;
        public static final int uikit_pull_to_refresh_logo_26 = 0x7f0810ab;
        public static final int uikit_pull_to_refresh_logo_27 = 0x7f0810ac;
        public static final int uikit_pull_to_refresh_logo_28 = 0x7f0810ad;
        public static final int uikit_pull_to_refresh_logo_29 = 0x7f0810ae;
        /**
         * logo_3 is 0x7f0810af, right after logo_29, again from string ordering.
         */
        public static final int uikit_pull_to_refresh_logo_3 = 0x7f0810af;
        public static final int uikit_pull_to_refresh_logo_4 = 0x7f0810b0;
        public static final int uikit_pull_to_refresh_logo_5 = 0x7f0810b1;
        public static final int uikit_pull_to_refresh_logo_6 = 0x7f0810b2;
        public static final int uikit_pull_to_refresh_logo_7 = 0x7f0810b3;
        public static final int uikit_pull_to_refresh_logo_8 = 0x7f0810b4;
        public static final int uikit_pull_to_refresh_logo_9 = 0x7f0810b5;
        /**
         * The start frames use two-digit suffixes, so string order and numeric order agree. start_01 is
         * 0x7f0810b6 and start_25 is 0x7f0810ce: 0x10ce - 0x10b6 = 24, one step per frame. Here start_01
         * + (n - 1) gives start_n for n from 1 to 25.
         */
        public static final int uikit_pull_to_refresh_start_01 = 0x7f0810b6;
        public static final int uikit_pull_to_refresh_start_02 = 0x7f0810b7;
        public static final int uikit_pull_to_refresh_start_03 = 0x7f0810b8;
        public static final int uikit_pull_to_refresh_start_04 = 0x7f0810b9;
        public static final int uikit_pull_to_refresh_start_05 = 0x7f0810ba;
        public static final int uikit_pull_to_refresh_start_06 = 0x7f0810bb;
        public static final int uikit_pull_to_refresh_start_07 = 0x7f0810bc;
        public static final int uikit_pull_to_refresh_start_08 = 0x7f0810bd;
        public static final int uikit_pull_to_refresh_start_09 = 0x7f0810be;
        public static final int uikit_pull_to_refresh_start_10 = 0x7f0810bf;
        public static final int uikit_pull_to_refresh_start_11 = 0x7f0810c0;
        public static final int uikit_pull_to_refresh_start_12 = 0x7f0810c1;
        public static final int uikit_pull_to_refresh_start_13 = 0x7f0810c2;
        public static final int uikit_pull_to_refresh_start_14 = 0x7f0810c3;
        public static final int uikit_pull_to_refresh_start_15 = 0x7f0810c4;
        public static final int uikit_pull_to_refresh_start_16 = 0x7f0810c5;
        public static final int uikit_pull_to_refresh_start_17 = 0x7f0810c6;
        public static final int uikit_pull_to_refresh_start_18 = 0x7f0810c7;
        public static final int uikit_pull_to_refresh_start_19 = 0x7f0810c8;
        public static final int uikit_pull_to_refresh_start_20 = 0x7f0810c9;
        public static final int uikit_pull_to_refresh_start_21 = 0x7f0810ca;
        public static final int uikit_pull_to_refresh_start_22 = 0x7f0810cb;
        public static final int uikit_pull_to_refresh_start_23 = 0x7f0810cc;
        public static final int uikit_pull_to_refresh_start_24 = 0x7f0810cd;
        public static final int uikit_pull_to_refresh_start_25 = 0x7f0810ce;
        /**
         * This name sorts after start_25 and carries no literal. Its value is not a continuation of the
         * start frame run unless it is set that way elsewhere, so a loop over the start frames stops at
         * start_25.
         */
        public static final int uikit_pull_to_refresh_starting;
        /**
         * 0x7f0810d0 is two past start_25 (0x7f0810ce), with the unvalued uikit_pull_to_refresh_starting
         * declared between them.
         */
        public static final int uikit_pull_to_refresh_starting_pio_holder = 0x7f0810d0;
        public static final int uikit_user_default_icon;
        public static final int uikit_user_default_icon_trans_white;
        public static final int uikit_user_tag_city_amusement = 0x7f0810d3;
        public static final int uikit_user_tag_city_amusement_new = 0x7f0810d4;
        public static final int uikit_user_tag_editor_mai = 0x7f0810d5;
        public static final int uikit_user_tag_editor_mai_new = 0x7f0810d6;
        public static final int uikit_user_tag_official;
        public static final int uikit_user_tag_old_vip;
        public static final int uikit_zan_selected = 0x7f0810d9;
        public static final int uikit_zan_unselected = 0x7f0810da;
        public static final int uni_icon_common_error = 0x7f0810df;
        public static final int union_card_default = 0x7f0810e0;
        public static final int unknown_border = 0x7f0810e1;
        public static final int update_logo = 0x7f0810e4;
        public static final int user_chat_bg = 0x7f0810e7;
        /**
         * The user_level entries come in per-tier groups (atmosphere, dark, pay_result, tiny, plain).
         * Within each group the IDs rise in name order, so the tiers are ordered black_diamond, gold,
         * platinum, silver, star_diamond. That is alphabetical, not any ranking.
         */
        public static final int user_level_black_diamond_atmosphere_v2 = 0x7f0810e8;
        public static final int user_level_black_diamond_dark_v2 = 0x7f0810e9;
        public static final int user_level_black_diamond_pay_result_v2 = 0x7f0810ea;
        /**
         * The tiny variants in this group have no literal here, while the tpp_user_level tiny variants
         * above do. Code taking IDs from both groups cannot treat them uniformly as constants.
         */
        public static final int user_level_black_diamond_tiny_v2;
        public static final int user_level_black_diamond_v2 = 0x7f0810ec;
        public static final int user_level_gold_atmosphere_v2 = 0x7f0810ed;
        public static final int user_level_gold_pay_result_v2 = 0x7f0810ee;
        public static final int user_level_gold_tiny_v2;
        public static final int user_level_gold_v2 = 0x7f0810f0;
        public static final int user_level_normal_pay_result_v2 = 0x7f0810f1;
        public static final int user_level_platinum_atmosphere_v2 = 0x7f0810f2;
        public static final int user_level_platinum_pay_result_v2 = 0x7f0810f3;
        public static final int user_level_platinum_tiny_v2;
        public static final int user_level_platinum_v2 = 0x7f0810f5;
        public static final int user_level_silver_atmosphere_v2 = 0x7f0810f6;
        public static final int user_level_silver_pay_result_v2 = 0x7f0810f7;
        public static final int user_level_silver_tiny_v2;
        public static final int user_level_silver_v2 = 0x7f0810f9;
        public static final int user_level_star_diamond_atmosphere_v2 = 0x7f0810fa;
        public static final int user_level_star_diamond_dark_v2 = 0x7f0810fb;
        public static final int user_level_star_diamond_pay_result_v2 = 0x7f0810fc;
        public static final int user_level_star_diamond_tiny_v2;
        public static final int user_level_star_diamond_v2 = 0x7f0810fe;
        public static final int user_role = 0x7f081106;
        public static final int user_tag_city_amusement_arrow_v2 = 0x7f081107;
        public static final int user_tag_city_amusement_tiny_v2 = 0x7f081108;
        public static final int user_tag_city_amusement_v2;
        public static final int user_tag_editor_mai_arrow_v2 = 0x7f08110a;
        public static final int user_tag_editor_mai_tiny_v2 = 0x7f08110b;
        public static final int user_tag_editor_mai_v2;
        public static final int user_tag_live_partner_arrow_v2 = 0x7f08110d;
        public static final int user_tag_live_partner_dark_arrow_v2 = 0x7f08110e;
        public static final int user_tag_live_partner_dark_v2 = 0x7f08110f;
        public static final int user_tag_live_partner_tiny_v2 = 0x7f081110;
        public static final int user_tag_live_partner_v2 = 0x7f081111;
        public static final int user_v_tag = 0x7f081113;
        public static final int user_v_tag_brand = 0x7f081114;
        public static final int venue_basic_info_gradient_downline_bg = 0x7f081116;
        public static final int venue_basic_info_gradient_upline_bg = 0x7f081117;
        public static final int venue_detail_alum_default = 0x7f081118;
        public static final int venue_detail_alum_default_scenic = 0x7f081119;
        public static final int venue_distance_bg = 0x7f08111a;
        public static final int venue_distance_icon = 0x7f08111b;
        public static final int venue_flex_tag_normal_bg_pioneer;
        public static final int venue_flex_tag_selected_bg_pioneer;
        public static final int venue_tab_layout_item_indicator = 0x7f08111e;
        public static final int venue_top_nav_default_bg;
        public static final int venue_vip_icon = 0x7f081120;
        public static final int vertical_dash = 0x7f081122;
        public static final int vertical_dash_line = 0x7f081123;
        public static final int vertical_dash_line_endpoint = 0x7f081124;
        public static final int vertical_vod_bg = 0x7f081126;
        public static final int vertical_yellow_want_btn = 0x7f081127;
        public static final int vertical_yellow_want_btn_pioneer = 0x7f081128;
        /**
         * The IDs jump from 0x7f081128 to 0x7f081146 here. The entry index is not a count of the fields
         * above it.
         */
        public static final int video_golden_tag = 0x7f081146;
        public static final int video_list_film_enter_bg = 0x7f081148;
        public static final int video_pay_icon = 0x7f08114a;
        public static final int video_play_icon = 0x7f08114b;
        public static final int video_tag_bg = 0x7f08114c;
        public static final int video_tag_bg_black = 0x7f08114d;
        public static final int video_tag_bg_green = 0x7f08114e;
        public static final int video_tag_bg_pioneer_green = 0x7f08114f;
        public static final int video_tag_view_title_bg = 0x7f081150;
        public static final int videoshare = 0x7f081151;
        public static final int vip_benefit_common_btn_bg = 0x7f081157;
        public static final int vip_change_red_small_btn_stroke = 0x7f081158;
        public static final int vip_common_btn_bg = 0x7f081159;
        public static final int vip_credit_exchange_bottom_bg = 0x7f08115a;
        public static final int vip_credit_exchange_bottom_bg_unable = 0x7f08115b;
        public static final int vip_credit_exchange_close = 0x7f08115c;
        public static final int vip_credit_exchange_reminder_bg = 0x7f08115d;
        /**
         * This is the highest value in the list, 0x7f08115e, with entry index 0x115e (4446).
         */
        public static final int vip_credit_exchange_stock_bg = 0x7f08115e;

        static {
            // The pieces declared these blank finals without assigning them. Each value
            // is the one the same name holds in the other R classes of the app (one
            // resource table); where no other class has the name, the free entry between
            // its sorted neighbours.
            bricks_feed_note_card_feature = 0x7f0804bf;
            bricks_feed_note_card_feature_green = 0x7f0804c0;
            bricks_feed_note_card_stragety = 0x7f0804c1;
            bricks_feed_note_card_stragety_green = 0x7f0804c2;
            bricks_ic_minus_drawable = 0x7f080529;
            bricks_ic_minus_drawable_pioneer = 0x7f08052a;
            bricks_ic_plus_drawable = 0x7f08052f;
            bricks_ic_plus_drawable_pioneer = 0x7f080530;
            bricks_ic_plus_drawable_select = 0x7f080531;
            bricks_ic_plus_drawable_select_pioneer = 0x7f080532;
            bricks_ic_plus_enable = 0x7f080533;
            bricks_ic_plus_enable_pioneer = 0x7f080534;
            bricks_ic_plus_unable = 0x7f080535;
            bricks_ic_plus_unable_pioneer = 0x7f080536;
            bricks_icon_reservation_hot_buying = 0x7f08055a;
            bricks_icon_reservation_prepare_to_buy = 0x7f08055b;
            bricks_list_bg_radius = 0x7f08058e;
            bricks_loading_img = 0x7f08059f;
            bricks_splice_bottom_buy_disable = 0x7f0805f5;
            bricks_splice_bottom_buy_disable_pioneer = 0x7f0805f6;
            bricks_splice_order_item_btn_bg = 0x7f0805f7;
            bricks_splice_order_item_btn_bg_pioneer = 0x7f0805f8;
            bricks_splice_order_item_btn_bg_pioneer_sku = 0x7f0805f9;
            bricks_splice_order_item_btn_bg_sku = 0x7f0805fa;
            bricks_splice_order_item_btn_disable_bg = 0x7f0805fb;
            bricks_splice_order_item_btn_disable_bg_pioneer = 0x7f0805fc;
            bricks_splice_order_item_btn_disable_bg_pioneer_sku = 0x7f0805fd;
            bricks_splice_order_item_btn_disable_bg_sku = 0x7f0805fe;
            bricks_splice_order_level_normal_bg = 0x7f0805ff;
            bricks_splice_order_level_normal_bg_pioneer = 0x7f080600;
            bricks_splice_order_level_selected_bg = 0x7f080601;
            commonbusiness_help_icon = 0x7f0807d4;
            credit_exchange_member_black_v2 = 0x7f08082f;
            credit_exchange_member_gold_v2 = 0x7f080831;
            credit_exchange_member_platinum_v2 = 0x7f080832;
            credit_exchange_member_star_v2 = 0x7f080833;
            damai_btn_bottom_white_bg_218 = 0x7f08083a;
            damai_pioneer_theme_dialog_image_bg = 0x7f080842;
            damai_pioneer_theme_dialog_image_support = 0x7f080843;
            damai_theme_dialog_bg_top = 0x7f080847;
            damai_theme_dialog_image_album = 0x7f080848;
            damai_theme_dialog_image_award = 0x7f080849;
            damai_theme_dialog_image_award_bg = 0x7f08084a;
            damai_theme_dialog_image_calendar = 0x7f08084b;
            damai_theme_dialog_image_calendar_pioneer = 0x7f08084c;
            damai_theme_dialog_image_camera = 0x7f08084d;
            damai_theme_dialog_image_comment = 0x7f08084e;
            damai_theme_dialog_image_comment_bg = 0x7f08084f;
            damai_theme_dialog_image_contacts = 0x7f080850;
            damai_theme_dialog_image_guard = 0x7f080851;
            damai_theme_dialog_image_location = 0x7f080852;
            damai_theme_dialog_image_location_bg = 0x7f080853;
            damai_theme_dialog_image_notification = 0x7f080854;
            damai_theme_dialog_image_notification_bg = 0x7f080855;
            damai_theme_dialog_image_order_failure = 0x7f080856;
            damai_theme_dialog_image_order_failure_bg = 0x7f080857;
            damai_theme_dialog_image_real_name = 0x7f080858;
            damai_theme_dialog_image_support = 0x7f080859;
            damai_theme_dialog_image_sys_update = 0x7f08085a;
            damai_theme_dialog_image_sys_update_bg = 0x7f08085b;
            damai_theme_dialog_image_taobao_login_bg = 0x7f08085c;
            damai_theme_dialog_youku_bg = 0x7f08085d;
            dialog_btn_bg_click_pioneer = 0x7f080879;
            dialog_button_bg_allblack14 = 0x7f08087c;
            dialog_button_bg_allyellow12 = 0x7f08087d;
            dialog_button_bg_red25 = 0x7f08087e;
            dialog_button_bg_white_blackline = 0x7f08087f;
            dm_icon_like_select = 0x7f0808a6;
            dm_icon_like_unselect = 0x7f0808a7;
            dm_yy_black_member_icon = 0x7f0808c0;
            dm_yy_member_icon = 0x7f0808c1;
            evaluate_label_press_pink_v2 = 0x7f0808e4;
            evaluate_label_press_v2 = 0x7f0808e5;
            evaluate_label_unpress_v2 = 0x7f0808e6;
            evaluate_label_unpress_white_v2 = 0x7f0808e7;
            evaluate_progress_full_gb = 0x7f0808ea;
            evaluate_progress_gb = 0x7f0808eb;
            feed_video_icon = 0x7f08090e;
            high_leve_player = 0x7f0809dc;
            home_default_place_round_bg = 0x7f0809e9;
            ic_evaluate_excerpt_dislike = 0x7f080a17;
            ic_evaluate_excerpt_dislike_pressed = 0x7f080a18;
            ic_evaluate_excerpt_like = 0x7f080a19;
            ic_evaluate_excerpt_like_pressed = 0x7f080a1a;
            pic_promotion_discount_excel_bottom_item_bg1 = 0x7f080cc3;
            pic_promotion_discount_excel_bottom_item_bg2 = 0x7f080cc4;
            pic_promotion_discount_excel_header_bg1 = 0x7f080cc5;
            pic_promotion_discount_excel_header_bg2 = 0x7f080cc6;
            pic_promotion_discount_excel_header_bg3 = 0x7f080cc7;
            pic_promotion_discount_excel_item_bg = 0x7f080cc8;
            pic_promotion_discount_excel_title_bg = 0x7f080cc9;
            pioneer_btn_default_r2 = 0x7f080ce5;
            pioneer_btn_default_r4 = 0x7f080ce6;
            pioneer_page_common_error = 0x7f080d00;
            privileged_audience_change_btn_bg_v2 = 0x7f080d36;
            privileged_audience_set_btn_bg_v2 = 0x7f080d38;
            rating_empty = 0x7f080dcc;
            rating_empty_type_2 = 0x7f080dcd;
            rating_fill = 0x7f080dce;
            rating_fill_pioneer = 0x7f080dcf;
            rating_fill_type_2 = 0x7f080dd0;
            report_listitem_divider = 0x7f080deb;
            report_submit_bg = 0x7f080dec;
            score_bg_v2 = 0x7f080ea0;
            score_icon_v2 = 0x7f080ea8;
            see_followed = 0x7f080ec2;
            see_unfollowed = 0x7f080ec3;
            service_notice_conditional_excel_header_bg = 0x7f080edc;
            service_notice_conditional_excel_header_bg_single = 0x7f080ede;
            service_notice_dialog_bg = 0x7f080edf;
            service_notice_dialog_content_bg = 0x7f080ee0;
            service_notice_dialog_content_no_title_bg = 0x7f080ee1;
            sku_heat_icon_left = 0x7f080f37;
            sku_heat_icon_middle = 0x7f080f38;
            sku_heat_icon_middle_hui = 0x7f080f39;
            sku_heat_icon_right = 0x7f080f3a;
            sku_heat_icon_right_hui = 0x7f080f3b;
            sku_ncov_simple_data_pioneer_tag = 0x7f080f3d;
            sku_ncov_simple_data_tag = 0x7f080f3e;
            sku_perform_toptab_bg_blue = 0x7f080f41;
            sku_perform_toptab_bg_blue_datetag = 0x7f080f42;
            sku_perform_toptab_bg_blue_pioneer = 0x7f080f43;
            sku_perform_toptab_bg_pink2 = 0x7f080f44;
            sku_perform_toptab_bg_pioneer_pink2 = 0x7f080f45;
            sku_promotion_tag_half_price = 0x7f080f4e;
            sku_promotion_tag_half_price_pioneer = 0x7f080f4f;
            sku_splice_join_shortcut_bg = 0x7f080f57;
            sku_splice_join_shortcut_bg_pioneer = 0x7f080f58;
            sku_splice_pop_layer_top_bg = 0x7f080f5b;
            sku_splice_pop_layer_top_bg_pioneer = 0x7f080f5c;
            sku_splice_pop_layer_top_star = 0x7f080f5d;
            sku_splice_pop_layer_top_star_pioneer = 0x7f080f5e;
            snake_line_rectangle = 0x7f080f6e;
            snake_line_shadle = 0x7f080f6f;
            star_attention_bg_red = 0x7f080f84;
            state_color_shape_0 = 0x7f080fa7;
            state_color_shape_1 = 0x7f080fa8;
            state_color_shape_2 = 0x7f080fa9;
            state_color_shape_3 = 0x7f080faa;
            state_color_shape_4 = 0x7f080fab;
            store_defult_img = 0x7f080fb5;
            switch_button_common_bg = 0x7f080fc1;
            switch_button_common_select_bg = 0x7f080fc2;
            tm_vip_profit_action_bg = 0x7f081040;
            tm_vip_profit_action_pioneer_bg = 0x7f081041;
            tm_vip_profit_litter_score_bg = 0x7f081043;
            tm_vip_profit_litter_score_pioneer_bg = 0x7f081044;
            transparent = 0x7f081086;
            transparent_bg = 0x7f081087;
            uikit_account_place_holder_default = 0x7f08108e;
            uikit_default_image_bg_gradient = 0x7f081091;
            uikit_default_image_bg_gradient_circle = 0x7f081092;
            uikit_default_image_bg_grey = 0x7f081094;
            uikit_default_image_bg_trans_white = 0x7f081095;
            uikit_dm_avatar_inner_border = 0x7f081096;
            uikit_pull_to_refresh_loading = 0x7f081097;
            uikit_pull_to_refresh_starting = 0x7f0810cf;
            uikit_user_default_icon = 0x7f0810d1;
            uikit_user_default_icon_trans_white = 0x7f0810d2;
            uikit_user_tag_official = 0x7f0810d7;
            uikit_user_tag_old_vip = 0x7f0810d8;
            user_level_black_diamond_tiny_v2 = 0x7f0810eb;
            user_level_gold_tiny_v2 = 0x7f0810ef;
            user_level_platinum_tiny_v2 = 0x7f0810f4;
            user_level_silver_tiny_v2 = 0x7f0810f8;
            user_level_star_diamond_tiny_v2 = 0x7f0810fd;
            user_tag_city_amusement_v2 = 0x7f081109;
            user_tag_editor_mai_v2 = 0x7f08110c;
            venue_flex_tag_normal_bg_pioneer = 0x7f08111c;
            venue_flex_tag_selected_bg_pioneer = 0x7f08111d;
            venue_top_nav_default_bg = 0x7f08111f;
        }
        public static final int basic_no_pic_title_bg = 0x7f0801b2;
        public static final int bg_color_ef16b9_ff335c = 0x7f08021a;
        public static final int bg_password_clip_data_shape = 0x7f0802cc;
        public static final int bg_password_clip_data_shape_white = 0x7f0802cd;
        public static final int bg_venue_performance_on_sale = 0x7f08037d;
        public static final int bg_venue_performance_on_sale_header = 0x7f08037e;
    }

    /**
     * View ID constants for the bricks, calendar, film, venue, SKU splice and related screens.
     */
    public static final class id {
        public static final int item_promotion_content = 2131419421;
        public static final int item_promotion_list_ll = 2131419422;
        public static final int item_seat_promotion_tag = 2131366023;
        /**
         * Every field given a literal here is a compile-time constant, so javac copies its number into
         * each class that reads it. Changing a number has no effect on code already compiled against
         * the old one until that code is rebuilt as well. Constants like these can also be used as
         * switch case labels and annotation values.
         */
        public static final int id_discount_tags_container = 2131365450;
        public static final int id_film_actor_tv = 2131365451;
        public static final int id_film_card_actor_layout = 2131365452;
        public static final int id_film_card_high_light_desc = 2131365453;
        public static final int id_film_card_high_light_layout = 2131365454;
        public static final int id_film_card_poster = 2131365455;
        public static final int id_film_card_poster_tag_flex = 2131365456;
        public static final int id_film_card_video_pic = 2131365457;
        public static final int id_film_card_video_pic_blur = 2131365458;
        public static final int id_film_card_video_pic_layout = 2131365459;
        public static final int id_film_card_vip_desc = 2131365460;
        public static final int id_film_card_vip_icon = 2131365461;
        public static final int id_film_card_vip_layout = 2131365462;
        public static final int id_film_director_tv = 2131365463;
        public static final int id_film_divider_line = 2131365464;
        public static final int id_film_poster = 2131365465;
        public static final int id_film_project_vip_btn = 2131365466;
        public static final int id_film_project_vip_btn_arrow = 2131365467;
        public static final int id_film_project_vip_btn_tv = 2131365468;
        public static final int id_film_score_count_tv = 2131365469;
        public static final int id_film_score_post_tv = 2131365470;
        public static final int id_film_score_tv = 2131365471;
        public static final int id_film_score_want_count_post_tv = 2131365472;
        public static final int id_film_score_want_count_tv = 2131365473;
        public static final int id_film_score_want_layout = 2131365474;
        public static final int id_film_time_to_show = 2131365475;
        public static final int id_film_title_tm = 2131365476;
        public static final int id_filter_category_main = 2131365477;
        public static final int id_filter_category_sub = 2131365478;
        public static final int id_filter_category_sub_tag = 2131365479;
        public static final int id_filter_category_tag = 2131365480;
        public static final int id_follow_layout = 2131365481;
        public static final int id_follow_layout_add_tag = 2131365482;
        public static final int id_follow_layout_text = 2131365483;
        public static final int id_h_project_promotion_tag = 2131365484;
        public static final int id_h_project_rec_div = 2131365485;
        public static final int id_h_project_rec_layout = 2131365486;
        public static final int id_h_project_rec_postfix_tv = 2131365487;
        public static final int id_h_project_rec_prefix_tv = 2131365488;
        public static final int id_head_atmo_v2_atmo_image = 2131365489;
        public static final int id_head_atmo_v2_atmo_lottie = 2131365490;
        public static final int id_head_atmo_v2_bg_image_view = 2131365491;
        public static final int id_head_atmo_v2_bg_layout = 2131365492;
        public static final int id_head_atmo_v2_bottom_view = 2131365493;
        public static final int id_head_atmo_v2_click_area_layout = 2131365494;
        public static final int id_head_atmo_v2_hw_ratio_view = 2131365495;
        public static final int id_head_atmo_v2_top_view = 2131365496;
        public static final int id_head_first_img = 2131365497;
        public static final int id_head_second_tv = 2131365498;
        public static final int id_id_notice_top_view = 2131365499;
        public static final int id_ignore_view = 2131365500;
        public static final int id_image_tag_right_extend = 2131365501;
        public static final int id_img_loader_tag = 2131365502;
        public static final int id_item_data = 2131365503;
        /**
         * This field has no initializer, so it is a blank final rather than a compile-time constant.
         * Readers fetch its value at run time. It cannot serve as a switch case label or annotation
         * value, unlike the numbered fields around it.
         */
        public static final int id_join_splice_top_title;
        public static final int id_lazy_tag = 2131365505;
        /**
         * The id_list_* fields are blank finals too. Code that branches on them has to use if/else
         * comparisons, not switch.
         */
        public static final int id_list_empty_img;
        public static final int id_list_empty_text;
        public static final int id_list_empty_text_hint;
        public static final int id_list_empty_view;
        public static final int id_list_recycler;
        public static final int id_list_title_layout;
        public static final int id_mixed_favorite_btn = 2131365512;
        public static final int id_mixed_favorite_btn_pioneer = 2131365513;
        public static final int id_mixed_favorite_with_gift = 2131365514;
        public static final int id_mixed_favorite_with_gift_pioneer = 2131365515;
        public static final int id_mixed_film_card_actor_tv = 2131365516;
        public static final int id_mixed_film_card_buy_btn = 2131365517;
        public static final int id_mixed_film_card_director_tv = 2131365518;
        public static final int id_mixed_film_card_favorite_normal_layout = 2131365519;
        public static final int id_mixed_film_card_favorite_pioneer_layout = 2131365520;
        public static final int id_mixed_film_card_name = 2131365521;
        public static final int id_mixed_film_none_score_tv = 2131365522;
        public static final int id_mixed_film_score_count_divider = 2131365523;
        public static final int id_mixed_film_score_count_tv = 2131365524;
        public static final int id_mixed_film_score_layout = 2131365525;
        public static final int id_mixed_film_score_ph_tv = 2131365526;
        public static final int id_mixed_film_score_tv = 2131365527;
        public static final int id_mixed_film_score_want_layout = 2131365528;
        public static final int id_mixed_film_time_2_show_tv = 2131365529;
        public static final int id_mixed_film_want_count_divider = 2131365530;
        public static final int id_mixed_film_want_count_ph_tv = 2131365531;
        public static final int id_mixed_film_want_count_post_tv = 2131365532;
        public static final int id_mixed_film_want_count_tv = 2131365533;
        public static final int id_mixed_film_want_layout = 2131365534;
        public static final int id_mixed_score_count_divider = 2131365535;
        public static final int id_module_data = 2131365536;
        /**
         * This is a blank final. After it the numbering jumps from 2131365536 to 2131365583, so no
         * value here can be guessed from the field above it.
         */
        public static final int id_nine_grid_child_tag;
        public static final int id_note_lb_tag = 2131365583;
        public static final int id_notice_close_btn = 2131365584;
        public static final int id_notice_list = 2131365585;
        public static final int id_notice_title = 2131365586;
        /**
         * The id_pcd_* fields are all blank finals, so the constant-inlining and switch-label rules
         * above do not apply to them.
         */
        public static final int id_pcd_activity_action;
        public static final int id_pcd_activity_action2;
        public static final int id_pcd_activity_close;
        public static final int id_pcd_activity_img;
        public static final int id_pcd_activity_text;
        public static final int id_pcd_activity_user_head;
        public static final int id_pcd_activity_user_name;
        public static final int id_pcd_dialog_body;
        public static final int id_pcd_user_layout;
        /**
         * The numbering skips ahead again here and at the next lines (2131365596, then 2131365609,
         * then 2131365614). Neighbouring fields are not guaranteed to be one apart.
         */
        public static final int id_price_extend_left_layout = 2131365596;
        public static final int id_project_price_layout = 2131365609;
        public static final int id_project_status_tv = 2131365610;
        public static final int id_project_status_tv_layout = 2131365611;
        public static final int id_right_btn_Layout = 2131365614;
        public static final int id_script_shop = 2131365634;
        public static final int id_script_shop_address_tv = 2131365635;
        public static final int id_script_shop_distance_tv = 2131365636;
        public static final int id_script_shop_line = 2131365637;
        public static final int id_script_shop_pic = 2131365638;
        public static final int id_script_shop_score_tv = 2131365639;
        public static final int id_script_shop_score_view = 2131365640;
        public static final int id_script_shop_tag = 2131365641;
        public static final int id_script_shop_title_tv = 2131365642;
        public static final int id_script_shop_tuan_auth_icon = 2131365643;
        public static final int id_script_shop_tuan_count_tv = 2131365644;
        public static final int id_script_shop_tuan_desc_tv = 2131365645;
        public static final int id_script_shop_tuan_layout = 2131365646;
        public static final int id_script_shop_tuan_price_tag = 2131365647;
        public static final int id_script_shop_tuan_price_tv = 2131365648;
        /**
         * This run of id_sku_* fields has no initializers. Only id_sku_splice_bottom_buy_layout and
         * the two join_ticket_count pre/suffix fields inside it carry literal constants.
         */
        public static final int id_sku_bottom_bar_action_content;
        public static final int id_sku_bottom_bar_container;
        public static final int id_sku_main_content_layout;
        public static final int id_sku_splice_bottom_buy_layout = 2131365652;
        public static final int id_sku_splice_bottom_go_buy_layout;
        public static final int id_sku_splice_bottom_go_buy_tip;
        public static final int id_sku_splice_bottom_go_buy_tv;
        public static final int id_sku_splice_bottom_layout;
        public static final int id_sku_splice_bottom_left_action_layout;
        public static final int id_sku_splice_bottom_left_action_tv;
        public static final int id_sku_splice_bottom_left_tip_tv;
        public static final int id_sku_splice_bottom_right_action_layout;
        public static final int id_sku_splice_bottom_right_action_tv;
        public static final int id_sku_splice_bottom_right_tip_tv;
        public static final int id_sku_splice_bottom_tip_color_chip;
        public static final int id_sku_splice_bottom_tip_layout;
        public static final int id_sku_splice_bottom_tip_tv;
        public static final int id_sku_splice_buy_now_content_view;
        public static final int id_sku_splice_cut_line_price_tv;
        public static final int id_sku_splice_join_fast_tip_tv;
        public static final int id_sku_splice_join_shortcut_bg_img;
        public static final int id_sku_splice_join_shortcut_layout;
        public static final int id_sku_splice_join_team_flipper;
        public static final int id_sku_splice_join_ticket_count;
        /**
         * This field and the next are compile-time constants in the middle of a blank-final run. Only
         * these two of the join ticket count group can appear as switch case labels.
         */
        public static final int id_sku_splice_join_ticket_count_pre = 2131365673;
        public static final int id_sku_splice_join_ticket_count_suffix = 2131365674;
        /**
         * The run returns to blank finals from here through id_sku_start_splice_state_view.
         */
        public static final int id_sku_splice_join_top_hot_area;
        public static final int id_sku_splice_need_join_count_block;
        public static final int id_sku_splice_open_join_list;
        public static final int id_sku_splice_pop_close;
        public static final int id_sku_splice_pop_layer_close;
        public static final int id_sku_splice_pop_teams_recyclerview;
        public static final int id_sku_splice_pop_title;
        public static final int id_sku_splice_pop_top_flipper_view;
        public static final int id_sku_splice_pop_top_layout;
        public static final int id_sku_splice_pop_top_star_img;
        public static final int id_sku_splice_price_tv;
        public static final int id_sku_splice_team_action_btn;
        public static final int id_sku_splice_team_head_v;
        public static final int id_sku_splice_team_timer_down;
        public static final int id_sku_start_splice_content_view;
        public static final int id_sku_start_splice_state_view;
        /**
         * Literal constants resume here. 2131365691 follows the last assigned value above, 2131365674,
         * with a gap.
         */
        public static final int id_sm_score_ext_ui = 2131365691;
        public static final int id_sm_shop_addr = 2131365692;
        public static final int id_sm_shop_auth = 2131365693;
        public static final int id_sm_shop_call_ui = 2131365694;
        public static final int id_sm_shop_entrance_arrow = 2131365695;
        public static final int id_sm_shop_ext_info = 2131365696;
        public static final int id_sm_shop_ext_status = 2131365697;
        public static final int id_sm_shop_info_entrance = 2131365698;
        public static final int id_sm_shop_loc_distance = 2131365699;
        public static final int id_sm_shop_loc_ui = 2131365700;
        public static final int id_sm_shop_name = 2131365701;
        public static final int id_sm_shop_open_evaluate_btn = 2131365702;
        public static final int id_sm_shop_price_and_count = 2131365703;
        public static final int id_sm_shop_score_star_ui = 2131365704;
        public static final int id_sm_shop_score_tv = 2131365705;
        public static final int id_sm_shop_star_view = 2131365706;
        public static final int id_sm_shop_tag_flex2 = 2131365707;
        public static final int id_sm_venue_fans_show_count = 2131365708;
        public static final int id_sm_venue_loc_address = 2131365709;
        public static final int id_sm_venue_loc_distance = 2131365710;
        public static final int id_sm_venue_loc_ui = 2131365711;
        public static final int id_sm_venue_name = 2131365712;
        /**
         * The id_splice_* fields are blank finals except id_splice_layout_price_detail, which holds
         * 2131365719.
         */
        public static final int id_splice_bottom_bar_layout;
        public static final int id_splice_bottom_buy_container;
        public static final int id_splice_bottom_pop_layer_style_container;
        public static final int id_splice_bottom_price_tv;
        public static final int id_splice_bottom_price_tv_pioneer;
        public static final int id_splice_fragment_container;
        /**
         * This is the only literal constant in the id_splice_* group, so it is the only member usable
         * as a case label.
         */
        public static final int id_splice_layout_price_detail = 2131365719;
        public static final int id_splice_new_enable_join_open_state_layout;
        public static final int id_splice_new_enable_join_tip_tv;
        public static final int id_splice_new_enable_join_title;
        public static final int id_splice_new_enable_join_tv;
        public static final int id_splice_price_cut_line;
        public static final int id_splice_price_detail_arrow;
        public static final int id_splice_price_detail_promotion_tip;
        public static final int id_splice_price_discount_tag;
        public static final int id_splice_price_left_layout;
        public static final int id_splice_price_prefix;
        public static final int id_splice_price_prefix_pioneer;
        public static final int id_splice_price_sell_out_tv;
        public static final int id_splice_price_ticket_count;
        public static final int id_splice_price_tv;
        public static final int id_splice_ticket_limit_tip;
        public static final int id_splice_ticket_limit_title;
        public static final int id_splice_ticket_select_num_jia;
        public static final int id_splice_ticket_select_num_jian;
        public static final int id_splice_ticket_select_num_layout;
        public static final int id_splice_ticket_select_num_tv;
        public static final int id_start_splice_price_flex;
        public static final int id_start_splice_top_title;
        /**
         * Constants resume at 2131365742 and rise by one through id_tv_project_want_tv at 2131365750.
         */
        public static final int id_tetris_rank_empty_layout = 2131365742;
        public static final int id_this_is_one_guide_point = 2131365743;
        public static final int id_time_line_layout = 2131365744;
        public static final int id_tv_project_rank = 2131365745;
        public static final int id_tv_project_rank_mark = 2131365746;
        public static final int id_tv_project_score_postfix = 2131365747;
        public static final int id_tv_project_score_tv = 2131365748;
        public static final int id_tv_project_want_postfix = 2131365749;
        public static final int id_tv_project_want_tv = 2131365750;
        /**
         * The id_tv_reason* and id_user_extra_* fields are blank finals. The two id_user_publish_*
         * fields after them are constants again.
         */
        public static final int id_tv_reasondiv;
        public static final int id_tv_reasonicon;
        public static final int id_tv_reasonstr;
        public static final int id_user_extra_tabs;
        public static final int id_user_extra_title_bar;
        public static final int id_user_extra_view_pager;
        public static final int id_user_publish_btn = 2131365758;
        public static final int id_user_publish_name = 2131365759;
        /**
         * These names lack the id_ prefix but live in the same class. Their values continue the rising
         * sequence, skipping 2131365760.
         */
        public static final int ifRoom = 2131365761;
        public static final int if_already_choose = 2131365762;
        public static final int if_already_choose2 = 2131365763;
        public static final int if_notice = 2131365764;
        public static final int ift_home_remind_machine_tip = 2131365765;
        public static final int ift_home_remind_ticket_tip = 2131365766;
        public static final int ift_union_check = 2131365767;
        public static final int ignore = 2131365768;
        public static final int ignoreRequest = 2131365769;
        public static final int im_calender_place_holder = 2131365774;
        public static final int im_calender_sub_title = 2131365775;
        public static final int im_group_avatar_bottom_container = 2131365777;
        /**
         * The field image is a blank final. The image_* fields after it alternate between literal
         * constants and blank finals, so check each one before using it in a switch.
         */
        public static final int image;
        public static final int image_bg = 2131365792;
        public static final int image_button = 2131365793;
        public static final int image_choice = 2131365794;
        public static final int image_count;
        public static final int image_count_lay;
        public static final int image_icon_arrow = 2131365801;
        public static final int image_indicator = 2131365802;
        public static final int image_item = 2131365803;
        public static final int image_item2 = 2131365804;
        public static final int image_item3 = 2131365805;
        public static final int image_item_bg = 2131365806;
        /**
         * image_lay is a blank final. image_line resumes the constants at 2131365808.
         */
        public static final int image_lay;
        public static final int image_line = 2131365808;
        public static final int image_tag = 2131365812;
        public static final int image_tag_view = 2131365813;
        /**
         * This block holds values below the one on the first field in the class (2131365308 against
         * 2131365450), yet it is declared last. Declaration order has no effect on the values or on
         * when they become available, because each one is a literal constant.
         */
        public static final int id_bricks_banner_super_img3 = 2131365308;
        public static final int id_bricks_banner_super_img_bg = 2131365309;
        public static final int id_bricks_banner_super_text1 = 2131365310;
        public static final int id_bricks_banner_super_text2 = 2131365311;
        public static final int id_bricks_banner_super_text3 = 2131365312;
        public static final int id_bricks_calendar_day_flip = 2131365314;
        public static final int id_bricks_calendar_desc = 2131365315;
        public static final int id_bricks_calendar_month_flip = 2131365316;
        public static final int id_bricks_calendar_week = 2131365317;
        public static final int id_bricks_calendar_week_first = 2131365318;
        public static final int id_bricks_ci_copy = 2131365319;
        public static final int id_bricks_ci_info = 2131365320;
        public static final int id_bricks_coq_tv = 2131365321;
        public static final int id_bricks_cor_rule_img = 2131365322;
        public static final int id_bricks_cor_rule_tv = 2131365323;
        public static final int id_bricks_cq_all_btn = 2131365324;
        public static final int id_bricks_cq_questions_flex = 2131365325;
        public static final int id_bricks_csr_rule_flex = 2131365326;
        /**
         * The name of this field is used exactly as written. Its value, 2131365327, follows the
         * week_first field at 2131365318 only after the fields in between.
         */
        public static final int id_bricks_datid_bricks_calendar_week_second = 2131365327;
        public static final int id_bricks_day_num_first = 2131365328;
        public static final int id_bricks_day_num_second = 2131365329;
        public static final int id_bricks_horizontal_head_linear = 2131365330;
        public static final int id_bricks_horizontal_head_scroll = 2131365331;
        public static final int id_bricks_horizontal_head_title = 2131365332;
        public static final int id_bricks_horizontal_head_top_title = 2131365333;
        public static final int id_bricks_ip_city_container = 2131365334;
        public static final int id_bricks_ip_city_left_img = 2131365335;
        public static final int id_bricks_ip_city_list = 2131365336;
        public static final int id_bricks_ip_main_recycler = 2131365337;
        public static final int id_bricks_ip_wish_city_name = 2131365338;
        public static final int id_bricks_ip_wish_city_right_arrow = 2131365339;
        public static final int id_bricks_ip_wish_city_status = 2131365340;
        public static final int id_bricks_ip_wish_city_want_status = 2131365341;
        public static final int id_bricks_ip_wish_city_wish_status = 2131365342;
        public static final int id_bricks_ip_wish_success_lottie = 2131365343;
        public static final int id_bricks_item_tag_desc_tv = 2131365344;
        public static final int id_bricks_item_tag_name_tv = 2131365345;
        public static final int id_bricks_month_num_first = 2131365346;
        public static final int id_bricks_month_num_second = 2131365347;
        public static final int id_bricks_more_city_tv = 2131365348;
        public static final int id_bricks_nested_banner_view = 2131365349;
        public static final int id_bricks_one_shop_tag = 2131365350;
        public static final int id_bricks_reservation_artist_img = 2131365351;
        public static final int id_bricks_reservation_artist_layout = 2131365352;
        public static final int id_bricks_reservation_artist_name = 2131365353;
        public static final int id_bricks_reservation_content_layout = 2131365354;
        public static final int id_bricks_reservation_count = 2131365355;
        public static final int id_bricks_reservation_count_postfix = 2131365356;
        public static final int id_bricks_reservation_price_postfix = 2131365357;
        public static final int id_bricks_reservation_project_name = 2131365358;
        public static final int id_bricks_reservation_project_post_layout = 2131365359;
        public static final int id_bricks_reservation_project_post_view = 2131365360;
        public static final int id_bricks_reservation_project_tag = 2131365361;
        public static final int id_bricks_reservation_rmb_price = 2131365362;
        public static final int id_bricks_reservation_rmb_tag = 2131365363;
        public static final int id_bricks_reservation_tag = 2131365364;
        public static final int id_bricks_reservation_x = 2131365365;
        /**
         * The numbering jumps from 2131365365 to 2131365383 here. The id_bricks_time_* run then rises
         * by one, apart from id_bricks_time_sec and id_bricks_time_start_sale, which sit at 2131365391
         * and 2131365392.
         */
        public static final int id_bricks_time_day = 2131365383;
        public static final int id_bricks_time_day_mark = 2131365384;
        public static final int id_bricks_time_hour = 2131365385;
        public static final int id_bricks_time_hour_label = 2131365386;
        public static final int id_bricks_time_layout = 2131365387;
        public static final int id_bricks_time_min = 2131365388;
        public static final int id_bricks_time_min_label = 2131365389;
        public static final int id_bricks_time_pre_icon = 2131365390;
        public static final int id_bricks_time_sec = 2131365391;
        public static final int id_bricks_time_start_sale = 2131365392;
        /**
         * Another gap here, from 2131365392 to 2131365395. The id_bricks_venue_* run rises by one
         * through id_bricks_venue_vip_tag at 2131365410.
         */
        public static final int id_bricks_venue_count_container = 2131365395;
        public static final int id_bricks_venue_distance_image = 2131365396;
        public static final int id_bricks_venue_distance_tag = 2131365397;
        public static final int id_bricks_venue_fans_count = 2131365398;
        public static final int id_bricks_venue_fans_count_unit = 2131365399;
        public static final int id_bricks_venue_follow = 2131365400;
        public static final int id_bricks_venue_gap = 2131365401;
        public static final int id_bricks_venue_items_count = 2131365402;
        public static final int id_bricks_venue_items_count_unit = 2131365403;
        public static final int id_bricks_venue_location = 2131365404;
        public static final int id_bricks_venue_location_container = 2131365405;
        public static final int id_bricks_venue_location_distance = 2131365406;
        public static final int id_bricks_venue_name = 2131365407;
        public static final int id_bricks_venue_name_container = 2131365408;
        public static final int id_bricks_venue_service_container = 2131365409;
        public static final int id_bricks_venue_vip_tag = 2131365410;
        public static final int id_bricks_wish_full_container = 2131365411;
        public static final int id_bricks_wish_head_img = 2131365412;
        public static final int id_bricks_wish_head_mask = 2131365413;
        public static final int id_bricks_wish_head_shining = 2131365414;
        public static final int id_bricks_wish_name_tv = 2131365415;
        public static final int id_bricks_wish_right_action = 2131365416;
        public static final int id_bricks_wish_right_tv = 2131365417;
        public static final int id_bricks_wish_top_right_tag = 2131365418;
        public static final int id_bricks_wish_top_title = 2131365419;
        public static final int id_btr_city_icon = 2131365420;
        public static final int id_btr_city_name = 2131365421;
        public static final int id_common_sheet_dialog_h_ratio_layout = 2131365422;
        public static final int id_common_sheet_h_ratio_layout = 2131365423;
        public static final int id_common_sheet_top_empty = 2131365424;
        public static final int id_container_order_detail = 2131365425;
        public static final int id_day_top_date = 2131365426;
        public static final int id_day_top_tip = 2131365427;
        /**
         * The numbering jumps from 2131365427 to 2131365432. The id_demo_* and
         * id_dialog_taobao_bind_auth_* fields follow on without further gaps.
         */
        public static final int id_demo_add_1 = 2131365432;
        public static final int id_demo_add_5 = 2131365433;
        public static final int id_demo_content_recycler = 2131365434;
        public static final int id_demo_remove_1 = 2131365435;
        public static final int id_demo_remove_all = 2131365436;
        public static final int id_demo_sheet_coordinator = 2131365437;
        public static final int id_dialog_taobao_bind_auth_agree = 2131365438;
        public static final int id_dialog_taobao_bind_auth_cancel = 2131365439;
        public static final int id_dialog_taobao_bind_auth_check_tv = 2131365440;
        public static final int id_dialog_taobao_bind_auth_confirm = 2131365441;
        public static final int id_dialog_taobao_bind_auth_layout = 2131365442;
        public static final int id_dialog_taobao_bind_auth_protocol = 2131365443;
        /**
         * The id_dialog_want_* fields are blank finals. Like the other fields without initializers,
         * they are read at run time and cannot be case labels.
         */
        public static final int id_dialog_want_btn_subtitle;
        public static final int id_dialog_want_btn_title;
        public static final int id_dialog_want_btn_tv;
        public static final int id_dialog_want_close_btn;
        public static final int id_dialog_want_lottie;
        public static final int id_dialog_want_lottie_top;

        /*
         * Holds view resource identifier constants, covering the names from "timerTV2"
         * through "tv_project_dis_pioneer".
         */

        /**
         * Fields declared without an initializer, like this one, must each be assigned exactly once
         * before class initialization finishes. They are not compile-time constants, so other classes
         * read them from this class at run time instead of copying the number in. They also cannot
         * serve as case labels in a switch statement.
         */
        public static final int tips;
        public static final int title;
        public static final int title_bar_space;
        public static final int title_back_btn;
        public static final int title_bg_layout;
        public static final int title_container;

        /**
         * The names from here through trip_desc_float_viewtv also fall alphabetically inside the range
         * covered by the block below. Keeping them apart only groups the uninitialized fields and has
         * no effect on their values.
         */
        public static final int title_lay;
        public static final int title_layout;
        public static final int title_tv;
        public static final int toast_lottie_view_v2;
        public static final int toast_message;
        public static final int toast_sub_title_v2;
        public static final int toast_title;
        public static final int toast_title_v2;
        public static final int tm_vip_top_layout;
        /**
         * Each name here is its own field even where spellings are close. Picking the wrong one refers
         * to a different view id.
         */
        public static final int top_bar_wantsee_tip_close;
        public static final int top_score_layout;
        public static final int top_score_layout_div;
        public static final int top_score_layout_left;
        /**
         * top_score_layoutdiv and top_score_layout_div are separate fields. Swapping one for the other
         * changes which id is used.
         */
        public static final int top_score_layoutdiv;
        public static final int top_status_bar_space;
        public static final int top_tag;
        public static final int trip_desc_float_view;
        /**
         * trip_desc_float_viewtv is a field separate from trip_desc_float_view, not an alias of it.
         */
        public static final int trip_desc_float_viewtv;

        /**
         * Fields with a literal initializer are compile-time constants, and javac copies their values
         * into every class that reads them. If a number here is edited, classes compiled against the
         * old number keep using it until they are recompiled. These are also the only fields in the
         * class that may appear as switch case labels.
         */
        public static final int timerTV2 = 2131369924;
        public static final int timer_text_view = 2131369930;
        /**
         * tip, tip_content and tip_tv are all separate ids. A name that is a prefix of another does
         * not share or contain its value.
         */
        public static final int tip = 2131369931;
        public static final int tip_content = 2131369933;
        public static final int tip_grade = 2131369934;
        public static final int tip_iv = 2131369936;
        public static final int tip_message_container = 2131369939;
        public static final int tip_message_container_ll = 2131369940;
        public static final int tip_message_num_tv = 2131369941;
        public static final int tip_right_arrow = 2131369943;
        public static final int tip_right_button = 2131369944;
        public static final int tip_tv = 2131369946;
        public static final int tip_view = 2131369947;
        public static final int tip_wheel_container = 2131369948;
        public static final int tip_zone = 2131369949;
        /**
         * tips1 through tips4 hold four consecutive values, 2131369951 to 2131369954. Code that loops
         * over them by adding an offset to tips1 relies on that spacing. By contrast, tips itself is
         * uninitialized and does not fit this sequence.
         */
        public static final int tips1 = 2131369951;
        public static final int tips2 = 2131369952;
        public static final int tips3 = 2131369953;
        public static final int tips4 = 2131369954;
        public static final int tips_container = 2131369955;
        public static final int tips_right_btn = 2131369956;
        public static final int tips_text = 2131369957;
        public static final int titleDividerNoCustom = 2131369961;
        public static final int titlePreIcon = 2131369962;
        public static final int titleTxt = 2131369965;
        public static final int title_bar = 2131369968;
        public static final int title_bar_city = 2131369971;
        public static final int title_bar_city_arrow = 2131369972;
        public static final int title_bar_city_block = 2131369973;
        public static final int title_bar_city_divider = 2131369974;
        public static final int title_bg = 2131370001;
        public static final int title_filter = 2131370005;
        public static final int title_image = 2131370006;
        public static final int title_line = 2131370010;
        public static final int title_mask_view = 2131370011;
        public static final int title_more_rank_btn = 2131370012;
        public static final int title_navbar_report = 2131370014;
        public static final int title_navbar_title = 2131370016;
        public static final int title_right_image = 2131370017;
        public static final int title_share_btn = 2131370019;
        public static final int title_template = 2131370020;
        public static final int title_tv_block = 2131370023;
        public static final int title_tv_block_filter = 2131370024;
        public static final int title_txt = 2131370025;
        public static final int title_v2 = 2131370026;
        public static final int title_wannasee_btn = 2131370027;
        public static final int title_zone = 2131370028;
        public static final int titlebar = 2131370029;
        public static final int titlebar_button = 2131370030;
        public static final int titlebar_button_inner = 2131370031;
        public static final int titlebar_image = 2131370032;
        public static final int titlebar_left_btn = 2131370034;
        public static final int titlebar_left_btn2 = 2131370035;
        public static final int titlebar_left_container = 2131370036;
        public static final int titlebar_right_btn = 2131370037;
        public static final int titlebar_right_btn2 = 2131370038;
        public static final int titlebar_right_btn3 = 2131370039;
        public static final int titlebar_title = 2131370040;
        public static final int titlebar_title_container = 2131370041;
        /**
         * titlr_container is a field name in its own right, and titlebar_title_container (2131370041)
         * is a different id.
         */
        public static final int titlr_container = 2131370042;
        /**
         * Every value here is a positive int below Integer.MAX_VALUE (2147483647). A signed comparison
         * therefore orders the values the same way as an unsigned one.
         */
        public static final int tm_view_id_fast_click = 2131370052;
        public static final int toast_custom_iv = 2131370059;
        public static final int toast_custom_tv = 2131370060;
        public static final int toast_lottie_view = 2131370061;
        public static final int toolbar = 2131370068;
        public static final int top = 2131370069;
        public static final int topPanel = 2131370074;
        public static final int top_area = 2131370077;
        public static final int top_bg_image = 2131370079;
        public static final int top_divider = 2131370081;
        public static final int top_msg_txt = 2131370088;
        public static final int top_space = 2131370093;
        public static final int topic_icon = 2131370111;
        public static final int topic_image = 2131370112;
        public static final int total_price = 2131370121;
        public static final int touch_outside = 2131370124;
        public static final int tour_city_center_container = 2131370125;
        public static final int tour_city_top_container = 2131370131;
        public static final int tour_city_view_bg_center = 2131370132;
        public static final int tour_more_arrow = 2131370133;
        public static final int tour_more_info = 2131370134;
        public static final int tour_more_line = 2131370135;
        public static final int tour_more_title = 2131370136;
        public static final int tour_project_container = 2131370137;
        public static final int tour_recyclerView = 2131370138;
        public static final int tour_space = 2131370139;
        public static final int tourism_btn_name = 2131370140;
        public static final int tourism_line_address_name = 2131370141;
        public static final int tourism_line_distance = 2131370142;
        public static final int tourism_line_distance_layout = 2131370143;
        public static final int tourism_line_distance_line = 2131370144;
        public static final int tourism_line_gap = 2131370145;
        public static final int tourism_line_name = 2131370146;
        public static final int tourism_line_performance_layout = 2131370147;
        public static final int tourism_line_performance_name = 2131370148;
        public static final int tourism_line_performance_price_default = 2131370149;
        public static final int tourism_line_performance_price_view = 2131370150;
        public static final int tourism_line_performance_tag = 2131370151;
        public static final int tourism_line_performance_type = 2131370152;
        public static final int tourism_line_pic = 2131370153;
        public static final int tourism_line_price_default = 2131370154;
        public static final int tourism_line_price_label_ticket = 2131370155;
        public static final int tourism_line_price_layout = 2131370156;
        public static final int tourism_line_price_view = 2131370157;
        public static final int tourism_line_promotion_tag1 = 2131370158;
        public static final int tourism_line_promotion_tag1_divider = 2131370159;
        public static final int tourism_line_promotion_tag2 = 2131370160;
        public static final int tourism_line_promotion_tag2_divider = 2131370161;
        public static final int tourism_line_promotion_tag3 = 2131370162;
        public static final int tourism_line_show_tag = 2131370163;
        public static final int tourism_line_show_tag_card = 2131370164;
        public static final int tourism_line_tag = 2131370165;
        public static final int tourism_line_type = 2131370166;
        public static final int tourism_line_type_pioneer = 2131370167;
        public static final int tourism_spots_icon = 2131370168;
        public static final int tourism_spots_layout = 2131370169;
        public static final int tourism_spots_name = 2131370170;
        public static final int tourism_spots_price_promotion = 2131370171;
        public static final int tourism_spots_price_root_layout = 2131370172;
        public static final int tourism_spots_price_view = 2131370173;
        public static final int tourism_spots_tab_background = 2131370174;
        public static final int tourism_spots_tag = 2131370175;
        public static final int tourism_tab_jiantou = 2131370176;
        public static final int tourism_tab_name_pic = 2131370177;
        public static final int tourism_tab_name_text = 2131370178;
        public static final int tpp_remark = 2131370184;
        public static final int tpp_remark_divider = 2131370185;
        public static final int tpp_third_party = 2131370186;
        public static final int track_pick_btn = 2131370187;
        public static final int track_result = 2131370188;
        public static final int tracker_frameLayout = 2131370189;
        public static final int tracker_frameLayout2 = 2131370190;
        public static final int trade_add_address_title_main_tv = 2131370192;
        public static final int transition_current_scene = 2131370217;
        public static final int transition_layout_save = 2131370218;
        public static final int transition_position = 2131370219;
        public static final int transition_scene_layoutid_cache = 2131370220;
        public static final int transition_transform = 2131370221;
        public static final int triangle = 2131370223;
        public static final int trip_desc_float_arrow = 2131370224;
        public static final int trip_desc_float_title = 2131370225;
        /**
         * tv (2131370232) sorts ahead of every longer name that begins with "tv", so its value is
         * lower than all of theirs.
         */
        public static final int tv = 2131370232;
        public static final int tvSearchTag = 2131370237;
        public static final int tvTextShadowLeft = 2131370239;
        public static final int tvTextShadowRight = 2131370240;
        public static final int tvUpdatePercent = 2131370242;
        /**
         * tv_88Vip sorts before tv_action because the digit '8' comes before the letter 'a'. This
         * explains why 2131370243 is lower than 2131370244.
         */
        public static final int tv_88Vip = 2131370243;
        public static final int tv_action = 2131370244;
        public static final int tv_action_btn = 2131370245;
        /**
         * This uninitialized field sits between tv_action_btn (2131370245) and tv_address_des
         * (2131370253), but its place in the list does not fix its value.
         */
        public static final int tv_add_main;
        public static final int tv_address;
        public static final int tv_address_des = 2131370253;
        public static final int tv_address_freight_title;
        public static final int tv_address_title;
        public static final int tv_agree_mcard_protocol = 2131370258;
        public static final int tv_album_common_footer = 2131370260;
        public static final int tv_amount = 2131370262;
        public static final int tv_arrow = 2131370264;
        public static final int tv_article_magic_comment_nickname = 2131370267;
        public static final int tv_article_magic_comment_remark = 2131370268;
        public static final int tv_article_magic_comment_remark_title = 2131370269;
        public static final int tv_article_magic_date_title = 2131370270;
        public static final int tv_article_magic_mark_title = 2131370271;
        public static final int tv_article_more_magic_tip = 2131370272;
        public static final int tv_article_video_duration = 2131370273;
        public static final int tv_artistName = 2131370274;
        public static final int tv_author = 2131370278;
        public static final int tv_begin_time = 2131370283;
        public static final int tv_best_price_info = 2131370284;
        public static final int tv_block_card_select_name = 2131370289;
        /**
         * These four uninitialized bottom tip fields are distinct from one another.
         * tv_bottom_discount_tip_tag and tv_bottom_discount_tip_taggray are separate ids.
         */
        public static final int tv_bottom_buy_tip;
        public static final int tv_bottom_discount_tip;
        public static final int tv_bottom_discount_tip_tag;
        public static final int tv_bottom_discount_tip_taggray;
        public static final int tv_broadcast = 2131370298;
        public static final int tv_bubble_hint = 2131370299;
        public static final int tv_buy = 2131370303;
        public static final int tv_calendar_month = 2131370305;
        /**
         * tv_cancel is uninitialized, while tv_cancel_action next to it is a constant (2131370307).
         * The two are read in different ways, as described for the uninitialized fields at the top of
         * the class.
         */
        public static final int tv_cancel;
        public static final int tv_cancel_action = 2131370307;
        public static final int tv_card_desc = 2131370308;
        public static final int tv_card_num_data;
        public static final int tv_card_num_tips;
        public static final int tv_card_type_data;
        public static final int tv_card_type_tip;
        public static final int tv_channel_brand_venue_name = 2131370314;
        public static final int tv_check = 2131370316;
        public static final int tv_cinema_name = 2131370319;
        public static final int tv_city = 2131370320;
        public static final int tv_close = 2131370321;
        public static final int tv_collapsedIcon = 2131370324;
        public static final int tv_colon1 = 2131370325;
        public static final int tv_colon2 = 2131370326;
        public static final int tv_colon3 = 2131370327;
        public static final int tv_comment_action = 2131370331;
        public static final int tv_comment_des = 2131370334;
        public static final int tv_confirm = 2131370348;
        public static final int tv_content;
        public static final int tv_content_tag = 2131370351;
        public static final int tv_corner_desc = 2131370353;
        public static final int tv_cost = 2131370354;
        /**
         * tv_cost and tv_cost2 have adjacent values, 2131370354 and 2131370355. The same holds for
         * tv_desc1/tv_desc2, tv_line1/tv_line2 and tv_price_save/tv_price_save2.
         */
        public static final int tv_cost2 = 2131370355;
        public static final int tv_cost_coin = 2131370356;
        public static final int tv_cost_coin_img = 2131370357;
        public static final int tv_cost_coin_text = 2131370358;
        public static final int tv_cost_pre = 2131370359;
        public static final int tv_coupon_desc = 2131370375;
        public static final int tv_coupon_detail = 2131370376;
        public static final int tv_coupon_divider = 2131370377;
        public static final int tv_coupon_expired = 2131370378;
        public static final int tv_coupon_list_block = 2131370382;
        public static final int tv_coupon_member_lucky_des = 2131370383;
        public static final int tv_coupon_name = 2131370384;
        public static final int tv_coupon_name_sec = 2131370385;
        public static final int tv_coupon_name_third = 2131370386;
        public static final int tv_coupon_origin_price = 2131370387;
        public static final int tv_coupon_reduce_name = 2131370390;
        public static final int tv_coupon_select = 2131370391;
        public static final int tv_coupon_status = 2131370392;
        public static final int tv_coupon_sum = 2131370393;
        public static final int tv_coupon_tip_arrow;
        public static final int tv_coupon_tip_des;
        public static final int tv_coupon_tips = 2131370396;
        public static final int tv_date;
        public static final int tv_date_tip;
        public static final int tv_date_title;
        public static final int tv_day;
        public static final int tv_day_tag = 2131370405;
        public static final int tv_day_tag_holiday = 2131370406;
        public static final int tv_delete;
        public static final int tv_des;
        public static final int tv_desc;
        public static final int tv_desc1 = 2131370411;
        public static final int tv_desc2 = 2131370412;
        public static final int tv_desc_num = 2131370414;
        public static final int tv_desc_suffix = 2131370415;
        public static final int tv_describe = 2131370416;
        public static final int tv_detail_price;
        public static final int tv_detail_title;
        public static final int tv_dianying = 2131370422;
        public static final int tv_discount = 2131370425;
        public static final int tv_discount_base_score = 2131370426;
        public static final int tv_discount_des;
        public static final int tv_discount_hint_label = 2131370428;
        public static final int tv_discount_score = 2131370429;
        public static final int tv_discount_seat_desc = 2131370430;
        public static final int tv_discount_stock = 2131370431;
        public static final int tv_discount_user_integral = 2131370433;
        public static final int tv_distance = 2131370436;
        public static final int tv_dm_name;
        public static final int tv_dm_tag_1;
        public static final int tv_dm_tag_2;
        public static final int tv_dna_similarity = 2131370440;
        public static final int tv_draw = 2131370443;
        public static final int tv_draw_btn = 2131370444;
        public static final int tv_draw_hint = 2131370445;
        public static final int tv_duration = 2131370446;
        public static final int tv_electronic_des = 2131370454;
        public static final int tv_electronic_right = 2131370455;
        public static final int tv_electronic_title = 2131370456;
        public static final int tv_electronic_view = 2131370457;
        public static final int tv_empty_content = 2131370458;
        public static final int tv_end_time = 2131370459;
        public static final int tv_equity_subtitle = 2131370462;
        public static final int tv_equity_title = 2131370463;
        public static final int tv_error_info = 2131370464;
        public static final int tv_exchange_btn = 2131370466;
        public static final int tv_explain = 2131370469;
        public static final int tv_ext_btn = 2131370470;
        public static final int tv_feed_card_tag = 2131370473;
        public static final int tv_feed_title = 2131370485;
        public static final int tv_festival_price = 2131370486;
        public static final int tv_film_msg = 2131370499;
        public static final int tv_film_name = 2131370500;
        public static final int tv_film_profile_item_image = 2131370502;
        public static final int tv_film_profile_item_main_title = 2131370503;
        public static final int tv_film_profile_item_sub_icon = 2131370504;
        public static final int tv_film_profile_item_sub_title = 2131370505;
        public static final int tv_finish = 2131370513;
        public static final int tv_finish_exchange = 2131370514;
        public static final int tv_finish_small = 2131370515;
        public static final int tv_first = 2131370516;
        public static final int tv_float_right_bottom_view = 2131370517;
        public static final int tv_follow;
        public static final int tv_follow_icon = 2131370522;
        public static final int tv_freight;
        public static final int tv_freight_label;
        public static final int tv_fresh_location = 2131370531;
        public static final int tv_gray_circle = 2131370537;
        public static final int tv_happy_coin_num = 2131370540;
        public static final int tv_has_watched = 2131370542;
        public static final int tv_head_modify = 2131370543;
        public static final int tv_head_tips = 2131370544;
        public static final int tv_hint = 2131370546;
        public static final int tv_home_remind_egg = 2131370556;
        public static final int tv_home_remind_egg_label = 2131370557;
        public static final int tv_home_remind_machine_tip = 2131370558;
        public static final int tv_home_remind_sale = 2131370559;
        public static final int tv_home_remind_sale_label = 2131370560;
        public static final int tv_home_remind_ticket = 2131370561;
        public static final int tv_home_remind_ticket_label = 2131370562;
        public static final int tv_home_remind_ticket_tip = 2131370563;
        public static final int tv_homepage_performance_more_title = 2131370573;
        public static final int tv_homepage_show_mark = 2131370591;
        public static final int tv_homepage_show_more_count = 2131370592;
        public static final int tv_homepage_show_more_divider = 2131370593;
        public static final int tv_homepage_show_more_title = 2131370594;
        public static final int tv_hour_suffix = 2131370610;
        public static final int tv_hours = 2131370611;
        public static final int tv_icon_arrow = 2131370612;
        public static final int tv_index_info = 2131370620;
        public static final int tv_integral = 2131370622;
        public static final int tv_integral_discount = 2131370623;
        public static final int tv_integral_number;
        public static final int tv_ipvuv = 2131370625;
        public static final int tv_item_choose = 2131370626;
        public static final int tv_item_subtitle = 2131370627;
        public static final int tv_item_title = 2131370628;
        public static final int tv_item_unit = 2131370629;
        public static final int tv_kssj_tip;
        public static final int tv_license = 2131370642;
        public static final int tv_limit_num;
        public static final int tv_limit_num_title;
        public static final int tv_line1 = 2131370645;
        public static final int tv_line2 = 2131370646;
        public static final int tv_ll_member_pro_agree;
        public static final int tv_ll_member_pro_cancel;
        public static final int tv_ll_member_pro_content;
        public static final int tv_loading_des = 2131370650;
        public static final int tv_lottery = 2131370654;
        public static final int tv_magic_comment_content = 2131370656;
        public static final int tv_magic_comment_show_name = 2131370657;
        public static final int tv_magic_comment_shut_flag = 2131370658;
        public static final int tv_main_image_tag = 2131370659;
        public static final int tv_main_image_title = 2131370660;
        public static final int tv_mark;
        public static final int tv_member_auth_checkbox_tip;
        public static final int tv_member_auth_protocol_desc;
        public static final int tv_member_auth_title;
        public static final int tv_milli = 2131370676;
        public static final int tv_min_price = 2131370679;
        public static final int tv_min_price_bv = 2131370680;
        public static final int tv_min_price_fake = 2131370681;
        /**
         * These four min-price ids are consecutive, from 2131370679 to 2131370682. Their order follows
         * the spelling of the names, not any order of the views they refer to.
         */
        public static final int tv_min_price_fake_bv = 2131370682;
        public static final int tv_minute_suffix = 2131370684;
        public static final int tv_minutes = 2131370685;
        public static final int tv_modify = 2131370686;
        public static final int tv_money;
        public static final int tv_money_desc;
        public static final int tv_money_prefix;
        public static final int tv_more = 2131370691;
        public static final int tv_more_arrow = 2131370692;
        public static final int tv_more_title = 2131370696;
        public static final int tv_movie_name = 2131370697;
        public static final int tv_movie_want_remark_left = 2131370701;
        public static final int tv_movie_want_remark_right = 2131370702;
        public static final int tv_msg = 2131370703;
        public static final int tv_multiple_hint = 2131370704;
        public static final int tv_multiple_times = 2131370705;
        public static final int tv_name;
        public static final int tv_name_data;
        public static final int tv_name_des = 2131370709;
        public static final int tv_name_tip;
        public static final int tv_nearby_low_price = 2131370711;
        public static final int tv_nickname = 2131370714;
        public static final int tv_not_enough = 2131370718;
        public static final int tv_not_use_sum = 2131370719;
        public static final int tv_notice = 2131370720;
        public static final int tv_num;
        public static final int tv_num_detail;
        public static final int tv_number = 2131370729;
        public static final int tv_ok = 2131370730;
        public static final int tv_open_location = 2131370732;
        public static final int tv_open_notification;
        public static final int tv_order = 2131370734;
        public static final int tv_order_address_arrow;
        public static final int tv_order_state_des = 2131370748;
        public static final int tv_over_amount = 2131370749;
        public static final int tv_part = 2131370751;
        public static final int tv_pay = 2131370753;
        public static final int tv_pay_action = 2131370754;
        public static final int tv_pay_amount = 2131370755;
        public static final int tv_pay_desc = 2131370756;
        public static final int tv_pay_option_select = 2131370758;
        public static final int tv_pay_status = 2131370760;
        public static final int tv_pay_symbol = 2131370761;
        public static final int tv_pay_title = 2131370763;
        public static final int tv_people_comment;
        public static final int tv_people_tip;
        public static final int tv_perform_changetip;
        public static final int tv_perform_changetip_icon;
        public static final int tv_perform_name;
        public static final int tv_perform_time = 2131370772;
        public static final int tv_perform_time_icon = 2131370773;
        public static final int tv_perform_tip;
        public static final int tv_phone;
        public static final int tv_phone_des = 2131370778;
        public static final int tv_phone_number = 2131370779;
        public static final int tv_positive_tag;
        public static final int tv_poster_show_mark = 2131370787;
        public static final int tv_poster_show_mark_img = 2131370788;
        public static final int tv_preferential_tip;
        public static final int tv_preschedule_mark = 2131370794;
        public static final int tv_price;
        public static final int tv_price_coupon_package = 2131370797;
        public static final int tv_price_limit = 2131370798;
        public static final int tv_price_name;
        public static final int tv_price_normal = 2131370800;
        public static final int tv_price_normal2 = 2131370801;
        public static final int tv_price_num = 2131370802;
        public static final int tv_price_original_extend = 2131370803;
        public static final int tv_price_pre = 2131370804;
        public static final int tv_price_preferential_extend = 2131370805;
        public static final int tv_price_prefix = 2131370806;
        public static final int tv_price_save = 2131370807;
        public static final int tv_price_save2 = 2131370808;
        public static final int tv_price_suf = 2131370809;
        public static final int tv_price_suffix;
        public static final int tv_price_tip;
        public static final int tv_profit_desc = 2131370814;
        public static final int tv_progress_dialog_label = 2131370815;
        public static final int tv_project = 2131370816;
        public static final int tv_project_address_info_block = 2131370817;
        public static final int tv_project_artist_mark = 2131370818;
        public static final int tv_project_city = 2131370819;
        /**
         * tv_project_dis, tv_project_dis_divider and tv_project_dis_pioneer are the last entries,
         * ending at 2131370823. Any name that sorts after tv_project_dis_pioneer falls outside the
         * range this class holds.
         */
        public static final int tv_project_dis = 2131370821;
        public static final int tv_project_dis_divider = 2131370822;
        public static final int tv_project_dis_pioneer = 2131370823;

        /*
         * Maps each view id name to the integer that the compiled resource table gives it. Layouts and
         * code both resolve the same name through these numbers, so a value edited here by hand no longer
         * points at the view its name suggests. In both the field list and the static block below, names
         * run in alphabetical order and values rise with them. Keeping that order makes a misplaced or
         * duplicated value easy to spot.
         */

        /**
         * Each initialized static final int here is a compile-time constant, so javac copies the
         * number into every class that reads it. A changed value reaches those readers only after they
         * are recompiled too.
         */
        public static final int add_address_root_lv = 2131361983;
        public static final int add_contacts_back_icon = 2131361989;
        public static final int add_contacts_cancel_btn = 2131361990;
        public static final int add_contacts_clear_idcard_number_iv = 2131361991;
        public static final int add_contacts_clear_name_iv = 2131361992;
        public static final int add_contacts_confirm_btn = 2131361993;
        public static final int add_contacts_container = 2131361994;
        public static final int add_contacts_id_nationality_btn = 2131361995;
        public static final int add_contacts_id_nationality_title = 2131361997;
        public static final int add_contacts_id_type_btn = 2131361998;
        public static final int add_contacts_id_type_more_btn = 2131361999;
        public static final int add_contacts_idcard_line = 2131362000;
        public static final int add_contacts_idcard_number = 2131362001;
        public static final int add_contacts_idcard_number_text_tv = 2131362002;
        public static final int add_contacts_idtype_list = 2131362003;
        public static final int add_contacts_name = 2131362005;
        public static final int add_contacts_name_text_tv = 2131362006;
        public static final int add_contacts_notice = 2131362007;
        public static final int add_contacts_save_btn = 2131362008;
        public static final int add_contacts_tip = 2131362009;
        public static final int add_contacts_title = 2131362010;
        public static final int add_customer_btn = 2131362014;
        public static final int add_nationality_div = 2131362020;
        public static final int add_nationality_line = 2131362021;
        public static final int address_protocol_checkbox = 2131362039;
        public static final int address_protocol_layout = 2131362040;
        public static final int ant_see_bottombar_tip_bg_img = 2131362312;
        public static final int appbar = 2131362317;
        public static final int area_code_choose_close_tv = 2131362321;
        public static final int area_code_choose_container_fv = 2131362322;
        public static final int area_code_choose_layer_lv = 2131362323;
        public static final int area_code_rlv = 2131362326;
        public static final int area_code_select_ck = 2131362327;
        public static final int area_code_text_name_tv = 2131362328;
        public static final int area_code_top_status_bar_space = 2131362329;
        public static final int attent_view_ipbrand = 2131362441;
        public static final int audience_description = 2131362458;
        public static final int audience_layout = 2131362459;
        public static final int audience_reminder = 2131362460;
        public static final int audience_title = 2131362461;
        public static final int avatar_img = 2131362475;
        public static final int avatar_inner_border = 2131362476;
        public static final int avatar_inner_layout = 2131362477;
        public static final int avatar_out_border = 2131362479;
        public static final int avatar_place_holder = 2131362480;
        public static final int avatar_right_bottom_v_tag = 2131362481;
        public static final int avatar_right_bottom_yy_member_tag = 2131362482;
        public static final int avatar_round_img = 2131362483;
        public static final int back_btn = 2131362485;
        public static final int back_btn_right_container = 2131362486;
        public static final int base_header_left = 2131362524;
        public static final int base_header_title = 2131362526;
        public static final int bg_recommend_new_header = 2131362570;
        public static final int blank_black = 2131362602;
        public static final int bottom = 2131362662;
        public static final int bottom_btn_container_fl = 2131362668;
        public static final int bottom_layout = 2131362677;
        public static final int bottom_tag = 2131362691;
        public static final int brandip_grade_score = 2131362739;
        public static final int brandip_grade_star = 2131362740;
        public static final int brandip_top_imgbg = 2131362741;
        public static final int brandip_top_imgbg_4 = 2131362742;
        public static final int brandip_top_imgbg_bottomshadow = 2131362743;
        public static final int brandip_top_imgbg_cover = 2131362744;
        public static final int brandip_top_item_desc = 2131362746;
        public static final int brandip_top_item_image = 2131362747;
        public static final int brandip_top_item_title = 2131362751;
        public static final int btn_address_submit = 2131362886;
        public static final int btn_buy_bottom_div = 2131362889;
        public static final int btn_buy_bottom_div_line = 2131362890;
        public static final int btn_buy_view = 2131362893;
        public static final int btn_buy_waiting = 2131362894;
        public static final int btn_buy_waiting_tip = 2131362895;
        public static final int btn_close = 2131362899;
        public static final int btn_confirm = 2131362901;
        public static final int btn_exchange = 2131362906;
        public static final int btn_exchange_ext = 2131362907;
        public static final int btn_exchange_ext_with_reminder = 2131362908;
        public static final int btn_exchange_reminder_cancel_submit = 2131362909;
        public static final int btn_exchange_reminder_submit = 2131362910;
        public static final int btn_exchange_with_reminder = 2131362911;
        public static final int btn_go = 2131362913;
        public static final int btn_integral_convert = 2131362918;
        public static final int btn_integral_des = 2131362919;
        public static final int btn_integral_value = 2131362920;
        public static final int btn_open_date = 2131362931;
        public static final int btn_pay = 2131362932;
        public static final int btn_waiting_left1 = 2131362946;
        public static final int btn_waiting_left2 = 2131362947;
        public static final int btn_waiting_right1 = 2131362948;
        public static final int btnbolck_waiting_left = 2131362953;
        public static final int btnbolck_waiting_right = 2131362954;
        public static final int cancel_btn = 2131363010;
        public static final int card = 2131363017;
        public static final int cb_ll_member_auth = 2131363052;
        public static final int cert_info_tag_layout = 2131363065;
        public static final int change_privileged_audience_btn = 2131363071;
        public static final int circle_user_head_icon = 2131363267;
        public static final int cl_exchange = 2131363309;
        public static final int cl_exchange_with_reminder = 2131363310;
        public static final int comment_content = 2131363366;
        public static final int comment_date_city = 2131363369;
        public static final int comment_date_indetail = 2131363370;
        public static final int comment_detail_comment_delete = 2131363371;
        public static final int comment_detail_maincomment_more = 2131363372;
        public static final int comment_has_played_icon = 2131363387;
        public static final int comment_hl_avatar = 2131363389;
        public static final int comment_hl_avatar_anim = 2131363390;
        public static final int comment_hl_content = 2131363391;
        public static final int comment_hl_content_flipper1 = 2131363392;
        public static final int comment_hl_content_flipper2 = 2131363393;
        public static final int comment_hl_content_pics = 2131363394;
        public static final int comment_hl_myavatar = 2131363395;
        public static final int comment_hl_praise_layout = 2131363396;
        public static final int comment_hl_themetitle = 2131363397;
        public static final int comment_hl_title = 2131363398;
        public static final int comment_hl_username = 2131363399;
        public static final int comment_layout = 2131363402;
        public static final int comment_like_layout = 2131363403;
        public static final int comment_like_num = 2131363404;
        public static final int comment_like_numicon = 2131363405;
        public static final int comment_num = 2131363408;
        public static final int comment_num_reply = 2131363409;
        /**
         * This is the last field given a constant initializer. The static block picks up the same
         * ascending run just above this value, at 2131363412, so an id whose name sorts after this one
         * falls in that block with a larger number.
         */
        public static final int comment_praise_layout = 2131363410;

        public static final int comment_reply_content_et;
        public static final int comment_reply_contentll;
        public static final int comment_reply_layout;
        public static final int comment_score;
        public static final int comment_user_name;
        public static final int comment_userinfo_layout;
        public static final int comment_userinfo_view;
        public static final int comment_vip_icon;
        public static final int common_business_add_address_title_left_tv;
        public static final int common_business_add_address_title_lv;
        public static final int common_business_add_address_title_main_tv;
        public static final int common_business_add_address_title_right_tv;
        public static final int common_business_area_code_container_lv;
        public static final int common_business_area_code_tv;
        public static final int common_business_choose_consignee_tv;
        public static final int common_business_city_wheel_view;
        public static final int common_business_clear_consignee_detail_address_iv;
        public static final int common_business_clear_consignee_name_iv;
        public static final int common_business_clear_consignee_phone_iv;
        public static final int common_business_consignee_detail_address_et;
        public static final int common_business_consignee_name_et;
        public static final int common_business_consignee_phone_et;
        public static final int common_business_consignee_region_indicator;
        public static final int common_business_consignee_region_tv;
        public static final int common_business_consignee_street_indicator;
        public static final int common_business_consignee_street_tv;
        public static final int common_business_county_wheel_view;
        public static final int common_business_division_select_cancel_tv;
        public static final int common_business_division_select_completed_tv;
        public static final int common_business_province_wheel_view;
        public static final int common_business_street_select_cancel_tv;
        public static final int common_business_street_select_completed_tv;
        public static final int common_business_street_wheel_view;
        public static final int common_exptext_btn;
        public static final int common_exptext_cover;
        public static final int component_sticky_tab_layout;
        public static final int conditional_rule_current_tag;
        public static final int conditional_rule_des;
        public static final int conditional_rule_single_des;
        public static final int conditional_rule_time;
        public static final int conditional_rule_time_container;
        public static final int conditional_tab_item;
        public static final int conditional_time_excel;
        public static final int confirm_btn;
        public static final int container;
        public static final int container_bg;
        public static final int content;
        public static final int content_bg;
        public static final int content_container;
        public static final int content_detail_publisher_btn;
        public static final int coupon_container;
        public static final int custom_delete;
        public static final int custom_edit;
        public static final int customer_irecyclerview;
        public static final int customer_item_bottom_line;
        public static final int damai_dialog_bottom_space;
        public static final int damai_dialog_btn_line;
        public static final int damai_dialog_btn_top_line;
        public static final int damai_dialog_cancel_btn;
        public static final int damai_dialog_close_btn;
        public static final int damai_dialog_confirm_btn;
        public static final int damai_dialog_content;
        public static final int damai_dialog_tip_content;
        public static final int damai_dialog_title;
        public static final int damai_root_layout;
        public static final int damai_theme_dialog_bottom_space;
        public static final int damai_theme_dialog_cancel_btn;
        public static final int damai_theme_dialog_close_btn;
        public static final int damai_theme_dialog_close_layout;
        public static final int damai_theme_dialog_confirm_btn;
        public static final int damai_theme_dialog_container;
        public static final int damai_theme_dialog_content_container;
        public static final int damai_theme_dialog_content_layout;
        public static final int damai_theme_dialog_content_scroll;
        public static final int damai_theme_dialog_layout;
        public static final int damai_theme_dialog_tip_content;
        public static final int damai_theme_dialog_title;
        public static final int damai_theme_dialog_top_image;
        public static final int damai_theme_dialog_top_image_bg;
        public static final int damai_theme_dialog_top_image_lottie;
        public static final int delete_customer_cancle;
        public static final int delete_customer_confirm;
        public static final int desc;
        public static final int desc_close;
        public static final int dialog_bottom_action_container;
        public static final int dialog_content_container;
        public static final int dialog_content_container2;
        public static final int dialog_content_layout;
        public static final int dialog_expand_content_container;
        public static final int dialog_expand_content_container3;
        public static final int dialog_expand_content_container4;
        public static final int dialog_item_action_icon_f;
        public static final int dialog_item_action_img;
        public static final int dialog_item_action_tv;
        public static final int dis_like_icon;
        public static final int discount_price_desc;
        public static final int dislike;
        public static final int dislike_divider;
        public static final int divider;
        public static final int errorView;
        public static final int evaluate_back_to_top;
        public static final int evaluate_bottom_line;
        public static final int evaluate_container;
        public static final int evaluate_dm_info_tag_view;
        public static final int evaluate_grade_block;
        public static final int evaluate_grade_desc;
        public static final int evaluate_grade_view;
        public static final int evaluate_grade_weight;
        public static final int evaluate_item_layout;
        public static final int evaluate_label_horizontal;
        public static final int evaluate_label_layout;
        public static final int evaluate_label_list;
        public static final int evaluate_lay;
        public static final int evaluate_list_title;
        public static final int evaluate_list_title_left_icon;
        public static final int evaluate_list_want_see_guide;
        public static final int evaluate_my_action;
        public static final int evaluate_my_line;
        public static final int evaluate_praise_num;
        public static final int evaluate_praise_view;
        public static final int evaluate_project_desc;
        public static final int evaluate_project_image;
        public static final int evaluate_project_info;
        public static final int evaluate_project_name;
        public static final int evaluate_recyclerview;
        public static final int evaluate_spoiler_view;
        public static final int excel_head_end;
        public static final int excel_head_first;
        public static final int fg_notice_recycler;
        public static final int fg_promotion_recycler;
        public static final int fg_promotion_title;
        public static final int fl_ge_parent;
        public static final int fl_main_content;
        public static final int fl_want_see_tips_container;
        public static final int fragment_container;
        public static final int fragment_discount;
        public static final int fragment_price_detail;
        public static final int ge_view_wish;
        public static final int header;
        public static final int header_image;
        public static final int header_image_platform_icon;
        public static final int holiday_tag_text;
        public static final int holiday_tips;
        public static final int homepage_eva_cancel;
        public static final int homepage_eva_desc;
        public static final int homepage_eva_full_star_lottie;
        public static final int homepage_eva_grade_desc;
        public static final int homepage_eva_grade_view;
        public static final int homepage_eva_layout;
        public static final int homepage_eva_project_image;
        public static final int homepage_eva_project_name;
        public static final int homepage_evaluate_layout;
        public static final int homepage_tv_title_cert_info;
        public static final int hrv_canlendar;
        public static final int ic_sku_state_view_charm;
        public static final int ic_sku_state_view_top_skeleton_charm;
        public static final int icon_check;
        public static final int icon_star_five;
        public static final int icon_star_four;
        public static final int icon_star_one;
        public static final int icon_star_three;
        public static final int icon_star_two;
        public static final int idCard;
        public static final int idTypeName;
        public static final int image_xin;
        public static final int img_iv;
        public static final int img_jia;
        public static final int img_jian;
        public static final int img_pioneer_project_layout;
        public static final int img_project;
        public static final int img_project_layout;
        public static final int indicator;
        public static final int innear_bg_ll;
        public static final int innear_bg_parent;
        public static final int ip_brand_card_desc;
        public static final int ip_brand_card_dynnews_card;
        public static final int ip_brand_card_dynnews_flipper;
        public static final int ip_brand_card_img;
        public static final int ip_brand_card_item1;
        public static final int ip_brand_card_item2;
        public static final int ip_brand_card_line1;
        public static final int ip_brand_card_line2;
        public static final int ip_brand_card_line3;
        public static final int ip_brand_card_name;
        public static final int ip_brand_title;
        public static final int item_expand_desc;
        public static final int item_grab_empty_click;
        public static final int item_grab_hot_image;
        public static final int item_grab_hot_image_artist;
        public static final int item_grab_hot_image_artistpic;
        public static final int item_grab_hot_image_fl;
        public static final int item_grab_hot_image_name;
        public static final int item_grab_main_info;
        public static final int item_grab_name;
        public static final int item_grab_time;
        public static final int item_grab_time_rl;
        public static final int item_promotion_excel_title;
        public static final int item_promotion_title;
        public static final int item_promotion_tv;
        public static final int item_text;
        public static final int item_title_tip;
        public static final int iv_comment_luxury;
        public static final int iv_convert_status;
        public static final int iv_coupon_tip_tag;
        public static final int iv_exchange_reminder_icon;
        public static final int iv_icon;
        public static final int join_layout;
        public static final int join_tv;
        public static final int label_icon;
        public static final int label_item;
        public static final int last_padding;
        public static final int project_support_service_irc;
        public static final int close;
        public static final int layer_close;
        public static final int layer_title;
        public static final int layout_address_content;
        public static final int layout_address_main;
        public static final int layout_bottom;
        public static final int layout_bottom_buy_tip;
        public static final int layout_bottom_discount_tip;
        public static final int layout_date;
        public static final int layout_date_title;
        public static final int layout_day;
        public static final int layout_heat_icon;
        public static final int layout_heat_list;
        public static final int layout_left;
        public static final int layout_null;
        public static final int layout_num;
        public static final int layout_num_top;
        public static final int layout_order_delivery_info;
        public static final int layout_pay_freight;
        public static final int layout_perform_view;
        public static final int layout_price;
        public static final int layout_price_detail;
        public static final int layout_register;
        public static final int layout_see_heat;
        public static final int layout_simple_date;
        public static final int layout_simple_day;
        public static final int layout_sku;
        public static final int layout_sku_num_ll;
        public static final int layout_start_bg;
        public static final int layout_step;
        public static final int layout_tag;
        public static final int layout_tag_img;
        public static final int layout_tag_promotion;
        public static final int layout_tag_righttop;
        public static final int layout_tag_shape_combine_layout;
        public static final int layout_tag_shape_post_v;
        public static final int layout_tag_shape_prefix_v;
        public static final int layout_tag_text;
        public static final int layout_tag_vip;
        public static final int layout_tag_vip_des;
        public static final int layout_top;
        public static final int layout_top_normal;
        public static final int layout_top_see;
        public static final int layout_xin;
        public static final int left_view;
        public static final int like;
        public static final int like_icon;
        public static final int like_lay;
        public static final int like_lottie;
        public static final int lin_simple_date;
        public static final int line;
        public static final int line_waitting_inner;
        public static final int listview_refresh;
        public static final int live_icon;
        public static final int ll_banners;
        public static final int ll_exchange_reminder;
        public static final int ll_feedback;
        public static final int ll_follow;
        public static final int ll_images;
        public static final int ll_integral;
        public static final int ll_integral_convert;
        public static final int ll_integral_value;
        public static final int ll_member_auth_layout;
        public static final int ll_member_auth_protocol;
        public static final int ll_member_auth_protocol_instruction;
        public static final int ll_order_address;
        public static final int ll_parent_title;
        public static final int ll_perform_item;
        public static final int ll_profit_type;
        public static final int ll_promotion_excel_layout;
        public static final int ll_renewal_number;
        public static final int ll_search_item;
        public static final int ll_senior_vip_integral;
        public static final int ll_tiaopiaopiao_tip;
        public static final int ll_tm_right_profit_layout;
        public static final int loadingView;
        public static final int member_auth_right_close;
        public static final int member_auth_tip;
        public static final int member_damai_auth;
        public static final int member_level_tag;
        public static final int member_taopiaopiao_auth;
        public static final int mine_add_address_title_left_icon;
        public static final int mine_address_invalid_close_prompt_tv;
        public static final int mine_address_invalid_prompt_content_tv;
        public static final int mine_address_invalid_prompt_rv;
        public static final int mine_address_item_default_indicator_tv;
        public static final int mine_address_item_default_text_tv;
        public static final int mine_address_item_detail_address_tv;
        public static final int mine_address_item_invalid_indicator_tv;
        public static final int mine_address_item_right_indicator_tv;
        public static final int mine_address_item_set_default_ll;
        public static final int mine_address_list_recycler_view;
        public static final int mine_brand_project_1;
        public static final int mine_brand_project_2;
        public static final int mine_brand_project_3;
        public static final int mine_title_left_icon_font_tv;
        public static final int mine_title_tv;
        public static final int nav_bar;
        public static final int nav_bar_immersive;
        public static final int navbar_back;
        public static final int navbar_back_bg;
        public static final int navbar_back_icon;
        public static final int navbar_back_layout;
        public static final int navbar_follow;
        public static final int navbar_img;
        public static final int navbar_share_bg;
        public static final int navbar_share_icon;
        public static final int navbar_share_layout;
        public static final int navbar_title;
        public static final int nine_image_layout;
        public static final int notice_list_content;
        public static final int notice_list_imgcontent;
        public static final int notice_list_time;
        public static final int notice_list_title;
        public static final int ok;
        public static final int order_address_indicator_iv;
        public static final int order_detail_address_tv;
        public static final int order_name_tv;
        public static final int order_phone_tv;
        public static final int perform_des;
        public static final int pic_layout_root;
        public static final int pic_promotion_discount_excel_desc;
        public static final int pic_promotion_discount_excel_item_layout;
        public static final int pic_promotion_discount_excel_tag;
        public static final int pic_promotion_discount_info_mark;
        public static final int pic_promotion_discount_info_mark_block;
        public static final int pic_promotion_discount_info_mark_icon;
        public static final int popup_content_view_wrap;
        public static final int poster;
        public static final int poster_mask_fade;
        public static final int praise_item_anim;
        public static final int praise_item_iconimg;
        public static final int praise_item_text;
        public static final int preform_scrollview;
        public static final int privileged_audience_already_set_layout;
        public static final int privileged_audience_not_set_layout;
        public static final int privileged_audience_selected_name;
        public static final int privileged_audience_selected_total_number;
        public static final int profit_content;
        public static final int profit_type_desc;
        public static final int progress1;
        public static final int progress2;
        public static final int progress3;
        public static final int progress4;
        public static final int progress5;
        public static final int progressbar;
        public static final int project_detail_perform_flowlayout;
        public static final int project_detail_perform_price_flowlayout;
        public static final int project_item_pop_notice_matter_irc;
        public static final int project_service_conditional_refund;
        public static final int project_service_item_tag_action;
        public static final int project_service_item_tag_desc_other_tv;
        public static final int project_service_item_tag_desc_tv;
        public static final int project_service_item_tag_img;
        public static final int project_service_item_tag_ll;
        public static final int project_service_item_tag_name_tv;
        public static final int project_support_service_item_action_desc;
        public static final int pull_to_refresh_anim_view;
        public static final int pull_to_refresh_arrow_icon;
        public static final int pull_to_refresh_arrow_loading_progress;
        public static final int pull_to_refresh_default_view;
        public static final int pull_to_refresh_status_text;
        public static final int pull_to_refresh_tips;
        public static final int pull_to_refresh_view_layout;
        public static final int recommend_reason;
        public static final int recommend_reason_lay;
        public static final int recyclerview;
        public static final int reply_icon;
        public static final int report_item_check;
        public static final int report_item_tv;
        public static final int report_reason_length;
        public static final int report_reason_list;
        public static final int report_reason_memo;
        public static final int report_root;
        public static final int right_view;
        public static final int riv_dm_img;
        public static final int root_rl;
        public static final int scoreStar_view;
        public static final int score_icon;
        public static final int score_text;
        public static final int scroll_simple_date;
        public static final int select_hint_second;
        public static final int select_privileged_audience_btn;
        public static final int senior_tv_stock;
        public static final int senior_tv_stock_top;
        public static final int senior_vip_tag_v2;
        public static final int service_notice_container;
        public static final int service_support;
        public static final int service_support_icon;
        public static final int session_time;
        public static final int session_time_tab;
        public static final int share_btn;
        public static final int share_btn_v2;
        public static final int share_item_bg;
        public static final int share_item_iconfont;
        public static final int share_item_image;
        public static final int share_item_text;
        public static final int sheet_container;
        public static final int sheet_content;
        public static final int sheet_title;
        public static final int sku_contanier;
        public static final int splice_order_activity_level_subtitle;
        public static final int splice_order_activity_level_title;
        public static final int splice_order_launch_one;
        public static final int splice_order_launch_one_arrow;
        public static final int splice_order_launch_one_pre;
        public static final int splice_order_level_btn_container;
        public static final int splice_order_notice_avatar;
        public static final int splice_order_notice_des;
        public static final int splice_order_pop_content_container;
        public static final int splice_order_pop_content_core_state;
        public static final int state_view_base_info_vf;
        public static final int state_view_container;
        public static final int state_view_content;
        public static final int state_view_content_card;
        public static final int state_view_loading_anim;
        public static final int state_view_msg;
        public static final int state_view_page_loading;
        public static final int state_view_retry_btn;
        public static final int state_view_status_bar_space;
        public static final int state_view_title_bar_back;
        public static final int state_view_title_bar_back_container;
        public static final int state_view_title_bar_tv;
        public static final int state_view_top_skeleton_row_one;
        public static final int state_view_top_skeleton_row_two;
        public static final int state_view_want_see_header_bg;
        public static final int status_bar;
        public static final int status_bar_bg_immersive;
        public static final int status_bar_gap;
        public static final int status_bar_space;
        public static final int sticky_header;
        public static final int sticky_header_new;
        public static final int sub_reply_content;
        public static final int submit_btn;
        public static final int submit_report;
        public static final int subreply_layout;
        public static final int summary_ai;
        public static final int tag;
        public static final int tag_sku_seat_image_title;
        public static final int tag_sku_seat_image_uri;
        public static final int tag_view_name;
        public static final int text_name;
        public static final int theEndView;
        public static final int theme_circle_join_icon;
        public static final int third_party;
        public static final int title_navbar_attention;
        public static final int title_navbar_share;
        public static final int tv_project_num;
        public static final int tv_promotion_text;
        public static final int tv_promotion_text_line;
        public static final int tv_rating_num_desc;
        public static final int tv_register_tip;
        public static final int tv_renewal_number_data;
        public static final int tv_renewal_number_tips;
        public static final int tv_score;
        public static final int tv_score_icon_tip;
        public static final int tv_seat_text;
        public static final int tv_see_people_num;
        public static final int tv_select_price_detail;
        public static final int tv_senior_vip_integral_base;
        public static final int tv_senior_vip_integral_number;
        public static final int tv_sku_price_prefix;
        public static final int tv_sku_state_view_base_info_des;
        public static final int tv_sku_state_view_base_info_title;
        public static final int tv_socre_desc;
        public static final int tv_stock;
        public static final int tv_subtitle;
        public static final int tv_tag;
        public static final int tv_tip;
        public static final int tv_tip_container;
        public static final int tv_title;
        public static final int tv_tm_right_profit_action;
        public static final int tv_tm_right_profit_desc;
        public static final int tv_tm_right_profit_icon;
        public static final int tv_use_integral;
        public static final int tv_user_date;
        public static final int tv_vip_tag;
        public static final int tv_week;
        public static final int uikit_damai_avatar;
        public static final int uikit_load_more_loading_icon;
        public static final int uikit_load_more_loading_tip;
        public static final int uikit_loading_icon;
        public static final int user_head_single;
        public static final int user_head_single_name;
        public static final int user_icon_dmavatar;
        public static final int user_name;
        public static final int user_nickname;
        public static final int user_prefix1;
        public static final int user_prefix2;
        public static final int user_ratingbar;
        public static final int user_tag_view;
        public static final int v_dm_tag_line;
        public static final int v_outside;
        public static final int video_icon;
        public static final int view_bg;
        public static final int view_bottom_up;
        public static final int view_calendar;
        public static final int view_cover;
        public static final int view_id_fast_click;
        public static final int view_jiantou;
        public static final int view_line;
        public static final int view_scroll_location;
        public static final int view_top;
        public static final int view_translucent;
        public static final int vip_tag;
        public static final int want_see__bottombar_tip_subtitle;
        public static final int want_see__bottombar_tip_texttop;
        public static final int want_see_animate_icon;
        public static final int want_see_bottombar_tip_arrow;
        public static final int want_see_bottombar_tip_bg;
        public static final int want_see_bottombar_tip_close;
        public static final int want_see_guide_close;
        public static final int want_see_guide_subtitle;
        public static final int want_see_guide_title;
        public static final int want_see_poster_arrow;
        public static final int want_see_poster_bg;
        public static final int want_see_poster_close;
        public static final int want_see_poster_img;
        public static final int want_see_poster_subtitle;
        public static final int want_see_poster_tips;
        public static final int want_see_poster_title;
        public static final int want_see_poster_title_suffix;
        public static final int want_see_tips;

        // Values for the ids declared in the other parts of this class.
        static {
            // These assignments run once, when the class is initialized, and set the ids declared in
            // the other parts of this class. Fields set here are not constant expressions, so readers
            // load them at run time instead of inlining them. A value changed here therefore takes
            // effect without recompiling its readers. Every value must stay distinct from every other
            // id in the class, including the constants above, because a view lookup compares nothing
            // but the int.
            comment_reply_content_et = 2131363412;
            comment_reply_contentll = 2131363413;
            comment_reply_layout = 2131363416;
            comment_score = 2131363419;
            comment_user_name = 2131363465;
            comment_userinfo_layout = 2131363467;
            comment_userinfo_view = 2131363468;
            comment_vip_icon = 2131363470;
            common_business_add_address_title_left_tv = 2131363476;
            common_business_add_address_title_lv = 2131363477;
            common_business_add_address_title_main_tv = 2131363478;
            common_business_add_address_title_right_tv = 2131363479;
            common_business_area_code_container_lv = 2131363480;
            common_business_area_code_tv = 2131363482;
            common_business_choose_consignee_tv = 2131363483;
            common_business_city_wheel_view = 2131363484;
            common_business_clear_consignee_detail_address_iv = 2131363485;
            common_business_clear_consignee_name_iv = 2131363486;
            common_business_clear_consignee_phone_iv = 2131363487;
            common_business_consignee_detail_address_et = 2131363488;
            common_business_consignee_name_et = 2131363489;
            common_business_consignee_phone_et = 2131363491;
            common_business_consignee_region_indicator = 2131363493;
            common_business_consignee_region_tv = 2131363495;
            common_business_consignee_street_indicator = 2131363496;
            common_business_consignee_street_tv = 2131363498;
            common_business_county_wheel_view = 2131363499;
            common_business_division_select_cancel_tv = 2131363501;
            common_business_division_select_completed_tv = 2131363502;
            common_business_province_wheel_view = 2131363503;
            common_business_street_select_cancel_tv = 2131363504;
            common_business_street_select_completed_tv = 2131363505;
            common_business_street_wheel_view = 2131363506;
            common_exptext_btn = 2131363523;
            common_exptext_cover = 2131363524;
            component_sticky_tab_layout = 2131363603;
            conditional_rule_current_tag = 2131363613;
            conditional_rule_des = 2131363614;
            conditional_rule_single_des = 2131363615;
            conditional_rule_time = 2131363616;
            conditional_rule_time_container = 2131363617;
            conditional_tab_item = 2131363618;
            conditional_time_excel = 2131363619;
            confirm_btn = 2131363629;
            // A short, generic id like this can appear in many layouts at once. View.findViewById
            // returns the first matching view in the subtree it searches, so which view comes back
            // depends on the view the search starts from.
            container = 2131363645;
            container_bg = 2131363646;
            // Same rule as container: a shared generic id, so the result of a lookup depends on the
            // root view it is called on.
            content = 2131363655;
            content_bg = 2131363659;
            content_container = 2131363660;
            content_detail_publisher_btn = 2131363665;
            coupon_container = 2131363708;
            custom_delete = 2131363768;
            custom_edit = 2131363769;
            customer_irecyclerview = 2131363770;
            customer_item_bottom_line = 2131363771;
            damai_dialog_bottom_space = 2131363781;
            damai_dialog_btn_line = 2131363782;
            damai_dialog_btn_top_line = 2131363783;
            damai_dialog_cancel_btn = 2131363784;
            damai_dialog_close_btn = 2131363785;
            damai_dialog_confirm_btn = 2131363786;
            damai_dialog_content = 2131363787;
            damai_dialog_tip_content = 2131363789;
            damai_dialog_title = 2131363790;
            damai_root_layout = 2131363792;
            damai_theme_dialog_bottom_space = 2131363795;
            damai_theme_dialog_cancel_btn = 2131363796;
            damai_theme_dialog_close_btn = 2131363797;
            damai_theme_dialog_close_layout = 2131363798;
            damai_theme_dialog_confirm_btn = 2131363799;
            damai_theme_dialog_container = 2131363800;
            damai_theme_dialog_content_container = 2131363801;
            damai_theme_dialog_content_layout = 2131363802;
            damai_theme_dialog_content_scroll = 2131363803;
            damai_theme_dialog_layout = 2131363806;
            damai_theme_dialog_tip_content = 2131363808;
            damai_theme_dialog_title = 2131363810;
            damai_theme_dialog_top_image = 2131363811;
            damai_theme_dialog_top_image_bg = 2131363812;
            damai_theme_dialog_top_image_lottie = 2131363813;
            delete_customer_cancle = 2131363871;
            delete_customer_confirm = 2131363872;
            desc = 2131363885;
            desc_close = 2131363886;
            dialog_bottom_action_container = 2131363926;
            dialog_content_container = 2131363939;
            dialog_content_container2 = 2131363940;
            dialog_content_layout = 2131363941;
            dialog_expand_content_container = 2131363942;
            dialog_expand_content_container3 = 2131363943;
            dialog_expand_content_container4 = 2131363944;
            dialog_item_action_icon_f = 2131363945;
            dialog_item_action_img = 2131363946;
            dialog_item_action_tv = 2131363947;
            dis_like_icon = 2131363979;
            discount_price_desc = 2131364005;
            dislike = 2131364032;
            dislike_divider = 2131364033;
            // A generic id that may repeat within one hierarchy. Looking it up from a parent that
            // holds several such views returns only the first one found.
            divider = 2131364038;
            errorView = 2131364196;
            evaluate_back_to_top = 2131364209;
            evaluate_bottom_line = 2131364210;
            evaluate_container = 2131364211;
            evaluate_dm_info_tag_view = 2131364213;
            evaluate_grade_block = 2131364214;
            evaluate_grade_desc = 2131364215;
            evaluate_grade_view = 2131364216;
            evaluate_grade_weight = 2131364217;
            evaluate_item_layout = 2131364219;
            evaluate_label_horizontal = 2131364220;
            evaluate_label_layout = 2131364221;
            evaluate_label_list = 2131364222;
            evaluate_lay = 2131364223;
            evaluate_list_title = 2131364224;
            evaluate_list_title_left_icon = 2131364225;
            evaluate_list_want_see_guide = 2131364226;
            evaluate_my_action = 2131364227;
            evaluate_my_line = 2131364228;
            evaluate_praise_num = 2131364229;
            evaluate_praise_view = 2131364230;
            evaluate_project_desc = 2131364232;
            evaluate_project_image = 2131364233;
            evaluate_project_info = 2131364234;
            evaluate_project_name = 2131364235;
            evaluate_recyclerview = 2131364236;
            evaluate_spoiler_view = 2131364237;
            excel_head_end = 2131364238;
            excel_head_first = 2131364239;
            fg_notice_recycler = 2131364348;
            fg_promotion_recycler = 2131364349;
            fg_promotion_title = 2131364350;
            fl_ge_parent = 2131364617;
            fl_main_content = 2131364625;
            fl_want_see_tips_container = 2131364662;
            fragment_container = 2131364777;
            fragment_discount = 2131364779;
            fragment_price_detail = 2131364780;
            ge_view_wish = 2131364807;
            // A shared generic id; look it up from the nearest parent that holds the intended header,
            // not from the window root.
            header = 2131364955;
            header_image = 2131364961;
            header_image_platform_icon = 2131364962;
            holiday_tag_text = 2131365018;
            holiday_tips = 2131365019;
            homepage_eva_cancel = 2131365081;
            homepage_eva_desc = 2131365082;
            homepage_eva_full_star_lottie = 2131365083;
            homepage_eva_grade_desc = 2131365084;
            homepage_eva_grade_view = 2131365085;
            homepage_eva_layout = 2131365086;
            homepage_eva_project_image = 2131365087;
            homepage_eva_project_name = 2131365088;
            homepage_evaluate_layout = 2131365090;
            homepage_tv_title_cert_info = 2131365129;
            hrv_canlendar = 2131365192;
            ic_sku_state_view_charm = 2131365194;
            ic_sku_state_view_top_skeleton_charm = 2131365195;
            icon_check = 2131365209;
            icon_star_five = 2131365227;
            icon_star_four = 2131365228;
            icon_star_one = 2131365229;
            icon_star_three = 2131365230;
            icon_star_two = 2131365231;
            idCard = 2131365242;
            idTypeName = 2131365243;
            id_dialog_want_btn_subtitle = 2131365444;
            id_dialog_want_btn_title = 2131365445;
            id_dialog_want_btn_tv = 2131365446;
            id_dialog_want_close_btn = 2131365447;
            id_dialog_want_lottie = 2131365448;
            id_dialog_want_lottie_top = 2131365449;
            id_join_splice_top_title = 2131365504;
            id_list_empty_img = 2131365506;
            id_list_empty_text = 2131365507;
            id_list_empty_text_hint = 2131365508;
            id_list_empty_view = 2131365509;
            id_list_recycler = 2131365510;
            id_list_title_layout = 2131365511;
            id_nine_grid_child_tag = 2131365582;
            id_pcd_activity_action = 2131365587;
            id_pcd_activity_action2 = 2131365588;
            id_pcd_activity_close = 2131365589;
            id_pcd_activity_img = 2131365590;
            id_pcd_activity_text = 2131365591;
            id_pcd_activity_user_head = 2131365592;
            id_pcd_activity_user_name = 2131365593;
            id_pcd_dialog_body = 2131365594;
            id_pcd_user_layout = 2131365595;
            id_sku_bottom_bar_action_content = 2131365649;
            id_sku_bottom_bar_container = 2131365650;
            id_sku_main_content_layout = 2131365651;
            id_sku_splice_bottom_go_buy_layout = 2131365653;
            id_sku_splice_bottom_go_buy_tip = 2131365654;
            id_sku_splice_bottom_go_buy_tv = 2131365655;
            id_sku_splice_bottom_layout = 2131365656;
            id_sku_splice_bottom_left_action_layout = 2131365657;
            id_sku_splice_bottom_left_action_tv = 2131365658;
            id_sku_splice_bottom_left_tip_tv = 2131365659;
            id_sku_splice_bottom_right_action_layout = 2131365660;
            id_sku_splice_bottom_right_action_tv = 2131365661;
            id_sku_splice_bottom_right_tip_tv = 2131365662;
            id_sku_splice_bottom_tip_color_chip = 2131365663;
            id_sku_splice_bottom_tip_layout = 2131365664;
            id_sku_splice_bottom_tip_tv = 2131365665;
            id_sku_splice_buy_now_content_view = 2131365666;
            id_sku_splice_cut_line_price_tv = 2131365667;
            id_sku_splice_join_fast_tip_tv = 2131365668;
            id_sku_splice_join_shortcut_bg_img = 2131365669;
            id_sku_splice_join_shortcut_layout = 2131365670;
            id_sku_splice_join_team_flipper = 2131365671;
            id_sku_splice_join_ticket_count = 2131365672;
            id_sku_splice_join_top_hot_area = 2131365675;
            id_sku_splice_need_join_count_block = 2131365676;
            id_sku_splice_open_join_list = 2131365677;
            id_sku_splice_pop_close = 2131365678;
            id_sku_splice_pop_layer_close = 2131365679;
            id_sku_splice_pop_teams_recyclerview = 2131365680;
            id_sku_splice_pop_title = 2131365681;
            id_sku_splice_pop_top_flipper_view = 2131365682;
            id_sku_splice_pop_top_layout = 2131365683;
            id_sku_splice_pop_top_star_img = 2131365684;
            id_sku_splice_price_tv = 2131365685;
            id_sku_splice_team_action_btn = 2131365686;
            id_sku_splice_team_head_v = 2131365687;
            id_sku_splice_team_timer_down = 2131365688;
            id_sku_start_splice_content_view = 2131365689;
            id_sku_start_splice_state_view = 2131365690;
            id_splice_bottom_bar_layout = 2131365713;
            id_splice_bottom_buy_container = 2131365714;
            id_splice_bottom_pop_layer_style_container = 2131365715;
            id_splice_bottom_price_tv = 2131365716;
            id_splice_bottom_price_tv_pioneer = 2131365717;
            id_splice_fragment_container = 2131365718;
            id_splice_new_enable_join_open_state_layout = 2131365720;
            id_splice_new_enable_join_tip_tv = 2131365721;
            id_splice_new_enable_join_title = 2131365722;
            id_splice_new_enable_join_tv = 2131365723;
            id_splice_price_cut_line = 2131365724;
            id_splice_price_detail_arrow = 2131365725;
            id_splice_price_detail_promotion_tip = 2131365726;
            id_splice_price_discount_tag = 2131365727;
            id_splice_price_left_layout = 2131365728;
            id_splice_price_prefix = 2131365729;
            id_splice_price_prefix_pioneer = 2131365730;
            id_splice_price_sell_out_tv = 2131365731;
            id_splice_price_ticket_count = 2131365732;
            id_splice_price_tv = 2131365733;
            id_splice_ticket_limit_tip = 2131365734;
            id_splice_ticket_limit_title = 2131365735;
            id_splice_ticket_select_num_jia = 2131365736;
            id_splice_ticket_select_num_jian = 2131365737;
            id_splice_ticket_select_num_layout = 2131365738;
            id_splice_ticket_select_num_tv = 2131365739;
            id_start_splice_price_flex = 2131365740;
            id_start_splice_top_title = 2131365741;
            id_tv_reasondiv = 2131365751;
            id_tv_reasonicon = 2131365752;
            id_tv_reasonstr = 2131365753;
            id_user_extra_tabs = 2131365755;
            id_user_extra_title_bar = 2131365756;
            id_user_extra_view_pager = 2131365757;
            // A generic id; when several views in one tree carry it, a lookup yields only the first.
            image = 2131365786;
            image_count = 2131365796;
            image_count_lay = 2131365797;
            image_lay = 2131365807;
            image_xin = 2131365817;
            img_iv = 2131365846;
            img_jia = 2131365847;
            img_jian = 2131365848;
            img_pioneer_project_layout = 2131365854;
            img_project = 2131365856;
            img_project_layout = 2131365857;
            indicator = 2131365877;
            innear_bg_ll = 2131365895;
            innear_bg_parent = 2131365896;
            ip_brand_card_desc = 2131365924;
            ip_brand_card_dynnews_card = 2131365926;
            ip_brand_card_dynnews_flipper = 2131365927;
            ip_brand_card_img = 2131365930;
            ip_brand_card_item1 = 2131365931;
            ip_brand_card_item2 = 2131365932;
            ip_brand_card_line1 = 2131365933;
            ip_brand_card_line2 = 2131365934;
            ip_brand_card_line3 = 2131365935;
            ip_brand_card_name = 2131365936;
            ip_brand_title = 2131365953;
            item_expand_desc = 2131365991;
            item_grab_empty_click = 2131366002;
            item_grab_hot_image = 2131366003;
            item_grab_hot_image_artist = 2131366004;
            item_grab_hot_image_artistpic = 2131366005;
            item_grab_hot_image_fl = 2131366007;
            item_grab_hot_image_name = 2131366008;
            item_grab_main_info = 2131366009;
            item_grab_name = 2131366010;
            item_grab_time = 2131366011;
            item_grab_time_rl = 2131366012;
            item_promotion_excel_title = 2131366019;
            item_promotion_title = 2131366020;
            item_promotion_tv = 2131366021;
            item_text = 2131366027;
            item_title_tip = 2131366031;
            iv_comment_luxury = 2131366071;
            iv_convert_status = 2131366076;
            iv_coupon_tip_tag = 2131366079;
            iv_exchange_reminder_icon = 2131366093;
            iv_icon = 2131366103;
            join_layout = 2131366214;
            join_tv = 2131366215;
            label_icon = 2131366247;
            label_item = 2131366248;
            last_padding = 2131366253;
            project_support_service_irc = 0x7f0a194f;
            close = 0x7f0a05ff;
            layer_close = 2131366259;
            layer_title = 2131366262;
            layout_address_content = 2131366287;
            layout_address_main = 2131366288;
            layout_bottom = 2131366295;
            layout_bottom_buy_tip = 2131366296;
            layout_bottom_discount_tip = 2131366297;
            layout_date = 2131366316;
            layout_date_title = 2131366317;
            layout_day = 2131366318;
            layout_heat_icon = 2131366330;
            layout_heat_list = 2131366331;
            layout_left = 2131366336;
            layout_null = 2131366342;
            layout_num = 2131366343;
            layout_num_top = 2131366344;
            layout_order_delivery_info = 2131366345;
            layout_pay_freight = 2131366346;
            layout_perform_view = 2131366347;
            layout_price = 2131366352;
            layout_price_detail = 2131366353;
            layout_register = 2131366362;
            layout_see_heat = 2131366375;
            layout_simple_date = 2131366382;
            layout_simple_day = 2131366383;
            layout_sku = 2131366384;
            layout_sku_num_ll = 2131366385;
            layout_start_bg = 2131366387;
            layout_step = 2131366388;
            layout_tag = 2131366394;
            layout_tag_img = 2131366396;
            layout_tag_promotion = 2131366397;
            layout_tag_righttop = 2131366398;
            layout_tag_shape_combine_layout = 2131366399;
            layout_tag_shape_post_v = 2131366400;
            layout_tag_shape_prefix_v = 2131366401;
            layout_tag_text = 2131366402;
            layout_tag_vip = 2131366403;
            layout_tag_vip_des = 2131366404;
            layout_top = 2131366411;
            layout_top_normal = 2131366412;
            layout_top_see = 2131366413;
            layout_xin = 2131366419;
            left_view = 2131366439;
            like = 2131366443;
            like_icon = 2131366444;
            like_lay = 2131366445;
            like_lottie = 2131366446;
            lin_simple_date = 2131366448;
            // A shared generic id. Several views in one tree may carry it, and a lookup from a common
            // parent returns only the first.
            line = 2131366449;
            line_waitting_inner = 2131366467;
            listview_refresh = 2131366487;
            live_icon = 2131366504;
            ll_banners = 2131366529;
            ll_exchange_reminder = 2131366577;
            ll_feedback = 2131366581;
            ll_follow = 2131366587;
            ll_images = 2131366598;
            ll_integral = 2131366601;
            ll_integral_convert = 2131366602;
            ll_integral_value = 2131366603;
            ll_member_auth_layout = 2131366609;
            ll_member_auth_protocol = 2131366610;
            ll_member_auth_protocol_instruction = 2131366611;
            ll_order_address = 2131366626;
            ll_parent_title = 2131366630;
            ll_perform_item = 2131366636;
            ll_profit_type = 2131366649;
            ll_promotion_excel_layout = 2131366652;
            ll_renewal_number = 2131366657;
            ll_search_item = 2131366669;
            ll_senior_vip_integral = 2131366671;
            ll_tiaopiaopiao_tip = 2131366692;
            ll_tm_right_profit_layout = 2131366705;
            loadingView = 2131366726;
            member_auth_right_close = 2131366887;
            member_auth_tip = 2131366888;
            member_damai_auth = 2131366894;
            member_level_tag = 2131366903;
            member_taopiaopiao_auth = 2131366910;
            mine_add_address_title_left_icon = 2131366942;
            mine_address_invalid_close_prompt_tv = 2131366943;
            mine_address_invalid_prompt_content_tv = 2131366944;
            mine_address_invalid_prompt_rv = 2131366945;
            mine_address_item_default_indicator_tv = 2131366946;
            mine_address_item_default_text_tv = 2131366947;
            mine_address_item_detail_address_tv = 2131366948;
            mine_address_item_invalid_indicator_tv = 2131366949;
            mine_address_item_right_indicator_tv = 2131366951;
            mine_address_item_set_default_ll = 2131366952;
            mine_address_list_recycler_view = 2131366954;
            mine_brand_project_1 = 2131366956;
            mine_brand_project_2 = 2131366957;
            mine_brand_project_3 = 2131366958;
            mine_title_left_icon_font_tv = 2131366962;
            mine_title_tv = 2131366964;
            nav_bar = 2131367144;
            nav_bar_immersive = 2131367145;
            navbar_back = 2131367151;
            navbar_back_bg = 2131367152;
            navbar_back_icon = 2131367153;
            navbar_back_layout = 2131367154;
            navbar_follow = 2131367155;
            navbar_img = 2131367156;
            navbar_share_bg = 2131367157;
            navbar_share_icon = 2131367158;
            navbar_share_layout = 2131367159;
            navbar_title = 2131367160;
            nine_image_layout = 2131367216;
            notice_list_content = 2131367253;
            notice_list_imgcontent = 2131367255;
            notice_list_time = 2131367256;
            notice_list_title = 2131367257;
            ok = 2131367271;
            order_address_indicator_iv = 2131367297;
            order_detail_address_tv = 2131367336;
            order_name_tv = 2131367386;
            order_phone_tv = 2131367391;
            perform_des = 2131367719;
            pic_layout_root = 2131367797;
            pic_promotion_discount_excel_desc = 2131367799;
            pic_promotion_discount_excel_item_layout = 2131367800;
            pic_promotion_discount_excel_tag = 2131367801;
            pic_promotion_discount_info_mark = 2131367802;
            pic_promotion_discount_info_mark_block = 2131367803;
            pic_promotion_discount_info_mark_icon = 2131367804;
            popup_content_view_wrap = 2131367873;
            poster = 2131367882;
            poster_mask_fade = 2131367887;
            praise_item_anim = 2131367893;
            praise_item_iconimg = 2131367894;
            praise_item_text = 2131367895;
            preform_scrollview = 2131367900;
            privileged_audience_already_set_layout = 2131367950;
            privileged_audience_not_set_layout = 2131367951;
            privileged_audience_selected_name = 2131367952;
            privileged_audience_selected_total_number = 2131367953;
            profit_content = 2131368035;
            profit_type_desc = 2131368037;
            progress1 = 2131368039;
            progress2 = 2131368040;
            progress3 = 2131368041;
            progress4 = 2131368042;
            progress5 = 2131368043;
            progressbar = 2131368057;
            project_detail_perform_flowlayout = 2131368134;
            project_detail_perform_price_flowlayout = 2131368135;
            project_item_pop_notice_matter_irc = 2131368199;
            project_service_conditional_refund = 2131368251;
            project_service_item_tag_action = 2131368253;
            project_service_item_tag_desc_other_tv = 2131368254;
            project_service_item_tag_desc_tv = 2131368255;
            project_service_item_tag_img = 2131368256;
            project_service_item_tag_ll = 2131368257;
            project_service_item_tag_name_tv = 2131368258;
            project_support_service_item_action_desc = 2131368272;
            pull_to_refresh_anim_view = 2131368332;
            pull_to_refresh_arrow_icon = 2131368333;
            pull_to_refresh_arrow_loading_progress = 2131368334;
            pull_to_refresh_default_view = 2131368335;
            pull_to_refresh_status_text = 2131368336;
            pull_to_refresh_tips = 2131368337;
            pull_to_refresh_view_layout = 2131368338;
            recommend_reason = 2131368454;
            recommend_reason_lay = 2131368456;
            // A generic id used for a list view; lookups from a root holding several lists return only
            // the first one found.
            recyclerview = 2131368473;
            reply_icon = 2131368561;
            report_item_check = 2131368569;
            report_item_tv = 2131368570;
            report_reason_length = 2131368572;
            report_reason_list = 2131368573;
            report_reason_memo = 2131368574;
            report_root = 2131368576;
            right_view = 2131368644;
            riv_dm_img = 2131368655;
            root_rl = 2131368740;
            scoreStar_view = 2131368932;
            score_icon = 2131368940;
            score_text = 2131368945;
            scroll_simple_date = 2131369009;
            select_hint_second = 2131369163;
            select_privileged_audience_btn = 2131369165;
            senior_tv_stock = 2131369175;
            senior_tv_stock_top = 2131369176;
            senior_vip_tag_v2 = 2131369177;
            service_notice_container = 2131369186;
            service_support = 2131369187;
            service_support_icon = 2131369188;
            session_time = 2131369192;
            session_time_tab = 2131369193;
            share_btn = 2131369240;
            share_btn_v2 = 2131369241;
            share_item_bg = 2131369289;
            share_item_iconfont = 2131369290;
            share_item_image = 2131369291;
            share_item_text = 2131369292;
            sheet_container = 2131369317;
            sheet_content = 2131369318;
            sheet_title = 2131369319;
            sku_contanier = 2131369372;
            splice_order_activity_level_subtitle = 2131369450;
            splice_order_activity_level_title = 2131369451;
            splice_order_launch_one = 2131369452;
            splice_order_launch_one_arrow = 2131369453;
            splice_order_launch_one_pre = 2131369454;
            splice_order_level_btn_container = 2131369455;
            splice_order_notice_avatar = 2131369456;
            splice_order_notice_des = 2131369457;
            splice_order_pop_content_container = 2131369458;
            splice_order_pop_content_core_state = 2131369459;
            state_view_base_info_vf = 2131369510;
            state_view_container = 2131369513;
            state_view_content = 2131369514;
            state_view_content_card = 2131369515;
            state_view_loading_anim = 2131369516;
            state_view_msg = 2131369517;
            state_view_page_loading = 2131369518;
            state_view_retry_btn = 2131369521;
            state_view_status_bar_space = 2131369522;
            state_view_title_bar_back = 2131369525;
            state_view_title_bar_back_container = 2131369526;
            state_view_title_bar_tv = 2131369527;
            state_view_top_skeleton_row_one = 2131369529;
            state_view_top_skeleton_row_two = 2131369530;
            state_view_want_see_header_bg = 2131369531;
            status_bar = 2131369549;
            status_bar_bg_immersive = 2131369550;
            status_bar_gap = 2131369551;
            status_bar_space = 2131369553;
            sticky_header = 2131369566;
            sticky_header_new = 2131369567;
            sub_reply_content = 2131369582;
            submit_btn = 2131369593;
            submit_report = 2131369594;
            subreply_layout = 2131369595;
            summary_ai = 2131369619;
            // A generic id; when several views in one tree share it, only the first is found.
            tag = 2131369699;
            tag_sku_seat_image_title = 2131369718;
            tag_sku_seat_image_uri = 2131369719;
            tag_view_name = 2131369731;
            text_name = 2131369792;
            theEndView = 2131369812;
            theme_circle_join_icon = 2131369814;
            third_party = 2131369833;
            tips = 2131369950;
            // A shared generic id. Several screens and items may each hold a view with it, so a lookup
            // must start inside the intended item.
            title = 2131369959;
            title_back_btn = 2131369966;
            title_bar_space = 2131369990;
            title_bg_layout = 2131370002;
            title_container = 2131370004;
            title_lay = 2131370007;
            title_layout = 2131370008;
            title_navbar_attention = 2131370013;
            title_navbar_share = 2131370015;
            title_tv = 2131370022;
            tm_vip_top_layout = 2131370053;
            toast_lottie_view_v2 = 2131370062;
            toast_message = 2131370063;
            toast_sub_title_v2 = 2131370064;
            toast_title = 2131370065;
            toast_title_v2 = 2131370066;
            top_bar_wantsee_tip_close = 2131370078;
            top_score_layout = 2131370089;
            top_score_layout_div = 2131370090;
            top_score_layout_left = 2131370091;
            top_score_layoutdiv = 2131370092;
            top_status_bar_space = 2131370094;
            top_tag = 2131370095;
            trip_desc_float_view = 2131370226;
            trip_desc_float_viewtv = 2131370227;
            tv_add_main = 2131370251;
            tv_address = 2131370252;
            tv_address_freight_title = 2131370255;
            tv_address_title = 2131370257;
            tv_bottom_buy_tip = 2131370291;
            tv_bottom_discount_tip = 2131370292;
            tv_bottom_discount_tip_tag = 2131370293;
            tv_bottom_discount_tip_taggray = 2131370294;
            tv_cancel = 2131370306;
            tv_card_num_data = 2131370309;
            tv_card_num_tips = 2131370310;
            tv_card_type_data = 2131370312;
            tv_card_type_tip = 2131370313;
            tv_content = 2131370349;
            tv_coupon_tip_arrow = 2131370394;
            tv_coupon_tip_des = 2131370395;
            tv_date = 2131370401;
            tv_date_tip = 2131370402;
            tv_date_title = 2131370403;
            tv_day = 2131370404;
            tv_delete = 2131370407;
            tv_des = 2131370409;
            tv_desc = 2131370410;
            tv_detail_price = 2131370419;
            tv_detail_title = 2131370420;
            tv_discount_des = 2131370427;
            tv_dm_name = 2131370437;
            tv_dm_tag_1 = 2131370438;
            tv_dm_tag_2 = 2131370439;
            tv_follow = 2131370521;
            tv_freight = 2131370529;
            tv_freight_label = 2131370530;
            tv_integral_number = 2131370624;
            tv_kssj_tip = 2131370630;
            tv_limit_num = 2131370643;
            tv_limit_num_title = 2131370644;
            tv_ll_member_pro_agree = 2131370647;
            tv_ll_member_pro_cancel = 2131370648;
            tv_ll_member_pro_content = 2131370649;
            tv_mark = 2131370663;
            tv_member_auth_checkbox_tip = 2131370668;
            tv_member_auth_protocol_desc = 2131370669;
            tv_member_auth_title = 2131370670;
            tv_money = 2131370687;
            tv_money_desc = 2131370688;
            tv_money_prefix = 2131370689;
            tv_name = 2131370707;
            tv_name_data = 2131370708;
            tv_name_tip = 2131370710;
            tv_num = 2131370724;
            tv_num_detail = 2131370725;
            tv_open_notification = 2131370733;
            tv_order_address_arrow = 2131370735;
            tv_people_comment = 2131370765;
            tv_people_tip = 2131370766;
            tv_perform_changetip = 2131370768;
            tv_perform_changetip_icon = 2131370769;
            tv_perform_name = 2131370771;
            tv_perform_tip = 2131370774;
            tv_phone = 2131370777;
            tv_positive_tag = 2131370786;
            tv_preferential_tip = 2131370793;
            tv_price = 2131370796;
            tv_price_name = 2131370799;
            tv_price_suffix = 2131370810;
            tv_price_tip = 2131370811;
            tv_project_num = 2131370828;
            tv_promotion_text = 2131370838;
            tv_promotion_text_line = 2131370839;
            tv_rating_num_desc = 2131370854;
            tv_register_tip = 2131370868;
            tv_renewal_number_data = 2131370877;
            tv_renewal_number_tips = 2131370878;
            tv_score = 2131370911;
            tv_score_icon_tip = 2131370914;
            tv_seat_text = 2131370924;
            tv_see_people_num = 2131370928;
            tv_select_price_detail = 2131370929;
            tv_senior_vip_integral_base = 2131370939;
            tv_senior_vip_integral_number = 2131370940;
            tv_sku_price_prefix = 2131370959;
            tv_sku_state_view_base_info_des = 2131370960;
            tv_sku_state_view_base_info_title = 2131370961;
            tv_socre_desc = 2131370964;
            tv_stock = 2131370980;
            tv_subtitle = 2131370992;
            tv_tag = 2131370996;
            tv_tip = 2131371027;
            tv_tip_container = 2131371028;
            tv_title = 2131371032;
            tv_tm_right_profit_action = 2131371039;
            tv_tm_right_profit_desc = 2131371040;
            tv_tm_right_profit_icon = 2131371041;
            tv_use_integral = 2131371071;
            tv_user_date = 2131371073;
            tv_vip_tag = 2131371100;
            tv_week = 2131371115;
            uikit_damai_avatar = 2131371170;
            uikit_load_more_loading_icon = 2131371181;
            uikit_load_more_loading_tip = 2131371182;
            uikit_loading_icon = 2131371183;
            user_head_single = 2131371241;
            user_head_single_name = 2131371242;
            user_icon_dmavatar = 2131371253;
            user_name = 2131371261;
            user_nickname = 2131371266;
            user_prefix1 = 2131371268;
            user_prefix2 = 2131371269;
            user_ratingbar = 2131371271;
            user_tag_view = 2131371277;
            v_dm_tag_line = 2131371305;
            v_outside = 2131371313;
            video_icon = 2131371423;
            view_bg = 2131371492;
            view_bottom_up = 2131371496;
            view_calendar = 2131371497;
            view_cover = 2131371500;
            // Its value lies in the same application id range as every other entry here. Any key taken
            // from this class therefore falls in the range that View.setTag(int, Object) accepts.
            view_id_fast_click = 2131371507;
            view_jiantou = 2131371508;
            view_line = 2131371509;
            view_scroll_location = 2131371521;
            view_top = 2131371527;
            view_translucent = 2131371529;
            vip_tag = 2131371544;
            want_see__bottombar_tip_subtitle = 2131371585;
            want_see__bottombar_tip_texttop = 2131371586;
            want_see_animate_icon = 2131371587;
            want_see_bottombar_tip_arrow = 2131371589;
            want_see_bottombar_tip_bg = 2131371590;
            want_see_bottombar_tip_close = 2131371591;
            want_see_guide_close = 2131371595;
            want_see_guide_subtitle = 2131371596;
            want_see_guide_title = 2131371598;
            want_see_poster_arrow = 2131371605;
            want_see_poster_bg = 2131371606;
            want_see_poster_close = 2131371607;
            want_see_poster_img = 2131371608;
            want_see_poster_subtitle = 2131371609;
            want_see_poster_tips = 2131371610;
            want_see_poster_title = 2131371611;
            want_see_poster_title_suffix = 2131371612;
            want_see_tips = 2131371622;
        }

        /**
         * The class only holds constants, so the private constructor stops other classes from creating
         * an instance.
         */
        private id() {
        }
    }

    /**
     * Holds one int constant per string resource, for lookups such as Resources.getString(int). The
     * values follow the platform's resource ID layout 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. For example, 0x7f120022 splits into package 0x7f, type 0x12 and entry
     * 0x0022. Every constant here shares the prefix 0x7f12, so only the low 16 bits tell them apart.
     * The highest entry shown is 0x0e96 (3734), well inside the 16-bit limit. The class name contains
     * '$', which is also how a nested class string inside R in this package is named in binary form.
     * Both cannot exist in the same build without a class-file name clash.
     */
    public static final class string {
        /**
         * The class has only static constants, so the private constructor blocks instances. Together
         * with final it also blocks subclasses.
         */
        private string() {}

        /**
         * Each field is a static final int set from a literal, so it is a compile-time constant. Java
         * copies the value into every class that uses it, so changing a value here has no effect on
         * those classes until they are rebuilt. Because they are constants, the fields are also valid as
         * switch case labels. Values must stay unique: two names with one ID would resolve to the same
         * text. The fields are plain ints, so the type system does not stop a value from another table,
         * or an arbitrary int, from being passed as a string ID. An ID absent from the loaded resource
         * table makes Resources.getString throw Resources.NotFoundException.
         */
        public static final int COMMENT_SHARE_URL = 0x7f120000;
        public static final int Cancel = 0x7f120001;
        public static final int Ensure = 0x7f120002;
        public static final int OK = 0x7f120003;
        public static final int abc_action_bar_home_description = 0x7f120004;
        public static final int abc_action_bar_up_description = 0x7f120005;
        public static final int abc_action_menu_overflow_description = 0x7f120006;
        public static final int abc_action_mode_done = 0x7f120007;
        public static final int abc_activity_chooser_view_see_all = 0x7f120008;
        public static final int abc_activitychooserview_choose_application = 0x7f120009;
        public static final int abc_capital_off = 0x7f12000a;
        public static final int abc_capital_on = 0x7f12000b;
        public static final int abc_menu_alt_shortcut_label = 0x7f12000c;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f12000d;
        public static final int abc_menu_delete_shortcut_label = 0x7f12000e;
        public static final int abc_menu_enter_shortcut_label = 0x7f12000f;
        public static final int abc_menu_function_shortcut_label = 0x7f120010;
        public static final int abc_menu_meta_shortcut_label = 0x7f120011;
        public static final int abc_menu_shift_shortcut_label = 0x7f120012;
        public static final int abc_menu_space_shortcut_label = 0x7f120013;
        public static final int abc_menu_sym_shortcut_label = 0x7f120014;
        public static final int abc_prepend_shortcut_label = 0x7f120015;
        public static final int abc_search_hint = 0x7f120016;
        public static final int abc_searchview_description_clear = 0x7f120017;
        public static final int abc_searchview_description_query = 0x7f120018;
        public static final int abc_searchview_description_search = 0x7f120019;
        public static final int abc_searchview_description_submit = 0x7f12001a;
        public static final int abc_searchview_description_voice = 0x7f12001b;
        public static final int abc_shareactionprovider_share_with = 0x7f12001c;
        public static final int abc_shareactionprovider_share_with_application = 0x7f12001d;
        public static final int abc_toolbar_collapse_description = 0x7f12001e;
        /**
         * Values are not contiguous. The previous entry is 0x001e and this one is 0x0022, so entries
         * 0x001f to 0x0021 have no field here. Never derive an ID by adding an offset to a neighbour;
         * always use the named constant.
         */
        public static final int accumulative_boxoffice = 0x7f120022;
        public static final int action_can_not_call = 0x7f120023;
        public static final int activity_detail_title = 0x7f120027;
        public static final int activity_joined = 0x7f120028;
        public static final int add_contacts_hint_input_id_card_number = 0x7f120029;
        public static final int add_contacts_hint_input_id_card_number_second = 0x7f12002a;
        public static final int add_contacts_hint_input_id_renewal_num = 0x7f12002b;
        public static final int add_contacts_hint_input_user_name = 0x7f12002c;
        public static final int add_contacts_id_card_num_tetxt = 0x7f12002d;
        public static final int add_contacts_id_card_number = 0x7f12002e;
        public static final int add_contacts_id_card_renewal_num_text = 0x7f12002f;
        public static final int add_contacts_id_card_type_tetxt = 0x7f120030;
        public static final int add_contacts_id_nationality = 0x7f120031;
        public static final int add_contacts_placeofissue = 0x7f120032;
        public static final int add_contacts_save_text = 0x7f120033;
        public static final int add_contacts_tip = 0x7f120034;
        public static final int add_contacts_title_text = 0x7f120035;
        public static final int add_contacts_user_name = 0x7f120036;
        public static final int add_favor_cinema_fail = 0x7f120037;
        public static final int add_image = 0x7f120038;
        public static final int add_to_always_go = 0x7f120039;
        public static final int addcustomer_limit_tips = 0x7f12003a;
        public static final int address_protocol_content = 0x7f12003b;
        public static final int address_protocol_title = 0x7f12003c;
        public static final int alert_activity_seat_count = 0x7f12003e;
        public static final int alert_activity_seat_count_activity = 0x7f12003f;
        /**
         * Another jump, from 0x003f to 0x0055: 21 entry indexes between them have no field here.
         * Position in this list does not give the entry number.
         */
        public static final int alipay_not_install = 0x7f120055;
        public static final int alipay_not_support_api = 0x7f120056;
        /**
         * The jump from 0x0056 to 0x007d leaves 38 entry indexes without a field here. Loops that step
         * through IDs by one would hit values this class does not name.
         */
        public static final int aliuser_damai_book_policy_protocol_url = 0x7f12007d;
        public static final int aliuser_damai_book_protocal = 0x7f12007e;
        public static final int aliuser_damai_community_protocol_url = 0x7f12007f;
        public static final int aliuser_damai_policy_protocal = 0x7f120080;
        public static final int aliuser_damai_policy_protocol_url_new = 0x7f120081;
        public static final int aliuser_damai_protocal = 0x7f120082;
        public static final int aliuser_damai_protocol_explain = 0x7f120083;
        public static final int aliuser_damai_protocol_text = 0x7f120084;
        public static final int aliuser_damai_protocol_url_new = 0x7f120085;
        /**
         * One of the largest gaps: 0x0085 to 0x0125 is a difference of 0xa0 (160), leaving 159 entry
         * indexes without a field here.
         */
        public static final int amap_map3d_app_name = 0x7f120125;
        public static final int androidx_startup = 0x7f120126;
        public static final int app_bar_license = 0x7f120127;
        public static final int app_name = 0x7f120128;
        public static final int appbar_background_behavior = 0x7f12012c;
        public static final int appbar_layout_behavior = 0x7f12012d;
        public static final int appbar_scrolling_view_behavior = 0x7f12012e;
        public static final int appkey_debug = 0x7f120130;
        public static final int appkey_release = 0x7f120131;
        public static final int appstore_desc = 0x7f120132;
        public static final int artiste_blank = 0x7f120133;
        public static final int artiste_relevant_cooperate_num = 0x7f120134;
        public static final int artiste_relevant_title = 0x7f120135;
        public static final int atlasdd_deploy_sucess_tip = 0x7f120136;
        public static final int bank_reduce_time = 0x7f120139;
        public static final int bind_another_yk_account = 0x7f12013b;
        public static final int bind_coupon_success = 0x7f12013c;
        public static final int bind_yk_and_buy = 0x7f12013d;
        public static final int birthday_dialog_close = 0x7f12013f;
        public static final int black_diamond_line_content = 0x7f120143;
        public static final int black_diamond_show_name = 0x7f120144;
        public static final int bottom_sheet_behavior = 0x7f120147;
        public static final int bottomsheet_action_expand_halfway = 0x7f120148;
        public static final int bought_tickets = 0x7f120149;
        public static final int bricks_artist_select_city_str = 0x7f12014a;
        public static final int bricks_coupon_comment = 0x7f12014b;
        public static final int bricks_coupon_comment_des = 0x7f12014c;
        public static final int bricks_coupon_order_cancel = 0x7f12014d;
        public static final int bricks_coupon_pay = 0x7f12014e;
        public static final int bricks_coupon_use = 0x7f12014f;
        public static final int bricks_damai_search_input_hint = 0x7f120150;
        public static final int bricks_group_coupons_title = 0x7f120151;
        public static final int bricks_home_notice = 0x7f120152;
        public static final int bricks_home_top_search_btn = 0x7f120153;
        public static final int bricks_loading_text = 0x7f120154;
        public static final int bricks_normal_select_city_str = 0x7f120155;
        public static final int bricks_pull_to_refresh_text = 0x7f120156;
        public static final int bricks_release_to_refresh_text = 0x7f120157;
        public static final int bricks_search_sale_performance_unit = 0x7f120158;
        public static final int bricks_top_search_btn = 0x7f120159;
        public static final int btn_add_copon_fcode = 0x7f12015a;
        public static final int btn_add_presale_fcode = 0x7f12015b;
        public static final int btn_buy = 0x7f12015c;
        public static final int btn_buy_pre = 0x7f12015d;
        public static final int btn_continue_buy = 0x7f12015e;
        public static final int btn_go_recharge = 0x7f120160;
        public static final int btn_goto_video_list_text = 0x7f120161;
        public static final int btn_reselect_seat = 0x7f120163;
        public static final int btn_watch_film = 0x7f120166;
        public static final int buy_ticket = 0x7f12016a;
        public static final int calendar_tips_go_my_calendar = 0x7f12016e;
        public static final int calendar_tips_title1 = 0x7f12016f;
        public static final int calendar_tips_title2 = 0x7f120170;
        public static final int calendar_tips_title2_first = 0x7f120171;
        public static final int camera_app_not_found_prompt = 0x7f120172;
        public static final int cancel_pay_card_result_info = 0x7f120177;
        public static final int candidate_refund_des = 0x7f120178;
        public static final int candidate_refund_title = 0x7f120179;
        public static final int canused_mcard_num = 0x7f12017b;
        public static final int canused_show_num = 0x7f12017c;
        public static final int canused_ticket_num = 0x7f12017d;
        public static final int canused_voucher_num = 0x7f12017e;
        public static final int card_result_dialog_button = 0x7f12017f;
        public static final int change_city = 0x7f120181;
        public static final int character_counter_content_description = 0x7f120183;
        public static final int character_counter_overflowed_content_description = 0x7f120184;
        public static final int character_counter_pattern = 0x7f120185;
        public static final int charge_card_use_tip = 0x7f120187;
        public static final int check_goods = 0x7f12018e;
        public static final int check_order_status = 0x7f12018f;
        public static final int check_orders = 0x7f120190;
        public static final int chip_text = 0x7f120192;
        public static final int cineam_reply_title = 0x7f120194;
        public static final int cineam_search_tip = 0x7f120195;
        public static final int cinema_can_not_buy_toast = 0x7f120196;
        public static final int cinema_detail_3d_glass = 0x7f120198;
        public static final int cinema_detail_4d = 0x7f120199;
        public static final int cinema_detail_4dx = 0x7f12019a;
        public static final int cinema_detail_4k = 0x7f12019b;
        public static final int cinema_detail_busline = 0x7f12019c;
        public static final int cinema_detail_child = 0x7f12019d;
        public static final int cinema_detail_cinema_card = 0x7f12019e;
        public static final int cinema_detail_commodity = 0x7f12019f;
        public static final int cinema_detail_dmax = 0x7f1201a0;
        public static final int cinema_detail_dolby = 0x7f1201a1;
        public static final int cinema_detail_double_d = 0x7f1201a2;
        public static final int cinema_detail_facility = 0x7f1201a3;
        public static final int cinema_detail_food = 0x7f1201a4;
        public static final int cinema_detail_gaiqian = 0x7f1201a5;
        public static final int cinema_detail_glassfee = 0x7f1201a6;
        public static final int cinema_detail_imax = 0x7f1201a7;
        public static final int cinema_detail_love_seat = 0x7f1201a8;
        public static final int cinema_detail_park = 0x7f1201a9;
        public static final int cinema_detail_reald = 0x7f1201aa;
        public static final int cinema_detail_refund = 0x7f1201ab;
        public static final int cinema_detail_reset = 0x7f1201ac;
        public static final int cinema_detail_slot_card = 0x7f1201ad;
        public static final int cinema_detail_vip = 0x7f1201ae;
        public static final int cinema_detail_wifi = 0x7f1201af;
        public static final int cinema_dont_support_member_filter = 0x7f1201b0;
        public static final int cinema_evaluate_people_num = 0x7f1201b1;
        public static final int cinema_evaluate_title = 0x7f1201b2;
        public static final int cinema_exchange_show_end = 0x7f1201b3;
        public static final int cinema_favorite_fail = 0x7f1201b4;
        public static final int cinema_favorite_success = 0x7f1201b5;
        public static final int cinema_favorite_tips = 0x7f1201b6;
        public static final int cinema_no_exchange_schedule = 0x7f1201b7;
        public static final int cinema_no_schedule = 0x7f1201b8;
        public static final int cinema_presale_seat = 0x7f1201b9;
        public static final int cinema_schedule_intro = 0x7f1201ba;
        public static final int cinema_schedule_intro_today = 0x7f1201bb;
        public static final int cinema_screeen = 0x7f1201bc;
        public static final int cinema_show_end = 0x7f1201bd;
        public static final int cinema_sort_filter_tips = 0x7f1201be;
        public static final int cinema_un_favorite_fail = 0x7f1201bf;
        public static final int cinema_un_favorite_success = 0x7f1201c0;
        public static final int city_pass_discount_desc = 0x7f1201c1;
        public static final int clear_filter = 0x7f1201c2;
        public static final int clear_search_histroy = 0x7f1201c3;
        public static final int clear_text_end_icon_content_description = 0x7f1201c4;
        public static final int close_drawer = 0x7f1201c6;
        public static final int close_schedule = 0x7f1201c9;
        public static final int close_sheet = 0x7f1201ca;
        public static final int close_window = 0x7f1201cd;
        public static final int code_page_index_num = 0x7f1201ce;
        public static final int comment_delete = 0x7f1201d4;
        public static final int comment_edit_content_hint_high = 0x7f1201dc;
        public static final int comment_edit_content_hint_low = 0x7f1201dd;
        public static final int comment_reply_success = 0x7f1201e1;
        public static final int common_business_str_cancel = 0x7f1201e3;
        public static final int common_business_str_completed = 0x7f1201e4;
        public static final int common_business_str_consignee = 0x7f1201e5;
        public static final int common_business_str_detail_address = 0x7f1201e6;
        public static final int common_business_str_hint_address_upper_limited = 0x7f1201e7;
        public static final int common_business_str_hint_detail_address = 0x7f1201e8;
        public static final int common_business_str_hint_input_consignee_name = 0x7f1201e9;
        public static final int common_business_str_hint_input_division = 0x7f1201ea;
        public static final int common_business_str_hint_input_phone_num = 0x7f1201eb;
        public static final int common_business_str_hint_input_right_phone = 0x7f1201ec;
        public static final int common_business_str_phone_num = 0x7f1201ed;
        public static final int common_business_str_region = 0x7f1201ee;
        public static final int common_business_str_save = 0x7f1201ef;
        public static final int common_business_str_street = 0x7f1201f0;
        public static final int common_cancel = 0x7f1201f1;
        public static final int common_city_wish_text = 0x7f1201f2;
        public static final int common_confirm = 0x7f1201f3;
        public static final int common_project_no_exist_tip = 0x7f1201f5;
        public static final int common_share_status_error = 0x7f1201f6;
        public static final int common_tips_read_agree_service_terms = 0x7f1201f8;
        public static final int commonui_data_empty = 0x7f1201fc;
        public static final int commonui_exception = 0x7f1201fd;
        public static final int commonui_expand = 0x7f1201fe;
        public static final int commonui_nodata = 0x7f120202;
        public static final int commonui_refresh = 0x7f120203;
        public static final int commonui_unexpand = 0x7f120204;
        public static final int community_search_tip = 0x7f120210;
        public static final int confirm = 0x7f120213;
        public static final int confirm_forceupdate_cancel = 0x7f120215;
        public static final int confirm_forceupdate_install = 0x7f120216;
        public static final int confirm_install_hint = 0x7f120217;
        public static final int confirm_install_hint1 = 0x7f120218;
        public static final int conpon_type_text = 0x7f12021a;
        public static final int corner = 0x7f12021b;
        public static final int coupon_add_title = 0x7f12021d;
        public static final int coupon_batch_to_be_activated = 0x7f120221;
        public static final int coupon_bind_errer_retry = 0x7f120222;
        public static final int coupon_call_app_alert = 0x7f120223;
        public static final int coupon_code_errer_invalid = 0x7f120224;
        public static final int coupon_dm_item_title = 0x7f120225;
        public static final int coupon_expire_date = 0x7f120226;
        public static final int coupon_get_title = 0x7f120227;
        public static final int coupon_input_code = 0x7f120228;
        public static final int coupon_input_hint = 0x7f120229;
        public static final int coupon_item_title = 0x7f12022a;
        public static final int coupon_select_type = 0x7f12022c;
        public static final int coupon_success = 0x7f12022d;
        public static final int coupon_timer_text = 0x7f12022e;
        public static final int cube_ptr_hours_ago = 0x7f12022f;
        public static final int cube_ptr_last_update = 0x7f120230;
        public static final int cube_ptr_minutes_ago = 0x7f120231;
        public static final int cube_ptr_pull_down = 0x7f120232;
        public static final int cube_ptr_pull_down_to_refresh = 0x7f120233;
        public static final int cube_ptr_refresh_complete = 0x7f120234;
        public static final int cube_ptr_refreshing = 0x7f120235;
        public static final int cube_ptr_release_to_refresh = 0x7f120236;
        public static final int cube_ptr_seconds_ago = 0x7f120237;
        public static final int customer_delete_tips = 0x7f120238;
        public static final int damai_addreceipt_beijing = 0x7f120239;
        public static final int damai_addreceipt_keep = 0x7f12023a;
        public static final int damai_addreceipt_name = 0x7f12023b;
        public static final int damai_addreceiptaddress_title = 0x7f12023c;
        public static final int damai_address_select_receiving_address = 0x7f12023d;
        public static final int damai_addresslist_del = 0x7f12023e;
        public static final int damai_addresslist_del_failure_toast = 0x7f12023f;
        public static final int damai_addresslist_del_success_toast = 0x7f120240;
        public static final int damai_addresslist_operation = 0x7f120241;
        public static final int damai_base_net_toast = 0x7f120242;
        public static final int damai_channel_search_title = 0x7f120243;
        public static final int damai_citylist_whole_country = 0x7f120244;
        public static final int damai_detail_wantsee_click_message = 0x7f120245;
        public static final int damai_detail_wantsee_dialog_message = 0x7f120246;
        public static final int damai_goodregesiter_out_stock_fail = 0x7f120248;
        public static final int damai_kaishoudengji_fail = 0x7f12024a;
        public static final int damai_project_wantsee = 0x7f12024c;
        public static final int damai_projectdetail_tbd = 0x7f12024d;
        public static final int damai_search_prize = 0x7f12024e;
        public static final int damai_share_circle_friends = 0x7f12024f;
        public static final int damai_share_circle_load_toast = 0x7f120250;
        public static final int damai_share_dingding = 0x7f120251;
        public static final int damai_share_micro_channel_friends = 0x7f120252;
        public static final int damai_share_qq_friends = 0x7f120253;
        public static final int damai_sharesina_parameter_error_toast = 0x7f120254;
        public static final int damai_sharesina_share_sina_weibo = 0x7f120255;
        public static final int damai_yuyuexiangkan_fail = 0x7f120257;
        public static final int data_string_007 = 0x7f120258;
        public static final int data_string_008 = 0x7f120259;
        public static final int data_string_045 = 0x7f120265;
        public static final int dd_not_install = 0x7f120266;
        public static final int dd_not_support_api = 0x7f120267;
        public static final int default_error_message = 0x7f120268;
        public static final int default_popup_window_title = 0x7f120269;
        public static final int delete = 0x7f12026a;
        public static final int diagnosis_btn_cancel = 0x7f120273;
        public static final int diagnosis_btn_start = 0x7f120274;
        public static final int diagnosis_error_connection_btn = 0x7f120275;
        public static final int diagnosis_error_connection_content_1 = 0x7f120276;
        public static final int diagnosis_error_connection_content_2 = 0x7f120277;
        public static final int diagnosis_error_connection_subtitle_1 = 0x7f120278;
        public static final int diagnosis_error_connection_subtitle_2 = 0x7f120279;
        public static final int diagnosis_error_connection_title = 0x7f12027a;
        public static final int diagnosis_no_network_tips = 0x7f12027b;
        public static final int diagnosis_no_network_title = 0x7f12027c;
        public static final int diagnosis_ok_btn = 0x7f12027d;
        public static final int diagnosis_ok_content = 0x7f12027e;
        public static final int diagnosis_ok_subtitle = 0x7f12027f;
        public static final int diagnosis_ok_title = 0x7f120280;
        public static final int diagnosis_permission_btn = 0x7f120281;
        public static final int diagnosis_permission_content = 0x7f120282;
        public static final int diagnosis_permission_subtitle = 0x7f120283;
        public static final int diagnosis_permission_title = 0x7f120284;
        public static final int diagnosis_proxy_btn = 0x7f120285;
        public static final int diagnosis_proxy_content = 0x7f120286;
        public static final int diagnosis_proxy_subtitle = 0x7f120287;
        public static final int diagnosis_proxy_title = 0x7f120288;
        public static final int diagnosis_server_btn = 0x7f120289;
        public static final int diagnosis_server_content = 0x7f12028a;
        public static final int diagnosis_server_subtitle = 0x7f12028b;
        public static final int diagnosis_server_title = 0x7f12028c;
        public static final int diagnosis_signal_btn = 0x7f12028d;
        public static final int diagnosis_signal_content_1 = 0x7f12028e;
        public static final int diagnosis_signal_content_2 = 0x7f12028f;
        public static final int diagnosis_signal_content_3 = 0x7f120290;
        public static final int diagnosis_signal_content_4 = 0x7f120291;
        public static final int diagnosis_signal_subtitle_1 = 0x7f120292;
        public static final int diagnosis_signal_subtitle_2 = 0x7f120293;
        public static final int diagnosis_signal_subtitle_3 = 0x7f120294;
        public static final int diagnosis_signal_subtitle_4 = 0x7f120295;
        public static final int diagnosis_signal_title = 0x7f120296;
        public static final int diagnosis_title_default = 0x7f120297;
        public static final int diagnosis_title_ing = 0x7f120298;
        public static final int dialog_festival_title = 0x7f120299;
        public static final int dialog_message_update_newversion = 0x7f12029a;
        public static final int dialog_title_update_progress = 0x7f12029b;
        public static final int dinamic_string = 0x7f1202a3;
        public static final int director_prefix = 0x7f1202a4;
        public static final int discount_button_coupon_exchange_rightnow = 0x7f1202a6;
        public static final int discount_button_coupon_getuse = 0x7f1202a7;
        public static final int discount_button_coupon_use = 0x7f1202a9;
        public static final int discount_button_coupon_use_rightnow = 0x7f1202aa;
        public static final int discount_button_text1 = 0x7f1202ab;
        public static final int discount_button_text2 = 0x7f1202ac;
        public static final int discovery_selected = 0x7f1202ad;
        public static final int discuss_count_text = 0x7f1202ae;
        public static final int discuss_load_error = 0x7f1202b0;
        public static final int discuss_load_error_reload = 0x7f1202b1;
        public static final int dm_privilege_empty_hint = 0x7f1202b4;
        public static final int dm_privilege_invalid_btn = 0x7f1202b5;
        public static final int dm_privilege_invalid_hint = 0x7f1202b6;
        public static final int dm_rank_project_ipuv = 0x7f1202b7;
        public static final int dm_rank_project_score = 0x7f1202b8;
        public static final int dm_rank_project_want_see = 0x7f1202b9;
        public static final int dontremind = 0x7f1202ba;
        public static final int double_layer = 0x7f1202bb;
        public static final int dropdown_menu = 0x7f1202bc;
        public static final int during_special = 0x7f1202be;
        public static final int easter_egg_default_label = 0x7f1202bf;
        public static final int easter_egg_format_label = 0x7f1202c0;
        public static final int easter_egg_format_label_long = 0x7f1202c1;
        public static final int edit_contacts_title_text = 0x7f1202c5;
        public static final int empty_filmcomment_by_want = 0x7f1202c6;
        public static final int empty_filmcomment_by_watched = 0x7f1202c7;
        public static final int empty_user_phone_tip = 0x7f1202c9;
        public static final int endorse_ticket = 0x7f1202ca;
        public static final int endorsing = 0x7f1202cb;
        public static final int error_city_not_support_seat = 0x7f1202d1;
        public static final int error_icon_content_description = 0x7f1202d2;
        public static final int error_login_cancel = 0x7f1202d3;
        public static final int error_message_70003 = 0x7f1202d4;
        public static final int error_network_btn = 0x7f1202d5;
        public static final int error_no_ranking = 0x7f1202d7;
        public static final int error_system_cinema_51000 = 0x7f1202d8;
        public static final int error_system_failure = 0x7f1202d9;
        public static final int evaluate_list_title_num = 0x7f1202da;
        public static final int evaluate_my_entry = 0x7f1202db;
        public static final int exception = 0x7f1202dc;
        public static final int exception_item = 0x7f1202dd;
        public static final int exchange_ticket = 0x7f1202de;
        public static final int exit = 0x7f1202df;
        public static final int expire_date = 0x7f1202e2;
        public static final int exposed_dropdown_menu_content_description = 0x7f1202e4;
        public static final int fab_transformation_scrim_behavior = 0x7f1202e9;
        public static final int fab_transformation_sheet_behavior = 0x7f1202ea;
        /**
         * The step from 0x02ea to 0x038a is also 0xa0 (160), so 159 entry indexes are skipped. Counting
         * lines in this file does not give entry numbers.
         */
        public static final int faceverify_realname_auth_cardid_hint = 0x7f12038a;
        public static final int faceverify_realname_auth_name_hint = 0x7f12038b;
        public static final int faceverify_realname_title = 0x7f12038c;
        public static final int fans_list_empty = 0x7f120391;
        public static final int feed_film_comment_evaluation_1 = 0x7f120395;
        public static final int feed_film_comment_evaluation_2 = 0x7f120396;
        public static final int feed_film_comment_evaluation_3 = 0x7f120397;
        public static final int feed_film_comment_evaluation_4 = 0x7f120398;
        public static final int feed_film_comment_evaluation_5 = 0x7f120399;
        public static final int festival_coupon = 0x7f1203a3;
        public static final int film_comment_block_num = 0x7f1203a4;
        public static final int film_comment_dialog_guide_tip = 0x7f1203aa;
        public static final int film_comment_dialog_score = 0x7f1203ab;
        public static final int film_comment_dialog_title = 0x7f1203ac;
        public static final int film_comment_evaluation_1 = 0x7f1203ad;
        public static final int film_comment_evaluation_1_v2 = 0x7f1203ae;
        public static final int film_comment_evaluation_2 = 0x7f1203af;
        public static final int film_comment_evaluation_2_v2 = 0x7f1203b0;
        public static final int film_comment_evaluation_3 = 0x7f1203b1;
        public static final int film_comment_evaluation_3_v2 = 0x7f1203b2;
        public static final int film_comment_evaluation_4 = 0x7f1203b3;
        public static final int film_comment_evaluation_4_v2 = 0x7f1203b4;
        public static final int film_comment_evaluation_5 = 0x7f1203b5;
        public static final int film_comment_evaluation_5_text = 0x7f1203b6;
        public static final int film_comment_evaluation_5_v2 = 0x7f1203b7;
        public static final int film_comment_num = 0x7f1203ba;
        public static final int film_comment_num3 = 0x7f1203bb;
        public static final int film_comment_num_zore = 0x7f1203bc;
        public static final int film_detail_all_photo = 0x7f1203bf;
        public static final int film_detail_all_tag = 0x7f1203c0;
        public static final int film_detail_all_video = 0x7f1203c1;
        public static final int film_detail_article_list_title = 0x7f1203c2;
        public static final int film_detail_article_num = 0x7f1203c3;
        public static final int film_detail_article_title = 0x7f1203c4;
        public static final int film_detail_background_title = 0x7f1203c5;
        public static final int film_detail_boxoffice_more = 0x7f1203c6;
        public static final int film_detail_boxoffice_title = 0x7f1203c7;
        public static final int film_detail_comment_add = 0x7f1203c8;
        public static final int film_detail_comment_block_left = 0x7f1203c9;
        public static final int film_detail_comment_done = 0x7f1203ca;
        public static final int film_detail_comment_empty = 0x7f1203cb;
        public static final int film_detail_comment_mine = 0x7f1203cc;
        public static final int film_detail_comment_tip = 0x7f1203cd;
        public static final int film_detail_comment_user = 0x7f1203ce;
        public static final int film_detail_comment_want = 0x7f1203cf;
        public static final int film_detail_coupon_timer_text = 0x7f1203d0;
        public static final int film_detail_deep_article_num = 0x7f1203d1;
        public static final int film_detail_deep_article_title = 0x7f1203d2;
        public static final int film_detail_discuss_zone = 0x7f1203d3;
        public static final int film_detail_dynamic_article_title = 0x7f1203d4;
        public static final int film_detail_friend_comment_block_left = 0x7f1203d6;
        public static final int film_detail_friend_list_title = 0x7f1203d7;
        public static final int film_detail_friend_marker_desc = 0x7f1203d8;
        public static final int film_detail_friend_remark_1 = 0x7f1203d9;
        public static final int film_detail_friend_remark_n = 0x7f1203da;
        public static final int film_detail_info_roles_num = 0x7f1203db;
        public static final int film_detail_info_title = 0x7f1203dc;
        public static final int film_detail_info_trailers_num = 0x7f1203dd;
        public static final int film_detail_info_video_num = 0x7f1203de;
        public static final int film_detail_intro_title = 0x7f1203df;
        public static final int film_detail_marker_desc = 0x7f1203e0;
        public static final int film_detail_no_comment_tip = 0x7f1203e1;
        public static final int film_detail_no_preschedule_remark = 0x7f1203e2;
        public static final int film_detail_preschedule_remark_desc = 0x7f1203e3;
        public static final int film_detail_preschedule_remark_desc_new = 0x7f1203e4;
        public static final int film_detail_prize_title = 0x7f1203e5;
        public static final int film_detail_pro_comment = 0x7f1203e6;
        public static final int film_detail_pro_comment_num = 0x7f1203e7;
        public static final int film_detail_profession_comment_title = 0x7f1203e8;
        public static final int film_detail_profession_remark_desc = 0x7f1203e9;
        public static final int film_detail_remark_count = 0x7f1203ea;
        public static final int film_detail_tip_title = 0x7f1203ee;
        public static final int film_detail_topic_list_title = 0x7f1203f0;
        public static final int film_detail_topic_num = 0x7f1203f1;
        public static final int film_detail_topic_title = 0x7f1203f2;
        public static final int film_detail_trailers = 0x7f1203f3;
        public static final int film_detail_video = 0x7f120400;
        public static final int film_detail_want_desc = 0x7f120401;
        public static final int film_detail_wow_subtitle = 0x7f120402;
        public static final int film_detail_wow_title = 0x7f120403;
        public static final int film_detail_youku_block_title = 0x7f120404;
        public static final int film_detail_youku_desc = 0x7f120405;
        public static final int film_detail_youku_dialog_button = 0x7f120406;
        public static final int film_detail_youku_dialog_desc1 = 0x7f120407;
        public static final int film_detail_youku_dialog_desc2 = 0x7f120408;
        public static final int film_detail_youku_dialog_title = 0x7f120409;
        public static final int film_detail_youku_title = 0x7f12040a;
        public static final int film_detaler_error = 0x7f12040b;
        public static final int film_detaler_error_def = 0x7f12040c;
        public static final int film_duration_minute_postfix = 0x7f12040d;
        public static final int film_friend_comment_num1 = 0x7f12040e;
        public static final int film_friend_comment_num2 = 0x7f12040f;
        public static final int film_list_error_btn_52000_56003 = 0x7f120410;
        public static final int film_list_error_message_250009 = 0x7f120411;
        public static final int film_list_error_message_52000 = 0x7f120412;
        public static final int film_list_error_message_56003 = 0x7f120413;
        public static final int film_mark_zhoubian = 0x7f120414;
        public static final int film_mark_zixun = 0x7f120415;
        public static final int film_open_day_list_title = 0x7f120417;
        public static final int film_open_day_postfix = 0x7f120418;
        public static final int film_open_day_postfix2 = 0x7f120419;
        public static final int film_open_day_postfix3 = 0x7f12041a;
        public static final int film_open_day_postfix4 = 0x7f12041b;
        public static final int film_open_day_postfix5 = 0x7f12041c;
        public static final int film_poster_all_photo = 0x7f12041d;
        public static final int film_search_empty = 0x7f12041f;
        public static final int film_search_empty_desc = 0x7f120420;
        public static final int film_search_empty_desc_format = 0x7f120421;
        public static final int first_weekend_boxoffice = 0x7f120431;
        public static final int flash_packet_atmosphere_lottie_url = 0x7f120432;
        public static final int flash_packet_tag_lottie_url = 0x7f120433;
        /**
         * 0x0433 to 0x0499 is a difference of 0x66 (102), so 101 entry indexes have no field here.
         */
        public static final int follow = 0x7f120499;
        public static final int followed = 0x7f12049a;
        public static final int framework_on_refresh_release = 0x7f1204b0;
        public static final int framework_pull_refresh = 0x7f1204b1;
        public static final int framework_release_refresh = 0x7f1204b2;
        public static final int framework_second = 0x7f1204b3;
        public static final int framework_second_guide_tip = 0x7f1204b4;
        public static final int framework_second_tip = 0x7f1204b5;
        public static final int friend_comment_empty = 0x7f1204b6;
        public static final int friend_watch_num1 = 0x7f1204b7;
        public static final int friend_watch_num2 = 0x7f1204b8;
        public static final int gen_text_all = 0x7f1204bb;
        public static final int go_login = 0x7f1204c3;
        public static final int goods_pay_result_paying_desc = 0x7f1204c6;
        public static final int goods_pay_result_title = 0x7f1204c7;
        public static final int goto_buy_tip = 0x7f1204c8;
        public static final int group_booking_timer_text = 0x7f1204c9;
        public static final int group_movie_people_num = 0x7f1204cb;
        public static final int h5_ic_arrow_back = 0x7f1204d1;
        public static final int h5_ic_settings = 0x7f1204d2;
        public static final int h5_ic_share = 0x7f1204d3;
        public static final int hall_tip_behavior = 0x7f1204d7;
        public static final int happy_icon_need = 0x7f1204d8;
        public static final int has_no_schedule = 0x7f1204d9;
        public static final int has_no_schedule_for_show = 0x7f1204da;
        public static final int header_behavior = 0x7f1204db;
        public static final int hide_bottom_view_on_scroll_behavior = 0x7f1204e0;
        public static final int hms_apk_not_installed_hints = 0x7f1204e3;
        public static final int hms_bindfaildlg_message = 0x7f1204e4;
        public static final int hms_bindfaildlg_title = 0x7f1204e5;
        public static final int hms_confirm = 0x7f1204e6;
        public static final int hms_is_spoof = 0x7f1204e7;
        public static final int hms_push_channel = 0x7f1204e8;
        public static final int hms_push_google = 0x7f1204e9;
        public static final int hms_push_vmall = 0x7f1204ea;
        public static final int hms_spoof_hints = 0x7f1204eb;
        public static final int home_item_see_all = 0x7f1204f3;
        public static final int home_search_tip = 0x7f1204f6;
        public static final int homepage_buy = 0x7f1204f9;
        public static final int homepage_eva_grade_tip = 0x7f1204fa;
        public static final int homepage_pre = 0x7f1204fb;
        public static final int homepage_watch_film = 0x7f1204fc;
        public static final int icon_content_description = 0x7f120503;
        public static final int icon_font_add = 0x7f120504;
        public static final int icon_font_add_fill = 0x7f120505;
        public static final int icon_font_arrow_back = 0x7f120506;
        public static final int icon_font_arrow_down = 0x7f120507;
        public static final int icon_font_arrow_normal_down = 0x7f120508;
        public static final int icon_font_arrow_right = 0x7f120509;
        public static final int icon_font_arrow_right_fill = 0x7f12050a;
        public static final int icon_font_arrow_up = 0x7f12050b;
        public static final int icon_font_bank_special_offer = 0x7f12050c;
        public static final int icon_font_billboard_down = 0x7f12050d;
        public static final int icon_font_billboard_new = 0x7f12050e;
        public static final int icon_font_billboard_not_change = 0x7f12050f;
        public static final int icon_font_billboard_up = 0x7f120510;
        public static final int icon_font_block_more = 0x7f120511;
        public static final int icon_font_box_office = 0x7f120512;
        public static final int icon_font_calendar = 0x7f120513;
        public static final int icon_font_check_icon = 0x7f120514;
        public static final int icon_font_check_icon_fill = 0x7f120515;
        public static final int icon_font_checked = 0x7f120516;
        public static final int icon_font_cinema_card = 0x7f120517;
        public static final int icon_font_close = 0x7f120518;
        public static final int icon_font_close_bold = 0x7f120519;
        public static final int icon_font_close_line = 0x7f12051a;
        public static final int icon_font_collect_fill = 0x7f12051b;
        public static final int icon_font_collected = 0x7f12051c;
        public static final int icon_font_colon_end = 0x7f12051d;
        public static final int icon_font_colon_start = 0x7f12051e;
        public static final int icon_font_comment_icon = 0x7f12051f;
        public static final int icon_font_community_add = 0x7f120520;
        public static final int icon_font_coupon = 0x7f120521;
        public static final int icon_font_data_line = 0x7f120522;
        public static final int icon_font_delete = 0x7f120523;
        public static final int icon_font_down_small = 0x7f120524;
        public static final int icon_font_edit_stroke = 0x7f120525;
        public static final int icon_font_electronic_icon = 0x7f120526;
        public static final int icon_font_eye = 0x7f120527;
        public static final int icon_font_failed = 0x7f120528;
        public static final int icon_font_failed_90e = 0x7f120529;
        public static final int icon_font_favor_fill = 0x7f12052a;
        public static final int icon_font_favor_unfill = 0x7f12052b;
        public static final int icon_font_film_icon = 0x7f12052c;
        public static final int icon_font_film_ticket = 0x7f12052d;
        public static final int icon_font_filter = 0x7f12052e;
        public static final int icon_font_filter_selected = 0x7f12052f;
        public static final int icon_font_fire = 0x7f120530;
        public static final int icon_font_flash_fill = 0x7f120531;
        public static final int icon_font_flash_stroke = 0x7f120532;
        public static final int icon_font_friend = 0x7f120533;
        public static final int icon_font_gantanhao = 0x7f120534;
        public static final int icon_font_gift_card = 0x7f120535;
        public static final int icon_font_has_saw_film = 0x7f120536;
        public static final int icon_font_header = 0x7f120537;
        public static final int icon_font_heart_empty = 0x7f120538;
        public static final int icon_font_heart_favored = 0x7f120539;
        public static final int icon_font_heart_fill = 0x7f12053a;
        public static final int icon_font_heart_unfavored = 0x7f12053b;
        public static final int icon_font_help = 0x7f12053c;
        public static final int icon_font_left_small = 0x7f12053d;
        public static final int icon_font_like = 0x7f12053e;
        public static final int icon_font_link = 0x7f12053f;
        public static final int icon_font_loading = 0x7f120540;
        public static final int icon_font_location = 0x7f120541;
        public static final int icon_font_machine_tip = 0x7f120542;
        public static final int icon_font_map = 0x7f120543;
        public static final int icon_font_mark_fill = 0x7f120544;
        public static final int icon_font_mark_line = 0x7f120545;
        public static final int icon_font_money_save_card = 0x7f120546;
        public static final int icon_font_movie_card = 0x7f120547;
        public static final int icon_font_mute_off = 0x7f120548;
        public static final int icon_font_mute_on = 0x7f120549;
        public static final int icon_font_my_address = 0x7f12054a;
        public static final int icon_font_my_audience = 0x7f12054b;
        public static final int icon_font_my_coupons = 0x7f12054c;
        public static final int icon_font_new = 0x7f12054d;
        public static final int icon_font_news_center = 0x7f12054e;
        public static final int icon_font_no_selected = 0x7f12054f;
        public static final int icon_font_notice = 0x7f120550;
        public static final int icon_font_notice_fill = 0x7f120551;
        public static final int icon_font_order_recommend_film = 0x7f120552;
        public static final int icon_font_personal_setting_icon = 0x7f120553;
        public static final int icon_font_phone = 0x7f120554;
        public static final int icon_font_play = 0x7f120555;
        public static final int icon_font_play_next = 0x7f120556;
        public static final int icon_font_plus = 0x7f120557;
        public static final int icon_font_publish_icon = 0x7f120558;
        public static final int icon_font_ranking = 0x7f120559;
        public static final int icon_font_reduce_line = 0x7f12055a;
        public static final int icon_font_refresh = 0x7f12055b;
        public static final int icon_font_replay = 0x7f12055c;
        public static final int icon_font_report = 0x7f12055d;
        public static final int icon_font_reward = 0x7f12055e;
        public static final int icon_font_right_small = 0x7f12055f;
        public static final int icon_font_safe = 0x7f120560;
        public static final int icon_font_safe_watch = 0x7f120561;
        public static final int icon_font_save = 0x7f120562;
        public static final int icon_font_scan_album = 0x7f120563;
        public static final int icon_font_scan_flash = 0x7f120564;
        public static final int icon_font_score_star = 0x7f120565;
        public static final int icon_font_search = 0x7f120566;
        public static final int icon_font_selected_no = 0x7f120567;
        public static final int icon_font_share = 0x7f120568;
        public static final int icon_font_share_icon = 0x7f120569;
        public static final int icon_font_share_round = 0x7f12056a;
        public static final int icon_font_show = 0x7f12056b;
        public static final int icon_font_special_offer = 0x7f12056c;
        public static final int icon_font_status_endorsed = 0x7f12056d;
        public static final int icon_font_status_exchanged = 0x7f12056e;
        public static final int icon_font_status_expire = 0x7f12056f;
        public static final int icon_font_status_invalided = 0x7f120570;
        public static final int icon_font_status_refunded = 0x7f120571;
        public static final int icon_font_status_refundfail = 0x7f120572;
        public static final int icon_font_status_robbed = 0x7f120573;
        public static final int icon_font_status_showover = 0x7f120574;
        public static final int icon_font_status_used = 0x7f120575;
        public static final int icon_font_status_using = 0x7f120576;
        public static final int icon_font_success = 0x7f120577;
        public static final int icon_font_success_90d = 0x7f120578;
        public static final int icon_font_test = 0x7f120579;
        public static final int icon_font_three_point_more = 0x7f12057a;
        public static final int icon_font_ticket = 0x7f12057b;
        public static final int icon_font_ticket_call_phone = 0x7f12057c;
        public static final int icon_font_ticket_location = 0x7f12057d;
        public static final int icon_font_ticket_time_wait = 0x7f12057e;
        public static final int icon_font_time_fill = 0x7f12057f;
        public static final int icon_font_time_line = 0x7f120580;
        public static final int icon_font_tip_icon = 0x7f120581;
        public static final int icon_font_titlebar_back = 0x7f120582;
        public static final int icon_font_to_top = 0x7f120583;
        public static final int icon_font_topic_fill = 0x7f120584;
        public static final int icon_font_topic_fuhao = 0x7f120585;
        public static final int icon_font_tpp_secretary = 0x7f120586;
        public static final int icon_font_up_small = 0x7f120587;
        public static final int icon_font_wallet = 0x7f120588;
        public static final int icon_font_wheat_left = 0x7f120589;
        public static final int icon_font_wheat_right = 0x7f12058a;
        public static final int icon_font_wifi = 0x7f12058b;
        public static final int icon_font_write_fill = 0x7f12058c;
        public static final int icon_font_write_stroke = 0x7f12058d;
        public static final int icon_font_youku_choose = 0x7f12058e;
        public static final int icon_font_zoom = 0x7f12058f;
        public static final int icon_font_zoom_out = 0x7f120590;
        public static final int icon_gantan = 0x7f120591;
        public static final int iconf_3d_glass = 0x7f120592;
        public static final int iconf_add = 0x7f120593;
        public static final int iconf_add_favor = 0x7f120594;
        public static final int iconf_add_focus = 0x7f120595;
        public static final int iconf_add_focus_already = 0x7f120596;
        public static final int iconf_add_focus_loading = 0x7f120597;
        public static final int iconf_afternoon = 0x7f120598;
        public static final int iconf_album = 0x7f120599;
        public static final int iconf_androidcunchukongjianquanxian = 0x7f12059a;
        public static final int iconf_androidshebeixinxiquanxian = 0x7f12059b;
        public static final int iconf_androidweizhixinxiquanxian = 0x7f12059c;
        public static final int iconf_back = 0x7f12059d;
        public static final int iconf_box_office = 0x7f12059e;
        public static final int iconf_boy = 0x7f12059f;
        public static final int iconf_card_close = 0x7f1205a0;
        public static final int iconf_card_success = 0x7f1205a1;
        public static final int iconf_card_waiting = 0x7f1205a2;
        public static final int iconf_checked = 0x7f1205a3;
        public static final int iconf_checked_yes = 0x7f1205a4;
        public static final int iconf_cinema_card = 0x7f1205a5;
        public static final int iconf_cinema_phone = 0x7f1205a7;
        public static final int iconf_close = 0x7f1205a8;
        public static final int iconf_close_broadcast = 0x7f1205a9;
        public static final int iconf_comment_down_arrow = 0x7f1205aa;
        public static final int iconf_comment_up_arrow = 0x7f1205ab;
        public static final int iconf_community_close = 0x7f1205ac;
        public static final int iconf_content_tips = 0x7f1205ad;
        public static final int iconf_damai_logo = 0x7f1205ae;
        public static final int iconf_decorate_arrow_right = 0x7f1205af;
        public static final int iconf_delete_comment = 0x7f1205b0;
        public static final int iconf_derivatives = 0x7f1205b1;
        public static final int iconf_diamond = 0x7f1205b2;
        public static final int iconf_disabled = 0x7f1205b3;
        public static final int iconf_discover_film_detail = 0x7f1205b4;
        public static final int iconf_discover_share = 0x7f1205b5;
        public static final int iconf_discuss_subject = 0x7f1205b6;
        public static final int iconf_do_reply = 0x7f1205b7;
        public static final int iconf_do_write_comment = 0x7f1205b8;
        public static final int iconf_done = 0x7f1205b9;
        public static final int iconf_dont_support = 0x7f1205ba;
        public static final int iconf_down_arrow = 0x7f1205bb;
        public static final int iconf_down_arrow_73 = 0x7f1205bc;
        public static final int iconf_easter_egg = 0x7f1205bd;
        public static final int iconf_easter_egg_arrow = 0x7f1205be;
        public static final int iconf_edit = 0x7f1205bf;
        public static final int iconf_edit_comment = 0x7f1205c0;
        public static final int iconf_edit_comment2 = 0x7f1205c1;
        public static final int iconf_empty_reply = 0x7f1205c2;
        public static final int iconf_enabled = 0x7f1205c3;
        public static final int iconf_endorse = 0x7f1205c4;
        public static final int iconf_error = 0x7f1205c5;
        public static final int iconf_exchanged = 0x7f1205c6;
        public static final int iconf_exclamation = 0x7f1205c7;
        public static final int iconf_extend = 0x7f1205c8;
        public static final int iconf_favor_cinema = 0x7f1205c9;
        public static final int iconf_festival_date = 0x7f1205ca;
        public static final int iconf_festival_schedule_delete = 0x7f1205cb;
        public static final int iconf_film_bg = 0x7f1205cd;
        public static final int iconf_filter = 0x7f1205cf;
        public static final int iconf_filter_selected = 0x7f1205d0;
        public static final int iconf_friend = 0x7f1205d1;
        public static final int iconf_genghuanjuzhao = 0x7f1205d2;
        public static final int iconf_gif_icon = 0x7f1205d3;
        public static final int iconf_girl = 0x7f1205d4;
        public static final int iconf_gou = 0x7f1205d5;
        public static final int iconf_have_done = 0x7f1205d6;
        public static final int iconf_hint = 0x7f1205d7;
        public static final int iconf_home_tab_cinema = 0x7f1205d8;
        public static final int iconf_home_tab_cinema_selected = 0x7f1205d9;
        public static final int iconf_home_tab_discovery = 0x7f1205da;
        public static final int iconf_home_tab_discovery_selected = 0x7f1205db;
        public static final int iconf_home_tab_film = 0x7f1205dc;
        public static final int iconf_home_tab_film_selected = 0x7f1205dd;
        public static final int iconf_home_tab_performance = 0x7f1205de;
        public static final int iconf_home_tab_performance_selected = 0x7f1205df;
        public static final int iconf_home_tab_profile = 0x7f1205e0;
        public static final int iconf_home_tab_profile_selected = 0x7f1205e1;
        public static final int iconf_info = 0x7f1205e2;
        public static final int iconf_invalid = 0x7f1205e3;
        public static final int iconf_is_add_favor = 0x7f1205e4;
        public static final int iconf_jianshao = 0x7f1205e5;
        public static final int iconf_large = 0x7f1205e6;
        public static final int iconf_left_arrow_bold = 0x7f1205e7;
        public static final int iconf_live_show = 0x7f1205e8;
        public static final int iconf_loc_info = 0x7f1205e9;
        public static final int iconf_loc_info2 = 0x7f1205ea;
        public static final int iconf_locate = 0x7f1205eb;
        public static final int iconf_long_video_brightness = 0x7f1205ec;
        public static final int iconf_long_video_film_detail_entry = 0x7f1205ed;
        public static final int iconf_long_video_full_screen = 0x7f1205ee;
        public static final int iconf_long_video_next = 0x7f1205ef;
        public static final int iconf_long_video_pause = 0x7f1205f0;
        public static final int iconf_long_video_play = 0x7f1205f1;
        public static final int iconf_long_video_try_see_again_icon = 0x7f1205f2;
        public static final int iconf_long_video_try_see_again_text = 0x7f1205f3;
        public static final int iconf_long_video_un_full_screen = 0x7f1205f4;
        public static final int iconf_long_video_volume = 0x7f1205f5;
        public static final int iconf_long_video_volume_silence = 0x7f1205f6;
        public static final int iconf_machine_tip = 0x7f1205f7;
        public static final int iconf_mall = 0x7f1205f8;
        public static final int iconf_map = 0x7f1205f9;
        public static final int iconf_map2 = 0x7f1205fa;
        public static final int iconf_member_tag = 0x7f1205fb;
        public static final int iconf_member_xp = 0x7f1205fc;
        public static final int iconf_messages = 0x7f1205fd;
        public static final int iconf_miracast_icon = 0x7f1205fe;
        public static final int iconf_miracast_wifi_connected = 0x7f1205ff;
        public static final int iconf_miracast_wifi_disconnected = 0x7f120600;
        public static final int iconf_morning = 0x7f120601;
        public static final int iconf_muted = 0x7f120602;
        public static final int iconf_my_coupons = 0x7f120603;
        public static final int iconf_my_tickets = 0x7f120605;
        public static final int iconf_my_tickets_new = 0x7f120606;
        public static final int iconf_nearby = 0x7f120607;
        public static final int iconf_next_video = 0x7f120608;
        public static final int iconf_night = 0x7f120609;
        public static final int iconf_no_discuss = 0x7f12060a;
        public static final int iconf_notice = 0x7f12060b;
        public static final int iconf_off_muted = 0x7f12060c;
        public static final int iconf_off_single_close = 0x7f12060d;
        public static final int iconf_off_single_dialog_close = 0x7f12060e;
        public static final int iconf_overdue = 0x7f12060f;
        public static final int iconf_phone = 0x7f120611;
        public static final int iconf_phone2 = 0x7f120612;
        public static final int iconf_phone3 = 0x7f120613;
        public static final int iconf_phone_book = 0x7f120614;
        public static final int iconf_play = 0x7f120615;
        public static final int iconf_portrait_video_add_favor = 0x7f120616;
        public static final int iconf_portrait_video_comment = 0x7f120617;
        public static final int iconf_portrait_video_open_index = 0x7f120618;
        public static final int iconf_portrait_video_open_index_arrow = 0x7f120619;
        public static final int iconf_portrait_video_share = 0x7f12061a;
        public static final int iconf_question_mark = 0x7f12061b;
        public static final int iconf_rank_watched_down = 0x7f12061c;
        public static final int iconf_rank_watched_hold = 0x7f12061d;
        public static final int iconf_rank_watched_icon = 0x7f12061e;
        public static final int iconf_rank_watched_up = 0x7f12061f;
        public static final int iconf_refresh = 0x7f120620;
        public static final int iconf_refund = 0x7f120621;
        public static final int iconf_refund_step_1 = 0x7f120622;
        public static final int iconf_refund_step_2 = 0x7f120623;
        public static final int iconf_refund_step_3 = 0x7f120624;
        public static final int iconf_refund_step_4 = 0x7f120625;
        public static final int iconf_refunded = 0x7f120626;
        public static final int iconf_refunded_fail = 0x7f120627;
        public static final int iconf_refunding = 0x7f120628;
        public static final int iconf_replay = 0x7f120629;
        public static final int iconf_report = 0x7f12062a;
        public static final int iconf_right_arrow = 0x7f12062b;
        public static final int iconf_right_arrow_73 = 0x7f12062c;
        public static final int iconf_right_arrow_bold = 0x7f12062d;
        public static final int iconf_riqian = 0x7f12062e;
        public static final int iconf_round_check_fill = 0x7f12062f;
        public static final int iconf_round_close = 0x7f120630;
        public static final int iconf_route = 0x7f120631;
        public static final int iconf_route_bus = 0x7f120632;
        public static final int iconf_route_drive = 0x7f120633;
        public static final int iconf_route_walk = 0x7f120634;
        public static final int iconf_scan = 0x7f120635;
        public static final int iconf_scan_flash = 0x7f120636;
        public static final int iconf_scan_img = 0x7f120637;
        public static final int iconf_schedule_close_broadcast = 0x7f120638;
        public static final int iconf_search = 0x7f120639;
        public static final int iconf_selected_no = 0x7f12063a;
        public static final int iconf_selected_yes = 0x7f12063b;
        public static final int iconf_share = 0x7f12063c;
        public static final int iconf_share_comment = 0x7f12063d;
        public static final int iconf_shown = 0x7f12063f;
        public static final int iconf_small = 0x7f120640;
        public static final int iconf_snack = 0x7f120641;
        public static final int iconf_state_fail = 0x7f120642;
        public static final int iconf_state_success = 0x7f120643;
        public static final int iconf_station = 0x7f120644;
        public static final int iconf_subject_pound = 0x7f120645;
        public static final int iconf_success_fill = 0x7f120646;
        public static final int iconf_take_photo = 0x7f120647;
        public static final int iconf_template_arrow_down = 0x7f120648;
        public static final int iconf_template_checked = 0x7f120649;
        public static final int iconf_template_download = 0x7f12064a;
        public static final int iconf_template_download_arrow = 0x7f12064b;
        public static final int iconf_template_download_bg = 0x7f12064c;
        public static final int iconf_template_image = 0x7f12064d;
        public static final int iconf_template_preview_close = 0x7f12064e;
        public static final int iconf_template_refresh = 0x7f12064f;
        public static final int iconf_template_select = 0x7f120650;
        public static final int iconf_template_share = 0x7f120651;
        public static final int iconf_ticket_tip = 0x7f120652;
        public static final int iconf_time = 0x7f120653;
        public static final int iconf_titlebar_map = 0x7f120654;
        public static final int iconf_tuipiaowuyou = 0x7f120655;
        public static final int iconf_un_favor_cinema = 0x7f120656;
        public static final int iconf_up_arrow = 0x7f120657;
        public static final int iconf_up_arrow_73 = 0x7f120658;
        public static final int iconf_used = 0x7f120659;
        public static final int iconf_usersetting = 0x7f12065a;
        public static final int iconf_using = 0x7f12065b;
        public static final int iconf_valid_period = 0x7f12065c;
        public static final int iconf_vertical_video_film_info = 0x7f12065d;
        public static final int iconf_vertical_video_un_full_screen = 0x7f12065e;
        public static final int iconf_video = 0x7f12065f;
        public static final int iconf_video_play = 0x7f120660;
        public static final int iconf_vod_play = 0x7f120661;
        public static final int iconf_want = 0x7f120662;
        public static final int iconf_want_icon = 0x7f120663;
        public static final int iconf_want_watch = 0x7f120664;
        public static final int iconf_wanted = 0x7f120665;
        public static final int iconf_warning = 0x7f120666;
        public static final int iconf_watched = 0x7f120667;
        public static final int iconf_watched_icon = 0x7f120668;
        public static final int iconf_weibo = 0x7f120669;
        public static final int iconf_yianchu = 0x7f12066a;
        public static final int iconf_yianchu_new = 0x7f12066b;
        public static final int iconf_youku = 0x7f12066c;
        public static final int iconf_zengjia = 0x7f12066d;
        public static final int iconfont_Daohangguanbi18 = 0x7f12066e;
        public static final int iconfont_Dining = 0x7f12066f;
        public static final int iconfont_Fucengguanbi18 = 0x7f120670;
        public static final int iconfont_Gengduo18 = 0x7f120671;
        public static final int iconfont_Inprocessing = 0x7f120672;
        public static final int iconfont_Path = 0x7f120673;
        public static final int iconfont_Path1 = 0x7f120674;
        public static final int iconfont_Successfulpayment = 0x7f120675;
        public static final int iconfont_Zhuanzai16 = 0x7f120676;
        public static final int iconfont_a_bixinyoubangzhu2x = 0x7f120677;
        public static final int iconfont_a_huaban2x = 0x7f120678;
        public static final int iconfont_a_maizuoheyanguanli = 0x7f120679;
        public static final int iconfont_a_maizuoxiaoshouguanli = 0x7f12067a;
        public static final int iconfont_a_saomaxin = 0x7f12067b;
        public static final int iconfont_ahuaban2x = 0x7f12067c;
        public static final int iconfont_album = 0x7f12067d;
        public static final int iconfont_arrow_down = 0x7f12067e;
        public static final int iconfont_arrow_up = 0x7f12067f;
        public static final int iconfont_back = 0x7f120680;
        public static final int iconfont_bangzhuzhongxin24 = 0x7f120681;
        public static final int iconfont_banpingfenmian_24 = 0x7f120682;
        public static final int iconfont_baocuntupian32 = 0x7f120683;
        public static final int iconfont_bianji = 0x7f120684;
        public static final int iconfont_bianji16 = 0x7f120685;
        public static final int iconfont_bianji18 = 0x7f120686;
        public static final int iconfont_bianji24 = 0x7f120687;
        public static final int iconfont_bianji_ = 0x7f120688;
        public static final int iconfont_biaoqian16 = 0x7f120689;
        public static final int iconfont_biaoqian_ = 0x7f12068a;
        public static final int iconfont_biaoqing32 = 0x7f12068b;
        public static final int iconfont_bofang22 = 0x7f12068c;
        public static final int iconfont_bofang32 = 0x7f12068d;
        public static final int iconfont_butongzhi16 = 0x7f12068e;
        public static final int iconfont_chakandingdan = 0x7f12068f;
        public static final int iconfont_changbingjiantou = 0x7f120690;
        public static final int iconfont_changciqiehuanhoujiantou = 0x7f120691;
        public static final int iconfont_changyonggoupiaoren48 = 0x7f120692;
        public static final int iconfont_changyonglianxiren_ = 0x7f120693;
        public static final int iconfont_chenggong = 0x7f120694;
        public static final int iconfont_chenggong1 = 0x7f120695;
        public static final int iconfont_chenggong16 = 0x7f120696;
        public static final int iconfont_chouti18 = 0x7f120697;
        public static final int iconfont_ciyuhaoping24 = 0x7f120698;
        public static final int iconfont_comment = 0x7f120699;
        public static final int iconfont_comment_like = 0x7f12069a;
        public static final int iconfont_comment_more = 0x7f12069b;
        public static final int iconfont_comment_reply = 0x7f12069c;
        public static final int iconfont_dacha12 = 0x7f12069d;
        public static final int iconfont_dagou12 = 0x7f12069e;
        public static final int iconfont_daifukuan48 = 0x7f12069f;
        public static final int iconfont_daipingjia48 = 0x7f1206a0;
        public static final int iconfont_daishouhuo48 = 0x7f1206a1;
        public static final int iconfont_danxuan_weixuan_ = 0x7f1206a2;
        public static final int iconfont_danxuan_xuanzhong_ = 0x7f1206a3;
        public static final int iconfont_danxuanweixuanzhong24 = 0x7f1206a4;
        public static final int iconfont_danxuanxuanzhong16 = 0x7f1206a5;
        public static final int iconfont_danxuanxuanzhong24 = 0x7f1206a6;
        public static final int iconfont_dayi_ = 0x7f1206a7;
        public static final int iconfont_dengluzhanghao = 0x7f1206a8;
        public static final int iconfont_detail_location = 0x7f1206a9;
        public static final int iconfont_detail_seat = 0x7f1206aa;
        public static final int iconfont_detail_share = 0x7f1206ab;
        public static final int iconfont_dianhua = 0x7f1206ac;
        public static final int iconfont_dianhua16 = 0x7f1206ad;
        public static final int iconfont_dianpupingfen_24 = 0x7f1206ae;
        public static final int iconfont_dianyingpiao = 0x7f1206af;
        public static final int iconfont_dianzan = 0x7f1206b0;
        public static final int iconfont_dianzan1 = 0x7f1206b1;
        public static final int iconfont_dianzan16 = 0x7f1206b2;
        public static final int iconfont_dianzan_ = 0x7f1206b3;
        public static final int iconfont_dianzan_dianjitai = 0x7f1206b4;
        public static final int iconfont_dianzan_weidianjitai = 0x7f1206b5;
        public static final int iconfont_dianzanmian_ = 0x7f1206b6;
        public static final int iconfont_dianzanmianxing = 0x7f1206b7;
        public static final int iconfont_diliweizhi16 = 0x7f1206b8;
        public static final int iconfont_dingdan_ = 0x7f1206b9;
        public static final int iconfont_dingdanxiangqingyeerweima_ = 0x7f1206ba;
        public static final int iconfont_dingwei12 = 0x7f1206bb;
        public static final int iconfont_dingweichangguan_ = 0x7f1206bc;
        public static final int iconfont_dingyue12 = 0x7f1206bd;
        public static final int iconfont_dingyue48 = 0x7f1206be;
        public static final int iconfont_ditu12 = 0x7f1206bf;
        public static final int iconfont_dizhi = 0x7f1206c0;
        public static final int iconfont_dizhi12 = 0x7f1206c1;
        public static final int iconfont_dizhi_ = 0x7f1206c2;
        public static final int iconfont_dizhiguanli48 = 0x7f1206c3;
        public static final int iconfont_duihao_ = 0x7f1206c4;
        public static final int iconfont_duihaomian_ = 0x7f1206c5;
        public static final int iconfont_duihuan_ = 0x7f1206c6;
        public static final int iconfont_duoxuan_weixuan_ = 0x7f1206c7;
        public static final int iconfont_duoxuan_xuanzhong_ = 0x7f1206c8;
        public static final int iconfont_erweima24 = 0x7f1206c9;
        public static final int iconfont_eye_hide = 0x7f1206ca;
        public static final int iconfont_eye_show = 0x7f1206cb;
        public static final int iconfont_fabiao16 = 0x7f1206cc;
        public static final int iconfont_fabiao24 = 0x7f1206cd;
        public static final int iconfont_fabu_24 = 0x7f1206ce;
        public static final int iconfont_fabu_shipin_34 = 0x7f1206cf;
        public static final int iconfont_fabu_tupian_34 = 0x7f1206d0;
        public static final int iconfont_faceicon_ = 0x7f1206d1;
        public static final int iconfont_fangda22 = 0x7f1206d2;
        public static final int iconfont_fangdajing_ = 0x7f1206d3;
        public static final int iconfont_fanhui = 0x7f1206d4;
        public static final int iconfont_fanhui18 = 0x7f1206d5;
        public static final int iconfont_fanhui24 = 0x7f1206d6;
        public static final int iconfont_fanhuishiqu = 0x7f1206d7;
        public static final int iconfont_faxian28 = 0x7f1206d8;
        public static final int iconfont_faxian48 = 0x7f1206d9;
        public static final int iconfont_fenleiyebofang18 = 0x7f1206da;
        public static final int iconfont_fensi12 = 0x7f1206db;
        public static final int iconfont_fenxiang = 0x7f1206dc;
        public static final int iconfont_fenxiang16 = 0x7f1206dd;
        public static final int iconfont_fenxiang18 = 0x7f1206de;
        public static final int iconfont_fenxiang24 = 0x7f1206df;
        public static final int iconfont_fenxiang44 = 0x7f1206e0;
        public static final int iconfont_fenxiang48 = 0x7f1206e1;
        public static final int iconfont_fenxiang_ = 0x7f1206e2;
        public static final int iconfont_fenxiang_pengyouquan_24 = 0x7f1206e3;
        public static final int iconfont_fenxiang_tupian_24 = 0x7f1206e4;
        public static final int iconfont_fenxiang_weibo_24 = 0x7f1206e5;
        public static final int iconfont_fenxiang_weixin_24 = 0x7f1206e6;
        public static final int iconfont_fenxiang_yinhao_35 = 0x7f1206e7;
        public static final int iconfont_fenxiangicon = 0x7f1206e8;
        public static final int iconfont_fill_guanbi = 0x7f1206e9;
        public static final int iconfont_fill_youhuiquan = 0x7f1206ea;
        public static final int iconfont_fucengguanbi16 = 0x7f1206eb;
        public static final int iconfont_fuxuanweixuanzhong24 = 0x7f1206ec;
        public static final int iconfont_fuxuanxuanzhong24 = 0x7f1206ed;
        public static final int iconfont_gengduo16 = 0x7f1206ef;
        public static final int iconfont_gengduo24 = 0x7f1206f0;
        public static final int iconfont_gengduoshu = 0x7f1206f1;
        public static final int iconfont_gengxin24 = 0x7f1206f2;
        public static final int iconfont_gerenshezhi24 = 0x7f1206f3;
        public static final int iconfont_gonggao = 0x7f1206f4;
        public static final int iconfont_gongyi24 = 0x7f1206f5;
        public static final int iconfont_goupiaobaoyou72 = 0x7f1206f6;
        public static final int iconfont_goupiaoren24 = 0x7f1206f7;
        public static final int iconfont_gouxuan = 0x7f1206f8;
        public static final int iconfont_gouxuanweixuanzhong28 = 0x7f1206f9;
        public static final int iconfont_gouxuanxuanzhong28 = 0x7f1206fa;
        public static final int iconfont_guanbi12 = 0x7f1206fb;
        public static final int iconfont_guanbi16 = 0x7f1206fc;
        public static final int iconfont_guanbi24 = 0x7f1206fd;
        public static final int iconfont_guanbi_ = 0x7f1206fe;
        public static final int iconfont_guanbi_28 = 0x7f1206ff;
        public static final int iconfont_guanbiyuan_ = 0x7f120700;
        public static final int iconfont_guanbiyuanxian_ = 0x7f120701;
        public static final int iconfont_guanyudamai24 = 0x7f120702;
        public static final int iconfont_guanzhongpingjia = 0x7f120703;
        public static final int iconfont_guanzhuderen48 = 0x7f120704;
        public static final int iconfont_guanzhudeyanchu48 = 0x7f120705;
        public static final int iconfont_guanzhuhehuifu24 = 0x7f120706;
        public static final int iconfont_huabian = 0x7f120707;
        public static final int iconfont_huabianfan = 0x7f120708;
        public static final int iconfont_huanyihuan = 0x7f120709;
        public static final int iconfont_huidaoquanju = 0x7f12070a;
        public static final int iconfont_huiyuan48 = 0x7f12070b;
        public static final int iconfont_huiyuan_ = 0x7f12070c;
        public static final int iconfont_huiyuanzhongxin24 = 0x7f12070d;
        public static final int iconfont_jiageyangjiaobiao = 0x7f12070e;
        public static final int iconfont_jiahao16 = 0x7f12070f;
        public static final int iconfont_jiahao24 = 0x7f120710;
        public static final int iconfont_jiahao_ = 0x7f120711;
        public static final int iconfont_jianpan32 = 0x7f120712;
        public static final int iconfont_jiantouxiangyou = 0x7f120713;
        public static final int iconfont_jiantouxiangzuo = 0x7f120714;
        public static final int iconfont_jiantouzuo = 0x7f120715;
        public static final int iconfont_jiarujiahao24 = 0x7f120716;
        public static final int iconfont_jiazai = 0x7f120717;
        public static final int iconfont_jingyin = 0x7f120718;
        public static final int iconfont_jinzhi24 = 0x7f120719;
        public static final int iconfont_jubao = 0x7f12071a;
        public static final int iconfont_jubao1 = 0x7f12071b;
        public static final int iconfont_jubensha = 0x7f12071c;
        public static final int iconfont_juhex = 0x7f12071d;
        public static final int iconfont_kefu = 0x7f12071e;
        public static final int iconfont_kefu_ = 0x7f12071f;
        public static final int iconfont_kefu_16 = 0x7f120720;
        public static final int iconfont_kefudianhua24 = 0x7f120721;
        public static final int iconfont_liaotian24 = 0x7f120722;
        public static final int iconfont_light_off = 0x7f120723;
        public static final int iconfont_light_on = 0x7f120724;
        public static final int iconfont_line_guanbi = 0x7f120725;
        public static final int iconfont_lingdang_ = 0x7f120726;
        public static final int iconfont_lingguangle = 0x7f120727;
        public static final int iconfont_lishipiao16 = 0x7f120728;
        public static final int iconfont_maixiaomi24 = 0x7f120729;
        public static final int iconfont_meibangzhu = 0x7f12072a;
        public static final int iconfont_meinfo = 0x7f12072b;
        public static final int iconfont_melook1 = 0x7f12072c;
        public static final int iconfont_memember1 = 0x7f12072d;
        public static final int iconfont_memoney1 = 0x7f12072e;
        public static final int iconfont_meorders1 = 0x7f12072f;
        public static final int iconfont_mepublicbenefit1 = 0x7f120730;
        public static final int iconfont_meservice1 = 0x7f120731;
        public static final int iconfont_meset = 0x7f120732;
        public static final int iconfont_mesite1 = 0x7f120733;
        public static final int iconfont_message_new = 0x7f120734;
        public static final int iconfont_more = 0x7f120735;
        public static final int iconfont_nan16 = 0x7f120736;
        public static final int iconfont_nv16 = 0x7f120737;
        public static final int iconfont_paixu_24 = 0x7f120738;
        public static final int iconfont_paizhao32 = 0x7f120739;
        public static final int iconfont_parking = 0x7f12073a;
        public static final int iconfont_peisongwuliu16 = 0x7f12073b;
        public static final int iconfont_piaojia24 = 0x7f12073c;
        public static final int iconfont_piaojia28 = 0x7f12073d;
        public static final int iconfont_piaojialishi64 = 0x7f12073e;
        public static final int iconfont_pingfen_ = 0x7f12073f;
        public static final int iconfont_pingfenmian_ = 0x7f120740;
        public static final int iconfont_pingjia = 0x7f120741;
        public static final int iconfont_pingjiadandu = 0x7f120742;
        public static final int iconfont_pingjiajieshao = 0x7f120743;
        public static final int iconfont_pinglun = 0x7f120744;
        public static final int iconfont_pinglun1 = 0x7f120745;
        public static final int iconfont_pinglun16 = 0x7f120746;
        public static final int iconfont_pinglun_ = 0x7f120747;
        public static final int iconfont_pingwen12 = 0x7f120748;
        public static final int iconfont_pingzheng12 = 0x7f120749;
        public static final int iconfont_qianbao_ = 0x7f12074a;
        public static final int iconfont_qingchu24 = 0x7f12074b;
        public static final int iconfont_qingchuhuancun24 = 0x7f12074c;
        public static final int iconfont_quanbudingdan48 = 0x7f12074d;
        public static final int iconfont_quanpingbofang = 0x7f12074e;
        public static final int iconfont_qunliao24 = 0x7f12074f;
        public static final int iconfont_qunliao32 = 0x7f120750;
        public static final int iconfont_qunshezhi24 = 0x7f120751;
        public static final int iconfont_rili = 0x7f120752;
        public static final int iconfont_rili_ = 0x7f120753;
        public static final int iconfont_rili_24 = 0x7f120754;
        public static final int iconfont_rukoujiantou_16 = 0x7f120755;
        public static final int iconfont_saoma_ = 0x7f120756;
        public static final int iconfont_saoyisao18 = 0x7f120757;
        public static final int iconfont_saoyisao48 = 0x7f120758;
        public static final int iconfont_scan_back = 0x7f120759;
        public static final int iconfont_setting_new = 0x7f12075a;
        public static final int iconfont_shaixuan16 = 0x7f12075b;
        public static final int iconfont_shaixuansanjiao = 0x7f12075c;
        public static final int iconfont_shaixuanshang12 = 0x7f12075d;
        public static final int iconfont_shaixuanxia12 = 0x7f12075e;
        public static final int iconfont_shanchu = 0x7f12075f;
        public static final int iconfont_shanchu1 = 0x7f120760;
        public static final int iconfont_shanchu18 = 0x7f120761;
        public static final int iconfont_shanchu24 = 0x7f120762;
        public static final int iconfont_shanchu_ = 0x7f120763;
        public static final int iconfont_shangfan12 = 0x7f120764;
        public static final int iconfont_shangjiantou = 0x7f120765;
        public static final int iconfont_shangjiantou12 = 0x7f120766;
        public static final int iconfont_shangsheng12 = 0x7f120767;
        public static final int iconfont_shenfenzheng = 0x7f120768;
        public static final int iconfont_shengjibanben = 0x7f120769;
        public static final int iconfont_shengyin = 0x7f12076a;
        public static final int iconfont_shengyin1 = 0x7f12076b;
        public static final int iconfont_shengyin16 = 0x7f12076c;
        public static final int iconfont_shengyin2 = 0x7f12076d;
        public static final int iconfont_shengyinguan22 = 0x7f12076e;
        public static final int iconfont_shengyinkai22 = 0x7f12076f;
        public static final int iconfont_shezhi = 0x7f120770;
        public static final int iconfont_shezhi18 = 0x7f120771;
        public static final int iconfont_shezhi48 = 0x7f120772;
        public static final int iconfont_shezhi_ = 0x7f120773;
        public static final int iconfont_shezhifengmian12 = 0x7f120774;
        public static final int iconfont_shibai = 0x7f120775;
        public static final int iconfont_shibai1 = 0x7f120776;
        public static final int iconfont_shijian = 0x7f120777;
        public static final int iconfont_shijian12 = 0x7f120778;
        public static final int iconfont_shijian16 = 0x7f120779;
        public static final int iconfont_shijiandian8 = 0x7f12077a;
        public static final int iconfont_shipin_12 = 0x7f12077b;
        public static final int iconfont_shop = 0x7f12077c;
        public static final int iconfont_shoudiantong24 = 0x7f12077d;
        public static final int iconfont_shoudiantong_guan = 0x7f12077e;
        public static final int iconfont_shoudiantong_kai = 0x7f12077f;
        public static final int iconfont_shoudiantongkai24 = 0x7f120780;
        public static final int iconfont_shouhuodizhi16 = 0x7f120781;
        public static final int iconfont_shouji = 0x7f120782;
        public static final int iconfont_shouqi32 = 0x7f120783;
        public static final int iconfont_shouqi8 = 0x7f120784;
        public static final int iconfont_shouye28 = 0x7f120785;
        public static final int iconfont_shouye_ = 0x7f120786;
        public static final int iconfont_shouyedingwei18 = 0x7f120787;
        public static final int iconfont_shouyefangzi28 = 0x7f120788;
        public static final int iconfont_shuoming12 = 0x7f120789;
        public static final int iconfont_sixin12 = 0x7f12078a;
        public static final int iconfont_sixin16 = 0x7f12078b;
        public static final int iconfont_sixin24 = 0x7f12078c;
        public static final int iconfont_smartticket_copy = 0x7f12078d;
        public static final int iconfont_sousuo = 0x7f12078e;
        public static final int iconfont_sousuo16 = 0x7f12078f;
        public static final int iconfont_sousuo22 = 0x7f120790;
        public static final int iconfont_sousuo24 = 0x7f120791;
        public static final int iconfont_sousuo_ = 0x7f120792;
        public static final int iconfont_sousuo_pioneer = 0x7f120793;
        public static final int iconfont_store = 0x7f120794;
        public static final int iconfont_tanhao = 0x7f120795;
        public static final int iconfont_tequan16 = 0x7f120796;
        public static final int iconfont_thin_right_arrow = 0x7f120797;
        public static final int iconfont_tianjia32 = 0x7f120798;
        public static final int iconfont_tianjiapiao16 = 0x7f120799;
        public static final int iconfont_tianjiatupian32 = 0x7f12079a;
        public static final int iconfont_tianxie = 0x7f12079b;
        public static final int iconfont_ticket_leftarrows = 0x7f12079c;
        public static final int iconfont_ticket_phone = 0x7f12079d;
        public static final int iconfont_ticket_point = 0x7f12079e;
        public static final int iconfont_ticket_rightarrows = 0x7f12079f;
        public static final int iconfont_ticket_time = 0x7f1207a0;
        public static final int iconfont_timechange_ = 0x7f1207a1;
        public static final int iconfont_tishi = 0x7f1207a2;
        public static final int iconfont_tishi_ = 0x7f1207a3;
        public static final int iconfont_tishimian_ = 0x7f1207a4;
        public static final int iconfont_tixing12 = 0x7f1207a5;
        public static final int iconfont_tixing16 = 0x7f1207a6;
        public static final int iconfont_tixing18 = 0x7f1207a7;
        public static final int iconfont_tixing24 = 0x7f1207a8;
        public static final int iconfont_tixing32 = 0x7f1207a9;
        public static final int iconfont_tixingmian_ = 0x7f1207aa;
        public static final int iconfont_tixingxian_ = 0x7f1207ab;
        public static final int iconfont_tongxunlu_ = 0x7f1207ac;
        public static final int iconfont_tongzhi24 = 0x7f1207ad;
        public static final int iconfont_tongzhishezhi24 = 0x7f1207ae;
        public static final int iconfont_transportation = 0x7f1207af;
        public static final int iconfont_tuce_12 = 0x7f1207b0;
        public static final int iconfont_tuijian48 = 0x7f1207b1;
        public static final int iconfont_tuoyuansanjiao = 0x7f1207b2;
        public static final int iconfont_tupian = 0x7f1207b3;
        public static final int iconfont_tupian12 = 0x7f1207b4;
        public static final int iconfont_user_delete = 0x7f1207b5;
        public static final int iconfont_user_edit = 0x7f1207b6;
        public static final int iconfont_voice_off = 0x7f1207b7;
        public static final int iconfont_voice_on = 0x7f1207b8;
        public static final int iconfont_wangluoxinhao48 = 0x7f1207b9;
        public static final int iconfont_washroom = 0x7f1207ba;
        public static final int iconfont_weigouxuan = 0x7f1207bb;
        public static final int iconfont_weiguan_ = 0x7f1207bc;
        public static final int iconfont_weixin = 0x7f1207bd;
        public static final int iconfont_weixuan16 = 0x7f1207be;
        public static final int iconfont_weizhi = 0x7f1207bf;
        public static final int iconfont_wi_fi = 0x7f1207c0;
        public static final int iconfont_wode28 = 0x7f1207c1;
        public static final int iconfont_wode48 = 0x7f1207c2;
        public static final int iconfont_wode_ = 0x7f1207c3;
        public static final int iconfont_wodedingdan_ = 0x7f1207c4;
        public static final int iconfont_wodepiao32 = 0x7f1207c5;
        public static final int iconfont_wodepiao48 = 0x7f1207c6;
        public static final int iconfont_wodeshouhuodizhi_ = 0x7f1207c7;
        public static final int iconfont_wuliu = 0x7f1207c8;
        public static final int iconfont_xf_NFT = 0x7f1207c9;
        public static final int iconfont_xf_anquan = 0x7f1207ca;
        public static final int iconfont_xf_bofang = 0x7f1207cb;
        public static final int iconfont_xf_changbingjiantou = 0x7f1207cc;
        public static final int iconfont_xf_changyongxinxi = 0x7f1207cd;
        public static final int iconfont_xf_dianziqianbao = 0x7f1207ce;
        public static final int iconfont_xf_duigoubig = 0x7f1207cf;
        public static final int iconfont_xf_erweima = 0x7f1207d0;
        public static final int iconfont_xf_fangdajing = 0x7f1207d1;
        public static final int iconfont_xf_fenxiang = 0x7f1207d2;
        public static final int iconfont_xf_gongyi = 0x7f1207d3;
        public static final int iconfont_xf_guanbibig = 0x7f1207d4;
        public static final int iconfont_xf_guanyantuan = 0x7f1207d5;
        public static final int iconfont_xf_hengping = 0x7f1207d6;
        public static final int iconfont_xf_jiahaobig = 0x7f1207d7;
        public static final int iconfont_xf_jiantoubig_shang = 0x7f1207d8;
        public static final int iconfont_xf_jiantoubig_xia = 0x7f1207d9;
        public static final int iconfont_xf_jiantoubig_you = 0x7f1207da;
        public static final int iconfont_xf_jiantoubig_zuo = 0x7f1207db;
        public static final int iconfont_xf_jiantousmall_shang = 0x7f1207dc;
        public static final int iconfont_xf_jiantousmall_xia = 0x7f1207dd;
        public static final int iconfont_xf_jiantousmall_xiangxia = 0x7f1207de;
        public static final int iconfont_xf_jiantousmall_xiangyou = 0x7f1207df;
        public static final int iconfont_xf_jiantousmall_you = 0x7f1207e0;
        public static final int iconfont_xf_jiantousmall_zuo = 0x7f1207e1;
        public static final int iconfont_xf_jieqian = 0x7f1207e2;
        public static final int iconfont_xf_jingyin = 0x7f1207e3;
        public static final int iconfont_xf_kefu = 0x7f1207e4;
        public static final int iconfont_xf_kuaishanhongbao = 0x7f1207e5;
        public static final int iconfont_xf_lajitong = 0x7f1207e6;
        public static final int iconfont_xf_lipinka = 0x7f1207e7;
        public static final int iconfont_xf_qiehuimoshi = 0x7f1207e8;
        public static final int iconfont_xf_quanping = 0x7f1207e9;
        public static final int iconfont_xf_sanjiaojiantou_shang = 0x7f1207ea;
        public static final int iconfont_xf_sanjiaojiantou_xia = 0x7f1207eb;
        public static final int iconfont_xf_sanjiaojiantou_you = 0x7f1207ec;
        public static final int iconfont_xf_shaixuanzhankai = 0x7f1207ed;
        public static final int iconfont_xf_shezhi = 0x7f1207ee;
        public static final int iconfont_xf_shiming = 0x7f1207ef;
        public static final int iconfont_xf_shouhuodizhi = 0x7f1207f0;
        public static final int iconfont_xf_suofang = 0x7f1207f1;
        public static final int iconfont_xf_taobao = 0x7f1207f2;
        public static final int iconfont_xf_weixuanzhong = 0x7f1207f3;
        public static final int iconfont_xf_xiaoxi = 0x7f1207f4;
        public static final int iconfont_xf_xinSmall = 0x7f1207f5;
        public static final int iconfont_xf_xinline = 0x7f1207f6;
        public static final int iconfont_xf_xuanzhongchenggong = 0x7f1207f7;
        public static final int iconfont_xf_yingchengka = 0x7f1207f8;
        public static final int iconfont_xf_yonghufankui = 0x7f1207f9;
        public static final int iconfont_xf_youhuiquan = 0x7f1207fa;
        public static final int iconfont_xf_yunbaochang = 0x7f1207fb;
        public static final int iconfont_xiajiang12 = 0x7f1207fc;
        public static final int iconfont_xiajiantou = 0x7f1207fd;
        public static final int iconfont_xiajiantou12 = 0x7f1207fe;
        public static final int iconfont_xiajiantouxiao_ = 0x7f1207ff;
        public static final int iconfont_xiangce24 = 0x7f120800;
        public static final int iconfont_xiangce32 = 0x7f120801;
        public static final int iconfont_xiangji24 = 0x7f120802;
        public static final int iconfont_xiangkan24 = 0x7f120803;
        public static final int iconfont_xiangkan48 = 0x7f120804;
        public static final int iconfont_xiangkan_ = 0x7f120805;
        public static final int iconfont_xiangkanmian_ = 0x7f120806;
        public static final int iconfont_xiangmutixing32 = 0x7f120807;
        public static final int iconfont_xiangqingkefu24 = 0x7f120808;
        public static final int iconfont_xiangshangjiantou_ = 0x7f120809;
        public static final int iconfont_xiangxiajiantou_ = 0x7f12080a;
        public static final int iconfont_xianshi = 0x7f12080b;
        public static final int iconfont_xianxin24 = 0x7f12080c;
        public static final int iconfont_xiaoshi_ = 0x7f12080d;
        public static final int iconfont_xiaoxi = 0x7f12080e;
        public static final int iconfont_xiaoxi18 = 0x7f12080f;
        public static final int iconfont_xiaoxi48 = 0x7f120810;
        public static final int iconfont_xiaoxi_ = 0x7f120811;
        public static final int iconfont_xiazai32 = 0x7f120812;
        public static final int iconfont_xiegang = 0x7f120813;
        public static final int iconfont_xiepinglun24 = 0x7f120814;
        public static final int iconfont_xin22 = 0x7f120815;
        public static final int iconfont_xinghao = 0x7f120816;
        public static final int iconfont_xinxi = 0x7f120817;
        public static final int iconfont_xinxitishi36 = 0x7f120818;
        public static final int iconfont_xitongshezhi3x = 0x7f120819;
        public static final int iconfont_xuanzhong16 = 0x7f12081a;
        public static final int iconfont_xuanzhongduihao_8 = 0x7f12081b;
        public static final int iconfont_xuanzuo = 0x7f12081c;
        public static final int iconfont_yanchu32 = 0x7f12081d;
        public static final int iconfont_yanchurili18 = 0x7f12081e;
        public static final int iconfont_yiduihuan = 0x7f12081f;
        public static final int iconfont_yiguoqi = 0x7f120820;
        public static final int iconfont_yijianfankui = 0x7f120821;
        public static final int iconfont_yijianfankui48 = 0x7f120822;
        public static final int iconfont_yilingqu = 0x7f120823;
        public static final int iconfont_yincang = 0x7f120824;
        public static final int iconfont_yinhao_24 = 0x7f120825;
        public static final int iconfont_yinsishezhi = 0x7f120826;
        public static final int iconfont_yiwen_24 = 0x7f120827;
        public static final int iconfont_yonghuxieyi = 0x7f120828;
        public static final int iconfont_youjiantou12 = 0x7f120829;
        public static final int iconfont_youjiantou16 = 0x7f12082a;
        public static final int iconfont_youjiantou24 = 0x7f12082b;
        public static final int iconfont_youjiantou_ = 0x7f12082c;
        public static final int iconfont_youjiantouxiao12 = 0x7f12082d;
        public static final int iconfont_youkuohao18 = 0x7f12082e;
        public static final int iconfont_youxianyuding72 = 0x7f12082f;
        public static final int iconfont_yuangouxuanweixuanzhong = 0x7f120830;
        public static final int iconfont_yuangouxuanxuanzhong = 0x7f120831;
        public static final int iconfont_yushou16 = 0x7f120832;
        public static final int iconfont_yuyin32 = 0x7f120833;
        public static final int iconfont_zaixiankefu48 = 0x7f120834;
        public static final int iconfont_zan = 0x7f120835;
        public static final int iconfont_zan24 = 0x7f120836;
        public static final int iconfont_zanting22 = 0x7f120837;
        public static final int iconfont_zhanghaoanquan24 = 0x7f120838;
        public static final int iconfont_zhankai32 = 0x7f120839;
        public static final int iconfont_zhankai8 = 0x7f12083a;
        public static final int iconfont_zhiding_24 = 0x7f12083b;
        public static final int iconfont_zhifubao = 0x7f12083c;
        public static final int iconfont_zhizhipiao_24 = 0x7f12083d;
        public static final int iconfont_zhuanhuan = 0x7f12083e;
        public static final int iconfont_zhuanzai = 0x7f12083f;
        public static final int iconfont_zhuanzai_ = 0x7f120840;
        public static final int iconfont_zuojiantou_ = 0x7f120841;
        public static final int iconfont_zuokuohao18 = 0x7f120842;
        public static final int iconfont_zuowei = 0x7f120843;
        public static final int iconfont_zuowei12 = 0x7f120844;
        public static final int iconfont_zuowei16 = 0x7f120845;
        public static final int iconfont_zuoweimingxiguanbi = 0x7f120846;
        public static final int iconfont_zuoweitu18 = 0x7f120847;
        /**
         * 0x0847 to 0x0862 is a difference of 0x1b (27), so 26 entry indexes are skipped.
         */
        public static final int import_complete_dialog_desc = 0x7f120862;
        public static final int import_complete_dialog_title = 0x7f120863;
        public static final int import_fail_dialog_desc = 0x7f120864;
        public static final int import_fail_dialog_title = 0x7f120865;
        public static final int import_friend_title = 0x7f120866;
        public static final int import_result_dialog_button = 0x7f120867;
        public static final int import_result_dialog_title = 0x7f120868;
        public static final int import_success_dialog_desc = 0x7f120869;
        public static final int import_tip_button = 0x7f12086a;
        public static final int import_tip_desc = 0x7f12086b;
        public static final int import_tip_item1 = 0x7f12086c;
        public static final int import_tip_item2 = 0x7f12086d;
        public static final int import_tip_title = 0x7f12086e;
        public static final int importing_title = 0x7f12086f;
        public static final int in_progress = 0x7f120870;
        public static final int indeterminate = 0x7f120871;
        public static final int init_price = 0x7f12087a;
        public static final int install = 0x7f12087b;
        public static final int item_view_role_description = 0x7f120886;
        public static final int join_discuss = 0x7f120888;
        public static final int jump_to_coupon = 0x7f12088e;
        public static final int known = 0x7f120897;
        public static final int last_pub_time = 0x7f120899;
        public static final int leading_role_prefix = 0x7f12089a;
        public static final int let_her_go = 0x7f12089c;
        public static final int like_it = 0x7f12089d;
        public static final int like_it_done = 0x7f12089e;
        public static final int link_copy_success = 0x7f12089f;
        public static final int link_long_video_history = 0x7f1208a0;
        public static final int list_audience = 0x7f1208a1;
        public static final int list_card = 0x7f1208a2;
        public static final int list_coupons = 0x7f1208a3;
        public static final int list_derivatives = 0x7f1208a4;
        public static final int list_friends = 0x7f1208a5;
        public static final int list_help_center_title = 0x7f1208a6;
        public static final int list_liked_movies = 0x7f1208a7;
        public static final int list_liked_movies_and_performance = 0x7f1208a8;
        public static final int list_member = 0x7f1208a9;
        public static final int list_my_art_castle = 0x7f1208aa;
        public static final int list_my_chargecard = 0x7f1208ab;
        public static final int list_my_discuss = 0x7f1208ac;
        public static final int list_my_group_movie = 0x7f1208ad;
        public static final int list_settings = 0x7f1208ae;
        public static final int list_settings_tip = 0x7f1208af;
        public static final int list_shipping_address = 0x7f1208b0;
        public static final int list_show = 0x7f1208b1;
        public static final int list_subscribe = 0x7f1208b2;
        public static final int list_tickets = 0x7f1208b3;
        public static final int list_watched_movies = 0x7f1208b4;
        public static final int load_more_empty = 0x7f1208b6;
        public static final int loading_text = 0x7f1208b8;
        public static final int login_and_buy = 0x7f1208b9;
        public static final int login_text = 0x7f1208ba;
        public static final int login_thirdplatform_more = 0x7f1208bb;
        public static final int login_thirdplatform_taobao = 0x7f1208bc;
        public static final int login_tip = 0x7f1208bd;
        public static final int long_video_buy_desc = 0x7f1208bf;
        public static final int look_all_cinemas = 0x7f1208c0;
        public static final int lottery_dialog_coin_not_enough = 0x7f1208c1;
        public static final int lottery_discount_description = 0x7f1208c2;
        public static final int lottery_draw_coin_not_enough = 0x7f1208c3;
        public static final int lottery_draw_dialog_prompt = 0x7f1208c4;
        public static final int lottery_draw_dialog_prompt_without_happy_coin = 0x7f1208c5;
        public static final int lottery_draw_hint_with_happy_coin = 0x7f1208c6;
        public static final int lottery_draw_hint_without_happy_coin = 0x7f1208c7;
        public static final int luck_draw_coin_num_hint = 0x7f1208c8;
        public static final int luck_draw_hint = 0x7f1208c9;
        public static final int luck_draw_tag_hint = 0x7f1208ca;
        public static final int luck_draw_tag_score_hint = 0x7f1208cb;
        public static final int material_clock_display_divider = 0x7f1208cc;
        public static final int material_clock_toggle_content_description = 0x7f1208cd;
        public static final int material_hour_selection = 0x7f1208ce;
        public static final int material_hour_suffix = 0x7f1208cf;
        public static final int material_minute_selection = 0x7f1208d0;
        public static final int material_minute_suffix = 0x7f1208d1;
        public static final int material_motion_easing_accelerated = 0x7f1208d2;
        public static final int material_motion_easing_decelerated = 0x7f1208d3;
        public static final int material_motion_easing_emphasized = 0x7f1208d4;
        public static final int material_motion_easing_linear = 0x7f1208d5;
        public static final int material_motion_easing_standard = 0x7f1208d6;
        public static final int material_slider_range_end = 0x7f1208d7;
        public static final int material_slider_range_start = 0x7f1208d8;
        public static final int material_timepicker_am = 0x7f1208d9;
        public static final int material_timepicker_clock_mode_description = 0x7f1208da;
        public static final int material_timepicker_hour = 0x7f1208db;
        public static final int material_timepicker_minute = 0x7f1208dc;
        public static final int material_timepicker_pm = 0x7f1208dd;
        public static final int material_timepicker_select_time = 0x7f1208de;
        public static final int material_timepicker_text_input_mode_description = 0x7f1208df;
        public static final int max_window = 0x7f1208e0;
        public static final int mcard_button_coupon_getuse = 0x7f1208e1;
        public static final int mcard_button_coupon_use = 0x7f1208e2;
        public static final int mcard_coupon_item_title = 0x7f1208e3;
        public static final int member_get_coupon_tip = 0x7f1208ef;
        public static final int member_prefix = 0x7f1208f0;
        public static final int member_score = 0x7f1208f1;
        public static final int member_template_tip = 0x7f1208f2;
        public static final int message_center = 0x7f1208f6;
        public static final int message_favor_to_content = 0x7f1208f7;
        public static final int message_favor_to_discuss = 0x7f1208f8;
        public static final int message_favor_to_discuss_replay = 0x7f1208f9;
        public static final int message_favor_to_long_video = 0x7f1208fa;
        public static final int message_favor_to_moviedate_replay = 0x7f1208fb;
        public static final int message_favor_to_preview_reply = 0x7f1208fc;
        public static final int message_favour_to_comment = 0x7f1208fd;
        public static final int message_replay_to_discuss = 0x7f1208fe;
        public static final int message_replay_to_discuss_replay = 0x7f1208ff;
        public static final int message_reply_to_article = 0x7f120900;
        public static final int message_reply_to_comment = 0x7f120901;
        public static final int message_reply_to_content = 0x7f120902;
        public static final int message_reply_to_long_video = 0x7f120903;
        public static final int message_reply_to_moviedate_replay = 0x7f120904;
        public static final int message_reply_to_preview_reply = 0x7f120905;
        public static final int message_reply_to_reply = 0x7f120906;
        public static final int message_reply_to_topic = 0x7f120907;
        public static final int min_window = 0x7f120908;
        public static final int mine_grabbing_list_tip = 0x7f12090a;
        public static final int mine_header_tip = 0x7f12090b;
        public static final int mine_service_click_expand = 0x7f12090d;
        public static final int mine_service_click_fold = 0x7f12090e;
        public static final int mine_subscribe_empty = 0x7f12090f;
        public static final int mine_subscribe_title = 0x7f120910;
        /**
         * 0x0910 to 0x095f is a difference of 0x4f (79), so 78 entry indexes have no field here.
         */
        public static final int more_artiste_picture = 0x7f12095f;
        public static final int more_intro = 0x7f120961;
        public static final int more_production = 0x7f120962;
        public static final int movie_known = 0x7f120964;
        public static final int movie_network_error = 0x7f120965;
        public static final int movie_protocol = 0x7f120966;
        public static final int movie_register = 0x7f120967;
        public static final int movie_reopen = 0x7f120968;
        public static final int movie_user_protocol_policy = 0x7f120969;
        public static final int movie_user_protocol_policy_url = 0x7f12096a;
        public static final int movie_user_protocol_privacy = 0x7f12096b;
        public static final int movie_user_protocol_privacy_url = 0x7f12096c;
        public static final int movie_user_protocol_unchecked_tip = 0x7f12096d;
        public static final int movie_user_register_protocol_unchecked_tip = 0x7f12096e;
        /**
         * 0x096e to 0x09b6 is a difference of 0x48 (72), so 71 entry indexes are skipped.
         */
        public static final int mtrl_badge_numberless_content_description = 0x7f1209b6;
        public static final int mtrl_chip_close_icon_content_description = 0x7f1209b7;
        public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1209b8;
        public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1209b9;
        public static final int mtrl_picker_a11y_next_month = 0x7f1209ba;
        public static final int mtrl_picker_a11y_prev_month = 0x7f1209bb;
        public static final int mtrl_picker_announce_current_selection = 0x7f1209bc;
        public static final int mtrl_picker_cancel = 0x7f1209bd;
        public static final int mtrl_picker_confirm = 0x7f1209be;
        public static final int mtrl_picker_date_header_selected = 0x7f1209bf;
        public static final int mtrl_picker_date_header_title = 0x7f1209c0;
        public static final int mtrl_picker_date_header_unselected = 0x7f1209c1;
        public static final int mtrl_picker_day_of_week_column_header = 0x7f1209c2;
        public static final int mtrl_picker_invalid_format = 0x7f1209c3;
        public static final int mtrl_picker_invalid_format_example = 0x7f1209c4;
        public static final int mtrl_picker_invalid_format_use = 0x7f1209c5;
        public static final int mtrl_picker_invalid_range = 0x7f1209c6;
        public static final int mtrl_picker_navigate_to_year_description = 0x7f1209c7;
        public static final int mtrl_picker_out_of_range = 0x7f1209c8;
        public static final int mtrl_picker_range_header_only_end_selected = 0x7f1209c9;
        public static final int mtrl_picker_range_header_only_start_selected = 0x7f1209ca;
        public static final int mtrl_picker_range_header_selected = 0x7f1209cb;
        public static final int mtrl_picker_range_header_title = 0x7f1209cc;
        public static final int mtrl_picker_range_header_unselected = 0x7f1209cd;
        public static final int mtrl_picker_save = 0x7f1209ce;
        public static final int mtrl_picker_text_input_date_hint = 0x7f1209cf;
        public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1209d0;
        public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1209d1;
        public static final int mtrl_picker_text_input_day_abbr = 0x7f1209d2;
        public static final int mtrl_picker_text_input_month_abbr = 0x7f1209d3;
        public static final int mtrl_picker_text_input_year_abbr = 0x7f1209d4;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1209d5;
        public static final int mtrl_picker_toggle_to_day_selection = 0x7f1209d6;
        public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1209d7;
        public static final int mtrl_picker_toggle_to_year_selection = 0x7f1209d8;
        public static final int my_coupons = 0x7f1209d9;
        public static final int my_follow = 0x7f1209da;
        public static final int my_invalid_coupons = 0x7f1209db;
        public static final int my_invalid_privileges = 0x7f1209dc;
        public static final int my_tickets = 0x7f1209e0;
        public static final int mycomment_comment_done = 0x7f1209e1;
        public static final int mycomment_dialog_msg = 0x7f1209e2;
        public static final int mycomment_want_can_buy = 0x7f1209e3;
        public static final int mycomment_want_done = 0x7f1209e4;
        public static final int mycomment_want_done2 = 0x7f1209e5;
        public static final int mycomment_want_no_opentime = 0x7f1209e6;
        public static final int mycomment_want_no_start = 0x7f1209e7;
        public static final int mycoupon_empty_hint = 0x7f1209e8;
        public static final int mycoupon_empty_invalide_hint = 0x7f1209e9;
        public static final int mycoupons_title_dm = 0x7f1209ea;
        public static final int mycoupons_title_ext = 0x7f1209eb;
        public static final int mycoupons_title_tpp = 0x7f1209ec;
        public static final int myticket_empty_hint = 0x7f1209ed;
        public static final int nav_schema = 0x7f1209ee;
        public static final int navigation_menu = 0x7f1209ef;
        public static final int new_comment_success = 0x7f1209f5;
        public static final int no_cinema_list = 0x7f1209f7;
        public static final int no_cinema_list_with_movie = 0x7f1209f8;
        public static final int no_discuss = 0x7f1209fa;
        public static final int no_discuss_text = 0x7f1209fb;
        public static final int no_filter_cinema = 0x7f1209fc;
        public static final int no_filter_cinema_in_city = 0x7f1209fd;
        public static final int no_filter_cinema_in_city_sub = 0x7f1209fe;
        public static final int no_map_cinema = 0x7f120a00;
        public static final int no_more_cinema = 0x7f120a01;
        public static final int no_purchased_video_empty = 0x7f120a05;
        public static final int no_purchased_video_tip = 0x7f120a06;
        public static final int no_remark = 0x7f120a08;
        public static final int no_suitable_cinema_by_filter = 0x7f120a09;
        public static final int no_suitable_cinema_in_city = 0x7f120a0a;
        public static final int nodata = 0x7f120a0c;
        public static final int not_selected = 0x7f120a0e;
        public static final int notice_errorupdate = 0x7f120a10;
        public static final int notice_noupdate = 0x7f120a11;
        public static final int notice_undercapacity = 0x7f120a12;
        public static final int notice_update_app = 0x7f120a13;
        public static final int notice_update_checking = 0x7f120a14;
        public static final int notice_update_err_io = 0x7f120a15;
        public static final int notice_update_err_md5 = 0x7f120a16;
        public static final int notice_update_err_network = 0x7f120a17;
        public static final int notice_update_err_nonetwork = 0x7f120a18;
        public static final int notice_update_err_url = 0x7f120a19;
        public static final int notice_update_service_err = 0x7f120a1a;
        public static final int off = 0x7f120a1e;
        public static final int off_single_head_tips = 0x7f120a1f;
        public static final int off_single_head_tips_non = 0x7f120a20;
        public static final int on = 0x7f120a22;
        public static final int open_card = 0x7f120a26;
        public static final int open_card_again = 0x7f120a27;
        public static final int open_card_desc_1_1 = 0x7f120a28;
        public static final int open_card_desc_1_2 = 0x7f120a29;
        public static final int open_card_desc_1_3 = 0x7f120a2a;
        public static final int open_card_desc_2_1 = 0x7f120a2b;
        public static final int open_card_desc_2_2 = 0x7f120a2c;
        public static final int open_card_desc_2_3 = 0x7f120a2d;
        public static final int open_card_desc_3_1 = 0x7f120a2e;
        public static final int open_card_desc_3_2 = 0x7f120a2f;
        public static final int open_card_desc_4_1 = 0x7f120a30;
        public static final int open_card_desc_4_2 = 0x7f120a31;
        public static final int open_card_desc_5 = 0x7f120a32;
        public static final int open_card_desc_6 = 0x7f120a33;
        public static final int open_card_guide = 0x7f120a34;
        public static final int open_card_phone_tip = 0x7f120a35;
        public static final int open_card_result_info_error = 0x7f120a36;
        public static final int open_day_postfix = 0x7f120a37;
        public static final int open_tip_cancel = 0x7f120a3b;
        public static final int open_tip_confirm = 0x7f120a3c;
        public static final int oppo_pantanal_auth_code_debug = 0x7f120a3d;
        public static final int oppo_pantanal_auth_code_release = 0x7f120a3e;
        public static final int order_complete = 0x7f120a3f;
        public static final int order_coupon_float_tip = 0x7f120a40;
        public static final int order_coupon_gantan_tip = 0x7f120a41;
        public static final int order_item_cancle_fail_toast = 0x7f120a42;
        public static final int order_item_cancle_success_toast = 0x7f120a43;
        public static final int order_list_empty_hint = 0x7f120a44;
        public static final int order_previous_price = 0x7f120a46;
        public static final int order_recommend_title = 0x7f120a47;
        public static final int order_result_cash_back_unit = 0x7f120a48;
        public static final int order_sale_period_notice = 0x7f120a49;
        public static final int order_salegoods_list_empty_hint = 0x7f120a4a;
        public static final int order_salegoodslist_empty_subhint = 0x7f120a4b;
        public static final int order_ticket_left_time = 0x7f120a4c;
        public static final int order_ticket_v2_left_time = 0x7f120a4d;
        public static final int order_vip_exchange_base_score = 0x7f120a4e;
        public static final int order_vip_exchange_reduce_score = 0x7f120a4f;
        public static final int order_vip_exchange_scope = 0x7f120a50;
        public static final int order_vip_exchange_score_discount = 0x7f120a51;
        public static final int order_vip_exchange_user_integral = 0x7f120a52;
        public static final int ordering_close_activity_switch_tips = 0x7f120a54;
        public static final int ordering_detail_header_title = 0x7f120a55;
        public static final int ordering_detail_header_title_coupon_package = 0x7f120a56;
        public static final int ordering_detail_header_title_endorse = 0x7f120a57;
        public static final int ordering_detail_header_title_movie = 0x7f120a58;
        public static final int ordering_detail_header_title_product_sale = 0x7f120a59;
        public static final int ordering_detail_header_title_sale = 0x7f120a5a;
        public static final int ordering_detail_title_movie_activity = 0x7f120a5b;
        public static final int ordering_detail_title_movie_coupon = 0x7f120a5c;
        public static final int ordering_detail_title_movie_not_activity = 0x7f120a5d;
        public static final int ordering_detail_title_movie_presalecode = 0x7f120a5e;
        public static final int ordering_detail_title_movie_sale_activity = 0x7f120a5f;
        public static final int ordering_detail_title_movie_sub_desc_mcard = 0x7f120a60;
        public static final int ordering_dialog_btn = 0x7f120a61;
        public static final int ordering_doing_tips = 0x7f120a62;
        public static final int ordering_endorse_go = 0x7f120a63;
        public static final int ordering_endorse_go_more = 0x7f120a64;
        public static final int ordering_first_dialog_notips = 0x7f120a65;
        public static final int ordering_first_dialog_notips_without_s = 0x7f120a66;
        public static final int ordering_first_dialog_tips_refundable = 0x7f120a67;
        public static final int ordering_first_dialog_title = 0x7f120a68;
        public static final int ordering_go = 0x7f120a69;
        public static final int ordering_go_desc = 0x7f120a6a;
        public static final int ordering_go_desc_title_tuipiao = 0x7f120a6b;
        public static final int ordering_go_pay = 0x7f120a6c;
        public static final int ordering_go_pay_more = 0x7f120a6d;
        public static final int ordering_go_refund = 0x7f120a6e;
        public static final int ordering_go_refund_alipay = 0x7f120a6f;
        public static final int ordering_has_sale = 0x7f120a70;
        public static final int ordering_mcard_dialog_btn_clean_sale = 0x7f120a71;
        public static final int ordering_mcard_dialog_btn_not_use_mcard = 0x7f120a72;
        public static final int ordering_mcard_dialog_msg = 0x7f120a73;
        public static final int ordering_mobile = 0x7f120a74;
        public static final int ordering_payment_error_activity = 0x7f120a75;
        public static final int ordering_payment_error_btn1 = 0x7f120a76;
        public static final int ordering_payment_error_btn2 = 0x7f120a77;
        public static final int ordering_payment_error_mcard = 0x7f120a78;
        public static final int ordering_presalecode_go = 0x7f120a79;
        public static final int ordering_price_dialog_msg = 0x7f120a7a;
        public static final int ordering_result_endorse_process_title = 0x7f120a7b;
        public static final int ordering_result_endorse_success_title = 0x7f120a7c;
        public static final int ordering_result_fail_dialog_btn_desc = 0x7f120a7d;
        public static final int ordering_result_fail_dialog_desc = 0x7f120a7e;
        public static final int ordering_result_film_name_and_ticket_num = 0x7f120a7f;
        public static final int ordering_result_page_title = 0x7f120a80;
        public static final int ordering_result_success_drawing_btn = 0x7f120a81;
        public static final int ordering_result_success_drawing_btn_endorse = 0x7f120a82;
        public static final int ordering_result_success_drawing_desc = 0x7f120a83;
        public static final int ordering_result_success_drawn_btn = 0x7f120a84;
        public static final int ordering_result_success_drawn_title = 0x7f120a85;
        public static final int ordering_result_success_my_schedule_btn = 0x7f120a86;
        public static final int ordering_result_success_presalecode_title = 0x7f120a87;
        public static final int ordering_result_success_title = 0x7f120a88;
        public static final int ordering_selector_bank_not_use = 0x7f120a89;
        public static final int ordering_selector_block_available_coupon_count = 0x7f120a8a;
        public static final int ordering_selector_block_bank_title = 0x7f120a8b;
        public static final int ordering_selector_block_coupon_not_need_tips = 0x7f120a8c;
        public static final int ordering_selector_block_coupon_reduce_title = 0x7f120a8d;
        public static final int ordering_selector_block_coupon_tips = 0x7f120a8e;
        public static final int ordering_selector_block_coupon_tips_sfee = 0x7f120a8f;
        public static final int ordering_selector_block_coupon_title = 0x7f120a90;
        public static final int ordering_selector_block_endorse = 0x7f120a91;
        public static final int ordering_selector_block_endorse_fee_title = 0x7f120a92;
        public static final int ordering_selector_block_mcard_desc_cinema_error = 0x7f120a93;
        public static final int ordering_selector_block_mcard_desc_expired = 0x7f120a94;
        public static final int ordering_selector_block_mcard_desc_expired_can_recharge = 0x7f120a95;
        public static final int ordering_selector_block_mcard_desc_no_balance = 0x7f120a96;
        public static final int ordering_selector_block_mcard_desc_out_of_number = 0x7f120a97;
        public static final int ordering_selector_block_not_selected = 0x7f120a98;
        public static final int ordering_selector_block_not_used = 0x7f120a99;
        public static final int ordering_selector_block_notice_title_presalecode = 0x7f120a9a;
        public static final int ordering_selector_block_notice_title_refund_endorse = 0x7f120a9b;
        public static final int ordering_selector_block_notice_title_seat = 0x7f120a9c;
        public static final int ordering_selector_block_ori_order_amount_title = 0x7f120a9d;
        public static final int ordering_selector_block_oriprice_title = 0x7f120a9e;
        public static final int ordering_selector_block_presalecode_desc = 0x7f120a9f;
        public static final int ordering_selector_block_presalecode_title = 0x7f120aa0;
        public static final int ordering_selector_block_presalecode_used = 0x7f120aa1;
        public static final int ordering_selector_block_real_tips = 0x7f120aa2;
        public static final int ordering_selector_block_real_tips_69 = 0x7f120aa3;
        public static final int ordering_selector_block_reduce_title = 0x7f120aa4;
        public static final int ordering_selector_block_sale_endorse = 0x7f120aa5;
        public static final int ordering_selector_block_sale_endorse_desc = 0x7f120aa6;
        public static final int ordering_selector_block_sale_reduce_title = 0x7f120aa7;
        public static final int ordering_selector_block_sale_select = 0x7f120aa8;
        public static final int ordering_selector_block_sale_title = 0x7f120aa9;
        public static final int ordering_selector_block_special_price_pop_tip = 0x7f120aaa;
        public static final int ordering_selector_block_special_price_title = 0x7f120aab;
        public static final int ordering_selector_block_total_title = 0x7f120aac;
        public static final int ordering_selector_block_use_activity = 0x7f120aad;
        public static final int ordering_selector_block_use_citypass = 0x7f120aae;
        public static final int ordering_selector_block_use_mcard = 0x7f120aaf;
        public static final int ordering_selector_block_vip_coupon_title = 0x7f120ab0;
        public static final int ordering_selector_block_vip_reduce_title = 0x7f120ab1;
        public static final int ordering_selector_coupon_not_use = 0x7f120ab2;
        public static final int ordering_selector_expire_date = 0x7f120ab3;
        public static final int ordering_selector_header_desc_coupon = 0x7f120ab4;
        public static final int ordering_selector_header_desc_sale = 0x7f120ab5;
        public static final int ordering_selector_header_title_add_new_coupon = 0x7f120ab6;
        public static final int ordering_selector_header_title_bank = 0x7f120ab7;
        public static final int ordering_selector_header_title_bank_new = 0x7f120ab8;
        public static final int ordering_selector_header_title_coupon = 0x7f120ab9;
        public static final int ordering_selector_header_title_coupon_new = 0x7f120aba;
        public static final int ordering_selector_header_title_mcard_recharge = 0x7f120abb;
        public static final int ordering_selector_header_title_presalecode = 0x7f120abc;
        public static final int ordering_selector_header_title_presalecode_new = 0x7f120abd;
        public static final int ordering_selector_header_title_sale = 0x7f120abe;
        public static final int ordering_selector_market_title = 0x7f120abf;
        public static final int ordering_selector_mcard_price = 0x7f120ac0;
        public static final int ordering_selector_no_available_bank = 0x7f120ac1;
        public static final int ordering_selector_no_available_coupon = 0x7f120ac2;
        public static final int ordering_selector_presale_expire_date = 0x7f120ac3;
        public static final int ordering_selector_presalecode_not_need_more = 0x7f120ac4;
        public static final int ordering_selector_sale_not_refundable = 0x7f120ac5;
        public static final int ordering_selector_sale_price = 0x7f120ac6;
        public static final int ordering_selector_toast_no_mcard_balance = 0x7f120ac7;
        public static final int ordering_timeout_dialog_tips = 0x7f120ac8;
        public static final int ordering_timer = 0x7f120ac9;
        public static final int ordering_timer_new = 0x7f120aca;
        public static final int ordering_tips_138001 = 0x7f120acb;
        public static final int ordering_tips_138002 = 0x7f120acc;
        public static final int ordering_tips_138003 = 0x7f120acd;
        public static final int ordering_tips_138004 = 0x7f120ace;
        public static final int ordering_tips_40002 = 0x7f120acf;
        public static final int ordering_tips_55008_55015 = 0x7f120ad0;
        public static final int ordering_tips_55008_55015_btn1 = 0x7f120ad1;
        public static final int ordering_tips_55008_55015_btn2 = 0x7f120ad2;
        public static final int ordering_tips_55009 = 0x7f120ad3;
        public static final int ordering_tips_55011 = 0x7f120ad4;
        public static final int ordering_tips_55026 = 0x7f120ad5;
        public static final int ordering_tips_55026_btn1 = 0x7f120ad6;
        public static final int ordering_tips_55026_btn2 = 0x7f120ad7;
        public static final int ordering_tips_55041_55044_btn1 = 0x7f120ad8;
        public static final int ordering_tips_55041_55044_btn2 = 0x7f120ad9;
        public static final int ordering_tips_55041_55044_t1 = 0x7f120ada;
        public static final int ordering_tips_55041_55044_t2 = 0x7f120adb;
        public static final int ordering_tips_55041_55044_t2_dm = 0x7f120adc;
        public static final int ordering_tips_57001_btn1 = 0x7f120add;
        public static final int ordering_tips_57001_btn2 = 0x7f120ade;
        public static final int ordering_tips_57001_t1 = 0x7f120adf;
        public static final int ordering_tips_57001_t2 = 0x7f120ae0;
        public static final int ordering_tips_57001_t2_dm = 0x7f120ae1;
        public static final int ordering_tips_70004_70009_900022 = 0x7f120ae2;
        public static final int ordering_tips_70005 = 0x7f120ae3;
        public static final int ordering_tips_70008 = 0x7f120ae4;
        public static final int ordering_tips_900003 = 0x7f120ae5;
        public static final int ordering_tips_address = 0x7f120ae6;
        public static final int ordering_tips_btn_close = 0x7f120ae7;
        public static final int ordering_tips_btn_disable_mcard_flag = 0x7f120ae8;
        public static final int ordering_tips_unpaysize_more = 0x7f120ae9;
        public static final int ordering_tips_unpaysize_more_btn1 = 0x7f120aea;
        public static final int ordering_tips_unpaysize_more_btn2 = 0x7f120aeb;
        public static final int ordering_tips_unpaysize_one = 0x7f120aec;
        public static final int ordering_tips_unpaysize_one_btn1 = 0x7f120aed;
        public static final int ordering_tips_unpaysize_one_btn1_result_fail = 0x7f120aee;
        public static final int ordering_tips_unpaysize_one_btn1_result_success = 0x7f120aef;
        public static final int ordering_tips_unpaysize_one_btn2 = 0x7f120af0;
        public static final int ordering_title = 0x7f120af1;
        public static final int oscar_article_film_express_more = 0x7f120af3;
        public static final int oscar_done_list_empty = 0x7f120af5;
        public static final int oscar_done_list_empty_other = 0x7f120af6;
        public static final int oscar_done_list_empty_subtitle = 0x7f120af7;
        public static final int oscar_try_refresh_page = 0x7f120af9;
        public static final int oscar_uncomment_num = 0x7f120afa;
        public static final int oscar_wanted_list_empty = 0x7f120afb;
        public static final int oscar_wanted_list_empty_other = 0x7f120afc;
        public static final int oscar_wanted_performance_empty = 0x7f120afd;
        public static final int oscar_wanted_performance_list_empty_other = 0x7f120afe;
        public static final int oscar_watched_num = 0x7f120aff;
        public static final int packageTime = 0x7f120b03;
        public static final int page_empty_text = 0x7f120b04;
        public static final int parse_template_error = 0x7f120b05;
        public static final int passport_appid = 0x7f120b06;
        public static final int passport_appscret = 0x7f120b07;
        public static final int password_toggle_content_description = 0x7f120b0e;
        public static final int path_password_eye = 0x7f120b0f;
        public static final int path_password_eye_mask_strike_through = 0x7f120b10;
        public static final int path_password_eye_mask_visible = 0x7f120b11;
        public static final int path_password_strike_through = 0x7f120b12;
        public static final int pay_wx_not_support_toast = 0x7f120b14;
        public static final int people_picture = 0x7f120b16;
        public static final int permission_request_choose_pic_qrcode = 0x7f120b17;
        public static final int permission_request_des_calender_add_remind = 0x7f120b18;
        public static final int permission_request_des_calender_add_remind_festal = 0x7f120b19;
        public static final int permission_request_des_calender_cancel_remind_festal = 0x7f120b1a;
        public static final int permission_request_des_camera_default = 0x7f120b1b;
        public static final int permission_request_des_camera_scan = 0x7f120b1c;
        public static final int permission_request_des_camera_user_portal = 0x7f120b1d;
        public static final int permission_request_des_contacts_choose = 0x7f120b1e;
        public static final int permission_request_des_location = 0x7f120b1f;
        public static final int permission_request_des_location_in_search = 0x7f120b20;
        public static final int permission_request_des_storage_savepic = 0x7f120b21;
        public static final int permission_request_des_storage_selectedpic = 0x7f120b22;
        public static final int permission_request_des_storage_selectedpic_userportal = 0x7f120b23;
        public static final int permission_request_title_calender = 0x7f120b24;
        public static final int permission_request_title_camera = 0x7f120b25;
        public static final int permission_request_title_contacts = 0x7f120b26;
        public static final int permission_request_title_location = 0x7f120b27;
        public static final int permission_request_title_storage = 0x7f120b28;
        public static final int phone_bind_desc = 0x7f120b2d;
        public static final int phone_coupon_get_title = 0x7f120b2e;
        public static final int phone_desc = 0x7f120b2f;
        public static final int phone_number_input_hint = 0x7f120b30;
        public static final int phone_verify_input_hint = 0x7f120b31;
        public static final int pic_index_num = 0x7f120b34;
        public static final int picture_number = 0x7f120b36;
        public static final int pictureviewpage_release_goto_commentdetail = 0x7f120b37;
        public static final int pictureviewpage_scroll_to_commentdetail = 0x7f120b38;
        public static final int poplayer_version = 0x7f120b3c;
        public static final int presale_bind_errer_common = 0x7f120b3d;
        public static final int presale_bind_errer_large_number = 0x7f120b3e;
        public static final int presale_bind_errer_not_exist = 0x7f120b3f;
        public static final int presale_bind_title_approved = 0x7f120b40;
        public static final int presale_bind_title_double = 0x7f120b41;
        public static final int presale_bind_title_expire = 0x7f120b42;
        public static final int presale_bind_title_invalid = 0x7f120b43;
        public static final int presale_bind_title_locked = 0x7f120b44;
        public static final int presale_canceled = 0x7f120b45;
        public static final int presale_detail_delete_confirm = 0x7f120b46;
        public static final int presale_detail_delete_fail = 0x7f120b47;
        public static final int presale_detail_delete_sucess = 0x7f120b48;
        public static final int presale_detail_unbind_confirm = 0x7f120b49;
        public static final int presale_detail_unbind_fail = 0x7f120b4a;
        public static final int presale_detail_unbind_sucess = 0x7f120b4b;
        public static final int presale_exchange_des = 0x7f120b4c;
        public static final int presale_exchange_help_des = 0x7f120b4d;
        public static final int presale_exchange_help_title = 0x7f120b4e;
        public static final int presale_exchange_hint = 0x7f120b4f;
        public static final int presale_exchange_title = 0x7f120b50;
        public static final int presale_has_no_schedule = 0x7f120b51;
        public static final int presale_has_no_schedule_for_show = 0x7f120b52;
        public static final int presale_hint_msg = 0x7f120b53;
        public static final int presale_hint_title = 0x7f120b54;
        public static final int presale_locking = 0x7f120b55;
        public static final int presale_noopen = 0x7f120b56;
        public static final int presale_noschedule = 0x7f120b57;
        public static final int presale_overdue = 0x7f120b58;
        public static final int presale_success = 0x7f120b59;
        public static final int presale_used = 0x7f120b5a;
        public static final int privileged_audience_already_set_text_first = 0x7f120b60;
        public static final int privileged_audience_already_set_text_second = 0x7f120b61;
        public static final int privileged_audience_change_set_button = 0x7f120b62;
        public static final int privileged_audience_not_set_button = 0x7f120b63;
        public static final int privileged_audience_not_set_text_first = 0x7f120b64;
        public static final int privileged_audience_not_set_text_second = 0x7f120b65;
        public static final int product_buyone_giveone = 0x7f120b66;
        public static final int product_coupon_check_invalid_coupon = 0x7f120b67;
        public static final int product_coupon_check_invalid_privilege = 0x7f120b68;
        public static final int product_coupon_first_subtitle = 0x7f120b69;
        public static final int product_coupon_first_title = 0x7f120b6a;
        public static final int product_coupon_first_title2 = 0x7f120b6b;
        public static final int product_coupon_get_coupon = 0x7f120b6c;
        public static final int product_detail_delete_confirm = 0x7f120b6d;
        public static final int product_detail_delete_confirm2 = 0x7f120b6e;
        public static final int product_detail_delete_confirm3 = 0x7f120b6f;
        public static final int product_detail_delete_confirm4 = 0x7f120b70;
        public static final int product_detail_delete_confirm_subtitle = 0x7f120b71;
        public static final int product_detail_endorse_dialog_title = 0x7f120b72;
        public static final int product_detail_gp_count = 0x7f120b73;
        public static final int product_detail_gp_pay_success = 0x7f120b74;
        public static final int product_detail_gp_seller = 0x7f120b75;
        public static final int product_detail_gp_title = 0x7f120b76;
        public static final int product_detail_introduction = 0x7f120b77;
        public static final int product_detail_no_endorse = 0x7f120b78;
        public static final int product_detail_no_refund = 0x7f120b79;
        public static final int product_detail_no_refund_or_no_endorse = 0x7f120b7a;
        public static final int product_detail_phone = 0x7f120b7b;
        public static final int product_detail_play_timer_text = 0x7f120b7c;
        public static final int product_detail_ps_count = 0x7f120b7d;
        public static final int product_detail_ps_locking = 0x7f120b7e;
        public static final int product_detail_ps_pay_success = 0x7f120b7f;
        public static final int product_detail_ps_title = 0x7f120b80;
        public static final int product_detail_refund_disable_alert = 0x7f120b81;
        public static final int product_detail_refund_failed_text = 0x7f120b82;
        public static final int product_detail_refund_toast = 0x7f120b83;
        public static final int product_detail_refunding_text = 0x7f120b84;
        public static final int product_detail_refunding_toast = 0x7f120b85;
        public static final int product_detail_reward_detail = 0x7f120b86;
        public static final int product_detail_sale_goods_unpay_text = 0x7f120b87;
        public static final int product_detail_sg_title = 0x7f120b88;
        public static final int product_detail_suit_cinemas = 0x7f120b89;
        public static final int product_detail_suit_films = 0x7f120b8a;
        public static final int product_detail_suit_mcard = 0x7f120b8b;
        public static final int product_detail_tk_add_cinema_comment = 0x7f120b8c;
        public static final int product_detail_tk_add_comment = 0x7f120b8d;
        public static final int product_detail_tk_cinema_comment = 0x7f120b8e;
        public static final int product_detail_tk_comment_detail = 0x7f120b8f;
        public static final int product_detail_tk_endorse_unpay = 0x7f120b90;
        public static final int product_detail_tk_endorsed = 0x7f120b91;
        public static final int product_detail_tk_endorsing = 0x7f120b92;
        public static final int product_detail_tk_pay_success = 0x7f120b93;
        public static final int product_detail_tk_pay_success_endorse_toast = 0x7f120b94;
        public static final int product_detail_tk_pay_success_toast = 0x7f120b95;
        public static final int product_detail_tk_play_end = 0x7f120b96;
        public static final int product_detail_tk_playing = 0x7f120b97;
        public static final int product_detail_tk_refund_success = 0x7f120b98;
        public static final int product_detail_tk_refunded = 0x7f120b99;
        public static final int product_detail_tk_request_endorsing = 0x7f120b9a;
        public static final int product_detail_tk_seller = 0x7f120b9b;
        public static final int product_detail_tk_title = 0x7f120b9c;
        public static final int product_detail_tk_two_day_timer = 0x7f120b9d;
        public static final int product_detail_tk_unpay = 0x7f120b9e;
        public static final int product_detail_tk_unplay = 0x7f120b9f;
        public static final int product_detail_unpay_text = 0x7f120ba0;
        public static final int product_exchange_coupon = 0x7f120ba1;
        public static final int product_message_unknow_dialog_cancel = 0x7f120ba3;
        public static final int product_message_unknow_dialog_ok = 0x7f120ba4;
        public static final int product_message_unknow_dialog_title = 0x7f120ba5;
        public static final int product_sale_goods_number = 0x7f120ba6;
        public static final int product_salegoods_coupon_belong2you_des = 0x7f120ba7;
        public static final int product_select_seat = 0x7f120ba8;
        public static final int product_ticket_festival = 0x7f120ba9;
        public static final int production = 0x7f120baa;
        /**
         * 0x0baa to 0x0bc2 is a difference of 0x18 (24), so 23 entry indexes have no field here.
         */
        public static final int project_perform_choose_price = 0x7f120bc2;
        public static final int project_perform_choose_time = 0x7f120bc3;
        public static final int promotion_ticket = 0x7f120bcb;
        public static final int promotion_vip_coupon_tag = 0x7f120bcc;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f120bcf;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f120bd0;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f120bd1;
        public static final int pull_to_refresh_pull_label = 0x7f120bd2;
        public static final int pull_to_refresh_refreshing_label = 0x7f120bd3;
        public static final int pull_to_refresh_release_label = 0x7f120bd4;
        public static final int pull_to_refresh_text = 0x7f120bd5;
        public static final int purchased_video_want_title = 0x7f120bd6;
        public static final int push_cat_body = 0x7f120bd7;
        public static final int push_cat_head = 0x7f120bd8;
        public static final int qq_not_install = 0x7f120bec;
        public static final int qrcode_check_info = 0x7f120bed;
        public static final int query_current_phone_number = 0x7f120bf0;
        public static final int range_end = 0x7f120bf1;
        public static final int range_start = 0x7f120bf2;
        public static final int rank_it = 0x7f120bf3;
        public static final int ranking_box_title = 0x7f120bf5;
        public static final int ranking_remark_title = 0x7f120bf6;
        public static final int ranking_want_title = 0x7f120bf7;
        public static final int real_price = 0x7f120bfa;
        public static final int realname_error_reason = 0x7f120bfb;
        public static final int realname_error_reason_detail = 0x7f120bfc;
        public static final int recharge_card = 0x7f120bfe;
        public static final int recharge_card_guide = 0x7f120bff;
        public static final int recharge_card_result_info_error = 0x7f120c00;
        public static final int recommend_num = 0x7f120c02;
        public static final int recommend_seat = 0x7f120c03;
        public static final int recommend_seat_btn = 0x7f120c04;
        public static final int refresh = 0x7f120c06;
        public static final int refund_advice_count_left = 0x7f120c07;
        public static final int refund_advice_number_over_tip = 0x7f120c08;
        public static final int refund_amount = 0x7f120c09;
        public static final int refund_amount_zero = 0x7f120c0a;
        public static final int refund_apply_go_refund_result = 0x7f120c0b;
        public static final int refund_apply_tips = 0x7f120c0c;
        public static final int refund_apply_title = 0x7f120c0d;
        public static final int refund_change_notice = 0x7f120c0e;
        public static final int refund_change_title = 0x7f120c0f;
        public static final int refund_commit_request = 0x7f120c10;
        public static final int refund_endorse_alert_not_checked = 0x7f120c11;
        public static final int refund_endorse_detail = 0x7f120c12;
        public static final int refund_endorse_tips = 0x7f120c13;
        public static final int refund_endorse_title = 0x7f120c14;
        public static final int refund_error_zero = 0x7f120c15;
        public static final int refund_has_selected = 0x7f120c16;
        public static final int refund_offer_return_description = 0x7f120c17;
        public static final int refund_offer_return_description_tip = 0x7f120c18;
        public static final int refund_please_select_one_reason = 0x7f120c19;
        public static final int refund_please_select_reason = 0x7f120c1a;
        public static final int refund_reason_none = 0x7f120c1b;
        public static final int refund_reason_research = 0x7f120c1c;
        public static final int refund_reasons = 0x7f120c1d;
        public static final int refund_request = 0x7f120c1e;
        public static final int refund_result_go_refund_detail = 0x7f120c1f;
        public static final int refund_result_text_failed = 0x7f120c20;
        public static final int refund_result_text_success = 0x7f120c21;
        public static final int refund_result_text_success2 = 0x7f120c22;
        public static final int refund_result_title = 0x7f120c23;
        public static final int refund_return_rule = 0x7f120c24;
        public static final int refund_return_rule_tip = 0x7f120c25;
        public static final int refund_rules = 0x7f120c26;
        public static final int refund_this_time_reason = 0x7f120c29;
        public static final int refund_this_time_reason_must_select = 0x7f120c2a;
        public static final int refund_this_time_reason_tip = 0x7f120c2b;
        public static final int refund_user_right_result_text = 0x7f120c2c;
        public static final int refund_user_right_result_title = 0x7f120c2d;
        public static final int refund_user_right_used = 0x7f120c2e;
        public static final int refund_user_right_will_use = 0x7f120c2f;
        public static final int refunding = 0x7f120c30;
        public static final int region_list_load_fail = 0x7f120c31;
        public static final int release_to_refresh_text = 0x7f120c33;
        public static final int remark_title = 0x7f120c34;
        public static final int remark_title_lite = 0x7f120c35;
        public static final int report_toast_memotolong = 0x7f120c37;
        public static final int report_toast_noselect = 0x7f120c38;
        public static final int reset = 0x7f120c39;
        public static final int role_intro = 0x7f120c3e;
        public static final int safe_watch_text = 0x7f120c50;
        public static final int sale_goods = 0x7f120c63;
        public static final int sale_goods_amount_express = 0x7f120c64;
        public static final int sale_goods_combo_type_title = 0x7f120c65;
        public static final int sale_goods_count = 0x7f120c66;
        public static final int sale_goods_count2 = 0x7f120c67;
        public static final int sale_goods_detail_pay_success_alert = 0x7f120c68;
        public static final int sale_goods_exchange_time_formater = 0x7f120c69;
        public static final int sale_goods_exchange_time_formater_scene = 0x7f120c6a;
        public static final int sale_goods_exchange_time_formater_v1 = 0x7f120c6b;
        public static final int sale_goods_exchange_time_prefix = 0x7f120c6c;
        public static final int sale_goods_num = 0x7f120c6d;
        public static final int sale_goods_stub = 0x7f120c6e;
        public static final int sale_goods_tip2 = 0x7f120c6f;
        public static final int sale_goods_tip3 = 0x7f120c70;
        public static final int sale_goods_tip4 = 0x7f120c71;
        public static final int sale_goods_tips_new2 = 0x7f120c72;
        public static final int sale_goods_tips_new3 = 0x7f120c73;
        public static final int sale_list_activity_tip = 0x7f120c74;
        public static final int sale_list_tip = 0x7f120c75;
        public static final int sale_order_min_limit_prompt = 0x7f120c76;
        public static final int sale_price = 0x7f120c77;
        public static final int salegoods_detail_delete_confirm = 0x7f120c78;
        public static final int salegoods_detail_delete_confirm2 = 0x7f120c79;
        public static final int salegoods_detail_delete_confirm3 = 0x7f120c7a;
        public static final int salegoods_detail_delete_confirm4 = 0x7f120c7b;
        public static final int salegoods_detail_delete_confirm_subtitle = 0x7f120c7c;
        public static final int save_image_fail = 0x7f120c7d;
        public static final int save_image_success = 0x7f120c7e;
        public static final int schdule_list_activity_coupon = 0x7f120c82;
        public static final int schdule_list_activity_mcard = 0x7f120c83;
        public static final int schedule_error_40003 = 0x7f120c84;
        public static final int schedule_error_40004 = 0x7f120c85;
        public static final int schedule_error_52000 = 0x7f120c86;
        public static final int schedule_error_52002 = 0x7f120c87;
        public static final int schedule_error_53000 = 0x7f120c88;
        public static final int schedule_error_53001 = 0x7f120c89;
        public static final int schedule_stop_selling_tip = 0x7f120c8a;
        public static final int scrolling_behavior = 0x7f120c8c;
        public static final int search_btn_text = 0x7f120c8d;
        public static final int search_hint = 0x7f120c8e;
        public static final int search_history_title = 0x7f120c8f;
        public static final int search_hot_title = 0x7f120c90;
        public static final int search_menu_title = 0x7f120c91;
        public static final int search_more_artiste = 0x7f120c92;
        public static final int search_more_cinema = 0x7f120c93;
        public static final int search_more_content = 0x7f120c94;
        public static final int search_more_show = 0x7f120c95;
        public static final int search_result_empty = 0x7f120c96;
        public static final int search_title_all_artiste = 0x7f120c97;
        public static final int search_title_all_cinema = 0x7f120c98;
        public static final int search_title_all_default = 0x7f120c99;
        public static final int search_title_all_film = 0x7f120c9a;
        public static final int search_title_all_performance = 0x7f120c9b;
        public static final int seat_best_area = 0x7f120c9c;
        public static final int seat_buy_confirm = 0x7f120c9d;
        public static final int seat_can_select = 0x7f120c9e;
        public static final int seat_indicator_price_ext = 0x7f120c9f;
        public static final int seat_lock_failed = 0x7f120ca0;
        public static final int seat_selected = 0x7f120ca1;
        public static final int seat_sold = 0x7f120ca2;
        public static final int seat_tip_endorse = 0x7f120ca3;
        public static final int seat_total_price = 0x7f120ca4;
        public static final int see = 0x7f120ca6;
        public static final int see_discuss_zone = 0x7f120ca8;
        public static final int select_cinema = 0x7f120ca9;
        public static final int select_page_tips_num = 0x7f120caa;
        public static final int selected = 0x7f120cab;
        public static final int send_again_left_time = 0x7f120cad;
        public static final int send_discuss_text = 0x7f120cae;
        public static final int send_phone_verify_code = 0x7f120caf;
        public static final int sg_app_store_not_exist = 0x7f120cb8;
        public static final int sg_app_store_select = 0x7f120cb9;
        public static final int sg_dialog_ok = 0x7f120cba;
        public static final int sg_permission_failed = 0x7f120cbc;
        public static final int share = 0x7f120cc8;
        public static final int share_capture_not_support = 0x7f120ccb;
        public static final int share_delete_comment_des = 0x7f120cd6;
        public static final int share_delete_des = 0x7f120cd7;
        public static final int share_evaluate_rank_prefix = 0x7f120cd8;
        public static final int share_fail = 0x7f120cd9;
        public static final int share_name_alipay = 0x7f120cdd;
        public static final int share_schedule_tips = 0x7f120cde;
        public static final int share_seat_tips = 0x7f120cdf;
        public static final int share_text = 0x7f120ce0;
        public static final int show_remark_title = 0x7f120ce3;
        public static final int single_layer = 0x7f120ce4;
        public static final int sku_goodregesiter_prompt = 0x7f120ce6;
        public static final int small_food_tickets = 0x7f120ce7;
        public static final int some_one_join_discuss = 0x7f120ceb;
        public static final int soon_guide_film_count = 0x7f120cec;
        public static final int spb_default_speed = 0x7f120cf0;
        public static final int special_price_time = 0x7f120cf1;
        public static final int spring_open_card_info_error = 0x7f120cf3;
        public static final int srl_component_falsify = 0x7f120cf4;
        public static final int srl_content_empty = 0x7f120cf5;
        public static final int srl_footer_failed = 0x7f120cf6;
        public static final int srl_footer_finish = 0x7f120cf7;
        public static final int srl_footer_loading = 0x7f120cf8;
        public static final int srl_footer_nothing = 0x7f120cf9;
        public static final int srl_footer_pulling = 0x7f120cfa;
        public static final int srl_footer_refreshing = 0x7f120cfb;
        public static final int srl_footer_release = 0x7f120cfc;
        public static final int srl_header_failed = 0x7f120cfd;
        public static final int srl_header_finish = 0x7f120cfe;
        public static final int srl_header_loading = 0x7f120cff;
        public static final int srl_header_pulling = 0x7f120d00;
        public static final int srl_header_refreshing = 0x7f120d01;
        public static final int srl_header_release = 0x7f120d02;
        public static final int srl_header_secondary = 0x7f120d03;
        public static final int srl_header_update = 0x7f120d04;
        public static final int statemanager_network_error = 0x7f120d06;
        public static final int statemanager_network_error_404 = 0x7f120d07;
        public static final int statemanager_network_error_404_subtitle = 0x7f120d08;
        public static final int statemanager_refresh = 0x7f120d09;
        public static final int statemanager_unknown_error = 0x7f120d0a;
        public static final int status_bar_notification_info_overflow = 0x7f120d0b;
        public static final int suitable_film_list_empty = 0x7f120d1a;
        public static final int surprise_red_coupon_exchange_left_time = 0x7f120d1c;
        public static final int switch_schedule = 0x7f120d23;
        public static final int sys_notify_setting_guide_tip_normal = 0x7f120d24;
        public static final int sys_notify_setting_guide_tip_reply = 0x7f120d25;
        public static final int sys_notify_setting_guide_tip_wanted = 0x7f120d26;
        public static final int system_default_channel = 0x7f120d27;
        public static final int tab = 0x7f120d28;
        public static final int tag_film_detail_page_recyclerview = 0x7f120d33;
        public static final int tag_film_detail_top_block = 0x7f120d34;
        public static final int tag_film_detail_top_video = 0x7f120d35;
        public static final int taobao_app_1012_1_14006 = 0x7f120d3a;
        public static final int taobao_app_1012_1_14007 = 0x7f120d3b;
        public static final int taobao_app_1012_1_14008 = 0x7f120d3c;
        public static final int taobao_app_1012_1_14009 = 0x7f120d3d;
        public static final int taobao_app_1012_1_14010 = 0x7f120d3e;
        public static final int taobao_app_1012_1_14011 = 0x7f120d3f;
        public static final int taobao_app_1012_1_14012 = 0x7f120d40;
        public static final int taobao_app_1012_1_14013 = 0x7f120d41;
        public static final int taobao_app_1012_1_14014 = 0x7f120d42;
        public static final int taobao_app_1012_1_14015 = 0x7f120d43;
        public static final int taobao_app_1012_1_14016 = 0x7f120d44;
        public static final int taobao_app_1012_1_14017 = 0x7f120d45;
        public static final int taobao_app_1012_1_14018 = 0x7f120d46;
        public static final int taobao_app_1012_1_14019 = 0x7f120d47;
        public static final int taobao_app_1012_1_14020 = 0x7f120d48;
        public static final int taobao_app_1012_1_14021 = 0x7f120d49;
        public static final int taobao_app_1012_1_14022 = 0x7f120d4a;
        public static final int taobao_app_1012_1_14023 = 0x7f120d4b;
        public static final int taobao_app_1012_1_14024 = 0x7f120d4c;
        public static final int taobao_app_1012_1_14025 = 0x7f120d4d;
        public static final int taobao_app_1012_1_14026 = 0x7f120d4e;
        public static final int taobao_app_1012_1_14027 = 0x7f120d4f;
        public static final int taobao_app_1012_1_14028 = 0x7f120d50;
        public static final int taobao_app_1012_1_14029 = 0x7f120d51;
        public static final int taobao_app_1012_1_14030 = 0x7f120d52;
        public static final int taobao_app_1012_1_14031 = 0x7f120d53;
        public static final int taobao_app_1012_1_14032 = 0x7f120d54;
        public static final int taobao_app_1012_1_14033 = 0x7f120d55;
        public static final int taobao_app_1012_1_14034 = 0x7f120d56;
        public static final int taobao_app_1012_1_14035 = 0x7f120d57;
        public static final int taobao_app_1012_1_14036 = 0x7f120d58;
        public static final int taobao_app_1012_1_14037 = 0x7f120d59;
        public static final int taobao_app_1012_1_14038 = 0x7f120d5a;
        public static final int taobao_app_1012_1_16075 = 0x7f120d5b;
        public static final int taobao_app_1012_1_18633 = 0x7f120d5c;
        public static final int taobao_app_1012_1_18634 = 0x7f120d5d;
        public static final int taobao_app_1012_1_18635 = 0x7f120d5e;
        public static final int taobao_app_1012_1_18636 = 0x7f120d5f;
        public static final int taobao_app_1012_1_18637 = 0x7f120d60;
        public static final int template_download_fail_line1 = 0x7f120d62;
        public static final int template_download_fail_line2 = 0x7f120d63;
        public static final int template_download_mobile_tips = 0x7f120d64;
        public static final int template_percent = 0x7f120d65;
        public static final int third_party_comment = 0x7f120d67;
        public static final int ticket_amount = 0x7f120d6a;
        public static final int ticket_count = 0x7f120d6c;
        public static final int ticket_count2 = 0x7f120d6d;
        public static final int ticket_count3 = 0x7f120d6e;
        public static final int ticket_detail_alipay = 0x7f120d6f;
        public static final int ticket_detail_pay_success_alert = 0x7f120d76;
        public static final int ticket_detail_rights_tip = 0x7f120d7a;
        public static final int ticket_detail_rights_warming = 0x7f120d7b;
        public static final int ticket_nft_share_des = 0x7f120d7e;
        public static final int ticket_nft_share_des_sub = 0x7f120d7f;
        public static final int ticket_nft_user_title = 0x7f120d80;
        public static final int ticket_nft_yc_code_title = 0x7f120d81;
        public static final int ticket_remind_left_text = 0x7f120d82;
        public static final int ticket_remind_right_text = 0x7f120d83;
        public static final int ticket_see_refund_amount = 0x7f120d84;
        public static final int ticket_see_refund_statu_amount = 0x7f120d85;
        public static final int ticket_setting_machine_tip = 0x7f120d86;
        public static final int ticket_setting_ticket_tip = 0x7f120d87;
        public static final int ticket_share_count = 0x7f120d88;
        public static final int ticket_timer_text = 0x7f120d8a;
        public static final int ticket_timer_youku = 0x7f120d8b;
        public static final int ticket_tip_desc = 0x7f120d8c;
        public static final int tickets_confirm = 0x7f120d8e;
        public static final int ticklet_share_title = 0x7f120d8f;
        public static final int time_line_top = 0x7f120d92;
        public static final int title_cinema = 0x7f120d97;
        public static final int title_film = 0x7f120d98;
        public static final int title_film_btn_nowplaying = 0x7f120d99;
        public static final int title_film_btn_nowplaying_new = 0x7f120d9a;
        public static final int title_film_btn_online_video = 0x7f120d9b;
        public static final int title_film_btn_ranking = 0x7f120d9c;
        public static final int title_film_btn_upcoming = 0x7f120d9d;
        public static final int title_film_btn_video = 0x7f120d9e;
        public static final int title_selectable_film_list = 0x7f120da1;
        public static final int title_suitable_cinema_list = 0x7f120da3;
        public static final int title_suitable_film_list = 0x7f120da4;
        public static final int toast_opening_third_h5 = 0x7f120da7;
        public static final int today_boxoffice_ranking = 0x7f120da8;
        public static final int tpp_appstore_comment = 0x7f120daa;
        public static final int tpp_appstore_feedback = 0x7f120dab;
        public static final int tpp_cancel = 0x7f120dac;
        public static final int tpp_confirm = 0x7f120dae;
        public static final int trailers_number = 0x7f120dc1;
        public static final int ttid = 0x7f120dc3;
        public static final int uckey_debug = 0x7f120dc7;
        public static final int uckey_release = 0x7f120dc8;
        public static final int uik_load_more = 0x7f120dc9;
        public static final int uik_load_more_finished = 0x7f120dca;
        public static final int uik_loading = 0x7f120dcb;
        public static final int uik_pull_to_refresh = 0x7f120dcc;
        public static final int uik_refresh_arrow = 0x7f120dcd;
        public static final int uik_refresh_finished = 0x7f120dce;
        public static final int uik_refreshing = 0x7f120dcf;
        public static final int uik_release_to_load = 0x7f120dd0;
        public static final int uik_release_to_refresh = 0x7f120dd1;
        public static final int uik_save_image = 0x7f120dd2;
        public static final int uik_save_image_fail = 0x7f120dd3;
        public static final int uik_save_image_fail_full = 0x7f120dd4;
        public static final int uik_save_image_fail_get = 0x7f120dd5;
        public static final int uik_save_image_success = 0x7f120dd6;
        public static final int uik_see_origin = 0x7f120dd7;
        public static final int unpaid_orders = 0x7f120dda;
        public static final int updata_lephone_text = 0x7f120ddc;
        public static final int updata_shakira_text = 0x7f120ddd;
        public static final int update_no_network = 0x7f120dde;
        public static final int update_no_sdcard = 0x7f120ddf;
        public static final int update_no_sdcard_space = 0x7f120de0;
        public static final int update_notification_downloading = 0x7f120de1;
        public static final int update_notification_error = 0x7f120de2;
        public static final int update_notification_fail = 0x7f120de3;
        public static final int update_notification_finish = 0x7f120de4;
        public static final int update_notification_start = 0x7f120de5;
        public static final int user_no_remark = 0x7f120de6;
        public static final int user_phone_notip = 0x7f120de7;
        public static final int valid_period = 0x7f120dee;
        public static final int venue_release_goto_commentdetail = 0x7f120def;
        public static final int venue_scroll_to_commentdetail = 0x7f120df0;
        public static final int vertical_point_text = 0x7f120dfc;
        /**
         * 0x0dfc to 0x0e5a is a difference of 0x5e (94), so 93 entry indexes are skipped.
         */
        public static final int video_blank = 0x7f120e5a;
        public static final int video_num = 0x7f120e5f;
        public static final int view_all_instructions_text = 0x7f120e64;
        public static final int vip_coupon_hm_timer_text = 0x7f120e66;
        public static final int vip_coupon_ms_timer_text = 0x7f120e67;
        public static final int want_count_desc = 0x7f120e6b;
        public static final int want_delete_alert_comment = 0x7f120e6c;
        public static final int want_delete_alert_no_comment = 0x7f120e6d;
        public static final int want_dialog_btn = 0x7f120e6e;
        public static final int want_dialog_btn_go_detail = 0x7f120e6f;
        public static final int want_film_delete = 0x7f120e70;
        public static final int want_see_tips_open_notification = 0x7f120e73;
        public static final int want_title = 0x7f120e74;
        public static final int wanted_dialog_btn_txt = 0x7f120e77;
        public static final int wanted_tip = 0x7f120e78;
        public static final int wanted_tip_already = 0x7f120e79;
        public static final int wanted_tip_msg = 0x7f120e7a;
        public static final int wanted_tip_msg2 = 0x7f120e7b;
        public static final int wanted_tip_push = 0x7f120e7c;
        public static final int watch_all_discuss = 0x7f120e7e;
        public static final int watch_done = 0x7f120e7f;
        public static final int watched_tips = 0x7f120e82;
        public static final int weibo_tips_bind = 0x7f120e85;
        public static final int weibo_tips_first = 0x7f120e86;
        public static final int weixin_not_install = 0x7f120e87;
        public static final int weixin_not_support_api = 0x7f120e88;
        public static final int window_icon = 0x7f120e8c;
        public static final int write_comment = 0x7f120e8d;
        public static final int write_discuss = 0x7f120e8e;
        public static final int youku_gaia_x_name = 0x7f120e92;
        public static final int youku_gaia_x_view_search = 0x7f120e93;
        public static final int youku_gaia_x_view_search_dosearch = 0x7f120e94;
        public static final int youku_gaia_x_view_search_input = 0x7f120e95;
        /**
         * This is the highest value in the class, 0x7f120e96. Across the whole list, values rise in the
         * same order as the field names sort, with upper-case names (COMMENT_SHARE_URL, Cancel, Ensure,
         * OK) ahead of lower-case ones. That ordering holds only for the values as they stand, so code
         * must not rely on comparing IDs to compare names.
         */
        public static final int youku_timer_text = 0x7f120e96;
    }

    /**
     * Holds the integer IDs of the style resources in this package. Each field names one style, and
     * its value is the ID the Android resource table holds for that style. Callers pass a field where
     * Android expects a style or theme ID, such as Context.setTheme or a Dialog constructor that takes
     * a theme. A value that disagrees with the packaged resource table will load a different style or
     * none at all.
     */
    public static final class style {
        /**
         * Every field is a static final int with a constant initializer, so the Java compiler copies
         * the number into each class that reads it instead of loading this field at run time. If a
         * value changes here, classes already compiled against the old number keep using it until they
         * are rebuilt. The same property lets these fields serve as switch case labels and annotation
         * arguments, and dropping final would break those uses.
         */
        public static final int ActionSheetDialogAnimation = 2131951617;
        public static final int ActionSheetDialogStyle = 2131951618;
        public static final int ActivityFlag = 2131951619;
        /**
         * Values are not contiguous. ActivityFlag above is 2131951619 and this one is 2131951621, and
         * no field holds 2131951620. An ID can't be found by adding an offset to a neighbour's ID, so
         * always read the field by name.
         */
        public static final int AlertDialog_AppCompat = 2131951621;
        public static final int AlertDialog_AppCompat_Light = 2131951622;
        /**
         * The 17 values from 2131951623 to 2131951639 have no field here, so neighbouring fields can
         * be far apart in value.
         */
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        /**
         * Listing order does not follow value order. This field is 2131951647, but the next one,
         * Animation_MaterialComponents_BottomSheetDialog, is 2131951646. Every value is written out
         * explicitly, so a field can be added or moved anywhere without changing any other field's
         * number.
         */
        public static final int Animation_FromCommonBusiness = 2131951647;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        /**
         * No field here holds 2131951648 or 2131951649.
         */
        public static final int AppTheme_translucent_bricks = 2131951650;
        public static final int AppTheme_translucent_bricks_classic = 2131951651;
        public static final int AppTheme_translucent_bricks_pioneer = 2131951652;
        public static final int AppTheme_translucent_no_anim = 2131951653;
        public static final int AppTheme_translucent_no_animPioneer = 2131951654;
        public static final int Assist_Style = 2131951656;
        public static final int AwesomeDialogAnimation = 2131951657;
        /**
         * This value, 2131951878, sits well above its neighbours, which are in the 21319516xx range.
         * Base_Translucent, listed much further down, is 2131951879. Two fields that are adjacent by
         * value can be far apart in the listing, so finding a field by its number means searching the
         * whole class.
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2131951665) is listed before
         * Base_DialogWindowTitle_AppCompat (2131951664). Here the name that comes first carries the
         * higher number.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951665;
        public static final int Base_DialogWindowTitle_AppCompat = 2131951664;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951666;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951667;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131951668;
        public static final int Base_TextAppearance_AppCompat = 2131951669;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131951670;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131951671;
        public static final int Base_TextAppearance_AppCompat_Button = 2131951672;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131951673;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131951674;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131951675;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131951676;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131951677;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131951678;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131951679;
        public static final int Base_TextAppearance_AppCompat_Large = 2131951680;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951681;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951682;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951683;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131951684;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951685;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131951686;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951687;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951688;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951689;
        public static final int Base_TextAppearance_AppCompat_Small = 2131951690;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951691;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131951692;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951693;
        public static final int Base_TextAppearance_AppCompat_Title = 2131951694;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951695;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951696;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951697;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951698;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951699;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951700;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951701;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951702;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951703;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951704;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951705;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951706;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951707;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951708;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951709;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951710;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951711;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951712;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951713;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2131951714;
        public static final int Base_TextAppearance_MaterialComponents_Button = 2131951715;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131951716;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131951717;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951718;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951719;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951720;
        /**
         * The Base_ThemeOverlay fields (2131951754 to 2131951765) are listed ahead of the Base_Theme
         * fields below them (2131951721 to 2131951753), even though their values are higher.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2131951754;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951755;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951756;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951757;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951758;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951759;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131951760;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951761;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951762;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131951763;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131951764;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951765;
        /**
         * The 33 Base_Theme fields from here through
         * Base_Theme_MaterialComponents_Light_Dialog_MinWidth take every value from 2131951721 to
         * 2131951753 exactly once, but not in listing order. For example,
         * Base_Theme_AppCompat_DialogWhenLarge is 2131951727, while Base_Theme_AppCompat_Dialog_Alert,
         * listed after it, is 2131951724.
         */
        public static final int Base_Theme_AppCompat = 2131951721;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131951722;
        public static final int Base_Theme_AppCompat_Dialog = 2131951723;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951727;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951724;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951725;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951726;
        public static final int Base_Theme_AppCompat_Light = 2131951728;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951729;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131951730;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951734;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951731;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951732;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951733;
        public static final int Base_Theme_MaterialComponents = 2131951735;
        public static final int Base_Theme_MaterialComponents_Bridge = 2131951736;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951737;
        public static final int Base_Theme_MaterialComponents_Dialog = 2131951738;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951743;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951739;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951740;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951741;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951742;
        public static final int Base_Theme_MaterialComponents_Light = 2131951744;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951745;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951746;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951747;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951748;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951753;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951749;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951750;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951751;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951752;
        /**
         * This is 2131951879, one more than BaseTbmovieTheme's 2131951878. The two are consecutive by
         * value even though they are listed far apart.
         */
        public static final int Base_Translucent = 2131951879;
        /**
         * The Base_V14_ThemeOverlay fields (2131951775 to 2131951778) come before the Base_V14_Theme
         * fields (2131951766 to 2131951774), whose values are lower.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951775;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951776;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951777;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951778;
        public static final int Base_V14_Theme_MaterialComponents = 2131951766;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951767;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951768;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131951769;
        public static final int Base_V14_Theme_MaterialComponents_Light = 2131951770;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951771;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951772;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951773;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951774;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951787;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951788;
        public static final int Base_V21_Theme_AppCompat = 2131951779;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131951780;
        public static final int Base_V21_Theme_AppCompat_Light = 2131951781;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951782;
        public static final int Base_V21_Theme_MaterialComponents = 2131951783;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131951784;
        public static final int Base_V21_Theme_MaterialComponents_Light = 2131951785;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131951786;
        public static final int Base_V22_Theme_AppCompat = 2131951789;
        public static final int Base_V22_Theme_AppCompat_Light = 2131951790;
        public static final int Base_V23_Theme_AppCompat = 2131951791;
        public static final int Base_V23_Theme_AppCompat_Light = 2131951792;
        public static final int Base_V26_Theme_AppCompat = 2131951793;
        public static final int Base_V26_Theme_AppCompat_Light = 2131951794;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951795;
        public static final int Base_V28_Theme_AppCompat = 2131951796;
        public static final int Base_V28_Theme_AppCompat_Light = 2131951797;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951802;
        public static final int Base_V7_Theme_AppCompat = 2131951798;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131951799;
        public static final int Base_V7_Theme_AppCompat_Light = 2131951800;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951801;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951803;
        public static final int Base_V7_Widget_AppCompat_EditText = 2131951804;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951805;
        public static final int Base_Widget_AppCompat_ActionBar = 2131951806;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951807;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951808;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951809;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951810;
        public static final int Base_Widget_AppCompat_ActionButton = 2131951811;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951812;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951813;
        public static final int Base_Widget_AppCompat_ActionMode = 2131951814;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951815;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951816;
        public static final int Base_Widget_AppCompat_Button = 2131951817;
        public static final int Base_Widget_AppCompat_ButtonBar = 2131951823;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951824;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131951818;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951819;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951820;
        public static final int Base_Widget_AppCompat_Button_Colored = 2131951821;
        public static final int Base_Widget_AppCompat_Button_Small = 2131951822;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951825;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951826;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951827;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951828;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951829;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951830;
        public static final int Base_Widget_AppCompat_EditText = 2131951831;
        public static final int Base_Widget_AppCompat_ImageButton = 2131951832;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951833;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951834;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951835;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951836;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951837;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951838;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951839;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951840;
        public static final int Base_Widget_AppCompat_ListMenuView = 2131951841;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951842;
        public static final int Base_Widget_AppCompat_ListView = 2131951843;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951844;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131951845;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131951846;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951847;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131951848;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131951849;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951850;
        public static final int Base_Widget_AppCompat_RatingBar = 2131951851;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951852;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951853;
        public static final int Base_Widget_AppCompat_SearchView = 2131951854;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951855;
        public static final int Base_Widget_AppCompat_SeekBar = 2131951856;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951857;
        public static final int Base_Widget_AppCompat_Spinner = 2131951858;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951859;
        public static final int Base_Widget_AppCompat_TextView = 2131951860;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951861;
        public static final int Base_Widget_AppCompat_Toolbar = 2131951862;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951863;
        public static final int Base_Widget_Design_TabLayout = 2131951864;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131951865;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131951866;
        public static final int Base_Widget_MaterialComponents_Chip = 2131951867;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131951868;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 2131951869;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131951870;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131951871;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131951872;
        public static final int Base_Widget_MaterialComponents_Slider = 2131951873;
        public static final int Base_Widget_MaterialComponents_Snackbar = 2131951874;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951875;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951876;
        public static final int Base_Widget_MaterialComponents_TextView = 2131951877;
        /**
         * Base_Widget_MaterialComponents_TextView, listed above, is 2131951877. The values 2131951878
         * and 2131951879 belong to BaseTbmovieTheme and Base_Translucent, and 2131951880 and
         * 2131951881 have no field, so this field starts at 2131951882.
         */
        public static final int BottomSheet_Persistent = 2131951882;
        public static final int BricksArtistTabStyle = 2131951883;
        public static final int BricksGenericDialogTheme = 2131951884;
        public static final int BricksScriptTabStyle = 2131951885;
        public static final int BricksThemeDialogTheme = 2131951886;
        public static final int CardView = 2131951888;
        public static final int CardView_Dark = 2131951889;
        public static final int CardView_Light = 2131951890;
        public static final int ChannelArtistTabStyle = 2131951891;
        public static final int CinemaList_Address = 2131951892;
        public static final int CinemaList_Distance = 2131951893;
        public static final int CommonListItemContainerWhite = 2131951894;
        public static final int CommonListItemContainerWhite2 = 2131951895;
        /**
         * No field holds 2131951896 or 2131951898, the values on either side of this one.
         */
        public static final int CommonListItemContainerWhiteGoodHeader = 2131951897;
        public static final int CommonListItemContainerWhiteSaleItem = 2131951899;
        public static final int CommonListItemOrderHeaderContainerWhite = 2131951900;
        public static final int CommonListItemOrderTitle = 2131951901;
        public static final int CommonListItemText = 2131951902;
        public static final int CommonListItemTitle = 2131951903;
        public static final int CommonTabStyle = 2131951904;
        public static final int CustomTabText = 2131951907;
        public static final int DMBaseTokenDefault = 2131951908;
        public static final int DMBaseTokenPioneer = 2131951909;
        public static final int DMDialogStyle = 2131951910;
        public static final int DMSemanticsTokenDefault = 2131951911;
        public static final int DMTabThemeDefault = 2131951912;
        public static final int DMTabThemePioneer = 2131951913;
        public static final int DMTextViewStyle = 2131951914;
        public static final int DMThemeSemanticsPioneer = 2131951917;
        /**
         * The eight values from 2131951918 to 2131951925 have no field. DMThemeSemanticsPioneer above
         * is 2131951917, and this one is 2131951926.
         */
        public static final int DialogTheme = 2131951926;
        public static final int DialogWindowTheme = 2131951927;
        public static final int EmptyTheme = 2131951928;
        public static final int FeedNewCard = 2131951933;
        public static final int FilmDetailAnchorTabStyle = 2131951934;
        public static final int FilmDetailAnchorTabStylePioneer = 2131951935;
        public static final int FilmDetailTabStyle = 2131951936;
        public static final int FilmDetailTabStylePioneer = 2131951937;
        public static final int FilmDetailThemeDefault = 2131951938;
        public static final int FilmDetailThemePioneer = 2131951939;
        public static final int FilmImageSize = 2131951942;
        public static final int FilmList_Director_72 = 2131951944;
        public static final int FilmRemark = 2131951948;
        public static final int FilmRemarkBricksNumber = 2131951949;
        public static final int FilmRemarkNumber = 2131951950;
        public static final int FilmRemarkNumberPioneer = 2131951951;
        public static final int FilmRemarkTitle = 2131951952;
        public static final int FilmWantTitle = 2131951953;
        public static final int FloatingDialogTheme = 2131951954;
        public static final int FloatingDialogWindowTheme = 2131951955;
        public static final int GrabButton = 2131951957;
        public static final int HeaderIconStyle = 2131951958;
        public static final int HomeFeedTabStyle = 2131951959;
        public static final int HomeTabStyle = 2131951960;
        public static final int Homepage_TextView_Base_Timer_Text = 2131951961;
        public static final int ImageStyle = 2131951962;
        public static final int ImageTagsLayoutStyle = 2131951963;
        public static final int Item_SubTitle2 = 2131951965;
        public static final int ListItemBorder = 2131951968;
        public static final int ListItemBorderWithMarginDp = 2131951971;
        public static final int LiveFeedTabStyle = 2131951979;
        public static final int MaterialAlertDialog_MaterialComponents = 2131951980;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131951981;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131951982;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131951983;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951984;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131951985;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951986;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131951987;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131951988;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131951989;
        public static final int MaterialTheme = 2131951990;
        public static final int MovieTabLayoutTextAppearance = 2131951992;
        public static final int MspAppBaseTheme = 2131951993;
        public static final int MspAppTheme = 2131951995;
        public static final int Mtitlebar = 2131951998;
        public static final int MyDialog = 2131951999;
        public static final int MyDialogStyle = 2131952000;
        public static final int MyDialogWithoutBackDim = 2131952001;
        public static final int MyDialogWithoutBackDim2 = 2131952002;
        public static final int MyPullToRefreshHeader = 2131952003;
        public static final int MyTextStyle = 2131952004;
        public static final int MyToolBar = 2131952005;
        public static final int MyToolBarText = 2131952006;
        public static final int ND_MyProgressDialog = 2131952007;
        public static final int ND_NoBackgroundAndTitle = 2131952008;
        public static final int NewVenueTabStyle = 2131952010;
        public static final int NoAnimThemeNew_FromCommonBusiness = 2131952011;
        public static final int NoAnimThemeNew_FromCommonBusiness_Classic = 2131952012;
        public static final int NoAnimThemeNew_FromCommonBusiness_Pioneer = 2131952013;
        public static final int NormalProgressbarStyle = 2131952014;
        public static final int ONE_TAB_TEXT_SIZE2 = 2131952016;
        public static final int OrderCommonMarketItem = 2131952017;
        public static final int PioneerDialogTheme = 2131952019;
        public static final int Platform_AppCompat = 2131952020;
        public static final int Platform_AppCompat_Light = 2131952021;
        public static final int Platform_MaterialComponents = 2131952022;
        public static final int Platform_MaterialComponents_Dialog = 2131952023;
        public static final int Platform_MaterialComponents_Light = 2131952024;
        public static final int Platform_MaterialComponents_Light_Dialog = 2131952025;
        public static final int Platform_ThemeOverlay_AppCompat = 2131952026;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131952027;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131952028;
        public static final int Platform_V21_AppCompat = 2131952029;
        public static final int Platform_V21_AppCompat_Light = 2131952030;
        public static final int Platform_V25_AppCompat = 2131952031;
        public static final int Platform_V25_AppCompat_Light = 2131952032;
        public static final int Platform_Widget_AppCompat_Spinner = 2131952033;
        public static final int Project_Tabs_Style2 = 2131952056;
        public static final int PureTabStyle = 2131952058;
        public static final int PureTabText = 2131952059;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952062;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952063;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952064;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952065;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952066;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952067;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952068;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952069;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952070;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952071;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952072;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952073;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952074;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952075;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952076;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952077;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952078;
        public static final int ScenicDetailTabStyle = 2131952080;
        public static final int Schedule_Err_desc = 2131952081;
        public static final int ScoreRatinbar = 2131952082;
        public static final int ShapeAppearanceOverlay = 2131952095;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131952096;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 2131952097;
        public static final int ShapeAppearanceOverlay_Cut = 2131952098;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131952099;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131952100;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131952101;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131952102;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131952103;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952104;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131952105;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131952106;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131952107;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 2131952108;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131952109;
        /**
         * The ShapeAppearance_MaterialComponents fields (2131952089 to 2131952094) are listed after
         * the ShapeAppearanceOverlay fields (2131952095 to 2131952109), even though their values are
         * lower. The six values from 2131952083 to 2131952088 have no field.
         */
        public static final int ShapeAppearance_MaterialComponents = 2131952089;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952090;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952091;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952092;
        public static final int ShapeAppearance_MaterialComponents_Test = 2131952093;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952094;
        public static final int ShareDeleteDialog = 2131952110;
        public static final int ShareTransparentTheme = 2131952111;
        public static final int SmoothProgressBar = 2131952114;
        public static final int StickyHeaderTabStyle = 2131952115;
        public static final int StickyHeaderTabText = 2131952116;
        public static final int TMDialogStyle = 2131952118;
        public static final int GalveMexH5Animation_Activity = 2131952120;
        public static final int TbMovieAnimation = 2131952121;
        public static final int TbMovieAnimation_Default = 2131952123;
        public static final int TbmovieStateHintStyle = 2131952124;
        public static final int TbmovieStateImageStyle = 2131952125;
        public static final int TbmovieStateSubHintStyle = 2131952126;
        public static final int TbmovieTheme = 2131952127;
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
        public static final int TbmovieTheme_NoActionbar_Translucent_ActionViewWaker = 2131952133;
        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 2131952135;
        public static final int TbmovieTheme_Toolbar = 2131952139;
        public static final int TbmovieTheme_Toolbar_Translucent = 2131952141;
        public static final int TbmovieTheme_Translucent = 2131952142;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952144;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131952145;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131952146;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952147;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952148;
        public static final int TestStyleWithLineHeight = 2131952149;
        public static final int TestStyleWithLineHeightAppearance = 2131952150;
        public static final int TestStyleWithThemeLineHeightAttribute = 2131952151;
        public static final int TestStyleWithoutLineHeight = 2131952152;
        public static final int TestThemeWithLineHeight = 2131952153;
        public static final int TestThemeWithLineHeightDisabled = 2131952154;
        public static final int TextAppearance_AppCompat = 2131952155;
        public static final int TextAppearance_AppCompat_Body1 = 2131952156;
        public static final int TextAppearance_AppCompat_Body2 = 2131952157;
        public static final int TextAppearance_AppCompat_Button = 2131952158;
        public static final int TextAppearance_AppCompat_Caption = 2131952159;
        public static final int TextAppearance_AppCompat_Display1 = 2131952160;
        public static final int TextAppearance_AppCompat_Display2 = 2131952161;
        public static final int TextAppearance_AppCompat_Display3 = 2131952162;
        public static final int TextAppearance_AppCompat_Display4 = 2131952163;
        public static final int TextAppearance_AppCompat_Headline = 2131952164;
        public static final int TextAppearance_AppCompat_Inverse = 2131952165;
        public static final int TextAppearance_AppCompat_Large = 2131952166;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131952167;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131952168;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131952169;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131952170;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131952171;
        public static final int TextAppearance_AppCompat_Medium = 2131952172;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131952173;
        public static final int TextAppearance_AppCompat_Menu = 2131952174;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131952175;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131952176;
        public static final int TextAppearance_AppCompat_Small = 2131952177;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131952178;
        public static final int TextAppearance_AppCompat_Subhead = 2131952179;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131952180;
        public static final int TextAppearance_AppCompat_Title = 2131952181;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131952182;
        public static final int TextAppearance_AppCompat_Tooltip = 2131952183;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131952184;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131952185;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131952186;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952187;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131952188;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131952189;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131952190;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131952191;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131952192;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131952193;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131952194;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131952195;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131952196;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131952197;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131952198;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131952199;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131952200;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131952201;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131952202;
        public static final int TextAppearance_Compat_Notification = 2131952203;
        public static final int TextAppearance_Compat_Notification_Info = 2131952204;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952205;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952206;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952207;
        public static final int TextAppearance_Compat_Notification_Media = 2131952208;
        public static final int TextAppearance_Compat_Notification_Time = 2131952209;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952210;
        public static final int TextAppearance_Compat_Notification_Title = 2131952211;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952212;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952213;
        public static final int TextAppearance_Design_Counter = 2131952214;
        public static final int TextAppearance_Design_Counter_Overflow = 2131952215;
        public static final int TextAppearance_Design_Error = 2131952216;
        public static final int TextAppearance_Design_HelperText = 2131952217;
        public static final int TextAppearance_Design_Hint = 2131952218;
        public static final int TextAppearance_Design_Placeholder = 2131952219;
        public static final int TextAppearance_Design_Prefix = 2131952220;
        public static final int TextAppearance_Design_Snackbar_Message = 2131952221;
        public static final int TextAppearance_Design_Suffix = 2131952222;
        public static final int TextAppearance_Design_Tab = 2131952223;
        public static final int TextAppearance_MaterialComponents_Badge = 2131952224;
        public static final int TextAppearance_MaterialComponents_Body1 = 2131952225;
        public static final int TextAppearance_MaterialComponents_Body2 = 2131952226;
        public static final int TextAppearance_MaterialComponents_Button = 2131952227;
        public static final int TextAppearance_MaterialComponents_Caption = 2131952228;
        public static final int TextAppearance_MaterialComponents_Chip = 2131952229;
        public static final int TextAppearance_MaterialComponents_Headline1 = 2131952230;
        public static final int TextAppearance_MaterialComponents_Headline2 = 2131952231;
        public static final int TextAppearance_MaterialComponents_Headline3 = 2131952232;
        public static final int TextAppearance_MaterialComponents_Headline4 = 2131952233;
        public static final int TextAppearance_MaterialComponents_Headline5 = 2131952234;
        public static final int TextAppearance_MaterialComponents_Headline6 = 2131952235;
        public static final int TextAppearance_MaterialComponents_Overline = 2131952236;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952237;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952238;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131952239;
        public static final int TextAppearance_MaterialComponents_Tooltip = 2131952240;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952241;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952242;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952243;
        /**
         * The ThemeFeedBack fields (2131952326 and 2131952327) and the ThemeOverlay fields are listed
         * before the Theme_ fields, which start at 2131952247. Here the names come first while the
         * values come later.
         */
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
        public static final int ThemeOverlay_AppCompat = 2131952329;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131952330;
        public static final int ThemeOverlay_AppCompat_Dark = 2131952331;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952332;
        public static final int ThemeOverlay_AppCompat_DayNight = 2131952333;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952334;
        public static final int ThemeOverlay_AppCompat_Dialog = 2131952335;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952336;
        public static final int ThemeOverlay_AppCompat_Light = 2131952337;
        public static final int ThemeOverlay_Design_TextInputEditText = 2131952338;
        public static final int ThemeOverlay_MaterialComponents = 2131952339;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952340;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131952341;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131952342;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131952343;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952344;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952345;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952346;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952347;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131952348;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131952349;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131952350;
        public static final int ThemeOverlay_MaterialComponents_Dark = 2131952351;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952352;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131952353;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952354;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952355;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131952356;
        public static final int ThemeOverlay_MaterialComponents_Light = 2131952357;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131952358;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131952359;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131952360;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131952361;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131952362;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131952363;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131952364;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131952365;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131952366;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131952367;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952368;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952369;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952370;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952371;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952372;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131952373;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131952374;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131952375;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131952376;
        /**
         * This is 2131952377, the highest of the theme-related values, yet it sits between the
         * ThemeOverlay_MaterialComponents fields and Theme_AppCompat (2131952247).
         */
        public static final int ThemeOverlayColorAccentRed = 2131952377;
        public static final int Theme_AppCompat = 2131952247;
        public static final int Theme_AppCompat_CompactMenu = 2131952248;
        public static final int Theme_AppCompat_DayNight = 2131952249;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952250;
        public static final int Theme_AppCompat_DayNight_Dialog = 2131952251;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952254;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952252;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952253;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952255;
        public static final int Theme_AppCompat_Dialog = 2131952256;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131952259;
        public static final int Theme_AppCompat_Dialog_Alert = 2131952257;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131952258;
        public static final int Theme_AppCompat_Empty = 2131952260;
        public static final int Theme_AppCompat_Light = 2131952261;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131952262;
        public static final int Theme_AppCompat_Light_Dialog = 2131952263;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952266;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952264;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952265;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131952267;
        public static final int Theme_AppCompat_NoActionBar = 2131952268;
        public static final int Theme_Design = 2131952269;
        public static final int Theme_Design_BottomSheetDialog = 2131952270;
        public static final int Theme_Design_Light = 2131952271;
        public static final int Theme_Design_Light_BottomSheetDialog = 2131952272;
        public static final int Theme_Design_Light_NoActionBar = 2131952273;
        public static final int Theme_Design_NoActionBar = 2131952274;
        public static final int Theme_MaterialComponents = 2131952275;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952276;
        public static final int Theme_MaterialComponents_Bridge = 2131952277;
        public static final int Theme_MaterialComponents_CompactMenu = 2131952278;
        public static final int Theme_MaterialComponents_DayNight = 2131952279;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131952280;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 2131952281;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131952282;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131952283;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 2131952284;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131952292;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131952285;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131952286;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131952287;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131952288;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131952289;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131952290;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131952291;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131952293;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131952294;
        public static final int Theme_MaterialComponents_Dialog = 2131952295;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952303;
        public static final int Theme_MaterialComponents_Dialog_Alert = 2131952296;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131952297;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 2131952298;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131952299;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131952300;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952301;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131952302;
        public static final int Theme_MaterialComponents_Light = 2131952304;
        public static final int Theme_MaterialComponents_Light_BarSize = 2131952305;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952306;
        public static final int Theme_MaterialComponents_Light_Bridge = 2131952307;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952308;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952309;
        public static final int Theme_MaterialComponents_Light_Dialog = 2131952310;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952318;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952311;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131952312;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131952313;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131952314;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131952315;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952316;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131952317;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 2131952319;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952320;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952321;
        public static final int Theme_MaterialComponents_NoActionBar = 2131952322;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952323;
        /**
         * No field here holds 2131952324 or 2131952328, the values next to this one and to
         * ThemeFeedBackPioneer.
         */
        public static final int Theme_SmoothProgressBarDefaults = 2131952325;
        /**
         * The six values from 2131952378 to 2131952383 have no field. ThemeOverlayColorAccentRed is
         * 2131952377, and this one is 2131952384.
         */
        public static final int ToolbarStyle = 2131952384;
        public static final int TranslucentBase = 2131952385;
        public static final int TranslucentPicturesBizBase = 2131952386;
        public static final int TranslucentPicturesBizBasePioneer = 2131952387;
        public static final int VenueThemeNormal = 2131952394;
        public static final int VenueThemePioneer = 2131952395;
        public static final int WarningTipsView = 2131952397;
        public static final int Widget_AppCompat_ActionBar = 2131952398;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131952399;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131952400;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131952401;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131952402;
        public static final int Widget_AppCompat_ActionButton = 2131952403;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952404;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131952405;
        public static final int Widget_AppCompat_ActionMode = 2131952406;
        public static final int Widget_AppCompat_ActivityChooserView = 2131952407;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131952408;
        public static final int Widget_AppCompat_Button = 2131952409;
        public static final int Widget_AppCompat_ButtonBar = 2131952415;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952416;
        public static final int Widget_AppCompat_Button_Borderless = 2131952410;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952411;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952412;
        public static final int Widget_AppCompat_Button_Colored = 2131952413;
        public static final int Widget_AppCompat_Button_Small = 2131952414;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952417;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952418;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131952419;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131952420;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952421;
        public static final int Widget_AppCompat_EditText = 2131952422;
        public static final int Widget_AppCompat_ImageButton = 2131952423;
        public static final int Widget_AppCompat_Light_ActionBar = 2131952424;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952425;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952426;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952427;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952428;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952429;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952430;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952431;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952432;
        public static final int Widget_AppCompat_Light_ActionButton = 2131952433;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952434;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952435;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952436;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952437;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952438;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952439;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952440;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952441;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131952442;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952443;
        public static final int Widget_AppCompat_Light_SearchView = 2131952444;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952445;
        public static final int Widget_AppCompat_ListMenuView = 2131952446;
        public static final int Widget_AppCompat_ListPopupWindow = 2131952447;
        public static final int Widget_AppCompat_ListView = 2131952448;
        public static final int Widget_AppCompat_ListView_DropDown = 2131952449;
        public static final int Widget_AppCompat_ListView_Menu = 2131952450;
        public static final int Widget_AppCompat_PopupMenu = 2131952451;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952452;
        public static final int Widget_AppCompat_PopupWindow = 2131952453;
        public static final int Widget_AppCompat_ProgressBar = 2131952454;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952455;
        public static final int Widget_AppCompat_RatingBar = 2131952456;
        public static final int Widget_AppCompat_RatingBar_Indicator = 2131952457;
        public static final int Widget_AppCompat_RatingBar_Small = 2131952458;
        public static final int Widget_AppCompat_SearchView = 2131952459;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131952460;
        public static final int Widget_AppCompat_SeekBar = 2131952461;
        public static final int Widget_AppCompat_SeekBar_Discrete = 2131952462;
        public static final int Widget_AppCompat_Spinner = 2131952463;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131952464;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952465;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131952466;
        public static final int Widget_AppCompat_TextView = 2131952467;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952468;
        public static final int Widget_AppCompat_Toolbar = 2131952469;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952470;
        public static final int Widget_Compat_NotificationActionContainer = 2131952471;
        public static final int Widget_Compat_NotificationActionText = 2131952472;
        public static final int Widget_Design_AppBarLayout = 2131952473;
        public static final int Widget_Design_BottomNavigationView = 2131952474;
        public static final int Widget_Design_BottomSheet_Modal = 2131952475;
        public static final int Widget_Design_CollapsingToolbar = 2131952476;
        public static final int Widget_Design_FloatingActionButton = 2131952477;
        public static final int Widget_Design_NavigationView = 2131952478;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952479;
        public static final int Widget_Design_Snackbar = 2131952480;
        public static final int Widget_Design_TabLayout = 2131952481;
        public static final int Widget_Design_TextInputEditText = 2131952482;
        public static final int Widget_Design_TextInputLayout = 2131952483;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 2131952484;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131952485;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 2131952486;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 2131952487;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131952488;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131952489;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131952490;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952491;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952492;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952493;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952494;
        public static final int Widget_MaterialComponents_Badge = 2131952495;
        public static final int Widget_MaterialComponents_BottomAppBar = 2131952496;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131952497;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131952498;
        public static final int Widget_MaterialComponents_BottomNavigationView = 2131952499;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952500;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131952501;
        public static final int Widget_MaterialComponents_BottomSheet = 2131952502;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131952503;
        public static final int Widget_MaterialComponents_Button = 2131952504;
        public static final int Widget_MaterialComponents_Button_Icon = 2131952505;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131952506;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952507;
        public static final int Widget_MaterialComponents_Button_TextButton = 2131952508;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952509;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131952510;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952511;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131952512;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131952513;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131952514;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952515;
        public static final int Widget_MaterialComponents_CardView = 2131952516;
        public static final int Widget_MaterialComponents_CheckedTextView = 2131952517;
        public static final int Widget_MaterialComponents_Chip_Action = 2131952518;
        public static final int Widget_MaterialComponents_Chip_Choice = 2131952519;
        public static final int Widget_MaterialComponents_Chip_Entry = 2131952520;
        public static final int Widget_MaterialComponents_Chip_Filter = 2131952521;
        public static final int Widget_MaterialComponents_ChipGroup = 2131952522;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131952523;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131952524;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131952525;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131952526;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 2131952527;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131952528;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131952529;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131952530;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131952531;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131952532;
        public static final int Widget_MaterialComponents_FloatingActionButton = 2131952533;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131952534;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131952535;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131952536;
        public static final int Widget_MaterialComponents_MaterialCalendar = 2131952537;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131952538;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131952542;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131952539;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952540;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131952541;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131952543;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131952544;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131952545;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131952546;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131952547;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131952548;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131952549;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131952550;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131952551;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131952552;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131952553;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131952554;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131952555;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131952558;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131952556;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131952557;
        public static final int Widget_MaterialComponents_NavigationRailView = 2131952559;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131952560;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131952561;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131952562;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131952563;
        public static final int Widget_MaterialComponents_NavigationView = 2131952564;
        public static final int Widget_MaterialComponents_PopupMenu = 2131952565;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131952566;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131952567;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131952568;
        public static final int Widget_MaterialComponents_ProgressIndicator = 2131952569;
        public static final int Widget_MaterialComponents_ShapeableImageView = 2131952570;
        public static final int Widget_MaterialComponents_Slider = 2131952571;
        public static final int Widget_MaterialComponents_Snackbar = 2131952572;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131952573;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 2131952574;
        public static final int Widget_MaterialComponents_TabLayout = 2131952575;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 2131952576;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131952577;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952578;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952579;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952580;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952581;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952582;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952583;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131952584;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131952585;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952586;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952587;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131952588;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131952589;
        public static final int Widget_MaterialComponents_TextView = 2131952590;
        public static final int Widget_MaterialComponents_TimePicker = 2131952591;
        public static final int Widget_MaterialComponents_TimePicker_Button = 2131952592;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 2131952593;
        public static final int Widget_MaterialComponents_TimePicker_Display = 2131952594;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131952595;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131952596;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131952597;
        public static final int Widget_MaterialComponents_Toolbar = 2131952598;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 2131952599;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131952600;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 2131952601;
        public static final int Widget_MaterialComponents_Tooltip = 2131952602;
        public static final int Widget_ProgressBar_PullToRefresh = 2131952603;
        public static final int Widget_Support_CoordinatorLayout = 2131952604;
        /**
         * This is the first field whose name starts with a lower-case letter, but its value continues
         * straight on from the upper-case names. Widget_Support_CoordinatorLayout above is 2131952604
         * and this is 2131952605, so the case of a name does not put it in a separate range.
         */
        public static final int alert_dialog_bottom_theme = 2131952605;
        public static final int alert_dialog_theme_translant = 2131952606;
        public static final int alpha_in_out_style = 2131952617;
        public static final int amap_map3d_AppBaseTheme = 2131952618;
        public static final int amap_map3d_AppTheme = 2131952619;
        public static final int battle_agree_label_style = 2131952620;
        public static final int big_round_style = 2131952621;
        public static final int blue_author_label_style = 2131952623;
        public static final int blue_label_style_73 = 2131952625;
        public static final int bottomSheetStyleWrapper = 2131952626;
        public static final int bottom_sheet = 2131952627;
        public static final int bottom_sheet_with_dim = 2131952628;
        public static final int bricks_myDialogTheme = 2131952629;
        public static final int bricks_pop_animation = 2131952630;
        public static final int bricks_translucent_dialog_style = 2131952631;
        public static final int bubble_dialog = 2131952632;
        public static final int button_style_binding = 2131952633;
        public static final int buy_button_style_small_7_3 = 2131952636;
        public static final int buy_button_style_small_7_3_pioneer = 2131952637;
        public static final int buy_button_style_small_7_3_pioneer_v2 = 2131952638;
        public static final int buy_button_style_small_8_2 = 2131952639;
        public static final int buy_button_style_small_auto_width = 2131952640;
        public static final int buy_button_style_small_auto_width_blue_text = 2131952641;
        public static final int buy_button_style_small_auto_width_pioneer = 2131952643;
        public static final int buy_button_style_small_auto_width_pioneer_v2 = 2131952644;
        public static final int buy_button_style_small_auto_width_red_text = 2131952645;
        public static final int buy_button_style_small_vip_exchange = 2131952646;
        public static final int cinemaList_address_schedules_intro = 2131952647;
        public static final int collapsedTitleText = 2131952649;
        public static final int combolist_button_style = 2131952650;
        public static final int combolist_hint_style = 2131952651;
        public static final int coupon_limit_text_tag = 2131952652;
        public static final int custom_bottom_sheet = 2131952653;
        public static final int dialog_animation_style = 2131952654;
        public static final int expandedTitleText = 2131952657;
        public static final int feedback_popwindow_in_out_style = 2131952660;
        public static final int film_detail_block_title = 2131952662;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        public static final int loading_style = 2131952681;
        public static final int loading_style_transparent = 2131952682;
        public static final int mcard_refresh_button_style_small = 2131952684;
        public static final int mcard_refresh_button_style_small_73 = 2131952685;
        public static final int movie_toast = 2131952691;
        public static final int myDialogThemeV2 = 2131952692;
        public static final int ordering_item__tv_style = 2131952698;
        public static final int ordering_item_arrow_style = 2131952699;
        public static final int ordering_item_price_prefix_tv_style = 2131952700;
        public static final int ordering_item_price_tv_style = 2131952701;
        public static final int ordering_item_strong_guide_tv_style = 2131952702;
        public static final int ordering_item_subtitle_tv_style = 2131952703;
        public static final int ordering_item_weak_guide_tv_style = 2131952704;
        public static final int ordering_module_title_tv_style = 2131952705;
        public static final int ordering_pop_window_reduce_title_style = 2131952706;
        public static final int oscar_payment_result_tv_style1 = 2131952708;
        public static final int oscar_payment_result_tv_style2 = 2131952709;
        public static final int oscar_payment_result_tv_style3 = 2131952710;
        public static final int photo_picker_dialog_style = 2131952711;
        public static final int pic_dialog_fullscreen = 2131952712;
        public static final int pic_kit_fullscreen_dialog_theme = 2131952713;
        public static final int pic_translucent_dialog_style = 2131952714;
        public static final int pop_animation = 2131952715;
        public static final int pre_buy_button_style_small_7_3_pioneer = 2131952717;
        public static final int pre_buy_button_style_small_7_3_pioneer_v2 = 2131952718;
        public static final int pre_buy_button_style_small_auto_width_pioneer = 2131952719;
        public static final int pre_buy_button_style_small_auto_width_pioneer_v2 = 2131952720;
        public static final int presale_button_style_small = 2131952721;
        public static final int presale_button_style_small_7_3 = 2131952722;
        public static final int presale_button_style_small_8_2 = 2131952723;
        public static final int presale_button_style_small_auto_width = 2131952724;
        public static final int red_label_style = 2131952731;
        public static final int red_label_style_common_friend_tag_focused = 2131952732;
        public static final int round_dialog = 2131952735;
        public static final int select_seat_bottom = 2131952736;
        public static final int select_seat_loading_style = 2131952737;
        public static final int share_delete_dialog = 2131952738;
        public static final int share_dialog_theme = 2131952739;
        public static final int slide_in_out_bottom_anim = 2131952741;
        public static final int slide_in_out_bottom_anim_activity = 2131952742;
        public static final int small_round_style = 2131952744;
        public static final int statemanager_button_style = 2131952746;
        public static final int statemanager_hint_style = 2131952747;
        public static final int statemanager_image_style = 2131952748;
        public static final int statemanager_loading_style = 2131952749;
        public static final int statemanager_subhint_style = 2131952750;
        public static final int statemanager_view_style = 2131952751;
        public static final int style_add_address_clear_btn = 2131952752;
        public static final int style_add_address_divider_line = 2131952753;
        public static final int style_add_address_edit_text = 2131952754;
        public static final int style_add_address_left_static_text = 2131952755;
        public static final int style_add_address_middle_editable_text = 2131952756;
        public static final int style_add_address_right_arrow = 2131952757;
        public static final int style_horizontal_line_mine_page = 2131952758;
        public static final int sub_main_button_style = 2131952760;
        public static final int galvemex_h5_theme = 2131952761;
        public static final int theme_activity_translucent = 2131952772;
        public static final int theme_activity_translucent_pioneer = 2131952773;
        public static final int ticket_tip_dialog = 2131952778;
        public static final int tpp_bottomSheetStyleWrapper = 2131952782;
        public static final int tpp_custom_bottom_sheet = 2131952783;
        public static final int tpp_sub_button_style = 2131952787;
        public static final int translucent_activity = 2131952788;
        public static final int translucent_activity_pioneer = 2131952790;
        public static final int translucent_dialog_style = 2131952791;
        public static final int transparent_activity = 2131952792;
        public static final int transparent_button_style = 2131952793;
        public static final int transparent_dialog_style = 2131952794;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;
        public static final int wanna_2_see_radio_style = 2131952804;
        public static final int want_button_style_small = 2131952805;
        public static final int want_button_style_small_8_2 = 2131952806;
        public static final int want_button_style_small_pioneer = 2131952807;
        public static final int want_button_style_small_pioneer_v2 = 2131952808;
        public static final int want_done_button_style_small = 2131952809;
        public static final int want_done_button_style_small_pioneer = 2131952810;
        public static final int want_see_poster_tips_dialog = 2131952811;
        public static final int want_see_tips_dialog = 2131952812;
        public static final int wanted_list_style = 2131952813;
        public static final int watch_film_button_style_small_7_3 = 2131952814;
        /**
         * This is the last field. The 980 fields here run from 2131951617 to 2131952815, a span of
         * 1199 values, so at least 219 numbers in that span have no field. A new field has to take its
         * number from the resource table, not the next free number after this one. No value is 0,
         * which Android treats as "no resource", and no value is negative. The largest is 15530832
         * below Integer.MAX_VALUE.
         */
        public static final int watched_white_button_style_small = 2131952815;

        /**
         * The private constructor stops the class from being instantiated. Since the class is final
         * and every member is static, the only way to use it is to read its fields by name.
         */
        private style() {
        }
    }

    /**
     * IDs of color resources this package's code names; each takes the number the same name has in
     * the app's other R classes, so all of them resolve to the one entry of the packaged table.
     */
    public static final class color {
        public static final int bricks_9C9CA5 = 2131099879;
        public static final int color_222222 = 2131099993;
        public static final int color_2e333e = 2131099996;
        public static final int color_3c3f44 = 2131100006;
        public static final int color_666666 = 2131100024;
        public static final int color_6A7A99 = 2131100035;
        public static final int color_9C9CA5 = 2131100055;
        public static final int color_F4F5F6 = 2131100088;
        public static final int color_F5F5F5 = 2131100089;
        public static final int color_FF2869 = 2131100107;
        public static final int color_FF3299 = 2131100109;
        public static final int color_FF7600 = 2131100120;
        public static final int color_bricks_primary_main_title = 2131100182;
        public static final int color_bricks_primary_pioneer = 2131100183;
        public static final int color_bricks_primary_red = 2131100184;
        public static final int color_bricks_primary_white = 2131100189;
        public static final int color_cccccc = 2131100194;
        public static final int color_ffffff = 2131100229;
        public static final int color_pioneer_primary_black = 2131100256;
        public static final int color_price_font = 2131100266;
        public static final int color_vip_2 = 2131100348;
        public static final int red_text = 2131100944;
        public static final int shimmer_color = 2131100993;
        public static final int transparent = 2131101134;
        public static final int white = 2131101173;
        public static final int black = 0x7f0600bd;

        private color() {
        }
    }
    public static final class anim {
        public static final int activity_item_animexit = 2130829312;
        public static final int activity_item_animshow = 2130829313;
        public static final int damai_marquee_in = com.taobao.movie.android.R.anim.damai_marquee_in;
        public static final int damai_marquee_out = com.taobao.movie.android.R.anim.damai_marquee_out;
        public static final int sku_ncov_in_from_bottom = 2130829319;
    }
    public static final class array {
        public static final int report_type_string = 2130960384;
    }
    public static final class layout {
        public static final int activity_screen_shot = 2131615906;
        public static final int activity_user_extras = 2131615907;
        public static final int activity_venue_detail = 2131615908;
        public static final int address_list_invalid_prompt_layout = 2131615909;
        public static final int audience_name_textview = 2131615910;
        public static final int audience_typename_idcard_textview = 2131615911;
        public static final int bricks_search_list_project = 2131615912;
        public static final int common_rank_item = 2131615913;
        public static final int customer_item = 2131615914;
        public static final int damai_dialog = 2131615915;
        public static final int damai_theme_dialog_v2 = 2131615916;
        public static final int delete_customer_alert = 2131615917;
        public static final int dialog_password_cilp_data = 2131615918;
        public static final int dialog_want_see_poster_tips = 2131615919;
        public static final int dialog_want_see_tips = 2131615920;
        public static final int dm_purchase_indicator_item = 2131615921;
        public static final int dm_service_notice = 2131615922;
        public static final int evaluate_item_layout = 2131615923;
        public static final int fragment_address_list = 2131615924;
        public static final int fragment_customers = 2131615925;
        public static final int fragment_grab_list = 2131615926;
        public static final int fragment_project_sku_date_item = 2131615927;
        public static final int fragment_project_support_service = 0x7f0dec01;
        public static final int fragment_sku_ncov_promotion_item = 2131615928;
        public static final int fragment_sku_ncov_promotion_item_bottom = 2131615929;
        public static final int fragment_sku_ncov_promotion_item_foot = 2131615930;
        public static final int fragment_sku_ncov_promotion_profit = 2131615931;
        public static final int fragment_sku_ncov_see_heat_item = 2131615932;
        public static final int fragment_sku_ncov_simple_date_item = 2131615933;
        public static final int fragment_vip_creadit_exchange_pop_layout = 2131615934;
        public static final int item_credit_exchange_audience_view = 2131615935;
        public static final int item_credit_exchange_header_view_v2 = 2131615936;
        public static final int item_one_splice_price_layout = 2131615937;
        public static final int layout_common_redbtn_dialog = 2131615938;
        public static final int layout_condition_excel_item = 2131615939;
        public static final int layout_conditional_tab_item = 2131615940;
        public static final int layout_detail_like_popup = 2131615941;
        public static final int layout_evaluate_excerpt = 2131615942;
        public static final int layout_modify_address_dialog = 2131615943;
        public static final int layout_project_ticket_notice = 2131615944;
        public static final int layout_service_notice_item = 2131615945;
        public static final int layout_service_notice_item_new = 2131615946;
        public static final int layout_service_notice_sheet_item = 2131615947;
        public static final int layout_share_delete = 2131615948;
        public static final int layout_shimmer = 2131615949;
        public static final int ll_seat_promotion_item = 2131615950;
        public static final int mine_address_list_item = 0x7f0dec2a;
        public static final int mine_grablist_item = 2131615951;
        public static final int mine_grablist_item_more = 2131615952;
        public static final int mine_grablist_item_title = 2131615953;
        public static final int new_evaluate_activity = 2131615954;
        public static final int pic_discount_excel_layout = 2131615955;
        public static final int pic_discount_price_layout = 2131615956;
        public static final int pic_promotion_discount_excel_item = 2131615957;
        public static final int pic_promotion_title_item = 2131615958;
        public static final int pic_ticket_discount_card_layout = 2131615959;
        public static final int pic_to_dialog_base_layout = 2131615960;
        public static final int pop_fragment_sku_join_splice_layout = 2131615961;
        public static final int pop_fragment_sku_start_splice_layout = 2131615962;
        public static final int pop_fragment_splice_join_team_layout = 2131615963;
        public static final int privileged_audience_reminder_view = 2131615964;
        public static final int report_list_item = 2131615965;
        public static final int sku_ncov_itembox_perform = 2131615966;
        public static final int sku_ncov_tag = 2131615967;
        public static final int sku_splice_join_splice_team_item = 2131615968;
        public static final int sku_splice_launch_one_team_item = 2131615969;
        public static final int sku_splice_notice_flipper_view_layout = 2131615970;
        public static final int sku_splice_order_activity_level_block = 2131615971;
        public static final int tm_vip_expand_item = 2131615972;
        public static final int tm_vip_profit_card_layout = 2131615973;
        public static final int tm_vip_right_profit_layout = 2131615974;
        public static final int tm_vip_top_image_item = 2131615975;
    }
    public static final class raw {
        public static final int dm_order_create_failed_lottie_classic = 2131877904;
        public static final int dm_order_create_failed_lottie_pier = 2131877905;
        public static final int evaluate_excerpt_like = 2131877906;
    }
}
