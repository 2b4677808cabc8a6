package com.taobao.movie.android.home;

/**
 * Holds the drawable resource ids for this package as int constants, one per drawable, named after
 * the resource. The values must match the resource table packaged with the app. A mismatch makes a
 * lookup return a different drawable or throw Resources.NotFoundException. Within this class the
 * ids rise in the same order as the names sort.
 */
public final class R$drawable {
    /**
     * Android resource ids pack three fields as 0xPPTTEEEE. For 0x7f080828 that is package 0x7f,
     * type 0x08, the type every id in this class shares, and entry index 0x0828. The entry index
     * alone tells drawables apart, so no two fields here may share a value.
     */
    public static final int credit_exchange_btn_action_v2 = 0x7f080828;
    public static final int credit_exchange_btn_full_v2 = 0x7f080829;
    public static final int credit_exchange_btn_status_v2 = 0x7f08082a;
    public static final int credit_exchange_card_bg_v2 = 0x7f08082b;
    public static final int credit_exchange_hero_fade_v2 = 0x7f08082c;
    public static final int credit_exchange_item_bg = 0x7f08082d;
    public static final int credit_exchange_item_bg_half = 0x7f08082e;
    public static final int credit_exchange_member_black_v2 = 0x7f08082f;
    public static final int credit_exchange_member_crown_v2 = 0x7f080830;
    public static final int credit_exchange_member_gold_v2 = 0x7f080831;
    public static final int credit_exchange_member_platinum_v2 = 0x7f080832;
    public static final int credit_exchange_member_star_v2 = 0x7f080833;
    public static final int credit_exchange_pop_bg = 0x7f080834;
    public static final int credit_exchange_stock_bg_v2 = 0x7f080835;
    public static final int credit_exchange_strip_bg_v2 = 0x7f080836;
    /**
     * The ids carry on in the same sequence past the change of name prefix. For example,
     * 0x7f080836 for the last credit_exchange_ entry is followed by 0x7f080837 here. The ids
     * follow name order, not the grouping a prefix suggests.
     */
    public static final int cursor_color = 0x7f080837;
    public static final int cursordraw = 0x7f080838;
    public static final int custorm_button = 0x7f080839;
    public static final int damai_btn_bottom_white_bg_218 = 0x7f08083a;
    public static final int damai_btn_rightbottom_sharp_corner_bg = 0x7f08083b;
    public static final int damai_dialog_bg = 0x7f08083c;
    public static final int damai_dialog_close_btn = 0x7f08083d;
    public static final int damai_dna_explain = 0x7f08083e;
    public static final int damai_list_bg = 0x7f08083f;
    public static final int damai_loading = 0x7f080840;
    public static final int damai_logo = 0x7f080841;
    public static final int damai_pioneer_theme_dialog_image_bg = 0x7f080842;
    public static final int damai_pioneer_theme_dialog_image_support = 0x7f080843;
    public static final int damai_protocol_dialog_dna = 0x7f080844;
    public static final int damai_small_logo = 0x7f080845;
    public static final int damai_theme_dialog_bg = 0x7f080846;
    public static final int damai_theme_dialog_bg_top = 0x7f080847;
    public static final int damai_theme_dialog_image_album = 0x7f080848;
    public static final int damai_theme_dialog_image_award = 0x7f080849;
    public static final int damai_theme_dialog_image_award_bg = 0x7f08084a;
    public static final int damai_theme_dialog_image_calendar = 0x7f08084b;
    public static final int damai_theme_dialog_image_calendar_pioneer = 0x7f08084c;
    public static final int damai_theme_dialog_image_camera = 0x7f08084d;
    public static final int damai_theme_dialog_image_comment = 0x7f08084e;
    public static final int damai_theme_dialog_image_comment_bg = 0x7f08084f;
    public static final int damai_theme_dialog_image_contacts = 0x7f080850;
    public static final int damai_theme_dialog_image_guard = 0x7f080851;
    public static final int damai_theme_dialog_image_location = 0x7f080852;
    public static final int damai_theme_dialog_image_location_bg = 0x7f080853;
    public static final int damai_theme_dialog_image_notification = 0x7f080854;
    public static final int damai_theme_dialog_image_notification_bg = 0x7f080855;
    public static final int damai_theme_dialog_image_order_failure = 0x7f080856;
    public static final int damai_theme_dialog_image_order_failure_bg = 0x7f080857;
    public static final int damai_theme_dialog_image_real_name = 0x7f080858;
    public static final int damai_theme_dialog_image_support = 0x7f080859;
    public static final int damai_theme_dialog_image_sys_update = 0x7f08085a;
    public static final int damai_theme_dialog_image_sys_update_bg = 0x7f08085b;
    public static final int damai_theme_dialog_image_taobao_login_bg = 0x7f08085c;
    public static final int damai_theme_dialog_youku_bg = 0x7f08085d;
    public static final int dark_dinamicx_checked = 0x7f08085e;
    public static final int dark_dinamicx_discheck = 0x7f08085f;
    public static final int dark_dinamicx_disunchk = 0x7f080860;
    public static final int dark_dinamicx_uncheck = 0x7f080861;
    public static final int dash_line_bm = 0x7f080862;
    public static final int dash_line_one = 0x7f080863;
    public static final int debug_category_selector = 0x7f080864;
    public static final int def_btn_next = 0x7f080865;
    public static final int def_btn_next_default = 0x7f080866;
    public static final int def_btn_next_pressed = 0x7f080867;
    /**
     * Despite the name, this is a drawable id like every other field in the class and resolves
     * through the drawable resource lookup.
     */
    public static final int default_color_f0f0f0 = 0x7f080868;
    public static final int default_disscu_avater = 0x7f080869;
    public static final int default_give_a_like;
    public static final int default_picked_bg = 0x7f08086b;
    public static final int delete_button = 0x7f08086c;
    public static final int delete_customer_bg = 0x7f08086d;
    public static final int design_fab_background = 0x7f08086e;
    public static final int design_ic_visibility = 0x7f08086f;
    public static final int design_ic_visibility_off = 0x7f080870;
    public static final int design_password_eye = 0x7f080871;
    public static final int design_snackbar_background = 0x7f080872;
    public static final int detail_item_line = 0x7f080873;
    public static final int detail_screenshot_btn_bg = 0x7f080874;
    public static final int detail_screenshot_title_bg = 0x7f080875;
    public static final int detail_screenshot_title_bg_noradius = 0x7f080876;
    public static final int devider_line = 0x7f080877;
    public static final int dialog_background = 0x7f080878;
    public static final int dialog_btn_bg_click_pioneer = 0x7f080879;
    public static final int dialog_btn_press_radius_shape = 0x7f08087a;
    public static final int dialog_button_bg_allblack = 0x7f08087b;
    public static final int dialog_button_bg_allblack14 = 0x7f08087c;
    public static final int dialog_button_bg_allyellow12 = 0x7f08087d;
    public static final int dialog_button_bg_red25 = 0x7f08087e;
    public static final int dialog_button_bg_white_blackline = 0x7f08087f;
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
    public static final int dinamicx_arrow_left = 0x7f08088f;
    public static final int dinamicx_arrow_left_disable = 0x7f080890;
    public static final int dinamicx_arrow_right = 0x7f080891;
    public static final int dinamicx_arrow_right_disable = 0x7f080892;
    public static final int dinamicx_checked = 0x7f080893;
    public static final int dinamicx_discheck = 0x7f080894;
    public static final int dinamicx_disunchk = 0x7f080895;
    public static final int dinamicx_icon_checked = 0x7f080896;
    public static final int dinamicx_icon_unchecked = 0x7f080897;
    public static final int dinamicx_uncheck = 0x7f080898;
    public static final int disagree_btn_bg = 0x7f080899;
    public static final int discount_info_error_view = 0x7f08089a;
    public static final int discuss_cell_pic_bg = 0x7f08089b;
    public static final int discuss_topic_btn_bg = 0x7f08089c;
    public static final int discuss_topic_item_bg = 0x7f08089d;
    public static final int discussion_detail_logo = 0x7f08089e;
    public static final int discussion_same_city_tab_bg = 0x7f08089f;
    public static final int divider_film_poster_tag = 0x7f0808a0;
    public static final int dm_btn_submit_33fffff_28 = 0x7f0808a1;
    public static final int dm_circle_grey = 0x7f0808a2;
    public static final int dm_common_neterror_waiting = 0x7f0808a3;
    public static final int dm_common_red_round_radius_small_btn = 0x7f0808a4;
    public static final int dm_common_yellow_round_radius_small_btn = 0x7f0808a5;
    public static final int dm_icon_like_select = 0x7f0808a6;
    public static final int dm_icon_like_unselect = 0x7f0808a7;
    public static final int dm_icon_reply = 0x7f0808a8;
    public static final int dm_img_city_yulejia = 0x7f0808a9;
    public static final int dm_pay_success_banner_black_diamond_bg = 0x7f0808aa;
    public static final int dm_pay_success_banner_member_bg = 0x7f0808ab;
    public static final int dm_pay_success_banner_normal_bg = 0x7f0808ac;
    /**
     * Ids are not always one apart. This one is 0x7f0808ae while the entry above is 0x7f0808ac.
     * Code must never derive a neighbouring drawable by adding one to an id.
     */
    public static final int dm_pioneer_search_bg = 0x7f0808ae;
    public static final int dm_pioneer_search_bg_v2 = 0x7f0808af;
    public static final int dm_project_broadcast_upcoming_icon = 0x7f0808b0;
    public static final int dm_project_broadcast_upcoming_icon_pioneer = 0x7f0808b1;
    public static final int dm_project_v2_score = 0x7f0808b2;
    public static final int dm_project_v2_score_green = 0x7f0808b3;
    public static final int dm_project_v2_want_see = 0x7f0808b4;
    public static final int dm_project_v2_want_seegreen = 0x7f0808b5;
    public static final int dm_project_video_icon = 0x7f0808b6;
    public static final int dm_purchase_check_select_bg = 0x7f0808b7;
    /**
     * Another step of two: 0x7f0808b7 above, 0x7f0808b9 here, and 0x7f0808bb below. Treat each id
     * as an opaque value.
     */
    public static final int dm_purchase_check_select_circle_bg = 0x7f0808b9;
    public static final int dm_purchase_notice_textcolor = 0x7f0808bb;
    public static final int dm_tag_f2f2f2_bg = 0x7f0808bc;
    public static final int dm_tag_header_bg = 0x7f0808bd;
    public static final int dm_ultron_sell_bg = 0x7f0808be;
    public static final int dm_user_v_tag_brand_v2 = 0x7f0808bf;
    public static final int dm_yy_black_member_icon = 0x7f0808c0;
    public static final int dm_yy_member_icon = 0x7f0808c1;
    public static final int done_empty_img;
    public static final int double_feed_pic_item_bg = 0x7f0808c3;
    public static final int down_able = 0x7f0808c4;
    public static final int down_arrow = 0x7f0808c5;
    public static final int down_tag = 0x7f0808c6;
    public static final int down_unable = 0x7f0808c7;
    public static final int drawable_bg_keyboard_v2 = 0x7f0808c8;
    public static final int drawable_bg_keyboard_v2_right_left = 0x7f0808c9;
    public static final int drawable_bg_keyboard_v2_small = 0x7f0808ca;
    public static final int dt_bg_gradient_primary_alpha_normal = 0x7f0808cb;
    public static final int dt_button_normal_bg_cdred_r6 = 0x7f0808cc;
    public static final int dt_button_normal_bg_disable_r6 = 0x7f0808cd;
    public static final int dt_button_normal_bg_primary_r6 = 0x7f0808ce;
    public static final int easter_3d_glass_bg_shape = 0x7f0808cf;
    public static final int easter_egg = 0x7f0808d0;
    public static final int easter_egg_bg_shape = 0x7f0808d1;
    public static final int easter_egg_new = 0x7f0808d2;
    public static final int easter_egg_new_v2 = 0x7f0808d3;
    public static final int edit_comment_weibo_yellow_tips_2 = 0x7f0808d4;
    public static final int edit_text_bg = 0x7f0808d5;
    public static final int emoji_cover_face = 0x7f0808d6;
    public static final int emoji_cry = 0x7f0808d7;
    public static final int emoji_good = 0x7f0808d8;
    public static final int emoji_laugh = 0x7f0808d9;
    public static final int emoji_love;
    public static final int emoji_popcorn = 0x7f0808db;
    public static final int emoji_statue = 0x7f0808dc;
    public static final int emoji_surprise;
    public static final int emoji_taopiaopiao = 0x7f0808de;
    public static final int endorse_arrow = 0x7f0808df;
    public static final int endorse_change = 0x7f0808e0;
    public static final int energy_toast_btn_default = 0x7f0808e1;
    public static final int evaluate_label_grayborder = 0x7f0808e2;
    public static final int evaluate_label_grayborder_pioneer = 0x7f0808e3;
    public static final int evaluate_label_press_pink_v2 = 0x7f0808e4;
    public static final int evaluate_label_press_v2 = 0x7f0808e5;
    public static final int evaluate_label_unpress_v2 = 0x7f0808e6;
    public static final int evaluate_label_unpress_white_v2 = 0x7f0808e7;
    public static final int evaluate_progress_first_bg = 0x7f0808e8;
    public static final int evaluate_progress_first_radius_bg = 0x7f0808e9;
    public static final int evaluate_progress_full_gb = 0x7f0808ea;
    public static final int evaluate_progress_gb = 0x7f0808eb;
    public static final int evaluate_reply_edittext_bg = 0x7f0808ec;
    public static final int evaluate_reply_line = 0x7f0808ed;
    public static final int evaluate_score_distribute_progress_v2 = 0x7f0808ee;
    public static final int exchange_coupon_lucky_bg = 0x7f0808ef;
    public static final int exchange_dialog_bg = 0x7f0808f0;
    public static final int exchange_dialog_header_bg = 0x7f0808f1;
    public static final int exchange_dialog_header_bg_v2 = 0x7f0808f2;
    public static final int exchangeable_entrance_bg = 0x7f0808f3;
    public static final int exchanged_entrance_bg = 0x7f0808f4;
    public static final int face = 0x7f0808f5;
    public static final int face_2 = 0x7f0808f6;
    public static final int face_bg = 0x7f0808f7;
    public static final int face_check_success = 0x7f0808f8;
    public static final int face_checked = 0x7f0808f9;
    public static final int face_checking = 0x7f0808fa;
    public static final int face_checking_2 = 0x7f0808fb;
    public static final int face_frame = 0x7f0808fc;
    public static final int face_frame_2 = 0x7f0808fd;
    public static final int face_success = 0x7f0808fe;
    public static final int fail_super_week_pic = 0x7f0808ff;
    public static final int fassion_share_bg = 0x7f080900;
    public static final int fast_schedule_select = 0x7f080901;
    public static final int fast_schedule_select_dm = 0x7f080902;
    public static final int feed_billboard_bg = 0x7f080903;
    public static final int feed_card_item_layout_body = 0x7f080904;
    public static final int feed_card_item_layout_bottom = 0x7f080905;
    public static final int feed_card_item_layout_top = 0x7f080906;
    public static final int feed_card_item_layout_top_bottom = 0x7f080907;
    public static final int feed_film_list_bg = 0x7f080908;
    public static final int feed_note_card_feature = 0x7f080909;
    public static final int feed_note_card_stragety = 0x7f08090a;
    public static final int feed_note_card_stragety_new = 0x7f08090b;
    public static final int feed_pioneer_node_card_feature = 0x7f08090c;
    public static final int feed_tpp_logo = 0x7f08090d;
    public static final int feed_video_icon = 0x7f08090e;
    public static final int feedback_btn_progressbar_progress = 0x7f08090f;
    public static final int feedback_dialog_bg = 0x7f080910;
    public static final int fenxiang24 = 0x7f080911;
    public static final int festival_card_bg = 0x7f080912;
    public static final int festival_card_cancel_bg = 0x7f080913;
    public static final int festival_card_confirm_bg = 0x7f080914;
    public static final int fg_text_alph_musk = 0x7f080915;
    public static final int film_comment_close = 0x7f080916;
    public static final int film_comment_edit_publish_selector = 0x7f080917;
    public static final int film_comment_picture_checkbox_normal = 0x7f080918;
    public static final int film_comment_picture_checkbox_pressed = 0x7f080919;
    public static final int film_comment_picture_checkbox_selector = 0x7f08091a;
    public static final int film_comment_tag_bg = 0x7f08091b;
    public static final int film_comment_to_top_round;
    public static final int film_common_bg = 0x7f08091d;
    public static final int film_detai_anchor_indicator_hightlight = 0x7f08091e;
    public static final int film_detail_anchor_atest_bg = 0x7f08091f;
    public static final int film_detail_anchor_bg = 0x7f080920;
    public static final int film_detail_anchor_btest_top_bg = 0x7f080921;
    public static final int film_detail_anchor_bubble = 0x7f080922;
    public static final int film_detail_anchor_bubble_new = 0x7f080923;
    public static final int film_detail_anchor_bubble_pionner = 0x7f080924;
    public static final int film_detail_anchor_slider = 0x7f080925;
    public static final int film_detail_bottom_btn_presell_bg = 0x7f080926;
    public static final int film_detail_bottom_btn_unwantsee_bg = 0x7f080927;
    public static final int film_detail_bottom_btn_wantsee_bg = 0x7f080928;
    public static final int film_detail_bottom_btn_wantsee_bg_pioneer = 0x7f080929;
    public static final int film_detail_comment_banner_bg_v2 = 0x7f08092a;
    public static final int film_detail_comment_banner_left = 0x7f08092b;
    public static final int film_detail_comment_banner_right_picture_bg_v2 = 0x7f08092c;
    public static final int film_detail_comment_edit_bg = 0x7f08092d;
    public static final int film_detail_comment_edit_bg_owner = 0x7f08092e;
    public static final int film_detail_comment_edit_bg_v2 = 0x7f08092f;
    public static final int film_detail_expand_more_bg = 0x7f080930;
    public static final int film_detail_fandom_float_join_bg = 0x7f080931;
    public static final int film_detail_header_bg = 0x7f080932;
    public static final int film_detail_header_mask = 0x7f080933;
    public static final int film_detail_ifun_item_btn = 0x7f080934;
    public static final int film_detail_is_helped = 0x7f080935;
    public static final int film_detail_is_not_helped = 0x7f080936;
    public static final int film_detail_member_icon = 0x7f080937;
    public static final int film_detail_member_score_bg = 0x7f080938;
    public static final int film_detail_more_count_bg = 0x7f080939;
    public static final int film_detail_muti_tag = 0x7f08093a;
    public static final int film_detail_mycomment_bg = 0x7f08093b;
    public static final int film_detail_mycomment_block_bg = 0x7f08093c;
    public static final int film_detail_mycomment_block_bg_dark = 0x7f08093d;
    public static final int film_detail_no_comment = 0x7f08093e;
    public static final int film_detail_page_top_indicate = 0x7f08093f;
    public static final int film_detail_play_icon = 0x7f080940;
    public static final int film_detail_role_voice_bg = 0x7f080941;
    public static final int film_detail_role_voice_bg_pioneer = 0x7f080942;
    public static final int film_detail_star_empty = 0x7f080943;
    public static final int film_detail_tab_layout_indicator = 0x7f080944;
    public static final int film_detail_tab_layout_indicator_new = 0x7f080945;
    public static final int film_detail_tab_layout_indicator_pioneer = 0x7f080946;
    public static final int film_detail_top_video_mask = 0x7f080947;
    public static final int film_detail_tpp_icon = 0x7f080948;
    public static final int film_detail_video_play_950 = 0x7f080949;
    public static final int film_detail_wantbtn_bg = 0x7f08094a;
    /**
     * The seven film_favor_select_bg entries run from 0x7f08094b to 0x7f080951 with no step
     * missing. Only that lets them be reached as bg0 plus an index from 0 to 6. Adding a drawable
     * whose name sorts among them would shift the later ones, so naming each field directly is the
     * form that keeps working.
     */
    public static final int film_favor_select_bg0 = 0x7f08094b;
    public static final int film_favor_select_bg1 = 0x7f08094c;
    public static final int film_favor_select_bg2 = 0x7f08094d;
    public static final int film_favor_select_bg3 = 0x7f08094e;
    public static final int film_favor_select_bg4 = 0x7f08094f;
    public static final int film_favor_select_bg5 = 0x7f080950;
    public static final int film_favor_select_bg6 = 0x7f080951;
    public static final int film_favor_select_btn_bg = 0x7f080952;
    public static final int film_item_bottom_round_bg = 0x7f080953;
    public static final int film_item_bottom_round_bg_pioneer = 0x7f080954;
    public static final int film_item_top_round_bg = 0x7f080955;
    public static final int film_item_top_round_bg_pioneer = 0x7f080956;
    public static final int film_mark_best_bg = 0x7f080957;
    public static final int film_mark_hottest_weekly_bg = 0x7f080958;
    public static final int film_mark_remind_bg = 0x7f080959;
    public static final int film_mark_today_bg = 0x7f08095a;
    public static final int film_poster_all_photo_bg = 0x7f08095b;
    public static final int film_showing_hot_bg = 0x7f08095c;
    public static final int film_video_list_more_bg = 0x7f08095d;
    public static final int film_videolist_dialog_bg = 0x7f08095e;
    /**
     * The _dark entries sit right after their light counterparts, for example 0x7f08095f then
     * 0x7f080960. They are still separate resources, so picking the dark one is a matter of
     * choosing the field, not adding to an id.
     */
    public static final int film_want_btn_check_945_bg = 0x7f08095f;
    public static final int film_want_btn_check_945_bg_dark = 0x7f080960;
    public static final int film_want_btn_check_zero_bg;
    public static final int film_want_btn_uncheck_945_bg;
    public static final int film_want_btn_uncheck_945_bg_dark = 0x7f080963;
    public static final int film_want_btn_uncheck_bg = 0x7f080964;
    public static final int film_wanted_btn;
    public static final int film_watched_btn_uncheck_945_bg;
    public static final int film_watched_btn_uncheck_945_bg_dark = 0x7f080967;
    public static final int filmdetail_bottom_atmosphere_icon = 0x7f080968;
    public static final int filmdetail_bottom_btn_atmosphere_onshow = 0x7f080969;
    public static final int filmdetail_bottom_btn_atmosphere_onshow_pioneer = 0x7f08096a;
    public static final int filmdetail_bottom_btn_atmosphere_presale = 0x7f08096b;
    public static final int filmdetail_bottom_pop_bg = 0x7f08096c;
    public static final int filmdetail_top_longvideo_play_btn_bg = 0x7f08096d;
    /**
     * This id is 0x7f08096f while the entry above is 0x7f08096d, so the entry index skips a value
     * here as well.
     */
    public static final int filter_floatlayer_bottom_confirm_bg_pioneer = 0x7f08096f;
    public static final int filter_floatlayer_bottom_reset_bg_pioneer = 0x7f080970;
    public static final int filter_pop_container_bg = 0x7f080971;
    public static final int filter_pop_container_bl_bg = 0x7f080972;
    public static final int filter_pop_container_br_bg = 0x7f080973;
    public static final int filter_thumb = 0x7f080974;
    /**
     * This id is 0x7f080976 after 0x7f080974 above. Any table or array built from these ids must
     * be keyed by the values themselves, never by the position in this list.
     */
    public static final int find_quotation = 0x7f080976;
    public static final int fingerprint_icon_blue = 0x7f080977;
    public static final int flash_red_packet_default_bg = 0x7f080978;
    public static final int flash_red_packet_guide_pop = 0x7f080979;
    public static final int flash_red_packet_half_text = 0x7f08097a;
    public static final int flash_red_packet_head_aura = 0x7f08097b;
    public static final int flash_red_packet_head_aura_filmdetail = 0x7f08097c;
    public static final int flash_red_packet_item_aura = 0x7f08097d;
    public static final int flash_red_packet_tag = 0x7f08097e;
    public static final int flash_red_packet_text = 0x7f08097f;
    public static final int flash_view = 0x7f080980;
    public static final int flex_divider = 0x7f080981;
    public static final int flex_divider_68 = 0x7f080982;
    public static final int flex_divider_70 = 0x7f080983;
    public static final int flexbox_middle_divider_9 = 0x7f080984;
    public static final int floating_red_packet = 0x7f080985;
    public static final int braletro_back_layout_color = 0x7f080986;
    public static final int braletro_dialog_bg = 0x7f080987;
    public static final int braletro_dialog_button_bg = 0x7f080988;
    public static final int braletro_dialog_button_bg_full_line_first = 0x7f080989;
    public static final int braletro_dialog_button_bg_full_line_last = 0x7f08098a;
    public static final int braletro_dialog_button_bg_full_line_middle = 0x7f08098b;
    public static final int braletro_dialog_button_pressed = 0x7f08098c;
    public static final int braletro_dialog_loading_bg = 0x7f08098d;
    public static final int braletro_hdpay_btn_txt = 0x7f08098e;
    public static final int focus_media_default = 0x7f08098f;
    public static final int follow_bg_pioneer = 0x7f080990;
    public static final int follow_gift_bottom = 0x7f080991;
    public static final int follow_gift_top = 0x7f080992;
    public static final int foreground_gradient = 0x7f080993;
    public static final int fp_radius_corner = 0x7f080994;
    public static final int fp_radius_corner_8 = 0x7f080995;
    public static final int fp_radius_corner_8_top = 0x7f080996;
    public static final int fp_rect = 0x7f080997;
    public static final int framework_pull_arrow_down = 0x7f080998;
    public static final int framework_pull_arrow_up = 0x7f080999;
    public static final int full_video_default_bg = 0x7f08099a;
    public static final int fullscreen = 0x7f08099b;
}
