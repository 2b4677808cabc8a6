/*
 * Forwards debug and error messages to MPaasLogger's method a by reflection. Each call passes the
 * level as a char, the tag, and the message wrapped in a one-element Object array. The looked-up
 * Method is cached in a static field and reused.
 */
package com.alipay.camera.util;

import com.alipay.mobile.bqcscanservice.MPaasLogger;

import java.lang.reflect.Method;

public class CameraLog {
    private static final String className = "com.alipay.mobile.bqcscanservice.MPaasLogger";
    private static Method buryMethod;

    /**
     * For example, d("Cam", "open") ends up calling a('d', "Cam", new Object[]{"open"}).
     */
    public static void d(String tag, String msg) {
        invoke(new Class[]{char.class, String.class, Object[].class}, new Object[]{'d', tag, new Object[]{msg}});
    }

    public static void e(String tag, String msg) {
        invoke(new Class[]{char.class, String.class, Object[].class}, new Object[]{'e', tag, new Object[]{msg}});
    }

    // Calls the logger reflectively; any failure to log is ignored.
    private static void invoke(Class[] paramTypes, Object[] args) {
        try {
            // The cache fills only when a lookup succeeds, so a failed getMethod leaves it null
            // and the lookup runs again on the next call.
            if (buryMethod == null) {
                buryMethod = MPaasLogger.class.getMethod("a", paramTypes);
            }
            buryMethod.invoke(null, args);
        } catch (Throwable th) {
        }
    }
}
