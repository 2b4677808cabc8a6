/*
 * Appends the exception message to the builder and returns the builder's full text; a null message
 * appends "null".
 */
package unnamed;

public final class ExceptionFormatter {
    public static String appendExceptionMessage(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }
}
