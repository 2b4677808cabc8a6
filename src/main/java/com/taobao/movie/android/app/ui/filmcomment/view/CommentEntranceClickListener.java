/*
 * Forwards a click on a comment entrance to its item's event listener, as event 0 with the item's
 * data, unless the $surgeonFlag hook supports index "1" and takes the call.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CommentEntranceClickListener implements View.OnClickListener{
    private static transient ISurgeon $surgeonFlag;
    final CommentEntranceItem entranceItem;
    CommentEntranceClickListener(CommentEntranceItem entranceItem) {
        this.entranceItem = entranceItem;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // When the item has no listener, the click is dropped. The third argument is always null.
        if(entranceItem.eventListener != null) {
            entranceItem.eventListener.onEvent(0, entranceItem.data, null);
        }
    }
}
