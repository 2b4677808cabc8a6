/*
 * Refreshes the schedule list fragment's presenter when a login-result broadcast carries status 0
 * or 3.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar;

import unnamed.CinemaSchedulePresenter;

class ScheduleLoginReceiver extends BroadcastReceiver {
    final ScheduleListFragment fragment;

    ScheduleLoginReceiver(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (intent != null) {
            // A missing extra defaults to -1, which matches neither status, so no refresh happens.
            int status = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
            // 0: login succeeded, 3: session invalidated
            if (0 == status
                    || 3 == status) {
                // The spinner is turned on only when refreshData reports true.
                if(((CinemaSchedulePresenter) fragment.presenter).refreshData()) {
                    fragment.swipeLayout.setRefreshing(true);
                }
            }
        }
    }
}
