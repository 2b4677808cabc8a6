/*
 * Runnable that animates the fragment's root scroll view from its current y to the stored
 * position, with 400 passed as the duration.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;

public class ScheduleScrollTask implements Runnable {

    final int position;

    final ScheduleListFragment fragment;

    public ScheduleScrollTask(ScheduleListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // Checked when the task runs rather than when it is posted, so a date change in between
        // skips the scroll.
        if (fragment.selectedDateIndex == 0) {
            fragment.durationScrollTo(fragment.rootScrollView, 400, fragment.rootScrollView.getScrollY(), position);
        }
    }
}
