/*
 * Fallback posted when the post-delay switch is on. After 2000 ms, if the closing segment is still
 * flagged as started, it detaches the given listener, calls the caller's listener and clears both
 * flags.
 */
package com.alipay.mobile.beehive.template.view;

import android.animation.AnimatorListenerAdapter;

import com.alipay.mobile.antui.load.AbsLoadingView;
import com.alipay.mobile.antui.utils.AuiLogger;

final class BeforeCollapseTimeoutRunnable implements Runnable {
    static final long WAITING_MILLISECOND = 2000L;
    final AntLoadingView loadingView;
    final AbsLoadingView.BeforeCollapseAnimationListener listener;
    final AnimatorListenerAdapter animatorListener;

    BeforeCollapseTimeoutRunnable(AntLoadingView antLoadingView, AnimatorListenerAdapter animatorListener,AbsLoadingView.BeforeCollapseAnimationListener listener) {
        loadingView = antLoadingView;
        this.animatorListener = animatorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Does nothing when beforeCollapseAnimationEnd has already cleared the flag, so this path
        // does not notify the caller a second time.
        if (loadingView.isPlayBeforeCollapseAnimation) {
            loadingView.antAnimationView.removeAnimatorListener(animatorListener);
            AuiLogger.info("BeeHive—AntLoadingView","AntLoadingView beforeCollapseAnimation 动画结束回调异常 listener = " + listener);
            // With a null listener, the flags stay set.
            if (listener != null) {
                listener.onLastActionFinished();
                loadingView.isPlayBeforeCollapseAnimation = false;
                loadingView.isBeforeCollapseAnimationPlaying = false;
            }
        }
    }
}
