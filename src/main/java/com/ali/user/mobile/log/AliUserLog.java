/*
 * Front door for logging: each level method forwards to TLogAdapter only when the global switch
 * set by init is on and both tag and message are non-null; otherwise the call is dropped silently.
 * The switch starts off, so nothing is logged until init(true) is called, except
 * printStackTraceAndMore, which ignores it.
 */
package com.ali.user.mobile.log;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

/**
 * 日志入口（统一管理）
 * 
 */
public class AliUserLog {

    /**
     * Written under the class lock in init but read without it by the log methods.
     */
    private static boolean mSwitch = false;

    public static synchronized void init(boolean switchs) {
        mSwitch = switchs;
    }

    public static void printStackTraceAndMore(Throwable e) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Goes straight to standard error, whatever the switch says.
        e.printStackTrace();
    }

    public static void i(String tag, String message) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mSwitch && tag != null && message != null) {
            TLogAdapter.i(tag, message);
        }
    }

    public static void e(String tag, String message) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mSwitch && tag != null && message != null) {
            TLogAdapter.e(tag, message);
        }
    }

    /**
     * A null throwable is logged as an empty message; a throwable whose getMessage returns null
     * gives a null message, which e(String, String) drops.
     */
    public static void e(String tag, Throwable e) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        e(tag, e == null ? "" : e.getMessage());
    }

    /**
     * The throwable may be null; only tag and message are checked before forwarding.
     */
    public static void e(String tag, String message, Throwable e) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mSwitch && tag != null && message != null) {
            TLogAdapter.e(tag, message, e);
        }
    }

    public static void w(String tag, String message, Throwable e) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mSwitch && tag != null && message != null) {
            TLogAdapter.e(tag, message, e);
        }
    }

    public static void d(String tag, String message) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mSwitch && tag != null && message != null) {
            TLogAdapter.d(tag, message);
        }
    }

    /**
     * Verbose has no channel of its own and goes out at debug level through TLogAdapter.d.
     */
    public static void v(String tag, String message) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mSwitch && tag != null && message != null) {
            TLogAdapter.d(tag, message);
        }
    }

    public static void w(String tag, String message) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if (mSwitch && tag != null && message != null) {
            TLogAdapter.w(tag, message);
        }
    }

    public static void w(String tag, Throwable e) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Same message rules as e(String, Throwable): null throwable logs "", null message logs
        // nothing.
        w(tag, e == null ? "" : e.getMessage());
    }

    public static boolean isSwitch() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mSwitch;
    }
    

}
