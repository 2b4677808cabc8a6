/*
 * An item decoration that leaves dividerHeight pixels of empty space below every item except the
 * one at adapter position 0. getItemOffsets passes the item's adapter position to needAddDivider
 * and sets only the bottom offset.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderingResultItemDecoration extends RecyclerView.ItemDecoration {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The bottom gap in pixels, fixed at construction.
     */
    private int dividerHeight;

    public OrderingResultItemDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer bound to the
            // adapter, so that view gets no gap, the same as position 0.
            if (needAddDivider(recyclerView.getChildAdapterPosition(view))) {
                rect.set(0, 0, 0, this.dividerHeight);
                return;
            } else {
                rect.set(0, 0, 0, 0);
                return;
            }
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this, rect, view, recyclerView, state});
    }

    public boolean needAddDivider(int position) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, new Integer(position)})).booleanValue();
        }
        // With three items, items 1 and 2 get space below them and item 0 does not.
        return position >= 1;
    }
}
