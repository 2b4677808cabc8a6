package cn.ixtanix.ultron;

/**
 * View id constants of the R.id resource class.
 */
public final class R$id {

    /**
     * check is 2131363155 and check_film_wanted is 2131363158, a gap of 3. Values increase down
     * this listing but are not contiguous, so no id can be found by counting from a neighbour.
     */
    public static final int check = 2131363155;

    public static final int checkbox;

    public static final int check_film_wanted = 2131363158;

    public static final int check_youku_wanted = 2131363159;

    public static final int checkbox_bg = 2131363162;

    public static final int checked = 2131363163;

    public static final int chip = 2131363170;

    public static final int chip1 = 2131363171;

    public static final int chip2 = 2131363172;

    public static final int chip3 = 2131363173;

    /**
     * chip1, chip2 and chip3 run consecutively from 2131363171 to 2131363173, yet chip_group is
     * 2131363175, not 2131363174. A run of consecutive values does not predict the value of the
     * next name.
     */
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

    public static final int circle_user_head_icon = 2131363267;

    public static final int circle_user_head_layout = 2131363268;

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

    public static final int city_cluster_select_list = 2131363282;

    public static final int city_cluster_select_list_stick_title_block = 2131363283;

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

    public static final int cl_exchange_with_reminder = 2131363310;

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

    /**
     * close, close_arrow, close_btn, close_button, close_view and close_window each hold a
     * different value. Swapping one name for a similar one changes which view is looked up.
     */
    public static final int close = 2131363327;

    public static final int close_arrow = 2131363328;

    public static final int close_btn = 2131363329;

    public static final int close_button = 2131363331;

    public static final int close_order_cancel = 2131363335;

    public static final int close_order_message = 2131363336;

    public static final int close_order_ok = 2131363337;

    public static final int close_view = 2131363338;

    public static final int close_window = 2131363339;

    public static final int closest = 2131363342;

    public static final int collapseActionView = 2131363345;

    public static final int color_white = 2131363348;

    public static final int color_yellow = 2131363349;

    public static final int column = 2131363351;

    public static final int column_reverse = 2131363353;

    public static final int combolist = 2131363354;

    public static final int combolist_recyclerview = 2131363355;

    public static final int comment = 2131363359;

    public static final int comment_banner_left_img = 2131363360;

    public static final int comment_banner_right_img = 2131363361;

    public static final int comment_banner_subtitle = 2131363362;

    public static final int comment_banner_title = 2131363363;

    public static final int comment_bottom_layout = 2131363364;

    public static final int comment_content = 2131363366;

    public static final int comment_content_wrapper = 2131363367;

    public static final int comment_date_city = 2131363369;

    public static final int comment_date_indetail = 2131363370;

    public static final int comment_detail_comment_delete = 2131363371;

    public static final int comment_detail_maincomment_more = 2131363372;

    public static final int comment_empty_bg = 2131363374;

    public static final int comment_empty_text = 2131363375;

    public static final int comment_exception_text = 2131363379;

    public static final int comment_film_actor = 2131363380;

    public static final int comment_film_container = 2131363382;

    public static final int comment_film_image = 2131363384;

    public static final int comment_film_name = 2131363385;

    public static final int comment_film_viewstub = 2131363386;

    public static final int comment_has_played_icon = 2131363387;

    public static final int comment_help_container = 2131363388;

    public static final int comment_hl_avatar = 2131363389;

    public static final int comment_hl_avatar_anim = 2131363390;

    public static final int comment_hl_content = 2131363391;

    public static final int comment_hl_content_flipper1 = 2131363392;

    public static final int comment_hl_content_flipper2 = 2131363393;

    public static final int comment_hl_content_pics = 2131363394;

    public static final int comment_hl_myavatar = 2131363395;

    public static final int comment_hl_praise_layout = 2131363396;

    public static final int comment_hl_themetitle = 2131363397;

    public static final int comment_hl_title = 2131363398;

    public static final int comment_hl_username = 2131363399;

    public static final int comment_item = 2131363400;

