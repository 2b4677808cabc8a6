/*
 * Handles a tap on a related long video item. It logs a landscape tap with the item's show and
 * video ids, then forwards event code 0 with the item's data to its listener.
 */
package com.taobao.movie.android.app.video;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.UtTracker2;

public class LongVideoRelatedClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final LongVideoRelatedItem item;
    LongVideoRelatedClickListener(LongVideoRelatedItem item) {
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // Tracking runs before the listener call, so the tap is recorded before control leaves
        // this item.
        UtTracker2.trackControl("VideoItemTappedOnLandscape", "showId", item.data.showId, "videoId", item.data.id);
        item.eventListener.onEvent(0, item.getData(), null);
    }
}
