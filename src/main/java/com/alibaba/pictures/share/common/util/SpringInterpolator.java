/*
 * Maps animation progress to a damped sine curve that rises from 0 and oscillates around 1, with
 * the oscillation length fixed at construction.
 */
package com.alibaba.pictures.share.common.util;

import android.view.animation.Interpolator;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class SpringInterpolator implements Interpolator {
    private static transient ISurgeon $surgeonFlag;
    /**
     * A zero period makes the sine argument non-finite, so every result is NaN.
     */
    private final float period;

    public SpringInterpolator(float f) {
        this.period = f;
    }

    @Override
    public float getInterpolation(float f) {
        ISurgeon surgeon = $surgeonFlag;
        // Example: at f = 0 the sine is sin(-π/2) = -1, giving 0; at f = 1 the 2^-10 factor keeps
        // the result within 0.001 of 1.
        if (!InstrumentAPI.support(surgeon, "1")) {
            // exponentially decaying sine wave that settles at 1
            return (float) ((Math.pow(2.0d, -10 * f) * Math.sin(((f - (this.period / 4)) * 6.283185307179586d) / this.period)) + 1);
        }
        return ((Number) surgeon.surgeon$dispatch("1", new Object[]{this, Float.valueOf(f)})).floatValue();
    }
}
