package com.taobao.movie.android.bricks;

/**
 * Drawable resource ids.
 */
public final class R$drawable {
  /**
   * Every field here is a static final int with a literal value, so javac copies the number into
   * each class that reads it; changing a value here reaches callers only after they are recompiled
   * too. All values in this class sit in 0x7F080000..0x7F08FFFF. For example, 2131230727 is
   * 0x7F080007: top byte 0x7F, next byte 0x08, and 0x0007 in the low 16 bits.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  /**
   * Consecutive names take consecutive ids in this stretch: this one is 0x7F080008, one more than
   * the field above. Callers should still use the field name and not add offsets, because other
   * blocks below jump by hundreds.
   */
  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  /**
   * The ids for the two names ending in _000 and _015 differ by one (2131230732 and 2131230733).
   * The numbers in these names do not scale the ids.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  public static final int abc_star_black_48dp = 2131230790;

  public static final int abc_star_half_black_48dp = 2131230791;

  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material = 2131230796;

  public static final int abc_text_select_handle_left_mtrl = 2131230797;

  public static final int abc_text_select_handle_middle_mtrl = 2131230798;

  public static final int abc_text_select_handle_right_mtrl = 2131230799;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  /**
   * Every value here is positive and nonzero, because each one has top byte 0x7F. Android treats 0
   * as "no resource", so a 0 held where one of these is expected means no drawable was chosen.
   */
  public static final int abc_vector_test = 2131230805;

  public static final int add_question_icon = 2131230824;

  public static final int address_information_icon = 2131230825;

  public static final int agreement_common_checked = 2131230828;

  public static final int agreement_common_uncheck = 2131230829;

  /**
   * The ids jump from 2131230829 on the field above to 2131231098 here. Callers cannot assume a
   * fixed stride between neighbouring fields.
   */
  public static final int amap_map3d_collapse = 2131231098;

  public static final int amap_map3d_divider_vertical_bright_opaque = 2131231099;

  public static final int amap_map3d_down = 2131231100;

  public static final int amap_map3d_downarrow = 2131231101;

  public static final int amap_map3d_expand = 2131231102;

  public static final int amap_map3d_group_collapse = 2131231103;

  public static final int amap_map3d_group_expand = 2131231104;

  public static final int amap_map3d_offline_common_bar_bg = 2131231105;

  public static final int amap_map3d_offlinearrow_start = 2131231106;

  public static final int amap_map3d_offlinearrow_stop = 2131231107;

  public static final int amap_map3d_rightarrow = 2131231108;

  public static final int amap_map3d_route_history_close = 2131231109;

  public static final int amap_map3d_shape = 2131231110;

  public static final int amap_map3d_sousuo = 2131231111;

  public static final int amap_map3d_title_back = 2131231112;

  public static final int arc_round_check = 2131231116;

  public static final int article_video_indicate_bg = 2131231121;

  public static final int article_video_indicate_bg_radius = 2131231122;

  public static final int article_water_mark = 2131231123;

  public static final int avd_hide_password = 2131231142;

  public static final int avd_show_password = 2131231143;

  public static final int banner_advert_flag_bg = 2131231152;

  public static final int battle_colume_bg = 2131231158;

  public static final int battle_film_name_bg = 2131231160;

  public static final int bg_appbar_search_btn = 2131231164;

  public static final int bg_buy_button_grey = 2131231241;

  public static final int bg_corner20_lt_rb_color_daedff = 2131231304;

  public static final int bg_danmaku_creator = 2131231314;

  public static final int bg_danmaku_mine = 2131231315;

  public static final int bg_danmaku_mine_dominate = 2131231316;

  public static final int bg_danmaku_notice = 2131231317;

  public static final int bg_film_danmaku_left_shadow = 2131231348;

  public static final int bg_film_danmaku_right_shadow = 2131231349;

  public static final int bg_film_detail_component_bottom_corner = 2131231350;

  public static final int bg_film_detail_component_corner = 2131231351;

  public static final int bg_film_detail_page_component_bottom_corner = 2131231353;

  public static final int bg_film_detail_tips = 2131231356;

  public static final int bg_half_solid_tag_dash = 2131231373;

  public static final int bg_half_solid_tag_dash_pioneer = 2131231374;

  public static final int bg_half_solid_tag_vertical_dash = 2131231375;

  public static final int bg_half_solid_tag_vertical_dash_pioneer = 2131231376;

  public static final int bg_home_movie_card_mask_bg = 2131231385;

  public static final int bg_permission = 2131231442;

  public static final int bg_permission_tips = 2131231444;

  public static final int bg_submit_button_171717 = 2131231571;

  public static final int bg_submit_button_ff3299_ff2869 = 2131231572;

  public static final int bg_submit_button_selector = 2131231575;

  public static final int bg_wantbutton_want = 2131231624;

  public static final int bg_wanted_normal_dialog_coupon_dash = 2131231625;

  public static final int bg_wanted_normal_dialog_coupon_dash_dm = 2131231626;

  public static final int bg_wanted_normal_dialog_coupon_vertical_dash = 2131231627;

  public static final int bg_wanted_normal_dialog_coupon_vertical_dash_dm = 2131231628;

  public static final int box_office_item_bg = 2131231649;

  public static final int boxing_office_forecast_bg = 2131231650;

  public static final int bread_banner_advtag_bg = 2131231654;

  /**
   * The thirty frames brick_pioneer_loading_00000 to _00029 have consecutive ids. Frame n is
   * 2131231655 + n, so frame 29 is 2131231684. If a frame is added, removed or renamed, the ids
   * and this arithmetic change with it.
   */
  public static final int brick_pioneer_loading_00000 = 2131231655;

  public static final int brick_pioneer_loading_00001 = 2131231656;

  public static final int brick_pioneer_loading_00002 = 2131231657;

  public static final int brick_pioneer_loading_00003 = 2131231658;

  public static final int brick_pioneer_loading_00004 = 2131231659;

  public static final int brick_pioneer_loading_00005 = 2131231660;

  public static final int brick_pioneer_loading_00006 = 2131231661;

  public static final int brick_pioneer_loading_00007 = 2131231662;

  public static final int brick_pioneer_loading_00008 = 2131231663;

  public static final int brick_pioneer_loading_00009 = 2131231664;

  public static final int brick_pioneer_loading_00010 = 2131231665;

  public static final int brick_pioneer_loading_00011 = 2131231666;

  public static final int brick_pioneer_loading_00012 = 2131231667;

  public static final int brick_pioneer_loading_00013 = 2131231668;

  public static final int brick_pioneer_loading_00014 = 2131231669;

  public static final int brick_pioneer_loading_00015 = 2131231670;

  public static final int brick_pioneer_loading_00016 = 2131231671;

  public static final int brick_pioneer_loading_00017 = 2131231672;

  public static final int brick_pioneer_loading_00018 = 2131231673;

  public static final int brick_pioneer_loading_00019 = 2131231674;

  public static final int brick_pioneer_loading_00020 = 2131231675;

  public static final int brick_pioneer_loading_00021 = 2131231676;

  public static final int brick_pioneer_loading_00022 = 2131231677;

  public static final int brick_pioneer_loading_00023 = 2131231678;

  public static final int brick_pioneer_loading_00024 = 2131231679;

  public static final int brick_pioneer_loading_00025 = 2131231680;

  public static final int brick_pioneer_loading_00026 = 2131231681;

  public static final int brick_pioneer_loading_00027 = 2131231682;

