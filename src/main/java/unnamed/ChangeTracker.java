/*
 * Holds a public version field and a markChanged method that dispatches call "1" through the
 * instrumentation hook when InstrumentAPI reports support, and otherwise does nothing.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ChangeTracker {

    private static transient ISurgeon $surgeonFlag;

    public int version = 0;

    public void markChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[] {this});
        }
    }
}
