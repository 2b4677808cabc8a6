package com.taobao.movie.android.sdk.infrastructure;

public final class R {
    /**
     * Resource IDs for color entries, one public static final int per name. Each value packs three
     * parts: the top byte is the package (0x7f here), the next byte is the resource type (0x06 for
     * every field in this class), and the low 16 bits are the entry index. For example, tpp_gray_3 =
     * 0x7f0605b6 splits into package 0x7f, type 0x06 and entry 0x05b6, which is 1462. The numbers must
     * agree with the resource table packed into the application. A number that does not agree resolves
     * to a different entry, or lookup throws Resources.NotFoundException. Android assigns these IDs at
     * build time, and they can shift when resources are added or removed, so a stored ID should not be
     * read back by a different build. Fields are listed in ascending ID order, which is also the ASCII
     * order of the names: digits sort before uppercase, uppercase before '_', and '_' before
     * lowercase.
     */
    public static final class color {
        /**
         * Every field except tpp_color_protocol is a compile-time constant, so javac copies its number
         * into each class that reads it. A value changed here reaches only code compiled again against
         * this class; callers built earlier keep the old number. This first entry has index 0x0000,
         * but the full ID is 0x7f060000. That is nonzero, as is every value in this class, so none of
         * them can be confused with 0, which Resources.ID_NULL uses to mean "no resource".
         */
        public static final int AU_COLOR_SUB_CONTENT = 0x7f060000;
        /**
         * Entry indices are not contiguous. This field is 0x0003 directly after 0x0000, and later gaps
         * appear too, for example 0x0033 to 0x0035 and 0x00bd after 0x00af. The field count therefore
         * does not equal the highest index plus one, and scanning a numeric range of IDs would hit
         * indices with no field here.
         */
        public static final int B_A = 0x7f060003;
        public static final int C_white = 0x7f060004;
        public static final int E_black_light_3 = 0x7f060005;
        /**
         * The name spells six hex digits, but the field holds the resource ID 0x7f060008, not a color.
         * Passing it straight to a method that takes a color int, such as setTextColor(int) or
         * Paint.setColor, treats the ID as ARGB. Resolve it first, for example with Resources.getColor
         * or ContextCompat.getColor. The same applies to every color_XXXXXX name in this class. This
         * entry sorts before F_black_light_4 (0x7f06000c) because 'F' is 0x46 and '_' is 0x5F.
         */
        public static final int FFE4E8 = 0x7f060008;
        public static final int F_black_light_4 = 0x7f06000c;
        public static final int G = 0x7f06000d;
        public static final int G_black_light_5 = 0x7f06000e;
        public static final int H_orange_light_1 = 0x7f06000f;
        public static final int K_black_light_6 = 0x7f060010;
        public static final int T = 0x7f060033;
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
        /**
         * backgroudColor (0x7f0600aa) and backgroundColor (0x7f0600ab) are two distinct entries, with
         * names that differ by one letter. Renaming either to the other's spelling would produce a
         * duplicate field, and callers of the renamed one would get the other color.
         */
        public static final int backgroudColor = 0x7f0600aa;
        public static final int backgroundColor = 0x7f0600ab;
        public static final int background_floating_material_dark = 0x7f0600ac;
        public static final int background_floating_material_light = 0x7f0600ad;
        public static final int background_material_dark = 0x7f0600ae;
        public static final int background_material_light = 0x7f0600af;
        public static final int black = 0x7f0600bd;
        public static final int black_diamond_exchange_integral = 0x7f0600be;
        public static final int black_diamond_exchange_integral_30 = 0x7f0600bf;
        public static final int black_diamond_exchange_integral_btn = 0x7f0600c0;
        public static final int black_diamond_exchange_integral_btn_end = 0x7f0600c1;
        public static final int black_diamond_exchange_integral_btn_start = 0x7f0600c2;
        public static final int black_diamond_exchange_integral_dialog_btn = 0x7f0600c3;
        public static final int black_diamond_main_title = 0x7f0600c7;
        public static final int black_diamond_text = 0x7f0600c8;
        public static final int blue = 0x7f0600c9;
        public static final int brandInfo = 0x7f0600cd;
        public static final int bricks_color_2E333E = 0x7f0600fd;
        public static final int bricks_color_5f6672 = 0x7f0600fe;
        public static final int bricks_color_FF8F3F = 0x7f0600ff;
        public static final int bright_foreground_disabled_material_dark = 0x7f060105;
        public static final int bright_foreground_disabled_material_light = 0x7f060106;
        public static final int bright_foreground_inverse_material_dark = 0x7f060107;
        public static final int bright_foreground_inverse_material_light = 0x7f060108;
        public static final int bright_foreground_material_dark = 0x7f060109;
        public static final int bright_foreground_material_light = 0x7f06010a;
        public static final int button_blue = 0x7f06010b;
        public static final int button_material_dark = 0x7f06010f;
        public static final int button_material_light = 0x7f060110;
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
        /**
         * This entry takes 0x7f06012c, because "cg_2_1" sorts after "cg_2" and before "cg_3". As a
         * result cg_3 is 0x7f06012d rather than cg_2 + 1. Refer to each ID by name; do not compute one
         * by adding an offset to another.
         */
        public static final int cg_2_1 = 0x7f06012c;
        public static final int cg_3 = 0x7f06012d;
        public static final int cg_4 = 0x7f06012e;
        public static final int cg_5 = 0x7f06012f;
        public static final int cg_6 = 0x7f060130;
        public static final int cg_7 = 0x7f060131;
        public static final int cg_rank = 0x7f060132;
        public static final int checkbox_themeable_attribute_color = 0x7f060133;
        public static final int click_color = 0x7f060137;
        public static final int colorAccent = 0x7f060139;
        public static final int colorBlack = 0x7f06013a;
        public static final int colorBlue = 0x7f06013b;
        public static final int colorLightGray = 0x7f06013c;
        public static final int colorPrimary = 0x7f06013f;
        public static final int colorPrimaryDark = 0x7f060140;
        public static final int colorRed = 0x7f060141;
        public static final int colorWhite = 0x7f060143;
        public static final int color_0FFF335C = 0x7f06014d;
        public static final int color_181818 = 0x7f060155;
        public static final int color_1AFF7600 = 0x7f060157;
        public static final int color_2e333e = 0x7f06015c;
        public static final int color_333333 = 0x7f060160;
        public static final int color_66ff335c = 0x7f06017d;
        public static final int color_66ff4886 = 0x7f06017e;
        public static final int color_66ffa608 = 0x7f06017f;
        public static final int color_959aa5 = 0x7f060194;
        public static final int color_BFC4CF = 0x7f0601a2;
        public static final int color_FF335C = 0x7f0601ce;
        public static final int color_FF4361 = 0x7f0601d0;
        public static final int color_FF7600 = 0x7f0601d8;
        public static final int color_FFA608 = 0x7f0601e0;
        public static final int color_bcbcbc = 0x7f0601f5;
        public static final int color_ced1d6 = 0x7f060224;
        public static final int color_common_btn_white = 0x7f060226;
        public static final int color_e5e5e5 = 0x7f06022b;
        public static final int color_e9ebef = 0x7f06022d;
        public static final int color_ededed = 0x7f06022f;
        public static final int color_f5f5f5 = 0x7f060236;
        public static final int color_f5f6f8 = 0x7f060237;
        public static final int color_ff4886 = 0x7f06023f;
        /**
         * Java names are case-sensitive, and so are resource names, so color_ffa608 (0x7f060240) and
         * color_FFA608 (0x7f0601e0) are separate entries with separate IDs. The same holds for
         * color_2e333e and bricks_color_2E333E, and for color_ff4886 and color_FF335C against their
         * other-case or prefixed relatives. Merging two of these fields, or changing a name's case,
         * silently points callers at the other entry.
         */
        public static final int color_ffa608 = 0x7f060240;
        public static final int color_ffeaee = 0x7f060243;
        public static final int color_pioneer_blue = 0x7f06024f;
        public static final int color_pioneer_bogo_tag = 0x7f060250;
        public static final int color_pioneer_discount_tag = 0x7f060251;
        public static final int color_pioneer_gradient_dark = 0x7f060253;
        public static final int color_pioneer_gradient_light = 0x7f060254;
        public static final int color_pioneer_green = 0x7f060255;
        public static final int color_pioneer_green_10 = 0x7f060256;
        public static final int color_pioneer_green_20 = 0x7f060257;
        public static final int color_pioneer_green_gradient_dark = 0x7f060258;
        public static final int color_pioneer_green_gradient_light = 0x7f060259;
        public static final int color_pioneer_green_selected_text = 0x7f06025a;
        public static final int color_pioneer_primary = 0x7f06025c;
        public static final int color_pioneer_primary_05 = 0x7f06025d;
        public static final int color_pioneer_primary_black = 0x7f060260;
        public static final int color_pioneer_primary_btn_bg = 0x7f060261;
        public static final int color_pioneer_primary_page_bg = 0x7f060264;
        public static final int color_pioneer_stroke = 0x7f060265;
        public static final int color_pioneer_tab_title_gray = 0x7f060266;
        public static final int color_pioneer_tag_market = 0x7f060267;
        public static final int color_pioneer_vip_tag_color = 0x7f060268;
        public static final int color_pioneer_want_orange = 0x7f060269;
        public static final int color_price_font = 0x7f06026a;
        public static final int color_primary = 0x7f06026b;
        public static final int color_primary_dark = 0x7f06026c;
        public static final int color_score_font = 0x7f060276;
        public static final int color_tab_home = 0x7f06027b;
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
        public static final int color_tpp_primary_gray_f5 = 0x7f0602a8;
        public static final int color_tpp_primary_invalid = 0x7f0602a9;
        public static final int color_tpp_primary_main_title = 0x7f0602aa;
        public static final int color_tpp_primary_positive_green = 0x7f0602ac;
        public static final int color_tpp_primary_red_40 = 0x7f0602ad;
        public static final int color_tpp_primary_subtitle = 0x7f0602ae;
        public static final int color_tpp_primary_galvemex_vip = 0x7f0602af;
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
        /**
         * The seven color_vip_N IDs happen to be contiguous, running from 0x7f0602bb to 0x7f0602c1,
         * but nothing in the numbering protects that. A new name such as color_vip_1_x would sort
         * between color_vip_1 and color_vip_2, and every later ID would move, as cg_2_1 already shows
         * for the cg_ group. Index arithmetic on this run would then land on the wrong entry.
         */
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
        public static final int colorccc = 0x7f0602e8;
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
        public static final int common_color_1048 = 0x7f060315;
        public static final int common_color_1049 = 0x7f060316;
        public static final int common_color_1050 = 0x7f060317;
        public static final int common_color_1072 = 0x7f06032a;
        public static final int common_color_1080 = 0x7f060330;
        public static final int common_divider_color = 0x7f060335;
        public static final int common_exchange_gold_color = 0x7f06033b;
        public static final int common_grey_small_text = 0x7f06033e;
        public static final int common_normal_small_text = 0x7f06033f;
        public static final int common_normal_small_text_73 = 0x7f060340;
        public static final int common_orange_color = 0x7f060341;
        public static final int common_orange_text_color = 0x7f060342;
        public static final int common_red_disable_color = 0x7f060345;
        public static final int common_red_pressed_color = 0x7f060346;
        public static final int common_red_small_text = 0x7f060347;
        public static final int common_test_color17 = 0x7f06034e;
        public static final int common_text_color10 = 0x7f06034f;
        public static final int common_text_color11 = 0x7f060350;
        public static final int common_text_color12 = 0x7f060351;
        public static final int common_text_color13 = 0x7f060352;
        public static final int common_text_color14 = 0x7f060353;
        public static final int common_text_color18 = 0x7f060354;
        public static final int common_text_color19 = 0x7f060355;
        /**
         * IDs follow string order, not numeric order of the suffix. So common_text_color2 (0x7f060357)
         * comes after common_text_color19 (0x7f060355) and before common_text_color20 (0x7f060358),
         * and common_text_color3 follows common_text_color29. Code that walks these names by number
         * cannot use ID order to do it.
         */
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
        public static final int component_header_right_arrow = 0x7f060385;
        public static final int default_indicator_color = 0x7f06038c;
        public static final int default_selected_indicator_color = 0x7f06038e;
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
        public static final int dim_foreground_disabled_material_dark = 0x7f0603bd;
        public static final int dim_foreground_disabled_material_light = 0x7f0603be;
        public static final int dim_foreground_material_dark = 0x7f0603bf;
        public static final int dim_foreground_material_light = 0x7f0603c0;
        public static final int dm_cb_primary = 0x7f0603c4;
        public static final int dm_cb_primary_light = 0x7f0603c5;
        public static final int dm_gradient_orange_end = 0x7f0603c6;
        public static final int dm_gradient_orange_start = 0x7f0603c7;
        public static final int emui_color_gray_1 = 0x7f0603c9;
        public static final int emui_color_gray_10 = 0x7f0603ca;
        public static final int emui_color_gray_7 = 0x7f0603cb;
        public static final int error_color_material_dark = 0x7f0603ce;
        public static final int error_color_material_light = 0x7f0603cf;
        public static final int film_discount_tag_border = 0x7f0603e0;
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
        public static final int h5_base_dialog_button_bg_color = 0x7f0603fc;
        public static final int h5_base_dialog_button_text_color = 0x7f0603fd;
        public static final int h5_base_dialog_button_text_color_warning = 0x7f0603fe;
        public static final int h5_button_textcolor_white = 0x7f0603ff;
        public static final int highlighted_text_material_dark = 0x7f060400;
        public static final int highlighted_text_material_light = 0x7f060401;
        public static final int item_pressed = 0x7f060413;
        public static final int keyboard_bg = 0x7f060414;
        public static final int keyboard_key_normal_bg = 0x7f060415;
        public static final int keyboard_key_pressed_bg = 0x7f060416;
        public static final int light_transparent = 0x7f06041b;
        public static final int linkColorBlue = 0x7f06041c;
        public static final int long_video_price = 0x7f06041f;
        public static final int mainTextColor = 0x7f060420;
        public static final int main_btn_color = 0x7f060421;
        public static final int main_btn_disabled_color = 0x7f060422;
        public static final int main_btn_pressed_color = 0x7f060423;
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
        public static final int member_exchange_btn_bg = 0x7f06044d;
        public static final int member_gradient_end = 0x7f06044e;
        public static final int member_gradient_start = 0x7f06044f;
        public static final int member_main_title = 0x7f060450;
        public static final int member_normal_gradient_end = 0x7f060451;
        public static final int member_normal_gradient_start = 0x7f060452;
        public static final int member_tag_bg = 0x7f060453;
        public static final int member_tag_bg_trans_04 = 0x7f060454;
        public static final int mine_coupon_valid_coupon = 0x7f060461;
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
        /**
         * If an entry such as this one is defined as a color state list, Resources.getColor returns
         * only its default color. getColorStateList keeps the per-state values, such as pressed or
         * disabled. The ID is the same int either way; the reading method decides what comes back.
         */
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
        public static final int oder_result_close_icon = 0x7f0604d5;
        public static final int oder_result_festival_item_btn_des = 0x7f0604d7;
        public static final int orange = 0x7f0604dd;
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
        public static final int purple_200 = 0x7f060502;
        public static final int purple_500 = 0x7f060503;
        public static final int purple_700 = 0x7f060504;
        public static final int quaternaryBackground_brand = 0x7f060505;
        public static final int quaternaryBackground_score = 0x7f060506;
        public static final int radiobutton_themeable_attribute_color = 0x7f060508;
        public static final int rank_info_title = 0x7f06050a;
        public static final int red = 0x7f06050f;
        public static final int red_text = 0x7f060510;
        public static final int ripple_material_dark = 0x7f060513;
        public static final int ripple_material_light = 0x7f060514;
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
        public static final int scoreinfo = 0x7f060533;
        public static final int secondaryInfo = 0x7f060537;
        public static final int secondary_text_default_material_dark = 0x7f060538;
        public static final int secondary_text_default_material_light = 0x7f060539;
        public static final int secondary_text_disabled_material_dark = 0x7f06053a;
        public static final int secondary_text_disabled_material_light = 0x7f06053b;
        public static final int shedule_cinema_activity_mcard = 0x7f06053f;
        public static final int shedule_cinema_activity_mcard_40 = 0x7f060540;
        public static final int statemanager_dark = 0x7f06054a;
        public static final int statemanager_light = 0x7f06054b;
        public static final int subBtnEnableFalse = 0x7f06054c;
        public static final int switch_thumb_disabled_material_dark = 0x7f06054d;
        public static final int switch_thumb_disabled_material_light = 0x7f06054e;
        public static final int switch_thumb_material_dark = 0x7f06054f;
        public static final int switch_thumb_material_light = 0x7f060550;
        public static final int switch_thumb_normal_material_dark = 0x7f060551;
        public static final int switch_thumb_normal_material_light = 0x7f060552;
        public static final int teal_200 = 0x7f060554;
        public static final int teal_700 = 0x7f060555;
        public static final int tertiaryInfo = 0x7f060557;
        public static final int test_mtrl_calendar_day = 0x7f060558;
        public static final int test_mtrl_calendar_day_selected = 0x7f060559;
        public static final int thumbColor = 0x7f060563;
        public static final int ticket_detail_member_benefit_bg = 0x7f060566;
        public static final int title_bar_text_button_color = 0x7f060573;
        public static final int titlebar_background_new = 0x7f060575;
        public static final int titlebar_blue = 0x7f060576;
        public static final int titlebar_btn_press = 0x7f060577;
        public static final int titlebar_btn_trans = 0x7f060578;
        public static final int titlebar_line_bg = 0x7f060579;
        public static final int titlebar_search_background__press_new = 0x7f06057a;
        public static final int titlebar_search_background_new = 0x7f06057b;
        public static final int titlebar_search_button_color_new = 0x7f06057c;
        public static final int tooltip_background_dark = 0x7f06057f;
        public static final int tooltip_background_light = 0x7f060580;
        public static final int toyger_circle_detecting_page_background = 0x7f060581;
        public static final int tpp_cinema_pioneer_primary_color = 0x7f060582;
        // Set in the static initializer, so it is not a compile-time constant.
        public static final int tpp_color_protocol;
        /**
         * Index 0x0584 sits between tpp_color_protocol (0x0583) and this field and has no name in this
         * class, so IDs here jump by two.
         */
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
        /**
         * The tpp_gray_N IDs are contiguous for now, from 0x7f0605b3 to 0x7f0605ba. That adjacency
         * lasts only until a name sorting between two of them appears, so pick each one by name.
         */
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
        public static final int tpp_secondary_blue = 0x7f0605bf;
        public static final int tpp_secondary_green = 0x7f0605c0;
        public static final int tpp_secondary_orange = 0x7f0605c1;
        public static final int tpp_secondary_purple = 0x7f0605c2;
        public static final int tpp_secondary_purple_1 = 0x7f0605c3;
        public static final int tpp_secondary_purple_2 = 0x7f0605c4;
        public static final int tpp_share_ticket_black_diamond_bg = 0x7f0605c5;
        public static final int tpp_share_ticket_member_bg = 0x7f0605c6;
        public static final int tpp_share_ticket_normal_bg = 0x7f0605c7;
        public static final int tpp_ticket_tag_text = 0x7f0605ca;
        public static final int transparent = 0x7f0605ce;
        public static final int transparent_black_033 = 0x7f0605d1;
        public static final int transparent_black_05 = 0x7f0605d3;
        public static final int transparent_black_96 = 0x7f0605d5;
        public static final int transparent_blue_05 = 0x7f0605d6;
        public static final int transparent_orange_05 = 0x7f0605d7;
        public static final int transparent_red_05 = 0x7f0605d8;
        public static final int uik_A_orange = 0x7f0605da;
        public static final int uik_choice_divider = 0x7f0605db;
        public static final int uik_dialog_bg = 0x7f0605dc;
        public static final int uik_load_more_footer_bg = 0x7f0605dd;
        public static final int uik_refresh_head_bg = 0x7f0605de;
        public static final int uik_text_color = 0x7f0605df;
        public static final int vertical_close_btn_color = 0x7f0605e3;
        public static final int vi_C_white = 0x7f0605e8;
        public static final int vi_alpha40white = 0x7f0605e9;
        public static final int vi_color_fill_grey_light = 0x7f0605ea;
        public static final int vi_dialog_button_bg_color = 0x7f0605eb;
        public static final int vi_dialog_button_text_color = 0x7f0605ec;
        public static final int vi_keyboard_bg = 0x7f0605ed;
        public static final int vi_progress_mask_bg = 0x7f0605ee;
        public static final int vi_transparent = 0x7f0605ef;
        public static final int vip_color = 0x7f0605f2;
        /**
         * This is the highest ID in the class, entry 0x05f5, which is 1525. The entry index has 16
         * bits, so a single type can hold at most 65536 entries, and every index here is far below
         * that.
         */
        public static final int white = 0x7f0605f5;

