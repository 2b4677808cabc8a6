/*
 * Item-click listener that matches ScheduleListBaseFragment$7 except that gotoMemberCard receives
 * false as its second argument.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;

class ScheduleListBaseFragment$9 implements OnItemClickedListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$9(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onItemClicked(String data, String utKey) {
        // A null or empty utKey skips only the tracking call; the presenter still receives the
        // data.
        if (!TextUtils.isEmpty(utKey)) {
            fragment.onUTAction(utKey, data);
        }
        fragment.presenter.gotoMemberCard(data, false);
    }
}
