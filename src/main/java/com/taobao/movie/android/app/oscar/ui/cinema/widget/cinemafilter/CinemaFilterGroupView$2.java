/*
 * Click handler that opens the mall-and-subway filter of its enclosing CinemaFilterGroupView. When
 * the group has a filter-click listener, the listener is told first and the filter opens only
 * after the group's pop delay; otherwise it opens at once. A patch dispatcher that supports method
 * "1" replaces the whole click body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;

public class CinemaFilterGroupView$2 extends ViewOnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaFilterGroupView this$0;

    CinemaFilterGroupView$2(CinemaFilterGroupView cinemaFilterGroupView) {
        this.this$0 = cinemaFilterGroupView;
    }

    @Override // com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener
    protected void onClicked(View view) {
        ISurgeon surgeon = $surgeonFlag;
        // When the dispatcher is set and supports "1", none of the filter logic below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (CinemaFilterGroupView.accessFilterClick(this.this$0) != null) {
            CinemaFilterGroupView.accessFilterClick(this.this$0).onFilterClick();
            CinemaFilterGroupView cinemaFilterGroupView = this.this$0;
            // postDelayed counts the delay in milliseconds, so with a pop delay of 300 the filter
            // appears 300 ms after onFilterClick returns.
            cinemaFilterGroupView.postDelayed(() -> CinemaFilterGroupView.accessShowMallAndSubwayFilter(this.this$0), CinemaFilterGroupView.accessPopDelayTime(cinemaFilterGroupView));
        } else {
            // With no listener there is nothing to notify, so the filter shows without delay.
            CinemaFilterGroupView.accessShowMallAndSubwayFilter(this.this$0);
        }
    }
}
