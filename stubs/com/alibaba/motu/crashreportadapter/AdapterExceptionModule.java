// Stand-in for the crash reporter's custom-error adapter (com.alibaba.motu.crashreportadapter): one non-fatal error report (grouping, business type, code, sample fields, throwable).
package com.alibaba.motu.crashreportadapter;

import com.alibaba.motu.crashreportadapter.module.AggregationType;
import com.alibaba.motu.crashreportadapter.module.BusinessType;

import java.util.Map;

public class AdapterExceptionModule {
    public AggregationType aggregationType;
    public BusinessType businessType;
    public String exceptionCode;
    public Map<String, Object> exceptionArgs;
    public Throwable throwable;
}
