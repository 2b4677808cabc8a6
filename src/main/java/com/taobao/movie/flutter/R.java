package com.taobao.movie.flutter;

public final class R {
    /**
     * Holds the color resource IDs as int constants. Each value packs three parts: 0x7f in the top
     * byte for the app's own package, 0x06 in the next byte for the color type, and a 16-bit entry
     * index below. For example, 0x7f0600bd splits into package 0x7f, type 0x06 and entry 0x00bd. The
     * class is final and its constructor private, so it only serves as a namespace for the constants.
     */
    public static final class color {
        /**
         * Every field is a static final int set from a literal, so it is a compile-time constant. Java
         * copies such values into each class that reads them and does not look them up here at run
         * time. If a value here changes, classes compiled against the old one keep the old number
         * until they are recompiled. The same rule is what lets these fields serve as switch case
         * labels.
         */
        public static final int AU_COLOR_SUB_CONTENT = 0x7f060000;
        /**
         * A name that spells out hex digits is only a label. It is not checked against the color the
         * resource actually defines. To get the real value, resolve the ID at run time, for example
         * with ContextCompat.getColor(context, B38431), instead of parsing it from the field name.
         */
        public static final int B38431 = 0x7f060001;
        public static final int BA8F5C = 0x7f060002;
        public static final int B_A = 0x7f060003;
        public static final int C_white = 0x7f060004;
        public static final int E_black_light_3 = 0x7f060005;
        public static final int FF5654 = 0x7f060006;
        public static final int FF8B61 = 0x7f060007;
        public static final int FFE4E8 = 0x7f060008;
        public static final int FFF5F7 = 0x7f060009;
        public static final int FFF6EE = 0x7f06000a;
        public static final int FFF9F3 = 0x7f06000b;
        public static final int F_black_light_4 = 0x7f06000c;
        public static final int G = 0x7f06000d;
        public static final int G_black_light_5 = 0x7f06000e;
        public static final int H_orange_light_1 = 0x7f06000f;
        public static final int K_black_light_6 = 0x7f060010;
        public static final int T = 0x7f060033;
        /**
         * Adjacent fields need not hold adjacent IDs; here 0x7f060033 is followed by 0x7f060035. Never
         * get one ID by adding an offset to another; always refer to the field by name.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060035;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060036;
        public static final int abc_btn_colored_borderless_text_material = 0x7f060037;
        public static final int abc_btn_colored_text_material = 0x7f060038;
        public static final int abc_color_highlight_material = 0x7f060039;
        public static final int abc_decor_view_status_guard = 0x7f06003a;
        public static final int abc_decor_view_status_guard_light = 0x7f06003b;
        public static final int abc_hint_foreground_material_dark = 0x7f06003c;
        public static final int abc_hint_foreground_material_light = 0x7f06003d;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f06003e;
        public static final int abc_primary_text_disable_only_material_light = 0x7f06003f;
        public static final int abc_primary_text_material_dark = 0x7f060040;
        public static final int abc_primary_text_material_light = 0x7f060041;
        public static final int abc_search_url_text = 0x7f060042;
        public static final int abc_search_url_text_normal = 0x7f060043;
        public static final int abc_search_url_text_pressed = 0x7f060044;
        public static final int abc_search_url_text_selected = 0x7f060045;
        public static final int abc_secondary_text_material_dark = 0x7f060046;
        public static final int abc_secondary_text_material_light = 0x7f060047;
        /**
         * A color ID may point either to a single color or to a color state list. Resources.getColor
         * on a state list gives back only its default color. Use getColorStateList, or
         * ContextCompat.getColorStateList, wherever pressed, checked or disabled states must take
         * effect.
         */
        public static final int abc_tint_btn_checkable = 0x7f060048;
        public static final int abc_tint_default = 0x7f060049;
        public static final int abc_tint_edittext = 0x7f06004a;
        public static final int abc_tint_seek_thumb = 0x7f06004b;
        public static final int abc_tint_spinner = 0x7f06004c;
        public static final int abc_tint_switch_track = 0x7f06004d;
        public static final int accent_material_dark = 0x7f06004e;
        public static final int accent_material_light = 0x7f06004f;
        public static final int alipayColor = 0x7f060050;
        public static final int alipayColor_disable = 0x7f060051;
        public static final int alipayColor_press = 0x7f060052;
        public static final int alipay_template_activity_background = 0x7f060053;
        public static final int alipay_template_black = 0x7f060054;
        public static final int alipay_template_blue = 0x7f060055;
        public static final int alipay_template_dark_gary = 0x7f060056;
        public static final int alipay_template_divider = 0x7f060057;
        public static final int alipay_template_gary = 0x7f060058;
        public static final int alipay_template_green = 0x7f060059;
        public static final int alipay_template_light_black = 0x7f06005a;
        public static final int alipay_template_light_gary = 0x7f06005b;
        public static final int alipay_template_light_green = 0x7f06005c;
        public static final int alipay_template_red = 0x7f06005d;
        public static final int alipay_template_tip = 0x7f06005e;
        public static final int alipay_template_white = 0x7f06005f;
        public static final int aliuser_bg_color = 0x7f060060;
        public static final int aliuser_bg_transparent = 0x7f060061;
        public static final int aliuser_cancel_red = 0x7f060062;
        public static final int aliuser_color333 = 0x7f060063;
        public static final int aliuser_color444 = 0x7f060064;
        public static final int aliuser_color444_alpha = 0x7f060065;
        public static final int aliuser_color444_alpha_20 = 0x7f060066;
        public static final int aliuser_color_black = 0x7f060067;
        public static final int aliuser_color_ccc = 0x7f060068;
        public static final int aliuser_color_d8 = 0x7f060069;
        public static final int aliuser_color_dark_gray = 0x7f06006a;
        public static final int aliuser_color_delete_dialog = 0x7f06006b;
        public static final int aliuser_color_gray = 0x7f06006c;
        public static final int aliuser_color_hint_gray = 0x7f06006d;
        public static final int aliuser_color_input_gray = 0x7f06006e;
        public static final int aliuser_color_light_gray = 0x7f06006f;
        public static final int aliuser_color_lightest_gray = 0x7f060070;
        public static final int aliuser_color_orange = 0x7f060071;
        public static final int aliuser_color_orange_alpha = 0x7f060072;
        public static final int aliuser_color_orange_alpha_20 = 0x7f060073;
        public static final int aliuser_color_orange_left = 0x7f060074;
        public static final int aliuser_color_orange_left_press = 0x7f060075;
        public static final int aliuser_color_orange_right = 0x7f060076;
        public static final int aliuser_color_orange_right_press = 0x7f060077;
        public static final int aliuser_color_red = 0x7f060078;
        public static final int aliuser_color_smscode_view_shadow = 0x7f060079;
        public static final int aliuser_color_white = 0x7f06007a;
        public static final int aliuser_color_white_alpha = 0x7f06007b;
        public static final int aliuser_color_white_alpha_20 = 0x7f06007c;
        public static final int aliuser_color_yiouku_right = 0x7f06007d;
        public static final int aliuser_contact_click_color = 0x7f06007e;
        public static final int aliuser_contact_default_item_color = 0x7f06007f;
        public static final int aliuser_contact_item_bg = 0x7f060080;
        public static final int aliuser_damai_protocol_color = 0x7f060081;
        public static final int aliuser_default_bg = 0x7f060082;
        public static final int aliuser_default_text_color = 0x7f060083;
        public static final int aliuser_dialog_bg = 0x7f060084;
        public static final int aliuser_edittext_bg_color_activated = 0x7f060085;
        public static final int aliuser_edittext_bg_color_normal = 0x7f060086;
        public static final int aliuser_func_text_color = 0x7f060087;
        public static final int aliuser_global_background = 0x7f060088;
        public static final int aliuser_half_transparent_background = 0x7f060089;
        public static final int aliuser_list_line_color = 0x7f06008a;
        public static final int aliuser_new_edit_text_color = 0x7f06008b;
        public static final int aliuser_region_bg_color = 0x7f06008c;
        public static final int aliuser_region_chosen_color = 0x7f06008d;
        public static final int aliuser_region_list_divider = 0x7f06008e;
        public static final int aliuser_selected_country_color = 0x7f06008f;
        public static final int aliuser_send_sms_disable_textcolor = 0x7f060090;
        public static final int aliuser_send_sms_text_color = 0x7f060091;
        public static final int aliuser_send_sms_text_color_new = 0x7f060092;
        public static final int aliuser_small_transparent_background = 0x7f060093;
        public static final int aliuser_taobaox_protocol_head_blue = 0x7f060094;
        public static final int aliuser_text_color_hint = 0x7f060095;
        public static final int aliuser_text_light_gray = 0x7f060096;
        public static final int alpha40black = 0x7f060097;
        public static final int alpha40blue = 0x7f060098;
        public static final int androidx_core_ripple_material_light = 0x7f06009a;
        public static final int androidx_core_secondary_text_default_material_light = 0x7f06009b;
        public static final int appbar_dark = 0x7f06009c;
        public static final int appbar_dark_hint = 0x7f06009d;
        public static final int appbar_dark_primary = 0x7f06009e;
        public static final int appbar_dark_sub = 0x7f06009f;
        public static final int appbar_light = 0x7f0600a0;
        public static final int appbar_light_hint = 0x7f0600a1;
        public static final int appbar_light_primary = 0x7f0600a2;
        public static final int appbar_light_sub = 0x7f0600a3;
        public static final int appraise_color = 0x7f0600a4;
        public static final int au_button_bg_for_keyboard_text_color = 0x7f0600a5;
        public static final int au_button_textcolor_black = 0x7f0600a6;
        public static final int au_button_textcolor_white = 0x7f0600a7;
        public static final int au_keyboard_bg_color = 0x7f0600a8;
        public static final int b18d57 = 0x7f0600a9;
        public static final int backgroudColor = 0x7f0600aa;
        public static final int backgroundColor = 0x7f0600ab;
        public static final int background_floating_material_dark = 0x7f0600ac;
        public static final int background_floating_material_light = 0x7f0600ad;
        public static final int background_material_dark = 0x7f0600ae;
        public static final int background_material_light = 0x7f0600af;
        public static final int base_background_color = 0x7f0600b0;
        public static final int base_head_line_color = 0x7f0600b1;
        public static final int base_head_text_color = 0x7f0600b2;
        public static final int bg_color_333333 = 0x7f0600b3;
        public static final int billboard_num_one_end_color = 0x7f0600b4;
        public static final int billboard_num_one_start_color = 0x7f0600b5;
        public static final int billboard_num_other_end_color = 0x7f0600b6;
        public static final int billboard_num_other_start_color = 0x7f0600b7;
        public static final int billboard_num_three_end_color = 0x7f0600b8;
        public static final int billboard_num_three_start_color = 0x7f0600b9;
        public static final int billboard_num_two_end_color = 0x7f0600ba;
        public static final int billboard_num_two_start_color = 0x7f0600bb;
        public static final int billboard_text_color = 0x7f0600bc;
        public static final int black = 0x7f0600bd;
        public static final int black_diamond_exchange_integral = 0x7f0600be;
        public static final int black_diamond_exchange_integral_30 = 0x7f0600bf;
        public static final int black_diamond_exchange_integral_btn = 0x7f0600c0;
        public static final int black_diamond_exchange_integral_btn_end = 0x7f0600c1;
        public static final int black_diamond_exchange_integral_btn_start = 0x7f0600c2;
        public static final int black_diamond_exchange_integral_dialog_btn = 0x7f0600c3;
        public static final int black_diamond_gradient_end_color = 0x7f0600c4;
        public static final int black_diamond_gradient_start_color = 0x7f0600c5;
        public static final int black_diamond_gradient_stroke_color = 0x7f0600c6;
        public static final int black_diamond_main_title = 0x7f0600c7;
        public static final int black_diamond_text = 0x7f0600c8;
        public static final int blue = 0x7f0600c9;
        public static final int brandInfo = 0x7f0600cd;
        public static final int bricks_000000 = 0x7f0600ce;
        public static final int bricks_148AFF = 0x7f0600cf;
        public static final int bricks_171717 = 0x7f0600d0;
        public static final int bricks_181818 = 0x7f0600d1;
        public static final int bricks_24d870 = 0x7f0600d2;
        public static final int bricks_2e333e = 0x7f0600d3;
        public static final int bricks_2e333f = 0x7f0600d4;
        public static final int bricks_30AEFF = 0x7f0600d5;
        public static final int bricks_333333 = 0x7f0600d6;
        public static final int bricks_35BD00 = 0x7f0600d7;
        public static final int bricks_4D4D56 = 0x7f0600d8;
        public static final int bricks_54E000 = 0x7f0600d9;
        public static final int bricks_5f6672 = 0x7f0600da;
        public static final int bricks_60_2e333e = 0x7f0600db;
        public static final int bricks_60_6A7A99 = 0x7f0600dc;
        public static final int bricks_666666 = 0x7f0600dd;
        public static final int bricks_66_FFA608 = 0x7f0600de;
        public static final int bricks_717171 = 0x7f0600df;
        public static final int bricks_7EFF00 = 0x7f0600e0;
        public static final int bricks_825542 = 0x7f0600e1;
        public static final int bricks_874953 = 0x7f0600e2;
        public static final int bricks_8896B1 = 0x7f0600e3;
        public static final int bricks_949494 = 0x7f0600e4;
        public static final int bricks_959AA5 = 0x7f0600e5;
        public static final int bricks_999999 = 0x7f0600e6;
        /**
         * bricks_9C9CA5 (0x7f0600e7) and bricks_9c9ca5 (0x7f0600e8) differ only in letter case. Java
         * names are case-sensitive, so they are two separate fields with two separate IDs. Changing
         * the case at a call site silently switches to the other resource.
         */
        public static final int bricks_9C9CA5 = 0x7f0600e7;
        public static final int bricks_9c9ca5 = 0x7f0600e8;
        public static final int bricks_C46E31 = 0x7f0600e9;
        public static final int bricks_C56A3E = 0x7f0600ea;
        public static final int bricks_C56A3E_40 = 0x7f0600eb;
        public static final int bricks_C887FF = 0x7f0600ec;
        public static final int bricks_E9EBEF = 0x7f0600ed;
        public static final int bricks_EA416B = 0x7f0600ee;
        public static final int bricks_EDF8D9 = 0x7f0600ef;
        public static final int bricks_F0F3F7 = 0x7f0600f0;
        public static final int bricks_F5F6F8 = 0x7f0600f1;
        public static final int bricks_FA86B3 = 0x7f0600f2;
        public static final int bricks_FF2869 = 0x7f0600f3;
        public static final int bricks_FF2D79 = 0x7f0600f4;
        public static final int bricks_FF2F8D = 0x7f0600f5;
        public static final int bricks_FF7933 = 0x7f0600f6;
        public static final int bricks_FF833C = 0x7f0600f7;
        public static final int bricks_FF8F3F = 0x7f0600f8;
        public static final int bricks_FFA608 = 0x7f0600f9;
        public static final int bricks_FFF7E9 = 0x7f0600fa;
        public static final int bricks_black = 0x7f0600fb;
        public static final int bricks_c9000000 = 0x7f0600fc;
        public static final int bricks_color_2E333E = 0x7f0600fd;
        public static final int bricks_color_5f6672 = 0x7f0600fe;
        public static final int bricks_color_FF8F3F = 0x7f0600ff;
        public static final int bricks_f6f7f8 = 0x7f060100;
        public static final int bricks_f8f8f8 = 0x7f060101;
        public static final int bricks_fafafa = 0x7f060102;
        public static final int bricks_ff6e00 = 0x7f060103;
        public static final int bricks_white = 0x7f060104;
        public static final int bright_foreground_disabled_material_dark = 0x7f060105;
        public static final int bright_foreground_disabled_material_light = 0x7f060106;
        public static final int bright_foreground_inverse_material_dark = 0x7f060107;
        public static final int bright_foreground_inverse_material_light = 0x7f060108;
        public static final int bright_foreground_material_dark = 0x7f060109;
        public static final int bright_foreground_material_light = 0x7f06010a;
        public static final int button_blue = 0x7f06010b;
        public static final int button_darkbg_gradient_end_E9334A = 0x7f06010d;
        public static final int button_darkbg_gradient_start_EE687A = 0x7f06010e;
        public static final int button_material_dark = 0x7f06010f;
        public static final int button_material_light = 0x7f060110;
        public static final int button_normalbg_gradient_end_FA445B = 0x7f060111;
        public static final int button_normalbg_gradient_start_FF798B = 0x7f060112;
        public static final int button_red = 0x7f060113;
        public static final int card_stroke = 0x7f060114;
        public static final int cardview_dark_background = 0x7f060115;
        public static final int cardview_light_background = 0x7f060116;
        public static final int cardview_shadow_end_color = 0x7f060117;
        public static final int cardview_shadow_start_color = 0x7f060118;
        public static final int cb_blue = 0x7f060119;
        public static final int cb_gray = 0x7f06011a;
        public static final int cb_green = 0x7f06011b;
        public static final int cb_orange = 0x7f06011c;
        public static final int cb_orange_light = 0x7f06011d;
        public static final int cb_powder = 0x7f06011e;
        public static final int cb_powder_light = 0x7f06011f;
        public static final int cb_purple = 0x7f060120;
        public static final int cb_rank = 0x7f060121;
        public static final int cb_red_app = 0x7f060122;
        public static final int cb_red_light = 0x7f060123;
        public static final int cb_red_mp = 0x7f060124;
        public static final int cb_vip_disabled = 0x7f060125;
        public static final int cb_vip_info = 0x7f060126;
        public static final int cb_vip_subtitle = 0x7f060127;
        public static final int cb_vip_title = 0x7f060128;
        public static final int cg_0 = 0x7f060129;
        public static final int cg_1 = 0x7f06012a;
        public static final int cg_2 = 0x7f06012b;
        public static final int cg_2_1 = 0x7f06012c;
        public static final int cg_3 = 0x7f06012d;
        public static final int cg_4 = 0x7f06012e;
        public static final int cg_5 = 0x7f06012f;
        public static final int cg_6 = 0x7f060130;
        public static final int cg_7 = 0x7f060131;
        public static final int cg_rank = 0x7f060132;
        public static final int checkbox_themeable_attribute_color = 0x7f060133;
        public static final int cinema_green_end = 0x7f060134;
        public static final int cinema_green_start = 0x7f060135;
        public static final int cinema_information_location_color = 0x7f060136;
        public static final int click_color = 0x7f060137;
        public static final int close_btn_text_color = 0x7f060138;
        public static final int colorAccent = 0x7f060139;
        public static final int colorBlack = 0x7f06013a;
        public static final int colorBlue = 0x7f06013b;
        public static final int colorLightGray = 0x7f06013c;
        public static final int colorOrange = 0x7f06013d;
        public static final int colorOrange_alpha = 0x7f06013e;
        public static final int colorPrimary = 0x7f06013f;
        public static final int colorPrimaryDark = 0x7f060140;
        public static final int colorRed = 0x7f060141;
        public static final int colorText = 0x7f060142;
        public static final int colorWhite = 0x7f060143;
        public static final int color_000000 = 0x7f060144;
        public static final int color_00000000 = 0x7f060145;
        public static final int color_005_54e000 = 0x7f060146;
        public static final int color_005_8896b1 = 0x7f060147;
        public static final int color_005_B6F600 = 0x7f060148;
        public static final int color_005_ff335c = 0x7f060149;
        public static final int color_009944 = 0x7f06014a;
        public static final int color_030B1A = 0x7f06014b;
        public static final int color_0D0D0D = 0x7f06014c;
        public static final int color_0FFF335C = 0x7f06014d;
        public static final int color_101010 = 0x7f06014e;
        public static final int color_111111 = 0x7f06014f;
        public static final int color_14192C = 0x7f060150;
        public static final int color_148aff = 0x7f060151;
        public static final int color_157efb = 0x7f060152;
        public static final int color_161633 = 0x7f060153;
        /**
         * color_181818 (0x7f060155) and bricks_181818 (0x7f0600d1) share a suffix but hold different
         * IDs. A common suffix does not make two fields interchangeable.
         */
        public static final int color_181818 = 0x7f060155;
        public static final int color_1AFF7600 = 0x7f060157;
        public static final int color_222222 = 0x7f060159;
        public static final int color_29b800 = 0x7f06015a;
        /**
         * color_2E333E (0x7f06015b) and color_2e333e (0x7f06015c) are another pair that differs only
         * in case. Each has its own ID, so they are not aliases of one another.
         */
        public static final int color_2E333E = 0x7f06015b;
        public static final int color_2e333e = 0x7f06015c;
        public static final int color_30AEFF = 0x7f06015d;
        public static final int color_323232 = 0x7f06015f;
        public static final int color_333333 = 0x7f060160;
        public static final int color_335c0d = 0x7f060161;
        public static final int color_33FFFFFF = 0x7f060162;
        public static final int color_3A3A3A = 0x7f060163;
        public static final int color_3B43A8 = 0x7f060164;
        public static final int color_3C3F44 = 0x7f060165;
        public static final int color_3c3f44 = 0x7f060166;
        public static final int color_3f3f3f = 0x7f060167;
        public static final int color_40_FED1B2 = 0x7f060168;
        public static final int color_424242 = 0x7f060169;
        public static final int color_444B5B = 0x7f06016a;
        public static final int color_482BD3 = 0x7f06016b;
        public static final int color_4D000000 = 0x7f06016c;
        public static final int color_4D4D56 = 0x7f06016d;
        public static final int color_4cff2d79 = 0x7f06016e;
        public static final int color_545454 = 0x7f06016f;
        public static final int color_562231 = 0x7f060170;
        public static final int color_5790FF = 0x7f060171;
        public static final int color_582331 = 0x7f060172;
        public static final int color_582432 = 0x7f060173;
        public static final int color_5D2720 = 0x7f060174;
        public static final int color_5F6672 = 0x7f060175;
        public static final int color_612000 = 0x7f060176;
        public static final int color_6644AFF6 = 0x7f060177;
        public static final int color_666666 = 0x7f060178;
        public static final int color_66FF2D79 = 0x7f060179;
        public static final int color_66FF7F81 = 0x7f06017a;
        public static final int color_66FF880A = 0x7f06017b;
        public static final int color_66_FF4886 = 0x7f06017c;
        public static final int color_66ff335c = 0x7f06017d;
        public static final int color_66ff4886 = 0x7f06017e;
        public static final int color_66ffa608 = 0x7f06017f;
        public static final int color_67241A = 0x7f060180;
        public static final int color_69717C = 0x7f060181;
        public static final int color_69717c = 0x7f060182;
        public static final int color_6A7A99 = 0x7f060183;
        public static final int color_777777 = 0x7f060185;
        public static final int color_80612000 = 0x7f060188;
        public static final int color_808080 = 0x7f060189;
        public static final int color_818787 = 0x7f06018a;
        public static final int color_827AB7 = 0x7f06018b;
        public static final int color_874953 = 0x7f06018c;
        public static final int color_878787 = 0x7f06018d;
        public static final int color_888888 = 0x7f06018e;
        public static final int color_8890A0 = 0x7f06018f;
        public static final int color_8896b1 = 0x7f060190;
        public static final int color_8B93A5 = 0x7f060191;
        public static final int color_949494 = 0x7f060193;
        public static final int color_959aa5 = 0x7f060194;
        public static final int color_999999 = 0x7f060195;
        public static final int color_99FFFFFF = 0x7f060196;
        public static final int color_9C9CA5 = 0x7f060197;
        public static final int color_9c9ca5 = 0x7f060198;
        public static final int color_A67070 = 0x7f060199;
        public static final int color_A7A7A7 = 0x7f06019a;
        public static final int color_A8FFE9D6 = 0x7f06019b;
        public static final int color_AAAAAA = 0x7f06019c;
        public static final int color_B45AFF = 0x7f06019d;
        public static final int color_B5FFEE = 0x7f06019e;
        public static final int color_BBBBBB = 0x7f0601a0;
        public static final int color_BFBFBF = 0x7f0601a1;
        public static final int color_BFC4CF = 0x7f0601a2;
        public static final int color_C1BFD4 = 0x7f0601a3;
        public static final int color_CCA160 = 0x7f0601a6;
        public static final int color_D1D1D1 = 0x7f0601a7;
        public static final int color_D5D7DB = 0x7f0601a8;
        public static final int color_D6FF60 = 0x7f0601a9;
        public static final int color_D8F0FF = 0x7f0601aa;
        public static final int color_DAF6C7 = 0x7f0601ab;
        public static final int color_DB7044 = 0x7f0601ac;
        public static final int color_DD4A26 = 0x7f0601ad;
        public static final int color_DDDDDD = 0x7f0601ae;
        public static final int color_DFFF83 = 0x7f0601af;
        public static final int color_E1E5E8 = 0x7f0601b0;
        public static final int color_E7E7E7 = 0x7f0601b1;
        public static final int color_EA9A7E = 0x7f0601b2;
        public static final int color_EDEDED = 0x7f0601b3;
        public static final int color_EEEEEE = 0x7f0601b4;
        public static final int color_F0F3F7 = 0x7f0601b5;
        public static final int color_F38066 = 0x7f0601b6;
        public static final int color_F4F5F6 = 0x7f0601b8;
        public static final int color_F5F5F5 = 0x7f0601b9;
        public static final int color_F6F8FA = 0x7f0601ba;
        public static final int color_F7F9FC = 0x7f0601bb;
        public static final int color_F96463 = 0x7f0601bc;
        public static final int color_FAFAFA = 0x7f0601bd;
        public static final int color_FCD3C3 = 0x7f0601be;
        public static final int color_FDF4EF = 0x7f0601bf;
        public static final int color_FDF7F6 = 0x7f0601c0;
        public static final int color_FDF9E7 = 0x7f0601c1;
        public static final int color_FE94BF = 0x7f0601c2;
        public static final int color_FEB5C2 = 0x7f0601c3;
        public static final int color_FEBA9E = 0x7f0601c4;
        public static final int color_FED1B2 = 0x7f0601c5;
        public static final int color_FEF4EC = 0x7f0601c6;
        public static final int color_FEF5F9 = 0x7f0601c7;
        public static final int color_FF1212 = 0x7f0601c9;
        public static final int color_FF1268 = 0x7f0601ca;
        public static final int color_FF2869 = 0x7f0601cb;
        public static final int color_FF2D79 = 0x7f0601cc;
        public static final int color_FF3299 = 0x7f0601cd;
        public static final int color_FF335C = 0x7f0601ce;
        public static final int color_FF4361 = 0x7f0601d0;
        public static final int color_FF4886 = 0x7f0601d1;
        public static final int color_FF4973 = 0x7f0601d2;
        public static final int color_FF4A72 = 0x7f0601d3;
        public static final int color_FF5F5F = 0x7f0601d4;
        public static final int color_FF6C08 = 0x7f0601d5;
        public static final int color_FF6F00 = 0x7f0601d6;
        public static final int color_FF7521 = 0x7f0601d7;
        public static final int color_FF7600 = 0x7f0601d8;
        public static final int color_FF84AF = 0x7f0601d9;
        public static final int color_FF866E = 0x7f0601da;
        public static final int color_FF8F3F = 0x7f0601db;
        public static final int color_FF983A = 0x7f0601dd;
        public static final int color_FF993A = 0x7f0601de;
        public static final int color_FFA409 = 0x7f0601df;
        public static final int color_FFA608 = 0x7f0601e0;
        public static final int color_FFBEAE = 0x7f0601e1;
        public static final int color_FFC758 = 0x7f0601e2;
        public static final int color_FFD4A6 = 0x7f0601e4;
        public static final int color_FFDFC1 = 0x7f0601e5;
        public static final int color_FFECDA = 0x7f0601e6;
        public static final int color_FFEDE7 = 0x7f0601e7;
        public static final int color_FFEFE5 = 0x7f0601e8;
        public static final int color_FFF1E4 = 0x7f0601e9;
        public static final int color_FFF26E = 0x7f0601ea;
        public static final int color_FFF2E5 = 0x7f0601eb;
        public static final int color_FFF36F = 0x7f0601ec;
        public static final int color_FFF4EB = 0x7f0601ed;
        public static final int color_FFF5EB = 0x7f0601ee;
        public static final int color_FFF7E9 = 0x7f0601ef;
        public static final int color_a9a9a9 = 0x7f0601f2;
        public static final int color_aaaaaa = 0x7f0601f3;
        public static final int color_b8b5b5 = 0x7f0601f4;
        public static final int color_bcbcbc = 0x7f0601f5;
        public static final int color_bfbfbf = 0x7f0601f6;
        public static final int color_bricks_neutral_1 = 0x7f0601f7;
        public static final int color_bricks_neutral_1_80 = 0x7f0601f8;
        public static final int color_bricks_neutral_2 = 0x7f0601f9;
        public static final int color_bricks_neutral_3 = 0x7f0601fa;
        public static final int color_bricks_neutral_5 = 0x7f0601fb;
        public static final int color_bricks_primary_10_black = 0x7f0601fc;
        public static final int color_bricks_primary_10_white = 0x7f0601fd;
        public static final int color_bricks_primary_20_black = 0x7f0601fe;
        public static final int color_bricks_primary_20_white = 0x7f0601ff;
        public static final int color_bricks_primary_30_black = 0x7f060200;
        public static final int color_bricks_primary_30_white = 0x7f060201;
        public static final int color_bricks_primary_40_black = 0x7f060202;
        public static final int color_bricks_primary_40_white = 0x7f060203;
        public static final int color_bricks_primary_50_black = 0x7f060204;
        public static final int color_bricks_primary_50_white = 0x7f060205;
        public static final int color_bricks_primary_5_black = 0x7f060206;
        public static final int color_bricks_primary_60_black = 0x7f060207;
        public static final int color_bricks_primary_60_white = 0x7f060208;
        public static final int color_bricks_primary_70_black = 0x7f060209;
        public static final int color_bricks_primary_70_white = 0x7f06020a;
        public static final int color_bricks_primary_80_black = 0x7f06020b;
        public static final int color_bricks_primary_80_white = 0x7f06020c;
        public static final int color_bricks_primary_90_black = 0x7f06020d;
        public static final int color_bricks_primary_90_white = 0x7f06020e;
        public static final int color_bricks_primary_assist = 0x7f06020f;
        public static final int color_bricks_primary_back_icon = 0x7f060210;
        public static final int color_bricks_primary_bg = 0x7f060211;
        public static final int color_bricks_primary_black = 0x7f060212;
        public static final int color_bricks_primary_btn_blue = 0x7f060213;
        public static final int color_bricks_primary_divider = 0x7f060214;
        public static final int color_bricks_primary_invalid = 0x7f060215;
        public static final int color_bricks_primary_main_title = 0x7f060216;
        public static final int color_bricks_primary_pioneer = 0x7f060217;
        public static final int color_bricks_primary_red = 0x7f060218;
        public static final int color_bricks_primary_subtitle = 0x7f060219;
        public static final int color_bricks_primary_galvemex_vip = 0x7f06021a;
        public static final int color_bricks_primary_title = 0x7f06021b;
        public static final int color_bricks_primary_transparent = 0x7f06021c;
        public static final int color_bricks_primary_white = 0x7f06021d;
        public static final int color_bricks_secondary_orange = 0x7f06021e;
        public static final int color_c46e31 = 0x7f06021f;
        public static final int color_c46e31_trans04 = 0x7f060220;
        public static final int color_c8c8c8 = 0x7f060221;
        public static final int color_cccccc = 0x7f060222;
        public static final int color_ccffffff = 0x7f060223;
        public static final int color_ced1d6 = 0x7f060224;
        public static final int color_cineam_quetion_selector = 0x7f060225;
        public static final int color_common_btn_white = 0x7f060226;
        public static final int color_dna = 0x7f060227;
        public static final int color_e2e2e2 = 0x7f060228;
        public static final int color_e5264f = 0x7f060229;
        public static final int color_e5b981 = 0x7f06022a;
        public static final int color_e5e5e5 = 0x7f06022b;
        public static final int color_e7e7e7 = 0x7f06022c;
        public static final int color_e9ebef = 0x7f06022d;
        public static final int color_eb7609 = 0x7f06022e;
        public static final int color_ededed = 0x7f06022f;
        public static final int color_ee1554 = 0x7f060230;
        public static final int color_eeeeee = 0x7f060231;
        public static final int color_f2f3f4 = 0x7f060232;
        public static final int color_f3f3f3 = 0x7f060233;
        public static final int color_f3f5f6 = 0x7f060234;
        public static final int color_f4f5f6 = 0x7f060235;
        public static final int color_f5f5f5 = 0x7f060236;
        public static final int color_f5f6f8 = 0x7f060237;
        public static final int color_f6f7f8 = 0x7f060238;
        public static final int color_f8f8f8 = 0x7f060239;
        public static final int color_f9f9f9 = 0x7f06023a;
        public static final int color_fa1155 = 0x7f06023b;
        public static final int color_fd8107 = 0x7f06023c;
        public static final int color_ff2d79 = 0x7f06023d;
        public static final int color_ff335c = 0x7f06023e;
        public static final int color_ff4886 = 0x7f06023f;
        public static final int color_ffa608 = 0x7f060240;
        public static final int color_ffaa00 = 0x7f060241;
        public static final int color_ffe2e2e2 = 0x7f060242;
        public static final int color_ffeaee = 0x7f060243;
        public static final int color_fff8ef = 0x7f060244;
        public static final int color_ffffff = 0x7f060245;
        public static final int color_film_detail_b_plan_bg = 0x7f060246;
        public static final int color_film_detail_minicoupon_circle = 0x7f060247;
        public static final int color_film_reputation_member_desc_text = 0x7f060248;
        public static final int color_mission_money = 0x7f06024a;
        public static final int color_mo_alert_negative_btndes = 0x7f06024b;
        public static final int color_mo_alert_positive_btndes = 0x7f06024c;
        public static final int color_mo_alert_sub_title = 0x7f06024d;
        public static final int color_mo_alert_title = 0x7f06024e;
        public static final int color_pioneer_blue = 0x7f06024f;
        public static final int color_pioneer_bogo_tag = 0x7f060250;
        public static final int color_pioneer_discount_tag = 0x7f060251;
        public static final int color_pioneer_divider = 0x7f060252;
        public static final int color_pioneer_gradient_dark = 0x7f060253;
        public static final int color_pioneer_gradient_light = 0x7f060254;
        public static final int color_pioneer_green = 0x7f060255;
        public static final int color_pioneer_green_10 = 0x7f060256;
        public static final int color_pioneer_green_20 = 0x7f060257;
        public static final int color_pioneer_green_gradient_dark = 0x7f060258;
        public static final int color_pioneer_green_gradient_light = 0x7f060259;
        public static final int color_pioneer_green_selected_text = 0x7f06025a;
        public static final int color_pioneer_main_body = 0x7f06025b;
        public static final int color_pioneer_primary = 0x7f06025c;
        public static final int color_pioneer_primary_05 = 0x7f06025d;
        public static final int color_pioneer_primary_20 = 0x7f06025e;
        public static final int color_pioneer_primary_40 = 0x7f06025f;
        public static final int color_pioneer_primary_black = 0x7f060260;
        public static final int color_pioneer_primary_btn_bg = 0x7f060261;
        public static final int color_pioneer_primary_light = 0x7f060262;
        public static final int color_pioneer_primary_light_50 = 0x7f060263;
        public static final int color_pioneer_primary_page_bg = 0x7f060264;
        public static final int color_pioneer_stroke = 0x7f060265;
        public static final int color_pioneer_tab_title_gray = 0x7f060266;
        public static final int color_pioneer_tag_market = 0x7f060267;
        public static final int color_pioneer_vip_tag_color = 0x7f060268;
        public static final int color_pioneer_want_orange = 0x7f060269;
        public static final int color_price_font = 0x7f06026a;
        public static final int color_primary = 0x7f06026b;
        public static final int color_primary_dark = 0x7f06026c;
        public static final int color_profit_0 = 0x7f06026d;
        public static final int color_profit_1 = 0x7f06026e;
        public static final int color_profit_1_bg = 0x7f06026f;
        public static final int color_profit_2 = 0x7f060270;
        public static final int color_profit_2_bg = 0x7f060271;
        public static final int color_profit_3 = 0x7f060272;
        public static final int color_profit_3_bg = 0x7f060273;
        public static final int color_refund_endorse_member_text = 0x7f060274;
        public static final int color_schedule_film_desc_arrow = 0x7f060275;
        public static final int color_score_font = 0x7f060276;
        public static final int color_show_price_title = 0x7f060277;
        public static final int color_show_question_selector = 0x7f060278;
        public static final int color_tab_home = 0x7f06027b;
        public static final int color_tab_scan_ticket = 0x7f06027e;
        public static final int color_ticket_status_iconfont_color = 0x7f06027f;
        public static final int color_tpp_performance_market_tag_bg = 0x7f060280;
        public static final int color_tpp_primary_10_black = 0x7f060281;
        public static final int color_tpp_primary_10_white = 0x7f060282;
        public static final int color_tpp_primary_20_black = 0x7f060283;
        public static final int color_tpp_primary_20_white = 0x7f060284;
        public static final int color_tpp_primary_22_black = 0x7f060285;
        public static final int color_tpp_primary_25_white = 0x7f060286;
        public static final int color_tpp_primary_30_black = 0x7f060287;
        public static final int color_tpp_primary_30_white = 0x7f060288;
        public static final int color_tpp_primary_40_black = 0x7f060289;
        public static final int color_tpp_primary_40_white = 0x7f06028a;
        public static final int color_tpp_primary_45_black = 0x7f06028b;
        public static final int color_tpp_primary_50_black = 0x7f06028c;
        public static final int color_tpp_primary_50_white = 0x7f06028d;
        public static final int color_tpp_primary_55_black = 0x7f06028e;
        public static final int color_tpp_primary_5_black = 0x7f06028f;
        public static final int color_tpp_primary_60_black = 0x7f060290;
        public static final int color_tpp_primary_60_white = 0x7f060291;
        public static final int color_tpp_primary_70_black = 0x7f060292;
        public static final int color_tpp_primary_70_white = 0x7f060293;
        public static final int color_tpp_primary_73_black = 0x7f060294;
        public static final int color_tpp_primary_80_black = 0x7f060295;
        public static final int color_tpp_primary_80_white = 0x7f060296;
        public static final int color_tpp_primary_88_black = 0x7f060297;
        public static final int color_tpp_primary_90_black = 0x7f060298;
        public static final int color_tpp_primary_90_white = 0x7f060299;
        public static final int color_tpp_primary_95_white = 0x7f06029a;
        public static final int color_tpp_primary_action = 0x7f06029b;
        public static final int color_tpp_primary_assist = 0x7f06029c;
        public static final int color_tpp_primary_bg = 0x7f06029d;
        public static final int color_tpp_primary_black = 0x7f06029e;
        public static final int color_tpp_primary_btn_blue = 0x7f06029f;
        public static final int color_tpp_primary_disable = 0x7f0602a0;
        public static final int color_tpp_primary_divider = 0x7f0602a1;
        public static final int color_tpp_primary_divider_light = 0x7f0602a2;
        public static final int color_tpp_primary_gray_1c = 0x7f0602a3;
        public static final int color_tpp_primary_gray_c8 = 0x7f0602a4;
        public static final int color_tpp_primary_gray_e2 = 0x7f0602a5;
        public static final int color_tpp_primary_gray_f0 = 0x7f0602a6;
        public static final int color_tpp_primary_gray_f2 = 0x7f0602a7;
        public static final int color_tpp_primary_gray_f5 = 0x7f0602a8;
        public static final int color_tpp_primary_invalid = 0x7f0602a9;
        public static final int color_tpp_primary_main_title = 0x7f0602aa;
        public static final int color_tpp_primary_page_bg_gray = 0x7f0602ab;
        public static final int color_tpp_primary_positive_green = 0x7f0602ac;
        public static final int color_tpp_primary_red_40 = 0x7f0602ad;
        public static final int color_tpp_primary_subtitle = 0x7f0602ae;
        public static final int color_tpp_primary_galvemex_vip = 0x7f0602af;
        public static final int color_tpp_primary_text_black = 0x7f0602b0;
        public static final int color_tpp_primary_text_gray_33 = 0x7f0602b1;
        public static final int color_tpp_primary_text_gray_66 = 0x7f0602b2;
        public static final int color_tpp_primary_text_gray_99 = 0x7f0602b3;
        public static final int color_tpp_primary_text_gray_cc = 0x7f0602b4;
        public static final int color_tpp_primary_title = 0x7f0602b5;
        public static final int color_tpp_primary_transparent = 0x7f0602b6;
        public static final int color_tpp_primary_white = 0x7f0602b7;
        public static final int color_tpp_primary_yellow = 0x7f0602b8;
        public static final int color_tpp_primary_yellow_10 = 0x7f0602b9;
        public static final int color_tpp_primary_yellow_40 = 0x7f0602ba;
        public static final int color_vip_1 = 0x7f0602bb;
        public static final int color_vip_2 = 0x7f0602bc;
        public static final int color_vip_3 = 0x7f0602bd;
        public static final int color_vip_4 = 0x7f0602be;
        public static final int color_vip_5 = 0x7f0602bf;
        public static final int color_vip_6 = 0x7f0602c0;
        public static final int color_vip_7 = 0x7f0602c1;
        public static final int color_vip_black_background = 0x7f0602c2;
        public static final int color_vip_black_button_end = 0x7f0602c3;
        public static final int color_vip_black_button_start = 0x7f0602c4;
        public static final int color_vip_black_points = 0x7f0602c5;
        public static final int color_vip_black_title = 0x7f0602c6;
        public static final int color_vip_button_text = 0x7f0602c7;
        public static final int color_vip_gold_background = 0x7f0602c8;
        public static final int color_vip_gold_button_end = 0x7f0602c9;
        public static final int color_vip_gold_button_start = 0x7f0602ca;
        public static final int color_vip_gold_points = 0x7f0602cb;
        public static final int color_vip_gold_title = 0x7f0602cc;
        public static final int color_vip_gradient_button_end = 0x7f0602cd;
        public static final int color_vip_gradient_button_start = 0x7f0602ce;
        public static final int color_vip_gradient_primary_end = 0x7f0602cf;
        public static final int color_vip_gradient_primary_start = 0x7f0602d0;
        public static final int color_vip_gradient_secondary_end = 0x7f0602d1;
        public static final int color_vip_gradient_secondary_start = 0x7f0602d2;
        public static final int color_vip_gradient_tag_label_start = 0x7f0602d3;
        public static final int color_vip_platinum_background = 0x7f0602d4;
        public static final int color_vip_platinum_button_end = 0x7f0602d5;
        public static final int color_vip_platinum_button_start = 0x7f0602d6;
        public static final int color_vip_platinum_points = 0x7f0602d7;
        public static final int color_vip_platinum_title = 0x7f0602d8;
        public static final int color_vip_silver_background = 0x7f0602d9;
        public static final int color_vip_silver_button_end = 0x7f0602da;
        public static final int color_vip_silver_button_start = 0x7f0602db;
        public static final int color_vip_silver_points = 0x7f0602dc;
        public static final int color_vip_silver_title = 0x7f0602dd;
        public static final int color_vip_star_background = 0x7f0602de;
        public static final int color_vip_star_button_end = 0x7f0602df;
        public static final int color_vip_star_button_start = 0x7f0602e0;
        public static final int color_vip_star_points = 0x7f0602e1;
        public static final int color_vip_star_title = 0x7f0602e2;
        public static final int color_vip_tag_border = 0x7f0602e3;
        public static final int color_white_alpha_10 = 0x7f0602e4;
        public static final int color_white_alpha_20 = 0x7f0602e5;
        public static final int color_white_alpha_35 = 0x7f0602e6;
        public static final int color_white_alpha_75 = 0x7f0602e7;
        public static final int colorccc = 0x7f0602e8;
        public static final int comment_line_color = 0x7f0602e9;
        public static final int common_blue_color = 0x7f0602ea;
        public static final int common_blue_text_color = 0x7f0602eb;
        public static final int common_bule_small_text = 0x7f0602ec;
        public static final int common_color_1003 = 0x7f0602ed;
        public static final int common_color_1004 = 0x7f0602ee;
        public static final int common_color_1005 = 0x7f0602ef;
        public static final int common_color_1006 = 0x7f0602f0;
        public static final int common_color_1006_50 = 0x7f0602f1;
        public static final int common_color_1007 = 0x7f0602f2;
        public static final int common_color_1008 = 0x7f0602f3;
        public static final int common_color_1009 = 0x7f0602f4;
        public static final int common_color_1010 = 0x7f0602f5;
        public static final int common_color_1011 = 0x7f0602f6;
        public static final int common_color_1013 = 0x7f0602f7;
        public static final int common_color_1014 = 0x7f0602f8;
        public static final int common_color_1015 = 0x7f0602f9;
        public static final int common_color_1016 = 0x7f0602fa;
        public static final int common_color_1017 = 0x7f0602fb;
        public static final int common_color_1018 = 0x7f0602fc;
        public static final int common_color_1019 = 0x7f0602fd;
        public static final int common_color_1020 = 0x7f0602fe;
        public static final int common_color_1021 = 0x7f0602ff;
        public static final int common_color_1022 = 0x7f060300;
        public static final int common_color_1023 = 0x7f060301;
        public static final int common_color_1024 = 0x7f060302;
        public static final int common_color_1025 = 0x7f060303;
        public static final int common_color_1026 = 0x7f060304;
        public static final int common_color_1027 = 0x7f060305;
        public static final int common_color_1028 = 0x7f060306;
        public static final int common_color_1029 = 0x7f060307;
        public static final int common_color_1030 = 0x7f060308;
        public static final int common_color_1032 = 0x7f060309;
        public static final int common_color_1033 = 0x7f06030a;
        public static final int common_color_1034 = 0x7f06030b;
        public static final int common_color_1035 = 0x7f06030c;
        public static final int common_color_1036 = 0x7f06030d;
        public static final int common_color_1037 = 0x7f06030e;
        public static final int common_color_1038 = 0x7f06030f;
        public static final int common_color_1039 = 0x7f060310;
        public static final int common_color_1040 = 0x7f060311;
        public static final int common_color_1043 = 0x7f060312;
        public static final int common_color_1044 = 0x7f060313;
        public static final int common_color_1047 = 0x7f060314;
        public static final int common_color_1048 = 0x7f060315;
        public static final int common_color_1049 = 0x7f060316;
        public static final int common_color_1050 = 0x7f060317;
        public static final int common_color_1052 = 0x7f060318;
        public static final int common_color_1053 = 0x7f060319;
        public static final int common_color_1054 = 0x7f06031a;
        public static final int common_color_1055 = 0x7f06031b;
        public static final int common_color_1056 = 0x7f06031c;
        public static final int common_color_1057 = 0x7f06031d;
        public static final int common_color_1059 = 0x7f06031e;
        public static final int common_color_1060 = 0x7f06031f;
        public static final int common_color_1061 = 0x7f060320;
        public static final int common_color_1062 = 0x7f060321;
        public static final int common_color_1063 = 0x7f060322;
        public static final int common_color_1064 = 0x7f060323;
        public static final int common_color_1065 = 0x7f060324;
        public static final int common_color_1066 = 0x7f060325;
        public static final int common_color_1067 = 0x7f060326;
        public static final int common_color_1068 = 0x7f060327;
        public static final int common_color_1069 = 0x7f060328;
        public static final int common_color_1070 = 0x7f060329;
        public static final int common_color_1072 = 0x7f06032a;
        public static final int common_color_1075 = 0x7f06032b;
        public static final int common_color_1076 = 0x7f06032c;
        public static final int common_color_1079 = 0x7f06032f;
        public static final int common_color_1080 = 0x7f060330;
        public static final int common_color_1082 = 0x7f060331;
        public static final int common_color_1083 = 0x7f060332;
        public static final int common_color_1102 = 0x7f060333;
        public static final int common_color_1103 = 0x7f060334;
        public static final int common_divider_color = 0x7f060335;
        public static final int common_divider_color_efefef = 0x7f060336;
        public static final int common_easter_egg_color = 0x7f060337;
        public static final int common_exchange_70_gold_color = 0x7f060338;
        public static final int common_exchange_btn_color = 0x7f060339;
        public static final int common_exchange_btn_color_transparent_50 = 0x7f06033a;
        public static final int common_exchange_gold_color = 0x7f06033b;
        public static final int common_green_color = 0x7f06033c;
        public static final int common_green_text_color = 0x7f06033d;
        public static final int common_grey_small_text = 0x7f06033e;
        public static final int common_normal_small_text = 0x7f06033f;
        public static final int common_normal_small_text_73 = 0x7f060340;
        public static final int common_orange_color = 0x7f060341;
        public static final int common_orange_text_color = 0x7f060342;
        public static final int common_ordering_text_bg = 0x7f060343;
        public static final int common_red_color = 0x7f060344;
        public static final int common_red_disable_color = 0x7f060345;
        public static final int common_red_pressed_color = 0x7f060346;
        public static final int common_red_small_text = 0x7f060347;
        public static final int common_red_text_color = 0x7f060348;
        public static final int common_tab_btn_select_color = 0x7f060349;
        public static final int common_tab_def_color = 0x7f06034a;
        public static final int common_tab_def_color_72 = 0x7f06034b;
        public static final int common_tab_select_color = 0x7f06034c;
        public static final int common_tab_sukan_select_color = 0x7f06034d;
        public static final int common_test_color17 = 0x7f06034e;
        public static final int common_text_color10 = 0x7f06034f;
        public static final int common_text_color11 = 0x7f060350;
        public static final int common_text_color12 = 0x7f060351;
        public static final int common_text_color13 = 0x7f060352;
        public static final int common_text_color14 = 0x7f060353;
        public static final int common_text_color18 = 0x7f060354;
        public static final int common_text_color19 = 0x7f060355;
        public static final int common_text_color1_alpha_12 = 0x7f060356;
        public static final int common_text_color2 = 0x7f060357;
        public static final int common_text_color20 = 0x7f060358;
        public static final int common_text_color21 = 0x7f060359;
        public static final int common_text_color22 = 0x7f06035a;
        public static final int common_text_color23 = 0x7f06035b;
        public static final int common_text_color24 = 0x7f06035c;
        public static final int common_text_color25 = 0x7f06035d;
        public static final int common_text_color26 = 0x7f06035e;
        public static final int common_text_color27 = 0x7f06035f;
        public static final int common_text_color28 = 0x7f060360;
        public static final int common_text_color29 = 0x7f060361;
        public static final int common_text_color3 = 0x7f060362;
        public static final int common_text_color30 = 0x7f060363;
        public static final int common_text_color31 = 0x7f060364;
        public static final int common_text_color32 = 0x7f060365;
        public static final int common_text_color33 = 0x7f060366;
        public static final int common_text_color34 = 0x7f060367;
        public static final int common_text_color35 = 0x7f060368;
        public static final int common_text_color36 = 0x7f060369;
        public static final int common_text_color38 = 0x7f06036a;
        public static final int common_text_color39 = 0x7f06036b;
        public static final int common_text_color4 = 0x7f06036c;
        public static final int common_text_color40 = 0x7f06036d;
        public static final int common_text_color41 = 0x7f06036e;
        public static final int common_text_color44 = 0x7f06036f;
        public static final int common_text_color45 = 0x7f060370;
        public static final int common_text_color46 = 0x7f060371;
        public static final int common_text_color47 = 0x7f060372;
        public static final int common_text_color49 = 0x7f060373;
        public static final int common_text_color50 = 0x7f060374;
        public static final int common_text_color51 = 0x7f060375;
        public static final int common_text_color52 = 0x7f060376;
        public static final int common_text_color53 = 0x7f060377;
        public static final int common_text_color54 = 0x7f060378;
        public static final int common_text_color55 = 0x7f060379;
        public static final int common_text_color56 = 0x7f06037a;
        public static final int common_text_color57 = 0x7f06037b;
        public static final int common_text_color58 = 0x7f06037c;
        public static final int common_text_color59 = 0x7f06037d;
        public static final int common_text_color6 = 0x7f06037e;
        public static final int common_text_color7 = 0x7f06037f;
        public static final int common_text_color8 = 0x7f060380;
        public static final int common_text_color9 = 0x7f060381;
        public static final int community_aiyi_head_bg = 0x7f060382;
        public static final int community_million_certificate_text = 0x7f060383;
        public static final int component_header_right_arrow = 0x7f060385;
        public static final int coupon_view_tag_stroke_blue = 0x7f060386;
        public static final int coupon_view_tag_stroke_yellow = 0x7f060387;
        public static final int d8d8d8 = 0x7f060388;
        public static final int damai_red = 0x7f060389;
        public static final int day_two_text_color = 0x7f06038a;
        public static final int dedede = 0x7f06038b;
        public static final int default_indicator_color = 0x7f06038c;
        public static final int default_progress_bar_color = 0x7f06038d;
        public static final int default_selected_indicator_color = 0x7f06038e;
        public static final int default_shadow_color = 0x7f06038f;
        public static final int default_tab_btn_text = 0x7f060390;
        public static final int default_tab_text_normal = 0x7f060391;
        public static final int default_tab_text_selected = 0x7f060392;
        public static final int deliver_not_select = 0x7f060393;
        public static final int deliver_select = 0x7f060394;
        public static final int design_bottom_navigation_shadow_color = 0x7f060395;
        public static final int design_box_stroke_color = 0x7f060396;
        public static final int design_dark_default_color_background = 0x7f060397;
        public static final int design_dark_default_color_error = 0x7f060398;
        public static final int design_dark_default_color_on_background = 0x7f060399;
        public static final int design_dark_default_color_on_error = 0x7f06039a;
        public static final int design_dark_default_color_on_primary = 0x7f06039b;
        public static final int design_dark_default_color_on_secondary = 0x7f06039c;
        public static final int design_dark_default_color_on_surface = 0x7f06039d;
        public static final int design_dark_default_color_primary = 0x7f06039e;
        public static final int design_dark_default_color_primary_dark = 0x7f06039f;
        public static final int design_dark_default_color_primary_variant = 0x7f0603a0;
        public static final int design_dark_default_color_secondary = 0x7f0603a1;
        public static final int design_dark_default_color_secondary_variant = 0x7f0603a2;
        public static final int design_dark_default_color_surface = 0x7f0603a3;
        public static final int design_default_color_background = 0x7f0603a4;
        public static final int design_default_color_error = 0x7f0603a5;
        public static final int design_default_color_on_background = 0x7f0603a6;
        public static final int design_default_color_on_error = 0x7f0603a7;
        public static final int design_default_color_on_primary = 0x7f0603a8;
        public static final int design_default_color_on_secondary = 0x7f0603a9;
        public static final int design_default_color_on_surface = 0x7f0603aa;
        public static final int design_default_color_primary = 0x7f0603ab;
        public static final int design_default_color_primary_dark = 0x7f0603ac;
        public static final int design_default_color_primary_variant = 0x7f0603ad;
        public static final int design_default_color_secondary = 0x7f0603ae;
        public static final int design_default_color_secondary_variant = 0x7f0603af;
        public static final int design_default_color_surface = 0x7f0603b0;
        public static final int design_error = 0x7f0603b1;
        public static final int design_fab_shadow_end_color = 0x7f0603b2;
        public static final int design_fab_shadow_mid_color = 0x7f0603b3;
        public static final int design_fab_shadow_start_color = 0x7f0603b4;
        public static final int design_fab_stroke_end_inner_color = 0x7f0603b5;
        public static final int design_fab_stroke_end_outer_color = 0x7f0603b6;
        public static final int design_fab_stroke_top_inner_color = 0x7f0603b7;
        public static final int design_fab_stroke_top_outer_color = 0x7f0603b8;
        public static final int design_icon_tint = 0x7f0603b9;
        public static final int design_snackbar_background_color = 0x7f0603ba;
        public static final int dialog_blue_color = 0x7f0603bb;
        public static final int dialog_red_text_color = 0x7f0603bc;
        public static final int dim_foreground_disabled_material_dark = 0x7f0603bd;
        public static final int dim_foreground_disabled_material_light = 0x7f0603be;
        public static final int dim_foreground_material_dark = 0x7f0603bf;
        public static final int dim_foreground_material_light = 0x7f0603c0;
        public static final int discount_spring_coupon_bg_pink = 0x7f0603c1;
        public static final int discount_spring_coupon_text_pink = 0x7f0603c2;
        public static final int discuss_text_blue = 0x7f0603c3;
        public static final int dm_cb_primary = 0x7f0603c4;
        public static final int dm_cb_primary_light = 0x7f0603c5;
        public static final int dm_gradient_orange_end = 0x7f0603c6;
        public static final int dm_gradient_orange_start = 0x7f0603c7;
        public static final int eeca81 = 0x7f0603c8;
        public static final int emui_color_gray_1 = 0x7f0603c9;
        public static final int emui_color_gray_10 = 0x7f0603ca;
        public static final int emui_color_gray_7 = 0x7f0603cb;
        public static final int energy_text_btncolor_yellow = 0x7f0603cc;
        public static final int energy_text_color_yellow = 0x7f0603cd;
        public static final int error_color_material_dark = 0x7f0603ce;
        public static final int error_color_material_light = 0x7f0603cf;
        public static final int f3f6fb = 0x7f0603d0;
        public static final int f9f9f9 = 0x7f0603d1;
        public static final int fd715b = 0x7f0603d2;
        public static final int feed_billboard_text_color = 0x7f0603d3;
        public static final int ff5e45 = 0x7f0603d4;
        public static final int ff734c23 = 0x7f0603d5;
        public static final int ffd277 = 0x7f0603d6;
        public static final int film_comment_choose_txt = 0x7f0603d7;
        public static final int film_detail_issuance_stroke_color = 0x7f0603d8;
        public static final int film_detail_rool_watch_tip_divider = 0x7f0603d9;
        public static final int film_detail_want_see_btn_text_check = 0x7f0603da;
        public static final int film_detail_want_see_btn_text_check_dark = 0x7f0603db;
        public static final int film_detail_want_see_btn_text_uncheck = 0x7f0603dc;
        public static final int film_detail_want_see_btn_text_uncheck_dark = 0x7f0603dd;
        public static final int film_detail_watched_btn_text_uncheck = 0x7f0603de;
        public static final int film_detail_watched_btn_text_uncheck_dark = 0x7f0603df;
        public static final int film_discount_tag_border = 0x7f0603e0;
        public static final int film_edit_upload_image_background_color = 0x7f0603e1;
        public static final int filter_cinema_text_bg = 0x7f0603e2;
        public static final int filter_cinema_text_color = 0x7f0603e3;
        public static final int braletro_dark_transparent = 0x7f0603e4;
        public static final int braletro_dialog_color_confirm_text = 0x7f0603e5;
        public static final int braletro_dialog_color_line = 0x7f0603e6;
        public static final int braletro_fullscreen_bg = 0x7f0603e7;
        public static final int braletro_half_screen_bg = 0x7f0603e8;
        public static final int braletro_mask_dialog_bg = 0x7f0603e9;
        public static final int braletro_out_trade_bg = 0x7f0603ea;
        public static final int braletro_settings_bg = 0x7f0603eb;
        public static final int foreground_material_dark = 0x7f0603ec;
        public static final int foreground_material_light = 0x7f0603ed;
        public static final int g_blue_end = 0x7f0603ee;
        public static final int g_blue_start = 0x7f0603ef;
        public static final int g_green_end = 0x7f0603f0;
        public static final int g_green_start = 0x7f0603f1;
        public static final int g_mask_posters_end = 0x7f0603f2;
        public static final int g_mask_posters_start = 0x7f0603f3;
        public static final int g_orange_end = 0x7f0603f4;
        public static final int g_orange_start = 0x7f0603f5;
        public static final int g_purple_end = 0x7f0603f6;
        public static final int g_purple_start = 0x7f0603f7;
        public static final int g_red_end = 0x7f0603f8;
        public static final int g_red_start = 0x7f0603f9;
        public static final int gray = 0x7f0603fa;
        public static final int grey_7e7d7d = 0x7f0603fb;
        public static final int h5_base_dialog_button_bg_color = 0x7f0603fc;
        public static final int h5_base_dialog_button_text_color = 0x7f0603fd;
        public static final int h5_base_dialog_button_text_color_warning = 0x7f0603fe;
        public static final int h5_button_textcolor_white = 0x7f0603ff;
        public static final int highlighted_text_material_dark = 0x7f060400;
        public static final int highlighted_text_material_light = 0x7f060401;
        public static final int home_ticket_label_normal_bg = 0x7f060402;
        public static final int home_ticket_label_normal_text = 0x7f060403;
        public static final int home_ticket_remind_birthday_end = 0x7f060404;
        public static final int home_ticket_remind_birthday_start = 0x7f060405;
        public static final int home_ticket_remind_bronze_end = 0x7f060406;
        public static final int home_ticket_remind_bronze_start = 0x7f060407;
        public static final int home_ticket_remind_diamond_end = 0x7f060408;
        public static final int home_ticket_remind_diamond_start = 0x7f060409;
        public static final int home_ticket_remind_gold_end = 0x7f06040a;
        public static final int home_ticket_remind_gold_start = 0x7f06040b;
        public static final int home_ticket_remind_normal_end = 0x7f06040c;
        public static final int home_ticket_remind_normal_start = 0x7f06040d;
        public static final int home_ticket_remind_silver_end = 0x7f06040e;
        public static final int home_ticket_remind_silver_start = 0x7f06040f;
        public static final int home_ticket_remind_tip_pass = 0x7f060410;
        public static final int home_ticket_remind_tip_pass_diamond = 0x7f060411;
        public static final int item_pressed = 0x7f060413;
        public static final int keyboard_bg = 0x7f060414;
        public static final int keyboard_key_normal_bg = 0x7f060415;
        public static final int keyboard_key_pressed_bg = 0x7f060416;
        public static final int level1_color = 0x7f060417;
        public static final int level2_color = 0x7f060418;
        public static final int level3_color = 0x7f060419;
        public static final int level4_color = 0x7f06041a;
        public static final int light_transparent = 0x7f06041b;
        public static final int linkColorBlue = 0x7f06041c;
        public static final int login_third_platform_taobao_left = 0x7f06041d;
        public static final int login_third_platform_taobao_right = 0x7f06041e;
        public static final int long_video_price = 0x7f06041f;
        public static final int mainTextColor = 0x7f060420;
        public static final int main_btn_color = 0x7f060421;
        public static final int main_btn_disabled_color = 0x7f060422;
        public static final int main_btn_pressed_color = 0x7f060423;
        public static final int main_color = 0x7f060424;
        public static final int main_color_disable_state = 0x7f060425;
        public static final int material_blue_grey_800 = 0x7f060427;
        public static final int material_blue_grey_900 = 0x7f060428;
        public static final int material_blue_grey_950 = 0x7f060429;
        public static final int material_cursor_color = 0x7f06042a;
        public static final int material_deep_teal_200 = 0x7f06042b;
        public static final int material_deep_teal_500 = 0x7f06042c;
        public static final int material_grey_100 = 0x7f06042d;
        public static final int material_grey_300 = 0x7f06042e;
        public static final int material_grey_50 = 0x7f06042f;
        public static final int material_grey_600 = 0x7f060430;
        public static final int material_grey_800 = 0x7f060431;
        public static final int material_grey_850 = 0x7f060432;
        public static final int material_grey_900 = 0x7f060433;
        public static final int material_on_background_disabled = 0x7f060434;
        public static final int material_on_background_emphasis_high_type = 0x7f060435;
        public static final int material_on_background_emphasis_medium = 0x7f060436;
        public static final int material_on_primary_disabled = 0x7f060437;
        public static final int material_on_primary_emphasis_high_type = 0x7f060438;
        public static final int material_on_primary_emphasis_medium = 0x7f060439;
        public static final int material_on_surface_disabled = 0x7f06043a;
        public static final int material_on_surface_emphasis_high_type = 0x7f06043b;
        public static final int material_on_surface_emphasis_medium = 0x7f06043c;
        public static final int material_on_surface_stroke = 0x7f06043d;
        public static final int material_slider_active_tick_marks_color = 0x7f06043e;
        public static final int material_slider_active_track_color = 0x7f06043f;
        public static final int material_slider_halo_color = 0x7f060440;
        public static final int material_slider_inactive_tick_marks_color = 0x7f060441;
        public static final int material_slider_inactive_track_color = 0x7f060442;
        public static final int material_slider_thumb_color = 0x7f060443;
        public static final int material_timepicker_button_background = 0x7f060444;
        public static final int material_timepicker_button_stroke = 0x7f060445;
        public static final int material_timepicker_clock_text_color = 0x7f060446;
        public static final int material_timepicker_clockface = 0x7f060447;
        public static final int material_timepicker_modebutton_tint = 0x7f060448;
        public static final int member_diamond_gradient_center = 0x7f060449;
        public static final int member_diamond_gradient_end = 0x7f06044a;
        public static final int member_diamond_gradient_start = 0x7f06044b;
        public static final int member_entrance_title = 0x7f06044c;
        public static final int member_exchange_btn_bg = 0x7f06044d;
        public static final int member_gradient_end = 0x7f06044e;
        public static final int member_gradient_start = 0x7f06044f;
        public static final int member_main_title = 0x7f060450;
        public static final int member_normal_gradient_end = 0x7f060451;
        public static final int member_normal_gradient_start = 0x7f060452;
        public static final int member_tag_bg = 0x7f060453;
        public static final int member_tag_bg_trans_04 = 0x7f060454;
        public static final int member_text = 0x7f060455;
        public static final int mine_address_selector_default = 0x7f060456;
        public static final int mine_address_selector_pioneer = 0x7f060457;
        public static final int mine_common_btn_bg_gradient_end = 0x7f060458;
        public static final int mine_common_btn_bg_gradient_start = 0x7f060459;
        public static final int mine_common_text_red_color = 0x7f06045a;
        public static final int mine_coupon_festival_tag = 0x7f06045b;
        public static final int mine_coupon_invalid_gray = 0x7f06045c;
        public static final int mine_coupon_member_tag = 0x7f06045d;
        public static final int mine_coupon_member_tag_end = 0x7f06045e;
        public static final int mine_coupon_member_tag_start = 0x7f06045f;
        public static final int mine_coupon_valid_card = 0x7f060460;
        public static final int mine_coupon_valid_coupon = 0x7f060461;
        public static final int mine_coupon_valid_presale = 0x7f060462;
        public static final int mine_coupon_valid_salegoods = 0x7f060463;
        public static final int mine_userinfo_happy_score = 0x7f060464;
        public static final int mini_account_color = 0x7f060465;
        public static final int mini_back_color_normal = 0x7f060466;
        public static final int mini_back_color_pressed = 0x7f060467;
        public static final int mini_button_text_disable = 0x7f060468;
        public static final int mini_button_text_normal = 0x7f060469;
        public static final int mini_error_code = 0x7f06046a;
        public static final int mini_error_hint_color = 0x7f06046b;
        public static final int mini_error_input = 0x7f06046c;
        public static final int mini_hint_color = 0x7f06046d;
        public static final int mini_input_hint_color = 0x7f06046e;
        public static final int mini_list_bg_color = 0x7f06046f;
        public static final int mini_notice_bg = 0x7f060470;
        public static final int mini_notice_text_color = 0x7f060471;
        public static final int mini_page_bg_color = 0x7f060472;
        public static final int mini_setting_line = 0x7f060473;
        public static final int mini_text_black = 0x7f060474;
        public static final int mini_text_color_desc = 0x7f060475;
        public static final int mini_text_color_gray = 0x7f060476;
        public static final int mini_text_hint = 0x7f060477;
        public static final int mini_text_link = 0x7f060478;
        public static final int mini_text_primary = 0x7f060479;
        public static final int mini_text_secondary = 0x7f06047a;
        public static final int mini_text_shadow = 0x7f06047b;
        public static final int mini_text_white = 0x7f06047c;
        public static final int mini_title_bg_color = 0x7f06047d;
        public static final int mini_title_bottom_line = 0x7f06047e;
        public static final int mini_title_spline_color = 0x7f06047f;
        public static final int mini_title_text_color = 0x7f060480;
        public static final int mini_translucent_bg = 0x7f060481;
        public static final int msp_combox_list_devider_color = 0x7f060482;
        public static final int msp_debug_layout_column_frame = 0x7f060483;
        public static final int msp_debug_layout_row_frame = 0x7f060484;
        public static final int msp_dialog_tiltle_blue = 0x7f060485;
        public static final int msp_error_hint_color = 0x7f060486;
        public static final int msp_hint_color = 0x7f060487;
        public static final int msp_line_color = 0x7f060488;
        public static final int msp_link_click_color = 0x7f060489;
        public static final int msp_loading_bg = 0x7f06048a;
        public static final int msp_setting_bg_color = 0x7f06048b;
        public static final int msp_setting_button_bg_color = 0x7f06048c;
        public static final int msp_setting_tips_color = 0x7f06048d;
        public static final int msp_text_color_gray = 0x7f06048e;
        public static final int msp_theme_color = 0x7f06048f;
        public static final int msp_transparent_white = 0x7f060490;
        public static final int msp_unenable_color = 0x7f060491;
        public static final int mtrl_btn_bg_color_selector = 0x7f060492;
        public static final int mtrl_btn_ripple_color = 0x7f060493;
        public static final int mtrl_btn_stroke_color_selector = 0x7f060494;
        public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060495;
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f060496;
        public static final int mtrl_btn_text_color_disabled = 0x7f060497;
        public static final int mtrl_btn_text_color_selector = 0x7f060498;
        public static final int mtrl_btn_transparent_bg_color = 0x7f060499;
        public static final int mtrl_calendar_item_stroke_color = 0x7f06049a;
        public static final int mtrl_calendar_selected_range = 0x7f06049b;
        public static final int mtrl_card_view_foreground = 0x7f06049c;
        public static final int mtrl_card_view_ripple = 0x7f06049d;
        public static final int mtrl_chip_background_color = 0x7f06049e;
        public static final int mtrl_chip_close_icon_tint = 0x7f06049f;
        public static final int mtrl_chip_surface_color = 0x7f0604a0;
        public static final int mtrl_chip_text_color = 0x7f0604a1;
        public static final int mtrl_choice_chip_background_color = 0x7f0604a2;
        public static final int mtrl_choice_chip_ripple_color = 0x7f0604a3;
        public static final int mtrl_choice_chip_text_color = 0x7f0604a4;
        public static final int mtrl_error = 0x7f0604a5;
        public static final int mtrl_fab_bg_color_selector = 0x7f0604a6;
        public static final int mtrl_fab_icon_text_color_selector = 0x7f0604a7;
        public static final int mtrl_fab_ripple_color = 0x7f0604a8;
        public static final int mtrl_filled_background_color = 0x7f0604a9;
        public static final int mtrl_filled_icon_tint = 0x7f0604aa;
        public static final int mtrl_filled_stroke_color = 0x7f0604ab;
        public static final int mtrl_indicator_text_color = 0x7f0604ac;
        public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0604ad;
        public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0604ae;
        public static final int mtrl_navigation_bar_item_tint = 0x7f0604af;
        public static final int mtrl_navigation_bar_ripple_color = 0x7f0604b0;
        public static final int mtrl_navigation_item_background_color = 0x7f0604b1;
        public static final int mtrl_navigation_item_icon_tint = 0x7f0604b2;
        public static final int mtrl_navigation_item_text_color = 0x7f0604b3;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0604b4;
        public static final int mtrl_on_surface_ripple_color = 0x7f0604b5;
        public static final int mtrl_outlined_icon_tint = 0x7f0604b6;
        public static final int mtrl_outlined_stroke_color = 0x7f0604b7;
        public static final int mtrl_popupmenu_overlay_color = 0x7f0604b8;
        public static final int mtrl_scrim_color = 0x7f0604b9;
        public static final int mtrl_tabs_colored_ripple_color = 0x7f0604ba;
        public static final int mtrl_tabs_icon_color_selector = 0x7f0604bb;
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0604bc;
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0604bd;
        public static final int mtrl_tabs_ripple_color = 0x7f0604be;
        public static final int mtrl_text_btn_text_color_selector = 0x7f0604bf;
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f0604c0;
        public static final int mtrl_textinput_disabled_color = 0x7f0604c1;
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0604c2;
        public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0604c3;
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0604c4;
        public static final int nd_btn_disable = 0x7f0604c5;
        public static final int nd_btn_normal = 0x7f0604c6;
        public static final int nd_white = 0x7f0604c7;
        public static final int normal_bogo_color = 0x7f0604c8;
        public static final int normal_color = 0x7f0604c9;
        public static final int notification_action_color_filter = 0x7f0604ca;
        public static final int notification_icon_bg_color = 0x7f0604cb;
        public static final int notification_material_background_media_default_color = 0x7f0604cc;
        public static final int number_keyboard_button_text_not_enable = 0x7f0604cd;
        public static final int number_keyboard_delete_bg = 0x7f0604ce;
        public static final int number_keyboard_digital_line = 0x7f0604cf;
        public static final int number_keyboard_digital_press = 0x7f0604d0;
        public static final int number_keyboard_digital_press_v2 = 0x7f0604d1;
        public static final int number_keyboard_text_press = 0x7f0604d2;
        public static final int oder_cinema_distance_invalid = 0x7f0604d3;
        public static final int oder_ordering_tips = 0x7f0604d4;
        public static final int oder_result_close_icon = 0x7f0604d5;
        public static final int oder_result_festival_item_btn_bg = 0x7f0604d6;
        public static final int oder_result_festival_item_btn_des = 0x7f0604d7;
        public static final int oder_result_float_page_title = 0x7f0604d8;
        public static final int off_single_gray = 0x7f0604d9;
        public static final int off_single_light_gray = 0x7f0604da;
        public static final int off_single_passed = 0x7f0604db;
        public static final int off_single_un_passed = 0x7f0604dc;
        public static final int orange = 0x7f0604dd;
        public static final int orange_textview_color = 0x7f0604de;
        public static final int order_item_strong_guide_color = 0x7f0604df;
        public static final int order_item_strong_guide_solid_color = 0x7f0604e0;
        public static final int order_item_strong_guide_solid_color_dm = 0x7f0604e1;
        public static final int order_recommend_tag_bg = 0x7f0604e2;
        public static final int order_result_cash_back_amount = 0x7f0604e3;
        public static final int order_result_cash_back_summary = 0x7f0604e4;
        public static final int ordering_background_red = 0x7f0604e5;
        public static final int oscar_cinema_color_schedule_afternoon = 0x7f0604e6;
        public static final int oscar_cinema_color_schedule_morning = 0x7f0604e7;
        public static final int oscar_cinema_color_schedule_night = 0x7f0604e8;
        public static final int oscar_cinema_filter_key_nor_txt = 0x7f0604e9;
        public static final int oscar_cinema_filter_key_sel_bg = 0x7f0604ea;
        public static final int page_margin_background = 0x7f0604eb;
        public static final int passport_ott_mask_bg = 0x7f0604ec;
        public static final int passport_tv_default_black = 0x7f0604ed;
        public static final int popmenu_item_press = 0x7f0604f0;
        public static final int primaryInfo = 0x7f0604f1;
        public static final int primary_dark_material_dark = 0x7f0604f2;
        public static final int primary_dark_material_light = 0x7f0604f3;
        public static final int primary_material_dark = 0x7f0604f4;
        public static final int primary_material_light = 0x7f0604f5;
        public static final int primary_text_default_material_dark = 0x7f0604f6;
        public static final int primary_text_default_material_light = 0x7f0604f7;
        public static final int primary_text_disabled_material_dark = 0x7f0604f8;
        public static final int primary_text_disabled_material_light = 0x7f0604f9;
        public static final int profile_head_circle_color_baiyin = 0x7f0604fa;
        public static final int profile_head_circle_color_heizuan = 0x7f0604fb;
        public static final int profile_head_circle_color_huangjin = 0x7f0604fc;
        public static final int profile_head_circle_color_putong = 0x7f0604fd;
        public static final int profile_head_circle_color_qingtong = 0x7f0604fe;
        public static final int purple_200 = 0x7f060502;
        public static final int purple_500 = 0x7f060503;
        public static final int purple_700 = 0x7f060504;
        public static final int quaternaryBackground_brand = 0x7f060505;
        public static final int quaternaryBackground_score = 0x7f060506;
        public static final int radio_color_selector = 0x7f060507;
        public static final int radiobutton_themeable_attribute_color = 0x7f060508;
        public static final int rank_down = 0x7f060509;
        public static final int rank_info_title = 0x7f06050a;
        public static final int ranking_top_1 = 0x7f06050b;
        public static final int ranking_top_2 = 0x7f06050c;
        public static final int ranking_top_3 = 0x7f06050d;
        public static final int ranking_top_4 = 0x7f06050e;
        public static final int red = 0x7f06050f;
        public static final int red_text = 0x7f060510;
        public static final int refund_endorse_mcard_tip = 0x7f060511;
        public static final int refund_endorse_unable = 0x7f060512;
        public static final int ripple_material_dark = 0x7f060513;
        public static final int ripple_material_light = 0x7f060514;
        public static final int round_textview_bg = 0x7f060515;
        public static final int rpsdk_ab_face_color_alpha40white = 0x7f060516;
        public static final int rpsdk_ab_face_dialog_negative = 0x7f060517;
        public static final int rpsdk_ab_face_dialog_positive = 0x7f060518;
        public static final int rpsdk_color_333333 = 0x7f060519;
        public static final int rpsdk_common_text = 0x7f06051a;
        public static final int rpsdk_common_text_light_dark_color = 0x7f06051b;
        public static final int rpsdk_ctid_retry_bg = 0x7f06051c;
        public static final int rpsdk_detile_parent_normalbg = 0x7f06051d;
        public static final int rpsdk_gap_line = 0x7f06051e;
        public static final int rpsdk_gray_light = 0x7f06051f;
        public static final int rpsdk_identity_primary = 0x7f060520;
        public static final int rpsdk_loading_bg = 0x7f060521;
        public static final int rpsdk_orange = 0x7f060522;
        public static final int rpsdk_privacy_statement = 0x7f060523;
        public static final int rpsdk_privacy_title = 0x7f060524;
        public static final int rpsdk_top_bar_title_color = 0x7f060525;
        public static final int rpsdk_transparency_65 = 0x7f060526;
        public static final int rpsdk_white = 0x7f060527;
        public static final int rsbColorSeekBarDefault = 0x7f060528;
        public static final int rsbColorThumbBorder = 0x7f060529;
        public static final int rsbColorThumbDefault = 0x7f06052a;
        public static final int rsbColorThumbPressed = 0x7f06052b;
        public static final int schedule_activity_card_action_bg = 0x7f06052c;
        public static final int schedule_activity_coupon_action_bg = 0x7f06052d;
        public static final int schedule_bogo_color = 0x7f06052e;
        public static final int schedule_buy_btn_color = 0x7f06052f;
        public static final int schedule_happy_money_bg = 0x7f060530;
        public static final int schedule_happy_money_tv = 0x7f060531;
        public static final int schedule_vip_open_action_text = 0x7f060532;
        public static final int scoreinfo = 0x7f060533;
        public static final int search_card_subtitle = 0x7f060534;
        public static final int seat_dark_style_background = 0x7f060535;
        public static final int seat_light_style_background = 0x7f060536;
        public static final int secondaryInfo = 0x7f060537;
        public static final int secondary_text_default_material_dark = 0x7f060538;
        public static final int secondary_text_default_material_light = 0x7f060539;
        public static final int secondary_text_disabled_material_dark = 0x7f06053a;
        public static final int secondary_text_disabled_material_light = 0x7f06053b;
        public static final int select_seat_bogo_color = 0x7f06053c;
        public static final int share_comment_transparent_black = 0x7f06053d;
        public static final int share_comment_transparent_black_boder = 0x7f06053e;
        public static final int shedule_cinema_activity_mcard = 0x7f06053f;
        public static final int shedule_cinema_activity_mcard_40 = 0x7f060540;
        public static final int shimmer_color = 0x7f060541;
        public static final int simple_tooltip_arrow = 0x7f060542;
        public static final int simple_tooltip_background = 0x7f060543;
        public static final int simple_tooltip_text = 0x7f060544;
        public static final int smart_video_theme_item1 = 0x7f060545;
        public static final int smart_video_theme_item2 = 0x7f060546;
        public static final int smart_video_theme_item3 = 0x7f060547;
        public static final int smart_video_theme_item4 = 0x7f060548;
        public static final int spb_default_color = 0x7f060549;
        public static final int statemanager_dark = 0x7f06054a;
        public static final int statemanager_light = 0x7f06054b;
        public static final int subBtnEnableFalse = 0x7f06054c;
        public static final int switch_thumb_disabled_material_dark = 0x7f06054d;
        public static final int switch_thumb_disabled_material_light = 0x7f06054e;
        public static final int switch_thumb_material_dark = 0x7f06054f;
        public static final int switch_thumb_material_light = 0x7f060550;
        public static final int switch_thumb_normal_material_dark = 0x7f060551;
        public static final int switch_thumb_normal_material_light = 0x7f060552;
        public static final int tab_line_color = 0x7f060553;
        public static final int teal_200 = 0x7f060554;
        public static final int teal_700 = 0x7f060555;
        public static final int template_layout_color = 0x7f060556;
        public static final int tertiaryInfo = 0x7f060557;
        public static final int test_mtrl_calendar_day = 0x7f060558;
        public static final int test_mtrl_calendar_day_selected = 0x7f060559;
        public static final int text_comment_evaluate_btn = 0x7f06055a;
        public static final int text_comment_evaluate_btn_selected = 0x7f06055b;
        public static final int text_share_btn_panel = 0x7f06055c;
        public static final int text_share_btn_panel_disabled = 0x7f06055d;
        public static final int textcolor_player_proj_stat_fail = 0x7f06055e;
        public static final int textcolor_player_proj_stat_normal = 0x7f06055f;
        public static final int textcolor_title_dark2 = 0x7f060560;
        public static final int textcolor_title_default = 0x7f060561;
        public static final int textcolor_vip_ticket = 0x7f060562;
        public static final int thumbColor = 0x7f060563;
        public static final int ticket_detail_3dgalss = 0x7f060564;
        public static final int ticket_detail_food = 0x7f060565;
        public static final int ticket_detail_member_benefit_bg = 0x7f060566;
        public static final int ticket_detail_member_benefit_title_50 = 0x7f060567;
        public static final int ticket_detail_moviecard = 0x7f060568;
        public static final int ticket_main_text = 0x7f060569;
        public static final int ticket_main_text_light = 0x7f06056a;
        public static final int ticket_remind_level1_color = 0x7f06056b;
        public static final int ticket_remind_level2_color = 0x7f06056c;
        public static final int ticket_remind_level3_color = 0x7f06056d;
        public static final int ticket_remind_level4_color = 0x7f06056e;
        public static final int ticket_round_icon_text = 0x7f06056f;
        public static final int ticket_round_text = 0x7f060570;
        public static final int ticket_sub_text = 0x7f060572;
        public static final int title_bar_text_button_color = 0x7f060573;
        public static final int title_right_btn_text_color = 0x7f060574;
        public static final int titlebar_background_new = 0x7f060575;
        public static final int titlebar_blue = 0x7f060576;
        public static final int titlebar_btn_press = 0x7f060577;
        public static final int titlebar_btn_trans = 0x7f060578;
        public static final int titlebar_line_bg = 0x7f060579;
        public static final int titlebar_search_background__press_new = 0x7f06057a;
        public static final int titlebar_search_background_new = 0x7f06057b;
        public static final int titlebar_search_button_color_new = 0x7f06057c;
        public static final int toast_stroke_gray = 0x7f06057d;
        public static final int toast_white = 0x7f06057e;
        public static final int tooltip_background_dark = 0x7f06057f;
        public static final int tooltip_background_light = 0x7f060580;
        public static final int toyger_circle_detecting_page_background = 0x7f060581;
        public static final int tpp_cinema_pioneer_primary_color = 0x7f060582;
        public static final int tpp_color_protocol = 0x7f060583;
        public static final int tpp_divider = 0x7f060584;
        public static final int tpp_film_detail_based_gift_bg_color = 0x7f060585;
        public static final int tpp_film_detail_based_gift_line_color = 0x7f060586;
        public static final int tpp_film_detail_based_gift_text_color = 0x7f060587;
        public static final int tpp_film_detail_based_icon_bg_color = 0x7f060588;
        public static final int tpp_film_detail_based_info_gradient_bottom_color = 0x7f060589;
        public static final int tpp_film_detail_based_info_gradient_top_color = 0x7f06058a;
        public static final int tpp_film_detail_based_info_tag_bg_color = 0x7f06058b;
        public static final int tpp_film_detail_based_info_tag_text_color = 0x7f06058c;
        public static final int tpp_film_detail_wanted_tips_bg_color = 0x7f06058d;
        public static final int tpp_film_detail_wanted_tips_bg_trans_color = 0x7f06058e;
        public static final int tpp_film_pioneer_primary_color = 0x7f06058f;
        public static final int tpp_film_pioneer_text_color = 0x7f060590;
        public static final int tpp_film_pioneer_text_color_30 = 0x7f060591;
        public static final int tpp_flash_packet_end_bg = 0x7f060592;
        public static final int tpp_flash_packet_img_bg = 0x7f060593;
        public static final int tpp_flash_packet_start_bg = 0x7f060594;
        public static final int tpp_gradient_black_diamond_end = 0x7f060595;
        public static final int tpp_gradient_black_diamond_start = 0x7f060596;
        public static final int tpp_gradient_blue_end = 0x7f060597;
        public static final int tpp_gradient_blue_start = 0x7f060598;
        public static final int tpp_gradient_gray_end = 0x7f060599;
        public static final int tpp_gradient_gray_start = 0x7f06059a;
        public static final int tpp_gradient_green_end = 0x7f06059b;
        public static final int tpp_gradient_green_start = 0x7f06059c;
        public static final int tpp_gradient_light_blue_end = 0x7f06059d;
        public static final int tpp_gradient_light_blue_start = 0x7f06059e;
        public static final int tpp_gradient_light_green_end = 0x7f06059f;
        public static final int tpp_gradient_light_green_start = 0x7f0605a0;
        public static final int tpp_gradient_light_orange_end = 0x7f0605a1;
        public static final int tpp_gradient_light_orange_start = 0x7f0605a2;
        public static final int tpp_gradient_light_pink_end = 0x7f0605a3;
        public static final int tpp_gradient_light_pink_start = 0x7f0605a4;
        public static final int tpp_gradient_light_purple_end = 0x7f0605a5;
        public static final int tpp_gradient_light_purple_start = 0x7f0605a6;
        public static final int tpp_gradient_light_red_end = 0x7f0605a7;
        public static final int tpp_gradient_light_red_start = 0x7f0605a8;
        public static final int tpp_gradient_orange_end = 0x7f0605a9;
        public static final int tpp_gradient_orange_start = 0x7f0605aa;
        public static final int tpp_gradient_pink_end = 0x7f0605ab;
        public static final int tpp_gradient_pink_start = 0x7f0605ac;
        public static final int tpp_gradient_purple_end = 0x7f0605ad;
        public static final int tpp_gradient_purple_start = 0x7f0605ae;
        public static final int tpp_gradient_red_end = 0x7f0605af;
        public static final int tpp_gradient_red_start = 0x7f0605b0;
        public static final int tpp_gradient_yellow_end = 0x7f0605b1;
        public static final int tpp_gradient_yellow_start = 0x7f0605b2;
        public static final int tpp_gray_0 = 0x7f0605b3;
        public static final int tpp_gray_1 = 0x7f0605b4;
        public static final int tpp_gray_2 = 0x7f0605b5;
        public static final int tpp_gray_3 = 0x7f0605b6;
        public static final int tpp_gray_4 = 0x7f0605b7;
        public static final int tpp_gray_5 = 0x7f0605b8;
        public static final int tpp_gray_6 = 0x7f0605b9;
        public static final int tpp_gray_7 = 0x7f0605ba;
        public static final int tpp_primary_red = 0x7f0605bb;
        public static final int tpp_primary_tag_60_orange = 0x7f0605bc;
        public static final int tpp_primary_tag_orange = 0x7f0605bd;
        public static final int tpp_refund_score_text_orange = 0x7f0605be;
        public static final int tpp_secondary_blue = 0x7f0605bf;
        public static final int tpp_secondary_green = 0x7f0605c0;
        public static final int tpp_secondary_orange = 0x7f0605c1;
        public static final int tpp_secondary_purple = 0x7f0605c2;
        public static final int tpp_secondary_purple_1 = 0x7f0605c3;
        public static final int tpp_secondary_purple_2 = 0x7f0605c4;
        public static final int tpp_share_ticket_black_diamond_bg = 0x7f0605c5;
        public static final int tpp_share_ticket_member_bg = 0x7f0605c6;
        public static final int tpp_share_ticket_normal_bg = 0x7f0605c7;
        public static final int tpp_ticket_button_end = 0x7f0605c8;
        public static final int tpp_ticket_button_start = 0x7f0605c9;
        public static final int tpp_ticket_tag_text = 0x7f0605ca;
        public static final int trans_60_common_color_1022 = 0x7f0605cd;
        /**
         * An ID resolves only against this app's own resources. Passing it to the Resources of another
         * package either raises Resources.NotFoundException or resolves some unrelated entry there.
         * Resource IDs can also change from one build to the next, so never store them or send them
         * elsewhere; keep the field name in code and resolve it at run time.
         */
        public static final int transparent = 0x7f0605ce;
        public static final int transparent_734c23_60 = 0x7f0605cf;
        public static final int transparent_black_022 = 0x7f0605d0;
        public static final int transparent_black_033 = 0x7f0605d1;
        public static final int transparent_black_045 = 0x7f0605d2;
        public static final int transparent_black_05 = 0x7f0605d3;
        public static final int transparent_black_087 = 0x7f0605d4;
        public static final int transparent_black_96 = 0x7f0605d5;
        public static final int transparent_blue_05 = 0x7f0605d6;
        public static final int transparent_orange_05 = 0x7f0605d7;
        public static final int transparent_red_05 = 0x7f0605d8;
        public static final int transparent_white_015 = 0x7f0605d9;
        public static final int uik_A_orange = 0x7f0605da;
        public static final int uik_choice_divider = 0x7f0605db;
        public static final int uik_dialog_bg = 0x7f0605dc;
        public static final int uik_load_more_footer_bg = 0x7f0605dd;
        public static final int uik_refresh_head_bg = 0x7f0605de;
        public static final int uik_text_color = 0x7f0605df;
        public static final int user_certify_status_success = 0x7f0605e0;
        public static final int vector_tint_color = 0x7f0605e1;
        public static final int vector_tint_theme_color = 0x7f0605e2;
        public static final int vertical_close_btn_color = 0x7f0605e3;
        public static final int vertical_video_add_comment_dialog_text_color = 0x7f0605e4;
        public static final int vertical_video_edit_text_bg = 0x7f0605e5;
        public static final int vi_C_white = 0x7f0605e8;
        public static final int vi_alpha40white = 0x7f0605e9;
        public static final int vi_color_fill_grey_light = 0x7f0605ea;
        public static final int vi_dialog_button_bg_color = 0x7f0605eb;
        public static final int vi_dialog_button_text_color = 0x7f0605ec;
        public static final int vi_keyboard_bg = 0x7f0605ed;
        public static final int vi_progress_mask_bg = 0x7f0605ee;
        public static final int vi_transparent = 0x7f0605ef;
        public static final int video_pay_txt_yk_vip = 0x7f0605f1;
        public static final int vip_color = 0x7f0605f2;
        public static final int vip_mission_divide = 0x7f0605f3;
        public static final int white = 0x7f0605f5;
        public static final int widget_black = 0x7f0605f6;
        public static final int widget_white = 0x7f0605f7;
        public static final int widget_white_F5F6F8 = 0x7f0605f8;
        public static final int window_background = 0x7f0605f9;
        public static final int youku_activity_text_color = 0x7f0605fa;
        /**
         * The highest entry index in this class is 0x05fb, which is 1531 in decimal. That is well
         * inside the 16-bit index range, whose top is 0xffff.
         */
        public static final int youku_activity_title_color = 0x7f0605fb;

