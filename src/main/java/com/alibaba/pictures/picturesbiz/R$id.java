package com.alibaba.pictures.picturesbiz;

/**
 * View ID constants for the bricks, calendar, film, venue, SKU splice and related screens.
 */
public final class R$id {
    /**
     * Every field given a literal here is a compile-time constant, so javac copies its number into
     * each class that reads it. Changing a number has no effect on code already compiled against
     * the old one until that code is rebuilt as well. Constants like these can also be used as
     * switch case labels and annotation values.
     */
    public static final int id_discount_tags_container = 2131365450;
    public static final int id_film_actor_tv = 2131365451;
    public static final int id_film_card_actor_layout = 2131365452;
    public static final int id_film_card_high_light_desc = 2131365453;
    public static final int id_film_card_high_light_layout = 2131365454;
    public static final int id_film_card_poster = 2131365455;
    public static final int id_film_card_poster_tag_flex = 2131365456;
    public static final int id_film_card_video_pic = 2131365457;
    public static final int id_film_card_video_pic_blur = 2131365458;
    public static final int id_film_card_video_pic_layout = 2131365459;
    public static final int id_film_card_vip_desc = 2131365460;
    public static final int id_film_card_vip_icon = 2131365461;
    public static final int id_film_card_vip_layout = 2131365462;
    public static final int id_film_director_tv = 2131365463;
    public static final int id_film_divider_line = 2131365464;
    public static final int id_film_poster = 2131365465;
    public static final int id_film_project_vip_btn = 2131365466;
    public static final int id_film_project_vip_btn_arrow = 2131365467;
    public static final int id_film_project_vip_btn_tv = 2131365468;
    public static final int id_film_score_count_tv = 2131365469;
    public static final int id_film_score_post_tv = 2131365470;
    public static final int id_film_score_tv = 2131365471;
    public static final int id_film_score_want_count_post_tv = 2131365472;
    public static final int id_film_score_want_count_tv = 2131365473;
    public static final int id_film_score_want_layout = 2131365474;
    public static final int id_film_time_to_show = 2131365475;
    public static final int id_film_title_tm = 2131365476;
    public static final int id_filter_category_main = 2131365477;
    public static final int id_filter_category_sub = 2131365478;
    public static final int id_filter_category_sub_tag = 2131365479;
    public static final int id_filter_category_tag = 2131365480;
    public static final int id_follow_layout = 2131365481;
    public static final int id_follow_layout_add_tag = 2131365482;
    public static final int id_follow_layout_text = 2131365483;
    public static final int id_h_project_promotion_tag = 2131365484;
    public static final int id_h_project_rec_div = 2131365485;
    public static final int id_h_project_rec_layout = 2131365486;
    public static final int id_h_project_rec_postfix_tv = 2131365487;
    public static final int id_h_project_rec_prefix_tv = 2131365488;
    public static final int id_head_atmo_v2_atmo_image = 2131365489;
    public static final int id_head_atmo_v2_atmo_lottie = 2131365490;
    public static final int id_head_atmo_v2_bg_image_view = 2131365491;
    public static final int id_head_atmo_v2_bg_layout = 2131365492;
    public static final int id_head_atmo_v2_bottom_view = 2131365493;
    public static final int id_head_atmo_v2_click_area_layout = 2131365494;
    public static final int id_head_atmo_v2_hw_ratio_view = 2131365495;
    public static final int id_head_atmo_v2_top_view = 2131365496;
    public static final int id_head_first_img = 2131365497;
    public static final int id_head_second_tv = 2131365498;
    public static final int id_id_notice_top_view = 2131365499;
    public static final int id_ignore_view = 2131365500;
    public static final int id_image_tag_right_extend = 2131365501;
    public static final int id_img_loader_tag = 2131365502;
    public static final int id_item_data = 2131365503;
    /**
     * This field has no initializer, so it is a blank final rather than a compile-time constant.
     * Readers fetch its value at run time. It cannot serve as a switch case label or annotation
     * value, unlike the numbered fields around it.
     */
    public static final int id_join_splice_top_title;
    public static final int id_lazy_tag = 2131365505;
    /**
     * The id_list_* fields are blank finals too. Code that branches on them has to use if/else
     * comparisons, not switch.
     */
    public static final int id_list_empty_img;
    public static final int id_list_empty_text;
    public static final int id_list_empty_text_hint;
    public static final int id_list_empty_view;
    public static final int id_list_recycler;
    public static final int id_list_title_layout;
    public static final int id_mixed_favorite_btn = 2131365512;
    public static final int id_mixed_favorite_btn_pioneer = 2131365513;
    public static final int id_mixed_favorite_with_gift = 2131365514;
    public static final int id_mixed_favorite_with_gift_pioneer = 2131365515;
    public static final int id_mixed_film_card_actor_tv = 2131365516;
    public static final int id_mixed_film_card_buy_btn = 2131365517;
    public static final int id_mixed_film_card_director_tv = 2131365518;
    public static final int id_mixed_film_card_favorite_normal_layout = 2131365519;
    public static final int id_mixed_film_card_favorite_pioneer_layout = 2131365520;
    public static final int id_mixed_film_card_name = 2131365521;
    public static final int id_mixed_film_none_score_tv = 2131365522;
    public static final int id_mixed_film_score_count_divider = 2131365523;
    public static final int id_mixed_film_score_count_tv = 2131365524;
    public static final int id_mixed_film_score_layout = 2131365525;
    public static final int id_mixed_film_score_ph_tv = 2131365526;
    public static final int id_mixed_film_score_tv = 2131365527;
    public static final int id_mixed_film_score_want_layout = 2131365528;
    public static final int id_mixed_film_time_2_show_tv = 2131365529;
    public static final int id_mixed_film_want_count_divider = 2131365530;
    public static final int id_mixed_film_want_count_ph_tv = 2131365531;
    public static final int id_mixed_film_want_count_post_tv = 2131365532;
    public static final int id_mixed_film_want_count_tv = 2131365533;
    public static final int id_mixed_film_want_layout = 2131365534;
    public static final int id_mixed_score_count_divider = 2131365535;
    public static final int id_module_data = 2131365536;
    /**
     * This is a blank final. After it the numbering jumps from 2131365536 to 2131365583, so no
     * value here can be guessed from the field above it.
     */
    public static final int id_nine_grid_child_tag;
    public static final int id_note_lb_tag = 2131365583;
    public static final int id_notice_close_btn = 2131365584;
    public static final int id_notice_list = 2131365585;
    public static final int id_notice_title = 2131365586;
    /**
     * The id_pcd_* fields are all blank finals, so the constant-inlining and switch-label rules
     * above do not apply to them.
     */
    public static final int id_pcd_activity_action;
    public static final int id_pcd_activity_action2;
    public static final int id_pcd_activity_close;
    public static final int id_pcd_activity_img;
    public static final int id_pcd_activity_text;
    public static final int id_pcd_activity_user_head;
    public static final int id_pcd_activity_user_name;
    public static final int id_pcd_dialog_body;
    public static final int id_pcd_user_layout;
    /**
     * The numbering skips ahead again here and at the next lines (2131365596, then 2131365609,
     * then 2131365614). Neighbouring fields are not guaranteed to be one apart.
     */
    public static final int id_price_extend_left_layout = 2131365596;
    public static final int id_project_price_layout = 2131365609;
    public static final int id_project_status_tv = 2131365610;
    public static final int id_project_status_tv_layout = 2131365611;
    public static final int id_right_btn_Layout = 2131365614;
    public static final int id_script_shop = 2131365634;
    public static final int id_script_shop_address_tv = 2131365635;
    public static final int id_script_shop_distance_tv = 2131365636;
    public static final int id_script_shop_line = 2131365637;
    public static final int id_script_shop_pic = 2131365638;
    public static final int id_script_shop_score_tv = 2131365639;
    public static final int id_script_shop_score_view = 2131365640;
    public static final int id_script_shop_tag = 2131365641;
    public static final int id_script_shop_title_tv = 2131365642;
    public static final int id_script_shop_tuan_auth_icon = 2131365643;
    public static final int id_script_shop_tuan_count_tv = 2131365644;
    public static final int id_script_shop_tuan_desc_tv = 2131365645;
    public static final int id_script_shop_tuan_layout = 2131365646;
    public static final int id_script_shop_tuan_price_tag = 2131365647;
    public static final int id_script_shop_tuan_price_tv = 2131365648;
    /**
     * This run of id_sku_* fields has no initializers. Only id_sku_splice_bottom_buy_layout and
     * the two join_ticket_count pre/suffix fields inside it carry literal constants.
     */
    public static final int id_sku_bottom_bar_action_content;
    public static final int id_sku_bottom_bar_container;
    public static final int id_sku_main_content_layout;
    public static final int id_sku_splice_bottom_buy_layout = 2131365652;
    public static final int id_sku_splice_bottom_go_buy_layout;
    public static final int id_sku_splice_bottom_go_buy_tip;
    public static final int id_sku_splice_bottom_go_buy_tv;
    public static final int id_sku_splice_bottom_layout;
    public static final int id_sku_splice_bottom_left_action_layout;
    public static final int id_sku_splice_bottom_left_action_tv;
    public static final int id_sku_splice_bottom_left_tip_tv;
    public static final int id_sku_splice_bottom_right_action_layout;
    public static final int id_sku_splice_bottom_right_action_tv;
    public static final int id_sku_splice_bottom_right_tip_tv;
    public static final int id_sku_splice_bottom_tip_color_chip;
    public static final int id_sku_splice_bottom_tip_layout;
    public static final int id_sku_splice_bottom_tip_tv;
    public static final int id_sku_splice_buy_now_content_view;
    public static final int id_sku_splice_cut_line_price_tv;
    public static final int id_sku_splice_join_fast_tip_tv;
    public static final int id_sku_splice_join_shortcut_bg_img;
    public static final int id_sku_splice_join_shortcut_layout;
    public static final int id_sku_splice_join_team_flipper;
    public static final int id_sku_splice_join_ticket_count;
    /**
     * This field and the next are compile-time constants in the middle of a blank-final run. Only
     * these two of the join ticket count group can appear as switch case labels.
     */
    public static final int id_sku_splice_join_ticket_count_pre = 2131365673;
    public static final int id_sku_splice_join_ticket_count_suffix = 2131365674;
    /**
     * The run returns to blank finals from here through id_sku_start_splice_state_view.
     */
    public static final int id_sku_splice_join_top_hot_area;
    public static final int id_sku_splice_need_join_count_block;
    public static final int id_sku_splice_open_join_list;
    public static final int id_sku_splice_pop_close;
    public static final int id_sku_splice_pop_layer_close;
    public static final int id_sku_splice_pop_teams_recyclerview;
    public static final int id_sku_splice_pop_title;
    public static final int id_sku_splice_pop_top_flipper_view;
    public static final int id_sku_splice_pop_top_layout;
    public static final int id_sku_splice_pop_top_star_img;
    public static final int id_sku_splice_price_tv;
    public static final int id_sku_splice_team_action_btn;
    public static final int id_sku_splice_team_head_v;
    public static final int id_sku_splice_team_timer_down;
    public static final int id_sku_start_splice_content_view;
    public static final int id_sku_start_splice_state_view;
    /**
     * Literal constants resume here. 2131365691 follows the last assigned value above, 2131365674,
     * with a gap.
     */
    public static final int id_sm_score_ext_ui = 2131365691;
    public static final int id_sm_shop_addr = 2131365692;
    public static final int id_sm_shop_auth = 2131365693;
    public static final int id_sm_shop_call_ui = 2131365694;
    public static final int id_sm_shop_entrance_arrow = 2131365695;
    public static final int id_sm_shop_ext_info = 2131365696;
    public static final int id_sm_shop_ext_status = 2131365697;
    public static final int id_sm_shop_info_entrance = 2131365698;
    public static final int id_sm_shop_loc_distance = 2131365699;
    public static final int id_sm_shop_loc_ui = 2131365700;
    public static final int id_sm_shop_name = 2131365701;
    public static final int id_sm_shop_open_evaluate_btn = 2131365702;
    public static final int id_sm_shop_price_and_count = 2131365703;
    public static final int id_sm_shop_score_star_ui = 2131365704;
    public static final int id_sm_shop_score_tv = 2131365705;
    public static final int id_sm_shop_star_view = 2131365706;
    public static final int id_sm_shop_tag_flex2 = 2131365707;
    public static final int id_sm_venue_fans_show_count = 2131365708;
    public static final int id_sm_venue_loc_address = 2131365709;
    public static final int id_sm_venue_loc_distance = 2131365710;
    public static final int id_sm_venue_loc_ui = 2131365711;
    public static final int id_sm_venue_name = 2131365712;
    /**
     * The id_splice_* fields are blank finals except id_splice_layout_price_detail, which holds
     * 2131365719.
     */
    public static final int id_splice_bottom_bar_layout;
    public static final int id_splice_bottom_buy_container;
    public static final int id_splice_bottom_pop_layer_style_container;
    public static final int id_splice_bottom_price_tv;
    public static final int id_splice_bottom_price_tv_pioneer;
    public static final int id_splice_fragment_container;
    /**
     * This is the only literal constant in the id_splice_* group, so it is the only member usable
     * as a case label.
     */
    public static final int id_splice_layout_price_detail = 2131365719;
    public static final int id_splice_new_enable_join_open_state_layout;
    public static final int id_splice_new_enable_join_tip_tv;
    public static final int id_splice_new_enable_join_title;
    public static final int id_splice_new_enable_join_tv;
    public static final int id_splice_price_cut_line;
    public static final int id_splice_price_detail_arrow;
    public static final int id_splice_price_detail_promotion_tip;
    public static final int id_splice_price_discount_tag;
    public static final int id_splice_price_left_layout;
    public static final int id_splice_price_prefix;
    public static final int id_splice_price_prefix_pioneer;
    public static final int id_splice_price_sell_out_tv;
    public static final int id_splice_price_ticket_count;
    public static final int id_splice_price_tv;
    public static final int id_splice_ticket_limit_tip;
    public static final int id_splice_ticket_limit_title;
    public static final int id_splice_ticket_select_num_jia;
    public static final int id_splice_ticket_select_num_jian;
    public static final int id_splice_ticket_select_num_layout;
    public static final int id_splice_ticket_select_num_tv;
    public static final int id_start_splice_price_flex;
    public static final int id_start_splice_top_title;
    /**
     * Constants resume at 2131365742 and rise by one through id_tv_project_want_tv at 2131365750.
     */
    public static final int id_tetris_rank_empty_layout = 2131365742;
    public static final int id_this_is_one_guide_point = 2131365743;
    public static final int id_time_line_layout = 2131365744;
    public static final int id_tv_project_rank = 2131365745;
    public static final int id_tv_project_rank_mark = 2131365746;
    public static final int id_tv_project_score_postfix = 2131365747;
    public static final int id_tv_project_score_tv = 2131365748;
    public static final int id_tv_project_want_postfix = 2131365749;
    public static final int id_tv_project_want_tv = 2131365750;
    /**
     * The id_tv_reason* and id_user_extra_* fields are blank finals. The two id_user_publish_*
     * fields after them are constants again.
     */
    public static final int id_tv_reasondiv;
    public static final int id_tv_reasonicon;
    public static final int id_tv_reasonstr;
    public static final int id_user_extra_tabs;
    public static final int id_user_extra_title_bar;
    public static final int id_user_extra_view_pager;
    public static final int id_user_publish_btn = 2131365758;
    public static final int id_user_publish_name = 2131365759;
    /**
     * These names lack the id_ prefix but live in the same class. Their values continue the rising
     * sequence, skipping 2131365760.
     */
    public static final int ifRoom = 2131365761;
    public static final int if_already_choose = 2131365762;
    public static final int if_already_choose2 = 2131365763;
    public static final int if_notice = 2131365764;
    public static final int ift_home_remind_machine_tip = 2131365765;
    public static final int ift_home_remind_ticket_tip = 2131365766;
    public static final int ift_union_check = 2131365767;
    public static final int ignore = 2131365768;
    public static final int ignoreRequest = 2131365769;
    public static final int im_calender_place_holder = 2131365774;
    public static final int im_calender_sub_title = 2131365775;
    public static final int im_group_avatar_bottom_container = 2131365777;
    /**
     * The field image is a blank final. The image_* fields after it alternate between literal
     * constants and blank finals, so check each one before using it in a switch.
     */
    public static final int image;
    public static final int image_bg = 2131365792;
    public static final int image_button = 2131365793;
    public static final int image_choice = 2131365794;
    public static final int image_count;
    public static final int image_count_lay;
    public static final int image_icon_arrow = 2131365801;
    public static final int image_indicator = 2131365802;
    public static final int image_item = 2131365803;
    public static final int image_item2 = 2131365804;
    public static final int image_item3 = 2131365805;
    public static final int image_item_bg = 2131365806;
    /**
     * image_lay is a blank final. image_line resumes the constants at 2131365808.
     */
    public static final int image_lay;
    public static final int image_line = 2131365808;
    public static final int image_tag = 2131365812;
    public static final int image_tag_view = 2131365813;
    /**
     * This block holds values below the one on the first field in the class (2131365308 against
     * 2131365450), yet it is declared last. Declaration order has no effect on the values or on
     * when they become available, because each one is a literal constant.
     */
    public static final int id_bricks_banner_super_img3 = 2131365308;
    public static final int id_bricks_banner_super_img_bg = 2131365309;
    public static final int id_bricks_banner_super_text1 = 2131365310;
    public static final int id_bricks_banner_super_text2 = 2131365311;
    public static final int id_bricks_banner_super_text3 = 2131365312;
    public static final int id_bricks_calendar_day_flip = 2131365314;
    public static final int id_bricks_calendar_desc = 2131365315;
    public static final int id_bricks_calendar_month_flip = 2131365316;
    public static final int id_bricks_calendar_week = 2131365317;
    public static final int id_bricks_calendar_week_first = 2131365318;
    public static final int id_bricks_ci_copy = 2131365319;
    public static final int id_bricks_ci_info = 2131365320;
    public static final int id_bricks_coq_tv = 2131365321;
    public static final int id_bricks_cor_rule_img = 2131365322;
    public static final int id_bricks_cor_rule_tv = 2131365323;
    public static final int id_bricks_cq_all_btn = 2131365324;
    public static final int id_bricks_cq_questions_flex = 2131365325;
    public static final int id_bricks_csr_rule_flex = 2131365326;
    /**
     * The name of this field is used exactly as written. Its value, 2131365327, follows the
     * week_first field at 2131365318 only after the fields in between.
     */
    public static final int id_bricks_datid_bricks_calendar_week_second = 2131365327;
    public static final int id_bricks_day_num_first = 2131365328;
    public static final int id_bricks_day_num_second = 2131365329;
    public static final int id_bricks_horizontal_head_linear = 2131365330;
    public static final int id_bricks_horizontal_head_scroll = 2131365331;
    public static final int id_bricks_horizontal_head_title = 2131365332;
    public static final int id_bricks_horizontal_head_top_title = 2131365333;
    public static final int id_bricks_ip_city_container = 2131365334;
    public static final int id_bricks_ip_city_left_img = 2131365335;
    public static final int id_bricks_ip_city_list = 2131365336;
    public static final int id_bricks_ip_main_recycler = 2131365337;
    public static final int id_bricks_ip_wish_city_name = 2131365338;
    public static final int id_bricks_ip_wish_city_right_arrow = 2131365339;
    public static final int id_bricks_ip_wish_city_status = 2131365340;
    public static final int id_bricks_ip_wish_city_want_status = 2131365341;
    public static final int id_bricks_ip_wish_city_wish_status = 2131365342;
    public static final int id_bricks_ip_wish_success_lottie = 2131365343;
    public static final int id_bricks_item_tag_desc_tv = 2131365344;
    public static final int id_bricks_item_tag_name_tv = 2131365345;
    public static final int id_bricks_month_num_first = 2131365346;
    public static final int id_bricks_month_num_second = 2131365347;
    public static final int id_bricks_more_city_tv = 2131365348;
    public static final int id_bricks_nested_banner_view = 2131365349;
    public static final int id_bricks_one_shop_tag = 2131365350;
    public static final int id_bricks_reservation_artist_img = 2131365351;
    public static final int id_bricks_reservation_artist_layout = 2131365352;
    public static final int id_bricks_reservation_artist_name = 2131365353;
    public static final int id_bricks_reservation_content_layout = 2131365354;
    public static final int id_bricks_reservation_count = 2131365355;
    public static final int id_bricks_reservation_count_postfix = 2131365356;
    public static final int id_bricks_reservation_price_postfix = 2131365357;
    public static final int id_bricks_reservation_project_name = 2131365358;
    public static final int id_bricks_reservation_project_post_layout = 2131365359;
    public static final int id_bricks_reservation_project_post_view = 2131365360;
    public static final int id_bricks_reservation_project_tag = 2131365361;
    public static final int id_bricks_reservation_rmb_price = 2131365362;
    public static final int id_bricks_reservation_rmb_tag = 2131365363;
    public static final int id_bricks_reservation_tag = 2131365364;
    public static final int id_bricks_reservation_x = 2131365365;
    /**
     * The numbering jumps from 2131365365 to 2131365383 here. The id_bricks_time_* run then rises
     * by one, apart from id_bricks_time_sec and id_bricks_time_start_sale, which sit at 2131365391
     * and 2131365392.
     */
    public static final int id_bricks_time_day = 2131365383;
    public static final int id_bricks_time_day_mark = 2131365384;
    public static final int id_bricks_time_hour = 2131365385;
    public static final int id_bricks_time_hour_label = 2131365386;
    public static final int id_bricks_time_layout = 2131365387;
    public static final int id_bricks_time_min = 2131365388;
    public static final int id_bricks_time_min_label = 2131365389;
    public static final int id_bricks_time_pre_icon = 2131365390;
    public static final int id_bricks_time_sec = 2131365391;
    public static final int id_bricks_time_start_sale = 2131365392;
    /**
     * Another gap here, from 2131365392 to 2131365395. The id_bricks_venue_* run rises by one
     * through id_bricks_venue_vip_tag at 2131365410.
     */
    public static final int id_bricks_venue_count_container = 2131365395;
    public static final int id_bricks_venue_distance_image = 2131365396;
    public static final int id_bricks_venue_distance_tag = 2131365397;
    public static final int id_bricks_venue_fans_count = 2131365398;
    public static final int id_bricks_venue_fans_count_unit = 2131365399;
    public static final int id_bricks_venue_follow = 2131365400;
    public static final int id_bricks_venue_gap = 2131365401;
    public static final int id_bricks_venue_items_count = 2131365402;
    public static final int id_bricks_venue_items_count_unit = 2131365403;
    public static final int id_bricks_venue_location = 2131365404;
    public static final int id_bricks_venue_location_container = 2131365405;
    public static final int id_bricks_venue_location_distance = 2131365406;
    public static final int id_bricks_venue_name = 2131365407;
    public static final int id_bricks_venue_name_container = 2131365408;
    public static final int id_bricks_venue_service_container = 2131365409;
    public static final int id_bricks_venue_vip_tag = 2131365410;
    public static final int id_bricks_wish_full_container = 2131365411;
    public static final int id_bricks_wish_head_img = 2131365412;
    public static final int id_bricks_wish_head_mask = 2131365413;
    public static final int id_bricks_wish_head_shining = 2131365414;
    public static final int id_bricks_wish_name_tv = 2131365415;
    public static final int id_bricks_wish_right_action = 2131365416;
    public static final int id_bricks_wish_right_tv = 2131365417;
    public static final int id_bricks_wish_top_right_tag = 2131365418;
    public static final int id_bricks_wish_top_title = 2131365419;
    public static final int id_btr_city_icon = 2131365420;
    public static final int id_btr_city_name = 2131365421;
    public static final int id_common_sheet_dialog_h_ratio_layout = 2131365422;
    public static final int id_common_sheet_h_ratio_layout = 2131365423;
    public static final int id_common_sheet_top_empty = 2131365424;
    public static final int id_container_order_detail = 2131365425;
    public static final int id_day_top_date = 2131365426;
    public static final int id_day_top_tip = 2131365427;
    /**
     * The numbering jumps from 2131365427 to 2131365432. The id_demo_* and
     * id_dialog_taobao_bind_auth_* fields follow on without further gaps.
     */
    public static final int id_demo_add_1 = 2131365432;
    public static final int id_demo_add_5 = 2131365433;
    public static final int id_demo_content_recycler = 2131365434;
    public static final int id_demo_remove_1 = 2131365435;
    public static final int id_demo_remove_all = 2131365436;
    public static final int id_demo_sheet_coordinator = 2131365437;
    public static final int id_dialog_taobao_bind_auth_agree = 2131365438;
    public static final int id_dialog_taobao_bind_auth_cancel = 2131365439;
    public static final int id_dialog_taobao_bind_auth_check_tv = 2131365440;
    public static final int id_dialog_taobao_bind_auth_confirm = 2131365441;
    public static final int id_dialog_taobao_bind_auth_layout = 2131365442;
    public static final int id_dialog_taobao_bind_auth_protocol = 2131365443;
    /**
     * The id_dialog_want_* fields are blank finals. Like the other fields without initializers,
     * they are read at run time and cannot be case labels.
     */
    public static final int id_dialog_want_btn_subtitle;
    public static final int id_dialog_want_btn_title;
    public static final int id_dialog_want_btn_tv;
    public static final int id_dialog_want_close_btn;
    public static final int id_dialog_want_lottie;
    public static final int id_dialog_want_lottie_top;
}
