/*
 * Builds and sends monitor reports. report merges an optional stack frame with caller fields,
 * sends them as a BIZ_HA_MEMORY business report under the given module, and writes a trace line.
 * list2JsonString renders a string list as a JSON-style array.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.base;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportUtil {
    
    public static void report(String stackFrame,
                              final String module,
                              Map<String, String> map) {
        // stackFrame is added before putAll, so a stackFrame key in the caller's map overrides the
        // argument.
        Map<String, String> param = new HashMap<>();

        if (!TextUtils.isEmpty(stackFrame)){
            param.put("stackFrame",stackFrame);
        }
        
        if (map != null){
            param.putAll(map);
        }
        
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_HA_MEMORY",
            module, null,param);
        LoggerFactory.getTraceLogger().info("HAMemoryMonitor", "report for module="
                                                               + module
                                                               + ", detail="
                                                               + stackFrame);
    }
    
    
    /**
     * list转json string
     */
    public static String list2JsonString(List<String> stringList) {

        String jsonString = "[]";
        if (stringList == null || stringList.size() <= 0) {
            return jsonString;
        }
        // Elements are written verbatim inside quotes, and the length check skips the separator
        // before the first one. Example: a and b give "a" and "b", each on its own tab-indented
        // line between [ and ].
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("[\n");
        for (String String : stringList) {
            if (localStringBuilder.length() > 2)
                localStringBuilder.append("\",\n");
            localStringBuilder.append("\t\"").append(String);
        }
        localStringBuilder.append("\"\n]");
        jsonString = localStringBuilder.toString();

        return jsonString;
    }
}