        static {
            // This line is the only assignment to the blank final tpp_color_protocol, and Java
            // requires exactly one before the static initializer ends, so removing or repeating it
            // fails compilation. Since the field is not a constant variable, each caller reads it from
            // this class at run time instead of copying 0x7f060583 into its own bytecode. The first
            // such read also triggers initialization of this class, which reading any other field here
            // never does, because those reads are folded in at compile time. For the same reason this
            // field cannot appear in a switch case label or an annotation element value, where the
            // language accepts only constants. The value keeps the ascending order of the table,
            // between tpp_cinema_pioneer_primary_color (0x7f060582) and
            // tpp_film_detail_based_gift_bg_color (0x7f060585).
            tpp_color_protocol = 0x7f060583;
        }

        /**
         * The private constructor, together with the final class, means this type never has instances
         * and serves only as a namespace for the static IDs.
         */
        private color() {}
    }

    /**
     * Holds one int constant per style name and nothing else. Every member is static, so callers read
     * the values by name, as in R$style.AppTheme. The class is final and its only constructor is
     * private, so no code outside this class can subclass it or create an instance.
     */
    public static final class style {
        /**
         * Every constant here is a compile-time constant. Java copies its value into each class that
         * reads it when that class is compiled. Changing a number here therefore reaches no caller
         * until the caller is recompiled as well. Renaming or removing a name breaks the build of
         * every caller that uses it. Because these are constants, they can also serve as case labels
         * in a switch.
         */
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
        /**
         * Java names are case-sensitive, so Aliuser_Theme_Permission_Transparent,
         * AliUserTransparentTheme and the lowercase aliuser_ names further down are all separate
         * identifiers. Use each spelling exactly as declared.
         */
        public static final int Aliuser_Theme_Permission_Transparent = 2131951638;
        public static final int AliuserNewTextApperance = 2131951639;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int AnimBottom = 2131951641;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        /**
         * The value jumps from 2131951646 on the line above to 2131951648. No name in this class has
         * 2131951647, so neighbouring lines do not always hold consecutive numbers.
         */
        public static final int AppBaseTheme = 2131951648;
        public static final int AppTheme = 2131951649;
        /**
         * A second gap: 2131951649 on the line above is followed by 2131951656. Six values lie between
         * them that no name here uses.
         */
        public static final int Assist_Style = 2131951656;
        public static final int AwesomeDialogAnimation = 2131951657;
        /**
         * The lines are sorted by name, comparing character codes, not by value. "BaseT" sorts before
         * "Base_" because 'T' has a lower code than '_'. That is why this entry, at 2131951878, comes
         * before Base_AlertDialog_AppCompat at 2131951658. Its value is one below Base_Translucent
         * (2131951879), yet the two sit far apart in the text.
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * This entry has 2131951665, and the next line has 2131951664. 'B' sorts before '_' in the
         * name, so even within one family the text order can run against the numbers.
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
         * The Base_ThemeOverlay_ names (from 2131951754) come before the Base_Theme_ names (from
         * 2131951721) because 'O' sorts before '_'. Reading down the file, the values drop at the
         * Base_Theme_AppCompat line. Anything that relies on rising values in text order would go
         * wrong here.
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
         * DialogWhenLarge has 2131951727 but is listed before the Dialog_Alert, Dialog_FixedSize and
         * Dialog_MinWidth entries (2131951724 to 2131951726). The same pattern repeats in the Light,
         * MaterialComponents and DayNight groups below.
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
         * Base_Translucent has 2131951879, just above BaseTbmovieTheme, yet it is listed after every
         * Base_Theme_ entry. Keep in mind that position here says nothing about numeric order.
         */
        public static final int Base_Translucent = 2131951879;
        /**
         * The Base_V14_ThemeOverlay_ entries (2131951775 to 2131951778) are listed before the
         * Base_V14_Theme_ entries (2131951766 to 2131951774). The same 'O' before '_' ordering applies
         * to the V21 and V7 groups below.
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
         * ButtonBar at 2131951823 is listed before the Button_ entries at 2131951818 to 2131951822,
         * because "ButtonB" sorts before "Button_".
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
         * Values from here on skip more often. BottomSheet_Persistent at 2131951882 follows
         * Base_Widget_MaterialComponents_TextView at 2131951877, so 2131951878 to 2131951881 fall
         * outside this run. Only the two Base entries above take 2131951878 and 2131951879.
         */
        public static final int BottomSheet_Persistent = 2131951882;
        public static final int CardView = 2131951888;
        public static final int CardView_Dark = 2131951889;
        public static final int CardView_Light = 2131951890;
        public static final int CinemaList_Address = 2131951892;
        public static final int CinemaList_Distance = 2131951893;
        public static final int CommonListItemText = 2131951902;
        public static final int CommonTabStyle = 2131951904;
        public static final int CustomTabText = 2131951907;
        public static final int DialogButton = 2131951920;
        public static final int DialogButtonFullLine = 2131951921;
        public static final int DialogText = 2131951923;
        public static final int DialogTextMiddle = 2131951924;
        public static final int DialogTextTop = 2131951925;
        public static final int EmptyTheme = 2131951928;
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
        public static final int FilmImageSize = 2131951942;
        public static final int FilmList_Director_72 = 2131951944;
        public static final int FilmRemark = 2131951948;
        public static final int FilmRemarkBricksNumber = 2131951949;
        public static final int FilmRemarkNumber = 2131951950;
        public static final int FilmRemarkNumberPioneer = 2131951951;
        public static final int FilmRemarkTitle = 2131951952;
        public static final int FilmWantTitle = 2131951953;
        public static final int BraletroAppTheme = 2131951956;
        public static final int HeaderIconStyle = 2131951958;
        public static final int Homepage_TextView_Base_Timer_Text = 2131951961;
        public static final int ImageStyle = 2131951962;
        public static final int Item_SubTitle2 = 2131951965;
        public static final int ListItemBorder = 2131951968;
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
        public static final int MiniAppPayTheme = 2131951991;
        public static final int MovieTabLayoutTextAppearance = 2131951992;
        public static final int MspAppBaseTheme = 2131951993;
        public static final int MspAppPayTheme = 2131951994;
        public static final int MspAppTheme = 2131951995;
        public static final int MspAppThemeNoAni = 2131951996;
        public static final int MspTransparent = 2131951997;
        public static final int Mtitlebar = 2131951998;
        public static final int MyDialogWithoutBackDim = 2131952001;
        public static final int MyDialogWithoutBackDim2 = 2131952002;
        public static final int ND_MyProgressDialog = 2131952007;
        public static final int ND_NoBackgroundAndTitle = 2131952008;
        public static final int NameDialogTheme = 2131952009;
        public static final int NormalProgressbarStyle = 2131952014;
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
        public static final int ProgressBarStyle = 2131952053;
        public static final int ProgressDialog = 2131952054;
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
        public static final int ScoreRatinbar = 2131952082;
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
        public static final int ShareTransparentTheme = 2131952111;
        public static final int StickyHeaderTabStyle = 2131952115;
        public static final int StickyHeaderTabText = 2131952116;
        public static final int TMDialogStyle = 2131952118;
        public static final int GalveMexH5Animation_Activity = 2131952120;
        /**
         * TbMovieAnimation and the TbmovieTheme names below differ only in the case of one letter.
         * They are distinct identifiers, so a reference has to match the spelling exactly.
         */
        public static final int TbMovieAnimation = 2131952121;
        /**
         * 2131952123 is two above TbMovieAnimation's 2131952121. 2131952122 belongs to no name here.
         */
        public static final int TbMovieAnimation_Default = 2131952123;
        public static final int TbmovieStateHintStyle = 2131952124;
        public static final int TbmovieStateImageStyle = 2131952125;
        public static final int TbmovieStateSubHintStyle = 2131952126;
        public static final int TbmovieTheme = 2131952127;
        /**
         * The TbmovieTheme_ entries skip values too: 2131952127, 2131952131, 2131952132, 2131952133,
         * 2131952135, 2131952139, 2131952141, 2131952142. Each one has to be referenced by its own
         * name.
         */
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
        public static final int TbmovieTheme_NoActionbar_Translucent_ActionViewWaker = 2131952133;
        public static final int TbmovieTheme_NoTitleBar_Fullscreen = 2131952135;
        public static final int TbmovieTheme_Toolbar = 2131952139;
        public static final int TbmovieTheme_Toolbar_Translucent = 2131952141;
        public static final int TbmovieTheme_Translucent = 2131952142;
        public static final int TestStyleWithLineHeight = 2131952149;
        public static final int TestStyleWithLineHeightAppearance = 2131952150;
        public static final int TestStyleWithThemeLineHeightAttribute = 2131952151;
        public static final int TestStyleWithoutLineHeight = 2131952152;
        public static final int TestThemeWithLineHeight = 2131952153;
        public static final int TestThemeWithLineHeightDisabled = 2131952154;
        /**
         * The Test_ entries (2131952144 to 2131952148) come after the TestStyle and TestTheme entries
         * (2131952149 to 2131952154) in the text, yet their values are lower.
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
         * ThemeNoAnimation at 2131952328 and ThemeOverlayColorAccentRed at 2131952377 are listed
         * before the ThemeOverlay_ block. ThemeOverlayColorAccentRed also sits above that whole block
         * in value: the block runs 2131952329 to 2131952376.
         */
        public static final int ThemeNoAnimation = 2131952328;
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
        /**
         * The Theme_ entries run from 2131952247 to 2131952323. Every one of them is lower than the
         * ThemeNoAnimation and ThemeOverlay entries listed above, because "Theme_" sorts after
         * "ThemeN" and "ThemeO".
         */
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
        public static final int ToolbarStyle = 2131952384;
        public static final int VIActivityNoAnimation = 2131952388;
        public static final int VIAppBaseTheme = 2131952389;
        public static final int VIAppTheme = 2131952390;
        public static final int VITranslucentBaseTheme = 2131952391;
        public static final int VITransparentDialog = 2131952392;
        public static final int VRTheme = 2131952393;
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
         * ButtonBar ordering repeats here: 2131952415 and 2131952416 come before the Button_ entries
         * at 2131952410 to 2131952414.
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
        /**
         * ChipGroup at 2131952522 comes before the Chip_ entries at 2131952518 to 2131952521, since
         * "ChipG" sorts before "Chip_".
         */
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
        /**
         * DayTextView at 2131952542 comes before Day_Invalid, Day_Selected and Day_Today at 2131952539
         * to 2131952541.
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
         * YearNavigationButton at 2131952558 comes before Year_Selected and Year_Today at 2131952556
         * and 2131952557.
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
        /**
         * This entry has 2131952604. Widget_MaterialComponents_Tooltip on the line above has
         * 2131952602, and no name here takes 2131952603.
         */
        public static final int Widget_Support_CoordinatorLayout = 2131952604;
        /**
         * Names that start with a lowercase letter come after every capitalised name, because
         * lowercase letters have higher character codes. Their values carry on upward from 2131952605,
         * directly after the last capitalised entry.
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
        public static final int blue_label_style_73 = 2131952625;
        public static final int bottom_sheet = 2131952627;
        public static final int button_style_binding = 2131952633;
        public static final int buy_button_style_small_7_3 = 2131952636;
        public static final int buy_button_style_small_7_3_pioneer = 2131952637;
        public static final int buy_button_style_small_7_3_pioneer_v2 = 2131952638;
        public static final int buy_button_style_small_8_2 = 2131952639;
        public static final int buy_button_style_small_auto_width = 2131952640;
        public static final int buy_button_style_small_auto_width_blue_text = 2131952641;
        public static final int buy_button_style_small_auto_width_pioneer = 2131952643;
        public static final int buy_button_style_small_auto_width_pioneer_v2 = 2131952644;
        public static final int buy_button_style_small_auto_width_red_text = 2131952645;
        /**
         * This name starts with a lowercase 'c', unlike the CinemaList_ names above. It is a separate
         * identifier.
         */
        public static final int cinemaList_address_schedules_intro = 2131952647;
        public static final int client_application_bg = 2131952648;
        public static final int collapsedTitleText = 2131952649;
        public static final int combolist_button_style = 2131952650;
        public static final int combolist_hint_style = 2131952651;
        public static final int dialog_animation_style = 2131952654;
        public static final int dialog_fullscreen = 2131952655;
        public static final int dialog_with_no_title_style_trans_bg = 2131952656;
        public static final int expandedTitleText = 2131952657;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int framework_pullrefresh_overview = 2131952665;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        public static final int keyboard_abc_123_text_style = 2131952675;
        public static final int keyboard_abc_OK_text_style = 2131952676;
        public static final int keyboard_abc_key_container_style = 2131952677;
        public static final int keyboard_abc_key_style = 2131952678;
        public static final int keyboard_abc_text_style = 2131952679;
        public static final int keyboard_num_text_style = 2131952680;
        public static final int loading_style = 2131952681;
        public static final int loading_style_transparent = 2131952682;
        /**
         * A camel-case name inside the lowercase block. It is still placed by character-code order
         * among the lowercase names.
         */
        public static final int mainButtonStyle = 2131952683;
        public static final int mini_UITextField = 2131952686;
        public static final int mini_safty_dialog = 2131952687;
        public static final int mini_title_text_style = 2131952688;
        public static final int movie_toast = 2131952691;
        public static final int numberKeyboardStyleV2 = 2131952694;
        public static final int numberKeyboardStyleV2Small = 2131952695;
        public static final int numerKeyboardConfirmButtonStyle = 2131952696;
        public static final int photo_picker_dialog_style = 2131952711;
        public static final int pic_translucent_dialog_style = 2131952714;
        public static final int pre_buy_button_style_small_7_3_pioneer = 2131952717;
        public static final int pre_buy_button_style_small_7_3_pioneer_v2 = 2131952718;
        public static final int pre_buy_button_style_small_auto_width_pioneer = 2131952719;
        public static final int pre_buy_button_style_small_auto_width_pioneer_v2 = 2131952720;
        public static final int presale_button_style_small = 2131952721;
        public static final int presale_button_style_small_7_3 = 2131952722;
        public static final int presale_button_style_small_8_2 = 2131952723;
        public static final int presale_button_style_small_auto_width = 2131952724;
        public static final int red_label_style = 2131952731;
        public static final int red_label_style_common_friend_tag_focused = 2131952732;
        public static final int round_dialog = 2131952735;
        public static final int share_dialog_theme = 2131952739;
        public static final int simple_button_style = 2131952740;
        public static final int slide_in_out_bottom_anim = 2131952741;
        public static final int small_round_style = 2131952744;
        public static final int statemanager_button_style = 2131952746;
        public static final int statemanager_hint_style = 2131952747;
        public static final int statemanager_image_style = 2131952748;
        public static final int statemanager_loading_style = 2131952749;
        public static final int statemanager_subhint_style = 2131952750;
        public static final int statemanager_view_style = 2131952751;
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
        public static final int ticket_tip_dialog = 2131952778;
        public static final int titlebar_button_style = 2131952781;
        public static final int tpp_sub_button_style = 2131952787;
        public static final int transparent_activity = 2131952792;
        public static final int transparent_button_style = 2131952793;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;
        public static final int vi_keyboard_abc_123_text_style = 2131952798;
        public static final int vi_keyboard_abc_OK_text_style = 2131952799;
        public static final int vi_keyboard_abc_key_container_style = 2131952800;
        public static final int vi_keyboard_abc_key_style = 2131952801;
        public static final int vi_keyboard_abc_text_style = 2131952802;
        public static final int vi_keyboard_num_text_style = 2131952803;
        public static final int want_button_style_small = 2131952805;
        public static final int want_button_style_small_8_2 = 2131952806;
        public static final int want_button_style_small_pioneer = 2131952807;
        public static final int want_button_style_small_pioneer_v2 = 2131952808;
        public static final int want_done_button_style_small = 2131952809;
        public static final int want_done_button_style_small_pioneer = 2131952810;
        public static final int wanted_list_style = 2131952813;
        public static final int watch_film_button_style_small_7_3 = 2131952814;
        public static final int watched_white_button_style_small = 2131952815;

