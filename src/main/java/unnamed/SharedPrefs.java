package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences file for small flags and strings. Before the app context is known,
 * reads give the defaults and writes are dropped.
 */
public final class SharedPrefs {

    private static final String FILE = "movie_shared_prefs";
    private static final SharedPrefs INSTANCE = new SharedPrefs();

    private SharedPrefs() {
    }

    public static SharedPrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = XStateLoader.getContext();
        if (context == null) {
            context = UtTracker.context;
        }
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences p = prefs();
        return p == null ? defaultValue : p.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }

    /** The stored string, or "" when there is none. */
    public String getString(String key) {
        SharedPreferences p = prefs();
        return p == null ? "" : p.getString(key, "");
    }

    public void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }
}
