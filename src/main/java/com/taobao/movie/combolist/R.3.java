package com.taobao.movie.combolist;

public final class R {

	public static final class layout {
		public static final int combolist_item_emptydata = 0x7f030066;
		public static final int combolist_item_exception = 0x7f030067;
		public static final int comlist_item_loading = 0x7f030068;
		public static final int pull_listview_fragment = 0x7f0301d4;

		public static final int pull_recyclerview_fragment = 0x7f0301d5;

		public static final int pull_scrollview_fragment = 0x7f0301d6;

	}

	public static final class string {
		public static final int app_name = 0x7f070137;
		public static final int exception = 0x7f0701a0;
		public static final int nodata = 0x7f0702d3;

		public static final int refresh = 0x7f0703f8;


	}

	public static final class id {
		public static final int combolist = 0x7f0e000a;

		public static final int linear = 2131624038;
	    public static final int staggered_grid = 2131624055;
	    public static final int grid = 2131624054;
		public static final int emptydata_container = 2131624379;
		public static final int item_empty_btn = 2131624381;
		public static final int item_empty_hint = 2131624380;
		public static final int loading_item = 2131624382;
		public static final int refresh_layout = 2131623955;
		public static final int content = 2131624236;
		public static final int auto_fit = 2131624050;
		public static final int end = 2131623994;
		public static final int inline = 2131624051;
		public static final int item_touch_helper_previous_elevation = 2131623950;
		public static final int match_header = 2131624056;
		public static final int overlay = 2131624052;
		public static final int start = 2131623998;
		public static final int sticky = 2131624053;
	}

	public static final class drawable {
		public static final int combolist_btn = 0x7f020140;
		public static final int combolist_btn_default = 0x7f020141;
		public static final int combolist_btn_pressed = 0x7f020142;
		public static final int combolist_button_text_color = 0x7f020143;
	}

	public static final class style {
		public static final int combolist_button_style = 0x7f0a01da;
		public static final int combolist_hint_style = 0x7f0a01db;
	}

	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900ca;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900cb;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900cc;


	}

	public static final class styleable {
		public static final int[] RecyclerView = { 0x010100c4, 0x7f01017e,
				0x7f01017f, 0x7f010180, 0x7f010181 };
		public static final int RecyclerView_android_orientation = 0; // 0x00000000
		public static final int RecyclerView_layoutManager = 1; // 0x00000001
		public static final int RecyclerView_spanCount = 2; // 0x00000002
		public static final int RecyclerView_reverseLayout = 3; // 0x00000003
		public static final int RecyclerView_stackFromEnd = 4; // 0x00000004

		public static final int[] superslim_GridSLM = {
				R.attr.slm_grid_columnWidth, R.attr.slm_grid_numColumns };
		public static final int superslim_GridSLM_slm_grid_columnWidth = 0;
		public static final int superslim_GridSLM_slm_grid_numColumns = 1;

		public static final int[] superslim_LayoutManager = { R.attr.slm_isHeader,
				R.attr.slm_headerDisplay, R.attr.slm_section_firstPosition,
				R.attr.slm_section_sectionManager,
				R.attr.slm_section_headerMarginStart,
				R.attr.slm_section_headerMarginEnd };

		public static final int superslim_LayoutManager_slm_headerDisplay = 1;
		public static final int superslim_LayoutManager_slm_isHeader = 0;
		public static final int superslim_LayoutManager_slm_section_firstPosition = 2;
		public static final int superslim_LayoutManager_slm_section_headerMarginEnd = 5;
		public static final int superslim_LayoutManager_slm_section_headerMarginStart = 4;
		public static final int superslim_LayoutManager_slm_section_sectionManager = 3;
	}

	public static final class attr {
		public static final int layoutManager = 0x7f01017e;
		public static final int reverseLayout = 0x7f010180;
		public static final int spanCount = 0x7f01017f;
		public static final int stackFromEnd = 0x7f010181;

		public static final int slm_grid_columnWidth = 0x7f01021f;
		public static final int slm_grid_numColumns = 0x7f010220;
		public static final int slm_headerDisplay = 0x7f010222;
		public static final int slm_isHeader = 0x7f010221;
		public static final int slm_section_firstPosition = 0x7f010223;
		public static final int slm_section_headerMarginEnd = 0x7f010226;
		public static final int slm_section_headerMarginStart = 0x7f010225;
		public static final int slm_section_sectionManager = 0x7f010224;

	}
}
