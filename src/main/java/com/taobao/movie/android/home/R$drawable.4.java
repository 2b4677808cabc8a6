package com.taobao.movie.android.home;

import androidx.annotation.DrawableRes;

/**
 * Holds the int IDs of the drawables this module refers to, so code can pass an ID to a resource
 * lookup in place of a name. Every field is static and final. There are two kinds of field: blank
 * finals that the static initializer sets, and fields with constant initializers. Callers see
 * these two kinds differently, as the notes below explain.
 */
public final class R$drawable {

    /**
     * A field declared without an initializer is a blank final, and the static block below must
     * assign it exactly once or the class will not compile. Adding or removing such a field
     * therefore needs a matching edit in that block. Its value is not a constant expression, so a
     * caller reads it at run time instead of inlining it. For the same reason it cannot be used as
     * a switch case label or as an annotation argument. The DrawableRes annotation tells lint that
     * an int here is meant to be a drawable resource ID, so lint can flag it if it is passed where
     * another resource type is expected.
     */
    @DrawableRes
    public static final int already_take_attention_btn;

    @DrawableRes
    public static final int amap_bus;

    @DrawableRes
    public static final int amap_car;

    @DrawableRes
    public static final int amap_end;

    @DrawableRes
    public static final int amap_man;

    @DrawableRes
    public static final int amap_start;

    @DrawableRes
    public static final int amap_through;

    @DrawableRes
    public static final int article_empty;

    @DrawableRes
    public static final int article_water_mark;

    @DrawableRes
    public static final int bg_benefit_card_not_member;

    @DrawableRes
    public static final int bg_dm_home_header;

    @DrawableRes
    public static final int bg_dm_search_bar;

    @DrawableRes
    public static final int bg_film_detail_page_top_corner;

    @DrawableRes
    public static final int bg_home_benefit_buy_avatar;

    @DrawableRes
    public static final int bg_immerse_invaild_video_error;

    @DrawableRes
    public static final int bg_soon_show_rank_list;

    @DrawableRes
    public static final int bg_toolbar_btn_bg_alpha_cc;

    @DrawableRes
    public static final int bg_video_combo_footer;

    @DrawableRes
    public static final int bg_white;

    @DrawableRes
    public static final int blackdiamond_memeber_bg;

    @DrawableRes
    public static final int carbonado_benefit_arrow;

    @DrawableRes
    public static final int commemora_tive_ticket;

    @DrawableRes
    public static final int comment_badge_tip_solid_bg;

    @DrawableRes
    public static final int comment_btn_check;

    @DrawableRes
    public static final int comment_btn_uncheck;

    @DrawableRes
    public static final int comment_ticket_item_btn_gray_bg;

    @DrawableRes
    public static final int comment_ticket_item_btn_red_bg;

    @DrawableRes
    public static final int comment_ticket_item_commemorative_ticket_bg;

    @DrawableRes
    public static final int common_bule_small_btn_7_3;

    @DrawableRes
    public static final int common_def_tab_disable;

    @DrawableRes
    public static final int common_festival_round_radius_small_btn;

    @DrawableRes
    public static final int common_red_grey_btn_disable2;

    @DrawableRes
    public static final int common_red_round_radius_small_btn;

    @DrawableRes
    public static final int common_red_small_btn_7_3;

    @DrawableRes
    public static final int common_score_full_ratinbar;

    @DrawableRes
    public static final int common_score_ratinbar;

    @DrawableRes
    public static final int common_score_ratinbar_grey;

    @DrawableRes
    public static final int common_score_ratinbar_white_transparent;

    @DrawableRes
    public static final int common_tab_trans_bg;

    @DrawableRes
    public static final int default_give_a_like;

    @DrawableRes
    public static final int done_empty_img;

    @DrawableRes
    public static final int emoji_love;

    @DrawableRes
    public static final int emoji_surprise;

    @DrawableRes
    public static final int film_comment_to_top_round;

    @DrawableRes
    public static final int film_want_btn_check_zero_bg;

    @DrawableRes
    public static final int film_want_btn_uncheck_945_bg;

    @DrawableRes
    public static final int film_wanted_btn;

    @DrawableRes
    public static final int film_watched_btn_uncheck_945_bg;

    @DrawableRes
    public static final int give_a_like_bg;

    @DrawableRes
    public static final int gold_one;

    @DrawableRes
    public static final int header_place_holder;

