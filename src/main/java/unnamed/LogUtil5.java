/*
 * Logs a throwable's toString at error level under the given tag, unless an ISurgeon hook with id
 * "1" handles the call.
 */
package unnamed;

import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LogUtil5 {
    private static transient ISurgeon $surgeonFlag;

    public static void logError(String tag, Throwable throwable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{tag, throwable});
            return;
        }
        // Only toString is logged, not the stack trace, and a null throwable throws
        // NullPointerException here.
        Log.e(tag, throwable.toString());
    }
}
