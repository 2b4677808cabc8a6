package com.alibaba.pictures.tradecore;

/**
 * Each field is an Android resource ID for a drawable. IDs use the 0xPPTTEEEE layout: package
 * byte, type byte, then a 16-bit entry index. Every value here shares the prefix 0x7f08, so all of
 * them belong to the same package and the same resource type. Only the low 16 bits tell the
 * entries apart. The fields are static final ints with constant initializers, so Java copies their
 * values into any class that reads them at compile time. If a value here changes, classes compiled
 * against the old value keep using it until they are recompiled. A value that no longer matches an
 * entry in the packaged resource table makes Resources lookups throw Resources.NotFoundException,
 * or load a different drawable than the name suggests.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f080ed5 splits into package 0x7f, type 0x08 and entry 0x0ed5. The next
     * field is 0x7f080ed6, one entry higher. In this listing the values rise in the same order as
     * the names sort. Here '_' sorts before 'v', which is why senior_vip_tag_bg comes just before
     * seniorvip_credit_exchange_reminder_bg.
     */
    public static final int senior_vip_tag_bg=0x7f080ed5;
    public static final int seniorvip_credit_exchange_reminder_bg=0x7f080ed6;
    /**
     * The values are not contiguous: this one jumps from 0x7f080ed6 to 0x7f080edb, skipping four
     * entry numbers. Never derive one ID by adding an offset to another. Always refer to each
     * drawable by its own field.
     */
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
    public static final int shape_rect_bottom_radius_9_solid_w=0x7f080ef9;
    public static final int shape_rect_bottom_radius_pioneer12_nornal9_solid_w;
    public static final int shape_rect_corner_24_solid_green=0x7f080efb;
    public static final int shape_rect_corner_24_solid_white=0x7f080efc;
    public static final int shape_rect_corner_24_solid_yellow=0x7f080efd;
    public static final int shape_rect_corner_3_solid_171717=0x7f080efe;
    public static final int shape_rect_corner_3_solid_ff0080=0x7f080eff;
    public static final int shape_rect_corner_8_storke=0x7f080f00;
    public static final int shape_rect_corners_6_solid_white=0x7f080f01;
    public static final int shape_rect_radius_9_solid_w=0x7f080f02;
    public static final int shape_rect_radius_pioneer12_normal9_solid_w;
    public static final int shape_rect_s_ff79bd_cor_16_solid_white=0x7f080f04;
    public static final int shape_rect_top_radius_9_solid_w=0x7f080f05;
    public static final int shape_rect_top_radius_pioneer12_normal9_solid_w;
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
     * The star_* names sort as text, not by the number they spell. So star_five (0x7f080f85) comes
     * before star_four (0x7f080f99), star_one (0x7f080f9b), star_three (0x7f080fa2) and star_two
     * (0x7f080fa4). The gaps are uneven too, so a rating value cannot be turned into one of these
     * IDs by arithmetic. Map each rating to its field explicitly.
     */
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
    /**
     * These five values are consecutive, 0x7f080fa7 through 0x7f080fab. That holds only because
     * the names sort next to each other. Adding a drawable whose name sorts between them would
     * shift the numbers, so code that computes state_color_shape_0 + n breaks. An explicit array
     * of the five fields keeps working.
     */
    public static final int state_color_shape_0=0x7f080fa7;
    public static final int state_color_shape_1=0x7f080fa8;
    public static final int state_color_shape_2=0x7f080fa9;
    public static final int state_color_shape_3=0x7f080faa;
    public static final int state_color_shape_4=0x7f080fab;
    /**
     * Entries in this group share the statemanager_ prefix and sit on consecutive IDs, 0x7f080fac
     * through 0x7f080fb4. As with every field here, what a caller gets back depends on the
     * resource stored under that ID, not on the suffix in the name.
     */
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
    public static final int submit_btn_ffe9f0=0x7f080fb8;
    public static final int subscribe_button_bg_selector=0x7f080fb9;
    public static final int subscribe_text_color_selector=0x7f080fba;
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
    public static final int test_custom_background=0x7f080fd2;
    public static final int test_level_drawable=0x7f080fd3;
    public static final int text_view_end_cover=0x7f080fd5;
    public static final int theme_tip_icon=0x7f080fd6;
    public static final int third_party_comment=0x7f080fd7;
    public static final int thumbnail_hall=0x7f080fd8;
    public static final int thumbnail_preview_bg=0x7f080fd9;
    public static final int ticket_area_card_btn_black_diamond_bg=0x7f080fda;
    /**
     * Each _pioneer field is a separate drawable with its own ID, here 0x7f080fdb next to
     * 0x7f080fda for the base name. Picking the variant means choosing the other field. No bit in
     * the value marks it.
     */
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
    /**
     * Each main/sub/round button family lists its own default, pressed and light drawables as
     * separate IDs. For example, ticket_main_btn is 0x7f080ff7 and ticket_main_btn_default is
     * 0x7f080ff8. Referencing the base name or a state-specific name gives different resources.
     */
    public static final int ticket_main_btn_default=0x7f080ff8;
    public static final int ticket_main_btn_light=0x7f080ff9;
    public static final int ticket_main_btn_light_default=0x7f080ffa;
    public static final int ticket_main_btn_light_pressed=0x7f080ffb;
    public static final int ticket_main_btn_pressed=0x7f080ffc;
    public static final int ticket_main_btn_theme_dark=0x7f080ffd;
    public static final int ticket_main_btn_theme_light=0x7f080ffe;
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
    public static final int ticket_round_btn_pressed=0x7f081010;
    public static final int ticket_sub_btn=0x7f081014;
    public static final int ticket_sub_btn_default=0x7f081015;
    public static final int ticket_sub_btn_light=0x7f081016;
    public static final int ticket_sub_btn_pressed=0x7f081017;
    public static final int ticket_sub_btn_theme_dark=0x7f081018;
    public static final int ticket_sub_btn_theme_light=0x7f081019;
    public static final int time_filter_bg=0x7f081022;
    public static final int time_filter_pioneer_bg=0x7f081023;
    public static final int tip_circle_bg=0x7f081026;
    public static final int tip_down_arrow=0x7f081027;
    public static final int tip_font_bg=0x7f081028;
    public static final int tips_arrow_down=0x7f081029;
    public static final int tips_arrow_down_right=0x7f08102a;
    public static final int tips_arrow_up_left=0x7f08102b;
    public static final int tips_arrow_up_right=0x7f08102c;
    public static final int title_bg_dot=0x7f081039;
    public static final int title_latest_news=0x7f08103a;
    public static final int tk_save=0x7f08103e;
    public static final int tk_sns=0x7f08103f;
    public static final int tm_vip_profit_action_bg=0x7f081040;
    public static final int tm_vip_profit_action_pioneer_bg=0x7f081041;
    public static final int tm_vip_profit_card_bg=0x7f081042;
    public static final int tm_vip_profit_litter_score_bg=0x7f081043;
    public static final int tm_vip_profit_litter_score_pioneer_bg=0x7f081044;
    public static final int tm_vip_profit_tag_bg=0x7f081045;
    public static final int toast_bg=0x7f081046;
    public static final int tooltip_frame_dark=0x7f081049;
    public static final int tooltip_frame_light=0x7f08104a;
    public static final int top_two_corner_gray_bg=0x7f08104b;
    public static final int top_two_corner_white_bg=0x7f08104c;
    public static final int topic_article_image_bg=0x7f08104d;
    public static final int topic_cover_bg=0x7f08104e;
    public static final int topic_icon=0x7f081050;
    public static final int topic_image_bg=0x7f081051;
    /**
     * Several fields, such as this one, have no initializer in this listing, so no worked value
     * can be given for them. The ordering notes above apply only to the fields that show a value.
     */
    public static final int tour_item_clickable_effect;
    public static final int tour_item_pioneer_clickable_effect;
    public static final int tourism_spots_tag_bg=0x7f081054;
    public static final int tpp_logo=0x7f081057;
    public static final int tpp_logo_bg=0x7f081058;
    public static final int tpp_primary_card_bg_r6=0x7f08105c;
    public static final int tpp_redpack_defult_img=0x7f08105d;
    public static final int tpp_simple_toast_bg=0x7f08105f;
    public static final int tpp_third_party_comment=0x7f081060;
    public static final int tpp_user_level_black_diamond_dark_v2=0x7f081061;
    public static final int tpp_user_level_black_diamond_tiny_v2=0x7f081062;
    public static final int tpp_user_level_black_diamond_v2=0x7f081063;
    public static final int tpp_user_level_gold_tiny_v2=0x7f081064;
    public static final int tpp_user_level_gold_v2=0x7f081065;
    public static final int tpp_user_level_platinum_tiny_v2=0x7f081066;
    public static final int tpp_user_level_platinum_v2=0x7f081067;
    public static final int tpp_user_level_silver_tiny_v2=0x7f081068;
    public static final int tpp_user_level_silver_v2=0x7f081069;
    public static final int tpp_user_level_star_diamond_dark_v2=0x7f08106a;
    public static final int tpp_user_level_star_diamond_tiny_v2=0x7f08106b;
    public static final int tpp_user_level_star_diamond_v2=0x7f08106c;
    public static final int tpp_vertical_blue_pre_btn=0x7f08106d;
    public static final int tpp_vertical_blue_pre_btn_pioneer=0x7f08106e;
    public static final int tpp_vertical_orange_want_btn=0x7f08106f;
    public static final int tpp_vertical_orange_want_btn_pioneer=0x7f081070;
    public static final int tpp_vertical_red_buy_btn=0x7f081071;
    public static final int tpp_vertical_red_buy_btn_pioneer=0x7f081072;
    public static final int tpp_watermark_logo=0x7f081074;
    public static final int trade_count_down_icon=0x7f081076;
    public static final int trade_damai_maixiaokai_icon=0x7f081077;
    public static final int trade_dialog_scroll_tip=0x7f081078;
    public static final int trade_member_lightning_icon=0x7f081079;
    public static final int trade_member_lightning_icon_green=0x7f08107a;
    public static final int trade_timer_strtagy_bg=0x7f08107e;
    public static final int trade_tm_vip_icon=0x7f08107f;
    public static final int trade_tm_vip_icon_green=0x7f081080;
    public static final int trade_tm_vip_icon_green_new=0x7f081081;
    public static final int trade_tm_vip_icon_new=0x7f081082;
    public static final int trade_venue_address_map_indicator_icon;
    public static final int trade_venue_map_info_window_bg=0x7f081084;
    public static final int tradedcore_price_discount_default_bg;
    /**
     * transparent and transparent_bg are separate fields. Going by the ID prefix, each refers to a
     * drawable entry, and the two cannot be swapped by changing a number.
     */
    public static final int transparent=0x7f081086;
    public static final int transparent_bg;
    public static final int tv_rounded_corners=0x7f081089;
    public static final int type_tab_bg=0x7f08108a;
    public static final int type_tab_bg_default=0x7f08108b;
    public static final int type_tab_bg_select=0x7f08108c;
    public static final int uik_imagesave_btn=0x7f08108d;
    public static final int uikit_account_place_holder_default=0x7f08108e;
    public static final int uikit_black_main_bg_selector=0x7f08108f;
    public static final int uikit_black_main_bg_selector_pioneer=0x7f081090;
    public static final int uikit_default_image_bg_gradient;
    public static final int uikit_default_image_bg_gradient_circle=0x7f081092;
    public static final int uikit_default_image_bg_gradient_v2=0x7f081093;
    public static final int uikit_default_image_bg_grey;
    public static final int uikit_default_image_bg_trans_white=0x7f081095;
    public static final int uikit_dm_avatar_inner_border=0x7f081096;
    public static final int uikit_pull_to_refresh_loading=0x7f081097;
    /**
     * The frame IDs follow text order, not frame order: logo_0, logo_1, logo_10 … logo_19, then
     * logo_2. So logo_1 is 0x7f081099, logo_10 is 0x7f08109a, and logo_2 is 0x7f0810a4. Computing
     * frame n as logo_0 + n gives the wrong frame for every n from 2 upward. For n = 2 it lands on
     * 0x7f08109a, which is logo_10. Any animation built from these must list the fields by name in
     * the intended order.
     */
    public static final int uikit_pull_to_refresh_logo_0=0x7f081098;
    public static final int uikit_pull_to_refresh_logo_1=0x7f081099;
    /**
     * The two-digit frames come straight after logo_1 because "10" sorts before "2" as text.
     */
    public static final int uikit_pull_to_refresh_logo_10=0x7f08109a;
    public static final int uikit_pull_to_refresh_logo_11=0x7f08109b;
    public static final int uikit_pull_to_refresh_logo_12=0x7f08109c;
    public static final int uikit_pull_to_refresh_logo_13=0x7f08109d;
    public static final int uikit_pull_to_refresh_logo_14=0x7f08109e;
    public static final int uikit_pull_to_refresh_logo_15=0x7f08109f;
    public static final int uikit_pull_to_refresh_logo_16=0x7f0810a0;
    public static final int uikit_pull_to_refresh_logo_17=0x7f0810a1;
    public static final int uikit_pull_to_refresh_logo_18=0x7f0810a2;
    public static final int uikit_pull_to_refresh_logo_19=0x7f0810a3;
    /**
     * logo_2 is the last field in this class, at 0x7f0810a4. Its number sits above all the
     * two-digit frames even though it is an earlier frame.
     */
    public static final int uikit_pull_to_refresh_logo_2=0x7f0810a4;
}
