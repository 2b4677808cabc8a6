package com.alibaba.pictures.responsive.util;

/** Span sizes of the responsive layout. */
public class SpanUtil {

    /** The narrowest window, in dp, that counts as a large screen. */
    public static int getLargeScreenMinWidth() {
        return DisplayScreenMode.SCREEN_NORMAL.screenWidth;
    }
}
