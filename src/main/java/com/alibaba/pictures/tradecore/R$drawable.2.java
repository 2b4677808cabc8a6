package com.alibaba.pictures.tradecore;

/**
 * Each constant is an int ID for one drawable, passed to calls such as getDrawable or
 * setImageResource. Every field with an initializer is a compile-time constant, so javac copies
 * the number into each class that uses it. Changing a value here has no effect on already-compiled
 * callers until they are rebuilt. The resource build can reassign these numbers whenever drawables
 * are added or removed. Refer to them by name only, and never persist a number across builds, for
 * example in saved state or preferences.
 */
public final class R$drawable {
    public static final int detail_screenshot_title_bg;

    public static final int detail_screenshot_title_bg_noradius;

    public static final int evaluate_label_grayborder;

    public static final int dialog_button_bg_allblack14;

    /**
     * The numbers follow the Android resource ID layout 0xPPTTEEEE. Here 2131232844 is 0x7F08084C:
     * package byte 0x7F, type byte 0x08, and entry index 0x084C (2124) in the low 16 bits. Only
     * the full int is meaningful to the resource lookup. Splitting or rebuilding it by hand ties
     * code to one build's numbering.
     */
    public static final int damai_theme_dialog_image_calendar_pioneer = 2131232844;

    public static final int damai_theme_dialog_image_camera = 2131232845;

    public static final int damai_theme_dialog_image_comment = 2131232846;

    public static final int damai_theme_dialog_image_comment_bg = 2131232847;

    public static final int damai_theme_dialog_image_contacts = 2131232848;

    public static final int damai_theme_dialog_image_guard = 2131232849;

    public static final int damai_theme_dialog_image_location = 2131232850;

    public static final int damai_theme_dialog_image_location_bg = 2131232851;

    public static final int damai_theme_dialog_image_notification = 2131232852;

    public static final int damai_theme_dialog_image_notification_bg = 2131232853;

    public static final int damai_theme_dialog_image_order_failure = 2131232854;

    public static final int damai_theme_dialog_image_order_failure_bg = 2131232855;

    public static final int damai_theme_dialog_image_real_name = 2131232856;

    public static final int damai_theme_dialog_image_support = 2131232857;

    public static final int damai_theme_dialog_image_sys_update = 2131232858;

    public static final int damai_theme_dialog_image_sys_update_bg = 2131232859;

    public static final int damai_theme_dialog_image_taobao_login_bg = 2131232860;

    public static final int damai_theme_dialog_youku_bg = 2131232861;

    /**
     * The values have gaps. The previous constant is 2131232861 and this one is 2131232866, so
     * 2131232862 to 2131232865 belong to no name in this class. Deriving one drawable's ID by
     * adding an offset to another can land on an unrelated resource or on none.
     */
    public static final int dash_line_bm = 2131232866;

    public static final int dash_line_one = 2131232867;

    public static final int debug_category_selector = 2131232868;

    public static final int def_btn_next = 2131232869;

    public static final int def_btn_next_default = 2131232870;

    public static final int def_btn_next_pressed = 2131232871;

    public static final int default_color_f0f0f0 = 2131232872;

    public static final int default_disscu_avater = 2131232873;

    public static final int default_give_a_like = 2131232874;

    public static final int default_picked_bg = 2131232875;

    public static final int delete_customer_bg = 2131232877;

    public static final int design_fab_background = 2131232878;

    public static final int design_ic_visibility = 2131232879;

    public static final int design_ic_visibility_off = 2131232880;

    public static final int design_password_eye = 2131232881;

    public static final int design_snackbar_background = 2131232882;

    public static final int detail_item_line = 2131232883;

    public static final int detail_screenshot_btn_bg = 2131232884;

    public static final int devider_line = 2131232887;

    public static final int dialog_background = 2131232888;

    public static final int dialog_btn_bg_click_pioneer = 2131232889;

    public static final int dialog_button_bg_allblack = 2131232891;

    public static final int dialog_button_bg_allyellow12 = 2131232893;

    public static final int dialog_button_bg_red25 = 2131232894;

    public static final int dialog_button_bg_white_blackline = 2131232895;

    public static final int dialog_close = 2131232896;

