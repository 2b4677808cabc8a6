/*
 * Appends text and separator to the builder, returning its full content.
 */
package unnamed;

public final class StringBuilders {

    public static String appendSeparated(StringBuilder builder, final String text, final char separator) {

        builder.append(text).append(separator);
        return builder.toString();
    }
}
