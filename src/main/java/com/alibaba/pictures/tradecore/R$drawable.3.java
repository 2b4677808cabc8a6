package com.alibaba.pictures.tradecore;

/**
 * Drawable resource identifiers as integer constants.
 */
public final class R$drawable {

    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
     * entry index. For example, 2131233388 is 0x7F080A6C, so the package byte is 0x7F, the type
     * byte is 0x08 and the entry is 0x0A6C (2668). Every initialized value here shares the upper
     * half 0x7F08, so the low 16 bits alone tell these entries apart.
     */
    public final static int icon_close_recommend_tip = 2131233388;

    public final static int icon_coupon_for_exchange_dialog = 2131233389;

    public final static int icon_coupon_sku_promotion = 2131233390;

    public final static int icon_coupon_sku_promotion_pioneer = 2131233391;

    public final static int icon_dialog_close = 2131233392;

    public final static int icon_discover_content_detail_dna_mini = 2131233393;

    public final static int icon_dm_img = 2131233394;

    /**
     * Values are not contiguous: 2131233395 falls between icon_dm_img (2131233394) and this entry,
     * and no field here holds it. An ID must never be computed from a neighbour's ID by adding or
     * subtracting.
     */
    public final static int icon_ext_coupon_default = 2131233396;

    public final static int icon_film_high_light_star = 2131233397;

    public final static int icon_film_high_light_title = 2131233398;

    public final static int icon_friend = 2131233399;

    public final static int icon_gray_bg = 2131233400;

    public final static int icon_groupbuy_bg = 2131233401;

    public final static int icon_letstalk = 2131233402;

    public final static int icon_live_group_buy = 2131233403;

    public final static int icon_liveview_damai_logo_circle = 2131233404;

    public final static int icon_liveview_damai_logo_rectangle = 2131233405;

    public final static int icon_liveview_poster_default = 2131233406;

    public final static int icon_location = 2131233407;

    public final static int icon_map = 2131233408;

    public final static int icon_market_earlybird_inner;

    public final static int icon_more_recommend = 2131233411;

    public final static int icon_my_marker = 2131233412;

    public final static int icon_nine_grid_pic_indicator = 2131233413;

    /**
     * The plain and green variants alternate, so the plain icons for 1 through 6 happen to sit two
     * apart (2131233414, 2131233416, and so on). That spacing only comes from the name order and
     * must not be used to index them by number.
     */
    public final static int icon_num_1_show_highlight = 2131233414;

    public final static int icon_num_1_show_highlightgreen = 2131233415;

    public final static int icon_num_2_show_highlight = 2131233416;

    public final static int icon_num_2_show_highlightgreen = 2131233417;

    public final static int icon_num_3_show_highlight = 2131233418;

    public final static int icon_num_3_show_highlightgreen = 2131233419;

    public final static int icon_num_4_show_highlight = 2131233420;

    public final static int icon_num_4_show_highlightgreen = 2131233421;

    public final static int icon_num_5_show_highlight = 2131233422;

    public final static int icon_num_5_show_highlightgreen = 2131233423;

    public final static int icon_num_6_show_highlight = 2131233424;

    public final static int icon_num_6_show_highlightgreen = 2131233425;

    /**
     * The star variants follow right after the number variants only because of how the names sort.
     * icon_num_star_show_highlight (2131233426) is not number 7 in any sense the values encode.
     */
    public final static int icon_num_star_show_highlight = 2131233426;

    public final static int icon_num_star_show_highlightgreen = 2131233427;

    public final static int icon_phone_order = 2131233429;

    public final static int icon_pioneer_home_ai_orange = 2131233430;

    public final static int icon_play_mini = 2131233431;

    public final static int icon_presale_bg = 2131233432;

    public final static int icon_project_bottom_un_want_tips = 2131233433;

    public final static int icon_project_discount_bg = 2131233434;

    public final static int icon_project_grap_ticket = 2131233435;

    public final static int icon_project_marketing;

    public final static int icon_promotion_wedensday_half_price;

    public final static int icon_qrcord_default = 2131233438;

