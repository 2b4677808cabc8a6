/*
 * Formats counts below 10000 as-is, otherwise in 万 or 亿 with one decimal rounded half up;
 * formatNumber and formatCount both delegate here.
 */
package com.taobao.movie.appinfo.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @desc 包含wan的单位的格式化
 */
public class NumberFormatUtil {

    public static String formatNumber(long value) {
        return formatWithUnit(value);
    }

    public static String formatCount(long count) {
        return formatWithUnit(count);
    }

    public static String formatWithUnit(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else if ((double)(new BigDecimal(count)).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_UP).doubleValue() < 10000.0D) {
            return (double)(new BigDecimal(count)).divide(new BigDecimal(10000)).setScale(1, RoundingMode.HALF_UP).doubleValue() + "万";
        } else {
            return (double)(new BigDecimal(count)).divide(new BigDecimal(10000 * 10000)).setScale(1, RoundingMode.HALF_UP).doubleValue() + "亿";
        }
    }
}
