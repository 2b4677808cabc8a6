/*
 * A singleton whose isThresholdReached returns true for values of 50 and above. For example, 49
 * gives false and 50 gives true, unless the surgeon dispatch answers for id "1".
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

public final class ThresholdChecker {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final ThresholdChecker INSTANCE = new ThresholdChecker();

    private ThresholdChecker() {
    }

    public final boolean isThresholdReached(int value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, value});
        }
        return value >= 50;
    }
}
