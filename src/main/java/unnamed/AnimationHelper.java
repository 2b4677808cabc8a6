/*
 * Holds a shared fast-out-slow-in TimeInterpolator and an integer interpolation helper. The static
 * block builds that interpolator once, when the class is first loaded. interpolate first offers
 * its call to the static ISurgeon hook under its id and runs its own arithmetic only when the hook
 * does not support that id.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AnimationHelper {
    private static transient ISurgeon $surgeonFlag;
    public static final TimeInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR;

    static {
        new LinearInterpolator();
        FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    public AnimationHelper() {
    }

    public static int interpolate(int start, int end, float fraction) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            Object result = surgeon.surgeon$dispatch("2", new Object[]{start, end, fraction});
            return (Integer)result;
        } else {
            // Linear interpolation rounded to the nearest int, with halves rounded up. For
            // example, start=10, end=20, fraction=0.25 gives round(2.5)=3, so the result is 13. A
            // fraction of 0 gives start and 1 gives end, and values outside 0..1 extrapolate past
            // the ends.
            return Math.round(fraction * (float)(end - start)) + start;
        }
    }
}
