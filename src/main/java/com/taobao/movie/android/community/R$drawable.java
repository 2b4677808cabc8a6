package com.taobao.movie.android.community;

/**
 * Holds the integer IDs of the drawable resources this module can reference. The class is final
 * and every field is public static final, so it serves only as a namespace for these numbers. Each
 * value has to match the resource table packaged with the app. A stale or hand-edited ID either
 * makes Resources lookups throw Resources.NotFoundException or silently loads a different
 * drawable.
 */
public final class R$drawable {
    /**
     * Each ID uses the standard Android resource layout: top byte is the package (0x7f), next byte
     * the resource type (0x08 for every field here), low 16 bits the entry index. For 0x7f080007
     * that is package 0x7f, type 0x08, entry 7. Fields with an initializer like this one are
     * compile-time constants, so javac copies the number into every class that reads them.
     * Changing one means recompiling those readers as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * This and the next field are adjacent IDs, 0x7f08000c and 0x7f08000d. The number in the name
     * is not an offset: 015 sits one step from 000, not fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * Names are listed alphabetically and the IDs rise in the same order, but they are not
     * contiguous. abc_vector_test above is 0x7f080055 and this field is 0x7f080068, so adding 1 to
     * an ID does not reach the next field.
     */
    public static final int add_question_icon = 0x7f080068;
    public static final int address_information_icon = 0x7f080069;
    public static final int agree_btn_bg = 0x7f08006b;
    public static final int agreement_common_checked = 0x7f08006c;
    public static final int agreement_common_uncheck = 0x7f08006d;
    public static final int aiyi_logo_toolbar_img = 0x7f08006e;
    /**
     * The fifteen amap_map3d_ fields take consecutive IDs from 0x7f08017a to 0x7f080188 (0x17a +
     * 14 = 0x188). The field just before them is 0x7f08006e.
     */
    public static final int amap_map3d_collapse = 0x7f08017a;
    public static final int amap_map3d_divider_vertical_bright_opaque = 0x7f08017b;
    public static final int amap_map3d_down = 0x7f08017c;
    public static final int amap_map3d_downarrow = 0x7f08017d;
    public static final int amap_map3d_expand = 0x7f08017e;
    public static final int amap_map3d_group_collapse = 0x7f08017f;
    public static final int amap_map3d_group_expand = 0x7f080180;
    public static final int amap_map3d_offline_common_bar_bg = 0x7f080181;
    public static final int amap_map3d_offlinearrow_start = 0x7f080182;
    public static final int amap_map3d_offlinearrow_stop = 0x7f080183;
    public static final int amap_map3d_rightarrow = 0x7f080184;
    public static final int amap_map3d_route_history_close = 0x7f080185;
    public static final int amap_map3d_shape = 0x7f080186;
    public static final int amap_map3d_sousuo = 0x7f080187;
    public static final int amap_map3d_title_back = 0x7f080188;
    public static final int arc_round_check = 0x7f08018c;
    public static final int article_video_indicate_bg = 0x7f080191;
    public static final int article_video_indicate_bg_radius = 0x7f080192;
    public static final int article_water_mark = 0x7f080193;
    public static final int avd_hide_password = 0x7f0801a6;
    public static final int avd_show_password = 0x7f0801a7;
    public static final int banner_advert_flag_bg = 0x7f0801b0;
    public static final int battle_agree_bg = 0x7f0801b5;
    public static final int battle_colume_bg = 0x7f0801b6;
    public static final int battle_disagree_bg = 0x7f0801b7;
    public static final int battle_film_name_bg = 0x7f0801b8;
    public static final int battle_item_bg = 0x7f0801b9;
    public static final int bg_appbar_search_btn = 0x7f0801bc;
    public static final int bg_buy_button_grey = 0x7f080209;
    public static final int bg_corner20_lt_rb_color_daedff = 0x7f080248;
    public static final int bg_danmaku_creator = 0x7f080252;
    public static final int bg_danmaku_mine = 0x7f080253;
    public static final int bg_danmaku_mine_dominate = 0x7f080254;
    public static final int bg_danmaku_notice = 0x7f080255;
    public static final int bg_film_danmaku_left_shadow = 0x7f080274;
    public static final int bg_film_danmaku_right_shadow = 0x7f080275;
    public static final int bg_film_detail_component_bottom_corner = 0x7f080276;
    public static final int bg_film_detail_component_corner = 0x7f080277;
    public static final int bg_film_detail_page_component_bottom_corner = 0x7f080279;
    public static final int bg_film_detail_tips = 0x7f08027c;
    public static final int bg_half_solid_tag_dash = 0x7f08028d;
    public static final int bg_half_solid_tag_dash_pioneer = 0x7f08028e;
    public static final int bg_half_solid_tag_vertical_dash = 0x7f08028f;
    public static final int bg_half_solid_tag_vertical_dash_pioneer = 0x7f080290;
    public static final int bg_home_movie_card_mask_bg = 0x7f080299;
    public static final int bg_million_certificate = 0x7f0802b6;
    public static final int bg_permission = 0x7f0802d2;
    public static final int bg_permission_tips = 0x7f0802d4;
    public static final int bg_submit_button_171717 = 0x7f080353;
    public static final int bg_submit_button_ff3299_ff2869 = 0x7f080354;
    public static final int bg_submit_button_selector = 0x7f080357;
    public static final int bg_wantbutton_want = 0x7f080388;
    public static final int bg_wanted_normal_dialog_coupon_dash = 0x7f080389;
    public static final int bg_wanted_normal_dialog_coupon_dash_dm = 0x7f08038a;
    public static final int bg_wanted_normal_dialog_coupon_vertical_dash = 0x7f08038b;
    public static final int bg_wanted_normal_dialog_coupon_vertical_dash_dm = 0x7f08038c;
    public static final int big_play = 0x7f080398;
    public static final int box_office_item_bg = 0x7f0803a1;
    public static final int boxing_office_forecast_bg = 0x7f0803a2;
    public static final int bread_banner_advtag_bg = 0x7f0803a6;
    /**
     * Thirty frames, 00000 to 00029, with consecutive IDs 0x7f0803a7 through 0x7f0803c4 (0x3a7 +
     * 29 = 0x3c4). Within this run the frame number equals the offset from the first ID: 00010 is
     * 0x7f0803a7 + 10 = 0x7f0803b1. That relation ends at 00029, because the next field,
     * bricks_feed_note_card_feature, is 0x7f0804bf.
     */
    public static final int brick_pioneer_loading_00000 = 0x7f0803a7;
    public static final int brick_pioneer_loading_00001 = 0x7f0803a8;
    public static final int brick_pioneer_loading_00002 = 0x7f0803a9;
    public static final int brick_pioneer_loading_00003 = 0x7f0803aa;
    public static final int brick_pioneer_loading_00004 = 0x7f0803ab;
    public static final int brick_pioneer_loading_00005 = 0x7f0803ac;
    public static final int brick_pioneer_loading_00006 = 0x7f0803ad;
    public static final int brick_pioneer_loading_00007 = 0x7f0803ae;
    public static final int brick_pioneer_loading_00008 = 0x7f0803af;
    public static final int brick_pioneer_loading_00009 = 0x7f0803b0;
    public static final int brick_pioneer_loading_00010 = 0x7f0803b1;
    public static final int brick_pioneer_loading_00011 = 0x7f0803b2;
    public static final int brick_pioneer_loading_00012 = 0x7f0803b3;
    public static final int brick_pioneer_loading_00013 = 0x7f0803b4;
    public static final int brick_pioneer_loading_00014 = 0x7f0803b5;
    public static final int brick_pioneer_loading_00015 = 0x7f0803b6;
    public static final int brick_pioneer_loading_00016 = 0x7f0803b7;
    public static final int brick_pioneer_loading_00017 = 0x7f0803b8;
    public static final int brick_pioneer_loading_00018 = 0x7f0803b9;
    public static final int brick_pioneer_loading_00019 = 0x7f0803ba;
    public static final int brick_pioneer_loading_00020 = 0x7f0803bb;
    public static final int brick_pioneer_loading_00021 = 0x7f0803bc;
    public static final int brick_pioneer_loading_00022 = 0x7f0803bd;
    public static final int brick_pioneer_loading_00023 = 0x7f0803be;
    public static final int brick_pioneer_loading_00024 = 0x7f0803bf;
    public static final int brick_pioneer_loading_00025 = 0x7f0803c0;
    public static final int brick_pioneer_loading_00026 = 0x7f0803c1;
    public static final int brick_pioneer_loading_00027 = 0x7f0803c2;
    public static final int brick_pioneer_loading_00028 = 0x7f0803c3;
    public static final int brick_pioneer_loading_00029 = 0x7f0803c4;
    public static final int bricks_feed_note_card_feature = 0x7f0804bf;
    public static final int bricks_feed_note_card_stragety = 0x7f0804c1;
    public static final int bricks_icon_back_black_normal = 0x7f08053c;
    public static final int bricks_permission_dialog_top_bg = 0x7f0805af;
    public static final int bricks_pioneer_pull_to_load_more_loading = 0x7f0805b2;
    public static final int bricks_score_text_img = 0x7f0805ce;
    public static final int bricks_ticket_area_gap = 0x7f080615;
    public static final int bricks_ticket_area_left_icon = 0x7f080616;
    public static final int bricks_ticket_area_logo = 0x7f080617;
    public static final int bricks_ticket_area_stamp = 0x7f080618;
    public static final int btn_buy_bg_4_dm_horscroll_card_v2 = 0x7f080661;
    public static final int btn_checkbox_checked_mtrl = 0x7f080662;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080663;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080664;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080665;
    public static final int btn_presale_bg_4_dm_horscroll_card_v2 = 0x7f08066b;
    public static final int btn_radio_off_mtrl = 0x7f08066c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08066d;
    public static final int btn_radio_on_mtrl = 0x7f08066e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08066f;
    public static final int btn_sale_plus = 0x7f080670;
    public static final int btn_sale_sub = 0x7f080671;
    public static final int btn_top_right_pop_bg_31 = 0x7f080673;
    public static final int btn_want_bg_4_dm_horscroll_card_v2 = 0x7f080674;
    public static final int btn_wantdone_bg_4_dm_horscroll_card_v2 = 0x7f080675;
    public static final int business_feed_media_tag = 0x7f080678;
    public static final int business_feed_media_tag_no_stroke = 0x7f080679;
    public static final int button_bg_gray = 0x7f08067d;
    public static final int button_bg_normal = 0x7f08067e;
    public static final int button_text_normal = 0x7f08067f;
    public static final int campaign_dialog_background = 0x7f08068e;
    public static final int channel_recomment_tag_bg_pioneer_tpp = 0x7f0806a8;
    public static final int checkbox = 0x7f0806bc;
    public static final int checkbox_locked = 0x7f0806c0;
    public static final int checkbox_locked_unchecked = 0x7f0806c1;
    public static final int checkbox_normal = 0x7f0806c5;
    public static final int checkbox_off = 0x7f0806c6;
    public static final int checkbox_on = 0x7f0806c7;
    public static final int choose_header_fromcamera = 0x7f0806c8;
    public static final int choose_header_frompic = 0x7f0806c9;
    public static final int cineam_locate_tip_item_bg = 0x7f0806cc;
    public static final int cineam_question_bg_gray = 0x7f0806cd;
    public static final int cineam_question_bg_selected = 0x7f0806ce;
    public static final int cineam_question_btn_selector = 0x7f0806cf;
    public static final int cineam_reply_content_bg = 0x7f0806d0;
    public static final int cineamlist_recomment_tag_bg = 0x7f0806d1;
    public static final int cinema_appraise_no_score_round_fill_bg = 0x7f0806d4;
    public static final int cinema_card_mark1 = 0x7f0806db;
    public static final int cinema_card_mark2 = 0x7f0806dc;
    public static final int cinema_coupon_package_tip_bg = 0x7f0806e0;
    public static final int cinema_fast_schedule_divider = 0x7f0806e3;
    public static final int cinema_list_login_bg = 0x7f0806f1;
    public static final int circle_bottom = 0x7f0806f6;
    public static final int circle_top = 0x7f0806fa;
    public static final int close_icon_bg = 0x7f080701;
    public static final int color_cursor = 0x7f08070a;
    public static final int combolist_btn = 0x7f08070b;
    public static final int combolist_btn_default = 0x7f08070c;
    public static final int combolist_btn_pressed = 0x7f08070d;
    public static final int combolist_button_text_color = 0x7f08070e;
    public static final int comment_badge_tip_solid_bg = 0x7f080710;
    public static final int comment_dot = 0x7f08071c;
    public static final int comment_empty_img = 0x7f08071d;
    public static final int comment_key_word_flex_divider = 0x7f080721;
    public static final int comment_key_word_flex_divider_v2 = 0x7f080722;
    public static final int comment_luxury_icon_new = 0x7f080726;
    public static final int comment_master_icon = 0x7f080727;
    public static final int comment_master_icon_v2 = 0x7f080728;
    public static final int comment_reply_bg = 0x7f08072d;
    public static final int comment_reply_expandable_bg = 0x7f08072e;
    public static final int comment_reply_expandable_transparent_bg = 0x7f08072f;
    /**
     * Blank final: it has no value here and gets 0x7f080730 in the static block at the end. That
     * is not a constant expression, so readers fetch it at run time after class initialization
     * rather than inlining it. It also cannot be used as a switch case label or an annotation
     * value. In ID order it falls between 0x7f08072f and 0x7f080731.
     */
    public static final int comment_report_bg;
    public static final int comment_report_bg_white = 0x7f080731;
    public static final int comment_solid_60_black_radius25_bg = 0x7f080738;
    public static final int comment_solid_radius15_999_bg = 0x7f080739;
    public static final int comment_stroke_circle_c8_bg = 0x7f08073a;
    public static final int comment_stroke_radius15_c8_bg = 0x7f08073c;
    public static final int comment_stroke_radius2_99_bg = 0x7f08073d;
    public static final int comment_ticket_item_bg = 0x7f08073f;
    public static final int comment_ticket_item_btn_gray_bg = 0x7f080740;
    public static final int comment_ticket_item_btn_red_bg = 0x7f080741;
    public static final int comment_ticket_item_commemorative_ticket_bg = 0x7f080742;
    public static final int comment_ticket_item_tag_bg = 0x7f080743;
    /**
     * Blank final, set to 0x7f080748 in the static block, with the same limits as
     * comment_report_bg. Its neighbours in this listing are 0x7f080743 and 0x7f08074b.
     */
    public static final int comment_vertical_dot;
    public static final int common_advert_flag_bg = 0x7f08074b;
    public static final int common_agreement_checkbox = 0x7f08074c;
    public static final int common_black_diamond_gradient_round12_bg = 0x7f08074d;
    public static final int common_black_diamond_gradient_round6_bg = 0x7f08074e;
    public static final int common_blue_small_btn_stroke = 0x7f080751;
    public static final int common_bule_small_btn = 0x7f080752;
    public static final int common_bule_small_btn_7_3 = 0x7f080753;
    public static final int common_bule_small_btn_default = 0x7f080754;
    public static final int common_bule_small_btn_pressed = 0x7f080755;
    public static final int common_checkbox = 0x7f080759;
    public static final int common_corner_50_redstroke_bg = 0x7f08075c;
    public static final int common_corner_6_white_card_bg = 0x7f08075d;
    public static final int common_corner_8_whitecard_bg = 0x7f08075e;
    public static final int common_corner_8_whitecard_bg_shadow = 0x7f08075f;
    public static final int common_corner_9_white_card_bg = 0x7f080760;
    public static final int common_custom_tab_indicator = 0x7f080764;
    public static final int common_dash_line = 0x7f080765;
    public static final int common_def_tab_default = 0x7f080766;
    public static final int common_def_tab_disable = 0x7f080767;
    public static final int common_default_image_bg_grey = 0x7f080768;
    public static final int common_dialog_transparent_bg = 0x7f080769;
    /**
     * Blank final, set to 0x7f08076a in the static block, between 0x7f080769 and 0x7f08076e.
     */
    public static final int common_empty_view;
    public static final int common_festival_round_radius_small_btn = 0x7f08076e;
    public static final int common_film_container_bg = 0x7f08076f;
    public static final int common_film_mark1 = 0x7f080770;
    public static final int common_film_mark2 = 0x7f080771;
    public static final int common_film_mark_empty = 0x7f080772;
    public static final int common_gray_border_small_btn = 0x7f080773;
    public static final int common_gray_round_btn_default = 0x7f080774;
    public static final int common_gray_round_btn_default2 = 0x7f080775;
    public static final int common_gray_round_radius_small_btn = 0x7f080776;
    public static final int common_gray_small_btn_disabled = 0x7f080777;
    public static final int common_grey_small_btn = 0x7f080778;
    public static final int common_grey_small_btn_default = 0x7f080779;
    public static final int common_grey_small_btn_disable = 0x7f08077a;
    public static final int common_grey_small_btn_pressed = 0x7f08077b;
    public static final int common_icon_placeholder = 0x7f08077c;
    public static final int common_login_item_bg = 0x7f08077e;
    public static final int common_normal_small_btn = 0x7f080784;
    public static final int common_normal_small_btn_73 = 0x7f080785;
    public static final int common_normal_small_btn_default = 0x7f080786;
    public static final int common_normal_small_btn_default_73 = 0x7f080787;
    public static final int common_normal_small_btn_disable = 0x7f080788;
    public static final int common_normal_small_btn_disable_73 = 0x7f080789;
    public static final int common_normal_small_btn_pressed = 0x7f08078a;
    public static final int common_normal_small_btn_pressed_73 = 0x7f08078b;
    public static final int common_orange_gradient_corner_6 = 0x7f08078c;
    public static final int common_orange_small_btn_7_3 = 0x7f08078d;
    public static final int common_orange_small_btn_stroke = 0x7f08078e;
    /**
     * This field and common_pic_item_bg are blank finals set to 0x7f08078f and 0x7f080790 in the
     * static block. Together with their neighbours they form the unbroken run 0x7f08078e to
     * 0x7f080791.
     */
    public static final int common_orange_two_layer_gradient_corner_6;
    public static final int common_pic_item_bg;
    public static final int common_pic_item_tag_bg = 0x7f080791;
    public static final int common_red_btn = 0x7f080799;
    public static final int common_red_btn_default = 0x7f08079a;
    public static final int common_red_btn_disable = 0x7f08079b;
    public static final int common_red_btn_pressed = 0x7f08079c;
    public static final int common_red_btn_stroke = 0x7f08079d;
    /**
     * Blank final, set to 0x7f08079e in the static block, filling the slot between 0x7f08079d and
     * 0x7f08079f.
     */
    public static final int common_red_gradient_corner_21;
    public static final int common_red_grey_btn = 0x7f08079f;
    public static final int common_red_grey_btn2 = 0x7f0807a0;
    public static final int common_red_grey_btn_disable = 0x7f0807a1;
    public static final int common_red_grey_btn_disable2 = 0x7f0807a2;
    public static final int common_red_round_radius_small_btn = 0x7f0807a3;
    public static final int common_red_small_btn = 0x7f0807a4;
    public static final int common_red_small_btn_7_3 = 0x7f0807a5;
    public static final int common_red_small_btn_7_3_pioneer = 0x7f0807a6;
    public static final int common_red_small_btn_default = 0x7f0807a7;
    public static final int common_red_small_btn_disable = 0x7f0807a8;
    public static final int common_red_small_btn_pressed = 0x7f0807a9;
    public static final int common_red_small_btn_r18 = 0x7f0807aa;
    public static final int common_red_small_btn_stroke = 0x7f0807ab;
    public static final int common_red_small_round_btn = 0x7f0807ac;
    public static final int common_red_small_round_btn_default = 0x7f0807ad;
    public static final int common_red_small_round_btn_disable = 0x7f0807ae;
    public static final int common_red_small_round_btn_pressed = 0x7f0807af;
    public static final int common_score_full_ratinbar = 0x7f0807b2;
    public static final int common_score_ratinbar = 0x7f0807b3;
    public static final int common_score_ratinbar_grey = 0x7f0807b4;
    public static final int common_score_ratinbar_mini = 0x7f0807b5;
    public static final int common_score_ratinbar_small = 0x7f0807b6;
    public static final int common_score_ratingbar_big = 0x7f0807b8;
    public static final int common_search_edit_background = 0x7f0807ba;
    public static final int common_search_home_background = 0x7f0807bb;
    public static final int common_solid_white_small_btn = 0x7f0807bc;
    public static final int common_solid_white_small_btn_default = 0x7f0807bd;
    public static final int common_solid_white_small_btn_pressed = 0x7f0807be;
    public static final int common_tab_bg = 0x7f0807bf;
    public static final int common_tab_black_bg = 0x7f0807c0;
    public static final int common_tips_bg = 0x7f0807c2;
    public static final int common_toast_image_dialog_bg = 0x7f0807c3;
    public static final int common_toast_text_dialog_bg = 0x7f0807c4;
    public static final int common_transparent_bg = 0x7f0807c5;
    public static final int common_vertical_white_round_btn_default = 0x7f0807c6;
    public static final int common_white_border_small_btn = 0x7f0807ca;
    public static final int common_white_radio = 0x7f0807cb;
    public static final int common_white_radius4_item_bg = 0x7f0807cc;
    public static final int common_white_round_btn_default = 0x7f0807cd;
    public static final int common_white_round_radius_small_btn = 0x7f0807ce;
    public static final int common_white_small_btn = 0x7f0807cf;
    public static final int common_yellow_round_radius_small_btn = 0x7f0807d0;
    public static final int common_yellow_small_btn_7_3 = 0x7f0807d1;
    public static final int communication_item_tag_bg = 0x7f0807d7;
    public static final int community_acticle_item_bg = 0x7f0807d8;
    public static final int community_activity_entrance_bg = 0x7f0807d9;
    /**
     * Blank final, set to 0x7f0807da in the static block, between 0x7f0807d9 and 0x7f0807db.
     */
    public static final int community_activity_entrance_default;
    public static final int community_activity_item_bg = 0x7f0807db;
    public static final int community_activity_main_tag_bg = 0x7f0807dc;
    public static final int community_activity_tag_bg = 0x7f0807dd;
    public static final int community_add_discuss_poi_bg = 0x7f0807de;
    public static final int community_add_discuss_subject_bg = 0x7f0807df;
    /**
     * This field and community_comment_mask_view are blank finals set to 0x7f0807e0 and 0x7f0807e1
     * in the static block. They fill the gap between 0x7f0807df and 0x7f0807e2.
     */
    public static final int community_aiyi_head_bg_pioneer;
    public static final int community_comment_mask_view;
    public static final int community_discuss_bg = 0x7f0807e2;
    public static final int community_film_hall_more_bg = 0x7f0807e3;
    public static final int community_hot_comment_txt_bg = 0x7f0807e4;
    public static final int community_marketing_coupon_bg = 0x7f0807e5;
    public static final int community_marketing_coupon_divider = 0x7f0807e6;
    public static final int community_marketing_goods_bg = 0x7f0807e7;
    public static final int community_marketing_item_empty_bg = 0x7f0807e8;
    public static final int community_marketing_title_more_bg = 0x7f0807e9;
    public static final int community_markting_module_bg = 0x7f0807ea;
    public static final int community_markting_module_title = 0x7f0807eb;
    public static final int community_million_certificate_divider = 0x7f0807ec;
    public static final int community_millions_btn = 0x7f0807ed;
    /**
     * Both milliontag fields are blank finals set to 0x7f0807ee and 0x7f0807ef in the static
     * block, between 0x7f0807ed and 0x7f0807f0.
     */
    public static final int community_milliontag_geted_img;
    public static final int community_milliontag_noget_img;
    public static final int community_prize = 0x7f0807f0;
    public static final int community_show_festival_entrance_bg = 0x7f0807f1;
    /**
     * Blank final, set to 0x7f0807f2 in the static block, between 0x7f0807f1 and 0x7f0807f3.
     */
    public static final int community_show_festival_entrance_default;
    public static final int community_subject_item_bg = 0x7f0807f3;
    public static final int community_subject_more_bg = 0x7f0807f4;
    public static final int component_tag_tab_normal_bg = 0x7f0807f5;
    public static final int component_tag_tab_normal_pioneer_bg = 0x7f0807f6;
    public static final int component_tag_tab_selected_bg = 0x7f0807f7;
    public static final int content_default_logo = 0x7f0807f8;
    public static final int creator_default_image = 0x7f080826;
    public static final int damai_theme_dialog_bg = 0x7f080846;
    public static final int damai_theme_dialog_image_album = 0x7f080848;
    public static final int damai_theme_dialog_image_award = 0x7f080849;
    public static final int damai_theme_dialog_image_award_bg = 0x7f08084a;
    public static final int damai_theme_dialog_image_calendar = 0x7f08084b;
    public static final int damai_theme_dialog_image_camera = 0x7f08084d;
    public static final int damai_theme_dialog_image_comment = 0x7f08084e;
    public static final int damai_theme_dialog_image_comment_bg = 0x7f08084f;
    public static final int damai_theme_dialog_image_contacts = 0x7f080850;
    public static final int damai_theme_dialog_image_guard = 0x7f080851;
    public static final int damai_theme_dialog_image_location = 0x7f080852;
    public static final int damai_theme_dialog_image_location_bg = 0x7f080853;
    public static final int damai_theme_dialog_image_notification = 0x7f080854;
    public static final int damai_theme_dialog_image_notification_bg = 0x7f080855;
    public static final int damai_theme_dialog_image_order_failure = 0x7f080856;
    public static final int damai_theme_dialog_image_order_failure_bg = 0x7f080857;
    public static final int damai_theme_dialog_image_real_name = 0x7f080858;
    public static final int damai_theme_dialog_image_support = 0x7f080859;
    public static final int damai_theme_dialog_image_sys_update = 0x7f08085a;
    public static final int damai_theme_dialog_image_sys_update_bg = 0x7f08085b;
    public static final int damai_theme_dialog_image_taobao_login_bg = 0x7f08085c;
    public static final int damai_theme_dialog_youku_bg = 0x7f08085d;
    public static final int dash_line_bm = 0x7f080862;
    public static final int dash_line_one = 0x7f080863;
    public static final int debug_category_selector = 0x7f080864;
    public static final int default_disscu_avater = 0x7f080869;
    public static final int default_give_a_like = 0x7f08086a;
    public static final int default_picked_bg = 0x7f08086b;
    public static final int design_fab_background = 0x7f08086e;
    public static final int design_ic_visibility = 0x7f08086f;
    public static final int design_ic_visibility_off = 0x7f080870;
    public static final int design_password_eye = 0x7f080871;
    public static final int design_snackbar_background = 0x7f080872;
    public static final int detail_item_line = 0x7f080873;
    public static final int dialog_background = 0x7f080878;
    public static final int dian_ying_bg = 0x7f08088c;
    public static final int dian_ying_koubei_bg = 0x7f08088d;
    public static final int dian_ying_koubei_dark_bg = 0x7f08088e;
    public static final int dinamicx_checked = 0x7f080893;
    public static final int dinamicx_discheck = 0x7f080894;
    public static final int dinamicx_disunchk = 0x7f080895;
    public static final int dinamicx_uncheck = 0x7f080898;
    public static final int disagree_btn_bg = 0x7f080899;
    public static final int discuss_cell_pic_bg = 0x7f08089b;
    public static final int discuss_topic_btn_bg = 0x7f08089c;
    public static final int discuss_topic_item_bg = 0x7f08089d;
    public static final int discussion_detail_logo = 0x7f08089e;
    public static final int discussion_same_city_tab_bg = 0x7f08089f;
    public static final int dm_project_v2_score = 0x7f0808b2;
    public static final int dm_project_v2_want_see = 0x7f0808b4;
    public static final int done_empty_img = 0x7f0808c2;
    public static final int double_feed_pic_item_bg = 0x7f0808c3;
    public static final int easter_egg_new_v2 = 0x7f0808d3;
    public static final int emoji_cover_face = 0x7f0808d6;
    public static final int emoji_cry = 0x7f0808d7;
    public static final int emoji_good = 0x7f0808d8;
    public static final int emoji_laugh = 0x7f0808d9;
    public static final int emoji_love = 0x7f0808da;
    public static final int emoji_popcorn = 0x7f0808db;
    public static final int emoji_statue = 0x7f0808dc;
    public static final int emoji_surprise = 0x7f0808dd;
    public static final int emoji_taopiaopiao = 0x7f0808de;
    public static final int energy_toast_btn_default = 0x7f0808e1;
    public static final int feed_tpp_logo = 0x7f08090d;
    public static final int film_detail_anchor_bubble_new = 0x7f080923;
    public static final int film_detail_anchor_bubble_pionner = 0x7f080924;
    public static final int film_detail_bottom_btn_presell_bg = 0x7f080926;
    public static final int film_detail_bottom_btn_unwantsee_bg = 0x7f080927;
    public static final int film_detail_bottom_btn_wantsee_bg = 0x7f080928;
    public static final int film_detail_bottom_btn_wantsee_bg_pioneer = 0x7f080929;
    public static final int film_detail_comment_banner_bg_v2 = 0x7f08092a;
    public static final int film_detail_comment_banner_left = 0x7f08092b;
    public static final int film_detail_comment_banner_right_picture_bg_v2 = 0x7f08092c;
    public static final int film_detail_comment_edit_bg_v2 = 0x7f08092f;
    public static final int film_detail_expand_more_bg = 0x7f080930;
    public static final int film_detail_header_bg = 0x7f080932;
    public static final int film_detail_is_helped = 0x7f080935;
    public static final int film_detail_is_not_helped = 0x7f080936;
    public static final int film_detail_muti_tag = 0x7f08093a;
    public static final int film_detail_mycomment_block_bg = 0x7f08093c;
    public static final int film_detail_no_comment = 0x7f08093e;
    public static final int film_detail_page_top_indicate = 0x7f08093f;
    public static final int film_detail_play_icon = 0x7f080940;
    public static final int film_detail_role_voice_bg = 0x7f080941;
    public static final int film_detail_role_voice_bg_pioneer = 0x7f080942;
    public static final int film_detail_star_empty = 0x7f080943;
    public static final int film_detail_tab_layout_indicator = 0x7f080944;
    public static final int film_detail_tab_layout_indicator_new = 0x7f080945;
    public static final int film_detail_tab_layout_indicator_pioneer = 0x7f080946;
    public static final int film_detail_video_play_950 = 0x7f080949;
    public static final int film_detail_wantbtn_bg = 0x7f08094a;
    /**
     * Seven blank finals, bg0 to bg6, set in the static block to consecutive IDs 0x7f08094b
     * through 0x7f080951. The digit in the name equals the offset from bg0: bg4 is 0x7f08094b + 4
     * = 0x7f08094f. Valid offsets are 0 to 6 only, because 0x7f080952 is film_favor_select_btn_bg.
     */
    public static final int film_favor_select_bg0;
    public static final int film_favor_select_bg1;
    public static final int film_favor_select_bg2;
    public static final int film_favor_select_bg3;
    public static final int film_favor_select_bg4;
    public static final int film_favor_select_bg5;
    public static final int film_favor_select_bg6;
    public static final int film_favor_select_btn_bg = 0x7f080952;
    public static final int film_item_bottom_round_bg = 0x7f080953;
    public static final int film_item_bottom_round_bg_pioneer = 0x7f080954;
    public static final int film_item_top_round_bg = 0x7f080955;
    public static final int film_item_top_round_bg_pioneer = 0x7f080956;
    public static final int film_poster_all_photo_bg = 0x7f08095b;
    public static final int film_showing_hot_bg = 0x7f08095c;
    public static final int film_video_list_more_bg = 0x7f08095d;
    public static final int film_want_btn_uncheck_bg = 0x7f080964;
    public static final int film_wanted_btn = 0x7f080965;
    public static final int filmdetail_bottom_atmosphere_icon = 0x7f080968;
    public static final int filmdetail_bottom_btn_atmosphere_onshow = 0x7f080969;
    public static final int filmdetail_bottom_btn_atmosphere_onshow_pioneer = 0x7f08096a;
    public static final int filmdetail_bottom_btn_atmosphere_presale = 0x7f08096b;
    public static final int flash_red_packet_half_text = 0x7f08097a;
    public static final int flash_red_packet_text = 0x7f08097f;
    public static final int flash_view = 0x7f080980;
    public static final int flex_divider = 0x7f080981;
    public static final int flex_divider_68 = 0x7f080982;
    public static final int flex_divider_70 = 0x7f080983;
    public static final int full_video_default_bg = 0x7f08099a;
    public static final int fullscreen = 0x7f08099b;
    public static final int give_a_like_bg = 0x7f0809a0;
    public static final int gradient_gray_small_l2r_btn = 0x7f0809ae;
    public static final int gradient_red_small_btn = 0x7f0809af;
    public static final int gradient_red_small_btn_default = 0x7f0809b0;
    public static final int gradient_red_small_btn_disable = 0x7f0809b1;
    public static final int gradient_red_small_btn_pressed = 0x7f0809b2;
    public static final int gradient_red_small_l2r_btn = 0x7f0809b3;
    public static final int gray_hollow_circle = 0x7f0809b4;
    public static final int gray_ticket_item_bg = 0x7f0809b5;
    public static final int group_booking_add = 0x7f0809b6;
    public static final int group_booking_owner_bg = 0x7f0809b7;
    public static final int group_booking_right_fill_add = 0x7f0809b9;
    public static final int group_booking_time_block_left = 0x7f0809ba;
    public static final int group_booking_time_block_right = 0x7f0809bb;
    public static final int group_booking_timer_bg = 0x7f0809bc;
    public static final int h5_button_bg_for_main = 0x7f0809c3;
    public static final int h5_container_icon_bg_title_button = 0x7f0809c4;
    public static final int h5_cursor_drawable = 0x7f0809c5;
    public static final int h5_dialog_bg = 0x7f0809c6;
    public static final int h5_dialog_bg_footer = 0x7f0809c7;
    public static final int h5_dialog_bg_header = 0x7f0809c8;
    public static final int h5_dialog_bottom_button_bg = 0x7f0809c9;
    public static final int h5_dialog_left_button_bg = 0x7f0809ca;
    public static final int h5_dialog_normal_button_bg = 0x7f0809cb;
    public static final int h5_dialog_right_button_bg = 0x7f0809cc;
    public static final int half_transparent_cover = 0x7f0809d1;
    public static final int happy_coin_icon = 0x7f0809d4;
    public static final int header_icon = 0x7f0809d6;
    public static final int header_place_holder = 0x7f0809d7;
    public static final int header_place_holder_2 = 0x7f0809d8;
    public static final int home_ball_tips_bg = 0x7f0809df;
    public static final int home_default_place_bg = 0x7f0809e8;
    public static final int home_default_place_round_bg = 0x7f0809e9;
    public static final int home_entrance_item_flex_divider = 0x7f0809ea;
    public static final int home_nowshowing_discount_bg = 0x7f0809ed;
    public static final int home_search_light_background = 0x7f0809f5;
    public static final int home_second_bg = 0x7f0809f6;
    public static final int home_top_appbar_light_shadow = 0x7f080a04;
    public static final int homepage_show_bottom_bg = 0x7f080a07;
    public static final int hot_discuss_icon = 0x7f080a0a;
    public static final int hot_preview_item_mask = 0x7f080a0b;
    public static final int ic_clock_black_24dp = 0x7f080a12;
    public static final int ic_daily_mark_intro = 0x7f080a14;
    public static final int ic_dialog_close = 0x7f080a15;
    public static final int ic_evaluate_logo_v2 = 0x7f080a1e;
    public static final int ic_kankan_play = 0x7f080a20;
    public static final int ic_keyboard_black_24dp = 0x7f080a21;
    public static final int ic_launcher = 0x7f080a22;
    public static final int ic_launcher_background = 0x7f080a23;
    public static final int ic_launcher_foreground = 0x7f080a24;
    public static final int ic_launcher_round = 0x7f080a25;
    public static final int ic_member_level = 0x7f080a2b;
    public static final int ic_member_level_black_diamond_icon = 0x7f080a2c;
    public static final int ic_member_level_black_diamond_icon_v2 = 0x7f080a2d;
    public static final int ic_member_level_black_diamond_icon_v3 = 0x7f080a2e;
    public static final int ic_member_level_v3 = 0x7f080a30;
    public static final int ic_member_tao_mai_title = 0x7f080a31;
    public static final int ic_member_tao_mai_title_light = 0x7f080a32;
    public static final int ic_member_tao_mai_title_with_bg = 0x7f080a33;
    public static final int ic_mtrl_checked_circle = 0x7f080a34;
    public static final int ic_mtrl_chip_checked_black = 0x7f080a35;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080a36;
    public static final int ic_mtrl_chip_close_circle = 0x7f080a37;
    public static final int ic_not_member_icon_v3 = 0x7f080a38;
    /**
     * Blank final, set to 0x7f080a3a in the static block, between 0x7f080a38 and 0x7f080a4c.
     */
    public static final int ic_quotation;
    public static final int ic_ticket_detail_member_black_diamond_v2 = 0x7f080a4c;
    public static final int ic_ticket_detail_member_gold_v2 = 0x7f080a4d;
    public static final int ic_ticket_detail_member_platinum_v2 = 0x7f080a4e;
    public static final int ic_ticket_detail_member_sliver_v2 = 0x7f080a4f;
    public static final int ic_ticket_detail_member_star_diamond_v2 = 0x7f080a50;
    public static final int ic_ticket_remind_member = 0x7f080a51;
    public static final int ic_ticket_remind_member_black_diamond = 0x7f080a52;
    public static final int ic_ticket_remind_member_black_diamond_v2 = 0x7f080a53;
    public static final int ic_ticket_remind_member_gold_v2 = 0x7f080a54;
    public static final int ic_ticket_remind_member_platinum_v2 = 0x7f080a55;
    public static final int ic_ticket_remind_member_sliver_v2 = 0x7f080a56;
    public static final int ic_ticket_remind_member_star_diamond_v2 = 0x7f080a57;
    public static final int ic_title_horizontal_view_default = 0x7f080a58;
    public static final int ic_venue_performance_empty = 0x7f080a59;
    public static final int ic_video_play = 0x7f080a5a;
    public static final int icon_amap_marker_bg = 0x7f080a5c;
    public static final int icon_back = 0x7f080a61;
    public static final int icon_bg_title_button_alpha_0 = 0x7f080a63;
    public static final int icon_coupon_for_exchange_dialog = 0x7f080a6d;
    public static final int icon_map = 0x7f080a80;
    public static final int icon_million_certificate_egg = 0x7f080a82;
    public static final int icon_suixinkan = 0x7f080aab;
    public static final int image_tag_view_radius_black = 0x7f080abb;
    public static final int image_tag_view_radius_fg = 0x7f080abc;
    public static final int image_tag_view_radius_fg_12 = 0x7f080abd;
    public static final int image_tag_view_radius_fg_6dp = 0x7f080abe;
    public static final int image_tag_view_radius_fg_big = 0x7f080abf;
    public static final int image_tag_view_radius_fg_top_half = 0x7f080ac0;
    public static final int img_million_certification_logo = 0x7f080ac3;
    public static final int img_standard_grey_default = 0x7f080ac5;
    public static final int indicator_bg = 0x7f080ac7;
    public static final int indicator_grey_dot = 0x7f080ac8;
    public static final int indicator_white_dot = 0x7f080ac9;
    /**
     * Blank final, set to 0x7f080ad5 in the static block, between 0x7f080ac9 and 0x7f080ad9.
     */
    public static final int item_click_effect;
    public static final int item_merch_bg_normal = 0x7f080ad9;
    public static final int item_merch_bg_pioneer = 0x7f080ada;
    public static final int item_merch_bg_project_selector = 0x7f080adb;
    public static final int item_merch_bg_selector = 0x7f080adc;
    public static final int item_merch_bg_selector_artist_normal = 0x7f080add;
    public static final int item_merch_bg_selector_project_normal = 0x7f080ade;
    public static final int item_round_bg = 0x7f080ae0;
    public static final int item_round_bg_pioneer = 0x7f080ae1;
    public static final int item_round_bg_selected = 0x7f080ae2;
    public static final int item_round_bg_selected_pioneer = 0x7f080ae3;
    public static final int item_round_selector = 0x7f080ae4;
    public static final int item_round_selector_pioneer = 0x7f080ae5;
    public static final int item_surrounding_bg_selector = 0x7f080ae6;
    public static final int item_surrounding_bg_selector_normal = 0x7f080ae7;
    public static final int jindu = 0x7f080aea;
    public static final int koubei_item_bg = 0x7f080af4;
    public static final int koubei_item_dark_bg = 0x7f080af5;
    /**
     * The five star fields are numbered in alphabetical name order, not by count: five is
     * 0x7f080af6, four 0x7f080af7, one 0x7f080af8, three 0x7f080af9, two 0x7f080afa. A star count
     * cannot be turned into an ID by offset. The white set that follows keeps the same order from
     * 0x7f080afb to 0x7f080aff.
     */
    public static final int koubei_star_five = 0x7f080af6;
    public static final int koubei_star_four = 0x7f080af7;
    public static final int koubei_star_one = 0x7f080af8;
    public static final int koubei_star_three = 0x7f080af9;
    public static final int koubei_star_two = 0x7f080afa;
    public static final int koubei_star_white_five = 0x7f080afb;
    public static final int koubei_star_white_four = 0x7f080afc;
    public static final int koubei_star_white_one = 0x7f080afd;
    public static final int koubei_star_white_three = 0x7f080afe;
    public static final int koubei_star_white_two = 0x7f080aff;
    public static final int lasted_cinema = 0x7f080b01;
    public static final int layout_divider_vertical = 0x7f080b03;
    public static final int list_bottom_round_selector = 0x7f080b0b;
    public static final int list_search_item_center_corner_selector = 0x7f080b0e;
    public static final int list_search_item_corner_selector = 0x7f080b0f;
    public static final int list_search_item_selector = 0x7f080b10;
    public static final int list_search_item_top_corner_selector = 0x7f080b11;
    public static final int list_selector = 0x7f080b12;
    public static final int list_selector_white_bg = 0x7f080b13;
    public static final int list_top_round_selector = 0x7f080b15;
    public static final int long_video_item_bg = 0x7f080b24;
    public static final int long_video_item_bottom_bg = 0x7f080b25;
    public static final int long_video_red_tag = 0x7f080b27;
    public static final int magic_comment_cover_water_mark = 0x7f080b31;
    public static final int magic_comment_detail_left_icon = 0x7f080b32;
    public static final int magic_comment_detail_right_icon = 0x7f080b33;
    public static final int magic_comment_left_icon = 0x7f080b34;
    public static final int magic_comment_mark = 0x7f080b35;
    public static final int magic_comment_right_icon = 0x7f080b36;
    public static final int main_button_effect = 0x7f080b3b;
    public static final int material_cursor_drawable = 0x7f080b44;
    public static final int material_ic_calendar_black_24dp = 0x7f080b45;
    public static final int material_ic_clear_black_24dp = 0x7f080b46;
    public static final int material_ic_edit_black_24dp = 0x7f080b47;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080b48;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080b49;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080b4a;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080b4b;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080b4c;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080b4d;
    public static final int message_redpoint = 0x7f080b5d;
    public static final int mid_action_bottom = 0x7f080b5e;
    public static final int mid_action_header = 0x7f080b5f;
    public static final int movie_badge_new = 0x7f080ba7;
    public static final int movie_icon_share = 0x7f080bab;
    /**
     * Four consecutive IDs from 0x7f080bac to 0x7f080baf. The digit in the name starts at 1, so
     * movie_loadingN is 0x7f080bab + N. The base 0x7f080bab itself is movie_icon_share, not a
     * frame.
     */
    public static final int movie_loading1 = 0x7f080bac;
    public static final int movie_loading2 = 0x7f080bad;
    public static final int movie_loading3 = 0x7f080bae;
    public static final int movie_loading4 = 0x7f080baf;
    public static final int movie_time_summary_bage_bg = 0x7f080bb5;
    public static final int movie_toast_bg_with_iconf = 0x7f080bb6;
    public static final int movie_toast_bg_without_iconf = 0x7f080bb7;
    public static final int msg_flag_bg = 0x7f080bb8;
    public static final int msg_more_bg = 0x7f080bb9;
    public static final int msg_new_bg = 0x7f080bba;
    public static final int msg_redpoint = 0x7f080bbb;
    public static final int msg_txt_bg = 0x7f080bbc;
    public static final int mtrl_dialog_background = 0x7f080bbd;
    public static final int mtrl_dropdown_arrow = 0x7f080bbe;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080bbf;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080bc0;
    public static final int mtrl_ic_cancel = 0x7f080bc1;
    public static final int mtrl_ic_error = 0x7f080bc2;
    public static final int mtrl_navigation_bar_item_background = 0x7f080bc3;
    public static final int mtrl_popupmenu_background = 0x7f080bc4;
    public static final int mtrl_popupmenu_background_dark = 0x7f080bc5;
    public static final int mtrl_tabs_default_indicator = 0x7f080bc6;
    public static final int mutiple_image_item_flex_divider = 0x7f080bc8;
    public static final int navigation_empty_icon = 0x7f080bcb;
    public static final int nd_background_style = 0x7f080bdd;
    public static final int nd_button_disable = 0x7f080bde;
    public static final int nd_button_orange = 0x7f080bdf;
    public static final int nd_button_style = 0x7f080be0;
    public static final int nd_button_white = 0x7f080be1;
    public static final int nd_close_button = 0x7f080be2;
    public static final int nd_diagnosis_list_background_style = 0x7f080be3;
    public static final int nd_net_connect = 0x7f080be4;
    public static final int nd_permission = 0x7f080be5;
    public static final int nd_process_bar = 0x7f080be6;
    public static final int nd_proxy = 0x7f080be7;
    public static final int nd_result_ing = 0x7f080be8;
    public static final int nd_result_no = 0x7f080be9;
    public static final int nd_result_ok = 0x7f080bea;
    public static final int nd_result_yes = 0x7f080beb;
    public static final int nd_singal = 0x7f080bec;
    public static final int nd_switch_gray_track = 0x7f080bed;
    public static final int nd_switch_green_track = 0x7f080bee;
    public static final int nd_switch_setting_track = 0x7f080bef;
    public static final int nd_switch_thumb = 0x7f080bf0;
    public static final int nd_tbserver = 0x7f080bf1;
    public static final int nd_text_style = 0x7f080bf2;
    public static final int next = 0x7f080bf6;
    public static final int no_easter_egg = 0x7f080bf8;
    public static final int no_session_tip_icon = 0x7f080bf9;
    public static final int no_topic_icon = 0x7f080bfa;
    public static final int normal_progreebar_progressdrawable = 0x7f080bfc;
    public static final int notification_action_background = 0x7f080c04;
    public static final int notification_bg = 0x7f080c05;
    public static final int notification_bg_low = 0x7f080c06;
    public static final int notification_bg_low_normal = 0x7f080c07;
    public static final int notification_bg_low_pressed = 0x7f080c08;
    public static final int notification_bg_normal = 0x7f080c09;
    public static final int notification_bg_normal_pressed = 0x7f080c0a;
    public static final int notification_icon_background = 0x7f080c0b;
    public static final int notification_template_icon_bg = 0x7f080c0c;
    public static final int notification_template_icon_low_bg = 0x7f080c0d;
    public static final int notification_tile_bg = 0x7f080c0e;
    public static final int notify_panel_notification_icon_bg = 0x7f080c0f;
    public static final int onearch_flex_tag_normal_bg = 0x7f080c1e;
    public static final int onearch_flex_tag_press_bg = 0x7f080c1f;
    public static final int onearch_icon_right_black_arrow = 0x7f080c20;
    public static final int onearch_img_standard_default = 0x7f080c21;
    public static final int onearch_tab_layout_item_indicator = 0x7f080c22;
    public static final int onearch_tab_layout_item_normal = 0x7f080c23;
    public static final int onearch_tab_layout_item_pressed = 0x7f080c24;
    public static final int onearch_white_corner_6 = 0x7f080c25;
    public static final int open_card_btn_bg_mormal = 0x7f080c26;
    public static final int open_card_btn_bg_pressed = 0x7f080c27;
    public static final int order_item_bottom_round_bg = 0x7f080c37;
    public static final int order_item_bottom_round_bg_selected = 0x7f080c38;
    public static final int order_item_top_round_bg = 0x7f080c3c;
    public static final int order_item_top_round_bg_selected = 0x7f080c3d;
    public static final int order_open_mcard_bg = 0x7f080c47;
    public static final int order_result_back_btn_background = 0x7f080c4f;
    public static final int order_result_banner_av_flag_bg = 0x7f080c50;
    public static final int order_result_btn_background = 0x7f080c51;
    public static final int order_result_happy_coin_background = 0x7f080c52;
    public static final int order_result_item_background = 0x7f080c56;
    public static final int oscar_base_share_bg = 0x7f080c72;
    public static final int oscar_comment_rating_bar_bg = 0x7f080c77;
    public static final int oscar_comment_rating_bar_disable_bg = 0x7f080c78;
    public static final int oscar_common_help_pink_bg_v2 = 0x7f080c79;
    public static final int oscar_common_help_pioneer_bg_v2 = 0x7f080c7a;
    public static final int oscar_common_help_white_bg_v2 = 0x7f080c7b;
    public static final int oscar_common_tag_blue_bg_pioneer = 0x7f080c7c;
    public static final int oscar_common_tag_blue_bg_v2 = 0x7f080c7d;
    public static final int oscar_common_tag_orange_bg_pioneer = 0x7f080c7e;
    public static final int oscar_common_tag_orange_bg_v2 = 0x7f080c7f;
    public static final int oscar_common_tag_pink_bg_pioneer = 0x7f080c80;
    public static final int oscar_common_tag_pink_bg_v2 = 0x7f080c81;
    public static final int oscar_common_tag_selected_default = 0x7f080c82;
    public static final int oscar_common_tag_selected_pioneer_default = 0x7f080c83;
    public static final int oscar_common_tag_white_bg_pioneer = 0x7f080c84;
    public static final int oscar_common_tag_white_bg_v2 = 0x7f080c85;
    /**
     * Blank final, set to 0x7f080c86 in the static block, directly between 0x7f080c85 and the
     * small variant at 0x7f080c87.
     */
    public static final int oscar_default_image;
    public static final int oscar_default_image_small = 0x7f080c87;
    public static final int oscar_feed_close_bg = 0x7f080c88;
    public static final int oscar_file_comment_evaluate_question_item = 0x7f080c8a;
    public static final int oscar_file_comment_evaluate_question_item_selected = 0x7f080c8b;
    public static final int oscar_film_detail_comment_unfocused_bg_v2 = 0x7f080c8c;
    public static final int oscar_film_detail_info_block_bg_v2 = 0x7f080c8e;
    public static final int oscar_film_detail_info_block_not_has_egg_bg_v2 = 0x7f080c8f;
    public static final int oscar_film_detail_profile_item_bg_v2 = 0x7f080c90;
    /**
     * Blank final, set to 0x7f080c95 in the static block, between 0x7f080c90 and 0x7f080c98.
     */
    public static final int oscar_film_reply_comment_bg;
    public static final int oscar_region_current = 0x7f080c98;
    public static final int pause = 0x7f080ca3;
    public static final int payment_result_rights_bg = 0x7f080cac;
    public static final int payvideo_tip_bg_yk_vip = 0x7f080cad;
    public static final int pemission_calendar_icon = 0x7f080caf;
    public static final int perform_empty = 0x7f080cb0;
    public static final int permission_default_icon = 0x7f080cb1;
    public static final int permission_location = 0x7f080cb2;
    public static final int permission_location_icon = 0x7f080cb3;
    public static final int permission_store_pic = 0x7f080cb4;
    public static final int personal_none_comment = 0x7f080cb8;
    public static final int phone_information_icon = 0x7f080cbb;
    public static final int pic_default = 0x7f080cbc;
    public static final int picture_checkbox_normal = 0x7f080ccc;
    public static final int picture_theme_album_icon = 0x7f080cd0;
    public static final int picture_theme_album_pioneer_icon = 0x7f080cd1;
    public static final int picture_theme_calendar_icon = 0x7f080cd2;
    public static final int picture_theme_calendar_pioneer_icon = 0x7f080cd3;
    public static final int picture_theme_camera_icon = 0x7f080cd4;
    public static final int picture_theme_camera_pioneer_icon = 0x7f080cd5;
    public static final int picture_theme_dialog_mask_bg = 0x7f080cd6;
    public static final int picture_theme_dialog_top_bg = 0x7f080cd7;
    public static final int picture_theme_location_icon = 0x7f080cd8;
    public static final int picture_theme_location_pioneer_icon = 0x7f080cd9;
    public static final int picture_theme_microphone_icon = 0x7f080cda;
    public static final int picture_theme_microphone_pioneer_icon = 0x7f080cdb;
    public static final int picture_theme_notification_icon = 0x7f080cdc;
    public static final int picture_theme_notification_pioneer_icon = 0x7f080cdd;
    public static final int picture_theme_phones_icon = 0x7f080cde;
    public static final int picture_theme_phones_pioneer_icon = 0x7f080cdf;
    public static final int pioneer_buy_button_bg = 0x7f080ce7;
    public static final int pioneer_flash_red_packet_text = 0x7f080ceb;
    public static final int pioneer_permission_top_bg = 0x7f080d03;
    public static final int pioneer_project_card_video = 0x7f080d04;
    public static final int pioneer_tag_bg_tpp = 0x7f080d0b;
    public static final int pioneer_tag_bg_yellow_tpp = 0x7f080d0d;
    public static final int pionner_icon_video_play_scene = 0x7f080d0f;
    public static final int play = 0x7f080d10;
    public static final int play_btn_bg_circle_90_white = 0x7f080d11;
    public static final int play_btn_bg_circle_90_white_pioneer = 0x7f080d12;
    public static final int play_icon = 0x7f080d13;
    public static final int play_icon_big = 0x7f080d14;
    public static final int play_icon_pioneer = 0x7f080d15;
    /**
     * Blank final, set to 0x7f080d16 in the static block, between 0x7f080d15 and 0x7f080d1e.
     */
    public static final int play_white_icon;
    public static final int popwindow_location_tip_bg = 0x7f080d1e;
    public static final int popwindow_mo_tip_default_bg = 0x7f080d20;
    public static final int popwindow_up_arrow = 0x7f080d21;
    public static final int poster_default_bg = 0x7f080d27;
    public static final int poster_default_bg_4dp_radius = 0x7f080d28;
    public static final int price_down_arrow = 0x7f080d2c;
    public static final int price_popup_bg = 0x7f080d2d;
    public static final int price_up_arrow = 0x7f080d2e;
    public static final int product_coupon_dialog_valid_coupon_bg = 0x7f080d3b;
    public static final int profile_flex_divider = 0x7f080d44;
    public static final int profile_item_click_effect_lb_9 = 0x7f080d46;
    public static final int profile_item_click_effect_lb_lt_9 = 0x7f080d47;
    public static final int profile_item_click_effect_no_corner = 0x7f080d48;
    public static final int profile_item_click_effect_rb_9 = 0x7f080d49;
    public static final int profile_item_click_effect_rb_rt_9 = 0x7f080d4a;
    public static final int profile_ownrecorder_poster_cover = 0x7f080d52;
    public static final int profuct_bottom_button_effect = 0x7f080d5d;
    public static final int progress = 0x7f080d5e;
    public static final int progress_bg = 0x7f080d5f;
    public static final int progress_drawable = 0x7f080d60;
    public static final int progress_horizontal_bg = 0x7f080d61;
    public static final int progress_medium_holo = 0x7f080d62;
    public static final int project_buy_btn_unusable_bg = 0x7f080d6a;
    public static final int project_buy_btn_usable_bg_selector = 0x7f080d6d;
    public static final int project_score_logo = 0x7f080d85;
    public static final int project_wanne_see_logo = 0x7f080d95;
    public static final int pull_refresh_img = 0x7f080d99;
    public static final int push_pure_close = 0x7f080daa;
    public static final int qr_inner_logo_view = 0x7f080db0;
    /**
     * Blank final, set to 0x7f080db2 in the static block, between 0x7f080db0 and 0x7f080db8.
     */
    public static final int question_tag;
    public static final int quoteupper_left = 0x7f080db8;
    public static final int quoteupper_right = 0x7f080db9;
    public static final int rank_quote = 0x7f080dc7;
    public static final int red_packet_tag_icon = 0x7f080ddd;
    public static final int red_point_with_white = 0x7f080de0;
    public static final int red_tip_button_bg = 0x7f080de2;
    public static final int red_white_button_bg_transparent = 0x7f080de3;
    public static final int redpoint = 0x7f080de4;
    public static final int response_common_error = 0x7f080dee;
    public static final int response_empty_error = 0x7f080def;
    public static final int response_network_error = 0x7f080df0;
    public static final int retry_btn_default = 0x7f080df1;
    public static final int retry_btn_press = 0x7f080df2;
    public static final int retry_btn_selector = 0x7f080df3;
    public static final int round_12_dialog_background = 0x7f080e09;
    public static final int round_8_dialog_background = 0x7f080e0a;
    public static final int round_9_filmdetail_moviedate_itembg = 0x7f080e0b;
    public static final int round_dialog_background = 0x7f080e0e;
    public static final int rsb_default_thumb = 0x7f080e62;
    public static final int schedule_item_bg = 0x7f080e8b;
    public static final int schedule_item_flex_divider = 0x7f080e8c;
    public static final int score_distribute_progress = 0x7f080ea1;
    public static final int score_distribute_progress_koubei = 0x7f080ea3;
    public static final int score_distribute_progress_koubei_dark = 0x7f080ea4;
    public static final int score_distribute_progress_v2 = 0x7f080ea5;
    public static final int search_result_video_duration_bg = 0x7f080eb5;
    public static final int second_floor_pull_double_arrow = 0x7f080ec1;
    public static final int seekbar_bg = 0x7f080ec5;
    public static final int send_discuss_btn = 0x7f080ed0;
    public static final int setting_notify_open_entry_btn_bg = 0x7f080ee3;
    public static final int sg_rounded_top = 0x7f080ee6;
    public static final int shape_button_gray_dw = 0x7f080ee8;
    public static final int shape_button_gray_nm = 0x7f080ee9;
    public static final int shape_button_normal_ds = 0x7f080eea;
    public static final int shape_button_normal_dw = 0x7f080eeb;
    public static final int shape_button_normal_gray_dw = 0x7f080eec;
    public static final int shape_button_normal_gray_nm = 0x7f080eed;
    public static final int shape_button_normal_nm = 0x7f080eee;
    public static final int shape_photo = 0x7f080ef7;
    public static final int shape_rect_black = 0x7f080ef8;
    public static final int shape_round_rect_alpha_black_30 = 0x7f080f07;
    public static final int share_alipay = 0x7f080f0e;
    public static final int share_alipay_timeline = 0x7f080f0f;
    public static final int share_copy_link = 0x7f080f15;
    public static final int share_dingding = 0x7f080f16;
    public static final int share_icon_pic = 0x7f080f18;
    public static final int share_menu_cancel_bg = 0x7f080f19;
    public static final int share_menu_guide_strip = 0x7f080f1a;
    public static final int share_no_interest = 0x7f080f1d;
    public static final int share_orignal_url = 0x7f080f1e;
    public static final int share_qq = 0x7f080f20;
    public static final int share_qzone = 0x7f080f21;
    public static final int share_report = 0x7f080f22;
    public static final int share_save_local = 0x7f080f24;
    public static final int share_weibo = 0x7f080f25;
    public static final int share_weixin = 0x7f080f26;
    public static final int share_weixin_timeline = 0x7f080f27;
    public static final int shot_share_bg = 0x7f080f31;
    public static final int show_question_btn_selector = 0x7f080f33;
    public static final int simple_toast_bg = 0x7f080f34;
    public static final int sku_see_head_bg = 0x7f080f50;
    public static final int sku_see_head_bg_right_icon = 0x7f080f52;
    public static final int sku_see_head_bg_tip_txt = 0x7f080f54;
    public static final int small_head_01 = 0x7f080f5f;
    public static final int small_screen = 0x7f080f60;
    public static final int small_video_icon = 0x7f080f62;
    public static final int smart_play = 0x7f080f63;
    public static final int smart_video_immersive_full_screen_progress = 0x7f080f65;
    public static final int smart_video_immersive_progress = 0x7f080f66;
    public static final int smart_video_immersive_progress_dark = 0x7f080f67;
    public static final int smart_video_jindu = 0x7f080f68;
    public static final int smart_video_player_controller_bg = 0x7f080f69;
    public static final int smart_video_seekbar_bg = 0x7f080f6b;
    public static final int spinner_48_inner_holo = 0x7f080f75;
    public static final int spinner_48_outer_holo = 0x7f080f76;
    public static final int splash_screen_background_sloganpic = 0x7f080f7b;
    public static final int spring_banner_advert_flag_bg = 0x7f080f7e;
    /**
     * Like the koubei stars, these follow alphabetical order rather than count: five 0x7f080f85,
     * four 0x7f080f99, one 0x7f080f9b, three 0x7f080fa2, two 0x7f080fa4. Other names sit between
     * them, so the gaps are uneven as well.
     */
    public static final int star_five = 0x7f080f85;
    public static final int star_for_comment_disable = 0x7f080f87;
    public static final int star_for_comment_empty = 0x7f080f88;
    public static final int star_for_comment_empty_v2 = 0x7f080f89;
    public static final int star_for_comment_full = 0x7f080f8a;
    public static final int star_for_comment_full_v2 = 0x7f080f8b;
    public static final int star_for_comment_half = 0x7f080f8c;
    public static final int star_for_comment_half_v2 = 0x7f080f8d;
    public static final int star_for_film_gray_bg = 0x7f080f8e;
    public static final int star_for_film_grey = 0x7f080f8f;
    public static final int star_for_film_white = 0x7f080f90;
    public static final int star_for_schedule_empty = 0x7f080f91;
    public static final int star_for_schedule_empty_big = 0x7f080f92;
    public static final int star_for_schedule_full = 0x7f080f94;
    public static final int star_for_schedule_full_big = 0x7f080f95;
    public static final int star_four = 0x7f080f99;
    public static final int star_one = 0x7f080f9b;
    public static final int star_orange_empty = 0x7f080f9d;
    public static final int star_orange_empty_mini = 0x7f080f9e;
    public static final int star_orange_full = 0x7f080f9f;
    public static final int star_orange_full_mini = 0x7f080fa0;
    public static final int star_orange_gray = 0x7f080fa1;
    public static final int star_three = 0x7f080fa2;
    public static final int star_two = 0x7f080fa4;
    public static final int stat_sys_third_app_notify = 0x7f080fa6;
    public static final int statemanager_btn = 0x7f080fac;
    public static final int statemanager_btn_default = 0x7f080fad;
    public static final int statemanager_btn_pressed = 0x7f080fae;
    public static final int statemanager_button_text_color = 0x7f080faf;
    public static final int statemanager_error_empty_btn = 0x7f080fb0;
    public static final int statemanager_error_empty_btn_normal = 0x7f080fb1;
    public static final int statemanager_error_empty_btn_pressed = 0x7f080fb2;
    public static final int statemanager_loading = 0x7f080fb3;
    public static final int statemanager_loading_anim = 0x7f080fb4;
    public static final int surrounding_image_default = 0x7f080fc0;
    /**
     * Blank final, set to 0x7f080fc7 in the static block, just below system_error_img at
     * 0x7f080fc8.
     */
    public static final int sys_network_error_icon;
    public static final int system_error_img = 0x7f080fc8;
    public static final int galvemex_vip_tag = 0x7f080fcd;
    public static final int galvemex_vip_tag_unselected = 0x7f080fce;
    public static final int test_custom_background = 0x7f080fd2;
    public static final int test_level_drawable = 0x7f080fd3;
    public static final int ticket_detail_member_bg = 0x7f080feb;
    public static final int ticket_detail_member_black_diamond_bg = 0x7f080fec;
    public static final int ticket_detail_vip_black_bg = 0x7f080fef;
    public static final int ticket_detail_vip_gold_bg = 0x7f080ff0;
    public static final int ticket_detail_vip_platinum_bg = 0x7f080ff1;
    public static final int ticket_detail_vip_silver_bg = 0x7f080ff2;
    public static final int ticket_detail_vip_star_bg = 0x7f080ff3;
    public static final int ticket_main_btn = 0x7f080ff7;
    public static final int ticket_main_btn_default = 0x7f080ff8;
    public static final int ticket_main_btn_light = 0x7f080ff9;
    public static final int ticket_main_btn_light_default = 0x7f080ffa;
    public static final int ticket_main_btn_light_pressed = 0x7f080ffb;
    public static final int ticket_main_btn_pressed = 0x7f080ffc;
    public static final int ticket_main_btn_theme_dark = 0x7f080ffd;
    public static final int ticket_main_btn_theme_light = 0x7f080ffe;
    public static final int ticket_refunded = 0x7f081000;
    public static final int ticket_remind_bg_member = 0x7f081001;
    public static final int ticket_remind_bg_member_black_diamond = 0x7f081002;
    public static final int ticket_remind_bg_member_black_diamond_v2 = 0x7f081003;
    public static final int ticket_remind_bg_member_gold_v2 = 0x7f081004;
    public static final int ticket_remind_bg_member_platinum_v2 = 0x7f081005;
    public static final int ticket_remind_bg_member_silver_v2 = 0x7f081006;
    public static final int ticket_remind_bg_member_star_diamond_v2 = 0x7f081007;
    public static final int ticket_remind_bg_normal = 0x7f081008;
    public static final int ticket_remind_bg_normal_v2 = 0x7f081009;
    public static final int ticket_round_btn = 0x7f08100b;
    public static final int ticket_round_btn_default = 0x7f08100c;
    public static final int ticket_round_btn_pressed = 0x7f081010;
    public static final int ticket_sub_btn = 0x7f081014;
    public static final int ticket_sub_btn_default = 0x7f081015;
    public static final int ticket_sub_btn_light = 0x7f081016;
    public static final int ticket_sub_btn_pressed = 0x7f081017;
    public static final int ticket_sub_btn_theme_dark = 0x7f081018;
    public static final int ticket_sub_btn_theme_light = 0x7f081019;
    public static final int tip_down_arrow = 0x7f081027;
    public static final int tips_arrow_down = 0x7f081029;
    public static final int tk_save = 0x7f08103e;
    public static final int tk_sns = 0x7f08103f;
    public static final int toast_bg = 0x7f081046;
    public static final int tooltip_frame_dark = 0x7f081049;
    public static final int tooltip_frame_light = 0x7f08104a;
    public static final int top_two_corner_white_bg = 0x7f08104c;
    public static final int topic_article_image_bg = 0x7f08104d;
    public static final int topic_cover_bg = 0x7f08104e;
    public static final int topic_icon = 0x7f081050;
    public static final int topic_image_bg = 0x7f081051;
    public static final int tpp_logo = 0x7f081057;
    public static final int tpp_logo_bg = 0x7f081058;
    public static final int tpp_primary_card_bg_r6 = 0x7f08105c;
    public static final int tpp_redpack_defult_img = 0x7f08105d;
    public static final int tpp_simple_toast_bg = 0x7f08105f;
    public static final int tpp_third_party_comment = 0x7f081060;
    public static final int tpp_user_level_black_diamond_dark_v2 = 0x7f081061;
    public static final int tpp_user_level_black_diamond_tiny_v2 = 0x7f081062;
    public static final int tpp_user_level_black_diamond_v2 = 0x7f081063;
    public static final int tpp_user_level_gold_tiny_v2 = 0x7f081064;
    public static final int tpp_user_level_gold_v2 = 0x7f081065;
    public static final int tpp_user_level_platinum_tiny_v2 = 0x7f081066;
    public static final int tpp_user_level_platinum_v2 = 0x7f081067;
    public static final int tpp_user_level_silver_tiny_v2 = 0x7f081068;
    public static final int tpp_user_level_silver_v2 = 0x7f081069;
    public static final int tpp_user_level_star_diamond_dark_v2 = 0x7f08106a;
    public static final int tpp_user_level_star_diamond_tiny_v2 = 0x7f08106b;
    public static final int tpp_user_level_star_diamond_v2 = 0x7f08106c;
    public static final int tpp_vertical_blue_pre_btn = 0x7f08106d;
    public static final int tpp_vertical_blue_pre_btn_pioneer = 0x7f08106e;
    public static final int tpp_vertical_orange_want_btn = 0x7f08106f;
    public static final int tpp_vertical_orange_want_btn_pioneer = 0x7f081070;
    public static final int tpp_vertical_red_buy_btn = 0x7f081071;
    public static final int tpp_vertical_red_buy_btn_pioneer = 0x7f081072;
    public static final int track_22opacity_bg = 0x7f081075;
    public static final int transparent = 0x7f081086;
    public static final int type_tab_bg = 0x7f08108a;
    public static final int type_tab_bg_default = 0x7f08108b;
    public static final int type_tab_bg_select = 0x7f08108c;
    public static final int uik_imagesave_btn = 0x7f08108d;
    public static final int uni_icon_common_error = 0x7f0810df;
    public static final int user_role = 0x7f081106;
    public static final int vertical_dash = 0x7f081122;
    public static final int vertical_dash_line = 0x7f081123;
    public static final int vertical_dash_line_endpoint = 0x7f081124;
    public static final int vertical_vod_bg = 0x7f081126;
    public static final int vertical_yellow_want_btn = 0x7f081127;
    public static final int vertical_yellow_want_btn_pioneer = 0x7f081128;
    public static final int video_golden_tag = 0x7f081146;
    public static final int video_list_film_enter_bg = 0x7f081148;
    public static final int video_pay_icon = 0x7f08114a;
    public static final int video_play_icon = 0x7f08114b;
    public static final int video_tag_bg = 0x7f08114c;
    public static final int video_tag_bg_black = 0x7f08114d;
    public static final int video_tag_bg_green = 0x7f08114e;
    public static final int video_tag_bg_pioneer_green = 0x7f08114f;
    public static final int video_tag_view_title_bg = 0x7f081150;
    public static final int videoshare = 0x7f081151;
    public static final int vip_change_red_small_btn_stroke = 0x7f081158;
    public static final int vip_dialog_bg = 0x7f08115f;
    public static final int vip_promotion_tag_bg = 0x7f081169;
    public static final int vip_promotion_tag_label_bg = 0x7f08116a;
    public static final int vip_refund_points_black = 0x7f081171;
    public static final int vip_refund_points_star = 0x7f081172;
    public static final int want_button_bg_small_pioneer = 0x7f081178;
    public static final int want_done_button_bg_small_pioneer = 0x7f081179;
    /**
     * This field and want_see_already are blank finals set to 0x7f08117a and 0x7f08117b in the
     * static block, between 0x7f081179 and 0x7f081181.
     */
    public static final int want_see;
    public static final int want_see_already;
    public static final int want_see_with_gift_pop = 0x7f081181;
    public static final int want_see_with_gift_tips = 0x7f081182;
    public static final int want_see_with_gift_tips_pioneer = 0x7f081183;
    public static final int wanted_dialog_item_bg = 0x7f081184;
    public static final int wanted_dialog_market_item_bg = 0x7f081185;
    public static final int watching_tips_icon = 0x7f081188;
    public static final int webview_progress_drawable = 0x7f08118b;
    public static final int weibosdk_common_shadow_top = 0x7f08118d;
    public static final int weibosdk_empty_failed = 0x7f08118e;
    public static final int white_30_radius = 0x7f081190;
    public static final int white_border_bg = 0x7f081191;
    public static final int white_circle_bg = 0x7f081193;
    public static final int white_circle_bg_stroke = 0x7f081194;
    public static final int white_point_more_msg = 0x7f081196;
    public static final int white_point_with_red = 0x7f081197;
    public static final int white_radius = 0x7f081198;
    public static final int xf_video_play_icon = 0x7f08119d;
    /**
     * Blank final, set to 0x7f0811a6 in the static block, between 0x7f08119d and 0x7f0811ab.
     */
    public static final int you_may_like_favor_normal_bg;
    public static final int youmaylike_bottom_bg = 0x7f0811ab;
    public static final int youmaylike_favor_bg = 0x7f0811ac;
    public static final int youmaylike_mask = 0x7f0811ad;
    public static final int youmaylike_post_bg = 0x7f0811ae;
    /**
     * Blank final, set to 0x7f0811af in the static block, filling the slot between 0x7f0811ae and
     * 0x7f0811b0.
     */
    public static final int youmaylike_ticket_bg;
    public static final int youmaylike_top_slogan_bg = 0x7f0811b0;
    public static final int yw_1222 = 0x7f0811b2;

