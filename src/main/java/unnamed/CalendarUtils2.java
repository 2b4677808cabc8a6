package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept on the device in the app's shared preferences (one default file, or a named
 * one). Reads of a missing key give the default (null for text, 0 for an int).
 */
public class CalendarUtils2 {

    private static final String DEFAULT_FILE = "app_shared_preferences";

    public static SharedPreferences getSharedPreferences(String name) {
        return AppContext2.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences g(String name) {
        return getSharedPreferences(name);
    }

    private static SharedPreferences prefs() {
        return getSharedPreferences(DEFAULT_FILE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** An int value, or 0 when the key is missing. */
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        i(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return d(key, defaultValue);
    }

    /** Stores a long value. */
    public static void i(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** Reads a long value, or defaultValue when the key is missing. */
    public static long d(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }
}