  public static final int brick_pioneer_loading_00028 = 2131231683;

  public static final int brick_pioneer_loading_00029 = 2131231684;

  /**
   * This block starts far past the last loading frame (2131231684 then 2131231935). A loop over
   * the frames has to stop at _00029 and must not run on into these ids.
   */
  public static final int bricks_feed_note_card_feature = 2131231935;

  public static final int bricks_feed_note_card_stragety = 2131231937;

  public static final int bricks_icon_back_black_normal = 2131232060;

  public static final int bricks_permission_dialog_top_bg = 2131232175;

  public static final int bricks_pioneer_pull_to_load_more_loading = 2131232178;

  public static final int bricks_score_text_img = 2131232206;

  public static final int bricks_ticket_area_gap = 2131232277;

  public static final int bricks_ticket_area_left_icon = 2131232278;

  public static final int bricks_ticket_area_logo = 2131232279;

  public static final int bricks_ticket_area_stamp = 2131232280;

  public static final int btn_buy_bg_4_dm_horscroll_card_v2 = 2131232353;

  public static final int btn_checkbox_checked_mtrl = 2131232354;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232355;

  public static final int btn_checkbox_unchecked_mtrl = 2131232356;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232357;

  public static final int btn_presale_bg_4_dm_horscroll_card_v2 = 2131232363;

  public static final int btn_radio_off_mtrl = 2131232364;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131232365;

  public static final int btn_radio_on_mtrl = 2131232366;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131232367;

  public static final int btn_sale_plus = 2131232368;

  public static final int btn_sale_sub = 2131232369;

  public static final int btn_top_right_pop_bg_31 = 2131232371;

  public static final int btn_want_bg_4_dm_horscroll_card_v2 = 2131232372;

  public static final int btn_wantdone_bg_4_dm_horscroll_card_v2 = 2131232373;

  public static final int business_feed_media_tag = 2131232376;

  public static final int business_feed_media_tag_no_stroke = 2131232377;

  public static final int button_bg_gray = 2131232381;

  public static final int button_bg_normal = 2131232382;

  public static final int button_text_normal = 2131232383;

  public static final int campaign_dialog_background = 2131232398;

  public static final int channel_recomment_tag_bg_pioneer_tpp = 2131232424;

  public static final int checkbox = 2131232444;

  public static final int checkbox_locked = 2131232448;

  public static final int checkbox_locked_unchecked = 2131232449;

  public static final int checkbox_normal = 2131232453;

  public static final int checkbox_off = 2131232454;

  public static final int checkbox_on = 2131232455;

  public static final int choose_header_fromcamera = 2131232456;

  public static final int choose_header_frompic = 2131232457;

  public static final int cineam_locate_tip_item_bg = 2131232460;

  public static final int cineam_question_bg_gray = 2131232461;

  public static final int cineam_question_bg_selected = 2131232462;

  public static final int cineam_question_btn_selector = 2131232463;

  public static final int cineam_reply_content_bg = 2131232464;

  public static final int cineamlist_recomment_tag_bg = 2131232465;

  public static final int cinema_appraise_no_score_round_fill_bg = 2131232468;

  public static final int cinema_card_mark1 = 2131232475;

  public static final int cinema_card_mark2 = 2131232476;

  public static final int cinema_coupon_package_tip_bg = 2131232480;

  public static final int cinema_fast_schedule_divider = 2131232483;

  public static final int cinema_list_login_bg = 2131232497;

  public static final int circle_bottom = 2131232502;

  public static final int circle_top = 2131232506;

  public static final int close_icon_bg = 2131232513;

  public static final int combolist_btn = 2131232523;

  public static final int combolist_btn_default = 2131232524;

  public static final int combolist_btn_pressed = 2131232525;

  public static final int combolist_button_text_color = 2131232526;

  public static final int comment_badge_tip_solid_bg = 2131232528;

  public static final int comment_dot = 2131232540;

  public static final int comment_empty_img = 2131232541;

  public static final int comment_key_word_flex_divider = 2131232545;

  public static final int comment_key_word_flex_divider_v2 = 2131232546;

  public static final int comment_luxury_icon_new = 2131232550;

  public static final int comment_master_icon = 2131232551;

  public static final int comment_master_icon_v2 = 2131232552;

  public static final int comment_reply_bg = 2131232557;

  public static final int comment_reply_expandable_bg = 2131232558;

  public static final int comment_reply_expandable_transparent_bg = 2131232559;

  public static final int comment_report_bg = 2131232560;

  public static final int comment_report_bg_white = 2131232561;

  public static final int comment_solid_60_black_radius25_bg = 2131232568;

  public static final int comment_solid_radius15_999_bg = 2131232569;

  public static final int comment_stroke_circle_c8_bg = 2131232570;

  public static final int comment_stroke_radius15_c8_bg = 2131232572;

  public static final int comment_stroke_radius2_99_bg = 2131232573;

  public static final int comment_ticket_item_bg = 2131232575;

  public static final int comment_ticket_item_btn_gray_bg = 2131232576;

  public static final int comment_ticket_item_btn_red_bg = 2131232577;

  public static final int comment_ticket_item_commemorative_ticket_bg = 2131232578;

  public static final int comment_ticket_item_tag_bg = 2131232579;

  public static final int comment_vertical_dot = 2131232584;

  public static final int common_advert_flag_bg = 2131232587;

  public static final int common_agreement_checkbox = 2131232588;

  public static final int common_black_diamond_gradient_round12_bg = 2131232589;

  public static final int common_black_diamond_gradient_round6_bg = 2131232590;

  public static final int common_blue_small_btn_stroke = 2131232593;

  public static final int common_bule_small_btn = 2131232594;

  public static final int common_bule_small_btn_7_3 = 2131232595;

  public static final int common_bule_small_btn_default = 2131232596;

  public static final int common_bule_small_btn_pressed = 2131232597;

  public static final int common_checkbox = 2131232601;

  public static final int common_corner_50_redstroke_bg = 2131232604;

  public static final int common_corner_6_white_card_bg = 2131232605;

  public static final int common_corner_8_whitecard_bg = 2131232606;

  public static final int common_corner_8_whitecard_bg_shadow = 2131232607;

  public static final int common_corner_9_white_card_bg = 2131232608;

  public static final int common_custom_tab_indicator = 2131232612;

  public static final int common_dash_line = 2131232613;

  public static final int common_def_tab_default = 2131232614;

  public static final int common_def_tab_disable = 2131232615;

  public static final int common_default_image_bg_grey = 2131232616;

  public static final int common_dialog_transparent_bg = 2131232617;

  public static final int common_empty_view = 2131232618;

  public static final int common_festival_round_radius_small_btn = 2131232622;

  public static final int common_film_container_bg = 2131232623;

  public static final int common_film_mark1 = 2131232624;

  public static final int common_film_mark2 = 2131232625;

  public static final int common_film_mark_empty = 2131232626;

  public static final int common_gray_border_small_btn = 2131232627;

  public static final int common_gray_round_btn_default = 2131232628;

  public static final int common_gray_round_btn_default2 = 2131232629;

  public static final int common_gray_round_radius_small_btn = 2131232630;

  public static final int common_gray_small_btn_disabled = 2131232631;

  public static final int common_grey_small_btn = 2131232632;

  public static final int common_grey_small_btn_default = 2131232633;

  public static final int common_grey_small_btn_disable = 2131232634;

  public static final int common_grey_small_btn_pressed = 2131232635;

  public static final int common_icon_placeholder = 2131232636;

