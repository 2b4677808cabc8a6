/*
 * Responds to every broadcast it gets, whatever the action, by closing the owning fragment's
 * filter window if present and reporting a region change with a null region to its presenter.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.integration.model.RegionMo;

public class CinemaListFragment$2 extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    public final CinemaListFragment fragment;
    public CinemaListFragment$2(CinemaListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the static handler is set, the call and its arguments go to it instead, and none of
        // the code below runs.
        IpChange $ipChange = CinemaListFragment$2.$ipChange;
        if ($ipChange != null && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});

        } else {
            // The container may be absent, so closing is skipped rather than failing.
            if (this.fragment.cinemaFilterContainer != null) {
                this.fragment.cinemaFilterContainer.hideWindow();
            }
            ((CinemaListPresenter) fragment.presenter).onRegionChanged((RegionMo)null);
        }
    }
}
