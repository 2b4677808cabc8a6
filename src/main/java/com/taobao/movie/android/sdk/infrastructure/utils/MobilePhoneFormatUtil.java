/*
 * Reduces phone input to its digits, groups them with spaces as 3-4-rest, and checks for an
 * 11-digit number starting with 1.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import java.util.regex.Pattern;

public class MobilePhoneFormatUtil {

    public static String formatPhone(String input) {
        String phoneString = stripNonDigits(input);

        StringBuffer s = phoneString == null ? null : new StringBuffer(phoneString);
        if (s != null) {
            // Example: "13812345678" becomes "138 12345678" after the first insert; its length of
            // 12 exceeds 8, so a space goes at index 8, giving "138 1234 5678".
            if (s.length() > 3) {
                s.insert(3, ' ');
            }
            if (s.length() > 8) {
                s.insert(8, ' ');
            }
        }
        return s == null ? null : s.toString();
    }

    public static boolean isValidPhone(String input) {
        String s = stripNonDigits(input);
        // Only digits are matched, so "138-1234-5678" passes while a 10-digit or non-1-leading
        // number fails.
        return Pattern.compile("^1\\d{10}$").matcher(s).matches();
    }

    public static String stripNonDigits(String input) {
        if (input == null) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        for (int i=0; i<input.length(); i++) {
            if (input.charAt(i) == ' ') {
                continue;
            }
            if (input.charAt(i) < '0' || input.charAt(i) > '9') {
                continue;
            }
            result.append(input.charAt(i));
        }
        return result.toString();
    }

}
