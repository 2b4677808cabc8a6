package com.taobao.movie.android.presenter;

/**
 * Resource id constants for views in this package. Each field is a static final int with a literal
 * initializer, so it is a compile-time constant. javac copies the number into every class that
 * reads it, which means editing a value here changes nothing in classes already compiled against
 * the old one; callers and this class have to be rebuilt together. Values must stay unique within
 * the class, because lookups such as findViewById match on the number alone.
 */
public final class R$id {

    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For example, 2131365170 is 0x7F0A0D32, which is package 0x7F,
     * type 0x0A and entry 0x0D32 (3378). Every value in this class shares the 0x7F0A prefix, so
     * fields differ only in their low 16 bits.
     */
    public static final int horScrollView=2131365170;
    /**
     * Values are not consecutive. 2131365171 lies between horScrollView and this field and is not
     * assigned in this class. Gaps are not a free pool: a number is only valid as an id once the
     * resource build assigns it, so a hand-picked value in a gap can collide with one assigned
     * later.
     */
    public static final int horizontal=2131365172;
    public static final int horizontal_container=2131365173;
    public static final int horizontal_left=2131365174;
    public static final int horizontal_only=2131365176;
    public static final int horizontal_progress=2131365177;
    public static final int horizontal_right=2131365178;
    public static final int hot_city_list=2131365181;
    public static final int hotrecommend_subtitle=2131365187;
    public static final int hotrecommend_subtitle_content=2131365188;
    public static final int href=2131365191;
    /**
     * Java callers compile against the exact field name, so a name is used as it stands. Renaming
     * a field means changing every reference to it, and the new name has to match the resource
     * name it was generated from.
     */
    public static final int hrv_canlendar=2131365192;
    public static final int ib_search=2131365193;
    public static final int ic_sku_state_view_charm=2131365194;
    public static final int ic_sku_state_view_top_skeleton_charm=2131365195;
    public static final int icb_check=2131365197;
    public static final int icb_check_container=2131365198;
    public static final int icb_protocol_text=2131365199;
    public static final int icon=2131365200;
    public static final int icon1=2131365201;
    public static final int icon2=2131365202;
    public static final int icon3=2131365203;
    public static final int icon4=2131365204;
    public static final int icon5=2131365205;
    public static final int icon_activity_right_arrow=2131365206;
    public static final int icon_arrow=2131365207;
    public static final int icon_check=2131365209;
    public static final int icon_close=2131365210;
    public static final int icon_glass=2131365214;
    public static final int icon_group=2131365215;
    public static final int icon_phone=2131365219;
    public static final int icon_play=2131365220;
    public static final int icon_play_mini_tv=2131365221;
    public static final int icon_pull_double_arrow=2131365222;
    public static final int icon_right_arrow=2131365224;
    public static final int icon_sort=2131365225;
    public static final int icon_sousuo=2131365226;
    public static final int icon_star_five=2131365227;
    public static final int icon_star_four=2131365228;
    public static final int icon_star_one=2131365229;
    public static final int icon_star_three=2131365230;
    public static final int icon_star_two=2131365231;
    public static final int icon_text=2131365234;
    public static final int iconf_coupon_package=2131365238;
    public static final int iconf_current_city=2131365239;
    public static final int iconfont_xf_jiantoubig_you=2131365241;
    public static final int idCard=2131365242;
    public static final int idTypeName=2131365243;
    public static final int id_artist_card_address_or_actor=2131365244;
    public static final int id_artist_card_head_pic_blur=2131365245;
    public static final int id_artist_card_status_tv=2131365246;
    public static final int id_artist_card_time_or_director_tv=2131365247;
    public static final int id_artist_card_title=2131365248;
    public static final int id_artist_card_video_pic=2131365249;

