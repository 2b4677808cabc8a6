package unnamed;

/**
 * Cuts characters off the ends of a text.
 */
public final class StringSlicer {

    private StringSlicer() {
    }

    /** The text without its first head and last tail characters; "" when nothing is left. */
    public static String slice(String text, int head, int tail) {
        return StringCutter.cut(text, head, tail);
    }

    /** The text without its last count characters (such as a trailing "市"). */
    public static String slices(String text, int count, int unused) {
        return StringCutter.cut(text, 0, count);
    }

    public static String dropEnd(String text, int count, int unused) {
        return slices(text, count, unused);
    }
}
