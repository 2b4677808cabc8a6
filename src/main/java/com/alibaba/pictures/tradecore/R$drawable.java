package com.alibaba.pictures.tradecore;

/**
 * Holds the Android resource IDs for drawables, one int per resource name. Each value is an ID to
 * resolve through Resources or Context, not the image itself. Every value shown has the form
 * 0x7f08xxxx: package byte 0x7f, type byte 0x08, and a 16-bit entry index in the low half. All
 * fields with an initializer are static final int constants, so Java copies each value into every
 * class that reads it. If a value changes, those callers keep the old number until they are
 * recompiled. Fields sit in name order, and the IDs shown rise in that same order.
 */
public final class R$drawable {
  /**
   * Worked split: 0x7f08053f is package 0x7f, type 0x08, entry 0x053f, which is 1343 in decimal.
   * The next field is 0x7f080540, so neighbours here differ by one entry.
   */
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
   * The loading frames are ordered by name as text, so loading_10, loading_11 and loading_12 come
   * before loading_2. Their IDs follow that text order, not the frame number. Animation order
   * therefore cannot be taken from ID order or from adding to the bricks_loading_1 ID. Each frame
   * has to be named on its own.
   */
  public static final int bricks_loading_1=0x7f080593;

  public static final int bricks_loading_10=0x7f080594;

  public static final int bricks_loading_11=0x7f080595;

  public static final int bricks_loading_12=0x7f080596;

  public static final int bricks_loading_2=0x7f080597;

  public static final int bricks_loading_3=0x7f080598;

  public static final int bricks_loading_4=0x7f080599;

  public static final int bricks_loading_5=0x7f08059a;

  public static final int bricks_loading_6=0x7f08059b;

  public static final int bricks_loading_7=0x7f08059c;

  public static final int bricks_loading_8=0x7f08059d;

  public static final int bricks_loading_9=0x7f08059e;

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
   * The empty, fill and half ratings, and their type_2 forms, are separate IDs that alternate by
   * name. Code that switches between them has to refer to each field, not step from one ID to the
   * next.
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

  public static final int bricks_round_4_ffcead_bg=0x7f0805c5;

  public static final int bricks_scenic_base_info_bg;

  public static final int bricks_scenic_high_tag_prefix=0x7f0805c7;

  public static final int bricks_scenic_level_1=0x7f0805c8;

  public static final int bricks_scenic_level_2=0x7f0805c9;

  public static final int bricks_scenic_level_3=0x7f0805ca;

  public static final int bricks_scenic_level_4=0x7f0805cb;

  public static final int bricks_scenic_level_5=0x7f0805cc;

  public static final int bricks_scenic_one_item_test_img=0x7f0805cd;

  public static final int bricks_score_text_img=0x7f0805ce;

