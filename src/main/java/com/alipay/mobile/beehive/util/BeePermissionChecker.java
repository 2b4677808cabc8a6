/*
 * Decides whether one permission is held and runs the granted or the denied callback. On Android
 * 6.0 (M) and above, a missing permission is instead requested through the framework, and the
 * request result picks the callback. checkHasSinglePermission gives the held or not-held answer:
 * it reads runtime permission state on M and above and asks the package manager below M.
 * RunnableWithData callbacks are flagged when their answer comes from such a request, and
 * jumpToSettingActivity opens the app's system settings page.
 */
package com.alipay.mobile.beehive.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

import java.util.Map;

/**
 * Checks and requests single runtime permissions.
 */
public class BeePermissionChecker {

    // request permissions code
    private static final int REQ_CODE = 77889901;
    private static final String TAG = "[Beehive-BeePermissionChecker]";

    /**
     * check one permissions
     * @param permissionActivity
     * @param hasPermissionRunnable has permission action
     * @param noPermissionRunnable no permission action
     * @param which permission to check
     */
    public static void checkSinglePermission(final Activity permissionActivity, final Runnable hasPermissionRunnable, final Runnable noPermissionRunnable, final String which) {
        // Below M, permissions are granted at install and cannot be requested at runtime, so the
        // current state alone picks the callback.
        boolean needGetPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        final boolean hasPermission = checkHasSinglePermission(which);
        if(!needGetPermission) {
            if (hasPermission) {
                hasPermissionRunnable.run();
            } else {
                noPermissionRunnable.run();
            }
        }else{
            if (hasPermission) {//有权限
                hasPermissionRunnable.run();
            } else {//没权限
                // Only this branch prompts the user; the callbacks then run from the request
                // result, not directly from this method.
                dynamicApplyPermission(permissionActivity, hasPermissionRunnable, noPermissionRunnable, which);
            }
        }
    }

    private static void dynamicApplyPermission(final Activity permissionActivity, final Runnable hasPermissionRunnable, final Runnable noPermissionRunnable, final String which){
        Logger.d(TAG, "dynamicApplyPermission### which = " + which);
        String[] permissions = new String[]{which};
        // Flags the callbacks so their run() can tell that the answer came from a prompt rather
        // than from an existing grant; plain Runnables are passed on unchanged.
        if(hasPermissionRunnable instanceof RunnableWithData){
            ((RunnableWithData)hasPermissionRunnable).isDynamicRequestPermission = true;
        }
        if(noPermissionRunnable instanceof RunnableWithData){
            ((RunnableWithData)noPermissionRunnable).isDynamicRequestPermission = true;
        }
        // The request carries REQ_CODE so the result callback can ignore results that arrive with
        // any other code.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().requestPermissions(permissionActivity,
                permissions,
                REQ_CODE,
                new RequestPermissionsResultCallback() {
                    @Override
                    public void onRequestPermissionsResult(int requestCode, String []permissions, int[] grantResults) {
                        Logger.d(TAG, "onRequestPermissionsResult at code = " + requestCode);
                        if (requestCode != REQ_CODE) {
                            Logger.d(TAG, "dynamicApplyPermission code not match,ignore.");
                            return;
                        }
                        // The grant results decide which callback runs, and a null callback is
                        // skipped.
                        boolean hasPermission = PermissionUtils.verifyPermissions(grantResults);
                        if (hasPermission) {
                            Logger.d(TAG, "dynamicApplyPermission### Has permission!");
                            if (hasPermissionRunnable != null) {
                                hasPermissionRunnable.run();
                            }
                        } else {
                            Logger.d(TAG, "dynamicApplyPermission### No permission!");
                            if (noPermissionRunnable != null) {
                                noPermissionRunnable.run();
                            }
                        }
                    }
        });
    }

    /**
     * Returns false when no application context is available or when the check throws, so failures
     * read as not held; for example, PERMISSION_DENIED from checkSelfPermission on M and above
     * also gives false.
     */
    public static boolean checkHasSinglePermission(final String which){
        boolean ret = false;
        Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (app != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
                    Logger.d(TAG, "> 23, checkHasSinglePermission permission enter");
                    int checkPerm = ContextCompat.checkSelfPermission(app, which);
                    Logger.d(TAG, "> 23, checkHasSinglePermission permission ret = " + checkPerm);
                    ret = checkPerm == PackageManager.PERMISSION_GRANTED;
                }else{//6.0以下
                    ret = checkPermissionUnder23(app, which);
                }
            }catch (Throwable e){
                Logger.d(TAG,"take it easy, os rejected this operation :" + e.getMessage());
            }
        }
        return ret;
    }

    /**
     * 用于<23的系统，检查AM的固化权限
     */
    private static boolean checkPermissionUnder23(Context context, String permission){
        Logger.d(TAG, "checkPermissionUnder23###");
        // Asks the package manager whether this package holds the permission, which below M means
        // it was granted at install.
        boolean has = context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        Logger.d(TAG, "Check manifest return permission = "+has);
        return has;
    }

    /**
     * Opens this app's details page in system settings, built from the activity's package name,
     * where the user can grant a refused permission; a failure to start it is logged and
     * swallowed.
     */
    public static void jumpToSettingActivity(Activity activity){
        Logger.d(TAG, "jumpToSettingActivity###");
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Throwable e) {
            Logger.e(TAG, "fail go to system settings", e);
        }
    }

    /**
     * Callback that can carry extra data plus a flag that dynamicApplyPermission sets when the
     * permission answer came from a runtime request.
     */
    public static abstract class RunnableWithData implements Runnable{

        public boolean isDynamicRequestPermission = false;
        public Map<String, Object> extra;
    }
}
