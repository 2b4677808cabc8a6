/*
 * Refreshes the schedule list's presenter data when a member-card payment success broadcast
 * arrives.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar;

import unnamed.CinemaSchedulePresenter;

class ScheduleMemberCardReceiver extends BroadcastReceiver {
    final ScheduleListFragment fragment;

    ScheduleMemberCardReceiver(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        String action = intent.getAction();
        // Other actions are ignored. The refreshData result is discarded, so unlike the login
        // receiver, no refresh spinner is shown.
        if ("NEBULANOTIFY_MCardPaySuccess".equals(action)) {
            ((CinemaSchedulePresenter) fragment.presenter).refreshData();
        }
    }
}
