/*
 * Routes a view click to one of two static handlers on GroupBookingViewHolder, passing along the
 * action and holder captured when the listener was built.
 */
package unnamed;

import android.view.View;

import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking.GroupBookingViewHolder;

public final class GroupBookingClickListener implements View.OnClickListener {
    public final Action action;
    public final GroupBookingViewHolder holder;
    public final int position;

    public GroupBookingClickListener(Action action2, GroupBookingViewHolder groupBookingViewHolder, int i) {
        this.position = i;
        this.action = action2;
        this.holder = groupBookingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only position 0 goes to onMoreClick; every other value, including negatives, goes to
        // onGroupButtonClick.
        switch (this.position) {
            case 0:
                GroupBookingViewHolder.onMoreClick(this.action, this.holder, view);
                return;
            default:
                GroupBookingViewHolder.onGroupButtonClick(this.action, this.holder, view);
                return;
        }
    }
}
