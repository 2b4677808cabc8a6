package com.taobao.movie.android.presenter;

/**
 * presenter 相关的 id 资源定义
 */
public final class R$id {
    /**
     * Every field is a static final int with a constant initializer, so Java copies the value into
     * each class that reads it when that class is compiled. Changing a number here does not reach
     * callers that were already built; they keep the old value until they are recompiled. Because
     * they are constants, these ids can also be used as case labels in a switch.
     */
    public static final int bubble = 2131362955;
    public static final int business_icon = 2131362956;
    public static final int business_info = 2131362957;
    public static final int business_module = 2131362958;
    public static final int business_switch = 2131362959;
    public static final int business_text = 2131362960;
    public static final int buttomButtonView = 2131362961;
    public static final int buttonPanel = 2131362962;
    public static final int button_container = 2131362963;
    public static final int button_divider = 2131362964;
    public static final int button_grp = 2131362965;
    public static final int button_line = 2131362966;
    public static final int button_ll = 2131362967;
    public static final int button_ok = 2131362968;
    public static final int button_ok_verticalline = 2131362969;
    public static final int button_split_line = 2131362970;
    /**
     * buy and buy_btn are four apart (2131362971 and 2131362975), with no constant for the values
     * in between. Code that steps from one id to the next would land on a number this class does
     * not define.
     */
    public static final int buy = 2131362971;
    public static final int buy_btn = 2131362975;
    public static final int buy_card_edit_phone = 2131362976;
    public static final int buy_card_phone = 2131362977;
    public static final int buy_ticket_action_title = 2131362979;
    public static final int buy_ticket_text = 2131362981;
    public static final int buy_zone = 2131362983;
    public static final int bv_special_tag = 2131362984;
    public static final int ca_bg = 2131362986;
    public static final int ca_checkbox = 2131362987;
    public static final int ca_zone = 2131362988;
    public static final int calendar_day_tip = 2131362991;
    public static final int calendar_day_tip_arrow = 2131362992;
    public static final int calendar_day_tip_rl = 2131362993;
    public static final int calendar_dialog_container = 2131362994;
    public static final int calender_bg = 2131362995;
    public static final int calender_get_ticket_icon = 2131362996;
    public static final int calender_img = 2131362997;
    public static final int calender_ticket_img_bg = 2131362998;
    public static final int calender_ticket_info_bg = 2131362999;
    public static final int calender_ticket_logo = 2131363000;
    public static final int callMeasure = 2131363001;
    public static final int camera_finder = 2131363002;
    public static final int campaign_dialog = 2131363003;
    public static final int can_buy_txt = 2131363004;
    /**
     * cancel, cancelBtn, cancel_action, cancel_btn, cancel_button and cancel_text each have their
     * own value. A view looked up under one of these names is not found under another.
     */
    public static final int cancel = 2131363007;
    public static final int cancelBtn = 2131363008;
    public static final int cancel_action = 2131363009;
    public static final int cancel_btn = 2131363010;
    public static final int cancel_button = 2131363011;
    public static final int cancel_reason_list_layout = 2131363012;
    public static final int cancel_text = 2131363013;
    public static final int cancel_vote = 2131363014;
    /**
     * cancle (2131363015) is a different id from cancel (2131363007), and cancle_btn (2131363016)
     * differs from cancel_btn (2131363010). Replacing one spelling with the other in a lookup
     * targets a different view.
     */
    public static final int cancle = 2131363015;
    public static final int cancle_btn = 2131363016;
    public static final int card = 2131363017;
    public static final int card_benefits = 2131363018;
    public static final int card_bg = 2131363019;
    public static final int card_box = 2131363020;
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
    public static final int cb_ll_member_auth = 2131363052;
    /**
     * center, centerBottom, centerCrop, centerInside, centerTop, center_horizontal and
     * center_vertical are separate ids. centre (2131363063) is also distinct from center
     * (2131363056).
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
    public static final int change_hint_first = 2131363069;
    public static final int change_hint_second = 2131363070;
    public static final int change_privileged_audience_btn = 2131363071;
    public static final int change_with_attribute = 2131363072;
    public static final int changesort = 2131363073;
    public static final int channel_artist_active_task_count_down = 2131363074;
    public static final int channel_artist_active_task_count_down_block = 2131363075;
    public static final int channel_artist_active_task_count_down_pre = 2131363076;
    public static final int channel_artist_active_task_des = 2131363077;
    public static final int channel_artist_active_task_image = 2131363078;
    public static final int channel_artist_active_task_info_block = 2131363079;
    public static final int channel_artist_active_task_info_block_left = 2131363080;
    public static final int channel_artist_active_task_item_divider = 2131363081;
    public static final int channel_artist_active_task_item_first = 2131363082;
    public static final int channel_artist_active_task_item_second = 2131363083;
    public static final int channel_artist_active_task_status_des = 2131363084;
    public static final int channel_artist_active_task_title = 2131363085;
    public static final int channel_artist_task_item_btn = 2131363086;
    public static final int channel_artist_task_item_btn_block = 2131363087;
    public static final int channel_artist_task_item_btn_loading = 2131363088;
    public static final int channel_artist_task_item_progress = 2131363089;
    public static final int channel_artist_task_item_subtitle = 2131363090;
    public static final int channel_artist_task_item_title = 2131363091;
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
    public static final int channel_list_bottom_line_patch = 2131363120;
    public static final int channel_list_hint = 2131363121;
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
    public static final int check = 2131363155;
    public static final int check_film_wanted = 2131363158;
    public static final int check_youku_wanted = 2131363159;
    public static final int check_zone = 2131363160;
    public static final int checkbox = 2131363161;
    public static final int checkbox_bg = 2131363162;
    public static final int checked = 2131363163;
    /**
     * chip1 to chip3 are consecutive (2131363171 to 2131363173), but chip_group is 2131363175, not
     * chip3 + 1. chip (2131363170) sits just below chip1, so a loop over chip + i would also pick
     * up the plain chip id.
     */
    public static final int chip = 2131363170;
    public static final int chip1 = 2131363171;
    public static final int chip2 = 2131363172;
    public static final int chip3 = 2131363173;
    public static final int chip_group = 2131363175;
    public static final int choose_footer_txv = 2131363176;
    public static final int choose_from_album = 2131363177;
    public static final int choose_from_camera = 2131363178;
    public static final int choose_from_first = 2131363179;
    public static final int choose_from_second = 2131363180;
    public static final int choose_txt = 2131363181;
    public static final int chronometer = 2131363182;
    /**
     * cineam_name (2131363184) and cinema_name (2131363241) are two different ids. Code using
     * either name must keep that exact spelling to reach the same view.
     */
    public static final int cineam_name = 2131363184;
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
    public static final int cinema_list_item_buyone_giveone_tag_text = 2131363235;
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
    /**
     * cinemas_state_layout (2131363260) belongs to its own family and is not part of the cinema_
     * prefix run just above it.
     */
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
    /**
     * From here on the values drop back to 2131362777, below bubble at the top of the class. The
     * order of declarations in this file is therefore not value order. Anything that assumes
     * sorted ids, such as a binary search or a range check between the first and last field, gives
     * wrong answers.
     */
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
    /**
     * bricks_image_item2 has no bricks_image_item sibling in this class, so the suffix does not
     * mark a second member of a series defined here.
     */
    public static final int bricks_image_item2 = 2131362844;
    public static final int bricks_item_title_indicator = 2131362845;
    public static final int bricks_item_title_indicator_filter = 2131362846;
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
    public static final int bricks_tile_ranking_text = 2131362859;
    public static final int bricks_tv_project_num = 2131362860;
    public static final int bricks_tv_see_people_num = 2131362861;
    public static final int bricks_tv_subtitle = 2131362862;
    public static final int bricks_tv_title = 2131362863;
    public static final int bricks_vip_promotion_label = 2131362864;
    public static final int bricks_vip_promotion_sub_label = 2131362865;
    public static final int bricks_welfare_layout = 2131362866;
    public static final int bricks_welfare_title = 2131362867;
    public static final int bricks_wish_container_rect = 2131362868;
    public static final int bricks_wish_item_view_container = 2131362869;
    public static final int bricks_wish_shadow_offset = 2131362870;
    public static final int bricks_wish_shadow_view = 2131362871;
    /**
     * broadcast_block_want_see_iv is 2131362874, three above bricks_wish_shadow_view (2131362871).
     * The bricks_ run ends there and is not followed by a contiguous run.
     */
    public static final int broadcast_block_want_see_iv = 2131362874;
    public static final int broadcast_container = 2131362875;
    public static final int broadcast_container_card = 2131362876;
    public static final int browser_fragment_layout = 2131362877;
    /**
     * btCancel (2131362878) is a different id from btn_cancle (2131362897), cancel_btn and
     * cancle_btn. Each refers to its own view.
     */
    public static final int btCancel = 2131362878;
    public static final int btPsw = 2131362879;
    public static final int btn = 2131362880;
    public static final int btnAgree = 2131362881;
    /**
     * btnPositive is 2131362883, two above btnAgree (2131362881). There is no constant for the
     * value between them.
     */
    public static final int btnPositive = 2131362883;
    public static final int btn_action = 2131362884;
    public static final int btn_address_submit = 2131362886;
    public static final int btn_back = 2131362887;
    public static final int btn_buy = 2131362888;
    public static final int btn_buy_bottom_div = 2131362889;
    public static final int btn_buy_bottom_div_line = 2131362890;
    public static final int btn_buy_layout = 2131362891;
    public static final int btn_buy_upcoming = 2131362892;
    public static final int btn_buy_view = 2131362893;
    public static final int btn_buy_waiting = 2131362894;
    public static final int btn_buy_waiting_tip = 2131362895;
    /**
     * btn_cancle keeps its spelling as declared. It is a separate id from cancle_btn, cancel_btn
     * and btCancel, so these names are not interchangeable.
     */
    public static final int btn_cancle = 2131362897;
    public static final int btn_close = 2131362899;
    public static final int btn_confirm = 2131362901;
    public static final int btn_exchange = 2131362906;
    public static final int btn_exchange_ext = 2131362907;
    public static final int btn_exchange_ext_with_reminder = 2131362908;
    public static final int btn_exchange_reminder_cancel_submit = 2131362909;
    public static final int btn_exchange_reminder_submit = 2131362910;
    public static final int btn_exchange_with_reminder = 2131362911;
    public static final int btn_go = 2131362913;
    public static final int btn_go_my_calendar = 2131362914;
    public static final int btn_icon = 2131362915;
    public static final int btn_icon_container = 2131362916;
    public static final int btn_iknow = 2131362917;
    public static final int btn_integral_convert = 2131362918;
    public static final int btn_integral_des = 2131362919;
    public static final int btn_integral_value = 2131362920;
    public static final int btn_internal_detect = 2131362921;
    public static final int btn_left = 2131362922;
    /**
     * btn_line1 and btn_line2 are consecutive (2131362924 and 2131362925), but btn_left comes just
     * before them at 2131362922. The pair does not continue from btn_left by one.
     */
    public static final int btn_line1 = 2131362924;
    public static final int btn_line2 = 2131362925;
    public static final int btn_mute = 2131362929;
    public static final int btn_open_date = 2131362931;
    public static final int btn_pay = 2131362932;
    public static final int btn_play = 2131362933;
    public static final int btn_result = 2131362936;
    public static final int btn_right = 2131362937;
    public static final int btn_share_icon = 2131362940;
    public static final int btn_spring_open_card_refresh = 2131362942;
    public static final int btn_start = 2131362943;
    public static final int btn_txt = 2131362945;
    /**
     * The four waiting ids form two left/right pairs, each consecutive: 2131362946/47 and
     * 2131362948/49. The btnbolck_waiting_left/right ids further down are separate values
     * (2131362953/54), not aliases of these.
     */
    public static final int btn_waiting_left1 = 2131362946;
    public static final int btn_waiting_left2 = 2131362947;
    public static final int btn_waiting_right1 = 2131362948;
    public static final int btn_waiting_right2 = 2131362949;
    public static final int btn_zone = 2131362952;
    /**
     * btnbolck_waiting_left and btnbolck_waiting_right keep their spelling as declared. A lookup
     * must use that exact name, because no other field shares these values.
     */
    public static final int btnbolck_waiting_left = 2131362953;
    public static final int btnbolck_waiting_right = 2131362954;
}