    /**
     * Declaration order does not follow value order. This block runs from 2131365127 to
     * 2131365165, all below the 2131365170 that opens the class. Field order has no effect on the
     * values or on lookup, so a block can be moved without renumbering anything.
     */
    public static final int homepage_project_item_title_wide=2131365127;
    public static final int homepage_tv_title_cert_info=2131365129;
    public static final int homepage_water_flow_rank_gradient=2131365130;
    public static final int homepage_waterflow_circle_avatar_view=2131365131;
    public static final int homepage_waterflow_circle_imgview=2131365132;
    public static final int homepage_waterflow_circle_ll=2131365133;
    public static final int homepage_waterflow_circle_tag=2131365134;
    public static final int homepage_waterflow_circle_title=2131365135;
    public static final int homepage_waterflow_circle_title_fansnum=2131365136;
    public static final int homepage_waterflow_circle_title_subtitle=2131365137;
    public static final int homepage_waterflow_coupon_get_btn=2131365138;
    public static final int homepage_waterflow_coupon_image=2131365139;
    public static final int homepage_waterflow_coupon_layout=2131365140;
    public static final int homepage_waterflow_coupon_money=2131365141;
    public static final int homepage_waterflow_coupon_rmb_symbol=2131365142;
    public static final int homepage_waterflow_coupon_subtitle=2131365143;
    public static final int homepage_waterflow_coupon_title=2131365144;
    public static final int homepage_waterflow_img_rc=2131365145;
    public static final int homepage_waterflow_markting_price=2131365146;
    public static final int homepage_waterflow_rank_image=2131365147;
    public static final int homepage_waterflow_rank_image_layout=2131365148;
    public static final int homepage_waterflow_rank_subtitle=2131365149;
    public static final int homepage_waterflow_rank_title=2131365150;
    public static final int homepage_waterflow_rank_type=2131365151;
    public static final int homepage_waterflow_ranklist_bg=2131365152;
    public static final int homepage_waterflow_recommend_ranklist_tag_img=2131365153;
    public static final int homepage_waterflow_venues_desc=2131365154;
    public static final int homepage_waterflow_venues_desc_bottom_dash=2131365155;
    public static final int homepage_waterflow_venues_desc_top_dash=2131365156;
    public static final int homepage_waterflow_venues_entrance_btn=2131365157;
    public static final int homepage_waterflow_venues_entrance_btn_text=2131365158;
    public static final int homepage_waterflow_venues_header_icon=2131365159;
    public static final int homepage_waterflow_venues_header_icon_layout=2131365160;
    public static final int homepage_waterflow_venues_header_v_icon=2131365161;
    public static final int homepage_waterflow_venues_image=2131365162;
    public static final int homepage_waterflow_venues_name=2131365163;
    public static final int homepage_waterflow_venues_shade=2131365164;
    public static final int homepage_waterflow_venues_tag=2131365165;

    /**
     * Picks the id_artist_card_ sequence back up at 2131365250, one past id_artist_card_video_pic
     * at 2131365249. The homepage_ block placed between them uses none of these numbers.
     */
    public static final int id_artist_card_video_pic_blur=2131365250;
    public static final int id_artist_card_video_pic_layout=2131365251;
    public static final int id_artist_card_video_play_icon=2131365252;
    public static final int id_artist_card_vip_desc=2131365253;
    public static final int id_artist_card_vip_icon=2131365254;
    public static final int id_artist_card_vip_layout=2131365255;
    public static final int id_artist_history_ip_fans_layout=2131365256;
    public static final int id_artist_history_ip_img=2131365257;
    public static final int id_artist_history_ip_name=2131365258;
    public static final int id_artist_history_ip_sell_layout=2131365259;
    public static final int id_artist_history_ip_year=2131365260;
    public static final int id_artist_project_poster=2131365261;
    public static final int id_artist_project_poster_tag_view=2131365262;
    public static final int id_artist_project_score_want_layout=2131365263;
    public static final int id_artist_project_vip_btn=2131365264;
    public static final int id_artist_project_vip_btn_arrow=2131365265;
    public static final int id_artist_project_vip_btn_tv=2131365266;
    public static final int id_bind_view_holder=2131365267;
    public static final int id_bottom_action_ui=2131365268;
    public static final int id_bricks_artist_avatar=2131365269;

