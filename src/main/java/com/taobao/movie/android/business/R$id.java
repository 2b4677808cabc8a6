package com.taobao.movie.android.business;

/**
 * definition of resources
 */
public final class R$id {
    /**
     * This class only holds constants. The private constructor keeps it from being instantiated,
     * and the final modifier keeps it from being subclassed.
     */
    private R$id() {
    }

    /**
     * Every field from here down is a static final int with a constant initializer, so javac
     * copies the value into each class that reads it. If a value here changes, callers compiled
     * earlier keep the old number until they are recompiled. Each value must equal the id the
     * resource table gives the same name. If it doesn't, a lookup such as View.findViewById with
     * this id returns null or finds a different view, and nothing fails at compile time.
     */
    public static final int addAlbum = 2131361982;
    public static final int add_btn = 2131361985;
    public static final int album_icon = 2131362079;
    public static final int album_title = 2131362080;
    public static final int arrow = 2131362335;
    public static final int article_add_comment = 2131362345;
    public static final int article_add_favor = 2131362346;
    public static final int article_comment_count = 2131362348;
    public static final int article_container = 2131362351;
    public static final int article_content = 2131362352;
    public static final int article_detail_share = 2131362353;
    public static final int article_favor_count = 2131362354;
    public static final int article_gif_tag = 2131362356;
    public static final int article_gif_tag_one = 2131362357;
    public static final int article_gif_tag_three = 2131362358;
    public static final int article_gif_tag_two = 2131362359;
    public static final int article_head = 2131362360;
    public static final int article_image = 2131362361;
    public static final int article_image_container = 2131362362;
    public static final int article_image_cover = 2131362363;
    public static final int article_image_one = 2131362364;
    public static final int article_image_tag = 2131362365;
    public static final int article_image_three = 2131362366;
    public static final int article_image_two = 2131362367;
    public static final int article_jump_film_detail = 2131362369;
    public static final int article_magic_comment_header = 2131362370;
    public static final int article_media = 2131362371;
    public static final int article_menu_fill_view = 2131362373;
    public static final int article_share_menu = 2131362374;
    public static final int article_theme_media_duration = 2131362376;
    public static final int article_theme_media_play_icon = 2131362377;
    public static final int article_title = 2131362378;
    public static final int article_topic = 2131362379;
    public static final int article_topic_cover = 2131362380;
    public static final int article_video_indicate = 2131362382;
    public static final int article_video_indicate_bg = 2131362383;
    public static final int back_to_parent = 2131362488;
    public static final int banner_item_ad_flag = 2131362515;
    public static final int bg = 2131362564;
    public static final int big_image_container = 2131362574;
    public static final int big_image_item = 2131362575;
    public static final int billbord_item_mark_btn = 2131362584;
    public static final int bottomZone = 2131362665;
    public static final int bottom_line = 2131362678;
    public static final int btn_back = 2131362887;
    public static final int btn_right = 2131362937;
    public static final int btn_zone = 2131362952;
    public static final int ca_bg = 2131362986;
    public static final int ca_checkbox = 2131362987;
    public static final int camera_finder = 2131363002;
    public static final int campaign_dialog = 2131363003;
    public static final int cancel = 2131363007;
    public static final int check_zone = 2131363160;
    public static final int choose_footer_txv = 2131363176;
    public static final int choose_from_album = 2131363177;
    public static final int choose_from_camera = 2131363178;
    public static final int cineam_name = 2131363184;
    public static final int close_arrow = 2131363328;
    public static final int comment_count = 2131363368;
    public static final int comment_evaluate_option_content = 2131363377;
    public static final int comment_evaluate_option_icon = 2131363378;
    public static final int common_title_text = 2131363539;
    public static final int content = 2131363655;
    public static final int content_container = 2131363660;
    public static final int count = 2131363695;
    public static final int cover = 2131363748;
    public static final int decorate = 2131363859;
    public static final int desc = 2131363885;
    public static final int dialog_campaign_btn_devide = 2131363929;
    public static final int dialog_campaign_btn_negative = 2131363930;
    public static final int dialog_campaign_btn_positive = 2131363931;
    public static final int dialog_campaign_picture_cover = 2131363932;
    public static final int dialog_campaign_textview_88user = 2131363933;
    public static final int dialog_campaign_textview_content = 2131363934;
    public static final int dialog_campaign_textview_title = 2131363935;
    public static final int duration = 2131364108;
    public static final int empty_view = 2131364153;
    public static final int feed_billboard_item_five = 2131364305;
    public static final int feed_billboard_item_four = 2131364306;
    public static final int feed_billboard_item_one = 2131364307;
    public static final int feed_billboard_item_three = 2131364308;
    public static final int feed_billboard_item_title = 2131364309;
    public static final int feed_billboard_item_two = 2131364310;
    public static final int feed_billboard_num = 2131364312;
    public static final int feed_billboard_status = 2131364313;
    public static final int feed_error_status_container = 2131364321;
    public static final int feed_hot_card_bg_1 = 2131364323;
    public static final int feed_hot_card_bg_2 = 2131364324;
    public static final int feed_hot_card_img = 2131364325;
    public static final int feedback_close = 2131364345;
    public static final int full_screen_btn = 2131364800;
    public static final int h5_loading_message = 2131364912;
    public static final int h5_loading_progress = 2131364913;
    public static final int head_icon = 2131364952;
    public static final int home_h5_root_view = 2131365037;
    public static final int homepagelist_indicator_refresh_zone = 2131365167;
    public static final int icon = 2131365200;
    public static final int icon_text = 2131365234;
    public static final int image = 2131365786;
    public static final int insert_ticket_code = 2131365906;
    public static final int inside_img = 2131365908;
    public static final int item1 = 2131365970;
    public static final int item2 = 2131365971;
    public static final int item3 = 2131365972;
    public static final int item4 = 2131365973;
    public static final int item_bottom_line = 2131365974;
    public static final int iv_icon = 2131366103;
    public static final int iv_magic_comment_cover = 2131366117;
    public static final int iv_question_one = 2131366158;
    public static final int iv_question_three = 2131366159;
    public static final int iv_question_two = 2131366160;
    public static final int layoutMorePic = 2131366280;
    public static final int layout_content = 2131366312;
    public static final int listView = 2131366478;
    public static final int ll_center = 2131366547;
    public static final int lottie_first_view = 2131366764;
    public static final int lottie_loop_view = 2131366767;
    public static final int media_image = 2131366863;
    public static final int media_name = 2131366864;
    public static final int media_name_container = 2131366865;
    public static final int media_next = 2131366867;
    public static final int media_pause = 2131366868;
    public static final int media_time = 2131366870;
    public static final int media_v_tag = 2131366871;
    public static final int mediaaccount_item_accountdes = 2131366875;
    public static final int mediaaccount_item_accountname = 2131366876;
    public static final int mediaaccount_item_addfavor_area = 2131366877;
    public static final int mediaaccount_item_addfavor_des = 2131366879;
    public static final int mediaaccount_item_addfavor_icon = 2131366880;
    public static final int mediaaccount_item_header = 2131366881;
    public static final int mediaaccount_item_startenjoy_des = 2131366883;
    public static final int mediaaccount_recommendlist_recyclerview = 2131366884;
    public static final int mediaaccount_refreshitem_title = 2131366885;
    public static final int more = 2131367036;
    public static final int more_text = 2131367039;
    public static final int name = 2131367134;
    public static final int original_sound = 2131367492;
    public static final int oscar_film_express_item_article_container = 2131367578;
    public static final int oscar_film_express_item_image = 2131367580;
    public static final int oscar_film_express_item_title = 2131367582;
    public static final int oscar_film_express_title = 2131367583;
    public static final int outside_img = 2131367607;
    public static final int pay_tag = 2131367692;
    public static final int photo_view = 2131367773;
    public static final int play_tag = 2131367855;
    /**
     * The order of these declarations has no effect. Views are matched by the int value, never by
     * the field's position or name, so moving a line changes nothing. Renaming a field breaks
     * every caller that refers to it by name.
     */
    public static final int version = 2131371381;
    public static final int video_duration = 2131371419;
    public static final int video_image = 2131371425;
    public static final int video_tag = 2131371479;
    public static final int video_tag_bg = 2131371480;
    public static final int video_title = 2131371483;
    public static final int viewMask = 2131371491;
    public static final int viewfinder_ray = 2131371534;
    public static final int viewpager = 2131371535;
    public static final int vo_desc = 2131371548;
    public static final int vo_ex_desc = 2131371549;
    public static final int vo_icon = 2131371550;
    public static final int vo_name = 2131371551;
    /**
     * This run of names is not alphabetical with the lines above it. Code finds fields by name, so
     * a new id can go anywhere in the class. Its value still has to match the resource table.
     */
    public static final int venue_tag_image = 2131371377;
    public static final int version_arrow = 2131371382;
    public static final int version_line = 2131371383;
    public static final int version_more_txt = 2131371384;
    public static final int vertical = 2131371385;
    public static final int vertical_down = 2131371386;
    public static final int vertical_only = 2131371389;
    public static final int vertical_up = 2131371390;
    public static final int viDialogButtonDivider = 2131371394;
    public static final int viDialogDivider = 2131371395;
    public static final int viDialogOperation = 2131371396;
    public static final int vi_pay_progress_layout = 2131371397;
    public static final int video_duration_lay = 2131371420;
    public static final int video_icon = 2131371423;
    public static final int video_icon_old = 2131371424;
    public static final int video_tag_view = 2131371481;
    public static final int video_view = 2131371485;
    /**
     * Very short names such as view, item1 and width appear here only as ids. They say nothing
     * about the type of view the id is attached to. A cast after a lookup must match the view
     * declared in the layout, or it throws ClassCastException at run time.
     */
    public static final int view = 2131371486;
    public static final int view3 = 2131371489;
    public static final int view_bg = 2131371492;
    public static final int view_bottom = 2131371494;
    public static final int view_bottom_down = 2131371495;
    public static final int view_bottom_up = 2131371496;
    public static final int view_calendar = 2131371497;
    public static final int view_container = 2131371499;
    public static final int view_cover = 2131371500;
    public static final int view_homepage_show_container_combine_divider = 2131371506;
    public static final int view_id_fast_click = 2131371507;
    public static final int view_jiantou = 2131371508;
    public static final int view_line = 2131371509;
    public static final int view_long_select = 2131371510;
    public static final int view_long_select_inner = 2131371511;
    public static final int view_manual_calculate = 2131371512;
    public static final int view_mask = 2131371513;
    public static final int view_offset_helper = 2131371515;
    public static final int view_order_bg = 2131371516;
    public static final int view_pager = 2131371517;
    public static final int view_pager2_album = 2131371518;
    public static final int view_part = 2131371519;
    public static final int view_profile_stroke = 2131371520;
    public static final int view_scroll_location = 2131371521;
    public static final int view_shedule_item_time = 2131371523;
    public static final int view_stub_time_filter = 2131371524;
    public static final int view_title_id = 2131371525;
    public static final int view_title_line = 2131371526;
    public static final int view_top = 2131371527;
    public static final int view_transition = 2131371528;
    public static final int view_translucent = 2131371529;
    /**
     * The name of a field is how Java code refers to the id, and the value is what the platform
     * compares. Two fields with the same value would make their views indistinguishable to any
     * lookup by id.
     */
    public static final int view_tree_lifecycle_owner = 2131371530;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131371531;
    public static final int view_tree_saved_state_registry_owner = 2131371532;
    public static final int view_tree_view_model_store_owner = 2131371533;
    public static final int vip_exchange_entrance_view = 2131371536;
    public static final int vip_first_buy_tag = 2131371539;
    public static final int vip_new_tips = 2131371540;
    public static final int vip_origin_price = 2131371541;
    public static final int vip_promotion_tag_view = 2131371542;
    public static final int vip_tag = 2131371544;
    public static final int visible = 2131371546;
    public static final int visible_removing_fragment_view_tag = 2131371547;
    public static final int voice_thinking = 2131371552;
    public static final int vote_select_count = 2131371556;
    public static final int vote_select_item_container = 2131371557;
    public static final int vote_select_title = 2131371558;
    public static final int wanna_2_see_icon = 2131371566;
    public static final int want_card_container = 2131371571;
    public static final int want_card_tour_city_view = 2131371572;
    public static final int want_container = 2131371579;
    public static final int want_lottie_icon = 2131371583;
    public static final int want_see__bottombar_tip_subtitle = 2131371585;
    public static final int want_see__bottombar_tip_texttop = 2131371586;
    public static final int want_see_animate_icon = 2131371587;
    public static final int want_see_bottombar_tip_arrow = 2131371589;
    public static final int want_see_bottombar_tip_bg = 2131371590;
    public static final int want_see_bottombar_tip_close = 2131371591;
    public static final int want_see_fairy_lottie = 2131371594;
    public static final int want_see_guide_close = 2131371595;
    public static final int want_see_guide_subtitle = 2131371596;
    public static final int want_see_guide_title = 2131371598;
    public static final int want_see_normal_content_root_view = 2131371600;
    public static final int want_see_poster_arrow = 2131371605;
    public static final int want_see_poster_bg = 2131371606;
    public static final int want_see_poster_close = 2131371607;
    public static final int want_see_poster_img = 2131371608;
    public static final int want_see_poster_subtitle = 2131371609;
    public static final int want_see_poster_tips = 2131371610;
    public static final int want_see_poster_title = 2131371611;
    public static final int want_see_poster_title_suffix = 2131371612;
    public static final int want_see_tips = 2131371622;
    public static final int want_see_with_gift = 2131371625;
    public static final int want_see_with_gift_flash_view = 2131371626;
    public static final int want_see_with_gift_guide_fullscreen_lottie = 2131371627;
    public static final int want_see_with_gift_img = 2131371628;
    public static final int wantcount = 2131371630;
    public static final int wantcount_suffix = 2131371631;
    public static final int wanted_dialog_card = 2131371635;
    public static final int wanted_film_btn_line = 2131371636;
    public static final int wanted_film_buy_btn = 2131371637;
    public static final int wanted_film_comment_count_title = 2131371638;
    public static final int wanted_film_director = 2131371639;
    public static final int wanted_film_horizontal_line = 2131371640;
    public static final int wanted_film_name = 2131371641;
    public static final int wanted_film_play_date = 2131371644;
    public static final int wanted_film_rating_container = 2131371645;
    public static final int wanted_film_remark_title = 2131371646;
    public static final int wanted_film_tv_remark = 2131371647;
    public static final int wanted_film_tv_tips = 2131371648;
    public static final int wanted_film_vertical_line = 2131371649;
    public static final int wanted_film_want_container = 2131371650;
    public static final int wanted_film_want_count = 2131371651;
    public static final int wanted_film_want_count_title = 2131371652;
    public static final int wanted_list_root = 2131371653;
    public static final int wanted_pic_poster = 2131371654;
    public static final int warning_tips = 2131371655;
    public static final int watch_count = 2131371656;
    public static final int watch_count_icon = 2131371657;
    public static final int watch_count_ui = 2131371658;
    public static final int water_mark_view_id = 2131371682;
    public static final int web_container = 2131371683;
    public static final int web_container_root = 2131371684;
    public static final int web_view = 2131371685;
    public static final int web_view_snapshot = 2131371686;
    public static final int webview = 2131371687;
    public static final int webview_container = 2131371688;
    public static final int welfare_desc = 2131371691;
    public static final int welfare_desc_parent = 2131371692;
    public static final int welfare_desc_right_icon = 2131371693;
    public static final int welfare_img = 2131371694;
    public static final int welfare_lottie = 2131371695;
    public static final int west = 2131371696;
    public static final int white = 2131371697;
    public static final int white_mask_view = 2131371698;
    public static final int widget_abfl_detectaction = 2131371699;
    public static final int widget_abfl_detectactionresult = 2131371700;
    public static final int widget_abfl_guide = 2131371701;
    public static final int widget_abfl_privacy = 2131371702;
    /**
     * A field whose id no longer exists in any layout still compiles and still holds its number. A
     * lookup that uses it returns null rather than throwing, so callers that use the result
     * without a null check will fail at the point of use.
     */
    public static final int widget_da_self_name = 2131371703;
    public static final int widget_da_self_name_parent = 2131371704;
    public static final int widget_title_bar = 2131371706;
    public static final int width = 2131371707;
    public static final int width_1 = 2131371708;
    public static final int width_2 = 2131371709;
    public static final int window_icon = 2131371710;
    public static final int withText = 2131371711;
    public static final int withinBounds = 2131371714;
    public static final int wrap = 2131371715;
    public static final int wrap_content = 2131371716;
    public static final int wrap_content_constrained = 2131371717;
    public static final int wrap_reverse = 2131371718;
    public static final int wrapped_composition_tag = 2131371719;
    public static final int x_left = 2131371720;
    public static final int x_right = 2131371721;
    public static final int year_area = 2131371722;
    public static final int year_down_btn = 2131371723;
    public static final int year_text = 2131371724;
    public static final int year_up_btn = 2131371725;
    public static final int yellow = 2131371726;
    public static final int ykadmotion_icon_container = 2131371727;
    public static final int ykadmotion_immersive_txt = 2131371728;
    public static final int ykadmotion_txt_subtitle = 2131371729;
    public static final int ykadmotion_txt_title = 2131371730;
    public static final int youku_benefit_view = 2131371732;
    public static final int zero_corner_chip = 2131371745;
    public static final int zoom_big_imageview = 2131371746;
    public static final int zoom_imageview = 2131371747;

