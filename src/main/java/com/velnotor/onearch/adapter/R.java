package com.velnotor.onearch.adapter;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class color {
        public static final int black = 2131099837;
        public static final int default_indicator_color = 2131100556;
        public static final int default_selected_indicator_color = 2131100558;
        public static final int white = 2131101173;
    }
    public static final class dimen {
        public static final int resource_size_0 = 2131222577;
    }
    public static final class drawable {
        public static final int ic_title_horizontal_view_default = 2131233368;
        public static final int onearch_flex_tag_normal_bg = 2131233822;
        public static final int onearch_flex_tag_press_bg = 2131233823;
    }
    public static final class layout {
        public static final int one_arch_fragment_layout = 2131558925;
    }
    public static final class id {
        public static final int more_text_two = 2131420727;
        public static final int title_right_image = 2131370017;
        public static final int title_image = 2131370006;
        public static final int sub_title = 2131369585;
        public static final int banner = 2131362509;
        public static final int banner_container = 2131362511;
        public static final int bubble = 2131362955;
        public static final int content = 2131363655;
        public static final int flex_tab = 2131364684;
        public static final int horizontal_container = 2131365173;
        public static final int indicator = 2131365877;
        public static final int list_bg = 2131366479;
        public static final int more_arrow = 2131367037;
        public static final int more_text = 2131367039;
        public static final int one_arch_recyclerView = 2131367281;
        public static final int one_arch_refresh_layout = 2131367283;
        public static final int snap_horizontal_list = 2131369396;
        public static final int state_view_refresh_btn = 2131369519;
        public static final int tab_icon_lottie = 2131369682;
        public static final int tab_indicator = 2131369684;
        public static final int tab_text = 2131369693;
        public static final int title = 2131369959;
        public static final int view_pager = 2131371517;
    }
}
