package com.taobao.movie.android.video;

/**
 * Holds integer ids for drawable resources, one public static final int per drawable name. The
 * values ascend in the order the fields are listed, but they are not contiguous, so an id can't be
 * worked out from a neighbour or an index. Look each one up by its field name.
 */
public final class R$drawable {
    /**
     * The private constructor means the class only groups static fields and is never instantiated.
     */
    private R$drawable() {}

    /**
     * This field is a blank final, given its value in the static block at the end of the class.
     * Reading it therefore triggers class initialization, and callers get the current value at run
     * time. It also can't serve as a case label in a switch statement, because it is not a
     * constant expression. Every other field here is initialized inline with a literal, which
     * makes it a compile-time constant. Callers copy those values into their own class files, so
     * changing a literal here does nothing for a caller until that caller is recompiled.
     */
    public static final int alpha_video_close_bg;

        /**
         * The ids in this run are all distinct, but gaps appear between neighbours. For example,
         * member_refound_tip_bg is 2131234797 and vip_black_bg is 2131234799, with nothing at
         * 2131234798. Adding 1 to one field's value can therefore land on no field at all.
         */
        public static final int ticket_detail_member_bg=2131234795;
        public static final int ticket_detail_member_black_diamond_bg=2131234796;
        public static final int ticket_detail_member_refound_tip_bg=2131234797;
        /**
         * The member-level backgrounds come in one field per tier, with no shared base and offset.
         * Code that picks a tier has to map each tier to its own field.
         */
        public static final int ticket_detail_vip_black_bg=2131234799;
        public static final int ticket_detail_vip_gold_bg=2131234800;
        public static final int ticket_detail_vip_platinum_bg=2131234801;
        public static final int ticket_detail_vip_silver_bg=2131234802;
        public static final int ticket_detail_vip_star_bg=2131234803;
        public static final int ticket_dicount_profit_card_bg=2131234804;
        public static final int ticket_main_btn=2131234807;
        public static final int ticket_main_btn_default=2131234808;
        public static final int ticket_main_btn_light=2131234809;
        public static final int ticket_main_btn_light_default=2131234810;
        public static final int ticket_main_btn_light_pressed=2131234811;
        public static final int ticket_main_btn_pressed=2131234812;
        public static final int ticket_main_btn_theme_dark=2131234813;
        public static final int ticket_main_btn_theme_light=2131234814;
        public static final int ticket_refunded=2131234816;
        public static final int ticket_remind_bg_member=2131234817;
        public static final int ticket_remind_bg_member_black_diamond=2131234818;
        public static final int ticket_remind_bg_member_black_diamond_v2=2131234819;
        public static final int ticket_remind_bg_member_gold_v2=2131234820;
        public static final int ticket_remind_bg_member_platinum_v2=2131234821;
        public static final int ticket_remind_bg_member_silver_v2=2131234822;
        public static final int ticket_remind_bg_member_star_diamond_v2=2131234823;
        public static final int ticket_remind_bg_normal=2131234824;
        public static final int ticket_remind_bg_normal_v2=2131234825;
        public static final int ticket_remind_happy_birthday=2131234826;
        public static final int ticket_round_btn=2131234827;
        public static final int ticket_round_btn_default=2131234828;
        public static final int ticket_round_btn_pressed=2131234832;
        public static final int ticket_sub_btn=2131234836;
        public static final int ticket_sub_btn_default=2131234837;
        public static final int ticket_sub_btn_light=2131234838;
        public static final int ticket_sub_btn_pressed=2131234839;
        public static final int ticket_sub_btn_theme_dark=2131234840;
        public static final int ticket_sub_btn_theme_light=2131234841;
        public static final int time_filter_bg=2131234850;
        public static final int time_filter_pioneer_bg=2131234851;
        public static final int tip_circle_bg=2131234854;
        public static final int tip_down_arrow=2131234855;
        public static final int tip_font_bg=2131234856;
        /**
         * The four tip arrows are separate ids, 2131234857 through 2131234860. Their order follows
         * the names, not any direction scheme, so they should be chosen by name rather than by
         * position.
         */
        public static final int tips_arrow_down=2131234857;
        public static final int tips_arrow_down_right=2131234858;
        public static final int tips_arrow_up_left=2131234859;
        public static final int tips_arrow_up_right=2131234860;
        public static final int title_bar_back_btn=2131234861;
        public static final int title_bar_back_btn_press=2131234862;
        public static final int title_bar_back_btn_selector=2131234863;
        public static final int title_bar_back_btn_white=2131234864;
        public static final int title_bar_back_btn_white_selector=2131234865;
        public static final int title_bar_back_press_white=2131234866;
        public static final int title_bar_btn_bg_selector=2131234867;
        public static final int title_bar_close_btn=2131234868;
        public static final int title_bar_close_btn_press=2131234869;
        public static final int title_bar_close_btn_selector=2131234870;
        public static final int title_bar_menu_icon_selector=2131234871;
        public static final int title_bar_title_selector=2131234872;
        public static final int title_latest_news=2131234874;
        /**
         * Both spellings are separate fields with different ids: 2131234875 here and 2131234877
         * two lines down. Swapping one name for the other changes which drawable is loaded.
         */
        public static final int title_progree_bar=2131234875;
        public static final int title_progree_bar_bg=2131234876;
        public static final int title_progress_bar=2131234877;
        public static final int tk_save=2131234878;
        public static final int tk_sns=2131234879;
        public static final int tm_vip_profit_action_bg=2131234880;
        public static final int tm_vip_profit_action_pioneer_bg=2131234881;
        public static final int tm_vip_profit_card_bg=2131234882;
        public static final int tm_vip_profit_litter_score_bg=2131234883;
        public static final int tm_vip_profit_litter_score_pioneer_bg=2131234884;
        public static final int tm_vip_profit_tag_bg=2131234885;
        public static final int toast_bg=2131234886;
    public static final int token_dlg_bg=2131234887;
        public static final int token_text_bg=2131234888;
        public static final int tooltip_frame_dark=2131234889;
        public static final int tooltip_frame_light=2131234890;
        public static final int top_two_corner_gray_bg=2131234891;
        public static final int top_two_corner_white_bg=2131234892;
        public static final int topic_article_image_bg=2131234893;
        public static final int topic_cover_bg=2131234894;
        public static final int topic_horizon_topic_bg=2131234895;
        public static final int topic_icon=2131234896;
        public static final int topic_image_bg=2131234897;
        public static final int tourism_spots_tag_bg=2131234900;
        public static final int tpp_logo=2131234903;
        public static final int tpp_logo_bg=2131234904;
        public static final int tpp_primary_card_bg_r6=2131234908;
        public static final int tpp_redpack_defult_img=2131234909;
        public static final int tpp_simple_toast_bg=2131234911;
        public static final int tpp_third_party_comment=2131234912;
        public static final int tpp_user_level_black_diamond_dark_v2=2131234913;
        public static final int tpp_user_level_black_diamond_tiny_v2=2131234914;
        public static final int tpp_user_level_black_diamond_v2=2131234915;
        public static final int tpp_user_level_gold_tiny_v2=2131234916;
        public static final int tpp_user_level_gold_v2=2131234917;
        public static final int tpp_user_level_platinum_tiny_v2=2131234918;
        public static final int tpp_user_level_platinum_v2=2131234919;
        public static final int tpp_user_level_silver_tiny_v2=2131234920;
        public static final int tpp_user_level_silver_v2=2131234921;
        public static final int tpp_user_level_star_diamond_dark_v2=2131234922;
        public static final int tpp_user_level_star_diamond_tiny_v2=2131234923;
        public static final int tpp_user_level_star_diamond_v2=2131234924;
        public static final int tpp_vertical_blue_pre_btn=2131234925;
        public static final int tpp_vertical_blue_pre_btn_pioneer=2131234926;
        public static final int tpp_vertical_orange_want_btn=2131234927;
        public static final int tpp_vertical_orange_want_btn_pioneer=2131234928;
        public static final int tpp_vertical_red_buy_btn=2131234929;
        public static final int tpp_vertical_red_buy_btn_pioneer=2131234930;
        public static final int tpp_watermark_logo=2131234932;
        /**
         * The ids jump from 2131234932 to 2131234950 here. This is one more reason not to iterate
         * over a numeric range to reach neighbouring entries.
         */
        public static final int transparent=2131234950;
        public static final int transparent_bg=2131234951;
        public static final int triangle_up=2131234952;
        public static final int tv_rounded_corners=2131234953;
        public static final int type_tab_bg=2131234954;
        public static final int type_tab_bg_default=2131234955;
        public static final int type_tab_bg_select=2131234956;
        public static final int uik_imagesave_btn=2131234957;
        public static final int uikit_account_place_holder_default=2131234958;
        public static final int uikit_black_main_bg_selector=2131234959;
        public static final int uikit_default_image_bg_gradient=2131234961;
        public static final int uikit_default_image_bg_gradient_circle=2131234962;
        public static final int uikit_default_image_bg_gradient_v2=2131234963;
        public static final int uikit_default_image_bg_grey=2131234964;
        public static final int uikit_default_image_bg_trans_white=2131234965;
        public static final int uikit_dm_avatar_inner_border=2131234966;
        public static final int uikit_pull_to_refresh_loading=2131234967;
        /**
         * The logo frame ids follow the string order of the names, not the numeric suffix. So
         * logo_0 is 2131234968, logo_1 is 2131234969, then logo_10 is 2131234970, and logo_2 is
         * only reached at 2131234980. Computing 2131234968 + 2 gives logo_10, not logo_2. An
         * animation that steps through frames 0 to 29 needs its own array of these fields, in
         * frame order.
         */
        public static final int uikit_pull_to_refresh_logo_0=2131234968;
        public static final int uikit_pull_to_refresh_logo_1=2131234969;
        public static final int uikit_pull_to_refresh_logo_10=2131234970;
        public static final int uikit_pull_to_refresh_logo_11=2131234971;
        public static final int uikit_pull_to_refresh_logo_12=2131234972;
        public static final int uikit_pull_to_refresh_logo_13=2131234973;
        public static final int uikit_pull_to_refresh_logo_14=2131234974;
        public static final int uikit_pull_to_refresh_logo_15=2131234975;
        public static final int uikit_pull_to_refresh_logo_16=2131234976;
        public static final int uikit_pull_to_refresh_logo_17=2131234977;
        public static final int uikit_pull_to_refresh_logo_18=2131234978;
        public static final int uikit_pull_to_refresh_logo_19=2131234979;
        /**
         * Frame 2 sits after frame 19 in the id sequence, at 2131234980. The numeric frame index
         * and the id order only agree again from logo_3 onward, for single-digit suffixes.
         */
        public static final int uikit_pull_to_refresh_logo_2=2131234980;
        public static final int uikit_pull_to_refresh_logo_20=2131234981;
        public static final int uikit_pull_to_refresh_logo_21=2131234982;
        public static final int uikit_pull_to_refresh_logo_22=2131234983;
        public static final int uikit_pull_to_refresh_logo_23=2131234984;
        public static final int uikit_pull_to_refresh_logo_24=2131234985;
        public static final int uikit_pull_to_refresh_logo_25=2131234986;
        public static final int uikit_pull_to_refresh_logo_26=2131234987;
        public static final int uikit_pull_to_refresh_logo_27=2131234988;
        public static final int uikit_pull_to_refresh_logo_28=2131234989;
        public static final int uikit_pull_to_refresh_logo_29=2131234990;
        public static final int uikit_pull_to_refresh_logo_3=2131234991;
        public static final int uikit_pull_to_refresh_logo_4=2131234992;
        public static final int uikit_pull_to_refresh_logo_5=2131234993;
        public static final int uikit_pull_to_refresh_logo_6=2131234994;
        public static final int uikit_pull_to_refresh_logo_7=2131234995;
        public static final int uikit_pull_to_refresh_logo_8=2131234996;
        public static final int uikit_pull_to_refresh_logo_9=2131234997;
        /**
         * Because the start frames are zero-padded, their string order and numeric order agree.
         * Here start_n equals 2131234997 + n for n from 1 to 25, so start_01 is 2131234998 and
         * start_25 is 2131235022. That arithmetic holds only for this run. It breaks if a frame is
         * added or removed, and it does not extend to the fields that follow.
         */
        public static final int uikit_pull_to_refresh_start_01=2131234998;
        public static final int uikit_pull_to_refresh_start_02=2131234999;
        public static final int uikit_pull_to_refresh_start_03=2131235000;
        public static final int uikit_pull_to_refresh_start_04=2131235001;
        public static final int uikit_pull_to_refresh_start_05=2131235002;
        public static final int uikit_pull_to_refresh_start_06=2131235003;
        public static final int uikit_pull_to_refresh_start_07=2131235004;
        public static final int uikit_pull_to_refresh_start_08=2131235005;
        public static final int uikit_pull_to_refresh_start_09=2131235006;
        public static final int uikit_pull_to_refresh_start_10=2131235007;
        public static final int uikit_pull_to_refresh_start_11=2131235008;
        public static final int uikit_pull_to_refresh_start_12=2131235009;
        public static final int uikit_pull_to_refresh_start_13=2131235010;
        public static final int uikit_pull_to_refresh_start_14=2131235011;
        public static final int uikit_pull_to_refresh_start_15=2131235012;
        public static final int uikit_pull_to_refresh_start_16=2131235013;
        public static final int uikit_pull_to_refresh_start_17=2131235014;
        public static final int uikit_pull_to_refresh_start_18=2131235015;
        public static final int uikit_pull_to_refresh_start_19=2131235016;
        public static final int uikit_pull_to_refresh_start_20=2131235017;
        public static final int uikit_pull_to_refresh_start_21=2131235018;
        public static final int uikit_pull_to_refresh_start_22=2131235019;
        public static final int uikit_pull_to_refresh_start_23=2131235020;
        public static final int uikit_pull_to_refresh_start_24=2131235021;
        public static final int uikit_pull_to_refresh_start_25=2131235022;
        /**
         * These two entries come straight after start_25, at 2131235023 and 2131235024. Code that
         * loops over the start frames must stop at start_25, or it will pick these up as frames 26
         * and 27.
         */
        public static final int uikit_pull_to_refresh_starting=2131235023;
        public static final int uikit_pull_to_refresh_starting_pio_holder=2131235024;
        public static final int uikit_user_default_icon=2131235025;
        public static final int uikit_user_default_icon_trans_white=2131235026;
        public static final int uikit_user_tag_city_amusement=2131235027;
        public static final int uikit_user_tag_city_amusement_new=2131235028;
        public static final int uikit_user_tag_editor_mai=2131235029;
        public static final int uikit_user_tag_editor_mai_new=2131235030;
        public static final int uikit_user_tag_official=2131235031;
        public static final int uikit_user_tag_old_vip=2131235032;
        public static final int uikit_zan_selected=2131235033;
        public static final int uikit_zan_unselected=2131235034;
        /**
         * There is another gap before this entry: uikit_zan_unselected is 2131235034 and this one
         * is 2131235039.
         */
        public static final int uni_icon_common_error=2131235039;
        public static final int union_card_default=2131235040;
        public static final int unknown_border=2131235041;
        public static final int up_able=2131235042;
        public static final int up_unable=2131235043;
        public static final int update_logo=2131235044;
        public static final int user_chat_bg=2131235047;
        /**
         * Each user level has several size and context variants, such as tiny, dark, atmosphere
         * and pay_result, and not every tier has every variant. For example, black_diamond and
         * star_diamond have a dark_v2 entry, but gold, platinum and silver do not. A lookup keyed
         * by tier and variant has to handle a missing combination.
         */
        public static final int user_level_black_diamond_atmosphere_v2=2131235048;
        public static final int user_level_black_diamond_dark_v2=2131235049;
        public static final int user_level_black_diamond_pay_result_v2=2131235050;
        public static final int user_level_black_diamond_tiny_v2=2131235051;
        public static final int user_level_black_diamond_v2=2131235052;
        public static final int user_level_gold_atmosphere_v2=2131235053;
        public static final int user_level_gold_pay_result_v2=2131235054;
        public static final int user_level_gold_tiny_v2=2131235055;
        public static final int user_level_gold_v2=2131235056;
        public static final int user_level_normal_pay_result_v2=2131235057;
        public static final int user_level_platinum_atmosphere_v2=2131235058;
        public static final int user_level_platinum_pay_result_v2=2131235059;
        public static final int user_level_platinum_tiny_v2=2131235060;
        public static final int user_level_platinum_v2=2131235061;
        public static final int user_level_silver_atmosphere_v2=2131235062;
        public static final int user_level_silver_pay_result_v2=2131235063;
        public static final int user_level_silver_tiny_v2=2131235064;
        public static final int user_level_silver_v2=2131235065;
        public static final int user_level_star_diamond_atmosphere_v2=2131235066;
        public static final int user_level_star_diamond_dark_v2=2131235067;
        public static final int user_level_star_diamond_pay_result_v2=2131235068;
        public static final int user_level_star_diamond_tiny_v2=2131235069;
        public static final int user_level_star_diamond_v2=2131235070;
        public static final int user_role=2131235078;
        public static final int user_tag_city_amusement_arrow_v2=2131235079;
        public static final int user_tag_city_amusement_tiny_v2=2131235080;
        public static final int user_tag_city_amusement_v2=2131235081;
        public static final int user_tag_editor_mai_arrow_v2=2131235082;
        public static final int user_tag_editor_mai_tiny_v2=2131235083;
        public static final int user_tag_editor_mai_v2=2131235084;
        public static final int user_tag_live_partner_arrow_v2=2131235085;
        public static final int user_tag_live_partner_dark_arrow_v2=2131235086;
        public static final int user_tag_live_partner_dark_v2=2131235087;
        public static final int user_tag_live_partner_tiny_v2=2131235088;
        public static final int user_tag_live_partner_v2=2131235089;
        public static final int user_v_tag=2131235091;
        public static final int user_v_tag_brand=2131235092;
        public static final int venue_basic_info_gradient_downline_bg=2131235094;
        public static final int venue_basic_info_gradient_upline_bg=2131235095;
        public static final int venue_detail_alum_default=2131235096;
        public static final int venue_detail_alum_default_scenic=2131235097;
        public static final int venue_distance_bg=2131235098;
        public static final int venue_distance_icon=2131235099;
        public static final int venue_flex_tag_normal_bg_pioneer=2131235100;
        public static final int venue_flex_tag_selected_bg_pioneer=2131235101;
        public static final int venue_tab_layout_item_indicator=2131235102;
        public static final int venue_top_nav_default_bg=2131235103;
        public static final int venue_vip_icon=2131235104;
        public static final int verify_item_selector=2131235105;
        public static final int vertical_dash=2131235106;
        public static final int vertical_dash_line=2131235107;
        public static final int vertical_dash_line_endpoint=2131235108;
        public static final int vertical_vod_bg=2131235110;
        public static final int vertical_yellow_want_btn=2131235111;
        public static final int vertical_yellow_want_btn_pioneer=2131235112;
        public static final int vi_alipay_logo=2131235113;
        public static final int vi_back=2131235114;
        public static final int vi_dialog_bottom_bg=2131235115;
        public static final int vi_dialog_layout=2131235116;
        public static final int vi_dialog_left_button_bg=2131235117;
        public static final int vi_dialog_normal_button_bg=2131235118;
        public static final int vi_dialog_right_button_bg=2131235119;
        public static final int vi_face_open_style=2131235120;
        public static final int vi_finger_error=2131235121;
        public static final int vi_finger_open_style=2131235122;
        public static final int vi_keyboard_key_123_bg=2131235123;
        public static final int vi_keyboard_key_bg=2131235124;
        public static final int vi_keyboard_key_bg_normal=2131235125;
        public static final int vi_keyboard_key_delete=2131235126;
        public static final int vi_keyboard_key_delete_bg=2131235127;
        public static final int vi_keyboard_key_delete_down=2131235128;
        public static final int vi_keyboard_key_ok_bg=2131235129;
        public static final int vi_keyboard_key_ok_bg_normal=2131235130;
        public static final int vi_keyboard_key_ok_bg_pressed=2131235131;
        public static final int vi_keyboard_key_shift_down=2131235132;
        public static final int vi_keyboard_key_shift_up=2131235133;
        public static final int vi_keyboard_keyback=2131235134;
        public static final int vi_keyboard_safe_icon=2131235135;
        public static final int vi_keyboard_space=2131235136;
        public static final int vi_keyboard_space_down=2131235137;
        public static final int vi_titlebar_bg=2131235138;
        public static final int vi_warning=2131235139;
        public static final int video_golden_tag=2131235142;
        public static final int video_list_film_enter_bg=2131235144;
        public static final int video_pay_icon=2131235146;
        public static final int video_play_icon=2131235147;
        public static final int video_tag_bg=2131235148;
        public static final int video_tag_bg_black=2131235149;
        public static final int video_tag_bg_green=2131235150;
        public static final int video_tag_bg_pioneer_green=2131235151;
        public static final int video_tag_view_title_bg=2131235152;
        public static final int videoshare=2131235153;
        public static final int vip_benefit_common_btn_bg=2131235159;
        public static final int vip_change_red_small_btn_stroke=2131235160;
        public static final int vip_common_btn_bg=2131235161;
        public static final int vip_credit_exchange_bottom_bg=2131235162;
        public static final int vip_credit_exchange_bottom_bg_unable=2131235163;
        public static final int vip_credit_exchange_close=2131235164;
        public static final int vip_credit_exchange_reminder_bg=2131235165;
        public static final int vip_credit_exchange_stock_bg=2131235166;
        public static final int vip_dialog_bg=2131235167;
        public static final int vip_give_up_btn_bg=2131235172;
        public static final int vip_icon=2131235173;
        public static final int vip_profit_title_round9_bg=2131235176;
        public static final int vip_promotion_tag_bg=2131235177;
        public static final int vip_promotion_tag_label_bg=2131235178;
        public static final int vip_refund_points_black=2131235185;
        public static final int vip_refund_points_star=2131235186;
        public static final int vip_small_button_bg=2131235190;
        /**
         * The _pioneer entries are separate ids and not offsets applied to a base drawable.
         * Switching to the pioneer look means naming the pioneer field explicitly.
         */
        public static final int want_button_bg_small_pioneer=2131235192;
        public static final int want_done_button_bg_small_pioneer=2131235193;
        public static final int want_see=2131235194;
        public static final int want_see_already=2131235195;
        public static final int want_see_background=2131235196;
        public static final int want_see_background_already=2131235197;
        public static final int want_see_item_bg=2131235199;
        public static final int want_see_open_bg=2131235200;
        public static final int want_see_with_gift_pop=2131235201;
        public static final int want_see_with_gift_tips=2131235202;
        public static final int want_see_with_gift_tips_pioneer=2131235203;
        public static final int wanted_dialog_item_bg=2131235204;
        public static final int wanted_dialog_market_item_bg=2131235205;
        public static final int wanted_dialog_normal_item_bg=2131235206;
        public static final int warning=2131235207;
        public static final int watching_tips_icon=2131235208;
        public static final int webloadstub=2131235209;
        public static final int webp_dm_order_create_failed_top_big_classic=2131235210;
        public static final int webview_progress_drawable=2131235211;
        public static final int weibosdk_common_shadow_top=2131235213;
        public static final int weibosdk_empty_failed=2131235214;
        public static final int weizhixinxi=2131235215;
        public static final int white_30_radius=2131235216;
        public static final int white_border_bg=2131235217;
        public static final int white_button_selector=2131235218;
        public static final int white_circle_bg=2131235219;
        public static final int white_circle_bg_stroke=2131235220;
        public static final int white_corner_bg=2131235221;
        public static final int white_point_more_msg=2131235222;
        public static final int white_point_with_red=2131235223;
        public static final int white_radius=2131235224;
        public static final int wish_success_city_notice_bg=2131235226;
        public static final int wish_success_city_notice_bg_pioneer=2131235227;
        public static final int xadsdk_ad_detail=2131235228;
        public static final int xf_video_play_icon=2131235229;
        public static final int ykadmotion_icon_arrow_left=2131235232;
        public static final int ykadmotion_icon_arrow_left_white=2131235233;
        public static final int ykadmotion_icon_arrow_right=2131235234;
        public static final int ykadmotion_icon_arrow_right_white=2131235235;
        public static final int ykadmotion_icon_flip_phone=2131235236;
        public static final int ykadmotion_immersive_button_bg=2131235237;
        public static final int yueying_sold=2131235249;
        public static final int yw_1222=2131235250;
        public static final int yw_acs=2131235251;

    // Assigned here rather than inline, so the value is not a compile-time constant.
    static {
        // This value, 2131231091, is lower than every id assigned inline above, whose smallest is
        // 2131234795. So this field does not sit in the ascending sequence the other fields
        // follow.
        alpha_video_close_bg = 2131231091;
    }

}
