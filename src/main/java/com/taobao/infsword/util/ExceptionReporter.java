package com.taobao.infsword.util;

import android.util.Log;

/** Reports an exception of the app scanner: to the log. */
public class ExceptionReporter {

    public static void report(Throwable t) {
        Log.w("infsword", t);
    }
}
