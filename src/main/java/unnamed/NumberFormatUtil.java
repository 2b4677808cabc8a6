package unnamed;

import java.text.DecimalFormat;

/** Counts and scores as text, and values appended to a builder. */
public final class NumberFormatUtil {

    private NumberFormatUtil() {
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return appendToString(builder, value, suffix);
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return appendToString(builder, value, suffix);
    }

    /** One decimal from 10000 on: 12345 gives "1.2万"; smaller counts as they are. */
    public static String formatCount(long count) {
        return NumberFormatter.formatCount(count);
    }

    public static String formatCount(int count) {
        return NumberFormatter.formatCount(count);
    }

    public static String format(long count) {
        return NumberFormatter.formatCount(count);
    }

    /** Whole units from 10000 on: 12345 gives "1万". */
    public static String formatCountShort(long count) {
        return NumberFormatter.formatCount(count, "0");
    }

    public static String formatCountShort(int count) {
        return formatCountShort((long) count);
    }

    /** A score with one decimal: 8 gives "8.0". */
    public static String formatRatio(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    public static String formatRatio(int value) {
        return formatRatio((double) value);
    }
}
