package unnamed;

/** Small string joins: a text between a prefix and a suffix, and a URL parameter. */
public class HighlightTextFormatter {

    public static String concat(Object prefix, Object middle, Object suffix) {
        return String.valueOf(prefix) + middle + suffix;
    }

    public static String surround(String left, Object value, String right) {
        return left + value + right;
    }

    /** url, then the separator and name (such as "&spm="), then the value. */
    public static String appendParam(String url, String separatorAndName, String value) {
        return url + separatorAndName + value;
    }
}
