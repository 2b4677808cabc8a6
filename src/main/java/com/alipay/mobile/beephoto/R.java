package com.alipay.mobile.beephoto;

/** The resource ids that the photo library's video edit screen uses (none was shipped with it). */
public final class R {
    public static final class id {
        public static final int bt_back = 2131421696;
        public static final int bt_finish = 2131421697;
        public static final int tv_index = 2131421698;
        public static final int tv_time_indicator = 2131421699;
        public static final int cv_filter_select_view = 2131421700;
        public static final int ll_cut_title = 2131421701;
        public static final int ll_filter_title = 2131421702;
        public static final int video_cut_view = 2131421703;
        public static final int video_play_view = 2131421704;
        public static final int tv_filter_title = 2131421705;
        public static final int v_filter_selected_hint = 2131421706;
        public static final int tv_cut_title = 2131421707;
        public static final int v_cut_selected_hint = 2131421708;
    }
    public static final class layout {
        public static final int activity_video_preview_edit_with_filter = 2131618304;
    }
    public static final class string {
        public static final int str_video_preview = 2131945984;
    }
}
