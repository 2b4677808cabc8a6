/*
 * Click listener that reports every tap as event 4 to its SmartVideoItem, unless the ISurgeon
 * dispatcher claims key "1", which then receives the listener and the view instead.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SmartVideoItemEventClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final SmartVideoItem item;

    /**
     * Package-private; the item is bound once and never replaced.
     */
    SmartVideoItemEventClickListener(SmartVideoItem smartVideoItem) {
        this.item = smartVideoItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            this.item.onEvent(4);
        }
    }
}
