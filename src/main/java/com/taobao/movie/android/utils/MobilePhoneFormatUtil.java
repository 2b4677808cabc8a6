/*
 * Normalizes and checks phone numbers: stripNonDigits keeps only ASCII digits, and formatting and
 * validation both work on that stripped text, so separators in the input do not matter. Each
 * method first forwards the call to a replacement when the runtime supports one for its id.
 */
package com.taobao.movie.android.utils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.regex.Pattern;

public class MobilePhoneFormatUtil {
    private static transient IpChange $ipChange;

    public static String stripNonDigits(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "485078143")) {
            return (String) ipChange.ipc$dispatch("485078143", new Object[]{str});
        }
        if (str == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            // Only the characters '0' to '9' are kept, so "138-1234 5678" becomes "13812345678".
            if (!(str.charAt(i) == ' ' || str.charAt(i) < '0' || str.charAt(i) > '9')) {
                stringBuffer.append(str.charAt(i));
            }
        }
        return stringBuffer.toString();
    }

    /** Groups the digits as "xxx xxxx xxxx". */
    public static String formatMobilePhone(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "825589079")) {
            return (String) ipChange.ipc$dispatch("825589079", new Object[]{str});
        }
        String stripNonDigits = stripNonDigits(str);
        if (stripNonDigits == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer(stripNonDigits);
        if (stringBuffer.length() > 3) {
            stringBuffer.insert(3, ' ');
        }
        // Index 8 is checked after the first insert, so "13812345678" becomes "138 12345678" and
        // then "138 1234 5678", while "1234" only becomes "123 4".
        if (stringBuffer.length() > 8) {
            stringBuffer.insert(8, ' ');
        }
        return stringBuffer.toString();
    }

    public static boolean isMobilePhone(String str) {
        IpChange ipChange = $ipChange;
        // The pattern accepts exactly 11 digits starting with 1, after stripping, so "138 1234
        // 5678" matches.
        return AndroidInstantRuntime.support(ipChange, "232985594") ? ((Boolean) ipChange.ipc$dispatch("232985594", new Object[]{str})).booleanValue() : Pattern.compile("^1\\d{10}$").matcher(stripNonDigits(str)).matches();
    }
}
