// Stand-in for the crash/performance reporting SDK (no package registry serves it): accepts the configuration and reports, and drops them; nothing is uploaded.
package com.alibaba.ha.bizerrorreporter.module;

import java.util.Map;

public class BizErrorModule {
    public AggregationType aggregationType;
    public String businessType;
    public String exceptionCode;
    public String exceptionId;
    public String exceptionDetail;
    public String exceptionVersion;
    public String exceptionArg1;
    public String exceptionArg2;
    public String exceptionArg3;
    public Map<String, Object> exceptionArgs;
    public Thread thread;
    public Throwable throwable;
}
