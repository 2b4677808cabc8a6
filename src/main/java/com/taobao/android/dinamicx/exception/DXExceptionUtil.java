package com.taobao.android.dinamicx.exception;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * How DinamicX deals with an exception it caught: written to the log (with its stack when asked).
 */
public class DXExceptionUtil {

    private static final String TAG = "DinamicX";

    public static void handleException(Throwable throwable, boolean printStack) {
        printStack(throwable, printStack);
    }

    public static void printStack(Throwable throwable, boolean printStack) {
        if (throwable == null) {
            return;
        }
        if (printStack) {
            Log.e(TAG, getStackTrace(throwable));
        } else {
            Log.e(TAG, String.valueOf(throwable));
        }
    }

    /** The throwable's stack trace as text. */
    public static String getStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
