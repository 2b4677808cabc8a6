package com.taobao.taolive.sdk;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class color {
        public static final int taolive_text_color_gray = 2131157020;
    }
    public static final class drawable {
        public static final int taolive_video_pause = 2131288181;
        public static final int taolive_video_play = 2131288182;
    }
    public static final class id {
        public static final int taolive_status_hint = 2131420644;
        public static final int taolive_video_back_btn = 2131420672;
        public static final int taolive_video_error = 2131420673;
        public static final int taolive_video_error_btn = 2131420674;
        public static final int taolive_video_error_hint = 2131420675;
        public static final int taolive_video_status_bar = 2131420656;
    }
    public static final class layout {
        public static final int taolive_frame_video = 2131617422;
    }
    public static final class string {
        public static final int taolive_live_status_waiting = 2131943553;
        public static final int taolive_mobile_network_hint = 2131943554;
        public static final int taolive_status_error_hang = 2131943540;
        public static final int taolive_video_error_hint = 2131943561;
    }
}
