package cn.ixtanix.tetris;

/**
 * Holds one int constant per color resource. Each value is a resource identifier, not an ARGB
 * color, so a field must be resolved through Resources.getColor or ContextCompat.getColor before
 * it is painted. Passing the raw int to something like setTextColor draws whatever color those
 * bits happen to spell. Every field is a compile-time constant, so javac copies its value into
 * each class that reads it. Changing a number here without rebuilding those readers leaves them
 * holding the old one.
 */
public final class R$color {
    /**
     * Worked layout of one identifier: 0x7f060002 splits as package 0x7f, type 0x06 and entry
     * 0x0002. Every field in this class shares the 0x7f06 prefix, so only the low 16 bits tell the
     * colors apart. The name is only a key. A field called BA8F5C carries the id 0x7f060002, never
     * the value 0xBA8F5C, and the color it resolves to is whatever the resource table holds under
     * that name.
     */
    public static final int BA8F5C = 0x7f060002;
    public static final int B_A = 0x7f060003;
    public static final int C_white = 0x7f060004;
    public static final int E_black_light_3 = 0x7f060005;
    /**
     * Entry numbers are not contiguous: 0x0005 on the line above is followed by 0x0008 here. Never
     * derive one id from another by adding an offset, and never loop over a numeric range
     * expecting every step to be a color.
     */
    public static final int FFE4E8 = 0x7f060008;
    public static final int F_black_light_4 = 0x7f06000c;
    public static final int G = 0x7f06000d;
    public static final int G_black_light_5 = 0x7f06000e;
    public static final int H_orange_light_1 = 0x7f06000f;
    public static final int K_black_light_6 = 0x7f060010;
    /**
     * The ids rise with the plain character order of the names, and upper case sorts before lower
     * case. That is why T (0x0033) comes before abc_background_cache_hint_selector_material_dark
     * (0x0035). Because the numbers follow name order, adding or renaming a color can move the ids
     * of the names after it. Store the resource name, not the int, anywhere a value must outlive
     * one build.
     */
    public static final int T = 0x7f060033;
    /**
     * Names starting with abc_, androidx_, design_, material_ and mtrl_ match resource names used
     * by the AndroidX AppCompat and Material Components libraries. They share the one 0x7f06 color
     * range with the app's own names. An app color given one of these exact names takes the place
     * of the library's color everywhere the library reads it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060035;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060036;
    /**
     * If an entry is a color state list rather than a single color, getColor returns only its
     * default color. Use getColorStateList where pressed, disabled or checked states must show.
     */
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
    /**
     * The jump from 0x004f to 0x009a is another gap in the entry numbers. Code may rely only on
     * each name mapping to its own id.
     */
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
    public static final int b18d57 = 0x7f0600a9;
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
     * bricks_9C9CA5 and the next field, bricks_9c9ca5, differ only in letter case. Resource names
     * are case-sensitive, so they are two separate resources with two ids (0x00e7 and 0x00e8).
     * Picking one over the other is not a no-op, even if both resolve to the same color today.
     */
    public static final int bricks_9C9CA5 = 0x7f0600e7;
    public static final int bricks_9c9ca5 = 0x7f0600e8;
    public static final int bricks_C46E31 = 0x7f0600e9;
    /**
     * Here the entry number goes from 0x00e9 straight to 0x00ec, so neighbouring names do not
     * imply neighbouring ids.
     */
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
    public static final int button_material_dark = 0x7f06010f;
    public static final int button_material_light = 0x7f060110;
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
    public static final int close_btn_text_color = 0x7f060138;
    public static final int colorText = 0x7f060142;
    public static final int color_000000 = 0x7f060144;
    /**
     * The eight hex digits in a name like this are part of the key only. Nothing in this class
     * checks that the resolved color matches the digits, so read the resolved value rather than
     * trusting the name.
     */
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
    public static final int color_181818 = 0x7f060155;
    public static final int color_1AFF7600 = 0x7f060157;
    public static final int color_222222 = 0x7f060159;
    public static final int color_29b800 = 0x7f06015a;
    public static final int color_2e333e = 0x7f06015c;
    public static final int color_30AEFF = 0x7f06015d;
    public static final int color_333333 = 0x7f060160;
    public static final int color_335c0d = 0x7f060161;
    public static final int color_33FFFFFF = 0x7f060162;
    public static final int color_3A3A3A = 0x7f060163;
    public static final int color_3B43A8 = 0x7f060164;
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
    public static final int color_582432 = 0x7f060173;
    public static final int color_5F6672 = 0x7f060175;
    public static final int color_6644AFF6 = 0x7f060177;
    public static final int color_666666 = 0x7f060178;
    /**
     * These three names show the sort rule in action: 66FF..., then 66_FF..., then 66ff....
     * Upper-case letters sort before the underscore, and the underscore sorts before lower-case
     * letters, which sets their ids at 0x017b, 0x017c and 0x017d.
     */
    public static final int color_66FF880A = 0x7f06017b;
    public static final int color_66_FF4886 = 0x7f06017c;
    /**
     * color_66ff335c here and color_66_FF4886 above follow different spelling patterns, so the
     * same color can appear under more than one name. Search for every spelling before deciding a
     * color resource is unused.
     */
    public static final int color_66ff335c = 0x7f06017d;
    public static final int color_66ff4886 = 0x7f06017e;
    public static final int color_66ffa608 = 0x7f06017f;
    public static final int color_67241A = 0x7f060180;
    public static final int color_69717C = 0x7f060181;
    public static final int color_6A7A99 = 0x7f060183;
    public static final int color_777777 = 0x7f060185;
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
    /**
     * color_9C9CA5 and color_9c9ca5 below are two separate, case-sensitive names with separate
     * ids. The same pattern recurs for AAAAAA, BFBFBF, E7E7E7, EDEDED, F5F5F5, FF335C, FF4886 and
     * FFA608, so case matters when reusing any of them.
     */
    public static final int color_9C9CA5 = 0x7f060197;
    public static final int color_9c9ca5 = 0x7f060198;
    public static final int color_A67070 = 0x7f060199;
    public static final int color_A7A7A7 = 0x7f06019a;
    public static final int color_A8FFE9D6 = 0x7f06019b;
    public static final int color_AAAAAA = 0x7f06019c;
    public static final int color_B5FFEE = 0x7f06019e;
    public static final int color_BBBBBB = 0x7f0601a0;
    public static final int color_BFBFBF = 0x7f0601a1;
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
    public static final int color_E7E7E7 = 0x7f0601b1;
    public static final int color_EA9A7E = 0x7f0601b2;
    public static final int color_EDEDED = 0x7f0601b3;
    public static final int color_EEEEEE = 0x7f0601b4;
    public static final int color_F0F3F7 = 0x7f0601b5;
    public static final int color_F5F5F5 = 0x7f0601b9;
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
    public static final int color_FF7600 = 0x7f0601d8;
    public static final int color_FF84AF = 0x7f0601d9;
    public static final int color_FF866E = 0x7f0601da;
    public static final int color_FF993A = 0x7f0601de;
    public static final int color_FFA608 = 0x7f0601e0;
    public static final int color_FFBEAE = 0x7f0601e1;
    public static final int color_FFC758 = 0x7f0601e2;
    public static final int color_FFD4A6 = 0x7f0601e4;
    public static final int color_FFEDE7 = 0x7f0601e7;
    public static final int color_FFEFE5 = 0x7f0601e8;
    public static final int color_FFF1E4 = 0x7f0601e9;
    public static final int color_FFF26E = 0x7f0601ea;
    public static final int color_FFF36F = 0x7f0601ec;
    public static final int color_FFF4EB = 0x7f0601ed;
    public static final int color_FFF7E9 = 0x7f0601ef;
    public static final int color_a9a9a9 = 0x7f0601f2;
    public static final int color_aaaaaa = 0x7f0601f3;
    public static final int color_b8b5b5 = 0x7f0601f4;
    public static final int color_bcbcbc = 0x7f0601f5;
    public static final int color_bfbfbf = 0x7f0601f6;
    /**
     * The numeric parts of these names sort as text, not as numbers. That puts
     * color_bricks_primary_5_black (0x0206) after the 50 entries and before the 60 entries. Do not
     * assume the id order follows the percentage in the name.
     */
    public static final int color_bricks_primary_10_black = 0x7f0601fc;
    public static final int color_bricks_primary_10_white = 0x7f0601fd;
    public static final int color_bricks_primary_20_black = 0x7f0601fe;
    public static final int color_bricks_primary_20_white = 0x7f0601ff;
    public static final int color_bricks_primary_30_black = 0x7f060200;
    public static final int color_bricks_primary_30_white = 0x7f060201;
    public static final int color_bricks_primary_40_black = 0x7f060202;
    /**
     * This is where the 50 entries begin. color_bricks_primary_50_black is 0x0204 and the white
     * variant is 0x0205. 0x0203 falls between 40_black and 50_black and has no field in this
     * class.
     */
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
    public static final int color_cccccc = 0x7f060222;
    public static final int color_ccffffff = 0x7f060223;
    public static final int color_ced1d6 = 0x7f060224;
    public static final int color_common_btn_white = 0x7f060226;
    public static final int color_dna = 0x7f060227;
    public static final int color_e2e2e2 = 0x7f060228;
    public static final int color_e5264f = 0x7f060229;
    public static final int color_e5b981 = 0x7f06022a;
    public static final int color_e5e5e5 = 0x7f06022b;
    public static final int color_e7e7e7 = 0x7f06022c;
    public static final int color_e9ebef = 0x7f06022d;
    public static final int color_ededed = 0x7f06022f;
    public static final int color_ee1554 = 0x7f060230;
    public static final int color_eeeeee = 0x7f060231;
    public static final int color_f2f3f4 = 0x7f060232;
    public static final int color_f3f3f3 = 0x7f060233;
    public static final int color_f3f5f6 = 0x7f060234;
    public static final int color_f4f5f6 = 0x7f060235;
    public static final int color_f5f5f5 = 0x7f060236;
    public static final int color_f5f6f8 = 0x7f060237;
    public static final int color_f8f8f8 = 0x7f060239;
    public static final int color_f9f9f9 = 0x7f06023a;
    public static final int color_fa1155 = 0x7f06023b;
    public static final int color_fd8107 = 0x7f06023c;
    public static final int color_ff335c = 0x7f06023e;
    public static final int color_ff4886 = 0x7f06023f;
    public static final int color_ffa608 = 0x7f060240;
    public static final int color_ffaa00 = 0x7f060241;
    public static final int color_fff8ef = 0x7f060244;
    public static final int color_ffffff = 0x7f060245;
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
    public static final int color_pioneer_primary_page_bg = 0x7f060264;
    public static final int color_pioneer_stroke = 0x7f060265;
    public static final int color_pioneer_tab_title_gray = 0x7f060266;
    public static final int color_pioneer_tag_market = 0x7f060267;
    public static final int color_pioneer_vip_tag_color = 0x7f060268;
    public static final int color_price_font = 0x7f06026a;
    public static final int color_primary = 0x7f06026b;
    public static final int color_primary_dark = 0x7f06026c;
    public static final int color_schedule_film_desc_arrow = 0x7f060275;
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
    /**
     * The tpp series shows the same text ordering: color_tpp_primary_5_black (0x028f) sits after
     * 55_black (0x028e) and before 60_black (0x0290).
     */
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
    public static final int color_white_alpha_10 = 0x7f0602e4;
    public static final int common_blue_color = 0x7f0602ea;
    public static final int common_blue_text_color = 0x7f0602eb;
    public static final int common_bule_small_text = 0x7f0602ec;
    /**
     * The common_color numbers in these names do not track the entry numbers. 1017 is entry 0x02fb
     * and 1047 is entry 0x0314, so an id cannot be computed from the number in a name.
     */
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
    /**
     * The entry number jumps from 0x02fb to 0x0314 between these two names. Treat every field as
     * an opaque id.
     */
    public static final int common_color_1047 = 0x7f060314;
    public static final int common_color_1048 = 0x7f060315;
    public static final int common_color_1049 = 0x7f060316;
    public static final int common_color_1050 = 0x7f060317;
    public static final int common_color_1072 = 0x7f06032a;
    public static final int common_color_1080 = 0x7f060330;
    public static final int common_divider_color = 0x7f060335;
    public static final int common_exchange_btn_color = 0x7f060339;
    public static final int common_exchange_gold_color = 0x7f06033b;
    public static final int common_grey_small_text = 0x7f06033e;
    public static final int common_normal_small_text = 0x7f06033f;
    public static final int common_normal_small_text_73 = 0x7f060340;
    public static final int common_orange_color = 0x7f060341;
    public static final int common_orange_text_color = 0x7f060342;
    public static final int common_ordering_text_bg = 0x7f060343;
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
    public static final int default_indicator_color = 0x7f06038c;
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
    public static final int dim_foreground_disabled_material_dark = 0x7f0603bd;
    public static final int dim_foreground_disabled_material_light = 0x7f0603be;
    public static final int dim_foreground_material_dark = 0x7f0603bf;
    public static final int dim_foreground_material_light = 0x7f0603c0;
    public static final int discount_spring_coupon_bg_pink = 0x7f0603c1;
    public static final int discount_spring_coupon_text_pink = 0x7f0603c2;
    public static final int discuss_text_blue = 0x7f0603c3;
    public static final int eeca81 = 0x7f0603c8;
    public static final int emui_color_gray_1 = 0x7f0603c9;
    public static final int emui_color_gray_10 = 0x7f0603ca;
    public static final int emui_color_gray_7 = 0x7f0603cb;
    public static final int error_color_material_dark = 0x7f0603ce;
    public static final int error_color_material_light = 0x7f0603cf;
    public static final int fd715b = 0x7f0603d2;
    public static final int ff5e45 = 0x7f0603d4;
    public static final int ffd277 = 0x7f0603d6;
    public static final int film_detail_issuance_stroke_color = 0x7f0603d8;
    public static final int film_discount_tag_border = 0x7f0603e0;
    public static final int filter_cinema_text_bg = 0x7f0603e2;
    public static final int filter_cinema_text_color = 0x7f0603e3;
    public static final int foreground_material_dark = 0x7f0603ec;
    public static final int foreground_material_light = 0x7f0603ed;
    /**
     * Names ending in _start and _end come in pairs with adjacent ids here, but a pair is joined
     * only by its names. Code that builds a gradient must look up both names itself rather than
     * add one to the start id.
     */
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
    public static final int h5_base_dialog_button_bg_color = 0x7f0603fc;
    public static final int h5_base_dialog_button_text_color = 0x7f0603fd;
    public static final int h5_base_dialog_button_text_color_warning = 0x7f0603fe;
    public static final int h5_button_textcolor_white = 0x7f0603ff;
    public static final int highlighted_text_material_dark = 0x7f060400;
    public static final int highlighted_text_material_light = 0x7f060401;
    /**
     * The home_ticket_remind pairs list the end entry before the start entry because "end" sorts
     * before "start". Do not take the lower id of a pair to be the gradient's start color.
     */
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
    public static final int long_video_price = 0x7f06041f;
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
    public static final int member_entrance_title = 0x7f06044c;
    public static final int member_exchange_btn_bg = 0x7f06044d;
    public static final int member_gradient_end = 0x7f06044e;
    public static final int member_gradient_start = 0x7f06044f;
    public static final int member_main_title = 0x7f060450;
    public static final int member_normal_gradient_end = 0x7f060451;
    public static final int member_normal_gradient_start = 0x7f060452;
    public static final int member_tag_bg = 0x7f060453;
    public static final int member_tag_bg_trans_04 = 0x7f060454;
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
    public static final int normal_bogo_color = 0x7f0604c8;
    public static final int notification_action_color_filter = 0x7f0604ca;
    public static final int notification_icon_bg_color = 0x7f0604cb;
    public static final int notification_material_background_media_default_color = 0x7f0604cc;
    public static final int oder_cinema_distance_invalid = 0x7f0604d3;
    public static final int oder_ordering_tips = 0x7f0604d4;
    public static final int oder_result_close_icon = 0x7f0604d5;
    public static final int oder_result_festival_item_btn_des = 0x7f0604d7;
    public static final int off_single_gray = 0x7f0604d9;
    public static final int off_single_light_gray = 0x7f0604da;
    public static final int off_single_passed = 0x7f0604db;
    public static final int off_single_un_passed = 0x7f0604dc;
    public static final int orange = 0x7f0604dd;
    public static final int order_item_strong_guide_color = 0x7f0604df;
    public static final int order_item_strong_guide_solid_color = 0x7f0604e0;
    public static final int order_recommend_tag_bg = 0x7f0604e2;
    public static final int order_result_cash_back_amount = 0x7f0604e3;
    public static final int order_result_cash_back_summary = 0x7f0604e4;
    public static final int oscar_cinema_filter_key_nor_txt = 0x7f0604e9;
    public static final int oscar_cinema_filter_key_sel_bg = 0x7f0604ea;
    public static final int page_margin_background = 0x7f0604eb;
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
    public static final int rank_down = 0x7f060509;
    public static final int rank_info_title = 0x7f06050a;
    public static final int red = 0x7f06050f;
    public static final int refund_endorse_unable = 0x7f060512;
    public static final int ripple_material_dark = 0x7f060513;
    public static final int ripple_material_light = 0x7f060514;
    public static final int round_textview_bg = 0x7f060515;
    public static final int rsbColorSeekBarDefault = 0x7f060528;
    public static final int rsbColorThumbBorder = 0x7f060529;
    public static final int rsbColorThumbDefault = 0x7f06052a;
    public static final int rsbColorThumbPressed = 0x7f06052b;
    public static final int schedule_activity_card_action_bg = 0x7f06052c;
    public static final int schedule_activity_coupon_action_bg = 0x7f06052d;
    public static final int scoreinfo = 0x7f060533;
    public static final int seat_dark_style_background = 0x7f060535;
    public static final int seat_light_style_background = 0x7f060536;
    public static final int secondaryInfo = 0x7f060537;
    public static final int secondary_text_default_material_dark = 0x7f060538;
    public static final int secondary_text_default_material_light = 0x7f060539;
    public static final int secondary_text_disabled_material_dark = 0x7f06053a;
    public static final int secondary_text_disabled_material_light = 0x7f06053b;
    public static final int select_seat_bogo_color = 0x7f06053c;
    public static final int shedule_cinema_activity_mcard = 0x7f06053f;
    public static final int shedule_cinema_activity_mcard_40 = 0x7f060540;
    public static final int statemanager_dark = 0x7f06054a;
    public static final int statemanager_light = 0x7f06054b;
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
    public static final int textcolor_player_proj_stat_fail = 0x7f06055e;
    public static final int textcolor_player_proj_stat_normal = 0x7f06055f;
    public static final int textcolor_title_dark2 = 0x7f060560;
    public static final int textcolor_title_default = 0x7f060561;
    public static final int textcolor_vip_ticket = 0x7f060562;
    public static final int thumbColor = 0x7f060563;
    public static final int ticket_detail_member_benefit_bg = 0x7f060566;
    public static final int title_right_btn_text_color = 0x7f060574;
    public static final int tooltip_background_dark = 0x7f06057f;
    public static final int tooltip_background_light = 0x7f060580;
    public static final int tpp_cinema_pioneer_primary_color = 0x7f060582;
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
    public static final int uik_text_color = 0x7f0605df;
    public static final int user_certify_status_success = 0x7f0605e0;
    public static final int vector_tint_color = 0x7f0605e1;
    public static final int vector_tint_theme_color = 0x7f0605e2;
    public static final int vertical_close_btn_color = 0x7f0605e3;
    public static final int vip_color = 0x7f0605f2;
    public static final int white = 0x7f0605f5;
    public static final int widget_black = 0x7f0605f6;
    public static final int widget_white = 0x7f0605f7;
    /**
     * Last field, at entry 0x05f8 (1528). The type's 16-bit entry field allows up to 0xFFFF, so
     * the table is far from that limit.
     */
    public static final int widget_white_F5F6F8 = 0x7f0605f8;

    /**
     * Private so that no instance can be made. The class exists only to carry the static constants
     * above, and being final it cannot be subclassed either.
     */
    private R$color() {
    }
}