    public static final int dialog_coupon_arc_img = 2131232897;

    public static final int dialog_coupon_bg = 2131232898;

    public static final int dialog_coupon_button_bg = 2131232899;

    public static final int dialog_coupon_header_img = 2131232900;

    public static final int dialog_coupon_list_item_dash = 2131232901;

    public static final int dialog_coupon_list_item_left_bg = 2131232902;

    public static final int dialog_coupon_list_item_right_bg = 2131232903;

    public static final int dialog_modify_personal_btn_bg_border = 2131232904;

    public static final int dialog_modify_personal_btn_bg_disable = 2131232905;

    public static final int dialog_modify_personal_btn_bg_normal = 2131232906;

    public static final int dialog_modify_personal_info_bg = 2131232907;

    public static final int dian_ying_bg = 2131232908;

    public static final int dian_ying_koubei_bg = 2131232909;

    public static final int dian_ying_koubei_dark_bg = 2131232910;

    public static final int evaluate_label_grayborder_pioneer;

    /**
     * Declaration order is not numeric order. This value, 2131232996, is declared above
     * dinamicx_checked at 2131232915. Code that walks these fields by reflection and expects
     * rising values will see them out of sequence.
     */
    public static final int evaluate_label_press_pink_v2 = 2131232996;

    public static final int evaluate_label_press_v2 = 2131232997;

    public static final int evaluate_label_unpress_v2 = 2131232998;

    public static final int evaluate_label_unpress_white_v2 = 2131232999;

    /**
     * These four names are not consecutive either: 2131232915, 2131232916, 2131232917, then
     * 2131232920. A loop from the first ID to the last would also pass through 2131232918 and
     * 2131232919, which no constant here names.
     */
    public static final int dinamicx_checked = 2131232915;

    public static final int dinamicx_discheck = 2131232916;

    public static final int dinamicx_disunchk = 2131232917;

    public static final int dinamicx_uncheck = 2131232920;

    /**
     * Between 2131232999 above and 2131233234 below, the values jump by more than two hundred
     * entries inside one block. Nearby placement in this file says nothing about nearby IDs.
     */
    public static final int fenxiang24 = 2131233041;

    public static final int happy_coin_dialog_close = 2131233234;

    public static final int happy_coin_double = 2131233235;

    public static final int happy_coin_icon = 2131233236;

    public static final int happy_coin_right = 2131233237;

    /**
     * After the happy_coin values at 2131233234 to 2131233237, the sequence falls back to
     * 2131232922. Any code that assumes sorted IDs, such as a binary search over these fields,
     * needs to sort them first.
     */
    public static final int discount_info_error_view = 2131232922;

    public static final int discuss_cell_pic_bg = 2131232923;

    public static final int divider_film_poster_tag = 2131232928;

    public static final int dm_btn_submit_33fffff_28 = 2131232929;

    public static final int dm_common_neterror_waiting = 2131232931;

    public static final int dm_common_red_round_radius_small_btn = 2131232932;

    public static final int dm_common_yellow_round_radius_small_btn = 2131232933;

    public static final int dm_icon_like_select = 2131232934;

    public static final int dm_icon_like_unselect = 2131232935;

    public static final int dm_icon_reply = 2131232936;

    public static final int dm_img_city_yulejia = 2131232937;

    public static final int dm_pioneer_search_bg = 2131232942;

    public static final int dm_pioneer_search_bg_v2 = 2131232943;

    public static final int dm_project_broadcast_upcoming_icon = 2131232944;

    public static final int dm_project_broadcast_upcoming_icon_pioneer = 2131232945;

    public static final int dm_project_v2_score = 2131232946;

    public static final int dm_project_v2_score_green = 2131232947;

    public static final int dm_project_v2_want_see = 2131232948;

    public static final int dm_project_v2_want_seegreen = 2131232949;

    public static final int dm_project_video_icon = 2131232950;

    public static final int dm_tag_f2f2f2_bg = 2131232956;

    public static final int dm_tag_header_bg = 2131232957;

    public static final int dm_ultron_sell_bg = 2131232958;

    public static final int dm_user_v_tag_brand_v2 = 2131232959;

