/*
 * Item-click listener that sends the clicked data to the presenter's gotoMemberCard with true as
 * the second argument, while ScheduleListBaseFragment$9 does the same with false.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;

class ScheduleListBaseFragment$7 implements OnItemClickedListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$7(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onItemClicked(String data, String utKey) {
        // Tracking is skipped when utKey is null or empty, but the presenter call still runs.
        if (!TextUtils.isEmpty(utKey)) {
            fragment.onUTAction(utKey, data);
        }
        fragment.presenter.gotoMemberCard(data, true);
    }
}
