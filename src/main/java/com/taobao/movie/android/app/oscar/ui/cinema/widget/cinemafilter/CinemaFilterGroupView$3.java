/*
 * Click handler that opens the sort filter of its enclosing CinemaFilterGroupView, mirroring the
 * mall-and-subway handler. When a filter-click listener exists it is notified first, and the sort
 * filter opens after the group's pop delay; without one the filter opens immediately. A supported
 * patch dispatch for "1" takes over the click entirely.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;

public class CinemaFilterGroupView$3 extends ViewOnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaFilterGroupView this$0;

    CinemaFilterGroupView$3(CinemaFilterGroupView cinemaFilterGroupView) {
        this.this$0 = cinemaFilterGroupView;
    }

    @Override // com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener
    public void onClicked(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (CinemaFilterGroupView.accessFilterClick(this.this$0) != null) {
            CinemaFilterGroupView.accessFilterClick(this.this$0).onFilterClick();
            CinemaFilterGroupView cinemaFilterGroupView = this.this$0;
            // The lambda is queued on the view's handler, so the sort filter is shown on a later
            // main-thread pass.
            cinemaFilterGroupView.postDelayed(() -> CinemaFilterGroupView.accessShowSortFilter(this.this$0), CinemaFilterGroupView.accessPopDelayTime(cinemaFilterGroupView));
        } else {
            // Without a listener, the sort filter is shown immediately.
            CinemaFilterGroupView.accessShowSortFilter(this.this$0);
        }
    }
}