    public static final int dm_yy_black_member_icon = 2131232960;

    public static final int dm_yy_member_icon = 2131232961;

    public static final int done_empty_img = 2131232962;

    public static final int double_feed_pic_item_bg = 2131232963;

    public static final int dt_bg_gradient_primary_alpha_normal = 2131232971;

    public static final int dt_button_normal_bg_cdred_r6 = 2131232972;

    public static final int dt_button_normal_bg_disable_r6 = 2131232973;

    public static final int dt_button_normal_bg_primary_r6 = 2131232974;

    public static final int easter_egg_new_v2 = 2131232979;

    public static final int edit_text_bg = 2131232981;

    public static final int emoji_cover_face = 2131232982;

    public static final int emoji_cry = 2131232983;

    public static final int emoji_good = 2131232984;

    public static final int emoji_laugh = 2131232985;

    public static final int emoji_love = 2131232986;

    public static final int emoji_popcorn = 2131232987;

    public static final int emoji_statue = 2131232988;

    public static final int emoji_surprise = 2131232989;

    public static final int emoji_taopiaopiao = 2131232990;

    public static final int endorse_arrow = 2131232991;

    public static final int endorse_change = 2131232992;

    public static final int energy_toast_btn_default = 2131232993;

    public static final int evaluate_progress_first_bg = 2131233000;

    public static final int evaluate_progress_first_radius_bg = 2131233001;

    public static final int evaluate_progress_full_gb = 2131233002;

    public static final int evaluate_progress_gb = 2131233003;

    public static final int evaluate_reply_edittext_bg = 2131233004;

    public static final int evaluate_reply_line = 2131233005;

    public static final int evaluate_score_distribute_progress_v2 = 2131233006;

    public static final int exchange_coupon_lucky_bg = 2131233007;

    public static final int exchange_dialog_bg = 2131233008;

    public static final int exchange_dialog_header_bg = 2131233009;

    public static final int exchangeable_entrance_bg = 2131233011;

    public static final int exchanged_entrance_bg = 2131233012;

    public static final int fail_super_week_pic = 2131233023;

    public static final int fassion_share_bg = 2131233024;

    public static final int fast_schedule_select = 2131233025;

    public static final int feed_note_card_feature = 2131233033;

    public static final int feed_note_card_stragety = 2131233034;

    public static final int feed_note_card_stragety_new = 2131233035;

    public static final int feed_pioneer_node_card_feature = 2131233036;

    public static final int feed_tpp_logo = 2131233037;

    public static final int feed_video_icon = 2131233038;

    public static final int feedback_dialog_bg = 2131233040;

    public static final int festival_card_cancel_bg = 2131233043;

    public static final int festival_card_confirm_bg = 2131233044;

    public static final int fg_text_alph_musk = 2131233045;

    public static final int film_common_bg = 2131233053;

    public static final int film_detail_anchor_bubble;

    public static final int film_detail_anchor_bubble_pionner;

    /**
     * The _new suffix marks a separate drawable with its own ID, 2131233059. Switching a caller
     * between variant names changes which resource loads. It does not change anything in the
     * resource itself.
     */
    public static final int film_detail_anchor_bubble_new = 2131233059;

    public static final int film_detail_bottom_btn_presell_bg = 2131233062;

    public static final int film_detail_bottom_btn_unwantsee_bg = 2131233063;

    public static final int film_detail_bottom_btn_wantsee_bg = 2131233064;

    public static final int film_detail_bottom_btn_wantsee_bg_pioneer = 2131233065;

    public static final int film_detail_comment_banner_bg_v2 = 2131233066;

    public static final int film_detail_comment_banner_left = 2131233067;

    public static final int film_detail_comment_banner_right_picture_bg_v2 = 2131233068;

    public static final int film_detail_comment_edit_bg_v2 = 2131233071;

    public static final int film_detail_expand_more_bg = 2131233072;

    public static final int film_detail_header_bg = 2131233074;

    public static final int film_detail_is_helped = 2131233077;

    public static final int film_detail_is_not_helped = 2131233078;

    public static final int film_detail_muti_tag = 2131233082;

    public static final int film_detail_mycomment_block_bg = 2131233084;