  public static final int common_login_item_bg = 2131232638;

  public static final int common_normal_small_btn = 2131232644;

  public static final int common_normal_small_btn_73 = 2131232645;

  public static final int common_normal_small_btn_default = 2131232646;

  public static final int common_normal_small_btn_default_73 = 2131232647;

  public static final int common_normal_small_btn_disable = 2131232648;

  public static final int common_normal_small_btn_disable_73 = 2131232649;

  public static final int common_normal_small_btn_pressed = 2131232650;

  public static final int common_normal_small_btn_pressed_73 = 2131232651;

  public static final int common_orange_gradient_corner_6 = 2131232652;

  public static final int common_orange_small_btn_7_3 = 2131232653;

  public static final int common_orange_small_btn_stroke = 2131232654;

  public static final int common_orange_two_layer_gradient_corner_6 = 2131232655;

  public static final int common_pic_item_bg = 2131232656;

  public static final int common_red_btn = 2131232665;

  public static final int common_red_btn_default = 2131232666;

  public static final int common_red_btn_disable = 2131232667;

  public static final int common_red_btn_pressed = 2131232668;

  public static final int common_red_btn_stroke = 2131232669;

  public static final int common_red_gradient_corner_21 = 2131232670;

  public static final int common_red_grey_btn = 2131232671;

  public static final int common_red_grey_btn2 = 2131232672;

  public static final int common_red_grey_btn_disable = 2131232673;

  public static final int common_red_grey_btn_disable2 = 2131232674;

  public static final int common_red_round_radius_small_btn = 2131232675;

  public static final int common_red_small_btn = 2131232676;

  public static final int common_red_small_btn_7_3 = 2131232677;

  public static final int common_red_small_btn_7_3_pioneer = 2131232678;

  public static final int common_red_small_btn_default = 2131232679;

  public static final int common_red_small_btn_disable = 2131232680;

  public static final int common_red_small_btn_pressed = 2131232681;

  public static final int common_red_small_btn_r18 = 2131232682;

  public static final int common_red_small_btn_stroke = 2131232683;

  public static final int common_red_small_round_btn = 2131232684;

  public static final int common_red_small_round_btn_default = 2131232685;

  public static final int common_red_small_round_btn_disable = 2131232686;

  public static final int common_red_small_round_btn_pressed = 2131232687;

  public static final int common_score_full_ratinbar = 2131232690;

  public static final int common_score_ratinbar = 2131232691;

  public static final int common_score_ratinbar_grey = 2131232692;

  public static final int common_score_ratinbar_mini = 2131232693;

  public static final int common_score_ratinbar_small = 2131232694;

  public static final int common_score_ratingbar_big = 2131232696;

  public static final int common_search_edit_background = 2131232698;

  public static final int common_search_home_background = 2131232699;

  public static final int common_solid_white_small_btn = 2131232700;

  public static final int common_solid_white_small_btn_default = 2131232701;

  public static final int common_solid_white_small_btn_pressed = 2131232702;

  public static final int common_tab_bg = 2131232703;

  public static final int common_tab_black_bg = 2131232704;

  public static final int common_tips_bg = 2131232706;

  public static final int common_toast_image_dialog_bg = 2131232707;

  public static final int common_toast_text_dialog_bg = 2131232708;

  public static final int common_transparent_bg = 2131232709;

  public static final int common_vertical_white_round_btn_default = 2131232710;

  public static final int common_white_border_small_btn = 2131232714;

  public static final int common_white_radio = 2131232715;

  public static final int common_white_radius4_item_bg = 2131232716;

  public static final int common_white_round_btn_default = 2131232717;

  public static final int common_white_round_radius_small_btn = 2131232718;

  public static final int common_white_small_btn = 2131232719;

  public static final int common_yellow_round_radius_small_btn = 2131232720;

  public static final int common_yellow_small_btn_7_3 = 2131232721;

  public static final int community_add_discuss_poi_bg = 2131232734;

  public static final int community_add_discuss_subject_bg = 2131232735;

  public static final int community_show_festival_entrance_default = 2131232754;

  public static final int component_tag_tab_normal_bg = 2131232757;

  public static final int component_tag_tab_normal_pioneer_bg = 2131232758;

  public static final int component_tag_tab_selected_bg = 2131232759;

  public static final int content_default_logo = 2131232760;

  public static final int creator_default_image = 2131232806;

  public static final int damai_theme_dialog_bg = 2131232838;

  public static final int damai_theme_dialog_image_album = 2131232840;

  public static final int damai_theme_dialog_image_award = 2131232841;

  public static final int damai_theme_dialog_image_award_bg = 2131232842;

  public static final int damai_theme_dialog_image_calendar = 2131232843;

  public static final int damai_theme_dialog_image_camera = 2131232845;

  public static final int damai_theme_dialog_image_comment = 2131232846;

  public static final int damai_theme_dialog_image_comment_bg = 2131232847;

  public static final int damai_theme_dialog_image_contacts = 2131232848;

  public static final int damai_theme_dialog_image_guard = 2131232849;

  public static final int damai_theme_dialog_image_location = 2131232850;

  public static final int damai_theme_dialog_image_location_bg = 2131232851;

  public static final int damai_theme_dialog_image_notification = 2131232852;

  public static final int damai_theme_dialog_image_notification_bg = 2131232853;

  public static final int damai_theme_dialog_image_order_failure = 2131232854;

  public static final int damai_theme_dialog_image_order_failure_bg = 2131232855;

  public static final int damai_theme_dialog_image_real_name = 2131232856;

  public static final int damai_theme_dialog_image_support = 2131232857;

  public static final int damai_theme_dialog_image_sys_update = 2131232858;

  public static final int damai_theme_dialog_image_sys_update_bg = 2131232859;

  public static final int damai_theme_dialog_image_taobao_login_bg = 2131232860;

  public static final int damai_theme_dialog_youku_bg = 2131232861;

  public static final int dash_line_bm = 2131232866;

  public static final int dash_line_one = 2131232867;

  public static final int debug_category_selector = 2131232868;

  public static final int default_disscu_avater = 2131232873;

  public static final int default_give_a_like = 2131232874;

  public static final int default_picked_bg = 2131232875;

  public static final int design_fab_background = 2131232878;

  public static final int design_ic_visibility = 2131232879;

  public static final int design_ic_visibility_off = 2131232880;

  public static final int design_password_eye = 2131232881;

  public static final int design_snackbar_background = 2131232882;

  public static final int detail_item_line = 2131232883;

  public static final int dialog_background = 2131232888;

  public static final int dian_ying_bg = 2131232908;

  public static final int dian_ying_koubei_bg = 2131232909;

  public static final int dian_ying_koubei_dark_bg = 2131232910;

  public static final int dinamicx_checked = 2131232915;

  public static final int dinamicx_discheck = 2131232916;

  public static final int dinamicx_disunchk = 2131232917;

  public static final int dinamicx_uncheck = 2131232920;

  public static final int discuss_cell_pic_bg = 2131232923;

  public static final int dm_project_v2_score = 2131232946;

  public static final int dm_project_v2_want_see = 2131232948;

  public static final int done_empty_img = 2131232962;

  public static final int double_feed_pic_item_bg = 2131232963;

  public static final int easter_egg_new_v2 = 2131232979;

  public static final int emoji_cover_face = 2131232982;

  public static final int emoji_cry = 2131232983;

  public static final int emoji_good = 2131232984;

  public static final int emoji_laugh = 2131232985;

