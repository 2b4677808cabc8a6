/*
 * Gives milliseconds since boot, including deep sleep, via SystemClock.elapsedRealtime, unless the
 * hook supplies its own value.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class TimeUtils {
    private static transient ISurgeon $surgeonFlag;

    public static long elapsedRealtime() {
        // The hook's result is unboxed as a Long, so it must return one.
        return InstrumentAPI.support($surgeonFlag, "1") ? ((Long) $surgeonFlag.surgeon$dispatch("1", new Object[0])).longValue() : SystemClock.elapsedRealtime();
    }
}
