/*
 * Keeps boolean flags in the "flag_store" preferences when AppContext2 gives a context, else in a
 * static map; both read false for unknown keys. The two stores are separate, so flags set before a
 * context exists are not seen afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Named on/off flags kept in the app's preferences, or in memory while there is no context. */
public class FlagStore {

    private static final String PREFS = "flag_store";
    private static final Map<String, Boolean> memory = new HashMap<>();

    /**
     * Resolved on every call, so the store moves to preferences once a context appears.
     */
    private static SharedPreferences prefs() {
        Context context = AppContext2.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isFlagSet(String key) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            return sp.getBoolean(key, false);
        }
        synchronized (memory) {
            Boolean value = memory.get(key);
            return value != null && value;
        }
    }

    public static void setFlag(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
            return;
        }
        synchronized (memory) {
            memory.put(key, value);
        }
    }
}
