package com.taobao.movie.flutter;

// Drawable resource identifiers, each a static final int constant.
public final class R$drawable {
  /**
   * Every field here is a static final int set from a literal, so each is a compile-time constant.
   * javac copies the value into every class that reads it, so a changed value reaches those
   * classes only when they are recompiled too. Being constants, they may also serve as case labels
   * in a switch.
   */
  public static final int scan_code_inside=0x7f080e6e;

  /**
   * Values rise strictly in declaration order, and no two fields share one. A switch over several
   * of these IDs therefore compiles; a duplicate value would make two case labels clash and fail
   * the build.
   */
  public static final int scan_ticket_out_side=0x7f080e6f;

  /**
   * All values share the high 16 bits 0x7f08. In the Android resource ID layout the top byte names
   * the package, the next byte the resource type, and the low 16 bits the entry, here 0x0e71.
   */
  public static final int schedule_88vip=0x7f080e71;

  /**
   * The top byte 0x7f leaves the sign bit clear, so every ID here is a positive int; for example
   * 0x7f080e72 is 2131234418. Sign checks or ordering comparisons on these IDs need no unsigned
   * handling.
   */
  public static final int schedule_activity_banner_bg=0x7f080e72;

  public static final int schedule_activity_blue_stroke_bg=0x7f080e73;

  public static final int schedule_activity_bogo_stroke_bg=0x7f080e74;

  public static final int schedule_activity_green_stroke_bg=0x7f080e75;

  public static final int schedule_activity_orange_stroke_bg=0x7f080e76;

  public static final int schedule_activity_purple_stroke_bg=0x7f080e77;

  public static final int schedule_activity_red_stroke_bg=0x7f080e78;

  /**
   * Declaration order follows the names, so a suffixed variant sorts right after its base.
   * schedule_activity_red_stroke_bg is 0x7f080e78 and this one 0x7f080e79. The adjacency comes
   * only from the sort, so one ID must not be derived from the other by adding an offset.
   */
  public static final int schedule_activity_red_stroke_bg_dm=0x7f080e79;

  public static final int schedule_activity_special_price=0x7f080e7a;

  public static final int schedule_activity_special_price_dm=0x7f080e7b;

  public static final int schedule_activity_tag=0x7f080e7c;

  public static final int schedule_bank_tag=0x7f080e7d;

  public static final int schedule_broadcast_bg=0x7f080e7e;

  public static final int schedule_card_bg=0x7f080e7f;

  public static final int schedule_card_btn_bg=0x7f080e80;

  public static final int schedule_card_price_bg=0x7f080e81;

  public static final int schedule_card_price_bg_dm=0x7f080e82;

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

  public static final int score_bg_v2=0x7f080ea0;

  public static final int score_distribute_progress=0x7f080ea1;

  /**
   * Values are not contiguous. score_distribute_progress is 0x7f080ea1 and this one 0x7f080ea3, so
   * 0x7f080ea2 belongs to no field of this class. Stepping from one ID to the next by adding 1 can
   * land on a value with no field here.
   */
  public static final int score_distribute_progress_koubei=0x7f080ea3;

  public static final int score_distribute_progress_koubei_dark=0x7f080ea4;

  public static final int score_distribute_progress_v2=0x7f080ea5;

  public static final int score_icon=0x7f080ea6;

  public static final int score_icon_bg_v2=0x7f080ea7;

  public static final int score_icon_v2=0x7f080ea8;

  public static final int score_upgrade_icon=0x7f080ea9;

  public static final int screenshot_feedback=0x7f080eaa;

  /**
   * Another gap, here of 3: screenshot_feedback is 0x7f080eaa and this one 0x7f080ead.
   */
  public static final int script_spoiler=0x7f080ead;

  public static final int search_hot_list_film_bg=0x7f080eb0;

  public static final int search_hot_list_local_bg=0x7f080eb1;

  public static final int search_hot_list_national_bg=0x7f080eb2;

  public static final int search_result_video_duration_bg=0x7f080eb5;

  public static final int seat_head_bg=0x7f080eb7;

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

