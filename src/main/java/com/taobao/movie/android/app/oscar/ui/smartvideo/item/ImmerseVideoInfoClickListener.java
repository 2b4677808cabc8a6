/*
 * Reports a click on the immersive video info view to its item as event 111, unless the static
 * ISurgeon hook supports key "1" and takes the call.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ImmerseVideoInfoClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final ImmerseVideoInfoItem immerseVideoInfoItem;

    ImmerseVideoInfoClickListener(ImmerseVideoInfoItem immerseVideoInfoItem) {
        this.immerseVideoInfoItem = immerseVideoInfoItem;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // The clicked view is not passed on; only the event number reaches the item.
        immerseVideoInfoItem.onEvent(111);
    }
}
