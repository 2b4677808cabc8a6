package unnamed;

/** Helpers of the ad SDK. */
public class AdUtils2 {

    /** Whether the ad SDK logs debug detail: in a debug build of the app. */
    public static boolean isDebugEnabled() {
        return AppEnvironment.INSTANCE.isDebug();
    }

    /**
     * Called after each monitor of an interaction was sent and its UT info read. A monitor's UT info
     * (UtTrackInfo) carries no fields, so there is nothing to hand the user tracker.
     */
    public static void onMonitorTracked() {
    }
}
