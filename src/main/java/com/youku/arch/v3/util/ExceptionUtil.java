/*
 * Writes an exception's full printStackTrace text, causes included, to the Android error log under
 * the given tag, after a fixed marker.
 */
package com.youku.arch.v3.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {
    public static void log(String TAG,Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            e.printStackTrace(pw);
            Log.e(TAG, "==Exception===" + sw.toString());
        }finally {
            pw.close();
        }
    }

}
