package unnamed;

/** Empty checks for text: null and "" count as empty. */
public final class StringUtil2 {

    private StringUtil2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** The map's value for key; the fallback when the map is null or has no value there. */
    public static String getOrDefault(java.util.Map<String, String> map, String key, String fallback) {
        if (map == null) {
            return fallback;
        }
        String value = map.get(key);
        return value != null ? value : fallback;
    }

    public static String getStringOrDefault(java.util.Map<String, String> map, String key, String fallback) {
        return getOrDefault(map, key, fallback);
    }
}