        /**
         * All members are static, so an instance would serve no purpose. Keeping the constructor
         * private means the class cannot be instantiated from outside this class.
         */
        private style() {
        }
    }

    /**
     * Drawable resources that the code reads: the number the name holds in the other R classes of the
     * app (one table), else a free entry of this type.
     */
    public static final class drawable {
        public static final int movie_icon = 0x7f080baa;

        private drawable() {
        }
    }

    /**
     * Id resources that the code reads: the number the name holds in the other R classes of the
     * app (one table), else a free entry of this type.
     */
    public static final class id {
        public static final int tag_glide = 2131420380;
        public static final int ali_user_guide_account_login_btn = 0x7f0a2c8a;
        public static final int ali_user_guide_alipay_login_btn = 0x7f0a2c8b;
        public static final int ali_user_guide_app_name = 0x7f0a2c8c;
        public static final int ali_user_guide_close = 0x7f0a2c8d;
        public static final int ali_user_guide_close_layout = 0x7f0a2c8e;
        public static final int ali_user_guide_tb_login_btn = 0x7f0a2c8f;
        public static final int aliuser_register_reg_btn = 0x7f0a2c90;
        public static final int movie_user_guide_protocol_block = 0x7f0a14a8;
        public static final int movie_user_guide_protocol_checkbox = 0x7f0a14a9;
        public static final int movie_user_guide_protocol_content = 0x7f0a14aa;
        public static final int movie_user_register_protocol_checkbox = 0x7f0a14ac;

        private id() {
        }
    }

    /**
     * Layout resources that the code reads: the number the name holds in the other R classes of the
     * app (one table), else a free entry of this type.
     */
    public static final class layout {
        public static final int movie_user_fragment_mobile_register = 0x7f0d0ca5;
        public static final int movie_user_sso_guide_fragment = 0x7f0d0ca6;

        private layout() {
        }
    }

    /**
     * String resources that the code reads: the number the name holds in the other R classes of the
     * app (one table), else a free entry of this type.
     */
    public static final class string {
        public static final int aliuser_network_error = 0x7f1200c6;
        public static final int movie_protocol = 0x7f120966;
        public static final int movie_user_protocol_policy = 0x7f120969;
        public static final int movie_user_protocol_policy_url = 0x7f12096a;
        public static final int movie_user_protocol_privacy = 0x7f12096b;
        public static final int movie_user_protocol_privacy_url = 0x7f12096c;
        public static final int movie_user_protocol_unchecked_tip = 0x7f12096d;
        public static final int movie_user_register_protocol_unchecked_tip = 0x7f12096e;
        public static final int ttid = 0x7f120dc3;

        private string() {
        }
    }
}