    @DrawableRes
    public static final int home_benefit_prior_buy_text;

    @DrawableRes
    public static final int home_benefit_special_buy_text;

    @DrawableRes
    public static final int home_tab_bubble_bg;

    @DrawableRes
    public static final int home_top_tab_indicator_color_normal;

    @DrawableRes
    public static final int hot_box_office_item_bg;

    @DrawableRes
    public static final int ic_daily_mark_intro;

    @DrawableRes
    public static final int icon_amap_marker_bg;

    @DrawableRes
    public static final int icon_ext_coupon_default;

    @DrawableRes
    public static final int icon_my_marker;

    @DrawableRes
    public static final int icon_qrcord_default;

    @DrawableRes
    public static final int item_click_effect_all_9;

    @DrawableRes
    public static final int item_click_effect_bl_br_9;

    @DrawableRes
    public static final int item_click_effect_tl_tr_9;

    @DrawableRes
    public static final int item_rectangle_click_effect;

    @DrawableRes
    public static final int list_selector;

    @DrawableRes
    public static final int list_selector_white_bg;

    @DrawableRes
    public static final int long_video_red_tag;

    @DrawableRes
    public static final int long_video_resolution_switch_btn_bg;

    @DrawableRes
    public static final int member_arrow;

    @DrawableRes
    public static final int message_redpoint;

    @DrawableRes
    public static final int movie_icon_share;

    @DrawableRes
    public static final int naughty_tv_logo;

    @DrawableRes
    public static final int normal_memeber_bg;

    @DrawableRes
    public static final int normal_tip_pop_bg;

    @DrawableRes
    public static final int number_one_tag_bg;

    @DrawableRes
    public static final int number_other_tag_bg;

    @DrawableRes
    public static final int number_three_tag_bg;

    @DrawableRes
    public static final int number_two_tag_bg;

    @DrawableRes
    public static final int oscar_default_image;

    @DrawableRes
    public static final int oscar_film_detail_top_block_has_wanted_watch_bg_v2;

    @DrawableRes
    public static final int oscar_film_detail_top_block_wanted_watch_bg_v2;

    @DrawableRes
    public static final int oscar_region_cell_bg;

    @DrawableRes
    public static final int oscar_region_cell_current_bg;

    @DrawableRes
    public static final int oscar_type_no_seclect;

    @DrawableRes
    public static final int oscar_type_select_tv_bg;

    @DrawableRes
    public static final int perform_empty;

    @DrawableRes
    public static final int personal_followed_btn_bg;

    @DrawableRes
    public static final int play_white_icon;

    @DrawableRes
    public static final int profile_liveshow_icon;

    @DrawableRes
    public static final int profile_my_benefit_red_circle;

    @DrawableRes
    public static final int profile_salegoods_icon;

    @DrawableRes
    public static final int profile_ticket_icon;

    @DrawableRes
    public static final int profile_unit_view_bg;

    @DrawableRes
    public static final int profile_wanted_default;

    @DrawableRes
    public static final int profile_watched_default;

    @DrawableRes
    public static final int quick_look_video_mask;

    @DrawableRes
    public static final int rank_boom;

    @DrawableRes
    public static final int rank_hot;

    @DrawableRes
    public static final int rank_new;

    @DrawableRes
    public static final int ranking_error;

    @DrawableRes
    public static final int red_packet_animation_one;

    @DrawableRes
    public static final int red_packet_animation_two;

    @DrawableRes
    public static final int red_point_bg;

    @DrawableRes
    public static final int refund_apply_ticket_reason_item_stroke_corner_bg;

    @DrawableRes
    public static final int refund_apply_ticket_reason_score_corner_bg;

    @DrawableRes
    public static final int round_corner_video;

    @DrawableRes
    public static final int service_item_address;

    @DrawableRes
    public static final int service_item_audience;

    @DrawableRes
    public static final int service_item_benefit_card;

    @DrawableRes
    public static final int service_item_coupon;

    @DrawableRes
    public static final int share_comment_letter_template_bottom;

    @DrawableRes
    public static final int share_report;

    @DrawableRes
    public static final int smart_video_immersive_progress;

    @DrawableRes
    public static final int smart_video_immersive_progress_dark;

    @DrawableRes
    public static final int statemanager_loading;

    /**
     * From this field on, each field has a constant initializer, which makes it a compile-time
     * constant. The compiler copies the value into every class that reads it, so a changed value
     * only reaches callers that are recompiled. Unlike the blank finals above, these fields can be
     * used in switch case labels and annotation arguments.
     */
    @DrawableRes
    public static final int user_role = 2131235078;

