/*
 * Logging facade whose methods only forward their arguments to the surgeon hook under a fixed
 * dispatch id, with no logging of their own. When the hook does not support an id, log and
 * logDetail do nothing and isDebugEnabled reports false.
 */
package cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CoreLogger {

    // hot-patch hook installed by the surgeon runtime
    private static transient ISurgeon $surgeonFlag;

    public static void log(String key, String logText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{key, logText});
        }
    }

    public static void logDetail(String key, String logText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{key, logText});
        }
    }

    public static boolean isDebugEnabled(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[0])).booleanValue();
        }
        // False here makes every DebugUtil dump that the hook does not take return before building
        // its line.
        return false;
    }

}
