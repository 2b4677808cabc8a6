/*
 * Stand-in for the remote-log SDK (com.taobao.tlog), which no registry serves: log lines go to
 * the platform log; no log is uploaded.
 */
package com.taobao.tlog.remote;

/** Would answer remote diagnosis requests; the stand-in gets none. */
public class TLogDiagnose {
    public static void init() {
    }
}
