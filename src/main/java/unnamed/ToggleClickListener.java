/*
 * Toggles the promotion list: when fewer child views are shown than there are activities it calls
 * expandActivities, and once all are shown it calls refreshActivities instead.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.EllipsizingActivityContainer;

public class ToggleClickListener implements View.OnClickListener {
    final EllipsizingActivityContainer container;

    public ToggleClickListener(final EllipsizingActivityContainer container) {
        this.container = container;
    }
    @Override
    public void onClick(View v) {
        if (container.activities.size() > container.activitiesContainer.getChildCount()) {
            container.expandActivities();
        } else {
            container.refreshActivities();
        }
    }
}
