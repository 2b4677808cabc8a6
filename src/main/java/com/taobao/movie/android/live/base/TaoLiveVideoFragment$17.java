package com.taobao.movie.android.live.base;

import android.view.View;

/**
 * Reloads the fragment data on click.
 */
class TaoLiveVideoFragment$17 implements View.OnClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    TaoLiveVideoFragment$17(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
