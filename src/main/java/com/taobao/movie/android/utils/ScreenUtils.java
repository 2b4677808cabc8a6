package com.taobao.movie.android.utils;

import android.content.Context;

/**
 * Screen size and dp helpers over {@link DisplayUtil}; a is the float form of dpToPx and b the
 * int form.
 */
public class ScreenUtils {

    public static float a(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    public static int b(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int dp2px(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int dpToPx(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int dpToPxInt(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int getScreenWidth() {
        return DisplayUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DisplayUtil.getScreenHeight();
    }

    public static int getStatusBarHeight() {
        return DisplayUtil.getStatusBarHeight();
    }

    public static int getNavigationBarHeight(Context context) {
        return DisplayUtil.getNavigationBarHeight();
    }
}
