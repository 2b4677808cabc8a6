package com.taobao.movie.android.video;

public final class R {
    /**
     * Holds this package's drawable resource IDs as int constants. The class is final and has no
     * methods or constructor logic, so it is only ever read from. Each value packs three fields as
     * 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. Every ID here has package byte
     * 0x7f and type byte 0x08, so only the low 16 bits tell these drawables apart.
     */
    public static final class drawable {
        /**
         * Worked example: 0x7f080185 splits into package 0x7f, type 0x08 and entry 0x0185, which is
         * 389 in decimal. These fields are static final ints with constant initializers, so Java
         * inlines them into every class that reads them at compile time. Changing a value here does
         * not reach callers that are already compiled until they are rebuilt as well. Being constant
         * expressions, they are also valid as case labels in a switch statement.
         */
        public static final int amap_map3d_route_history_close = 0x7f080185;
        /**
         * Every value in this class is a positive, nonzero int, because the top byte 0x7f is below the
         * sign bit. Code that stores 0 to mean "no drawable" cannot confuse that with any field here.
         * Code that keeps these IDs in signed comparisons or sorted int arrays sees the same order as
         * the unsigned values.
         */
        public static final int amap_map3d_shape = 0x7f080186;
        public static final int amap_map3d_sousuo = 0x7f080187;
        public static final int amap_map3d_title_back = 0x7f080188;
        /**
         * IDs rise in the same order as the names sort, but they are not contiguous: 0x7f080188 is
         * followed by 0x7f08018b. Never derive one ID from another by adding an offset. Refer to each
         * drawable through its own field.
         */
        public static final int app_title_bg = 0x7f08018b;
        public static final int arc_round_check = 0x7f08018c;
        public static final int area_tip_bg = 0x7f08018d;
        /**
         * Names that differ only by a suffix such as _radius, _pioneer, _v2 or _dm sit next to their
         * base name only because of alphabetical order. Adjacent IDs say nothing about how two
         * drawables relate, so one must not be swapped for the other by nudging the number.
         */
        public static final int article_video_indicate_bg = 0x7f080191;
        public static final int article_video_indicate_bg_radius = 0x7f080192;
        public static final int article_water_mark = 0x7f080193;
        public static final int artist_appointment_wish_bg = 0x7f080194;
        public static final int artist_benefit_button_bg = 0x7f080195;
        public static final int artist_benefit_button_bg_pioneer = 0x7f080196;
        public static final int artist_image_border = 0x7f080197;
        public static final int artist_list_bottom_cor_15_cover = 0x7f080198;
        public static final int artist_list_more_bg = 0x7f080199;
        public static final int artist_task_benefit_default_img = 0x7f08019a;
        public static final int artist_task_view_layout_bg = 0x7f08019b;
        public static final int artist_vip_text_bg_pioneer = 0x7f08019c;
        public static final int attention_btn_followed_normal = 0x7f08019d;
        public static final int au_button_bg_for_keyboard_small = 0x7f08019e;
        public static final int au_button_close = 0x7f08019f;
        public static final int au_button_open = 0x7f0801a0;
        public static final int au_progress = 0x7f0801a1;
        public static final int au_progress_bar = 0x7f0801a2;
        public static final int au_progress_dialog_with_action_bg = 0x7f0801a3;
        /**
         * Hex-like suffixes are part of the resource name and are used as they stand. Nothing in this
         * class ties them to a color value, and the int ID carries no color.
         */
        public static final int avatar_out_border_868bff = 0x7f0801a4;
        public static final int avatar_out_border_ffaf86 = 0x7f0801a5;
        public static final int avd_hide_password = 0x7f0801a6;
        public static final int avd_show_password = 0x7f0801a7;
        public static final int background_transparent = 0x7f0801a8;
        public static final int background_white_content = 0x7f0801a9;
        public static final int backspace_btn_big = 0x7f0801aa;
        /**
         * The _press and _selector entries sit beside their plain counterpart only by name. Which of
         * the three a view actually shows depends on the resource the name refers to, not on anything
         * in this class.
         */
        public static final int backspace_btn_big_press = 0x7f0801ab;
        public static final int backspace_btn_big_selector = 0x7f0801ac;
        public static final int backspace_btn_small = 0x7f0801ad;
        public static final int backspace_btn_small_press = 0x7f0801ae;
        public static final int backspace_btn_small_selector = 0x7f0801af;
        public static final int banner_advert_flag_bg = 0x7f0801b0;
        public static final int basic_gradient_trans_black_bg = 0x7f0801b1;
        public static final int basic_no_pic_title_bg = 0x7f0801b2;
        public static final int basic_venue_black_bg = 0x7f0801b4;
        public static final int battle_colume_bg = 0x7f0801b6;
        public static final int battle_film_name_bg = 0x7f0801b8;
        /**
         * A name that starts with a digit after the prefix is still a legal Java identifier here,
         * because the bg_ prefix comes first. A name that began with a digit on its own could not be a
         * field.
         */
        public static final int bg_88vip_one_key_receive_round12 = 0x7f0801ba;
        public static final int bg_aiyi_entracne = 0x7f0801bb;
        public static final int bg_appbar_search_btn = 0x7f0801bc;
        public static final int bg_artist_box_office_container = 0x7f0801bd;
        public static final int bg_artist_desc_title = 0x7f0801be;
        public static final int bg_artist_history_works_film = 0x7f0801bf;
        public static final int bg_artist_history_works_show = 0x7f0801c0;
        public static final int bg_b_card_blue = 0x7f0801c1;
        public static final int bg_b_card_blue_3 = 0x7f0801c2;
        public static final int bg_b_card_green_3 = 0x7f0801c3;
        public static final int bg_b_card_purple_default_3 = 0x7f0801c4;
        public static final int bg_b_card_red_3 = 0x7f0801c5;
        public static final int bg_b_card_yellow_3 = 0x7f0801c6;
        public static final int bg_baochang_entrance = 0x7f0801c7;
        public static final int bg_benefit_card_activity = 0x7f0801c8;
        public static final int bg_benefit_card_black_diamond = 0x7f0801c9;
        public static final int bg_benefit_card_coupon = 0x7f0801ca;
        public static final int bg_benefit_card_member = 0x7f0801cb;
        public static final int bg_benefit_single_card_activity = 0x7f0801cd;
        public static final int bg_benefit_single_card_black_diamond = 0x7f0801ce;
        public static final int bg_benefit_single_card_coupon = 0x7f0801cf;
        public static final int bg_benefit_single_card_member = 0x7f0801d0;
        public static final int bg_benfit_single_defaut_white = 0x7f0801d1;
        public static final int bg_border_address_dialog_cancel = 0x7f0801d3;
        public static final int bg_border_corner9_all_ffa608 = 0x7f0801d4;
        public static final int bg_border_corner_15_0top = 0x7f0801d5;
        public static final int bg_border_corner_1a0_6 = 0x7f0801d8;
        public static final int bg_border_corner_5fff = 0x7f0801da;
        public static final int bg_border_corner_a6a6a_circle9 = 0x7f0801db;
        public static final int bg_border_corner_dadfe4 = 0x7f0801de;
        public static final int bg_border_corner_f4f5f6_12 = 0x7f0801e0;
        public static final int bg_border_corner_f4f5f6_15 = 0x7f0801e1;
        public static final int bg_border_corner_f7f8fa = 0x7f0801e2;
        public static final int bg_border_corner_fa_trans = 0x7f0801e5;
        public static final int bg_border_corner_fa_trans_pioneer = 0x7f0801e6;
        public static final int bg_border_corner_ffd4a6_ffbeae_circle20 = 0x7f0801eb;
        public static final int bg_border_corner_nat_red = 0x7f0801f1;
        public static final int bg_border_corner_pioneer_9 = 0x7f0801f2;
        public static final int bg_border_corner_red_24 = 0x7f0801f3;
        public static final int bg_border_corner_top_circle12 = 0x7f0801f4;
        public static final int bg_border_corner_trans_12 = 0x7f0801f5;
        public static final int bg_border_corner_white_12 = 0x7f0801f7;
        public static final int bg_border_corner_white_f38066_circle20 = 0x7f0801fa;
        public static final int bg_border_corner_white_f4f5f6_15 = 0x7f0801fb;
        public static final int bg_border_nocorner_0_3border = 0x7f0801fe;
        public static final int bg_border_note_timeline_top = 0x7f0801ff;
        public static final int bg_border_oval_1a0_trans = 0x7f080201;
        public static final int bg_bricks_component_venue_coupon_item = 0x7f080204;
        public static final int bg_bricks_poster_place_holder_gray = 0x7f080205;
        public static final int bg_button_black_white_gradient = 0x7f080208;
        public static final int bg_buy_button_grey = 0x7f080209;
        public static final int bg_candidate_cancel_btn = 0x7f08020e;
        public static final int bg_candidate_reason_select = 0x7f08020f;
        public static final int bg_candidate_reason_unselect = 0x7f080210;
        public static final int bg_card_dark_corner_3 = 0x7f080211;
        public static final int bg_channel_broadcast = 0x7f080212;
        public static final int bg_choose_corner_white = 0x7f080213;
        public static final int bg_cinema_list_filter_pop_pioneer_cancel = 0x7f080214;
        public static final int bg_cinema_list_filter_pop_pioneer_confirm = 0x7f080215;
        public static final int bg_circle_avatar = 0x7f080216;
        public static final int bg_circle_card = 0x7f080217;
        public static final int bg_circle_content_card = 0x7f080218;
        public static final int bg_circle_ring_avatar = 0x7f080219;
        public static final int bg_color_ef16b9_ff335c = 0x7f08021a;
        public static final int bg_color_ff2869_ff3299 = 0x7f08021b;
        public static final int bg_common_alpha_corner_12 = 0x7f08021c;
        public static final int bg_common_gray_radius4 = 0x7f08021d;
        public static final int bg_common_gray_round9 = 0x7f08021e;
        public static final int bg_common_white_corner_12 = 0x7f08021f;
        public static final int bg_component_bottom_corner_card = 0x7f080220;
        public static final int bg_component_bottom_corner_card_12 = 0x7f080221;
        public static final int bg_component_bottom_round_0_solid_white = 0x7f080222;
        public static final int bg_component_bottom_round_12_solid_white = 0x7f080223;
        public static final int bg_component_bricks_timer = 0x7f080224;
        public static final int bg_component_bricks_timer_pioneer = 0x7f080225;
        public static final int bg_component_common_more = 0x7f080226;
        public static final int bg_component_corner_card = 0x7f080227;
        public static final int bg_component_corner_card_12 = 0x7f080228;
        public static final int bg_component_corner_card_12_tpp = 0x7f080229;
        public static final int bg_component_round_corner_9_color_f5f5f5 = 0x7f08022a;
        public static final int bg_component_round_corner_9_color_ffffff = 0x7f08022b;
        public static final int bg_component_scenic_album_gradient = 0x7f08022c;
        public static final int bg_component_scenic_buy_valid = 0x7f08022e;
        public static final int bg_component_scenic_buy_valid_v2 = 0x7f080230;
        public static final int bg_component_scenic_count_down = 0x7f080231;
        public static final int bg_component_scenic_dash_line = 0x7f080232;
        public static final int bg_component_scenic_divider = 0x7f080233;
        public static final int bg_component_scenic_item_tag = 0x7f080234;
        public static final int bg_component_scenic_item_tag_tui = 0x7f080235;
        public static final int bg_component_scenic_left_tab = 0x7f080236;
        public static final int bg_component_scenic_left_tab_v2 = 0x7f080237;
        public static final int bg_component_scenic_line = 0x7f080238;
        public static final int bg_component_scenic_promotion_tag = 0x7f080239;
        public static final int bg_component_scenic_right_white_g = 0x7f08023a;
        public static final int bg_component_scenic_tab = 0x7f08023d;
        public static final int bg_component_top_corner_card = 0x7f080241;
        public static final int bg_component_venue_ka_button = 0x7f080242;
        public static final int bg_component_venue_ka_button_pioneer = 0x7f080243;
        public static final int bg_component_venue_ka_promotion = 0x7f080244;
        public static final int bg_component_venue_ka_promotion_pioneer = 0x7f080245;
        public static final int bg_conditional_current_tag = 0x7f080246;
        public static final int bg_conditional_current_tag_green = 0x7f080247;
        public static final int bg_corner20_lt_rb_color_daedff = 0x7f080248;
        public static final int bg_corner_12_white = 0x7f080249;
        public static final int bg_corner_6_white = 0x7f08024a;
        public static final int bg_corner_8_solid_white = 0x7f08024b;
        public static final int bg_corner_ninegrid_tip = 0x7f08024e;
        public static final int bg_danmaku_creator = 0x7f080252;
        public static final int bg_danmaku_mine = 0x7f080253;
        public static final int bg_danmaku_mine_dominate = 0x7f080254;
        public static final int bg_danmaku_notice = 0x7f080255;
        public static final int bg_dialog_vip_member_auth_taobao = 0x7f080259;
        public static final int bg_dialog_vip_member_text = 0x7f08025a;
        public static final int bg_error_page_button_pioneer = 0x7f080261;
        public static final int bg_evaluate_excerpt = 0x7f080262;
        public static final int bg_evaluate_excerpt_summary = 0x7f080263;
        public static final int bg_evaluate_excerpt_summary_border = 0x7f080264;
        public static final int bg_evaluate_like_lay = 0x7f080265;
        public static final int bg_evaluate_like_lay_pressed = 0x7f080266;
        public static final int bg_evaluate_list_header = 0x7f080267;
        public static final int bg_evaluate_share_bottom_bg = 0x7f080268;
        public static final int bg_evaluate_share_divider = 0x7f080269;
        public static final int bg_evaluate_share_round_black = 0x7f08026a;
        public static final int bg_excerpt_img_count = 0x7f08026b;
        public static final int bg_ffffff_ff6051 = 0x7f080273;
        public static final int bg_film_danmaku_left_shadow = 0x7f080274;
        public static final int bg_film_danmaku_right_shadow = 0x7f080275;
        public static final int bg_film_detail_component_bottom_corner = 0x7f080276;
        public static final int bg_film_detail_component_corner = 0x7f080277;
        public static final int bg_film_detail_page_component_bottom_corner = 0x7f080279;
        public static final int bg_film_detail_tips = 0x7f08027c;
        public static final int bg_filter_btn_solid_white_corner_45_stroke = 0x7f08027e;
        public static final int bg_filter_fast_btn_selector_pioneer_gray = 0x7f08027f;
        public static final int bg_generate_live_share_image = 0x7f080280;
        public static final int bg_generate_live_share_image_note = 0x7f080281;
        public static final int bg_generate_live_share_image_note_full_corner = 0x7f080282;
        public static final int bg_grablist_item_pink = 0x7f080283;
        public static final int bg_grablist_item_white = 0x7f080284;
        public static final int bg_grablist_item_yellow = 0x7f080285;
        public static final int bg_grablist_morebtn = 0x7f080286;
        public static final int bg_grablist_morebtn_gray = 0x7f080287;
        public static final int bg_gradient_cover_edf8ff = 0x7f080288;
        public static final int bg_gradient_white_contracts = 0x7f080289;
        public static final int bg_half_solid_tag_dash = 0x7f08028d;
        public static final int bg_half_solid_tag_dash_pioneer = 0x7f08028e;
        public static final int bg_half_solid_tag_vertical_dash = 0x7f08028f;
        public static final int bg_half_solid_tag_vertical_dash_pioneer = 0x7f080290;
        public static final int bg_head_circle_pcd = 0x7f080291;
        public static final int bg_home_feed_marketing_card_action = 0x7f080295;
        public static final int bg_home_feed_marketing_card_action_pioneer = 0x7f080296;
        public static final int bg_home_feed_marketing_card_tag = 0x7f080297;
        public static final int bg_home_movie_card_bottom_shadow = 0x7f080298;
        public static final int bg_home_movie_card_mask_bg = 0x7f080299;
        public static final int bg_ip_cardview_empty = 0x7f08029e;
        public static final int bg_ip_wish_one_city = 0x7f08029f;
        public static final int bg_ip_wish_one_city_tag = 0x7f0802a0;
        public static final int bg_light_yellow_round = 0x7f0802a2;
        public static final int bg_live_ipstore_entrance_12 = 0x7f0802a4;
        public static final int bg_lottery_draw_btn = 0x7f0802a5;
        public static final int bg_lottery_draw_discount_label = 0x7f0802a6;
        public static final int bg_lottery_exchange_btn = 0x7f0802a7;
        public static final int bg_lottery_win = 0x7f0802a8;
        public static final int bg_member_agree_btn = 0x7f0802ac;
        public static final int bg_member_auth = 0x7f0802ad;
        public static final int bg_member_auth_pop = 0x7f0802ae;
        /**
         * The four card backgrounds _0 to _3 have consecutive IDs, 0x7f0802b7 to 0x7f0802ba. To pick
         * one by index, go through an array of these four constants: index 2 gives bg_music_cardbg_2,
         * which is 0x7f0802b9. Computing 0x7f0802b7 + index only works while no other name sorts
         * between them. Valid indexes are 0 to 3, and 4 would land on whatever entry comes next.
         */
        public static final int bg_music_cardbg_0 = 0x7f0802b7;
        public static final int bg_music_cardbg_1 = 0x7f0802b8;
        public static final int bg_music_cardbg_2 = 0x7f0802b9;
        public static final int bg_music_cardbg_3 = 0x7f0802ba;
        public static final int bg_order_error_page_pioneer_btn_normal = 0x7f0802c3;
        public static final int bg_order_error_page_pioneer_btn_pressed = 0x7f0802c4;
        public static final int bg_order_item_strong_guide = 0x7f0802c5;
        public static final int bg_order_payment_chargecard = 0x7f0802c7;
        public static final int bg_password_clip_data = 0x7f0802cb;
        public static final int bg_password_clip_data_shape = 0x7f0802cc;
        public static final int bg_password_clip_data_shape_white = 0x7f0802cd;
        public static final int bg_performance_flex_tab = 0x7f0802d0;
        public static final int bg_performance_flex_tab_pioneer = 0x7f0802d1;
        public static final int bg_permission = 0x7f0802d2;
        public static final int bg_permission_tips = 0x7f0802d4;
        public static final int bg_pioneer_attention_disable = 0x7f0802d5;
        public static final int bg_pioneer_attention_enable = 0x7f0802d6;
        public static final int bg_pioneer_home_guide_bar_bg = 0x7f0802d7;
        public static final int bg_pioneer_popular_title = 0x7f0802d8;
        public static final int bg_pioneer_search_history_text = 0x7f0802d9;
        public static final int bg_pioneer_search_icon_list_corner = 0x7f0802da;
        public static final int bg_pioneer_search_input = 0x7f0802db;
        public static final int bg_pioneer_search_result_tab_layout = 0x7f0802dc;
        public static final int bg_pioneer_search_top_gradient_divider = 0x7f0802dd;
        public static final int bg_pioneer_search_top_gradient_expand = 0x7f0802de;
        public static final int bg_pioneer_search_top_gradient_fold = 0x7f0802df;
        public static final int bg_pioneer_submit_button_waiting_left = 0x7f0802e0;
        public static final int bg_pioneer_submit_button_waiting_right_gray = 0x7f0802e1;
        public static final int bg_pioneer_transparent_mask = 0x7f0802e2;
        public static final int bg_pop_ad_close_btn_border = 0x7f0802e3;
        public static final int bg_pop_layer_white_corner_6 = 0x7f0802e4;
        public static final int bg_price_discount_bg = 0x7f0802e6;
        public static final int bg_project_detail_pioneer_attention_enable = 0x7f0802ee;
        public static final int bg_project_line = 0x7f0802f3;
        public static final int bg_promotion_close_f7f9fc_6 = 0x7f080301;
        public static final int bg_publish_btn = 0x7f080304;
        public static final int bg_publish_gradient = 0x7f080305;
        public static final int bg_radius24_edf8ff = 0x7f080306;
        public static final int bg_rank_detail_wantsee_tips = 0x7f080307;
        public static final int bg_rank_detail_wantsee_tips_bg_pioneer = 0x7f080308;
        public static final int bg_rank_detail_wantsee_tips_gradient = 0x7f080309;
        public static final int bg_rank_item_project = 0x7f08030a;
        public static final int bg_rank_item_project_buy = 0x7f08030b;
        /**
         * The suffixes here start at 1, not 0, so a zero-based position i maps to order(i + 1):
         * position 0 gives bg_rank_project_item_order1 (0x7f08030c) and position 3 gives order4
         * (0x7f08030f). A position of 4 or more has no matching drawable and must be clamped or
         * handled before lookup.
         */
        public static final int bg_rank_project_item_order1 = 0x7f08030c;
        public static final int bg_rank_project_item_order2 = 0x7f08030d;
        public static final int bg_rank_project_item_order3 = 0x7f08030e;
        public static final int bg_rank_project_item_order4 = 0x7f08030f;
        public static final int bg_rectangle_corner = 0x7f080310;
        public static final int bg_red_stroke = 0x7f080311;
        public static final int bg_scenic_buy_ticket_indicator = 0x7f080315;
        public static final int bg_scenic_buy_ticket_indicator_pioneer = 0x7f080316;
        public static final int bg_scenic_buy_ticket_pop = 0x7f080317;
        public static final int bg_schedule_lottery_dialog = 0x7f08031f;
        public static final int bg_score_star_radio = 0x7f080328;
        public static final int bg_search_local_rank_list_tour_tag = 0x7f08032a;
        public static final int bg_search_tour_spots = 0x7f08032b;
        public static final int bg_search_tour_spots_venue = 0x7f08032c;
        public static final int bg_second_yellow_round = 0x7f08032d;
        public static final int bg_senior_vip_exchange_dialog_cancel = 0x7f08032e;
        public static final int bg_shape_circle_solid_02_000000 = 0x7f08032f;
        public static final int bg_shape_rect_8_solid_ebeff2 = 0x7f080330;
        public static final int bg_shape_rect_radius_10_solid_fff2de = 0x7f080331;
        public static final int bg_shape_rect_radius_10_solid_fff36f_pioneer = 0x7f080332;
        public static final int bg_shape_rect_top_radius_10_solid_fff2de = 0x7f080337;
        public static final int bg_shape_rect_top_radius_10_solid_fff36f_pioneer = 0x7f080338;
        public static final int bg_share_pink_1 = 0x7f08033b;
        public static final int bg_share_white_1 = 0x7f08033c;
        public static final int bg_show_calendar_top = 0x7f08033d;
        public static final int bg_sku_promotion_splice_postfix = 0x7f08033e;
        public static final int bg_sku_promotion_splice_postfix_pioneer = 0x7f08033f;
        public static final int bg_sku_promotion_splice_prefix = 0x7f080340;
        public static final int bg_sku_promotion_splice_prefix_pioneer = 0x7f080341;
        public static final int bg_sku_state_view_blur = 0x7f080342;
        public static final int bg_sku_state_view_blur_pioneer = 0x7f080343;
        public static final int bg_sku_state_view_retry_btn = 0x7f080344;
        public static final int bg_sku_state_view_retry_btn_pioneer = 0x7f080345;
        public static final int bg_sku_state_view_top_skeleton = 0x7f080346;
        public static final int bg_splice_buy_btn_enable = 0x7f08034d;
        public static final int bg_splice_price_top_right_tag = 0x7f08034e;
        public static final int bg_splice_price_top_right_tag_pioneer = 0x7f08034f;
        public static final int bg_sticky_header_indicator = 0x7f080350;
        public static final int bg_submit_bottom_splice_disable = 0x7f080351;
        public static final int bg_submit_bottom_splice_disable_pioneer = 0x7f080352;
        public static final int bg_submit_button_171717 = 0x7f080353;
        public static final int bg_submit_button_ff3299_ff2869 = 0x7f080354;
        public static final int bg_submit_button_ff7d28_ff9532 = 0x7f080355;
        public static final int bg_submit_button_normal = 0x7f080356;
        public static final int bg_submit_button_selector = 0x7f080357;
        public static final int bg_submit_button_splice = 0x7f080358;
        public static final int bg_submit_button_splice_pioneer = 0x7f080359;
        public static final int bg_submit_button_waiting_left = 0x7f08035a;
        public static final int bg_submit_button_waiting_right = 0x7f08035b;
        public static final int bg_submit_button_waiting_right_gray = 0x7f08035c;
        public static final int bg_surprise_red_coupon_right_top_corner = 0x7f080365;
        public static final int bg_surprise_red_packet = 0x7f080368;
        public static final int bg_surprise_red_packet_receive_btn = 0x7f080369;
        public static final int bg_ticket_area_bottom_gradient = 0x7f08036a;
        public static final int bg_ticket_card_white_corner_left = 0x7f08036b;
        public static final int bg_ticket_card_white_corner_right = 0x7f08036c;
        public static final int bg_ticket_remind_recommend_sale = 0x7f08036d;
        public static final int bg_ticket_remind_recommend_sale_tag = 0x7f08036e;
        public static final int bg_tile_number_gradient = 0x7f08036f;
        public static final int bg_time_circle = 0x7f080370;
        public static final int bg_time_line_bottom = 0x7f080371;
        public static final int bg_time_line_top = 0x7f080372;
        public static final int bg_title_grab_background = 0x7f080373;
        public static final int bg_transparent_white = 0x7f080377;
        public static final int bg_venue_basic_info_coner_9 = 0x7f08037b;
        public static final int bg_venue_performance_more = 0x7f08037c;
        public static final int bg_venue_performance_on_sale = 0x7f08037d;
        public static final int bg_venue_performance_on_sale_header = 0x7f08037e;
        public static final int bg_vi_dialog_r24 = 0x7f08037f;
        public static final int bg_vip_exchange_dialog_cancel = 0x7f080381;
        public static final int bg_vip_exchange_dialog_cancel_v2 = 0x7f080382;
        public static final int bg_vip_exchange_dialog_confirm_v2 = 0x7f080383;
        public static final int bg_want_see_guide_tips = 0x7f080386;
        public static final int bg_want_see_guide_triangle = 0x7f080387;
        public static final int bg_wantbutton_want = 0x7f080388;
        public static final int bg_wanted_normal_dialog_coupon_dash = 0x7f080389;
        public static final int bg_wanted_normal_dialog_coupon_dash_dm = 0x7f08038a;
        public static final int bg_wanted_normal_dialog_coupon_vertical_dash = 0x7f08038b;
        public static final int bg_wanted_normal_dialog_coupon_vertical_dash_dm = 0x7f08038c;
        public static final int bg_white_transparent = 0x7f080395;
        public static final int bg_youku_benefit_item = 0x7f080396;
        public static final int block_want_see_background_already = 0x7f08039c;
        public static final int border = 0x7f08039d;
        public static final int border_focused = 0x7f08039e;
        public static final int box_office_item_bg = 0x7f0803a1;
        public static final int boxing_office_forecast_bg = 0x7f0803a2;
        public static final int boy_border = 0x7f0803a3;
        public static final int boy_header = 0x7f0803a4;
        public static final int brciks_trend_up = 0x7f0803a5;
        public static final int bread_banner_advtag_bg = 0x7f0803a6;
        /**
         * Six animation frames, 00000 to 00005, with IDs 0x7f0803a7 to 0x7f0803ac. Frame i for i in
         * 0..5 sits at 0x7f0803a7 + i only because nothing else sorts between these names. A frame
         * list built from the fields themselves keeps working if that changes. The five-digit zero
         * padding keeps name order equal to frame order, so a later frame 00010 would sort after 00009
         * rather than after 00001.
         */
        public static final int brick_pioneer_loading_00000 = 0x7f0803a7;
        public static final int brick_pioneer_loading_00001 = 0x7f0803a8;
        public static final int brick_pioneer_loading_00002 = 0x7f0803a9;
        public static final int brick_pioneer_loading_00003 = 0x7f0803aa;
        public static final int brick_pioneer_loading_00004 = 0x7f0803ab;
        public static final int brick_pioneer_loading_00005 = 0x7f0803ac;

