package com.youku.arch.apm.core;

import java.util.Map;

/**
 * Sends the results of an APM job.
 */
public interface ApmReporter {

    void report(ApmJob.Type jobType, Map<String, String> params);
}
