package com.taobao.movie.android.share;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class anim {
        public static final int activity_close = 2130829331;
    }
    public static final class color {
        public static final int white = 2131101173;
    }
    public static final class drawable {
        public static final int def_share_icon = 2131288187;
        public static final int movie_icon_share = 2131233707;
        public static final int movie_logo_circle = 2131288188;
        public static final int share_alipay = 2131234574;
        public static final int share_alipay_timeline = 2131234575;
        public static final int share_copy_link = 2131234581;
        public static final int share_copy_link_land = 2131288189;
        public static final int share_dingding = 2131234582;
        public static final int share_no_interest = 2131234589;
        public static final int share_orignal_url = 2131234590;
        public static final int share_orignal_url_land = 2131288190;
        public static final int share_qq = 2131234592;
        public static final int share_qzone = 2131234593;
        public static final int share_report = 2131234594;
        public static final int share_report_land = 2131288191;
        public static final int share_save_local = 2131234596;
        public static final int share_save_local_land = 2131288192;
        public static final int share_weibo = 2131234597;
        public static final int share_weixin = 2131234598;
        public static final int share_weixin_timeline = 2131234599;
        public static final int videoshare = 2131235153;
    }
    public static final class id {
        public static final int action_channel_container = 2131361929;
        public static final int button_container = 2131362963;
        public static final int cancel = 2131363007;
        public static final int cancle_btn = 2131363016;
        public static final int h5_share_menu = 2131364914;
        public static final int item1 = 2131365970;
        public static final int item2 = 2131365971;
        public static final int item3 = 2131365972;
        public static final int item4 = 2131365973;
        public static final int share_channel_container = 2131369242;
        public static final int share_channel_icon = 2131369243;
        public static final int share_channel_name = 2131369244;
        public static final int share_container_divider = 2131369270;
        public static final int share_menu_title = 2131369299;
        public static final int share_root = 2131369303;
    }
    public static final class layout {
        public static final int comment_report_dialog_view = 2131558822;
        public static final int dialog_video_share_view = 2131617084;
        public static final int h5_share_activity = 2131617085;
        public static final int home_share_container = 2131617086;
        public static final int share_channel_item = 2131617087;
        public static final int share_channel_recycler_item = 2131615980;
    }
    public static final class string {
        public static final int dd_not_install = 2131886694;
        public static final int dd_not_support_api = 2131886695;
        public static final int iconf_state_fail = 2131887682;
        public static final int iconf_state_success = 2131887683;
        public static final int link_copy_success = 2131888287;
        public static final int qq_not_install = 2131889132;
        public static final int share_fail = 2131889369;
        public static final int share_name_alipay = 2131889373;
        public static final int weixin_not_install = 2131889799;
        public static final int weixin_not_support_api = 2131889800;
    }
    public static final class style {
        public static final int alert_dialog_theme_translant = 2131952606;
        public static final int share_dialog_theme = 2131952739;
        public static final int slide_in_out_bottom_anim = 2131952741;
    }
}