        // Drawable resource ID constants, from brick_pioneer_loading_00006 through bricks_home_tile_arrow_green.
        public static final int brick_pioneer_loading_00006=0x7f0803ad;
        /**
         * Each ID packs three fields: the top byte 0x7f is the application package, the next byte is the
         * resource type, and the low 16 bits are the entry index. Every constant here shares the type byte
         * 0x08, so they can only be passed where a drawable ID is expected. For example, 0x7f0803ae splits
         * into package 0x7f, type 0x08 and entry 0x03ae.
         */
        public static final int brick_pioneer_loading_00007=0x7f0803ae;
        public static final int brick_pioneer_loading_00008=0x7f0803af;
        public static final int brick_pioneer_loading_00009=0x7f0803b0;
        public static final int brick_pioneer_loading_00010=0x7f0803b1;
        public static final int brick_pioneer_loading_00011=0x7f0803b2;
        public static final int brick_pioneer_loading_00012=0x7f0803b3;
        public static final int brick_pioneer_loading_00013=0x7f0803b4;
        public static final int brick_pioneer_loading_00014=0x7f0803b5;
        public static final int brick_pioneer_loading_00015=0x7f0803b6;
        public static final int brick_pioneer_loading_00016=0x7f0803b7;
        public static final int brick_pioneer_loading_00017=0x7f0803b8;
        public static final int brick_pioneer_loading_00018=0x7f0803b9;
        public static final int brick_pioneer_loading_00019=0x7f0803ba;
        public static final int brick_pioneer_loading_00020=0x7f0803bb;
        public static final int brick_pioneer_loading_00021=0x7f0803bc;
        public static final int brick_pioneer_loading_00022=0x7f0803bd;
        public static final int brick_pioneer_loading_00023=0x7f0803be;
        public static final int brick_pioneer_loading_00024=0x7f0803bf;
        public static final int brick_pioneer_loading_00025=0x7f0803c0;
        public static final int brick_pioneer_loading_00026=0x7f0803c1;
        public static final int brick_pioneer_loading_00027=0x7f0803c2;
        public static final int brick_pioneer_loading_00028=0x7f0803c3;
        public static final int brick_pioneer_loading_00029=0x7f0803c4;
        /**
         * The refresh frames follow straight after the loading frames, from 00000 at 0x7f0803c5 to 00009
         * at 0x7f0803ce. That gives ten frames, with frame n at 0x7f0803c5 + n. The zero-padded numbers
         * keep the frames in alphabetical order, which matches their ID order here.
         */
        public static final int brick_pioneer_refresh_00000=0x7f0803c5;
        public static final int brick_pioneer_refresh_00001=0x7f0803c6;
        public static final int brick_pioneer_refresh_00002=0x7f0803c7;
        public static final int brick_pioneer_refresh_00003=0x7f0803c8;
        public static final int brick_pioneer_refresh_00004=0x7f0803c9;
        public static final int brick_pioneer_refresh_00005=0x7f0803ca;
        public static final int brick_pioneer_refresh_00006=0x7f0803cb;
        public static final int brick_pioneer_refresh_00007=0x7f0803cc;
        public static final int brick_pioneer_refresh_00008=0x7f0803cd;
        public static final int brick_pioneer_refresh_00009=0x7f0803ce;
        /**
         * Entries are sorted by name, and IDs rise in the same order. Because "brick_" sorts before
         * "bricks_", the frame sequences come first. A new name that sorts into the middle would shift the
         * IDs of every entry after it.
         */
        public static final int bricks_app_title_bg=0x7f0803cf;
        public static final int bricks_artist_banner_bg=0x7f0803d0;
        public static final int bricks_artist_banner_item_btn_bg=0x7f0803d1;
        public static final int bricks_artist_city_station_vip=0x7f0803d2;
        public static final int bricks_artist_city_station_vip_new=0x7f0803d3;
        public static final int bricks_artist_city_station_vip_pioneer=0x7f0803d4;
        public static final int bricks_artist_city_station_vip_pioneer_new=0x7f0803d5;
        public static final int bricks_artist_city_station_vip_white=0x7f0803d6;
        public static final int bricks_artist_city_station_vip_white_new=0x7f0803d7;
        public static final int bricks_artist_damai_guanfang_v2=0x7f0803d8;
        public static final int bricks_artist_head_bg_1=0x7f0803d9;
        public static final int bricks_artist_head_mask=0x7f0803da;
        public static final int bricks_artist_head_shape=0x7f0803db;
        public static final int bricks_artist_head_shape_mask=0x7f0803dc;
        public static final int bricks_artist_header_bg=0x7f0803dd;
        public static final int bricks_artist_history_ip_bg=0x7f0803de;
        public static final int bricks_artist_history_year_prefix=0x7f0803df;
        public static final int bricks_artist_name_bg=0x7f0803e0;
        public static final int bricks_artist_select_bg=0x7f0803e1;
        public static final int bricks_artist_select_check_bg=0x7f0803e2;
        public static final int bricks_artist_tour_name_bg=0x7f0803e3;
        public static final int bricks_artist_tour_name_bg_pioneer=0x7f0803e4;
        public static final int bricks_artist_v_tag=0x7f0803e5;
        public static final int bricks_artist_video_bg=0x7f0803e6;
        public static final int bricks_artist_video_bg_pioneer=0x7f0803e7;
        public static final int bricks_avatar_outer_border=0x7f0803e8;
        public static final int bricks_bg_album_tab=0x7f0803e9;
        public static final int bricks_bg_artist_avatar=0x7f0803ea;
        public static final int bricks_bg_artist_avatar_pioneer=0x7f0803eb;
        public static final int bricks_bg_artist_avatar_tpp=0x7f0803ec;
        public static final int bricks_bg_artist_banner=0x7f0803ed;
        public static final int bricks_bg_artist_city_want_btn_border=0x7f0803ee;
        public static final int bricks_bg_artist_city_want_btn_border_pioneer=0x7f0803ef;
        public static final int bricks_bg_artist_city_want_btn_border_selected_pioneer=0x7f0803f0;
        public static final int bricks_bg_artist_city_want_btn_pioneer=0x7f0803f1;
        public static final int bricks_bg_artist_navbar_btn=0x7f0803f2;
        /**
         * The hex-like suffixes are part of the resource names and must match the drawable names exactly.
         * No value here is derived from them.
         */
        public static final int bricks_bg_artist_notice_tag_bg_54e000=0x7f0803f3;
        public static final int bricks_bg_artist_notice_tag_bg_5c93b8=0x7f0803f4;
        public static final int bricks_bg_artist_notice_tag_bg_7eff00=0x7f0803f5;
        public static final int bricks_bg_artist_notice_tag_bg_a7cdff=0x7f0803f6;
        public static final int bricks_bg_artist_notice_tag_bg_ff335c=0x7f0803f7;
        public static final int bricks_bg_artist_notice_tag_bg_ff4886=0x7f0803f8;
        public static final int bricks_bg_artist_performance_bottom=0x7f0803f9;
        public static final int bricks_bg_artist_performance_top=0x7f0803fa;
        public static final int bricks_bg_artist_tag=0x7f0803fb;
        public static final int bricks_bg_artist_tag_gray_corner_896b1=0x7f0803fc;
        public static final int bricks_bg_artist_tag_gray_corner_896b1_10=0x7f0803fd;
        public static final int bricks_bg_artist_tag_red_corner_335c0d=0x7f0803fe;
        public static final int bricks_bg_artist_tour=0x7f0803ff;
        public static final int bricks_bg_artist_tour_pioneer=0x7f080400;
        public static final int bricks_bg_border_corner_8f3f=0x7f080401;
        public static final int bricks_bg_border_corner_8f3f_pioneer=0x7f080402;
        public static final int bricks_bg_border_corner_fff_30=0x7f080403;
        public static final int bricks_bg_border_corner_gray_radius_15=0x7f080404;
        public static final int bricks_bg_border_corner_white_12=0x7f080405;
        public static final int bricks_bg_btn_33white=0x7f080406;
        public static final int bricks_bg_btn_6_pioneer=0x7f080407;
        public static final int bricks_bg_channel_artistname=0x7f080408;
        public static final int bricks_bg_channel_brand_venue_border=0x7f080409;
        public static final int bricks_bg_channel_brand_venue_border_pioneer=0x7f08040a;
        public static final int bricks_bg_channel_grab=0x7f08040b;
        public static final int bricks_bg_choose_corner_white=0x7f08040c;
        public static final int bricks_bg_circle_avatar=0x7f08040d;
        public static final int bricks_bg_circle_grayline=0x7f08040e;
        public static final int bricks_bg_circle_head_second=0x7f08040f;
        public static final int bricks_bg_circle_ring_avatar=0x7f080410;
        public static final int bricks_bg_circle_ring_splice=0x7f080411;
        public static final int bricks_bg_circle_white=0x7f080412;
        public static final int bricks_bg_circle_white_tpp=0x7f080413;
        public static final int bricks_bg_city_select_corner_white=0x7f080414;
        public static final int bricks_bg_common_gray_radius4=0x7f080415;
        public static final int bricks_bg_corner_8_sliod_white=0x7f080416;
        public static final int bricks_bg_corner_ff3e75_shape=0x7f080417;
        public static final int bricks_bg_corner_label_shadow_left=0x7f080418;
        public static final int bricks_bg_corner_label_shadow_right=0x7f080419;
        public static final int bricks_bg_discount_label=0x7f08041a;
        public static final int bricks_bg_ff7600_corner3=0x7f08041b;
        public static final int bricks_bg_home_artistname=0x7f08041c;
        public static final int bricks_bg_home_artistpic_ring=0x7f08041d;
        public static final int bricks_bg_hot_word=0x7f08041e;
        public static final int bricks_bg_ip_wish_high=0x7f08041f;
        public static final int bricks_bg_ip_wish_normal=0x7f080420;
        public static final int bricks_bg_ip_wish_round_dash_stroke=0x7f080421;
        public static final int bricks_bg_ip_wish_round_white_stroke=0x7f080422;
        public static final int bricks_bg_ipcard_empty_view=0x7f080423;
        public static final int bricks_bg_live_header=0x7f080424;
        public static final int bricks_bg_live_room=0x7f080425;
        public static final int bricks_bg_music_cardbg_0=0x7f080426;
        public static final int bricks_bg_mygrabitem_artistpic_ring=0x7f080427;
        public static final int bricks_bg_note_high_light=0x7f080428;
        public static final int bricks_bg_note_none_hight_light=0x7f080429;
        public static final int bricks_bg_pioneer_artist_notice_tag_bg=0x7f08042a;
        public static final int bricks_bg_pioneer_main_button=0x7f08042b;
        public static final int bricks_bg_pioneer_project_item_buy_btn=0x7f08042c;
        public static final int bricks_bg_pioneer_project_item_buy_btn_pioneer=0x7f08042d;
        public static final int bricks_bg_pioneer_project_item_buy_btn_tpp=0x7f08042e;
        public static final int bricks_bg_pioneer_project_item_sale_out=0x7f08042f;
        public static final int bricks_bg_pioneer_project_item_sale_out_pioneer=0x7f080430;
        public static final int bricks_bg_pioneer_project_item_sale_out_tpp=0x7f080431;
        public static final int bricks_bg_project_item_buy_now=0x7f080432;
        public static final int bricks_bg_project_item_buy_now_pioneer=0x7f080433;
        public static final int bricks_bg_project_item_pre_sale=0x7f080434;
        public static final int bricks_bg_project_item_pre_sale_pioneer=0x7f080435;
        public static final int bricks_bg_project_search_tour_gray=0x7f080436;
        public static final int bricks_bg_project_search_tour_pionner=0x7f080437;
        public static final int bricks_bg_project_search_tour_red=0x7f080438;
        public static final int bricks_bg_rank_list=0x7f080439;
        public static final int bricks_bg_scenic_benefit_item=0x7f08043a;
        public static final int bricks_bg_scenic_dialog_notice=0x7f08043b;
        public static final int bricks_bg_score_star=0x7f08043c;
        public static final int bricks_bg_score_star_cate=0x7f08043d;
        public static final int bricks_bg_score_star_radio=0x7f08043e;
        /**
         * The IDs jump from 0x7f08043e to 0x7f080440 at this point, and 0x7f08043f is not used anywhere in
         * this class. So an ID cannot be found by adding one to the previous entry. Each drawable has to
         * be read from its own constant.
         */
        public static final int bricks_bg_share_pink=0x7f080440;
        public static final int bricks_bg_share_pink_1=0x7f080441;
        public static final int bricks_bg_share_pioneer=0x7f080442;
        public static final int bricks_bg_share_white_1=0x7f080443;
        public static final int bricks_bg_submit_button_90ffffff=0x7f080444;
        public static final int bricks_bg_super_frame_text=0x7f080445;
        public static final int bricks_bg_venue_benefit_item=0x7f080446;
        public static final int bricks_bg_venue_benefit_item1=0x7f080447;
        public static final int bricks_bg_venue_benefit_item2=0x7f080448;
        public static final int bricks_bg_venue_benefit_single=0x7f080449;
        public static final int bricks_bg_vip_section=0x7f08044a;
        public static final int bricks_bg_vip_section_tpp=0x7f08044b;
        public static final int bricks_bg_vote_none_img_shape=0x7f08044c;
        public static final int bricks_bg_want_state=0x7f08044d;
        public static final int bricks_blur_bg_static=0x7f08044e;
        public static final int bricks_border_18_000000=0x7f08044f;
        public static final int bricks_border_circle_white=0x7f080450;
        public static final int bricks_bottom_action_bg=0x7f080451;
        public static final int bricks_brand_icon=0x7f080452;
        public static final int bricks_brand_score_ff993a_6_bg=0x7f080453;
        public static final int bricks_btn_artist_goto_home=0x7f080454;
        public static final int bricks_btn_artist_goto_home_pioneer=0x7f080455;
        public static final int bricks_btn_artist_goto_home_tpp=0x7f080456;
        public static final int bricks_buy_amount_count_bg=0x7f080457;
        public static final int bricks_buy_btn_bg=0x7f080458;
        public static final int bricks_buy_btn_bg_project_broadcast=0x7f080459;
        public static final int bricks_calendar_date_bg=0x7f08045a;
        public static final int bricks_calendar_show_btn_bg=0x7f08045b;
        public static final int bricks_calendar_title=0x7f08045c;
        public static final int bricks_calendar_total_bg=0x7f08045d;
        public static final int bricks_cancel_round_bg=0x7f08045e;
        public static final int bricks_card_note_project_descbg=0x7f08045f;
        public static final int bricks_card_note_project_scorebg=0x7f080460;
        public static final int bricks_card_note_tag_pub=0x7f080461;
        public static final int bricks_category_tag_newbg=0x7f080462;
        public static final int bricks_category_tag_newbg_ip=0x7f080463;
        public static final int bricks_center_toast_bg=0x7f080464;
        public static final int bricks_channel_brand_and_venue_btn_bg=0x7f080465;
        public static final int bricks_channel_brand_and_venue_btn_bg_pioneer=0x7f080466;
        public static final int bricks_channel_brand_venue_tab_triangle=0x7f080467;
        public static final int bricks_channel_brand_venue_tab_triangle_pioneer=0x7f080468;
        public static final int bricks_channel_grab_title=0x7f080469;
        public static final int bricks_channel_grabhot_btn=0x7f08046a;
        public static final int bricks_channel_grabhot_btn_without_word=0x7f08046b;
        public static final int bricks_channel_select_float_item_bg=0x7f08046c;
        public static final int bricks_channel_select_float_item_check_bg=0x7f08046d;
        public static final int bricks_channle_grabhot_pre_btn=0x7f08046e;
        public static final int bricks_city_select_hot_city_border_normal=0x7f08046f;
        public static final int bricks_city_select_hot_city_border_normal_pioneer=0x7f080470;
        public static final int bricks_city_select_hot_city_border_select=0x7f080471;
        public static final int bricks_city_select_hot_city_border_select_pioneer=0x7f080472;
        public static final int bricks_combo_artist_tag_v=0x7f080473;
        public static final int bricks_coming_show_item_buy_tickets_bg=0x7f080474;
        public static final int bricks_common_business_bg=0x7f080475;
        public static final int bricks_common_error_empty=0x7f080476;
        public static final int bricks_common_member_bg=0x7f080477;
        public static final int bricks_common_promotion_tagview_bg=0x7f080478;
        public static final int bricks_common_promotion_tagview_bg_pioneer=0x7f080479;
        public static final int bricks_common_promotion_tagview_bg_vip=0x7f08047a;
        public static final int bricks_common_promotion_tagview_bg_vip_new=0x7f08047b;
        public static final int bricks_common_promotion_tagview_bg_vip_pioneer=0x7f08047c;
        public static final int bricks_common_promotion_tagview_bg_vippre=0x7f08047d;
        public static final int bricks_common_promotion_tagview_postfixbg=0x7f08047e;
        public static final int bricks_common_promotion_tagview_postfixbg_vip=0x7f08047f;
        public static final int bricks_common_promotion_tagview_prefixbg=0x7f080480;
        public static final int bricks_common_promotion_tagview_prefixbg_new=0x7f080481;
        public static final int bricks_common_promotion_tagview_prefixbg_new_pioneer=0x7f080482;
        public static final int bricks_common_promotion_tagview_prefixbg_vip=0x7f080483;
        public static final int bricks_common_promotion_tagview_vip=0x7f080484;
        public static final int bricks_common_promotion_tagview_wednesday_discount=0x7f080485;
        public static final int bricks_common_promotion_tagview_wednesday_discount_home=0x7f080486;
        public static final int bricks_common_rank_bg=0x7f080487;
        public static final int bricks_common_rank_bg1=0x7f080488;
        public static final int bricks_common_rank_bg1_r12=0x7f080489;
        public static final int bricks_common_rank_btn_bg=0x7f08048a;
        public static final int bricks_common_rank_btn_bg_pioneer=0x7f08048b;
        public static final int bricks_common_rank_grey_bg=0x7f08048c;
        public static final int bricks_common_rank_step2_bg=0x7f08048d;
        public static final int bricks_common_rank_step3_bg=0x7f08048e;
        public static final int bricks_common_services_bg=0x7f08048f;
        public static final int bricks_common_services_blue_bg=0x7f080490;
        public static final int bricks_component_reservation_artist_name_bg=0x7f080491;
        public static final int bricks_component_reservation_artist_ring=0x7f080492;
        public static final int bricks_confirm_pay_bg=0x7f080493;
        public static final int bricks_confirm_pay_bg_unclick=0x7f080494;
        public static final int bricks_confirm_pay_round_bg=0x7f080495;
        public static final int bricks_coupon_btn=0x7f080496;
        public static final int bricks_coupon_cancel_btn=0x7f080497;
        public static final int bricks_coupon_right_arrow=0x7f080498;
        public static final int bricks_coupon_service=0x7f080499;
        public static final int bricks_coupon_store=0x7f08049a;
        public static final int bricks_damai_dna_explain=0x7f08049b;
        public static final int bricks_damai_list_bg=0x7f08049c;
        public static final int bricks_damai_list_bg_bottomradius=0x7f08049d;
        public static final int bricks_damai_list_bg_bottomradius_18=0x7f08049e;
        public static final int bricks_damai_score_black_icon=0x7f08049f;
        public static final int bricks_default_image_bg_gradient=0x7f0804a0;
        public static final int bricks_default_ticket_area_diamond_bg_gradient=0x7f0804a1;
        public static final int bricks_default_ticket_area_member_bg_gradient=0x7f0804a2;
        public static final int bricks_default_white_corner_bg=0x7f0804a3;
        public static final int bricks_dialog_confirm_btn_pioneer_bg=0x7f0804a4;
        public static final int bricks_dialog_top_theme_bg=0x7f0804a5;
        public static final int bricks_discount_lv_bg=0x7f0804a6;
        public static final int bricks_dm_cert_info_bgrect=0x7f0804a7;
        public static final int bricks_dm_cert_info_tag=0x7f0804a8;
        public static final int bricks_dm_cert_info_tag_left=0x7f0804a9;
        public static final int bricks_dm_cert_info_white_bgrect=0x7f0804aa;
        public static final int bricks_dm_cert_info_white_tag=0x7f0804ab;
        public static final int bricks_dm_cert_info_white_tag_left=0x7f0804ac;
        public static final int bricks_dm_gf_member_icon=0x7f0804ad;
        public static final int bricks_dm_home_guide_bar=0x7f0804ae;
        public static final int bricks_dm_home_guide_bar_full_bg=0x7f0804af;
        public static final int bricks_dm_home_guide_search_bg=0x7f0804b0;
        public static final int bricks_dm_home_guide_search_white_bg=0x7f0804b1;
        public static final int bricks_dm_home_pull_down_refresh_bg_v2=0x7f0804b2;
        public static final int bricks_dm_home_pull_down_refresh_bg_v3=0x7f0804b3;
        public static final int bricks_dm_home_top_search_btn=0x7f0804b4;
        public static final int bricks_dm_yy_black_member_icon=0x7f0804b5;
        public static final int bricks_dm_yy_member_icon=0x7f0804b6;
        public static final int bricks_down_arrow=0x7f0804b7;
        public static final int bricks_fast_filter_tab_below_gradient_bg=0x7f0804b8;
        public static final int bricks_fast_filter_tab_gradient_bg_v1=0x7f0804b9;
        public static final int bricks_fast_filter_tab_gradient_bg_v2=0x7f0804ba;
        public static final int bricks_feed_card_rank_bang=0x7f0804bb;
        public static final int bricks_feed_card_rank_mai=0x7f0804bc;
        public static final int bricks_feed_circle_bg=0x7f0804bd;
        public static final int bricks_feed_circle_title_tag=0x7f0804be;
        public static final int bricks_feed_note_card_feature=0x7f0804bf;
        public static final int bricks_feed_note_card_feature_green=0x7f0804c0;
        public static final int bricks_feed_note_card_stragety=0x7f0804c1;
        public static final int bricks_feed_note_card_stragety_green=0x7f0804c2;
        public static final int bricks_feed_video_icon=0x7f0804c3;
        public static final int bricks_feed_vote_tag_img=0x7f0804c4;
        public static final int bricks_filter_panel_gradient_bg_v2=0x7f0804c5;
        public static final int bricks_folllowed_btn_bg=0x7f0804c6;
        public static final int bricks_folllowed_btn_bg_pioneer=0x7f0804c7;
        public static final int bricks_follow_btn_bg_v2=0x7f0804c8;
        public static final int bricks_grab_gradient_bg=0x7f0804c9;
        public static final int bricks_grab_title=0x7f0804ca;
        public static final int bricks_grabhot_project_btn=0x7f0804cb;
        public static final int bricks_grabhot_project_btn_pre=0x7f0804cc;
        public static final int bricks_grabhot_project_btn_vip=0x7f0804cd;
        public static final int bricks_grabhot_project_short_btn=0x7f0804ce;
        public static final int bricks_gradient_white_0_100_background=0x7f0804cf;
        public static final int bricks_grey_progress_drawable=0x7f0804d0;
        public static final int bricks_group_coupons_bg=0x7f0804d1;
        public static final int bricks_guide_bar=0x7f0804d2;
        public static final int bricks_guide_bar_atmosphere_default=0x7f0804d3;
        public static final int bricks_guide_bar_atmosphere_default_pioneer_color=0x7f0804d4;
        public static final int bricks_guide_bar_atmosphere_default_tpp=0x7f0804d5;
        public static final int bricks_guide_bar_pioneer_color=0x7f0804d6;
        public static final int bricks_guide_bar_tpp_client=0x7f0804d7;
        public static final int bricks_guide_bg_search_btn=0x7f0804d8;
        public static final int bricks_guide_search_bg=0x7f0804d9;
        public static final int bricks_guide_search_bg_pioneer=0x7f0804da;
        public static final int bricks_guide_search_bg_tpp_style=0x7f0804db;
        public static final int bricks_guide_search_bg_tpp_style_trans=0x7f0804dc;
        public static final int bricks_guide_search_bg_white=0x7f0804dd;
        public static final int bricks_guide_search_bg_white_pioneer=0x7f0804de;
        public static final int bricks_home_ball_icon=0x7f0804df;
        public static final int bricks_home_ball_tips_bg=0x7f0804e0;
        public static final int bricks_home_calendar=0x7f0804e1;
        public static final int bricks_home_calendar_indicator_bg=0x7f0804e2;
        public static final int bricks_home_calendar_title=0x7f0804e3;
        public static final int bricks_home_calender_arrow=0x7f0804e4;
        public static final int bricks_home_calender_item_normal=0x7f0804e5;
        public static final int bricks_home_card_note_tipicon=0x7f0804e6;
        public static final int bricks_home_grabhot_pre_btn=0x7f0804e7;
        public static final int bricks_home_horizontal_colorbg=0x7f0804e8;
        public static final int bricks_home_notice_bg=0x7f0804e9;
        public static final int bricks_home_projectitem_cover=0x7f0804ea;
        public static final int bricks_home_projectitem_cover_br9=0x7f0804eb;
        public static final int bricks_home_snapup_bg=0x7f0804ec;
        public static final int bricks_home_snapup_title=0x7f0804ed;
        /**
         * The last entry in this class is 0x7f0804ee. Counting from 0x7f0803ad, that spans 0x4ee - 0x3ad +
         * 1 = 322 entry slots, and one slot is unused. The IDs are unique, so comparing by ID identifies a
         * drawable. Neither the order of the IDs nor the distance between them carries any meaning callers
         * should rely on.
         */
        public static final int bricks_home_tile_arrow_green=0x7f0804ee;

