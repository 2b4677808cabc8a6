package com.taobao.movie.android.business;

public final class R {
    /**
     * Each field maps one color resource name to an int resource ID. The ID is not a packed ARGB
     * color. Pass it to Resources.getColor, ContextCompat.getColor or getColorStateList to get the
     * color. Never pass it straight to a setter that takes a color value, such as
     * TextView.setTextColor(int), because the ID would be drawn as if it were a color. The entries are
     * in ASCII order of their names, and the values strictly rise along that order, so no two names
     * share an ID. Every field is a static final int set from a literal, which makes it a compile-time
     * constant. The compiler copies the number into each class that reads it, so an edited value
     * reaches a caller only after that caller is recompiled. Each value must also match the resource
     * table packaged with the app. Otherwise a lookup returns a different color or throws
     * Resources.NotFoundException.
     */
    public static final class color {
        /**
         * This is the lowest value in the class, 2131099648. The last entry holds the highest,
         * 2131101179. The whole range is positive and below Integer.MAX_VALUE (2147483647), so nothing
         * wraps. None of the values is 0, which Android reserves for "no resource", so 0 can still
         * mean "no color set" beside these IDs.
         */
        public static final int AU_COLOR_SUB_CONTENT = 2131099648;
        public static final int B38431 = 2131099649;
        public static final int BA8F5C = 2131099650;
        public static final int B_A = 2131099651;
        public static final int C_white = 2131099652;
        public static final int E_black_light_3 = 2131099653;
        /**
         * A name that reads like a hex color is only a label. The field holds an ID, and the color it
         * resolves to comes from the resource table, not from the letters in the name.
         */
        public static final int FF5654 = 2131099654;
        public static final int FF8B61 = 2131099655;
        public static final int FFE4E8 = 2131099656;
        public static final int FFF5F7 = 2131099657;
        public static final int FFF6EE = 2131099658;
        public static final int FFF9F3 = 2131099659;
        public static final int F_black_light_4 = 2131099660;
        public static final int G = 2131099661;
        public static final int G_black_light_5 = 2131099662;
        public static final int H_orange_light_1 = 2131099663;
        public static final int K_black_light_6 = 2131099664;
        public static final int T = 2131099699;
        /**
         * This is the first lowercase name. Its ID, 2131099701, is above every uppercase entry (the
         * one just before holds 2131099699), because 'A' to 'Z' sort before 'a' to 'z' in ASCII. A new
         * uppercase name therefore lands in the block above, not among similar lowercase names.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099701;
        /**
         * The _dark and _light variants are separate IDs, here 2131099701 and 2131099702. Code that
         * switches themes has to pick one explicitly, because neither ID resolves to the other.
         */
        public static final int abc_background_cache_hint_selector_material_light = 2131099702;
        public static final int abc_btn_colored_borderless_text_material = 2131099703;
        public static final int abc_btn_colored_text_material = 2131099704;
        public static final int abc_color_highlight_material = 2131099705;
        public static final int abc_decor_view_status_guard = 2131099706;
        public static final int abc_decor_view_status_guard_light = 2131099707;
        public static final int abc_hint_foreground_material_dark = 2131099708;
        public static final int abc_hint_foreground_material_light = 2131099709;
        public static final int abc_primary_text_disable_only_material_dark = 2131099710;
        public static final int abc_primary_text_disable_only_material_light = 2131099711;
        public static final int abc_primary_text_material_dark = 2131099712;
        public static final int abc_primary_text_material_light = 2131099713;
        public static final int abc_search_url_text = 2131099714;
        public static final int abc_search_url_text_normal = 2131099715;
        public static final int abc_search_url_text_pressed = 2131099716;
        public static final int abc_search_url_text_selected = 2131099717;
        public static final int abc_secondary_text_material_dark = 2131099718;
        public static final int abc_secondary_text_material_light = 2131099719;
        /**
         * Names with tint or selector in them may stand for a color state list rather than one color.
         * Resources.getColor on such an ID yields only its default color, while getColorStateList
         * keeps the per-state colors.
         */
        public static final int abc_tint_btn_checkable = 2131099720;
        public static final int abc_tint_default = 2131099721;
        public static final int abc_tint_edittext = 2131099722;
        public static final int abc_tint_seek_thumb = 2131099723;
        public static final int abc_tint_spinner = 2131099724;
        public static final int abc_tint_switch_track = 2131099725;
        public static final int accent_material_dark = 2131099726;
        public static final int accent_material_light = 2131099727;
        public static final int alipayColor = 2131099728;
        public static final int alipayColor_disable = 2131099729;
        public static final int alipayColor_press = 2131099730;
        public static final int alipay_template_activity_background = 2131099731;
        public static final int alipay_template_black = 2131099732;
        public static final int alipay_template_blue = 2131099733;
        public static final int alipay_template_dark_gary = 2131099734;
        public static final int alipay_template_divider = 2131099735;
        public static final int alipay_template_gary = 2131099736;
        public static final int alipay_template_green = 2131099737;
        public static final int alipay_template_light_black = 2131099738;
        public static final int alipay_template_light_gary = 2131099739;
        public static final int alipay_template_light_green = 2131099740;
        public static final int alipay_template_red = 2131099741;
        public static final int alipay_template_tip = 2131099742;
        public static final int alipay_template_white = 2131099743;
        public static final int aliuser_bg_color = 2131099744;
        public static final int aliuser_bg_transparent = 2131099745;
        public static final int aliuser_cancel_red = 2131099746;
        public static final int aliuser_color333 = 2131099747;
        public static final int aliuser_color444 = 2131099748;
        public static final int aliuser_color444_alpha = 2131099749;
        public static final int aliuser_color444_alpha_20 = 2131099750;
        public static final int aliuser_color_black = 2131099751;
        public static final int aliuser_color_ccc = 2131099752;
        public static final int aliuser_color_d8 = 2131099753;
        public static final int aliuser_color_dark_gray = 2131099754;
        public static final int aliuser_color_delete_dialog = 2131099755;
        public static final int aliuser_color_gray = 2131099756;
        public static final int aliuser_color_hint_gray = 2131099757;
        public static final int aliuser_color_input_gray = 2131099758;
        public static final int aliuser_color_light_gray = 2131099759;
        public static final int aliuser_color_lightest_gray = 2131099760;
        public static final int aliuser_color_orange = 2131099761;
        public static final int aliuser_color_orange_alpha = 2131099762;
        public static final int aliuser_color_orange_alpha_20 = 2131099763;
        public static final int aliuser_color_orange_left = 2131099764;
        public static final int aliuser_color_orange_left_press = 2131099765;
        public static final int aliuser_color_orange_right = 2131099766;
        public static final int aliuser_color_orange_right_press = 2131099767;
        public static final int aliuser_color_red = 2131099768;
        public static final int aliuser_color_smscode_view_shadow = 2131099769;
        public static final int aliuser_color_white = 2131099770;
        public static final int aliuser_color_white_alpha = 2131099771;
        public static final int aliuser_color_white_alpha_20 = 2131099772;
        public static final int aliuser_color_yiouku_right = 2131099773;
        public static final int aliuser_contact_click_color = 2131099774;
        public static final int aliuser_contact_default_item_color = 2131099775;
        public static final int aliuser_contact_item_bg = 2131099776;
        public static final int aliuser_damai_protocol_color = 2131099777;
        public static final int aliuser_default_bg = 2131099778;
        public static final int aliuser_default_text_color = 2131099779;
        public static final int aliuser_dialog_bg = 2131099780;
        public static final int aliuser_edittext_bg_color_activated = 2131099781;
        public static final int aliuser_edittext_bg_color_normal = 2131099782;
        public static final int aliuser_func_text_color = 2131099783;
        public static final int aliuser_global_background = 2131099784;
        public static final int aliuser_half_transparent_background = 2131099785;
        public static final int aliuser_list_line_color = 2131099786;
        public static final int aliuser_new_edit_text_color = 2131099787;
        public static final int aliuser_region_bg_color = 2131099788;
        public static final int aliuser_region_chosen_color = 2131099789;
        public static final int aliuser_region_list_divider = 2131099790;
        public static final int aliuser_selected_country_color = 2131099791;
        public static final int aliuser_send_sms_disable_textcolor = 2131099792;
        public static final int aliuser_send_sms_text_color = 2131099793;
        public static final int aliuser_send_sms_text_color_new = 2131099794;
        public static final int aliuser_small_transparent_background = 2131099795;
        public static final int aliuser_taobaox_protocol_head_blue = 2131099796;
        public static final int aliuser_text_color_hint = 2131099797;
        public static final int aliuser_text_light_gray = 2131099798;
        public static final int alpha40black = 2131099799;
        public static final int alpha40blue = 2131099800;
        public static final int androidx_core_ripple_material_light = 2131099802;
        public static final int androidx_core_secondary_text_default_material_light = 2131099803;
        public static final int appbar_dark = 2131099804;
        public static final int appbar_dark_hint = 2131099805;
        public static final int appbar_dark_primary = 2131099806;
        public static final int appbar_dark_sub = 2131099807;
        public static final int appbar_light = 2131099808;
        public static final int appbar_light_hint = 2131099809;
        public static final int appbar_light_primary = 2131099810;
        public static final int appbar_light_sub = 2131099811;
        public static final int appraise_color = 2131099812;
        public static final int au_button_bg_for_keyboard_text_color = 2131099813;
        public static final int au_button_textcolor_black = 2131099814;
        public static final int au_button_textcolor_white = 2131099815;
        public static final int au_keyboard_bg_color = 2131099816;
        public static final int b18d57 = 2131099817;
        /**
         * This name and the next differ by one letter but hold distinct IDs, 2131099818 and
         * 2131099819. A reference to the wrong one compiles without complaint and silently shows the
         * other resource.
         */
        public static final int backgroudColor = 2131099818;
        public static final int backgroundColor = 2131099819;
        public static final int background_floating_material_dark = 2131099820;
        public static final int background_floating_material_light = 2131099821;
        public static final int background_material_dark = 2131099822;
        public static final int background_material_light = 2131099823;
        public static final int base_background_color = 2131099824;
        public static final int base_head_line_color = 2131099825;
        public static final int base_head_text_color = 2131099826;
        /**
         * Fields whose names end in the same hex-like digits still hold unrelated IDs. Compare
         * bg_color_333333 (2131099827), bricks_333333 (2131099862), color_333333 (2131100000) and
         * rpsdk_color_333333 (2131100953). Changing the resource behind one leaves the others as they
         * were.
         */
        public static final int bg_color_333333 = 2131099827;
        /**
         * In start/end pairs the _end name sorts before _start, so the end ID is the lower one:
         * 2131099828 here against 2131099829 for the start. Code that pairs the two by numeric order
         * would swap the gradient's direction.
         */
        public static final int billboard_num_one_end_color = 2131099828;
        public static final int billboard_num_one_start_color = 2131099829;
        public static final int billboard_num_other_end_color = 2131099830;
        public static final int billboard_num_other_start_color = 2131099831;
        public static final int billboard_num_three_end_color = 2131099832;
        public static final int billboard_num_three_start_color = 2131099833;
        public static final int billboard_num_two_end_color = 2131099834;
        public static final int billboard_num_two_start_color = 2131099835;
        public static final int billboard_text_color = 2131099836;
        public static final int black = 2131099837;
        public static final int black_diamond_exchange_integral = 2131099838;
        public static final int black_diamond_exchange_integral_30 = 2131099839;
        public static final int black_diamond_exchange_integral_btn = 2131099840;
        public static final int black_diamond_exchange_integral_btn_end = 2131099841;
        public static final int black_diamond_exchange_integral_btn_start = 2131099842;
        public static final int black_diamond_exchange_integral_dialog_btn = 2131099843;
        public static final int black_diamond_gradient_end_color = 2131099844;
        public static final int black_diamond_gradient_start_color = 2131099845;
        public static final int black_diamond_gradient_stroke_color = 2131099846;
        public static final int black_diamond_main_title = 2131099847;
        public static final int black_diamond_text = 2131099848;
        public static final int blue = 2131099849;
        public static final int brandInfo = 2131099853;
        public static final int bricks_000000 = 2131099854;
        public static final int bricks_148AFF = 2131099855;
        public static final int bricks_171717 = 2131099856;
        public static final int bricks_181818 = 2131099857;
        public static final int bricks_24d870 = 2131099858;
        /**
         * These two names differ only in their last character and hold neighbouring IDs, 2131099859
         * and 2131099860.
         */
        public static final int bricks_2e333e = 2131099859;
        public static final int bricks_2e333f = 2131099860;
        public static final int bricks_30AEFF = 2131099861;
        public static final int bricks_333333 = 2131099862;
        public static final int bricks_35BD00 = 2131099863;
        public static final int bricks_4D4D56 = 2131099864;
        public static final int bricks_54E000 = 2131099865;
        public static final int bricks_5f6672 = 2131099866;
        public static final int bricks_60_2e333e = 2131099867;
        public static final int bricks_60_6A7A99 = 2131099868;
        public static final int bricks_666666 = 2131099869;
        public static final int bricks_66_FFA608 = 2131099870;
        public static final int bricks_717171 = 2131099871;
        public static final int bricks_7EFF00 = 2131099872;
        public static final int bricks_825542 = 2131099873;
        public static final int bricks_874953 = 2131099874;
        public static final int bricks_8896B1 = 2131099875;
        public static final int bricks_949494 = 2131099876;
        public static final int bricks_959AA5 = 2131099877;
        public static final int bricks_999999 = 2131099878;
        public static final int bricks_9C9CA5 = 2131099879;
        /**
         * Java names are case-sensitive, so this field and bricks_9C9CA5 above are two constants with
         * two IDs, 2131099880 and 2131099879. Using one never reaches the other's resource.
         */
        public static final int bricks_9c9ca5 = 2131099880;
        public static final int bricks_C46E31 = 2131099881;
        public static final int bricks_C56A3E = 2131099882;
        public static final int bricks_C56A3E_40 = 2131099883;
        public static final int bricks_C887FF = 2131099884;
        public static final int bricks_E9EBEF = 2131099885;
        public static final int bricks_EA416B = 2131099886;
        public static final int bricks_EDF8D9 = 2131099887;
        public static final int bricks_F0F3F7 = 2131099888;
        public static final int bricks_F5F6F8 = 2131099889;
        public static final int bricks_FA86B3 = 2131099890;
        public static final int bricks_FF2869 = 2131099891;
        public static final int bricks_FF2D79 = 2131099892;
        public static final int bricks_FF2F8D = 2131099893;
        public static final int bricks_FF7933 = 2131099894;
        public static final int bricks_FF833C = 2131099895;
        public static final int bricks_FF8F3F = 2131099896;
        public static final int bricks_FFA608 = 2131099897;
        public static final int bricks_FFF7E9 = 2131099898;
        public static final int bricks_black = 2131099899;
        public static final int bricks_c9000000 = 2131099900;
        /**
         * The bricks_color_ names are separate entries from the bricks_ names with matching digits.
         * For example, bricks_color_2E333E (2131099901) is not the same ID as bricks_2e333e
         * (2131099859).
         */
        public static final int bricks_color_2E333E = 2131099901;
        public static final int bricks_color_5f6672 = 2131099902;
        public static final int bricks_color_FF8F3F = 2131099903;
        public static final int bricks_f6f7f8 = 2131099904;
        public static final int bricks_f8f8f8 = 2131099905;
        public static final int bricks_fafafa = 2131099906;
        public static final int bricks_ff6e00 = 2131099907;
        public static final int bricks_white = 2131099908;
        public static final int bright_foreground_disabled_material_dark = 2131099909;
        public static final int bright_foreground_disabled_material_light = 2131099910;
        public static final int bright_foreground_inverse_material_dark = 2131099911;
        public static final int bright_foreground_inverse_material_light = 2131099912;
        public static final int bright_foreground_material_dark = 2131099913;
        public static final int bright_foreground_material_light = 2131099914;
        public static final int button_blue = 2131099915;
        public static final int button_darkbg_gradient_end_E9334A = 2131099917;
        public static final int button_darkbg_gradient_start_EE687A = 2131099918;
        public static final int button_material_dark = 2131099919;
        public static final int button_material_light = 2131099920;
        public static final int button_normalbg_gradient_end_FA445B = 2131099921;
        public static final int button_normalbg_gradient_start_FF798B = 2131099922;
        public static final int button_red = 2131099923;
        public static final int card_stroke = 2131099924;
        public static final int cardview_dark_background = 2131099925;
        public static final int cardview_light_background = 2131099926;
        public static final int cardview_shadow_end_color = 2131099927;
        public static final int cardview_shadow_start_color = 2131099928;
        public static final int cb_blue = 2131099929;
        public static final int cb_gray = 2131099930;
        public static final int cb_green = 2131099931;
        public static final int cb_orange = 2131099932;
        public static final int cb_orange_light = 2131099933;
        public static final int cb_powder = 2131099934;
        public static final int cb_powder_light = 2131099935;
        public static final int cb_purple = 2131099936;
        public static final int cb_rank = 2131099937;
        public static final int cb_red_app = 2131099938;
        public static final int cb_red_light = 2131099939;
        public static final int cb_red_mp = 2131099940;
        public static final int cb_vip_disabled = 2131099941;
        public static final int cb_vip_info = 2131099942;
        public static final int cb_vip_subtitle = 2131099943;
        public static final int cb_vip_title = 2131099944;
        /**
         * The suffix digits are part of the name only. cg_2_1 (2131099948) sorts between cg_2
         * (2131099947) and cg_3 (2131099949), so adding 1 to the cg_2 ID yields cg_2_1, not cg_3. An
         * ID must come from its field, not from arithmetic on a neighbour.
         */
        public static final int cg_0 = 2131099945;
        public static final int cg_1 = 2131099946;
        public static final int cg_2 = 2131099947;
        public static final int cg_2_1 = 2131099948;
        public static final int cg_3 = 2131099949;
        public static final int cg_4 = 2131099950;
        public static final int cg_5 = 2131099951;
        public static final int cg_6 = 2131099952;
        public static final int cg_7 = 2131099953;
        public static final int cg_rank = 2131099954;
        public static final int checkbox_themeable_attribute_color = 2131099955;
        public static final int cinema_green_end = 2131099956;
        public static final int cinema_green_start = 2131099957;
        public static final int cinema_information_location_color = 2131099958;
        public static final int click_color = 2131099959;
        public static final int close_btn_text_color = 2131099960;
        public static final int colorAccent = 2131099961;
        public static final int colorBlack = 2131099962;
        public static final int colorBlue = 2131099963;
        public static final int colorLightGray = 2131099964;
        public static final int colorOrange = 2131099965;
        public static final int colorOrange_alpha = 2131099966;
        public static final int colorPrimary = 2131099967;
        public static final int colorPrimaryDark = 2131099968;
        public static final int colorRed = 2131099969;
        public static final int colorText = 2131099970;
        public static final int colorWhite = 2131099971;
        /**
         * Names that start with digits sort by character, not by number. color_00000000 (2131099973)
         * comes before color_005_54e000 (2131099974) because '0' sorts before '5' at the third digit.
         */
        public static final int color_000000 = 2131099972;
        public static final int color_00000000 = 2131099973;
        public static final int color_005_54e000 = 2131099974;
        public static final int color_005_8896b1 = 2131099975;
        public static final int color_005_B6F600 = 2131099976;
        public static final int color_005_ff335c = 2131099977;
        public static final int color_009944 = 2131099978;
        public static final int color_030B1A = 2131099979;
        public static final int color_0D0D0D = 2131099980;
        public static final int color_0FFF335C = 2131099981;
        public static final int color_101010 = 2131099982;
        public static final int color_111111 = 2131099983;
        public static final int color_14192C = 2131099984;
        public static final int color_148aff = 2131099985;
        public static final int color_157efb = 2131099986;
        public static final int color_161633 = 2131099987;
        public static final int color_181818 = 2131099989;
        /**
         * Eight-digit and six-digit hex-like names are interleaved by character order. color_1AFF7600
         * (2131099991) sits after color_181818 (2131099989) because '8' sorts before 'A'.
         */
        public static final int color_1AFF7600 = 2131099991;
        public static final int color_222222 = 2131099993;
        public static final int color_29b800 = 2131099994;
        public static final int color_2E333E = 2131099995;
        /**
         * This is the lowercase twin of color_2E333E on the line above. The IDs are 2131099996 and
         * 2131099995, and the two names pick separate resources.
         */
        public static final int color_2e333e = 2131099996;
        public static final int color_30AEFF = 2131099997;
        public static final int color_323232 = 2131099999;
        public static final int color_333333 = 2131100000;
        public static final int color_335c0d = 2131100001;
        public static final int color_33FFFFFF = 2131100002;
        public static final int color_3A3A3A = 2131100003;
        public static final int color_3B43A8 = 2131100004;
        public static final int color_3C3F44 = 2131100005;
        /**
         * This is the lowercase twin of color_3C3F44 above. Its ID, 2131100006, is distinct from
         * 2131100005.
         */
        public static final int color_3c3f44 = 2131100006;
        public static final int color_3f3f3f = 2131100007;
        public static final int color_40_FED1B2 = 2131100008;
        public static final int color_424242 = 2131100009;
        public static final int color_444B5B = 2131100010;
        public static final int color_482BD3 = 2131100011;
        public static final int color_4D000000 = 2131100012;
        public static final int color_4D4D56 = 2131100013;
        public static final int color_4cff2d79 = 2131100014;
        public static final int color_545454 = 2131100015;
        public static final int color_562231 = 2131100016;
        public static final int color_5790FF = 2131100017;
        public static final int color_582331 = 2131100018;
        public static final int color_582432 = 2131100019;
        public static final int color_5D2720 = 2131100020;
        public static final int color_5F6672 = 2131100021;
        public static final int color_612000 = 2131100022;
        /**
         * An underscore sorts after the uppercase letters and before the lowercase ones.
         * color_66FF2D79 (2131100025) therefore precedes color_66_FF4886 (2131100028), which precedes
         * color_66ff335c (2131100029). The three 66 entries with "4886" in them each have their own
         * ID.
         */
        public static final int color_6644AFF6 = 2131100023;
        public static final int color_666666 = 2131100024;
        public static final int color_66FF2D79 = 2131100025;
        public static final int color_66FF7F81 = 2131100026;
        public static final int color_66FF880A = 2131100027;
        public static final int color_66_FF4886 = 2131100028;
        public static final int color_66ff335c = 2131100029;
        public static final int color_66ff4886 = 2131100030;
        public static final int color_66ffa608 = 2131100031;
        public static final int color_67241A = 2131100032;
        public static final int color_69717C = 2131100033;
        /**
         * This is the lowercase twin of color_69717C above. Its ID is 2131100034, against 2131100033
         * for the uppercase one.
         */
        public static final int color_69717c = 2131100034;
        public static final int color_6A7A99 = 2131100035;
        public static final int color_777777 = 2131100037;
        public static final int color_80612000 = 2131100040;
        public static final int color_808080 = 2131100041;
        public static final int color_818787 = 2131100042;
        public static final int color_827AB7 = 2131100043;
        public static final int color_874953 = 2131100044;
        public static final int color_878787 = 2131100045;
        public static final int color_888888 = 2131100046;
        public static final int color_8890A0 = 2131100047;
        public static final int color_8896b1 = 2131100048;
        public static final int color_8B93A5 = 2131100049;
        public static final int color_949494 = 2131100051;
        public static final int color_959aa5 = 2131100052;
        public static final int color_999999 = 2131100053;
        public static final int color_99FFFFFF = 2131100054;
        public static final int color_9C9CA5 = 2131100055;
        /**
         * This is the lowercase twin of color_9C9CA5 above, with IDs 2131100056 and 2131100055.
         * bricks_9C9CA5 and bricks_9c9ca5 are a third and a fourth, separate ID.
         */
        public static final int color_9c9ca5 = 2131100056;
        public static final int color_A67070 = 2131100057;
        public static final int color_A7A7A7 = 2131100058;
        public static final int color_A8FFE9D6 = 2131100059;
        public static final int color_AAAAAA = 2131100060;
        public static final int color_B45AFF = 2131100061;
        public static final int color_B5FFEE = 2131100062;
        public static final int color_BBBBBB = 2131100064;
        public static final int color_BFBFBF = 2131100065;
        public static final int color_BFC4CF = 2131100066;
        public static final int color_C1BFD4 = 2131100067;
        public static final int color_CCA160 = 2131100070;
        public static final int color_D1D1D1 = 2131100071;
        public static final int color_D5D7DB = 2131100072;
        public static final int color_D6FF60 = 2131100073;
        public static final int color_D8F0FF = 2131100074;
        public static final int color_DAF6C7 = 2131100075;
        public static final int color_DB7044 = 2131100076;
        public static final int color_DD4A26 = 2131100077;
        public static final int color_DDDDDD = 2131100078;
        public static final int color_DFFF83 = 2131100079;
        public static final int color_E1E5E8 = 2131100080;
        public static final int color_E7E7E7 = 2131100081;
        public static final int color_EA9A7E = 2131100082;
        public static final int color_EDEDED = 2131100083;
        public static final int color_EEEEEE = 2131100084;
        public static final int color_F0F3F7 = 2131100085;
        public static final int color_F38066 = 2131100086;
        public static final int color_F4F5F6 = 2131100088;
        public static final int color_F5F5F5 = 2131100089;
        public static final int color_F6F8FA = 2131100090;
        public static final int color_F7F9FC = 2131100091;
        public static final int color_F96463 = 2131100092;
        public static final int color_FAFAFA = 2131100093;
        public static final int color_FCD3C3 = 2131100094;
        public static final int color_FDF4EF = 2131100095;
        public static final int color_FDF7F6 = 2131100096;
        public static final int color_FDF9E7 = 2131100097;
        public static final int color_FE94BF = 2131100098;
        public static final int color_FEB5C2 = 2131100099;
        public static final int color_FEBA9E = 2131100100;
        public static final int color_FED1B2 = 2131100101;
        public static final int color_FEF4EC = 2131100102;
        public static final int color_FEF5F9 = 2131100103;
        public static final int color_FF1212 = 2131100105;
        public static final int color_FF1268 = 2131100106;
        public static final int color_FF2869 = 2131100107;
        public static final int color_FF2D79 = 2131100108;
        public static final int color_FF3299 = 2131100109;
        public static final int color_FF335C = 2131100110;
        public static final int color_FF4361 = 2131100112;
        public static final int color_FF4886 = 2131100113;
        public static final int color_FF4973 = 2131100114;
        public static final int color_FF4A72 = 2131100115;
        public static final int color_FF5F5F = 2131100116;
        public static final int color_FF6C08 = 2131100117;
        public static final int color_FF6F00 = 2131100118;
        public static final int color_FF7521 = 2131100119;
        public static final int color_FF7600 = 2131100120;
        public static final int color_FF84AF = 2131100121;
        public static final int color_FF866E = 2131100122;
        public static final int color_FF8F3F = 2131100123;
        public static final int color_FF983A = 2131100125;
        public static final int color_FF993A = 2131100126;
        public static final int color_FFA409 = 2131100127;
        public static final int color_FFA608 = 2131100128;
        public static final int color_FFBEAE = 2131100129;
        public static final int color_FFC758 = 2131100130;
        public static final int color_FFD4A6 = 2131100132;
        public static final int color_FFDFC1 = 2131100133;
        public static final int color_FFECDA = 2131100134;
        public static final int color_FFEDE7 = 2131100135;
        public static final int color_FFEFE5 = 2131100136;
        public static final int color_FFF1E4 = 2131100137;
        public static final int color_FFF26E = 2131100138;
        public static final int color_FFF2E5 = 2131100139;
        public static final int color_FFF36F = 2131100140;
        public static final int color_FFF4EB = 2131100141;
        public static final int color_FFF5EB = 2131100142;
        public static final int color_FFF7E9 = 2131100143;
        /**
         * The lowercase color_ names start here, after every uppercase hex-like name. For example,
         * color_aaaaaa (2131100147) is far from color_AAAAAA (2131100060) even though only letter case
         * differs.
         */
        public static final int color_a9a9a9 = 2131100146;
        public static final int color_aaaaaa = 2131100147;
        public static final int color_b8b5b5 = 2131100148;
        public static final int color_bcbcbc = 2131100149;
        /**
         * color_bfbfbf (2131100150) and color_BFBFBF (2131100065) are separate IDs.
         */
        public static final int color_bfbfbf = 2131100150;
        /**
         * The numbered steps in these names are not spaced evenly in the IDs. After primary_5_black
         * (2131100166) comes primary_60_black (2131100167), because "5_" sorts after "50" and before
         * "60". Walking the IDs by +1 does not walk the steps in numeric order.
         */
        public static final int color_bricks_neutral_1 = 2131100151;
        public static final int color_bricks_neutral_1_80 = 2131100152;
        public static final int color_bricks_neutral_2 = 2131100153;
        public static final int color_bricks_neutral_3 = 2131100154;
        public static final int color_bricks_neutral_5 = 2131100155;
        public static final int color_bricks_primary_10_black = 2131100156;
        public static final int color_bricks_primary_10_white = 2131100157;
        public static final int color_bricks_primary_20_black = 2131100158;
        public static final int color_bricks_primary_20_white = 2131100159;
        public static final int color_bricks_primary_30_black = 2131100160;
        public static final int color_bricks_primary_30_white = 2131100161;
        public static final int color_bricks_primary_40_black = 2131100162;
        public static final int color_bricks_primary_40_white = 2131100163;
        public static final int color_bricks_primary_50_black = 2131100164;
        public static final int color_bricks_primary_50_white = 2131100165;
        public static final int color_bricks_primary_5_black = 2131100166;
        public static final int color_bricks_primary_60_black = 2131100167;
        public static final int color_bricks_primary_60_white = 2131100168;
        public static final int color_bricks_primary_70_black = 2131100169;
        public static final int color_bricks_primary_70_white = 2131100170;
        public static final int color_bricks_primary_80_black = 2131100171;
        public static final int color_bricks_primary_80_white = 2131100172;
        public static final int color_bricks_primary_90_black = 2131100173;
        public static final int color_bricks_primary_90_white = 2131100174;
        public static final int color_bricks_primary_assist = 2131100175;
        public static final int color_bricks_primary_back_icon = 2131100176;
        public static final int color_bricks_primary_bg = 2131100177;
        public static final int color_bricks_primary_black = 2131100178;
        public static final int color_bricks_primary_btn_blue = 2131100179;
        public static final int color_bricks_primary_divider = 2131100180;
        public static final int color_bricks_primary_invalid = 2131100181;
        public static final int color_bricks_primary_main_title = 2131100182;
        public static final int color_bricks_primary_pioneer = 2131100183;
        public static final int color_bricks_primary_red = 2131100184;
        public static final int color_bricks_primary_subtitle = 2131100185;
        public static final int color_bricks_primary_galvemex_vip = 2131100186;
        public static final int color_bricks_primary_title = 2131100187;
        public static final int color_bricks_primary_transparent = 2131100188;
        public static final int color_bricks_primary_white = 2131100189;
        public static final int color_bricks_secondary_orange = 2131100190;
        public static final int color_c46e31 = 2131100191;
        public static final int color_c46e31_trans04 = 2131100192;
        public static final int color_c8c8c8 = 2131100193;
        public static final int color_cccccc = 2131100194;
        public static final int color_ccffffff = 2131100195;
        public static final int color_ced1d6 = 2131100196;
        public static final int color_cineam_quetion_selector = 2131100197;
        public static final int color_common_btn_white = 2131100198;
        public static final int color_dna = 2131100199;
        public static final int color_e2e2e2 = 2131100200;
        public static final int color_e5264f = 2131100201;
        public static final int color_e5b981 = 2131100202;
        public static final int color_e5e5e5 = 2131100203;
        /**
         * color_e7e7e7 (2131100204) is the lowercase counterpart of color_E7E7E7 (2131100081) and
         * holds a different ID.
         */
        public static final int color_e7e7e7 = 2131100204;
        public static final int color_e9ebef = 2131100205;
        public static final int color_eb7609 = 2131100206;
        /**
         * color_ededed (2131100207) and color_EDEDED (2131100083) are separate IDs.
         */
        public static final int color_ededed = 2131100207;
        public static final int color_ee1554 = 2131100208;
        /**
         * color_eeeeee (2131100209) and color_EEEEEE (2131100084) are separate IDs.
         */
        public static final int color_eeeeee = 2131100209;
        public static final int color_f2f3f4 = 2131100210;
        public static final int color_f3f3f3 = 2131100211;
        public static final int color_f3f5f6 = 2131100212;
        /**
         * color_f4f5f6 (2131100213) and color_F4F5F6 (2131100088) are separate IDs.
         */
        public static final int color_f4f5f6 = 2131100213;
        /**
         * color_f5f5f5 (2131100214) and color_F5F5F5 (2131100089) are separate IDs.
         */
        public static final int color_f5f5f5 = 2131100214;
        public static final int color_f5f6f8 = 2131100215;
        public static final int color_f6f7f8 = 2131100216;
        public static final int color_f8f8f8 = 2131100217;
        public static final int color_f9f9f9 = 2131100218;
        public static final int color_fa1155 = 2131100219;
        public static final int color_fd8107 = 2131100220;
        /**
         * color_ff2d79 (2131100221) and color_FF2D79 (2131100108) are separate IDs. The same holds for
         * the ff335c, ff4886 and ffa608 pairs on the next lines, against their uppercase forms at
         * 2131100110, 2131100113 and 2131100128.
         */
        public static final int color_ff2d79 = 2131100221;
        public static final int color_ff335c = 2131100222;
        public static final int color_ff4886 = 2131100223;
        public static final int color_ffa608 = 2131100224;
        public static final int color_ffaa00 = 2131100225;
        public static final int color_ffe2e2e2 = 2131100226;
        public static final int color_ffeaee = 2131100227;
        public static final int color_fff8ef = 2131100228;
        public static final int color_ffffff = 2131100229;
        public static final int color_film_detail_b_plan_bg = 2131100230;
        public static final int color_film_detail_minicoupon_circle = 2131100231;
        public static final int color_film_reputation_member_desc_text = 2131100232;
        public static final int color_mission_money = 2131100234;
        public static final int color_mo_alert_negative_btndes = 2131100235;
        public static final int color_mo_alert_positive_btndes = 2131100236;
        public static final int color_mo_alert_sub_title = 2131100237;
        public static final int color_mo_alert_title = 2131100238;
        public static final int color_pioneer_blue = 2131100239;
        public static final int color_pioneer_bogo_tag = 2131100240;
        public static final int color_pioneer_discount_tag = 2131100241;
        public static final int color_pioneer_divider = 2131100242;
        public static final int color_pioneer_gradient_dark = 2131100243;
        public static final int color_pioneer_gradient_light = 2131100244;
        public static final int color_pioneer_green = 2131100245;
        public static final int color_pioneer_green_10 = 2131100246;
        public static final int color_pioneer_green_20 = 2131100247;
        public static final int color_pioneer_green_gradient_dark = 2131100248;
        public static final int color_pioneer_green_gradient_light = 2131100249;
        public static final int color_pioneer_green_selected_text = 2131100250;
        public static final int color_pioneer_main_body = 2131100251;
        public static final int color_pioneer_primary = 2131100252;
        public static final int color_pioneer_primary_05 = 2131100253;
        public static final int color_pioneer_primary_20 = 2131100254;
        public static final int color_pioneer_primary_40 = 2131100255;
        public static final int color_pioneer_primary_black = 2131100256;
        public static final int color_pioneer_primary_btn_bg = 2131100257;
        public static final int color_pioneer_primary_light = 2131100258;
        public static final int color_pioneer_primary_light_50 = 2131100259;
        public static final int color_pioneer_primary_page_bg = 2131100260;
        public static final int color_pioneer_stroke = 2131100261;
        public static final int color_pioneer_tab_title_gray = 2131100262;
        public static final int color_pioneer_tag_market = 2131100263;
        public static final int color_pioneer_vip_tag_color = 2131100264;
        public static final int color_pioneer_want_orange = 2131100265;
        public static final int color_price_font = 2131100266;
        public static final int color_primary = 2131100267;
        public static final int color_primary_dark = 2131100268;
        public static final int color_profit_0 = 2131100269;
        public static final int color_profit_1 = 2131100270;
        public static final int color_profit_1_bg = 2131100271;
        public static final int color_profit_2 = 2131100272;
        public static final int color_profit_2_bg = 2131100273;
        public static final int color_profit_3 = 2131100274;
        public static final int color_profit_3_bg = 2131100275;
        public static final int color_refund_endorse_member_text = 2131100276;
        public static final int color_schedule_film_desc_arrow = 2131100277;
        public static final int color_score_font = 2131100278;
        public static final int color_show_price_title = 2131100279;
        public static final int color_show_question_selector = 2131100280;
        public static final int color_tab_home = 2131100283;
        public static final int color_tab_scan_ticket = 2131100286;
        public static final int color_ticket_status_iconfont_color = 2131100287;
        public static final int color_tpp_performance_market_tag_bg = 2131100288;
        /**
         * A "black" variant sorts before the "white" one with the same number, and a bare number with
         * no partner still takes the next ID. For example, primary_22_black (2131100293) is directly
         * followed by primary_25_white (2131100294), so the black and white IDs of one step are not
         * always adjacent.
         */
        public static final int color_tpp_primary_10_black = 2131100289;
        public static final int color_tpp_primary_10_white = 2131100290;
        public static final int color_tpp_primary_20_black = 2131100291;
        public static final int color_tpp_primary_20_white = 2131100292;
        public static final int color_tpp_primary_22_black = 2131100293;
        public static final int color_tpp_primary_25_white = 2131100294;
        public static final int color_tpp_primary_30_black = 2131100295;
        public static final int color_tpp_primary_30_white = 2131100296;
        public static final int color_tpp_primary_40_black = 2131100297;
        public static final int color_tpp_primary_40_white = 2131100298;
        public static final int color_tpp_primary_45_black = 2131100299;
        public static final int color_tpp_primary_50_black = 2131100300;
        public static final int color_tpp_primary_50_white = 2131100301;
        public static final int color_tpp_primary_55_black = 2131100302;
        public static final int color_tpp_primary_5_black = 2131100303;
        public static final int color_tpp_primary_60_black = 2131100304;
        public static final int color_tpp_primary_60_white = 2131100305;
        public static final int color_tpp_primary_70_black = 2131100306;
        public static final int color_tpp_primary_70_white = 2131100307;
        public static final int color_tpp_primary_73_black = 2131100308;
        public static final int color_tpp_primary_80_black = 2131100309;
        public static final int color_tpp_primary_80_white = 2131100310;
        public static final int color_tpp_primary_88_black = 2131100311;
        public static final int color_tpp_primary_90_black = 2131100312;
        public static final int color_tpp_primary_90_white = 2131100313;
        public static final int color_tpp_primary_95_white = 2131100314;
        public static final int color_tpp_primary_action = 2131100315;
        public static final int color_tpp_primary_assist = 2131100316;
        public static final int color_tpp_primary_bg = 2131100317;
        public static final int color_tpp_primary_black = 2131100318;
        public static final int color_tpp_primary_btn_blue = 2131100319;
        public static final int color_tpp_primary_disable = 2131100320;
        public static final int color_tpp_primary_divider = 2131100321;
        public static final int color_tpp_primary_divider_light = 2131100322;
        public static final int color_tpp_primary_gray_1c = 2131100323;
        public static final int color_tpp_primary_gray_c8 = 2131100324;
        public static final int color_tpp_primary_gray_e2 = 2131100325;
        public static final int color_tpp_primary_gray_f0 = 2131100326;
        public static final int color_tpp_primary_gray_f2 = 2131100327;
        public static final int color_tpp_primary_gray_f5 = 2131100328;
        public static final int color_tpp_primary_invalid = 2131100329;
        public static final int color_tpp_primary_main_title = 2131100330;
        public static final int color_tpp_primary_page_bg_gray = 2131100331;
        public static final int color_tpp_primary_positive_green = 2131100332;
        public static final int color_tpp_primary_red_40 = 2131100333;
        public static final int color_tpp_primary_subtitle = 2131100334;
        public static final int color_tpp_primary_galvemex_vip = 2131100335;
        public static final int color_tpp_primary_text_black = 2131100336;
        public static final int color_tpp_primary_text_gray_33 = 2131100337;
        public static final int color_tpp_primary_text_gray_66 = 2131100338;
        public static final int color_tpp_primary_text_gray_99 = 2131100339;
        public static final int color_tpp_primary_text_gray_cc = 2131100340;
        public static final int color_tpp_primary_title = 2131100341;
        public static final int color_tpp_primary_transparent = 2131100342;
        public static final int color_tpp_primary_white = 2131100343;
        public static final int color_tpp_primary_yellow = 2131100344;
        public static final int color_tpp_primary_yellow_10 = 2131100345;
        public static final int color_tpp_primary_yellow_40 = 2131100346;
        /**
         * Single-digit suffixes sort in numeric order, so color_vip_1 to color_vip_7 hold 2131100347
         * to 2131100353 in sequence. Computing 2131100346 + level only keeps working while no other
         * color_vip_ name sorts among them. Reading the fields one by one does not depend on that.
         */
        public static final int color_vip_1 = 2131100347;
        public static final int color_vip_2 = 2131100348;
        public static final int color_vip_3 = 2131100349;
        public static final int color_vip_4 = 2131100350;
        public static final int color_vip_5 = 2131100351;
        public static final int color_vip_6 = 2131100352;
        public static final int color_vip_7 = 2131100353;
        public static final int color_vip_black_background = 2131100354;
        public static final int color_vip_black_button_end = 2131100355;
        public static final int color_vip_black_button_start = 2131100356;
        public static final int color_vip_black_points = 2131100357;
        public static final int color_vip_black_title = 2131100358;
        public static final int color_vip_button_text = 2131100359;
        public static final int color_vip_gold_background = 2131100360;
        public static final int color_vip_gold_button_end = 2131100361;
        public static final int color_vip_gold_button_start = 2131100362;
        public static final int color_vip_gold_points = 2131100363;
        public static final int color_vip_gold_title = 2131100364;
        public static final int color_vip_gradient_button_end = 2131100365;
        public static final int color_vip_gradient_button_start = 2131100366;
        public static final int color_vip_gradient_primary_end = 2131100367;
        public static final int color_vip_gradient_primary_start = 2131100368;
        public static final int color_vip_gradient_secondary_end = 2131100369;
        public static final int color_vip_gradient_secondary_start = 2131100370;
        public static final int color_vip_gradient_tag_label_start = 2131100371;
        public static final int color_vip_platinum_background = 2131100372;
        public static final int color_vip_platinum_button_end = 2131100373;
        public static final int color_vip_platinum_button_start = 2131100374;
        public static final int color_vip_platinum_points = 2131100375;
        public static final int color_vip_platinum_title = 2131100376;
        public static final int color_vip_silver_background = 2131100377;
        public static final int color_vip_silver_button_end = 2131100378;
        public static final int color_vip_silver_button_start = 2131100379;
        public static final int color_vip_silver_points = 2131100380;
        public static final int color_vip_silver_title = 2131100381;
        public static final int color_vip_star_background = 2131100382;
        public static final int color_vip_star_button_end = 2131100383;
        public static final int color_vip_star_button_start = 2131100384;
        public static final int color_vip_star_points = 2131100385;
        public static final int color_vip_star_title = 2131100386;
        public static final int color_vip_tag_border = 2131100387;
        public static final int color_white_alpha_10 = 2131100388;
        public static final int color_white_alpha_20 = 2131100389;
        public static final int color_white_alpha_35 = 2131100390;
        public static final int color_white_alpha_75 = 2131100391;
        public static final int colorccc = 2131100392;
        public static final int comment_line_color = 2131100393;
        public static final int common_blue_color = 2131100394;
        public static final int common_blue_text_color = 2131100395;
        public static final int common_bule_small_text = 2131100396;
        /**
         * The suffix numbers skip values, yet the IDs still rise by 1 per entry. common_color_1011
         * (2131100406) is directly followed by common_color_1013 (2131100407), so an ID cannot be
         * derived from the digits.
         */
        public static final int common_color_1003 = 2131100397;
        public static final int common_color_1004 = 2131100398;
        public static final int common_color_1005 = 2131100399;
        public static final int common_color_1006 = 2131100400;
        public static final int common_color_1006_50 = 2131100401;
        public static final int common_color_1007 = 2131100402;
        public static final int common_color_1008 = 2131100403;
        public static final int common_color_1009 = 2131100404;
        public static final int common_color_1010 = 2131100405;
        public static final int common_color_1011 = 2131100406;
        public static final int common_color_1013 = 2131100407;
        public static final int common_color_1014 = 2131100408;
        public static final int common_color_1015 = 2131100409;
        public static final int common_color_1016 = 2131100410;
        public static final int common_color_1017 = 2131100411;
        public static final int common_color_1018 = 2131100412;
        public static final int common_color_1019 = 2131100413;
        public static final int common_color_1020 = 2131100414;
        public static final int common_color_1021 = 2131100415;
        public static final int common_color_1022 = 2131100416;
        public static final int common_color_1023 = 2131100417;
        public static final int common_color_1024 = 2131100418;
        public static final int common_color_1025 = 2131100419;
        public static final int common_color_1026 = 2131100420;
        public static final int common_color_1027 = 2131100421;
        public static final int common_color_1028 = 2131100422;
        public static final int common_color_1029 = 2131100423;
        public static final int common_color_1030 = 2131100424;
        public static final int common_color_1032 = 2131100425;
        public static final int common_color_1033 = 2131100426;
        public static final int common_color_1034 = 2131100427;
        public static final int common_color_1035 = 2131100428;
        public static final int common_color_1036 = 2131100429;
        public static final int common_color_1037 = 2131100430;
        public static final int common_color_1038 = 2131100431;
        public static final int common_color_1039 = 2131100432;
        public static final int common_color_1040 = 2131100433;
        public static final int common_color_1043 = 2131100434;
        public static final int common_color_1044 = 2131100435;
        public static final int common_color_1047 = 2131100436;
        public static final int common_color_1048 = 2131100437;
        public static final int common_color_1049 = 2131100438;
        public static final int common_color_1050 = 2131100439;
        public static final int common_color_1052 = 2131100440;
        public static final int common_color_1053 = 2131100441;
        public static final int common_color_1054 = 2131100442;
        public static final int common_color_1055 = 2131100443;
        public static final int common_color_1056 = 2131100444;
        public static final int common_color_1057 = 2131100445;
        public static final int common_color_1059 = 2131100446;
        public static final int common_color_1060 = 2131100447;
        public static final int common_color_1061 = 2131100448;
        public static final int common_color_1062 = 2131100449;
        public static final int common_color_1063 = 2131100450;
        public static final int common_color_1064 = 2131100451;
        public static final int common_color_1065 = 2131100452;
        public static final int common_color_1066 = 2131100453;
        public static final int common_color_1067 = 2131100454;
        public static final int common_color_1068 = 2131100455;
        public static final int common_color_1069 = 2131100456;
        public static final int common_color_1070 = 2131100457;
        public static final int common_color_1072 = 2131100458;
        public static final int common_color_1075 = 2131100459;
        public static final int common_color_1076 = 2131100460;
        public static final int common_color_1079 = 2131100463;
        public static final int common_color_1080 = 2131100464;
        public static final int common_color_1082 = 2131100465;
        public static final int common_color_1083 = 2131100466;
        public static final int common_color_1102 = 2131100467;
        public static final int common_color_1103 = 2131100468;
        public static final int common_divider_color = 2131100469;
        public static final int common_divider_color_efefef = 2131100470;
        public static final int common_easter_egg_color = 2131100471;
        public static final int common_exchange_70_gold_color = 2131100472;
        public static final int common_exchange_btn_color = 2131100473;
        public static final int common_exchange_btn_color_transparent_50 = 2131100474;
        public static final int common_exchange_gold_color = 2131100475;
        public static final int common_green_color = 2131100476;
        public static final int common_green_text_color = 2131100477;
        public static final int common_grey_small_text = 2131100478;
        public static final int common_normal_small_text = 2131100479;
        public static final int common_normal_small_text_73 = 2131100480;
        public static final int common_orange_color = 2131100481;
        public static final int common_orange_text_color = 2131100482;
        public static final int common_ordering_text_bg = 2131100483;
        public static final int common_red_color = 2131100484;
        public static final int common_red_disable_color = 2131100485;
        public static final int common_red_pressed_color = 2131100486;
        public static final int common_red_small_text = 2131100487;
        public static final int common_red_text_color = 2131100488;
        public static final int common_tab_btn_select_color = 2131100489;
        public static final int common_tab_def_color = 2131100490;
        public static final int common_tab_def_color_72 = 2131100491;
        public static final int common_tab_select_color = 2131100492;
        public static final int common_tab_sukan_select_color = 2131100493;
        /**
         * common_test_color17 (2131100494) sorts before every common_text_ name because 's' sorts
         * before 'x'. It is not part of the text colour numbering that follows.
         */
        public static final int common_test_color17 = 2131100494;
        /**
         * String order puts these suffixes out of numeric order. common_text_color10 is 2131100495,
         * common_text_color19 is 2131100501, common_text_color1_alpha_12 is 2131100502 and
         * common_text_color2 is 2131100503. A loop over suffix numbers cannot reach these fields by
         * adding to an ID.
         */
        public static final int common_text_color10 = 2131100495;
        public static final int common_text_color11 = 2131100496;
        public static final int common_text_color12 = 2131100497;
        public static final int common_text_color13 = 2131100498;
        public static final int common_text_color14 = 2131100499;
        public static final int common_text_color18 = 2131100500;
        public static final int common_text_color19 = 2131100501;
        public static final int common_text_color1_alpha_12 = 2131100502;
        public static final int common_text_color2 = 2131100503;
        public static final int common_text_color20 = 2131100504;
        public static final int common_text_color21 = 2131100505;
        public static final int common_text_color22 = 2131100506;
        public static final int common_text_color23 = 2131100507;
        public static final int common_text_color24 = 2131100508;
        public static final int common_text_color25 = 2131100509;
        public static final int common_text_color26 = 2131100510;
        public static final int common_text_color27 = 2131100511;
        public static final int common_text_color28 = 2131100512;
        public static final int common_text_color29 = 2131100513;
        public static final int common_text_color3 = 2131100514;
        public static final int common_text_color30 = 2131100515;
        public static final int common_text_color31 = 2131100516;
        public static final int common_text_color32 = 2131100517;
        public static final int common_text_color33 = 2131100518;
        public static final int common_text_color34 = 2131100519;
        public static final int common_text_color35 = 2131100520;
        public static final int common_text_color36 = 2131100521;
        public static final int common_text_color38 = 2131100522;
        public static final int common_text_color39 = 2131100523;
        public static final int common_text_color4 = 2131100524;
        public static final int common_text_color40 = 2131100525;
        public static final int common_text_color41 = 2131100526;
        public static final int common_text_color44 = 2131100527;
        public static final int common_text_color45 = 2131100528;
        public static final int common_text_color46 = 2131100529;
        public static final int common_text_color47 = 2131100530;
        public static final int common_text_color49 = 2131100531;
        public static final int common_text_color50 = 2131100532;
        public static final int common_text_color51 = 2131100533;
        public static final int common_text_color52 = 2131100534;
        public static final int common_text_color53 = 2131100535;
        public static final int common_text_color54 = 2131100536;
        public static final int common_text_color55 = 2131100537;
        public static final int common_text_color56 = 2131100538;
        public static final int common_text_color57 = 2131100539;
        public static final int common_text_color58 = 2131100540;
        public static final int common_text_color59 = 2131100541;
        public static final int common_text_color6 = 2131100542;
        public static final int common_text_color7 = 2131100543;
        public static final int common_text_color8 = 2131100544;
        public static final int common_text_color9 = 2131100545;
        public static final int community_aiyi_head_bg = 2131100546;
        public static final int community_million_certificate_text = 2131100547;
        public static final int component_header_right_arrow = 2131100549;
        public static final int coupon_view_tag_stroke_blue = 2131100550;
        public static final int coupon_view_tag_stroke_yellow = 2131100551;
        public static final int d8d8d8 = 2131100552;
        public static final int damai_red = 2131100553;
        public static final int day_two_text_color = 2131100554;
        public static final int dedede = 2131100555;
        public static final int default_indicator_color = 2131100556;
        public static final int default_progress_bar_color = 2131100557;
        public static final int default_selected_indicator_color = 2131100558;
        public static final int default_shadow_color = 2131100559;
        public static final int default_tab_btn_text = 2131100560;
        public static final int default_tab_text_normal = 2131100561;
        public static final int default_tab_text_selected = 2131100562;
        public static final int deliver_not_select = 2131100563;
        public static final int deliver_select = 2131100564;
        public static final int design_bottom_navigation_shadow_color = 2131100565;
        public static final int design_box_stroke_color = 2131100566;
        public static final int design_dark_default_color_background = 2131100567;
        public static final int design_dark_default_color_error = 2131100568;
        public static final int design_dark_default_color_on_background = 2131100569;
        public static final int design_dark_default_color_on_error = 2131100570;
        public static final int design_dark_default_color_on_primary = 2131100571;
        public static final int design_dark_default_color_on_secondary = 2131100572;
        public static final int design_dark_default_color_on_surface = 2131100573;
        public static final int design_dark_default_color_primary = 2131100574;
        public static final int design_dark_default_color_primary_dark = 2131100575;
        public static final int design_dark_default_color_primary_variant = 2131100576;
        public static final int design_dark_default_color_secondary = 2131100577;
        public static final int design_dark_default_color_secondary_variant = 2131100578;
        public static final int design_dark_default_color_surface = 2131100579;
        public static final int design_default_color_background = 2131100580;
        public static final int design_default_color_error = 2131100581;
        public static final int design_default_color_on_background = 2131100582;
        public static final int design_default_color_on_error = 2131100583;
        public static final int design_default_color_on_primary = 2131100584;
        public static final int design_default_color_on_secondary = 2131100585;
        public static final int design_default_color_on_surface = 2131100586;
        public static final int design_default_color_primary = 2131100587;
        public static final int design_default_color_primary_dark = 2131100588;
        public static final int design_default_color_primary_variant = 2131100589;
        public static final int design_default_color_secondary = 2131100590;
        public static final int design_default_color_secondary_variant = 2131100591;
        public static final int design_default_color_surface = 2131100592;
        public static final int design_error = 2131100593;
        public static final int design_fab_shadow_end_color = 2131100594;
        public static final int design_fab_shadow_mid_color = 2131100595;
        public static final int design_fab_shadow_start_color = 2131100596;
        public static final int design_fab_stroke_end_inner_color = 2131100597;
        public static final int design_fab_stroke_end_outer_color = 2131100598;
        public static final int design_fab_stroke_top_inner_color = 2131100599;
        public static final int design_fab_stroke_top_outer_color = 2131100600;
        public static final int design_icon_tint = 2131100601;
        public static final int design_snackbar_background_color = 2131100602;
        public static final int dialog_blue_color = 2131100603;
        public static final int dialog_red_text_color = 2131100604;
        public static final int dim_foreground_disabled_material_dark = 2131100605;
        public static final int dim_foreground_disabled_material_light = 2131100606;
        public static final int dim_foreground_material_dark = 2131100607;
        public static final int dim_foreground_material_light = 2131100608;
        public static final int discount_spring_coupon_bg_pink = 2131100609;
        public static final int discount_spring_coupon_text_pink = 2131100610;
        public static final int discuss_text_blue = 2131100611;
        public static final int dm_cb_primary = 2131100612;
        public static final int dm_cb_primary_light = 2131100613;
        public static final int dm_gradient_orange_end = 2131100614;
        public static final int dm_gradient_orange_start = 2131100615;
        public static final int eeca81 = 2131100616;
        public static final int emui_color_gray_1 = 2131100617;
        public static final int emui_color_gray_10 = 2131100618;
        public static final int emui_color_gray_7 = 2131100619;
        public static final int energy_text_btncolor_yellow = 2131100620;
        public static final int energy_text_color_yellow = 2131100621;
        public static final int error_color_material_dark = 2131100622;
        public static final int error_color_material_light = 2131100623;
        public static final int f3f6fb = 2131100624;
        public static final int f9f9f9 = 2131100625;
        public static final int fd715b = 2131100626;
        public static final int feed_billboard_text_color = 2131100627;
        public static final int ff5e45 = 2131100628;
        public static final int ff734c23 = 2131100629;
        public static final int ffd277 = 2131100630;
        public static final int film_comment_choose_txt = 2131100631;
        public static final int film_detail_issuance_stroke_color = 2131100632;
        public static final int film_detail_rool_watch_tip_divider = 2131100633;
        public static final int film_detail_want_see_btn_text_check = 2131100634;
        public static final int film_detail_want_see_btn_text_check_dark = 2131100635;
        public static final int film_detail_want_see_btn_text_uncheck = 2131100636;
        public static final int film_detail_want_see_btn_text_uncheck_dark = 2131100637;
        public static final int film_detail_watched_btn_text_uncheck = 2131100638;
        public static final int film_detail_watched_btn_text_uncheck_dark = 2131100639;
        public static final int film_discount_tag_border = 2131100640;
        public static final int film_edit_upload_image_background_color = 2131100641;
        public static final int filter_cinema_text_bg = 2131100642;
        public static final int filter_cinema_text_color = 2131100643;
        public static final int braletro_dark_transparent = 2131100644;
        public static final int braletro_dialog_color_confirm_text = 2131100645;
        public static final int braletro_dialog_color_line = 2131100646;
        public static final int braletro_fullscreen_bg = 2131100647;
        public static final int braletro_half_screen_bg = 2131100648;
        public static final int braletro_mask_dialog_bg = 2131100649;
        public static final int braletro_out_trade_bg = 2131100650;
        public static final int braletro_settings_bg = 2131100651;
        public static final int foreground_material_dark = 2131100652;
        public static final int foreground_material_light = 2131100653;
        public static final int g_blue_end = 2131100654;
        public static final int g_blue_start = 2131100655;
        public static final int g_green_end = 2131100656;
        public static final int g_green_start = 2131100657;
        public static final int g_mask_posters_end = 2131100658;
        public static final int g_mask_posters_start = 2131100659;
        public static final int g_orange_end = 2131100660;
        public static final int g_orange_start = 2131100661;
        public static final int g_purple_end = 2131100662;
        public static final int g_purple_start = 2131100663;
        public static final int g_red_end = 2131100664;
        public static final int g_red_start = 2131100665;
        public static final int gray = 2131100666;
        public static final int grey_7e7d7d = 2131100667;
        public static final int h5_base_dialog_button_bg_color = 2131100668;
        public static final int h5_base_dialog_button_text_color = 2131100669;
        public static final int h5_base_dialog_button_text_color_warning = 2131100670;
        public static final int h5_button_textcolor_white = 2131100671;
        public static final int highlighted_text_material_dark = 2131100672;
        public static final int highlighted_text_material_light = 2131100673;
        public static final int home_ticket_label_normal_bg = 2131100674;
        public static final int home_ticket_label_normal_text = 2131100675;
        public static final int home_ticket_remind_birthday_end = 2131100676;
        public static final int home_ticket_remind_birthday_start = 2131100677;
        public static final int home_ticket_remind_bronze_end = 2131100678;
        public static final int home_ticket_remind_bronze_start = 2131100679;
        public static final int home_ticket_remind_diamond_end = 2131100680;
        public static final int home_ticket_remind_diamond_start = 2131100681;
        public static final int home_ticket_remind_gold_end = 2131100682;
        public static final int home_ticket_remind_gold_start = 2131100683;
        public static final int home_ticket_remind_normal_end = 2131100684;
        public static final int home_ticket_remind_normal_start = 2131100685;
        public static final int home_ticket_remind_silver_end = 2131100686;
        public static final int home_ticket_remind_silver_start = 2131100687;
        public static final int home_ticket_remind_tip_pass = 2131100688;
        public static final int home_ticket_remind_tip_pass_diamond = 2131100689;
        public static final int item_pressed = 2131100691;
        public static final int keyboard_bg = 2131100692;
        public static final int keyboard_key_normal_bg = 2131100693;
        public static final int keyboard_key_pressed_bg = 2131100694;
        public static final int level1_color = 2131100695;
        public static final int level2_color = 2131100696;
        public static final int level3_color = 2131100697;
        public static final int level4_color = 2131100698;
        public static final int light_transparent = 2131100699;
        public static final int linkColorBlue = 2131100700;
        public static final int login_third_platform_taobao_left = 2131100701;
        public static final int login_third_platform_taobao_right = 2131100702;
        public static final int long_video_price = 2131100703;
        public static final int mainTextColor = 2131100704;
        public static final int main_btn_color = 2131100705;
        public static final int main_btn_disabled_color = 2131100706;
        public static final int main_btn_pressed_color = 2131100707;
        public static final int main_color = 2131100708;
        public static final int main_color_disable_state = 2131100709;
        public static final int material_blue_grey_800 = 2131100711;
        public static final int material_blue_grey_900 = 2131100712;
        public static final int material_blue_grey_950 = 2131100713;
        public static final int material_cursor_color = 2131100714;
        public static final int material_deep_teal_200 = 2131100715;
        public static final int material_deep_teal_500 = 2131100716;
        public static final int material_grey_100 = 2131100717;
        public static final int material_grey_300 = 2131100718;
        public static final int material_grey_50 = 2131100719;
        public static final int material_grey_600 = 2131100720;
        public static final int material_grey_800 = 2131100721;
        public static final int material_grey_850 = 2131100722;
        public static final int material_grey_900 = 2131100723;
        public static final int material_on_background_disabled = 2131100724;
        public static final int material_on_background_emphasis_high_type = 2131100725;
        public static final int material_on_background_emphasis_medium = 2131100726;
        public static final int material_on_primary_disabled = 2131100727;
        public static final int material_on_primary_emphasis_high_type = 2131100728;
        public static final int material_on_primary_emphasis_medium = 2131100729;
        public static final int material_on_surface_disabled = 2131100730;
        public static final int material_on_surface_emphasis_high_type = 2131100731;
        public static final int material_on_surface_emphasis_medium = 2131100732;
        public static final int material_on_surface_stroke = 2131100733;
        public static final int material_slider_active_tick_marks_color = 2131100734;
        public static final int material_slider_active_track_color = 2131100735;
        public static final int material_slider_halo_color = 2131100736;
        public static final int material_slider_inactive_tick_marks_color = 2131100737;
        public static final int material_slider_inactive_track_color = 2131100738;
        public static final int material_slider_thumb_color = 2131100739;
        public static final int material_timepicker_button_background = 2131100740;
        public static final int material_timepicker_button_stroke = 2131100741;
        public static final int material_timepicker_clock_text_color = 2131100742;
        public static final int material_timepicker_clockface = 2131100743;
        public static final int material_timepicker_modebutton_tint = 2131100744;
        /**
         * Among center, end and start, center sorts first. The IDs run center 2131100745, end
         * 2131100746 and start 2131100747, so the middle stop of this gradient holds the lowest ID.
         */
        public static final int member_diamond_gradient_center = 2131100745;
        public static final int member_diamond_gradient_end = 2131100746;
        public static final int member_diamond_gradient_start = 2131100747;
        public static final int member_entrance_title = 2131100748;
        public static final int member_exchange_btn_bg = 2131100749;
        public static final int member_gradient_end = 2131100750;
        public static final int member_gradient_start = 2131100751;
        public static final int member_main_title = 2131100752;
        public static final int member_normal_gradient_end = 2131100753;
        public static final int member_normal_gradient_start = 2131100754;
        public static final int member_tag_bg = 2131100755;
        public static final int member_tag_bg_trans_04 = 2131100756;
        public static final int member_text = 2131100757;
        public static final int mine_address_selector_default = 2131100758;
        public static final int mine_address_selector_pioneer = 2131100759;
        public static final int mine_common_btn_bg_gradient_end = 2131100760;
        public static final int mine_common_btn_bg_gradient_start = 2131100761;
        public static final int mine_common_text_red_color = 2131100762;
        public static final int mine_coupon_festival_tag = 2131100763;
        public static final int mine_coupon_invalid_gray = 2131100764;
        public static final int mine_coupon_member_tag = 2131100765;
        public static final int mine_coupon_member_tag_end = 2131100766;
        public static final int mine_coupon_member_tag_start = 2131100767;
        public static final int mine_coupon_valid_card = 2131100768;
        public static final int mine_coupon_valid_coupon = 2131100769;
        public static final int mine_coupon_valid_presale = 2131100770;
        public static final int mine_coupon_valid_salegoods = 2131100771;
        public static final int mine_userinfo_happy_score = 2131100772;
        public static final int mini_account_color = 2131100773;
        public static final int mini_back_color_normal = 2131100774;
        public static final int mini_back_color_pressed = 2131100775;
        public static final int mini_button_text_disable = 2131100776;
        public static final int mini_button_text_normal = 2131100777;
        public static final int mini_error_code = 2131100778;
        public static final int mini_error_hint_color = 2131100779;
        public static final int mini_error_input = 2131100780;
        public static final int mini_hint_color = 2131100781;
        public static final int mini_input_hint_color = 2131100782;
        public static final int mini_list_bg_color = 2131100783;
        public static final int mini_notice_bg = 2131100784;
        public static final int mini_notice_text_color = 2131100785;
        public static final int mini_page_bg_color = 2131100786;
        public static final int mini_setting_line = 2131100787;
        public static final int mini_text_black = 2131100788;
        public static final int mini_text_color_desc = 2131100789;
        public static final int mini_text_color_gray = 2131100790;
        public static final int mini_text_hint = 2131100791;
        public static final int mini_text_link = 2131100792;
        public static final int mini_text_primary = 2131100793;
        public static final int mini_text_secondary = 2131100794;
        public static final int mini_text_shadow = 2131100795;
        public static final int mini_text_white = 2131100796;
        public static final int mini_title_bg_color = 2131100797;
        public static final int mini_title_bottom_line = 2131100798;
        public static final int mini_title_spline_color = 2131100799;
        public static final int mini_title_text_color = 2131100800;
        public static final int mini_translucent_bg = 2131100801;
        public static final int msp_combox_list_devider_color = 2131100802;
        public static final int msp_debug_layout_column_frame = 2131100803;
        public static final int msp_debug_layout_row_frame = 2131100804;
        public static final int msp_dialog_tiltle_blue = 2131100805;
        public static final int msp_error_hint_color = 2131100806;
        public static final int msp_hint_color = 2131100807;
        public static final int msp_line_color = 2131100808;
        public static final int msp_link_click_color = 2131100809;
        public static final int msp_loading_bg = 2131100810;
        public static final int msp_setting_bg_color = 2131100811;
        public static final int msp_setting_button_bg_color = 2131100812;
        public static final int msp_setting_tips_color = 2131100813;
        public static final int msp_text_color_gray = 2131100814;
        public static final int msp_theme_color = 2131100815;
        public static final int msp_transparent_white = 2131100816;
        public static final int msp_unenable_color = 2131100817;
        public static final int mtrl_btn_bg_color_selector = 2131100818;
        public static final int mtrl_btn_ripple_color = 2131100819;
        public static final int mtrl_btn_stroke_color_selector = 2131100820;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2131100821;
        public static final int mtrl_btn_text_btn_ripple_color = 2131100822;
        public static final int mtrl_btn_text_color_disabled = 2131100823;
        public static final int mtrl_btn_text_color_selector = 2131100824;
        public static final int mtrl_btn_transparent_bg_color = 2131100825;
        public static final int mtrl_calendar_item_stroke_color = 2131100826;
        public static final int mtrl_calendar_selected_range = 2131100827;
        public static final int mtrl_card_view_foreground = 2131100828;
        public static final int mtrl_card_view_ripple = 2131100829;
        public static final int mtrl_chip_background_color = 2131100830;
        public static final int mtrl_chip_close_icon_tint = 2131100831;
        public static final int mtrl_chip_surface_color = 2131100832;
        public static final int mtrl_chip_text_color = 2131100833;
        public static final int mtrl_choice_chip_background_color = 2131100834;
        public static final int mtrl_choice_chip_ripple_color = 2131100835;
        public static final int mtrl_choice_chip_text_color = 2131100836;
        public static final int mtrl_error = 2131100837;
        public static final int mtrl_fab_bg_color_selector = 2131100838;
        public static final int mtrl_fab_icon_text_color_selector = 2131100839;
        public static final int mtrl_fab_ripple_color = 2131100840;
        public static final int mtrl_filled_background_color = 2131100841;
        public static final int mtrl_filled_icon_tint = 2131100842;
        public static final int mtrl_filled_stroke_color = 2131100843;
        public static final int mtrl_indicator_text_color = 2131100844;
        public static final int mtrl_navigation_bar_colored_item_tint = 2131100845;
        public static final int mtrl_navigation_bar_colored_ripple_color = 2131100846;
        public static final int mtrl_navigation_bar_item_tint = 2131100847;
        public static final int mtrl_navigation_bar_ripple_color = 2131100848;
        public static final int mtrl_navigation_item_background_color = 2131100849;
        public static final int mtrl_navigation_item_icon_tint = 2131100850;
        public static final int mtrl_navigation_item_text_color = 2131100851;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100852;
        public static final int mtrl_on_surface_ripple_color = 2131100853;
        public static final int mtrl_outlined_icon_tint = 2131100854;
        public static final int mtrl_outlined_stroke_color = 2131100855;
        public static final int mtrl_popupmenu_overlay_color = 2131100856;
        public static final int mtrl_scrim_color = 2131100857;
        public static final int mtrl_tabs_colored_ripple_color = 2131100858;
        public static final int mtrl_tabs_icon_color_selector = 2131100859;
        public static final int mtrl_tabs_icon_color_selector_colored = 2131100860;
        public static final int mtrl_tabs_legacy_text_color_selector = 2131100861;
        public static final int mtrl_tabs_ripple_color = 2131100862;
        public static final int mtrl_text_btn_text_color_selector = 2131100863;
        public static final int mtrl_textinput_default_box_stroke_color = 2131100864;
        public static final int mtrl_textinput_disabled_color = 2131100865;
        public static final int mtrl_textinput_filled_box_default_background_color = 2131100866;
        public static final int mtrl_textinput_focused_box_stroke_color = 2131100867;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2131100868;
        public static final int nd_btn_disable = 2131100869;
        public static final int nd_btn_normal = 2131100870;
        public static final int nd_white = 2131100871;
        public static final int normal_bogo_color = 2131100872;
        public static final int normal_color = 2131100873;
        public static final int notification_action_color_filter = 2131100874;
        public static final int notification_icon_bg_color = 2131100875;
        public static final int notification_material_background_media_default_color = 2131100876;
        public static final int number_keyboard_button_text_not_enable = 2131100877;
        public static final int number_keyboard_delete_bg = 2131100878;
        public static final int number_keyboard_digital_line = 2131100879;
        public static final int number_keyboard_digital_press = 2131100880;
        public static final int number_keyboard_digital_press_v2 = 2131100881;
        public static final int number_keyboard_text_press = 2131100882;
        public static final int oder_cinema_distance_invalid = 2131100883;
        public static final int oder_ordering_tips = 2131100884;
        public static final int oder_result_close_icon = 2131100885;
        public static final int oder_result_festival_item_btn_bg = 2131100886;
        public static final int oder_result_festival_item_btn_des = 2131100887;
        public static final int oder_result_float_page_title = 2131100888;
        public static final int off_single_gray = 2131100889;
        public static final int off_single_light_gray = 2131100890;
        public static final int off_single_passed = 2131100891;
        public static final int off_single_un_passed = 2131100892;
        public static final int orange = 2131100893;
        public static final int orange_textview_color = 2131100894;
        public static final int order_item_strong_guide_color = 2131100895;
        public static final int order_item_strong_guide_solid_color = 2131100896;
        public static final int order_item_strong_guide_solid_color_dm = 2131100897;
        public static final int order_recommend_tag_bg = 2131100898;
        public static final int order_result_cash_back_amount = 2131100899;
        public static final int order_result_cash_back_summary = 2131100900;
        public static final int ordering_background_red = 2131100901;
        public static final int oscar_cinema_color_schedule_afternoon = 2131100902;
        public static final int oscar_cinema_color_schedule_morning = 2131100903;
        public static final int oscar_cinema_color_schedule_night = 2131100904;
        public static final int oscar_cinema_filter_key_nor_txt = 2131100905;
        public static final int oscar_cinema_filter_key_sel_bg = 2131100906;
        public static final int page_margin_background = 2131100907;
        public static final int passport_ott_mask_bg = 2131100908;
        public static final int passport_tv_default_black = 2131100909;
        public static final int popmenu_item_press = 2131100912;
        public static final int primaryInfo = 2131100913;
        public static final int primary_dark_material_dark = 2131100914;
        public static final int primary_dark_material_light = 2131100915;
        public static final int primary_material_dark = 2131100916;
        public static final int primary_material_light = 2131100917;
        public static final int primary_text_default_material_dark = 2131100918;
        public static final int primary_text_default_material_light = 2131100919;
        public static final int primary_text_disabled_material_dark = 2131100920;
        public static final int primary_text_disabled_material_light = 2131100921;
        public static final int profile_head_circle_color_baiyin = 2131100922;
        public static final int profile_head_circle_color_heizuan = 2131100923;
        public static final int profile_head_circle_color_huangjin = 2131100924;
        public static final int profile_head_circle_color_putong = 2131100925;
        public static final int profile_head_circle_color_qingtong = 2131100926;
        public static final int purple_200 = 2131100930;
        public static final int purple_500 = 2131100931;
        public static final int purple_700 = 2131100932;
        public static final int quaternaryBackground_brand = 2131100933;
        public static final int quaternaryBackground_score = 2131100934;
        public static final int radio_color_selector = 2131100935;
        public static final int radiobutton_themeable_attribute_color = 2131100936;
        public static final int rank_down = 2131100937;
        public static final int rank_info_title = 2131100938;
        /**
         * The ranking_top_ IDs run 2131100939 to 2131100942 in suffix order only because the suffixes
         * are single digits. A two-digit suffix would sort between 1 and 2 and shift the later IDs.
         */
        public static final int ranking_top_1 = 2131100939;
        public static final int ranking_top_2 = 2131100940;
        public static final int ranking_top_3 = 2131100941;
        public static final int ranking_top_4 = 2131100942;
        public static final int red = 2131100943;
        public static final int red_text = 2131100944;
        public static final int refund_endorse_mcard_tip = 2131100945;
        public static final int refund_endorse_unable = 2131100946;
        public static final int ripple_material_dark = 2131100947;
        public static final int ripple_material_light = 2131100948;
        public static final int round_textview_bg = 2131100949;
        public static final int rpsdk_ab_face_color_alpha40white = 2131100950;
        public static final int rpsdk_ab_face_dialog_negative = 2131100951;
        public static final int rpsdk_ab_face_dialog_positive = 2131100952;
        public static final int rpsdk_color_333333 = 2131100953;
        public static final int rpsdk_common_text = 2131100954;
        public static final int rpsdk_common_text_light_dark_color = 2131100955;
        public static final int rpsdk_ctid_retry_bg = 2131100956;
        public static final int rpsdk_detile_parent_normalbg = 2131100957;
        public static final int rpsdk_gap_line = 2131100958;
        public static final int rpsdk_gray_light = 2131100959;
        public static final int rpsdk_identity_primary = 2131100960;
        public static final int rpsdk_loading_bg = 2131100961;
        public static final int rpsdk_orange = 2131100962;
        public static final int rpsdk_privacy_statement = 2131100963;
        public static final int rpsdk_privacy_title = 2131100964;
        public static final int rpsdk_top_bar_title_color = 2131100965;
        public static final int rpsdk_transparency_65 = 2131100966;
        public static final int rpsdk_white = 2131100967;
        public static final int rsbColorSeekBarDefault = 2131100968;
        public static final int rsbColorThumbBorder = 2131100969;
        public static final int rsbColorThumbDefault = 2131100970;
        public static final int rsbColorThumbPressed = 2131100971;
        public static final int schedule_activity_card_action_bg = 2131100972;
        public static final int schedule_activity_coupon_action_bg = 2131100973;
        public static final int schedule_bogo_color = 2131100974;
        public static final int schedule_buy_btn_color = 2131100975;
        public static final int schedule_happy_money_bg = 2131100976;
        public static final int schedule_happy_money_tv = 2131100977;
        public static final int schedule_vip_open_action_text = 2131100978;
        public static final int scoreinfo = 2131100979;
        public static final int search_card_subtitle = 2131100980;
        public static final int seat_dark_style_background = 2131100981;
        public static final int seat_light_style_background = 2131100982;
        public static final int secondaryInfo = 2131100983;
        public static final int secondary_text_default_material_dark = 2131100984;
        public static final int secondary_text_default_material_light = 2131100985;
        public static final int secondary_text_disabled_material_dark = 2131100986;
        public static final int secondary_text_disabled_material_light = 2131100987;
        public static final int select_seat_bogo_color = 2131100988;
        public static final int share_comment_transparent_black = 2131100989;
        public static final int share_comment_transparent_black_boder = 2131100990;
        public static final int shedule_cinema_activity_mcard = 2131100991;
        public static final int shedule_cinema_activity_mcard_40 = 2131100992;
        public static final int shimmer_color = 2131100993;
        public static final int simple_tooltip_arrow = 2131100994;
        public static final int simple_tooltip_background = 2131100995;
        public static final int simple_tooltip_text = 2131100996;
        public static final int smart_video_theme_item1 = 2131100997;
        public static final int smart_video_theme_item2 = 2131100998;
        public static final int smart_video_theme_item3 = 2131100999;
        public static final int smart_video_theme_item4 = 2131101000;
        public static final int spb_default_color = 2131101001;
        public static final int statemanager_dark = 2131101002;
        public static final int statemanager_light = 2131101003;
        public static final int subBtnEnableFalse = 2131101004;
        public static final int switch_thumb_disabled_material_dark = 2131101005;
        public static final int switch_thumb_disabled_material_light = 2131101006;
        public static final int switch_thumb_material_dark = 2131101007;
        public static final int switch_thumb_material_light = 2131101008;
        public static final int switch_thumb_normal_material_dark = 2131101009;
        public static final int switch_thumb_normal_material_light = 2131101010;
        public static final int tab_line_color = 2131101011;
        public static final int teal_200 = 2131101012;
        public static final int teal_700 = 2131101013;
        public static final int template_layout_color = 2131101014;
        public static final int tertiaryInfo = 2131101015;
        public static final int test_mtrl_calendar_day = 2131101016;
        public static final int test_mtrl_calendar_day_selected = 2131101017;
        public static final int text_comment_evaluate_btn = 2131101018;
        public static final int text_comment_evaluate_btn_selected = 2131101019;
        public static final int text_share_btn_panel = 2131101020;
        public static final int text_share_btn_panel_disabled = 2131101021;
        public static final int textcolor_player_proj_stat_fail = 2131101022;
        public static final int textcolor_player_proj_stat_normal = 2131101023;
        public static final int textcolor_title_dark2 = 2131101024;
        public static final int textcolor_title_default = 2131101025;
        public static final int textcolor_vip_ticket = 2131101026;
        public static final int thumbColor = 2131101027;
        public static final int ticket_detail_3dgalss = 2131101028;
        public static final int ticket_detail_food = 2131101029;
        public static final int ticket_detail_member_benefit_bg = 2131101030;
        public static final int ticket_detail_member_benefit_title_50 = 2131101031;
        public static final int ticket_detail_moviecard = 2131101032;
        public static final int ticket_main_text = 2131101033;
        public static final int ticket_main_text_light = 2131101034;
        public static final int ticket_remind_level1_color = 2131101035;
        public static final int ticket_remind_level2_color = 2131101036;
        public static final int ticket_remind_level3_color = 2131101037;
        public static final int ticket_remind_level4_color = 2131101038;
        public static final int ticket_round_icon_text = 2131101039;
        public static final int ticket_round_text = 2131101040;
        public static final int ticket_sub_text = 2131101042;
        public static final int title_bar_text_button_color = 2131101043;
        public static final int title_right_btn_text_color = 2131101044;
        public static final int titlebar_background_new = 2131101045;
        public static final int titlebar_blue = 2131101046;
        public static final int titlebar_btn_press = 2131101047;
        public static final int titlebar_btn_trans = 2131101048;
        public static final int titlebar_line_bg = 2131101049;
        public static final int titlebar_search_background__press_new = 2131101050;
        public static final int titlebar_search_background_new = 2131101051;
        public static final int titlebar_search_button_color_new = 2131101052;
        public static final int toast_stroke_gray = 2131101053;
        public static final int toast_white = 2131101054;
        public static final int tooltip_background_dark = 2131101055;
        public static final int tooltip_background_light = 2131101056;
        public static final int toyger_circle_detecting_page_background = 2131101057;
        public static final int tpp_cinema_pioneer_primary_color = 2131101058;
        public static final int tpp_color_protocol = 2131101059;
        public static final int tpp_divider = 2131101060;
        public static final int tpp_film_detail_based_gift_bg_color = 2131101061;
        public static final int tpp_film_detail_based_gift_line_color = 2131101062;
        public static final int tpp_film_detail_based_gift_text_color = 2131101063;
        public static final int tpp_film_detail_based_icon_bg_color = 2131101064;
        public static final int tpp_film_detail_based_info_gradient_bottom_color = 2131101065;
        public static final int tpp_film_detail_based_info_gradient_top_color = 2131101066;
        public static final int tpp_film_detail_based_info_tag_bg_color = 2131101067;
        public static final int tpp_film_detail_based_info_tag_text_color = 2131101068;
        public static final int tpp_film_detail_wanted_tips_bg_color = 2131101069;
        public static final int tpp_film_detail_wanted_tips_bg_trans_color = 2131101070;
        public static final int tpp_film_pioneer_primary_color = 2131101071;
        public static final int tpp_film_pioneer_text_color = 2131101072;
        public static final int tpp_film_pioneer_text_color_30 = 2131101073;
        public static final int tpp_flash_packet_end_bg = 2131101074;
        public static final int tpp_flash_packet_img_bg = 2131101075;
        public static final int tpp_flash_packet_start_bg = 2131101076;
        public static final int tpp_gradient_black_diamond_end = 2131101077;
        public static final int tpp_gradient_black_diamond_start = 2131101078;
        public static final int tpp_gradient_blue_end = 2131101079;
        public static final int tpp_gradient_blue_start = 2131101080;
        public static final int tpp_gradient_gray_end = 2131101081;
        public static final int tpp_gradient_gray_start = 2131101082;
        public static final int tpp_gradient_green_end = 2131101083;
        public static final int tpp_gradient_green_start = 2131101084;
        public static final int tpp_gradient_light_blue_end = 2131101085;
        public static final int tpp_gradient_light_blue_start = 2131101086;
        public static final int tpp_gradient_light_green_end = 2131101087;
        public static final int tpp_gradient_light_green_start = 2131101088;
        public static final int tpp_gradient_light_orange_end = 2131101089;
        public static final int tpp_gradient_light_orange_start = 2131101090;
        public static final int tpp_gradient_light_pink_end = 2131101091;
        public static final int tpp_gradient_light_pink_start = 2131101092;
        public static final int tpp_gradient_light_purple_end = 2131101093;
        public static final int tpp_gradient_light_purple_start = 2131101094;
        public static final int tpp_gradient_light_red_end = 2131101095;
        public static final int tpp_gradient_light_red_start = 2131101096;
        public static final int tpp_gradient_orange_end = 2131101097;
        public static final int tpp_gradient_orange_start = 2131101098;
        public static final int tpp_gradient_pink_end = 2131101099;
        public static final int tpp_gradient_pink_start = 2131101100;
        public static final int tpp_gradient_purple_end = 2131101101;
        public static final int tpp_gradient_purple_start = 2131101102;
        public static final int tpp_gradient_red_end = 2131101103;
        public static final int tpp_gradient_red_start = 2131101104;
        public static final int tpp_gradient_yellow_end = 2131101105;
        public static final int tpp_gradient_yellow_start = 2131101106;
        /**
         * tpp_gray_0 to tpp_gray_7 hold 2131101107 to 2131101114. The same single-digit condition as
         * the other numbered runs applies before any code treats them as a contiguous block.
         */
        public static final int tpp_gray_0 = 2131101107;
        public static final int tpp_gray_1 = 2131101108;
        public static final int tpp_gray_2 = 2131101109;
        public static final int tpp_gray_3 = 2131101110;
        public static final int tpp_gray_4 = 2131101111;
        public static final int tpp_gray_5 = 2131101112;
        public static final int tpp_gray_6 = 2131101113;
        public static final int tpp_gray_7 = 2131101114;
        public static final int tpp_primary_red = 2131101115;
        public static final int tpp_primary_tag_60_orange = 2131101116;
        public static final int tpp_primary_tag_orange = 2131101117;
        public static final int tpp_refund_score_text_orange = 2131101118;
        public static final int tpp_secondary_blue = 2131101119;
        public static final int tpp_secondary_green = 2131101120;
        public static final int tpp_secondary_orange = 2131101121;
        public static final int tpp_secondary_purple = 2131101122;
        public static final int tpp_secondary_purple_1 = 2131101123;
        public static final int tpp_secondary_purple_2 = 2131101124;
        public static final int tpp_share_ticket_black_diamond_bg = 2131101125;
        public static final int tpp_share_ticket_member_bg = 2131101126;
        public static final int tpp_share_ticket_normal_bg = 2131101127;
        public static final int tpp_ticket_button_end = 2131101128;
        public static final int tpp_ticket_button_start = 2131101129;
        public static final int tpp_ticket_tag_text = 2131101130;
        public static final int trans_60_common_color_1022 = 2131101133;
        public static final int transparent = 2131101134;
        public static final int transparent_734c23_60 = 2131101135;
        public static final int transparent_black_022 = 2131101136;
        public static final int transparent_black_033 = 2131101137;
        public static final int transparent_black_045 = 2131101138;
        public static final int transparent_black_05 = 2131101139;
        public static final int transparent_black_087 = 2131101140;
        public static final int transparent_black_96 = 2131101141;
        public static final int transparent_blue_05 = 2131101142;
        public static final int transparent_orange_05 = 2131101143;
        public static final int transparent_red_05 = 2131101144;
        public static final int transparent_white_015 = 2131101145;
        public static final int uik_A_orange = 2131101146;
        public static final int uik_choice_divider = 2131101147;
        public static final int uik_dialog_bg = 2131101148;
        public static final int uik_load_more_footer_bg = 2131101149;
        public static final int uik_refresh_head_bg = 2131101150;
        public static final int uik_text_color = 2131101151;
        public static final int user_certify_status_success = 2131101152;
        public static final int vector_tint_color = 2131101153;
        public static final int vector_tint_theme_color = 2131101154;
        public static final int vertical_close_btn_color = 2131101155;
        public static final int vertical_video_add_comment_dialog_text_color = 2131101156;
        public static final int vertical_video_edit_text_bg = 2131101157;
        public static final int vi_C_white = 2131101160;
        public static final int vi_alpha40white = 2131101161;
        public static final int vi_color_fill_grey_light = 2131101162;
        public static final int vi_dialog_button_bg_color = 2131101163;
        public static final int vi_dialog_button_text_color = 2131101164;
        public static final int vi_keyboard_bg = 2131101165;
        public static final int vi_progress_mask_bg = 2131101166;
        public static final int vi_transparent = 2131101167;
        public static final int video_pay_txt_yk_vip = 2131101169;
        public static final int vip_color = 2131101170;
        public static final int vip_mission_divide = 2131101171;
        public static final int white = 2131101173;
        public static final int widget_black = 2131101174;
        public static final int widget_white = 2131101175;
        public static final int widget_white_F5F6F8 = 2131101176;
        public static final int window_background = 2131101177;
        public static final int youku_activity_text_color = 2131101178;
        /**
         * This is the highest value in the class, 2131101179. A name that sorts after this one in
         * ASCII order would need a larger ID to keep the order intact.
         */
        public static final int youku_activity_title_color = 2131101179;

