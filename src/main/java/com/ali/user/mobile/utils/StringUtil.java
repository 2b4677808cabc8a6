package com.ali.user.mobile.utils;

/**
 * String helpers of the sign-in SDK.
 */
public class StringUtil {

    /** True when both are null or both hold the same text. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
