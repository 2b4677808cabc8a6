package com.alibaba.pictures.kit;

public final class R$styleable {
    /**
     * Indices into ChildRecyclerView below: 0 is horizonScrollEnabled and 1 is
     * verticalScrollEnabled, in array order.
     */
    public static final int ChildRecyclerView_horizonScrollEnabled = 0;
    public static final int ChildRecyclerView_verticalScrollEnabled = 1;

    /**
     * Holds clip_bottom_radius, clip_corner_radius and clip_top_radius from R$attr in that order;
     * the indices 0, 1, 2 below depend on that order.
     */
    public static final int[] CornerFrameLayout = {2130969035, 2130969037, 2130969038};
    public static final int CornerFrameLayout_clip_bottom_radius = 0;
    public static final int CornerFrameLayout_clip_corner_radius = 1;
    public static final int CornerFrameLayout_clip_top_radius = 2;

    public static final int[] MaxHeightLinearLayout = {2130969779};
    public static final int MaxHeightLinearLayout_linear_max_ratio = 0;

    public static final int[] TMTextView = {2130970859};
    public static final int TMTextView_tmFontFamily = 0;

    public static final int[] ChildRecyclerView = {2130969512, 2130970958};

    private R$styleable() {
    }
}
