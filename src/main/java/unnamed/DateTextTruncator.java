package unnamed;

/**
 * Completes a partial date: the text's characters from start to end, then a suffix, in a builder.
 * For example "2024-05" with 0, 7 and "-01 00:00:00" gives "2024-05-01 00:00:00".
 */
public class DateTextTruncator {

    public static String truncate(String text, int start, int end, StringBuilder builder, String suffix) {
        return builder.append(text.substring(start, end)).append(suffix).toString();
    }

    public static String a(String text, int start, int end, StringBuilder builder, String suffix) {
        return truncate(text, start, end, builder, suffix);
    }
}
