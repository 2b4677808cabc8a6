/*
 * Waits for a horizontal list to lay out until it can scroll toward its end, then calls
 * CommunityAiyiItem.scheduleItem for the item and stops listening.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class CommunityAiyiScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static transient ISurgeon $surgeonFlag;
    final RecyclerView recyclerView;
    final CommunityAiyiItem communityAiyiItem;

    CommunityAiyiScrollLayoutListener(RecyclerView recyclerView, CommunityAiyiItem CommunityAiyiItem) {
        this.recyclerView = recyclerView;
        this.communityAiyiItem = CommunityAiyiItem;
    }

    @Override
    public void onGlobalLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // If the list cannot yet scroll right, the listener stays registered and checks again on
        // the next layout pass. Removing it before scheduling keeps later layouts from scheduling
        // the item again.
        if (this.recyclerView.canScrollHorizontally(1)) {
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            CommunityAiyiItem.scheduleItem(communityAiyiItem);
        }
    }
}
