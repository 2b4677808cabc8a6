/*
 * Deferred call of the caller's onLastActionFinished, posted 80 ms after the closing segment ends;
 * beforeCollapseAnimationEnd posts it only for a non-null listener.
 */
package com.alipay.mobile.beehive.template.view;

import com.alipay.mobile.antui.load.AbsLoadingView;

final class BeforeCollapseCallbackRunnable implements Runnable {
    final AntLoadingView loadingView;
    final AbsLoadingView.BeforeCollapseAnimationListener listener;

    BeforeCollapseCallbackRunnable(AntLoadingView antLoadingView, AbsLoadingView.BeforeCollapseAnimationListener listener) {
        loadingView = antLoadingView;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onLastActionFinished();
    }
}
