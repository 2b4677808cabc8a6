// Stand-in for the WeChat SDK (no package registry serves it): WeChat is reported as not installed; nothing is sent; payment never starts (unpaid).
package com.tencent.mm.sdk.platformtools;

public class Log {
    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}