        /**
         * The private constructor blocks instantiation. The class exists only to hold the static
         * constants above, and together with the final modifier no instance or subclass can be made.
         */
        private color() {
        }

        // Names the code reads that this class lacked: the number that the same name holds in
        // the other R classes of the app, else a free entry of this type's range.
        public static final int common_image_bg_color = 2131156997;
    }

    /**
     * Constant integer IDs for drawable resources, such as common, coupon, credit
     * and damai images.
     */
    public static final class drawable {
        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte
         * 0x08 shared by every field in this class, and a 16-bit entry index. For example,
         * 0x7f080753 splits into package 0x7f, type 0x08 and entry 0x0753, which is 1875. Because
         * the top byte is 0x7f, every value here is a positive int.
         */
        public static final int common_bule_small_btn_7_3 = 0x7f080753;
        public static final int common_bule_small_btn_default = 0x7f080754;
        public static final int common_bule_small_btn_pressed = 0x7f080755;
        public static final int common_business_check_circle_selector = 0x7f080756;
        public static final int common_business_check_circle_selector_black = 0x7f080757;
        public static final int common_business_check_circle_selector_v2 = 0x7f080758;
        public static final int common_checkbox = 0x7f080759;
        public static final int common_corner_4_information_searc_card_bg = 0x7f08075a;
        /**
         * Neighbouring fields are not always one apart: 0x7f08075a is followed by 0x7f08075c. An id
         * must never be worked out by adding an offset to another field. Name the wanted field
         * directly.
         */
        public static final int common_corner_50_redstroke_bg = 0x7f08075c;
        public static final int common_corner_6_white_card_bg = 0x7f08075d;
        public static final int common_corner_8_whitecard_bg = 0x7f08075e;
        public static final int common_corner_8_whitecard_bg_shadow = 0x7f08075f;
        public static final int common_corner_9_white_card_bg = 0x7f080760;
        public static final int common_coupon_bg_member = 0x7f080761;
        public static final int common_coupon_bg_normal = 0x7f080762;
        public static final int common_coupon_not_use_bg = 0x7f080763;
        public static final int common_custom_tab_indicator = 0x7f080764;
        public static final int common_dash_line = 0x7f080765;
        public static final int common_def_tab_default = 0x7f080766;
        public static final int common_def_tab_disable = 0x7f080767;
        public static final int common_default_image_bg_grey = 0x7f080768;
        public static final int common_dialog_transparent_bg = 0x7f080769;
        public static final int common_empty_view = 0x7f08076a;
        public static final int common_error_ticket_empty = 0x7f08076c;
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
        public static final int common_lr_tag_bg = 0x7f08077f;
        public static final int common_luck_coupon_item_bg = 0x7f080780;
        public static final int common_no_net = 0x7f080782;
        public static final int common_no_net_with_pioneer = 0x7f080783;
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
        public static final int common_orange_two_layer_gradient_corner_6 = 0x7f08078f;
        public static final int common_pic_item_bg = 0x7f080790;
        public static final int common_rank_bg1 = 0x7f080793;
        public static final int common_rank_bg_channel = 0x7f080794;
        public static final int common_rank_btn_bg = 0x7f080795;
        public static final int common_rank_grey_bg = 0x7f080796;
        public static final int common_rank_step2_bg = 0x7f080797;
        public static final int common_rank_step3_bg = 0x7f080798;
        public static final int common_red_btn = 0x7f080799;
        public static final int common_red_btn_default = 0x7f08079a;
        public static final int common_red_btn_disable = 0x7f08079b;
        public static final int common_red_btn_pressed = 0x7f08079c;
        public static final int common_red_btn_stroke = 0x7f08079d;
        public static final int common_red_gradient_corner_21 = 0x7f08079e;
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
        public static final int common_round6_all_gray_bg = 0x7f0807b0;
        public static final int common_round6_all_white_bg = 0x7f0807b1;
        /**
         * Field names must be used exactly as spelled, because lookups by name, such as
         * Resources.getIdentifier with type "drawable", match the string character for character.
         * This field is common_score_ratinbar, while the one at 0x7f0807b8 is
         * common_score_ratingbar_big. A lookup that spells one like the other finds no resource, and
         * getIdentifier returns 0.
         */
        public static final int common_score_full_ratinbar = 0x7f0807b2;
        public static final int common_score_ratinbar = 0x7f0807b3;
        public static final int common_score_ratinbar_grey = 0x7f0807b4;
        public static final int common_score_ratinbar_mini = 0x7f0807b5;
        public static final int common_score_ratinbar_small = 0x7f0807b6;
        /**
         * The step from 0x7f0807b6 to 0x7f0807b8 is two, so adjacent names such as
         * common_score_ratinbar_small and common_score_ratingbar_big are not one id apart.
         */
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
        public static final int common_vip_tag_rectangle = 0x7f0807c9;
        public static final int common_white_border_small_btn = 0x7f0807ca;
        public static final int common_white_radio = 0x7f0807cb;
        public static final int common_white_radius4_item_bg = 0x7f0807cc;
        public static final int common_white_round_btn_default = 0x7f0807cd;
        public static final int common_white_round_radius_small_btn = 0x7f0807ce;
        public static final int common_white_small_btn = 0x7f0807cf;
        public static final int common_yellow_round_radius_small_btn = 0x7f0807d0;
        public static final int common_yellow_small_btn_7_3 = 0x7f0807d1;
        public static final int commonbusiness_evaluate_share_top_bg = 0x7f0807d2;
        public static final int commonbusiness_help_gray_icon = 0x7f0807d3;
        public static final int commonbusiness_help_icon = 0x7f0807d4;
        /**
         * The prefix here is commonbusinss, not commonbusiness as on the fields just above. Code
         * that gathers drawables by matching the name prefix "commonbusiness" would not find these
         * two.
         */
        public static final int commonbusinss_member_auth_bg = 0x7f0807d5;
        public static final int commonbusinss_member_auth_bg_new = 0x7f0807d6;
        public static final int community_add_discuss_poi_bg = 0x7f0807de;
        public static final int community_add_discuss_subject_bg = 0x7f0807df;
        public static final int community_show_festival_entrance_default = 0x7f0807f2;
        public static final int component_tag_tab_normal_bg = 0x7f0807f5;
        public static final int component_tag_tab_normal_pioneer_bg = 0x7f0807f6;
        public static final int component_tag_tab_selected_bg = 0x7f0807f7;
        public static final int content_default_logo = 0x7f0807f8;
        /**
         * Several names, including the copy_ ones from here on, appear in more than one form, for
         * example with _pioneer, _pioneer_white or _white endings. Each form is a separate field
         * with its own id, and picking one never resolves to another.
         */
        public static final int copy_bg_filter_fast_btn_selector = 0x7f0807f9;
        public static final int copy_bg_filter_fast_btn_selector_orange_pioneer = 0x7f0807fa;
        public static final int copy_bg_filter_fast_btn_selector_pioneer = 0x7f0807fb;
        public static final int copy_bg_filter_fast_btn_selector_pioneer_white = 0x7f0807fc;
        public static final int copy_bg_filter_fast_btn_selector_white = 0x7f0807fd;
        public static final int copy_calendar_icon_holiday = 0x7f0807fe;
        public static final int copy_calendar_icon_workday = 0x7f0807ff;
        public static final int copy_calendar_top_gradient_bg = 0x7f080800;
        public static final int copy_calendar_top_gradient_bg_reverse = 0x7f080801;
        public static final int copy_category_galley_rank_bg = 0x7f080802;
        public static final int copy_city_select_hot_city_border_normal = 0x7f080803;
        public static final int copy_city_select_hot_city_border_select = 0x7f080804;
        public static final int copy_common_calendar_angle_ic = 0x7f080805;
        public static final int copy_common_calendar_bubble_bg = 0x7f080806;
        public static final int copy_common_calendar_day_long_select_bg = 0x7f080807;
        public static final int copy_common_calendar_day_long_select_bg_all = 0x7f080808;
        public static final int copy_common_calendar_day_long_select_bg_left = 0x7f080809;
        public static final int copy_common_calendar_day_long_select_bg_right = 0x7f08080a;
        public static final int copy_common_calendar_day_long_select_pioneer_bg = 0x7f08080b;
        public static final int copy_common_calendar_day_long_select_pioneer_bg_all = 0x7f08080c;
        public static final int copy_common_calendar_day_long_select_pioneer_bg_left = 0x7f08080d;
        public static final int copy_common_calendar_day_long_select_pioneer_bg_right = 0x7f08080e;
        public static final int copy_common_calendar_day_select_bg = 0x7f08080f;
        public static final int copy_common_calendar_day_select_pioneer_bg = 0x7f080810;
        public static final int copy_common_calendar_day_tip_bg = 0x7f080811;
        public static final int copy_common_date_normal_bg = 0x7f080812;
        public static final int copy_common_date_normal_pioneer_bg = 0x7f080813;
        public static final int copy_common_date_select_bg = 0x7f080814;
        public static final int copy_common_date_select_pioneer_bg = 0x7f080815;
        public static final int copy_filter_panel_gradient_bg = 0x7f080816;
        public static final int copy_shape_rect_bottom_cor_15_solid_white = 0x7f080817;
        public static final int copy_shape_rect_cor_9_solid_35bd00 = 0x7f080818;
        public static final int copy_shape_rect_cor_9_solid_ff2869 = 0x7f080819;
        /**
         * This name ends in an underscore, and lookups by name have to include it.
         * copy_shape_rect_corners_24_ and copy_shape_rect_corners_24_stroke_b2b2b2_solid_white are
         * two separate entries, 0x7f08081a and 0x7f08081b. Neither is a prefix match for the other.
         */
        public static final int copy_shape_rect_corners_24_ = 0x7f08081a;
        public static final int copy_shape_rect_corners_24_stroke_b2b2b2_solid_white = 0x7f08081b;
        public static final int copy_shape_round_cor_9_solid_35bd00 = 0x7f08081c;
        public static final int copy_success_mark = 0x7f08081d;
        public static final int coupon_background = 0x7f080821;
        public static final int coupon_corner_tag_vip_bg = 0x7f080822;
        public static final int coupon_exchange_price_bg = 0x7f080823;
        public static final int coupon_mask_invaild = 0x7f080824;
        public static final int coupon_vip_tag_bg = 0x7f080825;
        public static final int creator_default_image = 0x7f080826;
        public static final int credit_exchange_btn_action_v2 = 0x7f080828;
        public static final int credit_exchange_btn_full_v2 = 0x7f080829;
        public static final int credit_exchange_btn_status_v2 = 0x7f08082a;
        public static final int credit_exchange_card_bg_v2 = 0x7f08082b;
        public static final int credit_exchange_hero_fade_v2 = 0x7f08082c;
        public static final int credit_exchange_item_bg = 0x7f08082d;
        public static final int credit_exchange_item_bg_half = 0x7f08082e;
        public static final int credit_exchange_member_black_v2 = 0x7f08082f;
        public static final int credit_exchange_member_crown_v2 = 0x7f080830;
        public static final int credit_exchange_member_gold_v2 = 0x7f080831;
        public static final int credit_exchange_member_platinum_v2 = 0x7f080832;
        public static final int credit_exchange_member_star_v2 = 0x7f080833;
        public static final int credit_exchange_pop_bg = 0x7f080834;
        public static final int credit_exchange_stock_bg_v2 = 0x7f080835;
        public static final int credit_exchange_strip_bg_v2 = 0x7f080836;
        public static final int cursor_color = 0x7f080837;
        public static final int cursordraw = 0x7f080838;
        public static final int custorm_button = 0x7f080839;
        public static final int damai_btn_bottom_white_bg_218 = 0x7f08083a;
        public static final int damai_btn_rightbottom_sharp_corner_bg = 0x7f08083b;
        public static final int damai_dialog_bg = 0x7f08083c;
        public static final int damai_dialog_close_btn = 0x7f08083d;
        public static final int damai_dna_explain = 0x7f08083e;
        public static final int damai_list_bg = 0x7f08083f;
        public static final int damai_loading = 0x7f080840;
        public static final int damai_logo = 0x7f080841;
        public static final int damai_pioneer_theme_dialog_image_bg = 0x7f080842;
        public static final int damai_pioneer_theme_dialog_image_support = 0x7f080843;
        public static final int damai_protocol_dialog_dna = 0x7f080844;
        public static final int damai_small_logo = 0x7f080845;
        public static final int damai_theme_dialog_bg = 0x7f080846;
        public static final int damai_theme_dialog_bg_top = 0x7f080847;
        public static final int damai_theme_dialog_image_album = 0x7f080848;
        public static final int damai_theme_dialog_image_award = 0x7f080849;
        public static final int damai_theme_dialog_image_award_bg = 0x7f08084a;
        public static final int damai_theme_dialog_image_calendar = 0x7f08084b;
        public static final int damai_theme_dialog_image_calendar_pioneer = 0x7f08084c;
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
        public static final int def_btn_next = 0x7f080865;
        public static final int def_btn_next_default = 0x7f080866;
        public static final int def_btn_next_pressed = 0x7f080867;
        public static final int default_color_f0f0f0 = 0x7f080868;
        public static final int default_disscu_avater = 0x7f080869;
        public static final int default_give_a_like = 0x7f08086a;
        public static final int default_picked_bg = 0x7f08086b;
        public static final int delete_customer_bg = 0x7f08086d;
        public static final int design_fab_background = 0x7f08086e;
        public static final int design_ic_visibility = 0x7f08086f;
        public static final int design_ic_visibility_off = 0x7f080870;
        public static final int design_password_eye = 0x7f080871;
        public static final int design_snackbar_background = 0x7f080872;
        public static final int detail_item_line = 0x7f080873;
        public static final int devider_line = 0x7f080877;
        public static final int dialog_background = 0x7f080878;
        public static final int dialog_btn_bg_click_pioneer = 0x7f080879;
        public static final int dialog_btn_press_radius_shape = 0x7f08087a;
        public static final int dialog_button_bg_allblack = 0x7f08087b;
        public static final int dialog_button_bg_allblack14 = 0x7f08087c;
        public static final int dialog_button_bg_allyellow12 = 0x7f08087d;
        public static final int dialog_button_bg_red25 = 0x7f08087e;
        public static final int dialog_button_bg_white_blackline = 0x7f08087f;
        public static final int dialog_close = 0x7f080880;
        public static final int dialog_coupon_arc_img = 0x7f080881;
        public static final int dialog_coupon_bg = 0x7f080882;
        public static final int dialog_coupon_button_bg = 0x7f080883;
        public static final int dialog_coupon_header_img = 0x7f080884;
        public static final int dialog_coupon_list_item_dash = 0x7f080885;
        public static final int dialog_coupon_list_item_left_bg = 0x7f080886;
        public static final int dialog_coupon_list_item_right_bg = 0x7f080887;
        public static final int dialog_modify_personal_btn_bg_border = 0x7f080888;
        public static final int dialog_modify_personal_btn_bg_disable = 0x7f080889;
        public static final int dialog_modify_personal_btn_bg_normal = 0x7f08088a;
        public static final int dialog_modify_personal_info_bg = 0x7f08088b;
        public static final int dian_ying_bg = 0x7f08088c;
        public static final int dian_ying_koubei_bg = 0x7f08088d;
        public static final int dian_ying_koubei_dark_bg = 0x7f08088e;
        /**
         * The dinamicx_ ids are 0x7f080893, 0x7f080894, 0x7f080895 and then 0x7f080898. Code that
         * steps through check states by adding 1 would reach ids that belong to no field listed
         * here.
         */
        public static final int dinamicx_checked = 0x7f080893;
        public static final int dinamicx_discheck = 0x7f080894;
        public static final int dinamicx_disunchk = 0x7f080895;
        public static final int dinamicx_uncheck = 0x7f080898;
        public static final int discount_info_error_view = 0x7f08089a;
        public static final int discuss_cell_pic_bg = 0x7f08089b;
        public static final int divider_film_poster_tag = 0x7f0808a0;
        public static final int dm_btn_submit_33fffff_28 = 0x7f0808a1;
        public static final int dm_common_neterror_waiting = 0x7f0808a3;
        public static final int dm_common_red_round_radius_small_btn = 0x7f0808a4;
        public static final int dm_common_yellow_round_radius_small_btn = 0x7f0808a5;
        public static final int dm_icon_like_select = 0x7f0808a6;
        public static final int dm_icon_like_unselect = 0x7f0808a7;
        public static final int dm_icon_reply = 0x7f0808a8;
        public static final int dm_img_city_yulejia = 0x7f0808a9;
        public static final int dm_pioneer_search_bg = 0x7f0808ae;
        public static final int dm_pioneer_search_bg_v2 = 0x7f0808af;
        public static final int dm_project_broadcast_upcoming_icon = 0x7f0808b0;
        public static final int dm_project_broadcast_upcoming_icon_pioneer = 0x7f0808b1;
        public static final int dm_project_v2_score = 0x7f0808b2;
        public static final int dm_project_v2_want_see = 0x7f0808b4;
        public static final int dm_tag_f2f2f2_bg = 0x7f0808bc;
        public static final int dm_tag_header_bg = 0x7f0808bd;
        public static final int dm_ultron_sell_bg = 0x7f0808be;
        public static final int dm_user_v_tag_brand_v2 = 0x7f0808bf;
        public static final int dm_yy_black_member_icon = 0x7f0808c0;
        public static final int dm_yy_member_icon = 0x7f0808c1;
        public static final int done_empty_img = 0x7f0808c2;
        public static final int double_feed_pic_item_bg = 0x7f0808c3;
        public static final int down_able = 0x7f0808c4;
        public static final int down_arrow = 0x7f0808c5;
        public static final int down_unable = 0x7f0808c7;
        public static final int drawable_bg_keyboard_v2 = 0x7f0808c8;
        public static final int drawable_bg_keyboard_v2_right_left = 0x7f0808c9;
        public static final int drawable_bg_keyboard_v2_small = 0x7f0808ca;
        public static final int dt_bg_gradient_primary_alpha_normal = 0x7f0808cb;
        public static final int dt_button_normal_bg_cdred_r6 = 0x7f0808cc;
        public static final int dt_button_normal_bg_disable_r6 = 0x7f0808cd;
        public static final int dt_button_normal_bg_primary_r6 = 0x7f0808ce;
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
        public static final int endorse_arrow = 0x7f0808df;
        public static final int endorse_change = 0x7f0808e0;
        public static final int energy_toast_btn_default = 0x7f0808e1;
        public static final int evaluate_label_grayborder = 0x7f0808e2;
        public static final int evaluate_label_grayborder_pioneer = 0x7f0808e3;
        public static final int evaluate_label_press_pink_v2 = 0x7f0808e4;
        public static final int evaluate_label_press_v2 = 0x7f0808e5;
        public static final int evaluate_label_unpress_v2 = 0x7f0808e6;
        public static final int evaluate_label_unpress_white_v2 = 0x7f0808e7;
        public static final int evaluate_progress_first_bg = 0x7f0808e8;
        public static final int evaluate_progress_first_radius_bg = 0x7f0808e9;
        public static final int evaluate_progress_full_gb = 0x7f0808ea;
        public static final int evaluate_progress_gb = 0x7f0808eb;
        public static final int evaluate_reply_edittext_bg = 0x7f0808ec;
        public static final int evaluate_reply_line = 0x7f0808ed;
        public static final int evaluate_score_distribute_progress_v2 = 0x7f0808ee;
        public static final int exchange_coupon_lucky_bg = 0x7f0808ef;
        public static final int exchange_dialog_bg = 0x7f0808f0;
        public static final int exchange_dialog_header_bg = 0x7f0808f1;
        public static final int exchange_dialog_header_bg_v2 = 0x7f0808f2;
        public static final int exchangeable_entrance_bg = 0x7f0808f3;
        public static final int exchanged_entrance_bg = 0x7f0808f4;
        /**
         * face, face_2 and face_bg are three distinct ids, 0x7f0808f5 to 0x7f0808f7. A lookup by the
         * name "face" returns only the first of them, never one of the longer names.
         */
        public static final int face = 0x7f0808f5;
        public static final int face_2 = 0x7f0808f6;
        public static final int face_bg = 0x7f0808f7;
        public static final int face_check_success = 0x7f0808f8;
        public static final int face_checked = 0x7f0808f9;
        /**
         * This is the highest value in the listing. Entries run from 0x0753 (1875) at the first
         * field to 0x08fa (2298) here, so the 342 fields lie within a span of 424 possible entry
         * indices.
         */
        public static final int face_checking = 0x7f0808fa;

