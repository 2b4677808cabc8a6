package com.alibaba.pictures.tradecore;

// Drawable resource ids for the trade core UI. Some ids are assigned in the static block.
public final class R$drawable {

    /**
     * This field and the others declared without an initializer are blank finals, so they are not
     * compile-time constants. Callers read them at run time, which runs this class's static
     * initializer first. They also cannot serve as switch case labels or annotation values.
     */
    public static final int basic_no_pic_title_bg_scenic;

    public static final int bg_border_corner_26ffffff;

    public static final int bg_border_corner_fee9f0;

    public static final int bg_border_corner_ff7600_stroke_3;

    public static final int bg_border_corner_ffebef_3;

    public static final int bg_border_corner_ffebef_stroke_3;

    public static final int bg_border_corner_gradient_ff7070_3;

    public static final int bg_border_corner_nat_grey;

    public static final int bg_border_corner_nat_red;

    public static final int bg_component_scenic_buy_invalid;

    public static final int bg_component_scenic_buy_valid;

    public static final int bg_component_scenic_buy_valid_pioneer;

    public static final int bg_component_scenic_dash_line;

    public static final int bg_component_scenic_line;

    public static final int bg_component_scenic_right_white_g;

    public static final int bg_component_scenic_sell_out;

    public static final int bg_component_scenic_sell_out_pioneer;

    public static final int bg_component_scenic_tab;

    public static final int bg_component_scenic_tab_pioneer;

    public static final int bg_component_scenic_tab_pioneer_v2;

    public static final int bg_component_scenic_tab_v2;

    public static final int bg_f5ac8b_ff886e_corner11;

    public static final int bg_f5ac8b_ff886e_corner12;

    public static final int bg_half_f5ac8b_ff886e_corner11;

    public static final int bg_half_f5ac8b_ff886e_corner12;

    public static final int bg_header_corner_pink_shape;

    public static final int bg_header_corner_white_shape;

    public static final int bg_marketing_position_card_button_corner_dark;

    public static final int bg_marketing_position_card_button_corner_light;

    public static final int bg_project_titlebar_green;

    public static final int bg_project_tour_grey;

    public static final int bg_scenic_base_info_gradient;

    public static final int bg_scenic_buy_ticket_indicator;

    public static final int bg_scenic_buy_ticket_indicator_pioneer;

    public static final int bg_scenic_filter_tab_item_normal;

    public static final int bg_scenic_filter_tab_item_selected;

    public static final int bg_scenic_filter_tab_item_selected_pioneer;

    public static final int bg_scenic_group;

    public static final int bg_solid_ff7600_3;

    public static final int bg_solid_r9_70_black;

    public static final int bg_vipbuy_grabtip_img;

    public static final int bg_wedhalf_corner_pink;

    public static final int bg_wedhalf_icon;

    public static final int bg_white;

    public static final int bg_white_c9_all;

    public static final int bg_white_c9_top;

    public static final int bg_zaoniao_icon;

    public static final int bottom_action_sheet_header;

    public static final int bricks_common_promotion_tagview_bg;

    public static final int bricks_common_promotion_tagview_bg_vip_new;

    public static final int bricks_common_promotion_tagview_wednesday_discount;

    public static final int bricks_scenic_base_info_bg;

    public static final int btn_enable_selector1;

    public static final int common_error_ticket_no_goods_pioneer;

    public static final int common_promotion_tagview_tradetag;

    public static final int detail_screenshot_title_bg;

    public static final int detail_screenshot_title_bg_noradius;

    public static final int dialog_button_bg_allblack14;

    public static final int evaluate_label_grayborder;

    public static final int evaluate_label_grayborder_pioneer;

    public static final int film_detail_anchor_bubble;

    public static final int film_detail_anchor_bubble_pionner;

    public static final int icon_market_earlybird_inner;

    public static final int icon_project_marketing;

    public static final int icon_promotion_wedensday_half_price;

    public static final int ip_video_cover_black;

    public static final int pioneer_btn_default_r4;

    public static final int project_agent_all_con;

    public static final int project_agent_con;

    public static final int project_banner_indicator_selected_shape;

    public static final int project_banner_indicator_shape;

    public static final int project_buy_btn_unusable_bg;

