package unnamed;

import java.text.DecimalFormat;

/** Numbers as text: plain with a suffix, or counts with the units 万 and 亿. */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** The value followed by the suffix; null gives "null". */
    public static String format(Object value, String suffix) {
        return String.valueOf(value) + suffix;
    }

    public static String concat(long value, String suffix) {
        return value + suffix;
    }

    /** One decimal from 10000 on: 12345 gives "1.2万", 123456789 gives "1.2亿". */
    public static String formatCount(long count) {
        return formatCount(count, "0.0");
    }

    /** Two decimals from 10000 on: 12345 gives "1.23万". */
    public static String formatCountTwoDecimals(long count) {
        return formatCount(count, "0.00");
    }

    static String formatCount(long count, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        if (count >= 100000000L) {
            return df.format(count / 1.0E8d) + "亿";
        } else if (count >= 10000L) {
            return df.format(count / 10000.0d) + "万";
        }
        return String.valueOf(count);
    }
}
