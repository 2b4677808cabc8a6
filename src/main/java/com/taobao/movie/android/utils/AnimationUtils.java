/*
 * Exposes one shared FastOutSlowInInterpolator as interpolator, and a static helper for rounded
 * linear interpolation between two integers.
 */
package com.taobao.movie.android.utils;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class AnimationUtils {
    private static transient IpChange $ipChange;
    public static final TimeInterpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    public static int interpolate(int offset, int n, float f2) {
        if (AndroidInstantRuntime.support($ipChange, "-1537864656")) {
            return ((Integer) $ipChange.ipc$dispatch("-1537864656",
                    new Object[]{offset, n, f2})).intValue();
        }
        // Moves from offset toward n by the fraction f2 and rounds: offset 10, n 30 and f2 0.25
        // give round(20 × 0.25) + 10 = 15. A value of f2 outside 0..1 extrapolates, so f2 1.5
        // gives 40.
        return Math.round(((float) (n - offset)) * f2) + offset;
    }
}
