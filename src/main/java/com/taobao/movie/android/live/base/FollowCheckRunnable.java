/*
 * Shows follow tips only when live detail data and its broadcaster exist and the viewer does not
 * yet follow that broadcaster.
 */
package com.taobao.movie.android.live.base;

import com.pnf.dex2jar2;

class FollowCheckRunnable implements Runnable {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    FollowCheckRunnable(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void run() {
        dex2jar2.setFlag(dex2jar2.hasFlag() ? 1 : 0);
        if (fragment.mLiveDetailData != null && fragment.mLiveDetailData.broadCaster != null && !fragment.mLiveDetailData.broadCaster.follow) {
            fragment.showFollowTips();
        }
        // Clears the fragment's reference after running, so it no longer points at a pending
        // check.
        fragment.mFollowCheckRunnable = null;
    }
}
