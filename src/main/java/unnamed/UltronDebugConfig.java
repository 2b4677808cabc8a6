package unnamed;

/**
 * Debug switches of the Ultron pages, set from UltronSwitchActivity's scheme link.
 */
public final class UltronDebugConfig {

    /** Whether the Ultron pages record their profile checkpoints. */
    public static boolean profileEnabled = false;

    private UltronDebugConfig() {
    }
}
