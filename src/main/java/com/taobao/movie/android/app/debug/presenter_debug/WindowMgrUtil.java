/*
 * Removes a view from the window manager, looking up the WindowManager service from the first
 * context given and caching it statically for later calls.
 */
package com.taobao.movie.android.app.debug.presenter_debug;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.taobao.movie.appinfo.util.LogUtil;

public class WindowMgrUtil {
    private static WindowManager windowManager;

    public static void removeView(Context context, View view) {
        try {
            initWindowManager(context);
            windowManager.removeView(view);
        } catch (Throwable e) {
            // Any Throwable from the lookup or the removal is only logged, so callers never see an
            // exception.
            LogUtil.logStackTrace(e);
        }
    }

    private static void initWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
    }
}
