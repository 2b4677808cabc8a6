/*
 * Wraps one call that selects a group of an expandable commission list by position, so the call
 * can be posted to run later instead of right away.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.listview.ExpandableCommissionListView;

public class ScrollToGroupRunnable implements Runnable {
    final ExpandableCommissionListView listView;
    final int groupPosition;

    public ScrollToGroupRunnable(ExpandableCommissionListView expandableCommissionListView, int index) {
        this.listView = expandableCommissionListView;
        this.groupPosition = index;
    }

    @Override
    public void run() {
        listView.setSelectedGroup(groupPosition);
    }
}
