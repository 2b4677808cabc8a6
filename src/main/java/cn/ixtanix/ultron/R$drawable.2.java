package cn.ixtanix.ultron;

// Resource identifiers for drawable resources.
public final class R$drawable {

  /**
   * Only static constants live here. The private constructor stops instantiation, and the final
   * class cannot be subclassed.
   */
  private R$drawable() {}

  /**
   * A field initialized with a literal is a compile-time constant, and javac copies the number
   * into every class that reads it. A caller compiled against an earlier copy of this class keeps
   * the old number until it is recompiled. Each number has to match the ID that the packaged
   * resource table gives the drawable of the same name.
   */
  public static final int transparent=2131234950;
  public static final int transparent_bg=2131234951;
  public static final int ultron_dialog_btn_bg=2131235035;
  public static final int ultron_dialog_err=2131235036;
  public static final int ultron_dialog_loading=2131235037;
  public static final int ultron_dialog_progress=2131235038;


  /**
   * Names that look like one series need not be contiguous. want_see_background_already is
   * 2131235197 and want_see_item_bg is 2131235199. Nothing in this class uses 2131235198.
   */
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
  public static final int watching_tips_icon=2131235208;
  public static final int webloadstub=2131235209;
  public static final int webp_dm_order_create_failed_top_big_classic=2131235210;
  public static final int webview_progress_drawable=2131235211;
  public static final int weibosdk_common_shadow_top=2131235213;
  public static final int weibosdk_empty_failed=2131235214;
  public static final int white_30_radius=2131235216;
  public static final int white_border_bg=2131235217;
  public static final int white_circle_bg=2131235219;
  public static final int white_circle_bg_stroke=2131235220;
  public static final int white_point_more_msg=2131235222;
  public static final int white_point_with_red=2131235223;
  public static final int white_radius=2131235224;
  public static final int wish_success_city_notice_bg=2131235226;
  public static final int wish_success_city_notice_bg_pioneer=2131235227;
  public static final int xf_video_play_icon=2131235229;
  public static final int yueying_sold=2131235249;
  public static final int yw_1222=2131235250;


  // Assigned in the static initializer rather than inline.
  public static final int bg_border_corner_fa_10;
  /**
   * This field has no initializer and is assigned in the static block below. Reading it from
   * another class therefore always goes through this field, never through a copied number.
   */
  public static final int bg_border_corner_fa_10_pioneer;
  public static final int bg_border_corner_fa_trans;
  public static final int bg_border_corner_fa_trans_pioneer;
  public static final int bg_dialog_onlyback_btn;
  public static final int bg_order_error_page_btn;
  public static final int bg_order_error_page_pioneer_btn;
  public static final int bg_pay_success_detail;
  public static final int bg_pay_success_home;
  public static final int common_error_net;
  public static final int commonbusiness_help_gray_icon;
  public static final int commonbusiness_help_icon;
  public static final int dm_purchase_check_select_bg;
  public static final int dm_purchase_check_select_bg_pioneer;
  public static final int order_error_page_mask;
  public static final int order_error_page_mask_pioneer;
  public static final int order_progress_bar_background;
  public static final int order_progress_bar_background_pioneer;
  public static final int pioneer_btn_default_r4;
  public static final int pioneer_page_common_error;
  public static final int score_bg;
  public static final int score_icon_bg_v2;
  public static final int score_icon_v2;
  public static final int shape_stroke_ff1268;
  public static final int shape_stroke_ff6c08;
  public static final int sku_profit_coupon_bg;

  /**
   * Numbers skip within a name group. For example, 2131234790 is followed by 2131234795, and
   * 2131234814 by 2131234816. An unused number between two entries does not belong to any field
   * here, so never compute an ID from a neighbour.
   */
  public static final int ticket_area_card_btn_silver_pay_result_v2=2131234788;
  public static final int ticket_area_card_btn_star_diamond_pay_result_png_v2=2131234789;
  public static final int ticket_area_card_btn_star_diamond_pay_result_v2=2131234790;
  public static final int ticket_detail_member_bg=2131234795;
  public static final int ticket_detail_member_black_diamond_bg=2131234796;
  public static final int ticket_detail_member_refound_tip_bg=2131234797;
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

  /**
   * ticket_refunded follows ticket_main_btn_theme_light at a gap of two, 2131234814 to 2131234816.
   * Nothing in this class uses the number in between.
   */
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
  public static final int tips_arrow_down=2131234857;
  public static final int tips_arrow_down_right=2131234858;
  public static final int tips_arrow_up_left=2131234859;
  public static final int tips_arrow_up_right=2131234860;

  public static final int title_latest_news=2131234874;
  public static final int tk_save=2131234878;
  public static final int tk_sns=2131234879;

  public static final int tm_vip_profit_action_bg=2131234880;
  public static final int tm_vip_profit_action_pioneer_bg=2131234881;
  /**
   * This one is declared blank among inline constants. Its value, 2131234882, is set in the static
   * block and sits between its neighbours 2131234881 and 2131234883.
   */
  public static final int tm_vip_profit_card_bg;
  public static final int tm_vip_profit_litter_score_bg=2131234883;
  public static final int tm_vip_profit_litter_score_pioneer_bg=2131234884;
  public static final int tm_vip_profit_tag_bg=2131234885;
  public static final int toast_bg=2131234886;

  public static final int tooltip_frame_dark=2131234889;
  public static final int tooltip_frame_light=2131234890;
  public static final int top_two_corner_gray_bg=2131234891;
  public static final int top_two_corner_white_bg=2131234892;

  public static final int topic_article_image_bg=2131234893;
  public static final int topic_cover_bg=2131234894;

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

