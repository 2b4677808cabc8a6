/*
 * Offers two static logging entry points that only forward the text to a runtime hook. When
 * InstrumentAPI.support reports that the static ISurgeon handles id "2" or "1", the call is
 * dispatched there; otherwise the text is dropped.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class DebugLog2 {
    private static transient ISurgeon $surgeonFlag;

    @JvmStatic
    public static final void logDebug(@Nullable String textContent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{textContent});
        }
    }

    @JvmStatic
    public static final void logInfo(@Nullable String textContent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{textContent});
        }
    }

}