    // These ids are declared in the other parts of this class and assigned here.
    static {
        // Unlike the fields set by initializers above, fields assigned in this static block are
        // not compile-time constants, so javac does not copy their values into other classes.
        // Callers read them at run time, after this class has been initialized.
        port_view = 2131367875;
        progressLayout = 2131368045;
        pupup_item_text = 2131368341;
        qr_from_album = 2131368372;
        question_name = 2131368374;
        question_one = 2131368376;
        question_three = 2131368377;
        question_two = 2131368378;
        read_count = 2131368417;
        recycler_view = 2131368472;
        rv_article_film_express = 2131368776;
        scan_icon = 2131368873;
        scan_text = 2131368875;
        scan_ticket_view = 2131368876;
        scan_zone = 2131368877;
        scroller = 2131369015;
        sdvFirst = 2131369020;
        sdvSecond = 2131369021;
        sdvThird = 2131369022;
        seekbar = 2131369145;
        selector_zone = 2131369172;
        simple_fragment = 2131369350;
        status_desc = 2131369554;
        status_icon = 2131369555;
        stick_label = 2131369563;
        sure_zone = 2131369622;
        surfaceView = 2131369624;
        text_area = 2131369780;
        textureView = 2131369811;
        theme_article_text = 2131369813;
        theme_image_container = 2131369815;
        theme_media_container = 2131369819;
        theme_mutiple_image_layout = 2131369820;
        theme_text = 2131369822;
        three_image_item = 2131369837;
        ticket_icon = 2131369868;
        ticket_text = 2131369890;
        ticket_zone = 2131369898;
        time = 2131369904;
        time_current = 2131369908;
        timer = 2131369921;
        tip_text = 2131369945;
        title = 2131369959;
        title_zone = 2131370028;
        titlebar = 2131370029;
        toolbar = 2131370068;
        top_zone = 2131370107;
        torch_adjust = 2131370120;
        tracks = 2131370191;
        tv_article_film_express_more_text = 2131370266;
        tv_article_magic_comment_nickname = 2131370267;
        tv_article_magic_comment_remark = 2131370268;
        tv_article_magic_comment_remark_title = 2131370269;
        tv_article_magic_date_title = 2131370270;
        tv_article_magic_mark_title = 2131370271;
        tv_article_more_magic_tip = 2131370272;
        tv_article_video_duration = 2131370273;
        tv_back = 2131370282;
        tv_choose_num = 2131370318;
        tv_feed_collect_num = 2131370475;
        tv_magic_comment_content = 2131370656;
        tv_magic_comment_show_name = 2131370657;
        tv_magic_comment_shut_flag = 2131370658;
        tv_preview = 2131370795;
        tv_question_one = 2131370843;
        tv_question_three = 2131370844;
        tv_question_two = 2131370845;
        tv_tips_title = 2131371031;
        tv_title = 2131371032;
        tv_use_tip = 2131371072;
        tv_video_remind_text = 2131371089;
        tx_feed_error_msg = 2131371126;
        txtSumPic = 2131371145;
        txtTitle = 2131371148;
        value_text = 2131371327;
    }
}
