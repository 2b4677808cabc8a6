/*
 * Adds a value, then a suffix unless it is null, to the caller's builder and returns its whole
 * text; the other three methods are this call under other names.
 */
package unnamed;

/**
 * Appends a value and a suffix to a builder and returns the text.
 */
public final class StringAppendUtil {

    private StringAppendUtil() {
    }

    public static String append(StringBuilder sb, Object value, String suffix) {
        // The builder is changed in place, so later appends follow this text; a null value appends
        // "null".
        sb.append(value);
        if (suffix != null) {
            sb.append(suffix);
        }
        return sb.toString();
    }

    public static String concat(StringBuilder sb, Object value, String suffix) {
        return append(sb, value, suffix);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return append(sb, value, suffix);
    }

    public static String appendCount(StringBuilder sb, Object value, String suffix) {
        return append(sb, value, suffix);
    }
}