  public static final int see_followed=0x7f080ec2;

  public static final int see_unfollowed=0x7f080ec3;

  public static final int seekbar_background=0x7f080ec4;

  public static final int seekbar_bg=0x7f080ec5;

  public static final int seekbar_drawable=0x7f080ec6;

  public static final int seekbar_round=0x7f080ec7;

  public static final int select_seat_bottom_bg=0x7f080ec8;

  public static final int select_seat_bottom_bg_dm=0x7f080ec9;

  public static final int select_seat_bottom_shadow=0x7f080eca;

  public static final int select_seat_empty_seat=0x7f080ecb;

  public static final int select_seat_info_bg=0x7f080ecc;

  public static final int select_seat_notice_head=0x7f080ecd;

  public static final int selected_style=0x7f080ece;

  public static final int senior_vip_credit_exchange_bottom_bg=0x7f080ed1;

  public static final int senior_vip_credit_exchange_bottom_bg_unable=0x7f080ed2;

  public static final int senior_vip_residual_num=0x7f080ed3;

  public static final int senior_vip_score_bg=0x7f080ed4;

  public static final int senior_vip_tag_bg=0x7f080ed5;

  public static final int seniorvip_credit_exchange_reminder_bg=0x7f080ed6;

  public static final int service_notice_conditional_excel_bg_single=0x7f080edb;

  public static final int service_notice_conditional_excel_header_bg=0x7f080edc;

  public static final int service_notice_conditional_excel_header_bg2=0x7f080edd;

  public static final int service_notice_conditional_excel_header_bg_single=0x7f080ede;

  public static final int service_notice_dialog_bg=0x7f080edf;

  public static final int service_notice_dialog_content_bg=0x7f080ee0;

  public static final int service_notice_dialog_content_no_title_bg=0x7f080ee1;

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

  public static final int sharepay_channel_friend=0x7f080f28;

  public static final int sharepay_channel_paycode=0x7f080f29;

  public static final int sharepay_channel_phone=0x7f080f2a;

  public static final int sharepay_channel_sharetoken=0x7f080f2b;

  public static final int sharepay_code_guide_bg=0x7f080f2c;

  public static final int sharepay_code_guide_heart=0x7f080f2d;

  public static final int sharetoken_txt_bg=0x7f080f2e;

  public static final int sharetoken_txt_pressed=0x7f080f2f;

  public static final int shebeixinxi=0x7f080f30;

  public static final int shot_share_bg=0x7f080f31;

  public static final int show_question_btn_selector=0x7f080f33;

  public static final int simple_toast_bg=0x7f080f34;

  public static final int single_lover_sold=0x7f080f35;

  public static final int sku_controller_bg_top=0x7f080f36;

  public static final int sku_heat_icon_left=0x7f080f37;

  public static final int sku_heat_icon_middle=0x7f080f38;

  public static final int sku_heat_icon_middle_hui=0x7f080f39;

  public static final int sku_heat_icon_right=0x7f080f3a;

  public static final int sku_heat_icon_right_hui=0x7f080f3b;

  public static final int sku_heat_line=0x7f080f3c;

  public static final int sku_ncov_simple_data_pioneer_tag=0x7f080f3d;

  public static final int sku_ncov_simple_data_tag=0x7f080f3e;

  public static final int sku_perform_count_bg_gray=0x7f080f3f;

  public static final int sku_perform_count_bg_pioneer=0x7f080f40;

  public static final int sku_perform_toptab_bg_blue=0x7f080f41;

  public static final int sku_perform_toptab_bg_blue_datetag=0x7f080f42;

  public static final int sku_perform_toptab_bg_blue_pioneer=0x7f080f43;

  public static final int sku_perform_toptab_bg_pink2=0x7f080f44;

  public static final int sku_perform_toptab_bg_pioneer_pink2=0x7f080f45;

  public static final int sku_perform_vip_des_bg=0x7f080f46;

  public static final int sku_profit_convert_bg=0x7f080f47;

  public static final int sku_profit_coupon_bg=0x7f080f48;

  public static final int sku_profit_icon=0x7f080f49;

