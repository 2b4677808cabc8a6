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

}