  public static final int trade_text_input_bg=2131234939;
  public static final int trade_text_input_bottom_line=2131234940;
  public static final int trade_text_input_cursor_line=2131234941;

  /**
   * transparent and transparent_bg (2131234950, 2131234951) are declared at the top of the file
   * but sort just before this field's 2131234953. Moving a line within this file changes no value.
   * Only the literal or the static-block assignment does.
   */
  public static final int tv_rounded_corners=2131234953;
  public static final int type_tab_bg=2131234954;
  public static final int type_tab_bg_default=2131234955;
  public static final int type_tab_bg_select=2131234956;
  public static final int uik_imagesave_btn=2131234957;
  public static final int uikit_account_place_holder_default=2131234958;
  public static final int uikit_black_main_bg_selector=2131234959;
  /**
   * This one is blank as well. The static block sets it to 2131234961, between 2131234959 above
   * and 2131234962 below. That makes it the only field in this run that readers resolve at run
   * time.
   */
  public static final int uikit_default_image_bg_gradient;
  public static final int uikit_default_image_bg_gradient_circle=2131234962;
  public static final int uikit_default_image_bg_gradient_v2=2131234963;
  public static final int uikit_default_image_bg_grey=2131234964;
  public static final int uikit_default_image_bg_trans_white=2131234965;
  public static final int uikit_dm_avatar_inner_border=2131234966;
  public static final int uikit_pull_to_refresh_loading=2131234967;

  /**
   * Declaration order does not follow value order. This field is 2131235034, one above
   * uikit_zan_selected (2131235033) further down. The lines after it drop back to 2131235025.
   */
  public static final int uikit_zan_unselected=2131235034;
  public static final int uikit_user_default_icon=2131235025;
  public static final int uikit_user_default_icon_trans_white=2131235026;
  public static final int uikit_user_tag_city_amusement=2131235027;
  public static final int uikit_user_tag_city_amusement_new=2131235028;
  public static final int uikit_user_tag_editor_mai=2131235029;
  public static final int uikit_user_tag_editor_mai_new=2131235030;
  public static final int uikit_user_tag_official=2131235031;
  public static final int uikit_user_tag_old_vip=2131235032;
  /**
   * These frames are ordered by name as strings, not by frame number. logo_1 is 2131234969 and
   * logo_10 is 2131234970, while logo_2 only comes later at 2131234980. Adding n to logo_0 does
   * not reach frame n: logo_0 + 2 = 2131234970, which is logo_10.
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
   * These names are zero-padded, so name order and number order agree. start_01 is 2131234998 and
   * start_25 is 2131235022, which is start_01 + 24. The run is contiguous only because nothing
   * else sorts between these names, so check the values before relying on the offset.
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
  public static final int uikit_pull_to_refresh_starting=2131235023;
  public static final int uikit_pull_to_refresh_starting_pio_holder=2131235024;
  public static final int uikit_zan_selected=2131235033;

  public static final int union_card_default=2131235040;
  public static final int unknown_border=2131235041;

  public static final int update_logo=2131235044;

  public static final int user_chat_bg=2131235047;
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
  /**
   * This value, 2131235078, is smaller than every user_tag entry above it. Do not infer a field's
   * number from its position in this file.
   */
  public static final int user_role=2131235078;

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

  public static final int vertical_dash=2131235106;
  public static final int vertical_dash_line=2131235107;
  public static final int vertical_dash_line_endpoint=2131235108;

  public static final int vertical_vod_bg=2131235110;
  public static final int vertical_yellow_want_btn=2131235111;
  public static final int vertical_yellow_want_btn_pioneer=2131235112;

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

  public static final int want_button_bg_small_pioneer=2131235192;
  public static final int want_done_button_bg_small_pioneer=2131235193;


  /**
   * This field, 2131235039, sits apart from the entries it numbers between. They are
   * ultron_dialog_progress (2131235038) and union_card_default (2131235040).
   */
  public static final int uni_icon_common_error=2131235039;

  static {
    // Fields assigned here are blank finals, not constant expressions. Readers load them from this
    // class at run time, and they get their values when the class is initialized. They cannot
    // serve as switch case labels or annotation values, unlike the fields with inline literals.
    // Each one must be assigned exactly once in this block, or the class does not compile. No
    // assignment reads another field, so the order of these lines does not matter.
    bg_border_corner_fa_10=2131231203;
    bg_border_corner_fa_10_pioneer=2131231204;
    bg_border_corner_fa_trans=2131231205;
    bg_border_corner_fa_trans_pioneer=2131231206;
    bg_dialog_onlyback_btn=2131231320;
    bg_order_error_page_btn=2131231425;
    bg_order_error_page_pioneer_btn=2131231426;
    bg_pay_success_detail=2131231438;
    bg_pay_success_home=2131231439;
    common_error_net=2131232619;
    commonbusiness_help_gray_icon=2131232723;
    commonbusiness_help_icon=2131232724;
    dm_purchase_check_select_bg=2131232951;
    dm_purchase_check_select_bg_pioneer=2131232952;
    order_error_page_mask=2131233840;
    order_error_page_mask_pioneer=2131233841;
    order_progress_bar_background=2131233866;
    order_progress_bar_background_pioneer=2131233867;
    pioneer_btn_default_r4=2131234022;
    pioneer_page_common_error=2131234048;
    score_bg=2131234463;
    score_icon_bg_v2=2131234471;
    score_icon_v2=2131234472;
    shape_stroke_ff1268=2131234568;
    shape_stroke_ff6c08=2131234569;
    sku_profit_coupon_bg=2131234632;
    tm_vip_profit_card_bg=2131234882;
    uikit_default_image_bg_gradient=2131234961;
  }

}