    public final static int icon_rank_list = 2131233439;

    public final static int icon_rank_list_green = 2131233440;

    public final static int icon_scenic_tab_right_tag_bgv2 = 2131233441;

    public final static int icon_scenic_tab_right_top_jing = 2131233442;

    public final static int icon_scenic_tab_right_top_tag_bg = 2131233443;

    public final static int icon_scroll_to_top = 2131233444;

    public final static int icon_sku_coupon_pioneer_sku = 2131233445;

    public final static int icon_sku_coupon_sku = 2131233446;

    public final static int icon_sku_top_platform_android = 2131233447;

    public final static int icon_sofa_seat = 2131233448;

    public final static int icon_splice_open_splice_tip_prefix = 2131233449;

    public final static int icon_strategy_right_guide_enter = 2131233450;

    public final static int icon_suixinkan = 2131233451;

    public final static int icon_tag_hot = 2131233452;

    public final static int icon_task_list = 2131233455;

    public final static int icon_theme_bg = 2131233456;

    public final static int icon_theme_title_prefix_blue = 2131233457;

    public final static int icon_ticket_bg = 2131233458;

    public final static int icon_tm_vip_souvenir_ticket = 2131233459;

    public final static int icon_tm_vip_specail_buy = 2131233460;

    public final static int icon_waiting_finish_tip = 2131233461;

    public final static int icon_wx = 2131233462;

    public final static int iconfont_xf_jiantoubig_you_ff471a = 2131233464;

    public final static int identify_tag = 2131233465;

    public final static int image_tag_view_radius_black = 2131233467;

    public final static int image_tag_view_radius_fg = 2131233468;

    public final static int image_tag_view_radius_fg_12 = 2131233469;

    public final static int image_tag_view_radius_fg_6dp = 2131233470;

    public final static int image_tag_view_radius_fg_big = 2131233471;

    public final static int image_tag_view_radius_fg_top_half = 2131233472;

    public final static int img = 2131233473;

    public final static int img_bg_ip_banner_title = 2131233474;

    public final static int img_order_result_souvenir_bubble = 2131233476;

    public final static int img_standard_grey_default = 2131233477;

    public final static int indicator_bg = 2131233479;

    public final static int indicator_grey_dot = 2131233480;

    public final static int indicator_white_dot = 2131233481;

    public final static int indicator_yueying = 2131233482;

    public final static int ip_info_bg_music = 2131233488;

    public final static int ip_video_cover_black;

    public final static int issue_rend_tags_bg = 2131233490;

    public final static int item_big_note_selected = 2131233491;

    public final static int item_category_ball_bg = 2131233492;

    public final static int item_click_effect = 2131233493;

    public final static int item_merch_bg_normal = 2131233497;

    public final static int item_merch_bg_pioneer = 2131233498;

    public final static int item_merch_bg_project_selector = 2131233499;

    public final static int item_merch_bg_selector = 2131233500;

    public final static int item_merch_bg_selector_artist_normal = 2131233501;

    public final static int item_merch_bg_selector_project_normal = 2131233502;

    public final static int item_round_bg = 2131233504;

    public final static int item_round_bg_pioneer = 2131233505;

    public final static int item_round_bg_selected = 2131233506;

    public final static int item_round_bg_selected_pioneer = 2131233507;

    public final static int item_round_selector = 2131233508;

    public final static int item_round_selector_pioneer = 2131233509;

    public final static int item_surrounding_bg_selector = 2131233510;

    public final static int item_surrounding_bg_selector_normal = 2131233511;

    public final static int item_top_bg_first = 2131233512;

    public final static int item_top_bg_second = 2131233513;

    public final static int jindu = 2131233514;

    public final static int koubei_item_bg = 2131233524;

    public final static int koubei_item_dark_bg = 2131233525;

    /**
     * The star icons sort by the spelled word (five, four, one, three, two), so their values do
     * not follow the star count. For example, koubei_star_one is 2131233528 and koubei_star_two is
     * 2131233530. Map a count to a field by name, not by an offset from one of these values.
     */
    public final static int koubei_star_five = 2131233526;