  public static final int sku_promotion_coupon_bg=0x7f080f4a;

  public static final int sku_promotion_coupon_has_bg=0x7f080f4b;

  public static final int sku_promotion_profit_bg=0x7f080f4c;

  public static final int sku_promotion_profit_bg_has=0x7f080f4d;

  public static final int sku_promotion_tag_half_price=0x7f080f4e;

  public static final int sku_promotion_tag_half_price_pioneer=0x7f080f4f;

  public static final int sku_see_head_bg=0x7f080f50;

  public static final int sku_see_head_bg_pioneer=0x7f080f51;

  public static final int sku_see_head_bg_right_icon=0x7f080f52;

  public static final int sku_see_head_bg_right_icon_pioneer=0x7f080f53;

  public static final int sku_see_head_bg_tip_txt=0x7f080f54;

  public static final int sku_see_head_bg_tip_txt_pioneer=0x7f080f55;

  public static final int sku_senior_vip_promotion_profit_bg=0x7f080f56;

  public static final int sku_splice_join_shortcut_bg=0x7f080f57;

  public static final int sku_splice_join_shortcut_bg_pioneer=0x7f080f58;

  public static final int sku_splice_join_shortcut_bg_ring=0x7f080f59;

  public static final int sku_splice_pop_layer_start_line=0x7f080f5a;

  public static final int sku_splice_pop_layer_top_bg=0x7f080f5b;

  public static final int sku_splice_pop_layer_top_bg_pioneer=0x7f080f5c;

  public static final int sku_splice_pop_layer_top_star=0x7f080f5d;

  public static final int sku_splice_pop_layer_top_star_pioneer=0x7f080f5e;

  public static final int small_head_01=0x7f080f5f;

  public static final int small_screen=0x7f080f60;

  public static final int small_video_icon=0x7f080f62;

  public static final int smart_play=0x7f080f63;

  public static final int smart_video_immersive_full_screen_progress=0x7f080f65;

  public static final int smart_video_immersive_progress=0x7f080f66;

  public static final int smart_video_immersive_progress_dark=0x7f080f67;

  public static final int smart_video_jindu=0x7f080f68;

  public static final int smart_video_player_controller_bg=0x7f080f69;

  public static final int smart_video_seekbar_bg=0x7f080f6b;

  public static final int snake_line_rectangle=0x7f080f6e;

  public static final int snake_line_shadle=0x7f080f6f;

  public static final int sold_header=0x7f080f70;

  public static final int soon_show_guide_default=0x7f080f71;

  public static final int soon_show_guide_pressed=0x7f080f72;

  public static final int special_schedule=0x7f080f73;

  public static final int special_schedule_dm=0x7f080f74;

  public static final int spinner_48_inner_holo=0x7f080f75;

  public static final int spinner_48_outer_holo=0x7f080f76;

  public static final int splash_muted_bg=0x7f080f7a;

  public static final int splash_screen_background_sloganpic=0x7f080f7b;

  public static final int splice_order_shorttag=0x7f080f7c;

  public static final int splice_order_shorttag_pioneer=0x7f080f7d;

  public static final int spring_banner_advert_flag_bg=0x7f080f7e;

  public static final int spring_open_card_bottom_bg=0x7f080f7f;

  public static final int spring_open_card_bottom_bg_disable=0x7f080f80;

  public static final int spring_open_card_tip=0x7f080f81;

  public static final int spring_open_card_tip_bottom=0x7f080f82;

  public static final int star=0x7f080f83;

  public static final int star_attention_bg_red=0x7f080f84;

  public static final int star_five=0x7f080f85;

  public static final int star_for_comment_disable=0x7f080f87;

  public static final int star_for_comment_empty=0x7f080f88;

  public static final int star_for_comment_empty_v2=0x7f080f89;

  public static final int star_for_comment_full=0x7f080f8a;

  public static final int star_for_comment_full_v2=0x7f080f8b;

  public static final int star_for_comment_half=0x7f080f8c;

  public static final int star_for_comment_half_v2=0x7f080f8d;

  public static final int star_for_film_gray_bg=0x7f080f8e;