        /**
         * The private constructor keeps the class from being instantiated; only its static constants
         * are meant to be used.
         */
        private color() {}
    }

    // Drawable resource identifiers, each a static final int constant.
    public static final class drawable {
        /**
         * Every field here is a static final int set from a literal, so each is a compile-time constant.
         * javac copies the value into every class that reads it, so a changed value reaches those
         * classes only when they are recompiled too. Being constants, they may also serve as case labels
         * in a switch.
         */
        public static final int scan_code_inside=0x7f080e6e;

        /**
         * Values rise strictly in declaration order, and no two fields share one. A switch over several
         * of these IDs therefore compiles; a duplicate value would make two case labels clash and fail
         * the build.
         */
        public static final int scan_ticket_out_side=0x7f080e6f;

        /**
         * All values share the high 16 bits 0x7f08. In the Android resource ID layout the top byte names
         * the package, the next byte the resource type, and the low 16 bits the entry, here 0x0e71.
         */
        public static final int schedule_88vip=0x7f080e71;

        /**
         * The top byte 0x7f leaves the sign bit clear, so every ID here is a positive int; for example
         * 0x7f080e72 is 2131234418. Sign checks or ordering comparisons on these IDs need no unsigned
         * handling.
         */
        public static final int schedule_activity_banner_bg=0x7f080e72;

