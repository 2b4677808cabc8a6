package cn.ixtanix.ultron;

/**
 * Holds the integer ids of views and tags for this module, one static field per name. Names rise
 * in alphabetical order and so do their values: a_fast_click_blocker at 2131361848 is the lowest
 * and zoom_imageview at 2131371747 the highest. The values are not contiguous, so code must never
 * work out one id by adding an offset to another. For example, video_image is 2131371425 but the
 * next name, video_tag, is 2131371479.
 */
public final class R$id {
    /**
     * The fields from here down to text_ok are blank finals, and each gets its value in the static
     * block below. That makes them ordinary static reads, not constant expressions. The first read
     * of any of them runs the static block, once. Callers pick up whatever value is stored here at
     * run time. They cannot appear as case labels in a switch; an if chain comparing against the
     * field is needed instead.
     */
    public static final int a_fast_click_blocker;
    public static final int a_fast_click_blocker_container;
    public static final int address_container;
    public static final int address_ll_add;
    public static final int address_ll_add_plus;
    public static final int address_ll_add_tv;
    public static final int address_recyclerview;
    public static final int address_rl_empty_view;
    public static final int address_text_ok;
    public static final int bottom_layout;
    public static final int btn_confirm;
    public static final int cb_pay_check;
    public static final int checkbox;
    public static final int error_layout;
    public static final int fragment_container;
    public static final int icon;
    public static final int icon_cancel;
    public static final int icon_edit;
    public static final int icon_pay_result;
    public static final int id_deliver_container;
    public static final int id_deliver_list;
    public static final int id_deliver_ok;
    public static final int id_deliver_title;
    public static final int id_tv_reasondiv;
    public static final int id_tv_reasonstr;
    public static final int id_tv_reasonstricon;
    public static final int indicator;
    public static final int ip_brand_container;
    public static final int ip_brand_root;
    public static final int ip_brand_title;
    public static final int item_content_parent;
    public static final int iv_banner;
    public static final int iv_error_tip;
    public static final int iv_error_tip_bg;
    public static final int iv_line;
    public static final int iv_pay;
    public static final int iv_score;
    public static final int layout_bottom;
    public static final int layout_main;
    public static final int left_text_title;
    public static final int line;
    public static final int line_title;
    public static final int line_title_tip;
    public static final int ll_add;
    public static final int ll_bottom_content;
    public static final int ll_container;
    public static final int ll_content;
    public static final int ll_coupon_unused_reson;
    public static final int ll_expend;
    public static final int ll_pay_info;
    public static final int ll_pay_type;
    public static final int ll_payment_details;
    public static final int ll_popup;
    public static final int ll_popup_detail;
    public static final int ll_promotion;
    public static final int ll_show_all;
    public static final int ll_ticket_detail;
    public static final int ll_ticket_info;
    public static final int ll_title_bottom;
    public static final int ll_title_tip;
    public static final int lottie_view;
    public static final int ok;
    public static final int order_activity_title;
    public static final int order_checking_bottom_progress;
    public static final int order_checking_content_list;
    public static final int order_checking_item_title;
    public static final int order_checking_root;
    public static final int order_checking_top_lottie;
    public static final int order_checking_top_title;
    public static final int order_header_alternate_container;
    public static final int order_header_alternate_des;
    public static final int order_header_alternate_title;
    public static final int order_header_container;
    public static final int order_header_container_bg;
    public static final int order_header_container_empty;
    public static final int order_header_line;
    public static final int order_header_seat_list;
    public static final int order_header_seat_scroll;
    public static final int order_header_show_time;
    public static final int order_header_ticket_container;
    public static final int order_header_ticket_name;
    public static final int order_header_ticket_num;
    public static final int order_header_title;
    public static final int order_header_venue;
    public static final int pay_result_line;
    public static final int pay_result_ll;
    public static final int pay_result_rights_all;
    public static final int pay_result_rights_info;
    public static final int pay_result_rights_list_one_ll;
    public static final int pay_result_rights_list_two_ll;
    public static final int pay_result_rights_one;
    public static final int pay_result_rights_one_btn;
    public static final int pay_result_rights_one_img;
    public static final int pay_result_rights_one_tag_type;
    public static final int pay_result_rights_one_title;
    public static final int pay_result_rights_only_one_btn;
    public static final int pay_result_rights_only_one_img;
    public static final int pay_result_rights_only_one_tag_type;
    public static final int pay_result_rights_only_one_title;
    public static final int pay_result_rights_subtitle;
    public static final int pay_result_rights_title;
    public static final int pay_result_rights_two;
    public static final int pay_result_rights_two_btn;
    public static final int pay_result_rights_two_img;
    public static final int pay_result_rights_two_tag_type;
    public static final int pay_result_rights_two_title;
    public static final int pay_result_score_bg;
    public static final int pay_result_score_bg_title;
    public static final int pay_result_score_icon;
    public static final int pay_result_score_icon_num;
    public static final int pay_result_score_info;
    public static final int pay_result_titlebar;
    public static final int payresult_brand_area;
    public static final int payresult_score_icon;
    public static final int payresult_score_info;
    public static final int price_layout;
    public static final int quick_alphabetic;
    public static final int rc;
    public static final int rc_bottom;
    public static final int recycler_main;
    public static final int recycler_view;
    public static final int recyclerview;
    public static final int rl_bottom;
    public static final int rl_empty_view;
    public static final int rl_pay;
    public static final int rl_title;
    public static final int rl_top;
    public static final int rv_content;
    public static final int state_view_btn;
    public static final int state_view_btn_mask;
    public static final int state_view_refresh_btn;
    public static final int state_view_tip;
    public static final int status_bar;
    public static final int text_address;
    public static final int text_desc;
    public static final int text_name;
    public static final int text_num;
    public static final int text_num_type;
    public static final int text_ok;
    /**
     * From here on the values are written at the declaration, so these are compile-time constants.
     * javac copies the number, for example 2131371322, straight into every class that reads the
     * field. Reading one does not initialise R$id. Changing a value here therefore reaches other
     * classes only when they are compiled again. These ids can be used as switch case labels.
     */
    public static final int v_ticket_remind_birthday = 2131371322;
    public static final int v_ticket_remind_birthday_ballon = 2131371323;
    public static final int valid_date = 2131371324;
    public static final int valid_date_tag = 2131371325;
    public static final int vd_bottom_line = 2131371328;
    public static final int vd_top_line = 2131371329;
    public static final int venue = 2131371330;
    public static final int venue_basic_info_gradient_downline = 2131371332;
    public static final int venue_basic_info_gradient_upline = 2131371333;
    public static final int venue_cell_address = 2131371334;
    public static final int venue_cell_address_div = 2131371335;
    public static final int venue_cell_avatar_avatar = 2131371336;
    public static final int venue_cell_avatar_layout_child = 2131371337;
    public static final int venue_cell_center_layout = 2131371338;
    public static final int venue_cell_coupon_item = 2131371339;
    public static final int venue_cell_dis = 2131371340;
    public static final int venue_cell_empty_tv = 2131371341;
    public static final int venue_cell_fans_and_show = 2131371342;
    public static final int venue_cell_icon = 2131371343;
    public static final int venue_cell_list = 2131371344;
    public static final int venue_cell_name = 2131371345;
    public static final int venue_cell_right_attention = 2131371346;
    public static final int venue_cell_right_attention_tv = 2131371347;
    public static final int venue_cell_right_attentionll = 2131371348;
    public static final int venue_cell_sellitem = 2131371349;
    public static final int venue_cell_top_layout = 2131371350;
    public static final int venue_cell_top_layout_ll = 2131371351;
    public static final int venue_distance = 2131371352;
    public static final int venue_distance_icon = 2131371353;
    public static final int venue_follow_tips_image = 2131371355;
    public static final int venue_info_block = 2131371356;
    public static final int venue_info_block_lay = 2131371357;
    public static final int venue_ka_card_banner = 2131371358;
    public static final int venue_ka_card_banner_layout = 2131371359;
    public static final int venue_ka_card_type_tag = 2131371360;
    public static final int venue_ka_count_info_lay = 2131371361;
    public static final int venue_ka_divider = 2131371362;
    public static final int venue_ka_fans = 2131371363;
    public static final int venue_ka_fans_count = 2131371364;
    public static final int venue_ka_go_to_home = 2131371365;
    public static final int venue_ka_performance = 2131371366;
    public static final int venue_ka_performance_count = 2131371367;
    public static final int venue_ka_promotion_desc = 2131371368;
    public static final int venue_ka_promotion_float_icon = 2131371369;
    public static final int venue_ka_promotion_lay = 2131371370;
    public static final int venue_ka_vip_tag = 2131371371;
    public static final int venue_location = 2131371372;
    public static final int venue_name = 2131371375;
    public static final int venue_tag_base_info_bg = 2131371376;
    public static final int venue_tag_image = 2131371377;
    public static final int version_arrow = 2131371382;
    public static final int version_line = 2131371383;
    public static final int version_more_txt = 2131371384;
    public static final int vertical = 2131371385;
    public static final int vertical_down = 2131371386;
    public static final int vertical_only = 2131371389;
    public static final int vertical_up = 2131371390;
    /**
     * The jump from video_icon_old at 2131371424 to video_image at 2131371425 and then to
     * video_tag at 2131371479 shows that neighbouring names can be far apart. Compare ids only for
     * equality, never by range or distance.
     */
    public static final int video_duration = 2131371419;
    public static final int video_duration_lay = 2131371420;
    public static final int video_icon = 2131371423;
    public static final int video_icon_old = 2131371424;
    public static final int video_image = 2131371425;
    public static final int video_tag = 2131371479;
    public static final int video_tag_bg = 2131371480;
    public static final int video_tag_view = 2131371481;
    public static final int video_title = 2131371483;
    public static final int video_view = 2131371485;
    public static final int view = 2131371486;
    public static final int view3 = 2131371489;
    public static final int view_bg = 2131371492;
    public static final int view_bottom = 2131371494;
    public static final int view_bottom_down = 2131371495;
    public static final int view_bottom_up = 2131371496;
    public static final int view_calendar = 2131371497;
    public static final int view_cover = 2131371500;
    public static final int view_holder_origin_height = 2131371505;
    public static final int view_id_fast_click = 2131371507;
    public static final int view_jiantou = 2131371508;
    public static final int view_line = 2131371509;
    public static final int view_long_select = 2131371510;
    public static final int view_long_select_inner = 2131371511;
    public static final int view_manual_calculate = 2131371512;
    public static final int view_mask = 2131371513;
    public static final int view_offset_helper = 2131371515;
    public static final int view_order_bg = 2131371516;
    /**
     * view_pager is a blank final among the constants. Its value, 2131371517, is set in the static
     * block, between view_order_bg at 2131371516 and view_pager2_album at 2131371518. It follows
     * the same rules as the fields above: it is read at run time, it is not usable as a case
     * label, and its first read triggers initialisation.
     */
    public static final int view_pager;
    public static final int view_pager2_album = 2131371518;
    public static final int view_part = 2131371519;
    public static final int view_profile_stroke = 2131371520;
    public static final int view_scroll_location = 2131371521;
    public static final int view_shedule_item_time = 2131371523;
    public static final int view_stub_time_filter = 2131371524;
    public static final int view_title_line = 2131371526;
    public static final int view_top = 2131371527;
    public static final int view_transition = 2131371528;
    public static final int view_translucent = 2131371529;
    /**
     * These view_tree entries, and visible_removing_fragment_view_tag further down, are ids like
     * the rest. Whatever is stored under them is reached only through these numbers. Their values
     * must stay distinct from every other id here, or two entries would share one slot.
     */
    public static final int view_tree_lifecycle_owner = 2131371530;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131371531;
    public static final int view_tree_saved_state_registry_owner = 2131371532;
    public static final int view_tree_view_model_store_owner = 2131371533;
    public static final int viewpager = 2131371535;
    public static final int vip_exchange_entrance_view = 2131371536;
    public static final int vip_first_buy_tag = 2131371539;
    public static final int vip_new_tips = 2131371540;
    public static final int vip_origin_price = 2131371541;
    /**
     * vip_tag is also a blank final. It gets 2131371544 in the static block, which falls between
     * vip_origin_price at 2131371541 and visible at 2131371546.
     */
    public static final int vip_tag;
    public static final int visible = 2131371546;
    public static final int visible_removing_fragment_view_tag = 2131371547;
    public static final int voice_thinking = 2131371552;
    public static final int vote_select_count = 2131371556;
    public static final int vote_select_item_container = 2131371557;
    public static final int vote_select_title = 2131371558;
    public static final int vp_month = 2131371559;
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
    public static final int yellow = 2131371726;
    public static final int youku_benefit_view = 2131371732;
    public static final int zero_corner_chip = 2131371745;
    public static final int zoom_big_imageview = 2131371746;
    public static final int zoom_imageview = 2131371747;

