package com.taobao.movie.android.trade;

/**
 * Holds one int constant per color resource. Each value is a resource ID to pass to lookups such
 * as Resources.getColor or ContextCompat.getColor; it is not an ARGB color itself. Every field is
 * a static final int with a constant initializer, so Java copies the number into each class that
 * reads it when that class is compiled. A changed value here therefore reaches already compiled
 * callers only after they are rebuilt too.
 */
public final class R$color {
    /**
     * Each ID packs three fields into one int: the top byte is the package, the next byte is the
     * type, and the low 16 bits are the entry index. For example, 2131099650 is 0x7F060002:
     * package 0x7F, type 0x06, entry 2. Every constant in this class lies between 0x7F060000
     * (2131099648) and 0x7F06FFFF. The largest, 2131101176, is 0x7F0605F8, entry 1528. Because the
     * top byte 0x7F is below 0x80, every value is a positive int.
     */
    public static final int BA8F5C = 2131099650;
    public static final int B_A = 2131099651;
    public static final int C_white = 2131099652;
    public static final int E_black_light_3 = 2131099653;
    /**
     * The values skip numbers here, from 2131099653 to 2131099656. The set is not contiguous, so
     * code must not step from one constant to the next by adding 1 or treat the IDs as array
     * indices.
     */
    public static final int FFE4E8 = 2131099656;
    public static final int F_black_light_4 = 2131099660;
    public static final int G = 2131099661;
    public static final int G_black_light_5 = 2131099662;
    public static final int H_orange_light_1 = 2131099663;
    public static final int K_black_light_6 = 2131099664;
    /**
     * T and G are separate fields from lowercase names such as tpp_gray_0 or gray. Java names are
     * case-sensitive, so each must be referenced exactly as spelled.
     */
    public static final int T = 2131099699;
    /**
     * Uppercase letters sort before '_' and '_' before lowercase in ASCII, so every name starting
     * with a capital comes before this one. Across the class the IDs rise in that same name order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099701;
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
    public static final int abc_tint_btn_checkable = 2131099720;
    public static final int abc_tint_default = 2131099721;
    public static final int abc_tint_edittext = 2131099722;
    public static final int abc_tint_seek_thumb = 2131099723;
    public static final int abc_tint_spinner = 2131099724;
    public static final int abc_tint_switch_track = 2131099725;
    public static final int accent_material_dark = 2131099726;
    public static final int accent_material_light = 2131099727;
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
    /**
     * b18d57 and the uppercase BA8F5C above are different fields with different IDs (2131099817
     * and 2131099650). Changing the letter case in a reference switches to another resource
     * without any compile error.
     */
    public static final int b18d57 = 2131099817;
    public static final int background_floating_material_dark = 2131099820;
    public static final int background_floating_material_light = 2131099821;
    public static final int background_material_dark = 2131099822;
    public static final int background_material_light = 2131099823;
    public static final int black = 2131099837;
    public static final int black_diamond_exchange_integral = 2131099838;
    public static final int black_diamond_exchange_integral_30 = 2131099839;
    public static final int black_diamond_exchange_integral_btn = 2131099840;
    public static final int black_diamond_exchange_integral_btn_end = 2131099841;
    public static final int black_diamond_exchange_integral_btn_start = 2131099842;
    public static final int black_diamond_exchange_integral_dialog_btn = 2131099843;
    public static final int black_diamond_main_title = 2131099847;
    public static final int black_diamond_text = 2131099848;
    public static final int blue = 2131099849;
    public static final int brandInfo = 2131099853;
    public static final int bricks_color_2E333E = 2131099901;
    public static final int bricks_color_5f6672 = 2131099902;
    public static final int bricks_color_FF8F3F = 2131099903;
    public static final int bright_foreground_disabled_material_dark = 2131099909;
    public static final int bright_foreground_disabled_material_light = 2131099910;
    public static final int bright_foreground_inverse_material_dark = 2131099911;
    public static final int bright_foreground_inverse_material_light = 2131099912;
    public static final int bright_foreground_material_dark = 2131099913;
    public static final int bright_foreground_material_light = 2131099914;
    public static final int button_material_dark = 2131099919;
    public static final int button_material_light = 2131099920;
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
    public static final int close_btn_text_color = 2131099960;
    /**
     * A Java field name may not begin with a digit, so hex-like names here carry a leading letter
     * or a prefix such as color_. The eight-digit names like 0FFF335C are still just names; the
     * number in the name plays no part in the ID.
     */
    public static final int color_0FFF335C = 2131099981;
    public static final int color_148aff = 2131099985;
    public static final int color_161633 = 2131099987;
    public static final int color_181818 = 2131099989;
    public static final int color_1AFF7600 = 2131099991;
    /**
     * color_2e333e (2131099996) and bricks_color_2E333E (2131099901) are separate constants with
     * separate IDs. A look-alike name does not mean the same resource.
     */
    public static final int color_2e333e = 2131099996;
    public static final int color_333333 = 2131100000;
    public static final int color_3B43A8 = 2131100004;
    public static final int color_482BD3 = 2131100011;
    public static final int color_4D4D56 = 2131100013;
    public static final int color_5790FF = 2131100017;
    /**
     * color_66ff335c, color_FF335C and color_0FFF335C are three distinct fields (2131100029,
     * 2131100110, 2131099981). Choosing one by its name suffix alone can pick the wrong resource.
     */
    public static final int color_66ff335c = 2131100029;
    public static final int color_66ff4886 = 2131100030;
    public static final int color_66ffa608 = 2131100031;
    public static final int color_67241A = 2131100032;
    public static final int color_8B93A5 = 2131100049;
    public static final int color_959aa5 = 2131100052;
    public static final int color_999999 = 2131100053;
    public static final int color_BFC4CF = 2131100066;
    public static final int color_DB7044 = 2131100076;
    public static final int color_FDF4EF = 2131100095;
    public static final int color_FDF7F6 = 2131100096;
    public static final int color_FF335C = 2131100110;
    public static final int color_FF4361 = 2131100112;
    public static final int color_FF7600 = 2131100120;
    public static final int color_FF866E = 2131100122;
    /**
     * color_FFA608 (2131100128) and color_ffa608 (2131100224) differ only in letter case and
     * resolve to two different IDs. A search-and-replace that normalises case would merge two
     * references that currently point apart.
     */
    public static final int color_FFA608 = 2131100128;
    public static final int color_FFBEAE = 2131100129;
    public static final int color_FFD4A6 = 2131100132;
    public static final int color_FFEDE7 = 2131100135;
    public static final int color_bcbcbc = 2131100149;
    public static final int color_c46e31 = 2131100191;
    public static final int color_c46e31_trans04 = 2131100192;
    public static final int color_ced1d6 = 2131100196;
    public static final int color_common_btn_white = 2131100198;
    public static final int color_e5e5e5 = 2131100203;
    public static final int color_e9ebef = 2131100205;
    public static final int color_ededed = 2131100207;
    public static final int color_f5f5f5 = 2131100214;
    public static final int color_f5f6f8 = 2131100215;
    /**
     * color_ff4886 (2131100223) and color_66ff4886 (2131100030) are distinct IDs. The longer name
     * is not derived from the shorter one at run time.
     */
    public static final int color_ff4886 = 2131100223;
    /**
     * See color_FFA608 above; this lowercase twin is a separate constant.
     */
    public static final int color_ffa608 = 2131100224;
    public static final int color_ffeaee = 2131100227;
    public static final int color_pioneer_blue = 2131100239;
    public static final int color_pioneer_bogo_tag = 2131100240;
    public static final int color_pioneer_discount_tag = 2131100241;
    public static final int color_pioneer_gradient_dark = 2131100243;
    public static final int color_pioneer_gradient_light = 2131100244;
    public static final int color_pioneer_green = 2131100245;
    public static final int color_pioneer_green_10 = 2131100246;
    public static final int color_pioneer_green_20 = 2131100247;
    public static final int color_pioneer_green_gradient_dark = 2131100248;
    public static final int color_pioneer_green_gradient_light = 2131100249;
    public static final int color_pioneer_green_selected_text = 2131100250;
    public static final int color_pioneer_primary = 2131100252;
    public static final int color_pioneer_primary_05 = 2131100253;
    public static final int color_pioneer_primary_black = 2131100256;
    public static final int color_pioneer_primary_btn_bg = 2131100257;
    public static final int color_pioneer_primary_page_bg = 2131100260;
    public static final int color_pioneer_stroke = 2131100261;
    public static final int color_pioneer_tab_title_gray = 2131100262;
    public static final int color_pioneer_tag_market = 2131100263;
    public static final int color_pioneer_vip_tag_color = 2131100264;
    public static final int color_pioneer_want_orange = 2131100265;
    public static final int color_price_font = 2131100266;
    public static final int color_primary = 2131100267;
    public static final int color_primary_dark = 2131100268;
    public static final int color_refund_endorse_member_text = 2131100276;
    public static final int color_schedule_film_desc_arrow = 2131100277;
    public static final int color_score_font = 2131100278;
    public static final int color_tab_home = 2131100283;
    public static final int color_tpp_performance_market_tag_bg = 2131100288;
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
    public static final int color_tpp_primary_gray_f5 = 2131100328;
    public static final int color_tpp_primary_invalid = 2131100329;
    public static final int color_tpp_primary_main_title = 2131100330;
    public static final int color_tpp_primary_positive_green = 2131100332;
    public static final int color_tpp_primary_red_40 = 2131100333;
    public static final int color_tpp_primary_subtitle = 2131100334;
    public static final int color_tpp_primary_galvemex_vip = 2131100335;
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
    public static final int common_blue_color = 2131100394;
    public static final int common_blue_text_color = 2131100395;
    /**
     * Names are used exactly as spelled here, including forms such as common_bule_small_text,
     * oder_*, shedule_* and common_test_color17. Renaming a field changes every place that reads
     * it.
     */
    public static final int common_bule_small_text = 2131100396;
    /**
     * The number in names such as common_color_1003 is part of the name only; it has no relation
     * to the ID value. common_color_1003 is 2131100397.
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
    public static final int common_color_1047 = 2131100436;
    public static final int common_color_1048 = 2131100437;
    public static final int common_color_1049 = 2131100438;
    public static final int common_color_1050 = 2131100439;
    public static final int common_color_1072 = 2131100458;
    public static final int common_color_1080 = 2131100464;
    public static final int common_divider_color = 2131100469;
    public static final int common_exchange_btn_color = 2131100473;
    public static final int common_exchange_gold_color = 2131100475;
    public static final int common_grey_small_text = 2131100478;
    public static final int common_normal_small_text = 2131100479;
    public static final int common_normal_small_text_73 = 2131100480;
    public static final int common_orange_color = 2131100481;
    public static final int common_orange_text_color = 2131100482;
    public static final int common_ordering_text_bg = 2131100483;
    public static final int common_red_disable_color = 2131100485;
    public static final int common_red_pressed_color = 2131100486;
    public static final int common_red_small_text = 2131100487;
    /**
     * common_test_color17 sits among the common_text_color* fields only by name order; its ID
     * 2131100494 falls just before common_text_color10 (2131100495).
     */
    public static final int common_test_color17 = 2131100494;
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
    public static final int default_indicator_color = 2131100556;
    public static final int default_selected_indicator_color = 2131100558;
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
    public static final int error_color_material_dark = 2131100622;
    public static final int error_color_material_light = 2131100623;
    public static final int fd715b = 2131100626;
    public static final int ff5e45 = 2131100628;
    public static final int ffd277 = 2131100630;
    public static final int film_detail_issuance_stroke_color = 2131100632;
    public static final int film_discount_tag_border = 2131100640;
    public static final int filter_cinema_text_bg = 2131100642;
    public static final int filter_cinema_text_color = 2131100643;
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
    public static final int h5_base_dialog_button_bg_color = 2131100668;
    public static final int h5_base_dialog_button_text_color = 2131100669;
    public static final int h5_base_dialog_button_text_color_warning = 2131100670;
    public static final int h5_button_textcolor_white = 2131100671;
    public static final int highlighted_text_material_dark = 2131100672;
    public static final int highlighted_text_material_light = 2131100673;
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
    /**
     * None of these constants is 0, the value Resources.getIdentifier returns when a name is not
     * found. A check against 0 therefore tells a failed lookup apart from any of these IDs.
     */
    public static final int light_transparent = 2131100699;
    public static final int long_video_price = 2131100703;
    public static final int main_btn_color = 2131100705;
    public static final int main_btn_disabled_color = 2131100706;
    public static final int main_btn_pressed_color = 2131100707;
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
    public static final int notification_action_color_filter = 2131100874;
    public static final int notification_icon_bg_color = 2131100875;
    public static final int notification_material_background_media_default_color = 2131100876;
    public static final int oder_cinema_distance_invalid = 2131100883;
    public static final int oder_ordering_tips = 2131100884;
    public static final int oder_result_close_icon = 2131100885;
    public static final int oder_result_festival_item_btn_des = 2131100887;
    public static final int off_single_gray = 2131100889;
    public static final int off_single_light_gray = 2131100890;
    public static final int off_single_passed = 2131100891;
    public static final int off_single_un_passed = 2131100892;
    public static final int orange = 2131100893;
    public static final int order_item_strong_guide_color = 2131100895;
    public static final int order_item_strong_guide_solid_color = 2131100896;
    public static final int order_item_strong_guide_solid_color_dm = 2131100897;
    public static final int order_recommend_tag_bg = 2131100898;
    public static final int order_result_cash_back_amount = 2131100899;
    public static final int order_result_cash_back_summary = 2131100900;
    public static final int oscar_cinema_filter_key_nor_txt = 2131100905;
    public static final int oscar_cinema_filter_key_sel_bg = 2131100906;
    public static final int page_margin_background = 2131100907;
    public static final int primaryInfo = 2131100913;
    public static final int primary_dark_material_dark = 2131100914;
    public static final int primary_dark_material_light = 2131100915;
    public static final int primary_material_dark = 2131100916;
    public static final int primary_material_light = 2131100917;
    public static final int primary_text_default_material_dark = 2131100918;
    public static final int primary_text_default_material_light = 2131100919;
    public static final int primary_text_disabled_material_dark = 2131100920;
    public static final int primary_text_disabled_material_light = 2131100921;
    public static final int purple_200 = 2131100930;
    public static final int purple_500 = 2131100931;
    public static final int purple_700 = 2131100932;
    public static final int quaternaryBackground_brand = 2131100933;
    public static final int quaternaryBackground_score = 2131100934;
    public static final int radiobutton_themeable_attribute_color = 2131100936;
    public static final int rank_down = 2131100937;
    public static final int rank_info_title = 2131100938;
    public static final int red = 2131100943;
    public static final int refund_endorse_unable = 2131100946;
    public static final int ripple_material_dark = 2131100947;
    public static final int ripple_material_light = 2131100948;
    public static final int round_textview_bg = 2131100949;
    public static final int rsbColorSeekBarDefault = 2131100968;
    public static final int rsbColorThumbBorder = 2131100969;
    public static final int rsbColorThumbDefault = 2131100970;
    public static final int rsbColorThumbPressed = 2131100971;
    public static final int schedule_activity_card_action_bg = 2131100972;
    public static final int schedule_activity_coupon_action_bg = 2131100973;
    public static final int schedule_vip_open_action_text = 2131100978;
    public static final int scoreinfo = 2131100979;
    public static final int seat_dark_style_background = 2131100981;
    public static final int seat_light_style_background = 2131100982;
    public static final int secondaryInfo = 2131100983;
    public static final int secondary_text_default_material_dark = 2131100984;
    public static final int secondary_text_default_material_light = 2131100985;
    public static final int secondary_text_disabled_material_dark = 2131100986;
    public static final int secondary_text_disabled_material_light = 2131100987;
    public static final int select_seat_bogo_color = 2131100988;
    public static final int shedule_cinema_activity_mcard = 2131100991;
    public static final int shedule_cinema_activity_mcard_40 = 2131100992;
    public static final int statemanager_dark = 2131101002;
    public static final int statemanager_light = 2131101003;
    public static final int switch_thumb_disabled_material_dark = 2131101005;
    public static final int switch_thumb_disabled_material_light = 2131101006;
    public static final int switch_thumb_material_dark = 2131101007;
    public static final int switch_thumb_material_light = 2131101008;
    public static final int switch_thumb_normal_material_dark = 2131101009;
    public static final int switch_thumb_normal_material_light = 2131101010;
    public static final int teal_200 = 2131101012;
    public static final int teal_700 = 2131101013;
    public static final int tertiaryInfo = 2131101015;
    public static final int test_mtrl_calendar_day = 2131101016;
    public static final int test_mtrl_calendar_day_selected = 2131101017;
    public static final int textcolor_player_proj_stat_fail = 2131101022;
    public static final int textcolor_player_proj_stat_normal = 2131101023;
    public static final int textcolor_title_dark2 = 2131101024;
    public static final int textcolor_title_default = 2131101025;
    public static final int textcolor_vip_ticket = 2131101026;
    public static final int thumbColor = 2131101027;
    public static final int ticket_detail_member_benefit_bg = 2131101030;
    public static final int ticket_detail_member_benefit_title_50 = 2131101031;
    public static final int tooltip_background_dark = 2131101055;
    public static final int tooltip_background_light = 2131101056;
    public static final int tpp_cinema_pioneer_primary_color = 2131101058;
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
    public static final int tpp_secondary_blue = 2131101119;
    public static final int tpp_secondary_green = 2131101120;
    public static final int tpp_secondary_orange = 2131101121;
    public static final int tpp_secondary_purple = 2131101122;
    public static final int tpp_secondary_purple_1 = 2131101123;
    public static final int tpp_secondary_purple_2 = 2131101124;
    public static final int tpp_share_ticket_black_diamond_bg = 2131101125;
    public static final int tpp_share_ticket_member_bg = 2131101126;
    public static final int tpp_share_ticket_normal_bg = 2131101127;
    public static final int tpp_ticket_tag_text = 2131101130;
    /**
     * transparent holds a resource ID like every other field here. It is not the int 0 that
     * Color.TRANSPARENT uses, so the two are not interchangeable in calls that expect a color
     * value.
     */
    public static final int transparent = 2131101134;
    public static final int transparent_black_033 = 2131101137;
    public static final int transparent_black_05 = 2131101139;
    public static final int transparent_black_96 = 2131101141;
    public static final int transparent_blue_05 = 2131101142;
    public static final int transparent_orange_05 = 2131101143;
    public static final int transparent_red_05 = 2131101144;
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
    public static final int vip_color = 2131101170;
    public static final int white = 2131101173;
    public static final int widget_black = 2131101174;
    public static final int widget_white = 2131101175;
    public static final int widget_white_F5F6F8 = 2131101176;

    /**
     * The private constructor stops the class from being instantiated, since it holds only static
     * constants. The final modifier on the class stops it from being subclassed.
     */
    private R$color() {
    }
}