  public static final int emoji_love = 2131232986;

  public static final int emoji_popcorn = 2131232987;

  public static final int emoji_statue = 2131232988;

  public static final int emoji_surprise = 2131232989;

  public static final int emoji_taopiaopiao = 2131232990;

  public static final int energy_toast_btn_default = 2131232993;

  public static final int feed_tpp_logo = 2131233037;

  public static final int film_detail_anchor_bubble_new = 2131233059;

  public static final int film_detail_anchor_bubble_pionner = 2131233060;

  public static final int film_detail_bottom_btn_presell_bg = 2131233062;

  public static final int film_detail_bottom_btn_unwantsee_bg = 2131233063;

  public static final int film_detail_bottom_btn_wantsee_bg = 2131233064;

  public static final int film_detail_bottom_btn_wantsee_bg_pioneer = 2131233065;

  public static final int film_detail_comment_banner_bg_v2 = 2131233066;

  public static final int film_detail_comment_banner_left = 2131233067;

  public static final int film_detail_comment_banner_right_picture_bg_v2 = 2131233068;

  public static final int film_detail_comment_edit_bg_v2 = 2131233071;

  public static final int film_detail_expand_more_bg = 2131233072;

  public static final int film_detail_header_bg = 2131233074;

  public static final int film_detail_is_helped = 2131233077;

  public static final int film_detail_is_not_helped = 2131233078;

  public static final int film_detail_muti_tag = 2131233082;

  public static final int film_detail_mycomment_block_bg = 2131233084;

  public static final int film_detail_no_comment = 2131233086;

  public static final int film_detail_page_top_indicate = 2131233087;

  public static final int film_detail_play_icon = 2131233088;

  public static final int film_detail_role_voice_bg = 2131233089;

  public static final int film_detail_role_voice_bg_pioneer = 2131233090;

  public static final int film_detail_star_empty = 2131233091;

  public static final int film_detail_tab_layout_indicator = 2131233092;

  public static final int film_detail_tab_layout_indicator_new = 2131233093;

  public static final int film_detail_tab_layout_indicator_pioneer = 2131233094;

  public static final int film_detail_video_play_950 = 2131233097;

  public static final int film_detail_wantbtn_bg = 2131233098;

  public static final int film_item_bottom_round_bg = 2131233107;

  public static final int film_item_bottom_round_bg_pioneer = 2131233108;

  public static final int film_item_top_round_bg = 2131233109;

  public static final int film_item_top_round_bg_pioneer = 2131233110;

  public static final int film_poster_all_photo_bg = 2131233115;

  public static final int film_showing_hot_bg = 2131233116;

  public static final int film_video_list_more_bg = 2131233117;

  public static final int film_want_btn_uncheck_bg = 2131233124;

  public static final int film_wanted_btn = 2131233125;

  public static final int filmdetail_bottom_atmosphere_icon = 2131233128;

  public static final int filmdetail_bottom_btn_atmosphere_onshow = 2131233129;

  public static final int filmdetail_bottom_btn_atmosphere_onshow_pioneer = 2131233130;

  public static final int filmdetail_bottom_btn_atmosphere_presale = 2131233131;

  public static final int flash_red_packet_half_text = 2131233146;

  public static final int flash_red_packet_text = 2131233151;

  public static final int flash_view = 2131233152;

  public static final int flex_divider = 2131233153;

  public static final int flex_divider_68 = 2131233154;

  public static final int flex_divider_70 = 2131233155;

  public static final int full_video_default_bg = 2131233178;

  public static final int fullscreen = 2131233179;

  public static final int give_a_like_bg = 2131233184;

  public static final int gradient_gray_small_l2r_btn = 2131233198;

  public static final int gradient_red_small_btn = 2131233199;

  public static final int gradient_red_small_btn_default = 2131233200;

  public static final int gradient_red_small_btn_disable = 2131233201;

  public static final int gradient_red_small_btn_pressed = 2131233202;

  public static final int gradient_red_small_l2r_btn = 2131233203;

  public static final int gray_hollow_circle = 2131233204;

  public static final int gray_ticket_item_bg = 2131233205;

  public static final int group_booking_add = 2131233206;

  public static final int group_booking_owner_bg = 2131233207;

  public static final int group_booking_right_fill_add = 2131233209;

  public static final int group_booking_time_block_left = 2131233210;

  public static final int group_booking_time_block_right = 2131233211;

  public static final int group_booking_timer_bg = 2131233212;

  public static final int h5_button_bg_for_main = 2131233219;

  public static final int h5_container_icon_bg_title_button = 2131233220;

  public static final int h5_cursor_drawable = 2131233221;

  public static final int h5_dialog_bg = 2131233222;

  public static final int h5_dialog_bg_footer = 2131233223;

  public static final int h5_dialog_bg_header = 2131233224;

  public static final int h5_dialog_bottom_button_bg = 2131233225;

  public static final int h5_dialog_left_button_bg = 2131233226;

  public static final int h5_dialog_normal_button_bg = 2131233227;

  public static final int h5_dialog_right_button_bg = 2131233228;

  public static final int half_transparent_cover = 2131233233;

  public static final int happy_coin_icon = 2131233236;

  public static final int header_icon = 2131233238;

  public static final int header_place_holder = 2131233239;

  public static final int header_place_holder_2 = 2131233240;

  public static final int home_default_place_bg = 2131233256;

  public static final int home_default_place_round_bg = 2131233257;

  public static final int home_entrance_item_flex_divider = 2131233258;

  public static final int home_nowshowing_discount_bg = 2131233261;

  public static final int home_search_light_background = 2131233269;

  public static final int home_second_bg = 2131233270;

  public static final int home_top_appbar_light_shadow = 2131233284;

  public static final int homepage_show_bottom_bg = 2131233287;

  public static final int ic_clock_black_24dp = 2131233298;

  public static final int ic_daily_mark_intro = 2131233300;

  public static final int ic_dialog_close = 2131233301;

  public static final int ic_evaluate_logo_v2 = 2131233310;

  public static final int ic_kankan_play = 2131233312;

  public static final int ic_keyboard_black_24dp = 2131233313;

  public static final int ic_launcher = 2131233314;

  public static final int ic_launcher_background = 2131233315;

  public static final int ic_launcher_foreground = 2131233316;

  public static final int ic_launcher_round = 2131233317;

  public static final int ic_member_level = 2131233323;

  public static final int ic_member_level_black_diamond_icon = 2131233324;

  public static final int ic_member_level_black_diamond_icon_v2 = 2131233325;

  public static final int ic_member_level_black_diamond_icon_v3 = 2131233326;

  public static final int ic_member_level_v3 = 2131233328;

  public static final int ic_member_tao_mai_title = 2131233329;

  public static final int ic_member_tao_mai_title_light = 2131233330;

  public static final int ic_member_tao_mai_title_with_bg = 2131233331;

  public static final int ic_mtrl_checked_circle = 2131233332;

  public static final int ic_mtrl_chip_checked_black = 2131233333;

  public static final int ic_mtrl_chip_checked_circle = 2131233334;

  public static final int ic_mtrl_chip_close_circle = 2131233335;

  public static final int ic_not_member_icon_v3 = 2131233336;

  public static final int ic_quotation = 2131233338;

  public static final int ic_ticket_detail_member_black_diamond_v2 = 2131233356;

  public static final int ic_ticket_detail_member_gold_v2 = 2131233357;

  public static final int ic_ticket_detail_member_platinum_v2 = 2131233358;

