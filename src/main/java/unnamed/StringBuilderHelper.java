package unnamed;

public final class StringBuilderHelper {
    /**
     * Returns the builder so callers can keep appending. For example, ("a", 'b') holds "ab".
     */
    public static StringBuilder appendChar(String str, char cha) {
        return new StringBuilder().append(str).append(cha);
    }

    /** A new builder that starts with text (null is written as "null"). */
    public static StringBuilder create(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text) {
        return create(text);
    }

    /** Appends the parts to the builder and returns its text. */
    public static String concat(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, Object... parts) {
        return concat(builder, parts);
    }
}
