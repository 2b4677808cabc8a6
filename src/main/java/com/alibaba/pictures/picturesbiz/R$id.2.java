package com.alibaba.pictures.picturesbiz;

/**
 * Holds view resource identifier constants, covering the names from "timerTV2"
 * through "tv_project_dis_pioneer".
 */
public final class R$id {
    /**
     * Fields declared without an initializer, like this one, must each be assigned exactly once
     * before class initialization finishes. They are not compile-time constants, so other classes
     * read them from this class at run time instead of copying the number in. They also cannot
     * serve as case labels in a switch statement.
     */
    public static final int tips;
    public static final int title;
    public static final int title_bar_space;
    public static final int title_back_btn;
    public static final int title_bg_layout;
    public static final int title_container;

    /**
     * The names from here through trip_desc_float_viewtv also fall alphabetically inside the range
     * covered by the block below. Keeping them apart only groups the uninitialized fields and has
     * no effect on their values.
     */
    public static final int title_lay;
    public static final int title_layout;
    public static final int title_tv;
    public static final int toast_lottie_view_v2;
    public static final int toast_message;
    public static final int toast_sub_title_v2;
    public static final int toast_title;
    public static final int toast_title_v2;
    public static final int tm_vip_top_layout;
    /**
     * Each name here is its own field even where spellings are close. Picking the wrong one refers
     * to a different view id.
     */
    public static final int top_bar_wantsee_tip_close;
    public static final int top_score_layout;
    public static final int top_score_layout_div;
    public static final int top_score_layout_left;
    /**
     * top_score_layoutdiv and top_score_layout_div are separate fields. Swapping one for the other
     * changes which id is used.
     */
    public static final int top_score_layoutdiv;
    public static final int top_status_bar_space;
    public static final int top_tag;
    public static final int trip_desc_float_view;
    /**
     * trip_desc_float_viewtv is a field separate from trip_desc_float_view, not an alias of it.
     */
    public static final int trip_desc_float_viewtv;