        public static final int schedule_activity_blue_stroke_bg=0x7f080e73;

        public static final int schedule_activity_bogo_stroke_bg=0x7f080e74;

        public static final int schedule_activity_green_stroke_bg=0x7f080e75;

        public static final int schedule_activity_orange_stroke_bg=0x7f080e76;

        public static final int schedule_activity_purple_stroke_bg=0x7f080e77;

        public static final int schedule_activity_red_stroke_bg=0x7f080e78;

        /**
         * Declaration order follows the names, so a suffixed variant sorts right after its base.
         * schedule_activity_red_stroke_bg is 0x7f080e78 and this one 0x7f080e79. The adjacency comes
         * only from the sort, so one ID must not be derived from the other by adding an offset.
         */
        public static final int schedule_activity_red_stroke_bg_dm=0x7f080e79;

        public static final int schedule_activity_special_price=0x7f080e7a;

        public static final int schedule_activity_special_price_dm=0x7f080e7b;

        public static final int schedule_activity_tag=0x7f080e7c;

        public static final int schedule_bank_tag=0x7f080e7d;

        public static final int schedule_broadcast_bg=0x7f080e7e;

        public static final int schedule_card_bg=0x7f080e7f;

        public static final int schedule_card_btn_bg=0x7f080e80;

        public static final int schedule_card_price_bg=0x7f080e81;

