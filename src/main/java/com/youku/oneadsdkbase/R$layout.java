package com.youku.oneadsdkbase;

/**
 * Layout ids aliased from com.youku.insightvision.R$layout under the same names.
 */
public final class R$layout {
    public static final int ykadmotion_immersive_bottom = com.youku.insightvision.R$layout.ykadmotion_immersive_bottom;
    public static final int ykadmotion_interactive_bottom = com.youku.insightvision.R$layout.ykadmotion_interactive_bottom;
}
