package cn.ixtanix.ultron;

public final class R {
    /**
     * Holds only compile-time int constants, one per color resource. javac copies each value into
     * every class that reads it, so a class compiled against an older copy of this table keeps the old
     * numbers until it is rebuilt as well.
     */
    public static final class color {
        /**
         * Private and empty so the class can't be instantiated. With the class final, it serves only
         * as a namespace for the constants below.
         */
        private color() {
        }

        /**
         * Each value is an Android resource ID in the 0xPPTTEEEE layout, not a color. For example,
         * 0x7f060002 splits into package 0x7f, type 0x06 and entry 0x0002, and every entry here shares
         * the 0x7f06 prefix. Resolve it through Resources.getColor or ContextCompat.getColor. Using
         * the int itself as a color draws the ID's bits, not the resource's color.
         */
        public static final int BA8F5C = 0x7f060002;

        public static final int B_A = 0x7f060003;

        /**
         * No value in this table is 0, which Android treats as "no resource", so callers can keep 0 as
         * an unset marker. The 0x7f package byte also keeps the sign bit clear, so every value here is
         * positive.
         */
        public static final int C_white = 0x7f060004;

        public static final int E_black_light_3 = 0x7f060005;

        /**
         * A name spelled like hex digits is only a label. Its value is still an ID from the 0x7f06
         * range, so the name can't be read as the color the resource holds.
         */
        public static final int FFE4E8 = 0x7f060008;

        public static final int F_black_light_4 = 0x7f06000c;

        public static final int G = 0x7f06000d;

        public static final int G_black_light_5 = 0x7f06000e;

        public static final int H_orange_light_1 = 0x7f06000f;

        public static final int K_black_light_6 = 0x7f060010;

        public static final int PC_A_9 = 0x7f060011;

        public static final int PT_F_K = 0x7f060012;

        /**
         * Names follow ASCII order, with capitals before lowercase, and IDs rise in the same order.
         * Every name that starts with an uppercase letter, Purchase_* included, therefore gets a lower
         * ID than any abc_* name.
         */
        public static final int Purchase_Back_Bg_Normal = 0x7f060013;

        public static final int Purchase_Back_Bg_Selected = 0x7f060014;

        public static final int Purchase_Desc = 0x7f060015;

        public static final int Purchase_Full_Panel_Cancel_Normal = 0x7f060016;

        public static final int Purchase_Full_Panel_Cancel_Selected = 0x7f060017;

        public static final int Purchase_Full_Panel_Confirm_Disable = 0x7f060018;

        public static final int Purchase_Full_Panel_Confirm_Normal = 0x7f060019;

        public static final int Purchase_Full_Panel_Confirm_Press = 0x7f06001a;

        public static final int Purchase_Full_Panel_Text_Disable = 0x7f06001b;

        public static final int Purchase_Full_Panel_Text_Normal = 0x7f06001c;

        public static final int Purchase_Half_Panel_Cancel_Disable = 0x7f06001d;

        public static final int Purchase_Half_Panel_Cancel_Normal = 0x7f06001e;

        public static final int Purchase_Half_Panel_Cancel_Press = 0x7f06001f;

        public static final int Purchase_Half_Panel_Confirm_Disable = 0x7f060020;

        public static final int Purchase_Half_Panel_Confirm_Normal = 0x7f060021;

        public static final int Purchase_Half_Panel_Confirm_Press = 0x7f060022;

        public static final int Purchase_Half_Panel_Text_Disable = 0x7f060023;

        public static final int Purchase_Half_Panel_Text_Normal = 0x7f060024;

        public static final int Purchase_Half_Panel_Warning_Tips = 0x7f060025;

        public static final int Purchase_Holder_Arrow = 0x7f060026;

        public static final int Purchase_Item_Bg_Disable = 0x7f060027;

        public static final int Purchase_Item_Bg_Normal = 0x7f060028;

        public static final int Purchase_Item_Bg_Press = 0x7f060029;

        public static final int Purchase_Operation_Tips = 0x7f06002a;

        public static final int Purchase_Panel_Header_Bg = 0x7f06002b;

        public static final int Purchase_Panel_Header_Icon = 0x7f06002c;

        public static final int Purchase_Panel_Header_Line = 0x7f06002d;

        public static final int Purchase_Panel_Header_Option = 0x7f06002e;

        public static final int Purchase_Panel_Header_Title = 0x7f06002f;

        public static final int Purchase_TextView_Default = 0x7f060030;

        public static final int Purchase_Title = 0x7f060031;

        public static final int Purchase_Warning_Tips = 0x7f060032;

        public static final int T = 0x7f060033;

        public static final int TRADE_PT_F_M = 0x7f060034;

        /**
         * This is the first lowercase name. ASCII sorting is why TRADE_PT_F_M (0x7f060034) sits
         * directly above it.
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

        /**
         * IDs rise with the names but skip entries; here they jump from 0x7f06004f to 0x7f060081. No
         * ID can be derived by adding one to a neighbour, so always refer to each entry by name.
         */
        public static final int aliuser_damai_protocol_color = 0x7f060081;

        public static final int aliuser_send_sms_text_color = 0x7f060091;

        public static final int aliuser_taobaox_protocol_head_blue = 0x7f060094;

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

        /**
         * Like the uppercase hex-style names, this lowercase one is just a label for ID 0x7f0600a9.
         */
        public static final int b18d57 = 0x7f0600a9;

        public static final int background_floating_material_dark = 0x7f0600ac;

        public static final int background_floating_material_light = 0x7f0600ad;

        public static final int background_material_dark = 0x7f0600ae;

        public static final int background_material_light = 0x7f0600af;

        public static final int base_background_color = 0x7f0600b0;

        public static final int base_head_line_color = 0x7f0600b1;

        public static final int base_head_text_color = 0x7f0600b2;

        public static final int bg_color_333333 = 0x7f0600b3;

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

        public static final int blue_2db2ff = 0x7f0600ca;

        public static final int brandInfo = 0x7f0600cd;

        public static final int bricks_000000 = 0x7f0600ce;

        public static final int bricks_148AFF = 0x7f0600cf;

        public static final int bricks_171717 = 0x7f0600d0;

        public static final int bricks_181818 = 0x7f0600d1;

        public static final int bricks_24d870 = 0x7f0600d2;

        /**
         * Differs from the next name by one character only. They are separate resources, 0x7f0600d3
         * and 0x7f0600d4, so a typo silently picks the other one.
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
         * Differs from bricks_9c9ca5 only in letter case. Java identifiers and resource names are
         * case-sensitive, so these are two resources (0x7f0600e7 and 0x7f0600e8), and swapping one for
         * the other selects a different entry.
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

        /**
         * Shares its hex-style suffix with color_F0F3F7, but the two are different IDs (0x7f0600f0 and
         * 0x7f0601b5). Nothing in this table ties their colors together.
         */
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

        public static final int close_btn_text_color = 0x7f060138;

        public static final int colorAccent = 0x7f060139;

        public static final int colorPrimary = 0x7f06013f;

        public static final int colorPrimaryDark = 0x7f060140;

        public static final int colorText = 0x7f060142;

        public static final int color_000000 = 0x7f060144;

        /**
         * The name has eight digits rather than six. It is still only a label for ID 0x7f060145.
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

        /**
         * Same spelling as color_2e333e apart from case, yet a separate resource (0x7f06015b against
         * 0x7f06015c).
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

        /**
         * Case-only twin of color_3c3f44. The two IDs, 0x7f060165 and 0x7f060166, are not
         * interchangeable.
         */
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
         * Differs from color_66ff4886 by an underscore and by case. The two are separate IDs,
         * 0x7f06017c and 0x7f06017e.
         */
        public static final int color_66_FF4886 = 0x7f06017c;

        public static final int color_66ff335c = 0x7f06017d;

        public static final int color_66ff4886 = 0x7f06017e;

        public static final int color_66ffa608 = 0x7f06017f;

        public static final int color_67241A = 0x7f060180;

        /**
         * Case-only twin of color_69717c, with IDs 0x7f060181 and 0x7f060182.
         */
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

        /**
         * Case-only twin of color_9c9ca5, and also shares a suffix with both bricks_9C9CA5 and
         * bricks_9c9ca5. All four are distinct IDs.
         */
        public static final int color_9C9CA5 = 0x7f060197;

        public static final int color_9c9ca5 = 0x7f060198;

        public static final int color_A67070 = 0x7f060199;

        public static final int color_A7A7A7 = 0x7f06019a;

        public static final int color_A8FFE9D6 = 0x7f06019b;

        /**
         * Its lowercase twin color_aaaaaa is 0x7f0601f3, 0x57 entries after this one (0x7f06019c).
         * ASCII sorting places every capitalised hex name before all lowercase ones.
         */
        public static final int color_AAAAAA = 0x7f06019c;

        public static final int color_B45AFF = 0x7f06019d;

        public static final int color_B5FFEE = 0x7f06019e;

        public static final int color_BBBBBB = 0x7f0601a0;

        /**
         * Case-only twin of color_bfbfbf (0x7f0601f6). The IDs are far apart for the same ASCII-order
         * reason.
         */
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

        /**
         * Case-only twin of color_e7e7e7 (0x7f06022c). Pick one name consistently, since each is a
         * separate resource.
         */
        public static final int color_E7E7E7 = 0x7f0601b1;

        public static final int color_EA9A7E = 0x7f0601b2;

        /**
         * Case-only twin of color_ededed (0x7f06022f).
         */
        public static final int color_EDEDED = 0x7f0601b3;

        /**
         * Case-only twin of color_eeeeee (0x7f060231).
         */
        public static final int color_EEEEEE = 0x7f0601b4;

        public static final int color_F0F3F7 = 0x7f0601b5;

        public static final int color_F38066 = 0x7f0601b6;

        /**
         * Case-only twin of color_f4f5f6 (0x7f060235).
         */
        public static final int color_F4F5F6 = 0x7f0601b8;

        /**
         * Case-only twin of color_f5f5f5 (0x7f060236).
         */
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

        /**
         * Case-only twin of color_ff2d79 (0x7f06023d), and shares its suffix with bricks_FF2D79. Each
         * is its own ID.
         */
        public static final int color_FF2D79 = 0x7f0601cc;

        public static final int color_FF3299 = 0x7f0601cd;

        /**
         * Case-only twin of color_ff335c (0x7f06023e).
         */
        public static final int color_FF335C = 0x7f0601ce;

        public static final int color_FF4361 = 0x7f0601d0;

        /**
         * Case-only twin of color_ff4886 (0x7f06023f). Also compare color_66_FF4886 and
         * color_66ff4886.
         */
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

        /**
         * One digit away from color_FF993A on the next entry. The IDs 0x7f0601dd and 0x7f0601de sit
         * side by side, so a typo still compiles and resolves.
         */
        public static final int color_FF983A = 0x7f0601dd;

        public static final int color_FF993A = 0x7f0601de;

        public static final int color_FFA409 = 0x7f0601df;

        /**
         * Case-only twin of color_ffa608 (0x7f060240), and shares its suffix with bricks_FFA608. These
         * are three distinct IDs.
         */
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

        public static final int damai_red = 0x7f060389;

        public static final int day_two_text_color = 0x7f06038a;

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

        public static final int light_transparent = 0x7f06041b;

        public static final int login_third_platform_taobao_left = 0x7f06041d;

        public static final int login_third_platform_taobao_right = 0x7f06041e;

        public static final int long_video_price = 0x7f06041f;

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

        public static final int pay_state_fail = 0x7f0604ee;

        public static final int pay_state_success = 0x7f0604ef;

        public static final int primaryInfo = 0x7f0604f1;

        public static final int primary_dark_material_dark = 0x7f0604f2;

        public static final int primary_dark_material_light = 0x7f0604f3;

        public static final int primary_material_dark = 0x7f0604f4;

        public static final int primary_material_light = 0x7f0604f5;

        public static final int primary_text_default_material_dark = 0x7f0604f6;

        public static final int primary_text_default_material_light = 0x7f0604f7;

        public static final int primary_text_disabled_material_dark = 0x7f0604f8;

        public static final int primary_text_disabled_material_light = 0x7f0604f9;

        public static final int purchase_input_dialog_btn_bg = 0x7f0604ff;

        public static final int purchase_submit_normal_bg = 0x7f060500;

        public static final int purchase_theme = 0x7f060501;

        public static final int purple_200 = 0x7f060502;

        public static final int purple_500 = 0x7f060503;

        public static final int purple_700 = 0x7f060504;

        public static final int quaternaryBackground_brand = 0x7f060505;

        public static final int quaternaryBackground_score = 0x7f060506;

        public static final int radio_color_selector = 0x7f060507;

        public static final int radiobutton_themeable_attribute_color = 0x7f060508;

        public static final int rank_down = 0x7f060509;

        public static final int rank_info_title = 0x7f06050a;

        public static final int red = 0x7f06050f;

        public static final int red_text = 0x7f060510;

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

        public static final int shimmer_color = 0x7f060541;

        public static final int simple_tooltip_arrow = 0x7f060542;

        public static final int simple_tooltip_background = 0x7f060543;

        public static final int simple_tooltip_text = 0x7f060544;

        public static final int spb_default_color = 0x7f060549;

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

        public static final int ticket_detail_member_benefit_title_50 = 0x7f060567;

        public static final int title_right_btn_text_color = 0x7f060574;

        public static final int toast_stroke_gray = 0x7f06057d;

        public static final int toast_white = 0x7f06057e;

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

        public static final int trade_purchase_float_tips_bg = 0x7f0605cb;

        public static final int trade_purchase_price = 0x7f0605cc;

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

        public static final int user_certify_status_success = 0x7f0605e0;

        public static final int vector_tint_color = 0x7f0605e1;

        public static final int vector_tint_theme_color = 0x7f0605e2;

        public static final int vertical_close_btn_color = 0x7f0605e3;

        public static final int vip_color = 0x7f0605f2;

        public static final int white = 0x7f0605f5;

        public static final int widget_black = 0x7f0605f6;

        public static final int widget_white = 0x7f0605f7;

        public static final int widget_white_F5F6F8 = 0x7f0605f8;

        /**
         * Last entry and highest ID in this table, 0x7f0605f9. A new name lands wherever ASCII order
         * puts it, not necessarily at the end.
         */
        public static final int window_background = 0x7f0605f9;
    }

    /**
     * Integer resource IDs for drawables.
     */
    public static final class drawable {
        /**
         * Each value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x08 and a 16-bit entry. For
         * example, 0x7f080d3c splits into package 0x7f, type 0x08 and entry 0x0d3c, which is 3388.
         * Every ID in this class shares the 0x7f08 prefix, so two IDs here differ only in their entry.
         */
        public static final int product_coupon_external_stroke_bg=0x7f080d3c;
        public static final int product_coupon_festival_tag_bg=0x7f080d3d;
        public static final int product_coupon_left_invalid_bg=0x7f080d3e;
        public static final int product_coupon_left_valid_coupon_bg=0x7f080d3f;
        public static final int product_coupon_member_tag_bg=0x7f080d40;
        /**
         * Values are not contiguous: 0x7f080d40 is followed by 0x7f080d44. No ID can be derived from a
         * neighbour by adding or subtracting. Read each one from its own field.
         */
        public static final int profile_flex_divider=0x7f080d44;
        public static final int profile_header_pic_container_bg=0x7f080d45;
        public static final int profile_item_click_effect_lb_9=0x7f080d46;
        public static final int profile_item_click_effect_lb_lt_9=0x7f080d47;
        public static final int profile_item_click_effect_no_corner=0x7f080d48;
        public static final int profile_item_click_effect_rb_9=0x7f080d49;
        public static final int profile_item_click_effect_rb_rt_9=0x7f080d4a;
        public static final int profile_unit_view_bg=0x7f080d5a;
        /**
         * Fields are referenced by this exact spelling, even where it reads oddly. Renaming one here
         * breaks every source reference to it.
         */
        public static final int profuct_bottom_button_effect=0x7f080d5d;
        /**
         * These are static final ints set from literals, so they are compile-time constants. The Java
         * compiler copies the number into every class that reads them. Changing a value here has no
         * effect on a class compiled earlier until that class is compiled again.
         */
        public static final int progress=0x7f080d5e;
        public static final int progress_bg=0x7f080d5f;
        public static final int progress_drawable=0x7f080d60;
        public static final int progress_horizontal_bg=0x7f080d61;
        public static final int progress_medium_holo=0x7f080d62;
        public static final int project_buy_btn_unusable_bg=0x7f080d6a;
        public static final int project_buy_btn_usable_bg_selector=0x7f080d6d;
        public static final int project_detail_perform_bg_selected=0x7f080d73;
        /**
         * A Java int is signed 32-bit, and a high byte of 0x7f keeps every value positive. For
         * example, 0x7f080d85 is 2131234181. A value whose top byte were 0x80 or higher would read as
         * negative.
         */
        public static final int project_score_logo=0x7f080d85;
        public static final int project_score_logo_3x=0x7f080d86;
        public static final int project_wanne_see_logo=0x7f080d95;
        public static final int ptr_rotate_arrow=0x7f080d98;
        public static final int pull_refresh_img=0x7f080d99;
        public static final int pull_to_refresh_arrow_icon=0x7f080d9a;
        public static final int purchase_back_bg_selector=0x7f080d9c;
        public static final int purchase_checkbox_selected_disabled=0x7f080d9d;
        public static final int purchase_checkbox_selected_normal=0x7f080d9e;
        public static final int purchase_checkbox_selector=0x7f080d9f;
        public static final int purchase_checkbox_unselected_disabled=0x7f080da0;
        public static final int purchase_checkbox_unselected_normal=0x7f080da1;
        public static final int purchase_full_panel_cancel_selector=0x7f080da2;
        public static final int purchase_full_panel_confirm_selector=0x7f080da3;
        public static final int purchase_full_panel_text_color=0x7f080da4;
        public static final int purchase_half_panel_cancel_selector=0x7f080da5;
        public static final int purchase_half_panel_confirm_selector=0x7f080da6;
        public static final int purchase_half_panel_text_color=0x7f080da7;
        /**
         * Fields are listed in ascending order of both name and value, so a new entry by name goes
         * where its value falls. For example, purchase_item_bg at 0x7f080da8 sits between
         * purchase_half_panel_text_color at 0x7f080da7 and purchase_submit_gradual_bg at 0x7f080da9.
         */
        public static final int purchase_item_bg=0x7f080da8;
        public static final int purchase_submit_gradual_bg=0x7f080da9;
        public static final int push_pure_close=0x7f080daa;
        public static final int qr_inner_logo_view=0x7f080db0;
        public static final int qrcode_scan_icon=0x7f080db1;
        /**
         * The radio_* entries are separate drawables, each with its own ID. Choosing between selected
         * and unselected looks means passing a different ID, not changing a property of one drawable.
         */
        public static final int radio_noselec_big=0x7f080dba;
        public static final int radio_select_big=0x7f080dbb;
        public static final int radio_select_tax_big=0x7f080dbc;
        public static final int radio_selected_big=0x7f080dbd;
        public static final int radio_selected_big_base=0x7f080dbe;
        /**
         * The _pioneer, _v2 and _base variants each have their own ID. A caller that switches variant
         * must pick the other field, and the IDs are unrelated by arithmetic. For example,
         * radio_selected_big is 0x7f080dbd and radio_selected_big_pioneer is 0x7f080dbf.
         */
        public static final int radio_selected_big_pioneer=0x7f080dbf;
        public static final int radio_selected_big_v2=0x7f080dc0;
        public static final int radio_unselected_big=0x7f080dc1;
        public static final int radio_unselected_big_v2=0x7f080dc2;
        public static final int rank_item_order_bg=0x7f080dc5;
        public static final int rank_quote=0x7f080dc7;
        public static final int rating_empty=0x7f080dcc;
        public static final int rating_empty_type_2=0x7f080dcd;
        public static final int rating_fill=0x7f080dce;
        public static final int rating_fill_pioneer=0x7f080dcf;
        public static final int rating_fill_type_2=0x7f080dd0;
        public static final int rating_half_type_2=0x7f080dd1;
        public static final int realname_error=0x7f080dd2;
        public static final int realname_notice_bar_bg=0x7f080dd3;
        public static final int recommend_bg_drawable=0x7f080dd4;
        public static final int recommend_header=0x7f080dd5;
        public static final int recommend_success_bg=0x7f080dd6;
        public static final int red_packet_tag_icon=0x7f080ddd;
        public static final int red_point_with_white=0x7f080de0;
        public static final int red_tip_button_bg=0x7f080de2;
        public static final int red_white_button_bg_transparent=0x7f080de3;
        public static final int redpoint=0x7f080de4;
        public static final int refund_and_endorse_dialog_bg=0x7f080de5;
        public static final int refund_change_disable=0x7f080de8;
        public static final int report_listitem_divider=0x7f080deb;
        public static final int report_submit_bg=0x7f080dec;
        public static final int response_common_error=0x7f080dee;
        public static final int response_empty_error=0x7f080def;
        public static final int response_network_error=0x7f080df0;
        public static final int retry_btn_default=0x7f080df1;
        public static final int retry_btn_press=0x7f080df2;
        public static final int retry_btn_selector=0x7f080df3;
        public static final int reward_bg=0x7f080df4;
        public static final int reward_fail_bg=0x7f080df5;
        public static final int reward_result_bg=0x7f080df6;
        /**
         * round_12_, round_8_ and round_9_ sort by name as text, not as numbers. That is why 12 comes
         * before 8 here, at 0x7f080e09 and 0x7f080e0a.
         */
        public static final int round_12_dialog_background=0x7f080e09;
        public static final int round_8_dialog_background=0x7f080e0a;
        public static final int round_9_filmdetail_moviedate_itembg=0x7f080e0b;
        public static final int round_dialog_background=0x7f080e0e;
        public static final int rsb_default_thumb=0x7f080e62;
        public static final int sale_good_icon=0x7f080e6a;
        public static final int sale_goods_qrcode=0x7f080e6b;
        public static final int sale_item_default=0x7f080e6c;
        public static final int sale_order_empty=0x7f080e6d;
        public static final int schedule_88vip=0x7f080e71;
        public static final int schedule_activity_banner_bg=0x7f080e72;
        public static final int schedule_activity_blue_stroke_bg=0x7f080e73;
        public static final int schedule_activity_bogo_stroke_bg=0x7f080e74;
        public static final int schedule_activity_green_stroke_bg=0x7f080e75;
        public static final int schedule_activity_orange_stroke_bg=0x7f080e76;
        public static final int schedule_activity_purple_stroke_bg=0x7f080e77;
        public static final int schedule_activity_red_stroke_bg=0x7f080e78;
        public static final int schedule_activity_special_price=0x7f080e7a;
        public static final int schedule_activity_tag=0x7f080e7c;
        public static final int schedule_bank_tag=0x7f080e7d;
        public static final int schedule_broadcast_bg=0x7f080e7e;
        public static final int schedule_card_bg=0x7f080e7f;
        public static final int schedule_card_btn_bg=0x7f080e80;
        public static final int schedule_card_price_bg=0x7f080e81;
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
        public static final int score_bg;
        public static final int score_bg_v2=0x7f080ea0;
        public static final int score_distribute_progress=0x7f080ea1;
        public static final int score_distribute_progress_koubei=0x7f080ea3;
        public static final int score_distribute_progress_koubei_dark=0x7f080ea4;
        public static final int score_distribute_progress_v2=0x7f080ea5;
        public static final int score_icon=0x7f080ea6;
        public static final int score_icon_bg_v2;
        public static final int score_icon_v2;
        public static final int score_upgrade_icon=0x7f080ea9;
        public static final int screenshot_feedback=0x7f080eaa;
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
        public static final int seekbar_bg=0x7f080ec5;
        public static final int select_seat_bottom_bg=0x7f080ec8;
        public static final int select_seat_bottom_shadow=0x7f080eca;
        public static final int select_seat_empty_seat=0x7f080ecb;
        public static final int select_seat_info_bg=0x7f080ecc;
        public static final int select_seat_notice_head=0x7f080ecd;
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
        /**
         * Names that carry numbers such as sizes or colours are plain identifiers. The number in a
         * name is not read by code through this class, and the ID value has no relation to it.
         */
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
        public static final int shape_stroke_ff1268;
        public static final int shape_stroke_ff6c08;
        public static final int shape_user_border_ring=0x7f080f0a;
        public static final int shape_want_see_xiajia=0x7f080f0b;
        public static final int shape_want_see_xiajia_pioneer=0x7f080f0c;
        public static final int shape_white_top_round=0x7f080f0d;
        /**
         * Each share_* entry has its own ID. A list that maps channels to icons must hold the fields
         * themselves. Ranges such as share_alipay to share_weixin_timeline include other entries in
         * between, for example share_copy_link and share_report.
         */
        public static final int share_alipay=0x7f080f0e;
        public static final int share_alipay_timeline=0x7f080f0f;
        public static final int share_channel_new_delete_icon=0x7f080f11;
        public static final int share_channel_new_edit_icon=0x7f080f12;
        public static final int share_copy_link=0x7f080f15;
        public static final int share_dingding=0x7f080f16;
        /**
         * No two fields share a value. If two names were given the same number, they would refer to
         * the same drawable, and code telling them apart by ID would treat them as one.
         */
        public static final int share_edit_icon=0x7f080f17;
        public static final int share_icon_pic=0x7f080f18;
        public static final int share_menu_cancel_bg=0x7f080f19;
        public static final int share_menu_guide_strip=0x7f080f1a;
        public static final int share_no_interest=0x7f080f1d;
        /**
         * The spelling "orignal" stands as it is. Source code must use this field name as written.
         */
        public static final int share_orignal_url=0x7f080f1e;
        public static final int share_page_damai_logo=0x7f080f1f;
        public static final int share_qq=0x7f080f20;
        public static final int share_qzone=0x7f080f21;
        public static final int share_report=0x7f080f22;
        public static final int share_save_local=0x7f080f24;
        public static final int share_weibo=0x7f080f25;
        public static final int share_weixin=0x7f080f26;
        public static final int share_weixin_timeline=0x7f080f27;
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
        public static final int sku_profit_coupon_bg;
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
        public static final int spinner_48_inner_holo=0x7f080f75;
        public static final int spinner_48_outer_holo=0x7f080f76;
        public static final int splash_screen_background_sloganpic=0x7f080f7b;
        public static final int splice_order_shorttag=0x7f080f7c;
        public static final int splice_order_shorttag_pioneer=0x7f080f7d;
        public static final int spring_banner_advert_flag_bg=0x7f080f7e;
        public static final int spring_open_card_bottom_bg=0x7f080f7f;
        public static final int spring_open_card_bottom_bg_disable=0x7f080f80;
        public static final int spring_open_card_tip=0x7f080f81;
        public static final int spring_open_card_tip_bottom=0x7f080f82;
        public static final int star_attention_bg_red=0x7f080f84;
        /**
         * star_one to star_five do not follow numeric order in value. star_five is 0x7f080f85 and
         * star_one is 0x7f080f9b, so the ID cannot be computed from a star count.
         */
        public static final int star_five=0x7f080f85;
        public static final int star_for_comment_disable=0x7f080f87;
        public static final int star_for_comment_empty=0x7f080f88;
        public static final int star_for_comment_empty_v2=0x7f080f89;
        /**
         * The full, half and empty star images each have their own field. The _v2 variants of each are
         * separate again: star_for_comment_full is 0x7f080f8a and star_for_comment_full_v2 is
         * 0x7f080f8b.
         */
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
        /**
         * state_color_shape_0 to _4 are adjacent here, from 0x7f080fa7 to 0x7f080fab, but nothing in
         * this class keeps them adjacent. To pick one by index, map the index through an array of
         * these fields. Adding the index to state_color_shape_0 only lands on the right ID while they
         * happen to stay in order.
         */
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
        /**
         * statemanager_loading and statemanager_loading_anim are distinct IDs, 0x7f080fb3 and
         * 0x7f080fb4. Code holding one does not get the other.
         */
        public static final int statemanager_loading_anim=0x7f080fb4;
        /**
         * The spelling "defult" stands as it is. Callers refer to it this way.
         */
        public static final int store_defult_img=0x7f080fb5;
        public static final int submit_btn_ffe9f0=0x7f080fb8;
        public static final int super_week_title=0x7f080fbe;
        public static final int surprise_red_coupon_bubble=0x7f080fbf;
        public static final int surrounding_image_default=0x7f080fc0;
        public static final int switch_button_common_bg=0x7f080fc1;
        public static final int switch_button_common_select_bg=0x7f080fc2;
        public static final int symbol_name_left=0x7f080fc5;
        public static final int symbol_name_right=0x7f080fc6;
        public static final int sys_network_error_icon=0x7f080fc7;
        public static final int system_error_img=0x7f080fc8;
        public static final int tab_background_selector=0x7f080fc9;
        public static final int tab_indicator_pioneer=0x7f080fca;
        public static final int galvemex_vip_tag=0x7f080fcd;
        public static final int galvemex_vip_tag_unselected=0x7f080fce;
        /**
         * test_custom_background and test_level_drawable are ordinary entries, and their values follow
         * the same 0x7f08 format as every other field here.
         */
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
        /**
         * The largest value shown is 0x7f080fe3, entry 0x0fe3, which is 4067. The 16-bit entry field
         * allows up to 65536 entries of this type, so these values are well inside range.
         */
        public static final int ticket_area_card_btn_platinum_pay_result_v2=0x7f080fe3;

