/*
 * Keeps the screen awake by adding or clearing FLAG_KEEP_SCREEN_ON on an activity's window. The
 * static keepScreenOnFlag records whether this class last added that flag. keepScreenOn and
 * resumeKeepScreenOn act on the top activity, while releaseKeepScreenOn acts on the current
 * activity and does nothing unless the flag is set. Each method defers to the instrumentation hook
 * when it supports that method's id.
 */
package com.taobao.movie.android.video.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * 保持屏幕常亮：不用获得wake lock锁,直接设置当前Window Flag 为 FLAG_KEEP_SCREEN_ON
 */
public class MVPowerManager {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set only after the window flag is actually added and cleared only after it is actually
     * removed; an invalid activity or a null window leaves it unchanged.
     */
    private static boolean keepScreenOnFlag = false;

    /**
     * #3 恢复屏幕常亮状态
     */
    public static void resumeKeepScreenOn() {
        if(InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[0]);
            return;
        }

        // Skips the window call when the flag is already recorded as on.
        if (!keepScreenOnFlag) {
            keepScreenOn();
        }
    }

    /**
     * #1 设置屏幕常亮
     */
    public static void keepScreenOn() {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[0]);
            return;
        }

        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        if (!UiUtils.isActivityValid(activity))
            return;

        try {
            if (activity.getWindow() != null) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                keepScreenOnFlag = true;
            }
        } catch (Exception e) {
            LogUtil.logStackTrace(e);
        }
    }

    /**
     * #2 释放屏幕常亮
     */
    public static void releaseKeepScreenOn() {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[0]);
            return;
        }

        // Without an earlier successful keepScreenOn there is nothing to release, so the activity
        // lookup is skipped.
        if (!keepScreenOnFlag) {
            return;
        }

        Activity activity = MovieAppInfo.getInstance().getCurrentActivity();
        if (!UiUtils.isActivityValid(activity))
            return;

        try {
            if (activity.getWindow() != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                keepScreenOnFlag = false;
            }
        } catch (Exception e) {
            LogUtil.logStackTrace(e);
        }
    }
}
