package com.taobao.taolive.utils;

import android.content.Context;
import android.os.Build;

/** Device facts for the live-room pages. */
public class AndroidUtils {

    /** Whether the device can play a live room: Android 4.1 or later. */
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