        /*
         * Drawable resource identifiers.
         */

        /**
         * Every field is a static final int set from a literal, so javac copies the value into each
         * class that reads it. If a value here changes, classes compiled against the old one keep the
         * old number until they are rebuilt as well. The values rise with the alphabetical order of
         * the names but leave gaps. For example, feed_card_item_layout_top_bottom is 2131233031 and
         * the next entry, fullscreen, is 2131233179. So no ID can be worked out from a neighbour by
         * adding or subtracting. All values are positive and below Integer.MAX_VALUE (2147483647), so
         * they fit the int type they are declared with.
         */
        public static final int feed_card_item_layout_body = 2131233028;
        public static final int feed_card_item_layout_bottom = 2131233029;
        public static final int feed_card_item_layout_top = 2131233030;
        public static final int feed_card_item_layout_top_bottom = 2131233031;
        public static final int fullscreen = 2131233179;
        public static final int gradient_gray_small_l2r_btn = 2131233198;
        public static final int gradient_red_small_btn = 2131233199;
        public static final int gradient_red_small_btn_disable = 2131233201;
        public static final int gradient_red_small_l2r_btn = 2131233203;
        public static final int header_place_holder = 2131233239;
        public static final int icon_onion_head = 2131233428;
        public static final int member_redpoint = 2131233624;
        public static final int member_tanchuang = 2131233625;
        public static final int movie_badge_new = 2131233703;
        public static final int movie_icon = 2131233706;
        public static final int oscar_default_image = 2131233926;
        public static final int pause = 2131233955;
        public static final int picture_checkbox_selector = 2131233998;
        public static final int play = 2131234064;
        public static final int red_point_bg = 2131234271;
        public static final int red_point_with_white = 2131234272;
        public static final int redpoint = 2131234276;
        public static final int response_common_error = 2131234286;
        public static final int response_empty_error = 2131234287;
        public static final int response_network_error = 2131234288;
        public static final int small_screen = 2131234656;
        public static final int tm_vip_profit_tag_bg = 2131234885;
        public static final int toast_bg = 2131234886;
        public static final int token_dlg_bg = 2131234887;
        public static final int token_text_bg = 2131234888;
        public static final int tooltip_frame_dark = 2131234889;
        public static final int tooltip_frame_light = 2131234890;
        public static final int top_two_corner_gray_bg = 2131234891;
        public static final int top_two_corner_white_bg = 2131234892;
        public static final int topic_article_image_bg = 2131234893;
        public static final int topic_cover_bg = 2131234894;
        public static final int topic_horizon_topic_bg = 2131234895;
        public static final int topic_icon = 2131234896;
        public static final int topic_image_bg = 2131234897;
        public static final int tourism_spots_tag_bg = 2131234900;
        public static final int tpp_logo = 2131234903;
        public static final int tpp_logo_bg = 2131234904;
        public static final int tpp_pay_result_rights_project_tag_bg = 2131234907;
        public static final int tpp_primary_card_bg_r6 = 2131234908;
        public static final int tpp_redpack_defult_img = 2131234909;
        public static final int tpp_score_icon_bg_v2 = 2131234910;
        public static final int tpp_simple_toast_bg = 2131234911;
        public static final int tpp_third_party_comment = 2131234912;
        /**
         * The tpp_user_level_* entries and the user_level_* entries further down are separate
         * identifiers with their own values. For example, tpp_user_level_gold_v2 is 2131234917 while
         * user_level_gold_v2 is 2131235056. Adding or dropping the prefix therefore selects a
         * different drawable.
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
        /**
         * tpp_water_mark_logo (2131234931) and tpp_watermark_logo (2131234932) are two distinct
         * identifiers despite the similar names. Replacing one with the other changes which resource
         * is loaded.
         */
        public static final int tpp_water_mark_logo = 2131234931;
        public static final int tpp_watermark_logo = 2131234932;
        public static final int transparent = 2131234950;
        public static final int transparent_bg = 2131234951;
        public static final int triangle_up = 2131234952;
        public static final int tv_rounded_corners = 2131234953;
        public static final int type_tab_bg = 2131234954;
        public static final int type_tab_bg_default = 2131234955;
        public static final int type_tab_bg_select = 2131234956;
        public static final int uik_imagesave_btn = 2131234957;
        public static final int uikit_account_place_holder_default = 2131234958;
        public static final int uikit_black_main_bg_selector = 2131234959;
        public static final int uikit_default_image_bg_gradient = 2131234961;
        public static final int uikit_default_image_bg_gradient_circle = 2131234962;
        public static final int uikit_default_image_bg_gradient_v2 = 2131234963;
        public static final int uikit_default_image_bg_grey = 2131234964;
        public static final int uikit_default_image_bg_trans_white = 2131234965;
        public static final int uikit_dm_avatar_inner_border = 2131234966;
        public static final int uikit_pull_to_refresh_loading = 2131234967;
        /**
         * These frame IDs follow the string order of the names, not the frame number. logo_10 through
         * logo_19 sit between logo_1 and logo_2. So logo_0 + 2 gives 2131234970, which is logo_10;
         * logo_2 is 2131234980. Any frame sequence built from this group has to name each field
         * instead of counting up from logo_0.
         */
        public static final int uikit_pull_to_refresh_logo_0 = 2131234968;
        public static final int uikit_pull_to_refresh_logo_1 = 2131234969;
        public static final int uikit_pull_to_refresh_logo_10 = 2131234970;
        public static final int uikit_pull_to_refresh_logo_11 = 2131234971;
        public static final int uikit_pull_to_refresh_logo_12 = 2131234972;
        public static final int uikit_pull_to_refresh_logo_13 = 2131234973;
        public static final int uikit_pull_to_refresh_logo_14 = 2131234974;
        public static final int uikit_pull_to_refresh_logo_15 = 2131234975;
        public static final int uikit_pull_to_refresh_logo_16 = 2131234976;
        public static final int uikit_pull_to_refresh_logo_17 = 2131234977;
        public static final int uikit_pull_to_refresh_logo_18 = 2131234978;
        public static final int uikit_pull_to_refresh_logo_19 = 2131234979;
        public static final int uikit_pull_to_refresh_logo_2 = 2131234980;
        public static final int uikit_pull_to_refresh_logo_20 = 2131234981;
        public static final int uikit_pull_to_refresh_logo_21 = 2131234982;
        public static final int uikit_pull_to_refresh_logo_22 = 2131234983;
        public static final int uikit_pull_to_refresh_logo_23 = 2131234984;
        public static final int uikit_pull_to_refresh_logo_24 = 2131234985;
        public static final int uikit_pull_to_refresh_logo_25 = 2131234986;
        public static final int uikit_pull_to_refresh_logo_26 = 2131234987;
        public static final int uikit_pull_to_refresh_logo_27 = 2131234988;
        public static final int uikit_pull_to_refresh_logo_28 = 2131234989;
        public static final int uikit_pull_to_refresh_logo_29 = 2131234990;
        public static final int uikit_pull_to_refresh_logo_3 = 2131234991;
        public static final int uikit_pull_to_refresh_logo_4 = 2131234992;
        public static final int uikit_pull_to_refresh_logo_5 = 2131234993;
        public static final int uikit_pull_to_refresh_logo_6 = 2131234994;
        public static final int uikit_pull_to_refresh_logo_7 = 2131234995;
        public static final int uikit_pull_to_refresh_logo_8 = 2131234996;
        public static final int uikit_pull_to_refresh_logo_9 = 2131234997;
        /**
         * The zero-padded suffixes keep this group in frame order, and the values listed here are
         * consecutive. start_01 is 2131234998 and start_25 is 2131235022, exactly 24 higher. That
         * holds only for the values as they stand here. If an entry whose name sorts inside the range
         * is added, the run is no longer contiguous.
         */
        public static final int uikit_pull_to_refresh_start_01 = 2131234998;
        public static final int uikit_pull_to_refresh_start_02 = 2131234999;
        public static final int uikit_pull_to_refresh_start_03 = 2131235000;
        public static final int uikit_pull_to_refresh_start_04 = 2131235001;
        public static final int uikit_pull_to_refresh_start_05 = 2131235002;
        public static final int uikit_pull_to_refresh_start_06 = 2131235003;
        public static final int uikit_pull_to_refresh_start_07 = 2131235004;
        public static final int uikit_pull_to_refresh_start_08 = 2131235005;
        public static final int uikit_pull_to_refresh_start_09 = 2131235006;
        public static final int uikit_pull_to_refresh_start_10 = 2131235007;
        public static final int uikit_pull_to_refresh_start_11 = 2131235008;
        public static final int uikit_pull_to_refresh_start_12 = 2131235009;
        public static final int uikit_pull_to_refresh_start_13 = 2131235010;
        public static final int uikit_pull_to_refresh_start_14 = 2131235011;
        public static final int uikit_pull_to_refresh_start_15 = 2131235012;
        public static final int uikit_pull_to_refresh_start_16 = 2131235013;
        public static final int uikit_pull_to_refresh_start_17 = 2131235014;
        public static final int uikit_pull_to_refresh_start_18 = 2131235015;
        public static final int uikit_pull_to_refresh_start_19 = 2131235016;
        public static final int uikit_pull_to_refresh_start_20 = 2131235017;
        public static final int uikit_pull_to_refresh_start_21 = 2131235018;
        public static final int uikit_pull_to_refresh_start_22 = 2131235019;
        public static final int uikit_pull_to_refresh_start_23 = 2131235020;
        public static final int uikit_pull_to_refresh_start_24 = 2131235021;
        public static final int uikit_pull_to_refresh_start_25 = 2131235022;
        /**
         * uikit_pull_to_refresh_starting and uikit_pull_to_refresh_starting_pio_holder come straight
         * after start_25. They are separate identifiers, not part of the numbered start_* run. A loop
         * bounded by value rather than by name would pick them up by mistake.
         */
        public static final int uikit_pull_to_refresh_starting = 2131235023;
        public static final int uikit_pull_to_refresh_starting_pio_holder = 2131235024;
        public static final int uikit_user_default_icon = 2131235025;
        public static final int uikit_user_default_icon_trans_white = 2131235026;
        public static final int uikit_user_tag_city_amusement = 2131235027;
        public static final int uikit_user_tag_city_amusement_new = 2131235028;
        public static final int uikit_user_tag_editor_mai = 2131235029;
        public static final int uikit_user_tag_editor_mai_new = 2131235030;
        public static final int uikit_user_tag_official = 2131235031;
        public static final int uikit_user_tag_old_vip = 2131235032;
        public static final int uikit_zan_selected = 2131235033;
        public static final int uikit_zan_unselected = 2131235034;
        public static final int uni_icon_common_error = 2131235039;
        public static final int union_card_default = 2131235040;
        public static final int unknown_border = 2131235041;
        public static final int up_able = 2131235042;
        public static final int up_unable = 2131235043;
        public static final int update_logo = 2131235044;
        public static final int user_chat_bg = 2131235047;
        /**
         * This group has atmosphere, pay_result, tiny, dark and plain variants per level. The set of
         * variants is not the same for every level. For example, gold, silver and platinum have no
         * dark_v2 entry here, and user_level_normal_pay_result_v2 has no matching level group. Code
         * that builds a field choice from a level name plus a variant suffix cannot assume every
         * combination exists.
         */
        public static final int user_level_black_diamond_atmosphere_v2 = 2131235048;
        public static final int user_level_black_diamond_dark_v2 = 2131235049;
        public static final int user_level_black_diamond_pay_result_v2 = 2131235050;
        public static final int user_level_black_diamond_tiny_v2 = 2131235051;
        public static final int user_level_black_diamond_v2 = 2131235052;
        public static final int user_level_gold_atmosphere_v2 = 2131235053;
        public static final int user_level_gold_pay_result_v2 = 2131235054;
        public static final int user_level_gold_tiny_v2 = 2131235055;
        public static final int user_level_gold_v2 = 2131235056;
        public static final int user_level_normal_pay_result_v2 = 2131235057;
        public static final int user_level_platinum_atmosphere_v2 = 2131235058;
        public static final int user_level_platinum_pay_result_v2 = 2131235059;
        public static final int user_level_platinum_tiny_v2 = 2131235060;
        public static final int user_level_platinum_v2 = 2131235061;
        public static final int user_level_silver_atmosphere_v2 = 2131235062;
        public static final int user_level_silver_pay_result_v2 = 2131235063;
        public static final int user_level_silver_tiny_v2 = 2131235064;
        public static final int user_level_silver_v2 = 2131235065;
        public static final int user_level_star_diamond_atmosphere_v2 = 2131235066;
        public static final int user_level_star_diamond_dark_v2 = 2131235067;
        public static final int user_level_star_diamond_pay_result_v2 = 2131235068;
        public static final int user_level_star_diamond_tiny_v2 = 2131235069;
        public static final int user_level_star_diamond_v2 = 2131235070;
        public static final int user_role = 2131235078;
        public static final int user_tag_city_amusement_arrow_v2 = 2131235079;
        public static final int user_tag_city_amusement_tiny_v2 = 2131235080;
        public static final int user_tag_city_amusement_v2 = 2131235081;
        public static final int user_tag_editor_mai_arrow_v2 = 2131235082;
        public static final int user_tag_editor_mai_tiny_v2 = 2131235083;
        public static final int user_tag_editor_mai_v2 = 2131235084;
        /**
         * The live_partner tags have both a dark_arrow_v2 and a dark_v2 entry. The city_amusement and
         * editor_mai tags listed above have neither. A dark lookup for those tags has nothing to
         * resolve to in this class.
         */
        public static final int user_tag_live_partner_arrow_v2 = 2131235085;
        public static final int user_tag_live_partner_dark_arrow_v2 = 2131235086;
        public static final int user_tag_live_partner_dark_v2 = 2131235087;
        public static final int user_tag_live_partner_tiny_v2 = 2131235088;
        public static final int user_tag_live_partner_v2 = 2131235089;
        public static final int user_tanchuang = 2131235090;
        public static final int user_v_tag = 2131235091;
        public static final int user_v_tag_brand = 2131235092;
        public static final int venue_basic_info_gradient_downline_bg = 2131235094;
        public static final int venue_basic_info_gradient_upline_bg = 2131235095;
        public static final int venue_detail_alum_default = 2131235096;
        public static final int venue_detail_alum_default_scenic = 2131235097;
        public static final int venue_distance_bg = 2131235098;
        public static final int venue_distance_icon = 2131235099;
        public static final int venue_flex_tag_normal_bg_pioneer = 2131235100;
        public static final int venue_flex_tag_selected_bg_pioneer = 2131235101;
        public static final int venue_tab_layout_item_indicator = 2131235102;
        public static final int venue_top_nav_default_bg = 2131235103;
        public static final int venue_vip_icon = 2131235104;
        public static final int verify_item_selector = 2131235105;
        public static final int vertical_dash = 2131235106;
        public static final int vertical_dash_line = 2131235107;
        public static final int vertical_dash_line_endpoint = 2131235108;
        public static final int vertical_vod_bg = 2131235110;
        public static final int vertical_yellow_want_btn = 2131235111;
        public static final int vertical_yellow_want_btn_pioneer = 2131235112;
        public static final int vi_alipay_logo = 2131235113;
        public static final int vi_back = 2131235114;
        public static final int vi_dialog_bottom_bg = 2131235115;
        public static final int vi_dialog_layout = 2131235116;
        public static final int vi_dialog_left_button_bg = 2131235117;
        public static final int vi_dialog_normal_button_bg = 2131235118;
        public static final int vi_dialog_right_button_bg = 2131235119;
        public static final int vi_face_open_style = 2131235120;
        public static final int vi_finger_error = 2131235121;
        public static final int vi_finger_open_style = 2131235122;
        public static final int vi_keyboard_key_123_bg = 2131235123;
        public static final int vi_keyboard_key_bg = 2131235124;
        public static final int vi_keyboard_key_bg_normal = 2131235125;
        public static final int vi_keyboard_key_delete = 2131235126;
        public static final int vi_keyboard_key_delete_bg = 2131235127;
        public static final int vi_keyboard_key_delete_down = 2131235128;
        public static final int vi_keyboard_key_ok_bg = 2131235129;
        public static final int vi_keyboard_key_ok_bg_normal = 2131235130;
        public static final int vi_keyboard_key_ok_bg_pressed = 2131235131;
        public static final int vi_keyboard_key_shift_down = 2131235132;
        public static final int vi_keyboard_key_shift_up = 2131235133;
        public static final int vi_keyboard_keyback = 2131235134;
        public static final int vi_keyboard_safe_icon = 2131235135;
        public static final int vi_keyboard_space = 2131235136;
        public static final int vi_keyboard_space_down = 2131235137;
        public static final int vi_titlebar_bg = 2131235138;
        public static final int vi_warning = 2131235139;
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
        public static final int viewfinder_left_bottom = 2131235154;
        public static final int viewfinder_left_top = 2131235155;
        public static final int viewfinder_ray = 2131235156;
        public static final int viewfinder_right_bottom = 2131235157;
        public static final int viewfinder_right_top = 2131235158;
        public static final int vip_benefit_common_btn_bg = 2131235159;
        public static final int vip_change_red_small_btn_stroke = 2131235160;
        public static final int vip_common_btn_bg = 2131235161;
        public static final int vip_credit_exchange_bottom_bg = 2131235162;
        public static final int vip_credit_exchange_bottom_bg_unable = 2131235163;
        public static final int vip_credit_exchange_close = 2131235164;
        public static final int vip_credit_exchange_reminder_bg = 2131235165;
        public static final int vip_credit_exchange_stock_bg = 2131235166;
        public static final int vip_dialog_bg = 2131235167;
        public static final int vip_give_up_btn_bg = 2131235172;
        public static final int vip_icon = 2131235173;
        public static final int vip_profit_title_round9_bg = 2131235176;
        public static final int vip_promotion_tag_bg = 2131235177;
        public static final int vip_promotion_tag_label_bg = 2131235178;
        public static final int vip_refund_black = 2131235179;
        public static final int vip_refund_endorse_normal = 2131235180;
        public static final int vip_refund_endorse_user_level_bg = 2131235181;
        public static final int vip_refund_gold = 2131235183;
        public static final int vip_refund_platinum = 2131235184;
        public static final int vip_refund_points_black = 2131235185;
        public static final int vip_refund_points_star = 2131235186;
        public static final int vip_refund_silver = 2131235187;
        public static final int vip_refund_star = 2131235188;
        public static final int vip_small_button_bg = 2131235190;
        public static final int want_button_bg_small_pioneer = 2131235192;
        public static final int want_done_button_bg_small_pioneer = 2131235193;
        public static final int want_see = 2131235194;
        public static final int want_see_already = 2131235195;
        public static final int want_see_background = 2131235196;
        public static final int want_see_background_already = 2131235197;
        public static final int want_see_item_bg = 2131235199;
        public static final int want_see_open_bg = 2131235200;
        public static final int want_see_with_gift_pop = 2131235201;
        public static final int want_see_with_gift_tips = 2131235202;
        public static final int want_see_with_gift_tips_pioneer = 2131235203;
        public static final int wanted_dialog_item_bg = 2131235204;
        public static final int wanted_dialog_market_item_bg = 2131235205;
        public static final int wanted_dialog_normal_item_bg = 2131235206;
        public static final int warning = 2131235207;
        public static final int watching_tips_icon = 2131235208;
        public static final int webloadstub = 2131235209;
        public static final int webp_dm_order_create_failed_top_big_classic = 2131235210;
        public static final int webview_progress_drawable = 2131235211;
        public static final int weibosdk_common_shadow_top = 2131235213;
        public static final int weibosdk_empty_failed = 2131235214;
        public static final int weizhixinxi = 2131235215;
        public static final int white_30_radius = 2131235216;
        public static final int white_border_bg = 2131235217;
        public static final int white_button_selector = 2131235218;
        public static final int white_circle_bg = 2131235219;
        public static final int white_circle_bg_stroke = 2131235220;
        public static final int white_corner_bg = 2131235221;
        public static final int white_point_more_msg = 2131235222;
        public static final int white_point_with_red = 2131235223;
        public static final int white_radius = 2131235224;
        public static final int wish_success_city_notice_bg = 2131235226;
        public static final int wish_success_city_notice_bg_pioneer = 2131235227;
        public static final int xadsdk_ad_detail = 2131235228;
        public static final int xf_video_play_icon = 2131235229;
        public static final int ykadmotion_icon_arrow_left = 2131235232;
        public static final int ykadmotion_icon_arrow_left_white = 2131235233;
        public static final int ykadmotion_icon_arrow_right = 2131235234;
        public static final int ykadmotion_icon_arrow_right_white = 2131235235;
        public static final int ykadmotion_icon_flip_phone = 2131235236;
        public static final int ykadmotion_immersive_button_bg = 2131235237;
        public static final int yueying_sold = 2131235249;
        public static final int yw_1222 = 2131235250;
        public static final int yw_acs = 2131235251;

