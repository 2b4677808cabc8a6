/*
 * Reports failure, success and login-failure points to AppMonitor's alarm API under the
 * "tppAndroid" module. Every method first asks InstrumentAPI whether the ISurgeon hook supports
 * that method's own slot id, "1" to "6"; if it does, the arguments go to the hook and the method
 * returns without reporting. Otherwise the alarm is committed, mostly with the version name from
 * AppEntry's dispatcher. Any Throwable is swallowed, so a reporting failure never reaches the
 * caller.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FailureMonitor {
    private static transient ISurgeon $surgeonFlag;

    public static void commitFailure(String pointType) {
        // Read into a local once so that the support check and the dispatch use the same
        // reference.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{pointType});
            return;
        }
        try {
            AppMonitor.Alarm.commitFail("tppAndroid", "failureMonitor", pointType, AppEntry.getDispatcher().getVersionName());
        } catch (Throwable th) {
        }
    }

    public static void commitFailureWithData(String pointType, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{pointType, data});
            return;
        }
        try {
            // The data is serialized with JsonUtils2 and placed before pointType, the same
            // arguments commitFailureObject sends under slot "6".
            AppMonitor.Alarm.commitFail("tppAndroid", "failureMonitor", JsonUtils2.toJsonStringSafe(data), pointType, AppEntry.getDispatcher().getVersionName());
        } catch (Throwable th) {
        }
    }

    public static void commitFailureWithMessage(String pointType, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{pointType, errorMsg});
            return;
        }
        try {
            AppMonitor.Alarm.commitFail("tppAndroid", "failureMonitor", errorMsg, pointType, AppEntry.getDispatcher().getVersionName());
        } catch (Throwable th) {
        }
    }

    /** The same as commitFailureWithMessage. */
    public static void report(String pointType, String errorMsg) {
        // Through this delegation, report shares slot "4" with commitFailureWithMessage.
        commitFailureWithMessage(pointType, errorMsg);
    }

    public static void commitFailureObject(String pointType, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{pointType, data});
            return;
        }
        try {
            AppMonitor.Alarm.commitFail("tppAndroid", "failureMonitor", JsonUtils2.toJsonStringSafe(data), pointType, AppEntry.getDispatcher().getVersionName());
        } catch (Throwable th) {
        }
    }

    public static void commitSuccess(String pointType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{pointType});
            return;
        }
        try {
            // A success carries only pointType, without the version name.
            AppMonitor.Alarm.commitSuccess("tppAndroid", "failureMonitor", pointType);
        } catch (Throwable th) {
        }
    }

    public static void commitLoginFailure(String errorMM) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{errorMM});
            return;
        }
        try {
            // Login failures go to "LoginMonitor" with a fixed "-1", then the version, then the
            // message.
            AppMonitor.Alarm.commitFail("tppAndroid", "LoginMonitor", "-1", AppEntry.getDispatcher().getVersionName(), errorMM);
        } catch (Throwable th) {
        }
    }
}
