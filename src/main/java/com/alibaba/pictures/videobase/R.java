package com.alibaba.pictures.videobase;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int btn_play = 2131362933;
        public static final int img_cover = 2131365833;
    }
    public static final class layout {
        public static final int simple_video_view_controller = 2131616095;
    }
}
