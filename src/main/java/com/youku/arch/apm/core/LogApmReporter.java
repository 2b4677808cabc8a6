package com.youku.arch.apm.core;

import java.util.Map;

import unnamed.ApmLogger;

/**
 * Used when no reporter is bound. Outside debug mode every report is dropped. The tag is built as
 * "ykApm." plus the type, e.g. "ykApm.MEMORY".
 */
public class LogApmReporter implements ApmReporter {

    @Override
    public void report(ApmJob.Type type, Map<String, String> map) {
        if (APM.instance.isDebug()) {
            ApmLogger.logError(new StringBuilder().append("ykApm.").append(type.name()).toString(),map.toString());
        }
    }

}