    public static final int film_detail_no_comment = 2131233086;

    public static final int film_detail_page_top_indicate = 2131233087;

    public static final int film_detail_play_icon = 2131233088;

    public static final int film_detail_role_voice_bg = 2131233089;

    public static final int film_detail_role_voice_bg_pioneer = 2131233090;

    public static final int film_detail_star_empty = 2131233091;

    public static final int film_detail_tab_layout_indicator = 2131233092;

    public static final int film_detail_tab_layout_indicator_new = 2131233093;

    public static final int film_detail_tab_layout_indicator_pioneer = 2131233094;

    /**
     * The digits at the end of a name are part of the resource name, as in 950 here and 68 or 70
     * on the flex dividers. They are not parameters of the drawable that code can vary.
     */
    public static final int film_detail_video_play_950 = 2131233097;

    public static final int film_detail_wantbtn_bg = 2131233098;

    public static final int film_item_bottom_round_bg = 2131233107;

    public static final int film_item_bottom_round_bg_pioneer = 2131233108;

    public static final int film_item_top_round_bg = 2131233109;

    public static final int film_item_top_round_bg_pioneer = 2131233110;

    public static final int film_poster_all_photo_bg = 2131233115;

    public static final int film_showing_hot_bg = 2131233116;

    public static final int film_video_list_more_bg = 2131233117;

    public static final int film_want_btn_uncheck_bg = 2131233124;

    public static final int film_wanted_btn = 2131233125;

    public static final int filmdetail_bottom_atmosphere_icon = 2131233128;

    public static final int filmdetail_bottom_btn_atmosphere_onshow = 2131233129;

    public static final int filmdetail_bottom_btn_atmosphere_onshow_pioneer = 2131233130;

    public static final int filmdetail_bottom_btn_atmosphere_presale = 2131233131;

    public static final int filter_floatlayer_bottom_confirm_bg_pioneer = 2131233135;

    public static final int filter_floatlayer_bottom_reset_bg_pioneer = 2131233136;

    public static final int filter_pop_container_bg = 2131233137;

    public static final int filter_pop_container_bl_bg = 2131233138;

    public static final int filter_pop_container_br_bg = 2131233139;

    public static final int filter_thumb = 2131233140;

    public static final int find_quotation = 2131233142;

    public static final int flash_red_packet_default_bg = 2131233144;

    public static final int flash_red_packet_half_text = 2131233146;

    public static final int flash_red_packet_item_aura = 2131233149;

    public static final int flash_red_packet_text = 2131233151;

    public static final int flash_view = 2131233152;

    public static final int flex_divider = 2131233153;

    public static final int flex_divider_68 = 2131233154;

    public static final int flex_divider_70 = 2131233155;

    public static final int flexbox_middle_divider_9 = 2131233156;

    public static final int follow_bg_pioneer = 2131233168;

    public static final int follow_gift_bottom = 2131233169;

    public static final int follow_gift_top = 2131233170;

    public static final int full_video_default_bg = 2131233178;

    public static final int fullscreen = 2131233179;

    public static final int gaiax_fastpreview_border = 2131233180;

    public static final int girl_border = 2131233182;

    public static final int girl_header = 2131233183;

    public static final int give_a_like_bg = 2131233184;

    public static final int grab_common_bg = 2131233190;

    public static final int grab_common_bg_pioneer = 2131233191;

    public static final int grab_common_bg_pioneer_film_pre = 2131233192;

    public static final int grab_common_bg_pioneer_soldout = 2131233193;

    public static final int grab_common_bg_pioneer_soldout_classic = 2131233194;

    public static final int grab_common_has_want_bg_pioneer = 2131233195;

    public static final int grab_common_want_bg_pioneer = 2131233196;

    public static final int grab_item_bg_normal = 2131233197;

    public static final int gradient_gray_small_l2r_btn = 2131233198;

    public static final int gradient_red_small_btn = 2131233199;

    public static final int gradient_red_small_btn_default = 2131233200;

    public static final int gradient_red_small_btn_disable = 2131233201;

    public static final int gradient_red_small_btn_pressed = 2131233202;

    public static final int gradient_red_small_l2r_btn = 2131233203;

