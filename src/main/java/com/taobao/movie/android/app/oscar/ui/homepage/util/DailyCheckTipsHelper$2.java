/*
 * Reveals the first of two views once an animation stops, the reverse of the final state left by
 * DailyCheckTipsHelper$1. Nothing changes while it runs, and end or cancel shows the first view
 * and sets the second to GONE. Each callback first defers to the static $ipChange hook and returns
 * when it takes over.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.animation.Animator;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class DailyCheckTipsHelper$2 implements Animator.AnimatorListener {
    private static transient IpChange $ipChange;
    final View val$firstView;
    final View val$secondView;

    DailyCheckTipsHelper$2(View view, View view2) {
        this.val$firstView = view;
        this.val$secondView = view2;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        IpChange ipChange = $ipChange;
        // Start has no body of its own, so both views keep whatever visibility they had before the
        // animation began.
        if (AndroidInstantRuntime.support(ipChange, "1900105696")) {
            ipChange.ipc$dispatch("1900105696", new Object[]{this, animator});
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1853757511")) {
            ipChange.ipc$dispatch("1853757511", new Object[]{this, animator});
            return;
        }
        this.val$firstView.setVisibility(0);
        this.val$secondView.setVisibility(8);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1669131240")) {
            ipChange.ipc$dispatch("1669131240", new Object[]{this, animator});
            return;
        }
        // Same result as end, so a cancelled animation still leaves the first view visible (0) and
        // the second gone (8).
        this.val$firstView.setVisibility(0);
        this.val$secondView.setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-312260441")) {
            ipChange.ipc$dispatch("-312260441", new Object[]{this, animator});
        }
    }
}
