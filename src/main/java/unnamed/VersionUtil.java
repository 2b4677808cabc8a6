package unnamed;

import android.os.Build;

/** The Android version checks of the app's rows. */
public final class VersionUtil {

    private VersionUtil() {
    }

    /** Android 6.0 (API 23) or later. */
    public static boolean isV6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
