/*
 * Forwards clicks on an immersive video view to its ImmerseVideoViewItem as event 120. When the
 * static ISurgeon hook supports key "1", it receives the listener and view instead.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ImmerseVideoViewClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final ImmerseVideoViewItem immerseVideoViewItem;

    /**
     * The item passed here is the only one this listener ever notifies.
     */
    ImmerseVideoViewClickListener(ImmerseVideoViewItem advVideoItem) {
        this.immerseVideoViewItem = advVideoItem;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        immerseVideoViewItem.onEvent(120);
    }
}
