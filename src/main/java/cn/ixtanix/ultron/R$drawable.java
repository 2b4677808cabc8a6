package cn.ixtanix.ultron;

/**
 * Integer resource IDs for drawables.
 */
public final class R$drawable {
	/**
	 * Each value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x08 and a 16-bit entry. For
	 * example, 0x7f080d3c splits into package 0x7f, type 0x08 and entry 0x0d3c, which is 3388.
	 * Every ID in this class shares the 0x7f08 prefix, so two IDs here differ only in their entry.
	 */
	public static final int product_coupon_external_stroke_bg=0x7f080d3c;
	public static final int product_coupon_festival_tag_bg=0x7f080d3d;
	public static final int product_coupon_left_invalid_bg=0x7f080d3e;
	public static final int product_coupon_left_valid_coupon_bg=0x7f080d3f;
	public static final int product_coupon_member_tag_bg=0x7f080d40;
	/**
	 * Values are not contiguous: 0x7f080d40 is followed by 0x7f080d44. No ID can be derived from a
	 * neighbour by adding or subtracting. Read each one from its own field.
	 */
	public static final int profile_flex_divider=0x7f080d44;
	public static final int profile_header_pic_container_bg=0x7f080d45;
	public static final int profile_item_click_effect_lb_9=0x7f080d46;
	public static final int profile_item_click_effect_lb_lt_9=0x7f080d47;
	public static final int profile_item_click_effect_no_corner=0x7f080d48;
	public static final int profile_item_click_effect_rb_9=0x7f080d49;
	public static final int profile_item_click_effect_rb_rt_9=0x7f080d4a;
	public static final int profile_unit_view_bg=0x7f080d5a;
	/**
	 * Fields are referenced by this exact spelling, even where it reads oddly. Renaming one here
	 * breaks every source reference to it.
	 */
	public static final int profuct_bottom_button_effect=0x7f080d5d;
	/**
	 * These are static final ints set from literals, so they are compile-time constants. The Java
	 * compiler copies the number into every class that reads them. Changing a value here has no
	 * effect on a class compiled earlier until that class is compiled again.
	 */
	public static final int progress=0x7f080d5e;
	public static final int progress_bg=0x7f080d5f;
	public static final int progress_drawable=0x7f080d60;
	public static final int progress_horizontal_bg=0x7f080d61;
	public static final int progress_medium_holo=0x7f080d62;
	public static final int project_buy_btn_unusable_bg=0x7f080d6a;
	public static final int project_buy_btn_usable_bg_selector=0x7f080d6d;
	public static final int project_detail_perform_bg_selected=0x7f080d73;
	/**
	 * A Java int is signed 32-bit, and a high byte of 0x7f keeps every value positive. For
	 * example, 0x7f080d85 is 2131234181. A value whose top byte were 0x80 or higher would read as
	 * negative.
	 */
	public static final int project_score_logo=0x7f080d85;
	public static final int project_score_logo_3x=0x7f080d86;
	public static final int project_wanne_see_logo=0x7f080d95;
	public static final int ptr_rotate_arrow=0x7f080d98;
	public static final int pull_refresh_img=0x7f080d99;
	public static final int pull_to_refresh_arrow_icon=0x7f080d9a;
	public static final int purchase_back_bg_selector=0x7f080d9c;
	public static final int purchase_checkbox_selected_disabled=0x7f080d9d;
	public static final int purchase_checkbox_selected_normal=0x7f080d9e;
	public static final int purchase_checkbox_selector=0x7f080d9f;
	public static final int purchase_checkbox_unselected_disabled=0x7f080da0;
	public static final int purchase_checkbox_unselected_normal=0x7f080da1;
	public static final int purchase_full_panel_cancel_selector=0x7f080da2;
	public static final int purchase_full_panel_confirm_selector=0x7f080da3;
	public static final int purchase_full_panel_text_color=0x7f080da4;
	public static final int purchase_half_panel_cancel_selector=0x7f080da5;
	public static final int purchase_half_panel_confirm_selector=0x7f080da6;
	public static final int purchase_half_panel_text_color=0x7f080da7;
	/**
	 * Fields are listed in ascending order of both name and value, so a new entry by name goes
	 * where its value falls. For example, purchase_item_bg at 0x7f080da8 sits between
	 * purchase_half_panel_text_color at 0x7f080da7 and purchase_submit_gradual_bg at 0x7f080da9.
	 */
	public static final int purchase_item_bg=0x7f080da8;
	public static final int purchase_submit_gradual_bg=0x7f080da9;
	public static final int push_pure_close=0x7f080daa;
	public static final int qr_inner_logo_view=0x7f080db0;
	public static final int qrcode_scan_icon=0x7f080db1;
	/**
	 * The radio_* entries are separate drawables, each with its own ID. Choosing between selected
	 * and unselected looks means passing a different ID, not changing a property of one drawable.
	 */
	public static final int radio_noselec_big=0x7f080dba;
	public static final int radio_select_big=0x7f080dbb;
	public static final int radio_select_tax_big=0x7f080dbc;
	public static final int radio_selected_big=0x7f080dbd;
	public static final int radio_selected_big_base=0x7f080dbe;
	/**
	 * The _pioneer, _v2 and _base variants each have their own ID. A caller that switches variant
	 * must pick the other field, and the IDs are unrelated by arithmetic. For example,
	 * radio_selected_big is 0x7f080dbd and radio_selected_big_pioneer is 0x7f080dbf.
	 */
	public static final int radio_selected_big_pioneer=0x7f080dbf;
	public static final int radio_selected_big_v2=0x7f080dc0;
	public static final int radio_unselected_big=0x7f080dc1;
	public static final int radio_unselected_big_v2=0x7f080dc2;
	public static final int rank_item_order_bg=0x7f080dc5;
	public static final int rank_quote=0x7f080dc7;
	public static final int rating_empty=0x7f080dcc;
	public static final int rating_empty_type_2=0x7f080dcd;
	public static final int rating_fill=0x7f080dce;
	public static final int rating_fill_pioneer=0x7f080dcf;
	public static final int rating_fill_type_2=0x7f080dd0;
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
	public static final int report_listitem_divider=0x7f080deb;
	public static final int report_submit_bg=0x7f080dec;
	public static final int response_common_error=0x7f080dee;
	public static final int response_empty_error=0x7f080def;
	public static final int response_network_error=0x7f080df0;
	public static final int retry_btn_default=0x7f080df1;
	public static final int retry_btn_press=0x7f080df2;
	public static final int retry_btn_selector=0x7f080df3;
	public static final int reward_bg=0x7f080df4;
	public static final int reward_fail_bg=0x7f080df5;
	public static final int reward_result_bg=0x7f080df6;
	/**
	 * round_12_, round_8_ and round_9_ sort by name as text, not as numbers. That is why 12 comes
	 * before 8 here, at 0x7f080e09 and 0x7f080e0a.
	 */
	public static final int round_12_dialog_background=0x7f080e09;
	public static final int round_8_dialog_background=0x7f080e0a;
	public static final int round_9_filmdetail_moviedate_itembg=0x7f080e0b;
	public static final int round_dialog_background=0x7f080e0e;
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
	public static final int score_bg;
	public static final int score_bg_v2=0x7f080ea0;
	public static final int score_distribute_progress=0x7f080ea1;
	public static final int score_distribute_progress_koubei=0x7f080ea3;
	public static final int score_distribute_progress_koubei_dark=0x7f080ea4;
	public static final int score_distribute_progress_v2=0x7f080ea5;
	public static final int score_icon=0x7f080ea6;
	public static final int score_icon_bg_v2;
	public static final int score_icon_v2;
	public static final int score_upgrade_icon=0x7f080ea9;
	public static final int screenshot_feedback=0x7f080eaa;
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
	/**
	 * Names that carry numbers such as sizes or colours are plain identifiers. The number in a
	 * name is not read by code through this class, and the ID value has no relation to it.
	 */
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
	public static final int shape_stroke_ff1268;
	public static final int shape_stroke_ff6c08;
	public static final int shape_user_border_ring=0x7f080f0a;
	public static final int shape_want_see_xiajia=0x7f080f0b;
	public static final int shape_want_see_xiajia_pioneer=0x7f080f0c;
	public static final int shape_white_top_round=0x7f080f0d;
	/**
	 * Each share_* entry has its own ID. A list that maps channels to icons must hold the fields
	 * themselves. Ranges such as share_alipay to share_weixin_timeline include other entries in
	 * between, for example share_copy_link and share_report.
	 */
	public static final int share_alipay=0x7f080f0e;
	public static final int share_alipay_timeline=0x7f080f0f;
	public static final int share_channel_new_delete_icon=0x7f080f11;
	public static final int share_channel_new_edit_icon=0x7f080f12;
	public static final int share_copy_link=0x7f080f15;
	public static final int share_dingding=0x7f080f16;
	/**
	 * No two fields share a value. If two names were given the same number, they would refer to
	 * the same drawable, and code telling them apart by ID would treat them as one.
	 */
	public static final int share_edit_icon=0x7f080f17;
	public static final int share_icon_pic=0x7f080f18;
	public static final int share_menu_cancel_bg=0x7f080f19;
	public static final int share_menu_guide_strip=0x7f080f1a;
	public static final int share_no_interest=0x7f080f1d;
	/**
	 * The spelling "orignal" stands as it is. Source code must use this field name as written.
	 */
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
	public static final int sku_profit_coupon_bg;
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
	public static final int spinner_48_inner_holo=0x7f080f75;
	public static final int spinner_48_outer_holo=0x7f080f76;
	public static final int splash_screen_background_sloganpic=0x7f080f7b;
	public static final int splice_order_shorttag=0x7f080f7c;
	public static final int splice_order_shorttag_pioneer=0x7f080f7d;
	public static final int spring_banner_advert_flag_bg=0x7f080f7e;
	public static final int spring_open_card_bottom_bg=0x7f080f7f;
	public static final int spring_open_card_bottom_bg_disable=0x7f080f80;
	public static final int spring_open_card_tip=0x7f080f81;
	public static final int spring_open_card_tip_bottom=0x7f080f82;
	public static final int star_attention_bg_red=0x7f080f84;
	/**
	 * star_one to star_five do not follow numeric order in value. star_five is 0x7f080f85 and
	 * star_one is 0x7f080f9b, so the ID cannot be computed from a star count.
	 */
	public static final int star_five=0x7f080f85;
	public static final int star_for_comment_disable=0x7f080f87;
	public static final int star_for_comment_empty=0x7f080f88;
	public static final int star_for_comment_empty_v2=0x7f080f89;
	/**
	 * The full, half and empty star images each have their own field. The _v2 variants of each are
	 * separate again: star_for_comment_full is 0x7f080f8a and star_for_comment_full_v2 is
	 * 0x7f080f8b.
	 */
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
	/**
	 * state_color_shape_0 to _4 are adjacent here, from 0x7f080fa7 to 0x7f080fab, but nothing in
	 * this class keeps them adjacent. To pick one by index, map the index through an array of
	 * these fields. Adding the index to state_color_shape_0 only lands on the right ID while they
	 * happen to stay in order.
	 */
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
	/**
	 * statemanager_loading and statemanager_loading_anim are distinct IDs, 0x7f080fb3 and
	 * 0x7f080fb4. Code holding one does not get the other.
	 */
	public static final int statemanager_loading_anim=0x7f080fb4;
	/**
	 * The spelling "defult" stands as it is. Callers refer to it this way.
	 */
	public static final int store_defult_img=0x7f080fb5;
	public static final int submit_btn_ffe9f0=0x7f080fb8;
	public static final int super_week_title=0x7f080fbe;
	public static final int surprise_red_coupon_bubble=0x7f080fbf;
	public static final int surrounding_image_default=0x7f080fc0;
	public static final int switch_button_common_bg=0x7f080fc1;
	public static final int switch_button_common_select_bg=0x7f080fc2;
	public static final int symbol_name_left=0x7f080fc5;
	public static final int symbol_name_right=0x7f080fc6;
	public static final int sys_network_error_icon=0x7f080fc7;
	public static final int system_error_img=0x7f080fc8;
	public static final int tab_background_selector=0x7f080fc9;
	public static final int tab_indicator_pioneer=0x7f080fca;
	public static final int galvemex_vip_tag=0x7f080fcd;
	public static final int galvemex_vip_tag_unselected=0x7f080fce;
	/**
	 * test_custom_background and test_level_drawable are ordinary entries, and their values follow
	 * the same 0x7f08 format as every other field here.
	 */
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
	/**
	 * The largest value shown is 0x7f080fe3, entry 0x0fe3, which is 4067. The 16-bit entry field
	 * allows up to 65536 entries of this type, so these values are well inside range.
	 */
	public static final int ticket_area_card_btn_platinum_pay_result_v2=0x7f080fe3;
}
