/*
 * Static helpers around user-granted permissions: whether notifications are enabled, the app-op
 * mode for a fixed operation, whether the app may draw overlays, and opening the notification
 * settings screen. getAppOpMode reaches AppOpsManager.checkOp by reflection through
 * invokeIntMethod, and falls back to mode 4 when that yields nothing. Errors are caught and turned
 * into false, null or a fallback settings screen.
 */
package com.taobao.movie.android.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.appinfo.util.LogUtil;

import java.lang.reflect.Method;

public class AuthorityUtil {
    private static transient IpChange $ipChange = null;

    public static boolean isNotificationEnabled(Context context) {
        if (AndroidInstantRuntime.support($ipChange, "-331756632")) {
            return ((Boolean) $ipChange.ipc$dispatch("-331756632", new Object[]{context})).booleanValue();
        }
        try {
            // Any exception from the compat lookup counts as notifications being disabled.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up a public method with the fixed signature (int, int, String), so objArr must hold at
     * least three entries of those types; the result is cast to Integer. Any failure in lookup,
     * access or invocation is printed and reported as null.
     */
    private static Integer invokeIntMethod(@NonNull Object obj, String str, @NonNull Object[] objArr) {
        if (AndroidInstantRuntime.support($ipChange, "-1078302333")) {
            return (Integer) $ipChange.ipc$dispatch("-1078302333", new Object[]{obj, str, objArr});
        }
        try {
            Class[] parameterTypes = new Class[objArr.length];
            parameterTypes[1] = parameterTypes[0] = Integer.TYPE;
            parameterTypes[2] = String.class;
            Method method = obj.getClass().getMethod(str, parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return (Integer) method.invoke(obj, objArr);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static int getAppOpMode(@NonNull Context context) {
        if (AndroidInstantRuntime.support($ipChange, "8285683")) {
            return ((Integer) $ipChange.ipc$dispatch("8285683", new Object[]{context})).intValue();
        } else if (AndroidInstantRuntime.support($ipChange, "1483894152")) {
            return ((Integer) $ipChange.ipc$dispatch("1483894152", new Object[]{context, 26})).intValue();
        } else {
            Integer invokeIntMethod;
            try {
                // Checks operation 26 for the uid of the current Binder caller and a fixed package
                // name; the mode comes back boxed from the reflective call.
                invokeIntMethod = invokeIntMethod((AppOpsManager) context.getSystemService("appops"),
                        "checkOp", new Object[]{26, Integer.valueOf(Binder.getCallingUid()),
                        "com.taobao.movie.android"});
                if (invokeIntMethod != null) {
                    return invokeIntMethod.intValue();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Used both when the reflective call returns null and when it throws.
            invokeIntMethod = 4;
            return invokeIntMethod.intValue();
        }
    }

    /** Toasts are drawn over other windows: without that permission the context is restricted. */
    public static boolean isRestricted(@NonNull Context context) {
        return !canDrawOverlays(context);
    }

    public static boolean canDrawOverlays(@NonNull Context context) {
        if (AndroidInstantRuntime.support($ipChange, "-1404003907")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1404003907", new Object[]{context})).booleanValue();
        }
        // Below API 23 this is always false, so isRestricted always reports true there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context);
    }

    public static void openNotificationSettings(Context context) {
        if (AndroidInstantRuntime.support($ipChange, "-501253377")) {
            $ipChange.ipc$dispatch("-501253377", new Object[]{context});
        } else if (context != null) {
            Intent intent = new Intent();
            try {
                // From API 26 the package and uid go under the platform's extra keys, together
                // with FLAG_ACTIVITY_NEW_TASK; earlier releases use the app_package and app_uid
                // keys without that flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                // fall back to the app details page when the notification settings page is unavailable
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Reuses the same intent, so the earlier extras stay on it, while the action and
                // package: data URI select the app details screen. An exception from this second
                // start is not caught here.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                LogUtil.w("Authority", "openNotificationsSettingPage-degraded");
            }
        }
    }
}
