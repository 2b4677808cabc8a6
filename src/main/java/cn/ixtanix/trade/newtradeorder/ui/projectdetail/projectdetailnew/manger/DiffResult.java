/*
 * Immutable pair of flags that records whether compared content changed and whether its size
 * changed. Both flags are fixed at construction and read through the two accessors.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class DiffResult {
    private static transient ISurgeon $surgeonFlag = null;
    private final boolean contentChanged;
    private final boolean sizeChanged;

    public DiffResult(boolean contentChanged2, boolean sizeChanged2) {
        this.contentChanged = contentChanged2;
        this.sizeChanged = sizeChanged2;
    }

    /**
     * Each accessor first checks the static handler for its own key ("1" here, "2" for
     * sizeChanged). When that key is supported, it returns the handler's boxed result instead of
     * the field.
     */
    public final boolean contentChanged() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return ((Boolean) incrementalChange.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        return this.contentChanged;
    }

    public final boolean sizeChanged() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return ((Boolean) incrementalChange.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        return this.sizeChanged;
    }
}
