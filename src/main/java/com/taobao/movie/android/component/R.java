package com.taobao.movie.android.component;

public final class R {
    /**
     * Holds only int resource IDs for colors, one per name, and never a color value. Each ID packs
     * three fields. The top byte is the package (0x7f), the next byte is the resource type, and the
     * low 16 bits are the entry index. Every field in this class shares the 0x7f06 prefix, so only the
     * low 16 bits tell two entries apart. To get a color you can draw with, resolve the ID through
     * Resources or ContextCompat.getColor. Passing the raw ID where a color int is expected paints
     * with the ID's own bits. Each value has to match the ID the packaged resource table gives the
     * same name, because a lookup by an ID with no entry in the table throws
     * Resources.NotFoundException.
     */
    public static final class color {
        /**
         * This is the lowest ID here. 0x7f060000 splits into package 0x7f, type 0x06 and entry 0x0000,
         * so it is entry 0. Like every field initialized on its own line, it is a compile-time
         * constant. javac copies the number into each class that reads it, so a changed value only
         * reaches those classes after they are recompiled.
         */
        public static final int AU_COLOR_SUB_CONTENT = 0x7f060000;
        public static final int B38431 = 0x7f060001;
        public static final int BA8F5C = 0x7f060002;
        public static final int B_A = 0x7f060003;
        /**
         * C_white (0x7f060004) and vi_C_white further down (0x7f0605e8) are separate IDs. A shared
         * word in two names never means a shared resource.
         */
        public static final int C_white = 0x7f060004;
        public static final int E_black_light_3 = 0x7f060005;
        public static final int FF5654 = 0x7f060006;
        public static final int FF8B61 = 0x7f060007;
        public static final int FFE4E8 = 0x7f060008;
        public static final int FFF5F7 = 0x7f060009;
        public static final int FFF6EE = 0x7f06000a;
        public static final int FFF9F3 = 0x7f06000b;
        public static final int F_black_light_4 = 0x7f06000c;
        /**
         * Worked decode: 0x7f06000d leaves entry 0x000d, which is 13.
         */
        public static final int G = 0x7f06000d;
        public static final int G_black_light_5 = 0x7f06000e;
        public static final int H_orange_light_1 = 0x7f06000f;
        public static final int K_black_light_6 = 0x7f060010;
        /**
         * Entry numbers are not contiguous. The field above ends at 0x7f060010, and this one is
         * 0x7f060033 (entry 51). No name's ID can be worked out by adding one to its neighbour's, so
         * always read the field itself.
         */
        public static final int T = 0x7f060033;
        /**
         * Names run in character-code order: digits first, then uppercase letters, then underscore,
         * then lowercase. That is why this abc_ entry (0x7f060035) comes after the uppercase T
         * (0x7f060033). The IDs rise in the same order all the way down, so a value that breaks the
         * rise stands out.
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
        /**
         * backgroudColor (0x7f0600aa) and backgroundColor (0x7f0600ab) are two distinct resources one
         * entry apart. Changing a caller from one name to the other switches it to a different
         * resource.
         */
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
        /**
         * black is a compile-time constant, so it may be used as a switch case label or an annotation
         * value. white is assigned in the static block and may not be used either way.
         */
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
        /**
         * bricks_2e333e (0x7f0600d3) and bricks_2e333f (0x7f0600d4) differ in one character and are
         * separate IDs.
         */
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
         * Java names are case sensitive. bricks_9C9CA5 (0x7f0600e7) and bricks_9c9ca5 (0x7f0600e8) are
         * two resources. The uppercase form sorts first because 'C' has a lower character code than
         * 'c'. Picking the other case silently points at the other entry.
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
        /**
         * colorAccent (0x7f060139) comes before every color_ name because 'A' has a lower character
         * code than '_'. colorccc (0x7f0602e8) comes after all of them because 'c' has a higher one.
         */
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
        /**
         * The hex-looking suffix in names like color_000000 is part of the identifier only. The field
         * holds 0x7f060144, an ID. Whatever color the resource defines is read through Resources, and
         * nothing in this class ties the two together.
         */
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
         * color_181818 is 0x7f060155 and color_161633 above it is 0x7f060153, another skipped entry.
         * Neighbouring names in this list do not always have neighbouring IDs.
         */
        public static final int color_181818 = 0x7f060155;
        public static final int color_1AFF7600 = 0x7f060157;
        public static final int color_222222 = 0x7f060159;
        public static final int color_29b800 = 0x7f06015a;
        /**
         * This is another case pair: color_2E333E is 0x7f06015b and color_2e333e is 0x7f06015c. The
         * same holds for color_3C3F44/color_3c3f44, color_69717C/color_69717c and
         * color_9C9CA5/color_9c9ca5. It also holds for several all-uppercase/all-lowercase pairs
         * further down, such as color_FF335C/color_ff335c. Each pair is two entries.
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
        /**
         * color_66_FF4886 (0x7f06017c) and color_66ff4886 (0x7f06017e) differ in an underscore and
         * letter case, and they are separate IDs. color_66ff335c (0x7f06017d) sits between them
         * because '_' sorts before 'f'.
         */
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
        /**
         * color_bricks_primary_5_black (0x7f060206) comes after color_bricks_primary_50_white
         * (0x7f060205), not before the 10s, because '_' has a higher character code than '0'. The
         * number inside a name sets neither its position nor its ID.
         */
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
        public static final int color_schedule_film_desc_arrow = 0x7f060275;
        public static final int color_score_font = 0x7f060276;
        public static final int color_show_price_title = 0x7f060277;
        public static final int color_show_question_selector = 0x7f060278;
        public static final int color_tab_home = 0x7f06027b;
        public static final int color_ticket_status_iconfont_color = 0x7f06027f;
        public static final int color_tpp_performance_market_tag_bg = 0x7f060280;
        public static final int color_tpp_primary_10_black = 0x7f060281;
        public static final int color_tpp_primary_10_white = 0x7f060282;
        public static final int color_tpp_primary_20_black = 0x7f060283;
        public static final int color_tpp_primary_20_white = 0x7f060284;
        public static final int color_tpp_primary_22_black = 0x7f060285;
        public static final int color_tpp_primary_25_white = 0x7f060286;
        public static final int color_tpp_primary_30_black = 0x7f060287;
        /**
         * This field has no initializer, so it is a blank final that the static block below sets once,
         * to 0x7f060288. Its value still sits in sequence between color_tpp_primary_30_black
         * (0x7f060287) and color_tpp_primary_40_black (0x7f060289). It is not a constant expression,
         * so other classes load it at run time, and reading it triggers initialization of this class.
         * It also cannot appear as a switch case label or an annotation value.
         */
        public static final int color_tpp_primary_30_white;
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
        /**
         * This is also a blank final. The static block sets it to 0x7f0602ae, the one entry between
         * color_tpp_primary_red_40 (0x7f0602ad) and color_tpp_primary_galvemex_vip (0x7f0602af).
         */
        public static final int color_tpp_primary_subtitle;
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
        /**
         * The numbers in these names do not track the IDs. common_color_1030 is 0x7f060308 and
         * common_color_1032 is the very next ID, 0x7f060309.
         */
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
        /**
         * The reverse happens here. common_color_1076 is 0x7f06032c and common_color_1079 is
         * 0x7f06032f, three IDs later. Name numbers and ID offsets cannot be converted into each
         * other.
         */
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
        /**
         * common_text_color1_alpha_12 (0x7f060356) comes after common_text_color19 (0x7f060355)
         * because '_' sorts after '9'.
         */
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
        /**
         * common_text_color3 (0x7f060362) comes after common_text_color29, not after color2, because
         * the order compares characters, not numeric values. Expect color30 to follow color3.
         */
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
        /**
         * This blank final is set to 0x7f060393 below, directly before deliver_select at 0x7f060394.
         * Unlike deliver_select, it cannot be a switch case label, so code that branches on both IDs
         * has to use if/else.
         */
        public static final int deliver_not_select;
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
        /**
         * ranking_top_1 to ranking_top_4 are all blank finals. The static block assigns them
         * 0x7f06050b through 0x7f06050e, filling the run between rank_info_title (0x7f06050a) and red
         * (0x7f06050f). Code that steps from ranking_top_1 by adding 1 depends on those four
         * assignments staying consecutive.
         */
        public static final int ranking_top_1;
        public static final int ranking_top_2;
        public static final int ranking_top_3;
        public static final int ranking_top_4;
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
        /**
         * This blank final is set to 0x7f0605bf below, between tpp_refund_score_text_orange
         * (0x7f0605be) and tpp_secondary_green (0x7f0605c0).
         */
        public static final int tpp_secondary_blue;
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
        /**
         * trans_60_common_color_1022 (0x7f0605cd) is a different resource from common_color_1022
         * (0x7f060300). A shared name stem links nothing.
         */
        public static final int trans_60_common_color_1022 = 0x7f0605cd;
        /**
         * This blank final is set to 0x7f0605ce below. It is a different resource from vi_transparent
         * (0x7f0605ef), from color_00000000, and from the transparent_ entries that follow it.
         */
        public static final int transparent;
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
        /**
         * This blank final is set to 0x7f0605f5 below. No name in this class has 0x7f0605f4. It is
         * also not interchangeable with C_white, vi_C_white, widget_white or color_ffffff, each of
         * which is its own ID.
         */
        public static final int white;
        public static final int widget_black = 0x7f0605f6;
        public static final int widget_white = 0x7f0605f7;
        public static final int widget_white_F5F6F8 = 0x7f0605f8;
        public static final int window_background = 0x7f0605f9;
        public static final int youku_activity_text_color = 0x7f0605fa;
        /**
         * This is the highest ID here, entry 0x05fb, which is 1531. That is well inside the 16-bit
         * entry field, which tops out at 65535.
         */
        public static final int youku_activity_title_color = 0x7f0605fb;

        static {
            // Each blank final above must be assigned exactly once here. Leaving one out, or assigning
            // one twice, fails to compile. The block runs once, when the class is first initialized,
            // so these ten values are set before any other class reads them. Moving a value from here
            // into its field's declaration turns it into a constant that gets copied into callers at
            // compile time. Callers compiled earlier would then keep their copy.
            color_tpp_primary_30_white = 0x7f060288;
            color_tpp_primary_subtitle = 0x7f0602ae;
            deliver_not_select = 0x7f060393;
            ranking_top_1 = 0x7f06050b;
            ranking_top_2 = 0x7f06050c;
            ranking_top_3 = 0x7f06050d;
            ranking_top_4 = 0x7f06050e;
            tpp_secondary_blue = 0x7f0605bf;
            transparent = 0x7f0605ce;
            white = 0x7f0605f5;
        }

        /**
         * The constructor is private and empty, so the class cannot be instantiated from outside.
         * Everything in it is static, and final on the class prevents subclassing.
         */
        private color() {
        }

        // Names the code reads that this class lacked: the number that the same name holds in
        // the other R classes of the app, else a free entry of this type's range.
        public static final int color_white_alpha_60 = 2131156992;
        public static final int common_color_1000 = 2131156993;
        public static final int common_color_1001 = 2131156994;
        public static final int common_color_1002 = 2131156995;
        public static final int common_color_1031 = 2131156996;
        public static final int common_image_bg_color = 2131156997;
        public static final int common_text_color37 = 2131156998;
    }

