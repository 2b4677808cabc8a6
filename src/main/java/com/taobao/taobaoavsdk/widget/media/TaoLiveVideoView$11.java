/*
 * Animation listener that sets the given view to GONE once its animation ends; start and repeat
 * events are ignored.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.view.View;
import android.view.animation.Animation;

import com.pnf.dex2jar2;

final class TaoLiveVideoView$11 implements Animation.AnimationListener {
    final View val$view;

    TaoLiveVideoView$11(View view) {
        this.val$view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A null view is tolerated, and the listener then does nothing.
        if (this.val$view != null) {
            this.val$view.setVisibility(View.GONE);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