        /**
         * The class is final and its only constructor is private, so it serves purely as a holder of
         * constants. Code outside it can neither create an instance nor subclass it. All access goes
         * through the static fields.
         */
        private drawable() {}

        // Names the code reads that this class lacked: the number that the same name holds in
        // the other R classes of the app, else a free entry of this type's range.
        public static final int h5_nav_refresh = 2131233229;
        public static final int h5_nav_share = 2131233230;
        public static final int ic_member_level_black_diamond_icon = 2131233324;
        public static final int kakalib_hud_aimingbox_ld = 2131233515;
        public static final int kakalib_hud_aimingbox_lu = 2131233516;
        public static final int kakalib_hud_aimingbox_rd = 2131233517;
        public static final int kakalib_hud_aimingbox_ru = 2131233518;
        public static final int member_dialog_level_1_bg = 2131288068;
        public static final int member_dialog_level_2_bg = 2131288069;
        public static final int member_dialog_level_3_bg = 2131288070;
        public static final int member_dialog_level_4_bg = 2131288071;
        public static final int member_dialog_level_bg_1 = 2131288072;
        public static final int member_dialog_level_bg_2 = 2131288073;
        public static final int member_dialog_level_bg_3 = 2131288074;
        public static final int member_level_1_72 = 2131288075;
        public static final int member_level_2_72 = 2131288076;
        public static final int member_level_3_72 = 2131288077;
        public static final int member_level_4_72 = 2131288078;
        public static final int nebula_back = 2131288079;
        public static final int nebula_close = 2131288080;
        public static final int nebula_options_selector = 2131288081;
        public static final int nebula_title_bg = 2131288082;
        public static final int oscar_default_image_small = 2131233927;
        public static final int play_white_icon = 2131234070;
        public static final int statemanager_loading = 2131234739;
        public static final int sys_network_error_icon = 2131234759;
    }