    public static final int comment_keyword_block = 2131363401;

    public static final int comment_layout = 2131363402;

    public static final int comment_like_layout = 2131363403;

    public static final int comment_like_num = 2131363404;

    public static final int comment_like_numicon = 2131363405;

    public static final int comment_list_title = 2131363406;

    public static final int comment_magic_tag_viewstub = 2131363407;

    public static final int comment_num = 2131363408;

    public static final int comment_num_reply = 2131363409;

    public static final int comment_praise_layout = 2131363410;

    public static final int comment_reply_content_et = 2131363412;

    public static final int comment_reply_contentll = 2131363413;

    public static final int comment_reply_layout = 2131363416;

    public static final int comment_reply_txt = 2131363418;

    public static final int comment_score = 2131363419;

    public static final int comment_tag_container = 2131363440;

    public static final int comment_tag_image = 2131363441;

    public static final int comment_tag_sub_text = 2131363442;

    public static final int comment_tag_text = 2131363443;

    public static final int comment_user_name = 2131363465;

    public static final int comment_userinfo_layout = 2131363467;

    public static final int comment_userinfo_view = 2131363468;

    public static final int comment_vip_icon = 2131363470;

    public static final int common_banner_view_bg = 2131363474;

    public static final int common_banner_view_play = 2131363475;

    public static final int common_business_add_address_title_left_tv = 2131363476;

    public static final int common_business_add_address_title_lv = 2131363477;

    public static final int common_business_add_address_title_main_tv = 2131363478;

    public static final int common_business_add_address_title_right_tv = 2131363479;

    public static final int common_business_area_code_container_lv = 2131363480;

    public static final int common_business_area_code_indicator_tv = 2131363481;

    public static final int common_business_area_code_tv = 2131363482;

    public static final int common_business_choose_consignee_tv = 2131363483;

    public static final int common_business_city_wheel_view = 2131363484;

    public static final int common_business_clear_consignee_detail_address_iv = 2131363485;

    public static final int common_business_clear_consignee_name_iv = 2131363486;

    public static final int common_business_clear_consignee_phone_iv = 2131363487;

    public static final int common_business_consignee_detail_address_et = 2131363488;

    public static final int common_business_consignee_name_et = 2131363489;

    public static final int common_business_consignee_name_text = 2131363490;

    public static final int common_business_consignee_phone_et = 2131363491;

    public static final int common_business_consignee_phone_text = 2131363492;

    public static final int common_business_consignee_region_indicator = 2131363493;

    public static final int common_business_consignee_region_text = 2131363494;

    public static final int common_business_consignee_region_tv = 2131363495;

    public static final int common_business_consignee_street_indicator = 2131363496;

    public static final int common_business_consignee_street_text = 2131363497;

    public static final int common_business_consignee_street_tv = 2131363498;

    public static final int common_business_county_wheel_view = 2131363499;

    public static final int common_business_detail_address_text = 2131363500;

    public static final int common_business_division_select_cancel_tv = 2131363501;

    public static final int common_business_division_select_completed_tv = 2131363502;

    public static final int common_business_province_wheel_view = 2131363503;

    public static final int common_business_street_select_cancel_tv = 2131363504;

    public static final int common_business_street_select_completed_tv = 2131363505;

    public static final int common_business_street_wheel_view = 2131363506;

    public static final int common_comment_block = 2131363507;

    public static final int common_comment_content = 2131363508;

    /**
     * The image ids are center 2131363509, count 2131363510, left 2131363511 and right 2131363512.
     * Their values do not follow left-to-right position, so code that walks the slots in layout
     * order must list the names explicitly.
     */
    public static final int common_comment_content_img_center = 2131363509;

    public static final int common_comment_content_img_count = 2131363510;

    public static final int common_comment_content_img_left = 2131363511;

    public static final int common_comment_content_img_right = 2131363512;

    public static final int common_comment_content_imglist_viewstub = 2131363513;

    public static final int common_comment_favor_btn = 2131363514;

    public static final int common_comment_favor_count = 2131363515;

    public static final int common_comment_item = 2131363516;

