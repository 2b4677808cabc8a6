/*
 * Click handler for the error view that retries by asking the fragment to load its data again.
 */
package com.taobao.movie.android.live.base;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    ErrorRetryClickListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
