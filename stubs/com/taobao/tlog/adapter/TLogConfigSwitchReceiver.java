/*
 * Stand-in for the remote-log SDK (com.taobao.tlog), which no registry serves: log lines go to
 * the platform log; no log is uploaded.
 */
package com.taobao.tlog.adapter;

import android.content.Context;

/** Would listen for remote switches of the log level; the stand-in has none to listen for. */
public class TLogConfigSwitchReceiver {
    public static void a(Context context) {
    }
}
