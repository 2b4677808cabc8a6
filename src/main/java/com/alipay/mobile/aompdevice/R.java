package com.alipay.mobile.aompdevice;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class string {
        public static final int aomp_passport_auth_fail = 2131943451;
        public static final int aomp_passport_auth_ing = 2131943452;
        public static final int aomp_passport_auth_ready = 2131943453;
        public static final int aomp_passport_auth_scanning = 2131943454;
        public static final int aomp_passport_auth_success = 2131943455;
    }
}
