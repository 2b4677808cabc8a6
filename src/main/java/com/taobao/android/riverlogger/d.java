package com.taobao.android.riverlogger;

import android.content.Context;

/**
 * The web container's remote-log entry: g(context) starts it for the app. No remote inspector
 * attaches in this build, so nothing is sent.
 */
public class d {
    public static void g(Context context) {
    }
}
