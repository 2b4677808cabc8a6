/*
 * Holds one process-wide on/off flag, off at class load, set by enable and disable and read by
 * isEnabled. Each method first checks instrumentation under its own key (enable 1, disable 2,
 * isEnabled 3); when that is supported, the dispatched call replaces the body and the flag is
 * neither read nor written.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FeatureToggle {
    /**
     * Static, so one value is shared by all callers in the process.
     */
    private static boolean enabled = false;
    private static transient ISurgeon $surgeonFlag;

    public static boolean isEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = new Object[0];
        String str = "3";
        if (InstrumentAPI.support(surgeon, str)) {
            return ((Boolean) surgeon.surgeon$dispatch(str, objArr)).booleanValue();
        }
        return enabled;
    }

    public static void disable() {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = new Object[0];
        String str = "2";
        if (InstrumentAPI.support(surgeon, str)) {
            surgeon.surgeon$dispatch(str, objArr);
            return;
        }
        enabled = false;
    }

    public static void enable() {
        ISurgeon surgeon = $surgeonFlag;
        Object[] objArr = new Object[0];
        String str = "1";
        if (InstrumentAPI.support(surgeon, str)) {
            surgeon.surgeon$dispatch(str, objArr);
            return;
        }
        enabled = true;
    }
}
