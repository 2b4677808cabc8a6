/*
 * Reports an event to ErrorReporter3 with a fixed code and module label, using params that
 * TrackerBase.buildParams builds from four strings, unless the ISurgeon hook takes the call first.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DeliveryAddressTracker extends TrackerBase {
    private static transient ISurgeon $surgeonFlag;

    public static void trackEvent(String str, String str2, String str3, String str4) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{str, str2, str3, str4});
        } else {
            ErrorReporter3.report(TrackerBase.buildParams(str, str2, str3, str4), "-4460", "修改配送地址模块");
        }
    }
}
