package com.alipay.mobile.h5containerold;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int h5_container_root = 2131364910;
        public static final int tv_fake_home = 2131419452;
    }
    public static final class layout {
        public static final int old_fake_home = 2131616104;
        public static final int old_h5_activity = 2131616105;
        public static final int old_h5_pull_header = 2131616106;
    }
    public static final class string {
        public static final int save_image_failed = 2131943466;
        public static final int save_image_to = 2131943467;
    }
}
