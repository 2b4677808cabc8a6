/*
 * Maps three easing names to shared interpolator instances, built once when the class loads.
 * getInterpolator returns null for any other name, including null, so callers keep their own
 * default.
 */
package com.taobao.avplayer.animation.data;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.HashMap;
import java.util.Map;

public class InterpolatorManager {
    private static Map<String, Interpolator> interpolators = new HashMap<>();

    static {
        interpolators.put("ease_out", new DecelerateInterpolator());
        interpolators.put("ease_in_ease_out", new AccelerateDecelerateInterpolator());
        interpolators.put("linear", new LinearInterpolator());
    }

    /**
     * Lookup is exact and case-sensitive: "Linear" returns null, while "linear" returns the
     * LinearInterpolator.
     */
    public static Interpolator getInterpolator(String str) {
        return interpolators.get(str);
    }
}
