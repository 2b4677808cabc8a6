/*
 * Click handler that passes the clicked view's id to the fragment's schedule reset, so one
 * instance can serve several views told apart by id.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;

public class ScheduleResetClickListener implements View.OnClickListener {

    final ScheduleListFragment fragment;

    public ScheduleResetClickListener(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetScheduleData(v.getId());
    }
}