    @DrawableRes
    public static final int user_tag_city_amusement_arrow_v2 = 2131235079;

    @DrawableRes
    public static final int user_tag_city_amusement_tiny_v2 = 2131235080;

    @DrawableRes
    public static final int user_tag_city_amusement_v2 = 2131235081;

    @DrawableRes
    public static final int user_tag_editor_mai_arrow_v2 = 2131235082;

    @DrawableRes
    public static final int user_tag_editor_mai_tiny_v2 = 2131235083;

    @DrawableRes
    public static final int user_tag_editor_mai_v2 = 2131235084;

    @DrawableRes
    public static final int user_tag_live_partner_arrow_v2 = 2131235085;

    @DrawableRes
    public static final int user_tag_live_partner_dark_arrow_v2 = 2131235086;

    @DrawableRes
    public static final int user_tag_live_partner_dark_v2 = 2131235087;

    @DrawableRes
    public static final int user_tag_live_partner_tiny_v2 = 2131235088;

    @DrawableRes
    public static final int user_tag_live_partner_v2 = 2131235089;

    @DrawableRes
    public static final int user_tanchuang = 2131235090;

    @DrawableRes
    public static final int user_v_tag = 2131235091;

    @DrawableRes
    public static final int user_v_tag_brand = 2131235092;

    /**
     * The values rise in step with the field names but are not consecutive. For example,
     * user_v_tag_brand is 2131235092 and this field is 2131235094, a step of two. So no ID can be
     * worked out by adding an offset to a neighbouring one; always refer to the field itself.
     */
    @DrawableRes
    public static final int venue_basic_info_gradient_downline_bg = 2131235094;

    @DrawableRes
    public static final int venue_basic_info_gradient_upline_bg = 2131235095;

    @DrawableRes
    public static final int venue_detail_alum_default = 2131235096;

    @DrawableRes
    public static final int venue_detail_alum_default_scenic = 2131235097;

    @DrawableRes
    public static final int venue_distance_bg = 2131235098;

    @DrawableRes
    public static final int venue_distance_icon = 2131235099;

    @DrawableRes
    public static final int venue_flex_tag_normal_bg_pioneer = 2131235100;

    @DrawableRes
    public static final int venue_flex_tag_selected_bg_pioneer = 2131235101;

    @DrawableRes
    public static final int venue_tab_layout_item_indicator = 2131235102;

    @DrawableRes
    public static final int venue_top_nav_default_bg = 2131235103;

    @DrawableRes
    public static final int venue_vip_icon = 2131235104;

    @DrawableRes
    public static final int verify_item_selector = 2131235105;

    @DrawableRes
    public static final int vertical_dash = 2131235106;

    @DrawableRes
    public static final int vertical_dash_line = 2131235107;

    @DrawableRes
    public static final int vertical_dash_line_endpoint = 2131235108;

    @DrawableRes
    public static final int vertical_video_bottom_bg = 2131235109;

    @DrawableRes
    public static final int vertical_vod_bg = 2131235110;

    @DrawableRes
    public static final int vertical_yellow_want_btn = 2131235111;

    @DrawableRes
    public static final int vertical_yellow_want_btn_pioneer = 2131235112;

    @DrawableRes
    public static final int vi_alipay_logo = 2131235113;

    @DrawableRes
    public static final int vi_back = 2131235114;

    @DrawableRes
    public static final int vi_dialog_bottom_bg = 2131235115;

    @DrawableRes
    public static final int vi_dialog_layout = 2131235116;

    @DrawableRes
    public static final int vi_dialog_left_button_bg = 2131235117;

    @DrawableRes
    public static final int vi_dialog_normal_button_bg = 2131235118;

    @DrawableRes
    public static final int vi_dialog_right_button_bg = 2131235119;

    @DrawableRes
    public static final int vi_face_open_style = 2131235120;

    @DrawableRes
    public static final int vi_finger_error = 2131235121;

    @DrawableRes
    public static final int vi_finger_open_style = 2131235122;

    @DrawableRes
    public static final int vi_keyboard_key_123_bg = 2131235123;

    @DrawableRes
    public static final int vi_keyboard_key_bg = 2131235124;

    @DrawableRes
    public static final int vi_keyboard_key_bg_normal = 2131235125;

