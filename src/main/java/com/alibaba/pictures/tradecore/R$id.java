package com.alibaba.pictures.tradecore;

/**
 * Holds the view id numbers for this package, one int per android:id name. A field with a constant
 * initializer is a compile-time constant, so javac copies its number into every class that reads
 * it. Changing a number here does not reach already compiled callers until they are rebuilt too.
 * Being constants, these fields can also serve as case labels in a switch.
 */
public final class R$id {
    public static final int margin_left;
    /**
     * Worked example of the id layout: 2131366799 is 0x7F0A138F, which is package byte 0x7F, type
     * byte 0x0A and entry 0x138F. Every number shown in this class lies in the 0x7F0A block
     * (entries 0x1375 to 0x1620). So all of them are positive and far below Integer.MAX_VALUE, and
     * none can be confused with a small flag or a negative layout constant.
     */
    public static final int marqueeTextView = 2131366799;
    public static final int mask_layer;
    public static final int market_icon;
    public static final int market_tip;
    public static final int market_tv;
    public static final int member_hs_layout;
    public static final int member_lottie_strategy;
    public static final int member_lottie_strategy_holder;
    public static final int member_normal_start_sale_layout;
    public static final int member_special_buy_layout;
    public static final int nav_bar;
    public static final int nav_bar_immersive;
    public static final int navbar_back_layout;
    public static final int navbar_share_layout;
    public static final int navbar_title;
    public static final int need_add_desc;
    public static final int new_project_banner;
    /**
     * The notice_list_* ids run 2131367253 to 2131367257 in the order content, divline,
     * imgcontent, time, title. "time" precedes "title" because 'm' < 't'.
     */
    public static final int notice_list_imgcontent = 2131367255;
    public static final int notice_list_time = 2131367256;
    public static final int notification_ui;
    public static final int old_project_block_want_see_guide_tips;
    /**
     * Its number 2131367200 falls between neverCompleteToStart (2131367199) and
     * new_person_gift_view (2131367203) because "never" sorts before "new" ('v' < 'w'). Where the
     * field sits in this file has no bearing on its value.
     */
    public static final int new_common_text = 2131367200;
    public static final int normal_start_sale_down;
    public static final int normal_start_sale_desc;
    public static final int normal_start_sale_time;
    /**
     * If this or another *_tag id (master_tag, moimage_target_uri,
     * mtrl_internal_children_alpha_tag, mtrl_view_tag_bottom_padding) is used as the key of
     * View.setTag(int, Object), Android requires an application resource id there. The 0x7F
     * package byte meets that rule, but a plain small int in its place would make the call throw
     * IllegalArgumentException.
     */
    public static final int lz_tag = 2131366779;

