package com.alipay.mobile.beehive;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class dimen {
        public static final int loading_anim_antmation_width = 2131222545;
        public static final int loading_anim_lottie_width = 2131222546;
    }
    public static final class id {
        public static final int animationLayout = 2131419443;
        public static final int title = 2131369959;
    }
    public static final class layout {
        public static final int beehive_loading_view = 2131616101;
    }
}