    @DrawableRes
    public static final int vi_keyboard_key_delete = 2131235126;

    @DrawableRes
    public static final int vi_keyboard_key_delete_bg = 2131235127;

    @DrawableRes
    public static final int vi_keyboard_key_delete_down = 2131235128;

    @DrawableRes
    public static final int vi_keyboard_key_ok_bg = 2131235129;

    @DrawableRes
    public static final int vi_keyboard_key_ok_bg_normal = 2131235130;

    @DrawableRes
    public static final int vi_keyboard_key_ok_bg_pressed = 2131235131;

    @DrawableRes
    public static final int vi_keyboard_key_shift_down = 2131235132;

    @DrawableRes
    public static final int vi_keyboard_key_shift_up = 2131235133;

    @DrawableRes
    public static final int vi_keyboard_keyback = 2131235134;

    @DrawableRes
    public static final int vi_keyboard_safe_icon = 2131235135;

    @DrawableRes
    public static final int vi_keyboard_space = 2131235136;

    @DrawableRes
    public static final int vi_keyboard_space_down = 2131235137;

    @DrawableRes
    public static final int vi_titlebar_bg = 2131235138;

    @DrawableRes
    public static final int vi_warning = 2131235139;

    @DrawableRes
    public static final int video_affect_vertical_mask = 2131235140;

    @DrawableRes
    public static final int video_edit_text_bg = 2131235141;

    @DrawableRes
    public static final int video_golden_tag = 2131235142;

    @DrawableRes
    public static final int video_item_info_tag_bg = 2131235143;

    @DrawableRes
    public static final int video_list_film_enter_bg = 2131235144;

    @DrawableRes
    public static final int video_pause_btn_bg = 2131235145;

    @DrawableRes
    public static final int video_pay_icon = 2131235146;

    @DrawableRes
    public static final int video_play_icon = 2131235147;

    @DrawableRes
    public static final int video_tag_bg = 2131235148;

    @DrawableRes
    public static final int video_tag_bg_black = 2131235149;

    @DrawableRes
    public static final int video_tag_bg_green = 2131235150;

    @DrawableRes
    public static final int video_tag_bg_pioneer_green = 2131235151;

    @DrawableRes
    public static final int video_tag_view_title_bg = 2131235152;

    @DrawableRes
    public static final int videoshare = 2131235153;

    @DrawableRes
    public static final int viewfinder_left_bottom = 2131235154;

    @DrawableRes
    public static final int viewfinder_left_top = 2131235155;

    @DrawableRes
    public static final int viewfinder_ray = 2131235156;

    @DrawableRes
    public static final int viewfinder_right_bottom = 2131235157;

    @DrawableRes
    public static final int viewfinder_right_top = 2131235158;

    @DrawableRes
    public static final int vip_benefit_common_btn_bg = 2131235159;

    @DrawableRes
    public static final int vip_change_red_small_btn_stroke = 2131235160;

    @DrawableRes
    public static final int vip_common_btn_bg = 2131235161;

    @DrawableRes
    public static final int vip_credit_exchange_bottom_bg = 2131235162;

    @DrawableRes
    public static final int vip_credit_exchange_bottom_bg_unable = 2131235163;

    @DrawableRes
    public static final int vip_credit_exchange_close = 2131235164;

    @DrawableRes
    public static final int vip_credit_exchange_reminder_bg = 2131235165;

    @DrawableRes
    public static final int vip_credit_exchange_stock_bg = 2131235166;

    @DrawableRes
    public static final int vip_dialog_bg = 2131235167;

    @DrawableRes
    public static final int vip_dismiss_button = 2131235168;

    @DrawableRes
    public static final int vip_experience_bar_bg = 2131235169;

    @DrawableRes
    public static final int vip_experience_bg = 2131235170;

    @DrawableRes
    public static final int vip_experience_kown = 2131235171;

    @DrawableRes
    public static final int vip_give_up_btn_bg = 2131235172;

    @DrawableRes
    public static final int vip_icon = 2131235173;

    @DrawableRes
    public static final int vip_mission_tag_bg = 2131235174;

    @DrawableRes
    public static final int vip_mission_top_bg = 2131235175;

    @DrawableRes
    public static final int vip_profit_title_round9_bg = 2131235176;

    @DrawableRes
    public static final int vip_promotion_tag_bg = 2131235177;

    @DrawableRes
    public static final int vip_promotion_tag_label_bg = 2131235178;

