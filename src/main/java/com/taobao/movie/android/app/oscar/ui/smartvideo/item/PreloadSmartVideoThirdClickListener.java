/*
 * Notifies the preloaded smart video item with event 111 on each click, the same number the
 * immersive info click listener sends. The static ISurgeon hook may take the call first.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PreloadSmartVideoThirdClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PreloadSmartVideoItem preloadSmartVideoItem;

    PreloadSmartVideoThirdClickListener(PreloadSmartVideoItem PreloadSmartVideoItem) {
        this.preloadSmartVideoItem = PreloadSmartVideoItem;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // Nothing is read from the view or from the item's data before the event is sent.
        preloadSmartVideoItem.onEvent(111);
    }
}