        /*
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

        /*
         * Holds integer ids for drawable resources, one public static final int per drawable name. The
         * values ascend in the order the fields are listed, but they are not contiguous, so an id can't be
         * worked out from a neighbour or an index. Look each one up by its field name.
         */

        /**
         * The private constructor means the class only groups static fields and is never instantiated.
         */
        private drawable() {}

        /**
         * This field is a blank final, given its value in the static block at the end of the class.
         * Reading it therefore triggers class initialization, and callers get the current value at run
         * time. It also can't serve as a case label in a switch statement, because it is not a
         * constant expression. Every other field here is initialized inline with a literal, which
         * makes it a compile-time constant. Callers copy those values into their own class files, so
         * changing a literal here does nothing for a caller until that caller is recompiled.
         */
        public static final int alpha_video_close_bg;

        /**
         * The ids in this run are all distinct, but gaps appear between neighbours. For example,
         * member_refound_tip_bg is 2131234797 and vip_black_bg is 2131234799, with nothing at
         * 2131234798. Adding 1 to one field's value can therefore land on no field at all.
         */
        public static final int ticket_detail_member_bg=2131234795;
        public static final int ticket_detail_member_black_diamond_bg=2131234796;
        public static final int ticket_detail_member_refound_tip_bg=2131234797;
        /**
         * The member-level backgrounds come in one field per tier, with no shared base and offset.
         * Code that picks a tier has to map each tier to its own field.
         */
        public static final int ticket_detail_vip_black_bg=2131234799;
        public static final int ticket_detail_vip_gold_bg=2131234800;
        public static final int ticket_detail_vip_platinum_bg=2131234801;
        public static final int ticket_detail_vip_silver_bg=2131234802;
        public static final int ticket_detail_vip_star_bg=2131234803;
        public static final int ticket_dicount_profit_card_bg=2131234804;
        public static final int ticket_main_btn=2131234807;
        public static final int ticket_main_btn_default=2131234808;
        public static final int ticket_main_btn_light=2131234809;
        public static final int ticket_main_btn_light_default=2131234810;
        public static final int ticket_main_btn_light_pressed=2131234811;
        public static final int ticket_main_btn_pressed=2131234812;
        public static final int ticket_main_btn_theme_dark=2131234813;
        public static final int ticket_main_btn_theme_light=2131234814;
        public static final int ticket_refunded=2131234816;
        public static final int ticket_remind_bg_member=2131234817;
        public static final int ticket_remind_bg_member_black_diamond=2131234818;
        public static final int ticket_remind_bg_member_black_diamond_v2=2131234819;
        public static final int ticket_remind_bg_member_gold_v2=2131234820;
        public static final int ticket_remind_bg_member_platinum_v2=2131234821;
        public static final int ticket_remind_bg_member_silver_v2=2131234822;
        public static final int ticket_remind_bg_member_star_diamond_v2=2131234823;
        public static final int ticket_remind_bg_normal=2131234824;
        public static final int ticket_remind_bg_normal_v2=2131234825;
        public static final int ticket_remind_happy_birthday=2131234826;
        public static final int ticket_round_btn=2131234827;
        public static final int ticket_round_btn_default=2131234828;
        public static final int ticket_round_btn_pressed=2131234832;
        public static final int ticket_sub_btn=2131234836;
        public static final int ticket_sub_btn_default=2131234837;
        public static final int ticket_sub_btn_light=2131234838;
        public static final int ticket_sub_btn_pressed=2131234839;
        public static final int ticket_sub_btn_theme_dark=2131234840;
        public static final int ticket_sub_btn_theme_light=2131234841;
        public static final int time_filter_bg=2131234850;
        public static final int time_filter_pioneer_bg=2131234851;
        public static final int tip_circle_bg=2131234854;
        public static final int tip_down_arrow=2131234855;
        public static final int tip_font_bg=2131234856;
        /**
         * The four tip arrows are separate ids, 2131234857 through 2131234860. Their order follows
         * the names, not any direction scheme, so they should be chosen by name rather than by
         * position.
         */
        public static final int tips_arrow_down=2131234857;
        public static final int tips_arrow_down_right=2131234858;
        public static final int tips_arrow_up_left=2131234859;
        public static final int tips_arrow_up_right=2131234860;
        public static final int title_bar_back_btn=2131234861;
        public static final int title_bar_back_btn_press=2131234862;
        public static final int title_bar_back_btn_selector=2131234863;
        public static final int title_bar_back_btn_white=2131234864;
        public static final int title_bar_back_btn_white_selector=2131234865;
        public static final int title_bar_back_press_white=2131234866;
        public static final int title_bar_btn_bg_selector=2131234867;
        public static final int title_bar_close_btn=2131234868;
        public static final int title_bar_close_btn_press=2131234869;
        public static final int title_bar_close_btn_selector=2131234870;
        public static final int title_bar_menu_icon_selector=2131234871;
        public static final int title_bar_title_selector=2131234872;
        public static final int title_latest_news=2131234874;
        /**
         * Both spellings are separate fields with different ids: 2131234875 here and 2131234877
         * two lines down. Swapping one name for the other changes which drawable is loaded.
         */
        public static final int title_progree_bar=2131234875;
        public static final int title_progree_bar_bg=2131234876;
        public static final int title_progress_bar=2131234877;
        public static final int tk_save=2131234878;
        public static final int tk_sns=2131234879;
        public static final int tm_vip_profit_action_bg=2131234880;
        public static final int tm_vip_profit_action_pioneer_bg=2131234881;
        public static final int tm_vip_profit_card_bg=2131234882;
        public static final int tm_vip_profit_litter_score_bg=2131234883;
        public static final int tm_vip_profit_litter_score_pioneer_bg=2131234884;
        public static final int tm_vip_profit_tag_bg=2131234885;
        public static final int toast_bg=2131234886;
        public static final int token_dlg_bg=2131234887;
        public static final int token_text_bg=2131234888;
        public static final int tooltip_frame_dark=2131234889;
        public static final int tooltip_frame_light=2131234890;
        public static final int top_two_corner_gray_bg=2131234891;
        public static final int top_two_corner_white_bg=2131234892;
        public static final int topic_article_image_bg=2131234893;
        public static final int topic_cover_bg=2131234894;
        public static final int topic_horizon_topic_bg=2131234895;
        public static final int topic_icon=2131234896;
        public static final int topic_image_bg=2131234897;
        public static final int tourism_spots_tag_bg=2131234900;
        public static final int tpp_logo=2131234903;
        public static final int tpp_logo_bg=2131234904;
        public static final int tpp_primary_card_bg_r6=2131234908;
        public static final int tpp_redpack_defult_img=2131234909;
        public static final int tpp_simple_toast_bg=2131234911;
        public static final int tpp_third_party_comment=2131234912;
        public static final int tpp_user_level_black_diamond_dark_v2=2131234913;
        public static final int tpp_user_level_black_diamond_tiny_v2=2131234914;
        public static final int tpp_user_level_black_diamond_v2=2131234915;
        public static final int tpp_user_level_gold_tiny_v2=2131234916;
        public static final int tpp_user_level_gold_v2=2131234917;
        public static final int tpp_user_level_platinum_tiny_v2=2131234918;
        public static final int tpp_user_level_platinum_v2=2131234919;
        public static final int tpp_user_level_silver_tiny_v2=2131234920;
        public static final int tpp_user_level_silver_v2=2131234921;
        public static final int tpp_user_level_star_diamond_dark_v2=2131234922;
        public static final int tpp_user_level_star_diamond_tiny_v2=2131234923;
        public static final int tpp_user_level_star_diamond_v2=2131234924;
        public static final int tpp_vertical_blue_pre_btn=2131234925;
        public static final int tpp_vertical_blue_pre_btn_pioneer=2131234926;
        public static final int tpp_vertical_orange_want_btn=2131234927;
        public static final int tpp_vertical_orange_want_btn_pioneer=2131234928;
        public static final int tpp_vertical_red_buy_btn=2131234929;
        public static final int tpp_vertical_red_buy_btn_pioneer=2131234930;
        public static final int tpp_watermark_logo=2131234932;
        /**
         * The ids jump from 2131234932 to 2131234950 here. This is one more reason not to iterate
         * over a numeric range to reach neighbouring entries.
         */
        public static final int transparent=2131234950;
        public static final int transparent_bg=2131234951;
        public static final int triangle_up=2131234952;
        public static final int tv_rounded_corners=2131234953;
        public static final int type_tab_bg=2131234954;
        public static final int type_tab_bg_default=2131234955;
        public static final int type_tab_bg_select=2131234956;
        public static final int uik_imagesave_btn=2131234957;
        public static final int uikit_account_place_holder_default=2131234958;
        public static final int uikit_black_main_bg_selector=2131234959;
        public static final int uikit_default_image_bg_gradient=2131234961;
        public static final int uikit_default_image_bg_gradient_circle=2131234962;
        public static final int uikit_default_image_bg_gradient_v2=2131234963;
        public static final int uikit_default_image_bg_grey=2131234964;
        public static final int uikit_default_image_bg_trans_white=2131234965;
        public static final int uikit_dm_avatar_inner_border=2131234966;
        public static final int uikit_pull_to_refresh_loading=2131234967;
        /**
         * The logo frame ids follow the string order of the names, not the numeric suffix. So
         * logo_0 is 2131234968, logo_1 is 2131234969, then logo_10 is 2131234970, and logo_2 is
         * only reached at 2131234980. Computing 2131234968 + 2 gives logo_10, not logo_2. An
         * animation that steps through frames 0 to 29 needs its own array of these fields, in
         * frame order.
         */
        public static final int uikit_pull_to_refresh_logo_0=2131234968;
        public static final int uikit_pull_to_refresh_logo_1=2131234969;
        public static final int uikit_pull_to_refresh_logo_10=2131234970;
        public static final int uikit_pull_to_refresh_logo_11=2131234971;
        public static final int uikit_pull_to_refresh_logo_12=2131234972;
        public static final int uikit_pull_to_refresh_logo_13=2131234973;
        public static final int uikit_pull_to_refresh_logo_14=2131234974;
        public static final int uikit_pull_to_refresh_logo_15=2131234975;
        public static final int uikit_pull_to_refresh_logo_16=2131234976;
        public static final int uikit_pull_to_refresh_logo_17=2131234977;
        public static final int uikit_pull_to_refresh_logo_18=2131234978;
        public static final int uikit_pull_to_refresh_logo_19=2131234979;
        /**
         * Frame 2 sits after frame 19 in the id sequence, at 2131234980. The numeric frame index
         * and the id order only agree again from logo_3 onward, for single-digit suffixes.
         */
        public static final int uikit_pull_to_refresh_logo_2=2131234980;
        public static final int uikit_pull_to_refresh_logo_20=2131234981;
        public static final int uikit_pull_to_refresh_logo_21=2131234982;
        public static final int uikit_pull_to_refresh_logo_22=2131234983;
        public static final int uikit_pull_to_refresh_logo_23=2131234984;
        public static final int uikit_pull_to_refresh_logo_24=2131234985;
        public static final int uikit_pull_to_refresh_logo_25=2131234986;
        public static final int uikit_pull_to_refresh_logo_26=2131234987;
        public static final int uikit_pull_to_refresh_logo_27=2131234988;
        public static final int uikit_pull_to_refresh_logo_28=2131234989;
        public static final int uikit_pull_to_refresh_logo_29=2131234990;
        public static final int uikit_pull_to_refresh_logo_3=2131234991;
        public static final int uikit_pull_to_refresh_logo_4=2131234992;
        public static final int uikit_pull_to_refresh_logo_5=2131234993;
        public static final int uikit_pull_to_refresh_logo_6=2131234994;
        public static final int uikit_pull_to_refresh_logo_7=2131234995;
        public static final int uikit_pull_to_refresh_logo_8=2131234996;
        public static final int uikit_pull_to_refresh_logo_9=2131234997;
        /**
         * Because the start frames are zero-padded, their string order and numeric order agree.
         * Here start_n equals 2131234997 + n for n from 1 to 25, so start_01 is 2131234998 and
         * start_25 is 2131235022. That arithmetic holds only for this run. It breaks if a frame is
         * added or removed, and it does not extend to the fields that follow.
         */
        public static final int uikit_pull_to_refresh_start_01=2131234998;
        public static final int uikit_pull_to_refresh_start_02=2131234999;
        public static final int uikit_pull_to_refresh_start_03=2131235000;
        public static final int uikit_pull_to_refresh_start_04=2131235001;
        public static final int uikit_pull_to_refresh_start_05=2131235002;
        public static final int uikit_pull_to_refresh_start_06=2131235003;
        public static final int uikit_pull_to_refresh_start_07=2131235004;
        public static final int uikit_pull_to_refresh_start_08=2131235005;
        public static final int uikit_pull_to_refresh_start_09=2131235006;
        public static final int uikit_pull_to_refresh_start_10=2131235007;
        public static final int uikit_pull_to_refresh_start_11=2131235008;
        public static final int uikit_pull_to_refresh_start_12=2131235009;
        public static final int uikit_pull_to_refresh_start_13=2131235010;
        public static final int uikit_pull_to_refresh_start_14=2131235011;
        public static final int uikit_pull_to_refresh_start_15=2131235012;
        public static final int uikit_pull_to_refresh_start_16=2131235013;
        public static final int uikit_pull_to_refresh_start_17=2131235014;
        public static final int uikit_pull_to_refresh_start_18=2131235015;
        public static final int uikit_pull_to_refresh_start_19=2131235016;
        public static final int uikit_pull_to_refresh_start_20=2131235017;
        public static final int uikit_pull_to_refresh_start_21=2131235018;
        public static final int uikit_pull_to_refresh_start_22=2131235019;
        public static final int uikit_pull_to_refresh_start_23=2131235020;
        public static final int uikit_pull_to_refresh_start_24=2131235021;
        public static final int uikit_pull_to_refresh_start_25=2131235022;
        /**
         * These two entries come straight after start_25, at 2131235023 and 2131235024. Code that
         * loops over the start frames must stop at start_25, or it will pick these up as frames 26
         * and 27.
         */
        public static final int uikit_pull_to_refresh_starting=2131235023;
        public static final int uikit_pull_to_refresh_starting_pio_holder=2131235024;
        public static final int uikit_user_default_icon=2131235025;
        public static final int uikit_user_default_icon_trans_white=2131235026;
        public static final int uikit_user_tag_city_amusement=2131235027;
        public static final int uikit_user_tag_city_amusement_new=2131235028;
        public static final int uikit_user_tag_editor_mai=2131235029;
        public static final int uikit_user_tag_editor_mai_new=2131235030;
        public static final int uikit_user_tag_official=2131235031;
        public static final int uikit_user_tag_old_vip=2131235032;
        public static final int uikit_zan_selected=2131235033;
        public static final int uikit_zan_unselected=2131235034;
        /**
         * There is another gap before this entry: uikit_zan_unselected is 2131235034 and this one
         * is 2131235039.
         */
        public static final int uni_icon_common_error=2131235039;
        public static final int union_card_default=2131235040;
        public static final int unknown_border=2131235041;
        public static final int up_able=2131235042;
        public static final int up_unable=2131235043;
        public static final int update_logo=2131235044;
        public static final int user_chat_bg=2131235047;
        /**
         * Each user level has several size and context variants, such as tiny, dark, atmosphere
         * and pay_result, and not every tier has every variant. For example, black_diamond and
         * star_diamond have a dark_v2 entry, but gold, platinum and silver do not. A lookup keyed
         * by tier and variant has to handle a missing combination.
         */
        public static final int user_level_black_diamond_atmosphere_v2=2131235048;
        public static final int user_level_black_diamond_dark_v2=2131235049;
        public static final int user_level_black_diamond_pay_result_v2=2131235050;
        public static final int user_level_black_diamond_tiny_v2=2131235051;
        public static final int user_level_black_diamond_v2=2131235052;
        public static final int user_level_gold_atmosphere_v2=2131235053;
        public static final int user_level_gold_pay_result_v2=2131235054;
        public static final int user_level_gold_tiny_v2=2131235055;
        public static final int user_level_gold_v2=2131235056;
        public static final int user_level_normal_pay_result_v2=2131235057;
        public static final int user_level_platinum_atmosphere_v2=2131235058;
        public static final int user_level_platinum_pay_result_v2=2131235059;
        public static final int user_level_platinum_tiny_v2=2131235060;
        public static final int user_level_platinum_v2=2131235061;
        public static final int user_level_silver_atmosphere_v2=2131235062;
        public static final int user_level_silver_pay_result_v2=2131235063;
        public static final int user_level_silver_tiny_v2=2131235064;
        public static final int user_level_silver_v2=2131235065;
        public static final int user_level_star_diamond_atmosphere_v2=2131235066;
        public static final int user_level_star_diamond_dark_v2=2131235067;
        public static final int user_level_star_diamond_pay_result_v2=2131235068;
        public static final int user_level_star_diamond_tiny_v2=2131235069;
        public static final int user_level_star_diamond_v2=2131235070;
        public static final int user_role=2131235078;
        public static final int user_tag_city_amusement_arrow_v2=2131235079;
        public static final int user_tag_city_amusement_tiny_v2=2131235080;
        public static final int user_tag_city_amusement_v2=2131235081;
        public static final int user_tag_editor_mai_arrow_v2=2131235082;
        public static final int user_tag_editor_mai_tiny_v2=2131235083;
        public static final int user_tag_editor_mai_v2=2131235084;
        public static final int user_tag_live_partner_arrow_v2=2131235085;
        public static final int user_tag_live_partner_dark_arrow_v2=2131235086;
        public static final int user_tag_live_partner_dark_v2=2131235087;
        public static final int user_tag_live_partner_tiny_v2=2131235088;
        public static final int user_tag_live_partner_v2=2131235089;
        public static final int user_v_tag=2131235091;
        public static final int user_v_tag_brand=2131235092;
        public static final int venue_basic_info_gradient_downline_bg=2131235094;
        public static final int venue_basic_info_gradient_upline_bg=2131235095;
        public static final int venue_detail_alum_default=2131235096;
        public static final int venue_detail_alum_default_scenic=2131235097;
        public static final int venue_distance_bg=2131235098;
        public static final int venue_distance_icon=2131235099;
        public static final int venue_flex_tag_normal_bg_pioneer=2131235100;
        public static final int venue_flex_tag_selected_bg_pioneer=2131235101;
        public static final int venue_tab_layout_item_indicator=2131235102;
        public static final int venue_top_nav_default_bg=2131235103;
        public static final int venue_vip_icon=2131235104;
        public static final int verify_item_selector=2131235105;
        public static final int vertical_dash=2131235106;
        public static final int vertical_dash_line=2131235107;
        public static final int vertical_dash_line_endpoint=2131235108;
        public static final int vertical_vod_bg=2131235110;
        public static final int vertical_yellow_want_btn=2131235111;
        public static final int vertical_yellow_want_btn_pioneer=2131235112;
        public static final int vi_alipay_logo=2131235113;
        public static final int vi_back=2131235114;
        public static final int vi_dialog_bottom_bg=2131235115;
        public static final int vi_dialog_layout=2131235116;
        public static final int vi_dialog_left_button_bg=2131235117;
        public static final int vi_dialog_normal_button_bg=2131235118;
        public static final int vi_dialog_right_button_bg=2131235119;
        public static final int vi_face_open_style=2131235120;
        public static final int vi_finger_error=2131235121;
        public static final int vi_finger_open_style=2131235122;
        public static final int vi_keyboard_key_123_bg=2131235123;
        public static final int vi_keyboard_key_bg=2131235124;
        public static final int vi_keyboard_key_bg_normal=2131235125;
        public static final int vi_keyboard_key_delete=2131235126;
        public static final int vi_keyboard_key_delete_bg=2131235127;
        public static final int vi_keyboard_key_delete_down=2131235128;
        public static final int vi_keyboard_key_ok_bg=2131235129;
        public static final int vi_keyboard_key_ok_bg_normal=2131235130;
        public static final int vi_keyboard_key_ok_bg_pressed=2131235131;
        public static final int vi_keyboard_key_shift_down=2131235132;
        public static final int vi_keyboard_key_shift_up=2131235133;
        public static final int vi_keyboard_keyback=2131235134;
        public static final int vi_keyboard_safe_icon=2131235135;
        public static final int vi_keyboard_space=2131235136;
        public static final int vi_keyboard_space_down=2131235137;
        public static final int vi_titlebar_bg=2131235138;
        public static final int vi_warning=2131235139;
        public static final int video_golden_tag=2131235142;
        public static final int video_list_film_enter_bg=2131235144;
        public static final int video_pay_icon=2131235146;
        public static final int video_play_icon=2131235147;
        public static final int video_tag_bg=2131235148;
        public static final int video_tag_bg_black=2131235149;
        public static final int video_tag_bg_green=2131235150;
        public static final int video_tag_bg_pioneer_green=2131235151;
        public static final int video_tag_view_title_bg=2131235152;
        public static final int videoshare=2131235153;
        public static final int vip_benefit_common_btn_bg=2131235159;
        public static final int vip_change_red_small_btn_stroke=2131235160;
        public static final int vip_common_btn_bg=2131235161;
        public static final int vip_credit_exchange_bottom_bg=2131235162;
        public static final int vip_credit_exchange_bottom_bg_unable=2131235163;
        public static final int vip_credit_exchange_close=2131235164;
        public static final int vip_credit_exchange_reminder_bg=2131235165;
        public static final int vip_credit_exchange_stock_bg=2131235166;
        public static final int vip_dialog_bg=2131235167;
        public static final int vip_give_up_btn_bg=2131235172;
        public static final int vip_icon=2131235173;
        public static final int vip_profit_title_round9_bg=2131235176;
        public static final int vip_promotion_tag_bg=2131235177;
        public static final int vip_promotion_tag_label_bg=2131235178;
        public static final int vip_refund_points_black=2131235185;
        public static final int vip_refund_points_star=2131235186;
        public static final int vip_small_button_bg=2131235190;
        /**
         * The _pioneer entries are separate ids and not offsets applied to a base drawable.
         * Switching to the pioneer look means naming the pioneer field explicitly.
         */
        public static final int want_button_bg_small_pioneer=2131235192;
        public static final int want_done_button_bg_small_pioneer=2131235193;
        public static final int want_see=2131235194;
        public static final int want_see_already=2131235195;
        public static final int want_see_background=2131235196;
        public static final int want_see_background_already=2131235197;
        public static final int want_see_item_bg=2131235199;
        public static final int want_see_open_bg=2131235200;
        public static final int want_see_with_gift_pop=2131235201;
        public static final int want_see_with_gift_tips=2131235202;
        public static final int want_see_with_gift_tips_pioneer=2131235203;
        public static final int wanted_dialog_item_bg=2131235204;
        public static final int wanted_dialog_market_item_bg=2131235205;
        public static final int wanted_dialog_normal_item_bg=2131235206;
        public static final int warning=2131235207;
        public static final int watching_tips_icon=2131235208;
        public static final int webloadstub=2131235209;
        public static final int webp_dm_order_create_failed_top_big_classic=2131235210;
        public static final int webview_progress_drawable=2131235211;
        public static final int weibosdk_common_shadow_top=2131235213;
        public static final int weibosdk_empty_failed=2131235214;
        public static final int weizhixinxi=2131235215;
        public static final int white_30_radius=2131235216;
        public static final int white_border_bg=2131235217;
        public static final int white_button_selector=2131235218;
        public static final int white_circle_bg=2131235219;
        public static final int white_circle_bg_stroke=2131235220;
        public static final int white_corner_bg=2131235221;
        public static final int white_point_more_msg=2131235222;
        public static final int white_point_with_red=2131235223;
        public static final int white_radius=2131235224;
        public static final int wish_success_city_notice_bg=2131235226;
        public static final int wish_success_city_notice_bg_pioneer=2131235227;
        public static final int xadsdk_ad_detail=2131235228;
        public static final int xf_video_play_icon=2131235229;
        public static final int ykadmotion_icon_arrow_left=2131235232;
        public static final int ykadmotion_icon_arrow_left_white=2131235233;
        public static final int ykadmotion_icon_arrow_right=2131235234;
        public static final int ykadmotion_icon_arrow_right_white=2131235235;
        public static final int ykadmotion_icon_flip_phone=2131235236;
        public static final int ykadmotion_immersive_button_bg=2131235237;
        public static final int yueying_sold=2131235249;
        public static final int yw_1222=2131235250;
        public static final int yw_acs=2131235251;