    /**
     * Generated drawable resource ids for the component module.
     */
    public static final class drawable {
        /**
         * Every value follows the Android resource id layout 0xPPTTEEEE. 0x7f is the package byte,
         * 0x08 is the type byte shared by every drawable here, and the low 16 bits are the entry
         * index. These are static final int constants, so javac copies their values into each class
         * that reads them. Renumbering an entry therefore has no effect on callers until they are
         * recompiled too. The build assigns the numbers, so code should refer to ids by field name and
         * never store the raw int across builds.
         */
        public static final int bricks_home_tile_arrow_orange=0x7f0804ef;
        public static final int bricks_home_tile_arrow_purple=0x7f0804f0;
        public static final int bricks_home_tile_calendar=0x7f0804f1;
        public static final int bricks_home_tile_couponbg=0x7f0804f2;
        public static final int bricks_home_tile_groupbuy=0x7f0804f3;
        public static final int bricks_home_tile_lottery=0x7f0804f4;
        public static final int bricks_home_tile_lotterypic=0x7f0804f5;
        public static final int bricks_home_tile_mini_calendar=0x7f0804f6;
        public static final int bricks_home_tile_mini_groupbuy=0x7f0804f7;
        public static final int bricks_home_tile_mini_ranking=0x7f0804f8;
        public static final int bricks_home_tile_ranking=0x7f0804f9;
        public static final int bricks_home_tile_tag_mini_calendar=0x7f0804fa;
        public static final int bricks_home_tile_tag_mini_groupbuy=0x7f0804fb;
        public static final int bricks_home_tilebg_mini_calendar=0x7f0804fc;
        public static final int bricks_home_tilebg_mini_groupbuy=0x7f0804fd;
        public static final int bricks_home_tilebg_mini_ranking=0x7f0804fe;
        public static final int bricks_homepage_circle_image_border=0x7f0804ff;
        public static final int bricks_homepage_city_name_left_v2=0x7f080500;
        public static final int bricks_homepage_city_name_right_v2=0x7f080501;
        public static final int bricks_homepage_project_image_border=0x7f080502;
        public static final int bricks_homepage_project_image_border3=0x7f080503;
        public static final int bricks_homepage_project_image_border_high_light=0x7f080504;
        public static final int bricks_homepage_project_image_border_high_light_pioneer=0x7f080505;
        public static final int bricks_homepage_project_image_border_r9=0x7f080506;
        public static final int bricks_homepage_rank_image_border=0x7f080507;
        public static final int bricks_homepage_rank_top_bg_first=0x7f080508;
        public static final int bricks_homepage_rank_top_bg_second=0x7f080509;
        public static final int bricks_homepage_recommend_coupon_btn_bg=0x7f08050a;
        public static final int bricks_homepage_waterflow_category_bg=0x7f08050b;
        public static final int bricks_homepage_waterflow_recommend_ranklist_bg=0x7f08050c;
        public static final int bricks_homepage_waterflow_recommend_ranklist_tag=0x7f08050d;
        public static final int bricks_homepage_waterflow_venues_dash=0x7f08050e;
        public static final int bricks_homepage_waterflow_venues_default_bg=0x7f08050f;
        public static final int bricks_homepage_waterflow_venues_default_shade=0x7f080510;
        public static final int bricks_homepage_waterflow_venues_entrance_btn_bg=0x7f080511;
        public static final int bricks_homepage_waterflow_venues_header_bg=0x7f080512;
        /**
         * Each selection shape here is followed directly by its _pioneer variant. That happens because
         * "_pioneer" sorts before "_two" and before the next position name. So left + 1 gives
         * left_pioneer (0x7f080513 to 0x7f080514), but only as a result of the current set of names.
         */
        public static final int bricks_hor_calendar_item_select_left=0x7f080513;
        public static final int bricks_hor_calendar_item_select_left_pioneer=0x7f080514;
        public static final int bricks_hor_calendar_item_select_left_two=0x7f080515;
        public static final int bricks_hor_calendar_item_select_left_two_pioneer=0x7f080516;
        public static final int bricks_hor_calendar_item_select_middle=0x7f080517;
        public static final int bricks_hor_calendar_item_select_middle_pioneer=0x7f080518;
        public static final int bricks_hor_calendar_item_select_right=0x7f080519;
        public static final int bricks_hor_calendar_item_select_right_pioneer=0x7f08051a;
        public static final int bricks_hor_calendar_item_select_right_two=0x7f08051b;
        public static final int bricks_hor_calendar_item_select_right_two_pioneer=0x7f08051c;
        public static final int bricks_hor_calendar_item_select_single=0x7f08051d;
        public static final int bricks_hor_calendar_item_select_single_pioneer=0x7f08051e;
        public static final int bricks_horicard_bg_titlepic=0x7f08051f;
        public static final int bricks_hot_list_film_title_bg=0x7f080520;
        public static final int bricks_hot_list_local_title_bg=0x7f080521;
        public static final int bricks_hot_list_national_title_bg=0x7f080522;
        public static final int bricks_hot_list_tag_benefit_bg=0x7f080523;
        public static final int bricks_hot_list_tag_benefit_pioneer_bg=0x7f080524;
        public static final int bricks_hot_list_tag_burst_bg=0x7f080525;
        public static final int bricks_hot_list_tag_new_bg=0x7f080526;
        public static final int bricks_hotrecommend_bg=0x7f080527;
        public static final int bricks_hotrecommend_title=0x7f080528;
        /**
         * The minus and plus icons pair each state with a _pioneer entry one id above it, for example
         * bricks_ic_minus_enable 0x7f08052b and bricks_ic_minus_enable_pioneer 0x7f08052c. The gap
         * depends on name order, so switching styles should pick the named field.
         */
        public static final int bricks_ic_minus_drawable=0x7f080529;
        public static final int bricks_ic_minus_drawable_pioneer=0x7f08052a;
        public static final int bricks_ic_minus_enable=0x7f08052b;
        public static final int bricks_ic_minus_enable_pioneer=0x7f08052c;
        public static final int bricks_ic_minus_unable=0x7f08052d;
        public static final int bricks_ic_minus_unable_pioneer=0x7f08052e;
        public static final int bricks_ic_plus_drawable=0x7f08052f;
        public static final int bricks_ic_plus_drawable_pioneer=0x7f080530;
        public static final int bricks_ic_plus_drawable_select=0x7f080531;
        public static final int bricks_ic_plus_drawable_select_pioneer=0x7f080532;
        public static final int bricks_ic_plus_enable=0x7f080533;
        public static final int bricks_ic_plus_enable_pioneer=0x7f080534;
        public static final int bricks_ic_plus_unable=0x7f080535;
        public static final int bricks_ic_plus_unable_pioneer=0x7f080536;
        public static final int bricks_ic_show_calendar_top=0x7f080537;
        public static final int bricks_ic_ticket_new=0x7f080538;
        public static final int bricks_ic_venue_location=0x7f080539;
        public static final int bricks_ic_venue_location_pioneer=0x7f08053a;
        public static final int bricks_ic_video_play=0x7f08053b;
        public static final int bricks_icon_back_black_normal=0x7f08053c;
        public static final int bricks_icon_bao=0x7f08053d;
        public static final int bricks_icon_call=0x7f08053e;
        public static final int bricks_icon_coming_show_flash_sale=0x7f08053f;
        public static final int bricks_icon_discover_content_detail_dna_mini=0x7f080540;
        public static final int bricks_icon_discover_yinhao=0x7f080541;
        public static final int bricks_icon_header_my_reservation=0x7f080542;
        public static final int bricks_icon_home_grab_fast=0x7f080543;
        public static final int bricks_icon_home_grab_fast_v2=0x7f080544;
        public static final int bricks_icon_home_group_buy=0x7f080545;
        public static final int bricks_icon_home_group_buy_v2=0x7f080546;
        public static final int bricks_icon_homepage_market_earlybird=0x7f080547;
        public static final int bricks_icon_hot=0x7f080548;
        public static final int bricks_icon_img_tag=0x7f080549;
        public static final int bricks_icon_ip_activity=0x7f08054a;
        public static final int bricks_icon_ip_brand=0x7f08054b;
        public static final int bricks_icon_ip_drama_venue=0x7f08054c;
        public static final int bricks_icon_ip_exhibition=0x7f08054d;
        public static final int bricks_icon_ip_leisure=0x7f08054e;
        public static final int bricks_icon_ip_music=0x7f08054f;
        public static final int bricks_icon_ip_sport=0x7f080550;
        public static final int bricks_icon_location=0x7f080551;
        public static final int bricks_icon_market_earlybird=0x7f080552;
        public static final int bricks_icon_market_earlybird_pioneer=0x7f080553;
        public static final int bricks_icon_music_festival=0x7f080554;
        public static final int bricks_icon_my_reservation_circle=0x7f080555;
        public static final int bricks_icon_new=0x7f080556;
        public static final int bricks_icon_nine_grid_pic_indicator=0x7f080557;
        public static final int bricks_icon_play_mini=0x7f080558;
        public static final int bricks_icon_popupbox_close_3x=0x7f080559;
        public static final int bricks_icon_reservation_hot_buying=0x7f08055a;
        public static final int bricks_icon_reservation_prepare_to_buy=0x7f08055b;
        public static final int bricks_icon_right_arrow=0x7f08055c;
        public static final int bricks_icon_right_black_arrow=0x7f08055d;
        public static final int bricks_icon_shope_rp=0x7f08055e;
        public static final int bricks_icon_tab_indicator_1_copy=0x7f08055f;
        public static final int bricks_icon_tab_indicator_classic=0x7f080560;
        public static final int bricks_icon_tab_indicator_green=0x7f080561;
        public static final int bricks_icon_galvemex_blackdiamond=0x7f080562;
        public static final int bricks_icon_galvemex_blackdiamond_pioneer=0x7f080563;
        public static final int bricks_icon_galvemex_common=0x7f080564;
        public static final int bricks_icon_galvemex_common_pioneer=0x7f080565;
        public static final int bricks_icon_theme_bg=0x7f080566;
        public static final int bricks_icon_theme_title_prefix=0x7f080567;
        public static final int bricks_icon_v_tag_venue=0x7f080568;
        public static final int bricks_icon_venue_ka_promotion=0x7f080569;
        public static final int bricks_icon_venue_ka_promotion_pioneer=0x7f08056a;
        public static final int bricks_icon_video_play=0x7f08056b;
        public static final int bricks_icon_video_play_white=0x7f08056c;
        public static final int bricks_icon_vip_hint=0x7f08056d;
        public static final int bricks_icon_vote_dui_gou_fuhao=0x7f08056e;
        /**
         * The rounded-corner suffixes are compared as text, so "_r12" sorts ahead of "_r4", "_r6" and
         * "_r9". Ids in this group therefore do not grow with the radius.
         */
        public static final int bricks_image_bg_pioneer_bottom_r12=0x7f08056f;
        public static final int bricks_image_bg_pioneer_r4=0x7f080570;
        public static final int bricks_image_bg_pioneer_r6=0x7f080571;
        public static final int bricks_image_bg_pioneer_r9=0x7f080572;
        public static final int bricks_image_bg_pioneer_top_r9=0x7f080573;
        public static final int bricks_image_bottom_cover_r4=0x7f080574;
        public static final int bricks_ip_avatar_bg_border=0x7f080575;
        public static final int bricks_ip_wish_head_mask=0x7f080576;
        public static final int bricks_ip_wish_img_default_color=0x7f080577;
        public static final int bricks_ip_wish_top_right_tag=0x7f080578;
        public static final int bricks_ip_wish_top_right_wish_success=0x7f080579;
        public static final int bricks_ip_youhui_tag=0x7f08057a;
        public static final int bricks_ipstore_item_tagbg=0x7f08057b;
        public static final int bricks_issue_star_tip_bg=0x7f08057c;
        public static final int bricks_item_new_recommend_top_card_bg_pioneer_r12=0x7f08057d;
        public static final int bricks_item_new_recommend_top_card_bg_r6=0x7f08057e;
        /**
         * Card backgrounds appear in name order with "bg" before "bottom" and "top". The pioneer and
         * non-pioneer versions of one card can sit several ids apart.
         */
        public static final int bricks_item_normal_card_bg_f5f6f8_r18=0x7f08057f;
        public static final int bricks_item_normal_card_bg_pionner_r12=0x7f080580;
        public static final int bricks_item_normal_card_bg_pionner_r18=0x7f080581;
        public static final int bricks_item_normal_card_bg_pionner_r9=0x7f080582;
        public static final int bricks_item_normal_card_bg_r6=0x7f080583;
        public static final int bricks_item_normal_card_bottom_bg_pionner_r12=0x7f080584;
        public static final int bricks_item_normal_card_top_bg_pionner_r12=0x7f080585;
        public static final int bricks_item_top_card_bg_pionner_r12=0x7f080586;
        public static final int bricks_item_top_card_bg_r6=0x7f080587;
        public static final int bricks_juben_shop_banner_title_tip_bg=0x7f080588;
        public static final int bricks_light_white_progress_drawable=0x7f080589;
        public static final int bricks_limit_ebb189_c68557_background=0x7f08058a;
        public static final int bricks_list_bg=0x7f08058b;
        public static final int bricks_list_bg_bottom_radius_9=0x7f08058c;
        public static final int bricks_list_bg_bottomradius=0x7f08058d;
        public static final int bricks_list_bg_radius=0x7f08058e;
        public static final int bricks_list_bg_top_radius_9=0x7f08058f;
        public static final int bricks_list_bg_topradius=0x7f080590;
        public static final int bricks_live_header_mask=0x7f080591;
        public static final int bricks_live_logo=0x7f080592;
        /**
         * Entry indices follow the names in string order, not numeric order, so bricks_loading_10 to
         * _12 come straight after bricks_loading_1. For example, bricks_loading_1 + 1 = 0x7f080593 + 1
         * = 0x7f080594, which is bricks_loading_10, not bricks_loading_2. Frame sequences must list
         * the fields one by one instead of adding an offset to the first id.
         */
        public static final int bricks_loading_1=0x7f080593;
        public static final int bricks_loading_10=0x7f080594;
        public static final int bricks_loading_11=0x7f080595;
        public static final int bricks_loading_12=0x7f080596;
        public static final int bricks_loading_2=0x7f080597;
        public static final int bricks_loading_3=0x7f080598;
        public static final int bricks_loading_4=0x7f080599;
        public static final int bricks_loading_5=0x7f08059a;
        public static final int bricks_loading_6=0x7f08059b;
        public static final int bricks_loading_7=0x7f08059c;
        public static final int bricks_loading_8=0x7f08059d;
        public static final int bricks_loading_9=0x7f08059e;
        /**
         * bricks_loading_img and bricks_loding are separate entries from the numbered frames. Their
         * ids only follow the frame run because of how the names sort.
         */
        public static final int bricks_loading_img=0x7f08059f;
        public static final int bricks_loding=0x7f0805a0;
        public static final int bricks_member_coin=0x7f0805a1;
        public static final int bricks_navbar_title_btn_bg=0x7f0805a2;
        public static final int bricks_new_person_gift_bottom_view=0x7f0805a3;
        public static final int bricks_new_person_gift_iconf_bg=0x7f0805a4;
        public static final int bricks_new_person_gift_progress_bg=0x7f0805a5;
        public static final int bricks_new_person_gift_progress_fg=0x7f0805a6;
        public static final int bricks_normal_bg_black_r14=0x7f0805a7;
        public static final int bricks_note_artist=0x7f0805a8;
        public static final int bricks_note_brand=0x7f0805a9;
        public static final int bricks_note_topic_=0x7f0805aa;
        public static final int bricks_note_topic_white=0x7f0805ab;
        public static final int bricks_note_v_white=0x7f0805ac;
        public static final int bricks_order_detail_right_arrow=0x7f0805ad;
        public static final int bricks_order_tips_bg=0x7f0805ae;
        public static final int bricks_permission_dialog_top_bg=0x7f0805af;
        public static final int bricks_pioneer_feed_note_card_feature=0x7f0805b0;
        public static final int bricks_pioneer_feed_note_card_stragety=0x7f0805b1;
        public static final int bricks_pioneer_pull_to_load_more_loading=0x7f0805b2;
        public static final int bricks_pioneer_pull_to_refresh_loading=0x7f0805b3;
        public static final int bricks_pull_to_refresh_arrow_icon=0x7f0805b4;
        public static final int bricks_purple_progress_drawable=0x7f0805b5;
        public static final int bricks_rank_list_header=0x7f0805b6;
        public static final int bricks_ranklist_bg=0x7f0805b7;
        public static final int bricks_ranklist_header_bg_hiscore=0x7f0805b8;
        public static final int bricks_ranklist_header_bg_new=0x7f0805b9;
        public static final int bricks_ranklist_header_bg_repro=0x7f0805ba;
        public static final int bricks_ranklist_header_bg_top=0x7f0805bb;
        /**
         * The rating ids interleave the two styles in name order: empty, empty_type_2, fill,
         * fill_type_2, half, half_type_2. Stepping by 1 from a plain state lands on its type_2
         * variant, not on the next state. Choosing a state by offset would mix the two styles.
         */
        public static final int bricks_rating_empty=0x7f0805bc;
        public static final int bricks_rating_empty_type_2=0x7f0805bd;
        public static final int bricks_rating_fill=0x7f0805be;
        public static final int bricks_rating_fill_type_2=0x7f0805bf;
        public static final int bricks_rating_half=0x7f0805c0;
        public static final int bricks_rating_half_type_2=0x7f0805c1;
        public static final int bricks_report_bg_tag=0x7f0805c2;
        public static final int bricks_round_4_c9c8ff_bg=0x7f0805c3;
        public static final int bricks_round_4_d0f482_bg=0x7f0805c4;
        public static final int bricks_round_4_ffcead_bg=0x7f0805c5;

        public static final int bricks_scenic_high_tag_prefix=0x7f0805c7;
        /**
         * The five scenic levels are consecutive, running from 0x7f0805c8 for level 1 to 0x7f0805cc
         * for level 5. Adding (level - 1) to bricks_scenic_level_1 works only while no other name
         * sorts between them. A name such as bricks_scenic_level_10 would sort right after level 1 and
         * shift levels 2 to 5 up by one.
         */
        public static final int bricks_scenic_level_1=0x7f0805c8;
        public static final int bricks_scenic_level_2=0x7f0805c9;
        public static final int bricks_scenic_level_3=0x7f0805ca;
        public static final int bricks_scenic_level_4=0x7f0805cb;
        public static final int bricks_scenic_level_5=0x7f0805cc;
        public static final int bricks_scenic_one_item_test_img=0x7f0805cd;
        public static final int bricks_score_text_img=0x7f0805ce;
        /**
         * White stars 1 to 3 take 0x7f0805cf to 0x7f0805d1, and yellow stars 1 to 3 take 0x7f0805d2 to
         * 0x7f0805d4. A yellow star is its white counterpart plus 3 only while both groups keep
         * exactly three entries.
         */
        public static final int bricks_score_white_star1=0x7f0805cf;
        public static final int bricks_score_white_star2=0x7f0805d0;
        public static final int bricks_score_white_star3=0x7f0805d1;
        public static final int bricks_score_yellow_star1=0x7f0805d2;
        public static final int bricks_score_yellow_star2=0x7f0805d3;
        public static final int bricks_score_yellow_star3=0x7f0805d4;
        public static final int bricks_script_coupon_top_radius_bg=0x7f0805d5;
        public static final int bricks_script_sticky_header_bg=0x7f0805d6;
        public static final int bricks_scriptkill_top_gaussimg_cover=0x7f0805d7;
        public static final int bricks_search_bg_input=0x7f0805d8;
        public static final int bricks_search_input_bg=0x7f0805d9;
        public static final int bricks_search_pioneer_tab_select_indicator=0x7f0805da;
        public static final int bricks_search_result_tab_indicator=0x7f0805db;
        public static final int bricks_senior_vip_tag=0x7f0805dc;
        public static final int bricks_shape_background_holder_r9=0x7f0805dd;
        public static final int bricks_shape_corners_25_solid_f2f2f2=0x7f0805de;
        public static final int bricks_shape_corners_3_solid_d8d8d8=0x7f0805df;
        public static final int bricks_shape_coupon_header_mask=0x7f0805e0;
        public static final int bricks_shape_history_word=0x7f0805e1;
        public static final int bricks_shape_hot_bg_normal=0x7f0805e2;
        public static final int bricks_shape_hot_bg_normal_bottomradius=0x7f0805e3;
        public static final int bricks_shape_hot_bg_normal_bottomradius_18=0x7f0805e4;
        public static final int bricks_shape_hot_bg_normal_radius=0x7f0805e5;
        public static final int bricks_shape_hot_bg_normal_topradius=0x7f0805e6;
        public static final int bricks_shape_hot_bg_pressed=0x7f0805e7;
        public static final int bricks_shape_hot_bg_pressed_bottomradius=0x7f0805e8;
        public static final int bricks_shape_hot_bg_pressed_bottomradius_18=0x7f0805e9;
        public static final int bricks_shape_hot_bg_pressed_radius=0x7f0805ea;
        public static final int bricks_shape_hot_bg_pressed_topradius=0x7f0805eb;
        public static final int bricks_shape_pioneer_history_word=0x7f0805ec;
        public static final int bricks_shape_rect_corner_top_12_solid_fff=0x7f0805ed;
        public static final int bricks_shape_rect_corners_14_solid_f6f6f6=0x7f0805ee;
        public static final int bricks_shape_rect_corners_6_solid_ffffff=0x7f0805ef;
        public static final int bricks_shape_rect_corners_aphla=0x7f0805f0;
        public static final int bricks_shape_rect_solid_f5f5f5_radius_2dp=0x7f0805f1;
        public static final int bricks_shape_white_radius12=0x7f0805f2;
        public static final int bricks_shape_white_radius8=0x7f0805f3;
        public static final int bricks_shape_white_top_round=0x7f0805f4;
        /**
         * The splice button backgrounds come in four variants: plain, _pioneer, _pioneer_sku and _sku.
         * Text ordering scatters them, so the disabled form of a variant is not a fixed distance from
         * its enabled form: 0x7f0805f7 becomes 0x7f0805fb, but 0x7f0805f8 becomes 0x7f0805fc.
         */
        public static final int bricks_splice_bottom_buy_disable=0x7f0805f5;
        public static final int bricks_splice_bottom_buy_disable_pioneer=0x7f0805f6;
        public static final int bricks_splice_order_item_btn_bg=0x7f0805f7;
        public static final int bricks_splice_order_item_btn_bg_pioneer=0x7f0805f8;
        public static final int bricks_splice_order_item_btn_bg_pioneer_sku=0x7f0805f9;
        public static final int bricks_splice_order_item_btn_bg_sku=0x7f0805fa;
        public static final int bricks_splice_order_item_btn_disable_bg=0x7f0805fb;
        public static final int bricks_splice_order_item_btn_disable_bg_pioneer=0x7f0805fc;
        public static final int bricks_splice_order_item_btn_disable_bg_pioneer_sku=0x7f0805fd;
        public static final int bricks_splice_order_item_btn_disable_bg_sku=0x7f0805fe;
        /**
         * The normal and selected level backgrounds each have a _pioneer entry one id above them.
         * Selected sits two ids after normal only because there are exactly two variants per state.
         */
        public static final int bricks_splice_order_level_normal_bg=0x7f0805ff;
        public static final int bricks_splice_order_level_normal_bg_pioneer=0x7f080600;
        public static final int bricks_splice_order_level_selected_bg=0x7f080601;
        public static final int bricks_splice_order_level_selected_bg_pioneer=0x7f080602;
        public static final int bricks_stack_step2_bg=0x7f080603;
        public static final int bricks_stack_step3_bg=0x7f080604;
        public static final int bricks_sticky_header_bg_grey_round_top=0x7f080605;
        public static final int bricks_sticky_header_bg_white_round_top=0x7f080606;
        public static final int bricks_subgroup_banner_bg=0x7f080607;
        /**
         * The four tab indicators run normal, normal_light, pioneer, pioneer_light from 0x7f080608 to
         * 0x7f08060b. Adding a variant whose name sorts between them would change every later id in
         * this file.
         */
        public static final int bricks_tab_layout_normal_indicator=0x7f080608;
        public static final int bricks_tab_layout_normal_light_indicator=0x7f080609;
        public static final int bricks_tab_layout_pioneer_indicator=0x7f08060a;
        public static final int bricks_tab_layout_pioneer_light_indicator=0x7f08060b;
        public static final int bricks_text_input_bg=0x7f08060c;
        public static final int bricks_text_input_dialog_bottom_line=0x7f08060d;
        public static final int bricks_textinput_dialog_cursor_line=0x7f08060e;
        public static final int bricks_theme_chanel_venue_content_bg=0x7f08060f;
        public static final int bricks_theme_dialog_bg=0x7f080610;
        public static final int bricks_theme_dialog_button_divider=0x7f080611;
        public static final int bricks_theme_dialog_cancel_bg=0x7f080612;
        public static final int bricks_theme_dialog_content_bg=0x7f080613;
        public static final int bricks_theme_dialog_ok_bg=0x7f080614;
        public static final int bricks_ticket_area_gap=0x7f080615;
        public static final int bricks_ticket_area_left_icon=0x7f080616;
        public static final int bricks_ticket_area_logo=0x7f080617;
        public static final int bricks_ticket_area_stamp=0x7f080618;
        public static final int bricks_timer_common_bg=0x7f080619;
        public static final int bricks_timer_pioneer_bg=0x7f08061a;
        public static final int bricks_timer_red_bg=0x7f08061b;
        public static final int bricks_tips_icon=0x7f08061c;
        public static final int bricks_title_bg_dot=0x7f08061d;
        public static final int bricks_top_search_btn=0x7f08061e;
        public static final int bricks_top_search_btn_pioneer=0x7f08061f;
        public static final int bricks_tourism_discount_tag_bg=0x7f080620;
        public static final int bricks_tourism_line_bg=0x7f080621;
        public static final int bricks_tourism_line_gray_tag_bg=0x7f080622;
        public static final int bricks_tourism_line_performance_bg=0x7f080623;
        public static final int bricks_tourism_line_promotion_tag1_bg=0x7f080624;
        public static final int bricks_tourism_line_promotion_tag2_bg=0x7f080625;
        public static final int bricks_tourism_line_rank_icon=0x7f080626;
        public static final int bricks_trade_order_tip=0x7f080627;
        public static final int bricks_transparent_bg=0x7f080628;
        public static final int bricks_trend_down=0x7f080629;
        public static final int bricks_trend_normal=0x7f08062a;
        /**
         * The final fields carry the highest indices in this block. A new drawable whose name sorts
         * before them pushes them up, which is why dependent classes must be rebuilt along with this
         * one.
         */
        public static final int bricks_uikit_account_place_holder_default=0x7f08062b;
        public static final int bricks_uikit_category_special_tag=0x7f08062c;
        public static final int bricks_uikit_category_tag=0x7f08062d;
        public static final int bricks_uikit_channel_project_two_item_bg=0x7f08062e;
        public static final int bricks_uikit_crown_icon=0x7f08062f;
        public static final int bricks_uikit_default_image_bg_gradient=0x7f080630;

