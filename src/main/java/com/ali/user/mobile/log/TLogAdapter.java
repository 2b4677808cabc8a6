/*
 * Routes log calls either to the TLog class found by reflection or, when that lookup fails, to
 * android.util.Log. The static block resolves the class and its five methods once at class load,
 * and any failure clears tLogEnabled. Each level method checks that flag, then either passes the
 * matching Method to invoke or calls the Log method of the same level.
 */
package com.ali.user.mobile.log;

import android.util.Log;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.lang.reflect.Method;

/**
 * TLog的引用类，使用反射机制实现
 * 
 */
public class TLogAdapter {

    private static final String          TAG         = "login.TLogAdapter";
    /**
     * Stays true only if the class and all five methods resolved, so whenever it is true none of
     * the Method fields is null.
     */
    private static boolean               tLogEnabled = true;
    private static Class<?>              tlogCls     = null;
    private static Method                logd        = null;
    private static Method                logi        = null;
    private static Method                logw        = null;
    private static Method                loge        = null;
    private static Method                logeThrowable = null;

    static {
        try {
            // The first failing lookup jumps to a catch and leaves later fields null, which is
            // harmless only because the flag is cleared in the same step.
            tlogCls = Class.forName("com.taobao.tao.log.TLog");
            logd = tlogCls.getDeclaredMethod("logd", String.class, String.class);
            logi = tlogCls.getDeclaredMethod("logi", String.class, String.class);
            logw = tlogCls.getDeclaredMethod("logw", String.class, String.class);
            loge = tlogCls.getDeclaredMethod("loge", String.class, String.class);
            logeThrowable = tlogCls.getDeclaredMethod("loge", String.class, String.class, Throwable.class);
        } catch (ClassNotFoundException e) {
            tLogEnabled = false;
            Log.w(TAG, "cannot find TLog class.", e);
        } catch (NoSuchMethodException e) {
            tLogEnabled = false;
            Log.w(TAG, "cannot find method.", e);
        } catch (Throwable e) {
            tLogEnabled = false;
            Log.w(TAG, "TLog catch Exception.", e);
        }
    }

    /**
     * Passes the Class object as the receiver and the arguments in order; any reflective failure,
     * including an exception thrown inside the target, is written to android.util.Log under this
     * adapter's tag and not rethrown.
     */
    private static void invoke(Method method, Object... objects) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        try {
            method.invoke(tlogCls, objects);
        } catch (Exception e) {
            Log.w(TAG, "invoke method error", e);
        }
    }

    public static void d(String tag, String msg) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (tLogEnabled) {
            invoke(logd, tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (tLogEnabled) {
            invoke(logi, tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (tLogEnabled) {
            invoke(logw, tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (tLogEnabled) {
            invoke(loge, tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    /**
     * Uses the three-argument loge overload so the throwable reaches TLog; on fallback Log.e
     * receives it directly.
     */
    public static void e(String tag, String msg, Throwable tr) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (tLogEnabled) {
            invoke(logeThrowable, tag, msg, tr);
        } else {
            Log.e(tag, msg, tr);
        }
    }

   
}
