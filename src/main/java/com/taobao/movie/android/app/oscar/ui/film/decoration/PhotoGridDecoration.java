/*
 * Adds a left inset to the first item of a RecyclerView and leaves every other item with the
 * default offsets.
 */
package com.taobao.movie.android.app.oscar.ui.film.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

import unnamed.ArgsValidator;
import unnamed.DensityUtil4;

@StabilityInferred(parameters = 0)
public final class PhotoGridDecoration extends RecyclerView.ItemDecoration {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, rect, view, recyclerView, state});
            return;
        }
        ArgsValidator.checkNotNullArgs(rect, "outRect", view, "view", recyclerView, "parent", state, "state");
        // The base call zeroes the rect, so any item other than position 0 ends up with no offsets
        // at all.
        super.getItemOffsets(rect, view, recyclerView, state);
        // first item gets a left inset
        if (recyclerView.getChildLayoutPosition(view) == 0) {
            // 10 dp is converted to pixels and truncated to an int; at density 3.0 this gives 30
            // px.
            rect.left = (int) DensityUtil4.dp2px(10.0f);
        }
    }
}
