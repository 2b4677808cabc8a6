package com.alipay.mobile.antcamera.utils;

import android.util.Log;

/** Stands in for the camera SDK's log proxy: lines go to the platform log. */
public class LogCameraProxy {
    public static void a(String tag, Throwable t) {
        Log.w(tag, String.valueOf(t), t);
    }
}