    public static final int gray_hollow_circle = 2131233204;

    public static final int gray_ticket_item_bg = 2131233205;

    public static final int group_booking_add = 2131233206;

    public static final int group_booking_owner_bg = 2131233207;

    public static final int group_booking_right_fill_add = 2131233209;

    public static final int group_booking_time_block_left = 2131233210;

    public static final int group_booking_time_block_right = 2131233211;

    public static final int group_booking_timer_bg = 2131233212;

    public static final int group_coupon = 2131233213;

    public static final int group_coupon_icon = 2131233214;

    public static final int gua_jiang_bg = 2131233215;

    public static final int gua_jiang_layer = 2131233216;

    public static final int gua_jiang_ticket_bg = 2131233217;

    public static final int h5_button_bg_for_main = 2131233219;

    public static final int h5_container_icon_bg_title_button = 2131233220;

    public static final int h5_cursor_drawable = 2131233221;

    public static final int h5_dialog_bg = 2131233222;

    public static final int h5_dialog_bg_footer = 2131233223;

    public static final int h5_dialog_bg_header = 2131233224;

    public static final int h5_dialog_bottom_button_bg = 2131233225;

    public static final int h5_dialog_left_button_bg = 2131233226;

    public static final int h5_dialog_normal_button_bg = 2131233227;

    public static final int h5_dialog_right_button_bg = 2131233228;

    public static final int half_transparent_cover = 2131233233;

    public static final int header_icon = 2131233238;

    public static final int header_place_holder = 2131233239;

    public static final int header_place_holder_2 = 2131233240;

    public static final int high_leve_player = 2131233244;

    public static final int hoilday_tag_bg = 2131233246;

    public static final int home_card_note_tipicon = 2131233253;

    public static final int home_default_image_bg_gradient_pioneer = 2131233255;

    public static final int home_default_place_bg = 2131233256;

    public static final int home_default_place_round_bg = 2131233257;

    public static final int home_entrance_item_flex_divider = 2131233258;

    public static final int home_feed_rank_default_r4 = 2131233259;

    public static final int home_head_image_bg = 2131233260;

    public static final int home_nowshowing_discount_bg = 2131233261;

    public static final int home_refresh_bg = 2131233268;

    public static final int home_search_light_background = 2131233269;

    public static final int home_second_bg = 2131233270;

    public static final int home_select_seat_white_point = 2131233279;

    public static final int home_ticket_remind_bg = 2131233281;

    public static final int home_ticket_remind_footer_bg = 2131233282;

    public static final int home_ticket_remind_head = 2131233283;

    public static final int home_top_appbar_light_shadow = 2131233284;

    public static final int homepage_show_bottom_bg = 2131233287;

    public static final int homepage_to_eva_bg = 2131233288;

    public static final int ic_black_diamond = 2131233294;

    public static final int ic_black_diamond_exchange = 2131233295;

    public static final int ic_black_diamond_exchange_v2 = 2131233296;

    public static final int ic_cinemas_popup_close = 2131233297;

    public static final int ic_clock_black_24dp = 2131233298;

    public static final int ic_common_dialog_close_v2 = 2131233299;

    public static final int ic_daily_mark_intro = 2131233300;

    public static final int ic_dialog_close = 2131233301;

    public static final int ic_evaluate_ai = 2131233302;

    public static final int ic_evaluate_excerpt_dislike = 2131233303;

    public static final int ic_evaluate_excerpt_dislike_pressed = 2131233304;

    public static final int ic_evaluate_excerpt_like = 2131233305;

    public static final int ic_evaluate_excerpt_like_pressed = 2131233306;

    public static final int ic_evaluate_excerpt_summary_ai = 2131233307;

    public static final int ic_evaluate_excerpt_video = 2131233308;

    public static final int ic_evaluate_help = 2131233309;

    public static final int ic_evaluate_logo_v2 = 2131233310;

    public static final int ic_evaluate_recommend_reason_prefix = 2131233311;

    public static final int ic_kankan_play = 2131233312;

    public static final int ic_keyboard_black_24dp = 2131233313;

