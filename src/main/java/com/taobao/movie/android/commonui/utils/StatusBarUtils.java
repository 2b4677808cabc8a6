/*
 * Each method except getStatusBarHeight makes one call to ImmersionStatusBar and keeps no state,
 * so several names share one behaviour. Three names make the bar transparent and two pad a view.
 * Two switch an activity's text between dark and light, and three do the same for a fragment
 * through a separate fragment method.
 */
package com.taobao.movie.android.commonui.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

/**
 * Status bar helpers over {@link ImmersionStatusBar}: a transparent bar, dark or light text, and
 * views pushed below the bar.
 */
public class StatusBarUtils {

    public static void setupWindow(Window window) {
        ImmersionStatusBar.setTransparentStatusBar(window);
    }

    public static void applyToWindow(Window window) {
        ImmersionStatusBar.setTransparentStatusBar(window);
    }

    public static void setStatusBarTransparent(Window window) {
        ImmersionStatusBar.setTransparentStatusBar(window);
    }

    /** Transparent bar with dark text. */
    public static void applyToActivity(Activity activity) {
        ImmersionStatusBar.immerse(activity);
    }

    public static void applyToView(View view) {
        ImmersionStatusBar.applyStatusBarPadding(view);
    }

    public static void fitStatusBar(View view) {
        ImmersionStatusBar.applyStatusBarPadding(view);
    }

    /**
     * This form takes the activity and goes to setStatusBarHeight, not to the padding call that
     * the single-view form uses.
     */
    public static void fitStatusBar(Activity activity, View topView) {
        ImmersionStatusBar.setStatusBarHeight(activity, topView);
    }

    public static void setStatusBarMode(Activity activity, boolean dark) {
        ImmersionStatusBar.setStatusBarDarkMode(activity, dark);
    }

    public static void setStatusBarMode(Fragment fragment, boolean dark) {
        ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, dark);
    }

    public static void setStatusBarStyle(Fragment fragment, boolean dark) {
        ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, dark);
    }

    public static void applyStatusBarStyle(Fragment fragment, boolean dark) {
        ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, dark);
    }

    /** The platform's status_bar_height, or 0 when it is not defined. */
    public static int getStatusBarHeight(Resources resources) {
        // The id is looked up by name at run time from the platform's resources. getIdentifier
        // returns 0 when no such dimension exists, which the check turns into a height of 0.
        // Otherwise the height is returned in pixels.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBar(Activity activity, boolean dark) {
        ImmersionStatusBar.setStatusBarDarkMode(activity, dark);
    }

    public static void setStatusBarColor(Window window, int color) {
        ImmersionStatusBar.setStatusBarColor(window, color);
    }
}
