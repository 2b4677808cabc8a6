package com.taobao.movie.android.presenter;

/**
 * 视图资源ID
 */
public final class R$id {

    /**
     * Each field is a compile-time constant, so javac copies the number into every class that
     * reads it. Changing a value here reaches only code that is compiled again against this class.
     * Being constants, these values can also serve as switch case labels.
     */
    public static final int oscar_cinemalist_content_card_view = 2131367549;

    /**
     * Child_root_view through content_card_view take ten consecutive values, 2131367540 to
     * 2131367549. Child_root_view is lowest because "child" sorts before "cinema" and "content".
     */
    public static final int oscar_cinemalist_child_root_view = 2131367540;
    /**
     * Cinema_name (544) is not next to child_root_view (540). Action (541), address (542) and
     * distance (543) sort between them and take those numbers.
     */
    public static final int oscar_cinemalist_cinema_name = 2131367544;
    public static final int oscar_cinemalist_cinema_status = 2131367548;
    public static final int oscar_cinemalist_cinema_distance = 2131367543;
    public static final int oscar_cinemalist_cinema_address = 2131367542;
    public static final int oscar_cinemalist_cinema_action = 2131367541;
    public static final int oscar_cinemalist_cinema_schedules_intro = 2131367547;

    /**
     * Schedules (545) sorts before schedules_container (546) and schedules_intro (547), so the
     * shorter name gets the lower value.
     */
    public static final int oscar_cinemalist_cinema_schedules_container = 2131367546;
    public static final int oscar_cinemalist_cinema_schedules = 2131367545;

    /**
     * The score_tag ids (551 to 553) continue right after the cinemalist ids. Address_tag_divider,
     * declared further down, holds 550 between them.
     */
    public static final int oscar_cinemas_score_tag_divider = 2131367551;
    public static final int oscar_cinemas_score_tag_prefix = 2131367552;
    public static final int oscar_cinemas_score_tag_score = 2131367553;


    // price
    public static final int oscar_cinenalist_cinema_price = 2131367559;
    /**
     * Oriprice (558) is declared after price (559) but holds a lower value, because "oriprice"
     * sorts first. The cinenalist ids run from 554 to 563.
     */
    public static final int oscar_cinenalist_cinema_oriprice = 2131367558;
    public static final int oscar_cinenalist_cinema_newcomer = 2131367556;
    public static final int oscar_cinenalist_cinema_price_stuff = 2131367560;
    public static final int oscar_cinenalist_cinema_price_yuan = 2131367561;
    /**
     * This id belongs to the cinemas numbering (550), not to the cinenalist price numbering around
     * it. Its value sits just below score_tag_divider (551).
     */
    public static final int oscar_cinemas_address_tag_divider = 2131367550;
    public static final int oscar_cinenalist_cinema_vip_price = 2131367563;
    /**
     * No_score (557) falls between newcomer (556) and oriprice (558), even though it is declared
     * after vip_price (563).
     */
    public static final int oscar_cinenalist_cinema_no_score = 2131367557;


    //tag group
    public static final int oscar_cinenalist_cinema_tag_block = 2131367562;
    /* 会员优惠*/
    public static final int oscar_cinenalist_cinema_mem_card_group = 2131367555;
    /**
     * Mem_card_buy (554) is lower than mem_card_group (555) even though it is declared second.
     * "buy" sorts before "group".
     */
    public static final int oscar_cinenalist_cinema_mem_card_buy = 2131367554;

    // ========================= 排期购买按钮 ===================
    public static final int oscar_schedule_sale_btn = 2131367597;
    /**
     * Start_container (601) is the highest of the schedule sale ids. Start_date (599) and
     * start_time (600) sort before it.
     */
    public static final int oscar_schedule_start_container = 2131367601;
    public static final int oscar_schedule_sale_start_date = 2131367599;
    public static final int oscar_schedule_sale_start_time = 2131367600;
    /**
     * Sale_divider (598) sits between sale_btn (597) and sale_start_date (599), not after the
     * start ids.
     */
    public static final int oscar_schedule_sale_divider = 2131367598;

    //活动
    public static final int oscar_schedule_list_special_card = 2131367595;
    /**
     * Promotion_cash (594) sorts below special_card (595). Zero_schedule (596) follows them, so
     * the three run 594 to 596.
     */
    public static final int oscar_schedule_list_promotion_cash = 2131367594;

    //零排期
    public static final int oscar_schedule_list_zero_schedule = 2131367596;

