package unnamed;

public final class StringBuilderHelper {
    /**
     * Returns the builder so callers can keep appending. For example, ("a", 'b') holds "ab".
     */
    public static StringBuilder appendChar(String str, char cha) {
        return new StringBuilder().append(str).append(cha);
    }
}
