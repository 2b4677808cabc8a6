package unnamed;

/**
 * Starts a StringBuilder with a text, for appending more.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder start(String text) {
        return StringBuilderFactory.create(text);
    }

    public static StringBuilder create(String text) {
        return StringBuilderFactory.create(text);
    }
}
