/*
 * Spaces a two-column RecyclerView row evenly. It takes the width left after two items and two 5dp
 * margins, splits it into three gaps, and gives each item an outer inset of margin plus gap and an
 * inner inset of half a gap.
 */
package com.alibaba.pictures.bricks.component.home.welfare;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

import unnamed.ArgsValidator;
import unnamed.DisplayHelper;

public final class ProductItemDecoration extends RecyclerView.ItemDecoration {

    private static transient ISurgeon $surgeonFlag;
    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, outRect, view, parent, state});
        } else {
            ArgsValidator.checkNotNullArgs(outRect, "outRect", view, "view", parent, "parent", state, "state");
            super.getItemOffsets(outRect, view, parent, state);
            // If the view has no adapter position, this is -1, and -1 % 2 takes the odd branch.
            int pos = parent.getChildAdapterPosition(view);
            // free width split into three equal gaps after removing two items and two 5dp margins
            int W = ((parent.getWidth() - view.getLayoutParams().width * 2) - DisplayHelper.instance.dpToPxInt(5.0f) * 2) / 3;
            int oneST = DisplayHelper.instance.dpToPxInt(5.0f) + W;
            // Example: parent 1000px, items 440px, 5dp = 15px gives W = (1000 - 880 - 30) / 3 = 30
            // and oneST = 45. An even item gets left 45 and right 15, an odd one gets 15 and 45,
            // and the row adds up to 1000.
            if (pos % 2 == 0) {
                outRect.left = oneST;
                outRect.right = W / 2;
            } else {
                outRect.left = W / 2;
                outRect.right = oneST;
            }

        }
    }
}
