package unnamed;

/** Joins a prefix and a value into one string, e.g. ("opitem_", 3) -> "opitem_3". */
public final class IndexFormatter {

    private IndexFormatter() {
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
