package unnamed;

/**
 * Starts a StringBuilder with a text, or with a text, a value and a text.
 */
public final class StringBuilderStart {

    private StringBuilderStart() {
    }

    public static StringBuilder of(String text) {
        return StringBuilderFactory.create(text);
    }

    public static StringBuilder create(String prefix, Object value, String suffix) {
        StringBuilder sb = StringBuilderFactory.create(prefix);
        sb.append(value);
        if (suffix != null) {
            sb.append(suffix);
        }
        return sb;
    }
}
