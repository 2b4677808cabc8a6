package com.alibaba.pictures.share;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int share_channel_icon = 2131369243;
        public static final int share_channel_name = 2131369244;
    }
    public static final class layout {
        public static final int share_channel_recycler_item = 2131615980;
        public static final int share_channel_recycler_item_custom = 2131615981;
    }
    public static final class style {
        public static final int loading_style = 2131952681;
    }
}
