package com.taobao.movie.android.presenter;

public final class R {
    /**
     * Drawable resource ID constants, covering the abc_, abg_, alipay_ and aliuser_ drawables.
     */
    public static final class drawable {
        /**
         * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
         * a 16-bit entry index. For example, 0x7f080007 splits into package 0x7f, type 0x08 and entry
         * 0x0007 = 7. Every field in this class shares the 0x7f08 prefix, so only the low 16 bits tell
         * two drawables apart. A value is only meaningful if it matches the entry with the same name
         * in the packaged resource table. If the two disagree, a lookup returns a different drawable
         * or fails with Resources.NotFoundException, and the compiler cannot catch this.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
        /**
         * These fields are static final ints set to literals, so Java treats them as constant
         * variables. The compiler copies the number into every class that reads one. A changed value
         * here therefore reaches callers only after they are recompiled too. Because the fields are
         * constants, they can also be used as switch case labels.
         */
        public static final int abc_action_bar_item_background_material = 0x7f080008;
        public static final int abc_btn_borderless_material = 0x7f080009;
        public static final int abc_btn_check_material = 0x7f08000a;
        public static final int abc_btn_check_material_anim = 0x7f08000b;
        /**
         * IDs are assigned in the order of the names as strings. The zero-padded suffixes keep frame
         * 000 (0x7f08000c) ahead of frame 015 (0x7f08000d). Without the padding, string order and
         * numeric order would differ.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
        public static final int abc_btn_colored_material = 0x7f08000e;
        public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
        public static final int abc_btn_radio_material = 0x7f080010;
        public static final int abc_btn_radio_material_anim = 0x7f080011;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
        /**
         * The suffixes 00001 and 00012 have the same width, so their string order matches their
         * numeric order, giving 0x7f080014 and then 0x7f080015.
         */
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
        public static final int abg_b_blue_4 = 0x7f080056;
        public static final int abg_b_greed_4 = 0x7f080057;
        public static final int abg_b_purple_default_4 = 0x7f080058;
        public static final int abg_b_red_4 = 0x7f080059;
        public static final int abg_b_yellow_4 = 0x7f08005a;
        /**
         * Entry indices are not contiguous: 0x5a for abg_b_yellow_4 is followed by 0x5c here. Code
         * must not compute one drawable's ID from another's by adding an offset. It has to use the
         * named field. Names outside the abc_, abg_, alipay_ and aliuser_ prefixes, such as activity_
         * and ad_, also sit in this sequence in name order.
         */
        public static final int activity_add_contracts_titlebg = 0x7f08005c;
        public static final int activity_contracts_list_bg = 0x7f08005d;
        public static final int activity_pioneer_tag_bg = 0x7f08005e;
        public static final int activity_tag_bg = 0x7f08005f;
        public static final int activity_ticket_remind_sale_bg = 0x7f080060;
        public static final int ad_web_close_normal = 0x7f080061;
        public static final int ad_web_close_pressed = 0x7f080062;
        public static final int ad_web_close_selector = 0x7f080063;
        public static final int ad_webview_actionbar_bg = 0x7f080064;
        public static final int ad_webview_progressbar = 0x7f080065;
        public static final int add_contacts_double_check_bg = 0x7f080066;
        public static final int add_photo_bg = 0x7f080067;
        public static final int add_question_icon = 0x7f080068;
        public static final int address_information_icon = 0x7f080069;
        public static final int address_save_btn_bg = 0x7f08006a;
        /**
         * The index jumps again here, from 0x6a for address_save_btn_bg to 0x6c. A loop over a numeric
         * range of IDs would hit values that no field in this class holds.
         */
        public static final int agreement_common_checked = 0x7f08006c;
        public static final int agreement_common_uncheck = 0x7f08006d;
        /**
         * The step from 0x6d for agreement_common_uncheck to 0x7b is wider still. This is one more
         * reason why the position of a field in this list does not predict its value.
         */
        public static final int alipay_baoxian_close = 0x7f08007b;
        public static final int alipay_baoxian_open = 0x7f08007c;
        public static final int alipay_dash_line = 0x7f08007d;
        public static final int alipay_finger_auth_close = 0x7f08007e;
        public static final int alipay_icon = 0x7f08007f;
        public static final int alipay_inside_transport_logo = 0x7f080080;
        public static final int alipay_logo = 0x7f080081;
        public static final int alipay_logo_new = 0x7f080082;
        public static final int alipay_msp_711_logo = 0x7f080083;
        public static final int alipay_msp_aa = 0x7f080084;
        public static final int alipay_msp_activity_arrow = 0x7f080085;
        public static final int alipay_msp_add_card = 0x7f080086;
        public static final int alipay_msp_alicreditfqg_logo = 0x7f080087;
        public static final int alipay_msp_android_faceid = 0x7f080088;
        public static final int alipay_msp_arraw_down = 0x7f080089;
        public static final int alipay_msp_arrow = 0x7f08008a;
        public static final int alipay_msp_arrow_left = 0x7f08008b;
        public static final int alipay_msp_arrow_left_black = 0x7f08008c;
        public static final int alipay_msp_arrow_open = 0x7f08008d;
        public static final int alipay_msp_arrow_right = 0x7f08008e;
        public static final int alipay_msp_arrow_right_black = 0x7f08008f;
        public static final int alipay_msp_asi_icon = 0x7f080090;
        public static final int alipay_msp_auth_alipay_logo = 0x7f080091;
        public static final int alipay_msp_auth_bg = 0x7f080092;
        public static final int alipay_msp_auth_default_logo = 0x7f080093;
        public static final int alipay_msp_back = 0x7f080094;
        public static final int alipay_msp_back_btn_selector = 0x7f080095;
        public static final int alipay_msp_back_close = 0x7f080096;
        public static final int alipay_msp_back_close_nav = 0x7f080097;
        public static final int alipay_msp_back_layout = 0x7f080098;
        public static final int alipay_msp_back_nav = 0x7f080099;
        public static final int alipay_msp_back_press = 0x7f08009a;
        public static final int alipay_msp_back_press_nav = 0x7f08009b;
        public static final int alipay_msp_back_white = 0x7f08009c;
        public static final int alipay_msp_balance_logo = 0x7f08009d;
        public static final int alipay_msp_bank_logo = 0x7f08009e;
        public static final int alipay_msp_bind_banner = 0x7f08009f;
        public static final int alipay_msp_black_point = 0x7f0800a0;
        public static final int alipay_msp_busy = 0x7f0800a1;
        public static final int alipay_msp_camera_icon = 0x7f0800a2;
        public static final int alipay_msp_check = 0x7f0800a3;
        public static final int alipay_msp_check_disable = 0x7f0800a4;
        public static final int alipay_msp_checked = 0x7f0800a5;
        public static final int alipay_msp_circle_selected = 0x7f0800a6;
        public static final int alipay_msp_circle_unselect = 0x7f0800a7;
        public static final int alipay_msp_close = 0x7f0800a8;
        public static final int alipay_msp_close_black = 0x7f0800a9;
        public static final int alipay_msp_close_white = 0x7f0800aa;
        public static final int alipay_msp_comment = 0x7f0800ab;
        public static final int alipay_msp_copy_failed = 0x7f0800ac;
        public static final int alipay_msp_copy_successful = 0x7f0800ad;
        public static final int alipay_msp_cvv = 0x7f0800ae;
        public static final int alipay_msp_dcep_logo = 0x7f0800af;
        public static final int alipay_msp_diagonal_line = 0x7f0800b0;
        public static final int alipay_msp_discount_bg = 0x7f0800b1;
        public static final int alipay_msp_divide = 0x7f0800b2;
        public static final int alipay_msp_drag_down = 0x7f0800b3;
        public static final int alipay_msp_drag_down_disabled = 0x7f0800b4;
        public static final int alipay_msp_drag_up = 0x7f0800b5;
        public static final int alipay_msp_drag_up_disabled = 0x7f0800b6;
        public static final int alipay_msp_ebank_logo = 0x7f0800b7;
        public static final int alipay_msp_esunatm_logo = 0x7f0800b8;
        public static final int alipay_msp_faceid = 0x7f0800b9;
        public static final int alipay_msp_fail = 0x7f0800ba;
        public static final int alipay_msp_fail_large = 0x7f0800bb;
        public static final int alipay_msp_familymart_logo = 0x7f0800bc;
        public static final int alipay_msp_fan = 0x7f0800bd;
        public static final int alipay_msp_finger = 0x7f0800be;
        public static final int alipay_msp_braletro_bg = 0x7f0800bf;
        public static final int alipay_msp_fpauthlogo = 0x7f0800c0;
        public static final int alipay_msp_free = 0x7f0800c1;
        public static final int alipay_msp_gnhk_logo = 0x7f0800c2;
        public static final int alipay_msp_gou = 0x7f0800c3;
        public static final int alipay_msp_help = 0x7f0800c4;
        public static final int alipay_msp_help_icon_big = 0x7f0800c5;
        public static final int alipay_msp_help_icon_white = 0x7f0800c6;
        public static final int alipay_msp_help_nav = 0x7f0800c7;
        public static final int alipay_msp_help_nav_new = 0x7f0800c8;
        public static final int alipay_msp_help_white = 0x7f0800c9;
        public static final int alipay_msp_help_white_nav = 0x7f0800ca;
        public static final int alipay_msp_honeypay_logo = 0x7f0800cb;
        public static final int alipay_msp_hui = 0x7f0800cc;
        public static final int alipay_msp_hui_orange = 0x7f0800cd;
        public static final int alipay_msp_i_logo = 0x7f0800ce;
        public static final int alipay_msp_icon_camera = 0x7f0800cf;
        public static final int alipay_msp_icon_notice = 0x7f0800d0;
        public static final int alipay_msp_indicatior = 0x7f0800d1;
        public static final int alipay_msp_indicatior_loading = 0x7f0800d2;
        public static final int alipay_msp_indicator_blue = 0x7f0800d3;
        public static final int alipay_msp_indicator_blue_loading = 0x7f0800d4;
        public static final int alipay_msp_indicator_white = 0x7f0800d5;
        public static final int alipay_msp_indicator_white_loading = 0x7f0800d6;
        public static final int alipay_msp_info = 0x7f0800d7;
        public static final int alipay_msp_info_gray = 0x7f0800d8;
        public static final int alipay_msp_info_orange = 0x7f0800d9;
        public static final int alipay_msp_item = 0x7f0800da;
        public static final int alipay_msp_key_info = 0x7f0800db;
        public static final int alipay_msp_list_drag_tail = 0x7f0800dc;
        public static final int alipay_msp_loan_logo = 0x7f0800dd;
        public static final int alipay_msp_logo = 0x7f0800de;
        public static final int alipay_msp_logo_bg = 0x7f0800df;
        public static final int alipay_msp_logo_large = 0x7f0800e0;
        public static final int alipay_msp_logo_login = 0x7f0800e1;
        public static final int alipay_msp_ma = 0x7f0800e2;
        public static final int alipay_msp_marquee_close = 0x7f0800e3;
        public static final int alipay_msp_mi = 0x7f0800e4;
        public static final int alipay_msp_mini_finger = 0x7f0800e5;
        public static final int alipay_msp_mini_three_point = 0x7f0800e6;
        public static final int alipay_msp_mini_three_point_nav = 0x7f0800e7;
        public static final int alipay_msp_moneyfund_logo = 0x7f0800e8;
        public static final int alipay_msp_msg_ok = 0x7f0800e9;
        public static final int alipay_msp_nopwd = 0x7f0800ea;
        public static final int alipay_msp_op_success = 0x7f0800eb;
        public static final int alipay_msp_op_success_dark = 0x7f0800ec;
        public static final int alipay_msp_op_success_light = 0x7f0800ed;
        public static final int alipay_msp_op_success_light_small = 0x7f0800ee;
        public static final int alipay_msp_op_warning_light = 0x7f0800ef;
        public static final int alipay_msp_pay_success_dark = 0x7f0800f0;
        public static final int alipay_msp_pay_success_light = 0x7f0800f1;
        public static final int alipay_msp_pcredit = 0x7f0800f2;
        public static final int alipay_msp_pcredit_logo = 0x7f0800f3;
        public static final int alipay_msp_peerpay_logo = 0x7f0800f4;
        public static final int alipay_msp_phone_info = 0x7f0800f5;
        public static final int alipay_msp_pic_default = 0x7f0800f6;
        public static final int alipay_msp_process_logo = 0x7f0800f7;
        public static final int alipay_msp_propagate_arrow = 0x7f0800f8;
        public static final int alipay_msp_rec_default = 0x7f0800f9;
        public static final int alipay_msp_recommend = 0x7f0800fa;
        public static final int alipay_msp_red_bag = 0x7f0800fb;
        public static final int alipay_msp_refresh = 0x7f0800fc;
        public static final int alipay_msp_refresh_nav = 0x7f0800fd;
        public static final int alipay_msp_rmb = 0x7f0800fe;
        public static final int alipay_msp_rmb_white = 0x7f0800ff;
        public static final int alipay_msp_secure_logo = 0x7f080100;
        public static final int alipay_msp_share = 0x7f080101;
        public static final int alipay_msp_sharepay_bg = 0x7f080102;
        public static final int alipay_msp_side_relate = 0x7f080103;
        public static final int alipay_msp_sla = 0x7f080104;
        public static final int alipay_msp_sla11 = 0x7f080105;
        public static final int alipay_msp_speaker = 0x7f080106;
        public static final int alipay_msp_speaker_bg = 0x7f080107;
        public static final int alipay_msp_speaker_off = 0x7f080108;
        public static final int alipay_msp_speaker_on = 0x7f080109;
        /**
         * Numeric suffixes without padding sort as strings, so blue10 to blue13 (0x7f08010a to
         * 0x7f08010d) come before blue7 (0x7f08010e). Code that builds a frame sequence from these
         * fields has to order them by the number in the name, not by ID or by field order. For
         * example, blue7, blue8 and blue9 are 0x10e, 0x10f and 0x110, yet they must come before blue10
         * at 0x10a.
         */
        public static final int alipay_msp_success_blue10 = 0x7f08010a;
        public static final int alipay_msp_success_blue11 = 0x7f08010b;
        public static final int alipay_msp_success_blue12 = 0x7f08010c;
        public static final int alipay_msp_success_blue13 = 0x7f08010d;
        /**
         * blue7 has a larger ID than blue13 even though 7 is less than 13. Comparing IDs does not give
         * the visual sequence.
         */
        public static final int alipay_msp_success_blue7 = 0x7f08010e;
        public static final int alipay_msp_success_blue8 = 0x7f08010f;
        public static final int alipay_msp_success_blue9 = 0x7f080110;
        /**
         * Pairs such as switch_off and switch_on get adjacent IDs (0x7f080111 and 0x7f080112) only
         * because their names sort next to each other. Nothing here guarantees that layout, so
         * toggling state by adding 1 to an ID is not supported by the values.
         */
        public static final int alipay_msp_switch_off = 0x7f080111;
        public static final int alipay_msp_switch_on = 0x7f080112;
        public static final int alipay_msp_user = 0x7f080113;
        public static final int alipay_msp_v2_checked = 0x7f080114;
        public static final int alipay_msp_v2_close = 0x7f080115;
        public static final int alipay_msp_v2_help = 0x7f080116;
        public static final int alipay_msp_v2_plus = 0x7f080117;
        public static final int alipay_msp_v2_right = 0x7f080118;
        public static final int alipay_msp_v2_unchecked = 0x7f080119;
        public static final int alipay_msp_validate = 0x7f08011a;
        public static final int alipay_msp_validation_logo = 0x7f08011b;
        public static final int alipay_msp_warning = 0x7f08011c;
        public static final int alipay_msp_webbank = 0x7f08011d;
        public static final int alipay_sec_fingerauth_close = 0x7f08011e;
        public static final int alipay_settings_deduct_default_icon = 0x7f08011f;
        public static final int alipay_settings_nopwd_icon = 0x7f080120;
        public static final int alipay_settings_paycode_icon = 0x7f080121;
        public static final int alipay_share_code = 0x7f080122;
        public static final int alipay_share_contact = 0x7f080123;
        public static final int alipay_share_friends = 0x7f080124;
        public static final int alipay_sharepay_contact = 0x7f080125;
        public static final int alipay_sharepay_defaultuser = 0x7f080126;
        public static final int alipay_sharepay_friend = 0x7f080127;
        public static final int alipay_sharepay_qrcode = 0x7f080128;
        public static final int alipay_sharepay_sms = 0x7f080129;
        public static final int alipay_sharepay_weixin = 0x7f08012a;
        public static final int alipay_substitute_decorator = 0x7f08012b;
        public static final int alipay_substitute_download_bg = 0x7f08012c;
        public static final int alipay_substitute_happy = 0x7f08012d;
        public static final int alipay_substitute_logo = 0x7f08012e;
        public static final int alipay_substitute_paycode_bg = 0x7f08012f;
        public static final int alipay_substitute_share_succeed = 0x7f080130;
        public static final int alipay_substitute_texture_block = 0x7f080131;
        public static final int alipay_substitute_user_avartar_bg = 0x7f080132;
        public static final int alipay_substitute_user_bg = 0x7f080133;
        public static final int alipay_substitute_user_corner_bg = 0x7f080134;
        public static final int alipay_substitute_user_default = 0x7f080135;
        public static final int alipay_template_channel_bg = 0x7f080136;
        public static final int alipay_template_year_month_picker_button = 0x7f080137;
        public static final int alipay_template_year_month_picker_down = 0x7f080138;
        public static final int alipay_template_year_month_picker_up = 0x7f080139;
        public static final int alipay_text_color_selector = 0x7f08013a;
        public static final int alipay_vi_correct = 0x7f08013b;
        public static final int alipay_vi_more = 0x7f08013c;
        public static final int alipay_vi_quizzes_selected = 0x7f08013d;
        public static final int alipay_vi_quizzes_unselected = 0x7f08013e;
        public static final int alipay_vi_tips = 0x7f08013f;
        public static final int alipay_vi_warning = 0x7f080140;
        public static final int aliuser_account_delete_btn_bg = 0x7f080141;
        public static final int aliuser_account_selected_bg = 0x7f080142;
        public static final int aliuser_add_account = 0x7f080143;
        public static final int aliuser_bg_btn_round_gray = 0x7f080144;
        public static final int aliuser_bg_send_sms_btn = 0x7f080145;
        public static final int aliuser_bg_send_sms_btn_new = 0x7f080146;
        public static final int aliuser_bindmobile_dialog_bg = 0x7f080147;
        public static final int aliuser_bindmobile_dialog_topbg = 0x7f080148;
        public static final int aliuser_bottom_menu_top_bg = 0x7f080149;
        public static final int aliuser_btn_background_orange_round = 0x7f08014a;
        public static final int aliuser_btn_main_background = 0x7f08014b;
        public static final int aliuser_btn_main_orange = 0x7f08014c;
        public static final int aliuser_btn_main_press_background = 0x7f08014d;
        public static final int aliuser_cb_bg = 0x7f08014e;
        public static final int aliuser_cb_checked = 0x7f08014f;
        public static final int aliuser_cb_uncheck = 0x7f080150;
        public static final int aliuser_corner_bg = 0x7f080151;
        public static final int aliuser_country_list_item_selector = 0x7f080152;
        public static final int aliuser_cursor = 0x7f080153;
        public static final int aliuser_dialog_bg = 0x7f080154;
        public static final int aliuser_edittext_bg = 0x7f080155;
        public static final int aliuser_edittext_bg_tb = 0x7f080156;
        public static final int aliuser_finger_logo = 0x7f080157;
        public static final int aliuser_gray_circle = 0x7f080158;
        public static final int aliuser_guide_close = 0x7f080159;
        public static final int aliuser_ic_actionbar_back = 0x7f08015a;
        public static final int aliuser_ic_actionbar_close = 0x7f08015b;
        public static final int aliuser_ic_alipay = 0x7f08015c;
        public static final int aliuser_ic_down_arrow = 0x7f08015d;
        public static final int aliuser_ic_edit_text_clear_x = 0x7f08015e;
        public static final int aliuser_ic_right_arrow = 0x7f08015f;
        public static final int aliuser_ic_tip = 0x7f080160;
        public static final int aliuser_ic_visibility = 0x7f080161;
        public static final int aliuser_ic_visibility_off = 0x7f080162;
        public static final int aliuser_logo_tao = 0x7f080163;
        public static final int aliuser_main_button = 0x7f080164;
        public static final int aliuser_main_button_color = 0x7f080165;
        public static final int aliuser_placeholder = 0x7f080166;
        public static final int aliuser_progress_d = 0x7f080167;
        /**
         * The highest entry index in this class is 0x0168 = 360. That fits easily in the 16-bit entry
         * field, whose limit is 0xffff = 65535, so no value here can run into the type byte.
         */
        public static final int aliuser_qr_background_gray_round = 0x7f080168;

        /*
         * Constant table of drawable resource ids, one per drawable, as generated by the Android build.
         * The names are sorted alphabetically and the ids rise in the same order. An entry added by hand
         * would break that pairing and would not point to a packaged drawable, so change the resources and
         * let the build rewrite this class.
         */

        /**
         * Every field is a compile-time constant, so javac copies the value into each class that reads
         * it. If an id changes, any code compiled against the old value keeps using the old number until
         * it is recompiled too.
         */
        public static final int time_filter_bg = 0x7f081022;

        /**
         * Each pioneer variant has its own id. It is base plus one here only because of sort order:
         * time_filter_bg is 0x7f081022 and this one is 0x7f081023. Another name that sorts between them
         * would change that gap, so look the variant up by name and never compute it from the base id.
         */
        public static final int time_filter_pioneer_bg = 0x7f081023;