        // Assigned here rather than inline, so the value is not a compile-time constant.
        static {
        // This value, 2131231091, is lower than every id assigned inline above, whose smallest is
        // 2131234795. So this field does not sit in the ascending sequence the other fields
        // follow.
        alpha_video_close_bg = 2131231091;
        }
    }

    /**
     * Integer ids for views and view tags, one static final int per name. Each field is set from a
     * literal, so it is a compile-time constant that javac copies into every class reading it.
     * Changing a value here leaves already-compiled callers on the old number until they are rebuilt.
     * Because they are constant expressions, these fields can also serve as switch case labels, and no
     * two of them may share a value there.
     */
    public static final class id {
        /**
         * Every value here has the form 0x7f0a followed by a 16-bit entry, per the platform's
         * package/type/entry id layout. 0x7f marks the application's own package, and 0x0a is the
         * single type byte all these constants share. For example, 0x7f0a1788 splits into package
         * 0x7f, type 0x0a and entry 0x1788, which is 6024.
         */
        public static final int pioneer_feed_card_price_delete = 0x7f0a1788;
        public static final int pioneer_feed_card_price_layout = 0x7f0a1789;
        public static final int pioneer_feed_card_price_num = 0x7f0a178a;
        public static final int pioneer_feed_card_price_symbol = 0x7f0a178b;
        public static final int pioneer_feed_card_price_unit = 0x7f0a178c;
        public static final int pioneer_feed_card_s1_title = 0x7f0a178d;
        public static final int pioneer_feed_card_sellcount = 0x7f0a178e;
        public static final int pioneer_feed_img = 0x7f0a178f;
        public static final int pioneer_feed_ipstore_entrance_img = 0x7f0a1790;
        public static final int pioneer_feed_ipstore_entrance_tv = 0x7f0a1791;
        public static final int pioneer_home_grab_block_mix_block = 0x7f0a1792;
        public static final int pioneer_home_grab_block_subtitle = 0x7f0a1793;
        public static final int pioneer_home_grab_block_subtitle_divider = 0x7f0a1794;
        public static final int pioneer_home_grab_block_subtitle_want_score = 0x7f0a1795;
        public static final int pioneer_home_grab_block_title = 0x7f0a1796;
        public static final int pioneer_homepage_grab_countdown_view = 0x7f0a1797;
        public static final int pioneer_homepage_grab_hot_title_grab_img = 0x7f0a1798;
        public static final int pioneer_homepage_grab_hot_title_grab_img_degree = 0x7f0a1799;
        public static final int pioneer_homepage_project_item_mask = 0x7f0a179a;
        public static final int pioneer_item_tag_view_container = 0x7f0a179b;
        public static final int pioneer_live_ipstore_item_card = 0x7f0a179c;
        public static final int pioneer_loading_item = 0x7f0a179d;
        public static final int pioneer_search_icon = 0x7f0a179e;
        public static final int pioneer_search_icon_container = 0x7f0a179f;
        public static final int pioneer_search_icon_text = 0x7f0a17a0;
        public static final int pioneer_search_tab_select_indicator = 0x7f0a17a1;
        public static final int pioneer_search_tab_text = 0x7f0a17a2;
        public static final int pioneer_search_v2_history_clear = 0x7f0a17a3;
        public static final int pioneer_tag = 0x7f0a17a4;
        public static final int pioneer_tag_tpp = 0x7f0a17a5;
        public static final int play = 0x7f0a17a6;
        public static final int play_arrow = 0x7f0a17a7;
        /**
         * Values rise strictly in name order but are not consecutive. play_arrow is 0x7f0a17a7 and the
         * next one, play_date, is 0x7f0a17aa. Code must not compute one id from another by adding an
         * offset.
         */
        public static final int play_date = 0x7f0a17aa;
        public static final int play_date_time_version = 0x7f0a17ab;
        public static final int play_tag = 0x7f0a17af;
        public static final int play_time = 0x7f0a17b0;
        public static final int player_view_transition_play = 0x7f0a17b2;
        public static final int plus_state_txt = 0x7f0a17b3;
        public static final int pop_irc = 0x7f0a17b6;
        public static final int pop_irc_parent = 0x7f0a17b7;
        public static final int pop_tv = 0x7f0a17ba;
        /**
         * A constant passed as the key to View.setTag(int, Object) must keep its 0x7f package byte.
         * That method throws IllegalArgumentException for keys from the framework package or keys with
         * no package. Every value in this class meets that rule.
         */
        public static final int poplayer_augmentedview_record_tag_id = 0x7f0a17bb;
        public static final int poplayer_console_register_background_tag_id = 0x7f0a17bc;
        public static final int poplayer_console_selector_touch_interceptor_id = 0x7f0a17bd;
        public static final int poplayer_trigger_tracking_service_id = 0x7f0a17be;
        public static final int poplayer_view = 0x7f0a17bf;
        public static final int poplayer_view_frame = 0x7f0a17c0;
        public static final int popup_content_view_wrap = 0x7f0a17c1;
        public static final int position = 0x7f0a17c7;
        /**
         * Names sort by character code, not case-insensitively. postLayout (0x7f0a17c8) comes before
         * post_lay (0x7f0a17c9) because 'L' is below '_'. The same rule puts progress_view before
         * progressbar.
         */
        public static final int postLayout = 0x7f0a17c8;
        public static final int post_lay = 0x7f0a17c9;
        public static final int poster = 0x7f0a17ca;
        public static final int poster_card_container = 0x7f0a17cc;
        public static final int poster_container = 0x7f0a17cd;
        public static final int poster_mask_fade = 0x7f0a17cf;
        public static final int poster_rank = 0x7f0a17d2;
        public static final int poster_zone = 0x7f0a17d4;
        public static final int praise_item_anim = 0x7f0a17d5;
        public static final int praise_item_iconimg = 0x7f0a17d6;
        public static final int praise_item_text = 0x7f0a17d7;
        public static final int pre_schedule_tag_view = 0x7f0a17db;
        public static final int preform_scrollview = 0x7f0a17dc;
        public static final int presale_activity_tag = 0x7f0a17dd;
        public static final int presale_tips = 0x7f0a17e3;
        public static final int preschedule = 0x7f0a17e4;
        public static final int preschedule_or_buyer = 0x7f0a17e5;
        public static final int preschedule_outofdate = 0x7f0a17e6;
        public static final int preview = 0x7f0a17ea;
        public static final int price = 0x7f0a17ee;
        public static final int price_after = 0x7f0a17ef;
        public static final int price_bg = 0x7f0a17f0;
        public static final int price_container = 0x7f0a17f1;
        public static final int price_container_view = 0x7f0a17f2;
        public static final int price_icon = 0x7f0a17f4;
        public static final int price_lay = 0x7f0a17f5;
        public static final int price_layout = 0x7f0a17f6;
        public static final int price_prefix = 0x7f0a17f7;
        public static final int price_suffix = 0x7f0a17f9;
        public static final int price_txt = 0x7f0a17fa;
        public static final int price_unit = 0x7f0a17fb;
        public static final int price_view = 0x7f0a17fc;
        public static final int price_zone = 0x7f0a17fd;
        public static final int privileged_audience_already_set_layout = 0x7f0a180e;
        public static final int privileged_audience_not_set_layout = 0x7f0a180f;
        public static final int privileged_audience_selected_name = 0x7f0a1810;
        public static final int privileged_audience_selected_total_number = 0x7f0a1811;
        public static final int privileges_arrow = 0x7f0a1812;
        public static final int privileges_line = 0x7f0a1813;
        public static final int privileges_more_txt = 0x7f0a1814;
        public static final int privileges_recycle = 0x7f0a1815;
        public static final int privileges_txt = 0x7f0a1816;
        public static final int prize_action = 0x7f0a1817;
        public static final int prize_name = 0x7f0a1818;
        public static final int prize_num = 0x7f0a1819;
        public static final int prize_num_zone = 0x7f0a181a;
        public static final int prize_unit = 0x7f0a181b;
        public static final int profile_header_icon = 0x7f0a183a;
        public static final int profile_item_right_arrow = 0x7f0a1847;
        public static final int profile_title = 0x7f0a1862;
        public static final int profit_content = 0x7f0a1863;
        public static final int profit_type_desc = 0x7f0a1865;
        /**
         * progress1 through progress5 are five separate ids, 0x7f0a1867 to 0x7f0a186b. Here they
         * happen to be consecutive, unlike the gaps elsewhere in this class.
         */
        public static final int progress = 0x7f0a1866;
        public static final int progress1 = 0x7f0a1867;
        public static final int progress2 = 0x7f0a1868;
        public static final int progress3 = 0x7f0a1869;
        public static final int progress4 = 0x7f0a186a;
        public static final int progress5 = 0x7f0a186b;
        /**
         * progressBar, progress_bar and progressbar are three different ids: 0x7f0a186c, 0x7f0a186f
         * and 0x7f0a1879. Looking up a view with the wrong one finds a different view, or null when no
         * view in the hierarchy carries that id.
         */
        public static final int progressBar = 0x7f0a186c;
        public static final int progress_action = 0x7f0a186e;
        public static final int progress_bar = 0x7f0a186f;
        public static final int progress_circular = 0x7f0a1870;
        public static final int progress_container = 0x7f0a1871;
        public static final int progress_horizontal = 0x7f0a1872;
        public static final int progress_layout = 0x7f0a1873;
        public static final int progress_loading = 0x7f0a1874;
        public static final int progress_loading_view = 0x7f0a1875;
        public static final int progress_message = 0x7f0a1876;
        public static final int progress_page = 0x7f0a1877;
        public static final int progress_view = 0x7f0a1878;
        public static final int progressbar = 0x7f0a1879;
        public static final int project_activity_hor_des = 0x7f0a187c;
        public static final int project_activity_hor_tag = 0x7f0a187d;
        public static final int project_activity_item = 0x7f0a187e;
        public static final int project_bottom_lay = 0x7f0a18a4;
        public static final int project_container = 0x7f0a18ba;
        public static final int project_detail_perform_flowlayout = 0x7f0a18c6;
        public static final int project_detail_perform_price_flowlayout = 0x7f0a18c7;
        public static final int project_detail_title_bar_divider = 0x7f0a18ce;
        public static final int project_flash_sale_icon = 0x7f0a18de;
        public static final int project_item_pop_notice_matter_irc = 0x7f0a1907;
        public static final int project_service_conditional_refund = 0x7f0a193b;
        public static final int project_service_item_tag_action = 0x7f0a193d;
        public static final int project_service_item_tag_desc_other_tv = 0x7f0a193e;
        public static final int project_service_item_tag_desc_tv = 0x7f0a193f;
        public static final int project_service_item_tag_img = 0x7f0a1940;
        public static final int project_service_item_tag_ll = 0x7f0a1941;
        public static final int project_service_item_tag_name_tv = 0x7f0a1942;
        public static final int project_service_tag_lv = 0x7f0a1943;
        public static final int project_state_buy = 0x7f0a1945;
        public static final int project_state_count_down = 0x7f0a1946;
        public static final int project_state_count_down_day = 0x7f0a1947;
        public static final int project_state_count_down_day_tag = 0x7f0a1948;
        public static final int project_state_count_down_hour = 0x7f0a1949;
        public static final int project_state_count_down_minute = 0x7f0a194a;
        public static final int project_state_count_down_second = 0x7f0a194b;
        public static final int project_state_none_ticket = 0x7f0a194c;
        public static final int project_support_service_irc = 0x7f0a194f;
        public static final int project_support_service_item_action_desc = 0x7f0a1950;
        public static final int project_top_lay = 0x7f0a195e;
        public static final int project_view = 0x7f0a1960;
        public static final int project_with_price_custom_ui = 0x7f0a1967;
        public static final int project_with_price_promotion = 0x7f0a1968;
        public static final int project_with_price_ui = 0x7f0a1969;
        public static final int promotion_activity = 0x7f0a196a;
        public static final int promotion_layout = 0x7f0a196b;
        public static final int protocol_content = 0x7f0a1977;
        public static final int protocol_text = 0x7f0a1978;
        public static final int protocol_title = 0x7f0a1979;
        public static final int protocol_zone = 0x7f0a197a;
        public static final int proxy_result = 0x7f0a197c;
        public static final int proxy_status = 0x7f0a197d;
        public static final int proxy_text = 0x7f0a197e;
        public static final int ptr_classic_header_rotate_view = 0x7f0a197f;
        public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0a1980;
        public static final int ptr_classic_header_rotate_view_header_text = 0x7f0a1981;
        public static final int ptr_classic_header_rotate_view_header_title = 0x7f0a1982;
        public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0a1983;
        public static final int ptr_content = 0x7f0a1984;
        public static final int ptr_progress = 0x7f0a1985;
        public static final int ptr_text = 0x7f0a1986;
        public static final int pull_animation = 0x7f0a1987;
        public static final int pull_bg = 0x7f0a1988;
        public static final int pull_recyclerview = 0x7f0a1989;
        public static final int pull_refresh_mask = 0x7f0a198b;
        public static final int pull_to_refresh_anim_view = 0x7f0a198c;
        public static final int pull_to_refresh_arrow_icon = 0x7f0a198d;
        public static final int pull_to_refresh_arrow_loading_progress = 0x7f0a198e;
        public static final int pull_to_refresh_default_view = 0x7f0a198f;
        public static final int pull_to_refresh_status_text = 0x7f0a1990;
        public static final int pull_to_refresh_tips = 0x7f0a1991;
        public static final int pull_to_refresh_view_layout = 0x7f0a1992;
        public static final int pull_to_refresh_view_layout_with_tips = 0x7f0a1993;
        public static final int pullrefresh_prompt = 0x7f0a1994;
        public static final int push_big_bigtext_defaultView = 0x7f0a199a;
        public static final int push_big_bigview_defaultView = 0x7f0a199b;
        public static final int push_big_defaultView = 0x7f0a199c;
        public static final int push_big_notification = 0x7f0a199d;
        public static final int push_big_notification_content = 0x7f0a199e;
        public static final int push_big_notification_date = 0x7f0a199f;
        public static final int push_big_notification_icon = 0x7f0a19a0;
        public static final int push_big_notification_icon2 = 0x7f0a19a1;
        public static final int push_big_notification_title = 0x7f0a19a2;
        public static final int push_big_pic_default_Content = 0x7f0a19a3;
        public static final int push_big_text_notification_area = 0x7f0a19a4;
        public static final int push_pure_bigview_banner = 0x7f0a19a5;
        public static final int push_pure_bigview_expanded = 0x7f0a19a6;
        public static final int push_pure_close = 0x7f0a19a7;
        public static final int pwd_biz_desc = 0x7f0a19a8;
        public static final int pwd_desc = 0x7f0a19a9;
        public static final int pwd_desc_container = 0x7f0a19aa;
        public static final int pwd_input_area = 0x7f0a19ab;
        public static final int pwd_title = 0x7f0a19ac;
        public static final int pwd_titlebar = 0x7f0a19ad;
        public static final int pwd_wrapper = 0x7f0a19ae;
        public static final int px = 0x7f0a19af;
        public static final int qr_code = 0x7f0a19b0;
        public static final int qr_code_org = 0x7f0a19b1;
        public static final int radial = 0x7f0a19c0;
        public static final int radio = 0x7f0a19c1;
        public static final int radius_cover = 0x7f0a19c2;
        public static final int radius_fg = 0x7f0a19c3;
        public static final int range = 0x7f0a19c4;
        public static final int rank_word_item_city = 0x7f0a19d5;
        public static final int rank_word_item_city_layout = 0x7f0a19d6;
        public static final int rank_word_item_container = 0x7f0a19d7;
        public static final int rank_word_item_root_view = 0x7f0a19d8;
        public static final int rank_word_item_title = 0x7f0a19d9;
        public static final int rating_bar = 0x7f0a19db;
        public static final int rating_bar_anim = 0x7f0a19dc;
        public static final int rating_container = 0x7f0a19dd;
        public static final int rc = 0x7f0a19df;
        public static final int read_count = 0x7f0a19e1;
        public static final int real_time_box_office = 0x7f0a19e5;
        public static final int real_value = 0x7f0a19e6;
        public static final int real_value_container = 0x7f0a19e7;
        public static final int receive_88vip = 0x7f0a19ec;
        public static final int receive_88vip_loading = 0x7f0a19ed;
        public static final int receive_88vip_view = 0x7f0a19ee;
        public static final int recharge_btn = 0x7f0a19ef;
        public static final int recharge_btn_desc = 0x7f0a19f0;
        public static final int recharge_ori_price = 0x7f0a19f1;
        public static final int recharge_price = 0x7f0a19f2;
        public static final int recharge_time = 0x7f0a19f3;
        public static final int recharge_title = 0x7f0a19f4;
        public static final int recommend_block = 0x7f0a19f5;
        public static final int recommend_block_bg = 0x7f0a19f6;
        public static final int recommend_block_cinema_address = 0x7f0a19f7;
        public static final int recommend_block_cinema_distance = 0x7f0a19f8;
        public static final int recommend_block_cinema_name = 0x7f0a19f9;
        public static final int recommend_block_cinema_price = 0x7f0a19fa;
        public static final int recommend_block_cinema_schedule_desc = 0x7f0a19fb;
        public static final int recommend_block_cinema_schedule_desc_icon = 0x7f0a19fc;
        public static final int recommend_block_cinema_schedules = 0x7f0a19fd;
        public static final int recommend_block_cinema_tag = 0x7f0a19fe;
        public static final int recommend_block_schedule_divider_line = 0x7f0a19ff;
        public static final int recommend_block_title = 0x7f0a1a00;
        public static final int recommend_container = 0x7f0a1a01;
        public static final int recommend_container_view = 0x7f0a1a02;
        public static final int recommend_num = 0x7f0a1a05;
        public static final int recommend_reason = 0x7f0a1a06;
        public static final int recommend_reason_divider = 0x7f0a1a07;
        public static final int recommend_reason_lay = 0x7f0a1a08;
        public static final int recommend_spec_tag = 0x7f0a1a0b;
        public static final int recommend_success_view = 0x7f0a1a0c;
        public static final int recommend_title = 0x7f0a1a0d;
        public static final int recomment_tag = 0x7f0a1a0f;
        public static final int recomment_tag_container = 0x7f0a1a10;
        public static final int rect = 0x7f0a1a11;
        public static final int rectangle = 0x7f0a1a12;
        public static final int rectangles = 0x7f0a1a13;
        /**
         * recyclerView, recycler_view and recyclerview differ only in spelling, yet map to 0x7f0a1a14,
         * 0x7f0a1a18 and 0x7f0a1a19. Each layout matches only the id it was declared with.
         */
        public static final int recyclerView = 0x7f0a1a14;
        public static final int recyclerView_album = 0x7f0a1a15;
        public static final int recycler_content = 0x7f0a1a16;
        public static final int recycler_view = 0x7f0a1a18;
        public static final int recyclerview = 0x7f0a1a19;
        public static final int redPoint = 0x7f0a1a1a;
        public static final int redeem_help = 0x7f0a1a2a;
        public static final int reduce_check = 0x7f0a1a2b;
        /**
         * reduce_contaier and reduce_container are two distinct constants, 0x7f0a1a2c and 0x7f0a1a2d.
         * Swapping one for the other compiles without error but targets a different id.
         */
        public static final int reduce_contaier = 0x7f0a1a2c;
        public static final int reduce_container = 0x7f0a1a2d;
        public static final int reduce_desc = 0x7f0a1a2e;
        public static final int reduce_dvd = 0x7f0a1a2f;
        public static final int reduce_item_check = 0x7f0a1a30;
        public static final int reduce_title = 0x7f0a1a31;
        public static final int refound_info = 0x7f0a1a32;
        public static final int refresh_animation = 0x7f0a1a33;
        public static final int refresh_area = 0x7f0a1a34;
        public static final int refresh_button = 0x7f0a1a35;
        public static final int refresh_icon = 0x7f0a1a36;
        public static final int refresh_layout = 0x7f0a1a37;
        public static final int refresh_overView = 0x7f0a1a38;
        public static final int refresh_placeholder = 0x7f0a1a39;
        public static final int refresh_start_animation = 0x7f0a1a3a;
        public static final int refund_arrow = 0x7f0a1a3d;
        public static final int refund_desc = 0x7f0a1a41;
        public static final int refund_desc_1 = 0x7f0a1a42;
        public static final int refund_desc_2 = 0x7f0a1a43;
        public static final int refund_desc_container = 0x7f0a1a44;
        public static final int refund_dvd = 0x7f0a1a46;
        public static final int refund_endorse_upgrade_close = 0x7f0a1a47;
        public static final int refund_group = 0x7f0a1a49;
        public static final int refund_icon = 0x7f0a1a4a;
        public static final int refund_item = 0x7f0a1a4c;
        public static final int refund_label = 0x7f0a1a4d;
        public static final int refund_label_1 = 0x7f0a1a4e;
        public static final int refund_label_2 = 0x7f0a1a4f;
        public static final int refund_text = 0x7f0a1a55;
        public static final int refund_title = 0x7f0a1a56;
        public static final int refund_zone = 0x7f0a1a58;
        public static final int reget_button = 0x7f0a1a59;
        public static final int region_name = 0x7f0a1a5b;
        public static final int region_number = 0x7f0a1a5c;
        public static final int region_select = 0x7f0a1a5d;
        public static final int register_list = 0x7f0a1a60;
        public static final int remark = 0x7f0a1a62;
        public static final int remark_container = 0x7f0a1a63;
        public static final int remark_desc = 0x7f0a1a64;
        public static final int remark_divider = 0x7f0a1a65;
        public static final int remote_activity_tag = 0x7f0a1a67;
        public static final int remote_union_icon = 0x7f0a1a68;
        public static final int replace_view = 0x7f0a1a69;
        public static final int replay = 0x7f0a1a6a;
        public static final int reply_content_viewstub = 0x7f0a1a6f;
        public static final int reply_icon = 0x7f0a1a71;
        public static final int report = 0x7f0a1a76;
        public static final int report_header = 0x7f0a1a78;
        public static final int report_item_check = 0x7f0a1a79;
        public static final int report_item_tv = 0x7f0a1a7a;
        public static final int report_memo = 0x7f0a1a7b;
        public static final int report_reason_length = 0x7f0a1a7c;
        public static final int report_reason_list = 0x7f0a1a7d;
        public static final int report_reason_memo = 0x7f0a1a7e;
        public static final int report_reason_memotitle = 0x7f0a1a7f;
        public static final int report_root = 0x7f0a1a80;
        public static final int reset = 0x7f0a1a84;
        public static final int restart = 0x7f0a1a8c;
        public static final int restrict_text = 0x7f0a1a8d;
        public static final int result_icon = 0x7f0a1a8e;
        public static final int result_view = 0x7f0a1a8f;
        public static final int reverse = 0x7f0a1a93;
        public static final int reverseSawtooth = 0x7f0a1a94;
        public static final int reward_detail_container = 0x7f0a1a96;
        public static final int reward_detail_icon_right_arrow = 0x7f0a1a97;
        public static final int rich_bubble = 0x7f0a1a99;
        public static final int right = 0x7f0a1aa5;
        public static final int rightBottom = 0x7f0a1aa6;
        public static final int rightCenter = 0x7f0a1aa7;
        public static final int rightToLeft = 0x7f0a1aa8;
        public static final int rightTop = 0x7f0a1aa9;
        public static final int right_action = 0x7f0a1aaa;
        public static final int right_action_layout = 0x7f0a1aab;
        public static final int right_area = 0x7f0a1aac;
        public static final int right_arrow = 0x7f0a1aad;
        public static final int right_bottom_view = 0x7f0a1ab4;
        public static final int right_button = 0x7f0a1ab5;
        public static final int right_circle = 0x7f0a1ab6;
        public static final int right_guideline_id = 0x7f0a1ab8;
        public static final int right_icon = 0x7f0a1ab9;
        public static final int right_icon_v2 = 0x7f0a1aba;
        public static final int right_image = 0x7f0a1abb;
        public static final int right_image_shadow = 0x7f0a1abc;
        public static final int right_image_shadow2 = 0x7f0a1abd;
        public static final int right_side = 0x7f0a1abf;
        public static final int right_text = 0x7f0a1ac2;
        public static final int right_top_view = 0x7f0a1ac3;
        public static final int right_view = 0x7f0a1ac4;
        public static final int right_zone = 0x7f0a1ac5;
        public static final int ring = 0x7f0a1ac6;
        public static final int risk_alert_item_icon = 0x7f0a1ac7;
        public static final int risk_alert_item_label_first = 0x7f0a1ac8;
        public static final int risk_alert_item_label_sec = 0x7f0a1ac9;
        public static final int risk_alert_item_title = 0x7f0a1aca;
        public static final int risk_cinema_info_block = 0x7f0a1acb;
        public static final int risk_info_timer = 0x7f0a1acc;
        public static final int risk_refund_info_block = 0x7f0a1acd;
        public static final int risk_time_info_block = 0x7f0a1ace;
        public static final int riv_dm_img = 0x7f0a1acf;
        public static final int rl_block_total_amount = 0x7f0a1ad1;
        public static final int rl_bottom = 0x7f0a1ad2;
        public static final int rl_close = 0x7f0a1ad4;
        public static final int rl_closed_deduct = 0x7f0a1ad5;
        public static final int rl_container = 0x7f0a1ad6;
        public static final int rl_cost = 0x7f0a1ad7;
        public static final int rl_coupon = 0x7f0a1ad8;
        public static final int rl_coupons = 0x7f0a1ad9;
        public static final int rl_discount_price = 0x7f0a1ada;
        public static final int rl_discount_price2 = 0x7f0a1adb;
        public static final int rl_film_media_wanted = 0x7f0a1ae2;
        public static final int rl_finish = 0x7f0a1ae3;
        public static final int rl_goto_detail = 0x7f0a1ae4;
        public static final int rl_have_problem = 0x7f0a1ae7;
        public static final int rl_left_item = 0x7f0a1aea;
        public static final int rl_lottery_result = 0x7f0a1aed;
        public static final int rl_luck_top = 0x7f0a1aee;
        public static final int rl_nav_bar = 0x7f0a1af0;
        public static final int rl_panel_top = 0x7f0a1af5;
        public static final int rl_parent = 0x7f0a1af6;
        public static final int rl_performance_more_item = 0x7f0a1af8;
        public static final int rl_protocol = 0x7f0a1afa;
        public static final int rl_protocol_dialog_container = 0x7f0a1afb;
        public static final int rl_refund_endorse = 0x7f0a1afc;
        public static final int rl_right_item = 0x7f0a1afe;
        public static final int rl_root = 0x7f0a1aff;
        public static final int rl_shedule_item_time = 0x7f0a1b00;
        public static final int rl_show_more_item = 0x7f0a1b02;
        public static final int rl_tips = 0x7f0a1b06;
        public static final int rl_title = 0x7f0a1b07;
        public static final int rl_titlebar = 0x7f0a1b08;
        public static final int rl_tm_right_profit_layout = 0x7f0a1b09;
        public static final int rl_top_title = 0x7f0a1b0c;
        public static final int rl_top_title2 = 0x7f0a1b0d;
        public static final int rl_vip_exchange = 0x7f0a1b10;
        public static final int rl_vip_item = 0x7f0a1b11;
        public static final int rl_youku_wanted = 0x7f0a1b13;
        public static final int role_name_tv = 0x7f0a1b18;
        public static final int roll_tip_item = 0x7f0a1b19;
        public static final int roll_tip_item_title = 0x7f0a1b1a;
        /**
         * root, root_view and rootview are likewise separate values: 0x7f0a1b1d, 0x7f0a1b25 and
         * 0x7f0a1b26. The same holds for root_container, root_layout and root_rl.
         */
        public static final int root = 0x7f0a1b1d;
        public static final int root_constraint = 0x7f0a1b21;
        public static final int root_container = 0x7f0a1b22;
        public static final int root_layout = 0x7f0a1b23;
        public static final int root_rl = 0x7f0a1b24;
        public static final int root_view = 0x7f0a1b25;
        public static final int rootview = 0x7f0a1b26;
        public static final int round = 0x7f0a1b27;
        public static final int roundRectShape = 0x7f0a1b28;
        public static final int roundShape = 0x7f0a1b29;
        public static final int rounded = 0x7f0a1b2a;
        public static final int rounded_rectangle = 0x7f0a1b2b;
        public static final int row = 0x7f0a1b2c;
        public static final int row1_frame = 0x7f0a1b2d;
        public static final int row2_frame = 0x7f0a1b2e;
        public static final int row3_frame = 0x7f0a1b2f;
        /**
         * Like the poplayer tag ids, this value can serve as a setTag key only because it lies in the
         * 0x7f package range.
         */
        public static final int row_index_key = 0x7f0a1b30;
        public static final int row_reverse = 0x7f0a1b31;
        public static final int rp_camera_switch_iv = 0x7f0a1b32;
        public static final int rp_dialog_close_btn = 0x7f0a1b33;
        public static final int rp_dialog_content = 0x7f0a1b34;
        public static final int rp_dialog_content_text = 0x7f0a1b35;
        public static final int rp_dialog_negative_btn = 0x7f0a1b36;
        public static final int rp_dialog_positive_btn = 0x7f0a1b37;
        public static final int rp_dialog_subtitle_text = 0x7f0a1b38;
        public static final int rp_dialog_title_text = 0x7f0a1b39;
        public static final int rp_loading_close_iv = 0x7f0a1b3a;
        public static final int rp_loading_failed_content = 0x7f0a1b3b;
        public static final int rp_loading_failed_ic = 0x7f0a1b3c;
        public static final int rp_loading_failed_ll = 0x7f0a1b3d;
        public static final int rp_loading_failed_retry = 0x7f0a1b3e;
        public static final int rp_loading_failed_title = 0x7f0a1b3f;
        public static final int rp_loading_iv = 0x7f0a1b40;
        public static final int rp_loading_pb = 0x7f0a1b41;
        public static final int rp_preview_layout = 0x7f0a1b42;
        public static final int rp_remote_loading_hint_1 = 0x7f0a1b43;
        /**
         * This is the highest value in the class. Any new constant placed after it in name order needs
         * a value above 0x7f0a1b44 to keep the values increasing with name order.
         */
        public static final int rp_remote_loading_hint_2 = 0x7f0a1b44;

