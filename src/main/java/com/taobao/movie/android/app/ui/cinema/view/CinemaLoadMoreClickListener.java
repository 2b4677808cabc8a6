/*
 * Turns a tap on a cinema-list load-more row into an event on its CinemaLoadMoreItem, tagged with
 * LOAD_MORE_TYPE and carrying the clicked view.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;

public class CinemaLoadMoreClickListener extends ViewOnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaLoadMoreItem item;

    CinemaLoadMoreClickListener(CinemaLoadMoreItem item) {
        this.item = item;
    }

    @Override
    protected void onClicked(View view) {
        // If $surgeonFlag supports key "1", the click is forwarded to surgeon$dispatch with this
        // listener and the view, and the item is not notified.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        this.item.onEvent(CinemaLoadMoreItem.LOAD_MORE_TYPE, view);
    }
}
