/*
 * Logging entry points whose only behavior is passing the tag and message on to the hook.
 */
package cn.ixtanix.uikit.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 日志打印
 */
public class UtilsLog {

    private static transient ISurgeon $surgeonFlag;

    public static void logInfo(String tag, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        // If the hook has no handler for the slot, nothing is logged and the call returns
        // silently.
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{tag, msg});
        }
    }

    public static void logDebug(String tag, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{tag, msg});
        }
    }
}