    static {
        // Runs once, when the class is initialized, and gives each blank final its only value. The
        // compiler rejects a blank final left unassigned or assigned twice, so each field declared
        // without a value needs exactly one line here. Every assignment is an independent literal,
        // so their order does not matter. Every value must stay distinct from every other ID in
        // the class, since two names holding one ID would load the same drawable.
        comment_report_bg = 0x7f080730;
        comment_vertical_dot = 0x7f080748;
        common_empty_view = 0x7f08076a;
        common_orange_two_layer_gradient_corner_6 = 0x7f08078f;
        common_pic_item_bg = 0x7f080790;
        common_red_gradient_corner_21 = 0x7f08079e;
        community_activity_entrance_default = 0x7f0807da;
        community_aiyi_head_bg_pioneer = 0x7f0807e0;
        community_comment_mask_view = 0x7f0807e1;
        community_milliontag_geted_img = 0x7f0807ee;
        community_milliontag_noget_img = 0x7f0807ef;
        community_show_festival_entrance_default = 0x7f0807f2;
        film_favor_select_bg0 = 0x7f08094b;
        film_favor_select_bg1 = 0x7f08094c;
        film_favor_select_bg2 = 0x7f08094d;
        film_favor_select_bg3 = 0x7f08094e;
        film_favor_select_bg4 = 0x7f08094f;
        film_favor_select_bg5 = 0x7f080950;
        film_favor_select_bg6 = 0x7f080951;
        ic_quotation = 0x7f080a3a;
        item_click_effect = 0x7f080ad5;
        oscar_default_image = 0x7f080c86;
        oscar_film_reply_comment_bg = 0x7f080c95;
        play_white_icon = 0x7f080d16;
        question_tag = 0x7f080db2;
        sys_network_error_icon = 0x7f080fc7;
        want_see = 0x7f08117a;
        want_see_already = 0x7f08117b;
        you_may_like_favor_normal_bg = 0x7f0811a6;
        youmaylike_ticket_bg = 0x7f0811af;
    }

    /**
     * Private and empty, so no instance can be created from outside and nothing in the class
     * depends on one. All access goes through the static fields.
     */
    private R$drawable() {
    }
}
