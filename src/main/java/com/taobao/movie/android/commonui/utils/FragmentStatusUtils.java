package com.taobao.movie.android.commonui.utils;

import android.app.Activity;
import android.view.Window;

/**
 * Status bar set-up for pages that host fragments, over {@link ImmersionStatusBar}.
 */
public class FragmentStatusUtils {

    public static void initWindow(Window window) {
        ImmersionStatusBar.setTransparentStatusBar(window);
    }

    public static void setupWindow(Window window) {
        ImmersionStatusBar.setTransparentStatusBar(window);
    }

    /** dark asks for dark status bar text. */
    public static void updateStatusBar(Activity activity, boolean dark) {
        ImmersionStatusBar.setStatusBarDarkMode(activity, dark);
    }
}
