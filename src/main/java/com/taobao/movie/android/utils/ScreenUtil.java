package com.taobao.movie.android.utils;

import android.content.Context;

/**
 * Screen size and dp helpers over {@link DisplayUtil}; the int forms truncate toward zero unless
 * named Round. The title bar counts 48 dp and the bottom tab bar 50 dp.
 */
public class ScreenUtil {

    public static int dp2px(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static float dp2pxExact(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static float dpToPxFloat(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    public static int dpToPxRound(float dp) {
        return Math.round(DisplayUtil.dpToPx(dp));
    }

    public static int getScreenWidth() {
        return DisplayUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DisplayUtil.getScreenHeight();
    }

    public static int getWidth() {
        return DisplayUtil.getScreenWidth();
    }

    public static int getHeight() {
        return DisplayUtil.getScreenHeight();
    }

    public static float dp2pxFloat(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    public static float dip2px(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    public static int dip2pxInt(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int getStatusBarHeight() {
        return DisplayUtil.getStatusBarHeight();
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight();
    }

    public static int getActionBarHeight(Context context) {
        return DisplayUtil.getActionBarHeight(context);
    }

    public static int getTitleBarHeight() {
        return DisplayUtil.dpToPxInt(48);
    }

    public static int getTabBarHeight() {
        return DisplayUtil.dpToPxInt(50);
    }
}
