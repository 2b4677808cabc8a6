/*
 * Sends non-fatal exceptions to the Motu crash-report adapter, marking each with aggregation type
 * CONTENT and business type IMAGE_ERROR. The handler and the context supplied at construction are
 * reused for every report.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor;

import android.content.Context;

import com.alibaba.motu.crashreportadapter.AdapterExceptionModule;
import com.alibaba.motu.crashreportadapter.MotuReportAdapteHandler;
import com.alibaba.motu.crashreportadapter.module.AggregationType;
import com.alibaba.motu.crashreportadapter.module.BusinessType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;

public class TPPNonCriticalErrorReporter {

    private static transient ISurgeon $surgeonFlag;

    private final MotuReportAdapteHandler adapterHandler;
    private final Context context;

    public TPPNonCriticalErrorReporter(Context context) {
        this.context = context;
        adapterHandler = new MotuReportAdapteHandler();
    }

    public void report(String exceptionCode, Throwable throwable, Map<String, Object> exceptionArgs) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, exceptionCode, throwable, exceptionArgs});
            return;
        }
        // Each report builds a fresh module, so nothing carries over between calls; exceptionArgs
        // is stored by reference, not copied.
        AdapterExceptionModule module = new AdapterExceptionModule();
        module.aggregationType = AggregationType.CONTENT;
        module.businessType = BusinessType.IMAGE_ERROR;
        module.exceptionCode = exceptionCode;
        module.exceptionArgs = exceptionArgs;
        module.throwable = throwable;
        adapterHandler.adapter(context, module);
    }

}