    @DrawableRes
    public static final int vip_refund_black = 2131235179;

    @DrawableRes
    public static final int vip_refund_endorse_normal = 2131235180;

    @DrawableRes
    public static final int vip_refund_endorse_user_level_bg = 2131235181;

    @DrawableRes
    public static final int vip_refund_equity_bg = 2131235182;

    @DrawableRes
    public static final int vip_refund_gold = 2131235183;

    @DrawableRes
    public static final int vip_refund_platinum = 2131235184;

    @DrawableRes
    public static final int vip_refund_points_black = 2131235185;

    @DrawableRes
    public static final int vip_refund_points_star = 2131235186;

    @DrawableRes
    public static final int vip_refund_silver = 2131235187;

    @DrawableRes
    public static final int vip_refund_star = 2131235188;

    @DrawableRes
    public static final int vip_refund_upgrade = 2131235189;

    @DrawableRes
    public static final int vip_small_button_bg = 2131235190;

    @DrawableRes
    public static final int walk_through_btn_bg = 2131235191;

    @DrawableRes
    public static final int want_button_bg_small_pioneer = 2131235192;

    @DrawableRes
    public static final int want_done_button_bg_small_pioneer = 2131235193;

    @DrawableRes
    public static final int want_see = 2131235194;

    @DrawableRes
    public static final int want_see_already = 2131235195;

    @DrawableRes
    public static final int want_see_background = 2131235196;

    @DrawableRes
    public static final int want_see_background_already = 2131235197;

    @DrawableRes
    public static final int want_see_bottom_bar_tiplove = 2131235198;

    @DrawableRes
    public static final int want_see_item_bg = 2131235199;

    @DrawableRes
    public static final int want_see_open_bg = 2131235200;

    @DrawableRes
    public static final int want_see_with_gift_pop = 2131235201;

    @DrawableRes
    public static final int want_see_with_gift_tips = 2131235202;

    @DrawableRes
    public static final int want_see_with_gift_tips_pioneer = 2131235203;

    @DrawableRes
    public static final int wanted_dialog_item_bg = 2131235204;

    @DrawableRes
    public static final int wanted_dialog_market_item_bg = 2131235205;

    @DrawableRes
    public static final int wanted_dialog_normal_item_bg = 2131235206;

    @DrawableRes
    public static final int warning = 2131235207;

    @DrawableRes
    public static final int watching_tips_icon = 2131235208;

    @DrawableRes
    public static final int webloadstub = 2131235209;

    @DrawableRes
    public static final int webp_dm_order_create_failed_top_big_classic = 2131235210;

    @DrawableRes
    public static final int webview_progress_drawable = 2131235211;

    @DrawableRes
    public static final int weibo_icon = 2131235212;

    @DrawableRes
    public static final int weibosdk_common_shadow_top = 2131235213;

    @DrawableRes
    public static final int weibosdk_empty_failed = 2131235214;

    @DrawableRes
    public static final int weizhixinxi = 2131235215;

    @DrawableRes
    public static final int white_30_radius = 2131235216;

    @DrawableRes
    public static final int white_border_bg = 2131235217;

    @DrawableRes
    public static final int white_button_selector = 2131235218;

    @DrawableRes
    public static final int white_circle_bg = 2131235219;

    @DrawableRes
    public static final int white_circle_bg_stroke = 2131235220;

    @DrawableRes
    public static final int white_corner_bg = 2131235221;

    @DrawableRes
    public static final int white_point_more_msg = 2131235222;

    @DrawableRes
    public static final int white_point_with_red = 2131235223;

    @DrawableRes
    public static final int white_radius = 2131235224;

    @DrawableRes
    public static final int widget_mv_preview = 2131235225;

    @DrawableRes
    public static final int wish_success_city_notice_bg = 2131235226;

    @DrawableRes
    public static final int wish_success_city_notice_bg_pioneer = 2131235227;

    @DrawableRes
    public static final int xadsdk_ad_detail = 2131235228;

    @DrawableRes
    public static final int xf_video_play_icon = 2131235229;

    @DrawableRes
    public static final int yk_logo_forpay = 2131235230;

    @DrawableRes
    public static final int yk_logo_vip = 2131235231;

    @DrawableRes
    public static final int ykadmotion_icon_arrow_left = 2131235232;

    @DrawableRes
    public static final int ykadmotion_icon_arrow_left_white = 2131235233;