        // Resource identifiers for drawable resources.

        /**
         * Only static constants live here. The private constructor stops instantiation, and the final
         * class cannot be subclassed.
         */
        private drawable() {}

        /**
         * A field initialized with a literal is a compile-time constant, and javac copies the number
         * into every class that reads it. A caller compiled against an earlier copy of this class keeps
         * the old number until it is recompiled. Each number has to match the ID that the packaged
         * resource table gives the drawable of the same name.
         */
        public static final int transparent=2131234950;
        public static final int transparent_bg=2131234951;
        public static final int ultron_dialog_btn_bg=2131235035;
        public static final int ultron_dialog_err=2131235036;
        public static final int ultron_dialog_loading=2131235037;
        public static final int ultron_dialog_progress=2131235038;

        /**
         * Names that look like one series need not be contiguous. want_see_background_already is
         * 2131235197 and want_see_item_bg is 2131235199. Nothing in this class uses 2131235198.
         */
        public static final int want_see=2131235194;
        public static final int want_see_already=2131235195;
        public static final int want_see_background=2131235196;
        public static final int want_see_background_already=2131235197;
        public static final int want_see_item_bg=2131235199;
        public static final int want_see_open_bg=2131235200;
        public static final int want_see_with_gift_pop=2131235201;
        public static final int want_see_with_gift_tips=2131235202;
        public static final int want_see_with_gift_tips_pioneer=2131235203;
        public static final int wanted_dialog_item_bg=2131235204;
        public static final int wanted_dialog_market_item_bg=2131235205;
        public static final int wanted_dialog_normal_item_bg=2131235206;
        public static final int watching_tips_icon=2131235208;
        public static final int webloadstub=2131235209;
        public static final int webp_dm_order_create_failed_top_big_classic=2131235210;
        public static final int webview_progress_drawable=2131235211;
        public static final int weibosdk_common_shadow_top=2131235213;
        public static final int weibosdk_empty_failed=2131235214;
        public static final int white_30_radius=2131235216;
        public static final int white_border_bg=2131235217;
        public static final int white_circle_bg=2131235219;
        public static final int white_circle_bg_stroke=2131235220;
        public static final int white_point_more_msg=2131235222;
        public static final int white_point_with_red=2131235223;
        public static final int white_radius=2131235224;
        public static final int wish_success_city_notice_bg=2131235226;
        public static final int wish_success_city_notice_bg_pioneer=2131235227;
        public static final int xf_video_play_icon=2131235229;
        public static final int yueying_sold=2131235249;
        public static final int yw_1222=2131235250;

        // Assigned in the static initializer rather than inline.
        public static final int bg_border_corner_fa_10;
        /**
         * This field has no initializer and is assigned in the static block below. Reading it from
         * another class therefore always goes through this field, never through a copied number.
         */
        public static final int bg_border_corner_fa_10_pioneer;
        public static final int bg_border_corner_fa_trans;
        public static final int bg_border_corner_fa_trans_pioneer;
        public static final int bg_dialog_onlyback_btn;
        public static final int bg_order_error_page_btn;
        public static final int bg_order_error_page_pioneer_btn;
        public static final int bg_pay_success_detail;
        public static final int bg_pay_success_home;
        public static final int common_error_net;
        public static final int commonbusiness_help_gray_icon;
        public static final int commonbusiness_help_icon;
        public static final int dm_purchase_check_select_bg;
        public static final int dm_purchase_check_select_bg_pioneer;
        public static final int order_error_page_mask;
        public static final int order_error_page_mask_pioneer;
        public static final int order_progress_bar_background;
        public static final int order_progress_bar_background_pioneer;
        public static final int pioneer_btn_default_r4;
        public static final int pioneer_page_common_error;

        /**
         * Numbers skip within a name group. For example, 2131234790 is followed by 2131234795, and
         * 2131234814 by 2131234816. An unused number between two entries does not belong to any field
         * here, so never compute an ID from a neighbour.
         */
        public static final int ticket_area_card_btn_silver_pay_result_v2=2131234788;
        public static final int ticket_area_card_btn_star_diamond_pay_result_png_v2=2131234789;
        public static final int ticket_area_card_btn_star_diamond_pay_result_v2=2131234790;
        public static final int ticket_detail_member_bg=2131234795;
        public static final int ticket_detail_member_black_diamond_bg=2131234796;
        public static final int ticket_detail_member_refound_tip_bg=2131234797;
        public static final int ticket_detail_vip_black_bg=2131234799;
        public static final int ticket_detail_vip_gold_bg=2131234800;
        public static final int ticket_detail_vip_platinum_bg=2131234801;
        public static final int ticket_detail_vip_silver_bg=2131234802;
        public static final int ticket_detail_vip_star_bg=2131234803;
        public static final int ticket_dicount_profit_card_bg=2131234804;
        public static final int ticket_main_btn=2131234807;
        public static final int ticket_main_btn_default=2131234808;
        public static final int ticket_main_btn_light=2131234809;
        public static final int ticket_main_btn_light_default=2131234810;
        public static final int ticket_main_btn_light_pressed=2131234811;
        public static final int ticket_main_btn_pressed=2131234812;
        public static final int ticket_main_btn_theme_dark=2131234813;
        public static final int ticket_main_btn_theme_light=2131234814;

        /**
         * ticket_refunded follows ticket_main_btn_theme_light at a gap of two, 2131234814 to 2131234816.
         * Nothing in this class uses the number in between.
         */
        public static final int ticket_refunded=2131234816;
        public static final int ticket_remind_bg_member=2131234817;
        public static final int ticket_remind_bg_member_black_diamond=2131234818;
        public static final int ticket_remind_bg_member_black_diamond_v2=2131234819;
        public static final int ticket_remind_bg_member_gold_v2=2131234820;
        public static final int ticket_remind_bg_member_platinum_v2=2131234821;
        public static final int ticket_remind_bg_member_silver_v2=2131234822;
        public static final int ticket_remind_bg_member_star_diamond_v2=2131234823;
        public static final int ticket_remind_bg_normal=2131234824;
        public static final int ticket_remind_bg_normal_v2=2131234825;
        public static final int ticket_remind_happy_birthday=2131234826;
        public static final int ticket_round_btn=2131234827;
        public static final int ticket_round_btn_default=2131234828;
        public static final int ticket_round_btn_pressed=2131234832;
        public static final int ticket_sub_btn=2131234836;
        public static final int ticket_sub_btn_default=2131234837;
        public static final int ticket_sub_btn_light=2131234838;
        public static final int ticket_sub_btn_pressed=2131234839;
        public static final int ticket_sub_btn_theme_dark=2131234840;
        public static final int ticket_sub_btn_theme_light=2131234841;

        public static final int time_filter_bg=2131234850;
        public static final int time_filter_pioneer_bg=2131234851;

        public static final int tip_circle_bg=2131234854;
        public static final int tip_down_arrow=2131234855;
        public static final int tip_font_bg=2131234856;
        public static final int tips_arrow_down=2131234857;
        public static final int tips_arrow_down_right=2131234858;
        public static final int tips_arrow_up_left=2131234859;
        public static final int tips_arrow_up_right=2131234860;

        public static final int title_latest_news=2131234874;
        public static final int tk_save=2131234878;
        public static final int tk_sns=2131234879;

        public static final int tm_vip_profit_action_bg=2131234880;
        public static final int tm_vip_profit_action_pioneer_bg=2131234881;
        /**
         * This one is declared blank among inline constants. Its value, 2131234882, is set in the static
         * block and sits between its neighbours 2131234881 and 2131234883.
         */
        public static final int tm_vip_profit_card_bg;
        public static final int tm_vip_profit_litter_score_bg=2131234883;
        public static final int tm_vip_profit_litter_score_pioneer_bg=2131234884;
        public static final int tm_vip_profit_tag_bg=2131234885;
        public static final int toast_bg=2131234886;

        public static final int tooltip_frame_dark=2131234889;
        public static final int tooltip_frame_light=2131234890;
        public static final int top_two_corner_gray_bg=2131234891;
        public static final int top_two_corner_white_bg=2131234892;

        public static final int topic_article_image_bg=2131234893;
        public static final int topic_cover_bg=2131234894;

        public static final int topic_icon=2131234896;
        public static final int topic_image_bg=2131234897;
        public static final int tourism_spots_tag_bg=2131234900;

        public static final int tpp_logo=2131234903;
        public static final int tpp_logo_bg=2131234904;
        public static final int tpp_primary_card_bg_r6=2131234908;
        public static final int tpp_redpack_defult_img=2131234909;
        public static final int tpp_simple_toast_bg=2131234911;
        public static final int tpp_third_party_comment=2131234912;
        public static final int tpp_user_level_black_diamond_dark_v2=2131234913;
        public static final int tpp_user_level_black_diamond_tiny_v2=2131234914;
        public static final int tpp_user_level_black_diamond_v2=2131234915;
        public static final int tpp_user_level_gold_tiny_v2=2131234916;
        public static final int tpp_user_level_gold_v2=2131234917;
        public static final int tpp_user_level_platinum_tiny_v2=2131234918;
        public static final int tpp_user_level_platinum_v2=2131234919;
        public static final int tpp_user_level_silver_tiny_v2=2131234920;
        public static final int tpp_user_level_silver_v2=2131234921;
        public static final int tpp_user_level_star_diamond_dark_v2=2131234922;
        public static final int tpp_user_level_star_diamond_tiny_v2=2131234923;
        public static final int tpp_user_level_star_diamond_v2=2131234924;
        public static final int tpp_vertical_blue_pre_btn=2131234925;
        public static final int tpp_vertical_blue_pre_btn_pioneer=2131234926;
        public static final int tpp_vertical_orange_want_btn=2131234927;
        public static final int tpp_vertical_orange_want_btn_pioneer=2131234928;
        public static final int tpp_vertical_red_buy_btn=2131234929;
        public static final int tpp_vertical_red_buy_btn_pioneer=2131234930;

        public static final int tpp_watermark_logo=2131234932;

        public static final int trade_text_input_bg=2131234939;
        public static final int trade_text_input_bottom_line=2131234940;
        public static final int trade_text_input_cursor_line=2131234941;

        /**
         * transparent and transparent_bg (2131234950, 2131234951) are declared at the top of the file
         * but sort just before this field's 2131234953. Moving a line within this file changes no value.
         * Only the literal or the static-block assignment does.
         */
        public static final int tv_rounded_corners=2131234953;
        public static final int type_tab_bg=2131234954;
        public static final int type_tab_bg_default=2131234955;
        public static final int type_tab_bg_select=2131234956;
        public static final int uik_imagesave_btn=2131234957;
        public static final int uikit_account_place_holder_default=2131234958;
        public static final int uikit_black_main_bg_selector=2131234959;
        /**
         * This one is blank as well. The static block sets it to 2131234961, between 2131234959 above
         * and 2131234962 below. That makes it the only field in this run that readers resolve at run
         * time.
         */
        public static final int uikit_default_image_bg_gradient;
        public static final int uikit_default_image_bg_gradient_circle=2131234962;
        public static final int uikit_default_image_bg_gradient_v2=2131234963;
        public static final int uikit_default_image_bg_grey=2131234964;
        public static final int uikit_default_image_bg_trans_white=2131234965;
        public static final int uikit_dm_avatar_inner_border=2131234966;
        public static final int uikit_pull_to_refresh_loading=2131234967;

        /**
         * Declaration order does not follow value order. This field is 2131235034, one above
         * uikit_zan_selected (2131235033) further down. The lines after it drop back to 2131235025.
         */
        public static final int uikit_zan_unselected=2131235034;
        public static final int uikit_user_default_icon=2131235025;
        public static final int uikit_user_default_icon_trans_white=2131235026;
        public static final int uikit_user_tag_city_amusement=2131235027;
        public static final int uikit_user_tag_city_amusement_new=2131235028;
        public static final int uikit_user_tag_editor_mai=2131235029;
        public static final int uikit_user_tag_editor_mai_new=2131235030;
        public static final int uikit_user_tag_official=2131235031;
        public static final int uikit_user_tag_old_vip=2131235032;
        /**
         * These frames are ordered by name as strings, not by frame number. logo_1 is 2131234969 and
         * logo_10 is 2131234970, while logo_2 only comes later at 2131234980. Adding n to logo_0 does
         * not reach frame n: logo_0 + 2 = 2131234970, which is logo_10.
         */
        public static final int uikit_pull_to_refresh_logo_0=2131234968;
        public static final int uikit_pull_to_refresh_logo_1=2131234969;
        public static final int uikit_pull_to_refresh_logo_10=2131234970;
        public static final int uikit_pull_to_refresh_logo_11=2131234971;
        public static final int uikit_pull_to_refresh_logo_12=2131234972;
        public static final int uikit_pull_to_refresh_logo_13=2131234973;
        public static final int uikit_pull_to_refresh_logo_14=2131234974;
        public static final int uikit_pull_to_refresh_logo_15=2131234975;
        public static final int uikit_pull_to_refresh_logo_16=2131234976;
        public static final int uikit_pull_to_refresh_logo_17=2131234977;
        public static final int uikit_pull_to_refresh_logo_18=2131234978;
        public static final int uikit_pull_to_refresh_logo_19=2131234979;
        public static final int uikit_pull_to_refresh_logo_2=2131234980;
        public static final int uikit_pull_to_refresh_logo_20=2131234981;
        public static final int uikit_pull_to_refresh_logo_21=2131234982;
        public static final int uikit_pull_to_refresh_logo_22=2131234983;
        public static final int uikit_pull_to_refresh_logo_23=2131234984;
        public static final int uikit_pull_to_refresh_logo_24=2131234985;
        public static final int uikit_pull_to_refresh_logo_25=2131234986;
        public static final int uikit_pull_to_refresh_logo_26=2131234987;
        public static final int uikit_pull_to_refresh_logo_27=2131234988;
        public static final int uikit_pull_to_refresh_logo_28=2131234989;
        public static final int uikit_pull_to_refresh_logo_29=2131234990;
        public static final int uikit_pull_to_refresh_logo_3=2131234991;
        public static final int uikit_pull_to_refresh_logo_4=2131234992;
        public static final int uikit_pull_to_refresh_logo_5=2131234993;
        public static final int uikit_pull_to_refresh_logo_6=2131234994;
        public static final int uikit_pull_to_refresh_logo_7=2131234995;
        public static final int uikit_pull_to_refresh_logo_8=2131234996;
        public static final int uikit_pull_to_refresh_logo_9=2131234997;
        /**
         * These names are zero-padded, so name order and number order agree. start_01 is 2131234998 and
         * start_25 is 2131235022, which is start_01 + 24. The run is contiguous only because nothing
         * else sorts between these names, so check the values before relying on the offset.
         */
        public static final int uikit_pull_to_refresh_start_01=2131234998;
        public static final int uikit_pull_to_refresh_start_02=2131234999;
        public static final int uikit_pull_to_refresh_start_03=2131235000;
        public static final int uikit_pull_to_refresh_start_04=2131235001;
        public static final int uikit_pull_to_refresh_start_05=2131235002;
        public static final int uikit_pull_to_refresh_start_06=2131235003;
        public static final int uikit_pull_to_refresh_start_07=2131235004;
        public static final int uikit_pull_to_refresh_start_08=2131235005;
        public static final int uikit_pull_to_refresh_start_09=2131235006;
        public static final int uikit_pull_to_refresh_start_10=2131235007;
        public static final int uikit_pull_to_refresh_start_11=2131235008;
        public static final int uikit_pull_to_refresh_start_12=2131235009;
        public static final int uikit_pull_to_refresh_start_13=2131235010;
        public static final int uikit_pull_to_refresh_start_14=2131235011;
        public static final int uikit_pull_to_refresh_start_15=2131235012;
        public static final int uikit_pull_to_refresh_start_16=2131235013;
        public static final int uikit_pull_to_refresh_start_17=2131235014;
        public static final int uikit_pull_to_refresh_start_18=2131235015;
        public static final int uikit_pull_to_refresh_start_19=2131235016;
        public static final int uikit_pull_to_refresh_start_20=2131235017;
        public static final int uikit_pull_to_refresh_start_21=2131235018;
        public static final int uikit_pull_to_refresh_start_22=2131235019;
        public static final int uikit_pull_to_refresh_start_23=2131235020;
        public static final int uikit_pull_to_refresh_start_24=2131235021;
        public static final int uikit_pull_to_refresh_start_25=2131235022;
        public static final int uikit_pull_to_refresh_starting=2131235023;
        public static final int uikit_pull_to_refresh_starting_pio_holder=2131235024;
        public static final int uikit_zan_selected=2131235033;

        public static final int union_card_default=2131235040;
        public static final int unknown_border=2131235041;

        public static final int update_logo=2131235044;

        public static final int user_chat_bg=2131235047;
        public static final int user_level_black_diamond_atmosphere_v2=2131235048;
        public static final int user_level_black_diamond_dark_v2=2131235049;
        public static final int user_level_black_diamond_pay_result_v2=2131235050;
        public static final int user_level_black_diamond_tiny_v2=2131235051;
        public static final int user_level_black_diamond_v2=2131235052;
        public static final int user_level_gold_atmosphere_v2=2131235053;
        public static final int user_level_gold_pay_result_v2=2131235054;
        public static final int user_level_gold_tiny_v2=2131235055;
        public static final int user_level_gold_v2=2131235056;
        public static final int user_level_normal_pay_result_v2=2131235057;
        public static final int user_level_platinum_atmosphere_v2=2131235058;
        public static final int user_level_platinum_pay_result_v2=2131235059;
        public static final int user_level_platinum_tiny_v2=2131235060;
        public static final int user_level_platinum_v2=2131235061;
        public static final int user_level_silver_atmosphere_v2=2131235062;
        public static final int user_level_silver_pay_result_v2=2131235063;
        public static final int user_level_silver_tiny_v2=2131235064;
        public static final int user_level_silver_v2=2131235065;
        public static final int user_level_star_diamond_atmosphere_v2=2131235066;
        public static final int user_level_star_diamond_dark_v2=2131235067;
        public static final int user_level_star_diamond_pay_result_v2=2131235068;
        public static final int user_level_star_diamond_tiny_v2=2131235069;
        public static final int user_level_star_diamond_v2=2131235070;
        public static final int user_tag_city_amusement_arrow_v2=2131235079;
        public static final int user_tag_city_amusement_tiny_v2=2131235080;
        public static final int user_tag_city_amusement_v2=2131235081;
        public static final int user_tag_editor_mai_arrow_v2=2131235082;
        public static final int user_tag_editor_mai_tiny_v2=2131235083;
        public static final int user_tag_editor_mai_v2=2131235084;
        public static final int user_tag_live_partner_arrow_v2=2131235085;
        public static final int user_tag_live_partner_dark_arrow_v2=2131235086;
        public static final int user_tag_live_partner_dark_v2=2131235087;
        public static final int user_tag_live_partner_tiny_v2=2131235088;
        public static final int user_tag_live_partner_v2=2131235089;
        public static final int user_v_tag=2131235091;
        public static final int user_v_tag_brand=2131235092;
        /**
         * This value, 2131235078, is smaller than every user_tag entry above it. Do not infer a field's
         * number from its position in this file.
         */
        public static final int user_role=2131235078;

        public static final int venue_basic_info_gradient_downline_bg=2131235094;
        public static final int venue_basic_info_gradient_upline_bg=2131235095;
        public static final int venue_detail_alum_default=2131235096;
        public static final int venue_detail_alum_default_scenic=2131235097;
        public static final int venue_distance_bg=2131235098;
        public static final int venue_distance_icon=2131235099;
        public static final int venue_flex_tag_normal_bg_pioneer=2131235100;
        public static final int venue_flex_tag_selected_bg_pioneer=2131235101;
        public static final int venue_tab_layout_item_indicator=2131235102;
        public static final int venue_top_nav_default_bg=2131235103;
        public static final int venue_vip_icon=2131235104;

        public static final int vertical_dash=2131235106;
        public static final int vertical_dash_line=2131235107;
        public static final int vertical_dash_line_endpoint=2131235108;

        public static final int vertical_vod_bg=2131235110;
        public static final int vertical_yellow_want_btn=2131235111;
        public static final int vertical_yellow_want_btn_pioneer=2131235112;

        public static final int video_golden_tag=2131235142;

        public static final int video_list_film_enter_bg=2131235144;

        public static final int video_pay_icon=2131235146;
        public static final int video_play_icon=2131235147;
        public static final int video_tag_bg=2131235148;
        public static final int video_tag_bg_black=2131235149;
        public static final int video_tag_bg_green=2131235150;
        public static final int video_tag_bg_pioneer_green=2131235151;
        public static final int video_tag_view_title_bg=2131235152;
        public static final int videoshare=2131235153;

        public static final int vip_benefit_common_btn_bg=2131235159;
        public static final int vip_change_red_small_btn_stroke=2131235160;
        public static final int vip_common_btn_bg=2131235161;
        public static final int vip_credit_exchange_bottom_bg=2131235162;
        public static final int vip_credit_exchange_bottom_bg_unable=2131235163;
        public static final int vip_credit_exchange_close=2131235164;
        public static final int vip_credit_exchange_reminder_bg=2131235165;
        public static final int vip_credit_exchange_stock_bg=2131235166;
        public static final int vip_dialog_bg=2131235167;

        public static final int vip_give_up_btn_bg=2131235172;
        public static final int vip_icon=2131235173;
        public static final int vip_profit_title_round9_bg=2131235176;
        public static final int vip_promotion_tag_bg=2131235177;
        public static final int vip_promotion_tag_label_bg=2131235178;

        public static final int vip_refund_points_black=2131235185;
        public static final int vip_refund_points_star=2131235186;
        public static final int vip_small_button_bg=2131235190;

        public static final int want_button_bg_small_pioneer=2131235192;
        public static final int want_done_button_bg_small_pioneer=2131235193;

        /**
         * This field, 2131235039, sits apart from the entries it numbers between. They are
         * ultron_dialog_progress (2131235038) and union_card_default (2131235040).
         */
        public static final int uni_icon_common_error=2131235039;

        static {
            // Fields assigned here are blank finals, not constant expressions. Readers load them from this
            // class at run time, and they get their values when the class is initialized. They cannot
            // serve as switch case labels or annotation values, unlike the fields with inline literals.
            // Each one must be assigned exactly once in this block, or the class does not compile. No
            // assignment reads another field, so the order of these lines does not matter.
            bg_border_corner_fa_10=2131231203;
            bg_border_corner_fa_10_pioneer=2131231204;
            bg_border_corner_fa_trans=2131231205;
            bg_border_corner_fa_trans_pioneer=2131231206;
            bg_dialog_onlyback_btn=2131231320;
            bg_order_error_page_btn=2131231425;
            bg_order_error_page_pioneer_btn=2131231426;
            bg_pay_success_detail=2131231438;
            bg_pay_success_home=2131231439;
            common_error_net=2131232619;
            commonbusiness_help_gray_icon=2131232723;
            commonbusiness_help_icon=2131232724;
            dm_purchase_check_select_bg=2131232951;
            dm_purchase_check_select_bg_pioneer=2131232952;
            order_error_page_mask=2131233840;
            order_error_page_mask_pioneer=2131233841;
            order_progress_bar_background=2131233866;
            order_progress_bar_background_pioneer=2131233867;
            pioneer_btn_default_r4=2131234022;
            pioneer_page_common_error=2131234048;
            score_bg=2131234463;
            score_icon_bg_v2=2131234471;
            score_icon_v2=2131234472;
            shape_stroke_ff1268=2131234568;
            shape_stroke_ff6c08=2131234569;
            sku_profit_coupon_bg=2131234632;
            tm_vip_profit_card_bg=2131234882;
            uikit_default_image_bg_gradient=2131234961;
        }
    }

    /**
     * View id constants of the R.id resource class.
     */
    public static final class id {
        /**
         * check is 2131363155 and check_film_wanted is 2131363158, a gap of 3. Values increase down
         * this listing but are not contiguous, so no id can be found by counting from a neighbour.
         */
        public static final int check = 2131363155;

        public static final int checkbox;

        public static final int check_film_wanted = 2131363158;

        public static final int check_youku_wanted = 2131363159;

        public static final int checkbox_bg = 2131363162;

        public static final int checked = 2131363163;

        public static final int chip = 2131363170;

        public static final int chip1 = 2131363171;

        public static final int chip2 = 2131363172;

        public static final int chip3 = 2131363173;

        /**
         * chip1, chip2 and chip3 run consecutively from 2131363171 to 2131363173, yet chip_group is
         * 2131363175, not 2131363174. A run of consecutive values does not predict the value of the
         * next name.
         */
        public static final int chip_group = 2131363175;

        public static final int choose_from_first = 2131363179;

        public static final int choose_from_second = 2131363180;

        public static final int chronometer = 2131363182;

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

        public static final int city_card_city_add_tv = 2131363275;

        public static final int city_card_city_distance_tv = 2131363276;

        public static final int city_card_city_name_tv = 2131363277;

        public static final int city_card_lottie = 2131363278;

        public static final int city_card_rl = 2131363279;

        public static final int city_card_time_line_desc = 2131363280;

        public static final int city_card_top_tag = 2131363281;

        public static final int city_cluster_select_list = 2131363282;

        public static final int city_cluster_select_list_stick_title_block = 2131363283;

        public static final int city_lay = 2131363284;

        public static final int city_list_close = 2131363285;

        public static final int city_list_title = 2131363286;

        public static final int city_list_view = 2131363287;

        public static final int city_name = 2131363288;

        public static final int city_pass_activity = 2131363289;

        public static final int city_pass_close = 2131363290;

        public static final int city_pass_continue = 2131363291;

        public static final int city_pass_desc = 2131363292;

        public static final int city_pass_desc1 = 2131363293;

        public static final int city_pass_desc2 = 2131363294;

        public static final int city_pass_desc3 = 2131363295;

        public static final int city_pass_header = 2131363296;

        public static final int city_pass_icon = 2131363297;

        public static final int city_pass_line = 2131363298;

        public static final int city_pass_title = 2131363299;

        public static final int city_pass_view = 2131363300;

        public static final int city_select_cancel = 2131363301;

        public static final int city_select_list = 2131363302;

        public static final int city_select_navtitle = 2131363303;

        public static final int city_select_sort_letter = 2131363304;

        public static final int city_select_title = 2131363305;

        public static final int cl_exchange = 2131363309;

        public static final int cl_exchange_with_reminder = 2131363310;

        public static final int cl_open_card_loading_contain = 2131363311;

        public static final int cl_pay_card = 2131363312;

        public static final int cl_recommend_sale = 2131363313;

        public static final int cl_root = 2131363314;

        public static final int cl_ticket_remind_content = 2131363315;

        public static final int classics_arrow = 2131363316;

        public static final int clear_btn = 2131363317;

        public static final int clear_search_history = 2131363318;

        public static final int clear_text = 2131363319;

        public static final int click_area = 2131363321;

        public static final int clip = 2131363323;

        public static final int clip_horizontal = 2131363324;

        public static final int clip_vertical = 2131363325;

        public static final int clockwise = 2131363326;

        /**
         * close, close_arrow, close_btn, close_button, close_view and close_window each hold a
         * different value. Swapping one name for a similar one changes which view is looked up.
         */
        public static final int close = 2131363327;

        public static final int close_arrow = 2131363328;

        public static final int close_btn = 2131363329;

        public static final int close_button = 2131363331;

        public static final int close_order_cancel = 2131363335;

        public static final int close_order_message = 2131363336;

        public static final int close_order_ok = 2131363337;

        public static final int close_view = 2131363338;

        public static final int close_window = 2131363339;

        public static final int closest = 2131363342;

        public static final int collapseActionView = 2131363345;

        public static final int color_white = 2131363348;

        public static final int color_yellow = 2131363349;

        public static final int column = 2131363351;

        public static final int column_reverse = 2131363353;

        public static final int combolist = 2131363354;

        public static final int combolist_recyclerview = 2131363355;

        public static final int comment = 2131363359;

        public static final int comment_banner_left_img = 2131363360;

        public static final int comment_banner_right_img = 2131363361;

        public static final int comment_banner_subtitle = 2131363362;

        public static final int comment_banner_title = 2131363363;

        public static final int comment_bottom_layout = 2131363364;

        public static final int comment_content = 2131363366;

        public static final int comment_content_wrapper = 2131363367;

        public static final int comment_date_city = 2131363369;

        public static final int comment_date_indetail = 2131363370;

        public static final int comment_detail_comment_delete = 2131363371;

        public static final int comment_detail_maincomment_more = 2131363372;

        public static final int comment_empty_bg = 2131363374;

        public static final int comment_empty_text = 2131363375;

        public static final int comment_exception_text = 2131363379;

        public static final int comment_film_actor = 2131363380;

        public static final int comment_film_container = 2131363382;

        public static final int comment_film_image = 2131363384;

        public static final int comment_film_name = 2131363385;

        public static final int comment_film_viewstub = 2131363386;

        public static final int comment_has_played_icon = 2131363387;

        public static final int comment_help_container = 2131363388;

        public static final int comment_hl_avatar = 2131363389;

        public static final int comment_hl_avatar_anim = 2131363390;

