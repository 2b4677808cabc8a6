package com.youku.insightvision;

/** The resource ids that the ad SDK's R classes (com.youku.ad.motion, com.youku.oneadsdkbase) alias; none was shipped with them. */
public final class R {
    public static final class drawable {
        public static final int ykadmotion_immersive_button_bg = 2131235237;
        public static final int ykadmotion_icon_flip_phone = 2131235236;
        public static final int ykadmotion_icon_arrow_right_white = 2131235235;
        public static final int ykadmotion_icon_arrow_right = 2131235234;
        public static final int ykadmotion_icon_arrow_left_white = 2131235233;
        public static final int ykadmotion_icon_arrow_left = 2131235232;
        public static final int xadsdk_ad_detail = 2131235228;
    }
    public static final class id {
        public static final int ykadmotion_txt_title = 2131371730;
        public static final int ykadmotion_txt_subtitle = 2131371729;
        public static final int ykadmotion_immersive_txt = 2131371728;
        public static final int ykadmotion_icon_container = 2131371727;
    }
    public static final class layout {
        public static final int ykadmotion_interactive_bottom = 2131617444;
        public static final int ykadmotion_immersive_bottom = 2131617443;
    }
    public static final class string {
        public static final int module_oneadsdkbase_name = 2131943572;
    }
}