    public final static int koubei_star_four = 2131233527;

    public final static int koubei_star_one = 2131233528;

    public final static int koubei_star_three = 2131233529;

    public final static int koubei_star_two = 2131233530;

    /**
     * The white set repeats the same word order as the plain set, but starts at 2131233531. Each
     * white value is therefore 5 above its plain counterpart only by coincidence of placement, not
     * by any rule kept here.
     */
    public final static int koubei_star_white_five = 2131233531;

    public final static int koubei_star_white_four = 2131233532;

    public final static int koubei_star_white_one = 2131233533;

    public final static int koubei_star_white_three = 2131233534;

    public final static int koubei_star_white_two = 2131233535;

    public final static int lasted_cinema = 2131233537;

    public final static int layer_list_want_see_bg = 2131233538;

    public final static int layout_divider_vertical = 2131233539;

    public final static int line_btn_bg = 2131233542;

    public final static int line_dash_grey = 2131233543;

    public final static int line_new_splice_top_divider_line = 2131233544;

    public final static int list_bottom_round_selector = 2131233547;

    public final static int list_search_item_center_corner_selector = 2131233550;

    public final static int list_search_item_corner_selector = 2131233551;

    public final static int list_search_item_selector = 2131233552;

    public final static int list_search_item_top_corner_selector = 2131233553;

    public final static int list_selector = 2131233554;

    public final static int list_selector_white_bg = 2131233555;

    public final static int list_top_round_selector = 2131233557;

    public final static int live_bg_component_corner_card = 2131233559;

    public final static int live_brand_flag = 2131233560;

    public final static int live_brand_price_bg = 2131233561;

    public final static int live_entrance_bg_v2 = 2131233562;

    public final static int live_remind_card_bg = 2131233563;

    public final static int live_venue_flag = 2131233564;

    public final static int live_venue_price_bg = 2131233565;

    public final static int loding = 2131233569;

    public final static int logo_screenshot_title = 2131233571;

    public final static int long_video_item_bg = 2131233572;

    public final static int long_video_item_bottom_bg = 2131233573;

    public final static int long_video_red_tag = 2131233575;

    public final static int lottery_result = 2131233581;

    public final static int luck_draw_bg = 2131233582;

    public final static int luck_poster_default_icon = 2131233583;

    public final static int luck_poster_top_pic = 2131233584;

    public final static int magic_comment_cover_water_mark = 2131233585;

    public final static int magic_comment_detail_left_icon = 2131233586;

    public final static int magic_comment_detail_right_icon = 2131233587;

    public final static int magic_comment_left_icon = 2131233588;

    public final static int magic_comment_mark = 2131233589;

    public final static int magic_comment_right_icon = 2131233590;

    public final static int main_button_effect = 2131233595;

    public final static int main_top_cover_bg = 2131233598;

    public final static int map_icon = 2131233600;

    public final static int material_cursor_drawable = 2131233604;

    public final static int material_ic_calendar_black_24dp = 2131233605;

    public final static int material_ic_clear_black_24dp = 2131233606;

    public final static int material_ic_edit_black_24dp = 2131233607;

    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131233608;

    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131233609;

    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131233610;

    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131233611;

    public final static int material_ic_menu_arrow_down_black_24dp = 2131233612;

    public final static int material_ic_menu_arrow_up_black_24dp = 2131233613;

    public final static int mcard_open_icon = 2131233614;

    public final static int member_feature_tip_bg = 2131233622;

    public final static int message_redpoint = 2131233629;

    public final static int mid_action_bottom = 2131233630;

    public final static int mid_action_header = 2131233631;

    public final static int mine_account_default = 2131233632;

    public final static int mine_address_default_selector = 2131233633;

    public final static int mine_address_invalid_bg = 2131233634;

    public final static int mine_head_bg_black_diamond = 2131233635;

    public final static int mine_head_bg_default = 2131233636;

    public final static int mine_head_bg_vip_normal = 2131233638;

    public final static int mine_icon_user_default_none_login = 2131233639;