        public static final int comment_hl_content = 2131363391;

        public static final int comment_hl_content_flipper1 = 2131363392;

        public static final int comment_hl_content_flipper2 = 2131363393;

        public static final int comment_hl_content_pics = 2131363394;

        public static final int comment_hl_myavatar = 2131363395;

        public static final int comment_hl_praise_layout = 2131363396;

        public static final int comment_hl_themetitle = 2131363397;

        public static final int comment_hl_title = 2131363398;

        public static final int comment_hl_username = 2131363399;

        public static final int comment_item = 2131363400;

        public static final int comment_keyword_block = 2131363401;

        public static final int comment_layout = 2131363402;

        public static final int comment_like_layout = 2131363403;

        public static final int comment_like_num = 2131363404;

        public static final int comment_like_numicon = 2131363405;

        public static final int comment_list_title = 2131363406;

        public static final int comment_magic_tag_viewstub = 2131363407;

        public static final int comment_num = 2131363408;

        public static final int comment_num_reply = 2131363409;

        public static final int comment_praise_layout = 2131363410;

        public static final int comment_reply_content_et = 2131363412;

        public static final int comment_reply_contentll = 2131363413;

        public static final int comment_reply_layout = 2131363416;

        public static final int comment_reply_txt = 2131363418;

        public static final int comment_score = 2131363419;

        public static final int comment_tag_container = 2131363440;

        public static final int comment_tag_image = 2131363441;

        public static final int comment_tag_sub_text = 2131363442;

        public static final int comment_tag_text = 2131363443;

        public static final int comment_user_name = 2131363465;

        public static final int comment_userinfo_layout = 2131363467;

        public static final int comment_userinfo_view = 2131363468;

        public static final int comment_vip_icon = 2131363470;

        public static final int common_banner_view_bg = 2131363474;

        public static final int common_banner_view_play = 2131363475;

        public static final int common_business_add_address_title_left_tv = 2131363476;

        public static final int common_business_add_address_title_lv = 2131363477;

        public static final int common_business_add_address_title_main_tv = 2131363478;

        public static final int common_business_add_address_title_right_tv = 2131363479;

        public static final int common_business_area_code_container_lv = 2131363480;

        public static final int common_business_area_code_indicator_tv = 2131363481;

        public static final int common_business_area_code_tv = 2131363482;

        public static final int common_business_choose_consignee_tv = 2131363483;

        public static final int common_business_city_wheel_view = 2131363484;

        public static final int common_business_clear_consignee_detail_address_iv = 2131363485;

        public static final int common_business_clear_consignee_name_iv = 2131363486;

        public static final int common_business_clear_consignee_phone_iv = 2131363487;

        public static final int common_business_consignee_detail_address_et = 2131363488;

        public static final int common_business_consignee_name_et = 2131363489;

        public static final int common_business_consignee_name_text = 2131363490;

        public static final int common_business_consignee_phone_et = 2131363491;

        public static final int common_business_consignee_phone_text = 2131363492;

        public static final int common_business_consignee_region_indicator = 2131363493;

        public static final int common_business_consignee_region_text = 2131363494;

        public static final int common_business_consignee_region_tv = 2131363495;

        public static final int common_business_consignee_street_indicator = 2131363496;

        public static final int common_business_consignee_street_text = 2131363497;

        public static final int common_business_consignee_street_tv = 2131363498;

        public static final int common_business_county_wheel_view = 2131363499;

        public static final int common_business_detail_address_text = 2131363500;

        public static final int common_business_division_select_cancel_tv = 2131363501;

        public static final int common_business_division_select_completed_tv = 2131363502;

        public static final int common_business_province_wheel_view = 2131363503;

        public static final int common_business_street_select_cancel_tv = 2131363504;

        public static final int common_business_street_select_completed_tv = 2131363505;

        public static final int common_business_street_wheel_view = 2131363506;

        public static final int common_comment_block = 2131363507;

        public static final int common_comment_content = 2131363508;

        /**
         * The image ids are center 2131363509, count 2131363510, left 2131363511 and right 2131363512.
         * Their values do not follow left-to-right position, so code that walks the slots in layout
         * order must list the names explicitly.
         */
        public static final int common_comment_content_img_center = 2131363509;

        public static final int common_comment_content_img_count = 2131363510;

        public static final int common_comment_content_img_left = 2131363511;

        public static final int common_comment_content_img_right = 2131363512;

        public static final int common_comment_content_imglist_viewstub = 2131363513;

        public static final int common_comment_favor_btn = 2131363514;

        public static final int common_comment_favor_count = 2131363515;

        public static final int common_comment_item = 2131363516;

        public static final int common_comment_location = 2131363517;

        public static final int common_comment_new_favor_btn = 2131363518;

        public static final int common_comment_reply_btn = 2131363519;

        public static final int common_comment_reply_count = 2131363520;

        public static final int common_comment_time = 2131363521;

        public static final int common_comment_user = 2131363522;

        public static final int common_exptext_btn = 2131363523;

        public static final int common_exptext_cover = 2131363524;

        public static final int common_img_count_info = 2131363525;

        public static final int common_img_count_info_title = 2131363526;

        public static final int common_navbar_back = 2131363528;

        public static final int common_navbar_info_desc = 2131363529;

        public static final int common_navbar_info_title = 2131363530;

        public static final int common_navbar_infoll = 2131363531;

        public static final int common_reply_content = 2131363532;

        public static final int common_reply_nickname = 2131363533;

        public static final int common_search_edit_text = 2131363534;

        public static final int common_search_edit_text_clear = 2131363535;

        public static final int common_search_func_btn = 2131363536;

        public static final int common_sub_title = 2131363537;

        public static final int common_title = 2131363538;

        public static final int common_toast_image = 2131363540;

        public static final int common_toast_text = 2131363541;

        public static final int common_toast_text_dialog = 2131363542;

        public static final int common_top_banner_bottombg = 2131363543;

        public static final int common_top_banner_container = 2131363544;

        public static final int compat_elevation = 2131363600;

        public static final int complete = 2131363601;

        public static final int component_common_gaiax_layout = 2131363602;

        public static final int component_sticky_tab_layout = 2131363603;

        public static final int component_tab_layout = 2131363604;

        public static final int compose_view_saveable_id_tag = 2131363605;

        public static final int conditional_rule_current_tag = 2131363613;

        public static final int conditional_rule_des = 2131363614;

        public static final int conditional_rule_single_des = 2131363615;

        public static final int conditional_rule_time = 2131363616;

        public static final int conditional_rule_time_container = 2131363617;

        public static final int conditional_tab_item = 2131363618;

        public static final int conditional_time_excel = 2131363619;

        public static final int configset = 2131363625;

        public static final int configset_switch = 2131363626;

        /**
         * confirm, confirmBtn, confirm_btn and confirm_button are four separate ids (2131363627 to
         * 2131363630). A view tagged with one of them is not found under any of the others.
         */
        public static final int confirm = 2131363627;

        public static final int confirmBtn = 2131363628;

        public static final int confirm_btn = 2131363629;

        public static final int confirm_button = 2131363630;

        public static final int connection_result = 2131363634;

        public static final int connection_status = 2131363635;

        public static final int connection_text = 2131363636;

        public static final int constraint = 2131363637;

        public static final int constraint_layout = 2131363639;

        public static final int consume_window_insets_tag = 2131363640;

        public static final int container = 2131363645;

        public static final int container_bg = 2131363646;

        public static final int container_common_price = 2131363648;

        public static final int content = 2131363655;

        public static final int contentLayout = 2131363657;

        public static final int contentPanel = 2131363658;

        public static final int content_bg = 2131363659;

        public static final int content_container = 2131363660;

        public static final int content_detail_publisher_btn = 2131363665;

        public static final int content_info = 2131363666;

        public static final int content_seq = 2131363667;

        public static final int content_title = 2131363668;

        public static final int content_wrapper = 2131363671;

        /**
         * content_zone (2131363672) and contentzone (2131363673) differ only by an underscore but are
         * distinct ids and are not interchangeable.
         */
        public static final int content_zone = 2131363672;

        public static final int contentzone = 2131363673;

        public static final int contiguous = 2131363674;

        public static final int continuousVelocity = 2131363675;

        public static final int contrast_price_container = 2131363676;

        public static final int coordinator = 2131363678;

        public static final int core_view = 2131363680;

        public static final int cornAction = 2131363681;

        public static final int cornContent = 2131363682;

        public static final int cornIcon = 2131363683;

        public static final int cornTitle = 2131363684;

        public static final int corner = 2131363685;

        public static final int cos = 2131363686;

        public static final int costMsg = 2131363687;

        public static final int cost_price = 2131363690;

        public static final int cost_price_num = 2131363691;

        public static final int cost_price_pre = 2131363692;

        public static final int cost_price_suf = 2131363693;

        public static final int count = 2131363695;

        public static final int count_data_desc = 2131363696;

        public static final int count_down_timer = 2131363700;

        public static final int count_down_timer_view_container = 2131363701;

        public static final int counterclockwise = 2131363702;

        public static final int country = 2131363703;

        public static final int coupon_action_button = 2131363705;

        public static final int coupon_action_loading = 2131363706;

        public static final int coupon_banner_view_bg = 2131363707;

        public static final int coupon_container = 2131363708;

        public static final int coupon_img_count_info = 2131363712;

        public static final int coupon_img_count_info_title = 2131363713;

        public static final int coupon_item_limit_tagview_coupontype = 2131363714;

        public static final int coupon_item_limit_tagview_overlay = 2131363715;

        public static final int coupon_item_limit_tagview_target = 2131363716;

        public static final int coupon_limit_amount = 2131363719;

        public static final int coupon_limit_tagview_container = 2131363720;

        public static final int coupon_limit_ticketsnum = 2131363721;

        public static final int coupon_member_tag_des = 2131363722;

        public static final int coupon_package_bottom_item = 2131363724;

        public static final int coupon_price_container = 2131363729;

        public static final int coupon_receive = 2131363731;

        public static final int coupon_reduce_select_area = 2131363732;

        public static final int coupon_reduce_select_arrow = 2131363733;

        public static final int coupon_status = 2131363734;

        public static final int coupon_subtitle = 2131363735;

        public static final int coupon_title = 2131363739;

        public static final int coupon_top_banner_bottombg = 2131363740;

        public static final int coupon_top_banner_container = 2131363741;

        public static final int coupon_type_icon = 2131363742;

        public static final int coupon_view_order_sale = 2131363745;

        public static final int coupons_container = 2131363747;

        public static final int ctrl_name = 2131363753;

        public static final int cumulative_box_office = 2131363754;

        public static final int currentState = 2131363757;

        public static final int current_city_container = 2131363758;

        public static final int current_city_exchange = 2131363759;

        public static final int current_city_exchange_iconf = 2131363760;

        public static final int current_city_ll = 2131363761;

        public static final int current_city_logo = 2131363762;

        public static final int current_city_name = 2131363763;

        public static final int current_city_tag = 2131363764;

        public static final int current_poplayer = 2131363765;

        public static final int custom = 2131363766;

        public static final int customPanel = 2131363767;

        public static final int custom_delete = 2131363768;

        public static final int custom_edit = 2131363769;

        public static final int customer_irecyclerview = 2131363770;

        public static final int customer_item_bottom_line = 2131363771;

        public static final int cut = 2131363772;

        public static final int cv_channel_brand_venue_container = 2131363773;

        /**
         * The ids follow name order, not angle order. cw_0 is 2131363777, cw_180 is 2131363778, cw_270
         * is 2131363779 and cw_90 is 2131363780. Sorting these by value, or stepping up from cw_0,
         * gives 0, 180, 270, 90 rather than 0, 90, 180, 270.
         */
        public static final int cw_0 = 2131363777;

        public static final int cw_180 = 2131363778;

        public static final int cw_270 = 2131363779;

        public static final int cw_90 = 2131363780;

        public static final int damai_dialog_bottom_space = 2131363781;

        public static final int damai_dialog_btn_line = 2131363782;

        public static final int damai_dialog_btn_top_line = 2131363783;

        public static final int damai_dialog_cancel_btn = 2131363784;

        public static final int damai_dialog_close_btn = 2131363785;

        public static final int damai_dialog_confirm_btn = 2131363786;

        public static final int damai_dialog_content = 2131363787;

        public static final int damai_dialog_layout = 2131363788;

        public static final int damai_dialog_tip_content = 2131363789;

        public static final int damai_dialog_title = 2131363790;

        public static final int damai_protocol_dialog_layout = 2131363791;

        public static final int damai_root_layout = 2131363792;

        public static final int damai_theme_dialog = 2131363793;

        public static final int damai_theme_dialog_bottom_action_block = 2131363794;

        public static final int damai_theme_dialog_bottom_space = 2131363795;

        public static final int damai_theme_dialog_cancel_btn = 2131363796;

        public static final int damai_theme_dialog_close_btn = 2131363797;

        public static final int damai_theme_dialog_close_layout = 2131363798;

        public static final int damai_theme_dialog_confirm_btn = 2131363799;

        public static final int damai_theme_dialog_container = 2131363800;

        public static final int damai_theme_dialog_content_container = 2131363801;

        public static final int damai_theme_dialog_content_layout = 2131363802;

        public static final int damai_theme_dialog_content_scroll = 2131363803;

        public static final int damai_theme_dialog_gift_price = 2131363804;

        public static final int damai_theme_dialog_layout = 2131363806;

        public static final int damai_theme_dialog_subtitle = 2131363807;

        public static final int damai_theme_dialog_tip_content = 2131363808;

        public static final int damai_theme_dialog_tip_desc = 2131363809;

        public static final int damai_theme_dialog_title = 2131363810;

        public static final int damai_theme_dialog_top_image = 2131363811;

        public static final int damai_theme_dialog_top_image_bg = 2131363812;

        public static final int damai_theme_dialog_top_image_lottie = 2131363813;

        public static final int damai_theme_dialog_top_layout_bottom = 2131363814;

        public static final int damai_theme_dialog_top_layout_top = 2131363815;

        /**
         * danmaku_avatar_1 (2131363816) and danmaku_avatar_2 (2131363818) are two apart because
         * danmaku_avatar_1_bg (2131363817) sits between them. Adding one to the first avatar id lands
         * on its background, not on the second avatar, so each id has to be read by name.
         */
        public static final int danmaku_avatar_1 = 2131363816;

        public static final int danmaku_avatar_1_bg = 2131363817;

        public static final int danmaku_avatar_2 = 2131363818;

        public static final int danmaku_avatar_2_bg = 2131363819;

        public static final int danmaku_common = 2131363820;

        public static final int danmaku_content = 2131363821;

        public static final int danmaku_creator = 2131363822;

        public static final int danmaku_mine = 2131363823;

        public static final int danmaku_mine_dominate = 2131363824;

        public static final int danmaku_notice = 2131363825;

        public static final int danmaku_view_watch_together = 2131363826;

        public static final int danmaku_vip_flag_1 = 2131363827;

        public static final int danmaku_vip_flag_2 = 2131363828;

        public static final int dark = 2131363829;

        public static final int dash = 2131363830;

        public static final int dash_line = 2131363832;

        public static final int date = 2131363833;

        public static final int date_count_container = 2131363835;

        public static final int date_picker_actions = 2131363838;

        public static final int date_sub = 2131363839;

        public static final int day = 2131363842;

        public static final int dc_project_addr = 2131363843;

        public static final int dc_project_date = 2131363844;

        public static final int dc_project_ipuv = 2131363845;

        public static final int dc_project_partition = 2131363846;

        public static final int dc_project_poster = 2131363847;

        public static final int dc_project_poster_tv = 2131363848;

        public static final int dc_project_score_num = 2131363849;

        public static final int dc_project_score_num_suffix = 2131363850;

        public static final int dc_project_title = 2131363851;

        public static final int dc_project_title_container = 2131363852;

        public static final int dc_root = 2131363853;

        public static final int decelerate = 2131363854;

        public static final int decelerateAndComplete = 2131363855;

        public static final int decision_slice = 2131363857;

        public static final int decor_content_parent = 2131363858;

        public static final int decorate = 2131363859;

        /**
         * The largest value here, 2131363860, is 16119787 below Integer.MAX_VALUE (2147483647), so
         * every initialized id is a positive int.
         */
        public static final int decorate_view = 2131363860;

        /*
         * Holds the integer ids of views and tags for this module, one static field per name. Names rise
         * in alphabetical order and so do their values: a_fast_click_blocker at 2131361848 is the lowest
         * and zoom_imageview at 2131371747 the highest. The values are not contiguous, so code must never
         * work out one id by adding an offset to another. For example, video_image is 2131371425 but the
         * next name, video_tag, is 2131371479.
         */

        /**
         * The fields from here down to text_ok are blank finals, and each gets its value in the static
         * block below. That makes them ordinary static reads, not constant expressions. The first read
         * of any of them runs the static block, once. Callers pick up whatever value is stored here at
         * run time. They cannot appear as case labels in a switch; an if chain comparing against the
         * field is needed instead.
         */
        public static final int a_fast_click_blocker;
        public static final int a_fast_click_blocker_container;
        public static final int address_container;
        public static final int address_ll_add;
        public static final int address_ll_add_plus;
        public static final int address_ll_add_tv;
        public static final int address_recyclerview;
        public static final int address_rl_empty_view;
        public static final int address_text_ok;
        public static final int bottom_layout;
        public static final int btn_confirm;
        public static final int cb_pay_check;
        public static final int error_layout;
        public static final int fragment_container;
        public static final int icon;
        public static final int icon_cancel;
        public static final int icon_edit;
        public static final int icon_pay_result;
        public static final int id_deliver_container;
        public static final int id_deliver_list;
        public static final int id_deliver_ok;
        public static final int id_deliver_title;
        public static final int id_tv_reasondiv;
        public static final int id_tv_reasonstr;
        public static final int id_tv_reasonstricon;
        public static final int indicator;
        public static final int ip_brand_container;
        public static final int ip_brand_root;
        public static final int ip_brand_title;
        public static final int item_content_parent;
        public static final int iv_banner;
        public static final int iv_error_tip;
        public static final int iv_error_tip_bg;
        public static final int iv_line;
        public static final int iv_pay;
        public static final int iv_score;
        public static final int layout_bottom;
        public static final int layout_main;
        public static final int left_text_title;
        public static final int line;
        public static final int line_title;
        public static final int line_title_tip;
        public static final int ll_add;
        public static final int ll_bottom_content;
        public static final int ll_container;
        public static final int ll_content;
        public static final int ll_coupon_unused_reson;
        public static final int ll_expend;
        public static final int ll_pay_info;
        public static final int ll_pay_type;
        public static final int ll_payment_details;
        public static final int ll_popup;
        public static final int ll_popup_detail;
        public static final int ll_promotion;
        public static final int ll_show_all;
        public static final int ll_ticket_detail;
        public static final int ll_ticket_info;
        public static final int ll_title_bottom;
        public static final int ll_title_tip;
        public static final int lottie_view;
        public static final int ok;
        public static final int order_activity_title;
        public static final int order_checking_bottom_progress;
        public static final int order_checking_content_list;
        public static final int order_checking_item_title;
        public static final int order_checking_root;
        public static final int order_checking_top_lottie;
        public static final int order_checking_top_title;
        public static final int order_header_alternate_container;
        public static final int order_header_alternate_des;
        public static final int order_header_alternate_title;
        public static final int order_header_container;
        public static final int order_header_container_bg;
        public static final int order_header_container_empty;
        public static final int order_header_line;
        public static final int order_header_seat_list;
        public static final int order_header_seat_scroll;
        public static final int order_header_show_time;
        public static final int order_header_ticket_container;
        public static final int order_header_ticket_name;
        public static final int order_header_ticket_num;
        public static final int order_header_title;
        public static final int order_header_venue;
        public static final int pay_result_line;
        public static final int pay_result_ll;
        public static final int pay_result_rights_all;
        public static final int pay_result_rights_info;
        public static final int pay_result_rights_list_one_ll;
        public static final int pay_result_rights_list_two_ll;
        public static final int pay_result_rights_one;
        public static final int pay_result_rights_one_btn;
        public static final int pay_result_rights_one_img;
        public static final int pay_result_rights_one_tag_type;
        public static final int pay_result_rights_one_title;
        public static final int pay_result_rights_only_one_btn;
        public static final int pay_result_rights_only_one_img;
        public static final int pay_result_rights_only_one_tag_type;
        public static final int pay_result_rights_only_one_title;
        public static final int pay_result_rights_subtitle;
        public static final int pay_result_rights_title;
        public static final int pay_result_rights_two;
        public static final int pay_result_rights_two_btn;
        public static final int pay_result_rights_two_img;
        public static final int pay_result_rights_two_tag_type;
        public static final int pay_result_rights_two_title;
        public static final int pay_result_score_bg;
        public static final int pay_result_score_bg_title;
        public static final int pay_result_score_icon;
        public static final int pay_result_score_icon_num;
        public static final int pay_result_score_info;
        public static final int pay_result_titlebar;
        public static final int payresult_brand_area;
        public static final int payresult_score_icon;
        public static final int payresult_score_info;
        public static final int price_layout;
        public static final int quick_alphabetic;
        public static final int rc;
        public static final int rc_bottom;
        public static final int recycler_main;
        public static final int recycler_view;
        public static final int recyclerview;
        public static final int rl_bottom;
        public static final int rl_empty_view;
        public static final int rl_pay;
        public static final int rl_title;
        public static final int rl_top;
        public static final int rv_content;
        public static final int state_view_btn;
        public static final int state_view_btn_mask;
        public static final int state_view_refresh_btn;
        public static final int state_view_tip;
        public static final int status_bar;
        public static final int text_address;
        public static final int text_desc;
        public static final int text_name;
        public static final int text_num;
        public static final int text_num_type;
        public static final int text_ok;
        public static final int text_phone;
        public static final int text_promotion;
        public static final int text_time;
        public static final int text_title;
        public static final int tip_left;
        public static final int tip_right;
        public static final int title;
        public static final int title_bar_space;
        public static final int title_tip;
        public static final int top_layout;
        public static final int top_line;
        public static final int tv_area;
        public static final int tv_back;
        public static final int tv_comment;
        public static final int tv_coupon_title;
        public static final int tv_coupon_unused_reson_desc;
        public static final int tv_delivery_tip;
        public static final int tv_desc;
        public static final int tv_empty_content;
        public static final int tv_expend;
        public static final int tv_go_home;
        public static final int tv_goback;
        public static final int tv_left;
        public static final int tv_money;
        public static final int tv_money_desc;
        public static final int tv_money_prefix;
        public static final int tv_name;
        public static final int tv_order_money;
        public static final int tv_pay;
        public static final int tv_pay_info;
        public static final int tv_pay_result;
        public static final int tv_pay_title;
        public static final int tv_payment_details;
        public static final int tv_pickup_location;
        public static final int tv_pickup_name;
        public static final int tv_pickup_tag;
        public static final int tv_price;
        public static final int tv_privilege;
        public static final int tv_progress_dialog_label;
        public static final int tv_right;
        public static final int tv_score_btn;
        public static final int tv_score_sub_title;
        public static final int tv_score_title;
        public static final int tv_seat;
        public static final int tv_self_tip;
        public static final int tv_ticket_info;
        public static final int tv_ticket_label;
        public static final int tv_ticket_orgin_price;
        public static final int tv_tip;
        public static final int tv_title;
        public static final int tv_title_address;
        public static final int tv_title_tip;
        public static final int tv_vip_tag;
        public static final int v_outside;
        /**
         * From here on the values are written at the declaration, so these are compile-time constants.
         * javac copies the number, for example 2131371322, straight into every class that reads the
         * field. Reading one does not initialise R$id. Changing a value here therefore reaches other
         * classes only when they are compiled again. These ids can be used as switch case labels.
         */
        public static final int v_ticket_remind_birthday = 2131371322;
        public static final int v_ticket_remind_birthday_ballon = 2131371323;
        public static final int valid_date = 2131371324;
        public static final int valid_date_tag = 2131371325;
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
        public static final int version_arrow = 2131371382;
        public static final int version_line = 2131371383;
        public static final int version_more_txt = 2131371384;
        public static final int vertical = 2131371385;
        public static final int vertical_down = 2131371386;
        public static final int vertical_only = 2131371389;
        public static final int vertical_up = 2131371390;
        /**
         * The jump from video_icon_old at 2131371424 to video_image at 2131371425 and then to
         * video_tag at 2131371479 shows that neighbouring names can be far apart. Compare ids only for
         * equality, never by range or distance.
         */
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
        public static final int view_bg = 2131371492;
        public static final int view_bottom = 2131371494;
        public static final int view_bottom_down = 2131371495;
        public static final int view_bottom_up = 2131371496;
        public static final int view_calendar = 2131371497;
        public static final int view_cover = 2131371500;
        public static final int view_holder_origin_height = 2131371505;
        public static final int view_id_fast_click = 2131371507;
        public static final int view_jiantou = 2131371508;
        public static final int view_line = 2131371509;
        public static final int view_long_select = 2131371510;
        public static final int view_long_select_inner = 2131371511;
        public static final int view_manual_calculate = 2131371512;
        public static final int view_mask = 2131371513;
        public static final int view_offset_helper = 2131371515;
        public static final int view_order_bg = 2131371516;
        /**
         * view_pager is a blank final among the constants. Its value, 2131371517, is set in the static
         * block, between view_order_bg at 2131371516 and view_pager2_album at 2131371518. It follows
         * the same rules as the fields above: it is read at run time, it is not usable as a case
         * label, and its first read triggers initialisation.
         */
        public static final int view_pager;
        public static final int view_pager2_album = 2131371518;
        public static final int view_part = 2131371519;
        public static final int view_profile_stroke = 2131371520;
        public static final int view_scroll_location = 2131371521;
        public static final int view_shedule_item_time = 2131371523;
        public static final int view_stub_time_filter = 2131371524;
        public static final int view_title_line = 2131371526;
        public static final int view_top = 2131371527;
        public static final int view_transition = 2131371528;
        public static final int view_translucent = 2131371529;
        /**
         * These view_tree entries, and visible_removing_fragment_view_tag further down, are ids like
         * the rest. Whatever is stored under them is reached only through these numbers. Their values
         * must stay distinct from every other id here, or two entries would share one slot.
         */
        public static final int view_tree_lifecycle_owner = 2131371530;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131371531;
        public static final int view_tree_saved_state_registry_owner = 2131371532;
        public static final int view_tree_view_model_store_owner = 2131371533;
        public static final int viewpager = 2131371535;
        public static final int vip_exchange_entrance_view = 2131371536;
        public static final int vip_first_buy_tag = 2131371539;
        public static final int vip_new_tips = 2131371540;
        public static final int vip_origin_price = 2131371541;
        /**
         * vip_tag is also a blank final. It gets 2131371544 in the static block, which falls between
         * vip_origin_price at 2131371541 and visible at 2131371546.
         */
        public static final int vip_tag;
        public static final int visible = 2131371546;
        public static final int visible_removing_fragment_view_tag = 2131371547;
        public static final int voice_thinking = 2131371552;
        public static final int vote_select_count = 2131371556;
        public static final int vote_select_item_container = 2131371557;
        public static final int vote_select_title = 2131371558;
        public static final int vp_month = 2131371559;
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
        public static final int yellow = 2131371726;
        public static final int youku_benefit_view = 2131371732;
        public static final int zero_corner_chip = 2131371745;
        public static final int zoom_big_imageview = 2131371746;
        public static final int zoom_imageview = 2131371747;

        /**
         * The private constructor means the class cannot be instantiated from outside. Together with
         * the final class modifier, this leaves the static fields as the only things it provides.
         */
        private id() {
        }

