package unnamed;

/** Helpers of the ad SDK. */
public class AdUtils2 {

    /** Whether the ad SDK logs debug detail: in a debug build of the app. */
    public static boolean isDebugEnabled() {
        return AppEnvironment.INSTANCE.isDebug();
    }
}
