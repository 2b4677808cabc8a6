/*
 * Writes and reads single string config items through app-private SharedPreferences, opened by
 * store name on every call. Both methods refuse a null context or a blank store name or key: the
 * write returns false and the read returns null. The stored key is built the same way by itemKey
 * in both, so a read finds what a write stored.
 */
package mtopsdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps SDK config items on the device: one SharedPreferences file a store, each item under its key
 * prefix plus its key.
 */
public class ConfigStoreManager {
    private static final ConfigStoreManager INSTANCE = new ConfigStoreManager();

    public static ConfigStoreManager getInstance() {
        return INSTANCE;
    }

    public boolean saveConfigItem(Context context, String storeName, String keyPrefix, String key, String value) {
        if (context == null || StringUtils.isBlank(storeName) || StringUtils.isBlank(key)) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        // commit writes synchronously and returns whether the write reached storage.
        return sp.edit().putString(itemKey(keyPrefix, key), value).commit();
    }

    public String getConfigItem(Context context, String storeName, String keyPrefix, String key) {
        if (context == null || StringUtils.isBlank(storeName) || StringUtils.isBlank(key)) {
            return null;
        }
        // Null when the item was never stored.
        return context.getSharedPreferences(storeName, Context.MODE_PRIVATE).getString(itemKey(keyPrefix, key), null);
    }

    private static String itemKey(String keyPrefix, String key) {
        // A null prefix leaves the key unchanged; prefix "cfg_" and key "ttl" give "cfg_ttl".
        return keyPrefix == null ? key : keyPrefix + key;
    }
}