    /**
     * From here on, the numbers rise with the ASCII order of the names, not with their place in
     * this file. For example, lottie_wanted_normal_atmosphere is 2131366773, ltr is 2131366774,
     * and lv_profile is 2131366778. Adding or removing a name can therefore shift the numbers of
     * the names after it. Code should refer to the field and never copy a literal.
     */
    public static final int lottie_wanted_normal_atmosphere = 2131366773;
    public static final int ltr = 2131366774;
    public static final int luck_draw_result_bg = 2131366775;
    public static final int luck_draw_result_empty_bg = 2131366776;
    public static final int lv_container = 2131366777;
    public static final int lv_profile = 2131366778;
    public static final int main = 2131366783;
    public static final int main_desc = 2131366785;
    public static final int main_image = 2131366786;
    public static final int main_title = 2131366787;
    public static final int main_view = 2131366788;
    public static final int mark_bottom_spacing = 2131366791;
    public static final int market_tag_container = 2131366793;
    public static final int mask = 2131366800;
    public static final int mask_bottom = 2131366802;
    public static final int mask_grab_time = 2131366803;
    public static final int mask_image = 2131366805;
    public static final int mask_invalid = 2131366806;
    public static final int mask_top = 2131366808;
    public static final int masked = 2131366814;
    public static final int master_tag = 2131366823;
    public static final int match_constraint = 2131366824;
    public static final int match_header = 2131366825;
    /**
     * match_parent is a view id (2131366826), not ViewGroup.LayoutParams.MATCH_PARENT (-1). The
     * same holds for other names here that look like XML attribute values, such as
     * match_constraint, ltr, multiply, monospace, none, normal, never, nowrap, north, off and on.
     * Passing one of these as a layout size, gravity or flag would give a large positive number,
     * not the intended value.
     */
    public static final int match_parent = 2131366826;
    public static final int material_clock_display = 2131366827;
    public static final int material_clock_face = 2131366828;
    public static final int material_clock_hand = 2131366829;
    public static final int material_clock_period_am_button = 2131366830;
    public static final int material_clock_period_pm_button = 2131366831;
    public static final int material_clock_period_toggle = 2131366832;
    public static final int material_hour_text_input = 2131366833;
    public static final int material_hour_tv = 2131366834;
    public static final int material_label = 2131366835;
    public static final int material_minute_text_input = 2131366836;
    public static final int material_minute_tv = 2131366837;
    public static final int material_textinput_timepicker = 2131366838;
    public static final int material_timepicker_cancel_button = 2131366839;
    public static final int material_timepicker_container = 2131366840;
    public static final int material_timepicker_edit_text = 2131366841;
    public static final int material_timepicker_mode_button = 2131366842;
    public static final int material_timepicker_ok_button = 2131366843;
    public static final int material_timepicker_view = 2131366844;
    public static final int material_value_index = 2131366845;
    public static final int max_window = 2131366846;
    public static final int mcard_container = 2131366847;
    public static final int mcard_header_icon = 2131366848;
    public static final int mcard_header_title = 2131366849;
    /**
     * mcard_save_bogo_number and mcard_save_number hold view ids (2131366850 and 2131366851), not
     * counts or prices.
     */
    public static final int mcard_save_bogo_number = 2131366850;
    public static final int mcard_save_number = 2131366851;
    public static final int mcard_top_divider = 2131366856;
    public static final int mcard_top_divider_use_tips = 2131366857;
    public static final int mcard_vip_benefit_container = 2131366858;
    public static final int mcard_vip_tag = 2131366859;
    public static final int mcard_vip_title = 2131366860;
    public static final int media_actions = 2131366861;
    public static final int media_image = 2131366863;
    public static final int media_name = 2131366864;
    public static final int media_next = 2131366867;
    public static final int media_pause = 2131366868;
    public static final int media_time = 2131366870;
    public static final int media_vod_container = 2131366872;
    public static final int media_want_container = 2131366874;
    public static final int member_auth_right_close = 2131366887;
    public static final int member_auth_tip = 2131366888;
    public static final int member_damai_auth = 2131366894;
    public static final int member_level_bg = 2131366900;
    public static final int member_level_img = 2131366901;
    public static final int member_level_tag = 2131366903;
    public static final int member_taopiaopiao_auth = 2131366910;
    public static final int menu_action1 = 2131366921;
    public static final int menu_action2 = 2131366922;
    public static final int menu_action2_container = 2131366923;
    public static final int menu_action2_text = 2131366924;
    public static final int message = 2131366927;
    public static final int message_scrollView = 2131366931;
    public static final int message_text = 2131366932;
    public static final int middle = 2131366936;
    public static final int min_window = 2131366941;
    public static final int mine_add_address_title_left_icon = 2131366942;
    public static final int mine_address_invalid_close_prompt_tv = 2131366943;
    public static final int mine_address_invalid_prompt_content_tv = 2131366944;
    public static final int mine_address_invalid_prompt_rv = 2131366945;
    public static final int mine_address_item_default_indicator_tv = 2131366946;
    public static final int mine_address_item_default_text_tv = 2131366947;
    public static final int mine_address_item_detail_address_tv = 2131366948;
    public static final int mine_address_item_invalid_indicator_tv = 2131366949;
    public static final int mine_address_item_receiver_basic_ll = 2131366950;
    public static final int mine_address_item_right_indicator_tv = 2131366951;
    public static final int mine_address_item_set_default_ll = 2131366952;
    public static final int mine_address_list_header = 2131366953;
    public static final int mine_address_list_recycler_view = 2131366954;
    /**
     * Consecutive here (2131366956 to 2131366958) only by name order. Refer to each field
     * directly.
     */
    public static final int mine_brand_project_1 = 2131366956;
    public static final int mine_brand_project_2 = 2131366957;
    public static final int mine_brand_project_3 = 2131366958;
    public static final int mine_title_left_icon_font_tv = 2131366962;
    public static final int mine_title_right_tv = 2131366963;
    public static final int mine_title_tv = 2131366964;
    public static final int mini = 2131366965;
    public static final int mirror = 2131366995;
    public static final int mix_appbar_layout = 2131366996;
    public static final int mo_alertdialog_body_bottom_divider = 2131366997;
    public static final int mo_alertdialog_bottom = 2131366998;
    public static final int mo_alertdialog_bottom_close_btn = 2131366999;
    public static final int mo_alertdialog_content = 2131367000;
    public static final int mo_alertdialog_content_body = 2131367001;
    public static final int mo_alertdialog_head_wrapper = 2131367002;
    public static final int mo_alertdialog_rootview = 2131367003;
    public static final int mo_alertdialog_top_body_divider = 2131367004;
    public static final int mo_itemview_desimg_layout_des = 2131367005;
    public static final int mo_itemview_desimg_layout_img = 2131367006;
    public static final int mo_itemview_icondes_layout_des = 2131367007;
    public static final int mo_itemview_icondes_layout_icon = 2131367008;
    public static final int mo_itemview_normal_text = 2131367009;
    public static final int mo_recyclerview_fragment_content = 2131367010;
    public static final int mo_tip_pop_content = 2131367011;
    public static final int mo_tip_pop_content_block = 2131367012;
    public static final int mo_tip_pop_content_close_btn = 2131367013;
    public static final int mo_tip_pop_img_arrow = 2131367014;
    public static final int mo_tip_pop_img_down = 2131367015;
    public static final int modify_tv = 2131367019;
    public static final int moimage_target_uri = 2131367023;
    public static final int monospace = 2131367025;
    public static final int month_grid = 2131367028;
    public static final int month_navigation_bar = 2131367029;
    public static final int month_navigation_fragment_toggle = 2131367030;
    public static final int month_navigation_next = 2131367031;
    public static final int month_navigation_previous = 2131367032;
    public static final int month_title = 2131367034;
    public static final int more = 2131367036;
    public static final int more_arrow = 2131367037;
    /**
     * more_text and more_txt are distinct ids (2131367039 and 2131367041), as are more and
     * more_arrow. Each view must be looked up with the exact name its layout declares.
     */
    public static final int more_text = 2131367039;
    public static final int more_txt = 2131367041;
    public static final int motion_base = 2131367045;
    public static final int movie_container = 2131367048;
    public static final int movie_detail_container = 2131367049;
    public static final int movie_name = 2131367053;
    public static final int movie_no_remark = 2131367054;
    public static final int movie_remark = 2131367059;
    public static final int movie_show_mark = 2131367060;
    public static final int movie_spm_page_apm_b = 2131367061;
    public static final int movie_spm_value = 2131367062;
    public static final int movie_time__comment_content_imglist_viewstub = 2131367067;
    /**
     * msgText (2131367086) and msg_text (2131367087) are two separate ids. A layout that declares
     * one is not found by a lookup with the other, and findViewById returns null in that case.
     * Their order also shows the sort uses character codes: 'T' (0x54) comes before '_' (0x5F).
     */
    public static final int msgText = 2131367086;
    public static final int msg_text = 2131367087;
    public static final int mtrl_anchor_parent = 2131367088;
    public static final int mtrl_calendar_day_selector_frame = 2131367089;
    public static final int mtrl_calendar_days_of_week = 2131367090;
    public static final int mtrl_calendar_frame = 2131367091;
    public static final int mtrl_calendar_main_pane = 2131367092;
    public static final int mtrl_calendar_months = 2131367093;
    public static final int mtrl_calendar_selection_frame = 2131367094;
    public static final int mtrl_calendar_text_input_frame = 2131367095;
    public static final int mtrl_calendar_year_selector_frame = 2131367096;
    public static final int mtrl_card_checked_layer_id = 2131367097;
    public static final int mtrl_child_content_container = 2131367098;
    public static final int mtrl_internal_children_alpha_tag = 2131367099;
    public static final int mtrl_motion_snapshot_view = 2131367100;
    public static final int mtrl_picker_fullscreen = 2131367101;
    public static final int mtrl_picker_header = 2131367102;
    public static final int mtrl_picker_header_selection_text = 2131367103;
    public static final int mtrl_picker_header_title_and_selection = 2131367104;
    public static final int mtrl_picker_header_toggle = 2131367105;
    public static final int mtrl_picker_text_input_date = 2131367106;
    public static final int mtrl_picker_text_input_range_end = 2131367107;
    public static final int mtrl_picker_text_input_range_start = 2131367108;
    public static final int mtrl_picker_title_text = 2131367109;
    public static final int mtrl_view_tag_bottom_padding = 2131367110;
    public static final int multiply = 2131367112;
    public static final int my_benefit_youku_actionbtn = 2131367116;
    public static final int my_benefit_youku_bg = 2131367117;
    public static final int my_benefit_youku_des = 2131367118;
    public static final int my_benefit_youku_timer = 2131367119;
    public static final int my_benefit_youku_title = 2131367120;
    public static final int my_happy_coin_txt = 2131367121;
    public static final int name = 2131367134;
    public static final int name_and_balance = 2131367135;
    public static final int name_container = 2131367136;
    public static final int name_layout = 2131367137;
    /**
     * name_mark1 to name_mark3 are consecutive (2131367138, 2131367139, 2131367140) only because
     * no other name sorts between them. The same applies to mine_brand_project_1 to _3 and
     * order_header_info1 to info3. Do not reach one of them by adding an offset to another,
     * because a new name in between would break the arithmetic.
     */
    public static final int name_mark1 = 2131367138;
    public static final int name_mark2 = 2131367139;
    public static final int name_mark3 = 2131367140;
    public static final int name_title = 2131367142;
    public static final int name_tv = 2131367143;
    /**
     * navbar_back (2131367151) is distinct from navbar_back_bg (2131367152), navbar_back_icon
     * (2131367153) and navbar_back_layout. A view tagged with one of these ids is not reachable
     * through another.
     */
    public static final int navbar_back = 2131367151;
    public static final int navbar_back_bg = 2131367152;
    public static final int navbar_back_icon = 2131367153;
    public static final int navbar_follow = 2131367155;
    public static final int navbar_img = 2131367156;
    public static final int navbar_share_bg = 2131367157;
    public static final int navbar_share_icon = 2131367158;
    public static final int navbar_title_layout = 2131367161;
    public static final int navigate_tab = 2131367162;
    public static final int navigation = 2131367163;
    public static final int navigation_bar_item_icon_view = 2131367164;
    public static final int navigation_bar_item_labels_group = 2131367165;
    public static final int navigation_bar_item_large_label_view = 2131367166;
    public static final int navigation_bar_item_small_label_view = 2131367167;
    public static final int navigation_header_container = 2131367168;
    public static final int nd_close_button_in_check = 2131367169;
    public static final int nd_close_button_in_result = 2131367170;
    public static final int nd_progress = 2131367171;
    public static final int nd_result_content = 2131367172;
    public static final int nd_result_title = 2131367173;
    public static final int nd_title = 2131367174;
    public static final int need_add_icon = 2131367179;
    public static final int need_int_check_img = 2131367180;
    public static final int need_int_dis_check_img = 2131367181;
    public static final int need_int_dis_uncheck_img = 2131367182;
    public static final int need_int_uncheck_img = 2131367183;
    public static final int need_integral = 2131367184;
    public static final int never = 2131367197;
    public static final int neverCompleteToEnd = 2131367198;
    public static final int neverCompleteToStart = 2131367199;
    public static final int new_person_gift_view = 2131367203;
    public static final int new_person_gift_view_stub = 2131367204;
    public static final int next_video = 2131367208;
    public static final int nickname_line = 2131367215;
    public static final int nine_image_layout = 2131367216;
    public static final int noState = 2131367220;
    public static final int no_code = 2131367221;
    public static final int no_name = 2131367223;
    public static final int no_prize = 2131367224;
    public static final int no_score_zone = 2131367225;
    public static final int none = 2131367226;
    public static final int normal = 2131367227;
    public static final int normal_tag_zone = 2131367232;
    public static final int north = 2131367233;
    public static final int not_cancel_vote = 2131367234;
    public static final int note_card_bottom_desc = 2131367236;
    public static final int note_card_bottom_icon = 2131367237;
    public static final int note_card_bottom_ll = 2131367238;
    public static final int note_s1_hw_layout = 2131367239;
    public static final int note_s1_img = 2131367240;
    public static final int note_s1_title = 2131367241;
    public static final int note_s2_text = 2131367242;
    public static final int note_s2_ui = 2131367243;
    public static final int note_si_feature = 2131367244;
    public static final int note_stroke_layout = 2131367245;
    public static final int note_tag_lb_category = 2131367246;
    public static final int note_tag_lb_category_avatar = 2131367247;
    public static final int note_tag_lb_category_blurbg = 2131367248;
    public static final int note_tag_lb_category_pro = 2131367249;
    public static final int notice_card_container = 2131367252;
    public static final int notice_list_content = 2131367253;
    public static final int notice_list_divline = 2131367254;
    public static final int notice_list_title = 2131367257;
    public static final int notification_background = 2131367259;
    public static final int notification_main_column = 2131367260;
    public static final int notification_main_column_container = 2131367261;
    public static final int nowplaying_btn_zone = 2131367264;
    public static final int nowrap = 2131367265;
    /**
     * number and number_text are view ids (2131367267 and 2131367269), not numeric values to
     * display or compute with.
     */
    public static final int number = 2131367267;
    public static final int number_text = 2131367269;
    public static final int off = 2131367270;
    public static final int ok = 2131367271;
    public static final int ok_btn = 2131367272;
    public static final int on = 2131367274;
    public static final int one_arch_footer = 2131367279;
    public static final int one_arch_header = 2131367280;
    public static final int one_arch_recyclerView = 2131367281;
    public static final int one_arch_recyclerView_container = 2131367282;
    public static final int one_arch_refresh_layout = 2131367283;
    public static final int onearch_lazy_load_fragment = 2131367286;
    public static final int open_card = 2131367288;
    public static final int open_card_container = 2131367289;
    public static final int open_mcard_desc = 2131367290;
    public static final int open_mcard_title = 2131367291;
    public static final int openday = 2131367293;
    public static final int order_address_indicator_iv = 2131367297;
    public static final int order_bottom_panel = 2131367298;
    public static final int order_bottom_panel_btn_sub = 2131367299;
    public static final int order_bottom_panel_btn_title = 2131367300;
    public static final int order_bottom_panel_detail_info_zone = 2131367301;
    public static final int order_bottom_panel_left = 2131367302;
    public static final int order_bottom_panel_left_arrow = 2131367303;
    public static final int order_bottom_panel_left_price = 2131367304;
    /**
     * The _yuan suffix is only part of the name. This field holds a view id like the others, not
     * an amount.
     */
    public static final int order_bottom_panel_left_price_yuan = 2131367305;
    public static final int order_bottom_panel_left_subtitle = 2131367306;
    public static final int order_bottom_panel_left_title = 2131367307;
    public static final int order_bottom_panel_price_tip = 2131367309;
    public static final int order_bottom_panel_right = 2131367310;
    public static final int order_bottom_panel_up_title = 2131367311;
    public static final int order_buy_amount_counter = 2131367312;
    public static final int order_buy_amount_counter_minus = 2131367313;
    public static final int order_buy_amount_counter_plus = 2131367314;
    public static final int order_buy_amount_counter_text = 2131367315;
    public static final int order_buy_amount_limit_desc = 2131367316;
    public static final int order_buy_amount_price_block = 2131367317;
    public static final int order_buy_amount_title = 2131367318;
    public static final int order_buy_amount_total_price = 2131367319;
    public static final int order_citypass_open_desc = 2131367330;
    public static final int order_citypass_open_price_desc = 2131367331;
    public static final int order_citypass_open_price_tip = 2131367332;
    public static final int order_citypass_open_title = 2131367333;
    public static final int order_coupon_detail = 2131367334;
    public static final int order_coupon_view = 2131367335;
    public static final int order_detail_address_tv = 2131367336;
    public static final int order_detail_bottom = 2131367337;
    public static final int order_detail_pop = 2131367343;
    public static final int order_film_festival = 2131367345;
    public static final int order_header_bottom_container = 2131367349;
    public static final int order_header_container = 2131367350;
    public static final int order_header_down_container = 2131367354;
    /**
     * order_header_info1 to info3 are 2131367355 to 2131367357, so they are consecutive only by
     * name order. order_header_info_address (2131367358) already follows them.
     */
    public static final int order_header_info1 = 2131367355;
    public static final int order_header_info2 = 2131367356;
    public static final int order_header_info3 = 2131367357;
    public static final int order_header_info_address = 2131367358;
    public static final int order_header_info_container = 2131367359;
    public static final int order_header_info_hall = 2131367360;
    public static final int order_header_info_seat = 2131367361;
    public static final int order_header_info_time = 2131367362;
    public static final int order_header_name = 2131367364;
    public static final int order_header_piao = 2131367365;
    public static final int order_header_special = 2131367369;
    public static final int order_header_time_count = 2131367373;
    public static final int order_header_up_container = 2131367375;
    public static final int order_mcard_open_desc = 2131367380;
    public static final int order_mcard_open_origin_price_tip = 2131367381;
    public static final int order_mcard_open_price_tip = 2131367382;
    public static final int order_mcard_open_switch_zone = 2131367383;
    public static final int order_mcard_open_title = 2131367384;
    public static final int order_movie_festival = 2131367385;
    public static final int order_name_tv = 2131367386;
    public static final int order_ordering_common_sale_amount = 2131367389;
    public static final int order_ordering_common_sale_btn = 2131367390;
    public static final int order_phone_tv = 2131367391;
    public static final int order_refund_tag_new = 2131367392;
    public static final int order_render_bottom = 2131367393;
    public static final int order_result_dialog_top_msg = 2131367394;
    public static final int order_result_festival_item_btn = 2131367395;
    public static final int order_result_festival_item_poster = 2131367396;
    public static final int order_result_festival_item_subtitle = 2131367397;
    public static final int order_result_festival_item_title = 2131367398;
    public static final int order_result_happy_coin_contain = 2131367399;
    public static final int order_result_happy_coin_contain_desc = 2131367400;
    public static final int order_result_happy_coin_contain_subtitle = 2131367401;
    public static final int order_result_happy_coin_contain_title = 2131367402;
    public static final int order_result_happy_coin_contain_unit = 2131367403;
    public static final int order_result_happy_coin_wheel_contain = 2131367404;
    public static final int order_result_popwindow_down_arrow = 2131367405;
    public static final int order_result_popwindow_msg = 2131367406;
    public static final int order_result_popwindow_up_arrow = 2131367407;
    public static final int order_result_received_happy_coin_tip = 2131367408;
    public static final int order_result_tip_container = 2131367409;
    public static final int order_sale_item_bought = 2131367410;
    public static final int order_sale_item_detail = 2131367411;
    public static final int order_sale_item_gift_container = 2131367412;
    public static final int order_sale_item_gift_value = 2131367413;
    public static final int order_sale_item_image = 2131367414;
    public static final int order_sale_item_image_buy = 2131367415;
    public static final int order_sale_item_image_container = 2131367416;
    public static final int order_sale_item_image_hot = 2131367417;
    public static final int order_sale_item_image_new = 2131367418;
    public static final int order_sale_item_mcard_price = 2131367419;
    public static final int order_sale_item_person_tag = 2131367420;
    /**
     * order_sale_item_price (2131367421) and order_sale_item_price_old (2131367426) are not
     * adjacent, so the number gap is not a fixed offset between related views.
     */
    public static final int order_sale_item_price = 2131367421;
    public static final int order_sale_item_price_desc = 2131367422;
    public static final int order_sale_item_price_old = 2131367426;
    public static final int order_sale_item_select_view = 2131367427;
    public static final int order_sale_price = 2131367428;
    public static final int order_state_layout = 2131367429;
    public static final int order_success_benefit_btn = 2131367430;
    public static final int order_success_benefit_btn_arrow = 2131367431;
    public static final int order_success_benefit_subtitle = 2131367432;
    public static final int order_success_benefit_title = 2131367433;
    public static final int order_success_vip_benefit_container = 2131367434;
    public static final int order_success_vip_benefit_item_btn = 2131367435;
    public static final int order_success_vip_benefit_item_container = 2131367436;
    public static final int order_success_vip_benefit_item_pic = 2131367437;
    public static final int order_success_vip_benefit_item_title = 2131367438;
    public static final int order_success_vip_benefit_title_container = 2131367439;
    public static final int order_success_vip_bg = 2131367440;
    public static final int order_success_vip_bg_title = 2131367441;
    public static final int order_success_vip_coin_btn = 2131367442;
    public static final int order_success_vip_coin_icon = 2131367443;
    /**
     * order_success_vip_coin_num is a view id (2131367444), not a coin amount.
     */
    public static final int order_success_vip_coin_num = 2131367444;
    public static final int order_success_vip_divider = 2131367445;
    public static final int order_success_vip_subtitle = 2131367446;
    public static final int order_success_vip_title = 2131367447;
    public static final int order_time_icon = 2131367449;
    public static final int order_time_text_view = 2131367451;
    public static final int order_time_text_view2 = 2131367452;
    public static final int order_title_container = 2131367453;
    public static final int ordering_coupon_reduce_countdown_timer = 2131367454;
    public static final int ordering_early_brid_item_view = 2131367455;
    public static final int ordering_item_header_cancel = 2131367456;
}
