package cn.ixtanix.tetris;

/**
 * Holds only public static final int fields with literal initializers, so each one is a
 * compile-time constant. javac copies the number into every class that reads it, which means a
 * changed value reaches only callers that are recompiled. Because they are constants, the fields
 * can serve as switch case labels. Two fields sharing a value would make any switch that lists
 * both fail to compile with a duplicate case label, so every value here must stay unique.
 */
public final class R$id {
    /**
     * Values climb within a run, but the class as a whole is not sorted by value. This first run
     * goes from 2131362991 up to column at 2131363351, then the run starting at
     * brand_and_venue_project_price_ll drops to 2131362732. Anything that needs numeric order must
     * sort by value, not by declaration order.
     */
    public static final int calendar_day_tip = 2131362991;

    public static final int calendar_day_tip_arrow = 2131362992;

    public static final int calendar_day_tip_rl = 2131362993;

    /**
     * Values are not contiguous: calendar_day_tip_rl is 2131362993 and callMeasure jumps to
     * 2131363001, skipping seven numbers. A value one above a field is not necessarily another
     * field in this class.
     */
    public static final int callMeasure = 2131363001;

    public static final int can_buy_txt = 2131363004;

    /**
     * cancel, cancelBtn, cancel_action, cancel_btn, cancel_button, cancle and cancle_btn each
     * carry a distinct value, from 2131363007 to 2131363016. An id equal to one of them never
     * equals the others, so every lookup or comparison must name the exact field.
     */
    public static final int cancel = 2131363007;

    public static final int cancelBtn = 2131363008;

    public static final int cancel_action = 2131363009;

    public static final int cancel_btn = 2131363010;

    public static final int cancel_button = 2131363011;

    public static final int cancel_vote = 2131363014;

    public static final int cancle = 2131363015;

    public static final int cancle_btn = 2131363016;

    public static final int card_benefits = 2131363018;

    public static final int card_bg = 2131363019;

    public static final int card_container = 2131363021;

    public static final int card_icon = 2131363022;

    public static final int card_list_container = 2131363023;

    public static final int card_list_container_noscroll = 2131363024;

    public static final int card_list_wrap = 2131363025;

    public static final int card_period = 2131363026;

    public static final int card_price_dash_line = 2131363027;

    public static final int card_use_guide = 2131363030;

    public static final int card_use_tips = 2131363031;

    public static final int card_use_tips_container = 2131363032;

    public static final int card_view = 2131363033;

    public static final int cardview_movie_layout = 2131363035;

    public static final int carryVelocity = 2131363036;

    public static final int cash_back_amount = 2131363037;

    public static final int cash_back_amount_container = 2131363038;

    public static final int cash_back_animation_view = 2131363039;

    public static final int cash_back_summary = 2131363040;

    public static final int cash_back_unit = 2131363041;

    public static final int cate_text_div = 2131363042;

    public static final int cate_text_tv = 2131363043;

    public static final int category_ball_container = 2131363044;

    public static final int category_ball_container_label = 2131363045;

    public static final int category_ball_container_rl_label = 2131363046;

    public static final int category_icon_line = 2131363047;

    public static final int category_icon_pic = 2131363048;

    public static final int category_icon_title_bottom = 2131363049;

    public static final int category_icon_title_bottom_pioneer = 2131363050;

    public static final int category_icon_title_left = 2131363051;

    /**
     * center, centerBottom, centerCrop, centerInside, centerTop, center_horizontal,
     * center_vertical and centre are separate ids, 2131363056 through 2131363063. Like every field
     * here they are plain ints, so none of them is interchangeable with another.
     */
    public static final int center = 2131363056;

    public static final int centerBottom = 2131363057;

    public static final int centerCrop = 2131363058;

    public static final int centerInside = 2131363059;

    public static final int centerTop = 2131363060;

    public static final int center_horizontal = 2131363061;

    public static final int center_vertical = 2131363062;

    public static final int centre = 2131363063;

    public static final int cert_info_tag_layout = 2131363065;

    public static final int chain = 2131363066;

    public static final int chain2 = 2131363067;

