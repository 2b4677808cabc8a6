package com.alibaba.pictures.responsive;

public final class R$styleable {
    public static final int[] OneResponsiveLayout;
    public static final int OneResponsiveLayout_rc;

    private R$styleable() {
    }

    static {
        // Index of rc within OneResponsiveLayout, whose only element must equal R$attr.rc.
        OneResponsiveLayout_rc = 0;
        OneResponsiveLayout = new int[]{2130970175};
    }
}
