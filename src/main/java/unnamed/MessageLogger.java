/*
 * Appends two number-and-text pairs in order to the caller's buffer, then logs the whole buffer.
 */
package unnamed;

import org.apache.commons.compress.harmony.pack200.PackingUtils;

public final class MessageLogger {

  public static void appendAndLog(StringBuilder buffer, int firstValue, String firstText, int secondValue, String secondText) {
    buffer.append(firstValue);
    buffer.append(firstText);
    buffer.append(secondValue);
    buffer.append(secondText);
    // Anything already in the buffer is logged too, and the buffer keeps the appended text.
    PackingUtils.log(buffer.toString());
  }
}
