/*
 * Reports a user's preference and its boolean result through one tracker builder chain.
 */
package unnamed;

public final class PreferenceHelper {

    public static void putPreference(UtTracker tracker, String userId, String preference, boolean result) {
        tracker.builder().name(userId)
                .value(preference).flag(result).commit();
    }
}