    /**
     * The film express ids are not contiguous. The values are title 583, item_title 582,
     * item_image 580 and item_article_container 578.
     */
    public static final int oscar_film_express_title = 2131367583;
    public static final int oscar_film_express_item_title = 2131367582;
    public static final int oscar_film_express_item_image = 2131367580;
    public static final int oscar_film_express_item_article_container = 2131367578;

    /**
     * The plain item id (615) is not the lowest trailer id. First_item (614) sorts before it, then
     * second_item (616) and third_item (617).
     */
    public static final int overlay_home_movie_trailer_item = 2131367615;
    public static final int overlay_home_movie_trailer_first_item = 2131367614;
    public static final int overlay_home_movie_trailer_second_item = 2131367616;
    public static final int overlay_home_movie_trailer_third_item = 2131367617;


    /**
     * Overlay_mask (621) comes after the trailer ids (614 to 617) in value.
     */
    public static final int overlay_mask = 2131367621;

    //评价样式-------------
    public static final int oscar_cinema_detail_item_evaluate_body = 2131367496;
    /**
     * Overallratio (500) and overallratio_percet (501) come after the no_score ids. Those are
     * declared much lower in this file and hold 498 and 499.
     */
    public static final int oscar_cinema_detail_item_evaluate_overallratio = 2131367500;
    public static final int oscar_cinema_detail_item_evaluate_overallratio_percet = 2131367501;
    public static final int oscar_cinema_detail_item_evaluate_allpeoplenum = 2131367495;

    public static final int oscar_cinema_detail_item_evaluate_body_left = 2131367497;

    /**
     * The right-side ids run 502 to 505. Inneritem_progress (503) sorts below inneritem_ratio
     * (504) and inneritem_title (505).
     */
    public static final int oscar_cinema_detail_item_evaluate_right = 2131367502;
    public static final int oscar_cinema_detail_item_evaluate_right_inneritem_title = 2131367505;
    public static final int oscar_cinema_detail_item_evaluate_right_inneritem_progress = 2131367503;
    public static final int oscar_cinema_detail_item_evaluate_right_inneritem_ratio = 2131367504;
    /**
     * Parallax (638) is declared among the evaluate ids but numbered near the pager and parent ids
     * (636 to 642).
     */
    public static final int parallax = 2131367638;
    /**
     * The member reduce popup ids run 464 to 467. The check id (464) is lowest and the title (467)
     * highest.
     */
    public static final int ordering_pop_member_reduce_item_icon = 2131367466;
    public static final int ordering_pop_member_reduce_item_title = 2131367467;
    public static final int ordering_pop_member_reduce_item_des_container = 2131367465;
    public static final int ordering_pop_member_reduce_item_check = 2131367464;
    /**
     * Order_sale_item_price (421) sits below order_sale_item_price_desc (422),
     * order_sale_item_price_discount (423) and order_sale_item_price_divider (425).
     */
    public static final int order_sale_item_price = 2131367421;
    public static final int ordering_early_brid_item_view = 2131367455;
    public static final int ordering_vip_price_item_view = 2131367485;
    public static final int ordering_vip_bogo_item_view = 2131367481;
    public static final int ordering_more_good_tip = 2131367460;
    public static final int order_sale_item_price_divider = 2131367425;
    public static final int order_sale_item_price_discount = 2131367423;
    public static final int order_sale_item_price_desc = 2131367422;
    public static final int order_sale_item_person_tag = 2131367420;
    public static final int order_sale_item_price_old = 2131367426;
    public static final int order_sale_item_select_view = 2131367427;
    public static final int order_sale_price = 2131367428;
    /**
     * Ordering_sale_title_all_arrow (470) is one above ordering_sale_title_all (469). The longer
     * name sorts later.
     */
    public static final int ordering_sale_title_all_arrow = 2131367470;
    public static final int ordering_sale_title_all = 2131367469;
    public static final int order_time_icon = 2131367449;
    public static final int ordering_coupon_reduce_countdown_timer = 2131367454;
    public static final int ordering_vip_reduce_title = 2131367487;
    public static final int ordering_vip_reduce_des = 2131367486;
    public static final int ordering_new_notice_btn_arrow = 2131367461;
    public static final int ordering_vip_subtitle = 2131367488;
    public static final int ordering_vip_coupon_countdown_timer = 2131367483;
    public static final int ordering_vip_coupon_title = 2131367484;
    public static final int ordering_vip_coupon_amount = 2131367482;
    public static final int ordering_phone_desc = 2131367463;
    public static final int ordering_phone = 2131367462;
    public static final int ordering_selector_item_sub_desc_disable = 2131367478;
    public static final int ordering_popupwindow_header = 2131367468;
    public static final int ordering_selector_item_dummy = 2131367475;
    public static final int ordering_selector_item_desc = 2131367474;
    public static final int ordering_selector_item_sub_desc = 2131367477;
    public static final int ordering_selector_item_limitdesc = 2131367476;
    public static final int ordering_selector_recyclerview = 2131367480;
    public static final int ordering_selector_item_check = 2131367473;
    public static final int ordering_item_header_confirm = 2131367457;
    public static final int ordering_selector_item_title = 2131367479;
    public static final int ordering_item_header_desc = 2131367458;
    public static final int ordering_selector_block_presalecode_title = 2131367472;
    public static final int ordering_selector_block_oriprice_title = 2131367471;
    public static final int ordering_item_header_title = 2131367459;
    public static final int ordering_item_header_cancel = 2131367456;

