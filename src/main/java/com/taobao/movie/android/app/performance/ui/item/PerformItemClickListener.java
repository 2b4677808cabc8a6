/*
 * Tap handler that PerformItem attaches on each bind. It reads the item's event listener through
 * PerformItem.getEventListener and, if one is set, sends it event 0 with the item's PerformMo and
 * a null third argument. With no listener, the tap does nothing.
 */
package com.taobao.movie.android.app.performance.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PerformItemClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PerformItem performItem;

    PerformItemClickListener(PerformItem performItem) {
        this.performItem = performItem;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        if (PerformItem.getEventListener(performItem) != null) {
            PerformItem.getEventListener(performItem).onEvent(0, performItem.data,null);
        }
    }
}
