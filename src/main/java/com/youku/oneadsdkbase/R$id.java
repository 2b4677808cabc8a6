package com.youku.oneadsdkbase;

/**
 * View ids aliased from com.youku.insightvision.R$id; names must match there.
 */
public final class R$id {
    public static final int ykadmotion_icon_container = com.youku.insightvision.R$id.ykadmotion_icon_container;
    public static final int ykadmotion_immersive_txt = com.youku.insightvision.R$id.ykadmotion_immersive_txt;
    public static final int ykadmotion_txt_subtitle = com.youku.insightvision.R$id.ykadmotion_txt_subtitle;
    public static final int ykadmotion_txt_title = com.youku.insightvision.R$id.ykadmotion_txt_title;
}