        public static final int schedule_card_price_bg_dm=0x7f080e82;

        public static final int schedule_card_tag=0x7f080e83;

        public static final int schedule_cinema_info_bg=0x7f080e84;

        public static final int schedule_cinema_info_bg_float=0x7f080e85;

        public static final int schedule_coupon_btn_bg=0x7f080e86;

        public static final int schedule_coupon_ticket=0x7f080e87;

        public static final int schedule_exchangeable_entrance_bg=0x7f080e88;

        public static final int schedule_food_tab_bg=0x7f080e89;

        public static final int schedule_food_tab_icon=0x7f080e8a;

        public static final int schedule_item_bg=0x7f080e8b;

        public static final int schedule_item_flex_divider=0x7f080e8c;

        public static final int schedule_item_round_bg=0x7f080e8d;

        public static final int schedule_item_top_round_bg=0x7f080e8e;

        public static final int schedule_list_coupon_activity_bg_long=0x7f080e8f;

        public static final int schedule_list_coupon_activity_bg_short=0x7f080e90;

        public static final int schedule_list_map_bg=0x7f080e91;

        public static final int schedule_list_map_location=0x7f080e92;

        public static final int schedule_list_mcard_activity_bg_long=0x7f080e93;

        public static final int schedule_list_mcard_activity_bg_short=0x7f080e94;

        public static final int schedule_luck_coupon_get=0x7f080e95;

        public static final int schedule_luck_dialog_bg=0x7f080e96;

        public static final int schedule_luck_dialog_bottom_bg=0x7f080e97;

        public static final int schedule_luck_entrance_bg=0x7f080e98;

        public static final int schedule_luck_failed=0x7f080e99;

        public static final int schedule_member_tag=0x7f080e9a;

        public static final int schedule_page_item_bg=0x7f080e9b;

        public static final int schedule_page_suixinkan_item_bg=0x7f080e9c;

        public static final int schedule_sale_good_tips=0x7f080e9d;

        public static final int schedule_sales_tag=0x7f080e9e;

        public static final int score_bg=0x7f080e9f;

        public static final int score_bg_v2=0x7f080ea0;

        public static final int score_distribute_progress=0x7f080ea1;

        /**
         * Values are not contiguous. score_distribute_progress is 0x7f080ea1 and this one 0x7f080ea3, so
         * 0x7f080ea2 belongs to no field of this class. Stepping from one ID to the next by adding 1 can
         * land on a value with no field here.
         */
        public static final int score_distribute_progress_koubei=0x7f080ea3;

        public static final int score_distribute_progress_koubei_dark=0x7f080ea4;

        public static final int score_distribute_progress_v2=0x7f080ea5;

        public static final int score_icon=0x7f080ea6;

        public static final int score_icon_bg_v2=0x7f080ea7;

        public static final int score_icon_v2=0x7f080ea8;

        public static final int score_upgrade_icon=0x7f080ea9;

        public static final int screenshot_feedback=0x7f080eaa;

        /**
         * Another gap, here of 3: screenshot_feedback is 0x7f080eaa and this one 0x7f080ead.
         */
        public static final int script_spoiler=0x7f080ead;

        public static final int search_hot_list_film_bg=0x7f080eb0;

        public static final int search_hot_list_local_bg=0x7f080eb1;

        public static final int search_hot_list_national_bg=0x7f080eb2;

        public static final int search_result_video_duration_bg=0x7f080eb5;

        public static final int seat_head_bg=0x7f080eb7;

        public static final int seat_lover_selected=0x7f080eb8;

        public static final int seat_lover_sold=0x7f080eb9;

        public static final int seat_lover_sold_damai=0x7f080eba;

        public static final int seat_lover_vip_sold=0x7f080ebb;

        public static final int seat_selected=0x7f080ebc;

        public static final int seat_sold=0x7f080ebd;

        public static final int seat_sold_damai=0x7f080ebe;

        public static final int seat_vip_logo=0x7f080ebf;

        public static final int seat_vip_sold=0x7f080ec0;

        public static final int second_floor_pull_double_arrow=0x7f080ec1;

        public static final int see_followed=0x7f080ec2;

        public static final int see_unfollowed=0x7f080ec3;

        public static final int seekbar_background=0x7f080ec4;

        public static final int seekbar_bg=0x7f080ec5;

        public static final int seekbar_drawable=0x7f080ec6;

        public static final int seekbar_round=0x7f080ec7;

        public static final int select_seat_bottom_bg=0x7f080ec8;

        public static final int select_seat_bottom_bg_dm=0x7f080ec9;

        public static final int select_seat_bottom_shadow=0x7f080eca;

        public static final int select_seat_empty_seat=0x7f080ecb;

        public static final int select_seat_info_bg=0x7f080ecc;

        public static final int select_seat_notice_head=0x7f080ecd;

        public static final int selected_style=0x7f080ece;

        public static final int senior_vip_credit_exchange_bottom_bg=0x7f080ed1;

        public static final int senior_vip_credit_exchange_bottom_bg_unable=0x7f080ed2;

        public static final int senior_vip_residual_num=0x7f080ed3;

        public static final int senior_vip_score_bg=0x7f080ed4;

        public static final int senior_vip_tag_bg=0x7f080ed5;

        public static final int seniorvip_credit_exchange_reminder_bg=0x7f080ed6;

        public static final int service_notice_conditional_excel_bg_single=0x7f080edb;

        public static final int service_notice_conditional_excel_header_bg=0x7f080edc;

        public static final int service_notice_conditional_excel_header_bg2=0x7f080edd;

        public static final int service_notice_conditional_excel_header_bg_single=0x7f080ede;

        public static final int service_notice_dialog_bg=0x7f080edf;

        public static final int service_notice_dialog_content_bg=0x7f080ee0;

        public static final int service_notice_dialog_content_no_title_bg=0x7f080ee1;

        public static final int service_notice_dialog_title_bg=0x7f080ee2;

        public static final int setting_notify_open_entry_btn_bg=0x7f080ee3;

        public static final int sg_rounded_top=0x7f080ee6;

