/*
 * Routes debug and error messages to one replaceable static ILogger, which starts as a
 * DefaultSolidLogger built with false. setLogger swaps the logger for all later calls from every
 * caller. Each method first offers its arguments to surgeon$dispatch under its own id and skips
 * its body when InstrumentAPI.support reports that id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.solid.log.ILogger;

public class SolidLog {
    private static transient ISurgeon $surgeonFlag;
    private static ILogger logger = new DefaultSolidLogger(false);

    public static void setLogger(ILogger logger) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "1")) {
            changeQuickRedirect.surgeon$dispatch("1", new Object[]{logger});
        } else {
            // There is no null check. After a null is stored, the undispatched logDebug and
            // logError paths throw NullPointerException.
            SolidLog.logger = logger;
        }
    }

    public static void logDebug(String str, String str2) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "3")) {
            changeQuickRedirect.surgeon$dispatch("3", new Object[]{str, str2});
        } else {
            logger.d(str, str2);
        }
    }

    public static void logError(String str, String str2) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "5")) {
            changeQuickRedirect.surgeon$dispatch("5", new Object[]{str, str2});
        } else {
            logger.e(str, str2);
        }
    }
}
