package com.taobao.movie.android.commonui.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.commonui.widget.MToolBar;

/**
 * Title bar fading, liveness checks and view capture for share pages; see {@link ActivityUtils}.
 */
public class TitleBarUtils {

    public static boolean isActivityAlive(Activity activity) {
        return UiUtils.isActivityAlive(activity);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return UiUtils.isFragmentAttached(fragment);
    }

    public static void setToolbarAlpha(Activity activity, MToolBar toolBar, float alpha) {
        ActivityUtils.setToolBarAlpha(activity, toolBar, alpha);
    }

    /** The view's whole content, as ActivityUtils.captureBitmap draws it. */
    public static Bitmap captureView(View view) {
        return ActivityUtils.captureBitmap(view, 0);
    }

    public static Bitmap getViewBitmap(View view) {
        return ActivityUtils.captureBitmap(view, 0);
    }
}
