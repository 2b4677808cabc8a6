/*
 * Stand-in for the remote-log SDK (com.taobao.tlog), which no registry serves: log lines go to
 * the platform log; no log is uploaded.
 */
package com.taobao.tlog.remote;

import android.app.Application;

import com.taobao.tao.log.ITLogMonitor;

public class TLogRemoteMonitor implements ITLogMonitor {
    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
