/*
 * The constructor holds the page weakly and turns on an orientation listener on the application
 * context, but only when the sensor can detect orientation. Each reading goes to onRotated, which
 * acts only if the page still exists, the angle is known, the rotation lock is off and the page's
 * requested orientation is not unspecified. The angle is then mapped through narrow windows to an
 * orientation. Until release is called, the listener keeps reporting.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * Follows the device's rotation for a page that has asked for a fixed orientation: while the
 * rotation is not locked, a turn to portrait or landscape is requested for the page. Stops on
 * {@link #release()}.
 */
public class OrientationHelper {

    /**
     * Weak, so the sensor callback does not keep a finished page in memory.
     */
    private final WeakReference<Activity> activityRef;
    private OrientationEventListener listener;

    public OrientationHelper(Activity activity) {
        activityRef = new WeakReference<>(activity);
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                onRotated(degrees);
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    private void onRotated(int degrees) {
        Activity activity = activityRef.get();
        if (activity == null || degrees == OrientationEventListener.ORIENTATION_UNKNOWN
                || OrientationUtil.isOrientationLockEnabled(activity)) {
            return;
        }
        int requested = activity.getRequestedOrientation();
        // A page that left its orientation unspecified is left to the system.
        if (requested == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return;
        }
        // Windows are about 10 degrees on either side of an axis: 355 or 5 gives portrait, 90
        // gives reverse landscape and 270 gives landscape. An angle between windows, such as 45,
        // changes nothing.
        if (degrees > 350 || degrees < 10) {
            OrientationUtil.INSTANCE.requestOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (degrees > 80 && degrees < 100) {
            OrientationUtil.INSTANCE.requestOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (degrees > 260 && degrees < 280) {
            OrientationUtil.INSTANCE.requestOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void release() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
        // A reading that arrives after release finds no activity and returns.
        activityRef.clear();
    }
}
