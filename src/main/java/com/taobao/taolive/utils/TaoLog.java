package com.taobao.taolive.utils;

import android.util.Log;

/** Log of the live-room pages. */
public class TaoLog {

    /** Error. */
    public static void a(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
