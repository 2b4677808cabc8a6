package unnamed;

/**
 * Cuts characters off both ends of a text, such as the quotes around a value.
 */
public final class StringCutter {

    private StringCutter() {
    }

    /** The text without its first head and last tail characters; "" when nothing is left. */
    public static String cut(String text, int head, int tail) {
        if (text == null) {
            return null;
        }
        int end = text.length() - tail;
        if (head >= end) {
            return "";
        }
        return text.substring(head, end);
    }
}