        /*
         * Holds one int ID per drawable resource and nothing else. Every field is public, static and
         * final, so callers read the values straight off the class. Code that refers to a field by name
         * must use the spelling exactly as declared, odd spellings included, or it will not compile.
         */

        /**
         * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte,
         * then a 16-bit entry index. Here 0x7f080631 splits into package 0x7f, type 0x08 and entry
         * 0x0631, which is 1585. The whole value is 2131232305 in decimal. It stays positive
         * because the top byte 0x7f is below 0x80, and no field here is 0, the value Android
         * treats as "no resource".
         */
        public static final int bricks_uikit_default_image_bg_gradient_radius3=0x7f080631;
        public static final int bricks_uikit_default_image_bg_gradient_radius_9=0x7f080632;
        public static final int bricks_uikit_default_image_bg_gradient_round=0x7f080633;
        public static final int bricks_uikit_default_image_bg_gradient_v2=0x7f080634;
        public static final int bricks_uikit_default_image_bg_grey=0x7f080635;
        public static final int bricks_uikit_default_image_bg_grey_noborder=0x7f080636;
        public static final int bricks_uikit_default_image_bg_grey_radius_9=0x7f080637;
        public static final int bricks_uikit_default_image_bg_mask_gradient=0x7f080638;
        public static final int bricks_uikit_default_image_venue_bg_gradient=0x7f080639;
        public static final int bricks_uikit_default_image_venue_for_border=0x7f08063a;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient=0x7f08063b;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8=0x7f08063c;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8_rightangle=0x7f08063d;
        public static final int bricks_uikit_dm_avatar_border=0x7f08063e;
        public static final int bricks_uikit_dm_avatar_inner_border=0x7f08063f;
        public static final int bricks_uikit_dm_avatar_white_border=0x7f080640;
        public static final int bricks_uikit_pull_to_refresh_loading=0x7f080641;
        public static final int bricks_uikit_pull_to_refresh_starting=0x7f080642;
        public static final int bricks_uikit_user_default_icon=0x7f080643;
        public static final int bricks_uikit_user_default_icon_trans_white=0x7f080644;
        public static final int bricks_up_arrow=0x7f080645;
        public static final int bricks_user_v_tag=0x7f080646;
        public static final int bricks_venue_album_end_gradient_bg=0x7f080647;
        public static final int bricks_venue_album_item_error=0x7f080648;
        public static final int bricks_venue_benefit_member_coin=0x7f080649;
        public static final int bricks_venue_coupon_cardbg=0x7f08064a;
        /**
         * The triple "l" in "folllowed" is part of the field name. Correcting it here without
         * changing every reference breaks those references.
         */
        public static final int bricks_venue_folllowed_btn_bg=0x7f08064b;
        public static final int bricks_venue_folllowed_btn_bg_pioneer=0x7f08064c;
        public static final int bricks_venue_icon=0x7f08064d;
        public static final int bricks_venue_legend_play=0x7f08064e;
        public static final int bricks_venue_legend_scan=0x7f08064f;
        public static final int bricks_venue_unfolllowed_btn_bg_pioneer=0x7f080650;
        public static final int bricks_vertical_line=0x7f080651;
        public static final int bricks_vip_promotion_tag_bg=0x7f080652;
        public static final int bricks_vip_promotion_tag_label_bg=0x7f080653;
        public static final int bricks_want_see_background=0x7f080654;
        public static final int bricks_want_see_background_already=0x7f080655;
        public static final int bricks_welfare_bg=0x7f080656;
        public static final int bricks_welfare_title=0x7f080657;
        public static final int bricks_welfare_zaodiao_icon=0x7f080658;
        public static final int bricks_wish_arrow_1=0x7f080659;
        public static final int bricks_wish_arrow_2=0x7f08065a;
        public static final int bricks_wish_bg_city_1=0x7f08065b;
        public static final int bricks_wish_bg_city_2=0x7f08065c;
        public static final int bricks_wish_bg_full_1=0x7f08065d;
        public static final int bricks_wish_bg_full_2=0x7f08065e;
        /**
         * The numbering jumps from 0x65f here to 0x661 on the next line. IDs in this class are not
         * contiguous, so no ID may be worked out from another by adding an offset.
         */
        public static final int bricks_x_close=0x7f08065f;
        public static final int btn_buy_bg_4_dm_horscroll_card_v2=0x7f080661;
        public static final int btn_checkbox_checked_mtrl=0x7f080662;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080663;
        public static final int btn_checkbox_unchecked_mtrl=0x7f080664;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080665;
        public static final int btn_main_background=0x7f080667;
        public static final int btn_main_disable_background=0x7f080668;
        public static final int btn_main_press_background=0x7f080669;
        public static final int btn_main_round_background=0x7f08066a;
        public static final int btn_presale_bg_4_dm_horscroll_card_v2=0x7f08066b;
        public static final int btn_radio_off_mtrl=0x7f08066c;
        public static final int btn_radio_off_to_on_mtrl_animation=0x7f08066d;
        public static final int btn_radio_on_mtrl=0x7f08066e;
        public static final int btn_radio_on_to_off_mtrl_animation=0x7f08066f;
        public static final int btn_sale_plus=0x7f080670;
        public static final int btn_sale_sub=0x7f080671;
        public static final int btn_shadow_bg=0x7f080672;
        public static final int btn_top_right_pop_bg_31=0x7f080673;
        public static final int btn_want_bg_4_dm_horscroll_card_v2=0x7f080674;
        public static final int btn_wantdone_bg_4_dm_horscroll_card_v2=0x7f080675;
        /**
         * The sequence skips 0x676 between the previous field (0x675) and this one (0x677).
         * Adjacent names do not imply adjacent IDs.
         */
        public static final int bundle_bg=0x7f080677;
        public static final int business_feed_media_tag=0x7f080678;
        public static final int business_feed_media_tag_no_stroke=0x7f080679;
        /**
         * The IDs go from 0x679 straight to 0x67c, skipping two entry indexes. Any lookup that
         * walks IDs numerically would land on values with no field in this class.
         */
        public static final int button=0x7f08067c;
        public static final int button_bg_gray=0x7f08067d;
        public static final int button_bg_normal=0x7f08067e;
        public static final int button_text_normal=0x7f08067f;
        public static final int buy_now_project_label=0x7f080680;
        public static final int buy_now_search_and_channel_label=0x7f080681;
        /**
         * The jump from 0x681 to 0x68b spans nine unused indexes in this listing. Fields are
         * ordered by name, not packed by number.
         */
        public static final int calendar_tip_bg=0x7f08068b;
        public static final int calendar_tip_left_btn_bg=0x7f08068c;
        public static final int calendar_tip_right_btn_bg=0x7f08068d;
        public static final int campaign_dialog_background=0x7f08068e;
        /**
         * 0x68f through 0x691 have no field here. The previous field ends at 0x68e and this one
         * starts at 0x692.
         */
        public static final int cancel=0x7f080692;
        public static final int card_note_project_descbg=0x7f080694;
        public static final int card_note_project_scorebg=0x7f080695;
        public static final int card_note_tag_pub=0x7f080696;
        public static final int category_ball_container_bg=0x7f080697;
        public static final int category_ball_gradient_text_bg=0x7f080698;
        public static final int category_ball_icon_indicator_bg=0x7f080699;
        public static final int category_ball_icon_indicator_container_bg=0x7f08069a;
        public static final int center_toast_bg=0x7f08069b;
        public static final int cert_info_project_detail_tag=0x7f08069c;
        public static final int cert_info_project_detail_tag_new=0x7f08069d;
        public static final int cert_info_tag=0x7f08069e;
        public static final int cert_info_tag_left=0x7f08069f;
        public static final int cert_info_white_tag=0x7f0806a0;
        public static final int cert_info_white_tag_left=0x7f0806a1;
        public static final int change_img=0x7f0806a2;
        public static final int channel_artist_task_info_block_bg=0x7f0806a3;
        public static final int channel_brand=0x7f0806a4;
        public static final int channel_card_grab_view_bg=0x7f0806a6;
        public static final int channel_recomment_tag_bg_pioneer=0x7f0806a7;
        public static final int channel_recomment_tag_bg_pioneer_tpp=0x7f0806a8;
        public static final int channel_venue=0x7f0806a9;
        /**
         * The gap runs from 0x6a9 to 0x6b5, eleven indexes. Entry order still rises with name
         * order, so "check" sorts after "channel_venue" and gets the larger index.
         */
        public static final int check=0x7f0806b5;
        public static final int check_disable=0x7f0806b7;
        public static final int check_selected=0x7f0806bb;
        public static final int checkbox=0x7f0806bc;
        public static final int checkbox_address_add_protocol=0x7f0806bd;
        public static final int checkbox_address_normal_check=0x7f0806be;
        public static final int checkbox_address_normal_uncheck=0x7f0806bf;
        public static final int checkbox_locked=0x7f0806c0;
        public static final int checkbox_locked_unchecked=0x7f0806c1;
        public static final int checkbox_movie_login_protocol=0x7f0806c2;
        public static final int checkbox_movie_normal_check=0x7f0806c3;
        public static final int checkbox_movie_normal_uncheck=0x7f0806c4;
        public static final int checkbox_normal=0x7f0806c5;
        public static final int checkbox_off=0x7f0806c6;
        public static final int checkbox_on=0x7f0806c7;
        public static final int choose_header_fromcamera=0x7f0806c8;
        public static final int choose_header_frompic=0x7f0806c9;
        public static final int chucunkongjian=0x7f0806ca;
        public static final int cineam_collect_dialog_bg=0x7f0806cb;
        public static final int cineam_locate_tip_item_bg=0x7f0806cc;
        public static final int cineam_question_bg_gray=0x7f0806cd;
        public static final int cineam_question_bg_selected=0x7f0806ce;
        public static final int cineam_question_btn_selector=0x7f0806cf;
        public static final int cineam_reply_content_bg=0x7f0806d0;
        public static final int cineamlist_recomment_tag_bg=0x7f0806d1;
        public static final int cineamlist_recomment_tag_bg_pioneer=0x7f0806d2;
        public static final int cineamlist_recomment_tag_bg_v2=0x7f0806d3;
        public static final int cinema_appraise_no_score_round_fill_bg=0x7f0806d4;
        public static final int cinema_appraise_tag_round_fill_bg=0x7f0806d5;
        public static final int cinema_appraise_tag_round_right_bg=0x7f0806d6;
        public static final int cinema_base_card_bg=0x7f0806d7;
        public static final int cinema_card_bg=0x7f0806d8;
        public static final int cinema_card_bogo=0x7f0806d9;
        /**
         * Entry 0x6da is skipped between cinema_card_bogo (0x6d9) and this field (0x6db). The two
         * "mark" fields sit next to each other, but not right after the previous one.
         */
        public static final int cinema_card_mark1=0x7f0806db;
        public static final int cinema_card_mark2=0x7f0806dc;
        public static final int cinema_citypass_icon=0x7f0806de;
        public static final int cinema_coupon_package_tip_bg=0x7f0806e0;
        public static final int cinema_default_bg=0x7f0806e1;
        public static final int cinema_fast_ciri_bg=0x7f0806e2;
        public static final int cinema_fast_schedule_divider=0x7f0806e3;
        public static final int cinema_fast_schedule_tag_bg=0x7f0806e4;
        public static final int cinema_filter_normal_bg=0x7f0806e5;
        public static final int cinema_filter_normal_pioneer_bg=0x7f0806e6;
        public static final int cinema_filter_pop_comfirm_button=0x7f0806e7;
        public static final int cinema_filter_selected_bg=0x7f0806e8;
        public static final int cinema_filter_selected_pioneer_bg=0x7f0806e9;
        public static final int cinema_item_favorite_btn_bg=0x7f0806ea;
        public static final int cinema_item_favorite_btn_favorited_bg=0x7f0806eb;
        public static final int cinema_key_grey_white_bg=0x7f0806ec;
        public static final int cinema_key_grey_white_bg_68=0x7f0806ed;
        public static final int cinema_key_red_bg_68=0x7f0806ee;
        public static final int cinema_key_red_pink_bg=0x7f0806ef;
        public static final int cinema_list_login_bg=0x7f0806f1;
        public static final int cinema_list_recent_best_schedule_item_bg=0x7f0806f2;
        public static final int cinema_list_recent_best_schedule_item_tag=0x7f0806f3;
        public static final int cinema_no_data_with_city=0x7f0806f4;
        public static final int cinema_no_data_with_filter=0x7f0806f5;
        public static final int circle_bottom=0x7f0806f6;
        public static final int circle_left=0x7f0806f7;
        public static final int circle_right=0x7f0806f8;
        public static final int circle_title_add_bg=0x7f0806f9;
        public static final int circle_top=0x7f0806fa;
        public static final int city_pass_cinema_item_bg=0x7f0806fb;
        public static final int citypass_activity_bg=0x7f0806fc;
        public static final int citypass_big=0x7f0806fd;
        public static final int citypass_icon=0x7f0806fe;
        public static final int citypass_overdue_icon=0x7f0806ff;
        public static final int citypass_small=0x7f080700;
        public static final int close_icon_bg=0x7f080701;
        public static final int closed_deduct_icon=0x7f080703;
        public static final int cm_choose_false_icon=0x7f080704;
        public static final int cm_choose_true_icon=0x7f080705;
        public static final int cm_member_tpp_logo=0x7f080706;
        public static final int cn_member_tip_arrow_bg=0x7f080707;
        public static final int collect_tip=0x7f080708;
        /**
         * Despite the name, this field has type byte 0x08 like every other field in the class, so
         * it is a drawable ID. The characters after "color_" are part of the name only and have no
         * bearing on the numeric value.
         */
        public static final int color_3A3A7A=0x7f080709;
        public static final int combolist_btn=0x7f08070b;
        public static final int combolist_btn_default=0x7f08070c;
        public static final int combolist_btn_pressed=0x7f08070d;
        public static final int combolist_button_text_color=0x7f08070e;
        public static final int comment_badge_tip_solid_bg=0x7f080710;
        public static final int comment_bg=0x7f080711;
        public static final int comment_bg_cardnew=0x7f080712;
        /**
         * Entries 0x713 and 0x714 are skipped here. 0x712 is followed by 0x715.
         */
        public static final int comment_btn_outline_red_r30=0x7f080715;
        public static final int comment_dialog_bg=0x7f080719;
        public static final int comment_dot=0x7f08071c;
        public static final int comment_empty_img=0x7f08071d;
        public static final int comment_first_bg=0x7f08071f;
        public static final int comment_hotdiscuss_usercircle=0x7f080720;
        public static final int comment_key_word_flex_divider=0x7f080721;
        public static final int comment_key_word_flex_divider_v2=0x7f080722;
        public static final int comment_last_bg=0x7f080723;
        public static final int comment_left_circle=0x7f080724;
        public static final int comment_list_divder=0x7f080725;
        public static final int comment_luxury_icon_new=0x7f080726;
        public static final int comment_master_icon=0x7f080727;
        public static final int comment_master_icon_v2=0x7f080728;
        /**
         * 0x729 and 0x72a have no field in this class, so this value is three above
         * comment_master_icon_v2 (0x728).
         */
        public static final int comment_only_bg=0x7f08072b;
        public static final int comment_publish_line=0x7f08072c;
        public static final int comment_reply_bg=0x7f08072d;
        public static final int comment_reply_expandable_bg=0x7f08072e;
        public static final int comment_reply_expandable_transparent_bg=0x7f08072f;
        public static final int comment_report_bg=0x7f080730;
        public static final int comment_report_bg_white=0x7f080731;
        public static final int comment_right_circle=0x7f080732;
        public static final int comment_share_content_bottom_bg=0x7f080733;
        /**
         * 0x734 is skipped, so comment_share_content_bottom_bg (0x733) and this field are two
         * apart.
         */
        public static final int comment_share_evaluate_top_bg=0x7f080735;
        public static final int comment_share_line=0x7f080736;
        public static final int comment_share_repertoire=0x7f080737;
        public static final int comment_solid_60_black_radius25_bg=0x7f080738;
        public static final int comment_solid_radius15_999_bg=0x7f080739;
        public static final int comment_stroke_circle_c8_bg=0x7f08073a;
        public static final int comment_stroke_radius15_c8_bg=0x7f08073c;
        public static final int comment_stroke_radius2_99_bg=0x7f08073d;
        public static final int comment_submit_unable_btn=0x7f08073e;
        public static final int comment_ticket_item_bg=0x7f08073f;
        public static final int comment_ticket_item_btn_gray_bg=0x7f080740;
        public static final int comment_ticket_item_btn_red_bg=0x7f080741;
        public static final int comment_ticket_item_commemorative_ticket_bg=0x7f080742;
        public static final int comment_ticket_item_tag_bg=0x7f080743;
        public static final int comment_vertical_dot=0x7f080748;
        /**
         * The sequence steps from 0x748 to 0x74a, leaving 0x749 without a field.
         */
        public static final int common_16conner_0dfff_bg=0x7f08074a;
        public static final int common_advert_flag_bg=0x7f08074b;
        public static final int common_agreement_checkbox=0x7f08074c;
        public static final int common_black_diamond_gradient_round12_bg=0x7f08074d;
        public static final int common_black_diamond_gradient_round6_bg=0x7f08074e;
        public static final int common_black_diamond_spot=0x7f080750;
        public static final int common_blue_small_btn_stroke=0x7f080751;
        public static final int common_bule_small_btn=0x7f080752;
        public static final int common_bule_small_btn_7_3=0x7f080753;
        public static final int common_bule_small_btn_default=0x7f080754;
        public static final int common_bule_small_btn_pressed=0x7f080755;
        public static final int common_business_check_circle_selector=0x7f080756;
        public static final int common_business_check_circle_selector_black=0x7f080757;
        public static final int common_business_check_circle_selector_v2=0x7f080758;
        public static final int common_checkbox=0x7f080759;
        /**
         * From here the IDs climb in single steps except where a gap appears. This one is 0x75a,
         * and the next field jumps to 0x75c.
         */
        public static final int common_corner_4_information_searc_card_bg=0x7f08075a;
        public static final int common_corner_50_redstroke_bg=0x7f08075c;
        public static final int common_corner_6_white_card_bg=0x7f08075d;
        public static final int common_corner_8_whitecard_bg=0x7f08075e;
        public static final int common_corner_8_whitecard_bg_shadow=0x7f08075f;
        public static final int common_corner_9_white_card_bg=0x7f080760;
        public static final int common_coupon_bg_member=0x7f080761;
        public static final int common_coupon_bg_normal=0x7f080762;
        public static final int common_coupon_not_use_bg=0x7f080763;
        public static final int common_custom_tab_indicator=0x7f080764;
        public static final int common_dash_line=0x7f080765;
        public static final int common_def_tab_default=0x7f080766;
        public static final int common_def_tab_disable=0x7f080767;
        public static final int common_default_image_bg_grey=0x7f080768;
        public static final int common_dialog_transparent_bg=0x7f080769;
        public static final int common_empty_view=0x7f08076a;
        /**
         * 0x76b is skipped between common_empty_view (0x76a) and this field (0x76c).
         */
        public static final int common_error_ticket_empty=0x7f08076c;
        public static final int common_festival_round_radius_small_btn=0x7f08076e;
        public static final int common_film_container_bg=0x7f08076f;
        public static final int common_film_mark1=0x7f080770;
        public static final int common_film_mark2=0x7f080771;
        public static final int common_film_mark_empty=0x7f080772;
        public static final int common_gray_border_small_btn=0x7f080773;
        public static final int common_gray_round_btn_default=0x7f080774;
        public static final int common_gray_round_btn_default2=0x7f080775;
        public static final int common_gray_round_radius_small_btn=0x7f080776;
        public static final int common_gray_small_btn_disabled=0x7f080777;
        public static final int common_grey_small_btn=0x7f080778;
        public static final int common_grey_small_btn_default=0x7f080779;
        public static final int common_grey_small_btn_disable=0x7f08077a;
        public static final int common_grey_small_btn_pressed=0x7f08077b;
        public static final int common_icon_placeholder=0x7f08077c;
        public static final int common_login_item_bg=0x7f08077e;
        public static final int common_lr_tag_bg=0x7f08077f;
        public static final int common_luck_coupon_item_bg=0x7f080780;
        /**
         * 0x781 has no field here, so this value is two above common_luck_coupon_item_bg (0x780).
         */
        public static final int common_no_net=0x7f080782;
        public static final int common_no_net_with_pioneer=0x7f080783;
        public static final int common_normal_small_btn=0x7f080784;
        public static final int common_normal_small_btn_73=0x7f080785;
        public static final int common_normal_small_btn_default=0x7f080786;
        public static final int common_normal_small_btn_default_73=0x7f080787;
        public static final int common_normal_small_btn_disable=0x7f080788;
        public static final int common_normal_small_btn_disable_73=0x7f080789;
        public static final int common_normal_small_btn_pressed=0x7f08078a;
        public static final int common_normal_small_btn_pressed_73=0x7f08078b;
        public static final int common_orange_gradient_corner_6=0x7f08078c;
        public static final int common_orange_small_btn_7_3=0x7f08078d;
        public static final int common_orange_small_btn_stroke=0x7f08078e;
        public static final int common_orange_two_layer_gradient_corner_6=0x7f08078f;
        public static final int common_pic_item_bg=0x7f080790;
        /**
         * Two indexes, 0x791 and 0x792, are skipped before this field.
         */
        public static final int common_rank_bg1=0x7f080793;
        public static final int common_rank_bg_channel=0x7f080794;
        public static final int common_rank_btn_bg=0x7f080795;
        public static final int common_rank_grey_bg=0x7f080796;
        public static final int common_rank_step2_bg=0x7f080797;
        public static final int common_rank_step3_bg=0x7f080798;
        public static final int common_red_btn=0x7f080799;
        public static final int common_red_btn_default=0x7f08079a;
        public static final int common_red_btn_disable=0x7f08079b;
        public static final int common_red_btn_pressed=0x7f08079c;
        public static final int common_red_btn_stroke=0x7f08079d;
        public static final int common_red_gradient_corner_21=0x7f08079e;
        public static final int common_red_grey_btn=0x7f08079f;
        public static final int common_red_grey_btn2=0x7f0807a0;
        public static final int common_red_grey_btn_disable=0x7f0807a1;
        public static final int common_red_grey_btn_disable2=0x7f0807a2;
        public static final int common_red_round_radius_small_btn=0x7f0807a3;
        public static final int common_red_small_btn=0x7f0807a4;
        public static final int common_red_small_btn_7_3=0x7f0807a5;
        public static final int common_red_small_btn_7_3_pioneer=0x7f0807a6;
        public static final int common_red_small_btn_default=0x7f0807a7;
        public static final int common_red_small_btn_disable=0x7f0807a8;
        public static final int common_red_small_btn_pressed=0x7f0807a9;
        public static final int common_red_small_btn_r18=0x7f0807aa;
        public static final int common_red_small_btn_stroke=0x7f0807ab;
        public static final int common_red_small_round_btn=0x7f0807ac;
        public static final int common_red_small_round_btn_default=0x7f0807ad;
        public static final int common_red_small_round_btn_disable=0x7f0807ae;
        public static final int common_red_small_round_btn_pressed=0x7f0807af;
        public static final int common_round6_all_gray_bg=0x7f0807b0;
        public static final int common_round6_all_white_bg=0x7f0807b1;
        public static final int common_score_full_ratinbar=0x7f0807b2;
        public static final int common_score_ratinbar=0x7f0807b3;
        public static final int common_score_ratinbar_grey=0x7f0807b4;
        public static final int common_score_ratinbar_mini=0x7f0807b5;
        public static final int common_score_ratinbar_small=0x7f0807b6;
        /**
         * 0x7b7 is skipped, so common_score_ratinbar_small (0x7b6) and this field are two apart.
         * Note "ratinbar" and "ratingbar" are both used as spelled in the names.
         */
        public static final int common_score_ratingbar_big=0x7f0807b8;
        public static final int common_search_edit_background=0x7f0807ba;
        public static final int common_search_home_background=0x7f0807bb;
        public static final int common_solid_white_small_btn=0x7f0807bc;
        public static final int common_solid_white_small_btn_default=0x7f0807bd;
        public static final int common_solid_white_small_btn_pressed=0x7f0807be;
        public static final int common_tab_bg=0x7f0807bf;
        public static final int common_tab_black_bg=0x7f0807c0;
        /**
         * 0x7c1 has no field, so this value jumps by two from common_tab_black_bg.
         */
        public static final int common_tips_bg=0x7f0807c2;
        public static final int common_toast_image_dialog_bg=0x7f0807c3;
        public static final int common_toast_text_dialog_bg=0x7f0807c4;
        public static final int common_transparent_bg=0x7f0807c5;
        public static final int common_vertical_white_round_btn_default=0x7f0807c6;
        /**
         * 0x7c7 and 0x7c8 are skipped, so this value is three above
         * common_vertical_white_round_btn_default (0x7c6).
         */
        public static final int common_vip_tag_rectangle=0x7f0807c9;
        public static final int common_white_border_small_btn=0x7f0807ca;
        public static final int common_white_radio=0x7f0807cb;
        public static final int common_white_radius4_item_bg=0x7f0807cc;
        public static final int common_white_round_btn_default=0x7f0807cd;
        public static final int common_white_round_radius_small_btn=0x7f0807ce;
        public static final int common_white_small_btn=0x7f0807cf;
        public static final int common_yellow_round_radius_small_btn=0x7f0807d0;
        public static final int common_yellow_small_btn_7_3=0x7f0807d1;
        public static final int commonbusiness_evaluate_share_top_bg=0x7f0807d2;
        public static final int commonbusiness_help_gray_icon=0x7f0807d3;
        public static final int commonbusiness_help_icon=0x7f0807d4;
        public static final int commonbusinss_member_auth_bg=0x7f0807d5;
        public static final int commonbusinss_member_auth_bg_new=0x7f0807d6;
        /**
         * The IDs jump from 0x7d6 to 0x7de here, leaving seven indexes without a field in this
         * class.
         */
        public static final int community_add_discuss_poi_bg=0x7f0807de;
        public static final int community_add_discuss_subject_bg=0x7f0807df;
        /**
         * This is the largest gap in the listing. It goes from 0x7df to 0x7f2, nineteen indexes
         * apart.
         */
        public static final int community_show_festival_entrance_default=0x7f0807f2;
        /**
         * 0x7f3 and 0x7f4 are skipped before this field.
         */
        public static final int component_tag_tab_normal_bg=0x7f0807f5;
        public static final int component_tag_tab_normal_pioneer_bg=0x7f0807f6;
        public static final int component_tag_tab_selected_bg=0x7f0807f7;
        public static final int content_default_logo=0x7f0807f8;
        public static final int copy_bg_filter_fast_btn_selector=0x7f0807f9;
        public static final int copy_bg_filter_fast_btn_selector_orange_pioneer=0x7f0807fa;
        public static final int copy_bg_filter_fast_btn_selector_pioneer=0x7f0807fb;
        /**
         * This is the highest value in the class. Entry 0x7fc is 2044 in decimal, still well
         * within the 16-bit entry range of 0 to 65535.
         */
        public static final int copy_bg_filter_fast_btn_selector_pioneer_white=0x7f0807fc;