        static {
            // Java requires each blank final static field to be assigned exactly once here. A field
            // left without an assignment, or assigned twice, is a compile error. No assignment reads
            // another field, so the order of these lines does not change any value. Keeping them
            // alphabetical matches the declarations and the rising values. These numbers are the same
            // kind of id as the constants above and must not repeat any of them. For example,
            // view_pager at 2131371517 must stay different from view_order_bg at 2131371516 and
            // view_pager2_album at 2131371518.
            a_fast_click_blocker = 2131361848;
            a_fast_click_blocker_container = 2131361849;
            address_container = 2131362035;
            address_ll_add = 2131362036;
            address_ll_add_plus = 2131362037;
            address_ll_add_tv = 2131362038;
            address_recyclerview = 2131362041;
            address_rl_empty_view = 2131362042;
            address_text_ok = 2131362043;
            bottom_layout = 2131362677;
            btn_confirm = 2131362901;
            cb_pay_check = 2131363054;
            checkbox = 2131363161;
            error_layout = 2131364198;
            fragment_container = 2131364777;
            icon = 2131365200;
            icon_cancel = 2131365208;
            icon_edit = 2131365212;
            icon_pay_result = 2131365218;
            id_deliver_container = 2131365428;
            id_deliver_list = 2131365429;
            id_deliver_ok = 2131365430;
            id_deliver_title = 2131365431;
            id_tv_reasondiv = 2131365751;
            id_tv_reasonstr = 2131365753;
            id_tv_reasonstricon = 2131365754;
            indicator = 2131365877;
            ip_brand_container = 2131365939;
            ip_brand_root = 2131365949;
            ip_brand_title = 2131365953;
            item_content_parent = 2131365984;
            iv_banner = 2131366051;
            iv_error_tip = 2131366091;
            iv_error_tip_bg = 2131366092;
            iv_line = 2131366112;
            iv_pay = 2131366145;
            iv_score = 2131366176;
            layout_bottom = 2131366295;
            layout_main = 2131366338;
            left_text_title = 2131366438;
            line = 2131366449;
            line_title = 2131366464;
            line_title_tip = 2131366465;
            ll_add = 2131366521;
            ll_bottom_content = 2131366535;
            ll_container = 2131366557;
            ll_content = 2131366558;
            ll_coupon_unused_reson = 2131366565;
            ll_expend = 2131366578;
            ll_pay_info = 2131366633;
            ll_pay_type = 2131366634;
            ll_payment_details = 2131366635;
            ll_popup = 2131366643;
            ll_popup_detail = 2131366644;
            ll_promotion = 2131366651;
            ll_show_all = 2131366674;
            ll_ticket_detail = 2131366693;
            ll_ticket_info = 2131366694;
            ll_title_bottom = 2131366702;
            ll_title_tip = 2131366703;
            lottie_view = 2131366769;
            ok = 2131367271;
            order_activity_title = 2131367296;
            order_checking_bottom_progress = 2131367322;
            order_checking_content_list = 2131367324;
            order_checking_item_title = 2131367325;
            order_checking_root = 2131367326;
            order_checking_top_lottie = 2131367327;
            order_checking_top_title = 2131367329;
            order_header_alternate_container = 2131367346;
            order_header_alternate_des = 2131367347;
            order_header_alternate_title = 2131367348;
            order_header_container = 2131367350;
            order_header_container_bg = 2131367352;
            order_header_container_empty = 2131367353;
            order_header_line = 2131367363;
            order_header_seat_list = 2131367366;
            order_header_seat_scroll = 2131367367;
            order_header_show_time = 2131367368;
            order_header_ticket_container = 2131367370;
            order_header_ticket_name = 2131367371;
            order_header_ticket_num = 2131367372;
            order_header_title = 2131367374;
            order_header_venue = 2131367376;
            pay_result_line = 2131367661;
            pay_result_ll = 2131367662;
            pay_result_rights_all = 2131367663;
            pay_result_rights_info = 2131367665;
            pay_result_rights_list_one_ll = 2131367666;
            pay_result_rights_list_two_ll = 2131367667;
            pay_result_rights_one = 2131367668;
            pay_result_rights_one_btn = 2131367669;
            pay_result_rights_one_img = 2131367670;
            pay_result_rights_one_tag_type = 2131367671;
            pay_result_rights_one_title = 2131367672;
            pay_result_rights_only_one_btn = 2131367674;
            pay_result_rights_only_one_img = 2131367675;
            pay_result_rights_only_one_tag_type = 2131367676;
            pay_result_rights_only_one_title = 2131367677;
            pay_result_rights_subtitle = 2131367678;
            pay_result_rights_title = 2131367679;
            pay_result_rights_two = 2131367680;
            pay_result_rights_two_btn = 2131367681;
            pay_result_rights_two_img = 2131367682;
            pay_result_rights_two_tag_type = 2131367683;
            pay_result_rights_two_title = 2131367684;
            pay_result_score_bg = 2131367685;
            pay_result_score_bg_title = 2131367686;
            pay_result_score_icon = 2131367687;
            pay_result_score_icon_num = 2131367688;
            pay_result_score_info = 2131367689;
            pay_result_titlebar = 2131367690;
            payresult_brand_area = 2131367705;
            payresult_score_icon = 2131367706;
            payresult_score_info = 2131367707;
            price_layout = 2131367926;
            quick_alphabetic = 2131368379;
            rc = 2131368415;
            rc_bottom = 2131368416;
            recycler_main = 2131368471;
            recycler_view = 2131368472;
            recyclerview = 2131368473;
            rl_bottom = 2131368658;
            rl_empty_view = 2131368668;
            rl_pay = 2131368695;
            rl_title = 2131368711;
            rl_top = 2131368715;
            rv_content = 2131368782;
            state_view_btn = 2131369511;
            state_view_btn_mask = 2131369512;
            state_view_refresh_btn = 2131369519;
            state_view_tip = 2131369523;
            status_bar = 2131369549;
            text_address = 2131369779;
            text_desc = 2131369782;
            text_name = 2131369792;
            text_num = 2131369793;
            text_num_type = 2131369794;
            text_ok = 2131369795;
            // Assignments from here to v_outside continue the same ascending sequence. text_phone is
            // 2131369797, just above text_ok at 2131369795, and v_outside is 2131371313, just below
            // v_ticket_remind_birthday at 2131371322. Each is read at run time like the other blank
            // finals.
            text_phone = 2131369797;
            text_promotion = 2131369798;
            text_time = 2131369800;
            text_title = 2131369801;
            tip_left = 2131369937;
            tip_right = 2131369942;
            title = 2131369959;
            title_bar_space = 2131369990;
            title_tip = 2131370021;
            top_layout = 2131370084;
            top_line = 2131370085;
            tv_area = 2131370263;
            tv_back = 2131370282;
            tv_comment = 2131370330;
            tv_coupon_title = 2131370397;
            tv_coupon_unused_reson_desc = 2131370398;
            tv_delivery_tip = 2131370408;
            tv_desc = 2131370410;
            tv_empty_content = 2131370458;
            tv_expend = 2131370468;
            tv_go_home = 2131370534;
            tv_goback = 2131370535;
            tv_left = 2131370635;
            tv_money = 2131370687;
            tv_money_desc = 2131370688;
            tv_money_prefix = 2131370689;
            tv_name = 2131370707;
            tv_order_money = 2131370736;
            tv_pay = 2131370753;
            tv_pay_info = 2131370757;
            tv_pay_result = 2131370759;
            tv_pay_title = 2131370763;
            tv_payment_details = 2131370764;
            tv_pickup_location = 2131370781;
            tv_pickup_name = 2131370782;
            tv_pickup_tag = 2131370783;
            tv_price = 2131370796;
            tv_privilege = 2131370812;
            tv_progress_dialog_label = 2131370815;
            tv_right = 2131370894;
            tv_score_btn = 2131370912;
            tv_score_sub_title = 2131370915;
            tv_score_title = 2131370916;
            tv_seat = 2131370923;
            tv_self_tip = 2131370936;
            tv_ticket_info = 2131371002;
            tv_ticket_label = 2131371003;
            tv_ticket_orgin_price = 2131371006;
            tv_tip = 2131371027;
            tv_title = 2131371032;
            tv_title_address = 2131371033;
            tv_title_tip = 2131371038;
            tv_vip_tag = 2131371100;
            v_outside = 2131371313;
            // view_pager and vip_tag are assigned last, after v_outside, yet they still fit the
            // alphabetical and numeric order of the constant declarations. A new id placed between
            // existing names has to take a value that keeps this ordering and does not clash with any
            // value already present.
            view_pager = 2131371517;
            vip_tag = 2131371544;
        }
    }

