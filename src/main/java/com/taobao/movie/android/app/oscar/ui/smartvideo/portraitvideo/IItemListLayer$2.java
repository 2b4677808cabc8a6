/*
 * Scroll listener whose onScrolled first offers the call to the static ISurgeon hook and otherwise
 * runs the base handler. It ignores events when the list has no children or is scrolled leftward.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class IItemListLayer$2 extends RecyclerView.OnScrollListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the hook reports support for key "1", dispatch receives this and the boxed
        // arguments, and nothing else in the method runs.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, new Integer(dx), new Integer(dy)});
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // A negative dx means leftward scrolling. With zero children there is no last child to
        // look up.
        if (recyclerView.getChildCount() < 1 || dx < 0) {
            return;
        }
        recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        recyclerView.getAdapter().getItemCount();
        throw null;
    }
}
