/*
 * Converts size values to pixels from the device's shorter screen side and its density, both read
 * once from the Context's DisplayMetrics and cached in static fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class DimenUtils {
    /**
     * -1 means not read yet; the first context passed fixes both values for the rest of the
     * process.
     */
    private static float cachedDensity = -1.0f;
    private static int cachedMinSide = -1;

    public static int getScreenMinSide(Context context) {
        if (cachedMinSide < 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The smaller of width and height, so the cached value is the same whichever way the
            // device was held when it was first read.
            cachedMinSide = Math.min(com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics),
                    com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(displayMetrics));
        }
        return cachedMinSide;
    }

    public static int parseSize(Context context, Object value, int defaultSize) {
        if (value == null) {
            return defaultSize;
        }
        // Lowercased so that "10NP" also matches the suffix checks below.
        String sizeText = String.valueOf(value).toLowerCase();
        if (TextUtils.isEmpty(sizeText)) {
            return defaultSize;
        }
        try {
            int screenMinSide = getScreenMinSide(context);
            if (cachedDensity < 0.0f) {
                cachedDensity = context.getResources().getDisplayMetrics().density;
            }
            float density = cachedDensity;
            // Suffix "np" multiplies by density: "10np" at density 3.0 gives (int) 30.0 = 30. The
            // result is truncated, not rounded.
            if (sizeText.contains("np")) {
                return (int) (Float.valueOf(Float.parseFloat(sizeText.replace("np", ""))).floatValue() * density);
            } else if (sizeText.contains("ap")) {
                // Suffix "ap", like a bare number below, scales by screenMinSide/375: "20ap" on a
                // 1080-pixel shorter side gives round(1080 * 20 / 375) = round(57.6) = 58.
                return Math.round(((float) screenMinSide) * (Float.valueOf(Float.parseFloat(sizeText.replace("ap", ""))).floatValue() / 375.0f));
            } else {
                return Math.round(((float) screenMinSide) * (Float.parseFloat(sizeText) / 375.0f));
            }
        } catch (NumberFormatException e) {
            // Unparseable text such as "abc" falls back to defaultSize.
            return defaultSize;
        }
    }
}