    /**
     * definition of resources
     */
    public static final class id {
        /**
         * This class only holds constants. The private constructor keeps it from being instantiated,
         * and the final modifier keeps it from being subclassed.
         */
        private id() {
        }

        /**
         * Every field from here down is a static final int with a constant initializer, so javac
         * copies the value into each class that reads it. If a value here changes, callers compiled
         * earlier keep the old number until they are recompiled. Each value must equal the id the
         * resource table gives the same name. If it doesn't, a lookup such as View.findViewById with
         * this id returns null or finds a different view, and nothing fails at compile time.
         */
        public static final int addAlbum = 2131361982;
        public static final int add_btn = 2131361985;
        public static final int album_icon = 2131362079;
        public static final int album_title = 2131362080;
        public static final int arrow = 2131362335;
        public static final int article_add_comment = 2131362345;
        public static final int article_add_favor = 2131362346;
        public static final int article_comment_count = 2131362348;
        public static final int article_container = 2131362351;
        public static final int article_content = 2131362352;
        public static final int article_detail_share = 2131362353;
        public static final int article_favor_count = 2131362354;
        public static final int article_gif_tag = 2131362356;
        public static final int article_gif_tag_one = 2131362357;
        public static final int article_gif_tag_three = 2131362358;
        public static final int article_gif_tag_two = 2131362359;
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
        public static final int article_theme_media_duration = 2131362376;
        public static final int article_theme_media_play_icon = 2131362377;
        public static final int article_title = 2131362378;
        public static final int article_topic = 2131362379;
        public static final int article_topic_cover = 2131362380;
        public static final int article_video_indicate = 2131362382;
        public static final int article_video_indicate_bg = 2131362383;
        public static final int back_to_parent = 2131362488;
        public static final int banner_item_ad_flag = 2131362515;
        public static final int bg = 2131362564;
        public static final int big_image_container = 2131362574;
        public static final int big_image_item = 2131362575;
        public static final int billbord_item_mark_btn = 2131362584;
        public static final int bottomZone = 2131362665;
        public static final int bottom_line = 2131362678;
        public static final int btn_back = 2131362887;
        public static final int btn_right = 2131362937;
        public static final int btn_zone = 2131362952;
        public static final int ca_bg = 2131362986;
        public static final int ca_checkbox = 2131362987;
        public static final int camera_finder = 2131363002;
        public static final int campaign_dialog = 2131363003;
        public static final int cancel = 2131363007;
        public static final int check_zone = 2131363160;
        public static final int choose_footer_txv = 2131363176;
        public static final int choose_from_album = 2131363177;
        public static final int choose_from_camera = 2131363178;
        public static final int cineam_name = 2131363184;
        public static final int close_arrow = 2131363328;
        public static final int comment_count = 2131363368;
        public static final int comment_evaluate_option_content = 2131363377;
        public static final int comment_evaluate_option_icon = 2131363378;
        public static final int common_title_text = 2131363539;
        public static final int content = 2131363655;
        public static final int content_container = 2131363660;
        public static final int count = 2131363695;
        public static final int cover = 2131363748;
        public static final int decorate = 2131363859;
        public static final int desc = 2131363885;
        public static final int dialog_campaign_btn_devide = 2131363929;
        public static final int dialog_campaign_btn_negative = 2131363930;
        public static final int dialog_campaign_btn_positive = 2131363931;
        public static final int dialog_campaign_picture_cover = 2131363932;
        public static final int dialog_campaign_textview_88user = 2131363933;
        public static final int dialog_campaign_textview_content = 2131363934;
        public static final int dialog_campaign_textview_title = 2131363935;
        public static final int duration = 2131364108;
        public static final int empty_view = 2131364153;
        public static final int feed_billboard_item_five = 2131364305;
        public static final int feed_billboard_item_four = 2131364306;
        public static final int feed_billboard_item_one = 2131364307;
        public static final int feed_billboard_item_three = 2131364308;
        public static final int feed_billboard_item_title = 2131364309;
        public static final int feed_billboard_item_two = 2131364310;
        public static final int feed_billboard_num = 2131364312;
        public static final int feed_billboard_status = 2131364313;
        public static final int feed_error_status_container = 2131364321;
        public static final int feed_hot_card_bg_1 = 2131364323;
        public static final int feed_hot_card_bg_2 = 2131364324;
        public static final int feed_hot_card_img = 2131364325;
        public static final int feedback_close = 2131364345;
        public static final int full_screen_btn = 2131364800;
        public static final int h5_loading_message = 2131364912;
        public static final int h5_loading_progress = 2131364913;
        public static final int head_icon = 2131364952;
        public static final int home_h5_root_view = 2131365037;
        public static final int homepagelist_indicator_refresh_zone = 2131365167;
        public static final int icon = 2131365200;
        public static final int icon_text = 2131365234;
        public static final int image = 2131365786;
        public static final int insert_ticket_code = 2131365906;
        public static final int inside_img = 2131365908;
        public static final int item1 = 2131365970;
        public static final int item2 = 2131365971;
        public static final int item3 = 2131365972;
        public static final int item4 = 2131365973;
        public static final int item_bottom_line = 2131365974;
        public static final int iv_icon = 2131366103;
        public static final int iv_magic_comment_cover = 2131366117;
        public static final int iv_question_one = 2131366158;
        public static final int iv_question_three = 2131366159;
        public static final int iv_question_two = 2131366160;
        public static final int layoutMorePic = 2131366280;
        public static final int layout_content = 2131366312;
        public static final int listView = 2131366478;
        public static final int ll_center = 2131366547;
        public static final int lottie_first_view = 2131366764;
        public static final int lottie_loop_view = 2131366767;
        public static final int media_image = 2131366863;
        public static final int media_name = 2131366864;
        public static final int media_name_container = 2131366865;
        public static final int media_next = 2131366867;
        public static final int media_pause = 2131366868;
        public static final int media_time = 2131366870;
        public static final int media_v_tag = 2131366871;
        public static final int mediaaccount_item_accountdes = 2131366875;
        public static final int mediaaccount_item_accountname = 2131366876;
        public static final int mediaaccount_item_addfavor_area = 2131366877;
        public static final int mediaaccount_item_addfavor_des = 2131366879;
        public static final int mediaaccount_item_addfavor_icon = 2131366880;
        public static final int mediaaccount_item_header = 2131366881;
        public static final int mediaaccount_item_startenjoy_des = 2131366883;
        public static final int mediaaccount_recommendlist_recyclerview = 2131366884;
        public static final int mediaaccount_refreshitem_title = 2131366885;
        public static final int more = 2131367036;
        public static final int more_text = 2131367039;
        public static final int name = 2131367134;
        public static final int original_sound = 2131367492;
        public static final int oscar_film_express_item_article_container = 2131367578;
        public static final int oscar_film_express_item_image = 2131367580;
        public static final int oscar_film_express_item_title = 2131367582;
        public static final int oscar_film_express_title = 2131367583;
        public static final int outside_img = 2131367607;
        public static final int pay_tag = 2131367692;
        public static final int photo_view = 2131367773;
        public static final int play_tag = 2131367855;
        /**
         * The order of these declarations has no effect. Views are matched by the int value, never by
         * the field's position or name, so moving a line changes nothing. Renaming a field breaks
         * every caller that refers to it by name.
         */
        public static final int version = 2131371381;
        public static final int video_duration = 2131371419;
        public static final int video_image = 2131371425;
        public static final int video_tag = 2131371479;
        public static final int video_tag_bg = 2131371480;
        public static final int video_title = 2131371483;
        public static final int viewMask = 2131371491;
        public static final int viewfinder_ray = 2131371534;
        public static final int viewpager = 2131371535;
        public static final int vo_desc = 2131371548;
        public static final int vo_ex_desc = 2131371549;
        public static final int vo_icon = 2131371550;
        public static final int vo_name = 2131371551;
        /**
         * This run of names is not alphabetical with the lines above it. Code finds fields by name, so
         * a new id can go anywhere in the class. Its value still has to match the resource table.
         */
        public static final int venue_tag_image = 2131371377;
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
        public static final int video_duration_lay = 2131371420;
        public static final int video_icon = 2131371423;
        public static final int video_icon_old = 2131371424;
        public static final int video_tag_view = 2131371481;
        public static final int video_view = 2131371485;
        /**
         * Very short names such as view, item1 and width appear here only as ids. They say nothing
         * about the type of view the id is attached to. A cast after a lookup must match the view
         * declared in the layout, or it throws ClassCastException at run time.
         */
        public static final int view = 2131371486;
        public static final int view3 = 2131371489;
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
         * The name of a field is how Java code refers to the id, and the value is what the platform
         * compares. Two fields with the same value would make their views indistinguishable to any
         * lookup by id.
         */
        public static final int view_tree_lifecycle_owner = 2131371530;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131371531;
        public static final int view_tree_saved_state_registry_owner = 2131371532;
        public static final int view_tree_view_model_store_owner = 2131371533;
        public static final int vip_exchange_entrance_view = 2131371536;
        public static final int vip_first_buy_tag = 2131371539;
        public static final int vip_new_tips = 2131371540;
        public static final int vip_origin_price = 2131371541;
        public static final int vip_promotion_tag_view = 2131371542;
        public static final int vip_tag = 2131371544;
        public static final int visible = 2131371546;
        public static final int visible_removing_fragment_view_tag = 2131371547;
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
        /**
         * A field whose id no longer exists in any layout still compiles and still holds its number. A
         * lookup that uses it returns null rather than throwing, so callers that use the result
         * without a null check will fail at the point of use.
         */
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
        public static final int zoom_imageview = 2131371747;

