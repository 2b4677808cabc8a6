package com.taobao.movie.android.home;

/**
 * Drawable resource ID constants.
 */
public final class R$drawable {
    /**
     * Each field is a compile-time constant, so javac copies the literal into every class that
     * reads it. A changed value only takes effect in callers that are rebuilt against this class.
     * The 358 fields cover 2131230727 to 2131231084 with no gaps and no repeated value. That is
     * what lets them act as distinct keys and as switch case labels. None of them is 0, which the
     * platform treats as "no resource". This field's value, 2131230811, falls between
     * abg_b_yellow_4 (2131230810) and activity_add_contracts_titlebg (2131230812). Values follow
     * name sort order, where "abc" comes before "ability" because 'c' < 'i', not the order of
     * declaration.
     */
    public static final int ability_kit_progress_bg = 2131230811;
    /**
     * The lowest value in the class. Each later name in sort order takes the next integer, so a
     * value says where its name sorts, not where it is declared.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * Declared before abc_btn_switch_to_on_mtrl_00001, yet it holds the higher value, 2131230741
     * against 2131230740. This again follows sort order, since "00001" < "00012". Code that walks
     * fields by position and expects rising values breaks here and at the first field.
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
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
    public static final int abc_vector_test = 2131230805;
    /**
     * The abg_ entries take 2131230806 through 2131230810. The next value, 2131230811, belongs to
     * ability_kit_progress_bg at the top of the class, not to the field after this group.
     */
    public static final int abg_b_blue_4 = 2131230806;
    public static final int abg_b_greed_4 = 2131230807;
    public static final int abg_b_purple_default_4 = 2131230808;
    public static final int abg_b_red_4 = 2131230809;
    public static final int abg_b_yellow_4 = 2131230810;
    /**
     * Picks up at 2131230812, one past ability_kit_progress_bg, not one past abg_b_yellow_4.
     * Adding, removing or renaming any field that sorts earlier would move this number and every
     * value after it.
     */
    public static final int activity_add_contracts_titlebg = 2131230812;
    public static final int activity_contracts_list_bg = 2131230813;
    public static final int activity_pioneer_tag_bg = 2131230814;
    public static final int activity_tag_bg = 2131230815;
    public static final int activity_ticket_remind_sale_bg = 2131230816;
    public static final int ad_web_close_normal = 2131230817;
    public static final int ad_web_close_pressed = 2131230818;
    /**
     * The selector and its normal and pressed images are separate IDs with consecutive values.
     * Code that chooses between them must name each constant; stepping by one from another ID only
     * works while nothing sorts between them.
     */
    public static final int ad_web_close_selector = 2131230819;
    public static final int ad_webview_actionbar_bg = 2131230820;
    public static final int ad_webview_progressbar = 2131230821;
    public static final int add_contacts_double_check_bg = 2131230822;
    public static final int add_photo_bg = 2131230823;
    public static final int add_question_icon = 2131230824;
    public static final int address_information_icon = 2131230825;
    public static final int address_save_btn_bg = 2131230826;
    public static final int agree_btn_bg = 2131230827;
    public static final int agreement_common_checked = 2131230828;
    public static final int agreement_common_uncheck = 2131230829;
    public static final int aiyi_logo_toolbar_img = 2131230830;
    public static final int aiyizhicheng_logo = 2131230831;
    public static final int ali_purchase_core_dialog_btn_bg = 2131230832;
    public static final int ali_purchase_core_link = 2131230833;
    public static final int ali_purchase_core_progress_bg = 2131230834;
    public static final int ali_purchase_core_quantity_left = 2131230835;
    public static final int ali_purchase_core_quantity_left_disabled = 2131230836;
    public static final int ali_purchase_core_quantity_left_down = 2131230837;
    public static final int ali_purchase_core_quantity_left_normal = 2131230838;
    public static final int ali_purchase_core_quantity_right = 2131230839;
    public static final int ali_purchase_core_quantity_right_disabled = 2131230840;
    public static final int ali_purchase_core_quantity_right_down = 2131230841;
    public static final int ali_purchase_core_quantity_right_normal = 2131230842;
    public static final int alipay_baoxian_close = 2131230843;
    public static final int alipay_baoxian_open = 2131230844;
    /**
     * From here the alipay_ entries run in one unbroken block through 2131231040. Range checks
     * over this prefix stay correct only while no other name sorts inside it.
     */
    public static final int alipay_dash_line = 2131230845;
    public static final int alipay_finger_auth_close = 2131230846;
    public static final int alipay_icon = 2131230847;
    public static final int alipay_inside_transport_logo = 2131230848;
    public static final int alipay_logo = 2131230849;
    public static final int alipay_logo_new = 2131230850;
    public static final int alipay_msp_711_logo = 2131230851;
    public static final int alipay_msp_aa = 2131230852;
    public static final int alipay_msp_activity_arrow = 2131230853;
    public static final int alipay_msp_add_card = 2131230854;
    public static final int alipay_msp_alicreditfqg_logo = 2131230855;
    public static final int alipay_msp_android_faceid = 2131230856;
    public static final int alipay_msp_arraw_down = 2131230857;
    public static final int alipay_msp_arrow = 2131230858;
    public static final int alipay_msp_arrow_left = 2131230859;
    public static final int alipay_msp_arrow_left_black = 2131230860;
    public static final int alipay_msp_arrow_open = 2131230861;
    public static final int alipay_msp_arrow_right = 2131230862;
    public static final int alipay_msp_arrow_right_black = 2131230863;
    public static final int alipay_msp_asi_icon = 2131230864;
    public static final int alipay_msp_auth_alipay_logo = 2131230865;
    public static final int alipay_msp_auth_bg = 2131230866;
    public static final int alipay_msp_auth_default_logo = 2131230867;
    public static final int alipay_msp_back = 2131230868;
    public static final int alipay_msp_back_btn_selector = 2131230869;
    public static final int alipay_msp_back_close = 2131230870;
    public static final int alipay_msp_back_close_nav = 2131230871;
    public static final int alipay_msp_back_layout = 2131230872;
    public static final int alipay_msp_back_nav = 2131230873;
    public static final int alipay_msp_back_press = 2131230874;
    public static final int alipay_msp_back_press_nav = 2131230875;
    public static final int alipay_msp_back_white = 2131230876;
    public static final int alipay_msp_balance_logo = 2131230877;
    public static final int alipay_msp_bank_logo = 2131230878;
    public static final int alipay_msp_bind_banner = 2131230879;
    public static final int alipay_msp_black_point = 2131230880;
    public static final int alipay_msp_busy = 2131230881;
    public static final int alipay_msp_camera_icon = 2131230882;
    public static final int alipay_msp_check = 2131230883;
    public static final int alipay_msp_check_disable = 2131230884;
    public static final int alipay_msp_checked = 2131230885;
    public static final int alipay_msp_circle_selected = 2131230886;
    public static final int alipay_msp_circle_unselect = 2131230887;
    public static final int alipay_msp_close = 2131230888;
    public static final int alipay_msp_close_black = 2131230889;
    public static final int alipay_msp_close_white = 2131230890;
    public static final int alipay_msp_comment = 2131230891;
    public static final int alipay_msp_copy_failed = 2131230892;
    public static final int alipay_msp_copy_successful = 2131230893;
    public static final int alipay_msp_cvv = 2131230894;
    public static final int alipay_msp_dcep_logo = 2131230895;
    public static final int alipay_msp_diagonal_line = 2131230896;
    public static final int alipay_msp_discount_bg = 2131230897;
    public static final int alipay_msp_divide = 2131230898;
    public static final int alipay_msp_drag_down = 2131230899;
    public static final int alipay_msp_drag_down_disabled = 2131230900;
    public static final int alipay_msp_drag_up = 2131230901;
    public static final int alipay_msp_drag_up_disabled = 2131230902;
    public static final int alipay_msp_ebank_logo = 2131230903;
    public static final int alipay_msp_esunatm_logo = 2131230904;
    public static final int alipay_msp_faceid = 2131230905;
    public static final int alipay_msp_fail = 2131230906;
    public static final int alipay_msp_fail_large = 2131230907;
    public static final int alipay_msp_familymart_logo = 2131230908;
    public static final int alipay_msp_fan = 2131230909;
    public static final int alipay_msp_finger = 2131230910;
    public static final int alipay_msp_braletro_bg = 2131230911;
    public static final int alipay_msp_fpauthlogo = 2131230912;
    public static final int alipay_msp_free = 2131230913;
    public static final int alipay_msp_gnhk_logo = 2131230914;
    public static final int alipay_msp_gou = 2131230915;
    public static final int alipay_msp_help = 2131230916;
    public static final int alipay_msp_help_icon_big = 2131230917;
    public static final int alipay_msp_help_icon_white = 2131230918;
    public static final int alipay_msp_help_nav = 2131230919;
    public static final int alipay_msp_help_nav_new = 2131230920;
    public static final int alipay_msp_help_white = 2131230921;
    public static final int alipay_msp_help_white_nav = 2131230922;
    public static final int alipay_msp_honeypay_logo = 2131230923;
    public static final int alipay_msp_hui = 2131230924;
    public static final int alipay_msp_hui_orange = 2131230925;
    public static final int alipay_msp_i_logo = 2131230926;
    public static final int alipay_msp_icon_camera = 2131230927;
    public static final int alipay_msp_icon_notice = 2131230928;
    public static final int alipay_msp_indicatior = 2131230929;
    public static final int alipay_msp_indicatior_loading = 2131230930;
    /**
     * The blue and white indicator pairs interleave with their _loading forms in sort order. The
     * steps are 2131230931, 932, 933 and 934, not a block of plain indicators followed by a block
     * of loading ones.
     */
    public static final int alipay_msp_indicator_blue = 2131230931;
    public static final int alipay_msp_indicator_blue_loading = 2131230932;
    public static final int alipay_msp_indicator_white = 2131230933;
    public static final int alipay_msp_indicator_white_loading = 2131230934;
    public static final int alipay_msp_info = 2131230935;
    public static final int alipay_msp_info_gray = 2131230936;
    public static final int alipay_msp_info_orange = 2131230937;
    public static final int alipay_msp_item = 2131230938;
    public static final int alipay_msp_key_info = 2131230939;
    public static final int alipay_msp_list_drag_tail = 2131230940;
    public static final int alipay_msp_loan_logo = 2131230941;
    public static final int alipay_msp_logo = 2131230942;
    public static final int alipay_msp_logo_bg = 2131230943;
    public static final int alipay_msp_logo_large = 2131230944;
    public static final int alipay_msp_logo_login = 2131230945;
    public static final int alipay_msp_ma = 2131230946;
    public static final int alipay_msp_marquee_close = 2131230947;
    public static final int alipay_msp_mi = 2131230948;
    public static final int alipay_msp_mini_finger = 2131230949;
    public static final int alipay_msp_mini_three_point = 2131230950;
    public static final int alipay_msp_mini_three_point_nav = 2131230951;
    public static final int alipay_msp_moneyfund_logo = 2131230952;
    public static final int alipay_msp_msg_ok = 2131230953;
    public static final int alipay_msp_nopwd = 2131230954;
    public static final int alipay_msp_op_success = 2131230955;
    public static final int alipay_msp_op_success_dark = 2131230956;
    public static final int alipay_msp_op_success_light = 2131230957;
    public static final int alipay_msp_op_success_light_small = 2131230958;
    public static final int alipay_msp_op_warning_light = 2131230959;
    public static final int alipay_msp_pay_success_dark = 2131230960;
    public static final int alipay_msp_pay_success_light = 2131230961;
    public static final int alipay_msp_pcredit = 2131230962;
    public static final int alipay_msp_pcredit_logo = 2131230963;
    public static final int alipay_msp_peerpay_logo = 2131230964;
    public static final int alipay_msp_phone_info = 2131230965;
    public static final int alipay_msp_pic_default = 2131230966;
    public static final int alipay_msp_process_logo = 2131230967;
    public static final int alipay_msp_propagate_arrow = 2131230968;
    public static final int alipay_msp_rec_default = 2131230969;
    public static final int alipay_msp_recommend = 2131230970;
    public static final int alipay_msp_red_bag = 2131230971;
    public static final int alipay_msp_refresh = 2131230972;
    public static final int alipay_msp_refresh_nav = 2131230973;
    public static final int alipay_msp_rmb = 2131230974;
    public static final int alipay_msp_rmb_white = 2131230975;
    public static final int alipay_msp_secure_logo = 2131230976;
    public static final int alipay_msp_share = 2131230977;
    public static final int alipay_msp_sharepay_bg = 2131230978;
    public static final int alipay_msp_side_relate = 2131230979;
    public static final int alipay_msp_sla = 2131230980;
    public static final int alipay_msp_sla11 = 2131230981;
    public static final int alipay_msp_speaker = 2131230982;
    public static final int alipay_msp_speaker_bg = 2131230983;
    public static final int alipay_msp_speaker_off = 2131230984;
    public static final int alipay_msp_speaker_on = 2131230985;
    /**
     * The success_blue entries sort as text, so 10 to 13 come before 7 to 9. Here 10 is 2131230986
     * and 7 is 2131230990. A frame sequence built by adding an index to the first value would play
     * in that text order, not numeric order.
     */
    public static final int alipay_msp_success_blue10 = 2131230986;
    public static final int alipay_msp_success_blue11 = 2131230987;
    public static final int alipay_msp_success_blue12 = 2131230988;
    public static final int alipay_msp_success_blue13 = 2131230989;
    public static final int alipay_msp_success_blue7 = 2131230990;
    public static final int alipay_msp_success_blue8 = 2131230991;
    public static final int alipay_msp_success_blue9 = 2131230992;
    public static final int alipay_msp_switch_off = 2131230993;
    public static final int alipay_msp_switch_on = 2131230994;
    public static final int alipay_msp_user = 2131230995;
    public static final int alipay_msp_v2_checked = 2131230996;
    public static final int alipay_msp_v2_close = 2131230997;
    public static final int alipay_msp_v2_help = 2131230998;
    public static final int alipay_msp_v2_plus = 2131230999;
    /**
     * Values pass 2131231000 here. All of them stay well below Integer.MAX_VALUE (2147483647), so
     * int arithmetic or comparison between two of these IDs cannot overflow.
     */
    public static final int alipay_msp_v2_right = 2131231000;
    public static final int alipay_msp_v2_unchecked = 2131231001;
    public static final int alipay_msp_validate = 2131231002;
    public static final int alipay_msp_validation_logo = 2131231003;
    public static final int alipay_msp_warning = 2131231004;
    public static final int alipay_msp_webbank = 2131231005;
    public static final int alipay_sec_fingerauth_close = 2131231006;
    public static final int alipay_settings_deduct_default_icon = 2131231007;
    public static final int alipay_settings_nopwd_icon = 2131231008;
    public static final int alipay_settings_paycode_icon = 2131231009;
    public static final int alipay_share_code = 2131231010;
    public static final int alipay_share_contact = 2131231011;
    public static final int alipay_share_friends = 2131231012;
    public static final int alipay_sharepay_contact = 2131231013;
    public static final int alipay_sharepay_defaultuser = 2131231014;
    public static final int alipay_sharepay_friend = 2131231015;
    public static final int alipay_sharepay_qrcode = 2131231016;
    public static final int alipay_sharepay_sms = 2131231017;
    public static final int alipay_sharepay_weixin = 2131231018;
    public static final int alipay_substitute_decorator = 2131231019;
    public static final int alipay_substitute_download_bg = 2131231020;
    public static final int alipay_substitute_happy = 2131231021;
    public static final int alipay_substitute_logo = 2131231022;
    public static final int alipay_substitute_paycode_bg = 2131231023;
    public static final int alipay_substitute_share_succeed = 2131231024;
    public static final int alipay_substitute_texture_block = 2131231025;
    public static final int alipay_substitute_user_avartar_bg = 2131231026;
    public static final int alipay_substitute_user_bg = 2131231027;
    public static final int alipay_substitute_user_corner_bg = 2131231028;
    public static final int alipay_substitute_user_default = 2131231029;
    public static final int alipay_template_channel_bg = 2131231030;
    public static final int alipay_template_year_month_picker_button = 2131231031;
    public static final int alipay_template_year_month_picker_down = 2131231032;
    public static final int alipay_template_year_month_picker_up = 2131231033;
    public static final int alipay_text_color_selector = 2131231034;
    public static final int alipay_vi_correct = 2131231035;
    public static final int alipay_vi_more = 2131231036;
    public static final int alipay_vi_quizzes_selected = 2131231037;
    public static final int alipay_vi_quizzes_unselected = 2131231038;
    public static final int alipay_vi_tips = 2131231039;
    public static final int alipay_vi_warning = 2131231040;
    /**
     * The aliuser_ block starts right after the last alipay_ value, 2131231040, and runs to the
     * end of the class.
     */
    public static final int aliuser_account_delete_btn_bg = 2131231041;
    public static final int aliuser_account_selected_bg = 2131231042;
    public static final int aliuser_add_account = 2131231043;
    public static final int aliuser_bg_btn_round_gray = 2131231044;
    public static final int aliuser_bg_send_sms_btn = 2131231045;
    public static final int aliuser_bg_send_sms_btn_new = 2131231046;
    public static final int aliuser_bindmobile_dialog_bg = 2131231047;
    public static final int aliuser_bindmobile_dialog_topbg = 2131231048;
    public static final int aliuser_bottom_menu_top_bg = 2131231049;
    public static final int aliuser_btn_background_orange_round = 2131231050;
    public static final int aliuser_btn_main_background = 2131231051;
    public static final int aliuser_btn_main_orange = 2131231052;
    public static final int aliuser_btn_main_press_background = 2131231053;
    public static final int aliuser_cb_bg = 2131231054;
    public static final int aliuser_cb_checked = 2131231055;
    public static final int aliuser_cb_uncheck = 2131231056;
    public static final int aliuser_corner_bg = 2131231057;
    public static final int aliuser_country_list_item_selector = 2131231058;
    public static final int aliuser_cursor = 2131231059;
    public static final int aliuser_dialog_bg = 2131231060;
    public static final int aliuser_edittext_bg = 2131231061;
    public static final int aliuser_edittext_bg_tb = 2131231062;
    public static final int aliuser_finger_logo = 2131231063;
    public static final int aliuser_gray_circle = 2131231064;
    public static final int aliuser_guide_close = 2131231065;
    public static final int aliuser_ic_actionbar_back = 2131231066;
    public static final int aliuser_ic_actionbar_close = 2131231067;
    public static final int aliuser_ic_alipay = 2131231068;
    public static final int aliuser_ic_down_arrow = 2131231069;
    public static final int aliuser_ic_edit_text_clear_x = 2131231070;
    public static final int aliuser_ic_right_arrow = 2131231071;
    public static final int aliuser_ic_tip = 2131231072;
    public static final int aliuser_ic_visibility = 2131231073;
    public static final int aliuser_ic_visibility_off = 2131231074;
    public static final int aliuser_logo_tao = 2131231075;
    public static final int aliuser_main_button = 2131231076;
    public static final int aliuser_main_button_color = 2131231077;
    public static final int aliuser_placeholder = 2131231078;
    public static final int aliuser_progress_d = 2131231079;
    public static final int aliuser_qr_background_gray_round = 2131231080;
    public static final int aliuser_refresh_icon = 2131231081;
    public static final int aliuser_reg_close = 2131231082;
    public static final int aliuser_reg_tip_bg_round = 2131231083;
    /**
     * The highest value in the class. Because the values are dense and keyed to sort position, an
     * ID read from storage written by another build may point at a different drawable or at none.
     * Look values up through these names in the running build.
     */
    public static final int aliuser_region_item_bg = 2131231084;
}
