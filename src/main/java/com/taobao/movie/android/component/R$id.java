package com.taobao.movie.android.component;

/**
 * Holds one int id per named view or tag. Each field with an initializer is a compile-time
 * constant, so Java copies its value into every class that reads it when that class is compiled.
 * Changing a number here therefore has no effect on already-built callers until they are
 * recompiled too.
 */
public final class R$id {
	    public static final int go_next_btn;
	    /**
	     * Values rise in the same order as the names. They are not consecutive: here 2131364758 is
	     * followed by 2131364761. Never derive one id from another by adding an offset; always
	     * refer to each id by its own name.
	     */
	    public static final int footer_content=2131364753;
	    public static final int footer_line=2131364754;
	    public static final int foregroundView=2131364755;
	    public static final int forever=2131364756;
	    public static final int form_title=2131364757;
	    /**
	     * The next value jumps from 2131364758 to 2131364761. Code that loops from one id to
	     * another by incrementing would hit numbers that belong to no name shown here.
	     */
	    public static final int forth_line=2131364758;
	    public static final int fp_auth_btn_switch=2131364761;
	    public static final int fp_auth_cancel=2131364762;
	    public static final int fp_auth_icon_reason=2131364763;
	    public static final int fp_auth_title=2131364764;
	    public static final int fp_fullview_dialog_cancel=2131364765;
	    public static final int fp_fullview_dialog_close=2131364766;
	    public static final int fp_fullview_dialog_layout=2131364767;
	    public static final int fp_fullview_dialog_pwd=2131364768;
	    public static final int fp_fullview_dialog_tips=2131364769;
	    public static final int fp_icon=2131364770;
	    public static final int fp_normal_auth_btn_cancel=2131364771;
	    public static final int fp_normal_auth_btn_switch=2131364772;
	    public static final int fp_normal_auth_icon_reason=2131364773;
	    public static final int fp_normal_auth_title_reason=2131364774;
	    public static final int fp_rect=2131364775;
	    public static final int fragment=2131364776;
	    public static final int fragment_container=2131364777;
	    public static final int fragment_container_view_tag=2131364778;
	    public static final int fragment_discount=2131364779;
	    public static final int fragment_price_detail=2131364780;
	    public static final int fragment_root=2131364781;
	    /**
	     * The sequence skips from 2131364781 to 2131364784, another point where ids are not
	     * adjacent.
	     */
	    public static final int framework_pullrefresh_indicator=2131364784;
	    public static final int framework_pullrefresh_loading=2131364785;
	    public static final int framework_pullrefresh_normal=2131364786;
	    public static final int framework_pullrefresh_progress=2131364787;
	    public static final int framework_pullrefresh_shadow_loading=2131364788;
	    public static final int framework_pullrefresh_shadow_normal=2131364789;
	    public static final int framework_slice=2131364790;
	    public static final int friend_tag=2131364793;
	    public static final int friend_tag_click_block=2131364794;
	    public static final int friend_tag_focused=2131364795;
	    public static final int friend_tag_unfocused=2131364796;
	    public static final int frost=2131364797;
	    public static final int full_page=2131364799;
	    public static final int full_screen_btn=2131364800;
	    public static final int full_title=2131364801;
	    public static final int gaiax_render_root_parent=2131364803;
	    public static final int gaiax_rv_touch=2131364804;
	    public static final int gallery=2131364805;
	    public static final int gap_view1=2131364806;
	    public static final int ge_view_wish=2131364807;
	    public static final int getbackpwd=2131364813;
	    public static final int ghost_view=2131364814;
	    public static final int ghost_view_holder=2131364815;
	    public static final int glass_message=2131364816;
	    public static final int go_pwd=2131364820;
	    public static final int gone=2131364822;
	    public static final int goods_activity_container=2131364823;
	    public static final int goods_desc=2131364824;
	    public static final int goto_detail=2131364825;
	    public static final int goto_home=2131364826;
	    public static final int goto_single=2131364835;
	    public static final int grab_container=2131364836;
	    public static final int grab_container_bg_level_2=2131364837;
	    public static final int grab_countdown_view=2131364838;
	    public static final int grab_film_container=2131364839;
	    public static final int grab_price_view=2131364840;
	    public static final int grab_price_view_container=2131364841;
	    public static final int grab_right=2131364842;
	    public static final int grab_time_img=2131364843;
	    public static final int grab_time_rl=2131364844;
	    public static final int grab_time_rl_root=2131364845;
	    public static final int grab_time_tv=2131364846;
	    public static final int grab_time_tv_suffix=2131364847;
	    public static final int gradient=2131364848;
	    public static final int green=2131364853;
	    public static final int grid=2131364855;
	    public static final int grid_container=2131364856;
	    public static final int group_artist_list=2131364857;
	    public static final int group_artist_list_content_block=2131364858;
	    public static final int group_artist_list_end_cover=2131364859;
	    public static final int group_artist_list_icon=2131364860;
	    public static final int group_artist_list_tips=2131364861;
	    public static final int group_artist_list_title=2131364862;
	    public static final int group_artist_list_title_block=2131364863;
	    /**
	     * The capital A is part of the name as declared. Java names are case-sensitive, so a
	     * reference spelled with a lower-case a will not compile against this field.
	     */
	    public static final int group_booking_block_Add_btn=2131364864;
	    public static final int group_booking_block_member_container=2131364865;
	    public static final int group_booking_block_member_container_cover=2131364866;
	    public static final int group_booking_invite_btn=2131364867;
	    public static final int group_booking_invite_btn_block=2131364868;
	    public static final int group_booking_invite_btn_tip=2131364869;
	    public static final int group_booking_status_block=2131364870;
	    public static final int group_booking_status_subtitle=2131364871;
	    public static final int group_booking_status_title=2131364872;
	    public static final int group_buy_layout=2131364873;
	    public static final int group_buy_sale_tag=2131364874;
	    public static final int group_buy_title=2131364875;
	    public static final int group_city_cluster_list_content_block=2131364876;
	    public static final int group_city_cluster_list_end_cover=2131364877;
	    public static final int group_city_list=2131364878;
	    public static final int group_divider=2131364880;
	    public static final int group_filter=2131364881;
	    public static final int group_float_select_list_icon=2131364882;
	    public static final int group_float_select_list_tips=2131364883;
	    public static final int group_float_select_list_title=2131364884;
	    public static final int group_items_container=2131364885;
	    public static final int group_list=2131364886;
	    public static final int group_name=2131364887;
	    public static final int group_select_float_list=2131364888;
	    public static final int group_select_float_list_title_block=2131364889;
	    public static final int group_title=2131364890;
	    public static final int groupbuy_toast=2131364892;
	    public static final int groups=2131364894;
	    public static final int guess_you_like_root=2131364895;
	    public static final int guid_dialog_title_close_btn=2131364896;
	    public static final int guid_dialog_title_des_tv=2131364897;
	    public static final int guid_icon=2131364898;
	    public static final int guide=2131364899;
	    public static final int guide_content=2131364902;
	    public static final int guide_desc=2131364903;
	    public static final int guide_title=2131364905;
	    public static final int guide_zone=2131364906;
	    public static final int guideline=2131364907;
	    /**
	     * The values jump from 2131364907 to 2131364914. Ordering by name and ordering by value
	     * agree, but the distance between neighbours varies.
	     */
	    public static final int h5_share_menu=2131364914;
	    public static final int h_ratio_max_80_auto_fill=2131364915;
	    public static final int h_ratio_min_50_max_80_auto_fill=2131364916;
	    public static final int half_solid_tag_left=2131364917;
	    public static final int half_solid_tag_right=2131364921;
	    public static final int hall=2131364922;
	    public static final int hall_num=2131364924;
	    public static final int halo_left=2131364925;
	    public static final int halo_right=2131364926;
	    public static final int happy_coin_bg=2131364930;
	    public static final int happy_coin_container=2131364931;
	    public static final int happy_coin_dialog_contain=2131364932;
	    public static final int happy_coin_dialog_double=2131364933;
	    public static final int happy_coin_dialog_double_button=2131364934;
	    public static final int happy_coin_dialog_double_success=2131364935;
	    public static final int happy_coin_dialog_double_success_msg=2131364936;
	    public static final int happy_coin_double_count=2131364937;
	    public static final int happy_coin_double_icon=2131364938;
	    public static final int happy_coin_icon=2131364939;
	    public static final int happy_coin_right=2131364940;
	    public static final int happy_coin_text=2131364941;
	    /**
	     * This name mixes lower and upper case ("top_View"), and a reference must match that exact
	     * spelling.
	     */
	    public static final int happy_coin_top_View=2131364942;
	    public static final int hardware=2131364943;
	    public static final int has_boxing_office_rank=2131364944;
	    public static final int has_prize=2131364947;
	    public static final int head_bar=2131364949;
	    public static final int head_icon=2131364952;
	    public static final int head_layout=2131364954;
	    public static final int header=2131364955;
	    public static final int header_content=2131364960;
	    public static final int header_image=2131364961;
	    public static final int header_image_platform_icon=2131364962;
	    /**
	     * The values skip from 2131364962 to 2131364973, a gap of eleven between neighbouring
	     * names.
	     */
	    public static final int header_search_v2_cancel=2131364973;
	    public static final int header_search_v2_input=2131364974;
	    public static final int header_search_v2_input_bg=2131364975;
	    public static final int header_search_v2_input_delete=2131364976;
	    public static final int header_search_v2_space=2131364977;
	    public static final int header_search_v2_ui=2131364978;
	    public static final int header_title=2131364988;
	    public static final int header_view=2131364990;
	    public static final int height=2131364993;
	    public static final int help_emoji_image=2131364994;
	    public static final int help_text=2131364995;
	    public static final int hero=2131364996;
	    public static final int hide_in_inspector_tag=2131364997;
	    /**
	     * This name uses camel case, unlike most of its neighbours. It still sorts between
	     * hide_in_inspector_tag and history_text, and its value falls between theirs as well.
	     */
	    public static final int historyList=2131365001;
	    public static final int history_text=2131365003;
	    public static final int history_text_ift=2131365004;
	    /**
	     * The sequence jumps by fourteen here, from 2131365004 to 2131365018.
	     */
	    public static final int holiday_tag_text=2131365018;
	    public static final int holiday_tips=2131365019;
	    public static final int home=2131365020;
	    public static final int homeAsUp=2131365021;
	    public static final int home_bg_pull=2131365023;
	    public static final int home_calendar_bg=2131365024;
	    public static final int home_calendar_bg_lottie_v2=2131365025;
	    public static final int home_calendar_bg_pic_v2=2131365026;
	    public static final int home_calendar_container=2131365027;
	    public static final int home_calendar_container_v2=2131365028;
	    public static final int home_calendar_content=2131365029;
	    public static final int home_calendar_right_icon_v2=2131365030;
	    public static final int home_calendar_subTitle_v2=2131365031;
	    public static final int home_calendar_title=2131365032;
	    public static final int home_calendar_title_v2=2131365033;
	    public static final int home_calender_content_arrow=2131365034;
	    public static final int home_calender_content_text=2131365035;
	    public static final int home_grab_content_text=2131365036;
	    public static final int home_head_default_bg=2131365038;
	    public static final int home_head_second_floor_background=2131365039;
	    public static final int home_head_second_floor_pic=2131365040;
	    public static final int home_notice_arrow=2131365047;
	    public static final int home_notice_content=2131365048;
	    public static final int home_page_guide=2131365049;
	    public static final int home_pull_refresh_bg=2131365050;
	    /**
	     * The values skip from 2131365050 to 2131365068 between home_pull_refresh_bg and this
	     * entry.
	     */
	    public static final int home_tile_calendar_iv_shadow=2131365068;
	    public static final int home_tile_calendar_iv_shadow_bottom=2131365069;
	    public static final int home_tile_calendar_iv_shadow_poster1=2131365070;
	    public static final int home_tile_ranking_iv_shadow=2131365071;
	    public static final int home_tile_ranking_iv_shadow_bottom=2131365072;
	    public static final int home_tile_ranking_iv_shadow_poster1=2131365073;
	    public static final int home_tile_ranking_iv_shadow_poster2=2131365074;
	    public static final int home_tile_ranking_iv_shadowleft=2131365075;
	    public static final int home_tile_ranking_iv_shadowright=2131365076;
	    public static final int home_video_mask_root=2131365079;
	    public static final int homepage_eva_cancel=2131365081;
	    public static final int homepage_eva_desc=2131365082;
	    public static final int homepage_eva_full_star_lottie=2131365083;
	    public static final int homepage_eva_grade_desc=2131365084;
	    public static final int homepage_eva_grade_view=2131365085;
	    public static final int homepage_eva_layout=2131365086;
	    public static final int homepage_eva_project_image=2131365087;
	    public static final int homepage_eva_project_name=2131365088;
	    public static final int homepage_evaluate_holder=2131365089;
	    public static final int homepage_evaluate_layout=2131365090;
	    public static final int homepage_header_bar=2131365091;
	    public static final int homepage_header_cert_info=2131365092;
	    public static final int homepage_header_container=2131365093;
	    public static final int homepage_header_search=2131365094;
	    public static final int homepage_header_search_btn=2131365095;
	    public static final int homepage_header_search_layout=2131365096;
	    public static final int homepage_item_bottom_left=2131365100;
	    public static final int homepage_item_buy_tickets_btn=2131365101;
	    public static final int homepage_item_discountDesc=2131365102;
	    public static final int homepage_item_dm_common_price_view=2131365103;
	    public static final int homepage_item_dm_common_price_view_custom=2131365104;
	    public static final int homepage_item_image_border=2131365105;
	    public static final int homepage_item_image_normal=2131365106;
	    public static final int homepage_item_image_normal_cover=2131365107;
	    public static final int homepage_item_image_tag=2131365108;
	    public static final int homepage_item_poster_block=2131365109;
	    public static final int homepage_item_price=2131365110;
	    public static final int homepage_item_price_flag=2131365111;
	    public static final int homepage_item_price_layout=2131365112;
	    public static final int homepage_item_price_line=2131365113;
	    public static final int homepage_item_price_preferential=2131365114;
	    public static final int homepage_item_price_preferential_flag=2131365115;
	    public static final int homepage_item_price_preferential_lottie_big=2131365116;
	    public static final int homepage_item_price_preferential_lottie_little=2131365117;
	    public static final int homepage_item_show_time=2131365118;
	    public static final int homepage_item_subinfo=2131365119;
	    public static final int homepage_item_tag_view=2131365120;
	    public static final int homepage_popup_window_close_btn=2131365121;
	    public static final int homepage_popup_window_dna=2131365122;
	    public static final int homepage_popup_window_image=2131365123;
	    public static final int homepage_project_item_title=2131365124;
	    public static final int homepage_project_item_title_endcover=2131365125;
	    public static final int homepage_project_item_title_holder=2131365126;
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
	    public static final int honorRequest=2131365169;
	    public static final int horScrollView=2131365170;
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
	    public static final int hrv_canlendar=2131365192;
	    /**
	     * After the hrv_ and ib_ entries the values resume with a step of one. Adjacent values in
	     * a run like this still carry no meaning beyond name order, so nothing should rely on
	     * their spacing.
	     */
	    public static final int ib_search=2131365193;
	    public static final int ic_sku_state_view_charm=2131365194;
	    public static final int ic_sku_state_view_top_skeleton_charm=2131365195;
	    public static final int icb_check=2131365197;
	    public static final int icb_check_container=2131365198;
	    public static final int icb_protocol_text=2131365199;
	    /**
	     * These five names differ only by a trailing digit, and their values 2131365201 to
	     * 2131365205 happen to be consecutive. Code must still name each one and never reach iconN
	     * by adding N to a base id, since the spacing is not kept elsewhere in the class.
	     */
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
	    /**
	     * The star ids are ordered by their English number word (five, four, one, three, two), not
	     * by numeric value. So icon_star_one has a higher id than icon_star_five, and the ids
	     * cannot be used to rank the stars.
	     */
	    public static final int icon_star_five=2131365227;
	    public static final int icon_star_four=2131365228;
	    public static final int icon_star_one=2131365229;
	    public static final int icon_star_three=2131365230;
	    public static final int icon_star_two=2131365231;
	    public static final int icon_text=2131365234;
	    public static final int iconf_coupon_package=2131365238;
	    public static final int iconf_current_city=2131365239;
	    public static final int iconfont_xf_jiantoubig_you=2131365241;
	    /**
	     * Names here mix camelCase (idCard, idTypeName) with the id_ prefix used below. They are
	     * separate constants, and each must be referenced by its exact declared spelling.
	     */
	    public static final int idCard=2131365242;
	    public static final int idTypeName=2131365243;
	    public static final int id_artist_card_address_or_actor=2131365244;
	    public static final int id_artist_card_head_pic_blur=2131365245;
	    public static final int id_artist_card_status_tv=2131365246;
	    public static final int id_artist_card_time_or_director_tv=2131365247;
	    public static final int id_artist_card_title=2131365248;
	    public static final int id_artist_card_video_pic=2131365249;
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
	    /**
	     * All constants up to this point are public static final ints. They can be used directly
	     * as case labels in a switch, because they are constant expressions.
	     */
	    public static final int id_bricks_banner_super_img_bg=2131365309;
}
