package com.taobao.android.riverlogger;

import android.util.Log;

/**
 * The container's logger: a line goes to the Android log at its level (no remote inspector is
 * attached in this build, see d).
 */
public class RVLLog {

    public static void d(RVLLevel level, String tag, String msg) {
        String text = msg == null ? "" : msg;
        if (level == null) {
            Log.d(tag, text);
            return;
        }
        switch (level) {
            case Error:
                Log.e(tag, text);
                break;
            case Warn:
                Log.w(tag, text);
                break;
            case Info:
                Log.i(tag, text);
                break;
            default:
                Log.d(tag, text);
                break;
        }
    }
}
