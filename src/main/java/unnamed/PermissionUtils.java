/*
 * Static helpers for app permissions: overlay permission, an app-op status read through
 * AppOpsManager by reflection, opening the notification settings screen, and whether notifications
 * are enabled. Each method first offers the call to the surgeon hook under its own key and returns
 * the hook's result when it is supported. Most failures are caught and mapped to false, to 4 or to
 * a fallback settings screen instead of being thrown.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Method;

public class PermissionUtils {
    private static transient ISurgeon $surgeonFlag;

    public static boolean canDrawOverlays(@NonNull Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{context});
        }
        // Below Android M there is no overlay check, so the answer is false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(context) : false;
    }

    /**
     * Returns the checkOp result for op 26 under the calling uid and a fixed package name, or 4
     * when the reflective call fails or yields null.
     */
    public static int getAppOpsStatus(@NonNull Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        ISurgeon checkOpSurgeon = $surgeonFlag;
        // A second hook check, on key "6", can answer before any system call is made.
        if (InstrumentAPI.support(checkOpSurgeon, "6")) {
            return (Integer) checkOpSurgeon.surgeon$dispatch("6", new Object[]{context, 26});
        }
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Integer integer = invokeMethodReflectively(appOpsManager, "checkOp",
                    new Object[]{26, Binder.getCallingUid(), "com.taobao.movie.android"});
            if (integer != null) {
                return integer;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 4;
    }

    /**
     * Looks up a public method of that name taking (int, int, String), makes it accessible and
     * invokes it with args. Any Throwable, including a result that fails the Integer cast, is
     * printed and gives null.
     */
    private static Integer invokeMethodReflectively(@NonNull Object o, String method, @NonNull Object[] args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{o, method, args});
        }
        try {
            Method publicMethod = o.getClass().getMethod(method, new Class[]{int.class, int.class, String.class});
            if (publicMethod != null) {
                publicMethod.setAccessible(true);
                Object invoke = publicMethod.invoke(o, args);
                return (Integer) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * On Android O and later, opens the app's notification settings with the package and uid
     * extras. Older versions use the same action with "app_package" and "app_uid" extras and
     * without the new-task flag.
     */
    public static void openNotificationSettings(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{context});
            return;
        }
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            //做一个降级操作，异常就认为适配可能有问题，那就跳转当前app所有的通知列表
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the first start throws, the same intent is reused for the app details screen with
            // a package URI; an exception from this second start is not caught.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
            Logger4.e("Authority", "openNotificationsSettingPage-degraded");
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Boolean) surgeon.surgeon$dispatch("11", new Object[]{context});
        }
        try {
            // Any exception from the compat check counts as notifications being disabled.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            return false;
        }
    }
}