        // Names the code reads that this class lacked: the number that the same name holds in
        // the other R classes of the app, else a free entry of this type's range.
        public static final int common_immerse_gray_border_small_btn = 2131232637;
        public static final int common_yellow_small_btn = 2131288064;
        public static final int default_give_a_like = 2131232874;
        public static final int fullscreen = 2131233179;
        public static final int give_a_like_bg = 2131233184;
        public static final int gradient_gray_small_l2r_btn = 2131233198;
        public static final int gradient_red_small_btn = 2131233199;
        public static final int gradient_red_small_btn_disable = 2131233201;
        public static final int gradient_red_small_l2r_btn = 2131233203;
        public static final int magic_comment_cover_bule = 2131288065;
        public static final int magic_comment_cover_gray = 2131288066;
        public static final int magic_comment_cover_red = 2131288067;
        public static final int member_level_1_72 = 2131288075;
        public static final int member_level_2_72 = 2131288076;
        public static final int member_level_3_72 = 2131288077;
        public static final int member_level_4_72 = 2131288078;
        public static final int movie_icon = 2131233706;
        public static final int order_result_banner_av_flag_bg = 2131233872;
        public static final int pause = 2131233955;
        public static final int pemission_calendar_icon = 2131233967;
        public static final int permission_location = 2131233970;
        public static final int permission_store_pic = 2131233972;
        public static final int play = 2131234064;
        public static final int play_white_icon = 2131234070;
        public static final int small_screen = 2131234656;
        public static final int statemanager_loading = 2131234739;
        public static final int topic_cover_bg = 2131234894;
        public static final int user_level_comment_1 = 2131288083;
        public static final int user_level_comment_2 = 2131288084;
        public static final int user_level_comment_3 = 2131288085;
    }

    /**
     * Holds one int id per named view or tag. Each field with an initializer is a compile-time
     * constant, so Java copies its value into every class that reads it when that class is compiled.
     * Changing a number here therefore has no effect on already-built callers until they are
     * recompiled too.
     */
    public static final class id {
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

        /*
         * Generated view ID constants.
         */

