/*
 * Gives each item in a RecyclerView a fixed right-side gap, except the last item, and sets zero
 * offset on the other three sides.
 */
package com.alibaba.pictures.bricks.component.venue.card;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Gap in pixels, written to rect.right; it is fixed at construction.
     */
    private final int space;

    public HorizontalItemDecoration(int space) {
        this.space = space;
    }

    /**
     * Called by RecyclerView for each child. With space 12 and five items, positions 0–3 get right
     * = 12 and position 4 gets none. An adapter must be attached, because getAdapter() is
     * dereferenced.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, rect, view, recyclerView, state});
            return;
        }
        // No spacing after the last item
        if (recyclerView.getChildAdapterPosition(view) != recyclerView.getAdapter().getItemCount() - 1) {
            rect.right = this.space;
        }
        // The other three sides are always zeroed, so only horizontal spacing is added.
        rect.left = 0;
        rect.top = 0;
        rect.bottom = 0;
    }
}