        /*
         * Each constant names one id resource. Android build tools generate this class from the resource
         * definitions, so every value is reassigned on each resource build and a hand edit does not last.
         * Every field is a static final int with a literal initializer, so javac copies the number into
         * each class that reads it. A class compiled against an older build keeps the older number until
         * it is compiled again.
         */

        /**
         * Every value here has the layout 0xPPTTEEEE: a package byte, a type byte, and a 16-bit entry
         * index. For 0x7f0a1b45 that is package 0x7f, type 0x0a and entry 0x1b45, which is 6981. All
         * constants in this class share the 0x7f0a prefix, so they differ only in the low 16 bits.
         */
        public static final int rp_take_photo_layout=0x7f0a1b45;
        public static final int rtl=0x7f0a1b46;
        public static final int runnable=0x7f0a1b47;
        /**
         * Values are not consecutive. runnable is 0x7f0a1b47, but the next constant here is 0x7f0a1b49.
         * Look each id up by its name, and never reach the next constant by adding 1.
         */
        public static final int rv_brand_venue=0x7f0a1b49;
        public static final int rv_brand_venue_img=0x7f0a1b4a;
        public static final int rv_brand_venue_title=0x7f0a1b4b;
        public static final int rv_city_list=0x7f0a1b4c;
        public static final int rv_coupons=0x7f0a1b4f;
        public static final int rv_fast_filter=0x7f0a1b51;
        public static final int rv_main_container=0x7f0a1b55;
        public static final int rv_pay_option_list=0x7f0a1b58;
        public static final int rv_price=0x7f0a1b5a;
        public static final int rv_touch=0x7f0a1b61;
        public static final int safepay_fp_dialog_cancel=0x7f0a1b63;
        public static final int safepay_fp_dialog_divider=0x7f0a1b64;
        public static final int safepay_fp_dialog_icon=0x7f0a1b65;
        public static final int safepay_fp_dialog_pwd=0x7f0a1b66;
        public static final int safepay_fp_dialog_spliter=0x7f0a1b67;
        public static final int safepay_fp_dialog_tips=0x7f0a1b68;
        public static final int safepay_fpfullview_dialog_cancel=0x7f0a1b69;
        public static final int safepay_fpfullview_dialog_pwd=0x7f0a1b6a;
        public static final int safepay_fpfullview_dialog_tips=0x7f0a1b6b;
        /**
         * Values rise with name order, and names compare by character code. Capitals sort before '_',
         * and '_' sorts before lowercase letters. So saleGoodsTip (0x7f0a1b6c) comes before
         * sale_activity_view (0x7f0a1b6d).
         */
        public static final int saleGoodsTip=0x7f0a1b6c;
        public static final int sale_activity_view=0x7f0a1b6d;
        public static final int sale_bottom_confirm=0x7f0a1b6e;
        public static final int sale_bottom_confirm_btn=0x7f0a1b6f;
        public static final int sale_bottom_name=0x7f0a1b70;
        public static final int sale_bottom_price=0x7f0a1b71;
        public static final int sale_bottom_upper=0x7f0a1b74;
        public static final int sale_bottom_value=0x7f0a1b75;
        public static final int sale_count=0x7f0a1b76;
        public static final int sale_select_switch=0x7f0a1b90;
        public static final int sales_corner_tag_lab=0x7f0a1b94;
        public static final int sales_header_title=0x7f0a1b95;
        public static final int sales_header_title_goods_coupon_des=0x7f0a1b96;
        public static final int sales_order_expire_time=0x7f0a1b97;
        public static final int sales_order_valid_date=0x7f0a1b98;
        public static final int salse_tag=0x7f0a1b9c;
        public static final int sando_container=0x7f0a1b9d;
        public static final int sans=0x7f0a1b9e;
        public static final int save_local_storage=0x7f0a1ba1;
        public static final int save_non_transition_alpha=0x7f0a1ba2;
        public static final int save_overlay_view=0x7f0a1ba4;
        public static final int sawtooth=0x7f0a1ba5;
        public static final int scale=0x7f0a1ba6;
        public static final int scaleToFit=0x7f0a1ba7;
        public static final int scallop=0x7f0a1ba8;
        public static final int scenic=0x7f0a1bae;
        public static final int schedule_activity_tag=0x7f0a1bb0;
        public static final int schedule_activity_view=0x7f0a1bb1;
        public static final int schedule_and_food_tab=0x7f0a1bb2;
        public static final int schedule_buyone_getone_tag=0x7f0a1bb3;
        public static final int schedule_card_desc=0x7f0a1bb4;
        public static final int schedule_card_img=0x7f0a1bb5;
        public static final int schedule_card_profit=0x7f0a1bb6;
        public static final int schedule_card_title=0x7f0a1bb7;
        public static final int schedule_cinema_address=0x7f0a1bb8;
        public static final int schedule_cinema_address_location=0x7f0a1bb9;
        public static final int schedule_cinema_address_location_icon=0x7f0a1bba;
        public static final int schedule_cinema_features=0x7f0a1bbb;
        public static final int schedule_cinema_info=0x7f0a1bbc;
        public static final int schedule_cinema_info_container=0x7f0a1bbd;
        public static final int schedule_cinema_phone=0x7f0a1bbe;
        public static final int schedule_cinema_phone_icon=0x7f0a1bbf;
        public static final int schedule_coupon_bg=0x7f0a1bc0;
        public static final int schedule_coupon_cinemaname=0x7f0a1bc1;
        public static final int schedule_coupon_click=0x7f0a1bc2;
        public static final int schedule_coupon_coupontitle=0x7f0a1bc3;
        public static final int schedule_coupon_desc=0x7f0a1bc4;
        public static final int schedule_coupon_outdate=0x7f0a1bc5;
        public static final int schedule_coupon_price=0x7f0a1bc6;
        public static final int schedule_coupon_yuan=0x7f0a1bc7;
        public static final int schedule_equity_card=0x7f0a1bc8;
        public static final int schedule_err_desc=0x7f0a1bc9;
        public static final int schedule_film_festival=0x7f0a1bca;
        public static final int schedule_film_poster=0x7f0a1bcb;
        public static final int schedule_group_buy_container=0x7f0a1bcc;
        public static final int schedule_member_banner_info=0x7f0a1bcd;
        public static final int schedule_member_banner_item=0x7f0a1bce;
        public static final int schedule_member_card_action=0x7f0a1bcf;
        public static final int schedule_member_card_desc=0x7f0a1bd0;
        public static final int schedule_member_card_price=0x7f0a1bd1;
        public static final int schedule_member_card_price_suffix=0x7f0a1bd2;
        public static final int schedule_memcard_space=0x7f0a1bd3;
        public static final int schedule_promotion_des=0x7f0a1bd4;
        public static final int schedule_promotion_tag=0x7f0a1bd5;
        public static final int schedule_promotion_title=0x7f0a1bd6;
        public static final int schedule_red_packet_tag=0x7f0a1bd7;
        public static final int schedule_sale_title=0x7f0a1bd8;
        public static final int schedule_sale_title_goods_coupon_des=0x7f0a1bd9;
        public static final int schedule_show_info=0x7f0a1bda;
        public static final int schedule_star_tag=0x7f0a1bdb;
        public static final int schedule_tag=0x7f0a1bdc;
        public static final int schedule_tag_container=0x7f0a1bdd;
        public static final int schedule_ticket_tags_container=0x7f0a1bde;
        public static final int schedule_upper=0x7f0a1bdf;
        public static final int schedule_vip_discount=0x7f0a1be0;
        /**
         * scoll_content (0x7f0a1be2) and scroll_content (0x7f0a1c2f) are two separate ids. A view
         * carrying one is not found by a lookup of the other.
         */
        public static final int scoll_content=0x7f0a1be2;
        public static final int score=0x7f0a1be3;
        public static final int scoreStar_view=0x7f0a1be4;
        public static final int score_cate=0x7f0a1be9;
        public static final int score_favor_right_hint=0x7f0a1beb;
        public static final int score_icon=0x7f0a1bec;
        public static final int score_info_view=0x7f0a1bed;
        public static final int score_lay=0x7f0a1bef;
        public static final int score_star=0x7f0a1bf0;
        public static final int score_text=0x7f0a1bf1;
        public static final int score_text_suffix=0x7f0a1bf2;
        public static final int score_text_title=0x7f0a1bf3;
        public static final int score_zone=0x7f0a1bf5;
        public static final int scratch_view=0x7f0a1bf6;
        public static final int screen=0x7f0a1bf7;
        public static final int script_coupon_coupon_name=0x7f0a1c06;
        public static final int script_coupon_desc=0x7f0a1c07;
        public static final int script_coupon_limit_desc=0x7f0a1c08;
        public static final int script_coupon_limit_title=0x7f0a1c09;
        public static final int script_coupon_name=0x7f0a1c0a;
        public static final int script_coupon_poster=0x7f0a1c0b;
        public static final int script_coupon_price=0x7f0a1c0c;
        public static final int script_coupon_price_icon=0x7f0a1c0d;
        public static final int script_coupon_sell_num=0x7f0a1c0e;
        public static final int script_coupon_service_clickll=0x7f0a1c0f;
        public static final int script_coupon_service_layout=0x7f0a1c10;
        public static final int script_coupon_service_more=0x7f0a1c11;
        public static final int script_coupon_service_title=0x7f0a1c12;
        public static final int script_coupon_store_icon=0x7f0a1c13;
        public static final int script_coupon_store_name=0x7f0a1c14;
        public static final int script_desc=0x7f0a1c15;
        public static final int script_detail_top_follow_layout=0x7f0a1c16;
        public static final int script_detail_top_place_h=0x7f0a1c17;
        public static final int script_detail_top_play_icon=0x7f0a1c18;
        public static final int script_detail_top_play_layout=0x7f0a1c19;
        public static final int script_detail_top_play_tv=0x7f0a1c1a;
        public static final int script_detail_top_wanna_2_see_icon=0x7f0a1c1b;
        public static final int script_detail_top_wanna_2_see_text=0x7f0a1c1c;
        public static final int script_img=0x7f0a1c1d;
        public static final int script_info_header_img=0x7f0a1c1e;
        public static final int script_info_header_limit_tag=0x7f0a1c1f;
        public static final int script_info_header_name=0x7f0a1c20;
        public static final int script_name=0x7f0a1c21;
        public static final int script_poster=0x7f0a1c22;
        public static final int script_price_tag=0x7f0a1c23;
        public static final int script_score=0x7f0a1c24;
        public static final int script_shop_score=0x7f0a1c25;
        public static final int script_tag=0x7f0a1c26;
        public static final int scriptkill_top_gaussimg=0x7f0a1c27;
        public static final int scriptkill_top_gaussimg_cover=0x7f0a1c28;
        public static final int scroll=0x7f0a1c29;
        public static final int scrollIndicatorDown=0x7f0a1c2a;
        public static final int scrollIndicatorUp=0x7f0a1c2b;
        /**
         * scrollView (0x7f0a1c2c) and scroll_view (0x7f0a1c32) are distinct ids. Layout files and code
         * must use the same spelling.
         */
        public static final int scrollView=0x7f0a1c2c;
        public static final int scroll_content=0x7f0a1c2f;
        public static final int scroll_root=0x7f0a1c30;
        public static final int scroll_simple_date=0x7f0a1c31;
        public static final int scroll_view=0x7f0a1c32;
        public static final int scroll_view_root=0x7f0a1c33;
        public static final int scrollable=0x7f0a1c34;
        public static final int scv_ticket_info=0x7f0a1c38;
        public static final int sdv_sale_item_image=0x7f0a1c40;
        public static final int search=0x7f0a1c41;
        public static final int search_ai_btn_lottie=0x7f0a1c42;
        public static final int search_ai_entry=0x7f0a1c43;
        public static final int search_badge=0x7f0a1c44;
        public static final int search_bar=0x7f0a1c45;
        public static final int search_btn=0x7f0a1c47;
        public static final int search_button=0x7f0a1c48;
        public static final int search_close_btn=0x7f0a1c49;
        public static final int search_container=0x7f0a1c4a;
        public static final int search_content=0x7f0a1c4b;
        public static final int search_edit_frame=0x7f0a1c4c;
        public static final int search_egg_list=0x7f0a1c4d;
        public static final int search_go_btn=0x7f0a1c4e;
        public static final int search_history=0x7f0a1c4f;
        public static final int search_history_container=0x7f0a1c50;
        public static final int search_hot_list_recycler_view=0x7f0a1c51;
        public static final int search_hot_list_root_view=0x7f0a1c52;
        public static final int search_information_item_layout=0x7f0a1c53;
        public static final int search_list_view=0x7f0a1c54;
        public static final int search_list_view_flipper=0x7f0a1c55;
        public static final int search_list_view_icon=0x7f0a1c56;
        public static final int search_mag_icon=0x7f0a1c57;
        public static final int search_plate=0x7f0a1c59;
        public static final int search_result_dispatch_tab_lottie=0x7f0a1c5a;
        public static final int search_result_dispatch_tab_pic=0x7f0a1c5b;
        public static final int search_result_favorite=0x7f0a1c5c;
        /**
         * The capital in _Ll puts this entry (0x7f0a1c5d) before search_result_favorite_fl (0x7f0a1c5e),
         * because 'L' sorts before 'f' by character code.
         */
        public static final int search_result_favorite_Ll=0x7f0a1c5d;
        public static final int search_result_favorite_fl=0x7f0a1c5e;
        public static final int search_result_favorite_fl_pioneer=0x7f0a1c5f;
        public static final int search_result_favorite_pioneer=0x7f0a1c60;
        public static final int search_result_film_banner_card_play_btn=0x7f0a1c61;
        public static final int search_result_film_banner_card_play_btn_pioneer=0x7f0a1c62;
        public static final int search_result_film_banner_card_poster=0x7f0a1c63;
        public static final int search_result_film_card_banner=0x7f0a1c64;
        public static final int search_result_film_card_buy_btn=0x7f0a1c65;
        public static final int search_result_film_card_name=0x7f0a1c6a;
        public static final int search_result_film_card_no_banner=0x7f0a1c6b;
        public static final int search_result_film_card_normal_header=0x7f0a1c6c;
        public static final int search_result_film_card_notice=0x7f0a1c6d;
        public static final int search_result_film_card_notice_content=0x7f0a1c6e;
        public static final int search_result_film_card_notice_divider=0x7f0a1c6f;
        public static final int search_result_film_card_notice_title=0x7f0a1c70;
        public static final int search_result_film_card_other_info=0x7f0a1c71;
        public static final int search_result_film_card_poster=0x7f0a1c75;
        public static final int search_result_film_card_score_favor=0x7f0a1c76;
        public static final int search_result_film_card_score_favor_left=0x7f0a1c77;
        public static final int search_result_film_card_score_favor_right=0x7f0a1c78;
        public static final int search_result_tab_layout=0x7f0a1c79;
        public static final int search_src_text=0x7f0a1c7a;
        public static final int search_title_close=0x7f0a1c7b;
        public static final int search_title_container=0x7f0a1c7c;
        public static final int search_title_content=0x7f0a1c7d;
        public static final int search_title_layout=0x7f0a1c7e;
        public static final int search_v2_container=0x7f0a1c7f;
        public static final int search_v2_egg_layout=0x7f0a1c80;
        public static final int search_v2_history_clear=0x7f0a1c81;
        public static final int search_v2_history_layout=0x7f0a1c82;
        public static final int search_v2_history_layout_container=0x7f0a1c83;
        public static final int search_v2_history_word_title=0x7f0a1c84;
        public static final int search_v2_history_word_title_bg=0x7f0a1c85;
        public static final int search_v2_history_word_ui=0x7f0a1c86;
        public static final int search_v2_hot_word_ui=0x7f0a1c87;
        public static final int search_v2_iconList=0x7f0a1c88;
        public static final int search_v2_rank_number=0x7f0a1c89;
        public static final int search_v2_rank_tag_local=0x7f0a1c8a;
        public static final int search_v2_rank_text=0x7f0a1c8b;
        public static final int search_v2_rank_word_ui=0x7f0a1c8c;
        public static final int search_v2_search_history_layout=0x7f0a1c8d;
        public static final int search_v2_search_result=0x7f0a1c8e;
        public static final int search_v2_suggest_recycler=0x7f0a1c8f;
        public static final int search_v2_top_bg=0x7f0a1c90;
        public static final int search_v2_word_suggest_layout=0x7f0a1c91;
        public static final int search_v2_word_tab_ui=0x7f0a1c92;
        public static final int search_view=0x7f0a1c93;
        public static final int search_view_container=0x7f0a1c94;
        public static final int search_view_hint=0x7f0a1c95;
        public static final int search_view_icon=0x7f0a1c96;
        public static final int search_view_img=0x7f0a1c97;
        public static final int search_view_txt=0x7f0a1c98;
        public static final int search_voice_btn=0x7f0a1c99;
        public static final int seat=0x7f0a1c9a;
        public static final int seat_bottom_panel=0x7f0a1c9b;
        public static final int seat_container=0x7f0a1c9c;
        public static final int seat_effect_layer=0x7f0a1c9d;
        public static final int seat_group=0x7f0a1c9e;
        public static final int seat_name=0x7f0a1ca0;
        public static final int seat_number=0x7f0a1ca1;
        public static final int seat_number_layout=0x7f0a1ca3;
        public static final int seat_overlay_bottom=0x7f0a1ca4;
        public static final int seat_price=0x7f0a1ca5;
        public static final int seat_price_icon=0x7f0a1ca6;
        public static final int seat_warn_tv=0x7f0a1ca7;
        public static final int seattable=0x7f0a1ca8;
        public static final int second_line=0x7f0a1cb0;
        public static final int second_line_layout=0x7f0a1cb1;
        public static final int second_line_view=0x7f0a1cb2;
        public static final int see_more_default=0x7f0a1cb6;
        /**
         * seek_bar (0x7f0a1cb8) and seekbar (0x7f0a1cb9) are different ids, even though the two names
         * differ only by the underscore.
         */
        public static final int seek_bar=0x7f0a1cb8;
        public static final int seekbar=0x7f0a1cb9;
        public static final int select_add=0x7f0a1cbf;
        public static final int select_amount=0x7f0a1cc0;
        public static final int select_artist_list_item=0x7f0a1cc1;
        public static final int select_bottom=0x7f0a1cc2;
        public static final int select_city_hot_list_item=0x7f0a1cc3;
        public static final int select_city_list_item=0x7f0a1cc4;
        public static final int select_city_list_item_divider=0x7f0a1cc5;
        public static final int select_city_list_item_divider_bottom=0x7f0a1cc6;
        public static final int select_dialog_listview=0x7f0a1cc7;
        public static final int select_float_list_item=0x7f0a1cc9;
        public static final int select_hint_first=0x7f0a1cca;
        public static final int select_hint_second=0x7f0a1ccb;
        public static final int select_minus=0x7f0a1ccc;
        public static final int select_privileged_audience_btn=0x7f0a1ccd;
        public static final int select_seat_area_tip_message=0x7f0a1cce;
        public static final int select_seat_info_deliver=0x7f0a1ccf;
        public static final int select_zone=0x7f0a1cd0;
        public static final int selected=0x7f0a1cd1;
        public static final int selection_type=0x7f0a1cd2;
        public static final int selector_item_check=0x7f0a1cd3;
        public static final int senior_tv_stock=0x7f0a1cd7;
        public static final int senior_tv_stock_top=0x7f0a1cd8;
        public static final int senior_vip_tag_v2=0x7f0a1cd9;
        public static final int seperate_line=0x7f0a1cda;
        public static final int serif=0x7f0a1cdd;
        public static final int server_result=0x7f0a1cde;
        public static final int server_status=0x7f0a1cdf;
        public static final int server_text=0x7f0a1ce0;
        public static final int service_notice_container=0x7f0a1ce2;
        public static final int service_support=0x7f0a1ce3;
        public static final int service_support_icon=0x7f0a1ce4;
        public static final int session_time=0x7f0a1ce8;
        public static final int session_time_tab=0x7f0a1ce9;
        public static final int sex_desc=0x7f0a1d08;
        public static final int sex_icon=0x7f0a1d09;
        public static final int sex_line=0x7f0a1d0a;
        public static final int shadow_left_danmaku=0x7f0a1d13;
        public static final int shadow_right_danmaku=0x7f0a1d14;
        public static final int shape_bacground=0x7f0a1d15;
        public static final int share=0x7f0a1d16;
        public static final int share_btn=0x7f0a1d18;
        public static final int share_btn_v2=0x7f0a1d19;
        public static final int share_channel_container=0x7f0a1d1a;
        public static final int share_channel_icon=0x7f0a1d1b;
        public static final int share_channel_name=0x7f0a1d1c;
        public static final int share_container_divider=0x7f0a1d36;
        /**
         * share_item0 through share_item3 each have _img, _subtitle and _title entries. The group roots
         * are four apart here (0x7f0a1d39, 0x7f0a1d3d, 0x7f0a1d41, 0x7f0a1d45) only because each group
         * currently has exactly four names. Adding one name to a group shifts every later root. Any code
         * that maps an index to a group has to list the constants by name.
         */
        public static final int share_item0=0x7f0a1d39;
        public static final int share_item0_img=0x7f0a1d3a;
        public static final int share_item0_subtitle=0x7f0a1d3b;
        public static final int share_item0_title=0x7f0a1d3c;
        public static final int share_item1=0x7f0a1d3d;
        public static final int share_item1_img=0x7f0a1d3e;
        public static final int share_item1_subtitle=0x7f0a1d3f;
        public static final int share_item1_title=0x7f0a1d40;
        public static final int share_item2=0x7f0a1d41;
        public static final int share_item2_img=0x7f0a1d42;
        public static final int share_item2_subtitle=0x7f0a1d43;
        public static final int share_item2_title=0x7f0a1d44;
        public static final int share_item3=0x7f0a1d45;
        public static final int share_item3_img=0x7f0a1d46;
        public static final int share_item3_subtitle=0x7f0a1d47;
        public static final int share_item3_title=0x7f0a1d48;
        public static final int share_item_bg=0x7f0a1d49;
        public static final int share_item_iconfont=0x7f0a1d4a;
        public static final int share_item_image=0x7f0a1d4b;
        public static final int share_item_text=0x7f0a1d4c;
        public static final int share_layout=0x7f0a1d4d;
        public static final int share_menu_title=0x7f0a1d53;
        public static final int share_page_user_grade_layout=0x7f0a1d56;
        public static final int share_root=0x7f0a1d57;
        public static final int sharedValueSet=0x7f0a1d63;
        public static final int sharedValueUnset=0x7f0a1d64;
        public static final int sheet_container=0x7f0a1d65;
        public static final int sheet_content=0x7f0a1d66;
        public static final int sheet_title=0x7f0a1d67;
        public static final int shimmer=0x7f0a1d68;
        public static final int shop_address=0x7f0a1d69;
        public static final int shop_img=0x7f0a1d6a;
        public static final int shop_name=0x7f0a1d6b;
        public static final int shortcut=0x7f0a1d6c;
        public static final int showCustom=0x7f0a1d6d;
        public static final int showHome=0x7f0a1d6e;
        public static final int showTitle=0x7f0a1d6f;
        public static final int showWhenTouch=0x7f0a1d70;
        public static final int show_bogo=0x7f0a1d71;
        public static final int show_city=0x7f0a1d72;
        public static final int show_count_icon=0x7f0a1d73;
        public static final int show_icon=0x7f0a1d78;
        public static final int show_location=0x7f0a1d79;
        public static final int show_name=0x7f0a1d7a;
        public static final int show_poster=0x7f0a1d7b;
        public static final int show_poster_mask=0x7f0a1d7c;
        public static final int show_time=0x7f0a1d7d;
        public static final int show_tip=0x7f0a1d7f;
        public static final int show_tomorrow=0x7f0a1d80;
        public static final int signal_result=0x7f0a1d82;
        public static final int signal_status=0x7f0a1d83;
        public static final int signal_text=0x7f0a1d84;
        public static final int simplePwdLayout=0x7f0a1d85;
        public static final int simplified_business_container=0x7f0a1d87;
        public static final int simplified_business_root_view=0x7f0a1d88;
        public static final int simplified_business_top_view=0x7f0a1d8d;
        public static final int sin=0x7f0a1d8e;
        public static final int single=0x7f0a1d8f;
        /**
         * Names compare as text, not as numbers. size_100x100 (0x7f0a1d92) sorts before size_30x30
         * (0x7f0a1d93) because '1' precedes '3'. Sorting these ids by value therefore does not sort them
         * by the size in their names.
         */
        public static final int size_100x100=0x7f0a1d92;
        public static final int size_30x30=0x7f0a1d93;
        public static final int size_40x40=0x7f0a1d94;
        public static final int size_50x50=0x7f0a1d95;
        public static final int size_60x60=0x7f0a1d96;
        public static final int size_63x63=0x7f0a1d97;
        public static final int size_70x70=0x7f0a1d98;
        public static final int size_80x80=0x7f0a1d99;
        public static final int skipped=0x7f0a1d9b;
        public static final int sku_contanier=0x7f0a1d9c;
        public static final int sku_dollar_tv=0x7f0a1d9d;
        public static final int sku_ellipsis_tv=0x7f0a1d9e;
        public static final int sku_price_tv=0x7f0a1d9f;
        public static final int slide=0x7f0a1da3;
        public static final int slideIndicator=0x7f0a1da4;
        public static final int sliding_image=0x7f0a1da5;
        public static final int sliding_image_bottom_bar=0x7f0a1da6;
        public static final int sliding_image_gradient=0x7f0a1da7;
        public static final int sliding_item=0x7f0a1da8;
        public static final int sliding_item_default=0x7f0a1da9;
        public static final int sliding_tag=0x7f0a1daa;
        public static final int snackbar_action=0x7f0a1db0;
        public static final int snackbar_text=0x7f0a1db1;
        public static final int snap=0x7f0a1db2;
        public static final int snapMargins=0x7f0a1db3;
        public static final int snap_horizontal_list=0x7f0a1db4;
        public static final int sns_share=0x7f0a1db5;
        public static final int software=0x7f0a1db6;
        public static final int solid=0x7f0a1db7;
        public static final int sort_filter_check=0x7f0a1dbd;
        public static final int sort_filter_item=0x7f0a1dbe;
        public static final int sort_type=0x7f0a1dbf;
        public static final int south=0x7f0a1dc0;
        public static final int sp_line2=0x7f0a1dc1;
        public static final int sp_protocol=0x7f0a1dc2;
        public static final int space=0x7f0a1dc3;
        public static final int space_around=0x7f0a1dc4;
        public static final int space_between=0x7f0a1dc5;
        public static final int space_bottom=0x7f0a1dc6;
        public static final int space_evenly=0x7f0a1dc7;
        public static final int space_line=0x7f0a1dc8;
        public static final int spacer=0x7f0a1dc9;
        public static final int spb_interpolator_accelerate=0x7f0a1dca;
        public static final int spb_interpolator_acceleratedecelerate=0x7f0a1dcb;
        public static final int spb_interpolator_decelerate=0x7f0a1dcc;
        public static final int spb_interpolator_linear=0x7f0a1dcd;
        public static final int special_effects_controller_view_tag=0x7f0a1dd3;
        public static final int special_schedule_tag=0x7f0a1dd7;
        public static final int special_schedule_tag_view=0x7f0a1dd8;
        public static final int special_tag_view=0x7f0a1dd9;
        public static final int splice_order_activity_level_subtitle=0x7f0a1dea;
        public static final int splice_order_activity_level_title=0x7f0a1deb;
        public static final int splice_order_launch_one=0x7f0a1dec;
        public static final int splice_order_launch_one_arrow=0x7f0a1ded;
        public static final int splice_order_launch_one_pre=0x7f0a1dee;
        public static final int splice_order_level_btn_container=0x7f0a1def;
        public static final int splice_order_notice_avatar=0x7f0a1df0;
        public static final int splice_order_notice_des=0x7f0a1df1;
        public static final int splice_order_pop_content_container=0x7f0a1df2;
        public static final int splice_order_pop_content_core_state=0x7f0a1df3;
        public static final int spline=0x7f0a1df4;
        public static final int split_action_bar=0x7f0a1df5;
        public static final int spm_block=0x7f0a1df6;
        public static final int spmd=0x7f0a1df7;
        public static final int spread=0x7f0a1df8;
        public static final int spread_inside=0x7f0a1df9;
        public static final int spring=0x7f0a1dfa;
        public static final int spwd_input=0x7f0a1dfb;
        /**
         * spwd_iv_1 through spwd_iv_6 are consecutive today, from 0x7f0a1dfc to 0x7f0a1e01. That follows
         * only from the current set of names and not from any rule. Code that computes spwd_iv_1 + i
         * breaks as soon as a name that sorts between them appears. An explicit list of the six
         * constants keeps working after renumbering.
         */
        public static final int spwd_iv_1=0x7f0a1dfc;
        public static final int spwd_iv_2=0x7f0a1dfd;
        public static final int spwd_iv_3=0x7f0a1dfe;
        public static final int spwd_iv_4=0x7f0a1dff;
        /**
         * This is where the entry index carries. spwd_iv_4 is 0x7f0a1dff and spwd_iv_5 is 0x7f0a1e00, so
         * the low 16 bits roll from 0x1dff to 0x1e00. The 0x7f package byte and the 0x0a type byte stay
         * the same.
         */
        public static final int spwd_iv_5=0x7f0a1e00;
        public static final int spwd_iv_6=0x7f0a1e01;
        /**
         * spwd_rl_n pairs with spwd_iv_n by the digit in the name alone. Right now spwd_rl_1 minus
         * spwd_iv_1 is 0x7f0a1e02 - 0x7f0a1dfc = 6, but that offset changes whenever the set of names
         * changes. Pair the views through the named constants rather than through the offset.
         */
        public static final int spwd_rl_1=0x7f0a1e02;
        public static final int spwd_rl_2=0x7f0a1e03;
        public static final int spwd_rl_3=0x7f0a1e04;
        public static final int spwd_rl_4=0x7f0a1e05;
        public static final int spwd_rl_5=0x7f0a1e06;
        public static final int spwd_rl_6=0x7f0a1e07;
        public static final int square=0x7f0a1e08;
        public static final int src_atop=0x7f0a1e09;
    }

