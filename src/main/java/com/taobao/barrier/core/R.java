package com.taobao.barrier.core;

public final class R {
    public static final class id {
        public static final int simpleRipple=0x7f07001a;
        public static final int doubleRipple=0x7f07001b;
        public static final int rectangle=0x7f07001c;
        public static final int fm_quit;
        public static final int fm_tablelayout;
        public static final int fm_item_tv;

        static {
            fm_quit=0x7f0702bf;
            fm_tablelayout=0x7f0702c0;
            fm_item_tv=0x7f0702c1;
        }
    }
    public static final class layout {
        public static final int layout_floatmenu;
        public static final int layout_floatmenu_item;

        static {
            layout_floatmenu=0x7f0300bd;
            layout_floatmenu_item=0x7f0300be;
        }
    }
    public static final class string {
        public static final int title_ued;
        public static final int title_perf;
        public static final int title_alog=0x7f080295;

        static {
            title_ued=0x7f080293;
            title_perf=0x7f080294;
        }
    }
    public static final class dimen {
        public static final int bg_corner=0x7f0900e3;
        public static final int floatmenu_icon_quit=0x7f0900e4;
        public static final int floatmenu_table_marin_top=0x7f0900e6;
        public static final int floatmenu_table_marin=0x7f0900e5;
        public static final int floatmenu_table_item_margin_horiz=0x7f0900e7;
        public static final int floatmenu_table_item_margin_verti=0x7f0900e8;
    }
    public static final class color {
        public static final int white=0x7f0b0014;
        public static final int bg_aa_black=0x7f0b00a4;
        public static final int fab_bg_opaque;
        public static final int fab_bg_trans;
        public static final int fab_bg_pressed;
        public static final int fab_center_opaque;
        public static final int fab_center_trans;
        public static final int fab_bg_action;
        public static final int fab_bg_click_b;
        public static final int rippelColor=0x7f0b00da;

        static {
            fab_bg_opaque=0x7f0b00a5;
            fab_bg_trans=0x7f0b00a6;
            fab_bg_pressed=0x7f0b00a7;
            fab_center_opaque=0x7f0b00a8;
            fab_center_trans=0x7f0b00a9;
            fab_bg_action=0x7f0b00aa;
            fab_bg_click_b=0x7f0b00ab;
        }
    }
    public static final class drawable {
        public static final int fab;
        public static final int ic_fab=0x7f0201be;
        public static final int bg_floatmenu=0x7f0200b4;
        public static final int ic_close;
        public static final int ic_ued;
        public static final int ic_perf;
        public static final int ic_alog=0x7f0201bc;
        public static final int ic_action_cancel=0x7f0201bb;

        static {
            fab=0x7f02012c;
            ic_close=0x7f0201bd;
            ic_ued=0x7f0201c3;
            ic_perf=0x7f0201c0;
        }
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0006;
    }
    public static final class attr {
        public static final int rv_alpha=0x7f01006a;
        public static final int rv_framerate=0x7f01006b;
        public static final int rv_rippleDuration=0x7f01006c;
        public static final int rv_zoomDuration=0x7f01006d;
        public static final int rv_color=0x7f01006e;
        public static final int rv_centered=0x7f01006f;
        public static final int rv_zoom=0x7f010072;
        public static final int rv_zoomScale=0x7f010073;
        public static final int rv_ripplePadding=0x7f010071;
        public static final int rv_type=0x7f010070;
    }
    public static final class styleable {
        public static final int RippleView_rv_alpha = 0;
        public static final int RippleView_rv_framerate = 1;
        public static final int RippleView_rv_rippleDuration = 2;
        public static final int RippleView_rv_zoomDuration = 3;
        public static final int RippleView_rv_color = 4;
        public static final int RippleView_rv_centered = 5;
        public static final int RippleView_rv_ripplePadding = 7;
        public static final int RippleView_rv_zoom = 8;
        public static final int RippleView_rv_zoomScale = 9;
        public static final int RippleView_rv_type = 6;
        public static final int[] RippleView = {
        	0x7f01006a, 0x7f01006b, 0x7f01006c, 0x7f01006d, 
        	0x7f01006e, 0x7f01006f, 0x7f010070, 0x7f010071, 
        	0x7f010072, 0x7f010073
        };
    }
}