    public static final int project_buy_btn_unusable_bg_pioneer;

    public static final int project_default_image_bg;

    public static final int project_detail_my_want_btn_cancel;

    public static final int project_detail_my_want_btn_want;

    public static final int project_detail_show_tag_bg;

    public static final int project_detail_subscibe_button_bg;

    public static final int project_detail_subscribe_loading_bg;

    public static final int project_image_bg;

    public static final int project_mid_grab_title_url;

    public static final int project_v2_agent_all_con;

    public static final int project_v2_agent_con;

    public static final int project_v2_bottom_block_want_bg;

    public static final int project_v2_bottom_buy_bg_unable;

    public static final int project_v2_pioneer_bottom_block_want_bg;

    public static final int shape_rect_bottom_radius_pioneer12_nornal9_solid_w;

    public static final int shape_rect_radius_pioneer12_normal9_solid_w;

    public static final int shape_rect_top_radius_pioneer12_normal9_solid_w;

    public static final int tour_item_clickable_effect;

    public static final int tour_item_pioneer_clickable_effect;

    public static final int trade_venue_address_map_indicator_icon;

    public static final int tradedcore_price_discount_default_bg;

    /**
     * Fields with an initializer are compile-time constants. javac copies their values into every
     * class that uses them. Changing a value here only reaches callers that are recompiled against
     * this class. Reading one of them does not run the static block.
     */
    public static final int uikit_pull_to_refresh_logo_20 = 2131234981;

    public static final int uikit_pull_to_refresh_logo_21 = 2131234982;

    public static final int uikit_pull_to_refresh_logo_22 = 2131234983;

    public static final int uikit_pull_to_refresh_logo_23 = 2131234984;

    public static final int uikit_pull_to_refresh_logo_24 = 2131234985;

    public static final int uikit_pull_to_refresh_logo_25 = 2131234986;

    public static final int uikit_pull_to_refresh_logo_26 = 2131234987;

    public static final int uikit_pull_to_refresh_logo_27 = 2131234988;

    public static final int uikit_pull_to_refresh_logo_28 = 2131234989;

    public static final int uikit_pull_to_refresh_logo_29 = 2131234990;

    /**
     * Entries are numbered in string order of the resource names, not numeric order. That is why
     * logo_3 (2131234991) comes right after logo_29 (2131234990) and not after logo_2. Code that
     * steps through animation frames must list the ids explicitly. It cannot assume id(logo_n)
     * increases with n.
     */
    public static final int uikit_pull_to_refresh_logo_3 = 2131234991;

    public static final int uikit_pull_to_refresh_logo_4 = 2131234992;

    public static final int uikit_pull_to_refresh_logo_5 = 2131234993;

    public static final int uikit_pull_to_refresh_logo_6 = 2131234994;

    public static final int uikit_pull_to_refresh_logo_7 = 2131234995;

    public static final int uikit_pull_to_refresh_logo_8 = 2131234996;

    public static final int uikit_pull_to_refresh_logo_9 = 2131234997;

    /**
     * start_01 through start_25 happen to be consecutive, running from 2131234998 to 2131235022.
     * That follows only from the zero-padded names sorting the same way as the numbers. Adding or
     * renaming a drawable between them would shift the ids, so deriving a frame id from start_01
     * plus an offset is not stable.
     */
    public static final int uikit_pull_to_refresh_start_01 = 2131234998;

    public static final int uikit_pull_to_refresh_start_02 = 2131234999;

    public static final int uikit_pull_to_refresh_start_03 = 2131235000;

    public static final int uikit_pull_to_refresh_start_04 = 2131235001;

    public static final int uikit_pull_to_refresh_start_05 = 2131235002;

    public static final int uikit_pull_to_refresh_start_06 = 2131235003;

    public static final int uikit_pull_to_refresh_start_07 = 2131235004;

    public static final int uikit_pull_to_refresh_start_08 = 2131235005;

    public static final int uikit_pull_to_refresh_start_09 = 2131235006;

    public static final int uikit_pull_to_refresh_start_10 = 2131235007;

    public static final int uikit_pull_to_refresh_start_11 = 2131235008;

    public static final int uikit_pull_to_refresh_start_12 = 2131235009;

