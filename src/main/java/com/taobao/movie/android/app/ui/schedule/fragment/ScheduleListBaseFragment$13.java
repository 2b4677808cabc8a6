/*
 * Date click handler that passes the clicked view's id straight to selectDate, which elsewhere
 * receives date indexes.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.view.View;

class ScheduleListBaseFragment$13 implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$13(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.selectDate(v.getId());
    }
}
