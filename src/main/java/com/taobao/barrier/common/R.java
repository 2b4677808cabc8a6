package com.taobao.barrier.common;

public final class R {
    public static final class styleable {
        public static final int[] RippleView = {
                com.taobao.barrier.common.R.attr.rv_alpha, com.taobao.barrier.common.R.attr.rv_framerate,
                com.taobao.barrier.common.R.attr.rv_rippleDuration, com.taobao.barrier.common.R.attr.rv_zoomDuration,
                com.taobao.barrier.common.R.attr.rv_color, com.taobao.barrier.common.R.attr.rv_centered,
                com.taobao.barrier.common.R.attr.rv_type, com.taobao.barrier.common.R.attr.rv_ripplePadding,
                com.taobao.barrier.common.R.attr.rv_zoom, com.taobao.barrier.common.R.attr.rv_zoomScale
        };
        public static final int RippleView_rv_alpha = 0;
        public static final int RippleView_rv_centered = 5;
        public static final int RippleView_rv_color = 4;
        public static final int RippleView_rv_framerate = 1;
        public static final int RippleView_rv_rippleDuration = 2;
        public static final int RippleView_rv_ripplePadding = 7;
        public static final int RippleView_rv_type = 6;
        public static final int RippleView_rv_zoom = 8;
        public static final int RippleView_rv_zoomDuration = 3;
        public static final int RippleView_rv_zoomScale = 9;
    }

    public static final class style {
        public static final int AppTheme = 2131361798;
    }

    public static final class string {
        public static final int title_alog = 2131231381;
        public static final int title_perf = 2131231380;
        public static final int title_ued = 2131231379;
    }

    public static final class layout {
        public static final int layout_floatmenu = 2130903229;
        public static final int layout_floatmenu_item = 2130903230;
    }

    public static final class id {
        public static final int doubleRipple = 2131165211;
        public static final int fm_item_tv = 2131165889;
        public static final int fm_quit = 2131165887;
        public static final int fm_tablelayout = 2131165888;
        public static final int rectangle = 2131165212;
        public static final int simpleRipple = 2131165210;
    }

    public static final class drawable {
        public static final int bg_floatmenu = 2130837684;
        public static final int fab = 2130837804;
        public static final int ic_action_cancel = 2130837947;
        public static final int ic_alog = 2130837948;
        public static final int ic_close = 2130837949;
        public static final int ic_fab = 2130837950;
        public static final int ic_perf = 2130837952;
        public static final int ic_ued = 2130837955;
    }

    public static final class dimen {
        public static final int bg_corner = 2131296483;
        public static final int floatmenu_icon_quit = 2131296484;
        public static final int floatmenu_table_item_margin_horiz = 2131296487;
        public static final int floatmenu_table_item_margin_verti = 2131296488;
        public static final int floatmenu_table_marin = 2131296485;
        public static final int floatmenu_table_marin_top = 2131296486;
    }

    public static final class color {
        public static final int bg_aa_black = 2131427492;
        public static final int fab_bg_opaque = 2131427493;
        public static final int fab_bg_trans = 2131427494;
        public static final int fab_bg_pressed = 2131427495;
        public static final int fab_center_opaque = 2131427496;
        public static final int fab_center_trans = 2131427497;
        public static final int fab_bg_action = 2131427498;
        public static final int fab_bg_click_b = 2131427499;
        public static final int white = 2131427348;
        public static final int rippelColor = 2131427546;
    }

    public static final class attr {
        public static final int rv_alpha = 2130772074;
        public static final int rv_framerate = 2130772075;
        public static final int rv_rippleDuration = 2130772076;
        public static final int rv_zoomDuration = 2130772077;
        public static final int rv_color = 2130772078;
        public static final int rv_centered = 2130772079;
        public static final int rv_type = 2130772080;
        public static final int rv_ripplePadding = 2130772081;
        public static final int rv_zoom = 2130772082;
        public static final int rv_zoomScale = 2130772083;
    }
}
