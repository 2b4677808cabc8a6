package com.taobao.tao.log.utils;

import android.content.Intent;

/**
 * Takes log settings sent from the main process to the other processes. Stand-in of the log
 * SDK: this build logs from one process only, so a broadcast changes nothing.
 */
public class TLogMultiProcessReceiver {
    public static void a(TLogMultiProcessReceiver receiver, Intent intent) {
    }
}
