/*
 * Converts a span into a span scaled by page width for responsive layouts, using a fixed base
 * width of 400 and the page width from ResponsivePageStateCache. When responsiveness is off, or
 * the page is 400 wide or narrower, the input span is returned unchanged.
 */
package com.alibaba.responsive.util;

import android.content.Context;

import com.alibaba.responsive.ResponsiveManager;
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache;

import java.util.Objects;

public class SpanUtil {
    public static int getBaseWidth() {
        Objects.requireNonNull(ResponsiveManager.getInstance());
        return 400;
    }

    // Scales the span by the page width relative to the 400 base width.
    public static int resolveSpanWidth(Context context, int i) {
        if (ResponsiveUtil.isResponsiveEnabled(context)) {
            int c = ResponsivePageStateCache.getInstance().getPageWidth(context);
            float f = (float) i;
            if (ResponsiveUtil.isResponsiveEnabled(context)) {
                getBaseWidth();
                if (c > 400) {
                    int i2 = (int) f;
                    float f2 = 0.0f;
                    if (f > ((float) i2)) {
                        f2 = f - ((float) i2);
                    }
                    getBaseWidth();
                    // Example: span 4 on an 800-wide page gives round(800 / (400 / 4)) =
                    // round(8.0) = 8; f2 stays 0 because f always comes from an int.
                    int round = Math.round(c / (400 / (float) i2));
                    Objects.requireNonNull(ResponsiveManager.getInstance());
                    f = ((float) round) + f2;
                }
            }
            i = (int) f;
        }
        return i;
    }
}
