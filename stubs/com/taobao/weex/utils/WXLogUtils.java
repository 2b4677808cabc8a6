// Stand-in for the Weex UI engine (com.taobao.weex.utils): its log helper; lines go to the platform log.
package com.taobao.weex.utils;

import android.util.Log;

public class WXLogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void eTag(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
