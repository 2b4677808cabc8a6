/*
 * Formats counts for display, switching to units of ten thousand with a suffix for large values.
 */
package com.taobao.movie.android.live.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    private static DecimalFormat FORMART = new DecimalFormat("#.#");
    private static DecimalFormat ONLINE_FORMAT = new DecimalFormat("#.##");

    /**
     * Below 100000 the plain digits are returned. Otherwise the count is divided by 10000 and
     * shown with one decimal: 123456 gives "12.3" plus the suffix.
     */
    public static String formatOverTenMillionNumber(long number) {
        if (number < 100000) {
            return "" + number;
        }
        return FORMART.format(number * 1.0 / 10000) + "\u4e07";
    }

    /**
     * Same cutoff with up to two decimals, so 123456 gives "12.35" plus the suffix.
     */
    public static String formatOnLineNumber(long number) {
        if (number < 100000) {
            return "" + number;
        }
        return ONLINE_FORMAT.format(number * 1.0 / 10000) + "\u4e07";
    }

    /**
     * Always divides and always shows two decimals: 5000 gives "0.50" plus the suffix. The decimal
     * separator follows the default locale.
     */
    public static String formatMillionNumberWith2Decimal(long num) {
        return String.format("%.2f\u4e07", (double)num / 10000.0);
    }
}