    /**
     * Holds the integer ids of string resources, one public static final int per name. Pass a field to
     * Context.getString or Resources.getString instead of writing the number by hand. Each value must
     * match the packaged resource table. An id that points at another entry resolves to a different
     * string, or throws Resources.NotFoundException when looked up.
     */
    public static final class string {
        /**
         * This field and the next two have no initializer and get their values in the static block
         * below, so they are not compile-time constants. Callers read them at run time. They cannot be
         * used as switch case labels or annotation values.
         */
        public static final int iconf_off_single_close;
        public static final int minute;
        public static final int second;
        /**
         * From here on each initializer is a constant expression, which javac copies into every class
         * that reads the field. Changing a value here therefore has no effect on callers that are
         * already compiled until they are rebuilt too.
         */
        public static final int seat_buy_confirm = 2131889309;
        public static final int seat_can_select = 2131889310;
        public static final int seat_indicator_price_ext = 2131889311;
        public static final int seat_lock_failed = 2131889312;
        public static final int seat_selected = 2131889313;
        public static final int seat_sold = 2131889314;
        public static final int seat_tip_endorse = 2131889315;
        public static final int seat_total_price = 2131889316;
        /**
         * Ids rise in the same order as the names sort. Here seat_total_price is 2131889316, second
         * (assigned in the static block) is 2131889317 and see is 2131889318. Neighbouring names often
         * have gaps between their ids, so never derive an id by adding an offset to another field.
         */
        public static final int see = 2131889318;
        public static final int see_discuss_zone = 2131889320;
        public static final int select_cinema = 2131889321;
        public static final int select_page_tips_num = 2131889322;
        public static final int selected = 2131889323;
        public static final int send_again_left_time = 2131889325;
        public static final int send_discuss_text = 2131889326;
        public static final int send_phone_verify_code = 2131889327;
        public static final int settings_version_title = 2131889335;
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
        public static final int show_id_key = 2131889378;
        public static final int show_remark_title = 2131889379;
        public static final int single_layer = 2131889380;
        public static final int sku_goodregesiter_prompt = 2131889382;
        public static final int small_food_tickets = 2131889383;
        public static final int some_one_join_discuss = 2131889387;
        public static final int soon_guide_film_count = 2131889388;
        public static final int sort_confirm = 2131889390;
        public static final int spb_default_speed = 2131889392;
        public static final int special_price_time = 2131889393;
        public static final int spring_open_card_info_error = 2131889395;
        public static final int srl_component_falsify = 2131889396;
        public static final int srl_content_empty = 2131889397;
        public static final int srl_footer_failed = 2131889398;
        public static final int srl_footer_finish = 2131889399;
        public static final int srl_footer_loading = 2131889400;
        public static final int srl_footer_nothing = 2131889401;
        public static final int srl_footer_pulling = 2131889402;
        public static final int srl_footer_refreshing = 2131889403;
        public static final int srl_footer_release = 2131889404;
        public static final int srl_header_failed = 2131889405;
        public static final int srl_header_finish = 2131889406;
        public static final int srl_header_loading = 2131889407;
        public static final int srl_header_pulling = 2131889408;
        public static final int srl_header_refreshing = 2131889409;
        public static final int srl_header_release = 2131889410;
        public static final int srl_header_secondary = 2131889411;
        public static final int srl_header_update = 2131889412;
        public static final int start_download = 2131889413;
        public static final int statemanager_network_error = 2131889414;
        public static final int statemanager_network_error_404 = 2131889415;
        public static final int statemanager_network_error_404_subtitle = 2131889416;
        public static final int statemanager_refresh = 2131889417;
        public static final int statemanager_unknown_error = 2131889418;
        public static final int status_bar_notification_info_overflow = 2131889419;
        public static final int substitute_download_hint = 2131889431;
        public static final int substitute_download_text = 2131889432;
        public static final int substitute_paycode_title = 2131889433;
        public static final int suitable_film_list_empty = 2131889434;
        public static final int surprise_red_coupon_exchange_left_time = 2131889436;
        public static final int switch_gesture = 2131889441;
        public static final int switch_gesture_hint = 2131889442;
        public static final int switch_schedule = 2131889443;
        public static final int sys_notify_setting_guide_tip_normal = 2131889444;
        public static final int sys_notify_setting_guide_tip_reply = 2131889445;
        public static final int sys_notify_setting_guide_tip_wanted = 2131889446;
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
         * The digits in these names are only part of the name. taobao_app_1012_1_16075 is 2131889499
         * and taobao_app_1012_1_18633 is 2131889500, consecutive ids despite far-apart suffixes, so an
         * id cannot be worked out from a suffix.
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
        public static final int title_suitable_cinema_list = 2131889571;
        public static final int title_suitable_film_list = 2131889572;
        public static final int titlebar_back_text = 2131889573;
        public static final int to_pay_pwd = 2131889574;
        public static final int toast_opening_third_h5 = 2131889575;
        public static final int today_boxoffice_ranking = 2131889576;
        public static final int tpp_appstore_comment = 2131889578;
        public static final int tpp_appstore_feedback = 2131889579;
        public static final int tpp_cancel = 2131889580;
        public static final int tpp_confirm = 2131889582;
        public static final int trailers_number = 2131889601;
        public static final int ttid = 2131889603;
        public static final int txt_scan_hint = 2131889604;
        public static final int txt_ticket_scan_hint = 2131889605;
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
        public static final int youku_gaia_x_name = 2131889810;
        public static final int youku_gaia_x_view_search = 2131889811;
        public static final int youku_gaia_x_view_search_dosearch = 2131889812;
        public static final int youku_gaia_x_view_search_input = 2131889813;
        public static final int youku_timer_text = 2131889814;
        public static final int zface_failed_pwd_tip = 2131889816;
        public static final int zface_no_permission_pwd_tip = 2131889817;

