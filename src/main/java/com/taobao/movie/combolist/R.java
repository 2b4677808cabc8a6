package com.taobao.movie.combolist;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x7f0101a6;
        public static final int reverseLayout = 0x7f0101a8;
        public static final int slm_grid_columnWidth = 0x7f010277;
        public static final int slm_grid_numColumns = 0x7f010278;
        public static final int slm_headerDisplay = 0x7f01027a;
        public static final int slm_isHeader = 0x7f010279;
        public static final int slm_section_firstPosition = 0x7f01027b;
        public static final int slm_section_headerMarginEnd = 0x7f01027e;
        public static final int slm_section_headerMarginStart = 0x7f01027d;
        public static final int slm_section_sectionManager = 0x7f01027c;
        public static final int spanCount = 0x7f0101a7;
        public static final int stackFromEnd = 0x7f0101a9;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800b1;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800b2;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800b3;
    }
    public static final class drawable {
        public static final int combolist_btn = 0x7f020146;
        public static final int combolist_btn_default = 0x7f020147;
        public static final int combolist_btn_pressed = 0x7f020148;
        public static final int combolist_button_text_color = 0x7f020149;
    }
    public static final class id {
        public static final int auto_fit = 0x7f0e0085;
        public static final int combolist = 0x7f0a061a;
        public static final int content = 0x7f0a0747;
        public static final int emptydata_container = 0x7f0e01f3;
        public static final int end = 0x7f0e003f;
        public static final int grid = 0x7f0e0089;
        public static final int inline = 0x7f0e0086;
        public static final int item_empty_btn = 0x7f0a1064;
        public static final int item_empty_hint = 0x7f0a1065;
        public static final int item_touch_helper_previous_elevation = 0x7f0e000e;
        public static final int linear = 0x7f0e0079;
        public static final int loading_item = 0x7f0e01f6;
        public static final int match_header = 0x7f0e008b;
        public static final int overlay = 0x7f0e0087;
        public static final int refresh_layout = 0x7f0a1a37;
        public static final int staggered_grid = 0x7f0e008a;
        public static final int start = 0x7f0e0043;
        public static final int sticky = 0x7f0e0088;
    }
    public static final class layout {
        public static final int combolist_item_emptydata = 0x7f0de6af;
        public static final int combolist_item_exception = 0x7f0de6b0;
        public static final int comlist_item_loading = 0x7f0de6ae;
        public static final int pull_listview_fragment = 0x7f03023b;
        public static final int pull_recyclerview_fragment = 0x7f0d08a6;
        public static final int pull_scrollview_fragment = com.taobao.movie.android.R.layout.pull_scrollview_fragment;

        public static final int item_exception = com.taobao.movie.android.R.layout.item_exception;
        public static final int item_emptydata = com.taobao.movie.android.R.layout.item_emptydata;

        public static final int item_loading = 0x7f0300b8;
    }
    public static final class string {
        public static final int app_name = 0x7f07015b;
        public static final int exception = 0x7f0701dd;
        public static final int nodata = 0x7f070347;
        public static final int refresh = 0x7f070494;
    }
    public static final class style {
        public static final int combolist_button_style = 0x7f0901db;
        public static final int combolist_hint_style = 0x7f0901dc;
    }
    public static final class styleable {
        public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f0101a6, 0x7f0101a7, 0x7f0101a8, 0x7f0101a9 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] superslim_GridSLM = { 0x7f010277, 0x7f010278 };
        public static final int superslim_GridSLM_slm_grid_columnWidth = 0;
        public static final int superslim_GridSLM_slm_grid_numColumns = 1;
        public static final int[] superslim_LayoutManager = { 0x7f010279, 0x7f01027a, 0x7f01027b, 0x7f01027c, 0x7f01027d, 0x7f01027e };
        public static final int superslim_LayoutManager_slm_headerDisplay = 1;
        public static final int superslim_LayoutManager_slm_isHeader = 0;
        public static final int superslim_LayoutManager_slm_section_firstPosition = 2;
        public static final int superslim_LayoutManager_slm_section_headerMarginEnd = 5;
        public static final int superslim_LayoutManager_slm_section_headerMarginStart = 4;
        public static final int superslim_LayoutManager_slm_section_sectionManager = 3;
    }
}
