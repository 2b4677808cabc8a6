/*
 * Runnable that refreshes the schedule fragment's UI only while the fragment is still added, so a
 * task that runs after detaching does nothing.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;

public class ScheduleRefreshTask implements Runnable {

    final ScheduleListFragment fragment;

    public ScheduleRefreshTask(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(fragment.isAdded()) {
            fragment.doRefreshScheduleUi();
        }
    }
}
