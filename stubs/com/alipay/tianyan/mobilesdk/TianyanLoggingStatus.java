// Stand-in for a client monitoring/logging switchboard SDK (no package registry serves it): config answers come only from a delegate the app registers, else the caller default; nothing is reported.
package com.alipay.tianyan.mobilesdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TianyanLoggingStatus {
    public static String getConfigValueByKey(String key, String defValue) {
        TianyanLoggingDelegator.ConfigServiceDelegate delegate = TianyanLoggingDelegator.getConfigServiceDelegate();
        return delegate == null ? defValue : delegate.getConfigValueByKey(key, defValue);
    }

    public static Map<String, String> getAbTestIdsByKeySimply(List<String> keys) {
        TianyanLoggingDelegator.ConfigServiceDelegate delegate = TianyanLoggingDelegator.getConfigServiceDelegate();
        return delegate == null ? new HashMap<String, String>() : delegate.getAbTestIdsByKeySimply(keys);
    }

    public static boolean isMonitorBackground() {
        return false;
    }
}
