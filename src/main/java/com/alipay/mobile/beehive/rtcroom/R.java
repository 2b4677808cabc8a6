package com.alipay.mobile.beehive.rtcroom;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int big_view = 2131419444;
        public static final int fl_debug_panel = 2131419445;
        public static final int small_view = 2131419446;
        public static final int tv_close_debug_panel = 2131419447;
        public static final int tv_debug_info = 2131419448;
    }
    public static final class layout {
        public static final int layout_bee_rtc_room = 2131616102;
    }
}
