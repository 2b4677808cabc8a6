/*
 * Swaps which of two views is shown around an animation. At start the first view is shown and the
 * second hidden; at end or cancel the roles flip so only the second stays shown. Repeats change
 * nothing.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.animation.Animator;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class DailyCheckTipsHelper$1 implements Animator.AnimatorListener {
    /**
     * Static hook shared by every instance; when support accepts a callback's key, that callback
     * dispatches there and returns before touching either view.
     */
    private static transient IpChange $ipChange;
    final View val$firstView;
    final View val$secondView;

    DailyCheckTipsHelper$1(View view, View view2) {
        this.val$firstView = view;
        this.val$secondView = view2;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "766915103")) {
            ipChange.ipc$dispatch("766915103", new Object[]{this, animator});
            return;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the second view takes no layout space while the
        // animation runs.
        this.val$firstView.setVisibility(0);
        this.val$secondView.setVisibility(8);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1861516870")) {
            ipChange.ipc$dispatch("1861516870", new Object[]{this, animator});
            return;
        }
        this.val$firstView.setVisibility(8);
        this.val$secondView.setVisibility(0);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "899961225")) {
            ipChange.ipc$dispatch("899961225", new Object[]{this, animator});
            return;
        }
        // Cancel repeats the end swap, so the views finish in the same state whether the animation
        // completes or is stopped early.
        this.val$firstView.setVisibility(8);
        this.val$secondView.setVisibility(0);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1081430456")) {
            ipChange.ipc$dispatch("-1081430456", new Object[]{this, animator});
        }
    }
}
