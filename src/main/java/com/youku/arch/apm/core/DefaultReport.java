/*
 * Default ApmReporter that sends nothing anywhere: it only logs the job type and the parameter
 * map, and only when APM runs in debug mode.
 */
package com.youku.arch.apm.core;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.apm.utils.YkApmLog;

import java.util.Map;

/**
 * 默认上报实现，仅在调试模式下打印日志
 */
public class DefaultReport implements ApmReporter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void report(ApmJob.Type jobType, Map<String, String> params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, jobType, params});
            return;
        }
        if (APM.instance.isDebug()) {
            // The tag becomes ykApm.<enum name>; params must be non-null here because toString is
            // called on it.
            YkApmLog.error("ykApm." + jobType.name(), params.toString());
        }
    }

}
