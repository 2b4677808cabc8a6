/*
 * Touch listener that hides the fragment's soft keyboard as soon as a press starts on the view it
 * is attached to.
 */
package com.taobao.movie.android.live.base;

import android.view.MotionEvent;
import android.view.View;

class AnchorLeaveChatTouchListener implements View.OnTouchListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    AnchorLeaveChatTouchListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            fragment.hideKeyboard();
        }
        // Returning false leaves the touch unconsumed, so the view still scrolls or clicks as
        // usual.
        return false;
    }
}
