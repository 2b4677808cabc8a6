package unnamed;

public final class StringBuilderUtils {
  /**
   * Appends in parameter order, which is suffix, then timeStamp, then prefix.
   */
  public static void appendAll(java.lang.StringBuilder builder, java.lang.String suffix, long timeStamp, java.lang.String prefix) {
    builder.append(suffix);
    builder.append(timeStamp);
    builder.append(prefix);
  }
}
