package unnamed;

public final class StringBuilderUtil3 {
    /**
     * Mutates sb and returns its whole contents, not just the appended part.
     */
    public static String append(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /** The same as append. */
    public static String concat(StringBuilder sb, int i, String str) {
        return append(sb, i, str);
    }

    /** The same as append. */
    public static String appendAndBuild(StringBuilder sb, int i, String str) {
        return append(sb, i, str);
    }

    /** The same as append. */
    public static String appendToString(StringBuilder sb, int i, String str) {
        return append(sb, i, str);
    }

}
