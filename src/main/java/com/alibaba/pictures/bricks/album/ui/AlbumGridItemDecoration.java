/*
 * Spaces items in a two-column RecyclerView grid. getItemOffsets splits one fixed gap s, taken
 * from dpToPxInt(6.0F), between the facing sides of the two columns. It leaves the outer edges
 * flush and puts s above every row after the first.
 */
package com.alibaba.pictures.bricks.album.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

import unnamed.ArgsValidator;
import unnamed.DisplayHelper;

public final class AlbumGridItemDecoration extends RecyclerView.ItemDecoration {
    private static transient ISurgeon $surgeonFlag;

    public AlbumGridItemDecoration(int spanCount, int spacing, int edgeSpacing) {
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, outRect, view, parent, state});
            return;
        }
        ArgsValidator.checkNotNullArgs(outRect, "outRect", view, "view", parent, "parent", state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        int column = index % 2; // 计算这个child 处于第几列
        // For s = 18: column 0 gets left 0 and right 18 - 18/2 = 9, and column 1 gets left 9 and
        // right 0. The two inner sides always add up to s, even when s is odd, e.g. 15 gives 8 and
        // 7.
        outRect.left = column * DisplayHelper.instance.dpToPxInt(6.0F) / 2;

        outRect.right = DisplayHelper.instance.dpToPxInt(6.0F) - (column + 1) * DisplayHelper.instance.dpToPxInt(6.0F) / 2;
        if (index >= 2) {
            //顶部的距离
            outRect.top = DisplayHelper.instance.dpToPxInt(6.0F);
        }
    }
}
