package com.taobao.movie.android.video;

/**
 * Android drawable resource IDs for the com.taobao.movie.android.video package, one int per
 * drawable, used wherever the platform expects a drawable reference. Each ID packs three fields:
 * the top byte is the package (0x7f), the next byte is the resource type (0x08 here), and the low
 * 16 bits are the entry index. For example, 0x7f0804ef splits into package 0x7f, type 0x08 and
 * entry 0x04ef (1263). The values must match the resource table packaged with the app. Changing a
 * number here without rebuilding the resources makes lookups resolve to a different drawable or
 * fail at runtime. Because every field is a static final int with a constant initializer, Java
 * inlines the value into each class that reads it. Any class compiled against an old value keeps
 * that old value until it is recompiled too.
 */
public final class R$drawable {
        /**
         * Entries are listed in ascending name order, and IDs rise by one along that order. This
         * is the lowest ID in the class, at entry index 0x04ef (1263). Code must not take
         * arithmetic offsets from here. IDs follow name sorting, not any grouping by feature or
         * meaning, so adding or renaming a drawable can move every later ID.
         */
        public static final int bricks_home_tile_arrow_orange=0x7f0804ef;
        public static final int bricks_home_tile_arrow_purple=0x7f0804f0;
        public static final int bricks_home_tile_calendar=0x7f0804f1;
        public static final int bricks_home_tile_couponbg=0x7f0804f2;
        public static final int bricks_home_tile_groupbuy=0x7f0804f3;
        public static final int bricks_home_tile_lottery=0x7f0804f4;
        public static final int bricks_home_tile_lotterypic=0x7f0804f5;
        public static final int bricks_home_tile_mini_calendar=0x7f0804f6;
        public static final int bricks_home_tile_mini_groupbuy=0x7f0804f7;
        public static final int bricks_home_tile_mini_ranking=0x7f0804f8;
        public static final int bricks_home_tile_ranking=0x7f0804f9;
        public static final int bricks_home_tile_tag_mini_calendar=0x7f0804fa;
        public static final int bricks_home_tile_tag_mini_groupbuy=0x7f0804fb;
        public static final int bricks_home_tilebg_mini_calendar=0x7f0804fc;
        public static final int bricks_home_tilebg_mini_groupbuy=0x7f0804fd;
        public static final int bricks_home_tilebg_mini_ranking=0x7f0804fe;
        public static final int bricks_homepage_circle_image_border=0x7f0804ff;
        public static final int bricks_homepage_city_name_left_v2=0x7f080500;
        public static final int bricks_homepage_city_name_right_v2=0x7f080501;
        public static final int bricks_homepage_project_image_border=0x7f080502;
        public static final int bricks_homepage_project_image_border3=0x7f080503;
        public static final int bricks_homepage_project_image_border_high_light=0x7f080504;
        public static final int bricks_homepage_project_image_border_high_light_pioneer=0x7f080505;
        public static final int bricks_homepage_project_image_border_r9=0x7f080506;
        public static final int bricks_homepage_rank_image_border=0x7f080507;
        public static final int bricks_homepage_rank_top_bg_first=0x7f080508;
        public static final int bricks_homepage_rank_top_bg_second=0x7f080509;
        public static final int bricks_homepage_recommend_coupon_btn_bg=0x7f08050a;
        public static final int bricks_homepage_waterflow_category_bg=0x7f08050b;
        public static final int bricks_homepage_waterflow_recommend_ranklist_bg=0x7f08050c;
        public static final int bricks_homepage_waterflow_recommend_ranklist_tag=0x7f08050d;
        public static final int bricks_homepage_waterflow_venues_dash=0x7f08050e;
        public static final int bricks_homepage_waterflow_venues_default_bg=0x7f08050f;
        public static final int bricks_homepage_waterflow_venues_default_shade=0x7f080510;
        public static final int bricks_homepage_waterflow_venues_entrance_btn_bg=0x7f080511;
        public static final int bricks_homepage_waterflow_venues_header_bg=0x7f080512;
        public static final int bricks_hor_calendar_item_select_left=0x7f080513;
        /**
         * A "_pioneer" name sorts directly after its base name, so here it happens to get the base
         * ID plus one. For example, 0x7f080513 is followed by 0x7f080514. This adjacency comes
         * only from the sort order. Choose between a base drawable and its "_pioneer" counterpart
         * by name, never by adding 1 to the base ID.
         */
        public static final int bricks_hor_calendar_item_select_left_pioneer=0x7f080514;
        public static final int bricks_hor_calendar_item_select_left_two=0x7f080515;
        public static final int bricks_hor_calendar_item_select_left_two_pioneer=0x7f080516;
        public static final int bricks_hor_calendar_item_select_middle=0x7f080517;
        public static final int bricks_hor_calendar_item_select_middle_pioneer=0x7f080518;
        public static final int bricks_hor_calendar_item_select_right=0x7f080519;
        public static final int bricks_hor_calendar_item_select_right_pioneer=0x7f08051a;
        public static final int bricks_hor_calendar_item_select_right_two=0x7f08051b;
        public static final int bricks_hor_calendar_item_select_right_two_pioneer=0x7f08051c;
        public static final int bricks_hor_calendar_item_select_single=0x7f08051d;
        public static final int bricks_hor_calendar_item_select_single_pioneer=0x7f08051e;
        public static final int bricks_horicard_bg_titlepic=0x7f08051f;
        public static final int bricks_hot_list_film_title_bg=0x7f080520;
        public static final int bricks_hot_list_local_title_bg=0x7f080521;
        public static final int bricks_hot_list_national_title_bg=0x7f080522;
        public static final int bricks_hot_list_tag_benefit_bg=0x7f080523;
        public static final int bricks_hot_list_tag_benefit_pioneer_bg=0x7f080524;
        public static final int bricks_hot_list_tag_burst_bg=0x7f080525;
        public static final int bricks_hot_list_tag_new_bg=0x7f080526;
        public static final int bricks_hotrecommend_bg=0x7f080527;
        public static final int bricks_hotrecommend_title=0x7f080528;
        public static final int bricks_ic_minus_drawable=0x7f080529;
        public static final int bricks_ic_minus_drawable_pioneer=0x7f08052a;
        public static final int bricks_ic_minus_enable=0x7f08052b;
        public static final int bricks_ic_minus_enable_pioneer=0x7f08052c;
        public static final int bricks_ic_minus_unable=0x7f08052d;
        public static final int bricks_ic_minus_unable_pioneer=0x7f08052e;
        public static final int bricks_ic_plus_drawable=0x7f08052f;
        public static final int bricks_ic_plus_drawable_pioneer=0x7f080530;
        public static final int bricks_ic_plus_drawable_select=0x7f080531;
        public static final int bricks_ic_plus_drawable_select_pioneer=0x7f080532;
        public static final int bricks_ic_plus_enable=0x7f080533;
        public static final int bricks_ic_plus_enable_pioneer=0x7f080534;
        public static final int bricks_ic_plus_unable=0x7f080535;
        public static final int bricks_ic_plus_unable_pioneer=0x7f080536;
        public static final int bricks_ic_show_calendar_top=0x7f080537;
        public static final int bricks_ic_ticket_new=0x7f080538;
        public static final int bricks_ic_venue_location=0x7f080539;
        public static final int bricks_ic_venue_location_pioneer=0x7f08053a;
        public static final int bricks_ic_video_play=0x7f08053b;
        public static final int bricks_icon_back_black_normal=0x7f08053c;
        public static final int bricks_icon_bao=0x7f08053d;
        public static final int bricks_icon_call=0x7f08053e;
        public static final int bricks_icon_coming_show_flash_sale=0x7f08053f;
        public static final int bricks_icon_discover_content_detail_dna_mini=0x7f080540;
        public static final int bricks_icon_discover_yinhao=0x7f080541;
        public static final int bricks_icon_header_my_reservation=0x7f080542;
        public static final int bricks_icon_home_grab_fast=0x7f080543;
        public static final int bricks_icon_home_grab_fast_v2=0x7f080544;
        public static final int bricks_icon_home_group_buy=0x7f080545;
        public static final int bricks_icon_home_group_buy_v2=0x7f080546;
        public static final int bricks_icon_homepage_market_earlybird=0x7f080547;
        public static final int bricks_icon_hot=0x7f080548;
        public static final int bricks_icon_img_tag=0x7f080549;
        public static final int bricks_icon_ip_activity=0x7f08054a;
        public static final int bricks_icon_ip_brand=0x7f08054b;
        public static final int bricks_icon_ip_drama_venue=0x7f08054c;
        public static final int bricks_icon_ip_exhibition=0x7f08054d;
        public static final int bricks_icon_ip_leisure=0x7f08054e;
        public static final int bricks_icon_ip_music=0x7f08054f;
        public static final int bricks_icon_ip_sport=0x7f080550;
        public static final int bricks_icon_location=0x7f080551;
        public static final int bricks_icon_market_earlybird=0x7f080552;
        public static final int bricks_icon_market_earlybird_pioneer=0x7f080553;
        public static final int bricks_icon_music_festival=0x7f080554;
        public static final int bricks_icon_my_reservation_circle=0x7f080555;
        public static final int bricks_icon_new=0x7f080556;
        public static final int bricks_icon_nine_grid_pic_indicator=0x7f080557;
        public static final int bricks_icon_play_mini=0x7f080558;
        public static final int bricks_icon_popupbox_close_3x=0x7f080559;
        public static final int bricks_icon_reservation_hot_buying=0x7f08055a;
        public static final int bricks_icon_reservation_prepare_to_buy=0x7f08055b;
        public static final int bricks_icon_right_arrow=0x7f08055c;
        public static final int bricks_icon_right_black_arrow=0x7f08055d;
        public static final int bricks_icon_shope_rp=0x7f08055e;
        public static final int bricks_icon_tab_indicator_1_copy=0x7f08055f;
        public static final int bricks_icon_tab_indicator_classic=0x7f080560;
        public static final int bricks_icon_tab_indicator_green=0x7f080561;
        public static final int bricks_icon_galvemex_blackdiamond=0x7f080562;
        public static final int bricks_icon_galvemex_blackdiamond_pioneer=0x7f080563;
        public static final int bricks_icon_galvemex_common=0x7f080564;
        public static final int bricks_icon_galvemex_common_pioneer=0x7f080565;
        public static final int bricks_icon_theme_bg=0x7f080566;
        public static final int bricks_icon_theme_title_prefix=0x7f080567;
        public static final int bricks_icon_v_tag_venue=0x7f080568;
        public static final int bricks_icon_venue_ka_promotion=0x7f080569;
        public static final int bricks_icon_venue_ka_promotion_pioneer=0x7f08056a;
        public static final int bricks_icon_video_play=0x7f08056b;
        public static final int bricks_icon_video_play_white=0x7f08056c;
        public static final int bricks_icon_vip_hint=0x7f08056d;
        public static final int bricks_icon_vote_dui_gou_fuhao=0x7f08056e;
        public static final int bricks_image_bg_pioneer_bottom_r12=0x7f08056f;
        public static final int bricks_image_bg_pioneer_r4=0x7f080570;
        public static final int bricks_image_bg_pioneer_r6=0x7f080571;
        public static final int bricks_image_bg_pioneer_r9=0x7f080572;
        public static final int bricks_image_bg_pioneer_top_r9=0x7f080573;
        public static final int bricks_image_bottom_cover_r4=0x7f080574;
        public static final int bricks_ip_avatar_bg_border=0x7f080575;
        public static final int bricks_ip_wish_head_mask=0x7f080576;
        public static final int bricks_ip_wish_img_default_color=0x7f080577;
        public static final int bricks_ip_wish_top_right_tag=0x7f080578;
        public static final int bricks_ip_wish_top_right_wish_success=0x7f080579;
        public static final int bricks_ip_youhui_tag=0x7f08057a;
        public static final int bricks_ipstore_item_tagbg=0x7f08057b;
        public static final int bricks_issue_star_tip_bg=0x7f08057c;
        public static final int bricks_item_new_recommend_top_card_bg_pioneer_r12=0x7f08057d;
        public static final int bricks_item_new_recommend_top_card_bg_r6=0x7f08057e;
        public static final int bricks_item_normal_card_bg_f5f6f8_r18=0x7f08057f;
        public static final int bricks_item_normal_card_bg_pionner_r12=0x7f080580;
        public static final int bricks_item_normal_card_bg_pionner_r18=0x7f080581;
        public static final int bricks_item_normal_card_bg_pionner_r9=0x7f080582;
        public static final int bricks_item_normal_card_bg_r6=0x7f080583;
        public static final int bricks_item_normal_card_bottom_bg_pionner_r12=0x7f080584;
        public static final int bricks_item_normal_card_top_bg_pionner_r12=0x7f080585;
        public static final int bricks_item_top_card_bg_pionner_r12=0x7f080586;
        public static final int bricks_item_top_card_bg_r6=0x7f080587;
        public static final int bricks_juben_shop_banner_title_tip_bg=0x7f080588;
        public static final int bricks_light_white_progress_drawable=0x7f080589;
        public static final int bricks_limit_ebb189_c68557_background=0x7f08058a;
        public static final int bricks_list_bg=0x7f08058b;
        public static final int bricks_list_bg_bottom_radius_9=0x7f08058c;
        public static final int bricks_list_bg_bottomradius=0x7f08058d;
        public static final int bricks_list_bg_radius=0x7f08058e;
        public static final int bricks_list_bg_top_radius_9=0x7f08058f;
        public static final int bricks_list_bg_topradius=0x7f080590;
        public static final int bricks_live_header_mask=0x7f080591;
        public static final int bricks_live_logo=0x7f080592;
        /**
         * The numbered loading frames sort as text, not as numbers. The order is 1, 10, 11, 12,
         * then 2 through 9. So bricks_loading_1 is 0x7f080593, while bricks_loading_2 is
         * 0x7f080597, four entries later and after bricks_loading_12 (0x7f080596). Building frame
         * n as bricks_loading_1 + (n - 1) therefore gives the wrong drawable for every n above 1.
         * Reference each frame by its own constant.
         */
        public static final int bricks_loading_1=0x7f080593;
        public static final int bricks_loading_10=0x7f080594;
        public static final int bricks_loading_11=0x7f080595;
        public static final int bricks_loading_12=0x7f080596;
        /**
         * bricks_loading_2 comes after bricks_loading_12 even though 2 is less than 12, because
         * '1' sorts before '2'. The frames' ID order differs from their numeric order.
         */
        public static final int bricks_loading_2=0x7f080597;
        public static final int bricks_loading_3=0x7f080598;
        public static final int bricks_loading_4=0x7f080599;
        public static final int bricks_loading_5=0x7f08059a;
        public static final int bricks_loading_6=0x7f08059b;
        public static final int bricks_loading_7=0x7f08059c;
        public static final int bricks_loading_8=0x7f08059d;
        public static final int bricks_loading_9=0x7f08059e;
        /**
         * bricks_loading_img and bricks_loding sort after all the numbered frames. They are
         * separate drawables, not part of the numbered sequence.
         */
        public static final int bricks_loading_img=0x7f08059f;
        public static final int bricks_loding=0x7f0805a0;
        public static final int bricks_member_coin=0x7f0805a1;
        public static final int bricks_navbar_title_btn_bg=0x7f0805a2;
        public static final int bricks_new_person_gift_bottom_view=0x7f0805a3;
        public static final int bricks_new_person_gift_iconf_bg=0x7f0805a4;
        public static final int bricks_new_person_gift_progress_bg=0x7f0805a5;
        public static final int bricks_new_person_gift_progress_fg=0x7f0805a6;
        public static final int bricks_normal_bg_black_r14=0x7f0805a7;
        public static final int bricks_note_artist=0x7f0805a8;
        public static final int bricks_note_brand=0x7f0805a9;
        public static final int bricks_note_topic_=0x7f0805aa;
        public static final int bricks_note_topic_white=0x7f0805ab;
        public static final int bricks_note_v_white=0x7f0805ac;
        public static final int bricks_order_detail_right_arrow=0x7f0805ad;
        public static final int bricks_order_tips_bg=0x7f0805ae;
        public static final int bricks_permission_dialog_top_bg=0x7f0805af;
        public static final int bricks_pioneer_feed_note_card_feature=0x7f0805b0;
        public static final int bricks_pioneer_feed_note_card_stragety=0x7f0805b1;
        public static final int bricks_pioneer_pull_to_load_more_loading=0x7f0805b2;
        public static final int bricks_pioneer_pull_to_refresh_loading=0x7f0805b3;
        public static final int bricks_pull_to_refresh_arrow_icon=0x7f0805b4;
        public static final int bricks_purple_progress_drawable=0x7f0805b5;
        public static final int bricks_rank_list_header=0x7f0805b6;
        public static final int bricks_ranklist_bg=0x7f0805b7;
        public static final int bricks_ranklist_header_bg_hiscore=0x7f0805b8;
        public static final int bricks_ranklist_header_bg_new=0x7f0805b9;
        public static final int bricks_ranklist_header_bg_repro=0x7f0805ba;
        public static final int bricks_ranklist_header_bg_top=0x7f0805bb;
        /**
         * The rating drawables come in empty, fill and half states, each with a "_type_2" partner
         * sorted right after it. The IDs alternate between the two sets rather than grouping each
         * set together.
         */
        public static final int bricks_rating_empty=0x7f0805bc;
        public static final int bricks_rating_empty_type_2=0x7f0805bd;
        public static final int bricks_rating_fill=0x7f0805be;
        public static final int bricks_rating_fill_type_2=0x7f0805bf;
        public static final int bricks_rating_half=0x7f0805c0;
        public static final int bricks_rating_half_type_2=0x7f0805c1;
        public static final int bricks_report_bg_tag=0x7f0805c2;
        public static final int bricks_round_4_c9c8ff_bg=0x7f0805c3;
        public static final int bricks_round_4_d0f482_bg=0x7f0805c4;
        /**
         * The next ID after 0x7f0805c5 is 0x7f0805c7, not 0x7f0805c6. IDs are therefore not
         * contiguous across this whole class. Code that loops from the first ID to the last, or
         * counts entries from the difference between IDs, would pass through a value that has no
         * name here.
         */
        public static final int bricks_round_4_ffcead_bg=0x7f0805c5;
        /**
         * This ID jumps by two from the previous line, at entry index 0x05c7 (1479). From here on,
         * each ID's offset from the first entry is one more than its position in the list.
         */
        public static final int bricks_scenic_high_tag_prefix=0x7f0805c7;
        public static final int bricks_scenic_level_1=0x7f0805c8;
        public static final int bricks_scenic_level_2=0x7f0805c9;
        public static final int bricks_scenic_level_3=0x7f0805ca;
        public static final int bricks_scenic_level_4=0x7f0805cb;
        public static final int bricks_scenic_level_5=0x7f0805cc;
        public static final int bricks_scenic_one_item_test_img=0x7f0805cd;
        public static final int bricks_score_text_img=0x7f0805ce;
        /**
         * The white and yellow score stars are numbered 1 to 3 within each colour. The numbers are
         * single digits, so text order and numeric order agree, unlike the loading frames.
         */
        public static final int bricks_score_white_star1=0x7f0805cf;
        public static final int bricks_score_white_star2=0x7f0805d0;
        public static final int bricks_score_white_star3=0x7f0805d1;
        public static final int bricks_score_yellow_star1=0x7f0805d2;
        public static final int bricks_score_yellow_star2=0x7f0805d3;
        public static final int bricks_score_yellow_star3=0x7f0805d4;
        public static final int bricks_script_coupon_top_radius_bg=0x7f0805d5;
        public static final int bricks_script_sticky_header_bg=0x7f0805d6;
        public static final int bricks_scriptkill_top_gaussimg_cover=0x7f0805d7;
        public static final int bricks_search_bg_input=0x7f0805d8;
        public static final int bricks_search_input_bg=0x7f0805d9;
        public static final int bricks_search_pioneer_tab_select_indicator=0x7f0805da;
        public static final int bricks_search_result_tab_indicator=0x7f0805db;
        public static final int bricks_senior_vip_tag=0x7f0805dc;
        public static final int bricks_shape_background_holder_r9=0x7f0805dd;
        public static final int bricks_shape_corners_25_solid_f2f2f2=0x7f0805de;
        public static final int bricks_shape_corners_3_solid_d8d8d8=0x7f0805df;
        public static final int bricks_shape_coupon_header_mask=0x7f0805e0;
        public static final int bricks_shape_history_word=0x7f0805e1;
        public static final int bricks_shape_hot_bg_normal=0x7f0805e2;
        public static final int bricks_shape_hot_bg_normal_bottomradius=0x7f0805e3;
        public static final int bricks_shape_hot_bg_normal_bottomradius_18=0x7f0805e4;
        public static final int bricks_shape_hot_bg_normal_radius=0x7f0805e5;
        public static final int bricks_shape_hot_bg_normal_topradius=0x7f0805e6;
        public static final int bricks_shape_hot_bg_pressed=0x7f0805e7;
        public static final int bricks_shape_hot_bg_pressed_bottomradius=0x7f0805e8;
        public static final int bricks_shape_hot_bg_pressed_bottomradius_18=0x7f0805e9;
        public static final int bricks_shape_hot_bg_pressed_radius=0x7f0805ea;
        public static final int bricks_shape_hot_bg_pressed_topradius=0x7f0805eb;
        public static final int bricks_shape_pioneer_history_word=0x7f0805ec;
        public static final int bricks_shape_rect_corner_top_12_solid_fff=0x7f0805ed;
        public static final int bricks_shape_rect_corners_14_solid_f6f6f6=0x7f0805ee;
        public static final int bricks_shape_rect_corners_6_solid_ffffff=0x7f0805ef;
        public static final int bricks_shape_rect_corners_aphla=0x7f0805f0;
        public static final int bricks_shape_rect_solid_f5f5f5_radius_2dp=0x7f0805f1;
        public static final int bricks_shape_white_radius12=0x7f0805f2;
        public static final int bricks_shape_white_radius8=0x7f0805f3;
        public static final int bricks_shape_white_top_round=0x7f0805f4;
        public static final int bricks_splice_bottom_buy_disable=0x7f0805f5;
        public static final int bricks_splice_bottom_buy_disable_pioneer=0x7f0805f6;
        public static final int bricks_splice_order_item_btn_bg=0x7f0805f7;
        public static final int bricks_splice_order_item_btn_bg_pioneer=0x7f0805f8;
        public static final int bricks_splice_order_item_btn_bg_pioneer_sku=0x7f0805f9;
        public static final int bricks_splice_order_item_btn_bg_sku=0x7f0805fa;
        public static final int bricks_splice_order_item_btn_disable_bg=0x7f0805fb;
        public static final int bricks_splice_order_item_btn_disable_bg_pioneer=0x7f0805fc;
        public static final int bricks_splice_order_item_btn_disable_bg_pioneer_sku=0x7f0805fd;
        public static final int bricks_splice_order_item_btn_disable_bg_sku=0x7f0805fe;
        public static final int bricks_splice_order_level_normal_bg=0x7f0805ff;
        public static final int bricks_splice_order_level_normal_bg_pioneer=0x7f080600;
        public static final int bricks_splice_order_level_selected_bg=0x7f080601;
        public static final int bricks_splice_order_level_selected_bg_pioneer=0x7f080602;
        public static final int bricks_stack_step2_bg=0x7f080603;
        public static final int bricks_stack_step3_bg=0x7f080604;
        public static final int bricks_sticky_header_bg_grey_round_top=0x7f080605;
        public static final int bricks_sticky_header_bg_white_round_top=0x7f080606;
        public static final int bricks_subgroup_banner_bg=0x7f080607;
        public static final int bricks_tab_layout_normal_indicator=0x7f080608;
        public static final int bricks_tab_layout_normal_light_indicator=0x7f080609;
        public static final int bricks_tab_layout_pioneer_indicator=0x7f08060a;
        public static final int bricks_tab_layout_pioneer_light_indicator=0x7f08060b;
        public static final int bricks_text_input_bg=0x7f08060c;
        public static final int bricks_text_input_dialog_bottom_line=0x7f08060d;
        public static final int bricks_textinput_dialog_cursor_line=0x7f08060e;
        public static final int bricks_theme_chanel_venue_content_bg=0x7f08060f;
        public static final int bricks_theme_dialog_bg=0x7f080610;
        public static final int bricks_theme_dialog_button_divider=0x7f080611;
        public static final int bricks_theme_dialog_cancel_bg=0x7f080612;
        public static final int bricks_theme_dialog_content_bg=0x7f080613;
        public static final int bricks_theme_dialog_ok_bg=0x7f080614;
        public static final int bricks_ticket_area_gap=0x7f080615;
        public static final int bricks_ticket_area_left_icon=0x7f080616;
        public static final int bricks_ticket_area_logo=0x7f080617;
        public static final int bricks_ticket_area_stamp=0x7f080618;
        public static final int bricks_timer_common_bg=0x7f080619;
        public static final int bricks_timer_pioneer_bg=0x7f08061a;
        public static final int bricks_timer_red_bg=0x7f08061b;
        public static final int bricks_tips_icon=0x7f08061c;
        public static final int bricks_title_bg_dot=0x7f08061d;
        public static final int bricks_top_search_btn=0x7f08061e;
        public static final int bricks_top_search_btn_pioneer=0x7f08061f;
        public static final int bricks_tourism_discount_tag_bg=0x7f080620;
        public static final int bricks_tourism_line_bg=0x7f080621;
        public static final int bricks_tourism_line_gray_tag_bg=0x7f080622;
        public static final int bricks_tourism_line_performance_bg=0x7f080623;
        public static final int bricks_tourism_line_promotion_tag1_bg=0x7f080624;
        public static final int bricks_tourism_line_promotion_tag2_bg=0x7f080625;
        public static final int bricks_tourism_line_rank_icon=0x7f080626;
        public static final int bricks_trade_order_tip=0x7f080627;
        public static final int bricks_transparent_bg=0x7f080628;
        public static final int bricks_trend_down=0x7f080629;
        public static final int bricks_trend_normal=0x7f08062a;
        public static final int bricks_uikit_account_place_holder_default=0x7f08062b;
        public static final int bricks_uikit_category_special_tag=0x7f08062c;
        public static final int bricks_uikit_category_tag=0x7f08062d;
        public static final int bricks_uikit_channel_project_two_item_bg=0x7f08062e;
        public static final int bricks_uikit_crown_icon=0x7f08062f;
        public static final int bricks_uikit_default_image_bg_gradient=0x7f080630;
        public static final int bricks_uikit_default_image_bg_gradient_radius3=0x7f080631;
        /**
         * This is the highest ID in the class, at entry index 0x0632 (1586). The span from 0x04ef
         * to 0x0632 covers 324 index values, but the class declares 323 constants because of the
         * one skipped value. A range check such as id >= 0x7f0804ef && id <= 0x7f080632 therefore
         * does not prove that an ID names a drawable in this class.
         */
        public static final int bricks_uikit_default_image_bg_gradient_radius_9=0x7f080632;
}
