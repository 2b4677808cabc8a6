/*
 * Reports camera permission state and whether notifications are allowed. From KitKat on, both go
 * through the app-ops service, whose checkOp method is called by reflection with an op code, the
 * calling uid and a fixed package name. Before KitKat, the camera falls back to a package-manager
 * permission check and notifications count as enabled. Camera results are int codes: 0 when
 * granted by the package manager, PERMISSION_NOT_AUTH when denied there, PERMISSION_UNKNOWN on
 * empty input or any failure, or the raw app-ops mode.
 */
package com.taobao.movie.appinfo.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class AuthorityUtil {

    public static final String TAG = AuthorityUtil.class.getSimpleName();

    /**
     * Result codes used alongside 0 and the raw app-ops mode returned by checkAppOp.
     */
    private static final int PERMISSION_NOT_AUTH = 1;

    private static final int PERMISSION_UNKNOWN = 4;

    /**
     * Op codes passed straight to checkOp as its first argument.
     */
    private static final int APP_OP_CAMERA = 26;

    private static final int APP_OP_POST_NOTIFICATION = 11;

    public static int getCameraAuthority(@NonNull Context context) {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? checkAppOp(context, APP_OP_CAMERA) : checkPermissionState(context, Manifest.permission.CAMERA);
    }

    public static boolean checkNotificationEnabled(@NonNull Context context) {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? isAppOpAllowed(context, APP_OP_POST_NOTIFICATION) : true;
    }

    public static int checkPermissionState(@NonNull Context context, String permission) {

        if (TextUtils.isEmpty(permission)) {
            return PERMISSION_UNKNOWN;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // The check is made against a fixed package name, not the context's own package, and
            // only PERMISSION_GRANTED counts as granted.
            boolean ret = pm.checkPermission(permission, "com.taobao.movie.android") == PackageManager.PERMISSION_GRANTED;

            if (!ret) {
                return PERMISSION_NOT_AUTH;
            }
        } catch (Throwable tr) {
            LogUtil.logNotice(TAG, tr.toString());
            return PERMISSION_UNKNOWN;
        }

        return 0;
    }

    public static int checkAppOp(@NonNull Context context, int code) {

        // The guard repeats the caller's version check, so a direct call on an older release
        // returns PERMISSION_UNKNOWN without touching AppOpsManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
                Object[] args = new Object[] {code, Binder.getCallingUid(), "com.taobao.movie.android"};
                Integer ret = invokeAppOpsMethod(appOpsManager, "checkOp", args);

                // A null result means the reflective call failed, and that is reported as unknown
                // rather than as a mode.
                if (ret == null) {
                    return PERMISSION_UNKNOWN;
                }

                return ret;
            } catch (Throwable tr) {
                LogUtil.logNotice(TAG, tr.toString());
            }
        }

        return PERMISSION_UNKNOWN;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isAppOpAllowed(@NonNull Context context, int code) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
                Object[] args = new Object[] {code, Binder.getCallingUid(), "com.taobao.movie.android"};
                Integer ret = invokeAppOpsMethod(appOpsManager, "checkOp", args);

                // Unlike checkAppOp, a failed or unavailable check counts as allowed, so
                // notifications are reported off only when checkOp returns a mode other than
                // MODE_ALLOWED.
                if (ret == null) {
                    return true;
                }

                return ret == AppOpsManager.MODE_ALLOWED;
            } catch (Throwable tr) {
                LogUtil.logNotice(TAG, tr.toString());
            }
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static Integer invokeAppOpsMethod(@NonNull Object appOpsManager, String method, @NonNull Object[] args) {

        Integer res = null;

        try {
            // The method is looked up by name with an (int, int, String) signature, so args must
            // hold the code, the uid and the package string in that order. Any lookup, invoke or
            // cast failure is logged and gives null.
            Method checkOpMethod = appOpsManager.getClass().getMethod(method, new Class[] {int.class, int.class, String.class});
            if (checkOpMethod != null) {
                checkOpMethod.setAccessible(true);
                res = (Integer)checkOpMethod.invoke(appOpsManager, args);
            }
        } catch (Throwable tr) {
            LogUtil.logNotice(TAG, tr.toString());
            return null;
        }

        return res;
    }
}
