package com.taobao.movie.combolist;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x7f010193;
        public static final int reverseLayout = 0x7f010195;
        public static final int slm_grid_columnWidth = 0x7f010236;
        public static final int slm_grid_numColumns = 0x7f010237;
        public static final int slm_headerDisplay = 0x7f010239;
        public static final int slm_isHeader = 0x7f010238;
        public static final int slm_section_firstPosition = 0x7f01023a;
        public static final int slm_section_headerMarginEnd = 0x7f01023d;
        public static final int slm_section_headerMarginStart = 0x7f01023c;
        public static final int slm_section_sectionManager = 0x7f01023b;
        public static final int spanCount = 0x7f010194;
        public static final int stackFromEnd = 0x7f010196;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900ca;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900cb;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900cc;
    }
    public static final class drawable {
        public static final int combolist_btn = 0x7f020148;
        public static final int combolist_btn_default = 0x7f020149;
        public static final int combolist_btn_pressed = 0x7f02014a;
        public static final int combolist_button_text_color = 0x7f02014b;
    }
    public static final class id {
        public static final int auto_fit = 0x7f0e0080;
        public static final int combolist = 0x7f0e000a;
        public static final int content = 0x7f0e013a;
        public static final int emptydata_container = 0x7f0e01cc;
        public static final int end = 0x7f0e003a;
        public static final int grid = 0x7f0e0084;
        public static final int inline = 0x7f0e0081;
        public static final int item_empty_btn = 0x7f0e01ce;
        public static final int item_empty_hint = 0x7f0e01cd;
        public static final int item_touch_helper_previous_elevation = 0x7f0e000e;
        public static final int linear = 0x7f0e0074;
        public static final int loading_item = 0x7f0e01cf;
        public static final int match_header = 0x7f0e0086;
        public static final int overlay = 0x7f0e0082;
        public static final int refresh_layout = 0x7f0e0013;
        public static final int staggered_grid = 0x7f0e0085;
        public static final int start = 0x7f0e003e;
        public static final int sticky = 0x7f0e0083;
    }
    public static final class layout {
        public static final int combolist_item_emptydata = 0x7f030069;
        public static final int combolist_item_exception = 0x7f03006a;
        public static final int comlist_item_loading = 0x7f03006b;
        public static final int pull_listview_fragment = 0x7f0301e8;
        public static final int pull_recyclerview_fragment = 0x7f0301e9;
        public static final int pull_scrollview_fragment = 0x7f0301ea;
    }
    public static final class string {
        public static final int app_name = 0x7f070138;
        public static final int exception = 0x7f0701a3;
        public static final int nodata = 0x7f0702da;
        public static final int refresh = 0x7f0703fe;
    }
    public static final class style {
        public static final int combolist_button_style = 0x7f0a01de;
        public static final int combolist_hint_style = 0x7f0a01df;
    }
    public static final class styleable {
        public static final int[] RecyclerView = { 0x010100c4, 0x7f010193, 0x7f010194, 0x7f010195, 0x7f010196 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] superslim_GridSLM = { 0x7f010236, 0x7f010237 };
        public static final int superslim_GridSLM_slm_grid_columnWidth = 0;
        public static final int superslim_GridSLM_slm_grid_numColumns = 1;
        public static final int[] superslim_LayoutManager = { 0x7f010238, 0x7f010239, 0x7f01023a, 0x7f01023b, 0x7f01023c, 0x7f01023d };
        public static final int superslim_LayoutManager_slm_isHeader = 0;
        public static final int superslim_LayoutManager_slm_headerDisplay = 1;
        public static final int superslim_LayoutManager_slm_section_firstPosition = 2;
        public static final int superslim_LayoutManager_slm_section_sectionManager = 3;
        public static final int superslim_LayoutManager_slm_section_headerMarginStart = 4;
        public static final int superslim_LayoutManager_slm_section_headerMarginEnd = 5;
    }
}
