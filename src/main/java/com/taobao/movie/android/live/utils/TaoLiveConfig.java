/*
 * Fixed feature switches: gift display is always off and the small-window mode is always on.
 */
package com.taobao.movie.android.live.utils;

public class TaoLiveConfig {

    public static boolean showGift() {
        return false;
    }

    public static boolean isSmallWindow() {
        return true;
    }
}
