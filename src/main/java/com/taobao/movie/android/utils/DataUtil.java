/*
 * Static helpers that UI code uses for money, counts, distances and number parsing, plus
 * null-tolerant emptiness and size checks for lists, maps and arrays. Money comes in as a long
 * count of fen, hundredths of a yuan. Negative amounts are clamped to zero and then divided by 100
 * with BigDecimal, and the symbol and unit variants build on formatFenAsYuan. The parsing helpers
 * never throw on bad text: they return a caller-supplied default, and each OrZero form delegates
 * to its OrDefault form. The final block holds alias names that only forward to the primary
 * methods, so changes in behavior belong in the primaries.
 */
package com.taobao.movie.android.utils;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

import unnamed.StringBuilderFactory;

/**
 * 数据处理工具类
 */
public class DataUtil {

    /**
     * 格式化价格（带人民币符号）
     *
     * @return 格式化后的价格
     */
    @NonNull
    public static String formatPriceWithSymbol(long fen) {
        // Uses the exact BigDecimal form, so trailing zeros drop: 1990 fen gives "￥19.9" and 2000
        // gives "￥20".
        return StringBuilderFactory.newBuilder("￥").append(DataUtil.formatFenAsYuan(fen)).toString();
    }

    /**
     * 合并多个集合
     *
     * @return 合并结果
     */
    public static <V> List<V> mergeLists(List<V> list1, List<V> list2) {
        // A new list is returned on every call, even when both inputs are null or empty, so
        // callers may change it without touching the inputs; the items of list1 come first.
        List<V> result = new ArrayList<V>();
        if (!isEmpty(list1)) {
            result.addAll(list1);
        }
        if (!isEmpty(list2)) {
            result.addAll(list2);
        }
        return result;
    }

    /**
     * 将可变参数转换为集合
     *
     * @return 转换结果
     */
    public static <T> List<T> listOf(T... items) {
        ArrayList<T> result = new ArrayList<T>();
        for (T item : items) {
            result.add(item);
        }
        // The list is filled once from the varargs, so trimming makes its capacity equal to the
        // item count.
        result.trimToSize();
        return result;
    }

    /**
     * 把分转变为元单位（保留两位小数）
     * 
     * @param fen
     *            金额（分）
     * @return 金额（元）
     */
    public static String formatFenToYuan(long fen) {
        // Negative amounts become 0, so the result is never negative: -5 gives "0.00".
        if (fen < 0) {
            fen = 0;
        }
        DecimalFormat myFormatter = new DecimalFormat("0.00");
        // Dividing a whole fen count by 100 is exact with at most two decimals, so the "0.00"
        // pattern only pads and never rounds: 150 gives "1.50" and 7 gives "0.07".
        return myFormatter.format(BigDecimal.valueOf(fen).divide(new BigDecimal(100)));
    }

    /**
     * 把分转变为元单位
     *
     * @return 格式化后的价格
     */
    public static String formatFenAsYuan(long fen) {
        if (fen < 0) {
            fen = 0;
        }
        // Exact division keeps only the scale it needs: 150 gives "1.5", 100 gives "1" and 7 gives
        // "0.07".
        return BigDecimal.valueOf(fen).divide(new BigDecimal(100)).toString();
    }

    /**
     * 把分转变为元单位（带“元”字）
     *
     * @param fen 金额
     * @return 格式化后的价格
     */
    public static String formatFenWithYuanUnit(long fen) {
        return formatFenAsYuan(fen) + "元";
    }

    /**
     * 格式化为带空格的字符串，间隔四个字符空格
     *
     * @param orig 原始字符串
     * @return 格式化后的字符串
     */
    @NonNull
    public static String spaceEvery4Chars(@NonNull String orig) {
        // Adds a space after each run of four matched characters unless that run ends the string,
        // and the lookahead keeps a trailing space off: "12345678" becomes "1234 5678" and
        // "123456" becomes "1234 56".
        return orig.replaceAll("[\\d|a-z|A-Z]{4}(?!$)", "$0 ");
    }

