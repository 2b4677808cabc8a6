/*
 * Item-click listener that navigates the fragment's activity to the clicked item's data through
 * MovieNavigator.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;

class ScheduleListBaseFragment$2 implements OnItemClickedListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$2(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onItemClicked(String data, String utKey) {
        // A tracking action is sent only when utKey is non-empty; navigation runs either way,
        // after the tracking call.
        if (!TextUtils.isEmpty(utKey)) {
            fragment.onUTAction(utKey);
        }
        MovieNavigator.navigate(fragment.getActivity(), data);
    }
}
