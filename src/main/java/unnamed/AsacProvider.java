package unnamed;

/**
 * The activity token (asac) that requests carry: the SDK's session provider answers it (null
 * without a login or when the config switches it off).
 */
public final class AsacProvider {

    private AsacProvider() {
    }

    public static String getAsac() {
        return MovieSdk.getInstance().getSessionId();
    }
}
