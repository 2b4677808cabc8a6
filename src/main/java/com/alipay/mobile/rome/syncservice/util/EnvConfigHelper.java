/*
 * Answers environment questions for the sync service. It reports whether the app was built
 * debuggable, read from its own ApplicationInfo flags, and whether it runs against a sandbox,
 * which is always reported as false.
 */
package com.alipay.mobile.rome.syncservice.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * @ClassName: EnvConfigHelper
 *
 */
public class EnvConfigHelper {

    private static final String LOGTAG         = LogUtilSync.PRETAG + EnvConfigHelper.class.getSimpleName();
    
    /**
     * 是否是Debug模式
     * 
     * @return
     */
    public static boolean isDebug() {
        boolean isDebug = false;
        try {
            Context context = AppContextHelper.getApplicationContext();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            isDebug = (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            LogUtilSync.w(LOGTAG, "isDebug" + " [ Exception=" + e + " ]");
            isDebug = false;
        }
        return isDebug;
    }

    /**
     * 是否是沙箱环境
     * 
     * @return
     */
    public static boolean isSandbox() {
        return false;
    }

}
