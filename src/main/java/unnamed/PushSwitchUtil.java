/*
 * Keeps one boolean in a private SharedPreferences file, fetched again through AppContext2 on each
 * call; a missing key reads as true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's switch for push notifications, kept across launches; on until turned off. */
public final class PushSwitchUtil {

    private static final String PREFS_NAME = "push_switch";
    private static final String KEY_ACTIVE = "push_active";

    private PushSwitchUtil() {
    }

    private static SharedPreferences prefs() {
        return AppContext2.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isPushActive() {
        return prefs().getBoolean(KEY_ACTIVE, true);
    }

    /**
     * apply() writes to disk in the background but updates the in-memory value at once, so an
     * isPushActive right after sees the change.
     */
    public static void enablePush() {
        prefs().edit().putBoolean(KEY_ACTIVE, true).apply();
    }

    public static void disablePush() {
        prefs().edit().putBoolean(KEY_ACTIVE, false).apply();
    }
}
