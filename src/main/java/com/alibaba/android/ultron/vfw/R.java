package com.alibaba.android.ultron.vfw;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int ultron_popup_close_button = 2131371185;
        public static final int ultron_popup_footer_view = 2131371186;
        public static final int ultron_popup_header_view = 2131371187;
        public static final int ultron_popup_recycler_view = 2131371189;
    }
    public static final class layout {
        public static final int ultron_popop_window = 2131615789;
    }
}