    public static final int uikit_pull_to_refresh_start_13 = 2131235010;

    public static final int uikit_pull_to_refresh_start_14 = 2131235011;

    public static final int uikit_pull_to_refresh_start_15 = 2131235012;

    public static final int uikit_pull_to_refresh_start_16 = 2131235013;

    public static final int uikit_pull_to_refresh_start_17 = 2131235014;

    public static final int uikit_pull_to_refresh_start_18 = 2131235015;

    public static final int uikit_pull_to_refresh_start_19 = 2131235016;

    public static final int uikit_pull_to_refresh_start_20 = 2131235017;

    public static final int uikit_pull_to_refresh_start_21 = 2131235018;

    public static final int uikit_pull_to_refresh_start_22 = 2131235019;

    public static final int uikit_pull_to_refresh_start_23 = 2131235020;

    public static final int uikit_pull_to_refresh_start_24 = 2131235021;

    public static final int uikit_pull_to_refresh_start_25 = 2131235022;

    public static final int uikit_pull_to_refresh_starting = 2131235023;

    public static final int uikit_pull_to_refresh_starting_pio_holder = 2131235024;

    /**
     * Values assigned in the static block fall into the same sequence as the constants around
     * them. uikit_user_default_icon gets 2131235025 and uikit_user_default_icon_trans_white gets
     * 2131235026. Both sit between uikit_pull_to_refresh_starting_pio_holder (2131235024) and
     * uikit_user_tag_city_amusement (2131235027). Whether a field is a constant or a blank final
     * does not change its place in the numbering.
     */
    public static final int uikit_user_default_icon;

    public static final int uikit_user_default_icon_trans_white;

    public static final int uikit_user_tag_city_amusement = 2131235027;

    public static final int uikit_user_tag_city_amusement_new = 2131235028;

    public static final int uikit_user_tag_editor_mai = 2131235029;

    public static final int uikit_user_tag_editor_mai_new = 2131235030;

    public static final int uikit_user_tag_official = 2131235031;

    public static final int uikit_user_tag_old_vip = 2131235032;

    public static final int uikit_zan_selected = 2131235033;

    public static final int uikit_zan_unselected = 2131235034;

    /**
     * Ids are not contiguous across the class. uikit_zan_unselected is 2131235034 and this one is
     * 2131235039, so the entries in between have no field here. A missing neighbour is therefore
     * expected, and an id can never be computed from an adjacent field.
     */
    public static final int uni_icon_common_error = 2131235039;

    public static final int union_card_default = 2131235040;

    public static final int unknown_border = 2131235041;

    public static final int update_logo = 2131235044;

    public static final int user_chat_bg = 2131235047;

    public static final int user_level_black_diamond_atmosphere_v2 = 2131235048;

    public static final int user_level_black_diamond_dark_v2 = 2131235049;

    public static final int user_level_black_diamond_pay_result_v2 = 2131235050;

    public static final int user_level_black_diamond_tiny_v2 = 2131235051;

    public static final int user_level_black_diamond_v2 = 2131235052;

    public static final int user_level_gold_atmosphere_v2 = 2131235053;

    public static final int user_level_gold_pay_result_v2 = 2131235054;

    public static final int user_level_gold_tiny_v2 = 2131235055;

    public static final int user_level_gold_v2 = 2131235056;

    public static final int user_level_normal_pay_result_v2 = 2131235057;

    public static final int user_level_platinum_atmosphere_v2 = 2131235058;

    public static final int user_level_platinum_pay_result_v2 = 2131235059;

    public static final int user_level_platinum_tiny_v2 = 2131235060;

    public static final int user_level_platinum_v2 = 2131235061;

    public static final int user_level_silver_atmosphere_v2 = 2131235062;

    public static final int user_level_silver_pay_result_v2 = 2131235063;

    public static final int user_level_silver_tiny_v2 = 2131235064;

    public static final int user_level_silver_v2 = 2131235065;

    public static final int user_level_star_diamond_atmosphere_v2 = 2131235066;

    public static final int user_level_star_diamond_dark_v2 = 2131235067;

    public static final int user_level_star_diamond_pay_result_v2 = 2131235068;

