/*
 * Three reporting hooks whose behaviour comes only from instrumentation: when it supports a
 * method's key, the call is dispatched with its arguments. Otherwise reportEvent and reportTrace
 * do nothing and isReportEnabled returns false.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TrackingUtils {

    private static transient ISurgeon $surgeonFlag;

    public static void reportEvent(String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{str, str2});
        }
    }

    public static void reportTrace(String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{str, str2});
        }
    }

    public static boolean isReportEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = new Object[0];
        String str = "2";
        if (InstrumentAPI.support(surgeon, str)) {
            // The dispatched result must be a Boolean, since it is cast and unboxed directly.
            return ((Boolean) surgeon.surgeon$dispatch(str, objArr)).booleanValue();
        }
        return false;
    }
}
