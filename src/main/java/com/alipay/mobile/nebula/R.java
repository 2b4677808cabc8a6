package com.alipay.mobile.nebula;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class drawable {
        public static final int h5_nav_copy = 2131288102;
        public static final int h5_nav_refresh = 2131233229;
        public static final int h5_toast_exception = 2131288103;
        public static final int h5_toast_false = 2131288104;
        public static final int h5_toast_ok = 2131288105;
    }
    public static final class string {
        public static final int h5_copied = 2131943468;
        public static final int h5_error_page_site_error = 2131943469;
        public static final int h5_getpicfailed = 2131943470;
        public static final int h5_save_image_failed = 2131943471;
        public static final int h5_save_image_to = 2131943472;
        public static final int h5_save_to_phone = 2131943473;
        public static final int h5_savepicfailed = 2131943474;
        public static final int h5_snap_error = 2131943475;
        public static final int h5_snap_sd_error = 2131943476;
    }
}
