/*
 * Click handler that makes the owning fragment reapply its stored totalHeight through
 * updateScheduleTotalHeight; which view was clicked does not matter.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.view.View;

class ScheduleListBaseFragment$10 implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$10(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.updateScheduleTotalHeight(fragment.totalHeight);
    }
}
