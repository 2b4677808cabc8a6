/*
 * Click handler that reports the "Fav_Button" action through the owning fragment's onUTAction,
 * then calls markCinema on the fragment's presenter.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.view.View;

class ScheduleListBaseFragment$1 implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$1(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onUTAction("Fav_Button");
        fragment.presenter.markCinema();
    }
}
