package com.alipay.mobile.beevideo;

/** The resource ids that the video test screens and player views use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int btn_start = 2131362943;
        public static final int fl_container = 2131364604;
        public static final int action_create_player = 2131421194;
        public static final int action_destroy_player = 2131421195;
        public static final int action_pause = 2131421192;
        public static final int action_play = 2131421191;
        public static final int action_stop = 2131421193;
        public static final int action_switch_to_floating_window = 2131421196;
        public static final int action_switch_to_inner_view = 2131421197;
        public static final int btn_pause = 2131421187;
        public static final int btn_release = 2131421186;
        public static final int btn_resume = 2131421188;
        public static final int btn_set_surface = 2131421189;
        public static final int btn_stop = 2131421185;
        public static final int ll_player_container = 2131421190;
        public static final int textue_show = 2131421184;
    }
    public static final class layout {
        public static final int activity_live_player_test = 2131617792;
        public static final int activity_test_video = 2131617793;
        public static final int layout_youku_player_view = 2131617794;
        public static final int layout_mf_live_player_view = 2131617795;
    }
}
