/*
 * Runs on the main thread after BitmapApplyTask and builds the fragment's gradient background from
 * the poster color that task stored.
 */
package com.taobao.movie.android.app.ui.product;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PaletteApplyTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Kept only to reach the fragment; the color itself is not carried here.
     */
    final BitmapApplyTask bitmapTask;

    PaletteApplyTask(BitmapApplyTask bitmapApplyTask) {
        this.bitmapTask = bitmapApplyTask;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        TicketDetailBaseFragment ticketDetailBaseFragment = this.bitmapTask.listener.fragment;
        // The color is read when this runs rather than captured when the task was made.
        TicketDetailBaseFragment.buildGradientBg(ticketDetailBaseFragment, TicketDetailBaseFragment.getPosterColor(ticketDetailBaseFragment));
    }
}
