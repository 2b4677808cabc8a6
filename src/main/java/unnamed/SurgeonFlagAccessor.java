/*
 * Reads a Boolean through the static surgeon hook when it supports dispatch id "2", and otherwise
 * returns false.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SurgeonFlagAccessor {
    private static transient ISurgeon $surgeonFlag;
     public static Boolean isEnabled() {
        ISurgeon surgeon = SurgeonFlagAccessor.$surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        return false;
    }
}
