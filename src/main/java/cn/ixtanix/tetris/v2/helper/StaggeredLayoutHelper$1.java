/*
 * A Runnable tied to a StaggeredLayoutHelper. When InstrumentAPI.support accepts key "1", run
 * hands the instance to the surgeon field; otherwise it reads StaggeredLayoutHelper.defaultIndex.
 */
package cn.ixtanix.tetris.v2.helper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class StaggeredLayoutHelper$1 implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    StaggeredLayoutHelper this$0;

    StaggeredLayoutHelper$1(StaggeredLayoutHelper this$0) {
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            int index = StaggeredLayoutHelper.defaultIndex;
            throw null;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