    public static final int user_level_star_diamond_tiny_v2 = 2131235069;

    public static final int user_level_star_diamond_v2 = 2131235070;

    public static final int user_role = 2131235078;

    public static final int user_tag_city_amusement_arrow_v2 = 2131235079;

    public static final int user_tag_city_amusement_tiny_v2 = 2131235080;

    public static final int user_tag_city_amusement_v2 = 2131235081;

    public static final int user_tag_editor_mai_arrow_v2 = 2131235082;

    public static final int user_tag_editor_mai_tiny_v2 = 2131235083;

    public static final int user_tag_editor_mai_v2 = 2131235084;

    public static final int user_tag_live_partner_arrow_v2 = 2131235085;

    public static final int user_tag_live_partner_dark_arrow_v2 = 2131235086;

    public static final int user_tag_live_partner_dark_v2 = 2131235087;

    public static final int user_tag_live_partner_tiny_v2 = 2131235088;

    public static final int user_tag_live_partner_v2 = 2131235089;

    public static final int user_v_tag = 2131235091;

    public static final int user_v_tag_brand = 2131235092;

    public static final int venue_basic_info_gradient_downline_bg = 2131235094;

    public static final int venue_basic_info_gradient_upline_bg = 2131235095;

    public static final int venue_detail_alum_default = 2131235096;

    public static final int venue_detail_alum_default_scenic = 2131235097;

    public static final int venue_distance_bg = 2131235098;

    public static final int venue_distance_icon = 2131235099;

    public static final int venue_flex_tag_normal_bg_pioneer = 2131235100;

    public static final int venue_flex_tag_selected_bg_pioneer = 2131235101;

    public static final int venue_tab_layout_item_indicator = 2131235102;

    public static final int venue_top_nav_default_bg = 2131235103;

    public static final int venue_vip_icon = 2131235104;

    public static final int vertical_dash = 2131235106;

    public static final int vertical_dash_line = 2131235107;

    public static final int vertical_dash_line_endpoint = 2131235108;

    public static final int vertical_vod_bg = 2131235110;

    public static final int vertical_yellow_want_btn = 2131235111;

    public static final int vertical_yellow_want_btn_pioneer = 2131235112;

    /**
     * The gap from vertical_yellow_want_btn_pioneer (2131235112) to 2131235142 is the largest in
     * this stretch. It shows again that the numbering counts all drawables, not just the ones this
     * class names.
     */
    public static final int video_golden_tag = 2131235142;

    public static final int video_list_film_enter_bg = 2131235144;

    public static final int video_pay_icon = 2131235146;

    public static final int video_play_icon = 2131235147;

    public static final int video_tag_bg = 2131235148;

    public static final int video_tag_bg_black = 2131235149;

    public static final int video_tag_bg_green = 2131235150;

    public static final int video_tag_bg_pioneer_green = 2131235151;

    public static final int video_tag_view_title_bg = 2131235152;

    public static final int videoshare = 2131235153;

    public static final int vip_benefit_common_btn_bg = 2131235159;

    public static final int vip_change_red_small_btn_stroke = 2131235160;

    public static final int vip_common_btn_bg = 2131235161;

    public static final int vip_credit_exchange_bottom_bg = 2131235162;

    public static final int vip_credit_exchange_bottom_bg_unable = 2131235163;

    public static final int vip_credit_exchange_close = 2131235164;

    public static final int vip_credit_exchange_reminder_bg = 2131235165;

    public static final int vip_credit_exchange_stock_bg = 2131235166;

    public static final int vip_dialog_bg = 2131235167;

    public static final int vip_give_up_btn_bg = 2131235172;

    public static final int vip_icon = 2131235173;

    public static final int vip_profit_title_round9_bg = 2131235176;

    public static final int vip_promotion_tag_bg = 2131235177;

    public static final int vip_promotion_tag_label_bg = 2131235178;

    public static final int vip_refund_points_black = 2131235185;

    public static final int vip_refund_points_star = 2131235186;

    public static final int vip_small_button_bg = 2131235190;

    public static final int want_button_bg_small_pioneer = 2131235192;

    public static final int want_done_button_bg_small_pioneer = 2131235193;

    public static final int want_see = 2131235194;