    public static final int chains = 2131363068;

    public static final int change_with_attribute = 2131363072;

    public static final int channel_brand_and_venue_card_title = 2131363092;

    public static final int channel_fragment_container = 2131363093;

    public static final int channel_grab_content_text = 2131363094;

    public static final int channel_grab_fl = 2131363095;

    public static final int channel_grab_highlight_content_text = 2131363096;

    public static final int channel_grab_hot_image = 2131363097;

    public static final int channel_grab_hot_image_artist = 2131363098;

    public static final int channel_grab_hot_image_artistpic = 2131363099;

    public static final int channel_grab_hot_image_artistpic_shell = 2131363100;

    public static final int channel_grab_hot_image_name = 2131363101;

    public static final int channel_grab_lottie_layout = 2131363102;

    public static final int channel_grab_main_info = 2131363103;

    public static final int channel_grab_name = 2131363104;

    public static final int channel_grab_price = 2131363105;

    public static final int channel_grab_price_custom = 2131363106;

    public static final int channel_grab_price_fl = 2131363107;

    public static final int channel_grab_price_miss = 2131363108;

    public static final int channel_grab_subtitle_content = 2131363109;

    public static final int channel_grab_want_watch_num = 2131363110;

    public static final int channel_grab_want_watch_num_suffix = 2131363111;

    public static final int channel_header_back = 2131363112;

    public static final int channel_header_bar = 2131363113;

    public static final int channel_header_container = 2131363114;

    public static final int channel_header_search = 2131363115;

    public static final int channel_header_search_btn = 2131363116;

    public static final int channel_header_search_layout = 2131363117;

    public static final int channel_id_stl = 2131363118;

    public static final int channel_item_tag_view = 2131363119;

    public static final int channel_search_text = 2131363122;

    public static final int channel_venue_bg_poster = 2131363123;

    public static final int channel_venue_card_cover_block = 2131363124;

    public static final int channel_venue_card_cover_bottom = 2131363125;

    public static final int channel_venue_card_cover_top = 2131363126;

    public static final int channel_venue_coupon_info_block = 2131363127;

    public static final int channel_venue_coupon_price = 2131363128;

    public static final int channel_venue_coupon_price_block = 2131363129;

    public static final int channel_venue_coupon_price_prefix = 2131363130;

    public static final int channel_venue_coupon_sub_title = 2131363131;

    public static final int channel_venue_detail_info_block = 2131363132;

    public static final int channel_venue_info_block = 2131363133;

    public static final int channel_venue_info_divider = 2131363134;

    public static final int channel_venue_info_fans_num = 2131363135;

    public static final int channel_venue_info_fans_num_suffix = 2131363136;

    public static final int channel_venue_info_showing_num = 2131363137;

    public static final int channel_venue_info_showing_num_suffix = 2131363138;

    public static final int channel_venue_name = 2131363139;

    public static final int channel_venue_showing_posters = 2131363140;

    public static final int charge_price = 2131363141;

    public static final int chargecard_item = 2131363143;

    public static final int chargecard_open_switch = 2131363144;

    public static final int chargecard_zone = 2131363146;

    /**
     * check (2131363155), checkbox (2131363161), checkbox_bg (2131363162) and checked (2131363163)
     * are four separate ids. A comparison against one does not cover the others.
     */
    public static final int check = 2131363155;

    public static final int check_film_wanted = 2131363158;

    public static final int check_youku_wanted = 2131363159;

    public static final int checkbox = 2131363161;

    public static final int checkbox_bg = 2131363162;

    public static final int checked = 2131363163;

    /**
     * chip, chip1, chip2 and chip3 happen to be consecutive (2131363170 to 2131363173), but offset
     * arithmetic does not extend past them. chip1 + 3 gives 2131363174, which is no field here,
     * while chip_group is 2131363175. Reference each id by name rather than computing it from a
     * neighbour.
     */
    public static final int chip = 2131363170;

    public static final int chip1 = 2131363171;

    public static final int chip2 = 2131363172;

    public static final int chip3 = 2131363173;

