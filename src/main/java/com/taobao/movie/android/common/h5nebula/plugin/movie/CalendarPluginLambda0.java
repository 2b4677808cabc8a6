/*
 * Holds a CalendarActionHandler, an Activity and an H5BridgeContext from construction, so any
 * thread or queue that runs it later calls execute with that same Activity and context.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.Activity;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.android.alibaba.ip.runtime.IpChange;

public final class CalendarPluginLambda0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final CalendarActionHandler arg$1;
    private final Activity arg$2;
    private final H5BridgeContext arg$3;

    public CalendarPluginLambda0(CalendarActionHandler calendarActionHandler, Activity activity, H5BridgeContext h5BridgeContext) {
        this.arg$1 = calendarActionHandler;
        this.arg$2 = activity;
        this.arg$3 = h5BridgeContext;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        // A non-null $ipChange takes over run through ipc$dispatch, and execute is then not called
        // at all.
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.execute(this.arg$2, this.arg$3);
        }
    }
}