    /**
     * Both values fall between the homepage_ block, which ends at 2131365165, and horScrollView at
     * 2131365170. 2131365168 has no field here.
     */
    public static final int homepagelist_indicator_refresh_zone=2131365167;
    public static final int honorRequest=2131365169;

    /**
     * Continues directly from id_bricks_artist_avatar at 2131365269, with no gap despite the two
     * fields declared in between.
     */
    public static final int id_bricks_artist_bottom_layout=2131365270;
    public static final int id_bricks_artist_descarrow=2131365271;
    public static final int id_bricks_artist_descll=2131365272;
    public static final int id_bricks_artist_desctv=2131365273;
    public static final int id_bricks_artist_divider=2131365274;
    public static final int id_bricks_artist_fans_layout=2131365275;
    public static final int id_bricks_artist_fans_layout_container=2131365276;
    public static final int id_bricks_artist_fans_tips=2131365277;
    public static final int id_bricks_artist_follow=2131365278;
    public static final int id_bricks_artist_guide_img=2131365279;
    public static final int id_bricks_artist_guide_layout=2131365280;
    public static final int id_bricks_artist_guide_text=2131365281;
    public static final int id_bricks_artist_head_bg1=2131365282;
    public static final int id_bricks_artist_head_img=2131365283;
    public static final int id_bricks_artist_head_layout=2131365284;
    public static final int id_bricks_artist_head_layout_container=2131365285;
    public static final int id_bricks_artist_head_mask=2131365286;
    public static final int id_bricks_artist_head_shining=2131365287;
    public static final int id_bricks_artist_head_video=2131365288;
    public static final int id_bricks_artist_info_container=2131365289;
    public static final int id_bricks_artist_info_divider=2131365290;
    public static final int id_bricks_artist_infoview=2131365291;
    public static final int id_bricks_artist_name=2131365292;
    public static final int id_bricks_artist_name_container=2131365293;
    public static final int id_bricks_artist_name_tv=2131365294;
    public static final int id_bricks_artist_sell_layout=2131365295;
    public static final int id_bricks_artist_tour_dark_layer=2131365296;
    public static final int id_bricks_artist_tour_dark_layer_bg=2131365297;
    public static final int id_bricks_artist_tour_layout=2131365298;
    public static final int id_bricks_artist_vip_tag=2131365299;
    public static final int id_bricks_banner_container=2131365300;
    public static final int id_bricks_banner_indicator_view=2131365301;
    public static final int id_bricks_banner_normal_img_bg=2131365302;
    public static final int id_bricks_banner_sub_img_container=2131365303;
    public static final int id_bricks_banner_super_color_bg=2131365304;
    public static final int id_bricks_banner_super_gradient_bg=2131365305;
    public static final int id_bricks_banner_super_img1=2131365306;
    public static final int id_bricks_banner_super_img2=2131365307;
    public static final int id_bricks_banner_super_img3=2131365308;
    public static final int id_bricks_banner_super_img_bg=2131365309;
    public static final int id_bricks_banner_super_text1=2131365310;
    public static final int id_bricks_banner_super_text2=2131365311;
    public static final int id_bricks_banner_super_text3=2131365312;
    /**
     * 2131365313 is skipped here; the previous field, id_bricks_banner_super_text3, holds
     * 2131365312.
     */
    public static final int id_bricks_calendar_day_flip=2131365314;
    public static final int id_bricks_calendar_desc=2131365315;
    public static final int id_bricks_calendar_month_flip=2131365316;
    public static final int id_bricks_calendar_week=2131365317;
    public static final int id_bricks_calendar_week_first=2131365318;
    public static final int id_bricks_ci_copy=2131365319;
    public static final int id_bricks_ci_info=2131365320;
    public static final int id_bricks_coq_tv=2131365321;
    public static final int id_bricks_cor_rule_img=2131365322;
    public static final int id_bricks_cor_rule_tv=2131365323;
    public static final int id_bricks_cq_all_btn=2131365324;
    public static final int id_bricks_cq_questions_flex=2131365325;
    public static final int id_bricks_csr_rule_flex=2131365326;
    public static final int id_bricks_datid_bricks_calendar_week_second=2131365327;
    public static final int id_bricks_day_num_first=2131365328;
    public static final int id_bricks_day_num_second=2131365329;
    public static final int id_bricks_horizontal_head_linear=2131365330;
    public static final int id_bricks_horizontal_head_scroll=2131365331;
    public static final int id_bricks_horizontal_head_title=2131365332;
    public static final int id_bricks_horizontal_head_top_title=2131365333;
    public static final int id_bricks_ip_city_container=2131365334;
    public static final int id_bricks_ip_city_left_img=2131365335;
    public static final int id_bricks_ip_city_list=2131365336;
    public static final int id_bricks_ip_main_recycler=2131365337;
    public static final int id_bricks_ip_wish_city_name=2131365338;
    public static final int id_bricks_ip_wish_city_right_arrow=2131365339;
    public static final int id_bricks_ip_wish_city_status=2131365340;
    public static final int id_bricks_ip_wish_city_want_status=2131365341;
    public static final int id_bricks_ip_wish_city_wish_status=2131365342;
    public static final int id_bricks_ip_wish_success_lottie=2131365343;
    public static final int id_bricks_item_tag_desc_tv=2131365344;
    public static final int id_bricks_item_tag_name_tv=2131365345;
    public static final int id_bricks_month_num_first=2131365346;
    public static final int id_bricks_month_num_second=2131365347;
    public static final int id_bricks_more_city_tv=2131365348;
    public static final int id_bricks_nested_banner_view=2131365349;
    public static final int id_bricks_one_shop_tag=2131365350;
    public static final int id_bricks_reservation_artist_img=2131365351;
    public static final int id_bricks_reservation_artist_layout=2131365352;
    public static final int id_bricks_reservation_artist_name=2131365353;
    public static final int id_bricks_reservation_content_layout=2131365354;
    public static final int id_bricks_reservation_count=2131365355;
    public static final int id_bricks_reservation_count_postfix=2131365356;
    public static final int id_bricks_reservation_price_postfix=2131365357;
    public static final int id_bricks_reservation_project_name=2131365358;
    public static final int id_bricks_reservation_project_post_layout=2131365359;
    public static final int id_bricks_reservation_project_post_view=2131365360;
    public static final int id_bricks_reservation_project_tag=2131365361;
    public static final int id_bricks_reservation_rmb_price=2131365362;
    public static final int id_bricks_reservation_rmb_tag=2131365363;
    public static final int id_bricks_reservation_tag=2131365364;
    public static final int id_bricks_reservation_x=2131365365;
    /**
     * Jumps from 2131365365 (id_bricks_reservation_x) to 2131365383, so the 17 numbers in between
     * are not assigned in this class.
     */
    public static final int id_bricks_time_day=2131365383;
    public static final int id_bricks_time_day_mark=2131365384;
    public static final int id_bricks_time_hour=2131365385;
    public static final int id_bricks_time_hour_label=2131365386;
    public static final int id_bricks_time_layout=2131365387;
    public static final int id_bricks_time_min=2131365388;
    public static final int id_bricks_time_min_label=2131365389;
    public static final int id_bricks_time_pre_icon=2131365390;
    public static final int id_bricks_time_sec=2131365391;
    public static final int id_bricks_time_start_sale=2131365392;
    /**
     * 2131365393 and 2131365394 are skipped after id_bricks_time_start_sale at 2131365392.
     */
    public static final int id_bricks_venue_count_container=2131365395;
    public static final int id_bricks_venue_distance_image=2131365396;
    public static final int id_bricks_venue_distance_tag=2131365397;
    public static final int id_bricks_venue_fans_count=2131365398;
    public static final int id_bricks_venue_fans_count_unit=2131365399;
    public static final int id_bricks_venue_follow=2131365400;
    public static final int id_bricks_venue_gap=2131365401;
    public static final int id_bricks_venue_items_count=2131365402;
    public static final int id_bricks_venue_items_count_unit=2131365403;
    public static final int id_bricks_venue_location=2131365404;
    public static final int id_bricks_venue_location_container=2131365405;
    public static final int id_bricks_venue_location_distance=2131365406;
    public static final int id_bricks_venue_name=2131365407;
    public static final int id_bricks_venue_name_container=2131365408;
    public static final int id_bricks_venue_service_container=2131365409;
    public static final int id_bricks_venue_vip_tag=2131365410;
    public static final int id_bricks_wish_full_container=2131365411;
    public static final int id_bricks_wish_head_img=2131365412;
    public static final int id_bricks_wish_head_mask=2131365413;
    public static final int id_bricks_wish_head_shining=2131365414;
    public static final int id_bricks_wish_name_tv=2131365415;
    public static final int id_bricks_wish_right_action=2131365416;
    public static final int id_bricks_wish_right_tv=2131365417;
    public static final int id_bricks_wish_top_right_tag=2131365418;
    public static final int id_bricks_wish_top_title=2131365419;
    public static final int id_btr_city_icon=2131365420;
    public static final int id_btr_city_name=2131365421;
    public static final int id_common_sheet_dialog_h_ratio_layout=2131365422;
    public static final int id_common_sheet_h_ratio_layout=2131365423;
    public static final int id_common_sheet_top_empty=2131365424;
    public static final int id_container_order_detail=2131365425;