        /**
         * These are compile-time constants, so any class that reads them copies the literal value in
         * when it is compiled. If a value changes here, every user must be recompiled, or it keeps the
         * old number. Because they are constant expressions, they can also serve as switch case
         * labels.
         */
        public final static int id_bricks_banner_super_text1 = 2131365310;
        public final static int id_bricks_banner_super_text2 = 2131365311;
        public final static int id_bricks_banner_super_text3 = 2131365312;
        /**
         * 2131365313 is absent. Adding one to id_bricks_banner_super_text3 (2131365312) does not give
         * this field (2131365314).
         */
        public final static int id_bricks_calendar_day_flip = 2131365314;
        public final static int id_bricks_calendar_desc = 2131365315;
        public final static int id_bricks_calendar_month_flip = 2131365316;
        public final static int id_bricks_calendar_week = 2131365317;
        public final static int id_bricks_calendar_week_first = 2131365318;
        public final static int id_bricks_ci_copy = 2131365319;
        public final static int id_bricks_ci_info = 2131365320;
        public final static int id_bricks_coq_tv = 2131365321;
        public final static int id_bricks_cor_rule_img = 2131365322;
        public final static int id_bricks_cor_rule_tv = 2131365323;
        public final static int id_bricks_cq_all_btn = 2131365324;
        public final static int id_bricks_cq_questions_flex = 2131365325;
        public final static int id_bricks_csr_rule_flex = 2131365326;
        /**
         * Callers must use this name exactly as written. It sorts between id_bricks_csr_rule_flex and
         * id_bricks_day_num_first, and its value (2131365327) falls between theirs.
         */
        public final static int id_bricks_datid_bricks_calendar_week_second = 2131365327;
        public final static int id_bricks_day_num_first = 2131365328;
        public final static int id_bricks_day_num_second = 2131365329;
        public final static int id_bricks_horizontal_head_linear = 2131365330;
        public final static int id_bricks_horizontal_head_scroll = 2131365331;
        public final static int id_bricks_horizontal_head_title = 2131365332;
        public final static int id_bricks_horizontal_head_top_title = 2131365333;
        public final static int id_bricks_ip_city_container = 2131365334;
        public final static int id_bricks_ip_city_left_img = 2131365335;
        public final static int id_bricks_ip_city_list = 2131365336;
        public final static int id_bricks_ip_main_recycler = 2131365337;
        public final static int id_bricks_ip_wish_city_name = 2131365338;
        public final static int id_bricks_ip_wish_city_right_arrow = 2131365339;
        public final static int id_bricks_ip_wish_city_status = 2131365340;
        public final static int id_bricks_ip_wish_city_want_status = 2131365341;
        public final static int id_bricks_ip_wish_city_wish_status = 2131365342;
        public final static int id_bricks_ip_wish_success_lottie = 2131365343;
        public final static int id_bricks_item_tag_desc_tv = 2131365344;
        public final static int id_bricks_item_tag_name_tv = 2131365345;
        public final static int id_bricks_month_num_first = 2131365346;
        public final static int id_bricks_month_num_second = 2131365347;
        public final static int id_bricks_more_city_tv = 2131365348;
        public final static int id_bricks_nested_banner_view = 2131365349;
        public final static int id_bricks_one_shop_tag = 2131365350;
        public final static int id_bricks_reservation_artist_img = 2131365351;
        public final static int id_bricks_reservation_artist_layout = 2131365352;
        public final static int id_bricks_reservation_artist_name = 2131365353;
        public final static int id_bricks_reservation_content_layout = 2131365354;
        public final static int id_bricks_reservation_count = 2131365355;
        public final static int id_bricks_reservation_count_postfix = 2131365356;
        public final static int id_bricks_reservation_price_postfix = 2131365357;
        public final static int id_bricks_reservation_project_name = 2131365358;
        public final static int id_bricks_reservation_project_post_layout = 2131365359;
        public final static int id_bricks_reservation_project_post_view = 2131365360;
        public final static int id_bricks_reservation_project_tag = 2131365361;
        public final static int id_bricks_reservation_rmb_price = 2131365362;
        public final static int id_bricks_reservation_rmb_tag = 2131365363;
        public final static int id_bricks_reservation_tag = 2131365364;
        public final static int id_bricks_reservation_x = 2131365365;
        /**
         * There is a gap before this field. It jumps from 2131365365 to 2131365383, so 2131365366
         * through 2131365382 are not assigned in this list.
         */
        public final static int id_bricks_time_day = 2131365383;
        public final static int id_bricks_time_day_mark = 2131365384;
        public final static int id_bricks_time_hour = 2131365385;
        public final static int id_bricks_time_hour_label = 2131365386;
        public final static int id_bricks_time_layout = 2131365387;
        public final static int id_bricks_time_min = 2131365388;
        public final static int id_bricks_time_min_label = 2131365389;
        public final static int id_bricks_time_pre_icon = 2131365390;
        public final static int id_bricks_time_sec = 2131365391;
        public final static int id_bricks_time_start_sale = 2131365392;
        /**
         * The numbering skips 2131365393 and 2131365394 before this field.
         */
        public final static int id_bricks_venue_count_container = 2131365395;
        public final static int id_bricks_venue_distance_image = 2131365396;
        public final static int id_bricks_venue_distance_tag = 2131365397;
        public final static int id_bricks_venue_fans_count = 2131365398;
        public final static int id_bricks_venue_fans_count_unit = 2131365399;
        public final static int id_bricks_venue_follow = 2131365400;
        public final static int id_bricks_venue_gap = 2131365401;
        public final static int id_bricks_venue_items_count = 2131365402;
        public final static int id_bricks_venue_items_count_unit = 2131365403;
        public final static int id_bricks_venue_location = 2131365404;
        public final static int id_bricks_venue_location_container = 2131365405;
        public final static int id_bricks_venue_location_distance = 2131365406;
        public final static int id_bricks_venue_name = 2131365407;
        public final static int id_bricks_venue_name_container = 2131365408;
        public final static int id_bricks_venue_service_container = 2131365409;
        public final static int id_bricks_venue_vip_tag = 2131365410;
        public final static int id_bricks_wish_full_container = 2131365411;
        public final static int id_bricks_wish_head_img = 2131365412;
        public final static int id_bricks_wish_head_mask = 2131365413;
        public final static int id_bricks_wish_head_shining = 2131365414;
        public final static int id_bricks_wish_name_tv = 2131365415;
        public final static int id_bricks_wish_right_action = 2131365416;
        public final static int id_bricks_wish_right_tv = 2131365417;
        public final static int id_bricks_wish_top_right_tag = 2131365418;
        public final static int id_bricks_wish_top_title = 2131365419;
        public final static int id_btr_city_icon = 2131365420;
        public final static int id_btr_city_name = 2131365421;
        public final static int id_common_sheet_dialog_h_ratio_layout = 2131365422;
        public final static int id_common_sheet_h_ratio_layout = 2131365423;
        public final static int id_common_sheet_top_empty = 2131365424;
        public final static int id_container_order_detail = 2131365425;
        public final static int id_day_top_date = 2131365426;
        public final static int id_day_top_tip = 2131365427;
        /**
         * 2131365428 through 2131365431 are not present. The demo IDs start at 2131365432, not right
         * after id_day_top_tip (2131365427).
         */
        public final static int id_demo_add_1 = 2131365432;
        public final static int id_demo_add_5 = 2131365433;
        public final static int id_demo_content_recycler = 2131365434;
        public final static int id_demo_remove_1 = 2131365435;
        public final static int id_demo_remove_all = 2131365436;
        public final static int id_demo_sheet_coordinator = 2131365437;
        public final static int id_dialog_taobao_bind_auth_agree = 2131365438;
        public final static int id_dialog_taobao_bind_auth_cancel = 2131365439;
        public final static int id_dialog_taobao_bind_auth_check_tv = 2131365440;
        public final static int id_dialog_taobao_bind_auth_confirm = 2131365441;
        public final static int id_dialog_taobao_bind_auth_layout = 2131365442;
        public final static int id_dialog_taobao_bind_auth_protocol = 2131365443;
        public final static int id_dialog_want_btn_subtitle = 2131365444;
        public final static int id_dialog_want_btn_title = 2131365445;
        public final static int id_dialog_want_btn_tv = 2131365446;
        public final static int id_dialog_want_close_btn = 2131365447;
        public final static int id_dialog_want_lottie = 2131365448;
        public final static int id_dialog_want_lottie_top = 2131365449;
        public final static int id_discount_tags_container = 2131365450;
        public final static int id_film_actor_tv = 2131365451;
        public final static int id_film_card_actor_layout = 2131365452;
        public final static int id_film_card_high_light_desc = 2131365453;
        public final static int id_film_card_high_light_layout = 2131365454;
        public final static int id_film_card_poster = 2131365455;
        public final static int id_film_card_poster_tag_flex = 2131365456;
        public final static int id_film_card_video_pic = 2131365457;
        public final static int id_film_card_video_pic_blur = 2131365458;
        public final static int id_film_card_video_pic_layout = 2131365459;
        public final static int id_film_card_vip_desc = 2131365460;
        public final static int id_film_card_vip_icon = 2131365461;
        public final static int id_film_card_vip_layout = 2131365462;
        public final static int id_film_director_tv = 2131365463;
        public final static int id_film_divider_line = 2131365464;
        public final static int id_film_poster = 2131365465;
        public final static int id_film_project_vip_btn = 2131365466;
        public final static int id_film_project_vip_btn_arrow = 2131365467;
        public final static int id_film_project_vip_btn_tv = 2131365468;
        public final static int id_film_score_count_tv = 2131365469;
        public final static int id_film_score_post_tv = 2131365470;
        public final static int id_film_score_tv = 2131365471;
        public final static int id_film_score_want_count_post_tv = 2131365472;
        public final static int id_film_score_want_count_tv = 2131365473;
        public final static int id_film_score_want_layout = 2131365474;
        public final static int id_film_time_to_show = 2131365475;
        public final static int id_film_title_tm = 2131365476;
        public final static int id_filter_category_main = 2131365477;
        public final static int id_filter_category_sub = 2131365478;
        public final static int id_filter_category_sub_tag = 2131365479;
        public final static int id_filter_category_tag = 2131365480;
        public final static int id_follow_layout = 2131365481;
        public final static int id_follow_layout_add_tag = 2131365482;
        public final static int id_follow_layout_text = 2131365483;
        public final static int id_h_project_promotion_tag = 2131365484;
        public final static int id_h_project_rec_div = 2131365485;
        public final static int id_h_project_rec_layout = 2131365486;
        public final static int id_h_project_rec_postfix_tv = 2131365487;
        public final static int id_h_project_rec_prefix_tv = 2131365488;
        public final static int id_head_atmo_v2_atmo_image = 2131365489;
        public final static int id_head_atmo_v2_atmo_lottie = 2131365490;
        public final static int id_head_atmo_v2_bg_image_view = 2131365491;
        public final static int id_head_atmo_v2_bg_layout = 2131365492;
        public final static int id_head_atmo_v2_bottom_view = 2131365493;
        public final static int id_head_atmo_v2_click_area_layout = 2131365494;
        public final static int id_head_atmo_v2_hw_ratio_view = 2131365495;
        public final static int id_head_atmo_v2_top_view = 2131365496;
        public final static int id_head_first_img = 2131365497;
        public final static int id_head_second_tv = 2131365498;
        /**
         * The doubled prefix is part of the identifier, and references must repeat it.
         */
        public final static int id_id_notice_top_view = 2131365499;
        public final static int id_ignore_view = 2131365500;
        public final static int id_image_tag_right_extend = 2131365501;
        public final static int id_img_loader_tag = 2131365502;
        public final static int id_item_data = 2131365503;
        public final static int id_join_splice_top_title = 2131365504;
        public final static int id_lazy_tag = 2131365505;
        public final static int id_list_empty_img = 2131365506;
        public final static int id_list_empty_text = 2131365507;
        public final static int id_list_empty_text_hint = 2131365508;
        public final static int id_list_empty_view = 2131365509;
        public final static int id_list_recycler = 2131365510;
        public final static int id_list_title_layout = 2131365511;
        public final static int id_mixed_favorite_btn = 2131365512;
        public final static int id_mixed_favorite_btn_pioneer = 2131365513;
        public final static int id_mixed_favorite_with_gift = 2131365514;
        public final static int id_mixed_favorite_with_gift_pioneer = 2131365515;
        public final static int id_mixed_film_card_actor_tv = 2131365516;
        public final static int id_mixed_film_card_buy_btn = 2131365517;
        public final static int id_mixed_film_card_director_tv = 2131365518;
        public final static int id_mixed_film_card_favorite_normal_layout = 2131365519;
        public final static int id_mixed_film_card_favorite_pioneer_layout = 2131365520;
        public final static int id_mixed_film_card_name = 2131365521;
        public final static int id_mixed_film_none_score_tv = 2131365522;
        public final static int id_mixed_film_score_count_divider = 2131365523;
        public final static int id_mixed_film_score_count_tv = 2131365524;
        public final static int id_mixed_film_score_layout = 2131365525;
        public final static int id_mixed_film_score_ph_tv = 2131365526;
        public final static int id_mixed_film_score_tv = 2131365527;
        public final static int id_mixed_film_score_want_layout = 2131365528;
        public final static int id_mixed_film_time_2_show_tv = 2131365529;
        public final static int id_mixed_film_want_count_divider = 2131365530;
        public final static int id_mixed_film_want_count_ph_tv = 2131365531;
        public final static int id_mixed_film_want_count_post_tv = 2131365532;
        public final static int id_mixed_film_want_count_tv = 2131365533;
        public final static int id_mixed_film_want_layout = 2131365534;
        public final static int id_mixed_score_count_divider = 2131365535;
        public final static int id_module_data = 2131365536;
        /**
         * This is the widest gap in the list. Nothing between 2131365537 and 2131365581 is declared
         * here. The next value after id_module_data (2131365536) is 2131365582.
         */
        public final static int id_nine_grid_child_tag = 2131365582;
        public final static int id_note_lb_tag = 2131365583;
        public final static int id_notice_close_btn = 2131365584;
        public final static int id_notice_list = 2131365585;
        public final static int id_notice_title = 2131365586;
        public final static int id_pcd_activity_action = 2131365587;
        public final static int id_pcd_activity_action2 = 2131365588;
        public final static int id_pcd_activity_close = 2131365589;
        public final static int id_pcd_activity_img = 2131365590;
        public final static int id_pcd_activity_text = 2131365591;
        public final static int id_pcd_activity_user_head = 2131365592;
        public final static int id_pcd_activity_user_name = 2131365593;
        public final static int id_pcd_dialog_body = 2131365594;
        public final static int id_pcd_user_layout = 2131365595;
        public final static int id_price_extend_left_layout = 2131365596;
        /**
         * The numbering skips 2131365597 through 2131365608 after id_price_extend_left_layout.
         */
        public final static int id_project_price_layout = 2131365609;
        public final static int id_project_status_tv = 2131365610;
        public final static int id_project_status_tv_layout = 2131365611;
        /**
         * Java identifiers are case-sensitive, so the capital L in this name must be matched exactly.
         * A reference spelled id_right_btn_layout will not compile. The values 2131365612 and
         * 2131365613 are skipped just before it.
         */
        public final static int id_right_btn_Layout = 2131365614;
        /**
         * 2131365615 through 2131365633 are not in this list. The id_script_shop group starts at
         * 2131365634.
         */
        public final static int id_script_shop = 2131365634;
        public final static int id_script_shop_address_tv = 2131365635;
        public final static int id_script_shop_distance_tv = 2131365636;
        public final static int id_script_shop_line = 2131365637;
        public final static int id_script_shop_pic = 2131365638;
        public final static int id_script_shop_score_tv = 2131365639;
        public final static int id_script_shop_score_view = 2131365640;
        public final static int id_script_shop_tag = 2131365641;
        public final static int id_script_shop_title_tv = 2131365642;
        public final static int id_script_shop_tuan_auth_icon = 2131365643;
        public final static int id_script_shop_tuan_count_tv = 2131365644;
        public final static int id_script_shop_tuan_desc_tv = 2131365645;
        public final static int id_script_shop_tuan_layout = 2131365646;
        public final static int id_script_shop_tuan_price_tag = 2131365647;
        public final static int id_script_shop_tuan_price_tv = 2131365648;
        /**
         * The id_sku_splice_* IDs run without gaps from 2131365652 to 2131365688. Within this block,
         * consecutive names do get consecutive numbers, but that holds only inside the block.
         */
        public final static int id_sku_bottom_bar_action_content = 2131365649;
        public final static int id_sku_bottom_bar_container = 2131365650;
        public final static int id_sku_main_content_layout = 2131365651;
        public final static int id_sku_splice_bottom_buy_layout = 2131365652;
        public final static int id_sku_splice_bottom_go_buy_layout = 2131365653;
        public final static int id_sku_splice_bottom_go_buy_tip = 2131365654;
        public final static int id_sku_splice_bottom_go_buy_tv = 2131365655;
        public final static int id_sku_splice_bottom_layout = 2131365656;
        public final static int id_sku_splice_bottom_left_action_layout = 2131365657;
        public final static int id_sku_splice_bottom_left_action_tv = 2131365658;
        public final static int id_sku_splice_bottom_left_tip_tv = 2131365659;
        public final static int id_sku_splice_bottom_right_action_layout = 2131365660;
        public final static int id_sku_splice_bottom_right_action_tv = 2131365661;
        public final static int id_sku_splice_bottom_right_tip_tv = 2131365662;
        public final static int id_sku_splice_bottom_tip_color_chip = 2131365663;
        public final static int id_sku_splice_bottom_tip_layout = 2131365664;
        public final static int id_sku_splice_bottom_tip_tv = 2131365665;
        public final static int id_sku_splice_buy_now_content_view = 2131365666;
        public final static int id_sku_splice_cut_line_price_tv = 2131365667;
        public final static int id_sku_splice_join_fast_tip_tv = 2131365668;
        public final static int id_sku_splice_join_shortcut_bg_img = 2131365669;
        public final static int id_sku_splice_join_shortcut_layout = 2131365670;
        public final static int id_sku_splice_join_team_flipper = 2131365671;
        public final static int id_sku_splice_join_ticket_count = 2131365672;
        public final static int id_sku_splice_join_ticket_count_pre = 2131365673;
        public final static int id_sku_splice_join_ticket_count_suffix = 2131365674;
        public final static int id_sku_splice_join_top_hot_area = 2131365675;
        public final static int id_sku_splice_need_join_count_block = 2131365676;
        public final static int id_sku_splice_open_join_list = 2131365677;
        public final static int id_sku_splice_pop_close = 2131365678;
        public final static int id_sku_splice_pop_layer_close = 2131365679;
        public final static int id_sku_splice_pop_teams_recyclerview = 2131365680;
        public final static int id_sku_splice_pop_title = 2131365681;
        public final static int id_sku_splice_pop_top_flipper_view = 2131365682;
        public final static int id_sku_splice_pop_top_layout = 2131365683;
        public final static int id_sku_splice_pop_top_star_img = 2131365684;
        public final static int id_sku_splice_price_tv = 2131365685;
        public final static int id_sku_splice_team_action_btn = 2131365686;
        public final static int id_sku_splice_team_head_v = 2131365687;
        public final static int id_sku_splice_team_timer_down = 2131365688;
        public final static int id_sku_start_splice_content_view = 2131365689;
        public final static int id_sku_start_splice_state_view = 2131365690;
        /**
         * The id_sm_* fields follow the id_sku_* fields directly. 2131365691 comes right after
         * 2131365690, with no gap between the groups.
         */
        public final static int id_sm_score_ext_ui = 2131365691;
        public final static int id_sm_shop_addr = 2131365692;
        public final static int id_sm_shop_auth = 2131365693;
        public final static int id_sm_shop_call_ui = 2131365694;
        public final static int id_sm_shop_entrance_arrow = 2131365695;
        public final static int id_sm_shop_ext_info = 2131365696;
        public final static int id_sm_shop_ext_status = 2131365697;
        public final static int id_sm_shop_info_entrance = 2131365698;
        public final static int id_sm_shop_loc_distance = 2131365699;
        public final static int id_sm_shop_loc_ui = 2131365700;
        public final static int id_sm_shop_name = 2131365701;
        public final static int id_sm_shop_open_evaluate_btn = 2131365702;
        public final static int id_sm_shop_price_and_count = 2131365703;
        public final static int id_sm_shop_score_star_ui = 2131365704;
        public final static int id_sm_shop_score_tv = 2131365705;
        public final static int id_sm_shop_star_view = 2131365706;
        public final static int id_sm_shop_tag_flex2 = 2131365707;
        public final static int id_sm_venue_fans_show_count = 2131365708;
        public final static int id_sm_venue_loc_address = 2131365709;
        public final static int id_sm_venue_loc_distance = 2131365710;
        public final static int id_sm_venue_loc_ui = 2131365711;
        public final static int id_sm_venue_name = 2131365712;
        public final static int id_splice_bottom_bar_layout = 2131365713;
        public final static int id_splice_bottom_buy_container = 2131365714;
        public final static int id_splice_bottom_pop_layer_style_container = 2131365715;
        public final static int id_splice_bottom_price_tv = 2131365716;
        public final static int id_splice_bottom_price_tv_pioneer = 2131365717;
        public final static int id_splice_fragment_container = 2131365718;
        public final static int id_splice_layout_price_detail = 2131365719;
        public final static int id_splice_new_enable_join_open_state_layout = 2131365720;
        public final static int id_splice_new_enable_join_tip_tv = 2131365721;
        public final static int id_splice_new_enable_join_title = 2131365722;
        public final static int id_splice_new_enable_join_tv = 2131365723;
        public final static int id_splice_price_cut_line = 2131365724;
        public final static int id_splice_price_detail_arrow = 2131365725;
        public final static int id_splice_price_detail_promotion_tip = 2131365726;
        public final static int id_splice_price_discount_tag = 2131365727;
        public final static int id_splice_price_left_layout = 2131365728;
        public final static int id_splice_price_prefix = 2131365729;
        public final static int id_splice_price_prefix_pioneer = 2131365730;
        public final static int id_splice_price_sell_out_tv = 2131365731;
        public final static int id_splice_price_ticket_count = 2131365732;
        public final static int id_splice_price_tv = 2131365733;
        public final static int id_splice_ticket_limit_tip = 2131365734;
        public final static int id_splice_ticket_limit_title = 2131365735;
        public final static int id_splice_ticket_select_num_jia = 2131365736;
        public final static int id_splice_ticket_select_num_jian = 2131365737;
        public final static int id_splice_ticket_select_num_layout = 2131365738;
        public final static int id_splice_ticket_select_num_tv = 2131365739;
        public final static int id_start_splice_price_flex = 2131365740;
        public final static int id_start_splice_top_title = 2131365741;
        public final static int id_tetris_rank_empty_layout = 2131365742;
        public final static int id_this_is_one_guide_point = 2131365743;
        public final static int id_time_line_layout = 2131365744;
        public final static int id_tv_project_rank = 2131365745;
        public final static int id_tv_project_rank_mark = 2131365746;
        public final static int id_tv_project_score_postfix = 2131365747;
        public final static int id_tv_project_score_tv = 2131365748;
        public final static int id_tv_project_want_postfix = 2131365749;
        public final static int id_tv_project_want_tv = 2131365750;
        public final static int id_tv_reasondiv = 2131365751;
        public final static int id_tv_reasonicon = 2131365752;
        public final static int id_tv_reasonstr = 2131365753;
        /**
         * 2131365754 is skipped between id_tv_reasonstr (2131365753) and this field.
         */
        public final static int id_user_extra_tabs = 2131365755;
        public final static int id_user_extra_title_bar = 2131365756;
        public final static int id_user_extra_view_pager = 2131365757;
        public final static int id_user_publish_btn = 2131365758;
        public final static int id_user_publish_name = 2131365759;
        /**
         * This name has no id_ prefix and uses camel case. It still belongs to the same ascending
         * sequence, and 2131365760 is skipped just before it. Code that looks up these IDs by name
         * prefix would not find it.
         */
        public final static int ifRoom = 2131365761;
        /**
         * if_already_choose and if_already_choose2 are separate IDs, 2131365762 and 2131365763. The
         * trailing digit is part of the name, not an index that can be computed.
         */
        public final static int if_already_choose = 2131365762;
        public final static int if_already_choose2 = 2131365763;
        public final static int if_notice = 2131365764;
        /**
         * The last two fields are adjacent, 2131365765 and 2131365766. The highest value declared here
         * is 2131365766.
         */
        public final static int ift_home_remind_machine_tip = 2131365765;
        public final static int ift_home_remind_ticket_tip = 2131365766;