        public static final int port_view;
        public static final int progressLayout;
        public static final int pupup_item_text;
        public static final int qr_from_album;
        public static final int question_name;
        public static final int question_one;
        public static final int question_three;
        public static final int question_two;
        public static final int read_count;
        public static final int recycler_view;
        public static final int rv_article_film_express;
        public static final int scan_icon;
        public static final int scan_text;
        public static final int scan_ticket_view;
        public static final int scan_zone;
        public static final int scroller;
        public static final int sdvFirst;
        public static final int sdvSecond;
        public static final int sdvThird;
        public static final int seekbar;
        public static final int selector_zone;
        public static final int simple_fragment;
        public static final int status_desc;
        public static final int status_icon;
        public static final int stick_label;
        public static final int sure_zone;
        public static final int surfaceView;
        public static final int text_area;
        public static final int textureView;
        public static final int theme_article_text;
        public static final int theme_image_container;
        public static final int theme_media_container;
        public static final int theme_mutiple_image_layout;
        public static final int theme_text;
        public static final int three_image_item;
        public static final int ticket_icon;
        public static final int ticket_text;
        public static final int ticket_zone;
        public static final int time;
        public static final int time_current;
        public static final int timer;
        public static final int tip_text;
        public static final int title;
        public static final int title_zone;
        public static final int titlebar;
        public static final int toolbar;
        public static final int top_zone;
        public static final int torch_adjust;
        public static final int tracks;
        public static final int tv_article_film_express_more_text;
        public static final int tv_article_magic_comment_nickname;
        public static final int tv_article_magic_comment_remark;
        public static final int tv_article_magic_comment_remark_title;
        public static final int tv_article_magic_date_title;
        public static final int tv_article_magic_mark_title;
        public static final int tv_article_more_magic_tip;
        public static final int tv_article_video_duration;
        public static final int tv_back;
        public static final int tv_choose_num;
        public static final int tv_feed_collect_num;
        public static final int tv_magic_comment_content;
        public static final int tv_magic_comment_show_name;
        public static final int tv_magic_comment_shut_flag;
        public static final int tv_preview;
        public static final int tv_question_one;
        public static final int tv_question_three;
        public static final int tv_question_two;
        public static final int tv_tips_title;
        public static final int tv_title;
        public static final int tv_use_tip;
        public static final int tv_video_remind_text;
        public static final int tx_feed_error_msg;
        public static final int txtSumPic;
        public static final int txtTitle;
        public static final int value_text;

        // These ids are declared in the other parts of this class and assigned here.
        static {
            // Unlike the fields set by initializers above, fields assigned in this static block are
            // not compile-time constants, so javac does not copy their values into other classes.
            // Callers read them at run time, after this class has been initialized.
            port_view = 2131367875;
            progressLayout = 2131368045;
            pupup_item_text = 2131368341;
            qr_from_album = 2131368372;
            question_name = 2131368374;
            question_one = 2131368376;
            question_three = 2131368377;
            question_two = 2131368378;
            read_count = 2131368417;
            recycler_view = 2131368472;
            rv_article_film_express = 2131368776;
            scan_icon = 2131368873;
            scan_text = 2131368875;
            scan_ticket_view = 2131368876;
            scan_zone = 2131368877;
            scroller = 2131369015;
            sdvFirst = 2131369020;
            sdvSecond = 2131369021;
            sdvThird = 2131369022;
            seekbar = 2131369145;
            selector_zone = 2131369172;
            simple_fragment = 2131369350;
            status_desc = 2131369554;
            status_icon = 2131369555;
            stick_label = 2131369563;
            sure_zone = 2131369622;
            surfaceView = 2131369624;
            text_area = 2131369780;
            textureView = 2131369811;
            theme_article_text = 2131369813;
            theme_image_container = 2131369815;
            theme_media_container = 2131369819;
            theme_mutiple_image_layout = 2131369820;
            theme_text = 2131369822;
            three_image_item = 2131369837;
            ticket_icon = 2131369868;
            ticket_text = 2131369890;
            ticket_zone = 2131369898;
            time = 2131369904;
            time_current = 2131369908;
            timer = 2131369921;
            tip_text = 2131369945;
            title = 2131369959;
            title_zone = 2131370028;
            titlebar = 2131370029;
            toolbar = 2131370068;
            top_zone = 2131370107;
            torch_adjust = 2131370120;
            tracks = 2131370191;
            tv_article_film_express_more_text = 2131370266;
            tv_article_magic_comment_nickname = 2131370267;
            tv_article_magic_comment_remark = 2131370268;
            tv_article_magic_comment_remark_title = 2131370269;
            tv_article_magic_date_title = 2131370270;
            tv_article_magic_mark_title = 2131370271;
            tv_article_more_magic_tip = 2131370272;
            tv_article_video_duration = 2131370273;
            tv_back = 2131370282;
            tv_choose_num = 2131370318;
            tv_feed_collect_num = 2131370475;
            tv_magic_comment_content = 2131370656;
            tv_magic_comment_show_name = 2131370657;
            tv_magic_comment_shut_flag = 2131370658;
            tv_preview = 2131370795;
            tv_question_one = 2131370843;
            tv_question_three = 2131370844;
            tv_question_two = 2131370845;
            tv_tips_title = 2131371031;
            tv_title = 2131371032;
            tv_use_tip = 2131371072;
            tv_video_remind_text = 2131371089;
            tx_feed_error_msg = 2131371126;
            txtSumPic = 2131371145;
            txtTitle = 2131371148;
            value_text = 2131371327;
        }

        // Names the code reads that this class lacked: the number that the same name holds in
        // the other R classes of the app, else a free entry of this type's range.
        public static final int activity_memberdialog_container = 2131361965;
        public static final int activity_newuser_container = 2131361970;
        public static final int appLeave = 2131419136;
        public static final int billboard_layout = 2131362577;
        public static final int billboard_layout_entrance_title = 2131362579;
        public static final int bindUser = 2131419138;
        public static final int btn = 2131362880;
        public static final int btn_close = 2131362899;
        public static final int cineam_evaluate_zone = 2131419139;
        public static final int city_pass_continue = 2131363291;
        public static final int city_pass_desc1 = 2131363293;
        public static final int city_pass_desc2 = 2131363294;
        public static final int city_pass_desc3 = 2131363295;
        public static final int city_pass_header = 2131363296;
        public static final int city_pass_icon = 2131363297;
        public static final int city_pass_title = 2131363299;
        public static final int clearLog = 2131419140;
        public static final int column_icon = 2131363352;
        public static final int configList = 2131363620;
        public static final int controlBiz = 2131419142;
        public static final int cur_level_desc = 2131363755;
        public static final int cur_level_ico = 2131419143;
        public static final int currConfigId = 2131419144;
        public static final int cv_home_round = 2131363774;
        public static final int dialog_close = 2131363936;
        public static final int feed_media_container = 2131364328;
        public static final int feed_media_desc = 2131364329;
        public static final int feed_media_icon = 2131364330;
        public static final int feed_media_more_info = 2131364331;
        public static final int feed_media_more_info_arrow = 2131364332;
        public static final int feed_media_name = 2131364333;
        public static final int film_review_close = 2131419148;
        public static final int film_review_comment_goto_edit = 2131419149;
        public static final int film_review_comment_post = 2131419150;
        public static final int film_review_comment_rating_bar = 2131419151;
        public static final int film_review_comment_show_contain = 2131419152;
        public static final int film_review_comment_show_title = 2131419153;
        public static final int film_review_comment_show_view = 2131419154;
        public static final int film_review_show_name = 2131419155;
        public static final int film_review_show_pic = 2131419156;
        public static final int film_review_title = 2131419157;
        public static final int fl_dx_container = 2131364610;
        public static final int fl_soon_show_tab_container = 2131364647;
        public static final int h5_action_sheet_content = 2131364908;
        public static final int h5_action_sheet_title = 2131364909;
        public static final int h5_container_root = 2131364910;
        public static final int img_bottom_tripartite_member = 2131419160;
        public static final int img_content = 2131419161;
        public static final int img_member_rights = 2131365850;
        public static final int img_top_vip_tips = 2131365867;
        public static final int img_vip = 2131365868;
        public static final int initSync = 2131365887;
        public static final int iv_big_vip = 2131366056;
        public static final int iv_member_bg = 2131366122;
        public static final int iv_member_bg_gif = 2131366123;
        public static final int iv_member_container = 2131366124;
        public static final int iv_profile_header = 2131366153;
        public static final int iv_vip_logo = 2131419162;
        public static final int iv_vip_rights = 2131419163;
        public static final int iv_vip_tips = 2131419164;
        public static final int jiao = 2131419165;
        public static final int level_name = 2131419166;
        public static final int ll_homepage_show_container_combine = 2131366594;
        public static final int ll_homepage_show_container_combine_entrance = 2131366595;
        public static final int ll_homepage_show_container_tab_entrance = 2131366596;
        public static final int ll_homepage_show_container_title_layout = 2131366597;
        public static final int lv_profile = 2131366778;
        public static final int member_cancel = 2131366889;
        public static final int member_click = 2131366890;
        public static final int member_container_btn = 2131366891;
        public static final int member_container_desc = 2131366892;
        public static final int member_container_pic = 2131366893;
        public static final int member_container_subtitle = 2131419169;
        public static final int member_dialog = 2131419170;
        public static final int member_first = 2131419171;
        public static final int member_first_pic = 2131419172;
        public static final int member_first_title = 2131419173;
        public static final int member_level_bg_container = 2131419174;
        public static final int member_level_icon = 2131419175;
        public static final int member_level_up_container = 2131366904;
        public static final int member_second = 2131419176;
        public static final int member_second_pic = 2131419177;
        public static final int member_second_title = 2131419178;
        public static final int member_single = 2131419179;
        public static final int member_single_pic = 2131419180;
        public static final int member_single_title = 2131419181;
        public static final int modifyConfig = 2131367016;
        public static final int newuser_dialog = 2131419183;
        public static final int newuser_dialog_confirm = 2131419184;
        public static final int newuser_dialog_img = 2131419185;
        public static final int newuser_dialog_ticket = 2131419186;
        public static final int pb_h5_progress = 2131419188;
        public static final int question_desc = 2131419189;
        public static final int registerBiz = 2131368542;
        public static final int registerBizCallBack = 2131368543;
        public static final int rl_favor = 2131368672;
        public static final int rl_h5_action_sheet = 2131368677;
        public static final int rl_show_more_item = 2131368706;
        public static final int root_layout = 2131368739;
        public static final int rv_smart_video_express = 2131368799;
        public static final int sharetoken_desc = 2131419190;
        public static final int sharetoken_dialog = 2131419191;
        public static final int sharetoken_dialog_confirm = 2131419192;
        public static final int sharetoken_header = 2131419193;
        public static final int sharetoken_icon = 2131419194;
        public static final int soon_show_divider_2 = 2131369400;
        public static final int soon_show_divider_3 = 2131369401;
        public static final int soon_show_tab_1 = 2131369402;
        public static final int soon_show_tab_2 = 2131369403;
        public static final int soon_show_tab_3 = 2131369404;
        public static final int spinnerBizs = 2131369434;
        public static final int spinnerConfig = 2131369435;
        public static final int startSync = 2131419195;
        public static final int statemanager_loading = 2131369536;
        public static final int statemanager_subhint = 2131369539;
        public static final int stopSync = 2131419196;
        public static final int sv_homepage_show_image = 2131369657;
        public static final int swipe_refresh = 2131369660;
        public static final int syncLog = 2131419197;
        public static final int tip = 2131369931;
        public static final int tv_agree_authorize = 2131419198;
        public static final int tv_agree_authorize_slip = 2131419199;
        public static final int tv_authorize_protocol = 2131419200;
        public static final int tv_bind_damai = 2131370285;
        public static final int tv_close = 2131370321;
        public static final int tv_feed_film_review_add_favor = 2131370478;
        public static final int tv_film_favor = 2131370492;
        public static final int tv_homepage_show_bottom_bg = 2131370583;
        public static final int tv_homepage_show_btn_buy = 2131370584;
        public static final int tv_homepage_show_container_combine_title_left = 2131370586;
        public static final int tv_homepage_show_container_combine_title_right = 2131370587;
        public static final int tv_homepage_show_container_title = 2131370590;
        public static final int tv_homepage_show_ifun = 2131419201;
        public static final int tv_homepage_show_mark = 2131370591;
        public static final int tv_homepage_show_more_count = 2131370592;
        public static final int tv_homepage_show_more_divider = 2131370593;
        public static final int tv_homepage_show_more_title = 2131370594;
        public static final int tv_homepage_show_name = 2131370595;
        public static final int tv_homepage_show_open_time = 2131419202;
        public static final int tv_homepage_show_remark_container = 2131419204;
        public static final int tv_homepage_show_remark_ones_place = 2131419205;
        public static final int tv_homepage_show_remark_title = 2131370597;
        public static final int tv_homepage_show_tag = 2131370598;
        public static final int tv_homepage_show_want_count = 2131370599;
        public static final int tv_homepage_show_want_count_container = 2131419206;
        public static final int tv_homepage_show_want_count_title = 2131370600;
        public static final int tv_nickname = 2131370714;
        public static final int tv_preschedule_mark = 2131370794;
        public static final int tv_protocol = 2131370840;
        public static final int tv_protocol_read = 2131370841;
        public static final int tv_view_all_rights = 2131419208;
        public static final int tv_view_protocol = 2131419209;
        public static final int tv_view_rights = 2131419210;
        public static final int unbindUser = 2131419216;
        public static final int unregisterBiz = 2131371207;
        public static final int unregisterBizCallBack = 2131371208;
        public static final int useConfig = 2131371223;
        public static final int user_desc = 2131371234;
        public static final int user_name = 2131371261;
        public static final int view_rights_inner_bg = 2131419219;
        public static final int view_rights_outer_bg = 2131419220;
        public static final int vo_open_url = 2131419221;
        public static final int vs_oscar_adapter_homepage_show_soon_title_container = 2131419222;
        public static final int vs_oscar_adapter_homepage_show_title_container = 2131371561;
        public static final int vs_oscar_adapter_homepage_soon_show_tab_container = 2131371562;
        public static final int yuan = 2131419223;
    }

    /**
     * String resource ids for this package, one int per name. Each field with a constant initializer
     * is a compile-time constant, so Java copies its value into every class that reads it when that
     * class is compiled. A changed value here reaches a caller only after the caller is recompiled.
     * Treat the ids as identities, not positions: field order here does not follow numeric order, and
     * the numbering has gaps.
     */
    public static final class string {
        /**
         * The icon_font block at the head of the class carries on numerically from
         * icon_content_description at the end. That field is 2131887363, and this one is 2131887364,
         * one past it.
         */
        public static final int icon_font_add = 2131887364;

        public static final int icon_font_add_fill = 2131887365;

        public static final int icon_font_arrow_back = 2131887366;

        public static final int icon_font_arrow_down = 2131887367;

        public static final int icon_font_arrow_normal_down = 2131887368;

        public static final int icon_font_arrow_right = 2131887369;

        public static final int icon_font_arrow_right_fill = 2131887370;

        public static final int icon_font_arrow_up = 2131887371;

        public static final int icon_font_bank_special_offer = 2131887372;

        public static final int icon_font_block_more = 2131887377;

        public static final int icon_font_box_office = 2131887378;

        public static final int icon_font_calendar = 2131887379;

        public static final int icon_font_check_icon_fill = 2131887381;

        public static final int icon_font_checked = 2131887382;

        public static final int icon_font_cinema_card = 2131887383;

        public static final int icon_font_close = 2131887384;

        public static final int icon_font_close_bold = 2131887385;

        /**
         * Numbering restarts lower here. face_guide_self_operation is 2131886943, well below the
         * icon_font values above it. No lookup should assume that a later field holds a larger id.
         */
        public static final int face_guide_self_operation = 2131886943;

        public static final int face_init_activating = 2131886944;

        public static final int face_init_activating_warning = 2131886945;

        public static final int face_init_net_connecting_error = 2131886946;

        public static final int face_init_progress = 2131886947;

        public static final int face_liveness_action_fail = 2131886948;

        public static final int face_liveness_action_fail_msg = 2131886949;

        public static final int face_liveness_action_fail_msg_timeout = 2131886950;

        public static final int face_liveness_action_fail_tip_action_wrong = 2131886951;

        public static final int face_liveness_action_fail_tip_common = 2131886952;

        public static final int face_liveness_action_fail_tip_face_error = 2131886953;

        public static final int face_liveness_action_fail_tip_occlusion = 2131886954;

        public static final int face_liveness_adjust_fail = 2131886955;

        public static final int face_liveness_adjust_fail_msg = 2131886956;

        public static final int face_liveness_business_reach_retry_threshold_1 = 2131886957;

        public static final int face_liveness_env_too_bright = 2131886958;

        public static final int face_liveness_file_upload_fail = 2131886959;

        public static final int face_liveness_nav_button_text = 2131886960;

        public static final int face_liveness_nav_hint_text = 2131886961;

        public static final int face_liveness_nav_tip_text = 2131886962;

        public static final int face_liveness_nav_title = 2131886963;

        public static final int face_liveness_ok = 2131886964;

        public static final int face_liveness_reach_retry_threshold = 2131886965;

        public static final int face_liveness_recognize_fail = 2131886966;

        public static final int face_liveness_recognize_fail_hint = 2131886967;

        public static final int face_liveness_recognize_fail_msg = 2131886968;

        public static final int face_liveness_recognize_fail_once_submitted = 2131886969;

        public static final int face_liveness_remote_loading_fail = 2131886970;

        public static final int face_liveness_retry = 2131886971;

        public static final int face_liveness_success = 2131886972;

        public static final int face_liveness_upload_fail = 2131886973;

        public static final int face_liveness_upload_fail_msg = 2131886974;

        public static final int face_login_open = 2131886975;

        public static final int face_nav_btn_video = 2131886976;

        public static final int face_no_permission_pwd_tip = 2131886977;

        public static final int face_password = 2131886978;

        public static final int face_proto = 2131886979;

        public static final int face_really_wanna_leave = 2131886980;

        public static final int face_res_error_confirm = 2131886981;

        public static final int face_res_net_error = 2131886982;

        public static final int face_skip = 2131886983;

        public static final int face_system_block = 2131886984;

        public static final int face_try_again_title = 2131886985;

        public static final int faceverify_realname_auth_cardid_hint = 2131886986;

        public static final int faceverify_realname_auth_name_hint = 2131886987;

        public static final int faceverify_realname_title = 2131886988;

        public static final int fail_liveness_exception = 2131886989;

        public static final int fail_liveness_failed = 2131886990;

        public static final int fail_liveness_limited = 2131886991;

        public static final int fail_upload_error_msg = 2131886992;

        public static final int fans_list_empty = 2131886993;

        /**
         * The sequence jumps here from 2131886993 (fans_list_empty) to 2131886996. Adding one to the
         * previous field does not give this id.
         */
        public static final int feed_film_card_total_film = 2131886996;

        /**
         * feed_film_comment_evaluation_1 through _5 are consecutive, 2131886997 to 2131887001. So base
         * + (n - 1) gives the _n field for n from 1 to 5. This holds only inside this group.
         */
        public static final int feed_film_comment_evaluation_1 = 2131886997;

        public static final int feed_film_comment_evaluation_2 = 2131886998;

        public static final int feed_film_comment_evaluation_3 = 2131886999;

        public static final int feed_film_comment_evaluation_4 = 2131887000;

        public static final int feed_film_comment_evaluation_5 = 2131887001;

        public static final int feedback_cancel = 2131887002;

        public static final int feedback_hint_msg = 2131887003;

        public static final int feedback_ok = 2131887004;

        public static final int feedback_pop_default_title = 2131887005;

        public static final int feedback_submit_boring = 2131887006;

        public static final int feedback_submit_comfirm = 2131887007;

        public static final int feedback_submit_response_fail = 2131887008;

        public static final int feedback_submit_response_success = 2131887009;

        public static final int feedback_tip_msg = 2131887010;

        public static final int festival_coupon = 2131887011;

        public static final int film_comment_block_num = 2131887012;

        public static final int film_comment_dialog_guide_tip = 2131887018;

        public static final int film_comment_dialog_score = 2131887019;

        public static final int film_comment_dialog_title = 2131887020;

        /**
         * In film_comment_evaluation the plain and _v2 entries interleave: _1 is 2131887021, _1_v2 is
         * 2131887022, _2 is 2131887023, and so on. Arithmetic from _1 to the plain entries must step
         * by 2. _5_text (2131887030) sits between _5 (2131887029) and _5_v2, which pushes _5_v2 to
         * 2131887031 and breaks the pattern on the last step.
         */
        public static final int film_comment_evaluation_1 = 2131887021;

        public static final int film_comment_evaluation_1_v2 = 2131887022;

        public static final int film_comment_evaluation_2 = 2131887023;

        public static final int film_comment_evaluation_2_v2 = 2131887024;

        public static final int film_comment_evaluation_3 = 2131887025;

        public static final int film_comment_evaluation_3_v2 = 2131887026;

        public static final int film_comment_evaluation_4 = 2131887027;

        public static final int film_comment_evaluation_4_v2 = 2131887028;

        public static final int film_comment_evaluation_5 = 2131887029;

        public static final int film_comment_evaluation_5_text = 2131887030;

        public static final int film_comment_evaluation_5_v2 = 2131887031;

        /**
         * film_comment_num, num3 and num_zore are consecutive (2131887034 to 2131887036). They follow
         * a gap after film_comment_evaluation_5_v2 at 2131887031.
         */
        public static final int film_comment_num = 2131887034;

        public static final int film_comment_num3 = 2131887035;

        public static final int film_comment_num_zore = 2131887036;

        public static final int film_detail_all_photo = 2131887039;

        public static final int film_detail_all_tag = 2131887040;

        public static final int film_detail_all_video = 2131887041;

        public static final int film_detail_article_list_title = 2131887042;

        public static final int film_detail_article_num = 2131887043;

        public static final int film_detail_article_title = 2131887044;

        public static final int film_detail_background_title = 2131887045;

        public static final int film_detail_boxoffice_more = 2131887046;

        public static final int film_detail_boxoffice_title = 2131887047;

        public static final int film_detail_comment_add = 2131887048;

        public static final int film_detail_comment_block_left = 2131887049;

        public static final int film_detail_comment_done = 2131887050;

        public static final int film_detail_comment_empty = 2131887051;

        public static final int film_detail_comment_mine = 2131887052;

        public static final int film_detail_comment_tip = 2131887053;

        public static final int film_detail_comment_user = 2131887054;

        public static final int film_detail_comment_want = 2131887055;

        public static final int film_detail_coupon_timer_text = 2131887056;

        public static final int film_detail_deep_article_num = 2131887057;

        public static final int film_detail_deep_article_title = 2131887058;

        public static final int film_detail_discuss_zone = 2131887059;

        public static final int film_detail_dynamic_article_title = 2131887060;

        /**
         * There is one unused id before this field. film_detail_dynamic_article_title is 2131887060
         * and this one is 2131887062.
         */
        public static final int film_detail_friend_comment_block_left = 2131887062;

        public static final int film_detail_friend_list_title = 2131887063;

        public static final int film_detail_friend_marker_desc = 2131887064;

        public static final int film_detail_friend_remark_1 = 2131887065;

        public static final int film_detail_friend_remark_n = 2131887066;

        public static final int film_detail_info_roles_num = 2131887067;

        public static final int film_detail_info_title = 2131887068;

        public static final int film_detail_info_trailers_num = 2131887069;

        public static final int film_detail_info_video_num = 2131887070;

        public static final int film_detail_intro_title = 2131887071;

        public static final int film_detail_marker_desc = 2131887072;

        public static final int film_detail_no_comment_tip = 2131887073;

        public static final int film_detail_no_preschedule_remark = 2131887074;

        public static final int film_detail_preschedule_remark_desc = 2131887075;

        public static final int film_detail_preschedule_remark_desc_new = 2131887076;

        public static final int film_detail_prize_title = 2131887077;

        public static final int film_detail_pro_comment = 2131887078;

        public static final int film_detail_pro_comment_num = 2131887079;

        public static final int film_detail_profession_comment_title = 2131887080;

        public static final int film_detail_profession_remark_desc = 2131887081;

        public static final int film_detail_remark_count = 2131887082;

        /**
         * The sequence skips three ids here, from 2131887082 to 2131887086. Another single gap follows
         * before film_detail_topic_list_title at 2131887088.
         */
        public static final int film_detail_tip_title = 2131887086;

