/*
 * Refreshes the owning fragment's data through its presenter, passing false, but only for
 * broadcasts whose action is NEBULANOTIFY_MCardPaySuccess; any other action, including a null one,
 * is ignored.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;

public class CinemaListFragment$3 extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    /**
     * Fragment supplying the presenter to refresh.
     */
    public final CinemaListFragment fragment;
    public CinemaListFragment$3(CinemaListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A set static handler takes over the call with its arguments, bypassing the action check.
        IpChange $ipChange = CinemaListFragment$3.$ipChange;
        if ($ipChange != null && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});

        } else if ("NEBULANOTIFY_MCardPaySuccess".equals(intent.getAction())) {
            ((CinemaListPresenter) fragment.presenter).refreshData(false);
        }
    }
}
