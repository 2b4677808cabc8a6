/*
 * Ends the collapse sequence when frames 41 to 50 finish, calling beforeCollapseAnimationEnd with
 * the caller's listener held by the outer listener.
 */
package com.alipay.mobile.beehive.template.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alipay.mobile.antui.utils.AuiLogger;

/**
 * 动画结束的State，触发beforeCollapseAnimationEnd方法
 */
final class BeforeCollapseEndAnimatorListener extends AnimatorListenerAdapter {
    final BeforeCollapseAnimatorListener outerListener;

    BeforeCollapseEndAnimatorListener(BeforeCollapseAnimatorListener outerListener) {
        this.outerListener = outerListener;
    }

    /**
     * Both overloads are handled so the end is caught whichever one the animator calls. This one
     * does not call super, so it does not chain to the single-argument version.
     */
    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        outerListener.loadingView.beforeCollapseAnimationEnd(outerListener.listener, this);
        AuiLogger.info("BeeHive—AntLoadingView",
            "AntLoadingView beforeCollapseAnimation onAnimationEnd(Animator animation, boolean isReverse)");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        outerListener.loadingView.beforeCollapseAnimationEnd(outerListener.listener, this);
        AuiLogger.info("BeeHive—AntLoadingView", "AntLoadingView beforeCollapseAnimation onAnimationEnd(Animator animation)");
    }
}
