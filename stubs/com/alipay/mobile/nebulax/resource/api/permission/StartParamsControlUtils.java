// Stand-in for the mini-app container (resources): start-param control for its own apps (none here).
package com.alipay.mobile.nebulax.resource.api.permission;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

public final class StartParamsControlUtils {
    public enum PermissionTrustLevel {
        trust_none
    }

    private StartParamsControlUtils() {
    }

    public static void checkStartParams(Bundle params, String appId, String url, PermissionTrustLevel level, String appType) {
    }

    public static void loggerParams(String source, JSONObject params) {
    }
}
