/*
 * An Interpolator that rises past 1 and settles there on a decaying sine: 1 + 2^(-10t)·sin(2π(t -
 * 0.1)/0.4).
 */
package com.taobao.movie.android.commonui.utils;

import android.view.animation.Interpolator;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SpringInterpolator implements Interpolator {
    private static transient IpChange $ipChange;

    public SpringInterpolator(float factor) {
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "675677305")) {
            return ((Float) ipChange.ipc$dispatch("675677305", new Object[]{this, Float.valueOf(input)})).floatValue();
        }
        // Damped sine wave: amplitude decays as 2^(-10t), period 0.4
        double pow = Math.pow(2.0d, (double) (-10.0f * input));
        // Shifting by 0.1, a quarter of the 0.4 period, makes the sine -1 at t = 0, so the output
        // starts at 0; at t = 1 the sine is 1 and the output is about 1.001.
        float f = input - 0.1f;
        return (float) ((Math.sin((((double) f) * 6.283185307179586d) / 0.4000000059604645d) * pow) + 1.0d);
    }
}
