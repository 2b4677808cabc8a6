/*
 * Holds a CalendarEventHandler3, an H5Event and an H5BridgeContext from construction, so any
 * thread or queue that runs it later calls handleEvent with that same event and context.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.android.alibaba.ip.runtime.IpChange;

public final class CalendarPlugin3Lambda0 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final CalendarEventHandler3 arg$1;
    private final H5Event arg$2;
    private final H5BridgeContext arg$3;

    public CalendarPlugin3Lambda0(CalendarEventHandler3 calendarEventHandler3, H5Event h5Event, H5BridgeContext h5BridgeContext) {
        this.arg$1 = calendarEventHandler3;
        this.arg$2 = h5Event;
        this.arg$3 = h5BridgeContext;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        // A non-null $ipChange takes over run through ipc$dispatch, and handleEvent is then not
        // called at all.
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.handleEvent(this.arg$2, this.arg$3);
        }
    }
}
