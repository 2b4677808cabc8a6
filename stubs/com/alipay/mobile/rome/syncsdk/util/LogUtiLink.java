// Stand-in for the long-link sync SDK's log helper: lines go to the platform log.
package com.alipay.mobile.rome.syncsdk.util;

import android.util.Log;

public class LogUtiLink {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
