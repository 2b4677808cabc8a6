package com.taobao.movie.android.component;

/**
 * Generated view ID constants.
 */
public final class R$id {
	/**
	 * These are compile-time constants, so any class that reads them copies the literal value in
	 * when it is compiled. If a value changes here, every user must be recompiled, or it keeps the
	 * old number. Because they are constant expressions, they can also serve as switch case
	 * labels.
	 */
	public final static int id_bricks_banner_super_text1 = 2131365310;
	public final static int id_bricks_banner_super_text2 = 2131365311;
	public final static int id_bricks_banner_super_text3 = 2131365312;
	/**
	 * 2131365313 is absent. Adding one to id_bricks_banner_super_text3 (2131365312) does not give
	 * this field (2131365314).
	 */
	public final static int id_bricks_calendar_day_flip = 2131365314;
	public final static int id_bricks_calendar_desc = 2131365315;
	public final static int id_bricks_calendar_month_flip = 2131365316;
	public final static int id_bricks_calendar_week = 2131365317;
	public final static int id_bricks_calendar_week_first = 2131365318;
	public final static int id_bricks_ci_copy = 2131365319;
	public final static int id_bricks_ci_info = 2131365320;
	public final static int id_bricks_coq_tv = 2131365321;
	public final static int id_bricks_cor_rule_img = 2131365322;
	public final static int id_bricks_cor_rule_tv = 2131365323;
	public final static int id_bricks_cq_all_btn = 2131365324;
	public final static int id_bricks_cq_questions_flex = 2131365325;
	public final static int id_bricks_csr_rule_flex = 2131365326;
	/**
	 * Callers must use this name exactly as written. It sorts between id_bricks_csr_rule_flex and
	 * id_bricks_day_num_first, and its value (2131365327) falls between theirs.
	 */
	public final static int id_bricks_datid_bricks_calendar_week_second = 2131365327;
	public final static int id_bricks_day_num_first = 2131365328;
	public final static int id_bricks_day_num_second = 2131365329;
	public final static int id_bricks_horizontal_head_linear = 2131365330;
	public final static int id_bricks_horizontal_head_scroll = 2131365331;
	public final static int id_bricks_horizontal_head_title = 2131365332;
	public final static int id_bricks_horizontal_head_top_title = 2131365333;
	public final static int id_bricks_ip_city_container = 2131365334;
	public final static int id_bricks_ip_city_left_img = 2131365335;
	public final static int id_bricks_ip_city_list = 2131365336;
	public final static int id_bricks_ip_main_recycler = 2131365337;
	public final static int id_bricks_ip_wish_city_name = 2131365338;
	public final static int id_bricks_ip_wish_city_right_arrow = 2131365339;
	public final static int id_bricks_ip_wish_city_status = 2131365340;
	public final static int id_bricks_ip_wish_city_want_status = 2131365341;
	public final static int id_bricks_ip_wish_city_wish_status = 2131365342;
	public final static int id_bricks_ip_wish_success_lottie = 2131365343;
	public final static int id_bricks_item_tag_desc_tv = 2131365344;
	public final static int id_bricks_item_tag_name_tv = 2131365345;
	public final static int id_bricks_month_num_first = 2131365346;
	public final static int id_bricks_month_num_second = 2131365347;
	public final static int id_bricks_more_city_tv = 2131365348;
	public final static int id_bricks_nested_banner_view = 2131365349;
	public final static int id_bricks_one_shop_tag = 2131365350;
	public final static int id_bricks_reservation_artist_img = 2131365351;
	public final static int id_bricks_reservation_artist_layout = 2131365352;
	public final static int id_bricks_reservation_artist_name = 2131365353;
	public final static int id_bricks_reservation_content_layout = 2131365354;
	public final static int id_bricks_reservation_count = 2131365355;
	public final static int id_bricks_reservation_count_postfix = 2131365356;
	public final static int id_bricks_reservation_price_postfix = 2131365357;
	public final static int id_bricks_reservation_project_name = 2131365358;
	public final static int id_bricks_reservation_project_post_layout = 2131365359;
	public final static int id_bricks_reservation_project_post_view = 2131365360;
	public final static int id_bricks_reservation_project_tag = 2131365361;
	public final static int id_bricks_reservation_rmb_price = 2131365362;
	public final static int id_bricks_reservation_rmb_tag = 2131365363;
	public final static int id_bricks_reservation_tag = 2131365364;
	public final static int id_bricks_reservation_x = 2131365365;
	/**
	 * There is a gap before this field. It jumps from 2131365365 to 2131365383, so 2131365366
	 * through 2131365382 are not assigned in this list.
	 */
	public final static int id_bricks_time_day = 2131365383;
	public final static int id_bricks_time_day_mark = 2131365384;
	public final static int id_bricks_time_hour = 2131365385;
	public final static int id_bricks_time_hour_label = 2131365386;
	public final static int id_bricks_time_layout = 2131365387;
	public final static int id_bricks_time_min = 2131365388;
	public final static int id_bricks_time_min_label = 2131365389;
	public final static int id_bricks_time_pre_icon = 2131365390;
	public final static int id_bricks_time_sec = 2131365391;
	public final static int id_bricks_time_start_sale = 2131365392;
	/**
	 * The numbering skips 2131365393 and 2131365394 before this field.
	 */
	public final static int id_bricks_venue_count_container = 2131365395;
	public final static int id_bricks_venue_distance_image = 2131365396;
	public final static int id_bricks_venue_distance_tag = 2131365397;
	public final static int id_bricks_venue_fans_count = 2131365398;
	public final static int id_bricks_venue_fans_count_unit = 2131365399;
	public final static int id_bricks_venue_follow = 2131365400;
	public final static int id_bricks_venue_gap = 2131365401;
	public final static int id_bricks_venue_items_count = 2131365402;
	public final static int id_bricks_venue_items_count_unit = 2131365403;
	public final static int id_bricks_venue_location = 2131365404;
	public final static int id_bricks_venue_location_container = 2131365405;
	public final static int id_bricks_venue_location_distance = 2131365406;
	public final static int id_bricks_venue_name = 2131365407;
	public final static int id_bricks_venue_name_container = 2131365408;
	public final static int id_bricks_venue_service_container = 2131365409;
	public final static int id_bricks_venue_vip_tag = 2131365410;
	public final static int id_bricks_wish_full_container = 2131365411;
	public final static int id_bricks_wish_head_img = 2131365412;
	public final static int id_bricks_wish_head_mask = 2131365413;
	public final static int id_bricks_wish_head_shining = 2131365414;
	public final static int id_bricks_wish_name_tv = 2131365415;
	public final static int id_bricks_wish_right_action = 2131365416;
	public final static int id_bricks_wish_right_tv = 2131365417;
	public final static int id_bricks_wish_top_right_tag = 2131365418;
	public final static int id_bricks_wish_top_title = 2131365419;
	public final static int id_btr_city_icon = 2131365420;
	public final static int id_btr_city_name = 2131365421;
	public final static int id_common_sheet_dialog_h_ratio_layout = 2131365422;
	public final static int id_common_sheet_h_ratio_layout = 2131365423;
	public final static int id_common_sheet_top_empty = 2131365424;
	public final static int id_container_order_detail = 2131365425;
	public final static int id_day_top_date = 2131365426;
	public final static int id_day_top_tip = 2131365427;
	/**
	 * 2131365428 through 2131365431 are not present. The demo IDs start at 2131365432, not right
	 * after id_day_top_tip (2131365427).
	 */
	public final static int id_demo_add_1 = 2131365432;
	public final static int id_demo_add_5 = 2131365433;
	public final static int id_demo_content_recycler = 2131365434;
	public final static int id_demo_remove_1 = 2131365435;
	public final static int id_demo_remove_all = 2131365436;
	public final static int id_demo_sheet_coordinator = 2131365437;
	public final static int id_dialog_taobao_bind_auth_agree = 2131365438;
	public final static int id_dialog_taobao_bind_auth_cancel = 2131365439;
	public final static int id_dialog_taobao_bind_auth_check_tv = 2131365440;
	public final static int id_dialog_taobao_bind_auth_confirm = 2131365441;
	public final static int id_dialog_taobao_bind_auth_layout = 2131365442;
	public final static int id_dialog_taobao_bind_auth_protocol = 2131365443;
	public final static int id_dialog_want_btn_subtitle = 2131365444;
	public final static int id_dialog_want_btn_title = 2131365445;
	public final static int id_dialog_want_btn_tv = 2131365446;
	public final static int id_dialog_want_close_btn = 2131365447;
	public final static int id_dialog_want_lottie = 2131365448;
	public final static int id_dialog_want_lottie_top = 2131365449;
	public final static int id_discount_tags_container = 2131365450;
	public final static int id_film_actor_tv = 2131365451;
	public final static int id_film_card_actor_layout = 2131365452;
	public final static int id_film_card_high_light_desc = 2131365453;
	public final static int id_film_card_high_light_layout = 2131365454;
	public final static int id_film_card_poster = 2131365455;
	public final static int id_film_card_poster_tag_flex = 2131365456;
	public final static int id_film_card_video_pic = 2131365457;
	public final static int id_film_card_video_pic_blur = 2131365458;
	public final static int id_film_card_video_pic_layout = 2131365459;
	public final static int id_film_card_vip_desc = 2131365460;
	public final static int id_film_card_vip_icon = 2131365461;
	public final static int id_film_card_vip_layout = 2131365462;
	public final static int id_film_director_tv = 2131365463;
	public final static int id_film_divider_line = 2131365464;
	public final static int id_film_poster = 2131365465;
	public final static int id_film_project_vip_btn = 2131365466;
	public final static int id_film_project_vip_btn_arrow = 2131365467;
	public final static int id_film_project_vip_btn_tv = 2131365468;
	public final static int id_film_score_count_tv = 2131365469;
	public final static int id_film_score_post_tv = 2131365470;
	public final static int id_film_score_tv = 2131365471;
	public final static int id_film_score_want_count_post_tv = 2131365472;
	public final static int id_film_score_want_count_tv = 2131365473;
	public final static int id_film_score_want_layout = 2131365474;
	public final static int id_film_time_to_show = 2131365475;
	public final static int id_film_title_tm = 2131365476;
	public final static int id_filter_category_main = 2131365477;
	public final static int id_filter_category_sub = 2131365478;
	public final static int id_filter_category_sub_tag = 2131365479;
	public final static int id_filter_category_tag = 2131365480;
	public final static int id_follow_layout = 2131365481;
	public final static int id_follow_layout_add_tag = 2131365482;
	public final static int id_follow_layout_text = 2131365483;
	public final static int id_h_project_promotion_tag = 2131365484;
	public final static int id_h_project_rec_div = 2131365485;
	public final static int id_h_project_rec_layout = 2131365486;
	public final static int id_h_project_rec_postfix_tv = 2131365487;
	public final static int id_h_project_rec_prefix_tv = 2131365488;
	public final static int id_head_atmo_v2_atmo_image = 2131365489;
	public final static int id_head_atmo_v2_atmo_lottie = 2131365490;
	public final static int id_head_atmo_v2_bg_image_view = 2131365491;
	public final static int id_head_atmo_v2_bg_layout = 2131365492;
	public final static int id_head_atmo_v2_bottom_view = 2131365493;
	public final static int id_head_atmo_v2_click_area_layout = 2131365494;
	public final static int id_head_atmo_v2_hw_ratio_view = 2131365495;
	public final static int id_head_atmo_v2_top_view = 2131365496;
	public final static int id_head_first_img = 2131365497;
	public final static int id_head_second_tv = 2131365498;
	/**
	 * The doubled prefix is part of the identifier, and references must repeat it.
	 */
	public final static int id_id_notice_top_view = 2131365499;
	public final static int id_ignore_view = 2131365500;
	public final static int id_image_tag_right_extend = 2131365501;
	public final static int id_img_loader_tag = 2131365502;
	public final static int id_item_data = 2131365503;
	public final static int id_join_splice_top_title = 2131365504;
	public final static int id_lazy_tag = 2131365505;
	public final static int id_list_empty_img = 2131365506;
	public final static int id_list_empty_text = 2131365507;
	public final static int id_list_empty_text_hint = 2131365508;
	public final static int id_list_empty_view = 2131365509;
	public final static int id_list_recycler = 2131365510;
	public final static int id_list_title_layout = 2131365511;
	public final static int id_mixed_favorite_btn = 2131365512;
	public final static int id_mixed_favorite_btn_pioneer = 2131365513;
	public final static int id_mixed_favorite_with_gift = 2131365514;
	public final static int id_mixed_favorite_with_gift_pioneer = 2131365515;
	public final static int id_mixed_film_card_actor_tv = 2131365516;
	public final static int id_mixed_film_card_buy_btn = 2131365517;
	public final static int id_mixed_film_card_director_tv = 2131365518;
	public final static int id_mixed_film_card_favorite_normal_layout = 2131365519;
	public final static int id_mixed_film_card_favorite_pioneer_layout = 2131365520;
	public final static int id_mixed_film_card_name = 2131365521;
	public final static int id_mixed_film_none_score_tv = 2131365522;
	public final static int id_mixed_film_score_count_divider = 2131365523;
	public final static int id_mixed_film_score_count_tv = 2131365524;
	public final static int id_mixed_film_score_layout = 2131365525;
	public final static int id_mixed_film_score_ph_tv = 2131365526;
	public final static int id_mixed_film_score_tv = 2131365527;
	public final static int id_mixed_film_score_want_layout = 2131365528;
	public final static int id_mixed_film_time_2_show_tv = 2131365529;
	public final static int id_mixed_film_want_count_divider = 2131365530;
	public final static int id_mixed_film_want_count_ph_tv = 2131365531;
	public final static int id_mixed_film_want_count_post_tv = 2131365532;
	public final static int id_mixed_film_want_count_tv = 2131365533;
	public final static int id_mixed_film_want_layout = 2131365534;
	public final static int id_mixed_score_count_divider = 2131365535;
	public final static int id_module_data = 2131365536;
	/**
	 * This is the widest gap in the list. Nothing between 2131365537 and 2131365581 is declared
	 * here. The next value after id_module_data (2131365536) is 2131365582.
	 */
	public final static int id_nine_grid_child_tag = 2131365582;
	public final static int id_note_lb_tag = 2131365583;
	public final static int id_notice_close_btn = 2131365584;
	public final static int id_notice_list = 2131365585;
	public final static int id_notice_title = 2131365586;
	public final static int id_pcd_activity_action = 2131365587;
	public final static int id_pcd_activity_action2 = 2131365588;
	public final static int id_pcd_activity_close = 2131365589;
	public final static int id_pcd_activity_img = 2131365590;
	public final static int id_pcd_activity_text = 2131365591;
	public final static int id_pcd_activity_user_head = 2131365592;
	public final static int id_pcd_activity_user_name = 2131365593;
	public final static int id_pcd_dialog_body = 2131365594;
	public final static int id_pcd_user_layout = 2131365595;
	public final static int id_price_extend_left_layout = 2131365596;
	/**
	 * The numbering skips 2131365597 through 2131365608 after id_price_extend_left_layout.
	 */
	public final static int id_project_price_layout = 2131365609;
	public final static int id_project_status_tv = 2131365610;
	public final static int id_project_status_tv_layout = 2131365611;
	/**
	 * Java identifiers are case-sensitive, so the capital L in this name must be matched exactly.
	 * A reference spelled id_right_btn_layout will not compile. The values 2131365612 and
	 * 2131365613 are skipped just before it.
	 */
	public final static int id_right_btn_Layout = 2131365614;
	/**
	 * 2131365615 through 2131365633 are not in this list. The id_script_shop group starts at
	 * 2131365634.
	 */
	public final static int id_script_shop = 2131365634;
	public final static int id_script_shop_address_tv = 2131365635;
	public final static int id_script_shop_distance_tv = 2131365636;
	public final static int id_script_shop_line = 2131365637;
	public final static int id_script_shop_pic = 2131365638;
	public final static int id_script_shop_score_tv = 2131365639;
	public final static int id_script_shop_score_view = 2131365640;
	public final static int id_script_shop_tag = 2131365641;
	public final static int id_script_shop_title_tv = 2131365642;
	public final static int id_script_shop_tuan_auth_icon = 2131365643;
	public final static int id_script_shop_tuan_count_tv = 2131365644;
	public final static int id_script_shop_tuan_desc_tv = 2131365645;
	public final static int id_script_shop_tuan_layout = 2131365646;
	public final static int id_script_shop_tuan_price_tag = 2131365647;
	public final static int id_script_shop_tuan_price_tv = 2131365648;
	/**
	 * The id_sku_splice_* IDs run without gaps from 2131365652 to 2131365688. Within this block,
	 * consecutive names do get consecutive numbers, but that holds only inside the block.
	 */
	public final static int id_sku_bottom_bar_action_content = 2131365649;
	public final static int id_sku_bottom_bar_container = 2131365650;
	public final static int id_sku_main_content_layout = 2131365651;
	public final static int id_sku_splice_bottom_buy_layout = 2131365652;
	public final static int id_sku_splice_bottom_go_buy_layout = 2131365653;
	public final static int id_sku_splice_bottom_go_buy_tip = 2131365654;
	public final static int id_sku_splice_bottom_go_buy_tv = 2131365655;
	public final static int id_sku_splice_bottom_layout = 2131365656;
	public final static int id_sku_splice_bottom_left_action_layout = 2131365657;
	public final static int id_sku_splice_bottom_left_action_tv = 2131365658;
	public final static int id_sku_splice_bottom_left_tip_tv = 2131365659;
	public final static int id_sku_splice_bottom_right_action_layout = 2131365660;
	public final static int id_sku_splice_bottom_right_action_tv = 2131365661;
	public final static int id_sku_splice_bottom_right_tip_tv = 2131365662;
	public final static int id_sku_splice_bottom_tip_color_chip = 2131365663;
	public final static int id_sku_splice_bottom_tip_layout = 2131365664;
	public final static int id_sku_splice_bottom_tip_tv = 2131365665;
	public final static int id_sku_splice_buy_now_content_view = 2131365666;
	public final static int id_sku_splice_cut_line_price_tv = 2131365667;
	public final static int id_sku_splice_join_fast_tip_tv = 2131365668;
	public final static int id_sku_splice_join_shortcut_bg_img = 2131365669;
	public final static int id_sku_splice_join_shortcut_layout = 2131365670;
	public final static int id_sku_splice_join_team_flipper = 2131365671;
	public final static int id_sku_splice_join_ticket_count = 2131365672;
	public final static int id_sku_splice_join_ticket_count_pre = 2131365673;
	public final static int id_sku_splice_join_ticket_count_suffix = 2131365674;
	public final static int id_sku_splice_join_top_hot_area = 2131365675;
	public final static int id_sku_splice_need_join_count_block = 2131365676;
	public final static int id_sku_splice_open_join_list = 2131365677;
	public final static int id_sku_splice_pop_close = 2131365678;
	public final static int id_sku_splice_pop_layer_close = 2131365679;
	public final static int id_sku_splice_pop_teams_recyclerview = 2131365680;
	public final static int id_sku_splice_pop_title = 2131365681;
	public final static int id_sku_splice_pop_top_flipper_view = 2131365682;
	public final static int id_sku_splice_pop_top_layout = 2131365683;
	public final static int id_sku_splice_pop_top_star_img = 2131365684;
	public final static int id_sku_splice_price_tv = 2131365685;
	public final static int id_sku_splice_team_action_btn = 2131365686;
	public final static int id_sku_splice_team_head_v = 2131365687;
	public final static int id_sku_splice_team_timer_down = 2131365688;
	public final static int id_sku_start_splice_content_view = 2131365689;
	public final static int id_sku_start_splice_state_view = 2131365690;
	/**
	 * The id_sm_* fields follow the id_sku_* fields directly. 2131365691 comes right after
	 * 2131365690, with no gap between the groups.
	 */
	public final static int id_sm_score_ext_ui = 2131365691;
	public final static int id_sm_shop_addr = 2131365692;
	public final static int id_sm_shop_auth = 2131365693;
	public final static int id_sm_shop_call_ui = 2131365694;
	public final static int id_sm_shop_entrance_arrow = 2131365695;
	public final static int id_sm_shop_ext_info = 2131365696;
	public final static int id_sm_shop_ext_status = 2131365697;
	public final static int id_sm_shop_info_entrance = 2131365698;
	public final static int id_sm_shop_loc_distance = 2131365699;
	public final static int id_sm_shop_loc_ui = 2131365700;
	public final static int id_sm_shop_name = 2131365701;
	public final static int id_sm_shop_open_evaluate_btn = 2131365702;
	public final static int id_sm_shop_price_and_count = 2131365703;
	public final static int id_sm_shop_score_star_ui = 2131365704;
	public final static int id_sm_shop_score_tv = 2131365705;
	public final static int id_sm_shop_star_view = 2131365706;
	public final static int id_sm_shop_tag_flex2 = 2131365707;
	public final static int id_sm_venue_fans_show_count = 2131365708;
	public final static int id_sm_venue_loc_address = 2131365709;
	public final static int id_sm_venue_loc_distance = 2131365710;
	public final static int id_sm_venue_loc_ui = 2131365711;
	public final static int id_sm_venue_name = 2131365712;
	public final static int id_splice_bottom_bar_layout = 2131365713;
	public final static int id_splice_bottom_buy_container = 2131365714;
	public final static int id_splice_bottom_pop_layer_style_container = 2131365715;
	public final static int id_splice_bottom_price_tv = 2131365716;
	public final static int id_splice_bottom_price_tv_pioneer = 2131365717;
	public final static int id_splice_fragment_container = 2131365718;
	public final static int id_splice_layout_price_detail = 2131365719;
	public final static int id_splice_new_enable_join_open_state_layout = 2131365720;
	public final static int id_splice_new_enable_join_tip_tv = 2131365721;
	public final static int id_splice_new_enable_join_title = 2131365722;
	public final static int id_splice_new_enable_join_tv = 2131365723;
	public final static int id_splice_price_cut_line = 2131365724;
	public final static int id_splice_price_detail_arrow = 2131365725;
	public final static int id_splice_price_detail_promotion_tip = 2131365726;
	public final static int id_splice_price_discount_tag = 2131365727;
	public final static int id_splice_price_left_layout = 2131365728;
	public final static int id_splice_price_prefix = 2131365729;
	public final static int id_splice_price_prefix_pioneer = 2131365730;
	public final static int id_splice_price_sell_out_tv = 2131365731;
	public final static int id_splice_price_ticket_count = 2131365732;
	public final static int id_splice_price_tv = 2131365733;
	public final static int id_splice_ticket_limit_tip = 2131365734;
	public final static int id_splice_ticket_limit_title = 2131365735;
	public final static int id_splice_ticket_select_num_jia = 2131365736;
	public final static int id_splice_ticket_select_num_jian = 2131365737;
	public final static int id_splice_ticket_select_num_layout = 2131365738;
	public final static int id_splice_ticket_select_num_tv = 2131365739;
	public final static int id_start_splice_price_flex = 2131365740;
	public final static int id_start_splice_top_title = 2131365741;
	public final static int id_tetris_rank_empty_layout = 2131365742;
	public final static int id_this_is_one_guide_point = 2131365743;
	public final static int id_time_line_layout = 2131365744;
	public final static int id_tv_project_rank = 2131365745;
	public final static int id_tv_project_rank_mark = 2131365746;
	public final static int id_tv_project_score_postfix = 2131365747;
	public final static int id_tv_project_score_tv = 2131365748;
	public final static int id_tv_project_want_postfix = 2131365749;
	public final static int id_tv_project_want_tv = 2131365750;
	public final static int id_tv_reasondiv = 2131365751;
	public final static int id_tv_reasonicon = 2131365752;
	public final static int id_tv_reasonstr = 2131365753;
	/**
	 * 2131365754 is skipped between id_tv_reasonstr (2131365753) and this field.
	 */
	public final static int id_user_extra_tabs = 2131365755;
	public final static int id_user_extra_title_bar = 2131365756;
	public final static int id_user_extra_view_pager = 2131365757;
	public final static int id_user_publish_btn = 2131365758;
	public final static int id_user_publish_name = 2131365759;
	/**
	 * This name has no id_ prefix and uses camel case. It still belongs to the same ascending
	 * sequence, and 2131365760 is skipped just before it. Code that looks up these IDs by name
	 * prefix would not find it.
	 */
	public final static int ifRoom = 2131365761;
	/**
	 * if_already_choose and if_already_choose2 are separate IDs, 2131365762 and 2131365763. The
	 * trailing digit is part of the name, not an index that can be computed.
	 */
	public final static int if_already_choose = 2131365762;
	public final static int if_already_choose2 = 2131365763;
	public final static int if_notice = 2131365764;
	/**
	 * The last two fields are adjacent, 2131365765 and 2131365766. The highest value declared here
	 * is 2131365766.
	 */
	public final static int ift_home_remind_machine_tip = 2131365765;
	public final static int ift_home_remind_ticket_tip = 2131365766;
}