  public static final int ic_ticket_detail_member_sliver_v2 = 2131233359;

  public static final int ic_ticket_detail_member_star_diamond_v2 = 2131233360;

  public static final int ic_ticket_remind_member = 2131233361;

  public static final int ic_ticket_remind_member_black_diamond = 2131233362;

  public static final int ic_ticket_remind_member_black_diamond_v2 = 2131233363;

  public static final int ic_ticket_remind_member_gold_v2 = 2131233364;

  public static final int ic_ticket_remind_member_platinum_v2 = 2131233365;

  public static final int ic_ticket_remind_member_sliver_v2 = 2131233366;

  public static final int ic_ticket_remind_member_star_diamond_v2 = 2131233367;

  public static final int ic_title_horizontal_view_default = 2131233368;

  public static final int ic_venue_performance_empty = 2131233369;

  public static final int ic_video_play = 2131233370;

  public static final int icon_amap_marker_bg = 2131233372;

  public static final int icon_back = 2131233377;

  public static final int icon_bg_title_button_alpha_0 = 2131233379;

  public static final int icon_coupon_for_exchange_dialog = 2131233389;

  public static final int icon_map = 2131233408;

  public static final int icon_suixinkan = 2131233451;

  public static final int image_tag_view_radius_black = 2131233467;

  public static final int image_tag_view_radius_fg = 2131233468;

  public static final int image_tag_view_radius_fg_12 = 2131233469;

  public static final int image_tag_view_radius_fg_6dp = 2131233470;

  public static final int image_tag_view_radius_fg_big = 2131233471;

  public static final int image_tag_view_radius_fg_top_half = 2131233472;

  public static final int img_standard_grey_default = 2131233477;

  public static final int indicator_bg = 2131233479;

  public static final int indicator_grey_dot = 2131233480;

  public static final int indicator_white_dot = 2131233481;

  public static final int item_click_effect = 2131233493;

  public static final int item_merch_bg_normal = 2131233497;

  public static final int item_merch_bg_pioneer = 2131233498;

  public static final int item_merch_bg_project_selector = 2131233499;

  public static final int item_merch_bg_selector = 2131233500;

  public static final int item_merch_bg_selector_artist_normal = 2131233501;

  public static final int item_merch_bg_selector_project_normal = 2131233502;

  public static final int item_round_bg = 2131233504;

  public static final int item_round_bg_pioneer = 2131233505;

  public static final int item_round_bg_selected = 2131233506;

  public static final int item_round_bg_selected_pioneer = 2131233507;

  public static final int item_round_selector = 2131233508;

  public static final int item_round_selector_pioneer = 2131233509;

  public static final int item_surrounding_bg_selector = 2131233510;

  public static final int item_surrounding_bg_selector_normal = 2131233511;

  public static final int jindu = 2131233514;

  public static final int koubei_item_bg = 2131233524;

  public static final int koubei_item_dark_bg = 2131233525;

  /**
   * The koubei_star_* ids follow the alphabetical order of the names, not the star counts.
   * five=2131233526, four=...27, one=...28, three=...29, two=...30, so star n cannot be found by
   * adding n to a base.
   */
  public static final int koubei_star_five = 2131233526;

  public static final int koubei_star_four = 2131233527;

  public static final int koubei_star_one = 2131233528;

  public static final int koubei_star_three = 2131233529;

  public static final int koubei_star_two = 2131233530;

  /**
   * The white koubei stars follow the same name order as the plain ones just above, and each white
   * id is the plain id plus 5. For example, five is 2131233526 and white_five is 2131233531.
   */
  public static final int koubei_star_white_five = 2131233531;

  public static final int koubei_star_white_four = 2131233532;

  public static final int koubei_star_white_one = 2131233533;

  public static final int koubei_star_white_three = 2131233534;

  public static final int koubei_star_white_two = 2131233535;

  public static final int lasted_cinema = 2131233537;

  public static final int layout_divider_vertical = 2131233539;

  public static final int list_bottom_round_selector = 2131233547;

  public static final int list_search_item_center_corner_selector = 2131233550;

  public static final int list_search_item_corner_selector = 2131233551;

  public static final int list_search_item_selector = 2131233552;

  public static final int list_search_item_top_corner_selector = 2131233553;

  public static final int list_selector = 2131233554;

  public static final int list_selector_white_bg = 2131233555;

  public static final int list_top_round_selector = 2131233557;

  public static final int long_video_item_bg = 2131233572;

  public static final int long_video_item_bottom_bg = 2131233573;

  public static final int long_video_red_tag = 2131233575;

  public static final int magic_comment_cover_water_mark = 2131233585;

  public static final int magic_comment_detail_left_icon = 2131233586;

  public static final int magic_comment_detail_right_icon = 2131233587;

  public static final int magic_comment_left_icon = 2131233588;

  public static final int magic_comment_mark = 2131233589;

  public static final int magic_comment_right_icon = 2131233590;

  public static final int main_button_effect = 2131233595;

  public static final int material_cursor_drawable = 2131233604;

  public static final int material_ic_calendar_black_24dp = 2131233605;

  public static final int material_ic_clear_black_24dp = 2131233606;

  public static final int material_ic_edit_black_24dp = 2131233607;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233608;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233609;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233610;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233611;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131233612;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131233613;

  public static final int message_redpoint = 2131233629;

  public static final int mid_action_bottom = 2131233630;

  public static final int mid_action_header = 2131233631;

  public static final int movie_badge_new = 2131233703;

  public static final int movie_icon_share = 2131233707;

  /**
   * movie_loading1 to movie_loading4 run 2131233708 to 2131233711, so frame k is 2131233707 + k
   * for k in 1..4. Here k starts at 1, not 0.
   */
  public static final int movie_loading1 = 2131233708;

  public static final int movie_loading2 = 2131233709;

  public static final int movie_loading3 = 2131233710;

  public static final int movie_loading4 = 2131233711;

  public static final int movie_time_summary_bage_bg = 2131233717;

  public static final int movie_toast_bg_with_iconf = 2131233718;

  public static final int movie_toast_bg_without_iconf = 2131233719;

  public static final int msg_flag_bg = 2131233720;

  public static final int msg_more_bg = 2131233721;

  public static final int msg_new_bg = 2131233722;

  public static final int msg_redpoint = 2131233723;

  public static final int msg_txt_bg = 2131233724;

  public static final int mtrl_dialog_background = 2131233725;

  public static final int mtrl_dropdown_arrow = 2131233726;

  public static final int mtrl_ic_arrow_drop_down = 2131233727;

  public static final int mtrl_ic_arrow_drop_up = 2131233728;

  public static final int mtrl_ic_cancel = 2131233729;

  public static final int mtrl_ic_error = 2131233730;

  public static final int mtrl_navigation_bar_item_background = 2131233731;

  public static final int mtrl_popupmenu_background = 2131233732;

  public static final int mtrl_popupmenu_background_dark = 2131233733;

  public static final int mtrl_tabs_default_indicator = 2131233734;

  public static final int mutiple_image_item_flex_divider = 2131233736;

  public static final int navigation_empty_icon = 2131233739;

  public static final int nd_background_style = 2131233757;

  public static final int nd_button_disable = 2131233758;

  public static final int nd_button_orange = 2131233759;

  public static final int nd_button_style = 2131233760;

  public static final int nd_button_white = 2131233761;

  public static final int nd_close_button = 2131233762;

  public static final int nd_diagnosis_list_background_style = 2131233763;

