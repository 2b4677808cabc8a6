/*
 * Static helpers that keep the screen from sleeping during playback and release that hold. The
 * keep-on flag is a per-window flag, so it lasts only as long as the window it was set on.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.util;

import android.app.Activity;
import android.view.WindowManager;

import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

public class MVPowerManager {
    /**
     * Adds FLAG_KEEP_SCREEN_ON to the top activity's window; it does nothing if that activity is
     * not valid, and window errors are logged rather than thrown.
     */
    public static void keepScreenOn() {
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        if (!UiUtils.isActivityValid(activity)) {
            return;
        }
        try {
            if (activity.getWindow() != null) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            LogUtil.logException("MVPowerManager", e);
        }
    }

    /**
     * Clears the flag on the window of the current activity, which is looked up separately from
     * the one keepScreenOn used.
     */
    public static void allowScreenOff() {
        Activity activity = MovieAppInfo.getInstance().getCurrentActivity();
        if (!UiUtils.isActivityValid(activity)) {
            return;
        }
        try {
            if (activity.getWindow() != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            LogUtil.logException("MVPowerManager", e);
        }
    }
}
