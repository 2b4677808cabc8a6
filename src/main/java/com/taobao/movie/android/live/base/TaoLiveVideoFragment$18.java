package com.taobao.movie.android.live.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the keyboard on touch down.
 */
class TaoLiveVideoFragment$18 implements View.OnTouchListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    TaoLiveVideoFragment$18(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            fragment.hideKeyboard();
        }
        // Returns false so the view still receives the rest of the gesture.
        return false;
    }
}
