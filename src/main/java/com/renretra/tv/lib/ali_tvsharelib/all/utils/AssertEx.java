package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import android.util.Log;

/**
 * Checks of the TV share library. A failed check is logged with its stack; it throws only while
 * crashing is allowed (off after setAllowCrash(false)).
 */
public final class AssertEx {

    private static final String TAG = "AssertEx";

    private static volatile boolean sAllowCrash = false;

    private AssertEx() {
    }

    public static void setAllowCrash(boolean allowCrash) {
        sAllowCrash = allowCrash;
    }

    public static void logic(boolean expression) {
        logic("", expression);
    }

    public static void logic(String msg, boolean expression) {
        if (!expression) {
            fail("logic failed: " + msg);
        }
    }

    /** Checks that the array is empty (nothing was left over). */
    public static void checkEmptyArr(Object[] arr, String msg) {
        if (arr != null && arr.length != 0) {
            fail("array not empty (" + arr.length + "): " + msg);
        }
    }

    private static void fail(String msg) {
        AssertionError error = new AssertionError(msg);
        Log.e(TAG, msg, error);
        if (sAllowCrash) {
            throw error;
        }
    }
}