    public static final int common_comment_location = 2131363517;

    public static final int common_comment_new_favor_btn = 2131363518;

    public static final int common_comment_reply_btn = 2131363519;

    public static final int common_comment_reply_count = 2131363520;

    public static final int common_comment_time = 2131363521;

    public static final int common_comment_user = 2131363522;

    public static final int common_exptext_btn = 2131363523;

    public static final int common_exptext_cover = 2131363524;

    public static final int common_img_count_info = 2131363525;

    public static final int common_img_count_info_title = 2131363526;

    public static final int common_navbar_back = 2131363528;

    public static final int common_navbar_info_desc = 2131363529;

    public static final int common_navbar_info_title = 2131363530;

    public static final int common_navbar_infoll = 2131363531;

    public static final int common_reply_content = 2131363532;

    public static final int common_reply_nickname = 2131363533;

    public static final int common_search_edit_text = 2131363534;

    public static final int common_search_edit_text_clear = 2131363535;

    public static final int common_search_func_btn = 2131363536;

    public static final int common_sub_title = 2131363537;

    public static final int common_title = 2131363538;

    public static final int common_toast_image = 2131363540;

    public static final int common_toast_text = 2131363541;

    public static final int common_toast_text_dialog = 2131363542;

    public static final int common_top_banner_bottombg = 2131363543;

    public static final int common_top_banner_container = 2131363544;

    public static final int compat_elevation = 2131363600;

    public static final int complete = 2131363601;

    public static final int component_common_gaiax_layout = 2131363602;

    public static final int component_sticky_tab_layout = 2131363603;

    public static final int component_tab_layout = 2131363604;

    public static final int compose_view_saveable_id_tag = 2131363605;

    public static final int conditional_rule_current_tag = 2131363613;

    public static final int conditional_rule_des = 2131363614;

    public static final int conditional_rule_single_des = 2131363615;

    public static final int conditional_rule_time = 2131363616;

    public static final int conditional_rule_time_container = 2131363617;

    public static final int conditional_tab_item = 2131363618;

    public static final int conditional_time_excel = 2131363619;

    public static final int configset = 2131363625;

    public static final int configset_switch = 2131363626;

    /**
     * confirm, confirmBtn, confirm_btn and confirm_button are four separate ids (2131363627 to
     * 2131363630). A view tagged with one of them is not found under any of the others.
     */
    public static final int confirm = 2131363627;

    public static final int confirmBtn = 2131363628;

    public static final int confirm_btn = 2131363629;

    public static final int confirm_button = 2131363630;

    public static final int connection_result = 2131363634;

    public static final int connection_status = 2131363635;

    public static final int connection_text = 2131363636;

    public static final int constraint = 2131363637;

    public static final int constraint_layout = 2131363639;

    public static final int consume_window_insets_tag = 2131363640;

    public static final int container = 2131363645;

    public static final int container_bg = 2131363646;

    public static final int container_common_price = 2131363648;

    public static final int content = 2131363655;

    public static final int contentLayout = 2131363657;

    public static final int contentPanel = 2131363658;

    public static final int content_bg = 2131363659;

    public static final int content_container = 2131363660;

    public static final int content_detail_publisher_btn = 2131363665;

    public static final int content_info = 2131363666;

    public static final int content_seq = 2131363667;

    public static final int content_title = 2131363668;

    public static final int content_wrapper = 2131363671;

    /**
     * content_zone (2131363672) and contentzone (2131363673) differ only by an underscore but are
     * distinct ids and are not interchangeable.
     */
    public static final int content_zone = 2131363672;

    public static final int contentzone = 2131363673;

    public static final int contiguous = 2131363674;

    public static final int continuousVelocity = 2131363675;

    public static final int contrast_price_container = 2131363676;

    public static final int coordinator = 2131363678;

    public static final int core_view = 2131363680;

    public static final int cornAction = 2131363681;

    public static final int cornContent = 2131363682;

    public static final int cornIcon = 2131363683;

    public static final int cornTitle = 2131363684;

    public static final int corner = 2131363685;

