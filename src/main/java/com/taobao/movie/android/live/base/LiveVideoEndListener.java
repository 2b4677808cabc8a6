/*
 * Relays the video frame's end notifications to the fragment, passing the string argument
 * unchanged to showEnd and calling hideEnd to clear it.
 */
package com.taobao.movie.android.live.base;

import com.taobao.taolive.ui.VideoFrame;

class LiveVideoEndListener implements VideoFrame.VideoEndListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    LiveVideoEndListener(TaoLiveVideoFragment liveVideoFragment) {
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
