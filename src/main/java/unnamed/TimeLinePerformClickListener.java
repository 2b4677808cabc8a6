/*
 * Turns a click on a timeline item into a call on one of the view holder's static handlers. It
 * passes the Perform bound at construction along with the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLinePerformItem;
import com.taobao.movie.android.integration.oscar.model.Perform;

public final class TimeLinePerformClickListener implements View.OnClickListener {
    // Selects which click handler of the view holder is invoked.
    public final int type;

    public final TimeLinePerformItem.ViewHolder viewHolder;

    public final Perform perform;

    @Override
    public final void onClick(View view) {
        // Code 0 handles the item click, and any other code handles the action click. The Perform
        // stored at construction is passed, not one looked up at click time.
        switch (type) {
            case 0:
                TimeLinePerformItem.ViewHolder.onItemClick(viewHolder, perform, view);
                return;
            default:
                TimeLinePerformItem.ViewHolder.onActionClick(viewHolder, perform, view);
                return;
        }
    }

    public TimeLinePerformClickListener(TimeLinePerformItem.ViewHolder viewHolder, Perform perform, int id) {
        this.type = id;
        this.viewHolder = viewHolder;
        this.perform = perform;
    }
}
