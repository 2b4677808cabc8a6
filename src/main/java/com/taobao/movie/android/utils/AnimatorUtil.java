/*
 * Plays a one-shot pulse on a view by scaling it up and back to its original size.
 */
package com.taobao.movie.android.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class AnimatorUtil {
    private static transient IpChange $ipChange;

    public static void playPulseAnimation(View view) {
        if (AndroidInstantRuntime.support($ipChange, "-1444339547")) {
            $ipChange.ipc$dispatch("-1444339547", new Object[]{view});
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes animate together from 1.0 to 1.3 and back to 1.0 over 800 ms, so the view ends
        // unscaled. Each call builds a new set, so overlapping calls animate the same properties
        // at once.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.3f, 1.0f}), ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 1.3f, 1.0f}));
        animatorSet.setDuration(800L);
        animatorSet.start();
    }
}