    /**
     * Order_time_text_view (451) and order_time_text_view2 (452) are adjacent. Order_time_icon
     * (449) is below both, and order_title_container (453) is just above.
     */
    public static final int order_time_text_view = 2131367451;
    public static final int order_success_vip_benefit_title_container = 2131367439;
    public static final int order_success_vip_benefit_item_title = 2131367438;
    public static final int order_success_vip_benefit_item_pic = 2131367437;
    public static final int order_success_vip_benefit_item_container = 2131367436;
    public static final int order_success_vip_benefit_item_btn = 2131367435;
    public static final int order_success_vip_benefit_container = 2131367434;
    public static final int order_success_vip_divider = 2131367445;
    public static final int order_success_vip_coin_btn = 2131367442;
    public static final int order_success_vip_coin_icon = 2131367443;
    public static final int order_success_vip_coin_num = 2131367444;
    public static final int order_success_vip_title = 2131367447;
    public static final int order_success_vip_subtitle = 2131367446;
    public static final int order_success_vip_bg = 2131367440;
    public static final int order_success_vip_bg_title = 2131367441;
    public static final int order_success_benefit_title = 2131367433;
    public static final int order_success_benefit_subtitle = 2131367432;
    public static final int order_success_benefit_btn_arrow = 2131367431;
    public static final int order_success_benefit_btn = 2131367430;
    /**
     * Order_sale_item_price_discount_explain (424) falls between order_sale_item_price_discount
     * (423) and order_sale_item_price_divider (425).
     */
    public static final int order_sale_item_price_discount_explain = 2131367424;
    public static final int order_state_layout = 2131367429;
    public static final int order_title_container = 2131367453;
    /**
     * The trailing digit makes this name sort after order_time_text_view, so its value is exactly
     * one higher (452 against 451).
     */
    public static final int order_time_text_view2 = 2131367452;

    public static final int picture = 2131367810;
    public static final int period = 2131367735;
    public static final int perform_des = 2131367719;

    /**
     * Pic1, pic2 and pic3 are consecutive (776 to 778), one above pic (775), which is declared
     * much lower in this file.
     */
    public static final int pic1 = 2131367776;
    public static final int pic2 = 2131367777;
    public static final int pic3 = 2131367778;
    public static final int presale_activity_tag = 2131367901;
    public static final int other_txt = 2131367604;
    public static final int position = 2131367879;
    public static final int photo_view = 2131367773;

    public static final int project_service_tag_lv = 2131368259;
    public static final int performance_content = 2131367729;

    public static final int pay_tag = 2131367692;

