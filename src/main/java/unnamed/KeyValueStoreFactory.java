/*
 * Wraps one app-private preferences file in the request framework's KeyValueStore. Every call to
 * create opens the same file by name, so all stores it returns share the same entries. Reads go
 * straight to SharedPreferences. Writes go through apply, so later reads see them at once, while
 * the disk write happens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds the request framework's default cache store (ShawshankConfig.getCacheStore when init got
 * none): a private SharedPreferences file of the app. Reads ignore the sync flag.
 */
public final class KeyValueStoreFactory {

    private static final String PREFS_NAME = "shawshank_cache";

    private KeyValueStoreFactory() {
    }

    public static KeyValueStore create(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return new KeyValueStore() {
            @Override
            public String getStringWithDefault(String key, String defaultValue, boolean sync) {
                return prefs.getString(key, defaultValue);
            }

            @Override
            public String getStringNoDefault(String key, boolean sync) {
                return prefs.getString(key, null);
            }

            @Override
            public void putString(String key, String value, boolean sync) {
                // The sync flag is ignored for writes too: apply never waits for the disk.
                prefs.edit().putString(key, value).apply();
            }

            @Override
            public long getLong(String key) {
                // A key that was never stored reads as 0.
                return prefs.getLong(key, 0L);
            }

            @Override
            public void putLong(String key, long value) {
                prefs.edit().putLong(key, value).apply();
            }

            @Override
            public void clear() {
                prefs.edit().clear().apply();
            }

            @Override
            public String dump() {
                // The text form of every stored entry, taken from a snapshot map.
                return String.valueOf(prefs.getAll());
            }
        };
    }
}
