package com.galvemex.android.h5container;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class drawable {
        public static final int permission_location_icon = 2131233971;
    }
    public static final class id {
        public static final int horizontal_progress = 2131365177;
        public static final int line = 2131366449;
        public static final int refresh_layout = 2131368503;
        public static final int titlebar = 2131370029;
        public static final int titlebar_image = 2131370032;
        public static final int toolbar = 2131370068;
        public static final int tv_cancel = 2131370306;
        public static final int tv_first = 2131370516;
        public static final int tv_second = 2131370925;
        public static final int web_container = 2131371683;
        public static final int webview = 2131371687;
    }
    public static final class layout {
        public static final int fragment_galvemex_h5_container_sys_layout = 2131558878;
        public static final int fragment_galvemex_h5_container_layout = 2131616109;
        public static final int photo_picker_dialog = 2131616110;
    }
    public static final class string {
        public static final int h5_ic_arrow_back = 2131887313;
        public static final int h5_ic_settings = 2131887314;
        public static final int h5_ic_share = 2131887315;
    }
    public static final class style {
        public static final int dialog_animation_style = 2131952654;
    }
}
