/*
 * Static trace, debug, warn and error entry points forward their arguments to the $surgeonFlag
 * dispatcher under ids 2, 1, 3 and 4, once InstrumentAPI reports that id as supported.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

// These methods do nothing unless a patch is installed.
public class LogUtil8 {
    /**
     * All four methods share this flag, but each checks its own id, so support can differ per
     * method.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void trace(String str) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{str});
        }
    }

    public static void debug(String str, String str2) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{str, str2});
        }
    }

    public static void error(String str, String str2) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{str, str2});
        }
    }

    public static void warn(String str, String str2) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{str, str2});
        }
    }
}