    /**
     * Holds one int constant per string resource name, and nothing else. Code passes these numbers to
     * the platform's string lookups, such as Context.getString or Resources.getText, which match on
     * the whole int. Each value must equal the ID of the same-named string in the resource table
     * packaged with the app. If a lookup gets an int that names no string there, it throws
     * Resources.NotFoundException instead of returning empty text.
     */
    public static final class string {
        /**
         * Fields run in plain character-code order of their names, so names starting with an uppercase
         * letter come first. For example, COMMENT_SHARE_URL precedes Cancel because 'O' (79) sorts
         * before 'a' (97). Values strictly increase down the file in that same order.
         */
        public static final int COMMENT_SHARE_URL = 2131886080;
        public static final int Cancel = 2131886081;
        public static final int Ensure = 2131886082;
        public static final int OK = 2131886083;
        public static final int abc_action_bar_home_description = 2131886084;
        public static final int abc_action_bar_up_description = 2131886085;
        public static final int abc_action_menu_overflow_description = 2131886086;
        public static final int abc_action_mode_done = 2131886087;
        public static final int abc_activity_chooser_view_see_all = 2131886088;
        public static final int abc_activitychooserview_choose_application = 2131886089;
        public static final int abc_capital_off = 2131886090;
        public static final int abc_capital_on = 2131886091;
        public static final int abc_menu_alt_shortcut_label = 2131886092;
        public static final int abc_menu_ctrl_shortcut_label = 2131886093;
        public static final int abc_menu_delete_shortcut_label = 2131886094;
        public static final int abc_menu_enter_shortcut_label = 2131886095;
        public static final int abc_menu_function_shortcut_label = 2131886096;
        public static final int abc_menu_meta_shortcut_label = 2131886097;
        public static final int abc_menu_shift_shortcut_label = 2131886098;
        public static final int abc_menu_space_shortcut_label = 2131886099;
        public static final int abc_menu_sym_shortcut_label = 2131886100;
        public static final int abc_prepend_shortcut_label = 2131886101;
        public static final int abc_search_hint = 2131886102;
        public static final int abc_searchview_description_clear = 2131886103;
        public static final int abc_searchview_description_query = 2131886104;
        public static final int abc_searchview_description_search = 2131886105;
        public static final int abc_searchview_description_submit = 2131886106;
        public static final int abc_searchview_description_voice = 2131886107;
        public static final int abc_shareactionprovider_share_with = 2131886108;
        public static final int abc_shareactionprovider_share_with_application = 2131886109;
        public static final int abc_toolbar_collapse_description = 2131886110;
        public static final int accumulative_boxoffice = 2131886114;
        public static final int action_can_not_call = 2131886115;
        public static final int activity_detail_title = 2131886119;
        public static final int activity_joined = 2131886120;
        public static final int add_contacts_hint_input_id_card_number = 2131886121;
        public static final int add_contacts_hint_input_id_card_number_second = 2131886122;
        public static final int add_contacts_hint_input_id_renewal_num = 2131886123;
        public static final int add_contacts_hint_input_user_name = 2131886124;
        public static final int add_contacts_id_card_num_tetxt = 2131886125;
        public static final int add_contacts_id_card_number = 2131886126;
        public static final int add_contacts_id_card_renewal_num_text = 2131886127;
        public static final int add_contacts_id_card_type_tetxt = 2131886128;
        public static final int add_contacts_id_nationality = 2131886129;
        public static final int add_contacts_placeofissue = 2131886130;
        public static final int add_contacts_save_text = 2131886131;
        public static final int add_contacts_tip = 2131886132;
        public static final int add_contacts_title_text = 2131886133;
        public static final int add_contacts_user_name = 2131886134;
        public static final int add_favor_cinema_fail = 2131886135;
        public static final int add_image = 2131886136;
        public static final int add_to_always_go = 2131886137;
        public static final int addcustomer_limit_tips = 2131886138;
        public static final int address_protocol_content = 2131886139;
        public static final int address_protocol_title = 2131886140;
        public static final int ak_alert_confirm = 2131886141;
        public static final int alert_activity_seat_count = 2131886142;
        public static final int alert_activity_seat_count_activity = 2131886143;
        public static final int alipay_not_install = 2131886165;
        public static final int alipay_not_support_api = 2131886166;
        public static final int aliuser_damai_book_policy_protocol_url = 2131886205;
        public static final int aliuser_damai_book_protocal = 2131886206;
        public static final int aliuser_damai_community_protocol_url = 2131886207;
        public static final int aliuser_damai_policy_protocal = 2131886208;
        public static final int aliuser_damai_policy_protocol_url_new = 2131886209;
        public static final int aliuser_damai_protocal = 2131886210;
        public static final int aliuser_damai_protocol_explain = 2131886211;
        public static final int aliuser_damai_protocol_text = 2131886212;
        public static final int aliuser_damai_protocol_url_new = 2131886213;
        public static final int amap_map3d_app_name = 2131886373;
        public static final int androidx_startup = 2131886374;
        public static final int app_bar_license = 2131886375;
        public static final int app_name = 2131886376;
        public static final int appbar_background_behavior = 2131886380;
        public static final int appbar_layout_behavior = 2131886381;
        public static final int appbar_scrolling_view_behavior = 2131886382;
        public static final int appkey_debug = 2131886384;
        public static final int appkey_release = 2131886385;
        public static final int appstore_desc = 2131886386;
        public static final int artiste_blank = 2131886387;
        public static final int artiste_relevant_cooperate_num = 2131886388;
        public static final int artiste_relevant_title = 2131886389;
        public static final int atlasdd_deploy_sucess_tip = 2131886390;
        public static final int bank_reduce_time = 2131886393;
        public static final int bind_another_yk_account = 2131886395;
        public static final int bind_coupon_success = 2131886396;
        public static final int bind_yk_and_buy = 2131886397;
        public static final int birthday_dialog_close = 2131886399;
        public static final int black_diamond_line_content = 2131886403;
        public static final int black_diamond_show_name = 2131886404;
        public static final int bottom_sheet_behavior = 2131886407;
        public static final int bottomsheet_action_expand_halfway = 2131886408;
        public static final int bought_tickets = 2131886409;
        public static final int bricks_artist_select_city_str = 2131886410;
        public static final int bricks_coupon_comment = 2131886411;
        public static final int bricks_coupon_comment_des = 2131886412;
        public static final int bricks_coupon_order_cancel = 2131886413;
        public static final int bricks_coupon_pay = 2131886414;
        public static final int bricks_coupon_use = 2131886415;
        public static final int bricks_damai_search_input_hint = 2131886416;
        public static final int bricks_group_coupons_title = 2131886417;
        public static final int bricks_home_notice = 2131886418;
        public static final int bricks_home_top_search_btn = 2131886419;
        public static final int bricks_loading_text = 2131886420;
        public static final int bricks_normal_select_city_str = 2131886421;
        public static final int bricks_pull_to_refresh_text = 2131886422;
        public static final int bricks_release_to_refresh_text = 2131886423;
        public static final int bricks_search_sale_performance_unit = 2131886424;
        public static final int bricks_top_search_btn = 2131886425;
        public static final int btn_add_copon_fcode = 2131886426;
        public static final int btn_add_presale_fcode = 2131886427;
        public static final int btn_buy = 2131886428;
        public static final int btn_buy_pre = 2131886429;
        public static final int btn_continue_buy = 2131886430;
        public static final int btn_go_recharge = 2131886432;
        public static final int btn_goto_video_list_text = 2131886433;
        public static final int btn_reselect_seat = 2131886435;
        public static final int btn_watch_film = 2131886438;
        public static final int buy_ticket = 2131886442;
        public static final int calendar_tips_go_my_calendar = 2131886446;
        public static final int calendar_tips_title1 = 2131886447;
        public static final int calendar_tips_title2 = 2131886448;
        public static final int calendar_tips_title2_first = 2131886449;
        public static final int camera_app_not_found_prompt = 2131886450;
        public static final int can_not_decrease_quantity = 2131886451;
        public static final int can_not_increase_quantity = 2131886452;
        public static final int cancel_pay_card_result_info = 2131886455;
        public static final int candidate_refund_des = 2131886456;
        public static final int candidate_refund_title = 2131886457;
        public static final int canused_mcard_num = 2131886459;
        public static final int canused_show_num = 2131886460;
        public static final int canused_ticket_num = 2131886461;
        public static final int canused_voucher_num = 2131886462;
        public static final int card_result_dialog_button = 2131886463;
        public static final int change_city = 2131886465;
        public static final int character_counter_content_description = 2131886467;
        public static final int character_counter_overflowed_content_description = 2131886468;
        public static final int character_counter_pattern = 2131886469;
        public static final int charge_card_use_tip = 2131886471;
        public static final int check_goods = 2131886478;
        public static final int check_order_status = 2131886479;
        public static final int check_orders = 2131886480;
        public static final int chip_text = 2131886482;
        public static final int cineam_reply_title = 2131886484;
        public static final int cineam_search_tip = 2131886485;
        public static final int cinema_can_not_buy_toast = 2131886486;
        public static final int cinema_detail_3d_glass = 2131886488;
        public static final int cinema_detail_4d = 2131886489;
        public static final int cinema_detail_4dx = 2131886490;
        public static final int cinema_detail_4k = 2131886491;
        public static final int cinema_detail_busline = 2131886492;
        public static final int cinema_detail_child = 2131886493;
        public static final int cinema_detail_cinema_card = 2131886494;
        public static final int cinema_detail_commodity = 2131886495;
        public static final int cinema_detail_dmax = 2131886496;
        public static final int cinema_detail_dolby = 2131886497;
        public static final int cinema_detail_double_d = 2131886498;
        public static final int cinema_detail_facility = 2131886499;
        public static final int cinema_detail_food = 2131886500;
        public static final int cinema_detail_gaiqian = 2131886501;
        public static final int cinema_detail_glassfee = 2131886502;
        public static final int cinema_detail_imax = 2131886503;
        public static final int cinema_detail_love_seat = 2131886504;
        public static final int cinema_detail_park = 2131886505;
        public static final int cinema_detail_reald = 2131886506;
        public static final int cinema_detail_refund = 2131886507;
        public static final int cinema_detail_reset = 2131886508;
        public static final int cinema_detail_slot_card = 2131886509;
        public static final int cinema_detail_vip = 2131886510;
        public static final int cinema_detail_wifi = 2131886511;
        public static final int cinema_dont_support_member_filter = 2131886512;
        public static final int cinema_evaluate_people_num = 2131886513;
        public static final int cinema_evaluate_title = 2131886514;
        public static final int cinema_exchange_show_end = 2131886515;
        public static final int cinema_favorite_fail = 2131886516;
        public static final int cinema_favorite_success = 2131886517;
        public static final int cinema_favorite_tips = 2131886518;
        public static final int cinema_no_exchange_schedule = 2131886519;
        public static final int cinema_no_schedule = 2131886520;
        public static final int cinema_presale_seat = 2131886521;
        public static final int cinema_schedule_intro = 2131886522;
        public static final int cinema_schedule_intro_today = 2131886523;
        public static final int cinema_screeen = 2131886524;
        public static final int cinema_show_end = 2131886525;
        public static final int cinema_sort_filter_tips = 2131886526;
        public static final int cinema_un_favorite_fail = 2131886527;
        public static final int cinema_un_favorite_success = 2131886528;
        public static final int city_pass_discount_desc = 2131886529;
        public static final int clear_filter = 2131886530;
        public static final int clear_search_histroy = 2131886531;
        public static final int clear_text_end_icon_content_description = 2131886532;
        public static final int close_drawer = 2131886534;
        public static final int close_schedule = 2131886537;
        public static final int close_sheet = 2131886538;
        public static final int close_window = 2131886541;
        public static final int code_page_index_num = 2131886542;
        public static final int comment_delete = 2131886548;
        public static final int comment_edit_content_hint_high = 2131886556;
        public static final int comment_edit_content_hint_low = 2131886557;
        public static final int comment_reply_success = 2131886561;
        public static final int common_business_str_cancel = 2131886563;
        public static final int common_business_str_completed = 2131886564;
        public static final int common_business_str_consignee = 2131886565;
        public static final int common_business_str_detail_address = 2131886566;
        public static final int common_business_str_hint_address_upper_limited = 2131886567;
        public static final int common_business_str_hint_detail_address = 2131886568;
        public static final int common_business_str_hint_input_consignee_name = 2131886569;
        public static final int common_business_str_hint_input_division = 2131886570;
        public static final int common_business_str_hint_input_phone_num = 2131886571;
        public static final int common_business_str_hint_input_right_phone = 2131886572;
        public static final int common_business_str_phone_num = 2131886573;
        public static final int common_business_str_region = 2131886574;
        public static final int common_business_str_save = 2131886575;
        public static final int common_business_str_street = 2131886576;
        public static final int common_cancel = 2131886577;
        public static final int common_city_wish_text = 2131886578;
        public static final int common_confirm = 2131886579;
        public static final int common_project_no_exist_tip = 2131886581;
        public static final int common_share_status_error = 2131886582;
        public static final int common_tips_read_agree_service_terms = 2131886584;
        public static final int commonui_data_empty = 2131886588;
        public static final int commonui_exception = 2131886589;
        public static final int commonui_expand = 2131886590;
        public static final int commonui_nodata = 2131886594;
        public static final int commonui_refresh = 2131886595;
        public static final int commonui_unexpand = 2131886596;
        public static final int community_search_tip = 2131886608;
        public static final int confirm = 2131886611;
        public static final int confirm_forceupdate_cancel = 2131886613;
        public static final int confirm_forceupdate_install = 2131886614;
        public static final int confirm_install_hint = 2131886615;
        public static final int confirm_install_hint1 = 2131886616;
        public static final int conpon_type_text = 2131886618;
        public static final int corner = 2131886619;
        public static final int coupon_add_title = 2131886621;
        public static final int coupon_batch_to_be_activated = 2131886625;
        public static final int coupon_bind_errer_retry = 2131886626;
        public static final int coupon_call_app_alert = 2131886627;
        public static final int coupon_code_errer_invalid = 2131886628;
        public static final int coupon_dm_item_title = 2131886629;
        public static final int coupon_expire_date = 2131886630;
        public static final int coupon_get_title = 2131886631;
        public static final int coupon_input_code = 2131886632;
        public static final int coupon_input_hint = 2131886633;
        public static final int coupon_item_title = 2131886634;
        public static final int coupon_select_type = 2131886636;
        public static final int coupon_success = 2131886637;
        public static final int coupon_timer_text = 2131886638;
        public static final int cube_ptr_hours_ago = 2131886639;
        public static final int cube_ptr_last_update = 2131886640;
        public static final int cube_ptr_minutes_ago = 2131886641;
        public static final int cube_ptr_pull_down = 2131886642;
        public static final int cube_ptr_pull_down_to_refresh = 2131886643;
        public static final int cube_ptr_refresh_complete = 2131886644;
        public static final int cube_ptr_refreshing = 2131886645;
        public static final int cube_ptr_release_to_refresh = 2131886646;
        public static final int cube_ptr_seconds_ago = 2131886647;
        public static final int customer_delete_tips = 2131886648;
        public static final int damai_addreceipt_beijing = 2131886649;
        public static final int damai_addreceipt_keep = 2131886650;
        public static final int damai_addreceipt_name = 2131886651;
        public static final int damai_addreceiptaddress_title = 2131886652;
        public static final int damai_address_select_receiving_address = 2131886653;
        public static final int damai_addresslist_del = 2131886654;
        public static final int damai_addresslist_del_failure_toast = 2131886655;
        public static final int damai_addresslist_del_success_toast = 2131886656;
        public static final int damai_addresslist_operation = 2131886657;
        public static final int damai_base_net_toast = 2131886658;
        public static final int damai_channel_search_title = 2131886659;
        public static final int damai_citylist_whole_country = 2131886660;
        public static final int damai_detail_wantsee_click_message = 2131886661;
        public static final int damai_detail_wantsee_dialog_message = 2131886662;
        public static final int damai_goodregesiter_out_stock_fail = 2131886664;
        public static final int damai_kaishoudengji_fail = 2131886666;
        public static final int damai_project_wantsee = 2131886668;
        public static final int damai_projectdetail_tbd = 2131886669;
        public static final int damai_search_prize = 2131886670;
        public static final int damai_share_circle_friends = 2131886671;
        public static final int damai_share_circle_load_toast = 2131886672;
        public static final int damai_share_dingding = 2131886673;
        public static final int damai_share_micro_channel_friends = 2131886674;
        public static final int damai_share_qq_friends = 2131886675;
        public static final int damai_sharesina_parameter_error_toast = 2131886676;
        public static final int damai_sharesina_share_sina_weibo = 2131886677;
        public static final int damai_yuyuexiangkan_fail = 2131886679;
        public static final int data_string_007 = 2131886680;
        public static final int data_string_008 = 2131886681;
        public static final int data_string_045 = 2131886693;
        public static final int dd_not_install = 2131886694;
        public static final int dd_not_support_api = 2131886695;
        public static final int default_error_message = 2131886696;
        public static final int default_popup_window_title = 2131886697;
        public static final int delete = 2131886698;
        public static final int diagnosis_btn_cancel = 2131886707;
        public static final int diagnosis_btn_start = 2131886708;
        public static final int diagnosis_error_connection_btn = 2131886709;
        public static final int diagnosis_error_connection_content_1 = 2131886710;
        public static final int diagnosis_error_connection_content_2 = 2131886711;
        public static final int diagnosis_error_connection_subtitle_1 = 2131886712;
        public static final int diagnosis_error_connection_subtitle_2 = 2131886713;
        public static final int diagnosis_error_connection_title = 2131886714;
        public static final int diagnosis_no_network_tips = 2131886715;
        public static final int diagnosis_no_network_title = 2131886716;
        public static final int diagnosis_ok_btn = 2131886717;
        public static final int diagnosis_ok_content = 2131886718;
        public static final int diagnosis_ok_subtitle = 2131886719;
        public static final int diagnosis_ok_title = 2131886720;
        public static final int diagnosis_permission_btn = 2131886721;
        public static final int diagnosis_permission_content = 2131886722;
        public static final int diagnosis_permission_subtitle = 2131886723;
        public static final int diagnosis_permission_title = 2131886724;
        public static final int diagnosis_proxy_btn = 2131886725;
        public static final int diagnosis_proxy_content = 2131886726;
        public static final int diagnosis_proxy_subtitle = 2131886727;
        public static final int diagnosis_proxy_title = 2131886728;
        public static final int diagnosis_server_btn = 2131886729;
        public static final int diagnosis_server_content = 2131886730;
        public static final int diagnosis_server_subtitle = 2131886731;
        public static final int diagnosis_server_title = 2131886732;
        public static final int diagnosis_signal_btn = 2131886733;
        public static final int diagnosis_signal_content_1 = 2131886734;
        public static final int diagnosis_signal_content_2 = 2131886735;
        public static final int diagnosis_signal_content_3 = 2131886736;
        public static final int diagnosis_signal_content_4 = 2131886737;
        public static final int diagnosis_signal_subtitle_1 = 2131886738;
        public static final int diagnosis_signal_subtitle_2 = 2131886739;
        public static final int diagnosis_signal_subtitle_3 = 2131886740;
        public static final int diagnosis_signal_subtitle_4 = 2131886741;
        public static final int diagnosis_signal_title = 2131886742;
        public static final int diagnosis_title_default = 2131886743;
        public static final int diagnosis_title_ing = 2131886744;
        public static final int dialog_festival_title = 2131886745;
        public static final int dialog_message_update_newversion = 2131886746;
        public static final int dialog_title_update_progress = 2131886747;
        public static final int dinamic_calendar_fri = 2131886748;
        public static final int dinamic_calendar_mon = 2131886749;
        public static final int dinamic_calendar_sat = 2131886750;
        public static final int dinamic_calendar_sun = 2131886751;
        public static final int dinamic_calendar_thu = 2131886752;
        public static final int dinamic_calendar_tue = 2131886753;
        public static final int dinamic_calendar_wed = 2131886754;
        public static final int dinamic_string = 2131886755;
        public static final int director_prefix = 2131886756;
        public static final int discount_button_coupon_exchange_rightnow = 2131886758;
        public static final int discount_button_coupon_getuse = 2131886759;
        public static final int discount_button_coupon_use = 2131886761;
        public static final int discount_button_coupon_use_rightnow = 2131886762;
        public static final int discount_button_text1 = 2131886763;
        public static final int discount_button_text2 = 2131886764;
        public static final int discovery_selected = 2131886765;
        public static final int discuss_count_text = 2131886766;
        public static final int discuss_load_error = 2131886768;
        public static final int discuss_load_error_reload = 2131886769;
        public static final int dm_privilege_empty_hint = 2131886772;
        public static final int dm_privilege_invalid_btn = 2131886773;
        public static final int dm_privilege_invalid_hint = 2131886774;
        public static final int dm_rank_project_ipuv = 2131886775;
        public static final int dm_rank_project_score = 2131886776;
        public static final int dm_rank_project_want_see = 2131886777;
        public static final int dontremind = 2131886778;
        public static final int double_layer = 2131886779;
        public static final int dropdown_menu = 2131886780;
        public static final int during_special = 2131886782;
        public static final int easter_egg_default_label = 2131886783;
        public static final int easter_egg_format_label = 2131886784;
        public static final int easter_egg_format_label_long = 2131886785;
        public static final int edit_contacts_title_text = 2131886789;
        public static final int empty_filmcomment_by_want = 2131886790;
        public static final int empty_filmcomment_by_watched = 2131886791;
        public static final int empty_user_phone_tip = 2131886793;
        public static final int endorse_ticket = 2131886794;
        public static final int endorsing = 2131886795;
        public static final int error_city_not_support_seat = 2131886801;
        public static final int error_icon_content_description = 2131886802;
        public static final int error_login_cancel = 2131886803;
        public static final int error_message_70003 = 2131886804;
        public static final int error_network_btn = 2131886805;
        public static final int error_no_ranking = 2131886807;
        public static final int error_system_cinema_51000 = 2131886808;
        public static final int error_system_failure = 2131886809;
        public static final int evaluate_list_title_num = 2131886810;
        public static final int evaluate_my_entry = 2131886811;
        public static final int exception = 2131886812;
        public static final int exception_item = 2131886813;
        public static final int exchange_ticket = 2131886814;
        public static final int exit = 2131886815;
        public static final int expire_date = 2131886818;
        public static final int exposed_dropdown_menu_content_description = 2131886820;
        public static final int fab_transformation_scrim_behavior = 2131886825;
        public static final int fab_transformation_sheet_behavior = 2131886826;
        public static final int faceverify_realname_auth_cardid_hint = 2131886986;
        public static final int faceverify_realname_auth_name_hint = 2131886987;
        public static final int faceverify_realname_title = 2131886988;
        public static final int fans_list_empty = 2131886993;
        public static final int feed_film_comment_evaluation_1 = 2131886997;
        public static final int feed_film_comment_evaluation_2 = 2131886998;
        public static final int feed_film_comment_evaluation_3 = 2131886999;
        public static final int feed_film_comment_evaluation_4 = 2131887000;
        public static final int feed_film_comment_evaluation_5 = 2131887001;
        public static final int festival_coupon = 2131887011;
        public static final int film_comment_block_num = 2131887012;
        public static final int film_comment_dialog_guide_tip = 2131887018;
        public static final int film_comment_dialog_score = 2131887019;
        public static final int film_comment_dialog_title = 2131887020;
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
        public static final int film_detail_tip_title = 2131887086;
        public static final int film_detail_topic_list_title = 2131887088;
        public static final int film_detail_topic_num = 2131887089;
        public static final int film_detail_topic_title = 2131887090;
        public static final int film_detail_trailers = 2131887091;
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
        public static final int film_list_error_btn_52000_56003 = 2131887120;
        public static final int film_list_error_message_250009 = 2131887121;
        public static final int film_list_error_message_52000 = 2131887122;
        public static final int film_list_error_message_56003 = 2131887123;
        public static final int film_mark_zhoubian = 2131887124;
        public static final int film_mark_zixun = 2131887125;
        public static final int film_open_day_list_title = 2131887127;
        public static final int film_open_day_postfix = 2131887128;
        public static final int film_open_day_postfix2 = 2131887129;
        public static final int film_open_day_postfix3 = 2131887130;
        public static final int film_open_day_postfix4 = 2131887131;
        public static final int film_open_day_postfix5 = 2131887132;
        public static final int film_poster_all_photo = 2131887133;
        public static final int film_search_empty = 2131887135;
        public static final int film_search_empty_desc = 2131887136;
        public static final int film_search_empty_desc_format = 2131887137;
        public static final int first_weekend_boxoffice = 2131887153;
        public static final int flash_packet_atmosphere_lottie_url = 2131887154;
        public static final int flash_packet_tag_lottie_url = 2131887155;
        public static final int follow = 2131887257;
        public static final int followed = 2131887258;
        public static final int fontsize_item_text = 2131887259;
        public static final int framework_on_refresh_release = 2131887280;
        public static final int framework_pull_refresh = 2131887281;
        public static final int framework_release_refresh = 2131887282;
        public static final int framework_second = 2131887283;
        public static final int framework_second_guide_tip = 2131887284;
        public static final int framework_second_tip = 2131887285;
        public static final int friend_comment_empty = 2131887286;
        public static final int friend_watch_num1 = 2131887287;
        public static final int friend_watch_num2 = 2131887288;
        public static final int gen_text_all = 2131887291;
        public static final int go_login = 2131887299;
        public static final int goods_pay_result_paying_desc = 2131887302;
        public static final int goods_pay_result_title = 2131887303;
        public static final int goto_buy_tip = 2131887304;
        public static final int group_booking_timer_text = 2131887305;
        public static final int group_movie_people_num = 2131887307;
        public static final int h5_ic_arrow_back = 2131887313;
        public static final int h5_ic_settings = 2131887314;
        public static final int h5_ic_share = 2131887315;
        public static final int hall_tip_behavior = 2131887319;
        public static final int happy_icon_need = 2131887320;
        public static final int has_no_schedule = 2131887321;
        public static final int has_no_schedule_for_show = 2131887322;
        public static final int header_behavior = 2131887323;
        public static final int hide_bottom_view_on_scroll_behavior = 2131887328;
        public static final int hms_apk_not_installed_hints = 2131887331;
        public static final int hms_bindfaildlg_message = 2131887332;
        public static final int hms_bindfaildlg_title = 2131887333;
        public static final int hms_confirm = 2131887334;
        public static final int hms_is_spoof = 2131887335;
        public static final int hms_push_channel = 2131887336;
        public static final int hms_push_google = 2131887337;
        public static final int hms_push_vmall = 2131887338;
        public static final int hms_spoof_hints = 2131887339;
        public static final int home_item_see_all = 2131887347;
        public static final int home_search_tip = 2131887350;
        public static final int homepage_buy = 2131887353;
        public static final int homepage_eva_grade_tip = 2131887354;
        public static final int homepage_pre = 2131887355;
        public static final int homepage_watch_film = 2131887356;
        public static final int icon_content_description = 2131887363;
        public static final int icon_font_add = 2131887364;
        public static final int icon_font_add_fill = 2131887365;
        public static final int icon_font_arrow_back = 2131887366;
        public static final int icon_font_arrow_down = 2131887367;
        public static final int icon_font_arrow_normal_down = 2131887368;
        public static final int icon_font_arrow_right = 2131887369;
        public static final int icon_font_arrow_right_fill = 2131887370;
        public static final int icon_font_arrow_up = 2131887371;
        public static final int icon_font_bank_special_offer = 2131887372;
        public static final int icon_font_billboard_down = 2131887373;
        public static final int icon_font_billboard_new = 2131887374;
        public static final int icon_font_billboard_not_change = 2131887375;
        public static final int icon_font_billboard_up = 2131887376;
        public static final int icon_font_block_more = 2131887377;
        public static final int icon_font_box_office = 2131887378;
        public static final int icon_font_calendar = 2131887379;
        public static final int icon_font_check_icon = 2131887380;
        public static final int icon_font_check_icon_fill = 2131887381;
        public static final int icon_font_checked = 2131887382;
        public static final int icon_font_cinema_card = 2131887383;
        public static final int icon_font_close = 2131887384;
        public static final int icon_font_close_bold = 2131887385;
        public static final int icon_font_close_line = 2131887386;
        public static final int icon_font_collect_fill = 2131887387;
        public static final int icon_font_collected = 2131887388;
        public static final int icon_font_colon_end = 2131887389;
        public static final int icon_font_colon_start = 2131887390;
        public static final int icon_font_comment_icon = 2131887391;
        public static final int icon_font_community_add = 2131887392;
        public static final int icon_font_coupon = 2131887393;
        public static final int icon_font_data_line = 2131887394;
        public static final int icon_font_delete = 2131887395;
        public static final int icon_font_down_small = 2131887396;
        public static final int icon_font_edit_stroke = 2131887397;
        public static final int icon_font_electronic_icon = 2131887398;
        public static final int icon_font_eye = 2131887399;
        public static final int icon_font_failed = 2131887400;
        public static final int icon_font_failed_90e = 2131887401;
        public static final int icon_font_favor_fill = 2131887402;
        public static final int icon_font_favor_unfill = 2131887403;
        public static final int icon_font_film_icon = 2131887404;
        public static final int icon_font_film_ticket = 2131887405;
        public static final int icon_font_filter = 2131887406;
        public static final int icon_font_filter_selected = 2131887407;
        public static final int icon_font_fire = 2131887408;
        public static final int icon_font_flash_fill = 2131887409;
        public static final int icon_font_flash_stroke = 2131887410;
        public static final int icon_font_friend = 2131887411;
        public static final int icon_font_gantanhao = 2131887412;
        public static final int icon_font_gift_card = 2131887413;
        public static final int icon_font_has_saw_film = 2131887414;
        public static final int icon_font_header = 2131887415;
        public static final int icon_font_heart_empty = 2131887416;
        public static final int icon_font_heart_favored = 2131887417;
        public static final int icon_font_heart_fill = 2131887418;
        public static final int icon_font_heart_unfavored = 2131887419;
        public static final int icon_font_help = 2131887420;
        public static final int icon_font_left_small = 2131887421;
        public static final int icon_font_like = 2131887422;
        public static final int icon_font_link = 2131887423;
        public static final int icon_font_loading = 2131887424;
        public static final int icon_font_location = 2131887425;
        public static final int icon_font_machine_tip = 2131887426;
        public static final int icon_font_map = 2131887427;
        public static final int icon_font_mark_fill = 2131887428;
        public static final int icon_font_mark_line = 2131887429;
        public static final int icon_font_money_save_card = 2131887430;
        public static final int icon_font_movie_card = 2131887431;
        public static final int icon_font_mute_off = 2131887432;
        public static final int icon_font_mute_on = 2131887433;
        public static final int icon_font_my_address = 2131887434;
        public static final int icon_font_my_audience = 2131887435;
        public static final int icon_font_my_coupons = 2131887436;
        public static final int icon_font_new = 2131887437;
        public static final int icon_font_news_center = 2131887438;
        public static final int icon_font_no_selected = 2131887439;
        public static final int icon_font_notice = 2131887440;
        public static final int icon_font_notice_fill = 2131887441;
        public static final int icon_font_order_recommend_film = 2131887442;
        public static final int icon_font_personal_setting_icon = 2131887443;
        public static final int icon_font_phone = 2131887444;
        public static final int icon_font_play = 2131887445;
        public static final int icon_font_play_next = 2131887446;
        public static final int icon_font_plus = 2131887447;
        public static final int icon_font_publish_icon = 2131887448;
        public static final int icon_font_ranking = 2131887449;
        public static final int icon_font_reduce_line = 2131887450;
        public static final int icon_font_refresh = 2131887451;
        public static final int icon_font_replay = 2131887452;
        public static final int icon_font_report = 2131887453;
        public static final int icon_font_reward = 2131887454;
        public static final int icon_font_right_small = 2131887455;
        public static final int icon_font_safe = 2131887456;
        public static final int icon_font_safe_watch = 2131887457;
        public static final int icon_font_save = 2131887458;
        public static final int icon_font_scan_album = 2131887459;
        public static final int icon_font_scan_flash = 2131887460;
        public static final int icon_font_score_star = 2131887461;
        public static final int icon_font_search = 2131887462;
        public static final int icon_font_selected_no = 2131887463;
        public static final int icon_font_share = 2131887464;
        public static final int icon_font_share_icon = 2131887465;
        public static final int icon_font_share_round = 2131887466;
        public static final int icon_font_show = 2131887467;
        public static final int icon_font_special_offer = 2131887468;
        public static final int icon_font_status_endorsed = 2131887469;
        public static final int icon_font_status_exchanged = 2131887470;
        public static final int icon_font_status_expire = 2131887471;
        public static final int icon_font_status_invalided = 2131887472;
        public static final int icon_font_status_refunded = 2131887473;
        public static final int icon_font_status_refundfail = 2131887474;
        public static final int icon_font_status_robbed = 2131887475;
        public static final int icon_font_status_showover = 2131887476;
        public static final int icon_font_status_used = 2131887477;
        public static final int icon_font_status_using = 2131887478;
        public static final int icon_font_success = 2131887479;
        public static final int icon_font_success_90d = 2131887480;
        public static final int icon_font_test = 2131887481;
        public static final int icon_font_three_point_more = 2131887482;
        public static final int icon_font_ticket = 2131887483;
        public static final int icon_font_ticket_call_phone = 2131887484;
        public static final int icon_font_ticket_location = 2131887485;
        public static final int icon_font_ticket_time_wait = 2131887486;
        public static final int icon_font_time_fill = 2131887487;
        public static final int icon_font_time_line = 2131887488;
        public static final int icon_font_tip_icon = 2131887489;
        public static final int icon_font_titlebar_back = 2131887490;
        public static final int icon_font_to_top = 2131887491;
        public static final int icon_font_topic_fill = 2131887492;
        public static final int icon_font_topic_fuhao = 2131887493;
        public static final int icon_font_tpp_secretary = 2131887494;
        public static final int icon_font_up_small = 2131887495;
        public static final int icon_font_wallet = 2131887496;
        public static final int icon_font_wheat_left = 2131887497;
        public static final int icon_font_wheat_right = 2131887498;
        public static final int icon_font_wifi = 2131887499;
        public static final int icon_font_write_fill = 2131887500;
        public static final int icon_font_write_stroke = 2131887501;
        public static final int icon_font_youku_choose = 2131887502;
        public static final int icon_font_zoom = 2131887503;
        public static final int icon_font_zoom_out = 2131887504;
        public static final int icon_gantan = 2131887505;
        public static final int iconf_3d_glass = 2131887506;
        public static final int iconf_add = 2131887507;
        public static final int iconf_add_favor = 2131887508;
        public static final int iconf_add_focus = 2131887509;
        public static final int iconf_add_focus_already = 2131887510;
        public static final int iconf_add_focus_loading = 2131887511;
        public static final int iconf_afternoon = 2131887512;
        public static final int iconf_album = 2131887513;
        public static final int iconf_androidcunchukongjianquanxian = 2131887514;
        public static final int iconf_androidshebeixinxiquanxian = 2131887515;
        public static final int iconf_androidweizhixinxiquanxian = 2131887516;
        public static final int iconf_back = 2131887517;
        public static final int iconf_box_office = 2131887518;
        public static final int iconf_boy = 2131887519;
        public static final int iconf_card_close = 2131887520;
        public static final int iconf_card_success = 2131887521;
        public static final int iconf_card_waiting = 2131887522;
        public static final int iconf_checked = 2131887523;
        public static final int iconf_checked_yes = 2131887524;
        public static final int iconf_cinema_card = 2131887525;
        public static final int iconf_cinema_phone = 2131887527;
        public static final int iconf_close = 2131887528;
        public static final int iconf_close_broadcast = 2131887529;
        public static final int iconf_comment_down_arrow = 2131887530;
        public static final int iconf_comment_up_arrow = 2131887531;
        public static final int iconf_community_close = 2131887532;
        public static final int iconf_content_tips = 2131887533;
        public static final int iconf_damai_logo = 2131887534;
        public static final int iconf_decorate_arrow_right = 2131887535;
        public static final int iconf_delete_comment = 2131887536;
        public static final int iconf_derivatives = 2131887537;
        public static final int iconf_diamond = 2131887538;
        public static final int iconf_disabled = 2131887539;
        public static final int iconf_discover_film_detail = 2131887540;
        public static final int iconf_discover_share = 2131887541;
        public static final int iconf_discuss_subject = 2131887542;
        public static final int iconf_do_reply = 2131887543;
        public static final int iconf_do_write_comment = 2131887544;
        public static final int iconf_done = 2131887545;
        public static final int iconf_dont_support = 2131887546;
        public static final int iconf_down_arrow = 2131887547;
        public static final int iconf_down_arrow_73 = 2131887548;
        public static final int iconf_easter_egg = 2131887549;
        public static final int iconf_easter_egg_arrow = 2131887550;
        public static final int iconf_edit = 2131887551;
        public static final int iconf_edit_comment = 2131887552;
        public static final int iconf_edit_comment2 = 2131887553;
        public static final int iconf_empty_reply = 2131887554;
        public static final int iconf_enabled = 2131887555;
        public static final int iconf_endorse = 2131887556;
        public static final int iconf_error = 2131887557;
        public static final int iconf_exchanged = 2131887558;
        public static final int iconf_exclamation = 2131887559;
        public static final int iconf_extend = 2131887560;
        public static final int iconf_favor_cinema = 2131887561;
        public static final int iconf_festival_date = 2131887562;
        public static final int iconf_festival_schedule_delete = 2131887563;
        public static final int iconf_film_bg = 2131887565;
        public static final int iconf_filter = 2131887567;
        public static final int iconf_filter_selected = 2131887568;
        public static final int iconf_friend = 2131887569;
        public static final int iconf_genghuanjuzhao = 2131887570;
        public static final int iconf_gif_icon = 2131887571;
        public static final int iconf_girl = 2131887572;
        public static final int iconf_gou = 2131887573;
        public static final int iconf_have_done = 2131887574;
        public static final int iconf_hint = 2131887575;
        public static final int iconf_home_tab_cinema = 2131887576;
        public static final int iconf_home_tab_cinema_selected = 2131887577;
        public static final int iconf_home_tab_discovery = 2131887578;
        public static final int iconf_home_tab_discovery_selected = 2131887579;
        public static final int iconf_home_tab_film = 2131887580;
        public static final int iconf_home_tab_film_selected = 2131887581;
        public static final int iconf_home_tab_performance = 2131887582;
        public static final int iconf_home_tab_performance_selected = 2131887583;
        public static final int iconf_home_tab_profile = 2131887584;
        public static final int iconf_home_tab_profile_selected = 2131887585;
        public static final int iconf_info = 2131887586;
        public static final int iconf_invalid = 2131887587;
        public static final int iconf_is_add_favor = 2131887588;
        public static final int iconf_jianshao = 2131887589;
        public static final int iconf_large = 2131887590;
        public static final int iconf_left_arrow_bold = 2131887591;
        public static final int iconf_live_show = 2131887592;
        public static final int iconf_loc_info = 2131887593;
        public static final int iconf_loc_info2 = 2131887594;
        public static final int iconf_locate = 2131887595;
        public static final int iconf_long_video_brightness = 2131887596;
        public static final int iconf_long_video_film_detail_entry = 2131887597;
        public static final int iconf_long_video_full_screen = 2131887598;
        public static final int iconf_long_video_next = 2131887599;
        public static final int iconf_long_video_pause = 2131887600;
        public static final int iconf_long_video_play = 2131887601;
        public static final int iconf_long_video_try_see_again_icon = 2131887602;
        public static final int iconf_long_video_try_see_again_text = 2131887603;
        public static final int iconf_long_video_un_full_screen = 2131887604;
        public static final int iconf_long_video_volume = 2131887605;
        public static final int iconf_long_video_volume_silence = 2131887606;
        public static final int iconf_machine_tip = 2131887607;
        public static final int iconf_mall = 2131887608;
        public static final int iconf_map = 2131887609;
        public static final int iconf_map2 = 2131887610;
        public static final int iconf_member_tag = 2131887611;
        public static final int iconf_member_xp = 2131887612;
        public static final int iconf_messages = 2131887613;
        public static final int iconf_miracast_icon = 2131887614;
        public static final int iconf_miracast_wifi_connected = 2131887615;
        public static final int iconf_miracast_wifi_disconnected = 2131887616;
        public static final int iconf_morning = 2131887617;
        public static final int iconf_muted = 2131887618;
        public static final int iconf_my_coupons = 2131887619;
        public static final int iconf_my_tickets = 2131887621;
        public static final int iconf_my_tickets_new = 2131887622;
        public static final int iconf_nearby = 2131887623;
        public static final int iconf_next_video = 2131887624;
        public static final int iconf_night = 2131887625;
        public static final int iconf_no_discuss = 2131887626;
        public static final int iconf_notice = 2131887627;
        public static final int iconf_off_muted = 2131887628;
        public static final int iconf_off_single_close = 2131887629;
        public static final int iconf_off_single_dialog_close = 2131887630;
        public static final int iconf_overdue = 2131887631;
        public static final int iconf_phone = 2131887633;
        public static final int iconf_phone2 = 2131887634;
        public static final int iconf_phone3 = 2131887635;
        public static final int iconf_phone_book = 2131887636;
        public static final int iconf_play = 2131887637;
        public static final int iconf_portrait_video_add_favor = 2131887638;
        public static final int iconf_portrait_video_comment = 2131887639;
        public static final int iconf_portrait_video_open_index = 2131887640;
        public static final int iconf_portrait_video_open_index_arrow = 2131887641;
        public static final int iconf_portrait_video_share = 2131887642;
        public static final int iconf_question_mark = 2131887643;
        public static final int iconf_rank_watched_down = 2131887644;
        public static final int iconf_rank_watched_hold = 2131887645;
        public static final int iconf_rank_watched_icon = 2131887646;
        public static final int iconf_rank_watched_up = 2131887647;
        public static final int iconf_refresh = 2131887648;
        public static final int iconf_refund = 2131887649;
        public static final int iconf_refund_step_1 = 2131887650;
        public static final int iconf_refund_step_2 = 2131887651;
        public static final int iconf_refund_step_3 = 2131887652;
        public static final int iconf_refund_step_4 = 2131887653;
        public static final int iconf_refunded = 2131887654;
        public static final int iconf_refunded_fail = 2131887655;
        public static final int iconf_refunding = 2131887656;
        public static final int iconf_replay = 2131887657;
        public static final int iconf_report = 2131887658;
        public static final int iconf_right_arrow = 2131887659;
        public static final int iconf_right_arrow_73 = 2131887660;
        public static final int iconf_right_arrow_bold = 2131887661;
        public static final int iconf_riqian = 2131887662;
        public static final int iconf_round_check_fill = 2131887663;
        public static final int iconf_round_close = 2131887664;
        public static final int iconf_route = 2131887665;
        public static final int iconf_route_bus = 2131887666;
        public static final int iconf_route_drive = 2131887667;
        public static final int iconf_route_walk = 2131887668;
        public static final int iconf_scan = 2131887669;
        public static final int iconf_scan_flash = 2131887670;
        public static final int iconf_scan_img = 2131887671;
        public static final int iconf_schedule_close_broadcast = 2131887672;
        public static final int iconf_search = 2131887673;
        public static final int iconf_selected_no = 2131887674;
        public static final int iconf_selected_yes = 2131887675;
        public static final int iconf_share = 2131887676;
        public static final int iconf_share_comment = 2131887677;
        public static final int iconf_shown = 2131887679;
        public static final int iconf_small = 2131887680;
        public static final int iconf_snack = 2131887681;
        public static final int iconf_state_fail = 2131887682;
        public static final int iconf_state_success = 2131887683;
        public static final int iconf_station = 2131887684;
        public static final int iconf_subject_pound = 2131887685;
        public static final int iconf_success_fill = 2131887686;
        public static final int iconf_take_photo = 2131887687;
        public static final int iconf_template_arrow_down = 2131887688;
        public static final int iconf_template_checked = 2131887689;
        public static final int iconf_template_download = 2131887690;
        public static final int iconf_template_download_arrow = 2131887691;
        public static final int iconf_template_download_bg = 2131887692;
        public static final int iconf_template_image = 2131887693;
        public static final int iconf_template_preview_close = 2131887694;
        public static final int iconf_template_refresh = 2131887695;
        public static final int iconf_template_select = 2131887696;
        public static final int iconf_template_share = 2131887697;
        public static final int iconf_ticket_tip = 2131887698;
        public static final int iconf_time = 2131887699;
        public static final int iconf_titlebar_map = 2131887700;
        public static final int iconf_tuipiaowuyou = 2131887701;
        public static final int iconf_un_favor_cinema = 2131887702;
        public static final int iconf_up_arrow = 2131887703;
        public static final int iconf_up_arrow_73 = 2131887704;
        public static final int iconf_used = 2131887705;
        public static final int iconf_usersetting = 2131887706;
        public static final int iconf_using = 2131887707;
        public static final int iconf_valid_period = 2131887708;
        public static final int iconf_vertical_video_film_info = 2131887709;
        public static final int iconf_vertical_video_un_full_screen = 2131887710;
        public static final int iconf_video = 2131887711;
        public static final int iconf_video_play = 2131887712;
        public static final int iconf_vod_play = 2131887713;
        public static final int iconf_want = 2131887714;
        public static final int iconf_want_icon = 2131887715;
        public static final int iconf_want_watch = 2131887716;
        public static final int iconf_wanted = 2131887717;
        public static final int iconf_warning = 2131887718;
        public static final int iconf_watched = 2131887719;
        public static final int iconf_watched_icon = 2131887720;
        public static final int iconf_weibo = 2131887721;
        public static final int iconf_yianchu = 2131887722;
        public static final int iconf_yianchu_new = 2131887723;
        public static final int iconf_youku = 2131887724;
        public static final int iconf_zengjia = 2131887725;
        public static final int iconfont_Daohangguanbi18 = 2131887726;
        public static final int iconfont_Dining = 2131887727;
        public static final int iconfont_Fucengguanbi18 = 2131887728;
        public static final int iconfont_Gengduo18 = 2131887729;
        public static final int iconfont_Inprocessing = 2131887730;
        public static final int iconfont_Path = 2131887731;
        public static final int iconfont_Path1 = 2131887732;
        public static final int iconfont_Successfulpayment = 2131887733;
        public static final int iconfont_Zhuanzai16 = 2131887734;
        public static final int iconfont_a_bixinyoubangzhu2x = 2131887735;
        public static final int iconfont_a_huaban2x = 2131887736;
        public static final int iconfont_a_maizuoheyanguanli = 2131887737;
        public static final int iconfont_a_maizuoxiaoshouguanli = 2131887738;
        public static final int iconfont_a_saomaxin = 2131887739;
        public static final int iconfont_ahuaban2x = 2131887740;
        public static final int iconfont_album = 2131887741;
        public static final int iconfont_arrow_down = 2131887742;
        public static final int iconfont_arrow_up = 2131887743;
        public static final int iconfont_back = 2131887744;
        public static final int iconfont_bangzhuzhongxin24 = 2131887745;
        public static final int iconfont_banpingfenmian_24 = 2131887746;
        public static final int iconfont_baocuntupian32 = 2131887747;
        public static final int iconfont_bianji = 2131887748;
        public static final int iconfont_bianji16 = 2131887749;
        public static final int iconfont_bianji18 = 2131887750;
        public static final int iconfont_bianji24 = 2131887751;
        public static final int iconfont_bianji_ = 2131887752;
        public static final int iconfont_biaoqian16 = 2131887753;
        public static final int iconfont_biaoqian_ = 2131887754;
        public static final int iconfont_biaoqing32 = 2131887755;
        public static final int iconfont_bofang22 = 2131887756;
        public static final int iconfont_bofang32 = 2131887757;
        public static final int iconfont_butongzhi16 = 2131887758;
        public static final int iconfont_chakandingdan = 2131887759;
        public static final int iconfont_changbingjiantou = 2131887760;
        public static final int iconfont_changciqiehuanhoujiantou = 2131887761;
        public static final int iconfont_changyonggoupiaoren48 = 2131887762;
        public static final int iconfont_changyonglianxiren_ = 2131887763;
        public static final int iconfont_chenggong = 2131887764;
        public static final int iconfont_chenggong1 = 2131887765;
        public static final int iconfont_chenggong16 = 2131887766;
        public static final int iconfont_chouti18 = 2131887767;
        public static final int iconfont_ciyuhaoping24 = 2131887768;
        public static final int iconfont_comment = 2131887769;
        public static final int iconfont_comment_like = 2131887770;
        public static final int iconfont_comment_more = 2131887771;
        public static final int iconfont_comment_reply = 2131887772;
        public static final int iconfont_dacha12 = 2131887773;
        public static final int iconfont_dagou12 = 2131887774;
        public static final int iconfont_daifukuan48 = 2131887775;
        public static final int iconfont_daipingjia48 = 2131887776;
        public static final int iconfont_daishouhuo48 = 2131887777;
        public static final int iconfont_danxuan_weixuan_ = 2131887778;
        public static final int iconfont_danxuan_xuanzhong_ = 2131887779;
        public static final int iconfont_danxuanweixuanzhong24 = 2131887780;
        public static final int iconfont_danxuanxuanzhong16 = 2131887781;
        public static final int iconfont_danxuanxuanzhong24 = 2131887782;
        public static final int iconfont_dayi_ = 2131887783;
        public static final int iconfont_dengluzhanghao = 2131887784;
        public static final int iconfont_detail_location = 2131887785;
        public static final int iconfont_detail_seat = 2131887786;
        public static final int iconfont_detail_share = 2131887787;
        public static final int iconfont_dianhua = 2131887788;
        public static final int iconfont_dianhua16 = 2131887789;
        public static final int iconfont_dianpupingfen_24 = 2131887790;
        public static final int iconfont_dianyingpiao = 2131887791;
        public static final int iconfont_dianzan = 2131887792;
        public static final int iconfont_dianzan1 = 2131887793;
        public static final int iconfont_dianzan16 = 2131887794;
        public static final int iconfont_dianzan_ = 2131887795;
        public static final int iconfont_dianzan_dianjitai = 2131887796;
        public static final int iconfont_dianzan_weidianjitai = 2131887797;
        public static final int iconfont_dianzanmian_ = 2131887798;
        public static final int iconfont_dianzanmianxing = 2131887799;
        public static final int iconfont_diliweizhi16 = 2131887800;
        public static final int iconfont_dingdan_ = 2131887801;
        public static final int iconfont_dingdanxiangqingyeerweima_ = 2131887802;
        public static final int iconfont_dingwei12 = 2131887803;
        public static final int iconfont_dingweichangguan_ = 2131887804;
        public static final int iconfont_dingyue12 = 2131887805;
        public static final int iconfont_dingyue48 = 2131887806;
        public static final int iconfont_ditu12 = 2131887807;
        public static final int iconfont_dizhi = 2131887808;
        public static final int iconfont_dizhi12 = 2131887809;
        public static final int iconfont_dizhi_ = 2131887810;
        public static final int iconfont_dizhiguanli48 = 2131887811;
        public static final int iconfont_duihao_ = 2131887812;
        public static final int iconfont_duihaomian_ = 2131887813;
        public static final int iconfont_duihuan_ = 2131887814;
        public static final int iconfont_duoxuan_weixuan_ = 2131887815;
        public static final int iconfont_duoxuan_xuanzhong_ = 2131887816;
        public static final int iconfont_erweima24 = 2131887817;
        public static final int iconfont_eye_hide = 2131887818;
        public static final int iconfont_eye_show = 2131887819;
        public static final int iconfont_fabiao16 = 2131887820;
        public static final int iconfont_fabiao24 = 2131887821;
        public static final int iconfont_fabu_24 = 2131887822;
        public static final int iconfont_fabu_shipin_34 = 2131887823;
        public static final int iconfont_fabu_tupian_34 = 2131887824;
        public static final int iconfont_faceicon_ = 2131887825;
        public static final int iconfont_fangda22 = 2131887826;
        public static final int iconfont_fangdajing_ = 2131887827;
        public static final int iconfont_fanhui = 2131887828;
        public static final int iconfont_fanhui18 = 2131887829;
        public static final int iconfont_fanhui24 = 2131887830;
        public static final int iconfont_fanhuishiqu = 2131887831;
        public static final int iconfont_faxian28 = 2131887832;
        public static final int iconfont_faxian48 = 2131887833;
        public static final int iconfont_fenleiyebofang18 = 2131887834;
        public static final int iconfont_fensi12 = 2131887835;
        public static final int iconfont_fenxiang = 2131887836;
        public static final int iconfont_fenxiang16 = 2131887837;
        public static final int iconfont_fenxiang18 = 2131887838;
        public static final int iconfont_fenxiang24 = 2131887839;
        public static final int iconfont_fenxiang44 = 2131887840;
        public static final int iconfont_fenxiang48 = 2131887841;
        public static final int iconfont_fenxiang_ = 2131887842;
        public static final int iconfont_fenxiang_pengyouquan_24 = 2131887843;
        public static final int iconfont_fenxiang_tupian_24 = 2131887844;
        public static final int iconfont_fenxiang_weibo_24 = 2131887845;
        public static final int iconfont_fenxiang_weixin_24 = 2131887846;
        public static final int iconfont_fenxiang_yinhao_35 = 2131887847;
        public static final int iconfont_fenxiangicon = 2131887848;
        public static final int iconfont_fill_guanbi = 2131887849;
        public static final int iconfont_fill_youhuiquan = 2131887850;
        public static final int iconfont_fucengguanbi16 = 2131887851;
        public static final int iconfont_fuxuanweixuanzhong24 = 2131887852;
        public static final int iconfont_fuxuanxuanzhong24 = 2131887853;
        public static final int iconfont_gengduo16 = 2131887855;
        public static final int iconfont_gengduo24 = 2131887856;
        public static final int iconfont_gengduoshu = 2131887857;
        public static final int iconfont_gengxin24 = 2131887858;
        public static final int iconfont_gerenshezhi24 = 2131887859;
        public static final int iconfont_gonggao = 2131887860;
        public static final int iconfont_gongyi24 = 2131887861;
        public static final int iconfont_goupiaobaoyou72 = 2131887862;
        public static final int iconfont_goupiaoren24 = 2131887863;
        public static final int iconfont_gouxuan = 2131887864;
        public static final int iconfont_gouxuanweixuanzhong28 = 2131887865;
        public static final int iconfont_gouxuanxuanzhong28 = 2131887866;
        public static final int iconfont_guanbi12 = 2131887867;
        public static final int iconfont_guanbi16 = 2131887868;
        public static final int iconfont_guanbi24 = 2131887869;
        public static final int iconfont_guanbi_ = 2131887870;
        public static final int iconfont_guanbi_28 = 2131887871;
        public static final int iconfont_guanbiyuan_ = 2131887872;
        public static final int iconfont_guanbiyuanxian_ = 2131887873;
        public static final int iconfont_guanyudamai24 = 2131887874;
        public static final int iconfont_guanzhongpingjia = 2131887875;
        public static final int iconfont_guanzhuderen48 = 2131887876;
        public static final int iconfont_guanzhudeyanchu48 = 2131887877;
        public static final int iconfont_guanzhuhehuifu24 = 2131887878;
        public static final int iconfont_huabian = 2131887879;
        public static final int iconfont_huabianfan = 2131887880;
        public static final int iconfont_huanyihuan = 2131887881;
        public static final int iconfont_huidaoquanju = 2131887882;
        public static final int iconfont_huiyuan48 = 2131887883;
        public static final int iconfont_huiyuan_ = 2131887884;
        public static final int iconfont_huiyuanzhongxin24 = 2131887885;
        public static final int iconfont_jiageyangjiaobiao = 2131887886;
        public static final int iconfont_jiahao16 = 2131887887;
        public static final int iconfont_jiahao24 = 2131887888;
        public static final int iconfont_jiahao_ = 2131887889;
        public static final int iconfont_jianpan32 = 2131887890;
        public static final int iconfont_jiantouxiangyou = 2131887891;
        public static final int iconfont_jiantouxiangzuo = 2131887892;
        public static final int iconfont_jiantouzuo = 2131887893;
        public static final int iconfont_jiarujiahao24 = 2131887894;
        public static final int iconfont_jiazai = 2131887895;
        public static final int iconfont_jingyin = 2131887896;
        public static final int iconfont_jinzhi24 = 2131887897;
        public static final int iconfont_jubao = 2131887898;
        public static final int iconfont_jubao1 = 2131887899;
        public static final int iconfont_jubensha = 2131887900;
        public static final int iconfont_juhex = 2131887901;
        public static final int iconfont_kefu = 2131887902;
        public static final int iconfont_kefu_ = 2131887903;
        public static final int iconfont_kefu_16 = 2131887904;
        public static final int iconfont_kefudianhua24 = 2131887905;
        public static final int iconfont_liaotian24 = 2131887906;
        public static final int iconfont_light_off = 2131887907;
        public static final int iconfont_light_on = 2131887908;
        public static final int iconfont_line_guanbi = 2131887909;
        public static final int iconfont_lingdang_ = 2131887910;
        public static final int iconfont_lingguangle = 2131887911;
        public static final int iconfont_lishipiao16 = 2131887912;
        public static final int iconfont_maixiaomi24 = 2131887913;
        public static final int iconfont_meibangzhu = 2131887914;
        public static final int iconfont_meinfo = 2131887915;
        public static final int iconfont_melook1 = 2131887916;
        public static final int iconfont_memember1 = 2131887917;
        public static final int iconfont_memoney1 = 2131887918;
        public static final int iconfont_meorders1 = 2131887919;
        public static final int iconfont_mepublicbenefit1 = 2131887920;
        public static final int iconfont_meservice1 = 2131887921;
        public static final int iconfont_meset = 2131887922;
        public static final int iconfont_mesite1 = 2131887923;
        public static final int iconfont_message_new = 2131887924;
        public static final int iconfont_more = 2131887925;
        public static final int iconfont_nan16 = 2131887926;
        public static final int iconfont_nv16 = 2131887927;
        public static final int iconfont_paixu_24 = 2131887928;
        public static final int iconfont_paizhao32 = 2131887929;
        public static final int iconfont_parking = 2131887930;
        public static final int iconfont_peisongwuliu16 = 2131887931;
        public static final int iconfont_piaojia24 = 2131887932;
        public static final int iconfont_piaojia28 = 2131887933;
        public static final int iconfont_piaojialishi64 = 2131887934;
        public static final int iconfont_pingfen_ = 2131887935;
        public static final int iconfont_pingfenmian_ = 2131887936;
        public static final int iconfont_pingjia = 2131887937;
        public static final int iconfont_pingjiadandu = 2131887938;
        public static final int iconfont_pingjiajieshao = 2131887939;
        public static final int iconfont_pinglun = 2131887940;
        public static final int iconfont_pinglun1 = 2131887941;
        public static final int iconfont_pinglun16 = 2131887942;
        public static final int iconfont_pinglun_ = 2131887943;
        public static final int iconfont_pingwen12 = 2131887944;
        public static final int iconfont_pingzheng12 = 2131887945;
        public static final int iconfont_qianbao_ = 2131887946;
        public static final int iconfont_qingchu24 = 2131887947;
        public static final int iconfont_qingchuhuancun24 = 2131887948;
        public static final int iconfont_quanbudingdan48 = 2131887949;
        public static final int iconfont_quanpingbofang = 2131887950;
        public static final int iconfont_qunliao24 = 2131887951;
        public static final int iconfont_qunliao32 = 2131887952;
        public static final int iconfont_qunshezhi24 = 2131887953;
        public static final int iconfont_rili = 2131887954;
        public static final int iconfont_rili_ = 2131887955;
        public static final int iconfont_rili_24 = 2131887956;
        public static final int iconfont_rukoujiantou_16 = 2131887957;
        public static final int iconfont_saoma_ = 2131887958;
        public static final int iconfont_saoyisao18 = 2131887959;
        public static final int iconfont_saoyisao48 = 2131887960;
        public static final int iconfont_scan_back = 2131887961;
        public static final int iconfont_setting_new = 2131887962;
        public static final int iconfont_shaixuan16 = 2131887963;
        public static final int iconfont_shaixuansanjiao = 2131887964;
        public static final int iconfont_shaixuanshang12 = 2131887965;
        public static final int iconfont_shaixuanxia12 = 2131887966;
        public static final int iconfont_shanchu = 2131887967;
        public static final int iconfont_shanchu1 = 2131887968;
        public static final int iconfont_shanchu18 = 2131887969;
        public static final int iconfont_shanchu24 = 2131887970;
        public static final int iconfont_shanchu_ = 2131887971;
        public static final int iconfont_shangfan12 = 2131887972;
        public static final int iconfont_shangjiantou = 2131887973;
        public static final int iconfont_shangjiantou12 = 2131887974;
        public static final int iconfont_shangsheng12 = 2131887975;
        public static final int iconfont_shenfenzheng = 2131887976;
        public static final int iconfont_shengjibanben = 2131887977;
        public static final int iconfont_shengyin = 2131887978;
        public static final int iconfont_shengyin1 = 2131887979;
        public static final int iconfont_shengyin16 = 2131887980;
        public static final int iconfont_shengyin2 = 2131887981;
        public static final int iconfont_shengyinguan22 = 2131887982;
        public static final int iconfont_shengyinkai22 = 2131887983;
        public static final int iconfont_shezhi = 2131887984;
        public static final int iconfont_shezhi18 = 2131887985;
        public static final int iconfont_shezhi48 = 2131887986;
        public static final int iconfont_shezhi_ = 2131887987;
        public static final int iconfont_shezhifengmian12 = 2131887988;
        public static final int iconfont_shibai = 2131887989;
        public static final int iconfont_shibai1 = 2131887990;
        public static final int iconfont_shijian = 2131887991;
        public static final int iconfont_shijian12 = 2131887992;
        public static final int iconfont_shijian16 = 2131887993;
        public static final int iconfont_shijiandian8 = 2131887994;
        public static final int iconfont_shipin_12 = 2131887995;
        public static final int iconfont_shop = 2131887996;
        public static final int iconfont_shoudiantong24 = 2131887997;
        public static final int iconfont_shoudiantong_guan = 2131887998;
        public static final int iconfont_shoudiantong_kai = 2131887999;
        public static final int iconfont_shoudiantongkai24 = 2131888000;
        public static final int iconfont_shouhuodizhi16 = 2131888001;
        public static final int iconfont_shouji = 2131888002;
        public static final int iconfont_shouqi32 = 2131888003;
        public static final int iconfont_shouqi8 = 2131888004;
        public static final int iconfont_shouye28 = 2131888005;
        public static final int iconfont_shouye_ = 2131888006;
        public static final int iconfont_shouyedingwei18 = 2131888007;
        public static final int iconfont_shouyefangzi28 = 2131888008;
        public static final int iconfont_shuoming12 = 2131888009;
        public static final int iconfont_sixin12 = 2131888010;
        public static final int iconfont_sixin16 = 2131888011;
        public static final int iconfont_sixin24 = 2131888012;
        public static final int iconfont_smartticket_copy = 2131888013;
        public static final int iconfont_sousuo = 2131888014;
        public static final int iconfont_sousuo16 = 2131888015;
        public static final int iconfont_sousuo22 = 2131888016;
        public static final int iconfont_sousuo24 = 2131888017;
        public static final int iconfont_sousuo_ = 2131888018;
        public static final int iconfont_sousuo_pioneer = 2131888019;
        public static final int iconfont_store = 2131888020;
        public static final int iconfont_tanhao = 2131888021;
        public static final int iconfont_tequan16 = 2131888022;
        public static final int iconfont_thin_right_arrow = 2131888023;
        public static final int iconfont_tianjia32 = 2131888024;
        public static final int iconfont_tianjiapiao16 = 2131888025;
        public static final int iconfont_tianjiatupian32 = 2131888026;
        public static final int iconfont_tianxie = 2131888027;
        public static final int iconfont_ticket_leftarrows = 2131888028;
        public static final int iconfont_ticket_phone = 2131888029;
        public static final int iconfont_ticket_point = 2131888030;
        public static final int iconfont_ticket_rightarrows = 2131888031;
        public static final int iconfont_ticket_time = 2131888032;
        public static final int iconfont_timechange_ = 2131888033;
        public static final int iconfont_tishi = 2131888034;
        public static final int iconfont_tishi_ = 2131888035;
        public static final int iconfont_tishimian_ = 2131888036;
        public static final int iconfont_tixing12 = 2131888037;
        public static final int iconfont_tixing16 = 2131888038;
        public static final int iconfont_tixing18 = 2131888039;
        public static final int iconfont_tixing24 = 2131888040;
        public static final int iconfont_tixing32 = 2131888041;
        public static final int iconfont_tixingmian_ = 2131888042;
        public static final int iconfont_tixingxian_ = 2131888043;
        public static final int iconfont_tongxunlu_ = 2131888044;
        public static final int iconfont_tongzhi24 = 2131888045;
        public static final int iconfont_tongzhishezhi24 = 2131888046;
        public static final int iconfont_transportation = 2131888047;
        public static final int iconfont_tuce_12 = 2131888048;
        public static final int iconfont_tuijian48 = 2131888049;
        public static final int iconfont_tuoyuansanjiao = 2131888050;
        public static final int iconfont_tupian = 2131888051;
        public static final int iconfont_tupian12 = 2131888052;
        public static final int iconfont_user_delete = 2131888053;
        public static final int iconfont_user_edit = 2131888054;
        public static final int iconfont_voice_off = 2131888055;
        public static final int iconfont_voice_on = 2131888056;
        public static final int iconfont_wangluoxinhao48 = 2131888057;
        public static final int iconfont_washroom = 2131888058;
        public static final int iconfont_weigouxuan = 2131888059;
        public static final int iconfont_weiguan_ = 2131888060;
        public static final int iconfont_weixin = 2131888061;
        public static final int iconfont_weixuan16 = 2131888062;
        public static final int iconfont_weizhi = 2131888063;
        public static final int iconfont_wi_fi = 2131888064;
        public static final int iconfont_wode28 = 2131888065;
        public static final int iconfont_wode48 = 2131888066;
        public static final int iconfont_wode_ = 2131888067;
        public static final int iconfont_wodedingdan_ = 2131888068;
        public static final int iconfont_wodepiao32 = 2131888069;
        public static final int iconfont_wodepiao48 = 2131888070;
        public static final int iconfont_wodeshouhuodizhi_ = 2131888071;
        public static final int iconfont_wuliu = 2131888072;
        public static final int iconfont_xf_NFT = 2131888073;
        public static final int iconfont_xf_anquan = 2131888074;
        public static final int iconfont_xf_bofang = 2131888075;
        public static final int iconfont_xf_changbingjiantou = 2131888076;
        public static final int iconfont_xf_changyongxinxi = 2131888077;
        public static final int iconfont_xf_dianziqianbao = 2131888078;
        public static final int iconfont_xf_duigoubig = 2131888079;
        public static final int iconfont_xf_erweima = 2131888080;
        public static final int iconfont_xf_fangdajing = 2131888081;
        public static final int iconfont_xf_fenxiang = 2131888082;
        public static final int iconfont_xf_gongyi = 2131888083;
        public static final int iconfont_xf_guanbibig = 2131888084;
        public static final int iconfont_xf_guanyantuan = 2131888085;
        public static final int iconfont_xf_hengping = 2131888086;
        public static final int iconfont_xf_jiahaobig = 2131888087;
        public static final int iconfont_xf_jiantoubig_shang = 2131888088;
        public static final int iconfont_xf_jiantoubig_xia = 2131888089;
        public static final int iconfont_xf_jiantoubig_you = 2131888090;
        public static final int iconfont_xf_jiantoubig_zuo = 2131888091;
        public static final int iconfont_xf_jiantousmall_shang = 2131888092;
        public static final int iconfont_xf_jiantousmall_xia = 2131888093;
        public static final int iconfont_xf_jiantousmall_xiangxia = 2131888094;
        public static final int iconfont_xf_jiantousmall_xiangyou = 2131888095;
        public static final int iconfont_xf_jiantousmall_you = 2131888096;
        public static final int iconfont_xf_jiantousmall_zuo = 2131888097;
        public static final int iconfont_xf_jieqian = 2131888098;
        public static final int iconfont_xf_jingyin = 2131888099;
        public static final int iconfont_xf_kefu = 2131888100;
        public static final int iconfont_xf_kuaishanhongbao = 2131888101;
        public static final int iconfont_xf_lajitong = 2131888102;
        public static final int iconfont_xf_lipinka = 2131888103;
        public static final int iconfont_xf_qiehuimoshi = 2131888104;
        public static final int iconfont_xf_quanping = 2131888105;
        public static final int iconfont_xf_sanjiaojiantou_shang = 2131888106;
        public static final int iconfont_xf_sanjiaojiantou_xia = 2131888107;
        public static final int iconfont_xf_sanjiaojiantou_you = 2131888108;
        public static final int iconfont_xf_shaixuanzhankai = 2131888109;
        public static final int iconfont_xf_shezhi = 2131888110;
        public static final int iconfont_xf_shiming = 2131888111;
        public static final int iconfont_xf_shouhuodizhi = 2131888112;
        public static final int iconfont_xf_suofang = 2131888113;
        public static final int iconfont_xf_taobao = 2131888114;
        public static final int iconfont_xf_weixuanzhong = 2131888115;
        public static final int iconfont_xf_xiaoxi = 2131888116;
        public static final int iconfont_xf_xinSmall = 2131888117;
        public static final int iconfont_xf_xinline = 2131888118;
        public static final int iconfont_xf_xuanzhongchenggong = 2131888119;
        public static final int iconfont_xf_yingchengka = 2131888120;
        public static final int iconfont_xf_yonghufankui = 2131888121;
        public static final int iconfont_xf_youhuiquan = 2131888122;
        public static final int iconfont_xf_yunbaochang = 2131888123;
        public static final int iconfont_xiajiang12 = 2131888124;
        public static final int iconfont_xiajiantou = 2131888125;
        public static final int iconfont_xiajiantou12 = 2131888126;
        public static final int iconfont_xiajiantouxiao_ = 2131888127;
        public static final int iconfont_xiangce24 = 2131888128;
        public static final int iconfont_xiangce32 = 2131888129;
        public static final int iconfont_xiangji24 = 2131888130;
        public static final int iconfont_xiangkan24 = 2131888131;
        public static final int iconfont_xiangkan48 = 2131888132;
        public static final int iconfont_xiangkan_ = 2131888133;
        public static final int iconfont_xiangkanmian_ = 2131888134;
        public static final int iconfont_xiangmutixing32 = 2131888135;
        public static final int iconfont_xiangqingkefu24 = 2131888136;
        public static final int iconfont_xiangshangjiantou_ = 2131888137;
        public static final int iconfont_xiangxiajiantou_ = 2131888138;
        public static final int iconfont_xianshi = 2131888139;
        public static final int iconfont_xianxin24 = 2131888140;
        public static final int iconfont_xiaoshi_ = 2131888141;
        public static final int iconfont_xiaoxi = 2131888142;
        public static final int iconfont_xiaoxi18 = 2131888143;
        public static final int iconfont_xiaoxi48 = 2131888144;
        public static final int iconfont_xiaoxi_ = 2131888145;
        public static final int iconfont_xiazai32 = 2131888146;
        public static final int iconfont_xiegang = 2131888147;
        public static final int iconfont_xiepinglun24 = 2131888148;
        public static final int iconfont_xin22 = 2131888149;
        public static final int iconfont_xinghao = 2131888150;
        public static final int iconfont_xinxi = 2131888151;
        public static final int iconfont_xinxitishi36 = 2131888152;
        public static final int iconfont_xitongshezhi3x = 2131888153;
        public static final int iconfont_xuanzhong16 = 2131888154;
        public static final int iconfont_xuanzhongduihao_8 = 2131888155;
        public static final int iconfont_xuanzuo = 2131888156;
        public static final int iconfont_yanchu32 = 2131888157;
        public static final int iconfont_yanchurili18 = 2131888158;
        public static final int iconfont_yiduihuan = 2131888159;
        public static final int iconfont_yiguoqi = 2131888160;
        public static final int iconfont_yijianfankui = 2131888161;
        public static final int iconfont_yijianfankui48 = 2131888162;
        public static final int iconfont_yilingqu = 2131888163;
        public static final int iconfont_yincang = 2131888164;
        public static final int iconfont_yinhao_24 = 2131888165;
        public static final int iconfont_yinsishezhi = 2131888166;
        public static final int iconfont_yiwen_24 = 2131888167;
        public static final int iconfont_yonghuxieyi = 2131888168;
        public static final int iconfont_youjiantou12 = 2131888169;
        public static final int iconfont_youjiantou16 = 2131888170;
        public static final int iconfont_youjiantou24 = 2131888171;
        public static final int iconfont_youjiantou_ = 2131888172;
        public static final int iconfont_youjiantouxiao12 = 2131888173;
        public static final int iconfont_youkuohao18 = 2131888174;
        public static final int iconfont_youxianyuding72 = 2131888175;
        public static final int iconfont_yuangouxuanweixuanzhong = 2131888176;
        public static final int iconfont_yuangouxuanxuanzhong = 2131888177;
        public static final int iconfont_yushou16 = 2131888178;
        public static final int iconfont_yuyin32 = 2131888179;
        public static final int iconfont_zaixiankefu48 = 2131888180;
        public static final int iconfont_zan = 2131888181;
        public static final int iconfont_zan24 = 2131888182;
        public static final int iconfont_zanting22 = 2131888183;
        public static final int iconfont_zhanghaoanquan24 = 2131888184;
        public static final int iconfont_zhankai32 = 2131888185;
        public static final int iconfont_zhankai8 = 2131888186;
        public static final int iconfont_zhiding_24 = 2131888187;
        public static final int iconfont_zhifubao = 2131888188;
        public static final int iconfont_zhizhipiao_24 = 2131888189;
        public static final int iconfont_zhuanhuan = 2131888190;
        public static final int iconfont_zhuanzai = 2131888191;
        public static final int iconfont_zhuanzai_ = 2131888192;
        public static final int iconfont_zuojiantou_ = 2131888193;
        public static final int iconfont_zuokuohao18 = 2131888194;
        public static final int iconfont_zuowei = 2131888195;
        public static final int iconfont_zuowei12 = 2131888196;
        public static final int iconfont_zuowei16 = 2131888197;
        public static final int iconfont_zuoweimingxiguanbi = 2131888198;
        public static final int iconfont_zuoweitu18 = 2131888199;
        public static final int import_complete_dialog_desc = 2131888226;
        public static final int import_complete_dialog_title = 2131888227;
        public static final int import_fail_dialog_desc = 2131888228;
        public static final int import_fail_dialog_title = 2131888229;
        public static final int import_friend_title = 2131888230;
        public static final int import_result_dialog_button = 2131888231;
        public static final int import_result_dialog_title = 2131888232;
        public static final int import_success_dialog_desc = 2131888233;
        public static final int import_tip_button = 2131888234;
        public static final int import_tip_desc = 2131888235;
        public static final int import_tip_item1 = 2131888236;
        public static final int import_tip_item2 = 2131888237;
        public static final int import_tip_title = 2131888238;
        public static final int importing_title = 2131888239;
        public static final int in_progress = 2131888240;
        public static final int indeterminate = 2131888241;
        public static final int init_price = 2131888250;
        public static final int install = 2131888251;
        public static final int item_view_role_description = 2131888262;
        public static final int join_discuss = 2131888264;
        public static final int jump_to_coupon = 2131888270;
        public static final int known = 2131888279;
        public static final int last_pub_time = 2131888281;
        public static final int leading_role_prefix = 2131888282;
        public static final int let_her_go = 2131888284;
        public static final int like_it = 2131888285;
        public static final int like_it_done = 2131888286;
        public static final int link_copy_success = 2131888287;
        public static final int link_long_video_history = 2131888288;
        public static final int list_audience = 2131888289;
        public static final int list_card = 2131888290;
        public static final int list_coupons = 2131888291;
        public static final int list_derivatives = 2131888292;
        public static final int list_friends = 2131888293;
        public static final int list_help_center_title = 2131888294;
        public static final int list_liked_movies = 2131888295;
        public static final int list_liked_movies_and_performance = 2131888296;
        public static final int list_member = 2131888297;
        public static final int list_my_art_castle = 2131888298;
        public static final int list_my_chargecard = 2131888299;
        public static final int list_my_discuss = 2131888300;
        public static final int list_my_group_movie = 2131888301;
        public static final int list_settings = 2131888302;
        public static final int list_settings_tip = 2131888303;
        public static final int list_shipping_address = 2131888304;
        public static final int list_show = 2131888305;
        public static final int list_subscribe = 2131888306;
        public static final int list_tickets = 2131888307;
        public static final int list_watched_movies = 2131888308;
        public static final int load_more_empty = 2131888310;
        public static final int loading_text = 2131888312;
        public static final int login_and_buy = 2131888313;
        public static final int login_text = 2131888314;
        public static final int login_thirdplatform_more = 2131888315;
        public static final int login_thirdplatform_taobao = 2131888316;
        public static final int login_tip = 2131888317;
        public static final int long_video_buy_desc = 2131888319;
        public static final int look_all_cinemas = 2131888320;
        public static final int lottery_dialog_coin_not_enough = 2131888321;
        public static final int lottery_discount_description = 2131888322;
        public static final int lottery_draw_coin_not_enough = 2131888323;
        public static final int lottery_draw_dialog_prompt = 2131888324;
        public static final int lottery_draw_dialog_prompt_without_happy_coin = 2131888325;
        public static final int lottery_draw_hint_with_happy_coin = 2131888326;
        public static final int lottery_draw_hint_without_happy_coin = 2131888327;
        public static final int luck_draw_coin_num_hint = 2131888328;
        public static final int luck_draw_hint = 2131888329;
        public static final int luck_draw_tag_hint = 2131888330;
        public static final int luck_draw_tag_score_hint = 2131888331;
        public static final int material_clock_display_divider = 2131888332;
        public static final int material_clock_toggle_content_description = 2131888333;
        public static final int material_hour_selection = 2131888334;
        public static final int material_hour_suffix = 2131888335;
        public static final int material_minute_selection = 2131888336;
        public static final int material_minute_suffix = 2131888337;
        public static final int material_motion_easing_accelerated = 2131888338;
        public static final int material_motion_easing_decelerated = 2131888339;
        public static final int material_motion_easing_emphasized = 2131888340;
        public static final int material_motion_easing_linear = 2131888341;
        public static final int material_motion_easing_standard = 2131888342;
        public static final int material_slider_range_end = 2131888343;
        public static final int material_slider_range_start = 2131888344;
        public static final int material_timepicker_am = 2131888345;
        public static final int material_timepicker_clock_mode_description = 2131888346;
        public static final int material_timepicker_hour = 2131888347;
        public static final int material_timepicker_minute = 2131888348;
        public static final int material_timepicker_pm = 2131888349;
        public static final int material_timepicker_select_time = 2131888350;
        public static final int material_timepicker_text_input_mode_description = 2131888351;
        public static final int max_window = 2131888352;
        public static final int mcard_button_coupon_getuse = 2131888353;
        public static final int mcard_button_coupon_use = 2131888354;
        public static final int mcard_coupon_item_title = 2131888355;
        public static final int member_get_coupon_tip = 2131888367;
        public static final int member_prefix = 2131888368;
        public static final int member_score = 2131888369;
        public static final int member_template_tip = 2131888370;
        public static final int message_center = 2131888374;
        public static final int message_favor_to_content = 2131888375;
        public static final int message_favor_to_discuss = 2131888376;
        public static final int message_favor_to_discuss_replay = 2131888377;
        public static final int message_favor_to_long_video = 2131888378;
        public static final int message_favor_to_moviedate_replay = 2131888379;
        public static final int message_favor_to_preview_reply = 2131888380;
        public static final int message_favour_to_comment = 2131888381;
        public static final int message_replay_to_discuss = 2131888382;
        public static final int message_replay_to_discuss_replay = 2131888383;
        public static final int message_reply_to_article = 2131888384;
        public static final int message_reply_to_comment = 2131888385;
        public static final int message_reply_to_content = 2131888386;
        public static final int message_reply_to_long_video = 2131888387;
        public static final int message_reply_to_moviedate_replay = 2131888388;
        public static final int message_reply_to_preview_reply = 2131888389;
        public static final int message_reply_to_reply = 2131888390;
        public static final int message_reply_to_topic = 2131888391;
        public static final int min_window = 2131888392;
        public static final int mine_grabbing_list_tip = 2131888394;
        public static final int mine_header_tip = 2131888395;
        public static final int mine_service_click_expand = 2131888397;
        public static final int mine_service_click_fold = 2131888398;
        public static final int mine_subscribe_empty = 2131888399;
        public static final int mine_subscribe_title = 2131888400;
        public static final int more_artiste_picture = 2131888479;
        public static final int more_intro = 2131888481;
        public static final int more_production = 2131888482;
        public static final int movie_known = 2131888484;
        public static final int movie_network_error = 2131888485;
        public static final int movie_protocol = 2131888486;
        public static final int movie_register = 2131888487;
        public static final int movie_reopen = 2131888488;
        public static final int movie_user_protocol_policy = 2131888489;
        public static final int movie_user_protocol_policy_url = 2131888490;
        public static final int movie_user_protocol_privacy = 2131888491;
        public static final int movie_user_protocol_privacy_url = 2131888492;
        public static final int movie_user_protocol_unchecked_tip = 2131888493;
        public static final int movie_user_register_protocol_unchecked_tip = 2131888494;
        public static final int mtrl_badge_numberless_content_description = 2131888566;
        public static final int mtrl_chip_close_icon_content_description = 2131888567;
        public static final int mtrl_exceed_max_badge_number_content_description = 2131888568;
        public static final int mtrl_exceed_max_badge_number_suffix = 2131888569;
        public static final int mtrl_picker_a11y_next_month = 2131888570;
        public static final int mtrl_picker_a11y_prev_month = 2131888571;
        public static final int mtrl_picker_announce_current_selection = 2131888572;
        public static final int mtrl_picker_cancel = 2131888573;
        public static final int mtrl_picker_confirm = 2131888574;
        public static final int mtrl_picker_date_header_selected = 2131888575;
        public static final int mtrl_picker_date_header_title = 2131888576;
        public static final int mtrl_picker_date_header_unselected = 2131888577;
        public static final int mtrl_picker_day_of_week_column_header = 2131888578;
        public static final int mtrl_picker_invalid_format = 2131888579;
        public static final int mtrl_picker_invalid_format_example = 2131888580;
        public static final int mtrl_picker_invalid_format_use = 2131888581;
        public static final int mtrl_picker_invalid_range = 2131888582;
        public static final int mtrl_picker_navigate_to_year_description = 2131888583;
        public static final int mtrl_picker_out_of_range = 2131888584;
        public static final int mtrl_picker_range_header_only_end_selected = 2131888585;
        public static final int mtrl_picker_range_header_only_start_selected = 2131888586;
        public static final int mtrl_picker_range_header_selected = 2131888587;
        public static final int mtrl_picker_range_header_title = 2131888588;
        public static final int mtrl_picker_range_header_unselected = 2131888589;
        public static final int mtrl_picker_save = 2131888590;
        public static final int mtrl_picker_text_input_date_hint = 2131888591;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2131888592;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2131888593;
        public static final int mtrl_picker_text_input_day_abbr = 2131888594;
        public static final int mtrl_picker_text_input_month_abbr = 2131888595;
        public static final int mtrl_picker_text_input_year_abbr = 2131888596;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131888597;
        public static final int mtrl_picker_toggle_to_day_selection = 2131888598;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2131888599;
        public static final int mtrl_picker_toggle_to_year_selection = 2131888600;
        public static final int my_coupons = 2131888601;
        public static final int my_follow = 2131888602;
        public static final int my_invalid_coupons = 2131888603;
        public static final int my_invalid_privileges = 2131888604;
        public static final int my_tickets = 2131888608;
        public static final int mycomment_comment_done = 2131888609;
        public static final int mycomment_dialog_msg = 2131888610;
        public static final int mycomment_want_can_buy = 2131888611;
        public static final int mycomment_want_done = 2131888612;
        public static final int mycomment_want_done2 = 2131888613;
        public static final int mycomment_want_no_opentime = 2131888614;
        public static final int mycomment_want_no_start = 2131888615;
        public static final int mycoupon_empty_hint = 2131888616;
        public static final int mycoupon_empty_invalide_hint = 2131888617;
        public static final int mycoupons_title_dm = 2131888618;
        public static final int mycoupons_title_ext = 2131888619;
        public static final int mycoupons_title_tpp = 2131888620;
        public static final int myticket_empty_hint = 2131888621;
        public static final int nav_schema = 2131888622;
        public static final int navigation_menu = 2131888623;
        public static final int new_comment_success = 2131888629;
        public static final int no_cinema_list = 2131888631;
        public static final int no_cinema_list_with_movie = 2131888632;
        public static final int no_discuss = 2131888634;
        public static final int no_discuss_text = 2131888635;
        public static final int no_filter_cinema = 2131888636;
        public static final int no_filter_cinema_in_city = 2131888637;
        public static final int no_filter_cinema_in_city_sub = 2131888638;
        public static final int no_map_cinema = 2131888640;
        public static final int no_more_cinema = 2131888641;
        public static final int no_purchased_video_empty = 2131888645;
        public static final int no_purchased_video_tip = 2131888646;
        public static final int no_remark = 2131888648;
        public static final int no_suitable_cinema_by_filter = 2131888649;
        public static final int no_suitable_cinema_in_city = 2131888650;
        public static final int nodata = 2131888652;
        public static final int not_selected = 2131888654;
        public static final int notice_errorupdate = 2131888656;
        public static final int notice_noupdate = 2131888657;
        public static final int notice_undercapacity = 2131888658;
        public static final int notice_update_app = 2131888659;
        public static final int notice_update_checking = 2131888660;
        public static final int notice_update_err_io = 2131888661;
        public static final int notice_update_err_md5 = 2131888662;
        public static final int notice_update_err_network = 2131888663;
        public static final int notice_update_err_nonetwork = 2131888664;
        public static final int notice_update_err_url = 2131888665;
        public static final int notice_update_service_err = 2131888666;
        public static final int off = 2131888670;
        public static final int off_single_head_tips = 2131888671;
        public static final int off_single_head_tips_non = 2131888672;
        public static final int on = 2131888674;
        public static final int open_card = 2131888678;
        public static final int open_card_again = 2131888679;
        public static final int open_card_desc_1_1 = 2131888680;
        public static final int open_card_desc_1_2 = 2131888681;
        public static final int open_card_desc_1_3 = 2131888682;
        public static final int open_card_desc_2_1 = 2131888683;
        public static final int open_card_desc_2_2 = 2131888684;
        public static final int open_card_desc_2_3 = 2131888685;
        public static final int open_card_desc_3_1 = 2131888686;
        public static final int open_card_desc_3_2 = 2131888687;
        public static final int open_card_desc_4_1 = 2131888688;
        public static final int open_card_desc_4_2 = 2131888689;
        public static final int open_card_desc_5 = 2131888690;
        public static final int open_card_desc_6 = 2131888691;
        public static final int open_card_guide = 2131888692;
        public static final int open_card_phone_tip = 2131888693;
        public static final int open_card_result_info_error = 2131888694;
        public static final int open_day_postfix = 2131888695;
        public static final int open_tip_cancel = 2131888699;
        public static final int open_tip_confirm = 2131888700;
        public static final int oppo_pantanal_auth_code_debug = 2131888701;
        public static final int oppo_pantanal_auth_code_release = 2131888702;
        public static final int order_complete = 2131888703;
        public static final int order_coupon_float_tip = 2131888704;
        public static final int order_coupon_gantan_tip = 2131888705;
        public static final int order_item_cancle_fail_toast = 2131888706;
        public static final int order_item_cancle_success_toast = 2131888707;
        public static final int order_list_empty_hint = 2131888708;
        public static final int order_previous_price = 2131888710;
        public static final int order_recommend_title = 2131888711;
        public static final int order_result_cash_back_unit = 2131888712;
        public static final int order_sale_period_notice = 2131888713;
        public static final int order_salegoods_list_empty_hint = 2131888714;
        public static final int order_salegoodslist_empty_subhint = 2131888715;
        public static final int order_ticket_left_time = 2131888716;
        public static final int order_ticket_v2_left_time = 2131888717;
        public static final int order_vip_exchange_base_score = 2131888718;
        public static final int order_vip_exchange_reduce_score = 2131888719;
        public static final int order_vip_exchange_scope = 2131888720;
        public static final int order_vip_exchange_score_discount = 2131888721;
        public static final int order_vip_exchange_user_integral = 2131888722;
        public static final int ordering_close_activity_switch_tips = 2131888724;
        public static final int ordering_detail_header_title = 2131888725;
        public static final int ordering_detail_header_title_coupon_package = 2131888726;
        public static final int ordering_detail_header_title_endorse = 2131888727;
        public static final int ordering_detail_header_title_movie = 2131888728;
        public static final int ordering_detail_header_title_product_sale = 2131888729;
        public static final int ordering_detail_header_title_sale = 2131888730;
        public static final int ordering_detail_title_movie_activity = 2131888731;
        public static final int ordering_detail_title_movie_coupon = 2131888732;
        public static final int ordering_detail_title_movie_not_activity = 2131888733;
        public static final int ordering_detail_title_movie_presalecode = 2131888734;
        public static final int ordering_detail_title_movie_sale_activity = 2131888735;
        public static final int ordering_detail_title_movie_sub_desc_mcard = 2131888736;
        public static final int ordering_dialog_btn = 2131888737;
        public static final int ordering_doing_tips = 2131888738;
        public static final int ordering_endorse_go = 2131888739;
        public static final int ordering_endorse_go_more = 2131888740;
        public static final int ordering_first_dialog_notips = 2131888741;
        public static final int ordering_first_dialog_notips_without_s = 2131888742;
        public static final int ordering_first_dialog_tips_refundable = 2131888743;
        public static final int ordering_first_dialog_title = 2131888744;
        public static final int ordering_go = 2131888745;
        public static final int ordering_go_desc = 2131888746;
        public static final int ordering_go_desc_title_tuipiao = 2131888747;
        public static final int ordering_go_pay = 2131888748;
        public static final int ordering_go_pay_more = 2131888749;
        public static final int ordering_go_refund = 2131888750;
        public static final int ordering_go_refund_alipay = 2131888751;
        public static final int ordering_has_sale = 2131888752;
        public static final int ordering_mcard_dialog_btn_clean_sale = 2131888753;
        public static final int ordering_mcard_dialog_btn_not_use_mcard = 2131888754;
        public static final int ordering_mcard_dialog_msg = 2131888755;
        public static final int ordering_mobile = 2131888756;
        public static final int ordering_payment_error_activity = 2131888757;
        public static final int ordering_payment_error_btn1 = 2131888758;
        public static final int ordering_payment_error_btn2 = 2131888759;
        public static final int ordering_payment_error_mcard = 2131888760;
        public static final int ordering_presalecode_go = 2131888761;
        public static final int ordering_price_dialog_msg = 2131888762;
        public static final int ordering_result_endorse_process_title = 2131888763;
        public static final int ordering_result_endorse_success_title = 2131888764;
        public static final int ordering_result_fail_dialog_btn_desc = 2131888765;
        public static final int ordering_result_fail_dialog_desc = 2131888766;
        public static final int ordering_result_film_name_and_ticket_num = 2131888767;
        public static final int ordering_result_page_title = 2131888768;
        public static final int ordering_result_success_drawing_btn = 2131888769;
        public static final int ordering_result_success_drawing_btn_endorse = 2131888770;
        public static final int ordering_result_success_drawing_desc = 2131888771;
        public static final int ordering_result_success_drawn_btn = 2131888772;
        public static final int ordering_result_success_drawn_title = 2131888773;
        public static final int ordering_result_success_my_schedule_btn = 2131888774;
        public static final int ordering_result_success_presalecode_title = 2131888775;
        public static final int ordering_result_success_title = 2131888776;
        public static final int ordering_selector_bank_not_use = 2131888777;
        public static final int ordering_selector_block_available_coupon_count = 2131888778;
        public static final int ordering_selector_block_bank_title = 2131888779;
        public static final int ordering_selector_block_coupon_not_need_tips = 2131888780;
        public static final int ordering_selector_block_coupon_reduce_title = 2131888781;
        public static final int ordering_selector_block_coupon_tips = 2131888782;
        public static final int ordering_selector_block_coupon_tips_sfee = 2131888783;
        public static final int ordering_selector_block_coupon_title = 2131888784;
        public static final int ordering_selector_block_endorse = 2131888785;
        public static final int ordering_selector_block_endorse_fee_title = 2131888786;
        public static final int ordering_selector_block_mcard_desc_cinema_error = 2131888787;
        public static final int ordering_selector_block_mcard_desc_expired = 2131888788;
        public static final int ordering_selector_block_mcard_desc_expired_can_recharge = 2131888789;
        public static final int ordering_selector_block_mcard_desc_no_balance = 2131888790;
        public static final int ordering_selector_block_mcard_desc_out_of_number = 2131888791;
        public static final int ordering_selector_block_not_selected = 2131888792;
        public static final int ordering_selector_block_not_used = 2131888793;
        public static final int ordering_selector_block_notice_title_presalecode = 2131888794;
        public static final int ordering_selector_block_notice_title_refund_endorse = 2131888795;
        public static final int ordering_selector_block_notice_title_seat = 2131888796;
        public static final int ordering_selector_block_ori_order_amount_title = 2131888797;
        public static final int ordering_selector_block_oriprice_title = 2131888798;
        public static final int ordering_selector_block_presalecode_desc = 2131888799;
        public static final int ordering_selector_block_presalecode_title = 2131888800;
        public static final int ordering_selector_block_presalecode_used = 2131888801;
        public static final int ordering_selector_block_real_tips = 2131888802;
        public static final int ordering_selector_block_real_tips_69 = 2131888803;
        public static final int ordering_selector_block_reduce_title = 2131888804;
        public static final int ordering_selector_block_sale_endorse = 2131888805;
        public static final int ordering_selector_block_sale_endorse_desc = 2131888806;
        public static final int ordering_selector_block_sale_reduce_title = 2131888807;
        public static final int ordering_selector_block_sale_select = 2131888808;
        public static final int ordering_selector_block_sale_title = 2131888809;
        public static final int ordering_selector_block_special_price_pop_tip = 2131888810;
        public static final int ordering_selector_block_special_price_title = 2131888811;
        public static final int ordering_selector_block_total_title = 2131888812;
        public static final int ordering_selector_block_use_activity = 2131888813;
        public static final int ordering_selector_block_use_citypass = 2131888814;
        public static final int ordering_selector_block_use_mcard = 2131888815;
        public static final int ordering_selector_block_vip_coupon_title = 2131888816;
        public static final int ordering_selector_block_vip_reduce_title = 2131888817;
        public static final int ordering_selector_coupon_not_use = 2131888818;
        public static final int ordering_selector_expire_date = 2131888819;
        public static final int ordering_selector_header_desc_coupon = 2131888820;
        public static final int ordering_selector_header_desc_sale = 2131888821;
        public static final int ordering_selector_header_title_add_new_coupon = 2131888822;
        public static final int ordering_selector_header_title_bank = 2131888823;
        public static final int ordering_selector_header_title_bank_new = 2131888824;
        public static final int ordering_selector_header_title_coupon = 2131888825;
        public static final int ordering_selector_header_title_coupon_new = 2131888826;
        public static final int ordering_selector_header_title_mcard_recharge = 2131888827;
        public static final int ordering_selector_header_title_presalecode = 2131888828;
        public static final int ordering_selector_header_title_presalecode_new = 2131888829;
        public static final int ordering_selector_header_title_sale = 2131888830;
        public static final int ordering_selector_market_title = 2131888831;
        public static final int ordering_selector_mcard_price = 2131888832;
        public static final int ordering_selector_no_available_bank = 2131888833;
        public static final int ordering_selector_no_available_coupon = 2131888834;
        public static final int ordering_selector_presale_expire_date = 2131888835;
        public static final int ordering_selector_presalecode_not_need_more = 2131888836;
        public static final int ordering_selector_sale_not_refundable = 2131888837;
        public static final int ordering_selector_sale_price = 2131888838;
        public static final int ordering_selector_toast_no_mcard_balance = 2131888839;
        public static final int ordering_timeout_dialog_tips = 2131888840;
        public static final int ordering_timer = 2131888841;
        public static final int ordering_timer_new = 2131888842;
        public static final int ordering_tips_138001 = 2131888843;
        public static final int ordering_tips_138002 = 2131888844;
        public static final int ordering_tips_138003 = 2131888845;
        public static final int ordering_tips_138004 = 2131888846;
        public static final int ordering_tips_40002 = 2131888847;
        public static final int ordering_tips_55008_55015 = 2131888848;
        public static final int ordering_tips_55008_55015_btn1 = 2131888849;
        public static final int ordering_tips_55008_55015_btn2 = 2131888850;
        public static final int ordering_tips_55009 = 2131888851;
        public static final int ordering_tips_55011 = 2131888852;
        public static final int ordering_tips_55026 = 2131888853;
        public static final int ordering_tips_55026_btn1 = 2131888854;
        public static final int ordering_tips_55026_btn2 = 2131888855;
        public static final int ordering_tips_55041_55044_btn1 = 2131888856;
        public static final int ordering_tips_55041_55044_btn2 = 2131888857;
        public static final int ordering_tips_55041_55044_t1 = 2131888858;
        public static final int ordering_tips_55041_55044_t2 = 2131888859;
        public static final int ordering_tips_55041_55044_t2_dm = 2131888860;
        public static final int ordering_tips_57001_btn1 = 2131888861;
        public static final int ordering_tips_57001_btn2 = 2131888862;
        public static final int ordering_tips_57001_t1 = 2131888863;
        public static final int ordering_tips_57001_t2 = 2131888864;
        public static final int ordering_tips_57001_t2_dm = 2131888865;
        public static final int ordering_tips_70004_70009_900022 = 2131888866;
        public static final int ordering_tips_70005 = 2131888867;
        public static final int ordering_tips_70008 = 2131888868;
        public static final int ordering_tips_900003 = 2131888869;
        public static final int ordering_tips_address = 2131888870;
        public static final int ordering_tips_btn_close = 2131888871;
        public static final int ordering_tips_btn_disable_mcard_flag = 2131888872;
        public static final int ordering_tips_unpaysize_more = 2131888873;
        public static final int ordering_tips_unpaysize_more_btn1 = 2131888874;
        public static final int ordering_tips_unpaysize_more_btn2 = 2131888875;
        public static final int ordering_tips_unpaysize_one = 2131888876;
        public static final int ordering_tips_unpaysize_one_btn1 = 2131888877;
        public static final int ordering_tips_unpaysize_one_btn1_result_fail = 2131888878;
        public static final int ordering_tips_unpaysize_one_btn1_result_success = 2131888879;
        public static final int ordering_tips_unpaysize_one_btn2 = 2131888880;
        public static final int ordering_title = 2131888881;
        public static final int oscar_article_film_express_more = 2131888883;
        public static final int oscar_done_list_empty = 2131888885;
        public static final int oscar_done_list_empty_other = 2131888886;
        public static final int oscar_done_list_empty_subtitle = 2131888887;
        public static final int oscar_try_refresh_page = 2131888889;
        public static final int oscar_uncomment_num = 2131888890;
        public static final int oscar_wanted_list_empty = 2131888891;
        public static final int oscar_wanted_list_empty_other = 2131888892;
        public static final int oscar_wanted_performance_empty = 2131888893;
        public static final int oscar_wanted_performance_list_empty_other = 2131888894;
        public static final int oscar_watched_num = 2131888895;
        public static final int packageTime = 2131888899;
        public static final int page_empty_text = 2131888900;
        public static final int parse_template_error = 2131888901;
        public static final int passport_appid = 2131888902;
        public static final int passport_appscret = 2131888903;
        public static final int password_toggle_content_description = 2131888910;
        public static final int path_password_eye = 2131888911;
        public static final int path_password_eye_mask_strike_through = 2131888912;
        public static final int path_password_eye_mask_visible = 2131888913;
        public static final int path_password_strike_through = 2131888914;
        public static final int pay_wx_not_support_toast = 2131888916;
        public static final int payresult_title = 2131888917;
        public static final int people_picture = 2131888918;
        public static final int permission_request_choose_pic_qrcode = 2131888919;
        public static final int permission_request_des_calender_add_remind = 2131888920;
        public static final int permission_request_des_calender_add_remind_festal = 2131888921;
        public static final int permission_request_des_calender_cancel_remind_festal = 2131888922;
        public static final int permission_request_des_camera_default = 2131888923;
        public static final int permission_request_des_camera_scan = 2131888924;
        public static final int permission_request_des_camera_user_portal = 2131888925;
        public static final int permission_request_des_contacts_choose = 2131888926;
        public static final int permission_request_des_location = 2131888927;
        public static final int permission_request_des_location_in_search = 2131888928;
        public static final int permission_request_des_storage_savepic = 2131888929;
        public static final int permission_request_des_storage_selectedpic = 2131888930;
        public static final int permission_request_des_storage_selectedpic_userportal = 2131888931;
        public static final int permission_request_title_calender = 2131888932;
        public static final int permission_request_title_camera = 2131888933;
        public static final int permission_request_title_contacts = 2131888934;
        public static final int permission_request_title_location = 2131888935;
        public static final int permission_request_title_storage = 2131888936;
        public static final int phone_bind_desc = 2131888941;
        public static final int phone_coupon_get_title = 2131888942;
        public static final int phone_desc = 2131888943;
        public static final int phone_number_input_hint = 2131888944;
        public static final int phone_verify_input_hint = 2131888945;
        public static final int pic_index_num = 2131888948;
        public static final int picture_number = 2131888950;
        public static final int pictureviewpage_release_goto_commentdetail = 2131888951;
        public static final int pictureviewpage_scroll_to_commentdetail = 2131888952;
        public static final int poplayer_version = 2131888956;
        public static final int presale_bind_errer_common = 2131888957;
        public static final int presale_bind_errer_large_number = 2131888958;
        public static final int presale_bind_errer_not_exist = 2131888959;
        public static final int presale_bind_title_approved = 2131888960;
        public static final int presale_bind_title_double = 2131888961;
        public static final int presale_bind_title_expire = 2131888962;
        public static final int presale_bind_title_invalid = 2131888963;
        public static final int presale_bind_title_locked = 2131888964;
        public static final int presale_canceled = 2131888965;
        public static final int presale_detail_delete_confirm = 2131888966;
        public static final int presale_detail_delete_fail = 2131888967;
        public static final int presale_detail_delete_sucess = 2131888968;
        public static final int presale_detail_unbind_confirm = 2131888969;
        public static final int presale_detail_unbind_fail = 2131888970;
        public static final int presale_detail_unbind_sucess = 2131888971;
        public static final int presale_exchange_des = 2131888972;
        public static final int presale_exchange_help_des = 2131888973;
        public static final int presale_exchange_help_title = 2131888974;
        public static final int presale_exchange_hint = 2131888975;
        public static final int presale_exchange_title = 2131888976;
        public static final int presale_has_no_schedule = 2131888977;
        public static final int presale_has_no_schedule_for_show = 2131888978;
        public static final int presale_hint_msg = 2131888979;
        public static final int presale_hint_title = 2131888980;
        public static final int presale_locking = 2131888981;
        public static final int presale_noopen = 2131888982;
        public static final int presale_noschedule = 2131888983;
        public static final int presale_overdue = 2131888984;
        public static final int presale_success = 2131888985;
        public static final int presale_used = 2131888986;
        public static final int privileged_audience_already_set_text_first = 2131888992;
        public static final int privileged_audience_already_set_text_second = 2131888993;
        public static final int privileged_audience_change_set_button = 2131888994;
        public static final int privileged_audience_not_set_button = 2131888995;
        public static final int privileged_audience_not_set_text_first = 2131888996;
        public static final int privileged_audience_not_set_text_second = 2131888997;
        public static final int product_buyone_giveone = 2131888998;
        public static final int product_coupon_check_invalid_coupon = 2131888999;
        public static final int product_coupon_check_invalid_privilege = 2131889000;
        public static final int product_coupon_first_subtitle = 2131889001;
        public static final int product_coupon_first_title = 2131889002;
        public static final int product_coupon_first_title2 = 2131889003;
        public static final int product_coupon_get_coupon = 2131889004;
        public static final int product_detail_delete_confirm = 2131889005;
        public static final int product_detail_delete_confirm2 = 2131889006;
        public static final int product_detail_delete_confirm3 = 2131889007;
        public static final int product_detail_delete_confirm4 = 2131889008;
        public static final int product_detail_delete_confirm_subtitle = 2131889009;
        public static final int product_detail_endorse_dialog_title = 2131889010;
        public static final int product_detail_gp_count = 2131889011;
        public static final int product_detail_gp_pay_success = 2131889012;
        public static final int product_detail_gp_seller = 2131889013;
        public static final int product_detail_gp_title = 2131889014;
        public static final int product_detail_introduction = 2131889015;
        public static final int product_detail_no_endorse = 2131889016;
        public static final int product_detail_no_refund = 2131889017;
        public static final int product_detail_no_refund_or_no_endorse = 2131889018;
        public static final int product_detail_phone = 2131889019;
        public static final int product_detail_play_timer_text = 2131889020;
        public static final int product_detail_ps_count = 2131889021;
        public static final int product_detail_ps_locking = 2131889022;
        public static final int product_detail_ps_pay_success = 2131889023;
        public static final int product_detail_ps_title = 2131889024;
        public static final int product_detail_refund_disable_alert = 2131889025;
        public static final int product_detail_refund_failed_text = 2131889026;
        public static final int product_detail_refund_toast = 2131889027;
        public static final int product_detail_refunding_text = 2131889028;
        public static final int product_detail_refunding_toast = 2131889029;
        public static final int product_detail_reward_detail = 2131889030;
        public static final int product_detail_sale_goods_unpay_text = 2131889031;
        public static final int product_detail_sg_title = 2131889032;
        public static final int product_detail_suit_cinemas = 2131889033;
        public static final int product_detail_suit_films = 2131889034;
        public static final int product_detail_suit_mcard = 2131889035;
        public static final int product_detail_tk_add_cinema_comment = 2131889036;
        public static final int product_detail_tk_add_comment = 2131889037;
        public static final int product_detail_tk_cinema_comment = 2131889038;
        public static final int product_detail_tk_comment_detail = 2131889039;
        public static final int product_detail_tk_endorse_unpay = 2131889040;
        public static final int product_detail_tk_endorsed = 2131889041;
        public static final int product_detail_tk_endorsing = 2131889042;
        public static final int product_detail_tk_pay_success = 2131889043;
        public static final int product_detail_tk_pay_success_endorse_toast = 2131889044;
        public static final int product_detail_tk_pay_success_toast = 2131889045;
        public static final int product_detail_tk_play_end = 2131889046;
        public static final int product_detail_tk_playing = 2131889047;
        public static final int product_detail_tk_refund_success = 2131889048;
        public static final int product_detail_tk_refunded = 2131889049;
        public static final int product_detail_tk_request_endorsing = 2131889050;
        public static final int product_detail_tk_seller = 2131889051;
        public static final int product_detail_tk_title = 2131889052;
        public static final int product_detail_tk_two_day_timer = 2131889053;
        public static final int product_detail_tk_unpay = 2131889054;
        public static final int product_detail_tk_unplay = 2131889055;
        public static final int product_detail_unpay_text = 2131889056;
        public static final int product_exchange_coupon = 2131889057;
        public static final int product_message_unknow_dialog_cancel = 2131889059;
        public static final int product_message_unknow_dialog_ok = 2131889060;
        public static final int product_message_unknow_dialog_title = 2131889061;
        public static final int product_sale_goods_number = 2131889062;
        public static final int product_salegoods_coupon_belong2you_des = 2131889063;
        public static final int product_select_seat = 2131889064;
        public static final int product_ticket_festival = 2131889065;
        public static final int production = 2131889066;
        public static final int project_perform_choose_price = 2131889090;
        public static final int project_perform_choose_time = 2131889091;
        public static final int promotion_ticket = 2131889099;
        public static final int promotion_vip_coupon_tag = 2131889100;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131889103;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131889104;
        public static final int pull_to_refresh_from_bottom_release_label = 2131889105;
        public static final int pull_to_refresh_pull_label = 2131889106;
        public static final int pull_to_refresh_refreshing_label = 2131889107;
        public static final int pull_to_refresh_release_label = 2131889108;
        public static final int pull_to_refresh_text = 2131889109;
        public static final int purchased_video_want_title = 2131889110;
        public static final int push_cat_body = 2131889111;
        public static final int push_cat_head = 2131889112;
        public static final int qq_not_install = 2131889132;
        public static final int qrcode_check_info = 2131889133;
        public static final int query_current_phone_number = 2131889136;
        public static final int range_end = 2131889137;
        public static final int range_start = 2131889138;
        public static final int rank_it = 2131889139;
        public static final int ranking_box_title = 2131889141;
        public static final int ranking_remark_title = 2131889142;
        public static final int ranking_want_title = 2131889143;
        public static final int real_price = 2131889146;
        public static final int realname_error_reason = 2131889147;
        public static final int realname_error_reason_detail = 2131889148;
        public static final int recharge_card = 2131889150;
        public static final int recharge_card_guide = 2131889151;
        public static final int recharge_card_result_info_error = 2131889152;
        public static final int recommend_num = 2131889154;
        public static final int recommend_seat = 2131889155;
        public static final int recommend_seat_btn = 2131889156;
        public static final int refresh = 2131889158;
        public static final int refund_advice_count_left = 2131889159;
        public static final int refund_advice_number_over_tip = 2131889160;
        public static final int refund_amount = 2131889161;
        public static final int refund_amount_zero = 2131889162;
        public static final int refund_apply_go_refund_result = 2131889163;
        public static final int refund_apply_tips = 2131889164;
        public static final int refund_apply_title = 2131889165;
        public static final int refund_change_notice = 2131889166;
        public static final int refund_change_title = 2131889167;
        public static final int refund_commit_request = 2131889168;
        public static final int refund_endorse_alert_not_checked = 2131889169;
        public static final int refund_endorse_detail = 2131889170;
        public static final int refund_endorse_tips = 2131889171;
        public static final int refund_endorse_title = 2131889172;
        public static final int refund_error_zero = 2131889173;
        public static final int refund_has_selected = 2131889174;
        public static final int refund_offer_return_description = 2131889175;
        public static final int refund_offer_return_description_tip = 2131889176;
        public static final int refund_please_select_one_reason = 2131889177;
        public static final int refund_please_select_reason = 2131889178;
        public static final int refund_reason_none = 2131889179;
        public static final int refund_reason_research = 2131889180;
        public static final int refund_reasons = 2131889181;
        public static final int refund_request = 2131889182;
        public static final int refund_result_go_refund_detail = 2131889183;
        public static final int refund_result_text_failed = 2131889184;
        public static final int refund_result_text_success = 2131889185;
        public static final int refund_result_text_success2 = 2131889186;
        public static final int refund_result_title = 2131889187;
        public static final int refund_return_rule = 2131889188;
        public static final int refund_return_rule_tip = 2131889189;
        public static final int refund_rules = 2131889190;
        public static final int refund_this_time_reason = 2131889193;
        public static final int refund_this_time_reason_must_select = 2131889194;
        public static final int refund_this_time_reason_tip = 2131889195;
        public static final int refund_user_right_result_text = 2131889196;
        public static final int refund_user_right_result_title = 2131889197;
        public static final int refund_user_right_used = 2131889198;
        public static final int refund_user_right_will_use = 2131889199;
        public static final int refunding = 2131889200;
        public static final int region_list_load_fail = 2131889201;
        public static final int release_to_refresh_text = 2131889203;
        public static final int remark_title = 2131889204;
        public static final int remark_title_lite = 2131889205;
        public static final int report_toast_memotolong = 2131889207;
        public static final int report_toast_noselect = 2131889208;
        public static final int reset = 2131889209;
        public static final int role_intro = 2131889214;
        public static final int safe_watch_text = 2131889232;
        public static final int sale_goods = 2131889251;
        public static final int sale_goods_amount_express = 2131889252;
        public static final int sale_goods_combo_type_title = 2131889253;
        public static final int sale_goods_count = 2131889254;
        public static final int sale_goods_count2 = 2131889255;
        public static final int sale_goods_detail_pay_success_alert = 2131889256;
        public static final int sale_goods_exchange_time_formater = 2131889257;
        public static final int sale_goods_exchange_time_formater_scene = 2131889258;
        public static final int sale_goods_exchange_time_formater_v1 = 2131889259;
        public static final int sale_goods_exchange_time_prefix = 2131889260;
        public static final int sale_goods_num = 2131889261;
        public static final int sale_goods_stub = 2131889262;
        public static final int sale_goods_tip2 = 2131889263;
        public static final int sale_goods_tip3 = 2131889264;
        public static final int sale_goods_tip4 = 2131889265;
        public static final int sale_goods_tips_new2 = 2131889266;
        public static final int sale_goods_tips_new3 = 2131889267;
        public static final int sale_list_activity_tip = 2131889268;
        public static final int sale_list_tip = 2131889269;
        public static final int sale_order_min_limit_prompt = 2131889270;
        public static final int sale_price = 2131889271;
        public static final int salegoods_detail_delete_confirm = 2131889272;
        public static final int salegoods_detail_delete_confirm2 = 2131889273;
        public static final int salegoods_detail_delete_confirm3 = 2131889274;
        public static final int salegoods_detail_delete_confirm4 = 2131889275;
        public static final int salegoods_detail_delete_confirm_subtitle = 2131889276;
        public static final int save_image_fail = 2131889277;
        public static final int save_image_success = 2131889278;
        public static final int schdule_list_activity_coupon = 2131889282;
        public static final int schdule_list_activity_mcard = 2131889283;
        public static final int schedule_error_40003 = 2131889284;
        public static final int schedule_error_40004 = 2131889285;
        public static final int schedule_error_52000 = 2131889286;
        public static final int schedule_error_52002 = 2131889287;
        public static final int schedule_error_53000 = 2131889288;
        public static final int schedule_error_53001 = 2131889289;
        public static final int schedule_stop_selling_tip = 2131889290;
        public static final int scrolling_behavior = 2131889292;
        public static final int search_btn_text = 2131889293;
        public static final int search_hint = 2131889294;
        public static final int search_history_title = 2131889295;
        public static final int search_hot_title = 2131889296;
        public static final int search_menu_title = 2131889297;
        public static final int search_more_artiste = 2131889298;
        public static final int search_more_cinema = 2131889299;
        public static final int search_more_content = 2131889300;
        public static final int search_more_show = 2131889301;
        public static final int search_result_empty = 2131889302;
        public static final int search_title_all_artiste = 2131889303;
        public static final int search_title_all_cinema = 2131889304;
        public static final int search_title_all_default = 2131889305;
        public static final int search_title_all_film = 2131889306;
        public static final int search_title_all_performance = 2131889307;
        public static final int seat_best_area = 2131889308;
        public static final int seat_buy_confirm = 2131889309;
        public static final int seat_can_select = 2131889310;
        public static final int seat_indicator_price_ext = 2131889311;
        public static final int seat_lock_failed = 2131889312;
        public static final int seat_selected = 2131889313;
        public static final int seat_sold = 2131889314;
        public static final int seat_tip_endorse = 2131889315;
        public static final int seat_total_price = 2131889316;
        public static final int see = 2131889318;
        public static final int see_discuss_zone = 2131889320;
        public static final int select_cinema = 2131889321;
        public static final int select_page_tips_num = 2131889322;
        public static final int selected = 2131889323;
        public static final int send_again_left_time = 2131889325;
        public static final int send_discuss_text = 2131889326;
        public static final int send_phone_verify_code = 2131889327;
        public static final int sg_app_store_not_exist = 2131889336;
        public static final int sg_app_store_select = 2131889337;
        public static final int sg_dialog_ok = 2131889338;
        public static final int sg_permission_failed = 2131889340;
        public static final int share = 2131889352;
        public static final int share_capture_not_support = 2131889355;
        public static final int share_delete_comment_des = 2131889366;
        public static final int share_delete_des = 2131889367;
        public static final int share_evaluate_rank_prefix = 2131889368;
        public static final int share_fail = 2131889369;
        public static final int share_name_alipay = 2131889373;
        public static final int share_schedule_tips = 2131889374;
        public static final int share_seat_tips = 2131889375;
        public static final int share_text = 2131889376;
        public static final int show_remark_title = 2131889379;
        public static final int single_layer = 2131889380;
        public static final int sku_goodregesiter_prompt = 2131889382;
        public static final int small_food_tickets = 2131889383;
        public static final int some_one_join_discuss = 2131889387;
        public static final int soon_guide_film_count = 2131889388;
        public static final int spb_default_speed = 2131889392;
        public static final int special_price_time = 2131889393;
        public static final int spring_open_card_info_error = 2131889395;
        public static final int srl_component_falsify = 2131889396;
        public static final int srl_content_empty = 2131889397;
        public static final int srl_footer_failed = 2131889398;
        public static final int srl_footer_finish = 2131889399;
        public static final int srl_footer_loading = 2131889400;
        public static final int srl_footer_nothing = 2131889401;
        public static final int srl_footer_pulling = 2131889402;
        public static final int srl_footer_refreshing = 2131889403;
        public static final int srl_footer_release = 2131889404;
        public static final int srl_header_failed = 2131889405;
        public static final int srl_header_finish = 2131889406;
        public static final int srl_header_loading = 2131889407;
        public static final int srl_header_pulling = 2131889408;
        public static final int srl_header_refreshing = 2131889409;
        public static final int srl_header_release = 2131889410;
        public static final int srl_header_secondary = 2131889411;
        public static final int srl_header_update = 2131889412;
        public static final int statemanager_network_error = 2131889414;
        public static final int statemanager_network_error_404 = 2131889415;
        public static final int statemanager_network_error_404_subtitle = 2131889416;
        public static final int statemanager_refresh = 2131889417;
        public static final int statemanager_unknown_error = 2131889418;
        public static final int status_bar_notification_info_overflow = 2131889419;
        public static final int str_web_load_err = 2131889428;
        public static final int str_web_loading = 2131889429;
        public static final int str_web_refresh = 2131889430;
        public static final int suitable_film_list_empty = 2131889434;
        public static final int surprise_red_coupon_exchange_left_time = 2131889436;
        public static final int switch_schedule = 2131889443;
        public static final int sys_notify_setting_guide_tip_normal = 2131889444;
        public static final int sys_notify_setting_guide_tip_reply = 2131889445;
        public static final int sys_notify_setting_guide_tip_wanted = 2131889446;
        public static final int system_default_channel = 2131889447;
        public static final int tab = 2131889448;
        public static final int tag_film_detail_page_recyclerview = 2131889459;
        public static final int tag_film_detail_top_block = 2131889460;
        public static final int tag_film_detail_top_video = 2131889461;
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
        public static final int template_download_fail_line1 = 2131889506;
        public static final int template_download_fail_line2 = 2131889507;
        public static final int template_download_mobile_tips = 2131889508;
        public static final int template_percent = 2131889509;
        public static final int third_party_comment = 2131889511;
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
        public static final int title_cinema = 2131889559;
        public static final int title_film = 2131889560;
        public static final int title_film_btn_nowplaying = 2131889561;
        public static final int title_film_btn_nowplaying_new = 2131889562;
        public static final int title_film_btn_online_video = 2131889563;
        public static final int title_film_btn_ranking = 2131889564;
        public static final int title_film_btn_upcoming = 2131889565;
        public static final int title_film_btn_video = 2131889566;
        public static final int title_selectable_film_list = 2131889569;
        public static final int title_suitable_cinema_list = 2131889571;
        public static final int title_suitable_film_list = 2131889572;
        public static final int toast_opening_third_h5 = 2131889575;
        public static final int today_boxoffice_ranking = 2131889576;
        public static final int tpp_appstore_comment = 2131889578;
        public static final int tpp_appstore_feedback = 2131889579;
        public static final int tpp_cancel = 2131889580;
        public static final int tpp_confirm = 2131889582;
        public static final int trailers_number = 2131889601;
        public static final int ttid = 2131889603;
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
        public static final int vertical_point_text = 2131889660;
        public static final int video_blank = 2131889754;
        public static final int video_num = 2131889759;
        public static final int view_all_instructions_text = 2131889764;
        public static final int vip_coupon_hm_timer_text = 2131889766;
        public static final int vip_coupon_ms_timer_text = 2131889767;
        public static final int want_count_desc = 2131889771;
        public static final int want_delete_alert_comment = 2131889772;
        public static final int want_delete_alert_no_comment = 2131889773;
        public static final int want_dialog_btn = 2131889774;
        public static final int want_dialog_btn_go_detail = 2131889775;
        public static final int want_film_delete = 2131889776;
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
        public static final int weibo_tips_bind = 2131889797;
        public static final int weibo_tips_first = 2131889798;
        public static final int weixin_not_install = 2131889799;
        public static final int weixin_not_support_api = 2131889800;
        public static final int window_icon = 2131889804;
        public static final int write_comment = 2131889805;
        public static final int write_discuss = 2131889806;
        public static final int youku_gaia_x_name = 2131889810;
        public static final int youku_gaia_x_view_search = 2131889811;
        public static final int youku_gaia_x_view_search_dosearch = 2131889812;
        public static final int youku_gaia_x_view_search_input = 2131889813;
        public static final int youku_timer_text = 2131889814;

