package com.alipay.mobile.nebulacore;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class raw {
        public static final int h5_bridge = 2131877911;
        public static final int h5_performance = 2131877912;
        public static final int h5_scan = 2131877913;
        public static final int h5_share = 2131877914;
        public static final int h5location_min = 2131877915;
    }
}
