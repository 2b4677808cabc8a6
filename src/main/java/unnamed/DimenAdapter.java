/*
 * Scales a pixel dimension relative to a fixed design width of 400, but only when
 * OrientationHelper reports adaptation enabled. The width comes from ContextStateCache.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public class DimenAdapter {
    /**
     * Throws NullPointerException if SprintConfig has no instance; otherwise always 400.
     */
    public static int getDesignWidth() {
        Objects.requireNonNull(SprintConfig.getInstance());
        return 400;
    }

    public static int adaptDimension(Context cxt, int dimension) {
        int adaptDimension = dimension;
        if (OrientationHelper.isAdaptEnabled(cxt)) {
            int width = ContextStateCache.getInstance().getSecondary(cxt);
            float f = adaptDimension;
            if (OrientationHelper.isAdaptEnabled(cxt)) {
                getDesignWidth();
                // Widths of 400 or less leave the value unchanged. For example, dimension 20 at
                // width 800 gives 400 / 20 = 20, then 800 / 20 = 40.
                if (width > 400) {
                    float intV = (int) f;
                    float floatV = f > intV ? f - intV : 0.0f;
                    getDesignWidth();
                    // scale the whole part by width / design width, keep the fraction
                    int round = Math.round(width / (400 / intV));
                    Objects.requireNonNull(SprintConfig.getInstance());
                    f = round + floatV;
                }
            }
            // Truncation toward zero drops any fraction kept in f.
            adaptDimension = (int) f;
        }
        return adaptDimension;
    }
}
