package com.taobao.movie.android.music;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class drawable {
        public static final int nc_pause = 2131288183;
        public static final int nc_play = 2131288184;
        public static final int notify_icon = 2131288185;
        public static final int widget_bg = 2131288186;
    }
    public static final class id {
        public static final int image = 2131365786;
        public static final int iv_close = 2131420376;
        public static final int iv_next = 2131420377;
        public static final int iv_pause = 2131420378;
        public static final int iv_previous = 2131420379;
        public static final int text = 2131369766;
        public static final int title = 2131369959;
    }
    public static final class layout {
        public static final int notification = 2131617082;
        public static final int notification_small = 2131617083;
    }
}
