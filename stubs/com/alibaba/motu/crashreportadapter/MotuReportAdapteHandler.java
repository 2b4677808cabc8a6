// Stand-in for the crash reporter's custom-error adapter (com.alibaba.motu.crashreportadapter): accepts a non-fatal error report and drops it (no reporting service; nothing is sent).
package com.alibaba.motu.crashreportadapter;

import android.content.Context;

public class MotuReportAdapteHandler {

    public void adapter(Context context, AdapterExceptionModule module) {
        // no reporting service: the report is dropped
    }
}