    /**
     * Continues at 2131365426, directly after id_container_order_detail at 2131365425, with no
     * gap.
     */
    public static final int id_day_top_date=2131365426;
    public static final int id_day_top_tip=2131365427;
    /**
     * 2131365428 through 2131365431 are skipped between id_day_top_tip and id_demo_add_1.
     */
    public static final int id_demo_add_1=2131365432;
    public static final int id_demo_add_5=2131365433;
    public static final int id_demo_content_recycler=2131365434;
    public static final int id_demo_remove_1=2131365435;
    public static final int id_demo_remove_all=2131365436;
    public static final int id_demo_sheet_coordinator=2131365437;
    public static final int id_dialog_taobao_bind_auth_agree=2131365438;
    public static final int id_dialog_taobao_bind_auth_cancel=2131365439;
    public static final int id_dialog_taobao_bind_auth_check_tv=2131365440;
    public static final int id_dialog_taobao_bind_auth_confirm=2131365441;
    public static final int id_dialog_taobao_bind_auth_layout=2131365442;
    public static final int id_dialog_taobao_bind_auth_protocol=2131365443;
    public static final int id_dialog_want_btn_subtitle=2131365444;
    public static final int id_dialog_want_btn_title=2131365445;
    public static final int id_dialog_want_btn_tv=2131365446;
    public static final int id_dialog_want_close_btn=2131365447;
    public static final int id_dialog_want_lottie=2131365448;
    public static final int id_dialog_want_lottie_top=2131365449;
    public static final int id_discount_tags_container=2131365450;
    public static final int id_film_actor_tv=2131365451;
    public static final int id_film_card_actor_layout=2131365452;
    public static final int id_film_card_high_light_desc=2131365453;
    public static final int id_film_card_high_light_layout=2131365454;
    public static final int id_film_card_poster=2131365455;
    public static final int id_film_card_poster_tag_flex=2131365456;
    public static final int id_film_card_video_pic=2131365457;
    public static final int id_film_card_video_pic_blur=2131365458;
    public static final int id_film_card_video_pic_layout=2131365459;
    public static final int id_film_card_vip_desc=2131365460;
    public static final int id_film_card_vip_icon=2131365461;
    public static final int id_film_card_vip_layout=2131365462;
    public static final int id_film_director_tv=2131365463;
    public static final int id_film_divider_line=2131365464;
    public static final int id_film_poster=2131365465;
    public static final int id_film_project_vip_btn=2131365466;
    public static final int id_film_project_vip_btn_arrow=2131365467;
    public static final int id_film_project_vip_btn_tv=2131365468;
    public static final int id_film_score_count_tv=2131365469;
    public static final int id_film_score_post_tv=2131365470;
    public static final int id_film_score_tv=2131365471;
    public static final int id_film_score_want_count_post_tv=2131365472;
    public static final int id_film_score_want_count_tv=2131365473;
    public static final int id_film_score_want_layout=2131365474;
    public static final int id_film_time_to_show=2131365475;
    public static final int id_film_title_tm=2131365476;
    public static final int id_filter_category_main=2131365477;
    public static final int id_filter_category_sub=2131365478;
    public static final int id_filter_category_sub_tag=2131365479;
    public static final int id_filter_category_tag=2131365480;
    public static final int id_follow_layout=2131365481;
    public static final int id_follow_layout_add_tag=2131365482;
    public static final int id_follow_layout_text=2131365483;
    public static final int id_h_project_promotion_tag=2131365484;
    public static final int id_h_project_rec_div=2131365485;
    public static final int id_h_project_rec_layout=2131365486;
    public static final int id_h_project_rec_postfix_tv=2131365487;
    public static final int id_h_project_rec_prefix_tv=2131365488;
    public static final int id_head_atmo_v2_atmo_image=2131365489;
    public static final int id_head_atmo_v2_atmo_lottie=2131365490;
    public static final int id_head_atmo_v2_bg_image_view=2131365491;
    public static final int id_head_atmo_v2_bg_layout=2131365492;
    public static final int id_head_atmo_v2_bottom_view=2131365493;
    public static final int id_head_atmo_v2_click_area_layout=2131365494;
    public static final int id_head_atmo_v2_hw_ratio_view=2131365495;
    public static final int id_head_atmo_v2_top_view=2131365496;
    public static final int id_head_first_img=2131365497;
    public static final int id_head_second_tv=2131365498;
    public static final int id_id_notice_top_view=2131365499;
    public static final int id_ignore_view=2131365500;
    public static final int id_image_tag_right_extend=2131365501;
    public static final int id_img_loader_tag=2131365502;
    public static final int id_item_data=2131365503;
    public static final int id_join_splice_top_title=2131365504;
    public static final int id_lazy_tag=2131365505;
    public static final int id_list_empty_img=2131365506;
    public static final int id_list_empty_text=2131365507;
    public static final int id_list_empty_text_hint=2131365508;
    public static final int id_list_empty_view=2131365509;
    public static final int id_list_recycler=2131365510;
    public static final int id_list_title_layout=2131365511;
    public static final int id_mixed_favorite_btn=2131365512;
    public static final int id_mixed_favorite_btn_pioneer=2131365513;
    public static final int id_mixed_favorite_with_gift=2131365514;
    public static final int id_mixed_favorite_with_gift_pioneer=2131365515;
    public static final int id_mixed_film_card_actor_tv=2131365516;
    public static final int id_mixed_film_card_buy_btn=2131365517;
    public static final int id_mixed_film_card_director_tv=2131365518;
    public static final int id_mixed_film_card_favorite_normal_layout=2131365519;
    public static final int id_mixed_film_card_favorite_pioneer_layout=2131365520;
    public static final int id_mixed_film_card_name=2131365521;
    public static final int id_mixed_film_none_score_tv=2131365522;
    public static final int id_mixed_film_score_count_divider=2131365523;
    public static final int id_mixed_film_score_count_tv=2131365524;
    public static final int id_mixed_film_score_layout=2131365525;
    public static final int id_mixed_film_score_ph_tv=2131365526;
    public static final int id_mixed_film_score_tv=2131365527;
    public static final int id_mixed_film_score_want_layout=2131365528;
    public static final int id_mixed_film_time_2_show_tv=2131365529;
    public static final int id_mixed_film_want_count_divider=2131365530;
    public static final int id_mixed_film_want_count_ph_tv=2131365531;
    /**
     * This is the highest value in the class, 2131365532 or 0x7F0A0E9C, entry 3740. The lowest is
     * homepage_project_item_title_wide at 2131365127, entry 3335. Every entry therefore sits well
     * inside the 16-bit range of 0 to 65535 that the layout allows per type.
     */
    public static final int id_mixed_film_want_count_post_tv=2131365532;
}
