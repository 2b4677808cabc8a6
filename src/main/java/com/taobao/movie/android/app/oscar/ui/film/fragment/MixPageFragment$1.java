/*
 * Broadcast receiver bound to one MixPageFragment; each broadcast it receives makes the fragment
 * re-apply the user's current region.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MixPageFragment$1 extends BroadcastReceiver {

    public final MixPageFragment fragment;

    public MixPageFragment$1(MixPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored, and the region is re-read from the service on every
        // broadcast.
        fragment.setupRegion(fragment.regionExtService.getUserRegion());
    }
}
