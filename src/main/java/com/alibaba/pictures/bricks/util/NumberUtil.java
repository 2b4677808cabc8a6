/*
 * Parses strings into numbers with a fallback, formats counts into short text using 万 (ten
 * thousand) and 亿 (hundred million), and checks strings for letters or digits. Every method first
 * asks InstrumentAPI.support whether $surgeonFlag takes that method's id. If it does,
 * surgeon$dispatch runs with the boxed arguments and its result is cast back; otherwise the local
 * body runs. The methods share no other state.
 */
package com.alibaba.pictures.bricks.util;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import unnamed.AppKeyBuilder;
import unnamed.NumberSuffixFormatter;

public class NumberUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null, empty, or anything Long.parseLong rejects (such as "12.5", " 7" or a value beyond the
     * long range) gives defaultValue; the exception is only printed, never thrown.
     */
    public static long parseLong(String str, long defaultValue) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "8")) {
            return (Long) NumberUtil.$surgeonFlag.surgeon$dispatch("8", new Object[]{
                    str, Long.valueOf(defaultValue)});
        } else if(TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                return Long.parseLong(str);
            } catch(Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    /**
     * Same contract as parseLong but limited to the int range, so "3000000000" gives defaultValue.
     */
    public static int parseInt(String str, int defaultValue) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "9")) {
            return (Integer) NumberUtil.$surgeonFlag.surgeon$dispatch("9", new Object[]{
                    str, Integer.valueOf(defaultValue)});
        } else if(TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(str);
            } catch(Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    /**
     * Float.parseFloat, unlike the integer parsers, trims surrounding whitespace and accepts forms
     * like "1e3" or "NaN", so " 2.5 " gives 2.5; parseDouble below behaves the same way.
     */
    public static float parseFloat(String str, float defaultValue) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "10")) {
            return (Float) NumberUtil.$surgeonFlag.surgeon$dispatch("10", new Object[]{str, Float.valueOf(defaultValue)});
        } else {
            try {
                return !TextUtils.isEmpty(str)?Float.parseFloat(str):defaultValue;
            } catch(Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    public static double parseDouble(String str, double defaultValue) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "11")) {
            return (Double) NumberUtil.$surgeonFlag.surgeon$dispatch("11", new Object[]{str, Double.valueOf(defaultValue)});
        } else {
            try {
                return !TextUtils.isEmpty(str)?Double.parseDouble(str):defaultValue;
            } catch(Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
    }

    /**
     * Truncates to one decimal rather than rounding: 123456789 gives 1 and 23456789 / 10000000 =
     * 2, so "1.2亿", and 56789 gives "5.6万". Values under 10000, and all negatives, go to
     * NumberSuffixFormatter.concat.
     */
    public static String formatCount(long number) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "1")) {
            return (String) NumberUtil.$surgeonFlag.surgeon$dispatch("1", new Object[]{Long.valueOf(number)});
        } else {
            long yi = number / 100000000L;
            if(yi > 0L) {
                return yi + "." + number % 100000000L / 10000000L + "亿";
            } else {
                long wan = number / 10000L;
                return wan > 0L?wan + "." + number % 10000L / 1000L + "万":NumberSuffixFormatter.concat(number, "");
            }
        }
    }

    /**
     * Returns the number text and the unit separately, and rounds through DecimalFormat "0.0"
     * after float division, so 15678 gives "1.6" with AppKeyBuilder.concat("万", unit). 99999999
     * becomes the float 1.0E8 and prints as "10000.0" in the 万 branch.
     */
    public static Pair<String, String> formatCountWithUnit(long number, String unit) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "2")) {
            return (Pair) NumberUtil.$surgeonFlag.surgeon$dispatch("2", new Object[]{
                    Long.valueOf(number), unit});
        } else if(number >= 100000000L) {
            return new Pair(new DecimalFormat("0.0").format(((float) number) / 1.0E8F), AppKeyBuilder.concat("亿", unit));
        } else {
            if(number >= 10000L) {
                return new Pair(new DecimalFormat("0.0").format(((float) number) / 10000.0F), AppKeyBuilder.concat("万", unit));
            } else {
                return new Pair(NumberSuffixFormatter.concat(number, ""), unit);
            }
        }
    }

    /**
     * True when any ASCII letter appears, so "abc中" is true and "中文123" is false; a null str makes
     * matcher throw, which the catch turns into false.
     */
    public static boolean containsLetter(String str) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "15")) {
            return ((Boolean) NumberUtil.$surgeonFlag.surgeon$dispatch("15", new Object[]{str})).booleanValue();
        }

        try {
            Pattern e = Pattern.compile("^.*[a-zA-Z]+.*$");
            Matcher m = e.matcher(str);
            return m.matches();
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Only '0' to '9' count, so "0123" is true while "-1", "1.5", and null or empty text are
     * false.
     */
    public static boolean isDigitsOnly(String str) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "14")) {
            return ((Boolean) NumberUtil.$surgeonFlag.surgeon$dispatch("14", new Object[]{str})).booleanValue();
        } else if(TextUtils.isEmpty(str)) {
            return false;
        } else {
            boolean isDigit = true;
            for(int i = 0; i < str.length(); ++i) {
                    if(str.charAt(i) < 48 || str.charAt(i) > 57) {
                        isDigit = false;
                    }
            }

            return isDigit;
        }
    }

    /**
     * Formats to two decimals, then drops zero decimals: 3.0 gives "3.00" then "3", 3.10 gives
     * "3.1", and 3.456 rounds to "3.46". Id "17" replaces the whole method, while id "16" replaces
     * only the formatting step.
     */
    public static String trimTrailingZeros(double dValue) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "17")) {
            return (String) NumberUtil.$surgeonFlag.surgeon$dispatch("17", new Object[]{
                    Double.valueOf(dValue)});
        } else {
            String tmp = null;
            if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "16")) {
                tmp = (String) NumberUtil.$surgeonFlag.surgeon$dispatch("16", new Object[]{
                        Double.valueOf(dValue)});
            } else {
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.00");
                tmp = df.format(dValue);
            }

            try {
                // Text with no '.' or with nothing after it is returned unchanged.
                int index = tmp.indexOf(".");
                if(index <= 0) {
                    return tmp;
                } else if(index + 1 >= tmp.length()) {
                    return tmp;
                } else {
                    String decimals = tmp.substring(index + 1);
                    return "0".equals(decimals) ? tmp.substring(0, index) : ("00".equals(decimals) ? tmp.substring(0, index) : (decimals.endsWith("0") ? tmp.substring(0, index + 2) : tmp));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return tmp;
            }
        }
    }

    /**
     * Under 10000 the count is kept as is with "粉丝". Otherwise long division truncates it to
     * tenths of 万: 123456 gives 123, then 12.3, paired with "万粉丝".
     */
    public static Pair<String, String> formatFans(long fans) {
        if(InstrumentAPI.support(NumberUtil.$surgeonFlag, "3")) {
            return (Pair) NumberUtil.$surgeonFlag.surgeon$dispatch("3", new Object[]{
                    Long.valueOf(fans)});
        } else {
            String[] result = new String[]{"", ""};

            try {
                if(fans < 10000L) {
                    result[0] = "" + fans;
                    result[1] = "粉丝";
                } else {
                    result[0] = "" + (float) (fans / 1000L) / 10.0F;
                    result[1] = "万粉丝";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new Pair(result[0], result[1]);
        }
    }
}