    public static final int want_see_already = 2131235195;

    /**
     * want_see_background (2131235196) and want_see_background_already (2131235197) fill the slot
     * between want_see_already (2131235195) and want_see_bottom_bar_tiplove (2131235198). These
     * two are blank finals, unlike their neighbours, so code reading them triggers class
     * initialization.
     */
    public static final int want_see_background;

    public static final int want_see_background_already;

    public static final int want_see_bottom_bar_tiplove = 2131235198;

    public static final int want_see_item_bg = 2131235199;

    public static final int want_see_open_bg = 2131235200;

    public static final int want_see_with_gift_pop = 2131235201;

    public static final int want_see_with_gift_tips = 2131235202;

    public static final int want_see_with_gift_tips_pioneer = 2131235203;

    public static final int wanted_dialog_item_bg = 2131235204;

    public static final int wanted_dialog_market_item_bg = 2131235205;

    public static final int wanted_dialog_normal_item_bg = 2131235206;

    public static final int watching_tips_icon = 2131235208;

    public static final int webloadstub = 2131235209;

    public static final int webp_dm_order_create_failed_top_big_classic = 2131235210;

    public static final int webview_progress_drawable = 2131235211;

    public static final int weibosdk_common_shadow_top = 2131235213;

    public static final int weibosdk_empty_failed = 2131235214;

    public static final int white_30_radius = 2131235216;

    public static final int white_border_bg = 2131235217;

    public static final int white_circle_bg = 2131235219;

    public static final int white_circle_bg_stroke = 2131235220;

    public static final int white_point_more_msg = 2131235222;

    public static final int white_point_with_red = 2131235223;

    public static final int white_radius = 2131235224;

    public static final int wish_success_city_notice_bg = 2131235226;

    public static final int wish_success_city_notice_bg_pioneer = 2131235227;

    public static final int xf_video_play_icon = 2131235229;

    public static final int yueying_sold = 2131235249;

    public static final int yw_1222 = 2131235250;

    /**
     * The private constructor means the class only serves as a holder of static ids. Nothing can
     * create an instance, and callers always go through the static fields.
     */
    private R$drawable() {
    }