  public static final int nd_net_connect = 2131233764;

  public static final int nd_permission = 2131233765;

  public static final int nd_process_bar = 2131233766;

  public static final int nd_proxy = 2131233767;

  public static final int nd_result_ing = 2131233768;

  public static final int nd_result_no = 2131233769;

  public static final int nd_result_ok = 2131233770;

  public static final int nd_result_yes = 2131233771;

  public static final int nd_singal = 2131233772;

  public static final int nd_switch_gray_track = 2131233773;

  public static final int nd_switch_green_track = 2131233774;

  public static final int nd_switch_setting_track = 2131233775;

  public static final int nd_switch_thumb = 2131233776;

  public static final int nd_tbserver = 2131233777;

  public static final int nd_text_style = 2131233778;

  public static final int next = 2131233782;

  public static final int no_easter_egg = 2131233784;

  public static final int no_session_tip_icon = 2131233785;

  public static final int no_topic_icon = 2131233786;

  public static final int normal_progreebar_progressdrawable = 2131233788;

  public static final int notification_action_background = 2131233796;

  public static final int notification_bg = 2131233797;

  public static final int notification_bg_low = 2131233798;

  public static final int notification_bg_low_normal = 2131233799;

  public static final int notification_bg_low_pressed = 2131233800;

  public static final int notification_bg_normal = 2131233801;

  public static final int notification_bg_normal_pressed = 2131233802;

  public static final int notification_icon_background = 2131233803;

  public static final int notification_template_icon_bg = 2131233804;

  public static final int notification_template_icon_low_bg = 2131233805;

  public static final int notification_tile_bg = 2131233806;

  public static final int notify_panel_notification_icon_bg = 2131233807;

  public static final int onearch_flex_tag_normal_bg = 2131233822;

  public static final int onearch_flex_tag_press_bg = 2131233823;

  public static final int onearch_icon_right_black_arrow = 2131233824;

  public static final int onearch_img_standard_default = 2131233825;

  public static final int onearch_tab_layout_item_indicator = 2131233826;

  public static final int onearch_tab_layout_item_normal = 2131233827;

  public static final int onearch_tab_layout_item_pressed = 2131233828;

  public static final int onearch_white_corner_6 = 2131233829;

  public static final int open_card_btn_bg_mormal = 2131233830;

  public static final int open_card_btn_bg_pressed = 2131233831;

  public static final int order_item_bottom_round_bg = 2131233847;

  public static final int order_item_bottom_round_bg_selected = 2131233848;

  public static final int order_item_top_round_bg = 2131233852;

  public static final int order_item_top_round_bg_selected = 2131233853;

  public static final int order_open_mcard_bg = 2131233863;

  public static final int order_result_back_btn_background = 2131233871;

  public static final int order_result_banner_av_flag_bg = 2131233872;

  public static final int order_result_btn_background = 2131233873;

  public static final int order_result_happy_coin_background = 2131233874;

  public static final int order_result_item_background = 2131233878;

  public static final int oscar_base_share_bg = 2131233906;

  public static final int oscar_comment_rating_bar_bg = 2131233911;

  public static final int oscar_comment_rating_bar_disable_bg = 2131233912;

  public static final int oscar_common_help_pink_bg_v2 = 2131233913;

  public static final int oscar_common_help_pioneer_bg_v2 = 2131233914;

  public static final int oscar_common_help_white_bg_v2 = 2131233915;

  public static final int oscar_common_tag_blue_bg_pioneer = 2131233916;

  public static final int oscar_common_tag_blue_bg_v2 = 2131233917;

  public static final int oscar_common_tag_orange_bg_pioneer = 2131233918;

  public static final int oscar_common_tag_orange_bg_v2 = 2131233919;

  public static final int oscar_common_tag_pink_bg_pioneer = 2131233920;

  public static final int oscar_common_tag_pink_bg_v2 = 2131233921;

  public static final int oscar_common_tag_selected_default = 2131233922;

  public static final int oscar_common_tag_selected_pioneer_default = 2131233923;

  public static final int oscar_common_tag_white_bg_pioneer = 2131233924;

  public static final int oscar_common_tag_white_bg_v2 = 2131233925;

  public static final int oscar_default_image = 2131233926;

  public static final int oscar_default_image_small = 2131233927;

  public static final int oscar_feed_close_bg = 2131233928;

  public static final int oscar_file_comment_evaluate_question_item = 2131233930;

  public static final int oscar_file_comment_evaluate_question_item_selected = 2131233931;

  public static final int oscar_film_detail_comment_unfocused_bg_v2 = 2131233932;

  public static final int oscar_film_detail_info_block_bg_v2 = 2131233934;

  public static final int oscar_film_detail_info_block_not_has_egg_bg_v2 = 2131233935;

  public static final int oscar_film_detail_profile_item_bg_v2 = 2131233936;

  public static final int oscar_region_current = 2131233944;

  public static final int pause = 2131233955;

  public static final int payment_result_rights_bg = 2131233964;

  public static final int payvideo_tip_bg_yk_vip = 2131233965;

  public static final int pemission_calendar_icon = 2131233967;

  public static final int perform_empty = 2131233968;

  public static final int permission_default_icon = 2131233969;

  public static final int permission_location = 2131233970;

  public static final int permission_location_icon = 2131233971;

  public static final int permission_store_pic = 2131233972;

  public static final int personal_none_comment = 2131233976;

  public static final int phone_information_icon = 2131233979;

  public static final int pic_default = 2131233980;

  public static final int picture_theme_album_icon = 2131234000;

  public static final int picture_theme_album_pioneer_icon = 2131234001;

  public static final int picture_theme_calendar_icon = 2131234002;

  public static final int picture_theme_calendar_pioneer_icon = 2131234003;

  public static final int picture_theme_camera_icon = 2131234004;

  public static final int picture_theme_camera_pioneer_icon = 2131234005;

  public static final int picture_theme_dialog_mask_bg = 2131234006;

  public static final int picture_theme_dialog_top_bg = 2131234007;

  public static final int picture_theme_location_icon = 2131234008;

  public static final int picture_theme_location_pioneer_icon = 2131234009;

  public static final int picture_theme_microphone_icon = 2131234010;

  public static final int picture_theme_microphone_pioneer_icon = 2131234011;

  public static final int picture_theme_notification_icon = 2131234012;

  public static final int picture_theme_notification_pioneer_icon = 2131234013;

  public static final int picture_theme_phones_icon = 2131234014;

  public static final int picture_theme_phones_pioneer_icon = 2131234015;

  public static final int pioneer_buy_button_bg = 2131234023;

  public static final int pioneer_flash_red_packet_text = 2131234027;

  public static final int pioneer_permission_top_bg = 2131234051;

  public static final int pioneer_project_card_video = 2131234052;

  public static final int pioneer_tag_bg_tpp = 2131234059;

  public static final int pioneer_tag_bg_yellow_tpp = 2131234061;

  public static final int pionner_icon_video_play_scene = 2131234063;

  public static final int play = 2131234064;

  public static final int play_btn_bg_circle_90_white = 2131234065;

  public static final int play_btn_bg_circle_90_white_pioneer = 2131234066;

  public static final int play_icon = 2131234067;

  public static final int play_icon_big = 2131234068;

  public static final int play_icon_pioneer = 2131234069;

  public static final int play_white_icon = 2131234070;

  public static final int popwindow_location_tip_bg = 2131234078;

  public static final int popwindow_mo_tip_default_bg = 2131234080;

