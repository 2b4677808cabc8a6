// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): full-screen switching of the host window.
package com.taobao.avplayer.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class UIUtils {
    public static void enterFullScreen(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void exitFullScreen(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getFullScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