        static {
            // The pieces declared these blank finals without assigning them. Each value
            // is the one the same name holds in the other R classes of the app (one
            // resource table); where no other class has the name, the free entry between
            // its sorted neighbours.
            go_next_btn = 0x7f0a0bd3;
        }

        // Names the code reads that this class lacked: the number that the same name holds in
        // the other R classes of the app, else a free entry of this type's range.
        public static final int add_btn = 2131361985;
        public static final int advert_flag = 2131362044;
        public static final int article_add_comment = 2131362345;
        public static final int article_add_favor = 2131362346;
        public static final int article_comment_count = 2131362348;
        public static final int article_container = 2131362351;
        public static final int article_content = 2131362352;
        public static final int article_detail_share = 2131362353;
        public static final int article_favor_count = 2131362354;
        public static final int article_head = 2131362360;
        public static final int article_image = 2131362361;
        public static final int article_image_container = 2131362362;
        public static final int article_image_cover = 2131362363;
        public static final int article_image_one = 2131362364;
        public static final int article_image_tag = 2131362365;
        public static final int article_image_three = 2131362366;
        public static final int article_image_two = 2131362367;
        public static final int article_jump_film_detail = 2131362369;
        public static final int article_magic_comment_header = 2131362370;
        public static final int article_media = 2131362371;
        public static final int article_menu_fill_view = 2131362373;
        public static final int article_share_menu = 2131362374;
        public static final int article_summary = 2131362375;
        public static final int article_theme_media_duration = 2131362376;
        public static final int article_theme_media_play_icon = 2131362377;
        public static final int article_title = 2131362378;
        public static final int article_topic = 2131362379;
        public static final int article_topic_cover = 2131362380;
        public static final int article_video_indicate = 2131362382;
        public static final int article_video_indicate_bg = 2131362383;
        public static final int badge_item = 2131362494;
        public static final int banner_item_ad_flag = 2131362515;
        public static final int big_image_container = 2131362574;
        public static final int bili_mask_layout = 2131419137;
        public static final int bottom_line = 2131362678;
        public static final int btn_buy = 2131362888;
        public static final int btn_icon = 2131362915;
        public static final int btn_icon_container = 2131362916;
        public static final int btn_txt = 2131362945;
        public static final int cancel = 2131363007;
        public static final int column_icon = 2131363352;
        public static final int combolist = 2131363354;
        public static final int comment_count = 2131363368;
        public static final int comment_exception_text = 2131363379;
        public static final int comment_film_actor = 2131363380;
        public static final int comment_film_container = 2131363382;
        public static final int comment_film_image = 2131363384;
        public static final int comment_film_name = 2131363385;
        public static final int comment_film_viewstub = 2131363386;
        public static final int comment_item = 2131363400;
        public static final int comment_item_line = 2131419141;
        public static final int common_comment_content = 2131363508;
        public static final int common_comment_favor_btn = 2131363514;
        public static final int common_comment_favor_count = 2131363515;
        public static final int common_comment_reply_btn = 2131363519;
        public static final int common_comment_reply_count = 2131363520;
        public static final int common_comment_time = 2131363521;
        public static final int common_comment_user = 2131363522;
        public static final int common_reply_content = 2131363532;
        public static final int common_reply_nickname = 2131363533;
        public static final int count = 2131363695;
        public static final int cv_home_round = 2131363774;
        public static final int desc = 2131363885;
        public static final int design_bottom_sheet = 2131363891;
        public static final int dialog_main = 2131363948;
        public static final int divider = 2131364038;
        public static final int duration = 2131364108;
        public static final int error = 2131419145;
        public static final int error_msg = 2131419146;
        public static final int error_refresh = 2131419147;
        public static final int expand_collapse = 2131364246;
        public static final int expandable_text = 2131364250;
        public static final int extra_button = 2131364259;
        public static final int feed_error_status_container = 2131364321;
        public static final int feed_media_container = 2131364328;
        public static final int feed_media_desc = 2131364329;
        public static final int feed_media_icon = 2131364330;
        public static final int feed_media_more_info = 2131364331;
        public static final int feed_media_more_info_arrow = 2131364332;
        public static final int feed_media_name = 2131364333;
        public static final int feedback_close = 2131364345;
        public static final int film_detail_enter = 2131364415;
        public static final int film_name = 2131364485;
        public static final int film_role = 2131364515;
        public static final int happy_coin_zone = 2131419158;
        public static final int happy_icon_text = 2131419159;
        public static final int homepagelist_indicator_refresh_zone = 2131365167;
        public static final int image = 2131365786;
        public static final int img_icon = 2131365844;
        public static final int item1 = 2131365970;
        public static final int item2 = 2131365971;
        public static final int item3 = 2131365972;
        public static final int item4 = 2131365973;
        public static final int item_bottom_line = 2131365974;
        public static final int item_empty_btn = 2131365988;
        public static final int item_empty_hint = 2131365989;
        public static final int iv_magic_comment_cover = 2131366117;
        public static final int iv_media_vod = 2131366121;
        public static final int layoutMorePic = 2131366280;
        public static final int line_view = 2131366466;
        public static final int loading = 2131419167;
        public static final int media_image = 2131366863;
        public static final int media_name = 2131366864;
        public static final int media_next = 2131366867;
        public static final int media_pause = 2131366868;
        public static final int media_time = 2131366870;
        public static final int media_vod_container = 2131366872;
        public static final int mediaaccount_item_accountdes = 2131366875;
        public static final int mediaaccount_item_accountname = 2131366876;
        public static final int mediaaccount_item_addfavor_area = 2131366877;
        public static final int mediaaccount_item_addfavor_des = 2131366879;
        public static final int mediaaccount_item_addfavor_icon = 2131366880;
        public static final int mediaaccount_item_divider = 2131419168;
        public static final int mediaaccount_item_header = 2131366881;
        public static final int mediaaccount_item_loading_icon = 2131366882;
        public static final int mediaaccount_item_startenjoy_des = 2131366883;
        public static final int mediaaccount_recommendlist_recyclerview = 2131366884;
        public static final int mediaaccount_refreshitem_title = 2131366885;
        public static final int mmediacontroller = 2131419182;
        public static final int mo_tip_pop_content = 2131367011;
        public static final int mo_tip_pop_img_arrow = 2131367014;
        public static final int more = 2131367036;
        public static final int more_text = 2131367039;
        public static final int name = 2131367134;
        public static final int next_play_control = 2131419187;
        public static final int next_video = 2131367208;
        public static final int one_arch_footer = 2131367279;
        public static final int one_arch_recyclerView = 2131367281;
        public static final int one_arch_refresh_layout = 2131367283;
        public static final int original_sound = 2131367492;
        public static final int oscar_film_express_item_article_container = 2131367578;
        public static final int oscar_film_express_item_image = 2131367580;
        public static final int oscar_film_express_item_title = 2131367582;
        public static final int oscar_film_express_title = 2131367583;
        public static final int pay_tag = 2131367692;
        public static final int play_tag = 2131367855;
        public static final int preschedule = 2131367908;
        public static final int progress1 = 2131368039;
        public static final int progress2 = 2131368040;
        public static final int progress3 = 2131368041;
        public static final int progress4 = 2131368042;
        public static final int progress5 = 2131368043;
        public static final int read_count = 2131368417;
        public static final int recycler_view = 2131368472;
        public static final int refresh_button = 2131368501;
        public static final int refresh_layout = 2131368503;
        public static final int remark = 2131368546;
        public static final int remark_desc = 2131368548;
        public static final int replay = 2131368554;
        public static final int reply_content_viewstub = 2131368559;
        public static final int report = 2131368566;
        public static final int right_arrow = 2131368621;
        public static final int rl_performance_more_item = 2131368696;
        public static final int rl_show_album_more_item = 2131368705;
        public static final int rl_show_more_item = 2131368706;
        public static final int rl_soon_show_more_item = 2131368707;
        public static final int rv_article_film_express = 2131368776;
        public static final int rv_smart_video_express = 2131368799;
        public static final int score_info_view = 2131368941;
        public static final int sdvBack = 2131369018;
        public static final int sdvFirst = 2131369020;
        public static final int sdvSecond = 2131369021;
        public static final int sdvThird = 2131369022;
        public static final int seekbar = 2131369145;
        public static final int share = 2131369238;
        public static final int show_poster = 2131369339;
        public static final int state_layout = 2131369508;
        public static final int statemanager_hint = 2131369533;
        public static final int statemanager_img = 2131369534;
        public static final int statemanager_loading = 2131369536;
        public static final int statemanager_subhint = 2131369539;
        public static final int status_desc = 2131369554;
        public static final int status_icon = 2131369555;
        public static final int stick_label = 2131369563;
        public static final int stick_label2 = 2131369564;
        public static final int subtitle = 2131369606;
        public static final int sv_homepage_performance_image = 2131369645;
        public static final int sv_homepage_show_album_bg_1 = 2131369646;
        public static final int sv_homepage_show_album_bg_2 = 2131369647;
        public static final int sv_homepage_show_album_image = 2131369648;
        public static final int sv_homepage_show_image = 2131369657;
        public static final int sv_homepage_vod_image = 2131369658;
        public static final int theme_article_text = 2131369813;
        public static final int theme_image_container = 2131369815;
        public static final int theme_media_container = 2131369819;
        public static final int theme_mutiple_image_layout = 2131369820;
        public static final int theme_text = 2131369822;
        public static final int three_image_container = 2131369836;
        public static final int time = 2131369904;
        public static final int time_current = 2131369908;
        public static final int title = 2131369959;
        public static final int title_right_image = 2131370017;
        public static final int title_zone = 2131370028;
        public static final int titlebar = 2131370029;
        public static final int titlebar_button = 2131370030;
        public static final int titlebar_left_btn = 2131370034;
        public static final int titlebar_left_btn2 = 2131370035;
        public static final int titlebar_right_btn = 2131370037;
        public static final int titlebar_right_btn2 = 2131370038;
        public static final int titlebar_title = 2131370040;
        public static final int titlebar_title_container = 2131370041;
        public static final int tpp_logo_view = 2131370181;
        public static final int tv1 = 2131370233;
        public static final int tv2 = 2131370234;
        public static final int tv3 = 2131370235;
        public static final int tv_article_film_express_more_text = 2131370266;
        public static final int tv_article_magic_comment_nickname = 2131370267;
        public static final int tv_article_magic_comment_remark = 2131370268;
        public static final int tv_article_magic_comment_remark_title = 2131370269;
        public static final int tv_article_magic_date_title = 2131370270;
        public static final int tv_article_magic_mark_title = 2131370271;
        public static final int tv_article_more_magic_tip = 2131370272;
        public static final int tv_article_video_duration = 2131370273;
        public static final int tv_homepage_film_introduction = 2131370564;
        public static final int tv_homepage_performance_mark = 2131370570;
        public static final int tv_homepage_performance_more_title = 2131370573;
        public static final int tv_homepage_performance_name = 2131370574;
        public static final int tv_homepage_performance_open_time = 2131370575;
        public static final int tv_homepage_performance_tag = 2131370578;
        public static final int tv_homepage_show_album_count = 2131370579;
        public static final int tv_homepage_show_album_mark = 2131370580;
        public static final int tv_homepage_show_album_more_title = 2131370581;
        public static final int tv_homepage_show_album_name = 2131370582;
        public static final int tv_homepage_show_bottom_bg = 2131370583;
        public static final int tv_homepage_show_btn_buy = 2131370584;
        public static final int tv_homepage_show_container_count = 2131370588;
        public static final int tv_homepage_show_container_right_arrow = 2131370589;
        public static final int tv_homepage_show_container_title = 2131370590;
        public static final int tv_homepage_show_ifun = 2131419201;
        public static final int tv_homepage_show_mark = 2131370591;
        public static final int tv_homepage_show_more_count = 2131370592;
        public static final int tv_homepage_show_more_divider = 2131370593;
        public static final int tv_homepage_show_more_title = 2131370594;
        public static final int tv_homepage_show_name = 2131370595;
        public static final int tv_homepage_show_open_time = 2131419202;
        public static final int tv_homepage_show_preschedule_mark = 2131419203;
        public static final int tv_homepage_show_remark_container = 2131419204;
        public static final int tv_homepage_show_remark_ones_place = 2131419205;
        public static final int tv_homepage_show_remark_title = 2131370597;
        public static final int tv_homepage_show_tag = 2131370598;
        public static final int tv_homepage_show_want_count = 2131370599;
        public static final int tv_homepage_show_want_count_container = 2131419206;
        public static final int tv_homepage_show_want_count_title = 2131370600;
        public static final int tv_homepage_vod_bottom_bg = 2131370601;
        public static final int tv_homepage_vod_name = 2131370602;
        public static final int tv_homepage_vod_payinfo_mark = 2131370605;
        public static final int tv_homepage_vod_remark_container = 2131370606;
        public static final int tv_homepage_vod_remark_ones_place = 2131370607;
        public static final int tv_homepage_vod_remark_title = 2131370608;
        public static final int tv_homepage_vod_want_count = 2131370609;
        public static final int tv_magic_comment_content = 2131370656;
        public static final int tv_magic_comment_show_name = 2131370657;
        public static final int tv_magic_comment_shut_flag = 2131370658;
        public static final int tv_special_price_mark = 2131419207;
        public static final int tv_video_remind_text = 2131371089;
        public static final int tx_feed_error_msg = 2131371126;
        public static final int txtCommentSum = 2131371129;
        public static final int txtDiscusSum = 2131419211;
        public static final int txtDissComment = 2131419212;
        public static final int txtDissZone = 2131419213;
        public static final int txtQuestion = 2131371142;
        public static final int txtSumPic = 2131371145;
        public static final int txtTime = 2131371147;
        public static final int txtTitle = 2131371148;
        public static final int txtType = 2131419214;
        public static final int txtUpper = 2131419215;
        public static final int txt_icon = 2131371151;
        public static final int user_feature = 2131371235;
        public static final int user_icon = 2131371246;
        public static final int user_level = 2131371259;
        public static final int user_nick = 2131371262;
        public static final int user_nick_space = 2131419217;
        public static final int user_role = 2131371272;
        public static final int user_score = 2131371273;
        public static final int video_duration = 2131371419;
        public static final int video_image = 2131371425;
        public static final int video_name = 2131371454;
        public static final int video_tag = 2131371479;
        public static final int video_tag_bg = 2131371480;
        public static final int video_title = 2131371483;
        public static final int videoview = 2131419218;
        public static final int viewMask = 2131371491;
        public static final int view_id_fast_click = 2131371507;
        public static final int wantcount = 2131371630;
        public static final int wantcount_suffix = 2131371631;
    }

