// Stand-in for the image pipeline's log (com.taobao.phenix.common): formatted lines to the platform log.
package com.taobao.phenix.common;

import android.util.Log;

public final class UnitedLog {
    private static String fmt(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    /** Error. */
    public static void c(String module, String format, Object... args) {
        Log.e("Phenix." + module, fmt(format, args));
    }

    /** Info. */
    public static void e(String module, String format, Object... args) {
        Log.i("Phenix." + module, fmt(format, args));
    }
}
