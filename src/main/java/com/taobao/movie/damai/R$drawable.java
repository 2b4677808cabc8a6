package com.taobao.movie.damai;

// This file shows one part of the class R$drawable: its drawable resource ID constants.
public final class R$drawable {
    /**
     * Each field is an Android resource ID for a drawable, packed as 0xPPTTEEEE: the top byte is
     * the package, the next byte is the resource type, and the low 16 bits are the entry index.
     * For example, 0x7f080007 splits into package 0x7f, type 0x08 and entry 0x0007. Every value in
     * this class shares the 0x7f08 prefix, so only the last four hex digits tell one drawable from
     * another. The package byte 0x7f is below 0x80, so each ID is a positive int. In decimal this
     * first ID is 2131230727, which is how it appears when printed as a plain int. No value here
     * is 0, the number Resources.getIdentifier returns when a name is not found.
     */
    public static final int abc_ab_share_pack_mtrl_alpha                    = 0x7f080007;
    /**
     * These fields are static final ints initialised with literals, so they are compile-time
     * constants. javac copies the number into every class that reads them instead of reading the
     * field at run time. Changing a value here has no effect on callers that are already compiled
     * until they are rebuilt too. Mixing class files from different builds can make a caller load
     * a different image than its name suggests. The same property lets these names be used as case
     * labels in a switch.
     */
    public static final int abc_action_bar_item_background_material         = 0x7f080008;
    /**
     * Android assigns resource IDs per build and does not keep them stable across builds. If a
     * choice of drawable must outlive the process, in saved state, preferences or a message, store
     * the field name rather than the number.
     */
    public static final int abc_btn_borderless_material                     = 0x7f080009;
    public static final int abc_btn_check_material                          = 0x7f08000a;
    public static final int abc_btn_check_material_anim                     = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000                    = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015                    = 0x7f08000d;
    public static final int abc_btn_colored_material                        = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape                      = 0x7f08000f;
    public static final int abc_btn_radio_material                          = 0x7f080010;
    public static final int abc_btn_radio_material_anim                     = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000                    = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015                    = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001                 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012                 = 0x7f080015;
    public static final int abc_cab_background_internal_bg                  = 0x7f080016;
    public static final int abc_cab_background_top_material                 = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha               = 0x7f080018;
    public static final int abc_control_background_material                 = 0x7f080019;
    public static final int abc_dialog_material_background                  = 0x7f08001a;
    public static final int abc_edit_text_material                          = 0x7f08001b;
    public static final int abc_ic_ab_back_material                         = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp              = 0x7f08001d;
    public static final int abc_ic_clear_material                           = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha             = 0x7f08001f;
    public static final int abc_ic_go_search_api_material                   = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha                  = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha                      = 0x7f080022;
    public static final int abc_ic_menu_overflow_material                   = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha                 = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha                = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha                    = 0x7f080026;
    public static final int abc_ic_search_api_material                      = 0x7f080027;
    public static final int abc_ic_voice_search_api_material                = 0x7f080028;
    public static final int abc_item_background_holo_dark                   = 0x7f080029;
    public static final int abc_item_background_holo_light                  = 0x7f08002a;
    public static final int abc_list_divider_material                       = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha                     = 0x7f08002c;
    public static final int abc_list_focused_holo                           = 0x7f08002d;
    public static final int abc_list_longpressed_holo                       = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark                      = 0x7f08002f;
    public static final int abc_list_pressed_holo_light                     = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark            = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light           = 0x7f080034;
    public static final int abc_list_selector_holo_dark                     = 0x7f080035;
    public static final int abc_list_selector_holo_light                    = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult                = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult                 = 0x7f080038;
    public static final int abc_ratingbar_indicator_material                = 0x7f080039;
    public static final int abc_ratingbar_material                          = 0x7f08003a;
    public static final int abc_ratingbar_small_material                    = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha             = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000        = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005        = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha                 = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha                   = 0x7f080040;
    public static final int abc_seekbar_thumb_material                      = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material                  = 0x7f080042;
    public static final int abc_seekbar_track_material                      = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha                       = 0x7f080044;
    public static final int abc_spinner_textfield_background_material       = 0x7f080045;
    public static final int abc_star_black_48dp                             = 0x7f080046;
    public static final int abc_star_half_black_48dp                        = 0x7f080047;
    public static final int abc_switch_thumb_material                       = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha                     = 0x7f080049;
    public static final int abc_tab_indicator_material                      = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha                    = 0x7f08004b;
    public static final int abc_text_cursor_material                        = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl                = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl              = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl               = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha              = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha                = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha       = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha         = 0x7f080053;
    public static final int abc_textfield_search_material                   = 0x7f080054;
    public static final int abc_vector_test                                 = 0x7f080055;
    /**
     * In these fields the names run in alphabetical order and the entry numbers rise with them.
     * The change from the abc_ prefix to the abg_ prefix just continues the sequence, at 0x0056
     * after 0x0055.
     */
    public static final int abg_b_blue_4                                    = 0x7f080056;
    public static final int abg_b_greed_4                                   = 0x7f080057;
    public static final int abg_b_purple_default_4                          = 0x7f080058;
    public static final int abg_b_red_4                                     = 0x7f080059;
    public static final int abg_b_yellow_4                                  = 0x7f08005a;
    public static final int ability_kit_progress_bg                         = 0x7f08005b;
    public static final int activity_add_contracts_titlebg                  = 0x7f08005c;
    public static final int activity_contracts_list_bg                      = 0x7f08005d;
    public static final int activity_pioneer_tag_bg                         = 0x7f08005e;
    public static final int activity_tag_bg                                 = 0x7f08005f;
    public static final int activity_ticket_remind_sale_bg                  = 0x7f080060;
    public static final int ad_web_close_normal                             = 0x7f080061;
    public static final int ad_web_close_pressed                            = 0x7f080062;
    public static final int ad_web_close_selector                           = 0x7f080063;
    public static final int ad_webview_actionbar_bg                         = 0x7f080064;
    public static final int ad_webview_progressbar                          = 0x7f080065;
    public static final int add_contacts_double_check_bg                    = 0x7f080066;
    public static final int add_photo_bg                                    = 0x7f080067;
    public static final int add_question_icon                               = 0x7f080068;
    public static final int address_information_icon                        = 0x7f080069;
    public static final int address_save_btn_bg                             = 0x7f08006a;
    /**
     * The entry jumps from 0x006a on the previous line to 0x006c here, and 0x7f08006b does not
     * appear among these fields. IDs in this class are therefore not contiguous. Never find a
     * neighbouring drawable by adding 1 to an ID.
     */
    public static final int agreement_common_checked                        = 0x7f08006c;
    public static final int agreement_common_uncheck                        = 0x7f08006d;
    /**
     * This is another step of more than one, from 0x006d to 0x0070. Code that goes through several
     * drawables should walk the named fields, not a numeric range of IDs.
     */
    public static final int ali_purchase_core_dialog_btn_bg                 = 0x7f080070;
    public static final int ali_purchase_core_link                          = 0x7f080071;
    public static final int ali_purchase_core_progress_bg                   = 0x7f080072;
    public static final int ali_purchase_core_quantity_left                 = 0x7f080073;
    public static final int ali_purchase_core_quantity_left_disabled        = 0x7f080074;
    public static final int ali_purchase_core_quantity_left_down            = 0x7f080075;
    public static final int ali_purchase_core_quantity_left_normal          = 0x7f080076;
    public static final int ali_purchase_core_quantity_right                = 0x7f080077;
    public static final int ali_purchase_core_quantity_right_disabled       = 0x7f080078;
    public static final int ali_purchase_core_quantity_right_down           = 0x7f080079;
    public static final int ali_purchase_core_quantity_right_normal         = 0x7f08007a;
    public static final int alipay_baoxian_close                            = 0x7f08007b;
    public static final int alipay_baoxian_open                             = 0x7f08007c;
    public static final int alipay_dash_line                                = 0x7f08007d;
    public static final int alipay_finger_auth_close                        = 0x7f08007e;
    public static final int alipay_icon                                     = 0x7f08007f;
    public static final int alipay_inside_transport_logo                    = 0x7f080080;
    public static final int alipay_logo                                     = 0x7f080081;
    public static final int alipay_logo_new                                 = 0x7f080082;
    public static final int alipay_msp_711_logo                             = 0x7f080083;
    public static final int alipay_msp_aa                                   = 0x7f080084;
    public static final int alipay_msp_activity_arrow                       = 0x7f080085;
    public static final int alipay_msp_add_card                             = 0x7f080086;
    public static final int alipay_msp_alicreditfqg_logo                    = 0x7f080087;
    public static final int alipay_msp_android_faceid                       = 0x7f080088;
    public static final int alipay_msp_arraw_down                           = 0x7f080089;
    public static final int alipay_msp_arrow                                = 0x7f08008a;
    public static final int alipay_msp_arrow_left                           = 0x7f08008b;
    public static final int alipay_msp_arrow_left_black                     = 0x7f08008c;
    public static final int alipay_msp_arrow_open                           = 0x7f08008d;
    public static final int alipay_msp_arrow_right                          = 0x7f08008e;
    public static final int alipay_msp_arrow_right_black                    = 0x7f08008f;
    public static final int alipay_msp_asi_icon                             = 0x7f080090;
    public static final int alipay_msp_auth_alipay_logo                     = 0x7f080091;
    public static final int alipay_msp_auth_bg                              = 0x7f080092;
    public static final int alipay_msp_auth_default_logo                    = 0x7f080093;
    public static final int alipay_msp_back                                 = 0x7f080094;
    public static final int alipay_msp_back_btn_selector                    = 0x7f080095;
    public static final int alipay_msp_back_close                           = 0x7f080096;
    public static final int alipay_msp_back_close_nav                       = 0x7f080097;
    public static final int alipay_msp_back_layout                          = 0x7f080098;
    public static final int alipay_msp_back_nav                             = 0x7f080099;
    public static final int alipay_msp_back_press                           = 0x7f08009a;
    public static final int alipay_msp_back_press_nav                       = 0x7f08009b;
    public static final int alipay_msp_back_white                           = 0x7f08009c;
    public static final int alipay_msp_balance_logo                         = 0x7f08009d;
    public static final int alipay_msp_bank_logo                            = 0x7f08009e;
    public static final int alipay_msp_bind_banner                          = 0x7f08009f;
    public static final int alipay_msp_black_point                          = 0x7f0800a0;
    public static final int alipay_msp_busy                                 = 0x7f0800a1;
    public static final int alipay_msp_camera_icon                          = 0x7f0800a2;
    public static final int alipay_msp_check                                = 0x7f0800a3;
    public static final int alipay_msp_check_disable                        = 0x7f0800a4;
    public static final int alipay_msp_checked                              = 0x7f0800a5;
    public static final int alipay_msp_circle_selected                      = 0x7f0800a6;
    public static final int alipay_msp_circle_unselect                      = 0x7f0800a7;
    public static final int alipay_msp_close                                = 0x7f0800a8;
    public static final int alipay_msp_close_black                          = 0x7f0800a9;
    public static final int alipay_msp_close_white                          = 0x7f0800aa;
    public static final int alipay_msp_comment                              = 0x7f0800ab;
    public static final int alipay_msp_copy_failed                          = 0x7f0800ac;
    public static final int alipay_msp_copy_successful                      = 0x7f0800ad;
    public static final int alipay_msp_cvv                                  = 0x7f0800ae;
    public static final int alipay_msp_dcep_logo                            = 0x7f0800af;
    public static final int alipay_msp_diagonal_line                        = 0x7f0800b0;
    public static final int alipay_msp_discount_bg                          = 0x7f0800b1;
    public static final int alipay_msp_divide                               = 0x7f0800b2;
    public static final int alipay_msp_drag_down                            = 0x7f0800b3;
    public static final int alipay_msp_drag_down_disabled                   = 0x7f0800b4;
    public static final int alipay_msp_drag_up                              = 0x7f0800b5;
    public static final int alipay_msp_drag_up_disabled                     = 0x7f0800b6;
    public static final int alipay_msp_ebank_logo                           = 0x7f0800b7;
    public static final int alipay_msp_esunatm_logo                         = 0x7f0800b8;
    public static final int alipay_msp_faceid                               = 0x7f0800b9;
    public static final int alipay_msp_fail                                 = 0x7f0800ba;
    public static final int alipay_msp_fail_large                           = 0x7f0800bb;
    public static final int alipay_msp_familymart_logo                      = 0x7f0800bc;
    public static final int alipay_msp_fan                                  = 0x7f0800bd;
    public static final int alipay_msp_finger                               = 0x7f0800be;
    public static final int alipay_msp_braletro_bg                           = 0x7f0800bf;
    public static final int alipay_msp_fpauthlogo                           = 0x7f0800c0;
    public static final int alipay_msp_free                                 = 0x7f0800c1;
    public static final int alipay_msp_gnhk_logo                            = 0x7f0800c2;
    public static final int alipay_msp_gou                                  = 0x7f0800c3;
    public static final int alipay_msp_help                                 = 0x7f0800c4;
    public static final int alipay_msp_help_icon_big                        = 0x7f0800c5;
    public static final int alipay_msp_help_icon_white                      = 0x7f0800c6;
    public static final int alipay_msp_help_nav                             = 0x7f0800c7;
    public static final int alipay_msp_help_nav_new                         = 0x7f0800c8;
    public static final int alipay_msp_help_white                           = 0x7f0800c9;
    public static final int alipay_msp_help_white_nav                       = 0x7f0800ca;
    public static final int alipay_msp_honeypay_logo                        = 0x7f0800cb;
    public static final int alipay_msp_hui                                  = 0x7f0800cc;
    public static final int alipay_msp_hui_orange                           = 0x7f0800cd;
    public static final int alipay_msp_i_logo                               = 0x7f0800ce;
    public static final int alipay_msp_icon_camera                          = 0x7f0800cf;
    public static final int alipay_msp_icon_notice                          = 0x7f0800d0;
    public static final int alipay_msp_indicatior                           = 0x7f0800d1;
    public static final int alipay_msp_indicatior_loading                   = 0x7f0800d2;
    public static final int alipay_msp_indicator_blue                       = 0x7f0800d3;
    public static final int alipay_msp_indicator_blue_loading               = 0x7f0800d4;
    public static final int alipay_msp_indicator_white                      = 0x7f0800d5;
    public static final int alipay_msp_indicator_white_loading              = 0x7f0800d6;
    public static final int alipay_msp_info                                 = 0x7f0800d7;
    public static final int alipay_msp_info_gray                            = 0x7f0800d8;
    public static final int alipay_msp_info_orange                          = 0x7f0800d9;
    public static final int alipay_msp_item                                 = 0x7f0800da;
    public static final int alipay_msp_key_info                             = 0x7f0800db;
    public static final int alipay_msp_list_drag_tail                       = 0x7f0800dc;
    public static final int alipay_msp_loan_logo                            = 0x7f0800dd;
    public static final int alipay_msp_logo                                 = 0x7f0800de;
    public static final int alipay_msp_logo_bg                              = 0x7f0800df;
    public static final int alipay_msp_logo_large                           = 0x7f0800e0;
    public static final int alipay_msp_logo_login                           = 0x7f0800e1;
    public static final int alipay_msp_ma                                   = 0x7f0800e2;
    public static final int alipay_msp_marquee_close                        = 0x7f0800e3;
    public static final int alipay_msp_mi                                   = 0x7f0800e4;
    public static final int alipay_msp_mini_finger                          = 0x7f0800e5;
    public static final int alipay_msp_mini_three_point                     = 0x7f0800e6;
    public static final int alipay_msp_mini_three_point_nav                 = 0x7f0800e7;
    public static final int alipay_msp_moneyfund_logo                       = 0x7f0800e8;
    public static final int alipay_msp_msg_ok                               = 0x7f0800e9;
    public static final int alipay_msp_nopwd                                = 0x7f0800ea;
    public static final int alipay_msp_op_success                           = 0x7f0800eb;
    public static final int alipay_msp_op_success_dark                      = 0x7f0800ec;
    public static final int alipay_msp_op_success_light                     = 0x7f0800ed;
    public static final int alipay_msp_op_success_light_small               = 0x7f0800ee;
    public static final int alipay_msp_op_warning_light                     = 0x7f0800ef;
    public static final int alipay_msp_pay_success_dark                     = 0x7f0800f0;
    public static final int alipay_msp_pay_success_light                    = 0x7f0800f1;
    public static final int alipay_msp_pcredit                              = 0x7f0800f2;
    public static final int alipay_msp_pcredit_logo                         = 0x7f0800f3;
    public static final int alipay_msp_peerpay_logo                         = 0x7f0800f4;
    public static final int alipay_msp_phone_info                           = 0x7f0800f5;
    public static final int alipay_msp_pic_default                          = 0x7f0800f6;
    public static final int alipay_msp_process_logo                         = 0x7f0800f7;
    public static final int alipay_msp_propagate_arrow                      = 0x7f0800f8;
    public static final int alipay_msp_rec_default                          = 0x7f0800f9;
    public static final int alipay_msp_recommend                            = 0x7f0800fa;
    public static final int alipay_msp_red_bag                              = 0x7f0800fb;
    public static final int alipay_msp_refresh                              = 0x7f0800fc;
    public static final int alipay_msp_refresh_nav                          = 0x7f0800fd;
    public static final int alipay_msp_rmb                                  = 0x7f0800fe;
    public static final int alipay_msp_rmb_white                            = 0x7f0800ff;
    public static final int alipay_msp_secure_logo                          = 0x7f080100;
    public static final int alipay_msp_share                                = 0x7f080101;
    public static final int alipay_msp_sharepay_bg                          = 0x7f080102;
    public static final int alipay_msp_side_relate                          = 0x7f080103;
    /**
     * "sla" sorts before "sla11" because it is a prefix of it, which gives entries 0x0104 and
     * 0x0105 on this line and the next.
     */
    public static final int alipay_msp_sla                                  = 0x7f080104;
    public static final int alipay_msp_sla11                                = 0x7f080105;
    public static final int alipay_msp_speaker                              = 0x7f080106;
    public static final int alipay_msp_speaker_bg                           = 0x7f080107;
    public static final int alipay_msp_speaker_off                          = 0x7f080108;
    public static final int alipay_msp_speaker_on                           = 0x7f080109;
    /**
     * The names sort character by character, not by number. "blue10" comes before "blue7" because
     * '1' comes before '7'. So blue10 through blue13 take entries 0x010a to 0x010d, and blue7
     * through blue9 follow at 0x010e to 0x0110. Code that builds a name from a counter and looks
     * it up must not expect the IDs to rise with that counter.
     */
    public static final int alipay_msp_success_blue10                       = 0x7f08010a;
    public static final int alipay_msp_success_blue11                       = 0x7f08010b;
    public static final int alipay_msp_success_blue12                       = 0x7f08010c;
    public static final int alipay_msp_success_blue13                       = 0x7f08010d;
    public static final int alipay_msp_success_blue7                        = 0x7f08010e;
    public static final int alipay_msp_success_blue8                        = 0x7f08010f;
    public static final int alipay_msp_success_blue9                        = 0x7f080110;
    public static final int alipay_msp_switch_off                           = 0x7f080111;
    public static final int alipay_msp_switch_on                            = 0x7f080112;
    public static final int alipay_msp_user                                 = 0x7f080113;
    public static final int alipay_msp_v2_checked                           = 0x7f080114;
    public static final int alipay_msp_v2_close                             = 0x7f080115;
    public static final int alipay_msp_v2_help                              = 0x7f080116;
    public static final int alipay_msp_v2_plus                              = 0x7f080117;
    public static final int alipay_msp_v2_right                             = 0x7f080118;
    public static final int alipay_msp_v2_unchecked                         = 0x7f080119;
    public static final int alipay_msp_validate                             = 0x7f08011a;
    public static final int alipay_msp_validation_logo                      = 0x7f08011b;
    public static final int alipay_msp_warning                              = 0x7f08011c;
    public static final int alipay_msp_webbank                              = 0x7f08011d;
    public static final int alipay_sec_fingerauth_close                     = 0x7f08011e;
    public static final int alipay_settings_deduct_default_icon             = 0x7f08011f;
    public static final int alipay_settings_nopwd_icon                      = 0x7f080120;
    public static final int alipay_settings_paycode_icon                    = 0x7f080121;
    public static final int alipay_share_code                               = 0x7f080122;
    public static final int alipay_share_contact                            = 0x7f080123;
    public static final int alipay_share_friends                            = 0x7f080124;
    public static final int alipay_sharepay_contact                         = 0x7f080125;
    public static final int alipay_sharepay_defaultuser                     = 0x7f080126;
    public static final int alipay_sharepay_friend                          = 0x7f080127;
    public static final int alipay_sharepay_qrcode                          = 0x7f080128;
    public static final int alipay_sharepay_sms                             = 0x7f080129;
    public static final int alipay_sharepay_weixin                          = 0x7f08012a;
    public static final int alipay_substitute_decorator                     = 0x7f08012b;
    public static final int alipay_substitute_download_bg                   = 0x7f08012c;
    public static final int alipay_substitute_happy                         = 0x7f08012d;
    public static final int alipay_substitute_logo                          = 0x7f08012e;
    public static final int alipay_substitute_paycode_bg                    = 0x7f08012f;
    public static final int alipay_substitute_share_succeed                 = 0x7f080130;
    public static final int alipay_substitute_texture_block                 = 0x7f080131;
    public static final int alipay_substitute_user_avartar_bg               = 0x7f080132;
    public static final int alipay_substitute_user_bg                       = 0x7f080133;
    public static final int alipay_substitute_user_corner_bg                = 0x7f080134;
    public static final int alipay_substitute_user_default                  = 0x7f080135;
    public static final int alipay_template_channel_bg                      = 0x7f080136;
    public static final int alipay_template_year_month_picker_button        = 0x7f080137;
    public static final int alipay_template_year_month_picker_down          = 0x7f080138;
    public static final int alipay_template_year_month_picker_up            = 0x7f080139;
    public static final int alipay_text_color_selector                      = 0x7f08013a;
    public static final int alipay_vi_correct                               = 0x7f08013b;
    public static final int alipay_vi_more                                  = 0x7f08013c;
    public static final int alipay_vi_quizzes_selected                      = 0x7f08013d;
    public static final int alipay_vi_quizzes_unselected                    = 0x7f08013e;
    public static final int alipay_vi_tips                                  = 0x7f08013f;
    public static final int alipay_vi_warning                               = 0x7f080140;
    public static final int aliuser_account_delete_btn_bg                   = 0x7f080141;
    public static final int aliuser_account_selected_bg                     = 0x7f080142;
    public static final int aliuser_add_account                             = 0x7f080143;
    public static final int aliuser_bg_btn_round_gray                       = 0x7f080144;
    public static final int aliuser_bg_send_sms_btn                         = 0x7f080145;
    public static final int aliuser_bg_send_sms_btn_new                     = 0x7f080146;
    public static final int aliuser_bindmobile_dialog_bg                    = 0x7f080147;
    public static final int aliuser_bindmobile_dialog_topbg                 = 0x7f080148;
    public static final int aliuser_bottom_menu_top_bg                      = 0x7f080149;
    public static final int aliuser_btn_background_orange_round             = 0x7f08014a;
    public static final int aliuser_btn_main_background                     = 0x7f08014b;
    public static final int aliuser_btn_main_orange                         = 0x7f08014c;
    public static final int aliuser_btn_main_press_background               = 0x7f08014d;
    public static final int aliuser_cb_bg                                   = 0x7f08014e;
    public static final int aliuser_cb_checked                              = 0x7f08014f;
    public static final int aliuser_cb_uncheck                              = 0x7f080150;
    public static final int aliuser_corner_bg                               = 0x7f080151;
    public static final int aliuser_country_list_item_selector              = 0x7f080152;
    public static final int aliuser_cursor                                  = 0x7f080153;
    public static final int aliuser_dialog_bg                               = 0x7f080154;
    public static final int aliuser_edittext_bg                             = 0x7f080155;
    public static final int aliuser_edittext_bg_tb                          = 0x7f080156;
    public static final int aliuser_finger_logo                             = 0x7f080157;
    public static final int aliuser_gray_circle                             = 0x7f080158;
    public static final int aliuser_guide_close                             = 0x7f080159;
    public static final int aliuser_ic_actionbar_back                       = 0x7f08015a;
    public static final int aliuser_ic_actionbar_close                      = 0x7f08015b;
    public static final int aliuser_ic_alipay                               = 0x7f08015c;
    public static final int aliuser_ic_down_arrow                           = 0x7f08015d;
    public static final int aliuser_ic_edit_text_clear_x                    = 0x7f08015e;
    public static final int aliuser_ic_right_arrow                          = 0x7f08015f;
    public static final int aliuser_ic_tip                                  = 0x7f080160;
    public static final int aliuser_ic_visibility                           = 0x7f080161;
    public static final int aliuser_ic_visibility_off                       = 0x7f080162;
    public static final int aliuser_logo_tao                                = 0x7f080163;
    public static final int aliuser_main_button                             = 0x7f080164;
    public static final int aliuser_main_button_color                       = 0x7f080165;
    public static final int aliuser_placeholder                             = 0x7f080166;
    public static final int aliuser_progress_d                              = 0x7f080167;
    public static final int aliuser_qr_background_gray_round                = 0x7f080168;
    public static final int aliuser_refresh_icon                            = 0x7f080169;
    public static final int aliuser_reg_close                               = 0x7f08016a;
    public static final int aliuser_reg_tip_bg_round                        = 0x7f08016b;
    public static final int aliuser_region_item_bg                          = 0x7f08016c;
    public static final int aliuser_scan_default_bg                         = 0x7f08016d;
    public static final int aliuser_send_sms_bg_btn_round                   = 0x7f08016e;
    public static final int aliuser_sso_account_login                       = 0x7f08016f;
    public static final int aliuser_sso_alipay_login                        = 0x7f080170;
    public static final int aliuser_sso_tb_login                            = 0x7f080171;
    public static final int aliuser_toast_bg                                = 0x7f080172;
    public static final int alpha_video_close_bg                            = 0x7f080173;
    /**
     * The entry jumps from 0x0173 on the previous line to 0x0175 here, then to 0x017a on the next
     * line. This is another place where neighbouring fields do not hold neighbouring numbers.
     */
    public static final int amap_btn_bg                                     = 0x7f080175;
    public static final int amap_map3d_collapse                             = 0x7f08017a;
    public static final int amap_map3d_divider_vertical_bright_opaque       = 0x7f08017b;
    public static final int amap_map3d_down                                 = 0x7f08017c;
    public static final int amap_map3d_downarrow                            = 0x7f08017d;
    public static final int amap_map3d_expand                               = 0x7f08017e;
    public static final int amap_map3d_group_collapse                       = 0x7f08017f;
    /**
     * This is the highest entry here, 0x0180 or 384, in decimal 2131231104 for the full ID. It is
     * well below 0xffff, the largest entry index the low 16 bits can hold for one type in one
     * package.
     */
    public static final int amap_map3d_group_expand                         = 0x7f080180;
}