    /**
     * Fields with a literal initializer are compile-time constants, and javac copies their values
     * into every class that reads them. If a number here is edited, classes compiled against the
     * old number keep using it until they are recompiled. These are also the only fields in the
     * class that may appear as switch case labels.
     */
    public static final int timerTV2 = 2131369924;
    public static final int timer_text_view = 2131369930;
    /**
     * tip, tip_content and tip_tv are all separate ids. A name that is a prefix of another does
     * not share or contain its value.
     */
    public static final int tip = 2131369931;
    public static final int tip_content = 2131369933;
    public static final int tip_grade = 2131369934;
    public static final int tip_iv = 2131369936;
    public static final int tip_message_container = 2131369939;
    public static final int tip_message_container_ll = 2131369940;
    public static final int tip_message_num_tv = 2131369941;
    public static final int tip_right_arrow = 2131369943;
    public static final int tip_right_button = 2131369944;
    public static final int tip_tv = 2131369946;
    public static final int tip_view = 2131369947;
    public static final int tip_wheel_container = 2131369948;
    public static final int tip_zone = 2131369949;
    /**
     * tips1 through tips4 hold four consecutive values, 2131369951 to 2131369954. Code that loops
     * over them by adding an offset to tips1 relies on that spacing. By contrast, tips itself is
     * uninitialized and does not fit this sequence.
     */
    public static final int tips1 = 2131369951;
    public static final int tips2 = 2131369952;
    public static final int tips3 = 2131369953;
    public static final int tips4 = 2131369954;
    public static final int tips_container = 2131369955;
    public static final int tips_right_btn = 2131369956;
    public static final int tips_text = 2131369957;
    public static final int titleDividerNoCustom = 2131369961;
    public static final int titlePreIcon = 2131369962;
    public static final int titleTxt = 2131369965;
    public static final int title_bar = 2131369968;
    public static final int title_bar_city = 2131369971;
    public static final int title_bar_city_arrow = 2131369972;
    public static final int title_bar_city_block = 2131369973;
    public static final int title_bar_city_divider = 2131369974;
    public static final int title_bg = 2131370001;
    public static final int title_filter = 2131370005;
    public static final int title_image = 2131370006;
    public static final int title_line = 2131370010;
    public static final int title_mask_view = 2131370011;
    public static final int title_more_rank_btn = 2131370012;
    public static final int title_navbar_report = 2131370014;
    public static final int title_navbar_title = 2131370016;
    public static final int title_right_image = 2131370017;
    public static final int title_share_btn = 2131370019;
    public static final int title_template = 2131370020;
    public static final int title_tv_block = 2131370023;
    public static final int title_tv_block_filter = 2131370024;
    public static final int title_txt = 2131370025;
    public static final int title_v2 = 2131370026;
    public static final int title_wannasee_btn = 2131370027;
    public static final int title_zone = 2131370028;
    public static final int titlebar = 2131370029;
    public static final int titlebar_button = 2131370030;
    public static final int titlebar_button_inner = 2131370031;
    public static final int titlebar_image = 2131370032;
    public static final int titlebar_left_btn = 2131370034;
    public static final int titlebar_left_btn2 = 2131370035;
    public static final int titlebar_left_container = 2131370036;
    public static final int titlebar_right_btn = 2131370037;
    public static final int titlebar_right_btn2 = 2131370038;
    public static final int titlebar_right_btn3 = 2131370039;
    public static final int titlebar_title = 2131370040;
    public static final int titlebar_title_container = 2131370041;
    /**
     * titlr_container is a field name in its own right, and titlebar_title_container (2131370041)
     * is a different id.
     */
    public static final int titlr_container = 2131370042;
    /**
     * Every value here is a positive int below Integer.MAX_VALUE (2147483647). A signed comparison
     * therefore orders the values the same way as an unsigned one.
     */
    public static final int tm_view_id_fast_click = 2131370052;
    public static final int toast_custom_iv = 2131370059;
    public static final int toast_custom_tv = 2131370060;
    public static final int toast_lottie_view = 2131370061;
    public static final int toolbar = 2131370068;
    public static final int top = 2131370069;
    public static final int topPanel = 2131370074;
    public static final int top_area = 2131370077;
    public static final int top_bg_image = 2131370079;
    public static final int top_divider = 2131370081;
    public static final int top_msg_txt = 2131370088;
    public static final int top_space = 2131370093;
    public static final int topic_icon = 2131370111;
    public static final int topic_image = 2131370112;
    public static final int total_price = 2131370121;
    public static final int touch_outside = 2131370124;
    public static final int tour_city_center_container = 2131370125;
    public static final int tour_city_top_container = 2131370131;
    public static final int tour_city_view_bg_center = 2131370132;
    public static final int tour_more_arrow = 2131370133;
    public static final int tour_more_info = 2131370134;
    public static final int tour_more_line = 2131370135;
    public static final int tour_more_title = 2131370136;
    public static final int tour_project_container = 2131370137;
    public static final int tour_recyclerView = 2131370138;
    public static final int tour_space = 2131370139;
    public static final int tourism_btn_name = 2131370140;
    public static final int tourism_line_address_name = 2131370141;
    public static final int tourism_line_distance = 2131370142;
    public static final int tourism_line_distance_layout = 2131370143;
    public static final int tourism_line_distance_line = 2131370144;
    public static final int tourism_line_gap = 2131370145;
    public static final int tourism_line_name = 2131370146;
    public static final int tourism_line_performance_layout = 2131370147;
    public static final int tourism_line_performance_name = 2131370148;
    public static final int tourism_line_performance_price_default = 2131370149;
    public static final int tourism_line_performance_price_view = 2131370150;
    public static final int tourism_line_performance_tag = 2131370151;
    public static final int tourism_line_performance_type = 2131370152;
    public static final int tourism_line_pic = 2131370153;
    public static final int tourism_line_price_default = 2131370154;
    public static final int tourism_line_price_label_ticket = 2131370155;
    public static final int tourism_line_price_layout = 2131370156;
    public static final int tourism_line_price_view = 2131370157;
    public static final int tourism_line_promotion_tag1 = 2131370158;
    public static final int tourism_line_promotion_tag1_divider = 2131370159;
    public static final int tourism_line_promotion_tag2 = 2131370160;
    public static final int tourism_line_promotion_tag2_divider = 2131370161;
    public static final int tourism_line_promotion_tag3 = 2131370162;
    public static final int tourism_line_show_tag = 2131370163;
    public static final int tourism_line_show_tag_card = 2131370164;
    public static final int tourism_line_tag = 2131370165;
    public static final int tourism_line_type = 2131370166;
    public static final int tourism_line_type_pioneer = 2131370167;
    public static final int tourism_spots_icon = 2131370168;
    public static final int tourism_spots_layout = 2131370169;
    public static final int tourism_spots_name = 2131370170;
    public static final int tourism_spots_price_promotion = 2131370171;
    public static final int tourism_spots_price_root_layout = 2131370172;
    public static final int tourism_spots_price_view = 2131370173;
    public static final int tourism_spots_tab_background = 2131370174;
    public static final int tourism_spots_tag = 2131370175;
    public static final int tourism_tab_jiantou = 2131370176;
    public static final int tourism_tab_name_pic = 2131370177;
    public static final int tourism_tab_name_text = 2131370178;
    public static final int tpp_remark = 2131370184;
    public static final int tpp_remark_divider = 2131370185;
    public static final int tpp_third_party = 2131370186;
    public static final int track_pick_btn = 2131370187;
    public static final int track_result = 2131370188;
    public static final int tracker_frameLayout = 2131370189;
    public static final int tracker_frameLayout2 = 2131370190;
    public static final int trade_add_address_title_main_tv = 2131370192;
    public static final int transition_current_scene = 2131370217;
    public static final int transition_layout_save = 2131370218;
    public static final int transition_position = 2131370219;
    public static final int transition_scene_layoutid_cache = 2131370220;
    public static final int transition_transform = 2131370221;
    public static final int triangle = 2131370223;
    public static final int trip_desc_float_arrow = 2131370224;
    public static final int trip_desc_float_title = 2131370225;
    /**
     * tv (2131370232) sorts ahead of every longer name that begins with "tv", so its value is
     * lower than all of theirs.
     */
    public static final int tv = 2131370232;
    public static final int tvSearchTag = 2131370237;
    public static final int tvTextShadowLeft = 2131370239;
    public static final int tvTextShadowRight = 2131370240;
    public static final int tvUpdatePercent = 2131370242;
    /**
     * tv_88Vip sorts before tv_action because the digit '8' comes before the letter 'a'. This
     * explains why 2131370243 is lower than 2131370244.
     */
    public static final int tv_88Vip = 2131370243;
    public static final int tv_action = 2131370244;
    public static final int tv_action_btn = 2131370245;
    /**
     * This uninitialized field sits between tv_action_btn (2131370245) and tv_address_des
     * (2131370253), but its place in the list does not fix its value.
     */
    public static final int tv_add_main;
    public static final int tv_address;
    public static final int tv_address_des = 2131370253;
    public static final int tv_address_freight_title;
    public static final int tv_address_title;
    public static final int tv_agree_mcard_protocol = 2131370258;
    public static final int tv_album_common_footer = 2131370260;
    public static final int tv_amount = 2131370262;
    public static final int tv_arrow = 2131370264;
    public static final int tv_article_magic_comment_nickname = 2131370267;
    public static final int tv_article_magic_comment_remark = 2131370268;
    public static final int tv_article_magic_comment_remark_title = 2131370269;
    public static final int tv_article_magic_date_title = 2131370270;
    public static final int tv_article_magic_mark_title = 2131370271;
    public static final int tv_article_more_magic_tip = 2131370272;
    public static final int tv_article_video_duration = 2131370273;
    public static final int tv_artistName = 2131370274;
    public static final int tv_author = 2131370278;
    public static final int tv_begin_time = 2131370283;
    public static final int tv_best_price_info = 2131370284;
    public static final int tv_block_card_select_name = 2131370289;
    /**
     * These four uninitialized bottom tip fields are distinct from one another.
     * tv_bottom_discount_tip_tag and tv_bottom_discount_tip_taggray are separate ids.
     */
    public static final int tv_bottom_buy_tip;
    public static final int tv_bottom_discount_tip;
    public static final int tv_bottom_discount_tip_tag;
    public static final int tv_bottom_discount_tip_taggray;
    public static final int tv_broadcast = 2131370298;
    public static final int tv_bubble_hint = 2131370299;
    public static final int tv_buy = 2131370303;
    public static final int tv_calendar_month = 2131370305;
    /**
     * tv_cancel is uninitialized, while tv_cancel_action next to it is a constant (2131370307).
     * The two are read in different ways, as described for the uninitialized fields at the top of
     * the class.
     */
    public static final int tv_cancel;
    public static final int tv_cancel_action = 2131370307;
    public static final int tv_card_desc = 2131370308;
    public static final int tv_card_num_data;
    public static final int tv_card_num_tips;
    public static final int tv_card_type_data;
    public static final int tv_card_type_tip;
    public static final int tv_channel_brand_venue_name = 2131370314;
    public static final int tv_check = 2131370316;
    public static final int tv_cinema_name = 2131370319;
    public static final int tv_city = 2131370320;
    public static final int tv_close = 2131370321;
    public static final int tv_collapsedIcon = 2131370324;
    public static final int tv_colon1 = 2131370325;
    public static final int tv_colon2 = 2131370326;
    public static final int tv_colon3 = 2131370327;
    public static final int tv_comment_action = 2131370331;
    public static final int tv_comment_des = 2131370334;
    public static final int tv_confirm = 2131370348;
    public static final int tv_content;
    public static final int tv_content_tag = 2131370351;
    public static final int tv_corner_desc = 2131370353;
    public static final int tv_cost = 2131370354;
    /**
     * tv_cost and tv_cost2 have adjacent values, 2131370354 and 2131370355. The same holds for
     * tv_desc1/tv_desc2, tv_line1/tv_line2 and tv_price_save/tv_price_save2.
     */
    public static final int tv_cost2 = 2131370355;
    public static final int tv_cost_coin = 2131370356;
    public static final int tv_cost_coin_img = 2131370357;
    public static final int tv_cost_coin_text = 2131370358;
    public static final int tv_cost_pre = 2131370359;
    public static final int tv_coupon_desc = 2131370375;
    public static final int tv_coupon_detail = 2131370376;
    public static final int tv_coupon_divider = 2131370377;
    public static final int tv_coupon_expired = 2131370378;
    public static final int tv_coupon_list_block = 2131370382;
    public static final int tv_coupon_member_lucky_des = 2131370383;
    public static final int tv_coupon_name = 2131370384;
    public static final int tv_coupon_name_sec = 2131370385;
    public static final int tv_coupon_name_third = 2131370386;
    public static final int tv_coupon_origin_price = 2131370387;
    public static final int tv_coupon_reduce_name = 2131370390;
    public static final int tv_coupon_select = 2131370391;
    public static final int tv_coupon_status = 2131370392;
    public static final int tv_coupon_sum = 2131370393;
    public static final int tv_coupon_tip_arrow;
    public static final int tv_coupon_tip_des;
    public static final int tv_coupon_tips = 2131370396;
    public static final int tv_date;
    public static final int tv_date_tip;
    public static final int tv_date_title;
    public static final int tv_day;
    public static final int tv_day_tag = 2131370405;
    public static final int tv_day_tag_holiday = 2131370406;
    public static final int tv_delete;
    public static final int tv_des;
    public static final int tv_desc;
    public static final int tv_desc1 = 2131370411;
    public static final int tv_desc2 = 2131370412;
    public static final int tv_desc_num = 2131370414;
    public static final int tv_desc_suffix = 2131370415;
    public static final int tv_describe = 2131370416;
    public static final int tv_detail_price;
    public static final int tv_detail_title;
    public static final int tv_dianying = 2131370422;
    public static final int tv_discount = 2131370425;
    public static final int tv_discount_base_score = 2131370426;
    public static final int tv_discount_des;
    public static final int tv_discount_hint_label = 2131370428;
    public static final int tv_discount_score = 2131370429;
    public static final int tv_discount_seat_desc = 2131370430;
    public static final int tv_discount_stock = 2131370431;
    public static final int tv_discount_user_integral = 2131370433;
    public static final int tv_distance = 2131370436;
    public static final int tv_dm_name;
    public static final int tv_dm_tag_1;
    public static final int tv_dm_tag_2;
    public static final int tv_dna_similarity = 2131370440;
    public static final int tv_draw = 2131370443;
    public static final int tv_draw_btn = 2131370444;
    public static final int tv_draw_hint = 2131370445;
    public static final int tv_duration = 2131370446;
    public static final int tv_electronic_des = 2131370454;
    public static final int tv_electronic_right = 2131370455;
    public static final int tv_electronic_title = 2131370456;
    public static final int tv_electronic_view = 2131370457;
    public static final int tv_empty_content = 2131370458;
    public static final int tv_end_time = 2131370459;
    public static final int tv_equity_subtitle = 2131370462;
    public static final int tv_equity_title = 2131370463;
    public static final int tv_error_info = 2131370464;
    public static final int tv_exchange_btn = 2131370466;
    public static final int tv_explain = 2131370469;
    public static final int tv_ext_btn = 2131370470;
    public static final int tv_feed_card_tag = 2131370473;
    public static final int tv_feed_title = 2131370485;
    public static final int tv_festival_price = 2131370486;
    public static final int tv_film_msg = 2131370499;
    public static final int tv_film_name = 2131370500;
    public static final int tv_film_profile_item_image = 2131370502;
    public static final int tv_film_profile_item_main_title = 2131370503;
    public static final int tv_film_profile_item_sub_icon = 2131370504;
    public static final int tv_film_profile_item_sub_title = 2131370505;
    public static final int tv_finish = 2131370513;
    public static final int tv_finish_exchange = 2131370514;
    public static final int tv_finish_small = 2131370515;
    public static final int tv_first = 2131370516;
    public static final int tv_float_right_bottom_view = 2131370517;
    public static final int tv_follow;
    public static final int tv_follow_icon = 2131370522;
    public static final int tv_freight;
    public static final int tv_freight_label;
    public static final int tv_fresh_location = 2131370531;
    public static final int tv_gray_circle = 2131370537;
    public static final int tv_happy_coin_num = 2131370540;
    public static final int tv_has_watched = 2131370542;
    public static final int tv_head_modify = 2131370543;
    public static final int tv_head_tips = 2131370544;
    public static final int tv_hint = 2131370546;
    public static final int tv_home_remind_egg = 2131370556;
    public static final int tv_home_remind_egg_label = 2131370557;
    public static final int tv_home_remind_machine_tip = 2131370558;
    public static final int tv_home_remind_sale = 2131370559;
    public static final int tv_home_remind_sale_label = 2131370560;
    public static final int tv_home_remind_ticket = 2131370561;
    public static final int tv_home_remind_ticket_label = 2131370562;
    public static final int tv_home_remind_ticket_tip = 2131370563;
    public static final int tv_homepage_performance_more_title = 2131370573;
    public static final int tv_homepage_show_mark = 2131370591;
    public static final int tv_homepage_show_more_count = 2131370592;
    public static final int tv_homepage_show_more_divider = 2131370593;
    public static final int tv_homepage_show_more_title = 2131370594;
    public static final int tv_hour_suffix = 2131370610;
    public static final int tv_hours = 2131370611;
    public static final int tv_icon_arrow = 2131370612;
    public static final int tv_index_info = 2131370620;
    public static final int tv_integral = 2131370622;
    public static final int tv_integral_discount = 2131370623;
    public static final int tv_integral_number;
    public static final int tv_ipvuv = 2131370625;
    public static final int tv_item_choose = 2131370626;
    public static final int tv_item_subtitle = 2131370627;
    public static final int tv_item_title = 2131370628;
    public static final int tv_item_unit = 2131370629;
    public static final int tv_kssj_tip;
    public static final int tv_license = 2131370642;
    public static final int tv_limit_num;
    public static final int tv_limit_num_title;
    public static final int tv_line1 = 2131370645;
    public static final int tv_line2 = 2131370646;
    public static final int tv_ll_member_pro_agree;
    public static final int tv_ll_member_pro_cancel;
    public static final int tv_ll_member_pro_content;
    public static final int tv_loading_des = 2131370650;
    public static final int tv_lottery = 2131370654;
    public static final int tv_magic_comment_content = 2131370656;
    public static final int tv_magic_comment_show_name = 2131370657;
    public static final int tv_magic_comment_shut_flag = 2131370658;
    public static final int tv_main_image_tag = 2131370659;
    public static final int tv_main_image_title = 2131370660;
    public static final int tv_mark;
    public static final int tv_member_auth_checkbox_tip;
    public static final int tv_member_auth_protocol_desc;
    public static final int tv_member_auth_title;
    public static final int tv_milli = 2131370676;
    public static final int tv_min_price = 2131370679;
    public static final int tv_min_price_bv = 2131370680;
    public static final int tv_min_price_fake = 2131370681;
    /**
     * These four min-price ids are consecutive, from 2131370679 to 2131370682. Their order follows
     * the spelling of the names, not any order of the views they refer to.
     */
    public static final int tv_min_price_fake_bv = 2131370682;
    public static final int tv_minute_suffix = 2131370684;
    public static final int tv_minutes = 2131370685;
    public static final int tv_modify = 2131370686;
    public static final int tv_money;
    public static final int tv_money_desc;
    public static final int tv_money_prefix;
    public static final int tv_more = 2131370691;
    public static final int tv_more_arrow = 2131370692;
    public static final int tv_more_title = 2131370696;
    public static final int tv_movie_name = 2131370697;
    public static final int tv_movie_want_remark_left = 2131370701;
    public static final int tv_movie_want_remark_right = 2131370702;
    public static final int tv_msg = 2131370703;
    public static final int tv_multiple_hint = 2131370704;
    public static final int tv_multiple_times = 2131370705;
    public static final int tv_name;
    public static final int tv_name_data;
    public static final int tv_name_des = 2131370709;
    public static final int tv_name_tip;
    public static final int tv_nearby_low_price = 2131370711;
    public static final int tv_nickname = 2131370714;
    public static final int tv_not_enough = 2131370718;
    public static final int tv_not_use_sum = 2131370719;
    public static final int tv_notice = 2131370720;
    public static final int tv_num;
    public static final int tv_num_detail;
    public static final int tv_number = 2131370729;
    public static final int tv_ok = 2131370730;
    public static final int tv_open_location = 2131370732;
    public static final int tv_open_notification;
    public static final int tv_order = 2131370734;
    public static final int tv_order_address_arrow;
    public static final int tv_order_state_des = 2131370748;
    public static final int tv_over_amount = 2131370749;
    public static final int tv_part = 2131370751;
    public static final int tv_pay = 2131370753;
    public static final int tv_pay_action = 2131370754;
    public static final int tv_pay_amount = 2131370755;
    public static final int tv_pay_desc = 2131370756;
    public static final int tv_pay_option_select = 2131370758;
    public static final int tv_pay_status = 2131370760;
    public static final int tv_pay_symbol = 2131370761;
    public static final int tv_pay_title = 2131370763;
    public static final int tv_people_comment;
    public static final int tv_people_tip;
    public static final int tv_perform_changetip;
    public static final int tv_perform_changetip_icon;
    public static final int tv_perform_name;
    public static final int tv_perform_time = 2131370772;
    public static final int tv_perform_time_icon = 2131370773;
    public static final int tv_perform_tip;
    public static final int tv_phone;
    public static final int tv_phone_des = 2131370778;
    public static final int tv_phone_number = 2131370779;
    public static final int tv_positive_tag;
    public static final int tv_poster_show_mark = 2131370787;
    public static final int tv_poster_show_mark_img = 2131370788;
    public static final int tv_preferential_tip;
    public static final int tv_preschedule_mark = 2131370794;
    public static final int tv_price;
    public static final int tv_price_coupon_package = 2131370797;
    public static final int tv_price_limit = 2131370798;
    public static final int tv_price_name;
    public static final int tv_price_normal = 2131370800;
    public static final int tv_price_normal2 = 2131370801;
    public static final int tv_price_num = 2131370802;
    public static final int tv_price_original_extend = 2131370803;
    public static final int tv_price_pre = 2131370804;
    public static final int tv_price_preferential_extend = 2131370805;
    public static final int tv_price_prefix = 2131370806;
    public static final int tv_price_save = 2131370807;
    public static final int tv_price_save2 = 2131370808;
    public static final int tv_price_suf = 2131370809;
    public static final int tv_price_suffix;
    public static final int tv_price_tip;
    public static final int tv_profit_desc = 2131370814;
    public static final int tv_progress_dialog_label = 2131370815;
    public static final int tv_project = 2131370816;
    public static final int tv_project_address_info_block = 2131370817;
    public static final int tv_project_artist_mark = 2131370818;
    public static final int tv_project_city = 2131370819;
    /**
     * tv_project_dis, tv_project_dis_divider and tv_project_dis_pioneer are the last entries,
     * ending at 2131370823. Any name that sorts after tv_project_dis_pioneer falls outside the
     * range this class holds.
     */
    public static final int tv_project_dis = 2131370821;
    public static final int tv_project_dis_divider = 2131370822;
    public static final int tv_project_dis_pioneer = 2131370823;
}
