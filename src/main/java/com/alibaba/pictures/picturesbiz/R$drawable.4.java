package com.alibaba.pictures.picturesbiz;

// Drawable resource identifier constants. Those declared here without a value
// are assigned in another section of this class.
public final class R$drawable {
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
}
