package unnamed;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/** Requests a screen orientation for an activity, and reads the system's rotation lock. */
public final class OrientationUtil {

    public static final OrientationUtil INSTANCE = new OrientationUtil();

    private OrientationUtil() {
    }

    /** Asks [activity] for [orientation] (an ActivityInfo.SCREEN_ORIENTATION_* value). */
    public void requestOrientation(Activity activity, int orientation) {
        if (activity == null || activity.getRequestedOrientation() == orientation) {
            return;
        }
        try {
            activity.setRequestedOrientation(orientation);
        } catch (Exception e) {
            // Android 8.0 refuses a fixed orientation for translucent activities.
            e.printStackTrace();
        }
    }

    /** Whether the user has locked the rotation (auto-rotate is off). */
    public static boolean isOrientationLockEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }
}
