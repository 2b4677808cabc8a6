/*
 * Click handler for a play-record row: unless the surgeon hook takes the call, a tap is passed to
 * the bound VideoHistoryItem as event 0 through its onEvent method.
 */
package com.taobao.movie.android.app.ui.profile.voidehistory;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VideoHistoryItemClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final VideoHistoryItem item;

    VideoHistoryItemClickListener(VideoHistoryItem item2) {
        this.item = item2;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        this.item.onEvent(0);
    }
}
