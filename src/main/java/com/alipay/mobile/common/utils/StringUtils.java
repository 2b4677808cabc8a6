/*
 * Null-tolerant string checks, so callers need not test for null before calling methods on a
 * value.
 */
package com.alipay.mobile.common.utils;

/**
 * Small string checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, empty, or only whitespace. */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.isWhitespace decides, so a tab, newline and space together count as blank,
            // but a non-breaking space does not.
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean equals(String a, String b) {
        // Two nulls are equal; null and an empty string are not.
        return a == null ? b == null : a.equals(b);
    }
}
