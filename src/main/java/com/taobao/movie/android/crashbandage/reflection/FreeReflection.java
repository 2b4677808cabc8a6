package com.taobao.movie.android.crashbandage.reflection;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Lifts the hidden-API reflection limits of Android P and later for this process, so that the
 * crash bandage hooks can reach framework internals. The runtime's exemption call is looked up
 * through reflection on Class itself, which the limits do not cover.
 */
public final class FreeReflection {

    private FreeReflection() {
    }

    public static FreeReflectionResult detectHookResult(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return FreeReflectionResult.NO_NEED;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions",
                    new Class[]{String[].class});
            Object runtime = getRuntime.invoke(null);
            setHiddenApiExemptions.invoke(runtime, new Object[]{new String[]{"L"}});
            return FreeReflectionResult.SUCCESS;
        } catch (Throwable th) {
            return FreeReflectionResult.FAILED;
        }
    }
}
