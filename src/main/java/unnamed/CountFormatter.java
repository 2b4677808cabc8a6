/*
 * Turns counts into short display strings using the 万 (ten thousand) and 亿 (hundred million)
 * units. Every method except format first reads $surgeonFlag and, when InstrumentAPI.support
 * accepts that method's id, returns whatever surgeon$dispatch gives instead of running its own
 * body. formatCount and formatCompactAlt have no logic of their own and fall through to
 * formatCompact.
 */
package unnamed;

import android.util.SparseArray;

import com.taobao.movie.android.utils.DataUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CountFormatter {
    private static transient ISurgeon $surgeonFlag;

    public static String formatCount(long value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{value});
        }
        return formatCompact(value);
    }

    public static String formatCompact(long value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{value});
        }
        // Negative values also take this branch and print unchanged.
        if (value < 10000) {
            return String.valueOf(value);
        }

        // Dividing by 10000 always terminates, so BigDecimal.divide needs no rounding context.
        // HALF_UP to one place then gives 12345 → 1.2 → "1.2万", and 10000 gives "1.0万" because
        // double concatenation keeps the .0.
        double v = new BigDecimal(value).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Rounding can reach 10000: 99999500 becomes 9999.95 → 10000.0, so it falls through and
        // shows as "1.0亿", from 0.999995 rounded.
        if (v < 10000) {
            return v + "\u4e07";
        }

        // 10000 * 10000 is 100000000, within int range. Quotients of 10^7 or more print in E
        // notation, as double concatenation does.
        return new BigDecimal(value).divide(new BigDecimal(10000 * 10000)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "\u4ebf";
    }

    public static String formatCompactAlt(long value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{value});
        }
        return formatCompact(value);
    }

    /**
     * 不足一万时原值显示，否则以万为单位保留一位小数（小数为0时省略）
     */
    public static String formatWan(long count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{count});
        }
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // DecimalFormat rounds HALF_EVEN and prints one fraction digit here. 12345 gives
            // "1.2", while 20000 gives "2.0", whose "0" fraction is then dropped to make "2万".
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String format = decimalFormat.format(count / 10000.0);
            String[] split = format.split("\\.");
            if (split.length == 1) {
                return split[0] + "\u4e07";
            } else {
                if ("0".equals(split[1])) {
                    return split[0] + "\u4e07";
                } else {
                    return format + "\u4e07";
                }
            }
        }
    }

    /**
     * 以万为单位格式化数值
     * <p>
     * isWan 为 true 时按 formatWan 处理；
     * 否则小于100显示"&lt;0.01"，其余除以10000后保留两位小数
     *
     * @param count 原始数值
     * @param isWan 是否按 formatWan 处理
     */
    public static String formatWanOrDecimal(long count, boolean isWan) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{count, isWan});
        }
        if (isWan) {
            return formatWan(count);
        }

        // Zero and negative counts also report "<0.01".
        if (count < 100) {
            return "<0.01";
        }

        // Below 10000 the quotient keeps a leading zero and two digits, so 1234 gives "0.12". From
        // 10000 up, 12345 gives "1.23", with no unit suffix added.
        if (count < 10000) {
            DecimalFormat format = new DecimalFormat("0.00");
            return format.format(count / 10000.0);
        } else {
            DecimalFormat format = new DecimalFormat("#.00");
            String value = format.format(count / 10000.0);
            String[] split = value.split("\\.");
            if (split.length == 1) {
                return split[0];
            } else {
                if ("0".equals(split[1])) {
                    return split[0];
                } else {
                    return value;
                }
            }
        }
    }

    public static String formatPriceLabel(int priceType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{priceType});
        }
        // SparseArray.get returns null for a missing key, which the concatenation would render as
        // "null".
        SparseArray<String> list = DataUtil.splitCountToSparseArray(priceType);
        return list.get(0) + list.get(1);
    }


    /** The number in decimal followed by suffix (3 and "" give "3"). */
    public static String format(int value, String suffix) {
        return value + suffix;
    }
}
