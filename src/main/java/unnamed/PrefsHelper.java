package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Named SharedPreferences of the app; getString and putString use the default file. */
public final class PrefsHelper {

    private static final String DEFAULT_NAME = "prefs_helper";

    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(String name) {
        return AppContext2.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(String name, String key, int defValue) {
        return getPreferences(name).getInt(key, defValue);
    }

    /** The stored text, or null when there is none. */
    public static String getString(String key) {
        return getPreferences(DEFAULT_NAME).getString(key, null);
    }

    public static void putString(String key, String value) {
        getPreferences(DEFAULT_NAME).edit().putString(key, value).apply();
    }
}