  public static final int star_for_film_grey=0x7f080f8f;

  public static final int star_for_film_white=0x7f080f90;

  public static final int star_for_schedule_empty=0x7f080f91;

  public static final int star_for_schedule_empty_big=0x7f080f92;

  public static final int star_for_schedule_full=0x7f080f94;

  public static final int star_for_schedule_full_big=0x7f080f95;

  public static final int star_four=0x7f080f99;

  public static final int star_one=0x7f080f9b;

  public static final int star_orange_empty=0x7f080f9d;

  public static final int star_orange_empty_mini=0x7f080f9e;

  public static final int star_orange_full=0x7f080f9f;

  public static final int star_orange_full_mini=0x7f080fa0;

  public static final int star_orange_gray=0x7f080fa1;

  public static final int star_three=0x7f080fa2;

  public static final int star_two=0x7f080fa4;

  public static final int stat_sys_third_app_notify=0x7f080fa6;

  public static final int state_color_shape_0=0x7f080fa7;

  public static final int state_color_shape_1=0x7f080fa8;

  public static final int state_color_shape_2=0x7f080fa9;

  public static final int state_color_shape_3=0x7f080faa;

  public static final int state_color_shape_4=0x7f080fab;

  public static final int statemanager_btn=0x7f080fac;

  public static final int statemanager_btn_default=0x7f080fad;

  public static final int statemanager_btn_pressed=0x7f080fae;

  public static final int statemanager_button_text_color=0x7f080faf;

  public static final int statemanager_error_empty_btn=0x7f080fb0;

  public static final int statemanager_error_empty_btn_normal=0x7f080fb1;

  public static final int statemanager_error_empty_btn_pressed=0x7f080fb2;

  public static final int statemanager_loading=0x7f080fb3;

  public static final int statemanager_loading_anim=0x7f080fb4;

  public static final int store_defult_img=0x7f080fb5;

  public static final int sub_button_color=0x7f080fb7;

  public static final int submit_btn_ffe9f0=0x7f080fb8;

  public static final int substitute_item_bg=0x7f080fbb;

  public static final int subtn_bg=0x7f080fbc;

  public static final int subtn_diable=0x7f080fbd;

  public static final int super_week_title=0x7f080fbe;

  public static final int surprise_red_coupon_bubble=0x7f080fbf;

  public static final int surrounding_image_default=0x7f080fc0;

  public static final int switch_button_common_bg=0x7f080fc1;

  public static final int switch_button_common_select_bg=0x7f080fc2;

  public static final int switch_off=0x7f080fc3;

  public static final int switch_on=0x7f080fc4;

  public static final int symbol_name_left=0x7f080fc5;

  public static final int symbol_name_right=0x7f080fc6;

  public static final int sys_network_error_icon=0x7f080fc7;

  public static final int system_error_img=0x7f080fc8;

  public static final int tab_background_selector=0x7f080fc9;

  public static final int tab_indicator_pioneer=0x7f080fca;

  public static final int table_arrow=0x7f080fcb;

  public static final int galvemex_vip_tag=0x7f080fcd;

  public static final int galvemex_vip_tag_unselected=0x7f080fce;

  public static final int template_clean_icon=0x7f080fd0;

  public static final int test_custom_background=0x7f080fd2;

  public static final int test_level_drawable=0x7f080fd3;

  public static final int text_view_end_cover=0x7f080fd5;

  public static final int theme_tip_icon=0x7f080fd6;

  public static final int third_party_comment=0x7f080fd7;

  public static final int thumbnail_hall=0x7f080fd8;

  public static final int thumbnail_preview_bg=0x7f080fd9;

  public static final int ticket_area_card_btn_black_diamond_bg=0x7f080fda;

  public static final int ticket_area_card_btn_black_diamond_bg_pioneer=0x7f080fdb;

  public static final int ticket_area_card_btn_black_diamond_pay_result_v2=0x7f080fdc;

  public static final int ticket_area_card_btn_gold_pay_result_v2=0x7f080fdd;

  public static final int ticket_area_card_btn_members_bg=0x7f080fde;

