/*
 * Click handler that routes a tap to the hosting activity's back handling, so the schedule
 * fragment's back control acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.schedule.CinemaScheduleFragment;

public class CinemaScheduleBackClickListener implements View.OnClickListener {

    final CinemaScheduleFragment fragment;

    public CinemaScheduleBackClickListener(CinemaScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getBaseActivity().onBackPressed();
    }
}