    public final static int mine_title_bar_bg_default = 2131233640;

    public final static int mine_title_bar_bg_vip = 2131233641;

    public final static int mine_title_bar_bg_vip_black_diamond = 2131233642;

    public final static int movie_badge_new = 2131233703;

    public final static int movie_icon_share = 2131233707;

    /**
     * These four values are consecutive (2131233708 to 2131233711) only because nothing else sorts
     * between these names. Iterating frames by incrementing the ID depends on that ordering
     * staying unchanged.
     */
    public final static int movie_loading1 = 2131233708;

    public final static int movie_loading2 = 2131233709;

    public final static int movie_loading3 = 2131233710;

    public final static int movie_loading4 = 2131233711;

    public final static int movie_screen = 2131233712;

    public final static int movie_time_summary_bage_bg = 2131233717;

    public final static int movie_toast_bg_with_iconf = 2131233718;

    public final static int movie_toast_bg_without_iconf = 2131233719;

    public final static int msg_flag_bg = 2131233720;

    public final static int msg_more_bg = 2131233721;

    public final static int msg_new_bg = 2131233722;

    public final static int msg_redpoint = 2131233723;

    public final static int msg_txt_bg = 2131233724;

    public final static int mtrl_dialog_background = 2131233725;

    public final static int mtrl_dropdown_arrow = 2131233726;

    public final static int mtrl_ic_arrow_drop_down = 2131233727;

    public final static int mtrl_ic_arrow_drop_up = 2131233728;

    public final static int mtrl_ic_cancel = 2131233729;

    public final static int mtrl_ic_error = 2131233730;

    public final static int mtrl_navigation_bar_item_background = 2131233731;

    public final static int mtrl_popupmenu_background = 2131233732;

    public final static int mtrl_popupmenu_background_dark = 2131233733;

    public final static int mtrl_tabs_default_indicator = 2131233734;

    public final static int multiple_list_cinema_filter_pop_location_container_bg = 2131233735;

    public final static int mutiple_image_item_flex_divider = 2131233736;

    public final static int navigation_empty_icon = 2131233739;

    public final static int ncov_sku_bg = 2131233740;

    public final static int ncov_sku_bottom_buy_tip_bg = 2131233741;

    public final static int ncov_sku_bottom_control_bg = 2131233742;

    public final static int ncov_sku_calendar_day_bg = 2131233743;

    public final static int ncov_sku_calendar_day_select_bg_pioneer_orange = 2131233744;

    public final static int ncov_sku_calendar_day_select_bg_red = 2131233745;

    public final static int ncov_sku_num_tip_bg = 2131233746;

    public final static int ncov_sku_perform_bg = 2131233747;

    public final static int ncov_sku_perform_bg_pioneer = 2131233748;

    public final static int ncov_sku_perform_select_bg = 2131233749;

    public final static int ncov_sku_perform_select_bg_pioneer = 2131233750;

    public final static int ncov_sku_perform_select_pioneer_bg = 2131233751;

    public final static int ncov_sku_simple_date_bg = 2131233752;

    public final static int ncov_sku_tag_normal_bg = 2131233753;

    public final static int ncov_sku_tag_positive_bg = 2131233754;

    public final static int ncov_sku_tag_positive_pioneer_bg = 2131233755;

    public final static int ncov_sku_tag_taopiao_bg = 2131233756;

    public final static int nd_background_style = 2131233757;

    public final static int nd_button_disable = 2131233758;

    public final static int nd_button_orange = 2131233759;

    public final static int nd_button_style = 2131233760;

    public final static int nd_button_white = 2131233761;

    public final static int nd_close_button = 2131233762;

    public final static int nd_diagnosis_list_background_style = 2131233763;

    public final static int nd_net_connect = 2131233764;

    public final static int nd_permission = 2131233765;

    public final static int nd_process_bar = 2131233766;

    public final static int nd_proxy = 2131233767;

    public final static int nd_result_ing = 2131233768;

    public final static int nd_result_no = 2131233769;