        public static final int film_detail_topic_list_title = 2131887088;

        public static final int film_detail_topic_num = 2131887089;

        public static final int film_detail_topic_title = 2131887090;

        public static final int film_detail_trailers = 2131887091;

        /**
         * Twelve ids lie between film_detail_trailers (2131887091) and this field (2131887104). A loop
         * stepping by one from the trailers id would pass through values that no field here names.
         */
        public static final int film_detail_video = 2131887104;

        public static final int film_detail_want_desc = 2131887105;

        public static final int film_detail_wow_subtitle = 2131887106;

        public static final int film_detail_wow_title = 2131887107;

        public static final int film_detail_youku_block_title = 2131887108;

        public static final int film_detail_youku_desc = 2131887109;

        public static final int film_detail_youku_dialog_button = 2131887110;

        public static final int film_detail_youku_dialog_desc1 = 2131887111;

        public static final int film_detail_youku_dialog_desc2 = 2131887112;

        public static final int film_detail_youku_dialog_title = 2131887113;

        public static final int film_detail_youku_title = 2131887114;

        public static final int film_detaler_error = 2131887115;

        public static final int film_detaler_error_def = 2131887116;

        public static final int film_duration_minute_postfix = 2131887117;

        public static final int film_friend_comment_num1 = 2131887118;

        public static final int film_friend_comment_num2 = 2131887119;

        /**
         * This single id serves names for two codes, while each code keeps its own message field
         * below. Dropping either message field leaves this shared one in place.
         */
        public static final int film_list_error_btn_52000_56003 = 2131887120;

        public static final int film_list_error_message_250009 = 2131887121;

        public static final int film_list_error_message_52000 = 2131887122;

        public static final int film_list_error_message_56003 = 2131887123;

        public static final int film_mark_zhoubian = 2131887124;

        public static final int film_mark_zixun = 2131887125;

        public static final int film_open_day_list_title = 2131887127;

        /**
         * film_open_day_postfix through postfix5 are consecutive, 2131887128 to 2131887132. The
         * unnumbered field acts as the first entry, so postfixN is base + (N - 1) for N from 2 to 5.
         * For example, postfix4 is 2131887128 + 3 = 2131887131.
         */
        public static final int film_open_day_postfix = 2131887128;

        public static final int film_open_day_postfix2 = 2131887129;

        public static final int film_open_day_postfix3 = 2131887130;

        public static final int film_open_day_postfix4 = 2131887131;

        public static final int film_open_day_postfix5 = 2131887132;

        public static final int film_poster_all_photo = 2131887133;

        public static final int film_search_empty = 2131887135;

        public static final int film_search_empty_desc = 2131887136;

        public static final int film_search_empty_desc_format = 2131887137;

        public static final int finger_cancel = 2131887139;

        public static final int finger_close = 2131887140;

        public static final int finger_closed_cancel = 2131887141;

        public static final int finger_closed_confirm = 2131887142;

        public static final int finger_closed_dialog_msg = 2131887143;

        public static final int finger_closed_dialog_title = 2131887144;

        public static final int finger_guide_not_install = 2131887145;

        public static final int finger_guide_print = 2131887146;

        public static final int finger_install = 2131887147;

        public static final int finger_open_title = 2131887148;

        public static final int finger_open_warning_one = 2131887149;

        public static final int finger_open_warning_two = 2131887150;

        public static final int finger_proto = 2131887151;

        public static final int finger_register = 2131887152;

        public static final int first_weekend_boxoffice = 2131887153;

        /**
         * This field and flash_packet_tag_lottie_url are ordinary string ids like the rest. Their
         * names alone say nothing about the resource text they point to.
         */
        public static final int flash_packet_atmosphere_lottie_url = 2131887154;

        public static final int flash_packet_tag_lottie_url = 2131887155;

        public static final int braletro_auto_switch_channel = 2131887156;

        public static final int braletro_baoxian_close_text = 2131887157;

        public static final int braletro_baoxian_open_text = 2131887158;

        public static final int braletro_baoxian_open_title = 2131887159;

        public static final int braletro_baoxian_open_webview_title = 2131887160;

        public static final int braletro_baoxian_webview_title = 2131887161;

        public static final int braletro_bl_tips = 2131887162;

        public static final int braletro_bl_val_failed = 2131887163;

        public static final int braletro_bl_val_ok = 2131887164;

        public static final int braletro_call_phone_no_permission = 2131887165;

        public static final int braletro_cancel = 2131887166;

        public static final int braletro_channel = 2131887167;

        public static final int braletro_channel_label = 2131887168;

        public static final int braletro_channel_list_label = 2131887169;

        public static final int braletro_close = 2131887170;

        public static final int braletro_closed_deduct = 2131887171;

        public static final int braletro_default_channel = 2131887172;

        public static final int braletro_default_channel_main = 2131887173;

        public static final int braletro_down = 2131887174;

        public static final int braletro_download_now = 2131887175;

        public static final int braletro_exit = 2131887176;

        public static final int braletro_faceid_open_failed = 2131887177;

        public static final int braletro_faceid_opening = 2131887178;

        public static final int braletro_feedback_advice = 2131887179;

        public static final int braletro_feedback_ok = 2131887180;

        public static final int braletro_feedback_title = 2131887181;

        public static final int braletro_fingerprint_agreement_prefix = 2131887182;

        public static final int braletro_fingerprint_agreement_suffix = 2131887183;

        public static final int braletro_fingerprint_label = 2131887184;

        public static final int braletro_fingerprint_setup_prefix = 2131887185;

        public static final int braletro_fingerprint_setup_suffix = 2131887186;

        public static final int braletro_fingerprint_update_prefix = 2131887187;

        public static final int braletro_fingerprint_update_suffix = 2131887188;

        public static final int braletro_fp_confirm_to_close_fingerprint = 2131887189;

        public static final int braletro_fp_download_service_failed_tip = 2131887190;

        public static final int braletro_fp_init_error_not_support_area = 2131887191;

        public static final int braletro_fp_init_error_not_support_rom = 2131887192;

        public static final int braletro_fp_init_error_not_support_rom_newer = 2131887193;

        public static final int braletro_fp_init_error_service_disabled = 2131887194;

        public static final int braletro_fp_init_error_service_intercept = 2131887195;

        public static final int braletro_fp_init_failed = 2131887196;

        public static final int braletro_fp_local_data_changed = 2131887197;

        public static final int braletro_fp_local_data_not_matched = 2131887198;

        public static final int braletro_fp_oem_need_upgrade = 2131887199;

        public static final int braletro_fp_open = 2131887200;

        public static final int braletro_fp_retry_tips = 2131887201;

        public static final int braletro_fp_service_need_update = 2131887202;

        public static final int braletro_fp_service_not_ready = 2131887203;

        public static final int braletro_fp_tips = 2131887204;

        public static final int braletro_fp_unavailable = 2131887205;

        public static final int braletro_fp_val_failed = 2131887206;

        public static final int braletro_fp_val_ok = 2131887207;

        public static final int braletro_fp_validate_too_often = 2131887208;

        public static final int braletro_fp_validating = 2131887209;

        public static final int braletro_go_on = 2131887210;

        public static final int braletro_go_to_password = 2131887211;

        public static final int braletro_h5_message = 2131887212;

        public static final int braletro_hava_problem = 2131887213;

        public static final int braletro_mobilegwerror_tips = 2131887214;

        public static final int braletro_no_pwd_check_item = 2131887215;

        public static final int braletro_nopwd_and_deduct = 2131887216;

        public static final int braletro_nopwd_check_label = 2131887217;

        public static final int braletro_nopwd_hint = 2131887218;

        public static final int braletro_nopwd_label = 2131887219;

        public static final int braletro_nopwd_value_label = 2131887220;

        public static final int braletro_other_deduct = 2131887221;

        public static final int braletro_paycode_hint = 2131887222;

        public static final int braletro_red_envelope_first = 2131887223;

        public static final int braletro_save_setting = 2131887224;

        public static final int braletro_save_setting_label = 2131887225;

        public static final int braletro_save_setting_title = 2131887226;

        public static final int braletro_sd_val_success = 2131887227;

        public static final int braletro_setting_ali_nopwd_label = 2131887228;

        public static final int braletro_setting_channel_auto_label = 2131887229;

        public static final int braletro_setting_channel_hint = 2131887230;

        public static final int braletro_setting_channel_label = 2131887231;

        public static final int braletro_setting_close = 2131887232;

        public static final int braletro_setting_find_pwd = 2131887233;

        public static final int braletro_setting_label = 2131887234;

        public static final int braletro_setting_nopwdcheck_label = 2131887235;

        public static final int braletro_setting_nopwduncheck_label = 2131887236;

        public static final int braletro_setting_paycode_label = 2131887237;

        public static final int braletro_setting_paycode_management = 2131887238;

        public static final int braletro_setting_thirdpard_nopwd_label = 2131887239;

        public static final int braletro_setting_thirdpart_label = 2131887240;

        public static final int braletro_setting_use_default = 2131887241;

        public static final int braletro_smart_device_label = 2131887242;

        public static final int braletro_smart_device_text = 2131887243;

        public static final int braletro_status_close = 2131887244;

        public static final int braletro_status_open = 2131887245;

        public static final int braletro_status_sign = 2131887246;

        public static final int braletro_sure = 2131887247;

        public static final int braletro_system_error = 2131887248;

        public static final int braletro_thirdwap_text = 2131887249;

        public static final int braletro_thirdwap_tips = 2131887250;

        public static final int braletro_up = 2131887251;

        public static final int braletro_update_now = 2131887252;

        public static final int braletro_use_hongbao = 2131887253;

        public static final int braletro_use_jfb = 2131887254;

        public static final int braletro_verifying = 2131887255;

        public static final int braletro_yuan_bi = 2131887256;

        /**
         * fp_auth_cancel starts at 2131887260, three past braletro_verifying's neighbour
         * braletro_yuan_bi at 2131887256.
         */
        public static final int fp_auth_cancel = 2131887260;

        public static final int fp_auth_default_text = 2131887261;

        public static final int fp_auth_failure = 2131887262;

        public static final int fp_auth_input_pwd = 2131887263;

        public static final int fp_auth_not_match = 2131887264;

        public static final int fp_auth_over_count = 2131887265;

        public static final int fp_auth_processing = 2131887266;

        public static final int fp_auth_start_title = 2131887267;

        public static final int fp_auth_succ_uploading = 2131887268;

        public static final int fp_auth_success = 2131887269;

        public static final int fp_auth_switch_other = 2131887270;

        public static final int fp_auth_timeout = 2131887271;

        public static final int fp_check_security_service_update = 2131887272;

        public static final int fp_inputting = 2131887273;

        public static final int fp_retry_text = 2131887274;

        public static final int fp_security_service = 2131887275;

        public static final int fp_server_verifying = 2131887276;

        public static final int fp_service_downloading = 2131887277;

        public static final int fp_tips_app_text = 2131887278;

        public static final int fp_to_pwd_intelligent = 2131887279;

        public static final int framework_on_refresh_release = 2131887280;

        public static final int framework_pull_refresh = 2131887281;

        public static final int framework_release_refresh = 2131887282;

        public static final int framework_second = 2131887283;

        public static final int framework_second_guide_tip = 2131887284;

        public static final int framework_second_tip = 2131887285;

        public static final int friend_comment_empty = 2131887286;

        public static final int friend_watch_num1 = 2131887287;

        public static final int friend_watch_num2 = 2131887288;

        /**
         * gen_text_all (2131887291) follows friend_watch_num2 (2131887288) after a gap of two. give_up
         * (2131887295) likewise skips 2131887294 after gesture_tips_title.
         */
        public static final int gen_text_all = 2131887291;

        public static final int gesture_tips_hint = 2131887292;

        public static final int gesture_tips_title = 2131887293;

        public static final int give_up = 2131887295;

        public static final int go_face_pay = 2131887296;

        public static final int go_faceid_pay = 2131887297;

        public static final int go_fp_pay = 2131887298;

        public static final int go_login = 2131887299;

        public static final int go_pwd_pay = 2131887300;

        public static final int goods_pay_result_paying_desc = 2131887302;

        public static final int goods_pay_result_title = 2131887303;

        public static final int goto_buy_tip = 2131887304;

        public static final int group_booking_timer_text = 2131887305;

        public static final int group_movie_people_num = 2131887307;

        public static final int guide_button_default = 2131887308;

        public static final int guide_change_other = 2131887309;

        public static final int guide_subtitle_default = 2131887310;

        public static final int guide_title_bar_text = 2131887311;

        public static final int guide_title_default = 2131887312;

        public static final int h5_ic_arrow_back = 2131887313;

        public static final int h5_ic_settings = 2131887314;

        public static final int h5_ic_share = 2131887315;

        public static final int h5_invalidparam = 2131887316;

        public static final int half_length_portrait_hint = 2131887317;

        public static final int half_length_portrait_title = 2131887318;

        public static final int hall_tip_behavior = 2131887319;

        public static final int happy_icon_need = 2131887320;

        public static final int has_no_schedule = 2131887321;

        public static final int has_no_schedule_for_show = 2131887322;

        public static final int header_behavior = 2131887323;

        public static final int header_tip_ing_close = 2131887324;

        public static final int header_tip_ing_enable = 2131887325;

        public static final int help = 2131887327;

        public static final int hide_bottom_view_on_scroll_behavior = 2131887328;

        public static final int hk_id_tips_hint = 2131887329;

        public static final int hk_id_tips_title = 2131887330;

        public static final int hms_apk_not_installed_hints = 2131887331;

        public static final int hms_bindfaildlg_message = 2131887332;

        public static final int hms_bindfaildlg_title = 2131887333;

        public static final int hms_confirm = 2131887334;

        public static final int hms_is_spoof = 2131887335;

        public static final int hms_push_channel = 2131887336;

        public static final int hms_push_google = 2131887337;

        public static final int hms_push_vmall = 2131887338;

        public static final int hms_spoof_hints = 2131887339;

        /**
         * The numbering jumps by eight here, from hms_spoof_hints at 2131887339 to 2131887347.
         */
        public static final int home_item_see_all = 2131887347;

        public static final int home_recommend_feed_want_film = 2131887349;

        public static final int home_search_tip = 2131887350;

        public static final int homepage_buy = 2131887353;

        public static final int homepage_eva_grade_tip = 2131887354;

        public static final int homepage_pre = 2131887355;

        public static final int homepage_watch_film = 2131887356;

        /**
         * i_know (2131887360) and icon_content_description (2131887363) are not adjacent, even though
         * no field between them appears in this class.
         */
        public static final int i_know = 2131887360;

        public static final int icon_content_description = 2131887363;

        /*
         * Holds the integer IDs of string resources used by this module. Each field is only a handle for
         * looking text up through the platform's Resources API, not the text itself. All fields are
         * compile-time constants, so javac copies their values into every class that reads them. If an ID
         * here changes, callers compiled against the old value keep the stale number until they are
         * rebuilt. A stale ID then either resolves to a different string or makes the lookup throw
         * Resources.NotFoundException.
         */

        /**
         * Every value in this class is distinct, so the constants can be compared with == or used as
         * case labels in a switch. A duplicated value would make two names indistinguishable, and a
         * switch listing both would not compile.
         */
        public static final int action_can_not_call = 2131886115;
        public static final int action_can_not_handle = 2131886116;
        public static final int action_can_not_handle_confirm = 2131886117;
        /**
         * IDs are not contiguous. The step from action_can_not_handle_confirm (2131886117) to
         * all_image (2131886370) skips 253 values. Never derive one ID from another by adding an
         * offset, and never loop over a range expecting every number in between to be a field of this
         * class.
         */
        public static final int all_image = 2131886370;
        public static final int atmost_3_prompt = 2131886391;
        public static final int camera_app_not_found_prompt = 2131886450;
        public static final int comment_reply_success = 2131886561;
        public static final int coupon_bind_errer_retry = 2131886626;
        public static final int error_system_failure = 2131886809;
        public static final int follow = 2131887257;
        public static final int followed = 2131887258;
        public static final int icon_font_billboard_down = 2131887373;
        public static final int icon_font_billboard_new = 2131887374;
        public static final int icon_font_billboard_not_change = 2131887375;
        public static final int icon_font_billboard_up = 2131887376;
        public static final int icon_font_check_icon = 2131887380;
        public static final int icon_font_failed = 2131887400;
        public static final int icon_font_mark_fill = 2131887428;
        public static final int icon_font_mark_line = 2131887429;
        public static final int icon_font_success = 2131887479;
        public static final int icon_font_titlebar_back = 2131887490;
        public static final int iconf_add = 2131887507;
        public static final int iconf_add_favor = 2131887508;
        public static final int iconf_down_arrow_73 = 2131887548;
        public static final int iconf_genghuanjuzhao = 2131887570;
        public static final int iconf_gif_icon = 2131887571;
        public static final int iconf_have_done = 2131887574;
        public static final int iconf_is_add_favor = 2131887588;
        public static final int iconf_muted = 2131887618;
        public static final int iconf_off_muted = 2131887628;
        public static final int iconf_up_arrow_73 = 2131887704;
        public static final int image_display_name_prompt = 2131888225;
        public static final int known = 2131888279;
        public static final int list_card = 2131888290;
        public static final int movie_network_error = 2131888485;
        public static final int new_comment_success = 2131888629;
        public static final int no_pic_has_selected = 2131888644;
        public static final int oscar_article_film_express_title = 2131888884;
        public static final int permission_request_choose_pic_qrcode = 2131888919;
        public static final int permission_request_des_calender_add_remind_festal = 2131888921;
        public static final int permission_request_des_calender_cancel_remind_festal = 2131888922;
        public static final int permission_request_des_camera_default = 2131888923;
        public static final int permission_request_des_camera_scan = 2131888924;
        public static final int pic_count_unit = 2131888947;
        public static final int pic_index_num = 2131888948;
        public static final int save_image_fail = 2131889277;
        public static final int save_image_success = 2131889278;
        public static final int scan_result_no_code = 2131889279;
        public static final int scan_result_not_support = 2131889280;
        public static final int screen_shot = 2131889291;
        public static final int share_capture_not_support = 2131889355;
        public static final int statemanager_network_error = 2131889414;
        /**
         * Declaration order does not follow value order. These three (2131889444 to 2131889446) are
         * written before suitable_film_list_empty (2131889434). The surprise_red_coupon and switch
         * entries that follow fill 2131889435 to 2131889443. Anything that needs ascending IDs must
         * sort by value rather than take the order written here.
         */
        public static final int sys_notify_setting_guide_tip_normal = 2131889444;
        public static final int sys_notify_setting_guide_tip_reply = 2131889445;
        public static final int sys_notify_setting_guide_tip_wanted = 2131889446;
        public static final int suitable_film_list_empty = 2131889434;
        public static final int surprise_red_coupon_black_prefix = 2131889435;
        public static final int surprise_red_coupon_exchange_left_time = 2131889436;
        public static final int surprise_red_coupon_gold_prefix = 2131889437;
        public static final int surprise_red_coupon_platinum_prefix = 2131889438;
        public static final int surprise_red_coupon_silver_prefix = 2131889439;
        public static final int surprise_red_coupon_star_prefix = 2131889440;
        public static final int switch_gesture = 2131889441;
        public static final int switch_gesture_hint = 2131889442;
        public static final int switch_schedule = 2131889443;
        public static final int system_default_channel = 2131889447;
        public static final int tab = 2131889448;
        public static final int tab_title_article = 2131889449;
        public static final int tab_title_cinema = 2131889450;
        public static final int tab_title_community = 2131889451;
        public static final int tab_title_community_b = 2131889452;
        public static final int tab_title_damai = 2131889453;
        public static final int tab_title_film = 2131889454;
        public static final int tab_title_home = 2131889455;
        public static final int tab_title_member = 2131889456;
        public static final int tab_title_profile = 2131889457;
        public static final int tab_title_video = 2131889458;
        public static final int tag_film_detail_page_recyclerview = 2131889459;
        public static final int tag_film_detail_top_block = 2131889460;
        public static final int tag_film_detail_top_video = 2131889461;
        public static final int taiwan_id_tips_hint = 2131889462;
        public static final int taiwan_id_tips_title = 2131889463;
        /**
         * This series runs without gaps from 2131889466 to 2131889504, but the number at the end of
         * each name is not an offset into it. The suffix 14038 is followed by 16075 and then 18633,
         * yet their IDs are 2131889498, 2131889499 and 2131889500. Pick each string by its field,
         * never by computing an ID from the name's suffix.
         */
        public static final int taobao_app_1012_1_14006 = 2131889466;
        public static final int taobao_app_1012_1_14007 = 2131889467;
        public static final int taobao_app_1012_1_14008 = 2131889468;
        public static final int taobao_app_1012_1_14009 = 2131889469;
        public static final int taobao_app_1012_1_14010 = 2131889470;
        public static final int taobao_app_1012_1_14011 = 2131889471;
        public static final int taobao_app_1012_1_14012 = 2131889472;
        public static final int taobao_app_1012_1_14013 = 2131889473;
        public static final int taobao_app_1012_1_14014 = 2131889474;
        public static final int taobao_app_1012_1_14015 = 2131889475;
        public static final int taobao_app_1012_1_14016 = 2131889476;
        public static final int taobao_app_1012_1_14017 = 2131889477;
        public static final int taobao_app_1012_1_14018 = 2131889478;
        public static final int taobao_app_1012_1_14019 = 2131889479;
        public static final int taobao_app_1012_1_14020 = 2131889480;
        public static final int taobao_app_1012_1_14021 = 2131889481;
        public static final int taobao_app_1012_1_14022 = 2131889482;
        public static final int taobao_app_1012_1_14023 = 2131889483;
        public static final int taobao_app_1012_1_14024 = 2131889484;
        public static final int taobao_app_1012_1_14025 = 2131889485;
        public static final int taobao_app_1012_1_14026 = 2131889486;
        public static final int taobao_app_1012_1_14027 = 2131889487;
        public static final int taobao_app_1012_1_14028 = 2131889488;
        public static final int taobao_app_1012_1_14029 = 2131889489;
        public static final int taobao_app_1012_1_14030 = 2131889490;
        public static final int taobao_app_1012_1_14031 = 2131889491;
        public static final int taobao_app_1012_1_14032 = 2131889492;
        public static final int taobao_app_1012_1_14033 = 2131889493;
        public static final int taobao_app_1012_1_14034 = 2131889494;
        public static final int taobao_app_1012_1_14035 = 2131889495;
        public static final int taobao_app_1012_1_14036 = 2131889496;
        public static final int taobao_app_1012_1_14037 = 2131889497;
        public static final int taobao_app_1012_1_14038 = 2131889498;
        public static final int taobao_app_1012_1_16075 = 2131889499;
        public static final int taobao_app_1012_1_18633 = 2131889500;
        public static final int taobao_app_1012_1_18634 = 2131889501;
        public static final int taobao_app_1012_1_18635 = 2131889502;
        public static final int taobao_app_1012_1_18636 = 2131889503;
        public static final int taobao_app_1012_1_18637 = 2131889504;
        public static final int temp_support_xiaomi = 2131889505;
        public static final int template_download_fail_line1 = 2131889506;
        public static final int template_download_fail_line2 = 2131889507;
        public static final int template_download_mobile_tips = 2131889508;
        public static final int template_percent = 2131889509;
        public static final int third_party_comment = 2131889511;
        public static final int thumb_no = 2131889512;
        /**
         * Gaps also appear inside groups of related names. ticket_amount is 2131889514, but
         * ticket_count is 2131889516, with ticket_count2 and ticket_count3 following as 2131889517 and
         * 2131889518. The three count strings are separate resources, so changing the text behind one
         * leaves the other two untouched.
         */
        public static final int ticket_amount = 2131889514;
        public static final int ticket_count = 2131889516;
        public static final int ticket_count2 = 2131889517;
        public static final int ticket_count3 = 2131889518;
        public static final int ticket_detail_alipay = 2131889519;
        public static final int ticket_detail_pay_success_alert = 2131889526;
        public static final int ticket_detail_rights_tip = 2131889530;
        public static final int ticket_detail_rights_warming = 2131889531;
        public static final int ticket_nft_share_des = 2131889534;
        public static final int ticket_nft_share_des_sub = 2131889535;
        public static final int ticket_nft_user_title = 2131889536;
        public static final int ticket_nft_yc_code_title = 2131889537;
        public static final int ticket_remind_left_text = 2131889538;
        public static final int ticket_remind_right_text = 2131889539;
        public static final int ticket_see_refund_amount = 2131889540;
        public static final int ticket_see_refund_statu_amount = 2131889541;
        public static final int ticket_setting_machine_tip = 2131889542;
        public static final int ticket_setting_ticket_tip = 2131889543;
        public static final int ticket_share_count = 2131889544;
        public static final int ticket_timer_text = 2131889546;
        public static final int ticket_timer_youku = 2131889547;
        public static final int ticket_tip_desc = 2131889548;
        public static final int tickets_confirm = 2131889550;
        public static final int ticklet_share_title = 2131889551;
        public static final int time_line_top = 2131889554;
        public static final int time_update = 2131889555;
        public static final int tip_give_up_btn = 2131889556;
        public static final int tip_give_up_not = 2131889557;
        public static final int tip_sure_give_up_pay = 2131889558;
        public static final int title_cinema = 2131889559;
        public static final int title_film = 2131889560;
        public static final int title_film_btn_nowplaying = 2131889561;
        public static final int title_film_btn_nowplaying_new = 2131889562;
        public static final int title_film_btn_online_video = 2131889563;
        public static final int title_film_btn_ranking = 2131889564;
        public static final int title_film_btn_upcoming = 2131889565;
        public static final int title_film_btn_video = 2131889566;
        public static final int title_rp_h5 = 2131889567;
        public static final int title_rp_preview_photo = 2131889568;
        public static final int title_selectable_film_list = 2131889569;
        public static final int title_settings_dialog = 2131889570;
        public static final int title_suitable_cinema_list = 2131889571;
        public static final int title_suitable_film_list = 2131889572;
        public static final int titlebar_back_text = 2131889573;
        public static final int to_pay_pwd = 2131889574;
        public static final int toast_opening_third_h5 = 2131889575;
        public static final int today_boxoffice_ranking = 2131889576;
        public static final int total_photo_count = 2131889577;
        public static final int tpp_appstore_comment = 2131889578;
        public static final int tpp_appstore_feedback = 2131889579;
        public static final int tpp_cancel = 2131889580;
        public static final int tpp_confirm = 2131889582;
        public static final int tpp_h5_back = 2131889584;
        public static final int tpp_h5_close = 2131889585;
        public static final int tpp_h5_disclaimer = 2131889586;
        public static final int tpp_h5_more = 2131889587;
        public static final int trailers_number = 2131889601;
        public static final int ttid = 2131889603;
        public static final int txt_scan_hint = 2131889604;
        public static final int txt_ticket_scan_hint = 2131889605;
        /**
         * uckey_debug and uckey_release both exist with their own IDs (2131889607 and 2131889608).
         * Nothing in this class chooses between them; whichever code reads them decides which one
         * applies.
         */
        public static final int uckey_debug = 2131889607;
        public static final int uckey_release = 2131889608;
        public static final int uik_load_more = 2131889609;
        public static final int uik_load_more_finished = 2131889610;
        public static final int uik_loading = 2131889611;
        public static final int uik_pull_to_refresh = 2131889612;
        public static final int uik_refresh_arrow = 2131889613;
        public static final int uik_refresh_finished = 2131889614;
        public static final int uik_refreshing = 2131889615;
        public static final int uik_release_to_load = 2131889616;
        public static final int uik_release_to_refresh = 2131889617;
        public static final int uik_save_image = 2131889618;
        public static final int uik_save_image_fail = 2131889619;
        public static final int uik_save_image_fail_full = 2131889620;
        public static final int uik_save_image_fail_get = 2131889621;
        public static final int uik_save_image_success = 2131889622;
        public static final int uik_see_origin = 2131889623;
        public static final int unpaid_orders = 2131889626;
        public static final int updata_lephone_text = 2131889628;
        public static final int updata_shakira_text = 2131889629;
        public static final int update_no_network = 2131889630;
        public static final int update_no_sdcard = 2131889631;
        public static final int update_no_sdcard_space = 2131889632;
        public static final int update_notification_downloading = 2131889633;
        public static final int update_notification_error = 2131889634;
        public static final int update_notification_fail = 2131889635;
        public static final int update_notification_finish = 2131889636;
        public static final int update_notification_start = 2131889637;
        public static final int user_no_remark = 2131889638;
        public static final int user_phone_notip = 2131889639;
        public static final int valid_period = 2131889646;
        public static final int venue_release_goto_commentdetail = 2131889647;
        public static final int venue_scroll_to_commentdetail = 2131889648;
        public static final int verify_choose_others = 2131889650;
        public static final int verify_id_authentication = 2131889651;
        public static final int verify_menu_choose = 2131889652;
        public static final int verify_nextstep = 2131889653;
        public static final int verifyidentity_confirm = 2131889654;
        public static final int verifyidentity_wrong_data = 2131889655;
        public static final int vertical_point_text = 2131889660;
        public static final int vi_a_fail = 2131889665;
        public static final int vi_alipay_keyboard = 2131889666;
        public static final int vi_alipay_title = 2131889667;
        public static final int vi_camera_for_face = 2131889668;
        public static final int vi_camera_for_faceid = 2131889669;
        public static final int vi_cancel = 2131889670;
        public static final int vi_cancel_alert = 2131889671;
        public static final int vi_cancel_ok = 2131889672;
        public static final int vi_cancel_quit = 2131889673;
        public static final int vi_choose_other = 2131889674;
        public static final int vi_confirm = 2131889675;
        public static final int vi_fp_tip_sys_faceid_error_retry = 2131889676;
        public static final int vi_fp_tip_sys_fingerprint_error_retry = 2131889677;
        public static final int vi_fp_tip_sys_fingerprint_error_setting = 2131889678;
        public static final int vi_imagetimeout_failure = 2131889679;
        public static final int vi_imagetimeout_retry = 2131889680;
        public static final int vi_keyboard_alipay = 2131889681;
        public static final int vi_keyboard_more_abc = 2131889682;
        public static final int vi_keyboard_more_num = 2131889683;
        public static final int vi_keyboard_ok = 2131889684;
        public static final int vi_keyboard_space = 2131889685;
        public static final int vi_network_error = 2131889686;
        public static final int vi_network_unavailable = 2131889687;
        public static final int vi_no_camera_premission = 2131889688;
        public static final int vi_ok = 2131889689;
        public static final int vi_other_product = 2131889690;
        public static final int vi_product_faceid = 2131889691;
        public static final int vi_product_fp = 2131889692;
        public static final int vi_product_pwd = 2131889693;
        public static final int vi_product_zface = 2131889694;
        public static final int vi_safepay_page_next = 2131889695;
        public static final int vi_secure_key_and = 2131889696;
        public static final int vi_secure_key_apostrophe = 2131889697;
        public static final int vi_secure_key_ask = 2131889698;
        public static final int vi_secure_key_at = 2131889699;
        public static final int vi_secure_key_backslash = 2131889700;
        public static final int vi_secure_key_colon = 2131889701;
        public static final int vi_secure_key_comma = 2131889702;
        public static final int vi_secure_key_divide = 2131889703;
        public static final int vi_secure_key_dollar = 2131889704;
        public static final int vi_secure_key_dot = 2131889705;
        public static final int vi_secure_key_equal = 2131889706;
        public static final int vi_secure_key_exclamation_point = 2131889707;
        public static final int vi_secure_key_hat = 2131889708;
        public static final int vi_secure_key_left_brace = 2131889709;
        public static final int vi_secure_key_left_bracket = 2131889710;
        public static final int vi_secure_key_left_square = 2131889711;
        public static final int vi_secure_key_less = 2131889712;
        public static final int vi_secure_key_minus = 2131889713;
        public static final int vi_secure_key_money = 2131889714;
        public static final int vi_secure_key_more = 2131889715;
        public static final int vi_secure_key_percent = 2131889716;
        public static final int vi_secure_key_plus = 2131889717;
        public static final int vi_secure_key_quotedouble = 2131889718;
        public static final int vi_secure_key_quotesingle = 2131889719;
        public static final int vi_secure_key_right_brace = 2131889720;
        public static final int vi_secure_key_right_bracket = 2131889721;
        public static final int vi_secure_key_right_square = 2131889722;
        public static final int vi_secure_key_semiconlon = 2131889723;
        public static final int vi_secure_key_sharp = 2131889724;
        public static final int vi_secure_key_slash = 2131889725;
        public static final int vi_secure_key_star = 2131889726;
        public static final int vi_secure_key_tilde = 2131889727;
        public static final int vi_secure_key_underscore = 2131889728;
        public static final int vi_secure_key_vertical = 2131889729;
        public static final int vi_secure_keyboard_already_del = 2131889730;
        public static final int vi_secure_keyboard_compelete = 2131889731;
        public static final int vi_secure_keyboard_del = 2131889732;
        public static final int vi_secure_keyboard_shift = 2131889733;
        public static final int vi_secure_keyboard_space = 2131889734;
        public static final int vi_secure_keyboard_type_digital_sign = 2131889735;
        public static final int vi_secure_keyboard_type_lowercase_letter = 2131889736;
        public static final int vi_secure_keyboard_type_special_sign = 2131889737;
        public static final int vi_secure_keyboard_type_uppercase_letter = 2131889738;
        public static final int vi_server_wrong_data = 2131889739;
        public static final int vi_system_error = 2131889740;
        public static final int vi_to_faceid_intelligent = 2131889741;
        public static final int vi_to_faceid_product = 2131889742;
        public static final int vi_to_fp_intelligent = 2131889743;
        public static final int vi_to_fp_product = 2131889744;
        public static final int vi_to_zface_intelligent = 2131889745;
        public static final int vi_to_zface_product = 2131889746;
        public static final int vi_verify_fp_please = 2131889747;
        public static final int vi_zface_detect_camera_unconnect_title = 2131889748;
        public static final int vi_zface_detect_close_title = 2131889749;
        public static final int vi_zface_detect_operation_error_text = 2131889750;
        public static final int vi_zface_detect_over_max_time = 2131889751;
        public static final int vi_zface_detect_timeout_error_title_payscene = 2131889752;
        public static final int video_billboard = 2131889753;
        public static final int video_blank = 2131889754;
        public static final int video_num = 2131889759;
        public static final int view_all_instructions_text = 2131889764;
        public static final int view_height_behavior = 2131889765;
        public static final int vip_coupon_hm_timer_text = 2131889766;
        public static final int vip_coupon_ms_timer_text = 2131889767;
        public static final int waiting = 2131889770;
        public static final int want_count_desc = 2131889771;
        public static final int want_delete_alert_comment = 2131889772;
        public static final int want_delete_alert_no_comment = 2131889773;
        public static final int want_dialog_btn = 2131889774;
        public static final int want_dialog_btn_go_detail = 2131889775;
        public static final int want_film_delete = 2131889776;
        public static final int want_list_title_film = 2131889777;
        public static final int want_list_title_performance = 2131889778;
        public static final int want_see_tips_open_notification = 2131889779;
        public static final int want_title = 2131889780;
        public static final int wanted_dialog_btn_txt = 2131889783;
        public static final int wanted_tip = 2131889784;
        public static final int wanted_tip_already = 2131889785;
        public static final int wanted_tip_msg = 2131889786;
        public static final int wanted_tip_msg2 = 2131889787;
        public static final int wanted_tip_push = 2131889788;
        public static final int watch_all_discuss = 2131889790;
        public static final int watch_done = 2131889791;
        public static final int watched_tips = 2131889794;
        public static final int web_cfca_cert_error = 2131889795;
        public static final int weibo_tips_bind = 2131889797;
        public static final int weibo_tips_first = 2131889798;
        public static final int weixin_not_install = 2131889799;
        public static final int weixin_not_support_api = 2131889800;
        public static final int window_icon = 2131889804;
        public static final int write_comment = 2131889805;
        public static final int write_discuss = 2131889806;
        public static final int yk_deal_fail = 2131889807;
        public static final int yk_deal_ongoing = 2131889808;
        public static final int youku_gaia_x_name = 2131889810;
        public static final int youku_gaia_x_view_search = 2131889811;
        public static final int youku_gaia_x_view_search_dosearch = 2131889812;
        public static final int youku_gaia_x_view_search_input = 2131889813;
        public static final int youku_timer_text = 2131889814;
        public static final int zface_failed_pwd_tip = 2131889816;
        public static final int zface_no_permission_pwd_tip = 2131889817;