    static {
        // Java's definite-assignment rules require each blank final field to be assigned exactly
        // once here. Leaving one out, or assigning it twice, fails compilation. Assignments run in
        // source order when the class is first initialized. Until then the fields hold the default
        // 0, which is not a valid resource id. Moving a field from this block to an inline
        // initializer turns it into a compile-time constant, so callers then need recompiling to
        // see later value changes.
        basic_no_pic_title_bg_scenic = 2131231155;
        bg_border_corner_26ffffff = 2131231193;
        bg_border_corner_fee9f0 = 2131231208;
        bg_border_corner_ff7600_stroke_3 = 2131231210;
        bg_border_corner_ffebef_3 = 2131231212;
        bg_border_corner_ffebef_stroke_3 = 2131231213;
        bg_border_corner_gradient_ff7070_3 = 2131231214;
        bg_border_corner_nat_grey = 2131231216;
        bg_border_corner_nat_red = 2131231217;
        bg_component_scenic_buy_invalid = 2131231277;
        bg_component_scenic_buy_valid = 2131231278;
        bg_component_scenic_buy_valid_pioneer = 2131231279;
        bg_component_scenic_dash_line = 2131231282;
        bg_component_scenic_line = 2131231288;
        bg_component_scenic_right_white_g = 2131231290;
        bg_component_scenic_sell_out = 2131231291;
        bg_component_scenic_sell_out_pioneer = 2131231292;
        bg_component_scenic_tab = 2131231293;
        bg_component_scenic_tab_pioneer = 2131231294;
        bg_component_scenic_tab_pioneer_v2 = 2131231295;
        bg_component_scenic_tab_v2 = 2131231296;
        bg_f5ac8b_ff886e_corner11 = 2131231340;
        bg_f5ac8b_ff886e_corner12 = 2131231341;
        bg_half_f5ac8b_ff886e_corner11 = 2131231371;
        bg_half_f5ac8b_ff886e_corner12 = 2131231372;
        bg_header_corner_pink_shape = 2131231378;
        bg_header_corner_white_shape = 2131231379;
        bg_marketing_position_card_button_corner_dark = 2131231402;
        bg_marketing_position_card_button_corner_light = 2131231403;
        bg_project_titlebar_green = 2131231479;
        bg_project_tour_grey = 2131231481;
        bg_scenic_base_info_gradient = 2131231508;
        bg_scenic_buy_ticket_indicator = 2131231509;
        bg_scenic_buy_ticket_indicator_pioneer = 2131231510;
        bg_scenic_filter_tab_item_normal = 2131231512;
        bg_scenic_filter_tab_item_selected = 2131231513;
        bg_scenic_filter_tab_item_selected_pioneer = 2131231514;
        bg_scenic_group = 2131231515;
        bg_solid_ff7600_3 = 2131231561;
        bg_solid_r9_70_black = 2131231562;
        bg_vipbuy_grabtip_img = 2131231620;
        bg_wedhalf_corner_pink = 2131231629;
        bg_wedhalf_icon = 2131231630;
        bg_white = 2131231631;
        bg_white_c9_all = 2131231632;
        bg_white_c9_top = 2131231634;
        bg_zaoniao_icon = 2131231639;
        bottom_action_sheet_header = 2131231648;
        bricks_common_promotion_tagview_bg = 2131231864;
        bricks_common_promotion_tagview_bg_vip_new = 2131231867;
        bricks_common_promotion_tagview_wednesday_discount = 2131231877;
        bricks_scenic_base_info_bg = 2131232198;
        btn_enable_selector1 = 2131232358;
        common_error_ticket_no_goods_pioneer = 2131232621;
        common_promotion_tagview_tradetag = 2131232658;
        detail_screenshot_title_bg = 2131232885;
        detail_screenshot_title_bg_noradius = 2131232886;
        dialog_button_bg_allblack14 = 2131232892;
        evaluate_label_grayborder = 2131232994;
        evaluate_label_grayborder_pioneer = 2131232995;
        film_detail_anchor_bubble = 2131233058;
        film_detail_anchor_bubble_pionner = 2131233060;
        icon_market_earlybird_inner = 2131233409;
        icon_project_marketing = 2131233436;
        icon_promotion_wedensday_half_price = 2131233437;
        ip_video_cover_black = 2131233489;
        pioneer_btn_default_r4 = 2131234022;
        project_agent_all_con = 2131234147;
        project_agent_con = 2131234148;
        project_banner_indicator_selected_shape = 2131234150;
        project_banner_indicator_shape = 2131234151;
        project_buy_btn_unusable_bg = 2131234154;
        project_buy_btn_unusable_bg_pioneer = 2131234156;
        project_default_image_bg = 2131234160;
        project_detail_my_want_btn_cancel = 2131234161;
        project_detail_my_want_btn_want = 2131234162;
        project_detail_show_tag_bg = 2131234164;
        project_detail_subscibe_button_bg = 2131234165;
        project_detail_subscribe_loading_bg = 2131234166;
        project_image_bg = 2131234174;
        project_mid_grab_title_url = 2131234177;
        project_v2_agent_all_con = 2131234184;
        project_v2_agent_con = 2131234185;
        project_v2_bottom_block_want_bg = 2131234186;
        project_v2_bottom_buy_bg_unable = 2131234191;
        project_v2_pioneer_bottom_block_want_bg = 2131234193;
        shape_rect_bottom_radius_pioneer12_nornal9_solid_w = 2131234554;
        shape_rect_radius_pioneer12_normal9_solid_w = 2131234563;
        shape_rect_top_radius_pioneer12_normal9_solid_w = 2131234566;
        tour_item_clickable_effect = 2131234898;
        tour_item_pioneer_clickable_effect = 2131234899;
        trade_venue_address_map_indicator_icon = 2131234947;
        tradedcore_price_discount_default_bg = 2131234949;
        transparent_bg = 2131234951;
        uikit_default_image_bg_gradient = 2131234961;
        uikit_default_image_bg_grey = 2131234964;
        uikit_user_default_icon = 2131235025;
        uikit_user_default_icon_trans_white = 2131235026;
        want_see_background = 2131235196;
        want_see_background_already = 2131235197;
    }
}
