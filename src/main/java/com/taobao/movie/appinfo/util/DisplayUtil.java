/*
 * Converts dp to pixels and reads the screen width, screen height and status bar height, all
 * through the application held by MovieAppInfo. The conversions use the application's display
 * metrics; when reading them or converting fails, the error is logged and the dp value itself is
 * returned. Screen sizes use the old Display getters before HONEYCOMB_MR2 and getSize afterwards,
 * and are 0 on failure. Several alias methods forward to the two conversions.
 */
package com.taobao.movie.appinfo.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.taobao.movie.appinfo.MovieAppInfo;

public class DisplayUtil {

    private static final String TAG = DisplayUtil.class.getSimpleName();

    @Nullable
    public static DisplayMetrics getDisplayMetrics2() {

        // Null when the application or its resources can't be reached; the exception is logged
        // rather than thrown.
        DisplayMetrics dm = null;

        try {

            dm = MovieAppInfo.getInstance().getApplication().getResources().getDisplayMetrics();

        } catch (Exception ex) {
            LogUtil.logException(TAG, ex);
        }

        return dm;
    }

    public static float dipToPx(float dip) {

        float px = dip;

        // dip to px

        try {

            // A null metrics object makes this throw, so the catch leaves px equal to dip.
            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getDisplayMetrics2());
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

        return px;
    }

    public static int dipToPxInt(float dip) {
        // The fallback is the dp value truncated, so 1.5 dp gives 1 if conversion fails.
        int pxInt = (int)dip;

        // dip to px

        try {
            // The cast truncates toward zero: 1.5 dp at density 3 gives 4.5 px and returns 4.
            pxInt = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getDisplayMetrics2());
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

        return pxInt;
    }

    // The names other classes call for the conversions above.

    public static float dpToPx(float dip) {
        return dipToPx(dip);
    }

    public static int dip2px(float dip) {
        return dipToPxInt(dip);
    }

    public static int dp2px(float dip) {
        return dipToPxInt(dip);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static int getScreenWidth() {

        int screenWidth = 0;

        try {
            Display display = ((WindowManager)MovieAppInfo.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Before HONEYCOMB_MR2 getSize isn't available, so the deprecated getter is used; the
            // annotations silence the matching lint warnings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                screenWidth = display.getWidth();
            }
            // Android SDK 13
            else {
                Point size = new Point();
                display.getSize(size);
                screenWidth = size.x;
            }
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

        return screenWidth;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static int getScreenHeight() {

        // Stays 0 if the window service or the display can't be read.
        int screenHeight = 0;

        try {

            Display display = ((WindowManager)MovieAppInfo.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                screenHeight = display.getHeight();
            }
            // Android SDK 13
            else {
                Point size = new Point();
                display.getSize(size);
                screenHeight = size.y;
            }
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

        return screenHeight;
    }

    public static int getStatusBarHeight() {
        Application application = MovieAppInfo.getInstance().getApplication();
        int statusBarHeight = 0;
        // The height comes from the platform's status_bar_height dimen resource, looked up by
        // name. getIdentifier returns 0 when the resource is absent, which leaves the result at 0.
        int resourceId = application.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = application.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
