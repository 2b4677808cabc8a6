package unnamed;

/**
 * Joins texts into one string; null parts are left out.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object p : parts) {
                if (p != null) {
                    sb.append(p);
                }
            }
        }
        return sb.toString();
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        return StringAppendUtil.append(sb, value, suffix);
    }
}
