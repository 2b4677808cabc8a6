/*
 * Holds two id resources from R and returns them through getters. Each getter yields the hook's
 * dispatched Integer instead when InstrumentAPI reports support for that getter's id.
 */
package unnamed;

import com.alibaba.pictures.ut.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class SpmConstants {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Read once when the class initializes; nothing in this class reassigns these fields.
     */
    private static int spmValue = R.id.movie_spm_value;

    private static int spmPageApmB = R.id.movie_spm_page_apm_b;

    public static final int getSpmValue() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Integer) iSurgeon.surgeon$dispatch("1", new Object[0])).intValue() : spmValue;
    }


    public static final int getSpmPageApmB() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? ((Integer) iSurgeon.surgeon$dispatch("3", new Object[0])).intValue() : spmPageApmB;
    }

}
