/*
 * Every method returns a new HashMap holding exactly one entry. The String-typed methods go
 * through of and the generic ones through createMap, so those two bodies hold the only logic.
 */
package unnamed;

import java.util.HashMap;

/**
 * Builds a new mutable map holding one entry, under the several names its callers use.
 */
public final class MapFactory {

    private MapFactory() {
    }

    public static HashMap<String, String> of(String key, String value) {
        // HashMap accepts a null key or value, so null arguments still give a one-entry map.
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, String> create(String key, String value) {
        return of(key, value);
    }

    public static HashMap<String, String> singleEntry(String key, String value) {
        return of(key, value);
    }

    public static <K, V> HashMap<K, V> createMap(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, String> newMutableMap(String key, String value) {
        return of(key, value);
    }

    public static HashMap<String, String> hashMapOf(String key, String value) {
        return of(key, value);
    }

    /**
     * Generic alias of createMap; unlike the String methods, it keeps the caller's key and value
     * types.
     */
    public static <K, V> HashMap<K, V> newMap(K key, V value) {
        return createMap(key, value);
    }

    public static HashMap<String, String> a(String key, String value) {
        return of(key, value);
    }
}
