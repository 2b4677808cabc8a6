/*
 * Gives every Animator.AnimatorListener callback an empty default, so subclasses override only the
 * events they need. Each callback reads the shared static hook and, if the runtime reports support
 * for that method's key, forwards the listener and animation to it. Otherwise the callback does
 * nothing.
 */
package com.taobao.movie.android.animation.listener;

import android.animation.Animator;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * @see android.animation.Animator.AnimatorListener
 */

public abstract class AnimatorSimpleListener implements Animator.AnimatorListener {

    /**
     * Shared by all instances; while it is null or unsupported, every callback here is a no-op.
     */
    private static transient IpChange $ipChange;

    @Override
    public void onAnimationCancel(Animator animation) {
        // Read once into a local so the support check and the dispatch use the same hook object.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1114409768")) {
            // Arguments are the listener itself followed by the animation, as in each callback
            // below.
            ipChange.ipc$dispatch("1114409768", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-866981913")) {
            ipChange.ipc$dispatch("-866981913", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1304377184")) {
            ipChange.ipc$dispatch("-1304377184", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1769684729")) {
            ipChange.ipc$dispatch("-1769684729", new Object[]{this, animation});
        }
    }

}