    /**
     * These four launcher entries occupy consecutive IDs, 2131233314 to 2131233317. That adjacency
     * comes from the resource build and is not promised by anything in this class.
     */
    public static final int ic_launcher = 2131233314;

    public static final int ic_launcher_background = 2131233315;

    public static final int ic_launcher_foreground = 2131233316;

    public static final int ic_launcher_round = 2131233317;

    public static final int ic_member_coin = 2131233319;

    public static final int ic_member_coin_mid = 2131233320;

    public static final int ic_member_diamond = 2131233322;

    public static final int ic_member_level = 2131233323;

    public static final int ic_member_level_black_diamond_icon = 2131233324;

    public static final int ic_member_level_black_diamond_icon_v2 = 2131233325;

    public static final int ic_member_level_black_diamond_icon_v3 = 2131233326;

    public static final int ic_member_level_v3 = 2131233328;

    public static final int ic_member_tao_mai_title = 2131233329;

    public static final int ic_member_tao_mai_title_light = 2131233330;

    public static final int ic_member_tao_mai_title_with_bg = 2131233331;

    public static final int ic_mtrl_checked_circle = 2131233332;

    public static final int ic_mtrl_chip_checked_black = 2131233333;

    public static final int ic_mtrl_chip_checked_circle = 2131233334;

    public static final int ic_mtrl_chip_close_circle = 2131233335;

    public static final int ic_not_member_icon_v3 = 2131233336;

    public static final int ic_pictures_avatar_placeholder = 2131233337;

    public static final int ic_quotation = 2131233338;

    public static final int ic_recommend_reason = 2131233339;

    public static final int ic_search_tour_spots_header_location = 2131233340;

    public static final int ic_search_tour_spots_header_right = 2131233341;

    public static final int ic_share_dash_divider = 2131233342;

    public static final int ic_share_dm_logo = 2131233343;

    public static final int ic_sku_error_view_charm = 2131233345;

    public static final int ic_ticket_detail_member_black_diamond_v2 = 2131233356;

    public static final int ic_ticket_detail_member_gold_v2 = 2131233357;

    public static final int ic_ticket_detail_member_platinum_v2 = 2131233358;

    public static final int ic_ticket_detail_member_sliver_v2 = 2131233359;

    public static final int ic_ticket_detail_member_star_diamond_v2 = 2131233360;

    public static final int ic_ticket_remind_member = 2131233361;

    public static final int ic_ticket_remind_member_black_diamond = 2131233362;

    public static final int ic_ticket_remind_member_black_diamond_v2 = 2131233363;

    public static final int ic_ticket_remind_member_gold_v2 = 2131233364;

    public static final int ic_ticket_remind_member_platinum_v2 = 2131233365;

    public static final int ic_ticket_remind_member_sliver_v2 = 2131233366;

    public static final int ic_ticket_remind_member_star_diamond_v2 = 2131233367;

    public static final int ic_title_horizontal_view_default = 2131233368;

    public static final int ic_venue_performance_empty = 2131233369;

    public static final int ic_video_play = 2131233370;

    public static final int ic_wantsee_tips_arrow = 2131233371;

    public static final int icon_amap_marker_bg = 2131233372;

    public static final int icon_artist_card_video_play = 2131233373;

    public static final int icon_artist_card_video_play_tpp = 2131233374;

    public static final int icon_artist_film_high_light_bg = 2131233375;

    public static final int icon_artist_shining = 2131233376;

    public static final int icon_back = 2131233377;

    public static final int icon_back_black_normal = 2131233378;

    public static final int icon_bg_title_button_alpha_0 = 2131233379;

    public static final int icon_bg_wanna_see_text = 2131233380;

    public static final int icon_bg_want_see_top = 2131233381;

    public static final int icon_bg_want_see_top_pioneer = 2131233382;

    public static final int icon_block_want_gray = 2131233383;

    public static final int icon_calendar_without_day = 2131233384;

    public static final int icon_card_func_sm_rank_no1 = 2131233385;

    public static final int icon_cinema_marker_normal = 2131233386;

    /**
     * This is the highest value declared here. Because of the gaps and reordering above, the field
     * count tells nothing about the range of IDs in use.
     */
    public static final int icon_cinema_marker_selected = 2131233387;
}
