/*
 * Appends number, separator, the session's hashCode and suffix in that order. For example, 3, ":"
 * and ";" give "3:<hash>;". A null session throws NullPointerException.
 */
package unnamed;

import com.brinoro.implement.session.UploadSession;

public final class UploadFieldAppender {
   public static void appendFields(StringBuilder builder, int number, String separator, UploadSession session, String suffix) {
      builder.append(number);
      builder.append(separator);
      builder.append(session.hashCode());
      builder.append(suffix);
   }
}
