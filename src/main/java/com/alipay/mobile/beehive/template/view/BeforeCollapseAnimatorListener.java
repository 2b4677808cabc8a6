/*
 * Waits for the first repeat of the 1 to 39 loop during a collapse, then plays the closing segment
 * 41 to 50 once and hands its end to BeforeCollapseEndAnimatorListener.
 */
package com.alipay.mobile.beehive.template.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alipay.mobile.antui.load.AbsLoadingView;

/**
 * 首个State
 */
final class BeforeCollapseAnimatorListener extends AnimatorListenerAdapter {
    final AntLoadingView loadingView;
    final AbsLoadingView.BeforeCollapseAnimationListener listener;

    BeforeCollapseAnimatorListener(AntLoadingView antLoadingView,
                                   AbsLoadingView.BeforeCollapseAnimationListener listener) {
        loadingView = antLoadingView;
        this.listener = listener;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // Removed first so later repeats cannot start the segment again; looping is turned off so
        // the segment ends and fires onAnimationEnd.
        loadingView.antAnimationView.removeAnimatorListener(this);
        loadingView.antAnimationView.loop(false);
        loadingView.antAnimationView.addAnimatorListener(new BeforeCollapseEndAnimatorListener(this));
        loadingView.antAnimationView.playAnimation(41, 50);
        // Marks the closing segment as started, which beforeCollapseAnimation and the timeout both
        // check.
        loadingView.isPlayBeforeCollapseAnimation = true;
    }
}
