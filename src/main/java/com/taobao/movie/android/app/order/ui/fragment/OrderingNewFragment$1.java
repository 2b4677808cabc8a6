/*
 * Broadcast receiver kept by an OrderingNewFragment that refreshes the fragment's city pass banner
 * when a city pass notification arrives.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar3;

class OrderingNewFragment$1 extends BroadcastReceiver {
    final OrderingNewFragment fragment;

    OrderingNewFragment$1(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // All three checks must pass: the fragment is added, its presenter is set, and the action
        // is exactly NEBULANOTIFY_CityPassNotify. Any other broadcast is ignored.
        if (fragment.isAdded() && fragment.presenter != null && "NEBULANOTIFY_CityPassNotify".equals(intent.getAction())) {
            fragment.refreshCityPassBanner();
        }
    }
}
