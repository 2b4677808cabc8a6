package com.alibaba.pictures.responsive.util;

/**
 * The window size classes; a width up to screenWidth falls in the class (checked from the
 * smallest), anything wider is SCREEN_LARGE.
 */
public enum DisplayScreenMode {
    SCREEN_NORMAL(600),
    SCREEN_MEDIUM(960),
    SCREEN_LARGE(Integer.MAX_VALUE);

    public final int screenWidth;

    DisplayScreenMode(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenWidth() {
        return screenWidth;
    }
}
