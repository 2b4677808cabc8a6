package com.youku.arch.apm.core;

import java.util.Map;

import com.youku.arch.apm.utils.YkApmLog;

/**
 * Default reporter when none is bound; it writes each report to the error log only in debug mode.
 */
public class LogApmReporter implements ApmReporter {

    @Override
    public void report(ApmJob.Type type, Map<String, String> map) {
        if (APM.instance.isDebug()) {
            // The tag joins the prefix and the job type, so MEMORY gives "ykApm.MEMORY"; the map
            // is printed through its toString.
            YkApmLog.error(new StringBuilder().append("ykApm.").append(type.name()).toString(),map.toString());
        }
    }

}
