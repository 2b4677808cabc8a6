package unnamed;

public final class StringAppender {
    /**
     * Appends in fixed order: (3, "a", "b", "c") adds "3abc"; a null string appends "null".
     */
    public static void appendAll(StringBuilder builder, int number, String first, String second, String third) {
        builder.append(number);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /** Appends the value to the text built so far and gives the whole text. */
    public static String appendToString(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }

    /** Appends the three strings in order; a null string appends "null". */
    public static void append(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /** Appends the number and the suffix to the builder and returns its text. */
    public static String concat(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
