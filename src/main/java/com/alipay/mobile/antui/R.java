package com.alipay.mobile.antui;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class dimen {
        public static final int AU_HEIGHT1 = 2131222538;
        public static final int ant_loading_margin = 2131222539;
        public static final int ant_loading_view_height = 2131222540;
        public static final int home_pull_refresh_max_distance = 2131222541;
        public static final int home_pull_refresh_refresh_distance = 2131222542;
        public static final int tab_holder_padding_bottom = 2131222543;
    }
    public static final class id {
        public static final int default_tab_holder = 2131419430;
        public static final int first_title = 2131419431;
        public static final int first_title_img = 2131419432;
        public static final int second_title = 2131419433;
    }
    public static final class layout {
        public static final int au_title_tab_home_view = 2131616097;
        public static final int au_title_tab_view = 2131616098;
    }
    public static final class string {
        public static final int iconfont_more = 2131887925;
    }
}
