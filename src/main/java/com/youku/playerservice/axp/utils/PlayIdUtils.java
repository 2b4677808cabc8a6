/*
 * Recognises and normalises video identifiers. A vid is either an "X"-prefixed string or an
 * all-digit number, and encode turns the numeric form into the prefixed form. A show id is 20
 * hexadecimal characters with an optional "z" prefix, and isYouKuPlayId accepts either kind.
 */
package com.youku.playerservice.axp.utils;

import android.text.TextUtils;
import android.util.Base64;

public class PlayIdUtils {
    public static final String VID_PREFIX = "X";

    public static boolean isNumber(String input) {
        if (input == null || input.trim().length() == 0) {
            return false;
        }
        // A padded value such as " 12" passes the trim check but fails this test.
        return TextUtils.isDigitsOnly(input);
    }

    public static boolean isYouKuVid(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // Any string beginning with "X" counts as a vid, and the rest of the string is not
        // checked.
        if (input.startsWith(VID_PREFIX)) {
            return true;
        }
        if (isNumber(input)) {
            return true;
        }
        return false;
    }

    // Numeric ids are shifted left by two, Base64-encoded and prefixed with "X".
    public static String encode(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        if (input.startsWith(VID_PREFIX)) {
            return input;
        }
        String result = input;
        try {
            // For example, "5" shifts to 20, the text "20" Base64-encodes to "MjA=", and the
            // result is "XMjA=". Flag 0 lets the encoder add line breaks, which the regex strips.
            // Non-numeric or out-of-range input makes parseInt throw, so the input is returned
            // unchanged.
            return VID_PREFIX + new String(Base64.encode(String.valueOf(Integer.parseInt(input) << 2).getBytes(), 0)).replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    public static boolean isShowId(String input) {
        // A null input throws here rather than returning false.
        int start = input.startsWith("z") ? 1 : 0;
        int idLength = input.length() - start;
        if (idLength != 20) {
            return false;
        }
        for (int i = start; i < input.length(); i++) {
            char ch = input.charAt(i);
            if ((ch < '0' || ch > '9') && ((ch < 'A' || ch > 'F') && (ch < 'a' || ch > 'f'))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isYouKuPlayId(String input) {
        return isYouKuVid(input) || isShowId(input);
    }
}