        public static final int tiny_red_packet_close_bg = 0x7f081024;

        public static final int tip_circle_bg = 0x7f081026;

        public static final int tip_down_arrow = 0x7f081027;

        public static final int tip_font_bg = 0x7f081028;

        public static final int tips_arrow_down = 0x7f081029;

        public static final int tips_arrow_down_right = 0x7f08102a;

        public static final int tips_arrow_up_left = 0x7f08102b;

        public static final int tips_arrow_up_right = 0x7f08102c;

        public static final int title_bar_back_btn = 0x7f08102d;

        public static final int title_bar_back_btn_press = 0x7f08102e;

        public static final int title_bar_back_btn_selector = 0x7f08102f;

        public static final int title_bar_back_btn_white = 0x7f081030;

        public static final int title_bar_back_btn_white_selector = 0x7f081031;

        public static final int title_bar_back_press_white = 0x7f081032;

        public static final int title_bar_btn_bg_selector = 0x7f081033;

        public static final int title_bar_close_btn = 0x7f081034;

        public static final int title_bar_close_btn_press = 0x7f081035;

        public static final int title_bar_close_btn_selector = 0x7f081036;

        public static final int title_bar_menu_icon_selector = 0x7f081037;

        public static final int title_bar_title_selector = 0x7f081038;

        public static final int title_latest_news = 0x7f08103a;

        /**
         * This and title_progress_bar below are separate constants with different ids (0x7f08103b and
         * 0x7f08103d). Switching a caller from one name to the other changes which drawable it gets.
         */
        public static final int title_progree_bar = 0x7f08103b;

        public static final int title_progree_bar_bg = 0x7f08103c;

        /**
         * Spelled differently from title_progree_bar above and not an alias of it.
         */
        public static final int title_progress_bar = 0x7f08103d;

        public static final int tk_save = 0x7f08103e;

        public static final int tk_sns = 0x7f08103f;

        public static final int tm_vip_profit_action_bg = 0x7f081040;

        public static final int tm_vip_profit_action_pioneer_bg = 0x7f081041;

        public static final int tm_vip_profit_card_bg = 0x7f081042;

        public static final int tm_vip_profit_litter_score_bg = 0x7f081043;

        public static final int tm_vip_profit_litter_score_pioneer_bg = 0x7f081044;

        public static final int tm_vip_profit_tag_bg = 0x7f081045;

        public static final int toast_bg = 0x7f081046;

        public static final int token_dlg_bg = 0x7f081047;

        public static final int token_text_bg = 0x7f081048;

        public static final int tooltip_frame_dark = 0x7f081049;

        public static final int tooltip_frame_light = 0x7f08104a;

        public static final int top_two_corner_gray_bg = 0x7f08104b;

        public static final int top_two_corner_white_bg = 0x7f08104c;

        public static final int topic_article_image_bg = 0x7f08104d;

        public static final int topic_cover_bg = 0x7f08104e;

        public static final int topic_horizon_topic_bg = 0x7f08104f;

        public static final int topic_icon = 0x7f081050;

        public static final int topic_image_bg = 0x7f081051;

        public static final int tourism_spots_tag_bg = 0x7f081054;

        public static final int tpp_logo = 0x7f081057;

        public static final int tpp_logo_bg = 0x7f081058;

        public static final int tpp_pay_result_rights_project_tag_bg = 0x7f08105b;

        public static final int tpp_primary_card_bg_r6 = 0x7f08105c;

        public static final int tpp_redpack_defult_img = 0x7f08105d;

        public static final int tpp_score_icon_bg_v2 = 0x7f08105e;

        public static final int tpp_simple_toast_bg = 0x7f08105f;

        public static final int tpp_third_party_comment = 0x7f081060;

        /**
         * The tpp_user_level_* set and the user_level_* set further down are separate resources with
         * separate ids. A tier's id in one set does not lead to its id in the other, so a
         * tier-to-drawable mapping has to name one set explicitly.
         */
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

        /**
         * tpp_water_mark_logo and tpp_watermark_logo differ only by an underscore. They are still two
         * constants with two ids, 0x7f081073 and 0x7f081074.
         */
        public static final int tpp_water_mark_logo = 0x7f081073;

        public static final int tpp_watermark_logo = 0x7f081074;

        public static final int transparent = 0x7f081086;

        public static final int transparent_bg = 0x7f081087;

        public static final int triangle_up = 0x7f081088;

        public static final int tv_rounded_corners = 0x7f081089;

        public static final int type_tab_bg = 0x7f08108a;

        public static final int type_tab_bg_default = 0x7f08108b;

        public static final int type_tab_bg_select = 0x7f08108c;

        public static final int uik_imagesave_btn = 0x7f08108d;

        public static final int uikit_account_place_holder_default = 0x7f08108e;

        public static final int uikit_black_main_bg_selector = 0x7f08108f;

        public static final int uikit_default_image_bg_gradient = 0x7f081091;

        public static final int uikit_default_image_bg_gradient_circle = 0x7f081092;

        public static final int uikit_default_image_bg_gradient_v2 = 0x7f081093;

        public static final int uikit_default_image_bg_grey = 0x7f081094;

        public static final int uikit_default_image_bg_trans_white = 0x7f081095;

        public static final int uikit_dm_avatar_inner_border = 0x7f081096;

        public static final int uikit_pull_to_refresh_loading = 0x7f081097;

        /**
         * The numeric suffixes are ordered as text, not as numbers. So after logo_1 come logo_10 to
         * logo_19, then logo_2 and logo_20 onward. For example, logo_19 is 0x7f0810a3 and logo_2 is
         * 0x7f0810a4. Code that builds an animation from ids must list the frames by name, not walk a
         * range of ids.
         */
        public static final int uikit_pull_to_refresh_logo_0 = 0x7f081098;

        public static final int uikit_pull_to_refresh_logo_1 = 0x7f081099;

        public static final int uikit_pull_to_refresh_logo_10 = 0x7f08109a;

        public static final int uikit_pull_to_refresh_logo_11 = 0x7f08109b;

        public static final int uikit_pull_to_refresh_logo_12 = 0x7f08109c;

        public static final int uikit_pull_to_refresh_logo_13 = 0x7f08109d;

        public static final int uikit_pull_to_refresh_logo_14 = 0x7f08109e;

        public static final int uikit_pull_to_refresh_logo_15 = 0x7f08109f;

        public static final int uikit_pull_to_refresh_logo_16 = 0x7f0810a0;

        public static final int uikit_pull_to_refresh_logo_17 = 0x7f0810a1;

        public static final int uikit_pull_to_refresh_logo_18 = 0x7f0810a2;

        public static final int uikit_pull_to_refresh_logo_19 = 0x7f0810a3;

        public static final int uikit_pull_to_refresh_logo_2 = 0x7f0810a4;

        public static final int uikit_pull_to_refresh_logo_20 = 0x7f0810a5;

        public static final int uikit_pull_to_refresh_logo_21 = 0x7f0810a6;

        public static final int uikit_pull_to_refresh_logo_22 = 0x7f0810a7;

        public static final int uikit_pull_to_refresh_logo_23 = 0x7f0810a8;

        public static final int uikit_pull_to_refresh_logo_24 = 0x7f0810a9;

        public static final int uikit_pull_to_refresh_logo_25 = 0x7f0810aa;

        public static final int uikit_pull_to_refresh_logo_26 = 0x7f0810ab;

        public static final int uikit_pull_to_refresh_logo_27 = 0x7f0810ac;

        public static final int uikit_pull_to_refresh_logo_28 = 0x7f0810ad;

        public static final int uikit_pull_to_refresh_logo_29 = 0x7f0810ae;

        public static final int uikit_pull_to_refresh_logo_3 = 0x7f0810af;

        public static final int uikit_pull_to_refresh_logo_4 = 0x7f0810b0;

        public static final int uikit_pull_to_refresh_logo_5 = 0x7f0810b1;

        public static final int uikit_pull_to_refresh_logo_6 = 0x7f0810b2;

        public static final int uikit_pull_to_refresh_logo_7 = 0x7f0810b3;

        public static final int uikit_pull_to_refresh_logo_8 = 0x7f0810b4;

        public static final int uikit_pull_to_refresh_logo_9 = 0x7f0810b5;

        /**
         * These suffixes are zero-padded, so text order and number order agree here. start_01 through
         * start_25 run from 0x7f0810b6 to 0x7f0810ce in frame order, 25 consecutive ids.
         */
        public static final int uikit_pull_to_refresh_start_01 = 0x7f0810b6;

        public static final int uikit_pull_to_refresh_start_02 = 0x7f0810b7;

        public static final int uikit_pull_to_refresh_start_03 = 0x7f0810b8;

        public static final int uikit_pull_to_refresh_start_04 = 0x7f0810b9;

        public static final int uikit_pull_to_refresh_start_05 = 0x7f0810ba;

        public static final int uikit_pull_to_refresh_start_06 = 0x7f0810bb;

        public static final int uikit_pull_to_refresh_start_07 = 0x7f0810bc;

        public static final int uikit_pull_to_refresh_start_08 = 0x7f0810bd;

        public static final int uikit_pull_to_refresh_start_09 = 0x7f0810be;

        public static final int uikit_pull_to_refresh_start_10 = 0x7f0810bf;

        public static final int uikit_pull_to_refresh_start_11 = 0x7f0810c0;

        public static final int uikit_pull_to_refresh_start_12 = 0x7f0810c1;

        public static final int uikit_pull_to_refresh_start_13 = 0x7f0810c2;

        public static final int uikit_pull_to_refresh_start_14 = 0x7f0810c3;

        public static final int uikit_pull_to_refresh_start_15 = 0x7f0810c4;

        public static final int uikit_pull_to_refresh_start_16 = 0x7f0810c5;

        public static final int uikit_pull_to_refresh_start_17 = 0x7f0810c6;

        public static final int uikit_pull_to_refresh_start_18 = 0x7f0810c7;

        public static final int uikit_pull_to_refresh_start_19 = 0x7f0810c8;

        public static final int uikit_pull_to_refresh_start_20 = 0x7f0810c9;

        public static final int uikit_pull_to_refresh_start_21 = 0x7f0810ca;

        public static final int uikit_pull_to_refresh_start_22 = 0x7f0810cb;

        public static final int uikit_pull_to_refresh_start_23 = 0x7f0810cc;

        public static final int uikit_pull_to_refresh_start_24 = 0x7f0810cd;

        public static final int uikit_pull_to_refresh_start_25 = 0x7f0810ce;

        /**
         * This does not belong to the start_NN run. It sorts just after start_25 only because "starting"
         * follows "start_" in text order.
         */
        public static final int uikit_pull_to_refresh_starting = 0x7f0810cf;

        public static final int uikit_pull_to_refresh_starting_pio_holder = 0x7f0810d0;

        public static final int uikit_user_default_icon = 0x7f0810d1;

        public static final int uikit_user_default_icon_trans_white = 0x7f0810d2;

        public static final int uikit_user_tag_city_amusement = 0x7f0810d3;

        public static final int uikit_user_tag_city_amusement_new = 0x7f0810d4;

        public static final int uikit_user_tag_editor_mai = 0x7f0810d5;

        public static final int uikit_user_tag_editor_mai_new = 0x7f0810d6;

        public static final int uikit_user_tag_official = 0x7f0810d7;

        public static final int uikit_user_tag_old_vip = 0x7f0810d8;

        public static final int uikit_zan_selected = 0x7f0810d9;

        public static final int uikit_zan_unselected = 0x7f0810da;

        public static final int uni_icon_common_error = 0x7f0810df;

        public static final int union_card_default = 0x7f0810e0;

        public static final int unknown_border = 0x7f0810e1;

        public static final int up_able = 0x7f0810e2;

        public static final int up_unable = 0x7f0810e3;

        public static final int update_logo = 0x7f0810e4;

        public static final int user_chat_bg = 0x7f0810e7;

        /**
         * The atmosphere, dark, pay_result, tiny and plain forms of a tier are each their own drawable.
         * The dark form exists for only some tiers here (black diamond and star diamond), so a lookup
         * that builds one of these names from a tier must handle the tiers that have none.
         */
        public static final int user_level_black_diamond_atmosphere_v2 = 0x7f0810e8;

        public static final int user_level_black_diamond_dark_v2 = 0x7f0810e9;

        public static final int user_level_black_diamond_pay_result_v2 = 0x7f0810ea;

        public static final int user_level_black_diamond_tiny_v2 = 0x7f0810eb;

        public static final int user_level_black_diamond_v2 = 0x7f0810ec;

        public static final int user_level_gold_atmosphere_v2 = 0x7f0810ed;

        public static final int user_level_gold_pay_result_v2 = 0x7f0810ee;

        public static final int user_level_gold_tiny_v2 = 0x7f0810ef;

        public static final int user_level_gold_v2 = 0x7f0810f0;

        public static final int user_level_normal_pay_result_v2 = 0x7f0810f1;

        public static final int user_level_platinum_atmosphere_v2 = 0x7f0810f2;

        public static final int user_level_platinum_pay_result_v2 = 0x7f0810f3;

        public static final int user_level_platinum_tiny_v2 = 0x7f0810f4;

        public static final int user_level_platinum_v2 = 0x7f0810f5;

        public static final int user_level_silver_atmosphere_v2 = 0x7f0810f6;

        public static final int user_level_silver_pay_result_v2 = 0x7f0810f7;

        public static final int user_level_silver_tiny_v2 = 0x7f0810f8;

        public static final int user_level_silver_v2 = 0x7f0810f9;

        public static final int user_level_star_diamond_atmosphere_v2 = 0x7f0810fa;

        public static final int user_level_star_diamond_dark_v2 = 0x7f0810fb;

        public static final int user_level_star_diamond_pay_result_v2 = 0x7f0810fc;

        public static final int user_level_star_diamond_tiny_v2 = 0x7f0810fd;

        public static final int user_level_star_diamond_v2 = 0x7f0810fe;

        /**
         * Sorts before the user_tag_* names because "user_r" precedes "user_t". It is not part of the
         * tag family.
         */
        public static final int user_role = 0x7f081106;

        /**
         * The arrow, tiny and plain forms of a user tag are separate ids. The live partner tag also has
         * dark forms that the city amusement and editor tags do not have here.
         */
        public static final int user_tag_city_amusement_arrow_v2 = 0x7f081107;

        public static final int user_tag_city_amusement_tiny_v2 = 0x7f081108;

        public static final int user_tag_city_amusement_v2 = 0x7f081109;

        public static final int user_tag_editor_mai_arrow_v2 = 0x7f08110a;

        public static final int user_tag_editor_mai_tiny_v2 = 0x7f08110b;

        public static final int user_tag_editor_mai_v2 = 0x7f08110c;

        public static final int user_tag_live_partner_arrow_v2 = 0x7f08110d;

        public static final int user_tag_live_partner_dark_arrow_v2 = 0x7f08110e;

        public static final int user_tag_live_partner_dark_v2 = 0x7f08110f;

        public static final int user_tag_live_partner_tiny_v2 = 0x7f081110;

        public static final int user_tag_live_partner_v2 = 0x7f081111;

        public static final int user_tanchuang = 0x7f081112;

        public static final int user_v_tag = 0x7f081113;

        public static final int user_v_tag_brand = 0x7f081114;

        public static final int venue_basic_info_gradient_downline_bg = 0x7f081116;

        public static final int venue_basic_info_gradient_upline_bg = 0x7f081117;

        public static final int venue_detail_alum_default = 0x7f081118;

        public static final int venue_detail_alum_default_scenic = 0x7f081119;

        public static final int venue_distance_bg = 0x7f08111a;

        public static final int venue_distance_icon = 0x7f08111b;

        public static final int venue_flex_tag_normal_bg_pioneer = 0x7f08111c;

        public static final int venue_flex_tag_selected_bg_pioneer = 0x7f08111d;

        public static final int venue_tab_layout_item_indicator = 0x7f08111e;

        public static final int venue_top_nav_default_bg = 0x7f08111f;

        public static final int venue_vip_icon = 0x7f081120;

        public static final int verify_item_selector = 0x7f081121;

        public static final int vertical_dash = 0x7f081122;

        public static final int vertical_dash_line = 0x7f081123;

        public static final int vertical_dash_line_endpoint = 0x7f081124;

        public static final int vertical_vod_bg = 0x7f081126;

        public static final int vertical_yellow_want_btn = 0x7f081127;

        public static final int vertical_yellow_want_btn_pioneer = 0x7f081128;

        public static final int vi_alipay_logo = 0x7f081129;

        public static final int vi_back = 0x7f08112a;

        public static final int vi_dialog_bottom_bg = 0x7f08112b;

        public static final int vi_dialog_layout = 0x7f08112c;

        public static final int vi_dialog_left_button_bg = 0x7f08112d;

        public static final int vi_dialog_normal_button_bg = 0x7f08112e;

        public static final int vi_dialog_right_button_bg = 0x7f08112f;

        public static final int vi_face_open_style = 0x7f081130;

        public static final int vi_finger_error = 0x7f081131;

        public static final int vi_finger_open_style = 0x7f081132;

        public static final int vi_keyboard_key_123_bg = 0x7f081133;

        public static final int vi_keyboard_key_bg = 0x7f081134;

        public static final int vi_keyboard_key_bg_normal = 0x7f081135;

        public static final int vi_keyboard_key_delete = 0x7f081136;

        public static final int vi_keyboard_key_delete_bg = 0x7f081137;

        public static final int vi_keyboard_key_delete_down = 0x7f081138;

        public static final int vi_keyboard_key_ok_bg = 0x7f081139;

        public static final int vi_keyboard_key_ok_bg_normal = 0x7f08113a;

        public static final int vi_keyboard_key_ok_bg_pressed = 0x7f08113b;

        public static final int vi_keyboard_key_shift_down = 0x7f08113c;

        public static final int vi_keyboard_key_shift_up = 0x7f08113d;

        public static final int vi_keyboard_keyback = 0x7f08113e;

        public static final int vi_keyboard_safe_icon = 0x7f08113f;

        public static final int vi_keyboard_space = 0x7f081140;

        public static final int vi_keyboard_space_down = 0x7f081141;

        public static final int vi_titlebar_bg = 0x7f081142;

        public static final int vi_warning = 0x7f081143;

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

        public static final int viewfinder_left_bottom = 0x7f081152;

        public static final int viewfinder_left_top = 0x7f081153;

        public static final int viewfinder_ray = 0x7f081154;

        public static final int viewfinder_right_bottom = 0x7f081155;

        public static final int viewfinder_right_top = 0x7f081156;

        public static final int vip_benefit_common_btn_bg = 0x7f081157;

        public static final int vip_change_red_small_btn_stroke = 0x7f081158;

        public static final int vip_common_btn_bg = 0x7f081159;

        public static final int vip_credit_exchange_bottom_bg = 0x7f08115a;

        public static final int vip_credit_exchange_bottom_bg_unable = 0x7f08115b;

        public static final int vip_credit_exchange_close = 0x7f08115c;

        public static final int vip_credit_exchange_reminder_bg = 0x7f08115d;

        public static final int vip_credit_exchange_stock_bg = 0x7f08115e;

        public static final int vip_dialog_bg = 0x7f08115f;

        public static final int vip_give_up_btn_bg = 0x7f081164;

        public static final int vip_icon = 0x7f081165;

        public static final int vip_profit_title_round9_bg = 0x7f081168;

        public static final int vip_promotion_tag_bg = 0x7f081169;

        public static final int vip_promotion_tag_label_bg = 0x7f08116a;

        public static final int vip_refund_black = 0x7f08116b;

        public static final int vip_refund_endorse_normal = 0x7f08116c;

        public static final int vip_refund_endorse_user_level_bg = 0x7f08116d;

        public static final int vip_refund_gold = 0x7f08116f;

        public static final int vip_refund_platinum = 0x7f081170;

        public static final int vip_refund_points_black = 0x7f081171;

        public static final int vip_refund_points_star = 0x7f081172;

        public static final int vip_refund_silver = 0x7f081173;

        public static final int vip_refund_star = 0x7f081174;

        public static final int vip_small_button_bg = 0x7f081176;

        public static final int want_button_bg_small_pioneer = 0x7f081178;

        public static final int want_done_button_bg_small_pioneer = 0x7f081179;

        public static final int want_see = 0x7f08117a;

        public static final int want_see_already = 0x7f08117b;

        public static final int want_see_background = 0x7f08117c;

        public static final int want_see_background_already = 0x7f08117d;

        public static final int want_see_item_bg = 0x7f08117f;

        public static final int want_see_open_bg = 0x7f081180;

        public static final int want_see_with_gift_pop = 0x7f081181;

        public static final int want_see_with_gift_tips = 0x7f081182;

        public static final int want_see_with_gift_tips_pioneer = 0x7f081183;

        public static final int wanted_dialog_item_bg = 0x7f081184;

        public static final int wanted_dialog_market_item_bg = 0x7f081185;

        public static final int wanted_dialog_normal_item_bg = 0x7f081186;

        /**
         * This and vi_warning are separate constants. The shared word does not make them
         * interchangeable.
         */
        public static final int warning = 0x7f081187;

        public static final int watching_tips_icon = 0x7f081188;

        public static final int webloadstub = 0x7f081189;

        public static final int webp_dm_order_create_failed_top_big_classic = 0x7f08118a;

        public static final int webview_progress_drawable = 0x7f08118b;

        public static final int weibosdk_common_shadow_top = 0x7f08118d;

        public static final int weibosdk_empty_failed = 0x7f08118e;

        public static final int weizhixinxi = 0x7f08118f;

