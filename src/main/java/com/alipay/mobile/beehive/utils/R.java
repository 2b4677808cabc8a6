package com.alipay.mobile.beehive.utils;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class drawable {
        public static final int iv_floating_change_big = 2131288100;
        public static final int iv_floating_change_small = 2131288101;
    }
    public static final class id {
        public static final int fl_bee_floating_view_container = 2131419449;
        public static final int fl_close_area = 2131419450;
        public static final int iv_switch_window = 2131419451;
    }
    public static final class layout {
        public static final int layout_bee_player_floating_window_container = 2131616103;
    }
    public static final class string {
        public static final int str_no = 2131943462;
        public static final int str_reqeust_floating_window_permission_desc = 2131943463;
        public static final int str_request_permission_title = 2131943464;
        public static final int str_yes = 2131943465;
    }
}
