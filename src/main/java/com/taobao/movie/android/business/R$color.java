package com.taobao.movie.android.business;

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
public final class R$color {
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
    private R$color() {
    }
}