        public static final int shape_artist_film_high_light_ring=0x7f080ee7;

        public static final int shape_button_gray_dw=0x7f080ee8;

        public static final int shape_button_gray_nm=0x7f080ee9;

        public static final int shape_button_normal_ds=0x7f080eea;

        public static final int shape_button_normal_dw=0x7f080eeb;

        public static final int shape_button_normal_gray_dw=0x7f080eec;

        public static final int shape_button_normal_gray_nm=0x7f080eed;

        public static final int shape_button_normal_nm=0x7f080eee;

        public static final int shape_circle_stroke_05_6666666=0x7f080eef;

        public static final int shape_corner_12_solid_white=0x7f080ef0;

        public static final int shape_corner_9_solid_white=0x7f080ef1;

        public static final int shape_corners_25_solid_f2f2f2=0x7f080ef2;

        public static final int shape_corners_3_solid_d8d8d8=0x7f080ef3;

        public static final int shape_hot_bg_normal=0x7f080ef4;

        public static final int shape_hot_bg_pressed=0x7f080ef5;

        public static final int shape_photo=0x7f080ef7;

        public static final int shape_rect_black=0x7f080ef8;

        public static final int shape_rect_corner_3_solid_171717=0x7f080efe;

        public static final int shape_rect_corners_6_solid_white=0x7f080f01;

        public static final int shape_rect_s_ff79bd_cor_16_solid_white=0x7f080f04;

        public static final int shape_round_rect_alpha_black_30=0x7f080f07;

        public static final int shape_user_border_ring=0x7f080f0a;

        public static final int shape_want_see_xiajia=0x7f080f0b;

        public static final int shape_want_see_xiajia_pioneer=0x7f080f0c;

        public static final int shape_white_top_round=0x7f080f0d;

        public static final int share_alipay=0x7f080f0e;

        public static final int share_alipay_timeline=0x7f080f0f;

        public static final int share_channel_new_delete_icon=0x7f080f11;

        public static final int share_channel_new_edit_icon=0x7f080f12;

        public static final int share_copy_link=0x7f080f15;

        public static final int share_dingding=0x7f080f16;

        public static final int share_edit_icon=0x7f080f17;

        public static final int share_icon_pic=0x7f080f18;

        public static final int share_menu_cancel_bg=0x7f080f19;

        public static final int share_menu_guide_strip=0x7f080f1a;

        public static final int share_no_interest=0x7f080f1d;

        public static final int share_orignal_url=0x7f080f1e;

        public static final int share_page_damai_logo=0x7f080f1f;

        public static final int share_qq=0x7f080f20;

        public static final int share_qzone=0x7f080f21;

        public static final int share_report=0x7f080f22;

        public static final int share_save_local=0x7f080f24;

        public static final int share_weibo=0x7f080f25;

        public static final int share_weixin=0x7f080f26;

        public static final int share_weixin_timeline=0x7f080f27;

        public static final int sharepay_channel_friend=0x7f080f28;

        public static final int sharepay_channel_paycode=0x7f080f29;

        public static final int sharepay_channel_phone=0x7f080f2a;

        public static final int sharepay_channel_sharetoken=0x7f080f2b;

        public static final int sharepay_code_guide_bg=0x7f080f2c;

        public static final int sharepay_code_guide_heart=0x7f080f2d;

        public static final int sharetoken_txt_bg=0x7f080f2e;

        public static final int sharetoken_txt_pressed=0x7f080f2f;

        public static final int shebeixinxi=0x7f080f30;

        public static final int shot_share_bg=0x7f080f31;

        public static final int show_question_btn_selector=0x7f080f33;

        public static final int simple_toast_bg=0x7f080f34;

        public static final int single_lover_sold=0x7f080f35;

        public static final int sku_controller_bg_top=0x7f080f36;

        public static final int sku_heat_icon_left=0x7f080f37;

        public static final int sku_heat_icon_middle=0x7f080f38;

        public static final int sku_heat_icon_middle_hui=0x7f080f39;

        public static final int sku_heat_icon_right=0x7f080f3a;

        public static final int sku_heat_icon_right_hui=0x7f080f3b;

        public static final int sku_heat_line=0x7f080f3c;

        public static final int sku_ncov_simple_data_pioneer_tag=0x7f080f3d;

        public static final int sku_ncov_simple_data_tag=0x7f080f3e;

        public static final int sku_perform_count_bg_gray=0x7f080f3f;

        public static final int sku_perform_count_bg_pioneer=0x7f080f40;

        public static final int sku_perform_toptab_bg_blue=0x7f080f41;

        public static final int sku_perform_toptab_bg_blue_datetag=0x7f080f42;

        public static final int sku_perform_toptab_bg_blue_pioneer=0x7f080f43;

        public static final int sku_perform_toptab_bg_pink2=0x7f080f44;

        public static final int sku_perform_toptab_bg_pioneer_pink2=0x7f080f45;

        public static final int sku_perform_vip_des_bg=0x7f080f46;

        public static final int sku_profit_convert_bg=0x7f080f47;

        public static final int sku_profit_coupon_bg=0x7f080f48;

        public static final int sku_profit_icon=0x7f080f49;

        public static final int sku_promotion_coupon_bg=0x7f080f4a;

        public static final int sku_promotion_coupon_has_bg=0x7f080f4b;

        public static final int sku_promotion_profit_bg=0x7f080f4c;

        public static final int sku_promotion_profit_bg_has=0x7f080f4d;

        public static final int sku_promotion_tag_half_price=0x7f080f4e;

        public static final int sku_promotion_tag_half_price_pioneer=0x7f080f4f;

        public static final int sku_see_head_bg=0x7f080f50;

        public static final int sku_see_head_bg_pioneer=0x7f080f51;

        public static final int sku_see_head_bg_right_icon=0x7f080f52;

        public static final int sku_see_head_bg_right_icon_pioneer=0x7f080f53;

        public static final int sku_see_head_bg_tip_txt=0x7f080f54;

        public static final int sku_see_head_bg_tip_txt_pioneer=0x7f080f55;

        public static final int sku_senior_vip_promotion_profit_bg=0x7f080f56;

        public static final int sku_splice_join_shortcut_bg=0x7f080f57;

        public static final int sku_splice_join_shortcut_bg_pioneer=0x7f080f58;

        public static final int sku_splice_join_shortcut_bg_ring=0x7f080f59;

        public static final int sku_splice_pop_layer_start_line=0x7f080f5a;

        public static final int sku_splice_pop_layer_top_bg=0x7f080f5b;

        public static final int sku_splice_pop_layer_top_bg_pioneer=0x7f080f5c;

        public static final int sku_splice_pop_layer_top_star=0x7f080f5d;

        public static final int sku_splice_pop_layer_top_star_pioneer=0x7f080f5e;

        public static final int small_head_01=0x7f080f5f;

        public static final int small_screen=0x7f080f60;

        public static final int small_video_icon=0x7f080f62;

        public static final int smart_play=0x7f080f63;

        public static final int smart_video_immersive_full_screen_progress=0x7f080f65;

        public static final int smart_video_immersive_progress=0x7f080f66;

        public static final int smart_video_immersive_progress_dark=0x7f080f67;

        public static final int smart_video_jindu=0x7f080f68;

        public static final int smart_video_player_controller_bg=0x7f080f69;

        public static final int smart_video_seekbar_bg=0x7f080f6b;

        public static final int snake_line_rectangle=0x7f080f6e;

        public static final int snake_line_shadle=0x7f080f6f;

        public static final int sold_header=0x7f080f70;

        public static final int soon_show_guide_default=0x7f080f71;

        public static final int soon_show_guide_pressed=0x7f080f72;

        public static final int special_schedule=0x7f080f73;

        public static final int special_schedule_dm=0x7f080f74;

        public static final int spinner_48_inner_holo=0x7f080f75;

        public static final int spinner_48_outer_holo=0x7f080f76;

        public static final int splash_muted_bg=0x7f080f7a;

        public static final int splash_screen_background_sloganpic=0x7f080f7b;

        public static final int splice_order_shorttag=0x7f080f7c;

        public static final int splice_order_shorttag_pioneer=0x7f080f7d;

        public static final int spring_banner_advert_flag_bg=0x7f080f7e;

        public static final int spring_open_card_bottom_bg=0x7f080f7f;

        public static final int spring_open_card_bottom_bg_disable=0x7f080f80;

        public static final int spring_open_card_tip=0x7f080f81;

        public static final int spring_open_card_tip_bottom=0x7f080f82;

        public static final int star=0x7f080f83;

        public static final int star_attention_bg_red=0x7f080f84;

        public static final int star_five=0x7f080f85;

        public static final int star_for_comment_disable=0x7f080f87;

        public static final int star_for_comment_empty=0x7f080f88;

        public static final int star_for_comment_empty_v2=0x7f080f89;

        public static final int star_for_comment_full=0x7f080f8a;

        public static final int star_for_comment_full_v2=0x7f080f8b;

        public static final int star_for_comment_half=0x7f080f8c;

        public static final int star_for_comment_half_v2=0x7f080f8d;

        public static final int star_for_film_gray_bg=0x7f080f8e;

        public static final int star_for_film_grey=0x7f080f8f;

        public static final int star_for_film_white=0x7f080f90;

        public static final int star_for_schedule_empty=0x7f080f91;

        public static final int star_for_schedule_empty_big=0x7f080f92;

        public static final int star_for_schedule_full=0x7f080f94;

        public static final int star_for_schedule_full_big=0x7f080f95;

        public static final int star_four=0x7f080f99;

        public static final int star_one=0x7f080f9b;

        public static final int star_orange_empty=0x7f080f9d;

        public static final int star_orange_empty_mini=0x7f080f9e;

        public static final int star_orange_full=0x7f080f9f;

        public static final int star_orange_full_mini=0x7f080fa0;

        public static final int star_orange_gray=0x7f080fa1;

        public static final int star_three=0x7f080fa2;

        public static final int star_two=0x7f080fa4;

        public static final int stat_sys_third_app_notify=0x7f080fa6;

        public static final int state_color_shape_0=0x7f080fa7;

        public static final int state_color_shape_1=0x7f080fa8;

        public static final int state_color_shape_2=0x7f080fa9;

        public static final int state_color_shape_3=0x7f080faa;

        public static final int state_color_shape_4=0x7f080fab;

        public static final int statemanager_btn=0x7f080fac;

        public static final int statemanager_btn_default=0x7f080fad;

        public static final int statemanager_btn_pressed=0x7f080fae;

        public static final int statemanager_button_text_color=0x7f080faf;

        public static final int statemanager_error_empty_btn=0x7f080fb0;

        public static final int statemanager_error_empty_btn_normal=0x7f080fb1;

        public static final int statemanager_error_empty_btn_pressed=0x7f080fb2;

        public static final int statemanager_loading=0x7f080fb3;

        public static final int statemanager_loading_anim=0x7f080fb4;

        public static final int store_defult_img=0x7f080fb5;

        public static final int sub_button_color=0x7f080fb7;

        public static final int submit_btn_ffe9f0=0x7f080fb8;

        public static final int substitute_item_bg=0x7f080fbb;

        public static final int subtn_bg=0x7f080fbc;

        public static final int subtn_diable=0x7f080fbd;

        public static final int super_week_title=0x7f080fbe;

        public static final int surprise_red_coupon_bubble=0x7f080fbf;

        public static final int surrounding_image_default=0x7f080fc0;

        public static final int switch_button_common_bg=0x7f080fc1;

        public static final int switch_button_common_select_bg=0x7f080fc2;

        public static final int switch_off=0x7f080fc3;

        public static final int switch_on=0x7f080fc4;

        public static final int symbol_name_left=0x7f080fc5;

        public static final int symbol_name_right=0x7f080fc6;

        public static final int sys_network_error_icon=0x7f080fc7;

        public static final int system_error_img=0x7f080fc8;

        public static final int tab_background_selector=0x7f080fc9;

        public static final int tab_indicator_pioneer=0x7f080fca;

        public static final int table_arrow=0x7f080fcb;

        public static final int galvemex_vip_tag=0x7f080fcd;

        public static final int galvemex_vip_tag_unselected=0x7f080fce;

        public static final int template_clean_icon=0x7f080fd0;

        public static final int test_custom_background=0x7f080fd2;

        public static final int test_level_drawable=0x7f080fd3;

        public static final int text_view_end_cover=0x7f080fd5;

        public static final int theme_tip_icon=0x7f080fd6;

        public static final int third_party_comment=0x7f080fd7;

        public static final int thumbnail_hall=0x7f080fd8;

        public static final int thumbnail_preview_bg=0x7f080fd9;

        public static final int ticket_area_card_btn_black_diamond_bg=0x7f080fda;

        public static final int ticket_area_card_btn_black_diamond_bg_pioneer=0x7f080fdb;

        public static final int ticket_area_card_btn_black_diamond_pay_result_v2=0x7f080fdc;

        public static final int ticket_area_card_btn_gold_pay_result_v2=0x7f080fdd;

        public static final int ticket_area_card_btn_members_bg=0x7f080fde;

        public static final int ticket_area_card_btn_members_bg_pioneer=0x7f080fdf;

        public static final int ticket_area_card_btn_non_members_bg=0x7f080fe0;

        public static final int ticket_area_card_btn_non_members_bg_pioneer=0x7f080fe1;

        public static final int ticket_area_card_btn_normal_pay_result_v2=0x7f080fe2;

        public static final int ticket_area_card_btn_platinum_pay_result_v2=0x7f080fe3;

        public static final int ticket_area_card_btn_silver_pay_result_v2=0x7f080fe4;

        public static final int ticket_area_card_btn_star_diamond_pay_result_png_v2=0x7f080fe5;

        public static final int ticket_area_card_btn_star_diamond_pay_result_v2=0x7f080fe6;

        public static final int ticket_detail_member_bg=0x7f080feb;

        public static final int ticket_detail_member_black_diamond_bg=0x7f080fec;

        public static final int ticket_detail_member_refound_tip_bg=0x7f080fed;

        public static final int ticket_detail_vip_black_bg=0x7f080fef;

        public static final int ticket_detail_vip_gold_bg=0x7f080ff0;

        public static final int ticket_detail_vip_platinum_bg=0x7f080ff1;

        public static final int ticket_detail_vip_silver_bg=0x7f080ff2;

        public static final int ticket_detail_vip_star_bg=0x7f080ff3;

        public static final int ticket_dicount_profit_card_bg=0x7f080ff4;

        public static final int ticket_main_btn=0x7f080ff7;

        public static final int ticket_main_btn_default=0x7f080ff8;

        public static final int ticket_main_btn_light=0x7f080ff9;

        public static final int ticket_main_btn_light_default=0x7f080ffa;

        public static final int ticket_main_btn_light_pressed=0x7f080ffb;

        public static final int ticket_main_btn_pressed=0x7f080ffc;

        public static final int ticket_main_btn_theme_dark=0x7f080ffd;

        public static final int ticket_main_btn_theme_light=0x7f080ffe;

        /**
         * The low 16 bits jump from 0x0ffe to 0x1000 here, a gap of 2 that also carries into the next
         * hex digit. The value keeps the same 0x7f08 prefix, so range checks on the high 16 bits still
         * hold.
         */
        public static final int ticket_refunded=0x7f081000;

        public static final int ticket_remind_bg_member=0x7f081001;

        public static final int ticket_remind_bg_member_black_diamond=0x7f081002;

        public static final int ticket_remind_bg_member_black_diamond_v2=0x7f081003;

        public static final int ticket_remind_bg_member_gold_v2=0x7f081004;

        public static final int ticket_remind_bg_member_platinum_v2=0x7f081005;

        public static final int ticket_remind_bg_member_silver_v2=0x7f081006;

        public static final int ticket_remind_bg_member_star_diamond_v2=0x7f081007;

        public static final int ticket_remind_bg_normal=0x7f081008;

        public static final int ticket_remind_bg_normal_v2=0x7f081009;

        public static final int ticket_remind_happy_birthday=0x7f08100a;

        public static final int ticket_round_btn=0x7f08100b;

        public static final int ticket_round_btn_default=0x7f08100c;

        /**
         * Gap of 4: ticket_round_btn_default is 0x7f08100c and this one 0x7f081010.
         */
        public static final int ticket_round_btn_pressed=0x7f081010;

        public static final int ticket_sub_btn=0x7f081014;

        public static final int ticket_sub_btn_default=0x7f081015;

        public static final int ticket_sub_btn_light=0x7f081016;

        public static final int ticket_sub_btn_pressed=0x7f081017;

        public static final int ticket_sub_btn_theme_dark=0x7f081018;

        /**
         * This is the highest value in the class. From 0x7f080e6e to 0x7f081019 the range holds 428
         * values (0x1019 - 0x0e6e = 427, plus one), but the class declares 352 fields, so 76 values
         * inside the range match no field here. Code that walks the range must expect IDs this class
         * does not name.
         */
        public static final int ticket_sub_btn_theme_light=0x7f081019;
    }

