package unnamed;

public final class StringUtils3 {
    /**
     * Appends k in decimal, e.g. ("id", 7) gives "id7", and a null cat gives "null7".
     */
    public static String appendInt(String cat, int k) {
        return cat + k;
    }

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The text followed by k in decimal: ("", 7) gives "7". */
    public static String join(String str, int k) {
        return str + k;
    }
}
