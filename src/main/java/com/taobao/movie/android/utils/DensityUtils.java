/*
 * Every method passes straight to DisplayUtil, often under several alias names, so the dp2px,
 * dip2px and dpToPx families give the same numbers and any change in behavior belongs in
 * DisplayUtil. No state is kept here. The float forms return the unrounded conversion, the int
 * forms the truncated one, and only dp2pxExact rounds.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

/**
 * dp and screen helpers over {@link DisplayUtil}; the int forms truncate toward zero. The title
 * bar counts 48 dp and the bottom tab bar 50 dp.
 */
public class DensityUtils {

    /**
     * Truncating int form; dpToPx, dipToPx, dip2px, dip2pxInt, dipToPxInt, dp2pxInt and dpToPxInt
     * call the same method and so return the same value.
     */
    public static int dp2px(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    /**
     * Unrounded float form; a, dip2pxFloat and dpToPxFloat return the same value.
     */
    public static float dp2pxFloat(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    /** Rounded to the nearest pixel rather than truncated. */
    public static float dp2pxExact(float dp) {
        // Math.round of the float gives an int, widened back to float: a conversion of 2.75 px
        // returns 3.0 here, where dp2px returns 2.
        return Math.round(DisplayUtil.dpToPx(dp));
    }

    public static int dpToPx(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int dipToPx(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static float a(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return DisplayUtil.getScreenWidth();
    }

    public static int getStatusBarHeight() {
        return DisplayUtil.getStatusBarHeight();
    }

    /**
     * May be null as DisplayUtil returns it, so callers check before reading its fields.
     */
    @Nullable
    public static DisplayMetrics getDisplayMetrics() {
        return DisplayUtil.getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int dip2pxInt(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int dipToPxInt(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static float dip2pxFloat(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    public static float dpToPxFloat(float dp) {
        return DisplayUtil.dpToPx(dp);
    }

    public static int screenWidth() {
        return DisplayUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DisplayUtil.getScreenHeight();
    }

    /** Height over width. */
    public static float getScreenRatio() {
        return DisplayUtil.getScreenAspectRatio();
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight();
    }

    public static int getActionBarHeight() {
        return DisplayUtil.getActionBarHeight(null);
    }

    public static int getNavigationBarHeight() {
        return DisplayUtil.getNavigationBarHeight();
    }

    /**
     * Goes through the int form on each call, so it truncates like dp2px and nothing is cached
     * here.
     */
    public static int getTitleBarHeight() {
        return DisplayUtil.dpToPxInt(48);
    }

    public static int getTabBarHeight() {
        return DisplayUtil.dpToPxInt(50);
    }

    public static int dp2pxInt(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    public static int dpToPxInt(float dp) {
        return DisplayUtil.dpToPxInt(dp);
    }

    @Nullable
    public static DisplayMetrics getScreenMetrics() {
        return DisplayUtil.getDisplayMetrics();
    }
}
