package com.taobao.movie.android.video;

/**
 * Integer ids for views and view tags, one static final int per name. Each field is set from a
 * literal, so it is a compile-time constant that javac copies into every class reading it.
 * Changing a value here leaves already-compiled callers on the old number until they are rebuilt.
 * Because they are constant expressions, these fields can also serve as switch case labels, and no
 * two of them may share a value there.
 */
public final class R$id {
    /**
     * Every value here has the form 0x7f0a followed by a 16-bit entry, per the platform's
     * package/type/entry id layout. 0x7f marks the application's own package, and 0x0a is the
     * single type byte all these constants share. For example, 0x7f0a1788 splits into package
     * 0x7f, type 0x0a and entry 0x1788, which is 6024.
     */
    public static final int pioneer_feed_card_price_delete = 0x7f0a1788;
    public static final int pioneer_feed_card_price_layout = 0x7f0a1789;
    public static final int pioneer_feed_card_price_num = 0x7f0a178a;
    public static final int pioneer_feed_card_price_symbol = 0x7f0a178b;
    public static final int pioneer_feed_card_price_unit = 0x7f0a178c;
    public static final int pioneer_feed_card_s1_title = 0x7f0a178d;
    public static final int pioneer_feed_card_sellcount = 0x7f0a178e;
    public static final int pioneer_feed_img = 0x7f0a178f;
    public static final int pioneer_feed_ipstore_entrance_img = 0x7f0a1790;
    public static final int pioneer_feed_ipstore_entrance_tv = 0x7f0a1791;
    public static final int pioneer_home_grab_block_mix_block = 0x7f0a1792;
    public static final int pioneer_home_grab_block_subtitle = 0x7f0a1793;
    public static final int pioneer_home_grab_block_subtitle_divider = 0x7f0a1794;
    public static final int pioneer_home_grab_block_subtitle_want_score = 0x7f0a1795;
    public static final int pioneer_home_grab_block_title = 0x7f0a1796;
    public static final int pioneer_homepage_grab_countdown_view = 0x7f0a1797;
    public static final int pioneer_homepage_grab_hot_title_grab_img = 0x7f0a1798;
    public static final int pioneer_homepage_grab_hot_title_grab_img_degree = 0x7f0a1799;
    public static final int pioneer_homepage_project_item_mask = 0x7f0a179a;
    public static final int pioneer_item_tag_view_container = 0x7f0a179b;
    public static final int pioneer_live_ipstore_item_card = 0x7f0a179c;
    public static final int pioneer_loading_item = 0x7f0a179d;
    public static final int pioneer_search_icon = 0x7f0a179e;
    public static final int pioneer_search_icon_container = 0x7f0a179f;
    public static final int pioneer_search_icon_text = 0x7f0a17a0;
    public static final int pioneer_search_tab_select_indicator = 0x7f0a17a1;
    public static final int pioneer_search_tab_text = 0x7f0a17a2;
    public static final int pioneer_search_v2_history_clear = 0x7f0a17a3;
    public static final int pioneer_tag = 0x7f0a17a4;
    public static final int pioneer_tag_tpp = 0x7f0a17a5;
    public static final int play = 0x7f0a17a6;
    public static final int play_arrow = 0x7f0a17a7;
    /**
     * Values rise strictly in name order but are not consecutive. play_arrow is 0x7f0a17a7 and the
     * next one, play_date, is 0x7f0a17aa. Code must not compute one id from another by adding an
     * offset.
     */
    public static final int play_date = 0x7f0a17aa;
    public static final int play_date_time_version = 0x7f0a17ab;
    public static final int play_tag = 0x7f0a17af;
    public static final int play_time = 0x7f0a17b0;
    public static final int player_view_transition_play = 0x7f0a17b2;
    public static final int plus_state_txt = 0x7f0a17b3;
    public static final int pop_irc = 0x7f0a17b6;
    public static final int pop_irc_parent = 0x7f0a17b7;
    public static final int pop_tv = 0x7f0a17ba;
    /**
     * A constant passed as the key to View.setTag(int, Object) must keep its 0x7f package byte.
     * That method throws IllegalArgumentException for keys from the framework package or keys with
     * no package. Every value in this class meets that rule.
     */
    public static final int poplayer_augmentedview_record_tag_id = 0x7f0a17bb;
    public static final int poplayer_console_register_background_tag_id = 0x7f0a17bc;
    public static final int poplayer_console_selector_touch_interceptor_id = 0x7f0a17bd;
    public static final int poplayer_trigger_tracking_service_id = 0x7f0a17be;
    public static final int poplayer_view = 0x7f0a17bf;
    public static final int poplayer_view_frame = 0x7f0a17c0;
    public static final int popup_content_view_wrap = 0x7f0a17c1;
    public static final int position = 0x7f0a17c7;
    /**
     * Names sort by character code, not case-insensitively. postLayout (0x7f0a17c8) comes before
     * post_lay (0x7f0a17c9) because 'L' is below '_'. The same rule puts progress_view before
     * progressbar.
     */
    public static final int postLayout = 0x7f0a17c8;
    public static final int post_lay = 0x7f0a17c9;
    public static final int poster = 0x7f0a17ca;
    public static final int poster_card_container = 0x7f0a17cc;
    public static final int poster_container = 0x7f0a17cd;
    public static final int poster_mask_fade = 0x7f0a17cf;
    public static final int poster_rank = 0x7f0a17d2;
    public static final int poster_zone = 0x7f0a17d4;
    public static final int praise_item_anim = 0x7f0a17d5;
    public static final int praise_item_iconimg = 0x7f0a17d6;
    public static final int praise_item_text = 0x7f0a17d7;
    public static final int pre_schedule_tag_view = 0x7f0a17db;
    public static final int preform_scrollview = 0x7f0a17dc;
    public static final int presale_activity_tag = 0x7f0a17dd;
    public static final int presale_tips = 0x7f0a17e3;
    public static final int preschedule = 0x7f0a17e4;
    public static final int preschedule_or_buyer = 0x7f0a17e5;
    public static final int preschedule_outofdate = 0x7f0a17e6;
    public static final int preview = 0x7f0a17ea;
    public static final int price = 0x7f0a17ee;
    public static final int price_after = 0x7f0a17ef;
    public static final int price_bg = 0x7f0a17f0;
    public static final int price_container = 0x7f0a17f1;
    public static final int price_container_view = 0x7f0a17f2;
    public static final int price_icon = 0x7f0a17f4;
    public static final int price_lay = 0x7f0a17f5;
    public static final int price_layout = 0x7f0a17f6;
    public static final int price_prefix = 0x7f0a17f7;
    public static final int price_suffix = 0x7f0a17f9;
    public static final int price_txt = 0x7f0a17fa;
    public static final int price_unit = 0x7f0a17fb;
    public static final int price_view = 0x7f0a17fc;
    public static final int price_zone = 0x7f0a17fd;
    public static final int privileged_audience_already_set_layout = 0x7f0a180e;
    public static final int privileged_audience_not_set_layout = 0x7f0a180f;
    public static final int privileged_audience_selected_name = 0x7f0a1810;
    public static final int privileged_audience_selected_total_number = 0x7f0a1811;
    public static final int privileges_arrow = 0x7f0a1812;
    public static final int privileges_line = 0x7f0a1813;
    public static final int privileges_more_txt = 0x7f0a1814;
    public static final int privileges_recycle = 0x7f0a1815;
    public static final int privileges_txt = 0x7f0a1816;
    public static final int prize_action = 0x7f0a1817;
    public static final int prize_name = 0x7f0a1818;
    public static final int prize_num = 0x7f0a1819;
    public static final int prize_num_zone = 0x7f0a181a;
    public static final int prize_unit = 0x7f0a181b;
    public static final int profile_header_icon = 0x7f0a183a;
    public static final int profile_item_right_arrow = 0x7f0a1847;
    public static final int profile_title = 0x7f0a1862;
    public static final int profit_content = 0x7f0a1863;
    public static final int profit_type_desc = 0x7f0a1865;
    /**
     * progress1 through progress5 are five separate ids, 0x7f0a1867 to 0x7f0a186b. Here they
     * happen to be consecutive, unlike the gaps elsewhere in this class.
     */
    public static final int progress = 0x7f0a1866;
    public static final int progress1 = 0x7f0a1867;
    public static final int progress2 = 0x7f0a1868;
    public static final int progress3 = 0x7f0a1869;
    public static final int progress4 = 0x7f0a186a;
    public static final int progress5 = 0x7f0a186b;
    /**
     * progressBar, progress_bar and progressbar are three different ids: 0x7f0a186c, 0x7f0a186f
     * and 0x7f0a1879. Looking up a view with the wrong one finds a different view, or null when no
     * view in the hierarchy carries that id.
     */
    public static final int progressBar = 0x7f0a186c;
    public static final int progress_action = 0x7f0a186e;
    public static final int progress_bar = 0x7f0a186f;
    public static final int progress_circular = 0x7f0a1870;
    public static final int progress_container = 0x7f0a1871;
    public static final int progress_horizontal = 0x7f0a1872;
    public static final int progress_layout = 0x7f0a1873;
    public static final int progress_loading = 0x7f0a1874;
    public static final int progress_loading_view = 0x7f0a1875;
    public static final int progress_message = 0x7f0a1876;
    public static final int progress_page = 0x7f0a1877;
    public static final int progress_view = 0x7f0a1878;
    public static final int progressbar = 0x7f0a1879;
    public static final int project_activity_hor_des = 0x7f0a187c;
    public static final int project_activity_hor_tag = 0x7f0a187d;
    public static final int project_activity_item = 0x7f0a187e;
    public static final int project_bottom_lay = 0x7f0a18a4;
    public static final int project_container = 0x7f0a18ba;
    public static final int project_detail_perform_flowlayout = 0x7f0a18c6;
    public static final int project_detail_perform_price_flowlayout = 0x7f0a18c7;
    public static final int project_detail_title_bar_divider = 0x7f0a18ce;
    public static final int project_flash_sale_icon = 0x7f0a18de;
    public static final int project_item_pop_notice_matter_irc = 0x7f0a1907;
    public static final int project_service_conditional_refund = 0x7f0a193b;
    public static final int project_service_item_tag_action = 0x7f0a193d;
    public static final int project_service_item_tag_desc_other_tv = 0x7f0a193e;
    public static final int project_service_item_tag_desc_tv = 0x7f0a193f;
    public static final int project_service_item_tag_img = 0x7f0a1940;
    public static final int project_service_item_tag_ll = 0x7f0a1941;
    public static final int project_service_item_tag_name_tv = 0x7f0a1942;
    public static final int project_service_tag_lv = 0x7f0a1943;
    public static final int project_state_buy = 0x7f0a1945;
    public static final int project_state_count_down = 0x7f0a1946;
    public static final int project_state_count_down_day = 0x7f0a1947;
    public static final int project_state_count_down_day_tag = 0x7f0a1948;
    public static final int project_state_count_down_hour = 0x7f0a1949;
    public static final int project_state_count_down_minute = 0x7f0a194a;
    public static final int project_state_count_down_second = 0x7f0a194b;
    public static final int project_state_none_ticket = 0x7f0a194c;
    public static final int project_support_service_irc = 0x7f0a194f;
    public static final int project_support_service_item_action_desc = 0x7f0a1950;
    public static final int project_top_lay = 0x7f0a195e;
    public static final int project_view = 0x7f0a1960;
    public static final int project_with_price_custom_ui = 0x7f0a1967;
    public static final int project_with_price_promotion = 0x7f0a1968;
    public static final int project_with_price_ui = 0x7f0a1969;
    public static final int promotion_activity = 0x7f0a196a;
    public static final int promotion_layout = 0x7f0a196b;
    public static final int protocol_content = 0x7f0a1977;
    public static final int protocol_text = 0x7f0a1978;
    public static final int protocol_title = 0x7f0a1979;
    public static final int protocol_zone = 0x7f0a197a;
    public static final int proxy_result = 0x7f0a197c;
    public static final int proxy_status = 0x7f0a197d;
    public static final int proxy_text = 0x7f0a197e;
    public static final int ptr_classic_header_rotate_view = 0x7f0a197f;
    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0a1980;
    public static final int ptr_classic_header_rotate_view_header_text = 0x7f0a1981;
    public static final int ptr_classic_header_rotate_view_header_title = 0x7f0a1982;
    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0a1983;
    public static final int ptr_content = 0x7f0a1984;
    public static final int ptr_progress = 0x7f0a1985;
    public static final int ptr_text = 0x7f0a1986;
    public static final int pull_animation = 0x7f0a1987;
    public static final int pull_bg = 0x7f0a1988;
    public static final int pull_recyclerview = 0x7f0a1989;
    public static final int pull_refresh_mask = 0x7f0a198b;
    public static final int pull_to_refresh_anim_view = 0x7f0a198c;
    public static final int pull_to_refresh_arrow_icon = 0x7f0a198d;
    public static final int pull_to_refresh_arrow_loading_progress = 0x7f0a198e;
    public static final int pull_to_refresh_default_view = 0x7f0a198f;
    public static final int pull_to_refresh_status_text = 0x7f0a1990;
    public static final int pull_to_refresh_tips = 0x7f0a1991;
    public static final int pull_to_refresh_view_layout = 0x7f0a1992;
    public static final int pull_to_refresh_view_layout_with_tips = 0x7f0a1993;
    public static final int pullrefresh_prompt = 0x7f0a1994;
    public static final int push_big_bigtext_defaultView = 0x7f0a199a;
    public static final int push_big_bigview_defaultView = 0x7f0a199b;
    public static final int push_big_defaultView = 0x7f0a199c;
    public static final int push_big_notification = 0x7f0a199d;
    public static final int push_big_notification_content = 0x7f0a199e;
    public static final int push_big_notification_date = 0x7f0a199f;
    public static final int push_big_notification_icon = 0x7f0a19a0;
    public static final int push_big_notification_icon2 = 0x7f0a19a1;
    public static final int push_big_notification_title = 0x7f0a19a2;
    public static final int push_big_pic_default_Content = 0x7f0a19a3;
    public static final int push_big_text_notification_area = 0x7f0a19a4;
    public static final int push_pure_bigview_banner = 0x7f0a19a5;
    public static final int push_pure_bigview_expanded = 0x7f0a19a6;
    public static final int push_pure_close = 0x7f0a19a7;
    public static final int pwd_biz_desc = 0x7f0a19a8;
    public static final int pwd_desc = 0x7f0a19a9;
    public static final int pwd_desc_container = 0x7f0a19aa;
    public static final int pwd_input_area = 0x7f0a19ab;
    public static final int pwd_title = 0x7f0a19ac;
    public static final int pwd_titlebar = 0x7f0a19ad;
    public static final int pwd_wrapper = 0x7f0a19ae;
    public static final int px = 0x7f0a19af;
    public static final int qr_code = 0x7f0a19b0;
    public static final int qr_code_org = 0x7f0a19b1;
    public static final int radial = 0x7f0a19c0;
    public static final int radio = 0x7f0a19c1;
    public static final int radius_cover = 0x7f0a19c2;
    public static final int radius_fg = 0x7f0a19c3;
    public static final int range = 0x7f0a19c4;
    public static final int rank_word_item_city = 0x7f0a19d5;
    public static final int rank_word_item_city_layout = 0x7f0a19d6;
    public static final int rank_word_item_container = 0x7f0a19d7;
    public static final int rank_word_item_root_view = 0x7f0a19d8;
    public static final int rank_word_item_title = 0x7f0a19d9;
    public static final int rating_bar = 0x7f0a19db;
    public static final int rating_bar_anim = 0x7f0a19dc;
    public static final int rating_container = 0x7f0a19dd;
    public static final int rc = 0x7f0a19df;
    public static final int read_count = 0x7f0a19e1;
    public static final int real_time_box_office = 0x7f0a19e5;
    public static final int real_value = 0x7f0a19e6;
    public static final int real_value_container = 0x7f0a19e7;
    public static final int receive_88vip = 0x7f0a19ec;
    public static final int receive_88vip_loading = 0x7f0a19ed;
    public static final int receive_88vip_view = 0x7f0a19ee;
    public static final int recharge_btn = 0x7f0a19ef;
    public static final int recharge_btn_desc = 0x7f0a19f0;
    public static final int recharge_ori_price = 0x7f0a19f1;
    public static final int recharge_price = 0x7f0a19f2;
    public static final int recharge_time = 0x7f0a19f3;
    public static final int recharge_title = 0x7f0a19f4;
    public static final int recommend_block = 0x7f0a19f5;
    public static final int recommend_block_bg = 0x7f0a19f6;
    public static final int recommend_block_cinema_address = 0x7f0a19f7;
    public static final int recommend_block_cinema_distance = 0x7f0a19f8;
    public static final int recommend_block_cinema_name = 0x7f0a19f9;
    public static final int recommend_block_cinema_price = 0x7f0a19fa;
    public static final int recommend_block_cinema_schedule_desc = 0x7f0a19fb;
    public static final int recommend_block_cinema_schedule_desc_icon = 0x7f0a19fc;
    public static final int recommend_block_cinema_schedules = 0x7f0a19fd;
    public static final int recommend_block_cinema_tag = 0x7f0a19fe;
    public static final int recommend_block_schedule_divider_line = 0x7f0a19ff;
    public static final int recommend_block_title = 0x7f0a1a00;
    public static final int recommend_container = 0x7f0a1a01;
    public static final int recommend_container_view = 0x7f0a1a02;
    public static final int recommend_num = 0x7f0a1a05;
    public static final int recommend_reason = 0x7f0a1a06;
    public static final int recommend_reason_divider = 0x7f0a1a07;
    public static final int recommend_reason_lay = 0x7f0a1a08;
    public static final int recommend_spec_tag = 0x7f0a1a0b;
    public static final int recommend_success_view = 0x7f0a1a0c;
    public static final int recommend_title = 0x7f0a1a0d;
    public static final int recomment_tag = 0x7f0a1a0f;
    public static final int recomment_tag_container = 0x7f0a1a10;
    public static final int rect = 0x7f0a1a11;
    public static final int rectangle = 0x7f0a1a12;
    public static final int rectangles = 0x7f0a1a13;
    /**
     * recyclerView, recycler_view and recyclerview differ only in spelling, yet map to 0x7f0a1a14,
     * 0x7f0a1a18 and 0x7f0a1a19. Each layout matches only the id it was declared with.
     */
    public static final int recyclerView = 0x7f0a1a14;
    public static final int recyclerView_album = 0x7f0a1a15;
    public static final int recycler_content = 0x7f0a1a16;
    public static final int recycler_view = 0x7f0a1a18;
    public static final int recyclerview = 0x7f0a1a19;
    public static final int redPoint = 0x7f0a1a1a;
    public static final int redeem_help = 0x7f0a1a2a;
    public static final int reduce_check = 0x7f0a1a2b;
    /**
     * reduce_contaier and reduce_container are two distinct constants, 0x7f0a1a2c and 0x7f0a1a2d.
     * Swapping one for the other compiles without error but targets a different id.
     */
    public static final int reduce_contaier = 0x7f0a1a2c;
    public static final int reduce_container = 0x7f0a1a2d;
    public static final int reduce_desc = 0x7f0a1a2e;
    public static final int reduce_dvd = 0x7f0a1a2f;
    public static final int reduce_item_check = 0x7f0a1a30;
    public static final int reduce_title = 0x7f0a1a31;
    public static final int refound_info = 0x7f0a1a32;
    public static final int refresh_animation = 0x7f0a1a33;
    public static final int refresh_area = 0x7f0a1a34;
    public static final int refresh_button = 0x7f0a1a35;
    public static final int refresh_icon = 0x7f0a1a36;
    public static final int refresh_layout = 0x7f0a1a37;
    public static final int refresh_overView = 0x7f0a1a38;
    public static final int refresh_placeholder = 0x7f0a1a39;
    public static final int refresh_start_animation = 0x7f0a1a3a;
    public static final int refund_arrow = 0x7f0a1a3d;
    public static final int refund_desc = 0x7f0a1a41;
    public static final int refund_desc_1 = 0x7f0a1a42;
    public static final int refund_desc_2 = 0x7f0a1a43;
    public static final int refund_desc_container = 0x7f0a1a44;
    public static final int refund_dvd = 0x7f0a1a46;
    public static final int refund_endorse_upgrade_close = 0x7f0a1a47;
    public static final int refund_group = 0x7f0a1a49;
    public static final int refund_icon = 0x7f0a1a4a;
    public static final int refund_item = 0x7f0a1a4c;
    public static final int refund_label = 0x7f0a1a4d;
    public static final int refund_label_1 = 0x7f0a1a4e;
    public static final int refund_label_2 = 0x7f0a1a4f;
    public static final int refund_text = 0x7f0a1a55;
    public static final int refund_title = 0x7f0a1a56;
    public static final int refund_zone = 0x7f0a1a58;
    public static final int reget_button = 0x7f0a1a59;
    public static final int region_name = 0x7f0a1a5b;
    public static final int region_number = 0x7f0a1a5c;
    public static final int region_select = 0x7f0a1a5d;
    public static final int register_list = 0x7f0a1a60;
    public static final int remark = 0x7f0a1a62;
    public static final int remark_container = 0x7f0a1a63;
    public static final int remark_desc = 0x7f0a1a64;
    public static final int remark_divider = 0x7f0a1a65;
    public static final int remote_activity_tag = 0x7f0a1a67;
    public static final int remote_union_icon = 0x7f0a1a68;
    public static final int replace_view = 0x7f0a1a69;
    public static final int replay = 0x7f0a1a6a;
    public static final int reply_content_viewstub = 0x7f0a1a6f;
    public static final int reply_icon = 0x7f0a1a71;
    public static final int report = 0x7f0a1a76;
    public static final int report_header = 0x7f0a1a78;
    public static final int report_item_check = 0x7f0a1a79;
    public static final int report_item_tv = 0x7f0a1a7a;
    public static final int report_memo = 0x7f0a1a7b;
    public static final int report_reason_length = 0x7f0a1a7c;
    public static final int report_reason_list = 0x7f0a1a7d;
    public static final int report_reason_memo = 0x7f0a1a7e;
    public static final int report_reason_memotitle = 0x7f0a1a7f;
    public static final int report_root = 0x7f0a1a80;
    public static final int reset = 0x7f0a1a84;
    public static final int restart = 0x7f0a1a8c;
    public static final int restrict_text = 0x7f0a1a8d;
    public static final int result_icon = 0x7f0a1a8e;
    public static final int result_view = 0x7f0a1a8f;
    public static final int reverse = 0x7f0a1a93;
    public static final int reverseSawtooth = 0x7f0a1a94;
    public static final int reward_detail_container = 0x7f0a1a96;
    public static final int reward_detail_icon_right_arrow = 0x7f0a1a97;
    public static final int rich_bubble = 0x7f0a1a99;
    public static final int right = 0x7f0a1aa5;
    public static final int rightBottom = 0x7f0a1aa6;
    public static final int rightCenter = 0x7f0a1aa7;
    public static final int rightToLeft = 0x7f0a1aa8;
    public static final int rightTop = 0x7f0a1aa9;
    public static final int right_action = 0x7f0a1aaa;
    public static final int right_action_layout = 0x7f0a1aab;
    public static final int right_area = 0x7f0a1aac;
    public static final int right_arrow = 0x7f0a1aad;
    public static final int right_bottom_view = 0x7f0a1ab4;
    public static final int right_button = 0x7f0a1ab5;
    public static final int right_circle = 0x7f0a1ab6;
    public static final int right_guideline_id = 0x7f0a1ab8;
    public static final int right_icon = 0x7f0a1ab9;
    public static final int right_icon_v2 = 0x7f0a1aba;
    public static final int right_image = 0x7f0a1abb;
    public static final int right_image_shadow = 0x7f0a1abc;
    public static final int right_image_shadow2 = 0x7f0a1abd;
    public static final int right_side = 0x7f0a1abf;
    public static final int right_text = 0x7f0a1ac2;
    public static final int right_top_view = 0x7f0a1ac3;
    public static final int right_view = 0x7f0a1ac4;
    public static final int right_zone = 0x7f0a1ac5;
    public static final int ring = 0x7f0a1ac6;
    public static final int risk_alert_item_icon = 0x7f0a1ac7;
    public static final int risk_alert_item_label_first = 0x7f0a1ac8;
    public static final int risk_alert_item_label_sec = 0x7f0a1ac9;
    public static final int risk_alert_item_title = 0x7f0a1aca;
    public static final int risk_cinema_info_block = 0x7f0a1acb;
    public static final int risk_info_timer = 0x7f0a1acc;
    public static final int risk_refund_info_block = 0x7f0a1acd;
    public static final int risk_time_info_block = 0x7f0a1ace;
    public static final int riv_dm_img = 0x7f0a1acf;
    public static final int rl_block_total_amount = 0x7f0a1ad1;
    public static final int rl_bottom = 0x7f0a1ad2;
    public static final int rl_close = 0x7f0a1ad4;
    public static final int rl_closed_deduct = 0x7f0a1ad5;
    public static final int rl_container = 0x7f0a1ad6;
    public static final int rl_cost = 0x7f0a1ad7;
    public static final int rl_coupon = 0x7f0a1ad8;
    public static final int rl_coupons = 0x7f0a1ad9;
    public static final int rl_discount_price = 0x7f0a1ada;
    public static final int rl_discount_price2 = 0x7f0a1adb;
    public static final int rl_film_media_wanted = 0x7f0a1ae2;
    public static final int rl_finish = 0x7f0a1ae3;
    public static final int rl_goto_detail = 0x7f0a1ae4;
    public static final int rl_have_problem = 0x7f0a1ae7;
    public static final int rl_left_item = 0x7f0a1aea;
    public static final int rl_lottery_result = 0x7f0a1aed;
    public static final int rl_luck_top = 0x7f0a1aee;
    public static final int rl_nav_bar = 0x7f0a1af0;
    public static final int rl_panel_top = 0x7f0a1af5;
    public static final int rl_parent = 0x7f0a1af6;
    public static final int rl_performance_more_item = 0x7f0a1af8;
    public static final int rl_protocol = 0x7f0a1afa;
    public static final int rl_protocol_dialog_container = 0x7f0a1afb;
    public static final int rl_refund_endorse = 0x7f0a1afc;
    public static final int rl_right_item = 0x7f0a1afe;
    public static final int rl_root = 0x7f0a1aff;
    public static final int rl_shedule_item_time = 0x7f0a1b00;
    public static final int rl_show_more_item = 0x7f0a1b02;
    public static final int rl_tips = 0x7f0a1b06;
    public static final int rl_title = 0x7f0a1b07;
    public static final int rl_titlebar = 0x7f0a1b08;
    public static final int rl_tm_right_profit_layout = 0x7f0a1b09;
    public static final int rl_top_title = 0x7f0a1b0c;
    public static final int rl_top_title2 = 0x7f0a1b0d;
    public static final int rl_vip_exchange = 0x7f0a1b10;
    public static final int rl_vip_item = 0x7f0a1b11;
    public static final int rl_youku_wanted = 0x7f0a1b13;
    public static final int role_name_tv = 0x7f0a1b18;
    public static final int roll_tip_item = 0x7f0a1b19;
    public static final int roll_tip_item_title = 0x7f0a1b1a;
    /**
     * root, root_view and rootview are likewise separate values: 0x7f0a1b1d, 0x7f0a1b25 and
     * 0x7f0a1b26. The same holds for root_container, root_layout and root_rl.
     */
    public static final int root = 0x7f0a1b1d;
    public static final int root_constraint = 0x7f0a1b21;
    public static final int root_container = 0x7f0a1b22;
    public static final int root_layout = 0x7f0a1b23;
    public static final int root_rl = 0x7f0a1b24;
    public static final int root_view = 0x7f0a1b25;
    public static final int rootview = 0x7f0a1b26;
    public static final int round = 0x7f0a1b27;
    public static final int roundRectShape = 0x7f0a1b28;
    public static final int roundShape = 0x7f0a1b29;
    public static final int rounded = 0x7f0a1b2a;
    public static final int rounded_rectangle = 0x7f0a1b2b;
    public static final int row = 0x7f0a1b2c;
    public static final int row1_frame = 0x7f0a1b2d;
    public static final int row2_frame = 0x7f0a1b2e;
    public static final int row3_frame = 0x7f0a1b2f;
    /**
     * Like the poplayer tag ids, this value can serve as a setTag key only because it lies in the
     * 0x7f package range.
     */
    public static final int row_index_key = 0x7f0a1b30;
    public static final int row_reverse = 0x7f0a1b31;
    public static final int rp_camera_switch_iv = 0x7f0a1b32;
    public static final int rp_dialog_close_btn = 0x7f0a1b33;
    public static final int rp_dialog_content = 0x7f0a1b34;
    public static final int rp_dialog_content_text = 0x7f0a1b35;
    public static final int rp_dialog_negative_btn = 0x7f0a1b36;
    public static final int rp_dialog_positive_btn = 0x7f0a1b37;
    public static final int rp_dialog_subtitle_text = 0x7f0a1b38;
    public static final int rp_dialog_title_text = 0x7f0a1b39;
    public static final int rp_loading_close_iv = 0x7f0a1b3a;
    public static final int rp_loading_failed_content = 0x7f0a1b3b;
    public static final int rp_loading_failed_ic = 0x7f0a1b3c;
    public static final int rp_loading_failed_ll = 0x7f0a1b3d;
    public static final int rp_loading_failed_retry = 0x7f0a1b3e;
    public static final int rp_loading_failed_title = 0x7f0a1b3f;
    public static final int rp_loading_iv = 0x7f0a1b40;
    public static final int rp_loading_pb = 0x7f0a1b41;
    public static final int rp_preview_layout = 0x7f0a1b42;
    public static final int rp_remote_loading_hint_1 = 0x7f0a1b43;
    /**
     * This is the highest value in the class. Any new constant placed after it in name order needs
     * a value above 0x7f0a1b44 to keep the values increasing with name order.
     */
    public static final int rp_remote_loading_hint_2 = 0x7f0a1b44;
}
