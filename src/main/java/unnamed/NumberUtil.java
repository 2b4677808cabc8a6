/*
 * Formats counts with ten-thousand and hundred-million units and parses text into long or int
 * values, falling back to a default when the text is empty or unparsable. Each method first lets
 * $surgeonFlag handle the call when it supports that method's index.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NumberUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 将数字格式化为带"亿"或"万"单位的字符串，保留一位小数
     */
    public static String formatCount(long count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{count});
        }
        // Example: 123,456,789 gives 1 and then 123,456,789 % 100,000,000 / 10,000,000 = 2, so
        // "1.2" plus the unit character; the decimal is truncated, not rounded.
        long hundredMillions = count / 100000000L;
        if (hundredMillions > 0L) {
            return hundredMillions + "." + count % 100000000L / 10000000L + "\u4ebf";
        }
        // Reached only below 100,000,000: 56,789 gives 5 and 56,789 % 10,000 / 1,000 = 6, so "5.6"
        // plus the unit. A negative count passes neither test because its quotient is never above
        // zero.
        long tenThousands = count / 10000L;
        if (tenThousands > 0L) {
            return tenThousands + "." + count % 10000L / 1000L + "\u4e07";
        }
        // Counts below 10,000, and all negative ones, come back as plain digits.
        return StringConcat.concat(count, "");
    }

    /**
     * 解析字符型数字为Long型，空串或无法解析时为 0
     */
    public static long parseLong(String num) {
        // Routes through parseLongSafe so both share its dispatch and fallback handling.
        return parseLongSafe(num, 0L);
    }

    /**
     * 解析字符型数字为Long型
     */
    public static long parseLongSafe(String num, long defValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Long) surgeon.surgeon$dispatch("6", new Object[]{num, defValue});
        }
        if (TextUtils.isEmpty(num)) {
            return defValue;
        }
        // Starting from defValue means a failed parse, such as "12a" or a value beyond the long
        // range, returns the default; the exception is printed, not rethrown.
        long result = defValue;
        try {
            result = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析字符型数字为int
     */
    public static int parseIntSafe(String num, int defValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{num, defValue});
        }
        if (TextUtils.isEmpty(num)) {
            return defValue;
        }
        // Same fallback as parseLongSafe, but within the int range, so "3000000000" returns
        // defValue.
        int result = defValue;
        try {
            result = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
