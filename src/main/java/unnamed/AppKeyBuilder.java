package unnamed;

/**
 * Joins two texts into one (a key, a URL or a label); a null part counts as "null", as string
 * concatenation does. The names are the callers' spellings of the same step.
 */
public class AppKeyBuilder {

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String build(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String format(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String append(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