        /**
         * All members are static, so no instance is ever needed. The private constructor blocks new
         * R$string() from outside the class. Together with final on the class, it also rules out
         * subclasses.
         */
        private string() {
        }
    }

    /**
     * Each public static final int here is the id of one style resource, named after the style. The
     * number must match the id the packaged resource table gives that name, or a lookup resolves a
     * different style or none. Fields are in name order, not value order, so adjacent lines need not
     * hold adjacent numbers.
     */
    public static final class style {
        /**
         * Most fields have a constant initializer, which makes them compile-time constants. javac
         * copies the number into every class that reads the field, so a changed value here reaches an
         * already compiled caller only after that caller is rebuilt.
         */
        public static final int ActionSheetDialogAnimation = 2131951617;
        public static final int ActionSheetDialogStyle = 2131951618;
        /**
         * The numbers have gaps: 2131951619 is followed by 2131951621, with no field for 2131951620.
         * No id should be derived from another by adding an offset.
         */
        public static final int ActivityFlag = 2131951619;
        public static final int AlertDialog_AppCompat = 2131951621;
        public static final int AlertDialog_AppCompat_Light = 2131951622;
        public static final int AndroidThemeColorAccentYellow = 2131951640;
        public static final int Animation_AppCompat_Dialog = 2131951642;
        public static final int Animation_AppCompat_DropDownUp = 2131951643;
        public static final int Animation_AppCompat_Tooltip = 2131951644;
        public static final int Animation_Design_BottomSheetDialog = 2131951645;
        /**
         * Name order and number order part here. Animation_FromCommonBusiness is 2131951647, but the
         * next line is 2131951646. A binary search or range check over these values in declaration
         * order would give wrong answers.
         */
        public static final int Animation_FromCommonBusiness = 2131951647;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 2131951646;
        /**
         * AppTheme and its translucent variants run 2131951649 to 2131951654 in name order. That is
         * one stretch where position and value agree; it does not hold across the whole class.
         */
        public static final int AppTheme = 2131951649;
        public static final int AppTheme_translucent_bricks = 2131951650;
        public static final int AppTheme_translucent_bricks_classic = 2131951651;
        public static final int AppTheme_translucent_bricks_pioneer = 2131951652;
        public static final int AppTheme_translucent_no_anim = 2131951653;
        public static final int AppTheme_translucent_no_animPioneer = 2131951654;
        public static final int Assist_Style = 2131951656;
        public static final int AwesomeDialogAnimation = 2131951657;
        /**
         * BaseTbmovieTheme comes before every Base_ name because 'T' (84) sorts before '_' (95). Its
         * value, 2131951878, is far from its neighbours 2131951657 and 2131951658.
         */
        public static final int BaseTbmovieTheme = 2131951878;
        public static final int Base_AlertDialog_AppCompat = 2131951658;
        public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
        public static final int Base_Animation_AppCompat_Dialog = 2131951660;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
        public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
        public static final int Base_CardView = 2131951663;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951665;
        /**
         * Base_DialogWindowTitle_AppCompat (2131951664) is listed after
         * Base_DialogWindowTitleBackground_AppCompat (2131951665). 'B' (66) sorts before '_' (95), so
         * the lower number comes second.
         */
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
         * The Base_ThemeOverlay_ block comes before Base_Theme_ because 'O' (79) sorts before '_'
         * (95). Its values start at 2131951754, above the 2131951721 that starts Base_Theme_ below.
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
         * DialogWhenLarge (2131951727) is listed before Dialog_Alert (2131951724), FixedSize and
         * MinWidth because 'W' (87) sorts before '_' (95). Its value is still the highest of the four.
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
         * Base_Translucent is 2131951879, one above BaseTbmovieTheme's 2131951878, though the two
         * lines are far apart in the listing.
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
        /**
         * Base_V7_ names follow Base_V28_ because characters compare one at a time and '7' sorts after
         * '2', even though 7 is less than 28. Their values, 2131951798 to 2131951805, continue upward
         * from Base_V28_.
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
         * Base_Widget_AppCompat_ButtonBar is 2131951823, above the Button_ variants listed after it
         * (2131951818 to 2131951822). "ButtonB" sorts before "Button_".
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
        /**
         * CardView, CardView_Dark and CardView_Light are separate fields from Base_CardView and
         * Widget_MaterialComponents_CardView, each with its own number. Names that share a part still
         * need distinct ids.
         */
        public static final int CardView = 2131951888;
        public static final int CardView_Dark = 2131951889;
        public static final int CardView_Light = 2131951890;
        public static final int ChannelArtistTabStyle = 2131951891;
        public static final int CinemaList_Address = 2131951892;
        public static final int CinemaList_Distance = 2131951893;
        public static final int CommonListItemContainerWhite = 2131951894;
        public static final int CommonListItemContainerWhite2 = 2131951895;
        public static final int CommonListItemContainerWhiteGoodHeader = 2131951897;
        public static final int CommonListItemContainerWhiteSaleItem = 2131951899;
        public static final int CommonListItemOrderHeaderContainerWhite = 2131951900;
        public static final int CommonListItemOrderTitle = 2131951901;
        public static final int CommonListItemText = 2131951902;
        public static final int CommonListItemTitle = 2131951903;
        public static final int CommonTabStyle = 2131951904;
        public static final int CustomTabText = 2131951907;
        public static final int DMBaseTokenDefault = 2131951908;
        public static final int DMBaseTokenPioneer = 2131951909;
        public static final int DMDialogStyle = 2131951910;
        public static final int DMSemanticsTokenDefault = 2131951911;
        public static final int DMTabThemeDefault = 2131951912;
        public static final int DMTabThemePioneer = 2131951913;
        public static final int DMTextViewStyle = 2131951914;
        public static final int DMThemeSemanticsPioneer = 2131951917;
        /**
         * DialogTheme and DialogWindowTheme sort ahead of Dialog_Status_Container ('T' and 'W' before
         * '_'), but their values, 2131951926 and 2131951927, are above its 2131951919.
         */
        public static final int DialogTheme = 2131951926;
        public static final int DialogWindowTheme = 2131951927;
        public static final int Dialog_Status_Container = 2131951919;
        public static final int EmptyTheme = 2131951928;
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
        public static final int FloatingDialogTheme = 2131951954;
        public static final int FloatingDialogWindowTheme = 2131951955;
        public static final int GrabButton = 2131951957;
        public static final int HeaderIconStyle = 2131951958;
        public static final int HomeFeedTabStyle = 2131951959;
        public static final int HomeTabStyle = 2131951960;
        public static final int Homepage_TextView_Base_Timer_Text = 2131951961;
        public static final int ImageStyle = 2131951962;
        public static final int ImageTagsLayoutStyle = 2131951963;
        public static final int Item_SubTitle2 = 2131951965;
        public static final int ListItemBorder = 2131951968;
        public static final int ListItemBorderWithMarginDp = 2131951971;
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
        public static final int MovieTabLayoutTextAppearance = 2131951992;
        public static final int MspAppBaseTheme = 2131951993;
        public static final int MspAppTheme = 2131951995;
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
        public static final int NewVenueTabStyle = 2131952010;
        public static final int NoAnimThemeNew_FromCommonBusiness = 2131952011;
        public static final int NoAnimThemeNew_FromCommonBusiness_Classic = 2131952012;
        public static final int NoAnimThemeNew_FromCommonBusiness_Pioneer = 2131952013;
        public static final int NormalProgressbarStyle = 2131952014;
        public static final int ONE_TAB_TEXT_SIZE2 = 2131952016;
        public static final int OrderCommonMarketItem = 2131952017;
        public static final int OrderProgressBar = 2131952018;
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
        public static final int Project_Tabs_Style2 = 2131952056;
        public static final int PureTabStyle = 2131952058;
        public static final int PureTabText = 2131952059;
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
        public static final int ScenicDetailTabStyle = 2131952080;
        public static final int Schedule_Err_desc = 2131952081;
        public static final int ScoreRatinbar = 2131952082;
        /**
         * ShapeAppearanceOverlay entries start at 2131952095 and are listed before the
         * ShapeAppearance_ entries starting at 2131952089. 'O' sorts before '_', so the higher numbers
         * come first.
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
         * ShareDeleteDialog (2131952110) and share_delete_dialog (2131952738) differ only in letter
         * case and underscores. They are two distinct fields with two distinct values, and swapping
         * them selects a different style.
         */
        public static final int ShareDeleteDialog = 2131952110;
        public static final int ShareTransparentTheme = 2131952111;
        public static final int SmoothProgressBar = 2131952114;
        public static final int StickyHeaderTabStyle = 2131952115;
        public static final int StickyHeaderTabText = 2131952116;
        public static final int TMDialogStyle = 2131952118;
        public static final int GalveMexH5Animation_Activity = 2131952120;
        public static final int TbMovieAnimation = 2131952121;
        public static final int TbMovieAnimation_Default = 2131952123;
        public static final int TbmovieStateHintStyle = 2131952124;
        public static final int TbmovieStateImageStyle = 2131952125;
        public static final int TbmovieStateSubHintStyle = 2131952126;
        public static final int TbmovieTheme = 2131952127;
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
        /**
         * ThemeFeedBack, ThemeFeedBackPioneer and ThemeOverlayColorAccentRed sort before every
         * ThemeOverlay_ and Theme_ name. ThemeOverlayColorAccentRed holds 2131952377, one past the
         * last ThemeOverlay_ value, 2131952376.
         */
        public static final int ThemeFeedBack = 2131952326;
        public static final int ThemeFeedBackPioneer = 2131952327;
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
         * The Theme_ block, 2131952247 upward, sits below the ThemeOverlay_ block in the listing even
         * though its numbers are lower.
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
        public static final int Theme_SmoothProgressBarDefaults = 2131952325;
        public static final int ToolbarStyle = 2131952384;
        public static final int TranslucentBase = 2131952385;
        public static final int TranslucentPicturesBizBase = 2131952386;
        public static final int TranslucentPicturesBizBasePioneer = 2131952387;
        public static final int VenueThemeNormal = 2131952394;
        public static final int VenueThemePioneer = 2131952395;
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
        /**
         * Names starting with a lowercase letter come after all uppercase ones because lowercase
         * letters sort after both uppercase and '_'. Their values, from 2131952605, are also above
         * every uppercase entry.
         */
        public static final int alert_dialog_bottom_theme = 2131952605;
        public static final int alert_dialog_theme_translant = 2131952606;
        public static final int alpha_in_out_style = 2131952617;
        public static final int amap_map3d_AppBaseTheme = 2131952618;
        public static final int amap_map3d_AppTheme = 2131952619;
        public static final int battle_agree_label_style = 2131952620;
        public static final int big_round_style = 2131952621;
        public static final int blue_author_label_style = 2131952623;
        public static final int blue_label_style_73 = 2131952625;
        public static final int bottomSheetStyleWrapper = 2131952626;
        public static final int bottom_sheet = 2131952627;
        public static final int bottom_sheet_with_dim = 2131952628;
        public static final int bricks_myDialogTheme = 2131952629;
        public static final int bricks_pop_animation = 2131952630;
        public static final int bricks_translucent_dialog_style = 2131952631;
        public static final int bubble_dialog = 2131952632;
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
        public static final int buy_button_style_small_vip_exchange = 2131952646;
        public static final int cinemaList_address_schedules_intro = 2131952647;
        public static final int collapsedTitleText = 2131952649;
        public static final int combolist_button_style = 2131952650;
        public static final int combolist_hint_style = 2131952651;
        public static final int coupon_limit_text_tag = 2131952652;
        public static final int custom_bottom_sheet = 2131952653;
        public static final int dialog_animation_style = 2131952654;
        public static final int expandedTitleText = 2131952657;
        public static final int feedback_popwindow_in_out_style = 2131952660;
        public static final int film_detail_block_title = 2131952662;
        public static final int film_detail_item_arrow_style = 2131952664;
        public static final int fullscreen_dialog_theme = 2131952666;
        public static final int fullscreen_dialogfragment_theme = 2131952667;
        public static final int gray_label_style_73 = 2131952668;
        public static final int h5_alpha_in_out_style = 2131952669;
        public static final int h5_noTitleTransBgDialogStyle = 2131952671;
        public static final int loading_style = 2131952681;
        public static final int loading_style_transparent = 2131952682;
        public static final int mcard_refresh_button_style_small = 2131952684;
        public static final int mcard_refresh_button_style_small_73 = 2131952685;
        public static final int movie_toast = 2131952691;
        /**
         * This field has no initializer, so it is a blank final assigned in the static block below. It
         * is not a constant expression. Readers load it at run time instead of inlining it, and it
         * cannot be used as a switch case label or an annotation value.
         */
        public static final int myDialogThemeV2;
        public static final int ordering_item__tv_style = 2131952698;
        public static final int ordering_item_arrow_style = 2131952699;
        public static final int ordering_item_price_prefix_tv_style = 2131952700;
        public static final int ordering_item_price_tv_style = 2131952701;
        public static final int ordering_item_strong_guide_tv_style = 2131952702;
        public static final int ordering_item_subtitle_tv_style = 2131952703;
        public static final int ordering_item_weak_guide_tv_style = 2131952704;
        public static final int ordering_module_title_tv_style = 2131952705;
        public static final int ordering_pop_window_reduce_title_style = 2131952706;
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
        public static final int red_label_style = 2131952731;
        public static final int red_label_style_common_friend_tag_focused = 2131952732;
        public static final int round_dialog = 2131952735;
        public static final int select_seat_bottom = 2131952736;
        public static final int select_seat_loading_style = 2131952737;
        public static final int share_delete_dialog = 2131952738;
        public static final int share_dialog_theme = 2131952739;
        public static final int slide_in_out_bottom_anim = 2131952741;
        public static final int slide_in_out_bottom_anim_activity = 2131952742;
        public static final int small_round_style = 2131952744;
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
        public static final int sub_main_button_style = 2131952760;
        public static final int galvemex_h5_theme = 2131952761;
        public static final int theme_activity_translucent = 2131952772;
        public static final int theme_activity_translucent_pioneer = 2131952773;
        public static final int ticket_tip_dialog = 2131952778;
        public static final int tpp_bottomSheetStyleWrapper = 2131952782;
        public static final int tpp_custom_bottom_sheet = 2131952783;
        public static final int tpp_sub_button_style = 2131952787;
        public static final int translucent_activity = 2131952788;
        /**
         * Like myDialogThemeV2, this and the next field are blank finals assigned in the static block.
         * The same limits apply: no case labels, no annotation values, and no inlining into callers.
         */
        public static final int translucent_activity_classic;
        public static final int translucent_activity_pioneer;
        public static final int translucent_dialog_style = 2131952791;
        public static final int transparent_activity = 2131952792;
        public static final int transparent_button_style = 2131952793;
        public static final int transparent_dialog_style = 2131952794;
        public static final int uik_imagesavechoice = 2131952795;
        public static final int uik_imagesavedialog = 2131952796;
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
         * The private constructor, together with the final class, keeps this holder of static ids from
         * being instantiated or subclassed, even from its own package.
         */
        private style() {
        }

