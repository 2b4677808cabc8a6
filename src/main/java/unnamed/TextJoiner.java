package unnamed;

/**
 * Starts a StringBuilder with texts, for appending more. Null parts are left out.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static StringBuilder concat(String a, String b) {
        return StringUtils.concatText(a, b);
    }

    public static StringBuilder join(String a, String b) {
        return concat(a, b);
    }

    /** Appends the parts to the builder and returns its text. */
    public static String join(StringBuilder sb, Object... parts) {
        if (parts != null) {
            for (Object p : parts) {
                if (p != null) {
                    sb.append(p);
                }
            }
        }
        return sb.toString();
    }
}