    /**
     * The private constructor means the class cannot be instantiated from outside. Together with
     * the final class modifier, this leaves the static fields as the only things it provides.
     */
    private R$id() {
    }

    static {
        // Java requires each blank final static field to be assigned exactly once here. A field
        // left without an assignment, or assigned twice, is a compile error. No assignment reads
        // another field, so the order of these lines does not change any value. Keeping them
        // alphabetical matches the declarations and the rising values. These numbers are the same
        // kind of id as the constants above and must not repeat any of them. For example,
        // view_pager at 2131371517 must stay different from view_order_bg at 2131371516 and
        // view_pager2_album at 2131371518.
        a_fast_click_blocker = 2131361848;
        a_fast_click_blocker_container = 2131361849;
        address_container = 2131362035;
        address_ll_add = 2131362036;
        address_ll_add_plus = 2131362037;
        address_ll_add_tv = 2131362038;
        address_recyclerview = 2131362041;
        address_rl_empty_view = 2131362042;
        address_text_ok = 2131362043;
        bottom_layout = 2131362677;
        btn_confirm = 2131362901;
        cb_pay_check = 2131363054;
        checkbox = 2131363161;
        error_layout = 2131364198;
        fragment_container = 2131364777;
        icon = 2131365200;
        icon_cancel = 2131365208;
        icon_edit = 2131365212;
        icon_pay_result = 2131365218;
        id_deliver_container = 2131365428;
        id_deliver_list = 2131365429;
        id_deliver_ok = 2131365430;
        id_deliver_title = 2131365431;
        id_tv_reasondiv = 2131365751;
        id_tv_reasonstr = 2131365753;
        id_tv_reasonstricon = 2131365754;
        indicator = 2131365877;
        ip_brand_container = 2131365939;
        ip_brand_root = 2131365949;
        ip_brand_title = 2131365953;
        item_content_parent = 2131365984;
        iv_banner = 2131366051;
        iv_error_tip = 2131366091;
        iv_error_tip_bg = 2131366092;
        iv_line = 2131366112;
        iv_pay = 2131366145;
        iv_score = 2131366176;
        layout_bottom = 2131366295;
        layout_main = 2131366338;
        left_text_title = 2131366438;
        line = 2131366449;
        line_title = 2131366464;
        line_title_tip = 2131366465;
        ll_add = 2131366521;
        ll_bottom_content = 2131366535;
        ll_container = 2131366557;
        ll_content = 2131366558;
        ll_coupon_unused_reson = 2131366565;
        ll_expend = 2131366578;
        ll_pay_info = 2131366633;
        ll_pay_type = 2131366634;
        ll_payment_details = 2131366635;
        ll_popup = 2131366643;
        ll_popup_detail = 2131366644;
        ll_promotion = 2131366651;
        ll_show_all = 2131366674;
        ll_ticket_detail = 2131366693;
        ll_ticket_info = 2131366694;
        ll_title_bottom = 2131366702;
        ll_title_tip = 2131366703;
        lottie_view = 2131366769;
        ok = 2131367271;
        order_activity_title = 2131367296;
        order_checking_bottom_progress = 2131367322;
        order_checking_content_list = 2131367324;
        order_checking_item_title = 2131367325;
        order_checking_root = 2131367326;
        order_checking_top_lottie = 2131367327;
        order_checking_top_title = 2131367329;
        order_header_alternate_container = 2131367346;
        order_header_alternate_des = 2131367347;
        order_header_alternate_title = 2131367348;
        order_header_container = 2131367350;
        order_header_container_bg = 2131367352;
        order_header_container_empty = 2131367353;
        order_header_line = 2131367363;
        order_header_seat_list = 2131367366;
        order_header_seat_scroll = 2131367367;
        order_header_show_time = 2131367368;
        order_header_ticket_container = 2131367370;
        order_header_ticket_name = 2131367371;
        order_header_ticket_num = 2131367372;
        order_header_title = 2131367374;
        order_header_venue = 2131367376;
        pay_result_line = 2131367661;
        pay_result_ll = 2131367662;
        pay_result_rights_all = 2131367663;
        pay_result_rights_info = 2131367665;
        pay_result_rights_list_one_ll = 2131367666;
        pay_result_rights_list_two_ll = 2131367667;
        pay_result_rights_one = 2131367668;
        pay_result_rights_one_btn = 2131367669;
        pay_result_rights_one_img = 2131367670;
        pay_result_rights_one_tag_type = 2131367671;
        pay_result_rights_one_title = 2131367672;
        pay_result_rights_only_one_btn = 2131367674;
        pay_result_rights_only_one_img = 2131367675;
        pay_result_rights_only_one_tag_type = 2131367676;
        pay_result_rights_only_one_title = 2131367677;
        pay_result_rights_subtitle = 2131367678;
        pay_result_rights_title = 2131367679;
        pay_result_rights_two = 2131367680;
        pay_result_rights_two_btn = 2131367681;
        pay_result_rights_two_img = 2131367682;
        pay_result_rights_two_tag_type = 2131367683;
        pay_result_rights_two_title = 2131367684;
        pay_result_score_bg = 2131367685;
        pay_result_score_bg_title = 2131367686;
        pay_result_score_icon = 2131367687;
        pay_result_score_icon_num = 2131367688;
        pay_result_score_info = 2131367689;
        pay_result_titlebar = 2131367690;
        payresult_brand_area = 2131367705;
        payresult_score_icon = 2131367706;
        payresult_score_info = 2131367707;
        price_layout = 2131367926;
        quick_alphabetic = 2131368379;
        rc = 2131368415;
        rc_bottom = 2131368416;
        recycler_main = 2131368471;
        recycler_view = 2131368472;
        recyclerview = 2131368473;
        rl_bottom = 2131368658;
        rl_empty_view = 2131368668;
        rl_pay = 2131368695;
        rl_title = 2131368711;
        rl_top = 2131368715;
        rv_content = 2131368782;
        state_view_btn = 2131369511;
        state_view_btn_mask = 2131369512;
        state_view_refresh_btn = 2131369519;
        state_view_tip = 2131369523;
        status_bar = 2131369549;
        text_address = 2131369779;
        text_desc = 2131369782;
        text_name = 2131369792;
        text_num = 2131369793;
        text_num_type = 2131369794;
        text_ok = 2131369795;
        // Assignments from here to v_outside continue the same ascending sequence. text_phone is
        // 2131369797, just above text_ok at 2131369795, and v_outside is 2131371313, just below
        // v_ticket_remind_birthday at 2131371322. Each is read at run time like the other blank
        // finals.
        text_phone = 2131369797;
        text_promotion = 2131369798;
        text_time = 2131369800;
        text_title = 2131369801;
        tip_left = 2131369937;
        tip_right = 2131369942;
        title = 2131369959;
        title_bar_space = 2131369990;
        title_tip = 2131370021;
        top_layout = 2131370084;
        top_line = 2131370085;
        tv_area = 2131370263;
        tv_back = 2131370282;
        tv_comment = 2131370330;
        tv_coupon_title = 2131370397;
        tv_coupon_unused_reson_desc = 2131370398;
        tv_delivery_tip = 2131370408;
        tv_desc = 2131370410;
        tv_empty_content = 2131370458;
        tv_expend = 2131370468;
        tv_go_home = 2131370534;
        tv_goback = 2131370535;
        tv_left = 2131370635;
        tv_money = 2131370687;
        tv_money_desc = 2131370688;
        tv_money_prefix = 2131370689;
        tv_name = 2131370707;
        tv_order_money = 2131370736;
        tv_pay = 2131370753;
        tv_pay_info = 2131370757;
        tv_pay_result = 2131370759;
        tv_pay_title = 2131370763;
        tv_payment_details = 2131370764;
        tv_pickup_location = 2131370781;
        tv_pickup_name = 2131370782;
        tv_pickup_tag = 2131370783;
        tv_price = 2131370796;
        tv_privilege = 2131370812;
        tv_progress_dialog_label = 2131370815;
        tv_right = 2131370894;
        tv_score_btn = 2131370912;
        tv_score_sub_title = 2131370915;
        tv_score_title = 2131370916;
        tv_seat = 2131370923;
        tv_self_tip = 2131370936;
        tv_ticket_info = 2131371002;
        tv_ticket_label = 2131371003;
        tv_ticket_orgin_price = 2131371006;
        tv_tip = 2131371027;
        tv_title = 2131371032;
        tv_title_address = 2131371033;
        tv_title_tip = 2131371038;
        tv_vip_tag = 2131371100;
        v_outside = 2131371313;
        // view_pager and vip_tag are assigned last, after v_outside, yet they still fit the
        // alphabetical and numeric order of the constant declarations. A new id placed between
        // existing names has to take a value that keeps this ordering and does not clash with any
        // value already present.
        view_pager = 2131371517;
        vip_tag = 2131371544;
    }
}
