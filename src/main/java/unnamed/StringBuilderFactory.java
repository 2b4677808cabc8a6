package unnamed;

/**
 * Starts a StringBuilder holding a given text, for building log lines and labels. A null text gives
 * an empty builder.
 */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String text) {
        return text == null ? new StringBuilder() : new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return create(text);
    }

    public static StringBuilder createBuilder(String text) {
        return create(text);
    }

    public static StringBuilder newBuilderFrom(String text) {
        return create(text);
    }

    public static StringBuilder of(String text) {
        return create(text);
    }

    public static StringBuilder a(String text) {
        return create(text);
    }
}