    public static final int chip_group = 2131363175;

    public static final int choose_from_first = 2131363179;

    public static final int choose_from_second = 2131363180;

    public static final int chronometer = 2131363182;

    public static final int cinemaFeatureContainer = 2131363185;

    public static final int cinema_activity_action = 2131363186;

    public static final int cinema_activity_action_desc = 2131363187;

    public static final int cinema_activity_content = 2131363188;

    public static final int cinema_activity_tag_container = 2131363189;

    public static final int cinema_activity_tip = 2131363190;

    public static final int cinema_activity_tip_text = 2131363191;

    public static final int cinema_activity_title = 2131363192;

    public static final int cinema_arrow = 2131363198;

    public static final int cinema_background_image = 2131363199;

    public static final int cinema_background_image_cover = 2131363200;

    public static final int cinema_card_view = 2131363208;

    public static final int cinema_card_view_space_holder = 2131363209;

    public static final int cinema_distance_mall_metro_des = 2131363214;

    public static final int cinema_distance_mall_metro_des_container = 2131363215;

    public static final int cinema_distance_mall_metro_des_icon = 2131363216;

    public static final int cinema_element_name = 2131363217;

    public static final int cinema_filter = 2131363224;

    public static final int cinema_filter_item = 2131363225;

    public static final int cinema_function_tag_container = 2131363226;

    public static final int cinema_info_block = 2131363228;

    public static final int cinema_item_favorite_cover = 2131363229;

    public static final int cinema_item_favorite_view = 2131363230;

    public static final int cinema_language_recycle = 2131363231;

    public static final int cinema_language_txt = 2131363232;

    public static final int cinema_list_item_buyone_giveone_decorate = 2131363233;

    public static final int cinema_list_item_buyone_giveone_tag = 2131363234;

    public static final int cinema_list_item_buyone_giveone_tip = 2131363236;

    public static final int cinema_list_item_decoration_root = 2131363237;

    public static final int cinema_more_txt = 2131363240;

    public static final int cinema_name = 2131363241;

    public static final int cinema_offline_status = 2131363242;

    public static final int cinema_root_view = 2131363245;

    public static final int cinema_service_arrow = 2131363246;

    public static final int cinema_service_more_txt = 2131363248;

    public static final int cinema_service_recycle = 2131363249;

    public static final int cinema_service_txt = 2131363250;

    public static final int cinema_tip_intro_content = 2131363254;

    public static final int cinema_type_recycle = 2131363255;

    public static final int cinema_type_txt = 2131363256;

    public static final int cinemas_state_layout = 2131363260;

    public static final int circle = 2131363261;

    public static final int circleBig = 2131363262;

    public static final int circleRect = 2131363263;

    public static final int circle_card_img_item_img = 2131363264;

    public static final int circle_center = 2131363265;

    public static final int circle_page_indicator = 2131363266;

    public static final int circular_bubble = 2131363270;

    public static final int city_base_view = 2131363272;

    public static final int city_card_action_btn = 2131363273;

    public static final int city_card_center = 2131363274;

    public static final int city_card_city_add_tv = 2131363275;

    public static final int city_card_city_distance_tv = 2131363276;

    public static final int city_card_city_name_tv = 2131363277;

    public static final int city_card_lottie = 2131363278;

    public static final int city_card_rl = 2131363279;

    public static final int city_card_time_line_desc = 2131363280;

    public static final int city_card_top_tag = 2131363281;

    public static final int city_lay = 2131363284;

    public static final int city_list_close = 2131363285;

    public static final int city_list_title = 2131363286;

    public static final int city_list_view = 2131363287;

    public static final int city_name = 2131363288;

    public static final int city_pass_activity = 2131363289;

    public static final int city_pass_close = 2131363290;

    public static final int city_pass_continue = 2131363291;

    public static final int city_pass_desc = 2131363292;

    public static final int city_pass_desc1 = 2131363293;

    public static final int city_pass_desc2 = 2131363294;

    public static final int city_pass_desc3 = 2131363295;

    public static final int city_pass_header = 2131363296;

