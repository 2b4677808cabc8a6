/*
 * Formats counts with the Chinese units 万 and 亿, and parses numeric strings, falling back to a
 * given default.
 */
package cn.ixtanix.commonbusiness.util;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.NumberSuffixFormatter;

public class NumberUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 小于1万则原数据返回<br>
     * 大于等于1万，小于1亿，以万为单位，小数点一位，如45000，返回4.5万<br>
     * 大于等于1亿，以亿为单位，小数点一位，如450000000，返回4.5亿<br>
     * @param number 数值
     * @return 格式化后的字符串
     */
    public static String formatCount(long number) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{number});
        }
        // Both units truncate rather than round and always show one decimal digit: 45000 gives
        // 4.5万, 19999 gives 1.9万, 10000 gives 1.0万, and 450000000 gives 4.5亿.
        long wan = 10000;
        long yi = 100000000;
        // Integer division yields zero or a negative quotient for any negative number, so
        // negatives, like values under 10000, go to NumberSuffixFormatter.
        if (number / yi > 0) {
            return  number / yi + "." + (number % yi / (yi / 10) ) +"亿";
        } else if (number / wan > 0) {
            return number / wan + "." + (number % wan / (wan / 10)) + "万" ;
        } else {
            return NumberSuffixFormatter.format(number, "");
        }
    }

    public static int parseIntOrDefault(String intStr, int defaultInt){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{intStr, defaultInt});
        }
        // Null or empty input returns the default directly. Anything Integer.parseInt rejects,
        // such as "1.5" or a value beyond int range, is logged and also returns the default.
        if (TextUtils.isEmpty(intStr)) {
            return defaultInt;
        }
        try {
            return Integer.parseInt(intStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        return defaultInt;
    }

    /**
     * Follows the same rules as parseIntOrDefault, but parses with Long.parseLong.
     */
    public static long parseLongOrDefault(String longStr, long defaultLong) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Long) surgeon.surgeon$dispatch("6", new Object[]{longStr, defaultLong});
        }
        if (TextUtils.isEmpty(longStr)) {
            return defaultLong;
        }
        try {
            return Long.parseLong(longStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        return defaultLong;
    }
}
