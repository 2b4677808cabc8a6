/*
 * Small formatting and emptiness helpers. They split text into groups of four characters, turn a
 * price in cents into yuan text, run null-safe empty checks on arrays, lists and maps, and test
 * input against a JSON array of regular expressions.
 */
package com.taobao.movie.appinfo.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class DataUtil {

    @NonNull
    public static String insertSpaces(@NonNull String input) {
        // Adds a space after each run of four matched characters unless that run ends the input,
        // e.g. "12345678" gives "1234 5678".
        return input.replaceAll("[\\d|a-z|A-Z]{4}(?!$)", "$0 ");
    }

    @NonNull
    public static String formatYuanPrice(long price1001) {

        StringBuilder builder = new StringBuilder();

        // Prefixed with the full-width yuan sign.
        builder.append("\uffe5");
        builder.append(toYuanString(price1001));

        return builder.toString();
    }

    public static String toYuanString(long price1001) {

        // Negative prices are clamped to 0, so the text is never negative.
        if (price1001 < 0) {
            price1001 = 0;
        }

        BigDecimal price1000 = new BigDecimal(price1001);
        // Exact decimal division by 100 with no fixed scale: 1250 gives "12.5", 3000 gives "30", 5
        // gives "0.05".
        BigDecimal price = price1000.divide(new BigDecimal(100));

        return price.toString();
    }

    public static String toYuanChinese(long price1001) {

        StringBuilder builder = new StringBuilder();

        builder.append(toYuanString(price1001));
        builder.append("元");

        return builder.toString();
    }

    /** The same as toYuanChinese: a price in cents as yuan with the unit last, e.g. 3000 gives "30元". */
    public static String formatPrice(long price1001) {
        return toYuanChinese(price1001);
    }

    public static <V> boolean isEmptyArray(V[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyList(@Nullable List<?> list) {
        return list == null || list.size() == 0;
    }

    /** The same as isEmptyList. */
    public static boolean isEmpty(@Nullable List<?> list) {
        return isEmptyList(list);
    }

    public static boolean isEmptyMap(@Nullable Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    public static boolean matchesAnyPattern(String patterns, @NonNull String input) {

        // Empty input or empty patterns give false without parsing.
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(patterns)) {
            return false;
        }

        try {

            // patterns must be a JSON array of regex strings. Invalid JSON or an invalid regex is
            // logged and ends the scan with false, even if a later pattern would have matched.
            JSONArray jsonArray = new JSONArray(patterns);

            for (int i = 0; i < jsonArray.length(); i++) {

                String pattern = jsonArray.getString(i);

                Pattern secretPattern = Pattern.compile(pattern);

                Matcher passwordMatcher = secretPattern.matcher(input);

                // find searches anywhere in the input, so a pattern need not cover the whole
                // string; the first hit returns true.
                if (passwordMatcher.find()) {
                    return true;
                }
            }


        } catch (Exception e) {
            LogUtil.logStackTrace(e);
        }

        return false;
    }
}