    public static final int city_pass_icon = 2131363297;

    public static final int city_pass_line = 2131363298;

    public static final int city_pass_title = 2131363299;

    public static final int city_pass_view = 2131363300;

    public static final int city_select_cancel = 2131363301;

    public static final int city_select_list = 2131363302;

    public static final int city_select_navtitle = 2131363303;

    public static final int city_select_sort_letter = 2131363304;

    public static final int city_select_title = 2131363305;

    public static final int cl_exchange = 2131363309;

    public static final int cl_open_card_loading_contain = 2131363311;

    public static final int cl_pay_card = 2131363312;

    public static final int cl_recommend_sale = 2131363313;

    public static final int cl_root = 2131363314;

    public static final int cl_ticket_remind_content = 2131363315;

    public static final int classics_arrow = 2131363316;

    public static final int clear_btn = 2131363317;

    public static final int clear_search_history = 2131363318;

    public static final int clear_text = 2131363319;

    public static final int click_area = 2131363321;

    public static final int clip = 2131363323;

    public static final int clip_horizontal = 2131363324;

    public static final int clip_vertical = 2131363325;

    public static final int clockwise = 2131363326;

    public static final int close = 2131363327;

    public static final int close_arrow = 2131363328;

    public static final int close_btn = 2131363329;

    public static final int close_button = 2131363331;

    public static final int close_order_cancel = 2131363335;

    public static final int close_order_message = 2131363336;

    public static final int close_order_ok = 2131363337;

    public static final int close_view = 2131363338;

    public static final int closest = 2131363342;

    public static final int collapseActionView = 2131363345;

    public static final int color_white = 2131363348;

    public static final int color_yellow = 2131363349;

    public static final int column = 2131363351;

    /**
     * From here the values restart lower: 2131362732 is the smallest in the class, and this run
     * ends at bv_special_tag = 2131362984. That is still below calendar_day_tip = 2131362991 at
     * the top, so the two runs do not overlap. Any new field must keep its value clear of both
     * ranges to stay unique.
     */
    public static final int brand_and_venue_project_price_ll = 2131362732;

    public static final int brand_and_venue_project_price_pre = 2131362733;

    public static final int brand_and_venue_project_title = 2131362734;

    public static final int brand_quickreport_ipuv = 2131362735;

    public static final int brand_quickreport_ipuv_icon = 2131362736;

    public static final int brand_quickreport_time = 2131362737;

    public static final int brand_rv = 2131362738;

    public static final int bread = 2131362752;

    public static final int bricks_artist_shadow = 2131362754;

    public static final int bricks_atmosphere_banner_block = 2131362755;

    public static final int bricks_atmosphere_banner_block_bottom = 2131362756;

    public static final int bricks_atmosphere_banner_block_header = 2131362757;

    public static final int bricks_atmosphere_banner_container = 2131362758;

    public static final int bricks_ball_flipper = 2131362759;

    public static final int bricks_ball_icon = 2131362760;

    public static final int bricks_ball_label = 2131362761;

    public static final int bricks_ball_label_layout = 2131362762;

    public static final int bricks_ball_name = 2131362763;

    public static final int bricks_ball_rl_label = 2131362764;

    public static final int bricks_base_header_left = 2131362765;

    public static final int bricks_base_header_title = 2131362766;

    public static final int bricks_base_left_icon = 2131362767;

    public static final int bricks_btn_go = 2131362768;

    public static final int bricks_channel_brand_fans_num = 2131362769;

    public static final int bricks_channel_brand_name = 2131362770;

    public static final int bricks_channel_brand_project_first = 2131362771;

    public static final int bricks_channel_brand_project_poster = 2131362772;

    public static final int bricks_channel_brand_project_price = 2131362773;

    public static final int bricks_channel_brand_project_second = 2131362774;

    public static final int bricks_channel_brand_project_title = 2131362775;

    public static final int bricks_channel_brand_right_arrow = 2131362776;

    public static final int bricks_channel_brand_tag_img = 2131362777;

    public static final int bricks_channel_brand_top_block = 2131362778;