    public static final int cos = 2131363686;

    public static final int costMsg = 2131363687;

    public static final int cost_price = 2131363690;

    public static final int cost_price_num = 2131363691;

    public static final int cost_price_pre = 2131363692;

    public static final int cost_price_suf = 2131363693;

    public static final int count = 2131363695;

    public static final int count_data_desc = 2131363696;

    public static final int count_down_timer = 2131363700;

    public static final int count_down_timer_view_container = 2131363701;

    public static final int counterclockwise = 2131363702;

    public static final int country = 2131363703;

    public static final int coupon_action_button = 2131363705;

    public static final int coupon_action_loading = 2131363706;

    public static final int coupon_banner_view_bg = 2131363707;

    public static final int coupon_container = 2131363708;

    public static final int coupon_img_count_info = 2131363712;

    public static final int coupon_img_count_info_title = 2131363713;

    public static final int coupon_item_limit_tagview_coupontype = 2131363714;

    public static final int coupon_item_limit_tagview_overlay = 2131363715;

    public static final int coupon_item_limit_tagview_target = 2131363716;

    public static final int coupon_limit_amount = 2131363719;

    public static final int coupon_limit_tagview_container = 2131363720;

    public static final int coupon_limit_ticketsnum = 2131363721;

    public static final int coupon_member_tag_des = 2131363722;

    public static final int coupon_package_bottom_item = 2131363724;

    public static final int coupon_price_container = 2131363729;

    public static final int coupon_receive = 2131363731;

    public static final int coupon_reduce_select_area = 2131363732;

    public static final int coupon_reduce_select_arrow = 2131363733;

    public static final int coupon_status = 2131363734;

    public static final int coupon_subtitle = 2131363735;

    public static final int coupon_title = 2131363739;

    public static final int coupon_top_banner_bottombg = 2131363740;

    public static final int coupon_top_banner_container = 2131363741;

    public static final int coupon_type_icon = 2131363742;

    public static final int coupon_view_order_sale = 2131363745;

    public static final int coupons_container = 2131363747;

    public static final int ctrl_name = 2131363753;

    public static final int cumulative_box_office = 2131363754;

    public static final int currentState = 2131363757;

    public static final int current_city_container = 2131363758;

    public static final int current_city_exchange = 2131363759;

    public static final int current_city_exchange_iconf = 2131363760;

    public static final int current_city_ll = 2131363761;

    public static final int current_city_logo = 2131363762;

    public static final int current_city_name = 2131363763;

    public static final int current_city_tag = 2131363764;

    public static final int current_poplayer = 2131363765;

    public static final int custom = 2131363766;

    public static final int customPanel = 2131363767;

    public static final int custom_delete = 2131363768;

    public static final int custom_edit = 2131363769;

    public static final int customer_irecyclerview = 2131363770;

    public static final int customer_item_bottom_line = 2131363771;

    public static final int cut = 2131363772;

    public static final int cv_channel_brand_venue_container = 2131363773;

    /**
     * The ids follow name order, not angle order. cw_0 is 2131363777, cw_180 is 2131363778, cw_270
     * is 2131363779 and cw_90 is 2131363780. Sorting these by value, or stepping up from cw_0,
     * gives 0, 180, 270, 90 rather than 0, 90, 180, 270.
     */
    public static final int cw_0 = 2131363777;

    public static final int cw_180 = 2131363778;

    public static final int cw_270 = 2131363779;

    public static final int cw_90 = 2131363780;

    public static final int damai_dialog_bottom_space = 2131363781;

    public static final int damai_dialog_btn_line = 2131363782;

    public static final int damai_dialog_btn_top_line = 2131363783;

    public static final int damai_dialog_cancel_btn = 2131363784;

    public static final int damai_dialog_close_btn = 2131363785;

    public static final int damai_dialog_confirm_btn = 2131363786;

    public static final int damai_dialog_content = 2131363787;

    public static final int damai_dialog_layout = 2131363788;

    public static final int damai_dialog_tip_content = 2131363789;

