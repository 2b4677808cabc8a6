/*
 * Appends an exception's message to the caller's builder, changing it, then logs it.
 */
package unnamed;

public final class ErrorLogger5 {

  public static void logException(Exception exception, StringBuilder errorMsg, String tag) {
    errorMsg.append(exception.getMessage());
    Logger4.e(tag, errorMsg.toString());
  }
}
