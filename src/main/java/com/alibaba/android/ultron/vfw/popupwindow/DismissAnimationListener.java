/*
 * Waits for the owner's fade-out animation to end and only then dismisses the popup window, so the
 * exit animation plays before the window goes away.
 */
package com.alibaba.android.ultron.vfw.popupwindow;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final PopupWindowManager owner;

    DismissAnimationListener(PopupWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