    public static final int damai_dialog_title = 2131363790;

    public static final int damai_protocol_dialog_layout = 2131363791;

    public static final int damai_root_layout = 2131363792;

    public static final int damai_theme_dialog = 2131363793;

    public static final int damai_theme_dialog_bottom_action_block = 2131363794;

    public static final int damai_theme_dialog_bottom_space = 2131363795;

    public static final int damai_theme_dialog_cancel_btn = 2131363796;

    public static final int damai_theme_dialog_close_btn = 2131363797;

    public static final int damai_theme_dialog_close_layout = 2131363798;

    public static final int damai_theme_dialog_confirm_btn = 2131363799;

    public static final int damai_theme_dialog_container = 2131363800;

    public static final int damai_theme_dialog_content_container = 2131363801;

    public static final int damai_theme_dialog_content_layout = 2131363802;

    public static final int damai_theme_dialog_content_scroll = 2131363803;

    public static final int damai_theme_dialog_gift_price = 2131363804;

    public static final int damai_theme_dialog_layout = 2131363806;

    public static final int damai_theme_dialog_subtitle = 2131363807;

    public static final int damai_theme_dialog_tip_content = 2131363808;

    public static final int damai_theme_dialog_tip_desc = 2131363809;

    public static final int damai_theme_dialog_title = 2131363810;

    public static final int damai_theme_dialog_top_image = 2131363811;

    public static final int damai_theme_dialog_top_image_bg = 2131363812;

    public static final int damai_theme_dialog_top_image_lottie = 2131363813;

    public static final int damai_theme_dialog_top_layout_bottom = 2131363814;

    public static final int damai_theme_dialog_top_layout_top = 2131363815;

    /**
     * danmaku_avatar_1 (2131363816) and danmaku_avatar_2 (2131363818) are two apart because
     * danmaku_avatar_1_bg (2131363817) sits between them. Adding one to the first avatar id lands
     * on its background, not on the second avatar, so each id has to be read by name.
     */
    public static final int danmaku_avatar_1 = 2131363816;

    public static final int danmaku_avatar_1_bg = 2131363817;

    public static final int danmaku_avatar_2 = 2131363818;

    public static final int danmaku_avatar_2_bg = 2131363819;

    public static final int danmaku_common = 2131363820;

    public static final int danmaku_content = 2131363821;

    public static final int danmaku_creator = 2131363822;

    public static final int danmaku_mine = 2131363823;

    public static final int danmaku_mine_dominate = 2131363824;

    public static final int danmaku_notice = 2131363825;

    public static final int danmaku_view_watch_together = 2131363826;

    public static final int danmaku_vip_flag_1 = 2131363827;

    public static final int danmaku_vip_flag_2 = 2131363828;

    public static final int dark = 2131363829;

    public static final int dash = 2131363830;

    public static final int dash_line = 2131363832;

    public static final int date = 2131363833;

    public static final int date_count_container = 2131363835;

    public static final int date_picker_actions = 2131363838;

    public static final int date_sub = 2131363839;

    public static final int day = 2131363842;

    public static final int dc_project_addr = 2131363843;

    public static final int dc_project_date = 2131363844;

    public static final int dc_project_ipuv = 2131363845;

    public static final int dc_project_partition = 2131363846;

    public static final int dc_project_poster = 2131363847;

    public static final int dc_project_poster_tv = 2131363848;

    public static final int dc_project_score_num = 2131363849;

    public static final int dc_project_score_num_suffix = 2131363850;

    public static final int dc_project_title = 2131363851;

    public static final int dc_project_title_container = 2131363852;

    public static final int dc_root = 2131363853;

    public static final int decelerate = 2131363854;

    public static final int decelerateAndComplete = 2131363855;

    public static final int decision_slice = 2131363857;

    public static final int decor_content_parent = 2131363858;

    public static final int decorate = 2131363859;

    /**
     * The largest value here, 2131363860, is 16119787 below Integer.MAX_VALUE (2147483647), so
     * every initialized id is a positive int.
     */
    public static final int decorate_view = 2131363860;
}
