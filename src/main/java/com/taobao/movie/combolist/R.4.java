package com.taobao.movie.combolist;

public final class R {

    public static final class id {
        public static final int combolist = 0x7f070019;
        public static final int refresh_layout = 0x7f070018;
        public static final int item_touch_helper_previous_elevation = 0x7f07002d;

        public static final int content = 0x7f070138;

        public static final int inline = 0x7f070001;
        public static final int auto_fit = 0x7f070000;
        public static final int start = 0x7f070002;
        public static final int end = 0x7f070003;
        public static final int overlay = 0x7f070004;
        public static final int sticky = 0x7f070005;
        public static final int linear = 0x7f070006;
        public static final int grid = 0x7f070007;
        public static final int staggered_grid = 0x7f070008;
        public static final int match_header = 0x7f070009;

        public static final int emptydata_container = 0x7f0702aa;

        public static final int loading_item = 0x7f0702ae;

        public static final int item_empty_hint = 0x7f070214;

        public static final int item_empty_btn = 0x7f0702ab;

    }

    public static final class drawable {

        public static final int combolist_btn = 0x7f0200ee;

        public static final int combolist_btn_default = 0x7f0200ef;

        public static final int combolist_btn_pressed = 0x7f0200f0;
        public static final int combolist_button_text_color = 0x7f0200f1;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900e9;
    }

    public static final class layout {

        public static final int item_exception = 0x7f0300b6;
        public static final int item_emptydata = 0x7f0300b5;

        public static final int item_loading = 0x7f0300b8;

        public static final int pull_scrollview_fragment = 0x7f030198;
        public static final int pull_recyclerview_fragment = 0x7f030197;
        public static final int pull_listview_fragment = 0x7f030196;

    }

    public static final class string {
        public static final int app_name = 0x7f080000;

        public static final int refresh = 0x7f080290;
        public static final int nodata = 0x7f080291;
        public static final int exception = 0x7f080292;
    }

    public static final class attr {
        public static final int slm_grid_columnWidth = 0x7f010001;
        public static final int slm_grid_numColumns = 0x7f010002;
        public static final int slm_isHeader = 0x7f010003;
        public static final int slm_headerDisplay = 0x7f010004;
        public static final int slm_section_firstPosition = 0x7f010005;
        public static final int slm_section_sectionManager = 0x7f010006;
        public static final int slm_section_headerMarginStart = 0x7f010007;
        public static final int slm_section_headerMarginEnd = 0x7f010008;
        public static final int layoutManager = 0x7f01009b;
        public static final int spanCount = 0x7f01009c;
        public static final int reverseLayout = 0x7f01009d;
        public static final int stackFromEnd = 0x7f01009e;
    }

    public static final class style {
        public static final int combolist_button_style = 0x7f0a009a;
        public static final int combolist_hint_style = 0x7f0a009b;
    }

    public static final class styleable {
        public static final int[] superslim_GridSLM = {0x7f010001, 0x7f010002};
        public static final int[] superslim_LayoutManager =
                {0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008};
        public static final int[] RecyclerView =
                {0x010100c4, 0x7f01009b, 0x7f01009c, 0x7f01009d, 0x7f01009e};
        public static final int superslim_GridSLM_slm_grid_columnWidth = 0;
        public static final int superslim_GridSLM_slm_grid_numColumns = 1;
        public static final int superslim_LayoutManager_slm_isHeader = 0;
        public static final int superslim_LayoutManager_slm_headerDisplay = 1;
        public static final int superslim_LayoutManager_slm_section_firstPosition = 2;
        public static final int superslim_LayoutManager_slm_section_sectionManager = 3;
        public static final int superslim_LayoutManager_slm_section_headerMarginStart = 4;
        public static final int superslim_LayoutManager_slm_section_headerMarginEnd = 5;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_stackFromEnd = 4;
    }
}