    public static final int origin = 2131367489;
    public static final int origin_price = 2131367490;
    public static final int original_integral = 2131367491;
    public static final int original_sound = 2131367492;
    /**
     * These two no_score ids (498, 499) fill the gap in the evaluate numbering between body_left
     * (497) and overallratio (500).
     */
    public static final int oscar_cinema_detail_item_evaluate_no_score_msg = 2131367498;
    public static final int oscar_cinema_detail_item_evaluate_no_score_title = 2131367499;
    public static final int oscar_cinema_list_map = 2131367525;
    public static final int oscar_cinema_list_map_control = 2131367526;
    public static final int oscar_cinema_list_map_info = 2131367527;
    public static final int oscar_cinema_list_map_large = 2131367528;
    public static final int oscar_cinema_list_map_locate = 2131367529;
    public static final int oscar_cinema_list_map_small = 2131367530;
    public static final int oscar_cinema_list_marker_address = 2131367531;
    public static final int oscar_cinema_list_marker_name = 2131367532;
    public static final int oscar_cinema_list_marker_navigation = 2131367533;
    public static final int oscar_cinema_search_background = 2131367534;
    public static final int oscar_cinema_search_key_check = 2131367535;
    public static final int oscar_cinema_search_key_item = 2131367536;
    public static final int oscar_cinema_search_key_num = 2131367537;
    public static final int oscar_cinema_search_no_result = 2131367538;
    public static final int oscar_cinema_search_result_list = 2131367539;
    public static final int oscar_common_comment_container = 2131367564;
    public static final int oscar_common_comment_content = 2131367565;
    public static final int oscar_edit_phone = 2131367566;
    public static final int oscar_edit_phone_done = 2131367567;
    public static final int oscar_edit_phone_open_contract = 2131367568;
    public static final int other = 2131367603;
    public static final int outline = 2131367605;
    public static final int outside = 2131367606;
    public static final int outside_img = 2131367607;
    public static final int outward = 2131367608;
    public static final int oval = 2131367609;
    public static final int overshoot = 2131367628;
    public static final int packed = 2131367629;
    public static final int padding_View = 2131367630;
    public static final int page = 2131367631;
    public static final int page_container = 2131367632;
    public static final int pager_header = 2131367635;
    public static final int pager_preview_videos = 2131367636;
    public static final int pager_schedule = 2131367637;
    public static final int parent = 2131367639;
    public static final int parentPanel = 2131367640;
    public static final int parentRelative = 2131367641;
    public static final int parent_matrix = 2131367642;
    public static final int passport_button_area = 2131367643;
    public static final int passport_button_cancel = 2131367644;
    public static final int passport_button_ok = 2131367645;
    public static final int passport_button_split_line = 2131367646;
    public static final int passport_dialog_divider = 2131367647;
    public static final int passport_dialog_icon = 2131367648;
    public static final int passport_dialog_message = 2131367649;
    public static final int passport_ott_mask = 2131367650;
    public static final int passport_ott_op_icon = 2131367651;
    public static final int passport_ott_op_text = 2131367652;
    public static final int passport_ott_qr_code = 2131367653;
    public static final int password_toggle = 2131367654;
    public static final int path = 2131367655;
    public static final int pathRelative = 2131367656;
    public static final int pay_done_icon = 2131367658;
    public static final int pay_option_list_panel = 2131367660;
    public static final int pay_status_desc = 2131367691;
    public static final int pay_zone = 2131367693;
    public static final int paying_txt = 2131367694;
    public static final int paypwd_back = 2131367695;
    public static final int paypwd_bg = 2131367696;
    public static final int paypwd_content = 2131367697;
    public static final int paypwd_layout = 2131367698;
    public static final int paypwd_other = 2131367699;
    public static final int paypwd_progress_new = 2131367700;
    public static final int paypwd_progress_text = 2131367701;
    public static final int paypwd_sixpwd_layout = 2131367702;
    public static final int paypwd_subtitle = 2131367703;
    public static final int paypwd_title = 2131367704;
    public static final int pb1 = 2131367708;
    public static final int pb_loading_item = 2131367709;
    public static final int percent = 2131367715;
    public static final int performance = 2131367728;
    public static final int performance_count = 2131367730;
    public static final int permission_container = 2131367736;
    public static final int permission_result = 2131367737;
    public static final int permission_status = 2131367738;
    public static final int permission_text = 2131367739;
    public static final int permission_top_layout = 2131367740;
    public static final int pha_fragment_host = 2131367761;
    public static final int phone_container = 2131367765;
    public static final int phone_hint = 2131367766;
    public static final int pic = 2131367775;
    public static final int pic_kit_dialog_bottom_action_block = 2131367783;
    public static final int pic_kit_dialog_btn_divider = 2131367784;
    public static final int pic_kit_dialog_btn_first = 2131367785;
    public static final int pic_kit_dialog_btn_second = 2131367786;
    public static final int pic_kit_dialog_container = 2131367787;
    public static final int pic_kit_dialog_content_body_block = 2131367788;
    public static final int pic_kit_dialog_content_layout = 2131367789;
    public static final int pic_kit_dialog_content_tips = 2131367790;
    public static final int pic_kit_dialog_root_layout = 2131367791;
    public static final int pic_kit_dialog_subtitle = 2131367792;
    public static final int pic_kit_dialog_title = 2131367793;
    public static final int pic_kit_top_img = 2131367794;
    public static final int pic_kit_top_img_bg = 2131367795;
    public static final int pic_kit_top_img_container = 2131367796;
    public static final int pic_layout_root = 2131367797;
    public static final int pic_poster = 2131367798;
    public static final int pic_promotion_discount_excel_desc = 2131367799;
    public static final int pic_promotion_discount_excel_item_layout = 2131367800;
    public static final int pic_promotion_discount_excel_tag = 2131367801;
    public static final int pic_promotion_discount_info_mark = 2131367802;
    public static final int pic_promotion_discount_info_mark_block = 2131367803;
    public static final int pic_promotion_discount_info_mark_icon = 2131367804;
    public static final int pic_tab_layout = 2131367805;
    public static final int pic_view_pager = 2131367806;
    public static final int pick_photo_text = 2131367808;
    public static final int pictureviewpage_rightbottom_des = 2131367813;
    public static final int pin = 2131367814;
    public static final int pioneer_feed_bottom_layout = 2131367815;
    public static final int pioneer_feed_card_price_delete = 2131367816;
    public static final int pioneer_feed_card_price_layout = 2131367817;
    public static final int pioneer_feed_card_price_num = 2131367818;
    public static final int pioneer_feed_card_price_symbol = 2131367819;
    public static final int pioneer_feed_card_price_unit = 2131367820;
    public static final int pioneer_feed_card_s1_title = 2131367821;
    public static final int pioneer_feed_card_sellcount = 2131367822;
    public static final int pioneer_feed_img = 2131367823;
    public static final int pioneer_feed_ipstore_entrance_img = 2131367824;
    public static final int pioneer_feed_ipstore_entrance_tv = 2131367825;
    public static final int pioneer_home_grab_block_mix_block = 2131367826;
    public static final int pioneer_home_grab_block_subtitle = 2131367827;
    public static final int pioneer_home_grab_block_subtitle_divider = 2131367828;
    public static final int pioneer_home_grab_block_subtitle_want_score = 2131367829;
    public static final int pioneer_home_grab_block_title = 2131367830;
    public static final int pioneer_homepage_grab_countdown_view = 2131367831;
    public static final int pioneer_homepage_grab_hot_title_grab_img = 2131367832;
    public static final int pioneer_homepage_grab_hot_title_grab_img_degree = 2131367833;
    public static final int pioneer_homepage_project_item_mask = 2131367834;
    public static final int pioneer_item_tag_view_container = 2131367835;
    public static final int pioneer_live_ipstore_item_card = 2131367836;
    public static final int pioneer_loading_item = 2131367837;
    public static final int pioneer_search_icon = 2131367838;
    public static final int pioneer_search_icon_container = 2131367839;
    public static final int pioneer_search_icon_text = 2131367840;
    public static final int pioneer_search_tab_select_indicator = 2131367841;
    public static final int pioneer_search_tab_text = 2131367842;
    public static final int pioneer_search_v2_history_clear = 2131367843;
    public static final int pioneer_tag = 2131367844;
    public static final int pioneer_tag_tpp = 2131367845;
    public static final int play = 2131367846;
    public static final int play_arrow = 2131367847;
    public static final int play_date = 2131367850;
    public static final int play_date_time_version = 2131367851;
    public static final int play_tag = 2131367855;
    public static final int play_time = 2131367856;
    public static final int player_view_transition_play = 2131367858;
    public static final int plus_state_txt = 2131367859;
    public static final int pop_irc = 2131367862;
    public static final int pop_irc_parent = 2131367863;
    public static final int pop_tv = 2131367866;
    public static final int poplayer_augmentedview_record_tag_id = 2131367867;
    public static final int poplayer_console_register_background_tag_id = 2131367868;
    public static final int poplayer_console_selector_touch_interceptor_id = 2131367869;
    public static final int poplayer_trigger_tracking_service_id = 2131367870;
    public static final int poplayer_view = 2131367871;
    public static final int poplayer_view_frame = 2131367872;
    public static final int popup_content_view_wrap = 2131367873;
    public static final int port_view = 2131367875;
    public static final int postLayout = 2131367880;
    public static final int post_lay = 2131367881;
    public static final int poster = 2131367882;
    public static final int poster_banner = 2131367883;
    public static final int poster_card_container = 2131367884;
    public static final int poster_container = 2131367885;
    public static final int poster_mask = 2131367886;
    public static final int poster_mask_fade = 2131367887;
    public static final int poster_overlay = 2131367889;
    public static final int poster_rank = 2131367890;
    public static final int poster_zone = 2131367892;
    public static final int praise_item_anim = 2131367893;
    public static final int praise_item_iconimg = 2131367894;
    public static final int praise_item_text = 2131367895;
    public static final int pre_schedule_tag_view = 2131367899;
    public static final int preform_scrollview = 2131367900;
    public static final int presale_tips = 2131367907;
    public static final int preschedule = 2131367908;
    public static final int preschedule_or_buyer = 2131367909;
    public static final int preschedule_outofdate = 2131367910;
    public static final int preview = 2131367914;
    public static final int price = 2131367918;
    public static final int price_after = 2131367919;
    public static final int price_bg = 2131367920;
    public static final int price_container = 2131367921;
    public static final int price_container_view = 2131367922;
    public static final int price_icon = 2131367924;
    public static final int price_lay = 2131367925;
    public static final int price_layout = 2131367926;
    public static final int price_prefix = 2131367927;
    public static final int price_suffix = 2131367929;
    public static final int price_txt = 2131367930;
    public static final int price_unit = 2131367931;
    public static final int price_view = 2131367932;
    public static final int price_zone = 2131367933;
    public static final int privileged_audience_already_set_layout = 2131367950;
    public static final int privileged_audience_not_set_layout = 2131367951;
    public static final int privileged_audience_selected_name = 2131367952;
    public static final int privileged_audience_selected_total_number = 2131367953;
    public static final int privileges_arrow = 2131367954;
    public static final int privileges_line = 2131367955;
    public static final int privileges_more_txt = 2131367956;
    public static final int privileges_recycle = 2131367957;
    public static final int privileges_txt = 2131367958;
    public static final int prize_action = 2131367959;
    public static final int prize_name = 2131367960;
    public static final int prize_num = 2131367961;
    public static final int prize_num_zone = 2131367962;
    public static final int prize_unit = 2131367963;
    public static final int profile_header_icon = 2131367994;
    public static final int profile_item_right_arrow = 2131368007;
    public static final int profile_title = 2131368034;
    public static final int profit_content = 2131368035;
    public static final int profit_type_desc = 2131368037;
    public static final int progress = 2131368038;
    /**
     * Progress1 to progress5 are consecutive, 2131368039 to 2131368043, and rise with the digit.
     * Progress (038) is one below progress1.
     */
    public static final int progress1 = 2131368039;
    public static final int progress2 = 2131368040;
    public static final int progress3 = 2131368041;
    public static final int progress4 = 2131368042;
    public static final int progress5 = 2131368043;
    /**
     * ProgressBar (044) and progressLayout (045) sort after the digit names but before
     * progress_action (046). Uppercase letters sort before the underscore here.
     */
    public static final int progressBar = 2131368044;
    public static final int progressLayout = 2131368045;
    public static final int progress_action = 2131368046;
    public static final int progress_bar = 2131368047;
    public static final int progress_circular = 2131368048;
    public static final int progress_container = 2131368049;
    public static final int progress_horizontal = 2131368050;
    public static final int progress_layout = 2131368051;
    public static final int progress_loading = 2131368052;
    public static final int progress_loading_view = 2131368053;
    public static final int progress_message = 2131368054;
    public static final int progress_page = 2131368055;
    public static final int progress_view = 2131368056;
    public static final int progressbar = 2131368057;
    public static final int project_activity_hor_des = 2131368060;
    public static final int project_activity_hor_tag = 2131368061;
    public static final int project_activity_item = 2131368062;
    public static final int project_bottom_lay = 2131368100;
    public static final int project_container = 2131368122;
    public static final int project_detail_perform_flowlayout = 2131368134;
    public static final int project_detail_perform_price_flowlayout = 2131368135;
    public static final int project_detail_title_bar_divider = 2131368142;
    public static final int project_flash_sale_icon = 2131368158;
    public static final int project_item_pop_notice_matter_irc = 2131368199;
    public static final int project_service_conditional_refund = 2131368251;
    public static final int project_service_item_tag_action = 2131368253;
    public static final int project_service_item_tag_desc_other_tv = 2131368254;
    public static final int project_service_item_tag_desc_tv = 2131368255;
    public static final int project_service_item_tag_img = 2131368256;
    public static final int project_service_item_tag_ll = 2131368257;
    public static final int project_service_item_tag_name_tv = 2131368258;
    public static final int project_state_buy = 2131368261;
}