    @DrawableRes
    public static final int ykadmotion_icon_arrow_right = 2131235234;

    @DrawableRes
    public static final int ykadmotion_icon_arrow_right_white = 2131235235;

    @DrawableRes
    public static final int ykadmotion_icon_flip_phone = 2131235236;

    @DrawableRes
    public static final int ykadmotion_immersive_button_bg = 2131235237;

    @DrawableRes
    public static final int you_may_like_favor_normal_bg = 2131235238;

    @DrawableRes
    public static final int youku_logo = 2131235239;

    @DrawableRes
    public static final int youku_play = 2131235240;

    @DrawableRes
    public static final int youku_vip_icon = 2131235241;

    @DrawableRes
    public static final int youku_vip_tip_bg = 2131235242;

    @DrawableRes
    public static final int youmaylike_bottom_bg = 2131235243;

    @DrawableRes
    public static final int youmaylike_favor_bg = 2131235244;

    @DrawableRes
    public static final int youmaylike_mask = 2131235245;

    @DrawableRes
    public static final int youmaylike_post_bg = 2131235246;

    @DrawableRes
    public static final int youmaylike_ticket_bg = 2131235247;

    @DrawableRes
    public static final int youmaylike_top_slogan_bg = 2131235248;

    @DrawableRes
    public static final int yueying_sold = 2131235249;

    @DrawableRes
    public static final int yw_1222 = 2131235250;

    @DrawableRes
    public static final int yw_acs = 2131235251;

