/*
 * Runs the last step of the poster color chain: it follows owner to the PosterColorTask and then
 * to that task's callback fragment, reads the poster color stored there and builds the fragment's
 * gradient background from it.
 */
package com.taobao.movie.android.app.ui.product;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class GradientTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final PosterColorTask owner;
    GradientTask(PosterColorTask posterColorTask) {
        this.owner = posterColorTask;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        PosterColorTask this2 = this.owner;
        TicketDetailBaseFragment.buildGradientBg(this2.callback.fragment, TicketDetailBaseFragment.getPosterColor(this2.callback.fragment));
    }
}