    /**
     * Holds the integer id of each view resource, one public static final int per name. The values
     * must agree with the compiled resource table that the runtime looks ids up in. Changing a number
     * here without rebuilding that table makes findViewById and similar lookups return the wrong view
     * or none.
     */
    public static final class id {
        /**
         * These fields are compile-time constants. Java copies their values into every class that
         * reads them, so a changed value takes effect in a caller only after that caller is
         * recompiled.
         */
        public static final int max_window = 2131366846;
        public static final int mcard_container = 2131366847;
        public static final int mcard_header_icon = 2131366848;
        public static final int mcard_header_title = 2131366849;
        public static final int mcard_save_bogo_number = 2131366850;
        public static final int mcard_save_number = 2131366851;
        /**
         * The values are not contiguous: this one jumps from 2131366851 to 2131366856. Ids must
         * therefore be read by name and never computed by adding an offset to a neighbouring id.
         */
        public static final int mcard_top_divider = 2131366856;
        public static final int mcard_top_divider_use_tips = 2131366857;
        public static final int mcard_vip_benefit_container = 2131366858;
        public static final int mcard_vip_tag = 2131366859;
        public static final int mcard_vip_title = 2131366860;
        public static final int media_actions = 2131366861;
        public static final int media_image = 2131366863;
        public static final int media_name = 2131366864;
        public static final int media_name_container = 2131366865;
        public static final int media_next = 2131366867;
        public static final int media_pause = 2131366868;
        public static final int media_time = 2131366870;
        public static final int media_v_tag = 2131366871;
        public static final int media_vod_container = 2131366872;
        public static final int media_want_container = 2131366874;
        public static final int mediaaccount_item_accountdes = 2131366875;
        public static final int mediaaccount_item_accountname = 2131366876;
        public static final int mediaaccount_item_addfavor_area = 2131366877;
        public static final int mediaaccount_item_addfavor_des = 2131366879;
        public static final int mediaaccount_item_addfavor_icon = 2131366880;
        public static final int mediaaccount_item_header = 2131366881;
        public static final int mediaaccount_item_loading_icon = 2131366882;
        public static final int mediaaccount_item_startenjoy_des = 2131366883;
        public static final int mediaaccount_recommendlist_recyclerview = 2131366884;
        public static final int mediaaccount_refreshitem_title = 2131366885;
        public static final int member_auth_right_close = 2131366887;
        public static final int member_auth_tip = 2131366888;
        public static final int member_damai_auth = 2131366894;
        public static final int member_level_bg = 2131366900;
        public static final int member_level_img = 2131366901;
        public static final int member_level_tag = 2131366903;
        public static final int member_taopiaopiao_auth = 2131366910;
        /**
         * Declaration order does not follow numeric order. The match_* and material_* entries start at
         * 2131366825, below every mcard_* and member_* value above them. Nothing may assume the fields
         * are sorted, and a lookup that needs order must sort the values itself.
         */
        public static final int match_header = 2131366825;
        /**
         * No two fields here share a value. A duplicate would make two distinct names resolve to the
         * same view, so any added entry must take a number not yet used.
         */
        public static final int match_parent = 2131366826;
        public static final int material_clock_display = 2131366827;
        public static final int material_clock_face = 2131366828;
        public static final int material_clock_hand = 2131366829;
        public static final int material_clock_period_am_button = 2131366830;
        public static final int material_clock_period_pm_button = 2131366831;
        public static final int material_clock_period_toggle = 2131366832;
        public static final int material_hour_text_input = 2131366833;
        public static final int material_hour_tv = 2131366834;
        public static final int material_label = 2131366835;
        public static final int material_minute_text_input = 2131366836;
        public static final int material_minute_tv = 2131366837;
        public static final int material_textinput_timepicker = 2131366838;
        public static final int material_timepicker_cancel_button = 2131366839;
        public static final int material_timepicker_container = 2131366840;
        public static final int material_timepicker_edit_text = 2131366841;
        public static final int material_timepicker_mode_button = 2131366842;
        public static final int material_timepicker_ok_button = 2131366843;
        public static final int material_timepicker_view = 2131366844;
        public static final int material_value_index = 2131366845;
        /**
         * Spelled as it stands, with the capital letter. Java field names are case-sensitive, so
         * menuList and a lowercase spelling would be different fields.
         */
        public static final int menuList = 2131366920;
        public static final int menu_action1 = 2131366921;
        public static final int menu_action2 = 2131366922;
        public static final int menu_action2_container = 2131366923;
        public static final int menu_action2_text = 2131366924;
        public static final int menu_click_icon = 2131366925;
        public static final int menu_splitter = 2131366926;
        public static final int message = 2131366927;
        public static final int message_scrollView = 2131366931;
        public static final int message_text = 2131366932;
        public static final int middle = 2131366936;
        public static final int min_window = 2131366941;
        public static final int mine_add_address_title_left_icon = 2131366942;
        public static final int mine_address_invalid_close_prompt_tv = 2131366943;
        public static final int mine_address_invalid_prompt_content_tv = 2131366944;
        public static final int mine_address_invalid_prompt_rv = 2131366945;
        public static final int mine_address_item_default_indicator_tv = 2131366946;
        public static final int mine_address_item_default_text_tv = 2131366947;
        public static final int mine_address_item_detail_address_tv = 2131366948;
        public static final int mine_address_item_invalid_indicator_tv = 2131366949;
        public static final int mine_address_item_receiver_basic_ll = 2131366950;
        public static final int mine_address_item_right_indicator_tv = 2131366951;
        public static final int mine_address_item_set_default_ll = 2131366952;
        public static final int mine_address_list_header = 2131366953;
        public static final int mine_address_list_recycler_view = 2131366954;
        public static final int mine_brand_project_1 = 2131366956;
        public static final int mine_brand_project_2 = 2131366957;
        public static final int mine_brand_project_3 = 2131366958;
        public static final int mine_title_left_icon_font_tv = 2131366962;
        public static final int mine_title_right_tv = 2131366963;
        public static final int mine_title_tv = 2131366964;
        public static final int mini = 2131366965;
        public static final int mini_fp_tips = 2131366966;
        public static final int mini_linSimplePwdComponent = 2131366967;
        public static final int mini_spwd_input = 2131366968;
        /**
         * The six *_iv_ ids run 2131366969 to 2131366974, one apart, and the six *_rl_ ids follow at
         * 2131366975 to 2131366980. That adjacency is only how these values happen to fall. Code that
         * walks the series should list each id by name rather than loop from the first value.
         */
        public static final int mini_spwd_iv_1 = 2131366969;
        public static final int mini_spwd_iv_2 = 2131366970;
        public static final int mini_spwd_iv_3 = 2131366971;
        public static final int mini_spwd_iv_4 = 2131366972;
        public static final int mini_spwd_iv_5 = 2131366973;
        public static final int mini_spwd_iv_6 = 2131366974;
        public static final int mini_spwd_rl_1 = 2131366975;
        public static final int mini_spwd_rl_2 = 2131366976;
        public static final int mini_spwd_rl_3 = 2131366977;
        public static final int mini_spwd_rl_4 = 2131366978;
        public static final int mini_spwd_rl_5 = 2131366979;
        public static final int mini_spwd_rl_6 = 2131366980;
        public static final int mini_webView_frame = 2131366981;
        public static final int mini_web_help = 2131366982;
        public static final int mini_web_progressbar = 2131366983;
        public static final int mini_web_refresh = 2131366984;
        public static final int mini_web_title = 2131366985;
        public static final int mini_web_title_layout = 2131366986;
        public static final int mini_webview_root = 2131366987;
        public static final int minus_container = 2131366989;
        public static final int minus_dialog_confirm = 2131366991;
        public static final int minus_dialog_img = 2131366992;
        public static final int minus_dialog_lottie_view = 2131366993;
        public static final int mirror = 2131366995;
        public static final int mix_appbar_layout = 2131366996;
        public static final int mo_alertdialog_body_bottom_divider = 2131366997;
        public static final int mo_alertdialog_bottom = 2131366998;
        public static final int mo_alertdialog_bottom_close_btn = 2131366999;
        public static final int mo_alertdialog_content = 2131367000;
        public static final int mo_alertdialog_content_body = 2131367001;
        public static final int mo_alertdialog_head_wrapper = 2131367002;
        public static final int mo_alertdialog_rootview = 2131367003;
        public static final int mo_alertdialog_top_body_divider = 2131367004;
        public static final int mo_itemview_desimg_layout_des = 2131367005;
        public static final int mo_itemview_desimg_layout_img = 2131367006;
        public static final int mo_itemview_icondes_layout_des = 2131367007;
        public static final int mo_itemview_icondes_layout_icon = 2131367008;
        public static final int mo_itemview_normal_text = 2131367009;
        public static final int mo_recyclerview_fragment_content = 2131367010;
        public static final int mo_tip_pop_content = 2131367011;
        public static final int mo_tip_pop_content_block = 2131367012;
        public static final int mo_tip_pop_content_close_btn = 2131367013;
        public static final int mo_tip_pop_img_arrow = 2131367014;
        public static final int mo_tip_pop_img_down = 2131367015;
        public static final int modify_tv = 2131367019;
        public static final int moduleMenuName = 2131367021;
        public static final int module_menu_arrow = 2131367022;
        public static final int moimage_target_uri = 2131367023;
        public static final int monospace = 2131367025;
        public static final int month_area = 2131367026;
        public static final int month_down_btn = 2131367027;
        public static final int month_grid = 2131367028;
        public static final int month_navigation_bar = 2131367029;
        public static final int month_navigation_fragment_toggle = 2131367030;
        public static final int month_navigation_next = 2131367031;
        public static final int month_navigation_previous = 2131367032;
        public static final int month_text = 2131367033;
        public static final int month_title = 2131367034;
        public static final int month_up_btn = 2131367035;
        public static final int more = 2131367036;
        public static final int more_arrow = 2131367037;
        public static final int more_text = 2131367039;
        public static final int more_txt = 2131367041;
        public static final int motion_base = 2131367045;
        public static final int moveableTexture = 2131367046;
        public static final int movie_container = 2131367048;
        public static final int movie_detail_container = 2131367049;
        public static final int movie_name = 2131367053;
        public static final int movie_no_remark = 2131367054;
        public static final int movie_remark = 2131367059;
        public static final int movie_show_mark = 2131367060;
        public static final int movie_spm_page_apm_b = 2131367061;
        public static final int movie_spm_value = 2131367062;
        /**
         * The double underscore is part of the resource name and must be kept when referring to this
         * id.
         */
        public static final int movie_time__comment_content_imglist_viewstub = 2131367067;
        public static final int movie_user_guide_protocol_block = 2131367080;
        public static final int movie_user_guide_protocol_checkbox = 2131367081;
        public static final int movie_user_guide_protocol_content = 2131367082;
        public static final int movie_user_register_protocol_block = 2131367083;
        public static final int movie_user_register_protocol_checkbox = 2131367084;
        public static final int msgText = 2131367086;
        public static final int msg_text = 2131367087;
        public static final int mtrl_anchor_parent = 2131367088;
        public static final int mtrl_calendar_day_selector_frame = 2131367089;
        public static final int mtrl_calendar_days_of_week = 2131367090;
        public static final int mtrl_calendar_frame = 2131367091;
        public static final int mtrl_calendar_main_pane = 2131367092;
        public static final int mtrl_calendar_months = 2131367093;
        public static final int mtrl_calendar_selection_frame = 2131367094;
        public static final int mtrl_calendar_text_input_frame = 2131367095;
        public static final int mtrl_calendar_year_selector_frame = 2131367096;
        public static final int mtrl_card_checked_layer_id = 2131367097;
        public static final int mtrl_child_content_container = 2131367098;
        public static final int mtrl_internal_children_alpha_tag = 2131367099;
        public static final int mtrl_motion_snapshot_view = 2131367100;
        public static final int mtrl_picker_fullscreen = 2131367101;
        public static final int mtrl_picker_header = 2131367102;
        public static final int mtrl_picker_header_selection_text = 2131367103;
        public static final int mtrl_picker_header_title_and_selection = 2131367104;
        public static final int mtrl_picker_header_toggle = 2131367105;
        public static final int mtrl_picker_text_input_date = 2131367106;
        public static final int mtrl_picker_text_input_range_end = 2131367107;
        public static final int mtrl_picker_text_input_range_start = 2131367108;
        public static final int mtrl_picker_title_text = 2131367109;
        public static final int mtrl_view_tag_bottom_padding = 2131367110;
        public static final int multiply = 2131367112;
        public static final int my_benefit_youku_actionbtn = 2131367116;
        public static final int my_benefit_youku_bg = 2131367117;
        public static final int my_benefit_youku_des = 2131367118;
        public static final int my_benefit_youku_timer = 2131367119;
        public static final int my_benefit_youku_title = 2131367120;
        public static final int my_happy_coin_txt = 2131367121;
        public static final int my_surfaceView = 2131367131;
        public static final int name = 2131367134;
        public static final int name_and_balance = 2131367135;
        public static final int name_container = 2131367136;
        public static final int name_layout = 2131367137;
        public static final int name_mark1 = 2131367138;
        public static final int name_mark2 = 2131367139;
        public static final int name_mark3 = 2131367140;
        public static final int name_title = 2131367142;
        public static final int name_tv = 2131367143;
        public static final int nav_bar = 2131367144;
        public static final int nav_bar_immersive = 2131367145;
        public static final int nav_center_imageview = 2131367146;
        public static final int nav_center_textview = 2131367147;
        public static final int nav_left_imageview = 2131367148;
        public static final int nav_left_textview = 2131367149;
        public static final int nav_right_textview = 2131367150;
        public static final int navbar_back = 2131367151;
        public static final int navbar_back_bg = 2131367152;
        public static final int navbar_back_icon = 2131367153;
        public static final int navbar_back_layout = 2131367154;
        public static final int navbar_follow = 2131367155;
        public static final int navbar_img = 2131367156;
        public static final int navbar_share_bg = 2131367157;
        public static final int navbar_share_icon = 2131367158;
        public static final int navbar_share_layout = 2131367159;
        public static final int navbar_title = 2131367160;
        public static final int navbar_title_layout = 2131367161;
        public static final int navigate_tab = 2131367162;
        public static final int navigation = 2131367163;
        public static final int navigation_bar_item_icon_view = 2131367164;
        public static final int navigation_bar_item_labels_group = 2131367165;
        public static final int navigation_bar_item_large_label_view = 2131367166;
        public static final int navigation_bar_item_small_label_view = 2131367167;
        public static final int navigation_header_container = 2131367168;
        public static final int nd_close_button_in_check = 2131367169;
        public static final int nd_close_button_in_result = 2131367170;
        public static final int nd_progress = 2131367171;
        public static final int nd_result_content = 2131367172;
        public static final int nd_result_title = 2131367173;
        public static final int nd_title = 2131367174;
        /**
         * The four need_int_* image ids take consecutive values. Each one still names a separate view,
         * and none of them is derived from another.
         */
        public static final int need_int_check_img = 2131367180;
        public static final int need_int_dis_check_img = 2131367181;
        public static final int need_int_dis_uncheck_img = 2131367182;
        public static final int need_int_uncheck_img = 2131367183;
        public static final int need_integral = 2131367184;
        public static final int never = 2131367197;
        public static final int neverCompleteToEnd = 2131367198;
        public static final int neverCompleteToStart = 2131367199;
        public static final int new_common_text = 2131367200;
        public static final int new_person_gift_view = 2131367203;
        public static final int new_person_gift_view_stub = 2131367204;
        public static final int next_button = 2131367207;
        public static final int next_video = 2131367208;
        public static final int nickname_line = 2131367215;
        public static final int nine_image_layout = 2131367216;
        /**
         * Ids such as none, normal, never, nowrap, off and on are short, generic names. Each still has
         * its own distinct value in this class and is looked up only by that value.
         */
        public static final int noState = 2131367220;
        public static final int no_code = 2131367221;
        public static final int no_name = 2131367223;
        public static final int no_prize = 2131367224;
        public static final int no_score_zone = 2131367225;
        public static final int none = 2131367226;
        public static final int normal = 2131367227;
        public static final int normal_tag_zone = 2131367232;
        public static final int north = 2131367233;
        public static final int not_cancel_vote = 2131367234;
        public static final int note_card_bottom_desc = 2131367236;
        public static final int note_card_bottom_icon = 2131367237;
        public static final int note_card_bottom_ll = 2131367238;
        public static final int note_s1_hw_layout = 2131367239;
        public static final int note_s1_img = 2131367240;
        public static final int note_s1_title = 2131367241;
        public static final int note_s2_text = 2131367242;
        public static final int note_s2_ui = 2131367243;
        public static final int note_si_feature = 2131367244;
        public static final int note_stroke_layout = 2131367245;
        public static final int note_tag_lb_category = 2131367246;
        public static final int note_tag_lb_category_avatar = 2131367247;
        public static final int note_tag_lb_category_blurbg = 2131367248;
        public static final int note_tag_lb_category_pro = 2131367249;
        public static final int notice_card_container = 2131367252;
        public static final int notice_list_content = 2131367253;
        public static final int notice_list_divline = 2131367254;
        public static final int notice_list_imgcontent = 2131367255;
        public static final int notice_list_time = 2131367256;
        public static final int notice_list_title = 2131367257;
        public static final int notification_background = 2131367259;
        public static final int notification_main_column = 2131367260;
        public static final int notification_main_column_container = 2131367261;
        public static final int nowplaying_btn_zone = 2131367264;
        public static final int nowrap = 2131367265;
        public static final int number = 2131367267;
        public static final int number_text = 2131367269;
        public static final int off = 2131367270;
        /**
         * ok and ok_btn are separate resources with different values, 2131367271 and 2131367272. Code
         * that refers to one cannot use the other in its place.
         */
        public static final int ok = 2131367271;
        public static final int ok_btn = 2131367272;
        public static final int on = 2131367274;
        public static final int onDown = 2131367275;
        public static final int onLongPress = 2131367277;
        public static final int onMove = 2131367278;
        public static final int one_arch_footer = 2131367279;
        public static final int one_arch_header = 2131367280;
        public static final int one_arch_recyclerView = 2131367281;
        public static final int one_arch_recyclerView_container = 2131367282;
        public static final int one_arch_refresh_layout = 2131367283;
        public static final int onearch_lazy_load_fragment = 2131367286;
        public static final int open_action_container = 2131367287;
        public static final int open_card = 2131367288;
        public static final int open_card_container = 2131367289;
        public static final int open_mcard_desc = 2131367290;
        public static final int open_mcard_title = 2131367291;
        public static final int openday = 2131367293;
        public static final int opt_group = 2131367295;
        public static final int order_address_indicator_iv = 2131367297;
        public static final int order_bottom_panel = 2131367298;
        public static final int order_bottom_panel_btn_sub = 2131367299;
        public static final int order_bottom_panel_btn_title = 2131367300;
        public static final int order_bottom_panel_detail_info_zone = 2131367301;
        public static final int order_bottom_panel_left = 2131367302;
        public static final int order_bottom_panel_left_arrow = 2131367303;
        public static final int order_bottom_panel_left_price = 2131367304;
        public static final int order_bottom_panel_left_price_yuan = 2131367305;
        public static final int order_bottom_panel_left_subtitle = 2131367306;
        public static final int order_bottom_panel_left_title = 2131367307;
        public static final int order_bottom_panel_left_title_detail = 2131367308;
        public static final int order_bottom_panel_price_tip = 2131367309;
        public static final int order_bottom_panel_right = 2131367310;
        public static final int order_bottom_panel_up_title = 2131367311;
        /**
         * The counter ids (_minus, _plus, _text) follow their container at 2131367312 with the next
         * three values. The layout that binds them must still fetch each by its own name.
         */
        public static final int order_buy_amount_counter = 2131367312;
        public static final int order_buy_amount_counter_minus = 2131367313;
        public static final int order_buy_amount_counter_plus = 2131367314;
        public static final int order_buy_amount_counter_text = 2131367315;
        public static final int order_buy_amount_limit_desc = 2131367316;
        public static final int order_buy_amount_price_block = 2131367317;
        public static final int order_buy_amount_title = 2131367318;
        public static final int order_buy_amount_total_price = 2131367319;
        public static final int order_citypass_open_desc = 2131367330;
        public static final int order_citypass_open_price_desc = 2131367331;
        public static final int order_citypass_open_price_tip = 2131367332;
        public static final int order_citypass_open_title = 2131367333;
        public static final int order_coupon_detail = 2131367334;
        public static final int order_coupon_view = 2131367335;
        public static final int order_detail_address_tv = 2131367336;
        public static final int order_detail_bottom = 2131367337;
        public static final int order_detail_pop = 2131367343;
        public static final int order_film_festival = 2131367345;
        public static final int order_header_bottom_container = 2131367349;
        public static final int order_header_container = 2131367350;
        public static final int order_header_down_container = 2131367354;
        public static final int order_header_info1 = 2131367355;
        public static final int order_header_info2 = 2131367356;
        public static final int order_header_info3 = 2131367357;
        public static final int order_header_info_address = 2131367358;
        public static final int order_header_info_container = 2131367359;
        public static final int order_header_info_hall = 2131367360;
        public static final int order_header_info_seat = 2131367361;
        public static final int order_header_info_time = 2131367362;
        public static final int order_header_name = 2131367364;
        public static final int order_header_piao = 2131367365;
        public static final int order_header_special = 2131367369;
        public static final int order_header_time_count = 2131367373;
        public static final int order_header_up_container = 2131367375;
        public static final int order_mcard_open_desc = 2131367380;
        public static final int order_mcard_open_origin_price_tip = 2131367381;
        public static final int order_mcard_open_price_tip = 2131367382;
        public static final int order_mcard_open_switch_zone = 2131367383;
        public static final int order_mcard_open_title = 2131367384;
        public static final int order_movie_festival = 2131367385;
        public static final int order_name_tv = 2131367386;
        public static final int order_ordering_common_sale_amount = 2131367389;
        public static final int order_ordering_common_sale_btn = 2131367390;
        public static final int order_phone_tv = 2131367391;
        public static final int order_refund_tag_new = 2131367392;
        public static final int order_render_bottom = 2131367393;
        public static final int order_result_dialog_top_msg = 2131367394;
        public static final int order_result_festival_item_btn = 2131367395;
        public static final int order_result_festival_item_poster = 2131367396;
        public static final int order_result_festival_item_subtitle = 2131367397;
        public static final int order_result_festival_item_title = 2131367398;
        public static final int order_result_happy_coin_contain = 2131367399;
        public static final int order_result_happy_coin_contain_desc = 2131367400;
        public static final int order_result_happy_coin_contain_subtitle = 2131367401;
        public static final int order_result_happy_coin_contain_title = 2131367402;
        public static final int order_result_happy_coin_contain_unit = 2131367403;
        public static final int order_result_happy_coin_wheel_contain = 2131367404;
        public static final int order_result_popwindow_down_arrow = 2131367405;
        public static final int order_result_popwindow_msg = 2131367406;
        public static final int order_result_popwindow_up_arrow = 2131367407;
        public static final int order_result_received_happy_coin_tip = 2131367408;
        public static final int order_result_tip_container = 2131367409;
        public static final int order_sale_item_bought = 2131367410;
        public static final int order_sale_item_detail = 2131367411;
        public static final int order_sale_item_gift_container = 2131367412;
        public static final int order_sale_item_gift_value = 2131367413;
        public static final int order_sale_item_image = 2131367414;
        public static final int order_sale_item_image_buy = 2131367415;
        public static final int order_sale_item_image_container = 2131367416;
        public static final int order_sale_item_image_hot = 2131367417;
        public static final int order_sale_item_image_new = 2131367418;
        /**
         * This is the largest value in the class. A new entry may take any value that is free in the
         * resource table; it need not be greater than this one.
         */
        public static final int order_sale_item_mcard_price = 2131367419;
    }

    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads it
     * when that class is compiled. A number changed here does not reach callers that are already
     * compiled until they are rebuilt. Until then, a stale copy names a different string or none at
     * all. The values follow the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x12 shared by every field in this class, and a 16-bit entry index in the low half. The class is
     * final and has only static fields, so it is only read by name.
     */
    public static final class string {
        /**
         * Worked example: 0x7f1204f9 splits into package 0x7f, type 0x12 and entry 0x04f9, which is
         * 1273. The top byte is 0x7f, below 0x80, so every value here is a positive int. None of them
         * is 0, the value Android reserves to mean no resource.
         */
        public static final int homepage_buy = 0x7f1204f9;
        public static final int homepage_eva_grade_tip = 0x7f1204fa;
        public static final int homepage_pre = 0x7f1204fb;
        public static final int homepage_watch_film = 0x7f1204fc;
        /**
         * The numbering is not contiguous. homepage_watch_film is 0x7f1204fc, but i_know is 0x7f120500
         * and the next field is 0x7f120503. Never derive one id from another by adding an offset;
         * refer to each field by its name.
         */
        public static final int i_know = 0x7f120500;
        public static final int icon_content_description = 0x7f120503;
        /**
         * Ids in the icon_font_ run increase by exactly one per field from 0x7f120503 to 0x7f120590,
         * with no gaps, but that holds only inside this run. Code that walks entries by incrementing
         * an id must not assume the same elsewhere.
         */
        public static final int icon_font_add = 0x7f120504;
        public static final int icon_font_add_fill = 0x7f120505;
        /**
         * icon_font_arrow_back, iconf_back (0x7f12059d) and iconfont_back (0x7f120680) are likewise
         * three distinct ids even though their names overlap. Pick the field by its exact name, not by
         * what it appears to mean.
         */
        public static final int icon_font_arrow_back = 0x7f120506;
        public static final int icon_font_arrow_down = 0x7f120507;
        public static final int icon_font_arrow_normal_down = 0x7f120508;
        public static final int icon_font_arrow_right = 0x7f120509;
        public static final int icon_font_arrow_right_fill = 0x7f12050a;
        public static final int icon_font_arrow_up = 0x7f12050b;
        public static final int icon_font_bank_special_offer = 0x7f12050c;
        public static final int icon_font_billboard_down = 0x7f12050d;
        public static final int icon_font_billboard_new = 0x7f12050e;
        public static final int icon_font_billboard_not_change = 0x7f12050f;
        public static final int icon_font_billboard_up = 0x7f120510;
        public static final int icon_font_block_more = 0x7f120511;
        public static final int icon_font_box_office = 0x7f120512;
        public static final int icon_font_calendar = 0x7f120513;
        public static final int icon_font_check_icon = 0x7f120514;
        public static final int icon_font_check_icon_fill = 0x7f120515;
        public static final int icon_font_checked = 0x7f120516;
        public static final int icon_font_cinema_card = 0x7f120517;
        /**
         * icon_font_close (0x7f120518), iconf_close (0x7f1205a8) and iconfont_Daohangguanbi18 are
         * separate entries with separate values. Similar names do not make them interchangeable, so a
         * lookup by one id never returns the string of another.
         */
        public static final int icon_font_close = 0x7f120518;
        public static final int icon_font_close_bold = 0x7f120519;
        public static final int icon_font_close_line = 0x7f12051a;
        public static final int icon_font_collect_fill = 0x7f12051b;
        public static final int icon_font_collected = 0x7f12051c;
        public static final int icon_font_colon_end = 0x7f12051d;
        public static final int icon_font_colon_start = 0x7f12051e;
        public static final int icon_font_comment_icon = 0x7f12051f;
        public static final int icon_font_community_add = 0x7f120520;
        public static final int icon_font_coupon = 0x7f120521;
        public static final int icon_font_data_line = 0x7f120522;
        public static final int icon_font_delete = 0x7f120523;
        public static final int icon_font_down_small = 0x7f120524;
        public static final int icon_font_edit_stroke = 0x7f120525;
        public static final int icon_font_electronic_icon = 0x7f120526;
        public static final int icon_font_eye = 0x7f120527;
        public static final int icon_font_failed = 0x7f120528;
        /**
         * icon_font_failed_90e and icon_font_success_90d (0x7f120529 and 0x7f120578) each sort
         * directly after their shorter names, because each longer name extends the shorter one. They
         * are separate entries from icon_font_failed and icon_font_success.
         */
        public static final int icon_font_failed_90e = 0x7f120529;
        public static final int icon_font_favor_fill = 0x7f12052a;
        public static final int icon_font_favor_unfill = 0x7f12052b;
        public static final int icon_font_film_icon = 0x7f12052c;
        public static final int icon_font_film_ticket = 0x7f12052d;
        public static final int icon_font_filter = 0x7f12052e;
        public static final int icon_font_filter_selected = 0x7f12052f;
        public static final int icon_font_fire = 0x7f120530;
        public static final int icon_font_flash_fill = 0x7f120531;
        public static final int icon_font_flash_stroke = 0x7f120532;
        public static final int icon_font_friend = 0x7f120533;
        public static final int icon_font_gantanhao = 0x7f120534;
        public static final int icon_font_gift_card = 0x7f120535;
        public static final int icon_font_has_saw_film = 0x7f120536;
        public static final int icon_font_header = 0x7f120537;
        public static final int icon_font_heart_empty = 0x7f120538;
        public static final int icon_font_heart_favored = 0x7f120539;
        public static final int icon_font_heart_fill = 0x7f12053a;
        public static final int icon_font_heart_unfavored = 0x7f12053b;
        public static final int icon_font_help = 0x7f12053c;
        public static final int icon_font_left_small = 0x7f12053d;
        public static final int icon_font_like = 0x7f12053e;
        public static final int icon_font_link = 0x7f12053f;
        public static final int icon_font_loading = 0x7f120540;
        public static final int icon_font_location = 0x7f120541;
        public static final int icon_font_machine_tip = 0x7f120542;
        public static final int icon_font_map = 0x7f120543;
        public static final int icon_font_mark_fill = 0x7f120544;
        public static final int icon_font_mark_line = 0x7f120545;
        public static final int icon_font_money_save_card = 0x7f120546;
        public static final int icon_font_movie_card = 0x7f120547;
        public static final int icon_font_mute_off = 0x7f120548;
        public static final int icon_font_mute_on = 0x7f120549;
        public static final int icon_font_my_address = 0x7f12054a;
        public static final int icon_font_my_audience = 0x7f12054b;
        public static final int icon_font_my_coupons = 0x7f12054c;
        public static final int icon_font_new = 0x7f12054d;
        public static final int icon_font_news_center = 0x7f12054e;
        public static final int icon_font_no_selected = 0x7f12054f;
        public static final int icon_font_notice = 0x7f120550;
        public static final int icon_font_notice_fill = 0x7f120551;
        public static final int icon_font_order_recommend_film = 0x7f120552;
        public static final int icon_font_personal_setting_icon = 0x7f120553;
        public static final int icon_font_phone = 0x7f120554;
        public static final int icon_font_play = 0x7f120555;
        public static final int icon_font_play_next = 0x7f120556;
        public static final int icon_font_plus = 0x7f120557;
        public static final int icon_font_publish_icon = 0x7f120558;
        public static final int icon_font_ranking = 0x7f120559;
        public static final int icon_font_reduce_line = 0x7f12055a;
        public static final int icon_font_refresh = 0x7f12055b;
        public static final int icon_font_replay = 0x7f12055c;
        public static final int icon_font_report = 0x7f12055d;
        public static final int icon_font_reward = 0x7f12055e;
        public static final int icon_font_right_small = 0x7f12055f;
        public static final int icon_font_safe = 0x7f120560;
        public static final int icon_font_safe_watch = 0x7f120561;
        public static final int icon_font_save = 0x7f120562;
        public static final int icon_font_scan_album = 0x7f120563;
        public static final int icon_font_scan_flash = 0x7f120564;
        public static final int icon_font_score_star = 0x7f120565;
        public static final int icon_font_search = 0x7f120566;
        public static final int icon_font_selected_no = 0x7f120567;
        public static final int icon_font_share = 0x7f120568;
        public static final int icon_font_share_icon = 0x7f120569;
        public static final int icon_font_share_round = 0x7f12056a;
        public static final int icon_font_show = 0x7f12056b;
        public static final int icon_font_special_offer = 0x7f12056c;
        public static final int icon_font_status_endorsed = 0x7f12056d;
        public static final int icon_font_status_exchanged = 0x7f12056e;
        public static final int icon_font_status_expire = 0x7f12056f;
        public static final int icon_font_status_invalided = 0x7f120570;
        public static final int icon_font_status_refunded = 0x7f120571;
        public static final int icon_font_status_refundfail = 0x7f120572;
        public static final int icon_font_status_robbed = 0x7f120573;
        public static final int icon_font_status_showover = 0x7f120574;
        public static final int icon_font_status_used = 0x7f120575;
        public static final int icon_font_status_using = 0x7f120576;
        public static final int icon_font_success = 0x7f120577;
        public static final int icon_font_success_90d = 0x7f120578;
        public static final int icon_font_test = 0x7f120579;
        public static final int icon_font_three_point_more = 0x7f12057a;
        public static final int icon_font_ticket = 0x7f12057b;
        public static final int icon_font_ticket_call_phone = 0x7f12057c;
        public static final int icon_font_ticket_location = 0x7f12057d;
        public static final int icon_font_ticket_time_wait = 0x7f12057e;
        public static final int icon_font_time_fill = 0x7f12057f;
        public static final int icon_font_time_line = 0x7f120580;
        public static final int icon_font_tip_icon = 0x7f120581;
        public static final int icon_font_titlebar_back = 0x7f120582;
        public static final int icon_font_to_top = 0x7f120583;
        public static final int icon_font_topic_fill = 0x7f120584;
        public static final int icon_font_topic_fuhao = 0x7f120585;
        public static final int icon_font_tpp_secretary = 0x7f120586;
        public static final int icon_font_up_small = 0x7f120587;
        public static final int icon_font_wallet = 0x7f120588;
        public static final int icon_font_wheat_left = 0x7f120589;
        public static final int icon_font_wheat_right = 0x7f12058a;
        public static final int icon_font_wifi = 0x7f12058b;
        public static final int icon_font_write_fill = 0x7f12058c;
        public static final int icon_font_write_stroke = 0x7f12058d;
        public static final int icon_font_youku_choose = 0x7f12058e;
        public static final int icon_font_zoom = 0x7f12058f;
        public static final int icon_font_zoom_out = 0x7f120590;
        /**
         * icon_gantan follows icon_font_zoom_out (0x7f120590) because "icon_g" sorts after "icon_f".
         * It is a separate entry from icon_font_gantanhao at 0x7f120534.
         */
        public static final int icon_gantan = 0x7f120591;
        /**
         * The iconf_ block starts at 0x7f120592, directly after icon_gantan at 0x7f120591. Under byte
         * order, "icon_" sorts before "iconf" because '_' (0x5F) is smaller than 'f' (0x66). In the
         * same way, "iconf_" sorts before "iconfo" because '_' is smaller than 'o' (0x6F), so the
         * iconfont_ block follows at 0x7f12066e.
         */
        public static final int iconf_3d_glass = 0x7f120592;
        public static final int iconf_add = 0x7f120593;
        public static final int iconf_add_favor = 0x7f120594;
        public static final int iconf_add_focus = 0x7f120595;
        public static final int iconf_add_focus_already = 0x7f120596;
        public static final int iconf_add_focus_loading = 0x7f120597;
        public static final int iconf_afternoon = 0x7f120598;
        public static final int iconf_album = 0x7f120599;
        public static final int iconf_androidcunchukongjianquanxian = 0x7f12059a;
        public static final int iconf_androidshebeixinxiquanxian = 0x7f12059b;
        public static final int iconf_androidweizhixinxiquanxian = 0x7f12059c;
        /**
         * iconf_back is 0x7f12059d, entry 0x059d or 1437, and it sits well apart from
         * icon_font_arrow_back (entry 0x0506, 1286). Entries are grouped by name prefix, not by
         * meaning.
         */
        public static final int iconf_back = 0x7f12059d;
        public static final int iconf_box_office = 0x7f12059e;
        public static final int iconf_boy = 0x7f12059f;
        public static final int iconf_card_close = 0x7f1205a0;
        public static final int iconf_card_success = 0x7f1205a1;
        public static final int iconf_card_waiting = 0x7f1205a2;
        public static final int iconf_checked = 0x7f1205a3;
        public static final int iconf_checked_yes = 0x7f1205a4;
        public static final int iconf_cinema_card = 0x7f1205a5;
        public static final int iconf_cinema_card_new = 0x7f1205a6;
        public static final int iconf_cinema_phone = 0x7f1205a7;
        public static final int iconf_close = 0x7f1205a8;
        public static final int iconf_close_broadcast = 0x7f1205a9;
        public static final int iconf_comment_down_arrow = 0x7f1205aa;
        public static final int iconf_comment_up_arrow = 0x7f1205ab;
        public static final int iconf_community_close = 0x7f1205ac;
        public static final int iconf_content_tips = 0x7f1205ad;
        public static final int iconf_damai_logo = 0x7f1205ae;
        public static final int iconf_decorate_arrow_right = 0x7f1205af;
        public static final int iconf_delete_comment = 0x7f1205b0;
        public static final int iconf_derivatives = 0x7f1205b1;
        public static final int iconf_diamond = 0x7f1205b2;
        public static final int iconf_disabled = 0x7f1205b3;
        public static final int iconf_discover_film_detail = 0x7f1205b4;
        public static final int iconf_discover_share = 0x7f1205b5;
        public static final int iconf_discuss_subject = 0x7f1205b6;
        public static final int iconf_do_reply = 0x7f1205b7;
        public static final int iconf_do_write_comment = 0x7f1205b8;
        public static final int iconf_done = 0x7f1205b9;
        public static final int iconf_dont_support = 0x7f1205ba;
        public static final int iconf_down_arrow = 0x7f1205bb;
        /**
         * The _73 suffixed entries, such as iconf_down_arrow_73 at 0x7f1205bc, are distinct ids placed
         * right after their unsuffixed names. The suffix is part of the name, and a field referenced
         * without it resolves to a different string.
         */
        public static final int iconf_down_arrow_73 = 0x7f1205bc;
        public static final int iconf_easter_egg = 0x7f1205bd;
        public static final int iconf_easter_egg_arrow = 0x7f1205be;
        public static final int iconf_edit = 0x7f1205bf;
        public static final int iconf_edit_comment = 0x7f1205c0;
        public static final int iconf_edit_comment2 = 0x7f1205c1;
        public static final int iconf_empty_reply = 0x7f1205c2;
        public static final int iconf_enabled = 0x7f1205c3;
        public static final int iconf_endorse = 0x7f1205c4;
        public static final int iconf_error = 0x7f1205c5;
        public static final int iconf_exchanged = 0x7f1205c6;
        public static final int iconf_exclamation = 0x7f1205c7;
        public static final int iconf_extend = 0x7f1205c8;
        public static final int iconf_favor_cinema = 0x7f1205c9;
        public static final int iconf_festival_date = 0x7f1205ca;
        public static final int iconf_festival_schedule_delete = 0x7f1205cb;
        /**
         * The second kind of gap appears here. iconf_festival_schedule_delete is 0x7f1205cb, this
         * field is 0x7f1205cd, and iconf_filter is 0x7f1205cf, so entries 0x5cc and 0x5ce have no
         * field.
         */
        public static final int iconf_film_bg = 0x7f1205cd;
        public static final int iconf_filter = 0x7f1205cf;
        public static final int iconf_filter_selected = 0x7f1205d0;
        public static final int iconf_friend = 0x7f1205d1;
        public static final int iconf_genghuanjuzhao = 0x7f1205d2;
        public static final int iconf_gif_icon = 0x7f1205d3;
        public static final int iconf_girl = 0x7f1205d4;
        public static final int iconf_gou = 0x7f1205d5;
        public static final int iconf_have_done = 0x7f1205d6;
        public static final int iconf_hint = 0x7f1205d7;
        public static final int iconf_home_tab_cinema = 0x7f1205d8;
        public static final int iconf_home_tab_cinema_selected = 0x7f1205d9;
        public static final int iconf_home_tab_discovery = 0x7f1205da;
        public static final int iconf_home_tab_discovery_selected = 0x7f1205db;
        public static final int iconf_home_tab_film = 0x7f1205dc;
        public static final int iconf_home_tab_film_selected = 0x7f1205dd;
        public static final int iconf_home_tab_performance = 0x7f1205de;
        public static final int iconf_home_tab_performance_selected = 0x7f1205df;
        public static final int iconf_home_tab_profile = 0x7f1205e0;
        public static final int iconf_home_tab_profile_selected = 0x7f1205e1;
        public static final int iconf_info = 0x7f1205e2;
        public static final int iconf_invalid = 0x7f1205e3;
        public static final int iconf_is_add_favor = 0x7f1205e4;
        public static final int iconf_jianshao = 0x7f1205e5;
        public static final int iconf_large = 0x7f1205e6;
        public static final int iconf_left_arrow_bold = 0x7f1205e7;
        public static final int iconf_live_show = 0x7f1205e8;
        public static final int iconf_loc_info = 0x7f1205e9;
        public static final int iconf_loc_info2 = 0x7f1205ea;
        public static final int iconf_locate = 0x7f1205eb;
        public static final int iconf_long_video_brightness = 0x7f1205ec;
        public static final int iconf_long_video_film_detail_entry = 0x7f1205ed;
        public static final int iconf_long_video_full_screen = 0x7f1205ee;
        public static final int iconf_long_video_next = 0x7f1205ef;
        public static final int iconf_long_video_pause = 0x7f1205f0;
        public static final int iconf_long_video_play = 0x7f1205f1;
        public static final int iconf_long_video_try_see_again_icon = 0x7f1205f2;
        public static final int iconf_long_video_try_see_again_text = 0x7f1205f3;
        public static final int iconf_long_video_un_full_screen = 0x7f1205f4;
        public static final int iconf_long_video_volume = 0x7f1205f5;
        public static final int iconf_long_video_volume_silence = 0x7f1205f6;
        public static final int iconf_machine_tip = 0x7f1205f7;
        public static final int iconf_mall = 0x7f1205f8;
        public static final int iconf_map = 0x7f1205f9;
        /**
         * iconf_map2 (0x7f1205fa) sorts directly after iconf_map (0x7f1205f9), and iconf_phone2 and
         * iconf_phone3 follow iconf_phone the same way. The digit is part of the name, so each
         * numbered variant is its own entry.
         */
        public static final int iconf_map2 = 0x7f1205fa;
        public static final int iconf_member_tag = 0x7f1205fb;
        public static final int iconf_member_xp = 0x7f1205fc;
        public static final int iconf_messages = 0x7f1205fd;
        public static final int iconf_miracast_icon = 0x7f1205fe;
        public static final int iconf_miracast_wifi_connected = 0x7f1205ff;
        public static final int iconf_miracast_wifi_disconnected = 0x7f120600;
        public static final int iconf_morning = 0x7f120601;
        public static final int iconf_muted = 0x7f120602;
        public static final int iconf_my_coupons = 0x7f120603;
        public static final int iconf_my_coupons_new = 0x7f120604;
        public static final int iconf_my_tickets = 0x7f120605;
        public static final int iconf_my_tickets_new = 0x7f120606;
        public static final int iconf_nearby = 0x7f120607;
        public static final int iconf_next_video = 0x7f120608;
        public static final int iconf_night = 0x7f120609;
        public static final int iconf_no_discuss = 0x7f12060a;
        public static final int iconf_notice = 0x7f12060b;
        public static final int iconf_off_muted = 0x7f12060c;
        public static final int iconf_off_single_close = 0x7f12060d;
        public static final int iconf_off_single_dialog_close = 0x7f12060e;
        public static final int iconf_overdue = 0x7f12060f;
        public static final int iconf_personal_setting_icon = 0x7f120610;
        public static final int iconf_phone = 0x7f120611;
        public static final int iconf_phone2 = 0x7f120612;
        public static final int iconf_phone3 = 0x7f120613;
        public static final int iconf_phone_book = 0x7f120614;
        public static final int iconf_play = 0x7f120615;
        public static final int iconf_portrait_video_add_favor = 0x7f120616;
        public static final int iconf_portrait_video_comment = 0x7f120617;
        public static final int iconf_portrait_video_open_index = 0x7f120618;
        public static final int iconf_portrait_video_open_index_arrow = 0x7f120619;
        public static final int iconf_portrait_video_share = 0x7f12061a;
        public static final int iconf_question_mark = 0x7f12061b;
        public static final int iconf_rank_watched_down = 0x7f12061c;
        public static final int iconf_rank_watched_hold = 0x7f12061d;
        public static final int iconf_rank_watched_icon = 0x7f12061e;
        public static final int iconf_rank_watched_up = 0x7f12061f;
        public static final int iconf_refresh = 0x7f120620;
        public static final int iconf_refund = 0x7f120621;
        public static final int iconf_refund_step_1 = 0x7f120622;
        public static final int iconf_refund_step_2 = 0x7f120623;
        public static final int iconf_refund_step_3 = 0x7f120624;
        public static final int iconf_refund_step_4 = 0x7f120625;
        public static final int iconf_refunded = 0x7f120626;
        public static final int iconf_refunded_fail = 0x7f120627;
        public static final int iconf_refunding = 0x7f120628;
        public static final int iconf_replay = 0x7f120629;
        public static final int iconf_report = 0x7f12062a;
        public static final int iconf_right_arrow = 0x7f12062b;
        public static final int iconf_right_arrow_73 = 0x7f12062c;
        public static final int iconf_right_arrow_bold = 0x7f12062d;
        public static final int iconf_riqian = 0x7f12062e;
        public static final int iconf_round_check_fill = 0x7f12062f;
        public static final int iconf_round_close = 0x7f120630;
        public static final int iconf_route = 0x7f120631;
        public static final int iconf_route_bus = 0x7f120632;
        public static final int iconf_route_drive = 0x7f120633;
        public static final int iconf_route_walk = 0x7f120634;
        public static final int iconf_scan = 0x7f120635;
        public static final int iconf_scan_flash = 0x7f120636;
        public static final int iconf_scan_img = 0x7f120637;
        public static final int iconf_schedule_close_broadcast = 0x7f120638;
        public static final int iconf_search = 0x7f120639;
        public static final int iconf_selected_no = 0x7f12063a;
        public static final int iconf_selected_yes = 0x7f12063b;
        public static final int iconf_share = 0x7f12063c;
        public static final int iconf_share_comment = 0x7f12063d;
        public static final int iconf_showing_hot = 0x7f12063e;
        public static final int iconf_shown = 0x7f12063f;
        public static final int iconf_small = 0x7f120640;
        public static final int iconf_snack = 0x7f120641;
        public static final int iconf_state_fail = 0x7f120642;
        public static final int iconf_state_success = 0x7f120643;
        public static final int iconf_station = 0x7f120644;
        public static final int iconf_subject_pound = 0x7f120645;
        public static final int iconf_success_fill = 0x7f120646;
        public static final int iconf_take_photo = 0x7f120647;
        public static final int iconf_template_arrow_down = 0x7f120648;
        public static final int iconf_template_checked = 0x7f120649;
        public static final int iconf_template_download = 0x7f12064a;
        public static final int iconf_template_download_arrow = 0x7f12064b;
        public static final int iconf_template_download_bg = 0x7f12064c;
        public static final int iconf_template_image = 0x7f12064d;
        public static final int iconf_template_preview_close = 0x7f12064e;
        public static final int iconf_template_refresh = 0x7f12064f;
        public static final int iconf_template_select = 0x7f120650;
        public static final int iconf_template_share = 0x7f120651;
        public static final int iconf_ticket_tip = 0x7f120652;
        public static final int iconf_time = 0x7f120653;
        public static final int iconf_titlebar_map = 0x7f120654;
        public static final int iconf_tuipiaowuyou = 0x7f120655;
        public static final int iconf_un_favor_cinema = 0x7f120656;
        public static final int iconf_up_arrow = 0x7f120657;
        public static final int iconf_up_arrow_73 = 0x7f120658;
        public static final int iconf_used = 0x7f120659;
        public static final int iconf_usersetting = 0x7f12065a;
        public static final int iconf_using = 0x7f12065b;
        public static final int iconf_valid_period = 0x7f12065c;
        public static final int iconf_vertical_video_film_info = 0x7f12065d;
        public static final int iconf_vertical_video_un_full_screen = 0x7f12065e;
        public static final int iconf_video = 0x7f12065f;
        public static final int iconf_video_play = 0x7f120660;
        public static final int iconf_vod_play = 0x7f120661;
        public static final int iconf_want = 0x7f120662;
        public static final int iconf_want_icon = 0x7f120663;
        public static final int iconf_want_watch = 0x7f120664;
        public static final int iconf_wanted = 0x7f120665;
        public static final int iconf_warning = 0x7f120666;
        public static final int iconf_watched = 0x7f120667;
        public static final int iconf_watched_icon = 0x7f120668;
        public static final int iconf_weibo = 0x7f120669;
        public static final int iconf_yianchu = 0x7f12066a;
        public static final int iconf_yianchu_new = 0x7f12066b;
        public static final int iconf_youku = 0x7f12066c;
        public static final int iconf_zengjia = 0x7f12066d;
        /**
         * Fields appear in byte order of their names, and the values rise in the same order.
         * Upper-case letters sort ahead of lower-case ones, so iconfont_Daohangguanbi18 through
         * iconfont_Zhuanzai16 (0x7f12066e to 0x7f120676) come before iconfont_a_bixinyoubangzhu2x at
         * 0x7f120677.
         */
        public static final int iconfont_Daohangguanbi18 = 0x7f12066e;
        public static final int iconfont_Dining = 0x7f12066f;
        public static final int iconfont_Fucengguanbi18 = 0x7f120670;
        public static final int iconfont_Gengduo18 = 0x7f120671;
        public static final int iconfont_Inprocessing = 0x7f120672;
        public static final int iconfont_Path = 0x7f120673;
        /**
         * iconfont_Path and iconfont_Path1 are distinct ids, 0x7f120673 and 0x7f120674. The shorter
         * name sorts first because it is a prefix of the longer one.
         */
        public static final int iconfont_Path1 = 0x7f120674;
        public static final int iconfont_Successfulpayment = 0x7f120675;
        public static final int iconfont_Zhuanzai16 = 0x7f120676;
        public static final int iconfont_a_bixinyoubangzhu2x = 0x7f120677;
        public static final int iconfont_a_huaban2x = 0x7f120678;
        public static final int iconfont_a_maizuoheyanguanli = 0x7f120679;
        public static final int iconfont_a_maizuoxiaoshouguanli = 0x7f12067a;
        public static final int iconfont_a_saomaxin = 0x7f12067b;
        public static final int iconfont_ahuaban2x = 0x7f12067c;
        public static final int iconfont_album = 0x7f12067d;
        public static final int iconfont_arrow_down = 0x7f12067e;
        public static final int iconfont_arrow_up = 0x7f12067f;
        /**
         * iconfont_back is 0x7f120680, entry 0x0680 or 1664. It belongs to the iconfont_ block and
         * keeps the same type byte 0x12 as every other field here.
         */
        public static final int iconfont_back = 0x7f120680;
        public static final int iconfont_bangzhuzhongxin24 = 0x7f120681;
        public static final int iconfont_banpingfenmian_24 = 0x7f120682;
        public static final int iconfont_baocuntupian32 = 0x7f120683;
        public static final int iconfont_bianji = 0x7f120684;
        public static final int iconfont_bianji16 = 0x7f120685;
        public static final int iconfont_bianji18 = 0x7f120686;
        public static final int iconfont_bianji24 = 0x7f120687;
        /**
         * iconfont_bianji_ comes after iconfont_bianji24 because '_' (0x5F) sorts after the digit '2'
         * (0x32). The trailing underscore is part of the name and must be kept wherever the field is
         * referenced.
         */
        public static final int iconfont_bianji_ = 0x7f120688;
        public static final int iconfont_biaoqian16 = 0x7f120689;
        public static final int iconfont_biaoqian_ = 0x7f12068a;
        public static final int iconfont_biaoqing32 = 0x7f12068b;
        public static final int iconfont_bofang22 = 0x7f12068c;
        public static final int iconfont_bofang32 = 0x7f12068d;
        /**
         * This is the last entry, 0x068e, which is 1678. Entries 1273 to 1678 span 406 numbers but
         * hold 399 fields. The seven numbers with no field are 0x4fd to 0x4ff, 0x501, 0x502, 0x5cc and
         * 0x5ce, so a table indexed by entry number would have holes at those places.
         */
        public static final int iconfont_butongzhi16 = 0x7f12068e;

