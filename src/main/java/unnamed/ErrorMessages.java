/*
 * Appends a throwable's message to the builder and returns the whole built string.
 */
package unnamed;

public final class ErrorMessages {

    public static String appendErrorMessage(Throwable error, StringBuilder stringBuilder) {
        // A null message is appended as the text null.
        stringBuilder.append(error.getMessage());

        return stringBuilder.toString();
    }
}
