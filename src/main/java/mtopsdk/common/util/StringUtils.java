/*
 * Null-tolerant string tests, plus the builders of '$'-joined keys used by the SDK.
 */
package mtopsdk.common.util;

public class StringUtils {

    /**
     * Whitespace is judged by Character.isWhitespace, so " \t" is blank but "a " is not; null and
     * "" are blank too.
     */
    public static boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Unlike isBlank, only null and length zero count, so " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** Joins the two parts with '$', e.g. "mtop.a.b" and "1.0" give "mtop.a.b$1.0"; null when either is blank. */
    public static String concatStr(String first, String second) {
        if (isBlank(first) || isBlank(second)) {
            return null;
        }
        return first + "$" + second;
    }

    /** As concatStr, lower-cased: "Mtop.A.b" and "1.0" give "mtop.a.b$1.0". */
    public static String concatStr2LowerCase(String first, String second) {
        // toLowerCase with no argument follows the device's default locale.
        String key = concatStr(first, second);
        return key == null ? null : key.toLowerCase();
    }
}
