package com.taobao.avplayer.sdk;

public final class R {

    public static final class layout {
        public static final int tbavsdk_video_top_controller = com.taobao.movie.android.R.layout.tbavsdk_video_top_controller;
        public static final int tbavsdk_video_controller = 2130903640;
        public static final int tbavsdk_video_notice = 2130903641;
        public static final int tbavsdk_video_silence = 2130903642;
    }

    public static final class id {
        public static final int video_controller_close = com.taobao.movie.android.R.id.video_controller_close;
        public static final int video_controller_current_time = 2131625803;
        public static final int video_controller_fullscreen = 2131625806;
        public static final int video_controller_layout = 2131625801;
        public static final int video_controller_play_btn = 2131625802;
        public static final int video_controller_seekBar = 2131625804;
        public static final int video_controller_total_time = 2131625805;
        public static final int tbavsdk_video_loading = 2131625807;
        public static final int tbavsdk_video_notice_tv = 2131625809;
        public static final int tbavsdk_video_refresh_img = 2131625808;
        public static final int tbavsdk_video_silence_progress = 2131625810;
    }

    public static final class drawable {
        public static final int comprehension_progress_shape = 2130837871;
        public static final int tbavsdk_selector_video_btn_fullscreen = 2130838493;
        public static final int tbavsdk_selector_video_btn_pause = 2130838494;
        public static final int tbavsdk_selector_video_btn_refresh = 2130838495;
        public static final int tbavsdk_selector_video_btn_start = 2130838496;
        public static final int tbavsdk_selector_video_btn_unfullscreen = 2130838497;
        public static final int tbavsdk_video_btn_pause = 2130838498;
        public static final int tbavsdk_video_btn_pause_active = 2130838499;
        public static final int tbavsdk_video_btn_start = 2130838500;
        public static final int tbavsdk_video_btn_start_active = 2130838501;
        public static final int tbavsdk_video_fullscreen = 2130838503;
        public static final int tbavsdk_video_fullscreen_active = 2130838504;
        public static final int tbavsdk_video_loading = 2130838505;
        public static final int tbavsdk_video_progress_thumb = 2130838506;
        public static final int tbavsdk_video_refresh = 2130838507;
        public static final int tbavsdk_video_refresh_active = 2130838508;
        public static final int tbavsdk_video_silence_play = 2130838509;
        public static final int tbavsdk_video_unfullscreen = 2130838510;
        public static final int tbavsdk_video_unfullscreen_active = 2130838511;
        public static final int tbavsdk_custom_progressbar = 2130838490;
        public static final int tbavsdk_custom_seekbar = 2130838491;
        public static final int tbavsdk_close_img = com.taobao.movie.android.R.drawable.tbavsdk_close_img;
        public static final int tbavsdk_loading = 2130838492;
        public static final int tbavsdk_video_close = com.taobao.movie.android.R.drawable.tbavsdk_video_close;


    }

    public static final class string {
        public static final int tbavsdk_networkerror = 2131943499;
        public static final int tbavsdk_defaulttime = 2131166385;
        public static final int tbavsdk_error_io = 2131166386;
        public static final int tbavsdk_networktips = 2131166387;
        public static final int tbavsdk_nonetwork_state = 2131166388;
        public static final int tbavsdk_refresh = 2131166389;
        public static final int tbavsdk_videoerror = com.taobao.movie.android.R.string.tbavsdk_videoerror;
        public static final int tbavsdk_videoloading = 2131166391;
    }

    public static final class color {
        public static final int tbavsdk_black_a = 2131558731;
        public static final int tbavsdk_progress = 2131558732;
        public static final int tbavsdk_transparent = com.taobao.movie.android.R.color.tbavsdk_transparent;
        public static final int tbavsdk_white = 2131558734;
        public static final int tbavsdk_white_a = 2131558735;
    }
}