        public static final int white_30_radius = 0x7f081190;

        public static final int white_border_bg = 0x7f081191;

        public static final int white_button_selector = 0x7f081192;

        public static final int white_circle_bg = 0x7f081193;

        public static final int white_circle_bg_stroke = 0x7f081194;

        public static final int white_corner_bg = 0x7f081195;

        public static final int white_point_more_msg = 0x7f081196;

        public static final int white_point_with_red = 0x7f081197;

        public static final int white_radius = 0x7f081198;

        public static final int wish_success_city_notice_bg = 0x7f08119a;

        public static final int wish_success_city_notice_bg_pioneer = 0x7f08119b;

        public static final int xadsdk_ad_detail = 0x7f08119c;

        public static final int xf_video_play_icon = 0x7f08119d;

        public static final int ykadmotion_icon_arrow_left = 0x7f0811a0;

        public static final int ykadmotion_icon_arrow_left_white = 0x7f0811a1;

        public static final int ykadmotion_icon_arrow_right = 0x7f0811a2;

        public static final int ykadmotion_icon_arrow_right_white = 0x7f0811a3;

        public static final int ykadmotion_icon_flip_phone = 0x7f0811a4;

        public static final int ykadmotion_immersive_button_bg = 0x7f0811a5;

        public static final int yueying_sold = 0x7f0811b1;

        public static final int yw_1222 = 0x7f0811b2;

        public static final int yw_acs = 0x7f0811b3;

        /**
         * Private so that the class cannot be instantiated. Every member is static and is read through
         * the class name.
         */
        private drawable() {}
    }

    /**
     * presenter 相关的 id 资源定义
     */
    public static final class id {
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

        /*
         * Resource id constants for views in this package. Each field is a static final int with a literal
         * initializer, so it is a compile-time constant. javac copies the number into every class that
         * reads it, which means editing a value here changes nothing in classes already compiled against
         * the old one; callers and this class have to be rebuilt together. Values must stay unique within
         * the class, because lookups such as findViewById match on the number alone.
         */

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

        /*
         * Android view IDs, one int constant per ID name, read by code as R.id.<name>. The binary name
         * R$id is Java's name for the nested class id inside R. Every field is static final with a
         * constant value, so javac copies the number into each class that reads it rather than loading
         * this field at run time. If a value here changes, every class that uses it must be recompiled, or
         * it keeps the old number and its view lookups silently find nothing or the wrong view.
         */

        /**
         * Each value follows the Android resource ID layout: package in the top byte, resource type in
         * the next, entry index in the low 16 bits. For example, 2131366245 is 0x7F0A1165, which gives
         * package byte 0x7F, type byte 0x0A and entry 0x1165. Every constant in this class has the
         * same top two bytes, so only the entry part differs between names.
         */
        public static final int label = 2131366245;
        /**
         * Values skip numbers: 2131366245 is followed by 2131366247. No ID can be worked out by adding
         * one to its neighbour, so always use the named constant.
         */
        public static final int label_icon = 2131366247;
        public static final int label_item = 2131366248;
        public static final int label_zone = 2131366249;
        public static final int labeled = 2131366250;
        public static final int language_arrow = 2131366251;
        public static final int language_more_txt = 2131366252;
        public static final int last_padding = 2131366253;
        public static final int last_visited_icon = 2131366256;
        public static final int lay_sex_sel = 2131366258;
        public static final int layer_close = 2131366259;
        public static final int layer_subtitle = 2131366260;
        public static final int layer_subtitle_fake = 2131366261;
        public static final int layer_title = 2131366262;
        /**
         * These four names carry consecutive values, 2131366263 to 2131366266. That holds only for
         * this set of values and is not a rule code may rely on.
         */
        public static final int layermanager_canvas_innerview_id = 2131366263;
        public static final int layermanager_penetrate_webview_container_id = 2131366264;
        public static final int layermanager_viewmodel_page_id = 2131366265;
        public static final int layermanager_viewmodel_view_id = 2131366266;
        public static final int layout = 2131366267;
        public static final int layout1 = 2131366268;
        public static final int layout2 = 2131366269;
        /**
         * The name is case-sensitive and distinct from layout above it. Two names that differ only in
         * case or underscores still map to different numbers.
         */
        public static final int layoutFrame = 2131366275;
        public static final int layoutMorePic = 2131366280;
        public static final int layout_action = 2131366286;
        public static final int layout_address_content = 2131366287;
        public static final int layout_address_main = 2131366288;
        public static final int layout_bg = 2131366294;
        public static final int layout_bottom = 2131366295;
        public static final int layout_bottom_buy_tip = 2131366296;
        public static final int layout_bottom_discount_tip = 2131366297;
        public static final int layout_calendar = 2131366299;
        public static final int layout_cinema_price = 2131366303;
        public static final int layout_cinema_price_container = 2131366304;
        public static final int layout_comment_container = 2131366305;
        public static final int layout_comment_film_associate = 2131366306;
        public static final int layout_connection = 2131366309;
        public static final int layout_consignee_info = 2131366310;
        public static final int layout_container = 2131366311;
        public static final int layout_content = 2131366312;
        public static final int layout_date = 2131366316;
        public static final int layout_date_title = 2131366317;
        public static final int layout_day = 2131366318;
        public static final int layout_desc = 2131366319;
        public static final int layout_diagnosis = 2131366320;
        public static final int layout_diagnosis_result = 2131366321;
        public static final int layout_dialog = 2131366322;
        public static final int layout_discount = 2131366323;
        public static final int layout_fourdate = 2131366326;
        public static final int layout_guding = 2131366327;
        public static final int layout_hall_tip = 2131366328;
        public static final int layout_header = 2131366329;
        public static final int layout_heat_icon = 2131366330;
        public static final int layout_heat_list = 2131366331;
        public static final int layout_info = 2131366333;
        public static final int layout_ipvuv = 2131366334;
        public static final int layout_irc = 2131366335;
        public static final int layout_left = 2131366336;
        public static final int layout_movie_want_remark = 2131366339;
        public static final int layout_null = 2131366342;
        public static final int layout_num = 2131366343;
        public static final int layout_num_top = 2131366344;
        public static final int layout_order_delivery_info = 2131366345;
        public static final int layout_pay_freight = 2131366346;
        public static final int layout_perform_view = 2131366347;
        public static final int layout_permission = 2131366348;
        public static final int layout_poster = 2131366351;
        public static final int layout_price = 2131366352;
        public static final int layout_price_detail = 2131366353;
        public static final int layout_project_tag = 2131366356;
        public static final int layout_proxy = 2131366357;
        public static final int layout_rating = 2131366360;
        public static final int layout_refresh = 2131366361;
        public static final int layout_register = 2131366362;
        public static final int layout_score = 2131366365;
        public static final int layout_score_postfix = 2131366367;
        /**
         * The name is spelled preifx, not prefix. Code must use that exact spelling to reach this ID.
         */
        public static final int layout_score_preifx = 2131366368;
        public static final int layout_score_tip = 2131366369;
        public static final int layout_scroll = 2131366370;
        public static final int layout_search_input = 2131366371;
        public static final int layout_seat = 2131366372;
        public static final int layout_seat_img = 2131366373;
        public static final int layout_seat_parent = 2131366374;
        public static final int layout_see_heat = 2131366375;
        public static final int layout_server = 2131366376;
        public static final int layout_settings_multi_path = 2131366377;
        public static final int layout_settings_multi_quic = 2131366378;
        public static final int layout_settings_tool_bar = 2131366379;
        public static final int layout_signal = 2131366381;
        public static final int layout_simple_date = 2131366382;
        public static final int layout_simple_day = 2131366383;
        public static final int layout_sku = 2131366384;
        public static final int layout_sku_num_ll = 2131366385;
        public static final int layout_start_bg = 2131366387;
        public static final int layout_step = 2131366388;
        public static final int layout_step_detail = 2131366389;
        public static final int layout_sticky = 2131366390;
        public static final int layout_subtitle = 2131366392;
        public static final int layout_tag = 2131366394;
        public static final int layout_tag_container = 2131366395;
        public static final int layout_tag_img = 2131366396;
        public static final int layout_tag_promotion = 2131366397;
        public static final int layout_tag_righttop = 2131366398;
        public static final int layout_tag_shape_combine_layout = 2131366399;
        public static final int layout_tag_shape_post_v = 2131366400;
        public static final int layout_tag_shape_prefix_v = 2131366401;
        public static final int layout_tag_text = 2131366402;
        public static final int layout_tag_vip = 2131366403;
        public static final int layout_tag_vip_des = 2131366404;
        public static final int layout_text_input = 2131366408;
        public static final int layout_title = 2131366409;
        public static final int layout_top = 2131366411;
        public static final int layout_top_normal = 2131366412;
        public static final int layout_top_see = 2131366413;
        /**
         * Short or transliterated names such as this are used as they stand. The number, not the name,
         * is what a view lookup compares.
         */
        public static final int layout_xin = 2131366419;
        public static final int leading_role = 2131366421;
        public static final int left = 2131366422;
        public static final int leftBottom = 2131366423;
        public static final int leftCenter = 2131366424;
        public static final int leftToRight = 2131366425;
        public static final int leftTop = 2131366426;
        public static final int left_area = 2131366427;
        public static final int left_back = 2131366429;
        public static final int left_circle = 2131366430;
        public static final int left_icon = 2131366431;
        public static final int left_of_port_view = 2131366433;
        public static final int left_switch_container = 2131366435;
        public static final int left_text_container = 2131366437;
        public static final int left_view = 2131366439;
        public static final int letterText = 2131366441;
        public static final int light = 2131366442;
        public static final int like = 2131366443;
        public static final int like_icon = 2131366444;
        public static final int like_lay = 2131366445;
        public static final int like_lottie = 2131366446;
        public static final int lin_refresh_layout = 2131366447;
        public static final int lin_simple_date = 2131366448;
        public static final int line = 2131366449;
        public static final int line1 = 2131366450;
        public static final int line1_container = 2131366451;
        public static final int line2_container = 2131366453;
        public static final int line2_text = 2131366454;
        public static final int line3 = 2131366455;
        public static final int line3_text = 2131366456;
        public static final int line3_text_unit = 2131366457;
        public static final int line_page_indicator = 2131366463;
        public static final int line_title = 2131366464;
        public static final int line_view = 2131366466;
        public static final int line_waitting_inner = 2131366467;
        public static final int linear = 2131366469;
        public static final int linearLayout = 2131366470;
        public static final int linearLayout1 = 2131366471;
        public static final int linearLayout3 = 2131366473;
        public static final int linearLayout4 = 2131366474;
        public static final int linearLayout5 = 2131366475;
        public static final int liner_finger_page = 2131366476;
        public static final int listMode = 2131366477;
        public static final int listView = 2131366478;
        public static final int list_bg = 2131366479;
        public static final int list_item = 2131366482;
        public static final int list_root = 2131366484;
        public static final int listview_refresh = 2131366487;
        public static final int live_brand_bg_pic = 2131366488;
        public static final int live_brand_container = 2131366489;
        public static final int live_brand_info = 2131366490;
        public static final int live_brand_info_container = 2131366491;
        public static final int live_brand_name = 2131366492;
        public static final int live_brand_performanceCount = 2131366493;
        public static final int live_brand_pic = 2131366494;
        public static final int live_brand_price = 2131366495;
        public static final int live_brand_price_container = 2131366496;
        public static final int live_card_all = 2131366497;
        public static final int live_card_all_icon = 2131366498;
        public static final int live_card_bg_pic = 2131366499;
        public static final int live_card_flag = 2131366500;
        public static final int live_card_go_to_all = 2131366501;
        public static final int live_card_info = 2131366502;
        public static final int live_card_name = 2131366503;
        public static final int live_icon = 2131366504;
        public static final int live_remind_avatar_img = 2131366505;
        public static final int live_remind_title_tv = 2131366506;
        public static final int live_remind_vertical_flipper = 2131366507;
        public static final int live_venue_bg_pic = 2131366508;
        public static final int live_venue_container = 2131366509;
        public static final int live_venue_info = 2131366510;
        public static final int live_venue_info_container = 2131366511;
        public static final int live_venue_name = 2131366512;
        public static final int live_venue_performanceCount = 2131366513;
        public static final int live_venue_pic = 2131366514;
        public static final int live_venue_price = 2131366515;
        public static final int live_venue_price_container = 2131366516;
        public static final int llContent = 2131366518;
        public static final int llSearchTag = 2131366519;
        public static final int ll_2_part_container = 2131366520;
        public static final int ll_add = 2131366521;
        public static final int ll_address_and_distance = 2131366523;
        public static final int ll_amount = 2131366526;
        public static final int ll_banners = 2131366529;
        public static final int ll_bio_content = 2131366530;
        public static final int ll_block_card_select_area = 2131366531;
        public static final int ll_block_card_select_icons = 2131366532;
        public static final int ll_bottom = 2131366533;
        public static final int ll_bottom_coupon_package = 2131366536;
        public static final int ll_boxing_office_rank = 2131366538;
        public static final int ll_call_phone = 2131366539;
        public static final int ll_camera_root = 2131366540;
        public static final int ll_card_note_proj = 2131366541;
        public static final int ll_card_note_proj_img = 2131366542;
        public static final int ll_card_note_proj_name = 2131366543;
        public static final int ll_card_note_proj_score = 2131366544;
        public static final int ll_card_num = 2131366545;
        public static final int ll_card_type = 2131366546;
        public static final int ll_center = 2131366547;
        public static final int ll_center_content = 2131366548;
        public static final int ll_city_tour = 2131366550;
        public static final int ll_comment_banner = 2131366553;
        public static final int ll_console_windowbar = 2131366556;
        public static final int ll_container = 2131366557;
        public static final int ll_cost = 2131366559;
        public static final int ll_coupon_detail = 2131366560;
        public static final int ll_coupon_item = 2131366561;
        public static final int ll_coupon_parent = 2131366562;
        public static final int ll_coupon_price = 2131366563;
        public static final int ll_coupon_rule = 2131366564;
        public static final int ll_coupons = 2131366566;
        public static final int ll_deep_article = 2131366568;
        public static final int ll_delete = 2131366569;
        public static final int ll_discount_integral = 2131366571;
        public static final int ll_discount_stock = 2131366572;
        public static final int ll_dna = 2131366573;
        public static final int ll_draw_btn = 2131366574;
        public static final int ll_edit_comment = 2131366575;
        public static final int ll_empty_root = 2131366576;
        public static final int ll_exchange_reminder = 2131366577;
        public static final int ll_feed_hot_title = 2131366579;
        public static final int ll_feed_praise_layout = 2131366580;
        public static final int ll_feedback = 2131366581;
        public static final int ll_film_detail_comment_count = 2131366582;
        public static final int ll_film_profile_item = 2131366584;
        public static final int ll_follow = 2131366587;
        public static final int ll_hkmo_cinema_price = 2131366592;
        public static final int ll_homepage_item_bottom_left_artist = 2131366593;
        public static final int ll_homepage_show_container_combine = 2131366594;
        public static final int ll_homepage_show_container_combine_entrance = 2131366595;
        public static final int ll_images = 2131366598;
        public static final int ll_initial = 2131366600;
        public static final int ll_integral = 2131366601;
        public static final int ll_integral_convert = 2131366602;
        public static final int ll_integral_value = 2131366603;
        public static final int ll_key_area = 2131366604;
        public static final int ll_lose = 2131366605;
        public static final int ll_lose_logo = 2131366606;
        public static final int ll_member_auth_layout = 2131366609;
        public static final int ll_member_auth_protocol = 2131366610;
        public static final int ll_member_auth_protocol_instruction = 2131366611;
        public static final int ll_member_auth_title = 2131366612;
        public static final int ll_more = 2131366614;
        public static final int ll_more_tour = 2131366615;
        public static final int ll_more_tour_line = 2131366616;
        public static final int ll_name = 2131366618;
        public static final int ll_not_use_coupon_container = 2131366620;
        public static final int ll_not_use_expand = 2131366621;
        public static final int ll_notice = 2131366622;
        public static final int ll_open_card_parent = 2131366625;
        public static final int ll_order_address = 2131366626;
        public static final int ll_page = 2131366628;
        public static final int ll_parent = 2131366629;
        public static final int ll_parent_title = 2131366630;
        public static final int ll_perform_item = 2131366636;
        public static final int ll_phone_zone = 2131366638;
        public static final int ll_price = 2131366647;
        public static final int ll_profit_type = 2131366649;
        public static final int ll_project_right = 2131366650;
        public static final int ll_promotion_excel_layout = 2131366652;
        public static final int ll_red_packet = 2131366655;
        public static final int ll_renewal_number = 2131366657;
        public static final int ll_root = 2131366662;
        public static final int ll_sale = 2131366664;
        public static final int ll_score = 2131366666;
        public static final int ll_score_follow = 2131366667;
        public static final int ll_search_bottom_div = 2131366668;
        public static final int ll_search_item = 2131366669;
        public static final int ll_senior_vip_integral = 2131366671;
        public static final int ll_spring_dialog_button = 2131366678;
        public static final int ll_spring_open_card_content = 2131366679;
        public static final int ll_spring_open_card_dialog_tip = 2131366680;
        public static final int ll_step1 = 2131366681;
        public static final int ll_step2 = 2131366682;
        public static final int ll_step3 = 2131366683;
        public static final int ll_tabs = 2131366688;
        public static final int ll_text_content = 2131366690;
        public static final int ll_tiaopiaopiao_tip = 2131366692;
        public static final int ll_ticket_info = 2131366694;
        public static final int ll_timer = 2131366698;
        public static final int ll_tips_container = 2131366699;
        public static final int ll_title = 2131366700;
        public static final int ll_title_bar = 2131366701;
        public static final int ll_titlebar_login = 2131366704;
        public static final int ll_tm_right_profit_layout = 2131366705;
        public static final int ll_top = 2131366706;
        public static final int ll_top_container = 2131366707;
        public static final int ll_transpant = 2131366710;
        public static final int ll_video = 2131366712;
        public static final int ll_video_tag = 2131366715;
        public static final int ll_view_container = 2131366716;
        public static final int ll_view_root = 2131366717;
        public static final int ll_vip_item = 2131366718;
        public static final int ll_voice = 2131366719;
        public static final int load_more_layout = 2131366725;
        public static final int loadingView = 2131366726;
        public static final int loading_des = 2131366728;
        public static final int loading_item = 2131366730;
        public static final int loading_view = 2131366732;
        public static final int location = 2131366734;
        public static final int location_container = 2131366735;
        public static final int location_tip_pop_action_btn = 2131366736;
        public static final int location_tip_pop_action_close = 2131366737;
        public static final int location_tip_pop_content = 2131366738;
        public static final int location_tip_pop_content_block = 2131366739;
        public static final int location_tip_pop_content_des = 2131366740;
        public static final int location_tip_pop_content_title = 2131366741;
        public static final int location_tip_pop_img_arrow = 2131366742;
        public static final int log = 2131366746;
        public static final int loginContainer = 2131366747;
        public static final int login_btn = 2131366748;
        public static final int login_doc = 2131366749;
        public static final int login_view = 2131366750;
        public static final int lottie_animation = 2131366760;
        public static final int lottie_first_view = 2131366764;
        public static final int lottie_icon = 2131366765;
        public static final int lottie_layer_name = 2131366766;
        public static final int lottie_loop_view = 2131366767;
        public static final int lottie_view = 2131366769;
        public static final int lottie_voice = 2131366770;
        public static final int lottie_want_see = 2131366771;
        public static final int lottie_want_see_fl = 2131366772;
        public static final int lottie_wanted_normal_atmosphere = 2131366773;
        public static final int ltr = 2131366774;
        public static final int luck_draw_result_bg = 2131366775;
        public static final int luck_draw_result_empty_bg = 2131366776;
        public static final int lv_container = 2131366777;
        public static final int lv_profile = 2131366778;
        public static final int lz_tag = 2131366779;
        public static final int main = 2131366783;
        public static final int main_desc = 2131366785;
        public static final int main_image = 2131366786;
        public static final int main_title = 2131366787;
        public static final int main_view = 2131366788;
        public static final int mark_bottom_spacing = 2131366791;
        public static final int market_tag_container = 2131366793;
        public static final int marqueeTextView = 2131366799;
        public static final int mask = 2131366800;
        public static final int mask_bottom = 2131366802;
        public static final int mask_grab_time = 2131366803;
        public static final int mask_image = 2131366805;
        public static final int mask_invalid = 2131366806;
        public static final int mask_layer = 2131366807;
        public static final int mask_top = 2131366808;
        public static final int mask_view = 2131366809;
        public static final int masked = 2131366814;
        public static final int master_tag = 2131366823;
        /**
         * This is the highest value in the class. The declarations that follow have lower values, so
         * file order is not numeric order.
         */
        public static final int match_constraint = 2131366824;
        /**
         * From here on the values fall back to the 2131366103 range, below every constant above. Order
         * in the file has no effect on lookups. Only uniqueness matters: two names sharing one value
         * would make a lookup by either return the same view.
         */
        public static final int iv_icon = 2131366103;
        public static final int iv_icon_coupon_package = 2131366104;
        public static final int iv_identify = 2131366106;
        public static final int iv_integral_coin = 2131366108;
        public static final int iv_jiantou = 2131366109;
        public static final int iv_left = 2131366111;
        public static final int iv_line = 2131366112;
        public static final int iv_logo = 2131366113;
        public static final int iv_lottery_close_btn = 2131366114;
        public static final int iv_lottie_coupon_package = 2131366115;
        public static final int iv_luck_film_poster = 2131366116;
        public static final int iv_magic_comment_cover = 2131366117;
        public static final int iv_media_vod = 2131366121;
        public static final int iv_member_bg = 2131366122;
        public static final int iv_member_bg_gif = 2131366123;
        public static final int iv_member_container = 2131366124;
        public static final int iv_mini_toast = 2131366131;
        public static final int iv_more_images = 2131366132;
        public static final int iv_movie_image = 2131366133;
        public static final int iv_movie_image_first = 2131366134;
        public static final int iv_movie_image_first_fl = 2131366135;
        public static final int iv_movie_image_second = 2131366136;
        public static final int iv_movie_image_second_fl = 2131366137;
        public static final int iv_movie_image_third = 2131366138;
        public static final int iv_movie_image_third_fl = 2131366139;
        public static final int iv_movie_trailer_list = 2131366141;
        public static final int iv_notice = 2131366142;
        public static final int iv_pay_icon = 2131366146;
        public static final int iv_pay_sub_icon = 2131366147;
        public static final int iv_pic = 2131366148;
        public static final int iv_price = 2131366152;
        public static final int iv_profile_header = 2131366153;
        public static final int iv_question_one = 2131366158;
        public static final int iv_question_three = 2131366159;
        public static final int iv_question_two = 2131366160;
        public static final int iv_recommend_1 = 2131366162;
        public static final int iv_recommend_1_container = 2131366163;
        public static final int iv_recommend_2 = 2131366164;
        public static final int iv_recommend_2_container = 2131366165;
        public static final int iv_recommend_3 = 2131366166;
        public static final int iv_recommend_3_container = 2131366167;
        public static final int iv_recommend_4 = 2131366168;
        public static final int iv_recommend_4_container = 2131366169;
        public static final int iv_reward = 2131366170;
        public static final int iv_ribbons = 2131366171;
        public static final int iv_schedule_lucky_tag = 2131366174;
        public static final int iv_schedule_tag_icon = 2131366175;
        public static final int iv_settings_back = 2131366177;
        public static final int iv_settings_right_btn = 2131366178;
        public static final int iv_spring_dialog_content = 2131366185;
        public static final int iv_spring_dialog_content_error = 2131366186;
        public static final int iv_symbol = 2131366192;
        public static final int iv_tabindicator = 2131366193;
        public static final int iv_tag_name_prefix = 2131366194;
        public static final int iv_tips_icon = 2131366199;
        public static final int iv_tpl = 2131366201;
        public static final int iv_triangle = 2131366202;
        public static final int iv_vip = 2131366206;
        public static final int iv_wanted_normal_atmosphere = 2131366207;
        public static final int iv_watching_tip = 2131366211;
        /**
         * The join_ entries continue the same rising run from the iv_ block. This range stops just
         * below label at 2131366245, so it does not overlap the first part of the class.
         */
        public static final int join_layout = 2131366214;
        public static final int join_tv = 2131366215;
        public static final int jumpToEnd = 2131366216;
        public static final int jumpToStart = 2131366217;
        public static final int key = 2131366218;
        public static final int key_123 = 2131366219;
        public static final int key_ABC = 2131366220;
        public static final int key_bottom = 2131366221;
        public static final int key_del1 = 2131366222;
        public static final int key_enter = 2131366223;
        public static final int key_fake = 2131366224;
        public static final int key_space = 2131366225;
        public static final int keyboard_container = 2131366227;
        public static final int keyboard_layout = 2131366228;
        /**
         * Values from l1s1 to l4s1 run without gaps, 2131366229 to 2131366241. Any loop that walks
         * these IDs by arithmetic would depend on that run staying unbroken. Reading each named
         * constant does not.
         */
        public static final int l1s1 = 2131366229;
        public static final int l1s2 = 2131366230;
        public static final int l1s3 = 2131366231;
        public static final int l1s4 = 2131366232;
        public static final int l1s5 = 2131366233;
        public static final int l1s6 = 2131366234;
        public static final int l2s1 = 2131366235;
        public static final int l2s2 = 2131366236;
        public static final int l2s3 = 2131366237;
        public static final int l2s4 = 2131366238;
        public static final int l2s5 = 2131366239;
        public static final int l3s1 = 2131366240;
        public static final int l4s1 = 2131366241;