    public final static int nd_result_ok = 2131233770;

    public final static int nd_result_yes = 2131233771;

    public final static int nd_singal = 2131233772;

    public final static int nd_switch_gray_track = 2131233773;

    public final static int nd_switch_green_track = 2131233774;

    public final static int nd_switch_setting_track = 2131233775;

    public final static int nd_switch_thumb = 2131233776;

    public final static int nd_tbserver = 2131233777;

    public final static int nd_text_style = 2131233778;

    /**
     * A name this short sorts between unrelated groups, so its value sits between nd_text_style
     * (2131233778) and no_easter_egg (2131233784). The gaps on either side hold no field here.
     */
    public final static int next = 2131233782;

    public final static int no_easter_egg = 2131233784;

    public final static int no_session_tip_icon = 2131233785;

    public final static int no_topic_icon = 2131233786;

    public final static int normal_progreebar_progressdrawable = 2131233788;

    public final static int note_artist = 2131233790;

    public final static int note_brand = 2131233791;

    public final static int note_topic_ = 2131233792;

    public final static int note_topic_white = 2131233793;

    public final static int note_v_white = 2131233794;

    public final static int notification_action_background = 2131233796;

    public final static int notification_bg = 2131233797;

    public final static int notification_bg_low = 2131233798;

    public final static int notification_bg_low_normal = 2131233799;

    public final static int notification_bg_low_pressed = 2131233800;

    public final static int notification_bg_normal = 2131233801;

    public final static int notification_bg_normal_pressed = 2131233802;

    public final static int notification_icon_background = 2131233803;

    public final static int notification_template_icon_bg = 2131233804;

    public final static int notification_template_icon_low_bg = 2131233805;

    public final static int notification_tile_bg = 2131233806;

    public final static int notify_panel_notification_icon_bg = 2131233807;

    public final static int nowshowing_dicount_button_bg_pioneer = 2131233808;

    public final static int off_single_check_bg = 2131233814;

    public final static int off_single_follow_btn_bg_normal = 2131233815;

    public final static int off_single_follow_btn_bg_selected = 2131233816;

    public final static int off_single_head_bottom_bg = 2131233817;

    public final static int off_single_progress = 2131233818;

    public final static int off_single_step_bg_hollow = 2131233819;

    public final static int off_single_step_bg_solid = 2131233820;

    public final static int off_single_step_content_bg = 2131233821;

    public final static int onearch_flex_tag_normal_bg = 2131233822;

    public final static int onearch_flex_tag_press_bg = 2131233823;

    public final static int onearch_icon_right_black_arrow = 2131233824;

    public final static int onearch_img_standard_default = 2131233825;

    public final static int onearch_tab_layout_item_indicator = 2131233826;

    public final static int onearch_tab_layout_item_normal = 2131233827;

    public final static int onearch_tab_layout_item_pressed = 2131233828;

    public final static int onearch_white_corner_6 = 2131233829;

    public final static int open_card_btn_bg_mormal = 2131233830;

    public final static int open_card_btn_bg_pressed = 2131233831;

    public final static int open_card_refresh_bg = 2131233832;

    public final static int order_coupon_desc_back = 2131233835;

    public final static int order_coupon_desc_back_gold = 2131233837;

    public final static int order_coupon_reduce_max_bg = 2131233838;

    public final static int order_header_down = 2131233843;

    public final static int order_header_dvd_repeat = 2131233844;

    public final static int order_header_ticket_dvd = 2131233845;

    public final static int order_header_up = 2131233846;

    public final static int order_item_bottom_round_bg = 2131233847;

    public final static int order_item_bottom_round_bg_selected = 2131233848;

    public final static int order_item_mcard_open_round_bg = 2131233849;

    public final static int order_item_round_bg = 2131233850;

    public final static int order_item_round_bg_selected = 2131233851;

    public final static int order_item_top_round_bg = 2131233852;

    public final static int order_item_top_round_bg_selected = 2131233853;

    public final static int order_mcard = 2131233854;

    public final static int order_mcard_activity_bg = 2131233855;

