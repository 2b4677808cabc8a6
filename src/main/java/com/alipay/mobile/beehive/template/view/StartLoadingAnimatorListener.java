/*
 * Moves the view from the one-shot start segment, frames 68 to 84, to the looping segment 1 to 39
 * once the start segment ends.
 */
package com.alipay.mobile.beehive.template.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alipay.mobile.antui.utils.AuiLogger;

final class StartLoadingAnimatorListener extends AnimatorListenerAdapter{
    final AntLoadingView loadingView;

    StartLoadingAnimatorListener(AntLoadingView antLoadingView) {
        loadingView = antLoadingView;
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // Removed first so later ends cannot restart the loop. Both overloads repeat the same
        // steps, so the switch happens whichever one the animator calls.
        loadingView.antAnimationView.removeAnimatorListener(this);
        loadingView.antAnimationView.loop(true);
        loadingView.antAnimationView.playAnimation(1, 39);
        AuiLogger.info("BeeHive—AntLoadingView",
            "AntLoadingView startLoading——onAnimationEnd(Animator animation, boolean isReverse)");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        loadingView.antAnimationView.removeAnimatorListener(this);
        loadingView.antAnimationView.loop(true);
        loadingView.antAnimationView.playAnimation(1, 39);
        AuiLogger.info("BeeHive—AntLoadingView", "AntLoadingView startLoading——onAnimationEnd(Animator animation)");
    }
}
