package unnamed;

import android.content.Context;

/** Whether the device folds: it has a hinge angle sensor. */
public class FoldScreenDetector {

    private static final String FEATURE_HINGE_ANGLE = "android.hardware.sensor.hinge_angle";

    public static boolean isFoldScreen(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(FEATURE_HINGE_ANGLE);
    }
}
