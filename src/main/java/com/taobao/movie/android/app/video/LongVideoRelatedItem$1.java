/*
 * Click handler for a related long-video item that logs a tap with the item's show and video ids,
 * then passes the item's data to its listener as event 0.
 */
package com.taobao.movie.android.app.video;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

public class LongVideoRelatedItem$1 implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final LongVideoRelatedItem item;

    LongVideoRelatedItem$1(LongVideoRelatedItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon iSurgeon = $surgeonFlag;
        // If a patch handles id "1", it receives the click, and the default logging and listener
        // call are skipped.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        UTFacade.c("VideoItemTappedOnLandscape", "showId", ((SmartVideoMo) this.item.data).showId, "videoId", ((SmartVideoMo) this.item.data).id);
        this.item.listener.onEvent(0, this.item.getData(), null);
    }
}
