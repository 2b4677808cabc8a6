/*
 * Item-click listener that passes the clicked data to the presenter's gotoCoupon.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;

class ScheduleListBaseFragment$8 implements OnItemClickedListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$8(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onItemClicked(String data, String utKey) {
        // The tracking action, tagged with data, fires only for a non-empty utKey; gotoCoupon is
        // called either way, after it.
        if (!TextUtils.isEmpty(utKey)) {
            fragment.onUTAction(utKey, data);
        }
        fragment.presenter.gotoCoupon(data);
    }
}
