package com.taobao.monitor.olympic.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.taobao.monitor.olympic.common.Global;

/**
 * Whether the app is a debuggable build.
 */
public class DebugUtils {

    public static boolean isDebug() {
        Context context = Global.getInstance().getContext();
        if (context == null) {
            return false;
        }
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
