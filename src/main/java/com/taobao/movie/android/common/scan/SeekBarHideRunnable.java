/*
 * Runnable posted by ScanTouchListener.hideSeekBarAfterDelay that hides the seek bar's parent
 * container, unless the surgeon flag takes the call.
 */
package com.taobao.movie.android.common.scan;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SeekBarHideRunnable implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * INVISIBLE keeps the container's layout space and matches the state the listener's
     * constructor sets.
     */
    final ScanTouchListener listener;

    SeekBarHideRunnable(ScanTouchListener scanTouchListener) {
        this.listener = scanTouchListener;
    }

    @Override
    public void run() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            ((View)ScanTouchListener.getSeekBar(this.listener).getParent()).setVisibility(View.INVISIBLE);
        }
    }
}