        /*
         * 视图资源ID
         */

        /**
         * Each field is a compile-time constant, so javac copies the number into every class that
         * reads it. Changing a value here reaches only code that is compiled again against this class.
         * Being constants, these values can also serve as switch case labels.
         */
        public static final int oscar_cinemalist_content_card_view = 2131367549;

        /**
         * Child_root_view through content_card_view take ten consecutive values, 2131367540 to
         * 2131367549. Child_root_view is lowest because "child" sorts before "cinema" and "content".
         */
        public static final int oscar_cinemalist_child_root_view = 2131367540;
        /**
         * Cinema_name (544) is not next to child_root_view (540). Action (541), address (542) and
         * distance (543) sort between them and take those numbers.
         */
        public static final int oscar_cinemalist_cinema_name = 2131367544;
        public static final int oscar_cinemalist_cinema_status = 2131367548;
        public static final int oscar_cinemalist_cinema_distance = 2131367543;
        public static final int oscar_cinemalist_cinema_address = 2131367542;
        public static final int oscar_cinemalist_cinema_action = 2131367541;
        public static final int oscar_cinemalist_cinema_schedules_intro = 2131367547;

        /**
         * Schedules (545) sorts before schedules_container (546) and schedules_intro (547), so the
         * shorter name gets the lower value.
         */
        public static final int oscar_cinemalist_cinema_schedules_container = 2131367546;
        public static final int oscar_cinemalist_cinema_schedules = 2131367545;

        /**
         * The score_tag ids (551 to 553) continue right after the cinemalist ids. Address_tag_divider,
         * declared further down, holds 550 between them.
         */
        public static final int oscar_cinemas_score_tag_divider = 2131367551;
        public static final int oscar_cinemas_score_tag_prefix = 2131367552;
        public static final int oscar_cinemas_score_tag_score = 2131367553;

        // price
        public static final int oscar_cinenalist_cinema_price = 2131367559;
        /**
         * Oriprice (558) is declared after price (559) but holds a lower value, because "oriprice"
         * sorts first. The cinenalist ids run from 554 to 563.
         */
        public static final int oscar_cinenalist_cinema_oriprice = 2131367558;
        public static final int oscar_cinenalist_cinema_newcomer = 2131367556;
        public static final int oscar_cinenalist_cinema_price_stuff = 2131367560;
        public static final int oscar_cinenalist_cinema_price_yuan = 2131367561;
        /**
         * This id belongs to the cinemas numbering (550), not to the cinenalist price numbering around
         * it. Its value sits just below score_tag_divider (551).
         */
        public static final int oscar_cinemas_address_tag_divider = 2131367550;
        public static final int oscar_cinenalist_cinema_vip_price = 2131367563;
        /**
         * No_score (557) falls between newcomer (556) and oriprice (558), even though it is declared
         * after vip_price (563).
         */
        public static final int oscar_cinenalist_cinema_no_score = 2131367557;

        //tag group
        public static final int oscar_cinenalist_cinema_tag_block = 2131367562;
        /* 会员优惠*/
        public static final int oscar_cinenalist_cinema_mem_card_group = 2131367555;
        /**
         * Mem_card_buy (554) is lower than mem_card_group (555) even though it is declared second.
         * "buy" sorts before "group".
         */
        public static final int oscar_cinenalist_cinema_mem_card_buy = 2131367554;

        // ========================= 排期购买按钮 ===================
        public static final int oscar_schedule_sale_btn = 2131367597;
        /**
         * Start_container (601) is the highest of the schedule sale ids. Start_date (599) and
         * start_time (600) sort before it.
         */
        public static final int oscar_schedule_start_container = 2131367601;
        public static final int oscar_schedule_sale_start_date = 2131367599;
        public static final int oscar_schedule_sale_start_time = 2131367600;
        /**
         * Sale_divider (598) sits between sale_btn (597) and sale_start_date (599), not after the
         * start ids.
         */
        public static final int oscar_schedule_sale_divider = 2131367598;

        //活动
        public static final int oscar_schedule_list_special_card = 2131367595;
        /**
         * Promotion_cash (594) sorts below special_card (595). Zero_schedule (596) follows them, so
         * the three run 594 to 596.
         */
        public static final int oscar_schedule_list_promotion_cash = 2131367594;

        //零排期
        public static final int oscar_schedule_list_zero_schedule = 2131367596;

        /**
         * The film express ids are not contiguous. The values are title 583, item_title 582,
         * item_image 580 and item_article_container 578.
         */
        public static final int oscar_film_express_title = 2131367583;
        public static final int oscar_film_express_item_title = 2131367582;
        public static final int oscar_film_express_item_image = 2131367580;
        public static final int oscar_film_express_item_article_container = 2131367578;

        /**
         * The plain item id (615) is not the lowest trailer id. First_item (614) sorts before it, then
         * second_item (616) and third_item (617).
         */
        public static final int overlay_home_movie_trailer_item = 2131367615;
        public static final int overlay_home_movie_trailer_first_item = 2131367614;
        public static final int overlay_home_movie_trailer_second_item = 2131367616;
        public static final int overlay_home_movie_trailer_third_item = 2131367617;

        /**
         * Overlay_mask (621) comes after the trailer ids (614 to 617) in value.
         */
        public static final int overlay_mask = 2131367621;

        //评价样式-------------
        public static final int oscar_cinema_detail_item_evaluate_body = 2131367496;
        /**
         * Overallratio (500) and overallratio_percet (501) come after the no_score ids. Those are
         * declared much lower in this file and hold 498 and 499.
         */
        public static final int oscar_cinema_detail_item_evaluate_overallratio = 2131367500;
        public static final int oscar_cinema_detail_item_evaluate_overallratio_percet = 2131367501;
        public static final int oscar_cinema_detail_item_evaluate_allpeoplenum = 2131367495;

        public static final int oscar_cinema_detail_item_evaluate_body_left = 2131367497;

        /**
         * The right-side ids run 502 to 505. Inneritem_progress (503) sorts below inneritem_ratio
         * (504) and inneritem_title (505).
         */
        public static final int oscar_cinema_detail_item_evaluate_right = 2131367502;
        public static final int oscar_cinema_detail_item_evaluate_right_inneritem_title = 2131367505;
        public static final int oscar_cinema_detail_item_evaluate_right_inneritem_progress = 2131367503;
        public static final int oscar_cinema_detail_item_evaluate_right_inneritem_ratio = 2131367504;
        /**
         * Parallax (638) is declared among the evaluate ids but numbered near the pager and parent ids
         * (636 to 642).
         */
        public static final int parallax = 2131367638;
        /**
         * The member reduce popup ids run 464 to 467. The check id (464) is lowest and the title (467)
         * highest.
         */
        public static final int ordering_pop_member_reduce_item_icon = 2131367466;
        public static final int ordering_pop_member_reduce_item_title = 2131367467;
        public static final int ordering_pop_member_reduce_item_des_container = 2131367465;
        public static final int ordering_pop_member_reduce_item_check = 2131367464;
        /**
         * Order_sale_item_price (421) sits below order_sale_item_price_desc (422),
         * order_sale_item_price_discount (423) and order_sale_item_price_divider (425).
         */
        public static final int order_sale_item_price = 2131367421;
        public static final int ordering_early_brid_item_view = 2131367455;
        public static final int ordering_vip_price_item_view = 2131367485;
        public static final int ordering_vip_bogo_item_view = 2131367481;
        public static final int ordering_more_good_tip = 2131367460;
        public static final int order_sale_item_price_divider = 2131367425;
        public static final int order_sale_item_price_discount = 2131367423;
        public static final int order_sale_item_price_desc = 2131367422;
        public static final int order_sale_item_person_tag = 2131367420;
        public static final int order_sale_item_price_old = 2131367426;
        public static final int order_sale_item_select_view = 2131367427;
        public static final int order_sale_price = 2131367428;
        /**
         * Ordering_sale_title_all_arrow (470) is one above ordering_sale_title_all (469). The longer
         * name sorts later.
         */
        public static final int ordering_sale_title_all_arrow = 2131367470;
        public static final int ordering_sale_title_all = 2131367469;
        public static final int order_time_icon = 2131367449;
        public static final int ordering_coupon_reduce_countdown_timer = 2131367454;
        public static final int ordering_vip_reduce_title = 2131367487;
        public static final int ordering_vip_reduce_des = 2131367486;
        public static final int ordering_new_notice_btn_arrow = 2131367461;
        public static final int ordering_vip_subtitle = 2131367488;
        public static final int ordering_vip_coupon_countdown_timer = 2131367483;
        public static final int ordering_vip_coupon_title = 2131367484;
        public static final int ordering_vip_coupon_amount = 2131367482;
        public static final int ordering_phone_desc = 2131367463;
        public static final int ordering_phone = 2131367462;
        public static final int ordering_selector_item_sub_desc_disable = 2131367478;
        public static final int ordering_popupwindow_header = 2131367468;
        public static final int ordering_selector_item_dummy = 2131367475;
        public static final int ordering_selector_item_desc = 2131367474;
        public static final int ordering_selector_item_sub_desc = 2131367477;
        public static final int ordering_selector_item_limitdesc = 2131367476;
        public static final int ordering_selector_recyclerview = 2131367480;
        public static final int ordering_selector_item_check = 2131367473;
        public static final int ordering_item_header_confirm = 2131367457;
        public static final int ordering_selector_item_title = 2131367479;
        public static final int ordering_item_header_desc = 2131367458;
        public static final int ordering_selector_block_presalecode_title = 2131367472;
        public static final int ordering_selector_block_oriprice_title = 2131367471;
        public static final int ordering_item_header_title = 2131367459;
        public static final int ordering_item_header_cancel = 2131367456;

        /**
         * Order_time_text_view (451) and order_time_text_view2 (452) are adjacent. Order_time_icon
         * (449) is below both, and order_title_container (453) is just above.
         */
        public static final int order_time_text_view = 2131367451;
        public static final int order_success_vip_benefit_title_container = 2131367439;
        public static final int order_success_vip_benefit_item_title = 2131367438;
        public static final int order_success_vip_benefit_item_pic = 2131367437;
        public static final int order_success_vip_benefit_item_container = 2131367436;
        public static final int order_success_vip_benefit_item_btn = 2131367435;
        public static final int order_success_vip_benefit_container = 2131367434;
        public static final int order_success_vip_divider = 2131367445;
        public static final int order_success_vip_coin_btn = 2131367442;
        public static final int order_success_vip_coin_icon = 2131367443;
        public static final int order_success_vip_coin_num = 2131367444;
        public static final int order_success_vip_title = 2131367447;
        public static final int order_success_vip_subtitle = 2131367446;
        public static final int order_success_vip_bg = 2131367440;
        public static final int order_success_vip_bg_title = 2131367441;
        public static final int order_success_benefit_title = 2131367433;
        public static final int order_success_benefit_subtitle = 2131367432;
        public static final int order_success_benefit_btn_arrow = 2131367431;
        public static final int order_success_benefit_btn = 2131367430;
        /**
         * Order_sale_item_price_discount_explain (424) falls between order_sale_item_price_discount
         * (423) and order_sale_item_price_divider (425).
         */
        public static final int order_sale_item_price_discount_explain = 2131367424;
        public static final int order_state_layout = 2131367429;
        public static final int order_title_container = 2131367453;
        /**
         * The trailing digit makes this name sort after order_time_text_view, so its value is exactly
         * one higher (452 against 451).
         */
        public static final int order_time_text_view2 = 2131367452;

        public static final int picture = 2131367810;
        public static final int period = 2131367735;
        public static final int perform_des = 2131367719;

        /**
         * Pic1, pic2 and pic3 are consecutive (776 to 778), one above pic (775), which is declared
         * much lower in this file.
         */
        public static final int pic1 = 2131367776;
        public static final int pic2 = 2131367777;
        public static final int pic3 = 2131367778;
        public static final int presale_activity_tag = 2131367901;
        public static final int other_txt = 2131367604;
        public static final int position = 2131367879;
        public static final int photo_view = 2131367773;

        public static final int project_service_tag_lv = 2131368259;
        public static final int performance_content = 2131367729;

        public static final int pay_tag = 2131367692;

