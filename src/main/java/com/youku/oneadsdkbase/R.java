package com.youku.oneadsdkbase;

public final class R {
    /**
     * Each field aliases the same-named id in com.youku.insightvision.R$drawable, so a rename there
     * breaks this class.
     */
    public static final class drawable {
        public static final int xadsdk_ad_detail = com.youku.insightvision.R.drawable.xadsdk_ad_detail;

        public static final int ykadmotion_icon_arrow_left = com.youku.insightvision.R.drawable.ykadmotion_icon_arrow_left;
        public static final int ykadmotion_icon_arrow_left_white = com.youku.insightvision.R.drawable.ykadmotion_icon_arrow_left_white;
        public static final int ykadmotion_icon_arrow_right = com.youku.insightvision.R.drawable.ykadmotion_icon_arrow_right;
        public static final int ykadmotion_icon_arrow_right_white = com.youku.insightvision.R.drawable.ykadmotion_icon_arrow_right_white;
        public static final int ykadmotion_icon_flip_phone = com.youku.insightvision.R.drawable.ykadmotion_icon_flip_phone;
        public static final int ykadmotion_immersive_button_bg = com.youku.insightvision.R.drawable.ykadmotion_immersive_button_bg;
    }

    /**
     * View ids aliased from com.youku.insightvision.R$id; names must match there.
     */
    public static final class id {
        public static final int ykadmotion_icon_container = com.youku.insightvision.R.id.ykadmotion_icon_container;
        public static final int ykadmotion_immersive_txt = com.youku.insightvision.R.id.ykadmotion_immersive_txt;
        public static final int ykadmotion_txt_subtitle = com.youku.insightvision.R.id.ykadmotion_txt_subtitle;
        public static final int ykadmotion_txt_title = com.youku.insightvision.R.id.ykadmotion_txt_title;
    }

    /**
     * Layout ids aliased from com.youku.insightvision.R$layout under the same names.
     */
    public static final class layout {
        public static final int ykadmotion_immersive_bottom = com.youku.insightvision.R.layout.ykadmotion_immersive_bottom;
        public static final int ykadmotion_interactive_bottom = com.youku.insightvision.R.layout.ykadmotion_interactive_bottom;
    }

    /**
     * String id aliased from com.youku.insightvision.R$string under the same name.
     */
    public static final class string {
        public static final int module_oneadsdkbase_name = com.youku.insightvision.R.string.module_oneadsdkbase_name;
    }
}
