package com.alipay.mobile.nebulax.inside;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class string {
        public static final int locationmsg = 2131943477;
        public static final int locationnegbtn = 2131943478;
        public static final int locationposbtn = 2131943479;
    }
}