    /**
     * Each field is a public static final int set to a constant, so javac copies the value into every
     * class that reads it; changing a value here has no effect on callers until they are recompiled
     * too. Each field is a numeric id, not the text it names. The '$' is a legal identifier character,
     * and this top-level class is referred to by the name R$string.
     */
    public static final class string {
        /**
         * The values rise with the field order and start at 2131886080; neighbours usually differ by
         * one, so Cancel below is 2131886080 + 1 = 2131886081.
         */
        public final static int COMMENT_SHARE_URL = 2131886080;
        /**
         * Java names are case-sensitive, so Cancel and the lowercase cancel further down are separate
         * fields with different values (2131886081 and 2131886453). Swapping one name for the other
         * compiles without complaint but selects the other entry.
         */
        public final static int Cancel = 2131886081;
        public final static int Ensure = 2131886082;
        /**
         * Fields are ordered by character code, so uppercase names come first: 'E' (0x45) sorts before
         * 'O' (0x4F), which puts Ensure ahead of OK.
         */
        public final static int OK = 2131886083;
        /**
         * Every lowercase name follows the uppercase ones because 'a' (0x61) is greater than any
         * uppercase letter. That is why abc_ starts only after OK.
         */
        public final static int abc_action_bar_home_description = 2131886084;
        public final static int abc_action_bar_up_description = 2131886085;
        public final static int abc_action_menu_overflow_description = 2131886086;
        public final static int abc_action_mode_done = 2131886087;
        public final static int abc_activity_chooser_view_see_all = 2131886088;
        public final static int abc_activitychooserview_choose_application = 2131886089;
        public final static int abc_capital_off = 2131886090;
        public final static int abc_capital_on = 2131886091;
        public final static int abc_menu_alt_shortcut_label = 2131886092;
        public final static int abc_menu_ctrl_shortcut_label = 2131886093;
        public final static int abc_menu_delete_shortcut_label = 2131886094;
        public final static int abc_menu_enter_shortcut_label = 2131886095;
        public final static int abc_menu_function_shortcut_label = 2131886096;
        public final static int abc_menu_meta_shortcut_label = 2131886097;
        public final static int abc_menu_shift_shortcut_label = 2131886098;
        public final static int abc_menu_space_shortcut_label = 2131886099;
        public final static int abc_menu_sym_shortcut_label = 2131886100;
        public final static int abc_prepend_shortcut_label = 2131886101;
        public final static int abc_search_hint = 2131886102;
        public final static int abc_searchview_description_clear = 2131886103;
        public final static int abc_searchview_description_query = 2131886104;
        public final static int abc_searchview_description_search = 2131886105;
        public final static int abc_searchview_description_submit = 2131886106;
        public final static int abc_searchview_description_voice = 2131886107;
        public final static int abc_shareactionprovider_share_with = 2131886108;
        public final static int abc_shareactionprovider_share_with_application = 2131886109;
        public final static int abc_toolbar_collapse_description = 2131886110;
        public final static int accessibilty_back_button = 2131886111;
        public final static int accessibilty_move_down = 2131886112;
        public final static int accessibilty_move_up = 2131886113;
        public final static int accumulative_boxoffice = 2131886114;
        public final static int action_can_not_call = 2131886115;
        public final static int action_can_not_handle = 2131886116;
        public final static int action_can_not_handle_confirm = 2131886117;
        /**
         * The values are not contiguous. action_can_not_handle_confirm is 2131886117 and this field is
         * 2131886119, a step of two. An id therefore must not be computed by adding an offset to a
         * neighbouring field; always use the field itself.
         */
        public final static int activity_detail_title = 2131886119;
        public final static int activity_joined = 2131886120;
        public final static int add_contacts_hint_input_id_card_number = 2131886121;
        public final static int add_contacts_hint_input_id_card_number_second = 2131886122;
        public final static int add_contacts_hint_input_id_renewal_num = 2131886123;
        public final static int add_contacts_hint_input_user_name = 2131886124;
        public final static int add_contacts_id_card_num_tetxt = 2131886125;
        public final static int add_contacts_id_card_number = 2131886126;
        public final static int add_contacts_id_card_renewal_num_text = 2131886127;
        public final static int add_contacts_id_card_type_tetxt = 2131886128;
        public final static int add_contacts_id_nationality = 2131886129;
        public final static int add_contacts_placeofissue = 2131886130;
        public final static int add_contacts_save_text = 2131886131;
        public final static int add_contacts_tip = 2131886132;
        public final static int add_contacts_title_text = 2131886133;
        public final static int add_contacts_user_name = 2131886134;
        public final static int add_favor_cinema_fail = 2131886135;
        public final static int add_image = 2131886136;
        public final static int add_to_always_go = 2131886137;
        /**
         * Underscore (0x5F) sorts before 'c' (0x63), so the add_contacts_ fields come before
         * addcustomer_limit_tips even though "addc" looks shorter.
         */
        public final static int addcustomer_limit_tips = 2131886138;
        public final static int address_protocol_content = 2131886139;
        public final static int address_protocol_title = 2131886140;
        public final static int alert_activity_seat_count = 2131886142;
        public final static int alert_activity_seat_count_activity = 2131886143;
        public final static int ali_fingerprint_iv = 2131886144;
        public final static int ali_fingerprint_other_iv = 2131886145;
        public final static int ali_user_alipay_login = 2131886146;
        public final static int ali_user_alipay_quick_login = 2131886147;
        public final static int ali_user_wc_login = 2131886148;
        public final static int alipay_account_stat_1 = 2131886149;
        public final static int alipay_account_stat_2 = 2131886150;
        public final static int alipay_account_tip_verify = 2131886151;
        public final static int alipay_assets_miss_confirm = 2131886152;
        public final static int alipay_assets_miss_message = 2131886153;
        public final static int alipay_cancel = 2131886154;
        public final static int alipay_confirm_title = 2131886155;
        public final static int alipay_data_error = 2131886156;
        public final static int alipay_ensure = 2131886157;
        public final static int alipay_keyboard = 2131886158;
        public final static int alipay_msp_bl_bt_shutdown = 2131886159;
        public final static int alipay_msp_bl_timeout = 2131886160;
        public final static int alipay_msp_bl_verify_error = 2131886161;
        public final static int alipay_msp_tag_view_holder = 2131886162;
        public final static int alipay_msp_view_wrapper = 2131886163;
        public final static int alipay_net_error = 2131886164;
        public final static int alipay_not_install = 2131886165;
        public final static int alipay_not_support_api = 2131886166;
        public final static int alipay_processing = 2131886167;
        public final static int alipay_processing_with_point = 2131886168;
        public final static int alipay_redo = 2131886169;
        public final static int alipay_template_month_dialog_cancel = 2131886170;
        public final static int alipay_template_month_dialog_confirm = 2131886171;
        public final static int alipay_template_month_dialog_title = 2131886172;
        public final static int alipay_verify_btn = 2131886173;
        /**
         * The uppercase 'S' (0x53) sorts before 'a' (0x61), so this field comes ahead of
         * aliuser_account_login. Its value is still one more than alipay_verify_btn, as the order
         * requires.
         */
        public final static int aliuser_SNS_platform_auth_cancel = 2131886174;
        public final static int aliuser_account_login = 2131886175;
        public final static int aliuser_account_remove_cancel = 2131886176;
        public final static int aliuser_account_remove_delete = 2131886177;
        public final static int aliuser_account_remove_info = 2131886178;
        public final static int aliuser_account_remove_title = 2131886179;
        public final static int aliuser_agree = 2131886180;
        public final static int aliuser_agree_and_onekey_login = 2131886181;
        public final static int aliuser_agree_and_onekey_reg = 2131886182;
        public final static int aliuser_agree_and_reg = 2131886183;
        public final static int aliuser_alert_findpwd = 2131886184;
        public final static int aliuser_alipay_findpwd = 2131886185;
        public final static int aliuser_alipay_protocal = 2131886186;
        /**
         * Fields ending in _url, like this one and aliuser_tb_protocal_url, hold only the int id. The
         * address text they name is not stored in this class.
         */
        public final static int aliuser_alipay_protocal_url = 2131886187;
        public final static int aliuser_allow = 2131886188;
        public final static int aliuser_assist_clear = 2131886189;
        public final static int aliuser_assist_password_hide = 2131886190;
        public final static int aliuser_assist_password_show = 2131886191;
        public final static int aliuser_bind_and_login_title = 2131886192;
        public final static int aliuser_bind_other_phone = 2131886193;
        public final static int aliuser_cancel = 2131886194;
        public final static int aliuser_change_account = 2131886195;
        public final static int aliuser_change_login_method = 2131886196;
        public final static int aliuser_choose_region = 2131886197;
        public final static int aliuser_code_input_hint = 2131886198;
        public final static int aliuser_common_ok = 2131886199;
        public final static int aliuser_common_region = 2131886200;
        public final static int aliuser_confirm = 2131886201;
        public final static int aliuser_confirm_cancel = 2131886202;
        public final static int aliuser_confirm_to_delete = 2131886203;
        public final static int aliuser_continue_login = 2131886204;
        public final static int aliuser_damai_book_policy_protocol_url = 2131886205;
        public final static int aliuser_damai_book_protocal = 2131886206;
        public final static int aliuser_damai_community_protocol_url = 2131886207;
        public final static int aliuser_damai_policy_protocal = 2131886208;
        public final static int aliuser_damai_policy_protocol_url_new = 2131886209;
        public final static int aliuser_damai_protocal = 2131886210;
        public final static int aliuser_damai_protocol_explain = 2131886211;
        public final static int aliuser_damai_protocol_text = 2131886212;
        public final static int aliuser_damai_protocol_url_new = 2131886213;
        public final static int aliuser_debug_param_invalid = 2131886214;
        public final static int aliuser_direct_logout = 2131886215;
        public final static int aliuser_disallow = 2131886216;
        public final static int aliuser_email_format_error = 2131886217;
        public final static int aliuser_error_scan_site = 2131886218;
        public final static int aliuser_exit = 2131886219;
        public final static int aliuser_exit_smscode_hint = 2131886220;
        public final static int aliuser_find_account = 2131886221;
        public final static int aliuser_find_pwd_phone_hint = 2131886222;
        public final static int aliuser_finger_button_text = 2131886223;
        public final static int aliuser_finger_fail = 2131886224;
        public final static int aliuser_finger_go_set = 2131886225;
        public final static int aliuser_finger_iv_changed = 2131886226;
        public final static int aliuser_finger_login_changed = 2131886227;
        public final static int aliuser_finger_login_failed = 2131886228;
        public final static int aliuser_finger_not_roll = 2131886229;
        public final static int aliuser_fingerprint_check = 2131886230;
        public final static int aliuser_fingerprint_enable = 2131886231;
        public final static int aliuser_fingerprint_enable_tips = 2131886232;
        public final static int aliuser_fingerprint_iv_try_other = 2131886233;
        public final static int aliuser_fingerprint_logging_in = 2131886234;
        public final static int aliuser_fingerprint_login_tips = 2131886235;
        public final static int aliuser_fingerprint_not_match = 2131886236;
        public final static int aliuser_fingerprint_not_now = 2131886237;
        public final static int aliuser_fingerprint_open_error = 2131886238;
        public final static int aliuser_fingerprint_title = 2131886239;
        public final static int aliuser_fingerprint_try_later = 2131886240;
        public final static int aliuser_fingerprint_try_other = 2131886241;
        public final static int aliuser_get_voice_code = 2131886242;
        public final static int aliuser_help = 2131886243;
        public final static int aliuser_hot_region_list = 2131886244;
        public final static int aliuser_i_know = 2131886245;
        public final static int aliuser_login2reg_protocal_text = 2131886246;
        public final static int aliuser_login2reg_protocol = 2131886247;
        public final static int aliuser_login_exception = 2131886248;
        public final static int aliuser_login_mobile_verify_hint = 2131886249;
        public final static int aliuser_login_more_func = 2131886250;
        public final static int aliuser_login_more_login = 2131886251;
        public final static int aliuser_login_pwd_login = 2131886252;
        public final static int aliuser_login_sms_code_hint = 2131886253;
        public final static int aliuser_login_sms_login = 2131886254;
        public final static int aliuser_login_sms_login2 = 2131886255;
        public final static int aliuser_login_welcome = 2131886256;
        public final static int aliuser_login_welcome_back = 2131886257;
        public final static int aliuser_logout_message = 2131886258;
        public final static int aliuser_logout_title = 2131886259;
        public final static int aliuser_mobile_hint = 2131886260;
        public final static int aliuser_mobile_register = 2131886261;
        public final static int aliuser_mobile_register_tips = 2131886262;
        public final static int aliuser_more = 2131886263;
        public final static int aliuser_more_login_mode_title = 2131886264;
        public final static int aliuser_multi_account_add = 2131886265;
        public final static int aliuser_multi_account_choose_logout = 2131886266;
        public final static int aliuser_multi_account_current_user = 2131886267;
        public final static int aliuser_multi_account_delete_account_title = 2131886268;
        public final static int aliuser_multi_account_delete_account_title_secondary = 2131886269;
        public final static int aliuser_multi_account_delete_confirm = 2131886270;
        public final static int aliuser_multi_account_delete_confirm_title = 2131886271;
        public final static int aliuser_multi_account_delete_manager = 2131886272;
        public final static int aliuser_multi_account_logout_all = 2131886273;
        public final static int aliuser_multi_account_logout_current_user = 2131886274;
        public final static int aliuser_multi_add = 2131886275;
        public final static int aliuser_multi_change_account = 2131886276;
        public final static int aliuser_multi_change_account_secondary_tip = 2131886277;
        public final static int aliuser_network_error = 2131886278;
        public final static int aliuser_nick_welcome = 2131886279;
        public final static int aliuser_onekey_login_fail = 2131886280;
        public final static int aliuser_onekey_login_fail_tip = 2131886281;
        public final static int aliuser_onekey_reg_fail_tip = 2131886282;
        public final static int aliuser_onekey_reg_retain_title = 2131886283;
        public final static int aliuser_other_account = 2131886284;
        public final static int aliuser_other_account_login = 2131886285;
        public final static int aliuser_other_login_type = 2131886286;
        public final static int aliuser_password_format_error = 2131886287;
        public final static int aliuser_phone_number_invalidate = 2131886288;
        public final static int aliuser_policy_protocal = 2131886289;
        public final static int aliuser_policy_protocal_url = 2131886290;
        public final static int aliuser_protocal_text = 2131886291;
        public final static int aliuser_protocol_disagree = 2131886292;
        public final static int aliuser_protocol_title = 2131886293;
        public final static int aliuser_protocol_welcome = 2131886294;
        public final static int aliuser_qrlogin = 2131886295;
        public final static int aliuser_re_enter = 2131886296;
        public final static int aliuser_recommend_login_hint = 2131886297;
        public final static int aliuser_reg = 2131886298;
        public final static int aliuser_reg_continue = 2131886299;
        public final static int aliuser_reg_email_hint = 2131886300;
        public final static int aliuser_reg_instant = 2131886301;
        public final static int aliuser_reg_mobile_exist = 2131886302;
        public final static int aliuser_reg_now = 2131886303;
        public final static int aliuser_reg_potocol_content = 2131886304;
        public final static int aliuser_reg_protocol_autoreg = 2131886305;
        public final static int aliuser_reg_protocol_title = 2131886306;
        public final static int aliuser_reg_retain_title = 2131886307;
        public final static int aliuser_reg_tip_can_login = 2131886308;
        public final static int aliuser_region = 2131886309;
        public final static int aliuser_registNew = 2131886310;
        public final static int aliuser_register_enterprise = 2131886311;
        public final static int aliuser_register_password_hint = 2131886312;
        public final static int aliuser_register_person = 2131886313;
        public final static int aliuser_scan_alibaba_hint_info = 2131886314;
        public final static int aliuser_scan_confirm = 2131886315;
        public final static int aliuser_scan_hint_string = 2131886316;
        public final static int aliuser_scan_login_fail = 2131886317;
        public final static int aliuser_scan_login_text = 2131886318;
        public final static int aliuser_scan_login_title = 2131886319;
        public final static int aliuser_scan_success_tip = 2131886320;
        public final static int aliuser_send_sms_first = 2131886321;
        public final static int aliuser_sever_error = 2131886322;
        public final static int aliuser_sign_in_account_hint = 2131886323;
        public final static int aliuser_sign_in_forget_password = 2131886324;
        public final static int aliuser_sign_in_input_password = 2131886325;
        public final static int aliuser_sign_in_please_enter_password = 2131886326;
        public final static int aliuser_sign_in_title = 2131886327;
        public final static int aliuser_signup_page_title = 2131886328;
        public final static int aliuser_signup_verification_getCode = 2131886329;
        public final static int aliuser_signup_verification_reGetCode = 2131886330;
        public final static int aliuser_signup_verification_reGetCode2 = 2131886331;
        public final static int aliuser_skip = 2131886332;
        public final static int aliuser_sms_check_protocol_hint = 2131886333;
        public final static int aliuser_sms_code_hint = 2131886334;
        public final static int aliuser_sms_code_secondary_title = 2131886335;
        public final static int aliuser_sms_code_success_hint = 2131886336;
        public final static int aliuser_sms_code_success_hint2 = 2131886337;
        public final static int aliuser_sms_code_title = 2131886338;
        public final static int aliuser_sms_need_help = 2131886339;
        public final static int aliuser_sms_nick_login_tips = 2131886340;
        public final static int aliuser_sns_add_email_hint = 2131886341;
        public final static int aliuser_sns_add_email_title = 2131886342;
        public final static int aliuser_sns_already = 2131886343;
        public final static int aliuser_sns_email_already_reg = 2131886344;
        public final static int aliuser_sns_email_invalid = 2131886345;
        public final static int aliuser_sns_input_email = 2131886346;
        public final static int aliuser_sns_login_with_tb = 2131886347;
        public final static int aliuser_sns_reg_hint = 2131886348;
        public final static int aliuser_sns_welcome_title = 2131886349;
        public final static int aliuser_ssl_error_info = 2131886350;
        public final static int aliuser_ssl_error_title = 2131886351;
        public final static int aliuser_suggesst_bind_mobile_content = 2131886352;
        public final static int aliuser_suggest_bind_mobile = 2131886353;
        public final static int aliuser_switch_mobile_reg = 2131886354;
        public final static int aliuser_taobao_recommend_login_hint = 2131886355;
        public final static int aliuser_taobao_reg_tip = 2131886356;
        public final static int aliuser_tb_login_exception = 2131886357;
        public final static int aliuser_tb_protocal = 2131886358;
        public final static int aliuser_tb_protocal_url = 2131886359;
        public final static int aliuser_text_back = 2131886360;
        public final static int aliuser_title_back = 2131886361;
        public final static int aliuser_to_other_account = 2131886362;
        public final static int aliuser_video_title = 2131886363;
        public final static int aliuser_voice_code_hint = 2131886364;
        public final static int aliuser_voice_code_success_hint = 2131886365;
        public final static int aliuser_voice_text = 2131886366;
        public final static int aliuser_wait_a_moment = 2131886367;
        public final static int aliuser_yuyingshang = 2131886368;
        /**
         * Here the step is three: aliuser_yuyingshang is 2131886368 and already_connect is 2131886371.
         * Any code that assumes the ids are dense, for example by indexing an array with value minus
         * 2131886080, reads the wrong entry after such a gap.
         */
        public final static int already_connect = 2131886371;
        public final static int already_download = 2131886372;
        public final static int amap_map3d_app_name = 2131886373;
        public final static int androidx_startup = 2131886374;
        public final static int app_bar_license = 2131886375;
        public final static int app_name = 2131886376;
        public final static int app_name_movie = 2131886377;
        public final static int appbar_background_behavior = 2131886380;
        public final static int appbar_layout_behavior = 2131886381;
        public final static int appbar_scrolling_view_behavior = 2131886382;
        public final static int appbar_under_behavior = 2131886383;
        /**
         * appkey_debug and appkey_release are separate ids with different values (2131886384 and
         * 2131886385). Choosing between them is a matter of which field is referenced; this class does
         * no build-time selection.
         */
        public final static int appkey_debug = 2131886384;
        public final static int appkey_release = 2131886385;
        public final static int appstore_desc = 2131886386;
        public final static int artiste_blank = 2131886387;
        public final static int artiste_relevant_cooperate_num = 2131886388;
        public final static int artiste_relevant_title = 2131886389;
        public final static int atlasdd_deploy_sucess_tip = 2131886390;
        public final static int bank_reduce_time = 2131886393;
        public final static int bind_another_yk_account = 2131886395;
        public final static int bind_coupon_success = 2131886396;
        public final static int bind_yk_and_buy = 2131886397;
        public final static int bio_open = 2131886398;
        public final static int birthday_dialog_close = 2131886399;
        public final static int bl_open_failed = 2131886400;
        public final static int bl_open_failed_exit = 2131886401;
        public final static int bl_validate_failed_change_pwd = 2131886402;
        public final static int black_diamond_line_content = 2131886403;
        public final static int black_diamond_show_name = 2131886404;
        public final static int bluetooth_open_ok = 2131886405;
        public final static int bottom_sheet_behavior = 2131886407;
        public final static int bottomsheet_action_expand_halfway = 2131886408;
        public final static int bought_tickets = 2131886409;
        public final static int bricks_artist_select_city_str = 2131886410;
        public final static int bricks_coupon_comment = 2131886411;
        public final static int bricks_coupon_comment_des = 2131886412;
        public final static int bricks_coupon_order_cancel = 2131886413;
        public final static int bricks_coupon_pay = 2131886414;
        public final static int bricks_coupon_use = 2131886415;
        public final static int bricks_damai_search_input_hint = 2131886416;
        public final static int bricks_group_coupons_title = 2131886417;
        public final static int bricks_home_notice = 2131886418;
        public final static int bricks_home_top_search_btn = 2131886419;
        public final static int bricks_loading_text = 2131886420;
        public final static int bricks_normal_select_city_str = 2131886421;
        public final static int bricks_pull_to_refresh_text = 2131886422;
        public final static int bricks_release_to_refresh_text = 2131886423;
        public final static int bricks_search_sale_performance_unit = 2131886424;
        public final static int bricks_top_search_btn = 2131886425;
        public final static int btn_add_copon_fcode = 2131886426;
        public final static int btn_add_presale_fcode = 2131886427;
        public final static int btn_buy = 2131886428;
        public final static int btn_buy_pre = 2131886429;
        public final static int btn_continue_buy = 2131886430;
        public final static int btn_copy = 2131886431;
        public final static int btn_go_recharge = 2131886432;
        public final static int btn_goto_video_list_text = 2131886433;
        public final static int btn_open_link = 2131886434;
        public final static int btn_reselect_seat = 2131886435;
        public final static int btn_watch_film = 2131886438;
        public final static int buildid = 2131886440;
        public final static int buy_ticket = 2131886442;
        public final static int calendar_tips_go_my_calendar = 2131886446;
        public final static int calendar_tips_title1 = 2131886447;
        public final static int calendar_tips_title2 = 2131886448;
        public final static int calendar_tips_title2_first = 2131886449;
        public final static int camera_app_not_found_prompt = 2131886450;
        /**
         * Lowercase cancel is a field distinct from Cancel, alipay_cancel and aliuser_cancel. All four
         * have different values, so they are not interchangeable even where their names suggest the
         * same meaning.
         */
        public final static int cancel = 2131886453;
        public final static int cancel_confirm = 2131886454;
        public final static int cancel_pay_card_result_info = 2131886455;
        public final static int candidate_refund_des = 2131886456;
        public final static int candidate_refund_title = 2131886457;
        public final static int cannot_get_download_url = 2131886458;
        /**
         * Every value from 2131886080 to this last one, 2131886459, is positive and below
         * Integer.MAX_VALUE (2147483647). They can be stored and compared as plain int without sign
         * problems. Because they are compile-time constants, they can also serve as switch case
         * labels, provided no two of them are equal.
         */
        public final static int canused_mcard_num = 2131886459;

