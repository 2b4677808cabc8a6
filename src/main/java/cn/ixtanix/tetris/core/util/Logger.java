/*
 * Static logging helpers whose default bodies print nothing: logDebug and logError only call
 * isLoggable, which returns true by default. Each method first checks InstrumentAPI.support for
 * its own key and, if it is accepted, hands the call and its arguments to the surgeon field.
 */
package cn.ixtanix.tetris.core.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Tetris的日志打印类
 *
 */
public class Logger {
    private static transient ISurgeon $surgeonFlag;

    public static void logDebug(String mTag, String mMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{mTag, mMsg});
            return;
        }
        // 只查询开关，不输出日志
        isLoggable();
    }

    public static void logError(String mTag, String mMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{mTag, mMsg});
            return;
        }
        // 只查询开关，不输出日志
        isLoggable();
    }

    public static boolean isLoggable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The dispatched result is unboxed to a boolean, so the handler must return a non-null
            // Boolean.
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return true;
    }

}
