// Stand-in for the client framework (micro-app host): extra info of a running micro-app.
package com.alipay.mobile.framework.app.stack;

import java.util.HashMap;
import java.util.Map;

public class AppExtInfo {
    private final Map<String, Object> extInfo = new HashMap<>();

    public void putExtInfo(String key, Object value) {
        extInfo.put(key, value);
    }
}
