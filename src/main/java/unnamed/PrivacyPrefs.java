package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Settings that are read before the user has agreed to the privacy terms (the agreement shown,
 * whether the dialog was opened, the city code, early switches). Objects are stored as JSON.
 * They live in the launch cache store that LaunchCacheSet reads too.
 */
public final class PrivacyPrefs {

    private static final String PREFS_NAME = "sp_launch_cache";

    private static volatile PrivacyPrefs instance;

    private final SharedPreferences prefs;

    private final Gson gson = new Gson();

    private PrivacyPrefs(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PrivacyPrefs getInstance() {
        if (instance == null) {
            synchronized (PrivacyPrefs.class) {
                if (instance == null) {
                    instance = new PrivacyPrefs(AppContext2.getContext());
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** The object stored under the key, or null when there is none or it cannot be read. */
    public <T> T getObject(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void putObject(String key, Object value) {
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }
}
