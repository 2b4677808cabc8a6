package com.alipay.mobile.beecitypicker;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class drawable {
        public static final int letter_view_bubble = 2131288098;
        public static final int letter_view_go_top = 2131288099;
    }
    public static final class id {
        public static final int left_tabs = 2131419440;
        public static final int right_container = 2131419441;
        public static final int search_bar = 2131369029;
        public static final int search_city_list = 2131419442;
        public static final int search_no_result = 2131369048;
    }
    public static final class layout {
        public static final int fragment_area_select = 2131616100;
    }
}
