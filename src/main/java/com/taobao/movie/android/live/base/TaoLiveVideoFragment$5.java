package com.taobao.movie.android.live.base;

import com.taobao.taolive.ui.VideoFrame;

/**
 * Forwards the video frame's end view requests to the fragment.
 */
class TaoLiveVideoFragment$5 implements VideoFrame.VideoEndListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    TaoLiveVideoFragment$5(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void showEnd(String s) {
        fragment.showEnd(s);
    }

    @Override
    public void hideEnd() {
        fragment.hideEnd();
    }
}