    public static final int bricks_channel_grabhot_project_card_view = 2131362779;

    public static final int bricks_channel_grabhot_project_switch_container = 2131362780;

    public static final int bricks_channel_page_top_block = 2131362781;

    public static final int bricks_component_project_nearby_title = 2131362782;

    public static final int bricks_component_project_tips = 2131362783;

    public static final int bricks_dialog_bottom_action_cancel = 2131362784;

    public static final int bricks_dialog_bottom_action_container = 2131362785;

    public static final int bricks_dialog_bottom_action_lv = 2131362786;

    public static final int bricks_dialog_bottom_action_tel_icon = 2131362787;

    public static final int bricks_dialog_bottom_action_tv = 2131362788;

    public static final int bricks_dm_common_price_block = 2131362789;

    public static final int bricks_dm_common_price_des = 2131362790;

    public static final int bricks_dm_common_price_prefix = 2131362791;

    public static final int bricks_dm_common_price_suffix = 2131362792;

    public static final int bricks_dm_common_price_unknown = 2131362793;

    public static final int bricks_fold_text = 2131362794;

    public static final int bricks_grab_hot_image = 2131362795;

    public static final int bricks_grab_hot_image_artist = 2131362796;

    public static final int bricks_grab_hot_image_artistpic = 2131362797;

    public static final int bricks_grab_hot_image_artistpic_shell = 2131362798;

    public static final int bricks_grab_hot_image_cover = 2131362799;

    public static final int bricks_grab_hot_image_name = 2131362800;

    public static final int bricks_grab_hot_price_layout = 2131362801;

    public static final int bricks_grab_hot_right = 2131362802;

    public static final int bricks_grab_hot_subtitle = 2131362803;

    public static final int bricks_grab_hot_title = 2131362804;

    public static final int bricks_grab_hot_title_grab_tv = 2131362805;

    public static final int bricks_grab_hot_title_grab_view = 2131362806;

    public static final int bricks_grab_hot_title_item_price = 2131362807;

    public static final int bricks_grab_hot_title_price_flag = 2131362808;

    public static final int bricks_grab_hot_title_price_label = 2131362809;

    public static final int bricks_grab_hot_title_subtitle = 2131362810;

    public static final int bricks_grab_hot_title_tags = 2131362811;

    public static final int bricks_head_atmosphere_click_area = 2131362812;

    public static final int bricks_head_atmosphere_click_area_big = 2131362813;

    public static final int bricks_head_atmosphere_click_area_one = 2131362814;

    public static final int bricks_head_atmosphere_click_area_two = 2131362815;

    public static final int bricks_head_atmosphere_lottie = 2131362816;

    public static final int bricks_head_atmosphere_lottie_click = 2131362817;

    public static final int bricks_head_atmosphere_pic = 2131362818;

    public static final int bricks_head_atmosphere_pic_click = 2131362819;

    public static final int bricks_head_layout = 2131362820;

    public static final int bricks_horizontal_layout = 2131362821;

    public static final int bricks_horizontal_layout_bg = 2131362822;

    public static final int bricks_horizontal_layout_more = 2131362823;

    public static final int bricks_horizontal_layout_moreimg = 2131362824;

    public static final int bricks_horizontal_layout_title = 2131362825;

    public static final int bricks_horizontal_layout_top = 2131362826;

    public static final int bricks_horizontalraw_layout = 2131362827;

    public static final int bricks_hotrecommend_layout = 2131362828;

    public static final int bricks_hotrecommend_lottie_layout = 2131362829;

    public static final int bricks_hotrecommend_title = 2131362830;

    public static final int bricks_icon_holder = 2131362831;

    public static final int bricks_id_product_price = 2131362832;

    public static final int bricks_id_product_price_bg = 2131362833;

    public static final int bricks_id_product_price_end = 2131362834;

    public static final int bricks_id_product_price_pic = 2131362835;

    public static final int bricks_id_product_price_pre = 2131362836;

    public static final int bricks_id_product_price_tag = 2131362837;

    public static final int bricks_id_tetris_project_filter_container = 2131362838;