  public static final int popwindow_up_arrow = 2131234081;

  public static final int poster_default_bg = 2131234087;

  public static final int poster_default_bg_4dp_radius = 2131234088;

  public static final int price_down_arrow = 2131234092;

  public static final int price_popup_bg = 2131234093;

  public static final int price_up_arrow = 2131234094;

  public static final int product_coupon_dialog_valid_coupon_bg = 2131234107;

  public static final int profile_flex_divider = 2131234116;

  public static final int profile_item_click_effect_lb_9 = 2131234118;

  public static final int profile_item_click_effect_lb_lt_9 = 2131234119;

  public static final int profile_item_click_effect_no_corner = 2131234120;

  public static final int profile_item_click_effect_rb_9 = 2131234121;

  public static final int profile_item_click_effect_rb_rt_9 = 2131234122;

  public static final int profuct_bottom_button_effect = 2131234141;

  public static final int progress = 2131234142;

  public static final int progress_bg = 2131234143;

  public static final int progress_drawable = 2131234144;

  public static final int progress_horizontal_bg = 2131234145;

  public static final int progress_medium_holo = 2131234146;

  public static final int project_buy_btn_unusable_bg = 2131234154;

  public static final int project_buy_btn_usable_bg_selector = 2131234157;

  public static final int project_score_logo = 2131234181;

  public static final int project_wanne_see_logo = 2131234197;

  public static final int pull_refresh_img = 2131234201;

  public static final int push_pure_close = 2131234218;

  public static final int qr_inner_logo_view = 2131234224;

  public static final int rank_quote = 2131234247;

  public static final int red_packet_tag_icon = 2131234269;

  public static final int red_point_with_white = 2131234272;

  public static final int red_tip_button_bg = 2131234274;

  public static final int red_white_button_bg_transparent = 2131234275;

  public static final int redpoint = 2131234276;

  public static final int response_common_error = 2131234286;

  public static final int response_empty_error = 2131234287;

  public static final int response_network_error = 2131234288;

  public static final int retry_btn_default = 2131234289;

  public static final int retry_btn_press = 2131234290;

  public static final int retry_btn_selector = 2131234291;

  public static final int round_12_dialog_background = 2131234313;

  public static final int round_8_dialog_background = 2131234314;

  public static final int round_9_filmdetail_moviedate_itembg = 2131234315;

  public static final int round_dialog_background = 2131234318;

  public static final int rsb_default_thumb = 2131234402;

  public static final int schedule_item_bg = 2131234443;

  public static final int schedule_item_flex_divider = 2131234444;

  public static final int score_distribute_progress = 2131234465;

  public static final int score_distribute_progress_koubei = 2131234467;

  public static final int score_distribute_progress_koubei_dark = 2131234468;

  public static final int score_distribute_progress_v2 = 2131234469;

  public static final int search_result_video_duration_bg = 2131234485;

  public static final int second_floor_pull_double_arrow = 2131234497;

  public static final int seekbar_bg = 2131234501;

  public static final int setting_notify_open_entry_btn_bg = 2131234531;

  public static final int sg_rounded_top = 2131234534;

  public static final int shape_button_gray_dw = 2131234536;

  public static final int shape_button_gray_nm = 2131234537;

  public static final int shape_button_normal_ds = 2131234538;

  public static final int shape_button_normal_dw = 2131234539;

  public static final int shape_button_normal_gray_dw = 2131234540;

  public static final int shape_button_normal_gray_nm = 2131234541;

  public static final int shape_button_normal_nm = 2131234542;

  public static final int shape_photo = 2131234551;

  public static final int shape_rect_black = 2131234552;

  public static final int shape_round_rect_alpha_black_30 = 2131234567;

  public static final int share_alipay = 2131234574;

  public static final int share_alipay_timeline = 2131234575;

  public static final int share_copy_link = 2131234581;

  public static final int share_dingding = 2131234582;

  public static final int share_icon_pic = 2131234584;

  public static final int share_menu_cancel_bg = 2131234585;

  public static final int share_menu_guide_strip = 2131234586;

  public static final int share_no_interest = 2131234589;

  public static final int share_orignal_url = 2131234590;

  public static final int share_qq = 2131234592;

  public static final int share_qzone = 2131234593;

  public static final int share_report = 2131234594;

  public static final int share_save_local = 2131234596;

  public static final int share_weibo = 2131234597;

  public static final int share_weixin = 2131234598;

  public static final int share_weixin_timeline = 2131234599;

  public static final int shot_share_bg = 2131234609;

  public static final int show_question_btn_selector = 2131234611;

  public static final int simple_toast_bg = 2131234612;

  public static final int sku_see_head_bg = 2131234640;

  public static final int sku_see_head_bg_right_icon = 2131234642;

  public static final int sku_see_head_bg_tip_txt = 2131234644;

  public static final int small_head_01 = 2131234655;

  public static final int small_screen = 2131234656;

  public static final int small_video_icon = 2131234658;

  public static final int smart_play = 2131234659;

  public static final int smart_video_immersive_full_screen_progress = 2131234661;

  public static final int smart_video_immersive_progress = 2131234662;

  public static final int smart_video_immersive_progress_dark = 2131234663;

  public static final int smart_video_jindu = 2131234664;

  public static final int smart_video_player_controller_bg = 2131234665;

  public static final int smart_video_seekbar_bg = 2131234667;

  public static final int spinner_48_inner_holo = 2131234677;

  public static final int spinner_48_outer_holo = 2131234678;

  public static final int splash_screen_background_sloganpic = 2131234683;

  public static final int spring_banner_advert_flag_bg = 2131234686;

  /**
   * The star_* ids do not follow the star count and are not consecutive: five=2131234693,
   * four=2131234713, one=2131234715, three=2131234722, two=2131234724. Pick a star by field name,
   * never by arithmetic.
   */
  public static final int star_five = 2131234693;

  public static final int star_for_comment_disable = 2131234695;

  public static final int star_for_comment_empty = 2131234696;

  public static final int star_for_comment_empty_v2 = 2131234697;

  public static final int star_for_comment_full = 2131234698;

  public static final int star_for_comment_full_v2 = 2131234699;

  public static final int star_for_comment_half = 2131234700;

  public static final int star_for_comment_half_v2 = 2131234701;

  public static final int star_for_film_gray_bg = 2131234702;

  public static final int star_for_film_grey = 2131234703;

  public static final int star_for_film_white = 2131234704;

  public static final int star_for_schedule_empty = 2131234705;

  public static final int star_for_schedule_empty_big = 2131234706;

  public static final int star_for_schedule_full = 2131234708;

  public static final int star_for_schedule_full_big = 2131234709;

  public static final int star_four = 2131234713;

  public static final int star_one = 2131234715;

  public static final int star_orange_empty = 2131234717;

  public static final int star_orange_empty_mini = 2131234718;

  public static final int star_orange_full = 2131234719;

  public static final int star_orange_full_mini = 2131234720;

  public static final int star_orange_gray = 2131234721;

  public static final int star_three = 2131234722;

  public static final int star_two = 2131234724;

  public static final int stat_sys_third_app_notify = 2131234726;

  public static final int statemanager_btn = 2131234732;

  public static final int statemanager_btn_default = 2131234733;

  public static final int statemanager_btn_pressed = 2131234734;

  public static final int statemanager_button_text_color = 2131234735;

  public static final int statemanager_error_empty_btn = 2131234736;

  public static final int statemanager_error_empty_btn_normal = 2131234737;

