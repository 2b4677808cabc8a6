/*
 * Checks and requests the system-level overlay ("draw over other apps") permission.
 * checkPermission branches on the API level and maps the result to a Permission value, using the
 * application context so no Activity is needed. requestPermission reads a persisted show counter
 * through SPrefUtils and shows a confirm dialog only while that counter is below three. Confirming
 * opens the system overlay settings page for this package, and each outcome is reported through
 * IPermissionListener. requestPermission does not call checkPermission itself, so the sample calls
 * the two in turn.
 */
package com.alipay.mobile.beehive.utils.floating;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.R;
import com.alipay.mobile.beehive.utils.SPrefUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 用于检查和获取“悬浮窗”(系统级悬浮窗)权限。
 * <pre class="prettyprint">
 * // sample code for checking and requesting permission for floating window:
 * FloatingPermission.checkPermission();
 * FloatingPermission.requestPermission(getActivityContext(), this);
 * @Override
 * public void onDialogShown() {
 *   // sample: do something else
 * }
 *
 * @Override
 * public void onSettingsOpened() {
 *   // sample: do something else
 * }
 *
 * @Override
 * public void onCancel() {
 *   // sample: show a Toast for error
 * }
 * </pre>
 */
public class FloatingPermission {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 检查当前设备的系统级悬浮窗权限情况(已授权、未授权等)。
     *
     * @return {@link Permission}. 系统级悬浮窗权限的状态。
     */
    public static Permission checkPermission() {
        LogUtils.debug("FloatingPermission", "checkFloatingWindowPermission called");
        // The context comes from the launcher agent's application context, so the check runs
        // without any Activity.
        final Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        // Only API levels M and above reach the overlay checks; below M reports NOT_SUPPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Above O only Settings.canDrawOverlays decides; levels M through O also get the
            // app-op fallback below when it reports false.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                boolean hasGot = Settings.canDrawOverlays(context);
                LogUtils.debug("FloatingPermission", "checkFloatingWindowPermission, >= Build.VERSION_CODES.O, hasGot=" + hasGot);
                return hasGot ? Permission.OK : Permission.NO_PERMISSION;
            } else {
                boolean hasGot = Settings.canDrawOverlays(context);
                if (hasGot) {
                    LogUtils.debug("FloatingPermission", "checkFloatingWindowPermission, < Build.VERSION_CODES.O, hasGot=true");
                    return Permission.OK;
                } else {
                    try {
                        LogUtils.debug("FloatingPermission", "checkFloatingWindowPermission, < Build.VERSION_CODES.O, hasGot=false");
                        //getSystemService might return null
                        AppOpsManager appOpsMgr = (AppOpsManager) context
                                .getSystemService(Context.APP_OPS_SERVICE);
                        // Queries the overlay app-op for this process's uid and package without
                        // throwing on a denied op; a null AppOpsManager throws here and lands in
                        // the catch.
                        int mode=appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context
                                .getPackageName());
                        LogUtils.debug("FloatingPermission", "checkFloatingWindowPermission, < Build.VERSION_CODES.O, hasGot=false, android:system_alert_window: mode="+mode);
                        // MODE_ALLOWED and MODE_IGNORED both count as granted; any other mode
                        // falls through to NO_PERMISSION.
                        if (mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED) {
                            return Permission.OK;
                        }
                    } catch (Throwable e) {
                        LogUtils.error("FloatingPermission", "checkFloatingWindowPermission, < Build.VERSION_CODES.O, hasGot=false, try add view Success, no permission!!");
                    }
                    // Reached for any non-granted mode and after any Throwable from the app-op
                    // query.
                    return Permission.NO_PERMISSION;
                }
            }
        } else {
            LogUtils.debug("FloatingPermission", "checkFloatingWindowPermission called, not supported!!");
            return Permission.NOT_SUPPORTED;
        }
    }

    /**
     * 请求系统级悬浮窗权限。需要传入任意Activity对应的android.content.Context和一个{@link IPermissionListener}回调。
     * 显示权限对话框后回调 {@link IPermissionListener#onDialogShown()}，
     * 跳转Settings后回调 {@link IPermissionListener#onSettingsOpened()}，
     * 取消或失败时回调 {@link IPermissionListener#onCancel()}。
     *
     * @param context  传入的android.content.Context。
     * @param listener 传入的权限检测回调。
     */
    public static void requestPermission(final Context context,
                                         final IPermissionListener listener) {
        LogUtils.debug("FloatingPermission", "gotoCheckPermissionActivity called");
        // Caps how many times the dialog can ever be shown, across all calls, for this stored key.
        final int MAX_CHECK_COUNT = 3;
        // Reads the persisted show count and continues in the callback; a read failure ends in
        // onCancel without showing a dialog.
        SPrefUtils.getInstance().getInt(SP_BEEVIDEO_FLOATING_PERMISSION_CHECKED_KEY, new SPrefUtils.IOperListener() {
            @Override
            public void onFailure() {
                LogUtils.error("FloatingPermission", "gotoCheckPermissionActivity, " + SP_BEEVIDEO_FLOATING_PERMISSION_CHECKED_KEY + " failed, do onCancel");
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onResult(int value) {
                LogUtils.debug("FloatingPermission", "gotoCheckPermissionActivity, " + SP_BEEVIDEO_FLOATING_PERMISSION_CHECKED_KEY + ".value=" + value);
                // Example: a stored value of 2 shows the dialog and writes 3, so the next call
                // reads 3 and goes straight to onCancel.
                if (value >= MAX_CHECK_COUNT) {
                    LogUtils.debug("FloatingPermission", "gotoCheckPermissionActivity, already checked, do onCancel");
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    AUNoticeDialog dialog = new AUNoticeDialog(context, context.getString(R.string.str_request_permission_title),
                            context.getString(R.string.str_reqeust_floating_window_permission_desc),
                            context.getString(R.string.str_yes),
                            context.getString(R.string.str_no));
                    dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick() {
                            LogUtils.debug("FloatingPermission", "gotoCheckPermissionActivity, showPermissionDialog, OK onClicked, goto Settings Window");
                            // The dialog is dismissed first, and the settings launch is posted 200
                            // ms later on the main looper.
                            dialog.dismiss();
                            LogUtils.debug("FloatingPermission", "gotoCheckPermissionActivity, showPermissionDialog, OK onClicked, dialog dismiss");
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                    // NEW_TASK lets startActivity work even when the given context
                                    // is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The package: URI points the overlay settings screen at this
                                    // app.
                                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                                    context.startActivity(intent);
                                    if (listener != null) {
                                        // Fires once the settings screen has been launched, not
                                        // when the user grants the permission.
                                        listener.onSettingsOpened();
                                    }
                                }
                            }, 200L);
                        }
                    });
                    dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                        @Override
                        public void onClick() {
                            LogUtils.debug("FloatingPermission", "gotoCheckPermissionActivity, showPermissionDialog, do onCancel");
                            // On the negative button the listener is told before the dialog is
                            // dismissed.
                            if (listener != null) {
                                listener.onCancel();
                            }
                            dialog.dismiss();
                        }
                    });
                    LogUtils.debug("FloatingPermission", "gotoCheckPermissionActivity, showPermissionDialog");
                    dialog.show();
                    if (listener != null) {
                        // Called right after show(), before the user picks either button.
                        listener.onDialogShown();
                    }

                    // The counter grows each time the dialog is shown, whatever the user then
                    // chooses.
                    SPrefUtils.getInstance().putInt(SP_BEEVIDEO_FLOATING_PERMISSION_CHECKED_KEY, value + 1);
                }
            }
        });
    }

    /**
     * SPrefUtils key holding how many times the permission dialog has been shown.
     */
    private static final String SP_BEEVIDEO_FLOATING_PERMISSION_CHECKED_KEY = "beevideo_floating_permission_checked";

    /**
     * {@link FloatingPermission#requestPermission(Context, IPermissionListener)} 用到的权限检测回调接口。
     */
    public interface IPermissionListener {
        /**
         * 显示权限开关对话框后的回调，对话框默认最多显示3次。
         * 用户也可在此回调中动态增加自己的逻辑。
         */
        void onDialogShown();

        /**
         * 用户在对话框中点击确定、跳转Settings设置后的回调。用户可在此回调中动态增加自己的逻辑。
         */
        void onSettingsOpened();

        /**
         * 用户在对话框中点击取消、已达到显示次数上限或读取记录失败后的回调。
         * 用户也可在此回调中增加自己的跳转失败（例如toast）等逻辑。
         */
        void onCancel();
    }

    /**
     * 用于表示当前设备的所属可获取的系统级悬浮窗权限。
     */
    public enum Permission {
        /**
         * Returned by checkPermission for API levels below M.
         */
        NOT_SUPPORTED,
        /**
         * Returned by checkPermission when neither canDrawOverlays nor the app-op fallback reports
         * the overlay permission as granted.
         */
        NO_PERMISSION,
        /**
         * Returned by checkPermission when canDrawOverlays is true, or on M through O when the
         * overlay app-op mode is allowed or ignored.
         */
        OK
    }
}
