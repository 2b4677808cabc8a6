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

  /** Appends the parts to the builder and returns its text. */
  public static String appendAndBuild(StringBuilder builder, Object... parts) {
    for (Object part : parts) {
      builder.append(part);
    }
    return builder.toString();
  }

  /** A new builder holding the text. */
  public static StringBuilder createBuilder(String text) {
    return new StringBuilder(text);
  }
}
