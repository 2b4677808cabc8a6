package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public class MNewYoukuVideoAdapter$PlayerEventListener$3 implements Runnable {
    /**
     * Static, so one dispatcher is shared by every instance of this class.
     */
    private static transient ISurgeon $surgeonFlag;

    YoukuEventListener youkuEventListener;

    /**
     * The dispatched handler gets this instance only, so the listener is kept as a field.
     */
    MNewYoukuVideoAdapter$PlayerEventListener$3(final YoukuEventListener youkuEventListener) {
        this.youkuEventListener = youkuEventListener;
    }

    @Override
    public void run() {
        // Runs only through the hotfix dispatcher; otherwise fails with a NullPointerException
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            Objects.requireNonNull(null);
            // Unreachable, because the line above always throws.
            throw null;
        }
        // The key must match the one checked above.
        surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
