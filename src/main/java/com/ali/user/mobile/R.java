package com.ali.user.mobile;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int dialog_content = 2131363938;
        public static final int dialog_title = 2131419225;
    }
    public static final class layout {
        public static final int aliuser_alert_confirm_dialog = 2131615772;
    }
    public static final class string {
        public static final int aliuser_i_know = 2131886245;
    }
}
