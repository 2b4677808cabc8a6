package com.alibaba.pictures.bricks.util;

import android.util.Log;

/** Debug log of the bricks views. */
public class BricksLogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