    public final static int order_mcard_select_item_bg = 2131233856;

    public final static int order_mcard_shadow = 2131233857;

    public final static int order_mcard_vip_tip_bg = 2131233858;

    public final static int order_new_black_diamond_coupon_stock_bg = 2131233859;

    public final static int order_new_vip_coupon_countdown_bg = 2131233860;

    public final static int order_new_vip_coupon_exchange_bg = 2131233861;

    public final static int order_new_vip_coupon_stock_bg = 2131233862;

    public final static int order_open_mcard_bg = 2131233863;

    public final static int order_page_dialog_head_title_bg = 2131233864;

    public final static int order_page_dialog_head_title_gary_bg = 2131233865;

    public final static int order_refund_change_notice_tv_bg = 2131233870;

    public final static int order_result_back_btn_background = 2131233871;

    public final static int order_result_banner_av_flag_bg = 2131233872;

    public final static int order_result_btn_background = 2131233873;

    public final static int order_result_happy_coin_background = 2131233874;

    public final static int order_result_happy_coin_dialog_black_bg = 2131233875;

    public final static int order_result_happy_coin_dialog_double_button = 2131233876;

    public final static int order_result_happy_coin_dialog_top_bg = 2131233877;

    public final static int order_result_item_background = 2131233878;

    public final static int order_result_mission_progress_finish_item_bg = 2131233879;

    public final static int order_result_mission_progress_item_bg = 2131233880;

    public final static int order_result_movie_date_bg = 2131233881;

    public final static int order_result_popwindow_bottom = 2131233882;

    public final static int order_result_sucess = 2131233883;

    public final static int order_result_ticket_success = 2131233884;

    public final static int order_result_ticketing = 2131233885;

    public final static int order_result_zero_popwindow_bg = 2131233886;

    public final static int order_selected_mcard_bg = 2131233887;

    public final static int order_strong_guide_bubble = 2131233888;

    public final static int order_success_corn_icon = 2131233889;

    public final static int order_success_corn_item_bg = 2131233890;

    public final static int order_success_member_coin_exchange_bg = 2131233891;

    public final static int order_success_vip_coin = 2131233892;

    public final static int order_union_card_tips = 2131233893;

    public final static int ordering_cinema_card_reward = 2131233900;

    public final static int ordering_mcard_switch_close = 2131233901;

    public final static int ordering_mcard_switch_open = 2131233902;

    public final static int ordering_popwindow_cinema_card_tagbg = 2131233903;

    public final static int ordering_popwindow_reduce_title_tagbg = 2131233904;

    public final static int oscar_base_share_bg = 2131233906;

    public final static int oscar_cinema_list_schedule_selector = 2131233908;

    public final static int oscar_cinema_list_schedule_selector_default = 2131233909;

    public final static int oscar_cinema_list_schedule_selector_pressed = 2131233910;

    public final static int oscar_comment_rating_bar_bg = 2131233911;

    public final static int oscar_comment_rating_bar_disable_bg = 2131233912;

    public final static int oscar_common_help_pink_bg_v2 = 2131233913;

    public final static int oscar_common_help_pioneer_bg_v2 = 2131233914;

    public final static int oscar_common_help_white_bg_v2 = 2131233915;

    public final static int oscar_common_tag_blue_bg_pioneer = 2131233916;

    public final static int oscar_common_tag_blue_bg_v2 = 2131233917;

    public final static int oscar_common_tag_orange_bg_pioneer = 2131233918;

    public final static int oscar_common_tag_orange_bg_v2 = 2131233919;

    public final static int oscar_common_tag_pink_bg_pioneer = 2131233920;

    public final static int oscar_common_tag_pink_bg_v2 = 2131233921;

    public final static int oscar_common_tag_selected_default = 2131233922;

    /**
     * This is the highest value in the class: 2131233923 is 0x7F080C83, so entry index 3203. Any
     * range check over these IDs has to include it, and must not assume the entry indices between
     * 2668 and 3203 are all used.
     */
    public final static int oscar_common_tag_selected_pioneer_default = 2131233923;
}
