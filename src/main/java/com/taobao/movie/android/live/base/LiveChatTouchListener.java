/*
 * Touch listener that hides the fragment's soft keyboard when a press begins on its view.
 */
package com.taobao.movie.android.live.base;

import android.view.MotionEvent;
import android.view.View;

class LiveChatTouchListener implements View.OnTouchListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    LiveChatTouchListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            fragment.hideKeyboard();
        }
        // False lets the view keep handling the same touch, such as a scroll or click.
        return false;
    }
}
