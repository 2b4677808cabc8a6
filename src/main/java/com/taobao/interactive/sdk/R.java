package com.taobao.interactive.sdk;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772371;
        public static final int reverseLayout = 2130772373;
        public static final int spanCount = 2130772372;
        public static final int stackFromEnd = 2130772374;
    }

    public static final class color {
        public static final int dw_interactive_sdk_white_b = 2131558572;
        public static final int tbavsdk_black_a = 2131558747;
        public static final int tbavsdk_progress = 2131558748;
        public static final int tbavsdk_transparent = com.taobao.movie.android.R.color.tbavsdk_transparent;
        public static final int tbavsdk_white = 2131558750;
        public static final int tbavsdk_white_a = 2131558751;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296458;
    }

    public static final class drawable {
        public static final int dw_entershop_background = com.taobao.movie.android.R.drawable.dw_entershop_background;
        public static final int dw_guide = com.taobao.movie.android.R.drawable.dw_guide;
        public static final int dw_guide_circle = 2130837922;
        public static final int dw_guide_move = 2130837923;
        public static final int dw_icon_close = 2130837924;
        public static final int dw_logo_0 = com.taobao.movie.android.R.drawable.dw_logo_0;
        public static final int dw_logo_1 = com.taobao.movie.android.R.drawable.dw_logo_1;
        public static final int dw_logo_2 = com.taobao.movie.android.R.drawable.dw_logo_2;
        public static final int dw_logo_3 = com.taobao.movie.android.R.drawable.dw_logo_3;
        public static final int dw_logo_big0 = com.taobao.movie.android.R.drawable.dw_logo_big0;
        public static final int dw_logo_big1 = com.taobao.movie.android.R.drawable.dw_logo_big1;
        public static final int dw_logo_big2 = com.taobao.movie.android.R.drawable.dw_logo_big2;
        public static final int dw_logo_big3 = com.taobao.movie.android.R.drawable.dw_logo_big3;
        public static final int dw_logo_mask = com.taobao.movie.android.R.drawable.dw_logo_mask;
        public static final int tbavsdk_close_img = com.taobao.movie.android.R.drawable.tbavsdk_close_img;
        public static final int tbavsdk_custom_progressbar = 2130838532;
        public static final int tbavsdk_custom_seekbar = 2130838533;
        public static final int tbavsdk_loading = 2130838534;
        public static final int tbavsdk_selector_video_btn_refresh = 2130838535;
        public static final int tbavsdk_video_btn_pause = 2130838536;
        public static final int tbavsdk_video_btn_start = 2130838537;
        public static final int tbavsdk_video_close = com.taobao.movie.android.R.drawable.tbavsdk_video_close;
        public static final int tbavsdk_video_fullscreen = 2130838539;
        public static final int tbavsdk_video_layer_close = 2130838540;
        public static final int tbavsdk_video_loading = 2130838541;
        public static final int tbavsdk_video_play_background = 2130838542;
        public static final int tbavsdk_video_progress_thumb = 2130838543;
        public static final int tbavsdk_video_refresh = 2130838544;
        public static final int tbavsdk_video_refresh_active = 2130838545;
        public static final int tbavsdk_video_silence_play = 2130838546;
        public static final int tbavsdk_video_unfullscreen = 2130838547;
    }

    public static final class id {
        public static final int dw_guide_circle_img = 2131624525;
        public static final int dw_guide_move_img = com.taobao.movie.android.R.id.dw_guide_move_img;
        public static final int dw_toast_tv = com.taobao.movie.android.R.id.dw_toast_tv;
        public static final int item_touch_helper_previous_elevation = 2131623950;
        public static final int tbavsdk_video_loading = 2131625877;
        public static final int tbavsdk_video_notice_tv = 2131625879;
        public static final int tbavsdk_video_refresh_img = 2131625878;
        public static final int tbavsdk_video_silence_progress = 2131625880;
        public static final int video_controller_close = 2131625881;
        public static final int video_controller_current_time = 2131625873;
        public static final int video_controller_fullscreen = 2131625876;
        public static final int video_controller_layout = 2131625871;
        public static final int video_controller_play_btn = 2131625872;
        public static final int video_controller_seekBar = 2131625874;
        public static final int video_controller_total_time = 2131625875;
    }

    public static final class layout {
        public static final int comprehension_error = com.taobao.movie.android.R.layout.comprehension_error;
        public static final int comprehension_progress = com.taobao.movie.android.R.layout.comprehension_progress;
        public static final int dw_comprehension_guide = com.taobao.movie.android.R.layout.dw_comprehension_guide;
        public static final int dw_toast = com.taobao.movie.android.R.layout.dw_toast;
        public static final int tbavsdk_video_bottom_controller = 2130903662;
        public static final int tbavsdk_video_notice = 2130903663;
        public static final int tbavsdk_video_silence = 2130903664;
        public static final int tbavsdk_video_top_controller = 2130903665;
    }

    public static final class string {
        public static final int tbavsdk_defaulttime = 2131166400;
        public static final int tbavsdk_error_io = 2131166401;
        public static final int tbavsdk_networktips = 2131166402;
        public static final int tbavsdk_nonetwork_state = 2131166403;
        public static final int tbavsdk_refresh = 2131166404;
        public static final int tbavsdk_videoerror = com.taobao.movie.android.R.string.tbavsdk_videoerror;
        public static final int tbavsdk_videoloading = 2131166406;
    }

    public static final class styleable {
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] RecyclerView = {16842948, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd};
    }
}
