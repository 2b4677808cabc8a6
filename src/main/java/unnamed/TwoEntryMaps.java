package unnamed;

import java.util.HashMap;

/**
 * A new map holding two keys and their values; the caller may put more into it.
 */
public final class TwoEntryMaps {

    private TwoEntryMaps() {
    }

    public static HashMap<String, String> of(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