        // Resource ID constants of the iconfont string resources.

        /**
         * Each ID packs three fields. In 0x7f12068f, 0x7f is the package byte, 0x12 is the type byte
         * and 0x068f (1679) is the entry index. Every constant in this class shares the 0x7f12 prefix,
         * so they all name entries of one resource type. Only the low 16 bits tell them apart.
         */
        public static final int iconfont_chakandingdan    = 0x7f12068f;
        /**
         * Each value must match the entry in the compiled resource table. If it does not, a Resources
         * lookup either resolves to a different entry or throws Resources.NotFoundException. Here the
         * entry index rises by exactly one from the constant above: 0x068f + 1 = 0x0690.
         */
        public static final int iconfont_changbingjiantou = 0x7f120690;
        public static final int iconfont_changciqiehuanhoujiantou = 0x7f120691;
        public static final int iconfont_changyonggoupiaoren48 = 0x7f120692;
        public static final int iconfont_changyonglianxiren_ = 0x7f120693;
        /**
         * Entry indices follow the ASCII order of the names. A name sorts ahead of any longer name it
         * is a prefix of, so chenggong (0x0694) comes before chenggong1 (0x0695), which comes before
         * chenggong16 (0x0696).
         */
        public static final int iconfont_chenggong        = 0x7f120694;
        public static final int iconfont_chenggong1       = 0x7f120695;
        public static final int iconfont_chenggong16      = 0x7f120696;
        public static final int iconfont_chouti18         = 0x7f120697;
        public static final int iconfont_ciyuhaoping24    = 0x7f120698;
        public static final int iconfont_comment          = 0x7f120699;
        public static final int iconfont_comment_like     = 0x7f12069a;
        public static final int iconfont_comment_more     = 0x7f12069b;
        public static final int iconfont_comment_reply    = 0x7f12069c;
        public static final int iconfont_dacha12         = 0x7f12069d;
        public static final int iconfont_dagou12         = 0x7f12069e;
        public static final int iconfont_daifukuan48      = 0x7f12069f;
        public static final int iconfont_daipingjia48     = 0x7f1206a0;
        public static final int iconfont_daishouhuo48     = 0x7f1206a1;
        /**
         * The underscore is 0x5F, which is lower than any lowercase letter. That is why
         * danxuan_weixuan_ (0x06a2) sorts ahead of danxuanweixuanzhong24 (0x06a4), even though both
         * share the prefix danxuan.
         */
        public static final int iconfont_danxuan_weixuan_ = 0x7f1206a2;
        public static final int iconfont_danxuan_xuanzhong_ = 0x7f1206a3;
        public static final int iconfont_danxuanweixuanzhong24 = 0x7f1206a4;
        public static final int iconfont_danxuanxuanzhong16 = 0x7f1206a5;
        public static final int iconfont_danxuanxuanzhong24 = 0x7f1206a6;
        public static final int iconfont_dayi_           = 0x7f1206a7;
        public static final int iconfont_dengluzhanghao   = 0x7f1206a8;
        public static final int iconfont_detail_location  = 0x7f1206a9;
        public static final int iconfont_detail_seat      = 0x7f1206aa;
        public static final int iconfont_detail_share     = 0x7f1206ab;
        public static final int iconfont_dianhua          = 0x7f1206ac;
        public static final int iconfont_dianhua16       = 0x7f1206ad;
        public static final int iconfont_dianpupingfen_24 = 0x7f1206ae;
        public static final int iconfont_dianyingpiao     = 0x7f1206af;
        public static final int iconfont_dianzan         = 0x7f1206b0;
        public static final int iconfont_dianzan1        = 0x7f1206b1;
        public static final int iconfont_dianzan16       = 0x7f1206b2;
        public static final int iconfont_dianzan_        = 0x7f1206b3;
        public static final int iconfont_dianzan_dianjitai = 0x7f1206b4;
        public static final int iconfont_dianzan_weidianjitai = 0x7f1206b5;
        public static final int iconfont_dianzanmian_    = 0x7f1206b6;
        public static final int iconfont_dianzanmianxing  = 0x7f1206b7;
        public static final int iconfont_diliweizhi16     = 0x7f1206b8;
        public static final int iconfont_dingdan_         = 0x7f1206b9;
        public static final int iconfont_dingdanxiangqingyeerweima_ = 0x7f1206ba;
        public static final int iconfont_dingwei12        = 0x7f1206bb;
        public static final int iconfont_dingweichangguan_ = 0x7f1206bc;
        public static final int iconfont_dingyue12        = 0x7f1206bd;
        public static final int iconfont_dingyue48        = 0x7f1206be;
        public static final int iconfont_ditu12           = 0x7f1206bf;
        public static final int iconfont_dizhi            = 0x7f1206c0;
        public static final int iconfont_dizhi12          = 0x7f1206c1;
        public static final int iconfont_dizhi_           = 0x7f1206c2;
        public static final int iconfont_dizhiguanli48    = 0x7f1206c3;
        public static final int iconfont_duihao_          = 0x7f1206c4;
        public static final int iconfont_duihaomian_      = 0x7f1206c5;
        public static final int iconfont_duihuan_         = 0x7f1206c6;
        public static final int iconfont_duoxuan_weixuan_ = 0x7f1206c7;
        public static final int iconfont_duoxuan_xuanzhong_ = 0x7f1206c8;
        public static final int iconfont_erweima24        = 0x7f1206c9;
        public static final int iconfont_eye_hide         = 0x7f1206ca;
        public static final int iconfont_eye_show         = 0x7f1206cb;
        public static final int iconfont_fabiao16        = 0x7f1206cc;
        public static final int iconfont_fabiao24        = 0x7f1206cd;
        public static final int iconfont_fabu_24          = 0x7f1206ce;
        public static final int iconfont_fabu_shipin_34   = 0x7f1206cf;
        public static final int iconfont_fabu_tupian_34   = 0x7f1206d0;
        public static final int iconfont_faceicon_        = 0x7f1206d1;
        public static final int iconfont_fangda22         = 0x7f1206d2;
        public static final int iconfont_fangdajing_      = 0x7f1206d3;
        public static final int iconfont_fanhui           = 0x7f1206d4;
        public static final int iconfont_fanhui18        = 0x7f1206d5;
        public static final int iconfont_fanhui24        = 0x7f1206d6;
        public static final int iconfont_fanhuishiqu      = 0x7f1206d7;
        public static final int iconfont_faxian28         = 0x7f1206d8;
        public static final int iconfont_faxian48         = 0x7f1206d9;
        public static final int iconfont_fenleiyebofang18 = 0x7f1206da;
        public static final int iconfont_fensi12         = 0x7f1206db;
        public static final int iconfont_fenxiang         = 0x7f1206dc;
        public static final int iconfont_fenxiang16      = 0x7f1206dd;
        public static final int iconfont_fenxiang18      = 0x7f1206de;
        public static final int iconfont_fenxiang24      = 0x7f1206df;
        public static final int iconfont_fenxiang44      = 0x7f1206e0;
        /**
         * The digit 4 (0x34) is lower than the underscore (0x5F). So fenxiang48 (0x06e1) takes the
         * index just before fenxiang_ (0x06e2).
         */
        public static final int iconfont_fenxiang48      = 0x7f1206e1;
        public static final int iconfont_fenxiang_       = 0x7f1206e2;
        public static final int iconfont_fenxiang_pengyouquan_24 = 0x7f1206e3;
        public static final int iconfont_fenxiang_tupian_24 = 0x7f1206e4;
        public static final int iconfont_fenxiang_weibo_24 = 0x7f1206e5;
        public static final int iconfont_fenxiang_weixin_24 = 0x7f1206e6;
        public static final int iconfont_fenxiang_yinhao_35 = 0x7f1206e7;
        /**
         * The underscore sorts below the letter i. So every fenxiang_ name, up to fenxiang_yinhao_35
         * at 0x06e7, comes before fenxiangicon at 0x06e8.
         */
        public static final int iconfont_fenxiangicon     = 0x7f1206e8;
        public static final int iconfont_fill_guanbi      = 0x7f1206e9;
        public static final int iconfont_fill_youhuiquan  = 0x7f1206ea;
        public static final int iconfont_fucengguanbi16   = 0x7f1206eb;
        public static final int iconfont_fuxuanweixuanzhong24 = 0x7f1206ec;
        public static final int iconfont_fuxuanxuanzhong24 = 0x7f1206ed;
        /**
         * The indices are not contiguous at this point. The constant above is 0x7f1206ed and this one
         * is 0x7f1206ef, and no constant in this class holds 0x7f1206ee. Never derive one ID from a
         * neighbour by adding or subtracting. Always refer to the named constant.
         */
        public static final int iconfont_gengduo16       = 0x7f1206ef;
        public static final int iconfont_gengduo24       = 0x7f1206f0;
        public static final int iconfont_gengduoshu       = 0x7f1206f1;
        public static final int iconfont_gengxin24        = 0x7f1206f2;
        public static final int iconfont_gerenshezhi24    = 0x7f1206f3;
        public static final int iconfont_gonggao          = 0x7f1206f4;
        public static final int iconfont_gongyi24         = 0x7f1206f5;
        public static final int iconfont_goupiaobaoyou72  = 0x7f1206f6;
        public static final int iconfont_goupiaoren24     = 0x7f1206f7;
        public static final int iconfont_gouxuan          = 0x7f1206f8;
        public static final int iconfont_gouxuanweixuanzhong28 = 0x7f1206f9;
        public static final int iconfont_gouxuanxuanzhong28 = 0x7f1206fa;
        public static final int iconfont_guanbi12         = 0x7f1206fb;
        public static final int iconfont_guanbi16         = 0x7f1206fc;
        public static final int iconfont_guanbi24         = 0x7f1206fd;
        public static final int iconfont_guanbi_          = 0x7f1206fe;
        public static final int iconfont_guanbi_28        = 0x7f1206ff;
        public static final int iconfont_guanbiyuan_      = 0x7f120700;
        public static final int iconfont_guanbiyuanxian_  = 0x7f120701;
        public static final int iconfont_guanyudamai24    = 0x7f120702;
        public static final int iconfont_guanzhongpingjia  = 0x7f120703;
        public static final int iconfont_guanzhuderen48   = 0x7f120704;
        public static final int iconfont_guanzhudeyanchu48 = 0x7f120705;
        public static final int iconfont_guanzhuhehuifu24 = 0x7f120706;
        public static final int iconfont_huabian          = 0x7f120707;
        public static final int iconfont_huabianfan       = 0x7f120708;
        public static final int iconfont_huanyihuan       = 0x7f120709;
        public static final int iconfont_huidaoquanju     = 0x7f12070a;
        public static final int iconfont_huiyuan48        = 0x7f12070b;
        public static final int iconfont_huiyuan_         = 0x7f12070c;
        public static final int iconfont_huiyuanzhongxin24 = 0x7f12070d;
        public static final int iconfont_jiageyangjiaobiao = 0x7f12070e;
        public static final int iconfont_jiahao16         = 0x7f12070f;
        public static final int iconfont_jiahao24         = 0x7f120710;
        public static final int iconfont_jiahao_          = 0x7f120711;
        public static final int iconfont_jianpan32        = 0x7f120712;
        public static final int iconfont_jiantouxiangyou  = 0x7f120713;
        public static final int iconfont_jiantouxiangzuo  = 0x7f120714;
        public static final int iconfont_jiantouzuo       = 0x7f120715;
        public static final int iconfont_jiarujiahao24    = 0x7f120716;
        public static final int iconfont_jiazai           = 0x7f120717;
        public static final int iconfont_jingyin          = 0x7f120718;
        public static final int iconfont_jinzhi24         = 0x7f120719;
        public static final int iconfont_jubao            = 0x7f12071a;
        public static final int iconfont_jubao1           = 0x7f12071b;
        public static final int iconfont_jubensha         = 0x7f12071c;
        public static final int iconfont_juhex            = 0x7f12071d;
        public static final int iconfont_kefu             = 0x7f12071e;
        public static final int iconfont_kefu_            = 0x7f12071f;
        public static final int iconfont_kefu_16          = 0x7f120720;
        public static final int iconfont_kefudianhua24    = 0x7f120721;
        public static final int iconfont_liaotian24       = 0x7f120722;
        public static final int iconfont_light_off        = 0x7f120723;
        public static final int iconfont_light_on         = 0x7f120724;
        public static final int iconfont_line_guanbi      = 0x7f120725;
        public static final int iconfont_lingdang_        = 0x7f120726;
        public static final int iconfont_lingguangle      = 0x7f120727;
        public static final int iconfont_lishipiao16      = 0x7f120728;
        public static final int iconfont_maixiaomi24      = 0x7f120729;
        public static final int iconfont_meibangzhu       = 0x7f12072a;
        public static final int iconfont_meinfo           = 0x7f12072b;
        public static final int iconfont_melook1          = 0x7f12072c;
        public static final int iconfont_memember1        = 0x7f12072d;
        public static final int iconfont_memoney1         = 0x7f12072e;
        public static final int iconfont_meorders1        = 0x7f12072f;
        public static final int iconfont_mepublicbenefit1  = 0x7f120730;
        public static final int iconfont_meservice1       = 0x7f120731;
        public static final int iconfont_meset            = 0x7f120732;
        public static final int iconfont_mesite1          = 0x7f120733;
        public static final int iconfont_message_new      = 0x7f120734;
        public static final int iconfont_more             = 0x7f120735;
        public static final int iconfont_nan16            = 0x7f120736;
        public static final int iconfont_nv16             = 0x7f120737;
        public static final int iconfont_paixu_24         = 0x7f120738;
        public static final int iconfont_paizhao32        = 0x7f120739;
        public static final int iconfont_parking          = 0x7f12073a;
        public static final int iconfont_peisongwuliu16   = 0x7f12073b;
        public static final int iconfont_piaojia24        = 0x7f12073c;
        public static final int iconfont_piaojia28        = 0x7f12073d;
        public static final int iconfont_piaojialishi64   = 0x7f12073e;
        public static final int iconfont_pingfen_         = 0x7f12073f;
        public static final int iconfont_pingfenmian_     = 0x7f120740;
        public static final int iconfont_pingjia          = 0x7f120741;
        public static final int iconfont_pingjiadandu     = 0x7f120742;
        public static final int iconfont_pingjiajieshao   = 0x7f120743;
        public static final int iconfont_pinglun          = 0x7f120744;
        public static final int iconfont_pinglun1         = 0x7f120745;
        public static final int iconfont_pinglun16        = 0x7f120746;
        public static final int iconfont_pinglun_         = 0x7f120747;
        public static final int iconfont_pingwen12        = 0x7f120748;
        public static final int iconfont_pingzheng12      = 0x7f120749;
        public static final int iconfont_qianbao_         = 0x7f12074a;
        public static final int iconfont_qingchu24        = 0x7f12074b;
        public static final int iconfont_qingchuhuancun24 = 0x7f12074c;
        public static final int iconfont_quanbudingdan48  = 0x7f12074d;
        public static final int iconfont_quanpingbofang   = 0x7f12074e;
        public static final int iconfont_qunliao24        = 0x7f12074f;
        public static final int iconfont_qunliao32        = 0x7f120750;
        public static final int iconfont_qunshezhi24      = 0x7f120751;
        public static final int iconfont_rili             = 0x7f120752;
        public static final int iconfont_rili_            = 0x7f120753;
        public static final int iconfont_rili_24          = 0x7f120754;
        public static final int iconfont_rukoujiantou_16  = 0x7f120755;
        public static final int iconfont_saoma_           = 0x7f120756;
        public static final int iconfont_saoyisao18       = 0x7f120757;
        public static final int iconfont_saoyisao48       = 0x7f120758;
        public static final int iconfont_scan_back        = 0x7f120759;
        public static final int iconfont_setting_new      = 0x7f12075a;
        public static final int iconfont_shaixuan16       = 0x7f12075b;
        public static final int iconfont_shaixuansanjiao  = 0x7f12075c;
        public static final int iconfont_shaixuanshang12  = 0x7f12075d;
        public static final int iconfont_shaixuanxia12    = 0x7f12075e;
        public static final int iconfont_shanchu          = 0x7f12075f;
        public static final int iconfont_shanchu1         = 0x7f120760;
        public static final int iconfont_shanchu18        = 0x7f120761;
        public static final int iconfont_shanchu24        = 0x7f120762;
        public static final int iconfont_shanchu_        = 0x7f120763;
        public static final int iconfont_shangfan12       = 0x7f120764;
        public static final int iconfont_shangjiantou     = 0x7f120765;
        public static final int iconfont_shangjiantou12   = 0x7f120766;
        public static final int iconfont_shangsheng12     = 0x7f120767;
        public static final int iconfont_shenfenzheng     = 0x7f120768;
        public static final int iconfont_shengjibanben    = 0x7f120769;
        public static final int iconfont_shengyin         = 0x7f12076a;
        public static final int iconfont_shengyin1        = 0x7f12076b;
        public static final int iconfont_shengyin16       = 0x7f12076c;
        public static final int iconfont_shengyin2        = 0x7f12076d;
        public static final int iconfont_shengyinguan22   = 0x7f12076e;
        public static final int iconfont_shengyinkai22      = 0x7f12076f;
        public static final int iconfont_shezhi           = 0x7f120770;
        public static final int iconfont_shezhi18         = 0x7f120771;
        public static final int iconfont_shezhi48         = 0x7f120772;
        public static final int iconfont_shezhi_          = 0x7f120773;
        public static final int iconfont_shezhifengmian12 = 0x7f120774;
        public static final int iconfont_shibai           = 0x7f120775;
        public static final int iconfont_shibai1          = 0x7f120776;
        public static final int iconfont_shijian          = 0x7f120777;
        public static final int iconfont_shijian12        = 0x7f120778;
        public static final int iconfont_shijian16        = 0x7f120779;
        public static final int iconfont_shijiandian8     = 0x7f12077a;
        public static final int iconfont_shipin_12        = 0x7f12077b;
        public static final int iconfont_shop             = 0x7f12077c;
        public static final int iconfont_shoudiantong24   = 0x7f12077d;
        public static final int iconfont_shoudiantong_guan = 0x7f12077e;
        public static final int iconfont_shoudiantong_kai = 0x7f12077f;
        public static final int iconfont_shoudiantongkai24 = 0x7f120780;
        public static final int iconfont_shouhuodizhi16   = 0x7f120781;
        public static final int iconfont_shouji           = 0x7f120782;
        /**
         * Digits are compared as characters, not as numbers. shouqi32 (0x0783) sorts ahead of shouqi8
         * (0x0784) because the character 3 is lower than the character 8, even though 32 is the larger
         * number.
         */
        public static final int iconfont_shouqi32         = 0x7f120783;
        public static final int iconfont_shouqi8          = 0x7f120784;
        public static final int iconfont_shouye28         = 0x7f120785;
        public static final int iconfont_shouye_          = 0x7f120786;
        public static final int iconfont_shouyedingwei18  = 0x7f120787;
        public static final int iconfont_shouyefangzi28   = 0x7f120788;
        public static final int iconfont_shuoming12       = 0x7f120789;
        public static final int iconfont_sixin12          = 0x7f12078a;
        public static final int iconfont_sixin16          = 0x7f12078b;
        public static final int iconfont_sixin24          = 0x7f12078c;
        public static final int iconfont_smartticket_copy  = 0x7f12078d;
        public static final int iconfont_sousuo           = 0x7f12078e;
        public static final int iconfont_sousuo16         = 0x7f12078f;
        public static final int iconfont_sousuo22         = 0x7f120790;
        public static final int iconfont_sousuo24         = 0x7f120791;
        public static final int iconfont_sousuo_          = 0x7f120792;
        public static final int iconfont_sousuo_pioneer   = 0x7f120793;
        public static final int iconfont_store            = 0x7f120794;
        public static final int iconfont_tanhao           = 0x7f120795;
        public static final int iconfont_tequan16         = 0x7f120796;
        public static final int iconfont_thin_right_arrow = 0x7f120797;
        public static final int iconfont_tianjia32        = 0x7f120798;
        public static final int iconfont_tianjiapiao16    = 0x7f120799;
        public static final int iconfont_tianjiatupian32  = 0x7f12079a;
        public static final int iconfont_tianxie          = 0x7f12079b;
        public static final int iconfont_ticket_leftarrows = 0x7f12079c;
        public static final int iconfont_ticket_phone     = 0x7f12079d;
        public static final int iconfont_ticket_point     = 0x7f12079e;
        public static final int iconfont_ticket_rightarrows = 0x7f12079f;
        public static final int iconfont_ticket_time      = 0x7f1207a0;
        public static final int iconfont_timechange_      = 0x7f1207a1;
        public static final int iconfont_tishi            = 0x7f1207a2;
        public static final int iconfont_tishi_           = 0x7f1207a3;
        public static final int iconfont_tishimian_       = 0x7f1207a4;
        public static final int iconfont_tixing12        = 0x7f1207a5;
        public static final int iconfont_tixing16        = 0x7f1207a6;
        public static final int iconfont_tixing18        = 0x7f1207a7;
        public static final int iconfont_tixing24        = 0x7f1207a8;
        public static final int iconfont_tixing32        = 0x7f1207a9;
        public static final int iconfont_tixingmian_     = 0x7f1207aa;
        public static final int iconfont_tixingxian_     = 0x7f1207ab;
        public static final int iconfont_tongxunlu_      = 0x7f1207ac;
        public static final int iconfont_tongzhi24       = 0x7f1207ad;
        public static final int iconfont_tongzhishezhi24  = 0x7f1207ae;
        public static final int iconfont_transportation  = 0x7f1207af;
        public static final int iconfont_tuce_12         = 0x7f1207b0;
        public static final int iconfont_tuijian48        = 0x7f1207b1;
        public static final int iconfont_tuoyuansanjiao   = 0x7f1207b2;
        public static final int iconfont_tupian           = 0x7f1207b3;
        public static final int iconfont_tupian12        = 0x7f1207b4;
        public static final int iconfont_user_delete      = 0x7f1207b5;
        public static final int iconfont_user_edit        = 0x7f1207b6;
        public static final int iconfont_voice_off        = 0x7f1207b7;
        public static final int iconfont_voice_on         = 0x7f1207b8;
        public static final int iconfont_wangluoxinhao48  = 0x7f1207b9;
        public static final int iconfont_washroom         = 0x7f1207ba;
        public static final int iconfont_weigouxuan       = 0x7f1207bb;
        public static final int iconfont_weiguan_         = 0x7f1207bc;
        public static final int iconfont_weixin           = 0x7f1207bd;
        public static final int iconfont_weixuan16        = 0x7f1207be;
        public static final int iconfont_weizhi           = 0x7f1207bf;
        public static final int iconfont_wi_fi            = 0x7f1207c0;
        public static final int iconfont_wode28           = 0x7f1207c1;
        public static final int iconfont_wode48           = 0x7f1207c2;
        public static final int iconfont_wode_            = 0x7f1207c3;
        public static final int iconfont_wodedingdan_     = 0x7f1207c4;
        public static final int iconfont_wodepiao32       = 0x7f1207c5;
        public static final int iconfont_wodepiao48       = 0x7f1207c6;
        public static final int iconfont_wodeshouhuodizhi_ = 0x7f1207c7;
        public static final int iconfont_wuliu            = 0x7f1207c8;
        /**
         * Uppercase letters sort below lowercase ones: N is 0x4E and a is 0x61. So xf_NFT (0x07c9)
         * opens the xf_ group ahead of xf_anquan (0x07ca).
         */
        public static final int iconfont_xf_NFT           = 0x7f1207c9;
        public static final int iconfont_xf_anquan       = 0x7f1207ca;
        public static final int iconfont_xf_bofang       = 0x7f1207cb;
        public static final int iconfont_xf_changbingjiantou = 0x7f1207cc;
        public static final int iconfont_xf_changyongxinxi = 0x7f1207cd;
        public static final int iconfont_xf_dianziqianbao = 0x7f1207ce;
        public static final int iconfont_xf_duigoubig     = 0x7f1207cf;
        public static final int iconfont_xf_erweima      = 0x7f1207d0;
        public static final int iconfont_xf_fangdajing   = 0x7f1207d1;
        public static final int iconfont_xf_fenxiang     = 0x7f1207d2;
        public static final int iconfont_xf_gongyi       = 0x7f1207d3;
        public static final int iconfont_xf_guanbibig   = 0x7f1207d4;
        public static final int iconfont_xf_guanyantuan  = 0x7f1207d5;
        public static final int iconfont_xf_hengping     = 0x7f1207d6;
        public static final int iconfont_xf_jiahaobig   = 0x7f1207d7;
        public static final int iconfont_xf_jiantoubig_shang = 0x7f1207d8;
        public static final int iconfont_xf_jiantoubig_xia = 0x7f1207d9;
        public static final int iconfont_xf_jiantoubig_you = 0x7f1207da;
        public static final int iconfont_xf_jiantoubig_zuo = 0x7f1207db;
        public static final int iconfont_xf_jiantousmall_shang = 0x7f1207dc;
        public static final int iconfont_xf_jiantousmall_xia = 0x7f1207dd;
        public static final int iconfont_xf_jiantousmall_xiangxia = 0x7f1207de;
        public static final int iconfont_xf_jiantousmall_xiangyou = 0x7f1207df;
        public static final int iconfont_xf_jiantousmall_you = 0x7f1207e0;
        public static final int iconfont_xf_jiantousmall_zuo = 0x7f1207e1;
        public static final int iconfont_xf_jieqian       = 0x7f1207e2;
        public static final int iconfont_xf_jingyin       = 0x7f1207e3;
        public static final int iconfont_xf_kefu          = 0x7f1207e4;
        public static final int iconfont_xf_kuaishanhongbao = 0x7f1207e5;
        public static final int iconfont_xf_lajitong      = 0x7f1207e6;
        public static final int iconfont_xf_lipinka       = 0x7f1207e7;
        public static final int iconfont_xf_qiehuimoshi   = 0x7f1207e8;
        public static final int iconfont_xf_quanping      = 0x7f1207e9;
        public static final int iconfont_xf_sanjiaojiantou_shang = 0x7f1207ea;
        public static final int iconfont_xf_sanjiaojiantou_xia = 0x7f1207eb;
        public static final int iconfont_xf_sanjiaojiantou_you = 0x7f1207ec;
        public static final int iconfont_xf_shaixuanzhankai = 0x7f1207ed;
        public static final int iconfont_xf_shezhi        = 0x7f1207ee;
        public static final int iconfont_xf_shiming       = 0x7f1207ef;
        public static final int iconfont_xf_shouhuodizhi  = 0x7f1207f0;
        /**
         * This is the highest entry index here, 0x07f1 (2033). The values from 0x068f to 0x07f1 span
         * 0x07f1 - 0x068f + 1 = 355 indices. They hold 354 constants, one fewer because 0x06ee has no
         * constant.
         */
        public static final int iconfont_xf_suofang       = 0x7f1207f1;
    }

