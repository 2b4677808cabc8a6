/*
 * Formats counts into short strings that use 万 (10^4) and 亿 (10^8), and formats ratio values.
 * formatCount and formatCountShort both delegate to formatCountWithUnits.
 */
package com.taobao.movie.android.utils;

import android.util.SparseArray;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtil {

    public static String formatCount(long number) {
        return formatCountWithUnits(number);
    }

    /**
     * 计数规范
     * <p>
     * 如果大于10000，显示x.x万
     * 如果大于100000000, 显示x.x亿
     */
    public static String formatCountWithUnits(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Rounds half up to one decimal. For example, 123456 becomes "12.3万", and 10000 becomes
        // "1.0万" because the double keeps ".0". For 99999999 the value rounds to 10000.0, so the 亿
        // branch gives "1.0亿".
        double value = new BigDecimal(number).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (value < 10000) {
            return value + "万";
        }
        value = new BigDecimal(number).divide(new BigDecimal(100000000)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value + "亿";
    }

    public static String formatCountShort(long number) {
        return formatCountWithUnits(number);
    }

    /**
     * Example: 12345 formats as "1.2" and gives "1.2万". 20000 formats as "2.0", and the "0" check
     * drops the fraction to give "2万". The split has one part when the locale's decimal separator
     * is not ".".
     */
    public static String formatWanCount(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        double dv = number / 10000.0;
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        String wan = decimalFormat.format(dv);
        String[] split = wan.split("\\.");
        if (split.length == 1) {
            return split[0] + "万";
        } else {
            if ("0".equals(split[1])) {
                return split[0] + "万";
            } else {
                return wan + "万";
            }
        }
    }

    /**
     * Without the wan flag, number is read in ten-thousandths. For example, 99 gives "<0.01", 1234
     * gives "0.12", and 12345 gives "1.23".
     */
    public static String formatRatio(long number, boolean needWanFormatter) {
        if (needWanFormatter) {
            return formatWanCount(number);
        }
        if (number < 100) {
            return "<0.01";
        }
        if (number < 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            return decimalFormat.format(number / 10000.0);
        }
        double dv = number / 10000.0;
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String wan = decimalFormat.format(dv);
        String[] split = wan.split("\\.");
        if (split.length == 1) {
            return split[0];
        } else {
            if ("0".equals(split[1])) {
                return split[0];
            } else {
                return wan;
            }
        }
    }

    /**
     * SparseArray.get returns null for a missing key, and concatenation turns that into the text
     * "null".
     */
    public static String formatPair(int ticketPrice) {
        SparseArray<String> arrays = DataUtil.splitCountToSparseArray(ticketPrice);
        return arrays.get(0) + arrays.get(1);
    }
}
