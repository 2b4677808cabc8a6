/*
 * Click handler bound to one URL, captured at construction; a click opens that URL through
 * MovieNavigator from the fragment's activity.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.common.scheme.MovieNavigator;

class ScheduleListBaseFragment$11 implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;
    final String url;

    ScheduleListBaseFragment$11(ScheduleListBaseFragment scheduleListBaseFragment, String str) {
        this.fragment = scheduleListBaseFragment;
        this.url = str;
    }

    @Override
    public void onClick(View v) {
        // A null or empty URL makes the click do nothing instead of navigating.
        if (!TextUtils.isEmpty(this.url)) {
            MovieNavigator.navigate(fragment.getActivity(), this.url);
        }
    }
}
