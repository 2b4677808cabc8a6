/*
 * Spreads one total of horizontal padding evenly over a RecyclerView's items: each item gets the
 * same left-plus-right share, and FloatMath.scaleWithOffset places the left part from the item's
 * adapter position.
 */
package com.alibaba.pictures.bricks.component.live;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

import unnamed.ArgsValidator;
import unnamed.FloatMath;

public final class SmartHorizontalItemDecoration extends RecyclerView.ItemDecoration {
    // Hot-patch hook, looked up by name
    private static transient ISurgeon $surgeonFlag;

    private final int itemSpacing;
    private final int edgeMargin;

    public SmartHorizontalItemDecoration(int itemSpacing, int edgeMargin) {
        this.itemSpacing = itemSpacing;
        this.edgeMargin = edgeMargin;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
                               @NotNull RecyclerView.State state) {
        ISurgeon surgeon = $surgeonFlag;
        // When a patch is registered for id "1", it takes over the whole call and no offsets are
        // computed here.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, outRect, view, parent, state});
            return;
        }
        ArgsValidator.checkNotNullArgs(outRect, "outRect", view, "view", parent, "parent", state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        // Smart Calculate ItemSpacing & Edge Margin
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            final int count = adapter.getItemCount();
            final int childPosition = parent.getChildAdapterPosition(view);

            // All gaps plus both edges, divided by the item count; e.g. 3 items, spacing 10 and
            // edge 16 give (20 + 32) / 3 ≈ 17.33 px per item.
            final float resultItemWidth = ((count - 1) * itemSpacing + edgeMargin * 2) * 1f / count;
            final float finalLeft = FloatMath.scaleWithOffset(itemSpacing, resultItemWidth, childPosition, edgeMargin);
            // Right takes the rest of the share, so each item's left plus right equals
            // resultItemWidth before both are rounded separately.
            final float finalRight = resultItemWidth - finalLeft;

            outRect.left = MathKt.roundToInt(finalLeft);
            outRect.right = MathKt.roundToInt(finalRight);
        }
    }

}
