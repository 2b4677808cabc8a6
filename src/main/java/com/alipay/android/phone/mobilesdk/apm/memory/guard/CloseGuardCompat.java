/*
 * Reaches the platform's dalvik.system.CloseGuard through reflection, so a caller can read, wrap
 * and replace its static leak reporter. The static initializer loads the CloseGuard class and its
 * Reporter interface once. Every other method does nothing and returns null or false unless both
 * loaded. The usual order is getReporter to save the current reporter, newReporter to build a
 * proxy around it, then setReporter to install the proxy and later reinstall the saved one.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.guard;

import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * CloseGuard兼容
 */
public class CloseGuardCompat {
    /**
     * True only when both classes loaded; the two class fields are null otherwise.
     */
    private static final boolean available;
    private static final Class<?> closeGuardClass;
    private static final Class<?> reporterClass;
    
    static {
        Class<?> closeGuardClazz = null;
        Class<?> reporterClazz = null;
        
        try {
            closeGuardClazz = Class.forName("dalvik.system.CloseGuard");
            reporterClazz = Class.forName("dalvik.system.CloseGuard$Reporter");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CloseGuardCompat", "CloseGuard class", e);
        }
        
        if (closeGuardClazz != null && reporterClazz != null) {
            available = true;
        } else {
            available = false;
            closeGuardClazz = null;
            reporterClazz = null;
        }
        
        closeGuardClass = closeGuardClazz;
        reporterClass = reporterClazz;
        LoggerFactory.getTraceLogger().debug("CloseGuardCompat", "available: " + available);
    }
    
    public static Object newReporter(final Object originalReporter, final ClosableLeakListener listener) {
        if (available) {
            // The proxy is defined in CloseGuard's own class loader, where the Reporter interface
            // is visible. Calls on it go to a CloseGuardReporter built with the original reporter
            // and the listener, and a null loader yields null.
            final ClassLoader classLoader = closeGuardClass.getClassLoader();
            if (classLoader != null) {
                return Proxy.newProxyInstance(
                    classLoader,
                    new Class<?>[]{ reporterClass },
                    new CloseGuardReporter(
                        originalReporter,
                        listener));
            }
        }
        
        return null;
    }
    
    public static Object getReporter() {
        if (available) {
            try {
                // Tries the public static getReporter() first and falls back to reading the static
                // reporter field directly; returns null when both fail.
                final Method method = closeGuardClass.getMethod("getReporter");
                return method.invoke(null);
            } catch (NoSuchMethodException e) {
                LoggerFactory.getTraceLogger().warn("CloseGuardCompat", "getReporter: " + e);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn("CloseGuardCompat", "getReporter", e);
            }
            
            try {
                final Field field = closeGuardClass.getDeclaredField("reporter");
                field.setAccessible(true);
                return field.get(null);
            } catch (NoSuchFieldException e) {
                LoggerFactory.getTraceLogger().error("CloseGuardCompat", "getReporter: " + e);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("CloseGuardCompat", "getReporter", e);
            }
        }
        
        return null;
    }
    
    public static boolean setReporter(final Object reporter) {
        if (available) {
            // A null reporter is refused with false, which also covers a null from newReporter or
            // a null saved reporter.
            if (reporter == null) {
                LoggerFactory.getTraceLogger().error("CloseGuardCompat", "reporter is null");
                return false;
            }
            
            // Below Android Q the setReporter method is tried first. On Q and later, or when that
            // call fails, the static reporter field is written directly. Returns true on the first
            // success.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // < ANDROID Q
                try {
                    final Method method = closeGuardClass.getMethod("setReporter", reporterClass);
                    method.invoke(null, reporter);
                    return true;
                } catch (NoSuchMethodException e) {
                    LoggerFactory.getTraceLogger().warn("CloseGuardCompat", "setReporter: " + e);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn("CloseGuardCompat", "setReporter", e);
                }
            }
            
            try {
                final Field field = closeGuardClass.getDeclaredField("reporter");
                field.setAccessible(true);
                field.set(null, reporter);
                return true;
            } catch (NoSuchFieldException e) {
                LoggerFactory.getTraceLogger().error("CloseGuardCompat", "setReporter: " + e);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("CloseGuardCompat", "setReporter", e);
            }
        }
        
        return false;
    }
    
}
