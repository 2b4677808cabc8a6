/*
 * Supplies two shared marker objects, built with "REMOVED_TASK" and "CLOSED_EMPTY", and converts
 * millisecond timeouts to nanoseconds.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TaskSentinels {
   @NotNull
   private static final AngleBracketed a = new AngleBracketed("REMOVED_TASK");
   @NotNull
   private static final AngleBracketed b = new AngleBracketed("CLOSED_EMPTY");

   public static final AngleBracketed getClosedEmpty() {
      return b;
   }

   public static final AngleBracketed getRemovedTask() {
      return a;
   }

   // milliseconds to nanoseconds, clamped to Long.MAX_VALUE on overflow
   public static final long toNanos(long timeMillis) {
      long result = timeMillis;
      if (timeMillis > 0L) {
         result = Long.MAX_VALUE;
         // The bound is Long.MAX_VALUE / 1,000,000 rounded down. For example, 5 ms gives 5,000,000
         // ns, while zero or negative input gives 0.
         if (timeMillis < 9223372036854L) {
            result = timeMillis * 1000000L;
         }
      } else {
         result = 0L;
      }

      return result;
   }
}
