package com.taobao.movie.android.net.mtop.utils;

/** Small helpers of the request classes. */
public class Utils {
    /** Null-safe equality: two nulls are equal, one null is not. */
    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
