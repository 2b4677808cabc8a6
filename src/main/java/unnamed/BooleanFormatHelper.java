package unnamed;

/**
 * Ends a toString text with a boolean field and the closing character.
 */
public final class BooleanFormatHelper {
    private BooleanFormatHelper() {
    }

    public static String appendAndFinish(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