    public static final int bricks_id_welfare_bg = 2131362839;

    public static final int bricks_id_welfare_desc = 2131362840;

    public static final int bricks_id_welfare_img = 2131362841;

    public static final int bricks_id_welfare_img_content = 2131362842;

    public static final int bricks_id_welfare_img_title = 2131362843;

    public static final int bricks_image_item2 = 2131362844;

    public static final int bricks_item_title_indicator = 2131362845;

    public static final int bricks_mo_banner_image_view = 2131362847;

    public static final int bricks_mo_banner_tag = 2131362848;

    public static final int bricks_pioneer_ball_label = 2131362849;

    public static final int bricks_pioneer_ball_label_layout = 2131362850;

    public static final int bricks_pioneer_ball_rl_label = 2131362851;

    public static final int bricks_poster = 2131362852;

    public static final int bricks_refresh_layout_footer = 2131362853;

    public static final int bricks_refresh_layout_header = 2131362854;

    public static final int bricks_richtext_click_more = 2131362855;

    public static final int bricks_richtext_recycleview = 2131362856;

    public static final int bricks_richtext_title = 2131362857;

    public static final int bricks_snapup_title = 2131362858;

    public static final int bricks_tv_project_num = 2131362860;

    public static final int bricks_tv_see_people_num = 2131362861;

    public static final int bricks_tv_subtitle = 2131362862;

    public static final int bricks_tv_title = 2131362863;

    public static final int bricks_welfare_layout = 2131362866;

    public static final int bricks_welfare_title = 2131362867;

    public static final int bricks_wish_container_rect = 2131362868;

    public static final int bricks_wish_item_view_container = 2131362869;

    public static final int bricks_wish_shadow_offset = 2131362870;

    public static final int bricks_wish_shadow_view = 2131362871;

    public static final int broadcast_block_want_see_iv = 2131362874;

    public static final int broadcast_container = 2131362875;

    public static final int broadcast_container_card = 2131362876;

    /**
     * The btn_ ids are distinct from similarly named ids elsewhere in the class. For example,
     * btn_cancle is 2131362897 while cancle_btn is 2131363016 and cancle is 2131363015, so these
     * are three different values.
     */
    public static final int btn_action = 2131362884;

    public static final int btn_back = 2131362887;

    public static final int btn_buy = 2131362888;

    public static final int btn_buy_upcoming = 2131362892;

    public static final int btn_cancle = 2131362897;

    public static final int btn_close = 2131362899;

    public static final int btn_exchange = 2131362906;

    public static final int btn_exchange_ext = 2131362907;

    public static final int btn_go_my_calendar = 2131362914;

    public static final int btn_icon = 2131362915;

    public static final int btn_icon_container = 2131362916;

    public static final int btn_iknow = 2131362917;

    public static final int btn_left = 2131362922;

    public static final int btn_mute = 2131362929;

    public static final int btn_play = 2131362933;

    public static final int btn_right = 2131362937;

    public static final int btn_share_icon = 2131362940;

    public static final int btn_spring_open_card_refresh = 2131362942;

    public static final int btn_txt = 2131362945;

    public static final int btn_zone = 2131362952;

    public static final int bubble = 2131362955;

    public static final int buttomButtonView = 2131362961;

    public static final int buttonPanel = 2131362962;

    public static final int button_container = 2131362963;

    public static final int button_divider = 2131362964;

    public static final int button_line = 2131362966;

    public static final int button_split_line = 2131362970;

    public static final int buy = 2131362971;

    public static final int buy_btn = 2131362975;

    public static final int buy_card_edit_phone = 2131362976;

    public static final int buy_card_phone = 2131362977;

    public static final int buy_ticket_action_title = 2131362979;

    public static final int buy_ticket_text = 2131362981;

    public static final int buy_zone = 2131362983;

    /**
     * This last declared field is not the largest value; column (2131363351) is. Every value lies
     * between 2131362732 and 2131363351, well below Integer.MAX_VALUE (2147483647), so all are
     * positive ints.
     */
    public static final int bv_special_tag = 2131362984;
}