        /**
         * The private constructor stops anyone from creating an instance. The class only serves as a
         * namespace for the constants above, and because it is final it cannot be subclassed to get
         * around that.
         */
        private string() {
        }

        // Names the code reads that this class lacked: the number that the same name holds in
        // the other R classes of the app, else a free entry of this type's range.
        public static final int btn_buy = 2131886428;
        public static final int btn_buy_pre = 2131886429;
        public static final int btn_watch_film = 2131886438;
        public static final int icon_font_heart_favored = 2131887417;
        public static final int icon_font_heart_unfavored = 2131887419;
        public static final int icon_font_selected_no = 2131887463;
        public static final int iconf_member_xp = 2131887612;
        public static final int iconf_state_fail = 2131887682;
        public static final int iconf_state_success = 2131887683;
        public static final int share_text = 2131889376;
    }

    /**
     * Constants for the style resource identifiers. Every reference to a style in this module reads
     * its id from here. The class holds no state and cannot be instantiated. The fields are the only
     * contract it offers.
     */
    public static final class style {
        /**
         * Each value is an Android resource id. The top byte is the package, the next byte is the
         * resource type, and the low 16 bits are the entry. For example, 2131951616 is 0x7F130000 and
         * 2131952815 is 0x7F1304AF, so every style here shares the prefix 0x7F13. Because the ids are
         * plain ints, a layout, color or other id can be passed where a style is expected without the
         * compiler noticing.
         */
        public static final int AccountListItemContainer = 2131951616;
        public static final int ActionSheetDialogAnimation = 2131951617;
        public static final int ActionSheetDialogStyle = 2131951618;
        public static final int ActivityFlag = 2131951619;
        public static final int ActivityNoAnimation = 2131951620;
        /**
         * An underscore in a field name can stand for a dot in the resource name.
         * AlertDialog_AppCompat and AlertDialog_AppCompat_Light form a parent/child pair by name.
         * Fields that use underscores as ordinary word breaks look the same, so the resource name
         * cannot be rebuilt from the field name alone.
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
        public static final int Aliuser_Theme_Permission_Transparent = 2131951638;
        public static final int AliuserNewTextApperance = 2131951639;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int AnimBottom = 2131951641;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        /**
         * The listing order and the numeric order disagree here. Animation_FromCommonBusiness is
         * 2131951647 but comes before Animation_MaterialComponents_BottomSheetDialog, which is
         * 2131951646. Code must not assume that a later field has a larger id.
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
         * BaseTbmovieTheme is 2131951878, far above its neighbours near 2131951658. Its position in
         * the listing says nothing about its value. Range checks such as "between
         * Base_AlertDialog_AppCompat and Base_Widget_MaterialComponents_TextView" would misjudge it.
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2131951665) is listed before
         * Base_DialogWindowTitle_AppCompat (2131951664). The two names differ only after "Title",
         * where one has a letter and the other an underscore. That difference is enough to separate
         * the listing order from the value order.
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
         * The Base_ThemeOverlay_* block (2131951754 onward) is listed before the Base_Theme_* block
         * (2131951721 onward), though its ids are higher. Iterating the fields in listing order does
         * not yield ascending ids.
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
         * Base_Theme_AppCompat_DialogWhenLarge is 2131951727, placed after the Dialog_* entries that
         * run from 2131951724 to 2131951726. It sits among lower values in the listing.
         */
        public static final int Base_Theme_AppCompat = 2131951721;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131951722;
        public static final int Base_Theme_AppCompat_Dialog = 2131951723;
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
         * Base_Translucent is 2131951879, next to BaseTbmovieTheme's 2131951878 rather than to the
         * Base_V14_* values that follow it.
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
        /**
         * The ids are not contiguous. No field in this class holds 2131951880, 2131951881 or
         * 2131951887. A lookup table indexed by (id - 2131951616) would therefore have holes, and the
         * holes must be handled rather than treated as valid styles.
         */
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
        /**
         * DMThemeSemanticsPioneer is 2131951917, while DMTextViewStyle just above is 2131951914. No
         * field here holds 2131951915 or 2131951916. Adjacency in the listing does not mean adjacency
         * in value.
         */
        public static final int DMThemeSemanticsPioneer = 2131951917;
        public static final int DerivationImageStyle = 2131951918;
        /**
         * DialogButton is 2131951920 and DialogButtonFullLine is 2131951921, but DialogText is
         * 2131951923. No field here holds 2131951919 or 2131951922.
         */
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
         * ONE_TAB_TEXT_SIZE2 is 2131952016. No field here holds 2131952015.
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
        /**
         * The ProductDetail_* names end in digit groups such as 1280 and 2033. These are part of the
         * identifier only. The field values bear no arithmetic relation to those digits.
         */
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
        /**
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 2131952076, yet it is listed before the
         * Search_DropDown_* entries, which run from 2131952071 to 2131952075.
         */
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
        /**
         * The ShapeAppearanceOverlay_* block (2131952095 onward) is listed before
         * ShapeAppearance_MaterialComponents_* (2131952089 to 2131952094). Again the listing and
         * numeric orders diverge.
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
        /**
         * ShareDeleteDialog (2131952110) and share_delete_dialog (2131952738) differ only in case and
         * separators. Java treats them as separate fields with separate ids, so swapping one for the
         * other changes which style is applied.
         */
        public static final int ShareDeleteDialog = 2131952110;
        public static final int ShareTransparentTheme = 2131952111;
        public static final int ShowPriceTitle = 2131952112;
        public static final int SingleActivityStyle = 2131952113;
        public static final int SmoothProgressBar = 2131952114;
        public static final int StickyHeaderTabStyle = 2131952115;
        public static final int StickyHeaderTabText = 2131952116;
        /**
         * TMDialogStyle is 2131952118. No field here holds 2131952117.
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
        public static final int TbmovieTheme_Home_NoActionbar = 2131952130;
        public static final int TbmovieTheme_NoActionbar = 2131952131;
        public static final int TbmovieTheme_NoActionbar_Translucent = 2131952132;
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
        /**
         * The TestStyle* and TestTheme* entries (2131952149 onward) are listed before Test_*
         * (2131952144 to 2131952148), which have the lower ids.
         */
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
        /**
         * ThemeFeedBack is 2131952326, higher than every Theme_* entry listed after it (2131952247 to
         * 2131952325). The one exception is Theme_NoActionbar_FullScreen.
         */
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
        public static final int ThemeNoAnimation = 2131952328;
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
        public static final int ThemeOverlayColorAccentRed = 2131952377;
        /**
         * The Theme_* block starts at 2131952247, just after TextSmall's 2131952246. The ThemeFeedBack
         * and ThemeOverlay_* entries listed between them hold higher ids.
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
        /**
         * Theme_NoActionbar_FullScreen is 2131952378, out of step with its neighbours: the next line
         * is 2131952324. Its value sits between ThemeOverlayColorAccentRed (2131952377) and
         * TicketItemSubTextGrayStyle (2131952379).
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
        /**
         * Widget_MaterialComponents_ChipGroup (2131952522) is listed before the Chip_* entries, which
         * run from 2131952518 to 2131952521.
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
         * Widget_MaterialComponents_MaterialCalendar_DayTextView is 2131952542, above the Day_Invalid,
         * Day_Selected and Day_Today entries listed after it (2131952539 to 2131952541).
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
         * MaterialCalendar_YearNavigationButton is 2131952558, above the Year_Selected and Year_Today
         * entries listed after it (2131952556 and 2131952557).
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
        public static final int alert_dialog_bottom_theme = 2131952605;
        /**
         * This field is declared final without a value and is assigned in the static block below.
         * Unlike its neighbours, it is not a compile-time constant. Other classes read it at run time
         * instead of copying 2131952606, and it cannot be used as a switch case label or an annotation
         * value.
         */
        public static final int alert_dialog_theme_translant;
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
        /**
         * Like alert_dialog_theme_translant, this blank final is not a constant expression. Its value,
         * 2131952617, exists only after this class is initialized.
         */
        public static final int alpha_in_out_style;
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
         * film_detail_block_title is 2131952662. No field here holds 2131952661.
         */
        public static final int film_detail_block_title = 2131952662;
        public static final int film_detail_block_title_new = 2131952663;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int framework_pullrefresh_overview = 2131952665;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        /**
         * A blank final assigned 2131952670 in the static block. Code that needs a constant here, such
         * as a case label, will not compile against this field.
         */
        public static final int h5_loading_style;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        /**
         * item_common_bg_style is 2131952674. No field here holds 2131952672 or 2131952673.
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
        /**
         * A blank final assigned 2131952741 in the static block. The neighbouring
         * slide_in_out_bottom_anim_activity is a true constant at 2131952742. The two fields therefore
         * behave differently when referenced from other classes, even though their names and values
         * are adjacent.
         */
        public static final int slide_in_out_bottom_anim;
        public static final int slide_in_out_bottom_anim_activity = 2131952742;
        /**
         * The name is kept exactly as spelled. Code and resources refer to it by this identifier, so
         * renaming the field breaks every reference to it.
         */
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
         * titlebar_button_style is 2131952781. No field here holds 2131952780.
         */
        public static final int titlebar_button_style = 2131952781;
        public static final int tpp_bottomSheetStyleWrapper = 2131952782;
        public static final int tpp_custom_bottom_sheet = 2131952783;
        public static final int tpp_main_button_style = 2131952784;
        public static final int tpp_main_button_style_73 = 2131952785;
        public static final int tpp_main_button_style_74 = 2131952786;
        public static final int tpp_sub_button_style = 2131952787;
        /**
         * translucent_activity is 2131952788 and translucent_activity_pioneer is 2131952790. No field
         * here holds 2131952789.
         */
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
         * The private constructor blocks instantiation. All access goes through the static fields.
         */
        private style() {
        }

        static {
            // These four assignments give the blank finals their values when the class is first
            // initialized. Each must be assigned exactly once. Removing a line here is a compile
            // error, and assigning a field twice is also rejected. The values fit the same 0x7F13
            // prefix as the rest: for example, 2131952606 is 0x7F13031E.
            alert_dialog_theme_translant = 2131952606;
            alpha_in_out_style = 2131952617;
            h5_loading_style = 2131952670;
            slide_in_out_bottom_anim = 2131952741;
        }
    }

    /**
     * Anim resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f01 range; the ones the
     * app's res defines are taken from the app R (anim numbers are not pinned).
     */
    public static final class anim {
        public static final int alpha_in = com.taobao.movie.android.R.anim.alpha_in;
        public static final int alpha_out = com.taobao.movie.android.R.anim.alpha_out;
        public static final int rotate_inside = com.taobao.movie.android.R.anim.rotate_inside;
        public static final int rotate_outside = com.taobao.movie.android.R.anim.rotate_outside;

        private anim() {
        }
    }

    /**
     * Layout resources that the code reads. Each number is the one the same name holds in the other
     * R classes of the app (one resource table), else a free entry of the 0x7f0d range.
     */
    public static final class layout {
        public static final int action_item = 2131558400;
        public static final int activity_biz_control = 2131558401;
        public static final int activity_campaign_dialog = 2131558402;
        public static final int activity_config = 2131558403;
        public static final int activity_friend_guide = 2131558404;
        public static final int activity_hkt_pay = 2131558405;
        public static final int activity_member_dialog = 2131558406;
        public static final int activity_nebula_h5 = 2131558407;
        public static final int activity_newuser_dialog = 2131558408;
        public static final int activity_pic_select_main = 2131558409;
        public static final int activity_sharetoken_dialog = 2131558410;
        public static final int activity_syncmain = 2131558412;
        public static final int album_list_item_add = 2131558413;
        public static final int birthday_layout_dialog = 2131558420;
        public static final int campaign_dialog = 2131558814;
        public static final int choose_image_dialog = 2131558815;
        public static final int choose_photo_upload_footer = 2131558816;
        public static final int cineam_review_view = 2131558817;
        public static final int cinema_review_view = 2131558819;
        public static final int citypass_overdue_layout = 2131558820;
        public static final int comment_report_dialog_view = 2131558822;
        public static final int common_activity = 2131558823;
        public static final int content_banner_cell_item = 2131558853;
        public static final int content_banner_item = 2131558854;
        public static final int dialog_birthday_layout = 2131558856;
        public static final int dialog_h5_loading_layout = 2131558857;
        public static final int dialog_member_bind_authorize = 2131558858;
        public static final int dialog_member_black_upgrade = 2131558859;
        public static final int dialog_member_upgrade = 2131558860;
        public static final int dialog_revision_layout = 2131558862;
        public static final int feed_billboard_item_layout = 2131558863;
        public static final int feed_billboard_list_layout = 2131558864;
        public static final int feed_common_article_info = 2131558865;
        public static final int feed_film_show_layout = 2131558866;
        public static final int feed_hot_card_pic_layout = 2131558867;
        public static final int feed_maintenance_item = 2131558868;
        public static final int feed_relative_video_layout = 2131558870;
        public static final int film_review_view = 2131558877;
        public static final int fragment_galvemex_h5_container_sys_layout = 2131558878;
        public static final int fragment_home_h5_page = 2131558879;
        public static final int horizontal_topics_item = 2131558882;
        public static final int item_daily_mark_poster_list_layout = 2131558885;
        public static final int layout_preview_item = 2131558896;
        public static final int log_list_item = 2131558905;
        public static final int member_dialog = 2131558906;
        public static final int member_dialog_11 = 2131558907;
        public static final int member_dialog_72 = 2131558908;
        public static final int mmediacontraol = 2131558911;
        public static final int movie_dialog_update = 2131558917;
        public static final int movie_h5_fragment = 2131558919;
        public static final int newuser_dialog = 2131558924;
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
        public static final int oscar_community_show_item = 2131558951;
        public static final int oscar_feed_image_set_item = 2131558954;
        public static final int oscar_feed_item = 2131558956;
        public static final int oscar_feed_recomment_item = 2131558958;
        public static final int oscar_feed_recomment_media_item = 2131558959;
        public static final int oscar_feed_special_topic_item = 2131558960;
        public static final int oscar_file_comment_evaluate_item = 2131558961;
        public static final int oscar_further_comment_item = 2131558967;
        public static final int oscar_homepage_show_item = 2131558974;
        public static final int oscar_homepage_show_more_item = 2131558975;
        public static final int oscar_homepage_upcoming_soon_show_item = 2131558978;
        public static final int oscar_mediaaccount_addfavor_item = 2131558979;
        public static final int oscar_mediaaccount_addfavor_vertical_item = 2131558980;
        public static final int oscar_mediaaccount_recommendlist_item = 2131558981;
        public static final int oscar_mediaaccount_single_refresh_item = 2131558982;
        public static final int oscar_mediaaccount_startenjoy_item = 2131558983;
        public static final int oscar_recycle_item_more_magic_tips = 2131558984;
        public static final int oscar_theme_topic_item = 2131558985;
        public static final int oscar_topic_item_article = 2131558987;
        public static final int photo_local_album_item = 2131558989;
        public static final int picture_activity = 2131558990;
        public static final int picture_preview_fragment = 2131558991;
        public static final int popup_horizontal = 2131560609;
        public static final int popup_single_item = 2131560610;
        public static final int popup_vertical = 2131560611;
        public static final int scan_activity_main = 2131560621;
        public static final int scan_ticket_view_layout = 2131560622;
        public static final int select_album_item = 2131560627;
        public static final int share_token_dialog = 2131560629;
        public static final int splash_count_down_layout = 2131560631;
        public static final int splash_video_muted_layout = 2131560632;
        public static final int statemanager_feed_info_common_error_layout = 2131560992;
        public static final int statemanager_feed_info_loading_layout = 2131560993;
        public static final int subscribe_topic_item = 2131561000;
        public static final int suggested_topic_item = 2131561001;
        public static final int thum_loca_layout = 2131561005;
        public static final int topic_kind_item = 2131561013;
        public static final int topic_more_item = 2131561014;
        public static final int tpp_action_sheet = 2131561015;
        public static final int tpp_as_default_button = 2131561016;
        public static final int tpp_default_divider = 2131561017;
        public static final int tpp_weex_layout = 2131561023;
        public static final int upload_to_album_popup = 2131561126;
        public static final int video_tag_view = 2131561128;
        public static final int viewfinder_tpp = 2131561132;
        public static final int weex_loading_layout = 2131561139;

        private layout() {
        }
    }

    /**
     * Styleables that the code reads: each array holds its attribute ids in ascending order and each
     * index field is the position of its attribute in that array.
     */
    public static final class styleable {
        public static final int[] MoCardTextView = { 0x7f040547, 0x7f040548, 0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f040554, 0x7f040555, 0x7f040556 };
        public static final int MoCardTextView_mocard_background_color = 0;
        public static final int MoCardTextView_mocard_background_radius = 1;
        public static final int MoCardTextView_mocard_background_radius_leftbottom = 2;
        public static final int MoCardTextView_mocard_background_radius_lefttop = 3;
        public static final int MoCardTextView_mocard_background_radius_rightbottom = 4;
        public static final int MoCardTextView_mocard_background_radius_righttop = 5;
        public static final int MoCardTextView_mocard_linear_gradient_end = 6;
        public static final int MoCardTextView_mocard_linear_gradient_start = 7;
        public static final int MoCardTextView_mocard_stroke_color = 8;
        public static final int MoCardTextView_mocard_stroke_style = 9;
        public static final int MoCardTextView_mocard_stroke_width = 10;
        public static final int[] MoCardView = { 0x7f040547, 0x7f040548, 0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f04054f, 0x7f040550, 0x7f040551, 0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f040556 };
        public static final int MoCardView_mocard_background_color = 0;
        public static final int MoCardView_mocard_background_radius = 1;
        public static final int MoCardView_mocard_background_radius_leftbottom = 2;
        public static final int MoCardView_mocard_background_radius_lefttop = 3;
        public static final int MoCardView_mocard_background_radius_rightbottom = 4;
        public static final int MoCardView_mocard_background_radius_righttop = 5;
        public static final int MoCardView_mocard_linear_gradient_end = 6;
        public static final int MoCardView_mocard_linear_gradient_start = 7;
        public static final int MoCardView_mocard_model = 8;
        public static final int MoCardView_mocard_shadow_color = 9;
        public static final int MoCardView_mocard_shadow_offx = 10;
        public static final int MoCardView_mocard_shadow_offy = 11;
        public static final int MoCardView_mocard_shadow_radius = 12;
        public static final int MoCardView_mocard_stroke_color = 13;
        public static final int MoCardView_mocard_stroke_style = 14;
        public static final int MoCardView_mocard_stroke_width = 15;

        private styleable() {
        }
    }
}