  /**
   * The white and yellow stars 1 to 3 are separate constants. Only single-digit suffixes appear
   * here, so name order and number order agree for these fields.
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

  public static final int bricks_uikit_default_image_bg_gradient_radius_9=0x7f080632;

  public static final int bricks_uikit_default_image_bg_gradient_round=0x7f080633;

  public static final int bricks_uikit_default_image_bg_gradient_v2=0x7f080634;

  public static final int bricks_uikit_default_image_bg_grey=0x7f080635;

  public static final int bricks_uikit_default_image_bg_grey_noborder=0x7f080636;

  public static final int bricks_uikit_default_image_bg_grey_radius_9=0x7f080637;

  public static final int bricks_uikit_default_image_bg_mask_gradient=0x7f080638;

  public static final int bricks_uikit_default_image_venue_bg_gradient=0x7f080639;

  public static final int bricks_uikit_default_image_venue_for_border=0x7f08063a;

  public static final int bricks_uikit_default_pioneer_image_bg_gradient=0x7f08063b;

  public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8=0x7f08063c;

  public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8_rightangle=0x7f08063d;

  public static final int bricks_uikit_dm_avatar_border=0x7f08063e;

  public static final int bricks_uikit_dm_avatar_inner_border=0x7f08063f;

  public static final int bricks_uikit_dm_avatar_white_border=0x7f080640;

  public static final int bricks_uikit_pull_to_refresh_loading=0x7f080641;

  public static final int bricks_uikit_pull_to_refresh_starting=0x7f080642;

  public static final int bricks_uikit_user_default_icon=0x7f080643;

  public static final int bricks_uikit_user_default_icon_trans_white=0x7f080644;

  public static final int bricks_up_arrow=0x7f080645;

  public static final int bricks_user_v_tag=0x7f080646;

  public static final int bricks_venue_album_end_gradient_bg=0x7f080647;

  public static final int bricks_venue_album_item_error=0x7f080648;

  public static final int bricks_venue_benefit_member_coin=0x7f080649;

  public static final int bricks_venue_coupon_cardbg=0x7f08064a;

  public static final int bricks_venue_folllowed_btn_bg=0x7f08064b;

  public static final int bricks_venue_folllowed_btn_bg_pioneer=0x7f08064c;

  public static final int bricks_venue_icon=0x7f08064d;

  public static final int bricks_venue_legend_play=0x7f08064e;

  public static final int bricks_venue_legend_scan=0x7f08064f;

  public static final int bricks_venue_unfolllowed_btn_bg_pioneer=0x7f080650;

  public static final int bricks_vertical_line=0x7f080651;

  public static final int bricks_vip_promotion_tag_bg=0x7f080652;

  public static final int bricks_vip_promotion_tag_label_bg=0x7f080653;

  public static final int bricks_want_see_background=0x7f080654;

  public static final int bricks_want_see_background_already=0x7f080655;

  public static final int bricks_welfare_bg=0x7f080656;

  public static final int bricks_welfare_title=0x7f080657;

  public static final int bricks_welfare_zaodiao_icon=0x7f080658;

  public static final int bricks_wish_arrow_1=0x7f080659;

  public static final int bricks_wish_arrow_2=0x7f08065a;

  public static final int bricks_wish_bg_city_1=0x7f08065b;

  public static final int bricks_wish_bg_city_2=0x7f08065c;

  public static final int bricks_wish_bg_full_1=0x7f08065d;

  public static final int bricks_wish_bg_full_2=0x7f08065e;

  public static final int bricks_x_close=0x7f08065f;

  /**
   * The entry index jumps from 0x065f to 0x0661 here. IDs are unique but not always consecutive,
   * so no ID should be computed from another by arithmetic.
   */
  public static final int btn_buy_bg_4_dm_horscroll_card_v2=0x7f080661;

  public static final int btn_checkbox_checked_mtrl=0x7f080662;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080663;

  public static final int btn_checkbox_unchecked_mtrl=0x7f080664;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080665;

  public static final int btn_enable_selector1;

  public static final int btn_presale_bg_4_dm_horscroll_card_v2=0x7f08066b;

  public static final int btn_radio_off_mtrl=0x7f08066c;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f08066d;

  public static final int btn_radio_on_mtrl=0x7f08066e;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08066f;

  public static final int btn_sale_plus=0x7f080670;

  public static final int btn_sale_sub=0x7f080671;

  public static final int btn_shadow_bg=0x7f080672;

  public static final int btn_top_right_pop_bg_31=0x7f080673;

  public static final int btn_want_bg_4_dm_horscroll_card_v2=0x7f080674;

  public static final int btn_wantdone_bg_4_dm_horscroll_card_v2=0x7f080675;

  /**
   * Another jump in entry index, from 0x0675 to 0x0677, so this ID is not the previous one plus
   * one.
   */
  public static final int bundle_bg=0x7f080677;

  public static final int business_feed_media_tag=0x7f080678;

  public static final int business_feed_media_tag_no_stroke=0x7f080679;

  /**
   * A second jump, from 0x0679 to 0x067c, before this field. The name is the plain word "button",
   * but it is still a drawable ID of type 0x08 like every other field in this class.
   */
  public static final int button=0x7f08067c;

  public static final int button_bg_gray=0x7f08067d;

  public static final int button_bg_normal=0x7f08067e;

  public static final int button_text_normal=0x7f08067f;

  public static final int buy_now_project_label=0x7f080680;

}
