/*
 * Holds an immutable boolean flag, but its getter first lets an installed ISurgeon hook that
 * supports id "1" supply the answer instead.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

@StabilityInferred(parameters=0)
public final class FlagHolder3 {
    private static transient ISurgeon $surgeonFlag;
    private final boolean enabled;

    public FlagHolder3(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            // The hook's result is unboxed, so it must be a non-null Boolean.
            return (Boolean)iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.enabled;
    }
}
