package unnamed;

/**
 * Ends a toString text: appends the last value and the closing text, then returns the whole text.
 */
public final class StringBuilderEnd {
    private StringBuilderEnd() {
    }

    public static String build(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
