/*
 * Static logging entry points that work mainly through the ISurgeon hook: logMessage and logEvent
 * do nothing unless the hook accepts their keys. logThrowable reads the throwable's message and
 * offers it to the hook under "8", then "7", and without either it only builds the stack trace
 * text with Log.getStackTraceString.
 */
package cn.ixtanix.utils;

import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LogUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Without a hook accepting key "1", the call returns without logging anything.
     */
    public static void logMessage(String projectName, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{projectName, message});
        }
    }

    public static void logEvent(String projectName, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{projectName, message});
        }
    }

    public static void logThrowable(Throwable e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{e});
            return;
        }
        // A null throwable fails here, before any of the guarded blocks below.
        String message = e.getMessage();
        ISurgeon messageSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(messageSurgeon, "8")) {
            messageSurgeon.surgeon$dispatch("8", new Object[]{e, message});
        } else {
            // Exceptions raised by the hook or while building the trace are caught here and not
            // rethrown.
            try {
                ISurgeon printSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(printSurgeon, "7")) {
                    // 6 is the error log level
                    printSurgeon.surgeon$dispatch("7", new Object[]{6, message, e});
                } else {
                    try {
                        Log.getStackTraceString(e);
                    } catch (Exception e1) {
                        e1.getMessage();
                    }
                }
            } catch (Exception e1) {
                e1.getMessage();
            }
        }
    }
}