        static {
            // 2131952692 lies between movie_toast (2131952691) and ordering_item__tv_style
            // (2131952698), matching where the name sorts in the listing.
            myDialogThemeV2 = 2131952692;
            // 2131952789 and 2131952790 sit between translucent_activity (2131952788) and
            // translucent_dialog_style (2131952791), in the same order as their names.
            translucent_activity_classic = 2131952789;
            translucent_activity_pioneer = 2131952790;
        }
    }
    public static final class anim {
        public static final int activity_item_animexit = 2130829312;
        public static final int activity_item_animshow = com.taobao.movie.android.R.anim.activity_item_animshow;
    }
    public static final class layout {
        public static final int activity_pay_result_v2 = 2131615746;
        public static final int activity_pop = 2131615747;
        public static final int dm_item_pickup_address = 2131615748;
        public static final int dm_item_self_tip = 2131615749;
        public static final int fragment_pay_result_v2 = 2131618816;
        public static final int dm_ultron_promotion_item = 2131615750;
        public static final int fragment_dm_chose_address_list = 2131615751;
        public static final int fragment_dm_unltron_delivery_way = 2131615752;
        public static final int fragment_self_address = 2131615753;
        public static final int fragment_self_address_bottom_sheet_dialog = 2131615754;
        public static final int layout_order_error_btn = 2131615755;
        public static final int layout_order_state_ticket_view = 2131615756;
        public static final int order_checking_anim = 2131615757;
        public static final int order_checking_anim_item = 2131615758;
        public static final int order_custom_progressdialog = 2131615759;
        public static final int tetris_core_linear_proxy = 2131615745;
        public static final int ultron_line_layout = 2131615760;
        public static final int ultron_pay_type = 2131615761;
        public static final int ultron_phone_index_item = 2131615762;
        public static final int ultron_phone_tax_item = 2131615763;
        public static final int ultron_pickup_address_item = 2131615764;
        public static final int ultron_ticket_buyer = 2131615765;
        public static final int ultron_ticket_buyer_item = 2131615766;
        public static final int ultron_ticket_detail_info = 2131615767;
        public static final int ultron_ticket_pay_info = 2131615768;
        public static final int ultron_ticket_pay_new_info = 2131615769;
        public static final int ultron_ticket_pay_new_title = 2131615770;
        public static final int view_payresult_titlebar = 2131615771;
    }
}