    static {
        // This block runs once, when the class is first initialised, and that happens before any
        // code can read one of the blank finals declared above. Each assignment has a plain
        // literal on its right-hand side and none of them reads another field, so the order of the
        // lines does not affect the values.
        already_take_attention_btn = 2131231092;
        amap_bus = 2131231094;
        amap_car = 2131231095;
        amap_end = 2131231096;
        amap_man = 2131231097;
        amap_start = 2131231113;
        amap_through = 2131231114;
        article_empty = 2131231120;
        article_water_mark = 2131231123;
        bg_benefit_card_not_member = 2131231180;
        bg_dm_home_header = 2131231323;
        bg_dm_search_bar = 2131231326;
        bg_film_detail_page_top_corner = 2131231354;
        bg_home_benefit_buy_avatar = 2131231380;
        bg_immerse_invaild_video_error = 2131231388;
        bg_soon_show_rank_list = 2131231564;
        bg_toolbar_btn_bg_alpha_cc = 2131231604;
        bg_video_combo_footer = 2131231616;
        bg_white = 2131231631;
        blackdiamond_memeber_bg = 2131231642;
        carbonado_benefit_arrow = 2131232403;
        commemora_tive_ticket = 2131232527;
        comment_badge_tip_solid_bg = 2131232528;
        comment_btn_check = 2131232532;
        comment_btn_uncheck = 2131232535;
        comment_ticket_item_btn_gray_bg = 2131232576;
        comment_ticket_item_btn_red_bg = 2131232577;
        comment_ticket_item_commemorative_ticket_bg = 2131232578;
        common_bule_small_btn_7_3 = 2131232595;
        common_def_tab_disable = 2131232615;
        common_festival_round_radius_small_btn = 2131232622;
        common_red_grey_btn_disable2 = 2131232674;
        common_red_round_radius_small_btn = 2131232675;
        common_red_small_btn_7_3 = 2131232677;
        common_score_full_ratinbar = 2131232690;
        common_score_ratinbar = 2131232691;
        common_score_ratinbar_grey = 2131232692;
        common_score_ratinbar_white_transparent = 2131232695;
        common_tab_trans_bg = 2131232705;
        default_give_a_like = 2131232874;
        done_empty_img = 2131232962;
        emoji_love = 2131232986;
        emoji_surprise = 2131232989;
        film_comment_to_top_round = 2131233052;
        film_want_btn_check_zero_bg = 2131233121;
        film_want_btn_uncheck_945_bg = 2131233122;
        film_wanted_btn = 2131233125;
        film_watched_btn_uncheck_945_bg = 2131233126;
        give_a_like_bg = 2131233184;
        gold_one = 2131233187;
        header_place_holder = 2131233239;
        home_benefit_prior_buy_text = 2131233250;
        home_benefit_special_buy_text = 2131233251;
        home_tab_bubble_bg = 2131233280;
        home_top_tab_indicator_color_normal = 2131233285;
        hot_box_office_item_bg = 2131233289;
        ic_daily_mark_intro = 2131233300;
        icon_amap_marker_bg = 2131233372;
        icon_ext_coupon_default = 2131233396;
        icon_my_marker = 2131233412;
        icon_qrcord_default = 2131233438;
        item_click_effect_all_9 = 2131233494;
        item_click_effect_bl_br_9 = 2131233495;
        item_click_effect_tl_tr_9 = 2131233496;
        item_rectangle_click_effect = 2131233503;
        list_selector = 2131233554;
        list_selector_white_bg = 2131233555;
        long_video_red_tag = 2131233575;
        long_video_resolution_switch_btn_bg = 2131233576;
        member_arrow = 2131233616;
        message_redpoint = 2131233629;
        movie_icon_share = 2131233707;
        naughty_tv_logo = 2131233738;
        normal_memeber_bg = 2131233787;
        normal_tip_pop_bg = 2131233789;
        number_one_tag_bg = 2131233809;
        number_other_tag_bg = 2131233810;
        number_three_tag_bg = 2131233812;
        number_two_tag_bg = 2131233813;
        oscar_default_image = 2131233926;
        oscar_film_detail_top_block_has_wanted_watch_bg_v2 = 2131233937;
        oscar_film_detail_top_block_wanted_watch_bg_v2 = 2131233938;
        oscar_region_cell_bg = 2131233942;
        oscar_region_cell_current_bg = 2131233943;
        oscar_type_no_seclect = 2131233947;
        oscar_type_select_tv_bg = 2131233948;
        perform_empty = 2131233968;
        personal_followed_btn_bg = 2131233974;
        play_white_icon = 2131234070;
        profile_liveshow_icon = 2131234123;
        profile_my_benefit_red_circle = 2131234128;
        profile_salegoods_icon = 2131234132;
        profile_ticket_icon = 2131234136;
        profile_unit_view_bg = 2131234138;
        profile_wanted_default = 2131234139;
        profile_watched_default = 2131234140;
        quick_look_video_mask = 2131234231;
        rank_boom = 2131234243;
        rank_hot = 2131234244;
        rank_new = 2131234246;
        ranking_error = 2131234249;
        red_packet_animation_one = 2131234264;
        red_packet_animation_two = 2131234265;
        red_point_bg = 2131234271;
        refund_apply_ticket_reason_item_stroke_corner_bg = 2131234278;
        refund_apply_ticket_reason_score_corner_bg = 2131234279;
        round_corner_video = 2131234317;
        service_item_address = 2131234519;
        service_item_audience = 2131234520;
        service_item_benefit_card = 2131234521;
        service_item_coupon = 2131234522;
        share_comment_letter_template_bottom = 2131234579;
        share_report = 2131234594;
        smart_video_immersive_progress = 2131234662;
        smart_video_immersive_progress_dark = 2131234663;
        statemanager_loading = 2131234739;
        sys_network_error_icon = 2131234759;
        take_attention_btn = 2131234764;
        ticket_bottom_bg = 2131234791;
        ticket_list_default_film_poster = 2131234805;
        ticket_list_default_snack = 2131234806;
        ticket_main_btn = 2131234807;
        ticket_main_btn_light = 2131234809;
        ticket_main_btn_theme_dark = 2131234813;
        ticket_main_btn_theme_light = 2131234814;
        ticket_round_btn_red = 2131234833;
        ticket_share_bg_top = 2131234835;
        ticket_sub_btn = 2131234836;
        ticket_sub_btn_light = 2131234838;
        ticket_sub_btn_theme_dark = 2131234840;
        ticket_sub_btn_theme_light = 2131234841;
        ticket_tao_mai_member_popup_bg_v2 = 2131234845;
        ticket_top_bg = 2131234848;
        tips_arrow_up_right = 2131234860;
        tpp_ic_video_pause = 2131234901;
        tpp_ic_video_play = 2131234902;
        user_portrait_label_tv_bg1 = 2131235071;
        user_portrait_label_tv_bg2 = 2131235072;
        user_portrait_label_tv_bg3 = 2131235073;
        user_portrait_label_tv_bg4 = 2131235074;
        user_portrait_label_tv_bg5 = 2131235075;
        user_portrait_label_tv_bg6 = 2131235076;
        user_portrait_tv_bg = 2131235077;
    }

    /**
     * The constructor is private so the class is never instantiated; all use goes through the
     * static fields.
     */
    private R$drawable() {}
}
