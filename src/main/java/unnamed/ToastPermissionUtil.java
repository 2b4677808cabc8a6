/*
 * Answers whether toasts may be shown and whether the app may draw over other apps. From KitKat on
 * it calls AppOpsManager.checkOp through reflection with the calling uid and a fixed package name;
 * earlier versions check a manifest permission or simply allow. The two op checks lean opposite
 * ways when in doubt: isOpAllowed returns false when the call fails or yields nothing, and
 * isOpNotDenied returns true.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ToastPermissionUtil {
    /**
     * Key of the boolean flag kept in CacheStore.
     */
    private static String toastAuthorityKey = "toastAuthority";

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 24: app op for drawing over other apps
            return isOpAllowed(context, 24);
        }
        return hasPermission(context, "android.permission.SYSTEM_ALERT_WINDOW");
    }

    public static boolean isToastAllowed(Context context) {
        // A null context, and any version before KitKat, count as allowed.
        if (context == null) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 11: app op for posting notifications
            return isOpNotDenied(context, 11);
        }
        return true;
    }

    // Returns whether the flag had already been stored, then stores it.
    public static boolean checkAndSetFirstRun() {
        // Example: on the first call the flag reads false, is set to true and false is returned;
        // calls after that read true.
        boolean alreadySet = CacheStore.getInstance().getBoolean(toastAuthorityKey, false);
        CacheStore.getInstance().putBoolean3(toastAuthorityKey, true);
        return alreadySet;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isOpAllowed(Context context, int opsCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOpsMan = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                Integer result = invokeAppOpsMethod(appOpsMan, "checkOp", new Object[]{opsCode, Binder.getCallingUid(), "com.taobao.movie.android"});
                // Only MODE_ALLOWED counts, so a null result or any other mode gives false.
                return result != null && result == AppOpsManager.MODE_ALLOWED;
            } catch (Throwable th) {
                return false;
            }
        } else {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isOpNotDenied(Context context, int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOpsMan = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                Integer result = invokeAppOpsMethod(appOpsMan, "checkOp", new Object[]{Integer.valueOf(i), Binder.getCallingUid(), "com.taobao.movie.android"});
                // Only a non-null result other than MODE_ALLOWED counts as denied; a null from a
                // failed reflective call reads as allowed.
                return result == null || result == AppOpsManager.MODE_ALLOWED;
            } catch (Throwable th) {
                return true;
            }
        } else {
            return true;
        }
    }

    // Calls methodName(int, int, String) on obj through reflection; null on any failure.
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static Integer invokeAppOpsMethod(Object obj, String methodName, Object[] arr) {
        Integer result = null;
        try {
            Class<?> cls = obj.getClass();
            // arr must hold at least three elements, ordered int, int, String; a shorter array
            // throws here and the method returns null.
            Class[] pa = new Class[arr.length];
            pa[0] = Integer.TYPE;
            pa[1] = Integer.TYPE;
            pa[2] = String.class;
            Method method = cls.getMethod(methodName, pa);
            if (method != null) {
                method.setAccessible(true);
                result = (Integer) method.invoke(obj, arr);
            }
        } catch (Throwable th) {
        }
        return result;
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean granted = false;
        if (context != null && !TextUtils.isEmpty(permission)) {
            try {
                // 0 is PackageManager.PERMISSION_GRANTED. A null context, an empty permission or
                // any failure leaves the result false.
                if (context.getPackageManager().checkPermission(permission, "com.taobao.movie.android") == 0) {
                    granted = true;
                }
            } catch (Throwable th) {
            }
        }
        return granted;
    }
}
