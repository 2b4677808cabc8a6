/*
 * Inspects launch bundles and activity objects of the web-container screens, mostly through
 * reflection. The bundle checks read two launch flags. isNebulaActivity tests a class name against
 * four activity class-name prefixes. getCurrentUrl sends legacy activities to a field scan of
 * their session object and others to a reflective getCurrentUri call. Both paths go through
 * invokeMethod and return null after logging any failure.
 */
package com.alipay.mobile.common.fgbg;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class NebulaUtil {

    private static final String TAG = "NebulaUtil";
    private static final String H5_ACTIVITY = "com.alipay.mobile.nebulacore.ui.H5Activity";
    private static final String H5_TRANS_ACTIVITY = "com.alipay.mobile.nebulacore.ui.H5TransActivity";
    private static final String NEBULAX_ACTIVITY = "com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaActivity";
    private static final String NEBULAX_TRANS_ACTIVITY = "com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaTransActivity";

    public static final String FLAG_FLASH_START_TA = "flashTinyApp";
    public static final String FLAG_ORIGIN_FROM_EXTERNAL = "isOriginStartFromExternal";

    public static boolean isStartFromExternal(Bundle bundle) {
        // getBoolean yields false when the key is absent, so only an explicit true counts.
        return bundle != null && bundle.getBoolean(FLAG_ORIGIN_FROM_EXTERNAL);
    }

    public static boolean containFlashStartFlag(Bundle bundle) {
        // Matches "YES" in any case, such as "yes". A missing key gives null and therefore false.
        return bundle != null && "YES".equalsIgnoreCase(bundle.getString(FLAG_FLASH_START_TA));
    }

    /**
     * Uses prefix matching, so nested classes such as H5Activity$1 also count.
     */
    private static boolean isLegacyH5Activity(String clazz) {
        return clazz != null && (
                clazz.startsWith(H5_ACTIVITY) || clazz.startsWith(H5_TRANS_ACTIVITY)
        );
    }

    public static boolean isNebulaActivity(String clazz) {
        return clazz != null && (
                isLegacyH5Activity(clazz) || clazz.startsWith(NEBULAX_ACTIVITY) || clazz.startsWith(NEBULAX_TRANS_ACTIVITY)
        );
    }

    public static String getCurrentUrl(Object activity) {
        if (activity == null) return null;

        String name = activity.getClass().getName();
        if (isLegacyH5Activity(name)) {
            return getCurrentUrlLegacy(activity);
        }

        try {
            // getDeclaredMethod only sees methods declared on the exact class. For a name
            // containing "$", a nested or anonymous subclass, the lookup is done on the direct
            // superclass instead.
            Class clazz = name.contains("$") ? activity.getClass().getSuperclass() : activity.getClass();
            Object uri = invokeMethod(clazz, "getCurrentUri", null, activity, null);
            TraceLogger.d(TAG, "get uri " + uri + " for activity " + activity);
            // The cast throws if the method returns something other than a String, and the catch
            // turns that into a logged null.
            return (String) uri;
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
        }

        return null;
    }

    private static String getCurrentUrlLegacy(Object activity) {
        try {
            Class clazz = activity.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // Uses the first declared field whose type name ends with H5SessionImpl, then
                // calls getTopPage and getUrl on it; fields of superclasses are not scanned. A
                // null session or page throws inside the try and yields null, and an empty URL
                // also becomes null.
                if (field.getType().getName().endsWith("H5SessionImpl")) {
                    field.setAccessible(true);
                    Object session = field.get(activity);
                    Object topPage = invokeMethod(session.getClass(), "getTopPage", null, session, null);
                    String url = (String) invokeMethod(topPage.getClass(), "getUrl", null, topPage, null);
                    return TextUtils.isEmpty(url) ? null : url;
                }
            }
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
        }
        return null;
    }

    private static Object invokeMethod(Object clazzOrObject,
                                       String method,
                                       Class<?>[] args,
                                       Object obj,
                                       Object[] params)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // Accepts either a Class or anything whose string form is a class name for Class.forName.
        // A null args array selects a no-argument method, and setAccessible lets private methods
        // be called.
        Class clazz = (clazzOrObject instanceof Class<?>) ? (Class<?>) clazzOrObject : Class.forName(String.valueOf(clazzOrObject));
        Method mtd = clazz.getDeclaredMethod(method, args);
        mtd.setAccessible(true);
        return mtd.invoke(obj, params);
    }

}