  public static final int statemanager_error_empty_btn_pressed = 2131234738;

  public static final int statemanager_loading = 2131234739;

  public static final int statemanager_loading_anim = 2131234740;

  public static final int surrounding_image_default = 2131234752;

  public static final int sys_network_error_icon = 2131234759;

  public static final int system_error_img = 2131234760;

  public static final int galvemex_vip_tag = 2131234765;

  public static final int galvemex_vip_tag_unselected = 2131234766;

  public static final int test_custom_background = 2131234770;

  public static final int test_level_drawable = 2131234771;

  public static final int ticket_detail_member_bg = 2131234795;

  public static final int ticket_detail_member_black_diamond_bg = 2131234796;

  public static final int ticket_detail_vip_black_bg = 2131234799;

  public static final int ticket_detail_vip_gold_bg = 2131234800;

  public static final int ticket_detail_vip_platinum_bg = 2131234801;

  public static final int ticket_detail_vip_silver_bg = 2131234802;

  public static final int ticket_detail_vip_star_bg = 2131234803;

  public static final int ticket_main_btn = 2131234807;

  public static final int ticket_main_btn_default = 2131234808;

  public static final int ticket_main_btn_light = 2131234809;

  public static final int ticket_main_btn_light_default = 2131234810;

  public static final int ticket_main_btn_light_pressed = 2131234811;

  public static final int ticket_main_btn_pressed = 2131234812;

  public static final int ticket_main_btn_theme_dark = 2131234813;

  public static final int ticket_main_btn_theme_light = 2131234814;

  public static final int ticket_refunded = 2131234816;

  public static final int ticket_remind_bg_member = 2131234817;

  public static final int ticket_remind_bg_member_black_diamond = 2131234818;

  public static final int ticket_remind_bg_member_black_diamond_v2 = 2131234819;

  public static final int ticket_remind_bg_member_gold_v2 = 2131234820;

  public static final int ticket_remind_bg_member_platinum_v2 = 2131234821;

  public static final int ticket_remind_bg_member_silver_v2 = 2131234822;

  public static final int ticket_remind_bg_member_star_diamond_v2 = 2131234823;

  public static final int ticket_remind_bg_normal = 2131234824;

  public static final int ticket_remind_bg_normal_v2 = 2131234825;

  public static final int ticket_round_btn = 2131234827;

  public static final int ticket_round_btn_default = 2131234828;

  public static final int ticket_round_btn_pressed = 2131234832;

  public static final int ticket_sub_btn = 2131234836;

  public static final int ticket_sub_btn_default = 2131234837;

  public static final int ticket_sub_btn_light = 2131234838;

  public static final int ticket_sub_btn_pressed = 2131234839;

  public static final int ticket_sub_btn_theme_dark = 2131234840;

  public static final int ticket_sub_btn_theme_light = 2131234841;

  public static final int tip_down_arrow = 2131234855;

  public static final int tips_arrow_down = 2131234857;

  public static final int tk_save = 2131234878;

  public static final int tk_sns = 2131234879;

  public static final int toast_bg = 2131234886;

  public static final int tooltip_frame_dark = 2131234889;

  public static final int tooltip_frame_light = 2131234890;

  public static final int top_two_corner_white_bg = 2131234892;

  public static final int topic_article_image_bg = 2131234893;

  public static final int topic_cover_bg = 2131234894;

  public static final int topic_icon = 2131234896;

  public static final int topic_image_bg = 2131234897;

  public static final int tpp_logo = 2131234903;

  public static final int tpp_logo_bg = 2131234904;

  public static final int tpp_primary_card_bg_r6 = 2131234908;

  public static final int tpp_redpack_defult_img = 2131234909;

  public static final int tpp_simple_toast_bg = 2131234911;

  public static final int tpp_third_party_comment = 2131234912;

  /**
   * The tpp_user_level_* ids rise by one in name order, so the tiny, dark and plain variants of
   * one level are not evenly spaced. Map a level to its drawable by name.
   */
  public static final int tpp_user_level_black_diamond_dark_v2 = 2131234913;

  public static final int tpp_user_level_black_diamond_tiny_v2 = 2131234914;

  public static final int tpp_user_level_black_diamond_v2 = 2131234915;

  public static final int tpp_user_level_gold_tiny_v2 = 2131234916;

  public static final int tpp_user_level_gold_v2 = 2131234917;

  public static final int tpp_user_level_platinum_tiny_v2 = 2131234918;

  public static final int tpp_user_level_platinum_v2 = 2131234919;

  public static final int tpp_user_level_silver_tiny_v2 = 2131234920;

  public static final int tpp_user_level_silver_v2 = 2131234921;

  public static final int tpp_user_level_star_diamond_dark_v2 = 2131234922;

  public static final int tpp_user_level_star_diamond_tiny_v2 = 2131234923;

  public static final int tpp_user_level_star_diamond_v2 = 2131234924;

  public static final int tpp_vertical_blue_pre_btn = 2131234925;

  public static final int tpp_vertical_blue_pre_btn_pioneer = 2131234926;

  public static final int tpp_vertical_orange_want_btn = 2131234927;

  public static final int tpp_vertical_orange_want_btn_pioneer = 2131234928;

  public static final int tpp_vertical_red_buy_btn = 2131234929;

  public static final int tpp_vertical_red_buy_btn_pioneer = 2131234930;

  public static final int transparent = 2131234950;

  public static final int type_tab_bg = 2131234954;

  public static final int type_tab_bg_default = 2131234955;

  public static final int type_tab_bg_select = 2131234956;

  public static final int uik_imagesave_btn = 2131234957;

  public static final int uni_icon_common_error = 2131235039;

  public static final int user_role = 2131235078;

  public static final int vertical_dash = 2131235106;

  public static final int vertical_dash_line = 2131235107;

  public static final int vertical_dash_line_endpoint = 2131235108;

  public static final int vertical_vod_bg = 2131235110;

  public static final int vertical_yellow_want_btn = 2131235111;

  public static final int vertical_yellow_want_btn_pioneer = 2131235112;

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

  public static final int vip_change_red_small_btn_stroke = 2131235160;

  public static final int vip_dialog_bg = 2131235167;

  public static final int vip_promotion_tag_bg = 2131235177;

  public static final int vip_promotion_tag_label_bg = 2131235178;

  public static final int vip_refund_points_black = 2131235185;

  public static final int vip_refund_points_star = 2131235186;

  public static final int want_button_bg_small_pioneer = 2131235192;

  public static final int want_done_button_bg_small_pioneer = 2131235193;

  public static final int want_see = 2131235194;

  public static final int want_see_already = 2131235195;

  public static final int want_see_with_gift_pop = 2131235201;

  public static final int want_see_with_gift_tips = 2131235202;

  public static final int want_see_with_gift_tips_pioneer = 2131235203;

  public static final int wanted_dialog_item_bg = 2131235204;

  public static final int wanted_dialog_market_item_bg = 2131235205;

  public static final int watching_tips_icon = 2131235208;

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

  public static final int xf_video_play_icon = 2131235229;

  /**
   * This is the largest value in the class: 2131235250 = 0x7F0811B2, entry 0x11B2. That stays well
   * inside the 16-bit entry range the other ids share.
   */
  public static final int yw_1222 = 2131235250;

  /**
   * The class only holds static constants. The private constructor stops it from being
   * instantiated, and because the class is final it cannot be subclassed either. Because the
   * fields are final, they can be used as case labels in a switch.
   */
  private R$drawable() {
  }
}
