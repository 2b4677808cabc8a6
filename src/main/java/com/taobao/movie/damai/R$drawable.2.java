package com.taobao.movie.damai;

// Drawable resource ids, from comment_share_line to evaluate_label_press_v2.
public final class R$drawable {
        /**
         * Each id follows the platform's 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
         * entry index. For 0x7f080736 that gives package 0x7f, type 0x08 and entry 0x0736, which
         * is 1846. Every field in this class shares the 0x7f08 prefix, so only the low 16 bits
         * tell two drawables apart. None of them is 0, the platform's value for "no resource", so
         * 0 can stand for "no drawable" next to any of these without a clash.
         */
        public static final int comment_share_line = 0x7f080736;
        /**
         * These are static final int fields with constant initialisers, so javac copies the
         * literal into every class that reads them, and they can be used as switch case labels. If
         * a value here changes, callers compiled earlier keep the old number until they are
         * recompiled too.
         */
        public static final int comment_share_repertoire = 0x7f080737;
        /**
         * Down the class, the ids strictly increase in the same order as the names, and no value
         * appears twice. A new or edited entry has to keep both rules: a value out of sequence or
         * a repeated value would break the one-to-one match between names and ids.
         */
        public static final int comment_solid_60_black_radius25_bg = 0x7f080738;
        public static final int comment_solid_radius15_999_bg = 0x7f080739;
        public static final int comment_stroke_circle_c8_bg = 0x7f08073a;
        /**
         * The entry jumps from 0x073a (1850) to 0x073c (1852), skipping 0x073b. Entry numbers are
         * not contiguous, so one id can never be found by adding an offset to another or by
         * counting positions in this list.
         */
        public static final int comment_stroke_radius15_c8_bg = 0x7f08073c;
        public static final int comment_stroke_radius2_99_bg = 0x7f08073d;
        public static final int comment_submit_unable_btn = 0x7f08073e;
        public static final int comment_ticket_item_bg = 0x7f08073f;
        public static final int comment_ticket_item_btn_gray_bg = 0x7f080740;
        public static final int comment_ticket_item_btn_red_bg = 0x7f080741;
        public static final int comment_ticket_item_commemorative_ticket_bg = 0x7f080742;
        public static final int comment_ticket_item_tag_bg = 0x7f080743;
        /**
         * This step goes from 0x0743 (1859) to 0x0748 (1864), skipping four entries. Code that
         * walks a range of ids numerically would land on entries that no field here names.
         */
        public static final int comment_vertical_dot = 0x7f080748;
        /**
         * common_16conner_0dfff_bg follows comment_vertical_dot with a jump from 0x0748 to 0x074a.
         * The switch from the comment_ to the common_ names does not reset or realign the
         * numbering; the entry index simply keeps rising.
         */
        public static final int common_16conner_0dfff_bg = 0x7f08074a;
        public static final int common_advert_flag_bg = 0x7f08074b;
        public static final int common_agreement_checkbox = 0x7f08074c;
        public static final int common_black_diamond_gradient_round12_bg = 0x7f08074d;
        public static final int common_black_diamond_gradient_round6_bg = 0x7f08074e;
        public static final int common_black_diamond_spot = 0x7f080750;
        public static final int common_blue_small_btn_stroke = 0x7f080751;
        public static final int common_bule_small_btn = 0x7f080752;
        public static final int common_bule_small_btn_7_3 = 0x7f080753;
        public static final int common_bule_small_btn_default = 0x7f080754;
        public static final int common_bule_small_btn_pressed = 0x7f080755;
        public static final int common_business_check_circle_selector = 0x7f080756;
        public static final int common_business_check_circle_selector_black = 0x7f080757;
        public static final int common_business_check_circle_selector_v2 = 0x7f080758;
        public static final int common_checkbox = 0x7f080759;
        public static final int common_corner_4_information_searc_card_bg = 0x7f08075a;
        public static final int common_corner_50_redstroke_bg = 0x7f08075c;
        public static final int common_corner_6_white_card_bg = 0x7f08075d;
        public static final int common_corner_8_whitecard_bg = 0x7f08075e;
        public static final int common_corner_8_whitecard_bg_shadow = 0x7f08075f;
        public static final int common_corner_9_white_card_bg = 0x7f080760;
        public static final int common_coupon_bg_member = 0x7f080761;
        public static final int common_coupon_bg_normal = 0x7f080762;
        public static final int common_coupon_not_use_bg = 0x7f080763;
        public static final int common_custom_tab_indicator = 0x7f080764;
        public static final int common_dash_line = 0x7f080765;
        public static final int common_def_tab_default = 0x7f080766;
        public static final int common_def_tab_disable = 0x7f080767;
        public static final int common_default_image_bg_grey = 0x7f080768;
        public static final int common_dialog_transparent_bg = 0x7f080769;
        public static final int common_empty_view = 0x7f08076a;
        public static final int common_error_ticket_empty = 0x7f08076c;
        public static final int common_error_ticket_no_goods_pioneer = 0x7f08076d;
        public static final int common_festival_round_radius_small_btn = 0x7f08076e;
        public static final int common_film_container_bg = 0x7f08076f;
        public static final int common_film_mark1 = 0x7f080770;
        public static final int common_film_mark2 = 0x7f080771;
        public static final int common_film_mark_empty = 0x7f080772;
        public static final int common_gray_border_small_btn = 0x7f080773;
        public static final int common_gray_round_btn_default = 0x7f080774;
        public static final int common_gray_round_btn_default2 = 0x7f080775;
        public static final int common_gray_round_radius_small_btn = 0x7f080776;
        public static final int common_gray_small_btn_disabled = 0x7f080777;
        public static final int common_grey_small_btn = 0x7f080778;
        public static final int common_grey_small_btn_default = 0x7f080779;
        public static final int common_grey_small_btn_disable = 0x7f08077a;
        public static final int common_grey_small_btn_pressed = 0x7f08077b;
        public static final int common_icon_placeholder = 0x7f08077c;
        public static final int common_login_item_bg = 0x7f08077e;
        public static final int common_lr_tag_bg = 0x7f08077f;
        public static final int common_luck_coupon_item_bg = 0x7f080780;
        /**
         * 0x0780 (1920) is followed by 0x0782 (1922), so common_luck_coupon_item_bg and
         * common_no_net are not neighbours by id even though they are neighbours in this list.
         */
        public static final int common_no_net = 0x7f080782;
        public static final int common_no_net_with_pioneer = 0x7f080783;
        public static final int common_normal_small_btn = 0x7f080784;
        public static final int common_normal_small_btn_73 = 0x7f080785;
        public static final int common_normal_small_btn_default = 0x7f080786;
        public static final int common_normal_small_btn_default_73 = 0x7f080787;
        public static final int common_normal_small_btn_disable = 0x7f080788;
        public static final int common_normal_small_btn_disable_73 = 0x7f080789;
        public static final int common_normal_small_btn_pressed = 0x7f08078a;
        public static final int common_normal_small_btn_pressed_73 = 0x7f08078b;
        public static final int common_orange_gradient_corner_6 = 0x7f08078c;
        public static final int common_orange_small_btn_7_3 = 0x7f08078d;
        public static final int common_orange_small_btn_stroke = 0x7f08078e;
        public static final int common_orange_two_layer_gradient_corner_6 = 0x7f08078f;
        public static final int common_pic_item_bg = 0x7f080790;
        public static final int common_promotion_tagview_tradetag = 0x7f080792;
        public static final int common_rank_bg1 = 0x7f080793;
        public static final int common_rank_bg_channel = 0x7f080794;
        public static final int common_rank_btn_bg = 0x7f080795;
        public static final int common_rank_grey_bg = 0x7f080796;
        public static final int common_rank_step2_bg = 0x7f080797;
        public static final int common_rank_step3_bg = 0x7f080798;
        /**
         * common_red_btn (0x0799) and its _default, _disable and _pressed variants (0x079a to
         * 0x079c) are four separate ids. Referring to one of them never pulls in the others; each
         * must be referenced by its own constant.
         */
        public static final int common_red_btn = 0x7f080799;
        public static final int common_red_btn_default = 0x7f08079a;
        public static final int common_red_btn_disable = 0x7f08079b;
        public static final int common_red_btn_pressed = 0x7f08079c;
        public static final int common_red_btn_stroke = 0x7f08079d;
        public static final int common_red_gradient_corner_21 = 0x7f08079e;
        public static final int common_red_grey_btn = 0x7f08079f;
        public static final int common_red_grey_btn2 = 0x7f0807a0;
        public static final int common_red_grey_btn_disable = 0x7f0807a1;
        public static final int common_red_grey_btn_disable2 = 0x7f0807a2;
        public static final int common_red_round_radius_small_btn = 0x7f0807a3;
        public static final int common_red_small_btn = 0x7f0807a4;
        public static final int common_red_small_btn_7_3 = 0x7f0807a5;
        public static final int common_red_small_btn_7_3_pioneer = 0x7f0807a6;
        public static final int common_red_small_btn_default = 0x7f0807a7;
        public static final int common_red_small_btn_disable = 0x7f0807a8;
        public static final int common_red_small_btn_pressed = 0x7f0807a9;
        public static final int common_red_small_btn_r18 = 0x7f0807aa;
        public static final int common_red_small_btn_stroke = 0x7f0807ab;
        public static final int common_red_small_round_btn = 0x7f0807ac;
        public static final int common_red_small_round_btn_default = 0x7f0807ad;
        public static final int common_red_small_round_btn_disable = 0x7f0807ae;
        public static final int common_red_small_round_btn_pressed = 0x7f0807af;
        public static final int common_round6_all_gray_bg = 0x7f0807b0;
        public static final int common_round6_all_white_bg = 0x7f0807b1;
        public static final int common_score_full_ratinbar = 0x7f0807b2;
        public static final int common_score_ratinbar = 0x7f0807b3;
        public static final int common_score_ratinbar_grey = 0x7f0807b4;
        public static final int common_score_ratinbar_mini = 0x7f0807b5;
        public static final int common_score_ratinbar_small = 0x7f0807b6;
        /**
         * The step from common_score_ratinbar_small (0x07b6) to common_score_ratingbar_big
         * (0x07b8) skips 0x07b7. The two names also differ in spelling. Each field name must match
         * its resource name exactly, so neither may be changed on its own.
         */
        public static final int common_score_ratingbar_big = 0x7f0807b8;
        public static final int common_search_edit_background = 0x7f0807ba;
        public static final int common_search_home_background = 0x7f0807bb;
        public static final int common_solid_white_small_btn = 0x7f0807bc;
        public static final int common_solid_white_small_btn_default = 0x7f0807bd;
        public static final int common_solid_white_small_btn_pressed = 0x7f0807be;
        public static final int common_tab_bg = 0x7f0807bf;
        public static final int common_tab_black_bg = 0x7f0807c0;
        public static final int common_tips_bg = 0x7f0807c2;
        public static final int common_toast_image_dialog_bg = 0x7f0807c3;
        public static final int common_toast_text_dialog_bg = 0x7f0807c4;
        public static final int common_transparent_bg = 0x7f0807c5;
        public static final int common_vertical_white_round_btn_default = 0x7f0807c6;
        public static final int common_vip_tag_rectangle = 0x7f0807c9;
        public static final int common_white_border_small_btn = 0x7f0807ca;
        public static final int common_white_radio = 0x7f0807cb;
        public static final int common_white_radius4_item_bg = 0x7f0807cc;
        public static final int common_white_round_btn_default = 0x7f0807cd;
        public static final int common_white_round_radius_small_btn = 0x7f0807ce;
        public static final int common_white_small_btn = 0x7f0807cf;
        public static final int common_yellow_round_radius_small_btn = 0x7f0807d0;
        public static final int common_yellow_small_btn_7_3 = 0x7f0807d1;
        public static final int commonbusiness_evaluate_share_top_bg = 0x7f0807d2;
        public static final int commonbusiness_help_gray_icon = 0x7f0807d3;
        public static final int commonbusiness_help_icon = 0x7f0807d4;
        public static final int commonbusinss_member_auth_bg = 0x7f0807d5;
        public static final int commonbusinss_member_auth_bg_new = 0x7f0807d6;
        /**
         * Between commonbusinss_member_auth_bg_new (0x07d6) and community_add_discuss_poi_bg
         * (0x07de), seven entry numbers are skipped, 0x07d7 through 0x07dd.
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
        /**
         * The trailing underscore is part of the resource name. Lookups by name string, such as
         * Resources.getIdentifier, must use "copy_shape_rect_corners_24_" with the underscore, or
         * they will not find this entry.
         */
        public static final int copy_shape_rect_corners_24_ = 0x7f08081a;
        public static final int copy_shape_rect_corners_24_stroke_b2b2b2_solid_white = 0x7f08081b;
        public static final int copy_shape_round_cor_9_solid_35bd00 = 0x7f08081c;
        public static final int copy_success_mark = 0x7f08081d;
        public static final int coupon_background = 0x7f080821;
        public static final int coupon_corner_tag_vip_bg = 0x7f080822;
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
        public static final int credit_exchange_member_black_v2 = 0x7f08082f;
        public static final int credit_exchange_member_crown_v2 = 0x7f080830;
        public static final int credit_exchange_member_gold_v2 = 0x7f080831;
        public static final int credit_exchange_member_platinum_v2 = 0x7f080832;
        public static final int credit_exchange_member_star_v2 = 0x7f080833;
        public static final int credit_exchange_pop_bg = 0x7f080834;
        public static final int credit_exchange_stock_bg_v2 = 0x7f080835;
        public static final int credit_exchange_strip_bg_v2 = 0x7f080836;
        /**
         * Despite its name, cursor_color sits in the 0x08 type like every other field here. It is
         * passed wherever a drawable id is expected, and it keeps the same numbering rules as the
         * rest.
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
         * default_color_f0f0f0 also carries the 0x08 type byte, so it is a drawable id and not a
         * color-type id, even though its name refers to a color.
         */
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
        public static final int discount_info_error_view = 0x7f08089a;
        public static final int discuss_cell_pic_bg = 0x7f08089b;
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
         * 0x07b7 to 0x07b9 here, and 0x07b9 to 0x07bb on the next line, each skip one entry.
         * dm_purchase_check_select_bg, dm_purchase_check_select_circle_bg and
         * dm_purchase_notice_textcolor are therefore two apart in value, not one.
         */
        public static final int dm_purchase_check_select_circle_bg = 0x7f0808b9;
        public static final int dm_purchase_notice_textcolor = 0x7f0808bb;
        public static final int dm_tag_f2f2f2_bg = 0x7f0808bc;
        public static final int dm_tag_header_bg = 0x7f0808bd;
        public static final int dm_ultron_sell_bg = 0x7f0808be;
        public static final int dm_user_v_tag_brand_v2 = 0x7f0808bf;
        public static final int dm_yy_black_member_icon = 0x7f0808c0;
        public static final int dm_yy_member_icon = 0x7f0808c1;
        /**
         * done_empty_img (0x08c2) through down_arrow (0x08c5) are consecutive, but down_unable
         * jumps to 0x08c7. Even a run of adjacent names cannot be assumed to have adjacent ids.
         */
        public static final int done_empty_img = 0x7f0808c2;
        public static final int double_feed_pic_item_bg = 0x7f0808c3;
        public static final int down_able = 0x7f0808c4;
        public static final int down_arrow = 0x7f0808c5;
        public static final int down_unable = 0x7f0808c7;
        public static final int drawable_bg_keyboard_v2 = 0x7f0808c8;
        public static final int drawable_bg_keyboard_v2_right_left = 0x7f0808c9;
        public static final int drawable_bg_keyboard_v2_small = 0x7f0808ca;
        public static final int dt_bg_gradient_primary_alpha_normal = 0x7f0808cb;
        public static final int dt_button_normal_bg_cdred_r6 = 0x7f0808cc;
        public static final int dt_button_normal_bg_disable_r6 = 0x7f0808cd;
        public static final int dt_button_normal_bg_primary_r6 = 0x7f0808ce;
        /**
         * From dt_button_normal_bg_primary_r6 (0x08ce) to easter_egg_new_v2 (0x08d3), four entry
         * numbers are skipped, so the gap between these two neighbours is five.
         */
        public static final int easter_egg_new_v2 = 0x7f0808d3;
        public static final int edit_text_bg = 0x7f0808d5;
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
        public static final int evaluate_label_press_pink_v2 = 0x7f0808e4;
        /**
         * The last entry is 0x08e5, which is 2277. From 1846 to 2277 there are 432 entry numbers
         * but only 369 fields, so 63 numbers in the span have no name here. Any loop or lookup
         * table sized from the first and last id must allow for those holes.
         */
        public static final int evaluate_label_press_v2 = 0x7f0808e5;
}
