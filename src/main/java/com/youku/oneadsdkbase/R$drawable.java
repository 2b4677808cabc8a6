package com.youku.oneadsdkbase;

/**
 * Each field aliases the same-named id in com.youku.insightvision.R$drawable, so a rename there
 * breaks this class.
 */
public final class R$drawable {
    public static final int xadsdk_ad_detail = com.youku.insightvision.R$drawable.xadsdk_ad_detail;

    public static final int ykadmotion_icon_arrow_left = com.youku.insightvision.R$drawable.ykadmotion_icon_arrow_left;
    public static final int ykadmotion_icon_arrow_left_white = com.youku.insightvision.R$drawable.ykadmotion_icon_arrow_left_white;
    public static final int ykadmotion_icon_arrow_right = com.youku.insightvision.R$drawable.ykadmotion_icon_arrow_right;
    public static final int ykadmotion_icon_arrow_right_white = com.youku.insightvision.R$drawable.ykadmotion_icon_arrow_right_white;
    public static final int ykadmotion_icon_flip_phone = com.youku.insightvision.R$drawable.ykadmotion_icon_flip_phone;
    public static final int ykadmotion_immersive_button_bg = com.youku.insightvision.R$drawable.ykadmotion_immersive_button_bg;
}