    /**
     * Each field holds a packed Android resource ID of the form 0xPPTTEEEE: top byte package, next
     * byte type, low 16 bits entry index. Every value here shares package 0x7F and type 0x13 and
     * differs only in the entry. With a top byte of 0x7F the sign bit is clear, so all values are
     * positive ints. The numbers must match the app's compiled resource table. A hand-edited value
     * resolves to a different style or to none, and nothing in Java catches it. These are compile-time
     * constants, so javac copies them into every class that reads them. If a value changes, callers
     * keep the old number until they are recompiled too.
     */
    public static final class style {
        /**
         * This field is entry 0 of the type. 2131951616 is 0x7F130000, which is package 0x7F, type
         * 0x13, entry 0x0000.
         */
        public static final int AccountListItemContainer = 2131951616;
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
        public static final int Aliuser_Theme_Permission_Transparent = 2131951638;
        public static final int AliuserNewTextApperance = 2131951639;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int AnimBottom = 2131951641;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        /**
         * Field order and ID order differ here. This field holds ...647 but sits above a field holding
         * ...646, so the ID cannot be worked out from a field's position.
         */
        public static final int Animation_FromCommonBusiness = 2131951647;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        public static final int AppBaseTheme = 2131951648;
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
         * This value is far from its neighbours. 2131951878 is 0x7F130106, which is entry 262, while
         * the fields around it are in the 0x7F13003x range. IDs do not follow the alphabetical order
         * of the field names.
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * This field and the next are swapped against their IDs (...665 above ...664). Java sorts 'W'
         * (0x57) before '_' (0x5F), so the field with the longer name comes first.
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
         * The ThemeOverlay fields come before the Theme_ fields because 'O' (0x4F) sorts before '_'
         * (0x5F). Their IDs (...754 onward) are still higher than the Theme_ block that follows
         * (...721 onward).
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
         * DialogWhenLarge (...727) is listed before Dialog_Alert (...724) for the same 'W' before '_'
         * reason. Look up the value rather than counting positions.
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
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951743;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951739;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131951740;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951741;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951742;
        public static final int Base_Theme_MaterialComponents_Light = 2131951744;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951745;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951746;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951747;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951748;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951753;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951749;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131951750;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951751;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951752;
        /**
         * 2131951879 is 0x7F130107, the entry right after BaseTbmovieTheme's 0x106, even though the
         * two fields are far apart in this list.
         */
        public static final int Base_Translucent = 2131951879;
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
        public static final int BottomSheet_Persistent = 2131951882;
        public static final int BricksArtistTabStyle = 2131951883;
        public static final int BricksGenericDialogTheme = 2131951884;
        public static final int BricksScriptTabStyle = 2131951885;
        public static final int BricksThemeDialogTheme = 2131951886;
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
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952076;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952071;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952072;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952073;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952074;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952075;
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
        public static final int TbmovieTheme_Flutter = 2131952129;
        public static final int TbmovieTheme_Home_NoActionbar = 2131952130;
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
        /**
         * This field (...134) is listed before the _ActionViewWaker field (...133). The sort order of
         * Java names and the ID sequence are independent.
         */
        public static final int TbmovieTheme_NoActionbar_TranslucentFullScreen = 2131952134;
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
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
        public static final int ThemeNoAnimation = 2131952328;
        /**
         * 2131952377 is 0x7F1302F9. Its nearest ID neighbour is
         * ThemeOverlay_MaterialComponents_Toolbar_Surface (...376), many lines below, not the fields
         * around it.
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
         * 2131952378 is 0x7F1302FA. It follows ThemeOverlayColorAccentRed's 0x2F9 in ID order, not the
         * Theme_ fields beside it.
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
        public static final int Widget_MaterialComponents_ChipGroup = 2131952522;
        public static final int Widget_MaterialComponents_Chip_Action = 2131952518;
        public static final int Widget_MaterialComponents_Chip_Choice = 2131952519;
        public static final int Widget_MaterialComponents_Chip_Entry = 2131952520;
        public static final int Widget_MaterialComponents_Chip_Filter = 2131952521;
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
        public static final int titlebar_button_style = 2131952781;
        public static final int tpp_bottomSheetStyleWrapper = 2131952782;
        public static final int tpp_custom_bottom_sheet = 2131952783;
        public static final int tpp_main_button_style = 2131952784;
        public static final int tpp_main_button_style_73 = 2131952785;
        public static final int tpp_main_button_style_74 = 2131952786;
        public static final int tpp_sub_button_style = 2131952787;
        public static final int translucent_activity = 2131952788;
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
         * This is the highest value in the class. 2131952815 - 2131951616 = 1199 = 0x4AF, so every
         * entry here fits in the low 16 bits with room to spare.
         */
        public static final int watched_white_button_style_small = 2131952815;

        /**
         * The private constructor keeps this class from being instantiated. It only holds static
         * constants.
         */
        private style() {
        }
    }
}
