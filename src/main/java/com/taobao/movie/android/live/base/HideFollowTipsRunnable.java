/*
 * Runnable that takes the fragment's follow tips view out of the layout by setting it to GONE;
 * like any view change, it must run on the UI thread.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

import com.pnf.dex2jar2;

class HideFollowTipsRunnable implements Runnable {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    HideFollowTipsRunnable(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void run() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        fragment.mFollowTips.setVisibility(View.GONE);
    }
}
