package com.alibaba.pictures.picturesbiz;

// This file is an excerpt of the R.drawable resource ID class. It declares
// drawable resource ID constants for the names from common_white_radius4_item_bg
// through ic_keyboard_black_24dp.
public final class R$drawable {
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
}