        public static final int origin = 2131367489;
        public static final int origin_price = 2131367490;
        public static final int original_integral = 2131367491;
        public static final int original_sound = 2131367492;
        /**
         * These two no_score ids (498, 499) fill the gap in the evaluate numbering between body_left
         * (497) and overallratio (500).
         */
        public static final int oscar_cinema_detail_item_evaluate_no_score_msg = 2131367498;
        public static final int oscar_cinema_detail_item_evaluate_no_score_title = 2131367499;
        public static final int oscar_cinema_list_map = 2131367525;
        public static final int oscar_cinema_list_map_control = 2131367526;
        public static final int oscar_cinema_list_map_info = 2131367527;
        public static final int oscar_cinema_list_map_large = 2131367528;
        public static final int oscar_cinema_list_map_locate = 2131367529;
        public static final int oscar_cinema_list_map_small = 2131367530;
        public static final int oscar_cinema_list_marker_address = 2131367531;
        public static final int oscar_cinema_list_marker_name = 2131367532;
        public static final int oscar_cinema_list_marker_navigation = 2131367533;
        public static final int oscar_cinema_search_background = 2131367534;
        public static final int oscar_cinema_search_key_check = 2131367535;
        public static final int oscar_cinema_search_key_item = 2131367536;
        public static final int oscar_cinema_search_key_num = 2131367537;
        public static final int oscar_cinema_search_no_result = 2131367538;
        public static final int oscar_cinema_search_result_list = 2131367539;
        public static final int oscar_common_comment_container = 2131367564;
        public static final int oscar_common_comment_content = 2131367565;
        public static final int oscar_edit_phone = 2131367566;
        public static final int oscar_edit_phone_done = 2131367567;
        public static final int oscar_edit_phone_open_contract = 2131367568;
        public static final int other = 2131367603;
        public static final int outline = 2131367605;
        public static final int outside = 2131367606;
        public static final int outside_img = 2131367607;
        public static final int outward = 2131367608;
        public static final int oval = 2131367609;
        public static final int overshoot = 2131367628;
        public static final int packed = 2131367629;
        public static final int padding_View = 2131367630;
        public static final int page = 2131367631;
        public static final int page_container = 2131367632;
        public static final int pager_header = 2131367635;
        public static final int pager_preview_videos = 2131367636;
        public static final int pager_schedule = 2131367637;
        public static final int parent = 2131367639;
        public static final int parentPanel = 2131367640;
        public static final int parentRelative = 2131367641;
        public static final int parent_matrix = 2131367642;
        public static final int passport_button_area = 2131367643;
        public static final int passport_button_cancel = 2131367644;
        public static final int passport_button_ok = 2131367645;
        public static final int passport_button_split_line = 2131367646;
        public static final int passport_dialog_divider = 2131367647;
        public static final int passport_dialog_icon = 2131367648;
        public static final int passport_dialog_message = 2131367649;
        public static final int passport_ott_mask = 2131367650;
        public static final int passport_ott_op_icon = 2131367651;
        public static final int passport_ott_op_text = 2131367652;
        public static final int passport_ott_qr_code = 2131367653;
        public static final int password_toggle = 2131367654;
        public static final int path = 2131367655;
        public static final int pathRelative = 2131367656;
        public static final int pay_done_icon = 2131367658;
        public static final int pay_option_list_panel = 2131367660;
        public static final int pay_status_desc = 2131367691;
        public static final int pay_zone = 2131367693;
        public static final int paying_txt = 2131367694;
        public static final int paypwd_back = 2131367695;
        public static final int paypwd_bg = 2131367696;
        public static final int paypwd_content = 2131367697;
        public static final int paypwd_layout = 2131367698;
        public static final int paypwd_other = 2131367699;
        public static final int paypwd_progress_new = 2131367700;
        public static final int paypwd_progress_text = 2131367701;
        public static final int paypwd_sixpwd_layout = 2131367702;
        public static final int paypwd_subtitle = 2131367703;
        public static final int paypwd_title = 2131367704;
        public static final int pb1 = 2131367708;
        public static final int pb_loading_item = 2131367709;
        public static final int percent = 2131367715;
        public static final int performance = 2131367728;
        public static final int performance_count = 2131367730;
        public static final int permission_container = 2131367736;
        public static final int permission_result = 2131367737;
        public static final int permission_status = 2131367738;
        public static final int permission_text = 2131367739;
        public static final int permission_top_layout = 2131367740;
        public static final int pha_fragment_host = 2131367761;
        public static final int phone_container = 2131367765;
        public static final int phone_hint = 2131367766;
        public static final int pic = 2131367775;
        public static final int pic_kit_dialog_bottom_action_block = 2131367783;
        public static final int pic_kit_dialog_btn_divider = 2131367784;
        public static final int pic_kit_dialog_btn_first = 2131367785;
        public static final int pic_kit_dialog_btn_second = 2131367786;
        public static final int pic_kit_dialog_container = 2131367787;
        public static final int pic_kit_dialog_content_body_block = 2131367788;
        public static final int pic_kit_dialog_content_layout = 2131367789;
        public static final int pic_kit_dialog_content_tips = 2131367790;
        public static final int pic_kit_dialog_root_layout = 2131367791;
        public static final int pic_kit_dialog_subtitle = 2131367792;
        public static final int pic_kit_dialog_title = 2131367793;
        public static final int pic_kit_top_img = 2131367794;
        public static final int pic_kit_top_img_bg = 2131367795;
        public static final int pic_kit_top_img_container = 2131367796;
        public static final int pic_layout_root = 2131367797;
        public static final int pic_poster = 2131367798;
        public static final int pic_promotion_discount_excel_desc = 2131367799;
        public static final int pic_promotion_discount_excel_item_layout = 2131367800;
        public static final int pic_promotion_discount_excel_tag = 2131367801;
        public static final int pic_promotion_discount_info_mark = 2131367802;
        public static final int pic_promotion_discount_info_mark_block = 2131367803;
        public static final int pic_promotion_discount_info_mark_icon = 2131367804;
        public static final int pic_tab_layout = 2131367805;
        public static final int pic_view_pager = 2131367806;
        public static final int pick_photo_text = 2131367808;
        public static final int pictureviewpage_rightbottom_des = 2131367813;
        public static final int pin = 2131367814;
        public static final int pioneer_feed_bottom_layout = 2131367815;
        public static final int pioneer_feed_card_price_delete = 2131367816;
        public static final int pioneer_feed_card_price_layout = 2131367817;
        public static final int pioneer_feed_card_price_num = 2131367818;
        public static final int pioneer_feed_card_price_symbol = 2131367819;
        public static final int pioneer_feed_card_price_unit = 2131367820;
        public static final int pioneer_feed_card_s1_title = 2131367821;
        public static final int pioneer_feed_card_sellcount = 2131367822;
        public static final int pioneer_feed_img = 2131367823;
        public static final int pioneer_feed_ipstore_entrance_img = 2131367824;
        public static final int pioneer_feed_ipstore_entrance_tv = 2131367825;
        public static final int pioneer_home_grab_block_mix_block = 2131367826;
        public static final int pioneer_home_grab_block_subtitle = 2131367827;
        public static final int pioneer_home_grab_block_subtitle_divider = 2131367828;
        public static final int pioneer_home_grab_block_subtitle_want_score = 2131367829;
        public static final int pioneer_home_grab_block_title = 2131367830;
        public static final int pioneer_homepage_grab_countdown_view = 2131367831;
        public static final int pioneer_homepage_grab_hot_title_grab_img = 2131367832;
        public static final int pioneer_homepage_grab_hot_title_grab_img_degree = 2131367833;
        public static final int pioneer_homepage_project_item_mask = 2131367834;
        public static final int pioneer_item_tag_view_container = 2131367835;
        public static final int pioneer_live_ipstore_item_card = 2131367836;
        public static final int pioneer_loading_item = 2131367837;
        public static final int pioneer_search_icon = 2131367838;
        public static final int pioneer_search_icon_container = 2131367839;
        public static final int pioneer_search_icon_text = 2131367840;
        public static final int pioneer_search_tab_select_indicator = 2131367841;
        public static final int pioneer_search_tab_text = 2131367842;
        public static final int pioneer_search_v2_history_clear = 2131367843;
        public static final int pioneer_tag = 2131367844;
        public static final int pioneer_tag_tpp = 2131367845;
        public static final int play = 2131367846;
        public static final int play_arrow = 2131367847;
        public static final int play_date = 2131367850;
        public static final int play_date_time_version = 2131367851;
        public static final int play_tag = 2131367855;
        public static final int play_time = 2131367856;
        public static final int player_view_transition_play = 2131367858;
        public static final int plus_state_txt = 2131367859;
        public static final int pop_irc = 2131367862;
        public static final int pop_irc_parent = 2131367863;
        public static final int pop_tv = 2131367866;
        public static final int poplayer_augmentedview_record_tag_id = 2131367867;
        public static final int poplayer_console_register_background_tag_id = 2131367868;
        public static final int poplayer_console_selector_touch_interceptor_id = 2131367869;
        public static final int poplayer_trigger_tracking_service_id = 2131367870;
        public static final int poplayer_view = 2131367871;
        public static final int poplayer_view_frame = 2131367872;
        public static final int popup_content_view_wrap = 2131367873;
        public static final int port_view = 2131367875;
        public static final int postLayout = 2131367880;
        public static final int post_lay = 2131367881;
        public static final int poster = 2131367882;
        public static final int poster_banner = 2131367883;
        public static final int poster_card_container = 2131367884;
        public static final int poster_container = 2131367885;
        public static final int poster_mask = 2131367886;
        public static final int poster_mask_fade = 2131367887;
        public static final int poster_overlay = 2131367889;
        public static final int poster_rank = 2131367890;
        public static final int poster_zone = 2131367892;
        public static final int praise_item_anim = 2131367893;
        public static final int praise_item_iconimg = 2131367894;
        public static final int praise_item_text = 2131367895;
        public static final int pre_schedule_tag_view = 2131367899;
        public static final int preform_scrollview = 2131367900;
        public static final int presale_tips = 2131367907;
        public static final int preschedule = 2131367908;
        public static final int preschedule_or_buyer = 2131367909;
        public static final int preschedule_outofdate = 2131367910;
        public static final int preview = 2131367914;
        public static final int price = 2131367918;
        public static final int price_after = 2131367919;
        public static final int price_bg = 2131367920;
        public static final int price_container = 2131367921;
        public static final int price_container_view = 2131367922;
        public static final int price_icon = 2131367924;
        public static final int price_lay = 2131367925;
        public static final int price_layout = 2131367926;
        public static final int price_prefix = 2131367927;
        public static final int price_suffix = 2131367929;
        public static final int price_txt = 2131367930;
        public static final int price_unit = 2131367931;
        public static final int price_view = 2131367932;
        public static final int price_zone = 2131367933;
        public static final int privileged_audience_already_set_layout = 2131367950;
        public static final int privileged_audience_not_set_layout = 2131367951;
        public static final int privileged_audience_selected_name = 2131367952;
        public static final int privileged_audience_selected_total_number = 2131367953;
        public static final int privileges_arrow = 2131367954;
        public static final int privileges_line = 2131367955;
        public static final int privileges_more_txt = 2131367956;
        public static final int privileges_recycle = 2131367957;
        public static final int privileges_txt = 2131367958;
        public static final int prize_action = 2131367959;
        public static final int prize_name = 2131367960;
        public static final int prize_num = 2131367961;
        public static final int prize_num_zone = 2131367962;
        public static final int prize_unit = 2131367963;
        public static final int profile_header_icon = 2131367994;
        public static final int profile_item_right_arrow = 2131368007;
        public static final int profile_title = 2131368034;
        public static final int profit_content = 2131368035;
        public static final int profit_type_desc = 2131368037;
        public static final int progress = 2131368038;
        /**
         * Progress1 to progress5 are consecutive, 2131368039 to 2131368043, and rise with the digit.
         * Progress (038) is one below progress1.
         */
        public static final int progress1 = 2131368039;
        public static final int progress2 = 2131368040;
        public static final int progress3 = 2131368041;
        public static final int progress4 = 2131368042;
        public static final int progress5 = 2131368043;
        /**
         * ProgressBar (044) and progressLayout (045) sort after the digit names but before
         * progress_action (046). Uppercase letters sort before the underscore here.
         */
        public static final int progressBar = 2131368044;
        public static final int progressLayout = 2131368045;
        public static final int progress_action = 2131368046;
        public static final int progress_bar = 2131368047;
        public static final int progress_circular = 2131368048;
        public static final int progress_container = 2131368049;
        public static final int progress_horizontal = 2131368050;
        public static final int progress_layout = 2131368051;
        public static final int progress_loading = 2131368052;
        public static final int progress_loading_view = 2131368053;
        public static final int progress_message = 2131368054;
        public static final int progress_page = 2131368055;
        public static final int progress_view = 2131368056;
        public static final int progressbar = 2131368057;
        public static final int project_activity_hor_des = 2131368060;
        public static final int project_activity_hor_tag = 2131368061;
        public static final int project_activity_item = 2131368062;
        public static final int project_bottom_lay = 2131368100;
        public static final int project_container = 2131368122;
        public static final int project_detail_perform_flowlayout = 2131368134;
        public static final int project_detail_perform_price_flowlayout = 2131368135;
        public static final int project_detail_title_bar_divider = 2131368142;
        public static final int project_flash_sale_icon = 2131368158;
        public static final int project_item_pop_notice_matter_irc = 2131368199;
        public static final int project_service_conditional_refund = 2131368251;
        public static final int project_service_item_tag_action = 2131368253;
        public static final int project_service_item_tag_desc_other_tv = 2131368254;
        public static final int project_service_item_tag_desc_tv = 2131368255;
        public static final int project_service_item_tag_img = 2131368256;
        public static final int project_service_item_tag_ll = 2131368257;
        public static final int project_service_item_tag_name_tv = 2131368258;
        public static final int project_state_buy = 2131368261;

        /*
         * Holds only static final int constants, one per view id name, and no state or behaviour. The
         * values are compile-time constants, so any class that reads them gets the number copied into its
         * own bytecode. Editing a value here therefore changes nothing for a class that was not recompiled
         * against the new one.
         */

        /**
         * The private constructor keeps anyone from creating an instance; the class serves only as a
         * namespace for the id constants below.
         */
        private id() {
        }
        /**
         * Names are listed alphabetically and the values rise in the same order, and every value in
         * this list is distinct. Callers should treat each id as an opaque token and match it only by
         * name. They should not compare ids or rely on their order.
         */
        public static final int tv_settings_multi_path_title = 2131370942;
        public static final int tv_settings_multi_quic_title = 2131370943;
        public static final int tv_settings_title = 2131370944;
        public static final int tv_shenhua = 2131370945;
        public static final int tv_show_all = 2131370946;
        /**
         * The numbering has gaps, so no id can be derived from a neighbouring one. For example,
         * tv_show_all is 2131370946 and this one is 2131370954, a jump of 8. Adding 1 to tv_show_all
         * gives a value that matches no constant in this list.
         */
        public static final int tv_show_open_time = 2131370954;
        public static final int tv_skip = 2131370958;
        public static final int tv_sku_price_prefix = 2131370959;
        public static final int tv_sku_state_view_base_info_des = 2131370960;
        public static final int tv_sku_state_view_base_info_title = 2131370961;
        public static final int tv_socre_desc = 2131370964;
        public static final int tv_special_buyer_tag = 2131370965;
        public static final int tv_special_tag = 2131370966;
        public static final int tv_spring_dialog_button_bottom_desc = 2131370968;
        public static final int tv_spring_dialog_button_desc = 2131370969;
        public static final int tv_spring_dialog_button_origin_price = 2131370970;
        public static final int tv_spring_dialog_subtitle = 2131370971;
        public static final int tv_spring_open_card_cancel = 2131370972;
        public static final int tv_spring_open_card_dialog_tag = 2131370973;
        public static final int tv_spring_open_card_dialog_tip = 2131370974;
        public static final int tv_spring_open_card_title = 2131370975;
        public static final int tv_status = 2131370979;
        public static final int tv_stock = 2131370980;
        public static final int tv_strong_guide = 2131370981;
        public static final int tv_sub_title = 2131370987;
        public static final int tv_subhint = 2131370990;
        public static final int tv_subtitle = 2131370992;
        public static final int tv_switch_gesture = 2131370994;
        public static final int tv_tab = 2131370995;
        public static final int tv_tag = 2131370996;
        public static final int tv_tag_name = 2131370997;
        public static final int tv_tag_name_prefix = 2131370998;
        public static final int tv_take_photo_hint = 2131371000;
        public static final int tv_ticket_info = 2131371002;
        public static final int tv_ticket_price = 2131371007;
        public static final int tv_time = 2131371011;
        /**
         * tv_time1 to tv_time4 happen to be consecutive here (2131371012 to 2131371015). Indexing them
         * as tv_time1 + n would still break as soon as any id is added or removed between them, so
         * refer to each by name.
         */
        public static final int tv_time1 = 2131371012;
        public static final int tv_time2 = 2131371013;
        public static final int tv_time3 = 2131371014;
        public static final int tv_time4 = 2131371015;
        public static final int tv_time_suffix = 2131371017;
        public static final int tv_timer_day = 2131371018;
        public static final int tv_timer_day_mark = 2131371019;
        public static final int tv_timer_hour = 2131371020;
        public static final int tv_timer_hour_label = 2131371021;
        public static final int tv_timer_min = 2131371022;
        public static final int tv_timer_min_label = 2131371023;
        public static final int tv_timer_sec = 2131371024;
        public static final int tv_timer_suffix = 2131371025;
        public static final int tv_tip = 2131371027;
        public static final int tv_tip_container = 2131371028;
        public static final int tv_tips = 2131371029;
        public static final int tv_tips_content = 2131371030;
        public static final int tv_tips_title = 2131371031;
        public static final int tv_title = 2131371032;
        public static final int tv_title_coupon_package = 2131371035;
        public static final int tv_title_name = 2131371036;
        public static final int tv_title_pioneer = 2131371037;
        public static final int tv_tm_right_profit_action = 2131371039;
        public static final int tv_tm_right_profit_desc = 2131371040;
        public static final int tv_tm_right_profit_icon = 2131371041;
        public static final int tv_top_notice = 2131371049;
        public static final int tv_top_notice2 = 2131371050;
        public static final int tv_top_tag = 2131371051;
        public static final int tv_top_tips = 2131371052;
        public static final int tv_total = 2131371054;
        public static final int tv_total_coin = 2131371055;
        public static final int tv_union_desc = 2131371061;
        public static final int tv_union_receive = 2131371062;
        public static final int tv_union_title = 2131371063;
        public static final int tv_union_use_tip = 2131371064;
        public static final int tv_unit = 2131371065;
        public static final int tv_unit2 = 2131371066;
        public static final int tv_use_action = 2131371070;
        public static final int tv_use_integral = 2131371071;
        public static final int tv_use_tip = 2131371072;
        public static final int tv_user_date = 2131371073;
        public static final int tv_valid_timer = 2131371075;
        public static final int tv_venue = 2131371076;
        public static final int tv_venue_dis = 2131371077;
        public static final int tv_video_remind_text = 2131371089;
        public static final int tv_video_showing_hot = 2131371091;
        public static final int tv_vip_desc = 2131371097;
        public static final int tv_vip_promotion_label = 2131371098;
        public static final int tv_vip_promotion_sub_label = 2131371099;
        public static final int tv_vip_tag = 2131371100;
        public static final int tv_voice_duration = 2131371101;
        public static final int tv_want_count = 2131371102;
        public static final int tv_want_count_index = 2131371104;
        public static final int tv_want_count_title = 2131371105;
        public static final int tv_want_see_btn = 2131371108;
        public static final int tv_weak_guide = 2131371114;
        public static final int tv_week = 2131371115;
        public static final int tv_word = 2131371116;
        public static final int tv_yixiajia = 2131371119;
        public static final int tv_youku_right = 2131371121;
        public static final int tv_youku_right2 = 2131371122;
        public static final int tx_feed_error_msg = 2131371126;
        public static final int txt = 2131371127;
        public static final int txtSumPic = 2131371145;
        public static final int txtTitle = 2131371148;
        public static final int txt_hall_tip = 2131371150;
        public static final int txt_icon = 2131371151;
        public static final int txt_info = 2131371152;
        public static final int txt_sub = 2131371153;
        /**
         * Very short names such as type, view, up and txt are still distinct constants. Each has its
         * own value, for example type = 2131371154 and txt = 2131371127, so similar-looking names are
         * never aliases of one another.
         */
        public static final int type = 2131371154;
        public static final int type_container = 2131371155;
        public static final int type_divider = 2131371157;
        public static final int uik_load_more_footer_progress = 2131371161;
        public static final int uik_load_more_footer_text = 2131371162;
        public static final int uik_refresh_header = 2131371163;
        public static final int uik_refresh_header_fl = 2131371164;
        public static final int uik_refresh_header_progress1 = 2131371165;
        public static final int uik_refresh_header_progress2 = 2131371166;
        public static final int uik_refresh_header_progress3 = 2131371167;
        public static final int uik_refresh_header_second_floor = 2131371168;
        public static final int uik_refresh_header_view = 2131371169;
        public static final int uikit_damai_avatar = 2131371170;
        public static final int uikit_damai_avatar_border = 2131371171;
        public static final int uikit_damai_avatar_crown = 2131371172;
        public static final int uikit_damai_avatar_image = 2131371173;
        public static final int uikit_damai_avatar_inner_border = 2131371174;
        public static final int uikit_damai_avatar_layout = 2131371175;
        public static final int uikit_damai_avatar_placeholder = 2131371176;
        public static final int uikit_damai_avatar_v_tag = 2131371177;
        public static final int uikit_damai_avatar_yymember_tag = 2131371178;
        public static final int uikit_first = 2131371179;
        public static final int uikit_live_icon = 2131371180;
        public static final int uikit_load_more_loading_icon = 2131371181;
        public static final int uikit_load_more_loading_tip = 2131371182;
        public static final int uikit_loading_icon = 2131371183;
        public static final int uikit_tag_view_name = 2131371184;
        public static final int unchecked = 2131371190;
        public static final int uniform = 2131371192;
        public static final int union_card_item = 2131371193;
        public static final int union_check = 2131371194;
        public static final int union_desc = 2131371195;
        public static final int union_dvd = 2131371196;
        public static final int union_tip = 2131371197;
        public static final int union_title = 2131371198;
        public static final int unit = 2131371199;
        public static final int unit_text = 2131371200;
        public static final int unlabeled = 2131371201;
        public static final int unregisterBiz = 2131371207;
        public static final int unregisterBizCallBack = 2131371208;
        public static final int up = 2131371209;
        public static final int up_arrow = 2131371210;
        public static final int upcoming_btn_zone = 2131371211;
        public static final int update_button_accept = 2131371212;
        public static final int update_button_cancel = 2131371213;
        public static final int update_contentDialog = 2131371214;
        public static final int update_dialog_content = 2131371215;
        public static final int update_dialog_rootView = 2131371216;
        public static final int update_message = 2131371217;
        public static final int update_rootDialog = 2131371219;
        public static final int update_title = 2131371220;
        public static final int useConfig = 2131371223;
        public static final int useLogo = 2131371224;
        public static final int use_citypass_desc = 2131371225;
        public static final int use_citypass_title = 2131371226;
        public static final int use_guide_desc = 2131371227;
        public static final int used_phone = 2131371228;
        public static final int user_add_comment_location = 2131371229;
        public static final int user_add_comment_time = 2131371230;
        public static final int user_feature = 2131371235;
        public static final int user_head = 2131371240;
        public static final int user_head_single = 2131371241;
        public static final int user_head_single_name = 2131371242;
        public static final int user_head_tag = 2131371243;
        public static final int user_icon = 2131371246;
        public static final int user_icon_container = 2131371252;
        public static final int user_icon_dmavatar = 2131371253;
        public static final int user_level = 2131371259;
        public static final int user_name = 2131371261;
        public static final int user_nick = 2131371262;
        public static final int user_nick_layout = 2131371263;
        public static final int user_nick_line = 2131371264;
        public static final int user_nickname = 2131371266;
        public static final int user_prefix1 = 2131371268;
        public static final int user_prefix2 = 2131371269;
        public static final int user_ratingbar = 2131371271;
        public static final int user_role = 2131371272;
        public static final int user_score = 2131371273;
        public static final int user_tag = 2131371276;
        public static final int user_tag_view = 2131371277;
        public static final int ut_feature_id = 2131371302;
        public static final int v_dm_tag_line = 2131371305;
        public static final int v_home_remind_no_code_deliver = 2131371307;
        public static final int v_left_location = 2131371311;
        public static final int v_luck_poster_top_pic = 2131371312;
        public static final int v_outside = 2131371313;
        public static final int v_point_one = 2131371314;
        public static final int v_point_three = 2131371315;
        public static final int v_point_two = 2131371316;
        public static final int v_schedule_tip_line = 2131371318;
        public static final int v_select_seat_contain_item_icon = 2131371319;
        public static final int v_spring_open_card_dialog_tip_bottom = 2131371320;
        public static final int v_ticket_remind_birthday = 2131371322;
        public static final int v_ticket_remind_birthday_ballon = 2131371323;
        public static final int valid_date = 2131371324;
        public static final int valid_date_tag = 2131371325;
        public static final int value_text = 2131371327;
        public static final int vd_bottom_line = 2131371328;
        public static final int vd_top_line = 2131371329;
        public static final int venue = 2131371330;
        public static final int venue_basic_info_gradient_downline = 2131371332;
        public static final int venue_basic_info_gradient_upline = 2131371333;
        public static final int venue_cell_address = 2131371334;
        public static final int venue_cell_address_div = 2131371335;
        public static final int venue_cell_avatar_avatar = 2131371336;
        public static final int venue_cell_avatar_layout_child = 2131371337;
        public static final int venue_cell_center_layout = 2131371338;
        public static final int venue_cell_coupon_item = 2131371339;
        public static final int venue_cell_dis = 2131371340;
        public static final int venue_cell_empty_tv = 2131371341;
        public static final int venue_cell_fans_and_show = 2131371342;
        public static final int venue_cell_icon = 2131371343;
        public static final int venue_cell_list = 2131371344;
        public static final int venue_cell_name = 2131371345;
        public static final int venue_cell_right_attention = 2131371346;
        public static final int venue_cell_right_attention_tv = 2131371347;
        public static final int venue_cell_right_attentionll = 2131371348;
        public static final int venue_cell_sellitem = 2131371349;
        public static final int venue_cell_top_layout = 2131371350;
        public static final int venue_cell_top_layout_ll = 2131371351;
        public static final int venue_distance = 2131371352;
        public static final int venue_distance_icon = 2131371353;
        public static final int venue_follow_tips_image = 2131371355;
        public static final int venue_info_block = 2131371356;
        public static final int venue_info_block_lay = 2131371357;
        public static final int venue_ka_card_banner = 2131371358;
        public static final int venue_ka_card_banner_layout = 2131371359;
        public static final int venue_ka_card_type_tag = 2131371360;
        public static final int venue_ka_count_info_lay = 2131371361;
        public static final int venue_ka_divider = 2131371362;
        public static final int venue_ka_fans = 2131371363;
        public static final int venue_ka_fans_count = 2131371364;
        public static final int venue_ka_go_to_home = 2131371365;
        public static final int venue_ka_performance = 2131371366;
        public static final int venue_ka_performance_count = 2131371367;
        public static final int venue_ka_promotion_desc = 2131371368;
        public static final int venue_ka_promotion_float_icon = 2131371369;
        public static final int venue_ka_promotion_lay = 2131371370;
        public static final int venue_ka_vip_tag = 2131371371;
        public static final int venue_location = 2131371372;
        public static final int venue_name = 2131371375;
        public static final int venue_tag_base_info_bg = 2131371376;
        public static final int venue_tag_image = 2131371377;
        public static final int version = 2131371381;
        public static final int version_arrow = 2131371382;
        public static final int version_line = 2131371383;
        public static final int version_more_txt = 2131371384;
        public static final int vertical = 2131371385;
        public static final int vertical_down = 2131371386;
        public static final int vertical_only = 2131371389;
        public static final int vertical_up = 2131371390;
        public static final int viDialogButtonDivider = 2131371394;
        public static final int viDialogDivider = 2131371395;
        public static final int viDialogOperation = 2131371396;
        public static final int vi_pay_progress_layout = 2131371397;
        public static final int video_duration = 2131371419;
        public static final int video_duration_lay = 2131371420;
        public static final int video_icon = 2131371423;
        public static final int video_icon_old = 2131371424;
        public static final int video_image = 2131371425;
        public static final int video_tag = 2131371479;
        public static final int video_tag_bg = 2131371480;
        public static final int video_tag_view = 2131371481;
        public static final int video_title = 2131371483;
        public static final int video_view = 2131371485;
        public static final int view = 2131371486;
        public static final int view3 = 2131371489;
        public static final int viewMask = 2131371491;
        public static final int view_bg = 2131371492;
        public static final int view_bottom = 2131371494;
        public static final int view_bottom_down = 2131371495;
        public static final int view_bottom_up = 2131371496;
        public static final int view_calendar = 2131371497;
        public static final int view_container = 2131371499;
        public static final int view_cover = 2131371500;
        public static final int view_homepage_show_container_combine_divider = 2131371506;
        public static final int view_id_fast_click = 2131371507;
        public static final int view_jiantou = 2131371508;
        public static final int view_line = 2131371509;
        public static final int view_long_select = 2131371510;
        public static final int view_long_select_inner = 2131371511;
        public static final int view_manual_calculate = 2131371512;
        public static final int view_mask = 2131371513;
        public static final int view_offset_helper = 2131371515;
        public static final int view_order_bg = 2131371516;
        public static final int view_pager = 2131371517;
        public static final int view_pager2_album = 2131371518;
        public static final int view_part = 2131371519;
        public static final int view_profile_stroke = 2131371520;
        public static final int view_scroll_location = 2131371521;
        public static final int view_shedule_item_time = 2131371523;
        public static final int view_stub_time_filter = 2131371524;
        public static final int view_title_id = 2131371525;
        public static final int view_title_line = 2131371526;
        public static final int view_top = 2131371527;
        public static final int view_transition = 2131371528;
        public static final int view_translucent = 2131371529;
        /**
         * These four constants only name ids like the others in this class. Their values are plain
         * ints that follow the same ascending order as their neighbours, 2131371530 to 2131371533.
         */
        public static final int view_tree_lifecycle_owner = 2131371530;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131371531;
        public static final int view_tree_saved_state_registry_owner = 2131371532;
        public static final int view_tree_view_model_store_owner = 2131371533;
        public static final int viewfinder_ray = 2131371534;
        public static final int viewpager = 2131371535;
        public static final int vip_exchange_entrance_view = 2131371536;
        public static final int vip_first_buy_tag = 2131371539;
        public static final int vip_new_tips = 2131371540;
        public static final int vip_origin_price = 2131371541;
        public static final int vip_promotion_tag_view = 2131371542;
        public static final int vip_tag = 2131371544;
        public static final int visible = 2131371546;
        public static final int visible_removing_fragment_view_tag = 2131371547;
        public static final int vo_desc = 2131371548;
        public static final int vo_ex_desc = 2131371549;
        public static final int vo_icon = 2131371550;
        public static final int vo_name = 2131371551;
        public static final int voice_thinking = 2131371552;
        public static final int vote_select_count = 2131371556;
        public static final int vote_select_item_container = 2131371557;
        public static final int vote_select_title = 2131371558;
        public static final int wanna_2_see_icon = 2131371566;
        public static final int want_card_container = 2131371571;
        public static final int want_card_tour_city_view = 2131371572;
        public static final int want_container = 2131371579;
        public static final int want_lottie_icon = 2131371583;
        public static final int want_see__bottombar_tip_subtitle = 2131371585;
        public static final int want_see__bottombar_tip_texttop = 2131371586;
        public static final int want_see_animate_icon = 2131371587;
        public static final int want_see_bottombar_tip_arrow = 2131371589;
        public static final int want_see_bottombar_tip_bg = 2131371590;
        public static final int want_see_bottombar_tip_close = 2131371591;
        public static final int want_see_fairy_lottie = 2131371594;
        public static final int want_see_guide_close = 2131371595;
        public static final int want_see_guide_subtitle = 2131371596;
        public static final int want_see_guide_title = 2131371598;
        public static final int want_see_normal_content_root_view = 2131371600;
        public static final int want_see_poster_arrow = 2131371605;
        public static final int want_see_poster_bg = 2131371606;
        public static final int want_see_poster_close = 2131371607;
        public static final int want_see_poster_img = 2131371608;
        public static final int want_see_poster_subtitle = 2131371609;
        public static final int want_see_poster_tips = 2131371610;
        public static final int want_see_poster_title = 2131371611;
        public static final int want_see_poster_title_suffix = 2131371612;
        public static final int want_see_tips = 2131371622;
        public static final int want_see_with_gift = 2131371625;
        public static final int want_see_with_gift_flash_view = 2131371626;
        public static final int want_see_with_gift_guide_fullscreen_lottie = 2131371627;
        public static final int want_see_with_gift_img = 2131371628;
        public static final int wantcount = 2131371630;
        public static final int wantcount_suffix = 2131371631;
        public static final int wanted_dialog_card = 2131371635;
        public static final int wanted_film_btn_line = 2131371636;
        public static final int wanted_film_buy_btn = 2131371637;
        public static final int wanted_film_comment_count_title = 2131371638;
        public static final int wanted_film_director = 2131371639;
        public static final int wanted_film_horizontal_line = 2131371640;
        public static final int wanted_film_name = 2131371641;
        public static final int wanted_film_play_date = 2131371644;
        public static final int wanted_film_rating_container = 2131371645;
        public static final int wanted_film_remark_title = 2131371646;
        public static final int wanted_film_tv_remark = 2131371647;
        public static final int wanted_film_tv_tips = 2131371648;
        public static final int wanted_film_vertical_line = 2131371649;
        public static final int wanted_film_want_container = 2131371650;
        public static final int wanted_film_want_count = 2131371651;
        public static final int wanted_film_want_count_title = 2131371652;
        public static final int wanted_list_root = 2131371653;
        public static final int wanted_pic_poster = 2131371654;
        public static final int warning_tips = 2131371655;
        public static final int watch_count = 2131371656;
        public static final int watch_count_icon = 2131371657;
        public static final int watch_count_ui = 2131371658;
        public static final int water_mark_view_id = 2131371682;
        public static final int web_container = 2131371683;
        public static final int web_container_root = 2131371684;
        public static final int web_view = 2131371685;
        public static final int web_view_snapshot = 2131371686;
        public static final int webview = 2131371687;
        public static final int webview_container = 2131371688;
        public static final int welfare_desc = 2131371691;
        public static final int welfare_desc_parent = 2131371692;
        public static final int welfare_desc_right_icon = 2131371693;
        public static final int welfare_img = 2131371694;
        public static final int welfare_lottie = 2131371695;
        public static final int west = 2131371696;
        public static final int white = 2131371697;
        public static final int white_mask_view = 2131371698;
        public static final int widget_abfl_detectaction = 2131371699;
        public static final int widget_abfl_detectactionresult = 2131371700;
        public static final int widget_abfl_guide = 2131371701;
        public static final int widget_abfl_privacy = 2131371702;
        public static final int widget_da_self_name = 2131371703;
        public static final int widget_da_self_name_parent = 2131371704;
        public static final int widget_title_bar = 2131371706;
        public static final int width = 2131371707;
        public static final int width_1 = 2131371708;
        public static final int width_2 = 2131371709;
        public static final int window_icon = 2131371710;
        public static final int withText = 2131371711;
        public static final int withinBounds = 2131371714;
        public static final int wrap = 2131371715;
        /**
         * Constants such as wrap_content, visible, vertical and width are also view ids held as ints.
         * They are not layout or visibility values, so one must never be passed where a size, a
         * visibility flag or an orientation is expected.
         */
        public static final int wrap_content = 2131371716;
        public static final int wrap_content_constrained = 2131371717;
        public static final int wrap_reverse = 2131371718;
        public static final int wrapped_composition_tag = 2131371719;
        public static final int x_left = 2131371720;
        public static final int x_right = 2131371721;
        public static final int year_area = 2131371722;
        public static final int year_down_btn = 2131371723;
        public static final int year_text = 2131371724;
        public static final int year_up_btn = 2131371725;
        public static final int yellow = 2131371726;
        public static final int ykadmotion_icon_container = 2131371727;
        public static final int ykadmotion_immersive_txt = 2131371728;
        public static final int ykadmotion_txt_subtitle = 2131371729;
        public static final int ykadmotion_txt_title = 2131371730;
        public static final int youku_benefit_view = 2131371732;
        public static final int zero_corner_chip = 2131371745;
        public static final int zoom_big_imageview = 2131371746;
        /**
         * This is the last and largest value in the class, 2131371747, which stays well below
         * Integer.MAX_VALUE. Every id here therefore fits a signed int with room to spare.
         */
        public static final int zoom_imageview = 2131371747;
    }

