package com.alibaba.pictures.kit;

/**
 * Attribute identifiers for the kit's custom views, used only as constants and never instantiated.
 */
public final class R$attr {
    public static final int clip_bottom_radius = 2130969035;
    public static final int clip_corner_radius = 2130969037;
    public static final int clip_top_radius = 2130969038;
    public static final int horizonScrollEnabled = 2130969512;
    public static final int linear_max_ratio = 2130969779;
    public static final int tmFontFamily = 2130970859;
    public static final int verticalScrollEnabled = 2130970958;

    private R$attr() {
    }
}
