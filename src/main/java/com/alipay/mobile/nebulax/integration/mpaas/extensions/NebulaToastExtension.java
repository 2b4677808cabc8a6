/*
 * Shows a short status message and hides it again, picking the widget by whether notifications
 * look allowed. If hasToastPermission says no, an Activity context gets an AUToast popup-window
 * super toast unless the "h5_showAUSuperToast" config is "no", and any other context gets an
 * APSuperToast. Otherwise a standard Toast from AUToast.makeToast is used. The status string picks
 * an optional left icon for every variant, and the last widget of each kind is kept in a field so
 * hideToast can dismiss them.
 */
package com.alipay.mobile.nebulax.integration.mpaas.extensions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.ariver.app.api.point.view.ToastPoint;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.basic.AUToastPopupWindow;
import com.alipay.mobile.commonui.widget.toast.APSuperToast;
import com.alipay.mobile.nebula.R;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.lang.reflect.Method;

public class NebulaToastExtension implements ToastPoint {

    /**
     * These fields are overwritten on each show and never cleared, so hideToast acts on the most
     * recent widget of each kind.
     */
    private APSuperToast superToast = null;
    private AUToastPopupWindow popupWindow = null;
    private Toast toast;

    public NebulaToastExtension() {
    }

    /**
     * The caller's duration reaches only APSuperToast, since the standard Toast is always
     * LENGTH_LONG. offsetX and offsetY apply only to the standard Toast; the APSuperToast path is
     * centered at 0, 0. Any exception, including one from the permission probe, is logged and the
     * toast is not shown.
     */
    @Override
    public void showToast(Context context, String msg, int duration, String status, int offsetX, int offsetY) {

        try {

            int leftIcon = getStatusIcon(status);
            if (!hasToastPermission(context)) {
                RVLogger.d("NebulaToastPoint", "toast not have permission use showSuperToast");
                if(isAUSuperToastEnabled() && context instanceof Activity){
                    popupWindow = AUToast.showSuperToast((Activity) context, leftIcon, msg);
                }else {
                    superToast = new APSuperToast(context);
                    superToast.setText(msg);
                    superToast.setDuration(duration);
                    superToast.setBackground(APSuperToast.Background.GRAY);
                    superToast.setTextColor(Color.WHITE);
                    // A 0 icon means the status matched nothing, so no image is set.
                    if (leftIcon != 0) {
                        superToast.setImageView(context.getResources().getDrawable(leftIcon));
                    }
                    superToast.setGravity(Gravity.CENTER, 0, 0);
                    superToast.show();
                }

            } else {
                toast = AUToast.makeToast(context, leftIcon, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, offsetX, offsetY);
                toast.show();
            }
        } catch (Exception e) {
            RVLogger.e("", e);
        }
    }

    @Override
    public void hideToast() {
        if (superToast != null) {
            ((View) (superToast.getView())).setVisibility(View.GONE);
        }

        if (toast != null) {
            // cancel is wrapped so that a failure here still lets the popup window below be
            // dismissed.
            try {
                toast.cancel();
            } catch (Throwable t) {
                H5Log.e("NebulaToastPoint", t);
            }
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onInitialized() {
        // Nothing to do
    }

    @Override
    public void onFinalized() {
        // Nothing to do
    }

    /**
     * Matches "success", "fail" and "exception" exactly and case-sensitively; any other value,
     * including null, yields 0.
     */
    private static int getStatusIcon(String status) {
        int leftIcon = 0;
        if (TextUtils.equals(status, "success")) {
            leftIcon = R.drawable.h5_toast_ok;
        } else if (TextUtils.equals(status, "fail")) {
            leftIcon = R.drawable.h5_toast_false;
        } else if (TextUtils.equals(status, "exception")) {
            leftIcon = R.drawable.h5_toast_exception;
        }
        return leftIcon;
    }

    /**
     * The result defaults to true, so a failed reflective call, or an API level below
     * JELLY_BEAN_MR2, counts as permitted. From O onward, an importance of 0 means denied. Between
     * JELLY_BEAN_MR2 and O, a checkOp mode of 1 means denied, while the -1 failure value counts as
     * permitted.
     */
    private static boolean hasToastPermission(Context context) {
        boolean result = true;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            Object manager = context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class appOpsClass = manager.getClass();
            try {
                Method method = appOpsClass.getDeclaredMethod("getImportance");
                int i = (int) method.invoke(manager);
                if (0 == i) {
                    result = false;
                } else {
                    result = true;
                }
            } catch (Throwable e) {
                RVLogger.e("AUToast", "isNotifyChangedAllowed" + e.getMessage());
            }

        } else if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int stat = checkAppOpsNotification(context);
            if (1 == stat) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Invokes checkOp reflectively with Binder.getCallingUid() and this package name, and returns
     * the mode it reports, or -1 if the lookup or call throws.
     */
    private static int checkAppOpsNotification(Context context) {
        int result = -1;
        Object manager = context.getSystemService(Context.APP_OPS_SERVICE);
        Class appOpsClass = manager.getClass();
        try {
            // op 11 is the notification permission check
            Method method = appOpsClass.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            result = (int) method.invoke(manager, 11, Binder.getCallingUid(), context.getPackageName());
        } catch (Throwable e) {
            RVLogger.e("SimpleToast", e.getMessage());
        }
        return result;
    }

    /**
     * A missing provider or missing key leaves res null, which counts as enabled; only "no" in any
     * case turns it off.
     */
    private static boolean isAUSuperToastEnabled() {
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        String res = null;
        if (configProvider != null) {
            res = configProvider.getConfig("h5_showAUSuperToast");
        }
        return !("no".equalsIgnoreCase(res));
    }
}