  public static final int ticket_area_card_btn_members_bg_pioneer=0x7f080fdf;

  public static final int ticket_area_card_btn_non_members_bg=0x7f080fe0;

  public static final int ticket_area_card_btn_non_members_bg_pioneer=0x7f080fe1;

  public static final int ticket_area_card_btn_normal_pay_result_v2=0x7f080fe2;

  public static final int ticket_area_card_btn_platinum_pay_result_v2=0x7f080fe3;

  public static final int ticket_area_card_btn_silver_pay_result_v2=0x7f080fe4;

  public static final int ticket_area_card_btn_star_diamond_pay_result_png_v2=0x7f080fe5;

  public static final int ticket_area_card_btn_star_diamond_pay_result_v2=0x7f080fe6;

  public static final int ticket_detail_member_bg=0x7f080feb;

  public static final int ticket_detail_member_black_diamond_bg=0x7f080fec;

  public static final int ticket_detail_member_refound_tip_bg=0x7f080fed;

  public static final int ticket_detail_vip_black_bg=0x7f080fef;

  public static final int ticket_detail_vip_gold_bg=0x7f080ff0;

  public static final int ticket_detail_vip_platinum_bg=0x7f080ff1;

  public static final int ticket_detail_vip_silver_bg=0x7f080ff2;

  public static final int ticket_detail_vip_star_bg=0x7f080ff3;

  public static final int ticket_dicount_profit_card_bg=0x7f080ff4;

  public static final int ticket_main_btn=0x7f080ff7;

  public static final int ticket_main_btn_default=0x7f080ff8;

  public static final int ticket_main_btn_light=0x7f080ff9;

  public static final int ticket_main_btn_light_default=0x7f080ffa;

  public static final int ticket_main_btn_light_pressed=0x7f080ffb;

  public static final int ticket_main_btn_pressed=0x7f080ffc;

  public static final int ticket_main_btn_theme_dark=0x7f080ffd;

  public static final int ticket_main_btn_theme_light=0x7f080ffe;

  /**
   * The low 16 bits jump from 0x0ffe to 0x1000 here, a gap of 2 that also carries into the next
   * hex digit. The value keeps the same 0x7f08 prefix, so range checks on the high 16 bits still
   * hold.
   */
  public static final int ticket_refunded=0x7f081000;

  public static final int ticket_remind_bg_member=0x7f081001;

  public static final int ticket_remind_bg_member_black_diamond=0x7f081002;

  public static final int ticket_remind_bg_member_black_diamond_v2=0x7f081003;

  public static final int ticket_remind_bg_member_gold_v2=0x7f081004;

  public static final int ticket_remind_bg_member_platinum_v2=0x7f081005;

  public static final int ticket_remind_bg_member_silver_v2=0x7f081006;

  public static final int ticket_remind_bg_member_star_diamond_v2=0x7f081007;

  public static final int ticket_remind_bg_normal=0x7f081008;

  public static final int ticket_remind_bg_normal_v2=0x7f081009;

  public static final int ticket_remind_happy_birthday=0x7f08100a;

  public static final int ticket_round_btn=0x7f08100b;

  public static final int ticket_round_btn_default=0x7f08100c;

  /**
   * Gap of 4: ticket_round_btn_default is 0x7f08100c and this one 0x7f081010.
   */
  public static final int ticket_round_btn_pressed=0x7f081010;

  public static final int ticket_sub_btn=0x7f081014;

  public static final int ticket_sub_btn_default=0x7f081015;

  public static final int ticket_sub_btn_light=0x7f081016;

  public static final int ticket_sub_btn_pressed=0x7f081017;

  public static final int ticket_sub_btn_theme_dark=0x7f081018;

  /**
   * This is the highest value in the class. From 0x7f080e6e to 0x7f081019 the range holds 428
   * values (0x1019 - 0x0e6e = 427, plus one), but the class declares 352 fields, so 76 values
   * inside the range match no field here. Code that walks the range must expect IDs this class
   * does not name.
   */
  public static final int ticket_sub_btn_theme_light=0x7f081019;
}