        static {
            // Runs once, when the class is initialized, so these three fields hold their values before
            // any code reads them through this class. The values follow the same name order as the
            // constants above: iconf_off_single_close is 2131887629 and minute is 2131888474.
            iconf_off_single_close = 2131887629;
            minute = 2131888474;
            // This sits between seat_total_price (2131889316) and see (2131889318), matching the
            // sorted order of the names.
            second = 2131889317;
        }

        /**
         * The private constructor, together with the final class, blocks instances and subclasses.
         * Only the static fields are meant to be used.
         */
        private string() {
        }
    }

    /**
     * Holds one int constant per style resource, for any API that takes a style or theme id. Each
     * value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then a
     * 16-bit entry index. Every value here starts with 0x7F13, so the fields differ only in the entry
     * index. For example, 2131951616 is 0x7F130000 (entry 0), and the last field, 2131952815, is
     * 0x7F1304AF (entry 1199).
     */
    public static final class style {
        /**
         * Every field is a compile-time constant, so javac copies the number into each class that
         * reads it. Editing a value here changes nothing in classes already compiled against the old
         * one. Both sides must be rebuilt together with the resource table that assigns these ids.
         * Because the fields are plain ints, the compiler accepts any int where a style id is
         * expected; only the resource table at run time tells a style id from another kind.
         */
        public static final int AccountListItemContainer = 2131951616;
        public static final int ActionSheetDialogAnimation = 2131951617;
        public static final int ActionSheetDialogStyle = 2131951618;
        public static final int ActivityFlag = 2131951619;
        public static final int ActivityNoAnimation = 2131951620;
        public static final int AlertDialog_AppCompat = 2131951621;
        public static final int AlertDialog_AppCompat_Light = 2131951622;
        public static final int AliDialog_Status_Container = 2131951623;
        public static final int AliUserAppThemeBase = 2131951624;
        public static final int AliUserAppThemeLogin = 2131951625;
        public static final int AliUserAppThemeLoginBase = 2131951626;
        public static final int AliUserButtonStyle = 2131951627;
        public static final int AliUserDialogTheme = 2131951628;
        public static final int AliUserEditParentLayoutStyle = 2131951629;
        public static final int AliUserEditTextStyle = 2131951630;
        public static final int AliUserEditTextTheme = 2131951631;
        public static final int AliUserFuncTextAppearance = 2131951632;
        public static final int AliUserLoginTransparentTheme = 2131951633;
        public static final int AliUserMenuAnimation = 2131951634;
        public static final int AliUserMenuTextAppearance = 2131951635;
        public static final int AliUserToolbarMenuTextStyle = 2131951636;
        public static final int AliUserTransparentTheme = 2131951637;
        public static final int Aliuser_Theme_Permission_Transparent = 2131951638;
        public static final int AliuserNewTextApperance = 2131951639;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int AnimBottom = 2131951641;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        /**
         * Fields are sorted by name, but the ids follow a different order, so a field's position in
         * this list says nothing about its value. Animation_FromCommonBusiness holds entry 0x1F
         * (2131951647) yet is declared above Animation_MaterialComponents_BottomSheetDialog, which
         * holds entry 0x1E (2131951646).
         */
        public static final int Animation_FromCommonBusiness = 2131951647;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        public static final int AppBaseTheme = 2131951648;
        public static final int AppTheme = 2131951649;
        public static final int AppTheme_translucent_bricks = 2131951650;
        public static final int AppTheme_translucent_bricks_classic = 2131951651;
        public static final int AppTheme_translucent_bricks_pioneer = 2131951652;
        public static final int AppTheme_translucent_no_anim = 2131951653;
        public static final int AppTheme_translucent_no_animPioneer = 2131951654;
        public static final int ArticleImageStyle = 2131951655;
        public static final int Assist_Style = 2131951656;
        public static final int AwesomeDialogAnimation = 2131951657;
        /**
         * Names are sorted by character code, so a capital letter sorts before an underscore.
         * BaseTbmovieTheme ('T', 0x54) therefore lands ahead of every Base_ field ('_', 0x5F), even
         * though its value, 2131951878 (entry 0x106), is larger than that of every Base_ field except
         * Base_Translucent.
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * The same rule applies inside one family. "TitleBackground" sorts before "Title_" because 'B'
         * (0x42) is below '_' (0x5F), while the ids run the other way: 2131951664 for the Title_ field
         * on the next line and 2131951665 for this one.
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
         * ThemeOverlay fields come before Theme_ fields because 'O' sorts below '_'. Yet their ids,
         * 2131951754 to 2131951765, are all above the Base_Theme_ range of 2131951721 to 2131951753.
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
         * A dot in a resource name becomes an underscore in its field name. The field name alone
         * therefore cannot show which of its underscores were dots in the style's declared name. Two
         * style names that differ only by a dot versus an underscore would map to the same field name.
         */
        public static final int Base_Theme_AppCompat = 2131951721;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131951722;
        public static final int Base_Theme_AppCompat_Dialog = 2131951723;
        /**
         * Ids within a family do not follow field order either. DialogWhenLarge holds 2131951727, one
         * past Dialog_MinWidth (2131951726), which is declared three lines below it. Neighbouring
         * fields cannot be used to compute one another.
         */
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
        public static final int Base_Translucent = 2131951879;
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
        /**
         * The ThemeOverlay field again sorts ahead of the Theme_ fields. Its id, 2131951802, comes
         * right after the four Base_V7_Theme_ values on the next lines, 2131951798 to 2131951801.
         */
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
         * The values are not contiguous. The largest value declared above this line is 2131951879
         * (Base_Translucent), and no field in this class holds 2131951880 or 2131951881. A loop or
         * offset over a numeric range of these ids can therefore reach numbers that name none of the
         * styles here.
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
        public static final int CommonListItemContainerWhiteAlpha95 = 2131951896;
        public static final int CommonListItemContainerWhiteGoodHeader = 2131951897;
        public static final int CommonListItemContainerWhiteOrderHeader = 2131951898;
        public static final int CommonListItemContainerWhiteSaleItem = 2131951899;
        public static final int CommonListItemOrderHeaderContainerWhite = 2131951900;
        public static final int CommonListItemOrderTitle = 2131951901;
        public static final int CommonListItemText = 2131951902;
        public static final int CommonListItemTitle = 2131951903;
        public static final int CommonTabStyle = 2131951904;
        public static final int CommunityPosterCard = 2131951905;
        public static final int CustomCheckBoxTheme = 2131951906;
        public static final int CustomTabText = 2131951907;
        public static final int DMBaseTokenDefault = 2131951908;
        public static final int DMBaseTokenPioneer = 2131951909;
        public static final int DMDialogStyle = 2131951910;
        public static final int DMSemanticsTokenDefault = 2131951911;
        public static final int DMTabThemeDefault = 2131951912;
        public static final int DMTabThemePioneer = 2131951913;
        public static final int DMTextViewStyle = 2131951914;
        public static final int DMThemeSemanticsPioneer = 2131951917;
        public static final int DerivationImageStyle = 2131951918;
        public static final int DialogButton = 2131951920;
        public static final int DialogButtonFullLine = 2131951921;
        public static final int DialogText = 2131951923;
        public static final int DialogTextMiddle = 2131951924;
        public static final int DialogTextTop = 2131951925;
        public static final int DialogTheme = 2131951926;
        public static final int DialogWindowTheme = 2131951927;
        public static final int EmptyTheme = 2131951928;
        public static final int ExpandTextStyle = 2131951929;
        public static final int FaceNoAnimation = 2131951930;
        public static final int FaceNoAnimationTheme = 2131951931;
        public static final int FaceTranslucentNoAnimationTheme = 2131951932;
        public static final int FeedNewCard = 2131951933;
        public static final int FilmDetailAnchorTabStyle = 2131951934;
        public static final int FilmDetailAnchorTabStylePioneer = 2131951935;
        public static final int FilmDetailTabStyle = 2131951936;
        public static final int FilmDetailTabStylePioneer = 2131951937;
        public static final int FilmDetailThemeDefault = 2131951938;
        public static final int FilmDetailThemePioneer = 2131951939;
        public static final int FilmDetail_Block_itemTitle_Black = 2131951940;
        public static final int FilmDetail_Block_itemTitle_Black_New = 2131951941;
        public static final int FilmImageSize = 2131951942;
        public static final int FilmList_Director = 2131951943;
        public static final int FilmList_Director_72 = 2131951944;
        public static final int FilmList_Highlight = 2131951945;
        public static final int FilmList_Name = 2131951946;
        public static final int FilmList_playDate = 2131951947;
        public static final int FilmRemark = 2131951948;
        public static final int FilmRemarkBricksNumber = 2131951949;
        public static final int FilmRemarkNumber = 2131951950;
        public static final int FilmRemarkNumberPioneer = 2131951951;
        public static final int FilmRemarkTitle = 2131951952;
        public static final int FilmWantTitle = 2131951953;
        public static final int FloatingDialogTheme = 2131951954;
        public static final int FloatingDialogWindowTheme = 2131951955;
        public static final int BraletroAppTheme = 2131951956;
        public static final int GrabButton = 2131951957;
        public static final int HeaderIconStyle = 2131951958;
        public static final int HomeFeedTabStyle = 2131951959;
        public static final int HomeTabStyle = 2131951960;
        public static final int Homepage_TextView_Base_Timer_Text = 2131951961;
        public static final int ImageStyle = 2131951962;
        public static final int ImageTagsLayoutStyle = 2131951963;
        public static final int Item_SubTitle = 2131951964;
        public static final int Item_SubTitle2 = 2131951965;
        public static final int Item_TextLineTitle = 2131951966;
        public static final int Item_Title = 2131951967;
        public static final int ListItemBorder = 2131951968;
        public static final int ListItemBorderMarginTop = 2131951969;
        public static final int ListItemBorderWithMargin = 2131951970;
        public static final int ListItemBorderWithMarginDp = 2131951971;
        public static final int ListItemContainer = 2131951972;
        public static final int ListItemLeftIcon = 2131951973;
        public static final int ListItemRightBadge = 2131951974;
        public static final int ListItemRightIcon = 2131951975;
        public static final int ListItemText = 2131951976;
        public static final int ListItemTextNoMargin = 2131951977;
        public static final int ListItemTextValue = 2131951978;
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
        public static final int MiniAppPayTheme = 2131951991;
        public static final int MovieTabLayoutTextAppearance = 2131951992;
        public static final int MspAppBaseTheme = 2131951993;
        public static final int MspAppPayTheme = 2131951994;
        public static final int MspAppTheme = 2131951995;
        public static final int MspAppThemeNoAni = 2131951996;
        public static final int MspTransparent = 2131951997;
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
        public static final int NameDialogTheme = 2131952009;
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
        public static final int ProductDetail_1280 = 2131952034;
        public static final int ProductDetail_1299 = 2131952035;
        public static final int ProductDetail_1333 = 2131952036;
        public static final int ProductDetail_1380 = 2131952037;
        public static final int ProductDetail_1399 = 2131952038;
        public static final int ProductDetail_13blue = 2131952039;
        public static final int ProductDetail_1632 = 2131952040;
        public static final int ProductDetail_1633 = 2131952041;
        public static final int ProductDetail_1699 = 2131952042;
        public static final int ProductDetail_1833 = 2131952043;
        public static final int ProductDetail_2033 = 2131952044;
        public static final int ProductDetail_desc = 2131952045;
        public static final int ProductDetail_subhead = 2131952046;
        public static final int ProductDetail_summary = 2131952047;
        public static final int ProfileListHeaderItemContainer = 2131952048;
        public static final int ProfileListItemContainer = 2131952049;
        public static final int ProfileListItemRightIcon = 2131952050;
        public static final int ProfileListItemText = 2131952051;
        public static final int ProgressBarStyle = 2131952053;
        public static final int ProgressDialog = 2131952054;
        public static final int Project_Tabs_Style2 = 2131952056;
        public static final int PurchasedFilmImageSize = 2131952057;
        public static final int PureTabStyle = 2131952058;
        public static final int PureTabText = 2131952059;
        public static final int RP_Dialog = 2131952060;
        public static final int RP_FullScreenTheme = 2131952061;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952062;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952063;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952064;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952065;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952066;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952067;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952068;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952069;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952070;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952076;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952071;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952072;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952073;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952074;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952075;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952077;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952078;
        public static final int SaleListItemText = 2131952079;
        public static final int ScenicDetailTabStyle = 2131952080;
        public static final int Schedule_Err_desc = 2131952081;
        public static final int ScoreRatinbar = 2131952082;
        public static final int ScoreRatinbarBig = 2131952083;
        public static final int ScoreRatinbarMini = 2131952084;
        public static final int ScoreRatinbarSmall = 2131952085;
        public static final int ScoreRatinbarTest = 2131952086;
        public static final int SeatTabLayoutTextAppearance = 2131952087;
        public static final int SettingDialog = 2131952088;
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
        public static final int ShapeAppearance_MaterialComponents = 2131952089;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952090;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952091;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952092;
        public static final int ShapeAppearance_MaterialComponents_Test = 2131952093;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952094;
        public static final int ShareDeleteDialog = 2131952110;
        public static final int ShareTransparentTheme = 2131952111;
        public static final int ShowPriceTitle = 2131952112;
        public static final int SingleActivityStyle = 2131952113;
        public static final int SmoothProgressBar = 2131952114;
        public static final int StickyHeaderTabStyle = 2131952115;
        public static final int StickyHeaderTabText = 2131952116;
        public static final int TMDialogStyle = 2131952118;
        public static final int TabLayoutTextSizeStyle = 2131952119;
        public static final int GalveMexH5Animation_Activity = 2131952120;
        public static final int TbMovieAnimation = 2131952121;
        public static final int TbMovieAnimation_BottomPop = 2131952122;
        public static final int TbMovieAnimation_Default = 2131952123;
        public static final int TbmovieStateHintStyle = 2131952124;
        public static final int TbmovieStateImageStyle = 2131952125;
        public static final int TbmovieStateSubHintStyle = 2131952126;
        public static final int TbmovieTheme = 2131952127;
        public static final int TbmovieTheme_BottomPop = 2131952128;
        public static final int TbmovieTheme_Home_NoActionbar = 2131952130;
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
        public static final int TbmovieTheme_NoActionbar_TranslucentFullScreen = 2131952134;
        public static final int TbmovieTheme_NoActionbar_Translucent_ActionViewWaker = 2131952133;
        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 2131952135;
        public static final int TbmovieTheme_Overlay = 2131952136;
        public static final int TbmovieTheme_Overlay_Translucent = 2131952137;
        public static final int TbmovieTheme_TipDialog = 2131952138;
        public static final int TbmovieTheme_Toolbar = 2131952139;
        public static final int TbmovieTheme_Toolbar_BottomPop = 2131952140;
        public static final int TbmovieTheme_Toolbar_Translucent = 2131952141;
        public static final int TbmovieTheme_Translucent = 2131952142;
        public static final int Tbmovie_Button_Style = 2131952143;
        public static final int TestStyleWithLineHeight = 2131952149;
        public static final int TestStyleWithLineHeightAppearance = 2131952150;
        public static final int TestStyleWithThemeLineHeightAttribute = 2131952151;
        public static final int TestStyleWithoutLineHeight = 2131952152;
        public static final int TestThemeWithLineHeight = 2131952153;
        public static final int TestThemeWithLineHeightDisabled = 2131952154;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952144;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131952145;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131952146;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952147;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952148;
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
        public static final int TextLarge = 2131952244;
        public static final int TextMedium = 2131952245;
        public static final int TextSmall = 2131952246;
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
        public static final int ThemeNoAnimation = 2131952328;
        /**
         * This field holds 2131952377, far above the ThemeOverlay_ fields that follow it (2131952329
         * to 2131952376), because the capital 'C' sorts it ahead of them by name only. Look styles up
         * by name, not by nearby numbers.
         */
        public static final int ThemeOverlayColorAccentRed = 2131952377;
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
         * This field holds 2131952378, the value right after ThemeOverlayColorAccentRed. It is nowhere
         * near the Theme_ fields declared around it, which span 2131952247 to 2131952325.
         */
        public static final int Theme_NoActionbar_FullScreen = 2131952378;
        public static final int Theme_NoActionbar_TranslucentFullScreen = 2131952324;
        public static final int Theme_SmoothProgressBarDefaults = 2131952325;
        public static final int TicketItemSubTextGrayStyle = 2131952379;
        public static final int TicketItemSubTextStyle = 2131952380;
        public static final int TicketItemTitleGrayStyle = 2131952381;
        public static final int TicketItemTitleStyle = 2131952382;
        public static final int TitleButton = 2131952383;
        public static final int ToolbarStyle = 2131952384;
        public static final int TranslucentBase = 2131952385;
        public static final int TranslucentPicturesBizBase = 2131952386;
        public static final int TranslucentPicturesBizBasePioneer = 2131952387;
        public static final int VIActivityNoAnimation = 2131952388;
        public static final int VIAppBaseTheme = 2131952389;
        public static final int VIAppTheme = 2131952390;
        public static final int VITranslucentBaseTheme = 2131952391;
        public static final int VITransparentDialog = 2131952392;
        public static final int VRTheme = 2131952393;
        public static final int VenueThemeNormal = 2131952394;
        public static final int VenueThemePioneer = 2131952395;
        public static final int ViProgressDialog = 2131952396;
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
        public static final int Widget_MaterialComponents_ChipGroup = 2131952522;
        public static final int Widget_MaterialComponents_Chip_Action = 2131952518;
        public static final int Widget_MaterialComponents_Chip_Choice = 2131952519;
        public static final int Widget_MaterialComponents_Chip_Entry = 2131952520;
        public static final int Widget_MaterialComponents_Chip_Filter = 2131952521;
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
         * Lower-case names follow every upper-case name because 'a' (0x61) sorts above 'Z' and '_'.
         * From here to the end, the values rise on every line, from 2131952605 to 2131952815, but with
         * gaps: no field holds 2131952661, 2131952670, 2131952693 or 2131952716, among others.
         * Ordering by line is therefore reliable in this tail, but counting lines is not.
         */
        public static final int alert_dialog_bottom_theme = 2131952605;
        public static final int alert_dialog_theme_translant = 2131952606;
        public static final int aliuser_text_24 = 2131952607;
        public static final int aliuser_text_32 = 2131952608;
        public static final int aliuser_text_dark_gray_32 = 2131952609;
        public static final int aliuser_text_gray_28 = 2131952610;
        public static final int aliuser_text_gray_32 = 2131952611;
        public static final int aliuser_text_light_gray_24 = 2131952612;
        public static final int aliuser_text_white_28 = 2131952613;
        public static final int aliuser_text_white_32 = 2131952614;
        public static final int aliuser_text_white_42 = 2131952615;
        public static final int aliuser_transparent = 2131952616;
        public static final int alpha_in_out_style = 2131952617;
        public static final int amap_map3d_AppBaseTheme = 2131952618;
        public static final int amap_map3d_AppTheme = 2131952619;
        public static final int battle_agree_label_style = 2131952620;
        public static final int big_round_style = 2131952621;
        public static final int bio_TransparentTheme = 2131952622;
        public static final int blue_author_label_style = 2131952623;
        public static final int blue_label_style = 2131952624;
        public static final int blue_label_style_73 = 2131952625;
        public static final int bottomSheetStyleWrapper = 2131952626;
        public static final int bottom_sheet = 2131952627;
        public static final int bottom_sheet_with_dim = 2131952628;
        public static final int bricks_myDialogTheme = 2131952629;
        public static final int bricks_pop_animation = 2131952630;
        public static final int bricks_translucent_dialog_style = 2131952631;
        public static final int bubble_dialog = 2131952632;
        public static final int button_style_binding = 2131952633;
        public static final int button_style_binding2 = 2131952634;
        public static final int buy_button_style_small = 2131952635;
        public static final int buy_button_style_small_7_3 = 2131952636;
        public static final int buy_button_style_small_7_3_pioneer = 2131952637;
        public static final int buy_button_style_small_7_3_pioneer_v2 = 2131952638;
        public static final int buy_button_style_small_8_2 = 2131952639;
        public static final int buy_button_style_small_auto_width = 2131952640;
        public static final int buy_button_style_small_auto_width_blue_text = 2131952641;
        public static final int buy_button_style_small_auto_width_orange_text = 2131952642;
        public static final int buy_button_style_small_auto_width_pioneer = 2131952643;
        public static final int buy_button_style_small_auto_width_pioneer_v2 = 2131952644;
        public static final int buy_button_style_small_auto_width_red_text = 2131952645;
        public static final int buy_button_style_small_vip_exchange = 2131952646;
        public static final int cinemaList_address_schedules_intro = 2131952647;
        public static final int client_application_bg = 2131952648;
        public static final int collapsedTitleText = 2131952649;
        public static final int combolist_button_style = 2131952650;
        public static final int combolist_hint_style = 2131952651;
        public static final int coupon_limit_text_tag = 2131952652;
        public static final int custom_bottom_sheet = 2131952653;
        public static final int dialog_animation_style = 2131952654;
        public static final int dialog_fullscreen = 2131952655;
        public static final int dialog_with_no_title_style_trans_bg = 2131952656;
        public static final int expandedTitleText = 2131952657;
        public static final int feed_item_label_gray_style = 2131952658;
        public static final int feed_item_label_red_style = 2131952659;
        public static final int feedback_popwindow_in_out_style = 2131952660;
        public static final int film_detail_block_title = 2131952662;
        public static final int film_detail_block_title_new = 2131952663;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int framework_pullrefresh_overview = 2131952665;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        public static final int item_common_bg_style = 2131952674;
        public static final int keyboard_abc_123_text_style = 2131952675;
        public static final int keyboard_abc_OK_text_style = 2131952676;
        public static final int keyboard_abc_key_container_style = 2131952677;
        public static final int keyboard_abc_key_style = 2131952678;
        public static final int keyboard_abc_text_style = 2131952679;
        public static final int keyboard_num_text_style = 2131952680;
        public static final int loading_style = 2131952681;
        public static final int loading_style_transparent = 2131952682;
        public static final int mainButtonStyle = 2131952683;
        public static final int mcard_refresh_button_style_small = 2131952684;
        public static final int mcard_refresh_button_style_small_73 = 2131952685;
        public static final int mini_UITextField = 2131952686;
        public static final int mini_safty_dialog = 2131952687;
        public static final int mini_title_text_style = 2131952688;
        public static final int mo_alert_dialog_subtitle_text = 2131952689;
        public static final int mo_alert_dialog_title_text = 2131952690;
        public static final int movie_toast = 2131952691;
        public static final int myDialogThemeV2 = 2131952692;
        public static final int numberKeyboardStyleV2 = 2131952694;
        public static final int numberKeyboardStyleV2Small = 2131952695;
        public static final int numerKeyboardConfirmButtonStyle = 2131952696;
        public static final int orange_label_style = 2131952697;
        public static final int ordering_item__tv_style = 2131952698;
        public static final int ordering_item_arrow_style = 2131952699;
        public static final int ordering_item_price_prefix_tv_style = 2131952700;
        public static final int ordering_item_price_tv_style = 2131952701;
        public static final int ordering_item_strong_guide_tv_style = 2131952702;
        public static final int ordering_item_subtitle_tv_style = 2131952703;
        public static final int ordering_item_weak_guide_tv_style = 2131952704;
        public static final int ordering_module_title_tv_style = 2131952705;
        public static final int ordering_pop_window_reduce_title_style = 2131952706;
        public static final int oscar_main_button_style = 2131952707;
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
        public static final int product_bottom_big_button_style = 2131952725;
        public static final int product_main_button_style = 2131952726;
        public static final int product_sub_button_style = 2131952727;
        public static final int product_sub_main_button_style = 2131952728;
        public static final int product_sub_round_button_style = 2131952729;
        public static final int product_sub_sub_button_style = 2131952730;
        public static final int red_label_style = 2131952731;
        public static final int red_label_style_common_friend_tag_focused = 2131952732;
        public static final int red_label_style_common_friend_tag_unfocused = 2131952733;
        public static final int refresh_button_style_small = 2131952734;
        public static final int round_dialog = 2131952735;
        public static final int select_seat_bottom = 2131952736;
        public static final int select_seat_loading_style = 2131952737;
        public static final int share_delete_dialog = 2131952738;
        public static final int share_dialog_theme = 2131952739;
        public static final int simple_button_style = 2131952740;
        public static final int slide_in_out_bottom_anim = 2131952741;
        public static final int slide_in_out_bottom_anim_activity = 2131952742;
        public static final int slide_in_out_rignt_anim = 2131952743;
        public static final int small_round_style = 2131952744;
        public static final int small_round_style90 = 2131952745;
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
        public static final int subButtonStyle = 2131952759;
        public static final int sub_main_button_style = 2131952760;
        public static final int galvemex_h5_theme = 2131952761;
        public static final int text_20 = 2131952762;
        public static final int text_22 = 2131952763;
        public static final int text_24 = 2131952764;
        /**
         * The numeric suffixes in these names are part of the names only. The ids are consecutive
         * entries (2131952762 to 2131952766), and nothing about the values depends on the digits in
         * the names.
         */
        public static final int text_26 = 2131952765;
        public static final int text_30 = 2131952766;
        public static final int text_dark_gray_24 = 2131952767;
        public static final int text_light_gray_20 = 2131952768;
        public static final int text_light_gray_22 = 2131952769;
        public static final int text_light_gray_24 = 2131952770;
        public static final int text_light_gray_30 = 2131952771;
        public static final int theme_activity_translucent = 2131952772;
        public static final int theme_activity_translucent_pioneer = 2131952773;
        public static final int ticket_item_bg = 2131952774;
        public static final int ticket_main_button_style = 2131952775;
        public static final int ticket_round_button_style = 2131952776;
        public static final int ticket_sub_button_style = 2131952777;
        public static final int ticket_tip_dialog = 2131952778;
        public static final int ticket_tip_dialog_fullscreen = 2131952779;
        public static final int titlebar_button_style = 2131952781;
        public static final int tpp_bottomSheetStyleWrapper = 2131952782;
        public static final int tpp_custom_bottom_sheet = 2131952783;
        public static final int tpp_main_button_style = 2131952784;
        public static final int tpp_main_button_style_73 = 2131952785;
        public static final int tpp_main_button_style_74 = 2131952786;
        public static final int tpp_sub_button_style = 2131952787;
        public static final int translucent_activity = 2131952788;
        public static final int translucent_activity_pioneer = 2131952790;
        public static final int translucent_dialog_style = 2131952791;
        public static final int transparent_activity = 2131952792;
        public static final int transparent_button_style = 2131952793;
        public static final int transparent_dialog_style = 2131952794;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;
        public static final int user_portrait_label_tv_style = 2131952797;
        public static final int vi_keyboard_abc_123_text_style = 2131952798;
        public static final int vi_keyboard_abc_OK_text_style = 2131952799;
        public static final int vi_keyboard_abc_key_container_style = 2131952800;
        public static final int vi_keyboard_abc_key_style = 2131952801;
        public static final int vi_keyboard_abc_text_style = 2131952802;
        public static final int vi_keyboard_num_text_style = 2131952803;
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
        public static final int watched_white_button_style_small = 2131952815;

        /**
         * The class is final and its only constructor is private and empty. It is never instantiated
         * or extended from outside and serves only as a holder of the constants above. Reading a
         * constant does not need an instance, and because each value is inlined at compile time, it
         * does not even load this class.
         */
        private style() {
        }
    }
    public static final class color {
        public static final int common_text_color46 = 2131100529;
    }
}
