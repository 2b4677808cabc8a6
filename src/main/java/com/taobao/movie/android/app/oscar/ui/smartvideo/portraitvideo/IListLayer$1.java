/*
 * Scroll listener whose two callbacks each check the static ISurgeon hook under their own key: "1"
 * for state changes and "2" for scroll deltas. When the hook supports that key, the callback hands
 * the call and its boxed arguments to the hook. Otherwise it defers to the
 * RecyclerView.OnScrollListener base method.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public class IListLayer$1 extends RecyclerView.OnScrollListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ISurgeon iSurgeon = $surgeonFlag;
        // A supported hook replaces the base call entirely, so the superclass handler does not run
        // for this event.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, new Integer(newState)});
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ISurgeon iSurgeon = $surgeonFlag;
        // The test is inverted compared with onScrollStateChanged: the default path runs and
        // returns first, and dispatch is the fall-through case.
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            super.onScrolled(recyclerView, dx, dy);
            recyclerView.getChildCount();
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, new Integer(dx), new Integer(dy)});
    }
}
