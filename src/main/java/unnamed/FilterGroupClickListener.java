/*
 * Routes a click to one of two static CinemaFilterGroupView handlers by type. Type 0 goes to
 * invokeFilterAllClick and any other value goes to invokeBrandFilterClick, each receiving the
 * stored group view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.CinemaFilterGroupView;

public final class FilterGroupClickListener implements View.OnClickListener {
    public final int type;
    public final CinemaFilterGroupView groupView;

    public FilterGroupClickListener(CinemaFilterGroupView cinemaFilterGroupView, int type) {
        this.type = type;
        this.groupView = cinemaFilterGroupView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                CinemaFilterGroupView.invokeBrandFilterClick(this.groupView, view);
                return;
            }
            // Case 0 drops out of the switch to the filter-all call.
            case 0: 
        }
        CinemaFilterGroupView.invokeFilterAllClick(this.groupView, view);
    }
}
