package com.taobao.movie.android.video;

/**
 * Holds this package's drawable resource IDs as int constants. The class is final and has no
 * methods or constructor logic, so it is only ever read from. Each value packs three fields as
 * 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. Every ID here has package byte
 * 0x7f and type byte 0x08, so only the low 16 bits tell these drawables apart.
 */
public final class R$drawable {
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
}
