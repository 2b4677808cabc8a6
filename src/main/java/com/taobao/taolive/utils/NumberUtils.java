/*
 * Formats counts for display. Values below 100000 are shown as plain digits. Larger values are
 * divided by 10000 and suffixed with 万: 123456 gives "12.3万" in formatWan and "12.35万" in
 * formatWanPrecise.
 */
package com.taobao.taolive.utils;

import java.text.DecimalFormat;

public class NumberUtils {
    private static DecimalFormat decimalFormat1Digit = new DecimalFormat("#.#");
    private static DecimalFormat decimalFormat2Digits = new DecimalFormat("#.##");

    public static String formatWan(long num) {
        String result = "";
        if (num < 100000) {
            result += num;
        } else {
            result += decimalFormat1Digit.format(num * 1.0 / 10000);
            result += "万";
        }
        return result;
    }

    public static String formatWanPrecise(long num) {
        String result = "";
        if (num < 100000) {
            result += num;
        } else {
            result += decimalFormat2Digits.format(num * 1.0 / 10000);
            result += "万";
        }
        return result;
    }
}
