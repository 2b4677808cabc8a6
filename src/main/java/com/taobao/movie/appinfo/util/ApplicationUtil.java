/*
 * Checks through the application's package manager whether a package is installed, with two
 * shortcuts for fixed package names, and starts another app through its launch intent. Lookup and
 * launch failures are logged, then read as not installed or as nothing started.
 */
package com.taobao.movie.appinfo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.taobao.movie.appinfo.MovieAppInfo;

public class ApplicationUtil {

    private static final String TAG = ApplicationUtil.class.getSimpleName();

    static public synchronized boolean isPackageInstalled(String packageName) {

        PackageInfo packageInfo = null;

        try {
            // getPackageInfo throws when the package is absent, so the catch turns that case into
            // a null packageInfo and a false result.
            packageInfo = MovieAppInfo.getInstance().getApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    static public boolean isAmapInstalled() {
        return isPackageInstalled("com.autonavi.minimap");
    }

    public static boolean isAlipayInstalled() {
        return isPackageInstalled("com.eg.android.AlipayGphone");
    }

    public static void launchApp(Context context, String packageName) {

        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

            // A package with no launcher activity yields no intent, so nothing is started.
            if (intent != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }
}