    /**
     * 判断数组是否为空
     *
     * @param array 数组
     * @return 结果
     */
    public static <V> boolean isArrayEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 判断集合是否为空
     *
     * @param list 集合
     * @return 结果
     */
    public static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 判断集合是否不为空
     *
     * @param list 集合
     * @return 结果
     */
    public static boolean isNotEmpty(@Nullable List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * 判断集合是否为空
     *
     * @param map 集合
     * @return 结果
     */
    public static boolean isMapEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    /**
     * 返回集合大小，集合为null时返回0
     */
    public static int sizeOf(List list) {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * get item from list, or null if the position is out of range
     */
    public static <T> T getItemOrNull(List<T> array, int position) {
        // One test covers null, empty and out-of-range positions, so -1 or size() yields null
        // instead of throwing.
        if (null == array || array.isEmpty() || position < 0 || position >= array.size()) {
            return null;
        }

        return array.get(position);
    }

    /**
     * 将字符串解析为float，解析失败返回默认值
     *
     * @param value string value
     * @return parsed value or default(0) if it cannot be parsed.
     */
    public static float parseFloatOrZero(String value) {
        return parseFloatOrDefault(value, 0);
    }

    /**
     * 将字符串解析为float，解析失败返回默认值
     *
     * @param value string value
     * @return parsed value or default if it cannot be parsed.
     */
    public static float parseFloatOrDefault(String value, float defaultValue) {
        float result = defaultValue;
        // Null and "" skip parsing and yield the default; unparsable text is logged and also
        // yields the default, so "1.5x" returns defaultValue.
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        try {
            result = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int parseIntOrZero(String value) {
        return parseIntOrDefault(value, 0);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        int result = defaultValue;
        // Integer.parseInt rejects decimals, so "3.0" also returns the default.
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long parseLongOrZero(String value) {
        return parseLongOrDefault(value, 0);
    }

    public static long parseLongOrDefault(String value, long defaultValue) {
        long result = defaultValue;
        // Text beyond the long range, such as "9223372036854775808", fails to parse and returns
        // the default.
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将毫秒数转换为秒数，保留3位小数
     * @param playPosition 毫秒数
     * @return 秒数
     */
    public static String formatMillisAsSeconds(long playPosition) {
        String ret = "";
        try {
            if (playPosition < 0) {
                playPosition = 0;
            }
            // The cast to float comes before dividing so the fraction is kept: 1234 ms gives
            // "1.234". Negative input was clamped to "0.000". String.format uses the default
            // locale, so the decimal separator can differ.
            ret = String.format("%.3f", (float)playPosition / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 判断 string 是否满足 regex
     * @param regex 正则表达式，必须是jsonArray格式的
     * @param string string
     * @return boolean
     */
    public static boolean matchesAnyRegex(String regex, @NonNull String string) {
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(regex)) {
            return false;
        }
        try {
            // The regex argument is JSON array text of patterns, such as ["^abc","\\d{3}"]. find()
            // accepts a match anywhere in the string, and the first pattern that matches returns
            // true.
            JSONArray jsonArray = new JSONArray(regex);
            for (int i = 0; i < jsonArray.length(); i++) {
                String pattern = jsonArray.getString(i);
                if (Pattern.compile(pattern).matcher(string).find()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Malformed JSON or an invalid pattern ends the scan here and falls through to false,
            // so patterns after the bad one are not tried.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 处理位数，
     * 例：	14000 -> 1.4万
     * 		150000000 -> 1.5亿
     */
    public static String formatCount(int displayNum) {
        String result = "0";
        if (displayNum >= 100000000) {
            // For values of 100,000,000 and up: 150000000 becomes 1.5 and then "1.5亿".
            result = new DecimalFormat("#.0").format(BigDecimal.valueOf(displayNum / 100000000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) + "亿";
        } else if (displayNum >= 10000) {
            // Rounds ROUND_HALF_UP to one decimal: 15600 becomes 1.56 and then "1.6万", while 99999
            // becomes 9.9999 and then "10.0万". The value is at least 1 here, so "#.0" always
            // prints a leading digit.
            result = new DecimalFormat("#.0").format(BigDecimal.valueOf(displayNum / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) + "万";
        } else {
            // Values below 10000, negatives included, print whole with no unit: 9999 gives "9999".
            result = new DecimalFormat("0").format(displayNum);
        }
        return result;
    }

    /**
     * Uses the same thresholds and rounding as formatCount but returns number and unit apart; the
     * unit is null below 10000.
     */
    public static Pair<String, String> splitCountAndUnit(int displayNum) {
        if (displayNum >= 100000000) {
            return new Pair<>(new DecimalFormat("#.0").format( BigDecimal.valueOf(displayNum / 100000000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()),"亿" );
        } else if (displayNum >= 10000) {
            return new Pair<>(new DecimalFormat("#.0").format( BigDecimal.valueOf(displayNum / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()),"万" );
        } else {
            return new Pair<>(new DecimalFormat("0").format(displayNum),null);
        }
    }

    /**
     * Key 0 holds the number and key 1 the unit, with "" instead of null below 10000: 14000 gives
     * {0: "1.4", 1: "万"}.
     */
    public static SparseArray<String> splitCountToSparseArray(int displayNum) {
        SparseArray<String> result = new SparseArray<>();
        if (displayNum >= 100000000) {
            result.put(0, new DecimalFormat("#.0").format(BigDecimal.valueOf(displayNum / 100000000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
            result.put(1, "亿");
        } else if (displayNum >= 10000) {
            result.put(0, new DecimalFormat("#.0").format(BigDecimal.valueOf(displayNum / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
            result.put(1, "万");
        } else {
            result.put(0, new DecimalFormat("0").format(displayNum));
            result.put(1, "");
        }
        return result;
    }

    /**
     * 此方法不会改变原数值，只是格式化为带一位小数的字符串
     */
    public static String formatOneDecimal(int displayNum) {
        // 5 gives "5.0".
        return  new DecimalFormat("0.0").format(displayNum);
    }

    /**
     * 格式化距离字段，为 ”0.1km“ 或者 ”大于100km“ 这种
     * 如果 distance 不合法，返回空串: ""
     * @param distance 距离，单位为: km
     * @return 格式化好的string
     */
    public static String formatDistanceKm(String distance) {
        String ret = "";
        try {
            // Null or non-numeric text makes parseDouble throw, and the catch leaves "" as the
            // result.
            double distanceKm = Double.parseDouble(distance);
            // Zero and negative distances also give "".
            if (distanceKm > 0) {
                // Exactly 100 still prints as a number, "100.0km"; only larger values use the
                // fixed text.
                if (distanceKm > 100) {
                    ret = "大于100km";
                } else {
                    // One decimal in the default locale: "3.456" gives "3.5km".
                    ret = String.format("%1$.1f", distanceKm) + "km";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    // Other names callers use for the checks and conversions above.

    public static boolean isListEmpty(@Nullable List<?> list) {
        // These aliases forward to the primary checks and add no logic of their own.
        return isEmpty(list);
    }

    public static boolean isEmptyList(@Nullable List<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyMap(@Nullable Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static int getSize(List list) {
        return sizeOf(list);
    }

    /** 0 when the text is empty or not a number. */
    public static int toInt(String value) {
        return parseIntOrZero(value);
    }

    /** 0 when the text is empty or not a number. */
    public static long toLong(String value) {
        return parseLongOrZero(value);
    }

    public static String longToString(long value) {
        return String.valueOf(value);
    }

    /** Fen as yuan with two decimals; see formatFenToYuan. */
    public static String formatPrice(long fen) {
        return formatFenToYuan(fen);
    }
}
