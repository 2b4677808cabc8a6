package com.alibaba.pictures.picturesbiz;

/**
 * Drawable resource IDs for this package, one int constant per drawable name. Each initialized
 * field is a compile-time constant, so javac copies the number into every class that reads it.
 * Changing a value here does nothing for callers until they are recompiled. Each ID must match the
 * resource table packaged with the app. An ID with no entry there makes a Resources lookup throw
 * Resources.NotFoundException, and an ID that points at another entry silently loads the wrong
 * drawable.
 */
public final class R$drawable {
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
}
