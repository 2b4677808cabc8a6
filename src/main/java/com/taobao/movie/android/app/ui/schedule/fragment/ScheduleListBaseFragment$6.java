/*
 * Click handler that delegates to the presenter's gotoFilmDetail, whichever view was clicked; it
 * holds no state beyond the owning fragment.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.view.View;

class ScheduleListBaseFragment$6 implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$6(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.gotoFilmDetail();
    }
}
