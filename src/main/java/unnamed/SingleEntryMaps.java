package unnamed;

import java.util.HashMap;

/**
 * A new map holding one key and value; the caller may put more into it.
 */
public final class SingleEntryMaps {

    private SingleEntryMaps() {
    }

    public static HashMap<String, String> of(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
