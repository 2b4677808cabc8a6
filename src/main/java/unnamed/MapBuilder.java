package unnamed;

import java.util.HashMap;

/**
 * Builds a new mutable map holding two entries, in the order given.
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    public static <K, V> HashMap<K, V> of(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static <K, V> HashMap<K, V> hashMapOf(K key1, V value1, K key2, V value2) {
        return of(key1, value1, key2, value2);
    }
}