        // Names the code reads that this class lacked: the number that the same name holds in
        // the other R classes of the app, else a free entry of this type's range.
        public static final int commonui_data_empty = 2131886588;
        public static final int commonui_exception = 2131886589;
        public static final int commonui_expand = 2131886590;
        public static final int commonui_unexpand = 2131886596;
        public static final int error_network_btn = 2131886805;
        public static final int film_detail_all_tag = 2131887040;
        public static final int follow = 2131887257;
        public static final int followed = 2131887258;
        public static final int framework_on_refresh_release = 2131887280;
        public static final int homepage_buy = 2131887353;
        public static final int homepage_pre = 2131887355;
        public static final int homepage_watch_film = 2131887356;
        public static final int iconf_add = 2131887507;
        public static final int iconf_add_favor = 2131887508;
        public static final int iconf_comment_down_arrow = 2131887530;
        public static final int iconf_comment_up_arrow = 2131887531;
        public static final int iconf_genghuanjuzhao = 2131887570;
        public static final int iconf_gif_icon = 2131887571;
        public static final int iconf_have_done = 2131887574;
        public static final int iconf_is_add_favor = 2131887588;
        public static final int known = 2131888279;
        public static final int movie_network_error = 2131888485;
        public static final int open_day_postfix = 2131888695;
        public static final int oscar_article_film_express_title = 2131888884;
        public static final int packageTime = 2131888899;
        public static final int page_empty_text = 2131888900;
        public static final int permission_request_des_location = 2131888927;
        public static final int permission_request_des_storage_savepic = 2131888929;
        public static final int permission_request_des_storage_selectedpic = 2131888930;
        public static final int permission_request_title_calender = 2131888932;
        public static final int permission_request_title_camera = 2131888933;
        public static final int permission_request_title_location = 2131888935;
        public static final int permission_request_title_storage = 2131888936;
        public static final int product_detail_tk_add_cinema_comment = 2131889036;
        public static final int product_detail_tk_add_comment = 2131889037;
        public static final int product_detail_tk_cinema_comment = 2131889038;
        public static final int product_detail_tk_comment_detail = 2131889039;
        public static final int want_title = 2131889780;
    }

    /**
     * Style and theme resource ids, one static final int per style, passed wherever an Android API
     * expects a style or theme resource id. Each field is a compile-time constant, so javac copies the
     * number into every class that reads it. Changing a value here without rebuilding all of those
     * classes leaves them holding the old number. Every value must also match the resource table
     * packaged with the app; a mismatched number either resolves to a different style or fails the
     * lookup. A style declared in XML with dots in its name is reached through the same name with each
     * dot turned into an underscore, so Theme.AppCompat.Light becomes Theme_AppCompat_Light. Every
     * value here is a positive number between 2131951616 and 2131952815, and none is 0, so callers
     * that use 0 to mean "no style" cannot collide with an entry.
     */
    public static final class style {
        /**
         * Declaration order is not numeric order. This entry is 2131951621, yet
         * AccountListItemContainer further down is 2131951616. Anything that sorts, ranges over or
         * compares these ids must use the numbers, not the position of a field in this class.
         */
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
        /**
         * This entry ends the run that starts with AlertDialog_AppCompat: 2131951621 through
         * 2131951638, each one above the line before. The next entry jumps back down to 2131951616.
         */
        public static final int Aliuser_Theme_Permission_Transparent = 2131951638;
        public static final int AliuserNewTextApperance = 2131951639;
        /**
         * The five entries from here hold 2131951616 through 2131951620, the lowest values in the
         * class, one step each, ending just below AlertDialog_AppCompat at 2131951621.
         * AndroidThemeColorAccentYellow then resumes at 2131951640, right after
         * Aliuser_Theme_Permission_Transparent at 2131951638 and AliuserNewTextApperance at
         * 2131951639.
         */
        public static final int AccountListItemContainer = 2131951616;
        public static final int ActionSheetDialogAnimation = 2131951617;
        public static final int ActionSheetDialogStyle = 2131951618;
        public static final int ActivityFlag = 2131951619;
        public static final int ActivityNoAnimation = 2131951620;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int AnimBottom = 2131951641;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        /**
         * The listing and the numbers cross here. This entry is 2131951647, one above the
         * Animation_MaterialComponents_BottomSheetDialog entry below it at 2131951646.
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
         * Although it sits among the Base_ names, this value continues the Base_Widget run. It is one
         * above Base_Widget_MaterialComponents_TextView (2131951877) and one below Base_Translucent
         * (2131951879).
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * Again numbers and listing cross. This entry is 2131951665, while
         * Base_DialogWindowTitle_AppCompat on the next line is 2131951664.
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
         * The ThemeOverlay entries listed here take 2131951754 through 2131951765. The Base_Theme
         * entries listed after them start lower, at 2131951721, so a numeric range test cannot be read
         * off the order of these lines.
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
        /**
         * From here the Base_Theme_AppCompat and Base_Theme_MaterialComponents entries fill 2131951721
         * through 2131951753. That ends one below Base_ThemeOverlay_AppCompat at 2131951754.
         */
        public static final int Base_Theme_AppCompat = 2131951721;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131951722;
        public static final int Base_Theme_AppCompat_Dialog = 2131951723;
        /**
         * This DialogWhenLarge entry is listed before Dialog_Alert, but its value, 2131951727, comes
         * after Dialog_MinWidth at 2131951726. The same swap repeats for each DialogWhenLarge entry
         * below: 2131951734, 2131951743 and 2131951753 each follow their family's MinWidth value.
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
         * Together with BaseTbmovieTheme, this value, 2131951879, extends the Base_Widget run
         * directly. The run ends with Base_Widget_MaterialComponents_TextView at 2131951877.
         */
        public static final int Base_Translucent = 2131951879;
        /**
         * The Base_V14 ThemeOverlay entries (2131951775 to 2131951778) are listed before the Base_V14
         * Theme entries, but numerically they come after them (2131951766 to 2131951774).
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
        /**
         * The Base_V21 ThemeOverlay entries (2131951787, 2131951788) are listed first but numbered
         * after the Base_V21 Theme entries, which run from 2131951779 to 2131951786.
         */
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
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 2131951802, above the four Base_V7_Theme entries
         * listed after it (2131951798 to 2131951801).
         */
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
         * The ButtonBar entries (2131951823, 2131951824) are listed before the Button_ variants but
         * numbered after them (2131951818 to 2131951822).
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
        public static final int ShapeAppearance_MaterialComponents = 2131952089;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131952090;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131952091;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131952092;
        public static final int ShapeAppearance_MaterialComponents_Test = 2131952093;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131952094;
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
        public static final int TbmovieTheme_Home_NoActionbar = 2131952130;
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
        /**
         * Listed ahead of its neighbour, this entry holds 2131952134, one above
         * TbmovieTheme_NoActionbar_Translucent_ActionViewWaker at 2131952133.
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
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131952144;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131952145;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131952146;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131952147;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131952148;
        public static final int TestStyleWithLineHeight = 2131952149;
        public static final int TestStyleWithLineHeightAppearance = 2131952150;
        public static final int TestStyleWithThemeLineHeightAttribute = 2131952151;
        public static final int TestStyleWithoutLineHeight = 2131952152;
        public static final int TestThemeWithLineHeight = 2131952153;
        public static final int TestThemeWithLineHeightDisabled = 2131952154;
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
         * This value, 2131952378, sits outside the Theme_ block around it. Numerically it falls
         * between ThemeOverlayColorAccentRed (2131952377) and TicketItemSubTextGrayStyle (2131952379),
         * not beside Theme_NoActionbar_TranslucentFullScreen at 2131952324.
         */
        public static final int Theme_NoActionbar_FullScreen = 2131952378;
        public static final int Theme_NoActionbar_TranslucentFullScreen = 2131952324;
        public static final int Theme_SmoothProgressBarDefaults = 2131952325;
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
        public static final int ThemeNoAnimation = 2131952328;
        /**
         * Listed among the ThemeOverlay names, this entry's value, 2131952377, follows the last
         * ThemeOverlay_MaterialComponents entry, ThemeOverlay_MaterialComponents_Toolbar_Surface at
         * 2131952376.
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
        /**
         * The ButtonBar pair (2131952415, 2131952416) is numbered after the Button_ variants listed
         * below it (2131952410 to 2131952414), as in the Base_Widget block.
         */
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
         * DayTextView is listed between Day and Day_Invalid, but its value, 2131952542, comes after
         * Day_Today at 2131952541.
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
         * YearNavigationButton holds 2131952558, after Year_Selected (2131952556) and Year_Today
         * (2131952557), which are listed after it.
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
         * From here the lower-case names continue the numbering of the capitalised ones without a
         * break. alert_dialog_bottom_theme at 2131952605 follows Widget_Support_CoordinatorLayout at
         * 2131952604.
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
        public static final int film_detail_block_title = 2131952662;
        public static final int film_detail_block_title_new = 2131952663;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int framework_pullrefresh_overview = 2131952665;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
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
        public static final int watched_white_button_style_small = 2131952815;

        /**
         * The private constructor stops the class from being instantiated, and the class is final, so
         * it cannot be subclassed either. Callers reach every member through the class name alone.
         */
        private style() {
        }
    }

    /**
     * Attr resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f04 range.
     */
    public static final class attr {
        public static final int holdPlaceDrawable = 2130969490;

        private attr() {
        }
    }

    /**
     * Dimen resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f07 range.
     */
    public static final class dimen {
        public static final int space_line_height = 2131165610;
        public static final int space_line_margin = 2131165611;

        private dimen() {
        }
    }

    /**
     * Font resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f09 range.
     */
    public static final class font {
        public static final int icon_font = 2131296256;
        public static final int rubik_medium = 2131296257;

        private font() {
        }
    }

    /**
     * Layout resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f0d range.
     */
    public static final class layout {
        public static final int activity_so_lib_install_layout = 2131558411;
        public static final int associated_film_view = 2131558416;
        public static final int banner_image = 2131558418;
        public static final int banner_image_home = 2131558419;
        public static final int cinema_banner_image = 2131558818;
        public static final int comment_expandable_textview = 2131558821;
        public static final int comment_report_dialog_view = 2131558822;
        public static final int common_combo_lottie_button = 2131558827;
        public static final int common_debug_view = 2131558829;
        public static final int common_expandable_textview = 2131558831;
        public static final int common_fragment_layout_loading = 2131558834;
        public static final int common_fragment_layout_state_error = 2131558836;
        public static final int common_fragment_layout_state_no_data = 2131558837;
        public static final int common_fragment_layout_state_no_network = 2131558838;
        public static final int common_widget_user_nick2 = 2131558851;
        public static final int content_banner_cell_item = 2131558853;
        public static final int content_banner_item = 2131558854;
        public static final int feed_maintenance_item = 2131558868;
        public static final int horizontal_topics_item = 2131558882;
        public static final int list_loading_item = 2131558899;
        public static final int listitem_black_loading = 2131558900;
        public static final int listitem_emptydata = 2131558901;
        public static final int listitem_smart_video_transparent_loading = 2131558903;
        public static final int mmediacontraol = 2131558911;
        public static final int movie_videoview = 2131558921;
        public static final int one_arch_fragment_layout = 2131558925;
        public static final int oscar_adapter_feed_info_remind = 2131558927;
        public static final int oscar_adapter_homepage_show_container = 2131558928;
        public static final int oscar_article_film_express = 2131558929;
        public static final int oscar_article_film_express_item = 2131558930;
        public static final int oscar_article_image_item = 2131558931;
        public static final int oscar_article_immerse_video_item = 2131558932;
        public static final int oscar_article_item = 2131558933;
        public static final int oscar_article_magic_comment_item = 2131558934;
        public static final int oscar_article_magic_date_item = 2131558935;
        public static final int oscar_article_magic_mark_item = 2131558936;
        public static final int oscar_article_recomment_item = 2131558937;
        public static final int oscar_article_theme_all_topic_item = 2131558938;
        public static final int oscar_article_theme_article_item = 2131558939;
        public static final int oscar_article_theme_empty_item = 2131558940;
        public static final int oscar_article_theme_four_image_item = 2131558941;
        public static final int oscar_article_theme_media_item = 2131558942;
        public static final int oscar_article_theme_nine_image_item = 2131558943;
        public static final int oscar_article_theme_poster_item = 2131558944;
        public static final int oscar_article_theme_text_item = 2131558945;
        public static final int oscar_common_comment = 2131558946;
        public static final int oscar_feed_discuss_zone_item = 2131558952;
        public static final int oscar_feed_image_item = 2131558953;
        public static final int oscar_feed_image_set_item = 2131558954;
        public static final int oscar_feed_immerse_video_item = 2131558955;
        public static final int oscar_feed_item = 2131558956;
        public static final int oscar_feed_magic_comment_item = 2131558957;
        public static final int oscar_feed_recomment_item = 2131558958;
        public static final int oscar_feed_recomment_media_item = 2131558959;
        public static final int oscar_feed_special_topic_item = 2131558960;
        public static final int oscar_film_article_item = 2131558962;
        public static final int oscar_film_topic_item = 2131558966;
        public static final int oscar_further_comment_item = 2131558967;
        public static final int oscar_homepage_film_vod_item = 2131558968;
        public static final int oscar_homepage_mediavod_item = 2131558969;
        public static final int oscar_homepage_performance_item = 2131558970;
        public static final int oscar_homepage_performance_more_item = 2131558971;
        public static final int oscar_homepage_show_album_item = 2131558972;
        public static final int oscar_homepage_show_album_more_item = 2131558973;
        public static final int oscar_homepage_show_item = 2131558974;
        public static final int oscar_homepage_show_more_item = 2131558975;
        public static final int oscar_homepage_soon_show_item = 2131558976;
        public static final int oscar_homepage_soon_show_more_item = 2131558977;
        public static final int oscar_recycle_item_more_magic_tips = 2131558984;
        public static final int oscar_theme_topic_item = 2131558985;
        public static final int oscar_topic_item = 2131558986;
        public static final int oscar_topic_item_article = 2131558987;
        public static final int permission_activity = 2131558988;
        public static final int popwindow_mo_tip = 2131560613;
        public static final int reply_listitem_loading = 2131560619;
        public static final int score_distribute = 2131560624;
        public static final int subscribe_topic_item = 2131561000;
        public static final int suggested_topic_item = 2131561001;
        public static final int titlebar = 2131561010;
        public static final int topic_kind_item = 2131561013;
        public static final int topic_more_item = 2131561014;
        public static final int user_nick_extra_view = 2131561127;
        public static final int video_tag_view = 2131561128;

        private layout() {
        }
    }

    /**
     * Styleables that the code reads: each array holds its attribute ids in ascending order and each
     * index field is the position of its attribute in that array.
     */
    public static final class styleable {
        public static final int[] ComboButton = { 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c };
        public static final int ComboButton_combobutton_text = 2;
        public static final int[] DotView = { 0x7f0402e9, 0x7f0402ea, 0x7f0402eb };
        public static final int DotView_dv_dot = 0;
        public static final int DotView_dv_speed = 1;
        public static final int DotView_dv_startEmpty = 2;
        public static final int[] ExpandableTextView = { 0x7f040045, 0x7f0401e4, 0x7f040306, 0x7f040307, 0x7f0404af, 0x7f040513 };
        public static final int ExpandableTextView_animDuration = 0;
        public static final int ExpandableTextView_exp_textColor = 2;
        public static final int ExpandableTextView_exp_textSize = 3;
        public static final int ExpandableTextView_maxCollapsedLines = 5;
        public static final int[] TextCol = { 0x7f040863, 0x7f040864, 0x7f040865, 0x7f040866, 0x7f040867, 0x7f040868, 0x7f040869, 0x7f04086a, 0x7f04086b, 0x7f04086c };
        public static final int TextCol_tc_columnSpacing = 0;
        public static final int TextCol_tc_leftLine = 1;
        public static final int TextCol_tc_leftLineColor = 2;
        public static final int TextCol_tc_leftLinePadding = 3;
        public static final int TextCol_tc_letterSpacing = 4;
        public static final int TextCol_tc_regex = 5;
        public static final int TextCol_tc_text = 6;
        public static final int TextCol_tc_textColor = 7;
        public static final int TextCol_tc_textSize = 8;
        public static final int TextCol_tc_textStyle = 9;
        public static final int[] UnderAppbarBehavior = { 0x7f04093f };
        public static final int UnderAppbarBehavior_under_appbarId = 0;
        public static final int[] ViewHeightBehavior = { 0x7f04032d, 0x7f0406de };
        public static final int ViewHeightBehavior_firstViewId = 0;
        public static final int ViewHeightBehavior_secondViewId = 1;

        private styleable() {
        }
    }
}
