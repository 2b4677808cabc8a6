package com.alibaba.aliweex;

public final class R {
    public static final class anim {
        
        public static final int anim_dialog_hide = 0x7f040013;
        
        public static final int anim_dialog_show = 0x7f040014;
        
        public static final int huichang_elevator_back_rotate = 0x7f040020;
        
        public static final int huichang_elevator_first_rotate = 0x7f040021;
    }
    public static final class drawable {
        
        public static final int huichang_elevator_pulldown = 0x7f020244;
        
        public static final int huichang_nearlyaround_tv_bg = 0x7f020245;
        
        public static final int wa_content_error_logo = 0x7f0204cf;
        
        public static final int nearlyaround = 0x7f020361;
        
        public static final int badge = 0x7f020117;
        
        public static final int huichang_elevator_location = 0x7f020243;
        
    }
    public static final class id {
        
        public static final int linear_bg = 0x7f0e03f1;
        
        public static final int itembar = 0x7f0e03f2;
        
        public static final int horizontalscroll = 0x7f0e03f3;
        
        public static final int downText = 0x7f0e03f4;
        
        public static final int pullButton = 0x7f0e03f5;
        
        public static final int pullImage = 0x7f0e03f6;
        
        public static final int huichang_marquee_scroll_view = 0x7f0e03f7;
        
        public static final int huichang_marquee_layout = 0x7f0e03f8;
        
        public static final int nearlyaround_linear = 0x7f0e03fb;
        
        public static final int nearlyaround_title = 0x7f0e03f9;
        
        public static final int nearlyaround_title1 = 0x7f0e03fa;
        
        public static final int loc_icon = 0x7f0e03fc;
        
        public static final int loc_text = 0x7f0e03fd;
        
        public static final int countdown_title = 0x7f0e03e8;
        
        public static final int countdown_day = 0x7f0e03e9;
        
        public static final int countdown_day_hint = 0x7f0e03ea;
        
        public static final int countdown_hour = 0x7f0e03eb;
        
        public static final int countdown_hour_hint = 0x7f0e03ec;
        
        public static final int countdown_min = 0x7f0e03ed;
        
        public static final int countdown_min_hint = 0x7f0e03ee;
        
        public static final int countdown_sec = 0x7f0e03ef;
        
        public static final int countdown_sec_hint = 0x7f0e03f0;
        
        public static final int wa_content_error_root = 0x7f0e091e;
        
        public static final int wx_fragment_error = com.taobao.movie.android.R.id.wx_fragment_error;
        
        public static final int gridView = 0x7f0e02ee;
        
        public static final int tabbar_image = 0x7f0e001c;
        
        public static final int upMongolia = 0x7f0e08f5;
        
        public static final int wa_common_error_text = com.taobao.movie.android.R.id.wa_common_error_text;
        
        public static final int downMongolia = 0x7f0e02ed;
        
        public static final int linear = 0x7f0e007b;
        
        public static final int root_layout = 0x7f0e02cd;

        
        public static final int degrade_layout = 0x7f0e0920;
    }
    public static final class dimen {
        
        public static final int activity_vertical_margin = 0x7f080052;
        
        public static final int activity_horizontal_margin = 0x7f080018;
    }
    public static final class string {
        
        public static final int app_name = 0x7f07015b;
        
        public static final int common_error_data = com.taobao.movie.android.R.string.common_error_data;
        
        public static final int weex_perf_log_switch = 0x7f07059e;
    }
    public static final class style {
        
        public static final int PopupAnimation = 0x7f090101;
        
        public static final int AppTheme = 0x7f09009c;

        
        public static final int AppBaseTheme = 0x7f09000c;
    }
    public static final class layout {
        
        public static final int uppop_window = 0x7f030302;
        
        public static final int downpop_window = 0x7f0300c6;
        
        public static final int huichang_elevator_layout = 0x7f030117;
        
        public static final int huichang_marquee_layout = 0x7f030118;
        
        public static final int huichang_nearlyaround_layout = 0x7f030119;
        
        public static final int huichang_countdown_layout = 0x7f030116;
        
        public static final int huichang_tbelevatortext_layout = 0x7f03011a;
        
        public static final int weex_content_error = 0x7f030316;
        
        public static final int weex_degrade_layout = 0x7f030317;

        
        public static final int weex_root_layout = 0x7f030318;
    }
}
