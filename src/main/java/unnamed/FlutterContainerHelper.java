/*
 * Gives fixed answers and ignores the container: isEnabled always returns true, isDisabled always
 * returns false, and onShow does nothing.
 */
package unnamed;

import com.idlefish.flutterboost.containers.FlutterViewContainer;

public final class FlutterContainerHelper {
    public static boolean isEnabled(FlutterViewContainer flutterViewContainer) {
        return true;
    }

    public static boolean isDisabled(FlutterViewContainer flutterViewContainer) {
        return false;
    }

    public static void onShow(FlutterViewContainer flutterViewContainer) {
    }
}
