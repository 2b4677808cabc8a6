/*
 * Exposes two boolean switches on a single instance. Each returns false unless the dispatch hook
 * reports support for its id, in which case the hook's Boolean answer is returned.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlags {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final FeatureFlags instance = new FeatureFlags();

    /**
     * The constructor is private, so instance is the only object.
     */
    private FeatureFlags() {
    }

    public final boolean isFeatureOne() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return false;
    }

    public final boolean isFeatureTwo() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        return false;
    }
}
