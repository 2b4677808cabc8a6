package com.taobao.android.magic.puti;

import android.util.Log;

/** The log of the Puti inflater: errors go to the Android log under the tag "Puti". */
class PLog {
    private static final String TAG = "Puti";

    static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
