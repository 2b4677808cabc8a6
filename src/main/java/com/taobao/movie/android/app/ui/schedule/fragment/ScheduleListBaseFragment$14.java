/*
 * Click handler that moves the presenter to the next date and wraps back to the first date after
 * the last.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.view.View;

class ScheduleListBaseFragment$14 implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;
    final int dateCount;

    ScheduleListBaseFragment$14(ScheduleListBaseFragment scheduleListBaseFragment, int i) {
        this.fragment = scheduleListBaseFragment;
        this.dateCount = i;
    }

    @Override
    public void onClick(View v) {
        // With dateCount 3, current index 0 or 1 moves to index plus one, index 2 wraps to 0, and
        // a dateCount of 0 selects nothing.
        if (this.dateCount > fragment.presenter.getCurrentDateIndex() + 1) {
            fragment.presenter.selectDate(fragment.presenter.getCurrentDateIndex() + 1);
        } else if (this.dateCount != 0) {
            fragment.presenter.selectDate(0);
        }
    }
}