    /**
     * Each field is a style resource ID in the platform's 0xPPTTEEEE layout: a package byte, a type
     * byte, then a 16-bit entry index. The fields are static final with constant initializers, so
     * javac copies each number into every class that reads it. Editing a value here changes nothing in
     * classes already compiled against the old number until they are recompiled. Because they are
     * compile-time constants, the fields can also be used as switch case labels.
     */
    public static final class style {
        /**
         * 2131951616 is 0x7F130000: package byte 0x7F, type byte 0x13, entry 0. It is the lowest value
         * in the class. Every other field has the same top 16 bits, so only the low 16 bits tell the
         * fields apart.
         */
        public static final int AccountListItemContainer = 2131951616;
        /**
         * Worked example: 2131951617 - 2131951616 = 1, so this is entry 0x0001 with the same package
         * and type bytes, giving 0x7F130001.
         */
        public static final int ActionSheetDialogAnimation = 2131951617;
        public static final int ActionSheetDialogStyle = 2131951618;
        public static final int ActivityFlag = 2131951619;
        public static final int ActivityNoAnimation = 2131951620;
        public static final int AlertDialog_AppCompat = 2131951621;
        public static final int AlertDialog_AppCompat_Light = 2131951622;
        public static final int AliDialog_Status_Container = 2131951623;
        public static final int AliUserAppThemeBase = 2131951624;
        public static final int AliUserAppThemeLogin = 2131951625;
        public static final int AliUserAppThemeLoginBase = 2131951626;
        public static final int AliUserButtonStyle = 2131951627;
        public static final int AliUserDialogTheme = 2131951628;
        public static final int AliUserEditParentLayoutStyle = 2131951629;
        public static final int AliUserEditTextStyle = 2131951630;
        public static final int AliUserEditTextTheme = 2131951631;
        public static final int AliUserFuncTextAppearance = 2131951632;
        public static final int AliUserLoginTransparentTheme = 2131951633;
        public static final int AliUserMenuAnimation = 2131951634;
        public static final int AliUserMenuTextAppearance = 2131951635;
        public static final int AliUserToolbarMenuTextStyle = 2131951636;
        public static final int AliUserTransparentTheme = 2131951637;
        public static final int AliuserNewTextApperance = 2131951639;
        /**
         * This field is listed after AliuserNewTextApperance yet is one lower (0x7F130016 against
         * 0x7F130017). Fields are sorted by name, not by value, so a field's number can't be inferred
         * from its position in the file.
         */
        public static final int Aliuser_Theme_Permission_Transparent = 2131951638;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int AnimBottom = 2131951641;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        public static final int Animation_FromCommonBusiness = 2131951647;
        /**
         * This value is 0x7F13001E while the line above holds 0x7F13001F. Searching this file for a
         * number by bisection on value will therefore miss entries.
         */
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        public static final int AppBaseTheme = 2131951648;
        /**
         * 2131951649 is 0x7F130021. A number like this is only meaningful against this table. If it is
         * stored, for example in saved state or preferences, and the table's values change, the stored
         * number will name a different style or none.
         */
        public static final int AppTheme = 2131951649;
        public static final int AppTheme_translucent_bricks = 2131951650;
        public static final int AppTheme_translucent_bricks_classic = 2131951651;
        public static final int AppTheme_translucent_bricks_pioneer = 2131951652;
        public static final int AppTheme_translucent_no_anim = 2131951653;
        public static final int AppTheme_translucent_no_animPioneer = 2131951654;
        public static final int ArticleImageStyle = 2131951655;
        public static final int Assist_Style = 2131951656;
        public static final int AwesomeDialogAnimation = 2131951657;
        /**
         * 0x7F130106 sits among values near 0x7F130030, but its neighbour by value is
         * Base_Widget_MaterialComponents_TextView at 0x7F130105, at the far end of the Base_ block.
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * This field is 0x7F130031, one above the next line's 0x7F130030, though it is listed first.
         * The value order of the two fields is the reverse of their name order.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951665;
        public static final int Base_DialogWindowTitle_AppCompat = 2131951664;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951666;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951667;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131951668;
        public static final int Base_TextAppearance_AppCompat = 2131951669;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131951670;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131951671;
        public static final int Base_TextAppearance_AppCompat_Button = 2131951672;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131951673;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131951674;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131951675;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131951676;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131951677;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131951678;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131951679;
        public static final int Base_TextAppearance_AppCompat_Large = 2131951680;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951681;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951682;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951683;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131951684;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951685;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131951686;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951687;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951688;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951689;
        public static final int Base_TextAppearance_AppCompat_Small = 2131951690;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951691;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131951692;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951693;
        public static final int Base_TextAppearance_AppCompat_Title = 2131951694;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951695;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951696;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951697;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951698;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951699;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951700;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951701;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951702;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951703;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951704;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951705;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951706;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951707;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951708;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951709;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951710;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951711;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951712;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951713;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 2131951714;
        public static final int Base_TextAppearance_MaterialComponents_Button = 2131951715;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131951716;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131951717;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951718;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951719;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951720;
        /**
         * The Base_ThemeOverlay_ fields hold 0x7F13008A through 0x7F130095. The Base_Theme_ fields
         * listed after them start lower, at 0x7F130069. The two blocks swap places between name order
         * and value order.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2131951754;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951755;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951756;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951757;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951758;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951759;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131951760;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951761;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951762;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131951763;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131951764;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951765;
        public static final int Base_Theme_AppCompat = 2131951721;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131951722;
        public static final int Base_Theme_AppCompat_Dialog = 2131951723;
        /**
         * DialogWhenLarge is 0x7F13006F, yet it is listed ahead of Dialog_Alert, Dialog_FixedSize and
         * Dialog_MinWidth (0x7F13006C to 0x7F13006E).
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951727;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951724;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951725;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951726;
        public static final int Base_Theme_AppCompat_Light = 2131951728;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951729;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131951730;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951734;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951731;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951732;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951733;
        public static final int Base_Theme_MaterialComponents = 2131951735;
        public static final int Base_Theme_MaterialComponents_Bridge = 2131951736;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951737;
        public static final int Base_Theme_MaterialComponents_Dialog = 2131951738;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951739;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951740;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951741;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951742;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951743;
        public static final int Base_Theme_MaterialComponents_Light = 2131951744;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951745;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951746;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951747;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951748;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951749;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951750;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951751;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951752;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951753;
        /**
         * 0x7F130107 is one above BaseTbmovieTheme's 0x7F130106, even though the two fields are more
         * than a hundred lines apart.
         */
        public static final int Base_Translucent = 2131951879;
        /**
         * The V14 ThemeOverlay fields start at 0x7F13009F, above the V14 Theme fields that follow them
         * from 0x7F130096. Their listing order is the reverse of their value order.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951775;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951776;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951777;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131951778;
        public static final int Base_V14_Theme_MaterialComponents = 2131951766;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951767;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951768;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131951769;
        public static final int Base_V14_Theme_MaterialComponents_Light = 2131951770;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951771;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951772;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951773;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951774;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951787;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131951788;
        public static final int Base_V21_Theme_AppCompat = 2131951779;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131951780;
        public static final int Base_V21_Theme_AppCompat_Light = 2131951781;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951782;
        public static final int Base_V21_Theme_MaterialComponents = 2131951783;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131951784;
        public static final int Base_V21_Theme_MaterialComponents_Light = 2131951785;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131951786;
        public static final int Base_V22_Theme_AppCompat = 2131951789;
        public static final int Base_V22_Theme_AppCompat_Light = 2131951790;
        public static final int Base_V23_Theme_AppCompat = 2131951791;
        public static final int Base_V23_Theme_AppCompat_Light = 2131951792;
        public static final int Base_V26_Theme_AppCompat = 2131951793;
        public static final int Base_V26_Theme_AppCompat_Light = 2131951794;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951795;
        public static final int Base_V28_Theme_AppCompat = 2131951796;
        public static final int Base_V28_Theme_AppCompat_Light = 2131951797;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951802;
        public static final int Base_V7_Theme_AppCompat = 2131951798;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131951799;
        public static final int Base_V7_Theme_AppCompat_Light = 2131951800;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951801;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951803;
        public static final int Base_V7_Widget_AppCompat_EditText = 2131951804;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951805;
        public static final int Base_Widget_AppCompat_ActionBar = 2131951806;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951807;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951808;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951809;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951810;
        public static final int Base_Widget_AppCompat_ActionButton = 2131951811;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951812;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951813;
        public static final int Base_Widget_AppCompat_ActionMode = 2131951814;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951815;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951816;
        public static final int Base_Widget_AppCompat_Button = 2131951817;
        /**
         * ButtonBar is 0x7F1300CF, while the Button_ fields listed after it hold 0x7F1300CA to
         * 0x7F1300CE.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 2131951823;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951824;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131951818;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951819;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951820;
        public static final int Base_Widget_AppCompat_Button_Colored = 2131951821;
        public static final int Base_Widget_AppCompat_Button_Small = 2131951822;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951825;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951826;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951827;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951828;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951829;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951830;
        public static final int Base_Widget_AppCompat_EditText = 2131951831;
        public static final int Base_Widget_AppCompat_ImageButton = 2131951832;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951833;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951834;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951835;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951836;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951837;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951838;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951839;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951840;
        public static final int Base_Widget_AppCompat_ListMenuView = 2131951841;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951842;
        public static final int Base_Widget_AppCompat_ListView = 2131951843;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951844;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131951845;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131951846;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951847;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131951848;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131951849;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951850;
        public static final int Base_Widget_AppCompat_RatingBar = 2131951851;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951852;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951853;
        public static final int Base_Widget_AppCompat_SearchView = 2131951854;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951855;
        public static final int Base_Widget_AppCompat_SeekBar = 2131951856;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951857;
        public static final int Base_Widget_AppCompat_Spinner = 2131951858;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951859;
        public static final int Base_Widget_AppCompat_TextView = 2131951860;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951861;
        public static final int Base_Widget_AppCompat_Toolbar = 2131951862;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951863;
        public static final int Base_Widget_Design_TabLayout = 2131951864;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131951865;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131951866;
        public static final int Base_Widget_MaterialComponents_Chip = 2131951867;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131951868;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 2131951869;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131951870;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131951871;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131951872;
        public static final int Base_Widget_MaterialComponents_Slider = 2131951873;
        public static final int Base_Widget_MaterialComponents_Snackbar = 2131951874;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951875;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951876;
        public static final int Base_Widget_MaterialComponents_TextView = 2131951877;
        /**
         * 0x7F13010A follows Base_Translucent at 0x7F130107, a step of 3. The numbering is not dense,
         * so never derive an ID by adding one to a neighbour's value.
         */
        public static final int BottomSheet_Persistent = 2131951882;
        public static final int BricksArtistTabStyle = 2131951883;
        public static final int BricksGenericDialogTheme = 2131951884;
        public static final int BricksScriptTabStyle = 2131951885;
        public static final int BricksThemeDialogTheme = 2131951886;
        /**
         * 0x7F130110 comes right after BricksThemeDialogTheme at 0x7F13010E, a step of 2.
         */
        public static final int CardView = 2131951888;
        public static final int CardView_Dark = 2131951889;
        public static final int CardView_Light = 2131951890;
        public static final int ChannelArtistTabStyle = 2131951891;
        public static final int CinemaList_Address = 2131951892;
        public static final int CinemaList_Distance = 2131951893;
        public static final int CommonListItemContainerWhite = 2131951894;
        public static final int CommonListItemContainerWhite2 = 2131951895;
        public static final int CommonListItemContainerWhiteAlpha95 = 2131951896;
        public static final int CommonListItemContainerWhiteGoodHeader = 2131951897;
        public static final int CommonListItemContainerWhiteOrderHeader = 2131951898;
        public static final int CommonListItemContainerWhiteSaleItem = 2131951899;
        public static final int CommonListItemOrderHeaderContainerWhite = 2131951900;
        public static final int CommonListItemOrderTitle = 2131951901;
        public static final int CommonListItemText = 2131951902;
        public static final int CommonListItemTitle = 2131951903;
        public static final int CommonTabStyle = 2131951904;
        public static final int CommunityPosterCard = 2131951905;
        public static final int CustomCheckBoxTheme = 2131951906;
        public static final int CustomTabText = 2131951907;
        public static final int DMBaseTokenDefault = 2131951908;
        public static final int DMBaseTokenPioneer = 2131951909;
        public static final int DMDialogStyle = 2131951910;
        public static final int DMSemanticsTokenDefault = 2131951911;
        public static final int DMTabThemeDefault = 2131951912;
        public static final int DMTabThemePioneer = 2131951913;
        public static final int DMTextViewStyle = 2131951914;
        /**
         * 0x7F13012D follows DMTextViewStyle at 0x7F13012A, a step of 3.
         */
        public static final int DMThemeSemanticsPioneer = 2131951917;
        public static final int DerivationImageStyle = 2131951918;
        public static final int DialogButton = 2131951920;
        public static final int DialogButtonFullLine = 2131951921;
        public static final int DialogText = 2131951923;
        public static final int DialogTextMiddle = 2131951924;
        public static final int DialogTextTop = 2131951925;
        public static final int DialogTheme = 2131951926;
        public static final int DialogWindowTheme = 2131951927;
        public static final int EmptyTheme = 2131951928;
        public static final int ExpandTextStyle = 2131951929;
        public static final int FaceNoAnimation = 2131951930;
        public static final int FaceNoAnimationTheme = 2131951931;
        public static final int FaceTranslucentNoAnimationTheme = 2131951932;
        public static final int FeedNewCard = 2131951933;
        public static final int FilmDetailAnchorTabStyle = 2131951934;
        public static final int FilmDetailAnchorTabStylePioneer = 2131951935;
        public static final int FilmDetailTabStyle = 2131951936;
        public static final int FilmDetailTabStylePioneer = 2131951937;
        public static final int FilmDetailThemeDefault = 2131951938;
        public static final int FilmDetailThemePioneer = 2131951939;
        public static final int FilmDetail_Block_itemTitle_Black = 2131951940;
        public static final int FilmDetail_Block_itemTitle_Black_New = 2131951941;
        public static final int FilmImageSize = 2131951942;
        public static final int FilmList_Director = 2131951943;
        public static final int FilmList_Director_72 = 2131951944;
        public static final int FilmList_Highlight = 2131951945;
        public static final int FilmList_Name = 2131951946;
        public static final int FilmList_playDate = 2131951947;
        public static final int FilmRemark = 2131951948;
        public static final int FilmRemarkBricksNumber = 2131951949;
        public static final int FilmRemarkNumber = 2131951950;
        public static final int FilmRemarkNumberPioneer = 2131951951;
        public static final int FilmRemarkTitle = 2131951952;
        public static final int FilmWantTitle = 2131951953;
        public static final int FloatingDialogTheme = 2131951954;
        public static final int FloatingDialogWindowTheme = 2131951955;
        public static final int BraletroAppTheme = 2131951956;
        public static final int GrabButton = 2131951957;
        public static final int HeaderIconStyle = 2131951958;
        public static final int HomeFeedTabStyle = 2131951959;
        public static final int HomeTabStyle = 2131951960;
        public static final int Homepage_TextView_Base_Timer_Text = 2131951961;
        public static final int ImageStyle = 2131951962;
        public static final int ImageTagsLayoutStyle = 2131951963;
        public static final int Item_SubTitle = 2131951964;
        public static final int Item_SubTitle2 = 2131951965;
        public static final int Item_TextLineTitle = 2131951966;
        public static final int Item_Title = 2131951967;
        public static final int ListItemBorder = 2131951968;
        public static final int ListItemBorderMarginTop = 2131951969;
        public static final int ListItemBorderWithMargin = 2131951970;
        public static final int ListItemBorderWithMarginDp = 2131951971;
        public static final int ListItemContainer = 2131951972;
        public static final int ListItemLeftIcon = 2131951973;
        public static final int ListItemRightBadge = 2131951974;
        public static final int ListItemRightIcon = 2131951975;
        public static final int ListItemText = 2131951976;
        public static final int ListItemTextNoMargin = 2131951977;
        public static final int ListItemTextValue = 2131951978;
        public static final int LiveFeedTabStyle = 2131951979;
        public static final int MaterialAlertDialog_MaterialComponents = 2131951980;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131951981;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131951982;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131951983;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131951984;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131951985;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131951986;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131951987;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131951988;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131951989;
        public static final int MaterialTheme = 2131951990;
        public static final int MiniAppPayTheme = 2131951991;
        public static final int MovieTabLayoutTextAppearance = 2131951992;
        public static final int MspAppBaseTheme = 2131951993;
        public static final int MspAppPayTheme = 2131951994;
        public static final int MspAppTheme = 2131951995;
        public static final int MspAppThemeNoAni = 2131951996;
        public static final int MspTransparent = 2131951997;
        public static final int Mtitlebar = 2131951998;
        public static final int MyDialog = 2131951999;
        public static final int MyDialogStyle = 2131952000;
        public static final int MyDialogWithoutBackDim = 2131952001;
        public static final int MyDialogWithoutBackDim2 = 2131952002;
        public static final int MyPullToRefreshHeader = 2131952003;
        public static final int MyTextStyle = 2131952004;
        public static final int MyToolBar = 2131952005;
        public static final int MyToolBarText = 2131952006;
        public static final int ND_MyProgressDialog = 2131952007;
        public static final int ND_NoBackgroundAndTitle = 2131952008;
        public static final int NameDialogTheme = 2131952009;
        public static final int NewVenueTabStyle = 2131952010;
        public static final int NoAnimThemeNew_FromCommonBusiness = 2131952011;
        public static final int NoAnimThemeNew_FromCommonBusiness_Classic = 2131952012;
        public static final int NoAnimThemeNew_FromCommonBusiness_Pioneer = 2131952013;
        public static final int NormalProgressbarStyle = 2131952014;
        /**
         * 2131952016 is 0x7F130190, two above NormalProgressbarStyle (2131952014, 0x7F13018E).
         */
        public static final int ONE_TAB_TEXT_SIZE2 = 2131952016;
        public static final int OrderCommonMarketItem = 2131952017;
        public static final int PioneerDialogTheme = 2131952019;
        public static final int Platform_AppCompat = 2131952020;
        public static final int Platform_AppCompat_Light = 2131952021;
        public static final int Platform_MaterialComponents = 2131952022;
        public static final int Platform_MaterialComponents_Dialog = 2131952023;
        public static final int Platform_MaterialComponents_Light = 2131952024;
        public static final int Platform_MaterialComponents_Light_Dialog = 2131952025;
        public static final int Platform_ThemeOverlay_AppCompat = 2131952026;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131952027;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131952028;
        public static final int Platform_V21_AppCompat = 2131952029;
        public static final int Platform_V21_AppCompat_Light = 2131952030;
        public static final int Platform_V25_AppCompat = 2131952031;
        public static final int Platform_V25_AppCompat_Light = 2131952032;
        public static final int Platform_Widget_AppCompat_Spinner = 2131952033;
        public static final int ProductDetail_1280 = 2131952034;
        public static final int ProductDetail_1299 = 2131952035;
        public static final int ProductDetail_1333 = 2131952036;
        public static final int ProductDetail_1380 = 2131952037;
        public static final int ProductDetail_1399 = 2131952038;
        public static final int ProductDetail_13blue = 2131952039;
        public static final int ProductDetail_1632 = 2131952040;
        public static final int ProductDetail_1633 = 2131952041;
        public static final int ProductDetail_1699 = 2131952042;
        public static final int ProductDetail_1833 = 2131952043;
        public static final int ProductDetail_2033 = 2131952044;
        public static final int ProductDetail_desc = 2131952045;
        public static final int ProductDetail_subhead = 2131952046;
        public static final int ProductDetail_summary = 2131952047;
        public static final int ProfileListHeaderItemContainer = 2131952048;
        public static final int ProfileListItemContainer = 2131952049;
        public static final int ProfileListItemRightIcon = 2131952050;
        public static final int ProfileListItemText = 2131952051;
        public static final int ProgressBarStyle = 2131952053;
        public static final int ProgressDialog = 2131952054;
        public static final int Project_Tabs_Style2 = 2131952056;
        public static final int PurchasedFilmImageSize = 2131952057;
        public static final int PureTabStyle = 2131952058;
        public static final int PureTabText = 2131952059;
        public static final int RP_Dialog = 2131952060;
        public static final int RP_FullScreenTheme = 2131952061;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952062;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952063;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952064;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952065;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952066;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952067;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952068;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952069;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952070;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952071;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952072;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952073;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952074;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952075;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952076;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952077;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952078;
        public static final int SaleListItemText = 2131952079;
        public static final int ScenicDetailTabStyle = 2131952080;
        public static final int Schedule_Err_desc = 2131952081;
        public static final int ScoreRatinbar = 2131952082;
        public static final int ScoreRatinbarBig = 2131952083;
        public static final int ScoreRatinbarMini = 2131952084;
        public static final int ScoreRatinbarSmall = 2131952085;
        public static final int ScoreRatinbarTest = 2131952086;
        public static final int SeatTabLayoutTextAppearance = 2131952087;
        public static final int SettingDialog = 2131952088;
        /**
         * The ShapeAppearanceOverlay fields begin at 0x7F1301DF. The
         * ShapeAppearance_MaterialComponents fields below them start lower, at 0x7F1301D9, yet come
         * later in the file.
         */
        public static final int ShapeAppearanceOverlay = 2131952095;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131952096;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 2131952097;
        public static final int ShapeAppearanceOverlay_Cut = 2131952098;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131952099;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131952100;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131952101;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131952102;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131952103;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952104;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131952105;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131952106;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131952107;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 2131952108;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131952109;
        public static final int ShapeAppearance_MaterialComponents = 2131952089;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952090;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952091;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952092;
        public static final int ShapeAppearance_MaterialComponents_Test = 2131952093;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952094;
        public static final int ShareDeleteDialog = 2131952110;
        public static final int ShareTransparentTheme = 2131952111;
        public static final int ShowPriceTitle = 2131952112;
        public static final int SingleActivityStyle = 2131952113;
        public static final int SmoothProgressBar = 2131952114;
        public static final int StickyHeaderTabStyle = 2131952115;
        public static final int StickyHeaderTabText = 2131952116;
        /**
         * 0x7F1301F6 comes right after StickyHeaderTabText at 0x7F1301F4.
         */
        public static final int TMDialogStyle = 2131952118;
        public static final int TabLayoutTextSizeStyle = 2131952119;
        public static final int GalveMexH5Animation_Activity = 2131952120;
        public static final int TbMovieAnimation = 2131952121;
        public static final int TbMovieAnimation_BottomPop = 2131952122;
        public static final int TbMovieAnimation_Default = 2131952123;
        public static final int TbmovieStateHintStyle = 2131952124;
        public static final int TbmovieStateImageStyle = 2131952125;
        public static final int TbmovieStateSubHintStyle = 2131952126;
        public static final int TbmovieTheme = 2131952127;
        public static final int TbmovieTheme_BottomPop = 2131952128;
        /**
         * 0x7F130202 is two above TbmovieTheme_BottomPop's 0x7F130200.
         */
        public static final int TbmovieTheme_Home_NoActionbar = 2131952130;
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
        public static final int TbmovieTheme_NoActionbar_TranslucentFullScreen = 2131952134;
        /**
         * This field is listed after TranslucentFullScreen (0x7F130206) but is one lower, at
         * 0x7F130205.
         */
        public static final int TbmovieTheme_NoActionbar_Translucent_ActionViewWaker = 2131952133;
        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 2131952135;
        public static final int TbmovieTheme_Overlay = 2131952136;
        public static final int TbmovieTheme_Overlay_Translucent = 2131952137;
        public static final int TbmovieTheme_TipDialog = 2131952138;
        public static final int TbmovieTheme_Toolbar = 2131952139;
        public static final int TbmovieTheme_Toolbar_BottomPop = 2131952140;
        public static final int TbmovieTheme_Toolbar_Translucent = 2131952141;
        public static final int TbmovieTheme_Translucent = 2131952142;
        public static final int Tbmovie_Button_Style = 2131952143;
        public static final int TestStyleWithLineHeight = 2131952149;
        public static final int TestStyleWithLineHeightAppearance = 2131952150;
        public static final int TestStyleWithThemeLineHeightAttribute = 2131952151;
        public static final int TestStyleWithoutLineHeight = 2131952152;
        public static final int TestThemeWithLineHeight = 2131952153;
        public static final int TestThemeWithLineHeightDisabled = 2131952154;
        /**
         * The Test_ fields hold 0x7F130210 to 0x7F130214. That is below TestStyleWithLineHeight's
         * 0x7F130215, although they are listed after it.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952144;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131952145;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131952146;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952147;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952148;
        public static final int TextAppearance_AppCompat = 2131952155;
        public static final int TextAppearance_AppCompat_Body1 = 2131952156;
        public static final int TextAppearance_AppCompat_Body2 = 2131952157;
        public static final int TextAppearance_AppCompat_Button = 2131952158;
        public static final int TextAppearance_AppCompat_Caption = 2131952159;
        public static final int TextAppearance_AppCompat_Display1 = 2131952160;
        public static final int TextAppearance_AppCompat_Display2 = 2131952161;
        public static final int TextAppearance_AppCompat_Display3 = 2131952162;
        public static final int TextAppearance_AppCompat_Display4 = 2131952163;
        public static final int TextAppearance_AppCompat_Headline = 2131952164;
        public static final int TextAppearance_AppCompat_Inverse = 2131952165;
        public static final int TextAppearance_AppCompat_Large = 2131952166;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131952167;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131952168;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131952169;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131952170;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131952171;
        public static final int TextAppearance_AppCompat_Medium = 2131952172;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131952173;
        public static final int TextAppearance_AppCompat_Menu = 2131952174;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131952175;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131952176;
        public static final int TextAppearance_AppCompat_Small = 2131952177;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131952178;
        public static final int TextAppearance_AppCompat_Subhead = 2131952179;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131952180;
        public static final int TextAppearance_AppCompat_Title = 2131952181;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131952182;
        public static final int TextAppearance_AppCompat_Tooltip = 2131952183;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131952184;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131952185;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131952186;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952187;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131952188;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131952189;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131952190;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131952191;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131952192;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131952193;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131952194;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131952195;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131952196;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131952197;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131952198;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131952199;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131952200;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131952201;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131952202;
        public static final int TextAppearance_Compat_Notification = 2131952203;
        public static final int TextAppearance_Compat_Notification_Info = 2131952204;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952205;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952206;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952207;
        public static final int TextAppearance_Compat_Notification_Media = 2131952208;
        public static final int TextAppearance_Compat_Notification_Time = 2131952209;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952210;
        public static final int TextAppearance_Compat_Notification_Title = 2131952211;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952212;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952213;
        public static final int TextAppearance_Design_Counter = 2131952214;
        public static final int TextAppearance_Design_Counter_Overflow = 2131952215;
        public static final int TextAppearance_Design_Error = 2131952216;
        public static final int TextAppearance_Design_HelperText = 2131952217;
        public static final int TextAppearance_Design_Hint = 2131952218;
        public static final int TextAppearance_Design_Placeholder = 2131952219;
        public static final int TextAppearance_Design_Prefix = 2131952220;
        public static final int TextAppearance_Design_Snackbar_Message = 2131952221;
        public static final int TextAppearance_Design_Suffix = 2131952222;
        public static final int TextAppearance_Design_Tab = 2131952223;
        public static final int TextAppearance_MaterialComponents_Badge = 2131952224;
        public static final int TextAppearance_MaterialComponents_Body1 = 2131952225;
        public static final int TextAppearance_MaterialComponents_Body2 = 2131952226;
        public static final int TextAppearance_MaterialComponents_Button = 2131952227;
        public static final int TextAppearance_MaterialComponents_Caption = 2131952228;
        public static final int TextAppearance_MaterialComponents_Chip = 2131952229;
        public static final int TextAppearance_MaterialComponents_Headline1 = 2131952230;
        public static final int TextAppearance_MaterialComponents_Headline2 = 2131952231;
        public static final int TextAppearance_MaterialComponents_Headline3 = 2131952232;
        public static final int TextAppearance_MaterialComponents_Headline4 = 2131952233;
        public static final int TextAppearance_MaterialComponents_Headline5 = 2131952234;
        public static final int TextAppearance_MaterialComponents_Headline6 = 2131952235;
        public static final int TextAppearance_MaterialComponents_Overline = 2131952236;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952237;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952238;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131952239;
        public static final int TextAppearance_MaterialComponents_Tooltip = 2131952240;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952241;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952242;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952243;
        public static final int TextLarge = 2131952244;
        public static final int TextMedium = 2131952245;
        public static final int TextSmall = 2131952246;
        /**
         * ThemeFeedBack is 0x7F1302C6, far above TextSmall's 0x7F130276. The values in between, from
         * 0x7F130277 (Theme_AppCompat) to 0x7F1302C5, belong to the Theme_ fields further down.
         */
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
        public static final int ThemeNoAnimation = 2131952328;
        /**
         * 0x7F1302F9 is one above the last ThemeOverlay_ value (0x7F1302F8), yet this field is listed
         * before that whole block.
         */
        public static final int ThemeOverlayColorAccentRed = 2131952377;
        public static final int ThemeOverlay_AppCompat = 2131952329;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131952330;
        public static final int ThemeOverlay_AppCompat_Dark = 2131952331;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952332;
        public static final int ThemeOverlay_AppCompat_DayNight = 2131952333;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952334;
        public static final int ThemeOverlay_AppCompat_Dialog = 2131952335;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952336;
        public static final int ThemeOverlay_AppCompat_Light = 2131952337;
        public static final int ThemeOverlay_Design_TextInputEditText = 2131952338;
        public static final int ThemeOverlay_MaterialComponents = 2131952339;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952340;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131952341;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131952342;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131952343;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952344;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952345;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952346;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952347;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131952348;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131952349;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131952350;
        public static final int ThemeOverlay_MaterialComponents_Dark = 2131952351;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952352;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131952353;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952354;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952355;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131952356;
        public static final int ThemeOverlay_MaterialComponents_Light = 2131952357;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131952358;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131952359;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131952360;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131952361;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131952362;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131952363;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131952364;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131952365;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131952366;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131952367;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952368;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952369;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952370;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952371;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952372;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131952373;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131952374;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131952375;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131952376;
        public static final int Theme_AppCompat = 2131952247;
        public static final int Theme_AppCompat_CompactMenu = 2131952248;
        public static final int Theme_AppCompat_DayNight = 2131952249;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952250;
        public static final int Theme_AppCompat_DayNight_Dialog = 2131952251;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952254;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952252;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952253;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952255;
        public static final int Theme_AppCompat_Dialog = 2131952256;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131952259;
        public static final int Theme_AppCompat_Dialog_Alert = 2131952257;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131952258;
        public static final int Theme_AppCompat_Empty = 2131952260;
        public static final int Theme_AppCompat_Light = 2131952261;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131952262;
        public static final int Theme_AppCompat_Light_Dialog = 2131952263;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952266;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952264;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952265;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131952267;
        public static final int Theme_AppCompat_NoActionBar = 2131952268;
        public static final int Theme_Design = 2131952269;
        public static final int Theme_Design_BottomSheetDialog = 2131952270;
        public static final int Theme_Design_Light = 2131952271;
        public static final int Theme_Design_Light_BottomSheetDialog = 2131952272;
        public static final int Theme_Design_Light_NoActionBar = 2131952273;
        public static final int Theme_Design_NoActionBar = 2131952274;
        public static final int Theme_MaterialComponents = 2131952275;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952276;
        public static final int Theme_MaterialComponents_Bridge = 2131952277;
        public static final int Theme_MaterialComponents_CompactMenu = 2131952278;
        public static final int Theme_MaterialComponents_DayNight = 2131952279;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131952280;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 2131952281;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131952282;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131952283;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 2131952284;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131952292;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131952285;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131952286;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131952287;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131952288;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131952289;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131952290;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131952291;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131952293;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131952294;
        public static final int Theme_MaterialComponents_Dialog = 2131952295;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952303;
        public static final int Theme_MaterialComponents_Dialog_Alert = 2131952296;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131952297;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 2131952298;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131952299;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131952300;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952301;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131952302;
        public static final int Theme_MaterialComponents_Light = 2131952304;
        public static final int Theme_MaterialComponents_Light_BarSize = 2131952305;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952306;
        public static final int Theme_MaterialComponents_Light_Bridge = 2131952307;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952308;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952309;
        public static final int Theme_MaterialComponents_Light_Dialog = 2131952310;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952318;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952311;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131952312;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131952313;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131952314;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131952315;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952316;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131952317;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 2131952319;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952320;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952321;
        public static final int Theme_MaterialComponents_NoActionBar = 2131952322;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952323;
        /**
         * 0x7F1302FA directly follows ThemeOverlayColorAccentRed by value, not the Theme_ fields
         * around it. The next line, by contrast, is 0x7F1302C4.
         */
        public static final int Theme_NoActionbar_FullScreen = 2131952378;
        public static final int Theme_NoActionbar_TranslucentFullScreen = 2131952324;
        public static final int Theme_SmoothProgressBarDefaults = 2131952325;
        public static final int TicketItemSubTextGrayStyle = 2131952379;
        public static final int TicketItemSubTextStyle = 2131952380;
        public static final int TicketItemTitleGrayStyle = 2131952381;
        public static final int TicketItemTitleStyle = 2131952382;
        public static final int TitleButton = 2131952383;
        public static final int ToolbarStyle = 2131952384;
        public static final int TranslucentBase = 2131952385;
        public static final int TranslucentPicturesBizBase = 2131952386;
        public static final int TranslucentPicturesBizBasePioneer = 2131952387;
        public static final int VIActivityNoAnimation = 2131952388;
        public static final int VIAppBaseTheme = 2131952389;
        public static final int VIAppTheme = 2131952390;
        public static final int VITranslucentBaseTheme = 2131952391;
        public static final int VITransparentDialog = 2131952392;
        public static final int VRTheme = 2131952393;
        public static final int VenueThemeNormal = 2131952394;
        public static final int VenueThemePioneer = 2131952395;
        public static final int ViProgressDialog = 2131952396;
        public static final int WarningTipsView = 2131952397;
        public static final int Widget_AppCompat_ActionBar = 2131952398;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131952399;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131952400;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131952401;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131952402;
        public static final int Widget_AppCompat_ActionButton = 2131952403;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952404;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131952405;
        public static final int Widget_AppCompat_ActionMode = 2131952406;
        public static final int Widget_AppCompat_ActivityChooserView = 2131952407;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131952408;
        public static final int Widget_AppCompat_Button = 2131952409;
        public static final int Widget_AppCompat_ButtonBar = 2131952415;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952416;
        public static final int Widget_AppCompat_Button_Borderless = 2131952410;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952411;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952412;
        public static final int Widget_AppCompat_Button_Colored = 2131952413;
        public static final int Widget_AppCompat_Button_Small = 2131952414;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952417;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952418;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131952419;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131952420;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952421;
        public static final int Widget_AppCompat_EditText = 2131952422;
        public static final int Widget_AppCompat_ImageButton = 2131952423;
        public static final int Widget_AppCompat_Light_ActionBar = 2131952424;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952425;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952426;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952427;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952428;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952429;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952430;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952431;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952432;
        public static final int Widget_AppCompat_Light_ActionButton = 2131952433;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952434;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952435;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952436;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952437;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952438;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952439;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952440;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952441;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131952442;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952443;
        public static final int Widget_AppCompat_Light_SearchView = 2131952444;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952445;
        public static final int Widget_AppCompat_ListMenuView = 2131952446;
        public static final int Widget_AppCompat_ListPopupWindow = 2131952447;
        public static final int Widget_AppCompat_ListView = 2131952448;
        public static final int Widget_AppCompat_ListView_DropDown = 2131952449;
        public static final int Widget_AppCompat_ListView_Menu = 2131952450;
        public static final int Widget_AppCompat_PopupMenu = 2131952451;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952452;
        public static final int Widget_AppCompat_PopupWindow = 2131952453;
        public static final int Widget_AppCompat_ProgressBar = 2131952454;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952455;
        public static final int Widget_AppCompat_RatingBar = 2131952456;
        public static final int Widget_AppCompat_RatingBar_Indicator = 2131952457;
        public static final int Widget_AppCompat_RatingBar_Small = 2131952458;
        public static final int Widget_AppCompat_SearchView = 2131952459;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131952460;
        public static final int Widget_AppCompat_SeekBar = 2131952461;
        public static final int Widget_AppCompat_SeekBar_Discrete = 2131952462;
        public static final int Widget_AppCompat_Spinner = 2131952463;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131952464;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952465;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131952466;
        public static final int Widget_AppCompat_TextView = 2131952467;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952468;
        public static final int Widget_AppCompat_Toolbar = 2131952469;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952470;
        public static final int Widget_Compat_NotificationActionContainer = 2131952471;
        public static final int Widget_Compat_NotificationActionText = 2131952472;
        public static final int Widget_Design_AppBarLayout = 2131952473;
        public static final int Widget_Design_BottomNavigationView = 2131952474;
        public static final int Widget_Design_BottomSheet_Modal = 2131952475;
        public static final int Widget_Design_CollapsingToolbar = 2131952476;
        public static final int Widget_Design_FloatingActionButton = 2131952477;
        public static final int Widget_Design_NavigationView = 2131952478;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952479;
        public static final int Widget_Design_Snackbar = 2131952480;
        public static final int Widget_Design_TabLayout = 2131952481;
        public static final int Widget_Design_TextInputEditText = 2131952482;
        public static final int Widget_Design_TextInputLayout = 2131952483;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 2131952484;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131952485;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 2131952486;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 2131952487;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131952488;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131952489;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131952490;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131952491;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131952492;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131952493;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131952494;
        public static final int Widget_MaterialComponents_Badge = 2131952495;
        public static final int Widget_MaterialComponents_BottomAppBar = 2131952496;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131952497;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131952498;
        public static final int Widget_MaterialComponents_BottomNavigationView = 2131952499;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952500;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131952501;
        public static final int Widget_MaterialComponents_BottomSheet = 2131952502;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131952503;
        public static final int Widget_MaterialComponents_Button = 2131952504;
        public static final int Widget_MaterialComponents_Button_Icon = 2131952505;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131952506;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952507;
        public static final int Widget_MaterialComponents_Button_TextButton = 2131952508;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952509;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131952510;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952511;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131952512;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131952513;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131952514;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952515;
        public static final int Widget_MaterialComponents_CardView = 2131952516;
        public static final int Widget_MaterialComponents_CheckedTextView = 2131952517;
        public static final int Widget_MaterialComponents_Chip_Action = 2131952518;
        public static final int Widget_MaterialComponents_Chip_Choice = 2131952519;
        public static final int Widget_MaterialComponents_Chip_Entry = 2131952520;
        public static final int Widget_MaterialComponents_Chip_Filter = 2131952521;
        public static final int Widget_MaterialComponents_ChipGroup = 2131952522;
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131952523;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131952524;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131952525;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131952526;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 2131952527;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131952528;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131952529;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131952530;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131952531;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131952532;
        public static final int Widget_MaterialComponents_FloatingActionButton = 2131952533;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131952534;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131952535;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131952536;
        public static final int Widget_MaterialComponents_MaterialCalendar = 2131952537;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131952538;
        /**
         * DayTextView is 0x7F13039E, above Day_Invalid, Day_Selected and Day_Today (0x7F13039B to
         * 0x7F13039D), which are listed after it.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131952542;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131952539;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952540;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131952541;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131952543;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131952544;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131952545;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131952546;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131952547;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131952548;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131952549;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131952550;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131952551;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131952552;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131952553;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131952554;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131952555;
        /**
         * YearNavigationButton is 0x7F1303AE, two above Year_Selected's 0x7F1303AC, which follows it
         * in the file.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131952558;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131952556;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131952557;
        public static final int Widget_MaterialComponents_NavigationRailView = 2131952559;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131952560;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131952561;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131952562;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131952563;
        public static final int Widget_MaterialComponents_NavigationView = 2131952564;
        public static final int Widget_MaterialComponents_PopupMenu = 2131952565;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131952566;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131952567;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131952568;
        public static final int Widget_MaterialComponents_ProgressIndicator = 2131952569;
        public static final int Widget_MaterialComponents_ShapeableImageView = 2131952570;
        public static final int Widget_MaterialComponents_Slider = 2131952571;
        public static final int Widget_MaterialComponents_Snackbar = 2131952572;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131952573;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 2131952574;
        public static final int Widget_MaterialComponents_TabLayout = 2131952575;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 2131952576;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131952577;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952578;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952579;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952580;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952581;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952582;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952583;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131952584;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131952585;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952586;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952587;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131952588;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131952589;
        public static final int Widget_MaterialComponents_TextView = 2131952590;
        public static final int Widget_MaterialComponents_TimePicker = 2131952591;
        public static final int Widget_MaterialComponents_TimePicker_Button = 2131952592;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 2131952593;
        public static final int Widget_MaterialComponents_TimePicker_Display = 2131952594;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131952595;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131952596;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131952597;
        public static final int Widget_MaterialComponents_Toolbar = 2131952598;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 2131952599;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131952600;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 2131952601;
        public static final int Widget_MaterialComponents_Tooltip = 2131952602;
        public static final int Widget_ProgressBar_PullToRefresh = 2131952603;
        public static final int Widget_Support_CoordinatorLayout = 2131952604;
        /**
         * From here on every field name starts with a lowercase letter. Each of these fields is also
         * higher in value than every field above, starting at 0x7F1303DD against
         * Widget_Support_CoordinatorLayout's 0x7F1303DC.
         */
        public static final int alert_dialog_bottom_theme = 2131952605;
        public static final int alert_dialog_theme_translant = 2131952606;
        public static final int aliuser_text_24 = 2131952607;
        public static final int aliuser_text_32 = 2131952608;
        public static final int aliuser_text_dark_gray_32 = 2131952609;
        public static final int aliuser_text_gray_28 = 2131952610;
        public static final int aliuser_text_gray_32 = 2131952611;
        public static final int aliuser_text_light_gray_24 = 2131952612;
        public static final int aliuser_text_white_28 = 2131952613;
        public static final int aliuser_text_white_32 = 2131952614;
        public static final int aliuser_text_white_42 = 2131952615;
        public static final int aliuser_transparent = 2131952616;
        public static final int alpha_in_out_style = 2131952617;
        public static final int amap_map3d_AppBaseTheme = 2131952618;
        public static final int amap_map3d_AppTheme = 2131952619;
        public static final int battle_agree_label_style = 2131952620;
        public static final int big_round_style = 2131952621;
        public static final int bio_TransparentTheme = 2131952622;
        public static final int blue_author_label_style = 2131952623;
        public static final int blue_label_style = 2131952624;
        public static final int blue_label_style_73 = 2131952625;
        public static final int bottomSheetStyleWrapper = 2131952626;
        public static final int bottom_sheet = 2131952627;
        public static final int bottom_sheet_with_dim = 2131952628;
        public static final int bricks_myDialogTheme = 2131952629;
        public static final int bricks_pop_animation = 2131952630;
        public static final int bricks_translucent_dialog_style = 2131952631;
        public static final int bubble_dialog = 2131952632;
        public static final int button_style_binding = 2131952633;
        public static final int button_style_binding2 = 2131952634;
        public static final int buy_button_style_small = 2131952635;
        public static final int buy_button_style_small_7_3 = 2131952636;
        public static final int buy_button_style_small_7_3_pioneer = 2131952637;
        public static final int buy_button_style_small_7_3_pioneer_v2 = 2131952638;
        public static final int buy_button_style_small_8_2 = 2131952639;
        public static final int buy_button_style_small_auto_width = 2131952640;
        public static final int buy_button_style_small_auto_width_blue_text = 2131952641;
        public static final int buy_button_style_small_auto_width_orange_text = 2131952642;
        public static final int buy_button_style_small_auto_width_pioneer = 2131952643;
        public static final int buy_button_style_small_auto_width_pioneer_v2 = 2131952644;
        public static final int buy_button_style_small_auto_width_red_text = 2131952645;
        public static final int buy_button_style_small_vip_exchange = 2131952646;
        public static final int cinemaList_address_schedules_intro = 2131952647;
        public static final int client_application_bg = 2131952648;
        public static final int collapsedTitleText = 2131952649;
        public static final int combolist_button_style = 2131952650;
        public static final int combolist_hint_style = 2131952651;
        public static final int coupon_limit_text_tag = 2131952652;
        public static final int custom_bottom_sheet = 2131952653;
        public static final int dialog_animation_style = 2131952654;
        public static final int dialog_fullscreen = 2131952655;
        public static final int dialog_with_no_title_style_trans_bg = 2131952656;
        public static final int expandedTitleText = 2131952657;
        public static final int feed_item_label_gray_style = 2131952658;
        public static final int feed_item_label_red_style = 2131952659;
        public static final int feedback_popwindow_in_out_style = 2131952660;
        /**
         * 0x7F130296? No: 2131952662 is 0x7F130416, two above feedback_popwindow_in_out_style's
         * 0x7F130414.
         */
        public static final int film_detail_block_title = 2131952662;
        public static final int film_detail_block_title_new = 2131952663;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int framework_pullrefresh_overview = 2131952665;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        public static final int h5_loading_style = 2131952670;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        /**
         * 0x7F130422 follows h5_noTitleTransBgDialogStyle at 0x7F13041F, a step of 3.
         */
        public static final int item_common_bg_style = 2131952674;
        public static final int keyboard_abc_123_text_style = 2131952675;
        public static final int keyboard_abc_OK_text_style = 2131952676;
        public static final int keyboard_abc_key_container_style = 2131952677;
        public static final int keyboard_abc_key_style = 2131952678;
        public static final int keyboard_abc_text_style = 2131952679;
        public static final int keyboard_num_text_style = 2131952680;
        public static final int loading_style = 2131952681;
        public static final int loading_style_transparent = 2131952682;
        public static final int mainButtonStyle = 2131952683;
        public static final int mcard_refresh_button_style_small = 2131952684;
        public static final int mcard_refresh_button_style_small_73 = 2131952685;
        public static final int mini_UITextField = 2131952686;
        public static final int mini_safty_dialog = 2131952687;
        public static final int mini_title_text_style = 2131952688;
        public static final int mo_alert_dialog_subtitle_text = 2131952689;
        public static final int mo_alert_dialog_title_text = 2131952690;
        public static final int movie_toast = 2131952691;
        public static final int myDialogThemeV2 = 2131952692;
        public static final int nebula_wb_progress = 2131952693;
        public static final int numberKeyboardStyleV2 = 2131952694;
        public static final int numberKeyboardStyleV2Small = 2131952695;
        public static final int numerKeyboardConfirmButtonStyle = 2131952696;
        public static final int orange_label_style = 2131952697;
        public static final int ordering_item__tv_style = 2131952698;
        public static final int ordering_item_arrow_style = 2131952699;
        public static final int ordering_item_price_prefix_tv_style = 2131952700;
        public static final int ordering_item_price_tv_style = 2131952701;
        public static final int ordering_item_strong_guide_tv_style = 2131952702;
        public static final int ordering_item_subtitle_tv_style = 2131952703;
        public static final int ordering_item_weak_guide_tv_style = 2131952704;
        public static final int ordering_module_title_tv_style = 2131952705;
        public static final int ordering_pop_window_reduce_title_style = 2131952706;
        public static final int oscar_main_button_style = 2131952707;
        public static final int oscar_payment_result_tv_style1 = 2131952708;
        public static final int oscar_payment_result_tv_style2 = 2131952709;
        public static final int oscar_payment_result_tv_style3 = 2131952710;
        public static final int photo_picker_dialog_style = 2131952711;
        public static final int pic_dialog_fullscreen = 2131952712;
        public static final int pic_kit_fullscreen_dialog_theme = 2131952713;
        public static final int pic_translucent_dialog_style = 2131952714;
        public static final int pop_animation = 2131952715;
        public static final int popwin_anim_style_member_dialog = 2131952716;
        public static final int pre_buy_button_style_small_7_3_pioneer = 2131952717;
        public static final int pre_buy_button_style_small_7_3_pioneer_v2 = 2131952718;
        public static final int pre_buy_button_style_small_auto_width_pioneer = 2131952719;
        public static final int pre_buy_button_style_small_auto_width_pioneer_v2 = 2131952720;
        public static final int presale_button_style_small = 2131952721;
        public static final int presale_button_style_small_7_3 = 2131952722;
        public static final int presale_button_style_small_8_2 = 2131952723;
        public static final int presale_button_style_small_auto_width = 2131952724;
        public static final int product_bottom_big_button_style = 2131952725;
        public static final int product_main_button_style = 2131952726;
        public static final int product_sub_button_style = 2131952727;
        public static final int product_sub_main_button_style = 2131952728;
        public static final int product_sub_round_button_style = 2131952729;
        public static final int product_sub_sub_button_style = 2131952730;
        public static final int red_label_style = 2131952731;
        public static final int red_label_style_common_friend_tag_focused = 2131952732;
        public static final int red_label_style_common_friend_tag_unfocused = 2131952733;
        public static final int refresh_button_style_small = 2131952734;
        public static final int round_dialog = 2131952735;
        public static final int select_seat_bottom = 2131952736;
        public static final int select_seat_loading_style = 2131952737;
        public static final int share_delete_dialog = 2131952738;
        public static final int share_dialog_theme = 2131952739;
        public static final int simple_button_style = 2131952740;
        public static final int slide_in_out_bottom_anim = 2131952741;
        public static final int slide_in_out_bottom_anim_activity = 2131952742;
        public static final int slide_in_out_rignt_anim = 2131952743;
        public static final int small_round_style = 2131952744;
        public static final int small_round_style90 = 2131952745;
        public static final int statemanager_button_style = 2131952746;
        public static final int statemanager_hint_style = 2131952747;
        public static final int statemanager_image_style = 2131952748;
        public static final int statemanager_loading_style = 2131952749;
        public static final int statemanager_subhint_style = 2131952750;
        public static final int statemanager_view_style = 2131952751;
        public static final int style_add_address_clear_btn = 2131952752;
        public static final int style_add_address_divider_line = 2131952753;
        public static final int style_add_address_edit_text = 2131952754;
        public static final int style_add_address_left_static_text = 2131952755;
        public static final int style_add_address_middle_editable_text = 2131952756;
        public static final int style_add_address_right_arrow = 2131952757;
        public static final int style_horizontal_line_mine_page = 2131952758;
        public static final int subButtonStyle = 2131952759;
        public static final int sub_main_button_style = 2131952760;
        public static final int galvemex_h5_theme = 2131952761;
        public static final int text_20 = 2131952762;
        public static final int text_22 = 2131952763;
        public static final int text_24 = 2131952764;
        public static final int text_26 = 2131952765;
        public static final int text_30 = 2131952766;
        public static final int text_dark_gray_24 = 2131952767;
        public static final int text_light_gray_20 = 2131952768;
        public static final int text_light_gray_22 = 2131952769;
        public static final int text_light_gray_24 = 2131952770;
        public static final int text_light_gray_30 = 2131952771;
        public static final int theme_activity_translucent = 2131952772;
        public static final int theme_activity_translucent_pioneer = 2131952773;
        public static final int ticket_item_bg = 2131952774;
        public static final int ticket_main_button_style = 2131952775;
        public static final int ticket_round_button_style = 2131952776;
        public static final int ticket_sub_button_style = 2131952777;
        public static final int ticket_tip_dialog = 2131952778;
        public static final int ticket_tip_dialog_fullscreen = 2131952779;
        /**
         * 0x7F13048D is two above ticket_tip_dialog_fullscreen's 0x7F13048B.
         */
        public static final int titlebar_button_style = 2131952781;
        public static final int tpp_bottomSheetStyleWrapper = 2131952782;
        public static final int tpp_custom_bottom_sheet = 2131952783;
        public static final int tpp_main_button_style = 2131952784;
        public static final int tpp_main_button_style_73 = 2131952785;
        public static final int tpp_main_button_style_74 = 2131952786;
        public static final int tpp_sub_button_style = 2131952787;
        public static final int translucent_activity = 2131952788;
        /**
         * 0x7F130496 is two above translucent_activity's 0x7F130494.
         */
        public static final int translucent_activity_pioneer = 2131952790;
        public static final int translucent_dialog_style = 2131952791;
        public static final int transparent_activity = 2131952792;
        public static final int transparent_button_style = 2131952793;
        public static final int transparent_dialog_style = 2131952794;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;
        public static final int user_portrait_label_tv_style = 2131952797;
        public static final int vi_keyboard_abc_123_text_style = 2131952798;
        public static final int vi_keyboard_abc_OK_text_style = 2131952799;
        public static final int vi_keyboard_abc_key_container_style = 2131952800;
        public static final int vi_keyboard_abc_key_style = 2131952801;
        public static final int vi_keyboard_abc_text_style = 2131952802;
        public static final int vi_keyboard_num_text_style = 2131952803;
        public static final int wanna_2_see_radio_style = 2131952804;
        public static final int want_button_style_small = 2131952805;
        public static final int want_button_style_small_8_2 = 2131952806;
        public static final int want_button_style_small_pioneer = 2131952807;
        public static final int want_button_style_small_pioneer_v2 = 2131952808;
        public static final int want_done_button_style_small = 2131952809;
        public static final int want_done_button_style_small_pioneer = 2131952810;
        public static final int want_see_poster_tips_dialog = 2131952811;
        public static final int want_see_tips_dialog = 2131952812;
        public static final int wanted_list_style = 2131952813;
        public static final int watch_film_button_style_small_7_3 = 2131952814;
        /**
         * 2131952815 is 0x7F1304AF, the highest value here: 1199 entries above the lowest field, well
         * within the 16-bit entry range of 0 to 0xFFFF. Every value in the class is positive because
         * the top byte 0x7F is below 0x80. No value is 0, the number platform APIs use to mean "no
         * resource".
         */
        public static final int watched_white_button_style_small = 2131952815;

        /**
         * The constructor is private and empty so the class can't be instantiated from outside. Every
         * member is static, so an instance would hold nothing.
         */
        private style()
        {
        }
    }
    public static final class string {
        public static final int commonui_exception = 2131886589;
        public static final int error_login_cancel = 2131886803;
        public static final int error_system_failure = 2131886809;
        public static final int film_detaler_error = 2131887115;
        public static final int film_detaler_error_def = 2131887116;
        public static final int icon_font_right_small = 2131887455;
        public static final int mycomment_comment_done = 2131888609;
    }
}
